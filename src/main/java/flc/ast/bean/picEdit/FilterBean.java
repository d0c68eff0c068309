/*
 * Mutable holder for a filter entry: a name, an optional color string, an int pic and a selection
 * flag. Each of the four constructors fills only the fields it receives.
 */
package flc.ast.bean.picEdit;

import androidx.annotation.Keep;

@Keep
public class FilterBean {
    /**
     * Starts false, so the two constructors without a selected argument give an unselected entry.
     */
    private boolean isSelected = false;
    /**
     * Stays null when built through the name-only or (name, pic) constructors.
     */
    private String color;
    private String name;
    /**
     * Left at 0 by the constructors that take no pic.
     */
    private int pic;

    public FilterBean(String name) {
        this.name = name;
    }

    public FilterBean(String name, int pic) {
        this.name = name;
        this.pic = pic;
    }

    public FilterBean(String name, String color, boolean selected) {
        this.name = name;
        this.color = color;
        this.isSelected = selected;
    }

    public FilterBean(String name, String color, boolean selected, int pic) {
        this.pic = pic;
        this.name = name;
        this.color = color;
        this.isSelected = selected;
    }

    public String getColor() {
        return this.color;
    }

    public String getName() {
        return this.name;
    }

    public int getPic() {
        return this.pic;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
