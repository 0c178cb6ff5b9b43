/*
 * Shows the detail page of one scene place passed in through the intent, with the same steps as
 * the merchant detail page: header picture and names, a visit count with the number in red, the
 * address, optional hours and hash, and the rich-text introduction. Unlike that page it has no
 * comment preview and no link to all comments. Its only server call fetches footprint messages,
 * which arrive in a callback and are appended as rows to walkLayout. init sets the entity field
 * before that request reads its type and typeId.
 */
package com.ld.cupidlove.activity.love;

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
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.MainBo;
import com.ld.cupidlove.bo.NewResultCallBack;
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
 * 场景地点详情
 */
public class ScenePlaceDetailActivity extends BaseActivity {
    @FindViewById(id = R.id.picture)
    private ImageView pictureIv;
    @FindViewById(id = R.id.name)
    private TextView nameTv;
    @FindViewById(id = R.id.name1)
    private TextView nameTv1;
    @FindViewById(id = R.id.content)
    private TextView contentTv;
    @FindViewById(id = R.id.walk_number)
    private TextView walkNumTv;
    @FindViewById(id = R.id.address)
    private TextView addressTv;
    @FindViewById(id = R.id.open_time)
    private TextView openTimeTv;
    @FindViewById(id = R.id.hash_value)
    private TextView hashValueTv;
    @FindViewById(id = R.id.walk_layout)
    private LinearLayout walkLayout;
    @FindViewById(id = R.id.web_introduction)
    private WebView webView;

    /**
     * Set from the "DATA" extra in init and read by the footprint request for its type and typeId.
     */
    private LovePlaceEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_place_scene);
        init();
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        // The extra must hold a LovePlaceEntity; without it entity is null and the next line
        // throws a NullPointerException.
        entity = (LovePlaceEntity) getIntent().getSerializableExtra("DATA");
        String url = "http://images.example/" + entity.getShopPic();
        GeekBitmap.display(mActivity, pictureIv, url);
        nameTv.setText(entity.getLogoName());
        nameTv1.setText(entity.getLogoName());
        contentTv.setText(entity.getIntro());

        // Prefix "已有" is two characters and suffix "人在这里见证爱情" is eight, so the count lies between
        // them.
        StringBuilder builder = new StringBuilder();
        builder.append("已有");
        builder.append(entity.getWalkNum() + "");
        builder.append("人在这里见证爱情");
        SpannableString spanString = new SpannableString(builder.toString());
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.red));
        // For walkNum 7 the text is 11 characters, so the red span runs from 2 to 3 and covers
        // just "7".
        spanString.setSpan(span, 2, builder.length() - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        walkNumTv.setText(spanString);

        addressTv.setText("详细地址：" + entity.getAdress());
        // Hours and hash are set only when non-empty; otherwise the views keep their layout
        // values.
        if (!TextUtils.isEmpty(entity.getBusinessHours())) {
            openTimeTv.setText("营业时间：" + entity.getBusinessHours());
        }
        if (!TextUtils.isEmpty(entity.getHash())) {
            hashValueTv.setText("位置哈希值：" + entity.getHash());
        }

        String htmlData = getHtmlData(entity.getContentHtml());
        // The page loads before the footprint request is sent, and its rows are added later from
        // the callback.
        webView.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
        getMerchantSceneWindingList();
    }

    /**
     * 这个方法是用来对字符串进行处理,  获取富文本对应的HTML格式，
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width without zoom, and the img rule keeps
        // images within the view width at their own aspect ratio.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * Adds one row per footprint to walkLayout in list order; an unsuccessful reply or a null list
     * adds nothing, and existing rows are never removed.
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
                        // This local entity is a footprint and hides the place field for the rest
                        // of the loop.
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

}
