/*
 * Describes a prescription request tied to an order: header data such as prescription code, date,
 * patient, diagnosis and the staff involved, plus a list of RxItemDTO lines, one per prescribed
 * item. It implements Serializable directly instead of extending BaseVO, and the nested item type
 * is Serializable too, so a populated list can be serialized along with it. All accessors store
 * and return values as given, with no validation or copying.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;
import java.util.List;

public class OdyOrderRxRequestVO implements Serializable {

    // 处方单号
    private String rxCode;

    // 处方日期
    private String txDate;

    // 单据编号/订单编号
    private String orderCode;

    // 病人
    private String patient;

    // 性别
    private Integer gender;

    // 年龄
    private Integer eage;

    // 诊断/诊断结果
    private String diagResult;

    // 处方明细
    private List<RxItemDTO> rxItems;

    // 开处方医生
    private String rxDoctor;

    // 处方医院
    private String hospital;

    // 审方药师
    private String rxPharmacist;

    // 调剂员
    private String dispatcher;

    // 复核员
    private String reviewer;

    public String getRxCode() {
        return rxCode;
    }

    public void setRxCode(String rxCode) {
        this.rxCode = rxCode;
    }

    public String getTxDate() {
        return txDate;
    }

    /**
     * The date is kept as free text; no format is parsed or checked, so producer and consumer must
     * agree on one.
     */
    public void setTxDate(String txDate) {
        this.txDate = txDate;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPatient() {
        return patient;
    }

    public void setPatient(String patient) {
        this.patient = patient;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    /**
     * Age as a plain Integer; null means not supplied, and no range is enforced.
     */
    public Integer getEage() {
        return eage;
    }

    public void setEage(Integer eage) {
        this.eage = eage;
    }

    public String getDiagResult() {
        return diagResult;
    }

    public void setDiagResult(String diagResult) {
        this.diagResult = diagResult;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this request; null if never
     * set.
     */
    public List<RxItemDTO> getRxItems() {
        return rxItems;
    }

    /**
     * Keeps the caller's list reference rather than a copy; for Java serialization to succeed the
     * list implementation must also be serializable.
     */
    public void setRxItems(List<RxItemDTO> rxItems) {
        this.rxItems = rxItems;
    }

    public String getRxDoctor() {
        return rxDoctor;
    }

    public void setRxDoctor(String rxDoctor) {
        this.rxDoctor = rxDoctor;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getRxPharmacist() {
        return rxPharmacist;
    }

    public void setRxPharmacist(String rxPharmacist) {
        this.rxPharmacist = rxPharmacist;
    }

    public String getDispatcher() {
        return dispatcher;
    }

    public void setDispatcher(String dispatcher) {
        this.dispatcher = dispatcher;
    }

    public String getReviewer() {
        return reviewer;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    // 处方明细DTO
    public static class RxItemDTO implements Serializable {
        // 商品名称
        private String goodsName;

        // 规格
        private String goodsSpec;

        // 用法
        private String usage;

        // 频次
        private String pinci;

        // 用法
        private String yongfa;

        // 数量
        private Integer num;

        // 单位
        private String unit;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }

        /**
         * pinci and yongfa are free-text strings kept alongside usage; none of them is parsed.
         */
        public String getPinci() {
            return pinci;
        }

        public void setPinci(String pinci) {
            this.pinci = pinci;
        }

        public String getYongfa() {
            return yongfa;
        }

        public void setYongfa(String yongfa) {
            this.yongfa = yongfa;
        }

        public Integer getNum() {
            return num;
        }

        /**
         * Quantity is an Integer, so null is allowed and no check rejects zero or negative values.
         */
        public void setNum(Integer num) {
            this.num = num;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Only the line item overrides toString; the enclosing request keeps Object's default, so
         * logging a request shows its class and hash, not its fields.
         */
        @Override
        public String toString() {
            // Null fields print as the text null, and string fields are wrapped in single quotes:
            // with goodsName unset and num 2 the output contains goodsName='null' and num=2.
            return "RxItemDTO{" +
                    "goodsName='" + goodsName + '\'' +
                    ", goodsSpec='" + goodsSpec + '\'' +
                    ", usage='" + usage + '\'' +
                    ", pinci='" + pinci + '\'' +
                    ", yongfa='" + yongfa + '\'' +
                    ", num=" + num +
                    ", unit='" + unit + '\'' +
                    '}';
        }
    }
}
