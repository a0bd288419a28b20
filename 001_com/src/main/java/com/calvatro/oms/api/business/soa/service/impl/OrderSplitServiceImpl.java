/*
 * Exposes order splitting. splitOrderUpgrade turns a loosely typed request map into a CreateSoDTO
 * and passes it to SoService.splitOrderUpgrade. It then reshapes the resulting order, or its child
 * orders, into an OrderSplitVO and copies that into the response. covertOrderSplitVO holds the
 * field mapping shared by the single-order case and each child.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.calvatro.oms.api.business.soa.model.OrderItemSplitVO;
import com.calvatro.oms.api.business.soa.model.OrderSplitVO;
import com.calvatro.oms.backend.order.model.dto.CreateSoDTO;
import com.calvatro.oms.backend.order.model.dto.CreateSoItemDTO;
import com.calvatro.oms.backend.order.model.vo.SoVO;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.project.util.ValidUtils;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.util.BeanUtils;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import ody.soa.oms.OrderSplitService;
import ody.soa.oms.response.OrderSplitSplitOrderUpgradeResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@SoaServiceRegister(interfaceClass = OrderSplitService.class)
@Service("orderSplitService")
public class OrderSplitServiceImpl implements OrderSplitService {
    private final static Logger logger = LoggerFactory.getLogger(OrderSplitServiceImpl.class);

    @Resource
    private SoService soService;

    /**
     * 订单拆单服务
     */
    @Override
    @SoaMethodRegister(desc = "订单拆单")
    public OutputDTO<OrderSplitSplitOrderUpgradeResponse> splitOrderUpgrade(InputDTO<Map<String, Object>> inputDTO) {
        // Only sysSource and orderItemList are read from the map; any other keys are ignored.
        ValidUtils.notNull(inputDTO);
        Map<String, Object> data = inputDTO.getData();
        logger.error(JSON.toJSONString(inputDTO));
        CreateSoDTO soDTO = new CreateSoDTO();
        soDTO.setSysSource((String) data.get("sysSource"));
        // Precondition: orderItemList must hold CreateSoItemDTO instances, because the cast does
        // not check element types. A missing list fails the null check below.
        soDTO.setOrderItemList((List<CreateSoItemDTO>) data.get("orderItemList"));
        ValidUtils.notNull(soDTO.getOrderItemList());
        // The DTO was created just above and nothing sets this field before this point, so
        // requests through this method always get source "0".
        if (soDTO.getOrderCreateSource() == null) {
            soDTO.setOrderCreateSource("0");
        }
        logger.info("拆单请求信息为：{}", JSON.toJSONString(soDTO));
        List<CreateSoItemDTO> itemList = soDTO.getOrderItemList();
        soDTO.setOrderItemList(itemList);
        SoVO soVO = soService.splitOrderUpgrade(soDTO);
        OrderSplitVO resultVO = new OrderSplitVO();
        // When the split produced child orders, the result carries only childOrderList, with one
        // converted entry per child, and its own top-level fields stay unset. For example, two
        // children give a list of two. Otherwise the single order's fields go to the top level and
        // childOrderList stays unset.
        if (CollectionUtils.isNotEmpty(soVO.getChildOrderList())) {
            List<OrderSplitVO> list = Lists.newArrayList();
            for (SoVO item : soVO.getChildOrderList()) {
                OrderSplitVO itemVO = new OrderSplitVO();
                covertOrderSplitVO(item, itemVO);
                list.add(itemVO);
            }
            resultVO.setChildOrderList(list);
        } else {
            covertOrderSplitVO(soVO, resultVO);
        }
        return new OrderSplitSplitOrderUpgradeResponse().copyFrom(resultVO).toOutputDTO();
    }

    /**
     * Copies the order's item list with BeanUtils.copyList and eight scalar fields onto the
     * target, replacing whatever those fields held before.
     */
    private void covertOrderSplitVO(SoVO soVO, OrderSplitVO sliptVO) {
        List<OrderItemSplitVO> itemSplitVO = BeanUtils.copyList(soVO.getSoItemList(), OrderItemSplitVO.class);
        sliptVO.setFreightTemplateId(soVO.getFreightTemplateId());
        sliptVO.setMerchantId(soVO.getMerchantId());
        sliptVO.setOrderSource(soVO.getOrderSource());
        sliptVO.setOrderType(soVO.getOrderType());
        sliptVO.setSysSource(soVO.getSysSource());
        sliptVO.setWarehouseId(soVO.getWarehouseId());
        sliptVO.setWarehouseType(soVO.getWarehouseType());
        sliptVO.setStoreId(soVO.getStoreId());
        sliptVO.setOrderItemList(itemSplitVO);
    }
}
