// Stand-in for the maker's SOA SDK: the client entry that calls a SOA service (not served by any registry).
package ody.soa;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.util.spring.SpringApplicationContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls the service a request names. A request of this program's own contract (service interface
 * under {@code ody.soa.oms}) runs in-process on the Spring bean implementing that interface; the
 * other services are servers that are not rebuilt here, answered by {@link RemoteServiceStandIn}.
 */
public final class SoaSdk {

    static final String OWN_CONTRACT_PACKAGE = "ody.soa.oms.";

    private SoaSdk() {
    }

    public static <S, R> R invoke(SoaSdkRequest<S, R> request) {
        if (request == null) {
            throw new SoaSdkException("SOA请求为空");
        }
        Class<S> serviceClass = request.getServiceClass();
        if (serviceClass == null) {
            throw new SoaSdkException("SOA请求未指定服务接口: " + request.getClass().getName());
        }
        if (serviceClass.getName().startsWith(OWN_CONTRACT_PACKAGE)) {
            return invokeOwn(serviceClass, request);
        }
        return RemoteServiceStandIn.answer(request);
    }

    @SuppressWarnings("unchecked")
    private static <S, R> R invokeOwn(Class<S> serviceClass, SoaSdkRequest<S, R> request) {
        String methodName = request.getClientMethod();
        Method method = findMethod(serviceClass, methodName);
        S service = SpringApplicationContext.getBean(serviceClass);
        Object argument;
        if (InputDTO.class.isAssignableFrom(method.getParameterTypes()[0])) {
            InputDTO<Object> inputDTO = new InputDTO<>();
            inputDTO.setData(request);
            argument = inputDTO;
        } else {
            argument = request;
        }
        Object result;
        try {
            result = method.invoke(service, argument);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getTargetException();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new SoaSdkException(serviceClass.getSimpleName() + "." + methodName + " 调用失败", cause);
        } catch (IllegalAccessException e) {
            throw new SoaSdkException(serviceClass.getSimpleName() + "." + methodName + " 调用失败", e);
        }
        if (result instanceof OutputDTO) {
            OutputDTO<Object> outputDTO = (OutputDTO<Object>) result;
            String code = outputDTO.getCode();
            if (code != null && !"0".equals(code)) {
                throw new SoaSdkException.SoaSdkResponseException(code, outputDTO.getErrorMessage());
            }
            return (R) outputDTO.getData();
        }
        return (R) result;
    }

    private static Method findMethod(Class<?> serviceClass, String methodName) {
        for (Method method : serviceClass.getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() == 1) {
                return method;
            }
        }
        throw new SoaSdkException("服务" + serviceClass.getName() + "没有方法" + methodName);
    }
}
