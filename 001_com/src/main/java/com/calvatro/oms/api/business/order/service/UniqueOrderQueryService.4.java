package com.calvatro.oms.api.business.order.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.api.business.order.model.dto.CouponThemeOutDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailSoItemDTO;
import com.calvatro.oms.api.business.order.model.dto.SpellOrderDTO;
import com.calvatro.oms.backend.order.enums.OrderSourceEnum;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoItemRelationPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPromotionDetailPO;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.util.BeanUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.merchant.request.StoreQueryStoreOrgPageByParamsRequest;
import ody.soa.merchant.response.StoreQueryStoreOrgPageByParamsResponse;
import ody.soa.promotion.PatchGrouponRead;
import ody.soa.promotion.request.QueryPatchGrouponCodeListRequest;
import ody.soa.promotion.response.QueryPatchGrouponCodeListResponse;
import ody.soa.util.CommonConstant;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class UniqueOrderQueryService {
    protected static final Logger logger = LoggerFactory.getLogger(UniqueOrderQueryService.class);

    @Resource
    private PatchGrouponRead patchGrouponRead;

    /**
     * 有促销类型为10的促销明细时返回 "2"，否则返回 "1"
     */
    private String checkPromotion(List<SoPromotionDetailPO> promotionDetails) {
        String checked = "1";
        for (SoPromotionDetailPO soPromotionDetailPO : promotionDetails) {
            // The whole list is always scanned, and any type-10 detail gives "2". An empty list
            // gives "1"; a null list throws.
            if (10 == soPromotionDetailPO.getPromotionType()) {
                checked = "2";
            }
        }
        return checked;
    }

    /**
     * 返回 商品行金额
     */
    private BigDecimal getProductAmountTwo(List<SoItemPO> orderDetail, List<SoPromotionDetailPO> promotionDetails) {
        BigDecimal productAmount = BigDecimal.ZERO;
        for (SoItemPO soItemPO : orderDetail) {
            //非套餐， 有促销类型为10的单品促销 ，且单品促销价不大于商品原价时取促销价
            if (soItemPO.getSetmealCode() != null) {
                productAmount = productAmount.add(soItemPO.getProductItemAmount());
            } else {
                String checked = "1";
                // This is a full scan of all promotion details for each row, so the cost is rows ×
                // details. Details whose row id does not match are ignored.
                for (SoPromotionDetailPO soPromotionDetailPO : promotionDetails) {
                    if (soItemPO.getId().equals(soPromotionDetailPO.getSoItemId())) {
                        if (10 == soPromotionDetailPO.getPromotionType()) {
                            checked = "2";
                        }
                    }
                }
                // The promotion price is used only when a type-10 detail matched this row's id and
                // that price does not exceed the original price. An equal price still takes the
                // promotion branch, with the same result.
                if ("2".equals(checked) && soItemPO.getPromotionPrice().compareTo(soItemPO.getProductPriceOriginal()) <= 0) {
                    // Each row is rounded to 2 places half-up before it is summed. For example,
                    // 3.335 × 1 adds 3.34, so the order total is a sum of rounded row amounts.
                    productAmount = productAmount.add(soItemPO.getPromotionPrice().multiply(soItemPO.getProductItemNum()).setScale(2, BigDecimal.ROUND_HALF_UP));
                } else {
                    productAmount = productAmount.add(soItemPO.getProductPriceOriginal().multiply(soItemPO.getProductItemNum()).setScale(2, BigDecimal.ROUND_HALF_UP));
                }
            }
        }
        return productAmount;
    }

    /**
     * 按照促销类型统计总额
     */
    private BigDecimal getPromotionDetailAmount(List<SoPromotionDetailPO> promotionDetails, List<Integer> promotionTypes) {
        if (CollectionUtils.isEmpty(promotionDetails)) {
            return BigDecimal.ZERO;
        }
        // Details with a null type or a null mktCost are skipped. If nothing matches, the result
        // is zero. promotionTypes must not be null when details exist.
        return promotionDetails.stream().filter(p -> null != p.getPromotionType() && promotionTypes.contains(p.getPromotionType()) && null != p.getMktCost())
                .map(SoPromotionDetailPO::getMktCost)
                .reduce(BigDecimal::add).orElse(BigDecimal.ZERO);
    }

    private List<CouponThemeOutDTO> getCouponThemes(List<SoItemPO> items) {
        List<CouponThemeOutDTO> couponThemes = new ArrayList<>();
        if (CollectionUtils.isEmpty(items)) {
            return couponThemes;
        }
        JSONArray array = null;
        for (SoItemPO itemPO : items) {
            if (null == itemPO) {
                continue;
            }
            // A null or blank giftCoupons yields null and the row is skipped. Malformed JSON
            // throws and aborts the whole collection.
            array = JSONArray.parseArray(itemPO.getGiftCoupons());
            if (null == array) {
                continue;
            }
            for (Object arr : array) {
                if (null == arr) {
                    continue;
                }
                // Each array element must be a JSON object. A non-JSON element, such as a bare
                // string or number, fails the cast.
                couponThemes.add(JSONObject.toJavaObject((JSON) arr, CouponThemeOutDTO.class));
            }
        }
        return couponThemes;
    }

    /**
     * Result equals productAmount whenever the order is a group purchase or has any combine row:
     * combined plus non-combined total is productAmount minus the combine sum plus the combine sum
     * again. For example, 100.00 with combine rows of 30.00 gives 70.00 + 30.00 = 100.00. A null
     * productAmount counts as zero.
     */
    private BigDecimal getProductAmount(OrderDetailDTO orderDetail) {
        BigDecimal productAmountZero = BigDecimal.ZERO;
        BigDecimal productAmount = null == orderDetail.getProductAmount() ? productAmountZero : orderDetail.getProductAmount();
        List<OrderDetailSoItemDTO> items = orderDetail.getItems();
        if (CollectionUtils.isEmpty(items)) {
            return productAmount;
        }
        // 组合商品都的商品总价
        BigDecimal productItemAmount = new BigDecimal(0);
        // 组合行的商品总金额  排除购买类型为4的行
        BigDecimal comBineProductItemAmount = items.stream()
                .filter(item -> !Objects.equals(item.getBuyType() + "", String.valueOf(4)))
                .filter(item -> null != item.getCombineFlag() && item.getCombineFlag())
                .map(item -> null == item.getProductItemAmount() ? productAmountZero : item.getProductItemAmount())
                .reduce(productAmountZero, BigDecimal::add);
        // 非组合行商品总金额
        BigDecimal signleProductItemAmount = productAmount.subtract(comBineProductItemAmount);
        productItemAmount = signleProductItemAmount.add(comBineProductItemAmount);
        // 拼团订单的 商品总额
        if (Objects.equals(OrderSourceEnum.GROUP_PURCHASE.getCode(), orderDetail.getOrderSource())) {
            return productItemAmount;
        }
        //只要有一个组合就是取商品行的
        if (items.stream().filter(item -> null != item.getCombineFlag() && item.getCombineFlag()).count() > 0) {
            return productItemAmount;
        }
        return productAmount;
    }

    /**
     * Callers must handle null: it is returned for no orders, no response, or no stores.
     */
    private Map<Long, String> getStoreInfo(List<SoPO> pos) {
        // Orders with a null storeId are still sent in the request list. The list is empty only
        // when pos is empty, and then the method returns null, not an empty map.
        List<Long> storeIds = pos.stream().map(SoPO::getStoreId).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(storeIds)) {
            return null;
        }
        StoreQueryStoreOrgPageByParamsRequest inData = new StoreQueryStoreOrgPageByParamsRequest();
        inData.setStoreIds(storeIds);
        inData.setCompanyId(CommonConstant.COMPANY_ID);
        PageResponse<StoreQueryStoreOrgPageByParamsResponse> response = SoaSdk.invoke(inData);
        if (null == response) {
            return null;
        }
        List<StoreQueryStoreOrgPageByParamsResponse> stores = response.getList();
        if (CollectionUtils.isEmpty(stores)) {
            return null;
        }
        // toMap throws IllegalStateException if the store service returns the same storeId twice.
        // A null contact value also throws, because toMap rejects null values.
        return stores.stream()
                .collect(Collectors.toMap(StoreQueryStoreOrgPageByParamsResponse::getStoreId, StoreQueryStoreOrgPageByParamsResponse::getContactInformation));
    }

    /**
     * 获取父单下商品行
     */
    private List<SoItemPO> getItems(SoPO soPO, Map<String, List<SoPO>> codeMap, Map<String, List<SoItemPO>> itemMap) {
        String orderCode = soPO.getOrderCode();
        List<SoItemPO> items = itemMap.get(orderCode);
        //父单则合并商品行
        if (Objects.equals(soPO.getIsLeaf(), 2) && null != codeMap && codeMap.size() > 0 && null != itemMap && itemMap.size() > 0) {
            logger.info("父单则合并商品行");
            List<SoPO> codes = codeMap.get(orderCode);
            if (CollectionUtils.isNotEmpty(codes)) {
                if (null == items) {
                    // When items came from itemMap, addAll changes that map's own list in place.
                    // Calling this twice for the same parent adds the child rows twice.
                    items = new ArrayList<>();
                }
                List<SoItemPO> soItemPOS = null;
                for (SoPO code : codes) {
                    soItemPOS = itemMap.get(code.getOrderCode());
                    if (null != soItemPOS && soItemPOS.size() > 0) {
                        items.addAll(soItemPOS);
                    }
                }
            }
        }
        return items;
    }

    /**
     * 获取父单下商品行关系
     */
    private List<SoItemRelationPO> getItemRelations(SoPO soPO, Map<String, List<SoPO>> codeMap, Map<String, List<SoItemRelationPO>> itemRelationMap) {
        String orderCode = soPO.getOrderCode();
        List<SoItemRelationPO> itemRelations = itemRelationMap.get(orderCode);
        //父单则合并子单的商品行关系
        if (Objects.equals(soPO.getIsLeaf(), 2) && null != codeMap && codeMap.size() > 0 && null != itemRelationMap && itemRelationMap.size() > 0) {
            logger.info("父单则合并商品行");
            List<SoPO> codes = codeMap.get(orderCode);
            if (CollectionUtils.isNotEmpty(codes)) {
                // The same in-place rule as getItems applies: child relations are appended to the
                // list stored in itemRelationMap.
                if (null == itemRelations) {
                    itemRelations = new ArrayList<>();
                }
                List<SoItemRelationPO> soItemRelationPOS = null;
                for (SoPO code : codes) {
                    soItemRelationPOS = itemRelationMap.get(code.getOrderCode());
                    if (null != soItemRelationPOS && soItemRelationPOS.size() > 0) {
                        itemRelations.addAll(soItemRelationPOS);
                    }
                }
            }
        }
        return itemRelations;
    }

    /**
     * 获取拼团的到期时间
     */
    private Map<Long, Date> calcPatchGrouponInstDate(List<String> promotionCodes) {
        Map<Long, Date> instanceMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(promotionCodes)) {
            InputDTO<QueryPatchGrouponCodeListRequest> inputDTO = new InputDTO<>();
            // Each promotion code must be a decimal long. A non-numeric code throws
            // NumberFormatException before any remote call is made.
            List<Long> promotionIdList = promotionCodes.stream().map(Long::valueOf).collect(Collectors.toList());
            QueryPatchGrouponCodeListRequest listRequest = new QueryPatchGrouponCodeListRequest();
            listRequest.setGrouponCodes(promotionIdList);
            inputDTO.setData(listRequest);
            // The response itself is assumed non-null. Only its data is checked for null.
            OutputDTO<QueryPatchGrouponCodeListResponse> response = patchGrouponRead.queryGrouponCodeList(inputDTO);
            if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getInstanceList())) {
                List<QueryPatchGrouponCodeListResponse.PatchGrouponInstDetailVO> list = response.getData().getInstanceList();
                // A duplicate instanceId in the response makes toMap throw. A null expireTime also
                // throws.
                instanceMap.putAll(list.stream().collect(Collectors.toMap(instance -> instance.getInstanceId(), instance -> instance.getExpireTime())));
            }
        }
        return instanceMap;
    }


    private List<SpellOrderDTO> getPatchGroupCodeList(List<Long> grouponCodes) {
        List<SpellOrderDTO> spellOrderDTOS = new ArrayList<>();
        QueryPatchGrouponCodeListRequest queryPatchGrouponCodeListRequest = new QueryPatchGrouponCodeListRequest();
        queryPatchGrouponCodeListRequest.setGrouponCodes(grouponCodes);
        // The request is copied into a fresh instance before the call. A null response gives an
        // empty list.
        QueryPatchGrouponCodeListResponse queryPatchGrouponCodeListResponse = SoaSdk
                .invoke(new QueryPatchGrouponCodeListRequest().copyFrom(queryPatchGrouponCodeListRequest));
        if (queryPatchGrouponCodeListResponse != null) {
            List<QueryPatchGrouponCodeListResponse.PatchGrouponInstDetailVO> instanceList = queryPatchGrouponCodeListResponse.getInstanceList();
            List<SpellOrderDTO> spellOrderDTOS1 = BeanUtils.copyList(instanceList, SpellOrderDTO.class);
            spellOrderDTOS.addAll(spellOrderDTOS1);
        }
        return spellOrderDTOS;
    }


}
