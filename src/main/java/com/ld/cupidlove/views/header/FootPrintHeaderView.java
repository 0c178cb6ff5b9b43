/*
 * Shows a header pairing two people, each with a name, an amount and an avatar, plus a time
 * description, all filled from a TopLoveBean. The views are bound to the annotated fields by
 * InjectedView after the layout is inflated. getData fetches the bean for a receiver id from the
 * server and, when the result reports success, stores it and fills the views through
 * setTopLoveBean. A host that already holds a bean can call setTopLoveBean directly.
 */
package com.ld.cupidlove.views.header;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.model.bean.TopLoveBean;
import com.ld.cupidlove.views.NameTextView;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.view.FindViewById;
import com.alranex.android.geek.view.InjectedView;

public class FootPrintHeaderView extends LinearLayout {

    private TopLoveBean topLoveBean;

    private Context mContext;
    /**
     * Holds the receiver id of the most recent getData call and starts out empty.
     */
    private String recieverUserId = "";
    private LayoutInflater mInflater;

    @FindViewById(id = R.id.name_one)
    private NameTextView nameOneTv;
    @FindViewById(id = R.id.name_two)
    private NameTextView nameTwoTv;
    @FindViewById(id = R.id.one_amount)
    private TextView amountOneTv;
    @FindViewById(id = R.id.two_amount)
    private TextView amountTwoTv;
    @FindViewById(id = R.id.time)
    private TextView timeTv;
    @FindViewById(id = R.id.love_avatar_one)
    private ImageView oneAvatarIv;
    @FindViewById(id = R.id.love_avatar_two)
    private ImageView twoAvatarIv;

    public FootPrintHeaderView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        View oldDayFingerView = mInflater.inflate(R.layout.view_header_print_foot, this);
        // Fills the @FindViewById fields, which stay null until this runs, so it has to come
        // before any setter.
        InjectedView.init(this, oldDayFingerView);

    }

    public void setTopLoveBean(TopLoveBean bean) {
        topLoveBean = bean;
        nameOneTv.setNameText(bean.getSnedName());
        nameTwoTv.setNameText(bean.getRecieverName());
        // Concatenating with an empty string turns the amount into text, so 25 is shown as "25".
        amountOneTv.setText("" + bean.getUserAmount());
        amountTwoTv.setText("" + bean.getLoveAmount());
        // A null or empty avatar path falls back to the bundled default image; otherwise the path
        // is appended to a fixed image host address.
        if (!TextUtils.isEmpty(bean.getSendAvatar())) {
            GeekBitmap.display(mContext, oneAvatarIv, "http://images.cupid.example/" + bean.getSendAvatar());
        } else {
            oneAvatarIv.setImageResource(R.mipmap.boy);
        }
        if (!TextUtils.isEmpty(bean.getRecieverAvatar())) {
            GeekBitmap.display(mContext, twoAvatarIv, "http://images.cupid.example/" + bean.getRecieverAvatar());
        } else {
            twoAvatarIv.setImageResource(R.mipmap.boy);
        }
        timeTv.setText(bean.getTimeDesc());
    }

    public void getData(String recieverUserId) {
        this.recieverUserId = recieverUserId;
        LoveBo.getTopLove(recieverUserId, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int request, CurrentBean bean) {
                // When the result is not a success, the views keep whatever they showed before.
                if(bean.isSuccess()) {
                    topLoveBean = JSONUtil.getObj(String.valueOf(bean.getData()), TopLoveBean.class);
                    setTopLoveBean(topLoveBean);
                }
            }
        });
    }
}
