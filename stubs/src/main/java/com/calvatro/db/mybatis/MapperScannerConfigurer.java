// Stand-in for the maker's data framework: mapper scanner producing the framework's mapper factory beans (not served by any registry).
package com.calvatro.db.mybatis;

/**
 * MyBatis-Spring 的 MapperScannerConfigurer，用本包的 MapperFactoryBean 创建 mapper
 */
public class MapperScannerConfigurer extends org.mybatis.spring.mapper.MapperScannerConfigurer {

    @SuppressWarnings("rawtypes")
    public MapperScannerConfigurer() {
        Class<? extends org.mybatis.spring.mapper.MapperFactoryBean> factoryBeanClass = MapperFactoryBean.class;
        setMapperFactoryBeanClass(factoryBeanClass);
    }
}
