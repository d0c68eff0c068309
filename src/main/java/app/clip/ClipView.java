/*
 * Draws an editable video track and turns finger drags on its handles into trim times. The strip
 * is laid out in layers: a dark background, the frame bitmaps from trackInfo, an optional audio
 * waveform bitmap, and then the handles with their duration labels. The content starts edgePadding
 * pixels in from the left, and x = edgePadding stands for time 0. onTouchEvent moves the handle
 * RectFs and clamps them, and drawClipSliders reads the same RectFs on the next frame. In CLIP
 * mode there is one handle pair, CROP has two pairs, and any other mode uses two split handles.
 * Pixel positions become times through the inherited pixelsPerMs and trackInfo's speed fields, and
 * the results go to clipVideoListener.
 */
package app.clip;

import com.blankj.utilcode.util.SizeUtils;
import a.StringUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import io.reactivex.disposables.Disposable;

import track.BaseTrackView;
import listener.ClipVideoListener;
import thumbnail.ThumbnailItem;
import format.TimeFormatter;

import java.util.ArrayList;

/**
 * 裁剪模式：1.裁剪、2.分割、3.裁剪两段
 */
public class ClipView extends BaseTrackView {

    /**
     * Only a context constructor is declared here. The rects, bitmaps and sizes used by drawing
     * and touch handling are set up in init rather than in this constructor.
     */
    public ClipView(Context context) {
        super(context);
    }

    public long trimInTime;//裁剪入点
    public long trimOutTime;//裁剪出点

    // 在你的自定义控件中定义成员变量来跟踪拖动状态
    public boolean draggingLeft = false; //是否拖动左侧滑块
    public boolean draggingRight = false; //是否拖动右侧滑块
    /**
     * Set to true on every handled move of a CLIP handle and cleared on ACTION_UP. The crop and
     * split modes use cropDragging and splitDragging in the same way.
     */
    public boolean dragging = false;
    /**
     * The four crop flags are set on ACTION_DOWN by an else-if hit test, so at most one of them
     * becomes true per press. ACTION_UP clears them all.
     */
    public boolean draggingCropFirstLeft = false;
    public boolean draggingCropFirstRight = false;
    public boolean draggingCropSecondLeft = false;
    public boolean draggingCropSecondRight = false;
    public boolean cropDragging = false; //是否在拖动裁剪滑块
    /**
     * The split flags work like the crop flags. In split mode, ACTION_DOWN also clears
     * splitDragging before the hit test.
     */
    public boolean draggingSplitLeft = false; // 是否拖动分割左侧滑块
    public boolean draggingSplitRight = false; // 是否拖动分割右侧滑块
    public boolean splitDragging = false; //是否在拖动分割滑块

    /**
     * Picks the touch branch and the draw branch. Touch handles CLIP and CROP explicitly and sends
     * every other value to the split logic. Drawing only handles CLIP, CROP and SPLIT, and for any
     * other value it draws no handles or labels.
     */
    public TrackModel.ClipMode clipMode = TrackModel.ClipMode.CLIP; //默认裁剪一体
    /**
     * Touch handling runs only while this equals OPERATION. With any other value onTouchEvent
     * still returns true, so events are consumed but no handle moves.
     */
    public TrackModel.ClipVideoMode clipVideoMode = TrackModel.ClipVideoMode.OPERATION; //默认可操作
    /**
     * May be null. During a drag the handle rects still move and redraw, but the time calculations
     * and callbacks are skipped.
     */
    public ClipVideoListener clipVideoListener;

    /**
     * Drawn stretched into each handle rect. In split mode the bitmaps are swapped:
     * rightSliderBitmap fills splitRect, which closes the first part, and leftSliderBitmap fills
     * splitRightRect, which opens the second part.
     */
    public Bitmap leftSliderBitmap;
    public Bitmap rightSliderBitmap;
    /**
     * Set only through setAudioWaveBitmap and recycled in onDetachedFromWindow. drawWaveform draws
     * it only while the field is non-null.
     */
    public Bitmap audioWaveBitmap;
    /**
     * Supplies the offsets, speeds and frames for this track. While it is null, drawFrames and
     * drawClipSliders return early, and each move branch returns before it shifts any rect.
     */
    public TrackInfo trackInfo;
    /**
     * Used twice in label layout: as the gap above the label and as the gap between the label and
     * the handle it sits beside.
     */
    public int labelMargin;
    public int labelColor;
    public int labelWidth;
    public int labelHeight;
    /**
     * Every clamp in onTouchEvent resets both edges of a handle so that the rect stays exactly
     * this many pixels wide.
     */
    public int sliderWidth;
    public int strokeWidth;
    public int frameWidth;
    /**
     * The horizontal offset of the content on both sides. Times map to x = edgePadding + ms *
     * pixelsPerMs, and the content ends at edgePadding + width.
     */
    public int edgePadding;
    @ColorInt
    public int borderColor = Color.WHITE;

    public ArrayList<ThumbnailItem> thumbnails;
    /**
     * Disposed in onDetachedFromWindow when non-null.
     */
    public Disposable disposable;
    public long frameTimeSpan;
    /**
     * Becomes true when the view leaves the window and is never set back to false in this class.
     */
    public boolean detached = false;//是否被移除界面
    /**
     * The x of the last handled event. Moves compute deltaX against it and update it only after a
     * handle has moved, so each delta is incremental.
     */
    public float lastTouchX;

    /**
     * Reused on every draw to avoid allocating. Its bounds are recomputed in drawBackground from
     * the current width and height.
     */
    public Rect backgroundRect; //背景
    /**
     * The handle rects are in view pixels, edgePadding included. The right edge of clipLeftRect
     * marks the in point and the left edge of clipRightRect marks the out point.
     */
    public RectF clipLeftRect, clipRightRect; //裁剪left&right
    public RectF cropFirstLeftRect, cropFirstRightRect, cropSecondLeftRect, cropSecondRightRect; //裁剪cropFirstLeftRect,cropFirstRightRect&cropSecondLeftRect,cropSecondRightRect
    public RectF splitRect, splitRightRect; //分割left&right
    /**
     * The label rects are repositioned on every draw relative to their handles, so only their
     * current placement matters.
     */
    public RectF leftLabelRect, cropLabelRect, cropRightLabelRect, splitLabelRect, splitSecondLabelRect;//label
    public RectF waveRect; //音频波形

    //按中心裁剪为正方形
    public static Bitmap cropToSquare(ClipView view, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        return height >= width ? Bitmap.createBitmap(bitmap, 0, (height - width) / 2, width, width, null, false)
                : Bitmap.createBitmap(bitmap, (width - height) / 2, 0, height, height, null, false);
    }

    @Override
    public void init(AttributeSet attrs, int defStyle) {
        thumbnails = new ArrayList<>();
        edgePadding = SizeUtils.dp2px(41); //轨道时间内容出现位置
        // Takes whatever pixelsPerMs holds when init runs, so a later change of scale does not
        // update this value.
        frameWidth = (int) (2000 * pixelsPerMs); //2秒对应的像素宽度
        strokeWidth = SizeUtils.dp2px(5); //边框线宽
        sliderWidth = SizeUtils.dp2px(20); //滑块宽度

        // Decodes both handle images from app resources once per init. They are drawn scaled into
        // the handle rects, so their natural size does not affect the layout.
        leftSliderBitmap = BitmapFactory.decodeResource(getResources(), moguyun.shipin.android.R.mipmap.aa_icon_slide_left);
        rightSliderBitmap = BitmapFactory.decodeResource(getResources(), moguyun.shipin.android.R.mipmap.aa_icon_right_sliding);

        // All rects start empty (all zeros). Until their positions are assigned, hit tests compare
        // touches against zero-width spans at x = 0.
        backgroundRect = new Rect(); //背景
        clipLeftRect = new RectF();
        clipRightRect = new RectF();
        cropFirstLeftRect = new RectF();
        cropFirstRightRect = new RectF();
        cropSecondLeftRect = new RectF();
        cropSecondRightRect = new RectF();
        splitRect = new RectF();
        splitRightRect = new RectF();
        leftLabelRect = new RectF();
        cropLabelRect = new RectF();
        cropRightLabelRect = new RectF();
        splitLabelRect = new RectF();
        splitSecondLabelRect = new RectF();
        waveRect = new RectF();

        // Half-transparent black behind the duration labels. The alpha byte is 0x80 and the colour
        // channels are zero.
        labelColor = Color.parseColor("#80000000"); //label背景色
        labelMargin = SizeUtils.dp2px(9); //label到顶部及滑块的间距
        // Resets the mode to CLIP on every init, whatever value the field held before.
        clipMode = TrackModel.ClipMode.CLIP; //默认裁剪模式
        labelHeight = SizeUtils.dp2px(12); //label高度
        labelWidth = SizeUtils.dp2px(32); //label宽度
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The layers are drawn in order so that frames, waveform and handles paint over the
        // background. An exception in one layer skips the layers after it for that frame, and it
        // is logged rather than thrown.
        super.onDraw(canvas);

        try {
            drawBackground(canvas); //绘制背景
            drawFrames(canvas); //绘制帧
            drawWaveform(canvas); //绘制音频波形
            drawClipSliders(canvas); //绘制裁剪滑块
        } catch (Exception ex) {
            Log.e(tag, StringUtils.newBuilder("绘制出现异常：").append(ex.toString()).toString());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is set before cleanup, so other code can see it even if disposing or recycling
        // fails.
        detached = true;
        if (disposable != null) {
            disposable.dispose();
        }
        try {
            // The isRecycled check avoids recycling twice when detach happens more than once. The
            // field still points to the recycled bitmap afterwards.
            if (audioWaveBitmap != null && !audioWaveBitmap.isRecycled()) {
                audioWaveBitmap.recycle();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int contentWidth;
        // A zero content width falls back to defaultWidth, so an unsized track still measures with
        // some content.
        if (width == 0) {
            contentWidth = this.defaultWidth;
        } else {
            contentWidth = width;
        }

        //设置裁剪控件的大小
        setMeasuredDimension((edgePadding * 2) + contentWidth, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Compared with equals, so a null clipVideoMode would throw here rather than fall through.
        if (clipVideoMode.equals(TrackModel.ClipVideoMode.OPERATION)) {
            if (clipMode == TrackModel.ClipMode.CLIP) {
                // getAction is not masked, so pointer-down and pointer-up events with index bits
                // match no case and are ignored.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //按下事件
                        // Stores the press position as the first anchor for deltaX.
                        lastTouchX = event.getX();

                        //通知父控件不要拦截事件
                        getParent().requestDisallowInterceptTouchEvent(true);

                        // Only x is tested, and the left handle is checked first, so where the two
                        // handles overlap a press grabs the left one.
                        if (lastTouchX >= clipLeftRect.left && lastTouchX <= clipLeftRect.right) {
                            draggingLeft = true; // 开始拖动左侧滑块
                        } else if (lastTouchX >= clipRightRect.left && lastTouchX <= clipRightRect.right) {
                            draggingRight = true; // 开始拖动右侧滑块
                        } else {
                            // A press outside both handles clears both flags, so later moves fall
                            // to the else branch and give the parent back its intercept.
                            draggingLeft = false;
                            draggingRight = false;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE: //拖动事件
                        float currentX = event.getX();
                        float deltaX = currentX - lastTouchX;
                        if (draggingLeft) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            dragging = true;

                            //防止滑动过度
                            if (width > 0) {
                                if (Math.abs(deltaX) >= width) {
                                    deltaX = deltaX < 0 ? -width : width;
                                }
                            }
                            // Returns before lastTouchX is updated, so the next move's delta is
                            // still measured from the earlier anchor.
                            if (trackInfo == null) {
                                return true;
                            }

                            // Shifting both edges by the same amount keeps the handle sliderWidth
                            // wide.
                            clipLeftRect.left += deltaX; //调整左侧滑块的位置
                            clipLeftRect.right += deltaX;

                            // 限制左侧滑块不能超过视频起始位置
                            if (clipLeftRect.right < edgePadding) {
                                clipLeftRect.left = edgePadding - sliderWidth;
                                clipLeftRect.right = edgePadding;
                            }

                            // 限制左侧滑块不能超过右侧滑块的位置
                            if (clipLeftRect.right > clipRightRect.left) {
                                clipLeftRect.right = clipRightRect.left;
                                clipLeftRect.left = clipRightRect.left - sliderWidth;
                            }

                            if (clipVideoListener != null) {
                                // Converts the in-point pixel to milliseconds of displayed track.
                                // With pixelsPerMs 0.1 and right = edgePadding + 150, currentTime
                                // is 1500.
                                long currentTime = (long) ((clipLeftRect.right - edgePadding) / pixelsPerMs); //移动的时间
                                long nextTime = (long) ((clipRightRect.left - edgePadding) / pixelsPerMs); //移动的时间

                                long startTime, endTime;

                                // Scales displayed time back to source time. For example, with
                                // baseOffset 0, endOffset 10000, changedTime 5000, changedSpeed 2,
                                // currentTime 1000 and nextTime 4000: start = 2000, end = 10000 -
                                // (5000 - 4000) * 2 = 8000.
                                if (trackInfo.speedChanged) {//变速状态
                                    startTime = (long) (trackInfo.baseOffset + (currentTime * trackInfo.changedSpeed));
                                    endTime = trackInfo.endOffset - (long) ((trackInfo.changedTime - nextTime) * trackInfo.changedSpeed);

                                    // The exact comparison only matches after a clamp has set the
                                    // edge to edgePadding. It then snaps the start to baseOffset
                                    // so rounding can't leave a small offset.
                                    if (clipLeftRect.right == edgePadding) { //拖动到最左侧
                                        startTime = trackInfo.baseOffset;
                                        currentTime = 0;
                                    }
                                    // This snaps the end to endOffset in the same way when the
                                    // right handle has been clamped to the content end.
                                    if (clipRightRect.left == edgePadding + width) { //拖动到最右侧
                                        nextTime = trackInfo.changedTime;
                                        endTime = trackInfo.endOffset;
                                    }

                                    // Keeps the reported duration at zero or above when scaling
                                    // and truncation would reverse the two points.
                                    if (endTime < startTime) {
                                        endTime = startTime;
                                    }

                                } else {//非变速状态
                                    // Same mapping as the changed-speed case, but using
                                    // normalSpeed and normalTime as the displayed length.
                                    startTime = (long) (trackInfo.baseOffset + (currentTime * trackInfo.normalSpeed));
                                    endTime = trackInfo.endOffset - (long) ((trackInfo.normalTime - nextTime) * trackInfo.normalSpeed);

                                    if (clipLeftRect.right == edgePadding) { //拖动到最左侧
                                        startTime = trackInfo.baseOffset;
                                        currentTime = 0;
                                    }
                                    if (clipRightRect.left == edgePadding + width) { //拖动到最右侧
                                        nextTime = trackInfo.normalTime;
                                        endTime = trackInfo.endOffset;
                                    }

                                    if (endTime < startTime) {
                                        endTime = startTime;
                                    }
                                }

                                //原始轨道总时长：
                                long originTime = endTime - startTime;
                                Log.d(tag, "原始裁剪过后的时间：" + originTime + "起始点：" + startTime + "结束点：" + endTime + "速度裁剪时间：" + currentTime + "---" + nextTime);
                                // The argument order is duration, displayed in, displayed out,
                                // source start, source end. The right-handle callback uses the
                                // same order.
                                clipVideoListener.clipLeftSliderChange(originTime, currentTime, nextTime, startTime, endTime); //时间回调
                            }


                            invalidate(); // 重新绘制控件
                            // Updated only after the handle has moved, so a drag that is held at a
                            // clamp does not build up hidden offset.
                            lastTouchX = currentX; // 更新一下 lastTouchX 的值，以保持连续
                        } else if (draggingRight) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            dragging = true;
                            if (trackInfo == null) {
                                return true;
                            }

                            clipRightRect.left += deltaX; //调整右侧滑块的位置
                            clipRightRect.right += deltaX;

                            // 限制右侧滑块不能超过左侧滑块的位置
                            if (clipRightRect.left < clipLeftRect.right) {
                                clipRightRect.left = clipLeftRect.right;
                                clipRightRect.right = clipLeftRect.right + sliderWidth;
                            }

                            // 限制右侧滑块不能超过视频结束位置
                            if (clipRightRect.left > width + edgePadding) {
                                clipRightRect.left = width + edgePadding;
                                clipRightRect.right = width + edgePadding + sliderWidth;
                            }

                            if (clipVideoListener != null) {
                                long currentTime = (long) ((clipLeftRect.right - edgePadding) / pixelsPerMs); //移动的时间
                                long nextTime = (long) ((clipRightRect.left - edgePadding) / pixelsPerMs); //移动的时间

                                long startTime, endTime;

                                if (trackInfo.speedChanged) {//变速状态
                                    startTime = (long) (trackInfo.baseOffset + (currentTime * trackInfo.changedSpeed));
                                    if (clipLeftRect.right == edgePadding) { //拖动到最左侧
                                        startTime = trackInfo.baseOffset;
                                        currentTime = 0;
                                    }
                                    // Computed after the start snap but before the end snap, so
                                    // the edge overrides below replace the formula's value.
                                    endTime = trackInfo.endOffset - (long) ((trackInfo.changedTime - nextTime) * trackInfo.changedSpeed);

                                    if (clipRightRect.left == edgePadding + width) { //拖动到最右侧
                                        nextTime = trackInfo.changedTime;
                                        endTime = trackInfo.endOffset;
                                    }

                                    // When the two handles touch, start is set to end, so the
                                    // duration reported is exactly 0.
                                    if (clipRightRect.left == clipLeftRect.right) { //拖动到最左侧
                                        startTime = endTime;
                                    }

                                    if (endTime < startTime) {
                                        endTime = startTime;
                                    }
                                } else {//非变速状态
                                    startTime = (long) (trackInfo.baseOffset + (currentTime * trackInfo.normalSpeed));
                                    if (clipLeftRect.right == edgePadding) { //拖动到最左侧
                                        startTime = trackInfo.baseOffset;
                                        currentTime = 0;
                                    }
                                    endTime = trackInfo.endOffset - (long) ((trackInfo.normalTime - nextTime) * trackInfo.normalSpeed);

                                    if (clipRightRect.left == edgePadding + width) { //拖动到最右侧
                                        nextTime = trackInfo.normalTime;
                                        endTime = trackInfo.endOffset;
                                    }

                                    if (clipRightRect.left == clipLeftRect.right) { //拖动到最左侧
                                        startTime = endTime;
                                    }

                                    if (endTime < startTime) {
                                        endTime = startTime;
                                    }
                                }

                                //原始轨道总时长：
                                long originTime = endTime - startTime;
                                Log.d(tag, "原始裁剪过后的时间：" + originTime + "起始点：" + startTime + "结束点：" + endTime + "速度裁剪时间：" + currentTime + "---" + nextTime);
                                clipVideoListener.clipRightSliderChange(originTime, currentTime, nextTime, startTime, endTime); //时间回调
                            }

                            invalidate(); // 重新绘制控件
                            lastTouchX = currentX; // 更新一下 lastTouchX 的值，以保持连续
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        draggingLeft = false; // 拖动结束，重置标志位
                        draggingRight = false;
                        if (dragging) {
                            dragging = false;
                        }

                        break;
                }
            } else if (clipMode == TrackModel.ClipMode.CROP) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //按下事件
                        lastTouchX = event.getX();

                        //通知父控件不要拦截事件
                        getParent().requestDisallowInterceptTouchEvent(true);

                        // The crop pairs are hit-tested from left to right. Where rects overlap,
                        // the earlier handle in that order wins.
                        if (lastTouchX >= cropFirstLeftRect.left && lastTouchX <= cropFirstLeftRect.right) {
                            draggingCropFirstLeft = true; // 开始拖动左侧滑块
                        } else if (lastTouchX >= cropFirstRightRect.left && lastTouchX <= cropFirstRightRect.right) {
                            draggingCropFirstRight = true; // 开始拖动右侧滑块
                        } else if (lastTouchX >= cropSecondLeftRect.left && lastTouchX <= cropSecondLeftRect.right) {
                            draggingCropSecondLeft = true; // 开始拖动左侧滑块
                        } else if (lastTouchX >= cropSecondRightRect.left && lastTouchX <= cropSecondRightRect.right) {
                            draggingCropSecondRight = true; // 开始拖动右侧滑块
                        } else {
                            draggingCropFirstLeft = false;
                            draggingCropFirstRight = false;
                            draggingCropSecondLeft = false;
                            draggingCropSecondRight = false;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE: //拖动事件
                        float currentX = event.getX();
                        float deltaX = currentX - lastTouchX;
                        // First crop pair, left handle. It follows the same delta limit and start
                        // clamp as the CLIP left handle.
                        if (draggingCropFirstLeft) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            cropDragging = true;

                            //防止滑动过度
                            if (width > 0) {
                                if (Math.abs(deltaX) >= width) {
                                    deltaX = deltaX < 0 ? -width : width;
                                }
                            }
                            if (trackInfo == null) {
                                return true;
                            }

                            cropFirstLeftRect.left += deltaX; //调整左侧滑块的位置
                            cropFirstLeftRect.right += deltaX;

                            // 限制左侧滑块不能超过视频起始位置
                            if (cropFirstLeftRect.right < edgePadding) {
                                cropFirstLeftRect.left = edgePadding - sliderWidth;
                                cropFirstLeftRect.right = edgePadding;
                            }

                            // 限制左侧滑块不能超过右侧滑块的位置
                            if (cropFirstLeftRect.right > cropFirstRightRect.left) {
                                cropFirstLeftRect.right = cropFirstRightRect.left;
                                cropFirstLeftRect.left = cropFirstRightRect.left - sliderWidth;
                            }

                            // Redraws before the callback. Here, unlike CLIP mode, the invalidate
                            // comes first, but both happen within the same event.
                            invalidate(); // 重新绘制控件
                            if (clipVideoListener != null) {
                                // The first pair measures from the left handle's right edge to the
                                // right handle's right edge. Its span therefore includes the right
                                // handle's width.
                                long currentTime = (long) ((cropFirstLeftRect.right - edgePadding) / pixelsPerMs); //移动的时间
                                long nextTime = (long) ((cropFirstRightRect.right - edgePadding) / pixelsPerMs); //移动的时间

                                long startTime, endTime;

                                if (trackInfo.speedChanged) {//变速状态
                                    startTime = (long) (trackInfo.baseOffset + (currentTime * trackInfo.changedSpeed));

                                    if (cropFirstLeftRect.right == edgePadding) { //拖动到最左侧
                                        startTime = trackInfo.baseOffset;
                                        currentTime = 0;
                                    }

                                } else {//非变速状态
                                    startTime = (long) (trackInfo.baseOffset + (currentTime * trackInfo.normalSpeed));

                                    if (cropFirstLeftRect.right == edgePadding) { //拖动到最左侧
                                        startTime = trackInfo.baseOffset;
                                        currentTime = 0;
                                    }

                                }

                                //新轨道总时长：
                                long originTime = (long) ((nextTime - currentTime) * (trackInfo.speedChanged ? trackInfo.changedSpeed : trackInfo.normalSpeed));
                                endTime = startTime + originTime;

                                Log.d(tag, "CROP--1--原始裁剪过后的时间：" + originTime + "起始点：" + startTime + "结束点：" + endTime + "速度裁剪时间：" + currentTime + "----" + nextTime);
                                clipVideoListener.cropFirstLeftSliderChange(originTime, currentTime, nextTime, startTime, endTime); //时间回调
                            }

                            lastTouchX = currentX; // 更新一下 lastTouchX 的值，以保持连续
                        } else if (draggingCropFirstRight) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            cropDragging = true;
                            //防止滑动过度
                            if (width > 0) {
                                if (Math.abs(deltaX) >= width) {
                                    deltaX = deltaX < 0 ? -width : width;
                                }
                            }
                            if (trackInfo == null) {
                                return true;
                            }

                            cropFirstRightRect.left += deltaX; //调整右侧滑块的位置
                            cropFirstRightRect.right += deltaX;

                            // 限制右侧滑块不能超过左侧滑块的位置
                            if (cropFirstRightRect.left < cropFirstLeftRect.right) {
                                cropFirstRightRect.left = cropFirstLeftRect.right;
                                cropFirstRightRect.right = cropFirstLeftRect.right + sliderWidth;
                            }

                            // 限制右侧滑块不能超过第二段左侧滑块的位置
                            if (cropFirstRightRect.right > cropSecondLeftRect.left) {
                                cropFirstRightRect.right = cropSecondLeftRect.left;
                                cropFirstRightRect.left = cropSecondLeftRect.left - sliderWidth;
                            }

                            invalidate(); // 重新绘制控件
                            if (clipVideoListener != null) {
                                long currentTime = (long) ((cropFirstLeftRect.right - edgePadding) / pixelsPerMs); //移动的时间
                                long nextTime = (long) ((cropFirstRightRect.right - edgePadding) / pixelsPerMs); //移动的时间

                                long startTime, endTime;

                                if (trackInfo.speedChanged) {//变速状态
                                    startTime = (long) (trackInfo.baseOffset + (currentTime * trackInfo.changedSpeed));

                                    if (cropFirstLeftRect.right == edgePadding) { //拖动到最左侧
                                        startTime = trackInfo.baseOffset;
                                        currentTime = 0;
                                    }

                                } else {//非变速状态
                                    startTime = (long) (trackInfo.baseOffset + (currentTime * trackInfo.normalSpeed));

                                    if (cropFirstLeftRect.right == edgePadding) { //拖动到最左侧
                                        startTime = trackInfo.baseOffset;
                                        currentTime = 0;
                                    }

                                }

                                //新轨道总时长：
                                long originTime = (long) ((nextTime - currentTime) * (trackInfo.speedChanged ? trackInfo.changedSpeed : trackInfo.normalSpeed));
                                endTime = startTime + originTime;

                                Log.d(tag, "CROP--1--原始裁剪过后的时间：" + originTime + "起始点：" + startTime + "结束点：" + endTime + "速度裁剪时间：" + currentTime + "----" + nextTime);
                                clipVideoListener.cropFirstRightSliderChange(originTime, currentTime, nextTime, startTime, endTime); //时间回调
                            }

                            lastTouchX = currentX; // 更新一下 lastTouchX 的值，以保持连续
                        } else if (draggingCropSecondLeft) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            cropDragging = true;
                            //防止滑动过度
                            if (width > 0) {
                                if (Math.abs(deltaX) >= width) {
                                    deltaX = deltaX < 0 ? -width : width;
                                }
                            }
                            if (trackInfo == null) {
                                return true;
                            }

                            cropSecondLeftRect.left += deltaX; //调整左侧滑块的位置
                            cropSecondLeftRect.right += deltaX;

                            // 限制左侧滑块不能超过第一段右侧滑块的位置
                            if (cropSecondLeftRect.left < cropFirstRightRect.right) {
                                cropSecondLeftRect.left = cropFirstRightRect.right;
                                cropSecondLeftRect.right = cropFirstRightRect.right + sliderWidth;
                            }

                            // 限制左侧滑块不能超过右侧滑块的位置
                            if (cropSecondLeftRect.right > cropSecondRightRect.left) {
                                cropSecondLeftRect.right = cropSecondRightRect.left;
                                cropSecondLeftRect.left = cropSecondRightRect.left - sliderWidth;
                            }

                            invalidate(); // 重新绘制控件
                            if (clipVideoListener != null) {
                                // The second pair measures between the left edges of both handles,
                                // unlike the first pair.
                                long currentTime = (long) ((cropSecondLeftRect.left - edgePadding) / pixelsPerMs); //移动的时间
                                long nextTime = (long) ((cropSecondRightRect.left - edgePadding) / pixelsPerMs); //移动的时间

                                long startTime, endTime;

                                if (trackInfo.speedChanged) {//变速状态
                                    startTime = (long) (trackInfo.baseOffset + (currentTime * trackInfo.changedSpeed));

                                    // When the right handle rests at the content end, the
                                    // displayed end is snapped to the full displayed length of the
                                    // track for the current speed.
                                    if (cropSecondRightRect.left == edgePadding + width) { //拖动到最右侧
                                        nextTime = trackInfo.changedTime;
                                    }

                                } else {//非变速状态
                                    startTime = (long) (trackInfo.baseOffset + (currentTime * trackInfo.normalSpeed));

                                    if (cropSecondRightRect.left == edgePadding + width) { //拖动到最右侧
                                        nextTime = trackInfo.normalTime;
                                    }

                                }

                                //新轨道结束点：
                                endTime = (long) ((nextTime - currentTime) * (trackInfo.speedChanged ? trackInfo.changedSpeed : trackInfo.normalSpeed) + startTime);
                                // At the content end, the source end also snaps to endOffset,
                                // which overrides the scaled value.
                                if (cropSecondRightRect.left == edgePadding + width) { //拖动到最右侧
                                    endTime = trackInfo.endOffset;
                                }

                                // Keeps the second segment's duration at zero or above.
                                if (endTime < startTime) {
                                    endTime = startTime;
                                }

                                long originsTime = endTime - startTime;

                                Log.d(tag, "CROP--2--原始裁剪过后的时间：" + originsTime + "起始点：" + startTime + "结束点：" + endTime + "速度裁剪时间：" + currentTime + "-----" + nextTime);
                                clipVideoListener.cropSecondLeftSliderChange(originsTime, currentTime, nextTime, startTime, endTime); //时间回调
                            }

                            lastTouchX = currentX; // 更新一下 lastTouchX 的值，以保持连续
                        } else if (draggingCropSecondRight) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            cropDragging = true;
                            //防止滑动过度
                            if (width > 0) {
                                if (Math.abs(deltaX) >= width) {
                                    deltaX = deltaX < 0 ? -width : width;
                                }
                            }
                            if (trackInfo == null) {
                                return true;
                            }

                            // Second pair, right handle. It uses the same time mapping as the
                            // second left handle, so the two callbacks report comparable values.
                            cropSecondRightRect.left += deltaX; //调整右侧滑块的位置
                            cropSecondRightRect.right += deltaX;

                            // 限制右侧滑块不能超过左侧滑块的位置
                            if (cropSecondRightRect.left < cropSecondLeftRect.right) {
                                cropSecondRightRect.left = cropSecondLeftRect.right;
                                cropSecondRightRect.right = cropSecondLeftRect.right + sliderWidth;
                            }

                            // 限制右侧滑块不能超过视频结束位置
                            if (cropSecondRightRect.left > width + edgePadding) {
                                cropSecondRightRect.left = width + edgePadding;
                                cropSecondRightRect.right = width + edgePadding + sliderWidth;
                            }

                            invalidate(); // 重新绘制控件
                            if (clipVideoListener != null) {
                                long currentTime = (long) ((cropSecondLeftRect.left - edgePadding) / pixelsPerMs); //移动的时间
                                long nextTime = (long) ((cropSecondRightRect.left - edgePadding) / pixelsPerMs); //移动的时间

                                long startTime, endTime;

                                if (trackInfo.speedChanged) {//变速状态
                                    startTime = (long) (trackInfo.baseOffset + (currentTime * trackInfo.changedSpeed));

                                    if (cropSecondRightRect.left == edgePadding + width) { //拖动到最右侧
                                        nextTime = trackInfo.changedTime;
                                    }

                                } else {//非变速状态
                                    startTime = (long) (trackInfo.baseOffset + (currentTime * trackInfo.normalSpeed));

                                    if (cropSecondRightRect.left == edgePadding + width) { //拖动到最右侧
                                        nextTime = trackInfo.normalTime;
                                    }

                                }

                                //新轨道结束点：
                                endTime = (long) ((nextTime - currentTime) * (trackInfo.speedChanged ? trackInfo.changedSpeed : trackInfo.normalSpeed) + startTime);
                                if (cropSecondRightRect.left == edgePadding + width) { //拖动到最右侧
                                    endTime = trackInfo.endOffset;
                                }

                                if (endTime < startTime) {
                                    endTime = startTime;
                                }

                                long originsTime = endTime - startTime;

                                Log.d(tag, "CROP--2--原始裁剪过后的时间：" + originsTime + "起始点：" + startTime + "结束点：" + endTime + "速度裁剪时间：" + currentTime + "-----" + nextTime);
                                clipVideoListener.cropSecondRightSliderChange(originsTime, currentTime, nextTime, startTime, endTime); //时间回调
                            }

                            lastTouchX = currentX; // 更新一下 lastTouchX 的值，以保持连续
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        draggingCropFirstLeft = false; // 拖动结束，重置标志位
                        draggingCropFirstRight = false;
                        draggingCropSecondLeft = false;
                        draggingCropSecondRight = false;
                        if (cropDragging) {
                            cropDragging = false;
                        }

                        break;
                }
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //按下事件
                        // Cleared on press so that only a move after this press marks the split as
                        // dragging.
                        splitDragging = false;
                        lastTouchX = event.getX();

                        //通知父控件不要拦截事件
                        getParent().requestDisallowInterceptTouchEvent(true);

                        if (lastTouchX >= splitRect.left && lastTouchX <= splitRect.right) {
                            draggingSplitLeft = true; // 开始拖动左侧滑块
                        } else if (lastTouchX >= splitRightRect.left && lastTouchX <= splitRightRect.right) {
                            draggingSplitRight = true; // 开始拖动右侧滑块
                        } else {
                            draggingSplitLeft = false;
                            draggingSplitRight = false;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE: //拖动事件
                        float currentX = event.getX();
                        float deltaX = currentX - lastTouchX;

                        if (draggingSplitLeft) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            splitDragging = true;

                            //防止滑动过度
                            if (width > 0) {
                                if (Math.abs(deltaX) >= width) {
                                    deltaX = deltaX < 0 ? -width : width;
                                }
                            }
                            if (trackInfo == null) {
                                return true;
                            }

                            splitRect.left += deltaX; //调整左侧滑块的位置
                            splitRect.right += deltaX;

                            // 限制左侧滑块不能超过视频起始位置
                            if (splitRect.left < edgePadding) {
                                splitRect.left = edgePadding;
                                splitRect.right = edgePadding + sliderWidth;
                            }

                            // 限制左侧滑块不能超过右侧滑块的位置
                            if (splitRect.right > splitRightRect.left) {
                                splitRect.right = splitRightRect.left;
                                splitRect.left = splitRightRect.left - sliderWidth;
                            }

                            invalidate(); // 重新绘制控件
                            if (clipVideoListener != null) {
                                // The first part always starts at displayed time 0 and source
                                // baseOffset. Its end follows the handle's right edge. With
                                // baseOffset 500, nextTime 2000 and speed 1, the end is 2500.
                                long nextTime = (long) ((splitRect.right - edgePadding) / pixelsPerMs); //移动的时间
                                long currentTime = 0; //移动的时间

                                long startTime, endTime;

                                startTime = trackInfo.baseOffset;

                                endTime = (long) ((nextTime - currentTime) * (trackInfo.speedChanged ? trackInfo.changedSpeed : trackInfo.normalSpeed) + startTime);

                                long originTime = endTime - startTime;
                                Log.d(tag, "SPLIT--1--原始裁剪过后的时间：" + originTime + "起始点：" + startTime + "结束点：" + endTime + "速度裁剪时间：" + currentTime + "---" + nextTime);
                                clipVideoListener.splitFirstSliderChange(originTime, currentTime, nextTime, startTime, endTime); //时间回调
                            }

                            lastTouchX = currentX; // 更新一下 lastTouchX 的值，以保持连续
                        } else if (draggingSplitRight) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            splitDragging = true;
                            if (trackInfo == null) {
                                return true;
                            }

                            splitRightRect.left += deltaX; //调整右侧滑块的位置
                            splitRightRect.right += deltaX;

                            // 限制右侧滑块不能超过左侧滑块的位置
                            if (splitRightRect.left < splitRect.right) {
                                splitRightRect.left = splitRect.right;
                                splitRightRect.right = splitRect.right + sliderWidth;
                            }

                            // 限制右侧滑块不能超过视频结束位置
                            if (splitRightRect.right > width + edgePadding) {
                                splitRightRect.right = width + edgePadding;
                                splitRightRect.left = width + edgePadding - sliderWidth;
                            }

                            invalidate(); // 重新绘制控件
                            if (clipVideoListener != null) {
                                // The second part runs from this handle's left edge to the full
                                // displayed length. Its source start is counted back from
                                // endOffset.
                                long nextTime = (long) ((splitRightRect.left - edgePadding) / pixelsPerMs); //移动的时间
                                long currentTime = trackInfo.speedChanged ? trackInfo.changedTime : trackInfo.normalTime; //移动的时间

                                long startTime, endTime;
                                long currentPlayTime;

                                endTime = trackInfo.endOffset;
                                // With full length 8000, nextTime 5000, speed 1 and endOffset
                                // 8000: start = 8000 - 3000 = 5000, and the displayed length is
                                // 3000.
                                startTime = (long) (endTime - (currentTime - nextTime) * (trackInfo.speedChanged ? trackInfo.changedSpeed : trackInfo.normalSpeed));
                                currentPlayTime = currentTime - nextTime;

                                long originTime = endTime - startTime;
                                Log.d(tag, "SPLIT--1--原始裁剪过后的时间：" + originTime + "起始点：" + startTime + "结束点：" + endTime + "速度裁剪时间：" + nextTime + "---" + currentTime);
                                // The arguments are ordered differently from the other callbacks:
                                // displayed length, handle time, full length, source start, source
                                // end.
                                clipVideoListener.splitSecondSliderChange(currentPlayTime, nextTime, currentTime, startTime, endTime); //时间回调
                            }

                            lastTouchX = currentX; // 更新一下 lastTouchX 的值，以保持连续
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        draggingSplitLeft = false; // 拖动结束，重置标志位
                        draggingSplitRight = false;
                        if (splitDragging) {
                            splitDragging = false;
                        }

                        break;
                }
            }
        }

        // Returns true for every event in every mode, so this view keeps the whole gesture once it
        // has the press.
        return true;
    }

    public final void drawClipSliders(Canvas canvas) {
        // The labels need trackInfo for their end-of-track times, so nothing is drawn without it.
        if (trackInfo == null) {
            return;
        }
        // 设置绘制样式和颜色
        paint.setStrokeWidth(strokeWidth);
        TrackModel.ClipMode mode = this.clipMode;
        if (mode == null) {
            return;
        }
        String time;
        float labelX, labelY;
        RectF label;
        // CLIP draws one frame spanning the outer edges of both handles, then one label that is
        // drawn by the shared tail of this method.
        if (mode == TrackModel.ClipMode.CLIP) {
            paint.setColor(borderColor);
            // 绘制矩形边框
            canvas.drawLine(clipLeftRect.left, 0, clipRightRect.right, 0, paint); // 上边
            canvas.drawLine(clipLeftRect.left, height, clipRightRect.right, height, paint); // 下边

            // 绘制左侧滑块
            canvas.drawBitmap(this.leftSliderBitmap, null, clipLeftRect, paint);
            // 绘制右侧滑块
            canvas.drawBitmap(rightSliderBitmap, null, clipRightRect, paint);

            leftLabelRect.top = labelMargin;
            leftLabelRect.bottom = labelMargin + labelHeight;
            // The label sits just left of the right handle, labelMargin away from it and
            // labelMargin below the top.
            leftLabelRect.left = clipRightRect.left - labelWidth - labelMargin;
            leftLabelRect.right = clipRightRect.left - labelMargin;
            paint.setColor(labelColor);
            canvas.drawRoundRect(leftLabelRect, 5, 5, paint);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(SizeUtils.sp2px(8.0f)); // 设置文字大小，根据需要调整
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Offsets from the label's vertical centre to the text baseline. Adding it to half of
            // labelHeight and then to label.top centres the text in the label.
            float baseline = ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.bottom;
            labelY = (labelHeight / 2.0f) + baseline;

            // The label shows displayed time rather than speed-scaled source time. For example, a
            // span of 350 px at 0.1 px/ms is passed to the formatter as 3.5.
            long currentTime = clipLeftRect.right == edgePadding ? 0 : (long) ((clipLeftRect.right - edgePadding) / pixelsPerMs); //移动的时间
            long nextTime = (long) ((clipRightRect.left - edgePadding) / pixelsPerMs); //移动的时间
            long originTime = nextTime - currentTime; //总时间
            time = TimeFormatter.format(((double) originTime) / 1000) + "s";
            labelX = leftLabelRect.centerX(); // 计算label的X坐标
            label = leftLabelRect;
        } else if (mode == TrackModel.ClipMode.CROP) {
            paint.setColor(borderColor);
            // 绘制矩形边框
            canvas.drawLine(cropFirstLeftRect.left, 0, cropFirstRightRect.right, 0, paint); // 上边
            canvas.drawLine(cropFirstLeftRect.left, height, cropFirstRightRect.right, height, paint); // 下边

            // 绘制左侧滑块
            canvas.drawBitmap(this.leftSliderBitmap, null, cropFirstLeftRect, paint);
            // 绘制右侧滑块
            canvas.drawBitmap(rightSliderBitmap, null, cropFirstRightRect, paint);

            cropLabelRect.top = labelMargin;
            cropLabelRect.bottom = labelMargin + labelHeight;
            cropLabelRect.left = cropFirstRightRect.left - labelWidth - labelMargin;
            cropLabelRect.right = cropFirstRightRect.left - labelMargin;
            paint.setColor(labelColor);
            canvas.drawRoundRect(cropLabelRect, 5, 5, paint);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(SizeUtils.sp2px(8.0f)); // 设置文字大小，根据需要调整
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float baseline = ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.bottom;
            labelY = (labelHeight / 2.0f) + baseline;

            long currentTime = cropFirstLeftRect.right == edgePadding ? 0 : (long) ((cropFirstLeftRect.right - edgePadding) / pixelsPerMs); //移动的时间
            long nextTime = (long) ((cropFirstRightRect.right - edgePadding) / pixelsPerMs); //移动的时间
            // Uses the absolute value, so the label never shows a negative length even if the
            // rects were placed out of order.
            long originTime = Math.abs(nextTime - currentTime); //总时间
            time = TimeFormatter.format(((double) originTime) / 1000) + "s";
            labelX = cropLabelRect.centerX(); // 计算label的X坐标
            label = cropLabelRect;
            canvas.drawText(time, labelX, labelY + label.top, paint); // 绘制文本

            paint.setColor(borderColor);
            // 绘制矩形边框
            canvas.drawLine(cropSecondLeftRect.left, 0, cropSecondRightRect.right, 0, paint); // 上边
            canvas.drawLine(cropSecondLeftRect.left, height, cropSecondRightRect.right, height, paint); // 下边

            // 绘制左侧滑块
            canvas.drawBitmap(this.leftSliderBitmap, null, cropSecondLeftRect, paint);
            // 绘制右侧滑块
            canvas.drawBitmap(rightSliderBitmap, null, cropSecondRightRect, paint);

            cropRightLabelRect.top = labelMargin;
            cropRightLabelRect.bottom = labelMargin + labelHeight;
            cropRightLabelRect.left = cropSecondRightRect.left - labelWidth - labelMargin;
            cropRightLabelRect.right = cropSecondRightRect.left - labelMargin;
            paint.setColor(labelColor);
            canvas.drawRoundRect(cropRightLabelRect, 5, 5, paint);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(SizeUtils.sp2px(8.0f)); // 设置文字大小，根据需要调整
            Paint.FontMetrics secondFontMetrics = paint.getFontMetrics();
            float secondBaseline = ((secondFontMetrics.bottom - secondFontMetrics.top) / 2) - secondFontMetrics.bottom;
            labelY = (labelHeight / 2.0f) + secondBaseline;

            long currentTime2 = (long) ((cropSecondLeftRect.left - edgePadding) / pixelsPerMs); //移动的时间
            // At the content end, the second label uses the full displayed length. This matches
            // the snap applied to nextTime during touch handling.
            long nextTime2 = (cropSecondRightRect.left == edgePadding + width) ? (trackInfo.speedChanged ? trackInfo.changedTime : trackInfo.normalTime) : (long) ((cropSecondRightRect.left - edgePadding) / pixelsPerMs); //移动的时间
            long originTime2 = Math.abs(nextTime2 - currentTime2); //总时间
            time = TimeFormatter.format(((double) originTime2) / 1000) + "s";
            labelX = cropRightLabelRect.centerX(); // 计算label的X坐标
            label = cropRightLabelRect;
        } else if (mode == TrackModel.ClipMode.SPLIT) {
            paint.setColor(borderColor);
            // 绘制矩形边框
            canvas.drawLine(edgePadding, 0, splitRect.right, 0, paint); // 上边
            canvas.drawLine(edgePadding, height, splitRect.right, height, paint); // 下边
            canvas.drawLine(edgePadding, 0, edgePadding, height, paint); // 左边

            // 绘制右侧滑块
            canvas.drawBitmap(rightSliderBitmap, null, splitRect, paint);

            splitLabelRect.top = labelMargin;
            splitLabelRect.bottom = labelMargin + labelHeight;
            splitLabelRect.left = splitRect.left - labelWidth - labelMargin;
            splitLabelRect.right = splitRect.left - labelMargin;
            paint.setColor(labelColor);
            canvas.drawRoundRect(splitLabelRect, 5, 5, paint);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(SizeUtils.sp2px(8.0f)); // 设置文字大小，根据需要调整
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float baseline = ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.bottom;
            labelY = (labelHeight / 2.0f) + baseline;

            long currentTime = 0; //移动的时间
            long nextTime = (long) ((splitRect.right - edgePadding) / pixelsPerMs); //移动的时间
            long originTime = Math.abs(nextTime - currentTime); //总时间
            time = TimeFormatter.format(((double) originTime) / 1000) + "s";
            labelX = splitLabelRect.centerX(); // 计算label的X坐标
            label = splitLabelRect;
            canvas.drawText(time, labelX, labelY + label.top, paint); // 绘制文本

            paint.setColor(borderColor);
            // 绘制矩形边框
            canvas.drawLine(splitRightRect.left, 0, edgePadding + width, 0, paint); // 上边
            canvas.drawLine(splitRightRect.left, height, edgePadding + width, height, paint); // 下边
            canvas.drawLine(edgePadding + width, 0, edgePadding + width, height, paint); // 右边

            // 绘制左侧滑块
            canvas.drawBitmap(this.leftSliderBitmap, null, splitRightRect, paint);

            splitSecondLabelRect.top = labelMargin;
            splitSecondLabelRect.bottom = labelMargin + labelHeight;
            // This label is anchored to the content's right end rather than to the handle.
            splitSecondLabelRect.left = edgePadding + width - (float) labelWidth - labelMargin;
            splitSecondLabelRect.right = edgePadding + width - (float) labelMargin;
            paint.setColor(labelColor);
            canvas.drawRoundRect(splitSecondLabelRect, 5, 5, paint);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(SizeUtils.sp2px(8.0f)); // 设置文字大小，根据需要调整
            Paint.FontMetrics secondFontMetrics = paint.getFontMetrics();
            float secondBaseline = ((secondFontMetrics.bottom - secondFontMetrics.top) / 2) - secondFontMetrics.bottom;
            labelY = (labelHeight / 2.0f) + secondBaseline;

            long currentTime2 = (long) ((splitRightRect.left - edgePadding) / pixelsPerMs); //移动的时间
            long nextTime2 = (trackInfo.speedChanged ? trackInfo.changedTime : trackInfo.normalTime); //移动的时间
            long originTime2 = Math.abs(nextTime2 - currentTime2); //总时间
            time = TimeFormatter.format(((double) originTime2) / 1000) + "s";
            labelX = splitSecondLabelRect.centerX(); // 计算label的X坐标
            label = splitSecondLabelRect;
        } else {
            return;
        }

        // 绘制文本
        canvas.drawText(time, labelX, labelY + label.top, paint); // 绘制文本
    }

    public final void drawFrames(Canvas canvas) {
        if (trackInfo == null) {
            return;
        }
        try {
            if (trackInfo.frames == null) {
                return;
            }
            // Frame bounds are in content coordinates and are shifted right by edgePadding. For
            // example, with width 600 and edgePadding 120, bounds 550–650 become 670–770, clipped
            // to 720. A frame starting at or past 720 is skipped.
            for (TrackInfo.FrameItem frameItem : trackInfo.frames) {
                // Null entries are skipped rather than ending the loop.
                if (frameItem == null) continue;
                // A new Rect is allocated for each frame on each draw, so frame bounds from
                // trackInfo are never changed.
                Rect rect = new Rect();
                rect.left = frameItem.bounds.left + edgePadding;
                if (rect.left < (width + edgePadding)) {
                    rect.top = frameItem.bounds.top;
                    rect.bottom = frameItem.bounds.bottom;
                    rect.right = frameItem.bounds.right + edgePadding;
                    if (rect.right >= (width + edgePadding)) {
                        rect.right = edgePadding + width;
                    }
                    canvas.drawBitmap(frameItem.bitmap, null, rect, paint);
                }
            }
        } catch (Exception e) {
            Log.e(tag, StringUtils.newBuilder("绘制帧图片异常：").append(e.toString()).toString());
        }
    }

    //绘制背景
    public final void drawBackground(Canvas canvas) {
        // Recomputed on each draw so the fill follows the current width and height, covering only
        // the content area between the paddings.
        backgroundRect.left = edgePadding;
        backgroundRect.top = 0;
        backgroundRect.bottom = height;
        backgroundRect.right = edgePadding + width;
        paint.setColor(Color.parseColor("#232323"));
        canvas.drawRect(backgroundRect, paint);
    }

    public final void drawWaveform(Canvas canvas) {
        if (audioWaveBitmap != null) {
            waveRect.left = edgePadding;
            // Uses the measured width. Since onMeasure adds edgePadding on both sides, this right
            // edge equals edgePadding plus the content width.
            waveRect.right = getWidth() - edgePadding;
            // The waveform band is a fixed 40 dp, starting 7 dp from the top whatever the view's
            // height, and the bitmap is stretched to fit it.
            waveRect.top = SizeUtils.dp2px(7);
            waveRect.bottom = waveRect.top + SizeUtils.dp2px(40);

            canvas.drawBitmap(audioWaveBitmap, null, waveRect, paint);
        }
    }

    public long getTrimInTime() {
        return trimInTime;
    }

    public void setTrimInTime(long trimInTime) {
        this.trimInTime = trimInTime;
    }

    public long getTrimOutTime() {
        return trimOutTime;
    }

    public void setTrimOutTime(long trimOutTime) {
        this.trimOutTime = trimOutTime;
    }

    public void setBorderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
        // Redraws right away, because the frame lines read borderColor on each draw.
        invalidate();
    }

    public TrackModel.ClipMode getType() {
        return clipMode;
    }

    /**
     * Changes only the mode. It neither redraws nor clears drag flags, so the new mode shows on
     * the next invalidate.
     */
    public void setType(TrackModel.ClipMode clipMode) {
        this.clipMode = clipMode;
    }

    /**
     * Does not redraw or recycle the previous bitmap, so the new waveform appears on the next
     * draw.
     */
    public void setAudioWaveBitmap(Bitmap waveBitmap) {
        this.audioWaveBitmap = waveBitmap;
    }

    /**
     * Read at the start of each touch event, so the change applies from the next event.
     */
    public void setClipVideoMode(TrackModel.ClipVideoMode clipVideoMode) {
        this.clipVideoMode = clipVideoMode;
    }

    /**
     * Used from the next move event on. Passing null stops the time callbacks while the handles
     * keep moving.
     */
    public void setClipVideoListener(ClipVideoListener clipVideoListener) {
        this.clipVideoListener = clipVideoListener;
    }
}
