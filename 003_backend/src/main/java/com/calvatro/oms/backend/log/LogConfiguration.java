/*
 * Wires a separate MyBatis setup for the log tables. It builds a SqlSessionFactory on the
 * DataSource qualified "logDataSource", with its own mapper XML files and model aliases. It then
 * registers a mapper scanner that binds interfaces in the log mapper package to that factory by
 * bean name. It also imports LogManager and scans the appender and invoker packages.
 */
package com.calvatro.oms.backend.log;

import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.MapperScannerConfigurer;
import com.calvatro.project.component.log.LogManager;

import java.util.Arrays;
import java.util.List;

import javax.sql.DataSource;

import org.mybatis.spring.SqlSessionFactoryBean;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

@Import(LogManager.class) //注入日志组件
@ComponentScan({"com.calvatro.oms.backend.log.appender, com.calvatro.oms.backend.log.invoker"})
@Configuration
public class LogConfiguration {
    // The bean name comes from this method name, and logScannerConfigurer refers to it as a
    // string, so both must be renamed together.
    @Bean
    public SqlSessionFactoryBean logSqlSessionFactoryBean(@Qualifier("logDataSource") DataSource dataSource) throws Exception {
        PathMatchingResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
        SqlSessionFactoryBean sqlSessionFactoryBean = new SqlSessionFactoryBean();
        sqlSessionFactoryBean.setDataSource(dataSource);
        sqlSessionFactoryBean.setTypeAliasesPackage("com.calvatro.oms.backend.log.model");
        List<Resource> mapperLocation = Lists.newArrayList();
        // The "classpath*:" prefix gathers matching Mapper.xml files from every classpath root and
        // jar. If none match, the mapper array is simply empty.
        mapperLocation.addAll(Arrays.asList(resolver.getResources("classpath*:mybatis/log/*Mapper.xml")));
        sqlSessionFactoryBean.setMapperLocations(mapperLocation.toArray(new Resource[mapperLocation.size()]));
        sqlSessionFactoryBean.setConfigLocation(resolver.getResource("classpath:mybatis/mybatis-config.xml"));
        return sqlSessionFactoryBean;
    }

    // Declared static so Spring can create this scanner early, before it instantiates the
    // configuration class and its DataSource-dependent beans.
    @Bean
    public static MapperScannerConfigurer logScannerConfigurer() {
        MapperScannerConfigurer logMapperScannerConfigurer = new MapperScannerConfigurer(); //log mapper配置
        logMapperScannerConfigurer.setSqlSessionFactoryBeanName("logSqlSessionFactoryBean");
        logMapperScannerConfigurer.setBasePackage("com.calvatro.oms.backend.log.mapper");
        return logMapperScannerConfigurer;
    }
}
