package com.calvatro.oms.backend.common.service;

import com.calvatro.oms.backend.log.model.LogQueryVO;
import com.calvatro.oms.backend.log.model.LogVO;
import com.calvatro.project.model.vo.PageResult;

/**
 * @Description: 操作日志服务
 */
public interface ActionLogService {

    /**
     * 查询操作日志列表
     * @param args
     * @return
     */
    PageResult<LogVO> listOperActionPage(LogQueryVO args);
}
