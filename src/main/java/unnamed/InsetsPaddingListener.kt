package unnamed

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import galrotor.live.ui.SourcesActivity

/**
 * Applies system bar and display cutout insets as padding on the given views and as margins
 * on [marginView], then posts a follow-up task on [postView].
 */
class InsetsPaddingListener(
    val paddedView: View,
    val marginView: View,
    val postView: View,
    val activity: SourcesActivity,
) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        // Top and side padding come from the insets, and the existing bottom padding is kept.
        // paddedView takes only the sides.
        view.setPadding(insets.left, insets.top, insets.right, view.paddingBottom)
        paddedView.setPadding(insets.left, paddedView.paddingTop, insets.right, paddedView.paddingBottom)
        marginView.updateLayoutParams<CoordinatorLayout.LayoutParams> {
            // A fixed 20 dp gap plus the inset keeps the view clear of the bars.
            bottomMargin = activity.dpToPx(20) + insets.bottom
            rightMargin = activity.dpToPx(20) + insets.right
        }
        postView.post(PostedInsetsTask(activity, postView, insets, 3))
        // Returned unconsumed, so child views still receive the insets.
        return windowInsets
    }
}
