/*
 * Builds one track's thumbnail strip. Subscribe clears the old frames and opens the video from a
 * Uri or a file path. It then works out how many square thumbnails of view.frameWidth fill the
 * track's on-screen width and grabs each one at an evenly spaced time. Each thumbnail is stored
 * with its slot rectangle and a redraw is posted. The loop stops early if the view is marked
 * detached, and a single empty string is emitted after the retriever is released.
 */
package app.clip;

import a.StringUtils;
import o.UriUtil;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class FrameExtractTask implements ObservableOnSubscribe<String> {
    public final TrackInfo track;
    public final ClipView view;
    public final String path;

    public FrameExtractTask(ClipView view, TrackInfo track, String path) {
        super();
        this.view = view;
        this.track = track;
        this.path = path;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // Drops thumbnails from an earlier run so slot indices and list order start again from
        // zero.
        if (track.frames != null && track.frames.size() > 0) {
            track.frames.clear();
        }
        MediaMetadataRetriever metadata = new MediaMetadataRetriever();
        try {
            if (UriUtil.isUri(path)) {
                /** Uri过来的 */
                metadata.setDataSource(view.context, Uri.parse(path));
            } else {
                /** 本地路径 */
                metadata.setDataSource(path);
            }

            // Example: totalDuration 10000 ms at scale 2 shows 5000 ms; with pixelsPerMs 0.1 that
            // is 500 px, and frameWidth 120 gives ceil(4.17) = 5 frames spaced 2000 ms apart.
            float displayDuration = track.totalDuration / track.scale;
            int width = (int) (displayDuration * view.pixelsPerMs);
            Log.d(view.tag, StringUtils.newBuilder("显示的长度：", width, "每一帧的宽度：").append(view.frameWidth).toString());

            //需要获取帧图片的个数（向上取整）
            int frameCount = (int) Math.ceil(width / (double) view.frameWidth);
            // Avoids division by zero when the track has no visible width.
            long frameInterval = frameCount == 0 ? 0 : track.totalDuration / frameCount;
            Log.d(view.tag, "需要获取的帧图片的长度为：" + frameCount + "间隔多少毫秒取一帧：" + frameInterval);
            for (int i = 0; i < frameCount; i++) {
                if (view.detached) {//说明View已经死亡
                    break;
                }
                // With startTime 1000 and interval 2000, frame 3 is requested at 7000 ms.
                long time = i * frameInterval + track.startTime;
                int usPerMs = 1000;
                //开始取每一帧的图像
                long frameTimeUs = 0;
                // getFrameAtTime takes microseconds; samples past endTime are clamped to endTime.
                if (time * usPerMs > track.endTime * usPerMs) {
                    //如果取超了
                    frameTimeUs = track.endTime * usPerMs;
                } else {
                    frameTimeUs = time * usPerMs;
                }
                // CLOSEST_SYNC returns the nearest sync frame rather than the exact time; a null
                // result skips the slot, leaving that index without a rectangle.
                Bitmap tmpBitmap = metadata.getFrameAtTime(frameTimeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (tmpBitmap != null) {
                    // The RGB_565 copy is what gets cropped, so the retrieved bitmap can be
                    // recycled at once; the copy and the crop are freed only after the scaled
                    // bitmap exists.
                    Bitmap tmp = tmpBitmap.copy(Bitmap.Config.RGB_565, true);
                    Bitmap finalBitmap = ClipView.cropToSquare(view, tmp);
                    tmpBitmap.recycle();
                    //缩小裁剪好的正方形图片
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(finalBitmap, view.frameWidth, view.frameWidth, true);
                    Log.d(view.tag, StringUtils.newBuilder("当前第", i, "帧图片宽高：").append(scaledBitmap.getWidth())
                            .append("------").append(scaledBitmap.getHeight())
                            .append("取帧时间点：：").append(frameTimeUs).toString());
                    // Slot i spans x from i*frameWidth to (i+1)*frameWidth over the view's full
                    // height, e.g. frame 2 at width 120 covers 240 to 360.
                    Rect rect = new Rect();
                    rect.left = i * view.frameWidth;
                    rect.top = 0;
                    rect.bottom = view.height;
                    rect.right = rect.left + view.frameWidth;
                    track.frames.add(new TrackInfo.FrameItem(rect, scaledBitmap));
                    // postInvalidate may be called from any thread, so each new thumbnail is
                    // requested for redraw as soon as it is added.
                    view.postInvalidate();
                    tmp.recycle();
                    finalBitmap.recycle();
                }
            }
        } finally {
            // Released in finally, so the retriever is freed even when a data-source or frame call
            // throws; in that case onNext is never reached.
            metadata.release();
        }
        emitter.onNext("");
    }
}
