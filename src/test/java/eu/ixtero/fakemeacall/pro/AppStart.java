/*
 * Launches MainActivity under Robolectric with native graphics, draws its window to a PNG and
 * prints the non-empty text of each shown view. show() renders the decor view into a bitmap of the
 * window's size, writes the file, then walks the view tree depth first through printTexts.
 */
package eu.ixtero.fakemeacall.pro;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start, not a test: launches MainActivity in Robolectric, draws the screen to
 * target/screen.png and prints the texts shown. Run it with `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        show(Robolectric.buildActivity(MainActivity.class).setup().get(), "target/screen.png");
    }

    static void show(final Activity activity, final String png) throws Exception {
        final View root = activity.getWindow().getDecorView();
        // setup() has run the activity through layout, so the decor view has a size; a zero width
        // or height would make createBitmap throw.
        final Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The stream is closed even if compress fails. PNG is lossless, so the quality argument
        // has no effect.
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drawn to " + png + "; texts shown:");
        printTexts(root);
    }

    private static void printTexts(final View view) {
        // isShown is false if this view or any ancestor is not visible, so returning here skips
        // hidden panes with all their children.
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews too, so their labels are printed; views with empty text are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

}
