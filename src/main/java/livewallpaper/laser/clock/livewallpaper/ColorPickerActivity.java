package livewallpaper.laser.clock.livewallpaper;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

/**
 * Colour picker opened by the settings screen's colour button. Tapping a swatch stores its colour
 * with AppSettings.setColor and closes the screen; ClockHandsRenderer tints the next frame with it.
 */
public class ColorPickerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.color_picker);

		OnClickListener pick = new OnClickListener() {

			@Override
			public void onClick(View v) {
				AppSettings.setColor(ColorPickerActivity.this,
						((ColorDrawable) v.getBackground()).getColor());
				finish();
			}
		};
		ViewGroup swatches = findViewById(R.id.swatches);
		for (int i = 0; i < swatches.getChildCount(); i++) {
			swatches.getChildAt(i).setOnClickListener(pick);
		}
	}
}
