/*
 * Callbacks for the slider handles on a video track, one per handle: a clip pair, left and right
 * handles for a first and a second crop range, and two split handles. Every callback receives the
 * same five millisecond values, so implementations can handle them alike.
 */
package listener;

/**
 * 轨道滑块拖动回调：时长、显示轨道上的起止时间、原视频中的起止时间（毫秒）
 */
public interface ClipVideoListener {

    void clipLeftSliderChange(long duration, long trackStart, long trackEnd, long startTime, long endTime);

    void clipRightSliderChange(long duration, long trackStart, long trackEnd, long startTime, long endTime);

    void cropFirstLeftSliderChange(long duration, long trackStart, long trackEnd, long startTime, long endTime);

    void cropFirstRightSliderChange(long duration, long trackStart, long trackEnd, long startTime, long endTime);

    void cropSecondLeftSliderChange(long duration, long trackStart, long trackEnd, long startTime, long endTime);

    void cropSecondRightSliderChange(long duration, long trackStart, long trackEnd, long startTime, long endTime);

    void splitFirstSliderChange(long duration, long trackStart, long trackEnd, long startTime, long endTime);

    void splitSecondSliderChange(long duration, long trackStart, long trackEnd, long startTime, long endTime);
}
