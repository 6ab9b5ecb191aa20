/*
 * Shows a full-screen image picked by the "s" extra. Both close paths, back and
 * onClickCloseScreen, return result code 2 with an empty MESSAGE extra, then finish.
 */
package com.valrero.mensshirt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.valrero.mensshirt.R;

public class ShowScreenDialogActivity extends AppCompatActivity {
	private RelativeLayout show_screen_dialog;

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("MESSAGE", "");
		setResult(2, intent);
		finish();
	}

	/**
	 * Public with a View parameter so it can act as a click handler, and routes through
	 * onBackPressed so the caller gets the same result.
	 */
	public void onClickCloseScreen(View v) {

		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_screen_dialog);
		this.show_screen_dialog = (RelativeLayout) findViewById(R.id.show_screen_dialog);
		// Needs extras with an "s" string: "s1" gives s1, "s2" gives s2, any other value, such as
		// "s9", falls back to s3.
		if (getIntent().getExtras().getString("s").equals("s1")) {
			this.show_screen_dialog.setBackgroundResource(R.mipmap.s1);
		} else if (getIntent().getExtras().getString("s").equals("s2")) {
			this.show_screen_dialog.setBackgroundResource(R.mipmap.s2);
		} else {
			this.show_screen_dialog.setBackgroundResource(R.mipmap.s3);
		}
	}
}
