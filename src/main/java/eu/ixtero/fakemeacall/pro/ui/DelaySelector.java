/*
 * Manages a row of preset delay toggle buttons, each labelled from, and saved to, the default
 * SharedPreferences under its view tag (the amount) and the tag plus "_units" (the unit index).
 * The constructor restores the labels and routes all six buttons through a ToggleGroupListener,
 * which forwards to SelectorClickForwarder. It wires the number and unit spinners if asked, then
 * clicks a default preset so that a selection exists. The listeners in this package write
 * selectedButton, selectedAmount and selectedUnit directly, and getDelayMillis turns the last two
 * into milliseconds.
 */
package eu.ixtero.fakemeacall.pro.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.ToggleButton;

import eu.ixtero.fakemeacall.pro.R;

public final class DelaySelector {

    private ToggleButton[] buttons;

    /**
     * The preset that is currently chosen; SelectorClickForwarder sets it, and the spinner
     * listeners relabel it.
     */
    ToggleButton selectedButton = null;

    /**
     * Number of units, counted from 1: spinner position 0 means an amount of 1.
     */
    int selectedAmount = 1;

    /**
     * 0 is seconds, 1 is minutes, 2 is hours; only SelectorClickForwarder sets it, when a preset
     * is clicked.
     */
    int selectedUnit = 0;

    boolean showSpinners;

    /**
     * Receives clicks on the custom button only; it may stay null.
     */
    View.OnClickListener externalClickListener;

    SharedPreferences preferences;

    Spinner unitSpinner;

    Spinner numberSpinner;

    private Activity activity;

    private ToggleGroupListener clickHandler;

    public DelaySelector(final Activity activity, final boolean showSpinners, final int defaultDelay) {
        this.activity = activity;
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        this.showSpinners = showSpinners;

        ToggleButton button_5_secs = activity.findViewById(R.id.button_5_secs);
        ToggleButton button_15_secs = activity.findViewById(R.id.button_15_secs);
        ToggleButton button_30_secs = activity.findViewById(R.id.button_30_secs);
        ToggleButton button_1_min = activity.findViewById(R.id.button_1_min);
        ToggleButton button_5_mins = activity.findViewById(R.id.button_5_mins);
        ToggleButton button_custom = activity.findViewById(R.id.button_custom);
        buttons = new ToggleButton[]{
                button_5_secs, button_15_secs, button_30_secs, button_1_min, button_5_mins};
        restoreButtons(buttons);

        clickHandler = new ToggleGroupListener(new SelectorClickForwarder(this));

        button_5_secs.setOnClickListener(clickHandler);
        button_15_secs.setOnClickListener(clickHandler);
        button_30_secs.setOnClickListener(clickHandler);
        button_1_min.setOnClickListener(clickHandler);
        button_5_mins.setOnClickListener(clickHandler);
        button_custom.setOnClickListener(clickHandler);

        // With spinners the custom button is hidden, but it keeps its layout space and its click
        // listener.
        if (showSpinners) {
            activity.findViewById(R.id.button_custom).setVisibility(View.INVISIBLE);

            numberSpinner = activity.findViewById(R.id.timeNumbers);
            numberSpinner.setOnItemSelectedListener(new NumberSpinnerListener(this));

            unitSpinner = activity.findViewById(R.id.timeUnits);
            unitSpinner.setOnItemSelectedListener(new UnitSpinnerListener(this));
            // Starts the unit spinner at seconds; the default click below may move it to the saved
            // unit.
            unitSpinner.setSelection(0);
        }

        // defaultDelay indexes the five presets, and zero or a negative value picks the first. The
        // click goes through clickHandler, so the selection, amount and unit are loaded just as
        // for a user tap.
        buttons[defaultDelay > 0 ? defaultDelay : 0].performClick();
    }

    /**
     * Builds the label from label_in, the number and a plural unit word, then stores the delay and
     * unit under the button's tag. A unit outside 0..2 leaves the word empty, and a null button
     * only builds the text.
     */
    final void setButtonDelay(final ToggleButton button, final int delay, final int unit) {
        String unitText = "";
        Resources res = activity.getResources();
        switch (unit) {
            case 0:
                unitText = res.getQuantityString(R.plurals.seconds, delay, delay);
                break;
            case 1:
                unitText = res.getQuantityString(R.plurals.minutes, delay, delay);
                break;
            case 2:
                unitText = res.getQuantityString(R.plurals.hours, delay, delay);
                break;
        }

        String text = res.getString(R.string.label_in) + " " + delay + " " + unitText;

        if (button != null) {
            button.setTextOff(text);
            button.setTextOn(text);
            button.setText(text);

            // Every preset needs a tag, because its string is the preference key.
            String tag = button.getTag().toString();
            String tagUnit = button.getTag().toString() + "_units";
            preferences.edit().putInt(tag, delay).commit();
            preferences.edit().putInt(tagUnit, unit).commit();
        }
    }

    /**
     * Reads each preset's saved delay and unit. A missing or non-positive delay falls back to
     * defaultButtons at the same index, counted in minutes from the fourth button on. Writing back
     * through setButtonDelay saves these defaults.
     */
    private void restoreButtons(final ToggleButton[] buttons) {
        int[] defaultTimes = activity.getResources().getIntArray(R.array.defaultButtons);

        for (int i = 0; i < buttons.length; i++) {
            ToggleButton button = buttons[i];

            int savedDelay = preferences.getInt(button.getTag().toString(), 0);
            int savedUnit = preferences.getInt(button.getTag() + "_units", 0);

            if (savedDelay <= 0) {
                savedDelay = defaultTimes[i];
                if (i > 2) {
                    savedUnit = 1; // switch to minutes for longer buttons
                }
            }

            setButtonDelay(button, savedDelay, savedUnit);
        }
    }

    /**
     * Scales selectedAmount by the unit: an amount of 5 with unit 1 gives 5 × 1000 × 60 = 300000.
     * An unknown unit counts as seconds.
     */
    public final int getDelayMillis() {
        int delayMillis;
        switch (selectedUnit) {
            default:
            case 0:
                delayMillis = selectedAmount * 1000;
                break;
            case 1:
                delayMillis = selectedAmount * 1000 * 60;
                break;
            case 2:
                delayMillis = selectedAmount * 1000 * 60 * 60;
                break;
        }

        return delayMillis;
    }

    public final ToggleButton getSelectedButton() {
        return selectedButton;
    }

    /**
     * Re-reads the preferences and relabels every preset.
     */
    public final void refresh() {
        restoreButtons(buttons);
    }

    public final void setExternalClickListener(final View.OnClickListener listener) {
        this.externalClickListener = listener;
    }

}
