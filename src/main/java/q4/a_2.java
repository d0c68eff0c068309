package q4;

public interface a_2<R> {
}
