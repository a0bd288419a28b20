/*
 * Serves a paged query of prescription audit records over SOA. When the request carries order
 * flags, it first calls the store service through SoaSdk to turn them into organisation ids. It
 * then passes those ids, along with the request filters, to SoOrdonnanceCheckMapper to fetch one
 * page of rows. Each row is copied into an OrdonnanceCheckResponse, with its text fields defaulted
 * to empty strings and two page-config values added. A second mapper call counts all matching rows
 * to fill the page total.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import com.calvatro.oms.backend.order.mapper.SoOrdonnanceCheckMapper;
import com.calvatro.oms.backend.order.model.vo.SoOrdonnanceCheckAndSoVO;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.oms.backend.util.Validator;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.merchant.request.StoreQueryStoreOrgInfoByOrderFlagRequest;
import ody.soa.merchant.response.StoreQueryStoreOrgInfoByOrderFlagResponse;
import ody.soa.oms.OrdonnanceCheckService;
import ody.soa.oms.request.OrdonnanceCheckRequest;
import ody.soa.oms.response.OrdonnanceCheckResponse;
import ody.soa.util.PageResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 处方单审核
 */
@SoaServiceRegister(interfaceClass = OrdonnanceCheckService.class)
@Service("ordonnanceCheckService")
public class OrdonnanceCheckServiceImpl implements OrdonnanceCheckService {

    private static final Logger LOGGER = LoggerFactory.getLogger(OrdonnanceCheckServiceImpl.class);

    @Autowired
    private SoOrdonnanceCheckMapper soOrdonnanceCheckMapper;

    @Resource
    private PageInfoManager pageInfoManager;

    @Override
    @SoaMethodRegister(desc="分页查询处方单审核数据")
    public OutputDTO<PageResponse<OrdonnanceCheckResponse>> getOrdonnanceCheckVo(InputDTO<OrdonnanceCheckRequest> inputDTO) {
        // 参数非空校验
        Validator.fieldNotNull(new String[]{"data"}).accept(inputDTO);

        // 入参
        OrdonnanceCheckRequest request = inputDTO.getData();

        // Stays empty when no order flags are given, so in that case the mapper receives an empty
        // list rather than null.
        List<Long> storeIds = new ArrayList<>();
        if(request.getOrderFlagArr() != null && request.getOrderFlagArr().size() > 0) {
            StoreQueryStoreOrgInfoByOrderFlagRequest store = new StoreQueryStoreOrgInfoByOrderFlagRequest();
            store.setOrderFlag(request.getOrderFlagArr());
            // Each store org entry returned for the flags adds its org id, in the order the call
            // returns them; duplicates are kept.
            List<StoreQueryStoreOrgInfoByOrderFlagResponse> storeOrgInfoList = SoaSdk.invoke(store);
            for (StoreQueryStoreOrgInfoByOrderFlagResponse storeOrgInf : storeOrgInfoList) {
                storeIds.add(storeOrgInf.getOrgId());
            }
        }

        // Paging comes from startItem and pageSize on the request, and the count query below uses
        // the same filters without them.
        List<SoOrdonnanceCheckAndSoVO> list = soOrdonnanceCheckMapper.getOrdonnanceCheckVo(request.getStartTimeStr(), request.getEndTimeStr(), request.getAuditStatusList(), request.getCustomerServiceCheck(), request.getOrderCodes(), request.getOutOrderCode(), storeIds, request.getStartItem(), request.getPageSize());

        // Both config values are read once per call, outside the loop, and copied into every row;
        // a missing value becomes an empty string through ifNullString.
        String drugDelivery = pageInfoManager.getStringByKey("prescriptionDrugDelivery");
        String drugDeliveryURL = pageInfoManager.getStringByKey("prescriptionDrugDeliveryURL");

        List<OrdonnanceCheckResponse> orderReturnList = new ArrayList<>();
        for (SoOrdonnanceCheckAndSoVO checkVO : list) {
            OrdonnanceCheckResponse ordonnanceCheckResponse = new OrdonnanceCheckResponse();

            ordonnanceCheckResponse.setOrderCode(ifNullString(checkVO.getOrderCode()));
            ordonnanceCheckResponse.setCompanyId(checkVO.getCompanyId());
            ordonnanceCheckResponse.setMerchantId(checkVO.getMerchantId());
            ordonnanceCheckResponse.setStoreId(checkVO.getStoreId());
            ordonnanceCheckResponse.setThirdOrderCode(ifNullString(checkVO.getThirdOrderCode()));
            // The response's auditStatus is filled from the row's pharmacist check value, while
            // customerServiceCheck is passed through separately below.
            ordonnanceCheckResponse.setAuditStatus(checkVO.getPharmacistCheck());
            ordonnanceCheckResponse.setCustomerServiceId(checkVO.getCustomerServiceId());
            ordonnanceCheckResponse.setCustomerService(ifNullString(checkVO.getCustomerService()));
            ordonnanceCheckResponse.setCustomerServiceCheckTime(checkVO.getCustomerServiceCheckTime());
            ordonnanceCheckResponse.setPharmacistId(checkVO.getPharmacistId());
            ordonnanceCheckResponse.setPharmacist(ifNullString(checkVO.getPharmacist()));
            ordonnanceCheckResponse.setPharmacistCheckTime(checkVO.getPharmacistCheckTime());
            ordonnanceCheckResponse.setCustomerServiceCheckTitle(ifNullString(checkVO.getCustomerServiceCheckTitle()));
            ordonnanceCheckResponse.setPharmacistCheckTitle(ifNullString(checkVO.getPharmacistCheckTitle()));
            ordonnanceCheckResponse.setCustomerServiceCheck(checkVO.getCustomerServiceCheck());
            ordonnanceCheckResponse.setCustomerServiceReason(ifNullString(checkVO.getCustomerServiceReason()));
            ordonnanceCheckResponse.setPharmacistReason(ifNullString(checkVO.getPharmacistReason()));
            ordonnanceCheckResponse.setOutOrderCode(ifNullString(checkVO.getOutOrderCode()));
            // prescriptionNumber is taken from the row's prescription id.
            ordonnanceCheckResponse.setPrescriptionNumber(ifNullString(checkVO.getPrescriptionId()));
            ordonnanceCheckResponse.setDrugDelivery(ifNullString(drugDelivery));
            ordonnanceCheckResponse.setDrugDeliveryURL(ifNullString(drugDeliveryURL));

            orderReturnList.add(ordonnanceCheckResponse);
        }

        PageResponse<OrdonnanceCheckResponse> response = new PageResponse<>();
        // The total is counted with the same filter arguments and store ids as the page query, but
        // without startItem and pageSize, so it reports all matching rows: for example, 45 matches
        // with pageSize 20 give at most 20 rows and a total of 45.
        response.setTotal(soOrdonnanceCheckMapper.countOrdonnanceCheckVo(request.getStartTimeStr(), request.getEndTimeStr(), request.getAuditStatusList(), request.getCustomerServiceCheck(), request.getOrderCodes(), request.getOutOrderCode(), storeIds));
        response.setData(orderReturnList);

        return SoaUtil.resultSucess(response);
    }

    /**
     * Maps null to the empty string and returns any other value unchanged, so string fields passed
     * through it are never null in the response.
     */
    private String ifNullString(String ifNullString) {
        if (ifNullString == null) {
            return "";
        }

        return ifNullString;
    }
}
