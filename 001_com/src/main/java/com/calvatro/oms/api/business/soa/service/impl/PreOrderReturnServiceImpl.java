/*
 * Exposes create, query-detail and change operations for pre-return orders over SOA, handing the
 * work to PreSoReturnService. Each operation logs its input as JSON, rejects a missing data
 * payload, and runs bean validation, returning the joined violation messages as an error. Create
 * and change also take a named lock built from the system source, external order id and pre-return
 * id, reject the call when that lock is already held, and release it in finally. Exceptions from
 * the service are logged and returned as error outputs rather than thrown.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.backend.order.service.PreSoReturnService;
import com.calvatro.oms.backend.util.SOAs;
import com.calvatro.oms.backend.util.ValidationUtils;
import com.calvatro.project.component.lock.IProjectLock;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.validation.ConstraintViolation;

import ody.soa.oms.PreOrderReturnService;
import ody.soa.oms.request.PreOrderReturnChangeRequest;
import ody.soa.oms.request.PreOrderReturnQueryDetailRequest;
import ody.soa.oms.request.PreOrderReturnRequest;
import ody.soa.oms.response.PreOrderReturnDetailResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 预售后单接口
 * </p>
 *
 */
@SoaServiceRegister(interfaceClass = PreOrderReturnService.class)
@Service("preOrderReturnService")
public class PreOrderReturnServiceImpl implements PreOrderReturnService {

    private static final Logger log = LoggerFactory.getLogger(PreOrderReturnServiceImpl.class);

    /**
     * 预售后单新增接口锁key -> 系统来源:外部订单号:预售后单号
     */
    private static final String CREATE_PRE_ORDER_RETURN_LOCK_KEY = "CREATE_PRE_RETURN_LOCK:{}:{}:{}";

    /**
     * 预售后单变更接口锁key -> 系统来源:外部订单号:预售后单号
     */
    private static final String CHANGE_PRE_ORDER_RETURN_LOCK_KEY = "CHANGE_PRE_RETURN_LOCK:{}:{}:{}";

    @Resource
    private PreSoReturnService preSoReturnService;

    @Resource
    private IProjectLock projectLock;

    /**
     * Validates the header first. For partial returns it then requires items, and it validates
     * each item, stopping at the first item that has violations.
     */
    @Override
    public OutputDTO<Boolean> createPreOrderReturn(InputDTO<PreOrderReturnRequest> input) {
        log.info("【预售后单新增】参数:" + JSONObject.toJSONString(input));
        if (Objects.isNull(input.getData())) {
            return SOAs.error("入参不能为空");
        }
        PreOrderReturnRequest request = input.getData();

        //合法行校验
        Set<ConstraintViolation<PreOrderReturnRequest>> validationRes = ValidationUtils.validate(request, true);
        if (CollUtil.isNotEmpty(validationRes)) {
            return SOAs.error(validationRes.stream().map(ConstraintViolation::getMessage).collect(Collectors.joining(";")));
        }
        // An isAllReturn of 0 marks a partial return, which must list items: 0 with a null or
        // empty list is rejected, while 1 with no items moves on, and the item loop then has
        // nothing to check.
        if (request.getIsAllReturn().compareTo(0) == 0 && CollUtil.isEmpty(request.getReturnItemList())) {
            return SOAs.error("非整单售后时，预售后单明细不能为空");
        }
        if (CollUtil.isNotEmpty(request.getReturnItemList())) {
            for (PreOrderReturnRequest.PreOrderReturnItem returnItem : request.getReturnItemList()) {
                Set<ConstraintViolation<PreOrderReturnRequest.PreOrderReturnItem>> validationItemRes = ValidationUtils.validate(returnItem, true);
                if (CollUtil.isNotEmpty(validationItemRes)) {
                    return SOAs.error(validationItemRes.stream().map(ConstraintViolation::getMessage).collect(Collectors.joining(";")));
                }
            }
        }

        // StrUtil.format fills the {} placeholders in order, so sysSource A, outOid X1 and
        // outRefundId R9 give CREATE_PRE_RETURN_LOCK:A:X1:R9. Create and change use different
        // prefixes, so they do not exclude each other for the same pre-return.
        String key = StrUtil.format(CREATE_PRE_ORDER_RETURN_LOCK_KEY, request.getSysSource(), request.getOutOid(), request.getOutRefundId());
        boolean lock = projectLock.tryLock(key);
        // A failed tryLock returns a duplicate-submission error before the try block, so the
        // unlock in finally runs only for a lock this call obtained.
        if (!lock) {
            return SOAs.error(StrUtil.format("外部订单号[{}]的预售后单[{}]重复提交", request.getOutOid(), request.getOutRefundId()));
        }
        try {
            return SOAs.sucess(preSoReturnService.addPreSoReturnWithTx(request));
        } catch (Exception e) {
            log.error("外部订单号[{}]的预售后单[{}]新增失败，异常信息：{}", request.getOutOid(), request.getOutRefundId(), e.getMessage(), e);
            return SOAs.error(StrUtil.format("外部订单号[{}]的预售后单[{}]新增失败，异常信息：{}", request.getOutOid(), request.getOutRefundId(), e.getMessage()));
        } finally {
            projectLock.unlock(key);
        }
    }

    @Override
    public OutputDTO<PreOrderReturnDetailResponse> queryPreOrderReturnDetail(InputDTO<PreOrderReturnQueryDetailRequest> input) {
        log.info("【预售后单查询详情】参数:" + JSONObject.toJSONString(input));
        if (Objects.isNull(input.getData())) {
            return SOAs.error("入参不能为空");
        }

        PreOrderReturnQueryDetailRequest request = input.getData();

        //合法行校验
        Set<ConstraintViolation<PreOrderReturnQueryDetailRequest>> validationRes = ValidationUtils.validate(request, true);
        if (CollUtil.isNotEmpty(validationRes)) {
            return SOAs.error(validationRes.stream().map(ConstraintViolation::getMessage).collect(Collectors.joining(";")));
        }
        // The detail lookup takes no lock.
        try {
            return SOAs.sucess(preSoReturnService.selectPreSoReturnDetail(request));
        } catch (Exception e) {
            log.error("外部订单号[{}]的预售后单[{}]查询详情失败，异常信息：{}", request.getOutOid(), request.getOutRefundId(), e.getMessage(), e);
            return SOAs.error(StrUtil.format("外部订单号[{}]的预售后单[{}]查询详情失败，异常信息：{}", request.getOutOid(), request.getOutRefundId(), e.getMessage()));
        }
    }

    @Override
    public OutputDTO<Boolean> changePreOrderReturn(InputDTO<PreOrderReturnChangeRequest> input) {
        log.info("【预售后单更新】参数:" + JSONObject.toJSONString(input));
        if (Objects.isNull(input.getData())) {
            return SOAs.error("入参不能为空");
        }

        PreOrderReturnChangeRequest request = input.getData();

        //合法行校验
        Set<ConstraintViolation<PreOrderReturnChangeRequest>> validationRes = ValidationUtils.validate(request, true);
        if (CollUtil.isNotEmpty(validationRes)) {
            return SOAs.error(validationRes.stream().map(ConstraintViolation::getMessage).collect(Collectors.joining(";")));
        }

        // Same key layout as create but with the CHANGE prefix, so a second change for one
        // pre-return is rejected while the first is running, not queued.
        String key = StrUtil.format(CHANGE_PRE_ORDER_RETURN_LOCK_KEY, request.getSysSource(), request.getOutOid(), request.getOutRefundId());
        boolean lock = projectLock.tryLock(key);
        if (!lock) {
            return SOAs.error(StrUtil.format("外部订单号[{}]的预售后单[{}]重复提交", request.getOutOid(), request.getOutRefundId()));
        }
        try {
            return SOAs.sucess(preSoReturnService.updatePreSoReturnWithTx(request));
        } catch (Exception e) {
            log.error("外部订单号[{}]的预售后单[{}]更新失败，异常信息：{}", request.getOutOid(), request.getOutRefundId(), e.getMessage(), e);
            return SOAs.error(StrUtil.format("外部订单号[{}]的预售后单[{}]更新失败，异常信息：{}", request.getOutOid(), request.getOutRefundId(), e.getMessage()));
        } finally {
            projectLock.unlock(key);
        }
    }
}
