/*
 * Helper calls for manual order entry. It passes product SPU ids to the telemedicine Feign client
 * to find diseases those products can be prescribed for. After an order is created, it sends the
 * epidemic drug registration for that order to the order query service. Before the order is
 * created, it copies the prescription form into the create-order DTO.
 */
package com.calvatro.oms.backend.order.service;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.model.dto.CreateOrderOutput;
import com.calvatro.oms.backend.order.model.dto.CreateSoDTO;
import com.calvatro.oms.backend.order.model.vo.EpidemicDrugVO;
import com.calvatro.oms.backend.order.model.vo.SoManualOrderRxVO;
import com.calvatro.oms.backend.order.model.vo.SoOrderRxVO;
import com.calvatro.oms.backend.order.model.ycyl.TelemedicineVo;
import com.calvatro.oms.backend.order.soa.ycyl.TelemedicineFeignService;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.List;

import javax.annotation.Resource;

import ody.soa.oms.OrderQueryService;
import ody.soa.oms.request.EpidemicDrugUseInfoRequest;

import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 人工下单
 */
@Service
public class ManualOrderService {

    private static final Logger LOGGER = LogUtils.getLogger(ManualOrderService.class);

    @Resource
    private TelemedicineFeignService telemedicineFeignService;

    @Resource
    private OrderQueryService orderQueryService;

    /**
     * 商品可开方的疾病（远程医疗）
     */
    public List<TelemedicineVo> queryDiseaseBySpuIds(String spuIds) {
        // The SPU id string is passed through unchanged, and the Feign client's result is returned
        // as it is.
        return telemedicineFeignService.queryDiseaseBySpuIds(spuIds);
    }

    /**
     * 人工下单的疫情用药登记：登记信息保存到新订单，订单置为已登记
     */
    public void saveEpidemicDrugUseInfoByManualOrder(EpidemicDrugVO epidemicDrugVO, CreateOrderOutput output) {
        // Without registration data or a created order code there is nothing to register, so the
        // method returns silently.
        if (epidemicDrugVO == null || output == null || output.getOrderCode() == null) {
            return;
        }
        EpidemicDrugUseInfoRequest request = new EpidemicDrugUseInfoRequest();
        BeanUtils.copyProperties(epidemicDrugVO, request);
        // This is set after the bean copy, so the new order's code overrides any orderCode copied
        // from the form.
        request.setOrderCode(output.getOrderCode());
        InputDTO<EpidemicDrugUseInfoRequest> inputDTO = new InputDTO<>();
        inputDTO.setData(request);
        // The result is only logged and not checked; only an exception thrown by the call reaches
        // the caller.
        OutputDTO<?> result = orderQueryService.queryEpidemicDrugUseInfo(inputDTO);
        LOGGER.info("人工下单疫情用药登记 订单:{} 结果:{}", output.getOrderCode(), result == null ? null : result.getCode());
    }

    /**
     * 人工下单的处方信息放入下单参数
     */
    public void setManualOrderOrderRxDTO(SoManualOrderRxVO soManualOrderRxVO, CreateSoDTO dto) {
        // A null prescription form leaves the DTO unchanged; a non-null form requires a non-null
        // dto.
        if (soManualOrderRxVO == null) {
            return;
        }
        SoOrderRxVO rx = new SoOrderRxVO();
        // Spring's copyProperties copies only properties whose names and types match between the
        // two classes.
        BeanUtils.copyProperties(soManualOrderRxVO, rx);
        dto.setSoOrderRxDTO(rx);
    }
}
