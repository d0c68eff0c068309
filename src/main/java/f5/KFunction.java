/*
 * Adds function-only modifier flags to a callable that is also a kotlin Function.
 */
package f5;

import kotlin.Function;

public interface KFunction<R> extends KCallable<R>, Function<R> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
