/*
 * Shows the user's achievement progress: a read-only seek bar, a summary line and two tabbed pages
 * of achievements. initData first builds the pager with one MyAchievementFrg per status value,
 * then requests the index info. On success, the JSON fields witnessNum, witnessLNum and numRate
 * set the bar and the text. On failure, the server's error message is shown as a toast.
 */
package com.ld.cupidlove.activity.user.achievement;

import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.FrgViewPagerAdapter;
import com.ld.cupidlove.bo.AchievementBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.ScenesTypeEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.widget.CustomTabLayout;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyAchievementActivity extends NewBaseActivity {
    @BindView(R.id.tv_tips)
    BubbleTextView tvTips;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_statistics)
    TextView tvStatistics;
    @BindView(R.id.tablayout)
    CustomTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    public void initView() {
        // Disabled so the bar only displays progress and cannot be dragged.
        seekbar.setEnabled(false);
    }

    @Override
    public void initData() {
        initViewPageData();
        getAchevementInfo();
    }

    private void initViewPageData() {
        List<Fragment> frags = new ArrayList<>();
        List<ScenesTypeEntity> typeEntities = new ArrayList<>();
        // The first value of each entry goes to MyAchievementFrg as its status: "1" for the
        // reached tab and "2" for the unreached tab.
        typeEntities.add(new ScenesTypeEntity("1", "已达成成就"));
        typeEntities.add(new ScenesTypeEntity("2", "未达成成就"));
        for (int i = 0; i < typeEntities.size(); i++) {
            frags.add(MyAchievementFrg.newsInstance(typeEntities.get(i).getVal()));
        }
        viewpager.setAdapter(new FrgViewPagerAdapter(getSupportFragmentManager(), frags));
        tablayout.initViewPager(viewpager);
        tablayout.initTab(typeEntities);
        // The limit equals the page count, which is 2, so both pages stay attached while the user
        // swipes and neither is rebuilt.
        viewpager.setOffscreenPageLimit(frags.size());
    }

    private void getAchevementInfo() {
        AchievementBo.getAchievementIndexInfo(mActivity, new NetResultCallBack() {
            @Override
            public void onSuccess(int id, CurrentBean data) {
                // optInt gives 0 for a missing key, so if witnessNum is missing the bar's maximum
                // becomes 0.
                JSONObject jsonObject = JSONUtil.getJsonObject(data.getDataString());
                Log.e("我的成就", "jsonObject----------------------" + jsonObject);
                if (jsonObject != null) {
                    seekbar.setMax(jsonObject.optInt("witnessNum"));
                    seekbar.setProgress(jsonObject.optInt("witnessLNum"));
                    // numRate is a fraction scaled to a percentage: 0.5 prints as 50.0, and %%
                    // prints a literal percent sign. A missing numRate gives NaN, which appears in
                    // the text as NaN.
                    tvStatistics.setText(String.format("共有见证地%s个，你已走过%s个，已超越%s%%的用户", jsonObject.optString("witnessNum"), jsonObject.optString("witnessLNum"), jsonObject.optDouble("numRate") * 100));
                }
            }

            @Override
            public void onFail(int errorType, CurrentBean data) {
                showToast(data.getErrorMsg());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_achievement;
    }
}
