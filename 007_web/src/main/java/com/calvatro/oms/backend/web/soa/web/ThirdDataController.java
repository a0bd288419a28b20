/*
 * Exposes POST endpoints under thirdData that look up users, merchant products, stock, contracts,
 * shipping addresses and manual-order purchase limits. Each handler turns the JSON body into a SOA
 * request and passes it to the injected ThirdDataService, then wraps the outcome in ObjectResult.
 * getManualOrderProductInfoLimit first calls SoaSdk directly and hands that result to the service
 * as well. Six of the seven handlers catch any exception, log it, and return an error result
 * holding an empty list or null. userList has no such catch.
 */
package com.calvatro.oms.backend.web.soa.web;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.order.model.vo.ManualOrderProductInfoLimitVO;
import com.calvatro.oms.backend.order.soa.service.ThirdDataService;
import com.calvatro.oms.backend.web.soa.vo.MerchantProductVO;
import com.calvatro.oms.backend.web.soa.vo.UserDataVO;
import com.calvatro.page.PageResult;
import com.calvatro.project.model.vo.ObjectResult;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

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
import ody.soa.product.request.MerchantProductListStoreMerchantProductWithCacheRequest;
import ody.soa.product.request.model.StockListMulStoreAvailableStockNumByParamDTO;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.product.response.MerchantProductListStoreMerchantProductWithCacheResponse;
import ody.soa.product.response.StockListMulStoreAvailableStockNumByParamResponse;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * RequestMapping puts every handler under the thirdData path, for example thirdData/userList, and
 * the Api tag groups them in the Swagger documents.
 */
@Api(tags = "第三方数据")
@RequestMapping("thirdData")
@RestController
public class ThirdDataController {

    /**
     * Resolved by bean name, so a bean named thirdDataService must exist. It is the only
     * collaborator the handlers share.
     */
    @Resource(name="thirdDataService")
    private ThirdDataService thirdDataService;

    /**
     * 查询用户
     * @param userDataVO
     * @return
     */
    @Deprecated
    @PostMapping("/userList")
    @ResponseBody
    public ObjectResult<PageResult<UserGetUserOnlyByConditionsWithPageResponse>> userList(@RequestBody UserDataVO userDataVO){
        // Paging values come straight from the body. The other filters are either fixed or copied
        // only when the caller supplies them.
        UserGetUserOnlyByConditionsWithPageRequest userInDTO = new UserGetUserOnlyByConditionsWithPageRequest() ;
        userInDTO.setCurrentPage(userDataVO.getCurrentPage());
        userInDTO.setItemsPerPage(userDataVO.getItemsPerPage());
        // These two filters are applied to every query whatever the caller sends: availability 1
        // and user type "2".
        userInDTO.setIsAvailable(1);
        userInDTO.setUserType("2");
        // A null userId leaves the id unset, so the query is not narrowed to one user.
        if(userDataVO.getUserId() != null){
            userInDTO.setId(userDataVO.getUserId());
        }
        // A null or exactly empty name is left unset so it does not filter, but a whitespace-only
        // name is still passed through. The mobile check below follows the same rule.
        if(userDataVO.getUserName() != null && !"".equals(userDataVO.getUserName())){
            userInDTO.setUsername(userDataVO.getUserName());
        }
        if(userDataVO.getMobile() != null && !"".equals(userDataVO.getMobile())){
            userInDTO.setMobile(userDataVO.getMobile());
        }
        // With no try block here, a failure in the service propagates out of the handler instead
        // of becoming an error result.
        PageResult<UserGetUserOnlyByConditionsWithPageResponse> pageResult = thirdDataService.queryUserList(userInDTO);
        return ObjectResult.ok(pageResult);
    }

    /**
     * 查询商家商品列表
     * @param merchantProductVO
     * @return
     */
    @PostMapping("/merchantProductList")
    @ResponseBody
    @Deprecated
    public ObjectResult<PageResult<MerchantProductListMerchantProductByPageResponse>> merchantProductList(@RequestBody MerchantProductVO merchantProductVO){
        try {
            MerchantProductListMerchantProductByPageRequest merchantProductListByPageInDTO = new MerchantProductListMerchantProductByPageRequest() ;
            // Copies the properties whose names match between the VO and the request. The ids
            // below are set afterwards because the request takes lists of ids, not single values.
            BeanUtils.copyProperties(merchantProductVO,merchantProductListByPageInDTO);
            Long merchantId = merchantProductVO.getMerchantId();
            // Each supplied id becomes a one-element list, for example merchantId 15 gives
            // merchantIds [15]. A null id leaves the field as the copy left it.
            if(merchantId != null){
                List<Long> list = new ArrayList<>();
                list.add(merchantId);
                merchantProductListByPageInDTO.setMerchantIds(list);
            }
            Long storeId = merchantProductVO.getStoreId();
            if(storeId != null){
                List<Long> list = new ArrayList<>();
                list.add(storeId);
                merchantProductListByPageInDTO.setStoreIds(list);
            }
            // Set after the copy, so this fixed data type replaces any value copied from the body.
            merchantProductListByPageInDTO.setDataType(3);
            PageResult<MerchantProductListMerchantProductByPageResponse> result = thirdDataService.queryMerchantProductList(merchantProductListByPageInDTO);
            return ObjectResult.ok(result);
        } catch (Exception e){
            // Any failure, including one during the property copy, is logged and reported as an
            // error result carrying an empty page instead of an exception.
            OdyExceptionFactory.log(e);
            return ObjectResult.error(new PageResult<>());
        }

    }
    /**
     * 查询商品的虚拟库存
     * @param mulStoreAvailableStockNumInDTOList
     * @return
     */
    @PostMapping("/merchantProductVirtualStore")
    @ResponseBody
    @Deprecated
    public ObjectResult<List<StockListMulStoreAvailableStockNumByParamResponse>> getMerchantProductVirtualStore(@RequestBody List<StockListMulStoreAvailableStockNumByParamDTO> mulStoreAvailableStockNumInDTOList){
        try {
            // The body list is forwarded unchanged, with no validation or filtering at this layer.
            List<StockListMulStoreAvailableStockNumByParamResponse> result = thirdDataService.queryMerchantProductVirtualStore(mulStoreAvailableStockNumInDTOList);
            return ObjectResult.ok(result);
        } catch (Exception e){
            OdyExceptionFactory.log(e);
            return ObjectResult.error(new ArrayList<>());
        }

    }
    /**
     * 查询合同
     * @param contract
     * @return
     */
    @PostMapping("/queryContractByParam")
    @ResponseBody
    public ObjectResult<List<ContractQueryContractByParamResponse>> queryContractByParam(@RequestBody ContractQueryContractByParamRequest contract){
        try {
            // The request type is bound directly from the body and passed on as is. The address
            // handlers below do the same with their own request types.
            List<ContractQueryContractByParamResponse> queryContractByParam = thirdDataService.queryContractByParam(contract);
            return ObjectResult.ok(queryContractByParam);
        } catch (Exception e){
            OdyExceptionFactory.log(e);
            return ObjectResult.error(new ArrayList<>());
        }

    }
    /**
     * 查询默认地址
     * @param dto
     * @return
     */
    @PostMapping("/queryDefaultAddress")
    @ResponseBody
    public ObjectResult<ShippingAddressGetDefaultUserAddressByUserIdResponse> queryDefaultAddress(@RequestBody ShippingAddressGetDefaultUserAddressByUserIdRequest dto){
        try {
            ShippingAddressGetDefaultUserAddressByUserIdResponse userAddressOutDTO = thirdDataService.queryDefaultAddress(dto);
            return ObjectResult.ok(userAddressOutDTO);
        } catch (Exception e){
            OdyExceptionFactory.log(e);
            // Unlike the list endpoints there is no empty fallback, so a failure yields an error
            // result whose payload is null. The cast gives that null the response type.
            return ObjectResult.error((ShippingAddressGetDefaultUserAddressByUserIdResponse)null);
        }

    }
    /**
     * 查询用户地址列表
     * @param dto
     * @return
     */
    @PostMapping("/queryAddressList")
    @ResponseBody
    public ObjectResult<List<ShippingAddressGetAddressByUserIdAreaIdBatchResponse>> queryAddressList(@RequestBody ShippingAddressGetAddressByUserIdAreaIdBatchRequest dto){
        try {
            List<ShippingAddressGetAddressByUserIdAreaIdBatchResponse> userAddressOutDTO = thirdDataService.queryAddressList(dto);
            return ObjectResult.ok(userAddressOutDTO);
        } catch (Exception e){
            OdyExceptionFactory.log(e);
            return ObjectResult.error(new ArrayList<>());
        }
    }
    /**
     * 查询手工单商品限购数量
     * @param request
     * @return
     */
    @PostMapping("/getManualOrderProductInfoLimit")
    @ResponseBody
    public ObjectResult<List<ManualOrderProductInfoLimitVO>> getManualOrderProductInfoLimit(@RequestBody MerchantProductListProductLimitRequest request){
        // A null body, or a null or empty mpidList, skips every lookup and falls through to the
        // error result at the end of the method.
        if (request != null && CollectionUtils.isNotEmpty(request.getMpidList())) {
            try {
                List<ManualOrderProductInfoLimitVO> manualOrderProduct = new ArrayList<>();
                // 查询商品信息
                MerchantProductListStoreMerchantProductWithCacheRequest inputDataProduct = new MerchantProductListStoreMerchantProductWithCacheRequest();
                // The same product ids drive a direct SoaSdk call to fetch store product data,
                // which the service needs as its second argument.
                inputDataProduct.setItemIds(request.getMpidList());
                List<MerchantProductListStoreMerchantProductWithCacheResponse> storeProductResponseList = SoaSdk.invoke(inputDataProduct);
                // A null or empty product list ends the request with an error and an empty list,
                // and the service is never called.
                if(CollectionUtils.isEmpty(storeProductResponseList)){
                    return ObjectResult.error(new ArrayList<>());
                }
                // The service receives both the original request, which holds the ids, and the
                // product data fetched above.
                manualOrderProduct = thirdDataService.getManualOrderProductInfoLimit(request,storeProductResponseList);
                return ObjectResult.ok(manualOrderProduct);
            } catch (Exception e) {
                // Failures from either the SDK call or the service are logged and turned into an
                // error result with an empty list.
                OdyExceptionFactory.log(e);
                return ObjectResult.error(new ArrayList<>());
            }
        }
        return ObjectResult.error(new ArrayList<>());
    }
}
