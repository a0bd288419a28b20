/*
 * Picks one database for a single sharding value. Order codes, user ids and all other columns each
 * go through their own IDbNodeAlgorithm method, and the returned index selects a name from
 * availableTargetNames. Tables absent from shardingTableMap get null.
 */
package com.calvatro.oms.backend.core.sharding;

import com.calvatro.oms.backend.util.Validator;

import io.shardingsphere.core.api.algorithm.sharding.PreciseShardingValue;
import io.shardingsphere.core.api.algorithm.sharding.standard.PreciseShardingAlgorithm;

import java.util.Collection;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

public class PreciseDatabaseShardingAlgorithm implements PreciseShardingAlgorithm<Comparable<?>> {
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Resource(name = "shardingTableMap")
    private Map<String,String> shardingTableMap;

    @Value("${db.count}")
    private int dbCount;

    @Resource
    private IDbNodeAlgorithm dbNodeAlgorithm;

    @Override
    public String doSharding(Collection<String> availableTargetNames, PreciseShardingValue<Comparable<?>> shardingValue) {
        // The index is used as an array position, so the target names must arrive in db0, db1, ...
        // order and the node index must be below their count.
        String[] dbs = availableTargetNames.toArray(new String[0]);
        String db = null;
        if (shardingTableMap.containsKey(shardingValue.getLogicTableName())){
            if ("order_code".equals(shardingValue.getColumnName())) {
                // The casts expect order_code values to be Strings and user_id values to be Longs;
                // any other type throws ClassCastException.
                String orderCode = (String)shardingValue.getValue();
                Validator.stringMinLength(3,orderCode);
                db = dbs[dbNodeAlgorithm.getDbNodeByOrderCode(orderCode,dbCount)];
            }else if ("user_id".equals(shardingValue.getColumnName())){
                Long userId = (Long)shardingValue.getValue();
                db = dbs[dbNodeAlgorithm.getDbNodeByUserId(userId,dbCount)];
            }else{
                String value = shardingValue.getValue().toString();
                db = dbs[dbNodeAlgorithm.getDbNode(value,dbCount)];
            }
        }
        logger.debug("分库信息-表：{}, key：{}, value：{} -> {}",shardingValue.getLogicTableName(),shardingValue.getColumnName(),shardingValue.getValue(),db);
        return db;
    }
}
