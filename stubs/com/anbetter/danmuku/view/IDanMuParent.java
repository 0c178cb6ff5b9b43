// Stand-in for DanMuku (com.anbetter.danmuku, not served by any registry): only the members this app calls.
package com.anbetter.danmuku.view;

import com.anbetter.danmuku.model.DanMuModel;

/**
 * A view that shows queued danmaku.
 */
public interface IDanMuParent {
    void add(DanMuModel danMuModel);

    void add(int index, DanMuModel danMuModel);

    void clear();

    void release();
}
