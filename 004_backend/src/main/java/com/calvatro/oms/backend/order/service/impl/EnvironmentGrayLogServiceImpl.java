/*
 * Keeps a table of data codes registered under a configuration namespace and uses it to split
 * tasks between environments. A non-prod namespace registers orders through
 * addReturnEnvironmentGraySoLog. filterEnvironmentGray then keeps, outside prod, only tasks whose
 * key is registered under the current namespace. In prod it keeps every task whose key is not
 * registered under the prod namespace. A blank namespace disables both the filter and the
 * registration.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.mapper.EnvironmentGrayLogMapper;
import com.calvatro.oms.backend.order.model.po.EnvironmentGrayLogPO;
import com.calvatro.oms.backend.order.model.vo.EnvironmentGrayLogVO;
import com.calvatro.oms.backend.order.service.EnvironmentGrayLogService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 灰度环境数据记录
 */
@Service
public class EnvironmentGrayLogServiceImpl extends OdyEntityService<EnvironmentGrayLogPO, EnvironmentGrayLogVO, PageQueryArgs, QueryArgs, EnvironmentGrayLogMapper>
        implements EnvironmentGrayLogService {

    private static final Logger LOGGER = LogUtils.getLogger(EnvironmentGrayLogServiceImpl.class);

    @Resource
    private EnvironmentGrayLogMapper mapper;

    @Override
    public EnvironmentGrayLogMapper getMapper() {
        return this.mapper;
    }

    /**
     * The namespace name treated as production in both methods.
     */
    private static final String PROD = "prod";

    /**
     * 灰度开关：开启
     */
    private static final Integer GRAY_STATUS_ON = 1;

    @Override
    public <T> List<T> filterEnvironmentGray(List<T> tasks, Function<T, String> keyFunc) {
        String namespace = OccPropertiesLoaderUtils.getNamespace();
        // An empty task list or a blank namespace returns the same list object unfiltered.
        if (CollectionUtils.isEmpty(tasks) || StringUtils.isBlank(namespace)) {
            return tasks;
        }
        List<String> keys = tasks.stream().map(keyFunc).filter(StringUtils::isNotEmpty).distinct().collect(Collectors.toList());
        // One query covers all distinct keys. Tasks with empty keys can never match, so they are
        // kept in prod and dropped elsewhere.
        Set<String> grayKeys = keys.isEmpty() ? new HashSet<>() : this.listPO(new Q("dataCode").in("dataCode", keys)
                .eq("environmentVariable", namespace).eq("isDeleted", 0)).stream()
                .map(EnvironmentGrayLogPO::getDataCode).filter(StringUtils::isNotEmpty).collect(Collectors.toSet());
        boolean prod = PROD.equals(namespace);
        List<T> result = new ArrayList<>();
        for (T task : tasks) {
            boolean gray = grayKeys.contains(keyFunc.apply(task));
            // A task is kept when exactly one of prod and gray holds. In namespace gray1, a task
            // whose order is registered under gray1 stays and all others drop. In prod, only keys
            // registered under prod itself drop.
            if (prod != gray) {
                result.add(task);
            }
        }
        LOGGER.info("环境灰度过滤 namespace:{} 过滤前:{} 过滤后:{}", namespace, tasks.size(), result.size());
        return result;
    }

    /**
     * 灰度环境（非 prod 命名空间）下单时登记订单属于本环境，之后的任务按此过滤；prod 或未配置命名空间时不登记
     */
    public void addReturnEnvironmentGraySoLog(String orderCode) {
        String namespace = OccPropertiesLoaderUtils.getNamespace();
        // Prod, a blank namespace or a blank order code all register nothing.
        if (StringUtils.isBlank(orderCode) || StringUtils.isBlank(namespace) || PROD.equals(namespace)) {
            return;
        }
        // Skips the insert when a live row already exists for this order and namespace, so repeat
        // calls add no duplicate.
        if (this.exists(new Q().eq("dataCode", orderCode).eq("environmentVariable", namespace).eq("isDeleted", 0))) {
            return;
        }
        EnvironmentGrayLogPO po = new EnvironmentGrayLogPO();
        po.setDataCode(orderCode);
        po.setEnvironmentVariable(namespace);
        po.setEnvironmentGrayStatus(GRAY_STATUS_ON);
        po.setIsDeleted(0);
        this.addWithTx(po);
    }
}
