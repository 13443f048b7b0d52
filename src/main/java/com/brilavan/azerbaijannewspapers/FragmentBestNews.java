/*
 * Shows the entries of MainActivity.cache.getBestNewsDataList() in a ListView, opens a tapped
 * row's URL in WebActivity, and offers to save a row as a favorite in the favorilerim table under
 * category 0. onCreateView starts a StartApp native ad and finds the views. onActivityCreated runs
 * after it, builds the adapter and wires the listeners onto those views. The adapter receives this
 * fragment as its click listener, so taps on a row's favorite icon arrive in onClick, which checks
 * the database before asking for confirmation and inserting.
 */
package com.brilavan.azerbaijannewspapers;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.brilavan.adapter.NewsListAdapter;
import com.brilavan.db.DatabaseHelper;
import com.brilavan.db.FavorilerimContract;
import com.brilavan.model.CategoryModel;
import com.startapp.android.publish.nativead.StartAppNativeAd;

public class FragmentBestNews extends Fragment implements View.OnClickListener {

	private Context context;
	private ListView list;
	private NewsListAdapter adapter;
	/**
	 * Holds the list index of the last clicked row icon, read from the view's key_position tag.
	 */
	public int rowPosition;
	/**
	 * Both fields are reassigned from MainActivity.favoriHelper on every query or insert rather
	 * than kept from creation.
	 */
	private DatabaseHelper myHelper;
	private SQLiteDatabase db;
	private ImageView image;
	/**
	 * Created in onCreateView, once the fragment is attached and getActivity() is its activity.
	 */
	private StartAppNativeAd startAppNativeAd;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		startAppNativeAd = new StartAppNativeAd(getActivity());
		startAppNativeAd.show();

		View rootView = inflater.inflate(R.layout.fragment_bestnews, container, false);

		image = (ImageView) rootView.findViewById(R.id.imageViewAddFavori);
		list = (ListView) rootView.findViewById(R.id.listViewBestNews);
		// The application context is stored and later used to build the WebActivity intent.
		context = getActivity().getApplicationContext();
		Log.i("bestnewsrussian", "FragmentBestNews- onCreateView() metodu çalıştırıldı ");
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.i("bestnewsrussian", "FragmentBestNews- onActivityCreated() metodu çalıştırıldı - 1 ");
		// The adapter and both click paths index the same cached list, so a row position maps to a
		// list element only while that list is unchanged.
		adapter = new NewsListAdapter(getActivity(), MainActivity.cache.getBestNewsDataList(), this);
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The index is recomputed from the clicked view and used directly to pick the
				// CategoryModel from the cached list.
				int positionIndex = list.getPositionForView(view);
				CategoryModel selectedNewsData = MainActivity.cache.getBestNewsDataList().get(
						positionIndex);
				// Bilgileri yeni sayfaya gönder.
				Intent intent;
				// Any failure building or starting the intent is logged and swallowed, leaving the
				// user on the list.
				try {
					Bundle bundle = new Bundle();
					bundle.putString("newsUrl", selectedNewsData.getUrl());
					intent = new Intent(context, WebActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
				} catch (Exception e) {
					Log.i("BestNews", "FragmentGazeteler- Call intent error: " + e.getMessage());
				}
			}
		});

		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Switches the shared pager in MainActivity to page index 2.
				MainActivity.viewPager.setCurrentItem(2);
			}
		});
		Log.i("bestnewsrussian", "FragmentBestNews- onActivityCreated() metodu çalıştırıldı - son ");
	}

	@Override
	public void onClick(View v) {

		// Row views carry their list index as a tag under key_position, set outside this class.
		rowPosition = (Integer) v.getTag(R.id.key_position);
		try {
			final CategoryModel selectedItem = MainActivity.cache.getBestNewsDataList().get(rowPosition);
			// Looks for an existing favorite with this name in category 0; -1 means none, so the
			// dialog opens only for rows not yet saved, and taps on saved rows do nothing.
			int index = getDBFavorilerByItemId(selectedItem.getNewsName(), 0);

			// Listeye Favori ekle
			if (v.getId() == R.id.row_imageview_addFavori && index == -1) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

				// set title
				alertDialogBuilder.setTitle("Confirm");

				// set dialog message
				alertDialogBuilder.setMessage("Will be added to your Favorites list. Proceed?").setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							// Only the Yes button writes the row, using category 0 and the item's
							// image id.
							public void onClick(DialogInterface dialog, int id) {
								// Favori işle ekle
								insertData(selectedItem.getNewsName(), selectedItem.getUrl(), 0,
										selectedItem.getImageId());
							}
						}).setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// if this button is clicked, just close
								// the dialog box and do nothing
								dialog.cancel();
							}
						});

				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();
			}

		} catch (Exception e) {
			Log.i("BestNews", "imageViewAddFavori  onClick metodu çalışmadı! Favori not add!: " + e.getMessage());
		}
	}

	// Favorilerim tablosundan bir satır oku
	private int getDBFavorilerByItemId(String name, int category) {
		Log.i("bestnewsrussian", "FragmentBestNews- getDBFavorilerByItemId() metodu çalıştırıldı - 1 ");
		// Returns the id column of the first matching row, or -1 when nothing matches; the cursor
		// is closed on both paths.
		Cursor crs = getDBFavorilerByNameAndCategory(name, category);
		int itemCount = crs.getCount();
		int returnItemId = -1;

		if (itemCount > 0) {
			// On a fresh cursor moveToNext lands on the first row, so with two rows of the same
			// name and category the first one's id wins.
			if (crs.moveToNext()) {
				int itemIdIndex = crs.getColumnIndex("id");

				returnItemId = crs.getInt(itemIdIndex);
			}
		} else {
			Log.i("bestnewsrussian", "FragmentBestNews- getDBFavorilerByItemId() metodu çalıştırıldı - son ");
			crs.close();
			return -1;
		}
		crs.close();
		return returnItemId;
	}

	// Favorilerim tablosundaki kayıtlarla ilgili bir bilgi döndürür.
	private Cursor getDBFavorilerByNameAndCategory(String name, int category) {
		Log.i("bestnewsrussian", "FragmentBestNews- getDBFavorilerByNameAndCategory() metodu çalıştırıldı - 1 ");
		Cursor crs = null;
		String mSelect = null;
		String[] args = null;
		// The helper is fetched from MainActivity on each call, so it must be set before any
		// favorite check runs.
		myHelper = MainActivity.favoriHelper;
		db = myHelper.getReadableDatabase();

		mSelect = "name=? AND category=?";
		// Values are bound as selection arguments, e.g. category 0 is passed as the string "0".
		args = new String[] { name, String.valueOf(category) };
		try {
			crs = db.query("favorilerim", FavorilerimContract.FULL_PROJECTION, mSelect, args, null,
					null, null);
		} catch (Exception e) {
			Log.i("BestNews", "FragmentSpor - getDBFavorilerByNameAndCategory() metodunda hata oluştu");
			Log.i("bestnewsrussian", "FragmentBestNews- getDBFavorilerByNameAndCategory() metodu çalıştırıldı - son ");
			// A failed query is logged and yields null instead of a cursor.
			return null;
		}

		return crs;
	}

	// Yeni bir favori satırı ekler
	private long insertData(String name, String url, int category, int imageId) {
		Log.i("bestnewsrussian", "FragmentBestNews- insertData() metodu çalıştırıldı - 1 ");
		long eklenenDataID = 0;
		myHelper = MainActivity.favoriHelper;
		db = myHelper.getWritableDatabase();
		ContentValues satir = new ContentValues();
		satir.put("name", name);
		satir.put("url", url);
		satir.put("category", category);
		satir.put("imageAddFavoriId", imageId);

		// SQLiteDatabase.insert returns the new row id, or -1 if the row is rejected; the dialog
		// caller ignores this value.
		eklenenDataID = db.insert("favorilerim", null, satir);
		Log.i("bestnewsrussian", "FragmentBestNews- insertData() metodu çalıştırıldı - son ");
		return eklenenDataID;
	}
	
}
