/*
 * Catches any exception thrown by controllers under the kd package and answers with a single-entry
 * map under "data" instead of an error page. The full exception is logged first. The message comes
 * from OmsHelper.getMsgOnErr() when that returns a non-null value, otherwise from the exception
 * itself.
 */
package com.calvatro.oms.api.controller.kd;

import com.google.common.collect.ImmutableMap;
import com.calvatro.oms.backend.util.OmsHelper;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

@ControllerAdvice(value = "com.calvatro.oms.api.controller.kd")
public class KdExceptionHandler {

    protected final Logger logger = LoggerFactory.getLogger(KdExceptionHandler.class);

    /**
     * 拦截捕捉此类应用中未处理的异常.
     */
    @ExceptionHandler(Exception.class)
    @ResponseBody
    public Map<String,Object> handleException(Exception e, HttpServletRequest req, HttpServletResponse response) {
        logger.error("handleException---",e);

        String errMsg=OmsHelper.getMsgOnErr();
        if(errMsg!=null)
        {
            return ImmutableMap.of("data", errMsg);
        }
        return ImmutableMap.of("data", e.getMessage());
    }

}
