/*
 * Renames an existing dictionary entry. It requires category, code and name, then finds the
 * undeleted entry with that category and code, also matching the parent code when one is given. It
 * then sets the new name and the update audit fields and saves the entry. A missing entry is
 * reported inside a successful SOA result, with a 400 code and a message in the response body, so
 * callers must check the response code.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.backend.order.mapper.DictCodeMapper;
import com.calvatro.oms.backend.order.model.po.DictCodePO;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.util.Date;
import java.util.Objects;

import javax.annotation.Resource;

import ody.soa.oms.UpdateDictCodeService;
import ody.soa.oms.request.DictCodeUpdateRequest;
import ody.soa.oms.response.DictCodeUpdateResponse;

import org.apache.commons.lang.Validate;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;

/**
 * 更新字典信息
 */
@SoaServiceRegister(interfaceClass = UpdateDictCodeService.class)
@Service("updateDictCodeService")
public class UpdateDictCodeServiceImpl implements UpdateDictCodeService {

    private final static Logger logger = LoggerFactory.getLogger(UpdateDictCodeServiceImpl.class);
    @Resource
    private DictCodeMapper mapper;

    @Override
    public OutputDTO<DictCodeUpdateResponse> updateDictCode(InputDTO<DictCodeUpdateRequest> dto) throws Exception {
        // Commons-lang Validate throws IllegalArgumentException on null. That exception, and the
        // field checks below, propagate out of the method instead of becoming a result.
        Validate.notNull(dto);
        // The request is copied into a fresh PO, and every later check reads that copy.
        DictCodePO data = dto.getData().copyTo(new DictCodePO());
        DictCodeUpdateResponse response = new DictCodeUpdateResponse();
        Validate.notNull(data, "参数");
        logger.info("更新oms库字典信息请求参数为：{}",  JSON.toJSONString(data));
        Validate.notNull(data.getCategory(), "category");
        Validate.notNull(data.getCode(), "code");
        Validate.notNull(data.getName(), "name");
        QueryParam queryParam = new Q().eq("category", data.getCategory())
                .eq("code", data.getCode())
                .eq("isDeleted", 0);
        // The parent code narrows the match only when it is non-blank. A null or blank value
        // matches entries under any parent.
        if (StringUtils.isNotBlank(data.getParentCode())) {
            queryParam.eq("parentCode", data.getParentCode());
        }
        // The mapper is expected to return a single row for this key.
        DictCodePO po = mapper.get(queryParam);
        if (Objects.isNull(po)) {
            response.setCode(HttpStatus.BAD_REQUEST.value());
            response.setMessage("字典信息未配置");
            return SoaUtil.resultSucess(response);
        }
        // Only the name and the audit fields change. The category, code and parent code stay as
        // stored.
        po.setName(data.getName());
        po.setUpdateTimeDb(new Date());
        po.setUpdateTime(new Date());
        po.setUpdateTime(new Date());
        // The updater is recorded as the fixed value "系统", not as the caller's identity.
        po.setUpdateUsername("系统");
        mapper.updateDictCodePO(po);
        // Success is signalled by a 200 code inside the response body, the same channel used for
        // the not-found 400.
        response.setCode(HttpStatus.OK.value());
        response.setMessage("更新成功");
        return SoaUtil.resultSucess(response);
    }
}
