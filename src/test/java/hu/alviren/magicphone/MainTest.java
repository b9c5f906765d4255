/*
 * Drives the Main activity under Robolectric with a fake accelerometer, checking what the answer
 * button and background show for each saved theme and when sensor readings start an answer. Each
 * test commits any preferences first, then calls launch(), then acts through tap() or shake().
 */
package hu.alviren.magicphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private Context context;
	private Resources res;
	private SensorManager sensors;
	private Sensor accelerometer;
	private ActivityController<Main> controller;
	private Main main;

	/**
	 * Registers an accelerometer before any launch, so the activity finds one when it starts and
	 * shake() has a sensor to send readings from.
	 */
	@Before
	public void addAccelerometer() {
		context = RuntimeEnvironment.getApplication();
		res = context.getResources();
		sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
	}

	/**
	 * Values written here must be committed before launch(), because the tests expect the activity
	 * to read them when it is created.
	 */
	private SharedPreferences.Editor saved() {
		return context.getSharedPreferences("", 0).edit();
	}

	private void launch() {
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
	}

	private Button answer() {
		return main.findViewById(R.id.answer);
	}

	private String tap() {
		answer().performClick();
		// Runs two seconds of posted main-looper work, so the faded-in answer text is in place
		// before it is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return answer().getText().toString();
	}

	/** Sends a reading that tilts the X axis to x; true when it started an answer. */
	private boolean shake(float x) {
		// Clearing first means a non-null animation afterwards shows that this one reading started
		// an answer; Y and Z stay fixed, so only X changes.
		answer().clearAnimation();
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0, 9.8f}).build());
		return answer().getAnimation() != null;
	}

	private int backgroundId(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private List<String> array(int id) {
		return Arrays.asList(res.getStringArray(id));
	}

	@Test
	public void launchOnNewInstallShowsDefaultTheme() {
		launch();
		// With nothing saved, the title uses the first theme name and the button shows the first
		// greeting.
		assertEquals("Magic Phone - " + array(R.array.array_theme).get(0), main.getTitle().toString());
		assertEquals(array(R.array.array_greetings).get(0), answer().getText().toString());
		assertEquals(Color.BLACK, answer().getCurrentTextColor());
		assertEquals(R.drawable.default_btn, backgroundId(answer()));
		assertEquals(R.drawable.default_bg, backgroundId(main.findViewById(R.id.rel_lay)));
	}

	@Test
	public void tapFadesInAnAnswerOfTheTheme() {
		launch();
		assertTrue(array(R.array.array_default).contains(tap()));
	}

	@Test
	public void shakeGivesAnAnswer() {
		launch();
		// A reading of 0 starts nothing, while the jump from 0 to 9 does.
		assertFalse(shake(0));
		assertTrue(shake(9));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(array(R.array.array_default).contains(answer().getText().toString()));
	}

	@Test
	public void readingsStopOnPauseAndFirstAfterResumeOnlySeeds() {
		launch();
		shake(0);
		// Pause must stop readings; after resume the first reading of 20 only seeds, and the drop
		// back to 0 is then a shake.
		controller.pause();
		assertFalse(shake(20));
		controller.resume();
		assertFalse(shake(20));
		assertTrue(shake(0));
	}

	@Test
	public void slowTiltNeverAnswers() {
		launch();
		// Steps of 5 up to 40 never start an answer, so the change between readings counts, not
		// the tilt itself.
		for (int x = 0; x <= 40; x += 5)
			assertFalse(shake(x));
	}

	@Test
	public void shakeUsesSavedThreshold() {
		// With a saved threshold of 12, a step from 0 to 10 starts nothing, but the next reading,
		// 23, does.
		saved().putFloat("treshold", 12).commit();
		launch();
		shake(0);
		assertFalse(shake(10));
		assertTrue(shake(23));
	}

	@Test
	public void drinkThemePairsTextWithItsPicture() {
		saved().putInt("which", 2).commit();
		launch();
		String text = tap();
		// The answer's index in the values array picks the matching picture, whose drawable id
		// must be the button background.
		int chosen = array(R.array.array_drink_values).indexOf(text);
		assertTrue(chosen >= 0);
		String picture = array(R.array.array_drink_pictures).get(chosen);
		assertEquals(res.getIdentifier(picture, "drawable", context.getPackageName()), backgroundId(answer()));
	}

	@Test
	public void memeThemeShowsAPictureWithoutText() {
		saved().putInt("which", 3).commit();
		launch();
		// The meme theme leaves the text empty and shows one of its pictures as the background.
		assertEquals("", tap());
		String picture = res.getResourceEntryName(backgroundId(answer()));
		assertTrue(array(R.array.array_meme_pictures).contains(picture));
	}

	@Test
	public void optionsMenuHoldsSettings() {
		launch();
		Menu menu = new RoboMenu(main);
		assertTrue(main.onCreateOptionsMenu(menu));
		assertEquals(res.getString(R.string.menu_settings), menu.findItem(R.id.menu_settings).getTitle());
	}

	@Test
	public void settingsButtonOpensSettings() {
		launch();
		main.findViewById(R.id.buttonSettings).performClick();
		// The shadow records started intents instead of opening them, so the next one is checked
		// by class name.
		assertEquals(SettingsActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
