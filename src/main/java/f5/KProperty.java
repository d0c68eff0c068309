/*
 * A callable property with a nested getter type and flags for const and lateinit.
 */
package f5;

public interface KProperty<V> extends KCallable<V> {
    interface Getter<V> extends KFunction<V> {
    }

    boolean isConst();

    boolean isLateinit();
}
