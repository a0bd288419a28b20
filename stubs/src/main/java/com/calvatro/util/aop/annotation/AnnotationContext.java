// Stand-in for the maker's util library: an annotation's attribute values for one call (not served by any registry).
package com.calvatro.util.aop.annotation;

import java.lang.annotation.Annotation;
import java.util.Map;

public class AnnotationContext {

    private final Annotation annotation;
    private final Map<String, Object> values;

    public AnnotationContext(Annotation annotation, Map<String, Object> values) {
        this.annotation = annotation;
        this.values = values;
    }

    public Annotation getAnnotation() {
        return annotation;
    }

    /**
     * 属性值；支持表达式的属性为求值后的结果
     */
    public Object get(String prop) {
        return values.get(prop);
    }
}
