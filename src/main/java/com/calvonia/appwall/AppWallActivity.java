/*
 * Builds the app wall screen in code. onCreate reads the AdList extra, turns each ad into a map of
 * title, summary and local icon path for AdListAdapter, and places the list above a cancel button.
 * A row tap opens that ad's download URL through FileUtils.openPromotionPage, and the button
 * finishes the activity. The static current field lets showWall and closeWall reach the live
 * instance from outside. The handler applies icons on the main thread.
 */
package com.calvonia.appwall;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.calvonia.promotion.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app wall: the list of promoted apps (AdList from the intent) through AdListAdapter; a tap opens an app's
 * page, the close button ends the wall.
 */
public class AppWallActivity extends Activity {
	/**
	 * Intent extra key; its value must be a serialized AdList, or the cast in onCreate throws.
	 */
	public static final String EXTRA_AD_LIST = "adList";
	/**
	 * Keys of each row map passed to AdListAdapter.
	 */
	public static final String ITEM_TITLE = "title";
	public static final String ITEM_SUMMARY = "summary";
	public static final String ITEM_ICON = "icon";

	/**
	 * The live instance, set in onCreate. onDestroy clears it only if it still points to that
	 * activity, so an older wall's destruction does not clear a newer one.
	 */
	private static AppWallActivity current = null;

	private View root;

	// 3: set a loaded icon (ImageView, Bitmap, path); 4: set an icon resource (ImageView, arg1)
	public Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// msg.obj must be a List with the ImageView first and the Bitmap second; any third
			// element is ignored here.
			if (msg.what == 3) {
				List<?> objs = (List<?>) msg.obj;
				ImageView icon = (ImageView) objs.get(0);
				Bitmap bitmap = (Bitmap) objs.get(1);
				if (icon != null && bitmap != null) {
					icon.setImageBitmap(bitmap);
				}
			} else if (msg.what == 4) {
				ImageView icon = (ImageView) msg.obj;
				// An arg1 of 0 means no resource, so the view is left unchanged.
				if (icon != null && msg.arg1 != 0) {
					icon.setImageResource(msg.arg1);
				}
			}
		}
	};

	public static void showWall() {
		// Does nothing when no wall exists; otherwise it only makes the existing wall's root
		// visible.
		if (current != null) {
			current.root.setVisibility(View.VISIBLE);
		}
	}

	public static void closeWall() {
		if (current != null) {
			current.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
		AdList adList = (AdList) getIntent().getSerializableExtra(EXTRA_AD_LIST);
		// Without the extra, the wall opens empty instead of failing.
		final List<AdList.AdItem> ads = adList != null ? adList.getItems() : new ArrayList<AdList.AdItem>();
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (AdList.AdItem ad : ads) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put(ITEM_TITLE, ad.getTitle());
			item.put(ITEM_SUMMARY, ad.getSummary());
			item.put(ITEM_ICON, ad.getLocalPath());
			items.add(item);
		}

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		ListView list = new ListView(this);
		list.setAdapter(new AdListAdapter(this, items));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes ads directly, which works because items was built from ads in
				// the same order, one map per ad.
				FileUtils.openPromotionPage(AppWallActivity.this, ads.get(position).getDownloadUrl());
			}
		});
		// A height of 0 with a weight of 1 lets the list take all the space the button leaves.
		layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		Button close = new Button(this);
		// Uses the system cancel label, so no string resource is needed.
		close.setText(android.R.string.cancel);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		layout.addView(close);
		root = layout;
		setContentView(layout);
	}

	@Override
	protected void onDestroy() {
		if (current == this) {
			current = null;
		}
		super.onDestroy();
	}
}
