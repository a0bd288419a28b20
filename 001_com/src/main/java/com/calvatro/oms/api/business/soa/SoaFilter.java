/*
 * Dubbo filter, activated by @Activate, that wraps each service call. Before the call, for
 * single-argument calls it reads a company id from the argument, through a companyId getter or,
 * failing that, the InputDTO's "company_id" string argument. It stores that id in both
 * SessionHelper and SystemContext. It then fixes the locale to simplified Chinese and invokes the
 * service. In a finally block it writes a log entry holding the service and method name, elapsed
 * time, request and response. For an exception result, the response in that log entry is the
 * exception's message.
 */
package com.calvatro.oms.api.business.soa;

import com.alibaba.dubbo.common.URL;
import com.alibaba.dubbo.common.extension.Activate;
import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcException;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.project.util.ValidUtils;
import com.calvatro.soa.InputDTO;
import com.calvatro.util.reflect.ReflectUtils;
import com.calvatro.util.value.ValueUtils;

import golog.util.LogHelper;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

import javax.validation.ConstraintViolationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.web.bind.MethodArgumentNotValidException;

@Activate
public class SoaFilter implements Filter {

    private static final Logger logger = LoggerFactory.getLogger(SoaFilter.class);

    @Override
    public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {
        String serviceName = invocation.getInvoker().getInterface().getName();
        String methodName = invocation.getMethodName();
        Object[] args = invocation.getArguments();
        // With zero or several arguments the whole argument array is logged as the request, and no
        // company id is extracted.
        Object requestData = args;
        if (args.length == 1) {
            requestData = args[0];
            try {
                Object companyId = null;
                //获取companyId逻辑
                Method getter = ReflectUtils.getter4Safe(requestData.getClass(), "companyId");
                if (getter != null) {
                    companyId = getter.invoke(requestData);
                }
                logger.info("SOA INPUT {} : {}", requestData.getClass(), requestData);
                // The InputDTO lookup runs only when there was no companyId getter or the getter
                // returned null.
                if (companyId == null && requestData instanceof InputDTO) {
                    //从InputDTO中直接获取companyId
                    InputDTO<?> input = (InputDTO<?>)requestData;
                    Map<String, String> sargs = input.getsArgs();
                    companyId = sargs.get("company_id");
                }
                if (companyId != null) {
                    // The id is converted to Long before being stored; a failed conversion, like
                    // any other exception in this block, is only logged and the call still
                    // proceeds.
                    SessionHelper.setCompanyId((Long)ValueUtils.convert(companyId, Long.class));
                    // SystemContext is set from SessionHelper so both hold the same converted
                    // value.
                    SystemContext.setCompanyId(SessionHelper.getCompanyId());
                }
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                logger.warn("获取companyId时发生异常", e);
            }
        }
        // When the request carried no usable id, an id already held in SystemContext is copied
        // into SessionHelper, so the two agree for the call.
        if (SessionHelper.getCompanyId() == null && SystemContext.getCompanyId() != null) {
            //设置ThreadLocal的companyId
            SessionHelper.setCompanyId(SystemContext.getCompanyId());
        }
        //设置语言环境
        LocaleContextHolder.setLocale(Locale.SIMPLIFIED_CHINESE);
        long start = System.currentTimeMillis();
        Object response = null;
        try {
            Result rslt = invoker.invoke(invocation);
            // The Result is returned unchanged either way; the extracted message is used only for
            // the invoke log.
            if (rslt.hasException()) {
                response = handleException(rslt.getException());
            } else {
                response = rslt.getValue();
            }
            return rslt;
        } finally {
            long end = System.currentTimeMillis();
            URL url = invoker.getUrl();
            logger.debug("调用:{}, companyId:{}", url, SessionHelper.getCompanyId());
            // Elapsed time is integer milliseconds divided by 1000, so it is whole seconds
            // truncated, e.g. 1999 ms logs as 1.
            LogHelper.logInvoke(this.getClass().getName(), serviceName + "." + methodName, (end - start) / 1000L, response, requestData);
        }
    }

    /**
     * For the two validation exception types the message is built by ValidUtils. Any other
     * throwable yields its plain getMessage(), which may be null.
     */
    private String handleException(Throwable e) {
        String validMsg = e.getMessage();
        if (e instanceof MethodArgumentNotValidException) {
            validMsg = ValidUtils.extractErrorMessage((MethodArgumentNotValidException)e);
        } else if (e instanceof ConstraintViolationException) {
            validMsg = ValidUtils.extractErrorMessage((ConstraintViolationException)e);
        }
        return validMsg;
    }
}
