/*
 * Builds outbound document numbers from a fixed prefix, the current time to the second and a
 * random six-digit suffix.
 */
package com.calvatro.oms.backend.util;

import java.util.Date;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * 出库单号生成工具
 */
public class ExpNoUtils {

	/**
	 * 出库单号前缀
	 */
	public static final String EXP_PREFIX = "exp";
	
    private ExpNoUtils() {
    	
    }
    
    /**
     * FastDateFormat is thread-safe, so one shared instance serves concurrent calls.
     */
    private static final FastDateFormat DATE_FORMAT = FastDateFormat.getInstance("yyyyMMddHHmmss");

    /**
     * 出库单号生成：前缀 + 时间 + 六位随机数
     */
    public static String generateExpNo() {

        ThreadLocalRandom localRandom = ThreadLocalRandom.current();
        // nextLong(1000000) yields 0 to 999999, and %06d zero-pads it, e.g. 42 becomes 000042. The
        // whole number is therefore always 23 characters: 3 prefix, 14 time and 6 random.
        String seed = String.format("%06d", localRandom.nextLong(1000000));

    	return EXP_PREFIX + DATE_FORMAT.format(new Date()) + seed;
    }
    
    
}
