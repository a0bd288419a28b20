/*
 * Builds OutputDTO responses and runs service calls in a common way. sucess marks a result with
 * code "0" and the data, error uses code "1", and resultError takes the code from the caller. of
 * rejects missing input with an error DTO, copies the company id into the session, then runs the
 * function through invoke. invoke wraps whatever the function returns as a success and turns any
 * exception it throws into business exception 080026.
 */
package com.calvatro.oms.backend.util;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

public class SOAs {

    private SOAs() {
    }

    public static <T> OutputDTO<T> sucess(T data) {
        OutputDTO<T> outputDTO = new OutputDTO<>();
        outputDTO.setFlag(true);
        outputDTO.setData(data);
        outputDTO.setCode("0");
        outputDTO.setSuccessMsg("处理成功!");
        return outputDTO;
    }

    public static <T> OutputDTO<T> error(String errorMessage) {
        OutputDTO<T> outputDTO = new OutputDTO<>();
        outputDTO.setFlag(false);
        outputDTO.setCode("1");
        outputDTO.setErrorMessage(errorMessage);
        return outputDTO;
    }

    public static <T> OutputDTO<T> resultError(String errorMessage, String errorCode) {
        OutputDTO<T> outputDTO = new OutputDTO<>();
        outputDTO.setFlag(false);
        outputDTO.setErrorMessage(errorMessage);
        outputDTO.setCode(errorCode);
        return outputDTO;
    }

    /**
     * 请勿用于数据类型转换
     */
    public static <T, R> OutputDTO<R> of(InputDTO<T> inputDTO, SoaFunction<T, R> function) {
        // Missing input or data gives an error DTO rather than an exception.
        if (inputDTO == null || inputDTO.getData() == null) {
            return SOAs.resultError("参数不能为空", "ORN-1000-00-000");
        }
        if (function == null) {
            return SOAs.resultError("系统错误，请联系订单线", "1");
        }
        // The company id is set before the function runs so that the function can read it from the
        // session.
        if (inputDTO.getCompanyId() != null) {
            SessionHelper.setCompanyId(inputDTO.getCompanyId());
        }
        return function.invoke(inputDTO.getData());
    }

    @FunctionalInterface
    public interface SoaFunction<T, R> {

        R apply(T data) throws Exception;

        /**
         * 内部转Exception
         */
        default OutputDTO<R> invoke(T data) {
            // Exceptions are thrown, not returned, so of returns an error DTO only when its own
            // checks fail.
            try {
                return SOAs.sucess(this.apply(data));
            } catch (Exception e) {
                throw OdyExceptionFactory.businessException(e, "080026");
            }
        }
    }

}
