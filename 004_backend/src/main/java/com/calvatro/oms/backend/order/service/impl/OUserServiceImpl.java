package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.oms.backend.order.service.OUserService;

import org.springframework.stereotype.Service;

/**
 * 用户
 */
@Service
public class OUserServiceImpl implements OUserService {
}
