package com.calvatro.oms.api.business.order.service;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.github.trang.typehandlers.util.EncryptUtil;
import com.google.common.collect.Lists;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.mybatis.WhereParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.order.model.dto.IHaveOrderStatus;
import com.calvatro.oms.api.business.order.model.dto.MySummarySoDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderCreateParamQueryDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderListQueryDTO;
import com.calvatro.oms.api.business.order.model.vo.MySummarySoVO;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.dto.CreateSoDTO;
import com.calvatro.oms.backend.order.model.dto.SoDTO;
import com.calvatro.oms.backend.order.model.po.SoAutoConfigPO;
import com.calvatro.oms.backend.order.model.po.SoCreateParamPO;
import com.calvatro.oms.backend.order.model.po.SoInvoicePO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoItemRelationPO;
import com.calvatro.oms.backend.order.model.po.SoOrderpayFllowPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackageItemPO;
import com.calvatro.oms.backend.order.model.po.SoPresellPO;
import com.calvatro.oms.backend.order.model.po.SoPromotionItemPO;
import com.calvatro.oms.backend.order.model.po.SoRebatePO;
import com.calvatro.oms.backend.order.model.po.SoShareAmountPO;
import com.calvatro.oms.backend.order.model.vo.ReturnInfoVO;
import com.calvatro.oms.backend.order.model.vo.SoAutoConfigVO;
import com.calvatro.oms.backend.order.model.vo.SoItemIngredientVO;
import com.calvatro.oms.backend.order.omsenum.OmsEnums;
import com.calvatro.oms.backend.order.service.MessageCenterManageService;
import com.calvatro.oms.backend.order.service.SoAutoConfigService;
import com.calvatro.oms.backend.order.service.SoCreateParamService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.project.message.Messages;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.util.ValidUtils;
import com.calvatro.util.BeanUtils;
import com.calvatro.util.date.DateUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import ody.soa.oms.request.EpidemicDrugUseInfoRequest;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.util.CommonConstant;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>唯一订单查询</p>
 */
@Service
public class UniqueOrderQueryService {
    protected static final Logger logger = LoggerFactory.getLogger(UniqueOrderQueryService.class);

    @Resource
    protected FrontOrderService frontOrderService;
    @Resource
    private SoMapper soMapper;
    @Resource
    private SoService soService;
    @Resource
    private SoCreateParamService soCreateParamService;
    @Resource
    private SoAutoConfigService soAutoConfigService;
    @Resource
    private MessageCenterManageService messageCenterManageService;

    /**
     * With FRONTEND, the front status mapped from the back status is tried first. When that
     * mapping gives null, it falls back to OrderStatus.of. Without FRONTEND, back codes and the
     * ORDER_STATUS dictionary are used.
     */
    private void calcOrderStatus(SoPO parent, IHaveOrderStatus ret, Set<InfoFlag> infos) {
        if (infos.contains(InfoFlag.FRONTEND)) {
            Pair<Integer, String> frontStatus = getFrontStatusByBack(parent.getOrderStatus(), parent.getOrderType(), parent.getSysSource());
            if (frontStatus != null) {
                ret.setOrderStatus(frontStatus.getLeft());
                ret.setOrderStatusStr(frontStatus.getRight());
                // A signed order whose commentStatus is not COMMENT_STATUS_0 is shown with the
                // "commented" text instead.
                if (OrderStatus.SIGNED.frontCode.equals(frontStatus.getLeft()) && !Objects.equals(SoConstant.COMMENT_STATUS_0, parent.getCommentStatus())) {
                    ret.setOrderStatusStr(Messages.getMsg("order_status.commented"));
                }
                // This branch compares against TO_PAY.code, while the fallback branch compares the
                // enum. For offline-payment orders it changes the displayed status to TO_DELIVERY
                // and also mutates parent's orderStatus, so later reads of parent see the changed
                // status.
                if (SoConstant.ORDER_PAYMENT_TYPE_UNDER.equals(parent.getOrderPaymentType()) && OrderStatus.TO_PAY.code.equals(frontStatus.getLeft())) {
                    ret.setOrderStatus(OrderStatus.TO_DELIVERY.frontCode);
                    ret.setOrderStatusStr(StringUtils.defaultString(OrderDictUtils.getCodeName("FRONT_ORDER_STATUS", OrderStatus.TO_DELIVERY.frontCode), frontStatus.getRight()));
                    parent.setOrderStatus(OrderStatus.TO_DELIVERY.code);
                }
                return;
            }
        }
        OrderStatus status = OrderStatus.of(parent.getOrderStatus());
        // An unknown back status code raises business error 080004.
        if (status == null) {
            throw OdyExceptionFactory.businessException("080004");
        }
        if (infos.contains(InfoFlag.FRONTEND)) {
            ret.setOrderStatus(status.frontCode);
            ret.setOrderStatusStr(StringUtils.defaultString(OrderDictUtils.getCodeName("FRONT_ORDER_STATUS", status.frontCode), status.frontName));
            if (OrderStatus.SIGNED.frontCode.equals(status.frontCode) && !Objects.equals(SoConstant.COMMENT_STATUS_0, parent.getCommentStatus())) {
                ret.setOrderStatusStr(Messages.getMsg("order_status.commented"));
            }
            if (SoConstant.ORDER_PAYMENT_TYPE_UNDER.equals(parent.getOrderPaymentType()) && OrderStatus.TO_PAY.equals(status)) {
                ret.setOrderStatus(OrderStatus.TO_DELIVERY.frontCode);
                ret.setOrderStatusStr(StringUtils.defaultString(OrderDictUtils.getCodeName("FRONT_ORDER_STATUS", OrderStatus.TO_DELIVERY.frontCode), status.frontName));
                parent.setOrderStatus(OrderStatus.TO_DELIVERY.code);
            }
        } else {
            ret.setOrderStatus(status.code);
            ret.setOrderStatusStr(StringUtils.defaultString(OrderDictUtils.getCodeName("ORDER_STATUS", status.code), status.frontName));
        }
    }

    /**
     * 超时取消时间
     */
    public List<SoAutoConfigVO> cancelTime(){
        // cancelTime() returns null, not an empty list, when no type-0 config exists. Callers must
        // null-check.
        List<SoAutoConfigVO> list = soAutoConfigService.list(new Q().eq("type",0));
        if(CollectionUtils.isEmpty(list)){
            return null;
        }
        return list;
    }

    /** 超时自动取消订单 */
    public void paymentOverTimeCancel(List<SoPO> list) {
        // An empty input, no unpaid orders, or no type-0 config all return without doing anything.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        List<SoPO> noPayList = list.stream().filter((s) -> {
            // getOrderStatus() is unboxed through equals, so an order with a null status throws
            // here.
            return s.getOrderStatus().equals(OrderStatus.TO_PAY.getCode());
        }).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(noPayList)) {
            return;
        }
        List<SoAutoConfigVO> configList = cancelTime();
        if (CollectionUtils.isEmpty(configList)) {
            return;
        }
        List<SoPO> so = Lists.newArrayList();
        List<SoItemPO> soItems = Lists.newArrayList();
        for (SoPO po : noPayList) {
            for (SoAutoConfigVO soAutoConfigVO : configList) {
                // A config applies only when its appChannels string contains the order's sysSource
                // as a substring and its orderSource equals the order's. Blank or null configs are
                // skipped.
                if (soAutoConfigVO == null || StringUtils.isBlank(soAutoConfigVO.getAppChannels())
                        || !soAutoConfigVO.getAppChannels().contains(po.getSysSource())
                        || !soAutoConfigVO.getOrderSource().equals(po.getOrderSource())) {
                    continue;
                }
                long cancelTime = Long.parseLong(soAutoConfigVO.getTriggerAfterMinutes()) * 60000L;
                // The order is overdue only when its age is strictly greater than
                // triggerAfterMinutes. For example, "30" gives 1,800,000 ms, so an order created
                // exactly 30 minutes ago is left alone. A non-numeric triggerAfterMinutes throws
                // NumberFormatException and aborts the whole call.
                if (System.currentTimeMillis() - po.getOrderCreateTime().getTime() <= cancelTime) {
                    continue;
                }
                logger.info("由于当前订单已超时且未执行job，强制将订单改为已取消");
                this.buildSoAndSoItemData(so, soItems, po);
                logger.info("订单号：" + po.getOrderCode() + "订单状态由1010改为9000");
                // Stop at the first matching config, so an order is queued for cancellation at
                // most once even if several configs match.
                break;
            }
        }

        // buildSoAndSoItemData always adds to both lists together, so both are non-empty exactly
        // when at least one order qualified.
        if (!CollectionUtils.isEmpty(so) && !CollectionUtils.isEmpty(soItems)) {
            for (SoPO soPO : so) {
                try {
                    logger.info("准备自动取消订单：" + soPO.getOrderCode());
                    // Only orderCode and the CLOSED status are copied from the placeholder SoPO.
                    // The rest of the DTO is filled in below before cancelOrderWithTx.
                    SoDTO dto = (SoDTO)BeanUtils.copyProperties(soPO, SoDTO.class);
                    dto.setOrderCancelReasonId(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getCode());
                    // Prefer the cancel-reason text from REASON_DETAIL_MAP, keyed by the reason
                    // code as a string. Fall back to the enum's message when the map is empty or
                    // has no entry.
                    if (MapUtils.isNotEmpty(InitializedSoConstant.REASON_DETAIL_MAP) && InitializedSoConstant.REASON_DETAIL_MAP.containsKey(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getCode() + "")) {
                        dto.setOrderCsCancelReason((String)InitializedSoConstant.REASON_DETAIL_MAP.get(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getCode() + ""));
                        dto.setDefineCancelReason((String)InitializedSoConstant.REASON_DETAIL_MAP.get(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getCode() + ""));
                    } else {
                        dto.setDefineCancelReason(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getMsg());
                        dto.setOrderCsCancelReason(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF.getMsg());
                    }

                    dto.setOrderStatus(OrderStatus.CLOSED.code);
                    dto.setOrderCanceOperateType(SoConstant.ORDER_CANCEL_TYPE_CODE_21);
                    dto.setOrderCancelDate(new Date());
                    dto.setIsCancelled(1);
                    this.soService.cancelOrderWithTx(dto, true, true);
                    this.messageCenterManageService.pushMessage(soPO.getOrderCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return;
        }
    }
    /** 构建状态为已关闭的so和soItem数据 */
    private void buildSoAndSoItemData(List<SoPO> so, List<SoItemPO> soItems, SoPO po) {
        SoPO soPo = new SoPO();
        soPo.setOrderCode(po.getOrderCode());
        soPo.setOrderStatus(OrderStatus.CLOSED.getCode());
        so.add(soPo);
        SoItemPO soItemPo = new SoItemPO();
        soItemPo.setOrderCode(po.getOrderCode());
        soItemPo.setItemStatus(OrderStatus.CLOSED.getCode());
        soItems.add(soItemPo);
    }

    /**
     * <p>查询待处理的下单参数</p>
     * <p>{@link SoConstant#SO_CREATE_FLAG_INIT}: 未处理的单据[默认读取]</p>
     * <p>{@link SoConstant#SO_CREATE_FLAG_READING}: 已读取但未成功处理的单据</p>
     * <p>{@link SoConstant#SO_CREATE_FLAG_READ}: 已读取并且成功处理的单据</p>
     * <p>
     * 读取的条件：queryMode!=1时, lastSuccess不为false只读取INIT的数据(读取后标记为READ),
     *     lastSuccess=false只读取READING的数据
     *     queryMode=1会读取所有的数据(主要用于补偿数据)
     * 按seqNo读取时，除非设置了起止日期，否则只会读取当天的数据(包括其他读取条件)
     * </p>
     * @param dto 查询条件
     * @return 查询结果
     */
    public List<CreateSoDTO> listCreateOrderParam(OrderCreateParamQueryDTO dto) {
        // Only storeId is mandatory, and the check runs before any flag is derived.
        // dto.getQueryMode() is unboxed on the next line, so a null queryMode fails with an
        // exception rather than being read as "not full".
        ValidUtils.fieldNotNull(SoCreateParamPO.class, "storeId", dto.getStoreId());
        // 是否查询全量数据 默认只会查询未处理的数据
        boolean queryAll = dto.getQueryMode() == 1;
        // 上一查询记录是否入库成功
        boolean isLastSuccess = dto.getLastSuccess() == null || dto.getLastSuccess();
        // 是否未指定时间 未指定时按seqNo查询只取当天的数据
        boolean noAssignTime = (dto.getStartTime() == null && dto.getEndTime() == null);
        //是否临时数据
        boolean isTemporary = new Integer(1).equals(dto.getIsTemporary());
        WhereParam base = new WhereParam();
        base.eq("storeId", dto.getStoreId());
        if (isTemporary) {
            // 只取未生成订单号的数据
            base.nvl("orderCode");
        }
        if (StringUtils.isNotBlank(dto.getEquipCode())) {
            base.eq("equipCode", dto.getEquipCode());
        }
        if (dto.getOrderChannel() != null) {
            base.eq("orderChannel", dto.getOrderChannel());
        }
        if (dto.getStartTime() != null) {
            base.gte("createTime", dto.getStartTime());
        }
        if (dto.getEndTime() != null) {
            base.lte("createTime", dto.getEndTime());
        }
        if (StringUtils.isNotBlank(dto.getSeqNo())) {
            // The literals "TS" and "WD" switch to a prefix match on seqNo. Any other value must
            // match exactly.
            if (dto.getSeqNo().equals("TS") || dto.getSeqNo().equals("WD")) {
                base.likePrefix("seqNo", dto.getSeqNo());
            } else {
                base.eq("seqNo", dto.getSeqNo());
            }
            // A seqNo search with no explicit start or end time is narrowed to the current day,
            // from day begin to day end.
            if (noAssignTime) {
                Date now = new Date();
                base.bt("createTime", DateUtils.getDayBegin(now), DateUtils.getDayEnd(now));
            }
        }
        QueryParam q = new Q(
                "id",
                "inputParam",
                "createTime")
                .fromFilterParam(base);
        // 非全量的情况
        if (!queryAll) {
            // lastSuccess=false re-reads the READING rows and leaves their flag unchanged. So
            // after a failed save, the same rows come back until a successful call, or a queryAll
            // call, moves them on.
            if (isLastSuccess) {
                // 上一单保存成功 这一次只取INIT
                q.eq("flag", SoConstant.SO_CREATE_FLAG_INIT);
            } else {
                // 上一单保存失败 这一次取READING
                q.eq("flag", SoConstant.SO_CREATE_FLAG_READING);
            }
        }
        // 取前100条
        PageHelper.offsetPage(0, 100, false);
        List<SoCreateParamPO> list = soCreateParamService.listPO(q);
        List<Long> idList = Lists.newArrayList();
        List<CreateSoDTO> rslt = Lists.newArrayList();
        for (SoCreateParamPO po : list) {
            idList.add(po.getId());
            // Each inputParam must be valid CreateSoDTO JSON. The DTO's own create time is
            // overwritten with the row's createTime.
            CreateSoDTO outDto = JSON.parseObject(po.getInputParam(), CreateSoDTO.class);
            outDto.setOrderCreateTime(po.getCreateTime());
            rslt.add(outDto);
        }
        // Return before the update step, so an empty read never issues updates with an empty id
        // list.
        if (list.isEmpty()) return rslt;
        // 非全量数据 对未读数据标记为已读(防止并发)
        if (!queryAll && isLastSuccess) {
            // Claiming happens in two steps. First the rows just read, by id, go from INIT to
            // READING. Then every READING row that matches the same base filter is moved to READ.
            // Because the second update is not limited to idList, READING rows left by an earlier
            // failed batch under the same filter are also marked READ at this point.
            soCreateParamService.updateFieldsByParamWithTx(
                    new UF("flag", SoConstant.SO_CREATE_FLAG_READING).in("id", idList));
            UpdateFieldParam uf = new UF("flag", SoConstant.SO_CREATE_FLAG_READ)
                    .fromFilterParam(base)
                    .eq("flag", SoConstant.SO_CREATE_FLAG_READING);
            soCreateParamService.updateFieldsByParamWithTx(uf);
        }
        return rslt;
    }
    Long getOrderTotal(OrderListQueryDTO dto) {
        final MySummarySoDTO mySummarySoDTO = new MySummarySoDTO();
        mySummarySoDTO.setMerchantIds(dto.getMerchantIds());
        mySummarySoDTO.setStoreIds(dto.getStoreIds());
        mySummarySoDTO.setChannelCodes(dto.getChannelCodes());
        mySummarySoDTO.setOrderSource(dto.getOrderSource());
        mySummarySoDTO.setOrderSourceList(dto.getOrderSourceList());

        MySummarySoVO vo = frontOrderService.mySummaryOrderCount(mySummarySoDTO);
        long total = 0l;
        if (vo != null) {
            Set<Integer> orderStatusSet = new HashSet();
            // No status filter means bucket 0 (all). A single orderStatus takes precedence over
            // orderStatusList. Each bucket is summed once, since duplicates collapse in the set.
            if (Objects.isNull(dto.getOrderStatus()) && CollectionUtils.isEmpty(dto.getOrderStatusList())) {
                orderStatusSet.add(0);
            } else if (Objects.nonNull(dto.getOrderStatus())) {
                orderStatusSet.add(dto.getOrderStatus());
            } else if (CollectionUtils.isNotEmpty(dto.getOrderStatusList())) {
                orderStatusSet.addAll(dto.getOrderStatusList());
            }

            Iterator iterator = orderStatusSet.iterator();

            while(iterator.hasNext()) {
                long eachCount = 0L;
                // Only 0, 1010, 1060, 1999 and 9000 map to counters. Any other status adds 0, and
                // a null summary field counts as 0. For example, {1010, 9000} with unPay=3 and
                // cancel=2 gives 5.
                switch (Integer.parseInt(iterator.next().toString())) {
                    case 0:
                        eachCount = vo.getAll() == null ? 0L : vo.getAll();
                        break;
                    case 1010:
                        eachCount = vo.getUnPay() == null ? 0L : vo.getUnPay();
                        break;
                    case 1060:
                        eachCount = vo.getUnReceive() == null ? 0L : vo.getUnReceive();
                        break;
                    case 1999:
                        eachCount = vo.getComplete() == null ? 0L : vo.getComplete();
                        break;
                    case 9000:
                        eachCount = vo.getCancel() == null ? 0L : vo.getCancel();
                }

                total += eachCount;
            }
        }

        return total;
    }
    enum StructLeaf {
        /**
         * 默认: 待支付取父订单, 其余取叶子订单
         */
        DEFAULT(1, (q) -> q
                .leftBracket()
                    .leftBracket()
                        .eq("orderStatus", OrderStatus.TO_PAY.code)
                        .and()
                        .eq("parentOrderCode", "0")
                    .rightBracket()
                    .or()
                    .leftBracket()
                        .neq("orderStatus", OrderStatus.TO_PAY.code)
                        .and()
                        .eq("isLeaf", SoConstant.SO_IS_LEAF_1)
                    .rightBracket()
                .rightBracket()
        ),
        CHILD(2, (q) -> q
                .eq("parentOrderCode", "0")
        ),
        /**
         * 非叶子订单
         */
        LEAF_NO(3, (q) -> q
                .eq("isLeaf", SoConstant.SO_IS_LEAF_2)
        ),
        /**
         * 叶子订单
         */
                LEAF_YES(4, (q) -> q
                .eq("isLeaf", SoConstant.SO_IS_LEAF_1)
        ),
        ;
        public final int v;
        public final Function<QueryParam, QueryParam> filter;
        StructLeaf(int v, Function<QueryParam, QueryParam> filter) {
            this.v = v;
            this.filter = filter;
        }
        /**
         * An unknown v raises business error 080007.
         */
        public static StructLeaf match(int v) {
            for (StructLeaf r : StructLeaf.values()) {
                if (r.v == v) return r;
            }
            throw OdyExceptionFactory.businessException("080007", v);
        }
    }
    enum InfoFlag {
        POS('h'),
        FRONTEND('f'),
        DETAIL('d'),
        PRODUCT('p'),
        ITEM_RELNTION('l'),
        INVOICE('i'),
        PAY_FLOW('m'),
        PACKAGE('k'),
        COUNT_DOWN('c'),
        PRESELL('s'),
        AFTERSELL('r'),
        REBATE('t'),
        PROMOTION('o'),
        INGREDIENT('g'),
        CAN_SHARE('a');
        public final char letter;
        InfoFlag(char letter) {
            this.letter = letter;
        }
        /**
         * Each letter maps to exactly one flag. An unknown letter raises business error 080008, so
         * letters must stay unique when flags are added.
         */
        public static InfoFlag match(char letter) {
            for (InfoFlag r : InfoFlag.values()) {
                if (r.letter == letter) return r;
            }
            throw OdyExceptionFactory.businessException("080008", letter);
        }
    }
    /**
     * A mutable holder that lets a BigDecimal be updated from inside lambdas or callees.
     */
    static class DecimalWarper {
        private BigDecimal value;

        public DecimalWarper(BigDecimal value) {
            this.value = value;
        }
        public BigDecimal getValue() {
            return value;
        }
        public void setValue(BigDecimal value) {
            this.value = value;
        }
    }

    private static class ParentOrderContext {
        /**
         * 支付记录
         */
        List<SoOrderpayFllowPO> payflowList;
        /**
         * 分摊金额
         */
        SoShareAmountPO shareAmount;
        /**
         * 预售信息
         */
        SoPresellPO presell;
        /**
         * 返利
         */
        List<SoRebatePO> rebate;
        /**
         * 促销
         */
        List<SoPromotionItemPO> promotion;
    }
    /**
     * Fields default to immutable empty collections. They must be replaced, not added to.
     */
    private static class SubOrderContext {
        /**
         * 关联关系(key是子订单号)
         */
        Map<String, List<SoItemRelationPO>> itemRelationsMap = Collections.emptyMap();
        /**
         * 商品记录(key是子订单号)
         */
        Map<String, List<SoItemPO>> itemsMap = Collections.emptyMap();
        /**
         * 退货记录
         */
        Map<Long, List<ReturnInfoVO>> returnInfoMap = Collections.emptyMap();
        /**
         * 自动取消配置
         */
        List<SoAutoConfigPO> autoConfigs = Collections.emptyList();
        /**
         * 发票信息
         */
        Map<String, SoInvoicePO> invoiceMap = Collections.emptyMap();

        /**
         * 套餐信息
         */
        Map<String, List<SoPackageItemPO>> packageMap = Collections.emptyMap();
        /**
         * 关联关系成份信息
         */
        Map<Long, List<SoItemIngredientVO>> relationIngredientMap = Collections.emptyMap();
        /**
         * 商品信息 key 商品id
         */
        Map<Long, MerchantProductListMerchantProductByPageResponse> productMap = Collections.emptyMap();
    }
    /**
     * 疫情药详细录入
     */
    public Boolean queryEpidemicDrugUseInfo(EpidemicDrugUseInfoRequest param) {
        logger.info("疫情药详情"+ JSON.toJSON(param).toString());
        try {
            // The mobile numbers are encrypted before persisting, so the stored values are
            // ciphertext.
            if (!StringUtil.isBlank(param.getMobile())) {
                String mobile = EncryptUtil.encrypt(param.getMobile());
                param.setMobile(mobile);
            }
            if (!StringUtil.isBlank(param.getEmergencyContactMobile())) {
                String mobile = EncryptUtil.encrypt(param.getEmergencyContactMobile());
                param.setEmergencyContactMobile(mobile);
            }
            // A non-null id means update. Otherwise a new id is taken from SEQUtil before insert.
            // Both paths force the company id.
            if (param.getId()!=null){//更新
                param.setCompanyId(CommonConstant.COMPANY_ID);
                soMapper.updateEpidemicDrugUseInfo(param);
            }else {//新增
                Long id=SEQUtil.getUUID();
                param.setId(id);
                param.setCompanyId(CommonConstant.COMPANY_ID);
                soMapper.insertEpidemicDrugUseInfo(param);
            }
        }catch (Exception e){
            return false;
        }
        return true;
    }
}
