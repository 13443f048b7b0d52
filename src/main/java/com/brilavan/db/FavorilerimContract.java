package com.brilavan.db;

/**
 * Columns of the favorilerim table. The fragments read them by position, so the order is fixed.
 */
public final class FavorilerimContract {

	/**
	 * Index 1 is name, 2 url, 3 category, 4 imageAddFavoriId.
	 */
	public static final String[] FULL_PROJECTION = { "id", "name", "url", "category", "imageAddFavoriId" };

	private FavorilerimContract() {
	}
}
