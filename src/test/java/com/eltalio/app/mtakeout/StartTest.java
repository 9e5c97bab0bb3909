/*
 * Checks where the launcher's WelcomeActivity leads, in Robolectric against the stub backend. On a
 * first run it leads to the intro, without a token to login, and with a stored token to the main
 * screen or to login, depending on whether the server accepts it. The backend is started once for
 * the class, and stored preferences are cleared before each test, so each test begins like a fresh
 * install. Native graphics mode lets the intro be drawn into a real bitmap.
 */
package com.eltalio.app.mtakeout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.eltalio.app.mtakeout.news1.activity.FirstActivity;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.activity.WelcomeActivity;
import com.eltalio.app.mtakeout.ui.activity.LoginActivity;
import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher activity and where it leads. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @BeforeClass
    public static void backend() {
        // Started once for all tests of the class, not before each one.
        Backend.start();
    }

    @Before
    public void clear() {
        PreferenceUtils.clear(null);
    }

    private static String next(Activity activity) throws Exception {
        // Class name of the activity that the given one started, as Backend.opened reports it.
        return Backend.opened(activity).getComponent().getClassName();
    }

    @Test
    public void firstRunShowsTheIntro() throws Exception {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        assertEquals(FirstActivity.class.getName(), next(welcome));
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, new Intent()).setup().get();
        View screen = first.getWindow().getDecorView();
        String texts = Backend.texts(screen);
        // The intro's texts are printed so a run of the start command shows them.
        System.out.print(texts);
        assertTrue(texts, texts.contains("立即登录"));
        // Only when the shot.file system property is set is the decor view drawn into an ARGB
        // bitmap of its own size and written as a PNG to that path.
        String file = System.getProperty("shot.file");
        if (file != null) {
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file);
        }
    }

    @Test
    public void laterRunWithoutTokenOpensLogin() throws Exception {
        // A value under first marks a later run, so the intro is skipped.
        PreferenceUtils.putString("first", "diyici");
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        // the splash is shown for its while, on a main thread left free to draw it
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        // After the splash's wait, the next screen is login.
        assertEquals(LoginActivity.class.getName(), next(welcome));
    }

    @Test
    public void storedTokenIsCheckedByTheServer() throws Exception {
        PreferenceUtils.putString("first", "diyici");
        PreferenceUtils.putString("TOKEN", Backend.register("13700000001", "secret1"));
        assertEquals(MainActivity.class.getName(), next(Robolectric.setupActivity(WelcomeActivity.class)));

        // A token the server does not know leads to login as well.
        PreferenceUtils.putString("TOKEN", "no-such-token");
        assertEquals(LoginActivity.class.getName(), next(Robolectric.setupActivity(WelcomeActivity.class)));

        // a server that cannot be reached leads to login too
        String base = ServerApi.BASEURL;
        // BASEURL is a static field shared with other tests, so it is swapped here and restored in
        // finally.
        ServerApi.BASEURL = Backend.unreachable() + "/openapi/";
        try {
            assertEquals(LoginActivity.class.getName(), next(Robolectric.setupActivity(WelcomeActivity.class)));
        } finally {
            ServerApi.BASEURL = base;
        }
    }
}
