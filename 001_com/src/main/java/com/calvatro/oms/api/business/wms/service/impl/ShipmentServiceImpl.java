/*
 * Applies a WMS outbound result to order data inside one transaction. syncPackageWithTx validates
 * the input, then looks for a non-deleted delivery order whose doCode equals refCode. If one
 * exists, syncByDo writes the carrier and tracking details onto it and passes the shipped
 * quantities, keyed by item code, to DoService.confirmSendDoWithTx. Otherwise syncByOrder loads
 * the order's lines, maps each shipped line to an order line id, and passes the whole pick to
 * SoPackageService.confirmSendWithTx. Any exception thrown out of the call rolls back the writes
 * this transaction covers.
 */
package com.calvatro.oms.api.business.wms.service.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.oms.api.business.wms.model.dto.ShipmentItemDTO;
import com.calvatro.oms.api.business.wms.model.dto.ShipmentResultDTO;
import com.calvatro.oms.api.business.wms.service.ShipmentService;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.mapper.DoMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.model.dto.DoDTO;
import com.calvatro.oms.backend.order.model.dto.DoItemDTO;
import com.calvatro.oms.backend.order.model.dto.SoPickDTO;
import com.calvatro.oms.backend.order.model.po.DoPO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.oms.backend.order.service.DoService;
import com.calvatro.oms.backend.order.service.SoPackageService;
import com.calvatro.project.support.base.db.Q;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.MutableTriple;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * WMS 出库（发货）结果
 */
@Service
public class ShipmentServiceImpl implements ShipmentService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ShipmentServiceImpl.class);

    /**
     * Used both to find the delivery order by its code and to write the logistics fields onto it.
     */
    @Resource
    private DoMapper doMapper;

    /**
     * On the path without a delivery order, reads only the id and code of the order's lines.
     */
    @Resource
    private SoItemMapper soItemMapper;

    @Resource
    private DoService doService;

    @Resource
    private SoPackageService soPackageService;

    /**
     * rollbackFor = Exception.class makes checked exceptions roll back as well, not just runtime
     * ones. The transaction applies only when this method is called through the Spring proxy.
     */
    @Override
    @Transactional(transactionManager = "transactionManager", rollbackFor = Exception.class)
    public void syncPackageWithTx(ShipmentResultDTO dto) {
        // Both checks throw before anything is logged or read, so a payload with no refCode or no
        // items never reaches the database.
        if (dto == null || StringUtils.isBlank(dto.getRefCode())) {
            throw new IllegalArgumentException("出库单号不能为空");
        }
        if (CollectionUtils.isEmpty(dto.getItems())) {
            throw new IllegalArgumentException("出库商品行不能为空");
        }
        // The full payload is logged as JSON before the lookup, so a failed sync can be matched to
        // its input.
        LOGGER.info("WMS 出库结果同步 {}", JSON.toJSONString(dto));
        // Only a non-deleted delivery order counts. A deleted one with the same code sends the
        // call down the order path instead.
        DoPO doPO = doMapper.get(new Q().eq("doCode", dto.getRefCode()).eq("isDeleted", 0).selectAll());
        // For example, a refCode that matches a live delivery order goes to syncByDo, while an
        // order number with no delivery order goes to syncByOrder.
        if (doPO != null) {
            syncByDo(doPO, dto);
        } else {
            syncByOrder(dto);
        }
    }

    /**
     * 按发货单确认发货：先记录物流信息，再按商品编码确认发货数量
     */
    private void syncByDo(DoPO doPO, ShipmentResultDTO dto) {
        // A new object carrying only the id and the logistics fields, so the update is matched on
        // id and does not touch the rest of the loaded row.
        DoPO logistics = new DoPO();
        logistics.setId(doPO.getId());
        logistics.setDeliveryCompanyId(dto.getLogisticsCode());
        logistics.setDeliveryCompanyName(dto.getLogisticsName());
        logistics.setDeliveryExpressNbr(dto.getExpressCode());
        logistics.setUpdateTime(new Date());
        // Logistics are written before the quantities are confirmed. If confirmSendDoWithTx then
        // throws, this update is rolled back with the rest of the transaction.
        doMapper.update(new UpdateParam<>(logistics, true).eqField("id"));

        List<DoItemDTO> items = new ArrayList<>();
        for (ShipmentItemDTO item : dto.getItems()) {
            // Lines with no quantity, or a quantity of zero or below, are dropped. A payload made
            // only of such lines therefore reaches confirmSendDoWithTx with an empty item list.
            if (item == null || item.getQuantity() == null || item.getQuantity().signum() <= 0) {
                continue;
            }
            DoItemDTO doItem = new DoItemDTO();
            // Only the item code is passed on. A soItemId on the incoming line is not used on this
            // path.
            doItem.setCode(item.getItemCode());
            doItem.setDeliveringNum(item.getQuantity());
            items.add(doItem);
        }
        DoDTO doDTO = new DoDTO();
        doDTO.setDoCode(doPO.getDoCode());
        // Delivery mode is fixed to SoConstant.DELIVERY_MODE_1 on both paths.
        doDTO.setDeliveryMode(SoConstant.DELIVERY_MODE_1);
        doDTO.setItemList(items);
        // The payload's deliveryTime is not forwarded on this path.
        doService.confirmSendDoWithTx(doDTO);
    }

    /**
     * 没有发货单：出库单号即订单号，按商品行id（或商品编码）确认发货
     */
    private void syncByOrder(ShipmentResultDTO dto) {
        // When orderCode is blank, refCode is taken as the order number. For example, orderCode
        // null with refCode S456 gives S456.
        String orderCode = StringUtils.defaultIfBlank(dto.getOrderCode(), dto.getRefCode());
        // Only id and code are selected, because they are all the matching below needs.
        List<SoItemPO> soItems = soItemMapper.list(new Q("id", "code").eq("orderCode", orderCode).eq("isDeleted", 0));
        // With no live lines there is nothing to ship against, so the call fails and the
        // transaction rolls back.
        if (CollectionUtils.isEmpty(soItems)) {
            throw new IllegalStateException("出库单对应的订单不存在：" + orderCode);
        }
        // Lines with a null code are left out. On a duplicate code the first line listed wins, so
        // two lines coded A with ids 7 and 9 map A to 7.
        Map<String, SoItemPO> codeMap = soItems.stream().filter(i -> i.getCode() != null)
                .collect(Collectors.toMap(SoItemPO::getCode, Function.identity(), (a, b) -> a));
        List<SoItemVO> itemVOList = new ArrayList<>();
        for (ShipmentItemDTO item : dto.getItems()) {
            if (item == null || item.getQuantity() == null || item.getQuantity().signum() <= 0) {
                continue;
            }
            // A supplied soItemId is taken as it is and is not looked up in soItems. The code map
            // is consulted only when the id is null.
            Long soItemId = item.getSoItemId();
            if (soItemId == null) {
                SoItemPO soItem = codeMap.get(item.getItemCode());
                if (soItem == null) {
                    // An unknown item code aborts the whole sync instead of skipping that line.
                    throw new IllegalStateException("订单" + orderCode + "没有商品：" + item.getItemCode());
                }
                soItemId = soItem.getId();
            }
            SoItemVO vo = new SoItemVO();
            vo.setId(soItemId);
            vo.setDeliveryNum(item.getQuantity());
            itemVOList.add(vo);
        }
        SoPickDTO pick = new SoPickDTO();
        pick.setOrderCode(orderCode);
        pick.setDeliveryMode(SoConstant.DELIVERY_MODE_1);
        pick.setDeliveryCompanyId(dto.getLogisticsCode());
        pick.setDeliveryCompanyName(dto.getLogisticsName());
        pick.setDeliveryExpressNbr(dto.getExpressCode());
        // The delivery time is passed through as the raw string received from WMS.
        pick.setDeliveryTime(dto.getDeliveryTime());
        pick.setItemVOList(itemVOList);
        // The triple's left value is logged below as the all-shipped flag, and its right value is
        // used as the failure message.
        MutableTriple<Boolean, List<SoItemVO>, String> result = soPackageService.confirmSendWithTx(pick);
        // Only a null left value is treated as failure, which throws and rolls back. Both TRUE and
        // FALSE count as success.
        if (result.getLeft() == null) {
            throw new IllegalStateException("出库单" + dto.getRefCode() + "发货失败：" + result.getRight());
        }
        LOGGER.info("WMS 出库结果同步完成 订单{} 全部发货{}", orderCode, result.getLeft());
    }
}
