/*
 * Holds a reply made of a success flag, a message and a data block whose list carries one status
 * entry per order and channel. It is a plain holder with getters and setters and does no checking
 * of its own, so any field left unset stays null.
 */
package com.calvatro.oms.backend.order.model.po;

import java.util.List;

public class MDTHttpPO {
    private Boolean success;
    private String msg;
    /**
     * Null until setData runs, because nothing here builds a default data block.
     */
    private erpSyncInfos data;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public erpSyncInfos getData() {
        return data;
    }

    public void setData(erpSyncInfos data) {
        this.data = data;
    }

    /**
     * Being a non-static inner class, each instance needs an enclosing MDTHttpPO and is created as
     * outer.new erpSyncInfos(), unlike the static erpSyncInfo below.
     */
    public class erpSyncInfos{
        /**
         * Package-private, so classes in this package can read it directly as well as through the
         * getter.
         */
        List<erpSyncInfo> erpSyncInfos;

        public List<erpSyncInfo> getErpSyncInfos() {
            return erpSyncInfos;
        }

        public void setErpSyncInfos(List<erpSyncInfo> erpSyncInfos) {
            this.erpSyncInfos = erpSyncInfos;
        }
    }

    /**
     * Static, so entries can be created without an outer instance; its two status fields are boxed
     * Integers and stay null until set.
     */
    public static class erpSyncInfo {
        private String orderCodes;
        private String channelCode;
        private Integer mdtStatus;
        private String mdtSyncErrorMsg;
        private Integer erpStatus;

        public String getOrderCodes() {
            return orderCodes;
        }

        public void setOrderCodes(String orderCodes) {
            this.orderCodes = orderCodes;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public String getMdtSyncErrorMsg() {
            return mdtSyncErrorMsg;
        }

        public void setMdtSyncErrorMsg(String mdtSyncErrorMsg) {
            this.mdtSyncErrorMsg = mdtSyncErrorMsg;
        }

        public Integer getMdtStatus() {
            return mdtStatus;
        }

        public void setMdtStatus(Integer mdtStatus) {
            this.mdtStatus = mdtStatus;
        }

        public Integer getErpStatus() {
            return erpStatus;
        }

        public void setErpStatus(Integer erpStatus) {
            this.erpStatus = erpStatus;
        }
    }
}
