package com.calvatro.oms.jobs.soa;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Orders of helper h4: numeric order codes (the query code parses them as Long) starting with 4914,
 * users starting with 4914; other rows of h4 carry codes starting with H4-.
 */
abstract class H4SoaTestSupport extends SoaTestSupport {

    private static final AtomicInteger H4_SEQ = new AtomicInteger();

    static String h4Code() {
        return "4914" + (System.currentTimeMillis() % 100_000_000L) + String.format("%03d", H4_SEQ.incrementAndGet() % 1000);
    }

    static long h4User() {
        return 4_914_000_000L + ThreadLocalRandom.current().nextLong(1, 900_000_000L);
    }

    /** so row (110 + fee 10) with two items (601 x 2 and 602 x 1) of a fresh user */
    String order(int status) {
        String code = h4Code();
        insertOrder(code, h4User(), status);
        return code;
    }

    String order(long userId, int status) {
        String code = h4Code();
        insertOrder(code, userId, status);
        return code;
    }

    List<Long> itemIds(String code) {
        return jdbc.queryForList("SELECT id FROM so_item WHERE order_code = ? ORDER BY id", Long.class, code);
    }

    Object so(String code, String column) {
        return jdbc.queryForObject("SELECT " + column + " FROM so WHERE order_code = ?", Object.class, code);
    }
}
