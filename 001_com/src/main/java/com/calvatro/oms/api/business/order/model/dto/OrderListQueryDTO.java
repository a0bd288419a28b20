/*
 * Carries the filter, paging and sort criteria for an order list query as nullable fields with no
 * defaults. Several criteria come both as a single value and as a list (order status, source,
 * payment status, store and merchant). The class does not reconcile the two forms, so each pair is
 * passed on exactly as set. The only logic is checkSortFields, which compares the requested sorts
 * with a whitelist supplied by the caller. It throws IllegalArgumentException at the first sort
 * outside that whitelist.
 */
package com.calvatro.oms.api.business.order.model.dto;

import com.calvatro.db.mybatis.Sort;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 订单列表查询条件
 */
public class OrderListQueryDTO implements Serializable {

    private List<String> channelCodes;

    private Integer commentStatus;

    /**
     * The start and end of the creation time window are plain strings. Nothing here parses them or
     * checks that From comes before To.
     */
    private String createTimeFrom;

    private String createTimeTo;

    /**
     * Paging values are nullable Integers with no range check, so null, zero or negative values
     * reach whatever reads them.
     */
    private Integer currentPage;

    private Integer deleteStatus;

    /**
     * Order types to leave out, kept apart from orderTypeList. Both may be set at once, and
     * nothing here checks them against each other.
     */
    private List<Integer> excludeOrderTypeList;

    private String flag;

    private String frontKeyword;

    private Boolean invoicePresent;

    private Integer itemsPerPage;

    private Integer jkAppId;

    private Integer leaf;

    @ApiModelProperty("就餐类型 1堂吃 2外带")
    private Integer mealType;

    /**
     * The single merchant is a Long, while merchantIds holds strings. The two fields are
     * independent, and neither is derived from the other.
     */
    private Long merchantId;

    private List<String> merchantIds;

    @ApiModelProperty("so列表")
    private List<String> orderCodes;

    @ApiModelProperty("0.未支付1.已支付(部分或全部)待审核（银行转账，邮局汇款支付方式时）2.部分支付3.已支付")
    private Integer orderPaymentStatus;

    /**
     * List form of orderPaymentStatus. It is set independently, so a caller may fill the single
     * value, the list, or both.
     */
    private List<Integer> orderPaymentStatusList;

    private Integer orderPaymentType;

    private Integer orderSource;

    private List<Integer> orderSourceList;

    private Integer orderStatus;

    private List<Integer> orderStatusList;

    private List<Integer> orderTypeList;

    private String outOrderCode;

    /**
     * Requested sort order. checkSortFields is the only code here that inspects it, and it treats
     * a null list as no sorting requested.
     */
    private List<Sort> sorts;

    /**
     * The single storeId, storeIdList (Long ids) and storeIds (String ids) are three independent
     * fields; none is filled from another.
     */
    private Long storeId;

    private List<Long> storeIdList;

    private List<String> storeIds;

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

    public List<Sort> getSorts() {
        return sorts;
    }

    public void setSorts(List<Sort> sorts) {
        this.sorts = sorts;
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

    /**
     * 校验排序字段只在允许的范围内，否则抛出异常
     */
    public void checkSortFields(String... allowedFields) {
        // A null sorts list returns at once, so it passes any whitelist. An empty list also
        // passes, because the loop below never runs.
        if (sorts == null) {
            return;
        }
        // Wraps the varargs array as a list so contains can be used. With no arguments the list is
        // empty, so any sort that is present is rejected.
        List<String> allowed = Arrays.asList(allowedFields);
        // Checks entries in list order and stops at the first bad one, so only that entry appears
        // in the message. Duplicates of an allowed field pass.
        for (Sort sort : sorts) {
            // Matching uses String equals, so case and spelling must match exactly. For example,
            // with allowed fields createTime and orderCode, sorts [createTime, amount] pass
            // createTime and then throw on amount.
            if (sort == null || !allowed.contains(sort.getField())) {
                // For a null element the field is reported as null, so the message ends in null.
                throw new IllegalArgumentException("不支持的排序字段: " + (sort == null ? null : sort.getField()));
            }
        }
    }
}
