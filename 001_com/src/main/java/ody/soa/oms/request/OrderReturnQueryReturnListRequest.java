/*
 * Reuses every filter field of OrderReturnQueryReturnItemVOListRequest unchanged; only its
 * serialVersionUID is its own.
 */
package ody.soa.oms.request;

/**
 * {@link ody.soa.oms.OrderReturnService#queryReturnList} 的请求参数，字段同 {@link OrderReturnQueryReturnItemVOListRequest}
 */
public class OrderReturnQueryReturnListRequest extends OrderReturnQueryReturnItemVOListRequest {

    private static final long serialVersionUID = 1L;
}
