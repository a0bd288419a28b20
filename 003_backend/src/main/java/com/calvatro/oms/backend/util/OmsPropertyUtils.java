/*
 * Decides whether a sysSource may take stock below zero by reading a comma-separated list from
 * page configuration through the Spring context and checking for an exact match.
 */
package com.calvatro.oms.backend.util;

import com.google.common.collect.Lists;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.util.spring.SpringApplicationContext;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OmsPropertyUtils {
    // 逗号分隔的 sysSource 列表，这些值是可以负库存的
    private static final String KEY_CAN_MINUS = "sysSource.stock.can.minus";


    private OmsPropertyUtils() {

    }

    /**
     * Reads the configuration on every call; an empty sysSource, a missing PageInfoManager bean or
     * a blank value all give false.
     */
    public static boolean canMinus(String sysSource) {
        if (StringUtils.isEmpty(sysSource)) {
            return false;
        }
        List<String> setChannels = Collections.emptyList();
        PageInfoManager pageInfo = SpringApplicationContext.getBean(PageInfoManager.class);
        String sysSourceStockCanMinus = "";
        if (pageInfo != null) {
            sysSourceStockCanMinus = pageInfo.getStringByKey(KEY_CAN_MINUS);
        }
        if (StringUtils.isNoneBlank(sysSourceStockCanMinus)) {
            // Entries are not trimmed, so the value "A, B" yields " B", and sysSource "B" would
            // not match.
            setChannels = Lists.newArrayList(sysSourceStockCanMinus.split(","));
        }
        if (setChannels != null && setChannels.contains(sysSource)) {
            return true;
        }
        return false;
    }
}
