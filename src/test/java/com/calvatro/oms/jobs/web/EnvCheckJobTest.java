/*
 * Checks the environment self-check endpoint, which compares counts and versions from sql_versions
 * with expectations from request parameters and env_check_config. The test seeds rows under a
 * unique product name plus a stored version script, calls the endpoint twice, once plainly and
 * once with per-item ext checks, and deletes its rows in finally so the stored script does not
 * leak into other runs.
 */
package com.calvatro.oms.jobs.web;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.web.util.UriComponentsBuilder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;

/**
 * W5 环境自检 GET /open/env/status：库里的检查配置（含脚本期望值）与请求参数合并后比对
 */
class EnvCheckJobTest extends OmsTestBase {

    @Test
    void checksCountAndVersionOfSqlScripts() {
        String prod = "T7P" + System.nanoTime() % 100000;
        // Two live rows and one with is_deleted 1; the expected count of 2 shows the deleted row
        // is not counted.
        jdbc.update("insert into sql_versions(v_prod, type, v_name, is_deleted) values (?,?,?,0),(?,?,?,0),(?,?,?,1)",
                prod, "ddl", "T7-1.0.1", prod, "dml", "T7-1.0.2", prod, "ddl", "T7-9.9");
        jdbc.update("insert into env_check_config(`key`, value, pool, is_deleted) values (?,?,?,0)",
                "sql.version.expect.eval", "'T7-1.0.' + (1+1)", "oms");
        try {
            String url = UriComponentsBuilder.fromPath("/open/env/status")
                    .queryParam("sql.count.v_prod", prod).queryParam("sql.count.expect", 2)
                    .queryParam("sql.version.v_prod", prod)
                    .queryParam("env.sharding.expect", "default")
                    // 请求给的脚本被丢弃，只用库里的
                    .queryParam("sql.version.expect.eval", "'x'")
                    .build().toUriString();
            JSONObject data = JSON.parseObject(rest.getForObject(url, String.class)).getJSONObject("data");
            assertThat(data.getString("SQL脚本数")).isEqualTo("ok");
            assertThat(data.getString("SQL脚本版本")).isEqualTo("ok");
            assertThat(data.getString("是否分库")).isEqualTo("ok");
            // No expectation is given for the config-center file count, so that check answers with
            // a warning.
            assertThat(data.getString("配置中心文件数")).startsWith("warn(expect is undefined)");

            // 按 ext 分项检查；不符时给出期望与实际
            String extUrl = UriComponentsBuilder.fromPath("/open/env/status")
                    .queryParam("sql.count.ext", "a,b")
                    .queryParam("sql.count.a.v_prod", prod).queryParam("sql.count.a.type", "ddl").queryParam("sql.count.a.expect", 1)
                    .queryParam("sql.count.b.v_prod", prod).queryParam("sql.count.b.expect", 5)
                    .build().toUriString();
            JSONObject ext = JSON.parseObject(rest.getForObject(extUrl, String.class)).getJSONObject("data");
            assertThat(ext.getString("SQL脚本数a")).isEqualTo("ok");
            // A mismatch reports the expected value and the actual count.
            assertThat(ext.getString("SQL脚本数b")).isEqualTo("error(expect: 5), actual: 2");
        } finally {
            // Removes the stored script and the seeded version rows whether the assertions passed
            // or not.
            jdbc.update("delete from env_check_config where `key` = ? and pool = ?", "sql.version.expect.eval", "oms");
            jdbc.update("delete from sql_versions where v_prod = ?", prod);
        }
    }
}
