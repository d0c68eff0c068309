/*
 * A property on one receiver that also exposes a setter, which is a two-argument function
 * returning Unit.
 */
package f5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface KMutableProperty1<T, V> extends KProperty1<T, V>, KProperty<V> {
    KMutableProperty1.Setter<T, V> getSetter();

    interface Setter<T, V> extends KMutablePropertySetter<V>, Function2<T, V, Unit> {
    }
}
