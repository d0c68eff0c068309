/*
 * Appends each given value in order to a new StringBuilder and returns it, so an empty argument
 * list gives an empty builder.
 */
package a;

public final class StringUtils {

    // 把各部分依次拼进一个 StringBuilder，调用方可继续 append
    public static StringBuilder newBuilder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
