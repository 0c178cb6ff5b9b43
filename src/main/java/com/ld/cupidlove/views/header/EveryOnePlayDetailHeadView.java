/*
 * Renders one dynamic item as the header of a detail page. It reuses a list item layout chosen by
 * the item type and wraps it in a BaseViewHolder, so the same binder used for list rows can fill
 * it. setData binds the entity through DynamicInfoBindImpl. Except for the MESSAGE_MARK play way,
 * it also wires the praise icon to a witness request whose success swaps the icon, plays an
 * animation on the shared SuperLikeLayout and posts a WITNESS event. The MediaManager created here
 * is handed to the binder and released in onDestory, which the host calls when the page ends.
 */
package com.ld.cupidlove.views.header;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.databind.dynamic.OnBindDynamicListener;
import com.ld.cupidlove.activity.love.databind.dynamic.impl.DynamicInfoBindImpl;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.manage.MediaManager;
import com.ld.cupidlove.manage.WitNessManager;
import com.ld.cupidlove.views.slike.SuperLikeLayout;

@SuppressLint("ViewConstructor")
public class EveryOnePlayDetailHeadView extends LinearLayout {

    private MediaManager mediaManager;

    /**
     * Picks the layout: 1 uses style one, 2 and 5 use style two, and any other value uses the
     * love-say item.
     */
    private int itemType;

    private Context mContext;

    /**
     * Passed unchanged to the binder's startBind.
     */
    private int type;

    private BaseViewHolder viewHolder;

    private OnBindDynamicListener bindDynamicListener;

    private SuperLikeLayout superLikeLayout;


    public EveryOnePlayDetailHeadView(Context context, int itemType, int type, SuperLikeLayout mSuperLikeLayout) {
        super(context);
        this.itemType = itemType;
        this.type = type;
        this.mediaManager = new MediaManager();
        this.superLikeLayout = mSuperLikeLayout;
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view;
        if (itemType == 1) {
            view = inflater.inflate(R.layout.adapter_everyone_play_item_style_one, this);
        } else if (itemType == 2 || itemType == 5) {
            view = inflater.inflate(R.layout.adapter_everyone_play_item_style_two, this);
        } else {
            view = inflater.inflate(R.layout.adapter_love_say_item, this);
        }
        FrameLayout flParent = view.findViewById(R.id.fl_parent);
        // Each of the three layouts needs an fl_parent view, because this call paints it white
        // without a null check.
        flParent.setBackgroundColor(getResources().getColor(R.color.white));
        viewHolder = new BaseViewHolder(view);

    }

    public void setData(DynamicEntity dynamicEntity) {
        // Copies the point name from the nested point entity up to the top level before binding,
        // but only when a point is present.
        DynamicEntity pointEntity = dynamicEntity.getPoint();
        if (pointEntity != null) {
            dynamicEntity.setPointName(pointEntity.getPointName());
        }
        if(!"MESSAGE_MARK".equalsIgnoreCase(dynamicEntity.getPlayWay())){
            setWitNessOnclickListener(dynamicEntity);
        }
        bindDynamicListener = new DynamicInfoBindImpl();
        bindDynamicListener.startBind(mContext, type, viewHolder, dynamicEntity, mediaManager);
    }

    private void setWitNessOnclickListener(DynamicEntity dynamicEntity) {
        // The id is parsed as an int inside the click handler, so a non-numeric id throws when the
        // icon is tapped, not when data is set.
        viewHolder.getView(R.id.iv_praise).setOnClickListener((view) -> WitNessManager.loveWitNess(mContext, dynamicEntity.getPlayWay(), Integer.parseInt(dynamicEntity.getId()),
                () -> {
                    // Marking the entity as witnessed keeps its data in step with the selected
                    // icon shown next.
                    dynamicEntity.getWitness().setWitnessed("y");
                    ((ImageView) viewHolder.getView(R.id.iv_praise)).setImageResource(R.mipmap.icon_praise_select);
                    showPraiseAnim(view);
                    EventMsgManger.getInstance().postMsg(null, EventMsgManger.WITNESS);
                }));
    }

    /**
     * 播放点赞动画
     *
     * @param start
     */
    private void showPraiseAnim(View start) {
        int[] startView = new int[2];
        int[] endView = new int[2];
        start.getLocationOnScreen(startView);
        superLikeLayout.getLocationOnScreen(endView);

        // startX stays in screen coordinates, while startY is made relative to the top of
        // superLikeLayout. For a 40 by 40 icon at screen (100, 500) and a layout whose top is at
        // screen y 200, the launch point is (120, 320).
        int startX = startView[0] + start.getWidth() / 2;
        int startY = startView[1] - endView[1] + start.getHeight() / 2;

        superLikeLayout.launch(startX, startY);
    }


    /**
     * 页面结束前 销毁操作
     */
    public void onDestory() {
        // Media is released only after setData has run, because bindDynamicListener is null until
        // then.
        if (bindDynamicListener != null) {
            bindDynamicListener.onDestrory();
            if (mediaManager != null) {
                mediaManager.release();
            }
        }
    }

    public void setSelectWish() {
        ((ImageView) viewHolder.getView(R.id.iv_msg)).setImageResource(R.mipmap.icon_wish_select);
    }
}
