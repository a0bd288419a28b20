// Stand-in for the maker's SOA SDK: request of the finance service (not served by any registry).
package ody.soa.finance.request;

import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.finance.response.ContractQueryContractByParamResponse;

/**
 * 合同查询入参
 */
public class ContractQueryContractByParamRequest extends SoaSdkRequest<Object, List<ContractQueryContractByParamResponse>> {

    private static final long serialVersionUID = 1L;

    @Override
    public String getClientMethod() {
        return "queryContractByParam";
    }
}
