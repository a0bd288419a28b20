package com.calvatro.oms.backend.order.service;

/**
 * 用户（运费计算中注入，现无调用的方法）
 */
public interface OUserService {
}
