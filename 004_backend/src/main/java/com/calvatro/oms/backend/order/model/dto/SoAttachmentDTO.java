package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * SoAttachment 数据传输对象
 */
public class SoAttachmentDTO implements Serializable {
}
