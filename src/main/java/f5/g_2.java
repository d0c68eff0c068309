package f5;

import b5.p_2;

import q4.n_2;

public interface g_2<T, V> extends i_2<T, V>, h_2<V> {
    g_2.a_2<T, V> getSetter();

    interface a_2<T, V> extends f_2<V>, p_2<T, V, n_2> {
    }
}
