/*
 * Collects shared order helpers: turning stored file keys into signed object-storage links with a
 * time limit, recording each order's sync result with an external system, and writing
 * cancel-reason fields onto an order. The OSS client is created lazily on the first signing and
 * shut down when the bean is destroyed; the other two methods go straight to their mappers.
 */
package com.calvatro.oms.backend.order.manager;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.oss.OSS;
import com.aliyun.oss.OSSClientBuilder;
import com.aliyun.oss.model.GeneratePresignedUrlRequest;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.mapper.OmsSyncMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.dto.SoCancelReasonDTO;
import com.calvatro.oms.backend.order.model.po.OmsSyncPO;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;

import java.util.Date;
import java.util.UUID;

import javax.annotation.PreDestroy;
import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 订单的公共处理：处方等文件的访问地址、外部系统同步记录、取消原因
 */
@Component
public class OrderManager {

    private static final Logger LOGGER = LogUtils.getLogger(OrderManager.class);

    /**
     * 同步记录状态：成功
     */
    private static final Integer SYNC_STATUS_SUCCESS = 1;

    /**
     * 同步记录状态：失败
     */
    private static final Integer SYNC_STATUS_FAIL = 0;

    @Resource
    private OmsSyncMapper omsSyncMapper;

    @Resource
    private SoMapper soMapper;

    @Value("${oss.endpoint:}")
    private String ossEndpoint;

    @Value("${oss.accessKey:}")
    private String ossAccessKey;

    @Value("${oss.secretKey:}")
    private String ossSecretKey;

    @Value("${oss.bucketName:}")
    private String ossBucketName;

    /**
     * 文件访问地址的有效时长（秒）
     */
    @Value("${api.presignfileurltime:32400}")
    private Long presignFileUrlSeconds;

    /**
     * volatile lets the double-checked lazy creation in getOssClient() publish a fully built
     * client to other threads.
     */
    private volatile OSS ossClient;

    /**
     * 文件访问地址：已是 http(s) 地址的原样返回；对象存储中的文件（对象键）生成带签名、有时效的访问地址；
     * 未配置对象存储时原样返回
     */
    public String getFullUrl(String url) {
        if (StringUtils.isBlank(url) || StringUtils.startsWithAny(url.toLowerCase(), "http://", "https://")) {
            return url;
        }
        // If any of the four OSS settings is blank (their default), nothing is signed and the
        // value comes back as given.
        if (StringUtils.isAnyBlank(ossEndpoint, ossAccessKey, ossSecretKey, ossBucketName)) {
            return url;
        }
        // Trims the value and drops one leading slash, e.g. /rx/a.jpg becomes the object key
        // rx/a.jpg.
        String key = StringUtils.removeStart(url.trim(), "/");
        try {
            GeneratePresignedUrlRequest request = new GeneratePresignedUrlRequest(ossBucketName, key);
            // A null or non-positive setting falls back to 32400 seconds, which puts the expiry
            // 32,400,000 ms after now.
            long seconds = presignFileUrlSeconds == null || presignFileUrlSeconds <= 0 ? 32400L : presignFileUrlSeconds;
            request.setExpiration(new Date(System.currentTimeMillis() + seconds * 1000L));
            return getOssClient().generatePresignedUrl(request).toString();
        } catch (Exception e) {
            LOGGER.error("生成文件访问地址失败 url:{}", url, e);
            return url;
        }
    }

    private OSS getOssClient() {
        if (ossClient == null) {
            synchronized (this) {
                // The second check inside the lock ensures only the first thread to get there
                // builds the client.
                if (ossClient == null) {
                    ossClient = new OSSClientBuilder().build(ossEndpoint, ossAccessKey, ossSecretKey);
                }
            }
        }
        return ossClient;
    }

    @PreDestroy
    public void destroy() {
        // Skipped when nothing was ever signed, because the client is never created in that case.
        if (ossClient != null) {
            ossClient.shutdown();
        }
    }

    /**
     * 记录订单与外部系统的同步结果（按 buType + 订单ID 一条）：result 中 flag 为 true 记成功，否则记失败并累计失败次数
     *
     * @param soId   订单ID
     * @param result 外部系统返回
     * @param buType 同步业务类型
     */
    public void saveOmsSync(Long soId, JSONObject result, String buType) {
        // Anything other than Boolean true under flag, a missing result included, counts as a
        // failure.
        boolean success = result != null && Boolean.TRUE.equals(result.getBoolean("flag"));
        String content = result == null ? null : result.toJSONString();
        Date now = new Date();
        // Looks up the live row for this buType and order; the order ID is stored as unionBuId.
        OmsSyncPO existing = omsSyncMapper.get(new Q().eq("buType", buType).eq("unionBuId", soId).eq("isDeleted", 0).selectAll());
        if (existing == null) {
            OmsSyncPO po = new OmsSyncPO();
            po.setBuType(buType);
            po.setUnionBuId(soId);
            // The message id has 32 characters: a random UUID with its hyphens removed.
            po.setMessageId(UUID.randomUUID().toString().replace("-", ""));
            po.setMessageContent(content);
            po.setToDomainTime(now);
            po.setSyncStatus(success ? SYNC_STATUS_SUCCESS : SYNC_STATUS_FAIL);
            po.setErrorCount(success ? 0 : 1);
            // The error text keeps the first 500 characters of the reply JSON.
            po.setErrorMsg(success ? null : StringUtils.left(content, 500));
            po.setIsDeleted(0);
            po.setCreateTime(now);
            po.setUpdateTime(now);
            po.setCreateTimeDb(now);
            po.setUpdateTimeDb(now);
            omsSyncMapper.insert(po);
        } else {
            UF uf = new UF();
            uf.update("messageContent", content);
            uf.update("toDomainTime", now);
            uf.update("syncStatus", success ? SYNC_STATUS_SUCCESS : SYNC_STATUS_FAIL);
            // On success errorCount and errorMsg are left as they were, so the count keeps a
            // running total of failures, e.g. 2 followed by a failure gives 3.
            if (!success) {
                // A null count is treated as 0, so the first recorded failure writes 1.
                uf.update("errorCount", (existing.getErrorCount() == null ? 0 : existing.getErrorCount()) + 1);
                uf.update("errorMsg", StringUtils.left(content, 500));
            }
            uf.update("updateTime", now);
            uf.update("updateTimeDb", now);
            uf.eq("id", existing.getId());
            omsSyncMapper.updateField(uf);
        }
    }

    /**
     * 更新订单的取消原因
     */
    public void updateSoCancelReason(SoCancelReasonDTO dto) {
        // Without an order code there is no row to target, so the call does nothing.
        if (dto == null || StringUtils.isBlank(dto.getOrderCode())) {
            return;
        }
        UF uf = new UF();
        // Only non-null fields are written, so a partial DTO leaves the other cancel columns
        // untouched.
        if (dto.getOrderCancelReasonId() != null) {
            uf.update("orderCancelReasonId", dto.getOrderCancelReasonId());
        }
        if (dto.getOrderCanceOperateType() != null) {
            uf.update("orderCanceOperateType", dto.getOrderCanceOperateType());
        }
        if (dto.getOrderCsCancelReason() != null) {
            uf.update("orderCsCancelReason", dto.getOrderCsCancelReason());
        }
        if (dto.getDefineCancelReason() != null) {
            uf.update("defineCancelReason", dto.getDefineCancelReason());
        }
        if (dto.getIsCancelled() != null) {
            uf.update("isCancelled", dto.getIsCancelled());
        }
        if (dto.getOrderCancelDate() != null) {
            uf.update("orderCancelDate", dto.getOrderCancelDate());
        }
        // If every field was null the update is skipped, which also leaves updateTime unchanged.
        if (uf.getUpdateFields().isEmpty()) {
            return;
        }
        uf.update("updateTime", new Date());
        uf.eq("orderCode", dto.getOrderCode());
        soMapper.updateField(uf);
    }
}
