/*
 * Robolectric tests for MainActivity's newspaper list, favourites page, view pager and back
 * handling. Before building the activity, each test clears MainActivity's statics: cache,
 * favoriHelper, onlyExpandGroupId and fragmentFavoriObj. These outlive a single activity, so
 * without the reset one test's state would carry into the next. The tests then tap rows or their
 * add and delete icons and answer the latest AlertDialog. After idling the main looper, they
 * compare the favorilerim table, the started intent or the expandable list with what is expected.
 */
package com.brilavan.azerbaijannewspapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilavan.db.FavorilerimContract;
import com.brilavan.model.CategoryModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void start() {
		MainActivity.cache = null;
		MainActivity.favoriHelper = null;
		// 0 is the value it holds while the favourites group is open. The last delete test expects
		// -1 once no favourite is left.
		MainActivity.onlyExpandGroupId = 0;
		MainActivity.fragmentFavoriObj = null;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startListsTheNewspapersAndShowsTheFavouritesPage() {
		// 38 entries are expected, with Zerkalo last at index 37. Only row 0's view is checked,
		// because getChildAt reaches on-screen rows only.
		assertEquals(38, bestNews().getAdapter().getCount());
		assertEquals("Zerkalo", ((CategoryModel) bestNews().getAdapter().getItem(37)).getNewsName());
		assertRow(bestNews().getChildAt(0), "525 Ci Qazet");

		// The label is compared with its leading spaces, so any change to that padding fails here.
		assertEquals("     My favorites", favourites().getExpandableListAdapter().getGroup(0));
		assertTrue(favourites().isGroupExpanded(0));
		// The pager starts on page 0 even though the favourites group is already expanded.
		assertEquals(0, MainActivity.viewPager.getCurrentItem());
	}

	@Test
	public void tappingANewspaperOpensItsPageInWebActivity() {
		// getNextStartedActivity removes each intent it returns, so the second tap reads its own
		// intent.
		Intent first = tapNewspaper(0);
		assertEquals(WebActivity.class.getName(), first.getComponent().getClassName());
		assertEquals("http://www.525.az/", first.getStringExtra("newsUrl"));
		assertEquals("http://www.adalet.az/", tapNewspaper(1).getStringExtra("newsUrl"));

		// Building WebActivity from the captured intent checks the extra end to end: the WebView
		// is the content view and its last loaded url is newsUrl.
		WebActivity web = Robolectric.buildActivity(WebActivity.class, first).setup().get();
		WebView webView = (WebView) shadowOf(web).getContentView();
		assertEquals("http://www.525.az/", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void favouritesIconMovesThePagerToTheFavouritesPage() {
		activity.findViewById(R.id.imageViewAddFavori).performClick();
		// Runs any work the click posted before the pager is read.
		idle();
		assertEquals(1, MainActivity.viewPager.getCurrentItem());
	}

	@Test
	public void backReturnsFromTheFavouritesPageAndThenLeaves() {
		MainActivity.viewPager.setCurrentItem(1);
		// The first back press, from page 1, is consumed and returns to page 0 without finishing.
		// The second, from page 0, finishes the activity.
		assertTrue(pressBack());
		assertEquals(0, MainActivity.viewPager.getCurrentItem());
		assertFalse(activity.isFinishing());

		pressBack();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void addingFromBestNewsStoresTheNewspaperAfterConfirm() {
		// Row 2 is Ayna. Nothing is stored until the confirm dialog is answered yes.
		tapAdd(2);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Confirm", shadowOf(dialog).getTitle().toString());
		assertEquals("Will be added to your Favorites list. Proceed?", shadowOf(dialog).getMessage().toString());
		answer(AlertDialog.BUTTON_POSITIVE);

		Cursor stored = storedFavourites();
		assertTrue(stored.moveToNext());
		assertEquals("Ayna", stored.getString(1));
		assertEquals("http://www.ayna.az/", stored.getString(2));
		// Best-news favourites are stored with category 0 and R.drawable.icon as imageAddFavoriId,
		// and exactly one row is added.
		assertEquals(0, stored.getInt(3));
		assertEquals(R.drawable.icon, stored.getInt(4));
		assertFalse(stored.moveToNext());
	}

	@Test
	public void addingStoresNothingOnNoAndAsksNothingForAStoredNewspaper() {
		tapAdd(0);
		// Answering No stores nothing.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(0, storedFavourites().getCount());

		addFavourite(0);
		AlertDialog confirmed = ShadowAlertDialog.getLatestAlertDialog();
		// For a newspaper already stored, the tap opens no dialog. The latest dialog is still the
		// one confirmed before, and the table keeps its single row.
		tapAdd(0);
		assertSame(confirmed, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(1, storedFavourites().getCount());
	}

	@Test
	public void favouritesPageShowsTheStoredFavouritesAfterTheInterstitial() {
		// Stored as row 3 then row 1, and the page lists them in that order: Azadliq (azr), then
		// Adalet.
		addFavourite(3);
		addFavourite(1);
		MainActivity.viewPager.setCurrentItem(1);
		idle();

		assertEquals(2, favourites().getExpandableListAdapter().getChildrenCount(0));
		assertTrue(favourites().isGroupExpanded(0));
		assertRow(child(0), "Azadliq (azr)");
		assertRow(child(1), "Adalet");
	}

	@Test
	public void tappingAFavouriteOpensItsPageInWebActivity() {
		addFavourite(3);
		addFavourite(1);
		MainActivity.viewPager.setCurrentItem(1);
		idle();

		// The flat position counts the group header. With group 0 expanded, the header is at 0 and
		// the children are at 1 and 2, so child 1 is clicked at position 2.
		int position = favourites().getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1));
		favourites().performItemClick(child(1), position, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://www.adalet.az/", intent.getStringExtra("newsUrl"));
	}

	@Test
	public void deletingAFavouriteRemovesItAfterConfirmAndKeepsTheGroupOpen() {
		addFavourite(3);
		addFavourite(1);
		MainActivity.viewPager.setCurrentItem(1);
		idle();

		// Deleting child 0 (Azadliq) leaves Adalet. onlyExpandGroupId stays 0 and the group stays
		// expanded while it still has a child.
		child(0).findViewById(R.id.row_imageview_delete).performClick();
		assertEquals("Are you sure you want to delete this record?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		answer(AlertDialog.BUTTON_POSITIVE);

		Cursor stored = storedFavourites();
		assertEquals(1, stored.getCount());
		assertTrue(stored.moveToNext());
		assertEquals("Adalet", stored.getString(1));
		assertEquals(0, MainActivity.onlyExpandGroupId);
		assertTrue(favourites().isGroupExpanded(0));
		assertRow(child(0), "Adalet");
	}

	@Test
	public void deletingRemovesNothingOnNoAndClosesTheGroupAfterTheLastFavourite() {
		// A single favourite (row 5) lets one test check both answers. No keeps it; Yes empties
		// the table, sets onlyExpandGroupId to -1 and collapses the now childless group.
		addFavourite(5);
		MainActivity.viewPager.setCurrentItem(1);
		idle();

		child(0).findViewById(R.id.row_imageview_delete).performClick();
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(1, storedFavourites().getCount());

		child(0).findViewById(R.id.row_imageview_delete).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, storedFavourites().getCount());
		assertEquals(-1, MainActivity.onlyExpandGroupId);
		assertFalse(favourites().isGroupExpanded(0));
		assertEquals(0, favourites().getExpandableListAdapter().getChildrenCount(0));
	}

	private ListView bestNews() {
		return (ListView) activity.findViewById(R.id.listViewBestNews);
	}

	private ExpandableListView favourites() {
		return (ExpandableListView) activity.findViewById(R.id.listViewExpFavori);
	}

	/** The row on screen of the first group's child at childPosition. */
	private View child(int childPosition) {
		// Packed child position becomes a flat position. The first visible position is then
		// subtracted because getChildAt indexes only views on screen; for example, flat 2 with
		// first visible 0 is view 2.
		int position = favourites().getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, childPosition));
		return favourites().getChildAt(position - favourites().getFirstVisiblePosition());
	}

	private static void assertRow(View row, String name) {
		assertEquals(name, ((TextView) row.findViewById(R.id.row_textview_news_name)).getText().toString());
		ImageView icon = (ImageView) row.findViewById(R.id.row_imageview);
		// The icon is checked by the resource its background drawable was created from, as read
		// through the drawable's shadow.
		assertEquals(R.drawable.icon, shadowOf(icon.getBackground()).getCreatedFromResId());
	}

	private Intent tapNewspaper(int position) {
		// The same number is passed as both position and id. The next started intent is then taken
		// from the shadow's queue.
		bestNews().performItemClick(bestNews().getChildAt(position), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	private void tapAdd(int position) {
		bestNews().getChildAt(position).findViewById(R.id.row_imageview_addFavori).performClick();
	}

	/**
	 * Only valid for a row not yet stored. A stored row opens no dialog, so answer() would act on
	 * the earlier dialog.
	 */
	private void addFavourite(int position) {
		tapAdd(position);
		answer(AlertDialog.BUTTON_POSITIVE);
	}

	private static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	private boolean pressBack() {
		// Returns whether the down event was consumed. The up event completes the key press before
		// the looper is idled.
		boolean consumed = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
		return consumed;
	}

	private static Cursor storedFavourites() {
		// Rows are sorted by id, which is the order they were inserted in. Columns follow
		// FULL_PROJECTION, so index 1 is name.
		return MainActivity.favoriHelper.getReadableDatabase().query("favorilerim", FavorilerimContract.FULL_PROJECTION,
				null, null, null, null, "id");
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
