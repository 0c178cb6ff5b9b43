/*
 * Centre popup that shows one gift coupon and lets the user claim it. initPopupContent creates the
 * wait dialog, looks up the views, fills them from the coupon and binds the claim button. Claiming
 * shows the wait dialog and calls LoveBo.receiveGiftCoupons. The callback then decides whether the
 * popup closes.
 */
package com.ld.cupidlove.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.cupidlove.R;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.CouponEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.utils.ToastFactory;
import com.ld.cupidlove.views.SelectorView;
import com.lxj.xpopup.core.CenterPopupView;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.TimeUtil;

@SuppressLint("ViewConstructor")
public class ReceiveCouponPop extends CenterPopupView {

    private TextView tv_storeName, tv_time;
    private ImageView iv_price;
    private SelectorView sv_receive;

    private CouponEntity couponEntity;
    private Context context;

    private WaitDialog waitDialog;

    public ReceiveCouponPop(@NonNull Context context, CouponEntity couponEntity) {
        super(context);
        this.context = context;
        this.couponEntity = couponEntity;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The context must be a GeekActivity, or this cast throws.
        waitDialog = new WaitDialog((GeekActivity) context);
        // The lookups must run before setCouponInfo, which writes to these view fields.
        findviewById();
        setCouponInfo();
        //领取
        ClickUtils.viewClick(sv_receive, v -> receiveCoupon());
    }

    //显示优惠券信息
    private void setCouponInfo() {
        // With a null coupon the views keep their layout defaults.
        if (couponEntity != null) {
            tv_storeName.setText(couponEntity.getStoreName());
            GeekBitmap.display(context, iv_price, StringUtils.getRealUrl(couponEntity.getImage()));
            // The start and end times are both formatted with TimeUtil.DEFAULT_DAY_FORMAT into a
            // single validity line.
            tv_time.setText(String.format("有效期：%s至%s", TimeUtil.getDateToString(couponEntity.getStartTime(), TimeUtil.DEFAULT_DAY_FORMAT), TimeUtil.getDateToString(couponEntity.getEndTime(), TimeUtil.DEFAULT_DAY_FORMAT)));
        }
    }

    //领取优惠券
    private void receiveCoupon() {
        waitDialog.show();
        // couponEntity must be non-null here, because its id is read when the request is built.
        LoveBo.receiveGiftCoupons(context, "", couponEntity.getGiftCouponId(), new NetResultCallBack() {
            @Override
            public void onSuccess(int requestCount, CurrentBean currentBean) {
                waitDialog.dismiss();
                // On success both the wait dialog and the popup close.
                dismiss();
                ToastFactory.toastShort(context, "领取成功");
            }

            @Override
            public void onFail(int requestCount, CurrentBean currentBean) {
                // On failure only the wait dialog closes. The popup stays open so the claim can be
                // tried again, and the server's error message is shown.
                waitDialog.dismiss();
                ToastFactory.toastShort(context, currentBean.getErrorMsg());
            }
        });
    }


    private void findviewById() {

        //关闭弹窗
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        //显示优惠券信息
        tv_storeName = findViewById(R.id.tv_storeName);
        iv_price = findViewById(R.id.iv_price);
        sv_receive = findViewById(R.id.sv_receive);
        tv_time = findViewById(R.id.tv_time);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_receive_coupon_view;
    }
}
