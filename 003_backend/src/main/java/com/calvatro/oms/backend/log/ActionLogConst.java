/*
 * Defines fixed action codes for product-change log entries. Each is a String constant whose value
 * equals its own name, so it can be stored as a log record's action text and compared later as
 * plain strings. The constants cover adding, editing and deleting a product and its pictures,
 * description, after-sale settings, multi-platform settings, sale areas, attributes and packaging
 * specs.
 */
package com.calvatro.oms.backend.log;

public class ActionLogConst {
    /**
     * Keep each value identical to its constant name: ActionMessage holds the literal
     * "PRODUCT_UPDATE_ACTION" and compares it with the action text of stored logs, so changing a
     * value here without changing that literal breaks the match.
     */
    public static final String PRODUCT_ADD_ACTION =                 "PRODUCT_ADD_ACTION";               //新增商品
    public static final String PRODUCT_UPDATE_ACTION =              "PRODUCT_UPDATE_ACTION";            //编辑商品
    public static final String PRODUCT_PIC_ADD_ACTION =             "PRODUCT_PIC_ADD_ACTION";           //商品图片新增
    public static final String PRODUCT_PIC_DEL_ACTION =             "PRODUCT_PIC_DEL_ACTION";           //商品图片删除
    public static final String PRODUCT_DESC_ADD_ACTION =            "PRODUCT_DESC_ADD_ACTION";          //商品描述新增
    public static final String PRODUCT_DESC_UPDATE_ACTION =         "PRODUCT_DESC_UPDATE_ACTION";       //商品描述编辑
    public static final String PRODUCT_AFTER_ADD_ACTION =           "PRODUCT_AFTER_ADD_ACTION";         //商品售后设置新增
    public static final String PRODUCT_AFTER_UPDATE_ACTION =        "PRODUCT_AFTER_UPDATE_ACTION";      //商品售后设置编辑
    public static final String PRODUCT_MP_UPDATE_ACTION =           "PRODUCT_MP_UPDATE_ACTION";         //商品多平台编辑
    public static final String PRODUCT_MPWS_UPDATE_ACTION =         "PRODUCT_MPWS_UPDATE_ACTION";       //商品多平台性能策略编辑
    public static final String PRODUCT_SALEAREA_ADD_ACTION =        "PRODUCT_SALEAREA_ADD_ACTION";      //商品销售区域新增
    public static final String PRODUCT_SALEAREA_DEL_ACTION =        "PRODUCT_SALEAREA_DEL_ACTION";      //商品销售区域删除
    public static final String PRODUCT_COMBINE_ADD_ACTION =         "PRODUCT_COMBINE_ADD_ACTION";       //编辑组合商品
    public static final String PRODUCT_ATTR_ADD_ACTION =            "PRODUCT_ATTR_ADD_ACTION";          //商品属性值新增
    public static final String PRODUCT_ATTR_UPDATE_ACTION =         "PRODUCT_ATTR_UPDATE_ACTION";       //商品属性值编辑
    public static final String PRODUCT_BARCODE_ADD_ACTION =         "PRODUCT_BARCODE_ADD_ACTION";       //商品包装规格新增
    public static final String PRODUCT_BARCODE_UPDATE_ACTION =      "PRODUCT_BARCODE_UPDATE_ACTION";    //商品包装规格编辑
    public static final String PRODUCT_BARCODE_DEL_ACTION =         "PRODUCT_BARCODE_DEL_ACTION";       //商品包装规格删除

}
