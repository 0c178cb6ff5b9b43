package com.ld.cupidlove.views;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.ld.cupidlove.R;
import com.alranex.android.geek.view.FindViewById;
import com.alranex.android.geek.view.InjectedView;
import com.alranex.android.geek.view.sectorprogressview.SectorProgressView;

/**
 * A row holding a sector progress indicator, a title and a number. Callers set the progress
 * colours with one of the initSectorProgressView overloads, then fill the row with
 * setTitlAndNumber.
 */
public class LoveValueItemlayout extends LinearLayout {

	private LayoutInflater mInflater;
	private Context context;

	@FindViewById(id = R.id.progress)
	private SectorProgressView progressView;
	@FindViewById(id = R.id.title)
	private TextView titleTv;
	@FindViewById(id = R.id.number)
	private TextView numberTv;

	public LoveValueItemlayout(Context context) {
		super(context);

		initView(context);
	}

	private void initView(Context context) {
		mInflater = LayoutInflater.from(context);
		this.context = context;

		View wifi_layout = mInflater.inflate(R.layout.item_value_love_layout, this);
		InjectedView.init(this, wifi_layout);

	}

	public void initSectorProgressView(@ColorInt int bg_color, @ColorInt int fb_color){

		progressView.setBgColor(bg_color);

		progressView.setFgColor(fb_color);

	}

	/**
	 * Changes only the foreground; the background keeps whatever colour the progress view already
	 * had.
	 */
	public void initSectorProgressView(@ColorInt int fb_color){

		progressView.setFgColor(fb_color);

	}

	public void setTitlAndNumber(String title, String number, int percent){

		titleTv.setText(title);

		numberTv.setText(number);

		progressView.setPercent(percent);

		// A zero percent switches both texts to a fixed purple. This is the only place in the
		// class that sets the text colour, so a later non-zero call leaves that purple in place.
		if (percent == 0){

			titleTv.setTextColor(Color.parseColor("#9270ba"));
			numberTv.setTextColor(Color.parseColor("#9270ba"));

		}

	}

}
