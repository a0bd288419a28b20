/*
 * Returns a sequence id from SEQUtil, or a random fallback when that call throws.
 */
package com.calvatro.oms.backend.util;

import com.calvatro.architecture.oseq.client.SEQUtil;

import java.security.SecureRandom;

public class OSeqHelper {
    private static final SecureRandom RAND = new SecureRandom();

    public static long nextUuid() {
        try {
            return SEQUtil.getUUID();
        } catch (Exception e) {
            // The shift is applied before the OR, so the sign bit is cleared and bits 56–62 are
            // set; fallback ids are positive and at least 0x7f00000000000000.
            return RAND.nextLong() >>> 1 | 0x7f00000000000000L;
        }
    }
}
