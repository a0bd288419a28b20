/*
 * Returns the internal-purchase shipping-fee configuration for a user. It checks the user id and
 * channel code, asks the remote member service for the user's member label, and loads the active,
 * undeleted purchase-member rule for that label. It copies that rule into the response and
 * attaches the free-pick values from the active rows linked to the rule. Errors are returned only
 * for missing parameters or a failed remote call. When there is no member record or no rule, the
 * result is a success with null data.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.backend.order.model.po.PurchaseMemberFreePickPO;
import com.calvatro.oms.backend.order.model.po.PurchaseMemberPO;
import com.calvatro.oms.backend.order.service.PurchaseMemberFreePickService;
import com.calvatro.oms.backend.order.service.PurchaseMemberService;
import com.calvatro.oms.backend.util.SOAs;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.util.BeanUtils;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.crm.request.MemberUserDetailRequest;
import ody.soa.crm.response.MemberUserDetailResponse;
import ody.soa.oms.PurchaseMemberFeeService;
import ody.soa.oms.request.PurchaseMemberFeeRequest;
import ody.soa.oms.response.PurchaseMemberFeeResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * 内购运费 SOA 接口
 */
@SoaServiceRegister(interfaceClass = PurchaseMemberFeeService.class)
@Service("purchaseMemberFeeService")
public class PurchaseMemberFeeServiceImpl implements PurchaseMemberFeeService {

    @Resource
    private PurchaseMemberService purchaseMemberService;
    @Resource
    private PurchaseMemberFreePickService purchaseMemberFreePickService;

    private static final Log log = LogFactory.getLog(PurchaseMemberFeeServiceImpl.class);

    @Override
    public OutputDTO<PurchaseMemberFeeResponse> getPurchaseFeeByUserId(InputDTO<PurchaseMemberFeeRequest> extCategoryQueryRequest) {
        log.info("[ 内购会员获取内购运费配置 - 查询] , 参数: " + JSON.toJSONString(extCategoryQueryRequest));
        // Both the user id and the channel code are required. A null data object fails this first
        // check, so the caller sees the user-id message.
        if (Objects.isNull(extCategoryQueryRequest.getData()) ||  Objects.isNull(extCategoryQueryRequest.getData().getUserId()) ) {
            return SOAs.error("内购会员获取内购运费配置, 参数会员id不能为空");
        }
        if (Objects.isNull(extCategoryQueryRequest.getData()) ||  Objects.isNull(extCategoryQueryRequest.getData().getChannelCode()) ) {
            return SOAs.error("内购会员获取内购运费配置, 参数渠道code不能为空");
        }
        Long userId = extCategoryQueryRequest.getData().getUserId();
        log.info("[ 内购会员获取内购运费配置 - 查询] , 参数内购会员id: " + extCategoryQueryRequest.getData().getUserId() );
        //调用客户那边 信息获取 标签与关系 接口 获取会员标签
        MemberUserDetailResponse memberUserDetailResponse = null;
        try {
            MemberUserDetailRequest memberUserGetDetailRequest = new MemberUserDetailRequest();
            memberUserGetDetailRequest.setUserId(userId);
            // The label type is fixed at 1 for this lookup and is passed through unchanged.
            memberUserGetDetailRequest.setLabeType(1);
            memberUserGetDetailRequest.setChannelCode(extCategoryQueryRequest.getData().getChannelCode());
            // Any exception from the remote call is logged with its message and becomes an error
            // result. It does not propagate to the caller.
            memberUserDetailResponse  = SoaSdk.invoke(memberUserGetDetailRequest);
            log.info("[ 根据会员id获取会员信息-SOA接口getMemberUserGetDetailById] , 会员id: " + extCategoryQueryRequest.getData().getUserId() +",身份为:" + JSON.toJSONString(memberUserDetailResponse));
        } catch (Exception e) {
            log.error("[ 根据会员id获取会员信息-SOA接口getMemberUserGetDetailById异常] , 会员id: " + extCategoryQueryRequest.getData().getUserId() +",异常信息为" + e.getMessage());
            return SOAs.error("会员身份信息SOA接口查询异常");
        }
        // A missing response, or a response without an id, means the user has no member record.
        // The caller then gets success with null data, not an error.
        if (null == memberUserDetailResponse || null == memberUserDetailResponse.getId()) {
            return SOAs.sucess(null);
        }
        // The member label id, not the user id, selects the fee rule below.
        Long purchaseMemberId = memberUserDetailResponse.getMemberLabelId();
        log.info("[ 会员获取内购运费配置 - 查询] , 会员id: " + userId +" 内购会员身份Id: " + purchaseMemberId);
        QueryParam qp = new QueryParam()
                .eq("purchaseMemberId", purchaseMemberId)
                .eq("isAvailable", 1)
                .eq("isDeleted", 0);
        List<PurchaseMemberPO> purchaseMemberPOList = purchaseMemberService.listPO(qp);
        log.info("[ 会员获取内购运费配置 - 查询] , 参数内购会员身份Id: " + purchaseMemberId + "，内购运费规则为:" + JSON.toJSONString(purchaseMemberPOList));
        if(CollectionUtils.isEmpty(purchaseMemberPOList)){
            return SOAs.sucess(null);
        }
        // If several active rules match, only the first row returned by listPO is used.
        PurchaseMemberPO po = purchaseMemberPOList.get(0);
        PurchaseMemberFeeResponse response = new PurchaseMemberFeeResponse();
        // Same-named properties of the rule are copied onto the response, so the fee fields come
        // straight from the PO.
        BeanUtils.copyProperties(po,response);

        // Free-pick rows are linked by the rule's own primary key (po.getId()), not by the member
        // label id used above.
        QueryParam qpFreePick = new QueryParam()
                .eq("purchaseMemberId", po.getId())
                .eq("isAvailable", 1)
                .eq("isDeleted", 0);
        List<PurchaseMemberFreePickPO> pickPOList = purchaseMemberFreePickService.listPO(qpFreePick);
        // With no free-pick rows, freePickList stays unset rather than becoming an empty list.
        if(CollectionUtils.isNotEmpty(pickPOList)){
            List<String> pickDTOList = pickPOList.stream().map(PurchaseMemberFreePickPO::getFreePick).collect(Collectors.toList());
            response.setFreePickList(pickDTOList);
        }
        return SOAs.sucess(response);
    }
}
