/*
 * Base for track views. The constructor sets a 56dp track height, a pixels-per-millisecond scale
 * derived from it and the screen width as the default width, then calls the subclass's init.
 */
package track;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 轨道控件基类：轨道高度、每毫秒对应的像素、内容宽度与画笔
 */
public abstract class BaseTrackView extends View {
    public Context context;
    public String tag = getClass().getSimpleName();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int width; //轨道内容宽度（时长 × pixelsPerMs）
    public int height; //轨道高度
    public int defaultWidth; //没有内容时的宽度
    public float pixelsPerMs; //每毫秒对应的像素

    public BaseTrackView(Context context) {
        super(context);
        this.context = context;
        height = SizeUtils.dp2px(56);
        // Dividing the height by 2000 makes two seconds span one track height. At 168 px tall that
        // is 0.084 px/ms, so 10 s of video is 1680 px wide.
        pixelsPerMs = height / 2000f; //2秒一帧，帧为正方形
        defaultWidth = context.getResources().getDisplayMetrics().widthPixels;
        // init runs inside this constructor, before a subclass's own field initializers and
        // constructor body; attrs is always null here.
        init(null, 0);
    }

    public abstract void init(AttributeSet attrs, int defStyle);
}
