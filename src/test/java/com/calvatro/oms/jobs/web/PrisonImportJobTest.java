/*
 * Builds zip packages in memory, each holding an order sheet written with Apache POI and image
 * files named after prisoner codes. It uploads them with a channel and store code to the prison
 * import endpoint, then waits in awaitTask until the data_task row records its end. The first test
 * uses a folder entry and stored entries and expects one order per prisoner, each with a
 * prescription. The second uses a plain compressed zip with the sheet first. The third sends a
 * package without images that must be refused, with no so_item written.
 */
package com.calvatro.oms.jobs.web;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
 * W7 监狱平台批量导入 POST /manualOrder/prison/import：压缩包（一个文件夹：订单表 + 以服役号命名的处方笺）
 */
class PrisonImportJobTest extends OmsTestBase {

    /**
     * For a STORED entry ZipOutputStream needs size, compressed size and CRC set before
     * putNextEntry, otherwise it throws; the data is written uncompressed.
     */
    private static void put(ZipOutputStream zip, String name, byte[] data) throws Exception {
        ZipEntry e = new ZipEntry(name);
        e.setMethod(ZipEntry.STORED);
        e.setSize(data.length);
        e.setCompressedSize(data.length);
        CRC32 crc = new CRC32();
        crc.update(data);
        e.setCrc(crc.getValue());
        zip.putNextEntry(e);
        zip.write(data);
        zip.closeEntry();
    }

    /**
     * Row 0 is the fixed four-column header and row r ≥ 1 takes rows[r - 1]; every given row needs
     * at least four values or v[c] throws.
     */
    private static byte[] xlsx(String[][] rows) throws Exception {
        try (XSSFWorkbook wb = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = wb.createSheet();
            String[] header = {"*服役号", "家属联系方式", "*标品ID", "*数量"};
            for (int r = 0; r <= rows.length; r++) {
                Row row = sheet.createRow(r);
                String[] v = r == 0 ? header : rows[r - 1];
                for (int c = 0; c < 4; c++) {
                    row.createCell(c).setCellValue(v[c]);
                }
            }
            wb.write(out);
            return out.toByteArray();
        }
    }

    /**
     * Returns null when the response body is empty, so callers must allow for a null result.
     */
    private JSONObject upload(byte[] zip, String channel) {
        MultiValueMap<String, Object> parts = new LinkedMultiValueMap<>();
        parts.add("fileData", new ByteArrayResource(zip) {
            @Override
            public String getFilename() {
                return "t7-prison.zip";
            }
        });
        // sysSourceCode and storeCode travel as plain form fields beside the file.
        parts.add("sysSourceCode", channel);
        parts.add("storeCode", "71072");
        HttpHeaders h = new HttpHeaders();
        h.setContentType(MediaType.MULTIPART_FORM_DATA);
        String body = rest.postForObject("/manualOrder/prison/import", new HttpEntity<>(parts, h), String.class);
        return body == null ? null : JSON.parseObject(body);
    }

    @Test
    void oneOrderPerPrisonerWithItsPrescription() throws Exception {
        // Modulo 10^9 keeps at most nine digits, so "71" + run and "72" + run stay within a Long
        // for the mp_id lookups and are unique to this run.
        long run = System.nanoTime() % 1_000_000_000L;
        String a = "T7A" + run;
        String b = "T7B" + run;
        String mp1 = "71" + run;
        String mp2 = "72" + run;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Entry names are encoded in GBK instead of the default UTF-8.
        try (ZipOutputStream zip = new ZipOutputStream(out, Charset.forName("GBK"))) {
            // A directory entry with no data, giving the one-folder layout.
            put(zip, "t7/", new byte[0]);
            // Prisoner a has two rows (mp1 × 1, mp2 × 2) and b one row (mp1 × 3), so two orders
            // are expected.
            put(zip, "t7/订单.xlsx", xlsx(new String[][]{{a, "13800000076", mp1, "1"}, {a, "13800000076", mp2, "2"}, {b, "", mp1, "3"}}));
            // Each image is named exactly after a prisoner code.
            put(zip, "t7/" + a + ".jpg", "rx-a".getBytes());
            put(zip, "t7/" + b + ".jpg", "rx-b".getBytes());
        }

        JSONObject r = upload(out.toByteArray(), "110001");
        assertThat(r.getString("code")).isEqualTo("0");
        assertThat(awaitTask(r.getLong("data")).get("process_msg")).isEqualTo("共2单，成功2单");
        // The order codes are generated by the server, so they are found through their items;
        // distinct folds a's two item rows into one code.
        List<String> orders = jdbc.queryForList("select distinct order_code from so_item where mp_id in (?, ?)", String.class, Long.valueOf(mp1), Long.valueOf(mp2));
        assertThat(orders).hasSize(2);
        for (String orderCode : orders) {
            assertThat(jdbc.queryForObject("select sys_source from so where order_code = ?", String.class, orderCode)).isEqualTo("110001");
            assertThat(jdbc.queryForObject("select prescription_url from so_order_rx where order_code = ?", String.class, orderCode)).contains(orderCode);
        }
    }

    /**
     * Polls up to 60 times at 500 ms and returns the last row read, even if end_time is still
     * null.
     */
    private Map<String, Object> awaitTask(Long taskId) throws Exception {
        Map<String, Object> task = null;
        for (int i = 0; i < 60; i++) {
            task = jdbc.queryForMap("select status, end_time, process_msg from data_task where id = ?", taskId);
            if (task.get("end_time") != null) {
                break;
            }
            Thread.sleep(500);
        }
        return task;
    }

    /**
     * 普通压缩包：表格是第一项，没有目录项，按默认方式压缩
     */
    @Test
    void plainZipIsReadFromItsFirstEntry() throws Exception {
        long run = System.nanoTime() % 1_000_000_000L;
        String c = "T7D" + run;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out, Charset.forName("GBK"))) {
            // Default compressed entries and no directory entry; putNextEntry closes the previous
            // entry and closing the stream closes the last one.
            zip.putNextEntry(new ZipEntry("订单.xlsx"));
            zip.write(xlsx(new String[][]{{c, "", "74" + run, "1"}}));
            zip.putNextEntry(new ZipEntry(c + ".jpg"));
            zip.write("rx-c".getBytes());
        }
        JSONObject r = upload(out.toByteArray(), "110001");
        assertThat(r.getString("code")).isEqualTo("0");
        assertThat(awaitTask(r.getLong("data")).get("process_msg")).isEqualTo("共1单，成功1单");
    }

    @Test
    void packageWithoutPrescriptionsIsRefused() throws Exception {
        long run = System.nanoTime() % 1_000_000_000L;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out, Charset.forName("GBK"))) {
            put(zip, "t7/", new byte[0]);
            put(zip, "t7/订单.xlsx", xlsx(new String[][]{{"T7C" + run, "", "73" + run, "1"}}));
        }
        JSONObject r = upload(out.toByteArray(), "110001");
        // r is null on an empty body, and the refusal may come as any code other than 0.
        assertThat(r == null ? null : r.getString("code")).isNotEqualTo("0");
        // No item row for this run's product shows that nothing was imported.
        assertThat(jdbc.queryForObject("select count(*) from so_item where mp_id = ?", Long.class, Long.valueOf("73" + run))).isZero();
    }
}
