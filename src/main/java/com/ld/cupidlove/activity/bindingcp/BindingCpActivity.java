/*
 * Shows the couple-binding screen, where the user's own binding code appears and the layout is
 * switched by the "type" intent extra. initView puts a placeholder code on screen and picks which
 * views are visible. initData then asks CPBindBo for the real code and, on success, writes it into
 * the same TextView. Clicks on the back icon and the two love-code views all go to onViewClicked.
 */
package com.ld.cupidlove.activity.bindingcp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.bo.CPBindBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.model.bean.CurrentBean;

public class BindingCpActivity extends NewBaseActivity {


    @BindView(R.id.tv_binding_code)
    TextView tvBindingCode;
    @BindView(R.id.tv_binding_Ta_loveCode)
    TextView tvBindingTaLoveCode;
    @BindView(R.id.tv_binding_me_loveCode)
    TextView tvBindingMeLoveCode;
    @BindView(R.id.tv_binding_content)
    TextView tvBindingContent;

    private String type="0";

    @Override
    public void initView() {
        // Placeholder that stays visible until the request in initData succeeds with retCode "0".
        tvBindingCode.setText("123456");
        if (getIntent()!=null){
            // getStringExtra returns null when "type" is absent; the "0" default is kept then.
            String extraType=getIntent().getStringExtra("type");
            if (extraType!=null){
                type=extraType;
            }

            // Any value other than "0" or "1", such as "2", matches neither branch and leaves each
            // view's visibility as the layout declares it.
            if (type.equals("0")){
                tvBindingMeLoveCode.setVisibility(View.VISIBLE);
                tvBindingTaLoveCode.setVisibility(View.VISIBLE);
                tvBindingContent.setVisibility(View.GONE);

            }else if (type.equals("1")){

                tvBindingMeLoveCode.setVisibility(View.GONE);
                tvBindingTaLoveCode.setVisibility(View.GONE);
                tvBindingContent.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void initData() {
        CPBindBo.getLoveMeCode(mActivity, new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean sub) {
                // A reply that reaches onSuccess with any retCode other than "0" is ignored, so
                // the placeholder code stays on screen.
                if (sub.getRetCode().equals("0")){
                    tvBindingCode.setText(sub.getDataString());

                }
            }

            @Override
            public void onFail(int code, CurrentBean sub) {
                // Failures only surface as a toast of the server's error message, and the code
                // view keeps its current text.
                showToast(sub.getErrorMsg());
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the @BindView fields in this activity's views and attaches the @OnClick handler
        // to the three listed views.
        ButterKnife.bind(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_cp;
    }

    /**
     * Only the back icon does real work; the two love-code views just show a toast naming the code
     * to fill in.
     */
    @OnClick({R.id.img_back, R.id.tv_binding_me_loveCode, R.id.tv_binding_Ta_loveCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.tv_binding_me_loveCode:
                showToast("填写我的Love码");
                break;
            case R.id.tv_binding_Ta_loveCode:
                showToast("填写Ta的Love码");
                break;
        }
    }
}
