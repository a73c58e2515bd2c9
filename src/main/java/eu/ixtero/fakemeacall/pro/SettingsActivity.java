/*
 * Builds the settings screen from the settings layout with two ringtone rows appended, attaches a
 * DelaySelector and binds the call style spinner to the stored style. The spinner position is
 * stored as the style number that CallActivity's switch reads, so the spinner's item order must
 * match that switch.
 */
package eu.ixtero.fakemeacall.pro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import eu.ixtero.fakemeacall.pro.ui.DelaySelector;
import eu.ixtero.fakemeacall.pro.ui.incall.RingtoneEntryView;
import eu.ixtero.fakemeacall.pro.ui.incall.RingtoneResetEntryView;

/**
 * Edits the presets' delays through DelaySelector's spinners, chooses the call screen and shows
 * the ringtone rows.
 */
public final class SettingsActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LinearLayout content = (LinearLayout) getLayoutInflater().inflate(R.layout.settings, null);
        content.addView(new RingtoneEntryView(this));
        content.addView(new RingtoneResetEntryView(this));
        setContentView(content);

        // The instance is not kept, since this screen never calls it again.
        new DelaySelector(this, true, 0);

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final Spinner callStyle = findViewById(R.id.callStyle);
        // The stored style is restored before the listener is attached, so any callback for this
        // position writes back the value just read.
        callStyle.setSelection(preferences.getInt(CallActivity.KEY_CALL_STYLE, 0));
        callStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position,
                                       final long id) {
                // commit writes synchronously, so a call screen opened right after this already
                // reads the new style.
                preferences.edit().putInt(CallActivity.KEY_CALL_STYLE, position).commit();
            }

            // When nothing is selected, the stored style stays as it was.
            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });
    }

}
