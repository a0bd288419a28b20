package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.PreSoPO;
import com.calvatro.oms.backend.order.model.po.SoAddressModifyRecordPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.SoAddressModifyRecordVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import ody.soa.oms.request.ModifyOrderAddressRequest;

/**
 * 订单收货地址修改记录
 */
public interface SoAddressModifyRecordService extends IBaseService<SoAddressModifyRecordPO, SoAddressModifyRecordVO, PageQueryArgs, QueryArgs> {

    /**
     * 登记地址修改申请（待处理）；订单已存在时登记后发地址变更消息，由消费端修改订单地址
     *
     * @param so    订单，订单尚未生成时为空
     * @param preSo 预订单，可为空
     * @return 修改记录ID；订单已发货时不登记，返回 null
     */
    Long insertAddressWithTx(SoPO so, PreSoPO preSo, String orderCode, ModifyOrderAddressRequest data);

    /**
     * 处理地址修改记录：订单未发货时修改订单地址并标记已处理，已发货时标记订单已发货
     */
    void changeAddressWithTx(SoAddressModifyRecordPO record);

    /**
     * 按修改记录修改订单（及订单扩展的加密收货信息）的收货地址
     */
    void modifyAddress(SoPO so, SoAddressModifyRecordPO record);

    /**
     * 按修改记录修改预订单的收货地址（含扩展信息中的 shipInfo）
     */
    void updatePreSoAddress(PreSoPO preSo, SoAddressModifyRecordPO record);
}
