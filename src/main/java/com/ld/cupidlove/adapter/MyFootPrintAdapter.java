/*
 * Renders footprint rows with the sender and receiver side by side, a time, a remark and a strip
 * of 80dp thumbnails built at bind time from a delimited picture string. Avatar and picture paths
 * are relative keys joined to a fixed image host prefix. Tapping a thumbnail opens the
 * ViewpagerDialog given to setViewpagerDialog at that picture's index. If no dialog was set, taps
 * do nothing.
 */
package com.ld.cupidlove.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.dialog.ViewpagerDialog;
import com.ld.cupidlove.entity.user.FootPrintEntity;
import com.ld.cupidlove.utils.LoveUtil;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.ArrayUtil;
import com.alranex.android.geek.utils.TimeUtil;
import com.alranex.android.geek.utils.Window;

import java.util.List;

public class MyFootPrintAdapter extends BaseQuickAdapter<FootPrintEntity, BaseViewHolder> {
    /**
     * One dialog is shared by the click listeners of every row. Listeners read it at click time,
     * so a dialog set after rows are bound still takes effect.
     */
    private ViewpagerDialog viewpagerDialog;

    public void setViewpagerDialog(ViewpagerDialog viewpagerDialog) {
        this.viewpagerDialog = viewpagerDialog;
    }

    public MyFootPrintAdapter(int layoutResId, @Nullable List<FootPrintEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, FootPrintEntity item) {
        ImageView avatar_left = holder.getView(R.id.avatar_left);

        ImageView avatar_right = holder.getView(R.id.avatar_right);

        TextView name_left = holder.getView(R.id.name_left);

        TextView name_right = holder.getView(R.id.name_right);

        TextView time = holder.getView(R.id.time);

        TextView remark = holder.getView(R.id.remark);

        LinearLayout pic_layout = holder.getView(R.id.pic_layout);

        GeekBitmap.display(mContext, avatar_left, "http://img-bucket.example/" + item.getSendUserPic());

        GeekBitmap.display(mContext, avatar_right, "http://img-bucket.example/" + item.getReceiveUserPic());

        name_left.setText(item.getSendUserNickName());

        name_right.setText(item.getReceiveUserNickName());

        time.setText(TimeUtil.getDateToString(item.getCreateTime()));

        remark.setText(LoveUtil.getContent(item.getRemark()));

        String pic = item.getPic();

        // Thumbnails are created on every bind, so the strip must be emptied first or a recycled
        // row would also show the previous item's images.
        pic_layout.removeAllViews();

        if (!TextUtils.isEmpty(pic)) {
            // Every listener in this loop captures picList, so the dialog receives the whole list
            // rather than only the tapped image.
            final List<String> picList = ArrayUtil.strToList(pic);
            for (int num = 0; num < picList.size(); num++) {
                // A final copy of the loop counter for the anonymous listener. For example, the
                // third thumbnail opens the dialog at index 2.
                final int index = num;
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Window.toPx(80), Window.toPx(80));
                layoutParams.rightMargin = Window.toPx(16);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                String path = picList.get(num);
                // A path that already contains the host prefix is used as it is, so the prefix is
                // never doubled. Any other path is appended to the prefix.
                if (!path.contains("http://img-bucket.example/")) {
                    path = "http://img-bucket.example/" + path;
                }
                GeekBitmap.display(mContext, imageView, path);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewpagerDialog != null) {
                            viewpagerDialog.setPictureList(picList, index);
                            viewpagerDialog.show();
                        }
                    }
                });

                pic_layout.addView(imageView);
            }
        }

        View line = holder.getView(R.id.line);
        // Hides the connector line on the first row of the list.
        if (holder.getAdapterPosition() == 0) {
            line.setVisibility(View.INVISIBLE);
        }
    }
}
