/*
 * Freight endpoints under freight for calculating freight per order, paging freight templates and
 * looking up freight by store. Each endpoint forwards its input to the injected FreightService;
 * queryFreight first wraps a single store id into a request and returns only the data part of the
 * service reply. The class is abstract, so the endpoints are served through concrete subclasses
 * that inherit them.
 */
package com.calvatro.oms.api.controller.front;

import com.calvatro.oms.backend.core.base.BaseController;
import com.calvatro.project.model.vo.ListResult;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import ody.soa.oms.FreightService;
import ody.soa.oms.request.FreightFindFreightBySoRequest;
import ody.soa.oms.request.FreightFindFreightRequest;
import ody.soa.oms.request.FreightFindFreightTemplatePageRequest;
import ody.soa.oms.response.FreightFindFreightBySoResponse;
import ody.soa.oms.response.FreightFindFreightResponse;
import ody.soa.oms.response.FreightFindFreightTemplatePageResponse;
import ody.soa.util.PageResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 运费 前端控制器
 * </p>
 */
@Api(value = "FreightController", tags = "运费计算")
@RequestMapping("freight")
@RestController
public abstract class AbstractFreightController extends BaseController {

    /**
     * Protected so concrete subclasses can call the same service.
     */
    @Resource
    protected FreightService freightService;

    @ApiOperation(value = "计算运费")
    @PostMapping("/findFreightBySo")
    public OutputDTO<List<FreightFindFreightBySoResponse>> findFreightBySo(
            @RequestBody InputDTO<FreightFindFreightBySoRequest> inputDTO) {
        // Passes the wrapped request through and returns the service's OutputDTO unchanged.
        return freightService.findFreightBySo(inputDTO);
    }

    @ApiOperation(value = "查询运费模板")
    @PostMapping("/findFreightTemplatePage")
    public OutputDTO<PageResponse<FreightFindFreightTemplatePageResponse>> findFreightTemplatePage(
            @RequestBody InputDTO<FreightFindFreightTemplatePageRequest> inputDTO) {
        return freightService.findFreightTemplatePage(inputDTO);
    }

    /**
     * 查询运费
     */
    @ResponseBody
    @GetMapping("/queryFreight")
    public ListResult<FreightFindFreightResponse> queryFreight(Long storeId) {
        // A missing storeId throws NullPointerException with this message before any service call
        // is made.
        Objects.requireNonNull(storeId, "未获取到任何参数");
        InputDTO<FreightFindFreightRequest> inputDTO = new InputDTO<>();
        FreightFindFreightRequest findFreightRequest = new FreightFindFreightRequest();
        // The single store id is wrapped in a one-element list because the request holds a list of
        // stores.
        findFreightRequest.setStoreIds(Arrays.asList(storeId));
        inputDTO.setData(findFreightRequest);
        OutputDTO<List<FreightFindFreightResponse>> datas = freightService.queryFreight(inputDTO);
        // Only the data list is kept from the service reply and re-wrapped as a successful
        // ListResult.
        return ListResult.ok(datas.getData());
    }
}
