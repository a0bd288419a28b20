/*
 * Builds OutputDTO replies for service calls. sucess sets flag true and code "0", error sets code
 * "1", and resultError takes the caller's code. The of method validates an InputDTO, copies its
 * company id into the session, then runs a SoaFunction whose invoke wraps the returned value with
 * sucess. Exceptions from apply are not converted into error replies; they propagate as a business
 * exception.
 */
package com.calvatro.oms.api.business.soa.util;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

public class SOAs {

    private SOAs() {}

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

    public static <T> OutputDTO<T> resultError(String errorMessage, String code) {
        OutputDTO<T> outputDTO = new OutputDTO<>();
        outputDTO.setFlag(false);
        outputDTO.setErrorMessage(errorMessage);
        outputDTO.setCode(code);
        return outputDTO;
    }

    public static <T, R> OutputDTO<R> of(InputDTO<T> inputDTO, SoaFunction<T, R> function) {
        // A null input or null data returns an error reply before the function is checked or the
        // session is touched.
        if(inputDTO == null || inputDTO.getData() == null) {
            return SOAs.resultError("参数不能为空", "ORN-1000-00-000");
        }
        if(function == null) {
            return SOAs.resultError("系统错误，请联系订单线", "1");
        }
        // The company id is set only when present, so otherwise whatever value the session already
        // holds is kept.
        if (inputDTO.getCompanyId() != null) {
            SessionHelper.setCompanyId(inputDTO.getCompanyId());
        }
        return function.invoke(inputDTO.getData());
    }

    @FunctionalInterface
    public interface SoaFunction<T, R> {
        R apply(T t) throws Exception;
        default OutputDTO<R> invoke(T t) {
            try {
                return SOAs.sucess(apply(t));
            } catch (Exception e) {
                // Any exception from apply, checked or unchecked, escapes the caller as a business
                // exception carrying this code.
                throw OdyExceptionFactory.businessException(e, "080026");
            }
        }
    }
}
