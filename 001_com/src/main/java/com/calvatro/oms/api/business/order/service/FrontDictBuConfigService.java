/*
 * Looks up the reason entries configured for one reason type. It joins item rows to their parent
 * config row, keeps only rows where neither the item nor its config is deleted or disabled, and
 * wraps the list with the type code in a result marked as successful.
 */
package com.calvatro.oms.api.business.order.service;

import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.oms.api.business.order.model.dto.DictBuConfigDTO;
import com.calvatro.oms.backend.order.mapper.DictBuConfigItemMapper;
import com.calvatro.oms.backend.order.model.po.DictBuConfigItemPO;
import com.calvatro.oms.backend.order.model.po.DictBuConfigPO;
import com.calvatro.oms.backend.order.soa.ddjk.query.ObjectResult;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 前端业务字典（原因配置）查询
 */
@Service
public class FrontDictBuConfigService {

    private static final String SUCCESS_CODE = "0";

    @Resource
    private DictBuConfigItemMapper dictBuConfigItemMapper;

    /**
     * 根据原因类型编码查原因明细配置：只取未删除、未停用的类型及明细
     *
     * @param typeCode 原因类型编码
     */
    public ObjectResult<DictBuConfigDTO> reasonItemList(String typeCode) {
        EntityQueryParam configQuery = new EntityQueryParam(DictBuConfigPO.class, "c");
        EntityQueryParam itemQuery = new EntityQueryParam(DictBuConfigItemPO.class, "i");
        // Joining item.dictBuConfigId to config.id lets the filters below refer to both tables
        // through the c and i aliases given when the two query params were built.
        itemQuery.join(configQuery).on("dictBuConfigId", "id");
        // typeCode is not checked here, so a null or unknown code still reaches the query. The
        // result is still marked successful and carries whatever list the mapper returns.
        itemQuery.eq("c.typeCode", typeCode).eq("c.isDeleted", 0).eq("c.isDisabled", 0)
                .eq("i.isDeleted", 0).eq("i.isDisabled", 0);
        List<DictBuConfigItemPO> items = dictBuConfigItemMapper.list(itemQuery);

        DictBuConfigDTO dto = new DictBuConfigDTO();
        dto.setTypeCode(typeCode);
        dto.setItemList(items);
        ObjectResult<DictBuConfigDTO> result = new ObjectResult<>();
        // The code is fixed to SUCCESS_CODE, because this method has no failure branch of its own;
        // an exception from the mapper propagates to the caller instead of producing a failure
        // result.
        result.setCode(SUCCESS_CODE);
        result.setData(dto);
        return result;
    }
}
