/*
 * Robolectric tests that put FragmentFavorilerim and FragmentCanliTv on a bare FragmentActivity
 * and drive them with taps and dialog answers. Each test first replaces the static cache and
 * favoriHelper on MainActivity. It then seeds data, either rows in the favorilerim table or
 * channels in the cache, and adds the fragment. Last, it checks the started intent and the rows
 * stored after the confirmation dialog is answered. The main looper is idled after each fragment
 * transaction and each dialog answer, so posted work has run before the assertions.
 */
package com.brilavan.azerbaijannewspapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilavan.db.DatabaseHelper;
import com.brilavan.db.FavorilerimContract;
import com.brilavan.model.CacheDataModel;
import com.brilavan.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * FragmentFavorilerim and FragmentCanliTv, which no class of the app hosts, each hosted by a FragmentActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class HostedFragmentsTest {

	private FragmentActivity host;

	@Before
	public void start() {
		// setup() runs create, start and resume, so the host has a content view that can take the
		// fragment.
		host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// These statics outlive a test, so they are replaced before any fragment is added and a
		// previous test's cache or helper is not reused.
		MainActivity.cache = new CacheDataModel();
		MainActivity.favoriHelper = new DatabaseHelper(host);
	}

	@Test
	public void favoritesListOpensAndDeletesStoredFavourites() {
		// Rows are inserted in this order, and stored() sorts by id, so Echo comes first and Kaspi
		// second.
		store("Echo", "http://www.echo.az/");
		store("Kaspi", "http://www.kaspi.az/");
		ListView list = (ListView) show(new FragmentFavorilerim(), R.id.listViewFavori);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Kaspi", name(list, 1));

		// Position 1 and id 1 select Kaspi. The intent is read from the host's shadow because the
		// host is the activity that starts it.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent intent = shadowOf(host).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://www.kaspi.az/", intent.getStringExtra("newsUrl"));

		// Deleting row 0 (Echo) and answering yes must remove the row from both the table and the
		// adapter. That leaves one of each, with Kaspi now at row 0.
		list.getChildAt(0).findViewById(R.id.row_imageview_delete).performClick();
		assertEquals("Do you want to continue?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		answerYes();
		Cursor stored = stored();
		assertEquals(1, stored.getCount());
		assertTrue(stored.moveToNext());
		assertEquals("Kaspi", stored.getString(1));
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Kaspi", name(list, 0));
	}

	@Test
	public void liveTvListOpensEntriesAndAddsThemUnderCategoryEight() {
		// Channels come in through the cache, not the database. Both use favori_icon1 as their
		// action icon and an empty description.
		List<CategoryModel> channels = new ArrayList<CategoryModel>();
		channels.add(new CategoryModel(R.drawable.favori_icon1, "AzTV", "http://www.aztv.az/", R.drawable.icon, ""));
		channels.add(new CategoryModel(R.drawable.favori_icon1, "ITV", "http://www.itv.az/", R.drawable.icon, ""));
		MainActivity.cache.setCanliTvDataList(channels);
		ListView list = (ListView) show(new FragmentCanliTv(), R.id.listViewCanliTv);
		assertEquals("ITV", name(list, 1));

		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent intent = shadowOf(host).getNextStartedActivity();
		assertEquals(WebVideoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://www.itv.az/", intent.getStringExtra("newsUrl"));

		// Adding AzTV must store it with category 8, while store() and the best-news list use 0.
		list.getChildAt(0).findViewById(R.id.row_imageview_addFavori).performClick();
		answerYes();
		Cursor stored = stored();
		assertTrue(stored.moveToNext());
		assertEquals("AzTV", stored.getString(1));
		assertEquals("http://www.aztv.az/", stored.getString(2));
		assertEquals(8, stored.getInt(3));
		assertEquals(1, stored.getCount());
	}

	/**
	 * Adds the fragment over android.R.id.content and forces the commit to run now with
	 * executePendingTransactions. It then idles the looper before looking up the list by listId.
	 */
	private View show(Fragment fragment, int listId) {
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		host.getSupportFragmentManager().executePendingTransactions();
		idle();
		return host.findViewById(listId);
	}

	/**
	 * getChildAt counts on-screen children, so position matches the adapter position only while
	 * the list is scrolled to its top.
	 */
	private static String name(ListView list, int position) {
		return ((TextView) list.getChildAt(position).findViewById(R.id.row_textview_news_name)).getText().toString();
	}

	/**
	 * Writes a row straight into favorilerim with category 0 and the icon drawable as
	 * imageAddFavoriId, without any dialog.
	 */
	private static void store(String name, String url) {
		ContentValues row = new ContentValues();
		row.put("name", name);
		row.put("url", url);
		row.put("category", 0);
		row.put("imageAddFavoriId", R.drawable.icon);
		MainActivity.favoriHelper.getWritableDatabase().insert("favorilerim", null, row);
	}

	/**
	 * Columns follow FULL_PROJECTION, so index 1 is name, 2 is url and 3 is category. The rows are
	 * sorted by id.
	 */
	private static Cursor stored() {
		return MainActivity.favoriHelper.getReadableDatabase().query("favorilerim", FavorilerimContract.FULL_PROJECTION,
				null, null, null, null, "id");
	}

	/**
	 * Clicks the positive button of the most recent dialog, then idles so the effects of its
	 * handler are visible.
	 */
	private static void answerYes() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
