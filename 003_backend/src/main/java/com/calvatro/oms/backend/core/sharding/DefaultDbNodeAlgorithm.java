/*
 * Maps keys to database indexes with a consistent-hash ring. Each of dbCount databases gets
 * virtualDbCount points hashed from labels like "db2-5", and a key goes to the first point at or
 * after its own hash. The ring is built lazily by the first public call and then reused, so only
 * that first dbCount shapes it.
 */
package com.calvatro.oms.backend.core.sharding;

import com.calvatro.oms.backend.util.Validator;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.SortedMap;
import java.util.TreeMap;

public class DefaultDbNodeAlgorithm implements IDbNodeAlgorithm {
    //在md5算法中重复使用。
    private static MessageDigest md5 = null;
    /**
     * 存储hash环
     */
    private volatile SortedMap<Long,Integer> circle;

    /**
     * 虚拟db数量
     */
    private int virtualDbCount;

    public DefaultDbNodeAlgorithm(int virtualDbCount) {
        this.virtualDbCount = virtualDbCount;
    }

    private void initCircle(int dbCount){
        if (circle == null){
            SortedMap<Long, Integer> newCircle = new TreeMap<Long, Integer>();
            for (int i=0;i<dbCount;i++){
                for (int j=0;j<virtualDbCount;j++){
                    newCircle.put(hash("db"+i+"-"+j),i);
                }
            }
            circle = newCircle;
        }
    }

    @Override
    public int getDbNodeByOrderCode(String orderCode, int dbCount) {
        initCircle(dbCount);
        Validator.stringMinLength(3,orderCode);
        // Only the last three characters are hashed, and only when all three are digits; a code of
        // exactly three characters, or one ending in a non-digit, goes to node 0.
        if (orderCode.length() > 3){
            String userIdPart = orderCode.substring(orderCode.length() - 3);
            if (userIdPart.matches("\\d+")){
                return doGetDbNode(userIdPart);
            }
        }
        return 0;
    }

    @Override
    public int getDbNodeByUserId(Long userId, int dbCount) {
        initCircle(dbCount);
        // User id 0 maps to node 0 without hashing.
        if (! Long.valueOf(0L).equals(userId)){
            return doGetDbNode(userId);
        }
        return 0;
    }

    @Override
    public int getDbNode(String key, int dbCount) {
        initCircle(dbCount);
        return doGetDbNode(key);
    }

    // 在hash环上顺时针找到第一个节点，超出末尾则回到环首
    private int doGetDbNode(Object key){
        // Example: with ring points 10, 50 and 90, hash 60 lands on 90, while hash 95 finds an
        // empty tail and wraps to 10.
        long hash = hash(key.toString());
        SortedMap<Long, Integer> tailMap = circle.tailMap(hash);
        hash = tailMap.isEmpty() ? circle.firstKey() : tailMap.firstKey();
        return circle.get(hash);
    }

    /**
     * Synchronized because the single MessageDigest is shared by every call and holds state
     * between reset and digest.
     */
    public static synchronized long hash( String key)
    {
        if (md5 == null) {
            try {
                md5 = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException("no md5 algorythm found");
            }
        }
        md5.reset();
        md5.update(key.getBytes());
        byte[] bKey = md5.digest();
        // The first four digest bytes are read little-endian into an unsigned 32-bit ring
        // position.
        long res = ((long) (bKey[3]&0xFF) << 24) | ((long) (bKey[2]&0xFF) << 16) | ((long) (bKey[1]&0xFF) << 8) | (long) (bKey[0]&0xFF);
        return res&0xFFFFFFFFL;
    }
}
