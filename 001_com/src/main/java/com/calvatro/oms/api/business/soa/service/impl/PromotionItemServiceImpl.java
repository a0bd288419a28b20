/*
 * Returns the promotion item rows of one order over SOA. It builds a Q filter on orderCode, adding
 * companyId when the input envelope carries one, lists the matching SoPromotionItemPO rows through
 * SoPromotionItemService, and copies each row into a response object. Success sets code "0" with
 * the list; failures set code "-1" with a message instead of throwing.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.order.model.po.SoPromotionItemPO;
import com.calvatro.oms.backend.order.service.SoPromotionItemService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.util.BeanUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import ody.soa.oms.PromotionItemService;
import ody.soa.oms.request.PromotionItemQuerySoPromotionItemListRequest;
import ody.soa.oms.response.PromotionItemQuerySoPromotionItemListResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @description: 查询订单促销商品接口
 */
@SoaServiceRegister(interfaceClass = PromotionItemService.class)
@Service("promotionItemService")
public class PromotionItemServiceImpl implements PromotionItemService {

    @Resource
    private SoPromotionItemService soPromotionItemService;

    private static final Logger logger = LoggerFactory.getLogger(PromotionItemServiceImpl.class);


    @Override
    @SoaMethodRegister(desc = "查询订单促销商品")
    public OutputDTO<List<PromotionItemQuerySoPromotionItemListResponse>> querySoPromotionItemList(InputDTO<PromotionItemQuerySoPromotionItemListRequest> inputDTO) {
        OutputDTO<List<PromotionItemQuerySoPromotionItemListResponse>> outputDTO = new OutputDTO<>();
        PromotionItemQuerySoPromotionItemListRequest soPromotionItemDTO = inputDTO.getData();
        // A missing payload or order code returns code -1 before any query is built.
        if(soPromotionItemDTO == null || soPromotionItemDTO.getOrderCode() == null){
            outputDTO.setCode("-1");
            outputDTO.setErrorMessage("订单编号不能为空");
            return outputDTO;
        }
        Q q = new Q();
        q.eq("orderCode", soPromotionItemDTO.getOrderCode());
        // companyId comes from the InputDTO envelope, not the request body; when it is absent, the
        // query matches on order code alone.
        if(inputDTO.getCompanyId() != null){
            q.eq("companyId", inputDTO.getCompanyId());
        }
        try {
            List<SoPromotionItemPO> list = soPromotionItemService.listPO(q);
            List<PromotionItemQuerySoPromotionItemListResponse> dtoList = new ArrayList<>();
            for(SoPromotionItemPO item:list){
                PromotionItemQuerySoPromotionItemListResponse itemDTO = new PromotionItemQuerySoPromotionItemListResponse();
                // Each PO row yields one response object in list order, so an empty result gives
                // an empty list with code 0.
                BeanUtils.copyProperties(item,itemDTO);
                dtoList.add(itemDTO);
            }
            outputDTO.setData(dtoList);
            outputDTO.setCode("0");
        } catch (Exception e) {
            // Any exception leaves the data unset and returns code -1 with the exception message
            // appended.
            OdyExceptionFactory.log(e);
            outputDTO.setCode("-1");
            outputDTO.setErrorMessage("调用接口查询订单促销商品Item异常:" + e.getMessage());
            logger.error("handleException---",e);
        }
        return outputDTO;
    }
}
