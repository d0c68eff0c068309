/*
 * Callback contract through which a video player reports buffering, playback state, seeking, size
 * changes and errors to its observer.
 */
package app.player;

public interface PlayerListener {

    void onBufferUpdate(int percent);

    void onCompletion();

    void onBuffering();

    void onError();

    void onSeekTo(int curSecond, int maxSecond);

    void onPrepared();

    void onSizeChanged(int width, int height);

    void onStop();

    void onStarted();

    void onVideoPause();
    void onVideoResume();

}
