/*
 * Runs each order-status push and delivery job handler by name through the xxl-job executor. The
 * inputs are rows inserted directly into so, so_item, so_package, call_rider_record and
 * openapi_request_task. Each test then checks the rows, the log output and the outgoing HTTP
 * requests the handler left behind. Every order code carries the RUN tag, so LIKE filters pick out
 * only this class's rows. Outgoing calls are seen by pointing a bean's URL field at a Remote, a
 * local HTTP server that records each request and answers 404, and Remote.close puts the old
 * values back. Static channel lists and dictionary maps in InitializedSoConstant are swapped for
 * the test's own values and restored in finally blocks.
 */
package com.calvatro.oms.jobs.schedule;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import com.calvatro.oms.OmsTestBase;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.decoupling.scene.impl.LogisticStatusSyncScene;
import com.calvatro.oms.backend.order.omsenum.OmsStrEnums;
import com.calvatro.oms.backend.order.service.EdtOrderStatusService;
import com.calvatro.oms.backend.order.service.ElecOrderNewService;
import com.calvatro.util.spring.SpringApplicationContext;
import com.github.trang.typehandlers.util.EncryptUtil;
import com.sun.net.httpserver.HttpServer;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.executor.XxlJobExecutor;

/**
 * xxl-job handlers of 005_order that push order status to the store system (门店通) and the e-prescription platform,
 * and that handle delivery: mdtEdtOrderStatus, mdtEdtOrderStatus1031, edtOrderStatusCompletedJob, elecOrderStatusPushJob,
 * externalCompensationPushJob, mdtO2OOrderAutoDeliveryJob, selfDeliveryOrderAddrJob, sendLogisticsOrderJob,
 * QueryKuaidi100Job, exceptionPackageNotifyKfJob.
 * 远端（门店通、POP、快递100、客服中心）不在本机重建：由本程序端口上的替代件受理（POP 订单明细、快递100 查询按数据文件应答）；
 * 要看发出的请求时，测试把地址临时指向一个只记下请求并回 404 的本机端口，断言任务自己的处理。
 */
@ExtendWith(OutputCaptureExtension.class)
class StorePushDeliveryJobsTest extends OmsTestBase {

    /**
     * Company id of every inserted row; insertSo concatenates it into the SQL text rather than
     * binding it as a parameter.
     */
    private static final long COMPANY_ID = 2915L;

    /**
     * Run tag: System.nanoTime written in base 36 and upper-cased, then appended to every order
     * code and channel, so that rows left by earlier runs do not match this run's LIKE queries and
     * channel filters.
     */
    private static final String RUN = Long.toString(System.nanoTime(), 36).toUpperCase();

    /**
     * Looks the handler up in the executor's registry by its registered name and calls execute
     * directly, so the job runs synchronously on the test thread with the given parameter string;
     * the tests compare the returned ReturnT code with SUCCESS_CODE.
     */
    private static ReturnT<String> run(String handler, String param) throws Exception {
        return XxlJobExecutor.loadJobHandler(handler).execute(param);
    }

    /**
     * 本机上未重建的远端：记下每个请求（路径、查询串、请求体），一律回 404
     */
    private static final class Remote implements AutoCloseable {

        private final HttpServer server;

        /**
         * One entry per request, written on the server's handler threads and read on the test
         * thread, hence the copy-on-write list. The format is "path query body", with the query
         * and its space left out when there is none, so startsWith("/updateOrderStatus ") pins the
         * exact path.
         */
        private final List<String> requests = new CopyOnWriteArrayList<>();

        /**
         * Each entry is {bean, field name, previous value}, kept so that close can put the field
         * back.
         */
        private final List<Object[]> redirected = new ArrayList<>();

        Remote() throws IOException {
            // A backlog of 0 leaves the connection queue length to the system default.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // The root context catches every path, so whatever endpoint a redirected bean appends
            // to its base URL is still recorded.
            server.createContext("/", exchange -> {
                String query = exchange.getRequestURI().getRawQuery();
                requests.add(exchange.getRequestURI().getPath() + " " + (query == null ? "" : query + " ")
                        + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                // 与本机程序对未知地址的回答相同：404 及错误说明
                byte[] answer = ("{\"status\":404,\"error\":\"Not Found\",\"path\":\"" + exchange.getRequestURI().getPath() + "\"}")
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                // The declared length must match the bytes written next; close then ends the
                // exchange so the client receives the full answer.
                exchange.sendResponseHeaders(404, answer.length);
                exchange.getResponseBody().write(answer);
                exchange.close();
            });
            server.start();
        }

        /**
         * Joins the bound port with the given path. redirect passes "" when the bean appends its
         * own endpoint path, and a full path such as "/kf/event" when the field holds the whole
         * endpoint.
         */
        String url(String path) {
            return "http://127.0.0.1:" + server.getAddress().getPort() + path;
        }

        /** 把 bean 的地址设置临时指向本端口，close 时恢复 */
        Remote redirect(Class<?> beanType, String field, String path) {
            // Unwraps any Spring AOP proxy, so the field is read and set on the target object
            // whose methods actually use it.
            Object bean = AopTestUtils.getUltimateTargetObject(SpringApplicationContext.getBean(beanType));
            // The old value is saved before it is overwritten; returning this lets several
            // redirects be chained inside one try header.
            redirected.add(new Object[]{bean, field, ReflectionTestUtils.getField(bean, field)});
            ReflectionTestUtils.setField(bean, field, url(path));
            return this;
        }

        /**
         * Substring filter over the recorded requests. It is used with order and package codes,
         * which appear in the query or the body.
         */
        List<String> requestsWith(String text) {
            List<String> list = new ArrayList<>();
            for (String r : requests) {
                if (r.contains(text)) {
                    list.add(r);
                }
            }
            return list;
        }

        @Override
        public void close() {
            // Restores the fields in the order they were redirected, then stops the server at
            // once. Try-with-resources runs this even when an assertion fails, so later tests see
            // the original URLs.
            for (Object[] r : redirected) {
                ReflectionTestUtils.setField(r[0], (String) r[1], r[2]);
            }
            server.stop(0);
        }
    }

    /**
     * Inserts one so row with create and update time NOW(), which keeps it inside the one-day
     * windows the jobs are run with. moreColumns must start with a comma and name exactly as many
     * columns as moreValues holds: ", out_order_code, good_receiver_address" with two values gives
     * args of length 5 and marks ", ?, ?".
     */
    private void insertSo(String orderCode, int status, String sysSource, String moreColumns, Object... moreValues) {
        Object[] args = new Object[3 + moreValues.length];
        args[0] = orderCode;
        args[1] = status;
        args[2] = sysSource;
        System.arraycopy(moreValues, 0, args, 3, moreValues.length);
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < moreValues.length; i++) {
            marks.append(", ?");
        }
        jdbc.update("INSERT INTO so (company_id, is_deleted, order_code, order_status, sys_source, create_time, update_time" + moreColumns
                + ") VALUES (" + COMPANY_ID + ", 0, ?, ?, ?, NOW(), NOW()" + marks + ")", args);
    }

    /**
     * Returns the request_param of every compensation task that contains the text, oldest id
     * first.
     */
    private List<String> taskParams(String like) {
        return jdbc.queryForList("SELECT request_param FROM openapi_request_task WHERE request_param LIKE ? ORDER BY id", String.class, "%" + like + "%");
    }

    /**
     * mdtEdtOrderStatus：O2O 渠道已发货/已签收/已完成/已关闭订单推门店通；mdtEdtOrderStatus1031：待确认渠道的待确认订单；
     * edtOrderStatusCompletedJob queryDay=...：已签收/已完成订单。门店通回 404 或不可达时每单记一条补推任务（openapi_request_task，状态 0，上限 3），
     * 门店通受理的不记；edtOrderStatusCompletedJob 没有参数时报业务错误。
     */
    @Test
    void edtOrderStatusJobsQueueFailedStorePushes(CapturedOutput output) throws Exception {
        String channel = "K3E" + RUN;
        String a = "K3-" + RUN + "-EA", b = "K3-" + RUN + "-EB", c = "K3-" + RUN + "-EC", d = "K3-" + RUN + "-ED", e = "K3-" + RUN + "-EE";
        insertSo(a, 1060, channel, "");
        insertSo(b, 1070, channel, "");
        insertSo(c, 1050, channel, "");
        insertSo(d, 1031, channel, "");
        // e sits on another channel (channel + "X") with status 1999; mdtEdtOrderStatus sends
        // nothing for it, but edtOrderStatusCompletedJob pushes it later.
        insertSo(e, 1999, channel + "X", "");
        // The jobs read their channel lists from these static fields. Narrowing both to this run's
        // channel keeps other orders in the table out of the run, and the saved lists are put back
        // in finally.
        List<String> savedO2o = InitializedSoConstant.ALL_O2O_CHANNELS;
        List<String> savedConfirm = InitializedSoConstant.TO_CONFIRM_CHANNELS;
        InitializedSoConstant.ALL_O2O_CHANNELS = List.of(channel);
        InitializedSoConstant.TO_CONFIRM_CHANNELS = List.of(channel);
        // Both baseURL fields point at the server root, so each recorded path is the endpoint the
        // client appends.
        try (Remote remote = new Remote().redirect(EdtOrderStatusService.class, "baseURL", "")
                .redirect(com.calvatro.oms.api.business.meituan.util.MdtClientUtils.class, "baseURL", "")) {
            assertThat(run("mdtEdtOrderStatus", "queryDay=1").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
            // Only a and b are pushed, both to /updateOrderStatus; c and d, on the same channel,
            // send nothing here.
            assertThat(remote.requestsWith("-" + RUN + "-E")).hasSize(2).allSatisfy(r -> assertThat(r).startsWith("/updateOrderStatus "));
            // Both pushes got 404, so each left one retry task whose param holds the order code
            // and its status.
            assertThat(taskParams("-" + RUN + "-E")).hasSize(2)
                    .anySatisfy(p -> assertThat(p).contains(a, "1060"))
                    .anySatisfy(p -> assertThat(p).contains(b, "1070"));

            // Only d is queued by the 1031 job; its task carries status 1031 and the channel.
            assertThat(run("mdtEdtOrderStatus1031", "queryDay=1").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
            assertThat(taskParams(d)).singleElement().asString().contains("1031", channel);
        } finally {
            InitializedSoConstant.ALL_O2O_CHANNELS = savedO2o;
            InitializedSoConstant.TO_CONFIRM_CHANNELS = savedConfirm;
        }

        // 门店通替代件受理：不再记补推任务
        assertThat(run("edtOrderStatusCompletedJob", "queryDay=1").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        // With the fields restored, the push reaches the application's own endpoint, and the log
        // lines for b and e end with 结果:true; c is not pushed at all.
        assertThat(output.getOut()).containsPattern("订单号:" + b + " .*\"orderStatus\":1070.* 结果:true").containsPattern("订单号:" + e + " .* 结果:true")
                .doesNotContain("订单号:" + c + " ");
        // b still has only the task from the first run and e has none, so a push that is accepted
        // queues nothing.
        assertThat(taskParams(b)).hasSize(1);
        assertThat(taskParams(e)).isEmpty();
        // Three tasks in all (a, b, d), each with a url ending /updateOrderStatus, upper limit 3
        // and last status 0; the stored url keeps the closed server's port.
        assertThat(jdbc.queryForList("SELECT CONCAT(url, '|', upper_limit, '|', last_request_status) FROM openapi_request_task WHERE request_param LIKE ?",
                String.class, "%-" + RUN + "-E%")).hasSize(3).allSatisfy(r -> assertThat(r).endsWith("/updateOrderStatus|3|0"));

        // Without queryDay the handler throws instead of returning a failure code; only the error
        // code in the message is checked.
        assertThatThrownBy(() -> run("edtOrderStatusCompletedJob", "")).hasMessageContaining("070234");
    }

    /**
     * externalCompensationPushJob：未成功的补推任务重新推门店通。门店通回 404：写一条执行记录（失败 2），任务记失败；
     * 已到上限（upperLimit）的再失败即删除；既不是退款推送也不是订单状态推送的任务置 3 并删除，不推。
     */
    @Test
    void externalCompensationPushJobRetriesFailedTasks() throws Exception {
        String a = "K3-" + RUN + "-XA", b = "K3-" + RUN + "-XB", c = "K3-" + RUN + "-XC";
        // Only MdtClientUtils is redirected; the task rows below also store this server's URLs.
        try (Remote remote = new Remote().redirect(com.calvatro.oms.api.business.meituan.util.MdtClientUtils.class, "baseURL", "")) {
            String url = remote.url("/updateOrderStatus");
            // Task a has limit 3 and status '0', task b has limit 1 and status '2', and task c is
            // a /refund task with a refund body.
            jdbc.update("INSERT INTO openapi_request_task (company_id, is_deleted, url, request_param, upper_limit, last_request_status) VALUES "
                    + "(?, 0, ?, ?, 3, '0'), (?, 0, ?, ?, 1, '2'), (?, 0, ?, ?, 3, '0')",
                    COMPANY_ID, url, "{\"orderCode\":\"" + a + "\",\"orderStatus\":1060}",
                    COMPANY_ID, url, "{\"orderCode\":\"" + b + "\",\"orderStatus\":1070}",
                    COMPANY_ID, remote.url("/refund"), "{\"orderCode\":\"" + c + "\",\"refundType\":\"agree\",\"refundStatus\":1}");
            // The insert does not return ids, so each task's id is found by its order code.
            Map<String, Long> ids = new HashMap<>();
            for (String code : new String[]{a, b, c}) {
                ids.put(code, jdbc.queryForObject("SELECT id FROM openapi_request_task WHERE request_param LIKE ?", Long.class, "%" + code + "%"));
            }
            // b 已执行过一次，达到其上限 1
            jdbc.update("INSERT INTO openapi_request_task_log (company_id, is_deleted, compensation_task_id, executing_state) VALUES (?, 0, ?, '2')",
                    COMPANY_ID, ids.get(b));

            assertThat(run("externalCompensationPushJob", "size=500").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);

            // a and b are each sent once, even though b is already at its limit; c is never sent.
            assertThat(remote.requestsWith(a)).singleElement().asString().startsWith("/updateOrderStatus ");
            assertThat(remote.requestsWith(b)).hasSize(1);
            assertThat(remote.requestsWith(c)).isEmpty();
        }
        // Checked after the server is closed. The bodies share their prefix up to the X infix
        // letter, so the rows sort as a, b, c.
        List<Map<String, Object>> tasks = jdbc.queryForList("SELECT request_param, last_request_status, is_deleted FROM openapi_request_task "
                + "WHERE request_param LIKE ? ORDER BY request_param", "%-" + RUN + "-X%");
        // a stays live with status 2; b, failing again at its limit, is deleted; c is set to 3 and
        // deleted without a push.
        assertThat(tasks).extracting(r -> r.get("last_request_status")).containsExactly("2", "2", "3");
        assertThat(tasks).extracting(r -> r.get("is_deleted")).containsExactly(0, 1, 1);
        // The log inserted for b has no request_body, so this filter keeps only the logs written
        // by the run: one per push, both failed (2).
        List<Map<String, Object>> logs = jdbc.queryForList("SELECT l.request_body, l.executing_state FROM openapi_request_task_log l "
                + "JOIN openapi_request_task t ON t.id = l.compensation_task_id WHERE t.request_param LIKE ? AND l.request_body IS NOT NULL ORDER BY l.id",
                "%-" + RUN + "-X%");
        assertThat(logs).hasSize(2).allSatisfy(r -> assertThat(r.get("executing_state")).isEqualTo("2"));
    }

    /**
     * elecOrderStatusPushJob：最近 queryDay 天更新的电子处方订单（orderSource 20）状态逐单回传电子处方平台，其他来源的不推；
     * 参数 orderCode 时只推该单。平台回 404 时不改订单。
     */
    @Test
    void elecOrderStatusPushJobPushesPrescriptionOrders() throws Exception {
        String a = "K3-" + RUN + "-LA", b = "K3-" + RUN + "-LB", c = "K3-" + RUN + "-LC";
        // a and b have order_source 20 while c has 1; the third insertSo argument only gives them
        // a channel.
        insertSo(a, 1060, "K3L", ", order_source", 20);
        insertSo(b, 1999, "K3L", ", order_source", 20);
        insertSo(c, 1060, "K3L", ", order_source", 1);
        try (Remote remote = new Remote().redirect(ElecOrderNewService.class, "baseURL", "")) {
            assertThat(run("elecOrderStatusPushJob", "queryDay=1").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
            // a goes to /order/status with its status 1060 and b with 1999; c, with the other
            // source, is skipped.
            assertThat(remote.requestsWith(a)).singleElement().asString().startsWith("/order/status ").contains("1060");
            assertThat(remote.requestsWith(b)).singleElement().asString().contains("1999");
            assertThat(remote.requestsWith(c)).isEmpty();

            // Clearing the shared list lets the next assertion count only the requests of the
            // single-order run.
            remote.requests.clear();
            assertThat(run("elecOrderStatusPushJob", "orderCode=" + b).getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
            assertThat(remote.requests).singleElement().asString().contains(b);
        }
        // The 404 answers leave both orders at the status they were inserted with.
        assertThat(jdbc.queryForList("SELECT order_status FROM so WHERE order_code IN (?, ?) ORDER BY order_code", Integer.class, a, b))
                .containsExactly(1060, 1999);
    }

    /**
     * mdtO2OOrderAutoDeliveryJob sysSources=...：渠道内一天内的待发货订单，没有包裹的按未发货数量整单发货（建包裹、包裹商品，
     * 商品行与订单置已发货）；已有包裹的、非待发货的不动。
     */
    @Test
    void mdtO2OOrderAutoDeliveryJobShipsWaitingOrders() throws Exception {
        String channel = "K3O" + RUN;
        String a = "K3-" + RUN + "-OA", b = "K3-" + RUN + "-OB", c = "K3-" + RUN + "-OC";
        // a and b wait at 1050, c sits at 1040, and only b gets a package before the run.
        insertSo(a, 1050, channel, "");
        insertSo(b, 1050, channel, "");
        insertSo(c, 1040, channel, "");
        for (String code : new String[]{a, b, c}) {
            // Each order gets two lines, of 2 and 1 units, both at item status 1050.
            jdbc.update("INSERT INTO so_item (company_id, is_deleted, order_code, item_status, product_item_num) VALUES (?, 0, ?, 1050, 2), (?, 0, ?, 1050, 1)",
                    COMPANY_ID, code, COMPANY_ID, code);
        }
        jdbc.update("INSERT INTO so_package (company_id, is_deleted, order_code, package_code, package_status) VALUES (?, 0, ?, ?, 3000)", COMPANY_ID, b, b + "-P");

        // Only a, which is waiting and has no package, is shipped.
        assertThat(run("mdtO2OOrderAutoDeliveryJob", "sysSources=" + channel).getCode()).isEqualTo(ReturnT.SUCCESS_CODE);

        // Orders sort as a, b, c: a moves to 1060, while b and c keep their status.
        assertThat(jdbc.queryForList("SELECT order_status FROM so WHERE order_code IN (?, ?, ?) ORDER BY order_code", Integer.class, a, b, c))
                .containsExactly(1060, 1050, 1040);
        assertThat(jdbc.queryForList("SELECT CONCAT(delivery_mode, '|', package_status) FROM so_package WHERE order_code = ?", String.class, a))
                .containsExactly("1|3000");
        // One package item per line with that line's full quantity, read as BigDecimal and
        // compared as ints.
        assertThat(jdbc.queryForList("SELECT product_item_out_num FROM so_package_item WHERE order_code = ? ORDER BY line_no", java.math.BigDecimal.class, a))
                .extracting(java.math.BigDecimal::intValue).containsExactly(2, 1);
        // The cast prints the remaining quantity as a whole number; both lines end at 1060 with
        // nothing left to deliver.
        assertThat(jdbc.queryForList("SELECT CONCAT(item_status, '|', CAST(un_delivery_num AS SIGNED)) FROM so_item WHERE order_code = ?", String.class, a))
                .containsOnly("1060|0");
        // b and c still have only b's pre-inserted package, so the job built none for them.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM so_package WHERE order_code IN (?, ?)", Integer.class, b, c)).isEqualTo(1);
    }

    /**
     * selfDeliveryOrderAddrJob channelCodes=...：自送订单中收货地址仍是隐私占位的，向 POP 取明文地址；POP（替代件）给出明文的，
     * 改门店通的收货地址后存下明文（加密）；POP 给不出明文的不改；地址不是隐私占位的不查。
     */
    @Test
    void selfDeliveryOrderAddrJobStoresThePlaintextAddressOfPop() throws Exception {
        String channel = "K3S" + RUN;
        String a = "K3-" + RUN + "-SA", b = "K3-" + RUN + "-SB", c = "K3-" + RUN + "-SC";
        // Masked address text; the job looks up only addresses that contain it.
        String masked = "[隐私保护]顾客地址已隐藏";
        // a's address is exactly the masked text, b's has it after a prefix, and c's is a plain
        // address.
        insertSo(a, 1050, channel, ", out_order_code, good_receiver_address", a + "-OUT", masked);
        insertSo(b, 1060, channel, ", out_order_code, good_receiver_address", b + "-OUT", "某区 " + masked);
        insertSo(c, 1050, channel, ", out_order_code, good_receiver_address", c + "-OUT", "某路 1 号");
        for (String code : new String[]{a, c}) {
            // Registers order-detail data keyed by out_order_code: a and c get a plaintext
            // address, and b gets none.
            standInData("pop/order-detail", code + "-OUT", Map.of("receiverInfo", Map.of("receiverAddress", "张江路 " + code)));
        }
        assertThat(run("selfDeliveryOrderAddrJob", "channelCodes=" + channel + "&withinDays=1").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        List<String> addresses = jdbc.queryForList("SELECT good_receiver_address FROM so WHERE order_code IN (?, ?, ?) ORDER BY order_code", String.class, a, b, c);
        // a's new address is stored encrypted; decrypting it gives the address from the registered
        // data.
        assertThat(EncryptUtil.decrypt(addresses.get(0))).isEqualTo("张江路 " + a);
        // b keeps its masked text because no plaintext came back. c is unchanged even though data
        // existed for it, since its address was never masked.
        assertThat(addresses.subList(1, 3)).containsExactly("某区 " + masked, "某路 1 号");
    }

    /**
     * sendLogisticsOrderJob beforeDays=...：待呼叫骑手的记录逐单发单（缺省美团配送 MTPS）；订单不存在、店铺没有授权而发单失败的记失败（2）；
     * 店铺有授权（ODTS 替代件按设置应答）的订单发单到 POP，POP（替代件）受理，记成功（1）；beforeDays 以前的记录不动。
     */
    @Test
    void sendLogisticsOrderJobCallsRidersOfAuthorisedStores() throws Exception {
        // b has a rider record but no so row, and c's record is created three days ago.
        String a = "K3-" + RUN + "-RA", b = "K3-" + RUN + "-RB", c = "K3-" + RUN + "-RC", d = "K3-" + RUN + "-RD";
        insertSo(a, 1050, "K3R", "");
        // d's store_id 93001 matches the storeId in the authorisation below; a has no store.
        insertSo(d, 1050, "K3R", ", store_id", 93_001L);
        for (String code : new String[]{a, d}) {
            jdbc.update("INSERT INTO so_package (company_id, is_deleted, order_code, package_code, package_status) VALUES (?, 0, ?, ?, 3000)", COMPANY_ID, code, code + "-P");
            jdbc.update("INSERT INTO so_package_item (company_id, is_deleted, order_code, package_code, product_item_out_num, product_item_amount)"
                    + " VALUES (?, 0, ?, ?, 1, 10)", COMPANY_ID, code, code + "-P");
        }
        // Records in order: a with status 0, b with NULL, c with 0 created three days ago, and d
        // with 0.
        jdbc.update("INSERT INTO call_rider_record (company_id, is_deleted, order_code, operation_status, create_time) VALUES "
                + "(?, 0, ?, 0, NOW()), (?, 0, ?, NULL, NOW()), (?, 0, ?, 0, DATE_SUB(NOW(), INTERVAL 3 DAY)), (?, 0, ?, 0, NOW())",
                COMPANY_ID, a, COMPANY_ID, b, COMPANY_ID, c, COMPANY_ID, d);
        Map<String, String> auth = Map.of("channelCode", "210007", "storeId", "93001", "appKey", "K3-MT", "accessToken", "K3-token");
        // Publishes the store authorisation as system properties under the k3rider prefix; they
        // are cleared in finally so no later test sees them.
        auth.forEach((k, v) -> System.setProperty("odts.standin.auth.k3rider." + k, v));
        try {
            assertThat(run("sendLogisticsOrderJob", "beforeDays=-1").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        } finally {
            auth.keySet().forEach(k -> System.clearProperty("odts.standin.auth.k3rider." + k));
        }

        // Sorted a, b, c, d: a (store without authorisation) and b (no order) fail with 2, c stays
        // 0, and d succeeds with 1.
        assertThat(jdbc.queryForList("SELECT operation_status FROM call_rider_record WHERE order_code IN (?, ?, ?, ?) ORDER BY order_code", Integer.class, a, b, c, d))
                .containsExactly(2, 2, 0, 1);
        // a's failed call leaves its package at 3000.
        assertThat(jdbc.queryForObject("SELECT package_status FROM so_package WHERE order_code = ?", Integer.class, a)).isEqualTo(3000);
    }

    /**
     * QueryKuaidi100Job days=...：一天内有运单号的在途包裹逐个查快递100（替代件按运单号的数据文件应答）：签收的包裹记轨迹、
     * 包裹已送达、订单已签收；快递100 查无结果的包裹不改；已送达/已退回/已取消的不查。
     */
    @Test
    void queryKuaidi100JobSavesTheTracesOfOpenPackages() throws Exception {
        String a = "K3-" + RUN + "-KA";
        insertSo(a, 1060, "K3K", "");
        // P1 at 3010 and P2 at 3020 are open packages with numbers N1 and N2; P3 is already at
        // 3040.
        jdbc.update("INSERT INTO so_package (company_id, is_deleted, order_code, package_code, package_status, delivery_company_id, delivery_express_nbr) VALUES "
                + "(?, 0, ?, ?, 3010, 'shunfeng', ?), (?, 0, ?, ?, 3020, 'yuantong', ?), (?, 0, ?, ?, 3040, 'shunfeng', ?)",
                COMPANY_ID, a, a + "-P1", a + "-N1", COMPANY_ID, a, a + "-P2", a + "-N2", COMPANY_ID, a, a + "-P3", a + "-N3");
        // N1's data has state 3 and one signed trace, N3's has only a collection trace, and N2 has
        // no data.
        standInData("kd100", a + "-N1", Map.of("state", "3", "data", List.of(Map.of("time", "2026-12-01 10:00:00", "context", "已签收", "status", "签收"))));
        standInData("kd100", a + "-N3", Map.of("state", "1", "data", List.of(Map.of("time", "2026-12-01 09:00:00", "context", "已揽收"))));

        assertThat(run("QueryKuaidi100Job", "days=1&size=500").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        // Sorted P1, P2, P3: P1 becomes 3040, P2 with no result stays 3020, and P3 stays 3040.
        assertThat(jdbc.queryForList("SELECT package_status FROM so_package WHERE order_code = ? ORDER BY package_code", Integer.class, a))
                .containsExactly(3040, 3020, 3040);
        // Only P1 gets a trace row, and its remark holds the trace text.
        assertThat(jdbc.queryForList("SELECT CONCAT(package_code, ':', remark) FROM so_delivery WHERE order_code = ?", String.class, a))
                .singleElement().asString().startsWith(a + "-P1:").contains("已签收");
        // The signed package moves the order from 1060 to 1070.
        assertThat(jdbc.queryForObject("SELECT order_status FROM so WHERE order_code = ?", Integer.class, a)).isEqualTo(1070);
    }

    /**
     * exceptionPackageNotifyKfJob {"sqlCond":...}：按字典 OMS_SYNC 中的 SQL（渠道列表填入 %s，sqlCond 与分页作参数）分页取异常包裹，
     * 每个包裹向客服中心建一张工单（带订单收货人、运单号）；没有 sqlCond 时不处理。
     */
    @Test
    void exceptionPackageNotifyKfJobCreatesWorkOrdersPerPackage() throws Exception {
        String channel = "K3F" + RUN;
        String a = "K3-" + RUN + "-FA", b = "K3-" + RUN + "-FB";
        insertSo(a, 1060, channel, ", push_source, good_receiver_name", "K3ERP", "张三");
        insertSo(b, 1060, channel, ", push_source, good_receiver_name", "K3ERP", "李四");
        // a has one package at 3050; b has one at 3050 and one at 3040.
        jdbc.update("INSERT INTO so_package (company_id, is_deleted, order_code, package_code, package_status, delivery_express_nbr) VALUES "
                + "(?, 0, ?, ?, 3050, ?), (?, 0, ?, ?, 3050, ?), (?, 0, ?, ?, 3040, ?)",
                COMPANY_ID, a, a + "-P1", a + "-N1", COMPANY_ID, b, b + "-P1", b + "-N1", COMPANY_ID, b, b + "-P2", b + "-N2");
        // 建单 SQL 是部署时放在字典里的数据：%s 为渠道列表，参数依次为 sqlCond 的各值、偏移、条数
        String sql = "SELECT p.id, p.order_code, s.sys_source, s.push_source, p.package_code, p.package_status FROM so_package p "
                + "JOIN so s ON s.order_code = p.order_code WHERE s.sys_source IN (%s) AND p.package_status = ? ORDER BY p.id LIMIT ?, ?";
        Map<String, String> savedMap = InitializedSoConstant.OMS_SYNC_MAP;
        List<String> savedChannels = InitializedSoConstant.EXCEPTION_PACKAGE_TO_KF_CREATE_BILL_CHANNELS;
        // Copies the map so the shared one is never changed in place, then adds the SQL under the
        // dictionary key; the saved references go back in finally.
        Map<String, String> map = new HashMap<>(savedMap);
        map.put(OmsStrEnums.OMS_SYNC_EXCEPTION_PACKAGE_TO_KF_CREATE_BILL.getCode(), sql);
        InitializedSoConstant.OMS_SYNC_MAP = map;
        InitializedSoConstant.EXCEPTION_PACKAGE_TO_KF_CREATE_BILL_CHANNELS = List.of(channel);
        // kfEventUrl holds the whole endpoint, so the redirect passes the full path instead of "".
        try (Remote remote = new Remote().redirect(LogisticStatusSyncScene.class, "kfEventUrl", "/kf/event")) {
            // With no sqlCond the job sends nothing.
            assertThat(run("exceptionPackageNotifyKfJob", "{}").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
            assertThat(remote.requests).isEmpty();

            // 3050 is bound to package_status = ?, so only a-P1 and b-P1 qualify and b-P2 at 3040
            // is left out.
            assertThat(run("exceptionPackageNotifyKfJob", "{\"sqlCond\":\"3050\"}").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
            assertThat(remote.requests).hasSize(2);
            // Each work order carries the express number, the receiver name and the order's
            // push_source.
            assertThat(remote.requestsWith(a + "-P1")).singleElement().asString().startsWith("/kf/event ").contains(a + "-N1", "张三", "K3ERP");
            assertThat(remote.requestsWith(b + "-P1")).singleElement().asString().contains(b + "-N1", "李四");
        } finally {
            InitializedSoConstant.OMS_SYNC_MAP = savedMap;
            InitializedSoConstant.EXCEPTION_PACKAGE_TO_KF_CREATE_BILL_CHANNELS = savedChannels;
        }
    }
}
