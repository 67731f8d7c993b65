package com.fenrono.receipes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Plays the host's part, as Android would: starts the app from its launcher intent and creates
 * each activity that the app starts.
 */
final class Host {

    static MainActivity start() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        return launch(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The activity that the app asked for last, which must be of the given type. */
    static <T extends Activity> T next(Class<T> type) {
        return launch(type, nextIntent());
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The home screen, reached from the start with a name stored. */
    static TestingActivity home() {
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setUserName("Asha");
        start();
        idle(4000);
        return next(TestingActivity.class);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
