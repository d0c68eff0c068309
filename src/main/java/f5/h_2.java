package f5;

public interface h_2<V> extends b<V> {
    interface a_2<V> extends e_2<V> {
    }

    boolean isConst();

    boolean isLateinit();
}
