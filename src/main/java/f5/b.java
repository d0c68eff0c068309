package f5;

import java.util.List;
import java.util.Map;

public interface b<R> extends a_2 {
    R call(Object... args);

    R callBy(Map<Object, ? extends Object> args);

    List<Object> getParameters();

    List<Object> getTypeParameters();

    j_2 getReturnType();

    k_2 getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
