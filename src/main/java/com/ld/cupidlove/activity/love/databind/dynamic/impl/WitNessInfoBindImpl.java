/*
 * Binds the witness and wish area shared by three list entities. A DynamicEntity supplies its
 * nested witness object, while MainFirstPageEntity and MyWitnessEntity are WitnessInfo themselves.
 * startBind resolves that object once and passes it, together with the original item, to the
 * helpers. The helpers check the item's class again to decide where the counts, avatars and
 * wished/witnessed flags come from. With no witness data only the praise icon is hidden, and the
 * MESSAGE_MARK play way shows avatars and blessing counts but skips the drill line and the witness
 * state.
 */
package com.ld.cupidlove.activity.love.databind.dynamic.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.databind.dynamic.OnBindDynamicDataListener;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.entity.MainFirstPageEntity;
import com.ld.cupidlove.entity.MyWitnessEntity;
import com.ld.cupidlove.entity.WitnessInfo;
import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.DisplayUtil;
import com.ld.cupidlove.utils.StringUtils;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.view.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WitNessInfoBindImpl implements OnBindDynamicDataListener {
    @Override
    public void startBind(Context context, int position, BaseViewHolder helper, Object item) {
        // This stays null for any other item class, which leads to the branch that only hides the
        // praise icon.
        WitnessInfo witnessInfo = null;
        boolean isDynamic = false;
        if (item instanceof DynamicEntity) {
            isDynamic = true;
            DynamicEntity dynamicEntity = (DynamicEntity) item;
            witnessInfo = dynamicEntity.getWitness();
        } else if (item instanceof MainFirstPageEntity) {
            witnessInfo = (MainFirstPageEntity) item;
        }else if(item instanceof MyWitnessEntity){
            witnessInfo = (MyWitnessEntity) item;
        }
        ImageView ivWitness = helper.getView(R.id.iv_praise);
        if (witnessInfo != null) {
            int count = showHeadPhoto(context, helper, item, witnessInfo);

            // Message-mark dynamics are blessing-only: the tip drops 见证, and the praise icon is
            // hidden instead of being set up by showWitNessInfo.
            if(isDynamic && "MESSAGE_MARK".equalsIgnoreCase(((DynamicEntity)item).getPlayWay())){
                ivWitness.setVisibility(View.GONE);
                showWishNum(item,helper, witnessInfo, count, "人为他们祝福");
            } else {
                if (isDynamic) {
                    showDrillNum(helper, (DynamicEntity)item ,witnessInfo);
                }
                // 人为他们见证、祝福
                showWishNum(item,helper, witnessInfo, count, "人为他们见证、祝福");

                showWitNessInfo(context, item, witnessInfo, ivWitness);
            }
        } else {
            ivWitness.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the avatar strip and returns the count used in the tip. Main-page and my-witness
     * items supply a stored count and a comma-separated avatar string. A dynamic sums its wish and
     * witness numbers, so 4 wishes and 3 witnesses give 7, and it uses the avatar list as given.
     */
    private int showHeadPhoto(Context context, BaseViewHolder helper, Object item, WitnessInfo witnessInfo) {
        LinearLayout llHeadPhoto = helper.getView(R.id.ll_headPhoto);

        int count = 0;
        List<String> list = new ArrayList<String>();
        if (item instanceof MainFirstPageEntity) {
            MainFirstPageEntity dynamicEntity = (MainFirstPageEntity) witnessInfo;
            count = dynamicEntity.getCountNum();
            list = AppUtils.getStringToList(dynamicEntity.getMoreAvatar(), ",");
        } else if (item instanceof DynamicEntity) {
            count = witnessInfo.getWishNum() + witnessInfo.getWitnessNum();
            list = witnessInfo.getAvatars();
        }else if(item instanceof MyWitnessEntity){
            MyWitnessEntity myWitnessEntity = (MyWitnessEntity)witnessInfo;
            count = myWitnessEntity.getCountNum();
            list = AppUtils.getStringToList(((MyWitnessEntity)item).getMoreAvatar(), ",");
        }
        // Clearing first matters because the holder is recycled; without it, avatars from the
        // previous row would stay and new ones would be appended after them.
        llHeadPhoto.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            CircleImageView circleImageView = new CircleImageView(context);
            // Each avatar is 20dp square with a 3dp gap on its right, converted to pixels for the
            // current screen density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 20), DisplayUtil.dip2px(context, 20));
            layoutParams.rightMargin = DisplayUtil.dip2px(context, 3);
            circleImageView.setLayoutParams(layoutParams);
            // An empty path shows the local placeholder image instead of a remote load.
            if (TextUtils.isEmpty(list.get(i))) {
                GeekBitmap.display(context, circleImageView, R.mipmap.girl);
            } else {
                GeekBitmap.display(context, circleImageView, StringUtils.getRealPicThumbUrl(list.get(i)));
            }
            llHeadPhoto.addView(circleImageView);
        }
        return count;
    }

    /**
     * The drill line appears only when the split amount is present and above zero. Null witness
     * data or the MESSAGE_MARK play way hides it.
     */
    private void showDrillNum(BaseViewHolder helper, DynamicEntity dynamicEntity, WitnessInfo witnessInfo) {
        if (witnessInfo == null || "MESSAGE_MARK".equalsIgnoreCase(dynamicEntity.getPlayWay())) {
            helper.setGone(R.id.ll_drill, false);
        } else {
            BigDecimal splitAmount = witnessInfo.getSplitAmount();
            if (splitAmount != null && splitAmount.compareTo(BigDecimal.ZERO) > 0) {
                helper.setGone(R.id.ll_drill, true);
                helper.setText(R.id.tv_drillNum, "送给大家" + BigDecimalUtil.rvZeroAndDot(splitAmount.toString()));
            } else {
                helper.setGone(R.id.ll_drill, false);
            }
        }
    }

    private void showWishNum(Object item, BaseViewHolder helper, WitnessInfo witnessInfo, int count, String tips) {
        // A count of 0 clears the tip so that no zero count is shown; a count of 12 gives 12
        // followed by the tip text.
        if (count > 0) {
            helper.setText(R.id.tv_count, count + tips);
        } else {
            helper.setText(R.id.tv_count, "");
        }
        // The wish number is auto-unboxed, so it must not be null. Values above 99 are capped: 150
        // shows 99+ and 42 shows 42. A value of 0 or below hides the badge but keeps its space.
        Integer num = witnessInfo.getWishNum();
        if (num > 0) {
            if (num > 99) {
                helper.setText(R.id.tv_wishNum, "99+");
            } else {
                helper.setText(R.id.tv_wishNum, String.valueOf(num));
            }
            helper.setVisible(R.id.tv_wishNum, true);
        } else {
            helper.setVisible(R.id.tv_wishNum, false);
        }

        // This defaults to n, so an unmatched item shows the plain bless icon; only a
        // case-insensitive y selects the highlighted icon. A main-page item reads the flag from
        // itself, and the other two kinds read it from the witness object.
        String checkWish = "n";
        if (item instanceof MainFirstPageEntity) {
            checkWish = ((MainFirstPageEntity) item).getCheckWish();
        } else if (item instanceof DynamicEntity) {
            checkWish = witnessInfo.getWished();
        }else if(item instanceof MyWitnessEntity){
            checkWish = ((MyWitnessEntity)witnessInfo).getCheckWish();
        }

        ImageView ivWish = helper.getView(R.id.iv_msg);
        if ("y".equalsIgnoreCase(checkWish)) {
            ivWish.setImageResource(R.mipmap.icon_wish_select);
        } else {
            ivWish.setImageResource(R.mipmap.icon_bless);
        }
    }

    /**
     * Always makes the praise icon visible. When the item is witnessed (y in any case), the icon
     * is made unclickable and its listener removed so it cannot be pressed again. Otherwise the
     * icon is re-enabled, but this method attaches no listener for that state.
     */
    private void showWitNessInfo(Context context, Object item, WitnessInfo witnessInfo, ImageView ivWitness) {
        ivWitness.setVisibility(View.VISIBLE);
        String checkWitNess = "n";
        if (item instanceof MainFirstPageEntity) {
            checkWitNess = ((MainFirstPageEntity) witnessInfo).getCheckWitness();
        } else if (item instanceof DynamicEntity) {
            checkWitNess = witnessInfo.getWitnessed();
        }else if(item instanceof MyWitnessEntity){
            checkWitNess = ((MyWitnessEntity)witnessInfo).getCheckWitness();
        }
        if ("y".equalsIgnoreCase(checkWitNess)) {
            ivWitness.setClickable(false);
            ivWitness.setOnClickListener(null);
            ivWitness.setImageResource(R.mipmap.icon_praise_select);
        } else {
            ivWitness.setClickable(true);
            ivWitness.setImageResource(R.mipmap.icon_praise_normal);
        }
    }
}
