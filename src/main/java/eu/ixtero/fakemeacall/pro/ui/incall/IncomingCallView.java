/*
 * Builds in code the whole view tree of an incoming-call screen, with no fields: the constructor
 * creates each child, gives it layout params, an id and a starting visibility, and nests it into
 * its parent. The root RelativeLayout holds a stretched background image, a heading line, a caller
 * block (photo frame, name, number), an incoming pane with a slider and a call bar, an in-call
 * pane with a hold row and two button rows, and a black cover. It starts in the incoming state:
 * the in-call pane, background image, person photo and black cover are invisible, and the slider
 * info text is gone. Views are told apart only by their ids, which the RelativeLayout BELOW, ABOVE
 * and RIGHT_OF rules also use to find their anchors.
 */
package eu.ixtero.fakemeacall.pro.ui.incall;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils.TruncateAt;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import eu.ixtero.fakemeacall.pro.R;
import eu.ixtero.fakemeacall.pro.ui.SlidingTab;

/**
 * A RelativeLayout whose whole content is fixed at construction time; it declares no other
 * members, so any later change of state has to go through views looked up by the ids set here.
 */
public final class IncomingCallView extends RelativeLayout {

	/**
	 * Needs a Context whose resources define every R.id, R.dimen, R.string, R.color and R.drawable
	 * used below. Children are added in a fixed order, and that order decides both which view
	 * draws on top and which sibling ids exist when a relative rule is resolved.
	 */
	public IncomingCallView(Context context) {
		super(context);
		Resources res = context.getResources();
		// Display metrics drive each dp-to-pixel conversion below; with density 2.0, for example,
		// 4 dp becomes 8 px.
		DisplayMetrics metrics = res.getDisplayMetrics();

		// The root id is set so this layout can be found by id like its children.
		this.setId(R.id.calling_container);
		this.setBackgroundResource(R.color.black);
		this.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
				getPaddingBottom());

		{
			// Background image that fills the whole root. It is added first, so every later child
			// of the root draws over it.
			ImageView imageInCall = new ImageView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT);
			imageInCall.setLayoutParams(params);
			imageInCall.setId(R.id.image_in_call);
			// FIT_XY stretches the drawable to the view's bounds without keeping its aspect ratio,
			// so it covers any screen shape.
			imageInCall.setScaleType(ImageView.ScaleType.FIT_XY);
			imageInCall.setImageResource(R.drawable.style3_incall_bg);
			// INVISIBLE rather than GONE: it keeps its full-screen bounds but draws nothing until
			// it is shown.
			imageInCall.setVisibility(View.INVISIBLE);
			imageInCall.setPadding(imageInCall.getPaddingLeft(), imageInCall.getPaddingTop(), imageInCall.getPaddingRight(), imageInCall.getPaddingBottom());
			this.addView(imageInCall);
		}
		{
			// Heading at the top of the root. The caller block is placed below it through its id.
			TextView textIncomingCall = new TextView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			// getDimension already returns pixels for the current density, so the cast only drops
			// the fraction; 12.6 px becomes 12.
			params.bottomMargin = (int) res
					.getDimension(R.dimen.standard_text_incoming_margin_bottom);
			params.topMargin = (int) res
					.getDimension(R.dimen.standard_text_incoming_margin_top);
			textIncomingCall.setLayoutParams(params);
			textIncomingCall.setId(R.id.text_incoming_call);
			textIncomingCall.setGravity(Gravity.CENTER_HORIZONTAL);
			textIncomingCall.setText(context.getString(R.string.label_voice_call));
			textIncomingCall.setTextColor(res.getColorStateList(R.color.white));
			// The size is given in raw pixels because getDimension has already scaled it. Passing
			// it as sp would scale it a second time.
			textIncomingCall.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					res.getDimension(R.dimen.standard_text_incoming_size));
			textIncomingCall.setPadding(textIncomingCall.getPaddingLeft(), textIncomingCall.getPaddingTop(), textIncomingCall.getPaddingRight(), textIncomingCall.getPaddingBottom());
			this.addView(textIncomingCall);
		}
		// Holds the photo frame, name, number and slider info. Their BELOW rules point at ids of
		// views inside this container, because RelativeLayout resolves those rules only among
		// siblings.
		RelativeLayout caller_info_container;
		{
			caller_info_container = new RelativeLayout(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The heading's id must already be set for this rule to find it; both views share the
			// root as parent.
			params.addRule(RelativeLayout.BELOW, R.id.text_incoming_call);
			caller_info_container.setLayoutParams(params);
			caller_info_container.setId(R.id.caller_info_container);
			caller_info_container.setPadding(caller_info_container.getPaddingLeft(), caller_info_container.getPaddingTop(), caller_info_container.getPaddingRight(), caller_info_container.getPaddingBottom());
			this.addView(caller_info_container);
		}
		// Square frame that stacks the animated headphone image and the caller photo on top of
		// each other.
		FrameLayout container;
		{
			container = new FrameLayout(context);
			// Each side is 120 dp. The inner call turns dp into pixels and the cast truncates. The
			// outer COMPLEX_UNIT_PX call returns its input unchanged. At density 1.5 the side is
			// 180 px; at density 1.33 it is 159.6, which truncates to 159.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					(int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_PX,
							(int) TypedValue.applyDimension(
									TypedValue.COMPLEX_UNIT_DIP, 120f, metrics),
							metrics),
					(int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_PX,
							(int) TypedValue.applyDimension(
									TypedValue.COMPLEX_UNIT_DIP, 120f, metrics),
							metrics));
			// Placed at the top of the caller block and centred across it; the name text anchors
			// below this frame's id.
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			container.setLayoutParams(params);
			container.setId(R.id.image_person_frame);
			container.setBackgroundResource(R.drawable.style3_incall_contact_frame);
			// Zero dp gives zero pixels at any density, so the images fill the frame right up to
			// the edges of its background.
			container.setPadding((int)TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 0f, metrics),
					(int)TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 0f, metrics),
					(int)TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 0f, metrics),
					(int)TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 0f, metrics));
			caller_info_container.addView(container);
		}
		{
			// First layer of the frame. It is visible from the start and shows the headphone
			// drawable stretched to the 120 dp square.
			ImageView imageIncoming = new ImageView(context);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.FILL_PARENT);
			// With FILL_PARENT on both axes, the centre gravity only matters if the frame leaves
			// some space around the view.
			params.gravity = Gravity.CENTER;
			imageIncoming.setLayoutParams(params);
			imageIncoming.setId(R.id.image_incoming);
			imageIncoming.setScaleType(ImageView.ScaleType.FIT_XY);
			imageIncoming.setImageResource(R.drawable.fc_headpone_anim);
			imageIncoming.setPadding(imageIncoming.getPaddingLeft(), imageIncoming.getPaddingTop(), imageIncoming.getPaddingRight(), imageIncoming.getPaddingBottom());
			container.addView(imageIncoming);
		}
		{
			// Second layer of the frame. Since it is added later it draws over the headphone image
			// once it is made visible.
			ImageView imagePerson = new ImageView(context);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.FILL_PARENT);
			imagePerson.setLayoutParams(params);
			imagePerson.setId(R.id.image_person);
			imagePerson.setScaleType(ImageView.ScaleType.FIT_XY);
			imagePerson.setImageResource(R.drawable.style3_incall_contact);
			imagePerson.setVisibility(View.INVISIBLE);
			imagePerson.setPadding(imagePerson.getPaddingLeft(), imagePerson.getPaddingTop(), imagePerson.getPaddingRight(), imagePerson.getPaddingBottom());
			container.addView(imagePerson);
		}
		{
			// Name line in the caller block. Its BELOW anchor is the photo frame, a sibling in the
			// same container.
			TextView textCallerName = new TextView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.BELOW, R.id.image_person_frame);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.topMargin = (int) res
					.getDimension(R.dimen.standard_text_caller_margin_top);
			textCallerName.setLayoutParams(params);
			textCallerName.setId(R.id.text_caller_name);
			textCallerName.setGravity(Gravity.CENTER_HORIZONTAL);
			// A single line keeps a long name from pushing the number and the panes below it
			// further down.
			textCallerName.setSingleLine(true);
			// The placeholder name string is shown until other code replaces it through this
			// view's id.
			textCallerName.setText(context.getString(R.string.john_rambo));
			textCallerName.setTextColor(res.getColorStateList(R.color.white));
			textCallerName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					res.getDimension(R.dimen.standard_text_caller_size));
			textCallerName.setPadding(textCallerName.getPaddingLeft(), textCallerName.getPaddingTop(), textCallerName.getPaddingRight(), textCallerName.getPaddingBottom());
			caller_info_container.addView(textCallerName);
		}
		{
			// Number line right under the name, 1 dp lower; at density 2.0 that is a 2 px top
			// margin.
			TextView textCallerNumber = new TextView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.BELOW, R.id.text_caller_name);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.topMargin = (int)TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 1f, metrics);
			textCallerNumber.setLayoutParams(params);
			textCallerNumber.setId(R.id.text_caller_number);
			textCallerNumber.setGravity(Gravity.CENTER_HORIZONTAL);
			textCallerNumber.setSingleLine(true);
			textCallerNumber.setText(context.getString(R.string._0_800_123_456));
			// An ARGB literal: the leading ff makes the colour fully opaque.
			textCallerNumber.setTextColor(0xff81bee1);
			textCallerNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					res.getDimension(R.dimen.standard_text_callernumber_size));
			textCallerNumber.setPadding(textCallerNumber.getPaddingLeft(), textCallerNumber.getPaddingTop(), textCallerNumber.getPaddingRight(), textCallerNumber.getPaddingBottom());
			caller_info_container.addView(textCallerNumber);
		}
		{
			// Uses the same anchor and margin as the number line, so it takes the number's spot.
			// While GONE it takes no space and the caller block is sized only by the number.
			TextView textSliderInfo = new TextView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.BELOW, R.id.text_caller_name);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.topMargin = (int)TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 1f, metrics);
			textSliderInfo.setLayoutParams(params);
			textSliderInfo.setId(R.id.text_slider_info);
			textSliderInfo.setGravity(Gravity.CENTER_HORIZONTAL);
			// No text colour is set here, unlike the name and number, so it keeps the TextView
			// default.
			textSliderInfo.setText(context.getString(R.string.label_unknown));
			textSliderInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					res.getDimension(R.dimen.standard_text_callernumber_size));
			textSliderInfo.setVisibility(View.GONE);
			textSliderInfo.setPadding(textSliderInfo.getPaddingLeft(), textSliderInfo.getPaddingTop(), textSliderInfo.getPaddingRight(), textSliderInfo.getPaddingBottom());
			caller_info_container.addView(textSliderInfo);
		}
		// Incoming-state pane placed under the caller block in the root. It holds the call bar
		// and, above that, the slider pane.
		RelativeLayout incomingPane;
		{
			incomingPane = new RelativeLayout(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Depends on the caller block's id set earlier, so the pane moves down when the name
			// or number wraps or changes size.
			params.addRule(RelativeLayout.BELOW, R.id.caller_info_container);
			incomingPane.setLayoutParams(params);
			incomingPane.setId(R.id.incomingPane);
			incomingPane.setPadding(incomingPane.getPaddingLeft(), incomingPane.getPaddingTop(), incomingPane.getPaddingRight(), incomingPane.getPaddingBottom());
			this.addView(incomingPane);
		}
		RelativeLayout callbarPane;
		{
			// Call bar at the bottom of the incoming pane; the slider pane is placed above it
			// through its id.
			callbarPane = new RelativeLayout(context);
			// The height comes from a dimension that getDimension already gives in pixels. The
			// COMPLEX_UNIT_PX pass keeps that value and the cast truncates it, so 72.5 px becomes
			// 72.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					(int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_PX,
							res.getDimension(R.dimen.standard_pane_callbar_height),
							metrics));
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			callbarPane.setLayoutParams(params);
			callbarPane.setId(R.id.callbarPane);
			callbarPane.setBackgroundResource(R.drawable.style3_incoming_callbar);
			callbarPane.setPadding(callbarPane.getPaddingLeft(), callbarPane.getPaddingTop(), callbarPane.getPaddingRight(), callbarPane.getPaddingBottom());
			incomingPane.addView(callbarPane);
		}
		{
			// Label inside the call bar, wrapped to its own text size and kept 6 dp above the
			// bar's bottom edge.
			TextView rejectCallWithMessage = new TextView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			// CENTER_IN_PARENT centres the label across the bar's width. ALIGN_PARENT_BOTTOM ties
			// it to the bar's bottom edge.
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			params.bottomMargin = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 6f, metrics);
			rejectCallWithMessage.setLayoutParams(params);
			rejectCallWithMessage.setId(R.id.reject_call_with_message);
			rejectCallWithMessage.setText(context.getString(R.string.label_reject_with_message));
			rejectCallWithMessage.setTextColor(res.getColorStateList(R.color.white));
			rejectCallWithMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					res.getDimension(R.dimen.standard_text_messagereject_size));
			rejectCallWithMessage.setPadding(rejectCallWithMessage.getPaddingLeft(), rejectCallWithMessage.getPaddingTop(), rejectCallWithMessage.getPaddingRight(), rejectCallWithMessage.getPaddingBottom());
			callbarPane.addView(rejectCallWithMessage);
		}
		// Holds the sliding widget. It is a LinearLayout, so its child takes LinearLayout params,
		// not RelativeLayout ones.
		LinearLayout sliderPane;
		{
			sliderPane = new LinearLayout(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Needs the call bar's id, and the call bar is a sibling in the same pane, so the
			// slider always sits directly over the bar.
			params.addRule(RelativeLayout.ABOVE, R.id.callbarPane);
			sliderPane.setLayoutParams(params);
			sliderPane.setPadding(sliderPane.getPaddingLeft(), sliderPane.getPaddingTop(), sliderPane.getPaddingRight(), sliderPane.getPaddingBottom());
			incomingPane.addView(sliderPane);
		}
		{
			// The padding is read from the new widget before any other setter is called. It is
			// written back unchanged after the id and params are set.
			SlidingTab incomingCallWidget = new SlidingTab(context);
			
      int paddingLeft = incomingCallWidget.getPaddingLeft();
      int paddingTop = incomingCallWidget.getPaddingTop();
      int paddingRight = incomingCallWidget.getPaddingRight();
      int paddingBottom = incomingCallWidget.getPaddingBottom();
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// This bottom margin is the gap between the slider and the top of the call bar below
			// it.
			params.bottomMargin = (int) res
					.getDimension(R.dimen.standard_pane_incoming_padding_bottom);
			incomingCallWidget.setLayoutParams(params);
			incomingCallWidget.setId(R.id.incomingCallWidget);
			// The slider starts visible, unlike the in-call pane, which marks the incoming state
			// as the initial one.
			incomingCallWidget.setVisibility(View.VISIBLE);
			incomingCallWidget.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
			sliderPane.addView(incomingCallWidget);
		}
		LinearLayout incallPane;
		{
			// In-call pane attached straight to the root at its bottom. It stacks the hold row and
			// two button rows from top to bottom.
			incallPane = new LinearLayout(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			incallPane.setLayoutParams(params);
			incallPane.setId(R.id.incallPane);
			incallPane.setOrientation(LinearLayout.VERTICAL);
			// INVISIBLE keeps its measured place at the bottom of the root, so showing it later
			// does not move the other views.
			incallPane.setVisibility(View.INVISIBLE);
			// 4 dp of padding on the left, right and bottom (8 px at density 2.0); the top padding
			// keeps its current value.
			incallPane.setPadding((int)TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 4f, metrics),
					incallPane.getPaddingTop(), (int)TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 4f, metrics),
							(int)TypedValue.applyDimension(
									TypedValue.COMPLEX_UNIT_DIP, 4f, metrics));
			this.addView(incallPane);
		}
		RelativeLayout holdPane;
		{
			// A RelativeLayout child in a LinearLayout, so it gets LinearLayout params. Those
			// carry the margins around the hold row.
			holdPane = new RelativeLayout(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
			params.bottomMargin = (int) res
					.getDimension(R.dimen.standard_pane_hold_margin_bottom);
			params.leftMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.rightMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.topMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			holdPane.setLayoutParams(params);
			holdPane.setId(R.id.holdPane);
			holdPane.setVisibility(View.VISIBLE);
			holdPane.setPadding(holdPane.getPaddingLeft(), holdPane.getPaddingTop(), holdPane.getPaddingRight(), holdPane.getPaddingBottom());
			incallPane.addView(holdPane);
		}
		{
			// Hold button at the left edge of the row, centred vertically. The hold label is
			// placed to its right by its id.
			Button holdButton = new Button(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			holdButton.setLayoutParams(params);
			holdButton.setId(R.id.holdButton);
			holdButton.setGravity(Gravity.CENTER);
			holdButton.setBackgroundResource(R.drawable.style3_incall_hold);
			// With zero drawable padding, any compound drawable sits right against the text.
			holdButton.setCompoundDrawablePadding(0);
			holdButton.setPadding(holdButton.getPaddingLeft(), holdButton.getPaddingTop(), holdButton.getPaddingRight(), holdButton.getPaddingBottom());
			holdPane.addView(holdButton);
		}
		{
			// The RIGHT_OF rule needs holdButton's id in the same holdPane. An 8 dp left padding
			// (16 px at density 2.0) leaves a gap after the button.
			TextView textHold = new TextView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.addRule(RelativeLayout.RIGHT_OF, R.id.holdButton);
			textHold.setLayoutParams(params);
			textHold.setId(R.id.text_hold);
			textHold.setText(context.getString(R.string.label_hold));
			textHold.setTextColor(Color.WHITE);
			textHold.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					res.getDimension(R.dimen.standard_text_hold_size));
			textHold.setPadding((int)TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 8f, metrics),
					textHold.getPaddingTop(), textHold.getPaddingRight(),
					textHold.getPaddingBottom());
			holdPane.addView(textHold);
		}
		{
			// Duration text pinned to the right edge, opposite the hold button and its label.
			TextView textCallDuration = new TextView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			textCallDuration.setLayoutParams(params);
			textCallDuration.setId(R.id.text_call_duration);
			// Starts with a placeholder duration string until other code updates this view through
			// its id.
			textCallDuration.setText(context.getString(R.string._10_21));
			textCallDuration.setTextColor(Color.WHITE);
			textCallDuration.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					res.getDimension(R.dimen.standard_text_hold_size));
			textCallDuration.setVisibility(View.VISIBLE);
			textCallDuration.setPadding(textCallDuration.getPaddingLeft(), textCallDuration.getPaddingTop(), textCallDuration.getPaddingRight(), textCallDuration.getPaddingBottom());
			holdPane.addView(textCallDuration);
		}
		LinearLayout incallButtonRow1;
		{
			// First button row, horizontal. Its three buttons split the width equally by weight.
			incallButtonRow1 = new LinearLayout(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
			incallButtonRow1.setLayoutParams(params);
			incallButtonRow1.setOrientation(LinearLayout.HORIZONTAL);
			incallButtonRow1.setPadding(incallButtonRow1.getPaddingLeft(), incallButtonRow1.getPaddingTop(), incallButtonRow1.getPaddingRight(), incallButtonRow1.getPaddingBottom());
			incallPane.addView(incallButtonRow1);
		}
		{
			// Each button in the row has a base width of 1 dp and a weight of 1, so the leftover
			// width is shared equally. At density 1.0, with a 300 px row and 4 px margins, each
			// button uses 1 + 8 = 9 px. That leaves 300 − 27 = 273 px, so each button gets 91 more
			// and is 92 px wide.
			Button addButton = new Button(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) TypedValue
							.applyDimension(
									TypedValue.COMPLEX_UNIT_PX,
									(int) TypedValue.applyDimension(
											TypedValue.COMPLEX_UNIT_DIP, 1f,
											metrics),
									metrics),
					(int) TypedValue
							.applyDimension(
									TypedValue.COMPLEX_UNIT_PX,
									res.getDimension(R.dimen.standard_incall_button_height),
									metrics));
			// The same margin on all four sides; the space between two buttons is twice this
			// value.
			params.topMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.bottomMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.leftMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.rightMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.weight = 1f;
			addButton.setLayoutParams(params);
			addButton.setId(R.id.addButton);
			addButton.setGravity(Gravity.CENTER);
			// This drawable is also used by the dialpad button; only the end-call button has a
			// different background.
			addButton.setBackgroundResource(R.drawable.style3_incall_button);
			// The small appearance also sets a text color, so the white is set on the next line
			// after it.
			addButton.setTextAppearance(context, android.R.style.TextAppearance_Small);
			addButton.setTextColor(res.getColorStateList(R.color.white));
			// Single line with a marquee ellipsis keeps every label on one line at the row height,
			// whatever the length of the translated text.
			addButton.setSingleLine(true);
			addButton.setEllipsize(TruncateAt.MARQUEE);
			// The icon is the top compound drawable, so it shows above the label inside the
			// button.
			addButton.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.style3_ic_add_call, 0, 0);
			// Starts disabled, unlike the dialpad and end-call buttons, and stays that way until
			// other code enables it.
			addButton.setEnabled(false);
			addButton.setText(context.getString(R.string.label_add_call));
			addButton.setPadding(addButton.getPaddingLeft(), addButton.getPaddingTop(), addButton.getPaddingRight(), addButton.getPaddingBottom());
			incallButtonRow1.addView(addButton);
		}
		{
			// Same size, margins and weight as the add button, so the row keeps three equal
			// columns.
			Button dialpadButton = new Button(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) TypedValue
							.applyDimension(
									TypedValue.COMPLEX_UNIT_PX,
									(int) TypedValue.applyDimension(
											TypedValue.COMPLEX_UNIT_DIP, 1f,
											metrics),
									metrics),
					(int) TypedValue
							.applyDimension(
									TypedValue.COMPLEX_UNIT_PX,
									res.getDimension(R.dimen.standard_incall_button_height),
									metrics));
			params.topMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.bottomMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.leftMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.rightMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.weight = 1f;
			dialpadButton.setLayoutParams(params);
			dialpadButton.setId(R.id.dialpadButton);
			dialpadButton.setGravity(Gravity.CENTER);
			dialpadButton.setBackgroundResource(R.drawable.style3_incall_button);
			// As for the add button, the small appearance comes before the white colour, so the
			// colour it brings is replaced.
			dialpadButton.setTextAppearance(context, android.R.style.TextAppearance_Small);
			dialpadButton.setTextColor(res.getColorStateList(R.color.white));
			dialpadButton.setSingleLine(true);
			dialpadButton.setEllipsize(TruncateAt.MARQUEE);
			dialpadButton.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.style3_ic_dialpad, 0, 0);
			dialpadButton.setText(context.getString(R.string.label_dialpad));
			dialpadButton.setPadding(dialpadButton.getPaddingLeft(), dialpadButton.getPaddingTop(), dialpadButton.getPaddingRight(), dialpadButton.getPaddingBottom());
			incallButtonRow1.addView(dialpadButton);
		}
		{
			// Third column of the first row. Its own background sets it apart from the other two
			// buttons.
			Button endCallButton = new Button(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) TypedValue
							.applyDimension(
									TypedValue.COMPLEX_UNIT_PX,
									(int) TypedValue.applyDimension(
											TypedValue.COMPLEX_UNIT_DIP, 1f,
											metrics),
									metrics),
					(int) TypedValue
							.applyDimension(
									TypedValue.COMPLEX_UNIT_PX,
									res.getDimension(R.dimen.standard_incall_button_height),
									metrics));
			params.topMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.bottomMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.leftMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.rightMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.weight = 1f;
			endCallButton.setLayoutParams(params);
			endCallButton.setId(R.id.endCallButton);
			endCallButton.setGravity(Gravity.CENTER);
			endCallButton.setBackgroundResource(R.drawable.fc_style3_incall_button_end);
			endCallButton.setTextAppearance(context, android.R.style.TextAppearance_Small);
			endCallButton.setTextColor(res.getColorStateList(R.color.white));
			endCallButton.setSingleLine(true);
			endCallButton.setEllipsize(TruncateAt.MARQUEE);
			endCallButton.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.style3_ic_end_call, 0, 0);
			endCallButton.setText(context.getString(R.string.label_end_call));
			endCallButton.setPadding(endCallButton.getPaddingLeft(), endCallButton.getPaddingTop(), endCallButton.getPaddingRight(), endCallButton.getPaddingBottom());
			incallButtonRow1.addView(endCallButton);
		}
		LinearLayout incallButtonRow2;
		{
			// Second button row. It holds three toggle buttons that split the width by weight like
			// the first row.
			incallButtonRow2 = new LinearLayout(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
			incallButtonRow2.setLayoutParams(params);
			incallButtonRow2.setOrientation(LinearLayout.HORIZONTAL);
			incallButtonRow2.setPadding(incallButtonRow2.getPaddingLeft(), incallButtonRow2.getPaddingTop(), incallButtonRow2.getPaddingRight(), incallButtonRow2.getPaddingBottom());
			incallPane.addView(incallButtonRow2);
		}
		{
			// Same weighted 1 dp base width as the first row, but its height comes from the
			// toggle-height dimension.
			ToggleButton bluetoothButton = new ToggleButton(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) TypedValue
							.applyDimension(
									TypedValue.COMPLEX_UNIT_PX,
									(int) TypedValue.applyDimension(
											TypedValue.COMPLEX_UNIT_DIP, 1f,
											metrics),
									metrics),
					(int) TypedValue
							.applyDimension(
									TypedValue.COMPLEX_UNIT_PX,
									res.getDimension(R.dimen.standard_incall_toggle_height),
									metrics));
			params.topMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.bottomMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.leftMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.rightMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.weight = 1f;
			bluetoothButton.setLayoutParams(params);
			bluetoothButton.setId(R.id.bluetoothButton);
			bluetoothButton.setGravity(Gravity.CENTER);
			bluetoothButton.setBackgroundResource(R.drawable.style3_incall_toggle_button);
			bluetoothButton.setTextAppearance(context, android.R.style.TextAppearance_Small);
			bluetoothButton.setTextColor(res.getColorStateList(R.color.white));
			bluetoothButton.setSingleLine(true);
			bluetoothButton.setEllipsize(TruncateAt.MARQUEE);
			// The off and on texts are the same string, so the label stays the same when the
			// button is checked; only the background can show the state.
			bluetoothButton.setTextOff(context.getString(R.string.label_speaker));
			bluetoothButton.setTextOn(context.getString(R.string.label_speaker));
			// A ToggleButton updates its shown text from textOn or textOff when setChecked is
			// called, so this call makes the label appear now that both texts are set.
			bluetoothButton.setChecked(false);
			bluetoothButton.setPadding(bluetoothButton.getPaddingLeft(), bluetoothButton.getPaddingTop(), bluetoothButton.getPaddingRight(), bluetoothButton.getPaddingBottom());
			incallButtonRow2.addView(bluetoothButton);
		}
		{
			// Middle toggle of the second row; it uses the same background, margins and weight as
			// its neighbours.
			ToggleButton muteButton = new ToggleButton(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) TypedValue
							.applyDimension(
									TypedValue.COMPLEX_UNIT_PX,
									(int) TypedValue.applyDimension(
											TypedValue.COMPLEX_UNIT_DIP, 1f,
											metrics),
									metrics),
					(int) TypedValue
							.applyDimension(
									TypedValue.COMPLEX_UNIT_PX,
									res.getDimension(R.dimen.standard_incall_toggle_height),
									metrics));
			params.topMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.bottomMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.leftMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.rightMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.weight = 1f;
			muteButton.setLayoutParams(params);
			muteButton.setId(R.id.muteButton);
			muteButton.setGravity(Gravity.CENTER);
			muteButton.setBackgroundResource(R.drawable.style3_incall_toggle_button);
			muteButton.setTextAppearance(context, android.R.style.TextAppearance_Small);
			muteButton.setTextColor(res.getColorStateList(R.color.white));
			muteButton.setSingleLine(true);
			muteButton.setEllipsize(TruncateAt.MARQUEE);
			muteButton.setTextOff(context.getString(R.string.label_mute));
			muteButton.setTextOn(context.getString(R.string.label_mute));
			// It starts unchecked, and this call also displays the text set just above.
			muteButton.setChecked(false);
			muteButton.setPadding(muteButton.getPaddingLeft(), muteButton.getPaddingTop(), muteButton.getPaddingRight(), muteButton.getPaddingBottom());
			incallButtonRow2.addView(muteButton);
		}
		{
			// Last toggle of the second row. Its off and on texts are the same string, as for the
			// other two toggles.
			ToggleButton speakerButton = new ToggleButton(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) TypedValue
							.applyDimension(
									TypedValue.COMPLEX_UNIT_PX,
									(int) TypedValue.applyDimension(
											TypedValue.COMPLEX_UNIT_DIP, 1f,
											metrics),
									metrics),
					(int) TypedValue
							.applyDimension(
									TypedValue.COMPLEX_UNIT_PX,
									res.getDimension(R.dimen.standard_incall_toggle_height),
									metrics));
			params.topMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.bottomMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.leftMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.rightMargin = (int) res
					.getDimension(R.dimen.standard_incall_button_margin);
			params.weight = 1f;
			speakerButton.setLayoutParams(params);
			speakerButton.setId(R.id.speakerButton);
			speakerButton.setGravity(Gravity.CENTER);
			speakerButton.setBackgroundResource(R.drawable.style3_incall_toggle_button);
			speakerButton.setTextAppearance(context, android.R.style.TextAppearance_Small);
			speakerButton.setTextColor(res.getColorStateList(R.color.white));
			speakerButton.setSingleLine(true);
			speakerButton.setEllipsize(TruncateAt.MARQUEE);
			speakerButton.setTextOff(context.getString(R.string.label_headset));
			speakerButton.setTextOn(context.getString(R.string.label_headset));
			// Starting unchecked shows textOff, which here is the same as textOn.
			speakerButton.setChecked(false);
			speakerButton.setPadding(speakerButton.getPaddingLeft(), speakerButton.getPaddingTop(), speakerButton.getPaddingRight(), speakerButton.getPaddingBottom());
			incallButtonRow2.addView(speakerButton);
		}
		{
			// Full-screen cover added last to the root, so when shown it draws over every other
			// view and hides the whole screen.
			View blackScreen = new View(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT);
			blackScreen.setLayoutParams(params);
			blackScreen.setId(R.id.blackScr);
			// 0xff000000 is opaque black, so nothing underneath shows through.
			blackScreen.setBackgroundColor(0xff000000);
			// INVISIBLE keeps its full-screen bounds, so switching it to VISIBLE covers the screen
			// at once without a new layout pass.
			blackScreen.setVisibility(View.INVISIBLE);
			blackScreen.setPadding(blackScreen.getPaddingLeft(), blackScreen.getPaddingTop(),
					blackScreen.getPaddingRight(), blackScreen.getPaddingBottom());
			this.addView(blackScreen);
		}
	}
}
