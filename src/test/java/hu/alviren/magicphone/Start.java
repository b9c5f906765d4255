/*
 * Resolves the launcher activity from the package's launch intent instead of naming a class, runs
 * it through the full startup lifecycle and prints its title and answer-button text.
 */
package hu.alviren.magicphone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone's launcher does, with Robolectric as the phone, and prints what the
 * screen shows. Left out of a plain mvn test; run it with mvn test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The manifest must declare a launcher activity for this intent to exist; passing it on
		// gives the activity what a launcher would deliver.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Title: " + activity.getTitle());
		System.out.println("Answer button: " + ((Button) activity.findViewById(R.id.answer)).getText());
	}
}
