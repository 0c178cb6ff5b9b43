// Stand-in for XPopup 2.x (com.lxj.xpopup, not served by any registry): only the members this app calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * The options an XPopup.Builder hands to its popup.
 */
public class PopupInfo {
    public View atView;
    public XPopupCallback xPopupCallback;
    public int maxHeight;
    public boolean hasShadowBg = true;
    public boolean isDismissOnTouchOutside = true;
}
