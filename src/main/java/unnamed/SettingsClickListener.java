/*
 * Handles clicks on the settings screen, with one listener class covering several actions chosen
 * by the mode given at construction. Mode 0 pastes a clipboard link into the URL field, 1 starts a
 * connection test on a worker thread, 2 closes the screen, 3 validates the form and saves it, 4
 * pastes trimmed clipboard text into the server field, and 5, 6 and every other value toggle the
 * adaptive, stabilization and noise switches. The listener keeps only the mode and the activity,
 * reading and writing everything else through the activity's view fields. Each view field is
 * checked for null before use and ends in an exception if unset, so clicks must only arrive after
 * the activity has bound its views.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import galrotor.live.R;
import galrotor.live.ui.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {

  /**
   * Selects the branch in onClick: 0 to 6 have their own cases, and any other value, negative or
   * larger, falls to the noise toggle.
   */
  public final int mode;
  public final SettingsActivity activity;

  public SettingsClickListener(SettingsActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
      // Every case ends in return, so no case falls through into the next one.
      int mode = this.mode;
      SettingsActivity activity = this.activity;
      switch (mode) {
        case 0:
          {
            // Paste an srt:// or rtmp:// link from the clipboard into the URL field
            String link = activity.readClipboardUrl();
            // A null result shows the toast and leaves the URL field's text unchanged.
            if (link == null) {
              Toast.makeText(activity, "Tidak ada link srt:// atau rtmp:// di clipboard", Toast.LENGTH_SHORT).show();
            } else {
              TextView url = activity.urlInput;
              if (url == null) {
                KotlinChecks.throwUninitialized("url");
                // The throw null ends this path even if the call above returns, so url is non-null
                // below; the same pattern guards every view field in this method.
                throw null;
              }
              url.setText(link);
            }
            return;
          }
        case 1:
          {
            // Run a connection test against the configured target on a worker thread
            String url = activity.buildServerUrl();
            // A null host skips the test entirely, with no message and no change to the button.
            String host = StreamUrls.getHost2(url);
            if (host != null) {
              int port = StreamUrls.getDefaultPort(url);
              // equals is case-sensitive, so only the exact string "SRT" makes notSrt false; any
              // other scheme value counts as not SRT.
              boolean notSrt = !StreamUrls.getScheme2(url).equals("SRT");
              View testButtonView = activity.testButton;
              if (testButtonView == null) {
                KotlinChecks.throwUninitialized("testButton");
                throw null;
              }
              // Disabling the button before the thread starts stops it from taking further clicks
              // while the test is set up.
              testButtonView.setEnabled(false);
              // The same testButton field is read again, this time as a TextView, to set the
              // running label.
              TextView testButton = activity.testButton;
              if (testButton == null) {
                KotlinChecks.throwUninitialized("testButton");
                throw null;
              }
              testButton.setText(activity.getString(R.string.test_running));
              Looper mainLooper = Looper.getMainLooper();
              // A Handler on the main looper lets the tester post work back to the UI thread from
              // the worker.
              Handler handler = new Handler(mainLooper);
              ConnectionTester tester = new ConnectionTester(host, notSrt, handler, port, activity);
              Thread thread = new WorkerThread(tester);
              // The name only labels the thread, for example in thread dumps; it has no effect on
              // the test.
              thread.setName("connection-test");
              thread.start();
            }
            return;
          }
        case 2:
          {
            activity.finish();
            return;
          }
        case 3:
          {
            // Validate the form, then save the settings and close the screen
            // The same built URL is validated below and then saved, so what gets stored is exactly
            // what passed validation.
            String url = activity.buildServerUrl();
            // Separate server and key checks apply only to platforms that do not use a full URL; a
            // server is required only when the platform has no fixedServer.
            if (!activity.platform.usesUrl()) {
              if (activity.platform.fixedServer == null) {
                EditText server = activity.serverInput;
                if (server == null) {
                  KotlinChecks.throwUninitialized("server");
                  throw null;
                }
                Editable text = server.getText();
                // Null or blank server text sets the error on the server layout, focuses the field
                // and returns without validating or saving anything.
                if (text == null || StringUtils.isBlank(text)) {
                  TextInputLayout layout = activity.serverLayout;
                  if (layout == null) {
                    KotlinChecks.throwUninitialized("serverLayout");
                    throw null;
                  }
                  layout.setError(activity.getString(R.string.server_missing));
                  View serverView = activity.serverInput;
                  if (serverView == null) {
                    KotlinChecks.throwUninitialized("server");
                    throw null;
                  }
                  serverView.requestFocus();
                  return;
                }
              }
              // The key is required for every non-URL platform, whether or not its server is
              // fixed.
              EditText key = activity.keyInput;
              if (key == null) {
                KotlinChecks.throwUninitialized("key");
                throw null;
              }
              Editable text = key.getText();
              if (text == null || StringUtils.isBlank(text)) {
                TextInputLayout layout = activity.keyLayout;
                if (layout == null) {
                  KotlinChecks.throwUninitialized("keyLayout");
                  throw null;
                }
                layout.setError(activity.getString(R.string.key_missing));
                View keyView = activity.keyInput;
                if (keyView == null) {
                  KotlinChecks.throwUninitialized("key");
                  throw null;
                }
                keyView.requestFocus();
                return;
              }
            }
            // A non-null result is treated as an error message and shown on the layout of the
            // field the user edits for this platform.
            String error = StreamUrls.validateLink(url);
            if (error != null) {
              if (activity.platform.usesUrl()) {
                TextInputLayout urlLayout = activity.urlLayout;
                if (urlLayout == null) {
                  KotlinChecks.throwUninitialized("urlLayout");
                  throw null;
                }
                urlLayout.setError(error);
                View urlView = activity.urlInput;
                if (urlView == null) {
                  KotlinChecks.throwUninitialized("url");
                  throw null;
                }
                urlView.requestFocus();
              } else {
                TextInputLayout layout;
                // With a fixed server the user edits only the key, so the error goes to the key
                // layout; no field is focused in this branch, unlike the other error paths.
                if (activity.platform.fixedServer == null) {
                  layout = activity.serverLayout;
                  if (layout == null) {
                    KotlinChecks.throwUninitialized("serverLayout");
                    throw null;
                  }
                } else {
                  layout = activity.keyLayout;
                  if (layout == null) {
                    KotlinChecks.throwUninitialized("keyLayout");
                    throw null;
                  }
                }
                layout.setError(error);
              }
            } else {
              EditText bitrate = activity.bitrateInput;
              if (bitrate == null) {
                KotlinChecks.throwUninitialized("bitrate");
                throw null;
              }
              Editable bitrateText = bitrate.getText();
              String bitrateString;
              Integer bitrateValue;
              // Missing text gives null here, and a null from toIntOrNull fails the range check
              // below just as an out-of-range number does.
              if (bitrateText != null && (bitrateString = bitrateText.toString()) != null) {
                bitrateValue = StringUtils.toIntOrNull(bitrateString);
              } else {
                bitrateValue = null;
              }
              // The bitrate must lie in NumberRange(300, 25000, 1); latency is checked only after
              // bitrate passes, so a bad bitrate hides any latency error.
              if (bitrateValue != null && new NumberRange(300, 25000, 1).contains(bitrateValue)) {
                EditText latency = activity.latencyInput;
                if (latency == null) {
                  KotlinChecks.throwUninitialized("latency");
                  throw null;
                }
                Editable latencyText = latency.getText();
                String latencyString;
                Integer latencyValue;
                if (latencyText != null && (latencyString = latencyText.toString()) != null) {
                  latencyValue = StringUtils.toIntOrNull(latencyString);
                } else {
                  latencyValue = null;
                }
                // The error for this check is built from LATENCY_RANGE itself: "120–8000".
                if (latencyValue != null && BroadcastSettings.LATENCY_RANGE.contains(latencyValue)) {
                  // Values are read only after every check has passed, so a failed check saves
                  // nothing and leaves the screen open.
                  Resolution resolution = activity.selectedResolution();
                  int frameRate = activity.selectedFps();
                  int video = bitrateValue;
                  List audioBitrates = BroadcastSettings.AUDIO_BITRATES_KBPS;
                  ArrayList audioBitrateLabels = activity.audioBitrateNames;
                  EditText audioBitrate = activity.audioBitrateDropdown;
                  if (audioBitrate == null) {
                    KotlinChecks.throwUninitialized("audioBitrate");
                    throw null;
                  }
                  // Dropdown text maps back to a value by its position in audioBitrateNames;
                  // unmatched text gives -1, which falls back to index 0, e.g. the third label
                  // selects the third bitrate. So AUDIO_BITRATES_KBPS must follow the same order
                  // as those labels.
                  int audioIndex = audioBitrateLabels.indexOf(audioBitrate.getText().toString());
                  int audio = ((Number) audioBitrates.get(audioIndex < 0 ? 0 : audioIndex)).intValue();
                  CompoundButton adaptiveButton = activity.adaptiveSwitch;
                  if (adaptiveButton == null) {
                    KotlinChecks.throwUninitialized("adaptive");
                    throw null;
                  }
                  boolean adaptive = adaptiveButton.isChecked();
                  ArrayList orientationLabels = activity.orientationNames;
                  EditText orientationField = activity.orientationDropdown;
                  if (orientationField == null) {
                    KotlinChecks.throwUninitialized("orientation");
                    throw null;
                  }
                  // Orientation uses the same label-position lookup, falling back to the first
                  // entry of Orientation.ENTRIES when the text matches no label.
                  int orientationIndex = orientationLabels.indexOf(orientationField.getText().toString());
                  int orientationPosition = orientationIndex < 0 ? 0 : orientationIndex;
                  Orientation orientation = (Orientation) Orientation.ENTRIES.get(orientationPosition);
                  CompoundButton stabilizationButton = activity.stabilizationSwitch;
                  if (stabilizationButton == null) {
                    KotlinChecks.throwUninitialized("stabilization");
                    throw null;
                  }
                  boolean stabilization = stabilizationButton.isChecked();
                  int latencyMs = latencyValue;
                  CompoundButton noiseButton = activity.noiseSwitch;
                  if (noiseButton == null) {
                    KotlinChecks.throwUninitialized("noise");
                    throw null;
                  }
                  boolean noise = noiseButton.isChecked();
                  ArrayList powerLabels = activity.powerNames;
                  EditText powerField = activity.powerDropdown;
                  if (powerField == null) {
                    KotlinChecks.throwUninitialized("power");
                    throw null;
                  }
                  // Power mode is resolved the same way: an unknown label selects
                  // PowerMode.ENTRIES at index 0.
                  int powerIndex = powerLabels.indexOf(powerField.getText().toString());
                  int powerPosition = powerIndex < 0 ? 0 : powerIndex;
                  PowerMode powerMode = (PowerMode) PowerMode.ENTRIES.get(powerPosition);
                  Platform platform = activity.platform;
                  EditText server = activity.serverInput;
                  if (server == null) {
                    KotlinChecks.throwUninitialized("server");
                    throw null;
                  }
                  Editable serverText = server.getText();
                  String serverString;
                  String serverTrimmed;
                  if (serverText != null && (serverString = serverText.toString()) != null) {
                    // Server and key are trimmed, so surrounding spaces from typing or pasting are
                    // not stored.
                    serverTrimmed = StringUtils.trim(serverString).toString();
                  } else {
                    serverTrimmed = null;
                  }
                  // Missing text becomes the empty string, so the saved settings never hold null
                  // for server or key.
                  String serverValue = serverTrimmed == null ? "" : serverTrimmed;
                  EditText key = activity.keyInput;
                  if (key == null) {
                    KotlinChecks.throwUninitialized("key");
                    throw null;
                  }
                  Editable keyText = key.getText();
                  String keyString;
                  String keyTrimmed;
                  if (keyText != null && (keyString = keyText.toString()) != null) {
                    keyTrimmed = StringUtils.trim(keyString).toString();
                  } else {
                    keyTrimmed = null;
                  }
                  String keyValue = keyTrimmed == null ? "" : keyTrimmed;
                  // All fourteen values are saved together as one BroadcastSettings built from the
                  // validated form.
                  SettingsRepository.save(activity,
                      new BroadcastSettings(url, resolution, frameRate, video, audio, adaptive, orientation, stabilization,
                          latencyMs, noise, powerMode, platform, serverValue, keyValue));
                  // These calls run only after the save, so network monitoring is updated once the
                  // new settings are already stored.
                  BroadcastManager.pingMonitor.stop();
                  BroadcastManager.updateNetworkMonitoring();
                  String saved = activity.getString(R.string.saved);
                  Toast.makeText(activity, saved, Toast.LENGTH_SHORT).show();
                  // The screen closes only on this success path; every error path returns with it
                  // still open.
                  activity.finish();
                } else {
                  TextInputLayout layout = activity.latencyLayout;
                  if (layout == null) {
                    KotlinChecks.throwUninitialized("latencyLayout");
                    throw null;
                  }
                  NumberRange range = BroadcastSettings.LATENCY_RANGE;
                  // The error shows the range as first, an en dash and last, taken from the same
                  // LATENCY_RANGE used in the check.
                  layout.setError(range.first + "\u2013" + range.last);
                  View latencyView = activity.latencyInput;
                  if (latencyView == null) {
                    KotlinChecks.throwUninitialized("latency");
                    throw null;
                  }
                  // Focus moves to the latency field so the user can correct it directly.
                  latencyView.requestFocus();
                }
              } else {
                // Bitrate was non-numeric or out of range: the error lists the bounds and focus
                // moves to the bitrate field.
                TextInputLayout layout = activity.bitrateLayout;
                if (layout == null) {
                  KotlinChecks.throwUninitialized("bitrateLayout");
                  throw null;
                }
                layout.setError("300\u201325000");
                View bitrateView = activity.bitrateInput;
                if (bitrateView == null) {
                  KotlinChecks.throwUninitialized("bitrate");
                  throw null;
                }
                bitrateView.requestFocus();
              }
            }
            return;
          }
        case 4:
          {
            // Paste the trimmed clipboard text into the server field
            // A missing clipboard service, an empty clip or an item with no text leaves the server
            // field unchanged. No toast is shown, unlike the link paste.
            ClipboardManager clipboardManager = activity.getSystemService(ClipboardManager.class);
            ClipData clip;
            if (clipboardManager != null) {
              clip = clipboardManager.getPrimaryClip();
            } else {
              clip = null;
            }
            if (clip != null) {
              // A clip with no items is treated like no clip at all, and only the first item is
              // ever read.
              if (clip.getItemCount() <= 0) {
                clip = null;
              }
              if (clip != null) {
                ClipData.Item item = clip.getItemAt(0);
                if (item != null) {
                  // coerceToText gives a text form of the item even when it holds a URI or an
                  // intent rather than plain text.
                  CharSequence charSequence = item.coerceToText(activity);
                  if (charSequence != null) {
                    String raw = charSequence.toString();
                    if (raw != null) {
                      String trimmed = StringUtils.trim(raw).toString();
                      if (trimmed != null) {
                        TextView server = activity.serverInput;
                        if (server == null) {
                          KotlinChecks.throwUninitialized("server");
                          throw null;
                        }
                        server.setText(trimmed);
                      }
                    }
                  }
                }
              }
            }
            return;
          }
        case 5:
          {
            // toggle flips the checked state, and any checked-change listener on the switch runs
            // just as it would on a direct tap.
            CompoundButton adaptive = activity.adaptiveSwitch;
            if (adaptive == null) {
              KotlinChecks.throwUninitialized("adaptive");
              throw null;
            }
            adaptive.toggle();
            return;
          }
        case 6:
          {
            CompoundButton stabilization = activity.stabilizationSwitch;
            if (stabilization == null) {
              KotlinChecks.throwUninitialized("stabilization");
              throw null;
            }
            stabilization.toggle();
            return;
          }
        default:
          {
            // Any mode other than 0 to 6 lands here and toggles the noise switch, in the same way
            // as cases 5 and 6.
            CompoundButton noise = activity.noiseSwitch;
            if (noise == null) {
              KotlinChecks.throwUninitialized("noise");
              throw null;
            }
            noise.toggle();
            return;
          }
      }
  }
}
