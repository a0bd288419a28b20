/*
 * Creates an order from a CreateSoDTO in one transaction. It validates the input and settles the
 * order code and company id. It then inserts the order header, each item, the optional
 * prescription, each invoice with its items, and the optional share-amount row. Each row is copied
 * from its DTO with BeanUtils, has its id cleared, and is stamped with the same order code,
 * company id, isDeleted 0 and creation time. Any exception rolls back every insert. On success,
 * code "0" is returned along with the order code.
 */
package com.calvatro.oms.backend.order.soa.service;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.mapper.SoInvoiceItemMapper;
import com.calvatro.oms.backend.order.mapper.SoInvoiceMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoOrderRxMapper;
import com.calvatro.oms.backend.order.mapper.SoShareAmountMapper;
import com.calvatro.oms.backend.order.model.dto.CreateOrderOutput;
import com.calvatro.oms.backend.order.model.dto.CreateSoDTO;
import com.calvatro.oms.backend.order.model.dto.CreateSoItemDTO;
import com.calvatro.oms.backend.order.model.dto.SoInvoiceDTO;
import com.calvatro.oms.backend.order.model.dto.SoInvoiceItemDTO;
import com.calvatro.oms.backend.order.model.po.SoInvoiceItemPO;
import com.calvatro.oms.backend.order.model.po.SoInvoicePO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoOrderRxPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoShareAmountPO;
import com.calvatro.oms.backend.util.CodeUtils;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.math.BigDecimal;
import java.util.Date;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 下单：按下单参数写订单、订单行、处方、发票、分摊金额（一个事务）
 */
@Service("orderService")
public class OrderService {

    private static final Logger LOGGER = LogUtils.getLogger(OrderService.class);

    @Resource
    private SoMapper soMapper;

    @Resource
    private SoItemMapper soItemMapper;

    @Resource
    private SoOrderRxMapper soOrderRxMapper;

    @Resource
    private SoInvoiceMapper soInvoiceMapper;

    @Resource
    private SoInvoiceItemMapper soInvoiceItemMapper;

    @Resource
    private SoShareAmountMapper soShareAmountMapper;

    /**
     * @param inputDTO   下单参数（companyId 为租户）
     * @param checkItems 是否校验订单行（无订单行时拒绝下单）
     * @return 新订单号
     */
    @Transactional(transactionManager = "transactionManager", rollbackFor = Exception.class)
    public OutputDTO<CreateOrderOutput> createOrder(InputDTO<CreateSoDTO> inputDTO, boolean checkItems) {
        // A null wrapper and null data both raise IllegalArgumentException before any insert has
        // run, so nothing is written.
        CreateSoDTO dto = inputDTO == null ? null : inputDTO.getData();
        if (dto == null) {
            throw new IllegalArgumentException("下单参数为空");
        }
        // With checkItems false, an empty or null item list is allowed and the order is written
        // without items.
        if (checkItems && CollectionUtils.isEmpty(dto.getOrderItemList())) {
            throw new IllegalArgumentException("下单商品为空");
        }
        // A single timestamp is taken once, so the order and all its child rows share the same
        // creation time.
        Date now = new Date();
        // A non-blank supplied order code is kept, otherwise a generated one is used. The
        // generator runs in both cases, because Java evaluates arguments before the call.
        String orderCode = StringUtils.defaultIfBlank(dto.getOrderCode(), CodeUtils.generateOrderCode());
        // The wrapper's companyId wins over the DTO's: wrapper 10 and DTO 20 gives 10, and if both
        // are null the value stays null.
        Long companyId = inputDTO.getCompanyId() != null ? inputDTO.getCompanyId() : dto.getCompanyId();

        SoPO so = new SoPO();
        // Same-named properties are copied from the DTO first, so the explicit sets below override
        // anything copied, such as an id or an order code.
        BeanUtils.copyProperties(dto, so);
        so.setId(null);
        so.setOrderCode(orderCode);
        so.setCompanyId(companyId);
        so.setIsDeleted(0);
        so.setCreateTime(now);
        so.setUpdateTime(now);
        // A status supplied in the DTO is kept; only a missing one defaults to TO_PAY.
        if (so.getOrderStatus() == null) {
            so.setOrderStatus(OrderStatus.TO_PAY.getCode());
        }
        // isRx is forced to 1 when a prescription DTO is present; otherwise the copied value
        // stays.
        if (dto.getSoOrderRxDTO() != null) {
            so.setIsRx(1);
        }
        // The header row is inserted before any child row.
        soMapper.insert(so);

        if (dto.getOrderItemList() != null) {
            for (CreateSoItemDTO itemDTO : dto.getOrderItemList()) {
                SoItemPO item = new SoItemPO();
                BeanUtils.copyProperties(itemDTO, item);
                item.setId(null);
                item.setOrderCode(orderCode);
                // The user id is taken from the header after copying, so every item carries the
                // order's user.
                item.setUserId(so.getUserId());
                item.setCompanyId(companyId);
                item.setIsDeleted(0);
                item.setCreateTime(now);
                soItemMapper.insert(item);
            }
        }

        if (dto.getSoOrderRxDTO() != null) {
            SoOrderRxPO rx = new SoOrderRxPO();
            BeanUtils.copyProperties(dto.getSoOrderRxDTO(), rx);
            rx.setId(null);
            rx.setOrderCode(orderCode);
            rx.setCompanyId(companyId);
            rx.setIsDeleted(0);
            rx.setCreateTime(now);
            soOrderRxMapper.insert(rx);
        }

        if (dto.getSoInvoiceDTOList() != null) {
            for (SoInvoiceDTO invoiceDTO : dto.getSoInvoiceDTOList()) {
                SoInvoicePO invoice = new SoInvoicePO();
                BeanUtils.copyProperties(invoiceDTO, invoice);
                invoice.setId(null);
                invoice.setOrderCode(orderCode);
                invoice.setCompanyId(companyId);
                invoice.setIsDeleted(0);
                invoice.setCreateTime(now);
                soInvoiceMapper.insert(invoice);
                if (invoiceDTO.getSoInvoiceItemDTOList() != null) {
                    for (SoInvoiceItemDTO itemDTO : invoiceDTO.getSoInvoiceItemDTOList()) {
                        SoInvoiceItemPO invoiceItem = new SoInvoiceItemPO();
                        BeanUtils.copyProperties(itemDTO, invoiceItem);
                        invoiceItem.setId(null);
                        // The invoice id is read after the invoice's insert, so its items get
                        // whatever id soInvoiceMapper.insert left on the object.
                        invoiceItem.setSoInvoiceId(invoice.getId());
                        invoiceItem.setOrderCode(orderCode);
                        invoiceItem.setUserId(so.getUserId());
                        invoiceItem.setCompanyId(companyId);
                        invoiceItem.setIsDeleted(0);
                        invoiceItem.setCreateTime(now);
                        soInvoiceItemMapper.insert(invoiceItem);
                    }
                }
            }
        }

        if (dto.getSoShareAmountDTO() != null) {
            SoShareAmountPO share = new SoShareAmountPO();
            BeanUtils.copyProperties(dto.getSoShareAmountDTO(), share);
            share.setId(null);
            share.setOrderCode(orderCode);
            share.setCompanyId(companyId);
            share.setIsDeleted(0);
            share.setCreateTime(now);
            soShareAmountMapper.insert(share);
        }

        // A null order amount is logged as 0; the stored value is not changed.
        LOGGER.info("下单成功 订单号:{} 渠道:{} 金额:{}", orderCode, so.getSysSource(),
                so.getOrderAmount() == null ? BigDecimal.ZERO : so.getOrderAmount());
        CreateOrderOutput output = new CreateOrderOutput();
        output.setOrderCode(orderCode);
        OutputDTO<CreateOrderOutput> result = new OutputDTO<>();
        // The returned output holds only the order code; no other field of the new order is echoed
        // back.
        result.setCode("0");
        result.setData(output);
        return result;
    }
}
