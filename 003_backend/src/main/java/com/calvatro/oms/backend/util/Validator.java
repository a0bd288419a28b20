/*
 * Builds validation rules as a tree and runs them against an object. Leaves test one named
 * property, or the object itself, with a predicate, and inner nodes combine their children by AND
 * or OR. The static factories compose leaves into common checks and place a null check and a type
 * check before the value check, so later predicates can cast and dereference without failing.
 * apply walks the tree and returns a ValidErr or null, accept turns a failure into a
 * ValidationException, and toPredicate turns the result into a boolean. ValidErr renders the
 * failing property and adds its ApiModelProperty text when the entity's class declares that field.
 */
package com.calvatro.oms.backend.util;

import io.swagger.annotations.ApiModelProperty;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class Validator implements Consumer<Object> {
    /**
     * Inner nodes set oper and children, and leaves set predicate, errorMessage and an optional
     * field name; each kind leaves the other kind's fields null.
     */
    private Validator[] children;
    private ValidOper oper;
    private String field;
    private Predicate<Object> predicate;
    private CharSequence errorMessage;

    private Validator(ValidOper oper, Validator... children) {
        this.oper = oper;
        // Copying the array means later writes to the caller's array do not change the tree.
        this.children = Arrays.copyOf(children, children.length);
        field = null;
        predicate = null;
        errorMessage = null;
    }

    private Validator(Predicate<Object> predicate, CharSequence errorMessage, String field) {
        this.oper = null;
        this.children = null;
        this.field = field;
        this.errorMessage = errorMessage;
        this.predicate = predicate;
    }

    /**
     * 校验t返回校验失败时出错详情，对和/或校验的特别语义：
     * 1)  一组规则校验为"或"关系时只需要任一规则通过，当所有规则都失败则以"或"的格式描述校验失败原因
     * 2)  一组规则校验为"和"关系时任一规则失败即返回该规则的失败详情
     *
     * @return 校验失败的详情，成功时返回null
     */
    private ValidErr apply(Object t) {
        // AND returns the first failing child's error and skips the rest; OR runs every child,
        // passes if any child passes, and otherwise joins all child errors with " 或 " under a
        // fixed heading. A node with no children has no passing child, so it fails with an empty
        // message.
        if (oper != null) {
            ValidErr[] errors = new ValidErr[children.length];
            boolean anyPass = false;
            for (int i = 0; i < children.length; ++i) {
                errors[i] = children[i].apply(t);
                if (errors[i] != null && ValidOper.AND.equals(oper)) return errors[i];
                if (errors[i] == null) anyPass = true;
            }
            if (anyPass) return null;
            ValidErr ret = new ValidErr();
            ret.field = "修复以下任一问题";
            ret.errorMessage = String.join(
                    " 或 ",
                    Stream.of(errors).map(ValidErr::toString).collect(Collectors.toList()));
            return ret;
        }
        // A leaf reads its property and tests it inside ValidErr.of.
        return ValidErr.of(this, t);
    }

    public Predicate<Object> toPredicate() {
        // True when the whole tree passes; no exception is thrown here.
        return t -> apply(t) == null;
    }

    private static String getValidExtraMsg(){
        // A null extra message becomes empty, so the exception text then starts directly with the
        // error.
        String extraErrMsg = OmsHelper.getValidExtraMsg();
        if (extraErrMsg == null) {
            return "";
        }
        return extraErrMsg;
    }

    @Override
    public void accept(Object t) {
        ValidErr err = apply(t);
        if (err != null) {
            // The thrown message is the extra prefix followed by the error text, e.g.
            // "name(用户名):不能为null" for a field annotated with that text.
            throw new ValidationException(getValidExtraMsg() + err.toString());
        }
    }

    @Override
    public String toString() {
        if (oper != null) {
            // Composites render as V[ ... AND ... ] using the enum name, and leaves render as
            // V(field : message), with "this" for a whole-object leaf.
            return "V[ " + String.join(
                    " " + oper.toString() + " ",
                    Stream.of(children).map(Validator::toString).collect(Collectors.toList())
            ) + " ]";
        }
        return "V(" + (field == null ? "this" : field) + " : " + errorMessage.toString() + ")";
    }

    public static Validator byAnd(Validator... validators) {
        return new Validator(ValidOper.AND, validators);
    }

    public static Validator byOr(Validator... validators) {
        return new Validator(ValidOper.OR, validators);
    }

    public static Validator fieldTest(Predicate<Object> predicate, CharSequence errorMessage, String... fields) {
        // With field names, one leaf per name goes under an AND node, so the first failing field
        // is reported; with no names the predicate tests the whole object.
        if (fields != null && fields.length > 0) {
            return new Validator(
                    ValidOper.AND,
                    Stream.of(fields).map(f -> new Validator(predicate, errorMessage, f))
                            .collect(Collectors.toList())
                            .toArray(new Validator[0])
            );
        }
        return new Validator(predicate, errorMessage, null);
    }

    public static Validator strFieldTest(Predicate<String> predicate, CharSequence errorMessage, String... fields) {
        // The AND order matters: all named fields must be non-null before any toString is called,
        // so a null field reports 不能为null instead of throwing.
        return byAnd(
                fieldNotNull(fields),
                fieldTest(v -> predicate.test(v.toString()), errorMessage, fields)
        );
    }

    public static Validator numFieldTest(Predicate<Number> predicate, CharSequence errorMessage, String... fields) {
        // The null check runs, then the type check, then the cast in the value predicate; each
        // stage covers every listed field before the next stage starts.
        return byAnd(
                fieldNotNull(fields),
                fieldTest(v -> v instanceof Number, "不是数值类型", fields),
                fieldTest(v -> predicate.test((Number) v), errorMessage, fields)
        );
    }

    public static Validator listFieldTest(
            Predicate<Collection<?>> predicate,
            CharSequence errorMessage,
            String... fields) {
        return byAnd(
                fieldNotNull(fields),
                fieldTest(v -> v instanceof Collection, "不是集合类型", fields),
                fieldTest(v -> predicate.test((Collection<?>) v), errorMessage, fields)
        );
    }

    public static Validator fieldNull(String... fields) {
        return fieldTest(Objects::isNull, "应该传null", fields);
    }

    public static Validator fieldNotNull(String... fields) {
        return fieldTest(Objects::nonNull, "不能为null", fields);
    }

    public static Validator fieldMatchPattern(String pattern, String... fields) {
        // The pattern is compiled once when the rule is built, and matches() requires the whole
        // string to match, not just a substring.
        Pattern p = Pattern.compile(pattern);
        return strFieldTest(s -> p.matcher(s).matches(), "不满足格式", fields);
    }

    public static Validator stringNotBlank(String... fields) {
        return strFieldTest(StringUtils::isNotBlank, "不能为空", fields);
    }

    public static Validator stringMinLength(int minLength, String... fields) {
        return strFieldTest(s -> s.length() >= minLength, "长度至少为：" + minLength, fields);
    }

    public static Validator stringMaxLength(int maxLength, String... fields) {
        return strFieldTest(s -> s.length() <= maxLength, "长度最大为：" + maxLength, fields);
    }

    public static Validator stringLengthBetween(int minLength, int maxLength, String... fields) {
        return byAnd(
                stringMinLength(minLength, fields),
                stringMaxLength(maxLength, fields)
        );
    }

    public static Validator stringDateFormat(String format, String... fields) {
        // The pattern comes from DateValidation.ofFormat for the given format and must match the
        // whole string.
        Pattern p = DateValidation.ofFormat(format);
        return strFieldTest(s -> p.matcher(s).matches(), "日期格式应为：" + format, fields);
    }

    public static Validator numberMinValue(Number minValue, String... fields) {
        // Values are compared as doubles with an inclusive bound, so large longs or finely scaled
        // BigDecimals are compared after rounding to double.
        return numFieldTest(
                n -> Double.compare(n.doubleValue(), minValue.doubleValue()) >= 0,
                "数值不能小于：" + minValue.toString(),
                fields
        );
    }

    public static Validator numberMaxValue(Number maxValue, String... fields) {
        return numFieldTest(
                n -> Double.compare(n.doubleValue(), maxValue.doubleValue()) <= 0,
                "数值不能大于：" + maxValue.toString(),
                fields
        );
    }

    public static Validator numberValueBetween(Number minValue, Number maxValue, String... fields) {
        return byAnd(
                numberMinValue(minValue, fields),
                numberMaxValue(maxValue, fields)
        );
    }

    /**
     * 集合不能为空
     */
    public static Validator listNotEmpty(String... fields) {
        // Fails for a null property through the not-null step, and for an empty collection.
        return listFieldTest(CollectionUtils::isNotEmpty, "集合不能为空", fields);
    }

    public static Validator listMinSize(int minSize, String... fields) {
        return listFieldTest(
                c -> c.size() >= minSize,
                "集合大小不能小于：" + minSize,
                fields
        );
    }

    public static Validator listMaxSize(int maxSize, String... fields) {
        return listFieldTest(
                c -> c.size() <= maxSize,
                "集合大小不能大于：" + maxSize,
                fields
        );
    }

    public static Validator listSizeBetween(int minSize, int maxSize, String... fields) {
        return byAnd(
                listMinSize(minSize, fields),
                listMaxSize(maxSize, fields)
        );
    }

    public static Validator listElementNotNull(String... fields) {
        return byAnd(
                listNotEmpty(fields),
                listFieldTest(c -> c.stream().allMatch(Objects::nonNull), "集合中的元素不能为null", fields)
        );
    }

    public static Validator listElementNotBlank(String... fields) {
        return byAnd(
                listElementNotNull(fields),
                listFieldTest(
                        c -> c.stream().allMatch(v -> StringUtils.isNotBlank(v.toString())),
                        "集合中的元素不能为空",
                        fields
                )
        );
    }

    public static Validator listElementMatch(String pattern, String... fields) {
        Pattern p = Pattern.compile(pattern);
        return byAnd(
                listElementNotNull(fields),
                listFieldTest(
                        c -> c.stream().allMatch(s -> p.matcher(s.toString()).matches()),
                        "集合中元素不满足格式",
                        fields
                )
        );
    }

    /**
     * One failure: the entity tested, the property name or the 参数 label, and the message; the
     * combined OR error leaves entity null.
     */
    static class ValidErr {
        Object entity;
        CharSequence field;
        CharSequence errorMessage;

        public static ValidErr of(Validator v, Object entity) {
            // A named property is read through BeanUtilsV8.get, and an unnamed leaf tests the
            // entity itself.
            Object o = v.field != null ? BeanUtilsV8.get(entity, v.field) : entity;
            if (v.predicate.test(o)) return null;
            ValidErr ret = new ValidErr();
            ret.entity = entity;
            ret.field = v.field != null ? v.field : "参数";
            ret.errorMessage = v.errorMessage;
            return ret;
        }

        @Override
        public String toString() {
            CharSequence field = this.field;
            if (entity != null) {
                try {
                    // Only fields declared directly on the entity's class are found; inherited
                    // fields, the 参数 label and any reflection error fall back to the plain name.
                    Field property = entity.getClass().getDeclaredField(this.field.toString());
                    ApiModelProperty note = property.getAnnotation(ApiModelProperty.class);
                    if (note != null && StringUtils.isNotBlank(note.value())) {
                        field = String.format("%s(%s)", this.field, note.value());
                    }
                } catch (Exception ignored) {
                }
            }
            return String.format("%s:%s", field, errorMessage);
        }
    }

    /**
     * AND and OR tags for inner nodes; apply branches on them and toString prints their names.
     */
    enum ValidOper {
        AND(arr -> Stream.of(arr).filter(Objects::nonNull).findFirst().orElse(null)),
        OR(arr -> Stream.of(arr).allMatch(Objects::nonNull) ? AND.op.apply(arr) : null);

        public final Function<ValidErr[], ValidErr> op;

        ValidOper(Function<ValidErr[], ValidErr> op) {
            this.op = op;
        }
    }
}
