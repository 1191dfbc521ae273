/*
 * Backs a list view with ad entries held as maps: getView inflates a row layout when no recycled
 * row is given and finds its icon view, but never sets the image itself. Instead it posts to the
 * handler of the hosting AppWallActivity, either what 3 with the icon view, a bitmap loaded from a
 * stored path and that path, or what 4 with the icon view and a fallback resource id in arg1. The
 * context must be an AppWallActivity, or the cast at each send fails.
 */
package com.calvonia.appwall;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solbevio.puzzlegame.fc.StringDecoder;
import com.calvonia.adplugincore.ResourceLookup;
import com.calvonia.promotion.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdListAdapter extends BaseAdapter {

	/**
	 * The list is stored as given, not copied, so later changes to it show here once the adapter
	 * is notified.
	 */
	public AdListAdapter(Context context, List<Map<String, Object>> items)
	{
		this.context = context;
		this.items = items;
	}
	
	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The position doubles as the id.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its layout; only its icon is refreshed below.
		if (convertView == null) {
            int resId = ResourceLookup.getResourceId(context.getApplicationContext().getPackageName(), StringDecoder.decode(""), StringDecoder.decode(""));
            convertView = LayoutInflater.from(context).inflate(resId, null);
        }
		
		ImageView icon;
        icon = (ImageView) convertView.findViewById(ResourceLookup.getResourceId(context.getApplicationContext().getPackageName(), StringDecoder.decode(""), StringDecoder.decode("")));
        
		Map<String, Object> item = items.get(position);
        
        if (item.get(StringDecoder.decode("")) != null) {
	        String iconPath = (String) item.get(StringDecoder.decode(""));
	        Bitmap bitmap   = FileUtils.loadBitmap((String) item.get(StringDecoder.decode("")));
	        // A Message carries one obj, so the icon view, bitmap and path go in one list, in that
	        // order.
	        ArrayList<Object> objs = new ArrayList<Object>();
	        objs.add(icon);
	        objs.add(bitmap);
	        objs.add(iconPath);
	        
	        Message msg = new Message();
	        msg.what = 3;
	        msg.obj  = objs;
	        ((AppWallActivity)context).handler.sendMessage(msg);
        } else {
        	// When the map has no value for the key, a fallback resource id travels in arg1
        	// instead of a bitmap.
        	int resId = ResourceLookup.getResourceId(context.getApplicationContext().getPackageName(), StringDecoder.decode(""), StringDecoder.decode(""));
        	Message msg = new Message();
	        msg.what = 4;
	        msg.obj  = icon;
	        msg.arg1 = resId;
	        ((AppWallActivity)context).handler.sendMessage(msg);
        }
        return convertView;
	}
	private Context          context;
	private List<Map<String, Object>> items;
}
