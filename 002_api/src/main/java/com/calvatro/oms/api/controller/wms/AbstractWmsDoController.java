/*
 * Base REST endpoint through which a WMS pushes shipment results. When a secret is configured, the
 * request parameters are first verified against their signature. The shipment is then synced while
 * holding a lock keyed by the DTO's refCode, so pushes for the same refCode run one at a time.
 */
package com.calvatro.oms.api.controller.wms;

import com.calvatro.oms.api.business.wms.model.dto.ShipmentResultDTO;
import com.calvatro.oms.api.business.wms.service.ShipmentService;
import com.calvatro.oms.backend.util.WebUtils;
import com.calvatro.project.component.lock.IProjectLock;
import com.calvatro.project.model.vo.Result;

import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/open/wms/do")
public abstract class AbstractWmsDoController {

    /**
     * The logger is bound to this base class, so subclasses log under its name as well.
     */
    protected Logger logger = LoggerFactory.getLogger(AbstractWmsDoController.class);

    @Resource
    protected ShipmentService shipmentService;
    @Value("${wms.appSecret}")
    protected String appSecret;

    @Resource
    protected IProjectLock lock;

    /**
     * wms同步出库单
     */
    @PostMapping("/syncPackage")
    public Result syncPackage(HttpServletRequest request, @RequestBody ShipmentResultDTO dto) throws Exception {
        Map<String, Object> params = WebUtils.getParameterMap(request);
        // An empty wms.appSecret turns signature checking off entirely. checkSign throws on a
        // mismatch, which ends the request before any lock is taken.
        if(StringUtils.isNotEmpty(appSecret)) {
            WmsHelper.checkSign(params, appSecret);
        }
        // Locking on refCode makes concurrent pushes with the same refCode wait for each other,
        // while different refCodes proceed in parallel.
        String lockKey = dto.getRefCode();
        try {
            lock.lock(lockKey);
            shipmentService.syncPackageWithTx(dto);
        } finally {
            // Unlock runs in finally, so a sync that throws still releases the key.
            lock.unlock(lockKey);
        }
        return Result.OK;
    }

}
