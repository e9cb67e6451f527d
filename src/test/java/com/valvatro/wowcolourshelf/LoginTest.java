/*
 * Drives the login screen against the test backend and checks the result in three places: the user
 * held by ConfigComponent, the token kept in the SP_MINISO preferences, and the screens that
 * follow. A helper types the name and password and taps the button. Each test then waits for the
 * asynchronous reply before it asserts anything.
 */
package com.valvatro.wowcolourshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.login.activity.LoginActivity;
import com.valvatro.wowcolourshelf.login.bean.UserBean;
import com.valvatro.wowcolourshelf.mainpage.activtity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class LoginTest extends AppTestCase {

    /**
     * Starts a fresh LoginActivity, fills both fields and taps login without waiting; callers
     * await the reply themselves.
     */
    private LoginActivity typeAndLogin(String user, String password) {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.edt_pwd)).setText(password);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    @Test
    public void seedAccountLogsInAndHomeShowsTheRolesTiles() {
        typeAndLogin("shop02", "123456");
        // The login reply arrives asynchronously, so the stored user is polled until it is set
        // before the next screen is taken.
        await(() -> ConfigComponent.getInstance().getUserInfo() != null);
        MainActivity main = next(MainActivity.class);

        UserBean stored = ConfigComponent.getInstance().getUserInfo();
        assertEquals("shop02", stored.getLoginName());
        // The token inside the stored user and the one persisted under SP_MINISO/token must be the
        // same value.
        assertEquals(stored.getToken(), SharedPreferUtil.getString("SP_MINISO", "token"));
        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.contains("智能货架") && texts.contains("信息公告"));
        // The tile labelled by the assistant_manager string must not be among this account's home
        // tiles.
        assertFalse(texts.toString(), texts.contains(app.getString(R.string.assistant_manager)));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyFieldsAreRefused() {
        LoginActivity login = typeAndLogin("shop02", "wrong");
        await(() -> texts(login).stream().anyMatch(t -> t.equals("用户名或密码错误")));
        assertNull(ConfigComponent.getInstance().getUserInfo());

        ((EditText) login.findViewById(R.id.edt_user_name)).setText(" ");
        click(login.findViewById(R.id.btn_login));
        assertEquals(app.getString(R.string.label_hint_account), ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.edt_user_name)).setText("shop02");
        ((EditText) login.findViewById(R.id.edt_pwd)).setText("");
        click(login.findViewById(R.id.btn_login));
        assertEquals(app.getString(R.string.label_hint_pwd), ShadowToast.getTextOfLatestToast());
        assertNull(ConfigComponent.getInstance().getUserInfo());
    }
}
