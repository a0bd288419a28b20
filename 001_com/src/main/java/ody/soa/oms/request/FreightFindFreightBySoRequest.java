/*
 * Describes an order for freight calculation as a tree. Each node carries delivery address codes,
 * a distance, store, merchant and user ids, a list of item lines, and a list of child orders of
 * the same type. One request can therefore carry an order together with its split child orders,
 * each with its own items and address. The nested OrderItem is a plain serializable line, and all
 * fields are boxed types or Strings, so they may be null.
 */
package ody.soa.oms.request;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * {@link ody.soa.oms.FreightService#findFreightBySo} 的请求参数
 */
public class FreightFindFreightBySoRequest extends OmsRequest {

    /**
     * This class is serialized under its own version id apart from OmsRequest, so the id is
     * declared again here.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The list holds this same type, so a child can hold its own children, and this class sets no
     * limit on nesting depth.
     */
    private List<FreightFindFreightBySoRequest> childOrderList;
    private List<OrderItem> orderItemList;
    private Long merchantId;
    private Integer cityCode;
    private String detailAdr;
    /**
     * The distance is a BigDecimal; this class states no unit for it.
     */
    private BigDecimal distance;
    private Long id;
    private Integer provinceCode;
    private Integer regionCode;
    private Long storeId;
    private Long userId;

    public List<FreightFindFreightBySoRequest> getChildOrderList() {
        return childOrderList;
    }

    public void setChildOrderList(List<FreightFindFreightBySoRequest> childOrderList) {
        // Stores the list reference as given, so child orders added to that list later become part
        // of this request.
        this.childOrderList = childOrderList;
    }

    public List<OrderItem> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderItem> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getCityCode() {
        return cityCode;
    }

    public void setCityCode(Integer cityCode) {
        this.cityCode = cityCode;
    }

    public String getDetailAdr() {
        return detailAdr;
    }

    public void setDetailAdr(String detailAdr) {
        this.detailAdr = detailAdr;
    }

    public BigDecimal getDistance() {
        return distance;
    }

    public void setDistance(BigDecimal distance) {
        this.distance = distance;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(Integer provinceCode) {
        this.provinceCode = provinceCode;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Holds one item line of an order. It is static, so instances carry no reference to an
     * enclosing request.
     */
    public static class OrderItem implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * buyType and freeShipping are Integer codes whose values are not defined in this class.
         */
        private Integer buyType;
        /**
         * Weight, volume and amount use BigDecimal, which keeps decimals exact: 0.1 plus 0.2 gives
         * 0.3, whereas double gives 0.30000000000000004.
         */
        private BigDecimal productGrossWeight;
        private BigDecimal productItemAmount;
        private BigDecimal productVolume;
        /**
         * The count here is an Integer, so it holds only whole numbers, unlike the BigDecimal
         * quantity on return lines.
         */
        private Integer productItemNum;
        private Integer freeShipping;
        /**
         * A field with the same name also appears on FreightTemplateItemFindRequest, so a line's
         * template id can be passed on to that request.
         */
        private Long freightTemplateId;

        public Integer getBuyType() {
            return buyType;
        }

        public void setBuyType(Integer buyType) {
            this.buyType = buyType;
        }

        public BigDecimal getProductGrossWeight() {
            return productGrossWeight;
        }

        public void setProductGrossWeight(BigDecimal productGrossWeight) {
            this.productGrossWeight = productGrossWeight;
        }

        public BigDecimal getProductItemAmount() {
            return productItemAmount;
        }

        public void setProductItemAmount(BigDecimal productItemAmount) {
            this.productItemAmount = productItemAmount;
        }

        public BigDecimal getProductVolume() {
            return productVolume;
        }

        public void setProductVolume(BigDecimal productVolume) {
            this.productVolume = productVolume;
        }

        public Integer getProductItemNum() {
            return productItemNum;
        }

        public void setProductItemNum(Integer productItemNum) {
            this.productItemNum = productItemNum;
        }

        public Integer getFreeShipping() {
            return freeShipping;
        }

        public void setFreeShipping(Integer freeShipping) {
            this.freeShipping = freeShipping;
        }

        public Long getFreightTemplateId() {
            return freightTemplateId;
        }

        public void setFreightTemplateId(Long freightTemplateId) {
            this.freightTemplateId = freightTemplateId;
        }
    }
}
