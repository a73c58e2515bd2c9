/*
 * Shows one of five call screens chosen by the stored style, wires its answer and decline
 * controls, and on answering swaps the incoming pane for the in-call pane and starts a duration
 * text that updates each second. Screens with a SlidingTab send its left handle to answer() and
 * any other handle to finish(); the rest use separate accept and reject views. answer() sets
 * answeredAt and callDuration before the first tick runs, and onDestroy drops any pending tick.
 */
package eu.ixtero.fakemeacall.pro;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import eu.ixtero.fakemeacall.pro.ui.SlidingTab;
import eu.ixtero.fakemeacall.pro.ui.incall.InCallLayout;
import eu.ixtero.fakemeacall.pro.ui.incall.InCallView;
import eu.ixtero.fakemeacall.pro.ui.incall.InCallView2;
import eu.ixtero.fakemeacall.pro.ui.incall.IncomingCallLayout;
import eu.ixtero.fakemeacall.pro.ui.incall.IncomingCallView;

/**
 * The fake call: one of the five call screens, by the style chosen in settings. Answering swaps
 * the incoming pane for the in-call pane and counts the call's time; declining or ending closes it.
 */
public final class CallActivity extends Activity {

    /**
     * Default shared preference: 0 IncomingCallLayout, 1 InCallView, 2 IncomingCallView,
     * 3 InCallView2, 4 InCallLayout.
     */
    static final String KEY_CALL_STYLE = "call_style";

    private final Handler handler = new Handler(Looper.getMainLooper());

    private long answeredAt;

    private TextView callDuration;

    private final Runnable showDuration = new Runnable() {
        @Override
        public void run() {
            // Whole seconds since answering, rounded down; this needs answer() to have set
            // answeredAt and callDuration first.
            final long seconds = (SystemClock.uptimeMillis() - answeredAt) / 1000;
            callDuration.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            // The next tick is due at the next whole second counted from answeredAt, not one
            // second after now, so late runs add no drift: with answeredAt 10000 and a run at
            // 11003, seconds is 1 and the next run is at 12000.
            handler.postAtTime(this, answeredAt + (seconds + 1) * 1000);
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key, or any value outside 1 to 4, falls to the default screen.
        switch (PreferenceManager.getDefaultSharedPreferences(this).getInt(KEY_CALL_STYLE, 0)) {
            case 1:
                setContentView(new InCallView(this));
                break;
            case 2:
                setContentView(new IncomingCallView(this));
                break;
            case 3:
                setContentView(new InCallView2(this));
                break;
            case 4:
                setContentView(new InCallLayout(this));
                break;
            default:
                setContentView(new IncomingCallLayout(this));
                break;
        }

        final View.OnClickListener close = v -> finish();
        findViewById(R.id.endCallButton).setOnClickListener(close);
        final SlidingTab slider = findViewById(R.id.incomingCallWidget);
        // Without the slide widget, the screen must offer acceptCall and rejectCall views instead.
        if (slider != null) {
            slider.setOnTriggerListener((v, whichHandle) -> {
                if (whichHandle == SlidingTab.LEFT_HANDLE) {
                    answer();
                } else {
                    finish();
                }
            });
        } else {
            findViewById(R.id.acceptCall).setOnClickListener(v -> answer());
            findViewById(R.id.rejectCall).setOnClickListener(close);
        }
    }

    private void answer() {
        findViewById(R.id.incomingPane).setVisibility(View.INVISIBLE);
        findViewById(R.id.incallPane).setVisibility(View.VISIBLE);
        findViewById(R.id.image_in_call).setVisibility(View.VISIBLE);
        // Only some screens have the ringing image, so it is hidden only when found.
        final View ringingImage = findViewById(R.id.image_incomming);
        if (ringingImage != null) {
            ringingImage.setVisibility(View.GONE);
        }
        findViewById(R.id.text_incoming_call).setVisibility(View.INVISIBLE);
        callDuration = findViewById(R.id.text_call_duration);
        callDuration.setVisibility(View.VISIBLE);
        // This is the same uptime clock that postAtTime uses, so tick times line up with
        // answeredAt.
        answeredAt = SystemClock.uptimeMillis();
        // Running the tick at once shows 00:00 immediately and schedules the first change for one
        // second after answering.
        showDuration.run();
    }

    @Override
    protected void onDestroy() {
        // Removes a queued tick so that none runs after the activity is destroyed.
        handler.removeCallbacks(showDuration);
        super.onDestroy();
    }

}
