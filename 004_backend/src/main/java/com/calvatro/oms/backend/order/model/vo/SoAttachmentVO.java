package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * SoAttachment 视图对象
 */
public class SoAttachmentVO implements Serializable {
}
