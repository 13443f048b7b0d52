/*
 * Shows the entries of MainActivity.cache.getCanliTvDataList() in a ListView, opens a tapped
 * entry's URL in WebVideoActivity, and lets the user save an entry as a favorite under category 8
 * in the favorilerim table. onCreateView inflates the layout and finds the views.
 * onActivityCreated runs after it and attaches the adapter and listeners to those views. The
 * adapter gets this fragment as its listener, so taps on a row's favorite icon reach onClick,
 * which checks for an existing favorite before confirming and inserting.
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

public class FragmentCanliTv extends Fragment implements View.OnClickListener {

	private Context context;
	private ListView list;
	private NewsListAdapter adapter;
	/**
	 * Holds the list index of the last clicked row icon, taken from its key_position tag.
	 */
	public int rowPosition;
	/**
	 * Both are refreshed from MainActivity.favoriHelper on each database call.
	 */
	private DatabaseHelper myHelper;
	private SQLiteDatabase db;
	private ImageView image;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_canli_tv, container, false);

		image = (ImageView) rootView.findViewById(R.id.imageViewAddFavori);
		list = (ListView) rootView.findViewById(R.id.listViewCanliTv);
		context = getActivity().getApplicationContext();

		// These two checks only write log lines and change no state.
		if (MainActivity.cache != null) {
			Log.i("TumHaberler", "FragmentCanliTv-onActivityCreated metodu çalıştı.-  MainActivity.cache !=null");
		}

		if (MainActivity.cache.getCanliTvDataList().size() > 0) {
			Log.i("TumHaberler",
					"FragmentCanliTv-onActivityCreated metodu çalıştı.-  MainActivity.cache.getSporDataList().size()>0");
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Clicks on rows index the same cached list the adapter shows, so positions line up only
		// while it is unchanged.
		adapter = new NewsListAdapter(getActivity(), MainActivity.cache.getCanliTvDataList(), this);
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Log.i("TumHaberler",
						"FragmentCanliTv- image.setOnItemClickListener - onItemClick metodu çalıştı! Position: "
								+ list.getPositionForView(view));
				// The index comes from the clicked view and selects the entry directly from the
				// cached list.
				int positionIndex = list.getPositionForView(view);
				CategoryModel selectedNewsData = MainActivity.cache.getCanliTvDataList()
						.get(positionIndex);
				// Bilgileri yeni sayfaya gönder.
				Intent intent;
				// A failure building or starting the intent is logged and swallowed.
				try {
					Bundle bundle = new Bundle();
					bundle.putString("newsUrl", selectedNewsData.getUrl());
					// Entries open in WebVideoActivity, with the URL carried under the newsUrl
					// key.
					intent = new Intent(context, WebVideoActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
				} catch (Exception e) {
					Log.i("TumHaberler", "FragmentCanliTv- Call intent error: " + e.getMessage());
				}
			}
		});

		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Switches the shared pager in MainActivity to page index 4.
				MainActivity.viewPager.setCurrentItem(4);
			}
		});
	}

	@Override
	public void onClick(View v) {

		rowPosition = (Integer) v.getTag(R.id.key_position);
		try {
			final CategoryModel selectedItem = MainActivity.cache.getCanliTvDataList().get(rowPosition);
			// Category 8 here matches the value insertData receives on Yes, so once an entry is
			// saved the next tap finds it and no dialog opens.
			int index = getDBFavorilerByItemId(selectedItem.getNewsName(), 8);

			// Listeye Favori ekle
			if (v.getId() == R.id.row_imageview_addFavori && index == -1) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

				// set title
				alertDialogBuilder.setTitle("Onay...");

				// set dialog message
				alertDialogBuilder.setMessage("Favorilerim Listesine eklenecek. Devam edilsin mi?").setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							// The row is written only when Yes is pressed; No just cancels the
							// dialog.
							public void onClick(DialogInterface dialog, int id) {
								// Favori işle ekle
								insertData(selectedItem.getNewsName(), selectedItem.getUrl(), 8,
										selectedItem.getImageId());
							}
						}).setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();
			}

		} catch (Exception e) {
			Log.i("TumHaberler", "imageViewAddFavori  onClick metodu çalışmadı! Favori ekleme sırasında hata çıktı: "
					+ e.getMessage());
		}
	}

	// Favorilerim tablosundan bir satır oku
	private int getDBFavorilerByItemId(String name, int category) {
		// Yields the id of the first row matching name and category, or -1 if there is none,
		// closing the cursor either way.
		Cursor crs = getDBFavorilerByNameAndCategory(name, category);
		int itemCount = crs.getCount();
		int returnItemId = -1;

		if (itemCount > 0) {
			// The first moveToNext moves to the first result, so duplicates resolve to the
			// earliest returned row.
			if (crs.moveToNext()) {
				int itemIdIndex = crs.getColumnIndex("id");

				returnItemId = crs.getInt(itemIdIndex);
			}
		} else {
			crs.close();
			return -1;
		}
		crs.close();
		return returnItemId;
	}

	// Favorilerim tablosundaki kayıtlarla ilgili bir bilgi döndürür.
	private Cursor getDBFavorilerByNameAndCategory(String name, int category) {
		Cursor crs = null;
		String mSelect = null;
		String[] args = null;
		myHelper = MainActivity.favoriHelper;
		// The readable database comes from the shared helper, which must already exist in
		// MainActivity.
		db = myHelper.getReadableDatabase();

		mSelect = "name=? AND category=?";
		// Category is bound as text, e.g. 8 becomes "8" in the arguments array.
		args = new String[] { name, String.valueOf(category) };
		try {
			crs = db.query("favorilerim", FavorilerimContract.FULL_PROJECTION, mSelect, args, null,
					null, null);
		} catch (Exception e) {
			Log.i("TumHaberler", "FragmentSpor - getDBFavorilerByNameAndCategory() metodunda hata oluştu");
			// On a failed query the error is logged and null is returned.
			return null;
		}

		return crs;
	}

	// Yeni bir favori satırı ekler
	private long insertData(String name, String url, int category, int imageId) {
		long eklenenDataID = 0;
		myHelper = MainActivity.favoriHelper;
		db = myHelper.getWritableDatabase();
		ContentValues satir = new ContentValues();
		satir.put("name", name);
		satir.put("url", url);
		satir.put("category", category);
		satir.put("imageAddFavoriId", imageId);

		// The returned id is the new row id, or -1 if SQLite rejects the row.
		eklenenDataID = db.insert("favorilerim", null, satir);
		return eklenenDataID;
	}
	
}
