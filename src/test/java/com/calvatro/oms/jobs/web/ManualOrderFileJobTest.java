/*
 * Posts a multipart file upload and a product limit query to the running application through the
 * rest template from OmsTestBase, then checks the code and data fields of the JSON answer. The
 * upload test reads the stored file back from the returned address, so that address must be a file
 * URI readable from the test's machine.
 */
package com.calvatro.oms.jobs.web;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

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
 * W9 人工下单的病历/报告单上传 POST /manualOrder/uploadProtectedFile；W10 商品限购查询的入参检查
 */
class ManualOrderFileJobTest extends OmsTestBase {

    @Test
    void protectedFileIsStoredUnderManual() throws Exception {
        // System.nanoTime makes the content differ on each run, so the byte comparison at the end
        // cannot pass on a file left by an earlier run.
        String content = "T7-" + System.nanoTime();
        MultiValueMap<String, Object> parts = new LinkedMultiValueMap<>();
        // ByteArrayResource has no filename of its own, so this override gives the part one; the
        // .pdf in it is the extension the returned address is expected to end with.
        parts.add("file", new ByteArrayResource(content.getBytes(StandardCharsets.UTF_8)) {
            @Override
            public String getFilename() {
                return "t7-report.pdf";
            }
        });
        HttpHeaders h = new HttpHeaders();
        h.setContentType(MediaType.MULTIPART_FORM_DATA);

        JSONObject r = JSON.parseObject(rest.postForObject("/manualOrder/uploadProtectedFile", new HttpEntity<>(parts, h), String.class));

        assertThat(r.getString("code")).isEqualTo("0");
        String url = r.getString("data");
        assertThat(url).contains("manual_").endsWith(".pdf");
        // Paths.get on a URI works only for a scheme the default file system knows, so this also
        // checks that the returned address is a local file URI.
        assertThat(new String(Files.readAllBytes(Paths.get(URI.create(url))), StandardCharsets.UTF_8)).isEqualTo(content);
    }

    @Test
    void productLimitWithoutProductsIsRefused() {
        // An empty mpidList is expected to be answered with code -1 and an empty data array, not
        // with an HTTP error status.
        JSONObject r = JSON.parseObject(rest.postForObject("/thirdData/getManualOrderProductInfoLimit", Map.of("mpidList", List.of()), String.class));
        assertThat(r.getString("code")).isEqualTo("-1");
        assertThat(r.getJSONArray("data")).isEmpty();
    }
}
