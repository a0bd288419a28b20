/*
 * Builds the application's DataSource as a ShardingSphere sharding data source over the plain "db"
 * source and the indexed sources "db0" up to "db{count-1}" that OmsDynamicDataSourceConfiguration
 * registers. Every logic table in shardingTableMap is spread across all indexed databases under
 * the same table name and routed by the column the map names for it. Tables not in the map go to
 * "db". Only databases are sharded, not tables within a database.
 */
package com.calvatro.oms.backend.core.sharding;

import io.shardingsphere.core.api.ShardingDataSourceFactory;
import io.shardingsphere.core.api.algorithm.sharding.complex.ComplexKeysShardingAlgorithm;
import io.shardingsphere.core.api.algorithm.sharding.standard.PreciseShardingAlgorithm;
import io.shardingsphere.core.api.config.ShardingRuleConfiguration;
import io.shardingsphere.core.api.config.TableRuleConfiguration;
import io.shardingsphere.core.api.config.strategy.ComplexShardingStrategyConfiguration;
import io.shardingsphere.core.api.config.strategy.NoneShardingStrategyConfiguration;
import io.shardingsphere.core.api.config.strategy.ShardingStrategyConfiguration;
import io.shardingsphere.core.api.config.strategy.StandardShardingStrategyConfiguration;
import io.shardingsphere.core.constant.properties.ShardingPropertiesConstant;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.apache.curator.shaded.com.google.common.collect.Maps;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class OmsDatabaseShardingDataSourceConfiguration {

    @Resource(name = "shardingTableMap")
    private Map<String,String> shardingTableMap;

    @Resource
    private PreciseShardingAlgorithm<Comparable<?>> preciseDatabaseShardingAlgorithm;

    @Resource
    private ComplexKeysShardingAlgorithm complexDatabaseShardingAlgorithm;


    @Value("${db.count}")
    private int dbCount;


    @Bean
    public DataSource dataSource(@Qualifier("db") DataSource db,ConfigurableListableBeanFactory factory) throws Exception{
        Map<String,DataSource> dataSourceMap = new HashMap<>();
        dataSourceMap.put("db",db);
        // Beans are looked up by name, so db.count must match the number of "dbN" beans
        // registered, or getBean fails at startup.
        for (int i=0;i<dbCount;i++){
            dataSourceMap.put("db"+i,factory.getBean("db"+i,DataSource.class));
        }
        ShardingRuleConfiguration shardingRuleConfig = new ShardingRuleConfiguration();
        Map<String, ShardingStrategyConfiguration> shardingStrategyConfigurationMap = Maps.newHashMap();
        for (String table : shardingTableMap.keySet()){
            TableRuleConfiguration tableRuleConfig = new TableRuleConfiguration();
            tableRuleConfig.setLogicTable(table);
            // With db.count 4 and table t_order this gives "db$->{0..3}.t_order", which expands to
            // db0.t_order through db3.t_order.
            tableRuleConfig.setActualDataNodes("db$->{0.."+(dbCount - 1)+"}."+table);
            String shardingColumn = shardingTableMap.get(table);
            // Strategies are cached by their column string, so tables with the same sharding
            // column share one strategy instance.
            ShardingStrategyConfiguration shardingStrategyConfig = shardingStrategyConfigurationMap.get(shardingColumn);
            if (shardingStrategyConfig == null){
                // A comma-separated column list such as "user_id,order_code" gets the complex
                // strategy, and a single column gets the precise one.
                if (shardingColumn.indexOf(",") != -1){
                    shardingStrategyConfig = new ComplexShardingStrategyConfiguration(shardingColumn,complexDatabaseShardingAlgorithm);
                }else{
                    shardingStrategyConfig = new StandardShardingStrategyConfiguration(shardingColumn,preciseDatabaseShardingAlgorithm);
                }
                shardingStrategyConfigurationMap.put(shardingColumn,shardingStrategyConfig);
            }
            tableRuleConfig.setDatabaseShardingStrategyConfig(shardingStrategyConfig);
            tableRuleConfig.setTableShardingStrategyConfig(new NoneShardingStrategyConfiguration());
            shardingRuleConfig.getTableRuleConfigs().add(tableRuleConfig);
        }
        shardingRuleConfig.setDefaultDataSourceName("db");
        Properties props = new Properties();
        // SQL_SHOW makes ShardingSphere log each routed statement.
        props.setProperty(ShardingPropertiesConstant.SQL_SHOW.getKey(), "true");
        return ShardingDataSourceFactory.createDataSource(dataSourceMap, shardingRuleConfig, new ConcurrentHashMap<String, Object>(), props);
    }
}
