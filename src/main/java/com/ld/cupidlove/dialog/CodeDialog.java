/*
 * Shows an image verification code and checks what the user types. The constructor loads a first
 * image, and tapping the refresh view loads a new one. Typing exactly four characters sends them
 * with the cached CLIENTID to UserBo.checkCode. Only a successful reply clears the input, marks
 * the dialog successful and dismisses it. show() resets the flag, so after the dialog closes,
 * isSuccess() tells whether verification passed during that showing.
 */
package com.ld.cupidlove.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.utils.Window;
import com.alranex.android.geek.view.FindViewById;

public class CodeDialog extends GeekDialog {


    @FindViewById(id =R.id.ed_text)
    private EditText contentEt;
    @FindViewById(id =R.id.tv_hyh)
    private View nextTv;
    @FindViewById(id =R.id.iv_codes)
    private ImageView codeIv;
    /**
     * Starts true and is set to false by every show(); only a successful checkCode sets it back to
     * true.
     */
    private boolean isSuccess = true;


    public CodeDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_register, -1, -2);
        setGravity(Gravity.CENTER);
        setPadding();
        nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCheckCode();
            }
        });
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // verify automatically once four characters are entered
                String content = contentEt.getText().toString();
                // This also filters out the empty text written by setText("") after a success, so
                // clearing the field does not trigger another check.
                if (TextUtils.isEmpty(content) || content.length() != 4){
                    return;
                }
                checkCode(content);
            }
        });
        getCheckCode();
    }

    @Override
    public void show() {
        // Reset before showing so that any close other than a successful check leaves the flag
        // false.
        this.isSuccess = false;
        super.show();
    }

    private void checkCode(String code){
        UserBo.checkCode(StringCache.get("CLIENTID"), code, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int position, CurrentBean currentBean) {
                if (currentBean.isSuccess()){
                    contentEt.setText("");
                    isSuccess = true;
                    dismiss();
                } else {
                    // On failure the typed code stays in the field, and editing it back to four
                    // characters triggers a new check.
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
            }
        });
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void getCheckCode(){
        // The requested size is 320 by 120 dp converted to pixels, and the reply data is read as a
        // Base64-encoded image.
        UserBo.getCheckCodePicture(StringCache.get("CLIENTID"), Window.toPx(320), Window.toPx(120), new NewResultCallBack() {
            @Override
            public void onResultSuccess(int position, CurrentBean currentBean) {
                if (currentBean.isSuccess()){
                    String allData = String.valueOf(currentBean.getData());
                    Bitmap bitmap = base64ToBitmap(allData);
                    codeIv.setImageBitmap(bitmap);
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                }
            }
        });
    }


    private Bitmap base64ToBitmap(String imgStr){
        // BitmapFactory returns null for bytes it cannot decode, which leaves the ImageView
        // without an image.
        byte[] bytes = Base64.decode(imgStr,Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes,0,bytes.length);
    }

}
