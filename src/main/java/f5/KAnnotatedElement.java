/*
 * Exposes the annotations attached to an element as a list.
 */
package f5;

import java.lang.annotation.Annotation;
import java.util.List;

public interface KAnnotatedElement {
    List<Annotation> getAnnotations();
}
