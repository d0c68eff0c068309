// Stand-in for GSYVideoPlayer's VideoAllCallBack: told when a video has played to its end.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    /**
     * GSYVideoPlayer's interface declares many more callbacks.
     */
    void onAutoComplete(String url, Object... objects);
}
