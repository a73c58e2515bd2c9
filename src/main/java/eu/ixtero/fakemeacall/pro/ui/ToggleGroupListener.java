/*
 * Makes toggle buttons act like a radio group: the last clicked one stays checked, the one before
 * it is unchecked, and every click is then passed on to the delegate.
 */
package eu.ixtero.fakemeacall.pro.ui;

import android.view.View;
import android.widget.ToggleButton;

public final class ToggleGroupListener implements View.OnClickListener {

    private View.OnClickListener delegate;
    private ToggleButton selectedButton = null;

    public ToggleGroupListener(final View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(final View view) {
        // The first click only records the button, since its own toggle has already checked it.
        if (selectedButton == null) {
            selectedButton = (ToggleButton) view;
        } else {
            if (view instanceof ToggleButton) {
                ToggleButton clickedButton = (ToggleButton) view;

                // Checks the clicked button again, because clicking a checked toggle unchecks it.
                clickedButton.setChecked(true);

                if (selectedButton != null && selectedButton.getId() != clickedButton.getId()) {
                    selectedButton.setChecked(false);
                }

                selectedButton = clickedButton;
            }
        }


        delegate.onClick(view);
    }

}
