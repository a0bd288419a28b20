package com.calvatro.oms.backend.web.soa.vo;

import java.io.Serializable;

/**
 * ManualOrderAttachment 视图对象
 */
public class ManualOrderAttachmentVO implements Serializable {
}
