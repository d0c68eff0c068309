/*
 * Callback that receives four long values on each time update.
 */
package app.player;

public interface TimeListener {
    void onTimeUpdate(long first, long second, long third, long fourth);
}
