/*
 * An empty class that declares no fields or methods.
 */
package app.intervals;

public class IntervalProcessor {
}
