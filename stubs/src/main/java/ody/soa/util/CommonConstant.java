// Stand-in for the maker's SOA SDK: shared constants (not served by any registry).
package ody.soa.util;

/**
 * SOA公共常量
 */
public final class CommonConstant {

    /**
     * 公司ID: the one company this program serves (the same id as its own default company).
     */
    public static final Long COMPANY_ID = 2915L;

    private CommonConstant() {
    }
}
