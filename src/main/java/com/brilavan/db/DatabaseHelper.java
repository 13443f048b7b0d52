package com.brilavan.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the favourites database and creates its favorilerim table.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "favorilerim.db";
	private static final int DATABASE_VERSION = 1;

	public DatabaseHelper(Context context) {
		// onCreate runs only when the file is first made. A change to the table needs
		// DATABASE_VERSION raised and a migration in onUpgrade.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE favorilerim (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT, "
				+ "category INTEGER, imageAddFavoriId INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists, so there is nothing to migrate.
	}
}
