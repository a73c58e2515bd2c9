package eu.ixtero.fakemeacall.pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import eu.ixtero.fakemeacall.pro.ui.incall.CallersView;

/**
 * The callers list. Nothing stores callers yet, so the list shows its empty panel.
 */
public final class CallersActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view must be set first. ListView shows the empty view and hides itself while its
        // adapter is missing or empty.
        setContentView(new CallersView(this));
        ((ListView) findViewById(R.id.callersList)).setEmptyView(findViewById(R.id.emptyView));
        findViewById(R.id.buttonNew).setOnClickListener(
                v -> startActivity(new Intent(this, CallerEditActivity.class)));
    }

}
