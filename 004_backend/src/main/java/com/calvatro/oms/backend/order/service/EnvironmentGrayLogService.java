package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.EnvironmentGrayLogPO;
import com.calvatro.oms.backend.order.model.vo.EnvironmentGrayLogVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;
import java.util.function.Function;

/**
 * 灰度环境数据记录
 */
public interface EnvironmentGrayLogService extends IBaseService<EnvironmentGrayLogPO, EnvironmentGrayLogVO, PageQueryArgs, QueryArgs> {

    /**
     * 环境灰度过滤：灰度环境（非 prod 命名空间）只保留在本环境有灰度记录的数据；
     * prod 环境去掉登记在 prod 命名空间下的数据（与线下单推送的过滤一致）；未配置命名空间时不过滤
     *
     * @param tasks   待处理数据
     * @param keyFunc 取数据编码（对应灰度记录的 dataCode）
     */
    <T> List<T> filterEnvironmentGray(List<T> tasks, Function<T, String> keyFunc);
}
