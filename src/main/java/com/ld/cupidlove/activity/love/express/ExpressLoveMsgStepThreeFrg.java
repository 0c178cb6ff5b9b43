/*
 * Shows a read-only preview of an ExpressLoveEntity and collects the last few settings before
 * handing it on. The entity arrives through the fragment arguments and is read in initView.
 * initData shows it through the voice, video, basic and gift sections, and the entity is updated
 * in place by the location callback, the public toggle and, on the next click, the share checkbox
 * and the split amount field. While sharing is checked, the add and minus icons step the split
 * amount by ten, and the same entity object is finally given to the OnNextListener.
 */
package com.ld.cupidlove.activity.love.express;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.activity.love.databind.OnVoicePlayListener;
import com.ld.cupidlove.activity.love.databind.impl.ImageBindImpl;
import com.ld.cupidlove.activity.love.databind.impl.VoicePlayDataBindImpl;
import com.ld.cupidlove.cache.UserCache;
import com.ld.cupidlove.callback.OnNextListener;
import com.ld.cupidlove.entity.ExpressLoveEntity;
import com.ld.cupidlove.entity.GiftEntity;
import com.ld.cupidlove.manage.LocationUtils;
import com.ld.cupidlove.manage.MediaManager;
import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.widget.audio.VoiceUtils;
import com.ld.cupidlove.widget.audio.VoiceWaveView;
import com.luck.picture.lib.PictureSelector;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.view.CircleImageView;
import com.zcw.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.List;

public class ExpressLoveMsgStepThreeFrg extends BaseFragment {
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_womanAvatar)
    CircleImageView ivWomanAvatar;
    @BindView(R.id.iv_manAvatar)
    CircleImageView ivManAvatar;
    @BindView(R.id.iv_icon_play)
    ImageView ivIconPlay;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_womanName)
    TextView tvWomanName;
    @BindView(R.id.tv_manName)
    TextView tvManName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.tv_voiceDuration)
    TextView tv_voiceDuration;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.et_splitAmount)
    EditText etSplitAmount;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.cb_share)
    CheckBox cb_share;
    @BindView(R.id.tb_open)
    ToggleButton tbOpen;
    @BindView(R.id.wave_view)
    VoiceWaveView waveView;
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    @BindView(R.id.ll_gift)
    LinearLayout ll_gift;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_drillNum)
    TextView tvDrillNum;
    @BindView(R.id.ll_public)
    LinearLayout llPublic;
    /**
     * Set through setOnNextListener; while it is null the next button does nothing.
     */
    private OnNextListener nextListener;
    /**
     * Shared by every show method and listener here, each writing into this one object, so its
     * state at the next click is what the listener receives.
     */
    private ExpressLoveEntity baseParams;
    /**
     * Created only when a voice url is present, which is why onDestroy checks it for null.
     */
    private OnVoicePlayListener voicePlayDataBind;
    private MediaManager mediaManager;

    public ExpressLoveMsgStepThreeFrg() {
    }

    /**
     * Stores the entity under the "DATA" key that initView reads back; fragment arguments are kept
     * when the system recreates the fragment.
     */
    public static ExpressLoveMsgStepThreeFrg newsInstance(ExpressLoveEntity entity) {
        Bundle args = new Bundle();
        ExpressLoveMsgStepThreeFrg fragment = new ExpressLoveMsgStepThreeFrg();
        args.putSerializable("DATA", entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // Must exist before initVoicePlay runs, because that method hands it to the voice binding.
        mediaManager = new MediaManager();
        if (bundle != null) {
            baseParams = (ExpressLoveEntity) bundle.getSerializable("DATA");
            // Defaults the lobby flag to "y"; the next click replaces it with the checkbox state.
            if (baseParams != null) baseParams.setShowLobby("y");
        }

        // clickListener is a field initialised during construction, so it is already non-null here
        // even though it is declared further down.
        ivAdd.setOnClickListener(clickListener);
        ivSub.setOnClickListener(clickListener);
        ClickUtils.viewClick(tvNext, view -> {
            if (nextListener != null) {
                // The checkbox state and the trimmed amount text are copied into the entity only
                // at this moment, not while the user edits them.
                baseParams.setShowLobby(cb_share.isChecked() ? "y" : "n");
                baseParams.setSplitAmount(etSplitAmount.getText().toString().trim());
                nextListener.onNext(baseParams);
            }
        });
    }

    private void initVoicePlay() {
        // Wraps the fragment's root view in a BaseViewHolder, the form in which the voice binding
        // receives its views.
        BaseViewHolder holder = new BaseViewHolder(getParentView());
        if (!TextUtils.isEmpty(baseParams.getVoiceUrl())) {
            voicePlayDataBind = new VoicePlayDataBindImpl();
            voicePlayDataBind.onPalyVoice(mActivity, Integer.parseInt(baseParams.getVoiceDuration()), baseParams.getRealVoiceUrl(), holder, null, mediaManager);
        }
    }

    @Override
    protected void initData() {
        initAddAndSubListener();
        showData();
    }

    /**
     * Does nothing when no entity arrived in the arguments, leaving every section as laid out.
     */
    private void showData() {
        if (baseParams != null) {
            showVoiceInfo();
            showVideoInfo();
            showBasicInfo();
            showGiftInfo();
        }
    }

    private void initAddAndSubListener() {
        // Checking or unchecking share refreshes both icons and enables or disables the amount
        // field through setAddSubImg.
        cb_share.setOnCheckedChangeListener((buttonView, isChecked) -> setAddSubImg(isChecked));
        etSplitAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Field is blank or at most zero, so the minus icon shows as disabled; a
                // non-numeric or oversized entry is treated the same way.
                boolean notPositive;
                try {
                    notPositive = TextUtils.isEmpty(s.toString()) || Integer.parseInt(etSplitAmount.getText().toString()) <= 0;
                } catch (NumberFormatException e) {
                    notPositive = true;
                }
                if (notPositive) {
                    ivSub.setImageResource(R.mipmap.icon_sub_normal);
                } else {
                    ivSub.setImageResource(R.mipmap.icon_sub_select);
                }
            }
        });
    }

    /**
     * 设置减少和数量增加的点击事件
     */
    private View.OnClickListener clickListener = view -> {
        // Both branches ignore clicks while share is unchecked, which matches setAddSubImg
        // disabling the field in that state.
        switch (view.getId()) {
            case R.id.iv_add:
                if (cb_share.isChecked()) {
                    String str = etSplitAmount.getText().toString().trim();
                    if (TextUtils.isEmpty(str)) {
                        // A blank field starts at 10; otherwise the value grows by 10, so "30"
                        // becomes "40".
                        etSplitAmount.setText("10");
                    } else {
                        int count = Integer.parseInt(str) + 10;
                        etSplitAmount.setText(String.valueOf(count));
                    }
                }
                break;
            case R.id.iv_sub:
                if (cb_share.isChecked()) {
                    String s = etSplitAmount.getText().toString().trim();
                    if (TextUtils.isEmpty(s) || s.equals("0")) {
                        etSplitAmount.setText("0");
                    } else {
                        // Steps down by 10 but never leaves a value from 1 to 9. For example, "25"
                        // becomes "15", while "15" gives 5, which is below 10, so the field is set
                        // to "0".
                        int count = Integer.parseInt(s) - 10;
                        if (count >= 10) {
                            etSplitAmount.setText(String.valueOf(count));
                        } else {
                            etSplitAmount.setText("0");
                        }
                    }
                }
                break;
        }
    };
    /**
     * 设置添加减少按钮的图标
     */
    private void setAddSubImg(boolean b) {
        // With share on, the minus icon shows active only for a positive amount and the add icon
        // is always active. With share off, both icons show inactive and typing is blocked.
        if (b) {
            if (TextUtils.isEmpty(etSplitAmount.getText().toString()) || Integer.parseInt(etSplitAmount.getText().toString()) <= 0) {
                ivSub.setImageResource(R.mipmap.icon_sub_normal);
            } else {
                ivSub.setImageResource(R.mipmap.icon_sub_select);
            }
            ivAdd.setImageResource(R.mipmap.icon_add_select);
            etSplitAmount.setEnabled(true);
        } else {
            ivAdd.setImageResource(R.mipmap.icon_add_normal);
            ivSub.setImageResource(R.mipmap.icon_sub_normal);
            etSplitAmount.setEnabled(false);
        }
    }

    /**
     * 展示基本信息
     */
    private void showBasicInfo() {
        tvContent.setText(baseParams.getRemark());
        tvManName.setText(baseParams.getAuthor());
        tvWomanName.setText(baseParams.getNickName());
        GeekBitmap.display(mActivity, ivManAvatar, UserCache.getUser().getAvatar());
        // A missing avatar on the entity falls back to the bundled girl image, while the author
        // side always loads the signed-in user's avatar from UserCache.
        if (TextUtils.isEmpty(baseParams.getAvatar())) {
            ivWomanAvatar.setImageResource(R.mipmap.girl);
        } else {
            GeekBitmap.display(mActivity, ivWomanAvatar, baseParams.getAvatar());
        }
        List<String> picUrls = AppUtils.getStringToList(baseParams.getPic(), ",");
        // The comparison ignores case, so "N" also hides the location and public rows; in that
        // case no location request starts and the toggle gets no listener.
        if ("n".equalsIgnoreCase(baseParams.getLoveMapDynamicPublic())) {
            llLocation.setVisibility(View.GONE);
            llPublic.setVisibility(View.GONE);
        } else {
            llLocation.setVisibility(View.VISIBLE);
            llPublic.setVisibility(View.VISIBLE);
            startLocation();
            initToggleChangeListener();
        }

        GiftEntity giftInfo = baseParams.getGiftEntity();
        List<String> picLists = new ArrayList<>();
        // The gift cover is placed first, so the picture list starts with it and then continues
        // with the entity's own pictures in their order.
        if (giftInfo != null) {
            picLists.add(0, giftInfo.getCoverPic());
        }
        picLists.addAll(picUrls);
        new ImageBindImpl().onStartBind(mActivity, rv_pic, picLists);
    }

    /**
     * 展示定位信息
     */
    private void startLocation() {
        // The callback writes coordinates and place name into the entity as well as the label, so
        // the next click carries whatever the latest fix reported.
        LocationUtils.getInstance().startLocation(mActivity, location -> {
            baseParams.setLatitude(location.getLatitude());
            baseParams.setLongitude(location.getLongitude());
            baseParams.setAddress(location.getPoiName());
            tvAddress.setText(location.getPoiName());
        });
    }

    /**
     * toggle切换监听
     */
    private void initToggleChangeListener() {
        // Only updates the entity flag; the rows hidden or shown in showBasicInfo are not
        // recomputed.
        tbOpen.setOnToggleChanged(on -> {
            if (on) {
                baseParams.setLoveMapDynamicPublic("y");
            } else {
                baseParams.setLoveMapDynamicPublic("n");
            }
        });
    }

    /**
     * 展示礼物信息
     */
    private void showGiftInfo() {
        GiftEntity giftEntity = baseParams.getGiftEntity();
        if (giftEntity != null) {
            tvDesc.setText(String.format("送你一份%s希望你喜欢", giftEntity.getGoodsName()));
            tv_goodsName.setText(giftEntity.getGoodsName());
            // For a free gift the count label is hidden, and nothing here shows it again.
            if (giftEntity.isFree()) {
                tvCount.setVisibility(View.GONE);
            }
        } else {
            // With no gift, both the gift row and the description line disappear.
            ll_gift.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);
        }
    }

    /**
     * 展示视频信息
     */
    private void showVideoInfo() {
        String url = baseParams.getRealVideoUrl();
        if (!TextUtils.isEmpty(url)) {
            rlVideo.setVisibility(View.VISIBLE);
            // Shows the split amount as it stood when initData ran; later edits to the amount
            // field do not change this label.
            tvDrillNum.setText(String.format("送给大家%s", baseParams.getSplitAmount()));
            GeekBitmap.display(mActivity, ivVideo, baseParams.getVideoPic());
            // The url is captured when the section is shown and is handed to PictureSelector on
            // each tap.
            ivVideo.setOnClickListener(v -> PictureSelector.create(mActivity).themeStyle(R.style.picture_default_style).externalPictureVideo(url));
        } else {
            rlVideo.setVisibility(View.GONE);
        }
    }

    /**
     * 展示语音信息
     */
    private void showVoiceInfo() {
        if (TextUtils.isEmpty(baseParams.getRealVoiceUrl())) {
            ll_voice.setVisibility(View.GONE);
        } else {
            // Playback is set up before the wave view is initialised and the row is made visible.
            initVoicePlay();
            VoiceUtils.initVoiceView(waveView);
            ll_voice.setVisibility(View.VISIBLE);
            // Appends an "s" to the stored duration, so "12" displays as "12s".
            tv_voiceDuration.setText(String.format("%ss", baseParams.getVoiceDuration()));
        }
    }

    public void setOnNextListener(OnNextListener nextListener) {
        this.nextListener = nextListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The voice binding is released only if a voice url caused it to be created.
        if (voicePlayDataBind != null) {
            voicePlayDataBind.onDestory();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_pub_love_step_three;
    }
}
