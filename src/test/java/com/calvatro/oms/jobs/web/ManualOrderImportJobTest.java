/*
 * Builds an .xlsx workbook in memory with Apache POI, uploads it as multipart to the order import
 * endpoint, then polls data_task until the asynchronous import sets end_time. xlsx writes the
 * given header row and three data rows through row: two share one outer code and one has an empty
 * code. The happy-path test can therefore check both the merged order and the per-row error
 * message. The header test reuses xlsx with one renamed column and expects no so row.
 */
package com.calvatro.oms.jobs.web;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;

/**
 * W8 人工单 Excel 批量导入 POST /manualOrder/import：同一外部订单号的行合成一单，异步任务记在 data_task
 */
class ManualOrderImportJobTest extends OmsTestBase {

    /**
     * The 47 columns are positional: row writes values by index, so cells 15 to 17 (SKU, unit
     * price, quantity) and cells 38 and 40 (invoice title, invoice content) line up only while
     * this order is kept.
     */
    static final String[] HEADERS = {
            "#外部订单号","#销售店铺","#会员手机号","#支付方式","#收货人","#收货人手机","#收货地址-省","#收货地址-市","#收货地址-区",
            "#详细地址","#配送方式","运费","预计发货日期","买家备注","商家备注","#标品ID","商品购买单价","#商品数量","用药人姓名",
            "用药人手机号","用药人身份证号","用药人常住地址-省","用药人常住地址-市","用药人常住地址-区","用药人常住地址-详细地址",
            "用药人今日体温","用药人异常症状","用药人14天内有境外、高危地区旅居史","用药人性别","用药人年龄","已确认疾病",
            "是否服用过本次开具药品","是否对该药物过敏","是否有不良反应","简历或报告单","处方笺URL","发票类型","发票抬头类型",
            "发票抬头","开票形式", "发票内容","单位地址","单位电话","开户银行","开户行账号","纳税人识别号","指定仓库发货"};

    /**
     * Writes one cell for every column of HEADERS, whatever header the sheet carries. The first 18
     * cells come from v and the rest are empty strings, so getCell(38) and getCell(40) below
     * always find a cell.
     */
    private static void row(Sheet sheet, int r, String outCode, String sku, String num) {
        Row row = sheet.createRow(r);
        String[] v = {outCode, "71072", "13800000074", "1", "李四", "13800000075", "上海", "上海市", "浦东", "T7路2号", "", "0", "", "", "",
                sku, "10", num};
        for (int i = 0; i < HEADERS.length; i++) {
            row.createCell(i).setCellValue(i < v.length ? v[i] : "");
        }
        // Cell 38 is the invoice title and cell 40 the invoice content; the first test reads both
        // back from so_invoice.
        row.getCell(38).setCellValue("T7公司");
        row.getCell(40).setCellValue("药品明细");
    }

    private static byte[] xlsx(String[] headers, String outCode) throws Exception {
        try (XSSFWorkbook wb = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = wb.createSheet();
            Row h = sheet.createRow(0);
            for (int i = 0; i < headers.length; i++) {
                h.createCell(i).setCellValue(headers[i]);
            }
            // Rows 1 and 2 share outCode with quantities 1 and 3 at unit price 10, giving one
            // order with product_amount (1 + 3) × 10 = 40. Row 3 has an empty outer code and
            // should produce the error message checked later.
            row(sheet, 1, outCode, "710721", "1");
            row(sheet, 2, outCode, "710722", "3");
            row(sheet, 3, "", "710723", "1");
            wb.write(out);
            return out.toByteArray();
        }
    }

    private String upload(byte[] content) {
        MultiValueMap<String, Object> parts = new LinkedMultiValueMap<>();
        parts.add("fileData", new ByteArrayResource(content) {
            @Override
            public String getFilename() {
                return "t7-import.xlsx";
            }
        });
        HttpHeaders h = new HttpHeaders();
        h.setContentType(MediaType.MULTIPART_FORM_DATA);
        return rest.postForObject("/manualOrder/import", new HttpEntity<>(parts, h), String.class);
    }

    @Test
    void rowsOfOneOuterCodeBecomeOneOrder() throws Exception {
        // The nanoTime suffix keeps outCode unique, so the later lookups by out_order_code only
        // see this run's order.
        String outCode = "T7-IMP-" + System.nanoTime();
        JSONObject r = JSON.parseObject(upload(xlsx(HEADERS, outCode)));
        assertThat(r.getString("code")).isEqualTo("0");
        Long taskId = r.getLong("data");

        Map<String, Object> task = null;
        // Up to 60 polls at 500 ms, about 30 seconds; if end_time stays null the loop ends with
        // the last row read and the message assertion fails instead.
        for (int i = 0; i < 60; i++) {
            task = jdbc.queryForMap("select status, end_time, process_msg from data_task where id = ?", taskId);
            if (task.get("end_time") != null) {
                break;
            }
            Thread.sleep(500);
        }
        // 第 4 行（表头为第 1 行）外部订单号为空
        assertThat(task.get("process_msg")).isEqualTo("第4行：外部订单号为空");
        // queryForObject throws unless exactly one so row has this outer code, so this also proves
        // the two rows were merged into a single order.
        String orderCode = jdbc.queryForObject("select order_code from so where out_order_code = ?", String.class, outCode);
        Map<String, Object> so = jdbc.queryForMap("select store_id, product_amount, good_receiver_name from so where order_code = ?", orderCode);
        assertThat(((Number) so.get("store_id")).longValue()).isEqualTo(71072L);
        assertThat(((Number) so.get("product_amount")).intValue()).isEqualTo(40);
        assertThat(so.get("good_receiver_name")).isEqualTo("李四");
        // One so_item per SKU, 710721 and 710722.
        assertThat(jdbc.queryForObject("select count(*) from so_item where order_code = ?", Long.class, orderCode)).isEqualTo(2L);
        // 发票抬头存 invoice_title_content，发票内容存 invoice_content（同 /manualOrder/createOrder）
        assertThat(jdbc.queryForMap("select invoice_title_content, invoice_content from so_invoice where order_code = ?", orderCode))
                .containsEntry("invoice_title_content", "T7公司").containsEntry("invoice_content", "药品明细");
    }

    @Test
    void wrongHeaderIsRefused() throws Exception {
        // clone leaves the shared HEADERS array unchanged for the other test, because the columns
        // are written by index from HEADERS.
        String[] bad = HEADERS.clone();
        bad[1] = "#店铺";
        String outCode = "T7-IMP-" + System.nanoTime();
        String body = upload(xlsx(bad, outCode));
        // The body may be null or an error payload; the only rule checked is that it is not a
        // success answer and that no so row exists for the outer code.
        assertThat(body == null ? "" : body).doesNotContain("\"code\":\"0\"");
        assertThat(jdbc.queryForObject("select count(*) from so where out_order_code = ?", Long.class, outCode)).isZero();
    }
}
