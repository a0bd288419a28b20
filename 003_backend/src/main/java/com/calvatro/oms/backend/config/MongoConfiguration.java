/*
 * Builds the Mongo client for the log database from MongoLogClientProperties, then a
 * SimpleMongoDbFactory bound to the database "databaseLog". The hostport property decides between
 * a single server and a replica-set seed list. getHost and getPort split each entry at its colon.
 */
package com.calvatro.oms.backend.config;

import com.mongodb.MongoClient;
import com.mongodb.MongoClientOptions;
import com.mongodb.MongoCredential;
import com.mongodb.ServerAddress;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.mongodb.core.MongoClientFactoryBean;
import org.springframework.data.mongodb.core.SimpleMongoDbFactory;

/**
 * 日志库配置
 */
@EnableConfigurationProperties(MongoLogClientProperties.class)
@Configuration
public class MongoConfiguration {
    @Bean
    public MongoClientFactoryBean mongoLog(MongoLogClientProperties props) {
        MongoClientFactoryBean bean = new MongoClientFactoryBean();
        String hostport = props.getHostport();
        // Entries may be separated by commas or semicolons, and "a:27017,b:27018" gives two seeds.
        // A single entry, or null, takes the else branch, where null falls back to the driver's
        // default host and port.
        String[] hosts = hostport != null ? hostport.split("[,;]") : new String[]{null};
        if (hosts.length > 1) {
            ServerAddress[] addresses = new ServerAddress[hosts.length];
            int idx = 0;
            for (String item : hosts) {
                addresses[idx++] = new ServerAddress(getHost(item), getPort(item));
            }
            bean.setReplicaSetSeeds(addresses);
        } else {
            bean.setHost(getHost(hostport));
            bean.setPort(getPort(hostport));
        }
        // One credential is built from the username, dbname and password, so the user is
        // authenticated against dbname.
        bean.setCredentials(new MongoCredential[]{
                MongoCredential.createCredential(props.getUsername(),
                        props.getDbname(), props.getPassword().toCharArray())});
        MongoClientOptions options = MongoClientOptions.builder()
                .connectionsPerHost(props.getConnectionsPerHost())
                .threadsAllowedToBlockForConnectionMultiplier(props.getThreadsAllowedToBlockForConnectionMultiplier())
                .connectTimeout(props.getConnectTimeout())
                .maxWaitTime(props.getMaxWaitTime())
                .socketTimeout(props.getSocketTimeout())
                .build();
        bean.setMongoClientOptions(options);
        return bean;
    }

    @Bean
    public SimpleMongoDbFactory dbConfig(MongoClient monogLog) {
        // The monogLog parameter receives the MongoClient produced by the mongoLog factory bean.
        return new SimpleMongoDbFactory(monogLog, "databaseLog");
    }

    private String getHost(String hostport) {
        // Returns the text before the first colon, so "db1:27017" gives "db1".
        return hostport != null ? hostport.substring(0, hostport.indexOf(":")) : ServerAddress.defaultHost();
    }

    private int getPort(String hostport) {
        // Parses the text after the first colon, so "db1:27017" gives 27017.
        return hostport != null ? Integer.parseInt(hostport.substring(hostport.indexOf(":") + 1)) : ServerAddress.defaultPort();
    }
}
