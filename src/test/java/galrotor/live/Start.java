/*
 * Robolectric smoke run of the app as a launcher would open it. It grants camera and audio,
 * resolves the MAIN/LAUNCHER activity of this package from the manifest and drives it to resumed
 * and visible. It then prints the decor view tree, one line per view with indentation per depth.
 * Finally it lays the tree out at a fixed 1280×720 and renders it into a bitmap saved as
 * studio.png above the compiled test classes.
 */
package galrotor.live;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** The app's start (README): launches the LAUNCHER activity, resumes it, prints its views, writes studio.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so permission checks during its creation already
        // see them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Null if no activity in this package declares MAIN/LAUNCHER, in which case the next line
        // throws NullPointerException.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, launcher.activityInfo.name);
        // setup() runs create, start, postCreate, resume and visible in order, so the views are
        // inflated and attached.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main)
                .setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + launcher.activityInfo.name);
        print(root, "");
        // Measured and laid out explicitly at a fixed landscape size, so the rendered image does
        // not depend on the emulated screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode set on the class makes this draw produce real pixels.
        root.draw(new Canvas(bitmap));
        // The build directory holds test-classes/galrotor/live/Start.class.
        File out = new File(new File(ClassLoader.getSystemResource("galrotor/live/Start.class").toURI())
                .getParentFile().getParentFile().getParentFile().getParentFile(), "studio.png");
        // Quality 100 has no effect for PNG, which is lossless.
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Wrote " + out);
    }

    private static void print(View view, String indent) {
        // Only ids with package byte 0x7f, the app's own resources, are looked up by name; unset
        // and framework ids print nothing and never reach getResourceEntryName.
        String id = view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Any visibility other than VISIBLE or GONE is reported as invisible.
        String visibility = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + visibility);
        if (view instanceof ViewGroup) {
            // Depth-first recursion, two more spaces of indent per level.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
