/*
 * Builds a vertical screen with two buttons: OK finishes the app's task stack, and cancel finishes
 * only this screen. A static reference to the live instance lets showWall and closeWall reach it
 * from elsewhere.
 */
package com.calvonia.appwall;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The exit wall, shown when the player leaves the game: OK leaves the game, cancel returns to it.
 */
public class ExitActivity extends Activity {
	/**
	 * Set in onCreate and cleared in onDestroy. While it is null, showWall and closeWall do
	 * nothing.
	 */
	private static ExitActivity current = null;

	private View root;

	public static void showWall() {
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
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		Button exit = new Button(this);
		exit.setText(android.R.string.ok);
		exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// finishAffinity also finishes the activities below this one in the task that
				// share its affinity.
				finishAffinity();
			}
		});
		layout.addView(exit);
		Button cancel = new Button(this);
		cancel.setText(android.R.string.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		layout.addView(cancel);
		root = layout;
		setContentView(layout);
	}

	@Override
	protected void onDestroy() {
		// A newer instance may already have replaced current, so clear it only if it still points
		// here.
		if (current == this) {
			current = null;
		}
		super.onDestroy();
	}
}
