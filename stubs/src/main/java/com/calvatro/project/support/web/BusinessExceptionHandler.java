// Stand-in for the maker's web framework: renders a business or visible exception that leaves a controller as its Result (not served by any registry).
package com.calvatro.project.support.web;

import com.calvatro.exception.BusinessException;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.message.CodeEnum;
import com.calvatro.project.model.vo.Result;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 业务异常（OdyBusinessException / BusinessException）返回 Result：异常的错误码与消息；
 * 可展示异常（VisibleException，如校验异常）返回 Result：通用错误码与异常消息
 */
@ControllerAdvice
public class BusinessExceptionHandler {

    private static final Logger logger = LoggerFactory.getLogger(BusinessExceptionHandler.class);

    @ExceptionHandler(BusinessException.class)
    @ResponseBody
    public Result handleBusinessException(BusinessException e) {
        logger.warn("业务异常 {}: {}", e.getErrorCode(), e.getMessage());
        return new Result(e.getErrorCode(), e.getMessage());
    }

    @ExceptionHandler(VisibleException.class)
    @ResponseBody
    public Result handleVisibleException(VisibleException e) {
        logger.warn("可展示异常: {}", e.getMessage());
        return new Result(CodeEnum.ERROR.getCode(), e.getMessage());
    }
}
