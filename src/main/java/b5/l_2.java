package b5;

public interface l_2<T, V> {
}
