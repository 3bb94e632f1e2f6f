/*
 * Hosts the game screen: it restores the saved level before building the view and thread, makes
 * the window fullscreen and keeps the screen on, and fills static fields that the page classes
 * read directly, such as gameLevel, the shared Paint and the label typeface. It also sets up a
 * bottom banner, an interstitial and a rewarded video; the interstitial and the video each start
 * loading their next ad once the current one is closed. The back key walks the page flags held in
 * ApplicationView, Options and MainPage, closing the innermost open page first. The reached level
 * is written to preferences in onDestroy and in exit.
 */
package com.tellelor.block.puzzlemania;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AppActivity extends Activity implements RewardedVideoAdListener{
	/**
	 * Set to this activity in onCreate, so it is null until the first onCreate has run.
	 */
	public static Context ctx;
	/**
	 * isPausePress is set by onPause only when a level is in progress, and is cleared again in
	 * onResume.
	 */
	public static boolean isPausePress=false,isPowerPress=false;
	ApplicationView anim;
	/**
	 * Highest unlocked level; it stays 0 when nothing is stored, and AppLevelPage raises it to the
	 * level being played.
	 */
	static int gameLevel;
	/**
	 * Shared paint with anti-aliasing and bitmap filtering, both switched on in onCreate.
	 */
	public static Paint cls=new Paint();
	AppThread gthread;
	String defaultUrl = Data.defaultUrl;

	private static final String AdMobBottomBanner_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private static final String AdMobRewardedVideo_AD_UNIT_ID = "YOUR_REWARDED_VIDEO_AD_UNIT_ID";
	protected static final String AdmobInterstitial_Ad_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	protected static AdView AdmobBottomAdView;
	RelativeLayout bottomlayout;
	/**
	 * Static so that the static showInterstitial and loadInterstitial can reach it; it is replaced
	 * by a fresh instance each time an interstitial is closed.
	 */
	static InterstitialAd mInterstitialAd;
	static RewardedVideoAd mAd;
	static Typeface text;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the view and thread are built, so gameLevel already holds the stored value
		// when they start.
		getState();
		setContentView(R.layout.activity_app);
		anim = new ApplicationView(this, null);
		gthread = new AppThread();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				 WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		cls.setAntiAlias(true);
		cls.setFilterBitmap(true);
		// BackButtonPress draws its pause-menu labels with this typeface through AppActivity.text.
		text = Typeface.createFromAsset(getAssets(), "DroidSerif-BoldItalic.ttf");
		ctx=this;
		bottomlayout = findViewById(R.id.AdMobBottomAd);
		AdmobBottomAdView = new AdView(this);
		// Must come before loadInterstitial below, which calls loadAd on this field.
		mInterstitialAd = newInterstitialAd();
//<------------ Rewarded Video Method Start------------>
		// Use an activity context to get the rewarded video instance.
		mAd = MobileAds.getRewardedVideoAdInstance(this);
		mAd.setRewardedVideoAdListener(this);
//<------------ Rewarded Video Method END------------>

		loadInterstitial();
		adscalling();
		// mAd and its listener are set just above, so the first rewarded video can start loading
		// here.
		loadRewardedVideoAd();
	}

//<------------ Interstitial Method Start------------>
	private InterstitialAd newInterstitialAd() {
		// When the ad is closed, the listener replaces the static field with a new instance and
		// loads it, so the next showInterstitial call has an ad ready; load failures are ignored
		// and nothing retries them.
		InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AdmobInterstitial_Ad_UNIT_ID);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {}
			@Override
			public void onAdFailedToLoad(int errorCode) {}
			@Override
			public void onAdClosed() {
				mInterstitialAd = newInterstitialAd();
				loadInterstitial();
			}
		});
		return interstitialAd;
	}

	/**
	 * If no ad has finished loading, the call does nothing and the request is not kept for later.
	 */
	protected static void showInterstitial() {
		// Show the ad only if it's ready.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

	/**
	 * Loads into whatever mInterstitialAd holds now, so it may only be called after onCreate has
	 * assigned that field.
	 */
	protected static void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID_1")
				.addTestDevice("YOUR_TEST_DEVICE_ID_2")
				.build();
		mInterstitialAd.loadAd(adRequest);
	}
//<------------ Interstitial Method END------------>

//<------------ Reward Ad Method Start------------>
	private void loadRewardedVideoAd() {
		// The request lists two test devices; the video is loaded under the rewarded unit id.
		AdRequest adRequestvideo = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID_1")
				.addTestDevice("YOUR_TEST_DEVICE_ID_2")
				.build();
		mAd.loadAd(AdMobRewardedVideo_AD_UNIT_ID, adRequestvideo);
	}

	/**
	 * Static entry point for the game pages; it does nothing if no video is loaded yet.
	 */
	public static void ShowRewardedAds(){
		if (mAd != null && mAd.isLoaded()) {
			mAd.show();
		}
	}
	// Only onRewardedVideoAdClosed does work: it loads the next video.
	@Override public void onRewarded(final RewardItem reward) {}
	@Override public void onRewardedVideoAdLeftApplication() {}
	@Override public void onRewardedVideoAdClosed() { loadRewardedVideoAd(); }
	@Override public void onRewardedVideoAdFailedToLoad(int errorCode) { }
	@Override public void onRewardedVideoAdLoaded() {}
	@Override public void onRewardedVideoAdOpened() { }
	@Override public void onRewardedVideoStarted() {
	}
//<------------ Reward Ad Method END------------>

//<------------ Bottom Banner Method Start------------>
	protected void adscalling() {
		// Any exception while setting up the banner is caught and dropped, so the activity carries
		// on without a banner.
		try {
			// Size and unit id are set before loadAd, because an AdView cannot load without them.
			AdmobBottomAdView.setAdSize(AdSize.BANNER);
			AdmobBottomAdView.setAdUnitId(AdMobBottomBanner_AD_UNIT_ID);
			bottomlayout.addView(AdmobBottomAdView);
			AdRequest adRequestTop = new AdRequest.Builder()
					.addTestDevice("YOUR_TEST_DEVICE_ID_1")
					.addTestDevice("YOUR_TEST_DEVICE_ID_2")
					.build();
			AdmobBottomAdView.loadAd(adRequestTop);
		} catch (Exception e) {

		}

	}
//<------------ Bottom Banner Method END------------>

	public void getState()
	{
		// The level is stored as a string under "currentLevel"; the contains check keeps parseInt
		// away from a missing value, and a non-numeric stored value would throw
		// NumberFormatException.
		SharedPreferences state=getPreferences(MODE_PRIVATE);
		if(state.contains("currentLevel"))
		{
			gameLevel=Integer.parseInt(state.getString("currentLevel", null));
		}
	}
	public void saveState()
	{
		// Stores the larger of gameLevel and ApplicationView.levelno: gameLevel 7 with levelno 4
		// stores "7", and 4 with 4 stores "4" through the else branch; commit writes
		// synchronously.
		if(gameLevel>ApplicationView.levelno){
			SharedPreferences state=getPreferences(MODE_PRIVATE);
			SharedPreferences.Editor stateEditor=	state.edit();
			stateEditor.putString("currentLevel", String.valueOf(gameLevel));
			stateEditor.commit();
		}else{
			SharedPreferences state=getPreferences(MODE_PRIVATE);
			SharedPreferences.Editor stateEditor=	state.edit();
			stateEditor.putString("currentLevel", String.valueOf(ApplicationView.levelno));
			stateEditor.commit();
		}
	}
	@Override
	protected void onDestroy() {
		// The ads are released before the superclass call, and the level is saved after it.
		mAd.destroy(this);
		AdmobBottomAdView.destroy();
		super.onDestroy();
		saveState();
		if (anim != null) {
			anim.cleanUp();
		}
		anim = null;
		gthread = null;
	}

	@Override
	protected void onPause() {
		mAd.pause(this);
		super.onPause();
		// Only a level still in progress is paused: the pause overlay is raised and updates stop,
		// while a cleared or failed result screen is left as it is.
		if(ApplicationView.islevelCleared==false
				&&ApplicationView.isLevelFailed==false){
			ApplicationView.isBackButtonPress=true;
			isPausePress=true;
			ApplicationView.isUpdate=false;
		}

	}

	@Override
	protected void onResume() {
		mAd.resume(this);
		super.onResume();
		// Only isPausePress is cleared here; isBackButtonPress stays set, so play restarts only
		// through Continue in the pause menu.
		isPausePress=false;
	}
	public void exit()
	{
		// The level is saved first, because System.exit ends the process.
		saveState();
		try {
			System.exit(0);
			finalize();
		} catch (Throwable e) {
		}
		finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Every key event that is handled here, even one that changes nothing, returns true and so
		// is consumed.
		boolean retValue=true;
		// Only the first press counts; repeat events from a held back key fall into no branch and
		// are consumed with no effect.
		if((keyCode == KeyEvent.KEYCODE_BACK) &&  (event.getRepeatCount() == 0))
		{
			if(Options.isAboutPage){
				Options.isAboutPage=false;
				Options.isOptionTouch=true;
			}else if(Options.isHelpPage){
				Options.isHelpPage=false;
				Options.isOptionTouch=true;
			}
			else if(ApplicationView.isSettingPage){
				ApplicationView.isSettingPage=false;
				MainPage.isOptionPage=true;
				Options.isOptionTouch=true;
			}else if(ApplicationView.isOptionPage){
				ApplicationView.isOptionPage=false;
				MainPage.isHomeTouch=true;
			}else if(ApplicationView.ishomepage){
				// On the home page, back only raises the exit page and does not finish the
				// activity.
				ApplicationView.isexitpage=true;
			}else if(ApplicationView.isPageLevel){
				ApplicationView.isPageLevel=false;
				ApplicationView.ishomepage=true;
				MainPage.isHomeTouch=true;
			}else if(ApplicationView.islevelCleared==false
					&&ApplicationView.isLevelFailed==false){
				ApplicationView.isBackButtonPress=true;
				ApplicationView.isUpdate=false;
			}
		}else if(keyCode == KeyEvent.KEYCODE_POWER)
		{
			// The power key runs the same pause handling as onPause.
			this.onPause();
		}
		else
		{
			// Every other key gets the default Activity handling.
			retValue = super.onKeyDown(keyCode, event);
		}
		return retValue;
	}
}
