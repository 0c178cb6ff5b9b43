/*
 * Plays an animated GIF on a surface. The GIF is opened and decoded while the view is measured,
 * and the view sizes itself to the GIF scaled by the zoom factor. A self-reposting Runnable then
 * draws the current frame about every 30 ms. setPath, setNet and setZoom are read only during
 * measuring, so they need to be called before layout. The frame loop runs on the Handler created
 * with the view and stops when the surface is destroyed.
 */
package com.ld.cupidlove.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class GifSurfaceView extends SurfaceView implements SurfaceHolder.Callback{

	private InputStream is=null;
	private Movie movie;
	private SurfaceHolder holder;
	private String path;
	private float zoom = 1f;
	
	private boolean isNet = false;
	
	private Handler handler=new Handler();
	/**
	 * Each pass draws one frame, then moves the playback clock. Removing pending copies before
	 * re-posting leaves a single queued pass after each run.
	 */
	private Runnable run=new Runnable() {

		@Override
		public void run() {
			Canvas	canvas = holder.lockCanvas();
			
			canvas.save();
			canvas.scale(zoom, zoom);
			
            movie.draw(canvas, 0, 0);

            canvas.restore();
            holder.unlockCanvasAndPost(canvas);

            // The frame time wraps the wall clock into the GIF's length. With a 1000 ms duration
            // and a clock ending in 2345, the next frame is taken at 345 ms. A zero duration pins
            // playback to the first frame.
            movie.setTime(movie.duration() > 0 ? (int)(System.currentTimeMillis() % movie.duration()) : 0);
            handler.removeCallbacks(run);
            handler.postDelayed(run, 30);
		}
	};
	
	public GifSurfaceView(Context context, AttributeSet attrs){
        super(context, attrs);
        holder=this.getHolder();
        holder.addCallback(this);
     }
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call runs first, so the GIF-sized dimension set below takes precedence over
        // the size taken from the parent's specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
        	if (isNet)
        		is = new URL(path).openConnection().getInputStream();
        	else
        		is = getContext().getAssets().open(path);
			movie = Movie.decodeStream(is);
			int movieWidth = movie.width();
	        int movieHeight = movie.height();
			// Example: a 200×100 GIF at zoom 1.5 measures as 300×150, and the casts drop any
			// fraction.
			setMeasuredDimension((int)(movieWidth*zoom), (int)(movieHeight*zoom));
	        handler.post(run);
		} catch (IOException e) {
			e.printStackTrace();
		}

    }	
	 
	 @Override
	  public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {}

	  @Override
	  public void surfaceCreated(SurfaceHolder arg0) {}

	 @Override
	  public void surfaceDestroyed(SurfaceHolder arg0) {
	   handler.removeCallbacks(run);
	  }
	 
	 public void setZoom(float zoom){
		 this.zoom = zoom;
	 }

	public void setPath(String path){
		this.path = path;
	}

	public void setNet(boolean isNet){
		this.isNet = isNet;
	}
}
