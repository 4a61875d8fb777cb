package unnamed;

import android.app.Fragment;

/** Fragment added to activities before API 29; processListener is the process lifecycle it reports to. */
public class ReportFragment extends Fragment {
    public ProcessLifecycle processListener;
}
