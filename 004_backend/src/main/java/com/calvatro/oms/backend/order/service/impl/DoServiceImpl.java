/*
 * Confirms shipment of part or all of a delivery order. It checks each requested quantity against
 * the line's undelivered amount and hands the accepted lines to SoPackageService, which creates
 * one package. It then tags that package's items with the delivery order code, lowers each shipped
 * line's undelivered amount, and sets the order status to partly or fully delivered. Every
 * requested line is validated before anything is written, so one unknown or over-quantity line
 * aborts the whole call.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.oms.backend.order.mapper.DoItemMapper;
import com.calvatro.oms.backend.order.mapper.DoMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageItemMapper;
import com.calvatro.oms.backend.order.model.dto.DoDTO;
import com.calvatro.oms.backend.order.model.dto.DoItemDTO;
import com.calvatro.oms.backend.order.model.dto.SoPickDTO;
import com.calvatro.oms.backend.order.model.po.DoItemPO;
import com.calvatro.oms.backend.order.model.po.DoPO;
import com.calvatro.oms.backend.order.model.vo.DoVO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.oms.backend.order.service.DoService;
import com.calvatro.oms.backend.order.service.SoPackageService;
import com.calvatro.oms.backend.util.CodeUtils;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.MutableTriple;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 发货单
 */
@Service
public class DoServiceImpl extends OdyEntityService<DoPO, DoVO, PageQueryArgs, QueryArgs, DoMapper>
        implements DoService {

    private static final Logger LOGGER = LogUtils.getLogger(DoServiceImpl.class);

    /**
     * 发货单状态：2000 待发货，2010 拣货中，2020 部分发货，2030 已发货
     */
    public static final Integer DO_STATUS_PART_DELIVERED = 2020;
    public static final Integer DO_STATUS_DELIVERED = 2030;

    @Resource
    private DoMapper mapper;

    @Resource
    private DoItemMapper doItemMapper;

    @Resource
    private SoPackageItemMapper soPackageItemMapper;

    @Resource
    private SoPackageService soPackageService;

    @Override
    public DoMapper getMapper() {
        return this.mapper;
    }

    @Override
    public void confirmSendDoWithTx(DoDTO dto) {
        if (dto == null || StringUtils.isBlank(dto.getDoCode())) {
            throw new IllegalArgumentException("发货单号为空");
        }
        String doCode = dto.getDoCode();
        DoPO doPO = mapper.get(new Q().eq("doCode", doCode).eq("isDeleted", 0).selectAll());
        if (doPO == null) {
            throw new IllegalStateException("发货单不存在：" + doCode);
        }
        // Only the fully delivered status is refused. Pending, picking and partly delivered orders
        // can ship again.
        if (DO_STATUS_DELIVERED.equals(doPO.getStatus())) {
            throw new IllegalStateException("发货单已发货：" + doCode);
        }
        List<DoItemPO> doItems = doItemMapper.list(new Q().eq("doCode", doCode).eq("isDeleted", 0).selectAll());
        Map<String, DoItemPO> codeMap = new HashMap<>();
        for (DoItemPO item : doItems) {
            // When two lines share a code, only the first can be matched by code. The later ones
            // are never shipped here, yet they still count in the all-delivered check below.
            codeMap.putIfAbsent(item.getCode(), item);
        }
        List<SoItemVO> pickItems = new ArrayList<>();
        Map<Long, BigDecimal> sentNum = new HashMap<>();
        if (dto.getItemList() != null) {
            for (DoItemDTO itemDTO : dto.getItemList()) {
                // Null entries and zero or negative quantities are skipped silently rather than
                // rejected.
                if (itemDTO == null || itemDTO.getDeliveringNum() == null || itemDTO.getDeliveringNum().signum() <= 0) {
                    continue;
                }
                DoItemPO doItem = codeMap.get(itemDTO.getCode());
                if (doItem == null) {
                    throw new IllegalStateException("发货单" + doCode + "没有商品行：" + itemDTO.getCode());
                }
                // A line that never shipped has a null undelivered amount, so this falls back to
                // the full product quantity.
                BigDecimal undelivered = undeliveredNum(doItem);
                BigDecimal num = itemDTO.getDeliveringNum();
                // Running totals per line catch repeated entries for the same code. With 5
                // undelivered, two requests of 3 fail on the second, because 3 + 3 = 6 > 5.
                if (num.add(sentNum.getOrDefault(doItem.getId(), BigDecimal.ZERO)).compareTo(undelivered) > 0) {
                    throw new IllegalStateException("发货单" + doCode + "商品行" + itemDTO.getCode() + "发货数量超过未发货数量");
                }
                sentNum.merge(doItem.getId(), num, BigDecimal::add);
                SoItemVO vo = new SoItemVO();
                // The package line points at the sales order item behind this delivery line and
                // carries only this request's quantity.
                vo.setId(doItem.getSoItemId());
                vo.setDeliveryNum(num);
                pickItems.add(vo);
            }
        }
        // With nothing to ship, the method returns before any package code is generated or any row
        // is written.
        if (pickItems.isEmpty()) {
            LOGGER.info("发货单{}没有本次发货的商品行", doCode);
            return;
        }
        // 生成包裹并扣减订单商品行未发货数量
        String packageCode = CodeUtils.generatePackageCode();
        SoPickDTO pick = new SoPickDTO();
        pick.setOrderCode(doPO.getOrderCode());
        pick.setPackageCode(packageCode);
        // The request's delivery mode overrides the stored one. Carrier and tracking number always
        // come from the stored delivery order.
        pick.setDeliveryMode(dto.getDeliveryMode() != null ? dto.getDeliveryMode() : doPO.getDeliveryMode());
        pick.setDeliveryCompanyId(doPO.getDeliveryCompanyId());
        pick.setDeliveryCompanyName(doPO.getDeliveryCompanyName());
        pick.setDeliveryExpressNbr(doPO.getDeliveryExpressNbr());
        pick.setItemVOList(pickItems);
        MutableTriple<Boolean, List<SoItemVO>, String> result = soPackageService.confirmSendWithTx(pick);
        // Only a null left element is treated as failure. The right element supplies the message
        // for the exception.
        if (result.getLeft() == null) {
            throw new IllegalStateException("发货单" + doCode + "发货失败：" + result.getRight());
        }
        Date now = new Date();
        // Stamps this delivery order's code onto the package item rows created under the new
        // package code, linking the package back to it.
        UF packageItemUpdate = new UF("doCode", doCode);
        packageItemUpdate.eq("packageCode", packageCode);
        soPackageItemMapper.updateField(packageItemUpdate);

        boolean allDelivered = true;
        for (DoItemPO doItem : doItems) {
            // Uses the amounts read before this call. For example, 5 undelivered minus 2 shipped
            // leaves 3, so the order stays partly delivered.
            BigDecimal remain = undeliveredNum(doItem).subtract(sentNum.getOrDefault(doItem.getId(), BigDecimal.ZERO));
            if (remain.signum() > 0) {
                allDelivered = false;
            }
            // Only lines shipped in this call are written. The others keep their stored value, and
            // a null there still means the full quantity is due.
            if (sentNum.containsKey(doItem.getId())) {
                UF uf = new UF("undeliveredNum", remain, "updateTime", now);
                uf.eq("id", doItem.getId());
                doItemMapper.updateField(uf);
            }
        }
        DoPO update = new DoPO();
        update.setId(doPO.getId());
        update.setStatus(allDelivered ? DO_STATUS_DELIVERED : DO_STATUS_PART_DELIVERED);
        update.setDeliveryMode(pick.getDeliveryMode());
        update.setDeliveryTime(now);
        update.setUpdateTime(now);
        // Writes status, delivery mode, delivery time and update time, matched by id.
        mapper.update(new UpdateParam<>(update, true).eqField("id"));
        LOGGER.info("发货单{}确认发货，包裹{}，发货单是否全部发货{}", doCode, packageCode, allDelivered);
    }

    /**
     * A null undelivered amount means the full product quantity is still due. When both are null
     * the line counts as zero, so any positive request for it fails the limit check.
     */
    private BigDecimal undeliveredNum(DoItemPO item) {
        if (item.getUndeliveredNum() != null) {
            return item.getUndeliveredNum();
        }
        return item.getProductItemNum() == null ? BigDecimal.ZERO : item.getProductItemNum();
    }
}
