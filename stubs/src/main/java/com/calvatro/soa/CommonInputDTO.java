// Stand-in for the maker's SOA framework: common request envelope used between services (not served by any registry).
package com.calvatro.soa;

public class CommonInputDTO<T> extends InputDTO<T> {

    private static final long serialVersionUID = 1L;
}
