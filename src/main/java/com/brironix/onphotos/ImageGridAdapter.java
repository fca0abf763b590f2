/*
 * Feeds a grid with one image per drawable resource id in imageIds, with the item id equal to its
 * position and no item object. getCount reads imageIds.length, so the adapter is meant to be built
 * with the two-argument constructor.
 */
package com.brironix.onphotos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageGridAdapter extends BaseAdapter {
    Context context = null;
    int[] imageIds = null;

    public ImageGridAdapter() {
        context = null;
        imageIds = null;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ImageGridAdapter(Context c, int[] imageIds) {
        context = c;
        this.imageIds = imageIds;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new pn_shader view and decodes the
        // bitmap again.
        View view = LayoutInflater.from(context).inflate(R.layout.pn_shader, parent, false);
        ImageView imageView = view.findViewById(R.id.text2_grid);
        imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), imageIds[position]));
        return view;
    }
}
