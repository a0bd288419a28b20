/*
 * REST controller with one endpoint, POST /public/log/listOperActionPage. It binds a LogQueryVO
 * from the JSON request body, hands it to ActionLogService, and returns that service's paged list
 * of LogVO records.
 */
package com.calvatro.oms.backend.common.web;

import com.calvatro.oms.backend.common.service.ActionLogService;
import com.calvatro.oms.backend.log.model.LogQueryVO;
import com.calvatro.oms.backend.log.model.LogVO;
import com.calvatro.project.model.vo.PageResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "日志")
@RestController
@RequestMapping("/public/log")
public class LogMgtController {
    @Resource
    private ActionLogService service;

    //列表
    @ApiOperation(value = "分页查询操作日志列表", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping(value = "/listOperActionPage")
    public PageResult<LogVO> listOperActionPage(@RequestBody LogQueryVO args){
        // Paging and the filters map are resolved entirely inside the service; the notes text
        // above shows the expected filters shape. The result is returned unchanged.
        PageResult<LogVO> ret = service.listOperActionPage(args);
        return ret;
    }

}
