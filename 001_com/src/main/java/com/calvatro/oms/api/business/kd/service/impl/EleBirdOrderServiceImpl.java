/*
 * Handles a courier status callback as a Spring service. The request's data string is URL-decoded
 * and parsed as JSON. A partner order code in it names the order and the package. The package's id
 * is looked up by those two codes. The courier status is mapped to an internal package status and
 * written through the package service's transactional update, with driver details added only when
 * the parcel is picked.
 */
package com.calvatro.oms.api.business.kd.service.impl;

import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.oms.api.business.kd.model.dto.EleBirdBaseRequestDTO;
import com.calvatro.oms.api.business.kd.model.dto.EleBirdBaseResponseDTO;
import com.calvatro.oms.api.business.kd.model.dto.EleBirdPackageStatusEnum;
import com.calvatro.oms.api.business.kd.service.EleBirdOrderService;
import com.calvatro.oms.backend.order.model.dto.SoPackageDTO;
import com.calvatro.oms.backend.order.model.vo.SoPackageVO;
import com.calvatro.oms.backend.order.service.SoPackageService;
import com.calvatro.project.support.base.db.Q;

import java.net.URLDecoder;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class EleBirdOrderServiceImpl implements EleBirdOrderService {

    @Resource
    SoPackageService soPackageService;

    @Override
    public void updatePackageStatus(EleBirdBaseRequestDTO requestDTO) throws Exception {
        String data = requestDTO.getData();
        // The data field arrives URL-encoded, so it is decoded as UTF-8 before parsing.
        String decodeData = URLDecoder.decode(data, "UTF-8");
        EleBirdBaseResponseDTO eleBirdBaseResponseDTO = (EleBirdBaseResponseDTO) JsonUtils.JsonStringToObject(decodeData, EleBirdBaseResponseDTO.class);
        //更新包裹状态

        Integer orderStatus = eleBirdBaseResponseDTO.getOrder_status();
        // The partner code is expected as "orderCode#packageCode". For example, "A1#P2" gives
        // order "A1" and package "P2". A code without '#' makes the index-1 split throw.
        String orderCode = eleBirdBaseResponseDTO.getPartner_order_code().split("#")[0];
        String packageCode = eleBirdBaseResponseDTO.getPartner_order_code().split("#")[1];
        EleBirdPackageStatusEnum eleBirdPackageStatusEnum = EleBirdPackageStatusEnum.getByEleBirdCode(orderStatus);
        // Only the id column is fetched, and the match needs both codes.
        SoPackageVO soPackageVO = soPackageService.get(new Q("id").eq("orderCode", orderCode).eq("packageCode", packageCode));
        // A fresh DTO carries just the id and the changed fields to the update.
        SoPackageDTO soPackageDTO = new SoPackageDTO();
        soPackageDTO.setId(soPackageVO.getId());
        // The enum constant is the receiver here, so a null status makes this false rather than
        // throwing.
        if(EleBirdPackageStatusEnum.PICKED.getEleBirdCode().equals(orderStatus)){
            soPackageDTO.setDeliverName(eleBirdBaseResponseDTO.getCarrier_driver_name());
            soPackageDTO.setDeliverMobile(eleBirdBaseResponseDTO.getCarrier_driver_phone());
        }
        soPackageDTO.setPackageStatus(eleBirdPackageStatusEnum.getCode());
        soPackageService.updatePackageStatusWithTx(soPackageDTO);


    }




}
