package f5;

import q4.n_2;

public interface f_2<V> extends e_2<n_2> {
}
