/*
 * Untyped key-value request: entries are put and read as in a HashMap, and values need casting
 * when read.
 */
package ody.soa.oms.request;

import java.util.HashMap;

/**
 * 请求参数以键值对传入，键 categorys 为字典分类列表
 */
public class OrderCodeListByCategorysRequest extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;
}
