// Stand-in for MZBannerView (com.zhouwei.mzbanner, not served by any registry): only the members this app calls.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
