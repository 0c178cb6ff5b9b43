package com.ld.cupidlove;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ld.cupidlove.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the backend stand-in is up and forgets the last test, and the app starts
 * with empty preferences as after a fresh install.
 */
public abstract class JobBase {

    @Before
    public void freshStart() {
        Backend.start();
        Backend.reset();
        // The sandbox keeps the app's statics between tests: point the preferences at this test's
        // application, as a new process would.
        SharedPreferenceUtil.sp = null;
        SharedPreferenceUtil.init(RuntimeEnvironment.getApplication());
    }

    /** The app as launched from the home screen: the manifest's launcher activity. */
    protected static Activity launch() throws ClassNotFoundException {
        return open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity the app started last (consumed). */
    protected static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper for a moment; answers from the stand-in post to it from other threads. */
    protected static void idle() throws InterruptedException {
        until(() -> false, 10);
    }

    /** Runs the main looper until the condition holds (at most about 5 s); false if it never did. */
    protected static boolean until(BooleanSupplier condition) throws InterruptedException {
        return until(condition, 100);
    }

    private static boolean until(BooleanSupplier condition, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(30);
        }
        return false;
    }
}
