package unnamed;

/** One level of a cascading menu. */
public final class PopupItem {
    public final PopupController popup;

    public PopupItem(PopupController popup) {
        this.popup = popup;
    }
}
