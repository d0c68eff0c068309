package b5;

public interface p_2<T, V, R> {
}
