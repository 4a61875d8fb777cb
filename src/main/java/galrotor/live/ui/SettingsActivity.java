/*
 * Builds and runs the settings screen. The constructor prepares label lists. onCreate then binds
 * every view, fills the dropdowns, and loads the saved BroadcastSettings into the fields. Clicks,
 * item picks and text changes are handed to listener objects that each receive this activity. The
 * chosen platform decides which inputs are visible and how the destination URL is built. The
 * chosen resolution refills the fps list and, through recommendedBitrate, decides whether the
 * bitrate box may be overwritten with a new suggestion. View fields stay null until onCreate binds
 * them, so two helpers return early while their views are missing.
 */
package galrotor.live.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import galrotor.live.R;

import unnamed.ActivityInitializer;
import unnamed.BaseActivity;
import unnamed.BroadcastManager;
import unnamed.BroadcastSettings;
import unnamed.ArrayUtils;
import unnamed.CollectionSizes;
import unnamed.EmptyList;
import unnamed.EnumEntries;
import unnamed.EnumIterator;
import unnamed.Fail;
import unnamed.FpsTable;
import unnamed.InputField;
import unnamed.InsetsListener;
import unnamed.ItemSelectListener;
import unnamed.LambdaAdapter;
import unnamed.Lazy;
import unnamed.ListBuilders;
import unnamed.ListExtensions;
import unnamed.Mixer;
import unnamed.Orientation;
import unnamed.PaddingSnapshot;
import unnamed.Platform;
import unnamed.PowerMode;
import unnamed.Resolution;
import unnamed.SettingsClickListener;
import unnamed.SettingsRepository;
import unnamed.StreamUrls;
import unnamed.StringUtils;
import unnamed.TextChangeListener;
import unnamed.ViewInsets;

/** Form pengaturan: link stream atau server+kunci, kualitas video/audio, dan mode daya. */
public final class SettingsActivity extends BaseActivity {
    public static final int defaultIndex = 0;

    /** Daftar fps yang berlaku untuk resolusi yang sedang dipilih. */
    public List fpsOptions;

    /** Daftar resolusi untuk dropdown, dihitung saat pertama dipakai. */
    public final Lazy resolutionOptions;

    /**
     * The label lists are built once, in the order of Platform.ENTRIES, Orientation.ENTRIES,
     * AUDIO_BITRATES_KBPS and PowerMode.ENTRIES, so each dropdown position lines up with the same
     * position in its source.
     */
    public final ArrayList<String> platformNames;
    public final ArrayList<String> orientationNames;
    public final ArrayList<String> audioBitrateNames;
    public final ArrayList<String> powerNames;

    /**
     * Holds the currently chosen platform. It starts as CUSTOM, is replaced by the saved value in
     * onCreate, and is read by updatePlatformFields, updateUrlState and buildServerUrl.
     */
    public Platform platform;

    /**
     * All view fields stay null until onCreate binds them.
     */
    public TextInputLayout urlLayout, bitrateLayout, latencyLayout, serverLayout, keyLayout;
    public TextInputEditText urlInput, bitrateInput, latencyInput, serverInput, keyInput;
    public MaterialAutoCompleteTextView resolutionDropdown, fpsDropdown, platformDropdown,
            orientationDropdown, audioBitrateDropdown, powerDropdown;
    public MaterialSwitch adaptiveSwitch, stabilizationSwitch, noiseSwitch;
    public MaterialButton testButton;
    /**
     * Set to true the first time the window gains focus while the link box is empty, whether or
     * not the clipboard held a link, so the clipboard is read at most once per activity instance.
     */
    public boolean clipboardChecked;
    /**
     * Bitrate saran untuk kombinasi resolusi+fps yang terakhir dipilih. Dipakai untuk
     * menentukan apakah kotak bitrate masih berisi nilai saran lama (aman diganti) atau
     * sudah diubah manual (tidak boleh ditimpa).
     */
    public int recommendedBitrate;

    /**
     * Runs before any view exists, so it only prepares plain data: four label lists, the CUSTOM
     * platform default, the lazy resolution list, and an fps list that stays empty until
     * updateFpsOptions runs.
     */
    public SettingsActivity() {
        EnumEntries platformEntries = Platform.ENTRIES;
        ArrayList<String> platformLabels = new ArrayList<>(CollectionSizes.sizeOf(platformEntries));
        EnumIterator platformIterator = new EnumIterator(0, platformEntries);
        while (platformIterator.hasNext()) {
            platformLabels.add(((Platform) platformIterator.next()).label);
        }
        platformNames = platformLabels;
        platform = Platform.CUSTOM;
        resolutionOptions = new Lazy(new LambdaAdapter(11, this));
        fpsOptions = EmptyList.INSTANCE;
        EnumEntries orientationEntries = Orientation.ENTRIES;
        ArrayList<String> orientationLabels = new ArrayList<>(CollectionSizes.sizeOf(orientationEntries));
        EnumIterator orientationIterator = new EnumIterator(0, orientationEntries);
        while (orientationIterator.hasNext()) {
            orientationLabels.add(((Orientation) orientationIterator.next()).label);
        }
        orientationNames = orientationLabels;
        Iterable audioBitrates = BroadcastSettings.AUDIO_BITRATES_KBPS;
        ArrayList<String> audioLabels = new ArrayList<>(CollectionSizes.sizeOf(audioBitrates));
        for (Object kbps : audioBitrates) {
            // The "N kbps" format must match the text onCreate writes into the audio dropdown,
            // which is built the same way from the saved audioKbps.
            audioLabels.add(((Number) kbps).intValue() + " kbps");
        }
        audioBitrateNames = audioLabels;
        EnumEntries powerEntries = PowerMode.ENTRIES;
        ArrayList<String> powerLabels = new ArrayList<>(CollectionSizes.sizeOf(powerEntries));
        EnumIterator powerIterator = new EnumIterator(0, powerEntries);
        while (powerIterator.hasNext()) {
            powerLabels.add(((PowerMode) powerIterator.next()).label);
        }
        powerNames = powerLabels;
    }

    /** fps yang sedang dipilih di dropdown fps. */
    public final int selectedFps() {
        // Cocokkan nilai yang sedang tampil di kotak fps dengan daftar fps yang berlaku.
        for (Object option : fpsOptions) {
            // Labels are compared in the "N fps" form that updateFpsOptions writes. Changing one
            // format without the other makes every lookup fall through to the fallback below.
            if ((((Number) option).intValue() + " fps").equals(fpsDropdown.getText().toString())) {
                return (Integer) option;
            }
        }
        // Cadangan: fps terakhir di daftar yang ≤ 30; kalau tidak ada, entri pertama.
        ListIterator options = fpsOptions.listIterator(fpsOptions.size());
        while (options.hasPrevious()) {
            Object option = options.previous();
            if (((Number) option).intValue() <= 30) {
                return (Integer) option;
            }
        }
        return ((Number) ListExtensions.first(fpsOptions)).intValue();
    }

    /** Resolusi yang dipilih lewat dropdown; kalau labelnya tak cocok, entri pertama. */
    public final Resolution selectedResolution() {
        for (Object resolution : (List) resolutionOptions.getValue()) {
            if (((Resolution) resolution).label.equals(resolutionDropdown.getText().toString())) {
                return (Resolution) resolution;
            }
        }
        // A label that is not in the list, such as text from an empty box, falls through to the
        // first entry.
        return (Resolution) ListExtensions.first((List) resolutionOptions.getValue());
    }

    /**
     * Mengisi ulang dropdown fps dari tabel encoder agar cocok dengan resolusi yang dipilih,
     * lalu memilih fps terakhir di daftar yang tidak melebihi currentFps (kalau tidak ada,
     * entri pertama).
     */
    public final void updateFpsOptions(Resolution resolution, int currentFps) {
        // The table is looked up by the Resolution key. A missing key and an empty list both end
        // as a single 30 fps entry, so fpsOptions is never empty after this method runs.
        List list = (List) ((LinkedHashMap) FpsTable.getFpsTable(this)).get(resolution);
        if (list == null) list = EmptyList.INSTANCE;
        if (list.isEmpty()) list = ListBuilders.singletonOf(30);   // cadangan kalau tabel tak punya fps untuk resolusi ini
        fpsOptions = list;
        ArrayList<String> labels = new ArrayList<>(CollectionSizes.sizeOf(list));
        for (Object fps : list) {
            labels.add(((Number) fps).intValue() + " fps");
        }
        fpsDropdown.setSimpleItems(labels.toArray(new String[0]));
        Object matched = null;
        // Scanning from the end finds the largest option not above currentFps when the list is
        // ascending. Example: options 24, 30 and 60 with currentFps 50 give 30, while currentFps
        // 10 matches nothing and falls back to 24.
        ListIterator options = fpsOptions.listIterator(fpsOptions.size());
        while (options.hasPrevious()) {
            Object option = options.previous();
            if (((Number) option).intValue() <= currentFps) {
                matched = option;
                break;
            }
        }
        int pick = (matched != null) ? ((Integer) matched).intValue()
                : ((Number) ListExtensions.first(fpsOptions)).intValue();
        // Passing false to setText stops the autocomplete filter from narrowing the list or
        // opening the popup. The text must be set before updateBitrateHelper, which reads it back
        // through selectedFps.
        fpsDropdown.setText(pick + " fps", false);
        updateBitrateHelper();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        // Each SettingsClickListener, ItemSelectListener and TextChangeListener gets this activity
        // plus a number that tells the instances apart.
        toolbar.setNavigationOnClickListener(new SettingsClickListener(this, 2));

        View view = findViewById(R.id.url_layout);
        // requireNonNull throws NullPointerException immediately if an id is missing from the
        // layout, rather than failing later at first use.
        Objects.requireNonNull(view);
        urlLayout = (TextInputLayout) view;
        view = findViewById(R.id.url);
        Objects.requireNonNull(view);
        urlInput = (TextInputEditText) view;
        view = findViewById(R.id.resolution);
        Objects.requireNonNull(view);
        resolutionDropdown = (MaterialAutoCompleteTextView) view;
        view = findViewById(R.id.fps);
        Objects.requireNonNull(view);
        fpsDropdown = (MaterialAutoCompleteTextView) view;
        view = findViewById(R.id.orientation);
        Objects.requireNonNull(view);
        orientationDropdown = (MaterialAutoCompleteTextView) view;
        view = findViewById(R.id.bitrate_layout);
        Objects.requireNonNull(view);
        bitrateLayout = (TextInputLayout) view;
        view = findViewById(R.id.bitrate);
        Objects.requireNonNull(view);
        bitrateInput = (TextInputEditText) view;
        view = findViewById(R.id.adaptive);
        Objects.requireNonNull(view);
        adaptiveSwitch = (MaterialSwitch) view;
        view = findViewById(R.id.stabilization);
        Objects.requireNonNull(view);
        stabilizationSwitch = (MaterialSwitch) view;
        view = findViewById(R.id.noise);
        Objects.requireNonNull(view);
        noiseSwitch = (MaterialSwitch) view;
        view = findViewById(R.id.latency_layout);
        Objects.requireNonNull(view);
        latencyLayout = (TextInputLayout) view;
        view = findViewById(R.id.latency);
        Objects.requireNonNull(view);
        latencyInput = (TextInputEditText) view;
        view = findViewById(R.id.audio_bitrate);
        Objects.requireNonNull(view);
        audioBitrateDropdown = (MaterialAutoCompleteTextView) view;
        view = findViewById(R.id.test_connection);
        Objects.requireNonNull(view);
        testButton = (MaterialButton) view;

        view = findViewById(R.id.platform);
        Objects.requireNonNull(view);
        platformDropdown = (MaterialAutoCompleteTextView) view;
        view = findViewById(R.id.server_layout);
        Objects.requireNonNull(view);
        serverLayout = (TextInputLayout) view;
        view = findViewById(R.id.server);
        Objects.requireNonNull(view);
        serverInput = (TextInputEditText) view;
        view = findViewById(R.id.key_layout);
        Objects.requireNonNull(view);
        keyLayout = (TextInputLayout) view;
        view = findViewById(R.id.key);
        Objects.requireNonNull(view);
        keyInput = (TextInputEditText) view;
        platformDropdown.setSimpleItems(platformNames.toArray(new String[0]));
        platformDropdown.setOnItemClickListener(new ItemSelectListener(0, this));
        serverLayout.setEndIconOnClickListener(new SettingsClickListener(this, 4));
        serverInput.addTextChangedListener(new TextChangeListener(this, 0));
        keyInput.addTextChangedListener(new TextChangeListener(this, 1));

        MaterialAutoCompleteTextView power = findViewById(R.id.power);
        Objects.requireNonNull(power);
        powerDropdown = power;
        powerDropdown.setSimpleItems(powerNames.toArray(new String[0]));

        // This is the first read of resolutionOptions, which forces it to be computed. The
        // dropdown shows the labels in list order.
        List resolutions = (List) resolutionOptions.getValue();
        ArrayList<String> resolutionNames = new ArrayList<>(CollectionSizes.sizeOf(resolutions));
        for (Object resolution : resolutions) {
            resolutionNames.add(((Resolution) resolution).label);
        }
        resolutionDropdown.setSimpleItems(resolutionNames.toArray(new String[0]));
        resolutionDropdown.setOnItemClickListener(new ItemSelectListener(1, this));
        fpsDropdown.setOnItemClickListener(new ItemSelectListener(2, this));
        orientationDropdown.setSimpleItems(orientationNames.toArray(new String[0]));
        audioBitrateDropdown.setSimpleItems(audioBitrateNames.toArray(new String[0]));

        findViewById(R.id.adaptive_row).setOnClickListener(new SettingsClickListener(this, 5));
        findViewById(R.id.stabilization_row).setOnClickListener(new SettingsClickListener(this, 6));
        findViewById(R.id.noise_row).setOnClickListener(new SettingsClickListener(this, 7));

        urlLayout.setEndIconOnClickListener(new SettingsClickListener(this, 0));

        // --- Validasi & bantuan real-time ---
        urlInput.addTextChangedListener(new TextChangeListener(this, 2));
        bitrateInput.addTextChangedListener(new TextChangeListener(this, 3));
        latencyInput.addTextChangedListener(new TextChangeListener(this, 4));
        testButton.setOnClickListener(new SettingsClickListener(this, 1));
        findViewById(R.id.save).setOnClickListener(new SettingsClickListener(this, 3));
        ((TextView) findViewById(R.id.about)).setText(getString(R.string.about_body, "1.0.0"));

        // Inset jendela diteruskan ke app bar, bilah bawah, dan area gulir.
        View appBar = findViewById(R.id.app_bar);
        View bottomBar = findViewById(R.id.bottom_bar);
        View scroll = findViewById(R.id.scroll);
        View content = findViewById(R.id.content);
        // Captures the bottom bar's original left, right and bottom padding before any insets are
        // applied, so the listener has the base values.
        PaddingSnapshot padBottom = new PaddingSnapshot(bottomBar.getPaddingLeft(),
                bottomBar.getPaddingRight(), bottomBar.getPaddingBottom());
        ViewInsets.setInsetsListener(bottomBar, new InsetsListener(appBar, padBottom, this, scroll, content));

        // Isi field dari pengaturan tersimpan.
        BroadcastSettings s = SettingsRepository.load(this);
        Platform savedPlatform = s.platform;
        int fps = s.fps;
        // A saved resolution that the encoder doesn't offer becomes the highest offered one below it
        // (else the first), so the form shows what a save stores.
        Resolution savedResolution = (Resolution) ListExtensions.first((List) resolutionOptions.getValue());
        for (Object offered : (List) resolutionOptions.getValue()) {
            if (((Resolution) offered).ordinal() <= s.resolution.ordinal()) savedResolution = (Resolution) offered;
        }
        platform = savedPlatform;
        platformDropdown.setText(savedPlatform.label, false);
        serverInput.setText(s.serverUrl);
        keyInput.setText(s.streamKey);
        // A link-based platform gets the saved link. Any other platform starts with an empty link
        // box, which also leaves the one-time clipboard check free to fill it.
        urlInput.setText(savedPlatform.usesUrl() ? s.url : "");
        updatePlatformFields();
        resolutionDropdown.setText(savedResolution.label, false);
        // updateFpsOptions also refreshes the bitrate helper, which reads the resolution text set
        // on the line above.
        updateFpsOptions(savedResolution, fps);
        // Bitrate saran sesuai resolusi untuk 30 fps; fps di atas 30 dikali 1,5.
        int baseBitrate;
        // Ordinals 0 to 4 map to kbps at 30 fps. The same table appears in applyResolution and
        // updateBitrateHelper, and all three must stay in step. Any other ordinal calls Fail.fail
        // and returns, skipping the rest of onCreate.
        switch (savedResolution.ordinal()) {
            case 0: baseBitrate = 1200; break;
            case 1: baseBitrate = 2500; break;
            case 2: baseBitrate = 4500; break;
            case 3: baseBitrate = 9000; break;
            case 4: baseBitrate = 15000; break;
            default: Fail.fail();
                return;
        }
        // This uses the fps that updateFpsOptions picked. For example, ordinal 2 at 60 fps gives
        // 4500 * 3 / 2 = 6750. It is set before the saved bitrate is written on the next lines.
        recommendedBitrate = (selectedFps() > 30) ? baseBitrate * 3 / 2 : baseBitrate;
        orientationDropdown.setText(s.orientation.label, false);
        // Because recommendedBitrate is already set, a saved bitrate equal to the suggestion is
        // still treated as replaceable by a later applyResolution.
        bitrateInput.setText(String.valueOf(s.videoKbps));
        adaptiveSwitch.setChecked(s.isAdaptive);
        stabilizationSwitch.setChecked(s.isStabilized);
        noiseSwitch.setChecked(s.isNoiseSuppressed);
        latencyInput.setText(String.valueOf(s.srtLatencyMs));
        audioBitrateDropdown.setText(s.audioKbps + " kbps", false);
        powerDropdown.setText(s.power.label, false);

        // Runs once more after every field holds its saved value, so the link helper text and the
        // test button reflect the loaded state.
        updateUrlState();

        // Saat siaran berjalan, perubahan format baru dipakai setelah siaran berhenti.
        if (BroadcastManager.isActive()) {
            Toast.makeText(this, "Sedang siaran: perubahan format dipakai setelah siaran berhenti",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /** Sekali saja, saat jendela mendapat fokus dan kolom link kosong, isi dengan link dari clipboard. */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus losses, and any focus gain after the one-time check has happened, do nothing.
        if (!hasFocus || clipboardChecked) return;
        InputField field = urlInput;
        Editable editable = field.getText();
        boolean isEmptyUrl = editable == null || StringUtils.isBlank(editable);
        // A non-empty box returns without setting clipboardChecked, so the check is tried again on
        // a later focus gain once the box is empty.
        if (!isEmptyUrl) return;
        clipboardChecked = true;
        String pasted = readClipboardUrl();
        if (pasted != null) {
            field = urlInput;
            // setText notifies the text watchers added in onCreate, the same as typed input does.
            field.setText(pasted);
            Toast.makeText(this, "Link diambil dari clipboard", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Memilih resolusi dan fps. Kotak bitrate diisi nilai saran hanya kalau kosong atau
     * masih berisi saran sebelumnya; nilai manual tidak diganti.
     */
    public final void applyResolution(Resolution resolution, int fps) {
        // The bitrate is read before anything changes. current is null when the box has no
        // Editable or when toIntOrNull returns null, and null counts as an empty box below.
        InputField field = bitrateInput;
        Editable ed = field.getText();
        Integer current = ed == null ? null : StringUtils.toIntOrNull(ed.toString());
        resolutionDropdown.setText(resolution.label, false);
        updateFpsOptions(resolution, fps);
        // Bitrate saran memakai fps yang benar-benar terpilih setelah daftar fps diisi ulang.
        fps = selectedFps();
        // Bitrate saran berdasarkan resolusi (30 fps); fps di atas 30 dikali 1,5.
        int suggested;
        switch (resolution.ordinal()) {
            case 0: suggested = 1200; break;
            case 1: suggested = 2500; break;
            case 2: suggested = 4500; break;
            case 3: suggested = 9000; break;
            case 4: suggested = 15000; break;
            default: Fail.fail();
                return;
        }
        // Example: ordinal 1 at 60 fps gives 2500 * 3 / 2 = 3750.
        if (fps > 30) suggested = suggested * 3 / 2;
        // current is an Integer compared with an int, so it is unboxed and compared by value; the
        // null test comes first so null is never unboxed. Example: with recommendedBitrate 4500
        // and the box at 4500, switching to ordinal 3 at 60 fps writes 13500, while a box holding
        // 5000 is left alone.
        if (current == null || current == recommendedBitrate) {
            field = bitrateInput;
            field.setText(String.valueOf(suggested));
        }
        // Updated even when the box kept a manual value, so the next change compares against this
        // newest suggestion.
        recommendedBitrate = suggested;
    }

    /** Link dari item pertama clipboard (lewat StreamUrls.extractUrl), atau null. */
    public final String readClipboardUrl() {
        // getSystemService may return null, which yields no link.
        ClipboardManager cm = getSystemService(ClipboardManager.class);
        if (cm == null) return null;
        ClipData clip = cm.getPrimaryClip();
        if (clip != null && clip.getItemCount() != 0) {
            // coerceToText turns non-text items, such as URIs or intents, into text. Only the
            // first item is looked at.
            CharSequence text = clip.getItemAt(0).coerceToText(this);
            return StreamUrls.extractUrl(text != null ? text.toString() : null);
        }
        return null;
    }

    /**
     * Bantuan dinamis di bawah kolom bitrate: nilai yang disarankan untuk resolusi
     * + fps yang dipilih, agar pengguna tak menebak.
     */
    public final void updateBitrateHelper() {
        // Hanya menampilkan nilai saran sebagai teks bantuan; kolom bitrate tidak diubah.
        if (bitrateLayout == null) return;
        // fpsOptions is empty only before updateFpsOptions has run, so this guard stops
        // selectedFps from taking the first entry of an empty list.
        if (fpsOptions.isEmpty()) return;
        TextInputLayout layout = bitrateLayout;
        // Both values are read back from the dropdown texts, so this method must run after those
        // texts are set.
        Resolution resolution = selectedResolution();
        int fps = selectedFps();
        int bitrate;
        switch (resolution.ordinal()) {
            case 0: bitrate = 1200; break;
            case 1: bitrate = 2500; break;
            case 2: bitrate = 4500; break;
            case 3: bitrate = 9000; break;
            case 4: bitrate = 15000; break;
            default: Fail.fail();
                return;
        }
        if (fps > 30) bitrate = bitrate * 3 / 2;   // fps di atas 30 disarankan 1,5× bitrate
        // Only the number is shown, with no unit.
        layout.setHelperText("Saran: " + bitrate);
    }

    /** Menampilkan kolom link atau kolom server+kunci sesuai platform yang dipilih. */
    public final void updatePlatformFields() {
        Platform p = platform;
        View view = urlLayout;
        // A link-based platform shows only the link box. Any other platform shows the key box, and
        // also the server box unless the platform has a fixedServer.
        view.setVisibility(p.usesUrl() ? View.VISIBLE : View.GONE);
        view = keyLayout;
        view.setVisibility(p.usesUrl() ? View.GONE : View.VISIBLE);
        // kolom server hanya untuk platform tanpa link dan tanpa server tetap
        view = serverLayout;
        view.setVisibility(!p.usesUrl() && p.fixedServer == null ? View.VISIBLE : View.GONE);
        TextInputLayout layout = serverLayout;
        // The placeholder and helper text are set even while their boxes are hidden, so they are
        // already correct when the platform changes.
        layout.setPlaceholderText(p.serverPlaceholder);
        layout = keyLayout;
        layout.setHelperText(p.keyHelper);
        // The rule for the test button depends on the platform, so it is recomputed here.
        updateUrlState();
    }

    /** Status & bantuan kolom link, serta aktif tidaknya tombol uji. */
    public final void updateUrlState() {
        // Returns while platformDropdown is still null, that is, before onCreate has bound it.
        if (platformDropdown == null) return;
        if (!platform.usesUrl()) {
            // mode server+kunci: tombol uji aktif kalau URL gabungannya tidak kosong dan valid
            String built = buildServerUrl();
            // A null result from validateLink means there is no error message, the same meaning
            // used for the helper text below.
            testButton.setEnabled(built.length() > 0 && StreamUrls.validateLink(built) == null);
            return;
        }
        InputField field = urlInput;
        Editable editable = field.getText();
        String text = editable != null ? editable.toString() : null;
        if (text == null) text = "";
        String raw = text;
        TextInputLayout layout = urlLayout;
        // Clears any error set earlier; problems are shown here only as helper text.
        layout.setError(null);
        layout = urlLayout;
        // The helper text is chosen in this order: a blank box shows help_url; otherwise the
        // validation message; otherwise an SRT stream id warning prefixed with ⚠; otherwise ✓
        // followed by the summary from describe.
        layout.setHelperText(StringUtils.isBlank(raw) ? getString(R.string.help_url)
                : StreamUrls.validateLink(raw) != null ? StreamUrls.validateLink(raw)
                : StreamUrls.checkSrtStreamId(raw) != null
                        ? Mixer.concat("⚠ ", StreamUrls.checkSrtStreamId(raw)) : "✓ " + StreamUrls.describe(raw));
        testButton.setEnabled(StreamUrls.validateLink(raw) == null);
    }

    /**
     * URL tujuan: link apa adanya untuk platform berbasis link, atau server + "/" + kunci
     * untuk platform lain (kosong kalau salah satunya kosong).
     */
    public final String buildServerUrl() {
        Platform current = platform;
        // All three inputs are read in every mode, and each one counts as empty when its Editable
        // is null.
        InputField field = urlInput;
        Editable editable = field.getText();
        String str = editable != null ? editable.toString() : null;
        if (str == null) str = "";
        String url = str;
        field = serverInput;
        editable = field.getText();
        str = editable != null ? editable.toString() : null;
        if (str == null) str = "";
        String serverHost = str;
        field = keyInput;
        editable = field.getText();
        str = editable != null ? editable.toString() : null;
        if (str == null) str = "";
        String key = str;
        // Link-based platforms return the trimmed link and ignore the server and key.
        if (current.usesUrl()) return StringUtils.trim((CharSequence) url).toString();
        // A fixedServer replaces whatever the server box holds.
        String host = StringUtils.trim(current.fixedServer != null ? current.fixedServer : serverHost).toString();
        String host2 = StringUtils.trimTrailing(host, new char[]{'/'});
        String mid = StringUtils.trim((CharSequence) key).toString();
        char[] chars = new char[]{'/'};
        // buang '/' di awal kunci
        int index = 0;
        int length = mid.length();
        CharSequence key2;
        while (true) {
            if (index >= length) {
                key2 = "";
                break;
            }

            char c = mid.charAt(index);
            if (!ArrayUtils.contains(chars, c)) {
                key2 = mid.subSequence(index, mid.length());
                break;
            }

            ++index;
        }

        key = key2.toString();
        // Example: host "srv/app" and key "/abc " give "srv/app/abc". An empty host or key gives
        // "", which turns the test button off in updateUrlState.
        return host2.length() == 0 || key.length() == 0 ? "" : Mixer.concat(host2, "/", key);
    }
}
