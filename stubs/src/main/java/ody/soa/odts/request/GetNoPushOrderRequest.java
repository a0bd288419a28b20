// Stand-in for the maker's SOA SDK: data object of the ODTS (channel order) service (not served by any registry).
package ody.soa.odts.request;

import java.io.Serializable;

/**
 * 未推送疫情登记订单查询入参(pageNo从0开始)
 */
public class GetNoPushOrderRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String beginTime;
    private String endTime;
    private Integer pageNo;
    private Integer pageSize;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
