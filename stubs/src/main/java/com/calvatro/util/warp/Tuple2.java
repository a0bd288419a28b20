// Stand-in for the maker's util library: a pair value (not served by any registry).
package com.calvatro.util.warp;

public class Tuple2<A, B> {

    public final A _0;
    public final B _1;

    public Tuple2(A a, B b) {
        this._0 = a;
        this._1 = b;
    }

    public A getA() {
        return _0;
    }

    public B getB() {
        return _1;
    }
}
