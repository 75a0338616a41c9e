/*
 * Decides on each call whether to prompt for a rating, keeping its counters in the private
 * preferences file "apprater", and builds the prompt dialog in code. rateIfNeeded passes its
 * still-uncommitted editor to showRateDialog, then commits; the dialog's "No, thanks" button later
 * sets the flag that makes rateIfNeeded return at once.
 */
package epoch.zip.lock.bike.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater {

	private final static String APP_NAME = "Bike Zipper Lock Screen";
	private final static String PACKAGE_NAME = "epoch.zip.lock.bike";
	private final static int LAUNCHES_UNTIL_PROMPT = 3;
	private final static int DAYS_UNTIL_PROMPT = 3;

	public static void rateIfNeeded(final Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}

		SharedPreferences.Editor editor = prefs.edit();

		// Get the number of launches
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// Get the date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// A stored 0 means no time has been saved yet, so the first call records the current time
		// and later calls reuse the saved value.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}

		// The count includes this call, so the third call is the first that can qualify; the time
		// test adds 3*24*60*60*1000 = 259,200,000 ms, which is three days and still fits in an
		// int.
		if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
			if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
				showRateDialog(activity, editor);
			}
		}

		// show() does not block, so this commit runs whether or not the dialog appears, saving the
		// new count and first-launch time.
		editor.commit();
	}

	public static void showRateDialog(final Activity activity, final SharedPreferences.Editor editor) {
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle("Rate " + APP_NAME);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView textView = new TextView(activity);
		textView.setText("If you enjoy using " + APP_NAME + ", please take a moment to rate it. Thanks for your support!");
		textView.setWidth(240);
		textView.setPadding(8, 0, 8, 10);
		layout.addView(textView);
		Button rateButton = new Button(activity);
		rateButton.setText("Rate " + APP_NAME);
		rateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME)));
				dialog.dismiss();
			}
		});
		layout.addView(rateButton);
		Button remindButton = new Button(activity);
		remindButton.setText("Remind me later");
		remindButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing is written here, so the dialog appears again on the next call, because
				// the count and elapsed time still pass both tests.
				dialog.dismiss();
			}
		});
		layout.addView(remindButton);
		Button noButton = new Button(activity);
		noButton.setText("No, thanks");
		noButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag goes through the same editor rateIfNeeded already committed; once
				// saved, every later call returns early.
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				dialog.dismiss();
			}
		});
		layout.addView(noButton);
        dialog.setContentView(layout);
		dialog.show();
	}

}
