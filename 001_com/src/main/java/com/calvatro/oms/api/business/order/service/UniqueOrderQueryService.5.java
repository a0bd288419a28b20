package com.calvatro.oms.api.business.order.service;

import com.calvatro.oms.api.business.order.model.dto.OrderDetailDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailSoItemDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderDetailSoItemRelationDTO;
import com.calvatro.oms.api.business.order.model.dto.OrderItemOperationDTO;
import com.calvatro.oms.api.business.order.model.dto.ReturnInfoDTO;
import com.calvatro.oms.api.business.order.model.enums.FrontReturnSOStatusEnum;
import com.calvatro.oms.api.utils.OdyThreadPoolExecutor;
import com.calvatro.oms.backend.order.constants.OrderDict;
import com.calvatro.oms.backend.order.constants.ReturnConstant;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.model.dto.SoReturnItemDTO;
import com.calvatro.oms.backend.order.model.po.ServiceCodeDTO;
import com.calvatro.oms.backend.order.model.po.ServiceCodeListDTO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoItemRelationPO;
import com.calvatro.oms.backend.order.model.po.SoItemServicePO;
import com.calvatro.oms.backend.order.model.po.SoPromotionDetailPO;
import com.calvatro.oms.backend.order.model.po.SoPromotionItemPO;
import com.calvatro.oms.backend.order.model.po.SoShareAmountPO;
import com.calvatro.oms.backend.order.model.vo.ReturnInfoVO;
import com.calvatro.oms.backend.order.service.SoPromotionItemService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.BeanUtils;
import com.calvatro.util.date.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class UniqueOrderQueryService {
    protected static final Logger logger = LoggerFactory.getLogger(UniqueOrderQueryService.class);

    @Resource
    private SoPromotionItemService soPromotionItemService;

    private void setItems(OrderDetailDTO orderDetail, List<SoItemPO> items,
                          Map<Long,List<SoItemServicePO>> itemServiceMap,Map<Long, List<SoReturnItemDTO>> returnItemMap,
                          Map<Long, List<ReturnInfoVO>> returnInfoMap, Map<Long, SoShareAmountPO> shareProductAmountMap,  List<SoPromotionDetailPO> promotionDetailPos) {
        if (null == orderDetail||CollectionUtils.isEmpty(items)){
            return;
        }
        Map<Long,List<SoItemServicePO>> finalItemServices=itemServiceMap;
        Map<Long, List<SoReturnItemDTO>> finalReturnItems=returnItemMap;
        Map<Long, List<ReturnInfoVO>> finalReturnInfoMap=returnInfoMap;
        List<Long>  mpIds = new ArrayList<>();
        Boolean gift = false;
        Map<Long, SoItemPO> soItemMap = new HashMap<Long, SoItemPO>();
        Map<Long, SoItemPO> soItemMergeMap = new HashMap<Long, SoItemPO>();
        if(SoConstant.SECKILL_SHOW_MERGE && CollectionUtils.isNotEmpty(items)){
            for (int i=0; i<items.size(); i++) {
                if((items.get(i).getBuyType() != OrderDict.ORDER_ITEM_BUY_TYPE_4 && !Objects.nonNull(items.get(i).getRelationMpId()))){
                    if(soItemMap.get(items.get(i).getStoreMpId()) == null){
                        soItemMap.put(items.get(i).getStoreMpId(),items.get(i));
                    }else {
                        soItemMergeMap.put(items.get(i).getStoreMpId(),items.get(i));
                    }
                }else if(items.get(i).getBuyType() == OrderDict.ORDER_ITEM_BUY_TYPE_4){
                    gift = true;
                }
            }
        }

        List<SoPromotionItemPO> soPromotionItemList = soPromotionItemService.listPO(new Q().eq("orderCode",orderDetail.getOrderCode()).eq("type",2));
        Map<Long,SoPromotionItemPO> soPromotionItemMap = new HashMap<>();
        if(soPromotionItemList != null && soPromotionItemList.size() >0){

             soPromotionItemMap = soPromotionItemList.stream().collect(Collectors.toMap(SoPromotionItemPO::getSoItemId, Function.identity(), (k1, k2) -> k1));
        }
        Boolean finalGift = gift;
        Map<Long,SoPromotionItemPO> finalSoPromotionItemMap = soPromotionItemMap;
        orderDetail.setItems(items.stream().filter(si->si!=null).map(si->{
            // 套餐子单跳过，稍后移除
            if(StringUtils.isNotEmpty(si.getSetmealCode())){
                return null;
            }
            Boolean productMerge = false;
            SoItemPO mergeItemPO = null;
            if(SoConstant.SECKILL_SHOW_MERGE && soItemMergeMap.size() >0 && si.getBuyType() != OrderDict.ORDER_ITEM_BUY_TYPE_4){
                mergeItemPO = soItemMergeMap.get(si.getStoreMpId());
                if(null != mergeItemPO && Objects.equals(si.getId().toString(),mergeItemPO.getId().toString())){
                    return null;
                }
                SoItemPO itemPO = soItemMap.get(si.getStoreMpId());
                if(null != itemPO &&  null != mergeItemPO && Objects.equals(si.getId().toString(),itemPO.getId().toString()) && Objects.equals(itemPO.getStoreMpId().toString(),mergeItemPO.getStoreMpId().toString())){
                    productMerge = true;
                }
            }
            OrderDetailSoItemDTO siDTO = OrderDetailSoItemDTO.of(si);

            if(finalGift && finalSoPromotionItemMap.get(si.getId()) != null){
                  if(si.getBuyType() == OrderDict.ORDER_ITEM_BUY_TYPE_4){
                      //赠品
                      siDTO.setActivitType(2);
                  }else {
                      siDTO.setActivitType(1);
                  }

            }
            Long itemId = siDTO.getSoItemId();
            //处方 1：处方药 0：非处方药
            if (si.getMedicineType() != null) {
                siDTO.setPrescriptionType(Objects.equals(si.getMedicineType(), 1) ? 1 : 0);
            }
            siDTO.setMedicineType(si.getMedicineType());
            // 分摊使用优惠券
            SoShareAmountPO soShareAmountPO = shareProductAmountMap.get(si.getId());
            if(productMerge && null != mergeItemPO){
                siDTO.setProductItemNum(getAmount(si.getProductItemNum()).add(getAmount(mergeItemPO.getProductItemNum())));
                BigDecimal productReturnAmount = getAmount(si.getProductItemAmount()).add(getAmount(mergeItemPO.getProductItemAmount()));
                siDTO.setProductReturnAmount(productReturnAmount);
                BigDecimal shareCoupon1 = getShareCoupon(soShareAmountPO);
                BigDecimal shareCoupon2 = getShareCoupon(shareProductAmountMap.get(mergeItemPO.getId()));
                siDTO.setProductDiscountPrice(shareCoupon1.add(shareCoupon2));
                BigDecimal original1 = getOriginal(si);
                BigDecimal original2 = getOriginal(mergeItemPO);
                siDTO.setProductPriceOriginal((original1.compareTo(original2) <= 0 ?original1 : original2).setScale(2, BigDecimal.ROUND_HALF_UP));
                BigDecimal productItemAmount = original1.multiply(si.getProductItemNum()).add(original2.multiply(mergeItemPO.getProductItemNum()));
                siDTO.setProductItemAmount(productItemAmount);
                BigDecimal productPaidInPrice = productItemAmount;
                if (getAmount(siDTO.getProductDiscountPrice()).compareTo(BigDecimal.ZERO) > 0) {
                    productPaidInPrice = productPaidInPrice.subtract(getAmount(siDTO.getProductDiscountPrice()));
                }
                siDTO.setProductPaidInPrice(productPaidInPrice);
            }else {
                siDTO.setProductItemNum(si.getProductItemNum());
                siDTO.setProductReturnAmount(si.getProductItemAmount());
                siDTO.setProductItemAmount(getOriginal(si).multiply(getAmount(si.getProductItemNum())).setScale(2, BigDecimal.ROUND_HALF_UP));
                siDTO.setProductPriceOriginal(getOriginal(si).setScale(2, BigDecimal.ROUND_HALF_UP));
                siDTO.setProductDiscountPrice(getShareCoupon(soShareAmountPO));
                BigDecimal productPaidInPrice = siDTO.getProductItemAmount();
                if (getAmount(siDTO.getProductDiscountPrice()).compareTo(BigDecimal.ZERO) > 0) {
                    productPaidInPrice = productPaidInPrice.subtract(getAmount(siDTO.getProductDiscountPrice()));
                }
                siDTO.setProductPaidInPrice(productPaidInPrice);
            }

            if(Objects.equals(si.getBuyType()+"",String.valueOf(4))){
                siDTO.setProductPriceSale(BigDecimal.ZERO);
                siDTO.setProductPriceOriginal(BigDecimal.ZERO);
                siDTO.setProductItemAmount(BigDecimal.ZERO);
                siDTO.setProductPaidInPrice(BigDecimal.ZERO);
                siDTO.setProductReturnAmount(BigDecimal.ZERO);
            }

            siDTO.setChineseName(si.getProductCname());
            siDTO.setSpec(si.getMedicalStandard());

            mpIds.add(siDTO.getMpId());

            setServiceShop(si, siDTO);

            // 获取可退类型
            List<ReturnInfoVO> supportedReturnTypes = new ArrayList<>();
            List<ReturnInfoVO> returns =  new ArrayList<>();
            if(!isEmpty(finalReturnInfoMap)) {
                if(productMerge){
                    returns = supportedReturnTypesCopy(finalReturnInfoMap, si, soItemMergeMap, siDTO);
                }else {
                    returns = finalReturnInfoMap.get(si.getId());
                }
            }
            siDTO.setSupportedReturnTypes(returns);

            // 获取退单信息
            ReturnInfoDTO returnInfo = new ReturnInfoDTO();
            returnInfo.setIsValidReturn(1);
            returnInfo.setReturnId(0L);
            returnInfo.setReturnStatus(0);
            List<SoReturnItemDTO> returnItems = new ArrayList();
            if(!isEmpty(finalReturnItems)) {
                returnItems = finalReturnItems.get(itemId);
                if (CollectionUtils.isNotEmpty(returnItems)) {
                    Optional.ofNullable(returnItems.get(0)).ifPresent(v-> {
                        returnInfo.setReturnId(v.getId());
                        returnInfo.setReturnInfoId(v.getReturnInfoId());
                        // 商城前端 审核通过 前端展示 处理中
                        if(null!=v.getReturnStatus() && v.getReturnStatus().equals(ReturnConstant.RETURN_STATUS_AUDIT_PASS)
                                && null!=v.getType() && v.getType().intValue()!=ReturnConstant.RETURN_TYPE_RR.intValue()) {
                            returnInfo.setReturnStatus(4040);
                            returnInfo.setReturnStatusStr(FrontReturnSOStatusEnum.getStatusStr(4040).getFrontStatusStr());
                        }else {
                            returnInfo.setReturnStatus(v.getReturnStatus());
                            returnInfo.setReturnStatusStr(FrontReturnSOStatusEnum.getStatusStr(v.getReturnStatus()).getFrontStatusStr());
                        }
                    });
                }
            }
            siDTO.setReturnInfo(returnInfo);
            // 获取所有操作项
            List<SoItemServicePO> services=null;
            if(null!=finalItemServices) {
                services=finalItemServices.get(si.getId());
            }

            OrderItemOperationDTO operations = getItemOperations(orderDetail, siDTO.getItemStatus(),
                    siDTO.getProductItemNum(), returnItems, supportedReturnTypes, services);
            siDTO.setOperations(operations);

            ServiceCodeDTO serviceCode = new ServiceCodeDTO();
            List<ServiceCodeListDTO> serviceCodes = new ArrayList<>();
            serviceCode.setServiceCodeList(serviceCodes);
            if (CollectionUtils.isNotEmpty(services)) {
                final String[] beginDate = new String[1];
                final String[] endDate = new String[1];

                serviceCode.setServiceCodeList(services.stream().map(s -> {
                    ServiceCodeListDTO sc = new ServiceCodeListDTO();
                    sc.setServiceCode(s.getServiceCode());
                    sc.setStatus(s.getServiceStatus());
                    Date serviceBeginDateTime = s.getServiceBeginDateTime();
                    Date serviceEndDateTime = s.getServiceEndDateTime();
                    String sbdt = DateUtils.date2Str(serviceBeginDateTime, "yyyy-MM-dd");
                    String sedt = DateUtils.date2Str(serviceEndDateTime, "yyyy-MM-dd");
                    beginDate[0] = null == sbdt ? "-" : sbdt;
                    endDate[0] = null == sedt ? "-" : sedt;
                    sc.setValidityDateStr(sbdt + " 至 " + sedt);
                    return sc;
                }).sorted(Comparator.comparing(ServiceCodeListDTO::getStatus)).collect(Collectors.toList()));
                serviceCode.setSumNum(services.size());
                long availableNum = services.stream().filter(s -> 0 == (null == s.getServiceStatus() ? 0 : s.getServiceStatus())).count();
                serviceCode.setAvailableNum((int) availableNum);
                serviceCode.setBeginDateTime(null);
                serviceCode.setEndDateTime(null);
            }
            siDTO.setServiceCode(serviceCode);
            return siDTO;
        }).collect(Collectors.toList()));
        //移除 套餐子单
        orderDetail.getItems().removeAll(Collections.singleton(null));

        for (OrderDetailSoItemDTO itemDTO : orderDetail.getItems()) {
            for (SoItemPO i : items) {
                if(itemDTO.getStoreMpId().equals(i.getStoreMpId())) {
                    itemDTO.setMpIdnew(i.getMpId());
                }
            }
        }
        OdyThreadPoolExecutor.submit(() -> {
            logger.info("异步设置埋点数据:{}", getClass().getName());
            setBuriedpointData(orderDetail, mpIds);
        });
    }
    
    private BigDecimal getOriginal(SoItemPO si) {
        if(null == si) {
            return BigDecimal.ZERO;
        }
        BigDecimal promotionPrice = si.getPromotionPrice();
        BigDecimal priceOriginal = si.getProductPriceOriginal();
        if (null == priceOriginal || priceOriginal.compareTo(BigDecimal.ZERO) <= 0) {
            priceOriginal = si.getProductPriceSale();
        }
        if (null != promotionPrice && promotionPrice.compareTo(BigDecimal.ZERO) > 0) {
            return getAmount(promotionPrice);
        }
        return getAmount(priceOriginal);
    }
    
    private BigDecimal getAmount(BigDecimal amount) {
        return null == amount ? BigDecimal.ZERO : amount;
    }
    
    private BigDecimal getShareCoupon(SoShareAmountPO soShareAmountPO) {
        BigDecimal zero = BigDecimal.ZERO;
        if(null == soShareAmountPO) {
            return zero;
        }
        BigDecimal platformAmountShareCoupon = soShareAmountPO.getPlatformAmountShareCoupon();
        BigDecimal sellerAmountShareCoupon = soShareAmountPO.getSellerAmountShareCoupon();
        platformAmountShareCoupon = null == platformAmountShareCoupon ? zero : platformAmountShareCoupon;
        sellerAmountShareCoupon = null == sellerAmountShareCoupon ? zero : sellerAmountShareCoupon;
        
        return platformAmountShareCoupon.add(sellerAmountShareCoupon);
    }
    
    private void setItemRelations(OrderDetailDTO orderDetail, List<SoItemPO> items,
            List<SoItemRelationPO> itemRelationPOS, Map<Long, List<SoItemServicePO>> itemServiceMap,
            Map<Long, List<SoReturnItemDTO>> returnItemMap, Map<String, ReturnInfoVO> returnInfoMap,
            Map<String, Integer> itemRelationStatusMap) {
        if (CollectionUtils.isEmpty(itemRelationPOS)) {
            return;
        }
        //商品关系Id=商品id映射
        Map<Long, Long> itemRelationAndItemMap = items.stream().collect(Collectors.toMap(i -> i.getSoItemRelationId(), i -> i.getId(), (i1, i2) -> i1));
        Map<Long,List<SoItemServicePO>> finalItemServices=itemServiceMap;
        Map<Long, List<SoReturnItemDTO>> finalReturnItems=returnItemMap;
        Map<String, ReturnInfoVO> finalReturnInfoMap=returnInfoMap;
        List<OrderDetailSoItemDTO> combineItems = itemRelationPOS.stream().map(ir -> {
            OrderDetailSoItemRelationDTO itemRelation = OrderDetailSoItemRelationDTO.of(ir);
            Long subItemId = itemRelationAndItemMap.get(ir.getId());
           
            // 获取可退类型
            List<ReturnInfoVO> supportedReturnTypes = new ArrayList<>();
            if(!isEmpty(finalReturnInfoMap)) {
                ReturnInfoVO returnInfoVO = finalReturnInfoMap.get(itemRelation.getOrderCode() + itemRelation.getCode());
                if(Objects.nonNull(returnInfoVO)) {
                   supportedReturnTypes.add(returnInfoVO);
                }
            }
            itemRelation.setSupportedReturnTypes(supportedReturnTypes);
            // 获取退单信息
            ReturnInfoDTO returnInfo = new ReturnInfoDTO();
            returnInfo.setIsValidReturn(1);
            returnInfo.setReturnId(0L);
            returnInfo.setReturnStatus(0);
            List<SoReturnItemDTO> returnItems = new ArrayList();
            if(!isEmpty(finalReturnItems)) {
                if (CollectionUtils.isNotEmpty(finalReturnItems.get(subItemId))) {
                    returnItems = finalReturnItems.get(subItemId);
                    SoReturnItemDTO returnItem = finalReturnItems.get(subItemId).get(0);
                    returnInfo.setReturnId(returnItem.getId());
                    // 商城前端 审核通过 前端展示 处理中
                    if(Objects.equals(returnItem.getReturnStatus(), ReturnConstant.RETURN_STATUS_AUDIT_PASS)
                            && !Objects.equals(returnItem.getType(), ReturnConstant.RETURN_TYPE_RR)) {
                        returnInfo.setReturnStatus(4040);
                        returnInfo.setReturnStatusStr(FrontReturnSOStatusEnum.getStatusStr(4040).getFrontStatusStr());
                    }else {
                        returnInfo.setReturnStatus(returnItem.getReturnStatus());
                        returnInfo.setReturnStatusStr(FrontReturnSOStatusEnum.getStatusStr(returnItem.getReturnStatus()).getFrontStatusStr());
                    }
                }
            }
            itemRelation.setReturnInfo(returnInfo);
            //服务码
            List<SoItemServicePO> services=null;
            if(null!=finalItemServices) {
                services = finalItemServices.get(ir.getId());
            }
            OrderItemOperationDTO operations = getItemOperations(orderDetail, itemRelationStatusMap.get(itemRelation.getCode()),
                    itemRelation.getProductItemNum(), returnItems, supportedReturnTypes, services);
            itemRelation.setOperations(operations);
            // 兼容处理--视同一个单品
            OrderDetailSoItemDTO combineItem = new OrderDetailSoItemDTO();
            BeanUtils.copyProperties(itemRelation, combineItem);
            if(Objects.isNull(combineItem.getActualProductItemAmount())){
                combineItem.setActualProductItemAmount(combineItem.getProductItemAmount());
            }
            combineItem.setSoItemId(itemRelation.getMpId());
            combineItem.setMpId(itemRelation.getMpId());
            combineItem.setChineseName(combineItem.getProductCname());
            combineItem.setCombineFlag(Boolean.TRUE);
            combineItem.setProductPaidInPrice(combineItem.getActualProductItemAmount());
            combineItem.setProductPriceOriginal(combineItem.getProductItemAmount().divide(combineItem.getProductItemNum(), 2, BigDecimal.ROUND_HALF_UP));
            combineItem.setProductPriceSale(combineItem.getActualProductItemAmount().divide(combineItem.getProductItemNum(), 2, BigDecimal.ROUND_HALF_UP));
            return combineItem;
        }).collect(Collectors.toList());
        if(Objects.isNull(orderDetail.getItems())){
            orderDetail.setItems(combineItems);
        }else{
            orderDetail.getItems().addAll(combineItems);
        }
    }

}
