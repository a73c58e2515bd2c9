package eu.ixtero.fakemeacall.pro.ui.incall;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.ixtero.fakemeacall.pro.R;

/**
 * Same row as RingtoneEntryView, plus a reset image placed between the text column and the
 * right-hand image. The children share the same ids, so lookups work the same in both rows.
 */
public final class RingtoneResetEntryView extends RelativeLayout {

  public RingtoneResetEntryView(Context context) {
    super(context);

    final Resources res = context.getResources();

    final DisplayMetrics dm = res.getDisplayMetrics();

    this.setId(R.id.settingsEntry);
    this.setBackgroundResource(R.drawable.fc_sel_listitem);
    this.setClickable(true);

    // Padding is 8dp on each side. For example, at density 2.0 that is 16px, truncated by the int
    // cast.
    this.setPadding(
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm),
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm),
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm),
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm));

    final ImageView img1 = new ImageView(context);
    final LayoutParams relativeLayout2 = new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    relativeLayout2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    relativeLayout2.addRule(RelativeLayout.CENTER_VERTICAL);
    // The 10dp right margin sets the right-hand image apart from the row edge.
    relativeLayout2.rightMargin = (int)TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 10, dm);
    img1.setLayoutParams(relativeLayout2);
    img1.setId(R.id.img1);
    img1.setBackgroundResource(R.drawable.button_gray);
    img1.setPadding(img1.getPaddingLeft(), img1.getPaddingTop(), img1.getPaddingRight(), img1.getPaddingBottom());
    this.addView(img1);

    final ImageView buttonReset = new ImageView(context);
    final LayoutParams relativeLayout4 = new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // This view sits left of img1 with a 5dp gap, so img1 must already carry its id when layout
    // resolves the rule.
    relativeLayout4.addRule(RelativeLayout.CENTER_VERTICAL);
    relativeLayout4.rightMargin = (int)TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 5, dm);
    relativeLayout4.addRule(RelativeLayout.LEFT_OF, R.id.img1);
    buttonReset.setLayoutParams(relativeLayout4);
    buttonReset.setId(R.id.button_reset);
    buttonReset.setClickable(true);
    buttonReset.setImageResource(R.drawable.btn_close_normal);
    // Starts hidden. RelativeLayout follows a GONE anchor's own LEFT_OF rule, so the text column
    // then falls back to sitting left of img1, and no empty gap is left.
    buttonReset.setVisibility(View.GONE);
    buttonReset.setPadding(buttonReset.getPaddingLeft(), buttonReset.getPaddingTop(), buttonReset.getPaddingRight(), buttonReset.getPaddingBottom());
    this.addView(buttonReset);

    final LinearLayout homeLinearLayout02 = new LinearLayout(context);
    final LayoutParams relativeLayout3 = new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    relativeLayout3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    // The column is anchored to the reset view, not to img1, so when the reset view is shown the
    // text ellipsizes before reaching it.
    relativeLayout3.addRule(RelativeLayout.LEFT_OF, R.id.button_reset);
    homeLinearLayout02.setLayoutParams(relativeLayout3);
    homeLinearLayout02.setId(R.id.homeLinearLayout02);
    homeLinearLayout02.setOrientation(LinearLayout.VERTICAL);
    homeLinearLayout02.setPadding(homeLinearLayout02.getPaddingLeft(), homeLinearLayout02.getPaddingTop(), homeLinearLayout02.getPaddingRight(), homeLinearLayout02.getPaddingBottom());
    this.addView(homeLinearLayout02);

    final TextView textView2 = new TextView(context);
    final LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    textView2.setLayoutParams(linearLayout);
    textView2.setId(R.id.settingsOption);
    // The title stays on one line and truncates at the end, keeping the row height fixed.
    textView2.setEllipsize(TextUtils.TruncateAt.END);
    textView2.setSingleLine(true);
    textView2.setText("Ringtone aaaaaaaaaaa");
    textView2.setTextColor(res.getColorStateList(R.color.black));
    // Text sizes are in sp: 18 for the title and 14 for the description.
    textView2.setTextSize(18);
    textView2.setPadding(textView2.getPaddingLeft(), textView2.getPaddingTop(), textView2.getPaddingRight(), textView2.getPaddingBottom());
    homeLinearLayout02.addView(textView2);

    final TextView textView1 = new TextView(context);
    final LinearLayout.LayoutParams linearLayout1 = new LinearLayout.LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    textView1.setLayoutParams(linearLayout1);
    textView1.setId(R.id.settingsDesc);
    textView1.setEllipsize(TextUtils.TruncateAt.END);
    textView1.setSingleLine(true);
    textView1.setText("Ave Maria");
    // Opaque ARGB gray for the secondary line.
    textView1.setTextColor(0xff545454);
    textView1.setTextSize(14);
    textView1.setPadding(textView1.getPaddingLeft(), textView1.getPaddingTop(), textView1.getPaddingRight(), textView1.getPaddingBottom());
    homeLinearLayout02.addView(textView1);
  }
}
