package f5;

import java.lang.annotation.Annotation;
import java.util.List;

public interface a_2 {
    List<Annotation> getAnnotations();
}
