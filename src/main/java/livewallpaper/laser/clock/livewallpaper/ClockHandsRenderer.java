/*
 * Draws five ring bitmaps on a black canvas each time draw is called, tinted with the color from
 * AppSettings, and keeps them turning. Each call adds a step taken from key A to a stored angle,
 * or adds nothing when touch rotation is 0. The rings turn by that angle in alternating
 * directions, and the two smallest turn twice as fast. decodeScaledBitmap decodes and scales each
 * bitmap on its first draw and reads the view height that draw has just stored. The cached bitmaps
 * keep their first size after that.
 */
package livewallpaper.laser.clock.livewallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;

public final class ClockHandsRenderer {
	
    /**
     * One Options object is shared by every decode, so decodeScaledBitmap must reset its fields on
     * each call.
     */
    public ClockHandsRenderer(Context context) {
        this.context = context;
        decodeOptions = new BitmapFactory.Options();
         
    }
        float angleSpeed, offsetSpeed;
	    Paint paint;
	    /**
	     * Stays null until the first draw decodes it, then is reused for every later frame.
	     */
	    private Bitmap part1Bitmap, part2Bitmap, part3Bitmap, part4Bitmap, part5Bitmap;
	    private Context context;
	    protected BitmapFactory.Options decodeOptions;
		private int viewWidth;
	    private int viewHeight;
		/**
		 * Indexed by ring, with index 0 the largest ring because it gets the widest target width.
		 */
		int[] partResIds = { R.drawable.part1, R.drawable.part2, R.drawable.part3,   R.drawable.part4, R.drawable.part5};
		private float rotation = 0.0f;
		/**
		 * Grows on every frame for the life of the renderer, so the rings keep turning across draw
		 * calls.
		 */
		Float angle = 0.0f;
		Float offset = 0.0f;
		
		@SuppressLint("NewApi")
		public void draw(Canvas canvas, int height, int width)
		{
			
			// Stored first, because any decode in this call reads viewHeight to choose its sample
			// size.
			this.viewWidth = width;
		    this.viewHeight = height;
		    paint=new Paint();
            paint.setColorFilter(null);
            // SRC_ATOP puts the chosen color only over the bitmap's opaque pixels, so each ring
            // keeps its shape.
            paint.setColorFilter(new PorterDuffColorFilter(AppSettings.getColor(context), PorterDuff.Mode.SRC_ATOP));
    		 

		    // Each ring is a tenth of the screen width narrower than the one before, e.g. for
		    // 1080: 972, 864, 756, 648, 540.
		    int newWidth1 = AppSettings.getScreenWidth(context)
		    		- AppSettings.getScreenWidth(context) / 10;
		    int newWidth2 = AppSettings.getScreenWidth(context)
		    		- AppSettings.getScreenWidth(context) / 10 * 2;
		    int newWidth3 = AppSettings.getScreenWidth(context)
		    		- AppSettings.getScreenWidth(context) / 10 * 3;
		    int newWidth4 = AppSettings.getScreenWidth(context)
		    		- AppSettings.getScreenWidth(context) / 10 * 4;
		    int newWidth5 = AppSettings.getScreenWidth(context)
		    		- AppSettings.getScreenWidth(context) / 10 * 5;
		    
		    // Fills the whole canvas, so nothing from the previous frame is left behind.
		    canvas.drawColor(Color.BLACK);
		
		    // When the touch-rotation value is 0, rotation is frozen. Otherwise both speeds come from
		    // key A.
		    if(AppSettings.getTouchRotation(context)==0){
		    	 angleSpeed=0;
		    	 offsetSpeed=0;
		    	
		    }else{
		    	 angleSpeed=AppSettings.getKeyA(context);
		    	 offsetSpeed=AppSettings.getKeyA(context);
		    } 
			// E.g. key A = 4 adds 2 degrees to angle per frame.
			float angleStep = angleSpeed / 2.0f;
			float offsetStep = offsetSpeed / 5.0f;
			angle = angleStep + angle;
			offset = offset + offsetStep;
           // The setting only flips the sign; each ring below then applies its own sign and
           // multiplier.
           if(AppSettings.isClockAnti(context)){
        	   rotation = angle;
           }else{
			rotation = -angle;
           }
	
			try{
			if(part1Bitmap==null)
			part1Bitmap=decodeScaledBitmap(partResIds[0],newWidth1);
			final int	partWidth1 = part1Bitmap.getWidth();
			final int partHeight1 = part1Bitmap.getHeight();
	
			// For a square bitmap of side s, translating by (w/2 − s, h/2 − s) and drawing at s/2
			// puts its centre at the view centre. The pivot (s, s) lands on that same centre. E.g.
			// s=972 on 1080 wide gives left 540−972+486=54.
			canvas.save();
			canvas.translate(width / 2-partWidth1, height / 2 -partHeight1);
			canvas.rotate(rotation, partHeight1, partWidth1);
			canvas.drawBitmap(part1Bitmap,  partHeight1 / 2,
					partWidth1 / 2 , paint);
			// save/restore confine each ring's translate and rotate to that ring. An exception in
			// one ring's block is caught there, so the other rings still draw.
			canvas.restore();
			}catch(Exception ex){
			}
			
			try{
			
				if(part2Bitmap==null)
					part2Bitmap=decodeScaledBitmap(partResIds[1],newWidth2);
					final int	partWidth2 = part2Bitmap.getWidth();
					final int partHeight2 = part2Bitmap.getHeight();
					canvas.save();
					
					
					canvas.translate(width / 2-partWidth2, height / 2 -partHeight2);
					// This ring turns against rings one and three.
					canvas.rotate(-rotation, partHeight2, partWidth2);
					canvas.drawBitmap(part2Bitmap,  partHeight2 / 2,
							partWidth2 / 2 , paint);
					canvas.restore();
					}catch(Exception ex){
					}

			try{
				if(part3Bitmap==null)
					part3Bitmap=decodeScaledBitmap(partResIds[2],newWidth3);
					final int	partWidth3 = part3Bitmap.getWidth();
					final int partHeight3 = part3Bitmap.getHeight();
					canvas.save();
					
					canvas.translate(width / 2-partWidth3, height / 2 -partHeight3);
					canvas.rotate(rotation, partHeight3, partWidth3);
					canvas.drawBitmap(part3Bitmap,  partHeight3 / 2,
							partWidth3 / 2 , paint);
					canvas.restore();  
					}catch(Exception ex){
					}

			
			try{
				if(part4Bitmap==null)
					part4Bitmap=decodeScaledBitmap(partResIds[3],newWidth4);
					final int	partWidth4 = part4Bitmap.getWidth();
					final int partHeight4 = part4Bitmap.getHeight();
					canvas.save();
					
					canvas.translate(width / 2-partWidth4, height / 2 -partHeight4);
					// The two smallest rings turn at twice the angle, in opposite directions.
					canvas.rotate(-rotation * 2.0f, partHeight4, partWidth4);
					canvas.drawBitmap(part4Bitmap,  partHeight4 / 2,
							partWidth4 / 2 , paint);
					canvas.restore();  
					}catch(Exception ex){
					}
			
			try{
				if(part5Bitmap==null)
					part5Bitmap=decodeScaledBitmap(partResIds[4],newWidth5);
					final int	partWidth5 = part5Bitmap.getWidth();
					final int partHeight5 = part5Bitmap.getHeight();
					canvas.save();
					canvas.translate(width / 2-partWidth5, height / 2 -partHeight5);
					canvas.rotate(rotation * 2.0f, partHeight5, partWidth5);
					canvas.drawBitmap(part5Bitmap,  partHeight5 / 2,
							partWidth5 / 2, paint);
					canvas.restore();
					}catch(Exception ex){
					}
		
	
			
		}
		 private Bitmap decodeScaledBitmap(final int resourceId, final int newWidth) {
			    // Turns off density scaling and clears the sample size left by the previous call.
			    decodeOptions.inTargetDensity = 0;
			    decodeOptions.inScaled = false;
			    decodeOptions.inSampleSize = 1;
			    // The first pass reads only the image's size, without keeping pixels.
			    decodeOptions.inJustDecodeBounds = true;
			    BitmapFactory.decodeResource(context.getResources(), resourceId, decodeOptions);
			    // A tall image is subsampled to about the view height, e.g. 3000 over 1920 rounds
			    // 1.56 to 2.
			    if(decodeOptions.outHeight>this.viewHeight) {
			      decodeOptions.inSampleSize = Math.round((float)decodeOptions.outHeight / this.viewHeight);
			    }
			    decodeOptions.inJustDecodeBounds = false;
			    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId, decodeOptions);
			    int bitmapWidth = bitmap.getWidth();
			    int bitmapHeight = bitmap.getHeight();

			    // create a matrix for the manipulation
			    Matrix matrix = new Matrix();
			    // resize the bit map
			    matrix.postScale((float) newWidth / bitmapWidth, (float) newWidth / bitmapHeight);
			    // recreate the new Bitmap
			    Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
			    		bitmapWidth, bitmapHeight, matrix, false);
			    BitmapDrawable drawable = new BitmapDrawable(context.getResources(), resizedBitmap);
			    drawable.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
			    return drawable.getBitmap();
			  }
		
		
}
