/*
 * Builds, in code, the app's top bar: the app name on the left and, pinned to the right, a strip
 * of three clickable icons, each preceded by a separator image. The strip is placed first, and the
 * title is bounded by a LEFT_OF rule against the strip's id, so the title takes whatever width the
 * icons leave. The icons carry ids so they can be found with findViewById; this class keeps no
 * fields and attaches no listeners.
 */
package eu.ixtero.fakemeacall.pro.ui.incall;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.ixtero.fakemeacall.pro.R;

/**
 * The root is a RelativeLayout, so children are placed by rules and ids rather than by add order;
 * the title is added last yet sits left of the strip.
 */
public final class HeaderView extends RelativeLayout
{
	public HeaderView(Context context)
	{
		super(context);
		Resources resources = context.getResources();
		// The metrics are read once for every dp conversion in this constructor.
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		
		setId(R.id.header_main);
		setBackgroundResource(R.drawable.header_main);
		setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());

		// The strip uses LinearLayout's default horizontal orientation, so its children run left
		// to right in add order: separator then icon, three times over.
		LinearLayout buttonsLayout = new LinearLayout(context);
		// The button strip wraps its width and spans the full header height, so the separators and
		// icons can stretch vertically.
		RelativeLayout.LayoutParams buttonsParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// Pinned to the header's right edge and centred vertically.
		buttonsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		buttonsParams.addRule(RelativeLayout.CENTER_VERTICAL);
		buttonsLayout.setLayoutParams(buttonsParams);
		// The title below uses this id in a LEFT_OF rule, so it must be set before layout.
		buttonsLayout.setId(R.id.buttons_header);
		buttonsLayout.setPadding(buttonsLayout.getPaddingLeft(),
				buttonsLayout.getPaddingTop(),
				buttonsLayout.getPaddingRight(),
				buttonsLayout.getPaddingBottom());

		addView(buttonsLayout);

		ImageView separator1 = new ImageView(context);
		LinearLayout.LayoutParams separator1Params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// A weight of 0 keeps each separator at its drawable's width.
		separator1Params.gravity = Gravity.CENTER_VERTICAL;
		// This leaves 5 dp between each separator and the icon after it, 15 px at density 3.0.
		separator1Params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, displayMetrics);
		separator1Params.weight = 0.0F;
		separator1.setLayoutParams(separator1Params);
		// The separator image is set as the background, so its width comes from the drawable while
		// MATCH_PARENT stretches it to the strip's height.
		separator1.setBackgroundResource(R.drawable.separator);
		separator1.setPadding(separator1.getPaddingLeft(),
				separator1.getPaddingTop(),
				separator1.getPaddingRight(),
				separator1.getPaddingBottom());

		buttonsLayout.addView(separator1);

		ImageView callersButton = new ImageView(context);
		LinearLayout.LayoutParams callersParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// The 5 dp top and bottom margins shrink the icon's height to the header height minus
		// 10 dp.
		callersParams.gravity = Gravity.CENTER;
		callersParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, displayMetrics);
		callersParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, displayMetrics);
		callersParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, displayMetrics);
		// Weight 1 on each icon shares out equally any width the strip has beyond what its
		// children need; the separators, at weight 0, take no share.
		callersParams.weight = 1.0F;
		callersButton.setLayoutParams(callersParams);
		// These ids let the three icons be found with findViewById.
		callersButton.setId(R.id.image_callers);
		// Being clickable lets the image take touches and pass pressed state to its drawable, even
		// before any listener is set.
		callersButton.setClickable(true);
		callersButton.setImageResource(R.drawable.fc_button_callers);
		callersButton.setPadding(callersButton.getPaddingLeft(),
				callersButton.getPaddingTop(),
				callersButton.getPaddingRight(),
				callersButton.getPaddingBottom());

		buttonsLayout.addView(callersButton);

		ImageView separator2 = new ImageView(context);
		LinearLayout.LayoutParams separator2Params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		separator2Params.gravity = Gravity.CENTER_VERTICAL;
		separator2Params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, displayMetrics);
		separator2Params.weight = 0.0F;
		separator2.setLayoutParams(separator2Params);
		separator2.setBackgroundResource(R.drawable.separator);
		separator2.setPadding(separator2.getPaddingLeft(),
				separator2.getPaddingTop(),
				separator2.getPaddingRight(),
				separator2.getPaddingBottom());

		buttonsLayout.addView(separator2);

		ImageView settingsButton = new ImageView(context);
		LinearLayout.LayoutParams settingsParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		settingsParams.gravity = Gravity.CENTER;
		settingsParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, displayMetrics);
		settingsParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, displayMetrics);
		settingsParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, displayMetrics);
		settingsParams.weight = 1.0F;
		settingsButton.setLayoutParams(settingsParams);
		settingsButton.setId(R.id.image_settings);
		settingsButton.setClickable(true);
		settingsButton.setImageResource(R.drawable.fc_button_settings);
		settingsButton.setPadding(settingsButton.getPaddingLeft(),
				settingsButton.getPaddingTop(),
				settingsButton.getPaddingRight(),
				settingsButton.getPaddingBottom());

		buttonsLayout.addView(settingsButton);

		ImageView separator3 = new ImageView(context);
		LinearLayout.LayoutParams separator3Params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		separator3Params.gravity = Gravity.CENTER_VERTICAL;
		separator3Params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, displayMetrics);
		separator3Params.weight = 0.0F;
		separator3.setLayoutParams(separator3Params);
		separator3.setBackgroundResource(R.drawable.separator);
		separator3.setPadding(separator3.getPaddingLeft(),
				separator3.getPaddingTop(),
				separator3.getPaddingRight(),
				separator3.getPaddingBottom());

		buttonsLayout.addView(separator3);

		ImageView infoButton = new ImageView(context);
		LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		infoParams.gravity = Gravity.CENTER;
		infoParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, displayMetrics);
		infoParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, displayMetrics);
		infoParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, displayMetrics);
		infoParams.weight = 1.0F;
		infoButton.setLayoutParams(infoParams);
		infoButton.setId(R.id.image_info);
		infoButton.setClickable(true);
		infoButton.setImageResource(R.drawable.fc_button_info);
		infoButton.setPadding(infoButton.getPaddingLeft(),
				infoButton.getPaddingTop(),
				infoButton.getPaddingRight(),
				infoButton.getPaddingBottom());

		buttonsLayout.addView(infoButton);

		TextView titleView = new TextView(context);
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The title spans from the left edge to the button strip.
		titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
		// Ending the title at the strip's left edge makes a long app name stop short of the icons
		// instead of running under them.
		titleParams.addRule(RelativeLayout.LEFT_OF, R.id.buttons_header);
		titleView.setLayoutParams(titleParams);
		titleView.setId(R.id.title);
		titleView.setBackgroundResource(R.drawable.header);
		// The text is centred vertically inside the title's own box, while the CENTER_VERTICAL
		// rule above centres that box in the header.
		titleView.setGravity(Gravity.CENTER_VERTICAL);
		titleView.setTextColor(resources.getColorStateList(R.color.white));
		// 14 sp, so the size scales with the user's font size setting.
		titleView.setTextSize(14.0F);
		titleView.setTypeface(null, Typeface.BOLD);
		// Clearing the background drawable removes the header image set a few lines up, so the
		// header_main background of the root shows behind the title.
		titleView.setBackgroundDrawable(null);
		titleView.setText(context.getString(R.string.app_name));
		// A 10 dp left padding keeps the name off the screen edge (20 px at density 2.0); the
		// other sides are read back and kept because setPadding sets all four.
		titleView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics),
				titleView.getPaddingTop(),
				titleView.getPaddingRight(),
				titleView.getPaddingBottom());

		addView(titleView);
	}
}
