/*
 * A property read from one receiver, which can also be called as a one-argument function. It
 * exposes its getter and its delegate for a receiver.
 */
package f5;

import kotlin.jvm.functions.Function1;

public interface KProperty1<T, V> extends KProperty<V>, Function1<T, V> {
    V get(T receiver);

    Object getDelegate(T receiver);

    KProperty1.Getter<T, V> getGetter();

    interface Getter<T, V> extends KProperty.Getter<V>, Function1<T, V> {}
}
