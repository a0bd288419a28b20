package com.calvatro.oms;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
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

    @Autowired
    void setWriteDataSource(@Qualifier("writeDataSource") DataSource writeDataSource) {
        this.jdbc = new JdbcTemplate(writeDataSource);
    }
}
