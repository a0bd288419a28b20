package com.calvatro.oms;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Base of the job tests: the program started as {@link OmsApplication} starts it (one context shared by
 * all test classes), its HTTP port, and the main database. The port is a set one, so that the settings
 * that point the outside servers at this program's own port (answered by its stand-ins) reach it.
 */
@SpringBootTest(classes = OmsApplication.class, webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT,
        properties = "server.port=18080")
public abstract class OmsTestBase {

    @Autowired
    protected TestRestTemplate rest;

    protected JdbcTemplate jdbc;

    @LocalServerPort
    protected int port;

    @Value("${standin.data.dir}")
    private String standInDataDir;

    @Autowired
    void setWriteDataSource(@Qualifier("writeDataSource") DataSource writeDataSource) {
        this.jdbc = new JdbcTemplate(writeDataSource);
    }

    /** 外部查询替代件的应答数据：文件 standin.data.dir/目录/键.json */
    protected void standInData(String folder, String key, Object data) throws IOException {
        Path file = Paths.get(standInDataDir, folder, key + ".json");
        Files.createDirectories(file.getParent());
        Files.write(file, JSON.toJSONString(data).getBytes(StandardCharsets.UTF_8));
    }
}
