/*
 * Callback that takes four arguments and returns nothing, like java.util.function.BiConsumer.
 */
package com.calvatro.oms.backend.util;

@FunctionalInterface
public interface QuadConsumer<A, B, C, D> {

    public void accept(A a, B b, C c, D d);
}
