package q4;

public final class n_2 {
}
