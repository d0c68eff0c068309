// Stand-in for the stark SDK's TimeUtil: date and duration formatting.
package stark.common.basic.utils;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Locale;

public class TimeUtil {
    /** @param millis epoch millis; @return e.g. 2024年05月01日 */
    public static String getCnYmd(long millis) {
        return TimeUtils.millis2String(millis, "yyyy年MM月dd日");
    }

    /** @param duration milliseconds; @return mm:ss (minutes not wrapped) */
    public static String getMmss(long duration) {
        long sec = Math.max(0, duration) / 1000;
        return String.format(Locale.US, "%02d:%02d", sec / 60, sec % 60);
    }

    public static String timeByPattern(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }
}
