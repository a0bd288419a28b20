/*
 * Wide filter set for paged order listing: time range, paging, statuses, sources, types,
 * merchants, stores, channels, codes and user. Many criteria appear both as a single value and as
 * a list, and this class keeps both forms without reconciling them. It extends OmsRequest, so
 * copyTo carries these values onto another object by property name. Renaming an accessor pair
 * therefore changes what is copied. Every value is stored and returned as given.
 */
package ody.soa.oms.request;

import java.util.List;

/**
 * {@link ody.soa.oms.OrderQueryService#listOrder} 的请求参数
 */
public class OrderQueryListOrderRequest extends OmsRequest {

    private static final long serialVersionUID = 1L;

    /**
     * List getters return the stored reference, so a caller mutating a returned list changes this
     * request; each list is null until set.
     */
    private List<String> channelCodes;
    private Integer commentStatus;
    /**
     * Times are Strings here, unlike the Date range of the count request; no parsing or format
     * check happens in this class.
     */
    private String createTimeFrom;
    private String createTimeTo;
    /**
     * Paging values have no bounds checks, so null, zero or negative page numbers and sizes are
     * kept as set.
     */
    private Integer currentPage;
    private Integer deleteStatus;
    /**
     * Excluded types and orderTypeList are independent, and a type present in both lists is not
     * rejected here.
     */
    private List<Integer> excludeOrderTypeList;
    private String flag;
    private String frontKeyword;
    /**
     * Boxed Boolean with three states: null for unset, true and false.
     */
    private Boolean invoicePresent;
    private Integer itemsPerPage;
    private Integer jkAppId;
    private Integer leaf;
    /**
     * mealType and leaf are boxed Integers whose allowed values are not fixed here; null means
     * unset.
     */
    private Integer mealType;
    /**
     * merchantId is a Long while merchantIds holds Strings, so the same merchant appears as 42L in
     * one and "42" in the other; no conversion happens here.
     */
    private Long merchantId;
    private List<String> merchantIds;
    private List<String> orderCodes;
    /**
     * The single status and the status list are separate fields. Setting orderPaymentStatus to 1
     * and orderPaymentStatusList to [2, 3] keeps both values, and this class does not say which
     * one wins.
     */
    private Integer orderPaymentStatus;
    private List<Integer> orderPaymentStatusList;
    private Integer orderPaymentType;
    /**
     * orderSource and orderSourceList follow the same single-plus-list pattern and are stored
     * independently.
     */
    private Integer orderSource;
    private List<Integer> orderSourceList;
    /**
     * orderStatus and orderStatusList likewise coexist, with no check that they agree.
     */
    private Integer orderStatus;
    private List<Integer> orderStatusList;
    private List<Integer> orderTypeList;
    /**
     * The external order code and orderCodes are separate criteria, with no link enforced here.
     */
    private String outOrderCode;
    /**
     * Store filters come in three forms: a Long storeId, a Long list storeIdList and a String list
     * storeIds. All three may be set at once, and none is converted into another.
     */
    private Long storeId;
    private List<Long> storeIdList;
    private List<String> storeIds;
    /**
     * Boxed Long, null when unset.
     */
    private Long userId;

    public List<String> getChannelCodes() {
        return channelCodes;
    }

    public void setChannelCodes(List<String> channelCodes) {
        this.channelCodes = channelCodes;
    }

    public Integer getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(Integer commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getCreateTimeFrom() {
        return createTimeFrom;
    }

    public void setCreateTimeFrom(String createTimeFrom) {
        this.createTimeFrom = createTimeFrom;
    }

    public String getCreateTimeTo() {
        return createTimeTo;
    }

    public void setCreateTimeTo(String createTimeTo) {
        this.createTimeTo = createTimeTo;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(Integer deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public List<Integer> getExcludeOrderTypeList() {
        return excludeOrderTypeList;
    }

    public void setExcludeOrderTypeList(List<Integer> excludeOrderTypeList) {
        this.excludeOrderTypeList = excludeOrderTypeList;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFrontKeyword() {
        return frontKeyword;
    }

    public void setFrontKeyword(String frontKeyword) {
        this.frontKeyword = frontKeyword;
    }

    public Boolean getInvoicePresent() {
        return invoicePresent;
    }

    public void setInvoicePresent(Boolean invoicePresent) {
        this.invoicePresent = invoicePresent;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Integer getJkAppId() {
        return jkAppId;
    }

    public void setJkAppId(Integer jkAppId) {
        this.jkAppId = jkAppId;
    }

    public Integer getLeaf() {
        return leaf;
    }

    public void setLeaf(Integer leaf) {
        this.leaf = leaf;
    }

    public Integer getMealType() {
        return mealType;
    }

    public void setMealType(Integer mealType) {
        this.mealType = mealType;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public List<String> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<String> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public List<String> getOrderCodes() {
        return orderCodes;
    }

    public void setOrderCodes(List<String> orderCodes) {
        this.orderCodes = orderCodes;
    }

    public Integer getOrderPaymentStatus() {
        return orderPaymentStatus;
    }

    public void setOrderPaymentStatus(Integer orderPaymentStatus) {
        this.orderPaymentStatus = orderPaymentStatus;
    }

    public List<Integer> getOrderPaymentStatusList() {
        return orderPaymentStatusList;
    }

    public void setOrderPaymentStatusList(List<Integer> orderPaymentStatusList) {
        this.orderPaymentStatusList = orderPaymentStatusList;
    }

    public Integer getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentType(Integer orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public List<Integer> getOrderSourceList() {
        return orderSourceList;
    }

    public void setOrderSourceList(List<Integer> orderSourceList) {
        this.orderSourceList = orderSourceList;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public List<Integer> getOrderStatusList() {
        return orderStatusList;
    }

    public void setOrderStatusList(List<Integer> orderStatusList) {
        this.orderStatusList = orderStatusList;
    }

    public List<Integer> getOrderTypeList() {
        return orderTypeList;
    }

    public void setOrderTypeList(List<Integer> orderTypeList) {
        this.orderTypeList = orderTypeList;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public List<Long> getStoreIdList() {
        return storeIdList;
    }

    public void setStoreIdList(List<Long> storeIdList) {
        this.storeIdList = storeIdList;
    }

    public List<String> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
