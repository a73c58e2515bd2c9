package eu.ixtero.fakemeacall.pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import eu.ixtero.fakemeacall.pro.ui.DelaySelector;
import eu.ixtero.fakemeacall.pro.ui.incall.HeaderView;

/**
 * The launcher: the header, the delay presets and Start, which opens the call screen once the
 * checked preset's delay has passed.
 */
public final class MainActivity extends Activity {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A single instance, so that removeCallbacks can cancel a pending start.
     */
    private final Runnable startCall = () -> startActivity(new Intent(this, CallActivity.class));

    private DelaySelector delaySelector;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LinearLayout content = (LinearLayout) getLayoutInflater().inflate(R.layout.main, null);
        // Index 0 puts the header above the layout's own views, at a fixed height.
        content.addView(new HeaderView(this), 0, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.header_height)));
        setContentView(content);

        delaySelector = new DelaySelector(this, false, 0);
        final View.OnClickListener openSettings = v -> startActivity(new Intent(this, SettingsActivity.class));
        delaySelector.setExternalClickListener(openSettings);
        findViewById(R.id.image_settings).setOnClickListener(openSettings);
        findViewById(R.id.image_callers).setOnClickListener(
                v -> startActivity(new Intent(this, CallersActivity.class)));
        findViewById(R.id.button_start).setOnClickListener(v -> {
            // Pressing Start again restarts the countdown instead of queuing a second call.
            handler.removeCallbacks(startCall);
            handler.postDelayed(startCall, delaySelector.getDelayMillis());
        });
    }

    /**
     * Back from settings: shows the edited labels, and clicks the checked preset again so that
     * its edited delay is the one Start uses.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        delaySelector.refresh();
        delaySelector.getSelectedButton().performClick();
    }

}
