/*
 * Ties a SeekBar to a slide check done on the server. Showing the dialog or tapping refresh loads
 * a puzzle picture and resets the slider. Releasing the slider sends its progress to be checked. A
 * failed check loads a new picture, so every retry is on a fresh puzzle, and only a passing check
 * closes the dialog.
 */
package com.ld.cupidlove.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ld.cupidlove.R;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;

/**
 * Slide puzzle check: the puzzle picture comes as Base64 like the picture code of CodeDialog,
 * and the slider's offset in picture pixels is checked when it is let go. A pass closes the
 * dialog and tells the listener; a miss fetches a new puzzle.
 */
public class PictureVerifyDialog extends GeekDialog {

    @FindViewById(id = R.id.picture)
    private ImageView pictureIv;
    @FindViewById(id = R.id.slider)
    private SeekBar sliderSb;
    @FindViewById(id = R.id.refresh)
    private View refreshTv;
    private VerifyListener verifyListener;

    public PictureVerifyDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_picture_verify, -1, -2);
        setGravityCenter();
        setPadding();
        refreshTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPicture();
            }
        });
        sliderSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                check(seekBar.getProgress());
            }
        });
    }

    /**
     * Every showing starts on a new puzzle.
     */
    @Override
    public void show() {
        // The picture is fetched after the dialog is shown, so until the reply arrives the dialog
        // shows whatever the image view already holds.
        super.show();
        getPicture();
    }

    private void getPicture() {
        // The slider is reset before the request, so it is back at the start for the new puzzle.
        sliderSb.setProgress(0);
        UserBo.getCheckCodePicture(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int what, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    byte[] bytes = Base64.decode(String.valueOf(currentBean.getData()), Base64.DEFAULT);
                    // decodeByteArray returns null for bytes that are not an image. The image view
                    // is then cleared and the slider's maximum is left as it was.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    pictureIv.setImageBitmap(bitmap);
                    if (bitmap != null) {
                        // A picture 300 pixels wide gives the slider a range of 0 to 300, so
                        // letting go at 120 sends 120.
                        sliderSb.setMax(bitmap.getWidth());
                    }
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * Sends the raw progress; no comparison is made locally, and the server's answer alone decides
     * whether the check passes.
     */
    private void check(int moveLength) {
        UserBo.checkCodePicture(moveLength, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int what, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    // The dialog closes before the listener runs, so the listener can open other
                    // screens without this dialog on top.
                    dismiss();
                    if (verifyListener != null) {
                        verifyListener.success();
                    }
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                    // Fetching again also returns the slider to 0.
                    getPicture();
                }
            }
        });
    }

    public void setVerifyListener(VerifyListener verifyListener) {
        this.verifyListener = verifyListener;
    }

    public interface VerifyListener {
        void success();
    }
}
