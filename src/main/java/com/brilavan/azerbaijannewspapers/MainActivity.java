/*
 * Hosts a two-page ViewPager, fills a static cache of news-source entries once per process, and
 * wires in StartApp splash, interstitial and native ads. onCreate starts the ad SDK and splash
 * screen, requests one native ad, fills the cache, then attaches the pager adapter and a page
 * listener. The public static fields hold the cache, database helper, pager, adapter and favorites
 * fragment, so their values outlive any single activity instance. fragmentFavoriObj is never
 * assigned in this class, so the page-1 ad only runs once something outside sets it. Selecting
 * page 1 shows an interstitial and reloads the favorites fragment when the ad closes, and Back on
 * page 1 returns to page 0.
 */
package com.brilavan.azerbaijannewspapers;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;

import com.brilavan.adapter.MyPagerAdapter;
import com.brilavan.db.DatabaseHelper;
import com.brilavan.model.CacheDataModel;
import com.brilavan.model.CategoryModel;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;
import com.startapp.android.publish.splash.SplashConfig;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class MainActivity extends FragmentActivity {

	/**
	 * Stays null until the first initCache call; being static, it is reused by later instances of
	 * this activity in the same process.
	 */
	public static CacheDataModel cache;
	public static DatabaseHelper favoriHelper;
	public static int onlyExpandGroupId = 0;
	/**
	 * Reassigned on every onCreate, so this and the adapter below always refer to the newest
	 * activity's pager.
	 */
	public static ViewPager viewPager = null;
	public static MyPagerAdapter myPagerAdapter = null;
	/**
	 * Read by the page listener and null-checked there before use.
	 */
	public static FragmentFavorilerim2 fragmentFavoriObj;

	/**
	 * Bound to this activity; onResume, onPause and onBackPressed below forward lifecycle events
	 * to it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	
	private StartAppNativeAd  startAppNativeAd = new StartAppNativeAd(this);
	/**
	 * First native ad from the latest successful load; stays null if every load fails or returns
	 * an empty list.
	 */
	private NativeAdDetails nativeAd = null;
	
    /**
     * Runs asynchronously after loadAd in onCreate completes.
     */
    private AdEventListener nativeAdListener = new AdEventListener() {

		@Override
		public void onReceiveAd(Ad ad) {
			
			ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd.getNativeAds();
			// The size check keeps get(0) from throwing on an empty result; in that case nativeAd
			// keeps whatever value it had before.
			if(nativeAdsList.size()>0)
				nativeAd = nativeAdsList.get(0);
			
			// One impression is sent per received batch, and only when an ad is held.
			if(nativeAd != null)
				nativeAd.sendImpression(MainActivity.this);
					
		}

		// A failed load is ignored, so nativeAd is left unchanged.
		@Override
		public void onFailedToReceiveAd(Ad ad) {
			
		}
	};
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		 // The SDK is initialised before showSplash and loadAd, which both rely on it.
		 StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
	     StartAppAd.showSplash(this, savedInstanceState,
	                new SplashConfig()
	                        .setTheme(SplashConfig.Theme.GLOOMY )
	                        .setLogo(R.drawable.icon)
	                        .setAppName("Azerbaijan Newspapers and News")
	        );
	     
	    // Requests exactly one native ad with its 150x150 image downloaded automatically; the
	    // result arrives later through nativeAdListener.
	    startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(1)
		   .setAutoBitmapDownload(true)
		   .setImageSize(NativeAdPreferences.NativeAdBitmapSize.SIZE150X150),
		   nativeAdListener);
		 
		// Runs before the adapter is attached, so the shared lists are in place by the time the
		// pager builds its pages.
		initCache();
		
		viewPager = (ViewPager) findViewById(R.id.pager);
		FragmentManager fm = getSupportFragmentManager();
		// The adapter uses the support fragment manager because this class extends the support
		// FragmentActivity.
		myPagerAdapter = new MyPagerAdapter(fm);
		viewPager.setAdapter(myPagerAdapter);
		// Only onPageSelected does any work; the scroll callbacks are empty.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int page) {
            	
            	// Only page 1 triggers an ad, and only once the favorites fragment is known;
            	// selecting page 0 does nothing.
            	if(fragmentFavoriObj != null && page == 1)
            	{
            		Log.i("bestnewsrussian", "MainActivity- onPageSelected(int page): page: " + page);
            		
            		// An interstitial is requested every time page 1 is selected, not just the
            		// first time.
            		startAppAd.showAd(new AdDisplayListener() {
            			@Override
            			public void adHidden(Ad ad) {
            				// Calling onActivityCreated with a null bundle makes the favorites
            				// fragment rerun its setup after the ad closes; if no ad is shown,
            				// adNotDisplayed is empty and no reload happens.
            				fragmentFavoriObj.onActivityCreated(null);
            			}
            			@Override
            			public void adDisplayed(Ad ad) {
            				
            			}
            			@Override
            			public void adClicked(Ad ad) {
            			}
            			@Override
            			public void adNotDisplayed(Ad ad) {
            			}});
            	}                  
            }
        
            
            
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            	
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
            	
            }
		});
		
		
		
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // On page 1, Back moves to page 0 and returns true to consume the key. On page 0 the
	    // default handling runs instead, which leads to onBackPressed below.
	    if (keyCode == KeyEvent.KEYCODE_BACK ) {
	    	Log.i("bestnewsrussian", "MainActivity- onKeyDown(keyCode, event): active page id: " + viewPager.getCurrentItem());
	    	
	    	if(viewPager.getCurrentItem() == 1)
	    	{
        		Log.i("bestnewsrussian", "MainActivity- onKeyDown(keyCode, event): active page id2: " + viewPager.getCurrentItem());
	    		viewPager.setCurrentItem(0);
	    		return true;
	    	}
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	
	/**
	 * Builds the shared data only when cache is still null, so later onCreate calls reuse the
	 * existing lists and helper. The best-news list gets a fixed set of entries, while the
	 * favorites and live-TV lists start empty. Any exception is logged by message only and is not
	 * rethrown.
	 */
	private void initCache() {

		try {
			if (cache == null) {

				cache = new CacheDataModel();

				List<CategoryModel> bestNewsDataList = new ArrayList<CategoryModel>();
				List<CategoryModel> favoriDataList = new ArrayList<CategoryModel>();
				List<CategoryModel> canliTvDataList = new ArrayList<CategoryModel>();

				// ***********BEST NEWS***********
				int imageAddFavoriId = R.drawable.favori_icon1;

				
			    // Each entry takes the favorite icon, a display name, a site URL, the app icon and
			    // an empty string. Entries are added in alphabetical order of display name.
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "525 Ci Qazet", "http://www.525.az/", R.drawable.icon, ""));
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Adalet", "http://www.adalet.az/", R.drawable.icon, ""));
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Ayna", "http://www.ayna.az/", R.drawable.icon, ""));
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Azadliq (azr)", "http://www.azadliq.info/", R.drawable.icon, ""));
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Azadliq (eng)", "http://www.azadliq.info/english.html", R.drawable.icon, ""));
			    
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Azat Artsakh (eng)", "http://artsakhtert.com/eng/", R.drawable.icon, ""));
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Azat Artsakh (arm)", "http://artsakhtert.com/arm/", R.drawable.icon, ""));
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Azat Artsakh (rus)", "http://artsakhtert.com/rus/", R.drawable.icon, ""));
			    
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Azer News  ", "http://www.azernews.az/", R.drawable.icon, ""));
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Azerbaidkhanski Isvestia", "http://www.azerizv.az/", R.drawable.icon, ""));
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Azerbaijan (eng)", "http://www.azerbaijan.az/", R.drawable.icon, ""));
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Azerbaijan News", "http://www.azerbaijannews.net/", R.drawable.icon, ""));
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Azerbaycan (azr)", "http://www.azerbaijan-news.az/", R.drawable.icon, ""));
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Azeri Times", "http://www.azeritimes.com/", R.drawable.icon, ""));
			    
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Bakinskii Rabochii", "http://www.br.az/", R.drawable.icon, ""));
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Baku Today", "http://www.today.az/", R.drawable.icon, ""));
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Bizim Yol", "http://bizimyol.info/", R.drawable.icon, ""));
			    
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Cenub Xeberleri", "http://www.cenubxeberleri.com/", R.drawable.icon, ""));
	
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Echo", "http://www.echo.az/", R.drawable.icon, ""));
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Ekspress", "http://online.ekspress.az/", R.drawable.icon, ""));
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Eurasianet", "http://www.eurasianet.org/", R.drawable.icon, ""));
			    
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Iki Sahil", "http://www.ikisahil.com/", R.drawable.icon, ""));
	
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Kaspi", "http://www.kaspi.az/", R.drawable.icon, ""));
			    
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Merkez", "http://www.merkez.az/", R.drawable.icon, ""));
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Metbuat", "http://www.metbuat.az/", R.drawable.icon, ""));
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Olaylar", "http://www.olaylar.az/", R.drawable.icon, ""));
			    
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Respublika", "http://www.respublica-news.az/", R.drawable.icon, ""));
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Sakartvelo", "http://www.sakartvelo.info/", R.drawable.icon, ""));
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Ses Qazeti", "http://www.sesqazeti.az/", R.drawable.icon, ""));
			    
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Tezadlar", "http://tezadlar.az/", R.drawable.icon, ""));
			    
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Uc Noqta", "http://ucnoqta.az/", R.drawable.icon, ""));
			    
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Xalq Cebhesi", "http://www.xalqcebhesi.az/", R.drawable.icon, ""));
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Xalq Qazeti (rus)", "http://www.xalqqazeti.com/ru", R.drawable.icon, ""));			    			    
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Xalq Qazeti (azr)", "http://www.xalqqazeti.com/az", R.drawable.icon, ""));			    			    
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Xalq Qazeti (eng)", "http://www.xalqqazeti.com/en", R.drawable.icon, ""));			    
				
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Yeni Azerbaycan", "http://www.yeniazerbaycan.com/", R.drawable.icon, ""));
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Yeni Cag", "http://yenicag.az/", R.drawable.icon, ""));
			    
			    bestNewsDataList.add(new CategoryModel(imageAddFavoriId, "Zerkalo", "http://www.zerkalo.az/", R.drawable.icon, ""));
				
				
				
				// The favorites and live-TV lists are handed over empty; only the best-news list
				// has content at this point.
				cache.setBestNewsDataList(bestNewsDataList);
				cache.setFavoriDataList(favoriDataList);
				cache.setCanliTvDataList(canliTvDataList);

				// The helper is created inside the cache-null branch, so it is built at most once,
				// together with the cache.
				if (favoriHelper == null) {
					favoriHelper = new DatabaseHelper(this);
				}

				Log.i("bestnewsrussian",
						"MainActivity- initCache() metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1r\u00c3\u201e\u00c2\u00b1ld\u00c3\u201e\u00c2\u00b1 ");
			}
		
		} catch (Exception e) {
			// Only the exception message is logged; the stack trace is dropped and onCreate
			// carries on with whatever initCache managed to set.
			Log.i("bestnewsrussian", "MainActivity- error: " + e.getMessage());
		}
	}

	@Override
	public void onResume() {
	    super.onResume();
	    // The ad object must be resumed and paused in step with the activity, so each call follows
	    // the matching super call.
	    startAppAd.onResume();
	}

	@Override
	public void onPause() {
	    super.onPause();
	    startAppAd.onPause();
	}

	@Override
	public void onBackPressed() {
	    // The ad object is told about Back before the default handling finishes the activity.
	    startAppAd.onBackPressed();
	    super.onBackPressed();
	} 
	
}
