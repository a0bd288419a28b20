package com.calvatro.oms.backend.common.constants;

/**
 * 邮箱模板常量
 */
public class EmailTemplateConstant {

    //销售单审核邮件模板
    public static final String AUDIT_TEMPLATE = "so_audit.ftl";

    // 销售单异常邮件告警模板
    public static final String SO_ERROR_NOTIFY_TEMPLATE = "so_error_notify.ftl";
}
