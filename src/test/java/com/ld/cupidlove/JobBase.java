package com.ld.cupidlove;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.http.GeekHttp;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.ld.cupidlove.activity.main.MainActivity;
import com.ld.cupidlove.utils.SharedPreferenceUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.AndroidQTransformUtils;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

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

    /**
     * Screens stay open after a test: the answers to what they sent last arrive here, while this test's answers are
     * still set, rather than in the next test. That includes a call still on its way (a map's poll sent in the last
     * moment), which the app's http queue hands back only after the backend answered it.
     */
    @After
    public void settle() throws Exception {
        int seen = -1;
        for (int i = 0; i < 20 && (seen != Backend.requests().size() || callsRunning()); i++) {
            seen = Backend.requests().size();
            idle();
        }
    }

    /** Whether the app's http queue (GeekHttp's, on OkHttp) has calls not yet handed back to the main thread. */
    private static boolean callsRunning() throws ReflectiveOperationException {
        Field queue = GeekHttp.class.getDeclaredField("queue");
        queue.setAccessible(true);
        Field client = RequestQueue.class.getDeclaredField("client");
        client.setAccessible(true);
        return ((OkHttpClient) client.get(queue.get(GeekHttp.getHttp()))).dispatcher().runningCallsCount() > 0;
    }

    /**
     * The main screen as a launch opens it for a user who logged in before (token "tk1"), with what a real backend
     * answers a new user on the tabs' first calls: empty lists, an empty profile. A test sets its own answers first
     * or after.
     */
    protected static MainActivity main() throws ClassNotFoundException {
        String[][] newUser = {{"/set/sysConfig", "[]"}, {"/v4/love/loveHall", "[]"}, {"/v4/banner/bannerList", "[]"},
                {"/user/userInfo", "{}"}, {"/v4/lovemap/points/scenes", "[]"}, {"/v4/lovemap/rollDynamics", "[]"},
                {"/v4/lovearticles", "{\"articles\":[]}"}};
        for (String[] answer : newUser) {
            if (!Backend.isSet(answer[0])) {
                Backend.answer(answer[0], answer[1]);
            }
        }
        SharedPreferenceUtil.putBooleanValue("IS_AGREE_protocol", true);
        StringCache.put("APP_FIRST", "1");
        StringCache.put("token", "tk1");
        launch();
        Intent main = next();
        if (!MainActivity.class.getName().equals(main.getComponent().getClassName())) {
            throw new AssertionError("the launch opened " + main.getComponent());
        }
        return open(main);
    }

    /**
     * A device whose user allowed the app's location and turned GPS on: call before the app asks. AMap's client
     * keeps the last GPS fix and the last fix in statics, which outlive a test here (and the test clock starts
     * again, so an earlier test's fix looks fresh): they are forgotten, as on a fresh device.
     */
    protected static LocationManager allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        try {
            // com.loc.g: the GPS listener (j, k: last GPS fix and its time; y: last fix); com.loc.i: the last fix.
            for (String[] field : new String[][]{{"com.loc.g", "j"}, {"com.loc.g", "y"}, {"com.loc.i", "b"}}) {
                Field cache = Class.forName(field[0]).getDeclaredField(field[1]);
                cache.setAccessible(true);
                cache.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return manager;
    }

    /**
     * The device's location fix (after {@link #allowLocation}): GPS fixes at the given place fed to Android's
     * location manager while the looper runs, until the condition holds (the app's listener heard one); false if it
     * never did. AMap's one-shot client asks GPS and its network locator at once, on its own thread; offline the
     * network fails at once, and that failure reaches the app (ending the request) unless GPS gave a fix in the
     * last 2.8 s of the test clock when the main looper takes it. A client starting its GPS first takes the last
     * GPS fix any client heard in the last 5 s. So the device's own location service listens to GPS meanwhile
     * (keeping that fix for each client the app starts), and each fix is left a moment to reach AMap's threads
     * before the main looper runs: call this right after the app asked, with no looper run between, or just
     * before the app asks.
     */
    protected static boolean fix(double latitude, double longitude, BooleanSupplier heard) throws InterruptedException {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        AMapLocationClient device = new AMapLocationClient(RuntimeEnvironment.getApplication());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        device.setLocationOption(option);
        device.startLocation();
        try {
            for (int i = 0; i < 100; i++) {
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                location.setAccuracy(5);
                location.setTime(System.currentTimeMillis());
                location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf(manager).simulateLocation(location);
                Thread.sleep(50);
                if (until(heard, 3)) {
                    return true;
                }
            }
            return false;
        } finally {
            device.onDestroy();
        }
    }

    /** Taps the Mine tab, then its row with this title: the screen the row started. */
    protected static Intent mineRow(MainActivity main, String title) throws InterruptedException {
        main.findViewById(R.id.rl_mine).findViewById(R.id.parent_layout).performClick();
        idle();
        ViewGroup rows = main.findViewById(R.id.ll_entries);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (title.contentEquals(((TextView) rows.getChildAt(i)).getText())) {
                rows.getChildAt(i).performClick();
                return next();
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * The gallery picker's answer to the activity that started it: a photo at a content address, copied as the
     * picker copies it (Robolectric's content resolver serves its bytes).
     */
    protected static void pickPhoto(Activity activity, Intent picker, int id, byte[] photo) {
        String uri = "content://media/external/images/media/" + id;
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(Uri.parse(uri), new ByteArrayInputStream(photo));
        LocalMedia media = new LocalMedia();
        media.setId(id);
        media.setPath(uri);
        media.setMimeType("image/jpeg");
        media.setAndroidQToPath(AndroidQTransformUtils.copyPathToAndroidQ(activity, id, uri, 8, 8, "image/jpeg", null));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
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

    /** As {@link #until}, with time for a machine under load (about 20 s). */
    protected static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 4; i++) {
            if (until(condition)) {
                return true;
            }
        }
        return false;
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
