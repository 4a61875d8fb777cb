/*
 * Builds a dialog from the dialog_source layout, fills its fields from the given source or from
 * defaults, and routes delete, cancel and save to one click handler. Save goes through read(),
 * which checks the URL and six numeric fields and builds a new BrowserSource. Only a non-null
 * result reaches onSave. Delete passes the source the dialog was opened with to onDelete. When
 * editing, the saved source keeps the original id.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import java.util.UUID;

import galrotor.live.R;
import galrotor.live.ui.SourcesActivity;

/** Adds (source null) or edits one browser source; save hands the result on, delete the source. */
public final class SourceEditDialog implements View.OnClickListener {
    public final Dialog dialog;
    public final BrowserSource source;
    public final SourceDialogAction onSave;
    public final SourceDialogAction onDelete;
    public final View view;

    public SourceEditDialog(SourcesActivity activity, BrowserSource source, SourceDialogAction onSave,
                            SourceDialogAction onDelete) {
        this.source = source;
        this.onSave = onSave;
        this.onDelete = onDelete;
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_source, null);
        // New sources start as a visible 1280×720 page over the whole output, sent into the stream.
        BrowserSource s = source != null ? source
                : new BrowserSource("", "", "https://", true, 1280, 720, 0f, 0f, 100f, 1f, false, "", false, true);
        text(R.id.source_name).setText(s.name);
        text(R.id.source_url).setText(s.url);
        text(R.id.canvas_width).setText(String.valueOf(s.canvasWidth));
        text(R.id.canvas_height).setText(String.valueOf(s.canvasHeight));
        text(R.id.pos_x).setText(number(s.x));
        text(R.id.pos_y).setText(number(s.y));
        text(R.id.size).setText(number(s.width));
        // Opacity is stored as a 0 to 1 fraction and shown as a percentage, e.g. 0.5 appears as
        // "50"; read() divides it back by 100.
        text(R.id.opacity).setText(number(s.opacity * 100f));
        text(R.id.css).setText(s.css);
        check(R.id.audible).setChecked(s.audible);
        check(R.id.auto_canvas).setChecked(s.autoCanvas);
        check(R.id.in_stream).setChecked(s.inStream);
        // A new source has nothing stored to delete, so the button is hidden, although its
        // listener is still attached below.
        view.findViewById(R.id.delete).setVisibility(source != null ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.delete).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.save).setOnClickListener(this);
        dialog = new Dialog(activity);
        dialog.setTitle(source != null ? R.string.source_edit_title : R.string.source_add_title);
        dialog.setContentView(view);
    }

    @Override
    public void onClick(View button) {
        int id = button.getId();
        if (id == R.id.delete) {
            // Passes the source given at construction, not the field contents, so unsaved edits
            // are discarded.
            onDelete.invoke(source);
        } else if (id == R.id.save) {
            BrowserSource edited = read();
            // Invalid input returns before dismiss, so the dialog stays open with the marked field
            // ready to correct.
            if (edited == null) {
                return;
            }
            onSave.invoke(edited);
        }
        // Reached for delete, cancel and a successful save; for cancel, dismissing is the only
        // effect.
        dialog.dismiss();
    }

    /** The entered source, or null after marking the first empty or unreadable field. */
    public BrowserSource read() {
        String url = text(R.id.source_url).getText().toString().trim();
        if (url.isEmpty() || url.equals("https://")) {
            text(R.id.source_url).setError(view.getContext().getString(R.string.source_url_missing));
            return null;
        }
        int[] numberIds = {R.id.canvas_width, R.id.canvas_height, R.id.pos_x, R.id.pos_y, R.id.size, R.id.opacity};
        float[] values = new float[numberIds.length];
        for (int i = 0; i < numberIds.length; i++) {
            try {
                // Every field is parsed as a float, even the integer canvas sides, so "1280.7" is
                // accepted and later truncated to 1280.
                values[i] = Float.parseFloat(text(numberIds[i]).getText().toString().trim());
            } catch (NumberFormatException e) {
                text(numberIds[i]).setError(view.getContext().getString(R.string.source_number_invalid));
                // Parsing stops at the first bad field in array order, so only one error is shown
                // at a time.
                return null;
            }
        }
        // Editing keeps the id and visibility, while adding gets a random UUID and starts visible.
        // Canvas sides are truncated and raised to at least 2, size is clamped to 1 to 100, and
        // opacity is clamped to 0 to 100 and then scaled, e.g. 150 becomes 1.0 and -5 becomes 0.0.
        // Positions are not clamped, and the CSS is kept untrimmed.
        return new BrowserSource(source != null ? source.id : UUID.randomUUID().toString(),
                text(R.id.source_name).getText().toString().trim(), url, source == null || source.visible,
                Math.max(2, (int) values[0]), Math.max(2, (int) values[1]), values[2], values[3],
                Math.max(1f, Math.min(100f, values[4])), Math.max(0f, Math.min(100f, values[5])) / 100f,
                check(R.id.audible).isChecked(), text(R.id.css).getText().toString(),
                check(R.id.auto_canvas).isChecked(), check(R.id.in_stream).isChecked());
    }

    private EditText text(int id) {
        return view.findViewById(id);
    }

    private CompoundButton check(int id) {
        return view.findViewById(id);
    }

    private static String number(float value) {
        // Whole values print without a decimal part, e.g. 100.0 as "100", while 12.5 stays "12.5".
        // NaN and values beyond the int range fail the comparison and print in float form, e.g.
        // "NaN" or "1.0E10".
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
