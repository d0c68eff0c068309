/*
 * An empty interface that declares no methods.
 */
package callback;

public interface Callback {
}
