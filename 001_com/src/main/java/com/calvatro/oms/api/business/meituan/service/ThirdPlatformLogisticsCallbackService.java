/*
 * Declares one entry point that receives a third-platform package status change and may throw any
 * exception.
 */
package com.calvatro.oms.api.business.meituan.service;

import com.calvatro.oms.api.business.meituan.model.dto.ThirdPlatformPackageStatusChangedDTO;

public interface ThirdPlatformLogisticsCallbackService {
      void statusChanged(ThirdPlatformPackageStatusChangedDTO request) throws Exception;
}
