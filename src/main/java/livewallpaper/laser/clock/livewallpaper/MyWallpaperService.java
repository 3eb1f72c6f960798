package livewallpaper.laser.clock.livewallpaper;

import android.graphics.Canvas;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The live wallpaper that Android binds. Each engine draws ClockHandsRenderer's rings on the
 * surface Android hands it, a frame every FRAME_DELAY_MS while it is visible.
 */
public class MyWallpaperService extends WallpaperService {

	static final long FRAME_DELAY_MS = 40;

	@Override
	public Engine onCreateEngine() {
		return new ClockEngine();
	}

	class ClockEngine extends Engine {
		private final Handler handler = new Handler();
		private final ClockHandsRenderer renderer = new ClockHandsRenderer(MyWallpaperService.this);
		private final Runnable frame = new Runnable() {
			@Override
			public void run() {
				drawFrame();
			}
		};
		private SurfaceHolder holder;
		private int width, height;
		private boolean visible;

		ClockEngine() {
			// The renderer sizes its rings on this width and keeps them, so it is stored first.
			AppSettings.setScreenWidth(MyWallpaperService.this,
					getResources().getDisplayMetrics().widthPixels);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			drawFrame();
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			this.holder = holder;
			this.width = width;
			this.height = height;
			drawFrame();
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			this.holder = null;
			handler.removeCallbacks(frame);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			visible = false;
			handler.removeCallbacks(frame);
		}

		/** Draws one frame and, while visible on a surface, asks for the next. */
		void drawFrame() {
			handler.removeCallbacks(frame);
			if (!visible || holder == null) {
				return;
			}
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				try {
					renderer.draw(canvas, height, width);
				} finally {
					holder.unlockCanvasAndPost(canvas);
				}
			}
			handler.postDelayed(frame, FRAME_DELAY_MS);
		}
	}
}
