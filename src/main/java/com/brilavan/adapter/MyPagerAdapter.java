/*
 * Supplies a ViewPager with exactly two pages: position 0 creates a FragmentBestNews and position
 * 1 creates a FragmentFavorilerim2, each made on demand in getItem.
 */
package com.brilavan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.brilavan.azerbaijannewspapers.FragmentBestNews;
import com.brilavan.azerbaijannewspapers.FragmentFavorilerim2;

public class MyPagerAdapter extends FragmentPagerAdapter {
 
	public MyPagerAdapter(FragmentManager fm) {
		super(fm);
		
		Log.i("bestnewsrussian", "MyPagerAdapter- MyPagerAdapter() metodu çalıştırıldı - hahaha ");
		
	}
 
	@Override
	public Fragment getItem(int i) {
 
		Log.i("bestnewsrussian", "MyPagerAdapter- getItem() metodu çalıştırıldı - 1 ");
		
		Fragment fragment = null;
		// Any position other than 0 or 1 returns null; getCount keeps the pager from asking for
		// those positions.
		switch (i) {
		case 0:
			fragment = new FragmentBestNews();
			break;
		case 1:
			fragment = new FragmentFavorilerim2();
			break;
		}

		Log.i("bestnewsrussian", "MyPagerAdapter- getItem() metodu çalıştırıldı - son ");
		
		return fragment;
	}
 
	@Override
	public int getCount() {
		return 2;
	}
 
}
