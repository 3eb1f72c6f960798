/*
 * Settings screen that saves each wallpaper option through AppSettings as soon as its control is
 * used. The options are clock format, touch rotation, text style, direction and the two speed keys
 * A and B. The color button opens ColorPickerActivity. On create it shows ads from the provider
 * named by AppPrefs, either an AdMob banner or a StartApp ad. Closing the A-speed dialog requests
 * an interstitial from that same provider. Back returns to SetWallpaperActivity.
 */
package livewallpaper.laser.clock.livewallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

public class MyWallpaperSettings extends Activity {
	Button colorButton, styleButton;
	CheckBox formatCheck, touchRotationCheck;
	Button antiClockButton, aSpeedButton, bSpeedButton, closeButton,
			closeSpeedButton;
	SeekBar aSpeedBar, bSpeedBar;
	TextView aSpeedText, bSpeedText;

	Animation clockwiseAnim, antiClockwiseAnim;

	/**
	 * Kept as a field so the anonymous listeners below can reach the activity, where this would
	 * mean the listener.
	 */
	Context context = this;

	AppPrefs adProvider;
	InterstitialAd adMobInterstitial;
	/**
	 * Created along with the activity and replaced in onCreate and in the A-speed close handler
	 * when the provider is STARTAPP.
	 */
	StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings);
		// The slider is shown whatever provider AppPrefs names.
		StartAppAd.showSlider(MyWallpaperSettings.this);// StartApp slider
		DebugLog.log("started");

		
		// getAdStatus picks the provider. A value other than ADMOB or STARTAPP loads no banner and
		// no StartApp ad here.
		adProvider = new AppPrefs(getBaseContext());
		

		if(adProvider.getAdStatus().equals("ADMOB")){
			try{
				// The banner is added to mainLayout1, and the layout is made visible once an ad
				// loads. Any exception while setting it up is caught, so the screen still opens.
				final AdView adView = new AdView(this);
				adView.setAdSize(AdSize.SMART_BANNER);
				adView.setAdUnitId(WallpaperApp.primaryAdUnitId);  // unit id from admob
				final RelativeLayout mainLayout = findViewById(R.id.mainLayout1);
				mainLayout.addView(adView);	
				AdRequest adRequest = new  AdRequest.Builder().build();
				adView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						mainLayout.setVisibility(View.VISIBLE);
					
					}
				});
				adView.loadAd(adRequest);
			}catch(Exception e){
				
			}
		}
		else if(adProvider.getAdStatus().equals("STARTAPP")){
			startAppAd = new StartAppAd(this);
			StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
			// The ad is shown as soon as it is received; a failure is only logged.
			startAppAd.loadAd(new AdEventListener() {
	            @Override
	            public void onReceiveAd(Ad ad) {
	                DebugLog.logWithTag("Ad received", "Ad received");
	                startAppAd.showAd();
	            }
	            @Override
	            public void onFailedToReceiveAd(Ad ad) {
	                DebugLog.logWithTag("Not Loaded","Not Loaded");
	            }
	        });
	        
		}
		

		// Load Animations
		clockwiseAnim = AnimationUtils.loadAnimation(this, R.anim.clockwise);
		antiClockwiseAnim = AnimationUtils.loadAnimation(this,
				R.anim.aniticlockwise);

		// Cross Format Check Box Functions
		formatCheck = findViewById(R.id.Check_Formate);
		// Format 0 means checked, the same mapping the format listener writes.
		if (AppSettings.getFormat(context) == 0) {
			formatCheck.setChecked(true);

		}

		// Touch Rotation Check Box function
		touchRotationCheck = findViewById(R.id.Check_Touch_Rotation);
		// This box stores the touch-rotation value, with 0 meaning checked. When it is 0,
		// ClockHandsRenderer sets both speeds to 0, so the rings stop turning.
		if (AppSettings.getTouchRotation(context) == 0) {
			touchRotationCheck.setChecked(true);

		}

		colorButton = findViewById(R.id.Btn_Clock_Color);
		styleButton = findViewById(R.id.Btn_Clock_Style);
		antiClockButton = findViewById(R.id.Btn_Clock_Anti);
		// The icon follows the saved direction: clockwise when isClockAnti is true, clockwisefinal
		// otherwise. The toggle below keeps the same mapping.
		if (AppSettings.isClockAnti(context)) {
			antiClockButton.setBackground(getResources().getDrawable(
					R.drawable.clockwise));
		} else {
			antiClockButton.setBackground(getResources().getDrawable(
					R.drawable.clockwisefinal));
		}

		aSpeedButton = findViewById(R.id.A_speed);
		bSpeedButton = findViewById(R.id.B_speed);

		// Clock color picker
		colorButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MyWallpaperSettings.this,
						ColorPickerActivity.class));

			}
		});

		formatCheck.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// onClick runs after the box has toggled, so isChecked is already the new state.
				if (((CheckBox) v).isChecked()) {
					AppSettings.setFormat(context, 0);
				} else {
					AppSettings.setFormat(context, 1);

				}
			}
		});

		touchRotationCheck.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (((CheckBox) v).isChecked()) {
					AppSettings.setTouchRotation(context, 0);
				} else {
					AppSettings.setTouchRotation(context, 1);
				}
			}
		});
		styleButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The two dialog buttons save style 0 or 1. The labels are one higher than the
				// stored values.
				final AlertDialog dialog = new AlertDialog.Builder(
						MyWallpaperSettings.this).create();
				dialog.setTitle("Select Clock Text Style");
				dialog.setButton("Style-1",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialogInterface,
									int which) {
								AppSettings.setStyle(context, 0);
								dialog.dismiss();

							}
						});

				dialog.setButton2("Style-2",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialogInterface,
									int which) {
								AppSettings.setStyle(context, 1);
								dialog.dismiss();
							}

						});

				dialog.show();

			}
		});

		antiClockButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Flips the saved direction and swaps the icon to match in a single click.
				if (AppSettings.isClockAnti(context)) {
					AppSettings.setClockAnti(context, false);
					antiClockButton.setBackground(getResources().getDrawable(
							R.drawable.clockwisefinal));
				} else {
					AppSettings.setClockAnti(context, true);
					antiClockButton.setBackground(getResources().getDrawable(
							R.drawable.clockwise));
				}

			}
		});
		aSpeedButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {

				// A touch outside does not close the dialog, but back does, because
				// setCancelable(true) is called before show.
				final Dialog dialog = new Dialog(MyWallpaperSettings.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setCanceledOnTouchOutside(false);
				dialog.setContentView(R.layout.brighness);
				aSpeedText = dialog
						.findViewById(R.id.txtPercentage);
				aSpeedBar = dialog.findViewById(R.id.brightbar);
				// The label shows the stored key over the bar maximum divided by 10. E.g. key 4
				// with a maximum of 100 reads "4/10".
				aSpeedText.setText(""
						+ AppSettings.getKeyA(MyWallpaperSettings.this) + "/"
						+ aSpeedBar.getMax() / 10);
				// The bar holds ten steps per key unit, so key 4 sets progress 40.
				aSpeedBar
						.setProgress(AppSettings.getKeyA(MyWallpaperSettings.this) * 10);
				aSpeedBar
						.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
							// setProgress ran before this listener was attached, so this field
							// starts from the bar's progress; a release without a drag keeps it.
							int progress = aSpeedBar.getProgress();

							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {
								// The label is updated only when the finger lifts, not while
								// dragging.
								aSpeedText.setText(""
										+ progress
										/ 10
										+ "/"
										+ aSpeedBar.getMax()
										/ 10);
								// A stored key is never below 1. Progress 0–10 saves 1, and above
								// that integer division drops the remainder, e.g. 37 saves 3.
								if (progress <= 10) {
									AppSettings.setKeyA(context, 1);
								} else {
									AppSettings.setKeyA(context, progress / 10);
								}
							}

							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {
							}

							@Override
							public void onProgressChanged(SeekBar seekBar,
									int progressValue, boolean fromUser) {
								progress = progressValue;
							}
						});
				// Closing the dialog dismisses it and then asks for a full-screen ad from the
				// current provider.
				closeButton = dialog.findViewById(R.id.close);
				closeButton.setOnClickListener(new OnClickListener() {




					@Override
					public void onClick(View v) {
						dialog.dismiss();
						// AppPrefs is read again here, so a provider change since onCreate is
						// used.
						adProvider = new AppPrefs(getBaseContext());
						if(adProvider.getAdStatus().equals("ADMOB")){

							try{
								AdRequest adRequest = new AdRequest.Builder().build();
								adMobInterstitial = new InterstitialAd(MyWallpaperSettings.this);
								adMobInterstitial.setAdUnitId(WallpaperApp.secondaryAdUnitId);
								adMobInterstitial.loadAd(adRequest);
								adMobInterstitial.setAdListener(new AdListener() {
									@Override
									public void onAdLoaded()
									{
										// The interstitial is shown only once loaded; a load
										// failure is ignored.
										if (adMobInterstitial.isLoaded()) {
											adMobInterstitial.show();
										}
									}
									@Override
									public void onAdFailedToLoad(int errorCode) {
									}
								});
							}catch(Exception e){
								
							}
						}
						else if(adProvider.getAdStatus().equals("STARTAPP")){
							// StartApp is set up again here, and the ad is shown on receipt as in
							// onCreate.
							startAppAd = new StartAppAd(MyWallpaperSettings.this);
							StartAppAd.init(MyWallpaperSettings.this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
							startAppAd.loadAd(new AdEventListener() {
					            @Override
					            public void onReceiveAd(Ad ad) {
					                DebugLog.logWithTag("Ad received", "Ad received");
					                startAppAd.showAd();
					            }
					            @Override
					            public void onFailedToReceiveAd(Ad ad) {
					                DebugLog.logWithTag("Not Loaded","Not Loaded");
					            }
					        });
					        
						}
						
						
					}


				});
				dialog.setCancelable(true);
				dialog.show();

			}

		});

		// Works like the A-speed dialog but reads and writes key B, and its close button only
		// dismisses.
		bSpeedButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final Dialog dialog = new Dialog(MyWallpaperSettings.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setCanceledOnTouchOutside(false);
				dialog.setContentView(R.layout.b_speed_popup);
				bSpeedText = dialog.findViewById(R.id.txtPercentage1);
				bSpeedBar = dialog.findViewById(R.id.brightbar1);
				bSpeedText.setText(""
						+ AppSettings.getKeyB(MyWallpaperSettings.this) + "/"
						+ bSpeedBar.getMax() / 10);
				bSpeedBar.setProgress(AppSettings.getKeyB(MyWallpaperSettings.this) * 10);
				bSpeedBar
						.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
							int progress = bSpeedBar.getProgress();

							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {
								bSpeedText.setText(""
										+ progress
										/ 10
										+ "/"
										+ bSpeedBar.getMax()
										/ 10);
								// Same clamp as key A: progress up to 10 saves 1, otherwise
								// progress/10.
								if (progress <= 10) {
									AppSettings.setKeyB(context, 1);
								} else {
									AppSettings.setKeyB(context, progress / 10);
								}
							}

							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {
							}

							@Override
							public void onProgressChanged(SeekBar seekBar,
									int progressValue, boolean fromUser) {
								progress = progressValue;
							}
						});
				closeSpeedButton = dialog.findViewById(R.id.close1);
				closeSpeedButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						
						dialog.dismiss();
					}

				
				});

				dialog.setCancelable(true);
				dialog.show();

			}

		});

	}

	@Override
	public void onBackPressed() {

		// CLEAR_TOP removes any activities above an existing SetWallpaperActivity in the task, and
		// finish then closes this screen.
		Intent intent = new Intent(this, SetWallpaperActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		super.onBackPressed();
	}

}
