/*
 * Places the adapter's planet views at points on a unit sphere and turns the sphere. buildPlanets
 * creates one point per child, and points[i] always belongs to child i. rotate changes the points
 * in place. applyPositions turns them into each child's translation, scale, alpha and elevation.
 * The children are all laid out at the centre, so only those properties move them. turnRunnable
 * turns the sphere around the vertical axis every 16 ms while the view is shown and not being
 * dragged. A drag turns the sphere by its distance divided by the sphere radius.
 */
package com.ld.cupidlove.views.lovestart.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.ld.cupidlove.views.lovestart.adapter.PlanetAdapter;

/**
 * 星球视图: the adapter's planets spread evenly over a sphere that turns slowly by itself and
 * follows a drag. Planets at the back are smaller and fainter; tapping one reports its position.
 */
public class SoulPlanetsView extends ViewGroup {

    /** Turn per frame while nobody drags, in radians. */
    private static final float AUTO_TURN = 0.004f;

    /**
     * The adapter's data-change listener points back here, so notifyDataSetChanged rebuilds every
     * planet.
     */
    private PlanetAdapter adapter;

    private OnTagClickListener onTagClickListener;

    /** Unit-sphere position (x, y, z) of each child, z towards the viewer. */
    private float[][] points = new float[0][];

    /**
     * lastX and lastY hold the previous touch point, updated on each move, so each move turns the
     * sphere only by the distance since the last event.
     */
    private float lastX;

    private float lastY;

    /**
     * Set by onInterceptTouchEvent once a touch passes the slop, and cleared by onTouchEvent on
     * any event other than down or move; while it is set, the automatic turn pauses.
     */
    private boolean dragging;

    private int touchSlop;

    /**
     * The runnable reposts itself every 16 ms. At roughly 60 posts a second, 0.004 rad per post is
     * about 0.25 rad/s, a full turn in about 25 s.
     */
    private Runnable turnRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops while hidden; startTurning picks it up again.
            if (!isShown()) return;
            if (!dragging) {
                rotate(0, AUTO_TURN);
                applyPositions();
            }
            postDelayed(this, 16);
        }
    };

    public SoulPlanetsView(Context context) {
        this(context, null);
    }

    public SoulPlanetsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PlanetAdapter adapter) {
        this.adapter = adapter;
        // A PlanetAdapter holds one listener, so attaching it here replaces any earlier view's
        // listener.
        adapter.setOnDataSetChangeListener(this::buildPlanets);
        buildPlanets();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    private void buildPlanets() {
        // Children and points are rebuilt together in adapter order, keeping index i of both in
        // step.
        removeAllViews();
        int count = adapter.getCount();
        points = new float[count][];
        // Golden-angle spiral: count points spread evenly from pole to pole.
        double goldenAngle = Math.PI * (3 - Math.sqrt(5));
        for (int i = 0; i < count; i++) {
            // Heights are evenly spaced strictly inside -1..1: with count 4, y is 0.75, 0.25,
            // -0.25 and -0.75. sqrt(1 - y²) keeps each point on the unit sphere. With count 0 the
            // loop never runs, so there is no division by zero.
            float y = 1 - 2 * (i + 0.5f) / count;
            float ring = (float) Math.sqrt(1 - y * y);
            points[i] = new float[]{(float) Math.cos(goldenAngle * i) * ring, y, (float) Math.sin(goldenAngle * i) * ring};

            final int position = i;
            View view = adapter.getView(getContext(), i, this);
            // Popularity 0 to 9 shades the theme colour from white to pink.
            float shade = adapter.getPopularity(i) / 9f;
            // With popularity 9 the shade is 1 and the colour is rgb(255, 92, 138); with
            // popularity 0 it is white.
            adapter.onThemeColorChanged(view, Color.rgb(255, (int) (255 - 163 * shade), (int) (255 - 117 * shade)));
            // The position is captured per view, so a tap reports the adapter index, not where the
            // planet currently sits.
            view.setOnClickListener(v -> {
                if (onTagClickListener != null) onTagClickListener.onItemClick(this, v, position);
            });
            addView(view);
        }
    }

    /**
     * Turns every point by angleX around the horizontal axis and angleY around the vertical one.
     */
    private void rotate(float angleX, float angleY) {
        float sinX = (float) Math.sin(angleX);
        float cosX = (float) Math.cos(angleX);
        float sinY = (float) Math.sin(angleY);
        float cosY = (float) Math.cos(angleY);
        for (float[] p : points) {
            // First the point turns around the x axis by angleX, changing y and z. Then it turns
            // around the y axis using that new z. p[2] is written before p[0] so that both use the
            // old x. With angleY = π/2, the point (1, 0, 0) moves to (0, 0, -1), the back.
            float y = p[1] * cosX - p[2] * sinX;
            float z = p[1] * sinX + p[2] * cosX;
            p[1] = y;
            p[2] = z * cosY - p[0] * sinY;
            p[0] = p[0] * cosY + z * sinY;
        }
    }

    private float radius() {
        int largest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            largest = Math.max(largest, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
        }
        // The radius is half the smaller side minus the largest child, so a front planet at the
        // rim still fits. In a 600×800 view with a 100 px child it is 250. It is 0 when a child is
        // larger than the view.
        return Math.max(0, Math.min(getWidth(), getHeight()) - largest) / 2f;
    }

    private void applyPositions() {
        float radius = radius();
        // Both bounds are checked, because children and points are only rebuilt together in
        // buildPlanets.
        for (int i = 0; i < getChildCount() && i < points.length; i++) {
            View child = getChildAt(i);
            float[] p = points[i];
            // depth runs from 0 at the back to 1 at the front, so scale goes from 0.5 to 1 and
            // alpha from 0.3 to 1. A point at z = 0 gets scale 0.75 and alpha 0.65.
            float depth = (p[2] + 1) / 2;
            child.setTranslationX(p[0] * radius);
            child.setTranslationY(p[1] * radius);
            child.setScaleX(0.5f + depth / 2);
            child.setScaleY(0.5f + depth / 2);
            child.setAlpha(0.3f + depth * 0.7f);
            // Front planets draw, and take touches, above the ones behind them.
            child.setTranslationZ(p[2]);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // getDefaultSize gives the spec size for both exact and at-most specs, so even
        // wrap_content fills the space offered.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cx = (r - l) / 2;
        int cy = (b - t) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Every child is centred on the view; only applyPositions spreads them out.
            child.layout(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
        }
        // Positions are applied after layout, so the radius uses the current size and measured
        // children.
        applyPositions();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Past the slop a touch turns the sphere instead of tapping a planet.
                if (Math.abs(ev.getX() - lastX) > touchSlop || Math.abs(ev.getY() - lastY) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the touched planet, so its click never
        // fires and the moves arrive at onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The drag distance over the radius gives the angle: with radius 250, a 25 px
                // horizontal drag turns the sphere 0.1 rad. The signs make front planets move with
                // the finger. max(1, …) avoids dividing by zero when the radius is 0.
                float radius = Math.max(1, radius());
                rotate(-(event.getY() - lastY) / radius, (event.getX() - lastX) / radius);
                applyPositions();
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                // Up or cancel clears dragging, so the automatic turn resumes.
                dragging = false;
                break;
        }
        return true;
    }

    private void startTurning() {
        // Removing first keeps a single copy of the runnable queued, however often attach and
        // visibility changes call this.
        removeCallbacks(turnRunnable);
        if (isShown()) postDelayed(turnRunnable, 16);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This is also called when an ancestor's visibility changes. It restarts the turn the
        // runnable stopped when the view was hidden.
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the posted runnable would stay in the queue after the view leaves the
        // window.
        removeCallbacks(turnRunnable);
        super.onDetachedFromWindow();
    }

    public interface OnTagClickListener {

        /**
         * parent is this view, view is the tapped planet and position is its adapter index.
         */
        void onItemClick(ViewGroup parent, View view, int position);
    }
}
