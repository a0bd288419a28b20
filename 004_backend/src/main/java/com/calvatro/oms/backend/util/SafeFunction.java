/*
 * Turns lambdas that may throw checked exceptions into java.util.function Function, Consumer and
 * BiConsumer values, so they can be used in streams. Each safe() wrapper calls the lambda and
 * catches any Exception, checked or unchecked. It then passes that exception to
 * OdyExceptionFactory and throws the resulting business exception, coded "070268".
 */
package com.calvatro.oms.backend.util;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

public class SafeFunction {

	private SafeFunction() {}
	
	/**
	 * The static factories only call safe(), so a lambda can be given where a standard functional
	 * type is expected.
	 */
	public static <T, R> Function<T, R> function(DirtyFunction<T, R> dirtyFunction) {
		return dirtyFunction.safe();
	}

    public static <T> Consumer<T> consumer(DirtyConsumer<T> dirtyConsumer) {
		return dirtyConsumer.safe();
	}

    public static <A, B> BiConsumer<A, B> biConsumer(DirtyBiConsumer<A, B> dirtyBiConsumer) {
		return dirtyBiConsumer.safe();
	}

    @FunctionalInterface
	public static interface DirtyFunction<T, R> {
		R apply(T t) throws Exception;
		default Function<T, R> safe() {
			return t -> {
				try {
					return this.apply(t);
				} catch (Exception e) {
					throw OdyExceptionFactory.businessException(e, "070268");
				}
			};
		}
	}
	
    @FunctionalInterface
	public static interface DirtyConsumer<T> {
		public void accept(T t) throws Exception;
		default Consumer<T> safe() {
			return t -> {
				try {
					this.accept(t);
				} catch (Exception e) {
					throw OdyExceptionFactory.businessException(e, "070268");
				}
			};
		}
	}
	
    @FunctionalInterface
	public static interface DirtyBiConsumer<A, B> {
		public void accept(A a, B b) throws Exception;
		default BiConsumer<A, B> safe() {
			return (a,b) -> {
				try {
					this.accept(a, b);
				} catch (Exception e) {
					throw OdyExceptionFactory.businessException(e, "070268");
				}
			};		
		}
	}
}
