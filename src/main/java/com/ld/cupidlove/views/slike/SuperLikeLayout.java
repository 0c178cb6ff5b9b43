/*
 * Runs the like bursts. launch builds a burst of eight pictures from the provider and queues it.
 * onDraw asks every queued burst for its pictures at one shared time, draws them, and redraws
 * about every 16 ms while any burst remains. A burst starts its clock at the first frame it is
 * asked for and moves its pictures as progress goes from 0 to 1 over one second. When it ends it
 * reports to its listener, which drops it from the list.
 */
package com.ld.cupidlove.views.slike;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 点赞动画层: laid over a screen, it bursts a handful of the provider's pictures out of the point
 * given to launch. It takes no touches, so the screen below stays usable.
 */
public class SuperLikeLayout extends View {

    private BitmapProvider.Provider provider;

    /** Bursts in flight; a burst removes itself when it ends, also while being drawn. */
    private List<AnimationFrame> frames = new CopyOnWriteArrayList<>();

    public SuperLikeLayout(Context context) {
        super(context);
    }

    public SuperLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProvider(BitmapProvider.Provider provider) {
        this.provider = provider;
    }

    /**
     * Starts a burst at (x, y) in this view's coordinates.
     */
    public void launch(int x, int y) {
        // setProvider must be called first; until then a launch does nothing.
        if (provider == null) return;
        AnimationFrame frame = new EruptionFrame();
        frame.prepare(x, y, provider);
        // The listener removes the burst from inside onDraw's loop, while the loop is still
        // iterating the copy-on-write list's snapshot.
        frame.setAnimationEndListener(frames::remove);
        frames.add(frame);
        // This first redraw starts the draw loop, which then keeps itself going by reposting.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One uptime timestamp serves all bursts in this frame, so bursts launched together stay
        // in step.
        long now = SystemClock.uptimeMillis();
        for (AnimationFrame frame : frames) {
            for (Element element : frame.nextFrame(now)) {
                canvas.drawBitmap(element.getBitmap(), element.getX(), element.getY(), element.getPaint());
            }
        }
        // 16 ms gives roughly 60 frames a second. A burst that ended in this same pass has already
        // removed itself, so the loop stops once the last burst is gone and waits for the next
        // launch.
        if (!frames.isEmpty()) postInvalidateDelayed(16);
    }

    /**
     * Pictures fly up and outwards from the launch point, fall back a little and fade out.
     */
    private static class EruptionFrame implements AnimationFrame {

        private static final long DURATION = 1000;

        private static final int COUNT = 8;

        private static final int TYPE = 1;

        private Random random = new Random();

        private List<Element> elements = new ArrayList<>();

        private int x;

        private int y;

        private long startTime;

        private boolean running;

        private AnimationEndListener listener;

        /**
         * The two numbers are the launch point.
         */
        @Override
        public void prepare(int numxOfFrame, int numyOfWorld, BitmapProvider.Provider ap) {
            x = numxOfFrame;
            y = numyOfWorld;
            elements.clear();
            for (int i = 0; i < COUNT; i++) {
                // Upwards, between 30 and 150 degrees above the horizon.
                double angle = Math.toRadians(-150 + random.nextInt(121));
                // Each picture flies 150 to 399 px out along its ray, since nextInt(250) gives 0
                // to 249.
                elements.add(new FlyElement(ap.getRandomBitmap(), angle, 150 + random.nextInt(250)));
            }
            reset();
        }

        @Override
        public void reset() {
            // A startTime of 0 means not started; nextFrame takes the time of its first call as
            // the start, so the clock begins at the first draw rather than at launch.
            startTime = 0;
            running = true;
        }

        @Override
        public void setAnimationEndListener(AnimationEndListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public List<Element> nextFrame(long gameTime) {
            if (!running) return new ArrayList<>();
            if (startTime == 0) startTime = gameTime;
            // Example: 250 ms after the first frame, progress is 250 / 1000 = 0.25.
            double progress = (gameTime - startTime) / (double) DURATION;
            // From 1000 ms on, the burst stops for good and tells the listener exactly once. This
            // call and every later one return an empty list, the later ones through the running
            // check.
            if (progress >= 1) {
                running = false;
                if (listener != null) listener.onAnimationEnd(this);
                return new ArrayList<>();
            }
            for (Element element : elements) {
                element.evaluate(x, y, progress);
            }
            // The same list object is returned each frame, with its elements updated in place.
            return elements;
        }

        @Override
        public int getType() {
            return TYPE;
        }

        @Override
        public boolean onlyOne() {
            return false;
        }
    }

    /**
     * One picture of a burst. evaluate places it for a given progress, and onDraw reads back its
     * last position and its fading paint.
     */
    private static class FlyElement implements Element {

        private Bitmap bitmap;

        /**
         * Each picture has its own paint, so its alpha can be set apart from the others.
         */
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        private double angle;

        private int distance;

        private int x;

        private int y;

        FlyElement(Bitmap bitmap, double angle, int distance) {
            this.bitmap = bitmap;
            this.angle = angle;
            this.distance = distance;
        }

        @Override
        public void evaluate(int xOfFrame, int yOfFrame, double progress) {
            // Eases out along the ray; the squared term pulls it back down like gravity.
            double travelled = distance * (1 - (1 - progress) * (1 - progress));
            // drawBitmap takes the top-left corner, so subtracting half the bitmap's size centres
            // the picture on the computed point.
            x = (int) (xOfFrame + Math.cos(angle) * travelled) - bitmap.getWidth() / 2;
            // Example: straight up (sin = -1), distance 200, progress 0.5. The ray part is -200 ×
            // 0.75 = -150 and the pull-back is 200 × 0.5 × 0.25 = +25, so the centre is 125 px
            // above launch. At progress 1 it is 200 - 100 = 100 px above.
            y = (int) (yOfFrame + Math.sin(angle) * travelled + distance * 0.5 * progress * progress) - bitmap.getHeight() / 2;
            // Alpha falls linearly from 255 to 0; at progress 0.5 it is (int) 127.5 = 127.
            paint.setAlpha((int) (255 * (1 - progress)));
        }

        @Override
        public Bitmap getBitmap() {
            return bitmap;
        }

        @Override
        public Paint getPaint() {
            return paint;
        }

        @Override
        public int getX() {
            return x;
        }

        @Override
        public int getY() {
            return y;
        }
    }
}
