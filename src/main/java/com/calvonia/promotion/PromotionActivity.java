/*
 * Reads the path, package, title and url extras and shows the decoded picture, or else the title.
 * A tap opens the package's store page, or else the url. Close and Back both go through
 * closePromotion, which tells AdManager's static listener that the ad closed and then finishes.
 */
package com.calvonia.promotion;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonia.adplugincore.AdListener2;
import com.calvonia.adplugincore.AdManager;

/**
 * Shows a cross-promotion: its picture (a downloaded file) or title; a tap opens the promoted app's page,
 * the close button ends it and reports the close to the ad core's listener.
 */
public class PromotionActivity extends Activity {
	public static final String EXTRA_PATH = "path";
	public static final String EXTRA_PACKAGE = "package";
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_URL = "url";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String packageName = getIntent().getStringExtra(EXTRA_PACKAGE);
		final String url = getIntent().getStringExtra(EXTRA_URL);
		String title = getIntent().getStringExtra(EXTRA_TITLE);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		// A missing path, or a file that does not decode, gives null, so the title is shown
		// instead.
		Bitmap picture = FileUtils.loadBitmap(getIntent().getStringExtra(EXTRA_PATH));
		View content;
		if (picture != null) {
			ImageView image = new ImageView(this);
			image.setImageBitmap(picture);
			content = image;
		} else {
			TextView text = new TextView(this);
			text.setText(title != null ? title : "");
			content = text;
		}
		content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (packageName != null) {
					FileUtils.openPromotionPage(PromotionActivity.this, "market://details?id=" + packageName);
				} else if (url != null) {
					FileUtils.openPromotionPage(PromotionActivity.this, url);
				}
			}
		});
		// Height 0 with weight 1 lets the content take all the space left above the close button.
		root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		Button close = new Button(this);
		close.setText(android.R.string.cancel);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closePromotion();
			}
		});
		root.addView(close);
		setContentView(root);
	}

	@Override
	public void onBackPressed() {
		// super is not called. closePromotion finishes instead, so the listener still hears of the
		// close.
		closePromotion();
	}

	private void closePromotion() {
		AdListener2 listener = AdManager.listener;
		if (listener != null) {
			listener.onAdClosed();
		}
		finish();
	}
}
