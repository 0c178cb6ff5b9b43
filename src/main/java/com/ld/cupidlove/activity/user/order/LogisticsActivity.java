/*
 * Shows shipment tracking for an order. It fetches the logistics record by the "ID" extra, then
 * fills in the state, carrier and tracking number and adds one row per tracking event. The first
 * event is drawn in the "current" style and every later event in the "past" style.
 */
package com.ld.cupidlove.activity.user.order;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.OrderBo;
import com.ld.cupidlove.entity.order.LogisticsEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;

import java.util.List;

public class LogisticsActivity extends BaseActivity {
    @FindViewById(id = R.id.state)
    private TextView stateTv;
    @FindViewById(id = R.id.logistics_company)
    private TextView logisticsCompanyTv;
    @FindViewById(id = R.id.logistics_no)
    private TextView logisticsNoTv;
    @FindViewById(id = R.id.logistics_layout)
    private LinearLayout logisticsLayout;

    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("TAG", "查看物流");
        setContentView(R.layout.activity_detail_logistics);
        // The status bar color and light mode are applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        orderId = getIntent().getStringExtra("ID");

        initData();
    }

    private void initData() {
        OrderBo.getLogisticsList(orderId, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int resultCode, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    LogisticsEntity entity = JSONUtil.getObj(currentBean.getDataString(), LogisticsEntity.class);
                    List<LogisticsEntity.LogisticsRepsBean> add = entity.getLogisticsReps();
                    // Rows are appended to the layout, so each successful load adds to any rows
                    // already there.
                    initLogisticsLayout(add);

                    stateTv.setText(entity.getStateText());
                    logisticsCompanyTv.setText(entity.getCompany());
                    logisticsNoTv.setText(entity.getLogisticCode());

                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * Each row layout holds both styles; the one not used is set INVISIBLE rather than GONE, so it
     * keeps its space and all rows share the same layout.
     */
    private void initLogisticsLayout(List<LogisticsEntity.LogisticsRepsBean> list) {
        for (int i = 0; i < list.size(); i++) {
            LogisticsEntity.LogisticsRepsBean bean = list.get(i);
            // Inflated without a parent; the row gets its layout params when addView attaches it.
            View view = mInflater.inflate(R.layout.item_logistics_list, null);
            View currLayout = view.findViewById(R.id.curr_layout);
            View lastLayout = view.findViewById(R.id.last_layout);
            TextView conTentTv1 = view.findViewById(R.id.content1);
            TextView conTentTv2 = view.findViewById(R.id.content2);
            TextView timeTv1 = view.findViewById(R.id.time1);
            TextView timeTv2 = view.findViewById(R.id.time2);
            if (i == 0) {
                currLayout.setVisibility(View.VISIBLE);
                lastLayout.setVisibility(View.INVISIBLE);

                conTentTv1.setText(bean.getAcceptStation());
                timeTv1.setText(bean.getAcceptTime());
            } else {
                lastLayout.setVisibility(View.VISIBLE);
                currLayout.setVisibility(View.INVISIBLE);

                conTentTv2.setText(bean.getAcceptStation());
                timeTv2.setText(bean.getAcceptTime());
            }
            logisticsLayout.addView(view);
        }
    }
}
