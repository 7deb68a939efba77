/*
 * Base class for Robolectric tests run against a Backend: before each test it starts and resets it
 * and clears the app's static application, and after each it waits for HTTP threads to finish. Its
 * helpers save a login to preferences, poll a condition while pumping the main looper, and type
 * into or click views.
 */
package com.demo.gatheredhui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.Backend;

/** Base of the app's tests: the backend stand-in runs with its seed data, no one is logged in. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {HostShadows.RealActivityGroup.class, HostShadows.RealTabActivity.class,
        HostShadows.RealTabHost.class, HostShadows.RealTabSpec.class, HostShadows.NoSdkSandbox.class})
public abstract class BackendTest {
    protected Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start();
        backend.reset();
        MyApplication.application = null; // a new process: getIntence takes this test's application
    }

    /** Lets requests still in flight finish and their callbacks run in this test, not in the next one. */
    @After
    public void settleRequests() {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A running thread named HttpUtils means a request is still in progress; a blocked
                // or waiting one counts as settled.
                for (Thread t : Thread.getAllStackTraces().keySet()) {
                    if (t.getName().equals("HttpUtils") && t.getState() == Thread.State.RUNNABLE) {
                        return false;
                    }
                }
                return true;
            }
        });
        // A final idle delivers callbacks those threads posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Saves what LoginActivity saves for the user. */
    protected static void logIn(int userId) {
        // A user id missing from the store saves grade 0.
        JSONObject user = Backend.start().store().find("users", "id", userId);
        int grade = user == null ? 0 : user.optInt("grade");
        // commit writes synchronously, so activities set up right after see the values.
        context().getSharedPreferences(Config.PREFERENCES_NAME, 0).edit()
                .putInt("user_id", userId).putInt("grade", grade).commit();
    }

    /** Runs the main looper until the condition holds (replies arrive from a background thread). */
    protected static void waitFor(Callable<Boolean> condition) {
        // Gives up after 15 seconds of wall time, and the failure message names the last toast.
        long end = System.currentTimeMillis() + 15000;
        // fail throws an AssertionError, an Error, so it passes the catch unchanged; exceptions
        // from the condition or the sleep are rethrown wrapped in AssertionError.
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
                }
                // Sleeping lets the background thread post its reply, and idle then runs it on the
                // main looper.
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static void waitForToast(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast counts, so a match followed by another toast keeps
                // waiting.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    // Sets the text directly, with no key events or focus.
    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        // Idling runs work the click posted to the main looper before the caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
