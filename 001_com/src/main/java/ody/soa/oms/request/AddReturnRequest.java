/*
 * Carries a return application for one order. Header fields describe the return as a whole, and a
 * list of lines says how much of which order item goes back. Both classes are plain serializable
 * holders with no checks, and every field is a boxed type or String, so any field can be null when
 * unset.
 */
package ody.soa.oms.request;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * {@link ody.soa.oms.OrderReturnService#addReturn} 的请求参数
 */
public class AddReturnRequest implements Serializable {

    /**
     * Fixed at 1L, so Java serialization treats edited versions of this class as compatible. Any
     * field change must stay readable by both the sending side and the receiving side.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This flag is an Integer rather than a boolean, so it can be null as well as hold a code.
     */
    private Integer isAllRetrun;
    private List<AddReturnItemDTO> itemList;
    private String orderCode;
    private String returnReason;
    private String returnRemark;
    private Integer type;

    public Integer getIsAllRetrun() {
        return isAllRetrun;
    }

    public void setIsAllRetrun(Integer isAllRetrun) {
        this.isAllRetrun = isAllRetrun;
    }

    public List<AddReturnItemDTO> getItemList() {
        return itemList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list change
     * this request.
     */
    public void setItemList(List<AddReturnItemDTO> itemList) {
        this.itemList = itemList;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getReturnRemark() {
        return returnRemark;
    }

    public void setReturnRemark(String returnRemark) {
        this.returnRemark = returnRemark;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Holds one return line. It is static, so each line serializes without a reference to an
     * enclosing request.
     */
    public static class AddReturnItemDTO implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * The amount is a BigDecimal, which keeps decimal money exact: 0.1 plus 0.2 gives 0.3,
         * unlike double.
         */
        private BigDecimal applyReturnAmount;
        /**
         * The quantity is a BigDecimal rather than an integer, so fractional quantities can be
         * represented.
         */
        private BigDecimal returnProductItemNum;
        private Long storeMpId;
        private Long soItemId;
        private Integer medicineType;

        public BigDecimal getApplyReturnAmount() {
            return applyReturnAmount;
        }

        public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
            this.applyReturnAmount = applyReturnAmount;
        }

        public BigDecimal getReturnProductItemNum() {
            return returnProductItemNum;
        }

        public void setReturnProductItemNum(BigDecimal returnProductItemNum) {
            this.returnProductItemNum = returnProductItemNum;
        }

        public Long getStoreMpId() {
            return storeMpId;
        }

        public void setStoreMpId(Long storeMpId) {
            this.storeMpId = storeMpId;
        }

        public Long getSoItemId() {
            return soItemId;
        }

        public void setSoItemId(Long soItemId) {
            this.soItemId = soItemId;
        }

        public Integer getMedicineType() {
            return medicineType;
        }

        public void setMedicineType(Integer medicineType) {
            this.medicineType = medicineType;
        }
    }
}
