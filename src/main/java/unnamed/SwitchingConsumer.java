/*
 * Forwards configuration changes or new intents to an activity by marking its fragments' state as
 * not saved.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

public final class SwitchingConsumer implements ValueConsumer {
	public final int kind;
	public final BaseActivity owner;

	public SwitchingConsumer(BaseActivity owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void accept(Object arg) {
		// Kind 0 expects a Configuration and any other kind an Intent; a mismatched argument
		// throws ClassCastException.
		switch (kind) {
			case 0: {
				Configuration newConfig = (Configuration) arg;
				this.owner.fragments.noteStateNotSaved();
				break;
			}
			default: {
				Intent intent = (Intent) arg;
				this.owner.fragments.noteStateNotSaved();
				break;
			}
		}
	}
}
