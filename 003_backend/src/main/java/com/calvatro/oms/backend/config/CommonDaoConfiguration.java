/*
 * Builds the data-access layer around the bean named "dataSource". It sets up a MyBatis session
 * factory that loads mapper XML from the classpath and runs a chain of paging, tracing and
 * filtering plugins. It also sets up a JdbcDao driven by a MapperProvider that maps PO classes to
 * tables and columns, and AOP advisors that wrap every method under the common mapper package.
 * Name-based transaction rules come from txAdvice, while a separate pool bound to log.jdbc
 * properties gets its own transaction manager. The session factory is built only after
 * mapperConfig exists, and the active profile decides whether the JdbcDao uses generated keys.
 */
package com.calvatro.oms.backend.config;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.calvatro.architecture.trace.mybatis.interceptor.MybatisTraceSelectInterceptor;
import com.calvatro.architecture.trace.mybatis.interceptor.MybatisTraceUpdateInterceptor;
import com.calvatro.db.dao.MapperProvider;
import com.calvatro.db.dao.mapper.AnnotationColumnMapper;
import com.calvatro.db.dao.mapper.AnnotationTableMapper;
import com.calvatro.db.dao.mapper.CamelCaseColumnMapper;
import com.calvatro.db.dao.mapper.CamelCaseTableMapper;
import com.calvatro.db.dao.mapper.ColumnMapper;
import com.calvatro.db.dao.mapper.TableMapper;
import com.calvatro.db.jdbc.JdbcDao;
import com.calvatro.db.jdbc.dialect.IDBDialect;
import com.calvatro.db.jdbc.dialect.MySQLDialect;
import com.calvatro.db.mybatis.MapperFactoryBean;
import com.calvatro.db.mybatis.interceptor.BaseMapperInterceptor;
import com.calvatro.db.mybatis.interceptor.BaseMapperJdbcBatchInterceptor;
import com.calvatro.db.mybatis.interceptor.MybatisPageInterceptor;
import com.calvatro.db.mybatis.interceptor.OdyPageDialectHelper;
import com.calvatro.oms.backend.core.OmsEnv;
import com.calvatro.oms.backend.core.db.OmsJdbcDao;
import com.calvatro.project.support.base.configuration.EnableProjectDbReadWrite;
import com.calvatro.project.support.base.configuration.EnableProjectTx;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.project.support.db.MybatisQueryFilterInterceptor;
import com.calvatro.project.support.db.QueryMemoryProtectedInterceptor;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;
import com.calvatro.util.value.ValueUtils;

import golog.plugin.MybatisInterceptor;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.commons.dbcp2.BasicDataSource;
import org.apache.ibatis.plugin.Interceptor;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.aop.Advisor;
import org.springframework.aop.Pointcut;
import org.springframework.aop.aspectj.AspectJExpressionPointcut;
import org.springframework.aop.support.DefaultPointcutAdvisor;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.DependsOn;
import org.springframework.context.annotation.Profile;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.interceptor.NameMatchTransactionAttributeSource;
import org.springframework.transaction.interceptor.RollbackRuleAttribute;
import org.springframework.transaction.interceptor.RuleBasedTransactionAttribute;
import org.springframework.transaction.interceptor.TransactionInterceptor;

/**
 * 数据访问配置
 */
@EnableProjectTx(txPointcutBeanName = "commonTxPointcut", txInterceptionPackage = {"com.calvatro.oms.backend.common.service"})
@EnableProjectDbReadWrite(routingInterceptionPackage = {"com.calvatro.oms.backend.common.service"}, routingPointcutBeanName = "txPointcut")
@MapperScan(basePackages = {"com.calvatro.oms.backend.common.mapper"}, sqlSessionFactoryRef = "sqlSessionFactory", factoryBean = MapperFactoryBean.class)
@Configuration
public class CommonDaoConfiguration {

    /**
     * 日志数据源配置
     */
    @ConfigurationProperties(prefix = "log.jdbc", ignoreInvalidFields = true)
    @Bean(destroyMethod = "close")
    public DataSource logDataSource() {
        // Properties under the log.jdbc prefix are bound onto the returned BasicDataSource after
        // it is built, and invalid fields are ignored instead of failing startup. destroyMethod
        // close shuts the pool down when the context closes.
        return DataSourceBuilder.create().type(BasicDataSource.class).build();
    }

    /**
     * 日志数据源事务管理配置
     */
    @Bean
    public DataSourceTransactionManager logTransactionManager(DataSource logDataSource) {
        // The parameter name matches the logDataSource bean, which Spring falls back on to choose
        // among several DataSource beans; this manager only covers work on the log pool.
        return new DataSourceTransactionManager(logDataSource);
    }


    // Skipped when a bean named sqlSessionFactory already exists. @DependsOn forces mapperConfig
    // to be created first, so the MapperProvider is ready before any mapper is used.
    @ConditionalOnMissingBean(name = "sqlSessionFactory")
    @DependsOn("mapperConfig")
    @Bean
    public SqlSessionFactoryBean sqlSessionFactory(@Qualifier("dataSource") DataSource dataSource,
                                                   PageInfoManager pageInfoManager,
                                                   BaseMapperInterceptor baseMapperInterceptor,
                                                   List<Resource> commonMapperLocations) throws Exception {
        PathMatchingResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
        final SqlSessionFactoryBean bean = new SqlSessionFactoryBean();
        bean.setDataSource(dataSource);
        bean.setTypeAliasesPackage("com.calvatro.oms.backend.common.model");
        // The list is copied into an array of the same size; an empty list yields a factory with
        // no XML mappers.
        bean.setMapperLocations(commonMapperLocations.toArray(new Resource[commonMapperLocations.size()]));
        bean.setConfigLocation(resolver.getResource("classpath:mybatis/mybatis-config.xml"));
        MybatisQueryFilterInterceptor queryFilterInterceptor = new MybatisQueryFilterInterceptor();
        // Filters are disabled and select aliases are left off; only in sharding mode is filtering
        // applied to the WHERE clause.
        queryFilterInterceptor.setDisableFilters(true);
        queryFilterInterceptor.setSelectAsAlias(false);
        if (OmsEnv.isSharding()) {
            queryFilterInterceptor.setFilterOnWhere(true);
        }
        // MyBatis wraps plugins in array order, so the last entry (MybatisInterceptor) is
        // outermost and the paging interceptor sits innermost.
        bean.setPlugins(new Interceptor[]{mybatisPageInterceptor(pageInfoManager), new MybatisTraceSelectInterceptor(),
                new MybatisTraceUpdateInterceptor(), baseMapperInterceptor, queryFilterInterceptor, new MybatisInterceptor()});
        return bean;
    }

    private Interceptor mybatisPageInterceptor(final PageInfoManager pageInfoManager) {
        // Registers a static, process-wide function, so each call replaces the one set before. For
        // a table name it reads the pageMaxCountLimit map and uses the table's own entry, or else
        // the "default" entry. With {orders: 5000, default: 1000}, "orders" gives 5000 and "items"
        // gives 1000. A missing or empty map, or no matching entry, gives null, and a non-numeric
        // entry makes Long.parseLong throw NumberFormatException.
        OdyPageDialectHelper.setTableMaxCountFunction(tableName -> {
            Map<String, Object> map = pageInfoManager.getMapByKey("pageMaxCountLimit");
            if (map == null || map.isEmpty()) {
                return null;
            }
            Object count = map.getOrDefault(tableName, map.get("default"));
            if (count != null) {
                return Long.parseLong(count.toString());
            }

            return null;
        });
        return new MybatisPageInterceptor(true, 200000L);
    }

    @ConditionalOnMissingBean(name = "commonMapperLocations")
    @Bean
    List<Resource> commonMapperLocations() throws Exception {
        PathMatchingResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
        List<Resource> resources = Lists.newArrayList();
        // classpath*: searches every classpath root, jars included, so mapper XML from all modules
        // is found. Files directly under mybatis/ come before those in mybatis/common/, and names
        // not ending in Mapper.xml are skipped.
        resources.addAll(Arrays.asList(resolver.getResources("classpath*:mybatis/*Mapper.xml")));
        resources.addAll(Arrays.asList(resolver.getResources("classpath*:mybatis/common/*Mapper.xml")));
        return resources;
    }

    @ConditionalOnMissingBean
    @Bean
    public BaseMapperInterceptor baseMapperInterceptor() {
        // Only created when no other BaseMapperInterceptor bean exists, so another module can
        // supply its own.
        return new BaseMapperInterceptor(true);
    }

    @Bean
    public PlatformTransactionManager transactionManager(@Qualifier("dataSource") DataSource dataSource) {
        // Bound to the same "dataSource" as the session factory, so MyBatis work joins
        // transactions started through this manager.
        return new DataSourceTransactionManager(dataSource);
    }

    @Bean
    public TransactionInterceptor txAdvice(PlatformTransactionManager transactionManager) {
        NameMatchTransactionAttributeSource source = new NameMatchTransactionAttributeSource();
        final RuleBasedTransactionAttribute baseTx = new RuleBasedTransactionAttribute();
        // Rolling back on Throwable means checked exceptions also undo the transaction, not only
        // runtime exceptions and errors as in Spring's default rule.
        baseTx.setRollbackRules(Collections.singletonList(new RollbackRuleAttribute(Throwable.class)));
        // Each copy inherits the Throwable rollback rule and changes only the propagation.
        final RuleBasedTransactionAttribute requiredTx = new RuleBasedTransactionAttribute(baseTx);
        requiredTx.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        final RuleBasedTransactionAttribute requiredNewTx = new RuleBasedTransactionAttribute(baseTx);
        requiredNewTx.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        final RuleBasedTransactionAttribute requiredNestedTx = new RuleBasedTransactionAttribute(baseTx);
        requiredNestedTx.setPropagationBehavior(TransactionDefinition.PROPAGATION_NESTED);
        // Rules are matched on method name suffix. saveOrderWithTx joins or starts a transaction,
        // and saveOrderWithNewTx suspends any current one and starts its own.
        // saveOrderWithNestedTx runs in a savepoint inside an existing transaction, or as a new
        // one if none exists. Methods matching none of these get no attribute from this source.
        source.setNameMap(ImmutableMap.of(
                "*WithTx", requiredTx,
                "*WithNewTx", requiredNewTx,
                "*WithNestedTx", requiredNestedTx
        ));
        return new TransactionInterceptor(transactionManager, source);
    }

    @Bean
    public TableMapper tableMapper() {
        CamelCaseTableMapper camelCaseTableMapper = new CamelCaseTableMapper();
        camelCaseTableMapper.setEntitySuffix("PO");
        // The camel-case mapper, set with the PO entity suffix, becomes the delegate of
        // AnnotationTableMapper.
        return new AnnotationTableMapper(camelCaseTableMapper);
    }

    @Bean
    public ColumnMapper columnMapper() {
        // Calling tableMapper() here goes through the @Configuration proxy, so it returns the
        // singleton TableMapper bean rather than a new instance.
        return new AnnotationColumnMapper(tableMapper(), new CamelCaseColumnMapper());
    }

    @Bean
    public IDBDialect dbDialect() {
        // This dialect is injected into both profile-specific JdbcDao beans.
        return new MySQLDialect();
    }

    @Bean
    public MapperProvider mapperConfig(TableMapper tableMapper, ColumnMapper columnMapper) {
        // Combines the table and column mappers into the provider the JdbcDao uses;
        // sqlSessionFactory depends on this bean by name.
        MapperProvider provider = new MapperProvider();
        provider.setTableMapper(tableMapper);
        provider.setColumnMapper(columnMapper);
        return provider;
    }

    @ConditionalOnMissingBean(name = "mapperPointcut")
    @Bean
    public Pointcut mapperPointcut() {
        AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
        // Matches any method of any type in the common.mapper package or its subpackages, which
        // @MapperScan also scans; both advisors below use this pointcut.
        pointcut.setExpression("execution(* com.calvatro.oms.backend.common.mapper..*.*(..))");
        return pointcut;
    }

    @Bean
    public org.aopalliance.intercept.Interceptor baseDaoInterceptor(JdbcDao jdbcDao) {
        // The interceptor receives whichever JdbcDao the active profile defines.
        BaseMapperJdbcBatchInterceptor interceptor = new BaseMapperJdbcBatchInterceptor();
        interceptor.setJdbcDao(jdbcDao);
        return interceptor;
    }

    @Bean
    public Advisor baseDaoAdvisor(Pointcut mapperPointcut, org.aopalliance.intercept.Interceptor baseDaoInterceptor) {
        return new DefaultPointcutAdvisor(mapperPointcut, baseDaoInterceptor);
    }

    /**
     * 查询返回条数保护拦截器
     */
    @Bean
    public Advisor queryMemoryProtectedAdvisor(Map<String, Integer> methodLimitedMap, Pointcut mapperPointcut) {
        // The limits come from the methodLimitedMap bean, and this advisor applies them on the
        // same pointcut as baseDaoAdvisor.
        QueryMemoryProtectedInterceptor interceptor = new QueryMemoryProtectedInterceptor();
        interceptor.setMethodLimitedMap(methodLimitedMap);
        return new DefaultPointcutAdvisor(mapperPointcut, interceptor);
    }

    /**
     * 按方法名限制查询返回条数
     */
    @ConditionalOnMissingBean(name = "methodLimitedMap")
    @Bean
    public Map<String, Integer> methodLimitedMap() {
        Map<String, Integer> map = new LinkedHashMap<>();
        // Keys are method-name patterns and values are row limits. LinkedHashMap keeps insertion
        // order, so code iterating the map sees list*Report and listForMap before the broader
        // list* pattern.
        map.put("list*Report", 5000);
        map.put("listForMap", 2000);
        map.put("list*", 2000);
        map.put("get*List", 2000);
        return map;
    }


    private static <T> T replaceHolder(String property, Class<T> type) {
        // Reads a property through OccPropertiesLoaderUtils and converts it with ValueUtils; the
        // unchecked cast to T relies on convert returning that type.
        return (T) ValueUtils.convert(OccPropertiesLoaderUtils.getValue(property), type);
    }

    @Profile("default")
    @Configuration
    public static class DefaultConfiguration {
        @Bean
        public JdbcDao jdbcDao(@Qualifier("dataSource") DataSource dataSource,
                               MapperProvider mapperProvider,
                               IDBDialect dbDialect) {
            // In the default profile, OmsJdbcDao runs over the shared dataSource with generated
            // keys enabled.
            JdbcDao jdbcDao = new OmsJdbcDao();
            jdbcDao.setDataSource(dataSource);
            jdbcDao.setMapperProvider(mapperProvider);
            jdbcDao.setDbDialect(dbDialect);
            jdbcDao.setSupportsGeneratedKey(true);
            return jdbcDao;
        }
    }

    @Profile("sharding")
    @Configuration
    public static class ShardingConfiguration {
        @Bean
        public JdbcDao jdbcDao(@Qualifier("dataSource") DataSource dataSource,
                               MapperProvider mapperProvider,
                               IDBDialect dbDialect) {
            // Wired the same as in the default profile, except that generated keys are turned off.
            JdbcDao jdbcDao = new OmsJdbcDao();
            jdbcDao.setDataSource(dataSource);
            jdbcDao.setMapperProvider(mapperProvider);
            jdbcDao.setDbDialect(dbDialect);
            jdbcDao.setSupportsGeneratedKey(false);
            return jdbcDao;
        }
    }
    
}
