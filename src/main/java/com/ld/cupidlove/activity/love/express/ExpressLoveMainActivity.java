/*
 * Shows the love-expression home screen for one check-in point, whose id arrives as the "ID" extra
 * of the launching intent. initView reads that id and prepares the barrage view, and only then
 * does initData load the index data and wire the go button. The index response fills several parts
 * of the screen: the carousel of recent dynamics, the count of users who have expressed love, the
 * title and the notice line. It also stores the point used later by the range check. The go button
 * runs a chain of steps: a GPS check, then a location fix, then a server range check, and finally
 * ExpressLoveActivity is opened with the original extras plus the point type. Barrages are fetched
 * page by page whenever the barrage view reports that none exist. A POINT_MARK_SUCCESS event
 * reloads the index without the wait dialog.
 */
package com.ld.cupidlove.activity.love.express;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.anbetter.danmuku.DanMuParentView;
import com.anbetter.danmuku.DanMuView;
import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.cpiz.android.bubbleview.BubbleTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.love.dynamic.DynamicDetailActivity;
import com.ld.cupidlove.adapter.ExpressLoveDynmicInfoAdapter;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.BarragesEntity;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.entity.PointsInfo;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.entity.response.ExpressLoveFirstDataResponse;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.manage.LocationUtils;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.LoveUtil;
import com.ld.cupidlove.utils.ToastFactory;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.ld.cupidlove.views.TagTextView;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.danku.DanMuHelper;
import com.alranex.android.geek.utils.JSONUtil;
import com.zrq.spanbuilder.SpanBuilder;
import com.zrq.spanbuilder.TextStyle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

//表白爱-首页
public class ExpressLoveMainActivity extends NewBaseActivity {
    /**
     * Created in initDankuListener and released and set to null in onDestroy. The barrage callback
     * checks it for null because a response can arrive after the activity is destroyed.
     */
    private DanMuHelper mDanMuHelper;

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_markNum)
    TextView tvMarkNum;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.danMuView)
    DanMuView danMuView;
    @BindView(R.id.danMuParent)
    DanMuParentView danMuParent;
    @BindView(R.id.iv_elf)
    ImageView ivElf;
    @BindView(R.id.tv_tips)
    BubbleTextView tvTips;
    @BindView(R.id.btn_go)
    DefaultBtnStyleView btnGo;
    @BindView(R.id.tv_news)
    TagTextView tvNews;
    @BindView(R.id.fl_notice)
    RelativeLayout flNotice;

    /**
     * Holds only the latest page of barrages. Each response replaces it, and it is cleared on
     * destroy.
     */
    private List<BarragesEntity> barragesEntityList;
    /**
     * Paging cursor holding the id of the last barrage received. When it is null or empty, the
     * next request starts from the first page with the larger page size.
     */
    private String lastId;
    /**
     * Stays null when the activity was started without extras, and is passed as-is to both the
     * index request and the range request.
     */
    private String lovePointId;
    /**
     * Adapter position currently in the carousel center. Only a tap on this position opens the
     * detail screen.
     */
    private  int currentPosition;

    /**
     * Set by the index response; until then the range check passes no point type on.
     */
    PointsInfo point;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_love_main;
    }

    @Override
    public void initView() {
        // Reads the extras before initDankuListener runs, so the point id is set before any
        // request that uses it.
        Bundle bundle = getIntent().getExtras();
        if (null!=bundle){
            lovePointId = bundle.getString("ID");
        }
        // The barrage listener set up here drives all barrage loading, so the barrage view must be
        // prepared before the first load.
        initDankuListener();
    }

    @Override
    public void initData() {
        // The first load shows the wait dialog. Reloads triggered by the event bus pass false
        // instead.
        getNewDynmic(true);
        ClickUtils.viewClick(btnGo, view -> checkGps());
    }


    private void checkGps() {
        // When this returns false nothing happens here. The flow resumes in onActivityResult once
        // the settings screen returns with RRQUEST_GPSCODE.
        if(LocationUtils.checkGps(mActivity)) {
            checkLocation();
        }
    }

    private void checkLocation() {
        // Dismissed in both the success and the failure callback of the range request.
        showWaitDialog();
        Log.e("表达爱","不在打卡点范围");
         LocationUtils.getInstance().startLocation(mActivity, location -> {
             // The server makes the range decision from the point id and the device longitude and
             // latitude, passed in that order.
             LoveBo.inTheRange(lovePointId, location.getLongitude(), location.getLatitude(), new NetResultCallBack() {
                 @Override
                 public void onSuccess(int actionId, CurrentBean netResult) {
                     // The data is cast to String. Only "y", in any letter case, counts as in
                     // range; any other value, including null, leads to the toast branch.
                     String isInTheRange = (String) netResult.getData();
                     dismissWaitDialog();
                     if("y".equalsIgnoreCase(isInTheRange)) {
                         // Forwards the launching extras, including "ID", and adds "TYPE". A new
                         // Bundle is created when the activity was launched without extras.
                         Bundle b = getIntent().getExtras();
                         if (b == null) {
                             b = new Bundle();
                         }
                         b.putString("TYPE", point != null ? point.getPointType() : null);
                         Log.e("表达爱","不在打卡点范围-------------"+b);
                         startActivity(ExpressLoveActivity.class, b);
                     } else {
                         showToast("不在打卡点范围");
                     }
                 }

                 @Override
                 public void onFail(int actionId, CurrentBean netResult) {
                     showToast(netResult.getErrorMsg());
                     dismissWaitDialog();
                 }
             });
        });
    }

    /**
     * Builds the notice text in this order: the sender nickname in bold, "和", the receiver
     * nickname in bold, the fixed phrase, and an optional 12sp "+amount". The formatted create
     * time is shown as the tag.
     */
    private void showNoticeInfo(DynamicEntity dynamicEntity) {
        BigDecimal startAmount = dynamicEntity.getStarsAmount();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        tvNews.setTagsBackgroundStyle(R.drawable.tag_radius7_colorfed84);
        tvNews.setTagTextColor("#5D1D18");
        UserInfo sendUser = dynamicEntity.getSendUser();
        UserInfo receiveUser = dynamicEntity.getReceiveUser();
        // Nothing is written when the sender is null. When the sender is present, the receiver's
        // nickname is read without a null check.
        if (sendUser != null) {
            spannableStringBuilder.append(new SpanBuilder(sendUser.getNickName(), 14, mContext.getResources().getColor(R.color.white)).setTextStyle(TextStyle.BOLD))
                    .append(new SpanBuilder("和", 14, mContext.getResources().getColor(R.color.white)))
                    .append(new SpanBuilder(receiveUser.getNickName(), 14, mContext.getResources().getColor(R.color.white)).setTextStyle(TextStyle.BOLD))
                    .append(new SpanBuilder("表达了一次爱情，让爱上链，天长地久！", 14, mContext.getResources().getColor(R.color.white)));
            // A positive star amount shows the drill icon variant with the amount appended. A
            // null, zero or negative amount uses the plain single-tag layout.
            if (startAmount != null && startAmount.compareTo(BigDecimal.ZERO) > 0) {
                spannableStringBuilder.append(new SpanBuilder("+" + BigDecimalUtil.rvZeroAndDot(startAmount.toPlainString()), 12, mContext.getResources().getColor(R.color.white)));
                tvNews.setTagStartDrawbleEndContent(mContext, LoveUtil.getTime(dynamicEntity.getCreateTime()), spannableStringBuilder, R.mipmap.icon_love_drill);
            } else {
                tvNews.setSingleTagAndContent(LoveUtil.getTime(dynamicEntity.getCreateTime()), spannableStringBuilder);
            }
        }
    }


    /**
     * An empty list leaves the existing carousel untouched. Each non-empty list builds a new
     * adapter and a new carousel layout manager and attaches a further scroll listener.
     */
    private void showNewDynimic(List<DynamicEntity> dynamicEntityList) {
        if (dynamicEntityList.size() > 0) {
            ExpressLoveDynmicInfoAdapter expressLoveDynmicInfoAdapter = new ExpressLoveDynmicInfoAdapter(new ArrayList<>());
            CarouselLayoutManager   carouselLayoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL);
            carouselLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
            // At most two items are laid out visibly around the center item.
            carouselLayoutManager.setMaxVisibleItems(2);
            recycleview.setLayoutManager(carouselLayoutManager);
            recycleview.setHasFixedSize(true);
            recycleview.setAdapter(expressLoveDynmicInfoAdapter);

            //获取当前中间位置的pos
            carouselLayoutManager.addOnItemSelectionListener(adapterPosition -> currentPosition=adapterPosition);
            //滚动监听
            recycleview.addOnScrollListener(new CenterScrollListener());
            //默认刚进入时候的中间位置
            currentPosition=dynamicEntityList.size()/2;
            // The start position is size / 2 in integer division. For example, five dynamics start
            // centered on index 2, and four dynamics also start on index 2.
            recycleview.scrollToPosition(currentPosition);
            //设置数数据
            expressLoveDynmicInfoAdapter.setNewData(dynamicEntityList);

            expressLoveDynmicInfoAdapter.setOnItemClickListener((adapter,view,position)->{
                // Taps on side items are ignored, so the user must first scroll an item to the
                // center before it opens.
                if(position==currentPosition){
                    DynamicEntity dynamicEntity =  expressLoveDynmicInfoAdapter.getItem(position);
                    if(null != dynamicEntity) {
                        Intent dynimicDetailIntent = new Intent(mContext, DynamicDetailActivity.class);
                        Bundle dynimicDetailBundle = new Bundle();
                        // The detail screen receives the dynamic id, its item type, pageType 1 and
                        // the entity id under "loveArticleId".
                        dynimicDetailBundle.putString("dynamicId",dynamicEntity.getDynamicId());
                        dynimicDetailBundle.putInt("itemType",dynamicEntity.getItemType());
                        dynimicDetailBundle.putInt("pageType",1);
                        dynimicDetailBundle.putString("loveArticleId",dynamicEntity.getId());
                        dynimicDetailIntent.putExtras(dynimicDetailBundle);
                        mContext.startActivity(dynimicDetailIntent);
                    }
                }
            });
        }
    }

    private void getNewDynmic(boolean showLoading) {
        if(showLoading) {
            showWaitDialog();
        }
        LoveBo.getExpressIndexInfo( lovePointId, new NetResultCallBack() {
            @Override
            public void onSuccess(int actionId, CurrentBean netResult) {
                // Parses the raw data string into the response. Its dynamics list feeds both the
                // carousel and the notice below.
                ExpressLoveFirstDataResponse dataList = JSONUtil.getObj(netResult.getDataString(), ExpressLoveFirstDataResponse.class);
                List<DynamicEntity> dynamicEntityList = dataList.getLoveDynamics();
                showNewDynimic(dataList.getLoveDynamics());
                // The count is inserted with %s, so it is shown exactly as the response holds it.
                tvMarkNum.setText(String.format("已有%s人爱情表达", dataList.getMarkUserNum()));


                // Stored even when null, so a later range check can pass a null "TYPE". The title
                // changes only when a point is present.
                point = dataList.getPoint();
                if(null!=point) {
                    title.setTitleName(String.format("%s表达", point.getPointName()));
                }
                //处理消息展示
                if (dynamicEntityList.size() > 0) {
                    // The first dynamic in the list is the one shown as the notice. INVISIBLE
                    // hides the notice but keeps its layout space.
                    DynamicEntity dynamicEntity = dynamicEntityList.get(0);
                    showNoticeInfo(dynamicEntity);
                    flNotice.setVisibility(View.VISIBLE);
                } else {
                    flNotice.setVisibility(View.INVISIBLE);
                }
                dismissWaitDialog();
            }

            @Override
            public void onFail(int actionId, CurrentBean netResult) {
                showToast(netResult.getErrorMsg());
                dismissWaitDialog();
            }
        });
    }

    /**
     * 初始化弹幕
     */
    private void initDankuListener() {
        //弹幕处理类
        mDanMuHelper = new DanMuHelper(mContext);
        // Prepares the view before it is handed to the helper and before its listener can fire.
        danMuView.prepare();
        mDanMuHelper.add(danMuView);

        // When the view reports false, meaning no barrages exist, the next page is requested. This
        // keeps the barrage stream refilling itself.
        danMuView.setOnDanMuExistListener((danMuExit) -> {
            if (!danMuExit) {
                getMarkBarrages();
            }
        });
    }


    /**
     * 打卡弹幕数据
     */
    private void getMarkBarrages() {
        // Asks for 20 items when starting from the beginning, that is when lastId is empty, and 10
        // items per page after that.
        LoveBo.getPointMarkBarrages(mContext, lastId, TextUtils.isEmpty(lastId) ? 20 : 10, new NetResultCallBack() {
            @Override
            public void onSuccess(int actionId, CurrentBean netResult) {
                barragesEntityList = JSONUtil.getListObj(netResult.getDataString(), BarragesEntity.class);
                if (barragesEntityList.size() > 0) {
                    // Moves the cursor to the last id of this page, so the next request continues
                    // after it.
                    lastId = barragesEntityList.get(barragesEntityList.size()-1).getId();
                    for (int i = 0; i < barragesEntityList.size(); i++) {
                        // Skips adding once onDestroy has released the helper and set it to null.
                        if (null != mDanMuHelper) {
                            mDanMuHelper.addDanMu(-1, R.drawable.bg_danmu_style_three, barragesEntityList.get(i));
                        }
                    }
                } else {
                    // An empty page reached through a cursor wraps around: the cursor is reset and
                    // the first page is fetched again. An empty first page stops here, which
                    // prevents endless recursion.
                    if(!TextUtils.isEmpty(lastId)) {
                        lastId = "";
                        getMarkBarrages();
                    }
                }
            }

            @Override
            public void onFail(int actionId, CurrentBean netResult) {
                ToastFactory.toastShort(mContext, netResult.getErrorMsg());
            }
        });
    }

    /**
     * Only POINT_MARK_SUCCESS events react. They silently refresh the count, carousel, title and
     * notice after a successful check-in.
     */
    @Override
    public void onGetEventBusData(EventBean eventBean) {
        ContentValues values = eventBean.getValues();
        if (values == null) return;
        int type = values.getAsInteger("type");
        if (EventMsgManger.POINT_MARK_SUCCESS == type) {
            getNewDynmic(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing and clearing the helper makes any late barrage response skip adding items.
        if(null!=mDanMuHelper){
            mDanMuHelper.release();
            mDanMuHelper=null;
        }
        if (null != barragesEntityList) {
            barragesEntityList.clear();
        }
    }

    /**
     * Handles the return from the location settings screen opened during checkGps.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RRQUEST_GPSCODE is the request code LocationUtils uses when it opens the location settings.
        if (requestCode == LocationUtils.RRQUEST_GPSCODE) {
            // If location is now on, the range check runs directly without repeating the GPS
            // prompt.
            if (LocationUtils.isOpenGps(mActivity)) {
                //重新定位并检查是否在打卡点范围
                checkLocation();
            } else {
                showToast("位置服务未开启，无法使用此功能");
            }
        }
    }

}
