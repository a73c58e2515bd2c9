/*
 * Relabels and saves the selected preset with the chosen unit index and the current amount; the
 * controller's selectedUnit is left as it was.
 */
package eu.ixtero.fakemeacall.pro.ui;

import android.view.View;
import android.widget.AdapterView;

final class UnitSpinnerListener implements AdapterView.OnItemSelectedListener {

    private DelaySelector controller;

    UnitSpinnerListener(final DelaySelector controller) {
        this.controller = controller;
    }

    @Override
    public final void onItemSelected(final AdapterView parent, final View view, final int position,
                                     final long id) {
        controller.setButtonDelay(controller.selectedButton, controller.selectedAmount, position);
    }

    @Override
    public final void onNothingSelected(final AdapterView parent) {
    }

}
