/*
 * Receives the outcome of a video edit: the output path on success, a message on failure, and
 * progress as a whole percent.
 */
package editor;

/**
 * 视频编辑结果回调（主线程）
 */
public interface EditorCallback {

    void onSuccess(String path);

    void onFailure(String msg);

    void onProgress(int progress);
}
