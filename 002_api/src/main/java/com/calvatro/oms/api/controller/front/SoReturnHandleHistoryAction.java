/*
 * Exposes REST endpoints under /order/soReturn for the negotiation history records of after-sale
 * returns. Each endpoint is a thin wrapper that passes its argument to
 * SoReturnHandleHistoryService and wraps the reply in a result object. The handleHistory query
 * also turns each record's stored JSON text into a list before returning it. Add, update and
 * delete first run the null checks inherited from BaseController, then call the service's
 * transactional methods.
 */
package com.calvatro.oms.api.controller.front;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.oms.backend.order.model.dto.SoReturnHandleHistoryDTO;
import com.calvatro.oms.backend.order.model.vo.SoReturnHandleHistoryVO;
import com.calvatro.oms.backend.order.service.SoReturnHandleHistoryService;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.project.model.vo.ListResult;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.data.impt.DataImporter;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(description = "协商历史")
@RequestMapping("/order/soReturn")
@RestController
public class SoReturnHandleHistoryAction extends BaseController {

    @Resource
    private SoReturnHandleHistoryService service;
    @Resource
    private SoReturnService soReturnService;
    @Resource
    private DataImporter dataImporter;

    @ApiOperation(value = "协商历史-分页查询", notes = "{filters:{\"key1\":value1, \"key2\":[value2]},sort:[{field:\"createTime\",asc:false}],page:1,limit:10}")
    @PostMapping("/listPage")
    public PageResult<SoReturnHandleHistoryVO> listPage(@RequestBody PageQueryArgs args) {
        // The service applies the paging, filters and sort described by args, for example page 1
        // with limit 10 sorted by createTime descending; the controller only wraps the page.
        PageVO<SoReturnHandleHistoryVO> vo =  service.listPage(args);
        return PageResult.ok(vo);
    }

    @ApiOperation("协商历史-list查询")
    @PostMapping("/handleHistory")
    public Object list(@RequestBody SoReturnHandleHistoryDTO args) throws IOException {
        if (args.getReturnCode() == null){
            return ObjectResult.error("售后编码为空");
        }
        // Matches records whose returnCode equals the request's code and orders them newest
        // createTime first.
        List<SoReturnHandleHistoryVO> vos = service.list((AbstractQueryFilterParam) ((QueryParam) new QueryParam().eq("returnCode",args.getReturnCode())).desc("createTime"));
        ObjectMapper mapper = new ObjectMapper();
        for (SoReturnHandleHistoryVO soReturnHandleHistoryVO : vos){
            // Each recordContent must hold a JSON array; text that is not valid JSON makes
            // readValue throw an IOException, which leaves the method, so no list is returned.
            List s = mapper.readValue(soReturnHandleHistoryVO.getRecordContent(), List.class);
            soReturnHandleHistoryVO.setRecordContentList(s);
            // The raw text is blanked after parsing so the response carries the content only once,
            // as recordContentList.
            soReturnHandleHistoryVO.setRecordContent("");
        }
        return ListResult.ok(vos);
    }

    @ApiOperation("协商历史-查询")
    @GetMapping("/getById")
    public ObjectResult<SoReturnHandleHistoryVO> getById(@RequestParam("id") Long id) {
        SoReturnHandleHistoryVO vo = service.getById(id);
        return ObjectResult.ok(vo);
    }

    @ApiOperation("协商历史-添加")
    @PostMapping("/add")
    public ObjectResult<Long> add(@RequestBody @Valid SoReturnHandleHistoryDTO u) {
        notNull(u);
        // The Long returned by addWithTx is sent back as the result value.
        return ObjectResult.ok(service.addWithTx(u));
    }

    @ApiOperation("协商历史-修改")
    @PostMapping("/update")
    public Result update(@RequestBody @Valid SoReturnHandleHistoryDTO u) {
        notNull(u);
        // An update needs the id of the record to change, so a body without id is rejected before
        // the service is called.
        fieldNotNull(u, "id");
        this.service.updateWithTx(u);
        return Result.OK;
    }

    @ApiOperation("协商历史-删除")
    @PostMapping("/delete")
    public Result delete(@RequestBody Long[] ids) {
        // The whole ids array is removed in a single deletesWithTx call.
        notNull(ids);
        this.service.deletesWithTx(ids);
        return Result.OK;
    }

}
