package com.ld.cupidlove.widget.refresh;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The paging end: a page shorter than the page size ends load-more, a full page does not, and a
 * refresh that brings a full first page allows load-more again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshManagerTest {

    /**
     * Reads the layout's no-more-data state, which it keeps to itself.
     */
    static class ProbeLayout extends MyRefreshLayout {
        ProbeLayout(Context context) {
            // A null AttributeSet, as when the layout is built in code rather than inflated.
            super(context, null);
        }

        boolean noMoreData() {
            return mFooterNoMoreData;
        }
    }

    @Test
    public void shortPageEndsLoadMoreUntilRefresh() {
        // Shown in a screen, as the list screens show it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProbeLayout layout = new ProbeLayout(activity);
        activity.setContentView(layout);
        RefreshManager manager = RefreshManager.getInstance();

        // A full page, first or later, leaves load-more on and returns false.
        assertFalse(manager.finishLoad(0, RefreshManager.PAGE_SIZE, layout));
        assertFalse(manager.finishLoad(1, RefreshManager.PAGE_SIZE, layout));
        idle();
        assertFalse(layout.noMoreData());

        // Three rows fall short of PAGE_SIZE here, so this page ends load-more and returns true.
        assertTrue(manager.finishLoad(2, 3, layout));
        idle();
        assertTrue(layout.noMoreData());

        // A full first page, as a refresh brings, clears the end mark set above.
        assertFalse(manager.finishLoad(0, RefreshManager.PAGE_SIZE, layout));
        idle();
        assertFalse(layout.noMoreData());

        // an empty or short first page is the end too
        assertTrue(manager.finishLoad(0, 0, layout));
        idle();
        assertTrue(layout.noMoreData());
    }

    private static void idle() {
        // Advances the main looper's clock by one second and runs what falls due, so work the
        // layout posted with a delay up to then has run before its state is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
