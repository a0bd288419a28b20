/*
 * Represents text assembled from several parts, each translated when it looks like a dotted
 * message code and otherwise kept as written. toString translates, trims and space-joins the
 * non-empty parts, then caches the result per thread. removeLocal drops the calling thread's
 * cached copy, so the next call rebuilds it. The join factories interleave a delimiter between
 * words before wrapping them.
 */
package com.calvatro.oms.backend.util;

import com.google.common.collect.Streams;
import com.calvatro.project.message.Messages;

import java.util.Arrays;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class I18nText implements EveryThingIsCharSequence {
    private final CharSequence[] words;
    private final ThreadLocal<String> string = new ThreadLocal<>();
    public I18nText(CharSequence... words) {
        Objects.requireNonNull(words);
        // The array is copied, so later changes to the caller's array do not alter this text.
        this.words = Arrays.copyOf(words, words.length);
    }

    public static I18nText of(CharSequence... words) {
        return new I18nText(words);
    }
    @Override
    public String toString() {
        String string = this.string.get();
        if (string == null) {
            string = String.join(" ", Stream.of(words).filter(Objects::nonNull)
                    .map(I18nText::i18n)
                    .map(String::trim)
                    .filter(s -> s.length() > 0)
                    .collect(Collectors.toList()));
            this.string.set(string);
        }
        return string;
    }

    public void removeLocal() {
        string.remove();
    }

    public static I18nText join(CharSequence delimiter, Stream<? extends CharSequence> words) {

        // Each word is preceded by the delimiter, and the first delimiter is skipped, giving w1,
        // d, w2, d, w3. Since toString then trims parts and joins them with spaces, join(",", a,
        // b) renders as a , b, and a whitespace-only delimiter disappears.
        return of(
                words.flatMap(w -> Stream.of(new CharSequence[]{delimiter, w}))
                .skip(1)
                .collect(Collectors.toList())
                .toArray(new CharSequence[0])
        );
    }
    public static I18nText join(CharSequence delimiter, Iterable<? extends CharSequence> words) {
        return join(delimiter, Streams.stream(words));
    }
    public static I18nText join(CharSequence delimiter, CharSequence... words) {
        return join(delimiter, Stream.of(words));
    }

    /**
     * Matches dotted codes of letters, underscores and hyphens with at least one dot, such as
     * order.status. A plain word without a dot is never looked up.
     */
    private static final Pattern I18N_CODE = Pattern.compile("[a-zA-Z_\\-]{1,100}(\\.[a-zA-Z_\\-]{1,100}){1,100}");

    public static String i18n(CharSequence word) {
        if (word == null) {
            return "";
        } else if (word instanceof I18nText) {
            return word.toString();
        } else if (word.length() >= 3 && I18N_CODE.matcher(word).matches()) {
            try {
                String ret = Messages.getMsg( word.toString() );
                // If the lookup throws or returns null or empty, the original text is used.
                if (ret != null && ret.length() > 0) {
                    return ret;
                }
            } catch (Exception e) {
                // 取不到翻译时使用原文
            }
        }
        return word.toString();
    }

}
