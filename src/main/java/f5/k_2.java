package f5;

public enum k_2 {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    public static final k_2[] k() {
        return new k_2[]{PUBLIC, PROTECTED, INTERNAL, PRIVATE};
    }
}
