/*
 * Builds the JDBC layer from three DBCP2 pools and wraps them in a SimpleRoutingDataSource whose
 * shape depends on the active profile. Each pool is bound from its own property prefix. The pools
 * are read (jdbc.read), history read (jdbc.history.read) and write (jdbc). The default profile
 * routes among all three under the keys read, write and hisRead. The sharding profile imports the
 * dynamic datasource configuration and registers the node and sharding algorithms. It also
 * registers a routing bean named db over read and write only, plus the table-to-shard-column map.
 */
package com.calvatro.oms.backend;

import com.google.common.collect.ImmutableMap;
import com.calvatro.db.routing.SimpleRoutingDataSource;
import com.calvatro.oms.backend.core.sharding.ComplexDatabaseShardingAlgorithm;
import com.calvatro.oms.backend.core.sharding.DefaultDbNodeAlgorithm;
import com.calvatro.oms.backend.core.sharding.IDbNodeAlgorithm;
import com.calvatro.oms.backend.core.sharding.OmsDynamicDataSourceConfiguration;
import com.calvatro.oms.backend.core.sharding.PreciseDatabaseShardingAlgorithm;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.commons.dbcp2.BasicDataSource;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Profile;

@Configuration
public class OmsDataSourceConfiguration {


    /**
     * ignoreInvalidFields lets a property that cannot bind be skipped instead of failing startup;
     * destroyMethod close shuts the pool down with the context.
     */
    @ConfigurationProperties(prefix = "jdbc.read", ignoreInvalidFields = true)
    @Bean(destroyMethod = "close")
    public DataSource readDataSource() {
        return DataSourceBuilder.create().type(BasicDataSource.class).build();
    }

    @ConfigurationProperties(prefix = "jdbc.history.read", ignoreInvalidFields = true)
    @Bean(destroyMethod = "close")
    public DataSource hisReadDataSource() {
        return DataSourceBuilder.create().type(BasicDataSource.class).build();
    }

    @ConfigurationProperties(prefix = "jdbc", ignoreInvalidFields = true)
    @Bean(destroyMethod = "close")
    public DataSource writeDataSource() {
        return DataSourceBuilder.create().type(BasicDataSource.class).build();
    }



    /**
     * Spring activates the "default" profile only when no profile is set explicitly, so enabling
     * "sharding" alone disables this bean.
     */
    @Profile("default")
    @Configuration
    public static class DefaultConfiguration {


        @Bean
        public SimpleRoutingDataSource dataSource(@Qualifier("readDataSource") DataSource readDataSource,
                                                  @Qualifier("writeDataSource") DataSource writeDataSource,
                                                  @Qualifier("hisReadDataSource") DataSource historyReadDataSource){
            // Write is the default target, and the routing keys are exactly "read", "write" and
            // "hisRead"; ImmutableMap.of rejects a null pool or duplicate key at startup.
            SimpleRoutingDataSource ds =new SimpleRoutingDataSource();
            ds.setDefaultTargetDataSource(writeDataSource);
            ds.setTargetDataSources(ImmutableMap.of("read",readDataSource,"write",writeDataSource,"hisRead",historyReadDataSource));
            return ds;
        }
    }


    @Profile("sharding")
    @Configuration
    @Import({OmsDynamicDataSourceConfiguration.class})
    public static class ShardingConfiguration {

        // Another IDbNodeAlgorithm bean replaces this one; otherwise 100 is handed unchanged to
        // the DefaultDbNodeAlgorithm constructor.
        @ConditionalOnMissingBean
        @Bean
        public IDbNodeAlgorithm dbNodeAlgorithm() {
            return new DefaultDbNodeAlgorithm(100);
        }

        @Bean
        public PreciseDatabaseShardingAlgorithm preciseDatabaseShardingAlgorithm() {
            return new PreciseDatabaseShardingAlgorithm();
        }

        @Bean
        public ComplexDatabaseShardingAlgorithm complexDatabaseShardingAlgorithm() {
            return new ComplexDatabaseShardingAlgorithm();
        }



        // Unlike the default profile, this bean is named db and has no hisRead key, so the history
        // read pool is created but not routed to here.
        @Bean
        public SimpleRoutingDataSource db(@Qualifier("readDataSource") DataSource readDataSource,
                                                  @Qualifier("writeDataSource") DataSource writeDataSource){
            SimpleRoutingDataSource ds =new SimpleRoutingDataSource();
            ds.setDefaultTargetDataSource(writeDataSource);
            ds.setTargetDataSources(ImmutableMap.of("read",readDataSource,"write",writeDataSource));
            return ds;
        }


        // Keys are table names and values the shard column; a bean named shardingTableMap
        // elsewhere replaces the whole map. Most tables use order_code, and flow_run,
        // flow_run_track and flow_task use flow_code. For example, get("so_item") returns
        // "order_code", while a table not listed returns null.
        @ConditionalOnMissingBean(name = "shardingTableMap")
        @Bean
        public Map<String,String> shardingTableMap(){
            Map<String,String> map=new HashMap<>();
            //分片表名-分片字段名
            map.put("do","order_code");
            map.put("do_item","order_code");
            map.put("flow_run","flow_code");
            map.put("flow_run_track","flow_code");
            map.put("flow_task","flow_code");
            map.put("refundment","order_code");
            map.put("so","order_code");
            map.put("so_attachment","order_code");
            map.put("so_audit","order_code");
            map.put("so_coupon","order_code");
            map.put("so_coupon_item","order_code");
            map.put("so_delivery","order_code");
            map.put("so_error","order_code");
            map.put("so_invoice","order_code");
            map.put("so_invoice_item","order_code");
            map.put("so_item","order_code");
            map.put("so_item_activity","order_code");
            map.put("so_orderpay_fllow","order_code");
            map.put("so_package","order_code");
            map.put("so_package_item","order_code");
            map.put("so_pick","order_code");
            map.put("so_point","order_code");
            map.put("so_presell","order_code");
            map.put("so_promotion_item","order_code");
            map.put("so_rebate","order_code");
            map.put("so_return","order_code");
            map.put("so_return_item","order_code");
            map.put("so_return_pic","order_code");
            map.put("so_tag","order_code");
            map.put("so_item_relation","order_code");
            map.put("timeout_alert","order_code");
            map.put("timeout_alert_run","order_code");
            map.put("timeout_alert_track","order_code");
            map.put("so_share_amount","order_code");
            map.put("so_stock_out","order_code");
            map.put("so_item_stock_out","order_code");
            return map;
        }
    }
}
