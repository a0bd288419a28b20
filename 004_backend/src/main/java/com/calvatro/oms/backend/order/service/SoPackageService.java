package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.dto.DeliveryPackageDTO;
import com.calvatro.oms.backend.order.model.dto.SoPackageDTO;
import com.calvatro.oms.backend.order.model.dto.SoPickDTO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPackagePO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.oms.backend.order.model.vo.SoPackageVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

import org.apache.commons.lang3.tuple.MutableTriple;

/**
 * 订单包裹
 */
public interface SoPackageService extends IBaseService<SoPackagePO, SoPackageVO, PageQueryArgs, QueryArgs> {

    /**
     * 更新包裹配送状态（及配送员信息），按 id（没有 id 时按订单号+包裹号）更新 dto 中非空的字段
     */
    void updatePackageStatusWithTx(SoPackageDTO dto);

    /**
     * 用户主动签收后，重新生成订单包裹的交接数据：未送达的包裹置为已送达
     */
    void handleDeliveryNodeTimeByUserActiveSign(String orderCode);

    /**
     * 订单（自提）扣减店铺库存
     */
    void orderDeductingInventory(SoPO so, List<Long> soItemIds);

    /**
     * 确认发货：按发货数量生成包裹及包裹商品行，扣减商品行未发货数量，全部发货时订单置为已发货。
     *
     * @return left：是否全部发货（发货失败时为 null），middle：本次发货的商品行，right：失败原因
     */
    MutableTriple<Boolean, List<SoItemVO>, String> confirmSendWithTx(SoPickDTO dto);

    /**
     * 包裹发货信息同步三方（POP），并记录包裹的渠道同步结果
     */
    void invokePopWithTx(DeliveryPackageDTO inDTO, SoPO soPO);

    /**
     * 解密包裹中加密保存的收货人电话和地址
     */
    void unlockSoPackage();

    /**
     * 发货扣减库存：type 1 扣减店铺（虚拟）库存，type 2 扣减实体库存
     */
    void stockDeductAllNum(SoPO so, List<Long> soItemIds, int type);

    /**
     * 订单的包裹是否已全部送达
     */
    boolean isOrderAllDelivered(String orderCode);
}
