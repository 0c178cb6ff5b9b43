/*
 * Shows an online head count as six digit boxes built in code inside number_layout, each starting
 * at '0'. A count arrives either as a String event through EventBus or as a RabbitMqMessage of
 * type person_number, whose data is passed on through a Handler. Both routes end in
 * executeNumberMsg, which writes the last six characters of the string into the boxes from the
 * right.
 */
package com.ld.cupidlove.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.RabbitMqMessage;
import com.alranex.android.geek.utils.Window;
import com.alranex.android.geek.view.FindViewById;
import com.alranex.android.geek.view.InjectedView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 在线人数显示视图
 */

public class PeopleNumberView extends LinearLayout {

    private Context mContext;

    private LayoutInflater mInflater;

    @FindViewById(id = R.id.number_layout)
    private LinearLayout numberLayout;

    public PeopleNumberView(Context context) {
        super(context);

        initView(context);
    }

    public PeopleNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PeopleNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Created by the field initializer during construction, so it posts to the looper of the
     * thread that builds the view.
     */
    private Handler mHandler = new Handler();

    private void initView(Context context) {

        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.view_number_people, this);
        InjectedView.init(this, view);

        // Registers on construction; unregistered when detached from the window and registered
        // again when attached.
        EventBus.getDefault().register(this);

        initNumberLayout();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * 初始化数字布局
     */
    private void initNumberLayout() {

        for (int i = 0; i < 6; i++) {
            TypefaceFontTextView numberTv = new TypefaceFontTextView(mContext);
            // Each box gets a fixed size and right margin converted with Window.toPx; exactly six
            // children are added because executeNumberMsg reads indexes 0 to 5.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Window.toPx(22f), Window.toPx(26f));

            params.rightMargin = Window.toPx(6f);

            numberTv.setLayoutParams(params);
            numberTv.setBackgroundResource(R.drawable.bg_people_number);
            numberTv.setTextSize(18f);
            numberTv.setGravity(Gravity.CENTER);
            numberTv.setTextColor(Color.parseColor("#f73989"));
            numberTv.setText("0");

            numberLayout.addView(numberTv);
        }

    }

    @Subscribe
    public void getSysNumber(String numberMsg) {

        // Empty or null strings are ignored; @Subscribe without a thread mode runs this on the
        // thread that posted the event.
        if (TextUtils.isEmpty(numberMsg))
            return;

        executeNumberMsg(numberMsg);

    }

    /**
     * 接收在线人数消息
     */
    public void setMqNumber(final RabbitMqMessage rabbitMqMessage) {

        // Messages of any other type are dropped; the data string is applied later on the
        // Handler's thread, not on the caller's.
        if (rabbitMqMessage.getType().equals("person_number")) {

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    executeNumberMsg(rabbitMqMessage.getData());
                }
            });

        }

    }


    /**
     * 处理数字
     */
    private void executeNumberMsg(String numberMsg) {

        // Each block copies one character, counted from the end, into a fixed box: the last goes
        // to child 5 and the sixth-last to child 0, so '1234567' shows 2 3 4 5 6 7. A shorter
        // string skips the leftmost blocks and leaves those boxes as they were: '1234' then '42'
        // shows 0 0 1 2 4 2.
        if (numberMsg.length() >= 6) {
            String number = numberMsg.substring(numberMsg.length() - 6, numberMsg.length() - 5);
            TextView textView = (TextView) numberLayout.getChildAt(0);
            textView.setText(number);
        }

        if (numberMsg.length() >= 5) {
            String number = numberMsg.substring(numberMsg.length() - 5, numberMsg.length() - 4);
            TextView textView = (TextView) numberLayout.getChildAt(1);
            textView.setText(number);
        }

        if (numberMsg.length() >= 4) {
            String number = numberMsg.substring(numberMsg.length() - 4, numberMsg.length() - 3);
            TextView textView = (TextView) numberLayout.getChildAt(2);
            textView.setText(number);
        }

        if (numberMsg.length() >= 3) {
            String number = numberMsg.substring(numberMsg.length() - 3, numberMsg.length() - 2);
            TextView textView = (TextView) numberLayout.getChildAt(3);
            textView.setText(number);
        }

        if (numberMsg.length() >= 2) {
            String number = numberMsg.substring(numberMsg.length() - 2, numberMsg.length() - 1);
            TextView textView = (TextView) numberLayout.getChildAt(4);
            textView.setText(number);
        }

        if (numberMsg.length() >= 1) {
            String number = numberMsg.substring(numberMsg.length() - 1);
            TextView textView = (TextView) numberLayout.getChildAt(5);
            textView.setText(number);
        }
    }
}
