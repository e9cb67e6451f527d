/*
 * Runs the app from its splash screen against the test backend as a walk-through, printing and
 * saving each screen it reaches; its only assertion is that each screen exists. The path is
 * splash, then home, then login when no user is stored. With the start.user property it also
 * submits the login and, on success, goes on to the home screen. show numbers the screens through
 * the shared screens field, so saved files follow the order in which screens were reached.
 */
package com.valvatro.wowcolourshelf;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.login.activity.LoginActivity;
import com.valvatro.wowcolourshelf.login.activity.SplashActivity;
import com.valvatro.wowcolourshelf.mainpage.activtity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): the app from its launcher against the backend replacement, under Robolectric.
 * With -Dstart.user and -Dstart.password it logs in on the login screen and goes on to the home screen.
 * Each screen reached is printed with its visible texts and saved as target/screens/N-Name.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart extends AppTestCase {
    /**
     * Running count of screens shown, used as the file name prefix, so the first screen is saved
     * as 1-SplashActivity.png.
     */
    private int screens;

    @Test
    public void start() throws IOException {
        System.out.println("server: " + backend.baseUrl());
        show(launch(SplashActivity.class));
        // Advances two seconds of looper time so the splash screen moves on.
        idleFor(2000);
        MainActivity main = show(next(MainActivity.class));
        // With a user already stored, the home screen ends the walk.
        if (ConfigComponent.getInstance().getUserInfo() != null) return;
        LoginActivity login = show(next(LoginActivity.class));
        String user = System.getProperty("start.user");
        if (user == null) return;
        ((EditText) login.findViewById(R.id.edt_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.edt_pwd)).setText(System.getProperty("start.password", ""));
        click(login.findViewById(R.id.btn_login));
        // Stops waiting on whichever comes first: a stored user, the typed name gone from the
        // screen's texts, or a popup laid over the content.
        await(() -> ConfigComponent.getInstance().getUserInfo() != null || !texts(login).contains(user) || shownPopup(login));
        show(login);
        if (ConfigComponent.getInstance().getUserInfo() != null) show(next(MainActivity.class));
    }

    /**
     * A popup counts as shown when the content frame holds more than one child, the extra one laid
     * over the activity's own layout.
     */
    private static boolean shownPopup(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        return content instanceof android.view.ViewGroup && ((android.view.ViewGroup) content).getChildCount() > 1;
    }

    private <T extends Activity> T show(T activity) throws IOException {
        assertNotNull(activity);
        idle();
        String name = ++screens + "-" + activity.getClass().getSimpleName();
        System.out.println("screen " + name + ": " + texts(activity));
        View root = activity.getWindow().getDecorView();
        // A window that is not yet laid out has width zero and cannot be drawn, so only its texts
        // are printed.
        if (root.getWidth() == 0) return activity;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the saved picture.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }
}
