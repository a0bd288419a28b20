/*
 * Approves a return application from a message: the data is parsed into an
 * AuditReturnApplyRequestDTO, an operating user is filled in when missing, and the request goes to
 * SoReturnService.auditPassWithTx with null as its second argument.
 */
package com.calvatro.oms.api.business.odts.mq.handler.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.oms.api.business.odts.mq.OdtsMessage;
import com.calvatro.oms.api.business.odts.mq.OdtsMessageType;
import com.calvatro.oms.api.business.odts.mq.handler.OdtsMessageHandler;
import com.calvatro.oms.backend.order.model.dto.AuditReturnApplyRequestDTO;
import com.calvatro.oms.backend.order.service.SoReturnService;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

@Component
public class SoReturnPassHandler implements OdtsMessageHandler {

	@Resource
	private SoReturnService soReturnService;
	
	@Override
	public OdtsMessageType messageType() {
		return OdtsMessageType.SO_RETURN_PASS;
	}

	@Override
	public void process(OdtsMessage message) throws Exception {
		AuditReturnApplyRequestDTO data = JSON.parseObject(message.getData(), AuditReturnApplyRequestDTO.class);
		String operationUser = data.getOperationUser();
	    String auditUserName = data.getAuditUserName();
	    // Fallback order for the operator: a non-blank operationUser is kept, otherwise a
	    // non-blank auditUserName is used, otherwise the literal third_operate, so a request with
	    // neither name still carries an operator.
	    if (StringUtils.isBlank(operationUser)) {
	      if (StringUtils.isNotBlank(auditUserName)) {
	        data.setOperationUser(auditUserName);
	      } else {
	        data.setOperationUser("third_operate");
	      }
	     }
	    soReturnService.auditPassWithTx(data, null);
	}

}
