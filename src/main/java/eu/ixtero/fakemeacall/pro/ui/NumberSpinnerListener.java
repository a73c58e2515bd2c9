/*
 * Turns a number-spinner choice into the selected preset's amount, then relabels and saves that
 * button, taking the unit from the unit spinner's current position.
 */
package eu.ixtero.fakemeacall.pro.ui;

import android.view.View;
import android.widget.AdapterView;

final class NumberSpinnerListener implements AdapterView.OnItemSelectedListener {

    private DelaySelector controller;

    NumberSpinnerListener(final DelaySelector controller) {
        this.controller = controller;
    }

    @Override
    public final void onItemSelected(final AdapterView parent, final View view, final int position,
                                     final long id) {
        // Position 0 stands for an amount of 1, so position 4 gives 5.
        controller.selectedAmount = parent.getSelectedItemPosition() + 1;
        controller.setButtonDelay(controller.selectedButton, controller.selectedAmount,
                controller.unitSpinner.getSelectedItemPosition());
    }

    @Override
    public final void onNothingSelected(final AdapterView parent) {
    }

}
