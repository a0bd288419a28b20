package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoInvoiceConfigPO;
import com.calvatro.oms.backend.order.model.po.SoInvoicePO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.IfInvoiceVO;
import com.calvatro.oms.backend.order.model.vo.SoInvoiceVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 订单发票
 */
public interface SoInvoiceService extends IBaseService<SoInvoicePO, SoInvoiceVO, PageQueryArgs, QueryArgs> {

    /**
     * 订单是否可以申请开票（前台）
     */
    IfInvoiceVO isInvoice(String orderCode);

    /**
     * 订单是否可以开票
     *
     * @param orderCode     订单号
     * @param so            订单，为 null 时按订单号查询
     * @param invoice       订单发票，为 null 时按订单号查询
     * @param invoiceConfig 商家开票配置（允许开票的签收后小时数、禁止开票的天数），为 null 时不校验
     * @param front         是否前台申请：前台申请只校验订单状态，开票时机由自动开票任务校验
     */
    IfInvoiceVO isInvoice(String orderCode, SoPO so, SoInvoicePO invoice, SoInvoiceConfigPO invoiceConfig, Boolean front);

    /**
     * 新发票（没有 id）：保存为待开票，并按订单商品行生成发票商品行；
     * 已有的待开票发票：提交开票（开票中）并同步发票消息
     */
    void invoiceWithTx(SoInvoicePO invoice, SoPO so);

    /**
     * 已开票的发票重新开票：提交开票（开票中）并同步发票消息
     */
    void invoiceWithTx(SoInvoicePO invoice);
}
