package com.ld.cupidlove.activity.main;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alranex.android.geek.cache.StringCache;
import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.set.LoginActivity;
import com.ld.cupidlove.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The main screen a logged-in user lands on: its bottom buttons switch the pager between the love
 * hall, the map, the community and the Mine tab; an expired token sends the user back to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends JobBase {

    @Test
    public void bottomButtonsSwitchTabs() throws Exception {
        MainActivity main = main();
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        // The tabs send from the network's own threads: a call reaches the backend a moment later.
        assertTrue(until(() -> !Backend.requests("/v4/love/loveHall").isEmpty()));
        // The tab's first request carries the logged-in token tk1.
        assertEquals("tk1", Backend.requests("/v4/love/loveHall").get(0).token);

        // Each button shows its page, whose first call (the map loads when first shown) went out.
        int[] buttons = {R.id.rl_first, R.id.rl_map, R.id.rl_community, R.id.rl_mine};
        // Indexed by page, in the same order as buttons.
        String[] firstCalls = {"/v4/love/loveHall", "/v4/lovemap/points/scenes", "/v4/lovearticles", "/user/userInfo"};
        // Page 0 comes last so the pager moves away from it and back. Its call was already made,
        // so its until passes at once.
        for (int page : new int[]{1, 2, 3, 0}) {
            // The click listener sits on each button's inner parent_layout, not on the button row
            // itself.
            main.findViewById(buttons[page]).findViewById(R.id.parent_layout).performClick();
            idle();
            assertEquals(page, pager.getCurrentItem());
            Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
            // Only the shown tab is both resumed and marked visible to the user.
            assertTrue(tab.isResumed() && tab.getUserVisibleHint());
            String call = firstCalls[page];
            assertTrue(until(() -> !Backend.requests(call).isEmpty()));
        }
        assertFalse(main.isFinishing());
    }

    @Test
    public void expiredTokenOpensLogin() throws Exception {
        // An error code 10002 from userInfo is what makes the app drop the token and ask for a new
        // login.
        Backend.fail("/user/userInfo", "10002", "登录已过期");
        main();
        assertTrue(until(() -> ShadowToast.showedToast("请重新登录")));
        assertEquals("", StringCache.get("token"));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }
}
