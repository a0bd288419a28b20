// Stand-in for the maker's data framework: factory bean of the mapper proxies (not served by any registry).
package com.calvatro.db.mybatis;

/**
 * MyBatis-Spring 的 MapperFactoryBean；BaseMapper 的方法由 @XxxProvider 注解生成 SQL，无需额外处理
 */
public class MapperFactoryBean<T> extends org.mybatis.spring.mapper.MapperFactoryBean<T> {

    public MapperFactoryBean() {
    }

    public MapperFactoryBean(Class<T> mapperInterface) {
        super(mapperInterface);
    }
}
