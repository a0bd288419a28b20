package com.calvatro.oms.api.business.soa.model;

/**
 * 描述：返利常量类
 */
public class RebateConstant {
    //排序方式:正序
    public static final Integer ORDER_FLAG_1 = 1;
    //排序方式:倒序
    public static final Integer ORDER_FLAG_2 = 2;

}
