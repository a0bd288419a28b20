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
        // Six random digits after the second, so numbers made in the same second rarely collide.
        String seed = String.format("%06d", localRandom.nextLong(1000000));

        // For example "exp" + "20240102030405" + "000123" gives "exp20240102030405000123".
        return  EXP_PREFIX + DATE_FORMAT.format(new Date()) + seed;
    }

}
