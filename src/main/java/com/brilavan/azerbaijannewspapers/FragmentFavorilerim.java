/*
 * Shows the favourite news entries stored in the SQLite table "favorilerim", opens a tapped
 * entry's URL in WebActivity, and deletes an entry after a Yes/No dialog. onActivityCreated loads
 * every row through getAllFavori, puts the list in MainActivity.cache, and builds NewsListAdapter2
 * over that cached list with this fragment as its click listener. Row taps and delete taps both
 * index into the cached list, so it must stay in step with what the adapter shows. A delete finds
 * the row id by name and category, deletes by id, then reloads the table and reruns
 * onActivityCreated to rebuild the adapter.
 */
package com.brilavan.azerbaijannewspapers;

import android.app.AlertDialog;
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

import com.brilavan.adapter.NewsListAdapter2;
import com.brilavan.db.DatabaseHelper;
import com.brilavan.db.FavorilerimContract;
import com.brilavan.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

public class FragmentFavorilerim extends Fragment implements View.OnClickListener {

	private ListView list;

    public Context context;

	private SQLiteDatabase db;
	private DatabaseHelper myHelper;

	private List<CategoryModel> dataFavoriler;
	private NewsListAdapter2 adapter;
	/**
	 * Position of the last tapped delete image, set by onClick and read later by the dialog's Yes
	 * handler, so it reflects the most recent tap.
	 */
	public int rowPosition;

	private ImageView image;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i("TumHaberler",
				"FragmentFavorilerim-onCreateView metodu çalıştı.");

		View rootView = inflater.inflate(R.layout.fragment_favorilerim,
				container, false);

		list = (ListView) rootView.findViewById(R.id.listViewFavori);
        // The application context is kept for building the WebActivity intent in the item click
        // listener.
        context = getActivity().getApplicationContext();

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		Log.i("TumHaberler",
				"FragmentFavorilerim-onActivityCreated metodu çalıştı.");

		dataFavoriler = getAllFavori();
		// The cache is filled before the adapter is built because the adapter and both click
		// handlers read the cached list, not the dataFavoriler field.
		MainActivity.cache.setFavoriDataList(dataFavoriler);

		// The size check keeps get(0) in the log lines from throwing when the table is empty.
		if (dataFavoriler.size() > 0) {
			Log.i("TumHaberler",
					"FragmentFavorilerim-onActivityCreated MainActivity.cache.getFavoriDataList().siz(): "
							+ MainActivity.cache.getFavoriDataList().size());
			Log.i("TumHaberler",
					"FragmentFavorilerim-onActivityCreated MainActivity.cache.getFavoriDataList().get(0).getNewsName(): "
							+ MainActivity.cache.getFavoriDataList().get(0)
									.getNewsName());
			Log.i("TumHaberler",
					"FragmentFavorilerim-onActivityCreated MainActivity.cache.getFavoriDataList().get(0).getUrl(): "
							+ MainActivity.cache.getFavoriDataList().get(0)
									.getUrl());
			Log.i("TumHaberler",
					"FragmentFavorilerim-onActivityCreated MainActivity.cache.getFavoriDataList().get(0).getCategoryId(): "
							+ MainActivity.cache.getFavoriDataList().get(0)
									.getCategoryId());
			Log.i("TumHaberler",
					"FragmentFavorilerim-onActivityCreated MainActivity.cache.getFavoriDataList().get(0).getImageId(): "
							+ MainActivity.cache.getFavoriDataList().get(0)
									.getImageId());
			Log.i("TumHaberler",
					"FragmentFavorilerim-onActivityCreated MainActivity.cache.getFavoriDataList().get(0).getImageAddFavoriId(): "
							+ MainActivity.cache.getFavoriDataList().get(0)
									.getImageAddFavoriId());
		}

		// Passing this routes the adapter's row image clicks to onClick below.
		adapter = new NewsListAdapter2(getActivity(),
				MainActivity.cache.getFavoriDataList(), this);

		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// The index is taken from the clicked view rather than the position parameter, then
				// looked up in the cached list that the adapter was built from.
				int positionIndex = list.getPositionForView(view);

				// The cached list is the same list the adapter was given, so a list index maps to
				// the displayed row.
				CategoryModel selectedNewsData = MainActivity.cache
						.getFavoriDataList().get(positionIndex);

				try {

					Bundle bundle = new Bundle();
					// Only the URL is handed on, under the key "newsUrl".
					bundle.putString("newsUrl", selectedNewsData.getUrl());

					Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtras(bundle);

					startActivity(intent);
				} catch (Exception e) {
					// If starting the activity fails, the error is only logged and the user sees
					// nothing.
					Log.i("TumHaberler",
							"FragmentFavorilerim- Call intent error: "
									+ e.getMessage());
				}
			}
		});

	}

	public void onClick(View v) { // Satırdaki silme resim butonunun click işlemi
		// The adapter must tag each clickable view with an Integer under key_position; a missing
		// tag makes the unboxing throw NullPointerException.
		rowPosition = (Integer) v.getTag(R.id.key_position);

		Log.i("TumHaberler",
				"row_imageview_arrow (Add Favori) onClick metodu çalıştı! Position: "
						+ rowPosition);

		// Only the delete image opens the dialog; any other view just logs.
		if (v.getId() == R.id.row_imageview_delete) {

			Log.i("TumHaberler",
					"row_imageview_arrow (Add Favori) onClick metodu çalıştı! adım: 1");

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					getActivity());

			// set title
			alertDialogBuilder.setTitle("Confirm");

			// set dialog message
			alertDialogBuilder
					.setMessage("Do you want to continue?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									Log.i("TumHaberler",
											"row_imageview_arrow (Add Favori) onClick metodu çalıştı! adım: 2");

									// The row is looked up when Yes is pressed, using whatever
									// rowPosition holds at that moment.
									CategoryModel selectedItem = MainActivity.cache
											.getFavoriDataList().get(rowPosition);

									int etkilenenKayitSayisi = deleteData(
											selectedItem.getNewsName(),
											selectedItem.getCategoryId()
											);

									Log.i("TumHaberler",
											"row_imageview_arrow (Add Favori) onClick metodu çalıştı! adım: 3");

									// deleteData returns the count of removed rows; zero means no
									// row matched, and the list is left as it was.
									if (etkilenenKayitSayisi!=0) {
										Log.i("TumHaberler",
												"row_imageview_arrow (Add Favori) onClick metodu çalıştı! adım: 4");

											dataFavoriler = getAllFavori();

											Log.i("TumHaberler",
													"row_imageview_arrow (Add Favori) onClick metodu çalıştı! adım: 5");
											
											MainActivity.cache.setFavoriDataList(dataFavoriler);
											
											Log.i("TumHaberler",
													"row_imageview_arrow (Add Favori) onClick metodu çalıştı! adım: 6");
											
											// Calling the lifecycle method directly queries the
											// table again, refills the cache, and sets a fresh
											// adapter and item listener on the list.
											onActivityCreated(getArguments());
											
											Log.i("TumHaberler",
													"row_imageview_arrow (Add Favori) onClick metodu çalıştı! adım: 7");
									}

									Log.i("TumHaberler",
											"row_imageview_arrow (Add Favori) onClick metodu çalıştı! adım: 8");

								}
							})
					.setNegativeButton("No", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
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

		else {
			Log.i("TumHaberler",
					"imageViewAddFavori  onClick metodu çalışmadı! Position: "
							+ rowPosition);
		}

	}

	public List<CategoryModel> getAllFavori() {
		List<CategoryModel> favoriList = new ArrayList<CategoryModel>();

		Log.i("TumHaberler",
				"FragmentFavoriler- getAllFavori() metodunda oluştu1");

		Cursor cursor = getDBFavoriler();

		// The cursor starts before the first row, so each row is visited once; an empty table
		// yields an empty list.
		while (cursor.moveToNext()) {

			CategoryModel favoriItem = new CategoryModel();

			Log.i("TumHaberler",
					"FragmentFavoriler- getAllFavori() metodunda oluştu2");

			// Indexes 1 to 4 follow the column order of FavorilerimContract.FULL_PROJECTION, and
			// index 0 is not read into the model.
			favoriItem.setNewsName(cursor.getString(1));
			favoriItem.setUrl(cursor.getString(2));
			favoriItem.setCategoryId(cursor.getInt(3));
			favoriItem.setImageId(cursor.getInt(4));
			// Every entry gets the delete drawable as its action image, which is why the adapter's
			// image click here means delete.
			favoriItem.setImageAddFavoriId(R.drawable.delete_row7);

			favoriList.add(favoriItem);

            Log.i("TumHaberler", "FragmentFavoriler- getAllFavori() metodunda oluştu3");

		}
		cursor.close();

		Log.i("TumHaberler",
				"FragmentFavoriler- getAllFavori() metodunda  - SON - favoriList Size"
						+ favoriList.size());

		return favoriList;

	}

	private Cursor getDBFavoriler() {

		Cursor cursor = null;

		myHelper = MainActivity.favoriHelper;
		db = myHelper.getReadableDatabase();

		try {

			// No selection or ordering is given, so all rows come back in whatever order SQLite
			// returns them.
			cursor = db.query("favorilerim",
					FavorilerimContract.FULL_PROJECTION, null, null, null,
					null, null);
		} catch (Exception e) {

			// On failure the method returns null, and getAllFavori calls moveToNext on it without
			// a check.
			Log.i("TumHaberler",
					"FragmentFavoriler - getDBFavoriler() metodunda hata oluştu");
		}

		return cursor;

	}

	/**
	 * Following method will delete an value from sqlite
	 */
	private int deleteData(String favoriName, int categoryId) {

		myHelper = MainActivity.favoriHelper;
		db = myHelper.getWritableDatabase();

		int deleteItemId = getDBFavorilerByItemId(favoriName, categoryId);

		// The id is joined into the condition as text; for a row with id 7 this becomes "id=7".
		// When no row matched, the condition is "id=-1".
		String whereStr = "id=" + deleteItemId;

		return db.delete("favorilerim", whereStr, null);

	}

	/**
	 * Following method will delete all values from sqlite
	 */
	private int deleteDataAll() {

		// Passing a null where clause deletes every row; the return value is the number of rows
		// removed.
		myHelper = MainActivity.favoriHelper;
		db = myHelper.getWritableDatabase();

		return db.delete("favorilerim", null, null);
	}

	/**
	 * Following method will do a query
	 */
	private Cursor getDBFavorilerByNameAndCategory(String name, int category) {

		Cursor cursor = null;

		myHelper = MainActivity.favoriHelper;
		db = myHelper.getReadableDatabase();

		String whereStr = "name=? AND category=?";
		// The category is bound as a string, so a category of 3 is matched as "3" through the ?
		// placeholders.
		String[] whereArgs = new String[] { name, String.valueOf(category) };

		try {

			cursor = db.query("favorilerim",
					FavorilerimContract.FULL_PROJECTION, // which columns to
															// return
					whereStr, // WHERE clause
					whereArgs, // WHERE clause arguments
					null, // group the rows
					null, // filter by row groups
					null);
		} catch (Exception e) {

			Log.i("TumHaberler",
					"FragmentSpor - getDBFavorilerByNameAndCategory() metodunda hata oluştu");
		}

		return cursor;

	}

	/**
	 * Following method will do a query
	 */
	private int getDBFavorilerByItemId(String name, int category) {

		Cursor c = getDBFavorilerByNameAndCategory(name, category);

		// The id stays -1 when no row has this name and category.
		int itemId = -1;

		// Only the first matching row is used, so with duplicate name and category pairs a single
		// row's id is returned.
		if (c.moveToNext()) {

			// The id column is found by name because the projection's order is not relied on here.
			int itemIdIndex = c.getColumnIndex("id");

			itemId = c.getInt(itemIdIndex);

		}
		c.close();

		return itemId;

	}

}
