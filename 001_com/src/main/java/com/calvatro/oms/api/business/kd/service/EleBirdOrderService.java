/*
 * Declares how a courier callback request updates a stored package's status.
 */
package com.calvatro.oms.api.business.kd.service;

import com.calvatro.oms.api.business.kd.model.dto.EleBirdBaseRequestDTO;

public interface EleBirdOrderService {
    void updatePackageStatus(EleBirdBaseRequestDTO param) throws Exception;


}
