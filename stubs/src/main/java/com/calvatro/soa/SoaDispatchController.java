// Stand-in for the maker's SOA server: serves every @SoaServiceRegister bean over plain HTTP JSON (not served by any registry).
package com.calvatro.soa;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import com.alibaba.dubbo.common.URL;
import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcInvocation;
import com.alibaba.dubbo.rpc.RpcResult;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calvatro.exception.BusinessException;
import com.calvatro.soa.annotation.SoaServiceRegister;

/**
 * POST /soa/{interfaceName}/{method}，interfaceName 为服务接口的全名（如 ody.soa.oms.OrderQueryService）
 * 或唯一的简单名（OrderQueryService）。请求体是方法参数的 JSON（一个参数时就是它，如 InputDTO；
 * 多个参数时为 JSON 数组），按接口方法的泛型参数类型解析；应答是方法返回值（OutputDTO）的 JSON。
 * 调用经过程序中作为 Spring bean 注册的 Dubbo Filter（如 SOA 调用过滤器），与 RPC 调用相同。
 * 方法抛出异常时应答 HTTP 500 和 flag=false 的 OutputDTO（业务异常带其错误码）。
 */
@RestController
public class SoaDispatchController {

    private static final Logger LOGGER = LoggerFactory.getLogger(SoaDispatchController.class);

    @Resource
    private ApplicationContext applicationContext;

    /** 接口全名及唯一的简单名 -> 服务 bean 名 */
    private volatile Map<String, String> serviceBeans;

    @PostMapping(value = "/soa/{interfaceName}/{method}", produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<String> invoke(@PathVariable("interfaceName") String interfaceName,
                                         @PathVariable("method") String methodName,
                                         @RequestBody(required = false) String body,
                                         HttpServletRequest request) {
        String beanName = services().get(interfaceName);
        if (beanName == null) {
            return error(HttpStatus.NOT_FOUND, "1", "没有SOA服务: " + interfaceName);
        }
        Class<?> interfaceClass = applicationContext.findAnnotationOnBean(beanName, SoaServiceRegister.class).interfaceClass();
        Method method = findMethod(interfaceClass, methodName);
        if (method == null) {
            return error(HttpStatus.NOT_FOUND, "1", "没有SOA方法: " + interfaceClass.getName() + "." + methodName);
        }
        Object[] args;
        try {
            args = parseArguments(method, body);
        } catch (RuntimeException e) {
            return error(HttpStatus.BAD_REQUEST, "1", "请求参数无法解析: " + e.getMessage());
        }
        Object service = applicationContext.getBean(beanName);
        URL url = new URL("http", request.getLocalAddr(), request.getLocalPort(), interfaceClass.getName());
        Invoker<?> invoker = filterChain(new ServiceInvoker(interfaceClass, service, url));
        RpcInvocation invocation = new RpcInvocation(method, args);
        invocation.setInvoker(invoker);
        Result result = invoker.invoke(invocation);
        if (result.hasException()) {
            Throwable e = result.getException();
            LOGGER.error("SOA调用异常: {}.{}", interfaceClass.getName(), methodName, e);
            String code = e instanceof BusinessException && ((BusinessException) e).getErrorCode() != null
                    ? ((BusinessException) e).getErrorCode() : "1";
            return error(HttpStatus.INTERNAL_SERVER_ERROR, code, e.getMessage() == null ? e.toString() : e.getMessage());
        }
        return ResponseEntity.ok().contentType(MediaType.APPLICATION_JSON)
                .body(JSON.toJSONString(result.getValue(), SerializerFeature.DisableCircularReferenceDetect));
    }

    private Map<String, String> services() {
        if (serviceBeans == null) {
            synchronized (this) {
                if (serviceBeans == null) {
                    Map<String, String> byName = new HashMap<>();
                    Map<String, List<String>> bySimpleName = new HashMap<>();
                    for (String beanName : applicationContext.getBeanNamesForAnnotation(SoaServiceRegister.class)) {
                        Class<?> interfaceClass = applicationContext.findAnnotationOnBean(beanName, SoaServiceRegister.class).interfaceClass();
                        byName.put(interfaceClass.getName(), beanName);
                        bySimpleName.computeIfAbsent(interfaceClass.getSimpleName(), k -> new ArrayList<>()).add(beanName);
                    }
                    bySimpleName.forEach((simpleName, beans) -> {
                        if (beans.size() == 1) {
                            byName.putIfAbsent(simpleName, beans.get(0));
                        }
                    });
                    LOGGER.info("SOA服务: {}", byName.keySet());
                    serviceBeans = byName;
                }
            }
        }
        return serviceBeans;
    }

    /**
     * 同名重载时取单参数的方法
     */
    private static Method findMethod(Class<?> interfaceClass, String methodName) {
        Method found = null;
        for (Method method : interfaceClass.getMethods()) {
            if (method.getName().equals(methodName) && (found == null || method.getParameterCount() == 1)) {
                found = method;
            }
        }
        return found;
    }

    private static Object[] parseArguments(Method method, String body) {
        Type[] types = method.getGenericParameterTypes();
        Object[] args = new Object[types.length];
        if (types.length == 1) {
            args[0] = body == null || body.trim().isEmpty() ? null : JSON.parseObject(body, types[0]);
        } else if (types.length > 1) {
            JSONArray array = JSON.parseArray(body);
            for (int i = 0; i < types.length; i++) {
                args[i] = array.size() > i ? array.getObject(i, types[i]) : null;
            }
        }
        return args;
    }

    /**
     * 按 Spring 中的顺序包上各个 Filter，第一个最先执行
     */
    private Invoker<?> filterChain(Invoker<?> last) {
        List<Filter> list = new ArrayList<>();
        applicationContext.getBeanProvider(Filter.class).orderedStream().forEach(list::add);
        Invoker<?> next = last;
        for (int i = list.size() - 1; i >= 0; i--) {
            Filter filter = list.get(i);
            Invoker<?> inner = next;
            next = new DelegateInvoker(inner) {
                @Override
                public Result invoke(Invocation invocation) {
                    return filter.invoke(inner, invocation);
                }
            };
        }
        return next;
    }

    private static ResponseEntity<String> error(HttpStatus status, String code, String message) {
        OutputDTO<Object> output = SoaUtil.resultError(message, code);
        return ResponseEntity.status(status).contentType(MediaType.APPLICATION_JSON).body(JSON.toJSONString(output));
    }

    /**
     * 调用服务 bean 的接口方法
     */
    @SuppressWarnings("rawtypes")
    private static class ServiceInvoker implements Invoker {

        private final Class<?> interfaceClass;
        private final Object service;
        private final URL url;

        ServiceInvoker(Class<?> interfaceClass, Object service, URL url) {
            this.interfaceClass = interfaceClass;
            this.service = service;
            this.url = url;
        }

        @Override
        public Class getInterface() {
            return interfaceClass;
        }

        @Override
        public Result invoke(Invocation invocation) {
            try {
                Method method = interfaceClass.getMethod(invocation.getMethodName(), invocation.getParameterTypes());
                return new RpcResult(method.invoke(service, invocation.getArguments()));
            } catch (InvocationTargetException e) {
                return new RpcResult(e.getTargetException());
            } catch (Exception e) {
                return new RpcResult(e);
            }
        }

        @Override
        public URL getUrl() {
            return url;
        }

        @Override
        public boolean isAvailable() {
            return true;
        }

        @Override
        public void destroy() {
        }
    }

    @SuppressWarnings("rawtypes")
    private abstract static class DelegateInvoker implements Invoker {

        private final Invoker<?> target;

        DelegateInvoker(Invoker<?> target) {
            this.target = target;
        }

        @Override
        public Class getInterface() {
            return target.getInterface();
        }

        @Override
        public URL getUrl() {
            return target.getUrl();
        }

        @Override
        public boolean isAvailable() {
            return true;
        }

        @Override
        public void destroy() {
        }
    }
}
