// Stand-in for the maker's SOA SDK: fastjson filter keeping only the listed properties per class (not served by any registry).
package ody.soa.util;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * For an object of a listed class (or a subclass of it), only the properties named for that class
 * are written; objects of other classes are written whole.
 */
public class ComplexPropertyPreFilter implements PropertyPreFilter {

    private Map<Class<?>, String[]> includes = new HashMap<>();

    public ComplexPropertyPreFilter(Map<Class<?>, String[]> includes) {
        setIncludes(includes);
    }

    public void setIncludes(Map<Class<?>, String[]> includes) {
        this.includes = includes == null ? new HashMap<>() : includes;
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object source, String name) {
        if (source == null) {
            return true;
        }
        boolean listed = false;
        for (Map.Entry<Class<?>, String[]> entry : includes.entrySet()) {
            if (!entry.getKey().isInstance(source)) {
                continue;
            }
            listed = true;
            if (entry.getValue() != null) {
                for (String include : entry.getValue()) {
                    if (name.equals(include.trim())) {
                        return true;
                    }
                }
            }
        }
        return !listed;
    }
}
