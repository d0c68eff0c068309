/*
 * Enumerates the three outcomes a coroutine step can be tagged with.
 */
package app.coroutine;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
