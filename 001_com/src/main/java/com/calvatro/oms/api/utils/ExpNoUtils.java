package com.calvatro.oms.api.utils;

import java.util.Date;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.commons.lang3.time.FastDateFormat;

public class ExpNoUtils {
    public static final String EXP_PREFIX = "exp";

    private static final FastDateFormat DATE_FORMAT = FastDateFormat.getInstance("yyyyMMddHHmmss");

    private ExpNoUtils(){}

    public static String generateExpNo(){
        ThreadLocalRandom localRandom = ThreadLocalRandom.current();
        // nextLong(8) gives 0 to 7, so numbers made in the same second can collide.
        long seed = localRandom.nextLong(8);

        // For example "exp" + "20240102030405" + "3" gives "exp202401020304053".
        return  EXP_PREFIX + DATE_FORMAT.format(new Date()) + seed;
    }

}
