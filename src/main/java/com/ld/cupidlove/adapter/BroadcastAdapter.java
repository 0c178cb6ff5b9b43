/*
 * Binds broadcast posts to list rows: the sender's avatar, a blurred copy of the same avatar with
 * rounded top corners as a backdrop, name, content, time, an optional address, and a row of
 * tappable thumbnails. When a dialog has been supplied, a thumbnail tap opens it on that picture.
 */
package com.ld.cupidlove.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.dialog.ViewpagerDialog;
import com.ld.cupidlove.entity.user.MainLoveEntity;
import com.ld.cupidlove.utils.GlideRoundedCornersTransform;
import com.ld.cupidlove.utils.LoveUtil;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.ArrayUtil;
import com.alranex.android.geek.utils.TimeUtil;
import com.alranex.android.geek.utils.Window;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * <p>
 * 广播界面适配器
 * </p>
 *
 */
public class BroadcastAdapter extends BaseQuickAdapter<MainLoveEntity, BaseViewHolder> {
    /**
     * Optional; while it is null, thumbnail taps do nothing.
     */
    private ViewpagerDialog viewpagerDialog;

    public BroadcastAdapter(int layoutResId, List<MainLoveEntity> data) {
        super(layoutResId, data);
    }

    public void setViewpagerDialog(ViewpagerDialog viewpagerDialog) {
        this.viewpagerDialog = viewpagerDialog;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainLoveEntity item) {
        final ImageView avatar = helper.getView(R.id.avatar);
        final ImageView avatarLayout = helper.getView(R.id.avatar_layout);
        TextView nickName = helper.getView(R.id.name);
        TextView time = helper.getView(R.id.time);
        TextView content = helper.getView(R.id.content);
        final LinearLayout pictureLayout = helper.getView(R.id.pic_layout);
        // The same URL feeds both the sharp avatar and the blurred backdrop below.
        String url = "http://img-host.example/" + item.getSendUserAvatar();
        GeekBitmap.display(mContext, avatar, url);



        // Transformations run in order: first a blur with radius 15 and sampling 10, then rounding
        // of the top corners by 8 dp converted to pixels.
        MultiTransformation mMultiTransformation = new MultiTransformation(
                new BlurTransformation(15, 10),
                new GlideRoundedCornersTransform(Window.toPx(8), GlideRoundedCornersTransform.CornerType.TOP)
        );
        Glide.with(mContext).load(url).apply(RequestOptions.bitmapTransform(mMultiTransformation)).into(avatarLayout);
        nickName.setText(item.getSendUserName());
        content.setText(LoveUtil.getContent(item.getReamrk()));
        time.setText(TimeUtil.getDateToString(item.getCreateTime()));
        // Row holders are recycled, so old thumbnails are removed before this item's thumbnails
        // are added.
        pictureLayout.removeAllViews();

        final String pictureString = item.getPic();
        if (!TextUtils.isEmpty(pictureString)) {
            // The whole list is shared by every thumbnail's listener, so the dialog can page
            // through all the pictures.
            final List<String> urlList = ArrayUtil.strToList(pictureString);
            for (int i = 0; i < urlList.size(); i++) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Window.toPx(40), Window.toPx(40));
                layoutParams.rightMargin = Window.toPx(5);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Concatenating with an empty string turns a null element into the text "null"
                // rather than failing.
                String urlItem = "" + urlList.get(i);
                // The host is prefixed only when it is absent, so both relative paths and full
                // host URLs work.
                if (!urlItem.contains("http://img-host.example/")) {
                    urlItem = "http://img-host.example/" + urlItem;
                }
                GeekBitmap.display(mContext, imageView, urlItem);
                // Captured per thumbnail so the dialog opens at the index that was tapped, e.g.
                // the third picture opens at index 2.
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewpagerDialog != null) {
                            viewpagerDialog.setPictureList(urlList, finalI);
                            viewpagerDialog.show();
                        }
                    }
                });
                pictureLayout.addView(imageView);
            }
        }
        final TextView address = helper.getView(R.id.address);
        // INVISIBLE rather than GONE keeps the row height stable. The old text is not cleared,
        // only hidden.
        if (!TextUtils.isEmpty(item.getAddress())) {
            helper.setText(R.id.address, item.getAddress());
            address.setVisibility(View.VISIBLE);
        } else {
            address.setVisibility(View.INVISIBLE);
        }
    }
}
