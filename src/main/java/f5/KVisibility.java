/*
 * The four visibility levels. allValues returns a new array in declared order on each call.
 */
package f5;

public enum KVisibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    public static final KVisibility[] allValues() {
        return new KVisibility[]{PUBLIC, PROTECTED, INTERNAL, PRIVATE};
    }
}
