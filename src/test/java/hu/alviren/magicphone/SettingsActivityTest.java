/*
 * Checks that SettingsActivity shows the saved theme and threshold, updates its labels as the
 * spinner and seek bar move, saves on OK and nothing on Cancel, and that Main picks up the saved
 * values when it resumes. open() and choose() idle the main looper because selection changes reach
 * the activity through posted work.
 */
package hu.alviren.magicphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	private Resources res;
	private SharedPreferences saved;
	private SettingsActivity settings;

	@Before
	public void setUp() {
		Context context = RuntimeEnvironment.getApplication();
		res = context.getResources();
		saved = context.getSharedPreferences("", 0);
	}

	/**
	 * A null intent opens settings directly; the OK test passes the intent Main recorded instead.
	 */
	private void open(Intent intent) {
		settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks a theme in the spinner and moves the seek bar, as a user does. */
	private void choose(int theme, int progress) {
		((Spinner) settings.findViewById(R.id.spinner1)).setSelection(theme);
		((SeekBar) settings.findViewById(R.id.seekBar1)).setProgress(progress);
		// Idling delivers the spinner's selection callback, which refreshes the description text.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) settings.findViewById(id)).getText().toString();
	}

	@Test
	public void opensOnSavedThemeAndThreshold() {
		saved.edit().putInt("which", 3).putFloat("treshold", 11).commit();
		open(null);
		assertEquals(3, ((Spinner) settings.findViewById(R.id.spinner1)).getSelectedItemPosition());
		assertEquals(res.getStringArray(R.array.array_descriptions)[3], text(R.id.information_text));
		// The asserted pairs, 6 to 11 here and 10 to 15 and 7 to 12 below, put the shown threshold
		// at seek-bar progress plus 5.
		assertEquals(6, ((SeekBar) settings.findViewById(R.id.seekBar1)).getProgress());
		assertEquals("11", text(R.id.where_sb));
	}

	@Test
	public void choosingShowsDescriptionAndThreshold() {
		open(null);
		choose(2, 10);
		assertEquals(res.getStringArray(R.array.array_descriptions)[2], text(R.id.information_text));
		assertEquals("15", text(R.id.where_sb));
	}

	@Test
	public void okSavesAndMainFollowsOnResume() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Main main = controller.get();
		main.findViewById(R.id.buttonSettings).performClick();
		// Main is paused as if settings covered it, so resuming it afterwards must reload the
		// saved theme and threshold.
		controller.pause();
		open(shadowOf(main).getNextStartedActivity());
		choose(1, 7);
		settings.findViewById(R.id.ok_btn).performClick();
		assertTrue(settings.isFinishing());
		controller.resume();
		Button answer = main.findViewById(R.id.answer);
		assertEquals("Magic Phone - " + res.getStringArray(R.array.array_theme)[1], main.getTitle().toString());
		assertEquals(res.getStringArray(R.array.array_greetings)[1], answer.getText().toString());
		assertEquals(Color.rgb(5, 20, 0), answer.getCurrentTextColor());
		// A delta of 0 demands exactly 12 from progress 7.
		assertEquals(12, main.treshold, 0);
	}

	@Test
	public void cancelSavesNothing() {
		open(null);
		choose(4, 9);
		settings.findViewById(R.id.cancel_btn).performClick();
		assertTrue(settings.isFinishing());
		// Robolectric starts each test with empty preferences, so after Cancel neither key may
		// exist.
		assertFalse(saved.contains("which"));
		assertFalse(saved.contains("treshold"));
	}
}
