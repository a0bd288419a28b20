package com.calvatro.oms;

import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import com.calvatro.oms.backend.order.soa.service.OdtsService;

/**
 * Base of the job tests: the program started as {@link OmsApplication} starts it (one context shared by
 * all test classes), its HTTP port, and the main database.
 */
@SpringBootTest(classes = OmsApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class OmsTestBase {

    @Autowired
    protected TestRestTemplate rest;

    protected JdbcTemplate jdbc;

    @LocalServerPort
    protected int port;

    @Autowired
    private OdtsService odtsService;

    /**
     * 设置把 ODTS（由本程序的替代件应答）指向本机的 server.port；测试在随机端口上启动，另行指向它
     */
    @BeforeEach
    void pointOdtsAtThisProgram() {
        Object target = AopTestUtils.getUltimateTargetObject(odtsService);
        ReflectionTestUtils.setField(target, "odtsUrl", "http://127.0.0.1:" + port);
    }

    @Autowired
    void setWriteDataSource(@Qualifier("writeDataSource") DataSource writeDataSource) {
        this.jdbc = new JdbcTemplate(writeDataSource);
    }
}
