/*
 * Checks that a start with no stored user goes from splash to home to login, and that the login
 * screen fills in the name remembered under userName in the SP_MINISO preferences.
 */
package com.valvatro.wowcolourshelf;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.wowcolourshelf.login.activity.LoginActivity;
import com.valvatro.wowcolourshelf.login.activity.SplashActivity;
import com.valvatro.wowcolourshelf.mainpage.activtity.MainActivity;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void startWithoutStoredUserReachesLoginWithRememberedName() {
        SharedPreferUtil.setString("SP_MINISO", "userName", "shop01");
        SplashActivity splash = launch(SplashActivity.class);
        // Two seconds of looper time let the splash screen hand over to the next screen.
        idleFor(2000);
        MainActivity main = next(MainActivity.class);
        LoginActivity login = next(LoginActivity.class);
        assertEquals("shop01", ((EditText) login.findViewById(R.id.edt_user_name)).getText().toString());
        System.out.println(texts(login));
    }
}
