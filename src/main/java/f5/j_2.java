package f5;

public interface j_2 extends a_2 {
}
