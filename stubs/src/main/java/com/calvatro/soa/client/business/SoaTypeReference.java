// Stand-in for the maker's SOA client: generic type capture for JSON parsing (not served by any registry).
package com.calvatro.soa.client.business;

import com.alibaba.fastjson.TypeReference;

public class SoaTypeReference<T> extends TypeReference<T> {

    protected SoaTypeReference() {
        super();
    }
}
