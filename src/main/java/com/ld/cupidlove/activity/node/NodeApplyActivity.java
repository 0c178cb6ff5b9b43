/*
 * Collects a node application (name, phone, SMS code, chosen node and region), posts it through a
 * presenter, and opens a success screen when the server answers with retCode "0". onCreate must
 * run first, because it binds the views and creates the wait dialog, countdown, presenters and
 * city dialog that the click handlers use. The node choice comes back through onActivityResult
 * from PickNodeActivity into selectId and selectTv. The city dialog's confirm callback fills
 * province, city and pid. Two inner BackResult classes receive the presenter results: one for the
 * application and one for the SMS code request, which starts a 60-second countdown on tvCode.
 */
package com.ld.cupidlove.activity.node;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.custom.DialogCity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.presenter.TwoCodePresenterImp;
import com.ld.cupidlove.presenter.UserNodeApplytsPresenterImp;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.countdown.GeekCountDownTimer;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.PrintUtil;

public class NodeApplyActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.relative_one)
    RelativeLayout relativeOne;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.relative_two)
    RelativeLayout relativeTwo;
    @BindView(R.id.relative_three)
    RelativeLayout relativeThree;
    @BindView(R.id.relative_four)
    RelativeLayout relativeFour;
    @BindView(R.id.relative_five)
    RelativeLayout relativeFive;
    @BindView(R.id.ck_click)
    CheckBox ckClick;
    @BindView(R.id.btn_go)
    Button btnGo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_posbond)
    TextView selectTv;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.edit_code)
    EditText edCode;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    /**
     * Shown only after an application request is handed to its presenter; UserNodeApply dismisses
     * it on every outcome, while the SMS request never shows it.
     */
    private WaitDialog waitDialog;
    private DialogCity cityDialog;
    private UserNodeApplytsPresenterImp userNodeApplytsPresenterImp;
    /**
     * Read once in onCreate from StringCache under "token" and not re-read, so every application
     * sent from this screen carries that value.
     */
    private String token;
    /**
     * Node id sent as "nodeId"; it starts at 4 until a selection comes back from
     * PickNodeActivity, and becomes -1 if that result lacks "selectId".
     */
    private int selectId = 4;
    private TwoCodePresenterImp twoCodePresenterImp;
    /**
     * 倒计时
     */
    private GeekCountDownTimer geekCountDownTimer;
    /**
     * province and city only build the label text; pid, taken from the dialog's area id, is what
     * gets sent as "city". All three stay null until the user confirms the city dialog.
     */
    private String province,pid;
    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_node);
        ButterKnife.bind(this);
         waitDialog = new WaitDialog(mActivity);
         // 60 * 1000 ms in total with 1000 ms ticks gives 60 ticks, driven on tvCode; it is
         // started only after the SMS request succeeds.
         geekCountDownTimer =new GeekCountDownTimer(60 * 1000, 1000, tvCode);
        token = StringCache.get("token");
        userNodeApplytsPresenterImp = new UserNodeApplytsPresenterImp(new UserNodeApply());
        twoCodePresenterImp = new TwoCodePresenterImp(new TwoCodeNodeEntry());
        // From API 21 the title bar is pushed down by the status bar height, and the status bar is
        // made white in light mode. The cast requires titleLayout's parent to be a LinearLayout,
        // or it throws ClassCastException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(layoutParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
         // Created once and reused; showDialog attaches a fresh listener before each show.
         cityDialog = new DialogCity(mActivity);

    }
    /**
     * Replaces the dialog's listener on every call, so only the latest confirm handler runs.
     * Confirm copies province, city and area id out of the dialog, fills tvCity and dismisses the
     * dialog. Cancel does nothing here.
     */
    private void showDialog(){
        cityDialog.setClicklistener(new DialogCity.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                province = cityDialog.getProvince();
                city=cityDialog.getCity();
                pid = cityDialog.getAreaId();
                // Province and city are joined with no separator. Any non-empty text here is what
                // the submit check treats as a chosen region.
                tvCity.setText(province + city);
                cityDialog.dismiss();

            }

            @Override
            public void doCancel() {

            }
        });
        cityDialog.show();
    }

    /**
     * Every clickable id, including node_notice and tv_code, is routed here and dispatched by view
     * id.
     */
    @OnClick({R.id.iv_back, R.id.tv_two, R.id.relative_one, R.id.relative_three, R.id.ck_click, R.id.btn_go,R.id.node_notice,R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_two:
                startActivity(new Intent(mActivity, NodeMiningInstructionActivity.class));
                break;
            // Reuses this activity's own intent, so its extras travel to PickNodeActivity;
            // request code 1 is the one onActivityResult checks.
            case R.id.relative_one:
                Intent intent1 = getIntent();
                intent1.setClass(mActivity, PickNodeActivity.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.relative_three:
                showDialog();
                break;
            // The checkbox toggles its own state; that state is read only at submit time.
            case R.id.ck_click:
                break;
            // Checks run in the order name, phone, code, region, terms. The first one that fails
            // shows a toast and returns before any request, so the wait dialog is not shown.
            case R.id.btn_go:
                String name = edName.getText().toString();
                String phone = edPhone.getText().toString();
                String code = edCode.getText().toString();
                if (TextUtils.isEmpty(name)){
                    PrintUtil.toastMakeText("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)){
                    PrintUtil.toastMakeText("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)){
                    // The missing-code toast reuses the code field's hint as its message.
                    PrintUtil.toastMakeText(edCode.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(tvCity.getText().toString())){
                    Toast.makeText(getBaseContext(),"请选择省份",Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!ckClick.isChecked()){
                    PrintUtil.toastMakeText("请阅读条款");
                    return;
                }
                // The body holds the cached token, selectId as nodeId, the typed name, pid as the
                // city, and the typed code.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("token", token);
                jsonObject.addProperty("nodeId", selectId);
                jsonObject.addProperty("userName", edName.getText().toString());
                jsonObject.addProperty("city", pid);
                jsonObject.addProperty("code", edCode.getText().toString());
                userNodeApplytsPresenterImp.mPresenter(jsonObject);
                // Shown after the request is handed off; UserNodeApply's success and fail both
                // dismiss it.
                waitDialog.show();
                break;
            case R.id.tv_code:
                // The phone number is trimmed here before the check and before sending. The
                // request goes out with smsType "applynodes", and its result arrives in
                // TwoCodeNodeEntry.
                if(TextUtils.isEmpty(edPhone.getText().toString().trim())){
                    PrintUtil.toastMakeText("请输入手机号");
                    return;
                }
                JsonObject jsonBoundClass = new JsonObject();
                jsonBoundClass.addProperty("mobileNo", edPhone.getText().toString().trim());
                jsonBoundClass.addProperty("smsType", "applynodes");
                twoCodePresenterImp.mPresenter(jsonBoundClass);
                break;
            case R.id.node_notice:
                startActivity(new Intent(mActivity, NodeNoticeActivity.class));
                break;
        }
    }
    /**
     * Any result other than RESULT_OK returns early, so a cancelled pick keeps the previous
     * selectId and label. Only request code 1 is handled. For example, a result carrying selectId
     * 7 and text "A" sets selectId to 7 and the label to "A".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK){
            return;
        }
        if (1==requestCode){
            selectId = data.getIntExtra("selectId",-1);
            selectTv.setText(data.getStringExtra("text"));
        }

    }

    /**
     * On retCode "0" this opens NodeSucceededActivity, passing the node label as "name", and
     * finishes this screen. Any other code shows the server's errorMsg. The wait dialog is
     * dismissed on every path, including a null bean and fail.
     */
    private class UserNodeApply implements MContant.BackResult<CurrentBean> {
        @Override
        public void success(CurrentBean bean) {
            if (bean != null) {
                if (bean.getRetCode().equals("0")) {
                    Intent intent = new Intent(mActivity, NodeSucceededActivity.class);
                    intent.putExtra("name",selectTv.getText().toString());
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(getBaseContext(), bean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            waitDialog.dismiss();
        }

        @Override
        public void fail(Throwable e) {
            waitDialog.dismiss();
        }
    }

    /**
     * On retCode "0" this shows a confirmation toast and starts the countdown. Any other code
     * shows errorMsg. A null bean or a failure produces no feedback, and the countdown is not
     * started.
     */
    private class TwoCodeNodeEntry implements MContant.BackResult<CurrentBean> {
        @Override
        public void success(CurrentBean bean) {
            if (bean != null) {
                if (bean.getRetCode().equals("0")) {
                    Toast.makeText(getBaseContext(), "发送消息成功", Toast.LENGTH_SHORT).show();
                    geekCountDownTimer.start();
                } else {
                    Toast.makeText(getBaseContext(), bean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void fail(Throwable e) {
        }
    }
}
