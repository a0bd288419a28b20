/*
 * Pushes one offline order with its live items to the ERP through CkERPClientService and records
 * the outcome in the order's syncFlag. Orders flagged as pushed or as not-to-push are skipped with
 * no call. Any other value, null or the failure flag included, triggers a push. A reply whose
 * integer code is 0 sets the success flag. Anything else, including a null reply, sets the failure
 * flag and returns false. Exceptions thrown by the client propagate without touching the row.
 */
package com.calvatro.oms.backend.order.service.ext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.oms.backend.order.mapper.XxSoItemMapper;
import com.calvatro.oms.backend.order.mapper.XxSoMapper;
import com.calvatro.oms.backend.order.model.po.XxSoItemPO;
import com.calvatro.oms.backend.order.model.po.XxSoPO;
import com.calvatro.oms.backend.order.service.CkERPClientService;
import com.calvatro.project.support.base.db.Q;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 线下订单（xx_so）推送 CK ERP。syncFlag：1 已推送，2 推送失败（待重推），99 不推送
 */
@Service
public class OrderPushServiceCkerp {

    private static final Logger LOGGER = LogUtils.getLogger(OrderPushServiceCkerp.class);

    public static final int SYNC_FLAG_SUCCESS = 1;
    public static final int SYNC_FLAG_FAIL = 2;
    public static final int SYNC_FLAG_IGNORE = 99;

    @Resource
    private XxSoMapper xxSoMapper;

    @Resource
    private XxSoItemMapper xxSoItemMapper;

    @Resource
    private CkERPClientService ckERPClientService;

    /**
     * 推送线下订单；已推送或不推送的跳过
     *
     * @return 是否推送成功
     */
    public boolean xxdOrderPush(String xxdCode) {
        if (StringUtils.isBlank(xxdCode)) {
            throw new IllegalArgumentException("线下订单号为空");
        }
        XxSoPO xxSo = xxSoMapper.get(new Q().eq("xxdCode", xxdCode).eq("isDeleted", 0));
        if (xxSo == null) {
            throw new IllegalStateException("线下订单不存在: " + xxdCode);
        }
        if (Objects.equals(xxSo.getSyncFlag(), SYNC_FLAG_SUCCESS) || Objects.equals(xxSo.getSyncFlag(), SYNC_FLAG_IGNORE)) {
            LOGGER.info("线下订单{}已推送或不推送，syncFlag:{}", xxdCode, xxSo.getSyncFlag());
            // A skip returns true for an already pushed order and false for one flagged 99. From
            // the result alone, a caller cannot tell a 99 skip from a fresh failure.
            return Objects.equals(xxSo.getSyncFlag(), SYNC_FLAG_SUCCESS);
        }
        List<XxSoItemPO> items = xxSoItemMapper.list(new Q().eq("xxdCode", xxdCode).eq("isDeleted", 0));
        JSONObject order = (JSONObject) JSON.toJSON(xxSo);
        order.put("items", items);
        JSONObject result = ckERPClientService.pushXxdOrder(order);
        // For example, {"code":0} succeeds, and so does {"code":"0"}, since getInteger converts
        // it. A missing code yields null and fails.
        boolean success = result != null && Objects.equals(result.getInteger("code"), 0);
        LOGGER.info("线下订单{}推送ERP结果:{}", xxdCode, result == null ? null : result.toJSONString());
        // Keyed by the id read above. syncTime is written on failure as well, so it always holds
        // the time of the latest attempt.
        xxSoMapper.updateField(new UpdateFieldParam<XxSoPO>("syncFlag", success ? SYNC_FLAG_SUCCESS : SYNC_FLAG_FAIL,
                "syncTime", new Date(), "updateTime", new Date()).eq("id", xxSo.getId()));
        return success;
    }
}
