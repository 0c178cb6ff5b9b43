/*
 * Runs the screen shown when a love expression is received. A pulsing storage box waits for a tap.
 * The tap fades the box and launches eight rising heart images, and when the last heart finishes
 * it reveals the storage items and fades in the title bar. Tapping an item sinks it off screen,
 * plays a sound and adds its value to a running total. When that total equals the amount from the
 * "DATA" extra, or when the delete control is tapped, the screen opens ExpressLoveResultActivity
 * and finishes. On creation, a positive "NOTICE_ID" extra is reported as read.
 */
package com.ld.cupidlove.activity.love.express;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.MessageBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.entity.RabbitMqLoveExpressEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.views.StorageItemView;
import com.alranex.android.geek.utils.Window;
import com.alranex.android.geek.view.FindViewById;

import java.math.BigDecimal;

public class ReceiveExpressLoveActivity extends BaseActivity
{
	@FindViewById(id = R.id.storage1)
	private StorageItemView storageItemView1;
	@FindViewById(id = R.id.storage2)
	private StorageItemView storageItemView2;
	@FindViewById(id = R.id.storage3)
	private StorageItemView storageItemView3;
	@FindViewById(id = R.id.parent)
	private RelativeLayout parentLayout;
	@FindViewById(id = R.id.storage_layout)
	private View         storageLayout;
	@FindViewById(id = R.id.delete)
	private View         deleteIv;
	@FindViewById(id = R.id.title_layout)
	private View         titleLayout;
	@FindViewById(id = R.id.total)
	private TextView     totalTv;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity; it is
	 * used only to stagger the heart launches in startUpAnim.
	 */
	private Handler mHandler = new Handler();
	
	/**
	 * Kept as fields so the storage-box click can cancel the endless pulse that initAnim started.
	 */
	private ObjectAnimator scaleX;
	private ObjectAnimator scaleY;
	/**
	 * Running sum of the values of the items tapped so far, starting at zero and increased each
	 * time an item finishes falling.
	 */
	private BigDecimal showAmount = new BigDecimal(0);
	/**
	 * Stays null when no "DATA" extra arrives, and then the automatic exit in startAnim never
	 * fires.
	 */
	private BigDecimal amount;
	
	private RabbitMqLoveExpressEntity loveRecordBean;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_storage);
		
		// The window is made full-screen and translucent next, so on API 21 and above the title is
		// pushed below the status bar by its height.
		if (Build.VERSION.SDK_INT >= 21) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
			layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
			titleLayout.setLayoutParams(layoutParams);
		}
		DecorViewUtil.setFullAndTranslucent(mActivity);
		
		// With the default of -1, or with zero, no read report is sent.
		int noticeId = getIntent().getIntExtra("NOTICE_ID", -1);
		if (noticeId > 0)
		{
			setRead(noticeId);
		}
		
		storageLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Without these cancels the endless pulse would keep scaling the box while it
				// fades out.
				scaleX.cancel();
				scaleY.cancel();
				
				ObjectAnimator anim = ObjectAnimator.ofFloat(storageLayout, "alpha", 1.0f, 0.0f);
				anim.setDuration(300);
				anim.addListener(new AnimatorListenerAdapter()
				{
					@Override
					public void onAnimationEnd(Animator animation)
					{
						// Disabling the box after the fade stops the invisible box from taking
						// clicks.
						storageLayout.setEnabled(false);
					}
				});
				anim.start();
				
				startUpAnim();
			}
		});
		
		initAnim();
	}
	
	/**
	 * The empty override swallows the back key, so this screen is left only through toDetail.
	 */
	@Override
	public void onBackPressed()
	{
	}
	
	private void startUpAnim()
	{
		// For heart i the horizontal drift is (i % 3 - 1) times Window.toPx(100), and the tilt is
		// i * 30 degrees. For example, i = 4 gives a drift of 0 (straight up), i = 5 gives +1 unit
		// and the last heart tilts 210 degrees.
		for (int i = 0; i < 8; i++)
		{
			ImageView imageView = new ImageView(mActivity);
			imageView.setImageResource(R.mipmap.love1);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// All hearts start aligned to the bottom of the storage box and centred, so they
			// appear to rise out of it.
			params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.storage_layout);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			imageView.setLayoutParams(params);
			imageView.setVisibility(View.INVISIBLE);
			parentLayout.addView(imageView);
			
			ObjectAnimator animX = ObjectAnimator.ofFloat(imageView, "translationX", 0, (i % 3 - 1) * Window.toPx(100));
			ObjectAnimator animY = ObjectAnimator.ofFloat(imageView, "translationY", 0, -Window.getRealHeight());
			
			// The rotation is started separately from the set, so it keeps its own 200 ms instead
			// of being stretched to the set's 2000 ms.
			ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(imageView, "rotation", 0, i * 30);
			rotateAnim.setDuration(200);
			
			// The keyframes are evenly spaced, so each heart grows from 0.1 to full size in the
			// first 1000 ms and holds that size for the rest.
			ObjectAnimator animScaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 0.1f, 1.0f, 1.0f);
			ObjectAnimator animScaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 0.1f, 1.0f, 1.0f);
			
			final AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.play(animX).with(animY).with(animScaleX).with(animScaleY);
			animatorSet.setDuration(2000);
			
			// Only the last heart triggers initDetail. It starts at 800 ms and runs 2000 ms, so
			// the detail appears about 2.8 s after the tap.
			if (i == 7)
			{
				animatorSet.addListener(new AnimatorListenerAdapter()
				{
					@Override
					public void onAnimationEnd(Animator animation)
					{
						initDetail();
					}
				});
			}
			
			// The delay is i * 100 + 100, which gives 100 ms for the first heart and 800 ms for
			// the last; each heart stays invisible until its own start.
			mHandler.postDelayed(() -> {
				rotateAnim.start();
				animatorSet.start();
				imageView.setVisibility(View.VISIBLE);
			}, i * 100 + 100);
		}
	}
	
	private void initDetail()
	{
		// If the extra is missing, amount stays null and storageItemView2 is not made visible
		// here.
		loveRecordBean = (RabbitMqLoveExpressEntity) getIntent().getSerializableExtra("DATA");
		if (loveRecordBean != null)
		{
			amount = loveRecordBean.getAmount().stripTrailingZeros();
			storageItemView2.setAmount(amount.toPlainString());
			storageItemView2.setVisibility(View.VISIBLE);
		}
		// Each item runs its own animation and also the shared startAnim, which plays the sound,
		// sinks the item and adds its value to the total.
		storageItemView1.setOnClickListener((v) -> {
			storageItemView1.startAnim();
			startAnim(storageItemView1);
		});
		storageItemView2.setOnClickListener((v) -> {
			storageItemView2.startAnim();
			startAnim(storageItemView2);
		});
		storageItemView3.setOnClickListener((v) -> {
			storageItemView3.startAnim();
			startAnim(storageItemView3);
		});
		deleteIv.setOnClickListener((v) -> toDetail());
		ObjectAnimator anim = ObjectAnimator.ofFloat(titleLayout, "alpha", 0.0f, 1.0f);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(anim);
		animatorSet.setDuration(300);
		animatorSet.start();
		titleLayout.setVisibility(View.VISIBLE);
	}
	
	private void setRead(int noticeId)
	{
		// The success callback is empty, so the server's reply is not used on this screen.
		MessageBo.redNotice(noticeId, new NewResultCallBack()
		{
			@Override
			public void onResultSuccess(int taskId, CurrentBean currentBean)
			{
			}
		});
	}
	
	private void initAnim()
	{
		// Each axis goes 1 to 1.3 to 1 every 2000 ms and repeats until the storage-box click
		// cancels it.
		scaleX = ObjectAnimator.ofFloat(storageLayout, "scaleX", 1, 1.3f, 1);
		scaleX.setRepeatCount(ValueAnimator.INFINITE);
		scaleY = ObjectAnimator.ofFloat(storageLayout, "scaleY", 1, 1.3f, 1);
		scaleY.setRepeatCount(ValueAnimator.INFINITE);
		
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(scaleX).with(scaleY);
		animatorSet.setDuration(2000);
		animatorSet.start();
	}
	
	private void startAnim(StorageItemView itemView)
	{
		startStorage();
		
		// The item falls by the window height while shrinking to zero over 1000 ms.
		ObjectAnimator animator = ObjectAnimator.ofFloat(itemView, "translationY", 0, Window.getHeight());
		ObjectAnimator animatorX = ObjectAnimator.ofFloat(itemView, "scaleX", 1.0f, 0.0f);
		ObjectAnimator animatorY = ObjectAnimator.ofFloat(itemView, "scaleY", 1.0f, 0.0f);
		
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(animator).with(animatorX).with(animatorY);
		animatorSet.setDuration(1000);
		animatorSet.start();
		animatorSet.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				// The value is added only once the fall ends. For example, with an amount of 5.2
				// and items worth 2 and 3.2, the second landing makes the total 5.2. compareTo
				// ignores scale, so the totals match and toDetail runs.
				BigDecimal double1 = itemView.getDouble();
				showAmount = showAmount.add(double1);
				setCbitWhite(totalTv, String.valueOf(showAmount) + " ", "");
				StringUtils.setDrawbleText(mActivity, totalTv, BigDecimalUtil.rvZeroAndDot(showAmount.toPlainString()), "", R.mipmap.icon_drill);
				if (amount != null && showAmount.compareTo(amount) == 0)
				{
					toDetail();
				}
			}
			
			@Override
			public void onAnimationCancel(Animator animation)
			{
				super.onAnimationCancel(animation);
			}
		});
	}
	
	
	private void toDetail()
	{
		Intent intent = new Intent(mActivity, ExpressLoveResultActivity.class);
		Bundle bundle = new Bundle();
		// Uses loveRecordBean set by initDetail when present; the delete button is wired there too.
		if (loveRecordBean != null)
		{
			bundle.putInt("loveArticleId", loveRecordBean.getLoveRecordId());
		}
		// A fixed "type" value is always sent, with or without loveArticleId.
		bundle.putString("type", "readDatil");
		intent.putExtras(bundle);
		startActivity(intent, bundle);
		// Finishing removes this screen, so returning from the result screen does not replay the
		// sequence.
		finish();
	}
	
	private void startStorage()
	{
		// MediaPlayer.create returns null when the sound cannot be loaded, and then the item falls
		// silently.
		MediaPlayer mediaPlayer = MediaPlayer.create(mActivity, R.raw.storage);
		if (mediaPlayer != null)
		{
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
			{
				@Override
				public void onPrepared(MediaPlayer mp)
				{
					mp.start();
				}
			});
			mediaPlayer.start();
		}
	}
	
}
