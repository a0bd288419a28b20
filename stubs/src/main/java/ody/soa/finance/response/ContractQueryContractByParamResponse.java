// Stand-in for the maker's SOA SDK: answer of the finance service (not served by any registry).
package ody.soa.finance.response;

import java.io.Serializable;

/**
 * 合同
 */
public class ContractQueryContractByParamResponse implements Serializable {

    private static final long serialVersionUID = 1L;

}
