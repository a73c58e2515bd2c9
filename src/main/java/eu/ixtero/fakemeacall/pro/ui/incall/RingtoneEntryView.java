/*
 * Builds in code one clickable settings row for choosing a ringtone. The row has a gray icon
 * pinned to the right edge and, to its left, a vertical column holding a large label and a smaller
 * one-line description. The constructor does all the work, so a new instance is ready to add to a
 * container. The ids given to the row and its children let code holding the row look up the label
 * and description to change their text.
 */
package eu.ixtero.fakemeacall.pro.ui.incall;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.ixtero.fakemeacall.pro.R;

public final class RingtoneEntryView extends RelativeLayout {

  public RingtoneEntryView(Context context) {
    super(context);

    final Resources res = context.getResources();

    final DisplayMetrics dm = res.getDisplayMetrics();

    this.setId(R.id.settingsEntry);
    this.setBackgroundResource(R.drawable.fc_sel_listitem);
    this.setClickable(true);

    // Each side gets 8 dp turned into pixels by the display density and truncated by the cast; for
    // example, 8 dp at density 1.5 gives 12 px, and at 1.33125 gives 10.65, cut to 10.
    this.setPadding(
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm),
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm),
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm),
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm));

    final ImageView img1 = new ImageView(context);
    final LayoutParams imageParams = new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // The icon is right-aligned and vertically centred, so it stays in the middle whatever height
    // the two text lines give the row; its 10 dp right margin adds to the row's own 8 dp padding.
    imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
    imageParams.rightMargin = (int)TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 10, dm);
    img1.setLayoutParams(imageParams);
    img1.setId(R.id.img1);
    img1.setBackgroundResource(R.drawable.button_gray);
    img1.setPadding(img1.getPaddingLeft(), img1.getPaddingTop(), img1.getPaddingRight(), img1.getPaddingBottom());
    this.addView(img1);

    final LinearLayout homeLinearLayout02 = new LinearLayout(context);
    final LayoutParams columnParams = new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    columnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    // The column is bounded between the left edge and the icon through the icon's id, so it can't
    // run under the icon; this bound is what lets the single-line texts below cut off with an
    // ellipsis instead of overlapping.
    columnParams.addRule(RelativeLayout.LEFT_OF, R.id.img1);
    homeLinearLayout02.setLayoutParams(columnParams);
    homeLinearLayout02.setId(R.id.homeLinearLayout02);
    homeLinearLayout02.setOrientation(LinearLayout.VERTICAL);
    homeLinearLayout02.setPadding(homeLinearLayout02.getPaddingLeft(), homeLinearLayout02.getPaddingTop(), homeLinearLayout02.getPaddingRight(), homeLinearLayout02.getPaddingBottom());
    this.addView(homeLinearLayout02);

    final TextView optionText = new TextView(context);
    final LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    optionText.setLayoutParams(optionParams);
    optionText.setId(R.id.settingsOption);
    optionText.setEllipsize(TextUtils.TruncateAt.END);
    optionText.setSingleLine(true);
    optionText.setText(context.getString(R.string.label_ringtone));
    optionText.setTextColor(res.getColorStateList(R.color.black));
    // Text sizes given as plain numbers are in scaled pixels, so 18 here and 14 for the
    // description follow the user's font-size setting.
    optionText.setTextSize(18);
    optionText.setPadding(optionText.getPaddingLeft(), optionText.getPaddingTop(), optionText.getPaddingRight(), optionText.getPaddingBottom());
    homeLinearLayout02.addView(optionText);

    final TextView descText = new TextView(context);
    final LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    descText.setLayoutParams(descParams);
    descText.setId(R.id.settingsDesc);
    descText.setEllipsize(TextUtils.TruncateAt.END);
    descText.setSingleLine(true);
    descText.setText(context.getString(R.string.label_unknown));
    descText.setTextColor(0xff545454);
    descText.setTextSize(14);
    descText.setPadding(descText.getPaddingLeft(), descText.getPaddingTop(), descText.getPaddingRight(), descText.getPaddingBottom());
    homeLinearLayout02.addView(descText);
  }
}
