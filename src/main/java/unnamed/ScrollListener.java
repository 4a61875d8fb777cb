/*
 * Callbacks for scroll progress and for reaching a scroll limit.
 */
package unnamed;

public interface ScrollListener {

    void onScrollProgress(int position, int disX, int disY, int index);

    void onScrollLimit(int edge, int disX, int disY, boolean isOnTop);
}
