/*
 * Feeds an ExpandableListView from a list of header titles plus a map from each title to its
 * CategoryModel items. A group position indexes listDataHeader, and the title found there is the
 * key into listDataChild, so every header needs a map entry before the list asks for counts or
 * child views. Each child row shows the item's image and name. Its delete icon gets the one shared
 * click listener and is tagged with the group and child positions, which is how that listener
 * tells which item was clicked. Row views are reused whenever the list passes in a convertView.
 */
package com.brilavan.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavan.azerbaijannewspapers.R;
import com.brilavan.model.CategoryModel;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

	/**
	 * The listener passed to the constructor; this one instance is attached to the delete icon of
	 * every child row.
	 */
	private View.OnClickListener myClickListener;
    private LayoutInflater inflater;
    private List<CategoryModel> newsDataList;
    private int rowPositionID;
    private Context context;
    private List<String> listDataHeader; // header titles
    // child data keyed by header title
    private HashMap<String, List<CategoryModel>> listDataChild;
	
	/**
	 * Keeps references to the caller's header list and map rather than copies, so changes the
	 * caller makes to them are seen by the adapter's later calls.
	 */
	public ExpandableListAdapter(final Context context, final List<String> listDataHeader,
			final HashMap<String, List<CategoryModel>> listChildData, View.OnClickListener clickListener) {
		
		Log.i("bestnewsrussian", "ExpandableListAdapter- ExpandableListAdapter() metodu çalıştırıldı - 1 ");
		
		this.context = context;
		this.listDataHeader = listDataHeader;
		listDataChild = listChildData;
		this.myClickListener = clickListener;
		
		Log.i("bestnewsrussian", "ExpandableListAdapter- ExpandableListAdapter() metodu çalıştırıldı - son ");
	}
	
	/**
	 * Because all rows share one listener, it can only tell rows apart through the tags that
	 * setTagsToViews writes.
	 */
	private void setClickListeners(View view){
        view.setOnClickListener(myClickListener);
    }
	
	/**
	 * Writes both positions under separate resource-id keys, and it runs on every bind, so a
	 * recycled icon never keeps the positions of the row it showed before.
	 */
	private void setTagsToViews(View view, int groupPosition,
			int childPosition) {

		Log.i("bestnewsrussian",
				"ExpandableListAdapter- setTagsToViews() metodu çalıştırıldı - 1 ");

		view.setTag(R.id.key_position_group, groupPosition);
		view.setTag(R.id.key_position_item, childPosition);

		Log.i("bestnewsrussian",
				"ExpandableListAdapter- setTagsToViews() metodu çalıştırıldı - son ");
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {

		Log.i("bestnewsrussian",
				"ExpandableListAdapter- getChild() metodu çalıştırıldı - 1 ");

		// Two-step lookup: with headers ["A", "B"], group 1 resolves to key "B", and childPosition
		// then indexes the list stored under "B".
		return listDataChild.get(listDataHeader.get(groupPosition)).get(
				childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {

		Log.i("bestnewsrussian",
				"ExpandableListAdapter- getChildId() metodu çalıştırıldı - 1 ");

		// Ids are just positions, which matches hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			final boolean isLastChild, View convertView, final ViewGroup parent) {

		Log.i("bestnewsrussian",
				"ExpandableListAdapter- getChildView() metodu çalıştırıldı - 1 ");

		// The cast holds because getChild returns an element of a List<CategoryModel> taken from
		// the map.
		final CategoryModel childNewsDataModel = (CategoryModel) getChild(groupPosition, childPosition);
		

		// A new row is inflated only when the list has no view to recycle; a reused view keeps its
		// old content until the setters below overwrite it.
		if (convertView == null) {
			final LayoutInflater infalInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(
					R.layout.listview_row2, null);
		}

		final ImageView imageViewNewsIcon = (ImageView) convertView
				.findViewById(R.id.row_imageview);
		final TextView textViewNewsName = (TextView) convertView
				.findViewById(R.id.row_textview_news_name);
		
		final ImageView imageViewDelete = (ImageView)convertView.findViewById(R.id.row_imageview_delete);

		// The model's image id is used as a drawable resource and set as the background, not as
		// the image source.
		imageViewNewsIcon.setBackgroundResource(childNewsDataModel.getImageId());
		textViewNewsName.setText(childNewsDataModel.getNewsName());
		setClickListeners(imageViewDelete);
		// The tags are rewritten on every call, so a click always reports this row's current group
		// and child positions.
		setTagsToViews(imageViewDelete, groupPosition, childPosition);
		

		Log.i("bestnewsrussian",
				"ExpandableListAdapter- getChildView() metodu çalıştırıldı - son ");
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		Log.i("bestnewsrussian",
				"ExpandableListAdapter- getChildrenCount() metodu çalıştırıldı - 1 ");

		// These branches only pick which message to log; the count itself comes from the return
		// below.
		if (listDataChild == null) {

			Log.i("bestnewsrussian",
					"ExpandableListAdapter- getChildrenCount() metodu çalıştırıldı -  listDataChild.size()>1 : listDataChild = null");

		} else if (listDataChild != null) {

			Log.i("bestnewsrussian",
					"ExpandableListAdapter- getChildrenCount() metodu çalıştırıldı -  listDataChild.size() : "
							+ listDataChild.size());
		}

		// The count is the size of the list stored under the header title found at groupPosition.
		return listDataChild.get(listDataHeader.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		Log.i("bestnewsrussian",
				"ExpandableListAdapter- getGroup() metodu çalıştırıldı - 1 ");
		// The group object is the header title String, which getGroupView casts back.
		return this.listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		Log.i("bestnewsrussian",
				"ExpandableListAdapter- getGroupCount() metodu çalıştırıldı - 1 ");
		return this.listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {

		Log.i("bestnewsrussian",
				"ExpandableListAdapter- getGroupId() metodu çalıştırıldı - 1 ");
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		Log.i("bestnewsrussian",
				"ExpandableListAdapter- getGroupView() metodu çalıştırıldı - 1 ");
		String headerTitle = (String) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.listview_row2_group,
					null);
		}

		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.lblListHeader);
		// A null typeface with BOLD makes the default font bold. It is set on every bind, so
		// recycled headers look the same as new ones.
		lblListHeader.setTypeface(null, Typeface.BOLD);
		lblListHeader.setText(headerTitle);

		Log.i("bestnewsrussian",
				"ExpandableListAdapter- getGroupView() metodu çalıştırıldı - son ");

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Returning false tells the list that ids may change when the data changes, so it does not
		// depend on them.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets the list deliver click events for child rows.
		return true;
	}

}
