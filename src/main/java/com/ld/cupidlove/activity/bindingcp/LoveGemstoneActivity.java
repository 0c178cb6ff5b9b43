package com.ld.cupidlove.activity.bindingcp;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;

/**
 * 爱情宝石: the CP's shared gemstone, the two partners on either side and its energy bar. Like the
 * CP binding screens it has no backend call yet; "获取能量" is not open.
 */
public class LoveGemstoneActivity extends NewBaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.view_actionbar_tv_title)
    TextView viewActionbarTvTitle;
    @BindView(R.id.tv_love_gemstone_BodyName)
    TextView tvLoveGemstoneBodyName;
    @BindView(R.id.img_body_head)
    ImageView imgBodyHead;
    @BindView(R.id.img_girl_head)
    ImageView imgGirlHead;
    @BindView(R.id.tv_love_gemstone_GirlName)
    TextView tvLoveGemstoneGirlName;
    @BindView(R.id.iv_bling)
    ImageView ivBling;
    @BindView(R.id.iv_Gemstone)
    ImageView ivGemstone;
    @BindView(R.id.tv_love_gemstone_name)
    TextView tvLoveGemstoneName;
    @BindView(R.id.tv_love_gemstone_Number)
    TextView tvLoveGemstoneNumber;
    @BindView(R.id.btn_get_energy)
    TextView btnGetEnergy;
    @BindView(R.id.seekbar)
    SeekBar seekbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_gemstone;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs after the white bar is painted, so dark icons stay visible on it.
        setStatusBarLightMode();
    }

    @Override
    public void initView() {
        // The title is set in code, not in the layout.
        viewActionbarTvTitle.setText("爱情宝石");
        // The bar shows the gemstone's energy; the user cannot drag it.
        seekbar.setEnabled(false);
    }

    /**
     * Nothing is loaded, so the names, gemstone and energy keep their layout defaults.
     */
    @Override
    public void initData() {

    }

    @OnClick({R.id.img_back, R.id.btn_get_energy})
    public void onViewClicked(View view) {
        // Ids other than the two listed fall through and do nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_get_energy:
                showToast("敬请期待！");
                break;
        }
    }
}
