/*
 * Mutable holder for one crop option: a name, an int image, a float ratio and a selection flag.
 * All four are set together in the constructor and can be changed later through setters.
 */
package flc.ast.bean.picEdit;

import androidx.annotation.Keep;

@Keep
public class MyCutBean{
    private String name;
    private int img;
    /**
     * Stored as given, with no range check, so 0 or a negative value is kept as it is.
     */
    private float ratio;
    private boolean isSelect;

    public MyCutBean(String name, int img, float ratio, boolean select){
        this.name = name;
        this.img = img;
        this.ratio = ratio;
        this.isSelect = select;
    }

    public int getImg(){
        return this.img;
    }

    public String getName(){
        return this.name;
    }

    public float getRatio(){
        return this.ratio;
    }

    public boolean isSelect(){
        return this.isSelect;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setRatio(float ratio){
        this.ratio = ratio;
    }

    public void setSelect(boolean select){
        this.isSelect = select;
    }
}
