/*
 * Lets a subclass fill itself from another object by property name and then wrap itself as a
 * successful OutputDTO, so calls chain as copyFrom(dto).toOutputDTO().
 */
package ody.soa.oms.response;

import com.calvatro.soa.OutputDTO;

import java.io.Serializable;

import ody.soa.util.DeepCopier;

import org.springframework.beans.BeanUtils;

/**
 * ody.soa.oms 返回数据的基类：从内部 DTO 按属性名填充，并包装成成功返回
 *
 * @param <R> 返回数据类自身
 */
public abstract class OmsResponse<R extends OmsResponse<R>> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 按属性名从来源对象复制到本返回对象，嵌套对象和列表也按属性名复制
     *
     * @param source 来源对象
     * @return 本返回对象
     */
    @SuppressWarnings("unchecked")
    public R copyFrom(Object source) {
        if (source != null) {
            // DeepCopier builds an instance of this runtime class from source, and BeanUtils then
            // copies each matching property, nulls included, onto this.
            BeanUtils.copyProperties(DeepCopier.copy(source, getClass()), this);
        }
        // The unchecked cast holds when R is the subclass itself, as in
        // OrderQueryCountOrderResponse.
        return (R) this;
    }

    /**
     * @return 以本对象为数据的成功返回
     */
    @SuppressWarnings("unchecked")
    public OutputDTO<R> toOutputDTO() {
        OutputDTO<R> outputDTO = new OutputDTO<>();
        outputDTO.setFlag(true);
        outputDTO.setCode("0");
        outputDTO.setData((R) this);
        return outputDTO;
    }
}
