/*
 * Shows one SKU group of a product as a title plus wrapping radio buttons, one per option.
 * setSkusBean stores the group and builds the buttons. When a button becomes checked, its listener
 * records the chosen option and its id and reports the id to the CheckedSkuListener, if one is
 * set. getSkuId and getSkuName then read that selection.
 */
package com.ld.cupidlove.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.custom.LineWrapRadioGroup;
import com.ld.cupidlove.entity.main.GoodEntity;
import com.alranex.android.geek.utils.Window;
import com.alranex.android.geek.view.FindViewById;
import com.alranex.android.geek.view.InjectedView;

import java.util.List;

public class GoodSkuLayout extends LinearLayout {
	private Context mContext;
	private LayoutInflater mInflater;
	@FindViewById(id = R.id.title)
	private TextView	textView;
	@FindViewById(id = R.id.sku_group)
	private LineWrapRadioGroup	radioGroup;
	private GoodEntity.GroupSkusBean skusBean;
	private GoodEntity.GroupSkusBean.GoodsGroupSkusRepsBean skuBean;
	private CheckedSkuListener checkedSkuListener;
	private Integer skuId = null;

	public GoodEntity.GroupSkusBean getSkusBean(){
		return skusBean;
	}

	/**
	 * Must be called after construction, because initData writes into the views bound in initView.
	 * Each call adds buttons for the given group to the radio group.
	 */
	public void setSkusBean(GoodEntity.GroupSkusBean skuBean){
		this.skusBean = skuBean;
		initData();
	}

	public GoodSkuLayout(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
		View wifi_layout = mInflater.inflate(R.layout.item_good_sku_list, this);
		InjectedView.init(this, wifi_layout);
	}

	public Integer getSkuId(){
		return skuId;
	}

	/**
	 * Only stores the id. No button is checked by this, and the next checked button overwrites it.
	 */
	public void setSkuId(Integer skuId){
		this.skuId = skuId;
	}

	private void initData(){
		textView.setText(skusBean.getSkuName());
		List<GoodEntity.GroupSkusBean.GoodsGroupSkusRepsBean> items = skusBean.getGoodsGroupSkusReps();
		for (int i=0; i<items.size(); i++) {
			final GoodEntity.GroupSkusBean.GoodsGroupSkusRepsBean sku = items.get(i);
			RadioButton skuButton = (RadioButton) mInflater.inflate(R.layout.item_sku_button, null);
			// Each button is WRAP_CONTENT wide and Window.toPx(26) high. The margins set after
			// setLayoutParams still apply because they change that same params object.
			LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, Window.toPx(26));
			skuButton.setLayoutParams(l1);
			l1.rightMargin = Window.toPx(10);
			l1.topMargin = Window.toPx(10);
			skuButton.setText(sku.getSkuName());
			skuButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// An unchecked event leaves the stored selection and the listener untouched.
					if (isChecked) {
						skuBean = sku;
						skuId = sku.getId();
						if (checkedSkuListener!=null)
							checkedSkuListener.select(skuId);
					}
				}
			});
			radioGroup.addView(skuButton);
		}
	}

	public String getSkuName(){
		// Joins the group name and the option name with a full-width colon, so group "Color" with
		// option "Red" gives "Color：Red". Returns null until a button has been checked; setSkuId
		// alone does not change this.
		if (skuBean!=null)
			return skusBean.getSkuName()+"："+skuBean.getSkuName();
		return null;
	}

	public void setCheckedSkuListener(CheckedSkuListener checkedSkuListener){
		this.checkedSkuListener = checkedSkuListener;
	}

	public interface CheckedSkuListener{
		void select(int skuId);
	}
}
