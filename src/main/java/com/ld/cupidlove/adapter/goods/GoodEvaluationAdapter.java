/*
 * Binds product reviews to rows with the reviewer's avatar, name, star rating, date and text. Each
 * row also gets a strip of thumbnails, built at bind time from the review's picture field. Tapping
 * a thumbnail opens the shared picture viewer dialog at that picture's index, if a dialog has been
 * supplied through the setter. The adapter reads the dialog field when a tap happens, so a dialog
 * set after rows are bound still takes effect.
 */
package com.ld.cupidlove.adapter.goods;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.dialog.ViewpagerDialog;
import com.ld.cupidlove.entity.CommentEntity;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.ArrayUtil;
import com.alranex.android.geek.utils.TimeUtil;
import com.alranex.android.geek.utils.Window;

import java.util.List;

public class GoodEvaluationAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

    /**
     * This is the shared viewer for review pictures. While it is null, taps on thumbnails do
     * nothing.
     */
    private ViewpagerDialog viewpagerDialog;

    public void setViewpagerDialog(ViewpagerDialog viewpagerDialog) {
        this.viewpagerDialog = viewpagerDialog;
    }

    public GoodEvaluationAdapter(int layoutResId, List<CommentEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentEntity commentEntity) {
        ImageView avatar = baseViewHolder.getView(R.id.avatar);
        TextView name = baseViewHolder.getView(R.id.name);
        TextView content = baseViewHolder.getView(R.id.content);
        TextView time = baseViewHolder.getView(R.id.time);
        RatingBar rating_bar = baseViewHolder.getView(R.id.rating_bar);
        LinearLayout pic_layout = baseViewHolder.getView(R.id.pic_layout);

        GeekBitmap.display(mContext, avatar, "http://img.example/" + commentEntity.getAvatar());
        name.setText(commentEntity.getNickName());
        rating_bar.setRating(commentEntity.getGrade());
        // The date is shown with dots between year, month and day.
        time.setText(TimeUtil.getDateToString(commentEntity.getCreateTime(), "yyyy.MM.dd"));
        content.setText(commentEntity.getContent());
        // Thumbnails are rebuilt on every bind. Clearing the layout first stops a recycled row
        // from keeping, or doubling, the previous review's pictures.
        pic_layout.removeAllViews();
        // 评论图片
        String uploadFile = commentEntity.getPic();
        if (!TextUtils.isEmpty(uploadFile)) {
            // The picture field is split into a list. The list is final so each thumbnail's click
            // listener can capture it.
            final List<String> picArray = ArrayUtil.strToList(uploadFile);

            for (int i = 0; i < picArray.size(); i++) {
                // This copy of the loop index is captured by the listener and gives the position
                // the viewer opens at.
                final int finalI = i;

                ImageView picView = new ImageView(mContext);
                // Each thumbnail is a square with a side of 56 and a right margin of 10, both
                // passed through Window.toPx. Images are centre-cropped to fill the square.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Window.toPx(56), Window.toPx(56));
                params.rightMargin = Window.toPx(10);
                picView.setLayoutParams(params);
                picView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                //显示图片
                String url = "" + picArray.get(i);
                // Entries that already contain the image host prefix are used as they are. Bare
                // paths get the prefix added, so both stored forms load.
                if (!url.contains("http://img.example/")) {
                    url = "http://img.example/" + url;
                }
                GeekBitmap.display(mContext, picView, url);

                // 点击浏览图片
                picView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no dialog set the tap is ignored. Otherwise the viewer receives the
                        // whole list and this thumbnail's index before it is shown.
                        if (viewpagerDialog != null) {
                            viewpagerDialog.setPictureList(picArray, finalI);
                            viewpagerDialog.show();
                        }
                    }
                });
                pic_layout.addView(picView);
            }
        }
    }
}
