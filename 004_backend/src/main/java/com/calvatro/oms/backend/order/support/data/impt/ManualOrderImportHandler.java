/*
 * Turns the rows of a manual order spreadsheet into order creation calls. importData groups rows
 * by trimmed outOrderCode in first-seen order and remembers each row's sheet line. toCreateSoDTO
 * then builds one CreateSoDTO per group from its first row plus one item per row, using the small
 * parsers at the end of the class. orderService.createOrder is called once per group. Any
 * exception from parsing or order creation is caught per order, so a failed order does not stop
 * the rest. Its message is attached to every line of that order, and the returned list holds only
 * problem messages.
 */
package com.calvatro.oms.backend.order.support.data.impt;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.constants.OrderDict;
import com.calvatro.oms.backend.order.model.dto.CreateOrderOutput;
import com.calvatro.oms.backend.order.model.dto.CreateSoDTO;
import com.calvatro.oms.backend.order.model.dto.CreateSoItemDTO;
import com.calvatro.oms.backend.order.model.dto.SoInvoiceDTO;
import com.calvatro.oms.backend.order.model.vo.SoOrderRxVO;
import com.calvatro.oms.backend.order.soa.service.OrderService;
import com.calvatro.project.support.data.impt.IDataImportHandler;
import com.calvatro.project.support.data.impt.ImportContext;
import com.calvatro.project.support.data.model.ExcelMsg;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 人工下单导入：同一外部订单号的行合为一单（首行为单头），逐单下单；失败的单把原因记到其各行
 */
@Component
public class ManualOrderImportHandler implements IDataImportHandler<ManualOrderImportDTO> {

    private static final Logger LOGGER = LogUtils.getLogger(ManualOrderImportHandler.class);

    /**
     * 表头占一行，数据从第 2 行起（ExcelMsg 的行号从 0 起，即 1）
     */
    private static final int FIRST_DATA_LINE = 1;

    /**
     * DateUtils.parseDate tries these in order, and the first pattern that parses the whole text
     * wins. Text matching none of them raises ParseException.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd", "yyyy/MM/dd", "yyyy-MM-dd HH:mm:ss"};

    @Resource(name = "orderService")
    private OrderService orderService;

    @Override
    public Class<ManualOrderImportDTO> getDataClass() {
        return ManualOrderImportDTO.class;
    }

    @Override
    public List<ExcelMsg> importData(List<ManualOrderImportDTO> dataList, ImportContext context) throws Exception {
        List<ExcelMsg> msgs = new ArrayList<>();
        // Both maps are keyed by the same trimmed code and filled together, so lines.get(key) is
        // never null later. LinkedHashMap keeps orders in the sheet order of their first row.
        Map<String, List<Integer>> lines = new LinkedHashMap<>();
        Map<String, List<ManualOrderImportDTO>> orders = new LinkedHashMap<>();
        for (int i = 0; i < dataList.size(); i++) {
            ManualOrderImportDTO row = dataList.get(i);
            int line = i + FIRST_DATA_LINE;
            if (StringUtils.isBlank(row.getOutOrderCode())) {
                msgs.add(new ExcelMsg(line, "外部订单号为空"));
                continue;
            }
            // Rows with the same code join one order even when they are not adjacent, and " A1"
            // and "A1" count as the same code.
            orders.computeIfAbsent(row.getOutOrderCode().trim(), k -> new ArrayList<>()).add(row);
            lines.computeIfAbsent(row.getOutOrderCode().trim(), k -> new ArrayList<>()).add(line);
        }
        for (Map.Entry<String, List<ManualOrderImportDTO>> entry : orders.entrySet()) {
            try {
                InputDTO<CreateSoDTO> inputDTO = new InputDTO<>();
                inputDTO.setData(toCreateSoDTO(entry.getValue()));
                // The company comes from SystemContext rather than from the rows.
                inputDTO.setCompanyId(SystemContext.getCompanyId());
                // Only an exception counts as failure here; the call's output is just logged with
                // its order code, which may be null.
                OutputDTO<CreateOrderOutput> output = orderService.createOrder(inputDTO, true);
                LOGGER.info("人工下单导入 外部订单号:{} 订单号:{}", entry.getKey(),
                        output.getData() == null ? null : output.getData().getOrderCode());
            } catch (Exception e) {
                LOGGER.error("人工下单导入失败,外部订单号:" + entry.getKey(), e);
                // Every row of the failed order gets the same message, built from the exception
                // text, such as a parser's number format message.
                for (Integer line : lines.get(entry.getKey())) {
                    msgs.add(new ExcelMsg(line, "外部订单号" + entry.getKey() + "下单失败：" + e.getMessage()));
                }
            }
        }
        return msgs;
    }

    private CreateSoDTO toCreateSoDTO(List<ManualOrderImportDTO> rows) throws Exception {
        // A group always has at least one row, so the first row exists, and all order-level fields
        // come from it.
        ManualOrderImportDTO head = rows.get(0);
        CreateSoDTO dto = new CreateSoDTO();
        dto.setOutOrderCode(head.getOutOrderCode().trim());
        dto.setOrderCreateSource("1");
        dto.setOrderChannel(OrderDict.SO_ORDER_CHANNEL_MANUAL);
        // isNumeric rejects null, blank, signs and decimal points, so the store id must be plain
        // digits after trimming. A value larger than a long can hold makes Long.valueOf throw.
        if (StringUtils.isNumeric(StringUtils.trim(head.getStoreCode()))) {
            dto.setStoreId(Long.valueOf(head.getStoreCode().trim()));
        } else {
            throw new IllegalArgumentException("销售店铺应为店铺id：" + head.getStoreCode());
        }
        dto.setUserMobile(head.getMobile());
        dto.setOrderPaymentType(toInteger(head.getPaymentType()));
        dto.setGoodReceiverName(head.getGoodReceiverName());
        dto.setGoodReceiverMobile(head.getGoodReceiverMobile());
        dto.setGoodReceiverProvince(head.getGoodReceiverProvince());
        dto.setGoodReceiverCity(head.getGoodReceiverCity());
        dto.setGoodReceiverCounty(head.getGoodReceiverCounty());
        dto.setGoodReceiverArea(head.getGoodReceiverCounty());
        dto.setGoodReceiverAddress(head.getGoodReceiverAddress());
        dto.setOrderDeliveryMethodId(StringUtils.trimToNull(head.getOrderDeliveryMethod()));
        dto.setOrderDeliveryFee(toDecimal(head.getOrderDeliveryFee()));
        if (StringUtils.isNotBlank(head.getDoLogisticsTime())) {
            dto.setExpectDeliverDate(DateUtils.parseDate(head.getDoLogisticsTime().trim(), DATE_PATTERNS));
        }
        dto.setOrderRemarkUser(head.getBuyerRemark());
        dto.setOrderRemarkMerchant(head.getMerchantNote());

        List<CreateSoItemDTO> items = new ArrayList<>();
        BigDecimal productAmount = BigDecimal.ZERO;
        for (ManualOrderImportDTO row : rows) {
            Long mpId = toLong(row.getSkuId());
            BigDecimal num = toDecimal(row.getProductItemNum());
            // Checked per row before anything else on it, so an invalid row fails the whole order
            // rather than being skipped.
            if (mpId == null || num == null || num.signum() <= 0) {
                throw new IllegalArgumentException("标品ID或商品数量无效：" + row.getSkuId() + "/" + row.getProductItemNum());
            }
            CreateSoItemDTO item = new CreateSoItemDTO();
            item.setMpId(mpId);
            item.setStoreMpId(mpId);
            item.setProductItemNum(num);
            BigDecimal price = toDecimal(row.getProductPriceSale());
            item.setProductPriceSale(price);
            if (price != null) {
                // Worked example: rows priced 10.5 x 2 and 3 x 1 give productAmount 24.0, and with
                // a fee of 6 the order amount below is 30.0.
                productAmount = productAmount.add(price.multiply(num));
            }
            items.add(item);
        }
        dto.setOrderItemList(items);
        dto.setProductAmount(productAmount);
        // A missing fee counts as zero so the total can still be computed.
        BigDecimal fee = dto.getOrderDeliveryFee() == null ? BigDecimal.ZERO : dto.getOrderDeliveryFee();
        dto.setOrderAmount(productAmount.add(fee));

        // Prescription data is attached only when the first row names a patient or gives a
        // prescription URL, and then isRx is set to 1.
        if (StringUtils.isNotBlank(head.getPatientUserName()) || StringUtils.isNotBlank(head.getPrescriptionUrl())) {
            SoOrderRxVO rx = new SoOrderRxVO();
            rx.setPatientName(head.getPatientUserName());
            rx.setPatientMobile(head.getPatientMobile());
            rx.setCardNo(head.getDrugUserIDNumber());
            rx.setPatientSex(toGender(head.getDrugUserGender()));
            rx.setPatientAge(toInteger(head.getDrugUserAge()));
            rx.setPatientDisease(head.getDetermineDisease());
            rx.setIsDrugAllergy(toYesNo(head.getIsDrugAllergy()));
            rx.setIsUsedToTake(toYesNo(head.getIsDrug()));
            rx.setIsAdverseReactions(toYesNo(head.getErrorReaction()));
            rx.setMedicalRecordReporturl(head.getMedicalRecordReporturl());
            rx.setPrescriptionUrl(head.getPrescriptionUrl());
            dto.setSoOrderRxDTO(rx);
            dto.setIsRx(1);
        }

        if (StringUtils.isNotBlank(head.getInvoice())) {
            SoInvoiceDTO invoice = new SoInvoiceDTO();
            invoice.setInvoiceType(toInteger(head.getInvoiceType()));
            invoice.setInvoiceTitleType(toInteger(head.getInvoiceTitleType()));
            invoice.setInvoiceTitleContent(head.getInvoice());
            invoice.setInvoiceContent(head.getInvoiceContent());
            invoice.setInvoiceMode(toInteger(head.getInvoiceModeStr()));
            invoice.setRegisterAddress(head.getCompanyAddress());
            invoice.setRegisterPhone(head.getCompanyPhone());
            invoice.setBankDeposit(head.getBankDeposit());
            invoice.setBankAccount(head.getBankAccount());
            invoice.setPayerRegisterNo(head.getPayerRegisterNo());
            // The same payer register number fills both tax id fields of the invoice.
            invoice.setTaxpayerIdentificationCode(head.getPayerRegisterNo());
            List<SoInvoiceDTO> invoices = new ArrayList<>();
            invoices.add(invoice);
            dto.setSoInvoiceDTOList(invoices);
        }
        return dto;
    }

    private static Integer toInteger(String text) {
        String value = StringUtils.trim(text);
        // Only plain digits are accepted, so "-3" or "2.0" become null instead of failing. Digits
        // beyond int range make Integer.valueOf throw, which fails the order.
        return StringUtils.isNumeric(value) && !value.isEmpty() ? Integer.valueOf(value) : null;
    }

    private static Long toLong(String text) {
        String value = StringUtils.trim(text);
        // Same rule as toInteger, but with long range.
        return StringUtils.isNumeric(value) && !value.isEmpty() ? Long.valueOf(value) : null;
    }

    private static BigDecimal toDecimal(String text) {
        String value = StringUtils.trim(text);
        // A blank cell means absent. Unlike the integer parsers, any non-blank text that is not a
        // valid BigDecimal fails the order with a message naming the value; signs, decimals and
        // exponents are allowed.
        if (StringUtils.isBlank(value)) {
            return null;
        }
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("数字格式错误：" + value);
        }
    }

    /**
     * 是/否 → 1/0；数字原样
     */
    private static Integer toYesNo(String text) {
        String value = StringUtils.trim(text);
        if ("是".equals(value)) {
            return 1;
        }
        if ("否".equals(value)) {
            return 0;
        }
        // Anything other than exactly 是 or 否 after trimming falls back to integer parsing, so "1"
        // gives 1 and other words give null.
        return toInteger(value);
    }

    /**
     * 男/女 → 1/2；数字原样
     */
    private static Integer toGender(String text) {
        String value = StringUtils.trim(text);
        if ("男".equals(value)) {
            return 1;
        }
        if ("女".equals(value)) {
            return 2;
        }
        // Other text falls back to integer parsing, so a numeric code passes through unchanged.
        return toInteger(value);
    }
}
