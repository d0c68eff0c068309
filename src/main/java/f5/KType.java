/*
 * A type that can carry annotations and adds no members of its own.
 */
package f5;

public interface KType extends KAnnotatedElement {
}
