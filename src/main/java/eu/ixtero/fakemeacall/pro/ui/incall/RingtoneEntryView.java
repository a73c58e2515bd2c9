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

/**
 * Row for the ringtone setting: a text column on the left and a gray image on the right. The ids
 * match those in RingtoneResetEntryView, so code can find the children by the same ids in either
 * row.
 */
public final class RingtoneEntryView extends RelativeLayout {

  public RingtoneEntryView(Context context) {
    super(context);

    final Resources res = context.getResources();

    final DisplayMetrics dm = res.getDisplayMetrics();

    this.setId(R.id.settingsEntry);
    this.setBackgroundResource(R.drawable.fc_sel_listitem);
    this.setClickable(true);

    // Padding is 8dp on each side, converted to pixels for this screen. For example, at density
    // 2.0 that is 16px. The int cast drops any fraction.
    this.setPadding(
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm),
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm),
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm),
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm));

    final ImageView img1 = new ImageView(context);
    final LayoutParams relativeLayout2 = new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // Right-aligned and vertically centred. Its id is the anchor that the text column's LEFT_OF
    // rule points to.
    relativeLayout2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    relativeLayout2.addRule(RelativeLayout.CENTER_VERTICAL);
    // The 10dp gap keeps the image clear of the row's right padding edge.
    relativeLayout2.rightMargin = (int)TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 10, dm);
    img1.setLayoutParams(relativeLayout2);
    // The id must be set before this view is used as a LEFT_OF anchor, or the rule has nothing to
    // resolve against.
    img1.setId(R.id.img1);
    img1.setBackgroundResource(R.drawable.button_gray);
    img1.setPadding(img1.getPaddingLeft(), img1.getPaddingTop(), img1.getPaddingRight(), img1.getPaddingBottom());
    this.addView(img1);

    final LinearLayout homeLinearLayout02 = new LinearLayout(context);
    final LayoutParams relativeLayout3 = new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    relativeLayout3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    // Combined with ALIGN_PARENT_LEFT, this stretches the column between the left edge and the
    // image, so long text ellipsizes instead of running under the image.
    relativeLayout3.addRule(RelativeLayout.LEFT_OF, R.id.img1);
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
    // Single line with end ellipsis keeps the row a fixed height whatever the label length.
    textView2.setEllipsize(TextUtils.TruncateAt.END);
    textView2.setSingleLine(true);
    textView2.setText(context.getString(R.string.label_ringtone));
    textView2.setTextColor(res.getColorStateList(R.color.black));
    // This size is in sp, the default unit of setTextSize(float), so it scales with the user's
    // font setting.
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
    textView1.setText(context.getString(R.string.label_unknown));
    // Opaque ARGB gray, used for the secondary line under the title.
    textView1.setTextColor(0xff545454);
    textView1.setTextSize(14);
    textView1.setPadding(textView1.getPaddingLeft(), textView1.getPaddingTop(), textView1.getPaddingRight(), textView1.getPaddingBottom());
    homeLinearLayout02.addView(textView1);
  }
}
