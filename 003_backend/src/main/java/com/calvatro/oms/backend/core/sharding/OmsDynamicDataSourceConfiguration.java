/*
 * Registers three DataSource beans per configured database index before ordinary beans are
 * created. "dbRead{i}" and "dbWrite{i}" are pooled connections built from properties, and "db{i}"
 * is a SimpleRoutingDataSource holding them under the keys "read" and "write", with write as the
 * default. It also imports the sharding configuration, whose dataSource bean later fetches each
 * "db{i}" by name, so both must see the same db.count. The read and write beans are instantiated
 * right here through getBean, because the routing target map holds instances rather than names.
 */
package com.calvatro.oms.backend.core.sharding;

import com.google.common.collect.Maps;
import com.calvatro.db.routing.SimpleRoutingDataSource;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;
import com.calvatro.util.value.ValueUtils;

import java.util.Map;
import java.util.Properties;

import javax.sql.DataSource;

import org.apache.commons.dbcp2.BasicDataSource;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.boot.context.properties.source.ConfigurationPropertyName;
import org.springframework.boot.context.properties.source.ConfigurationPropertySource;
import org.springframework.boot.context.properties.source.MapConfigurationPropertySource;
import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Import({OmsDatabaseShardingDataSourceConfiguration.class})
@Configuration
public class OmsDynamicDataSourceConfiguration implements BeanFactoryPostProcessor {


    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {
        registryDb((DefaultListableBeanFactory) beanFactory);
    }

    public void registryDb(DefaultListableBeanFactory beanFactory)throws BeansException{
        // db.count is read from OccPropertiesLoaderUtils and converted to int here rather than
        // injected.
        int dbCount = (Integer) ValueUtils.convert(OccPropertiesLoaderUtils.getValue("db.count"),int.class);
        for (int i=0;i<dbCount;i++){
            String dbRead = buildReadDataSourceBean(i,beanFactory);
            String dbWrite = buildWriteDataSourceBean(i,beanFactory);
            BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(SimpleRoutingDataSource.class);
            builder.addPropertyReference("defaultTargetDataSource",dbWrite);
            Map<Object, Object> targetDataSources = Maps.newHashMap();
            targetDataSources.put("read", beanFactory.getBean(dbRead));
            targetDataSources.put("write", beanFactory.getBean(dbWrite));
            builder.addPropertyValue("targetDataSources", targetDataSources);
            beanFactory.registerBeanDefinition("db"+i,builder.getBeanDefinition());
        }
    }

    private String buildReadDataSourceBean(int dbIndex,DefaultListableBeanFactory beanFactory){
        // The supplier runs when the bean is first created: it builds an empty BasicDataSource and
        // lets the Binder set its properties from the prefix-stripped keys, such as url or
        // username.
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.genericBeanDefinition(DataSource.class,()->{
            ConfigurationPropertySource source =  new MapConfigurationPropertySource(getPropertiesByPrefix("db"+dbIndex+".read.jdbc"));
            DataSource dataSource = DataSourceBuilder.create().type(BasicDataSource.class).build();
            Binder binder = new Binder(source);
            binder.bind(ConfigurationPropertyName.EMPTY, Bindable.ofInstance(dataSource));
            return dataSource;
        });
        String beanName = "dbRead"+dbIndex;
        beanFactory.registerBeanDefinition(beanName,builder.getBeanDefinition());
        return beanName;
    }
    private String buildWriteDataSourceBean(int dbIndex,DefaultListableBeanFactory beanFactory){
        // Works like the read builder, but with the "db{i}.write.jdbc" prefix.
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.genericBeanDefinition(DataSource.class,()->{
            ConfigurationPropertySource source =  new MapConfigurationPropertySource(getPropertiesByPrefix("db"+dbIndex+".write.jdbc"));
            DataSource dataSource = DataSourceBuilder.create().type(BasicDataSource.class).build();
            Binder binder = new Binder(source);
            binder.bind(ConfigurationPropertyName.EMPTY, Bindable.ofInstance(dataSource));
            return dataSource;
        });
        String beanName = "dbWrite"+dbIndex;
        beanFactory.registerBeanDefinition(beanName,builder.getBeanDefinition());
        return beanName;
    }

    private Map<String,String> getPropertiesByPrefix(String prefix){
        Properties properties = OccPropertiesLoaderUtils.getAll();
        Map<String,String> result = Maps.newHashMap();
        // The MySQL driver is put in first, so a driverClassName key under the prefix replaces it.
        result.put("driverClassName","com.mysql.jdbc.Driver");
        for (String key : properties.stringPropertyNames()){
            if (key.startsWith(prefix)){
                // The prefix and the separator after it are cut off: with prefix "db0.read.jdbc",
                // the key "db0.read.jdbc.url" becomes "url".
                result.put(key.substring(prefix.length() + 1),properties.getProperty(key));
            }
        }
        return result;
    }
}
