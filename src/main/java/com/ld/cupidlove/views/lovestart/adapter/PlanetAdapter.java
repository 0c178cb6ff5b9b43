package com.ld.cupidlove.views.lovestart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the planets of a SoulPlanetsView: one view per position, and each one's popularity
 * (0 to 9), from which the planet view picks a theme colour.
 */
public abstract class PlanetAdapter {

    private OnDataSetChangeListener onDataSetChangeListener;

    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract Object getItem(int position);

    /**
     * Expected from 0 to 9. At 9 the planet gets the deepest shade.
     */
    public abstract int getPopularity(int position);

    public abstract void onThemeColorChanged(View view, int themeColor);

    /**
     * Makes the planet view build its planets again from the current data.
     */
    public final void notifyDataSetChanged() {
        // Does nothing until a SoulPlanetsView takes the adapter.
        if (onDataSetChangeListener != null) onDataSetChangeListener.onChange();
    }

    public void setOnDataSetChangeListener(OnDataSetChangeListener listener) {
        // Holds one listener. A second view taking the adapter replaces the first.
        onDataSetChangeListener = listener;
    }

    public interface OnDataSetChangeListener {

        void onChange();
    }
}
