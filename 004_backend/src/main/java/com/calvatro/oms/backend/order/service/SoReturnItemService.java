package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.dto.SoReturnItemDTO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoItemRelationPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoReturnItemPO;
import com.calvatro.oms.backend.order.model.vo.ReturnInfoVO;
import com.calvatro.oms.backend.order.model.vo.SoReturnItemVO;
import com.calvatro.oms.backend.order.model.vo.SoReturnVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 售后单明细
 */
public interface SoReturnItemService extends IBaseService<SoReturnItemPO, SoReturnItemVO, PageQueryArgs, QueryArgs> {

    /**
     * 计算订单商品行支持的售后类型及可退数量、金额
     *
     * @param orderCode         订单号；为空时取商品行上的订单号
     * @param items             商品行；为空时按订单号查询
     * @param ignoreOrderStatus 为 true 时不按订单状态限制售后类型
     * @param excludeReturn     计算已退数量时不计入的售后单（修改售后单时传入），可为空
     * @return 每个商品行每种可用售后类型一条；没有可退数量的商品行返回一条 type 为空的记录
     */
    List<ReturnInfoVO> calcSupportedReturns(String orderCode, List<SoItemPO> items, boolean ignoreOrderStatus, SoReturnVO excludeReturn);

    /**
     * 同上，按多个订单计算
     */
    List<ReturnInfoVO> calcSupportedReturns(List<SoPO> sos, List<SoItemPO> items, boolean ignoreOrderStatus, SoReturnVO excludeReturn);

    /**
     * 按商品组合（套餐）汇总可退信息，key 为 订单号 + 组合编码
     */
    Map<String, ReturnInfoVO> calcCombineSupportedReturns(List<ReturnInfoVO> returnInfos, List<SoItemRelationPO> itemRelations);

    /**
     * 订单下已审核通过（含待验货、验货通过、已完成）的售后明细
     */
    List<SoReturnItemDTO> selectReturnItemsPass(List<String> orderCodes);

    /**
     * 订单各商品行的最晚可申请售后时间（签收时间 + 商品可退天数），key 为商品行id
     */
    Map<Long, Date> getLastestReturnDates(SoPO so);
}
