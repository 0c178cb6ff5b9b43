package com.ld.cupidlove.databind.impl;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.databind.OnResultBindListener;
import com.ld.cupidlove.R;
import com.ld.cupidlove.utils.ShareCodeUtils;

/**
 * Puts the user's invitation strip (title and QR code) at the foot of a share picture. Takes no
 * entity: the code comes from the cached user and share data.
 */
public class ShareCodeBindImpl implements OnResultBindListener<Object> {
    @Override
    public void startBind(Context context, Object entity, BaseViewHolder helper) {
        ImageView ivShareCode = helper.getView(R.id.iv_shareCode);
        // entity is never read, so any value, including null, will do. The -1 arguments go to
        // getShareCodeBitmap as given.
        ivShareCode.setImageBitmap(ShareCodeUtils.getShareCodeBitmap(context, -1, -1));
    }
}
