/*
 * Drives after-sale returns through their life: creating them from order lines with quantities
 * capped by calcSupportedReturns, approving or rejecting, inspecting goods, completing or closing,
 * handling refund callbacks, building an offline order from what remains, and asking the ERP to
 * unlock. Most status changes are an updateField whose where clause repeats the expected current
 * status, so a zero row count means the row moved since it was read; depending on the method that
 * becomes statusError, a quiet return or false. A successful change writes a history row through
 * addHistory, which reads the session user, and hands a status message to AfterTxExecutor.run via
 * sendStatusMsgAfterTx. The lists TO_AUDIT_STATUS, PROCESSING_STATUS and PASSED_STATUS decide
 * which transitions each method accepts.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.mq.consumer.BackoutMessageException;
import com.calvatro.oms.backend.common.enums.PushSourceEnum;
import com.calvatro.oms.backend.common.enums.XxSoTypeEnum;
import com.calvatro.oms.backend.common.service.OmsSoRocketMQAspectService;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.ReturnConstant;
import com.calvatro.oms.backend.order.mapper.RefundmentMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnHandleHistoryMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnItemMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnPicMapper;
import com.calvatro.oms.backend.order.mapper.XxSoItemMapper;
import com.calvatro.oms.backend.order.mapper.XxSoMapper;
import com.calvatro.oms.backend.order.model.dto.AuditReturnApplyRequestDTO;
import com.calvatro.oms.backend.order.model.dto.SoReturnDTO;
import com.calvatro.oms.backend.order.model.dto.SoReturnItemDTO;
import com.calvatro.oms.backend.order.model.dto.SoReturnPicDTO;
import com.calvatro.oms.backend.order.model.po.RefundmentPO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoReturnHandleHistoryPO;
import com.calvatro.oms.backend.order.model.po.SoReturnItemPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPicPO;
import com.calvatro.oms.backend.order.model.po.XxSoItemPO;
import com.calvatro.oms.backend.order.model.po.XxSoPO;
import com.calvatro.oms.backend.order.model.vo.ReturnInfoVO;
import com.calvatro.oms.backend.order.model.vo.SoReturnVO;
import com.calvatro.oms.backend.order.service.HjErpClientService;
import com.calvatro.oms.backend.order.service.SoReturnItemService;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.oms.backend.order.service.dto.hjrx.resp.ApiBasicResult;
import com.calvatro.oms.backend.order.soa.model.dto.RefundCallbackDTO;
import com.calvatro.oms.backend.order.util.AfterTxExecutor;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.model.dto.UserInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.merchant.request.OrgAddressQueryRequest;
import ody.soa.merchant.response.OrgAddressQueryResponse;
import ody.soa.odts.request.RefundAddressQueryRequest;
import ody.soa.odts.response.RefundAddressQueryResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 售后单：新增、审核、验货、完成、关闭、退款回调、线下单与 ERP 解锁
 */
@Service
public class SoReturnServiceImpl extends OdyEntityService<SoReturnPO, SoReturnVO, PageQueryArgs, QueryArgs, SoReturnMapper>
        implements SoReturnService {

    private static final Logger LOGGER = LogUtils.getLogger(SoReturnServiceImpl.class);

    /**
     * Prefix of the callMethod tag sent with every message, e.g. CLASS_NAME + ".checkGoodsWithTx",
     * so the message names the method that produced it.
     */
    private static final String CLASS_NAME = SoReturnServiceImpl.class.getName();

    /** 待审核（含申诉待审核） */
    private static final List<Integer> TO_AUDIT_STATUS = Arrays.asList(ReturnConstant.RETURN_STATUS_TO_AUDIT,
            ReturnConstant.RETURN_STATUS_TO_AUDIT_APPEAL);

    /** 处理中（未完成、未驳回、未关闭） */
    private static final List<Integer> PROCESSING_STATUS = Arrays.asList(ReturnConstant.RETURN_STATUS_TO_AUDIT,
            ReturnConstant.RETURN_STATUS_TO_AUDIT_APPEAL, ReturnConstant.RETURN_STATUS_AUDIT_PASS,
            ReturnConstant.RETURN_STATUS_TO_CHECK, ReturnConstant.RETURN_STATUS_CHECK_PASS);

    /** 审核通过之后、退款之前 */
    private static final List<Integer> PASSED_STATUS = Arrays.asList(ReturnConstant.RETURN_STATUS_AUDIT_PASS,
            ReturnConstant.RETURN_STATUS_TO_CHECK, ReturnConstant.RETURN_STATUS_CHECK_PASS);

    /** 退款单状态：已退款 */
    private static final Integer REFUNDMENT_STATUS_REFUNDED = ReturnConstant.REFUND_STATUS_2;


    /**
     * Return header mapper; getMapper hands this same instance to the OdyEntityService base.
     */
    @Resource
    private SoReturnMapper mapper;

    @Resource
    private SoReturnItemMapper soReturnItemMapper;

    @Resource
    private SoReturnPicMapper soReturnPicMapper;

    @Resource
    private SoReturnHandleHistoryMapper soReturnHandleHistoryMapper;

    @Resource
    private RefundmentMapper refundmentMapper;

    @Resource
    private SoMapper soMapper;

    @Resource
    private SoItemMapper soItemMapper;

    @Resource
    private XxSoMapper xxSoMapper;

    @Resource
    private XxSoItemMapper xxSoItemMapper;

    /**
     * Provides calcSupportedReturns, the per-line returnable quantity and type that both
     * addOneReturn and checkSoItemSupportsReturn rely on.
     */
    @Resource
    private SoReturnItemService soReturnItemService;

    /**
     * Sends the after-sale status and refund-complete messages; both calls in this class are
     * wrapped in AfterTxExecutor.run.
     */
    @Resource
    private OmsSoRocketMQAspectService omsSoRocketMQAspectService;

    /**
     * Used only by erpUnLockOrder to post to the unlock URL configured in hjErpUnlockOrderUrl.
     */
    @Resource
    private HjErpClientService hjErpClientService;

    /** HJ ERP 订单解锁接口 */
    @Value("${api.hjerp.unlockOrderUrl:/hujing-erp-apis/erp/v1/order/unlock}")
    private String hjErpUnlockOrderUrl;

    @Override
    public SoReturnMapper getMapper() {
        return this.mapper;
    }

    // ------------------------------------------------------------------ 新增

    @Override
    public List<SoReturnDTO> dealBatchAddWithTx(List<SoReturnDTO> returnList) {
        // Creates the returns one by one in input order through addOneReturn and collects the
        // filled DTOs in the same order; an exception from any element stops the loop and
        // propagates, nothing here catches it.
        List<SoReturnDTO> result = new ArrayList<>();
        // Null or empty input gives an empty list, not null.
        if (CollectionUtils.isEmpty(returnList)) {
            return result;
        }
        for (SoReturnDTO dto : returnList) {
            result.add(addOneReturn(dto));
        }
        return result;
    }

    /**
     * Builds and inserts one return header with its items and pictures, then returns the same dto
     * filled with the stored id, code, type, status, amount and items. Quantities are checked
     * against calcSupportedReturns, so no line can be asked for more than it still has returnable.
     */
    private SoReturnDTO addOneReturn(SoReturnDTO dto) {
        // Order code is required before any lookup; a blank one fails with 080018.
        if (StringUtils.isBlank(dto.getOrderCode())) {
            throw OdyExceptionFactory.businessException("080018");
        }
        // 渠道售后单已存在时不重复创建（同一渠道售后单拆成的不同类型售后单各建一张）
        if (StringUtils.isNotBlank(dto.getOutReturnCode())) {
            // Idempotency by channel return code: a match on outReturnCode, and on type when one
            // is given, copies the existing row into dto and returns it without inserting. The
            // three excluded properties keep the item and picture lists as the caller sent them.
            QueryParam existQuery = new Q().eq("outReturnCode", dto.getOutReturnCode()).eq("isDeleted", 0);
            if (dto.getType() != null) {
                existQuery.eq("type", dto.getType());
            }
            SoReturnPO exist = mapper.get(existQuery);
            if (exist != null) {
                LOGGER.info("外部售后单{}已存在售后单{}", dto.getOutReturnCode(), exist.getReturnCode());
                BeanUtils.copyProperties(exist, dto, "returnItems", "returnPicList", "returnPicDTOList");
                return dto;
            }
        }
        // Missing or deleted order fails with 080019.
        SoPO so = getSo(dto.getOrderCode());
        if (so == null) {
            throw OdyExceptionFactory.businessException("080019");
        }
        List<SoItemPO> orderItems = soItemMapper.list(new Q().eq("orderCode", dto.getOrderCode()).eq("isDeleted", 0));
        // Indexes order lines by id; the merge function keeps the first line on a duplicate id
        // instead of throwing.
        Map<Long, SoItemPO> orderItemMap = orderItems.stream().collect(Collectors.toMap(SoItemPO::getId, Function.identity(), (a, b) -> a));

        // May stay null here; the loop below then takes it from the first requested line's
        // available entry.
        Integer type = dto.getType();
        Map<Long, ReturnInfoVO> available = new HashMap<>();
        // Entries with a null type have no returnable option and are skipped. With a requested
        // type, an entry of that type overwrites any earlier entry for the same line; otherwise
        // putIfAbsent keeps the first. Example: a line offering types A then B with request type B
        // maps to B; with no request type it maps to A; a line offering only A still maps to A
        // even when B was requested.
        for (ReturnInfoVO info : soReturnItemService.calcSupportedReturns(Collections.singletonList(so), orderItems, false, null)) {
            // 可退数量与售后类型无关：指定了售后类型的优先取该类型，否则取商品行第一种可用类型
            if (info.getType() == null) {
                continue;
            }
            if (type != null && type.equals(info.getType())) {
                available.put(info.getId(), info);
            } else {
                available.putIfAbsent(info.getId(), info);
            }
        }

        // 整单售后且未传明细时，退全部可退商品
        List<SoReturnItemDTO> requestItems = dto.getReturnItems();
        // A whole-order request without items expands to every line in available, each at its full
        // available quantity.
        if (CollectionUtils.isEmpty(requestItems) && Objects.equals(dto.getIsAllReturn(), 1)) {
            requestItems = new ArrayList<>();
            for (ReturnInfoVO info : available.values()) {
                SoReturnItemDTO item = new SoReturnItemDTO();
                item.setSoItemId(info.getId());
                item.setReturnProductItemNum(info.getAvailableReturnProductItemNum());
                requestItems.add(item);
            }
        }
        // Still empty (no items and not whole-order, or nothing returnable) is rejected with
        // 080019.
        if (CollectionUtils.isEmpty(requestItems)) {
            throw OdyExceptionFactory.businessException("080019");
        }

        Date now = new Date();
        List<SoReturnItemPO> itemPOs = new ArrayList<>();
        BigDecimal applyAmount = BigDecimal.ZERO;
        for (SoReturnItemDTO ri : requestItems) {
            // Each requested line must belong to this order and have an available entry, otherwise
            // 080024.
            SoItemPO soItem = orderItemMap.get(ri.getSoItemId());
            ReturnInfoVO info = available.get(ri.getSoItemId());
            if (soItem == null || info == null) {
                throw OdyExceptionFactory.businessException("080024");
            }
            // A missing quantity defaults to the full available quantity; the result must be
            // positive and not above available. Example: available 3, request 5 fails, request 0
            // fails, request null becomes 3.
            BigDecimal num = ri.getReturnProductItemNum() == null ? info.getAvailableReturnProductItemNum() : ri.getReturnProductItemNum();
            if (num == null || num.signum() <= 0 || num.compareTo(info.getAvailableReturnProductItemNum()) > 0) {
                throw OdyExceptionFactory.businessException("080024");
            }
            // The first item decides the type when the request gave none; later items keep that
            // type even if their own available entry has another.
            if (type == null) {
                type = info.getType();
            }
            // A caller-supplied item amount is used as is; otherwise the ReturnInfoVO computes the
            // available amount for num. The running sum becomes the header amount only when dto
            // carries none.
            BigDecimal amount = ri.getApplyReturnAmount() != null ? ri.getApplyReturnAmount() : info.getAvailableReturnProductAmount(num);
            applyAmount = applyAmount.add(amount);
            itemPOs.add(toReturnItem(soItem, num, amount, now));
            // Writes the resolved amount, quantity and type back into the request item so the
            // returned dto shows what was stored.
            ri.setApplyReturnAmount(amount);
            ri.setReturnProductItemNum(num);
            ri.setType(type);
        }

        SoReturnPO po = new SoReturnPO();
        // Copies request fields first and then overrides them with order-derived and default
        // values; id is cleared so the insert generates a new one.
        BeanUtils.copyProperties(dto, po);
        po.setId(null);
        po.setType(type);
        // Keeps a caller-supplied return code, otherwise generates one from SEQUtil.getUUID.
        po.setReturnCode(StringUtils.isNotBlank(dto.getReturnCode()) ? dto.getReturnCode() : String.valueOf(SEQUtil.getUUID()));
        po.setParentOrderCode(so.getParentOrderCode());
        po.setUserId(dto.getUserId() != null ? dto.getUserId() : so.getUserId());
        po.setMerchantId(so.getMerchantId());
        po.setMerchantName(so.getMerchantName());
        po.setStoreId(so.getStoreId());
        po.setStoreName(so.getStoreName());
        po.setSysSource(StringUtils.isNotBlank(dto.getSysSource()) ? dto.getSysSource() : so.getSysSource());
        po.setOutOrderCode(StringUtils.isNotBlank(dto.getOutOrderCode()) ? dto.getOutOrderCode() : so.getOutOrderCode());
        // New returns default to awaiting audit unless the caller sets a status.
        po.setReturnStatus(dto.getReturnStatus() != null ? dto.getReturnStatus() : ReturnConstant.RETURN_STATUS_TO_AUDIT);
        po.setApplyTime(dto.getApplyTime() != null ? dto.getApplyTime() : now);
        po.setApplyReturnAmount(dto.getApplyReturnAmount() != null ? dto.getApplyReturnAmount() : applyAmount);
        po.setFreight(dto.getFreight() != null ? dto.getFreight() : BigDecimal.ZERO);
        // When not given, the all-return flag is 1 only if the summed return quantity equals the
        // summed order quantity.
        po.setIsAllReturn(dto.getIsAllReturn() != null ? dto.getIsAllReturn() : (isAllReturn(orderItems, itemPOs) ? 1 : 0));
        po.setIsAvailable(1);
        po.setIsDeleted(0);
        // Lock and unlock flags start at 0; erpUnLockOrder later moves unlockStatus from 0 to 1.
        po.setIsLockOrder(0);
        po.setUnlockStatus(0);
        po.setCompanyId(so.getCompanyId());
        po.setCreateTime(now);
        po.setUpdateTime(now);
        // createUsername may already have come from dto through copyProperties; otherwise
        // operationUser, then the session username.
        if (StringUtils.isBlank(po.getCreateUsername())) {
            po.setCreateUsername(StringUtils.isNotBlank(dto.getOperationUser()) ? dto.getOperationUser() : SessionHelper.getUsername());
        }
        mapper.add(new InsertParam<>(po));
        // When the insert leaves po.id empty, the id is re-read by returnCode, because items and
        // pictures need it as their returnId.
        if (po.getId() == null) {
            SoReturnPO saved = mapper.get(new Q("id").eq("returnCode", po.getReturnCode()));
            po.setId(saved == null ? null : saved.getId());
        }

        // Items get returnId and companyId only now, once the header id is known.
        for (SoReturnItemPO itemPO : itemPOs) {
            itemPO.setReturnId(po.getId());
            itemPO.setCompanyId(so.getCompanyId());
            soReturnItemMapper.add(new InsertParam<>(itemPO));
        }
        // Pictures use po.id too, so this also has to follow the header insert.
        addPics(dto, po, now);

        LOGGER.info("新增售后单{}，订单{}，类型{}，申请金额{}", po.getReturnCode(), po.getOrderCode(), po.getType(), po.getApplyReturnAmount());
        // Reflects the stored values back into the caller's dto.
        dto.setId(po.getId());
        dto.setReturnCode(po.getReturnCode());
        dto.setType(po.getType());
        dto.setReturnStatus(po.getReturnStatus());
        dto.setApplyReturnAmount(po.getApplyReturnAmount());
        dto.setApplyTime(po.getApplyTime());
        dto.setIsAllReturn(po.getIsAllReturn());
        dto.setReturnItems(requestItems);
        return dto;
    }

    /**
     * Snapshots the order line's product, price and brand fields into a new return item. The
     * requested quantity and amount are stored twice, as current and as original values, so the
     * original fields keep what was asked for at creation.
     */
    private SoReturnItemPO toReturnItem(SoItemPO soItem, BigDecimal num, BigDecimal amount, Date now) {
        SoReturnItemPO item = new SoReturnItemPO();
        item.setOrderCode(soItem.getOrderCode());
        item.setSoItemId(soItem.getId());
        item.setMerchantId(soItem.getMerchantId());
        item.setMpId(soItem.getMpId());
        item.setStoreMpId(soItem.getStoreMpId());
        item.setProductCname(soItem.getProductCname());
        item.setProductPicPath(soItem.getProductPicPath());
        item.setProductItemNum(soItem.getProductItemNum());
        item.setProductTotalAmount(soItem.getProductItemAmount());
        item.setProductPriceSale(soItem.getProductPriceSale());
        item.setProductPricePoint(soItem.getProductPricePoint());
        item.setBuyType(soItem.getBuyType());
        item.setCode(soItem.getCode());
        item.setThirdMerchantProductCode(soItem.getThirdMerchantProductCode());
        item.setSetmealCode(soItem.getSetmealCode());
        item.setSetmealName(soItem.getSetmealName());
        item.setMedicalStandard(soItem.getMedicalStandard());
        item.setMpType(soItem.getType());
        item.setSkuId(soItem.getSkuId());
        item.setServiceType(soItem.getServiceType());
        item.setBrandId(soItem.getBrandId());
        item.setBrandName(soItem.getBrandName());
        item.setReturnProductItemNum(num);
        item.setOriginalReturnProductItemNum(num);
        item.setApplyReturnAmount(amount);
        item.setOriginalApplyReturnAmount(amount);
        item.setIsAvailable(1);
        item.setIsDeleted(0);
        item.setCreateTime(now);
        item.setUpdateTime(now);
        return item;
    }

    /**
     * Compares totals over the whole order, not line by line; null quantities are ignored and an
     * order totalling zero is never a full return. Example: lines of 2 and 1 with items returning
     * 2 and 1 gives 3 = 3, true; returning only the 2 gives false.
     */
    private boolean isAllReturn(List<SoItemPO> orderItems, List<SoReturnItemPO> itemPOs) {
        BigDecimal ordered = orderItems.stream().map(SoItemPO::getProductItemNum).filter(Objects::nonNull)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal returned = itemPOs.stream().map(SoReturnItemPO::getReturnProductItemNum).filter(Objects::nonNull)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        return ordered.signum() > 0 && ordered.compareTo(returned) == 0;
    }

    /**
     * The structured picture list wins over the plain URL list; null entries and blank URLs are
     * skipped, and a missing picture type defaults to 1. When both lists are empty nothing is
     * inserted.
     */
    private void addPics(SoReturnDTO dto, SoReturnPO po, Date now) {
        List<SoReturnPicPO> pics = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(dto.getReturnPicDTOList())) {
            for (SoReturnPicDTO picDTO : dto.getReturnPicDTOList()) {
                if (picDTO != null && StringUtils.isNotBlank(picDTO.getPicUrl())) {
                    pics.add(newPic(po, picDTO.getPicUrl(), picDTO.getType() == null ? 1 : picDTO.getType(), now));
                }
            }
        } else if (CollectionUtils.isNotEmpty(dto.getReturnPicList())) {
            for (String url : dto.getReturnPicList()) {
                if (StringUtils.isNotBlank(url)) {
                    pics.add(newPic(po, url, 1, now));
                }
            }
        }
        for (SoReturnPicPO pic : pics) {
            soReturnPicMapper.add(new InsertParam<>(pic));
        }
    }

    /**
     * Reads po.id, so it must run after the header insert.
     */
    private SoReturnPicPO newPic(SoReturnPO po, String url, Integer type, Date now) {
        SoReturnPicPO pic = new SoReturnPicPO();
        pic.setReturnId(po.getId());
        pic.setOrderCode(po.getOrderCode());
        pic.setPicUrl(url);
        pic.setType(type);
        pic.setIsAvailable(1);
        pic.setIsDeleted(0);
        pic.setCompanyId(po.getCompanyId());
        pic.setCreateTime(now);
        pic.setUpdateTime(now);
        return pic;
    }

    /**
     * Validates that an order may get a return, throwing instead of returning a flag: 080019 for a
     * missing order, 080024 when the status is null, to-pay or closed, or when no line has a typed
     * returnable entry.
     */
    @Override
    public void checkSoItemSupportsReturn(String orderCode) {
        // Only orderCode and orderStatus are selected, enough for the status check.
        SoPO so = soMapper.get(new Q("orderCode", "orderStatus").eq("orderCode", orderCode).eq("isDeleted", 0));
        if (so == null) {
            throw OdyExceptionFactory.businessException("080019");
        }
        // 待支付、已关闭的订单不能申请售后
        if (so.getOrderStatus() == null || Objects.equals(so.getOrderStatus(), OrderStatus.TO_PAY.getCode())
                || Objects.equals(so.getOrderStatus(), OrderStatus.CLOSED.getCode())) {
            throw OdyExceptionFactory.businessException("080024");
        }
        // 至少有一个商品行还有可退数量
        boolean any = soReturnItemService.calcSupportedReturns(orderCode, null, false, null).stream()
                .anyMatch(r -> r.getType() != null);
        if (!any) {
            throw OdyExceptionFactory.businessException("080024");
        }
    }

    /**
     * Updates each entity on its own, matching rows on eqField and writing only the listed fields;
     * entities that are not SoReturnPO are converted by property copy first. Returns the summed
     * affected row count, 0 for null or empty input.
     */
    @Override
    public int batchUpdateFieldsWithTx(List<?> entities, String eqField, String... fields) {
        if (CollectionUtils.isEmpty(entities)) {
            return 0;
        }
        int rows = 0;
        for (Object entity : entities) {
            SoReturnPO po = entity instanceof SoReturnPO ? (SoReturnPO) entity : copy(entity);
            UpdateParam<SoReturnPO> param = new UpdateParam<>(po, false).eqField(eqField).withUpdateFields(fields);
            rows += mapper.update(param);
        }
        return rows;
    }

    /**
     * Copies same-named properties; anything the source lacks stays null on the new PO.
     */
    private static SoReturnPO copy(Object source) {
        SoReturnPO po = new SoReturnPO();
        BeanUtils.copyProperties(source, po);
        return po;
    }

    // ------------------------------------------------------------------ 审核

    @Override
    public void auditPassWithTx(AuditReturnApplyRequestDTO dto, SoReturnPO soReturn) {
        // Same as the three-argument form with the status message enabled.
        auditPassWithTx(dto, soReturn, true);
    }

    @Override
    public void auditPassWithTx(AuditReturnApplyRequestDTO dto, SoReturnPO soReturn, boolean sendStatusMsg) {
        // Uses the caller's loaded row when given, so its status may be older than the database;
        // the guarded update below catches that case.
        SoReturnPO po = soReturn != null ? soReturn : loadReturn(dto);
        // An already approved return is a no-op, so a repeated approval call does not fail.
        if (Objects.equals(po.getReturnStatus(), ReturnConstant.RETURN_STATUS_AUDIT_PASS)) {
            return;
        }
        // Only awaiting-audit or appeal-awaiting-audit returns can be approved; anything else
        // throws statusError.
        if (!TO_AUDIT_STATUS.contains(po.getReturnStatus())) {
            throw statusError(po);
        }
        Date now = new Date();
        String auditUser = auditUser(dto);
        UF<SoReturnPO> update = new UF<>("returnStatus", ReturnConstant.RETURN_STATUS_AUDIT_PASS, "auditTime", now,
                "auditUserName", auditUser, "updateTime", now);
        if (dto.getAuditReason() != null) {
            update.update("auditReason", dto.getAuditReason());
        }
        // An explicit isPickUp wins; otherwise return-and-refund and exchange types default to
        // pick-up, and other types leave the column untouched.
        if (dto.getIsPickUp() != null) {
            update.update("isPickUp", dto.getIsPickUp());
        } else if (ReturnConstant.RETURN_TYPE_RR.equals(po.getType()) || ReturnConstant.RETURN_TYPE_RE.equals(po.getType())) {
            update.update("isPickUp", ReturnConstant.IS_PICK_UP_1);
        }
        // Guarded on id and a still-awaiting status; zero rows means the status moved after it was
        // read, reported as statusError.
        int count = mapper.updateField(update.eq("id", po.getId()).in("returnStatus", TO_AUDIT_STATUS));
        if (count <= 0) {
            throw statusError(po);
        }
        // History text adds the audit reason only when it is not blank.
        addHistory(po.getReturnCode(), auditUser, "商家已同意售后申请"
                + (StringUtils.isNotBlank(dto.getAuditReason()) ? "，说明：" + dto.getAuditReason() : ""));
        // With sendStatusMsg false no status message is sent from here.
        if (sendStatusMsg) {
            sendStatusMsgAfterTx(po.getId(), CLASS_NAME + ".auditPassWithTx");
        }
    }

    @Override
    public void auditReturnApplyNotPassWithTx(AuditReturnApplyRequestDTO dto, SoReturnPO soReturn) {
        // Same loading, no-op and status rules as approval, but for the rejected status.
        SoReturnPO po = soReturn != null ? soReturn : loadReturn(dto);
        if (Objects.equals(po.getReturnStatus(), ReturnConstant.RETURN_STATUS_AUDIT_REJECT)) {
            return;
        }
        if (!TO_AUDIT_STATUS.contains(po.getReturnStatus())) {
            throw statusError(po);
        }
        Date now = new Date();
        String auditUser = auditUser(dto);
        // Same guard as approval: the row must still be awaiting audit at write time.
        int count = mapper.updateField(new UF<SoReturnPO>("returnStatus", ReturnConstant.RETURN_STATUS_AUDIT_REJECT,
                "auditReason", dto.getAuditReason(), "orderRefuseReason", dto.getOrderRefuseReason(),
                "auditTime", now, "auditUserName", auditUser, "updateTime", now)
                .eq("id", po.getId()).in("returnStatus", TO_AUDIT_STATUS));
        if (count <= 0) {
            throw statusError(po);
        }
        addHistory(po.getReturnCode(), auditUser, "商家已驳回售后申请"
                + (StringUtils.isNotBlank(dto.getAuditReason()) ? "，原因：" + dto.getAuditReason() : ""));
        // Rejection always sends a status message; unlike approval it has no switch.
        sendStatusMsgAfterTx(po.getId(), CLASS_NAME + ".auditReturnApplyNotPassWithTx");
    }

    @Override
    public SoReturnDTO getAllReturnData(AuditReturnApplyRequestDTO dto) {
        // Read-only: loads the return with loadReturn, copies header and items into a DTO, stamps
        // each item with the header's type and status, and takes the audit fields from the request
        // rather than the stored row.
        SoReturnPO po = loadReturn(dto);
        SoReturnDTO result = new SoReturnDTO();
        BeanUtils.copyProperties(po, result);
        List<SoReturnItemPO> items = soReturnItemMapper.list(new Q().eq("returnId", po.getId()).eq("isDeleted", 0));
        List<SoReturnItemDTO> itemDTOs = new ArrayList<>();
        for (SoReturnItemPO item : items) {
            SoReturnItemDTO itemDTO = new SoReturnItemDTO();
            BeanUtils.copyProperties(item, itemDTO);
            itemDTO.setType(po.getType());
            itemDTO.setReturnStatus(po.getReturnStatus());
            itemDTOs.add(itemDTO);
        }
        result.setReturnItems(itemDTOs);
        // 审核信息
        result.setAuditReason(dto.getAuditReason());
        result.setOrderRefuseReason(dto.getOrderRefuseReason());
        result.setOperationUser(dto.getOperationUser());
        result.setOperationType(dto.getOperationType());
        // The request's auditUserName replaces the stored one only when present.
        if (dto.getAuditUserName() != null) {
            result.setAuditUserName(dto.getAuditUserName());
        }
        return result;
    }

    @Override
    public void auditReturnApplyNotPassAllWithTx(SoReturnDTO soReturnDTO, SoReturnPO soReturn) {
        AuditReturnApplyRequestDTO dto = new AuditReturnApplyRequestDTO();
        dto.setReturnId(soReturnDTO.getId_2());
        dto.setReturnCode(soReturnDTO.getReturnCode());
        dto.setOrderCode(soReturnDTO.getOrderCode());
        dto.setAuditReason(soReturnDTO.getAuditReason());
        dto.setOrderRefuseReason(soReturnDTO.getOrderRefuseReason());
        dto.setOperationUser(soReturnDTO.getOperationUser());
        dto.setOperationType(soReturnDTO.getOperationType());
        dto.setAuditUserName(soReturnDTO.getOperationUser());
        SoReturnPO po = soReturn != null ? soReturn : loadReturn(dto);
        // A status error throws before the item update, so items are released only after a
        // successful rejection or when the return was already rejected.
        auditReturnApplyNotPassWithTx(dto, po);
        // 全部明细不再占用可退数量
        soReturnItemMapper.updateField(new UF<SoReturnItemPO>("isAvailable", 0, "updateTime", new Date())
                .eq("returnId", po.getId()));
    }

    @Override
    public void auditReturnPassedWithTx(SoReturnPO soReturn) {
        // Automatic approval: re-reads the stored row rather than trusting the argument, and
        // returns quietly, without an exception, when the return is no longer awaiting audit or
        // the guarded update hits zero rows. The argument only supplies the pick-up choice, the
        // consignee address and an optional auditor.
        SoReturnPO stored = mapper.get(new Q().eq("id", soReturn.getId()).eq("isDeleted", 0));
        if (stored == null) {
            throw OdyExceptionFactory.businessException("080021");
        }
        if (!TO_AUDIT_STATUS.contains(stored.getReturnStatus())) {
            return;
        }
        Date now = new Date();
        // Auditor defaults to the fixed name admin_auto.
        String auditUser = StringUtils.isNotBlank(soReturn.getAuditUserName()) ? soReturn.getAuditUserName() : "admin_auto";
        int count = mapper.updateField(new UF<SoReturnPO>("returnStatus", ReturnConstant.RETURN_STATUS_AUDIT_PASS,
                "auditTime", now, "auditUserName", auditUser, "auditReason", "自动审核通过",
                "isPickUp", soReturn.getIsPickUp(), "consigneeAddressId", soReturn.getConsigneeAddressId(),
                "consigneeProvince", soReturn.getConsigneeProvince(), "consigneeCity", soReturn.getConsigneeCity(),
                "consigneeCounty", soReturn.getConsigneeCounty(), "consigneeAddress", soReturn.getConsigneeAddress(),
                "consigneeName", soReturn.getConsigneeName(), "consigneeMobile", soReturn.getConsigneeMobile(),
                "updateTime", now)
                .eq("id", stored.getId()).in("returnStatus", TO_AUDIT_STATUS));
        if (count <= 0) {
            return;
        }
        String content = "系统已自动同意售后申请";
        // The return address goes into history only for pick-up returns with a non-blank address;
        // null address parts print as empty strings.
        if (Objects.equals(soReturn.getIsPickUp(), ReturnConstant.IS_PICK_UP_1) && StringUtils.isNotBlank(soReturn.getConsigneeAddress())) {
            content += "，退货地址：" + StringUtils.defaultString(soReturn.getConsigneeProvince())
                    + StringUtils.defaultString(soReturn.getConsigneeCity()) + StringUtils.defaultString(soReturn.getConsigneeCounty())
                    + soReturn.getConsigneeAddress() + " " + StringUtils.defaultString(soReturn.getConsigneeName())
                    + " " + StringUtils.defaultString(soReturn.getConsigneeMobile());
        }
        addHistory(stored.getReturnCode(), auditUser, content);
        sendStatusMsgAfterTx(stored.getId(), CLASS_NAME + ".auditReturnPassedWithTx");
    }

    // ------------------------------------------------------------------ 验货

    @Override
    public void checkGoodsWithTx(SoReturnDTO dto) {
        // Looks up by id_2 when present, otherwise by returnCode.
        SoReturnPO po = dto.getId_2() != null ? mapper.get(new Q().eq("id", dto.getId_2()).eq("isDeleted", 0))
                : mapper.get(new Q().eq("returnCode", dto.getReturnCode()).eq("isDeleted", 0));
        if (po == null) {
            throw OdyExceptionFactory.businessException("080021");
        }
        // Inspection is allowed from audit-passed or awaiting-inspection.
        if (!Objects.equals(po.getReturnStatus(), ReturnConstant.RETURN_STATUS_TO_CHECK)
                && !Objects.equals(po.getReturnStatus(), ReturnConstant.RETURN_STATUS_AUDIT_PASS)) {
            throw statusError(po);
        }
        // Only inspectionResult 1 passes; null or any other value counts as a failed inspection.
        boolean pass = Objects.equals(dto.getInspectionResult(), 1);
        Date now = new Date();
        Integer status = pass ? ReturnConstant.RETURN_STATUS_CHECK_PASS : ReturnConstant.RETURN_STATUS_CHECK_REJECT;
        // A pass refunds the given actual amount or falls back to the applied amount; a failure
        // has no actual amount.
        BigDecimal actual = pass ? (dto.getActualReturnAmount() != null ? dto.getActualReturnAmount() : po.getApplyReturnAmount()) : null;
        String operator = StringUtils.isNotBlank(dto.getOperationUser()) ? dto.getOperationUser() : SessionHelper.getUsername();
        UF<SoReturnPO> update = new UF<>("returnStatus", status, "inspectionResult", dto.getInspectionResult(),
                "inspectionDesc", dto.getInspectionDesc(),
                "inspectionDate", dto.getInspectionDate() != null ? dto.getInspectionDate() : now,
                "serviceReturnReason", dto.getServiceReturnReason(), "updateTime", now);
        // A pass writes actualReturnAmount; a failure writes the refuse reason instead.
        if (pass) {
            update.update("actualReturnAmount", actual);
        } else {
            update.update("inspectionRefuseReason", dto.getInspectionRefuseReason());
        }
        // Guarded on the exact status just read, so a concurrent second inspection updates zero
        // rows and throws.
        int count = mapper.updateField(update.eq("id", po.getId()).eq("returnStatus", po.getReturnStatus()));
        if (count <= 0) {
            throw statusError(po);
        }
        // Each item gets itemApply × actual / apply, rounded half-up to 2 decimals; when the
        // header applied amount is zero or actual is null the item keeps its own applied amount.
        // Example: apply 100, actual 80, item apply 30 gives 24.00.
        if (pass) {
            // 实退金额按申请金额比例分摊到明细
            List<SoReturnItemPO> items = soReturnItemMapper.list(new Q("id", "applyReturnAmount").eq("returnId", po.getId()).eq("isDeleted", 0));
            BigDecimal apply = po.getApplyReturnAmount() == null ? BigDecimal.ZERO : po.getApplyReturnAmount();
            for (SoReturnItemPO item : items) {
                BigDecimal itemApply = item.getApplyReturnAmount() == null ? BigDecimal.ZERO : item.getApplyReturnAmount();
                BigDecimal itemActual = apply.signum() == 0 || actual == null ? itemApply
                        : itemApply.multiply(actual).divide(apply, 2, RoundingMode.HALF_UP);
                soReturnItemMapper.updateField(new UF<SoReturnItemPO>("actualReturnAmount", itemActual, "updateTime", now)
                        .eq("id", item.getId()));
            }
        }
        // The pass text shows the refund amount in two-decimal form; the fail text adds the
        // inspection description when present.
        addHistory(po.getReturnCode(), operator, pass ? "商家已验货通过" + (actual != null ? "，退款金额：¥" + money(actual) : "")
                : "商家验货不通过" + (StringUtils.isNotBlank(dto.getInspectionDesc()) ? "，说明：" + dto.getInspectionDesc() : ""));
        sendStatusMsgAfterTx(po.getId(), CLASS_NAME + ".checkGoodsWithTx");
    }

    // ------------------------------------------------------------------ 状态

    @Override
    public boolean updateReturnStatus(SoReturnPO soReturnPO) throws BackoutMessageException {
        SoReturnPO stored;
        // returnCode lookup first, else outReturnCode; with neither the call returns false before
        // any query.
        if (StringUtils.isNotBlank(soReturnPO.getReturnCode())) {
            stored = mapper.get(new Q().eq("returnCode", soReturnPO.getReturnCode()).eq("isDeleted", 0));
        } else if (StringUtils.isNotBlank(soReturnPO.getOutReturnCode())) {
            stored = mapper.get(new Q().eq("outReturnCode", soReturnPO.getOutReturnCode()).eq("isDeleted", 0));
        } else {
            return false;
        }
        if (stored == null) {
            // 售后单还未同步到本系统，消息稍后重投
            LOGGER.info("更新售后状态时售后单不存在，returnCode:{}，outReturnCode:{}", soReturnPO.getReturnCode(), soReturnPO.getOutReturnCode());
            // Thrown before the target status is checked, so even a message without a status is
            // redelivered while the row is missing.
            throw new BackoutMessageException();
        }
        Integer target = soReturnPO.getReturnStatus();
        if (target == null) {
            return false;
        }
        // Already in the target status: true without writing, so a repeated message changes
        // nothing.
        if (Objects.equals(stored.getReturnStatus(), target)) {
            return true;
        }
        if (StringUtils.isBlank(soReturnPO.getReturnCode())) {
            // 只按外部售后单号来的渠道状态由调用方按渠道规则处理
            return false;
        }
        Date now = new Date();
        // The caller's auditTime drives refund, completion and audit times alike; now when absent.
        Date auditTime = soReturnPO.getAuditTime() != null ? soReturnPO.getAuditTime() : now;
        String auditUser = soReturnPO.getAuditUserName();
        // 审核通过后（待验货、验货通过）的完成：退款完成
        if (ReturnConstant.RETURN_STATUS_COMPLETED.equals(target) && PASSED_STATUS.contains(stored.getReturnStatus())) {
            // A positive stored actual amount wins; otherwise applied minus freight, with nulls as
            // zero. Example: apply 50, freight 8 gives 42.
            BigDecimal actual = stored.getActualReturnAmount();
            if (actual == null || actual.signum() <= 0) {
                BigDecimal apply = stored.getApplyReturnAmount() == null ? BigDecimal.ZERO : stored.getApplyReturnAmount();
                actual = apply.subtract(stored.getFreight() == null ? BigDecimal.ZERO : stored.getFreight());
            }
            UF<SoReturnPO> update = new UF<>("returnStatus", target, "refundStatus", ReturnConstant.REFUND_STATUS_2,
                    "refundTime", auditTime, "completionTime", auditTime, "actualReturnAmount", actual,
                    "auditTime", auditTime, "updateTime", now);
            if (StringUtils.isNotBlank(auditUser)) {
                update.update("auditUserName", auditUser);
            }
            // Guard keeps the row in a passed status at write time; a zero count returns false
            // rather than throwing.
            int count = mapper.updateField(update.eq("id", stored.getId()).in("returnStatus", PASSED_STATUS));
            if (count <= 0) {
                return false;
            }
            // Updates the in-memory row so the history text and operator match the new status.
            stored.setReturnStatus(target);
            stored.setAuditUserName(StringUtils.isNotBlank(auditUser) ? auditUser : stored.getAuditUserName());
            // Type 2 writes history without the channel prefix and with system as the default
            // operator.
            handleSoReturnOperationLog(stored, 2);
            sendStatusMsgAfterTx(stored.getId(), CLASS_NAME + ".updateReturnStatus");
            return true;
        }
        // 待审核时的关闭：用户或渠道撤销申请
        if (ReturnConstant.RETURN_STATUS_CLOSED.equals(target) && TO_AUDIT_STATUS.contains(stored.getReturnStatus())) {
            UF<SoReturnPO> update = new UF<>("returnStatus", target, "updateTime", now);
            // The close reason is stored in auditReason.
            if (soReturnPO.getReturnReason() != null) {
                update.update("auditReason", soReturnPO.getReturnReason());
            }
            int count = mapper.updateField(update.eq("id", stored.getId()).in("returnStatus", TO_AUDIT_STATUS));
            if (count <= 0) {
                return false;
            }
            stored.setReturnStatus(target);
            handleSoReturnOperationLog(stored, 2);
            sendStatusMsgAfterTx(stored.getId(), CLASS_NAME + ".updateReturnStatus");
            return true;
        }
        return false;
    }

    @Override
    public void refundCallbackWithTx(RefundCallbackDTO refundCallbackDTO) {
        // A missing callback or an empty detail list throws IllegalArgumentException.
        if (refundCallbackDTO == null || CollectionUtils.isEmpty(refundCallbackDTO.getRefundDetailsDTOList())) {
            throw new IllegalArgumentException("退款回调缺少退款单明细");
        }
        Date now = new Date();
        SoReturnPO soReturn = null;
        // Return code is optional; without it only the refundments are marked refunded and
        // refund-complete messages sent.
        if (StringUtils.isNotBlank(refundCallbackDTO.getReturnCode())) {
            soReturn = mapper.get(new Q().eq("returnCode", refundCallbackDTO.getReturnCode()).eq("isDeleted", 0));
            if (soReturn == null) {
                throw OdyExceptionFactory.businessException("080021");
            }
        }
        List<RefundmentPO> refunded = new ArrayList<>();
        for (RefundCallbackDTO.RefundDetailsDTO detail : refundCallbackDTO.getRefundDetailsDTOList()) {
            // Details without a refundment code are skipped, while an unknown code fails the whole
            // callback.
            if (detail == null || StringUtils.isBlank(detail.getRefundmentCode())) {
                continue;
            }
            RefundmentPO refundment = refundmentMapper.get(new Q().eq("refundmentCode", detail.getRefundmentCode()).eq("isDeleted", 0));
            if (refundment == null) {
                throw new IllegalStateException("退款单不存在: " + detail.getRefundmentCode());
            }
            // Refundments already marked refunded are not rewritten, so a repeated callback keeps
            // the first refund time.
            if (!Objects.equals(refundment.getRefundmentStatus(), REFUNDMENT_STATUS_REFUNDED)) {
                refundmentMapper.updateField(new UF<RefundmentPO>("refundmentStatus", REFUNDMENT_STATUS_REFUNDED,
                        "refundmentTime", now, "updateTime", now).eq("id", refundment.getId()));
                refundment.setRefundmentStatus(REFUNDMENT_STATUS_REFUNDED);
                refundment.setRefundmentTime(now);
            }
            // Fills returnCode only on the in-memory object used for the outgoing message; the row
            // itself is not updated.
            if (StringUtils.isBlank(refundment.getReturnCode()) && soReturn != null) {
                refundment.setReturnCode(soReturn.getReturnCode());
            }
            refunded.add(refundment);
        }
        // Any status other than completed or closed, including awaiting audit or rejected, is
        // moved to completed here.
        if (soReturn != null && !Objects.equals(soReturn.getReturnStatus(), ReturnConstant.RETURN_STATUS_COMPLETED)
                && !Objects.equals(soReturn.getReturnStatus(), ReturnConstant.RETURN_STATUS_CLOSED)) {
            // Sum of this callback's refundment amounts, nulls ignored.
            BigDecimal refundAmount = refunded.stream().map(RefundmentPO::getAmount).filter(Objects::nonNull)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            UF<SoReturnPO> update = new UF<>("returnStatus", ReturnConstant.RETURN_STATUS_COMPLETED,
                    "refundStatus", ReturnConstant.REFUND_STATUS_2, "refundTime", now, "completionTime", now, "updateTime", now);
            // actualReturnAmount is set from the refund sum only when the return has none and the
            // sum is positive. Example: refundments of 30 and 20 with no stored actual give 50.
            if (soReturn.getActualReturnAmount() == null && refundAmount.signum() > 0) {
                update.update("actualReturnAmount", refundAmount);
            }
            mapper.updateField(update.eq("id", soReturn.getId()));
            soReturn.setReturnStatus(ReturnConstant.RETURN_STATUS_COMPLETED);
            addHistory(soReturn.getReturnCode(), "finance", "退款成功，退款金额：¥" + money(refundAmount));
            sendStatusMsgAfterTx(soReturn.getId(), CLASS_NAME + ".refundCallbackWithTx");
        }
        // 退款完成消息
        for (RefundmentPO refundment : refunded) {
            // One refund-complete message per refundment, each with the order looked up from its
            // own orderCode; a null order is passed on as it is.
            SoPO so = getSo(refundment.getOrderCode());
            AfterTxExecutor.run(() -> omsSoRocketMQAspectService.omsSendMsgRefundmentComplete(refundment, so,
                    CLASS_NAME + ".refundCallbackWithTx"));
        }
    }

    @Override
    public void mayiUpdateStatusWithTx(SoReturnDTO dto) {
        // Forces every in-process return of an order to the given status, whatever the transition.
        // Each row is guarded on the status just read, and only rows actually updated get a
        // channel history line (type 1) and a message; no matching return means nothing happens.
        if (StringUtils.isBlank(dto.getOrderCode()) || dto.getReturnStatus() == null) {
            throw OdyExceptionFactory.businessException("080018");
        }
        List<SoReturnPO> returns = mapper.list(new Q("id", "returnCode", "returnStatus")
                .eq("orderCode", dto.getOrderCode()).in("returnStatus", PROCESSING_STATUS).eq("isDeleted", 0));
        Date now = new Date();
        for (SoReturnPO po : returns) {
            int count = mapper.updateField(new UF<SoReturnPO>("returnStatus", dto.getReturnStatus(), "updateTime", now)
                    .eq("id", po.getId()).eq("returnStatus", po.getReturnStatus()));
            if (count > 0) {
                po.setReturnStatus(dto.getReturnStatus());
                handleSoReturnOperationLog(po, 1);
                sendStatusMsgAfterTx(po.getId(), CLASS_NAME + ".mayiUpdateStatusWithTx");
            }
        }
    }

    @Override
    public void updateReturnAddressWithTx(SoReturnPO soReturnPO) {
        // Needs a store id; the store's addresses come from the SOA org-address query.
        if (soReturnPO == null || soReturnPO.getStoreId() == null) {
            return;
        }
        OrgAddressQueryRequest request = new OrgAddressQueryRequest();
        request.setOrgId(soReturnPO.getStoreId());
        List<OrgAddressQueryResponse> addressList = SoaSdk.invoke(request);
        // An empty address list is only logged and nothing is updated.
        if (CollectionUtils.isEmpty(addressList)) {
            LOGGER.info("门店{}没有退货地址，售后单{}", soReturnPO.getStoreId(), soReturnPO.getReturnCode());
            return;
        }
        // 优先取退货地址（类型 1）
        OrgAddressQueryResponse address = addressList.stream().filter(a -> Objects.equals(a.getAddressType(), 1))
                .findFirst().orElse(addressList.get(0));
        // Overwrites the consignee fields with the chosen store address and sets the warehouse id
        // to the store id; when no address has type 1, the first one is used.
        UF<SoReturnPO> update = new UF<>("consigneeWarehouseId", soReturnPO.getStoreId(),
                "consigneeProvince", address.getProvinceName(), "consigneeCity", address.getCityName(),
                "consigneeCounty", address.getRegionName(), "consigneeAddress", address.getDetailAddress(),
                "consigneeName", address.getContactPerson(), "consigneeMobile", address.getContactTelephone(),
                "consigneeCreateTime", new Date(), "updateTime", new Date());
        // Matches by id when known, otherwise by returnCode.
        if (soReturnPO.getId() != null) {
            mapper.updateField(update.eq("id", soReturnPO.getId()));
        } else {
            mapper.updateField(update.eq("returnCode", soReturnPO.getReturnCode()));
        }
    }

    // ------------------------------------------------------------------ 消息、历史

    @Override
    public void sendMsgWithAftersaleStatusSyn(SoPO so, SoReturnPO soReturn, String callMethod) {
        // Needs a return with an id; otherwise it only logs and sends nothing.
        if (soReturn == null || soReturn.getId() == null) {
            LOGGER.info("售后状态同步消息没有售后单，callMethod:{}", callMethod);
            return;
        }
        sendStatusMsgAfterTx(soReturn.getId(), callMethod);
    }

    private void sendStatusMsgAfterTx(Long returnId, String callMethod) {
        // Every status message in this class goes through here; the task captures only the return
        // id and the callMethod tag.
        AfterTxExecutor.run(() -> omsSoRocketMQAspectService.omsSendMsgAfterSaleStatus(returnId, callMethod));
    }

    @Override
    public void handleSoReturnOperationLog(SoReturnPO soReturn, int type) {
        if (soReturn == null || StringUtils.isBlank(soReturn.getReturnCode())) {
            return;
        }
        Integer status = soReturn.getReturnStatus();
        String operator = StringUtils.isNotBlank(soReturn.getAuditUserName()) ? soReturn.getAuditUserName()
                : (type == 1 ? "三方渠道" : "system");
        String content;
        if (ReturnConstant.RETURN_STATUS_AUDIT_PASS.equals(status)) {
            content = "商家已同意售后申请";
        } else if (ReturnConstant.RETURN_STATUS_AUDIT_REJECT.equals(status)) {
            content = "商家已驳回售后申请" + (StringUtils.isNotBlank(soReturn.getAuditReason()) ? "，原因：" + soReturn.getAuditReason() : "");
        } else if (ReturnConstant.RETURN_STATUS_TO_AUDIT_APPEAL.equals(status)) {
            content = "买家已申诉，等待商家审核";
        } else if (ReturnConstant.RETURN_STATUS_TO_CHECK.equals(status)) {
            content = "等待商家验货";
        } else if (ReturnConstant.RETURN_STATUS_CHECK_PASS.equals(status)) {
            content = "商家已验货通过";
        } else if (ReturnConstant.RETURN_STATUS_CHECK_REJECT.equals(status)) {
            content = "商家验货不通过";
        } else if (ReturnConstant.RETURN_STATUS_COMPLETED.equals(status)) {
            content = "售后已完成，退款成功";
        } else if (ReturnConstant.RETURN_STATUS_CLOSED.equals(status)) {
            content = "售后已关闭";
        } else {
            // Unlisted statuses, such as plain awaiting audit, fall back to a text with the raw
            // status number.
            content = "售后状态变更为" + status;
        }
        if (type == 1) {
            content = "渠道同步：" + content;
        }
        addHistory(soReturn.getReturnCode(), operator, content);
    }

    @Override
    public void addSoReturnHandleHistory(String returnCode) {
        // Records the application entry: the text depends on type (return-and-refund, exchange,
        // otherwise refund only), adds the reason when present, and shows applied amount plus
        // freight. Example: apply 40, freight 6 gives ¥46.00. Passing a null operator leaves the
        // session user's name.
        SoReturnPO po = mapper.get(new Q().eq("returnCode", returnCode).eq("isDeleted", 0));
        if (po == null) {
            throw OdyExceptionFactory.businessException("080021");
        }
        SoReturnVO vo = new SoReturnVO();
        BeanUtils.copyProperties(po, vo);
        BigDecimal amount = (vo.getApplyReturnAmount() == null ? BigDecimal.ZERO : vo.getApplyReturnAmount())
                .add(vo.getFreight() == null ? BigDecimal.ZERO : vo.getFreight());
        String content;
        if (ReturnConstant.RETURN_TYPE_RR.equals(vo.getType())) {
            content = "发起了退货退款申请,货物状态：已收到货";
        } else if (ReturnConstant.RETURN_TYPE_RE.equals(vo.getType())) {
            content = "发起了换货申请,货物状态：已收到货";
        } else {
            content = "发起了仅退款申请,货物状态：未收到货";
        }
        if (StringUtils.isNotBlank(vo.getReturnReasonStr())) {
            content += ",原因:" + vo.getReturnReasonStr();
        }
        content += ",金额:¥" + money(amount);
        addHistory(returnCode, null, content);
    }

    /**
     * 记一条协商历史；操作人为空时取当前登录用户
     */
    private void addHistory(String returnCode, String operator, String content) {
        SoReturnHandleHistoryPO history = new SoReturnHandleHistoryPO();
        // The session user fills id, name and picture; an explicit operator then replaces only the
        // name, and with neither the record has no user.
        UserInfo user = SessionHelper.getUser();
        if (user != null) {
            history.setRecordUserId(user.getUserId());
            history.setRecordUserName(user.getNickname());
            history.setRecordUserPicUrl(user.getHeadPicUrl());
        }
        if (StringUtils.isNotBlank(operator)) {
            history.setRecordUserName(operator);
        }
        Date now = new Date();
        history.setReturnCode(returnCode);
        history.setRecordDate(now);
        // Content is stored as a JSON array holding one string.
        history.setRecordContent(JSON.toJSONString(Collections.singletonList(content)));
        history.setIsDeleted(0);
        // companyId comes from the session, not from the return.
        history.setCompanyId(SessionHelper.getCompanyId());
        history.setCreateTime(now);
        history.setUpdateTime(now);
        soReturnHandleHistoryMapper.add(new InsertParam<>(history));
    }

    // ------------------------------------------------------------------ 渠道、标签

    @Override
    public List<RefundAddressQueryResponse.AddressDTO> popRefundAddressList(String orderCode) {
        // Asks the channel through SOA for return addresses using the order's codes, channel
        // (sysSource) and store. A missing order, a null response or a null address list all give
        // an empty list, never null.
        List<RefundAddressQueryResponse.AddressDTO> result = new ArrayList<>();
        SoPO so = getSo(orderCode);
        if (so == null) {
            return result;
        }
        RefundAddressQueryRequest request = new RefundAddressQueryRequest();
        request.setOrderCode(so.getOrderCode());
        request.setOutOrderCode(so.getOutOrderCode());
        request.setChannelCode(so.getSysSource());
        request.setStoreId(so.getStoreId());
        RefundAddressQueryResponse response = SoaSdk.invoke(request);
        LOGGER.info("渠道退货地址查询，订单{}，返回{}", orderCode, JSON.toJSONString(response));
        if (response == null) {
            return result;
        }
        if (response.getAddressList() != null) {
            result.addAll(response.getAddressList());
        }
        return result;
    }

    @Override
    public void updateOrderLabel(SoPO so) {
        // Derives the order label from its returns: any in-process return gives the after-sale
        // label; otherwise completed returns compare returned against ordered quantity for full or
        // partial refund; with neither the label stays null. Example: ordered 5 with 5 returned on
        // completed returns gives full, 3 gives partial.
        if (so == null || StringUtils.isBlank(so.getOrderCode())) {
            return;
        }
        List<SoReturnPO> returns = mapper.list(new Q("id", "returnStatus").eq("orderCode", so.getOrderCode()).eq("isDeleted", 0));
        String label = null;
        if (returns.stream().anyMatch(r -> PROCESSING_STATUS.contains(r.getReturnStatus()))) {
            label = "售后中";
        } else {
            List<Long> completedIds = returns.stream().filter(r -> ReturnConstant.RETURN_STATUS_COMPLETED.equals(r.getReturnStatus()))
                    .map(SoReturnPO::getId).collect(Collectors.toList());
            if (!completedIds.isEmpty()) {
                BigDecimal returned = soReturnItemMapper.list(new Q("returnProductItemNum").in("returnId", completedIds).eq("isDeleted", 0))
                        .stream().map(SoReturnItemPO::getReturnProductItemNum).filter(Objects::nonNull)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal ordered = soItemMapper.list(new Q("productItemNum").eq("orderCode", so.getOrderCode()).eq("isDeleted", 0))
                        .stream().map(SoItemPO::getProductItemNum).filter(Objects::nonNull)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                label = returned.compareTo(ordered) >= 0 ? "全部退款" : "部分退款";
            }
        }
        // Writes only when the label differs from the one on the passed order.
        if (Objects.equals(label, so.getOrderLabel())) {
            return;
        }
        soMapper.updateField(new UF<SoPO>("orderLabel", label, "updateTime", new Date()).eq("orderCode", so.getOrderCode()));
    }

    // ------------------------------------------------------------------ 线下单、ERP

    @Override
    public void createXxOrderByReturn(String returnCode) {
        // Builds an offline order holding what remains of the order after this one return: per
        // line, ordered quantity minus this return's quantity, with the amount scaled by the same
        // ratio. Every early exit only logs: missing return, an after-sale offline order already
        // made for it, missing order, or nothing left.
        SoReturnPO soReturn = mapper.get(new Q().eq("returnCode", returnCode).eq("isDeleted", 0));
        if (soReturn == null) {
            LOGGER.info("创建线下单时售后单{}不存在", returnCode);
            return;
        }
        // At most one after-sale offline order per returnCode.
        XxSoPO exist = xxSoMapper.get(new Q("id").eq("returnCode", returnCode).eq("type", XxSoTypeEnum.AFTERSALE.code).eq("isDeleted", 0));
        if (exist != null) {
            LOGGER.info("售后单{}已创建线下单", returnCode);
            return;
        }
        SoPO so = getSo(soReturn.getOrderCode());
        if (so == null) {
            LOGGER.info("创建线下单时订单{}不存在", soReturn.getOrderCode());
            return;
        }
        // 未退的商品：订单数量 - 本售后单退货数量
        List<SoItemPO> soItems = soItemMapper.list(new Q().eq("orderCode", so.getOrderCode()).eq("isDeleted", 0));
        // Return quantities of this return only, summed per order line when several items point to
        // the same line.
        Map<Long, BigDecimal> returnedNum = soReturnItemMapper.list(new Q("soItemId", "returnProductItemNum")
                .eq("returnId", soReturn.getId()).eq("isDeleted", 0)).stream()
                .filter(r -> r.getSoItemId() != null && r.getReturnProductItemNum() != null)
                .collect(Collectors.toMap(SoReturnItemPO::getSoItemId, SoReturnItemPO::getReturnProductItemNum, BigDecimal::add));
        String xxdCode = String.valueOf(SEQUtil.getUUID());
        Date now = new Date();
        List<XxSoItemPO> xxItems = new ArrayList<>();
        BigDecimal productAmount = BigDecimal.ZERO;
        for (SoItemPO soItem : soItems) {
            BigDecimal itemNum = soItem.getProductItemNum() == null ? BigDecimal.ZERO : soItem.getProductItemNum();
            // Example: a line of 4 with amount 100 and 1 returned gives remain 3 and remainAmount
            // 75.00 (100 × 3 / 4, half-up to 2 decimals); a line of quantity 0 gets amount 0.
            BigDecimal remain = itemNum.subtract(returnedNum.getOrDefault(soItem.getId(), BigDecimal.ZERO));
            // Fully returned lines are left out of the offline order.
            if (remain.signum() <= 0) {
                continue;
            }
            BigDecimal itemAmount = soItem.getProductItemAmount() == null ? BigDecimal.ZERO : soItem.getProductItemAmount();
            BigDecimal remainAmount = itemNum.signum() == 0 ? BigDecimal.ZERO
                    : itemAmount.multiply(remain).divide(itemNum, 2, RoundingMode.HALF_UP);
            XxSoItemPO xxItem = new XxSoItemPO();
            xxItem.setXxdCode(xxdCode);
            xxItem.setOrderCode(so.getOrderCode());
            xxItem.setOutOrderCode(so.getOutOrderCode());
            xxItem.setUserId(so.getUserId());
            xxItem.setMerchantId(soItem.getMerchantId());
            xxItem.setSoItemId(soItem.getId());
            xxItem.setProductId(soItem.getProductId());
            xxItem.setMpId(soItem.getMpId());
            xxItem.setStoreMpId(soItem.getStoreMpId());
            xxItem.setWarehouseType(soItem.getWarehouseType());
            xxItem.setProductPriceSale(soItem.getProductPriceSale());
            xxItem.setProductPriceOriginal(soItem.getProductPriceOriginal());
            xxItem.setProductPriceFinal(soItem.getProductPriceFinal());
            xxItem.setProductItemNum(remain);
            xxItem.setProductItemAmount(remainAmount);
            xxItem.setProductCname(soItem.getProductCname());
            xxItem.setProductPicPath(soItem.getProductPicPath());
            xxItem.setCode(soItem.getCode());
            xxItem.setThirdMerchantProductCode(soItem.getThirdMerchantProductCode());
            xxItem.setUnit(soItem.getUnit());
            xxItem.setExtInfo(soItem.getExtInfo());
            xxItem.setVersionNo(0);
            xxItem.setIsDeleted(0);
            xxItem.setCompanyId(so.getCompanyId());
            xxItem.setCreateTime(now);
            xxItem.setUpdateTime(now);
            xxItems.add(xxItem);
            productAmount = productAmount.add(remainAmount);
        }
        if (xxItems.isEmpty()) {
            LOGGER.info("售后单{}没有未退商品，不创建线下单", returnCode);
            return;
        }
        XxSoPO xxSo = new XxSoPO();
        xxSo.setXxdCode(xxdCode);
        xxSo.setXxdSource(XxSoTypeEnum.AFTERSALE.code);
        xxSo.setXxdType(XxSoTypeEnum.AFTERSALE.code);
        xxSo.setType(XxSoTypeEnum.AFTERSALE.code);
        xxSo.setOrderCode(so.getOrderCode());
        xxSo.setOutOrderCode(so.getOutOrderCode());
        xxSo.setReturnCode(soReturn.getReturnCode());
        xxSo.setOutReturnCode(soReturn.getOutReturnCode());
        // Product, order and paid amounts all equal the remaining sum, with no delivery fee.
        xxSo.setProductAmount(productAmount);
        xxSo.setOrderAmount(productAmount);
        xxSo.setPayAmount(productAmount);
        xxSo.setOrderDeliveryFee(BigDecimal.ZERO);
        xxSo.setGoodReceiverName(so.getGoodReceiverName());
        xxSo.setGoodReceiverMobile(so.getGoodReceiverMobile());
        xxSo.setGoodReceiverAddress(so.getGoodReceiverAddress());
        xxSo.setGoodReceiverPostcode(so.getGoodReceiverPostcode());
        xxSo.setGoodReceiverCountry(so.getGoodReceiverCountry());
        xxSo.setGoodReceiverProvince(so.getGoodReceiverProvince());
        xxSo.setGoodReceiverCity(so.getGoodReceiverCity());
        xxSo.setGoodReceiverCounty(so.getGoodReceiverCounty());
        xxSo.setGoodReceiverArea(so.getGoodReceiverArea());
        xxSo.setGoodReceiverCountryCode(so.getGoodReceiverCountryCode());
        xxSo.setGoodReceiverProvinceCode(so.getGoodReceiverProvinceCode());
        xxSo.setGoodReceiverCityCode(so.getGoodReceiverCityCode());
        xxSo.setGoodReceiverAreaCode(so.getGoodReceiverAreaCode());
        xxSo.setGoodReceiverExactAddress(so.getGoodReceiverExactAddress());
        xxSo.setGoodReceiverStreetCode(so.getGoodReceiverStreetCode());
        xxSo.setGoodReceiverStreetName(so.getGoodReceiverStreetName());
        xxSo.setGoodReceiverLat(so.getGoodReceiverLat());
        xxSo.setGoodReceiverLng(so.getGoodReceiverLng());
        xxSo.setUserMobile(so.getUserMobile());
        xxSo.setSysSource(so.getSysSource());
        xxSo.setMerchantName(so.getMerchantName());
        xxSo.setStoreId(so.getStoreId());
        xxSo.setStoreName(so.getStoreName());
        xxSo.setSyncFlag(0);
        xxSo.setVersionNo(0);
        xxSo.setOperater("system");
        xxSo.setIsDeleted(0);
        xxSo.setCompanyId(so.getCompanyId());
        xxSo.setCreateTime(now);
        xxSo.setUpdateTime(now);
        // Header and items are linked by the shared xxdCode, not by the header id.
        xxSoMapper.add(new InsertParam<>(xxSo));
        for (XxSoItemPO xxItem : xxItems) {
            xxSoItemMapper.add(new InsertParam<>(xxItem));
        }
        LOGGER.info("售后单{}锁单后创建线下单{}，商品行{}个", returnCode, xxdCode, xxItems.size());
    }

    @Override
    public void erpUnLockOrder(SoReturnPO soReturn, SoPO so) {
        // Prefers the channel order code; one longer than 23 characters falls back to the internal
        // order code.
        String orderNumber = StringUtils.isEmpty(soReturn.getOutOrderCode()) ? soReturn.getOrderCode() : soReturn.getOutOrderCode();
        if (StringUtils.length(orderNumber) > 23) {
            orderNumber = soReturn.getOrderCode();
        }
        // The push source is checked before any call, so other sources throw without touching the
        // ERP.
        if (!Objects.equals(PushSourceEnum.PUSH_SOURCE_HJERP.getCode(), so.getPushSource())) {
            // 只有 HJ ERP 提供解锁接口
            throw new IllegalStateException("推送来源" + so.getPushSource() + "没有解锁接口，订单" + orderNumber);
        }
        Map<String, Object> request = new HashMap<>();
        request.put("orderNumber", orderNumber);
        request.put("returnCode", soReturn.getReturnCode());
        ApiBasicResult<Object> response = hjErpClientService.callHjerp(hjErpUnlockOrderUrl, request,
                new TypeReference<ApiBasicResult<Object>>() {
                });
        LOGGER.info("ERP解锁订单{}，售后单{}，返回{}", orderNumber, soReturn.getReturnCode(), JSON.toJSONString(response));
        // A null or unsuccessful response throws IllegalStateException and leaves unlockStatus
        // unchanged.
        if (response == null || !response.isSuccess()) {
            throw new IllegalStateException("ERP解锁失败，订单" + orderNumber + "："
                    + (response == null ? "无应答" : response.getMessage()));
        }
        Date now = new Date();
        // Guarded on unlockStatus 0, so a second successful unlock does not move unlockTime.
        mapper.updateField(new UF<SoReturnPO>("unlockStatus", 1, "unlockTime", now, "updateTime", now)
                .eq("id", soReturn.getId()).eq("unlockStatus", 0));
    }

    // ------------------------------------------------------------------ 工具

    private SoReturnPO loadReturn(AuditReturnApplyRequestDTO dto) {
        // Lookup order: id, then returnCode, then the newest awaiting-audit return of orderCode by
        // descending id. Nothing found, including when all three are blank, throws 080021.
        SoReturnPO po = null;
        if (dto.getReturnId() != null) {
            po = mapper.get(new Q().eq("id", dto.getReturnId()).eq("isDeleted", 0));
        } else if (StringUtils.isNotBlank(dto.getReturnCode())) {
            po = mapper.get(new Q().eq("returnCode", dto.getReturnCode()).eq("isDeleted", 0));
        } else if (StringUtils.isNotBlank(dto.getOrderCode())) {
            po = mapper.get(new Q().eq("orderCode", dto.getOrderCode()).in("returnStatus", TO_AUDIT_STATUS).eq("isDeleted", 0).desc("id"));
        }
        if (po == null) {
            throw OdyExceptionFactory.businessException("080021");
        }
        return po;
    }

    /**
     * auditUserName, then operationUser, then the session username.
     */
    private String auditUser(AuditReturnApplyRequestDTO dto) {
        if (StringUtils.isNotBlank(dto.getAuditUserName())) {
            return dto.getAuditUserName();
        }
        if (StringUtils.isNotBlank(dto.getOperationUser())) {
            return dto.getOperationUser();
        }
        return SessionHelper.getUsername();
    }

    private static IllegalStateException statusError(SoReturnPO po) {
        // Built, not thrown; callers throw it. The message carries the return code and the status
        // seen when checked.
        return new IllegalStateException("售后单" + po.getReturnCode() + "当前状态" + po.getReturnStatus() + "不能进行此操作");
    }

    private SoPO getSo(String orderCode) {
        // Blank code returns null without a query.
        if (StringUtils.isBlank(orderCode)) {
            return null;
        }
        return soMapper.get(new Q().eq("orderCode", orderCode).eq("isDeleted", 0));
    }

    private static String money(BigDecimal amount) {
        // Null prints as 0.00; always two decimals, using DecimalFormat's default half-even
        // rounding.
        return new DecimalFormat("0.00").format(amount == null ? BigDecimal.ZERO : amount);
    }
}
