/*
 * Edits the theme and shake threshold and saves them to the private preferences that Main reads.
 * onResume loads the stored values into the spinner, seek bar and label. The listeners only update
 * the fields. ok_set writes both fields and closes the screen, while cancel_set closes it without
 * writing.
 */
package hu.alviren.magicphone;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

public class SettingsActivity extends Activity {

	/**
	 * Working copies that are saved only by ok_set.
	 */
	public float treshold = 0;
	public int which = 0;
	String[] descriptions;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_settings);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		final Spinner sp1 = (Spinner) findViewById(R.id.spinner1);
		sp1.setSelection(which);
		descriptions =  getResources().getStringArray(R.array.array_descriptions);
		sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				EditText et = (EditText) findViewById(R.id.information_text);
				// The selected row id becomes the theme index, which also picks the matching
				// description text.
				which = (int) id;
				et.setText(descriptions[which]);
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
			
		});
		SeekBar seek = (SeekBar) findViewById(R.id.seekBar1);
		seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				TextView tv = (TextView) findViewById(R.id.where_sb);
				// The seek bar starts at 5, so progress 3 gives 8, the default threshold used in
				// Main.
				treshold = 5 + progress;
				tv.setText(String.valueOf(progress+5));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences settings = getSharedPreferences("",MODE_PRIVATE);
		which = settings.getInt("which", 0);
		Spinner sp1 = (Spinner) findViewById(R.id.spinner1);
		sp1.setSelection(which);
		treshold = settings.getFloat("treshold", 8);
		SeekBar sk = (SeekBar) findViewById(R.id.seekBar1);
		// Inverse of the seek bar mapping: a stored 8.0 is truncated to 8 and sets progress 3.
		int szam = (int)treshold;
		sk.setProgress(szam-5);
		TextView tv = (TextView) findViewById(R.id.where_sb);
		tv.setText(String.valueOf(szam));
	}

	public void cancel_set (View v) {
		finish();
	}
	
	public void ok_set (View v) {
		SharedPreferences settings = getSharedPreferences("",MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Both values are committed together, and Main picks them up in its onResume when this
		// screen finishes.
		editor.putInt("which", which);
		editor.putFloat("treshold", treshold);
		editor.commit();
		finish();
	}
}
