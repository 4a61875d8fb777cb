package unnamed;

/** A video input the studio can switch to: a phone camera or a USB camera. key is saved in prefs. */
public abstract class InputSource {
    public final String key;

    protected InputSource(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

    public abstract String getTitle();

    public abstract String getDetail();

    @Override
    public String toString() {
        return getTitle() + " (" + key + ")";
    }
}
