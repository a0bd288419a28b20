/*
 * Tests load each handler from XxlJobExecutor by name and call execute directly, so they see the
 * ReturnT code and any exception thrown. Rows are seeded with jdbc under COMPANY_ID, with codes
 * that embed RUN, so later queries, including a LIKE on request_param, match only this run's rows.
 * Where a handler reads a static list or an injected field, the test swaps it before the call and
 * restores the old value in a finally block. Results are read from the tables or from captured
 * standard output.
 */
package com.calvatro.oms.jobs.schedule;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import com.alibaba.fastjson.JSON;
import com.calvatro.oms.OmsTestBase;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.executor.XxlJobExecutor;

import ody.soa.oms.request.PopSignRequest;
import ody.soa.util.PopSignUtil;

/**
 * xxl-job handlers of 005_order that push to other systems: edtOrderStatusConfirmJob (store system),
 * manualReceiptRetryJob (logistics status callback) and B2COrderLockJob (ERP lock of after-sale orders).
 */
@ExtendWith(OutputCaptureExtension.class)
class PushJobsTest extends OmsTestBase {

    private static final long COMPANY_ID = 2915L;

    /**
     * Current time in milliseconds, in base 36 and upper-cased. It is shared by every test of the
     * class and embedded in every order code it writes.
     */
    private static final String RUN = Long.toString(System.currentTimeMillis(), 36).toUpperCase();

    /**
     * Read from api.pop.userSecret. The retry test signs one callback with it, and that callback
     * is accepted while the one carrying sign "s" is not.
     */
    @Value("${api.pop.userSecret}")
    private String popSecret;

    /**
     * Runs the handler registered under this name with the raw parameter string and returns its
     * ReturnT; exceptions propagate to the caller.
     */
    private static ReturnT<String> run(String handler, String param) throws Exception {
        return XxlJobExecutor.loadJobHandler(handler).execute(param);
    }

    /**
     * edtOrderStatusConfirmJob queryDay=...：待确认渠道里已确认/待发货的订单推门店通；门店通（替代件）受理，不记补推任务
     * （推送失败的才记入 openapi_request_task 由补推任务重推）；没有参数时报业务错误。
     */
    @Test
    void edtOrderStatusConfirmJobPushesToTheStoreSystem(CapturedOutput output) throws Exception {
        // The channel is unique per run, so only these three orders belong to the channel placed
        // in TO_CONFIRM_CHANNELS.
        String channel = "H1E" + RUN;
        String a = "H1-" + RUN + "-EA", b = "H1-" + RUN + "-EB", c = "H1-" + RUN + "-EC";
        // Three orders in statuses 1040, 1050 and 1060; only the first two are expected to be
        // pushed.
        jdbc.update("INSERT INTO so (company_id, is_deleted, order_code, order_status, sys_source, update_time) VALUES (?, 0, ?, 1040, ?, NOW()), "
                + "(?, 0, ?, 1050, ?, NOW()), (?, 0, ?, 1060, ?, NOW())", COMPANY_ID, a, channel, COMPANY_ID, b, channel, COMPANY_ID, c, channel);
        // The static list is replaced by this channel alone and restored in finally, even if the
        // call fails, so no other test sees the change.
        List<String> saved = InitializedSoConstant.TO_CONFIRM_CHANNELS;
        InitializedSoConstant.TO_CONFIRM_CHANNELS = List.of(channel);
        try {
            assertThat(run("edtOrderStatusConfirmJob", "queryDay=1").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        } finally {
            InitializedSoConstant.TO_CONFIRM_CHANNELS = saved;
        }
        // Each push is logged with the order code, a request showing its orderStatus, and the
        // result. c must have no such line.
        assertThat(output.getOut()).containsPattern("订单号:" + a + " .*\"orderStatus\":1040.* 结果:true")
                .containsPattern("订单号:" + b + " .*\"orderStatus\":1050.* 结果:true").doesNotContain("订单号:" + c + " ");
        // No retry task holds a request mentioning this run's "-E" codes, since every push was
        // accepted.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM openapi_request_task WHERE request_param LIKE ?", Integer.class, "%" + RUN + "-E%")).isZero();

        // With an empty parameter the job throws a business error whose message carries 070234.
        assertThatThrownBy(() -> run("edtOrderStatusConfirmJob", "")).hasMessageContaining("070234");
    }

    /**
     * manualReceiptRetryJob：近几天未成功的三方物流状态回调记录重新表单提交到本程序的 POP 物流状态回调（logistics.callback.url）；
     * 回调处理成功的记为成功（1）并把包裹置为已送达，签名不对的记为失败（2），记录内容不是 JSON 的不提交、不改。
     */
    @Test
    void manualReceiptRetryJobRepostsPendingCallbacks() throws Exception {
        String a = "H1-" + RUN + "-MA", b = "H1-" + RUN + "-MB", c = "H1-" + RUN + "-MC";
        // Only a gets an order and two packages; b and c exist only as callback records.
        jdbc.update("INSERT INTO so (company_id, is_deleted, order_code, order_status, sys_source) VALUES (?, 0, ?, 1060, 'H1B2C')", COMPANY_ID, a);
        jdbc.update("INSERT INTO so_package (company_id, is_deleted, order_code, package_code, package_status) VALUES (?, 0, ?, ?, 3010), (?, 0, ?, ?, 3010)",
                COMPANY_ID, a, a + "-P1", COMPANY_ID, a, a + "-P2");
        PopSignRequest callback = new PopSignRequest();
        callback.setPlatform("H1B2C");
        // The body is set before getSign so the signature covers it.
        callback.setBody("{\"platformOrderId\":\"" + a + "\",\"status\":5}");
        callback.setSign(PopSignUtil.getSign(callback, popSecret));
        String signed = JSON.toJSONString(callback);
        // The same request is reused with sign "s", giving a record whose body matches but whose
        // signature does not.
        callback.setSign("s");
        String unsigned = JSON.toJSONString(callback);
        // Three records, all created now: a signed with status 0, b unsigned with status 2, and c
        // with a body that is not JSON.
        jdbc.update("INSERT INTO third_platform_logistics_status_callback_record (company_id, is_deleted, order_code, platform, type, operation_status, body, create_time) "
                + "VALUES (?, 0, ?, 'H1B2C', 1, 0, ?, NOW()), (?, 0, ?, 'H1B2C', 1, 2, ?, NOW()), (?, 0, ?, 'H1B2C', 1, 0, 'not json', NOW())",
                COMPANY_ID, a, signed, COMPANY_ID, b, unsigned, COMPANY_ID, c);
        // 回调地址的设置指向本程序；测试中程序在随机端口上
        Object job = AopTestUtils.getUltimateTargetObject(XxlJobExecutor.loadJobHandler("manualReceiptRetryJob"));
        // AopTestUtils unwraps any Spring proxy around the handler, so the field read and written
        // is the one on the bean that actually runs. The old value is kept so it can be restored.
        Object savedUrl = ReflectionTestUtils.getField(job, "logisticsCallBackUrl");
        // port comes from the base class and is the random port the running application listens
        // on.
        ReflectionTestUtils.setField(job, "logisticsCallBackUrl", "http://127.0.0.1:" + port + "/open/pop/statusChanged");
        try {
            assertThat(run("manualReceiptRetryJob", "beforeDays=-1").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        } finally {
            // Restored in finally so a failed run does not leave the handler posting to this
            // test's URL.
            ReflectionTestUtils.setField(job, "logisticsCallBackUrl", savedUrl);
        }
        // Ordered a, b, c: a's accepted callback turns 0 into 1, b ends at 2, and c's non-JSON
        // record stays 0.
        assertThat(jdbc.queryForList("SELECT operation_status FROM third_platform_logistics_status_callback_record WHERE order_code IN (?, ?, ?) ORDER BY order_code",
                Integer.class, a, b, c)).containsExactly(1, 2, 0);
        // Both of a's packages move from 3010 to 3040.
        assertThat(jdbc.queryForList("SELECT package_status FROM so_package WHERE order_code = ?", Integer.class, a)).containsExactly(3040, 3040);
    }

    /**
     * B2COrderLockJob：已推 ERP（CKERP/HJERP 且已同步）订单上未锁单的售后单向 ERP 锁单：护境锁单成功记 1；CKERP 走九州锁单，
     * 锁单成功同样记 1；
     * 订单未同步 ERP 的售后单不动。
     */
    @Test
    void b2cOrderLockJobRecordsTheErpLockResult() throws Exception {
        String a = "H1-" + RUN + "-LA", b = "H1-" + RUN + "-LB", c = "H1-" + RUN + "-LC";
        // a is CKERP and synced with an out_order_code, b is HJERP and synced, and c is HJERP but
        // not synced.
        jdbc.update("INSERT INTO so (company_id, is_deleted, order_code, order_status, push_source, sync_flag, out_order_code) VALUES "
                + "(?, 0, ?, 1070, 'CKERP', 1, ?), (?, 0, ?, 1070, 'HJERP', 1, NULL), (?, 0, ?, 1070, 'HJERP', 0, NULL)",
                COMPANY_ID, a, "OUT-" + a, COMPANY_ID, b, COMPANY_ID, c);
        // Each order gets one return with is_lock_order 0.
        for (String code : new String[]{a, b, c}) {
            jdbc.update("INSERT INTO so_return (company_id, is_deleted, order_code, return_code, return_status, is_lock_order, create_time) VALUES (?, 0, ?, ?, 4010, 0, NOW())",
                    COMPANY_ID, code, code + "-R");
        }
        assertThat(run("B2COrderLockJob", "").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        // Rows ordered by order code come back as a, b, c, since the suffixes LA, LB, LC sort that
        // way.
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT is_lock_order, lock_order_error_meg FROM so_return WHERE order_code IN (?, ?, ?) ORDER BY order_code", a, b, c);
        assertThat(rows).extracting(r -> r.get("is_lock_order")).containsExactly(1, 1, 0);
        // Both locked returns get an empty error message, while c's untouched row keeps null.
        assertThat(rows).extracting(r -> r.get("lock_order_error_meg")).containsExactly("", "", null);
    }
}
