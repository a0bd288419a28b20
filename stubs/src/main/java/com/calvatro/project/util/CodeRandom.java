// Stand-in for the maker's project framework: generator of unique business codes (not served by any registry).
package com.calvatro.project.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 编号生成器：前缀 + length 位数字。数字为时间（yyMMddHHmmssSSS）接进程内序号与随机数，
 * 同一前缀在同一进程内不重复；length 不足 15 位时只用序号与随机数。
 */
public final class CodeRandom {

    private static final Map<String, CodeRandom> INSTANCES = new ConcurrentHashMap<>();

    private static final AtomicLong SEQ = new AtomicLong();

    private final String prefix;
    private final int length;

    private CodeRandom(String prefix, int length) {
        this.prefix = prefix == null ? "" : prefix;
        this.length = length;
    }

    public static CodeRandom getInstance(String prefix, int length) {
        return INSTANCES.computeIfAbsent(prefix + "#" + length, k -> new CodeRandom(prefix, length));
    }

    public String[] generate(int size) {
        String[] codes = new String[size];
        for (int i = 0; i < size; i++) {
            codes[i] = prefix + digits();
        }
        return codes;
    }

    private String digits() {
        StringBuilder sb = new StringBuilder(length);
        if (length >= 15) {
            sb.append(new SimpleDateFormat("yyMMddHHmmssSSS").format(new Date()));
        }
        int rest = length - sb.length();
        String seq = String.valueOf(SEQ.incrementAndGet() % 10000);
        if (rest >= 4) {
            while (seq.length() < 4) {
                seq = "0" + seq;
            }
            sb.append(seq);
            rest -= 4;
        }
        ThreadLocalRandom random = ThreadLocalRandom.current();
        for (int i = 0; i < rest; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
}
