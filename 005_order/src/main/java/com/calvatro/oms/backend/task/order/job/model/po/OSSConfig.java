/*
 * Holds four connection strings for object storage (access key, secret key, endpoint and bucket
 * name), each with a plain getter and setter, on top of BasePO and IEntity.
 */
package com.calvatro.oms.backend.task.order.job.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

public class OSSConfig extends BasePO implements IEntity {

    /**
     * All four fields start as null, and the setters take any value, including null or blank,
     * without checking it.
     */
    private String accessKey;

    private String secretKey;

    private String endpoint;

    private String bucketName;

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }
}
