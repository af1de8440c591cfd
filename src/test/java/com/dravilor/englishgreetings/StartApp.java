/*
 * Resolves the launch activity from the manifest as a launcher does, then, as a test, prints the
 * visible text of its view tree. The other test classes call launch() to reach the first screen.
 */
package com.dravilor.englishgreetings;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher's part: asks the package manager for the app's launch intent, starts that activity
 * and prints what its screen shows. Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/** Starts the activity that the launcher starts, as the launcher does. */
	static Activity launch() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		// The intent is null when the manifest declares no launcher activity, and the next line
		// then fails with a NullPointerException.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The intent names the class only as a string, so the class is loaded by name and narrowed
		// with asSubclass, which throws ClassCastException if it is not an Activity.
		Class<? extends Activity> main =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(main, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		Activity activity = launch();
		System.out.println("Started " + activity.getClass().getSimpleName() + ", showing:");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Only the view's own visibility is checked, so visible text inside a hidden parent is
		// still printed.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
		}
		// Walks depth first, in child order, so lines come out in layout order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
