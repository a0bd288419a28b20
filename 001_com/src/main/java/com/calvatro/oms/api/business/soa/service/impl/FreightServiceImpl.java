/*
 * Computes order freight for each available delivery mode, and answers three lighter
 * freight-template queries for callers over the SOA interface. An order, or each of its child
 * orders, is grouped by freight template and its lines are summed per template. Each delivery mode
 * used by the templates' items is then priced through region matching, one chosen base item that
 * pays the first fee, and per-unit add-on fees. A member whose internal-purchase rule applies at a
 * participating store gets that rule's keyword, threshold or flat fee instead. Store templates and
 * their items for the summary query are read through Redis before the database.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.soa.model.DistributionVO;
import com.calvatro.oms.api.business.soa.model.FreightDTO;
import com.calvatro.oms.api.business.soa.model.FreightVO;
import com.calvatro.oms.api.business.soa.model.FrerightConstant;
import com.calvatro.oms.api.business.soa.model.OrderItemDTO;
import com.calvatro.oms.api.business.soa.util.SOAs;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.mapper.FreightTemplateItemMapper;
import com.calvatro.oms.backend.order.mapper.FreightTemplateMapper;
import com.calvatro.oms.backend.order.model.po.FreightTemplateItemPO;
import com.calvatro.oms.backend.order.model.po.FreightTemplatePO;
import com.calvatro.oms.backend.order.model.po.PurchaseMemberFreePickPO;
import com.calvatro.oms.backend.order.model.po.PurchaseMemberPO;
import com.calvatro.oms.backend.order.model.vo.DeliverFreightTemplateItemVO;
import com.calvatro.oms.backend.order.model.vo.DistributionModeItemVO;
import com.calvatro.oms.backend.order.model.vo.FreightTemplateDistributeRuleVO;
import com.calvatro.oms.backend.order.model.vo.FreightTemplateItemVO;
import com.calvatro.oms.backend.order.model.vo.FreightTemplateManageDetailVO;
import com.calvatro.oms.backend.order.model.vo.FreightTemplateVO;
import com.calvatro.oms.backend.order.model.vo.RegionVO;
import com.calvatro.oms.backend.order.service.DistributionModeItemService;
import com.calvatro.oms.backend.order.service.FreightTemplateItemService;
import com.calvatro.oms.backend.order.service.FreightTemplateService;
import com.calvatro.oms.backend.order.service.OUserService;
import com.calvatro.oms.backend.order.service.PurchaseMemberFreePickService;
import com.calvatro.oms.backend.order.service.PurchaseMemberService;
import com.calvatro.oms.backend.util.JsonUtils;
import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.project.util.ValidUtils;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.crm.request.MemberUserGetDetailRequest;
import ody.soa.crm.request.StoreInternalPurchaseRequest;
import ody.soa.crm.response.MemberUserGetDetailResponse;
import ody.soa.merchant.request.StoreQueryBasicInfoCacheByStoreIdsRequest;
import ody.soa.merchant.response.StoreBasicInfoCacheResponse;
import ody.soa.oms.FreightService;
import ody.soa.oms.request.FreightFindFreightBySoRequest;
import ody.soa.oms.request.FreightFindFreightRequest;
import ody.soa.oms.request.FreightFindFreightTemplatePageRequest;
import ody.soa.oms.request.FreightTemplateItemFindRequest;
import ody.soa.oms.response.FreightFindFreightBySoResponse;
import ody.soa.oms.response.FreightFindFreightResponse;
import ody.soa.oms.response.FreightFindFreightTemplatePageResponse;
import ody.soa.oms.response.FreightTemplateItemFindResponse;
import ody.soa.promotion.response.StoreInternalPurchaseResponse;
import ody.soa.util.DeepCopier;
import ody.soa.util.PageResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * Registered for the SOA layer against FreightService and as the Spring bean freightService. Every
 * field is an injected collaborator, so each calculation keeps its working maps in local variables
 * and holds no per-request state on the instance.
 */
@SoaServiceRegister(interfaceClass = FreightService.class)
@Service("freightService")
public class FreightServiceImpl implements FreightService {

	private static final Logger logger = LoggerFactory.getLogger(FreightServiceImpl.class);

	/**
	 * Reads templates and builds detail views for the calculation, paging, detail and BBC/B2C
	 * threshold paths.
	 */
	@Resource
	private FreightTemplateService freightTemplateService;

	@Resource
	private FreightTemplateItemService freightTemplateItemService;

	/**
	 * Supplies delivery modes, filtered by language, availability and shipping code, during
	 * calcFreight.
	 */
	@Resource
	private DistributionModeItemService distributionModeItemService;
	
	/**
	 * Backs only the store-template and template-item caches used by queryFreight's helpers, under
	 * keys freight_template_<storeId> and freight_template_item_<templateId>.
	 */
	@Resource
	private RedisCacheProxy redisCacheProxy;
    /**
     * These two mappers are used only on the queryFreight path, where persistence objects are
     * loaded directly rather than through the VO-returning services used by the freight
     * calculation.
     */
    @Resource
    private FreightTemplateMapper freightTemplateMapper;
    @Resource
    private FreightTemplateItemMapper freightTemplateItemMapper;

	/**
	 * Internal-purchase rules and their free-delivery address keywords, consulted in both
	 * calcFreightForDistribution and getFreightTemplateItem.
	 */
	@Resource
	private PurchaseMemberService purchaseMemberService;

	@Resource
	private PurchaseMemberFreePickService purchaseMemberFreePickService;

	@Resource
	OUserService oUserService;

	/**
	 * Entry point for order freight. ValidUtils rejects a null input before anything is logged,
	 * the request is copied into a FreightDTO and priced by getFreightVO, and the per-order
	 * results come back in the same order.
	 */
	@Override
	public OutputDTO<List<FreightFindFreightBySoResponse>> findFreightBySo(InputDTO<FreightFindFreightBySoRequest> inputDTO) {
		ValidUtils.notNull(inputDTO);
		logger.info("[ findFreightBySo参数 - 查询] , 参数: " + JSON.toJSONString(inputDTO));
		FreightFindFreightBySoRequest request = inputDTO.getData();
		FreightDTO dto = request.copyTo(new FreightDTO());
		// DeepCopier turns each FreightVO into the response type, keeping the list order of
		// getFreightVO's results, which is the order of the child orders.
		return SOAs.sucess(DeepCopier.copy(getFreightVO(dto), FreightFindFreightBySoResponse.class));
	}

    /**
     * Validates the address and every order or child order before any pricing starts, so a missing
     * field fails the whole request instead of leaving a partial result list. Without child orders
     * the DTO itself is priced as one order. With child orders, each child gets its own FreightVO
     * and inherits the parent's address, user and detail address, which the region matching and
     * the purchase rules later read from the child.
     */
    public List<FreightVO> getFreightVO(FreightDTO dto) {
	    ValidUtils.notNull(dto);

        //校验必要参数
        ValidUtils.fieldNotNull(dto, "provinceCode", "cityCode", "regionCode");

        // Validation targets the child orders when they are present; the parent then needs only
        // the three address codes, not its own id, merchant or item list.
        if(CollectionUtils.isEmpty(dto.getChildOrderList())) {
            validateParam(dto);
        } else {
            dto.getChildOrderList().forEach(this::validateParam);
        }

        Integer provinceCode = dto.getProvinceCode();
        Integer cityCode = dto.getCityCode();
        Integer regionCode = dto.getRegionCode();

        List<FreightVO> resultList = Lists.newArrayList();
        if(CollectionUtils.isEmpty(dto.getChildOrderList())) {
            FreightVO result = new FreightVO();
            // The result is added to the list before it is filled, because calcFreight writes into
            // it in place and can return early at several points. Every order therefore yields
            // exactly one entry, even when it falls back to the default delivery mode.
            resultList.add(result);
            calcFreight(result, dto);
        } else {
            for (FreightDTO childOrder : dto.getChildOrderList()) {
                FreightVO result = new FreightVO();
                resultList.add(result);
                // Child orders carry only their own items; the address and user are copied down
                // from the parent here and overwrite whatever the child held.
                childOrder.setProvinceCode(provinceCode);
                childOrder.setCityCode(cityCode);
                childOrder.setRegionCode(regionCode);
                childOrder.setUserId(dto.getUserId());
                childOrder.setDetailAdr(dto.getDetailAdr());
                calcFreight(result, childOrder);
            }
        }

        return resultList;
	}

    /**
     * Requires id, merchantId and a non-null item list, plus each item's amount and quantity,
     * because later steps sum both fields for every order line.
     */
    private void validateParam(FreightDTO dto) {
        ValidUtils.fieldNotNull(dto, "id", "merchantId", "orderItemList");
        dto.getOrderItemList().stream().forEach(item -> {
            ValidUtils.fieldNotNull(item, "productItemAmount", "productItemNum");
        });
    }

    /**
     * Fills one FreightVO with a freight figure per delivery mode. It scales the distance,
     * short-circuits on whole-order free shipping, groups chargeable lines by template and drops
     * merchant-type templates. It then sums each group with convertMpData, loads each template's
     * items, finds the delivery modes those items use, and prices each mode with
     * calcFreightForDistribution. Any step that leaves nothing to price sets the single default
     * delivery mode instead.
     */
    private void calcFreight(FreightVO result, FreightDTO dto) {
        if(dto.getDistance() != null) {
            // Distance is divided by 1000 and rounded half up to a whole number: 2499 becomes 2
            // and 2500 becomes 3, while a null distance becomes 0. The DTO is changed in place, so
            // calling calcFreight twice on one DTO would divide the distance twice.
            dto.setDistance(dto.getDistance().divide(BigDecimal.valueOf(1000) , 0, RoundingMode.HALF_UP));
        } else {
            dto.setDistance(BigDecimal.ZERO);
        }

        Long orderId = dto.getId();
        result.setId(orderId);
        //任一商品整单免邮时，设置为统一运费模板，返回
        if (checkIsAllFree(dto.getOrderItemList())) {
            // checkIsAllFree looks at every order line, gifts included, so a single line flagged 2
            // gives the whole order the default mode.
            result.setMerchantProductFreightCalcResultDTO(getDefaultDistribution());
            return;
        }

        // Template VOs are used as map keys, so one template must always be one instance.
        // freightTemplateVOMap, keyed by id, canonicalises every fetched template before it
        // becomes a key. storeFreightTemplateMap remembers the store's default template within
        // this call, so a default that was found is not queried again.
        Map<FreightTemplateVO, List<OrderItemDTO>> orderItemGroupByTemplateMap = Maps.newHashMap();
        Map<Long, FreightTemplateVO> freightTemplateVOMap = Maps.newHashMap();
        Map<Long, FreightTemplateVO> storeFreightTemplateMap = Maps.newHashMap();
        //按照运费模板进行分组
        for (OrderItemDTO orderItem : dto.getOrderItemList()) {

            //赠品不参与运费计算
            if (checkIfGift(orderItem)) {
                //不影响其他商品继续计算
                continue;
            }

            // Lines flagged 1 are skipped on their own, unlike value 2, which frees the whole
            // order above.
            if(checkIsOneFree(orderItem)) {
                continue;
            }

            FreightTemplateVO freightTemplateVO = null;
            if (orderItem.getFreightTemplateId() != null) {
                // A template id not seen yet is read from the service with only the listed
                // columns. Later lines with the same id reuse the instance stored in
                // freightTemplateVOMap, which is filled at the canonicalisation step below, not
                // here.
                if (! freightTemplateVOMap.containsKey(orderItem.getFreightTemplateId())) {
                    logger.debug("通过缓存未取到{}的运费模板信息", orderItem.getFreightTemplateId());
                    freightTemplateVO = freightTemplateService.get(new Q(
                            "id"
                            , "name"
                            , "merchantId"
                            //O2O运费模板
                            , "templateType"
                            , "type"
                            , "chargeWay"
                            , "upMoney"
                            , "postageFree"

                    ).eq("id", orderItem.getFreightTemplateId()));
                }
                else {
                    freightTemplateVO = freightTemplateVOMap.get(orderItem.getFreightTemplateId());
                }
            }

            //获取门店专属运费模板
            if (null == freightTemplateVO) {
                // Lines with no template id, and lines whose id found no template, fall back to
                // the store's default template.
                if (storeFreightTemplateMap.containsKey(dto.getStoreId())) {
                    freightTemplateVO = storeFreightTemplateMap.get(dto.getStoreId());
                }
                else {
                    //门店默认分区运费模板
                    PageHelper.startPage(1, 1, false);
                    freightTemplateVO = freightTemplateService.get(new Q(
                            "id"
                            , "name"
                            , "merchantId"
                            //O2O运费模板
                            , "templateType"
                            , "type"
                            , "chargeWay"
                            , "storeOrgInfoId"
                            , "upMoney"
                            , "postageFree"
                    )
                            .eq("storeOrgInfoId", dto.getStoreId())
                            .eq("isDft", SoConstant.IS_DEF));
                    // A store default that is also some line's explicit template is swapped for
                    // the instance already held, keeping one key per template id. A store without
                    // a default is not remembered, so each later line without a template repeats
                    // the query.
                    if (freightTemplateVO != null) {
                        if(freightTemplateVOMap.containsKey(freightTemplateVO.getId())) {
                            freightTemplateVO = freightTemplateVOMap.get(freightTemplateVO.getId());
                        }
                        storeFreightTemplateMap.put(dto.getStoreId(), freightTemplateVO);
                    }
                }
            }

            // Lines that end with no template at all are left out of the grouping and never add to
            // freight.
            if(freightTemplateVO != null ) {
                if(freightTemplateVOMap.containsKey(freightTemplateVO.getId())) {
                    freightTemplateVO = freightTemplateVOMap.get(freightTemplateVO.getId());
                } else {
                    freightTemplateVOMap.put(freightTemplateVO.getId(), freightTemplateVO);
                }
                List<OrderItemDTO> sameTemplateOrderItem = Collections.emptyList();
                //根据运费模板分组商品
                if (orderItemGroupByTemplateMap.containsKey(freightTemplateVO)) {
                    sameTemplateOrderItem = orderItemGroupByTemplateMap.get(freightTemplateVO);
                }else {
                    sameTemplateOrderItem = Lists.newArrayList();
                    orderItemGroupByTemplateMap.put(freightTemplateVO, sameTemplateOrderItem);
                }
                sameTemplateOrderItem.add(orderItem);
            }
        }

        orderItemGroupByTemplateMap.forEach( (key, value) ->{
            logger.debug("使用到运费模板的商品，运费模板id：{}，运费模板名称：{}，商家id：{}，商品信息：{}"
                    , key.getId(), key.getName(), key.getMerchantId(), JSON.toJSONString(value));
        });

        //如果算出来是商家，按照订单商品均免邮，返回统一配送方式
        List<FreightTemplateVO> freightTypeMerchant = orderItemGroupByTemplateMap.keySet()
                .stream()
                .filter(item -> Objects.equals(item.getType(), SoConstant.FREIGHT_TYPE_MERCHANT))
                .collect(Collectors.toList());

        // Merchant-type templates are removed together with their lines, so those lines add no
        // freight; if this empties the map, the order takes the default mode.
        freightTypeMerchant.forEach(item -> orderItemGroupByTemplateMap.remove(item));


        //没有orderItem, 即,所有商品从属的运费模板都是商家的，按照商家不计算，返回统一配送方式
        if (MapUtils.isEmpty(orderItemGroupByTemplateMap)) {
            result.setMerchantProductFreightCalcResultDTO(getDefaultDistribution());
            return;
        }

        // Each template's lines are collapsed into one OrderItemDTO holding summed quantity,
        // weight, volume and amount, so all later steps price per template rather than per order
        // line.
        Map<FreightTemplateVO, OrderItemDTO> statisticOrderItemDTOMap = Maps.newHashMap();
        orderItemGroupByTemplateMap.entrySet().forEach(item -> {
            statisticOrderItemDTOMap.put(item.getKey(), convertMpData(item.getValue()));
        });

        statisticOrderItemDTOMap.forEach( (key, value) ->{
            logger.info("合并使用同一运费模板的数据，运费模板id：{}，运费模板名称：{}，商家id：{}，合并后的商品信息：{}"
                    , key.getId(), key.getName(), key.getMerchantId(), JSON.toJSONString(value));
        });

        //查询每个运费模板的明细
        statisticOrderItemDTOMap.keySet().forEach(template -> {
            // Items are loaded from the service for each template. The template's postageFree and
            // upMoney are copied onto each item, and calcFreightForDistribution later reads
            // postageFree from the selected item.
            List<FreightTemplateItemVO> freightItemList = new ArrayList<>();
            if(CollectionUtils.isEmpty(freightItemList)) {
                logger.debug("通过缓存未取到{}的运费模板明细信息", template.getId());
                Map<String, Object> filters = Maps.newHashMap();
                filters.put("freightTemplateId", template.getId());
                QueryArgs args = new QueryArgs();
                args.setFilters(filters);
                freightItemList = freightTemplateItemService.list(args);
                freightItemList.stream().forEach(freightTemplateItemVO -> {
                    freightTemplateItemVO.setPostageFree(template.getPostageFree());
                    freightTemplateItemVO.setUpMoney(template.getUpMoney());
                });
            }
            // This sets the item list on the shared template instance, so every later step,
            // including the emptiness filter below, sees these items.
            template.setFreightTemplateItemVOS(freightItemList);
        });

        //运费模板下没有配置规则的，不参与计算
        List<FreightTemplateVO> emptyKey = statisticOrderItemDTOMap.keySet().stream().filter(item -> CollectionUtils.isEmpty(item.getFreightTemplateItemVOS())).collect(Collectors.toList());
        emptyKey.forEach(item -> statisticOrderItemDTOMap.remove(item));


        List<DistributionModeItemVO> distributionList = new ArrayList<>();
        if(CollectionUtils.isEmpty(distributionList)) {
            logger.debug("通过缓存未取到配送方式信息");
            //安模板item，各个分区的配送方式
            List<String> templateDistributionCodes = null;
            // The codes come from every item of every remaining template and may repeat. When the
            // map is already empty, the code list stays null and the mode query is not narrowed by
            // code.
            if(!statisticOrderItemDTOMap.isEmpty()){
                templateDistributionCodes = statisticOrderItemDTOMap.keySet().stream()
                        .flatMap(f -> f.getFreightTemplateItemVOS().stream())
                        .map(FreightTemplateItemVO::getDistributionCode)
                        .collect(Collectors.toList());
            }

            //开始查配送方式
            QueryParam distributionModeItemQuery = new Q("shippingCode","distributionMode")
                    .eq("language", SessionHelper.getLocale().toString())
                    .eq("isAvailable",1);
            logger.debug("通过缓存未取到配送方式信息========" + templateDistributionCodes);
            if(templateDistributionCodes != null) {
                //过滤出模板用到的配送方式
                distributionModeItemQuery.in("shippingCode", templateDistributionCodes);
            }
            // Modes are read for the session locale's language and availability flag 1; finding
            // none means the default mode.
            distributionList = distributionModeItemService.list(distributionModeItemQuery);

            if (CollectionUtils.isEmpty(distributionList)) {
                //模板查不到配送方式，返回默认配送方式
                logger.info("设置默认配送方式");
                result.setMerchantProductFreightCalcResultDTO(getDefaultDistribution());
                return;
            }
        }

        //模板组合，所有配送方式
        Map<String, String> distriMap = distributionList.stream().collect(Collectors.toMap(DistributionModeItemVO::getShippingCode, DistributionModeItemVO::getDistributionMode));
        //遍历可用配送方式，计算运费
        List<DistributionVO> merchantProductFreightCalcResultDTO = Lists.newArrayList();
        // Collectors.toMap above throws IllegalStateException if two modes share a shipping code,
        // so the query must return unique codes. Each distinct mode is then priced on its own,
        // giving one DistributionVO per mode in HashMap order.
        distriMap.forEach((k, v) -> {
            DistributionVO distributionVO = calcFreightForDistribution(k, v, statisticOrderItemDTOMap, dto);
            merchantProductFreightCalcResultDTO.add(distributionVO);
        });
        result.setMerchantProductFreightCalcResultDTO(merchantProductFreightCalcResultDTO);

    }

    /**
     * Prices one delivery mode for one order. Code 20 is always free. A user whose
     * internal-purchase rule exists, at a store that takes part, gets the rule's keyword,
     * threshold or flat fee and never reaches the templates. Otherwise each template contributes
     * at most one item for this mode. One item is chosen as base so that only it charges the first
     * fee; the others charge add-on units only, and a free-shipping threshold may bring the total
     * to 0.
     */
    private DistributionVO calcFreightForDistribution(String distributionCode, String distributionName,
                                                      Map<FreightTemplateVO, OrderItemDTO> statisticOrderItemDTOMap, FreightDTO dto) {
        DistributionVO result = new DistributionVO();
        result.setDistributionCode(distributionCode);
        result.setDistributionName(distributionName);

        if("20".equals(distributionCode)) {
            //兜底选项，运费默认为0
            result.setTotalFreight(BigDecimal.ZERO);
            return result;
        }
        //会员获取内购的满减规则。
        //首先获取满减规则信息
        //userId会员id
        PurchaseMemberPO po = getPurchaseFeeByUserId(dto.getUserId(), dto.getStoreId());
        //其次再获取门店是否参与内购
        Boolean purchaseStore = getPurchaseStore(dto.getStoreId(), po);
        logger.info("[ 内购会员获取内购运费配置 - 查询] , 参数: " + dto.getUserId() + "，结果内购运费规则为:" + JSON.toJSONString(po));
        // The purchase path applies only when a rule was found and the store reports that it takes
        // part; otherwise pricing falls through to the freight templates.
        if(!Objects.isNull(po) && purchaseStore) {
            //其次再查询是否有免邮关键字信息
            QueryParam qpFreePick = new QueryParam();
            qpFreePick = qpFreePick.eq("purchaseMemberId", po.getId())
                    .eq("isAvailable", 1)
                    .eq("isDeleted", 0);
            // Keywords are tied to the purchase rule row's own id, not to the member identity id
            // used to find that row.
            List<PurchaseMemberFreePickPO> pickPOList = purchaseMemberFreePickService.listPO(qpFreePick);
            logger.info("[ 内购会员获取内购运费关键字配置 - 查询结果] , 参数: " + JSON.toJSONString(pickPOList));
            // Keyword matching is skipped when the first template key is O2O, and HashMap key
            // order decides which template is first when there are several. Otherwise the first
            // keyword contained in the detail address makes this mode free.
            if(MapUtils.isNotEmpty(statisticOrderItemDTOMap)
                    && Objects.equals(statisticOrderItemDTOMap.keySet().stream().findFirst().get().getTemplateType(), SoConstant.O2O_TYPE)) {
                logger.info("O2O订单不匹配地址关键字");
            }else if(org.apache.commons.collections.CollectionUtils.isNotEmpty(pickPOList)) {
                for(PurchaseMemberFreePickPO pick: pickPOList) {
                    if(pick.getFreePick() != null && StringUtils.isNotEmpty(dto.getDetailAdr())) {
                        if(dto.getDetailAdr().contains(pick.getFreePick())) {
                            //满足运费为0
                            logger.info("[ 内购会员获取内购运费关键字配置 - 匹配结果] , 包含关键字: " + pick.getFreePick());
                            result.setTotalFreight(BigDecimal.ZERO);
                            return result;
                        }
                    }
                }
            }

            BigDecimal totalFreights = BigDecimal.ZERO;
            List<OrderItemDTO> orderItemList = dto.getOrderItemList();
            // The threshold is compared with the summed amount of order lines whose freeShipping
            // is null or 0, gifts included. Example: threshold 99 with lines of 60 and 50 sums to
            // 110, so freight is 0; lines of 60 and 30 sum to 90, so the rule's deliveryFee is
            // charged. A rule with no threshold leaves freight at 0.
            BigDecimal reduces = orderItemList.stream().filter(o-> o.getFreeShipping()==null || o.getFreeShipping()==0).map(OrderItemDTO::getProductItemAmount).reduce(BigDecimal.ZERO,BigDecimal::add);
            logger.info("[ 内购会员获取内购运费配置 - 查询结果] , 参数FreeShipping: " + po.getFreeShipping());
            if(null != po.getFreeShipping()) {
                //满足免邮，如果大于才免邮
                BigDecimal freeShipping = po.getFreeShipping();
                if (freeShipping != null) {
                    if (freeShipping.compareTo(reduces) <= 0) {
                        //金额大于满减规则配置，全免运费
                        totalFreights = BigDecimal.ZERO;
                    } else {
                        //未达到免邮条件
                        totalFreights = po.getDeliveryFee();
                    }
                }
            }
            logger.info("[ 内购会员获取内购运费配置 - 查询结果] , 参数totalFreight: " + totalFreights);
            result.setTotalFreight(totalFreights);
            return result;

        } else {
            // Three maps are built per mode. The first maps each template's chosen item to its
            // summed order lines, the second holds every examined item's flattened region flags,
            // and the third holds each chosen item's parsed rule. The rule map must have an entry
            // for every key of templateItemMap, because the fee helpers read rule fields without
            // null checks.
            Map<FreightTemplateItemVO, OrderItemDTO> templateItemMap = Maps.newHashMap();
            Map<FreightTemplateItemVO, Map<String, Integer>> freightItemRegions = Maps.newHashMap();
            Map<FreightTemplateItemVO, FreightTemplateDistributeRuleVO> freightItemRule = Maps.newHashMap();
            // A one-element array lets the lambda below update the lowest amount-based
            // free-shipping threshold, since local variables captured by a lambda must be
            // effectively final.
            final BigDecimal[] postFree = new BigDecimal[1];
            statisticOrderItemDTOMap.forEach((key, value) -> {

                List<FreightTemplateItemVO> templateItemVOs = key.getFreightTemplateItemVOS();
                // O2O templates skip the region checks and take the first item whose distribution
                // code equals this mode.
                if(Objects.equals(key.getTemplateType(), SoConstant.O2O_TYPE)) { // O2O计算
                    FreightTemplateItemVO templateItem = templateItemVOs
                            .stream()
                            .filter(t -> distributionCode.equals(t.getDistributionCode()))
                            .findFirst()
                            .orElse(null);

                    if(null != templateItem) {
                        templateItemMap.put(templateItem, value);
                        // The rule JSON is parsed here because O2O items bypass
                        // matchTemplateItemBasic, which is where other items get their rules
                        // stored.
                        FreightTemplateDistributeRuleVO rule = JsonUtils.jsonStringToObject(templateItem.getFreightRule(), FreightTemplateDistributeRuleVO.class);
                        freightItemRule.put(templateItem, rule);
                        logger.debug("商品匹配到的运费规则，运费模板id：{}，运费模板名称：{}，商家 id：{}，item id：{}，商品信息：{}"
                                , key.getId(), key.getName(), key.getMerchantId(), templateItem.getId(), JSON.toJSONString(value));
                    }

                } else {

                    List<FreightTemplateItemVO> availableList = Lists.newArrayList();
                    // An item is kept only if its code equals this mode and its region tree covers
                    // the order's province, city or region. The region flags are stored for every
                    // item, matching or not, and the matcher reuses them.
                    for(FreightTemplateItemVO freightItem : templateItemVOs ) {

                        Map<String, Integer> map = Maps.newHashMap();
                        //取配送方式(distributionCode)、适用区域(regionStr)、下单区域(省、市、区)
                        if(StringUtils.equals(freightItem.getDistributionCode(), distributionCode) && checkIsAvailable(map, freightItem.getDistributionRegion(), freightItem.getType(),dto.getProvinceCode(), dto.getCityCode(), dto.getRegionCode(), freightItem.getId())) { //只能是分区
                            availableList.add(freightItem);
                        }
                        freightItemRegions.put(freightItem, map);
                    }

                    if(CollectionUtils.isEmpty(availableList)) {
                        return;
                    }

                    //筛选出最优模板,默认返回第一个
                    FreightTemplateItemVO matchedTemplateItem = matchTemplateItemBasic(availableList, freightItemRule, freightItemRegions, value, key.getChargeWay(),dto);

                    logger.debug("商品匹配到的运费规则，运费模板id：{}，运费模板名称：{}，商家 id：{}，item id：{}，商品信息：{}"
                            , key.getId(), key.getName(), key.getMerchantId(), matchedTemplateItem == null? null: matchedTemplateItem.getId(), JSON.toJSONString(value));

                    // A matched free-shipping item means this template's lines ship free, so
                    // nothing is added for it. matchTemplateItemBasic returns null for charge ways
                    // other than 10, 11 and 12, which also adds nothing.
                    if( matchedTemplateItem != null  && ! Objects.equals(matchedTemplateItem.getType(), SoConstant.FREE_SHIPPING)) {
                        templateItemMap.put(matchedTemplateItem, value);
                    }
                    //找出包运费的门槛最小值
                    availableList.forEach(ava->{
                        // Only free-shipping items charged by amount (way 13) that have a rule are
                        // considered. A threshold of 0 or more replaces the stored one when it is
                        // lower: thresholds 199 and 99 across templates leave 99, which is later
                        // reported as the postage-free amount.
                        if (Objects.equals(ava.getType(),SoConstant.FREE_SHIPPING)&&Objects.equals(ava.getChargeWay(),13)&&StringUtils.isNotBlank(ava.getFreightRule())) {
                            FreightTemplateDistributeRuleVO rule = JsonUtils.jsonStringToObject(ava.getFreightRule(), FreightTemplateDistributeRuleVO.class);
                            if(null!=rule.getUnderUnitCost()) {
                                // 规则配置的大于或等于0则有效
                                if(rule.getUnderUnitCost().compareTo(BigDecimal.ZERO)>=0) {
                                    // 如果规则配置以上门槛要求，先获取再比较是否最小
                                    if(postFree[0]==null||postFree[0].compareTo(rule.getUnderUnitCost())>0) {
                                        postFree[0] = rule.getUnderUnitCost();
                                    }
                                }
                            }
                        }
                    });

                }

            });



            //找出默认的templateItem作为base
            FreightTemplateItemVO selectedTemplateItem = selectTemplateAsBaseTemplate(templateItemMap, freightItemRule, dto);
            // No template priced this mode, either because none matched the address and mode or
            // because every matched item was free-shipping, so freight is 0.
            if(selectedTemplateItem == null) {
                //订单商品运费模板都没有满足条件
                result.setTotalFreight(BigDecimal.ZERO);
                return result;
            }
            // The chosen base item is mapped back to its template by id. The id map is rebuilt
            // from the statistics keys, which hold one instance per id after the earlier
            // canonicalisation.
            FreightTemplateVO selectedTemplate = statisticOrderItemDTOMap.keySet().stream().collect(Collectors.toMap(BaseVO::getId, Function.identity())).get(selectedTemplateItem.getFreightTemplateId());
            logger.debug("配送方式为：{}[{}] 选择的首费模板为-模板id：{},模板名称： {}，商家id：{}，item ID：{}"
                    , distributionName, distributionCode, selectedTemplate.getId(), selectedTemplate.getName(),
                    selectedTemplate.getMerchantId(), selectedTemplateItem.getId());
            BigDecimal totalFreight = calcalateTemplateWithBaseTemplate(selectedTemplateItem, templateItemMap, freightItemRule, dto);
            // underUnitCost sums every chosen item's first fee, unlike totalFreight, where only
            // the base item pays its first fee. It is reported as is and does not change
            // totalFreight.
            BigDecimal underUnitCost = underUnitCostTemplateWithBaseTemplate(selectedTemplateItem, templateItemMap, freightItemRule, dto);
            List<OrderItemDTO> orderItemList = dto.getOrderItemList();
            BigDecimal reduce = orderItemList.stream().filter(o-> o.getFreeShipping()==null || o.getFreeShipping()==0).map(OrderItemDTO::getProductItemAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            // The item's postageFree was copied from its template when the items were loaded. The
            // template's threshold is then compared with the summed amount of lines whose
            // freeShipping is null or 0: a threshold of 100 against a sum of 100 gives 0 freight,
            // while a sum of 99.99 keeps the computed fee.
            if(null!=selectedTemplateItem.getPostageFree()) {
                BigDecimal postageFree = selectedTemplate.getPostageFree();
                //满足免邮，如果大于才免邮
                if (postageFree != null) {
                    if (postageFree.compareTo(reduce) <= 0) {
                        totalFreight = BigDecimal.ZERO;
                    }
                }
                result.setPostageFree(selectedTemplateItem.getPostageFree());
            }
            if(null == result.getPostageFree() && postFree.length >0 ) {

                // When the base item carried no threshold, the lowest amount-based free-shipping
                // threshold gathered above is reported instead. It only informs the caller and
                // does not change totalFreight.
                if(null !=postFree[0] && postFree[0].compareTo(BigDecimal.ZERO)>=0) {
                    logger.info("calcFreightForDistribution() 设置包邮门槛为："+postFree[0]);
                    result.setPostageFree(postFree[0]);
                }
            }
            result.setUnderUnitCost(underUnitCost);
            logger.info("[查询结果] , 参数最后赋值totalFreight: " + totalFreight);
            result.setTotalFreight(totalFreight);
            return result;
        }


    }

    /**
     * Asks the remote store service whether the store takes part, for the rule's purchase member
     * id. Any exception is logged and treated as no response, so a failing service makes the order
     * use template pricing instead of the purchase rule.
     */
    private Boolean getPurchaseStore(Long storeId,PurchaseMemberPO po) {
        if(!Objects.isNull(po)) {
            logger.info("[ 店铺是否参与内购促销 - 查询] , 参数: " + storeId);
            StoreInternalPurchaseResponse userDetailList = null;
            try {
                StoreInternalPurchaseRequest storeInternalPurchaseRequest = new StoreInternalPurchaseRequest();
                storeInternalPurchaseRequest.setStoreId(storeId);
                storeInternalPurchaseRequest.setIdentyId(po.getPurchaseMemberId());
                userDetailList = SoaSdk.invoke(storeInternalPurchaseRequest);
                logger.info("[ 店铺是否参与内购促销-SOA接口] , 会员id: " + storeId + ",身份列表为:" + JSON.toJSONString(userDetailList));
            } catch (Exception e) {
                logger.error("[ 店铺是否参与内购促销-SOA接口异常] , 会员id: " + storeId + ",异常信息为" + e.getMessage());
            }
            if (userDetailList == null) {
                return false;
            }
            return userDetailList.isApply();
        }
        return false;
    }


    /**
     * 根据会员及门店查询内购运费规则，查不到时返回null。
     */
    private PurchaseMemberPO getPurchaseFeeByUserId(Long userId, Long storeId) {
        logger.info("[ 内购会员获取内购运费配置 - 查询] , userId参数: {},storeId:{}", userId,storeId);
        //根据userId查询内购表，对用户的会员身份进行计算
        if (!Objects.isNull(userId) && !Objects.isNull(storeId)) {
            logger.info("[ 内购会员获取内购运费配置 - 查询] , 参数内购会员id: " + userId);
            List<MemberUserGetDetailResponse> userDetailList = null;
            try {
                // The store's channel code is fetched first, then the member lookup runs by user,
                // label type 1 and that channel. getThirdOrgCode throws when the store is unknown;
                // that exception, like any failure of the member call, is caught below and ends in
                // a null result.
                StoreBasicInfoCacheResponse thirdOrgCodeEntity = getThirdOrgCode(storeId);
                MemberUserGetDetailRequest memberUserGetDetailRequest = new MemberUserGetDetailRequest();
                memberUserGetDetailRequest.setUserId(userId);
                memberUserGetDetailRequest.setLabeType(1);
                memberUserGetDetailRequest.setChannelCode(thirdOrgCodeEntity.getChannelCode());
                userDetailList =  SoaSdk.invoke(memberUserGetDetailRequest);
                logger.info("[ 根据会员id获取会员信息-SOA接口] , 会员id: " + userId + ",身份列表为:" + JSON.toJSONString(userDetailList));
            } catch (Exception e) {
                logger.error("[ 根据会员id获取会员信息-SOA接口异常] , 会员id: " + userId + ",异常信息为" + e.getMessage());
            }
            if(org.apache.commons.collections.CollectionUtils.isEmpty(userDetailList)){
                return null;
            }
            //获取第一个身份id
            Long purchaseMemberId = userDetailList.get(0).getId();
            logger.info("[ 会员获取内购运费配置 - 查询] , 会员id: " + userId + " 内购会员身份Id: " + purchaseMemberId);
            // Only the first identity returned is used, and only the first available, non-deleted
            // rule for it; when there are several rules, the choice follows the order the service
            // returns them in.
            QueryParam qp = new QueryParam();
            qp = qp.eq("purchaseMemberId", purchaseMemberId)
                    .eq("isAvailable", 1)
                    .eq("isDeleted", 0);
            List<PurchaseMemberPO> purchaseMemberPOList = purchaseMemberService.listPO(qp);
            logger.info("[ 会员获取内购运费配置 - 查询] , 参数内购会员身份Id: " + purchaseMemberId + "，内购运费规则为:" + JSON.toJSONString(purchaseMemberPOList));
            if(org.apache.commons.collections.CollectionUtils.isEmpty(purchaseMemberPOList)){
                return null;
            }
            //返回第一个内购规则
            return purchaseMemberPOList.get(0);
        }
        return null;
    }

    /**
     *
     * @Description 获取门店编码
     */
    public StoreBasicInfoCacheResponse getThirdOrgCode(Long storeId) {
        // Queries the store cache service with a one-id list and returns the first entry. A null
        // or empty answer raises business exception 050555 instead of returning null.
        StoreQueryBasicInfoCacheByStoreIdsRequest request = new StoreQueryBasicInfoCacheByStoreIdsRequest();
        List<Long> storeIds = new ArrayList<>();
        storeIds.add(storeId);
        request.setStoreIds(storeIds);
        logger.info("开始SOA获取第三方药店编码,inputStoreId={}",storeId);
        List<StoreBasicInfoCacheResponse> response = SoaSdk.invoke(request);
        logger.info("SOA获取第三方药店编码返回结果：{}", JSON.toJSONString(response));
        if(CollectionUtils.isEmpty(response)){
            logger.info("getThirdOrgCode，第三方组织编码转换失败：{}",storeId);
            throw OdyExceptionFactory.businessException("050555");
        }
        return response.get(0);
    }

    /**
     * Adds the first fee of every chosen item, base or not, using the fallbacks in
     * getItemUnderUnitCost; the selected item and the DTO play no part. Example: items with first
     * fees 8 and 5 give 13.
     */
    private BigDecimal underUnitCostTemplateWithBaseTemplate(FreightTemplateItemVO selectedTemplateItem, Map<FreightTemplateItemVO, OrderItemDTO> templateItemMap, Map<FreightTemplateItemVO, FreightTemplateDistributeRuleVO> freightItemRule, FreightDTO dto) {
        BigDecimal totalFee = BigDecimal.ZERO;
        for(Map.Entry<FreightTemplateItemVO, OrderItemDTO> entry : templateItemMap.entrySet()) {
            FreightTemplateItemVO freightTemplateItem = entry.getKey();
            FreightTemplateDistributeRuleVO distributeRule = freightItemRule.get(freightTemplateItem);

            //累加各明细的首费
            BigDecimal underUnitCost = getItemUnderUnitCost(distributeRule);
            totalFee = totalFee.add(underUnitCost);

        }
        return totalFee;
    }

    /**
     * Sums the fee of each chosen template item. The charged quantity depends on the charge way:
     * 10 uses piece count, 11 gross weight, 12 volume, and 200 and 201 the scaled distance; any
     * other way charges on 0. Only the base item pays its first fee and is charged for units above
     * its included amount. Every other item is charged for all its units, so one order never pays
     * two first fees.
     */
    private BigDecimal calcalateTemplateWithBaseTemplate(FreightTemplateItemVO selectedTemplateItem, Map<FreightTemplateItemVO, OrderItemDTO> templateItemMap, Map<FreightTemplateItemVO, FreightTemplateDistributeRuleVO> freightItemRule, FreightDTO dto) {
        BigDecimal totalFee = BigDecimal.ZERO;
        for(Map.Entry<FreightTemplateItemVO, OrderItemDTO> entry : templateItemMap.entrySet()) {
            FreightTemplateItemVO freightTemplateItem = entry.getKey();
            FreightTemplateDistributeRuleVO distributeRule = freightItemRule.get(freightTemplateItem);

            //只有base selected item计算首费underUnitCost，其他item只算续费
            BigDecimal underUnitCost = getItemUnderUnitCost(distributeRule);
            BigDecimal underUnit = getItemUnderUnit(distributeRule);

            BigDecimal data = BigDecimal.ZERO;
            OrderItemDTO orderData = entry.getValue();

            if (freightTemplateItem.getChargeWay().intValue() == 10) {
                data = BigDecimal.valueOf(orderData.getProductItemNum());
            } else if (freightTemplateItem.getChargeWay().intValue() == 11) {
                data = orderData.getProductGrossWeight();
                ValidUtils.fieldNotNull(orderData, "productGrossWeight");
            } else if (freightTemplateItem.getChargeWay().intValue() == 12) {
                data = orderData.getProductVolume();
                ValidUtils.fieldNotNull(orderData, "productVolume");
            } else if(freightTemplateItem.getChargeWay().intValue() == 200 || freightTemplateItem.getChargeWay().intValue() == 201) {
                data = dto.getDistance();
            }

            BigDecimal perUnit = getItemPerUnit(distributeRule);
            BigDecimal perUnitCost = getItemPerUnitCost(distributeRule);
            BigDecimal itemFee = BigDecimal.ZERO;
            // Example with a first fee of 10 covering 1 unit, an add-on of 2 per 1 unit and data
            // 3.5: as base, the item pays 10 + ceil(2.5 / 1) × 2 = 16; as non-base, it pays
            // ceil(3.5 / 1) × 2 = 8. A shortfall below the included amount is clamped to 0, so it
            // never lowers the first fee.
            if (freightTemplateItem.equals(selectedTemplateItem)) { //和base比较
                //(c - b) / a * x + y
                itemFee = itemFee.add(underUnitCost); //包邮 y
                BigDecimal overUnit = data.subtract(underUnit); // c - b
                if(overUnit.compareTo(BigDecimal.ZERO) < 0) {
                    overUnit = BigDecimal.ZERO;
                }
                itemFee = itemFee.add(overUnit.divide(perUnit,0, RoundingMode.CEILING).multiply(perUnitCost)); // (c-b) / a * x
            } else {
                // c / a * x
                itemFee = itemFee.add(data.divide(perUnit,0, RoundingMode.CEILING).multiply(perUnitCost));
            }

            // Distance-charged items also pay the weight surcharge from getO2OWeightAddFee,
            // whether they are base or not.
            if (freightTemplateItem.getChargeWay().intValue() == 200 || freightTemplateItem.getChargeWay().intValue() == 201){
                //O2O按距离计费后，再叠加重量加价
                itemFee = itemFee.add(getO2OWeightAddFee(distributeRule, orderData));
            }

            logger.debug("商品计算的费用，模板item id：{}， 是选中的模板：{}， 商品信息：{}，费用：{}"
                    , freightTemplateItem.getId(), freightTemplateItem.equals(selectedTemplateItem), JSON.toJSONString(orderData), itemFee);
            totalFee = totalFee.add(itemFee);
        }

        return totalFee;
    }

    /**
     * A null buy type counts as 0, so only lines explicitly marked with the gift buy type are
     * skipped.
     */
    private Boolean checkIfGift(OrderItemDTO orderItem) {
        Integer productBuyType = orderItem.getBuyType() == null? 0: orderItem.getBuyType();
        if(productBuyType.intValue() != FrerightConstant.BUY_TYPE_GIFT.intValue()) {
            return false;
        }
        return true;
    }

    /**
     * Value 1 frees only this line; a null flag counts as 0.
     */
    private Boolean checkIsOneFree(OrderItemDTO orderItemDTO) {
        Integer freeShipping = orderItemDTO.getFreeShipping() == null? 0: orderItemDTO.getFreeShipping();
        if(freeShipping == 1) {
            return true;
        }
        return false;
    }

    /**
     * Returns true as soon as any line carries value 2, with null flags counting as 0; an empty
     * list gives false.
     */
    private Boolean checkIsAllFree(List<OrderItemDTO> orderItems) {
        Boolean isFree = false;

        for(OrderItemDTO orderItem: orderItems) {
            Integer freeShipping = orderItem.getFreeShipping() == null? 0: orderItem.getFreeShipping();
            if(freeShipping == 2) {
                isFree = true;
                break;
            }
        }
        return isFree;
    }

    /**
     * Builds a one-element list holding mode code 10, its dictionary name and the default freight
     * price. It is used whenever an order has nothing left to price.
     */
    private List<DistributionVO> getDefaultDistribution() {
        return Lists.newArrayList(new DistributionVO("10"
                , OrderDictUtils.getDistributionModeItemName("10")
                , FrerightConstant.DEFAULT_FREIGHT_PRICE));
    }

    /**
     * Aggregates one template's order lines. Weight and volume are treated as per-unit values and
     * multiplied by quantity, while amount is treated as a line total and added as is. Example: 3
     * units at weight 0.5 and 2 units at weight 1.2 give 5 units and weight 3.9. Gifts and lines
     * flagged 2 are skipped here as well.
     */
    private OrderItemDTO convertMpData(List<OrderItemDTO> orderItemList) {
        OrderItemDTO itemResult = new OrderItemDTO(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 0);
        for(OrderItemDTO orderItem : orderItemList) {
            Integer productBuyType = orderItem.getBuyType() == null? 0: orderItem.getBuyType();
            Integer freeShipping = orderItem.getFreeShipping() == null? 0: orderItem.getFreeShipping();
            if(Objects.equals(productBuyType, FrerightConstant.BUY_TYPE_GIFT) || freeShipping == 2) {
                continue; // 赠品不计算
            }
            BigDecimal productNum = new BigDecimal(null == orderItem.getProductItemNum() ? 0 : orderItem.getProductItemNum());
            itemResult.setProductItemNum(itemResult.getProductItemNum() + orderItem.getProductItemNum());
            if(null != orderItem.getProductGrossWeight()) {
                itemResult.setProductGrossWeight(itemResult.getProductGrossWeight().add(orderItem.getProductGrossWeight().multiply(productNum)));
            }
            if(null != orderItem.getProductItemAmount()) {
                itemResult.setProductItemAmount(itemResult.getProductItemAmount().add(orderItem.getProductItemAmount()));
            }

            if(null != orderItem.getProductVolume()) {
                itemResult.setProductVolume(itemResult.getProductVolume().add(orderItem.getProductVolume().multiply(productNum)));
            }

        }

        return itemResult;
    }

    /**
     * Dispatches on the template's charge way: 10 matches by count, and 11 and 12 by weight or
     * volume. Any other value returns null, so that template adds no item for the mode and its
     * rules are not parsed here.
     */
    private FreightTemplateItemVO matchTemplateItemBasic(List<FreightTemplateItemVO> availableList, Map<FreightTemplateItemVO, FreightTemplateDistributeRuleVO> freightItemRule, Map<FreightTemplateItemVO, Map<String, Integer>>  freightItemRegions, OrderItemDTO orderItemDto, Integer chargeWay,FreightDTO dto) {
        Integer provinceCode = dto.getProvinceCode();
        Integer cityCode = dto.getCityCode();
        Integer regionCode = dto.getRegionCode();
        if(chargeWay == 10) {
            return matchTemplateItemBasicNum(availableList, orderItemDto, freightItemRule, freightItemRegions,provinceCode,cityCode,regionCode);
        } else if(chargeWay == 11 || chargeWay == 12) {
            return matchTemplateItemBasicVolumeOrWeight(availableList, orderItemDto, freightItemRule, freightItemRegions,provinceCode,cityCode,regionCode, chargeWay);
        }

        return null;

    }

    /**
     * Flattens a region tree depth-first into keys of the form code_type_itemId, each holding the
     * node's all flag. Example: a node with code 310000 and all 1, under item 55 of type 1,
     * becomes key 310000_1_55 mapped to 1.
     */
    private void convertRegionData(Map<String, Integer> map, RegionVO region, Integer type, Long id) {
        map.put(region.getCode() + "_" + type + "_" + id, region.getAll());
        if(CollectionUtils.isNotEmpty(region.getRegions())) {
            region.getRegions().stream().forEach(item -> convertRegionData(map, item, type, id));
        }
    }

    /**
     * An empty region string makes the item unavailable. A root all flag of 1 covers every
     * address; otherwise the order's province, city or region must appear in the tree with flag 1.
     * The map passed in is filled as a side effect, and the matchers reuse it.
     */
    private Boolean checkIsAvailable(Map<String, Integer> map, String regionStr, Integer type, Integer provinceCode, Integer cityCode, Integer regionCode, Long id) {
        if(StringUtils.isEmpty(regionStr)) {
            return false;
        }

        RegionVO region = JsonUtils.jsonStringToObject(regionStr, RegionVO.class);
        convertRegionData(map, region, type, id);
        return region.getAll() == 1
                || (null != map.get(provinceCode + "_" + type + "_" + id ) && map.get(provinceCode + "_" + type + "_" + id) == 1)
                || null != map.get(cityCode + "_" + type + "_" + id)  && map.get(cityCode + "_" + type + "_" + id) == 1
                || null != map.get(regionCode + "_" + type + "_" + id) && map.get(regionCode + "_" + type + "_" + id) == 1;
    }

    /**
     * Walks the region-filtered items in order. A free-shipping item first records its amount
     * threshold as postageFree, then is returned at once when its condition holds: count at least
     * underUnit (way 10), amount at least underUnitCost (way 13), or both (way 21). Among non-free
     * items, the last one whose flags cover the province, city or region wins; otherwise the first
     * non-free item wins. Each rule parsed before a return is stored in freightItemRule for
     * pricing.
     */
    private FreightTemplateItemVO matchTemplateItemBasicNum(List<FreightTemplateItemVO> availableList, OrderItemDTO orderItemDto, Map<FreightTemplateItemVO, FreightTemplateDistributeRuleVO> freightItemRule, Map<FreightTemplateItemVO, Map<String, Integer>>  freightItemRegions, Integer provinceCode, Integer cityCode, Integer regionCode) {
        //No specific distributionRegion area, otherwise, the default
        FreightTemplateItemVO matchTemplateItem = null;
        for (FreightTemplateItemVO freightItem : availableList) {
            FreightTemplateDistributeRuleVO rule = JsonUtils.jsonStringToObject(freightItem.getFreightRule(), FreightTemplateDistributeRuleVO.class);
            freightItemRule.put(freightItem, rule);
            if (Objects.equals(freightItem.getType(), SoConstant.FREE_SHIPPING)) {
                if(null!=rule.getUnderUnitCost()) {
                    logger.info("matchTemplateItemBasicVolumeOrWeight() "+freightItem.getId()+"运费模板设置包邮门槛为"+rule.getUnderUnitCost());
                    freightItem.setPostageFree(rule.getUnderUnitCost());
                }
                if (freightItem.getChargeWay().intValue() == 10) {//计价方式按件 普通包邮
                    // Example: with underUnit 3, an order of 3 units ships free and one of 2 units
                    // does not.
                    if (new BigDecimal(orderItemDto.getProductItemNum()).compareTo(rule.getUnderUnit()) >= 0) {//包邮数量门槛
                        return freightItem;
                    }
                }else if(freightItem.getChargeWay().intValue() == 13){//按金额包邮
                    if(orderItemDto.getProductItemAmount().compareTo(rule.getUnderUnitCost()) >= 0){
                        //总额超过门槛，包邮
                        return freightItem;
                    }
                }else if(freightItem.getChargeWay().intValue() == 21){//数量和总额都大于门槛
                    if(orderItemDto.getProductItemAmount().compareTo(rule.getUnderUnitCost()) >= 0 && new BigDecimal(orderItemDto.getProductItemNum()).compareTo(rule.getUnderUnit()) >= 0) {
                        //总额超过门槛，包邮
                        return freightItem;
                    }
                }
            }else {
                Map<String, Integer> map = freightItemRegions.get(freightItem);
                Integer type = freightItem.getType();
                Long id = freightItem.getId();
                if(null != map.get(provinceCode + "_" + type + "_" + id ) && map.get(provinceCode + "_" + type + "_" + id) == 1
                    || null != map.get(cityCode + "_" + type + "_" + id)  && map.get(cityCode + "_" + type + "_" + id) == 1
                    || null != map.get(regionCode + "_" + type + "_" + id) && map.get(regionCode + "_" + type + "_" + id) == 1) {
                    //只能是下单地去找符合的分区
                    matchTemplateItem = freightItem;
                }
                //没有匹配的分区时，默认取第一个
                else if (null == matchTemplateItem) {
                    matchTemplateItem = freightItem;
                }
            }
        }

        return matchTemplateItem;
    }

    /**
     * Follows the same walk as matchTemplateItemBasicNum, but measures summed weight (11) or
     * volume (12). For weight and volume the free-shipping test runs the other way: baseData must
     * be at most underUnit, so threshold 5 frees 4.8 but not 5.2. Amount must still reach
     * underUnitCost, and the combined ways 20 (with weight) and 22 (with volume) need both
     * conditions.
     */
    private FreightTemplateItemVO matchTemplateItemBasicVolumeOrWeight(List<FreightTemplateItemVO> availableList, OrderItemDTO orderItemDto, Map<FreightTemplateItemVO, FreightTemplateDistributeRuleVO> freightItemRule, Map<FreightTemplateItemVO, Map<String, Integer>>  freightItemRegions, Integer provinceCode, Integer cityCode, Integer regionCode, Integer chargeWay) {
        //No specific distributionRegion area, otherwise, the default
        FreightTemplateItemVO matchTemplateItem = null;

        BigDecimal baseData = BigDecimal.ZERO;
        if(chargeWay == 11) {
            baseData = orderItemDto.getProductGrossWeight();
            ValidUtils.fieldNotNull(orderItemDto, "productGrossWeight");
        } else if (chargeWay == 12) {
            baseData = orderItemDto.getProductVolume();
            ValidUtils.fieldNotNull(orderItemDto, "productVolume");
        }

        for (FreightTemplateItemVO freightItem : availableList) {
            FreightTemplateDistributeRuleVO rule = JsonUtils.jsonStringToObject(freightItem.getFreightRule(), FreightTemplateDistributeRuleVO.class);
            freightItemRule.put(freightItem, rule);
            if (Objects.equals(freightItem.getType(), SoConstant.FREE_SHIPPING)) {
                if(null!=rule.getUnderUnitCost()) {
                    logger.info("matchTemplateItemBasicVolumeOrWeight() "+freightItem.getId()+"运费模板设置包邮门槛为"+rule.getUnderUnitCost());
                    freightItem.setPostageFree(rule.getUnderUnitCost());
                }
                //计算方式 == 重量 && 计算范围 == 重量 , 包邮重量门槛 >= orderItem重量
                //计算方式 == 体积 && 计算范围 == 体积 , 包邮体积门槛 >= orderItem体积
                //计算范围 == 金额 , orderItem金额 >= 包邮金额门槛
                //计算范围 == 重量/体积和金额 , 两个条件都满足
                //按重量判断是否满足包邮
                if ((chargeWay == 11 && freightItem.getChargeWay() == 11)
                    || (chargeWay == 12 && freightItem.getChargeWay() == 12)) {
                    //包邮重量门槛 >= orderItem重量
                    if (baseData.compareTo(rule.getUnderUnit()) <= 0) {
                        return freightItem;
                    }
                }else if(freightItem.getChargeWay().intValue() == 13) { //包邮金额模板
                    if(orderItemDto.getProductItemAmount().compareTo(rule.getUnderUnitCost()) >= 0){
                        //总额超过门槛，包邮
                        return freightItem;
                    }
                }else if((chargeWay == 11 && freightItem.getChargeWay() == 20)
                   || (chargeWay == 12 && freightItem.getChargeWay() == 22)) { //按重量判断是否满足包邮 && orderItem金额 >= 包邮金额门槛

                    if(orderItemDto.getProductItemAmount().compareTo(rule.getUnderUnitCost()) >= 0 && baseData.compareTo(rule.getUnderUnit()) <= 0){ //总额超过门槛，包邮
                        return freightItem;
                    }

                }
            } else {
                Map<String, Integer> map = freightItemRegions.get(freightItem);
                Integer type = freightItem.getType();
                Long id = freightItem.getId();
                if(null != map.get(provinceCode + "_" + type + "_" + id) && map.get(provinceCode + "_" + type + "_" + id) == 1
                    || null != map.get(cityCode + "_" + type + "_" + id)  && map.get(cityCode + "_" + type + "_" + id) == 1
                    || null != map.get(regionCode + "_" + type + "_" + id) && map.get(regionCode + "_" + type + "_" + id) == 1) {
                    //只能是下单地去找符合的分区
                    matchTemplateItem = freightItem;
                }
                //没有匹配的分区时，默认取第一个
                else if (null == matchTemplateItem) {
                    matchTemplateItem = freightItem;
                }
            }
        }

        return matchTemplateItem;
    }

    /**
     * Picks the item that pays the first fee, comparing candidates in HashMap order. The higher
     * first fee wins; on a tie, the higher first fee per included unit wins (two decimals, half
     * up); on a further tie, the item with the lower add-on fee wins. Example: fees of 10 for 1
     * unit and 10 for 2 units tie on fee, then 10.00 beats 5.00, so the first item stays base. An
     * empty map gives null.
     */
    private FreightTemplateItemVO selectTemplateAsBaseTemplate(Map<FreightTemplateItemVO, OrderItemDTO> templateItemOrderMap, Map<FreightTemplateItemVO, FreightTemplateDistributeRuleVO> freightItemRule, FreightDTO dto) {
        FreightTemplateItemVO selectedItem = null;
        for(Map.Entry<FreightTemplateItemVO, OrderItemDTO> entry : templateItemOrderMap.entrySet()) {
            FreightTemplateItemVO templateItem = entry.getKey();
            if(selectedItem == null) {
                selectedItem = templateItem;
                continue;
            }

            FreightTemplateDistributeRuleVO rule = freightItemRule.get(entry.getKey());
            FreightTemplateDistributeRuleVO selectedRule = freightItemRule.get(selectedItem);
            BigDecimal selectedUnderUnitCost = getItemUnderUnitCost(selectedRule);
            BigDecimal itemUnderUnitCost = getItemUnderUnitCost(rule);
            if(selectedUnderUnitCost.compareTo(itemUnderUnitCost) > 0) {
                continue;
                // if the prices are equal, compare the count per kilogram
            } else if (selectedUnderUnitCost.compareTo(itemUnderUnitCost) < 0) {
                selectedItem = templateItem;
                continue;
            }

            BigDecimal selectedUnderUnit = getItemUnderUnit(selectedRule);
            BigDecimal itemUnderUnit = getItemUnderUnit(rule);

            if(selectedUnderUnitCost.divide(selectedUnderUnit, 2, RoundingMode.HALF_UP).compareTo(itemUnderUnitCost.divide(itemUnderUnit, 2, RoundingMode.HALF_UP)) > 0) {
                continue;
            } else if (selectedUnderUnitCost.divide(selectedUnderUnit, 2, RoundingMode.HALF_UP).compareTo(itemUnderUnitCost.divide(itemUnderUnit, 2, RoundingMode.HALF_UP)) < 0) {
                selectedItem = templateItem;
                continue;
            } else {
                //compare price per kg, finally then compare if with fee lower
                BigDecimal selectedAddFee = getItemAddFee(selectedItem, templateItemOrderMap.get(selectedItem), selectedRule, dto.getDistance());
                BigDecimal itemAddFee = getItemAddFee(templateItem, entry.getValue(), rule, dto.getDistance()); //c-b / a * x

                if(selectedAddFee.compareTo(itemAddFee) > 0) {
                    selectedItem = templateItem;
                }
            }

        }

        return selectedItem;
    }

    /**
     * Falls back to defaultPrice when underUnitCost is null or zero, then to 0 when the result is
     * null or negative. Example: underUnitCost 0 with defaultPrice 6 gives 6, and both null give
     * 0.
     */
    private BigDecimal getItemUnderUnitCost(FreightTemplateDistributeRuleVO rule) {
        BigDecimal itemUnderUnitCost = rule.getUnderUnitCost();
        if(itemUnderUnitCost == null || itemUnderUnitCost.compareTo(BigDecimal.ZERO) == 0) {
            itemUnderUnitCost = rule.getDefaultPrice();
        }

        if(itemUnderUnitCost == null || itemUnderUnitCost.compareTo(BigDecimal.ZERO) <= 0) {
            itemUnderUnitCost = BigDecimal.ZERO;
        }
        return itemUnderUnitCost;
    }

    /**
     * Only a null underUnit falls back to defaultDistance. A null, zero or negative result then
     * becomes 1, which keeps the divisions in selectTemplateAsBaseTemplate from dividing by zero.
     * Example: underUnit 0 gives 1, not defaultDistance.
     */
    private BigDecimal getItemUnderUnit(FreightTemplateDistributeRuleVO rule) {
        BigDecimal itemUnderUnit = rule.getUnderUnit();
        if(itemUnderUnit == null) {
            itemUnderUnit = rule.getDefaultDistance();
        }
        if(itemUnderUnit == null || itemUnderUnit.compareTo(BigDecimal.ZERO) <= 0 ) {
            itemUnderUnit = BigDecimal.ONE;
        }

        return itemUnderUnit;
    }



    /**
     * A null perUnit falls back to addDistance; a missing, zero or negative result becomes 1, so
     * divisions by it cannot fail.
     */
    private BigDecimal getItemPerUnit(FreightTemplateDistributeRuleVO rule) {
        BigDecimal itemPerUnit = rule.getPerUnit();
        if(itemPerUnit == null) {
            itemPerUnit = rule.getAddDistance();
        }
        if(itemPerUnit == null || itemPerUnit.compareTo(BigDecimal.ZERO) <= 0) {
            itemPerUnit = BigDecimal.ONE;
        }

        return itemPerUnit;
    }

    /**
     * A null perUnitCost falls back to addDisPrice; a missing or non-positive result becomes 0,
     * which makes add-on units free.
     */
    private BigDecimal getItemPerUnitCost(FreightTemplateDistributeRuleVO rule) {
        BigDecimal itemPerUnitCost = rule.getPerUnitCost();
        if(itemPerUnitCost == null) {
            itemPerUnitCost = rule.getAddDisPrice();
        }

        if(itemPerUnitCost == null || itemPerUnitCost.compareTo(BigDecimal.ZERO) <= 0) {
            itemPerUnitCost = BigDecimal.ZERO;
        }

        return itemPerUnitCost;
    }


    /**
     * Computes the add-on fee that breaks ties between base candidates: units above the included
     * amount, times the unit cost, divided by the unit size and rounded up. Rounding happens after
     * multiplying by the cost. Example: 3.5 units with 1 included and a cost of 2 per 1 unit gives
     * ceil(2.5 × 2 / 1) = 5.
     */
    private BigDecimal getItemAddFee(FreightTemplateItemVO templateItem, OrderItemDTO orderItemDTO, FreightTemplateDistributeRuleVO rule, BigDecimal distance) {
        BigDecimal itemUnderUnit = getItemUnderUnit(rule);
        BigDecimal itemPerUnit = getItemPerUnit(rule);
        BigDecimal itemPerUnitCost = getItemPerUnitCost(rule);

        BigDecimal itemData = BigDecimal.ZERO;
        BigDecimal itemAddFee = BigDecimal.ZERO;
        if (templateItem.getChargeWay().intValue() == 10) {
            itemData = BigDecimal.valueOf(orderItemDTO.getProductItemNum());
        } else if (templateItem.getChargeWay().intValue() == 11) {
            itemData = orderItemDTO.getProductGrossWeight();
            ValidUtils.fieldNotNull(orderItemDTO, "productGrossWeight");
        } else if (templateItem.getChargeWay().intValue() == 12) {
            itemData = orderItemDTO.getProductVolume();
            ValidUtils.fieldNotNull(orderItemDTO, "productVolume");
        } else if (templateItem.getChargeWay().intValue() == 200 || templateItem.getChargeWay().intValue() == 201) {
            itemData = distance;
            itemAddFee = itemAddFee.add(getO2OWeightAddFee(rule, orderItemDTO));
        }

        BigDecimal overUnit = itemData.subtract(itemUnderUnit); //c-b
        if(overUnit.compareTo(BigDecimal.ZERO) < 0) {
            overUnit = BigDecimal.ZERO;
        }

        itemAddFee = itemAddFee.add(overUnit.multiply(itemPerUnitCost).divide(itemPerUnit, 0, RoundingMode.CEILING));

        return itemAddFee;
    }

    /**
     * Adds a weight surcharge only when the rule has onWeight true and the summed weight exceeds
     * defaultWeight. With onUpAdd true, the excess is charged per step through calcExtra: weight
     * 5, default 3 and a step of 1 at 2 give ceil(2 / 1) × 2 = 4. Otherwise a flat addWeightPrice
     * of 2 is charged once. Weight at or under the default adds nothing.
     */
    private BigDecimal getO2OWeightAddFee(FreightTemplateDistributeRuleVO rule, OrderItemDTO orderItemDTO) {
        BigDecimal itemAddFee = BigDecimal.ZERO;
        if(rule.getOnWeight() != null && rule.getOnWeight() == true) {
            BigDecimal defaultWeight = rule.getDefaultWeight();
            BigDecimal addWeightPrice = rule.getAddWeightPrice();
            BigDecimal weight = orderItemDTO.getProductGrossWeight();
            BigDecimal addWeight = rule.getAddWeight();

            ValidUtils.fieldNotNull(orderItemDTO, "productGrossWeight");

            if(weight.compareTo(defaultWeight) > 0) {
                if(rule.getOnUpAdd() != null && rule.getOnUpAdd() == true) {
                    itemAddFee = itemAddFee.add(calcExtra(weight.subtract(defaultWeight),addWeight, addWeightPrice));
                } else {
                    itemAddFee = itemAddFee.add(addWeightPrice);
                }
            }

        }
        return itemAddFee;
    }

    /**
     * Paged template search. currentPage and itemsPerPage of 0 or less become 1 and 10, so page -1
     * of size 0 is read as page 1 of size 10. The filters always hold name, isDft, type,
     * chargeWay, merchantId and channelMode, null values included, and are passed on as given.
     */
    @Override
    @SoaMethodRegister(desc = "查询运费模板")
    public OutputDTO<PageResponse<FreightFindFreightTemplatePageResponse>> findFreightTemplatePage(InputDTO<FreightFindFreightTemplatePageRequest> inputDTO) {
        OutputDTO<PageResponse<FreightFindFreightTemplatePageResponse>> output = new OutputDTO<>();
        ValidUtils.notNull(inputDTO);
        FreightFindFreightTemplatePageRequest dto = inputDTO.getData();
        ValidUtils.notNull(dto);

        PageResponse<FreightFindFreightTemplatePageResponse> pageResult = new PageResponse<>();
        PageQueryArgs args = new PageQueryArgs(dto.getCurrentPage() <= 0 ? 1 : dto.getCurrentPage(), dto.getItemsPerPage() <= 0 ? 10 : dto.getItemsPerPage());
        Map<String, Object> filters = new HashMap<>();
        filters.put("name",dto.getName());
        filters.put("isDft", dto.getIsDft());
        filters.put("type",dto.getType());
        filters.put("chargeWay",dto.getChargeWay());
        filters.put("merchantId",dto.getMerchantId());

        filters.put("channelMode",dto.getChannelMode());
        args.setFilters(filters);
        PageVO<FreightTemplateVO> pageList = freightTemplateService.listPage(args);
        List<FreightFindFreightTemplatePageResponse> resultList = DeepCopier.copy(pageList.getList(), FreightFindFreightTemplatePageResponse.class);
        pageResult.setListObj(resultList);
        // The total is narrowed to int for the response.
        pageResult.setTotal((int) pageList.getTotal());
        return pageResult.toOutputDTO();
    }

    /**
     * Returns a per-store freight summary for the requested stores. One placeholder entry with a
     * null postageFree and zero amounts is returned when the request is null or when no template
     * or no item is found. Otherwise the result has one entry per store that has a default
     * template, holding the template's postageFree, its upMoney (0 when null) and the first item's
     * defaultPrice.
     */
    @Override
    public OutputDTO<List<FreightFindFreightResponse>> queryFreight(InputDTO<FreightFindFreightRequest> inputDTO) {
        FreightFindFreightResponse response = new FreightFindFreightResponse();
        response.setPostageFree(null);
        response.setUpMoney(new BigDecimal(0));
        response.setDistributionFree(new BigDecimal(0));
        OutputDTO<List<FreightFindFreightResponse>> outputDTO=new OutputDTO<>();
        List<FreightFindFreightResponse> responses=new ArrayList<>();
        responses.add(response);
        outputDTO.setData(responses);
        FreightFindFreightRequest request = inputDTO.getData();
        if (null == request){
            return outputDTO;
        }
        List<Long> storeIds = request.getStoreIds();
        List<FreightTemplatePO> freightTemplates =new ArrayList<>();
        handleFreightTemplate(freightTemplates, storeIds);
        if (CollectionUtils.isEmpty(freightTemplates)){
            return outputDTO;
        }
        // Item lookups use the ids of the templates actually found, in store order.
        List<Long> ids = freightTemplates.stream().map(BaseEntity::getId).collect(Collectors.toList());
        List<FreightTemplateItemPO> freightTemplateItems = new ArrayList<>();
        handleFreightTemplateItem(freightTemplateItems, ids);
        if (CollectionUtils.isEmpty(freightTemplateItems)){
            return outputDTO;
        }
        BigDecimal bigDecimal = new BigDecimal(0);
        // Each template takes the first item in the combined list whose template id equals its
        // own; distributionFree stays 0 when that item's rule lacks defaultPrice. The zero
        // BigDecimal is shared across responses, which works because BigDecimal is immutable.
        List<FreightFindFreightResponse> res = freightTemplates.stream().filter(f -> null != f).map(f -> {
            FreightFindFreightResponse rep = new FreightFindFreightResponse();
            rep.setStoreId(f.getStoreOrgInfoId());
            rep.setPostageFree(null == f.getPostageFree() ? null : f.getPostageFree());
            rep.setUpMoney(null == f.getUpMoney() ?  bigDecimal  : f.getUpMoney());
            rep.setDistributionFree(bigDecimal);
            FreightTemplateItemPO item = freightTemplateItems.stream().filter(i -> f.getId().equals(i.getFreightTemplateId())).findFirst().orElse(null);
            if (null != item){
                String freightRule = item.getFreightRule();
                if(StringUtils.isNotBlank(freightRule)){
                    JSONObject json = JSONObject.parseObject(freightRule);
                    if (json.containsKey("defaultPrice")){
                        rep.setDistributionFree(json.getBigDecimal("defaultPrice"));
                    }
                    // For templates whose comma-separated channel modes include BBC or B2C,
                    // postageFree is replaced by the free-shipping threshold that getPostageFree
                    // derives from the template detail. It stays as set above when no item matches
                    // or the rule is blank.
                    List<String> channelModeList = Arrays.asList(f.getChannelMode().split(","));
                    if (channelModeList.contains("BBC")||channelModeList.contains("B2C")){
                        rep.setPostageFree(getPostageFree(freightTemplateItems,f));
                    }
                }
            }

            return rep;
        }).collect(Collectors.toList());
        outputDTO.setData(res);
        return outputDTO;
    }

    private BigDecimal getFreightTemplateDetail(FreightTemplatePO f) {
        try{
            FreightTemplateManageDetailVO freightTemplateDetail = freightTemplateService.getFreightTemplateDetail(f.getId());
            DeliverFreightTemplateItemVO shippingFreeDeliverTemplateItem = freightTemplateDetail.getShippingFreeDeliverTemplateItem();
            if (shippingFreeDeliverTemplateItem==null){
                return null;
            }
            List<FreightTemplateItemVO> freightTemplateItemList = shippingFreeDeliverTemplateItem.getFreightTemplateItemList();
            if (CollectionUtils.isNotEmpty(freightTemplateItemList)){
                return freightTemplateItemList.get(0).getUnderUnitCost();
            }
            return null;
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     *
     * overUnit-超出的数量 c-b
     * perUnit-每次续加的单位 a
     * perUnitCost-每次续加的费用 x
     * return 计算结果向上取整
     */
    public static BigDecimal calcExtra(BigDecimal overUnit, BigDecimal perUnit, BigDecimal perUnitCost) {
        // Returns 0 for any null argument and for an excess of 0 or less.
        if( overUnit == null || perUnit == null || perUnitCost == null) {
            return BigDecimal.ZERO;
        }

        if( overUnit.compareTo(BigDecimal.ZERO) <= 0) {
            return BigDecimal.ZERO;
        }

        // Step size and step price must both be positive; otherwise the surcharge is 0 rather than
        // a division error. Example: an excess of 2.5, step 1 and price 3 gives ceil(2.5) × 3 = 9.
        if(perUnitCost.compareTo(BigDecimal.ZERO) > 0 && perUnit.compareTo(BigDecimal.ZERO) > 0) {
            //超过首重/公斤，向上取整。比如超过1.1kg，按照2kg算。  ceil
            BigDecimal multiple = overUnit.divide(perUnit, 0, RoundingMode.CEILING);
            return multiple.multiply(perUnitCost);
        }

        //计算失败，兜底为0
        return BigDecimal.ZERO;
    }

    /**
     * For each store id, reads the store's template from Redis. On a miss or a read failure it
     * loads the non-deleted default template from the database and writes it back. Cache errors
     * are logged and never stop the loop. Stores without a default template add nothing, so the
     * result can be shorter than storeIds and follows store order.
     */
    private void handleFreightTemplate(List<FreightTemplatePO> freightTemplates, List<Long> storeIds) {
        storeIds.forEach(storeId -> {
            FreightTemplatePO freightTemplatePO = null;
            try {
                freightTemplatePO = (FreightTemplatePO) redisCacheProxy.get("freight_template_" + storeId);
            } catch (Exception e) {

                e.printStackTrace();
                logger.info("店铺{},获取运费模板缓存失败{}",storeId,e);
            }
            if (Objects.isNull(freightTemplatePO)) {
                //查询默认模板  isDft=1
                freightTemplatePO =  freightTemplateMapper.get(new QueryParam().eq("isDft", 1).eq("isDeleted", 0).eq("storeOrgInfoId",storeId));
                if (!Objects.isNull(freightTemplatePO)) {
                    try {
                        redisCacheProxy.add("freight_template_" + storeId, freightTemplatePO);
                    } catch (Exception e) {

                        e.printStackTrace();
                        logger.info("店铺{},存储运费模板失败{}",storeId,e);
                    }
                }

            }
            if (!Objects.isNull(freightTemplatePO)) {
                freightTemplates.add(freightTemplatePO);
            }

        });
    }
    /**
     * Loads items per template id from the cache, falling back to non-deleted items with
     * distribution code 10. An empty list read from the cache counts as a miss, so a template with
     * no such items queries the database and writes the list back on every call.
     */
    private void handleFreightTemplateItem(List<FreightTemplateItemPO> freightTemplateItems, List<Long> ids) {
        ids.forEach(id ->{
            List<FreightTemplateItemPO> freightTemplateItemPOList = new ArrayList<>();
            try {
                freightTemplateItemPOList = (List<FreightTemplateItemPO>) redisCacheProxy.get("freight_template_item_" + id);
            }catch (Exception e){

                e.printStackTrace();
                logger.info("通过运费模板主键ID{}，获取运费明细缓存失败{}",id,e);
            }
            if (CollectionUtils.isEmpty(freightTemplateItemPOList)){
                freightTemplateItemPOList = freightTemplateItemMapper.list(new QueryParam().eq("distributionCode",10).eq("freightTemplateId",id).eq("isDeleted",0));
                try {
                    redisCacheProxy.add("freight_template_item_"+id,freightTemplateItemPOList);
                }catch (Exception e){

                    e.printStackTrace();
                    logger.info("通过运费模板主键ID{}，存储运费明细缓存失败{}",id,e);
                }
            }
            if (!CollectionUtils.isEmpty(freightTemplateItemPOList)){
                freightTemplateItems.addAll(freightTemplateItemPOList);
            }
        });
    }

    /**
     * Rebuilds a template VO from the persistence objects. BeanUtils copies same-named properties,
     * each item's rule JSON is parsed and its region string becomes a RegionVO, and the template
     * service then builds the management detail. The first item of its free-shipping delivery
     * group supplies the returned underUnitCost; a missing group, an empty list or any exception
     * gives null.
     */
    private BigDecimal getPostageFree(List<FreightTemplateItemPO> freightTemplateItemPOList,FreightTemplatePO freightTemplatePO) {
        try {
            FreightTemplateVO freightTemplateVO = new FreightTemplateVO();
            BeanUtils.copyProperties(freightTemplatePO, freightTemplateVO);
            List<FreightTemplateItemVO> freightTemplateItemVOS = new ArrayList<>();
            for (FreightTemplateItemPO freightTemplateItemPO : freightTemplateItemPOList) {
                FreightTemplateItemVO freightTemplateItemVO = new FreightTemplateItemVO();
                BeanUtils.copyProperties(freightTemplateItemPO,freightTemplateItemVO);
                //规则
                String freightRule = freightTemplateItemPO.getFreightRule();
                if(StringUtils.isNotBlank(freightRule)) {
                    freightTemplateItemVO.setFreightTemplateDistributeRuleVO(JsonUtils.jsonStringToObject(freightRule, FreightTemplateDistributeRuleVO.class));
                }
                //地址
                String distributionRegion = freightTemplateItemPO.getDistributionRegion();
                if(StringUtils.isNotBlank(distributionRegion)) {
                    RegionVO currentNode = freightTemplateService.convertRegion(distributionRegion);
                    freightTemplateItemVO.setRegionVO(currentNode);
                }
                freightTemplateItemVOS.add(freightTemplateItemVO);
            }
            freightTemplateVO.setFreightTemplateItemVOS(freightTemplateItemVOS);
            FreightTemplateManageDetailVO freightTemplateManageDetailVO = freightTemplateService.buildFreightTemplateDetailResult(freightTemplateVO);
            DeliverFreightTemplateItemVO shippingFreeDeliverTemplateItem = freightTemplateManageDetailVO.getShippingFreeDeliverTemplateItem();
            if (shippingFreeDeliverTemplateItem==null){
                return null;
            }
            List<FreightTemplateItemVO> freightTemplateItemList = shippingFreeDeliverTemplateItem.getFreightTemplateItemList();
            if (CollectionUtils.isNotEmpty(freightTemplateItemList)){
                return freightTemplateItemList.get(0).getUnderUnitCost();
            }
            return null;
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns, for one template and delivery address, the best basic rule and the lowest
     * free-shipping threshold, plus the user's internal-purchase fees when they apply. userId and
     * storeId are required; without them an error output is returned. A missing or deleted
     * template leaves the distribution list empty but still runs the purchase lookup.
     */
    @Override
    public OutputDTO<FreightTemplateItemFindResponse> getFreightTemplateItem(InputDTO<FreightTemplateItemFindRequest> inputDTO) {
        logger.info("【运费模板详情】参数:"+ JSONObject.toJSONString(inputDTO));
        FreightTemplateItemFindResponse dto = new FreightTemplateItemFindResponse();
        List<FreightTemplateItemFindResponse.DistributionBean> distribution = new ArrayList<>();
        //用户下单参数
        if (Objects.isNull(inputDTO.getData())) {
            return com.calvatro.oms.backend.util.SOAs.error("获取订单详情，查询参数为空");
        }
        FreightTemplateItemFindRequest request = inputDTO.getData();
        if(!Objects.isNull(request.getUserId()) && !Objects.isNull(request.getStoreId())) {
            dto.setFreightTemplateId(request.getFreightTemplateId());
            // 模板存在，则查询
            if (!Objects.isNull(request.getFreightTemplateId())) {
                // Only the template's presence is used here; its items are queried separately by
                // template id.
                FreightTemplateVO freightTemplatePO = freightTemplateService.get(new Q()
                        .eq("id", request.getFreightTemplateId())
                        .eq("isDeleted", 0));
                if (!Objects.isNull(freightTemplatePO)) {
                    //查询运费明细
                    List<FreightTemplateItemVO> freightTemplateItemPOList = freightTemplateItemService.list(new Q()
                            .eq("freightTemplateId", request.getFreightTemplateId())
                            .eq("isDeleted", 0));
                    // Collectors.groupingBy throws NullPointerException on a null type, so every
                    // item must carry one.
                    if (CollectionUtils.isNotEmpty(freightTemplateItemPOList)) {
                        //按照类型分组
                        Map<Integer, List<FreightTemplateItemVO>> freightTemplateItemMap = freightTemplateItemPOList.stream().collect(Collectors.groupingBy(FreightTemplateItemVO::getType));
                        // ============================普通模板==================
                        List<FreightTemplateItemVO> waybillList = freightTemplateItemMap.get(SoConstant.BASIC);
                        List<FreightTemplateItemVO> resultWaybillList = new ArrayList<>();
                        List<FreightTemplateItemVO> resultShippingList = new ArrayList<>();
                        // Basic items are filtered by the order's region, then matchTemplateItem
                        // keeps the last region match or the first available item. The chosen
                        // rule's perUnit, perUnitCost, underUnit and underUnitCost default to 0
                        // when absent from its JSON.
                        if(CollectionUtils.isNotEmpty(waybillList)) {
                            Map<FreightTemplateItemVO, Map<String, Integer>>  wayBillFreightItemRegions = Maps.newHashMap();
                            waybillList.forEach(freightTemplateItemVO1 -> {
                                Map<String, Integer> map = Maps.newHashMap();
                                //取配送方式(distributionCode)、适用区域(regionStr)、下单区域(省、市、区)
                                if( checkIsAvailable(map, freightTemplateItemVO1.getDistributionRegion(), freightTemplateItemVO1.getType(),request.getProvinceCode(), request.getCityCode(), request.getRegionCode(), freightTemplateItemVO1.getId())) { //只能是分区
                                    resultWaybillList.add(freightTemplateItemVO1);
                                }
                                wayBillFreightItemRegions.put(freightTemplateItemVO1, map);
                            });
                            if(CollectionUtils.isNotEmpty(resultWaybillList)) {
                                //筛选出最优模板,默认返回第一个
                                FreightTemplateItemVO freightTemplateItemVO = matchTemplateItem(resultWaybillList, wayBillFreightItemRegions,request.getProvinceCode(),request.getCityCode(),request.getRegionCode());
                                if(!Objects.isNull(freightTemplateItemVO) && StringUtils.isNotEmpty(freightTemplateItemVO.getFreightRule())){
                                    JSONObject ruleJson = JSONObject.parseObject(freightTemplateItemVO.getFreightRule());
                                    //规则
                                    FreightTemplateItemFindResponse.DistributionBean distributionBean = new FreightTemplateItemFindResponse.DistributionBean();
                                    distributionBean.setType(freightTemplateItemVO.getType());
                                    distributionBean.setChargeWay(freightTemplateItemVO.getChargeWay());
                                    distributionBean.setPerUnit(Objects.isNull(ruleJson.get("perUnit")) ? new BigDecimal(0) : ruleJson.getBigDecimal("perUnit"));
                                    distributionBean.setPerUnitCost(Objects.isNull(ruleJson.get("perUnitCost")) ? new BigDecimal(0) : ruleJson.getBigDecimal("perUnitCost"));
                                    distributionBean.setUnderUnit(Objects.isNull(ruleJson.get("underUnit")) ? new BigDecimal(0) : ruleJson.getBigDecimal("underUnit"));
                                    distributionBean.setUnderUnitCost(Objects.isNull(ruleJson.get("underUnitCost")) ? new BigDecimal(0) : ruleJson.getBigDecimal("underUnitCost"));
                                    distributionBean.setTemplateType(freightTemplateItemVO.getTemplateType());
                                    distribution.add(distributionBean);
                                }
                            }
                        }
                        // ============================包邮模板==================
                        List<FreightTemplateItemVO> shippingList = freightTemplateItemMap.get(SoConstant.FREE_SHIPPING);
                        // Free-shipping items are region-filtered the same way, and
                        // matchTemplateItem then returns the one with the lowest threshold; only
                        // that item's threshold, charge way and types are sent back.
                        if (CollectionUtils.isNotEmpty(shippingList) ) {
                            Map<FreightTemplateItemVO, Map<String, Integer>>  shippingFreightItemRegions = Maps.newHashMap();
                            shippingList.forEach(freightTemplateItemVO1 -> {
                                Map<String, Integer> map = Maps.newHashMap();
                                //取配送方式(distributionCode)、适用区域(regionStr)、下单区域(省、市、区)
                                if( checkIsAvailable(map, freightTemplateItemVO1.getDistributionRegion(), freightTemplateItemVO1.getType(),request.getProvinceCode(), request.getCityCode(), request.getRegionCode(), freightTemplateItemVO1.getId())) { //只能是分区
                                    resultShippingList.add(freightTemplateItemVO1);
                                }
                                shippingFreightItemRegions.put(freightTemplateItemVO1, map);
                            });
                            if(CollectionUtils.isNotEmpty(resultShippingList)) {
                                //筛选出包邮门槛最低的模板
                                FreightTemplateItemVO freightTemplateItemVO = matchTemplateItem(resultShippingList, shippingFreightItemRegions,request.getProvinceCode(),request.getCityCode(),request.getRegionCode());
                                if(!Objects.isNull(freightTemplateItemVO)){
                                    //规则
                                    FreightTemplateItemFindResponse.DistributionBean distributionBean = new FreightTemplateItemFindResponse.DistributionBean();
                                    distributionBean.setType(freightTemplateItemVO.getType());
                                    distributionBean.setChargeWay(freightTemplateItemVO.getChargeWay());
                                    distributionBean.setPostageFree(freightTemplateItemVO.getPostageFree());
                                    distributionBean.setTemplateType(freightTemplateItemVO.getTemplateType());
                                    distribution.add(distributionBean);
                                }
                            }
                        }
                    }
                }
            }
            // The purchase rule is looked up even when the template part found nothing, and the
            // store check makes a second remote call.
            PurchaseMemberPO po = getPurchaseFeeByUserId(request.getUserId(), request.getStoreId());
            Boolean purchaseStore = getPurchaseStore(request.getStoreId(), po);
            logger.info("[ 内购会员获取内购运费配置 - 查询] , 参数: " + request.getUserId() + "，结果内购运费规则为:" + JSON.toJSONString(po));
            // A matching address keyword sets both the delivery fee and the threshold to 0.
            // Otherwise, or when the first distribution bean is O2O, both values are copied from
            // the purchase rule.
            if(!Objects.isNull(po) && purchaseStore) {
                FreightTemplateItemFindResponse.PurchaseBean purchaseBean = new FreightTemplateItemFindResponse.PurchaseBean();
                //其次再查询是否有免邮关键字信息
                QueryParam qpFreePick = new QueryParam();
                qpFreePick = qpFreePick.eq("purchaseMemberId", po.getId())
                        .eq("isAvailable", 1)
                        .eq("isDeleted", 0);
                List<PurchaseMemberFreePickPO> pickPOList = purchaseMemberFreePickService.listPO(qpFreePick);
                logger.info("[ 内购会员获取内购运费关键字配置 - 查询结果] , 参数: " + JSON.toJSONString(pickPOList));
                //判断地址是否满足关键字
                if(CollectionUtils.isNotEmpty(distribution)
                        && Objects.equals(distribution.stream().findFirst().get().getTemplateType(), SoConstant.O2O_TYPE)) {
                    logger.info("O2O订单不匹配地址关键字");
                }else if(CollectionUtils.isNotEmpty(pickPOList)) {
                    for(PurchaseMemberFreePickPO pick: pickPOList) {
                        if(pick.getFreePick() != null
                                && StringUtils.isNotEmpty(request.getDetailAdr())
                                && request.getDetailAdr().contains(pick.getFreePick())) {
                            //满足运费为0
                            logger.info("[ 内购会员获取内购运费关键字配置 - 匹配结果] , 包含关键字: " + pick.getFreePick());
                            purchaseBean.setDeliveryFee(new BigDecimal(0));
                            purchaseBean.setPostageFree(new BigDecimal(0));
                            break;
                        }
                    }
                }
                if(Objects.isNull(purchaseBean.getDeliveryFee()) || Objects.isNull(purchaseBean.getPostageFree())){
                    purchaseBean.setPostageFree(po.getFreeShipping());
                    purchaseBean.setDeliveryFee(po.getDeliveryFee());
                }
                dto.setPurchase(purchaseBean);
            }
            dto.setDistribution(distribution);
            OutputDTO<FreightTemplateItemFindResponse> outputDTO = com.calvatro.oms.backend.util.SOAs.sucess(dto);
            logger.info("【订单详情】参数:"+ JSONObject.toJSONString(inputDTO) + ",返回:" + JSONObject.toJSONString(outputDTO));
            return outputDTO;
        }
        return com.calvatro.oms.backend.util.SOAs.error("获取运费模板详情，必要参数不能为空");
    }

    /**
     * Every free-shipping item is collected whatever its region flags, and each one with a rule
     * gets postageFree from underUnitCost, or 0 when that key is absent. The lowest threshold then
     * replaces any basic match. With no free-shipping items, the last region-matching basic item
     * is returned, otherwise the first basic item.
     */
    private FreightTemplateItemVO matchTemplateItem(List<FreightTemplateItemVO> availableList, Map<FreightTemplateItemVO, Map<String, Integer>>  freightItemRegions, Integer provinceCode, Integer cityCode, Integer regionCode) {
        //No specific distributionRegion area, otherwise, the default
        FreightTemplateItemVO matchTemplateItem = null;
        List<FreightTemplateItemVO> shippingList = new ArrayList<>();
        for(FreightTemplateItemVO freightItem : availableList ) {
            Map<String, Integer> map = freightItemRegions.get(freightItem);
            Integer type = freightItem.getType();
            Long id = freightItem.getId();
            //包邮模板
            if(Objects.equals(freightItem.getType(), SoConstant.FREE_SHIPPING)) {
                //取最大的(包邮门槛最低)
                if((null != map.get(provinceCode + "_" + type + "_" + id ) && map.get(provinceCode + "_" + type + "_" + id) == 1)
                        || null != map.get(cityCode + "_" + type + "_" + id)  && map.get(cityCode + "_" + type + "_" + id) == 1
                        || null != map.get(regionCode + "_" + type + "_" + id) && map.get(regionCode + "_" + type + "_" + id) == 1) {
                    //符合的分区加入list
                    shippingList.add(freightItem);
                }
                else{
                    shippingList.add(freightItem);
                }
            }else{
                if(null != map.get(provinceCode + "_" + type + "_" + id ) && map.get(provinceCode + "_" + type + "_" + id) == 1
                        || null != map.get(cityCode + "_" + type + "_" + id)  && map.get(cityCode + "_" + type + "_" + id) == 1
                        || null != map.get(regionCode + "_" + type + "_" + id) && map.get(regionCode + "_" + type + "_" + id) == 1) {
                    //只能是下单地去找符合的分区
                    matchTemplateItem = freightItem;
                }
                //没有匹配的分区时，默认取第一个
                else if (null == matchTemplateItem) {
                    matchTemplateItem = freightItem;
                }
            }
        }
        if(CollectionUtils.isNotEmpty(shippingList)){
            for(FreightTemplateItemVO item:shippingList){
                if(StringUtils.isNotEmpty(item.getFreightRule())){
                    //规则
                    BigDecimal amount = Objects.isNull(JSONObject.parseObject(item.getFreightRule()).getBigDecimal("underUnitCost")) ? new BigDecimal(0) : JSONObject.parseObject(item.getFreightRule()).getBigDecimal("underUnitCost");
                    item.setPostageFree(amount);
                }
            }
            // The scan keeps a running minimum and its index, and a strict greater-than keeps the
            // earlier item on equal thresholds: thresholds [50, 30, 30] pick index 1.
            BigDecimal minValue = shippingList.get(0).getPostageFree();
            int minIndex = 0;
            for(int i = 0; i < shippingList.size(); i++){
                if(i != shippingList.size() - 1){
                    BigDecimal next = shippingList.get(i + 1).getPostageFree();
                    if(minValue.compareTo(next) > 0){
                        minValue = next;
                        minIndex = i + 1;
                    }
                }
            }
            matchTemplateItem = shippingList.get(minIndex);
        }
        return matchTemplateItem;
    }


}
