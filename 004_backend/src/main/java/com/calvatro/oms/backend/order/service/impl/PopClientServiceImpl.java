/*
 * Calls the POP gateway over HTTP and records outcomes as so_ants_task_schedule rows. Every call
 * goes through post, which wraps the body JSON string, platform and optional storeId into a signed
 * envelope. post turns any HTTP, parse or configuration failure into a PopVO with status -1, so
 * callers test isSuccess instead of catching. Depending on the method, callers get the result
 * back, have a new task row inserted by saveTask with a success flag and retry count, or have an
 * already-stored task updated through updateTaskResult.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.mapper.SoAntsTaskScheduleMapper;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.model.po.pop.BenSiInvoicePO;
import com.calvatro.oms.backend.order.model.po.pop.OrderInvoicePO;
import com.calvatro.oms.backend.order.model.po.pop.OrderStatusChangePO;
import com.calvatro.oms.backend.order.model.po.pop.PddOrderInvoicePO;
import com.calvatro.oms.backend.order.model.po.pop.SoAntsTaskSchedulePO;
import com.calvatro.oms.backend.order.model.po.pop.ZaDeliveryPO;
import com.calvatro.oms.backend.order.model.vo.PopVO;
import com.calvatro.oms.backend.order.service.PopClientService;
import com.calvatro.project.support.base.db.Q;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import ody.soa.odts.response.AuthQueryAuthConfigListResponse;
import ody.soa.util.PopSignUtil;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 渠道网关（POP）调用：请求体为 {body, platform, sign}（与 POP 回调同一签名规则，密钥 api.pop.userSecret），
 * 返回 PopVO（status 为 0 且 code 为 "0" 为成功）。需重试的推送记入 so_ants_task_schedule，由 soAntsSyncJob 补推。
 */
@Service
public class PopClientServiceImpl implements PopClientService {

    private static final Logger LOGGER = LogUtils.getLogger(PopClientServiceImpl.class);

    /**
     * Each command path is appended to baseURL to form the URL and is reused in log lines and
     * failure messages.
     */
    private static final String CMD_STATUS_CHANGE = "orders/status-change";
    private static final String CMD_DELIVERY = "orders/delivery";
    private static final String CMD_E_INVOICE = "orders/e-invoice";
    private static final String CMD_PDD_INVOICE = "orders/pdd-invoice";

    /**
     * Blank by default; while it is blank, post returns a failure result and sends nothing.
     */
    @Value("${api.pop.baseURL:}")
    private String baseURL;

    @Value("${api.pop.userSecret:}")
    private String userSecret;

    /**
     * Request timeout in milliseconds, as taken by the hutool request.
     */
    @Value("${api.pop.timeout:10000}")
    private int timeout;

    @Resource
    private SoAntsTaskScheduleMapper soAntsTaskScheduleMapper;

    // ---------------- 调用 ----------------

    /**
     * 推送任务数据；结果回写任务（成功置 isSuccess=1，失败 retryCount+1）
     */
    public PopVO exectue(Object requestData, SoAntsTaskSchedulePO item, String url, String cmd, String orderCode) {
        // The task's channelCode is sent as platform and no storeId is added. The task row is
        // updated only when it has an id, so an unsaved task just passes its data through.
        PopVO popVO = post(url, cmd, JSON.toJSONString(requestData), item.getChannelCode(), null);
        LOGGER.info("POP {} 订单号:{} 结果:{}", cmd, orderCode, JSON.toJSONString(popVO));
        if (item.getId() != null) {
            updateTaskResult(item, popVO);
        }
        return popVO;
    }

    /**
     * 美团（门店）配送发单
     */
    public PopVO exectue(Object request, AuthQueryAuthConfigListResponse storeAuth, String sysSource, String url, String cmd) {
        // The request must serialize to a JSON object, or the cast fails. Store credentials are
        // added to the body only when storeAuth is given, and maskCredentials hides them in the
        // log. Nothing is recorded as a task.
        JSONObject body = (JSONObject) JSON.toJSON(request);
        if (storeAuth != null) {
            body.put("appKey", storeAuth.getAppKey());
            body.put("authCode", storeAuth.getAuthCode());
            body.put("accessToken", storeAuth.getAccessToken());
        }
        return post(url, cmd, body.toJSONString(), sysSource, null);
    }

    @Override
    public PopVO exectue(String cmd, String json, String platform, String storeId) {
        return post(baseURL + cmd, cmd, json, platform, storeId);
    }

    @Override
    public Pair<Boolean, String> orderDeliveryResult(String deliveryJson, String orderCode, Integer actionType, String sysSource, Long storeId) {
        // A null storeId becomes null through Objects.toString and is left out of the envelope. A
        // task row is inserted whatever the outcome: marked success with retryCount 0, or failed
        // with retryCount 1. A null message is returned as an empty string.
        PopVO popVO = post(baseURL + CMD_DELIVERY, CMD_DELIVERY, deliveryJson, sysSource, Objects.toString(storeId, null));
        boolean success = isSuccess(popVO);
        // 失败时登记任务，由同步任务补推
        saveTask(orderCode, actionType, deliveryJson, sysSource, popVO);
        return Pair.of(success, StringUtils.defaultString(popVO.getMsg()));
    }

    /**
     * 订单状态变更同步 POP
     */
    public boolean orderStatusChange(OrderStatusChangePO statusChangePO, String sysSource, String orderCode, Integer actionType) {
        return orderStatusChange(statusChangePO, sysSource, orderCode, actionType, null);
    }

    public boolean orderStatusChange(OrderStatusChangePO statusChangePO, String sysSource, String orderCode, Integer actionType, Long storeId) {
        // The result is only logged and returned. No task row is written, so a failure here is not
        // queued for retry.
        PopVO popVO = post(baseURL + CMD_STATUS_CHANGE, CMD_STATUS_CHANGE, JSON.toJSONString(statusChangePO), sysSource,
                Objects.toString(storeId, null));
        LOGGER.info("POP 订单状态同步 订单号:{} actionType:{} 结果:{}", orderCode, actionType, JSON.toJSONString(popVO));
        return isSuccess(popVO);
    }

    /**
     * 订单状态变更同步 POP，结果记入任务（失败的由同步任务重推）
     */
    public void orderStatusChangeRepetition(OrderStatusChangePO statusChangePO, String orderCode, String sysSource, Integer actionType) {
        // The same JSON string is sent and stored as filterRecord, so a later retry can resend
        // exactly this body.
        String record = JSON.toJSONString(statusChangePO);
        PopVO popVO = post(baseURL + CMD_STATUS_CHANGE, CMD_STATUS_CHANGE, record, sysSource, null);
        saveTask(orderCode, actionType, record, sysSource, popVO);
    }

    /**
     * 蚂蚁渠道订单完成（签收）同步 POP
     */
    public void mayiComplete(List<SoPO> soList) {
        // Each order sends a sign status with its own platform ids and store, and gets its own
        // task row. An exception is logged per order, so the other orders still go out. soList
        // must not be null.
        for (SoPO so : soList) {
            OrderStatusChangePO statusChangePO = new OrderStatusChangePO();
            statusChangePO.setStatus(SoConstant.ORDER_STATUS_SIGN);
            statusChangePO.setPlatformOrderId(so.getOutOrderCode());
            statusChangePO.setSerBizNo(so.getSerBizNo());
            statusChangePO.setSerProdNo(so.getSerProdNo());
            String record = JSON.toJSONString(statusChangePO);
            try {
                PopVO popVO = post(baseURL + CMD_STATUS_CHANGE, CMD_STATUS_CHANGE, record, so.getSysSource(),
                        Objects.toString(so.getStoreId(), null));
                saveTask(so.getOrderCode(), SoConstant.POP_ACTION_TYPE_ORDER_STATUS_OVER, record, so.getSysSource(), popVO);
            } catch (Exception e) {
                LOGGER.error("蚂蚁订单完成同步失败,orderCode:" + so.getOrderCode(), e);
            }
        }
    }

    /**
     * 拼多多电子发票回传
     */
    public PopVO pddInvoicePush(PddOrderInvoicePO requestData, SoAntsTaskSchedulePO item) {
        return exectue(requestData, item, baseURL + CMD_PDD_INVOICE, CMD_PDD_INVOICE, item.getOrderCode());
    }

    /**
     * 三方（本斯）电子发票回传：只带平台单号与发票地址
     */
    public PopVO pushOrderInvoice(OrderInvoicePO requestData, SoAntsTaskSchedulePO item) {
        BenSiInvoicePO invoice = new BenSiInvoicePO();
        // The platform order id falls back to the task's outOrderCode when the invoice's own id is
        // blank.
        invoice.setPlatformOrderId(StringUtils.defaultIfBlank(requestData.getPlatformOrderId(), item.getOutOrderCode()));
        invoice.seteInvoiceUrl(requestData.geteInvoiceUrl());
        return exectue(invoice, item, baseURL + CMD_E_INVOICE, CMD_E_INVOICE, item.getOrderCode());
    }

    @Override
    public void invoiceRefund(OrderInvoicePO invoice, String channelCode, String orderCode, Integer actionType) {
        // The pending task is inserted first, so exectue can update it by id with the push result.
        SoAntsTaskSchedulePO task = addSoAntsTaskSchedulePO(orderCode, actionType, JSON.toJSONString(invoice), channelCode);
        exectue(invoice, task, baseURL + CMD_E_INVOICE, CMD_E_INVOICE, orderCode);
    }

    @Override
    public void thirdInvoiceRefund(String filterRecord, String channelCode, String orderCode, Integer actionType) {
        SoAntsTaskSchedulePO task = addSoAntsTaskSchedulePO(orderCode, actionType, filterRecord, channelCode);
        // A null parse result is replaced by an empty invoice, whose platform order id then comes
        // from the task.
        OrderInvoicePO invoice = JSON.parseObject(filterRecord, OrderInvoicePO.class);
        pushOrderInvoice(invoice == null ? new OrderInvoicePO() : invoice, task);
    }

    @Override
    public String queryOrderPlaintextAddr(SoPO order, String cmd) {
        JSONObject body = new JSONObject();
        body.put("platformOrderId", order.getOutOrderCode());
        // Returns null when the call fails or has no data. data may arrive as a JSONObject or as
        // another type, which is round-tripped through JSON. receiverInfo.receiverAddress is
        // preferred; when it is blank or missing, a top-level receiverAddress is used.
        PopVO popVO = post(baseURL + cmd, cmd, body.toJSONString(), order.getSysSource(), Objects.toString(order.getStoreId(), null));
        if (!isSuccess(popVO) || popVO.getData() == null) {
            return null;
        }
        Object data = popVO.getData();
        JSONObject detail = data instanceof JSONObject ? (JSONObject) data : JSON.parseObject(JSON.toJSONString(data));
        if (detail == null) {
            return null;
        }
        JSONObject receiver = detail.getJSONObject("receiverInfo");
        String address = receiver != null ? receiver.getString("receiverAddress") : null;
        return StringUtils.defaultIfBlank(address, detail.getString("receiverAddress"));
    }

    // ---------------- 任务 ----------------

    public List<SoAntsTaskSchedulePO> antsTaskListByOrderCode(Map<String, Object> param) {
        return soAntsTaskScheduleMapper.antsTaskListByOrderCode(param);
    }

    public Integer antsTaskListByOrderCodeCount(Map<String, Object> param) {
        return soAntsTaskScheduleMapper.antsTaskListByOrderCodeCount(param);
    }

    /**
     * 众安 B2C 物流同步数据（多包裹的物流公司、运单号逗号分隔）
     */
    public String getZaDeliveryInfo(OrderStatusChangePO statusChangePO, String orderCode, String sysSource, String outOrderCode,
                                    List<SoPackagePO> packageList) {
        // Each package field is joined on its own, keeping list order and dropping blanks and
        // repeats; for example companies A, A, B give "A,B". Entries of different fields therefore
        // need not line up by position. deliveryTime comes from the first package only, and an
        // empty list leaves all four fields unset.
        ZaDeliveryPO delivery = new ZaDeliveryPO();
        delivery.setPlatformOrderId(outOrderCode);
        delivery.setSerBizNo(statusChangePO.getSerBizNo());
        delivery.setSerProdNo(statusChangePO.getSerProdNo());
        delivery.setStatus(statusChangePO.getStatus());
        if (CollectionUtils.isNotEmpty(packageList)) {
            delivery.setDeliveryCompanyId(join(packageList, SoPackagePO::getDeliveryCompanyId));
            delivery.setDeliveryCompanyName(join(packageList, SoPackagePO::getDeliveryCompanyName));
            delivery.setDeliveryExpressNbr(join(packageList, SoPackagePO::getDeliveryExpressNbr));
            delivery.setDeliveryTime(packageList.get(0).getDeliveryTime());
        }
        LOGGER.info("众安物流同步数据 订单号:{} 渠道:{}", orderCode, sysSource);
        return JSON.toJSONString(delivery);
    }

    /**
     * 登记待推送任务（isSuccess=0），由 soAntsSyncJob 推送
     */
    public SoAntsTaskSchedulePO addSoAntsTaskSchedulePO(String orderCode, Integer actionType, String filterRecord, String sysSource) {
        // Stored as pending (isSuccess 0), with retryCount 0 from newTask.
        SoAntsTaskSchedulePO task = newTask(orderCode, actionType, filterRecord, sysSource);
        task.setIsSuccess(0);
        soAntsTaskScheduleMapper.insert(task);
        return task;
    }

    /**
     * 已推送成功的任务记录（未入库，由调用方保存）
     */
    public SoAntsTaskSchedulePO soAntsTaskSuccess(String orderCode, Integer actionType, String filterRecord, String sysSource) {
        // Built like a pending task but flagged 1 and not written.
        SoAntsTaskSchedulePO task = newTask(orderCode, actionType, filterRecord, sysSource);
        task.setIsSuccess(1);
        return task;
    }

    private SoAntsTaskSchedulePO newTask(String orderCode, Integer actionType, String filterRecord, String sysSource) {
        SoAntsTaskSchedulePO task = new SoAntsTaskSchedulePO();
        task.setOrderCode(orderCode);
        task.setTaskActionType(actionType);
        task.setFilterRecord(filterRecord);
        task.setChannelCode(sysSource);
        // outOrderCode is read from platformOrderId only when the trimmed record starts with "{".
        // Any other record, including null, leaves it null.
        JSONObject record = StringUtils.startsWith(StringUtils.trim(filterRecord), "{") ? JSON.parseObject(filterRecord) : null;
        task.setOutOrderCode(record == null ? null : record.getString("platformOrderId"));
        task.setRetryCount(0);
        task.setIsDeleted(0);
        task.setCreateTime(new Date());
        return task;
    }

    /**
     * The first failed attempt already counts as one retry, so failures start at retryCount 1.
     * resultMsg keeps at most the first 500 characters. popVO is not null here because post never
     * returns null.
     */
    private void saveTask(String orderCode, Integer actionType, String filterRecord, String sysSource, PopVO popVO) {
        SoAntsTaskSchedulePO task = newTask(orderCode, actionType, filterRecord, sysSource);
        boolean success = isSuccess(popVO);
        task.setIsSuccess(success ? 1 : 0);
        task.setRetryCount(success ? 0 : 1);
        task.setResultMsg(StringUtils.left(popVO.getMsg(), 500));
        soAntsTaskScheduleMapper.insert(task);
    }

    private void updateTaskResult(SoAntsTaskSchedulePO item, PopVO popVO) {
        boolean success = isSuccess(popVO);
        // retryCount goes up by one only on failure, counting a null as 0; for example 2 becomes
        // 3. Success keeps the count and sets isSuccess to 1.
        int retry = item.getRetryCount() == null ? 0 : item.getRetryCount();
        soAntsTaskScheduleMapper.updateField(new UpdateFieldParam<SoAntsTaskSchedulePO>(
                "isSuccess", success ? 1 : 0,
                "retryCount", success ? retry : retry + 1,
                "resultMsg", StringUtils.left(popVO.getMsg(), 500),
                "updateTime", new Date()).eq("id", item.getId()));
    }

    // ---------------- HTTP ----------------

    private PopVO post(String url, String cmd, String bodyJson, String platform, String storeId) {
        // The body is embedded as a string, not a nested object. The sign is computed over body,
        // platform and storeId before the sign key itself is added.
        JSONObject request = new JSONObject();
        request.put("body", bodyJson);
        request.put("platform", platform);
        if (StringUtils.isNotBlank(storeId)) {
            request.put("storeId", storeId);
        }
        request.put("sign", PopSignUtil.getSign(request, userSecret));
        // The configuration check follows signing. A blank baseURL, or a URL not starting with
        // http, returns a failure without making any request.
        if (StringUtils.isBlank(baseURL) || StringUtils.isBlank(url) || !url.startsWith("http")) {
            return fail("api.pop.baseURL 未配置: " + cmd);
        }
        // try-with-resources closes the response. A non-2xx status, a blank body, or JSON that
        // parses to null each become a failure result, and any exception becomes one carrying its
        // message.
        try (HttpResponse response = HttpRequest.post(url).body(request.toJSONString()).timeout(timeout).execute()) {
            String text = response.body();
            LOGGER.info("POP {} 请求:{} 返回:{}", cmd, maskCredentials(bodyJson), text);
            if (!response.isOk() || StringUtils.isBlank(text)) {
                return fail("POP " + cmd + " http " + response.getStatus());
            }
            PopVO popVO = JSON.parseObject(text, PopVO.class);
            return popVO == null ? fail("POP " + cmd + " 返回为空") : popVO;
        } catch (Exception e) {
            LOGGER.error("POP " + cmd + " 调用异常", e);
            return fail(e.getMessage());
        }
    }

    /**
     * Used only for logging: the three credential keys at the top level of a parsed copy are
     * replaced by ***. Text that is not an object, or that fails to parse, is logged as given.
     */
    private static String maskCredentials(String bodyJson) {
        if (!StringUtils.startsWith(StringUtils.trim(bodyJson), "{")) {
            return bodyJson;
        }
        try {
            JSONObject copy = JSON.parseObject(bodyJson);
            for (String key : new String[] {"appKey", "authCode", "accessToken"}) {
                if (copy.containsKey(key)) {
                    copy.put(key, "***");
                }
            }
            return copy.toJSONString();
        } catch (Exception e) {
            return bodyJson;
        }
    }

    private static PopVO fail(String msg) {
        PopVO popVO = new PopVO();
        // status -1 and code "-1" make isSuccess false for every result built here.
        popVO.setStatus(-1);
        popVO.setCode("-1");
        popVO.setMsg(msg);
        return popVO;
    }

    private static boolean isSuccess(PopVO popVO) {
        // Both fields must match: status 0 with code "1001" is a failure, and so is a null result.
        return popVO != null && Integer.valueOf(0).equals(popVO.getStatus()) && "0".equals(popVO.getCode());
    }

    private static String join(List<SoPackagePO> packages, Function<SoPackagePO, String> getter) {
        return packages.stream().map(getter).filter(StringUtils::isNotBlank).distinct().collect(Collectors.joining(","));
    }
}
