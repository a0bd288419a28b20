/*
 * Implements DdjkSoReturnService by turning an incoming after-sale request into a platform return
 * record. It first looks for an existing return on the same order and type with status "4000". If
 * one is found, it returns that return code and creates nothing. Otherwise it builds a
 * FrontReturnDTO holding at most one item line and passes it to FrontReturnOrderService.addReturn.
 * Whether addReturn returns or throws, the request and the resulting return code are written to
 * the callback log. A non-OK result code is then rethrown as a RuntimeException.
 */
package com.calvatro.oms.api.business.soa.ddjk.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.api.business.front.model.dto.FrontReturnDTO;
import com.calvatro.oms.api.business.front.model.dto.FrontReturnItemDTO;
import com.calvatro.oms.api.business.order.service.FrontReturnOrderService;
import com.calvatro.oms.api.business.soa.ddjk.DdjkSoReturnService;
import com.calvatro.oms.api.business.soa.model.FrontReturnRequest;
import com.calvatro.oms.api.business.soa.model.FrontReturnResponse;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnMapper;
import com.calvatro.oms.backend.order.model.dto.SoReturnDTO;
import com.calvatro.oms.backend.order.model.po.DdjkCallbackLogPo;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.service.DdjkCallbackLogService;
import com.calvatro.project.message.CodeEnum;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description 多点佳客同步售后单至中台
 */
@Service
@SoaServiceRegister(interfaceClass = DdjkSoReturnService.class)
public class DdjkSoReturnServiceFallBackImpl implements DdjkSoReturnService {
    protected Logger logger = LoggerFactory.getLogger(getClass());

    @Resource
    FrontReturnOrderService frontReturnOrderService;


    @Resource
    private DdjkCallbackLogService ddjkCallbackLogService;

    @Resource
    SoItemMapper soItemMapper;

    @Resource
    SoReturnMapper soReturnMapper;

    @Override
    @SoaMethodRegister(desc="添加售后")
    public OutputDTO<FrontReturnResponse> addReturnStatus(InputDTO<FrontReturnRequest> inputDTO) throws Exception {
        logger.info("多点请求添加售后单接口参数{}"+inputDTO);
        // The response starts as a success; only the catch block below downgrades it.
        OutputDTO<FrontReturnResponse> outputDTO = new OutputDTO<>();
        //设置返回值
        outputDTO.setFlag(true);
        outputDTO.setCode(CodeEnum.OK.getCode());
        outputDTO.setSuccessMsg("操作成功");
        FrontReturnResponse frontReturnResponse = new FrontReturnResponse();

        FrontReturnRequest dto = inputDTO.getData();
        //查询是否发起过售后
        SoReturnPO soReturnPO = soReturnMapper.get(new Q()
        .eq("orderCode",dto.getOrderCode())
        .eq("type",dto.getType())
        .eq("returnStatus","4000")
        );
        // Only a return in status "4000" counts as a duplicate; returns in any other status do not
        // block a new request. This early exit writes no callback log entry.
        if(soReturnPO!=null){//该订单已发起售后
            frontReturnResponse.setReturnCode(soReturnPO.getReturnCode());
            outputDTO.setData(frontReturnResponse);
            //设置返回值
            outputDTO.setFlag(true);
            outputDTO.setCode(CodeEnum.OK.getCode());
            outputDTO.setSuccessMsg("该订单已发起售后，请勿重复操作");
            return outputDTO;
        }
        //构造售后请求参数
        FrontReturnDTO frontReturnDTO = new FrontReturnDTO();
        frontReturnDTO.setOrderCode(dto.getOrderCode());
        frontReturnDTO.setChannelCode(dto.getChannelCode());
        frontReturnDTO.setType(dto.getType());
        frontReturnDTO.setApplyReturnAmount(dto.getApplyReturnAmount());
        // Every request gets the same fixed reason code and text, whatever the caller sent.
        frontReturnDTO.setReturnReason("2006");//其它
        frontReturnDTO.setReturnReasonStr("其它");
        frontReturnDTO.setReturnRemark(dto.getRemark());
        //售后明细
        List<FrontReturnItemDTO> itemList=new ArrayList<>();
        //查询订单商品行
        List<SoItemPO> soItemPOs = soItemMapper.list(new Q()
        .eq("orderCode",dto.getOrderCode())
        );
        // Only the first order item becomes a return line, with quantity 1 and the whole requested
        // amount. For example, an order with items A and B and an amount of 30 yields a single
        // line for A with amount 30. An order with no items is still submitted with an empty item
        // list.
        if(CollectionUtils.isNotEmpty(soItemPOs)) {
            FrontReturnItemDTO frontReturnItemDTO = new FrontReturnItemDTO();
            //取第一条数据
            frontReturnItemDTO.setSoItemId(soItemPOs.get(0).getId());
            frontReturnItemDTO.setReturnProductItemNum(new BigDecimal(1));
            frontReturnItemDTO.setApplyReturnAmount(dto.getApplyReturnAmount());
            itemList.add(frontReturnItemDTO);
        }
        frontReturnDTO.setItemList(itemList);
        logger.info("开始调用中台添加售后记录接口入参{}"+frontReturnDTO);
        // Starting with an empty list means the finally block sees no return code, rather than a
        // null list, when addReturn throws.
        List<SoReturnDTO> list=new ArrayList<>();
        try {
            // Only one DTO is submitted, and only the first returned SoReturnDTO is read below.
            list = frontReturnOrderService.addReturn(Arrays.asList(frontReturnDTO));
        } catch (RuntimeException e) {
            logger.error("调用中台添加售后记录接口异常, orderCode=" + dto.getOrderCode(), e);
            outputDTO.setFlag(false);
            outputDTO.setCode(CodeEnum.ERROR.getCode());
            outputDTO.setSuccessMsg("添加售后异常");
        } finally {
            // The return code stays null when addReturn produced nothing, and that null goes into
            // both the response and the log.
            String returncode = null;
            if (CollectionUtil.isNotEmpty(list)){
                returncode = list.get(0).getReturnCode();
                logger.info("中台返回的售后单code{}"+returncode);
            }
            frontReturnResponse.setReturnCode(returncode);
            outputDTO.setData(frontReturnResponse);

            //记录响应日志
            DdjkCallbackLogPo ddjkCallbackLogPo=new DdjkCallbackLogPo();
            ddjkCallbackLogPo.setBusinessCode(dto.getOrderCode());
            ddjkCallbackLogPo.setReqMsg(JSON.toJSONString(inputDTO));
            ddjkCallbackLogPo.setCreateTime(new Date());
            ddjkCallbackLogPo.setServerPath("addReturnStatus");
            ddjkCallbackLogPo.setRepMsg(returncode);
            // The log's result code is 0 on both success and failure; only repMsg reflects the
            // outcome.
            ddjkCallbackLogPo.setResCode(0);
            ddjkCallbackLogService.create(ddjkCallbackLogPo);
        }
        // After a caught failure the ERROR code lands here, so the caller receives an exception
        // instead of the error response built in the catch.
        if (null == outputDTO || null == outputDTO.getCode() || !CodeEnum.OK.getCode().equals(outputDTO.getCode().trim())) {
            throw new RuntimeException("添加售后失败:"+outputDTO.getErrorMessage());
        }
        // On success the response carries the OK code and the return code taken from addReturn's
        // first result.
        return outputDTO;
    }
}
