package f5;

import b5.l_2;

public interface i_2<T, V> extends h_2<V>, l_2<T, V> {
    V get(T receiver);

    Object getDelegate(T receiver);

    i_2.a_2<T, V> getGetter();

    interface a_2<T, V> extends h_2.a_2<V>, l_2<T, V> {}
}
