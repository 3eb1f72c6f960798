package livewallpaper.laser.clock.livewallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;

/** The host's part for a wallpaper engine: a SurfaceHolder whose canvas draws into a Bitmap. */
final class BitmapSurface {

	static SurfaceHolder holderOver(final Bitmap bitmap) {
		return (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] { SurfaceHolder.class },
				(proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(bitmap) : null);
	}
}
