/*
 * Appends an action label and value to the caller's builder, then debug-logs everything the
 * builder holds so far.
 */
package app.clip;

import android.util.Log;

public final class TrackLogger {

  public static void appendLog(StringBuilder builder, String action, long value, String tag) {
    builder.append(action).append(value);
    Log.d(tag, builder.toString());
  }
}
