// Stand-in for bottomtrackviewlib's TrackModel: the modes of the video clip track.
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {
    /** What the sliders cut: one kept range, two kept ranges, or a split point. */
    public enum ClipMode { CLIP, CROP, SPLIT }

    /** Whether the sliders can be dragged. */
    public enum ClipVideoMode { OPERATION, PREVIEW }
}
