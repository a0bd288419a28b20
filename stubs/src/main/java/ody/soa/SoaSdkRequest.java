// Stand-in for the maker's SOA SDK: base class of a request to one method of a SOA service (not served by any registry).
package ody.soa;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

import org.springframework.beans.BeanUtils;
import org.springframework.core.ResolvableType;

/**
 * A request names its service and answer in its type arguments and its method by
 * {@link #getClientMethod()}:
 * <pre>
 * public class XxxRequest extends SoaSdkRequest&lt;XxxService, XxxResponse&gt; {
 *     public String getClientMethod() { return "xxx"; }
 * }
 * </pre>
 * {@code SoaSdk.invoke(request)} calls {@code XxxService.xxx(InputDTO<XxxRequest>)} and answers the
 * data of the returned OutputDTO.
 *
 * @param <S> the service interface
 * @param <R> the type of the answer
 */
public abstract class SoaSdkRequest<S, R> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * @return the name of the service method this request calls
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public abstract String getClientMethod();

    /**
     * @return the service interface, the first type argument of the request class
     */
    @SuppressWarnings("unchecked")
    @JSONField(serialize = false)
    @JsonIgnore
    public Class<S> getServiceClass() {
        return (Class<S>) ResolvableType.forClass(getClass()).as(SoaSdkRequest.class).getGeneric(0).resolve();
    }

    /**
     * Copies the properties of the same name from the source into this request, nested beans and
     * lists included (each converted to this request's own property types).
     *
     * @param source a DTO or another request
     * @return this request
     */
    public SoaSdkRequest<S, R> copyFrom(Object source) {
        if (source != null) {
            BeanUtils.copyProperties(JSON.parseObject(JSON.toJSONString(source), getClass()), this);
        }
        return this;
    }
}
