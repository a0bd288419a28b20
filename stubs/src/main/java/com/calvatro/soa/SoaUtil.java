// Stand-in for the maker's SOA framework: factories of result envelopes (not served by any registry).
package com.calvatro.soa;

public class SoaUtil {

    private SoaUtil() {
    }

    public static <T> OutputDTO<T> resultSucess(T data) {
        OutputDTO<T> outputDTO = new OutputDTO<>();
        outputDTO.setFlag(true);
        outputDTO.setCode("0");
        outputDTO.setData(data);
        return outputDTO;
    }

    public static <T> OutputDTO<T> resultError(String errorMessage) {
        return resultError(errorMessage, "1");
    }

    public static <T> OutputDTO<T> resultError(String errorMessage, String code) {
        OutputDTO<T> outputDTO = new OutputDTO<>();
        outputDTO.setFlag(false);
        outputDTO.setCode(code);
        outputDTO.setErrorMessage(errorMessage);
        return outputDTO;
    }
}
