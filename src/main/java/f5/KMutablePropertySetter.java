/*
 * A function that takes a value and returns Unit, used as a property setter.
 */
package f5;

import kotlin.Unit;

public interface KMutablePropertySetter<V> extends KFunction<Unit> {
}
