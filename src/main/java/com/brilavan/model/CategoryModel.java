/*
 * Carries one list entry between the lists, their rows and the favourites table: a name, a url, an
 * icon resource id, an action-icon resource id and a category id. The description is stored but
 * has no getter here.
 */
package com.brilavan.model;

/**
 * One newspaper or favourite row: its name, url, category, icon and action icon.
 */
public class CategoryModel {

	private int imageAddFavoriId;
	private String newsName;
	private String url;
	private int imageId;
	private String description;
	/**
	 * Stays 0 unless setCategoryId is called; the tests expect 0 for newspapers stored from the
	 * best-news list and 8 for live-TV channels.
	 */
	private int categoryId;

	public CategoryModel() {
	}

	/**
	 * Leaves categoryId at 0, so an entry of another category needs setCategoryId after
	 * construction.
	 */
	public CategoryModel(int imageAddFavoriId, String newsName, String url, int imageId, String description) {
		this.imageAddFavoriId = imageAddFavoriId;
		this.newsName = newsName;
		this.url = url;
		this.imageId = imageId;
		this.description = description;
	}

	public int getImageAddFavoriId() {
		return imageAddFavoriId;
	}

	public void setImageAddFavoriId(int imageAddFavoriId) {
		this.imageAddFavoriId = imageAddFavoriId;
	}

	public String getNewsName() {
		return newsName;
	}

	public void setNewsName(String newsName) {
		this.newsName = newsName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getImageId() {
		return imageId;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}
}
