/*
 * Risk-control query input: a geoHash location string, an order time window given as two strings,
 * and a channel sysSource. Nothing is parsed or validated here, so the geoHash precision and the
 * time format are up to the code that builds and reads the request.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#queryRiskControl} 的请求参数
 */
public class QueryRiskControlRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String geoHash;
    private String orderTimeEnd;
    private String orderTimeStart;
    private String sysSource;

    public String getGeoHash() {
        return geoHash;
    }

    public void setGeoHash(String geoHash) {
        this.geoHash = geoHash;
    }

    public String getOrderTimeEnd() {
        return orderTimeEnd;
    }

    public void setOrderTimeEnd(String orderTimeEnd) {
        this.orderTimeEnd = orderTimeEnd;
    }

    public String getOrderTimeStart() {
        return orderTimeStart;
    }

    public void setOrderTimeStart(String orderTimeStart) {
        this.orderTimeStart = orderTimeStart;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }
}
