/*
 * The host's part of the start: Robolectric stands in for the Android device. It starts the API
 * server's stand-in, opens a screen (MainActivity unless another activity class or a bottom tab's
 * title is named) and writes what the screen shows to target/: start.png and start.txt.
 */
package stub.launcher;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import lib.core.http.HttpRequest;
import stub.backend.BackendServer;
import www.osheng.osapp.R;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartScreen {
    /** Usage: StartScreen [activity class | bottom tab title] */
    public static void main(String[] args) {
        System.setProperty("osapp.start", args.length > 0 ? args[0] : "");
        Result result = JUnitCore.runClasses(StartScreen.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        HttpRequest.baseUrl = server.baseUrl();
        String named = System.getProperty("osapp.start", "");
        Class<? extends Activity> screen = MainActivity.class;
        try {
            screen = Class.forName(named).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // a tab title, or nothing
        }
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        TabLayout tabs = activity.findViewById(R.id.bottomTabs);
        for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
            if (named.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> texts = capture(activity, new File("target"));
        texts.forEach(System.out::println);
        server.stop();
    }

    /** Writes the screen to dir/start.png and its texts to dir/start.txt; returns the texts. */
    public static List<String> capture(Activity activity, File dir) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        Files.write(new File(dir, "start.txt").toPath(), texts, StandardCharsets.UTF_8);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
