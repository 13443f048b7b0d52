/*
 * Fills a ListView from a list of CategoryModel items, using one listview_row2 row per item to
 * show the icon and name. Each bind attaches the shared click listener to the row's
 * row_imageview_delete icon and tags that icon with the row position under key_position, so the
 * listener knows which item to act on. Positions also serve as item ids.
 */
package com.brilavan.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavan.azerbaijannewspapers.R;
import com.brilavan.model.CategoryModel;

import java.util.List;

public class NewsListAdapter2 extends BaseAdapter {
	
	private View.OnClickListener myClickListener;
	private LayoutInflater inflater;
    private List<CategoryModel> newsDataList;
    private int rowPositionID;
	
	/**
	 * The context is cast to Activity, so an Activity has to be passed in. The list is kept by
	 * reference, so later changes to it show up in getCount and getView.
	 */
	public NewsListAdapter2(Context activity, List<CategoryModel> newsDataList, View.OnClickListener clickListener) {
		
		Log.i("bestnewsrussian", "NewsListAdapter2- NewsListAdapter2() metodu çalıştırıldı - 1 ");
		
		this.inflater = (LayoutInflater)((Activity)activity).getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		this.newsDataList = newsDataList;
		this.myClickListener = clickListener;
		
	}

	@Override
	public int getCount() {
		return newsDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return newsDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		Log.i("bestnewsrussian", "NewsListAdapter2- getView() metodu çalıştırıldı - 1 ");
		
		rowPositionID = position;
		
		View vi = convertView;
		
        // A layout is inflated only when there is no recycled view; otherwise the old row is
        // filled again.
        if(convertView == null)
            vi = inflater.inflate(R.layout.listview_row2, null);
 
        // Any exception during binding is logged and the row is still returned, possibly showing
        // content left over from a recycled view.
        try{
        
        ImageView imageViewNewsIcon = (ImageView)vi.findViewById(R.id.row_imageview);
        TextView textViewNewsName = (TextView)vi.findViewById(R.id.row_textview_news_name);
        ImageView imageViewDelete = (ImageView)vi.findViewById(R.id.row_imageview_delete);
        
        CategoryModel newsDataModel = newsDataList.get(position);
        
        imageViewNewsIcon.setBackgroundResource(newsDataModel.getImageId());
        textViewNewsName.setText(newsDataModel.getNewsName());
        setClickListeners(imageViewDelete);
        // The position tag is rewritten on every bind, so a click on a recycled delete icon
        // reports its current row.
        setTagsToViews(imageViewDelete, position);
    
        } catch (Exception e) {
    		Log.i("bestnewsrussian", "NewsListAdapter2- error: " + e.getMessage());
    	}
		
		Log.i("bestnewsrussian", "NewsListAdapter2- getView() metodu çalıştırıldı - son ");
		
		return vi;
	}
	
	private void setClickListeners(View view){
        view.setOnClickListener(myClickListener);
    }

	private void setTagsToViews(View view, int position){
        view.setTag(R.id.key_position, position);
    }
}
