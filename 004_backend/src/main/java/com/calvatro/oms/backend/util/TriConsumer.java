/*
 * Three-argument callback that returns nothing, the three-input counterpart of Consumer.
 */
package com.calvatro.oms.backend.util;

@FunctionalInterface
public interface TriConsumer<A, B, C> {
    void accept(A a, B b, C c);
}
