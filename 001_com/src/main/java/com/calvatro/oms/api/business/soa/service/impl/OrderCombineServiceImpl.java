/*
 * Serves paged queries for combined orders. The request's creation-time range, store id, page and
 * limit are put into one parameter map. The same map is passed to SoMapper for the page of rows
 * and for the total count. Each row is reduced to its combined product id and store id in the
 * response, and no exception is caught here.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import com.calvatro.oms.api.business.soa.util.SOAs;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.dto.CombineOrderDTO;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import ody.soa.oms.OrderCombineService;
import ody.soa.oms.request.QueryCombineOrderRequest;
import ody.soa.oms.response.QueryCombineOrderResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 订单合流服务
 *
 * <p>功能说明：提供查询合流订单信息的系统API接口。</p>
 *
 */
@SoaServiceRegister(interfaceClass = OrderCombineService.class)
@Service("orderCombineService")
public class OrderCombineServiceImpl implements OrderCombineService {

    @Autowired
    private SoMapper soMapper;

    /**
     * 分页获取合流订单列表
     *
     * <p>功能说明：查询合流订单列表及总数</p>
     *
     * @param inputDTO QueryCombineOrderRequest 分页-查询合流订单请求DTO
     * @return QueryCombineOrderResponse 分页-查询合流订单响应DTO
     */
    @Override
    public OutputDTO<QueryCombineOrderResponse> queryCombineOrderByPage(InputDTO<QueryCombineOrderRequest> inputDTO) {

        // Fields are copied into the map without checks, so null filters are passed on as null
        // values.
        QueryCombineOrderRequest data = inputDTO.getData();

        //查询合流订单分页数据
        Map<String, Object> queryParam = new HashMap<>();
        queryParam.put("createTimeStart", data.getCreateTimeStart());
        queryParam.put("createTimeEnd", data.getCreateTimeEnd());
        queryParam.put("storeId", data.getStoreId());
        queryParam.put("page", data.getPage());
        queryParam.put("limit", data.getLimit());

        List<CombineOrderDTO> list = soMapper.queryCombineOrder(queryParam);
        // The count uses the same map as the page query, so the total reflects the same filters;
        // it is taken from this query, not from the list size.
        Long total = soMapper.countCombineOrder(queryParam);

        QueryCombineOrderResponse response = new QueryCombineOrderResponse();
        response.setTotal(total);
        // Only the combined product id and store id of each row are exposed; other CombineOrderDTO
        // fields are dropped.
        response.setData(list.stream().map(combineOrder -> {
            QueryCombineOrderResponse.Item item = new QueryCombineOrderResponse.Item();
            item.setCombineProductId(combineOrder.getCombineProductId());
            item.setStoreId(combineOrder.getStoreId());
            return item;
        }).collect(Collectors.toList()));

        // The response is always wrapped as a success.
        return SOAs.sucess(response);
    }

}
