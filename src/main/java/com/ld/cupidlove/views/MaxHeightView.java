package com.ld.cupidlove.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ld.cupidlove.R;

/**
 * A FrameLayout whose height is capped by a limit fixed at construction. The limit is the smaller
 * of the max_height attribute and max_ratio times the screen height. When no positive max_height
 * is given, only the ratio part is used. onMeasure lowers the height in the spec to that limit
 * before normal measuring.
 */
public class MaxHeightView extends FrameLayout {

	private static final float DEFAULT_MAX_RATIO     = 0.6f;
	private static final float DEFAULT_MAX_HEIGHT    = 0f;

	private float mMaxRatio  = DEFAULT_MAX_RATIO;
	private float mMaxHeight = DEFAULT_MAX_HEIGHT;

	public MaxHeightView(Context context) {
		super(context);
		init();
	}

	public MaxHeightView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// initAttrs must run before init, because init combines the values read from the
		// attributes.
		initAttrs(context, attrs);
		init();
	}

	public MaxHeightView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttrs(context, attrs);
		init();
	}

	private void initAttrs(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);

		final int attributeIndexCount = a.getIndexCount();
		for (int index = 0; index < attributeIndexCount; index++) {
			final int attr = a.getIndex(index);

			if (attr == R.styleable.MaxHeightView_max_ratio) {
				mMaxRatio = a.getFloat(attr, DEFAULT_MAX_RATIO);
			}

			else if (attr == R.styleable.MaxHeightView_max_height) {
				mMaxHeight = a.getDimension(attr, DEFAULT_MAX_HEIGHT);
			}

		}

		a.recycle();
	}

	/**
	 * Example with a 2000 px screen and the default ratio 0.6: no max_height gives 1200,
	 * max_height 800 gives 800, and max_height 1500 gives 1200.
	 */
	private void init() {
		if (0 >= mMaxHeight) {
			mMaxHeight = mMaxRatio * getScreenHeight(getContext());
		}
		else {
			mMaxHeight = Math.min(mMaxHeight, mMaxRatio * getScreenHeight(getContext()));
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int mode = MeasureSpec.getMode(heightMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		if (mode == MeasureSpec.EXACTLY) {
			height = height <= mMaxHeight ? height : (int) mMaxHeight;
		}

		if (mode == MeasureSpec.UNSPECIFIED) {
			height = height <= mMaxHeight ? height : (int) mMaxHeight;
		}

		if (mode == MeasureSpec.AT_MOST) {
			height = height <= mMaxHeight ? height : (int) mMaxHeight;
		}

		// The mode is kept, so an EXACTLY spec stays exact at the reduced size. The limit is
		// truncated to an int.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, mode));
	}

	private int getScreenHeight(Context context) {
		return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
	}

}
