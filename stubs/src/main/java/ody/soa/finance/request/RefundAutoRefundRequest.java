// Stand-in for the maker's SOA SDK: request of the finance service (not served by any registry).
package ody.soa.finance.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;

/**
 * 自动退款入参
 */
public class RefundAutoRefundRequest extends SoaSdkRequest<Object, Object> {

    private static final long serialVersionUID = 1L;

    private List<SoAutoConfigVO> soAutoConfigVOS;

    @Override
    public String getClientMethod() {
        return "autoRefund";
    }

    public List<SoAutoConfigVO> getSoAutoConfigVOS() {
        return soAutoConfigVOS;
    }

    public void setSoAutoConfigVOS(List<SoAutoConfigVO> soAutoConfigVOS) {
        this.soAutoConfigVOS = soAutoConfigVOS;
    }

    public static class SoAutoConfigVO implements Serializable {

        private static final long serialVersionUID = 1L;

        private String appChannels;
        private String triggerAfterMinutes;

        public String getAppChannels() {
            return appChannels;
        }

        public void setAppChannels(String appChannels) {
            this.appChannels = appChannels;
        }

        public String getTriggerAfterMinutes() {
            return triggerAfterMinutes;
        }

        public void setTriggerAfterMinutes(String triggerAfterMinutes) {
            this.triggerAfterMinutes = triggerAfterMinutes;
        }
    }
}
