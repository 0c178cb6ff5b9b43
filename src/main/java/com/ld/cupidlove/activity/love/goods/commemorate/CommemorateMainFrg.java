/*
 * Shows the NFC-scanned goods passed in its arguments and hands the next step to whoever set the
 * OnNextListener. newsInstance stores the response, initView reads it back and fills in the
 * picture, name, hash and point name, and initData wires the next button to the listener.
 */
package com.ld.cupidlove.activity.love.goods.commemorate;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.callback.OnNextListener;
import com.ld.cupidlove.entity.GiftInfo;
import com.ld.cupidlove.entity.response.GoodsInfoByNfcResponse;
import com.ld.cupidlove.utils.ClickUtils;
import com.alranex.android.geek.bitmap.GeekBitmap;

/**
 * 纪念物首页: the anniversary goods read by NFC (picture, name, hash) and the point it is bound
 * to; "去纪念" tells CommemorateMainActivity to open the publish page.
 */
public class CommemorateMainFrg extends BaseFragment {

    @BindView(R.id.iv_goodsIcon)
    ImageView ivGoodsIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hashNum)
    TextView tvHashNum;
    @BindView(R.id.tv_pointName)
    TextView tvPointName;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Set by the host and read only at click time, so it can be set any time before the user taps.
     */
    private OnNextListener onNextListener;

    /**
     * The response travels as a Serializable under "DATA", as for Commenorate_PubFrg.
     */
    public static CommemorateMainFrg newsInstance(GoodsInfoByNfcResponse goodsInfoByNfcResponse) {
        CommemorateMainFrg commemorateMainFrg = new CommemorateMainFrg();
        Bundle bundle = new Bundle();
        // The fragment manager keeps the arguments, so the response is still there if the fragment
        // is recreated.
        bundle.putSerializable("DATA", goodsInfoByNfcResponse);
        commemorateMainFrg.setArguments(bundle);
        return commemorateMainFrg;
    }

    public void setOnNextListener(OnNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_commemorate_main;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        // Missing arguments or no "DATA" entry leave every view as the layout set it.
        GoodsInfoByNfcResponse response = arguments == null ? null : (GoodsInfoByNfcResponse) arguments.getSerializable("DATA");
        if (response == null) {
            return;
        }
        GiftInfo info = response.getLoveMerchandise();
        // A response without goods skips the picture, name and hash but still shows the point.
        if (info != null) {
            GeekBitmap.display(mActivity, ivGoodsIcon, info.getPic());
            tvName.setText(info.getName());
            tvHashNum.setText(info.getHash());
        }
        if (response.getPoint() != null) {
            tvPointName.setText(response.getPoint().getPointName());
        }
    }

    @Override
    protected void initData() {
        ClickUtils.viewClick(tvNext, view -> {
            if (onNextListener != null) {
                // Passes null, so the click carries no data of its own. Without a listener the tap
                // does nothing.
                onNextListener.onNext(null);
            }
        });
    }
}
