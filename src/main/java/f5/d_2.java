package f5;

public interface d_2 {
}
