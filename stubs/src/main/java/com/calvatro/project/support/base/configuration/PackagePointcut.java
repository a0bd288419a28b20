// Stand-in for the maker's project framework: pointcut on the public methods of the beans whose class is in given packages (not served by any registry).
package com.calvatro.project.support.base.configuration;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.springframework.aop.support.StaticMethodMatcherPointcut;
import org.springframework.util.ClassUtils;

/**
 * 目标类（含继承来的方法）在这些包（及子包）下的公共方法
 */
public class PackagePointcut extends StaticMethodMatcherPointcut {

    private String[] packages = new String[0];

    public void setPackages(String[] packages) {
        this.packages = packages == null ? new String[0] : packages;
    }

    public String[] getPackages() {
        return packages;
    }

    @Override
    public boolean matches(Method method, Class<?> targetClass) {
        if (targetClass == null || !Modifier.isPublic(method.getModifiers()) || method.getDeclaringClass() == Object.class) {
            return false;
        }
        String name = ClassUtils.getUserClass(targetClass).getName();
        for (String p : packages) {
            if (name.startsWith(p + ".")) {
                return true;
            }
        }
        return false;
    }
}
