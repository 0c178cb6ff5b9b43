/*
 * Builds the home page header from a four-entry menu grid, a banner carousel and a line showing a
 * live count. The menu is built at construction, while the host pushes in the banner and the count
 * later through setBannerInfo and setMqNumber. Tapping the second menu entry shows a wait dialog
 * and asks the server whether the user may enter the game. When the answer allows it, the game
 * data is handed over both as a sticky event and as an Intent extra before GameMainActivity opens.
 * The context must be a GeekActivity, because the wait dialog is built from it by a cast.
 */
package com.ld.cupidlove.views.header;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.game.GameMainActivity;
import com.ld.cupidlove.activity.main.LeaderBoardActivity;
import com.ld.cupidlove.activity.shop.ShopMainActivity;
import com.ld.cupidlove.adapter.FirstPageHeadMenuAdapter;
import com.ld.cupidlove.adapter.FirstpageBannerViewHolder;
import com.ld.cupidlove.bo.GameBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.entity.BannerInfo;
import com.ld.cupidlove.entity.EventBusMessage;
import com.ld.cupidlove.entity.HeadMenuEntity;
import com.ld.cupidlove.entity.RabbitMqMessage;
import com.ld.cupidlove.entity.game.GameMainInfo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.utils.ToastFactory;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zrq.spanbuilder.SpanBuilder;
import com.zrq.spanbuilder.TextStyle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FirstPageHeadView extends LinearLayout {
    private Context mContext;
    private MZBannerView banner;
    private RecyclerView recycleview;
    private TextView tv_count;

    private WaitDialog waitDialog;

    public FirstPageHeadView(Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_firstpage_head, this);

        mContext = context;

        // The cast throws ClassCastException if the header is created from any other kind of
        // context.
        waitDialog = new WaitDialog((GeekActivity) mContext);

        recycleview = (RecyclerView) view.findViewById(R.id.menuRecycleview);
        banner = (MZBannerView) view.findViewById(R.id.banner);
        tv_count = (TextView) view.findViewById(R.id.tv_count);

        setMenuInfo();
    }

    private void setMenuInfo() {
        // The order of this list fixes the click positions handled below: 0 shows a toast, 1 runs
        // the game check, 2 opens the leaderboard and 3 opens the shop.
        List<HeadMenuEntity> list = new ArrayList<>();
        list.add(new HeadMenuEntity("承诺卡", R.mipmap.icon_compete_in));
        list.add(new HeadMenuEntity("爱情树", R.mipmap.icon_love_tree));
        list.add(new HeadMenuEntity("排行榜", R.mipmap.icon_rank));
        list.add(new HeadMenuEntity("爱神优选", R.mipmap.icon_love_select));

        // Four columns put all four entries on a single row.
        RecycleviewLayoutMangerUtils.setGridManager(recycleview, mContext, 4);
        FirstPageHeadMenuAdapter adapter = new FirstPageHeadMenuAdapter(list);
        recycleview.setAdapter(adapter);
        adapter.bindToRecyclerView(recycleview);


        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Positions outside 0 to 3 match no case and do nothing.
            switch (i) {
                case 0:
                    ToastFactory.toastShort(mContext, "敬请期待！");
                    break;
                case 1:
                    checkMain();
                    break;
                case 2:
                    Intent intent = new Intent(mContext, LeaderBoardActivity.class);
                    // The leaderboard screen receives an INDEX extra of 0.
                    intent.putExtra("INDEX",0);
                    mContext.startActivity(intent);
                    break;
                case 3:
                    Intent intent1 = new Intent(mContext, ShopMainActivity.class);
                    mContext.startActivity(intent1);
                    break;
            }
        });
    }

    private void checkMain() {
        waitDialog.show();
        GameBo.checkMain("", new NewResultCallBack() {
            @Override
            public void onResultSuccess(int request, CurrentBean bean) {
                // The dialog is dismissed before the result is checked, so it closes on both the
                // success and the error branch.
                waitDialog.dismiss();
                if (bean.isSuccess()) {
                    GameMainInfo gameMainInfo = JSONUtil.getObj(bean.getDataString(), GameMainInfo.class);
                    // Only an isAuth of y, in any letter case, opens the game; any other value
                    // shows a toast instead.
                    if ("y".equalsIgnoreCase(gameMainInfo.getIsAuth())) {
                        EventBusMessage eventBusMessage = new EventBusMessage();
                        eventBusMessage.setType("GAME_INFO");
                        eventBusMessage.setMessage(gameMainInfo);
                        // A sticky post is kept after delivery, so a subscriber that registers
                        // later, once GameMainActivity starts, still receives the game info.
                        EventBus.getDefault().postSticky(eventBusMessage);

                        Intent intent = new Intent(mContext, GameMainActivity.class);
                        intent.putExtra("DATA", gameMainInfo);
                        mContext.startActivity(intent);
                    } else {
                        PrintUtil.toastMakeText("向最爱的人表达才可以种爱情树哦~");
                    }
                } else {
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }
            }
        });
    }

    public void setMqNumber(RabbitMqMessage mMessage) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Three spans are joined: fixed text at 14sp, then the count from the message at 16sp in
        // bold with a second colour, then fixed text at 14sp.
        ssb.append(new SpanBuilder("在爱情大厅", 14, mContext.getResources().getColor(R.color.textcoloe6))).
                append(new SpanBuilder(mMessage.getData(), 16, mContext.getResources().getColor(R.color.textcoloe3)).setTextStyle(TextStyle.BOLD))
                .append(new SpanBuilder("人见证真爱", 14, mContext.getResources().getColor(R.color.textcoloe6)));
        tv_count.setText(ssb);
    }

    public void setBannerInfo(List<BannerInfo> bannerInfoList) {
        if (bannerInfoList != null && bannerInfoList.size() > 0) {
            banner.setVisibility(VISIBLE);
            // With a single page the indicator is hidden, since there is nothing to page between.
            if (bannerInfoList.size() == 1) {
                banner.setIndicatorVisible(false);
            }
            // Each page holder is given the banner view itself through setData.
            MZHolderCreator creator = () -> {
                FirstpageBannerViewHolder viewHolder = new FirstpageBannerViewHolder();
                viewHolder.setData(banner);
                return viewHolder;
            };
            banner.setPages(bannerInfoList, creator);
            banner.start();
        } else {
            // A null or empty list hides the banner rather than starting an empty carousel.
            banner.setVisibility(GONE);
        }
    }
}
