/*
 * Lists the saved favourite news entries from the "favorilerim" SQLite table under one expandable
 * group, opens a tapped entry in WebActivity, and deletes an entry after a confirmation dialog.
 * onCreateView inflates the layout and registers this instance in MainActivity.fragmentFavoriObj;
 * onActivityCreated then reads every row through getAllFavori, groups the rows in prepareListData
 * and attaches an ExpandableListAdapter that receives this fragment as its click listener. On
 * delete, onClick finds the row id by name and category, removes that row, refreshes
 * MainActivity.cache and rebuilds the list by calling onActivityCreated again.
 * MainActivity.onlyExpandGroupId keeps the open group across rebuilds, and each database access
 * goes through MainActivity.favoriHelper.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.brilavan.adapter.ExpandableListAdapter;
import com.brilavan.db.DatabaseHelper;
import com.brilavan.db.FavorilerimContract;
import com.brilavan.model.CategoryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the click listener passed to the adapter; onClick expects each clicked view to carry
 * its group and item positions as Integer tags.
 */
public class FragmentFavorilerim2 extends Fragment implements View.OnClickListener {

    /**
     * Application context taken in onCreateView; it is used to build the adapter and the
     * WebActivity intent.
     */
    public Context context;
    ExpandableListView expListView;
    ExpandableListAdapter listAdapter;
    /**
     * Header titles; prepareListData replaces this list on each rebuild and puts exactly one title
     * in it.
     */
    List<String> listDataHeader;
    /**
     * Maps each header title to its entries; child lookups index it with
     * listDataHeader.get(groupPosition), so both structures must come from the same
     * prepareListData call.
     */
    HashMap<String, List<CategoryModel>> listDataChild;
    /**
     * Rows last read from the database; they are reloaded on every onActivityCreated call and
     * again after a successful delete.
     */
    private List<CategoryModel> dataFavoriler;
    private ListView list;
    private ImageView image;

    /**
     * Written by onClick and read later by the dialog's Yes handler, so the handler uses whatever
     * values these fields hold when Yes is pressed.
     */
    public int rowPosition_group;
    public int rowPosition_item;
    
    // Database 
    private SQLiteDatabase db;    
    /**
     * Both fields are reassigned from MainActivity.favoriHelper at the start of each database
     * method rather than being set once.
     */
    private DatabaseHelper myHelper;

    /**
     * Only inflates the layout and caches the view and context; loading the data is left to
     * onActivityCreated, which depends on expListView having been set here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("bestnewsrussian", "FragmentFavorilerim2- onCreateView() metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1r\u00c3\u201e\u00c2\u00b1ld\u00c3\u201e\u00c2\u00b1 - 1 ");

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_favorilerim_2, container, false);

        // get the listview
        expListView = (ExpandableListView) rootView.findViewById(R.id.listViewExpFavori);

        // MainActivity Context'inden Application Context'i al?yoruz.
        context = getActivity().getApplicationContext();

        // MainActivity s?n?f?nda bulunan fragmentFavoriObj de?i?kenine  
        // FragmentFavorilerim2 s?n?f?n?n nesnesini atama yap?yoruz.
        MainActivity.fragmentFavoriObj = this;

        Log.i("bestnewsrussian", "FragmentFavorilerim2- onCreateView() metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1r\u00c3\u201e\u00c2\u00b1ld\u00c3\u201e\u00c2\u00b1 - son ");

        return rootView;
    }

    /**
     * Besides the normal lifecycle call, the delete handler calls this directly to rebuild the
     * list, so each call reloads the rows, creates a new adapter and registers the listeners
     * again, replacing the previous ones.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i("bestnewsrussian", "FragmentFavorilerim2- onActivityCreated() metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1r\u00c3\u201e\u00c2\u00b1ld\u00c3\u201e\u00c2\u00b1 - 1 ");

        // Database'den favorileri DB'den al
        dataFavoriler = getAllFavori(); // DB'den al

        // preparing list data
        prepareListData();
        
        // Headers are sorted alphabetically before the adapter sees them, so group indexes refer
        // to sorted order.
        if (listDataHeader != null) {
            Collections.sort(listDataHeader);
        }
        
        // Passing this fragment lets the adapter route taps on the delete icons to onClick.
        listAdapter = new ExpandableListAdapter(context, listDataHeader, listDataChild, this);

        // Listview'ye adapter'i at?yoruz
        expListView.setAdapter(listAdapter);

        // G?ncel ekrandaki acik olan group index'ini i?aretler
        if (MainActivity.onlyExpandGroupId != -1) {
            // Reopens the group that was expanded before the rebuild; after a delete the handler
            // has set the id either to the deleted row's group or to -1, which skips this step.
            expListView.expandGroup(MainActivity.onlyExpandGroupId);
        }

        // ListView (child) 'daki bir haber ba?l???na t?kland?gi?inda
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            // Resolves the tapped entry through header title and child index, then passes its URL
            // to WebActivity under the "newsUrl" extra.
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                    long id) {

                Log.i("bestnewsrussian", "FragmentFavorilerim2- expListView-onChildClick() Call intent error2 "
                        + " childPosition: " + childPosition);

                // ListView'de t?klanan bilginin al?nmas? 
                final CategoryModel selectedNewsData = listDataChild.get(listDataHeader.get(groupPosition)).get(
                        childPosition);

                // A failure while starting the activity is only logged, and the click is still
                // reported as handled.
                try {
                    // WebActivity'ye ge?i? yap?yoruz. Haber WebView ile g?steriliyor.
                    Bundle bundle = new Bundle();
                    bundle.putString("newsUrl", selectedNewsData.getUrl());
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.i("bestnewsrussian", "FragmentFavorilerim2- Call intent error: " + e.getMessage());
                }

                // Returning true tells the list the click was consumed.
                return true;
            }
        });

        // Listview (Group) ??elendi?inde
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Records the expanded group so that the next rebuild can reopen it; collapsing a
            // group does not reset the value.
            @Override
            public void onGroupExpand(int groupPosition) {                
                // Hangi grubun a??ld???? static de?i?kene sakland?.                
                MainActivity.onlyExpandGroupId = groupPosition;
                
            }
        });

        Log.i("bestnewsrussian", "FragmentFavorilerim2- onCreateView() metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1r\u00c3\u201e\u00c2\u00b1ld\u00c3\u201e\u00c2\u00b1 - son ");
    }

    /**
     * Reads the positions from the view tags before checking the view id; a missing tag unboxes
     * null and throws. Only the delete icon opens the confirmation dialog, and any other view is
     * just logged.
     */
    @Override
    public void onClick(View v) {

        // T?klanan view'in tag'lerinden grup ve item pozisyonlar? al?n?yor.
        rowPosition_group = (Integer) v.getTag(R.id.key_position_group);
        rowPosition_item = (Integer) v.getTag(R.id.key_position_item);

        Log.i("bestnewsrussian", "row_imageview_arrow (Add Favori) onClick metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1!" + " rowPosition_group: "
                + rowPosition_group);

        Log.i("bestnewsrussian", "row_imageview_arrow (Add Favori) onClick metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1!" + " rowPosition_item: "
                + rowPosition_item);

        if (v.getId() == R.id.row_imageview_delete) {

            Log.i("bestnewsrussian", "row_imageview_arrow (Add Favori) onClick metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1!" + " ad\u00c3\u201e\u00c2\u00b1m: 1");
            
            // The dialog is built on the activity, because an AlertDialog needs an activity window
            // and the stored application context cannot host one.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

            // set title
            alertDialogBuilder.setTitle("Confirm");

            // set dialog message
            alertDialogBuilder
                    .setMessage("Are you sure you want to delete this record?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        // Re-reads the entry from rowPosition_group and rowPosition_item, deletes
                        // it by name and category, and refreshes the list only when a row was
                        // actually removed.
                        public void onClick(DialogInterface dialog, int id) {

                            Log.i("bestnewsrussian", "row_imageview_arrow (Add Favori) onClick metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1!"
                                    + " ad\u00c3\u201e\u00c2\u00b1m: 2");

                            // The group size is taken before the delete because the rebuild
                            // replaces listDataChild, and the old size decides whether the group
                            // stays open.
                            final CategoryModel selectedGroupDataItem = listDataChild.get(
                                    listDataHeader.get(rowPosition_group)).get(rowPosition_item);

                            // Silmeden önce se?ili gruptaki veri say?s? al?n?r.
                            int selectedGroupDataItemCount = listDataChild.get(listDataHeader.get(rowPosition_group))
                                    .size();


                            // Database'den da silme
                            int etkilenenKayitSayisi = deleteData(
                                    selectedGroupDataItem.getNewsName(), selectedGroupDataItem.getCategoryId());

                            // When no row matched, the lookup returns id -1, the delete affects 0
                            // rows and the list and cache stay as they were.
                            if (etkilenenKayitSayisi != 0) {

                                // Database'den do?ru silindi.
                                // DB'den güncel listeyi al.
                                dataFavoriler = getAllFavori();
                                // Favori listesini cache'e ekle.
                                MainActivity.cache.setFavoriDataList(dataFavoriler);

                                // For example, deleting from a group of 3 leaves 2 entries, so the
                                // group reopens; deleting the only entry leaves it empty, so the
                                // open-group id goes back to -1.
                                if (selectedGroupDataItemCount > 1) {
                                    MainActivity.onlyExpandGroupId = rowPosition_group;
                                }else{                            
                                    // Grupta veri kalmad???ndan a??k grup iptal ediliyor.
                                    MainActivity.onlyExpandGroupId = -1;
                                }

                                // Listview'i refresh ediyoruz.
                                onActivityCreated(getArguments());
                            }
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        // Cancelling leaves the data untouched; setCancelable(false) means the
                        // back key cannot dismiss the dialog, so one of the two buttons must be
                        // used.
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
        } else {
            // Views other than the delete icon only produce a log line with their positions.
            Log.i("bestnewsrussian", "FragmentFavorilerim2- imageViewAddFavori "
                    + " onClick metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8mad\u00c3\u201e\u00c2\u00b1! Position(GroupId, itemId): (" + rowPosition_group + ", "
                    + rowPosition_item);
        }
    }

    /**
     * Turns every row of the favourites table into a CategoryModel, reading columns by position in
     * FavorilerimContract.FULL_PROJECTION: index 1 name, 2 URL, 3 category id, 4 image id; index 0
     * is not read here.
     */
    public List<CategoryModel> getAllFavori() {
        Log.i("bestnewsrussian", "FragmentFavorilerim2- getAllFavori() metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1r\u00c3\u201e\u00c2\u00b1ld\u00c3\u201e\u00c2\u00b1 - 1 ");

        List<CategoryModel> favoriList = new ArrayList<CategoryModel>();

        CategoryModel favoriItem;

        Log.i("bestnewsrussian", "FragmentFavorilerim2- getAllFavori() metodu");

        // Database'den kay?tlar? al?yoruz.
        Cursor dbFavorilerCursor = getDBFavoriler();


        // child (haber ba?l?k) Listesinin döngü ile doldurulmas?
        while (dbFavorilerCursor.moveToNext()) {
            favoriItem = new CategoryModel();
            favoriItem.setNewsName(dbFavorilerCursor.getString(1));
            favoriItem.setUrl(dbFavorilerCursor.getString(2));
            favoriItem.setCategoryId(dbFavorilerCursor.getInt(3));
            favoriItem.setImageId(dbFavorilerCursor.getInt(4));
            // Every entry gets the delete drawable as its action icon.
            favoriItem.setImageAddFavoriId(R.drawable.delete_row7);
            favoriList.add(favoriItem);
        }
        // Only the cursor is closed; the database obtained from the shared helper stays open for
        // later calls.
        dbFavorilerCursor.close();

        Log.i("bestnewsrussian", "FragmentFavorilerim2- getAllFavori() metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1r\u00c3\u201e\u00c2\u00b1ld\u00c3\u201e\u00c2\u00b1 - son ");

        return favoriList;
    }

    
     /**
      * Runs an unfiltered, unordered query over the whole table, so rows come back in SQLite's
      * natural order. It returns null if the query throws, and the caller owns the cursor and must
      * close it.
      */
     private Cursor getDBFavoriler(){

        Log.i("bestnewsrussian", "FragmentFavorilerim2- getDBFavoriler() metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1r\u00c3\u201e\u00c2\u00b1ld\u00c3\u201e\u00c2\u00b1 - 1 ");

        Cursor returnCursor = null;

        myHelper = MainActivity.favoriHelper;
        db = myHelper.getReadableDatabase();


        try {
            // select * from favorilerim
            returnCursor = db.query("favorilerim",
                    FavorilerimContract.FULL_PROJECTION,
                    null,
                    null,
                    null,
                    null,
                    null);

        } catch (Exception ex) {
            Log.i("bestnewsrussian", "FragmentFavoriler - getDBFavoriler() metodunda hata olu\u00c3\u2026\u00c5\u00b8tu");
            Log.i("bestnewsrussian", "FragmentFavorilerim2- getDBFavoriler() metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1r\u00c3\u201e\u00c2\u00b1ld\u00c3\u201e\u00c2\u00b1 - son ");
        }

        return returnCursor;
    }

    /**
     * Works in two steps: it resolves the row id from name and category, then deletes by that id.
     * If several rows share the name and category, only the first one found is removed. If none
     * match, the id is -1 and 0 is returned.
     */
    private int deleteData(String name, int category) {


        Log.i("bestnewsrussian", "FragmentFavorilerim2- deleteData() metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1r\u00c3\u201e\u00c2\u00b1ld\u00c3\u201e\u00c2\u00b1 - 1 ");

        myHelper = MainActivity.favoriHelper;
        db = myHelper.getWritableDatabase();

        int etkilenenSayi = 0;

        // "id=favori_kayit_silme_item_id" string halinde silinmesi istenen kayd?n
        // id de?erini temsil etmektedir.
        int deleteItemId = getDBFavorilerByItemId(name, category);
        // The id is an int concatenated into the clause, so no whereArgs are needed.
        String where = "id=" + deleteItemId;

        Log.i("bestnewsrussian", "FragmentFavorilerim2- deleteData() metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1r\u00c3\u201e\u00c2\u00b1ld\u00c3\u201e\u00c2\u00b1 - son ");

        // Kayd?n silinmesi
        etkilenenSayi = db.delete("favorilerim", where, null);

        return etkilenenSayi;
    }

    /**
     * A null where clause makes SQLiteDatabase.delete remove every row of the table and return how
     * many it removed.
     */
    private int deleteDataAll() {

        Log.i("bestnewsrussian", "FragmentFavorilerim2- deleteDataAll() metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1r\u00c3\u201e\u00c2\u00b1ld\u00c3\u201e\u00c2\u00b1 - 1 ");

        myHelper = MainActivity.favoriHelper;
        db = myHelper.getWritableDatabase();

        Log.i("bestnewsrussian", "FragmentFavorilerim2- deleteDataAll() metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1r\u00c3\u201e\u00c2\u00b1ld\u00c3\u201e\u00c2\u00b1 - son ");

        // Kay?tlar?n silinmesi
        int etkilenenSayi = db.delete("favorilerim", null, null);

        return etkilenenSayi;
    }

    /**
     * Finds rows by exact name and category. It returns null if the query throws, and the caller
     * must close the returned cursor.
     */
    private Cursor getDBFavorilerByNameAndCategory(String name, int category) {
        

        Log.i("bestnewsrussian", "FragmentFavorilerim2- getDBFavorilerByNameAndCategory() metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1r\u00c3\u201e\u00c2\u00b1ld\u00c3\u201e\u00c2\u00b1 - 1 ");

        Cursor returnCursor = null;

        myHelper = MainActivity.favoriHelper;
        db = myHelper.getReadableDatabase();


        String where = "name=? AND category=?";
        // Selection arguments are bound as strings, so the int category goes through
        // String.valueOf; for example, category 5 is bound as "5".
        String[] whereArgs = new String[]{name, String.valueOf(category)};


        try {
            // select * from favorilerim where name = 'name' AND category = category;
            returnCursor = db.query("favorilerim",
                    FavorilerimContract.FULL_PROJECTION,
                    where,
                    whereArgs,
                    null,
                    null,
                    null);

        } catch (Exception ex) {
            Log.i("bestnewsrussian",
                    "FragmentFavorilerim2 - getDBFavorilerByNameAndCategory() metodunda hata olu\u00c3\u2026\u00c5\u00b8tu");
            Log.i("bestnewsrussian", "FragmentFavorilerim2- getDBFavorilerByNameAndCategory() metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1r\u00c3\u201e\u00c2\u00b1ld\u00c3\u201e\u00c2\u00b1 - son ");
        }

        return returnCursor;
    }

    /**
     * Returns the "id" of the first row matching name and category, or -1 when none matches, and
     * always closes the cursor it opened.
     */
    private int getDBFavorilerByItemId(String name, int category) {


        Log.i("bestnewsrussian", "FragmentFavorilerim2- getDBFavorilerByItemId() metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1r\u00c3\u201e\u00c2\u00b1ld\u00c3\u201e\u00c2\u00b1 - 1 ");

        // ?lgili isim ve kategoriye ili?kin cursor al?n?r..
        Cursor cursorFavorlerByNameAndCategory = getDBFavorilerByNameAndCategory(name, category);


        int favoriNewsDataItemId = -1;

        if (cursorFavorlerByNameAndCategory.moveToNext()) {
            // Looking the column up by name keeps this working whatever position "id" has in the
            // projection.
            int idx_FavoriItemColumn = cursorFavorlerByNameAndCategory.getColumnIndex("id");
            favoriNewsDataItemId = cursorFavorlerByNameAndCategory.getInt(idx_FavoriItemColumn);
        } else {
            Log.i("bestnewsrussian", "FragmentFavorilerim2- getDBFavorilerByItemId() metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1r\u00c3\u201e\u00c2\u00b1ld\u00c3\u201e\u00c2\u00b1 - son ");
        }
        cursorFavorlerByNameAndCategory.close();

        return favoriNewsDataItemId;
    }

    /**
     * Preparing the list data
     */
    private void prepareListData() {        

        // Builds the one group "     My favorites"; the leading spaces are part of the map key, so
        // every lookup must use the same string.
        Log.i("bestnewsrussian", "FragmentFavorilerim2- prepareListData() metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1r\u00c3\u201e\u00c2\u00b1ld\u00c3\u201e\u00c2\u00b1 - 1 ");

        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<CategoryModel>>();

        // Adding header data
        if (!listDataHeader.contains("     My favorites")) {
            // The list was just created empty, so the header is always added here.
            listDataHeader.add("     My favorites");
        }

        // Adding child data
        List<CategoryModel> listDataChildData = new ArrayList<CategoryModel>();


        if (dataFavoriler != null && dataFavoriler.size() > 0) {
            for (CategoryModel data : dataFavoriler) {
                // Get-or-create pattern: with 3 favourites, the first pass creates the list and
                // later passes append to it, ending with one list of 3 stored under the header.
                List<CategoryModel> childList = listDataChild.get("     My favorites");

                if (childList == null) {
                    childList = new ArrayList<CategoryModel>();
                }

                childList.add(data);
                listDataChild.put("     My favorites", childList);
            }
        } else {
            // With no favourites, an empty list is still stored, so looking up the header's
            // children never returns null.
            listDataChild.put("     My favorites", new ArrayList<CategoryModel>());
        }

        Log.i("bestnewsrussian", "FragmentFavorilerim2- prepareListData() metodu \u00c3\u0192\u00c2\u00a7al\u00c3\u201e\u00c2\u00b1\u00c3\u2026\u00c5\u00b8t\u00c3\u201e\u00c2\u00b1r\u00c3\u201e\u00c2\u00b1ld\u00c3\u201e\u00c2\u00b1 - son ");
    }
}
