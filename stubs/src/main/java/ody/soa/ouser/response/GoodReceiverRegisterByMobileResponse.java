// Stand-in for the maker's SOA SDK: answer of the user service (not served by any registry).
package ody.soa.ouser.response;

import java.io.Serializable;

/**
 * 按收货人手机号注册会员结果
 */
public class GoodReceiverRegisterByMobileResponse implements Serializable {

    private static final long serialVersionUID = 1L;

}
