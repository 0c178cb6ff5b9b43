package com.ld.cupidlove.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

/**
 * The app's pull-to-refresh layout; RefreshManager wires it to a list screen.
 */
public class MyRefreshLayout extends SmartRefreshLayout {

    // The layout refreshes and loads more only with a header and a footer to pull out; plain
    // views serve, since the lists show their own load state (the footer takes the no-more-data
    // state it is told).
    static {
        // Set in a static block, so the creators are in place once the class loads, before the
        // first layout is built. They become the defaults of every SmartRefreshLayout made after
        // that, not only of this subclass.
        setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new View(context)));
        setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(new View(context)) {
            @Override
            public boolean setNoMoreData(boolean noMoreData) {
                return true;
            }
        });
    }

    public MyRefreshLayout(Context context) {
        super(context);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
