/*
 * Adds company and not-deleted conditions to a query filter, and reads two message settings
 * through OccPropertiesLoaderUtils.
 */
package com.calvatro.oms.backend.util;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;

/**
 * OMS 公共辅助方法：查询条件的公司过滤、出错时对外的提示语
 */
public class OmsHelper {

    /** 出错时统一对外返回的提示语（未配置则返回异常原文） */
    public static final String MSG_ON_ERR_KEY = "oms.msgOnErr";
    /** 校验失败提示语前附加的说明（未配置则不附加） */
    public static final String VALID_EXTRA_MSG_KEY = "oms.validExtraMsg";

    private OmsHelper() {
    }

    /**
     * 按当前公司过滤；上下文中没有公司时不加条件
     */
    public static void filterCompanyId(AbstractFilterParam<?> param) {
        Long companyId = SystemContext.getCompanyId();
        if (companyId != null) {
            // The column is named as a string, so the queried entity must map a companyId
            // property.
            param.eq("companyId", companyId);
        }
    }

    /**
     * 按当前公司过滤并排除已删除数据
     */
    public static void filterCompanyIdAndUndeleted(AbstractFilterParam<?> param) {
        // With no company in the context, only the isDeleted = 0 condition is added.
        filterCompanyId(param);
        // 0 marks a row as not deleted; rows with any other value are left out.
        param.eq("isDeleted", 0);
    }

    public static String getMsgOnErr() {
        return OccPropertiesLoaderUtils.getValue(MSG_ON_ERR_KEY);
    }

    public static String getValidExtraMsg() {
        return OccPropertiesLoaderUtils.getValue(VALID_EXTRA_MSG_KEY);
    }
}
