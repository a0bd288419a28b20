/*
 * Names for cached data: brands, categories, product dictionary values, the back-category tree,
 * and indexes for warehouse-mapping, split, approval and tagging rules. Further Redis keys hold
 * flags for whether order-submit and pick-up-code messages were sent. Each constant is only a
 * string; callers build the full keys and set expiry.
 */
package com.calvatro.oms.backend.common.constants;

//TODO 凡是需要进行缓存的地方, 统一KEY格式
public class CacheKey {

    /**
     * The trailing underscore marks this as a prefix to be joined with a further value.
     */
    public static final String COMPANY = "COMPANY_";

    /**
     * 品牌
     */
    public static final String BRAND_CACHE_KEY = "OMS_PRODUCT_BRAND";

    /**
     * 品类
     */
    public static final String CATEGORY_CACHE_KEY = "OMS_PRODUCT_CATEGORY";

    /**
     * 商品属性值
     */
    public static final String PRODUCT_DICT_KEY = "OMS_PRODUCT_DICT";

    /**
     * 商家后台类目(代表类目)
     */
    public static final String BACK_CATEGORY_TREE_KEY = "OMS_BACK_CATEGORY_TREE";

    /**
     * 商品仓库映射规则
     */
    public static final String MAPPING_WAREHOUSE_RULE_INDEXER_KEY = "OMS_MAPPING_WAREHOUSE_RULE_INDEXER";

    /**
     * 拆单规则
     */
    public static final String SPLIT_SO_KEY = "OMS_SPLIT_SO";

    /**
     * 订单审核规则 审核类型
     */
    public static final String SO_APPROVE_RULE_INDEXER_KEY = "OMS_SO_APPROVE_RULE_INDEXER";

    /**
     * 订单标签规则
     */
    public static final String SO_TAG_RULE_INDEXER_KEY = "OMS_SO_TAG_RULE_INDEXER";


    /**
     * 是否发送提交订单消息的redis的key
     */
    public static final String SUBMIT_ORDER_SEND_MSG_KEY = "OMS_SEND_MSG_FLAG";

    /**
     * 是否发送到店自提提货码信息的redis的key
     */
    public static final String PICK_UP_ORDER_SEND_MSG_KEY = "OMS_SEND_MSG_PICK_UP_FLAG";

    /**
     * 是否发送到店自提提货码信息(提前6小时)的redis的key
     */
    public static final String PICK_UP_ORDER_SEND_MSG_KEY_6 = "OMS_SEND_MSG_PICK_UP_FLAG_6";

    /**
     * Another pick-up message flag key, alongside the two above.
     */
    public static final String PICK_UP_ORDER_SEND_MSG_KEY_SO_RETURN = "OMS_SEND_MSG_PICK_UP_FLAG_SO_RETURN";

    /**
     * The private constructor keeps this constants-only class from being instantiated.
     */
    private CacheKey() {
    }
}
