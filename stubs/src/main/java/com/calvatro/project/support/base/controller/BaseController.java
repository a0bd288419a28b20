// Stand-in for the maker's project framework: base of the controllers with argument checks (not served by any registry).
package com.calvatro.project.support.base.controller;

import com.calvatro.project.exception.VisibleException;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;

/**
 * 控制器基类：参数校验，不通过时抛 VisibleException，其消息返回给调用方
 */
public abstract class BaseController {

    protected void notNull(Object arg) {
        if (arg == null) {
            throw new VisibleException("参数不能为空");
        }
    }

    /**
     * 对象的这些属性不能为 null
     */
    protected void fieldNotNull(Object arg, String... fields) {
        notNull(arg);
        MetaObject meta = SystemMetaObject.forObject(arg);
        for (String field : fields) {
            if (!meta.hasGetter(field) || meta.getValue(field) == null) {
                throw new VisibleException("参数 " + field + " 不能为空");
            }
        }
    }
}
