/*
 * Builds a full-screen in-call screen entirely in code, as one RelativeLayout holding a background
 * image, a top status bar, the caller's name and number above a framed photo, and two bottom
 * button panes that occupy the same spot. Children are added in drawing order, so later views
 * paint over earlier ones, and an opaque black view added last can cover the whole screen. Several
 * views start INVISIBLE (the call duration, the second photo, the in-call button pane and the
 * black cover) while their incoming-call counterparts start visible, so each pair holds its layout
 * space and only its visibility needs to change. Every view that other code or layout rules must
 * reach gets an R.id, and the RelativeLayout rules that position one sibling below another depend
 * on those ids.
 */
package eu.ixtero.fakemeacall.pro.ui.incall;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils.TruncateAt;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import eu.ixtero.fakemeacall.pro.R;

/**
 * The only constructor takes a Context alone, so the view is meant to be created with new rather
 * than inflated from XML, and all layout work is done once, inside that constructor.
 */
public final class InCallView2 extends RelativeLayout {
	public InCallView2(Context context) {
		super(context);
		
		// The display metrics drive every dp conversion below: applyDimension with
		// COMPLEX_UNIT_DIP returns dp times density as a float, and the (int) cast truncates it,
		// so 10dp at density 1.5 becomes 15px and 5dp at density 1.25 becomes 6px instead of 6.25.
		Resources res = context.getResources();
		DisplayMetrics metrics = res.getDisplayMetrics();
		RelativeLayout.LayoutParams params;
		
		this.setId(R.id.calling_container);
		// The black background shows only where the stretched background image below leaves
		// transparent pixels.
		this.setBackgroundResource(R.color.black);
		this.setPadding(this.getPaddingLeft(), this.getPaddingTop(),
			this.getPaddingRight(), this.getPaddingBottom());
		
		// Added first, so it is drawn beneath every other child and fills the whole container.
		ImageView bgView = new ImageView(context);
		bgView.setLayoutParams(new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		bgView.setId(R.id.image_in_call);
		// FIT_XY stretches the drawable independently in width and height to fill the view, so the
		// image's aspect ratio is not kept on screens shaped differently from it.
		bgView.setScaleType(ImageView.ScaleType.FIT_XY);
		bgView.setImageResource(R.drawable.style4_bg);
		bgView.setVisibility(View.VISIBLE);
		bgView.setPadding(bgView.getPaddingLeft(), bgView.getPaddingTop(),
			bgView.getPaddingRight(), bgView.getPaddingBottom());
		this.addView(bgView);
		
		RelativeLayout holdPane = new RelativeLayout(context);
		// The height is worked out in two steps: 32dp is turned into pixels and truncated, then
		// passed through applyDimension with COMPLEX_UNIT_PX, which returns its input unchanged,
		// so at density 2.0 the bar is 64px tall and at density 1.33 it is 42px.
		params = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 32, metrics), metrics));
		// Pinned to the top; the callerInfoParent container further down uses R.id.holdPane in a
		// BELOW rule, so this id must stay set for that rule to resolve.
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.bottomMargin = (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 0, metrics);
		holdPane.setLayoutParams(params);
		holdPane.setId(R.id.holdPane);
		holdPane.setBackgroundResource(R.drawable.style4_callbar);
		holdPane.setVisibility(View.VISIBLE);
		holdPane.setPadding(holdPane.getPaddingLeft(), holdPane.getPaddingTop(),
			holdPane.getPaddingRight(), holdPane.getPaddingBottom());
		this.addView(holdPane);
		
		// No text is set here, so the label stays empty until something sets it, and with
		// WRAP_CONTENT it then takes no width.
		TextView textNetInfo = new TextView(context);
		params = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Both this label and textIncoming align to the left edge and are centered vertically in
		// the bar, so they overlap; they differ only in left margin (15dp against 10dp).
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.leftMargin = (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
		textNetInfo.setLayoutParams(params);
		textNetInfo.setId(R.id.network_information);
		textNetInfo.setTextColor(res.getColorStateList(R.color.white));
		textNetInfo.setTextSize(16);
		textNetInfo.setVisibility(View.VISIBLE);
		textNetInfo.setPadding(textNetInfo.getPaddingLeft(), textNetInfo.getPaddingTop(),
			textNetInfo.getPaddingRight(), textNetInfo.getPaddingBottom());
		holdPane.addView(textNetInfo);
		
		TextView textDuration = new TextView(context);
		params = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.rightMargin = (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
		textDuration.setLayoutParams(params);
		textDuration.setId(R.id.text_call_duration);
		// Starts INVISIBLE rather than GONE, so its space on the right of the bar is still
		// measured and nothing shifts when it is shown.
		textDuration.setText(context.getString(R.string._10_21));
		textDuration.setTextColor(res.getColorStateList(R.color.white));
		textDuration.setTextSize(16);
		textDuration.setTypeface(null, Typeface.BOLD);
		textDuration.setVisibility(View.INVISIBLE);
		textDuration.setPadding(textDuration.getPaddingLeft(),
			textDuration.getPaddingTop(), textDuration.getPaddingRight(),
			textDuration.getPaddingBottom());
		holdPane.addView(textDuration);
		
		// Shown from the start at the left of the bar, where it sits on top of textNetInfo because
		// it is added later.
		TextView textIncoming = new TextView(context);
		params = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.leftMargin = (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
		textIncoming.setLayoutParams(params);
		textIncoming.setId(R.id.text_incoming_call);
		textIncoming.setText(context.getString(R.string.label_incoming_call));
		textIncoming.setTextColor(res.getColorStateList(R.color.white));
		textIncoming.setTextSize(16);
		textIncoming.setTypeface(null, Typeface.BOLD);
		textIncoming.setPadding(textIncoming.getPaddingLeft(),
			textIncoming.getPaddingTop(), textIncoming.getPaddingRight(),
			textIncoming.getPaddingBottom());
		holdPane.addView(textIncoming);
		
		// Placed below the top bar by its id; it wraps its three children, so its height is the
		// name, the number and the photo frame together with their margins.
		RelativeLayout callerInfoParent = new RelativeLayout(context);
		params = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, R.id.holdPane);
		callerInfoParent.setLayoutParams(params);
		callerInfoParent.setId(R.id.caller_info_container);
		callerInfoParent.setPadding(callerInfoParent.getPaddingLeft(),
			callerInfoParent.getPaddingTop(), callerInfoParent.getPaddingRight(),
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, metrics));
		this.addView(callerInfoParent);
		
		TextView textCallerName = new TextView(context);
		params = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// getDimension returns the resource already scaled to pixels as a float, and the cast
		// truncates it, so a 12.6px value becomes a 12px margin.
		params.topMargin = (int) res.getDimension(R.dimen.style4_text_caller_margin_top);
		textCallerName.setLayoutParams(params);
		textCallerName.setId(R.id.text_caller_name);
		textCallerName.setGravity(Gravity.CENTER_HORIZONTAL);
		textCallerName.setText(context.getString(R.string.john_rambo));
		textCallerName.setTextColor(Color.WHITE);
		// COMPLEX_UNIT_PX is needed because getDimension already applied the density; the
		// one-argument setTextSize would read the number as sp and scale it a second time.
		textCallerName.setTextSize(
			TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.style4_text_caller_size));
		textCallerName.setPadding(textCallerName.getPaddingLeft(),
			textCallerName.getPaddingTop(), textCallerName.getPaddingRight(),
			textCallerName.getPaddingBottom());
		callerInfoParent.addView(textCallerName);
		
		TextView textCallerNumber = new TextView(context);
		params = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Stacked directly under the caller name by id, with a 1dp gap; its full width plus
		// centered gravity keeps the text centered horizontally.
		params.addRule(RelativeLayout.BELOW, R.id.text_caller_name);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		params.topMargin = (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 1, metrics);
		textCallerNumber.setLayoutParams(params);
		textCallerNumber.setId(R.id.text_caller_number);
		textCallerNumber.setGravity(Gravity.CENTER_HORIZONTAL);
		textCallerNumber.setText(context.getString(R.string._0_800_123_456));
		textCallerNumber.setTextColor(res.getColorStateList(R.color.white));
		textCallerNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,
			res.getDimension(R.dimen.style4_text_caller_number_size));
		textCallerNumber.setPadding(textCallerNumber.getPaddingLeft(),
			textCallerNumber.getPaddingTop(), textCallerNumber.getPaddingRight(),
			textCallerNumber.getPaddingBottom());
		callerInfoParent.addView(textCallerNumber);
		
		// The frame stacks its three image children on top of one another, all centered, and sits
		// below the number with top and bottom margins taken from dimension resources.
		FrameLayout imageFrame = new FrameLayout(context);
		params = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, R.id.text_caller_number);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.bottomMargin = (int) res.getDimension(R.dimen.style4_frame_margin_bottom);
		params.topMargin = (int) res.getDimension(R.dimen.style4_frame_margin_top);
		imageFrame.setLayoutParams(params);
		imageFrame.setId(R.id.image_person_frame);
		// All four paddings are 0dp, which is 0px at any density, so the frame's size comes only
		// from its largest child.
		imageFrame.setPadding(
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, metrics),
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, metrics),
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, metrics),
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, metrics));
		callerInfoParent.addView(imageFrame);
		
		ImageView imageIncoming = new ImageView(context);
		// The size resource is read in pixels and passed through COMPLEX_UNIT_PX, which leaves it
		// unchanged, then truncated; width and height come from the same resource, so the photo is
		// square.
		FrameLayout.LayoutParams fParams = new FrameLayout.LayoutParams(
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
				res.getDimension(R.dimen.style4_image_size), metrics),
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
				res.getDimension(R.dimen.style4_image_size), metrics));
		fParams.gravity = Gravity.CENTER;
		imageIncoming.setLayoutParams(fParams);
		imageIncoming.setId(R.id.image_incoming);
		// With a fixed size and FIT_XY, the drawable is stretched to exactly that square.
		imageIncoming.setAdjustViewBounds(true);
		imageIncoming.setScaleType(ImageView.ScaleType.FIT_XY);
		imageIncoming.setImageResource(R.drawable.style4_person);
		imageIncoming.setVisibility(View.VISIBLE);
		imageIncoming.setPadding(imageIncoming.getPaddingLeft(),
			imageIncoming.getPaddingTop(), imageIncoming.getPaddingRight(),
			imageIncoming.getPaddingBottom());
		// Added first in the frame, so it is drawn under the second photo and the border.
		imageFrame.addView(imageIncoming);
		
		ImageView image = new ImageView(context);
		fParams = new FrameLayout.LayoutParams(
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
				res.getDimension(R.dimen.style4_image_size), metrics),
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
				res.getDimension(R.dimen.style4_image_size), metrics));
		fParams.gravity = Gravity.CENTER;
		image.setLayoutParams(fParams);
		image.setId(R.id.image_person);
		image.setAdjustViewBounds(true);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setImageResource(R.drawable.style4_person);
		// Same size, position and drawable as the visible photo above, but INVISIBLE, so swapping
		// which of the two is visible does not move anything in the frame.
		image.setVisibility(View.INVISIBLE);
		image.setPadding(image.getPaddingLeft(), image.getPaddingTop(),
			image.getPaddingRight(), image.getPaddingBottom());
		imageFrame.addView(image);
		
		// Added last in the frame, so its background is drawn over both photos; it uses its own
		// size resource, so it can be larger than the photos and surround them.
		ImageView imageFrameBorder = new ImageView(context);
		fParams = new FrameLayout.LayoutParams(
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
				res.getDimension(R.dimen.style4_image_border_size), metrics),
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
				res.getDimension(R.dimen.style4_image_border_size), metrics));
		fParams.gravity = Gravity.CENTER;
		imageFrameBorder.setLayoutParams(fParams);
		imageFrameBorder.setId(R.id.image_border);
		imageFrameBorder.setBackgroundResource(R.drawable.style4_person_frame);
		imageFrameBorder.setPadding(imageFrameBorder.getPaddingLeft(),
			imageFrameBorder.getPaddingTop(), imageFrameBorder.getPaddingRight(),
			imageFrameBorder.getPaddingBottom());
		imageFrame.addView(imageFrameBorder);
		
		// Its height comes from a dimension resource and it is pinned to the bottom of the screen,
		// where it shares its place with incallPane.
		RelativeLayout incomingPane = new RelativeLayout(context);
		params = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.style4_pane_incoming_height),
			metrics));
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		incomingPane.setLayoutParams(params);
		incomingPane.setId(R.id.incomingPane);
		incomingPane.setPadding(incomingPane.getPaddingLeft(),
			incomingPane.getPaddingTop(), incomingPane.getPaddingRight(),
			incomingPane.getPaddingBottom());
		this.addView(incomingPane);
		
		// A LinearLayout defaults to horizontal orientation, so accept and reject sit side by
		// side; its RelativeLayout params carry no rules, so it sits at the top-left of
		// incomingPane.
		LinearLayout incomingButtons = new LinearLayout(context);
		params = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		incomingButtons.setLayoutParams(params);
		incomingButtons.setGravity(Gravity.CENTER_VERTICAL);
		incomingButtons.setPadding(
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics),
			(int) res.getDimension(R.dimen.style4_pane_incoming_padding_topbottom),
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics),
			(int) res.getDimension(R.dimen.style4_pane_incoming_padding_topbottom));
		incomingPane.addView(incomingButtons);
		
		Button accept = new Button(context);
		// With MATCH_PARENT and an equal weight on both buttons, they still split the row evenly:
		// for a 400px row (ignoring margins), each is first measured at 400px, the 400px overflow
		// is shared out by weight, and each ends at 400 - 200 = 200px.
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lParams.rightMargin = (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
		lParams.weight = 1;
		accept.setLayoutParams(lParams);
		accept.setId(R.id.acceptCall);
		accept.setBackgroundResource(R.drawable.fc_style4_incall_button_accept);
		accept.setText(context.getString(R.string.label_answer));
		accept.setTextColor(res.getColorStateList(R.color.white));
		// The one-argument setTextSize takes sp, so the 20 scales with the user's font size
		// setting.
		accept.setTextSize(20);
		accept.setTypeface(null, Typeface.BOLD);
		accept.setPadding(accept.getPaddingLeft(),
			accept.getPaddingTop(), accept.getPaddingRight(),
			accept.getPaddingBottom());
		incomingButtons.addView(accept);
		
		// Mirrors accept, with the 5dp gap on its left edge instead of its right, so the two 5dp
		// margins together form a 10dp gap between the buttons.
		Button reject = new Button(context);
		lParams = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lParams.leftMargin = (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
		lParams.weight = 1;
		reject.setLayoutParams(lParams);
		reject.setId(R.id.rejectCall);
		reject.setBackgroundResource(R.drawable.fc_style4_incall_button_reject);
		reject.setText(context.getString(R.string.label_ignore));
		reject.setTextColor(res.getColorStateList(R.color.white));
		reject.setTextSize(20);
		reject.setTypeface(null, Typeface.BOLD);
		reject.setPadding(reject.getPaddingLeft(),
			reject.getPaddingTop(), reject.getPaddingRight(),
			reject.getPaddingBottom());
		incomingButtons.addView(reject);
		
		// Stacks two button rows vertically and starts INVISIBLE at the bottom of the screen,
		// overlapping incomingPane; it is added later, so it is drawn above that pane once shown.
		LinearLayout incallPane = new LinearLayout(context);
		params = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		incallPane.setLayoutParams(params);
		incallPane.setId(R.id.incallPane);
		incallPane.setOrientation(LinearLayout.VERTICAL);
		incallPane.setVisibility(View.INVISIBLE);
		// 1dp of padding on the left, right and bottom, converted and truncated; the top padding
		// is kept as it is.
		incallPane.setPadding((int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 1, metrics), incallPane.getPaddingTop(),
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics),
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics));
		this.addView(incallPane);
		
		// First row of three weighted buttons; the second row, built further down, follows the
		// same pattern with toggle buttons.
		LinearLayout incallButtons1 = new LinearLayout(context);
		lParams = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		incallButtons1.setLayoutParams(lParams);
		incallButtons1.setOrientation(LinearLayout.HORIZONTAL);
		incallButtons1.setPadding(incallButtons1.getPaddingLeft(), incallButtons1.getPaddingTop(),
			incallButtons1.getPaddingRight(), incallButtons1.getPaddingBottom());
		incallPane.addView(incallButtons1);
		
		Button add = new Button(context);
		// The base width is 1dp (truncated to pixels, then passed unchanged through the PX
		// conversion), and weight 1 hands out the rest of the row: in a 301px row at density 1.0
		// with zero margins, each of the three buttons gets 1 + 298 / 3 = about 100px.
		lParams = new LinearLayout.LayoutParams(
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, metrics), metrics),
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
				res.getDimension(R.dimen.style4_incall_button_height), metrics));
		// The same margin resource is applied to all four sides of every in-call button, so
		// neighbouring buttons are separated by twice that value.
		lParams.topMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.bottomMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.leftMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.rightMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.weight = 1;
		add.setLayoutParams(lParams);
		add.setId(R.id.addButton);
		add.setGravity(Gravity.CENTER);
		add.setBackgroundResource(R.drawable.fc_style4_incall_button);
		// setTextAppearance also sets a text color from the style, so the white color has to be
		// applied after it, or it would be overwritten.
		add.setTextAppearance(context, android.R.style.TextAppearance_Small);
		add.setTextColor(res.getColorStateList(R.color.white));
		// A single line with marquee ellipsizing keeps long labels on one row, so the fixed button
		// height is never exceeded by wrapped text.
		add.setSingleLine(true);
		add.setEllipsize(TruncateAt.MARQUEE);
		// The icon goes in the top slot, above the label; 0 means no drawable for the left, right
		// and bottom slots.
		add.setCompoundDrawablesWithIntrinsicBounds(
			0, R.drawable.style4_in_call_touch_add_call, 0, 0);
		add.setText(context.getString(R.string.label_add_call));
		add.setPadding(add.getPaddingLeft(), add.getPaddingTop(),
			add.getPaddingRight(), add.getPaddingBottom());
		incallButtons1.addView(add);
		
		Button endCall = new Button(context);
		lParams = new LinearLayout.LayoutParams(
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, metrics), metrics),
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
				res.getDimension(R.dimen.style4_incall_button_height), metrics));
		lParams.topMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.bottomMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.leftMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.rightMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.weight = 1;
		endCall.setLayoutParams(lParams);
		endCall.setId(R.id.endCallButton);
		endCall.setGravity(Gravity.CENTER);
		// Matches the other in-call buttons except for its background drawable.
		endCall.setBackgroundResource(R.drawable.fc_style4_incall_button_end);
		endCall.setTextAppearance(context, android.R.style.TextAppearance_Small);
		endCall.setTextColor(res.getColorStateList(R.color.white));
		endCall.setSingleLine(true);
		endCall.setEllipsize(TruncateAt.MARQUEE);
		endCall.setCompoundDrawablesWithIntrinsicBounds(
			0, R.drawable.style4_in_call_touch_end, 0, 0);
		endCall.setText(context.getString(R.string.label_end_call));
		endCall.setTextColor(res.getColorStateList(R.color.white));
		endCall.setPadding(endCall.getPaddingLeft(), endCall.getPaddingTop(),
			endCall.getPaddingRight(), endCall.getPaddingBottom());
		incallButtons1.addView(endCall);
		
		Button dialPad = new Button(context);
		lParams = new LinearLayout.LayoutParams(
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, metrics), metrics),
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
				res.getDimension(R.dimen.style4_incall_button_height), metrics));
		lParams.topMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.bottomMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.leftMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.rightMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.weight = 1;
		dialPad.setLayoutParams(lParams);
		dialPad.setId(R.id.dialpadButton);
		dialPad.setGravity(Gravity.CENTER);
		dialPad.setBackgroundResource(R.drawable.fc_style4_incall_button);
		dialPad.setTextAppearance(context, android.R.style.TextAppearance_Small);
		dialPad.setTextColor(res.getColorStateList(R.color.white));
		dialPad.setSingleLine(true);
		dialPad.setEllipsize(TruncateAt.MARQUEE);
		dialPad.setCompoundDrawablesWithIntrinsicBounds(
			0, R.drawable.style4_in_call_touch_dialpad, 0, 0);
		dialPad.setText(context.getString(R.string.label_dial_pad));
		dialPad.setPadding(dialPad.getPaddingLeft(), dialPad.getPaddingTop(),
			dialPad.getPaddingRight(), dialPad.getPaddingBottom());
		incallButtons1.addView(dialPad);
		
		// Second row of the in-call pane, holding the three toggles under the first row of
		// buttons.
		LinearLayout incallButtons2 = new LinearLayout(context);
		lParams = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		incallButtons2.setLayoutParams(lParams);
		incallButtons2.setOrientation(LinearLayout.HORIZONTAL);
		incallButtons2.setPadding(incallButtons2.getPaddingLeft(), incallButtons2.getPaddingTop(),
			incallButtons2.getPaddingRight(), incallButtons2.getPaddingBottom());
		incallPane.addView(incallButtons2);
		
		ToggleButton speaker = new ToggleButton(context);
		// The toggles take their height from a different dimension resource than the buttons
		// above, while sharing their margins and their 1dp-plus-weight width scheme.
		lParams = new LinearLayout.LayoutParams(
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, metrics), metrics),
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
				res.getDimension(R.dimen.style1_incall_toggle_height), metrics));
		lParams.topMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.bottomMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.leftMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.rightMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.weight = 1;
		speaker.setLayoutParams(lParams);
		speaker.setId(R.id.speakerButton);
		speaker.setGravity(Gravity.CENTER);
		speaker.setBackgroundResource(R.drawable.fc_style4_incall_toggle);
		speaker.setTextAppearance(context, android.R.style.TextAppearance_Small);
		speaker.setTextColor(res.getColorStateList(R.color.white));
		speaker.setSingleLine(true);
		speaker.setEllipsize(TruncateAt.MARQUEE);
		// The on and off labels are the same string, so the shown text stays the same whichever
		// state the toggle is in; only the background drawable can show the state.
		speaker.setTextOff(context.getString(R.string.label_speaker));
		speaker.setTextOn(context.getString(R.string.label_speaker));
		// setChecked runs after both labels are set, so the toggle refreshes its shown text from
		// the off label and starts unchecked.
		speaker.setChecked(false);
		speaker.setPadding(speaker.getPaddingLeft(), speaker.getPaddingTop(),
			speaker.getPaddingRight(), speaker.getPaddingBottom());
		incallButtons2.addView(speaker);
		
		ToggleButton mute = new ToggleButton(context);
		lParams = new LinearLayout.LayoutParams(
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, metrics), metrics),
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
				res.getDimension(R.dimen.style1_incall_toggle_height), metrics));
		lParams.topMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.bottomMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.leftMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.rightMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.weight = 1;
		mute.setLayoutParams(lParams);
		mute.setId(R.id.muteButton);
		mute.setGravity(Gravity.CENTER);
		mute.setBackgroundResource(R.drawable.fc_style4_incall_toggle);
		mute.setTextAppearance(context, android.R.style.TextAppearance_Small);
		mute.setTextColor(res.getColorStateList(R.color.white));
		mute.setSingleLine(true);
		mute.setEllipsize(TruncateAt.MARQUEE);
		mute.setTextOff(context.getString(R.string.label_mute));
		mute.setTextOn(context.getString(R.string.label_mute));
		mute.setChecked(false);
		mute.setPadding(mute.getPaddingLeft(), mute.getPaddingTop(),
			mute.getPaddingRight(), mute.getPaddingBottom());
		incallButtons2.addView(mute);
		
		ToggleButton bluetooth = new ToggleButton(context);
		lParams = new LinearLayout.LayoutParams(
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, metrics), metrics),
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
				res.getDimension(R.dimen.style1_incall_toggle_height), metrics));
		lParams.topMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.bottomMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.leftMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.rightMargin = (int) res.getDimension(R.dimen.style4_incall_button_margin);
		lParams.weight = 1;
		bluetooth.setLayoutParams(lParams);
		bluetooth.setId(R.id.bluetoothButton);
		bluetooth.setGravity(Gravity.CENTER);
		bluetooth.setBackgroundResource(R.drawable.fc_style4_incall_toggle);
		bluetooth.setTextAppearance(context, android.R.style.TextAppearance_Small);
		bluetooth.setTextColor(res.getColorStateList(R.color.white));
		bluetooth.setSingleLine(true);
		bluetooth.setEllipsize(TruncateAt.MARQUEE);
		bluetooth.setTextOff(context.getString(R.string.label_bluetooth));
		bluetooth.setTextOn(context.getString(R.string.label_bluetooth));
		bluetooth.setChecked(false);
		bluetooth.setPadding(bluetooth.getPaddingLeft(), bluetooth.getPaddingTop(),
			bluetooth.getPaddingRight(), bluetooth.getPaddingBottom());
		incallButtons2.addView(bluetooth);
		
		// Added last, so when visible it fills the whole container and is drawn above every other
		// child.
		View blackScreen = new View(context);
		blackScreen.setLayoutParams(
			new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT));
		blackScreen.setId(R.id.blackScr);
		// 0xff000000 is ARGB with full alpha, so the cover is fully opaque black.
		blackScreen.setBackgroundColor(0xff000000);
		// INVISIBLE, so it hides nothing until its visibility is changed.
		blackScreen.setVisibility(View.INVISIBLE);
		blackScreen.setPadding(blackScreen.getPaddingLeft(), blackScreen.getPaddingTop(),
			blackScreen.getPaddingRight(), blackScreen.getPaddingBottom());
		this.addView(blackScreen);
	}
}
