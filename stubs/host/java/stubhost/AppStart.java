package stubhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.peltano.nashik.R;
import com.peltano.nashik.common.ActSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: runs the app under Robolectric as a phone would, from the launcher activity of the
 * manifest (common.ActSplash, with utils.App), against the server stand-in. Each screen that opens
 * is printed with the texts it shows, and drawn to target/screens/N-Screen.png. With
 * -Dlogin=TYPE:USER:PASSWORD (TYPE 1-6, as in the login spinner) it then logs in on the login screen.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private int shown;

    @Test
    public void start() throws Exception {
        Activity screen = show(Robolectric.buildActivity(ActSplash.class).setup().get());
        for (int i = 0; i < 20 && screen != null; i++) {
            Intent next = null;
            for (int w = 0; w < 30 && next == null; w++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() == null) {
                    System.out.println("INTENT " + next);
                    next = null;
                }
            }
            if (next == null) {
                String login = System.getProperty("login");
                if (login != null && screen.findViewById(R.id.btn_login) != null) {
                    String[] l = login.split(":", 3);
                    ((Spinner) screen.findViewById(R.id.login_spinner)).setSelection(Integer.parseInt(l[0]));
                    ((EditText) screen.findViewById(R.id.et_username)).setText(l[1]);
                    ((EditText) screen.findViewById(R.id.et_password)).setText(l[2]);
                    ((Button) screen.findViewById(R.id.btn_login)).performClick();
                    System.setProperty("login", "");
                    continue;
                }
                break;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, next).setup();
            screen = show(c.get());
        }
    }

    private Activity show(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        View root = screen.getWindow().getDecorView();
        collect(root, texts);
        System.out.println("SCREEN " + screen.getClass().getName() + ":" + texts);
        try {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File png = new File(dir, (++shown) + "-" + screen.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  drawn to " + png.getPath());
        } catch (Throwable e) {
            System.out.println("  (no picture: " + e + ")");
        }
        return screen;
    }

    private static void collect(View v, StringBuilder texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.append(" [").append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
