package ody.soa.oms.response;

import com.calvatro.soa.OutputDTO;

import java.io.Serializable;
import java.util.List;

import ody.soa.oms.request.ReconciliationFilePO;

/**
 * {@link ody.soa.oms.OrderQueryService#getOrder3} 的返回数据
 */
public class OrderQueryGetOrder3Response implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<ReconciliationFilePO> list;

    public List<ReconciliationFilePO> getList() {
        return list;
    }

    public void setList(List<ReconciliationFilePO> list) {
        this.list = list;
    }

    /**
     * @return 以本对象为数据的成功返回
     */
    public OutputDTO<OrderQueryGetOrder3Response> toOutputDTO() {
        OutputDTO<OrderQueryGetOrder3Response> outputDTO = new OutputDTO<>();
        outputDTO.setFlag(true);
        outputDTO.setCode("0");
        outputDTO.setData(this);
        return outputDTO;
    }
}
