/*
 * Shows two gift lists, sent and received, as pages of a ViewPager and lets one button flip
 * between them. initView builds the pager with page 0 for sent gifts and page 1 for received
 * gifts. initData wires the flip button and a page listener. The listener swaps the text of the
 * two SelectorViews and moves the right-alignment rule from one to the other, so both views follow
 * whichever page is showing.
 */
package com.ld.cupidlove.activity.love.goods.gift;

import android.os.Build;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.FrgViewPagerAdapter;
import com.ld.cupidlove.views.SelectorView;
import com.ld.cupidlove.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 表爱-礼物
 */
public class LoveGiftActivity extends NewBaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.sv_switch)
    SelectorView svSwitch;
    @BindView(R.id.sv_send)
    SelectorView svSend;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_gift;
    }

    @Override
    public void initView() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Page order matters: index 0 must be the sent list and index 1 the received list, because
        // the toggle and onPageSelected both branch on these indices.
        LoveGiftFrg loveGiftFrg = LoveGiftFrg.newsInstance(LoveGiftFrg.TYPE_SEND);
        LoveGiftFrg loveGiftFrg2 = LoveGiftFrg.newsInstance(LoveGiftFrg.TYPE_RECEIVED);
        fragmentList.add(loveGiftFrg);
        fragmentList.add(loveGiftFrg2);
        viewpager.setAdapter(new FrgViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // With two pages, a limit of 2 keeps both fragments alive, so each one loads its list once
        // and keeps it while the user switches.
        viewpager.setOffscreenPageLimit(fragmentList.size());
    }

    /**
     * removeRule needs API 17, which is why this method carries the RequiresApi mark.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void initData() {
        svSwitch.setOnClickListener(view -> {
            // The toggle only works with two pages: 0 goes to 1, and any other index goes to 0.
            int currentItem = viewpager.getCurrentItem();
            viewpager.setCurrentItem(currentItem == 0 ? 1 : 0);
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // On either page the view labelled "我收到的" ends up aligned to the parent's right
                // edge and the other view loses that rule. The casts assume both views sit
                // directly in a RelativeLayout.
                if (i == 1) {
                    svSwitch.setText("我送出的");
                    svSend.setText("我收到的");
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) svSwitch.getLayoutParams();
                    params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    // Setting the params back is what makes the view lay out again with the
                    // changed rule.
                    svSwitch.setLayoutParams(params);
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) svSend.getLayoutParams();
                    params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    svSend.setLayoutParams(params2);
                } else {
                    svSwitch.setText("我收到的");
                    svSend.setText("我送出的");
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) svSwitch.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    svSwitch.setLayoutParams(params);

                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) svSend.getLayoutParams();
                    params2.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    svSend.setLayoutParams(params2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
