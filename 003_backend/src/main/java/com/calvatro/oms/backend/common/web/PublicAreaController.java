/*
 * REST endpoints under public/area that look up areas through AreaManager. In each endpoint a
 * filter map is bound to an AreaQuery first. list and listTree read the filters from a JSON
 * QueryArgs body, while select reads them from request parameters. The three endpoints differ in
 * how they shape the result: list returns flat AreaResultVO copies, listTree returns the manager's
 * tree of Area objects, and select returns maps limited to a few getters.
 */
package com.calvatro.oms.backend.common.web;

import com.calvatro.oms.backend.common.model.vo.AreaResultVO;
import com.calvatro.project.model.vo.ListResult;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.config.area.Area;
import com.calvatro.project.support.config.area.AreaManager;
import com.calvatro.project.support.config.area.AreaQuery;
import com.calvatro.project.util.WebUtils;
import com.calvatro.util.BeanUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("public/area")
@RestController
public class PublicAreaController {

    @Resource
    private AreaManager areaManager;

    @PostMapping(value = "/list")
    public ListResult<AreaResultVO> list(@RequestBody QueryArgs args) {
        // Each key in the filters map is bound to the AreaQuery property of the same name.
        AreaQuery query = BeanUtils.map2Bean(args.getFilters(), AreaQuery.class);
        List<Area> list = areaManager.list(query);
        List<AreaResultVO> areaResultVos = new ArrayList<>();
        for (Area area : list) {
            AreaResultVO areaResultVO = new AreaResultVO();
            BeanUtils.copyProperties(area, areaResultVO);
            // The VO's setter is setParentcode while Area exposes getParentCode, so the name-based
            // property copy above does not fill it and it is set by hand.
            areaResultVO.setParentcode(area.getParentCode());
            areaResultVos.add(areaResultVO);
        }
        return ListResult.ok(areaResultVos);
    }

    @PostMapping(value = "/listTree")
    public ListResult<Area> listTree(@RequestBody QueryArgs args) {
        AreaQuery query = BeanUtils.map2Bean(args.getFilters(), AreaQuery.class);
        // Unlike list, the Area objects are returned directly, with no VO conversion.
        return ListResult.ok(areaManager.listTree(query));
    }

    @GetMapping(value = "/select")
    public ListResult<Map<String, Object>> select(HttpServletRequest request) {
        // Filters come from the request's parameters, gathered by WebUtils with "ut" passed in, so
        // this GET endpoint needs no body.
        Map<String, Object> filters = WebUtils.getParameterMap(request, "ut");
        AreaQuery query = BeanUtils.map2Bean(filters, AreaQuery.class);
        List<Area> list = areaManager.list(query);
        // Each Area becomes a map holding only these seven getter values, keyed by property name.
        return ListResult.ok(BeanUtils.beans2MapsByIncludeGetters(list, "code", "name", "extField1", "extField2", "extField3", "extField4", "extField5"));
    }
}
