/*
 * Fetches the third-party data a manual order needs: users, merchant products, multi-store
 * available stock, contracts, default and batch shipping addresses, and purchase limits. Each
 * method sends a prepared SOA request through SoaSdk.invoke and returns the response. Paged
 * answers pass through toPageResult, so a null page becomes an empty list rather than null.
 * getManualOrderProductInfoLimit is the only method that combines data: it indexes one limit call
 * by mpId and joins it onto product records the caller already fetched. The class holds no state,
 * so calls may come in any order.
 */
package com.calvatro.oms.backend.order.soa.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.backend.order.model.vo.ManualOrderProductInfoLimitVO;
import com.calvatro.page.PageResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ody.soa.SoaSdk;
import ody.soa.finance.request.ContractQueryContractByParamRequest;
import ody.soa.finance.response.ContractQueryContractByParamResponse;
import ody.soa.ouser.request.ShippingAddressGetAddressByUserIdAreaIdBatchRequest;
import ody.soa.ouser.request.ShippingAddressGetDefaultUserAddressByUserIdRequest;
import ody.soa.ouser.request.UserGetUserOnlyByConditionsWithPageRequest;
import ody.soa.ouser.response.ShippingAddressGetAddressByUserIdAreaIdBatchResponse;
import ody.soa.ouser.response.ShippingAddressGetDefaultUserAddressByUserIdResponse;
import ody.soa.ouser.response.UserGetUserOnlyByConditionsWithPageResponse;
import ody.soa.product.request.MerchantProductListMerchantProductByPageRequest;
import ody.soa.product.request.MerchantProductListProductLimitRequest;
import ody.soa.product.request.StockListMulStoreAvailableStockNumByParamRequest;
import ody.soa.product.request.model.StockListMulStoreAvailableStockNumByParamDTO;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.product.response.MerchantProductListStoreMerchantProductWithCacheResponse;
import ody.soa.product.response.StockListMulStoreAvailableStockNumByParamResponse;
import ody.soa.util.PageResponse;

import org.springframework.stereotype.Service;

/**
 * 人工下单用的三方数据（用户、地址、商品、库存、合同）：经 SOA 调各中心
 */
@Service
public class ThirdDataService {

    public PageResult<UserGetUserOnlyByConditionsWithPageResponse> queryUserList(UserGetUserOnlyByConditionsWithPageRequest request) {
        // Converted through toPageResult, so a null answer from the user center becomes an empty
        // page instead of null.
        return toPageResult(SoaSdk.invoke(request));
    }

    public PageResult<MerchantProductListMerchantProductByPageResponse> queryMerchantProductList(MerchantProductListMerchantProductByPageRequest request) {
        return toPageResult(SoaSdk.invoke(request));
    }

    public List<StockListMulStoreAvailableStockNumByParamResponse> queryMerchantProductVirtualStore(List<StockListMulStoreAvailableStockNumByParamDTO> params) {
        // The caller passes only the DTO list, and it is wrapped into the request object here
        // before the call.
        StockListMulStoreAvailableStockNumByParamRequest request = new StockListMulStoreAvailableStockNumByParamRequest();
        request.setParams(params);
        return SoaSdk.invoke(request);
    }

    public List<ContractQueryContractByParamResponse> queryContractByParam(ContractQueryContractByParamRequest request) {
        return SoaSdk.invoke(request);
    }

    public ShippingAddressGetDefaultUserAddressByUserIdResponse queryDefaultAddress(ShippingAddressGetDefaultUserAddressByUserIdRequest request) {
        return SoaSdk.invoke(request);
    }

    public List<ShippingAddressGetAddressByUserIdAreaIdBatchResponse> queryAddressList(ShippingAddressGetAddressByUserIdAreaIdBatchRequest request) {
        return SoaSdk.invoke(request);
    }

    /**
     * 商品限购：限购接口的每项含 mpId 与 limitNum，与店铺商品信息按 mpId 合并
     */
    public List<ManualOrderProductInfoLimitVO> getManualOrderProductInfoLimit(MerchantProductListProductLimitRequest request,
                                                                            List<MerchantProductListStoreMerchantProductWithCacheResponse> products) {
        // The limit response is read as untyped objects, and each one is turned into a JSONObject
        // so mpId and limitNum can be read by name.
        List<Object> limits = SoaSdk.invoke(request);
        Map<Long, BigDecimal> limitMap = new HashMap<>();
        if (limits != null) {
            for (Object limit : limits) {
                JSONObject json = (JSONObject) JSON.toJSON(limit);
                // Entries with no mpId are dropped, and if two entries share an mpId, the later
                // one overwrites the earlier in the map.
                if (json != null && json.getLong("mpId") != null) {
                    limitMap.put(json.getLong("mpId"), json.getBigDecimal("limitNum"));
                }
            }
        }
        List<ManualOrderProductInfoLimitVO> result = new ArrayList<>();
        // Builds one VO per product, in the same order as products, and a product with no limit
        // entry gets a null limitNum. For example, limits for mpId 5 (limitNum 3) with products 5
        // and 7 give 5 → 3 and 7 → null.
        for (MerchantProductListStoreMerchantProductWithCacheResponse product : products) {
            ManualOrderProductInfoLimitVO vo = new ManualOrderProductInfoLimitVO();
            vo.setMpId(product.getMpId());
            vo.setMedicalGeneralName(product.getMedicalGeneralName());
            vo.setMedicalType(product.getMedicalType());
            vo.setType(product.getType());
            vo.setLimitNum(limitMap.get(product.getMpId()));
            result.add(vo);
        }
        return result;
    }

    private static <T> PageResult<T> toPageResult(PageResponse<T> page) {
        PageResult<T> result = new PageResult<>();
        // A null page yields an empty list and leaves total unset; otherwise the list and total
        // are copied, with total narrowed to int.
        if (page != null) {
            result.setListObj(page.getListObj());
            result.setTotal((int) page.getTotal());
        } else {
            result.setListObj(new ArrayList<>());
        }
        return result;
    }
}
