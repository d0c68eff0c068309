package shot;

/** A filter entry of the shot page; item_shot_filter shows its title. */
public class ShotFilter {
    /**
     * Public and mutable, so the title can change after the entry is built.
     */
    public String title;

    public ShotFilter(String title) {
        this.title = title;
    }
}
