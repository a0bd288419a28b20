/*
 * Registers two JDBC data sources with the Hasor container that Dataway runs in. When the module
 * is loaded, it hands the Spring-managed write and misc DataSource beans to that container.
 */
package com.calvatro.oms.api.controller.support;

import javax.annotation.Resource;
import javax.sql.DataSource;

import net.hasor.core.ApiBinder;
import net.hasor.core.DimModule;
import net.hasor.db.JdbcModule;
import net.hasor.db.Level;
import net.hasor.spring.SpringModule;

import org.springframework.stereotype.Component;

/**
 * 配置Dataway数据源
 */
@DimModule
@Component
public class DatawaySpringModule implements SpringModule {
    @Resource(name = "writeDataSource")
    private DataSource writeDataSource;
    @Resource(name = "miscDataSource")
    private DataSource miscDataSource;

    @Override
    public void loadModule(ApiBinder apiBinder) throws Throwable {
        // The write data source is installed with no name and the misc one under the name common,
        // so Dataway code can select the misc source by that name.
        apiBinder.installModule(
                new JdbcModule(Level.Full, writeDataSource)
                , new JdbcModule(Level.Full, "common", miscDataSource)
        );
    }
}
