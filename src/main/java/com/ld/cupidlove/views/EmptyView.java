/*
 * An empty-state panel that inflates a picture-and-text layout into itself and binds its two views
 * through field annotations. The convenience constructors then set the picture from a resource id
 * and, when given, the text.
 */
package com.ld.cupidlove.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.alranex.android.geek.view.FindViewById;
import com.alranex.android.geek.view.InjectedView;

/**
 * 空视图
 */
public class EmptyView extends LinearLayout{

    /**
     * Null until InjectedView.init runs in initView; binding comes from the annotation id, not
     * from a findViewById call here.
     */
    @FindViewById(id = R.id.pic)
    private ImageView picIv;
    @FindViewById(id = R.id.text)
    private TextView textTv;

    private Context mContext;
    /** LayoutInflater */
    private LayoutInflater mInflater;

    public EmptyView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(this.mContext);
        View view = mInflater.inflate(R.layout.view_empty_layout, this);
        // Must come after the inflate so that the annotated ids exist in the view tree. The
        // constructors below rely on this(context) having run it.
        InjectedView.init(this, view);
    }

    public EmptyView(Context context, int drawableId, String text) {
        this(context);
        picIv.setImageResource(drawableId);
        textTv.setText(text);
    }

    /**
     * Sets only the picture; the text keeps whatever the layout defines.
     */
    public EmptyView(Context context, int drawableId) {
        this(context);
        picIv.setImageResource(drawableId);
    }
}
