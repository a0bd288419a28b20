/*
 * Serves the customer-facing side of after-sales returns. It lists return orders with per-item
 * display rows and countdown timers, builds the detail view of one return, and creates returns,
 * including a variant that splits a whole order into unshipped and shipped parts. It also updates
 * returns, records the shipment of returned goods, saves a rating, and lists which lines of an
 * order can still be returned. Bundle products (relation rows whose code matches the child lines'
 * setmealCode) and, when SoConstant.SECKILL_SHOW_MERGE is on, several lines of one store product
 * are folded into single display rows, then split back into per-line return items on submission.
 * Reads on a user's own returns filter by the session user id, or by the third-party user id on
 * the JWT channel sys code. Return creation holds a per-order lock around the batch insert.
 */
package com.calvatro.oms.api.business.order.service;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.config.PropertyConfig;
import com.calvatro.oms.api.business.front.model.dto.FrontReturnDTO;
import com.calvatro.oms.api.business.front.model.dto.FrontReturnItemDTO;
import com.calvatro.oms.api.business.front.model.vo.SoReturnCommitVO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailProductAttrDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderReturnListQueryDTO;
import com.calvatro.oms.api.business.order.model.enums.FrontReturnStatusEnum;
import com.calvatro.oms.api.business.order.model.vo.ApplySoReturnVO;
import com.calvatro.oms.api.business.order.model.vo.OperationsVO;
import com.calvatro.oms.api.business.order.model.vo.ProductItemVO;
import com.calvatro.oms.api.business.order.model.vo.SoEditLogisticsArgsVO;
import com.calvatro.oms.api.business.order.model.vo.SoReturnListVO;
import com.calvatro.oms.api.business.order.model.vo.SoReturnOrderDetailVO;
import com.calvatro.oms.api.business.order.model.vo.SoReturnOrderScheduleVO;
import com.calvatro.oms.api.business.order.model.vo.SoReturnProductVO;
import com.calvatro.oms.api.common.service.ReturnResult;
import com.calvatro.oms.backend.common.enums.ClientType;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderCancelledEnum;
import com.calvatro.oms.backend.order.constants.OrderDict;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.ReturnConstant;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.constants.SoItemServiceStatus;
import com.calvatro.oms.backend.order.constants.SoOrderTypeEnum;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoItemRelationMapper;
import com.calvatro.oms.backend.order.mapper.SoPackageItemMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnItemMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnMapper;
import com.calvatro.oms.backend.order.model.dto.MayiSoReturnDTO;
import com.calvatro.oms.backend.order.model.dto.SoDTO;
import com.calvatro.oms.backend.order.model.dto.SoReturnDTO;
import com.calvatro.oms.backend.order.model.dto.SoReturnItemDTO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoItemRelationPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPromotionItemPO;
import com.calvatro.oms.backend.order.model.po.SoReturnHandleHistoryPO;
import com.calvatro.oms.backend.order.model.po.SoReturnItemPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.model.vo.ReturnInfoVO;
import com.calvatro.oms.backend.order.model.vo.SoAutoConfigVO;
import com.calvatro.oms.backend.order.model.vo.SoItemServiceVO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.oms.backend.order.model.vo.SoOrderpayFllowVO;
import com.calvatro.oms.backend.order.model.vo.SoReturnHandleHistoryVO;
import com.calvatro.oms.backend.order.model.vo.SoReturnItemVO;
import com.calvatro.oms.backend.order.model.vo.SoReturnPicVO;
import com.calvatro.oms.backend.order.model.vo.SoReturnVO;
import com.calvatro.oms.backend.order.model.vo.SoVO;
import com.calvatro.oms.backend.order.omsenum.OmsEnums;
import com.calvatro.oms.backend.order.service.DictBuConfigItemService;
import com.calvatro.oms.backend.order.service.SoAutoConfigService;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoItemServiceService;
import com.calvatro.oms.backend.order.service.SoOrderpayFllowService;
import com.calvatro.oms.backend.order.service.SoPromotionItemService;
import com.calvatro.oms.backend.order.service.SoReturnHandleHistoryService;
import com.calvatro.oms.backend.order.service.SoReturnItemService;
import com.calvatro.oms.backend.order.service.SoReturnPicService;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.service.ext.MdtAsyncServiceExt;
import com.calvatro.oms.backend.order.util.OmsOrderHelper;
import com.calvatro.oms.backend.util.NumberUtils;
import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.project.component.lock.IProjectLock;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryParamBuilder;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.config.code.Code;
import com.calvatro.project.support.config.code.ConfigManager;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.api.MemberContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;
import com.calvatro.util.BeanUtils;
import com.calvatro.util.date.DateUtils;
import com.calvatro.util.date.DatetimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.SoaSdkRequest;
import ody.soa.merchant.request.StoreQueryStoreOrgPageByParamsRequest;
import ody.soa.merchant.response.StoreQueryStoreOrgPageByParamsResponse;
import ody.soa.ouser.MerchantService;
import ody.soa.product.MerchantProductReadService;
import ody.soa.product.request.MerchantProductListMerchantProductByPageRequest;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.util.CommonConstant;
import ody.soa.util.PageResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Component;

/**
 * Marked primary, so Spring injects this bean over any other candidate of the same type.
 */
@Primary
@Component
public class FrontReturnOrderService {

    private static final Log logger = LogFactory.getLog(FrontReturnOrderService.class);
    /**
     * Return statuses that soOrReturnList treats as still in process: it calls contains() on this
     * list to put existing return items into the in-process list, and every other status into the
     * complete list. The initializer below adds the to-audit and to-check statuses.
     */
    private static final List<Integer> applyList = new ArrayList<>();

    {
        applyList.add(ReturnConstant.RETURN_STATUS_TO_AUDIT);
        applyList.add(ReturnConstant.RETURN_STATUS_TO_CHECK);
    }

    /**
     * Supplies ddjkChannelCodes, a comma-separated channel list used as the sysSource filter when
     * a list query names no channels.
     */
    @Autowired
    PropertyConfig propertyConfig;
    @Resource
    private SoReturnService returnService;
    @Resource
    private SoReturnItemService itemService;
    @Resource
    private SoReturnPicService picService;
    /**
     * Return-header mapper used for counting and paged listing; reached through getMapper(), so a
     * subclass can swap it by overriding that accessor.
     */
    @Resource
    private SoReturnMapper mapper;
    /**
     * Return-item mapper; besides plain listing it provides selectAppliedReturnItems,
     * mayiByOrderCode, updateSoReturnCommentById and the joined listForMap read by soOrReturnList.
     */
    @Resource
    private SoReturnItemMapper returnItemMapper;
    @Resource
    private SoService soService;
    @Resource
    private PageInfoManager pageInfoManager;
    /**
     * Named lock that addReturn takes per order code around the batch insert, so two submissions
     * for one order do not insert at the same time.
     */
    @Resource
    private IProjectLock projectLock;
    /**
     * Source of the auto-process configurations whose minute values (trigger, logistics fill-in,
     * inspection) drive every countdown in this class.
     */
    @Resource
    private SoAutoConfigService soAutoConfigService;
    /**
     * Converts the stored return reason into its display text for the detail view.
     */
    @Resource
    private DictBuConfigItemService dictBuConfigItemService;
    @Resource
    private SoOrderpayFllowService soOrderpayFllowService;
    @Resource
    private SoReturnHandleHistoryService soReturnHandleHistoryService;
    @Resource
    private SoItemService soItemService;
    @Resource
    private SoReturnItemService soReturnItemService;
    /**
     * Maps raw order fields to the display order status shown on the apply-for-return screen.
     */
    @Resource
    private UniqueOrderQueryService uniqueOrderQueryService;
    /**
     * Service records of order lines; checkCanReturn and soOrReturnList read their status and end
     * time to decide whether a line may still be returned.
     */
    @Resource
    private SoItemServiceService soItemServiceService;

    @Resource
    MerchantProductReadService merchantProductReadService;
    @Resource
    ConfigManager configManager;

    @Resource
    private MerchantService merchantService;

    @Resource
    private SoItemMapper soItemMapper;

    /**
     * Bundle parent rows of an order; a relation's code equals the setmealCode of its child order
     * lines, and its mpId is what the front end uses as the bundle's item id.
     */
    @Resource
    private SoItemRelationMapper soItemRelationMapper;
    @Resource
    private MdtAsyncServiceExt mdtAsyncServiceExt;
    @Resource
    private SoPackageItemMapper packageItemMapper;
    /**
     * Promotion rows of type 2, read by soOrReturnList to set the activity type on lines.
     */
    @Resource
    private SoPromotionItemService soPromotionItemService;
    private final static String KS="KS";
    /**
     * The protected and public accessors expose injected beans, so subclasses can override them to
     * supply other instances.
     */
    protected SoReturnMapper getMapper() {
        return mapper;
    }

    protected SoReturnItemMapper getReturnItemMapper() {
        return returnItemMapper;
    }

    protected SoReturnService getService() {
        return returnService;
    }

    protected SoService getSoService() {
        return soService;
    }

    public SoReturnItemService getSoReturnItemService() {
        return soReturnItemService;
    }

    public SoOrderpayFllowService getSoOrderpayFllowService() {
        return soOrderpayFllowService;
    }

    /**
     * Returns the total count together with a flag telling whether the requested page starts at or
     * beyond that total. With page 3 and limit 10 the skipped count is 20, so a total of 20 or
     * less, or zero, gives true and a total of 21 gives false. When page or limit is null the flag
     * is false and only the count is meaningful.
     */
    public Pair<Boolean,Integer> isHistoryAndTotalCount(OrderReturnListQueryDTO args) {
        Integer count = count(args);

        Integer currentPage = args.getPage();
        Integer itemsPerPage = args.getLimit();
        if (currentPage == null || itemsPerPage == null) {
            return Pair.of(Boolean.FALSE,count);
        }  else {
            int lastCount = (currentPage - 1) * itemsPerPage;
            return Pair.of(count == 0 || count <= lastCount, count);
        }
    }

    /**
     * Counts return headers with the same filters as returnOrderSchedule: the fields the query
     * builder takes from the DTO, then channel, store and merchant restrictions. It does not add
     * the isDeleted filter that the list query adds.
     */
    public Integer count(OrderReturnListQueryDTO args){
        EntityQueryParam sr = new QueryParamBuilder(args).buildEntityQueryParam(SoReturnListVO.class, "sr");
        // With no channel codes in the request, it falls back to the configured ddjkChannelCodes
        // split on commas; when that setting is blank, in() receives null.
        if(CollectionUtils.isNotEmpty(args.getChannelCodes()))
            sr.in("sysSource", args.getChannelCodes());
        else
            sr.in("sysSource", StringUtils.isNotBlank(propertyConfig.ddjkChannelCodes) ? Arrays.asList(propertyConfig.ddjkChannelCodes.split(",")) : null);
        if(CollectionUtils.isNotEmpty(args.getStoreIds())){
            sr.in("storeId", args.getStoreIds());
        }
        if(CollectionUtils.isNotEmpty(args.getMerchantIds())){
            sr.in("merchantId", args.getMerchantIds());
        }
        return getMapper().count(sr);
    }

    /**
     * Builds one page of return orders for the list screen. Headers are paged and sorted by
     * updateTime, newest first. Their items, order lines, bundle relations and the orders'
     * channelMode are then fetched in bulk by return id or order code and joined in memory, so a
     * page costs a fixed number of queries whatever its size. Each header becomes a schedule VO
     * with product rows, amounts truncated to 2 places, a display sysSource, a comment flag and a
     * countdown.
     */
    public PageVO<SoReturnOrderScheduleVO> returnOrderSchedule(OrderReturnListQueryDTO args){
        EntityQueryParam sr = new QueryParamBuilder(args).buildEntityQueryParam(SoReturnListVO.class, "sr")
                .selects("id","applyTime","returnCode","orderCode","returnStatus","type","applyReturnAmount",
                        "freight","actualReturnAmount","updateTime","userName","operatorId","storeId",
                        "storeName","sysSource","refundStatus","createTime","returnSale","evaluate");

        sr.desc("updateTime");
        if(CollectionUtils.isNotEmpty(args.getChannelCodes()))
            sr.in("sysSource", args.getChannelCodes());
        else
            sr.in("sysSource", com.calvatro.soa.common.util.StringUtils.isNotBlank(propertyConfig.ddjkChannelCodes) ? Arrays.asList(propertyConfig.ddjkChannelCodes.split(",")) : null);
        if(CollectionUtils.isNotEmpty(args.getStoreIds())){
            sr.in("storeId", args.getStoreIds());
        }
        if(CollectionUtils.isNotEmpty(args.getMerchantIds())){
            sr.in("merchantId", args.getMerchantIds());
        }
        sr.eq("isDeleted",0);
        // PageHelper applies the page set by startPage to the next query run on this thread only.
        // clearPage right after it keeps the page from being applied to the bulk queries that
        // follow.
        startPage(args);
        List<SoReturnListVO> listForEntity = getMapper().listForEntity(sr);
        PageHelper.clearPage();
        List<SoReturnOrderScheduleVO> list = new ArrayList<>();
        // PageInfo must wrap the list returned by the paged query to read the total and page
        // count; the later queries do not change these figures.
        PageInfo<SoReturnListVO> pageInfo = new PageInfo<>(listForEntity);
        if(CollectionUtils.isNotEmpty(listForEntity)){
            List<Long> returnIds = listForEntity.stream().map(SoReturnListVO::getId).collect(Collectors.toList());

            List<String> orderCodes =  listForEntity.stream().map(SoReturnListVO::getOrderCode).distinct().collect(Collectors.toList());
            List<SoItemRelationPO> soItemRelations = soItemRelationMapper.list(new Q().in("orderCode", orderCodes));
            List<SoItemPO> soItems = soItemService.listPO(new Q().in("orderCode", orderCodes).eq("isDeleted", 0));
            // Keyed by order code, keeping the first row on duplicates. Only orderCode and
            // channelMode are selected, and channelMode later overrides the row's display
            // sysSource.
            Map<String, SoPO> soMap = soService.listPO(new Q().selects("orderCode","channelMode").in("orderCode", orderCodes)).stream().collect(Collectors.toMap(SoPO::getOrderCode, Function.identity(), (a, b) -> a));
            // One query loads every item of every return on the page; productVOMap then groups
            // them by returnId, so returns without items are absent from the map.
            EntityQueryParam sri = new EQ(SoReturnProductVO.class, "sri")
                    .selects("id","soItemId","returnId","productCname","returnProductItemNum","productPicPath","extInfo",
                            "productPricePoint","productPriceSale","applyReturnAmount","actualReturnAmount","mpType","setmealCode","setmealName")
                    .select("storeMpId","mpId")
                    .select("medicalStandard", "spec")
                    .in("returnId", returnIds);
            List<SoReturnProductVO> productVOList = this.getReturnItemMapper().listForEntity(sri);
            Map<Long, List<SoReturnProductVO>> productVOMap = productVOList.stream().collect(Collectors.groupingBy(SoReturnProductVO::getReturnId));
            // combineProducts holds relation mpIds already emitted, so each bundle shows once per
            // return; soReturnId holds mpIds already emitted when flash-sale rows are merged. Both
            // are cleared after each return.
            List<Long> combineProducts = new ArrayList<>();
            List<Long> soReturnId = new ArrayList<>();
            for (SoReturnListVO listVO : listForEntity) {
                List<SoReturnProductVO> returnProductVOS = new ArrayList<>();
                // productVOList is reused as the current return's item list; the flash-sale merge
                // below reads this per-return list, not the page-wide one.
                productVOList = productVOMap.get(listVO.getId());
                if (CollectionUtil.isNotEmpty(productVOList)) {
                    for (SoReturnProductVO productVO : productVOList) {
                        // Every row starts as a plain product; the bundle branch switches it to
                        // true when the item claims a relation.
                        productVO.setCombineFlag(false);
                        // Assumes the order line exists and is not soft-deleted, because soItems
                        // excludes deleted rows; otherwise get() throws NoSuchElementException.
                        SoItemPO itemPO = soItems.stream().filter(i -> Objects.equals(i.getId(), productVO.getSoItemId())).findFirst().get();
                        // soItemRelations covers every order on the page, so a single bundle
                        // anywhere on the page sends all items through this branch. This branch
                        // does not run the medicine-type and flash-sale handling of the else
                        // branch.
                        if (CollectionUtil.isNotEmpty(soItemRelations)) {
                            for (SoItemRelationPO soItemRelationPO : soItemRelations) {
                                // A relation matches when its code equals the item's setmealCode.
                                // The first item of a bundle within this return takes the bundle's
                                // id, name, picture, price and spec. Later items of the same
                                // bundle find its mpId already in combineProducts and add nothing.
                                if (!combineProducts.contains(soItemRelationPO.getMpId()) && ObjectUtil.equal(soItemRelationPO.getCode(), productVO.getSetmealCode())) {
                                    // Child units per bundle, by integer division. With 6 child
                                    // units over 2 bundles it is 3, so a return of 6 units shows
                                    // as 2 bundles. setmealNum must be non-zero, or the division
                                    // throws ArithmeticException.
                                    Integer soItemNumRelation = itemPO.getProductItemNum().intValue() / itemPO.getSetmealNum().intValue();
                                    combineProducts.add(soItemRelationPO.getMpId());
                                    productVO.setSoItemId(soItemRelationPO.getMpId());
                                    productVO.setProductCname(soItemRelationPO.getProductCname());
                                    productVO.setProductPicPath(soItemRelationPO.getProductPicPath());
                                    // The bundle row shows the header's apply amount, not this
                                    // child item's own amount.
                                    productVO.setApplyReturnAmount(listVO.getApplyReturnAmount());
                                    if (productVO.getReturnProductItemNum() != null) {
                                        productVO.setReturnProductItemNum(productVO.getReturnProductItemNum().intValue() / soItemNumRelation.intValue());
                                    }
                                    if (soItemRelationPO.getProductItemAmount() != null && soItemRelationPO.getProductItemNum() != null) {
                                        // Bundle unit price, rounded half-up to 2 places: an
                                        // amount of 30.00 for 2 bundles gives 15.00.
                                        productVO.setProductPriceSale(soItemRelationPO.getProductItemAmount().divide(soItemRelationPO.getProductItemNum(), 2, BigDecimal.ROUND_HALF_UP));
                                    }
                                    productVO.setSpec(soItemRelationPO.getStandard());
                                    productVO.setCombineFlag(true);
                                    returnProductVOS.add(productVO);
                                }
                            }
                            // Items without a setmealCode are ordinary products: their attributes
                            // are parsed and the row is kept. Bundle children that did not claim a
                            // relation are left out of the list.
                            if (Objects.isNull(productVO.getSetmealCode())) {
                                String extInfo = productVO.getExtInfo();
                                if (com.calvatro.soa.common.util.StringUtils.isNotBlank(extInfo)) {
                                    // extInfo is either a JSON array of attributes or an object
                                    // whose attributeList holds them. An object without that key
                                    // leaves attributes unset, and text that is not JSON makes the
                                    // parse throw.
                                    if (extInfo.startsWith("[") && extInfo.endsWith("]")) {
                                        List<OrderDetailProductAttrDTO> attributes = JSON.parseArray(extInfo, OrderDetailProductAttrDTO.class);
                                        productVO.setAttributes(attributes);
                                    } else {
                                        JSONObject json = JSON.parseObject(extInfo);
                                        if (json.containsKey("attributeList")) {
                                            productVO.setAttributes(json.getJSONArray("attributeList").toJavaList(OrderDetailProductAttrDTO.class));
                                        }
                                    }
                                }
                                returnProductVOS.add(productVO);
                            }
                        } else {
                            productVO.setMedicineType(itemPO.getMedicineType());
                            // Prescription flag is 1 only when medicineType is 1; any other
                            // non-null type gives 0, and a null type leaves the flag unset.
                            if(itemPO.getMedicineType()!=null){
                                productVO.setPrescriptionType(itemPO.getMedicineType()==1?1:0);
                            }
                            // With flash-sale merging on, items sharing an mpId collapse into the
                            // first one seen; soReturnId skips the later ones.
                            if(SoConstant.SECKILL_SHOW_MERGE){
                                if (!soReturnId.contains(productVO.getMpId())) {
                                    soReturnId.add(productVO.getMpId());

                                    String extInfo = productVO.getExtInfo();
                                    if (com.calvatro.soa.common.util.StringUtils.isNotBlank(extInfo)) {
                                        if (extInfo.startsWith("[") && extInfo.endsWith("]")) {
                                            List<OrderDetailProductAttrDTO> attributes = JSON.parseArray(extInfo, OrderDetailProductAttrDTO.class);
                                            productVO.setAttributes(attributes);
                                        } else {
                                            JSONObject json = JSON.parseObject(extInfo);
                                            if (json.containsKey("attributeList")) {
                                                productVO.setAttributes(json.getJSONArray("attributeList").toJavaList(OrderDetailProductAttrDTO.class));
                                            }
                                        }
                                    }
                                    // Folds the other items of this return with the same mpId into
                                    // this row: quantities and amounts are summed and the lowest
                                    // unit price kept. Example: 2 units at 9.90 plus 1 unit at
                                    // 19.90 gives 3 units priced 9.90. The amounts and quantities
                                    // involved must be non-null for the additions.
                                    if(productVOList.size()>1){
                                        BigDecimal applyReturnAmount = productVO.getApplyReturnAmount();
                                        Integer returnProductItemNum = productVO.getReturnProductItemNum();
                                        BigDecimal productPriceSale = productVO.getProductPriceSale();
                                        for (SoReturnProductVO soReturnProductVO : productVOList) {
                                            // Skips the row itself; ids and mpIds are compared
                                            // through toString(), so both must be non-null.
                                            if(Objects.equals(soReturnProductVO.getId().toString(), productVO.getId().toString())) continue;
                                            if(Objects.equals(soReturnProductVO.getMpId().toString(), productVO.getMpId().toString())){
                                                applyReturnAmount = applyReturnAmount.add(soReturnProductVO.getApplyReturnAmount());
                                                returnProductItemNum=returnProductItemNum+soReturnProductVO.getReturnProductItemNum();
                                                if(productPriceSale.compareTo(soReturnProductVO.getProductPriceSale())>0){
                                                    productPriceSale = soReturnProductVO.getProductPriceSale();
                                                }
                                            }
                                        }
                                        productVO.setApplyReturnAmount(applyReturnAmount);
                                        productVO.setReturnProductItemNum(returnProductItemNum);
                                        productVO.setProductPriceSale(productPriceSale);
                                    }
                                    returnProductVOS.add(productVO);
                                }
                            }else {

                                String extInfo = productVO.getExtInfo();
                                if (com.calvatro.soa.common.util.StringUtils.isNotBlank(extInfo)) {
                                    if (extInfo.startsWith("[") && extInfo.endsWith("]")) {
                                        List<OrderDetailProductAttrDTO> attributes = JSON.parseArray(extInfo, OrderDetailProductAttrDTO.class);
                                        productVO.setAttributes(attributes);
                                    } else {
                                        JSONObject json = JSON.parseObject(extInfo);
                                        if (json.containsKey("attributeList")) {
                                            productVO.setAttributes(json.getJSONArray("attributeList").toJavaList(OrderDetailProductAttrDTO.class));
                                        }
                                    }
                                }
                                returnProductVOS.add(productVO);
                            }
                        }

                    }
                    // Reset so the next return can show the same bundles and mpIds again.
                    combineProducts.clear();
                    soReturnId.clear();
                    listVO.setReturnProduct(returnProductVOS);
                }
            }
            // Second pass: each header, now carrying its product rows, is mapped to a schedule VO.
            for (SoReturnListVO x : listForEntity) {
                SoReturnOrderScheduleVO vo = new SoReturnOrderScheduleVO();
                // The VO is new, so this always runs: the shown refund starts as apply amount plus
                // freight, with a null freight first set to 0 on the source row. copyProperties
                // runs afterwards and can replace fields of the same name, such as
                // actualReturnAmount.
                if (null == vo.getActualReturnAmount()) {
                    if (null == x.getFreight()) {
                        x.setFreight(new BigDecimal(0));
                    }
                    vo.setActualReturnAmount(x.getApplyReturnAmount().add(x.getFreight()));
                }
                vo.setStar(x.getEvaluate());
                vo.setComment(x.getReturnSale());
                BeanUtils.copyProperties(x, vo);
                OperationsVO operationsVO = new OperationsVO();
                // The comment action shows only when the return already has review text in
                // returnSale.
                if(com.calvatro.soa.common.util.StringUtils.isNotBlank(x.getReturnSale())){
                    operationsVO.setIsShowComment(1);
                }else {
                    operationsVO.setIsShowComment(0);
                }
                // Hidden by default; setCountDownSeconds turns it on only for states with a
                // running timer and a matching configuration.
                operationsVO.setIsShowCountDown(0);
                setCountDownSeconds(x, vo, operationsVO);
                vo.setOperations(operationsVO);
                // The order's channelMode wins when present. Otherwise the header's sysSource is
                // shown as B2C if it is in B2C_ORDER_QUERY, else as O2O.
                SoPO soPO = soMap.get(vo.getOrderCode());
                if(soPO!=null&& !StringUtil.isBlank(soPO.getChannelMode())){
                    vo.setSysSource(soPO.getChannelMode());
                }else{
                    if (InitializedSoConstant.B2C_ORDER_QUERY.contains(x.getSysSource())) {
                        vo.setSysSource("B2C");
                    } else {
                        vo.setSysSource("O2O");
                    }
                }
                if(Objects.nonNull(vo.getActualReturnAmount())){
                    // Amounts are truncated to 2 places, not rounded: 12.349 shows as 12.34.
                    vo.setActualReturnAmount(vo.getActualReturnAmount().setScale(2, RoundingMode.FLOOR));
                }
                if(Objects.nonNull(vo.getApplyReturnAmount())){
                    vo.setApplyReturnAmount(vo.getApplyReturnAmount().setScale(2, RoundingMode.FLOOR));
                }
                list.add(vo);
            }
        }
        // Totals come from the header query's PageInfo, so the total and page count are filled
        // even when this page has no rows.
        PageVO<SoReturnOrderScheduleVO> pageResult = new PageVO<>();
        pageResult.setList(list);
        pageResult.setTotal(pageInfo.getTotal());
        pageResult.setTotalPages(pageInfo.getPages());
        return pageResult;
    }

    /**
     * Sets the page and page size on PageHelper's thread-local, which then applies to the next
     * query run on this thread.
     */
    protected void startPage(PageQueryArgs args){
        PageHelper.startPage(args.getPage(), args.getLimit());
    }

    /**
     * Countdown for one list row. It uses config type 5 when the return passed inspection, or
     * passed audit as type RO, and type 3 otherwise. It loads the first matching configuration for
     * the row's channel, defaults blank minute values to 0, and sets the countdown type and the
     * seconds left from updateTime plus the configured minutes. With no matching configuration the
     * row keeps the hidden default.
     */
    private void setCountDownSeconds(SoReturnListVO soReturnVO, SoReturnOrderScheduleVO detailVO, OperationsVO operationsVO) {
        /**
         * 小程序端倒计时，售后申请列表 统一取3、5类型的时间配置
         */
        String sysSource = soReturnVO.getSysSource();
        Integer type = soReturnVO.getType();
        Date updateTime = soReturnVO.getUpdateTime();
        int autoConfigType;
        if(Objects.equals(soReturnVO.getReturnStatus(), ReturnConstant.RETURN_STATUS_CHECK_PASS)||(Objects.equals(soReturnVO.getReturnStatus(), ReturnConstant.RETURN_STATUS_AUDIT_PASS)&&Objects.equals(soReturnVO.getType(), ReturnConstant.RETURN_TYPE_RO))){
            autoConfigType = 5;
        }else {
            autoConfigType = 3;
        }
        EntityQueryParam configQuery = new EQ(SoAutoConfigVO.class);

        switch (autoConfigType){
            case 3:
                // Type 3 configurations are also filtered by the return type; type 5 ones apply to
                // any return type. Both are matched by a like condition on appChannels with the
                // row's sysSource.
                configQuery = new EQ(SoAutoConfigVO.class).selects("type","orderTriggerStatus","returnType","triggerAfterMinutes","appChannels","returnLogisticsMinutes","automaticInspectionMinutes").eq("type",autoConfigType).eq("returnType",type).eq("isDeleted",0).like("appChannels",sysSource);
                break;
            case 5:
                configQuery = new EQ(SoAutoConfigVO.class).selects("type","orderTriggerStatus","returnType","triggerAfterMinutes","appChannels","returnLogisticsMinutes","automaticInspectionMinutes").eq("type",autoConfigType).eq("isDeleted",0).like("appChannels",sysSource);
                break;
        }

        List<SoAutoConfigVO> list = soAutoConfigService.list(configQuery);
        if (CollectionUtils.isEmpty(list)){
            return;
        }
        // Only the first matching configuration is used, in the order the query returns them.
        SoAutoConfigVO soAutoConfigVO = list.get(0);
        //提交退货申请，订单触发
        String triggerAfterMinutes = Optional.ofNullable(soAutoConfigVO.getTriggerAfterMinutes()).orElse("0");
        //退货物流，水单回填自动化
        String returnLogisticsMinutes = Optional.ofNullable(soAutoConfigVO.getReturnLogisticsMinutes()).orElse("0");
        //退货申请自动审核退货申请自动审核
        String automaticInspectionMinutes = Optional.ofNullable(soAutoConfigVO.getAutomaticInspectionMinutes()).orElse("0");
        // Blank values become 0 so Integer.valueOf below can parse them; text that is not numeric
        // still throws NumberFormatException.
        if (triggerAfterMinutes.trim().isEmpty()){
            triggerAfterMinutes = "0";
        }
        if (returnLogisticsMinutes.trim().isEmpty()){
            returnLogisticsMinutes = "0";
        }
        if (automaticInspectionMinutes.trim().isEmpty()){
            automaticInspectionMinutes = "0";
        }

        // Awaiting audit gives countdown type 1 over triggerAfterMinutes from the last update.
        // Example: updated at 10:00 with 30 minutes, checked at 10:20, gives 600 seconds; from
        // 10:30 on it stays 0.
        if (Objects.equals(soReturnVO.getReturnStatus(), ReturnConstant.RETURN_STATUS_TO_AUDIT)){
            operationsVO.setIsShowCountDown(1);
            detailVO.setCountDownType(1);
            Date date = DatetimeUtils.addMinute(updateTime, Integer.valueOf(triggerAfterMinutes));
            Long countDownSeconds = date.getTime() >= System.currentTimeMillis() ?
                    date.getTime() - System.currentTimeMillis():0;
            detailVO.setCountDownSeconds(countDownSeconds/1000);
        }
        // The return-type specific timers below apply to every channel except CHANNEL_CODE_110003,
        // which keeps only the awaiting-audit timer above.
        if (!InitializedSoConstant.CHANNEL_CODE_110003.equals(sysSource)){
            // The switch unboxes the Integer type, so the return type must be non-null here.
            switch (type) {
                case 1:
                    // Type 1 after audit pass shows the refund timer (type 4), but only when the
                    // configuration actually sets triggerAfterMinutes.
                    if (Objects.equals(soReturnVO.getReturnStatus(), ReturnConstant.RETURN_STATUS_AUDIT_PASS)&&Objects.nonNull(soAutoConfigVO.getTriggerAfterMinutes())){
                        operationsVO.setIsShowCountDown(1);
                        detailVO.setCountDownType(4);
                        Date date = DatetimeUtils.addMinute(updateTime,Integer.valueOf(triggerAfterMinutes));
                        Long countDownSeconds = date.getTime() >= System.currentTimeMillis() ?
                                date.getTime() - System.currentTimeMillis():0;
                        detailVO.setCountDownSeconds(countDownSeconds/1000);
                    }
                    break;
                case 2:
                    break;
                // Type 3 has three stages: after audit pass the logistics window (type 2), while
                // awaiting inspection the inspection window (type 3), and after inspection pass
                // the refund window (type 4). The case returns directly, skipping the audit-pass
                // block after the switch.
                case 3:
                    if (Objects.equals(soReturnVO.getReturnStatus(), ReturnConstant.RETURN_STATUS_AUDIT_PASS)){
                        operationsVO.setIsShowCountDown(1);
                        detailVO.setCountDownType(2);
                        Date date = DatetimeUtils.addMinute(updateTime,Integer.valueOf(returnLogisticsMinutes));
                        Long countDownSeconds = date.getTime() >= System.currentTimeMillis() ?
                                date.getTime() - System.currentTimeMillis():0;
                        detailVO.setCountDownSeconds(countDownSeconds/1000);
                    }
                    if (Objects.equals(soReturnVO.getReturnStatus(), ReturnConstant.RETURN_STATUS_TO_CHECK)){
                        operationsVO.setIsShowCountDown(1);
                        detailVO.setCountDownType(3);
                        Date date = DatetimeUtils.addMinute(updateTime,Integer.valueOf(automaticInspectionMinutes));
                        Long countDownSeconds = date.getTime() >= System.currentTimeMillis() ?
                                date.getTime() - System.currentTimeMillis():0;
                        detailVO.setCountDownSeconds(countDownSeconds/1000);
                    }
                    if (Objects.equals(soReturnVO.getReturnStatus(), ReturnConstant.RETURN_STATUS_CHECK_PASS)&&Objects.nonNull(soAutoConfigVO.getTriggerAfterMinutes())){
                        operationsVO.setIsShowCountDown(1);
                        detailVO.setCountDownType(4);
                        Date date = DatetimeUtils.addMinute(updateTime,Integer.valueOf(triggerAfterMinutes));
                        Long countDownSeconds = date.getTime() >= System.currentTimeMillis() ?
                                date.getTime() - System.currentTimeMillis():0;
                        detailVO.setCountDownSeconds(countDownSeconds/1000);
                    }
                    return;
                // Types other than 1, 2 and 3 return here, so only types 1 and 2 reach the
                // audit-pass block below.
                default:
                    return;
            }
            // For types 1 and 2 after audit pass: the type 4 timer is set when configured, it is
            // hidden again when any product row has mpType 37, and the status is relabelled 4040
            // for the list.
            if (Objects.equals(soReturnVO.getReturnStatus(), ReturnConstant.RETURN_STATUS_AUDIT_PASS)) {
                if (Objects.nonNull(soAutoConfigVO.getTriggerAfterMinutes())) {
                    operationsVO.setIsShowCountDown(1);
                    detailVO.setCountDownType(4);
                    Date date = DatetimeUtils.addMinute(updateTime,Integer.valueOf(triggerAfterMinutes));
                    Long countDownSeconds = date.getTime() >= System.currentTimeMillis() ?
                            date.getTime() - System.currentTimeMillis():0;
                    detailVO.setCountDownSeconds(countDownSeconds/1000);
                }
                // 含类型37商品时不显示倒计时；审核通过在列表中以状态4040展示
                detailVO.getReturnProduct().stream().filter(x -> x.getMpType().intValue() == 37).findFirst().ifPresent(x -> operationsVO.setIsShowCountDown(0));
                if (null != detailVO.getReturnStatus() && detailVO.getReturnStatus().intValue() == ReturnConstant.RETURN_STATUS_AUDIT_PASS.intValue()) {
                    detailVO.setReturnStatus(4040);
                }
            }
        }
    }

    /**
     * Builds the detail view of one return. It loads the header with an ownership filter (080016
     * when nothing matches), the order (080017), the items and the pictures. It then derives the
     * refund channel label, the allowed type changes, product rows with bundle and flash-sale
     * merging, the countdown, status texts, the refusal reason text and the store contact. Amounts
     * in the view are truncated to 2 places.
     */
    public SoReturnOrderDetailVO returnOrderDetail(String id) {
        String thirdUserId = MemberContainer.getThirdUserId();
        String sysCode = DomainContainer.getSysCode();
        EntityQueryParam eqReturn = new EQ(SoReturnVO.class).selects("id","applyTime", "returnCode", "orderCode", "returnStatus", "merchantId",
                "type", "actualReturnAmount", "applyReturnAmount", "returnReason", "returnReasonId", "returnRemark", "freight",
                "logisticsCompany", "courierNumber", "goodsReturnType", "serviceDesc", "auditReason", "consigneeAddress",
                "consigneeName", "consigneeMobile", "createTime","sysSource","inspectionDesc","exchangeOrderCode",
                "refundStatus","storeId","storeName","updateTime","consigneeProvince","consigneeCity", "consigneeCounty",
                "extField1", "orderRefuseReason")
                .select("evaluate","evaluate").select("returnSale","returnSale").eq("id", id);
        // On the JWT channel sys code with a third-party user id, ownership is checked by
        // thirdUserId; otherwise by the session user id.
        if( StringUtils.equalsAny(sysCode,SoConstant.JWT_CHANNEL)  && thirdUserId!=null ){
            eqReturn.eq("thirdUserId", thirdUserId);
        }else{
            Long userId = this.getUserIdForCache();
            eqReturn.eq("userId", userId);
        }
        SoReturnVO soReturnVO = getService().get(eqReturn);
        if (soReturnVO == null) {
            throw OdyExceptionFactory.businessException("080016");
        }
        // Rows without applyTime fall back to their createTime.
        if(soReturnVO.getApplyTime()==null){
            soReturnVO.setApplyTime(soReturnVO.getCreateTime());
        }
        SoVO soVO = getSoService().get(new Q(new String[]{"createTime", "orderCreateTime", "orderDeliveryFee","orderType","orderSource","orderAmount","extInfo"}).eq("orderCode", soReturnVO.getOrderCode()));
        if (soVO == null) {
            throw OdyExceptionFactory.businessException("080017");
        }
        // From here createTime carries the order's creation time (orderCreateTime, else the order
        // row's createTime), and copyProperties passes that value on to the view.
        soReturnVO.setCreateTime(soVO.getOrderCreateTime() == null ? soVO.getCreateTime() : soVO.getOrderCreateTime());

        EntityQueryParam eqItem = new EQ(SoReturnItemVO.class).selects("id", "soItemId", "returnId", "productCname",
                "returnProductItemNum", "productPicPath", "applyReturnAmount", "extInfo","productPricePoint","productPriceSale",
                "storeMpId","mpType","setmealCode","setmealName").select("medicalStandard", "spec")
                .eq("returnId", soReturnVO.getId());
        List<SoReturnItemVO> returnItemVOS = getSoReturnItemService().list(eqItem);

        EntityQueryParam eqPic = new EQ(SoReturnPicVO.class).selects("picUrl", "type").eq("returnId", soReturnVO.getId());
        List<SoReturnPicVO> picList = picService.list(eqPic);

        SoReturnOrderDetailVO detailVO = new SoReturnOrderDetailVO();
        // Zero by default so the view has a value even when no timer applies; it is set to zero
        // again before the countdown is computed.
        detailVO.setCountDownSeconds(0L);
        BeanUtils.copyProperties(soReturnVO, detailVO);
        // Until a refund amount is settled, the shown refund is the applied amount.
        if(null==detailVO.getActualReturnAmount()){
            detailVO.setActualReturnAmount(soReturnVO.getApplyReturnAmount());
        }
        // Replaced near the end by the header's returnReasonStr, so the value set here is not the
        // final one.
        detailVO.setReturnReasonIdStr(dictBuConfigItemService.convertReason(soReturnVO.getReturnReason()));
        // Refund channel label: four payment gateway constants map to wxpay and the balance
        // gateway to balance. A zero total of order amount plus delivery fee gives balance when
        // the order's extInfo has a cardNo, else alipay. Anything else, including no pay flow row
        // or an extInfo that fails to parse, gives alipay.
        SoOrderpayFllowVO soOrderpayFllowVO = getSoOrderpayFllowService().get(new Q(new String[]{"paymentChannel"}).eq("orderCode", soReturnVO.getOrderCode()));
        if(Objects.nonNull(soOrderpayFllowVO)&&(Objects.equals(soOrderpayFllowVO.getPaymentChannel(),SoConstant.ORDER_PAYMENT_GATEWAY_WXAPP)||
                Objects.equals(soOrderpayFllowVO.getPaymentChannel(),SoConstant.ORDER_PAYMENT_GATEWAY_WXWYGZH)||
                Objects.equals(soOrderpayFllowVO.getPaymentChannel(),SoConstant.ORDER_PAYMENT_GATEWAY_WXXCX)||
                Objects.equals(soOrderpayFllowVO.getPaymentChannel(),SoConstant.ORDER_PAYMENT_GATEWAY_WXDMFTXM))){
            detailVO.setOrderPaymentChannel("wxpay");
        }else if(Objects.nonNull(soOrderpayFllowVO)&&Objects.equals(soOrderpayFllowVO.getPaymentChannel(),SoConstant.ORDER_PAYMENT_GATEWAY_BALANCE)) {
            detailVO.setOrderPaymentChannel("balance");
        }else if(NumberUtils.safeAdd(soVO.getOrderAmount(),soVO.getOrderDeliveryFee()).compareTo(BigDecimal.ZERO)==0){
            try {
                JSONObject extInfoObj = JSON.parseObject(soVO.getExtInfo());
                if (extInfoObj.get("cardNo") != null) {
                    detailVO.setOrderPaymentChannel("balance");
                }else{
                    detailVO.setOrderPaymentChannel("alipay");
                }
            }catch (Exception e){
                detailVO.setOrderPaymentChannel("alipay");
            }
        } else {
            detailVO.setOrderPaymentChannel("alipay");
        }





        // Only returns still awaiting audit can be edited or cancelled. Their freight is cleared
        // here and later shown as 0 by the null check near the end.
        if (soReturnVO.getReturnStatus().equals(ReturnConstant.RETURN_STATUS_TO_AUDIT)) {
            detailVO.setCanUpdate(true);
            detailVO.setCanCancel(true);
            detailVO.setFreight(null);
        } else {
            detailVO.setCanUpdate(false);
            detailVO.setCanCancel(false);
        }

        OperationsVO operationsVO = new OperationsVO();
        // The comment action depends on the star rating (evaluate) here, while the list view
        // checks the review text.
        if(null!=soReturnVO.getEvaluate()){
            operationsVO.setIsShowComment(1);
        }else {
            operationsVO.setIsShowComment(0);
        }
        // RR, RD and RE may be switched among one another; any other type allows no change.
        // Example: an RD return may change to RR or RE.
        if (soReturnVO.getType().equals(ReturnConstant.RETURN_TYPE_RR)) {
            detailVO.setAllowModificationType(Arrays.asList(ReturnConstant.RETURN_TYPE_RD,ReturnConstant.RETURN_TYPE_RE));
        } else if (soReturnVO.getType().equals(ReturnConstant.RETURN_TYPE_RD)) {
            detailVO.setAllowModificationType(Arrays.asList(ReturnConstant.RETURN_TYPE_RR,ReturnConstant.RETURN_TYPE_RE));
        } else if(soReturnVO.getType().equals(ReturnConstant.RETURN_TYPE_RE)){
            detailVO.setAllowModificationType(Arrays.asList(ReturnConstant.RETURN_TYPE_RR,ReturnConstant.RETURN_TYPE_RD));
        }else {
            detailVO.setAllowModificationType(Arrays.asList());
        }
        // The page setting excludeReturnTypeConfig, evaluated by OmsOrderHelper against this
        // order, yields return types that are removed from the allowed list.
        String excludeReturnTypeConfig = pageInfoManager.getStringByKey("excludeReturnTypeConfig");
        Set<Integer> excludeReturnType = OmsOrderHelper.getFilterResult(excludeReturnTypeConfig, soVO, "excludeReturnType", Integer.class);
        if (CollectionUtils.isNotEmpty(excludeReturnType)) {
            detailVO.setAllowModificationType(Lists.newArrayList(CollectionUtils.removeAll(detailVO.getAllowModificationType(), excludeReturnType)));
        }


        // Each remaining allowed type is paired with its RETURN_TYPE dictionary name for display.
        if (CollectionUtils.isNotEmpty(detailVO.getAllowModificationType())) {
            List<Map<String, Object>> allowModificationTypeList = Lists.newArrayListWithCapacity(detailVO.getAllowModificationType().size());
            for (Integer returnType : detailVO.getAllowModificationType()) {
                allowModificationTypeList.add(ImmutableMap.of("type", returnType, "typeStr", OrderDictUtils.getCodeName("RETURN_TYPE", returnType)));
            }
            detailVO.setAllowModificationTypeList(allowModificationTypeList);
        }
        detailVO.setReturnReasonId(soReturnVO.getReturnReason());
        detailVO.setSysSource(soReturnVO.getSysSource());
        ArrayList<SoReturnProductVO> productList = new ArrayList<>();
        List<SoItemRelationPO> soItemRelations = soItemRelationMapper.list(new Q().eq("orderCode", soReturnVO.getOrderCode()));
        List<SoItemPO> soItems = soItemMapper.list(new Q().eq("orderCode", soReturnVO.getOrderCode()).eq("isDeleted", 0));
        List<Long> combineProducts = new ArrayList<>();


        // Flash-sale merge: the first item of each storeMpId is recorded by index. Each later item
        // with the same storeMpId adds that first item's amount and quantity, keeps the lower
        // price, and puts the first item's id into returnItemIds so the loop below skips it.
        // Example: items 0 and 2 sharing a storeMpId leave item 2 holding both totals.
        Map<Long, Integer> returnItemMap = new HashMap<>();
        //秒杀合并商品是否则获取退单商品id
        List<Long> returnItemIds = new ArrayList<>();
        if (SoConstant.SECKILL_SHOW_MERGE){
            for (int i = 0; i < returnItemVOS.size(); i++) {
                if (returnItemMap.get(returnItemVOS.get(i).getStoreMpId()) == null) {
                    returnItemMap.put(returnItemVOS.get(i).getStoreMpId(), i);
                } else {
                    Integer subscript = returnItemMap.get(returnItemVOS.get(i).getStoreMpId());
                    returnItemVOS.get(i).setApplyReturnAmount(returnItemVOS.get(i).getApplyReturnAmount().add(returnItemVOS.get(subscript).getApplyReturnAmount()));
                    returnItemVOS.get(i).setReturnProductItemNum(returnItemVOS.get(i).getReturnProductItemNum().add(returnItemVOS.get(subscript).getReturnProductItemNum()));
                    // compareTo returning 1 means the later item is dearer, so the first item's
                    // lower price is kept.
                    returnItemVOS.get(i).setProductPriceSale(returnItemVOS.get(i).getProductPriceSale().compareTo(returnItemVOS.get(subscript).getProductPriceSale()) ==1?returnItemVOS.get(subscript).getProductPriceSale():returnItemVOS.get(i).getProductPriceSale());
                    returnItemIds.add(returnItemVOS.get(subscript).getId());
                    // returnNum records the merged quantity; if no merge or bundle sets it, it is
                    // summed from all items near the end.
                    detailVO.setReturnNum(returnItemVOS.get(i).getReturnProductItemNum().intValue());
                }
            }
            returnItemMap.clear();
        }

        for (SoReturnItemVO soReturnItemVO : returnItemVOS) {
            // Skips items whose values were already folded into a later merged row.
            if (returnItemIds.size() > 0 && returnItemIds.contains(soReturnItemVO.getId())) continue;

            if(Objects.nonNull(soReturnItemVO.getApplyReturnAmount())){
                // Item amount truncated to 2 places before it is copied into the product row.
                soReturnItemVO.setApplyReturnAmount(soReturnItemVO.getApplyReturnAmount().setScale(2, RoundingMode.FLOOR));
            }
            SoReturnProductVO soReturnProductVO = new SoReturnProductVO();
            BeanUtils.copyProperties(soReturnItemVO, soReturnProductVO);
            // Return items carry storeMpId, and the product row exposes it as mpId.
            soReturnProductVO.setMpId(soReturnItemVO.getStoreMpId());
            soReturnProductVO.setCombineFlag(false);
            String extInfo = soReturnItemVO.getExtInfo();
            if (com.calvatro.soa.common.util.StringUtils.isNotBlank(extInfo)) {
                // Only the JSON-array form of extInfo is read here; the object form used by the
                // list view is not parsed.
                if (extInfo.startsWith("[") && extInfo.endsWith("]")) {
                    List<OrderDetailProductAttrDTO> attributes = JSON.parseArray(extInfo, OrderDetailProductAttrDTO.class);
                    soReturnProductVO.setAttributes(attributes);
                }
            }
            // The order line must exist among non-deleted lines, otherwise get() throws
            // NoSuchElementException.
            SoItemPO itemPO = soItems.stream().filter(i -> Objects.equals(i.getId(), soReturnItemVO.getSoItemId())).findFirst().get();
            soReturnProductVO.setMedicineType(itemPO.getMedicineType());
            if(itemPO.getMedicineType()!=null){
                soReturnProductVO.setPrescriptionType(itemPO.getMedicineType()==1?1:0);
            }
            // A bundle child becomes one bundle row the first time its relationMpId is seen;
            // children with the same relationMpId add nothing after that. Ordinary lines with a
            // null setmealCode are added as they are.
            if (Objects.nonNull(itemPO.getSetmealCode()) && !combineProducts.contains(itemPO.getRelationMpId())) {
                // The relation is found by the line's soItemRelationId among this order's
                // relations; get() throws if it is absent.
                SoItemRelationPO soItemRelationPO = soItemRelations.stream().filter(i -> ObjectUtil.equal(i.getId(), itemPO.getSoItemRelationId())).findFirst().get();
                combineProducts.add(itemPO.getRelationMpId());
                soReturnProductVO.setSoItemId(soItemRelationPO.getMpId());
                soReturnProductVO.setMpId(soItemRelationPO.getMpId());
                soReturnProductVO.setProductCname(soItemRelationPO.getProductCname());
                soReturnProductVO.setProductPicPath(soItemRelationPO.getProductPicPath());
                soReturnProductVO.setApplyReturnAmount(soReturnVO.getApplyReturnAmount());
                if (soItemRelationPO.getProductItemAmount() != null && soItemRelationPO.getProductItemNum() != null) {
                    soReturnProductVO.setProductPriceSale(soItemRelationPO.getProductItemAmount().divide(soItemRelationPO.getProductItemNum(), 2, BigDecimal.ROUND_HALF_UP));
                }
                // Child units per bundle: 6 units over 2 bundles gives 3. divide without a scale
                // throws ArithmeticException when the quotient does not terminate, such as 1 over
                // 3.
                Integer soItemRelation = itemPO.getProductItemNum().divide(new BigDecimal(itemPO.getSetmealNum().intValue())).intValue();
                if (soReturnProductVO.getReturnProductItemNum() != null) {
                    soReturnProductVO.setReturnProductItemNum(soReturnProductVO.getReturnProductItemNum().intValue() / soItemRelation.intValue());
                }
                // Overwrites any merged quantity set above with this bundle's count.
                detailVO.setReturnNum(soReturnProductVO.getReturnProductItemNum());

                soReturnProductVO.setSpec(soItemRelationPO.getStandard());
                soReturnProductVO.setCombineFlag(true);
                productList.add(soReturnProductVO);
                if (CollectionUtil.isEmpty(combineProducts)) {
                    productList.add(soReturnProductVO);
                }
                // The row is already in the list, but it is the same object, so clearing these
                // fields still removes them from the output.
                soReturnProductVO.setMedicineType(null);
                soReturnProductVO.setPrescriptionType(null);
            } else if (Objects.isNull(itemPO.getSetmealCode())) {
                productList.add(soReturnProductVO);
            }
        }
        detailVO.setReturnProduct(productList);

        // Pictures of type 1 go to picUrlList and type 2 to merchantPicUrlList; other types are
        // ignored.
        if (CollectionUtils.isNotEmpty(picList)) {
            List<String> returnListVoStr = picList.stream().filter(x -> x.getType() == 1).map(x -> x.getPicUrl()).collect(Collectors.toList());
            List<String> reciveListVoStr = picList.stream().filter(x -> x.getType() == 2).map(x -> x.getPicUrl()).collect(Collectors.toList());
            detailVO.setPicUrlList(returnListVoStr);
            detailVO.setMerchantPicUrlList(reciveListVoStr);
        }
        // When inspection rejected the return and left a note, that note replaces the service
        // description.
        if ((ReturnConstant.RETURN_STATUS_CHECK_REJECT.equals(soReturnVO.getReturnStatus())) && (com.calvatro.soa.common.util.StringUtils.isNotBlank(soReturnVO.getInspectionDesc()))) {
            detailVO.setServiceDesc(soReturnVO.getInspectionDesc());
        }
        operationsVO.setIsShowCountDown(0);
        detailVO.setCountDownSeconds(0L);
        String sysSource = soReturnVO.getSysSource();
        Integer type = soReturnVO.getType();
        logger.info("[售后单]:" + soReturnVO.getOrderCode() + ",售后类型:" + type);
        // Same config-type choice as the list: 5 after inspection pass or after audit pass for RO,
        // otherwise 3.
        if(Objects.equals(soReturnVO.getReturnStatus(), ReturnConstant.RETURN_STATUS_CHECK_PASS)||(Objects.equals(soReturnVO.getReturnStatus(), ReturnConstant.RETURN_STATUS_AUDIT_PASS)&&Objects.equals(soReturnVO.getType(), ReturnConstant.RETURN_TYPE_RO))){
            setCountDownSeconds(soReturnVO, detailVO, operationsVO, 5);
        }else {
            setCountDownSeconds(soReturnVO, detailVO, operationsVO, 3);
        }
        // RD returns that passed audit are shown as inspection passed; the status texts below read
        // this shown status.
        if (Objects.equals(soReturnVO.getType(), ReturnConstant.RETURN_TYPE_RD)&&Objects.equals(soReturnVO.getReturnStatus(), ReturnConstant.RETURN_STATUS_AUDIT_PASS)){
            detailVO.setReturnStatus(ReturnConstant.RETURN_STATUS_CHECK_PASS);
        }

        // Status texts come from FrontReturnStatusEnum, looked up by the header's channel, type
        // and shown status.
        FrontReturnStatusEnum statusTypeStr = FrontReturnStatusEnum.getStatusTypeStr(detailVO.getSysSource(), detailVO.getType(), detailVO.getReturnStatus());
        detailVO.setTypeStr3(statusTypeStr.getTypeStr());
        detailVO.setTypeStr1(statusTypeStr.getTypeStr1());
        detailVO.setTypeStr2(statusTypeStr.getTypeStr2());

        // APP 端已关闭的类型3售后单，展示用户撤销退款的文案
        if (com.calvatro.soa.common.util.StringUtils.isNotBlank(detailVO.getExtField1()) && ClientType.APP.getType().toString().equals(detailVO.getExtField1()) && detailVO.getReturnStatus().equals(ReturnConstant.RETURN_STATUS_CLOSED) && detailVO.getType() == 3){
            detailVO.setTypeStr3("退款关闭");
            detailVO.setTypeStr1("因你撤销退款申请，退款已关闭");
            detailVO.setTypeStr2(null);
        }

        detailVO.setOperations(operationsVO);
        detailVO.setStar(soReturnVO.getEvaluate());
        detailVO.setComment(soReturnVO.getReturnSale());
        // A single payment entry with the refund channel label; its amount is replaced by the
        // actual refund amount further down.
        List<SoReturnOrderDetailVO.PaymentMethod> paymentMethods = new ArrayList<>();
        SoReturnOrderDetailVO.PaymentMethod paymentMethod = new SoReturnOrderDetailVO.PaymentMethod();
        paymentMethod.setOrderPaymentChannel(detailVO.getOrderPaymentChannel());
        paymentMethod.setPaymentAmount(soReturnVO.getApplyReturnAmount());
        paymentMethods.add(paymentMethod);
        detailVO.setPaymentMethods(paymentMethods);
        // Without a merged or bundle quantity, returnNum is the sum of all item quantities,
        // truncated to an int.
        if(detailVO.getReturnNum()==null){
            detailVO.setReturnNum(returnItemVOS.stream().map(SoReturnItemVO::getReturnProductItemNum).reduce(BigDecimal.ZERO, BigDecimal::add).intValue());
        }
        // Replaced a few lines below by the y年M月d日 HH:mm form, which becomes null when updateTime
        // is null.
        detailVO.setSettlementTimeStr(DateUtils.date2Str(soReturnVO.getUpdateTime(),"yyyy年MM月dd HH:mm"));
        detailVO.setReturnPolicy(soReturnVO.getReturnRemark());
        detailVO.setReturnReasonIdStr(soReturnVO.getReturnReasonStr());
        // The view's sysSource is bucketed into B2C or O2O here; the raw channel value was already
        // used for the countdown and status texts.
        if (InitializedSoConstant.B2C_ORDER_QUERY.contains(sysSource)) {
            detailVO.setSysSource("B2C");
        } else {
            detailVO.setSysSource("O2O");
        }
        detailVO.setOperations(operationsVO);
        // A new formatter per call, since SimpleDateFormat instances are not safe to share between
        // threads.
        SimpleDateFormat formatter = new SimpleDateFormat(("y年M月d日 HH:mm"));
        String format = null;
        if (null != soReturnVO.getUpdateTime()) {
            format = formatter.format(soReturnVO.getUpdateTime());
        }
        detailVO.setSettlementTimeStr(format);

        // Null freight, including the value cleared for returns awaiting audit, is shown as 0.
        if(null==detailVO.getFreight()){
            detailVO.setFreight(new BigDecimal(0));
        }
        // Refusal reason text: first the fixed REASON_DETAIL_MAP, then the oms
        // REFUSE_RETURN_REASON_1 code list by code. If neither gives a name, the field takes the
        // map's value, which may be null or blank, so the raw code is not kept.
        String reasonStr = InitializedSoConstant.REASON_DETAIL_MAP.get(detailVO.getOrderRefuseReason());
        if(com.calvatro.soa.common.util.StringUtils.isBlank(reasonStr)){
            List<Code> codes = configManager.list("oms", "REFUSE_RETURN_REASON_1");
            if(!CollectionUtils.isEmpty(codes)&&com.calvatro.soa.common.util.StringUtils.isNotBlank(detailVO.getOrderRefuseReason())&& com.calvatro.soa.common.util.StringUtils.isBlank(reasonStr)){
                Optional<Code> codeName = codes.stream().filter(a -> a.getCode().equals(detailVO.getOrderRefuseReason())).findFirst();
                reasonStr = codeName.map(Code::getName).orElse(reasonStr);
            }
        }
        detailVO.setOrderRefuseReason(reasonStr);
        // If the payment entry has an amount, it takes the actual refund amount. The 2-place
        // truncation below applies only to the view's own fields, not to this entry.
        detailVO.getPaymentMethods().stream().filter(x -> x.getPaymentAmount() != null).findFirst().ifPresent(x -> x.setPaymentAmount(detailVO.getActualReturnAmount()));
        if(Objects.nonNull(detailVO.getActualReturnAmount())){
            detailVO.setActualReturnAmount(detailVO.getActualReturnAmount().setScale(2, RoundingMode.FLOOR));
        }
        if(Objects.nonNull(detailVO.getApplyReturnAmount())){
            detailVO.setApplyReturnAmount(detailVO.getApplyReturnAmount().setScale(2, RoundingMode.FLOOR));
        }
        // Store contact comes from a remote store query; a store without contact information is
        // absent from the map, so the field stays null.
        Map<Long, String> contactInformations = getStoreInfo(Arrays.asList(detailVO.getStoreId()));
        if(contactInformations!=null) {
            String contactInfomation = contactInformations.get(detailVO.getStoreId());
            detailVO.setContactInformation(contactInfomation);
        }
        return detailVO;
    }

    /**
     * Countdown for the detail view; the caller chooses the config type. Unlike the list version,
     * blank minute values are not replaced with 0, the awaiting-audit timer needs config type 3,
     * and CHANNEL_CODE_110003 has its own rule: only type 1 after inspection pass gets the refund
     * timer. Other channels get per-type timers, and type 1 also shows the refund timer after
     * audit pass.
     */
    private void setCountDownSeconds(SoReturnVO soReturnVO, SoReturnOrderDetailVO detailVO, OperationsVO operationsVO,Integer autoConfigType) {
        /**
         * 小程序端倒计时，售后申请列表 统一取3、5类型的时间配置
         */
        String sysSource = soReturnVO.getSysSource();
        Integer type = soReturnVO.getType();
        Date updateTime = soReturnVO.getUpdateTime();
        EntityQueryParam configQuery = new EQ(SoAutoConfigVO.class);
        switch (autoConfigType){
            case 3:
                // Type 3 configurations also match the return type; type 5 ones do not. Both
                // filter appChannels with a like condition on sysSource.
                configQuery = new EQ(SoAutoConfigVO.class).selects("type","orderTriggerStatus","returnType","triggerAfterMinutes","appChannels","returnLogisticsMinutes","automaticInspectionMinutes").eq("type",autoConfigType).eq("returnType",type).eq("isDeleted",0).like("appChannels",sysSource);
                break;
            case 5:
                configQuery = new EQ(SoAutoConfigVO.class).selects("type","orderTriggerStatus","returnType","triggerAfterMinutes","appChannels","returnLogisticsMinutes","automaticInspectionMinutes").eq("type",autoConfigType).eq("isDeleted",0).like("appChannels",sysSource);
                break;
        }

        List<SoAutoConfigVO> list = soAutoConfigService.list(configQuery);
        if (CollectionUtils.isEmpty(list)){
            return;
        }
        SoAutoConfigVO soAutoConfigVO = list.get(0);
        //提交退货申请，订单触发
        String triggerAfterMinutes = Optional.ofNullable(soAutoConfigVO.getTriggerAfterMinutes()).orElse("0");
        //退货物流，水单回填自动化
        String returnLogisticsMinutes = Optional.ofNullable(soAutoConfigVO.getReturnLogisticsMinutes()).orElse("0");
        //退货申请自动审核退货申请自动审核
        String automaticInspectionMinutes = Optional.ofNullable(soAutoConfigVO.getAutomaticInspectionMinutes()).orElse("0");
        // The awaiting-audit timer (type 1) is set only under config type 3, which the caller
        // passes for every status other than the two passed states.
        if (Objects.equals(soReturnVO.getReturnStatus(), ReturnConstant.RETURN_STATUS_TO_AUDIT) && autoConfigType == 3) {
            operationsVO.setIsShowCountDown(1);
            detailVO.setCountDownType(1);
            Date date = DatetimeUtils.addMinute(updateTime, Integer.valueOf(triggerAfterMinutes));
            Long countDownSeconds = date.getTime() >= System.currentTimeMillis() ?
                    date.getTime() - System.currentTimeMillis():0;
            detailVO.setCountDownSeconds(countDownSeconds/1000);
        }
        // CHANNEL_CODE_110003: only a type 1 return that passed inspection shows a timer, through
        // setReturnMoneyTime.
        if (InitializedSoConstant.CHANNEL_CODE_110003.equals(sysSource)) {
            switch (type) {
                case 1:
                    if (Objects.equals(soReturnVO.getReturnStatus(), ReturnConstant.RETURN_STATUS_CHECK_PASS)) {
                        setReturnMoneyTime(updateTime, detailVO, operationsVO, soAutoConfigVO, triggerAfterMinutes);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Other channels: type 1 shows the refund timer after audit pass or inspection pass,
            // type 2 only after audit pass, and type 3 follows its three stages.
            switch (type) {
                case 1:
                    if (Objects.equals(soReturnVO.getReturnStatus(), ReturnConstant.RETURN_STATUS_AUDIT_PASS)||Objects.equals(soReturnVO.getReturnStatus(), ReturnConstant.RETURN_STATUS_CHECK_PASS)) {
                        setReturnMoneyTime(updateTime, detailVO, operationsVO, soAutoConfigVO, triggerAfterMinutes);
                    }
                    break;
                // Type 2 after audit pass shows timer type 4, but only when the configuration sets
                // triggerAfterMinutes.
                case 2:
                    if (Objects.equals(soReturnVO.getReturnStatus(), ReturnConstant.RETURN_STATUS_AUDIT_PASS)&&Objects.nonNull(soAutoConfigVO.getTriggerAfterMinutes())){
                        operationsVO.setIsShowCountDown(1);
                        detailVO.setCountDownType(4);
                        Date date = DatetimeUtils.addMinute(updateTime,Integer.valueOf(triggerAfterMinutes));
                        Long countDownSeconds = date.getTime() >= System.currentTimeMillis() ?
                                date.getTime() - System.currentTimeMillis():0;
                        detailVO.setCountDownSeconds(countDownSeconds/1000);
                    }
                    break;
                // Type 3: after audit pass the logistics window (type 2), while awaiting
                // inspection the inspection window (type 3), after inspection pass the refund
                // window through setReturnMoneyTime.
                case 3:
                    if (Objects.equals(soReturnVO.getReturnStatus(), ReturnConstant.RETURN_STATUS_AUDIT_PASS)){
                        operationsVO.setIsShowCountDown(1);
                        detailVO.setCountDownType(2);
                        Date date = DatetimeUtils.addMinute(updateTime,Integer.valueOf(returnLogisticsMinutes));
                        Long countDownSeconds = date.getTime() >= System.currentTimeMillis() ?
                                date.getTime() - System.currentTimeMillis():0;
                        detailVO.setCountDownSeconds(countDownSeconds/1000);
                    }
                    if (Objects.equals(soReturnVO.getReturnStatus(), ReturnConstant.RETURN_STATUS_TO_CHECK)){
                        operationsVO.setIsShowCountDown(1);
                        detailVO.setCountDownType(3);
                        Date date = DatetimeUtils.addMinute(updateTime,Integer.valueOf(automaticInspectionMinutes));
                        Long countDownSeconds = date.getTime() >= System.currentTimeMillis() ?
                                date.getTime() - System.currentTimeMillis():0;
                        detailVO.setCountDownSeconds(countDownSeconds/1000);
                    }
                    if (Objects.equals(soReturnVO.getReturnStatus(), ReturnConstant.RETURN_STATUS_CHECK_PASS)){
                        setReturnMoneyTime(updateTime, detailVO, operationsVO, soAutoConfigVO, triggerAfterMinutes);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     *  配置了退款触发时间时显示退款倒计时
     */
    private void setReturnMoneyTime(Date updateTime, SoReturnOrderDetailVO detailVO, OperationsVO operationsVO, SoAutoConfigVO soAutoConfigVO, String triggerAfterMinutes) {
        // The check reads the raw configuration value, while the minutes come from the defaulted
        // string passed in. Example: 60 minutes after a 09:00 update, checked at 09:45, gives 900
        // seconds; from 10:00 on it is 0.
        if (Objects.nonNull(soAutoConfigVO.getTriggerAfterMinutes())){
            operationsVO.setIsShowCountDown(1);
            detailVO.setCountDownType(4);
            Date date = DatetimeUtils.addMinute(updateTime,Integer.valueOf(triggerAfterMinutes));
            Long countDownSeconds = date.getTime() >= System.currentTimeMillis() ?
                    date.getTime() - System.currentTimeMillis():0;
            detailVO.setCountDownSeconds(countDownSeconds/1000);
        }
    }

    /**
     * Creates one return per DTO for a single order; the order code and channel are taken from the
     * first DTO, so the list must not be empty. It checks the order supports returns and resolves
     * sysSource. It loads the order (080019 if absent), resolves type 11 into RO or RD, and checks
     * service expiry for order type 105. Each DTO is converted with bundle and flash-sale items
     * split per order line, and the batch is inserted in one transaction under a per-order lock.
     */
    public List<SoReturnDTO> addReturn(List<FrontReturnDTO> dtoList) throws Exception {
        String orderCode = dtoList.get(0).getOrderCode();
        String channelCode = dtoList.get(0).getChannelCode();
        if(com.calvatro.soa.common.util.StringUtils.isEmpty(orderCode)){
            throw OdyExceptionFactory.businessException("080018");
        }
        returnService.checkSoItemSupportsReturn(orderCode);
        //如果渠道编号为空则取入参中的系统来源
        String sysSource = null;
        // Without a channel code the first DTO's sysSource is used; with one, the channel code
        // becomes the sysSource.
        if(com.calvatro.soa.common.util.StringUtils.isEmpty(channelCode)) {
            sysSource = dtoList.get(0).getSysSource();
        } else {
            sysSource = channelCode;
            for (FrontReturnDTO dto : dtoList) {
                dto.setOutReturnCode(dto.getOutReturnCode());
            }
        }

        QueryParam eq = new Q(new String[]{"id", "orderStatus", "orderType"}).eq("orderCode", orderCode);
        // Orders of sys source 120001 are looked up without a user filter; for others the session
        // user is added when one is known.
        if (com.calvatro.soa.common.util.StringUtils.isEmpty(sysSource) || !sysSource.equals("120001")) {
            Long userId = this.getUserIdForCache();
            if (userId != null) {
                eq.eq("userId", userId);
            }
        }

        SoVO soVO = soService.get(eq);
        if (soVO == null) {
            throw OdyExceptionFactory.businessException("080019");
        }
        // Type 11 is resolved from the order status: up to TO_DELIVERY it becomes RO, any later
        // status RD, and every DTO gets the same type.
        if (11 == dtoList.get(0).getType()) {
            int type;
            if (soVO.getOrderStatus() <= OrderStatus.TO_DELIVERY.getCode()) {
                type = ReturnConstant.RETURN_TYPE_RO;
            } else {
                type = ReturnConstant.RETURN_TYPE_RD;
            }
            for (FrontReturnDTO dto : dtoList) {
                dto.setType(type);
            }
        }

        // For order type 105 every DTO must carry items (080019 otherwise); all items are then
        // checked together by checkCanReturn.
        if (SoOrderTypeEnum.SO_ORDER_TYPE_105.getStatus().equals(soVO.getOrderType())) {
            List<FrontReturnItemDTO> checkItemList = new ArrayList<>();
            for (FrontReturnDTO dto : dtoList) {
                if(CollectionUtils.isEmpty(dto.getItemList())){
                    throw OdyExceptionFactory.businessException("080019");
                }
                checkItemList.addAll(dto.getItemList());
            }
            checkCanReturn(checkItemList);
        }

        List<SoReturnDTO> returnList = Lists.newArrayList();
        for (FrontReturnDTO dto : dtoList) {
            List<FrontReturnItemDTO> itemList = dto.getItemList();
            SoReturnDTO source = new SoReturnDTO();
            // picList and itemList are left out of the copy because they are converted to other
            // types just below.
            BeanUtils.copyProperties(dto, source, new String[]{"picList", "itemList"});
            source.setReturnPicList(dto.getPicList());
            source.setReturnReason(dto.getReturnReason());
            // RR and RE returns default goodsReturnType to GOODS_RETURN_TYPE_0 when unset; every
            // other type has it cleared.
            if (source.getGoodsReturnType() == null && (ReturnConstant.RETURN_TYPE_RR.equals(dto.getType()) || ReturnConstant.RETURN_TYPE_RE.equals(dto.getType()))) {
                source.setGoodsReturnType(ReturnConstant.GOODS_RETURN_TYPE_0);
            } else if (!ReturnConstant.RETURN_TYPE_RR.equals(dto.getType()) && !ReturnConstant.RETURN_TYPE_RE.equals(dto.getType())) {
                source.setGoodsReturnType(null);
            }
            // Each item first takes the return's type; transferCombineItem sets its own types on
            // the rows it creates.
            List<SoReturnItemDTO> items = (List<SoReturnItemDTO>) BeanUtils.copyList(itemList, SoReturnItemDTO.class);
            for (SoReturnItemDTO soReturnItemDTO : items) {
                soReturnItemDTO.setType(dto.getType());
            }

            // Must run after items is filled: it replaces bundle rows in items with child rows and
            // appends flash-sale split rows.
            transferCombineItem(itemList, items, dto);
            source.setSource("0");
            source.setReturnItems(items);
            source.setGoodsStatus(dto.getGoodsStatus());
            returnList.add(source);
        }
        // When tryLock returns false, error 080062 is thrown. The lock covers only the insert, and
        // finally releases it even when the insert throws.
        String key = "_api_return_" + orderCode;
        boolean lock = projectLock.tryLock(key);
        if (!lock) {
            throw OdyExceptionFactory.businessException("080062");
        }
        try {
            List<SoReturnDTO> returnDTOS = returnService.dealBatchAddWithTx(returnList);
            return returnDTOS;
        } finally {
            projectLock.unlock(key);
        }
    }

    /**
     * Rewrites the converted items against real order lines. A front item whose soItemId is a
     * bundle mpId in this order is replaced by one item per child line, with quantities scaled by
     * each child's per-bundle count and the amount shared out by line value. When the first
     * non-bundle front item is reached, a flash-sale split runs once over all items. Each
     * flash-sale item whose store product has at least two lines is split so the request fills the
     * cheaper line first and any excess goes to the other line.
     */
    private void transferCombineItem(List<FrontReturnItemDTO> itemList, List<SoReturnItemDTO> items, FrontReturnDTO dto) {
        boolean seckillSplitDone = false;
        for (FrontReturnItemDTO frontReturnItemDTO : itemList) {
            //判断商品是否是套餐
            List<SoItemRelationPO> soItemRelations = this.soItemRelationMapper.list(new Q().eq("mpId", frontReturnItemDTO.getSoItemId()).eq("orderCode", dto.getOrderCode()));
            if (CollectionUtil.isNotEmpty(soItemRelations)) {
                SoItemRelationPO itemRelationPO = soItemRelations.get(0);
                AtomicInteger index = new AtomicInteger();
                // Children are this order's non-deleted lines whose setmealCode equals the
                // relation code.
                List<SoItemPO> soItemPOList =this.soItemService.listPO(new Q().eq("orderCode", dto.getOrderCode()).eq("isDeleted", 0).eq("setmealCode", itemRelationPO.getCode()));
                List<SoReturnItemDTO> newItems = soItemPOList.stream().map((itemPO) -> {
                    SoReturnItemDTO soReturnItemDTO = new SoReturnItemDTO();
                    soReturnItemDTO.setSoItemId(itemPO.getId());
                    soReturnItemDTO.setSetmealCode(itemPO.getSetmealCode());
                    soReturnItemDTO.setSetmealName(itemPO.getSetmealName());
                    // Child units per bundle: 6 units over 2 bundles gives 3, so returning 2
                    // bundles asks for 6 of this child. divide without a scale throws if the
                    // quotient does not terminate.
                    BigDecimal soItemNumRelation = itemPO.getProductItemNum().divide(new BigDecimal(itemPO.getSetmealNum().intValue()));

                    soReturnItemDTO.setReturnProductItemNum(soItemNumRelation.multiply(frontReturnItemDTO.getReturnProductItemNum()));
                    // Share of the applied amount by line value; the loop below replaces the last
                    // child's share with the remainder so the shares add up exactly.
                    soReturnItemDTO.setApplyReturnAmount(this.subProductAmount(soItemPOList, itemPO, frontReturnItemDTO.getApplyReturnAmount()));
                    // Lines with undelivered units become type 1, fully delivered lines type 3.
                    if (itemPO.getUnDeliveryNum().compareTo(BigDecimal.ZERO) > 0) {
                        soReturnItemDTO.setType(1);
                    } else {
                        soReturnItemDTO.setType(3);
                    }
                    soReturnItemDTO.setMedicineType(null);
                    index.getAndIncrement();
                    return soReturnItemDTO;
                }).collect(Collectors.toList());
                BigDecimal t = new BigDecimal(0);
                // Example: 10.00 over three children of equal value gives 3.33 and 3.33, and the
                // last child takes 10.00 minus 6.66, that is 3.34.
                for (int i = 0; i < newItems.size(); i++) {
                    if (i == newItems.size() - 1) {
                        newItems.get(i).setApplyReturnAmount(frontReturnItemDTO.getApplyReturnAmount().subtract(t));
                    } else {
                        t = t.add(newItems.get(i).getApplyReturnAmount());
                    }
                }


                // Removes the converted bundle row, matched by soItemId, and appends the child
                // rows; when nothing matches, remove(null) leaves the list unchanged.
                SoReturnItemDTO soReturnItem = items.stream().filter(o -> frontReturnItemDTO.getSoItemId().equals(o.getSoItemId())).findFirst().orElse(null);
                items.remove(soReturnItem);
                items.addAll(newItems);
            } else if (!seckillSplitDone) {
                seckillSplitDone = true;
                //秒杀商品获取秒杀价格最小，甩掉最大的商品订单编码
                List<SoReturnItemDTO> itemsAdd = new ArrayList<>();
                for (SoReturnItemDTO soReturnItems : items) {
                    // Only flash-sale items with a storeMpId are split; getSeckill() is unboxed,
                    // so the flag must be non-null.
                    if (!soReturnItems.getSeckill() || soReturnItems.getStoreMpId() == null) {
                        continue;
                    }
                    // Non-bundle, non-deleted lines of the same store product; with fewer than two
                    // there is nothing to split, and only the first two are compared.
                    List<SoItemPO> itemVOS = soItemService.listPO(new Q().eq("storeMpId", soReturnItems.getStoreMpId()).eq("orderCode", dto.getOrderCode()).eq("isDeleted", 0));
                    itemVOS = itemVOS.stream().filter(i -> null == i.getRelationMpId()).collect(Collectors.toList());
                    if (itemVOS.size() <= 1) {
                        continue;
                    }

                    BigDecimal returnItemNum = BigDecimal.ZERO;
                    BigDecimal returnItemAmount = BigDecimal.ZERO;
                    // Quantities and actual amounts already applied for this store product, summed
                    // over the rows selectAppliedReturnItems returns for the order.
                    List<SoReturnItemDTO> soReturnItemDTOSList = this.getReturnItemMapper().selectAppliedReturnItems(Arrays.asList(dto.getOrderCode()));
                    for (SoReturnItemDTO soReturnItemDTO : soReturnItemDTOSList) {

                        if (Objects.equals(soReturnItemDTO.getStoreMpId().toString(), soReturnItems.getStoreMpId().toString())) {
                            returnItemNum = returnItemNum.add(soReturnItemDTO.getReturnProductItemNum());
                            returnItemAmount = returnItemAmount.add(soReturnItemDTO.getActualReturnAmount());
                        }
                    }

                    BigDecimal productPriceSale = itemVOS.get(0).getProductPriceSale();

                    BigDecimal productPriceSaleCpoy = itemVOS.get(1).getProductPriceSale();

                    SoItemPO seckillSoItemPO = new SoItemPO();
                    SoItemPO originalSoItemPO = new SoItemPO();
                    // The cheaper line is treated as the flash-sale line and the dearer one as the
                    // original; on equal prices the first line counts as flash-sale.
                    if (productPriceSale.compareTo(productPriceSaleCpoy) > 0) {
                        seckillSoItemPO = itemVOS.get(1);
                        originalSoItemPO = itemVOS.get(0);
                    } else {
                        seckillSoItemPO = itemVOS.get(0);
                        originalSoItemPO = itemVOS.get(1);
                    }

                    // Surplus is already returned plus requested minus the flash-sale line's
                    // quantity. Example: a line of 2, with 1 already returned and 3 requested,
                    // gives 2. Zero or less means the request fits on the flash-sale line and is
                    // left as it is.
                    BigDecimal surplusItemNum = returnItemNum.add(soReturnItems.getReturnProductItemNum()).subtract(seckillSoItemPO.getProductItemNum());
                    if ((surplusItemNum.compareTo(BigDecimal.ZERO) <= 0)) {
                        continue;
                    }
                    // When earlier returns already used up the flash-sale line, the whole request
                    // is moved to the original line.
                    if (returnItemNum.compareTo(seckillSoItemPO.getProductItemNum()) >= 0) {
                        soReturnItems.setSoItemId(originalSoItemPO.getId());
                        soReturnItems.setSetmealCode(originalSoItemPO.getSetmealCode());
                        soReturnItems.setSetmealName(originalSoItemPO.getSetmealName());
                        soReturnItems.setReturnProductItemNum(soReturnItems.getReturnProductItemNum());
                        soReturnItems.setApplyReturnAmount(soReturnItems.getApplyReturnAmount());
                        continue;
                    }
                    // Otherwise the request is cut to what is left on the flash-sale line (3 minus
                    // 2, so 1, in the example). Its amount becomes the line's total less the
                    // amounts already returned.
                    soReturnItems.setReturnProductItemNum(soReturnItems.getReturnProductItemNum().subtract(surplusItemNum.abs()));
                    BigDecimal applyReturnAmount = soReturnItems.getApplyReturnAmount();
                    soReturnItems.setApplyReturnAmount(seckillSoItemPO.getProductItemAmount().subtract(returnItemAmount));

                    // The excess goes to a new item on the original line: 2 units in the example,
                    // carrying the applied amount minus the flash-sale share.
                    SoReturnItemDTO soReturnItemsadd = new SoReturnItemDTO();
                    soReturnItemsadd.setSeckill(true);
                    soReturnItemsadd.setStoreMpId(originalSoItemPO.getStoreMpId());
                    soReturnItemsadd.setSoItemId(originalSoItemPO.getId());
                    soReturnItemsadd.setSetmealCode(originalSoItemPO.getSetmealCode());
                    soReturnItemsadd.setSetmealName(originalSoItemPO.getSetmealName());
                    soReturnItemsadd.setReturnProductItemNum(surplusItemNum.abs());
                    soReturnItemsadd.setApplyReturnAmount(applyReturnAmount.subtract(soReturnItems.getApplyReturnAmount()));
                    if (originalSoItemPO.getUnDeliveryNum().compareTo(BigDecimal.ZERO) > 0) {
                        soReturnItemsadd.setType(1);
                    } else {
                        soReturnItemsadd.setType(3);
                    }
                    soReturnItemsadd.setMedicineType(originalSoItemPO.getMedicineType());
                    itemsAdd.add(soReturnItemsadd);
                }
                // New rows were collected separately and are appended only after the loop over
                // items has finished.
                if (itemsAdd.size() > 0) {
                    items.addAll(itemsAdd);
                }
            }
        }
    }

    /**
     * Share of applyAmount for one line in proportion to its amount among all the lines, with 2
     * places and rounding mode 4, which is BigDecimal.ROUND_HALF_UP. Example: 9.00 applied to a
     * line worth 20 out of a total of 60 gives 3.00. A zero total returns 0 instead of dividing.
     */
    public BigDecimal subProductAmount(List<SoItemPO> itemVOS, SoItemPO itemPO, BigDecimal applyAmount) {
        BigDecimal relationItemAnount = BigDecimal.ZERO;
        BigDecimal itemAmount = itemPO.getProductItemAmount();
        for (SoItemPO item : itemVOS) {
            relationItemAnount = relationItemAnount.add(item.getProductItemAmount());
        }
        if (relationItemAnount.compareTo(new BigDecimal(0)) == 0) {
            return new BigDecimal(0);
        }
        return applyAmount.multiply(itemAmount).divide(relationItemAnount, 2, 4);
    }

    /**
     * 蚂蚁全下额退货
     */
    public List<SoReturnDTO> mayiAddReturn(String orderCode, String serBizNo, String serBizType, String outReturnCode, String reason) throws Exception {
        // Builds a whole-order return for the given order. Each line reported by mayiByOrderCode
        // is split into its unshipped part, returned as RO, and its shipped part, returned as RD.
        // Up to two DTOs are then passed to addReturn.
        FrontReturnDTO dto = new FrontReturnDTO();
        dto.setOrderCode(orderCode);
        // Type 11 is set on the template only; each copy below gets RD or RO explicitly, so
        // addReturn's type-11 resolution does not apply to them.
        dto.setType(11);
        dto.setSerBizNo(serBizNo);
        dto.setSerBizType(serBizType);
        // outReturnCode is kept only when there is no serBizNo.
        if(com.calvatro.soa.common.util.StringUtils.isEmpty(serBizNo)) {
            dto.setOutReturnCode(outReturnCode);
        }

        //退款商品分为未出库部分和已出库部分
        List<MayiSoReturnDTO> mayiList = this.returnItemMapper.mayiByOrderCode(orderCode);
        if (mayiList == null || mayiList.size() == 0) {
            throw OdyExceptionFactory.businessException("080019");
        }

        List<FrontReturnItemDTO> front = new ArrayList<>();

        for (MayiSoReturnDTO mayiSoReturnDTO : mayiList) {
            FrontReturnItemDTO frontRDto = new FrontReturnItemDTO();
            frontRDto.setSoItemId(mayiSoReturnDTO.getSoItemId());
            frontRDto.setApplyReturnAmount(mayiSoReturnDTO.getApplyReturnAmount());
            frontRDto.setReturnProductItemNum(mayiSoReturnDTO.getReturnProductItemNum());
            front.add(frontRDto);
        }
        dto.setItemList(front);
        // sysSource 120001 makes addReturn skip the user filter when it loads the order; a blank
        // reason gets a default text.
        dto.setSysSource("120001");
        dto.setReturnReason(com.calvatro.soa.common.util.StringUtils.isEmpty(reason) ? "发起退款" : reason);
        List<MayiSoReturnDTO> mayiItemList = this.returnItemMapper.mayiByOrderCode(orderCode);
        if (mayiItemList == null || mayiItemList.size() == 0) {
            throw OdyExceptionFactory.businessException("080019");
        }

        List<FrontReturnItemDTO> rdReturnList = new ArrayList<>();
        BigDecimal rdApplyReturnAmount = BigDecimal.ZERO;
        List<FrontReturnItemDTO> roReturnList = new ArrayList<>();
        BigDecimal roApplyReturnAmount = BigDecimal.ZERO;
        for (MayiSoReturnDTO mayiSoReturnDTO : mayiItemList) {
            FrontReturnItemDTO frontDto = new FrontReturnItemDTO();
            frontDto.setSoItemId(mayiSoReturnDTO.getSoItemId());
            BigDecimal outNum = mayiSoReturnDTO.getUnDeliveryNum();
            BigDecimal itemNum = mayiSoReturnDTO.getReturnProductItemNum();
            BigDecimal itemAmount = mayiSoReturnDTO.getApplyReturnAmount();
            // unDeliveryNum is the unshipped part. All unshipped sends the whole line to RO; none
            // unshipped sends it to RD. Partly shipped sends the unshipped units to RO at unit
            // price times quantity, rounded half-up, and the rest of the amount to RD. Example: 5
            // units for 50.00 with 2 unshipped at 10.00 gives RO 2 for 20.00 and RD 3 for 30.00.
            // Lines with more unshipped units than requested match no branch and are left out.
            if (itemNum.compareTo(outNum) == 0) {
                frontDto.setReturnProductItemNum(itemNum);
                frontDto.setApplyReturnAmount(mayiSoReturnDTO.getApplyReturnAmount());
                roApplyReturnAmount = roApplyReturnAmount.add(mayiSoReturnDTO.getApplyReturnAmount());
                roReturnList.add(frontDto);
            } else if (outNum.compareTo(BigDecimal.ZERO) == 0) {
                frontDto.setReturnProductItemNum(itemNum);
                frontDto.setApplyReturnAmount(mayiSoReturnDTO.getApplyReturnAmount());
                rdApplyReturnAmount = rdApplyReturnAmount.add(mayiSoReturnDTO.getApplyReturnAmount());
                rdReturnList.add(frontDto);
            } else if (itemNum.compareTo(outNum) > 0) {
                frontDto.setReturnProductItemNum(outNum);
                BigDecimal applyReturnAmount = mayiSoReturnDTO.getProductPriceSale().multiply(outNum).setScale(2, BigDecimal.ROUND_HALF_UP);
                frontDto.setApplyReturnAmount(applyReturnAmount);
                roApplyReturnAmount = roApplyReturnAmount.add(applyReturnAmount);
                roReturnList.add(frontDto);

                FrontReturnItemDTO frontDto2 = BeanUtils.copyProperties(frontDto, FrontReturnItemDTO.class);
                frontDto2.setReturnProductItemNum(itemNum.subtract(outNum));

                frontDto2.setApplyReturnAmount(itemAmount.subtract(applyReturnAmount).setScale(2, BigDecimal.ROUND_HALF_UP));
                rdApplyReturnAmount = rdApplyReturnAmount.add(frontDto2.getApplyReturnAmount());
                rdReturnList.add(frontDto2);
            }
        }

        // The RD DTO is added before the RO DTO; a side with no items produces no DTO, and each
        // total is rounded half-up to 2 places.
        List<FrontReturnDTO> frontReturnList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(rdReturnList)) {
            FrontReturnDTO rdDto = BeanUtils.copyProperties(dto, FrontReturnDTO.class);
            rdDto.setItemList(rdReturnList);
            rdDto.setType(ReturnConstant.RETURN_TYPE_RD);
            rdDto.setApplyReturnAmount(rdApplyReturnAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
            frontReturnList.add(rdDto);
        }
        if (CollectionUtils.isNotEmpty(roReturnList)) {
            FrontReturnDTO roDto = BeanUtils.copyProperties(dto, FrontReturnDTO.class);
            roDto.setItemList(roReturnList);
            roDto.setType(ReturnConstant.RETURN_TYPE_RO);
            roDto.setApplyReturnAmount(roApplyReturnAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
            frontReturnList.add(roDto);
        }


        return this.addReturn(frontReturnList);
    }

    /**
     * 取消未支付的三方订单，出错时只记录日志
     */
    public void tripartiteCancel(String orderCode) {
        // Loads the order by code and copies it into a DTO marked as a user-type cancellation with
        // status CLOSED and the system cancel reason id, then passes it to cancelOrderWithTx with
        // both flags true.
        try {
            SoPO so = this.soService.getPO((AbstractQueryFilterParam) new Q().eq("orderCode", orderCode));
            logger.info("三方订单，申请售后，订单未支付，准备取消订单:{}"+orderCode);
            SoDTO dto = (SoDTO) BeanUtils.copyProperties(so, SoDTO.class);
            dto.setOrderCsCancelReason("超时未支付");
            dto.setOrderCancelReasonId(SoConstant.ORDER_SYSTEM_CANCEL);
            dto.setOrderStatus(OrderStatus.CLOSED.code);
            dto.setOrderCanceOperateType(SoConstant.ORDER_CANCEL_TYPE_USR);
            dto.setOrderCancelDate(new Date());
            dto.setDefineCancelReason(OrderCancelledEnum.ORDER_CANCELLED_BY_USER.getDesc());
            dto.setIsCancelled(1);
            dto.setOrderCancelType(OmsEnums.ORDER_CANCEL_TYPE_USERCANCEL.getCode());
            this.soService.cancelOrderWithTx(dto, true, true);
        } catch (Exception e) {
            logger.error("三方订单，申请售后，订单未支付，准备取消订单错误:{}"+e.getMessage());
        }
    }


    /**
     * Updates an existing return. The return id must belong to the session user unless sysSource
     * is 120001 (080016 otherwise), and the order must exist (080019). For order type 105 the
     * items must pass checkCanReturn. Unlike addReturn, items are copied as given without bundle
     * or flash-sale splitting, and no lock is taken.
     */
    public void updateReturn(FrontReturnDTO dto) {
        Long userId = this.getUserIdForCache();
        QueryParam eq = new Q(new String[]{"id"}).eq("id", dto.getId());
        String sysSource= dto.getSysSource();
        if(com.calvatro.soa.common.util.StringUtils.isEmpty(sysSource) || !sysSource.equals("120001")){
            eq.eq("userId", userId);
        }
        SoReturnVO soReturnVO = this.returnService.get(eq);
        if (soReturnVO == null) {
            throw OdyExceptionFactory.businessException("080016");
        }
        QueryParam eq2 = new Q(new String[]{"id", "orderStatus", "orderType"}).eq("orderCode", dto.getOrderCode());
        SoVO soVO = this.soService.get(eq2);
        if (soVO == null) {
            throw OdyExceptionFactory.businessException("080019");
        }

        // Items are checked only for order type 105.
        if (SoOrderTypeEnum.SO_ORDER_TYPE_105.getStatus().equals(soVO.getOrderType())) {
            checkCanReturn(dto.getItemList());
        }

        SoReturnDTO source = new SoReturnDTO();
        BeanUtils.copyProperties(dto, source, new String[]{"picList", "itemList"});
        source.setReturnPicList(dto.getPicList());
        List<FrontReturnItemDTO> itemList = dto.getItemList();

        // Items are saved as sent, one return item per front item.
        List<SoReturnItemDTO> items = (List<SoReturnItemDTO>)BeanUtils.copyList(itemList, SoReturnItemDTO.class);
        source.setReturnItems(items);
        returnService.batchUpdateWithTx(Lists.newArrayList(source));
    }

    /**
     * Records the shipment of returned goods by the session user. The return must belong to that
     * user (080021) and have isPickUp equal to IS_PICK_UP_1 (080022). It moves the return to
     * awaiting inspection with send-back status 1, stores the contact, remark and pictures, then
     * adds a history entry; a failure there is logged and does not undo the update.
     */
    public void editReturnLogistics(SoEditLogisticsArgsVO vo) {
        String returnCode = vo.getReturnCode();
        String deliveryCompanyId = vo.getDeliveryCompanyId();
        String deliveryCompanyName = vo.getDeliveryCompanyName();
        String courierNumber = vo.getCourierNumber();
        // Return code, company name and courier number are required; the company id may be empty.
        if ((returnCode == null) || com.calvatro.soa.common.util.StringUtils.isEmpty(deliveryCompanyName) || com.calvatro.soa.common.util.StringUtils.isEmpty(courierNumber)){
            throw OdyExceptionFactory.businessException("080020");
        }
        Long userId = this.getUserIdForCache();
        SoReturnPO po = (SoReturnPO)this.returnService.getPO((AbstractQueryFilterParam)((QueryParam)new Q().eq("returnCode", returnCode)).eq("userId", userId));
        if (po == null) {
            throw OdyExceptionFactory.businessException("080021");
        }
        if (!ReturnConstant.IS_PICK_UP_1.equals(po.getIsPickUp())) {
            throw OdyExceptionFactory.businessException("080022");
        }
        SoReturnDTO soReturnDTO = new SoReturnDTO();
        soReturnDTO.setReturnCode(returnCode);
        soReturnDTO.setLogisticsCompanyId(deliveryCompanyId);
        soReturnDTO.setLogisticsCompany(deliveryCompanyName);
        soReturnDTO.setCourierNumber(courierNumber);
        soReturnDTO.setConsigneeCreateTime(new Date());
        soReturnDTO.setReturnStatus(ReturnConstant.RETURN_STATUS_TO_CHECK);
        soReturnDTO.setSendBackStatus(ReturnConstant.SEND_BACK_STATUS_1);

        soReturnDTO.setContactMobile(vo.contactMobile);
        soReturnDTO.setRemark(vo.remark);
        if(CollectionUtils.isNotEmpty(vo.picList)) {
            // Pictures are joined with commas and the trailing comma is removed: a list of a and b
            // becomes a,b.
            StringBuffer picList = new StringBuffer();
            for(String temp:vo.picList) {
                picList.append(temp + ",");
            }
            soReturnDTO.setPicList(picList.deleteCharAt(picList.length()-1).toString());
        }

        // Writes only the named logistics, status and contact fields for the return with this
        // returnCode.
        this.returnService.updateFieldsWithTx(soReturnDTO, "returnCode", "logisticsCompany", new String[]{"logisticsCompanyId", "consigneeCreateTime", "courierNumber", "returnStatus", "sendBackStatus", "contactMobile", "remark", "picList"});
        //添加协商历史
        try {
            // History is written after the status update, so a history failure leaves the update
            // in place.
            this.addSoReturnHandleHistory(po, vo);
        } catch (Exception e) {
            LogUtils.getLogger(this.getClass()).error("添加协商历史错误");
        }
    }

    /**
     * Throws 230009 when an item has an in-use service record whose end time has passed and the
     * item's overIsCanReturn is set to a value other than 1. A null flag, or no in-use record,
     * lets the item pass, and an empty or null list checks nothing. With several in-use records
     * for one item, the first one found is used.
     */
    public void checkCanReturn(List<FrontReturnItemDTO> itemList) {
        if(CollectionUtils.isNotEmpty(itemList)){
            List<Long> soItemIds = itemList.stream().map(FrontReturnItemDTO::getSoItemId).collect(Collectors.toList());
            List<SoItemVO> soItemList = this.soItemService.list((new Q()).in("id", soItemIds));
            List<SoItemServiceVO> serviceCodeList = this.soItemServiceService.list((new Q()).in("soItemId", soItemIds).eq("serviceStatus", SoItemServiceStatus.SERVICE_STATUS_IS_USE));
            Map<Long, SoItemServiceVO> serviceCodes = serviceCodeList.stream().collect(Collectors.toMap(SoItemServiceVO::getSoItemId, Function.identity(), (k1, k2) -> k1));

            for (SoItemVO item : soItemList) {
                SoItemServiceVO soItemServiceVO = serviceCodes.get(item.getId());
                if (soItemServiceVO != null && soItemServiceVO.getServiceEndDateTime().before(new Date()) && item.getOverIsCanReturn() != null && item.getOverIsCanReturn() != 1) {
                    throw OdyExceptionFactory.businessException("230009");
                }
            }
        }

    }

    /**
     * Appends a history row for the return. It copies the record user fields from the first
     * existing history row, if any. The content is a JSON array of text lines: a fixed first line,
     * then company, tracking number and remark lines when each is non-blank.
     */
    public void addSoReturnHandleHistory(SoReturnPO po, SoEditLogisticsArgsVO vo) {
        LogUtils.getLogger(this.getClass()).info("添加协商历史");
        SoReturnHandleHistoryPO insetPO = new SoReturnHandleHistoryPO();
        List<SoReturnHandleHistoryVO> historyPOList = (List)this.soReturnHandleHistoryService.list(new Q().eq("returnCode", po.getReturnCode()));
        if (CollectionUtils.isNotEmpty(historyPOList)) {
            SoReturnHandleHistoryVO soReturnHandleHistoryVO = (SoReturnHandleHistoryVO)historyPOList.get(0);
            insetPO.setRecordUserId(soReturnHandleHistoryVO.getRecordUserId());
            insetPO.setRecordUserName(soReturnHandleHistoryVO.getRecordUserName());
            insetPO.setRecordUserPicUrl(soReturnHandleHistoryVO.getRecordUserPicUrl());
        }

        insetPO.setRecordDate(new Date());
        insetPO.setReturnCode(po.getReturnCode());
        List<String> contentList = new ArrayList();
        contentList.add("买家已退货");
        if (com.calvatro.soa.common.util.StringUtils.isNotBlank(vo.getDeliveryCompanyName())) {
            contentList.add("物流公司：" + vo.getDeliveryCompanyName());
        }

        if (com.calvatro.soa.common.util.StringUtils.isNotBlank(vo.getCourierNumber())) {
            contentList.add("退货单号：" + vo.getCourierNumber());
        }

        if (com.calvatro.soa.common.util.StringUtils.isNotBlank(vo.getRemark())) {
            contentList.add("退货说明：" + vo.getRemark());
        }

        insetPO.setRecordContent(JSON.toJSONString(contentList));
        this.soReturnHandleHistoryService.addWithTx(insetPO);
    }

    /**
     * Session user id, falling back to the user container's info; null when neither has one.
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
     * Saves a star rating and comment on one return. An id of 0 or an empty comment fails at once,
     * and ownership is checked as in returnOrderDetail, giving the same message as a missing id.
     * Success requires the update to change exactly one row.
     */
    public ReturnResult soReturnCommentCommit(SoReturnCommitVO soReturnVO) {
        if(soReturnVO.getId()==0){
            return ReturnResult.failWith("1", "入参id不存在", false);
        }
        if((soReturnVO.getComment()==null)||"".equals(soReturnVO.getComment())){
            return ReturnResult.failWith("1", "请填写售后评论", false);
        }
        // Selects only the id, just to prove the return exists and belongs to the caller before
        // updating it.
        EntityQueryParam ownerQuery = new EQ(SoReturnVO.class).selects("id").eq("id", soReturnVO.getId());
        String thirdUserId = MemberContainer.getThirdUserId();
        String sysCode = DomainContainer.getSysCode();
        if (StringUtils.equalsAny(sysCode, SoConstant.JWT_CHANNEL) && thirdUserId != null) {
            ownerQuery.eq("thirdUserId", thirdUserId);
        } else {
            ownerQuery.eq("userId", this.getUserIdForCache());
        }
        if (getService().get(ownerQuery) == null) {
            return ReturnResult.failWith("1", "入参id不存在", false);
        }
        int i=returnItemMapper.updateSoReturnCommentById(soReturnVO.getId(), soReturnVO.getStar(), soReturnVO.getComment());
        if(i==1){
            return ReturnResult.succesWith("0", "提交售后评价成功", true);
        }else{
            return ReturnResult.failWith("1", "提交售后评价失败", false);
        }
    }

    /**
     * 申请售后的商品列表
     */

    public ApplySoReturnVO soOrReturnList(FrontReturnDTO dto) {

        // Builds the apply-for-return screen for one order, which must exist. It returns the order
        // header and display status, and one row per returnable line with returned and available
        // quantities and supported return types. The order's existing return items are split into
        // in-process and complete lists. Flash-sale lines of one store product are merged into one
        // row, and bundle children are replaced by one row per bundle.
        ApplySoReturnVO applySoReturnVO = new ApplySoReturnVO();
        //根据orderCode查询 订单信息

        SoVO soVO = soService.get(new Q(new String[]{"orderCode","storeId", "storeName","orderStatus", "sysSource", "orderType", "selfPickerMobile", "syncFlag"}).eq("orderCode", dto.getOrderCode()));
        applySoReturnVO.setOrderCode(soVO.getOrderCode());
        applySoReturnVO.setStoreId(soVO.getStoreId());
        applySoReturnVO.setStoreName(soVO.getStoreName());

        applySoReturnVO.setOriginalOrderStatus(soVO.getOrderStatus());
        // Display status from uniqueOrderQueryService; a missing value becomes 0.
        Map<String, Object> orderStatusStr = this.uniqueOrderQueryService.getOrderStatusStr(true, soVO.getSysSource(), soVO.getOrderType(), soVO.getOrderStatus(), soVO.getSelfPickerMobile(), soVO.getSyncFlag());
        Object orderStatus_ = orderStatusStr.get("orderStatus");
        applySoReturnVO.setOrderStatus(null == orderStatus_ ? 0 : Integer.parseInt(orderStatus_.toString()));

        //查询 可以申请售后的商品信息
        List<SoItemPO> itemPOS = this.soItemService.listPO(new Q().eq("orderCode", dto.getOrderCode()));
        //计算可退商品
        List<ReturnInfoVO> returnInfos = this.soReturnItemService.calcSupportedReturns((String)null, itemPOS, false, (SoReturnVO)null);
        //查询已申请售后的商品
        List<SoReturnItemVO> soReturnItemVOS=  this.soReturnItemService.list(new Q().eq("orderCode", dto.getOrderCode()));
        // Existing return items grouped by order line id, used for returned counts and the latest
        // return id.
        Map<Long, List<SoReturnItemVO>>   soReturnItemMap;
        soReturnItemMap= soReturnItemVOS.stream().collect(Collectors.groupingBy(SoReturnItemVO::getSoItemId));
        List<SoItemServiceVO> soItemServiceVOList =  soItemServiceService.list(new Q().eq("orderCode",dto.getOrderCode()));
        Map<Long,List<ReturnInfoVO>> returnInfoMap = null;
        if (CollectionUtils.isNotEmpty(returnInfos)){
            // Supported return types per order line id, dropping entries with a null type. The map
            // stays null when there are none, and then every row gets an empty type list.
            returnInfoMap = returnInfos.stream().filter(r->r.getType() != null).collect(Collectors.groupingBy(ReturnInfoVO::getId));
        }
        Map<Long,List<ReturnInfoVO>> finalReturnInfoMap = returnInfoMap;
        Map<Long,List<SoItemServiceVO>> soItemServiceVOMap = Maps.newHashMap();
        if (CollectionUtils.isNotEmpty(soItemServiceVOList)){
            soItemServiceVOMap = soItemServiceVOList.stream().collect(Collectors.groupingBy(SoItemServiceVO::getSoItemId));
        }
        Map<Long,List<SoItemServiceVO>> finalSoItemServiceVOMap = soItemServiceVOMap;
        Map<Long, SoItemPO> soItemMap = new HashMap<>();
        Map<Long, SoItemPO> soItemMergeMap = new HashMap<>();
        Boolean gift = false;
        // With flash-sale merging on and more than one line, the first line per storeMpId that is
        // neither buy type 4 nor bundle goes to soItemMap. A later such line goes to
        // soItemMergeMap, the last one winning if there are several. gift is set when any line has
        // buy type 4 or a relationMpId.
        if(SoConstant.SECKILL_SHOW_MERGE&&itemPOS.size()>1){
            for (int i = 0; i<itemPOS.size(); i++){
                if (itemPOS.get(i).getBuyType() != OrderDict.ORDER_ITEM_BUY_TYPE_4 && Objects.isNull(itemPOS.get(i).getRelationMpId())) {
                    if (soItemMap.get(itemPOS.get(i).getStoreMpId())==null&&itemPOS.get(i).getBuyType() != OrderDict.ORDER_ITEM_BUY_TYPE_4){
                        soItemMap.put(itemPOS.get(i).getStoreMpId(),itemPOS.get(i));
                    }else if (itemPOS.get(i).getBuyType() != OrderDict.ORDER_ITEM_BUY_TYPE_4){
                        soItemMergeMap.put(itemPOS.get(i).getStoreMpId(),itemPOS.get(i));
                    }
                }else {
                    gift = true;
                }
            }
        }
        // Type 2 promotion rows keyed by soItemId, keeping the first on duplicates.
        List<SoPromotionItemPO> soPromotionItemList = soPromotionItemService.listPO(new Q().eq("orderCode", dto.getOrderCode()).eq("type",2));
        Map<Long, SoPromotionItemPO> soPromotionItemMap = new HashMap<>();
        if(soPromotionItemList!=null&&soPromotionItemList.size()>0){
            soPromotionItemMap = soPromotionItemList.stream().collect(Collectors.toMap(SoPromotionItemPO::getSoItemId,Function.identity(),(k1, k2) -> k1));
        }
        Boolean finalGift = gift;
        Map<Long, SoPromotionItemPO> finalSoPromotionItemMap = soPromotionItemMap;
        List<ProductItemVO> returnItemApplyList = itemPOS.stream().map(si -> {
            Boolean productMerge = false;
            // Under merging, the line stored in soItemMap becomes the merged row and its partner
            // maps to null here, to be removed before output.
            if(SoConstant.SECKILL_SHOW_MERGE&&soItemMergeMap.size()>0&&si.getBuyType() != OrderDict.ORDER_ITEM_BUY_TYPE_4&&Objects.isNull(si.getRelationMpId())&&!Objects.isNull(soItemMap.get(si.getStoreMpId()))){
                if(!Objects.equals(si.getId().toString(),soItemMap.get(si.getStoreMpId()).getId().toString())){
                    return null;
                }else {
                    productMerge = true;
                }
            }
            ProductItemVO siDTO1 = new ProductItemVO();
            // When gift is set, lines with a type 2 promotion row get activity type 2 if of buy
            // type 4, else 1.
            if(finalGift&&finalSoPromotionItemMap.get(si.getId())!=null){
                if (si.getBuyType() == OrderDict.ORDER_ITEM_BUY_TYPE_4){
                    siDTO1.setActivitType(2);
                }else {
                    siDTO1.setActivitType(1);
                }
            }
            siDTO1.setBuyType(si.getBuyType());
            siDTO1.setChineseName(si.getProductCname());
            siDTO1.setSpec(si.getMedicalStandard());
            siDTO1.setSoItemId(si.getId());
            siDTO1.setProductItemAmount(si.getProductItemAmount());
            siDTO1.setProductPicPath(si.getProductPicPath());
            siDTO1.setProductPriceSale(si.getProductPriceSale());
            siDTO1.setProductItemNum(si.getProductItemNum());
            siDTO1.setSetmealCode(si.getSetmealCode());
            siDTO1.setSetmealName(si.getSetmealName());
            siDTO1.setSetmealNum(si.getSetmealNum());
            siDTO1.setSoItemRelationId(si.getSoItemRelationId());
            siDTO1.setMedicineType(si.getMedicineType());
            if(si.getMedicineType()!=null){
                siDTO1.setPrescriptionType(si.getMedicineType()==1?1:0);
            }

            /*合并商品*/
            if (productMerge) {
                SoItemPO soItemPOMerge = soItemMergeMap.get(si.getStoreMpId());
                // The merged row's quantity is the sum of both lines and its price the lower of
                // the two: 1 at 19.90 plus 2 at 9.90 shows 3 at 9.90.
                siDTO1.setProductItemNum(si.getProductItemNum().add(soItemPOMerge==null?BigDecimal.ZERO:soItemPOMerge.getProductItemNum()));
                if (soItemPOMerge!=null&&si.getProductPriceSale().compareTo(soItemPOMerge.getProductPriceSale()) == 1) {
                    siDTO1.setProductPriceSale(soItemPOMerge.getProductPriceSale());
                }
            }

            siDTO1.setMpId(si.getStoreMpId());
            siDTO1.setMpType(si.getType());
            siDTO1.setIsShowCancel(1);
            siDTO1.setCombineFlag(Boolean.FALSE);
            //统计已退货数量（排除已关闭、已驳回的售后单）
            if (null != soReturnItemMap) {
                List<SoReturnItemVO> itemReturnVOS = soReturnItemMap.get(si.getId());
                // Returns that are closed, inspection-rejected or audit-rejected do not count
                // toward the returned quantity; this list is queried once for every order line.
                List<SoReturnVO> returnStatusCompletedList = returnService.list(new Q(new String[]{"id"}).in("returnStatus", new String[]{ReturnConstant.RETURN_STATUS_CLOSED.toString(), ReturnConstant.RETURN_STATUS_CHECK_REJECT.toString(), ReturnConstant.RETURN_STATUS_AUDIT_REJECT.toString()}).eq("orderCode", si.getOrderCode()));
                Map<Long, SoReturnVO> returnStatusCompletedMap = returnStatusCompletedList.stream().collect(Collectors.toMap(BaseVO::getId, Function.identity()));

                if (CollectionUtils.isNotEmpty(itemReturnVOS)) {
                    // Newest return item first, so returnId is the line's latest return;
                    // returnItemCount counts all of them, excluded statuses included.
                    itemReturnVOS.sort((m1, m2) -> m2.getCreateTime().compareTo(m1.getCreateTime()));
                    SoReturnItemVO soReturnItemVO = itemReturnVOS.get(0);
                    siDTO1.setReturnId(soReturnItemVO.getReturnId());
                    siDTO1.setReturnItemCount(itemReturnVOS.size());
                    BigDecimal reduce = itemReturnVOS.stream().filter(s -> null == returnStatusCompletedMap.get(s.getReturnId()))
                            .map(SoReturnItemVO::getReturnProductItemNum).reduce(BigDecimal.ZERO, BigDecimal::add);
                    if (null != reduce) {
                        siDTO1.setReturnedNum(reduce.intValue());
                    }
                }
                // The merged partner's return items add to the count and the returned quantity.
                if (productMerge) {
                    SoItemPO soItemPOMerge = soItemMergeMap.get(si.getStoreMpId());
                    if(soItemPOMerge!=null){
                        List<SoReturnItemVO> soReturnItemVOSMerge = soReturnItemMap.get(soItemPOMerge.getId());
                        if (CollectionUtils.isNotEmpty(soReturnItemVOSMerge)) {
                            siDTO1.setReturnItemCount(siDTO1.getReturnItemCount() + soReturnItemVOSMerge.size());
                            BigDecimal reduce =  soReturnItemVOSMerge.stream().filter(s -> null == returnStatusCompletedMap.get(s.getReturnId()))
                                    .map(SoReturnItemVO::getReturnProductItemNum).reduce(BigDecimal.ZERO, BigDecimal::add);
                            if (null != reduce) {
                                siDTO1.setReturnedNum(siDTO1.getReturnedNum()+reduce.intValue());
                            }
                        }
                    }
                }

            }
            // Merged rows combine both lines' supported types through supportedReturnTypesCopy;
            // other rows take their own list.
            List<ReturnInfoVO> returns1 = new ArrayList<>();
            if (null != finalReturnInfoMap) {
                if(productMerge){
                    returns1 = supportedReturnTypesCopy(finalReturnInfoMap,si,soItemMergeMap,siDTO1);
                }else {
                    returns1 = finalReturnInfoMap.get(si.getId());
                }
            }
            siDTO1.setSupportedReturnTypes(returns1);
            // Lines of mpType 37 have service records. When used records plus returned units equal
            // the record count, no return type is offered. Example: 5 records, 2 used and 3
            // returned. The cancel action is hidden when every record is used, or when the first
            // record has expired and overIsCanReturn is 0.
            if(si.getType()==37){
                List<SoItemServiceVO> orderCodeList = finalSoItemServiceVOMap.get(si.getId());
                if(CollectionUtils.isNotEmpty(orderCodeList)){
                    int size = orderCodeList.size();
                    long count = orderCodeList.stream().filter(x -> x.getServiceStatus() == 1).count();
                    int returnedNum = Objects.isNull(siDTO1.getReturnedNum())?0:siDTO1.getReturnedNum();
                    if(size==(count+returnedNum)){
                        siDTO1.setSupportedReturnTypes(null);
                    }
                    if(count==size) {
                        siDTO1.setIsShowCancel(0);
                    }else {
                        if(orderCodeList.get(0).getServiceEndDateTime()!=null && si.getOverIsCanReturn() == 0 && orderCodeList.get(0).getServiceEndDateTime().before(new Date())){
                            siDTO1.setIsShowCancel(0);
                        }
                    }
                }
            }
            // Available quantity from the first supported type, without trailing zeros: 3.00 shows
            // as 3. For mpType 37 the in-use service count is subtracted, so 5 available with 2 in
            // use shows 3.
            if (CollectionUtils.isNotEmpty(siDTO1.getSupportedReturnTypes())) {
                BigDecimal availableReturnProductItemNum = siDTO1.getSupportedReturnTypes().get(0).getAvailableReturnProductItemNum();
                BigDecimal stripTrailingZeros = availableReturnProductItemNum.stripTrailingZeros();
                if (stripTrailingZeros == null)
                    stripTrailingZeros = new BigDecimal(0);
                if(si.getType()==37){
                    List<SoItemServiceVO> orderCodeList = soItemServiceService.list(new Q().eq("orderCode",si.getOrderCode()).eq("serviceStatus",1).eq("soItemId",si.getId()));
                    if(CollectionUtils.isNotEmpty(orderCodeList)){
                        BigDecimal bigDecimal = availableReturnProductItemNum.subtract(BigDecimal.valueOf(orderCodeList.size())).stripTrailingZeros();
                        if (bigDecimal == null)
                            bigDecimal = new BigDecimal(0);
                        siDTO1.setAvailableReturnNum(bigDecimal.toPlainString());
                    }
                    else {
                        siDTO1.setAvailableReturnNum(stripTrailingZeros.toPlainString());
                    }
                }else {
                    siDTO1.setAvailableReturnNum(stripTrailingZeros.toPlainString());
                }
            }
            return siDTO1;
        }).collect(Collectors.toList());
        // Joins return items to their header for the status; the rows come back as maps read by
        // column name below.
        EQ a = (new EQ(SoReturnPO.class, "a")).selects("id", "returnStatus");
        EQ b = new EQ(SoReturnItemPO.class, "b");
        b.join(a).on("returnId", "id");
        b.eq("orderCode", dto.getOrderCode());
        List<Map<String, Object>> returnItemList = returnItemMapper.listForMap((AbstractQueryFilterParam)b);
        List<ProductItemVO> returnItemInProcessList = new ArrayList<>();
        List<ProductItemVO> returnItemCompleteList = new ArrayList<>();
        List<Long> combineProducts = new ArrayList<>();
        List<SoItemRelationPO> soItemRelations = soItemRelationMapper.list((new Q()).eq("orderCode", dto.getOrderCode()));
        for (Map<String, Object> map : returnItemList) {
            Integer returnStatus = (Integer)map.get("return_status");
            ProductItemVO productItemVO = new ProductItemVO();
            productItemVO.setProductPicPath(map.get("product_pic_path").toString());
            productItemVO.setApplyReturnAmount((BigDecimal)map.get("apply_return_amount"));
            productItemVO.setReturnProductItemNum((BigDecimal)map.get("return_product_item_num"));
            productItemVO.setChineseName((String)map.get("product_cname"));
            productItemVO.setProductPriceSale((BigDecimal)map.get("product_price_sale"));
            productItemVO.setReturnId((Long)map.get("return_id"));
            productItemVO.setMpType((Integer)map.get("mp_type"));
            productItemVO.setProductItemNum((BigDecimal)map.get("product_item_num"));
            productItemVO.setIsShowCancel(1);
            productItemVO.setCombineFlag(Boolean.FALSE);
            productItemVO.setSoItemId((Long)map.get("so_item_id"));
            productItemVO.setMpId((Long)map.get("store_mp_id"));
            productItemVO.setSetmealCode((String)map.get("setmeal_code"));
            productItemVO.setSetmealName((String)map.get("setmeal_name"));
            // The order line must exist in itemPOS, otherwise get() throws NoSuchElementException.
            SoItemPO itemPO = itemPOS.stream().filter(i -> Objects.equals(i.getId(), productItemVO.getSoItemId())).findFirst().get();
            productItemVO.setMedicineType(itemPO.getMedicineType());
            if(itemPO.getMedicineType()!=null){
                productItemVO.setPrescriptionType(itemPO.getMedicineType()==1?1:0);
            }
            if (null != map.get("medical_standard")) {
                productItemVO.setSpec((String)map.get("medical_standard"));
            }

            // Return items of bundle children: the first child seen for each return becomes one
            // bundle row with the bundle's id, name, picture, unit price and quantity divided by
            // the per-bundle count. Later children of the same return add nothing, since
            // combineProducts is keyed by return id. The break stops at the first relation that
            // matches.
            if (CollectionUtil.isNotEmpty(soItemRelations)) {
                for (SoItemRelationPO soItemRelationPO : soItemRelations) {
                    if (ObjectUtil.equal(soItemRelationPO.getCode(), productItemVO.getSetmealCode())) {
                        Integer soItemNumRelation = itemPO.getProductItemNum().intValue() / itemPO.getSetmealNum().intValue();
                        productItemVO.setCombineFlag(Boolean.TRUE);
                        productItemVO.setMedicineType(null);
                        productItemVO.setPrescriptionType(null);
                        if (!combineProducts.contains(productItemVO.getReturnId())) {
                            combineProducts.add(productItemVO.getReturnId());
                            productItemVO.setSoItemId(soItemRelationPO.getMpId());
                            productItemVO.setChineseName(soItemRelationPO.getProductCname());
                            productItemVO.setProductPicPath(soItemRelationPO.getProductPicPath());
                            productItemVO.setApplyReturnAmount((BigDecimal)map.get("apply_return_amount"));
                            productItemVO.setMpId(soItemRelationPO.getMpId());
                            if (productItemVO.getReturnProductItemNum() != null) {

                                // divide without a scale throws if the quotient does not
                                // terminate; 6 child units with 3 per bundle give 2.
                                productItemVO.setReturnProductItemNum(productItemVO.getReturnProductItemNum().divide(new BigDecimal(soItemNumRelation)));
                            }

                            if (soItemRelationPO.getProductItemAmount() != null && soItemRelationPO.getProductItemNum() != null) {
                                productItemVO.setProductPriceSale(soItemRelationPO.getProductItemAmount().divide(soItemRelationPO.getProductItemNum(), 2, BigDecimal.ROUND_HALF_UP));
                            }

                            productItemVO.setSpec(soItemRelationPO.getStandard());
                            productItemVO.setProductItemNum(soItemRelationPO.getProductItemNum());
                            // To-audit and to-check returns go to the in-process list, all other
                            // statuses to the complete list.
                            if (applyList.contains(returnStatus)) {
                                returnItemInProcessList.add(productItemVO);
                            } else {
                                returnItemCompleteList.add(productItemVO);
                            }
                        }
                        break;
                    }
                }

                // Rows that matched no relation are listed as plain products.
                if (!productItemVO.getCombineFlag()) {
                    if (applyList.contains(returnStatus)) {
                        returnItemInProcessList.add(productItemVO);
                    } else {
                        returnItemCompleteList.add(productItemVO);
                    }
                }
            } else if (applyList.contains(returnStatus)) {
                returnItemInProcessList.add(productItemVO);
            } else {
                returnItemCompleteList.add(productItemVO);
            }
        }

        //过滤掉秒杀多余得商品编码
        returnItemApplyList.removeAll(Collections.singleton(null));
        // Null placeholders of merged partners are already gone here. When the order has bundles,
        // the output keeps only lines without a setmealCode and adds one synthesized row per
        // relation.
        if (CollectionUtil.isNotEmpty(soItemRelations)) {
            List<ProductItemVO> finalReturnItemApplyList = (List)returnItemApplyList.stream().filter((i) -> {
                return i.getSetmealCode() == null;
            }).collect(Collectors.toList());
            List<ProductItemVO> finalReturnItemApplyList1 = returnItemApplyList;

            for (SoItemRelationPO soItemRelationPO : soItemRelations) {
                // The first child line of the relation supplies the return id, count and
                // quantities; get() throws if no line carries this relation id.
                ProductItemVO soItem = (ProductItemVO)finalReturnItemApplyList1.stream().filter((itemVO) -> {
                    return ObjectUtil.equal(itemVO.getSoItemRelationId(), soItemRelationPO.getId());
                }).findFirst().get();
                ProductItemVO siDTO = new ProductItemVO();
                siDTO.setChineseName(soItemRelationPO.getProductCname());
                siDTO.setSpec(soItemRelationPO.getStandard());
                siDTO.setSoItemId(soItemRelationPO.getMpId());
                // The amount prefers actualProductItemAmount when present, and the unit price is
                // derived from the same amount over the bundle quantity, rounded half-up to 2
                // places.
                siDTO.setProductItemAmount(Objects.isNull(soItemRelationPO.getActualProductItemAmount())?soItemRelationPO.getProductItemAmount():soItemRelationPO.getActualProductItemAmount());
                siDTO.setProductPicPath(soItemRelationPO.getProductPicPath());
                siDTO.setMpId(soItemRelationPO.getMpId());
                siDTO.setProductItemNum(soItemRelationPO.getProductItemNum());
                siDTO.setIsShowCancel(1);
                siDTO.setCombineFlag(Boolean.TRUE);
                siDTO.setReturnId(soItem.getReturnId());
                siDTO.setReturnItemCount(soItem.getReturnItemCount());
                siDTO.setMedicineType(null);
                siDTO.setPrescriptionType(null);
                if (soItemRelationPO.getActualProductItemAmount() != null && soItemRelationPO.getProductItemNum() != null) {
                    siDTO.setProductPriceSale(soItemRelationPO.getActualProductItemAmount().divide(soItemRelationPO.getProductItemNum(),2,BigDecimal.ROUND_HALF_UP));
                } else if(Objects.isNull(soItemRelationPO.getActualProductItemAmount())&&soItemRelationPO.getProductItemAmount() != null && soItemRelationPO.getProductItemNum() != null) {
                    siDTO.setProductPriceSale(soItemRelationPO.getProductItemAmount().divide(soItemRelationPO.getProductItemNum(),2,BigDecimal.ROUND_HALF_UP));
                }

                // Child units per bundle; returned and available child quantities are divided by
                // it with integer truncation. Example: 6 child units over 2 bundles is 3 per
                // bundle, so 4 available child units show as 1 bundle.
                Integer soItemRelation = soItem.getProductItemNum().divide(new BigDecimal(soItem.getSetmealNum().intValue())).intValue();
                if (soItem.getReturnedNum() != null) {
                    siDTO.setReturnedNum(soItem.getReturnedNum() / soItemRelation);
                }

                if (soItem.getAvailableReturnNum() != null) {
                    siDTO.setAvailableReturnNum(Integer.parseInt(soItem.getAvailableReturnNum()) / soItemRelation+"");
                }

                if (siDTO.getAvailableReturnNum() != null) {
                    // The return type is 3 when no child line has undelivered units, else 1.
                    List<SoItemPO> soItems = itemPOS.stream().filter((item) -> {
                        return ObjectUtil.equal(item.getSoItemRelationId(), soItemRelationPO.getId());
                    }).filter((o) -> {
                        return o.getUnDeliveryNum().intValue() > 0;
                    }).collect(Collectors.toList());
                    // A single synthesized entry carries the bundle-level quantities, with amounts
                    // taken as unit price times the returned or available count.
                    List<ReturnInfoVO> returns = new ArrayList();
                    ReturnInfoVO returnInfo = new ReturnInfoVO();
                    returnInfo.setId(siDTO.getSoItemId());
                    returnInfo.setProductItemNum(siDTO.getProductItemNum());
                    returnInfo.setProductItemAmount(siDTO.getProductItemAmount());
                    if (siDTO.getReturnedNum() != null) {
                        returnInfo.setReturnedReturnProductItemNum(siDTO.getReturnedNum().longValue());
                    }

                    if (siDTO.getProductPriceSale() != null && siDTO.getReturnedNum() != null) {
                        returnInfo.setReturnedApplyReturnAmount(siDTO.getProductPriceSale().multiply(BigDecimal.valueOf((long)siDTO.getReturnedNum())));
                    }

                    if (siDTO.getProductPriceSale() != null && siDTO.getAvailableReturnNum() != null) {
                        returnInfo.setAvailableReturnProductAmount(siDTO.getProductPriceSale().multiply(BigDecimal.valueOf((long)Integer.parseInt(siDTO.getAvailableReturnNum()))));
                    }

                    if (siDTO.getAvailableReturnNum() != null) {
                        returnInfo.setAvailableReturnProductItemNum(new BigDecimal(siDTO.getAvailableReturnNum()));
                    }

                    if (CollectionUtil.isEmpty(soItems)) {
                        returnInfo.setType(3);
                    } else {
                        returnInfo.setType(1);
                    }

                    returns.add(returnInfo);
                    siDTO.setSupportedReturnTypes(returns);
                }

                finalReturnItemApplyList.add(siDTO);
            }

            returnItemApplyList = finalReturnItemApplyList;
        }
        applySoReturnVO.setReturnItemApplyList(returnItemApplyList);
        applySoReturnVO.setReturnItemInProcessList(returnItemInProcessList);
        applySoReturnVO.setReturnItemCompleteList(returnItemCompleteList);
        return applySoReturnVO;
    }

    /**
     * Maps store id to contact information through a remote store query for the configured
     * company. An empty response or list gives an empty map.
     */
    private Map<Long,String> getStoreInfo(List<Long> storeIds){
        Map<Long,String> data = new HashMap<>();
        StoreQueryStoreOrgPageByParamsRequest inData = new StoreQueryStoreOrgPageByParamsRequest();
        inData.setStoreIds(storeIds);
        inData.setCompanyId(CommonConstant.COMPANY_ID);
        PageResponse<StoreQueryStoreOrgPageByParamsResponse> response = SoaSdk.invoke(inData);
        if(null == response){
            return data;
        }
        List<StoreQueryStoreOrgPageByParamsResponse> stores = response.getList();
        if(CollectionUtils.isEmpty(stores)){
            return data;
        }
        // Stores with null contact are skipped; toMap throws IllegalStateException if one store id
        // appears twice.
        return stores.stream().filter(s -> s.getContactInformation() != null).collect(Collectors.toMap(StoreQueryStoreOrgPageByParamsResponse::getStoreId, StoreQueryStoreOrgPageByParamsResponse::getContactInformation));

    }
    /**
     * Merges the supported return types of a flash-sale pair into the entries of the line kept in
     * soItemMap, changing them in place. For entries with equal storeMpId and type, quantities and
     * amounts are summed. The cheaper line's figures become the seckill values and the other
     * line's the original values. When the partner is cheaper, its id replaces the entry id and
     * siDTO's soItemId. Example: main 1 at 19.90, partner 2 at 9.90 gives 3 available, seckill
     * number 2. With no main entries, the partner's list is returned and siDTO points at the
     * partner.
     */
    private List<ReturnInfoVO> supportedReturnTypesCopy(Map<Long,List<ReturnInfoVO>> finalReturnInfoMap, SoItemPO soItemPO, Map<Long, SoItemPO> soItemMergeMap, ProductItemVO siDTO) {
        List<ReturnInfoVO> returnsInfo = finalReturnInfoMap.get(soItemPO.getId());
        SoItemPO soItemPOMerge = soItemMergeMap.get(soItemPO.getStoreMpId());
        if(soItemPOMerge == null){
            return returnsInfo;
        }else{
            List<ReturnInfoVO> returnsInfoMerge = finalReturnInfoMap.get(soItemPOMerge.getId());
            if (returnsInfo != null && returnsInfo.size()!=0) {
                if (returnsInfoMerge != null && returnsInfoMerge.size()!=0) {
                    for (ReturnInfoVO returnInfoVO: returnsInfo) {
                        for (ReturnInfoVO returnInfoVOMerge: returnsInfoMerge) {
                            if (Objects.equals(returnInfoVO.getStoreMpId().toString(),returnInfoVOMerge.getStoreMpId().toString()) && Objects.equals(returnInfoVO.getType().toString(),returnInfoVOMerge.getType().toString())) {
                                BigDecimal productPriceSale = soItemPO.getProductPriceSale();

                                BigDecimal productPriceSaleMerge = soItemPOMerge.getProductPriceSale();
                                if (productPriceSale.compareTo(productPriceSaleMerge) > 0) {

                                    siDTO.setSoItemId(soItemPOMerge.getId());
                                    returnInfoVO.setId(returnInfoVOMerge.getId());
                                    returnInfoVO.setOriginalPrice(returnInfoVO.getAvailableReturnProductAmount());
                                    returnInfoVO.setSeckillPrice(returnInfoVOMerge.getAvailableReturnProductAmount());
                                    returnInfoVO.setOriginaReturnNum(returnInfoVO.getAvailableReturnProductItemNum());
                                    returnInfoVO.setSeckillReturnNum(returnInfoVOMerge.getAvailableReturnProductItemNum());
                                } else {
                                    returnInfoVO.setId(returnInfoVO.getId());
                                    returnInfoVO.setOriginalPrice(returnInfoVOMerge.getAvailableReturnProductAmount());
                                    returnInfoVO.setSeckillPrice(returnInfoVO.getAvailableReturnProductAmount());
                                    returnInfoVO.setOriginaReturnNum(returnInfoVOMerge.getAvailableReturnProductItemNum());
                                    returnInfoVO.setSeckillReturnNum(returnInfoVO.getAvailableReturnProductItemNum());
                                }
                                returnInfoVO.setAvailableReturnProductItemNum(returnInfoVO.getAvailableReturnProductItemNum().add(returnInfoVOMerge.getAvailableReturnProductItemNum()));
                                returnInfoVO.setAvailableReturnProductAmount(returnInfoVO.getAvailableReturnProductAmount().add(returnInfoVOMerge.getAvailableReturnProductAmount()));
                                returnInfoVO.setSeckill(Boolean.TRUE);
                            }
                        }
                    }
                }else{
                    return returnsInfo;
                }
            }else {
                siDTO.setSoItemId(soItemPOMerge.getId());
                return  returnsInfoMerge;
            }
        }
        return returnsInfo;
    }

    /**
     * Loads store products by id in a single page sized to the number of ids, with data type 3. A
     * response exception is logged and yields an empty map; other exceptions propagate.
     */
    public Map<Long, MerchantProductListMerchantProductByPageResponse> queryStoreMp(List<Long> storeMpIds) {
        MerchantProductListMerchantProductByPageRequest merchantProductListByPageInDTO = new MerchantProductListMerchantProductByPageRequest();
        merchantProductListByPageInDTO.setDataType(3);
        merchantProductListByPageInDTO.setItemIds(storeMpIds);
        merchantProductListByPageInDTO.setCurrentPage(1);
        merchantProductListByPageInDTO.setItemsPerPage(storeMpIds.size());
        PageResponse<MerchantProductListMerchantProductByPageResponse> invoke = new PageResponse<>();
        try {
            // copyFrom builds the request that is actually sent from the prepared one.
            invoke = SoaSdk.invoke(new MerchantProductListMerchantProductByPageRequest().copyFrom(merchantProductListByPageInDTO));
        } catch (SoaSdkException.SoaSdkResponseException er) {
            logger.info("查询商品(商品线查询商品)-出错：{}", er);
        }
        // Keyed by product id; toMap throws IllegalStateException on a duplicate id.
        if (Objects.nonNull(invoke) && org.apache.commons.collections.CollectionUtils.isNotEmpty(invoke.getListObj())) {
            return invoke.getListObj().stream().collect(Collectors.toMap(MerchantProductListMerchantProductByPageResponse::getId, Function.identity()));
        }
        return Collections.emptyMap();
    }
}
