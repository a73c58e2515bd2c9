/*
 * Follows the callers flow: the main screen's callers icon starts CallersActivity, whose list is
 * empty so its empty panel shows; New starts CallerEditActivity, whose name field asks for a
 * person-name keyboard and whose Cancel closes it. Each step takes the intent that Robolectric
 * recorded and builds the next activity from it.
 */
package eu.ixtero.fakemeacall.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallersActivityTest {

    @Test
    public void callersIconShowsTheEmptyListAndNewOpensTheEditScreen() {
        final Activity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.image_callers).performClick();
        // getNextStartedActivity returns the intent the click tried to start.
        final Intent toCallers = shadowOf(main).getNextStartedActivity();
        assertEquals(CallersActivity.class.getName(), toCallers.getComponent().getClassName());

        final Activity callers = Robolectric.buildActivity(CallersActivity.class, toCallers).setup().get();
        assertEquals(View.VISIBLE, callers.findViewById(R.id.emptyView).getVisibility());
        // With no items, the ListView is set to GONE and its empty view to VISIBLE.
        assertEquals(View.GONE, callers.findViewById(R.id.callersList).getVisibility());

        callers.findViewById(R.id.buttonNew).performClick();
        final Intent toEdit = shadowOf(callers).getNextStartedActivity();
        assertEquals(CallerEditActivity.class.getName(), toEdit.getComponent().getClassName());

        final Activity edit = Robolectric.buildActivity(CallerEditActivity.class, toEdit).setup().get();
        final EditorInfo nameKeyboard = new EditorInfo();
        // onCreateInputConnection fills the EditorInfo with the field's input type, so the
        // keyboard type can be read without showing a keyboard.
        edit.findViewById(R.id.callerName).onCreateInputConnection(nameKeyboard);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME, nameKeyboard.inputType);
        edit.findViewById(R.id.buttonCancel).performClick();
        assertTrue(edit.isFinishing());
    }

}
