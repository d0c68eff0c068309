/*
 * Combines KClassifier and KAnnotatedElement and adds no members of its own.
 */
package f5;

import kotlin.reflect.KClassifier;

public interface KClass<T> extends KClassifier, KAnnotatedElement {
}
