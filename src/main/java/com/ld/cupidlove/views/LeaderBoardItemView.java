/*
 * Renders one leaderboard row in one of two layouts, chosen by a type string. Type "1" shows the
 * witness layout with both users' avatars and names and a witness count. Types "2" and "3" show
 * the single-user layout with avatar, nickname and an amount labelled as received or sent. A null
 * entity hides both layouts. Any other type stores the entity but leaves visibility as it was.
 * Avatars are loaded through GeekBitmap from a fixed image host followed by the entity's avatar
 * path.
 */
package com.ld.cupidlove.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.main.RankEntity;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.view.FindViewById;
import com.alranex.android.geek.view.InjectedView;

public class LeaderBoardItemView extends LinearLayout {

	private Context mContext;
	private LayoutInflater mInflater;
	@FindViewById(id = R.id.witness_layout)
	private View		witnessLayout;
	@FindViewById(id = R.id.avatar_left)
	private ImageView		avatarLeftIv;
	@FindViewById(id = R.id.name_left)
	private NameTextView nameLeftTv;
	@FindViewById(id = R.id.avatar_right)
	private ImageView		avatarRightIv;
	@FindViewById(id = R.id.name_right)
	private NameTextView nameRightTv;
	@FindViewById(id = R.id.number)
	private TextView numberTv;
	@FindViewById(id = R.id.content_layout)
	private View		contentLayout;
	@FindViewById(id = R.id.avatar)
	private ImageView		avatarIv;
	@FindViewById(id = R.id.name)
	private TextView	nameTv;
	@FindViewById(id = R.id.amount)
	private TextView	amountTv;

	private RankEntity entity;

	public RankEntity getEntity(){
		return entity;
	}

	/**
	 * 1为见证爱情，2为真爱大咖，3为散金大户
	 */
	public void setEntity(RankEntity entity, String type){
		this.entity = entity;

		if (this.entity!=null) {

			// INVISIBLE rather than GONE keeps the hidden layout's space in the row.
			if ("1".equals(type)) {

				witnessLayout.setVisibility(View.VISIBLE);
				contentLayout.setVisibility(View.INVISIBLE);

				GeekBitmap.display(mContext, avatarLeftIv, "http://images.example/"+entity.getSendUserAvatar());
				nameLeftTv.setNameText(entity.getSendUserName());
				GeekBitmap.display(mContext, avatarRightIv, "http://images.example/"+entity.getRecieverUserAvatar());
				nameRightTv.setNameText(entity.getRecieverUserName());
				// The count is followed by a Chinese label meaning "people witness", so 12 becomes
				// "12人见证".
				numberTv.setText(entity.getNumber()+"人见证");

			} else if ("2".equals(type)) {

				witnessLayout.setVisibility(View.INVISIBLE);
				contentLayout.setVisibility(View.VISIBLE);

				GeekBitmap.display(mContext, avatarIv, "http://images.example/"+entity.getAvatar());
				nameTv.setText(entity.getNickName());
				// Types 2 and 3 differ only in the amount prefix: "received" here, "sent" for type
				// 3.
				amountTv.setText("收到"+entity.getAmount().toPlainString());

			} else if ("3".equals(type)) {

				witnessLayout.setVisibility(View.INVISIBLE);
				contentLayout.setVisibility(View.VISIBLE);

				GeekBitmap.display(mContext, avatarIv, "http://images.example/"+entity.getAvatar());
				nameTv.setText(entity.getNickName());
				amountTv.setText("送出"+entity.getAmount().toPlainString());

			}

		} else {

			// Hiding both layouts leaves an empty row instead of stale data from an earlier
			// entity.
			witnessLayout.setVisibility(View.INVISIBLE);
			contentLayout.setVisibility(View.INVISIBLE);

		}
	}

	public LeaderBoardItemView(Context context) {
		super(context);
		initView(context);
	}

	public LeaderBoardItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LeaderBoardItemView(Context context, AttributeSet attrs,
						 int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * Shared by all three constructors, so the layout is inflated into this view and the annotated
	 * fields are bound however the view is created.
	 */
	private void initView(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
		View wifi_layout = mInflater.inflate(R.layout.view_item_board_leader, this);
		InjectedView.init(this, wifi_layout);
	}

}
