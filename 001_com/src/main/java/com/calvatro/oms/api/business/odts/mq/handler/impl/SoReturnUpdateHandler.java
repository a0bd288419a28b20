/*
 * Updates a return order from a message, first working out the return type when the return is
 * moving to the to-audit status. In that case the channel's pre-return items for the return code
 * are matched against items of the not-closed order with the same outOrderCode.
 * OmsOrderHelper.matchReturnType then picks the type, and for the RR type a missing receiving
 * address is filled in. Every message, whatever its status, ends with SoReturnService.updateWithTx
 * using the inherited parseUpdate result.
 */
package com.calvatro.oms.api.business.odts.mq.handler.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Sets;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.odts.mq.OdtsMessage;
import com.calvatro.oms.api.business.odts.mq.OdtsMessageType;
import com.calvatro.oms.api.business.odts.mq.handler.AbstractCommonUpdateHandler;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.ReturnConstant;
import com.calvatro.oms.backend.order.mapper.PreSoReturnItemMapper;
import com.calvatro.oms.backend.order.model.dto.SoReturnDTO;
import com.calvatro.oms.backend.order.model.po.PreSoReturnItemPO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.model.vo.SoReturnVO;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.oms.backend.order.util.OmsOrderHelper;
import com.calvatro.oms.backend.util.OmsBeanUtils;
import com.calvatro.project.support.base.db.Q;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Component;

@Component
public class SoReturnUpdateHandler extends AbstractCommonUpdateHandler {

	@Resource
	private SoReturnService soReturnService;
	
	@Resource
	private PreSoReturnItemMapper preSoReturnItemMapper;
	
	@Resource
	private SoItemService soItemService;
	
	@Override
	public OdtsMessageType messageType() {
		return OdtsMessageType.SO_RETURN_UPDATE;
	}

	@Override
	public void process(OdtsMessage message) throws Exception {
		SoReturnDTO data = JSON.parseObject(message.getData(), SoReturnDTO.class);

		if(ReturnConstant.RETURN_STATUS_TO_AUDIT.equals(data.getReturnStatus())){
			//按渠道退货明细匹配未关闭订单的商品行，确定退货类型
			List<PreSoReturnItemPO> preSoReturnItemList = preSoReturnItemMapper.list(new EntityQueryParam(PreSoReturnItemPO.class).excludeParentFieldsWithExcept("id").eq("outRefundId", data.getOutReturnCode()));

			List<SoItemPO> soItemList = Collections.emptyList();
			Set<String> channelItemCodes = Sets.newHashSet();
			// Each numIid is turned into a string so it can be compared with
			// thirdMerchantProductCode, and duplicates collapse in the set.
			channelItemCodes = preSoReturnItemList.stream().map(PreSoReturnItemPO::getNumIid).map(String::valueOf).collect(Collectors.toSet());
			// With no pre-return items the set is empty, no query runs, the item list stays empty
			// and the business exception below is thrown.
			if(CollectionUtils.isNotEmpty(channelItemCodes)) {
				EntityQueryParam oeq = new EntityQueryParam(SoPO.class, "s").selects("orderCode");
				oeq.eq("s.outOrderCode", data.getOutOrderCode());
				EntityQueryParam siEq = new EntityQueryParam(SoItemPO.class, "si").selects("itemStatus", "thirdMerchantProductCode");
				siEq.join(oeq).on("orderCode", "orderCode");
				// Only items of orders whose status is not CLOSED and whose product code is one of
				// the channel codes are counted.
				siEq.eq("s.outOrderCode", data.getOutOrderCode()).neq("s.orderStatus", OrderStatus.CLOSED.code).in("thirdMerchantProductCode", channelItemCodes);
				soItemList = soItemService.listPO(siEq);
			}

			if (CollectionUtils.isEmpty(soItemList)) {
				throw OdyExceptionFactory.businessException("080024");
			}

			// The matched type is set on the DTO before the RR check and before updateWithTx
			// receives the DTO.
			Integer type = OmsOrderHelper.matchReturnType(data.getGoodsReturnType(),channelItemCodes,soItemList);
			data.setType(type);
			//退款退货，自动获取退货商品默认的收货地址
			if(ReturnConstant.RETURN_TYPE_RR.equals(data.getType())){
				// The stored return is read before this message's update is applied. Its address
				// is filled in only when no consignee warehouse is set, so an existing address is
				// left as it is.
				SoReturnVO soReturnVo = soReturnService.get(new Q().eq("outReturnCode",data.getOutReturnCode()));
				if(soReturnVo.getConsigneeWarehouseId() == null){
					SoReturnPO soReturnPO = OmsBeanUtils.copyPropertiesIgnoreParents(soReturnVo, SoReturnPO.class);
					soReturnService.updateReturnAddressWithTx(soReturnPO);
				}
			}
		}
		soReturnService.updateWithTx(data, parseUpdate(message));
		
	}

}
