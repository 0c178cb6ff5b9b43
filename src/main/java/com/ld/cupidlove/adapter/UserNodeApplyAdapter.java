/*
 * Binds UserNodeApplytBean items to rows with an avatar, a name, a phone number, a short remark
 * and either an action button or a node status. Taps on the button and on the edit view go to the
 * adapter's child-click listener.
 */
package com.ld.cupidlove.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.model.bean.UserNodeApplytBean;
import com.alranex.android.geek.bitmap.GeekBitmap;

import java.util.List;

public class UserNodeApplyAdapter extends BaseQuickAdapter<UserNodeApplytBean,BaseViewHolder> {
    public UserNodeApplyAdapter(int layoutResId, @Nullable List<UserNodeApplytBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, UserNodeApplytBean item) {
        ImageView imV = (ImageView)helper.getView(R.id.iv_avatar);
        // An empty avatar path shows the bundled launcher icon. Otherwise the path is appended to
        // a fixed image host and loaded by GeekBitmap.
        if(!TextUtils.isEmpty(item.getAvatar())){
            GeekBitmap.display(mContext,imV,"http://images.example/" +item.getAvatar());
        }else{
            imV.setImageResource(R.mipmap.ic_launcherss);
        }
        helper.setText(R.id.tv_name,item.getNickName());
        helper.setText(R.id.tv_number,item.getTelNo());

        String remark = item.getRemark();

        // Remarks longer than three characters are cut to three and given an ellipsis, all inside
        // full-width parentheses: "abcdef" becomes "（abc…）" and "ab" becomes "（ab）". An empty or
        // null remark clears the text so a recycled row shows nothing.
        if(!TextUtils.isEmpty(remark)){
            if(remark.length()>3 ){
                helper.setText(R.id.remark,"（"+remark.substring(0,3)+"…"+"）");

            }else{
                helper.setText(R.id.remark,"（"+remark+"）");
            }
        }else{
            helper.setText(R.id.remark,"");
        }



        ImageButton ib_btn = (ImageButton)helper.getView(R.id.ib_btn);
        TextView tv = (TextView)helper.getView(R.id.node_state);

        // An isNode of 0 shows the button and hides the status. Any other value shows the status
        // text, picked from getStatus: "2" shows the node name, "3" and every other value show
        // fixed labels.
        if(item.getIsNode()== 0){
            ib_btn.setVisibility(View.VISIBLE);
            tv.setVisibility(View.INVISIBLE);
        }else{
            ib_btn.setVisibility(View.INVISIBLE);
            tv.setVisibility(View.VISIBLE);
            String state = item.getStatus();
            if("2".equals(state)){
                tv.setText(item.getNodeName());
            }else if("3".equals(state)){
                tv.setText("挖矿已结束");
            }else{
                tv.setText("已开通未申请");
            }
            // This runs after the INVISIBLE set above, so in this branch the button ends up GONE
            // and takes no space.
            ib_btn.setVisibility(View.GONE);

        }


        helper.addOnClickListener(R.id.ib_btn);

        helper.addOnClickListener(R.id.edit);


    }


}
