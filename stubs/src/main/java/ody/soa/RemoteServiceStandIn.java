// Stand-in for the maker's SOA SDK: answers of the SOA services that are not rebuilt here (not served by any registry).
package ody.soa;

import com.calvatro.util.spring.SpringApplicationContext;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ody.soa.crm.request.MemberUserDetailRequest;
import ody.soa.crm.response.MemberUserDetailResponse;
import ody.soa.merchant.request.ChannelQueryChannelConfigRequest;
import ody.soa.merchant.request.StoreQueryStoreOrgPageByParamsRequest;
import ody.soa.odts.response.PopResponse;
import ody.soa.util.PageResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.core.ResolvableType;
import org.springframework.core.env.Environment;

/**
 * The product, merchant, user, CRM, promotion, finance, ODTS and social servers are not rebuilt
 * here. Their requests get an empty answer of the request's answer type: an empty list, map or
 * page; an empty object for an answer class of the SDK (so callers that read it without a null
 * check go on); null for a plain value (Boolean, String, number, Object), i.e. no answer.
 * A command sent to ODTS is taken as accepted ({@link #acceptedAnswer}).
 * Where this program needs a real value (the channel configuration), it is computed from this
 * program's own tables ({@link ChannelConfigStandIn}); stores' contact details come from the
 * settings ({@link StoreOrgStandIn}), and so do the CRM's members (crm.standin.member.{userId}.id /
 * memberLabelId, answered by user id; none by default).
 */
final class RemoteServiceStandIn {

    private static final Logger LOGGER = LoggerFactory.getLogger(RemoteServiceStandIn.class);

    private RemoteServiceStandIn() {
    }

    @SuppressWarnings("unchecked")
    static <S, R> R answer(SoaSdkRequest<S, R> request) {
        if (request instanceof ChannelQueryChannelConfigRequest) {
            return (R) ChannelConfigStandIn.queryChannelConfig();
        }
        if (request instanceof StoreQueryStoreOrgPageByParamsRequest) {
            return (R) StoreOrgStandIn.queryStoreOrgPage((StoreQueryStoreOrgPageByParamsRequest) request);
        }
        if (request instanceof MemberUserDetailRequest) {
            MemberUserDetailResponse member = fromSettings("crm.standin.member", MemberUserDetailResponse.class)
                    .get(String.valueOf(((MemberUserDetailRequest) request).getUserId()));
            return (R) (member != null ? member : new MemberUserDetailResponse());
        }
        ResolvableType answerType = ResolvableType.forClass(request.getClass()).as(SoaSdkRequest.class).getGeneric(1);
        Object answer = request.getClass().getName().startsWith("ody.soa.odts.request.") ? acceptedAnswer(answerType.resolve()) : null;
        answer = answer != null ? answer : emptyAnswer(answerType.resolve());
        LOGGER.info("SOA {}.{}: service not rebuilt here, empty answer {}", request.getClass().getSimpleName(),
                request.getClientMethod(), answer == null ? null : answer.getClass().getSimpleName());
        return (R) answer;
    }

    /**
     * The answers given in the settings under prefix, by their key (prefix.{key}.{field}).
     */
    static <T> Map<String, T> fromSettings(String prefix, Class<T> type) {
        return Binder.get(SpringApplicationContext.getBean(Environment.class)).bind(prefix, Bindable.mapOf(String.class, type))
                .orElse(Collections.emptyMap());
    }

    /**
     * A command sent to ODTS (picking completed, self-pick checkout) is taken as accepted: the plain
     * success its answer type states (TRUE, or status 0 with code "0"); other answers stay empty.
     */
    private static Object acceptedAnswer(Class<?> type) {
        if (type == Boolean.class) {
            return Boolean.TRUE;
        }
        if (type == PopResponse.class) {
            PopResponse response = new PopResponse();
            response.setStatus(0);
            response.setCode("0");
            return response;
        }
        return null;
    }

    private static Object emptyAnswer(Class<?> type) {
        if (type == null || type == Object.class) {
            return null;
        }
        if (List.class.isAssignableFrom(type) || type == Collection.class) {
            return new ArrayList<>();
        }
        if (Set.class.isAssignableFrom(type)) {
            return new HashSet<>();
        }
        if (Map.class.isAssignableFrom(type)) {
            return new HashMap<>();
        }
        if (type == PageResponse.class) {
            return new PageResponse<>();
        }
        if (type.getName().startsWith("ody.soa.")) {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new SoaSdkException("无法构造SOA返回对象 " + type.getName(), e);
            }
        }
        return null;
    }
}
