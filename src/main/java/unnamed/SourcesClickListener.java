/*
 * Click handler whose action picks the effect: 0 finishes the activity, and any other value opens
 * the source dialog with a null argument.
 */
package unnamed;

import android.view.View;

import galrotor.live.ui.SourcesActivity;

public final class SourcesClickListener implements View.OnClickListener {
  public final int action;

  public final SourcesActivity activity;

  public SourcesClickListener(SourcesActivity activity, int index) {
    super();
    this.action = index;
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    switch(this.action) {
      case 0: {
        this.activity.finish();
        return;
      }
      default: {
        this.activity.showSourceDialog(null);
      }
    }
  }
}
