/*
 * Central Spring configuration that wires order, task, web and API beans into one context. It uses
 * component scans with exclusions to avoid bean-name clashes, mapper scanning against the
 * sqlSessionFactory bean, transaction and read/write routing over the listed service packages, and
 * scheduling and async support. Its bean methods build schema initializers for three data sources,
 * advisors around mappers and annotated methods, a post-processor that orders MyBatis plugins, and
 * shared executors and clients. They also build an xxl-job executor whose start waits until every
 * singleton exists. Several beans get explicit names because other beans look them up by name.
 */
package com.calvatro.oms;

import com.calvatro.db.mybatis.MapperFactoryBean;
import com.calvatro.db.routing.SimpleRoutingDataSource;
import com.calvatro.oms.api.business.soa.SoaFilter;
import com.calvatro.oms.backend.common.client.channel.ChannelCentreStandIn;
import com.calvatro.oms.backend.core.cryptograph.CryptOperation;
import com.calvatro.oms.backend.core.cryptograph.DecryptInterceptor;
import com.calvatro.oms.backend.core.db.OmsQueryCacheInterceptor;
import com.calvatro.oms.backend.core.db.ShardingQueryFixedInterceptor;
import com.calvatro.oms.backend.core.db.ShardingUpdateFixedBeforeUpdatePolicy;
import com.calvatro.oms.backend.order.service.MdtClientService;
import com.calvatro.oms.backend.task.order.OrderQuartzFactoryJob;
import com.calvatro.oms.backend.task.order.job.model.po.OSSConfig;
import com.calvatro.project.component.lock.ProjectRedissonLock;
import com.calvatro.project.component.log.LogManager;
import com.calvatro.project.support.base.configuration.EnableProjectDbReadWrite;
import com.calvatro.project.support.base.configuration.EnableProjectTx;
import com.calvatro.soa.SoaDispatchController;
import com.calvatro.standin.CfzxPrescriptionCentreStandIn;
import com.calvatro.standin.CkErpStandIn;
import com.calvatro.standin.DdjkHealthPlatformStandIn;
import com.calvatro.standin.ElecStandIn;
import com.calvatro.standin.HjErpStandIn;
import com.calvatro.standin.JhjkInquiryStandIn;
import com.calvatro.standin.Kd100StandIn;
import com.calvatro.standin.KfEventStandIn;
import com.calvatro.standin.MdtStoreSystemStandIn;
import com.calvatro.standin.MzStandIn;
import com.calvatro.standin.OssObjectStoreStandIn;
import com.calvatro.standin.PopGatewayStandIn;
import com.calvatro.standin.StandInDataFiles;
import com.calvatro.third.ThirdClientConfiguration;
import com.github.trang.typehandlers.util.EncryptKeyInitializer;
import com.google.common.collect.ObjectArrays;
import com.jzt.jk.center.odts.api.order.OdtsAuthServerStandIn;
import com.jzt.jk.center.odts.api.order.OdtsServerStandIn;
import com.jzt.yvan.oss.OssConfiguration;
import com.xxl.job.core.executor.impl.XxlJobSpringExecutor;

import ody.soa.SoaClientConfiguration;

import javax.sql.DataSource;

import org.aopalliance.intercept.MethodInterceptor;
import org.apache.commons.dbcp2.BasicDataSource;
import org.apache.ibatis.plugin.Interceptor;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.annotation.MapperScan;
import org.redisson.Redisson;
import org.springframework.aop.Advisor;
import org.springframework.aop.aspectj.AspectJExpressionPointcut;
import org.springframework.aop.support.DefaultPointcutAdvisor;
import org.springframework.aop.support.annotation.AnnotationMatchingPointcut;
import org.springframework.beans.DirectFieldAccessor;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.ComponentScans;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FilterType;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Profile;
import org.springframework.core.env.Environment;
import org.springframework.core.env.Profiles;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.DataSourceInitializer;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Controller;

/**
 * 把各入口接入程序：api、订单、任务、web 各包的 bean，订单的 mapper 与事务，
 * 框架替代件的 bean，xxl-job 执行器、Quartz 与定时/异步，以及各处按名注入的 bean。
 * web 请求链见 {@link OmsWebJoinConfiguration}，消息的生产与订阅见 {@link OmsMqJoinConfiguration}。
 */
@ComponentScans({
        // api: 服务、SOA 实现、MQ 处理、解耦场景、控制层、WebSocket；
        // 与 007 相同的 DatawaySpringModule 只留 007 一份，美团 MdtClientUtils 与订单侧同名，另起 bean 名
        @ComponentScan(value = "com.calvatro.oms.api", excludeFilters = @ComponentScan.Filter(type = FilterType.REGEX, pattern = {
                "com\\.calvatro\\.oms\\.api\\.controller\\.support\\.DatawaySpringModule",
                "com\\.calvatro\\.oms\\.api\\.business\\.meituan\\.util\\.MdtClientUtils"})),
        // 订单服务、manager、流程，005 的 job，006/007 的 web；
        // 订单侧 MdtClientService 的默认名 mdtClientService 是美团服务里 MdtClientUtils 字段的名字，另起 bean 名
        @ComponentScan(value = {
                "com.calvatro.oms.backend.order",
                "com.calvatro.oms.backend.task",
                "com.calvatro.oms.backend.web"
        }, excludeFilters = @ComponentScan.Filter(type = FilterType.REGEX,
                pattern = "com\\.calvatro\\.oms\\.backend\\.order\\.service\\.MdtClientService")),
        // OmsConfiguration 的 service/web 扫描不含控制层：这里只取 common.web 的控制层
        @ComponentScan(value = "com.calvatro.oms.backend.common.web", useDefaultFilters = false,
                includeFilters = @ComponentScan.Filter(type = FilterType.ANNOTATION, classes = Controller.class)),
        // 框架替代件的组件（LogManager 由 LogConfiguration 引入）
        @ComponentScan(value = {"com.calvatro.project", "golog.plugin"},
                excludeFilters = @ComponentScan.Filter(type = FilterType.ASSIGNABLE_TYPE, classes = LogManager.class))
})
@Import({SoaDispatchController.class, SoaClientConfiguration.class, ThirdClientConfiguration.class,
        OssConfiguration.class, EncryptKeyInitializer.class, OdtsServerStandIn.class, OdtsAuthServerStandIn.class, ChannelCentreStandIn.class,
        PopGatewayStandIn.class, MdtStoreSystemStandIn.class, CfzxPrescriptionCentreStandIn.class, HjErpStandIn.class, CkErpStandIn.class,
        MzStandIn.class, ElecStandIn.class, DdjkHealthPlatformStandIn.class, JhjkInquiryStandIn.class, Kd100StandIn.class,
        KfEventStandIn.class, OssObjectStoreStandIn.class, StandInDataFiles.class,
        OmsWebJoinConfiguration.class, OmsMqJoinConfiguration.class})
@MapperScan(basePackages = {
        "com.calvatro.oms.backend.order.mapper",
        "com.calvatro.oms.backend.order.his.mapper",
        "com.calvatro.oms.backend.share.mapper",
        "com.calvatro.util.flow.core.mapper"
}, sqlSessionFactoryRef = "sqlSessionFactory", factoryBean = MapperFactoryBean.class)
// 订单与 api 的服务：*WithTx 等方法的事务与读写分离，同 common.service
@EnableProjectTx(txPointcutBeanName = "orderTxPointcut", txInterceptionPackage = {
        "com.calvatro.oms.backend.order.service",
        "com.calvatro.oms.backend.task.order.job.service",
        "com.calvatro.oms.api.business.order.service",
        "com.calvatro.oms.api.business.pos.service",
        "com.calvatro.oms.api.business.soa.service",
        "com.calvatro.oms.api.business.wms.service"})
@EnableProjectDbReadWrite(routingPointcutBeanName = "orderRoutingPointcut", routingInterceptionPackage = {
        "com.calvatro.oms.backend.order.service",
        "com.calvatro.oms.backend.task.order.job.service",
        "com.calvatro.oms.api.business.order.service",
        "com.calvatro.oms.api.business.pos.service",
        "com.calvatro.oms.api.business.soa.service",
        "com.calvatro.oms.api.business.wms.service"})
@EnableScheduling
@EnableAsync
@Configuration
public class OmsJoinConfiguration {

    /**
     * 启动时建表并写入启动数据：主库 schema.sql + data.sql，历史库 schema.sql，日志库 schema-log.sql
     */
    @Bean
    public DataSourceInitializer omsSchemaInitializer(@Qualifier("writeDataSource") DataSource writeDataSource) {
        // Runs schema.sql and then data.sql on the write data source, in that order, so the data
        // script can rely on the tables just created.
        return schemaInitializer(writeDataSource, "schema.sql", "data.sql");
    }

    @Bean
    public DataSourceInitializer hisSchemaInitializer(@Qualifier("hisReadDataSource") DataSource hisReadDataSource) {
        // The history source gets only schema.sql, the same classpath file as the main database,
        // and no data script; the log source below uses its own schema-log.sql.
        return schemaInitializer(hisReadDataSource, "schema.sql");
    }

    @Bean
    public DataSourceInitializer logSchemaInitializer(@Qualifier("logDataSource") DataSource logDataSource) {
        return schemaInitializer(logDataSource, "schema-log.sql");
    }

    // Builds an initializer that runs the given classpath scripts against one data source in
    // argument order. DataSourceInitializer executes them when the bean is initialized.
    private static DataSourceInitializer schemaInitializer(DataSource dataSource, String... scripts) {
        ResourceDatabasePopulator populator = new ResourceDatabasePopulator();
        for (String script : scripts) {
            // A failing statement or an unreadable script aborts the run, since continueOnError
            // keeps its default. The exception fails bean creation and with it startup.
            populator.addScript(new ClassPathResource(script));
        }
        DataSourceInitializer initializer = new DataSourceInitializer();
        initializer.setDataSource(dataSource);
        initializer.setDatabasePopulator(populator);
        return initializer;
    }

    /**
     * 美团的 MdtClientUtils（订单侧 com.calvatro.oms.backend.order.util.MdtClientUtils 占用了 mdtClientUtils）
     */
    @Bean
    public com.calvatro.oms.api.business.meituan.util.MdtClientUtils meituanMdtClientUtils() {
        // Instantiated here because the scan above excludes this class. The method name makes the
        // bean name meituanMdtClientUtils, which avoids a clash with the order-side class of the
        // same simple name.
        return new com.calvatro.oms.api.business.meituan.util.MdtClientUtils();
    }

    /**
     * 订单侧的门店通接口（其默认名 mdtClientService 被美团服务的 MdtClientUtils 字段按名取用）
     */
    @Bean
    public MdtClientService orderMdtClientService() {
        // Same pattern for the order-side service: the scan excludes it, and the bean name
        // orderMdtClientService leaves mdtClientService free for by-name injection elsewhere.
        return new MdtClientService();
    }

    /**
     * 订单 mapper 的批量更新（batchUpdate 逐个实体执行），同 common.mapper
     */
    @Bean
    public static AspectJExpressionPointcut orderMapperPointcut() {
        // Declared static, like the other advisor and post-processor beans here, so Spring can
        // build them without instantiating this configuration class early.
        AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
        // Matches every method of any type in the three mapper packages and their subpackages.
        pointcut.setExpression("execution(* com.calvatro.oms.backend.order.mapper..*.*(..))"
                + " || execution(* com.calvatro.oms.backend.order.his.mapper..*.*(..))"
                + " || execution(* com.calvatro.oms.backend.share.mapper..*.*(..))");
        return pointcut;
    }

    @Bean
    public static Advisor orderBaseDaoAdvisor(@Qualifier("orderMapperPointcut") AspectJExpressionPointcut orderMapperPointcut,
                                              @Qualifier("baseDaoInterceptor") org.aopalliance.intercept.Interceptor baseDaoInterceptor) {
        // Applies the baseDaoInterceptor bean, looked up by name, around every call the pointcut
        // above matches.
        return new DefaultPointcutAdvisor(orderMapperPointcut, baseDaoInterceptor);
    }

    /**
     * 历史库 mapper（order.his.mapper）读历史库：调用期间路由键为 hisRead，之后还原外层的键
     */
    @Bean
    public static Advisor hisMapperRoutingAdvisor() {
        // History mappers also fall under orderMapperPointcut, so their calls get both this
        // routing advice and the base DAO advice.
        AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
        pointcut.setExpression("execution(* com.calvatro.oms.backend.order.his.mapper..*.*(..))");
        return new DefaultPointcutAdvisor(pointcut, (MethodInterceptor) invocation -> {
            // Saves the caller's routing key so it can be put back afterwards. For example, a key
            // set by a surrounding service stays in force after a history query returns.
            String key = SimpleRoutingDataSource.getDataSourceKey();
            SimpleRoutingDataSource.setDataSourceKey(SimpleRoutingDataSource.HIS_READ);
            try {
                return invocation.proceed();
            } finally {
                SimpleRoutingDataSource.setDataSourceKey(key);
            }
        });
    }

    /**
     * MyBatis 插件：计数缓存要在分页插件之内才看得到分页的 _COUNT 查询，放在最前；
     * 分库时的 distinct 修正在最外层，先于生成 SQL 改写查询参数
     */
    @Bean
    public static BeanPostProcessor omsMybatisPluginPostProcessor(Environment environment) {
        return new BeanPostProcessor() {
            @Override
            public Object postProcessBeforeInitialization(Object bean, String beanName) {
                // Only the factory bean named sqlSessionFactory is changed, and this happens
                // before initialization, so the plugin list is final before the factory builds its
                // SqlSessionFactory.
                if (bean instanceof SqlSessionFactoryBean && "sqlSessionFactory".equals(beanName)) {
                    SqlSessionFactoryBean factoryBean = (SqlSessionFactoryBean) bean;
                    // Reads the plugins already configured on the bean straight from its field.
                    // The value is null when none were set.
                    Interceptor[] plugins = (Interceptor[]) new DirectFieldAccessor(factoryBean).getPropertyValue("plugins");
                    // The cache interceptor goes first in the array. MyBatis wraps plugins in
                    // array order, so the first one ends up innermost and sees queries after outer
                    // plugins such as paging have rewritten them. For existing plugins [A, B] the
                    // result is [cache, A, B].
                    factoryBean.setPlugins(plugins == null ? new Interceptor[]{new OmsQueryCacheInterceptor()}
                            : ObjectArrays.concat(new OmsQueryCacheInterceptor(), plugins));
                    if (environment.acceptsProfiles(Profiles.of("sharding"))) {
                        // Under the sharding profile the distinct fix is appended last, which
                        // makes it the outermost plugin, running before all others.
                        factoryBean.addPlugins(new ShardingQueryFixedInterceptor());
                    }
                }
                return bean;
            }
        };
    }

    // Registered only when the sharding profile is active, matching the plugin added above.
    @Profile("sharding")
    @Bean
    public ShardingUpdateFixedBeforeUpdatePolicy shardingUpdateFixedBeforeUpdatePolicy() {
        return new ShardingUpdateFixedBeforeUpdatePolicy();
    }

    /**
     * 解密切面：@CryptOperation 的方法
     */
    @Bean
    public static Advisor decryptAdvisor() {
        // Wraps any method annotated with CryptOperation in a DecryptInterceptor.
        return new DefaultPointcutAdvisor(AnnotationMatchingPointcut.forMethodAnnotation(CryptOperation.class), new DecryptInterceptor());
    }

    /**
     * SOA 调用过滤器（SOA 调度按 Spring bean 找 Dubbo Filter）
     */
    @Bean
    public SoaFilter soaFilter() {
        return new SoaFilter();
    }

    /**
     * Dataway 的 common 数据源：主库设置
     */
    @ConfigurationProperties(prefix = "jdbc", ignoreInvalidFields = true)
    @Bean(destroyMethod = "close")
    public DataSource miscDataSource() {
        // The pool type is commons-dbcp2 BasicDataSource, with its settings bound from jdbc.*
        // properties. ignoreInvalidFields skips values of the wrong type instead of failing
        // startup, and close releases the pool at shutdown.
        return DataSourceBuilder.create().type(BasicDataSource.class).build();
    }

    @Bean
    public ThreadPoolTaskExecutor orderTaskExecutor() {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        // Ten core threads. The maximum pool size and queue capacity keep the
        // ThreadPoolTaskExecutor defaults, so with that effectively unbounded queue, extra tasks
        // wait instead of adding threads.
        executor.setCorePoolSize(10);
        executor.setThreadNamePrefix("orderTask-");
        return executor;
    }

    /**
     * 与分布式锁共用的 Redisson 客户端（由锁关闭）
     */
    @Bean(destroyMethod = "")
    public Redisson redisson(ProjectRedissonLock projectRedissonLock) {
        // Shares the lock's client instead of opening a second connection. The empty destroyMethod
        // stops Spring from inferring a shutdown method, which leaves closing to the lock. The
        // cast throws if the lock's client is not a Redisson.
        return (Redisson) projectRedissonLock.getClient();
    }

    @ConfigurationProperties(prefix = "oss")
    @Bean
    public OSSConfig ossConfig() {
        // Fields are bound from the oss.* properties after the object is created.
        return new OSSConfig();
    }

    /**
     * xxl-job 执行器：启动时登记全部 @JobHandler bean，由调度中心按执行器端口触发
     */
    @Bean
    public XxlJobSpringExecutor xxlJobExecutor(@Value("${xxl.job.admin.addresses}") String adminAddresses,
                                               @Value("${xxl.job.executor.appname}") String appName,
                                               @Value("${xxl.job.executor.ip:}") String ip,
                                               @Value("${xxl.job.executor.port}") int port,
                                               @Value("${xxl.job.accessToken:}") String accessToken,
                                               @Value("${xxl.job.executor.logpath:}") String logPath,
                                               @Value("${xxl.job.executor.logretentiondays:-1}") int logRetentionDays) {
        // Creates the subclass below so registration waits for all singletons. When their
        // properties are absent, ip, access token and log path default to empty strings and log
        // retention to -1.
        XxlJobSpringExecutor executor = new OmsXxlJobExecutor();
        executor.setAdminAddresses(adminAddresses);
        executor.setAppName(appName);
        executor.setIp(ip);
        executor.setPort(port);
        executor.setAccessToken(accessToken);
        executor.setLogPath(logPath);
        executor.setLogRetentionDays(logRetentionDays);
        return executor;
    }

    /**
     * xxl-job 2.1.2 在 afterPropertiesSet 里对每个 bean 名调用 getBean（包括执行器自己），
     * 不允许循环引用时执行器还在创建中就会失败：推迟到全部单例建好之后再登记并启动
     */
    static class OmsXxlJobExecutor extends XxlJobSpringExecutor implements SmartInitializingSingleton {

        /**
         * Empty, so Spring's init callback does not start the executor while it is still being
         * created.
         */
        @Override
        public void afterPropertiesSet() {
        }

        @Override
        public void afterSingletonsInstantiated() {
            try {
                // Runs the real startup once every singleton exists, so its by-name getBean calls,
                // including the one for this executor, find finished beans.
                super.afterPropertiesSet();
            } catch (Exception e) {
                // Any startup failure is rethrown unchecked, which aborts context refresh instead
                // of letting the application run without the job executor.
                throw new IllegalStateException("xxl-job 执行器启动失败", e);
            }
        }
    }

    /**
     * 把 sys_schedule 的行同步为 Quartz 任务（Scheduler 为 Spring Boot 的 Quartz 调度器）
     */
    @Bean
    public OrderQuartzFactoryJob orderQuartzFactoryJob() {
        return new OrderQuartzFactoryJob();
    }
}
