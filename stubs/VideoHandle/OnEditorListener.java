// Stand-in for EpMedia's VideoHandle.OnEditorListener: progress and outcome of an EpEditor job,
// reported on the job's background thread.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** @param progress 0..1 */
    void onProgress(float progress);
}
