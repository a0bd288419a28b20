/*
 * Base for request types that can copy themselves onto another object by matching property names.
 */
package ody.soa.oms.request;

import java.io.Serializable;

import ody.soa.util.DeepCopier;

import org.springframework.beans.BeanUtils;

/**
 * ody.soa.oms 请求参数的基类：把请求按属性名复制到内部 DTO
 */
public abstract class OmsRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 按属性名把本请求复制到目标对象，嵌套对象和列表也按属性名复制
     *
     * @param target 目标对象
     * @return 目标对象
     */
    public <T> T copyTo(T target) {
        // First builds an intermediate object of the target's runtime class from this request,
        // then copies its properties onto target itself, which is returned; a null target fails at
        // getClass with NullPointerException.
        BeanUtils.copyProperties(DeepCopier.copy(this, target.getClass()), target);
        return target;
    }
}
