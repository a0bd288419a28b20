package com.calvatro.oms.backend.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * 日期格式校验: turns a date format such as "yyyy-MM-dd HH:mm:ss" into the pattern of the strings it
 * writes (each pattern letter one digit, other characters as they are).
 */
public class DateValidation {

    private static final Map<String, Pattern> PATTERNS = new ConcurrentHashMap<>();

    public static Pattern ofFormat(String format) {
        return PATTERNS.computeIfAbsent(format, f -> {
            StringBuilder regex = new StringBuilder();
            for (char c : f.toCharArray()) {
                if ("yMdHhmsS".indexOf(c) >= 0) {
                    regex.append("\\d");
                } else {
                    regex.append(Pattern.quote(String.valueOf(c)));
                }
            }
            return Pattern.compile(regex.toString());
        });
    }
}
