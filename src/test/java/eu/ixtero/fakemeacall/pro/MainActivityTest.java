/*
 * Robolectric tests of MainActivity's delay presets and of SettingsActivity. Labels come from
 * stored amounts and units or from defaults, one preset is checked at a time, Start opens the call
 * screen exactly when the checked delay ends, and edits made in settings reach main on restart and
 * on later launches. Preferences are written before setup because the presets read them when the
 * activity is created.
 */
package eu.ixtero.fakemeacall.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import eu.ixtero.fakemeacall.pro.ui.incall.RingtoneEntryView;
import eu.ixtero.fakemeacall.pro.ui.incall.RingtoneResetEntryView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static ToggleButton button(final Activity activity, final int id) {
        return activity.findViewById(id);
    }

    private static void idle(final Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Clicks Start and checks that the call screen opens after the delay, not before. */
    private static void assertStartCallsAfter(final Activity main, final Duration delay) {
        // The looper is idled to one millisecond short of the delay and then one millisecond more,
        // so a start that comes early or late fails.
        main.findViewById(R.id.button_start).performClick();
        idle(delay.minusMillis(1));
        // getNextStartedActivity also removes the intent it returns, so each check sees only
        // starts made since the last one.
        assertNull(shadowOf(main).getNextStartedActivity());
        idle(Duration.ofMillis(1));
        assertEquals(CallActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static String startedActivity(final Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void presetsShowTheirDelaysAndCheckOneAtATime() {
        final Activity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals("In 5 seconds", button(main, R.id.button_5_secs).getText().toString());
        assertEquals("In 15 seconds", button(main, R.id.button_15_secs).getText().toString());
        assertEquals("In 30 seconds", button(main, R.id.button_30_secs).getText().toString());
        assertEquals("In 1 minute", button(main, R.id.button_1_min).getText().toString());
        assertEquals("In 5 minutes", button(main, R.id.button_5_mins).getText().toString());
        // The 5-second preset is checked on a fresh start.
        assertTrue(button(main, R.id.button_5_secs).isChecked());

        button(main, R.id.button_30_secs).performClick();
        assertTrue(button(main, R.id.button_30_secs).isChecked());
        assertFalse(button(main, R.id.button_5_secs).isChecked());

        // A second click on the checked preset keeps it checked.
        button(main, R.id.button_30_secs).performClick();
        assertTrue(button(main, R.id.button_30_secs).isChecked());
        // Start follows the last checked preset, 30 s here.
        assertStartCallsAfter(main, Duration.ofSeconds(30));
    }

    @Test
    public void startWaitsTheDelayInEachUnit() {
        // Stored keys are the preset's id name, plus _units for the unit; unit 2 means hours, as
        // the 2-hour label below shows.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("button_15_secs", 2).putInt("button_15_secs_units", 2).commit();
        final Activity main = Robolectric.setupActivity(MainActivity.class);
        // Until another preset is clicked, Start uses the default 5-second preset.
        assertStartCallsAfter(main, Duration.ofSeconds(5));

        button(main, R.id.button_1_min).performClick();
        assertStartCallsAfter(main, Duration.ofMinutes(1));

        // The stored amount 2 with unit 2 turns this preset into 2 hours.
        button(main, R.id.button_15_secs).performClick();
        assertEquals("In 2 hours", button(main, R.id.button_15_secs).getText().toString());
        assertStartCallsAfter(main, Duration.ofHours(2));
    }

    @Test
    public void storedAmountsTakeThePlaceOfTheDefaults() {
        // Unit 1 is minutes and unit 0 is seconds, as the labels below show; the 5-minute preset
        // gets an amount of zero.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("button_5_secs", 7).putInt("button_5_secs_units", 1)
                .putInt("button_1_min", 45).putInt("button_1_min_units", 0)
                .putInt("button_5_mins", 0).putInt("button_5_mins_units", 2).commit();
        final Activity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals("In 7 minutes", button(main, R.id.button_5_secs).getText().toString());
        // A stored amount keeps its stored unit, even on the buttons whose defaults are minutes.
        assertEquals("In 45 seconds", button(main, R.id.button_1_min).getText().toString());
        // An amount of zero counts as none stored: the default comes back, in minutes.
        assertEquals("In 5 minutes", button(main, R.id.button_5_mins).getText().toString());
        // With nothing stored, this preset keeps its default.
        assertEquals("In 15 seconds", button(main, R.id.button_15_secs).getText().toString());
    }

    @Test
    public void headerAndCustomOpenSettingsAndCustomKeepsTheDelay() {
        final Activity main = Robolectric.setupActivity(MainActivity.class);
        // The header's settings icon starts SettingsActivity.
        main.findViewById(R.id.image_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), startedActivity(main));

        button(main, R.id.button_15_secs).performClick();
        // Custom opens settings too, but by the check below it leaves the 15-second preset in
        // force for Start.
        button(main, R.id.button_custom).performClick();
        assertEquals(SettingsActivity.class.getName(), startedActivity(main));
        assertStartCallsAfter(main, Duration.ofSeconds(15));
    }

    @Test
    public void settingsEditTheCheckedPresetForMainAndLaterStarts() {
        final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Custom records the settings intent; main is then paused and stopped as if settings
        // covered it.
        main.get().findViewById(R.id.button_custom).performClick();
        final Intent toSettings = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();

        final ActivityController<SettingsActivity> settings =
                Robolectric.buildActivity(SettingsActivity.class, toSettings).setup();
        final Activity screen = settings.get();
        // Settings opens with the 5-second preset checked, so its spinners edit that preset.
        assertTrue(button(screen, R.id.button_5_secs).isChecked());
        ((Spinner) screen.findViewById(R.id.timeNumbers)).setSelection(2);
        // Lets the spinner's queued selection callback run before the label is read; spinner
        // position 2 shows as amount 3.
        idle(Duration.ZERO);
        assertEquals("In 3 seconds", button(screen, R.id.button_5_secs).getText().toString());
        ((Spinner) screen.findViewById(R.id.timeUnits)).setSelection(1);
        idle(Duration.ZERO);
        assertEquals("In 3 minutes", button(screen, R.id.button_5_secs).getText().toString());
        screen.finish();
        // Settings is closed and destroyed before main comes back.
        settings.pause().stop().destroy();

        // restart runs onRestart, which refreshes the labels and clicks the checked preset again.
        main.restart().resume();
        assertEquals("In 3 minutes", button(main.get(), R.id.button_5_secs).getText().toString());
        assertTrue(button(main.get(), R.id.button_5_secs).isChecked());
        // The re-click leaves the 5-second preset checked, not Custom.
        assertFalse(button(main.get(), R.id.button_custom).isChecked());
        assertStartCallsAfter(main.get(), Duration.ofMinutes(3));

        // A fresh MainActivity shows 3 minutes too, so the edit was stored, not only kept in
        // memory.
        final Activity restarted = Robolectric.setupActivity(MainActivity.class);
        assertEquals("In 3 minutes", button(restarted, R.id.button_5_secs).getText().toString());
    }

    @Test
    public void settingsChooseTheCallScreenAndShowTheRingtoneRows() {
        final Activity settings = Robolectric.setupActivity(SettingsActivity.class);
        // The ringtone row carries the settingsEntry id, and the reset row is the last child,
        // added after the layout's own views.
        assertEquals(RingtoneEntryView.class, settings.findViewById(R.id.settingsEntry).getClass());
        final ViewGroup content = (ViewGroup) settings.findViewById(R.id.callStyle).getParent();
        assertEquals(RingtoneResetEntryView.class, content.getChildAt(content.getChildCount() - 1).getClass());

        ((Spinner) settings.findViewById(R.id.callStyle)).setSelection(3);
        idle(Duration.ZERO);
        // The spinner callback has already committed style 3, and a new settings screen restores
        // it as the selected position.
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(settings).getInt(CallActivity.KEY_CALL_STYLE, 0));
        assertEquals(3, ((Spinner) Robolectric.setupActivity(SettingsActivity.class).findViewById(R.id.callStyle))
                .getSelectedItemPosition());
    }

}
