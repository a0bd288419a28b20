/*
 * Spring bean that Hasor also loads as a module; loadModule installs two full-level JDBC modules,
 * the write data source without a name and the misc data source under the name common.
 */
package com.calvatro.oms.backend.web.dataway;

import javax.annotation.Resource;
import javax.sql.DataSource;

import net.hasor.core.ApiBinder;
import net.hasor.core.DimModule;
import net.hasor.db.JdbcModule;
import net.hasor.db.Level;
import net.hasor.spring.SpringModule;

import org.springframework.stereotype.Component;

@DimModule
@Component
public class DatawaySpringModule implements SpringModule {

    @Resource(name = "writeDataSource")
    private DataSource writeDataSource;

    @Resource(name = "miscDataSource")
    private DataSource miscDataSource;

    @Override
    public void loadModule(ApiBinder apiBinder) throws Throwable {
        apiBinder.installModule(new JdbcModule(Level.Full, writeDataSource),
                new JdbcModule(Level.Full, "common", miscDataSource));
    }
}
