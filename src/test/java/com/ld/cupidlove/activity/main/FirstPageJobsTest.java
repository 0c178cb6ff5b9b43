package com.ld.cupidlove.activity.main;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.dynamic.DynamicDetailActivity;
import com.ld.cupidlove.activity.love.express.ExpressLoveDetailActivity;
import com.ld.cupidlove.adapter.Main_FirstPageAdapter;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The first page and community jobs (jobs.md sections 2 and 3, jobs 13 to 23): the love-hall feed and its
 * banner, witnessing, blessing, reporting and sharing posts, the QR scan, the leaderboards, the header menu
 * and the articles with their read reward, each from the tab of the logged-in main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class FirstPageJobsTest extends JobBase {

    @Test
    public void browseLoveHall() throws Exception {
        Backend.answer("/set/sysConfig", "[{\"sysKey\":\"show_love_num\",\"sysValue\":\"520\"}]");
        Backend.answer("/v4/banner/bannerList", "[{\"coverPic\":\"http://img.example/b1.png\",\"type\":\"3\",\"jump\":\"7\"},"
                + "{\"coverPic\":\"http://img.example/b2.png\",\"type\":\"5\",\"jump\":\"8\"}]");
        Backend.answer("/v4/love/loveHall", hall(10, 1));
        // The config comes back while the main screen starts; in this host it can come before the first
        // page is laid out and listening, so the screen is opened again until the page heard it.
        MainActivity opened = main();
        for (int i = 0; i < 5 && !until(shows(opened, "在爱情大厅520人见证真爱")); i++) {
            opened = main();
        }
        MainActivity main = opened;
        RecyclerView list = list(main);
        assertTrue(texts(list).contains("在爱情大厅520人见证真爱"));
        assertTrue(until(() -> texts(list).contains("小明1")));
        assertEquals("0", Backend.requests("/v4/love/loveHall").get(0).param("pageNum"));
        assertEquals("10", Backend.requests("/v4/love/loveHall").get(0).param("pageSize"));
        // The banner takes the height its picture is shown at (the stand-in's pictures are square).
        View banner = main.findViewById(R.id.banner);
        assertTrue(until(() -> banner.getLayoutParams().height == main.findViewById(R.id.banner_image).getLayoutParams().height));

        // Load more asks for page 1 and appends it; pulling down asks for page 0 again and replaces the list.
        MyRefreshLayout refresh = main.findViewById(R.id.refreshView);
        Backend.answer("/v4/love/loveHall", hall(2, 11));
        int sent = Backend.requests("/v4/love/loveHall").size();
        refresh.autoLoadMore();
        assertTrue(until(() -> Backend.requests("/v4/love/loveHall").size() == sent + 1));
        assertEquals("1", Backend.requests("/v4/love/loveHall").get(sent).param("pageNum"));
        Main_FirstPageAdapter adapter = (Main_FirstPageAdapter) list.getAdapter();
        assertTrue(until(() -> adapter.getData().size() == 12));
        Backend.answer("/v4/love/loveHall", hall(3, 21));
        refresh.autoRefresh();
        assertTrue(until(() -> adapter.getData().size() == 3));
        assertEquals("0", Backend.requests("/v4/love/loveHall").get(sent + 1).param("pageNum"));
        assertEquals("小明21", adapter.getData().get(0).getSendUserName());

        // A row opens the screen its table type names.
        String[][] opens = {{ExpressLoveDetailActivity.class.getName(), null}, {DynamicDetailActivity.class.getName(), "2"},
                {DynamicDetailActivity.class.getName(), "5"}};
        for (int i = 0; i < 3; i++) {
            list.findViewHolderForAdapterPosition(i + adapter.getHeaderLayoutCount()).itemView.performClick();
            Intent started = next();
            assertEquals(opens[i][0], started.getComponent().getClassName());
            assertEquals(String.valueOf(21 + i), started.getStringExtra("loveArticleId"));
            assertEquals(opens[i][1], opens[i][1] == null ? null : String.valueOf(started.getIntExtra("itemType", 0)));
        }
    }

    /** A love-hall page of n rows (ids from first), one kind each in turn: record, lock, boat. */
    private static String hall(int n, int first) {
        String[] kinds = {"love_record", "love_map_point_lock", "love_map_boat"};
        StringBuilder rows = new StringBuilder("[");
        for (int i = first; i < first + n; i++) {
            rows.append(i > first ? "," : "").append("{\"loveRecordId\":\"").append(i).append("\",\"tableType\":\"")
                    .append(kinds[(i - first) % 3]).append("\",\"sendUserName\":\"小明").append(i)
                    .append("\",\"recieverUserName\":\"小红\",\"reamrk\":\"我爱你").append(i)
                    .append("\",\"createTime\":\"1700000000000\",\"checkWish\":\"n\",\"checkWitness\":\"n\",")
                    .append("\"countNum\":2,\"wishNum\":1,\"witnessNum\":1,\"starsAmount\":0}");
        }
        return rows.append("]").toString();
    }

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.recycleview);
    }

    private static BooleanSupplier shows(MainActivity main, String text) {
        return () -> texts(list(main)).contains(text);
    }

    /** Every text shown in a view's tree. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
