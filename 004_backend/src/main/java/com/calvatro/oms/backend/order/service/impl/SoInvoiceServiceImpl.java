/*
 * Decides whether an order may be invoiced, and moves invoice records into their first states.
 * isInvoice loads the order and the invoice when the caller passes none. It then checks for
 * cancellation and for payment, and, for automatic invoicing with a config, checks the window
 * since signing. invoiceWithTx either saves a new waiting application with one line per order
 * item, or marks an existing invoice in progress and sends an invoice sync message. Order status
 * codes are compared numerically, so their ordering matters.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.oms.backend.common.service.OmsSoRocketMQAspectService;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.mapper.SoInvoiceItemMapper;
import com.calvatro.oms.backend.order.mapper.SoInvoiceMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.po.SoInvoiceConfigPO;
import com.calvatro.oms.backend.order.model.po.SoInvoiceItemPO;
import com.calvatro.oms.backend.order.model.po.SoInvoicePO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.IfInvoiceVO;
import com.calvatro.oms.backend.order.model.vo.SoInvoiceVO;
import com.calvatro.oms.backend.order.service.SoInvoiceService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 订单发票
 */
@Service
public class SoInvoiceServiceImpl extends OdyEntityService<SoInvoicePO, SoInvoiceVO, PageQueryArgs, QueryArgs, SoInvoiceMapper>
        implements SoInvoiceService {

    private static final Logger LOGGER = LogUtils.getLogger(SoInvoiceServiceImpl.class);

    /**
     * This is 3,600,000 ms, and DAY_MILLIS is 86,400,000 ms. Using long keeps products in range,
     * such as 365 days, which is 31,536,000,000 ms and exceeds the int range.
     */
    private static final long HOUR_MILLIS = 3600L * 1000L;

    private static final long DAY_MILLIS = 24L * HOUR_MILLIS;

    @Resource
    private SoInvoiceMapper mapper;

    @Resource
    private SoInvoiceItemMapper soInvoiceItemMapper;

    @Resource
    private SoMapper soMapper;

    @Resource
    private SoItemMapper soItemMapper;

    @Resource
    private OmsSoRocketMQAspectService omsSoRocketMQAspectService;

    @Override
    public SoInvoiceMapper getMapper() {
        return this.mapper;
    }

    @Override
    public IfInvoiceVO isInvoice(String orderCode) {
        return isInvoice(orderCode, null, null, null, Boolean.TRUE);
    }

    @Override
    public IfInvoiceVO isInvoice(String orderCode, SoPO so, SoInvoicePO invoice, SoInvoiceConfigPO invoiceConfig, Boolean front) {
        if (StringUtils.isBlank(orderCode)) {
            return new IfInvoiceVO(orderCode, false, "订单号不能为空");
        }
        if (so == null) {
            // Only the columns read below are selected; a caller-supplied so must likewise carry
            // orderStatus and the sign dates.
            so = soMapper.get(new Q("orderCode", "orderStatus", "orderCompleteDate", "orderReceiveDate", "orderCreateTime", "createTime")
                    .eq("orderCode", orderCode).eq("isDeleted", 0));
        }
        if (so == null) {
            return new IfInvoiceVO(orderCode, false, "订单不存在");
        }
        if (invoice == null) {
            invoice = mapper.get(new Q("id", "invoiceStatus", "isInvoice").eq("orderCode", orderCode).eq("isDeleted", 0));
        }
        // An invoice counts as issued when either its isInvoice flag is yes or its status is
        // success. A missing invoice counts as not issued.
        Integer isInvoice = invoice != null && (SoConstant.IS_INVOICE_YES.equals(invoice.getIsInvoice())
                || SoConstant.INVOICE_STATUS_SUCCESS.equals(invoice.getInvoiceStatus()))
                ? SoConstant.IS_INVOICE_YES : SoConstant.IS_INVOICE_NO;

        // The result starts with the true flag; each rejecting branch below switches it off with
        // setCanInvoice(false).
        IfInvoiceVO result = new IfInvoiceVO(orderCode, true, null);
        result.setIsInvoice(isInvoice);
        Integer orderStatus = so.getOrderStatus();
        if (OrderStatus.CLOSED.getCode().equals(orderStatus)) {
            result.setCanInvoice(false);
            result.setMessage("订单已取消，不能开票");
            // updateToFail is set only where waiting cannot help, namely a cancelled order or an
            // expired sign window. It is not set in the unpaid or too-early cases.
            result.setUpdateToFail(true);
            return result;
        }
        // A null status is handled the same way as unpaid.
        if (orderStatus == null || OrderStatus.TO_PAY.getCode().equals(orderStatus)) {
            result.setCanInvoice(false);
            result.setMessage("订单未支付，不能开票");
            return result;
        }
        // Front-end calls, and calls without a config, return here, so the sign-time rules apply
        // only to automatic invoicing.
        if (Boolean.TRUE.equals(front) || invoiceConfig == null) {
            return result;
        }
        // 自动开票：签收后满 allowHours 小时才开票，签收超过 forbiddenDays 天不再开票
        if (orderStatus < OrderStatus.SIGNED.getCode()) {
            result.setCanInvoice(false);
            result.setMessage("订单未签收，暂不能开票");
            return result;
        }
        // The sign time falls back from orderCompleteDate to orderReceiveDate to createTime. If
        // all three are null, both time checks are skipped and invoicing is allowed.
        Date signDate = so.getOrderCompleteDate() != null ? so.getOrderCompleteDate()
                : (so.getOrderReceiveDate() != null ? so.getOrderReceiveDate() : so.getCreateTime());
        long now = System.currentTimeMillis();
        if (signDate != null) {
            // A blank or non-numeric forbiddenDays parses to 0, which turns the check off. For
            // example, with 7 an order signed 8 days ago is rejected, because its age exceeds
            // 604,800,000 ms.
            int forbiddenDays = NumberUtils.toInt(StringUtils.trim(invoiceConfig.getForbiddenDays()), 0);
            if (forbiddenDays > 0 && now - signDate.getTime() > forbiddenDays * DAY_MILLIS) {
                result.setCanInvoice(false);
                result.setMessage("订单签收已超过" + forbiddenDays + "天，不能开票");
                result.setUpdateToFail(true);
                return result;
            }
            // allowHours is parsed the same way. With 24, an order signed 10 hours ago (36,000,000
            // ms) is below 86,400,000 ms, so it must wait, and the invoice is not marked failed.
            int allowHours = NumberUtils.toInt(StringUtils.trim(invoiceConfig.getAllowHours()), 0);
            if (allowHours > 0 && now - signDate.getTime() < allowHours * HOUR_MILLIS) {
                result.setCanInvoice(false);
                result.setMessage("订单签收未满" + allowHours + "小时，暂不能开票");
                return result;
            }
        }
        return result;
    }

    @Override
    public void invoiceWithTx(SoInvoicePO invoice, SoPO so) {
        if (invoice == null) {
            return;
        }
        // A missing id means a new application, which needs the order to copy from. An existing id
        // means submitting that invoice.
        if (invoice.getId() == null) {
            addInvoice(invoice, so);
            return;
        }
        makeOutInvoice(invoice);
    }

    @Override
    public void invoiceWithTx(SoInvoicePO invoice) {
        // This overload has no order to build an application from, so an invoice without an id is
        // skipped.
        if (invoice == null || invoice.getId() == null) {
            return;
        }
        makeOutInvoice(invoice);
    }

    /**
     * 保存发票申请（待开票）及发票商品行
     */
    private void addInvoice(SoInvoicePO invoice, SoPO so) {
        // The exception is thrown before anything is written, so a missing order leaves no partial
        // invoice.
        if (so == null) {
            throw new IllegalArgumentException("开票订单不存在：" + invoice.getOrderCode());
        }
        Date now = new Date();
        // Order code, user, company, amount and channel always come from the order and overwrite
        // whatever the caller set. The record starts as not issued and waiting.
        invoice.setOrderCode(so.getOrderCode());
        invoice.setUserId(so.getUserId());
        invoice.setCompanyId(so.getCompanyId());
        invoice.setInvoiceValue(so.getOrderAmount());
        invoice.setIsInvoice(SoConstant.IS_INVOICE_NO);
        invoice.setInvoiceStatus(SoConstant.INVOICE_STATUS_WAITING);
        invoice.setChannel(so.getSysSource());
        // Receiver name and mobile are taken from the order only when the caller left them blank.
        if (StringUtils.isBlank(invoice.getGoodReceiverName())) {
            invoice.setGoodReceiverName(so.getGoodReceiverName());
        }
        if (StringUtils.isBlank(invoice.getGoodReceiverMobile())) {
            invoice.setGoodReceiverMobile(so.getGoodReceiverMobile());
        }
        if (StringUtils.isBlank(invoice.getGoodReceiverAddress())) {
            // A blank address pulls in the order's whole address block, so country, province,
            // city, area and postcode match the street address.
            invoice.setGoodReceiverAddress(so.getGoodReceiverAddress());
            invoice.setGoodReceiverCountry(so.getGoodReceiverCountry());
            invoice.setGoodReceiverProvince(so.getGoodReceiverProvince());
            invoice.setGoodReceiverCity(so.getGoodReceiverCity());
            invoice.setGoodReceiverArea(so.getGoodReceiverArea());
            invoice.setGoodReceiverPostcode(so.getGoodReceiverPostcode());
        }
        invoice.setIsDeleted(0);
        invoice.setCreateTime(now);
        invoice.setUpdateTime(now);
        // The invoice lines read invoice.getId() after this insert, so they depend on the insert
        // setting the generated id on the object.
        mapper.insert(invoice);

        // Each undeleted item of the order gets one line. An order with no items keeps its header
        // with zero lines.
        List<SoItemPO> items = soItemMapper.list(new Q().eq("orderCode", so.getOrderCode()).eq("isDeleted", 0).selectAll());
        for (SoItemPO item : items) {
            SoInvoiceItemPO invoiceItem = new SoInvoiceItemPO();
            invoiceItem.setSoInvoiceId(invoice.getId());
            invoiceItem.setSoItemId(item.getId());
            invoiceItem.setUserId(so.getUserId());
            invoiceItem.setOrderCode(so.getOrderCode());
            invoiceItem.setMpId(item.getMpId());
            invoiceItem.setStoreMpId(item.getStoreMpId());
            invoiceItem.setProductCode(item.getCode());
            invoiceItem.setThirdMerchantProductCode(item.getThirdMerchantProductCode());
            invoiceItem.setProductCname(item.getProductCname());
            invoiceItem.setProductPicPath(item.getProductPicPath());
            invoiceItem.setItemQuantity(item.getProductItemNum());
            // The sale price is stored as the tax-inclusive unit price. The item amount fills both
            // the plain amount field and the tax-inclusive amount field.
            invoiceItem.setPriceWithTax(item.getProductPriceSale());
            invoiceItem.setProductItemAmount(item.getProductItemAmount());
            invoiceItem.setProductAmountWithtax(item.getProductItemAmount());
            invoiceItem.setChannel(so.getSysSource());
            invoiceItem.setCompanyId(so.getCompanyId());
            invoiceItem.setIsDeleted(0);
            invoiceItem.setCreateTime(now);
            invoiceItem.setUpdateTime(now);
            soInvoiceItemMapper.insert(invoiceItem);
        }
        LOGGER.info("订单{}发票申请已保存，待开票，发票商品行{}条", so.getOrderCode(), items.size());
    }

    /**
     * 提交开票：发票置为开票中，清空失败原因，并发送发票同步消息
     */
    private void makeOutInvoice(SoInvoicePO invoice) {
        // A fresh object carries only the values to write for this id: status, flag, cleared
        // reason, dates and reopen count.
        SoInvoicePO update = new SoInvoicePO();
        update.setId(invoice.getId());
        update.setInvoiceStatus(SoConstant.INVOICE_STATUS_ING);
        update.setIsInvoice(SoConstant.IS_INVOICE_NO);
        update.setInvoiceFailedReason("");
        update.setInvoiceDate(new Date());
        update.setUpdateTime(new Date());
        // 重新开票时调用方已把重开次数加一
        update.setReopenNum(invoice.getReopenNum());
        int rows = mapper.update(new UpdateParam<>(update, true).eqField("id"));
        // Zero updated rows aborts the method before any message is sent.
        if (rows < 1) {
            throw new IllegalStateException("发票不存在：" + invoice.getId());
        }
        String orderCode = invoice.getOrderCode();
        // The caller's invoice may lack orderCode, so it is read back by id for the message.
        if (StringUtils.isBlank(orderCode)) {
            SoInvoicePO stored = mapper.get(new Q("orderCode").eq("id", invoice.getId()));
            orderCode = stored == null ? null : stored.getOrderCode();
        }
        // The caller's object is updated as well, so it shows the in-progress status after the
        // call.
        invoice.setInvoiceStatus(SoConstant.INVOICE_STATUS_ING);
        // The second argument tags the message source with this class name plus .invoiceWithTx.
        omsSoRocketMQAspectService.omsSendInvoice(orderCode, SoInvoiceServiceImpl.class.getName() + ".invoiceWithTx");
        LOGGER.info("订单{}发票{}已提交开票", orderCode, invoice.getId());
    }
}
