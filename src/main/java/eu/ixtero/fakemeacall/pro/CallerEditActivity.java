/*
 * Builds the screen from CallerEditView and wires its Cancel button to finish, which returns to
 * the previous screen.
 */
package eu.ixtero.fakemeacall.pro;

import android.app.Activity;
import android.os.Bundle;

import eu.ixtero.fakemeacall.pro.ui.incall.CallerEditView;

/**
 * The caller edit screen; Cancel goes back.
 */
public final class CallerEditActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new CallerEditView(this));
        findViewById(R.id.buttonCancel).setOnClickListener(v -> finish());
    }

}
