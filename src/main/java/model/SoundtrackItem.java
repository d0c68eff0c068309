/*
 * Plain holder of a soundtrack option's icon, display name and path, filled once through the
 * constructor.
 */
package model;

/**
 * 配乐：图标、名称、assets 中的路径（空为不配乐）
 */
public class SoundtrackItem {
    public int icon;
    public String name;
    public String path;

    public SoundtrackItem(int icon, String name, String path) {
        this.icon = icon;
        this.name = name;
        this.path = path;
    }
}
