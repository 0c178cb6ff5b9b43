/*
 * Shows the outcome of a gift: author, nickname, star amount, date, transaction hash, and a remark
 * that can collapse or expand. The type of the "DATA" extra picks the source. A
 * GoodsInfoByNfcResponse fills the views from its nested love record. Anything else is read as an
 * AddLoveResponse, whose order JSON is parsed and then parsed again to reach the gift info. The
 * title's left button and the back key both run exit(), which closes earlier gift screens through
 * ActivityManager before finishing this one.
 */
package com.ld.cupidlove.activity.love.goods.gift.send;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.entity.AddGoodsGiftInfo;
import com.ld.cupidlove.entity.AddLoveOrderInfo;
import com.ld.cupidlove.entity.LoveRecordInfo;
import com.ld.cupidlove.entity.response.AddLoveResponse;
import com.ld.cupidlove.entity.response.GoodsInfoByNfcResponse;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.views.ShowAllTextView;
import com.ld.cupidlove.views.TitleBar;
import com.alranex.android.geek.manager.ActivityManager;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.TimeUtil;

import java.io.Serializable;

/**
 * @description: 赠送结果页面
 */
public class GiftAdd_ResultActivity extends NewBaseActivity {

    @BindView(R.id.tv_content)
    ShowAllTextView tvContent;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_starNum)
    TextView tvStarNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_hashNum)
    TextView tvHashNum;
    @BindView(R.id.iv_gift)
    ImageView iv_gift;
    @BindView(R.id.title)
    TitleBar title;
    /**
     * Shared by whichever bind method ran. It starts false, so the first tap on the remark expands
     * it to full length.
     */
    private boolean isExpland=false;//判断是否是展开状态

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_add_result;
    }

    @Override
    public void initView() {
        title.setTitleButtonOnClickListener(new TitleBar.TitleButtonOnClickListener() {
            @Override
            public void LeftButtonOnClick(View v) {
                exit();
            }

            @Override
            public void RightButtonOnClick(View v) {

            }
        });
    }

    /**
     * Closes the earlier gift-flow screens by class through ActivityManager, then this activity.
     * Back navigation then does not land on steps that are already done.
     */
    private void exit() {
        ActivityManager.getActivity().finish(GiftAdd_InputMsgActivity.class);
        ActivityManager.getActivity().finish(GiftAdd_InputMsgActivity.class);
        ActivityManager.getActivity().finish(GiftAdd_InputPersonInfoActivity.class);
        ActivityManager.getActivity().finish(GiftMainActivity.class);
        finish();
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, neither bind method runs and the views keep their layout defaults.
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("DATA");
            GoodsInfoByNfcResponse infoByNfcResponse = null;
            // instanceof is false both for null and for any other type, so either case falls
            // through to bindPayResultData.
            if(serializable instanceof GoodsInfoByNfcResponse){
                infoByNfcResponse = (GoodsInfoByNfcResponse) serializable;
            }
            if(infoByNfcResponse!=null){
                bindHasPubResultData(infoByNfcResponse);
            }else{
                bindPayResultData(bundle);
            }
        }
    }

    /**
     * Works through two nested JSON strings. The response's order text becomes AddLoveOrderInfo,
     * and that order's jsonData text becomes AddGoodsGiftInfo, which supplies most of the shown
     * fields. The hash and hash time come from the response itself.
     */
    private void bindPayResultData(Bundle bundle) {
        AddLoveResponse obj = (AddLoveResponse) bundle.getSerializable("DATA");
        AddLoveOrderInfo orderInfo = JSONUtil.getObj(obj.getOrder(), AddLoveOrderInfo.class);
        AddGoodsGiftInfo addGoodsGiftInfo = JSONUtil.getObj(orderInfo.getJsonData(), AddGoodsGiftInfo.class);
        // The author is shown with a leading dash added by the format string.
        tvAuthor.setText(String.format("-%s", addGoodsGiftInfo.getAuthor()));
        tvNickName.setText(addGoodsGiftInfo.getNickName());
        tvStarNum.setText(BigDecimalUtil.rvZeroAndDot(addGoodsGiftInfo.getStarsAmount()));
        tvTime.setText(TimeUtil.getDateToString(obj.getHashTime(),TimeUtil.YEAR_MONTH_DAY));
        tvHashNum.setText(obj.getHash());
        // The three-line limit is set before the text, matching the collapsed state that
        // isExpland=false describes.
        tvContent.setMaxShowLines(3);
        tvContent.setMyText(addGoodsGiftInfo.getRemark());
        // Each tap switches between a three-line limit and Integer.MAX_VALUE lines. The remark is
        // set again after every limit change, the same order as the initial setup, and then the
        // flag flips.
        tvContent.setOnClickListener(view -> {
            if(isExpland){//显示3行
                tvContent.setMaxShowLines(3);
                tvContent.setMyText(addGoodsGiftInfo.getRemark());//清空展开内容
            }else{//全部展开
                tvContent.setMaxShowLines(Integer.MAX_VALUE);
                tvContent.setMyText(addGoodsGiftInfo.getRemark());
            }
            isExpland = !isExpland;
        });
        // The detail popup gets the order info and a null NFC response. bindHasPubResultData
        // passes the reverse pair.
        iv_gift.setOnClickListener(view -> {
            //详情显示
            DialogManager.getInstance().showGiftDetailPop(mContext,null,orderInfo);
        });
    }

    /**
     * Reads every shown value from the nested love record. The BigDecimal amount goes through
     * toPlainString first, so rvZeroAndDot never receives exponent notation.
     */
    private void bindHasPubResultData(GoodsInfoByNfcResponse infoByNfcResponse) {
        LoveRecordInfo loveRecordInfoRep = infoByNfcResponse.getLoveRecordInfoRep();

        tvAuthor.setText(String.format("-%s", loveRecordInfoRep.getAuthor()));
        tvNickName.setText(loveRecordInfoRep.getNickName());
        tvStarNum.setText(BigDecimalUtil.rvZeroAndDot(loveRecordInfoRep.getAmount().toPlainString()));
        tvTime.setText(TimeUtil.getDateToString(loveRecordInfoRep.getTransactionTime(),TimeUtil.YEAR_MONTH_DAY));
        tvHashNum.setText(loveRecordInfoRep.getTransactionHash());
        tvContent.setMaxShowLines(3);
        tvContent.setMyText(loveRecordInfoRep.getRemark());
        tvContent.setOnClickListener(view -> {
            if(isExpland){//显示3行
                tvContent.setMaxShowLines(3);
                tvContent.setMyText(loveRecordInfoRep.getRemark());//清空展开内容
            }else{//全部展开
                tvContent.setMaxShowLines(Integer.MAX_VALUE);
                tvContent.setMyText(loveRecordInfoRep.getRemark());
            }
            isExpland = !isExpland;
        });
        iv_gift.setOnClickListener(view -> {
            //详情显示
            DialogManager.getInstance().showGiftDetailPop(mContext, infoByNfcResponse,null);
        });
    }


    /**
     * The back key shares exit() with the title's left button, so both close the whole gift flow
     * rather than only this screen.
     */
    @Override
    public boolean onKeyBack(int keyCode, KeyEvent event) {
        exit();
        return true;
    }

}
