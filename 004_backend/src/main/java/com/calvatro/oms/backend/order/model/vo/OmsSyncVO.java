/*
 * Tracks a message sync for a business object: message id and content, delivery time, error text
 * and count, and a syncStatus of 0, 1 or 2 as documented, with accessors generated by Lombok.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import lombok.Data;

import java.util.Date;

@Data
public class OmsSyncVO extends BaseVO {
    /**
     * 枚举含义
     */
    private String buType;

    /**
     * 枚举code  唯一型
     */
    private Long unionBuId;

    /**
     * MSG 消息id
     */
    private String messageId;

    /**
     * 消息内容
     */
    private String messageContent;

    /**
     * 送达业务时间
     */
    private Date toDomainTime;

    /**
     * 错误信息
     */
    private String errorMsg;

    /**
     * 消费错误次数
     */
    private Integer errorCount;

    /**
     * 消息同步状态  0 初始化   1 同步成功   2 同步失败
     */
    private Integer syncStatus;

    private Date createTimeDb;

    private Date updateTimeDb;

}
