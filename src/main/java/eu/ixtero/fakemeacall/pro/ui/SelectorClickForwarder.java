/*
 * Handles clicks after ToggleGroupListener has done its work. The custom button goes to the
 * external listener; any other button becomes the selected preset, and its saved amount and unit
 * are loaded into the controller and, with spinners, shown on them.
 */
package eu.ixtero.fakemeacall.pro.ui;

import android.view.View;
import android.widget.ToggleButton;

import eu.ixtero.fakemeacall.pro.R;

final class SelectorClickForwarder implements View.OnClickListener {

    private DelaySelector controller;

    SelectorClickForwarder(final DelaySelector controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(final View v) {
        if (v.getId() == R.id.button_custom) {
            if (controller.externalClickListener != null) {
                controller.externalClickListener.onClick(v);
            }
        } else {
            // Every view other than the custom button must be a ToggleButton with a tag.
            controller.selectedButton = (ToggleButton) v;

            controller.selectedAmount =
                    controller.preferences.getInt(controller.selectedButton.getTag().toString(), 0);

            controller.selectedUnit =
                    controller.preferences
                            .getInt(controller.selectedButton.getTag() + "_units", 0);

            if (controller.showSpinners) {
                // A spinner position is the amount minus one; an unsaved amount of 0 maps to
                // position 0.
                if (controller.selectedAmount > 0) {
                    controller.numberSpinner.setSelection(controller.selectedAmount - 1);
                } else {
                    controller.numberSpinner.setSelection(controller.selectedAmount);
                }
                controller.unitSpinner.setSelection(controller.selectedUnit);
            }
        }
    }

}
