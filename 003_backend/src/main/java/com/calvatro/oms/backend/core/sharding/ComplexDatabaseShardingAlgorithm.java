/*
 * Routes a query that carries several sharding columns to a set of databases by sending every
 * listed value of every column through the injected precise algorithm and merging the answers. The
 * result keeps first-seen order, holds no duplicates and is never empty.
 */
package com.calvatro.oms.backend.core.sharding;

import com.google.common.collect.Sets;

import io.shardingsphere.core.api.algorithm.sharding.ListShardingValue;
import io.shardingsphere.core.api.algorithm.sharding.PreciseShardingValue;
import io.shardingsphere.core.api.algorithm.sharding.ShardingValue;
import io.shardingsphere.core.api.algorithm.sharding.complex.ComplexKeysShardingAlgorithm;
import io.shardingsphere.core.api.algorithm.sharding.standard.PreciseShardingAlgorithm;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ComplexDatabaseShardingAlgorithm implements ComplexKeysShardingAlgorithm {
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Resource(name = "shardingTableMap")
    private Map<String,String> shardingTableMap;

    @Resource
    private PreciseShardingAlgorithm<Comparable<?>> preciseDatabaseShardingAlgorithm;

    @Override
    public Collection<String> doSharding(Collection<String> availableTargetNames, Collection<ShardingValue> shardingValues) {
        String[] dbs = availableTargetNames.toArray(new String[0]);
        Set<String> rslt = Sets.newLinkedHashSet();
        for (ShardingValue shardingValue:shardingValues) {
            // Each value is cast to ListShardingValue, so only list (equality or IN) conditions
            // fit here, and each listed value is routed on its own.
            ListShardingValue<Comparable<?>> lsv = (ListShardingValue) shardingValue;
            for (Comparable<?> v : lsv.getValues()){
                String db = preciseDatabaseShardingAlgorithm.doSharding(availableTargetNames,new PreciseShardingValue<Comparable<?>>(lsv.getLogicTableName(),lsv.getColumnName(),v));
                // A null answer, which the precise algorithm returns for tables outside its map,
                // is skipped.
                if (db != null) { rslt.add(db); }
            }
        }
        // When no value could be routed, the first available target is used, so the query still
        // goes to exactly one database.
        if (rslt.isEmpty()){
            rslt.add(dbs[0]);
        }
        if (shardingValues.size() > 1){
            logger.info("多列分库结果：" + rslt);
        }
        return rslt;
    }
}
