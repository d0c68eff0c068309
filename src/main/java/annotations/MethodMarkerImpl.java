/*
 * Hand-built singleton instance of the method marker annotation, for code that needs an annotation
 * object without reading one from a method by reflection.
 */
package annotations;

import a.StringUtils;

import java.lang.annotation.Annotation;

public final class MethodMarkerImpl implements MethodMarker {

  public static final MethodMarker instance = new MethodMarkerImpl();

  @Override public Class<? extends Annotation> annotationType() {
    return MethodMarker.class;
  }

  /**
   * Any MethodMarker counts as equal because the annotation has no members, and the constant hash
   * keeps equal objects hashing alike.
   */
  @Override public boolean equals(Object o) {
    return o instanceof MethodMarker;
  }

  @Override public int hashCode() {
    return 0;
  }

  @Override public String toString() {
    StringBuilder result = StringUtils.newBuilder("@");
    result.append(MethodMarker.class.getName());
    result.append("()");

    return result.toString();
  }
}
