/*
 * Lists, for each audited business type, which properties are tracked in change logs, each with a
 * display label and an optional Spring expression, and turns an old and new value pair into a
 * one-line change note. Each constant binds an ActionTypeEnum, an action label, a property key and
 * a label. Its text is parsed once, when the enum loads, into one of two kinds of expression: a
 * converter (prefix ">>>") that reformats each single value, or a template that builds the whole
 * note from the old and new maps. TYPE_FIELDS groups the constants by type, getGetter finds and
 * caches the bean read method for a constant's property per entity class, and toNote compares the
 * two values and renders the note. toNote falls back to a default template when no expression
 * applies or evaluation throws.
 */
package com.calvatro.oms.backend.log;

import com.google.common.collect.ImmutableMap;
import com.calvatro.oms.backend.util.BeanUtilsV8;
import com.calvatro.oms.backend.util.StreamUtils;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.expression.Expression;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.StandardEvaluationContext;

/**
 * Constant order matters: TYPE_FIELDS keeps each type's constants in declaration order, so
 * reordering them here changes the order in which a type's fields come back from that map.
 */
public enum ActionTypeFields {

    // 定价单
    PRICE_SHEET_A(ActionTypeEnum.PRICE_SHEET, "info", "name", "名称"),
    PRICE_SHEET_B(ActionTypeEnum.PRICE_SHEET, "info", "priority", "优先级"),
    PRICE_SHEET_C(ActionTypeEnum.PRICE_SHEET, "info", "remark", "备注"),
    PRICE_SHEET_D(ActionTypeEnum.PRICE_SHEET, "match", "saleAreaNames", "销售区域"),
    PRICE_SHEET_E(ActionTypeEnum.PRICE_SHEET, "match", "customCodes", "客户编码"),
    PRICE_SHEET_F(ActionTypeEnum.PRICE_SHEET, "match", "channelNames", "销售渠道"),
    PRICE_SHEET_G(ActionTypeEnum.PRICE_SHEET, "match", "merchantNames", "商家"),
    PRICE_SHEET_H(ActionTypeEnum.PRICE_SHEET, "match", "deptCodes", "价格组"),
    PRICE_SHEET_I(ActionTypeEnum.PRICE_SHEET, "match", "storeNames", "门店"),
    /**
     * The ">>>" prefix makes the rest a converter that sees one value at a time as #v. Two
     * differing start dates are each formatted with DATE_DASH and then passed to the default "由 …
     * 变为 …" template, while a null date is never handed to the converter.
     */
    PRICE_SHEET_J(ActionTypeEnum.PRICE_SHEET, "match", "startDate", "有效期起点", ">>>T(com.calvatro.util.date.DateFormat).DATE_DASH.format(#v)"),
    PRICE_SHEET_K(ActionTypeEnum.PRICE_SHEET, "match", "endDate", "有效期终点", ">>>T(com.calvatro.util.date.DateFormat).DATE_DASH.format(#v)"),


    // 价格项
    PRICE_ROW_PRICE(ActionTypeEnum.PRICE_ROW, "price", "newPrice", "新价格"),

    // 价格规则
    PRICE_MODIFIER_A(ActionTypeEnum.PRICE_MODIFIER_SHEET, "info", "name", "名称"),
    PRICE_MODIFIER_B(ActionTypeEnum.PRICE_MODIFIER_SHEET, "info", "priority", "优先级"),
    PRICE_MODIFIER_C(ActionTypeEnum.PRICE_MODIFIER_SHEET, "info", "remark", "备注"),
    PRICE_MODIFIER_D(ActionTypeEnum.PRICE_MODIFIER_SHEET, "match", "saleAreaNames", "销售区域"),
    PRICE_MODIFIER_E(ActionTypeEnum.PRICE_MODIFIER_SHEET, "match", "customCodes", "客户编码"),
    PRICE_MODIFIER_F(ActionTypeEnum.PRICE_MODIFIER_SHEET, "match", "channelNames", "销售渠道"),
    PRICE_MODIFIER_G(ActionTypeEnum.PRICE_MODIFIER_SHEET, "match", "merchantNames", "商家"),
    PRICE_MODIFIER_H(ActionTypeEnum.PRICE_MODIFIER_SHEET, "match", "deptCodes", "价格组"),
    PRICE_MODIFIER_I(ActionTypeEnum.PRICE_MODIFIER_SHEET, "match", "storeNames", "门店"),

    // 价格变动规则项
    PRICE_MODIFIER_DATE_FROM(ActionTypeEnum.PRICE_MODIFIER_ROW, "match", "startDate", "有效期起点", ">>>T(com.calvatro.util.date.DateFormat).DATE_DASH.format(#v)"),
    PRICE_MODIFIER_DATE_TO(ActionTypeEnum.PRICE_MODIFIER_ROW, "match", "endDate", "有效期终点", ">>>T(com.calvatro.util.date.DateFormat).DATE_DASH.format(#v)"),
    /**
     * The raw value is used as a key into MAP and its name is read. A key with no entry makes the
     * property access fail on null, and toNote catches that and writes the note with the raw
     * values instead.
     */
    PRICE_MODIFIER_TYPE(ActionTypeEnum.PRICE_MODIFIER_ROW, "type", "newModifyType", "新修改方式",
            ">>>T(com.calvatro.oms.backend.product.enums.PriceModifyType).MAP[#v].name"),
    PRICE_MODIFIER_AMOUNT(ActionTypeEnum.PRICE_MODIFIER_ROW, "amount", "newModifyAmount", "新修改值"),

    // 商品信息
    PRODUCT_INFO_CHINESENAME(ActionTypeEnum.PRODUCT_INFO, "chineseName", "chineseName", "商品名称"),
    PRODUCT_INFO_BRANDID(ActionTypeEnum.PRODUCT_INFO, "brandId", "brandId", "品牌ID",
            ">>>T(com.calvatro.oms.backend.product.util.ProductDictUtils).getBrandName(#v)"),
    /**
     * Three-argument form: action defaults to the field, here "grossWeight", and there is no
     * expression, so notes show the raw values.
     */
    PRODUCT_INFO_GROSS_WEIGHT(ActionTypeEnum.PRODUCT_INFO, "grossWeight", "商品毛重"),
    // 商品计量单位
    PRODUCT_INFO_BARCODE_UNIT(ActionTypeEnum.PRODUCTBARCODE_INFO, "unit", "unit", "计量单位"),

    // 商品计量单位
    PRODUCT_INFO_BARCODE_THIRDCODE(ActionTypeEnum.PRODUCTBARCODE_INFO, "thirdCode", "thirdCode", "第三方单位编码"),
    // 商品计量单位
    PRODUCT_INFO_BARCODE_TURNOVERRATIO(ActionTypeEnum.PRODUCTBARCODE_INFO, "turnoverRatio", "turnoverRatio", "转换率"),
    // 商品计量单位
    PRODUCT_INFO_BARCODE_BASEUNIT(ActionTypeEnum.PRODUCTBARCODE_INFO, "baseUnit", "baseUnit", "基本单位",
            ">>>T(com.calvatro.oms.backend.constants.Constant).convertIntFlag(#v)"),

    // 商品计量单位
    PRODUCT_INFO_BARCODE_BARCODE(ActionTypeEnum.PRODUCTBARCODE_INFO, "barcode", "barcode", "商品条码"),

    // 商品渠道信息
    PRODUCT_INFO_MERCHANT(ActionTypeEnum.PRODUCT_INFO, "merchantCode", "merchantProducts", "商家",
            ">>>'商家：' + T(com.calvatro.oms.backend.product.model.dto.MerchantProductListDTO).getMerchantCodesForLog(#v)"),
    /**
     * Action and field differ here: the whole productWarehouseStocks value is read from the maps
     * and handed to the DTO's static helper, while warehouseNo is only the action label.
     */
    PRODUCT_INFO_WAREHOUSE(ActionTypeEnum.PRODUCT_INFO, "warehouseNo", "productWarehouseStocks", "仓库",
            ">>>T(com.calvatro.oms.backend.product.model.dto.ProductWarehouseStockListDTO).getWarehouseNosForLog(#v)"),

    // 商品标签信息
    PRODUCT_INFO_ZYPS(ActionTypeEnum.PRODUCT_INFO, "proDelivery", "tag", "专业配送",
            ">>>T(com.calvatro.oms.backend.constants.Constant).convertBooleanFlag(#v.contains('1'))"),
    /**
     * This constant and its two neighbours read the same tag property, and each tests a different
     * character with contains, so one tag change is checked once per flag. Equality is first
     * tested on the raw tag, so a change from "1" to "12" still reaches the converter here; both
     * sides give the same flag, toNote logs a warning, and a note is still returned.
     */
    PRODUCT_INFO_WLTH(ActionTypeEnum.PRODUCT_INFO, "noReasonReturn", "tag", "7天无理由退换",
            ">>>T(com.calvatro.oms.backend.constants.Constant).convertBooleanFlag(#v.contains('2'))"),
    PRODUCT_INFO_JZHBY(ActionTypeEnum.PRODUCT_INFO, "jzhFreeDelivery", "tag", "江渐沪包邮",
            ">>>T(com.calvatro.oms.backend.constants.Constant).convertBooleanFlag(#v.contains('3'))"),

    // 商品附属信息
    PRODUCT_INFO_ISFORCEINVOICE(ActionTypeEnum.PRODUCT_INFO, "isForceInvoice", "isForceInvoice",  "是否强制发票",
            ">>>T(com.calvatro.oms.backend.constants.Constant).convertIntFlag(#v)"),
    PRODUCT_INFO_ISVATINVOICE(ActionTypeEnum.PRODUCT_INFO, "isVatInvoice", "isVatInvoice",  "是否支持增票",
            ">>>T(com.calvatro.oms.backend.constants.Constant).convertIntFlag(#v)"),
    PRODUCT_INFO_ISINVOICE(ActionTypeEnum.PRODUCT_INFO, "isInvoice", "isInvoice", "是否支持发票",
            ">>>T(com.calvatro.oms.backend.constants.Constant).convertIntFlag(#v)"),

    //客户商品关系
    PRODUCT_SALES_RELATION_0(ActionTypeEnum.PRODUCT_SALES_RELATION, "isDisable", "是否禁用"),
    PRODUCT_SALES_RELATION_1(ActionTypeEnum.PRODUCT_SALES_RELATION, "customerCode", "客户编码"),
    PRODUCT_SALES_RELATION_2(ActionTypeEnum.PRODUCT_SALES_RELATION, "productCode", "商品编码"),
    PRODUCT_SALES_RELATION_3(ActionTypeEnum.PRODUCT_SALES_RELATION, "barCodeUnit", "计量单位"),
    PRODUCT_SALES_RELATION_4(ActionTypeEnum.PRODUCT_SALES_RELATION, "minAmount", "最小起订量"),

    //客户区域商品关系
    PRODUCT_SALES_RELATION_AREA_0(ActionTypeEnum.PRODUCT_SALES_RELATION_AREA, "minAmount", "最小起订量"),
    PRODUCT_SALES_RELATION_AREA_1(ActionTypeEnum.PRODUCT_SALES_RELATION_AREA, "customerCode", "客户编码"),
    PRODUCT_SALES_RELATION_AREA_2(ActionTypeEnum.PRODUCT_SALES_RELATION_AREA, "productCode", "商品编码"),
    PRODUCT_SALES_RELATION_AREA_3(ActionTypeEnum.PRODUCT_SALES_RELATION_AREA, "barCodeUnit", "计量单位"),

    /**
     * Passing null text explicitly is the same as the four-argument constructor. The new and
     * state-change actions of one type differ only in the property they compare.
     */
    SO_TAG_RULE(ActionTypeEnum.SO_TAG_RULE, "new", "code", "规则编码", null),
    SO_TAG_RULE_STATE_CHG(ActionTypeEnum.SO_TAG_RULE, "state-change", "isDisable", "是否禁用", null),

    SO_APPROVE_RULE(ActionTypeEnum.SO_APPROVE_RULE, "new", "code", "规则编码", null),
    SO_APPROVE_RULE_STATE_CHG(ActionTypeEnum.SO_APPROVE_RULE, "state-change", "isDisable", "是否禁用", null),

    SO_SPLIT_RULE(ActionTypeEnum.SO_SPLIT_RULE, "new", "code", "规则编码", null),
    SO_SPLIT_RULE_STATE_CHG(ActionTypeEnum.SO_SPLIT_RULE, "state-change", "isDisable", "是否禁用", null),

    SO_ORDER_STATUS(ActionTypeEnum.SO, "orderStatus", "orderStatus", "订单状态",
            ">>>T(com.calvatro.oms.backend.order.util.OrderDictUtils).getCodeName('order_status', #v)"),
    SO_ORDER_TYPE(ActionTypeEnum.SO, "orderType", "orderType", "订单类型",
            ">>>T(com.calvatro.oms.backend.order.util.OrderDictUtils).getOrderTypeName(#v)"),
    SO_MERCHANT_NAME(ActionTypeEnum.SO, "merchantName", "merchantName", "商家"),
    SO_COST_CENTER(ActionTypeEnum.SO, "costCenterName", "costCenterName", "成本中心"),
    SO_DELIVERY_NAME(ActionTypeEnum.SO, "deliveryName", "deliveryName", "收货人"),
    SO_DELIVERY_ADDR(ActionTypeEnum.SO, "deliveryAddress", "收货地址"),
    SO_CREATOR_NAME(ActionTypeEnum.SO, "creatorName", "creatorName", "订购人"),
    SO_SALES_MAN(ActionTypeEnum.SO, "salesMan", "销售员"),
    SO_CS_NAME(ActionTypeEnum.SO, "csName", "话务员"),
    SO_USER_REMARK(ActionTypeEnum.SO, "userRemark", "userRemark", "用户备注"),
    SO_REMARK(ActionTypeEnum.SO, "remark", "remark", "商家备注"),
    SO_PO_CODE(ActionTypeEnum.SO, "poCode", "poCode", "客户PO号"),
    SO_DELIVERY_DATE(ActionTypeEnum.SO, "planDeliveryDate", "planDeliveryDate", "预计交货日期",
            ">>>T(com.calvatro.util.date.DateFormat).DATE_DASH.format(#v)"),
    SO_PLAN_DELIVERY_DATE(ActionTypeEnum.SO, "cancelDate", "cancelDate", "预占单取消日期",
            ">>>T(com.calvatro.util.date.DateFormat).DATE_DASH.format(#v)"),

    /**
     * Without the prefix this is a template, evaluated once with #his and #cur bound to maps of
     * every unwrapped value. It also reads productName from the new map, and if evaluation throws,
     * toNote falls back to the default note with raw planDeliveryDate values.
     */
    SO_ITEM_DELIVERY_DATE(ActionTypeEnum.SO_ITEM, "itemPlanDeliveryDate", "planDeliveryDate", "预计交货日期",
            "#cur['productName'] + '预计交货日期由' + T(com.calvatro.util.date.DateFormat).DATE_DASH.format(#his['planDeliveryDate']) + '改为' + T(com.calvatro.util.date.DateFormat).DATE_DASH.format(#cur['planDeliveryDate'])"),
    SO_PRODUCT_SALES_PRICE(ActionTypeEnum.SO_ITEM, "productSalesPrice", "productSalesPrice", "商品销售单价",
            "#cur['productName'] + ' 商品销售单价由 ' + #his['productSalesPrice'] + ' 修改为 ' + #cur['productSalesPrice']"),
    SO_ITEM_REMARK(ActionTypeEnum.SO_ITEM, "itemRemark", "remark", "商品备注"),
    SO_PRODUCT_CODE(ActionTypeEnum.SO_ITEM, "productCode", "productCode", "商品编码"),
    SO_PRODUCT_NAME(ActionTypeEnum.SO_ITEM, "productName", "productName", "商品名称"),
    SO_PRODUCT_ITEM_NUM(ActionTypeEnum.SO_ITEM, "productItemNum", "productItemNum", "商品购买数量",
            "#cur['productName'] + ' 商品购买数量由 ' + #his['productItemNum'] + ' 修改为 ' + #cur['productItemNum']"),
    /**
     * The Java pieces join into one template expression. It reads productCode from the new map and
     * maps both ext1 values through the dictionary lookup keyed by ORDER_VIRTUAL_POST.
     */
    SO_VIRTUAL_POST(ActionTypeEnum.SO_ITEM, "ext1", "ext1", "虚拟发货状态",
            "#cur['productCode']+'商品编码虚拟发货状态由'" +
                    "+T(com.calvatro.oms.backend.order.util." +
                    "OrderDictUtils).getCodeCode(" +
                    "T(com.calvatro.oms.backend.order.constants." +
                    "OrderCodeConstant).ORDER_VIRTUAL_POST,#his['ext1']) " +
                    "+" +
                    " ' 修改为'" +
                    " +T(com.calvatro.oms.backend.order.util." +
                    "OrderDictUtils).getCodeCode(" +
                    "T(com.calvatro.oms.backend.order.constants." +
                    "OrderCodeConstant).ORDER_VIRTUAL_POST,#cur['ext1'])"),
    SO_VIRTUAL_POST_NO(ActionTypeEnum.SO_ITEM, "ext2", "ext2", "虚拟发货单号"),
    /**
     * All SO_REFUND constants share the action soRefundInfo, so action here is a group label,
     * while field names the property that is compared.
     */
    SO_REFUND_TYPE(ActionTypeEnum.SO_REFUND, "soRefundInfo", "type", "售后类型",
            ">>>T(com.calvatro.oms.backend.order.model.po.SoRefundPO).getTypeName(#v)"),
    SO_REFUND_THIRD_TYPE(ActionTypeEnum.SO_REFUND, "soRefundInfo", "thirdType", "退货订单类型编码",
            ">>>T(com.calvatro.oms.backend.order.util.OrderDictUtils).getCodeName(T(com.calvatro.oms.backend.order.constants.OrderCodeConstant).SO_RETURN_CODE, #v)"),
    SO_REFUND_PO_CODE(ActionTypeEnum.SO_REFUND, "soRefundInfo", "poCode", "客户PO号"),
    SO_REFUND_REASONS(ActionTypeEnum.SO_REFUND, "soRefundInfo", "reasons", "申请原因",
            ">>>T(com.calvatro.oms.backend.order.util.OrderDictUtils).getCodeName(T(com.calvatro.oms.backend.order.constants.OrderCodeConstant).RETURN_REASON, #v)"),
    SO_REFUND_REMARK(ActionTypeEnum.SO_REFUND, "soRefundInfo", "remark", "申请描述"),
    SO_REFUND_DELIVERY_TYPE(ActionTypeEnum.SO_REFUND, "soRefundInfo", "deliveryType", "配送方式",
            ">>>T(com.calvatro.oms.backend.order.util.OrderDictUtils).getDeliveryTypeName(#v)"),
    SO_REFUND_CONTACT_POST_TYPE(ActionTypeEnum.SO_REFUND, "soRefundInfo", "postType", "寄回方式",
            ">>>T(com.calvatro.oms.backend.order.model.po.SoRefundPO).getPostTypeName(#v)"),
    SO_REFUND_CONTACT_NAME(ActionTypeEnum.SO_REFUND, "soRefundInfo", "contactName", "取件联系人"),
    SO_REFUND_CONTACT_MOBILE(ActionTypeEnum.SO_REFUND, "soRefundInfo", "contactMobile", "取件联系人电话"),
    SO_REFUND_CONTACT_PROVINCE_CODE(ActionTypeEnum.SO_REFUND, "soRefundInfo", "contactProvinceCode", "取件省份",
            ">>>T(com.calvatro.oms.backend.util.DictUtils).getAreaName(#v)"),
    SO_REFUND_CONTACT_CITY_CODE(ActionTypeEnum.SO_REFUND, "soRefundInfo", "contactCityCode", "取件城市",
            ">>>T(com.calvatro.oms.backend.util.DictUtils).getAreaName(#v)"),
    SO_REFUND_CONTACT_COUNTY_CODE(ActionTypeEnum.SO_REFUND, "soRefundInfo", "contactCountyCode", "取件区县",
            ">>>T(com.calvatro.oms.backend.util.DictUtils).getAreaName(#v)"),
    SO_REFUND_CONTACT_ADDRESS(ActionTypeEnum.SO_REFUND, "soRefundInfo", "contactAddress", "取件详细地址"),
    SO_REFUND_STATUS(ActionTypeEnum.SO_REFUND, "soRefundInfo", "refundStatus", "审核状态",
            ">>>T(com.calvatro.oms.backend.order.model.po.SoRefundPO).getStateName(#v)"),
    SO_REFUND_ITEM_A(ActionTypeEnum.SO_REFUND_ITEM, "soRefundItem", "productCode", "商品编码"),
    SO_REFUND_ITEM_B(ActionTypeEnum.SO_REFUND_ITEM, "soRefundItem", "productNum", "退货数量"),
    SO_REFUND_ITEM_C(ActionTypeEnum.SO_REFUND_ITEM, "soRefundItem", "returnMoney", "退货金额"),

    CUSTOMER_INFO_A(ActionTypeEnum.CUSTOMER_INFO, "customerInfo", "accountGroup", "客户账户组",
            ">>>T(com.calvatro.oms.backend.order.util.OrderDictUtils).getCodeCode('account_group', #v)"),
    CUSTOMER_INFO_B(ActionTypeEnum.CUSTOMER_INFO, "customerInfo", "type", "客户类型",
            ">>>T(com.calvatro.oms.backend.order.util.OrderDictUtils).getCodeCode('customer_type', #v)"),
    CUSTOMER_INFO_C(ActionTypeEnum.CUSTOMER_INFO, "customerInfo", "saleChannel", "销售渠道",
            ">>>T(com.calvatro.oms.backend.order.util.OrderDictUtils).getCodeCode('sale_channel', #v)"),
    /**
     * The converter returns the code and the looked-up name, so a value X is shown as "X-"
     * followed by whatever getSalesRepresentativeName returns.
     */
    CUSTOMER_INFO_D(ActionTypeEnum.CUSTOMER_INFO, "customerInfo", "bdName", "销售员",
            ">>>#v + '-' + T(com.calvatro.oms.backend.order.util.OrderDictUtils).getSalesRepresentativeName(#v)"),
    CUSTOMER_INFO_E(ActionTypeEnum.CUSTOMER_INFO, "customerInfo", "csCode", "话务员",
            ">>>#v + '-' + T(com.calvatro.oms.backend.order.util.OrderDictUtils).getSalesRepresentativeName(#v)"),
    CUSTOMER_INFO_F(ActionTypeEnum.CUSTOMER_INFO, "customerInfo", "isHighrisk", "高危商品是否挂起",
            ">>>T(com.calvatro.oms.backend.constants.Constant).convertIntFlag(#v)"),
    CUSTOMER_INFO_G(ActionTypeEnum.CUSTOMER_INFO, "customerInfo", "partialDelivery", "是否允许部分交货",
            ">>>T(com.calvatro.oms.backend.constants.Constant).convertIntFlag(#v)"),
    CUSTOMER_INFO_H(ActionTypeEnum.CUSTOMER_INFO, "customerInfo", "name", "客户名称"),
    CUSTOMER_INFO_I(ActionTypeEnum.CUSTOMER_INFO, "customerInfo", "paymentCondition", "付款条件"),
    CUSTOMER_INFO_J(ActionTypeEnum.CUSTOMER_INFO, "customerInfo", "paymentType", "付款方式"),

    CUSTOMER_CONTACT_A(ActionTypeEnum.CUSTOMER_CONTACT, "customerContact", "isDisable", "状态",
            ">>>T(com.calvatro.oms.backend.constants.Constant).convertDisableFlag(#v)"),
    CUSTOMER_CONTACT_B(ActionTypeEnum.CUSTOMER_CONTACT, "customerContact", "type", "联系人类型",
            ">>>T(com.calvatro.oms.backend.order.util.OrderDictUtils).getCodeCode('customer_contact_type', #v)"),
    CUSTOMER_CONTACT_C(ActionTypeEnum.CUSTOMER_CONTACT, "customerContact", "name", "姓名"),

    CUSTOMER_ADDRESS_A(ActionTypeEnum.CUSTOMER_ADDRESS, "customerAddress", "isDisable", "状态",
            ">>>T(com.calvatro.oms.backend.constants.Constant).convertDisableFlag(#v)"),
    CUSTOMER_ADDRESS_B(ActionTypeEnum.CUSTOMER_ADDRESS, "customerAddress", "saleChannel", "销售渠道",
            ">>>T(com.calvatro.oms.backend.order.util.OrderDictUtils).getCodeCode('sale_channel', #v)"),
    CUSTOMER_ADDRESS_C(ActionTypeEnum.CUSTOMER_ADDRESS, "customerAddress", "warehouseId", "交货仓库",
            ">>>T(com.calvatro.oms.backend.order.util.OrderDictUtils).getWarehouseName(#v)"),
    CUSTOMER_ADDRESS_D(ActionTypeEnum.CUSTOMER_ADDRESS, "customerAddress", "allAddress", "地址"),

    CUSTOMER_SALES_A(ActionTypeEnum.CUSTOMER_SALES, "customerSales", "merchantId", "销售组织",
            ">>>T(com.calvatro.oms.backend.order.util.OrderDictUtils).getMerchantName(#v)"),
    CUSTOMER_SALES_B(ActionTypeEnum.CUSTOMER_SALES, "customerSales", "saleChannel", "sap销售渠道代码",
            ">>>T(com.calvatro.oms.backend.order.util.OrderDictUtils).getCodeCode('sale_channel', #v)"),
    CUSTOMER_SALES_C(ActionTypeEnum.CUSTOMER_SALES, "customerSales", "shipmentType", "装运方式",
            ">>>T(com.calvatro.oms.backend.order.util.OrderDictUtils).getDeliveryTypeName(#v)"),
    CUSTOMER_SALES_D(ActionTypeEnum.CUSTOMER_SALES, "customerSales", "isDisable", "状态",
            ">>>T(com.calvatro.oms.backend.constants.Constant).convertDisableFlag(#v)"),
    CUSTOMER_SALES_E(ActionTypeEnum.CUSTOMER_SALES, "customerSales", "isDefaultDrawer", "是否默认",
            ">>>T(com.calvatro.oms.backend.constants.Constant).convertIntFlag(#v)"),

    CUSTOMER_INVOICE_A(ActionTypeEnum.CUSTOMER_INVOICE, "customerInvoice", "name", "发票抬头"),
    CUSTOMER_INVOICE_B(ActionTypeEnum.CUSTOMER_INVOICE, "customerInvoice", "invoiceType", "发票类型",
            ">>>T(com.calvatro.oms.backend.order.util.OrderDictUtils).getCodeCode('invoice_type', #v)"),
    CUSTOMER_INVOICE_C(ActionTypeEnum.CUSTOMER_INVOICE, "customerInvoice", "taxType", "税类型",
            ">>>T(com.calvatro.oms.backend.order.util.OrderDictUtils).getCodeCode('tax_type', #v)"),
    CUSTOMER_INVOICE_D(ActionTypeEnum.CUSTOMER_INVOICE, "customerInvoice", "saleChannel", "销售渠道",
            ">>>T(com.calvatro.oms.backend.order.util.OrderDictUtils).getCodeCode('sale_channel', #v)"),

    /**
     * Three-argument form again, so action becomes "requestStatusStr". The semicolon below ends
     * the constant list.
     */
    SO_REFUND_REQUEST_A(ActionTypeEnum.SO_REFUND_REQUEST, "requestStatusStr", "处理状态"),
    ;

    /**
     * Only toNote uses this logger: it warns about conversions that hide a change and about empty
     * template results, and it reports evaluation errors.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ActionTypeFields.class);

    /**
     * A type with no constant has no key, so get returns null rather than an empty list.
     */
    public static final Map<ActionTypeEnum, List<ActionTypeFields>> TYPE_FIELDS;

    static {
        // The static block runs after every constant has been built, so values() is complete here.
        // ImmutableMap.copyOf stops types from being added or removed afterwards.
        TYPE_FIELDS = ImmutableMap.copyOf(Stream.of(values()).collect(Collectors.groupingBy(f -> f.type, Collectors.toList())));
    }

    public final ActionTypeEnum type;
    /**
     * Never blank after construction, because a blank action is replaced by field.
     */
    public final String action;
    /**
     * Used both as the key into the his and cur maps in toNote and as the bean property name in
     * getGetter.
     */
    public final String field;
    /**
     * Label that starts every default note, for example "商品名称字段：…".
     */
    public final String fieldName;
    /**
     * 字段的单独解释
     * 支持Spring表达式，特定变量：#his表示旧数据，#cur表示新数据
     */
    public final String text;
    /**
     * Non-null only when text is non-blank and lacks the ">>>" prefix, so at most one of textExp
     * and convertExp is set.
     */
    private final Expression textExp;
    /**
     * Holds text with the three prefix characters removed, and is evaluated once per non-null side
     * with #v bound to that value.
     */
    private final Expression convertExp;

    /**
     * A separate cache per constant. The values are Optional because ConcurrentHashMap cannot hold
     * null, so "no getter" is stored as empty and not looked up again.
     */
    private final ConcurrentHashMap<Class<?>, Optional<Method>> getterMap = new ConcurrentHashMap<>();

    /**
     * A null type, field or fieldName throws NullPointerException while the enum initializes, so
     * the whole enum fails to load.
     */
    ActionTypeFields(ActionTypeEnum type, String action, String field, String fieldName, String text) {
        Objects.requireNonNull(type);
        Objects.requireNonNull(field);
        Objects.requireNonNull(fieldName);
        this.type = type;
        // With a single argument isNoneBlank acts like isNotBlank, so a null or blank action falls
        // back to field; for example SO_SALES_MAN gets action "salesMan".
        this.action = StringUtils.isNoneBlank(action) ? action : field;
        this.field = field;
        this.fieldName = fieldName;
        this.text = text;
        // Each constant uses its own parser. A syntax error in any text throws here and stops the
        // enum from loading.
        this.textExp = (StringUtils.isNotBlank(text) && !text.startsWith(">>>")) ? new
                SpelExpressionParser().parseExpression(text) : null;
        this.convertExp = (StringUtils.isNotBlank(text) && text.startsWith(">>>")) ? new
                SpelExpressionParser().parseExpression(text.substring(">>>".length())) : null;
    }

    /**
     * Constants built this way have no expression, so toNote always uses the default template for
     * them.
     */
    ActionTypeFields(ActionTypeEnum type, String action, String field, String fieldName) {
        this(type, action, field, fieldName, null);
    }

    /**
     * The action is passed as null, so the main constructor copies field into it.
     */
    ActionTypeFields(ActionTypeEnum type, String field, String fieldName) {
        this(type, null, field, fieldName, null);
    }

    public String getAction() {
        return action;
    }

    public ActionTypeEnum getType() {
        return type;
    }

    public String getField() {
        return field;
    }

    public String getFieldName() {
        return fieldName;
    }

    /**
     * Returns the raw text, with any ">>>" prefix still attached.
     */
    public String getText() {
        return text;
    }

    /**
     * Returns the read method of the property named by field on entityClass, or null if there is
     * none. Spring's getPropertyDescriptor returns null for an unknown property, and the exception
     * that follows is swallowed, so that case is cached as empty too.
     */
    public Method getGetter(Class<?> entityClass) {
        // computeIfAbsent runs the lookup at most once per class for this constant, even when
        // called from several threads.
        return getterMap.computeIfAbsent(entityClass, c -> {
            try {
                PropertyDescriptor pd = BeanUtils.getPropertyDescriptor(c, field);
                // A property with only a setter has no read method and is cached as empty.
                if (pd.getReadMethod() != null) {
                    return Optional.of(pd.getReadMethod());
                }
            } catch (Exception e) {
                // Ignore
            }
            return Optional.empty();
        }).orElse(null);
    }

    /**
     * 说明 从新旧数据得到描述
     *
     * @param his 旧数据
     * @param cur 新数据
     * @return 修改的描述
     */
    public String toNote(Map<String, Optional<Object>> his, Map<String, Optional<Object>> cur) {
        // A missing key, a key mapped to an empty Optional and a null map all give a null value
        // here.
        Object hisValue = his != null ? his.getOrDefault(field, Optional.empty()).orElse(null) : null;
        Object curValue = cur != null ? cur.getOrDefault(field, Optional.empty()).orElse(null) : null;
        // BigDecimal以字符串形式比较
        if (BeanUtilsV8.equals(hisValue, curValue, BigDecimal.class, BigDecimal::toString)) {
            return null;
        }
        try {
            if (convertExp != null) {
                // The root object is this constant, so an expression can refer to its public
                // members as well as to #v.
                StandardEvaluationContext ctx = new StandardEvaluationContext(this);
                ctx.setVariable("v", hisValue);
                // Null values skip the converter and stay null, so toDefaultString later reports
                // them as cleared or newly set.
                Object hisConverted = hisValue != null ? convertExp.getValue(ctx) : null;
                ctx.setVariable("v", curValue);
                Object curConverted = curValue != null ? convertExp.getValue(ctx) : null;
                // Different raw values can convert to the same text, for example two codes with
                // one dictionary name. This only logs a warning, and the note is still returned.
                if (BeanUtilsV8.equals(hisConverted, curConverted, BigDecimal.class, BigDecimal::toString)) {
                    LOGGER.warn(String.format("明细日志字段(%s)不同值(%s vs %s)转换结果相同：%s", this.toString(),
                            hisValue, curValue, hisConverted));
                }
                // Converted values go through the default template. For brandId changing from 3 to
                // 5 the note reads "品牌ID字段：由 <name of 3> 变为 <name of 5>".
                return toDefaultString(hisConverted, curConverted);
            }
            if (textExp != null) {
                StandardEvaluationContext ctx = new StandardEvaluationContext(this);
                // A missing map is bound as an empty map, so an index such as #his['x'] gives null
                // instead of failing on an undefined variable.
                ctx.setVariable("his", his != null ? StreamUtils.convertMap(his, o -> o.orElse(null)) : Collections.EMPTY_MAP);
                ctx.setVariable("cur", cur != null ? StreamUtils.convertMap(cur, o -> o.orElse(null)) : Collections.EMPTY_MAP);
                String ret = "";
                // A null result becomes the empty string.
                Object obj = textExp.getValue(ctx);
                if (obj != null) {
                    ret = obj.toString();
                }
                // An empty result is returned as "", not null, so it still counts as a note; it is
                // only logged.
                if (ret.isEmpty()) {
                    LOGGER.warn(String.format("明细日志字段(%s)的表达式(%s)解析结果为空！", toString(), text));
                }
                return ret;
            }
        } catch (Exception e) {
            // Catches errors from either expression, including exceptions thrown by the static
            // helpers it calls, and logs them with a stack trace. Control then falls through to
            // the default note built from the raw values.
            LOGGER.error(String.format("明细日志字段(%s)的表达式(%s)在解析时出错，将使用默认格式补救。", toString(), text), e);
        }
        // Also reached directly when the constant has no expression at all.
        return toDefaultString(hisValue, curValue);
    }

    /**
     * Chooses between three wordings: both values present gives "商品名称字段：由 A 变为 B", only the old
     * value gives "由 A 设置为空", and otherwise the new value is shown as being set.
     */
    private String toDefaultString(Object hisValue, Object curValue) {
        if (hisValue != null && curValue != null) {
            return String.format("%s字段：由 %s 变为 %s", fieldName, hisValue, curValue);
        }
        if (hisValue != null) {
            return String.format("%s字段：由 %s 设置为空", fieldName, hisValue);
        }
        // Also reached when both values are null, in which case String.format prints "null".
        return String.format("%s字段：设置为 %s", fieldName, curValue);
    }
}
