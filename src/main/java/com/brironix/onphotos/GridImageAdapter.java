/*
 * Feeds a grid one pn_grid_items cell per drawable id, showing imageIds[position] in the cell's
 * image view. Item ids equal positions and getItem returns null, so callers work with positions
 * only.
 */
package com.brironix.onphotos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class GridImageAdapter extends BaseAdapter{
	Context context = null;
	int[] imageIds = null;

	/**
	 * With this constructor imageIds stays null and getCount throws; only the two-argument
	 * constructor makes a usable adapter.
	 */
	public GridImageAdapter() {

	}
	
	public GridImageAdapter(Context context,int [] imageIds) {
		this.context=context;
		this.imageIds=imageIds;
	}

	@Override
	public int getCount() {
		return imageIds.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View gridView;
		gridView = layoutInflater.inflate(R.layout.pn_grid_items,parent,false);
		ImageView imageView=(ImageView)gridView.findViewById(R.id.img_d_1);
		imageView.setImageResource(imageIds[position]);
		return gridView;
	}
}
