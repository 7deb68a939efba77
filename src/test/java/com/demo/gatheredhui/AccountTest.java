/*
 * Robolectric tests of the account screens against the backend: the splash redirect, SMS
 * registration, the agreement page, login and the main screen's mall tab. Each drives real
 * activities through the BackendTest helpers, typing into fields, clicking, and waiting on toasts
 * or conditions while backend replies arrive, then checks the activity started, the backend store
 * or the saved preferences.
 */
package com.demo.gatheredhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TabHost;

import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.ui.LoginActivity;
import com.demo.gatheredhui.ui.MainActivity;
import com.demo.gatheredhui.ui.RegistorActivity;
import com.demo.gatheredhui.ui.RegistrationActivity;
import com.demo.gatheredhui.ui.ShoppingMallActivity;
import com.demo.gatheredhui.ui.WelcomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

public class AccountTest extends BackendTest {

    /**
     * Grants location permission, starts the welcome screen, checks nothing starts at once, then
     * advances the main looper's clock and returns the activity started once the welcome screen is
     * finishing.
     */
    private Intent splashTarget() {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // Three seconds of idle clock lets the splash delay pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void splashGoesToLoginWhenLoggedOut() {
        assertEquals(LoginActivity.class.getName(), splashTarget().getComponent().getClassName());
    }

    @Test
    public void splashGoesToMainWhenLoggedIn() {
        // With user 1's id and grade saved, the splash must pick the main screen instead.
        logIn(1);
        assertEquals(MainActivity.class.getName(), splashTarget().getComponent().getClassName());
    }

    /**
     * Opens registration, enters the phone and taps the get-code button; callers then wait for the
     * resulting toast.
     */
    private RegistorActivity askCode(String phone) {
        RegistorActivity a = Robolectric.setupActivity(RegistorActivity.class);
        type(a, R.id.et_registor_phone, phone);
        click(a, R.id.btn_get_code);
        return a;
    }

    private void fillForm(RegistorActivity a, String code) {
        type(a, R.id.edit_registor_account, "王五");
        type(a, R.id.edit_registor_pwd, "abc12345");
        type(a, R.id.et_registor_code, code);
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        RegistorActivity a = askCode("13900000009");
        waitForToast("发送成功！");
        // The sent code is read straight from the backend's smscodes records by phone.
        String code = backend.store().find("smscodes", "phone", "13900000009").getString("code");
        fillForm(a, code);
        // A referrer code is entered; the last assertion expects the new user to point at referrer
        // id 1.
        type(a, R.id.edit_registor_tj, "A0001");
        click(a, R.id.btn_commit);
        waitForToast("注册成功");
        assertTrue(a.isFinishing());
        JSONObject user = backend.store().find("users", "phone", "13900000009");
        assertEquals("王五", user.getString("nickname"));
        assertEquals(1, user.getInt("referrer_id"));
    }

    @Test
    public void registerRefusesWrongCodeAndTakenPhone() {
        RegistorActivity a = askCode("13900000009");
        waitForToast("发送成功！");
        // A code that cannot match is refused right after the click, without waiting for a reply,
        // and no user record is made.
        fillForm(a, "000000x");
        click(a, R.id.btn_commit);
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());
        assertNull(backend.store().find("users", "phone", "13900000009"));

        // This phone already belongs to a stored user, so asking for a code is refused.
        askCode("13800000001");
        waitForToast("该号码已被注册！");
    }

    @Test
    public void agreementOpensFromRegisterAndLoadsServerPage() {
        RegistorActivity a = Robolectric.setupActivity(RegistorActivity.class);
        click(a, R.id.textview_service);
        assertEquals(RegistrationActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        RegistrationActivity r = Robolectric.setupActivity(RegistrationActivity.class);
        final WebView web = (WebView) r.findViewById(R.id.web_news_content);
        // Polls until the WebView's last loaded URL is the agreement page.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "http://www.app-server.example/appstly/agreement.html".equals(shadowOf(web).getLastLoadedUrl());
            }
        });
    }

    @Test
    public void loginSavesUserAndOpensMain() {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        // Before logging in, the register link must open RegistorActivity.
        click(a, R.id.relative_map);
        assertEquals(RegistorActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        type(a, R.id.edit_login_phone, "13800000002");
        type(a, R.id.edit_login_pwd, "123456");
        click(a, R.id.btn_login);
        final LoginActivity login = a;
        // Login finishes only after the backend replies, so the test polls for it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences p = context().getSharedPreferences(Config.PREFERENCES_NAME, 0);
        // User 2's stored record supplies id 2, grade 4, the account and the nickname; the
        // password must not be stored at all.
        assertEquals(2, p.getInt("user_id", 0));
        assertEquals(4, p.getInt("grade", 0));
        assertFalse("the password is not kept", p.contains("password"));
        assertEquals("13800000002", p.getString("account", ""));
        assertEquals("李四", p.getString("nickname", ""));
    }

    @Test
    public void loginWithWrongPasswordShowsServerMessage() {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        type(a, R.id.edit_login_phone, "13800000002");
        type(a, R.id.edit_login_pwd, "wrong");
        click(a, R.id.btn_login);
        waitForToast("密码错误");
        assertTrue(!a.isFinishing());
        // Even a failed attempt leaves no password in preferences.
        assertEquals("", context().getSharedPreferences(Config.PREFERENCES_NAME, 0).getString("password", ""));
    }

    @Test
    public void mainShowsMallTabForUser() {
        logIn(2);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Setting up MainActivity must fill its static instance.
        assertNotNull(MainActivity.instance);
        TabHost tabs = main.getTabHost();
        // Switching to the tab tagged mall starts the mall activity inside the tab host, whose
        // WebView must open the mall login centre with Id=2 and the mall home as url.
        tabs.setCurrentTabByTag("mall");
        ShoppingMallActivity mall = (ShoppingMallActivity) main.getCurrentActivity();
        WebView web = (WebView) mall.findViewById(R.id.shopping_mall_webview);
        assertEquals("http://mall.example/mobile/users/logincenter.html?Id=2&url=http://mall.example/mobile/",
                shadowOf(web).getLastLoadedUrl());
    }
}
