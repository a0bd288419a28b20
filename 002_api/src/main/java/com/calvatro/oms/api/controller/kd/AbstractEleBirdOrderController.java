/*
 * Handles order status callbacks posted to /open/eleBird/eleBirdCallBack. The request is logged
 * and checked for null, then its signature is verified against the store's access token, and only
 * then is the package status updated through EleBirdOrderService. A mismatch throws a business
 * exception instead of returning, so the update is skipped and the error leaves the method;
 * KdExceptionHandler, which covers controllers in the kd package, turns such exceptions into a
 * data reply. Like the delivery controller, the class is abstract and needs a concrete subclass to
 * be mapped.
 */
package com.calvatro.oms.api.controller.kd;

import com.google.common.collect.ImmutableMap;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.kd.model.dto.EleBirdBaseRequestDTO;
import com.calvatro.oms.api.business.kd.service.EleBirdOrderService;
import com.calvatro.oms.api.model.kd.ele.OpenSignHelper;
import com.calvatro.oms.backend.core.base.BaseController;
import com.calvatro.oms.backend.order.soa.service.OdtsService;
import com.calvatro.oms.backend.util.JsonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Resource;

import ody.soa.odts.response.AuthQueryAuthConfigListResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/open/eleBird")
public abstract  class AbstractEleBirdOrderController extends BaseController {

    protected static final Logger logger = LoggerFactory.getLogger(AbstractEleBirdOrderController.class);

    @Resource
    protected  OdtsService odtsService;

    @Resource
    protected EleBirdOrderService eleBirdOrderService;


    /**
     * 蜂鸟配送订单状态回调，验签后更新包裹状态
     * @param eleBirdBaseRequestDTO
     * @return
     */
    @PostMapping("/eleBirdCallBack")
    @ResponseBody
    public Map<String,Object> eleBirdCallBack(@RequestBody EleBirdBaseRequestDTO eleBirdBaseRequestDTO) throws Exception {

        logger.info("蜂鸟配送开始回调了,入参为{}", JsonUtils.objectToJsonString(eleBirdBaseRequestDTO));
        notNull(eleBirdBaseRequestDTO);
        // 验签
        checkSign(eleBirdBaseRequestDTO);

        this.eleBirdOrderService.updatePackageStatus(eleBirdBaseRequestDTO);

        // The fixed {"data":"ok"} reply is sent only after both the check and the update complete
        // without throwing.
        return ImmutableMap.of("data","ok");

    }



    /**
     * Builds the fields to sign in the fixed order app_id, access_token, data, salt, which the
     * LinkedHashMap keeps as insertion order. The access token comes from the store authorization
     * looked up by app_id, with an empty string as the first lookup argument. A signature mismatch
     * throws business exception 080047.
     */
    private  void checkSign(EleBirdBaseRequestDTO dto) {

        AuthQueryAuthConfigListResponse storeInfo = this.odtsService.queryStoreAuthByAppKey("",dto.getApp_id());
        Map<String,Object> sigStr = new LinkedHashMap<>();
        sigStr.put("app_id", dto.getApp_id());
        sigStr.put("access_token", storeInfo.getAccessToken());
        sigStr.put("data", dto.getData());
        sigStr.put("salt", dto.getSalt());

        // 比对签名
        String signature = OpenSignHelper.generateBusinessSign(sigStr);
        if (!signature.equals(dto.getSignature())) {
            logger.error("蜂鸟配送订单状态回调验签失败,, {} : {}", signature, dto.getSignature());
            throw OdyExceptionFactory.businessException("080047");
        }
    }

}
