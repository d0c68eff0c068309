/*
 * Mutable state for one clip track: its displayed time window, scale, speed-change settings,
 * offsets in the source video, and the thumbnail list filled by frame extraction, with each bitmap
 * paired with its on-screen rectangle.
 */
package app.clip;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class TrackInfo {

  public long trackHeight;

  //显示开始时间
  public long startTime;

  //显示结束时间
  public long endTime;

  //视频总时长
  public long totalDuration;

  public long cropOffset;

  public long cropWidth;

  public long cropHeight;

  //当前缩放的尺寸 默认为1.0即不缩放
  public float scale = 1.0f;

  public float zoom = 1.0f;

  //是否被选中
  public boolean selected = false;

  //帧图片集合
  public List<FrameItem> frames = new ArrayList<>();

  //是否处于变速状态，及两种状态下的速度和轨道显示时长
  public boolean speedChanged;
  public float normalSpeed = 1.0f, changedSpeed = 1.0f;
  public long normalTime, changedTime;

  //在原视频中的起止时间
  public long baseOffset, endOffset;


  /**
   * A new track covers the whole clip: end time, end offset and both speed durations start at
   * totalDuration, and the data argument is not stored.
   */
  public TrackInfo(long totalDuration, String data) {
    this.totalDuration = totalDuration;
    endTime = endOffset = normalTime = changedTime = totalDuration;
    scale = 1.0f;
  }

  public static class FrameItem implements Cloneable {
    public Bitmap bitmap;
    public Rect bounds;

    public FrameItem(Rect rect, Bitmap bitmap) {
      this.bounds = rect;
      this.bitmap = bitmap;
    }

    /**
     * Shallow clone: the copy shares the original's Bitmap and Rect; it returns null only if
     * Object.clone throws, which implementing Cloneable rules out.
     */
    @Override public Object clone() {
      FrameItem clone = null;
      try {
        //先克隆父类
        clone = (FrameItem) super.clone();
      } catch (CloneNotSupportedException e) {
        e.printStackTrace();
      }
      return clone;
    }
  }
}
