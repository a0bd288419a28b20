/*
 * Extends OmsResponse directly rather than the order-detail base, and carries only a list of
 * ReconciliationFilePO stored by reference, with null accepted.
 */
package ody.soa.oms.response;

import java.util.List;

import ody.soa.oms.request.ReconciliationFilePO;

/**
 * {@link ody.soa.oms.OrderQueryService#getOrder3} 的返回数据
 */
public class OrderQueryGetOrder3Response extends OmsResponse<OrderQueryGetOrder3Response> {

    private static final long serialVersionUID = 1L;

    private List<ReconciliationFilePO> list;

    public List<ReconciliationFilePO> getList() {
        return list;
    }

    public void setList(List<ReconciliationFilePO> list) {
        this.list = list;
    }
}
