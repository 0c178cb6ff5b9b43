/*
 * Binds a fixed list of speed-bonus tasks into rows with an icon, a description, a speed bonus and
 * an action button. The item's string id alone decides every piece of displayed content. Ids 1
 * through 5 map to hard-coded texts and drawables, and the item supplies nothing else. The
 * button's click handler reads the button's current label to decide between a claim action and a
 * go action.
 */
package com.ld.cupidlove.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.CouponEntity;

import java.util.List;

public class RateOfReturnAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {



    public RateOfReturnAdapter( @Nullable List<CouponEntity> data) {
        super(R.layout.item_rate_of_speed, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CouponEntity item) {
        ImageView imageView = helper.getView(R.id.item_rate_of_return_img);
        TextView item_rate_of_return_tv_content = helper.getView(R.id.item_rate_of_return_tv_content);
        TextView item_rate_of_return_tv_speed = helper.getView(R.id.item_rate_of_return_tv_speed);
        TextView item_rate_of_return_tv_btn = helper.getView(R.id.item_rate_of_return_tv_btn);
        ImageView item_rate_of_return_img_already = helper.getView(R.id.item_rate_of_return_img_already);

        // getId must be non-null, because equals is called on it. The ids are compared as strings,
        // so "1" matches but " 1" does not. An id outside 1–5 sets nothing, and the row keeps what
        // the layout or the holder's previous bind left.
        if(item.getId().equals("1")){
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_speed_friend));
            item_rate_of_return_tv_content.setText("邀请3个好友注册并下载登录APP");
            item_rate_of_return_tv_speed.setText("速度+20");
            item_rate_of_return_tv_btn.setText("领取");
            item_rate_of_return_tv_btn.setBackground(mContext.getResources().getDrawable(R.drawable.btn_speed_ef2121));
            item_rate_of_return_tv_btn.setVisibility(View.VISIBLE);
            item_rate_of_return_img_already.setVisibility(View.GONE);
        }else if (item.getId().equals("2")){
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_speed_share));
            item_rate_of_return_tv_content.setText("分享到爱情大厦10次");
            item_rate_of_return_tv_speed.setText("速度+5");
            item_rate_of_return_tv_btn.setText("领取");
            item_rate_of_return_tv_btn.setBackground(mContext.getResources().getDrawable(R.drawable.btn_speed_ef2121));
            item_rate_of_return_tv_btn.setVisibility(View.VISIBLE);
            item_rate_of_return_img_already.setVisibility(View.GONE);
        }else if (item.getId().equals("3")){
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_speed_finish));
            item_rate_of_return_tv_content.setText("走完1条爱情路线");
            item_rate_of_return_tv_speed.setText("速度+30");
            item_rate_of_return_tv_btn.setText("前往");
            item_rate_of_return_tv_btn.setBackground(mContext.getResources().getDrawable(R.drawable.btn_speed_fea807));
            item_rate_of_return_tv_btn.setVisibility(View.VISIBLE);
            item_rate_of_return_img_already.setVisibility(View.GONE);
        }else if (item.getId().equals("4")){
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_speed_line_down));
            item_rate_of_return_tv_content.setText("线下爱情表达1次");
            item_rate_of_return_tv_speed.setText("速度+10");
            item_rate_of_return_tv_btn.setText("前往");
            item_rate_of_return_tv_btn.setBackground(mContext.getResources().getDrawable(R.drawable.btn_speed_fea807));
            item_rate_of_return_tv_btn.setVisibility(View.VISIBLE);
            item_rate_of_return_img_already.setVisibility(View.GONE);
        }else if (item.getId().equals("5")){
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_speed_line_up));
            item_rate_of_return_tv_content.setText("线上表达爱1次");
            item_rate_of_return_tv_speed.setText("速度+5");
            item_rate_of_return_tv_btn.setVisibility(View.GONE);
            item_rate_of_return_img_already.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind. It branches on the button text, not the item id,
        // so the labels compared here must stay identical to the ones set above after trimming.
        item_rate_of_return_tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Claiming changes only the views, not the item. The next convert for this row
                // reapplies the id-based state, which shows the button again for ids 1 and 2.
                if(item_rate_of_return_tv_btn.getText().toString().trim().equals("领取")){
                    item_rate_of_return_tv_btn.setVisibility(View.GONE);
                    item_rate_of_return_img_already.setVisibility(View.VISIBLE);
                    Toast.makeText(mContext,"已领取" , Toast.LENGTH_SHORT).show();
                }else if (item_rate_of_return_tv_btn.getText().toString().trim().equals("前往")){
                    // The go branch only shows a toast and does not navigate anywhere.
                    Toast.makeText(mContext,"前往" , Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
