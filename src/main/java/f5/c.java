package f5;

public interface c<T> extends d_2, a_2 {
}
