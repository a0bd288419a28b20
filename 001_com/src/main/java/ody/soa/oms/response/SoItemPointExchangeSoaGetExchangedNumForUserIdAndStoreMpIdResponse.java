package ody.soa.oms.response;

import com.calvatro.soa.OutputDTO;

import java.io.Serializable;

import ody.soa.util.DeepCopier;

import org.springframework.beans.BeanUtils;

/**
 * {@link ody.soa.oms.SoItemPointExchangeSoaService#getExchangedNumForUserIdAndStoreMpId} 的返回数据
 */
public class SoItemPointExchangeSoaGetExchangedNumForUserIdAndStoreMpIdResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 按属性名从来源对象复制到本返回对象，嵌套对象和列表也按属性名复制
     *
     * @param source 来源对象
     * @return 本返回对象
     */
    public SoItemPointExchangeSoaGetExchangedNumForUserIdAndStoreMpIdResponse copyFrom(Object source) {
        if (source != null) {
            BeanUtils.copyProperties(DeepCopier.copy(source, SoItemPointExchangeSoaGetExchangedNumForUserIdAndStoreMpIdResponse.class), this);
        }
        return this;
    }

    /**
     * @return 以本对象为数据的成功返回
     */
    public OutputDTO<SoItemPointExchangeSoaGetExchangedNumForUserIdAndStoreMpIdResponse> toOutputDTO() {
        OutputDTO<SoItemPointExchangeSoaGetExchangedNumForUserIdAndStoreMpIdResponse> outputDTO = new OutputDTO<>();
        outputDTO.setFlag(true);
        outputDTO.setCode("0");
        outputDTO.setData(this);
        return outputDTO;
    }
}
