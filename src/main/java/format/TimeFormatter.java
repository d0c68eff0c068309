/*
 * Formats seconds to one decimal, always with a dot because of Locale.US.
 */
package format;

import java.util.Locale;

public final class TimeFormatter {

    // 秒数保留一位小数，如 3.5
    public static String format(double seconds) {
        return String.format(Locale.US, "%.1f", seconds);
    }
}
