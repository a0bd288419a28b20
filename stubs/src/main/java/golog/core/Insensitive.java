// Stand-in for the maker's operation-log library: case/underscore-insensitive matching of model and field names (not served by any registry).
package golog.core;

import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.BeanUtils;

public final class Insensitive {

    private Insensitive() {
    }

    /**
     * 模型名的比较键：去掉 PO 后缀、下划线，转小写。SoItemPO 与表 so_item 得到同一个键 soitem
     */
    public static String ofModel(String name) {
        if (name == null) {
            return null;
        }
        String s = name.endsWith("PO") && name.length() > 2 ? name.substring(0, name.length() - 2) : name;
        return key(s);
    }

    /**
     * 把记录的实体字段（不论大小写、下划线）对应到类的属性名；类中没有的字段丢弃
     */
    public static Map<String, Object> convertEntity(Map<String, Object> entity, Class<?> type) {
        Map<String, String> props = new HashMap<>();
        for (PropertyDescriptor pd : BeanUtils.getPropertyDescriptors(type)) {
            if (pd.getWriteMethod() != null) {
                props.put(key(pd.getName()), pd.getName());
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        if (entity != null) {
            for (Map.Entry<String, Object> e : entity.entrySet()) {
                String prop = props.get(key(e.getKey()));
                if (prop != null) {
                    result.put(prop, e.getValue());
                }
            }
        }
        return result;
    }

    static String key(String s) {
        return s.replace("_", "").toLowerCase();
    }
}
