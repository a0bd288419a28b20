/*
 * Posts multipart forms to the upload endpoints and checks both the JSON reply and the stored
 * bytes. form builds the multipart request, and file makes in-memory parts that carry a filename.
 * The returned URLs are read back from the local disk, so these tests depend on the service
 * answering with file: URLs. Each run writes nanoTime-based content, so a match proves the file
 * came from this run.
 */
package com.calvatro.oms.jobs.web;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;

/**
 * W4 文件上传 POST /public/upload/uploadFile、/imageUpload
 */
class UploadJobTest extends OmsTestBase {

    /**
     * The explicit multipart content type makes RestTemplate write the parts as
     * multipart/form-data rather than as a URL-encoded form.
     */
    private static HttpEntity<MultiValueMap<String, Object>> form(MultiValueMap<String, Object> parts) {
        HttpHeaders h = new HttpHeaders();
        h.setContentType(MediaType.MULTIPART_FORM_DATA);
        return new HttpEntity<>(parts, h);
    }

    /**
     * ByteArrayResource reports no filename by default. The override supplies one for the part's
     * Content-Disposition; without it the server would not see the part as an uploaded file.
     */
    private static ByteArrayResource file(String name, String content) {
        return new ByteArrayResource(content.getBytes(StandardCharsets.UTF_8)) {
            @Override
            public String getFilename() {
                return name;
            }
        };
    }

    /**
     * Paths.get(URI) resolves only absolute URIs of an installed file-system provider, so this
     * reads back just file: URLs.
     */
    private static String read(String url) throws Exception {
        return new String(Files.readAllBytes(Paths.get(URI.create(url))), StandardCharsets.UTF_8);
    }

    @Test
    void uploadFileStoresEachFileUnderNewName() throws Exception {
        String run = "T7-" + System.nanoTime();
        MultiValueMap<String, Object> parts = new LinkedMultiValueMap<>();
        parts.add("a", file("t7-a.pdf", run + "-a"));
        // Two files under different field names. LinkedMultiValueMap keeps them in the order they
        // were added.
        parts.add("b", file("t7-b.txt", run + "-b"));

        JSONObject r = JSON.parseObject(rest.postForObject("/public/upload/uploadFile", form(parts), String.class));

        assertThat(r.getString("code")).isEqualTo("0");
        JSONArray data = r.getJSONArray("data");
        // One entry per file, in the order sent. Index 0 is checked as a, and index 1 as b.
        assertThat(data).hasSize(2);
        JSONObject a = data.getJSONObject(0);
        assertThat(a.getString("name")).isEqualTo("t7-a.pdf");
        // The stored name keeps the .pdf extension but is not built from the original name, which
        // comes back only under name.
        assertThat(a.getString("url")).endsWith(".pdf").doesNotContain("t7-a");
        assertThat(read(a.getString("url"))).isEqualTo(run + "-a");
        assertThat(read(data.getJSONObject(1).getString("url"))).isEqualTo(run + "-b");
    }

    @Test
    void oneImageGivesItsUrlAndNoFileGivesNoUrl() throws Exception {
        String run = "T7-" + System.nanoTime();
        MultiValueMap<String, Object> parts = new LinkedMultiValueMap<>();
        parts.add("img", file("t7.png", run));
        JSONObject r = JSON.parseObject(rest.postForObject("/public/upload/imageUpload", form(parts), String.class));
        // imageUpload answers with the URL itself in data rather than a list of entries.
        assertThat(r.getString("data")).endsWith(".png");
        assertThat(read(r.getString("data"))).isEqualTo(run);

        // 没有文件：业务错误 070256，不返回地址
        MultiValueMap<String, Object> none = new LinkedMultiValueMap<>();
        // The form holds only a plain field and no file part.
        none.add("x", "y");
        String body = rest.postForObject("/public/upload/uploadFile", form(none), String.class);
        // A null body is mapped to "", so the check still runs when the service answers without a
        // body.
        assertThat(body == null ? "" : body).doesNotContain("url");
    }
}
