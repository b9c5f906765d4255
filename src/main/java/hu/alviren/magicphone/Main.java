/*
 * Runs a shake-or-tap fortune screen: a single answer button fades out and, when the animation
 * ends, shows a random answer from the current theme's string array. The theme index and shake
 * threshold are read in onResume from the private preferences that SettingsActivity writes. The
 * accelerometer listener is registered in onResume and unregistered in onPause. A shake reaches
 * the same onClick path as a tap.
 */
package hu.alviren.magicphone;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.util.Random;

public class Main extends Activity implements SensorEventListener {
	
	/**
	 * Theme index, expected 0 to 4, that picks the drawables, colors and answer array; reloaded
	 * from the "which" preference on every resume.
	 */
	public int which = 0;
	private SensorManager sensorManager;
	private Sensor accMeter;
	/**
	 * While false, the next sensor event only seeds the baseline, so the first reading after a
	 * resume can never count as a shake.
	 */
	private boolean tuned = false;
	private float currX=0;
	private float currY=0;
	private float currZ=0;
	
	/**
	 * Largest change on any one axis between two consecutive readings that is still ignored; the
	 * default 8 is replaced by the stored value in onResume.
	 */
	public float treshold = 8;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_main);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		accMeter = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		
	}


	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {		
	}
	
	/**
	 * Absolute difference, so a jump of the same size in either direction counts the same.
	 */
	private float diff (float itt, float mar) {
		return Math.abs(itt - mar);
	}
	
	@Override
	public void onSensorChanged (SensorEvent event) {
		if (!tuned) {
			currX = event.values[0];
			currY = event.values[1];
			currZ = event.values[2];
			tuned = true;
		}
		// Compares against the previous event, not a resting value, so a steady tilt does not keep
		// firing; e.g. currX 0.5 and a new x of 9.0 gives 8.5 > 8, so onClick(null) runs as if
		// tapped.
		if (diff(event.values[0],currX) > treshold || diff(event.values[1],currY) > treshold || diff(event.values[2],currZ) > treshold)
			onClick(null);
		// The baseline moves on every event, fired or not, so a long shake can trigger once per
		// sample whose jump exceeds treshold.
		currX = event.values[0];
		currY = event.values[1];
		currZ = event.values[2];
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Button btn = (Button)findViewById(R.id.answer);
		// SENSOR_DELAY_GAME delivers samples fast enough that a quick jerk shows up as a large
		// step between neighbouring readings.
		sensorManager.registerListener(this, accMeter, SensorManager.SENSOR_DELAY_GAME);
		// The file name "" is the same one SettingsActivity uses, which is how the two screens
		// share "which" and "treshold".
		SharedPreferences settings = getSharedPreferences("",MODE_PRIVATE);
		which = settings.getInt("which", 0);
		settheme(which);
		// The index must be inside array_greetings, or the array lookup throws.
		String def = getResources().getStringArray(R.array.array_greetings)[which];
		btn.setText(def);
		treshold = settings.getFloat("treshold", 8);
		// Reset here so that readings from before the pause do not form the baseline for the first
		// new event.
		tuned = false;
	}


	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
		SharedPreferences settings = getSharedPreferences("",MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("answerText", ((Button) findViewById(R.id.answer)).getText().toString());
		// commit writes synchronously, so the value is stored before the activity is paused.
		editor.commit();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		// Stops sensor callbacks once state is being saved, as onPause also does.
		sensorManager.unregisterListener(this);
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.layout_main, menu);
		return true;
	}
	

	
	/**
	 * The switch uses i, but the greeting and title are indexed by the which field; the only
	 * caller passes which, so they agree. For an i outside 0 to 4, no case runs and the
	 * backgrounds and colors stay as they were.
	 */
	private void settheme(int i) {
		Button bt = (Button)findViewById(R.id.answer);
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.rel_lay);
		Resources res = getResources();
		String greeting = res.getStringArray(R.array.array_greetings)[which];
		bt.setGravity(Gravity.CENTER);
		String title = res.getStringArray(R.array.array_theme)[which];
		this.setTitle("Magic Phone - "+title);

		switch (i) {
		case 0: 
			bt.setBackgroundResource(R.drawable.default_btn);
			bt.setTextColor(Color.BLACK);
			rl.setBackgroundResource(R.drawable.default_bg);
		
			break;
		case 1:
			bt.setBackgroundResource(R.drawable.ironman_btn);
			bt.setTextColor(Color.rgb(5, 20, 0));
			rl.setBackgroundResource(R.drawable.ironman_bg);
			break;
		case 2: 
			bt.setBackgroundResource(R.drawable.drink_btn_bg);
			bt.setTextColor(Color.BLACK);
			rl.setBackgroundResource(R.drawable.drink_bg);
			break;
		case 3:
			bt.setBackgroundResource(R.drawable.meme_btn);
			bt.setTextColor(Color.WHITE);
			rl.setBackgroundResource(R.drawable.meme_bg);
			break;
		case 4:
			bt.setBackgroundResource(R.drawable.grumpycat_btn);
			bt.setTextColor(Color.BLUE);
			rl.setBackgroundResource(R.drawable.grumpy_bg);
			// Only the grumpy theme moves the text to the bottom; every call first resets the
			// gravity to CENTER.
			bt.setGravity(Gravity.BOTTOM | Gravity.CENTER);
			break;
		}
		bt.setText(greeting);
	}
	
	public void startSettings(View v) {
		Intent i = new Intent();
		i.setClass(this, SettingsActivity.class);
		startActivity(i);
	}
	
	/**
	 * The view argument is never read, so a tap and a shake, which passes null, behave the same.
	 * The text is cleared when the animation starts and a new answer is set when it ends.
	 */
	public void onClick(View view) {
		View answer = findViewById(R.id.answer);
		answer.setVisibility(View.VISIBLE);
		Animation mAnim = AnimationUtils.loadAnimation(this, R.anim.transparent);
		mAnim.setAnimationListener(new Animation.AnimationListener() {
			// Looked up once, when the listener is created, and shared by both callbacks.
			Button bt = (Button)findViewById(R.id.answer);
			@Override
			public void onAnimationStart(Animation animation) {
				bt.setText("");
				// Themes 2 and 3 swap the button background for a picture, so the plain button
				// background is restored before the next answer.
				switch (which){
				case 2: 
					bt.setBackgroundResource(R.drawable.drink_btn_bg);
					break;
				case 3:
					bt.setBackgroundResource(R.drawable.meme_btn);
					break;
				}
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				bt.setText("");
				Resources res = getResources();
				String[] stringek = null;
				String randomStr;
				
				// For a which outside 0 to 4, stringek stays null and the default branch below
				// would fail on it.
				switch (which){
				case 0:
					stringek = res.getStringArray(R.array.array_default);
					break;
				case 1:
					stringek = res.getStringArray(R.array.array_iman);
					break;
				case 2:
					stringek = res.getStringArray(R.array.array_drink_values);
					break;
				case 3:
					stringek = res.getStringArray(R.array.array_meme_pictures);
					break;
				case 4: 
					stringek = res.getStringArray(R.array.array_grumpy);
					break;
				}
				String[] kepek;
				int picID;
				int chosen;
				switch (which) {
				// One random index picks both the value text and the picture name from parallel
				// arrays, so array_drink_pictures needs at least as many entries as
				// array_drink_values. getIdentifier turns the name into a drawable id in this
				// package.
				case 2:
					Random rand = new Random();
					chosen = rand.nextInt(stringek.length);
					kepek = res.getStringArray(R.array.array_drink_pictures);
					picID = getResources().getIdentifier(kepek[chosen], "drawable", getPackageName());
					bt.setBackgroundResource(picID);
					randomStr = stringek[chosen];
					bt.setText(randomStr);
					break;
					
				// The meme array holds drawable names, so only the background changes and the text
				// stays empty.
				case 3:
					rand = new Random();
					chosen = rand.nextInt(stringek.length);
					picID = getResources().getIdentifier(stringek[chosen], "drawable", getPackageName());
					bt.setBackgroundResource(picID);
					break;
				default:
					Random rand2 = new Random();
					randomStr = stringek[rand2.nextInt(stringek.length)];
					bt.setText(randomStr);
				}
			}
		});
		answer.startAnimation(mAnim);
	}
	
}
