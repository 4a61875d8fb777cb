package unnamed;

/** Manages a host's attached parts (the activity host's fragment manager role). */
public class DropdownController {
    public boolean shown;

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
