/*
 * Hosts a two-step commemoration flow in one container. The first step is a main fragment built
 * from the GoodsInfoByNfcResponse passed under "DATA"; the second is a publish fragment opened
 * from it. When the publish fragment hands over an entry, the device location is fetched first.
 * The entry is then stamped with longitude and latitude and uploaded for the goods' bind id. On
 * success, the returned response goes to Commenorate_PubSuccessActivity and this screen finishes;
 * on failure, the error message is shown and the user stays on the publish page.
 */
package com.ld.cupidlove.activity.love.goods.commemorate;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.bo.GoodsBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.ExpressLoveEntity;
import com.ld.cupidlove.entity.response.GoodsInfoByNfcResponse;
import com.ld.cupidlove.manage.LocationUtils;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.CheckTools;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.utils.JSONUtil;

public class CommemorateMainActivity extends NewBaseActivity {

    CommemorateMainFrg commemorateMainFrg;
    /**
     * Latest fix from LocationUtils, set in the location callback just before pub() reads it.
     */
    AMapLocation aMapLocation;
    GoodsInfoByNfcResponse goodsInfoByNfcResponse;
    private Commenorate_PubFrg pubFrg;
    /**
     * Read from the "merchandiseIdLockIn" extra; in this class it is only logged.
     */
    String isSay ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_frame_frg;
    }

    @Override
    public void initView() {
        // Without extras, no fragment is shown and the container stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goodsInfoByNfcResponse = (GoodsInfoByNfcResponse) bundle.getSerializable("DATA");
            // The main page is shown before isSay is read, so it does not depend on that extra.
            showMainFrg();
            //判断是要显示的界面
            isSay = bundle.getString("merchandiseIdLockIn");

            Log.e("NFC_TAG", "isSay-----"+"CommemorateMainActivity----------"+isSay);
        }
    }


    @Override
    public void initData() {

    }

    private void showMainFrg() {
        Log.e("NFC_TAG", "纪念主页---------------" );
        // Created once here and reused whenever the flow returns from the publish page.
        commemorateMainFrg = CommemorateMainFrg.newsInstance(goodsInfoByNfcResponse);
        setDefaultFragment(commemorateMainFrg, R.id.containerLayout);
        // Each next event builds a fresh publish fragment, replacing the previous pubFrg.
        commemorateMainFrg.setOnNextListener(ignored -> showPubFrg());
    }

    private void showPubFrg() {
        Log.e("NFC_TAG", "显示纪念页面---------------" );
        //显示发布页
        pubFrg = Commenorate_PubFrg.newsInstance(goodsInfoByNfcResponse);
        pubFrg.setOnNextListener(new Commenorate_PubFrg.OnNextListener() {
            @Override
            public void onNext(ExpressLoveEntity expressLoveEntity) {
                // The upload waits for the location callback, so nothing is published until a
                // location arrives.
                LocationUtils.getInstance().startLocation(mActivity, aMapLocation1 -> {
                    aMapLocation = aMapLocation1;
                    pub(expressLoveEntity);
                });
            }

            @Override
            public void onFinish() {
                // Returns to the existing main fragment rather than creating a new one.
                switchFragment(commemorateMainFrg, R.id.containerLayout);
            }
        });
        switchFragment(pubFrg, R.id.containerLayout);

    }

    /**
     * 上传
     */
    final void pub(ExpressLoveEntity expressLoveEntity) {
        // Needs aMapLocation and the response's loveMerchandise to be set. The wait dialog is
        // dismissed in both callbacks.
        showWaitDialog();
        Log.e("NFC_TAG", "发布纪念----" );
        expressLoveEntity.setLongitude(aMapLocation.getLongitude());
        expressLoveEntity.setLatitude(aMapLocation.getLatitude());
        GoodsBo.pubMerchandises(goodsInfoByNfcResponse.getLoveMerchandise().getBindId(), expressLoveEntity, new NetResultCallBack() {
            @Override
            public void onSuccess(int Reason, CurrentBean result) {
                dismissWaitDialog();
                // The server's data string is parsed back into a GoodsInfoByNfcResponse and passed
                // on under the same "DATA" key this activity reads.
                GoodsInfoByNfcResponse response = JSONUtil.getObj(result.getDataString(), GoodsInfoByNfcResponse.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA", response);
                startActivity(Commenorate_PubSuccessActivity.class, bundle);
                finish();
            }

            @Override
            public void onFail(int Reason, CurrentBean result) {
                dismissWaitDialog();
                showToast(result.getErrorMsg());
            }
        });
    }


    @Override
    protected void setStatusBar() {
        DecorViewUtil.setFullAndTranslucent(mActivity);
    }

    @Override
    public boolean onKeyBack(int keyCode, KeyEvent event) {

        // Back is always consumed. From the publish page it returns to the main fragment;
        // otherwise the activity finishes.
        if (CheckTools.isFragmentShowed(pubFrg)) {

            switchFragment(commemorateMainFrg, R.id.containerLayout);
        } else {

            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once a publish fragment exists; the main fragment does not
        // receive them here.
        if (pubFrg!=null){
            pubFrg.onActivityResults(requestCode, resultCode, data);

        }
    }
}
