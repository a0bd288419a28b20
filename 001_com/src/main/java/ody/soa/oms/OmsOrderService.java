/*
 * Declares ten order calls; every one takes a single request wrapped in InputDTO and answers with
 * an OutputDTO. Six return only a Boolean in the wrapper, while queryGoodsBought, orderDelivery,
 * querySoItemStockFreeze and xxdSoPushErp return typed response objects. None declares a checked
 * exception, so implementations can only let unchecked ones escape.
 */
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.oms.request.CheckOutTimeOrderStatusRequest;
import ody.soa.oms.request.OmsOrderDeliveryRequest;
import ody.soa.oms.request.OmsOrderPayFinishRequest;
import ody.soa.oms.request.OmsOrderPaymentRequest;
import ody.soa.oms.request.OmsOrderStatusCompletedRequest;
import ody.soa.oms.request.OmsOrderStatusPushRequest;
import ody.soa.oms.request.OmsQueryGoodsBoughtRequest;
import ody.soa.oms.request.QuerySoItemStockFreezeRequest;
import ody.soa.oms.request.UpdateOrderRxRequest;
import ody.soa.oms.request.XxdSoPushErpRequest;
import ody.soa.oms.response.OmsOrderDeliveryResponse;
import ody.soa.oms.response.OmsQueryGoodsBoughtResponse;
import ody.soa.oms.response.QuerySoItemStockFreezeResponse;
import ody.soa.oms.response.XxdSoPushErpResponse;

/**
 * SOA服务接口，实现见 {@code com.calvatro.oms.api.business.soa.service.impl.OmsOrderServiceImpl}
 */
public interface OmsOrderService {

    OutputDTO<OmsQueryGoodsBoughtResponse> queryGoodsBought(InputDTO<OmsQueryGoodsBoughtRequest> inputDTO);

    OutputDTO<OmsOrderDeliveryResponse> orderDelivery(InputDTO<OmsOrderDeliveryRequest> inputDTO);

    /**
     * The Boolean payload is the whole answer; no response type carries further detail back to the
     * caller.
     */
    OutputDTO<Boolean> orderPayFinish(InputDTO<OmsOrderPayFinishRequest> inputDTO);

    OutputDTO<QuerySoItemStockFreezeResponse> querySoItemStockFreeze(InputDTO<QuerySoItemStockFreezeRequest> inputDTO);

    OutputDTO<Boolean> checkOutTimeOrderStatus(InputDTO<CheckOutTimeOrderStatusRequest> input);

    OutputDTO<XxdSoPushErpResponse> xxdSoPushErp(InputDTO<XxdSoPushErpRequest> inputDTO);

    OutputDTO<Boolean> orderPayment(InputDTO<OmsOrderPaymentRequest> inputDTO);

    OutputDTO<Boolean> updateOrderRx(InputDTO<UpdateOrderRxRequest> inputDTO);

    OutputDTO<Boolean> orderStatusPush(InputDTO<OmsOrderStatusPushRequest> inputDTO);

    OutputDTO<Boolean> orderStatusCompleted(InputDTO<OmsOrderStatusCompletedRequest> inputDTO);
}
