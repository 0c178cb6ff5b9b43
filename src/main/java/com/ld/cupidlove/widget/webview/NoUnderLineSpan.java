/*
 * A link span that draws its text in #00B2EE without an underline. A click opens the span's URL
 * through WebUtils.loadTitleWeb with an empty title and does not call URLSpan's default handler.
 */
package com.ld.cupidlove.widget.webview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.ld.cupidlove.utils.WebUtils;

public class NoUnderLineSpan extends URLSpan {

    private Context mContext;
    private String url;

    public NoUnderLineSpan(Context context,String url){
        super(url);
        mContext = context;

        this.url = url;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The parent sets its link style first; the two lines below then override the underline
        // and color.
        super.updateDrawState(ds);
        ds.setUnderlineText(false); // 去掉下划线
        ds.setColor(Color.parseColor("#00B2EE"));  //设置颜色
    }

    @Override
    public void onClick(View widget) {

        WebUtils.loadTitleWeb(mContext, url, "");

    }
}
