/*
 * Exposes a clip together with its source, flags and content info.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ClipPayload {
public ClipData getClip();

public int getSource();

public ContentInfo getContentInfo();

public int getFlags();
}
