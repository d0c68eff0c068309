/*
 * Enumerates four render stages, with ordinals 0 through 3 in declaration order.
 */
package app.filter;

public enum RenderStage {
    BASE,
    SENSOR,
    VIEW,
    OUTPUT
}
