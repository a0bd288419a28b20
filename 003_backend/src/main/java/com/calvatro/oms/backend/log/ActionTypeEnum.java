/*
 * Names the kinds of entity a log entry can belong to. Some kinds also carry a
 * "ClassPattern.property" spec, which tells how to find a matching argument object and the bean
 * property holding its id. The constructor splits that spec into entityType (an Ant-style pattern
 * matched against a simple class name) and idProperty. match picks the first type whose pattern
 * fits an object's class and whose class has a readable id property. getIdGetter caches that read
 * method for each class, per constant.
 */
package com.calvatro.oms.backend.log;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.BeanUtils;
import org.springframework.util.AntPathMatcher;
import org.springframework.util.PathMatcher;

/**
 * <p>
 * 日志类型定义
 * </p>
 */
public enum ActionTypeEnum {
    PRE_SO_ITEM,                   //要货申请单明细操作（修改数量、确认调整、驳回）
    SO,                            //订单日志记录
    SO_ITEM,                       //订单明细日志，记录审核、调整、退货、切货、调价
    SO_ITEM_NOTE,                  //订单明细备注
    SO_ITEM_PRICE,                 //订单明细调价
    SO_ITEM_CANCEL,                //订单明细退货
    SO_ITEM_REPLACE,               //订单明细切货

    CUSTOMER_INFO,                 //店铺日志
    CUSTOMER_CONTACT,              //店铺回访日志
    CUSTOMER_ADDRESS,              //店铺地址日志
    CUSTOMER_SALES,                //店铺关联销售日志
    CUSTOMER_INVOICE,              //店铺发票日志

    SO_REFUND_REQUEST,             //订单明细补货申请
    WORK_SHEET,                    //审单工单

    PRICE_SHEET("PriceSheet*.code"),                  //售价单审核日志
    PRICE_ROW("PriceRow*.code"),                      //售价单单行审核日志
    PRICE_MODIFIER_SHEET("PriceModifierSheet*.code"), //价格调整单审核日志
    PRICE_MODIFIER_ROW("PriceModifierRow*.code"),     //价格调整规则单行审核日志
    PRODUCT_INFO("Product*.id"),                      //商品-基本信息-标准商品记录
    PRODUCTBARCODE_INFO("ProductBarcode*.id"),        //商品-规格日志
    PRODUCT_SALES_RELATION("ProductSalesRelation*.id"),   //商品关联销售区域
    PRODUCT_SALES_RELATION_AREA,                      //商品关联销售区域详情

    SO_TAG_RULE("SoTagRuleDTO.id"),
    SO_TAG_RULE_CON("SoTagRuleCon*.ruleId"),
    SO_APPROVE_RULE("SoApproveRuleDTO.id"),
    SO_APPROVE_RULE_CON("SoApproveRuleCon*.ruleId"),
    SO_SPLIT_RULE("SplitSo*.id"),
    MAPPING_WAREHOUSE_RULE("MappingWarehouseRuleDTO.id"),
    MAPPING_WAREHOUSE_RULE_CON("MappingWarehouseRuleCon*.ruleId"),
    SO_REFUND("SoRefundDTO.id"),
    SO_REFUND_ITEM,
    TIMEOUT_ALERT_RULE("TimeoutAlertRuleDTO.id"),
    TIMEOUT_ALERT_RULE_CON("TimeoutAlertRuleCon*.ruleId"),

    SO_ORDER_SPLIT_RULE("SoSplitRuleDTO.id"),
    SO_ORDER_SPLIT_RULE_CON("SoSplitRuleCon*.ruleId"),
    AUTO_CONFIRM_RULE("AutoOrderAllocationRuleDTO.id"),
    AUTO_CONFIRM_RULE_CON("AutoOrderAllocationRuleCon*.ruleId"),
    FREIGHT_RULE("FreightRuleDTO.id"),
    FREIGHT_RULE_CON("FreightRuleCon*.ruleId"),

    ;

    /**
     * Pattern for the simple class name, for example "PriceRow*" or "*". AntPathMatcher treats '*'
     * as any run of characters, because a simple class name has no '/' separator.
     */
    public final String entityType;
    public final String idProperty;

    /**
     * Optional is stored so that a missing getter is cached too. ConcurrentHashMap cannot hold
     * null values, and a null result from computeIfAbsent would cause the lookup to be repeated on
     * every call.
     */
    private final ConcurrentHashMap<Class<?>, Optional<Method>> idGetterMap = new ConcurrentHashMap<>();

    private static final PathMatcher PATH_MATCHER = new AntPathMatcher();

    /**
     * Constants without an argument match any class name and read its "id" property.
     */
    ActionTypeEnum() {
        this("*.id");
    }

    /**
     * "PriceRow*.code" has its last '.' at index 9, giving entityType "PriceRow*" and idProperty
     * "code". The default "*.id" gives "*" and "id". A spec such as ".id" or "Product." has
     * nothing before or after its last dot and throws a business exception.
     */
    ActionTypeEnum(String idProperty) {
        int i = idProperty.lastIndexOf('.');
        if (!(i >= 1 && i < idProperty.length() - 1)) {
            throw OdyExceptionFactory.businessException("070228", new Object[]{idProperty});
        } else {
            this.entityType = idProperty.substring(0, i);
            this.idProperty = idProperty.substring(i+1);
        }
    }

    /**
     * Returns null when the class has no readable property with the name idProperty. The result is
     * computed only once for each class.
     */
    public Method getIdGetter(Class<?> entityClass) {
        return idGetterMap.computeIfAbsent(entityClass, c -> {
            try {
                PropertyDescriptor pd = BeanUtils.getPropertyDescriptor(c, this.idProperty);
                // When no descriptor is found, or the lookup fails, the exception is caught and
                // the code falls through to an empty Optional.
                if (pd.getReadMethod() != null) {
                    return Optional.of(pd.getReadMethod());
                }
            }
            catch (Exception e) {
                // ignore
            }
            return Optional.empty();
        }).orElse(null);
    }

    /**
     * Arrays are scanned in order and null entries are skipped, so callers decide precedence by
     * the order of the array. A List argument is judged by its first element, and an empty list or
     * a null argument returns null.
     */
    public static ActionTypeEnum match(ActionTypeEnum[] types, Object arg) {
        Object entity = arg instanceof List ? ((List<?>)arg).isEmpty() ? null : ((List<?>)arg).get(0) : arg;
        if (entity != null) {
            String simpleClassName = entity.getClass().getSimpleName();
            for (ActionTypeEnum type : types) {
                if (type != null && PATH_MATCHER.match(type.entityType, simpleClassName) && type.getIdGetter(entity.getClass()) != null) {
                    return type;
                }
            }
        }
        return null;
    }
}
