/*
 * Tests seed order, prescription, sign-task, pharmacist, invoice and package rows, run each
 * handler through XxlJobExecutor, and read the tables back. A static HttpServer started once
 * before all tests on a free local port serves image bytes and two signing endpoints. The signing
 * tests point the unwrapped HjErpClientService's baseURL at that server and restore the old value
 * in finally. Codes embed RUN and differ only in their suffix, so queries ordered by order code
 * return rows in the order the suffixes sort. Several tests run a handler first without a required
 * parameter and check nothing changed, then run it with the parameter and check the result.
 */
package com.calvatro.oms.jobs.schedule;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;
import com.calvatro.oms.backend.order.service.HjErpClientService;
import com.github.trang.typehandlers.util.EncryptUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.executor.XxlJobExecutor;

/**
 * xxl-job handlers of 005_order for prescriptions, pharmacist signing, invoices and a few single-purpose jobs:
 * soPrescriptionSyncJob, channelSoPrescriptionSyncJob, pddSoPrescriptionSyncJob, channelSoPrescriptionPictureSyncJob,
 * rxSignStatusCompensateJob, pharmacistSignStatusCompensateJob, soInvoiceJob, sendSMSConsultationWorkTimeReminderJob,
 * SendSMSWithoutInfoJob, thirdChannelOrderMemberJob, SoLabelSyncJob, unlockSoPackageJob, QueryEpidemicItemJob.
 * The prescription centres, the signing ERP and the object store are not rebuilt: their stand-ins answer on this
 * program's own port (the object store from its folder, the channel centre's and the inquiry platform's prescription
 * queries from their data files); where a job's handling of other answers is to be seen, a small HTTP server of this
 * class answers in their place (prescription images, sign results).
 */
class RxInvoiceMiscJobsTest extends OmsTestBase {

    private static final long COMPANY_ID = 2915L;

    /**
     * System.nanoTime in base 36, upper-cased, embedded in every code this class writes.
     */
    private static final String RUN = Long.toString(System.nanoTime(), 36).toUpperCase();

    /**
     * Shared by all tests; created in startRemote and stopped in stopRemote.
     */
    private static HttpServer remote;

    /**
     * Base URL of remote, built from the port the system assigned, so it is only valid once
     * startRemote has run.
     */
    private static String remoteUrl;

    @Autowired
    private HjErpClientService hjErpClientService;

    /**
     * Runs the handler registered under this name with the raw parameter string; exceptions
     * propagate to the caller.
     */
    private static ReturnT<String> run(String handler, String param) throws Exception {
        return XxlJobExecutor.loadJobHandler(handler).execute(param);
    }

    /**
     * 远端替身：/files/* 处方图片；护境 ERP 签名查询与处方签名（签名流程号以 -OK 结尾的已签名，其余未成功）。
     */
    @BeforeAll
    static void startRemote() throws IOException {
        // Port 0 lets the system choose a free port, and backlog 0 leaves the system default.
        remote = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path under /files/ answers with the same seven bytes as image/png, so any
        // prescription image URL pointing here can be downloaded.
        remote.createContext("/files/", ex -> reply(ex, "image/png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3}));
        // Sign query: a signFlowId ending in "-OK" gets success with signStatus 2, file ids "N-"
        // and "F-" plus the flow id, and a pdf URL built from the flow id. Any other or missing
        // flow id gets success false with code "1".
        remote.createContext("/hujing-erp-apis/erp/v1/pharmacist/sign/query", ex -> {
            JSONObject req = JSON.parseObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String flow = req.getString("signFlowId");
            String body = flow != null && flow.endsWith("-OK")
                    ? "{\"success\":true,\"code\":\"0\",\"data\":{\"signStatus\":2,\"signNameFileId\":\"N-" + flow + "\",\"signPdfFileId\":\"F-" + flow
                    + "\",\"signPdfUrl\":\"http://sign/" + flow + ".pdf\"}}"
                    : "{\"success\":false,\"code\":\"1\",\"message\":\"签署中\"}";
            reply(ex, "application/json", body.getBytes(StandardCharsets.UTF_8));
        });
        // Prescription sign always succeeds. It returns flow id "SF-" plus the request's orderCode
        // and a pdf URL built from that order code.
        remote.createContext("/hujing-erp-apis/erp/v1/prescription/sign", ex -> {
            JSONObject req = JSON.parseObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String body = "{\"success\":true,\"code\":\"0\",\"data\":{\"signStatus\":2,\"signFlowId\":\"SF-" + req.getString("orderCode")
                    + "\",\"signPdfUrl\":\"http://sign/" + req.getString("orderCode") + ".pdf\"}}";
            reply(ex, "application/json", body.getBytes(StandardCharsets.UTF_8));
        });
        remote.start();
        // Built from the address the server is bound to, so the chosen port is known.
        remoteUrl = "http://127.0.0.1:" + remote.getAddress().getPort();
    }

    @AfterAll
    static void stopRemote() {
        // stop(0) closes the server without waiting for open exchanges.
        remote.stop(0);
    }

    /**
     * Sends 200 with the exact body length before writing. Closing the body stream through
     * try-with-resources completes the exchange.
     */
    private static void reply(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /**
     * Inserts an so row with only company, is_deleted and order_code fixed; COMPANY_ID is
     * concatenated into the SQL rather than bound. moreColumns must start with a comma and name
     * one column per extra value, and each value gets one ", ?" placeholder.
     */
    private void insertSo(String orderCode, String moreColumns, Object... moreValues) {
        Object[] args = new Object[1 + moreValues.length];
        args[0] = orderCode;
        System.arraycopy(moreValues, 0, args, 1, moreValues.length);
        jdbc.update("INSERT INTO so (company_id, is_deleted, order_code" + moreColumns + ") VALUES (" + COMPANY_ID + ", 0, ?"
                + ", ?".repeat(moreValues.length) + ")", args);
    }

    /**
     * url may be empty or null; the tests use both for orders without a prescription.
     */
    private void insertRx(String orderCode, String url) {
        jdbc.update("INSERT INTO so_order_rx (company_id, is_deleted, order_code, prescription_url) VALUES (?, 0, ?, ?)", COMPANY_ID, orderCode, url);
    }

    /**
     * Builds one "?" per code and passes the codes as the bind array. Rows come back ordered by
     * order code, so codes ending PA, PB, PC give a list in argument order.
     */
    private List<String> rxUrls(String... orderCodes) {
        return jdbc.queryForList("SELECT prescription_url FROM so_order_rx WHERE order_code IN (" + String.join(",", Collections.nCopies(orderCodes.length, "?"))
                + ") ORDER BY order_code", String.class, (Object[]) orderCodes);
    }

    /**
     * soPrescriptionSyncJob orderCodes=...：待同步审核单的处方笺转存到文件服务，处方订单记新地址；没有处方笺的、处方笺是本机文件的不动。
     */
    @Test
    void soPrescriptionSyncJobStoresPrescriptionsOfPendingChecks() throws Exception {
        String a = "K4-" + RUN + "-PA", b = "K4-" + RUN + "-PB", c = "K4-" + RUN + "-PC";
        for (String code : new String[]{a, b, c}) {
            insertSo(code, ", is_rx", 1);
            // Each order has a pending check: sync_flag 0 with one check.
            jdbc.update("INSERT INTO so_ordonnance_check (company_id, is_deleted, order_code, sync_flag, check_count) VALUES (?, 0, ?, 0, 1)", COMPANY_ID, code);
        }
        // a points at the local server, b has an empty URL, and c has the file URI of a temp file.
        insertRx(a, remoteUrl + "/files/" + a + ".png");
        insertRx(b, "");
        String localFile = Files.write(Files.createTempFile("rx", ".png"), new byte[]{1, 2}).toUri().toString();
        insertRx(c, localFile);
        assertThat(run("soPrescriptionSyncJob", "orderCodes=" + a + "," + b + "," + c).getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        List<String> urls = rxUrls(a, b, c);
        // Only a's URL is replaced, by a stored one under /OMS/ ending in .png; b stays empty and
        // c keeps its file URI.
        assertThat(urls.get(0)).contains("/OMS/").endsWith(".png").doesNotContain(remoteUrl);
        assertThat(urls.get(1)).isEmpty();
        assertThat(urls.get(2)).isEqualTo(localFile);
        // 处方中心（替代件）收下处方：记为已推送，带回处方单号
        assertThat(jdbc.queryForMap("SELECT push_cfzx_status, rx_order_code FROM so_order_rx WHERE order_code = ?", a))
                .containsEntry("push_cfzx_status", 1).extractingByKey("rx_order_code").asString().startsWith("RX");
    }

    /**
     * channelSoPrescriptionSyncJob orderCodes=...：逐单向渠道订单中心查处方；中心（替代件，按数据文件）给出该外部单号的处方图片时
     * 转存、记入处方订单并推处方中心；给出的是别的单号时不动。
     */
    @Test
    void channelSoPrescriptionSyncJobSavesPrescriptionsTheChannelCentreGives() throws Exception {
        String a = "K4-" + RUN + "-HA", b = "K4-" + RUN + "-HB";
        for (String code : new String[]{a, b}) {
            // Each order gets out_order_code "O"+code, sys_source 210011 and store 61, plus an rx
            // row with an empty URL.
            insertSo(code, ", is_rx, out_order_code, sys_source, store_id", 1, "O" + code, "210011", 61L);
            insertRx(code, "");
            // The answer seeded for a names a's own outer code; the one for b names "O"+b+"X", a
            // different order.
            String answered = code.equals(a) ? "O" + code : "O" + code + "X";
            standInData("odts/prescription", "O" + code, List.of(Map.of("outOrderCode", answered, "prescriptionPicUrl", remoteUrl + "/files/" + answered + ".png")));
        }
        assertThat(run("channelSoPrescriptionSyncJob", "orderCodes=" + a + "," + b).getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        List<String> urls = rxUrls(a, b);
        // Only a's prescription is stored; b's stays empty.
        assertThat(urls.get(0)).contains("/OMS/").endsWith(".png");
        assertThat(urls.get(1)).isEmpty();
        assertThat(jdbc.queryForMap("SELECT push_cfzx_status, rx_order_code FROM so_order_rx WHERE order_code = ?", a))
                .containsEntry("push_cfzx_status", 1).extractingByKey("rx_order_code").asString().startsWith("RX");
    }

    /**
     * pddSoPrescriptionSyncJob orderCodes=...：一页订单一次向三方问诊（替代件，按数据文件）查处方；同一单的多张处方逗号相连转存、
     * 推处方中心；查不到的不动。
     */
    @Test
    void pddSoPrescriptionSyncJobSavesAllPrescriptionsOfAnOrder() throws Exception {
        String a = "K4-" + RUN + "-DA", b = "K4-" + RUN + "-DB";
        for (String code : new String[]{a, b}) {
            // Outer codes drop the hyphens, so "K4-<RUN>-DA" becomes "OK4<RUN>DA".
            // prescription_url starts null.
            insertSo(code, ", is_rx, out_order_code, sys_source", 1, "O" + code.replace("-", ""), "210031");
            insertRx(code, null);
        }
        String out = "O" + a.replace("-", "");
        // Two prescriptions are seeded for a's outer code and none for b's.
        standInData("jhjk", out, List.of(Map.of("thirdOrderNo", out, "prescriptionUrl", remoteUrl + "/files/" + out + "-1.png"),
                Map.of("thirdOrderNo", out, "prescriptionUrl", remoteUrl + "/files/" + out + "-2.png")));
        assertThat(run("pddSoPrescriptionSyncJob", "orderCodes=" + a + "," + b).getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        List<String> urls = rxUrls(a, b);
        // a's URL holds two stored URLs joined by a comma, while b stays null.
        assertThat(urls.get(0).split(",")).hasSize(2).allSatisfy(u -> assertThat(u).contains("/OMS/").endsWith(".png"));
        assertThat(urls.get(1)).isNull();
        assertThat(jdbc.queryForObject("SELECT push_cfzx_status FROM so_order_rx WHERE order_code = ?", Integer.class, a)).isEqualTo(1);
    }

    /**
     * channelSoPrescriptionPictureSyncJob channel=...&date=...：列出对象存储（替代件的目录）中渠道各门店当月的处方图片，按外部单号归组
     * （a-1、a-2 为同一单），尚无处方的订单转存并新建处方订单；已有处方的不动；没有 channel 时不处理。
     */
    @Test
    void channelSoPrescriptionPictureSyncJobSavesPicturesOfOrdersWithoutRx() throws Exception {
        // The channel is unique per run; its "-pic" form names the folder below and is what the
        // job is given as channel.
        String channel = "K4C" + RUN;
        String a = "K4-" + RUN + "-GA", b = "K4-" + RUN + "-GB";
        // out_order_code is channel+"A" for a and channel+"B" for b. Only b already has a
        // prescription.
        insertSo(a, ", out_order_code, sys_source", channel + "A", channel);
        insertSo(b, ", out_order_code, sys_source", channel + "B", channel);
        insertRx(b, "http://rx/" + b + ".png");
        // Folder for store S1 and the month given as date, under the temp directory's oss/oms/prod
        // tree.
        Path month = Paths.get(System.getProperty("java.io.tmpdir"), "oss", "oms", "prod", channel + "-pic", "S1", "2026.11");
        Files.createDirectories(month);
        // A-1 and A-2 both belong to outer code channel+"A", and B belongs to b.
        for (String name : new String[]{channel + "A-1.jpg", channel + "A-2.jpg", channel + "B.jpg"}) {
            Files.write(month.resolve(name), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        }
        // Without channel nothing is done: a still has no so_order_rx row, so rxUrls(a) is an
        // empty list.
        assertThat(run("channelSoPrescriptionPictureSyncJob", "date=2026.11").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        assertThat(rxUrls(a)).isEmpty();

        assertThat(run("channelSoPrescriptionPictureSyncJob", "channel=" + channel + "-pic&date=2026.11").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        List<String> urls = rxUrls(a, b);
        // a gets a new prescription row holding two stored .jpg URLs, while b keeps its existing
        // URL.
        assertThat(urls.get(0).split(",")).hasSize(2).allSatisfy(u -> assertThat(u).contains("/OMS/").endsWith(".jpg"));
        assertThat(urls.get(1)).isEqualTo("http://rx/" + b + ".png");
    }

    /**
     * rxSignStatusCompensateJob channelCode=...：签名中的任务按 ERP 查询结果更新，已签名的处方单审核通过、处方地址改为签名件；
     * ERP 未给出结果的留待下次；签名失败的任务重签，成功后同样通过。
     */
    @Test
    void rxSignStatusCompensateJobCorrectsSigningAndRetriesFailedTasks() throws Exception {
        String channel = "K4R" + RUN;
        String a = "K4-" + RUN + "-SA", b = "K4-" + RUN + "-SB", c = "K4-" + RUN + "-SC";
        // Each task is {order, sign_status, sign_flow_id}: a has status 1 with a flow ending
        // "-OK", b has status 3 with no flow, and c has status 1 with a flow ending "-WAIT".
        Object[][] tasks = {{a, 1, a + "-OK"}, {b, 3, null}, {c, 1, c + "-WAIT"}};
        for (Object[] t : tasks) {
            String code = (String) t[0];
            // Each order also gets a check row with pharmacist_check 1 and an rx row pointing at
            // the unsigned pdf.
            jdbc.update("INSERT INTO so_ordonnance_check (company_id, is_deleted, order_code, check_type, pharmacist_check) VALUES (?, 0, ?, 2, 1)", COMPANY_ID, code);
            insertRx(code, "http://rx/" + code + ".pdf");
            jdbc.update("INSERT INTO so_rx_sign_task (company_id, is_deleted, order_code, pharmacist_code, rx_url, sys_source, sign_status, sign_flow_id, request_id) "
                    + "VALUES (?, 0, ?, 'K4PH', ?, ?, ?, ?, ?)", COMPANY_ID, code, "http://rx/" + code + ".pdf", channel, t[1], t[2], "RQ-" + code);
        }
        // The proxy is unwrapped so the baseURL set here is the one the running service reads;
        // restored in finally.
        Object service = AopTestUtils.getUltimateTargetObject(hjErpClientService);
        Object saved = ReflectionTestUtils.getField(service, "baseURL");
        ReflectionTestUtils.setField(service, "baseURL", remoteUrl);
        try {
            // Without channelCode no task changes, so the statuses stay 1, 3, 1.
            assertThat(run("rxSignStatusCompensateJob", "day=1").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
            assertThat(jdbc.queryForList("SELECT sign_status FROM so_rx_sign_task WHERE order_code IN (?, ?, ?) ORDER BY order_code", Integer.class, a, b, c))
                    .containsExactly(1, 3, 1);

            // With channelCode, a's query succeeds, b is signed again, and c's query answers
            // failure.
            assertThat(run("rxSignStatusCompensateJob", "channelCode=" + channel + "&day=1").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        } finally {
            ReflectionTestUtils.setField(service, "baseURL", saved);
        }
        // Afterwards the statuses are 2, 2, 1.
        assertThat(jdbc.queryForList("SELECT sign_status FROM so_rx_sign_task WHERE order_code IN (?, ?, ?) ORDER BY order_code", Integer.class, a, b, c))
                .containsExactly(2, 2, 1);
        // a's URL comes from the query answer built from its flow id, and b's from the sign answer
        // built from its order code. c keeps the original.
        assertThat(rxUrls(a, b, c)).containsExactly("http://sign/" + a + "-OK.pdf", "http://sign/" + b + ".pdf", "http://rx/" + c + ".pdf");
        // Checks for a and b move from 1 to 2, while c stays 1.
        assertThat(jdbc.queryForList("SELECT pharmacist_check FROM so_ordonnance_check WHERE order_code IN (?, ?, ?) ORDER BY order_code", Integer.class, a, b, c))
                .containsExactly(2, 2, 1);
    }

    /**
     * pharmacistSignStatusCompensateJob：签约中（1）的药师按 ERP 查询结果记签约状态与签名文件；ERP 未给出结果的留待下次。
     */
    @Test
    void pharmacistSignStatusCompensateJobRecordsSignResults() throws Exception {
        // The flow ids end in "A-OK" and "B-WAIT". Ordering by sign_flow_id therefore returns a
        // before b, and only a gets a success answer.
        String a = "K4P" + RUN + "A-OK", b = "K4P" + RUN + "B-WAIT";
        for (String flow : new String[]{a, b}) {
            // Both pharmacists start in sign_status 1 with a flow id and a request id.
            jdbc.update("INSERT INTO so_pharmacist (company_id, is_deleted, pharmacist_code, pharmacist_name, sign_status, sign_flow_id, request_id, is_disabled) "
                    + "VALUES (?, 0, ?, 'K4', 1, ?, ?, 0)", COMPANY_ID, "PC" + flow, flow, "RQ" + flow);
        }
        Object service = AopTestUtils.getUltimateTargetObject(hjErpClientService);
        Object saved = ReflectionTestUtils.getField(service, "baseURL");
        ReflectionTestUtils.setField(service, "baseURL", remoteUrl);
        try {
            assertThat(run("pharmacistSignStatusCompensateJob", "").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        } finally {
            ReflectionTestUtils.setField(service, "baseURL", saved);
        }
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT sign_status, sign_name_file_id, sign_pdf_url, sign_time FROM so_pharmacist "
                + "WHERE sign_flow_id IN (?, ?) ORDER BY sign_flow_id", a, b);
        // a moves to 2 with file id "N-"+flow, the pdf URL from the answer and a sign_time. b
        // stays at 1 with no sign_time.
        assertThat(rows).extracting(r -> r.get("sign_status")).containsExactly(2, 1);
        assertThat(rows.get(0).get("sign_name_file_id")).isEqualTo("N-" + a);
        assertThat(rows.get(0).get("sign_pdf_url")).isEqualTo("http://sign/" + a + ".pdf");
        assertThat(rows.get(0).get("sign_time")).isNotNull();
        assertThat(rows.get(1).get("sign_time")).isNull();
    }

    /**
     * soInvoiceJob、sendSMSConsultationWorkTimeReminderJob、SendSMSWithoutInfoJob：首版留空（增票信息不取、短信不发），
     * 运行成功，待审核的增票不变，不写短信日志。
     */
    @Test
    void jobsLeftEmptyRunAndWriteNothing() throws Exception {
        String a = "K4-" + RUN + "-EA", b = "K4-" + RUN + "-EB";
        for (String code : new String[]{a, b}) {
            // Two orders in 1020 with a mobile and sys_source 210011, each with an invoice at
            // audit_status 0.
            insertSo(code, ", order_status, user_mobile, sys_source", 1020, "13800000000", "210011");
            jdbc.update("INSERT INTO so_invoice (company_id, is_deleted, order_code, user_id, invoice_type, audit_status, create_time) VALUES (?, 0, ?, 4291, 2, 0, NOW())",
                    COMPANY_ID, code);
        }
        // Each handler only has to return SUCCESS_CODE.
        for (String handler : new String[]{"soInvoiceJob", "sendSMSConsultationWorkTimeReminderJob", "SendSMSWithoutInfoJob"}) {
            assertThat(run(handler, "").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        }
        // Both invoices keep audit_status 0, and no sms_send_log row refers to either order.
        assertThat(jdbc.queryForList("SELECT audit_status FROM so_invoice WHERE order_code IN (?, ?)", Integer.class, a, b)).containsExactly(0, 0);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sms_send_log WHERE order_code IN (?, ?)", Integer.class, a, b)).isZero();
    }

    /**
     * thirdChannelOrderMemberJob：近一小时第三方渠道（210001–210004）的订单，收货人一次登记为会员；用户中心的应答不入库，订单不变。
     */
    @Test
    void thirdChannelOrderMemberJobRegistersReceiversWithoutTouchingOrders() throws Exception {
        String a = "K4-" + RUN + "-MA", b = "K4-" + RUN + "-MB";
        // Created 600000 ms, ten minutes, before now, which is within the last hour.
        java.sql.Timestamp created = new java.sql.Timestamp(System.currentTimeMillis() - 600000L);
        // a is in channel 210001 and b in 210003, both inside the range the job covers.
        insertSo(a, ", sys_source, good_receiver_mobile, order_create_time", "210001", "13900000001", created);
        insertSo(b, ", sys_source, good_receiver_mobile, order_create_time", "210003", "13900000002", created);
        // Full rows are captured before the run and compared whole afterwards, so any changed
        // column fails the test.
        List<Map<String, Object>> before = jdbc.queryForList("SELECT * FROM so WHERE order_code IN (?, ?) ORDER BY order_code", a, b);
        assertThat(run("thirdChannelOrderMemberJob", "").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        assertThat(jdbc.queryForList("SELECT * FROM so WHERE order_code IN (?, ?) ORDER BY order_code", a, b)).isEqualTo(before);
    }

    /**
     * SoLabelSyncJob startTime=...&endTime=...：时间段内有售后的订单记售后标签：处理中的为“售后中”，已完成且退完的为“全部退款”；
     * 没有 endTime 时不处理。
     */
    @Test
    void soLabelSyncJobLabelsOrdersWithAfterSales() throws Exception {
        String a = "K4-" + RUN + "-LA", b = "K4-" + RUN + "-LB";
        for (String code : new String[]{a, b}) {
            // Both orders are in 1070, each with one item line of 2 units.
            insertSo(code, ", order_status", 1070);
            jdbc.update("INSERT INTO so_item (company_id, is_deleted, order_code, product_item_num) VALUES (?, 0, ?, 2)", COMPANY_ID, code);
        }
        // a's return is in 4010 and b's in 4099.
        jdbc.update("INSERT INTO so_return (company_id, is_deleted, order_code, return_code, return_status) VALUES (?, 0, ?, ?, 4010), (?, 0, ?, ?, 4099)",
                COMPANY_ID, a, "R" + a, COMPANY_ID, b, "R" + b);
        // INSERT ... SELECT picks up b's generated return id. Returning 2 units against 2 ordered
        // makes b fully returned.
        jdbc.update("INSERT INTO so_return_item (company_id, is_deleted, order_code, return_id, return_product_item_num) "
                + "SELECT company_id, 0, order_code, id, 2 FROM so_return WHERE order_code = ?", b);
        // The window is NOW() minus and plus 2 minutes, taken from the database so it runs on the
        // database clock.
        Map<String, Object> window = jdbc.queryForMap("SELECT DATE_FORMAT(NOW() - INTERVAL 2 MINUTE, '%Y-%m-%d %H:%i:%s') AS s, "
                + "DATE_FORMAT(NOW() + INTERVAL 2 MINUTE, '%Y-%m-%d %H:%i:%s') AS e");

        // Without endTime both labels stay null.
        assertThat(run("SoLabelSyncJob", "startTime=" + window.get("s")).getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        assertThat(jdbc.queryForList("SELECT order_label FROM so WHERE order_code IN (?, ?) ORDER BY order_code", String.class, a, b)).containsExactly(null, null);

        // With both ends a gets the in-progress label and b the full-refund label.
        assertThat(run("SoLabelSyncJob", "startTime=" + window.get("s") + "&endTime=" + window.get("e")).getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        assertThat(jdbc.queryForList("SELECT order_label FROM so WHERE order_code IN (?, ?) ORDER BY order_code", String.class, a, b))
                .containsExactly("售后中", "全部退款");
    }

    /**
     * unlockSoPackageJob：加密存放的包裹收货人电话、地址解密为明文。
     */
    @Test
    void unlockSoPackageJobDecryptsReceiverPhoneAndAddress() throws Exception {
        String a = "K4-" + RUN + "-UA", b = "K4-" + RUN + "-UB";
        // Phone and address are stored encrypted with EncryptUtil.
        jdbc.update("INSERT INTO so_package (company_id, is_deleted, order_code, package_code, good_receiver_mobile, good_receiver_address) VALUES "
                + "(?, 0, ?, ?, ?, ?), (?, 0, ?, ?, ?, ?)",
                COMPANY_ID, a, "PK" + a, EncryptUtil.encrypt("13700000001"), EncryptUtil.encrypt("上海市浦东新区一号"),
                COMPANY_ID, b, "PK" + b, EncryptUtil.encrypt("13700000002"), EncryptUtil.encrypt("上海市浦东新区二号"));
        assertThat(run("unlockSoPackageJob", "").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT good_receiver_mobile, good_receiver_address FROM so_package WHERE order_code IN (?, ?) ORDER BY order_code", a, b);
        // After the run both columns read back as the original plain text, a before b.
        assertThat(rows).extracting(r -> r.get("good_receiver_mobile")).containsExactly("13700000001", "13700000002");
        assertThat(rows).extracting(r -> r.get("good_receiver_address")).containsExactly("上海市浦东新区一号", "上海市浦东新区二号");
    }

    /**
     * QueryEpidemicItemJob codes=...&hours=...：近期买了疫情药品的订单标记待疫情登记（1）；没有 codes 时不处理。
     */
    @Test
    void queryEpidemicItemJobMarksOrdersWithEpidemicDrugs() throws Exception {
        // The item code is unique per run, so only these two orders carry it.
        String code = "K4E" + RUN;
        String a = "K4-" + RUN + "-QA", b = "K4-" + RUN + "-QB";
        for (String order : new String[]{a, b}) {
            insertSo(order, ", order_status", 1020);
            jdbc.update("INSERT INTO so_item (company_id, is_deleted, order_code, code, product_item_num, create_time) VALUES (?, 0, ?, ?, 1, NOW())", COMPANY_ID, order, code);
        }
        // Without codes both orders keep a null epidemic_register_status.
        assertThat(run("QueryEpidemicItemJob", "hours=1").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        assertThat(jdbc.queryForList("SELECT epidemic_register_status FROM so WHERE order_code IN (?, ?)", Integer.class, a, b)).containsExactly(null, null);

        // With the code and hours=1, both orders, whose items were created now, get 1.
        assertThat(run("QueryEpidemicItemJob", "codes=" + code + "&hours=1").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        assertThat(jdbc.queryForList("SELECT epidemic_register_status FROM so WHERE order_code IN (?, ?)", Integer.class, a, b)).containsExactly(1, 1);
    }
}
