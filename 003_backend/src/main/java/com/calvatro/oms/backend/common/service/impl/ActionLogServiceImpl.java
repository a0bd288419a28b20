/*
 * Turns a paged operation-log query into a LogQueryDTO and runs it through a LogQueryFacade. Each
 * returned entry is mapped into a LogVO holding a formatted time, a user name and joined notes.
 * The facade is built once per service instance from references that tell it how to create a
 * PageResult and how to fill its total and data.
 */
package com.calvatro.oms.backend.common.service.impl;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.common.service.ActionLogService;
import com.calvatro.oms.backend.log.model.LogQueryVO;
import com.calvatro.oms.backend.log.model.LogVO;
import com.calvatro.project.model.vo.ListResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.util.date.DateFormat;

import golog.plugin.LogQueryFacade;
import golog.plugin.model.LogQueryDTO;
import golog.plugin.model.LogResponseDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * @Description: 操作日志服务实现
 */
@Service
public class ActionLogServiceImpl implements ActionLogService {

    private static Logger logger = LogUtils.getLogger(ActionLogServiceImpl.class);

    /**
     * The three method references let the facade build its page: create an empty PageResult, then
     * set the total, then set the data list.
     */
    private LogQueryFacade<PageResult<LogResponseDTO>> facade = new LogQueryFacade<>(PageResult::new,PageResult::setTotal, ListResult::setData);

    /** 查询操作日志列表
     * @param args
     * @return
     */
    @Override
    public PageResult<LogVO> listOperActionPage(LogQueryVO args) {

        LogQueryDTO queryDto = new LogQueryDTO();
        queryDto.setPageNo(args.getPage());
        queryDto.setPageSize(args.getLimit());
        queryDto.setContext(args.getFilters());
        // Model, id and date bounds are set only when supplied, so a blank or null filter leaves
        // that field unrestricted.
        if (StringUtils.isNotBlank(args.getModel())){
            queryDto.setModel(args.getModel());
        }
        if (StringUtils.isNotBlank(args.getModelId())){
            queryDto.setRefid(args.getModelId());
        }
        // The value is passed to new Date as epoch milliseconds.
        if (null != args.getStartDate()){
            queryDto.setStartDate(new Date(args.getStartDate()));
        }
        if (null != args.getEndDate()){
            queryDto.setEndDate(new Date(args.getEndDate()));
        }

        PageResult<LogVO> result = null;
        // In this branch the method returns null rather than an empty page.
        if(null == facade){
            logger.info("null == facade，mongoDB是不是挂了！");
            return result;
        }
        PageResult<LogResponseDTO>ret = facade.queryOperationByPage(queryDto);
        // 日志实体
        List<LogResponseDTO> respList = ret.getData();
        List<LogVO>logList = new ArrayList<>();
        // The total comes from the facade's page, not from the number of mapped entries.
        result = new PageResult<>(logList).withTotal(ret.getTotal());

        respList.forEach(item->{
            LogVO log = new LogVO();
            Map<String, Object> context = item.getContext();
            // The time string is set only when a timestamp exists; otherwise it stays unset.
            if (null != item.getCreateTimestamp()) {
                log.setTimeStr(DateFormat.DATE_DASH_TIME_COLON.format(item.getCreateTimestamp()));
            }
            // A missing createUsername becomes an empty string; a present value is cast to String.
            log.setUserName(null != context.get("createUsername") ? (String) context.get("createUsername") : "");
            List<String> notes = item.getNotes();
            // Notes are joined with commas, so ["a","b"] becomes "a,b". Null or empty notes leave
            // the note unset.
            if (null != notes && ! notes.isEmpty()) {
                log.setNote(notes.stream().collect(Collectors.joining(",")));
            }
            logList.add(log);
        });

    return result;
    }

}
