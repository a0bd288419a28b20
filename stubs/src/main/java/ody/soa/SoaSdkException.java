// Stand-in for the maker's SOA SDK: the exception a SOA call throws (not served by any registry).
package ody.soa;

/**
 * SOA调用异常. Unchecked, so callers catch it only where they want to.
 */
public class SoaSdkException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public SoaSdkException(String message) {
        super(message);
    }

    public SoaSdkException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The service answered, but with a failure code.
     */
    public static class SoaSdkResponseException extends SoaSdkException {

        private static final long serialVersionUID = 1L;

        private final String code;

        public SoaSdkResponseException(String code, String message) {
            super("[" + code + "] " + message);
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
