/*
 * Maps an order code, a user id or any other key to a database index.
 */
package com.calvatro.oms.backend.core.sharding;

public interface IDbNodeAlgorithm {
    int getDbNodeByOrderCode(String orderCode,int dbCount);
    int getDbNodeByUserId(Long userId,int dbCount);
    int getDbNode(String key,int dbCount);
}
