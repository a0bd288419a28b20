// Stand-in for the HJ ERP (not rebuilt here): takes order locks, unlocks and signs as done, and keeps the signing flows it starts or is asked about in memory, each signed at once with new file ids (no PDF is rendered: a signed prescription keeps the prescription's own URL).
package com.calvatro.standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 护境ERP api.hjerp.baseURL + /hujing-erp-apis/erp/v1/：应答 {success:true, code:"0", message, data}。
 * 处方签名新起签约流程（requestId、signFlowId 新生成），签约状态 2（已签）；签约查询按 signFlowId 应答该流程，
 * 没见过的流程（药师签约由别处发起）此时记为已签
 */
@RestController
public class HjErpStandIn {

    private static final int SIGNED = 2;

    private final Map<String, Map<String, Object>> signFlows = new ConcurrentHashMap<>();

    @PostMapping({"/hujing-erp-apis/erp/v1/order/lock", "/hujing-erp-apis/erp/v1/order/unlock", "/hujing-erp-apis/erp/v1/order/sign"})
    public Map<String, Object> accept() {
        return answer(null);
    }

    @PostMapping("/hujing-erp-apis/erp/v1/prescription/sign")
    public Map<String, Object> signPrescription(@RequestBody Map<String, Object> request) {
        Map<String, Object> flow = signedFlow(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        flow.put("signPdfUrl", request.get("rxUrl"));
        signFlows.put((String) flow.get("signFlowId"), flow);
        return answer(flow);
    }

    @PostMapping("/hujing-erp-apis/erp/v1/pharmacist/sign/query")
    public Map<String, Object> querySign(@RequestBody Map<String, Object> request) {
        String signFlowId = (String) request.get("signFlowId");
        if (signFlowId == null) {
            return answer(null);
        }
        return answer(signFlows.computeIfAbsent(signFlowId, id -> {
            Map<String, Object> flow = signedFlow((String) request.get("historyRequestId"), id);
            flow.put("signNameFileId", UUID.randomUUID().toString());
            return flow;
        }));
    }

    private static Map<String, Object> signedFlow(String requestId, String signFlowId) {
        Map<String, Object> flow = new LinkedHashMap<>();
        flow.put("requestId", requestId);
        flow.put("signFlowId", signFlowId);
        flow.put("signStatus", SIGNED);
        flow.put("signPdfFileId", UUID.randomUUID().toString());
        return flow;
    }

    private static Map<String, Object> answer(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        answer.put("code", "0");
        answer.put("message", "success");
        answer.put("data", data);
        return answer;
    }
}
