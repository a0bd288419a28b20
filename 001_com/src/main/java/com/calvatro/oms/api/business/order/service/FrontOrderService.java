/*
 * Serves the shopper-facing side of orders: hiding a finished order from the user's list, counting
 * orders for each front-end status tab, building package tracking timelines, confirming receipt,
 * and requesting or re-requesting an invoice. Several entry points first resolve the current user
 * through getUserIdForCache, which reads the session and then falls back to the user container,
 * and they limit order or package lookups to that user. Invoice operations take a lock per order,
 * keyed by INVOICE_LOCK_KEY plus the order code. reopenInvoice hands over to invoice when no
 * invoice row exists yet. Data comes from the injected mappers and order services, and product and
 * member data come from SOA calls.
 */
package com.calvatro.oms.api.business.order.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.DateUtil;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.Filter;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.config.PropertyConfig;
import com.calvatro.oms.api.business.order.model.dto.MySummarySoDTO;
import com.calvatro.oms.api.business.order.model.enums.FrontOrderStatusQueryEnum;
import com.calvatro.oms.api.business.order.model.vo.MySummarySoVO;
import com.calvatro.oms.api.business.order.model.vo.SoLogisticsInfoVO;
import com.calvatro.oms.api.business.order.model.vo.SoLogisticsInfosVo;
import com.calvatro.oms.api.business.order.model.vo.SoLogisticsMessageVO;
import com.calvatro.oms.api.business.order.model.vo.SoLogisticsProductVO;
import com.calvatro.oms.api.business.order.model.vo.SoLogisticsVO;
import com.calvatro.oms.api.utils.BankCardUtil;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.enums.OrderSourceEnum;
import com.calvatro.oms.backend.order.his.mapper.HisSoMapper;
import com.calvatro.oms.backend.order.mapper.SoDeliveryMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnMapper;
import com.calvatro.oms.backend.order.model.dto.SoDTO;
import com.calvatro.oms.backend.order.model.dto.SoInvoiceDTO;
import com.calvatro.oms.backend.order.model.po.SoInvoicePO;
import com.calvatro.oms.backend.order.model.po.SoLogisticsModifyLogPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackageItemPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.model.vo.IfInvoiceParamVO;
import com.calvatro.oms.backend.order.model.vo.IfInvoiceVO;
import com.calvatro.oms.backend.order.model.vo.SoDeliveryVO;
import com.calvatro.oms.backend.order.model.vo.SoInvoiceVO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.order.service.SoDeliveryService;
import com.calvatro.oms.backend.order.service.SoInvoiceItemService;
import com.calvatro.oms.backend.order.service.SoInvoiceService;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoLogisticsModifyLogService;
import com.calvatro.oms.backend.order.service.SoOrderpayFllowService;
import com.calvatro.oms.backend.order.service.SoPackageItemService;
import com.calvatro.oms.backend.order.service.SoPackageService;
import com.calvatro.oms.backend.order.service.SoPresellService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.util.JsonUtils;
import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.project.base.UpdateParamBuilder;
import com.calvatro.project.component.lock.IProjectLock;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.third.auth.service.auth.api.business.MenDianTongService;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.api.MemberContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;
import com.calvatro.util.BeanUtils;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkRequest;
import ody.soa.crm.request.MemberUserGetDetailRequest;
import ody.soa.crm.request.MemberUserRefreshRequest;
import ody.soa.crm.response.MemberUserGetDetailResponse;
import ody.soa.crm.response.MemberUserRefreshResponse;
import ody.soa.product.request.MerchantProductListStoreMerchantProductWithCacheRequest;
import ody.soa.product.response.MerchantProductListStoreMerchantProductWithCacheResponse;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 前端订单相关服务
 */
@Service
public class FrontOrderService {
    protected static final Logger logger = LoggerFactory.getLogger(FrontOrderService.class);

    /**
     * Full-string email shape used by validateEmail through matches(): a run of 1 to 100 word
     * characters, optional segments joined by '-', '+' or '.', then '@', then domain labels joined
     * by '-' or '.', then a dot and at least one more label.
     */
    private static final String EMAIL_PATTERN_STR = "^\\w{1,100}([-+.]\\w{1,100})*@\\w{1,100}([-.]\\w{1,100})*\\.\\w{1,100}([-.]\\w{1,100})*$";
    /**
     * Two accepted shapes. The first is 18 characters: two characters that are digits or uppercase
     * letters other than I, O, Z, S and V, then six digits, then ten more such characters. The
     * second is 15 characters: one letter or digit followed by 14 word characters, which may
     * include underscores.
     */
    private static final String TAX_CODE_PATTERN_STR = "^[^_IOZSVa-z\\W]{2}\\d{6}[^_IOZSVa-z\\W]{10}$|^[A-Za-z0-9]\\w{14}$";
    private static final String SYS_CODE = "SYS_CODE";

    // 注册地址限制40字
    private static final int REGISTER_ADDRESS_LENGTH = 40;
    // 注册电话限制20字
    private static final int REGISTER_PHONE_LENGTH = 20;

    /**
     * Prefix for the per-order invoice lock. For order code "SO1" the key is "__INVOICE_LOCKSO1",
     * so different orders never contend with each other.
     */
    private static final String INVOICE_LOCK_KEY = "__INVOICE_LOCK";

    @Resource
    private SoMapper soMapper;

    @Resource
    private SoReturnMapper soReturnMapper;

    @Resource
    private HisSoMapper hisSoMapper;

    @Resource
    private SoService soService;

    @Resource
    private SoItemService soItemService;

    @Resource
    private SoInvoiceService soInvoiceService;

    @Resource
    private SoInvoiceItemService soInvoiceItemService;

    @Resource
    private SoPresellService soPresellService;


    @Resource
    private SoPackageItemService soPackageItemService;

    @Resource
    private SoOrderpayFllowService soOrderpayFllowService;

    @Resource
    private SoDeliveryService soDeliveryService;

    /**
     * Delivery-record mapper. Both logistics methods read a package's delivery records through it,
     * filtered by order code, package code and user id.
     */
    @Resource
    private SoDeliveryMapper mapper;

    @Resource
    private SoPackageService soPackageService;

    @Resource
    private OrderStatusService orderStatusService;

    /**
     * Per-order lock shared by getIfInvoiceInfo, invoice and reopenInvoice. Each of them releases
     * it in a finally block, so an exception cannot leave the order locked.
     */
    @Resource
    private IProjectLock lock;

    @Resource
    private MenDianTongService menDianTongService;

    @Resource
    private SoLogisticsModifyLogService soLogisticsModifyLogService;

    /**
     * Maximum reopen count, defaulting to 1 when the property is absent. reopenInvoice rejects a
     * request once the stored reopenNum is at least this value. With 1, a reopen is allowed while
     * reopenNum is null or 0, and refused once it reaches 1.
     */
    @Value("${order.invoice.reopenNum.limit:1}")
    private Integer invoiceReopenNumLimit;

    /**
     * Supplies ddjkChannelCodes, the comma-separated channel list that mySummaryOrderCount uses
     * when the request gives no channel codes.
     */
    @Autowired
    PropertyConfig propertyConfig;

    /**
     * 订单删除
     *
     * @param orderCode
     * @return
     */
    public int deleteOrder(String orderCode) {
        Long userId = getUserIdForCache();
        if (userId == null) {
            UserInfo userInfo = UserContainer.getUserInfo();
            if (userInfo != null) {
                userId = userInfo.getUserId();
            }
        }
        // Matches on order code and company. The userId filter is added only when a user was
        // resolved, so the ownership check depends on a session or user container being present.
        EntityQueryParam query = new EQ(SoPO.class);
        query.addFilter(Filter.eq("orderCode", orderCode));
        if (userId != null) {
            query.addFilter(Filter.eq("userId", userId));
        }
        query.addFilter(Filter.eq("companyId", SystemContext.getCompanyId()));
        SoPO soPO = soMapper.get(query);
        if (soPO == null) {
            throw OdyExceptionFactory.businessException("0080050");
        }
        // Only SIGNED, COMPLETED or CLOSED orders may be removed. Any other status, including
        // null, raises a business error before anything is written.
        if (!OrderStatus.SIGNED.getCode().equals(soPO.getOrderStatus())
                && !OrderStatus.COMPLETED.getCode().equals(soPO.getOrderStatus())
                && !OrderStatus.CLOSED.getCode().equals(soPO.getOrderStatus())) {
            throw OdyExceptionFactory.businessException("0080051");
        }
        int total = 0;
        // Soft delete: only orderDeleteStatus is set to 2, matched by orderCode, and the row stays
        // in place. mySummaryOrderCount filters on orderDeleteStatus 0, so removed orders drop out
        // of the tab counts.
        SoPO updateSoPo = new SoPO();
        updateSoPo.setOrderCode(orderCode);
        updateSoPo.setOrderDeleteStatus(2);
        total = soService.updateFieldsWithTx(updateSoPo, "orderCode", "orderDeleteStatus");
        // Zero rows updated means the order vanished or the update failed, and this raises instead
        // of returning 0. Callers therefore only ever see a positive count.
        if (total == 0) {
            throw OdyExceptionFactory.businessException("0080052");
        }
        return total;
    }

    /**
     * 我的订单订单数量
     *
     * @return
     */
    public MySummarySoVO mySummaryOrderCount(MySummarySoDTO dto) {
        // Parameter map for soMapper.mySummaryCount. Optional filters are put only when the DTO
        // supplies them, but userId is put even when it resolved to null.
        Map<String, Object> params = Maps.newHashMap();
        Long userId = getUserIdForCache();
        params.put("userId", userId);
        // Converts the front-end tab code into its backend status codes. A null result means no
        // status filter, and the first query then returns one row per order_status.
        Integer[] orderStatus = FrontOrderStatusQueryEnum.getBackCodeByFrontCode(dto.getOrderStatus());
        if (orderStatus != null) {
            params.put("orderStatus", orderStatus);
        }
        if (dto.getOrderType() != null) {
            params.put("orderType", dto.getOrderType());
        }
        if (dto.getStoreId() != null) {
            params.put("storeId", dto.getStoreId());
        }
        if (CollectionUtils.isNotEmpty(dto.getOrderTypeList())) {
            params.put("orderTypeList", dto.getOrderTypeList());
        }
        if (CollectionUtils.isNotEmpty(dto.getExcludeOrderTypeList())) {
            params.put("excludeOrderTypeList", dto.getExcludeOrderTypeList());
        }
        // A single orderSource takes priority over orderSourceList. Both end up under the same
        // "orderSource" key as a list, so the mapper sees one shape either way.
        if (dto.getOrderSource() != null) {
            params.put("orderSource", Arrays.asList(dto.getOrderSource()));
        } else if (!CollectionUtils.isEmpty(dto.getOrderSourceList())) {
            params.put("orderSource", dto.getOrderSourceList());
        }
        // 问诊渠道
        List<Integer> orderSourceList = Lists.newArrayList(OrderSourceEnum.DDJK_WENZHEN.getCode(), OrderSourceEnum.DDJK_CYWENZHEN.getCode(), OrderSourceEnum.DDJK_DIRECTIONAL_WENZHEN.getCode(), OrderSourceEnum.DDJK_DISEASE_TEAM.getCode());
        // The consultation source list is sent on every call under its own key, "orderSourceList",
        // separate from the caller's "orderSource" filter.
        params.put("orderSourceList", orderSourceList);
        // 添加删除标识
        params.put("orderDeleteStatus", 0);
        // Channel codes from the request win. Otherwise the configured string is split on commas,
        // so "a,b" becomes ["a","b"]. A blank configuration puts null under sysSources.
        if (CollectionUtils.isNotEmpty(dto.getChannelCodes())) {
            params.put("sysSources", dto.getChannelCodes());
        } else {
            params.put("sysSources", StringUtils.isNotBlank(propertyConfig.ddjkChannelCodes) ? Arrays.asList(propertyConfig.ddjkChannelCodes.split(",")) : null);
        }
        if (CollectionUtils.isNotEmpty(dto.getStoreIds())) {
            params.put("storeIds", dto.getStoreIds());
        }
        if (CollectionUtils.isNotEmpty(dto.getMerchantIds())) {
            params.put("merchantIds", dto.getMerchantIds());
        }

        // The first query runs with the caller's status filter. The map is then changed in place
        // for the second query, which adds unPayStatus "1" and forces the WAIT_PAY backend codes,
        // so the order of these two calls matters.
        List<Map<String, Object>> results = soMapper.mySummaryCount(params);
        params.put("unPayStatus", "1");
        params.put("orderStatus", FrontOrderStatusQueryEnum.WAIT_PAY.getBackCode());
        List<Map<String, Object>> unPayResults = soMapper.mySummaryCount(params);
        Long unPay = 0L;
        if (CollectionUtils.isNotEmpty(unPayResults)) {
            // The unpaid count is read from the first row of the second query only. An empty
            // result leaves it at 0. The cast expects the mapper's count column to come back as
            // Long.
            unPay = (Long) unPayResults.iterator().next().get("count");
        }
        // Default zeros, so an empty first result returns zeros for these five tabs. In that case
        // unPay, unType and unAfterSale are left unset.
        MySummarySoVO vo = new MySummarySoVO();
        vo.setUnReceive(0L);
        vo.setUnEvaluate(0L);
        vo.setComplete(0L);
        vo.setCancel(0L);
        vo.setAll(0L);
        if (CollectionUtils.isNotEmpty(results)) {
            Integer status = 0;
            Long count = 0L;
            long sumCount = 0L;
            long unReceive = 0L;
            long unEvaluate = 0L;
            long complete = 0L;
            long cancel = 0L;
            // 查询指定状态的订单数量
            if (orderStatus != null) {
                // With a status filter, the query is expected to give one aggregated row, and its
                // count becomes unType. The five tab counters stay 0 on this path.
                count = (Long) results.get(0).get("count");
                count = null == count ? 0 : count;
                vo.setUnType(count);
                // Checks whether the requested statuses are exactly the WAIT_PAY codes. The arrays
                // must have the same length, and removing every requested code from the WAIT_PAY
                // array must leave nothing. For WAIT_PAY {a,b} and request {b,a} both hold, so
                // unType takes the unPayStatus-filtered count.
                if (ArrayUtils.isSameLength(FrontOrderStatusQueryEnum.WAIT_PAY.getBackCode(), orderStatus) && ArrayUtils.removeElements(FrontOrderStatusQueryEnum.WAIT_PAY.getBackCode(), orderStatus).length == 0) {
                    vo.setUnType(unPay);
                }
            } else {
                // Without a filter, each row is one order_status with its count. Every row adds to
                // the "all" total, and the row is added to each tab whose backend codes contain
                // that status. Waiting-for-delivery and waiting-for-receipt are merged into
                // unReceive.
                for (Map<String, Object> result : results) {
                    status = (Integer) result.get("order_status");
                    count = (Long) result.get("count");
                    count = null == count ? 0 : count;
                    sumCount += count;
                    if (this.containsStatus(FrontOrderStatusQueryEnum.WAIT_PAY.getBackCode(), status)) {
                        // Set for each matching row, but replaced after the loop by the count from
                        // the second, unPayStatus-filtered query.
                        vo.setUnPay(count);
                    }
                    // 包含待发货或者待收货
                    if (this.containsStatus(FrontOrderStatusQueryEnum.WAIT_DELIVERY.getBackCode(), status) || this.containsStatus(FrontOrderStatusQueryEnum.WAIT_RECEIVER.getBackCode(), status)) {
                        unReceive += count;
                    }
                    if (this.containsStatus(FrontOrderStatusQueryEnum.WAIT_COMMENT.getBackCode(), status)) {
                        unEvaluate += count;
                    }
                    if (this.containsStatus(FrontOrderStatusQueryEnum.COMPLETE.getBackCode(), status)) {
                        complete += count;
                    }
                    if (this.containsStatus(FrontOrderStatusQueryEnum.CANCEL.getBackCode(), status)) {
                        cancel += count;
                    }
                }
                vo.setUnPay(unPay);
            }
            logger.info("查询售后中售后工单数量，入参：" + JsonUtils.objectToJsonString(params));
            // The return-progress query reuses the same map. By this point the map also carries
            // the WAIT_PAY status codes and unPayStatus from the second summary query.
            Long returnProgressCount = soReturnMapper.getReturnProgressCount(params);
            vo.setUnAfterSale(returnProgressCount);
            vo.setUnReceive(unReceive);
            vo.setUnEvaluate(unEvaluate);
            vo.setComplete(complete);
            vo.setCancel(cancel);
            vo.setAll(sumCount);
        }
        return vo;
    }

    /**
     * 查询物流信息
     *
     * @param orderCode
     * @param packageCode
     */
    public SoLogisticsVO getLogisticsMessage(String orderCode, String packageCode) {
        // Both codes are required. A blank value for either one is rejected before any lookup.
        if (StringUtils.isBlank(orderCode) || StringUtils.isBlank(packageCode)) {
            throw OdyExceptionFactory.businessException("0080053");
        }
        Long userId = this.getUserIdForCache();
        String thirdUserId = MemberContainer.getThirdUserId();
        String sysCode = DomainContainer.getSysCode();
        SoPO so = null;
        // On the JWT channel, with a third-party member id present, the order is first matched by
        // thirdUserId. If it is found, the package and order lookups below drop the userId filter.
        // Otherwise they stay limited to the session user.
        if (org.apache.commons.lang3.StringUtils.equalsAny(sysCode, SoConstant.JWT_CHANNEL) && StringUtils.isNotEmpty(thirdUserId)) {
            so = soService.getPO(new Q().eq("orderCode", orderCode).eq("thirdUserId", thirdUserId));
        }
        SoPackagePO packagePo;
        if (so != null) {
            packagePo = soPackageService.getPO(new Q().eq("orderCode", orderCode).eq("packageCode", packageCode));
        } else {
            packagePo = soPackageService.getPO(new Q().eq("orderCode", orderCode).eq("packageCode", packageCode).eq("userId", userId));
        }
        // A package that is missing, or that belongs to another user, is reported the same way.
        if (packagePo == null) {
            throw OdyExceptionFactory.businessException("0080054");
        }

        // Loads the package's item rows. mpCount below is the number of item rows, not the sum of
        // quantities shipped.
        List<SoPackageItemPO> itemListPO = soPackageItemService.listPO(new Q().eq("packageCode", packagePo.getPackageCode()));
        SoLogisticsInfoVO soLogisticsInfoVO = new SoLogisticsInfoVO();
        soLogisticsInfoVO.setOrderCode(packagePo.getOrderCode());
        SoPO soPo;
        if (so != null) {
            // Only the listed columns are loaded, so other SoPO getters on soPo return null here.
            soPo = soService.getPO(new Q(new String[]{"orderStatus", "orderChannel", "sysSource", "orderLogisticsTime", "createTime"}).eq("orderCode", orderCode));
        } else {
            soPo = soService.getPO(new Q(new String[]{"orderStatus", "orderChannel", "sysSource", "orderLogisticsTime", "createTime"}).eq("orderCode", orderCode).eq("userId", userId));
        }
        soLogisticsInfoVO.setOrderStatus(String.valueOf(soPo.getOrderStatus()));
        String codeStatusName = OrderDictUtils.getCodeName("ORDER_STATUS", soPo.getOrderStatus());
        soLogisticsInfoVO.setOrderStatusName(codeStatusName);
        soLogisticsInfoVO.setDeliveryMode(packagePo.getDeliveryMode());
        soLogisticsInfoVO.setDeliverName(packagePo.getDeliverName());
        soLogisticsInfoVO.setDeliverMobile(packagePo.getDeliverMobile());
        soLogisticsInfoVO.setDistributors(packagePo.getDeliveryCompanyName());
        soLogisticsInfoVO.setTrackingNumber(packagePo.getDeliveryExpressNbr());
        soLogisticsInfoVO.setPackageStatus(packagePo.getPackageStatus());
        String packageStatusName = OrderDictUtils.getCodeName("PACKAGE_STATUS", packagePo.getPackageStatus());
        soLogisticsInfoVO.setPackageStatusName(packageStatusName);
        soLogisticsInfoVO.setMpCount(itemListPO.size());

        String sysSourceName = "";
        // Derives a display name from the channel code. Codes in the first group give "B2C" and
        // codes in the second give "O+O". Later assignments replace earlier ones, and a code
        // matching neither group leaves the name empty.
        if (InitializedSoConstant.CHANNEL_CODE_210001.equals(soPo.getSysSource()) || InitializedSoConstant.CHANNEL_CODE_110001.equals(soPo.getSysSource()) || InitializedSoConstant.CHANNEL_CODE_210008.equals(soPo.getSysSource())
                || "".equals(soPo.getSysSource()) || InitializedSoConstant.CHANNEL_CODE_210010.equals(soPo.getSysSource()) || InitializedSoConstant.CHANNEL_CODE_PDD_DF.equals(soPo.getSysSource())) {
            sysSourceName = "B2C";
        }
        if ("".equals(soPo.getSysSource()) || InitializedSoConstant.CHANNEL_CODE_210003.equals(soPo.getSysSource()) || InitializedSoConstant.JDDJ_O2O_CHANNELS.contains(soPo.getSysSource()) || InitializedSoConstant.CHANNEL_CODE_110003.equals(soPo.getSysSource())
                || InitializedSoConstant.CHANNEL_CODE_210005.equals(soPo.getSysSource()) || "210007".equals(soPo.getSysSource())) {
            sysSourceName = "O+O";
        }
        if ("".equals(soPo.getSysSource())) {
            sysSourceName = "B2B";
        }
        if ("".equals(soPo.getSysSource())) {
            sysSourceName = "S2B";
        }
        soLogisticsInfoVO.setSysSourceName(sysSourceName);

        soLogisticsInfoVO.setDistributorsMobile(packagePo.getDeliverMobile());

        List<SoLogisticsProductVO> productList = new ArrayList<>();
        // Builds one product entry per package item from the item's own name, picture and shipped
        // quantity. When the order item is found by soItemId, its storeMpId, name and picture take
        // over.
        for (SoPackageItemPO item : itemListPO) {
            SoLogisticsProductVO soLogisticsProductVO = new SoLogisticsProductVO();
            soLogisticsProductVO.setMpId(item.getMpId());
            soLogisticsProductVO.setName(item.getProductCname());
            soLogisticsProductVO.setPicUrl(item.getProductPicPath());
            soLogisticsProductVO.setNum(item.getProductItemOutNum());
            SoItemVO soItemVO = this.soItemService.getById(item.getSoItemId());
            if (soItemVO != null) {
                soLogisticsProductVO.setStoreMpId(soItemVO.getStoreMpId());
                soLogisticsProductVO.setName(soItemVO.getProductCname());
                soLogisticsProductVO.setPicUrl(soItemVO.getProductPicPath());
            }
            productList.add(soLogisticsProductVO);
        }
        if (productList != null) {
            // Collects the storeMpIds to query the product service. An entry whose order item was
            // not found contributes a null id. Duplicate mpIds in the response keep the first
            // response.
            List<Long> mpIds = productList.stream().map(SoLogisticsProductVO::getStoreMpId).collect(Collectors.toList());
            MerchantProductListStoreMerchantProductWithCacheRequest inputDataProduct = new MerchantProductListStoreMerchantProductWithCacheRequest();
            inputDataProduct.setItemIds(mpIds);
            logger.info("soa调用查询商品接口，入参：" + JsonUtils.objectToJsonString(inputDataProduct));
            List<MerchantProductListStoreMerchantProductWithCacheResponse> mpList = SoaSdk.invoke(inputDataProduct);
            Map<Long, MerchantProductListStoreMerchantProductWithCacheResponse> productInfoList = new HashMap<>();
            if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(mpList)) {
                logger.info("soa调用查询商品接口，出参：" + JsonUtils.objectToJsonString(mpList));
                productInfoList = mpList.stream().collect(Collectors.toMap(MerchantProductListStoreMerchantProductWithCacheResponse::getMpId, Function.identity(), (k1, k2) -> k1));
                logger.info("转换后的商品集合Map：" + JsonUtils.objectToJsonString(productInfoList));
            }
            // Lookup uses the package item's mpId against the response mpId. medicalType 1 gives
            // prescriptionType 1. Any other value, a null value or a missing product gives 0.
            for (SoLogisticsProductVO i : productList) {
                if (productInfoList.get(i.getMpId()) != null) {
                    Integer medicalType = Objects.isNull(productInfoList.get(i.getMpId()).getMedicalType()) ? 0 : productInfoList.get(i.getMpId()).getMedicalType();
                    if (medicalType == 1) {
                        i.setPrescriptionType(1);
                    } else {
                        i.setPrescriptionType(0);
                    }
                } else {
                    i.setPrescriptionType(0);
                }
            }
        }
        soLogisticsInfoVO.setProductList(productList);

        List<SoLogisticsMessageVO> messageList = new ArrayList<>();
        // Reads delivery records for this order and package, restricted to the resolved user id.
        List<SoDeliveryVO> deliverys = mapper.getSoDeliveryVOByOrderCode(orderCode, packagePo.getPackageCode(), userId);
        //替换内容
        for (SoDeliveryVO delivery : deliverys) {
            String remark = delivery.getRemark();
            if (remark != null && delivery.getRemark().contains("{deliverName}")) {
                remark = remark.replace("{deliverName}", delivery.getDeliverName());
            }

            if (remark != null && delivery.getRemark().contains("{deliverMobile}")) {
                remark = remark.replace("{deliverMobile}", delivery.getDeliverMobile());
            }
            delivery.setRemark(remark);
        }
        //配送记录
        if (CollectionUtils.isNotEmpty(deliverys)) {
            // Each non-blank remark must be a JSON array of objects. Every element becomes one
            // timeline entry built from wayBillDesc and wayBillTime.
            for (SoDeliveryVO item : deliverys) {
                String remark = item.getRemark();
                if (StringUtils.isBlank(remark)) {
                    continue;
                }
                JSONObject.parseArray(remark).forEach(x -> {
                    JSONObject jsonObject = JSONObject.parseObject(x.toString());
                    String wayBillDesc = jsonObject.getString("wayBillDesc");
                    String wayBillTime = jsonObject.getString("wayBillTime");
                    SoLogisticsMessageVO soLogisticsMessageVO = new SoLogisticsMessageVO();
                    soLogisticsMessageVO.setMessage(wayBillDesc);
                    soLogisticsMessageVO.setCreateTime(wayBillTime);
                    messageList.add(soLogisticsMessageVO);
                });
            }
        }

        //已下单,虚拟一条折叠记录
        SoLogisticsMessageVO logisticsMessageVO = new SoLogisticsMessageVO("商品已下单", DateUtil.getFormatTime(soPo.getCreateTime()));
        // Synthetic "order placed" entry stamped with the order creation time, so the timeline has
        // at least this one entry.
        messageList.add(logisticsMessageVO);
        //物流中转异常记录
        List<SoLogisticsModifyLogPO> soLogisticsModifyLogList = this.soLogisticsModifyLogService.listPO(new Q().eq("packageCode", packageCode).eq("isDeleted", 0));
        soLogisticsModifyLogList.forEach(o -> {
            String logisticsTrajectory = o.getLogisticsTrajectory();
            if (StringUtils.isNotBlank(logisticsTrajectory)) {
                JSONObject.parseArray(logisticsTrajectory).forEach(x -> {
                    JSONObject jsonObject = JSONObject.parseObject(x.toString());
                    String wayBillDesc = jsonObject.getString("wayBillDesc");
                    String wayBillTime = jsonObject.getString("wayBillTime");
                    SoLogisticsMessageVO soLogisticsMessageVO = new SoLogisticsMessageVO();
                    soLogisticsMessageVO.setMessage(wayBillDesc);
                    soLogisticsMessageVO.setCreateTime(wayBillTime);
                    messageList.add(soLogisticsMessageVO);
                });

                SoLogisticsMessageVO message = new SoLogisticsMessageVO("因物流中转异常，您的订单可能会延迟配送，系统将尽快为您分配新的快递，请您耐心等待！", DateUtil.getFormatTime(o.getCreateTime()));
                messageList.add(message);
            }
        });


        // Newest first. Times are compared as strings, so ordering is correct only if every
        // createTime uses one sortable format such as "yyyy-MM-dd HH:mm:ss", and each entry needs
        // a non-null time.
        messageList.sort(Comparator.comparing(SoLogisticsMessageVO::getCreateTime).reversed());

        SoLogisticsVO soLogisticsVO = new SoLogisticsVO();
        soLogisticsVO.setPackageInfo(soLogisticsInfoVO);
        soLogisticsVO.setOrderMessageList(messageList);
        return soLogisticsVO;
    }


    /**
     * 查询物流信息
     *
     * @param orderCode
     */
    public SoLogisticsInfosVo getLogisticsInfos(String orderCode, List<String> packageCode) {
        // Collects per-package info plus two timeline lists. orderMessageList holds timelines
        // grouped by status, and oldOrderMessageList holds timelines grouped by package code.
        SoLogisticsInfosVo vo = new SoLogisticsInfosVo();
        List<SoLogisticsInfoVO> packageInfos = new ArrayList<>();
        //约定格式List<Map<String,List<SoLogisticsMessageVO>>>
        List<Map<String, List<SoLogisticsMessageVO>>> orderMessageList = new ArrayList<>();
        List<Map<String, List<SoLogisticsMessageVO>>> oldOrderMessageList = new ArrayList<>();
        if (StringUtils.isBlank(orderCode)) {
            throw OdyExceptionFactory.businessException("0080053");
        }
        Long userId = this.getUserIdForCache();
        // JWT
        String thirdUserId = MemberContainer.getThirdUserId();// 第三方会员ID
        String sysCode =  DomainContainer.getSysCode();
        SoPO so = null;
        if (org.apache.commons.lang3.StringUtils.equalsAny(sysCode, SoConstant.JWT_CHANNEL) && StringUtils.isNotEmpty(thirdUserId)) {
            so = soService.getPO(new Q().eq("orderCode", orderCode).eq("thirdUserId", thirdUserId));
        }
        List<SoPackagePO> packagePos;
        if (so != null) {
            // A null packageCode list means every package of the order. A non-null list limits the
            // lookup to those codes.
            if (packageCode != null) {
                packagePos = soPackageService.listPO(new Q().eq("orderCode", orderCode).in("packageCode", packageCode));
            } else {
                packagePos = soPackageService.listPO(new Q().eq("orderCode", orderCode));
            }
        } else {
            if (packageCode != null) {
                packagePos = soPackageService.listPO(new Q().eq("orderCode", orderCode).in("packageCode", packageCode).eq("userId", userId));
            } else {
                packagePos = soPackageService.listPO(new Q().eq("orderCode", orderCode).eq("userId", userId));
            }
        }
        if (packagePos == null) {
            throw OdyExceptionFactory.businessException("0080054");
        }

        // Builds one info block and one timeline per package. The order row is fetched again on
        // each pass, using the same user rule as the package query.
        for (SoPackagePO packagePo : packagePos) {
            List<SoPackageItemPO> itemListPO = soPackageItemService.listPO(new Q().eq("packageCode", packagePo.getPackageCode()));
            SoLogisticsInfoVO soLogisticsInfoVO = new SoLogisticsInfoVO();
            soLogisticsInfoVO.setOrderCode(packagePo.getOrderCode());
            SoPO soPo;
            if (so != null) {
                soPo = soService.getPO(new Q(new String[]{"orderStatus", "orderChannel", "sysSource", "orderLogisticsTime", "createTime"}).eq("orderCode", orderCode));
            } else {
                soPo = soService.getPO(new Q(new String[]{"orderStatus", "orderChannel", "sysSource", "orderLogisticsTime", "createTime"}).eq("orderCode", orderCode).eq("userId", userId));
            }
            soLogisticsInfoVO.setOrderStatus(String.valueOf(soPo.getOrderStatus()));
            String codeStatusName = OrderDictUtils.getCodeName("ORDER_STATUS", soPo.getOrderStatus());
            soLogisticsInfoVO.setOrderStatusName(codeStatusName);
            soLogisticsInfoVO.setDeliveryMode(packagePo.getDeliveryMode());
            soLogisticsInfoVO.setDeliverName(packagePo.getDeliverName());
            soLogisticsInfoVO.setDeliverMobile(packagePo.getDeliverMobile());
            soLogisticsInfoVO.setDistributors(packagePo.getDeliveryCompanyName());
            soLogisticsInfoVO.setTrackingNumber(packagePo.getDeliveryExpressNbr());
            soLogisticsInfoVO.setPackageStatus(packagePo.getPackageStatus());
            String packageStatusName = OrderDictUtils.getCodeName("PACKAGE_STATUS", packagePo.getPackageStatus());
            soLogisticsInfoVO.setPackageStatusName(packageStatusName);
            soLogisticsInfoVO.setMpCount(itemListPO.size());
            // The package code is set here so the client can match each info block to its timeline
            // group.
            soLogisticsInfoVO.setPackageCode(packagePo.getPackageCode());
            String sysSourceName = "";
            if (InitializedSoConstant.CHANNEL_CODE_210001.equals(soPo.getSysSource()) || InitializedSoConstant.CHANNEL_CODE_110001.equals(soPo.getSysSource()) || InitializedSoConstant.CHANNEL_CODE_210008.equals(soPo.getSysSource())
                    || "".equals(soPo.getSysSource()) || InitializedSoConstant.CHANNEL_CODE_210010.equals(soPo.getSysSource()) || InitializedSoConstant.CHANNEL_CODE_PDD_DF.equals(soPo.getSysSource())) {
                sysSourceName = "B2C";
            }
            if ("".equals(soPo.getSysSource()) || InitializedSoConstant.CHANNEL_CODE_210003.equals(soPo.getSysSource()) || InitializedSoConstant.JDDJ_O2O_CHANNELS.contains(soPo.getSysSource()) || InitializedSoConstant.CHANNEL_CODE_110003.equals(soPo.getSysSource())
                    || InitializedSoConstant.CHANNEL_CODE_210005.equals(soPo.getSysSource()) || "210007".equals(soPo.getSysSource())) {
                sysSourceName = "O+O";
            }
            if ("".equals(soPo.getSysSource())) {
                sysSourceName = "B2B";
            }
            if ("".equals(soPo.getSysSource())) {
                sysSourceName = "S2B";
            }
            soLogisticsInfoVO.setSysSourceName(sysSourceName);
            soLogisticsInfoVO.setDistributorsMobile(packagePo.getDeliverMobile());
            List<SoLogisticsProductVO> productList = new ArrayList<>();
            for (SoPackageItemPO item : itemListPO) {
                SoLogisticsProductVO soLogisticsProductVO = new SoLogisticsProductVO();
                soLogisticsProductVO.setMpId(item.getMpId());
                soLogisticsProductVO.setName(item.getProductCname());
                soLogisticsProductVO.setPicUrl(item.getProductPicPath());
                soLogisticsProductVO.setNum(item.getProductItemOutNum());
                // Falls back to the order item only when the package item has no name, and then
                // copies only name and picture. No storeMpId or prescription flag is set in this
                // method.
                if (StringUtils.isBlank(item.getProductCname())) {
                    SoItemVO soItemVO = this.soItemService.getById(item.getSoItemId());
                    if (soItemVO != null) {
                        soLogisticsProductVO.setName(soItemVO.getProductCname());
                        soLogisticsProductVO.setPicUrl(soItemVO.getProductPicPath());
                    }
                }
                productList.add(soLogisticsProductVO);
            }

            soLogisticsInfoVO.setProductList(productList);
            packageInfos.add(soLogisticsInfoVO);

            List<SoDeliveryVO> deliverys = mapper.getSoDeliveryVOByOrderCode(orderCode, packagePo.getPackageCode(), userId);
            List<SoLogisticsMessageVO> messageList = new ArrayList<>();
            //替换内容
            for (SoDeliveryVO delivery : deliverys) {
                String remark = delivery.getRemark();
                if (remark != null && delivery.getRemark().contains("{deliverName}")) {
                    remark = remark.replace("{deliverName}", delivery.getDeliverName());
                }

                if (remark != null && delivery.getRemark().contains("{deliverMobile}")) {
                    remark = remark.replace("{deliverMobile}", delivery.getDeliverMobile());
                }
                delivery.setRemark(remark);
            }
            //配送记录
            if (CollectionUtils.isNotEmpty(deliverys)) {
                for (SoDeliveryVO item : deliverys) {
                    String remark = item.getRemark();
                    if (StringUtils.isBlank(remark)) {
                        continue;
                    }
                    JSONObject.parseArray(remark).forEach(x -> {
                        JSONObject jsonObject = JSONObject.parseObject(x.toString());
                        String wayBillDesc = jsonObject.getString("wayBillDesc");
                        String wayBillTime = jsonObject.getString("wayBillTime");
                        // Entries here also carry status and packageCode. Status decides which
                        // grouping is used below, and packageCode is the key for the other
                        // grouping.
                        String status = jsonObject.getString("status");
                        SoLogisticsMessageVO soLogisticsMessageVO = new SoLogisticsMessageVO();
                        soLogisticsMessageVO.setMessage(wayBillDesc);
                        soLogisticsMessageVO.setCreateTime(wayBillTime);
                        soLogisticsMessageVO.setStatus(status);
                        soLogisticsMessageVO.setPackageCode(packagePo.getPackageCode());
                        messageList.add(soLogisticsMessageVO);
                    });
                }
            }

            //已下单,虚拟一条折叠记录
            SoLogisticsMessageVO logisticsMessageVO = new SoLogisticsMessageVO("商品已下单", DateUtil.getFormatTime(soPo.getCreateTime()), "揽收", packagePo.getPackageCode());
            // The synthetic "placed" entry carries status "揽收", so every package timeline has at
            // least one entry with a status.
            messageList.add(logisticsMessageVO);
            // For channel 110001, when a logistics time exists, a synthetic "shipped" entry is
            // added under the same status.
            if (com.google.common.base.Objects.equal(InitializedSoConstant.CHANNEL_CODE_110001, soPo.getSysSource()) && null != soPo.getOrderLogisticsTime()) {
                logisticsMessageVO = new SoLogisticsMessageVO("商品已发货", DateUtil.getFormatTime(soPo.getOrderLogisticsTime()), "揽收", packagePo.getPackageCode());
                messageList.add(logisticsMessageVO);
            }

            messageList.sort(Comparator.comparing(SoLogisticsMessageVO::getCreateTime).reversed());

            // More than two entries with a status means grouping by status. LinkedHashMap keeps
            // the groups in order of first appearance in the newest-first list. Example: placed +
            // shipped + one courier entry gives 3, so the timeline is grouped by status. Two or
            // fewer entries send the whole timeline, grouped by packageCode, to the old list.
            List<SoLogisticsMessageVO> collect = messageList.stream().filter(a -> StringUtils.isNotBlank(a.getStatus())).collect(Collectors.toList());
            if (collect.size() > 2) {
                Map<String, List<SoLogisticsMessageVO>> orderMessage = collect.stream().sorted(Comparator.comparing(SoLogisticsMessageVO::getCreateTime).reversed()).collect(Collectors.groupingBy(SoLogisticsMessageVO::getStatus, LinkedHashMap::new, Collectors.toList()));
                orderMessageList.add(orderMessage);
            } else {
                Map<String, List<SoLogisticsMessageVO>> orderMessage = messageList.stream().sorted(Comparator.comparing(SoLogisticsMessageVO::getCreateTime).reversed()).collect(Collectors.groupingBy(SoLogisticsMessageVO::getPackageCode));
                oldOrderMessageList.add(orderMessage);
            }

        }

        vo.setOldOrderMessageList(oldOrderMessageList);
        vo.setOrderMessageList(orderMessageList);
        vo.setPackageInfo(packageInfos);


        return vo;
    }

    /**
     * 确认收货
     *
     * @param orderCode
     * @return
     */
    public void confirmReceived(String orderCode, Integer pos) {
        // Only id, orderStatus and sysSource are loaded. pos 0 ties the lookup to the current
        // user. Any other value, including null, loads the order by code alone.
        QueryParam q = new Q(new String[]{"id", "orderStatus", "sysSource"}).eq("orderCode", orderCode);
        if (com.google.common.base.Objects.equal(0, pos)) {
            Long userId = this.getUserIdForCache();
            q.eq("userId", userId);
        }
        SoPO soPO = soService.getPO(q);
        if (soPO == null) {
            throw OdyExceptionFactory.businessException("0080055");
        }
        // Only an order already SIGNED is refused. Every other status moves to SIGNED.
        if (OrderStatus.SIGNED.getCode().equals(soPO.getOrderStatus())) {
            throw OdyExceptionFactory.businessException("080062");
        }

        // Status moves to SIGNED with a completion time of now. Package handover data is
        // regenerated afterwards from that user sign-off.
        SoDTO soDTO = new SoDTO();
        soDTO.setOrderStatus(OrderStatus.SIGNED.code);
        soDTO.setOrderCode(orderCode);
        soDTO.setOrderCompleteDate(new Date());
        soService.updateAllStatusWithTx(soDTO);
        //更改配送单交接数据 (根据用户点击签单，重新生成交接数据)
        soPackageService.handleDeliveryNodeTimeByUserActiveSign(orderCode);

        List<MemberUserGetDetailResponse> userDetailList = null;
        // Failures of the member detail lookup are logged and swallowed. The receipt stays
        // confirmed and userDetailList stays null, which skips the refresh.
        try {
            MemberUserGetDetailRequest memberUserGetDetailRequest = new MemberUserGetDetailRequest();
            memberUserGetDetailRequest.setUserId(this.getUserIdForCache());
            memberUserGetDetailRequest.setLabeType(1);
            memberUserGetDetailRequest.setChannelCode(soPO.getSysSource());
            userDetailList = SoaSdk.invoke(memberUserGetDetailRequest);
            logger.info("[ 根据会员id获取会员信息-SOA接口] , 会员id: " + this.getUserIdForCache() + ",身份列表为:" + JSON.toJSONString(userDetailList));
        } catch (Exception e) {
            logger.error("[ 根据会员id获取会员信息-SOA接口异常] , 会员id: " + this.getUserIdForCache() + ",异常信息为" + e.getMessage());
        }
        // Only the first returned membership entry is checked. When its isRenewal is 1, membership
        // validity is refreshed for the same user and channel. Exceptions from that refresh
        // propagate after the status change.
        if (CollectionUtils.isNotEmpty(userDetailList) && userDetailList.get(0).getIsRenewal() == 1) {
            MemberUserRefreshRequest request = new MemberUserRefreshRequest();
            request.setUserId(this.getUserIdForCache());
            request.setChannelCode(soPO.getSysSource());
            logger.info("开始SOA刷新内购会员有效日期,UserId={}", this.getUserIdForCache());
            MemberUserRefreshResponse response = SoaSdk.invoke(request);
            logger.info("开始SOA刷新内购会员有效日期：{}", JSON.toJSONString(response));
        }

    }


    /**
     * Membership test using Integer.equals. A null status matches only if the array itself holds
     * null.
     */
    private boolean containsStatus(Integer[] orderStatusArr, Integer orderStatus) {
        return Arrays.asList(orderStatusArr).contains(orderStatus);
    }

    /**
     * Session user id first, then the user container. Returns null when neither supplies one.
     */
    private Long getUserIdForCache() {
        Long userId = SessionHelper.getUserId();
        if (userId == null) {
            UserInfo userInfo = UserContainer.getUserInfo();
            if (userInfo != null) {
                userId = userInfo.getUserId();
            }
        }
        return userId;
    }

    /**
     * 判断是否可以开发票
     *
     * @param vo
     * @return
     */
    public IfInvoiceVO getIfInvoiceInfo(IfInvoiceParamVO vo) {
        // A blank order code yields a "cannot invoice" result with a message instead of throwing.
        if (StringUtils.isBlank(vo.getOrderCode())) {
            return new IfInvoiceVO(vo.getOrderCode(), false, "订单号不能为空");
        }
        // Serializes the eligibility check with invoice and reopenInvoice for the same order, so
        // it does not read a half-finished invoice write.
        String lockKey = INVOICE_LOCK_KEY + vo.getOrderCode();
        lock.lock(lockKey);
        try {
            return soInvoiceService.isInvoice(vo.getOrderCode());
        } finally {
            lock.unlock(lockKey);
        }
    }

    public void invoice(SoInvoiceDTO data) throws Exception {
        // A null DTO, a blank order code or a missing title type all raise the same error code.
        if (data == null) {
            throw OdyExceptionFactory.businessException("0080056");
        }
        String orderCode = data.getOrderCode();
        if (StringUtils.isBlank(orderCode) || data.getInvoiceTitleType() == null) {
            throw OdyExceptionFactory.businessException("0080056");
        }
        String lockKey = INVOICE_LOCK_KEY + orderCode;
        lock.lock(lockKey);
        try {
            // Eligibility runs inside the lock. Its message is wrapped in a VisibleException so
            // the reason reaches the caller.
            IfInvoiceVO invoice = soInvoiceService.isInvoice(orderCode, null, null, null, Boolean.TRUE);
            if (!invoice.getCanInvoice()) {
                throw OdyExceptionFactory.businessException(new VisibleException(invoice.getMessage()), "080004");
            }
            // An existing invoice row for the order blocks a second first-time invoice.
            // reopenInvoice is the path for an order that already has one.
            if (soInvoiceService.exists(new Q(new String[]{"id"}).eq("orderCode", orderCode))) {
                throw OdyExceptionFactory.businessException("080009");
            }
            // Loads only the order columns listed here for the invoice write. A missing order is
            // rejected.
            SoPO soPO = soMapper.get(new Q(new String[]{"orderCode", "orderReceiveDate", "sysSource", "merchantId", "goodReceiverAddress", "goodReceiverName", "goodReceiverCountry", "goodReceiverProvince", "goodReceiverCity", "userId", "companyId", "goodReceiverCounty", "goodReceiverArea", "goodReceiverPostcode", "orderAmount", "productAmount", "storeId", "storeName", "goodReceiverMobile", "orderCreateTime"}).eq("orderCode", orderCode));
            if (soPO == null) {
                throw OdyExceptionFactory.businessException("0080057");
            }
            // 单位验证信息
            Integer invoiceTitleType = data.getInvoiceTitleType();
            if (invoiceTitleType.equals(SoConstant.BUYER_TYPE_2) && StringUtils.isBlank(data.getEnterpriseName()) && StringUtils.isBlank(data.getMechanismCode()) && StringUtils.isBlank(data.getTaxpayerIdentificationCode())) {
            }
            // 默认开票方式
            data.setInvoiceMode(data.getInvoiceMode() == null ? SoConstant.INVOICE_MODE_1 : data.getInvoiceMode());
            // 默认发票类型
            data.setInvoiceType(data.getInvoiceType() == null ? SoConstant.INVOICE_TYPE_1 : data.getInvoiceType());
            data.setInvoiceEmail(data.getInvoiceEmail());
            // 保存发票
            this.sendInvoiceInfoWithTx(data, soPO);
        } finally {
            lock.unlock(lockKey);
        }
    }

    private void sendInvoiceInfoWithTx(SoInvoiceDTO dto, SoPO soPO) throws Exception {
        SoInvoicePO invoicePo = new SoInvoicePO();
        String invoiceTitle = dto.getInvoiceTitle();
        // Title content falls back to the title. The DTO is changed in place before the copy by
        // matching property names.
        if (dto.getInvoiceTitleContent() == null) {
            dto.setInvoiceTitleContent(invoiceTitle);
        }
        BeanUtils.copyProperties(dto, invoicePo);
        // A non-empty phone fills both the receiver mobile and the receiver phone. A non-empty
        // invoice email fills the receiver mail.
        if (StringUtils.isNotEmpty(dto.getPhone())) {
            invoicePo.setGoodReceiverMobile(dto.getPhone());
        }
        if (StringUtils.isNotEmpty(dto.getPhone())) {
            invoicePo.setGoodReceiverPhone(dto.getPhone());
        }
        if (StringUtils.isNotEmpty(dto.getInvoiceEmail())) {
            invoicePo.setGoodReceiverMail(dto.getInvoiceEmail());
        }
        // For BUYER_TYPE_1, a non-empty enterpriseName overrides both unitName and the title
        // content, and payerRegisterNo becomes the taxpayer identification code.
        if (SoConstant.BUYER_TYPE_1.equals(dto.getInvoiceTitleType())) {
            if (StringUtils.isNotEmpty(dto.getEnterpriseName())) {
                invoicePo.setUnitName(dto.getEnterpriseName());
            }
            if (StringUtils.isNotEmpty(dto.getPayerRegisterNo())) {
                invoicePo.setTaxpayerIdentificationCode(dto.getPayerRegisterNo());
            }
            if (StringUtils.isNotEmpty(dto.getEnterpriseName())) {
                invoicePo.setInvoiceTitleContent(dto.getEnterpriseName());
            }
        }
        // The invoice record is written together with the loaded order columns.
        soInvoiceService.invoiceWithTx(invoicePo, soPO);
    }

    /**
     * 发票信息+项目
     *
     * @param orderCode
     * @return
     */
    public SoInvoiceVO listWithItem(String orderCode) {
        // Returns null when the order has no invoice. Otherwise the invoice items are attached by
        // invoice id.
        SoInvoiceVO soInvoiceVo = soInvoiceService.get(new Q().eq("orderCode", orderCode));
        if (soInvoiceVo != null) {
            soInvoiceVo.setSoInvoiceItemVOList(soInvoiceItemService.list(new Q().eq("soInvoiceId", soInvoiceVo.getId())));
        }
        return soInvoiceVo;
    }

    /**
     * 重新开票
     *
     * @param data
     */
    public void reopenInvoice(SoInvoiceDTO data) throws Exception {
        // Same input rules as invoice, with the same error code.
        if (data == null) {
            throw OdyExceptionFactory.businessException("0080056");
        }
        String orderCode = data.getOrderCode();
        if (StringUtils.isBlank(orderCode) || data.getInvoiceTitleType() == null) {
            throw OdyExceptionFactory.businessException("0080056");
        }
        // 是否开票
        SoInvoicePO soInvoicePO = soInvoiceService.getPO(new Q().eq("orderCode", orderCode));
        // With no invoice yet this is a first-time request. invoice is called before this method
        // takes the lock, and invoice takes the lock itself.
        if (soInvoicePO == null) {
            invoice(data);
            return;
        }
        String lockKey = INVOICE_LOCK_KEY + orderCode;
        lock.lock(lockKey);
        boolean recordFailReason = false;
        try {
            // Reread under the lock so the eligibility, limit and increment below use the latest
            // reopenNum and status.
            soInvoicePO = soInvoiceService.getPO(new Q().eq("orderCode", orderCode));
            IfInvoiceVO invoice = soInvoiceService.isInvoice(orderCode, null, soInvoicePO, null, Boolean.TRUE);
            if (!invoice.getCanInvoice()) {
                throw OdyExceptionFactory.businessException(new VisibleException(invoice.getMessage()), "080004");
            }
            // Limit check. A null reopenNum or a null limit always passes. Example with limit 1:
            // null passes and becomes 1, then the next request finds 1 >= 1 and is refused.
            if (soInvoicePO.getReopenNum() != null && invoiceReopenNumLimit != null && (soInvoicePO.getReopenNum() >= invoiceReopenNumLimit)) {
                throw OdyExceptionFactory.businessException("080010");
            }

            // 复制发票信息
            copyInvoice(data, soInvoicePO);
            // Set only after the request data is copied. Failures from here on store the exception
            // message as invoiceFailedReason. Earlier failures, such as eligibility or the limit,
            // do not.
            recordFailReason = true;
            // Already issued: the new fields are saved, then reopenNum is raised and the invoice
            // is issued again. updateInvoice runs before the increment, so the raised count
            // reaches storage only through invoiceWithTx.
            if (SoConstant.IS_INVOICE_YES.equals(invoice.getIsInvoice())) {
                this.updateInvoice(soInvoicePO);
                soInvoicePO.setReopenNum(soInvoicePO.getReopenNum() == null ? 1 : soInvoicePO.getReopenNum() + 1);
                soInvoiceService.invoiceWithTx(soInvoicePO);
                return;
            }
            // Not yet issued: an invoice in progress is marked for return, and any other status
            // goes back to waiting. The raised reopenNum and new fields are saved in one update.
            if (SoConstant.INVOICE_STATUS_ING.equals(soInvoicePO.getInvoiceStatus())) {
                soInvoicePO.setInvoiceStatus(SoConstant.INVOICE_STATUS_RETURN);
            } else {
                soInvoicePO.setInvoiceStatus(SoConstant.INVOICE_STATUS_WAITING);
            }
            soInvoicePO.setReopenNum(soInvoicePO.getReopenNum() == null ? 1 : soInvoicePO.getReopenNum() + 1);
            this.updateInvoice(soInvoicePO);
        } catch (Exception e) {
            if (recordFailReason) {
                updateFailReason(soInvoicePO, e.getMessage());
            }
            throw OdyExceptionFactory.businessException(e, "080063");
        } finally {
            lock.unlock(lockKey);
        }
    }

    /**
     * 校验发票参数
     *
     * @param data
     */
    private void validateInvoiceParam(SoInvoiceDTO data) {
        // 去掉首尾空格
        this.trimInvoiceDto(data);
        // Runs after trimming, so the length and pattern checks see values without surrounding
        // spaces. Each validator throws on the first failure, which skips the later checks.
        this.validateEmail(data);
        this.validateTaxCode(data);
        this.validateBankCard(data);
        this.validateRegisterAddress(data);
        this.validateRegisterPhone(data);
    }

    /**
     * 去掉首尾空格
     *
     * @param invoiceDto
     */
    @SuppressWarnings(value = {"deprecation"})
    private void trimInvoiceDto(SoInvoiceDTO invoiceDto) {
        // Trims every non-empty String property through reflection. A reflection error is logged
        // and swallowed, leaving properties already handled trimmed and the rest untouched.
        try {
            PropertyDescriptor[] descriptors = PropertyUtils.getPropertyDescriptors(invoiceDto);
            for (PropertyDescriptor propertyDescriptor : descriptors) {
                if (propertyDescriptor.getPropertyType().equals(String.class)) {
                    String value = (String) PropertyUtils.getProperty(invoiceDto, propertyDescriptor.getName());
                    if (StringUtils.isNotEmpty(value)) {
                        PropertyUtils.setProperty(invoiceDto, propertyDescriptor.getName(), StringUtils.trim(value));
                    }
                }
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("去除发票参数首尾空格错误");
        }
    }

    /**
     * 验证邮箱
     *
     * @param invoiceDto
     */
    private void validateEmail(SoInvoiceDTO invoiceDto) {
        // && binds tighter than ||, so the request fails if either email or goodReceiverMail is
        // non-empty and does not match. Empty values are not checked.
        if (StringUtils.isNotEmpty(invoiceDto.getEmail()) && !Pattern.compile(EMAIL_PATTERN_STR).matcher(invoiceDto.getEmail()).matches()
                || (StringUtils.isNotEmpty(invoiceDto.getGoodReceiverMail()) && !Pattern.compile(EMAIL_PATTERN_STR).matcher(invoiceDto.getGoodReceiverMail()).matches())) {
            throw OdyExceptionFactory.businessException("080011");
        }
    }

    /**
     * 验证纳税人识别号
     *
     * @param invoiceDto
     */
    private void validateTaxCode(SoInvoiceDTO invoiceDto) {
        // Applies only to BUYER_TYPE_2. Each of mechanismCode and taxpayerIdentificationCode must
        // match TAX_CODE_PATTERN_STR when present, and empty values pass.
        Pattern taxCodePattern = Pattern.compile(TAX_CODE_PATTERN_STR);
        if (SoConstant.BUYER_TYPE_2.equals(invoiceDto.getInvoiceTitleType()) && (
                (StringUtils.isNotEmpty(invoiceDto.getMechanismCode()) && !taxCodePattern.matcher(invoiceDto.getMechanismCode()).matches())
                        || (StringUtils.isNotEmpty(invoiceDto.getTaxpayerIdentificationCode()) && !taxCodePattern.matcher(invoiceDto.getTaxpayerIdentificationCode()).matches()))) {
            throw OdyExceptionFactory.businessException("080012");
        }
    }

    /**
     * 验证银行帐号
     *
     * @param invoiceDto
     */
    private void validateBankCard(SoInvoiceDTO invoiceDto) {
        // Only a non-blank bank account is checked. A blank one passes.
        if (StringUtils.isNotBlank(invoiceDto.getBankAccount()) && !BankCardUtil.checkBankCard(invoiceDto.getBankAccount())) {
            throw OdyExceptionFactory.businessException("080013");
        }
    }

    /**
     * 验证注册地址
     *
     * @param invoiceDto
     */
    private void validateRegisterAddress(SoInvoiceDTO invoiceDto) {
        // Counts characters, not bytes. 40 characters pass and 41 fail, and the limit is passed as
        // a message argument.
        if (StringUtils.isNotBlank(invoiceDto.getRegisterAddress()) && invoiceDto.getRegisterAddress().length() > REGISTER_ADDRESS_LENGTH) {
            throw OdyExceptionFactory.businessException("080014", REGISTER_ADDRESS_LENGTH);
        }
    }

    /**
     * 验证注册电话
     *
     * @param invoiceDto
     */
    private void validateRegisterPhone(SoInvoiceDTO invoiceDto) {
        // Same rule with a 20-character limit: 20 pass and 21 fail.
        if (StringUtils.isNotBlank(invoiceDto.getRegisterPhone()) && invoiceDto.getRegisterPhone().length() > REGISTER_PHONE_LENGTH) {
            throw OdyExceptionFactory.businessException("080015", REGISTER_PHONE_LENGTH);
        }
    }

    /**
     * 更新发票包含项目
     *
     * @param soInvoicePO
     */
    private void updateInvoice(SoInvoicePO soInvoicePO) {
        // 更新
        soInvoiceService.updateWithTx(soInvoicePO, new UpdateParamBuilder().updateFields(
                "invoiceMode", "invoiceType",
                "isNeedDetails", "invoiceTitleContent", "goodReceiverMail",
                "invoiceTitleType", "invoiceContent", "invoiceContentId",
                "unitName", "taxpayerIdentificationCode", "registerAddress",
                "registerPhone", "bankDeposit", "bankAccount",
                "reopenNum", "invoiceStatus", "isSendMail"
        ).eqFields("id").skipNullFields(false));
    }

    /**
     * Copies the reopen request onto the stored invoice in memory only. Persisting is left to
     * updateInvoice or invoiceWithTx in reopenInvoice, whose field list covers these columns.
     */
    private void copyInvoice(SoInvoiceDTO data, SoInvoicePO soInvoicePO) {
        // The default mode is also written back into the request DTO.
        if (null == data.getInvoiceMode()) {
            data.setInvoiceMode(SoConstant.INVOICE_MODE_1);
        }
        soInvoicePO.setInvoiceMode(data.getInvoiceMode());
        soInvoicePO.setInvoiceType(data.getInvoiceType());
        soInvoicePO.setIsNeedDetails(data.getIsNeedDetails());
        // The request's invoiceTitle feeds both title content and invoice content.
        soInvoicePO.setInvoiceTitleContent(data.getInvoiceTitle());
        soInvoicePO.setGoodReceiverMail(data.getGoodReceiverMail());
        soInvoicePO.setInvoiceTitleType(data.getInvoiceTitleType());
        soInvoicePO.setInvoiceContent(data.getInvoiceTitle());
        soInvoicePO.setInvoiceContentId(data.getInvoiceContentId());
        soInvoicePO.setUnitName(data.getUnitName());
        // Request fields are renamed here: payerRegisterNo becomes the taxpayer code, and
        // invoiceAddress and invoiceMobile become the register address and phone.
        soInvoicePO.setTaxpayerIdentificationCode(data.getPayerRegisterNo());
        soInvoicePO.setRegisterAddress(data.getInvoiceAddress());
        soInvoicePO.setRegisterPhone(data.getInvoiceMobile());
        soInvoicePO.setBankDeposit(data.getBankDeposit());
        soInvoicePO.setBankAccount(data.getBankAccount());
        // Replaces the goodReceiverMail assigned above, so the stored mail comes from
        // invoiceEmail, even when that is null.
        soInvoicePO.setGoodReceiverMail(data.getInvoiceEmail());
        // Resets the send-mail flag, and updateInvoice persists it with skipNullFields(false).
        soInvoicePO.setIsSendMail(0);
    }

    /**
     * Writes only invoiceFailedReason by id from a fresh object, so unsaved changes on the loaded
     * invoice are not stored with it.
     */
    private void updateFailReason(SoInvoicePO soInvoice, String message) {
        SoInvoicePO invoice = new SoInvoicePO();
        invoice.setInvoiceFailedReason(message);
        invoice.setId(soInvoice.getId());
        soInvoiceService.updateFieldsByIdWithTx(invoice, "invoiceFailedReason");
    }
}
