/*
 * Shows the detail page of one place passed in through the intent. It fills the header picture and
 * names, a visit count with the number in red, the address, optional hours and hash, and the
 * rich-text introduction from the passed LovePlaceEntity. It then asks the server for the
 * footprint messages left at the place and for its comments. The entity field is set once in init
 * and later read by the click handler and by both request methods, so init must set it before
 * either request runs. Footprints are appended as inflated rows, while only the first comment
 * fills a fixed preview block that stays hidden otherwise.
 */
package com.ld.cupidlove.activity.love;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.MainBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.entity.CommentEntity;
import com.ld.cupidlove.entity.main.LovePlaceEntity;
import com.ld.cupidlove.entity.user.FootPrintEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.LoveUtil;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.TimeUtil;
import com.alranex.android.geek.view.FindViewById;

import java.util.List;

/**
 * 恋爱店铺详情
 */
public class LoveMerchantDetailActivity extends BaseActivity {
    @FindViewById(id = R.id.picture)
    private ImageView pictureIv;
    @FindViewById(id = R.id.shop_name)
    private TextView shopNameTv;
    @FindViewById(id = R.id.shop_name1)
    private TextView shopNameTv1;
    @FindViewById(id = R.id.intro)
    private TextView introTv;
    @FindViewById(id = R.id.walk_number)
    private TextView walkNumTv;
    @FindViewById(id = R.id.address)
    private TextView addressTv;
    @FindViewById(id = R.id.open_time)
    private TextView openTimeTv;
    @FindViewById(id = R.id.hash_value)
    private TextView hashValueTv;
    @FindViewById(id = R.id.all)
    private View allTv;
    @FindViewById(id = R.id.walk_layout)
    private LinearLayout walkLayout;
    @FindViewById(id = R.id.comment_layout)
    private View commentLayout;
    @FindViewById(id = R.id.avatar)
    private ImageView avatarIv;
    @FindViewById(id = R.id.name)
    private TextView nameTv;
    @FindViewById(id = R.id.rating_bar)
    private RatingBar ratingBar;
    @FindViewById(id = R.id.time)
    private TextView timeTv;
    @FindViewById(id = R.id.content)
    private TextView contentTv;
    @FindViewById(id = R.id.detail)
    private TextView detailTv;
    @FindViewById(id = R.id.web_introduction)
    private WebView webView;

    /**
     * Place being shown; both requests send its type and typeId, and it is passed on unchanged to
     * AllCommentActivity.
     */
    private LovePlaceEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_merchant_love);
        init();
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        // The "DATA" extra must hold a LovePlaceEntity; without it entity is null and the next
        // line throws a NullPointerException.
        entity = (LovePlaceEntity) getIntent().getSerializableExtra("DATA");
        // The stored picture path is relative and is prefixed with the image host here.
        String url = "http://images.example/" + entity.getShopPic();
        GeekBitmap.display(mActivity, pictureIv, url);
        shopNameTv.setText(entity.getLogoName());
        shopNameTv1.setText(entity.getLogoName());
        introTv.setText(entity.getIntro());

        // Builds "已有N人在这里见证爱情", so the digits of the count sit between a two-character prefix and
        // an eight-character suffix.
        StringBuilder builder = new StringBuilder();
        builder.append("已有");
        builder.append(entity.getWalkNum() + "");
        builder.append("人在这里见证爱情");
        SpannableString spanString = new SpannableString(builder.toString());
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.red));
        // The span [2, length-8) covers exactly the count: for walkNum 125 the text is 13
        // characters, so red runs from index 2 to 5 over "125".
        spanString.setSpan(span, 2, builder.length() - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        walkNumTv.setText(spanString);

        addressTv.setText("详细地址：" + entity.getAdress());
        // Hours and hash are written only when present; otherwise these views keep whatever the
        // layout gives them.
        if (!TextUtils.isEmpty(entity.getBusinessHours())) {
            openTimeTv.setText("营业时间：" + entity.getBusinessHours());
        }
        if (!TextUtils.isEmpty(entity.getHash())) {
            hashValueTv.setText("位置哈希值：" + entity.getHash());
        }
        // Opens the full comment list for this same place, since the preview below shows only one
        // comment.
        allTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mActivity, AllCommentActivity.class);
                i.putExtra("DATA", entity);
                startActivity(i);
            }
        });
        // Both requests are asynchronous, so the web view loads while they are pending and their
        // results appear whenever the replies arrive.
        getMerchantSceneWindingList();
        getCommentList();
        String htmlData = getHtmlData(entity.getContentHtml());
        // With a null base URL, relative links in the markup have no page to resolve against.
        webView.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
    }

    /**
     * 这个方法是用来对字符串进行处理,  获取富文本对应的HTML格式，
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width with zoom disabled, and the img rule
        // caps images at the view width while keeping their aspect ratio.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * Appends one inflated row per footprint to walkLayout, in list order; an unsuccessful reply
     * or a null parse result adds nothing, and since rows are only ever added, a second call would
     * list every entry twice.
     */
    private void getMerchantSceneWindingList() {
        MainBo.getMerchantSceneWindingList(entity.getType(), entity.getTypeId(), new NewResultCallBack() {
            @Override
            public void onResultSuccess(int type, CurrentBean bean) {
                if (bean.isSuccess()) {
                    List<FootPrintEntity> list = JSONUtil.getListObj(bean.getDataString(), FootPrintEntity.class);
                    if (list == null) {
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        // This local entity is a footprint and hides the activity's place field
                        // inside the loop.
                        FootPrintEntity entity = list.get(i);
                        View v = mInflater.inflate(R.layout.item_winding_offline_list, null);
                        ImageView avatarIv = (ImageView) v.findViewById(R.id.avatar);
                        TextView contentTv = (TextView) v.findViewById(R.id.content);
                        TextView timeTv = (TextView) v.findViewById(R.id.time);

                        String url = "http://images.example/" + entity.getSendUserPic();
                        GeekBitmap.display(mActivity, avatarIv, url);
                        // Row text reads "<sender>对<receiver>说：" followed by the remark as
                        // returned by LoveUtil.getContent.
                        String sendName = entity.getSendUserNickName() + "对";
                        String receiveName = entity.getReceiveUserNickName() + "说：";
                        contentTv.setText(sendName + receiveName + LoveUtil.getContent(entity.getRemark()));
                        timeTv.setText(TimeUtil.getDateToString(entity.getCreateTime()));
                        walkLayout.addView(v);
                    }
                }
            }
        });
    }

    /**
     * Sends two null arguments besides type and typeId and shows only the first entry;
     * commentLayout becomes visible only when the list has at least one item, so an empty or
     * unsuccessful reply leaves it as the layout set it.
     */
    private void getCommentList() {
        MainBo.getCommentList(entity.getType(), entity.getTypeId(), null, null, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int type, CurrentBean bean) {
                if (bean.isSuccess()) {
                    List<CommentEntity> list = JSONUtil.getListObj(bean.getDataString(), CommentEntity.class);
                    if (list != null && list.size() > 0) {
                        commentLayout.setVisibility(View.VISIBLE);
                        CommentEntity commentEntity = list.get(0);
                        String url = "http://images.example/" + commentEntity.getUserAvatar();
                        // These are the activity's own preview views, the same fields bound at the
                        // top of the class, not views of a row.
                        GeekBitmap.display(mActivity, avatarIv, url);
                        nameTv.setText(commentEntity.getUserName());
                        ratingBar.setRating(commentEntity.getStar());
                        timeTv.setText(TimeUtil.getDateToString(commentEntity.getCreateTime()));
                        contentTv.setText(commentEntity.getContent());
                    }
                }
            }
        });
    }


}
