/*
 * Robolectric tests of CallActivity: each stored style opens its screen, answering by button or
 * slider swaps the panes and runs the duration clock, decline and end call close the activity, and
 * the SlidingTab fires only after crossing its target. openCall writes the style before launching
 * because onCreate reads it there. Clock checks rely on Robolectric's paused main looper, whose
 * idleFor advances SystemClock and runs the posts that fall due.
 */
package eu.ixtero.fakemeacall.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import eu.ixtero.fakemeacall.pro.ui.SlidingTab;
import eu.ixtero.fakemeacall.pro.ui.incall.InCallLayout;
import eu.ixtero.fakemeacall.pro.ui.incall.InCallView;
import eu.ixtero.fakemeacall.pro.ui.incall.InCallView2;
import eu.ixtero.fakemeacall.pro.ui.incall.IncomingCallLayout;
import eu.ixtero.fakemeacall.pro.ui.incall.IncomingCallView;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {

    /**
     * Records the handle of each trigger in order, so tests can count triggers and tell answer
     * from decline.
     */
    private static List<Integer> listenTo(final SlidingTab slider) {
        final List<Integer> heard = new ArrayList<>();
        slider.setOnTriggerListener((v, whichHandle) -> heard.add(whichHandle));
        return heard;
    }

    private static Activity openCall(final int style) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(CallActivity.KEY_CALL_STYLE, style).commit();
        return Robolectric.setupActivity(CallActivity.class);
    }

    /** Presses at x, moves through each of xs and lifts there, on the slider's middle line. */
    private static void drag(final View slider, final float x, final float... xs) {
        // The middle line puts the press inside the tabs' hit rectangles vertically, so only x
        // decides what is grabbed.
        final float y = slider.getHeight() / 2f;
        final long down = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (final float to : xs) {
            slider.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, to, y, 0));
        }
        // The release is at the last move point; xs must hold at least one position or this index
        // fails.
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
    }

    private static int visibility(final Activity call, final int id) {
        return call.findViewById(id).getVisibility();
    }

    private static String duration(final Activity call) {
        return ((TextView) call.findViewById(R.id.text_call_duration)).getText().toString();
    }

    /**
     * isShown is used for views that may be hidden through a parent, and the visibility flag for
     * the ones answer() sets directly.
     */
    private static void assertAnsweredAndCounting(final Activity call) {
        assertFalse(call.findViewById(R.id.incomingPane).isShown());
        assertEquals(View.VISIBLE, visibility(call, R.id.incallPane));
        assertEquals(View.VISIBLE, visibility(call, R.id.image_in_call));
        assertFalse(call.findViewById(R.id.text_incoming_call).isShown());
        assertEquals(View.VISIBLE, visibility(call, R.id.text_call_duration));
        assertEquals("00:00", duration(call));
        // The first tick ran inside answer(); the next is due at answeredAt plus 1000, so after
        // 999 ms the text is still 00:00 and one more millisecond turns it to 00:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals("00:00", duration(call));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("00:01", duration(call));
        // Another 74 s gives 75 s in total, which is 1 minute 15 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(74));
        assertEquals("01:15", duration(call));
    }

    @Test
    public void eachStyleOpensItsScreen() {
        // The array index is the style number, in the order of CallActivity's switch.
        final Class<?>[] screens = {IncomingCallLayout.class, InCallView.class, IncomingCallView.class,
                InCallView2.class, InCallLayout.class};
        for (int style = 0; style < screens.length; style++) {
            final Activity call = openCall(style);
            // Each screen's root is found by the calling_container id, and its class shows which
            // branch ran.
            assertEquals(screens[style], call.findViewById(R.id.calling_container).getClass());
            assertTrue(call.findViewById(R.id.incomingPane).isShown());
            assertFalse(call.findViewById(R.id.incallPane).isShown());
        }
    }

    @Test
    public void answerButtonSwapsThePanesAndCountsTheCall() {
        final Activity call = openCall(1);
        call.findViewById(R.id.acceptCall).performClick();
        assertAnsweredAndCounting(call);
    }

    @Test
    public void sliderAnswersAndCountsTheCall() {
        final Activity call = openCall(0);
        // The in-call image starts gone on this screen; answer() must make it visible.
        assertEquals(View.GONE, visibility(call, R.id.image_in_call));
        final View slider = call.findViewById(R.id.incomingCallWidget);
        // The press at 40 px lands on the left tab at its home edge, and the move to 90% of the
        // width passes the two-thirds target.
        drag(slider, 40, slider.getWidth() * 0.9f);
        assertEquals(View.GONE, visibility(call, R.id.image_incomming));
        assertAnsweredAndCounting(call);
    }

    @Test
    public void declineAndEndCallCloseTheScreen() {
        // The style 3 screen is driven through its reject button.
        final Activity buttons = openCall(3);
        buttons.findViewById(R.id.rejectCall).performClick();
        assertTrue(buttons.isFinishing());

        final Activity slider = openCall(2);
        final View widget = slider.findViewById(R.id.incomingCallWidget);
        // The press lands on the right tab 40 px from the right edge, and 10% of the width is
        // below the one-third target, so the screen declines and finishes.
        drag(widget, widget.getWidth() - 40, widget.getWidth() * 0.1f);
        assertTrue(slider.isFinishing());

        final Activity answered = openCall(4);
        final View tab = answered.findViewById(R.id.incomingCallWidget);
        // Answering through the slider leaves the activity open; only the end call button closes
        // it.
        drag(tab, 40, tab.getWidth() * 0.9f);
        assertFalse(answered.isFinishing());
        answered.findViewById(R.id.endCallButton).performClick();
        assertTrue(answered.isFinishing());
    }

    @Test
    public void sliderTriggersOnceAcrossTheTargetAndNotBefore() {
        final Activity call = openCall(0);
        final SlidingTab slider = call.findViewById(R.id.incomingCallWidget);
        final List<Integer> heard = listenTo(slider);
        final int width = slider.getWidth();
        // TabIndicator adds icon, tab and label per side: the tabs are children 1 and 4.
        final View leftTab = ((ViewGroup) slider).getChildAt(1);
        final View rightTab = ((ViewGroup) slider).getChildAt(4);
        assertEquals(0, leftTab.getLeft());
        assertEquals(width, rightTab.getRight());

        // 50% and 60% stay below two thirds, so nothing fires, and the release puts the left tab
        // back at 0.
        drag(slider, 40, width * 0.5f, width * 0.6f);
        assertTrue(heard.isEmpty());
        assertEquals(0, leftTab.getLeft());

        // 50% and 40% stay above one third, so the right tab returns to the right edge.
        drag(slider, width - 40, width * 0.5f, width * 0.4f);
        assertTrue(heard.isEmpty());
        assertEquals(width, rightTab.getRight());

        // The middle of the bar misses both tabs, so ACTION_DOWN returns false and the later
        // events grab nothing.
        drag(slider, width / 2f, width * 0.9f);
        assertTrue("a press between the tabs grabs nothing", heard.isEmpty());

        // The first move, to 70%, crosses two thirds and triggers at once; that clears the grabbed
        // tab, so the later moves and the release add nothing and only one LEFT_HANDLE is heard.
        drag(slider, 40, width * 0.7f, width * 0.9f, width * 0.5f, width * 0.95f);
        assertEquals(List.of(SlidingTab.LEFT_HANDLE), heard);
        // After a trigger, the slider grabs nothing on any later press, so this decline drag is
        // ignored.
        drag(slider, width - 40, width * 0.1f);
        assertEquals("the widget is spent once it triggered", List.of(SlidingTab.LEFT_HANDLE), heard);

        // A fresh call screen brings a new widget; the first slider's width is reused, since both
        // screens have the same size.
        final SlidingTab declineSlider = (SlidingTab) openCall(0).findViewById(R.id.incomingCallWidget);
        final List<Integer> declined = listenTo(declineSlider);
        // 30% of the width is below one third, so the right tab declines.
        drag(declineSlider, width - 40, width * 0.3f);
        assertEquals(List.of(SlidingTab.RIGHT_HANDLE), declined);
    }

}
