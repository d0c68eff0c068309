/*
 * Describes something that can be invoked with positional or keyed arguments, and reports its
 * parameters, return type, visibility and modifier flags.
 */
package f5;

import java.util.List;
import java.util.Map;

public interface KCallable<R> extends KAnnotatedElement {
    R call(Object... args);

    R callBy(Map<Object, ? extends Object> args);

    List<Object> getParameters();

    List<Object> getTypeParameters();

    KType getReturnType();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
