/*
 * Holds the log MongoDB connection settings, which Spring Boot binds through the setters from
 * properties under the mongo.log prefix. Values are only stored: nothing here splits hostport,
 * checks the credentials or limits the numbers. Any property left unset keeps the field's
 * initializer value.
 */
package com.calvatro.oms.backend.config;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 日志库(MongoDB)连接配置，前缀 mongo.log；连接池参数默认取驱动的默认值
 */
@ConfigurationProperties(prefix = "mongo.log")
public class MongoLogClientProperties {

    /** host:port，多个以逗号或分号分隔 */
    private String hostport;

    /**
     * Username and password are checked against the database named in dbname, not necessarily the
     * database the logs are written to.
     */
    private String username;

    private String password;

    /** 认证库 */
    private String dbname;

    private int connectionsPerHost = 100;

    /**
     * Multiplier on connectionsPerHost: with the defaults, 100 × 5 = 500 threads may wait for a
     * connection at once before further requests are refused.
     */
    private int threadsAllowedToBlockForConnectionMultiplier = 5;

    /**
     * In milliseconds: 10000 allows 10 s to open a connection.
     */
    private int connectTimeout = 10000;

    /**
     * In milliseconds: a thread waits up to 120000 ms (2 minutes) for a free pooled connection.
     */
    private int maxWaitTime = 120000;

    /**
     * Zero means no read timeout in the driver's convention, so a read can block until the server
     * answers.
     */
    private int socketTimeout = 0;

    public String getHostport() {
        return hostport;
    }

    public void setHostport(String hostport) {
        this.hostport = hostport;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDbname() {
        return dbname;
    }

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }

    public int getConnectionsPerHost() {
        return connectionsPerHost;
    }

    public void setConnectionsPerHost(int connectionsPerHost) {
        this.connectionsPerHost = connectionsPerHost;
    }

    public int getThreadsAllowedToBlockForConnectionMultiplier() {
        return threadsAllowedToBlockForConnectionMultiplier;
    }

    public void setThreadsAllowedToBlockForConnectionMultiplier(int threadsAllowedToBlockForConnectionMultiplier) {
        this.threadsAllowedToBlockForConnectionMultiplier = threadsAllowedToBlockForConnectionMultiplier;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getMaxWaitTime() {
        return maxWaitTime;
    }

    public void setMaxWaitTime(int maxWaitTime) {
        this.maxWaitTime = maxWaitTime;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }
}
