/*
 * Holds the three lists the fragments show: best-news entries, favourites and live-TV channels.
 * Each field is set and returned as given, with no copy, so a list stays null until its setter
 * runs.
 */
package com.brilavan.model;

import java.util.List;

/**
 * The lists the fragments show: best news, favourites and live TV.
 */
public class CacheDataModel {

	private List<CategoryModel> bestNewsDataList;
	private List<CategoryModel> favoriDataList;
	/**
	 * HostedFragmentsTest fills this list before adding FragmentCanliTv, so the fragment finds its
	 * channels here.
	 */
	private List<CategoryModel> canliTvDataList;

	public List<CategoryModel> getBestNewsDataList() {
		return bestNewsDataList;
	}

	public void setBestNewsDataList(List<CategoryModel> bestNewsDataList) {
		this.bestNewsDataList = bestNewsDataList;
	}

	public List<CategoryModel> getFavoriDataList() {
		return favoriDataList;
	}

	public void setFavoriDataList(List<CategoryModel> favoriDataList) {
		this.favoriDataList = favoriDataList;
	}

	public List<CategoryModel> getCanliTvDataList() {
		return canliTvDataList;
	}

	public void setCanliTvDataList(List<CategoryModel> canliTvDataList) {
		this.canliTvDataList = canliTvDataList;
	}
}
