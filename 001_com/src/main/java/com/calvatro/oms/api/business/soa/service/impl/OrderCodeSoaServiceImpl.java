/*
 * Builds code lists for each requested category and returns them as one JSON result keyed by
 * category. The "SYS_CHANNEL" category is built from the current user's channels, fetched through
 * a remote SOA call and converted by copyCode. Every other category is read from ConfigManager.
 * The map is wrapped in ObjectResult.ok, turned into a fastjson JSONObject and returned as a
 * success output. Business exceptions become a JSON error body that is still sent through the
 * success wrapper, while any other exception is logged and returned as an error output.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.exception.model.ExceptionCode;
import com.calvatro.exception.model.OdyBusinessException;
import com.calvatro.exception.util.ExceptionUtil;
import com.calvatro.oms.backend.common.mapper.CodeMapper;
import com.calvatro.oms.backend.util.SOAs;
import com.calvatro.project.component.cache.ProjectCacheManager;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.support.config.code.Code;
import com.calvatro.project.support.config.code.ConfigManager;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;
import com.calvatro.util.value.ValueUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkRequest;
import ody.soa.merchant.request.GetUserChannelRequest;
import ody.soa.merchant.response.GetUserChannelResponse;
import ody.soa.oms.OrderCodeSoaService;
import ody.soa.oms.request.OrderCodeListByCategorysRequest;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @func 订单域全部枚举Service
 */
@SoaServiceRegister(interfaceClass = OrderCodeSoaService.class)
@Service("orderCodeSoaService")
public class OrderCodeSoaServiceImpl implements OrderCodeSoaService {

    private static final Logger logger = LoggerFactory.getLogger(OrderCodeSoaServiceImpl.class);
    /**
     * Source of the code list for every category other than SYS_CHANNEL.
     */
    @Resource
    private ConfigManager configManager;
    @Resource
    private ProjectCacheManager projectCacheManager;
    @Resource
    private CodeMapper codeMapper;

    @Override
    @SoaMethodRegister(desc = "获取listByCategorys")
    public OutputDTO<JSONObject> listByCategorys(InputDTO<OrderCodeListByCategorysRequest> inputDTO) {
        try {
            // Each check throws a business exception carrying the field name, so a missing data or
            // categorys value ends up in the OdyBusinessException catch below, not the generic
            // one.
            notNull(inputDTO.getData(), "data");
            notNull(inputDTO.getData().get("categorys"), "categorys");
            // The value is converted to a raw List and its elements are read as strings; a
            // repeated category name overwrites its earlier map entry.
            List<String> categories = ValueUtils.convert(inputDTO.getData().get("categorys"), List.class);
            // Sized from the number of requested categories, since there is one entry per distinct
            // name.
            Map<String, List<Code>> data = Maps.newHashMapWithExpectedSize(categories.size());
            for (String category : categories) {
                // Channel codes depend on the user, so they come from the merchant service instead
                // of configuration.
                if (Objects.equals(category, "SYS_CHANNEL")) {
                    GetUserChannelRequest getUserChannelRequest = new GetUserChannelRequest();
                    // The session user id is preferred and the login info is only a fallback; if
                    // both are absent the request is still sent with a null user id.
                    Long userId = SessionHelper.getUserId();
                    // 如果前端session里没有用户id，则去登录态获取用户id
                    if (userId == null) {
                        UserInfo userInfo = UserContainer.getUserInfo();
                        if (userInfo != null) {
                            userId = userInfo.getUserId();
                        }
                    }
                    getUserChannelRequest.setUserId(userId);
                    GetUserChannelResponse getUserChannelResponse = SoaSdk.invoke(getUserChannelRequest);
                    List<Code> list = new ArrayList<>();
                    // Each channel becomes one Code, and its single child, when present, becomes a
                    // one-element children list; deeper levels are not copied.
                    for (GetUserChannelResponse.UserChannelDTO userChannelDTO : getUserChannelResponse.getUserChannelDTOList()) {
                        Code code = new Code();
                        copyCode(code, userChannelDTO);
                        if (userChannelDTO.getChildren() != null) {
                            Code childrenCode = new Code();
                            copyCode(childrenCode, userChannelDTO.getChildren());
                            code.setChildren(Arrays.asList(childrenCode));
                        }
                        list.add(code);
                    }
                    data.put(category, list);
                } else {
                    // Result of the config lookup is stored under the category name as returned.
                    data.put(category, configManager.list(category));
                }
            }
            // The whole ObjectResult envelope, not just the map, becomes the JSON body.
            JSONObject jsonObject = (JSONObject) JSONObject.toJSON(ObjectResult.ok(data));
            return SOAs.sucess(jsonObject);
        }
        catch (OdyBusinessException e){
            // Business errors come back as a success output, so callers must read the code field
            // in the body to detect them.
            return SOAs.sucess(OdyBusinessExceptionJson(e));
        }
        catch (Exception e) {
            // The full stack trace is logged, while the caller only gets the exception message.
            logger.error("OrderCodeSoaServiceImpl.listByCategorys error:{}", ExceptionUtils.getFullStackTrace(e));
            return SOAs.error("分页获取运费模板,异常：" + e.getMessage());
        }
    }

    /**
     * 检查不为空
     * @param obj
     * @param field
     */
    private void notNull(Object obj, String field) {
        // Rejects only null; empty strings or lists pass.
        if (obj == null) {
            throw OdyExceptionFactory.businessException("080029", field);
        }
    }

    /**
     * 检查不为空
     * @param collection
     * @param field
     */
    private void notEmpty(Collection<?> collection, String field){
        // Both null and an empty collection are rejected.
        if (collection == null || collection.isEmpty()) {
            throw OdyExceptionFactory.businessException("080030", field);
        }
    }

    /**
     * 转换异常为json
     * @param e
     * @return
     */
    private JSONObject OdyBusinessExceptionJson(OdyBusinessException e){
        // A default company id is written into SystemContext when none is set, before the message
        // lookup, and it stays set afterwards.
        if(SystemContext.getCompanyId()== null){
            SystemContext.setCompanyId(2915L);
        }
        // When no ExceptionCode is found, the message falls back to the exception's localized
        // message.
        ExceptionCode exceptionCode= ExceptionUtil.getMessage( e );
        String message = e.getLocalizedMessage();
        if (exceptionCode != null) {
            message = exceptionCode.getMessage();
        }
        JSONObject json = new JSONObject();
        // The same message is stored under both errorMessage and message.
        json.put("errorMessage", message);
        json.put("fullStackTrace",ExceptionUtils.getFullStackTrace(e));
        json.put("code",e.getCode());
        json.put("message",message);
        return json;
    }

    /**
     * Copies the nine scalar fields one to one; children are handled by the caller, not here.
     */
    private void copyCode(Code code, GetUserChannelResponse.UserChannelDTO userChannelDTO){
        code.setId(userChannelDTO.getId());
        code.setPool(userChannelDTO.getPool());
        code.setCategory(userChannelDTO.getCategory());
        code.setParentCode(userChannelDTO.getParentCode());
        code.setCode(userChannelDTO.getCode());
        code.setName(userChannelDTO.getName());
        code.setDataType(userChannelDTO.getDataType());
        code.setLanguage(userChannelDTO.getLanguage());
        code.setSort(userChannelDTO.getSort());
    }
}
