/*
 * Builds in code the same ringtone settings row as the plain entry, plus a reset button placed
 * between the text column and the right-hand gray icon. The reset button starts hidden, so the row
 * first looks like the plain one. Code holding the row can find the button by its id, show it and
 * react to its clicks, because it is clickable on its own apart from the row. The text column is
 * anchored to the reset button, so its room shrinks once the button is shown.
 */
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

public final class RingtoneResetEntryView extends RelativeLayout {

  public RingtoneResetEntryView(Context context) {
    super(context);

    final Resources res = context.getResources();

    final DisplayMetrics dm = res.getDisplayMetrics();

    this.setId(R.id.settingsEntry);
    this.setBackgroundResource(R.drawable.fc_sel_listitem);
    this.setClickable(true);

    // Each side gets 8 dp converted by the display density and truncated, so at density 3.0 each
    // side is 24 px.
    this.setPadding(
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm),
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm),
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm),
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm));

    final ImageView img1 = new ImageView(context);
    final LayoutParams imageParams = new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
    imageParams.rightMargin = (int)TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 10, dm);
    img1.setLayoutParams(imageParams);
    img1.setId(R.id.img1);
    img1.setBackgroundResource(R.drawable.button_gray);
    img1.setPadding(img1.getPaddingLeft(), img1.getPaddingTop(), img1.getPaddingRight(), img1.getPaddingBottom());
    this.addView(img1);

    final ImageView buttonReset = new ImageView(context);
    final LayoutParams resetParams = new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // The button is centred vertically like the icon and sits 5 dp to its left through the LEFT_OF
    // rule on the icon's id below.
    resetParams.addRule(RelativeLayout.CENTER_VERTICAL);
    resetParams.rightMargin = (int)TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 5, dm);
    resetParams.addRule(RelativeLayout.LEFT_OF, R.id.img1);
    buttonReset.setLayoutParams(resetParams);
    buttonReset.setId(R.id.button_reset);
    buttonReset.setClickable(true);
    buttonReset.setImageResource(R.drawable.btn_close_normal);
    // A GONE view takes no space, so while the button is hidden the row's text can use the room up
    // to the icon.
    buttonReset.setVisibility(View.GONE);
    buttonReset.setPadding(buttonReset.getPaddingLeft(), buttonReset.getPaddingTop(), buttonReset.getPaddingRight(), buttonReset.getPaddingBottom());
    this.addView(buttonReset);

    final LinearLayout homeLinearLayout02 = new LinearLayout(context);
    final LayoutParams columnParams = new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    columnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    // The column is bound to the reset button rather than to the icon. While that button is GONE,
    // RelativeLayout follows the button's own LEFT_OF rule on to the icon, so the column then ends
    // at the icon, and it ends at the button once the button is visible.
    columnParams.addRule(RelativeLayout.LEFT_OF, R.id.button_reset);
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
    // The title is a single line with an end ellipsis, so a long title is cut with an ellipsis at
    // the column's right bound instead of wrapping onto a second line.
    optionText.setText("Ringtone aaaaaaaaaaa");
    optionText.setTextColor(res.getColorStateList(R.color.black));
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
    descText.setText("Ave Maria");
    descText.setTextColor(0xff545454);
    descText.setTextSize(14);
    descText.setPadding(descText.getPaddingLeft(), descText.getPaddingTop(), descText.getPaddingRight(), descText.getPaddingBottom());
    homeLinearLayout02.addView(descText);
  }
}
