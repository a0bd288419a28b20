/*
 * Serves one GET endpoint under /front/dictBuConfig that returns the reason detail configuration
 * for a reason type code. It checks the code and returns the result of FrontDictBuConfigService
 * unchanged.
 */
package com.calvatro.oms.api.controller.front;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.order.model.dto.DictBuConfigDTO;
import com.calvatro.oms.api.business.order.service.FrontDictBuConfigService;
import com.calvatro.oms.backend.order.soa.ddjk.query.ObjectResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 原因配置
 */
@Api(value = "frontDictBuConfigController", tags = "前端业务字典相关")
@RestController
@RequestMapping("/front/dictBuConfig")
public class FrontDictBuConfigController {

    @Resource
    FrontDictBuConfigService frontDictBuConfigService;

    /**
     * @description 查询原因明细配置
     */
    @ApiOperation(value = "查询原因配置", notes = "供前端使用-根据原因类型编码查原因明细配置")
    @GetMapping("/reason/item/list")
    public ObjectResult<DictBuConfigDTO> reasonItemList(@RequestParam(value = "typeCode",required = true)String typeCode) {

        // The required flag only rejects a missing parameter; an empty or all-space value still
        // binds and is rejected here with a business exception that carries a message.
        if (StringUtils.isBlank(typeCode)){
            throw OdyExceptionFactory.businessException("050112",new Object[]{"原因类型编码不能为空"});
        }
        // The service already returns the response wrapper, so the controller adds no handling of
        // its own.
        return frontDictBuConfigService.reasonItemList(typeCode);
    }

}
