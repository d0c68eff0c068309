package flc.ast.bean.picEdit;

import android.graphics.Color;

import androidx.annotation.Keep;

/** A colour of assets/color.json: {"color": "#RRGGBB"} or "#AARRGGBB". */
@Keep
public class MyColorBean {
    private String color;

    /**
     * Parsed on every call; a malformed string throws IllegalArgumentException.
     */
    public int getColor() {
        return Color.parseColor(color);
    }
}
