/*
 * Runs the love hall screen: a header with banners and an online count sits above a paged list of
 * love entries, with pull-to-refresh and load-more driven by pageNum. Tapping an entry opens the
 * matching detail screen and remembers its position. Tapping a child view sends a witness request
 * and plays an animation on success. Event callbacks keep the screen current: count events update
 * the header, witness and blessing events patch the remembered row, and queue messages play a
 * diamond animation. initView must run before initData, because initRecycleView adds the header
 * view that initView creates.
 */
package com.ld.cupidlove.activity.main;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.TwoCodeActivity;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.activity.love.dynamic.DynamicDetailActivity;
import com.ld.cupidlove.activity.love.express.ExpressLoveActivity;
import com.ld.cupidlove.activity.love.express.ExpressLoveDetailActivity;
import com.ld.cupidlove.adapter.Main_FirstPageAdapter;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.MainBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.BannerInfo;
import com.ld.cupidlove.entity.BlessAnimaEntity;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.entity.MainFirstPageEntity;
import com.ld.cupidlove.entity.RabbitMqEntity;
import com.ld.cupidlove.entity.RabbitMqMessage;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.manage.WitNessManager;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.AnimUtils;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.views.header.FirstPageHeadView;
import com.ld.cupidlove.views.slike.BitmapProviderFactory;
import com.ld.cupidlove.views.slike.SuperLikeLayout;
import com.ld.cupidlove.widget.refresh.IRefreshCallBack;
import com.ld.cupidlove.widget.refresh.MyRefreshLayout;
import com.ld.cupidlove.widget.refresh.RefreshManager;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PermissionUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zrq.spanbuilder.SpanBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 爱情大厅
 */
public class Main_FirstPageFragment extends BaseFragment {

  @BindView(R.id.tv_showLove)
  TextView tvShowLove;
  @BindView(R.id.tv_scan)
  TextView tvScan;
  @BindView(R.id.refreshView)
  MyRefreshLayout refresh;
  @BindView(R.id.recycleview)
  RecyclerView recycleview;
  @BindView(R.id.super_like_layout)
  SuperLikeLayout superLikeLayout;
  @BindView(R.id.rl_parent)
  RelativeLayout rl_parent;

  /**
   * Zero-based page index sent with each list request; zero means the results replace the list.
   */
  private int pageNum = 0;
  private Main_FirstPageAdapter firstPageAdapter;
  /**
   * Created in initView and shared by the list header, the banner request and the online-count
   * updates.
   */
  private FirstPageHeadView headView;
  /**
   * Last known online count, taken from either an event-bus count event or a queue message.
   */
  private String showLoveNum;
  /**
   * Position of the last tapped entry. onResume sets it to -1, so only witness or blessing events
   * that arrive between a tap and the next resume patch a row.
   */
  private int currentPosition;

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_main_firstpage;
  }

  @Override
  protected void initView() {
    headView = new FirstPageHeadView(mActivity);
    initRefresh();
    tvShowLove.setOnClickListener(clickListener);
    tvScan.setOnClickListener(clickListener);
    superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(mActivity));
  }

  @Override
  protected void initData() {
    initRecycleView();
    getLoveMainList();
    getBannerInfo();
  }

  /**
   * The field initializer runs at construction, so the listener exists before initView attaches it
   * to both text views.
   */
  private View.OnClickListener clickListener = view -> {
    switch (view.getId()) {
      case R.id.tv_showLove:
        //我要示爱
        Bundle bundle = new Bundle();
        bundle.putString("sceneType", "line_love");
        bundle.putBoolean("isShowLocation", false);
        startActivity(ExpressLoveActivity.class, bundle);
        break;
      case R.id.tv_scan:
        // The scanner screen opens only after the camera permission is granted.
        PermissionUtils.getInstance().checkPermission(mFragment, new PermissionUtils.onPermissiionSuccessListener() {
          @Override
          public void onPermissionSuccess(int requestCode, @NonNull List<String> perms) {
            startActivity(TwoCodeActivity.class, null);
          }
        }, Manifest.permission.CAMERA);
        break;
    }
  };


  private void initRecycleView() {
    RecycleviewLayoutMangerUtils.setVerticalManager(recycleview, mActivity);
    List<MainFirstPageEntity> list = new ArrayList<>();
    firstPageAdapter = new Main_FirstPageAdapter(list);
    // Adds a divider of R.dimen.dp_10 in colorF2 between rows.
    recycleview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).sizeResId(R.dimen.dp_10).color(mActivity.getResources().getColor(R.color.colorF2)).build());
    recycleview.setAdapter(firstPageAdapter);
    firstPageAdapter.addHeaderView(headView);
    firstPageAdapter.addFooterView(footView);
    firstPageAdapter.bindToRecyclerView(recycleview);

    // Child-view clicks go to startPraise, while whole-row clicks go to the detail screens below.
    firstPageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      startPraise(view, position);
      Log.e("Main_FirstPageFragment", "赞美的点击事件---------" + position);
    });

    firstPageAdapter.setOnItemClickListener((adapter, view, position) -> {
      currentPosition = position;
      MainFirstPageEntity item = firstPageAdapter.getItem(position);
      Log.e("Main_FirstPageFragment", "赞美的点击事件----item---item--" + item);

      // Boats and locks share DynamicDetailActivity and differ only in itemType (5 or 2), and
      // records open ExpressLoveDetailActivity; any other table type opens nothing.
      switch (item.getTableType()) {

        case "love_map_boat":
          //爱情船

          Bundle bundle = new Bundle();
          bundle.putInt("itemType", 5);
          bundle.putInt("pageType", 1);
          bundle.putString("loveArticleId", item.getLoveRecordId());
          bundle.putString("TYPE", "firstPage");
          startActivity(DynamicDetailActivity.class, bundle);
          Log.e("Main_FirstPageFragment", "爱情船");
          break;
        case "love_map_point_lock":
          //爱情锁
          Bundle bundle2 = new Bundle();
          bundle2.putInt("itemType", 2);
          bundle2.putInt("pageType", 1);
          bundle2.putString("loveArticleId", item.getLoveRecordId());
          bundle2.putString("TYPE", "firstPage");
          startActivity(DynamicDetailActivity.class, bundle2);
          Log.e("Main_FirstPageFragment", "爱情锁");
          break;
        case "love_record":
          //爱情记录
          Bundle bundle3 = new Bundle();
          bundle3.putString("loveArticleId", item.getLoveRecordId());
          bundle3.putString("TYPE", "firstPage");
          startActivity(ExpressLoveDetailActivity.class, bundle3);
          Log.e("Main_FirstPageFragment", "爱情记录");
          break;

      }


    });


  }

  private void startPraise(View view, int position) {
    MainFirstPageEntity item = firstPageAdapter.getItem(position);
    // LOVE is the default, so an unknown table type is sent as a plain love witness.
    String witnessType = "LOVE";

    Log.e("Main_FirstPageFragment", "startPraise---------" + new Gson().toJson(item));

    switch (item.getTableType()) {

      case "love_map_boat":
        //爱情船
        witnessType = "LOVE_BOAT";
        Log.e("Main_FirstPageFragment", "爱情船---------");
        break;
      case "love_map_point_lock":
        witnessType = "LOVE_LOCK";
        Log.e("Main_FirstPageFragment", "爱情锁---------");
        break;
      case "love_record":
        witnessType = "LOVE";
        Log.e("Main_FirstPageFragment", "表达爱---------");
        break;
      default:
        break;
    }

    // loveRecordId must be a decimal integer string, or Integer.parseInt throws. The callback
    // marks the item as witnessed before the row is redrawn, so the refreshed row shows the new
    // state.
    WitNessManager.loveWitNess(mActivity, witnessType, Integer.parseInt(item.getLoveRecordId()),
            () -> {

              //赞美成功播放粒子动画
              item.setCheckWitness("y");
              showPraiseAnim(view);
              firstPageAdapter.refreshNotifyItemChanged(position);
            });
  }

  /**
   * 从被点击控件的中心播放点赞动画
   */
  private void showPraiseAnim(View view) {

    int[] startLoc = new int[2];
    int[] endLoc = new int[2];

    view.getLocationOnScreen(startLoc);//获取被点击控件的位置

    superLikeLayout.getLocationOnScreen(endLoc);//获取动画层的位置
    // Moves the view's centre into the animation layer's vertical frame. For example, a 40px-tall
    // view at screen y 800 over a layer at screen y 200 gives startY 800 - 200 + 20 = 620.
    int startX = startLoc[0] + view.getWidth() / 2;
    int startY = startLoc[1] - endLoc[1] + view.getHeight() / 2;
    superLikeLayout.launch(startX, startY);
  }

  private void initRefresh() {
    RefreshManager.getInstance().initRefresh(mActivity, footView, true, refresh, new IRefreshCallBack() {
      @Override
      public void onRefresh() {
        // A refresh restarts from page zero, so the response replaces the list.
        pageNum = 0;
        getLoveMainList();
      }

      @Override
      public void onLoadMore() {
        pageNum++;
        getLoveMainList();
      }
    });
  }

  private void getLoveMainList() {
    // Requests ten entries per page for the current pageNum.
    LoveBo.getLoveMainList(pageNum, 10, new NetResultCallBack() {
      @Override
      public void onSuccess(int requestCode, CurrentBean bean) {
        Log.e("Main_FirstPageFragment", "获取爱情大厅列表数据-不含banner----------" + new Gson().toJson(bean));
        if (bean.isSuccess()) {
          List<MainFirstPageEntity> list = null;
          list = JSONUtil.getListObj(bean.getDataString(), MainFirstPageEntity.class);
          // A null parse result is treated as an empty page, so setDataLoadFinish still gets a
          // size of zero.
          if (list == null) {
            list = new ArrayList<>();
          }
          if (pageNum == 0) {
            firstPageAdapter.setNewData(list);
          } else {
            firstPageAdapter.addData(list);
          }
          setDataLoadFinish(pageNum, list.size(), refresh);
        } else {
          // A server-side error is shown only for the first page; on later pages it is not
          // reported.
          if (pageNum == 0) {
            loadErrorMsg(bean.getErrorMsg(), refresh);
          }
        }
      }

      @Override
      public void onFail(int requestCode, CurrentBean bean) {
        // Network failures go to loadDataFail with the page number, separately from the
        // server-error path above.
        loadDataFail(pageNum, refresh);
      }
    });
  }

  private void getBannerInfo() {
    MainBo.getBannerList(new NetResultCallBack() {
      @Override
      public void onSuccess(int requestCode, CurrentBean bean) {
        List<BannerInfo> list = JSONUtil.getListObj(bean.getDataString(), BannerInfo.class);
        Log.e("Main_FirstPageFragment", "首页banner图数据---------" + new Gson().toJson(list));
        headView.setBannerInfo(list);
      }

      // A failed banner request leaves the header's banners as they were.
      @Override
      public void onFail(int requestCode, CurrentBean bean) {

      }
    });
  }


  /**
   * 处理在线人数、见证和许愿后的刷新事件
   *
   * @param bean
   */
  @Override
  public void onGetEventBusData(EventBean bean) {
    ContentValues values = bean.getValues();
    if (values == null) {
      return;
    }
    // The type selects one of three events; other values fall through without effect.
    int eventType = values.getAsInteger("type");

    if (EventMsgManger.EXPRESS_LOVE_NUM == eventType) {
      showLoveNum = values.getAsString("showLoveNum");
      Log.e("Main_FirstPageFragment", "设置大厅里多少人见证---------" + showLoveNum);
      setShowLoveNum();
    } else if (EventMsgManger.WITNESS == eventType) {
      Log.e("Main_FirstPageFragment", "详情见证后 刷新列表数据");

      if (currentPosition != -1) {
        MainFirstPageEntity item = firstPageAdapter.getItem(currentPosition);
        Log.e("Main_FirstPageFragment", "详情见证后 刷新列表数据---------" + item);

        if (item != null) {
          item.setCheckWitness("y");
          // countNum rises only if the user had not already wished here, so it counts each user
          // once across witness and wish. With checkWish "n" a count of 5 becomes 6; with "y" it
          // stays 5.
          if ("n".equals(item.getCheckWish())) {
            item.setCountNum(item.getCountNum() + 1);
          }
          firstPageAdapter.refreshNotifyItemChanged(currentPosition);
        }


      }
    } else if (EventMsgManger.BLESSING == eventType) {

      if (currentPosition != -1) {
        MainFirstPageEntity item = firstPageAdapter.getItem(currentPosition);
        if (item != null) {
          item.setCheckWish("y");
          // This mirrors the witness case: countNum rises only when no witness was recorded yet,
          // while wishNum rises on every blessing event.
          if ("n".equals(item.getCheckWitness())) {
            item.setCountNum(item.getCountNum() + 1);
          }
          item.setWishNum(item.getWishNum() + 1);
          firstPageAdapter.refreshNotifyItemChanged(currentPosition);
        }


      }
    }
  }

  private void setShowLoveNum() {
    // Wraps the count in a person_number message, so the header is updated through the same method
    // as queue messages.
    RabbitMqMessage rabbitMqMessage = new RabbitMqMessage();
    rabbitMqMessage.setData(showLoveNum);
    rabbitMqMessage.setType("person_number");
    headView.setMqNumber(rabbitMqMessage);
  }


  @Override
  public void onResume() {
    super.onResume();
    currentPosition = -1;
  }

  /**
   * Receives queue messages through the event bus. person_number updates the count, love_wish and
   * love_witness start the diamond animation, and other types are ignored.
   */
  @Subscribe
  public void receiveMqMessage(RabbitMqMessage event) {
    String eventType = event.getType();
    if ("person_number".equals(eventType)) {
      showLoveNum = event.getData();
      headView.setMqNumber(event);
    } else if ("love_wish".equals(eventType) || "love_witness".equals(eventType)) {
      // The animation is posted through handler rather than run inside the subscriber call.
      handler.post(() -> {
//          掉金
        showGetDrillAnim(event);
      });
    }
  }

  /**
   * 获得钻石动画
   *
   * @param rabbitMqEntity
   */
  private void showGetDrillAnim(RabbitMqMessage rabbitMqEntity) {

    if (null == rabbitMqEntity) {
      return;
    }
    // The message data is parsed into an entity carrying an avatar and an amount; toPlainString
    // keeps the amount out of exponent notation before BigDecimalUtil formats it.
    RabbitMqEntity obj = JSONUtil.getObj(rabbitMqEntity.getData(), RabbitMqEntity.class);
    SpannableStringBuilder sb = new SpannableStringBuilder();
    // The label reads "  +", then the amount in a smaller size and a different color, then 个; the
    // diamond icon is added after it as a drawable span.
    sb.append(new SpanBuilder("  +", 16, mActivity.getResources().getColor(R.color.textcoloe3)))
            .append(new SpanBuilder(BigDecimalUtil.rvZeroAndDot(obj.getAmount().toPlainString()), 14, mActivity.getResources().getColor(R.color.textcoloe6)))
            .append(new SpanBuilder("个", 16, mActivity.getResources().getColor(R.color.textcoloe3)));
    SpannableString spannableString = StringUtils.getDrawableSpannbleString(mActivity, sb, "", R.mipmap.icon_drill);
    BlessAnimaEntity blessAnimaEntity = new BlessAnimaEntity(mActivity, obj.getAvatar(), spannableString, rl_parent);
    AnimUtils.getInstance().showBlessingAnim(blessAnimaEntity, animator -> {
    });


  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check matters because firstPageAdapter is only created in initData, so onDestory is
    // called only if the list was set up.
    if (firstPageAdapter != null) {
      firstPageAdapter.onDestory();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }
}
