/*
 * Storefront order endpoints under /order/so for order detail, deleting an order, per-status order
 * counts, logistics details, confirming receipt and reading an order's status. Most endpoints pass
 * their parameters to FrontOrderService or UniqueOrderQueryService and wrap the result in
 * ObjectResult or Result. Confirming receipt and reading status first load the order through
 * SoService. The class is abstract, so the endpoints are served through concrete subclasses.
 */
package com.calvatro.oms.api.controller.front;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.order.model.dto.MySummarySoDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderQueryDTO;
import com.calvatro.oms.api.business.order.model.vo.MySummarySoVO;
import com.calvatro.oms.api.business.order.model.vo.SoLogisticsInfosVo;
import com.calvatro.oms.api.business.order.model.vo.SoLogisticsVO;
import com.calvatro.oms.api.business.order.service.FrontOrderService;
import com.calvatro.oms.api.business.order.service.UniqueOrderQueryService;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.support.base.db.Q;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.curator.shaded.com.google.common.base.Objects;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "FrontOrderController", tags = "前台订单查询相关")
@RestController
@RequestMapping("/order/so")
public abstract class AbstractFrontOrderController {

    @Resource
    protected FrontOrderService frontOrderService;

    @Resource
    protected UniqueOrderQueryService uniqueOrderQueryService;

    /**
     * Used only by the endpoints that load an order row directly, confirmReceived and
     * getOrderStatus.
     */
    @Resource
    private SoService soService;

    @ApiOperation(value = "根据订单编码获取详情", notes ="根据订单编码获取详情，POS端调用请额外增加pos=1")
    @GetMapping("/getOrderDetailByCode")
    @Deprecated
    public ObjectResult<OrderDetailDTO> getOrderDetailByCode(@ApiParam("订单编码") @RequestParam String orderCode,
                                                             @ApiParam(value = "查询标识，可选值：0|1", defaultValue = "0") @RequestParam(required = false, defaultValue = "0") Integer pos) {
        // A blank orderCode is rejected with a business exception before any query is built.
        if (StringUtils.isBlank(orderCode)) {
            throw OdyExceptionFactory.businessException("080048");
        }
        OrderQueryDTO query = new OrderQueryDTO();
        query.setOrderCode(orderCode);
        // Guava's Objects.equal also accepts a null pos; pos 1 selects the first flag string, and
        // 0 or any other value selects the second.
        if (Objects.equal(1, pos)) {
            query.setFlag("fhdpimkcsr");
        } else {
            query.setFlag("fdpimkcsr");
        }
        // The detail returned is whatever the query service builds for this code and flag.
        return ObjectResult.ok(uniqueOrderQueryService.getOrder(query));
    }

    @PostMapping("/delete")
    @ApiOperation(value = "删除订单")
    public Result deleteOrderByOrderCode(@RequestParam String orderCode) throws Exception {
        if (StringUtils.isBlank(orderCode)) {
            // The same blank-code check as the detail endpoint runs before deleteOrder, so the
            // service never receives a blank code.
            throw OdyExceptionFactory.businessException("080048");
        }
        frontOrderService.deleteOrder(orderCode);
        return Result.OK;
    }

    @PostMapping("/my/summary")
    @ApiOperation(value = "订单各状态数量")
    public ObjectResult<MySummarySoVO> mySummary(@RequestBody MySummarySoDTO dto) {
        // The request body goes to the service unchanged, and its count result is wrapped as a
        // successful ObjectResult.
        MySummarySoVO vo = frontOrderService.mySummaryOrderCount(dto);
        return ObjectResult.ok(vo);
    }


    @ApiOperation(value = "获取物流信息&订单状态列表", httpMethod = "POST", notes = "前台用户获取订单状态及物流信息时使用,参数orderCode(订单号),packageCode(包裹编号)必填，返回json数据")
    @PostMapping("/newOrderMessage")
    public ObjectResult<SoLogisticsVO> newOrderMessage(@RequestParam(value = "orderCode", required = false) String orderCode,
                                                       @RequestParam(value = "packageCode", required = false) String packageCode) {
        // Both parameters are optional when binding, so either can reach the service as null.
        SoLogisticsVO logisticsMessage = frontOrderService.getLogisticsMessage(orderCode, packageCode);
        return ObjectResult.ok(logisticsMessage);
    }

    @ApiOperation(value = "批量获取物流信息&订单状态列表", httpMethod = "POST", notes = "前台用户获取订单状态及物流信息时使用,参数orderCode(订单号),packageCode(包裹编号)非必填，返回json数据")
    @PostMapping("/logisticsInfos")
    public ObjectResult<SoLogisticsInfosVo> logisticsInfos(@RequestParam(value = "orderCode", required = false) String orderCode,
                                                           @RequestParam(value = "packageCode", required = false) List<String> packageCode) {
        // packageCode binds as a list, from repeated parameters or a comma-separated value.
        SoLogisticsInfosVo logisticsMessage = frontOrderService.getLogisticsInfos(orderCode, packageCode);
        return ObjectResult.ok(logisticsMessage);
    }

    @ApiOperation(value = "订单确认收货", httpMethod = "POST", notes = "参数：orderCode：必填。flag：POS端是填写h，别的端可以为空。返回json数据")
    @PostMapping("/confirmReceived")
    public Object confirmReceived(@RequestParam(value = "orderCode", required = true) String orderCode, @RequestParam(value = "pos", required = false, defaultValue = "0") Integer pos) {
        // The order is looked up by orderCode before any state change.
        SoPO soPo = soService.getPO(new Q("orderStatus").eq("orderCode", orderCode));
        if (soPo == null) {
            // A missing order returns a plain map with code "-1" rather than an ObjectResult, so
            // callers see a different response shape.
            Map map = new HashMap();
            map.put("code", "-1");
            map.put("data", null);
            map.put("message", "订单不存在");
            return map;
        }
        soPo.getOrderStatus();
        // Receipt is confirmed only when the current status equals DELIVERED; any other status
        // returns the "-1" map and leaves the order unchanged.
        if (soPo.getOrderStatus().intValue() != OrderStatus.DELIVERED.getCode().intValue()) {
            Map map = new HashMap();
            map.put("code", "-1");
            map.put("data", null);
            map.put("message", "当前订单状态不允许收货");
            return map;
        } else {
            // pos is forwarded unchanged, defaulting to 0 when absent.
            frontOrderService.confirmReceived(orderCode, pos);
            return ObjectResult.OK;
        }
    }

    @PostMapping("/getOrderStatus")
    @ApiOperation("获取订单状态")
    public ObjectResult<Integer> getOrderStatus(@ApiParam("订单编码") @RequestParam String orderCode) {
        // A blank code or an unknown order yields a successful result carrying a null status
        // rather than an error.
        Integer orderStatus = null;
        if(StringUtils.isNotBlank(orderCode)){
            SoPO soPo = soService.getPO(new Q("orderStatus").eq("orderCode", orderCode));
            if(null != soPo){
                orderStatus = soPo.getOrderStatus();
            }
        }
        return ObjectResult.ok(orderStatus);
    }



}
