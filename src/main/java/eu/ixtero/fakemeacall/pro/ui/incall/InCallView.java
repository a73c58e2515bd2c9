/*
 * Builds an entire call screen in code as a single RelativeLayout, with all the work done in the
 * constructor. The layers, bottom to top, are a full-screen background image, a top bar with
 * status texts, a caller block (photo frame, name and number), a bottom answer/decline bar with
 * mute and speaker icons above it, a second bottom bar that starts GONE, and a full-screen black
 * overlay that starts INVISIBLE. Children are positioned through RelativeLayout rules that point
 * at sibling ids, so each referenced view must have its id set. Because children draw in the order
 * they are added, moving an addView call changes which layers cover which.
 */
package eu.ixtero.fakemeacall.pro.ui.incall;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.ixtero.fakemeacall.pro.R;

/**
 * Holds no fields. Callers reach the child views only through the resource ids assigned below.
 */
public final class InCallView extends RelativeLayout {

	/**
	 * Performs all inflation here, so the complete hierarchy exists as soon as the view is
	 * constructed.
	 */
	public InCallView(Context context) {
		super(context);

		// Supplies the display density for every dp-to-pixel conversion below. For example, at
		// density 2.0, 15dp becomes 30px.
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		Resources r = getResources();

		// Gives the root its own id, separate from the ids of its children.
		this.setId(R.id.calling_container);

		this.setBackgroundResource(R.color.black);
		this.setPadding(
			getPaddingLeft(),
			getPaddingTop(),
			getPaddingRight(),
			getPaddingBottom() );

		// Image
		ImageView image = new ImageView(context);
		RelativeLayout.LayoutParams imageLPs = new RelativeLayout.LayoutParams(
			LayoutParams.MATCH_PARENT,
			LayoutParams.MATCH_PARENT
		);
		image.setLayoutParams(imageLPs);
		image.setId(R.id.image_in_call);
		image.setScaleType(ScaleType.FIT_XY);
		image.setImageResource(R.drawable.style2_bg);
		image.setVisibility(VISIBLE);
		image.setPadding(
			image.getPaddingLeft(),
			image.getPaddingTop(),
			image.getPaddingRight(),
			image.getPaddingBottom() );
		// Added first, so every later sibling draws on top of it. MATCH_PARENT in both directions
		// together with FIT_XY stretches the drawable to the full screen, ignoring its aspect
		// ratio.
		addView(image);

		// HoldPane
		RelativeLayout holdPane = new RelativeLayout(context);
		// Converts 32dp to pixels. The outer COMPLEX_UNIT_PX call returns its input unchanged, so
		// at density 2.0 the bar is 64px tall, truncated to an int.
		RelativeLayout.LayoutParams holdPaneLPs = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, metrics), metrics) );
		holdPaneLPs.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// Evaluates to zero at any density, so the caller block placed BELOW this bar starts flush
		// against it.
		holdPaneLPs.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, metrics);
		holdPane.setLayoutParams(holdPaneLPs);
		holdPane.setId(R.id.holdPane);
		holdPane.setBackgroundResource(R.drawable.style2_callbar);
		holdPane.setVisibility(View.VISIBLE);
		holdPane.setPadding(
			holdPane.getPaddingLeft(),
			holdPane.getPaddingTop(),
			holdPane.getPaddingRight(),
			holdPane.getPaddingBottom() );
		addView(holdPane);

		// *******************
		// Network information
		// *******************
		TextView networkInfo = new TextView(context);
		RelativeLayout.LayoutParams networkInfoLPs = new RelativeLayout.LayoutParams(
			LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT
		);
		// Uses rules that resolve against holdPane rather than the root, so CENTER_VERTICAL
		// centres the text within the 32dp bar.
		networkInfoLPs.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		networkInfoLPs.addRule(RelativeLayout.CENTER_VERTICAL);
		networkInfoLPs.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
		networkInfo.setLayoutParams(networkInfoLPs);
		networkInfo.setId(R.id.network_information);
		networkInfo.setText("");
		networkInfo.setTextColor(r.getColorStateList(R.color.white));
		// Treats the bare number as sp, so the size scales with both density and the user's font
		// scale.
		networkInfo.setTextSize(16);
		networkInfo.setVisibility(VISIBLE);
		networkInfo.setPadding(
			networkInfo.getPaddingLeft(),
			networkInfo.getPaddingTop(),
			networkInfo.getPaddingRight(),
			networkInfo.getPaddingBottom() );
		holdPane.addView(networkInfo);

		// ********
		// CallTime
		// ********
		TextView callTime = new TextView(context);
		RelativeLayout.LayoutParams callTimeLPs = new RelativeLayout.LayoutParams(
			LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT
		);
		// Gets the same right-aligned, vertically centred slot as the indication text below, so
		// the two views overlap.
		callTimeLPs.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		callTimeLPs.addRule(RelativeLayout.CENTER_VERTICAL);
		callTimeLPs.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
		callTime.setLayoutParams(callTimeLPs);
		callTime.setId(R.id.text_call_duration);
		callTime.setText("10:21");
		callTime.setTextColor(r.getColorStateList(R.color.white));
		callTime.setTextSize(16);
		// Starts INVISIBLE rather than GONE, so it still measures and keeps its place in the bar
		// while not being drawn.
		callTime.setVisibility(View.INVISIBLE);
		callTime.setPadding(
			callTime.getPaddingLeft(),
			callTime.getPaddingTop(),
			callTime.getPaddingRight(),
			callTime.getPaddingBottom() );
		holdPane.addView(callTime);

		// ***********************
		// IncomingCall Indication
		// ***********************
		TextView indication = new TextView(context);
		RelativeLayout.LayoutParams indicationLPs = new RelativeLayout.LayoutParams(
			LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT
		);
		// Repeats callTime's rules, so this text covers the same spot. It is added later and stays
		// visible, so it is what shows at start.
		indicationLPs.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		indicationLPs.addRule(RelativeLayout.CENTER_VERTICAL);
		indicationLPs.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
		indication.setLayoutParams(indicationLPs);
		indication.setId(R.id.text_incoming_call);
		// Reads the label from string resources, so it follows the device locale.
		indication.setText(context.getString(R.string.label_incoming_call));
		indication.setTextColor(r.getColorStateList(R.color.white));
		indication.setTextSize(15);
		indication.setPadding(
			indication.getPaddingLeft(),
			indication.getPaddingTop(),
			indication.getPaddingRight(),
			indication.getPaddingBottom() );
		holdPane.addView(indication);

		// ********
		// CallerInfoContainer
		// ********
		RelativeLayout callerInfoContainer = new RelativeLayout(context);
		RelativeLayout.LayoutParams callerInfoContainerLPs = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT );
		// Places the caller block directly under the top bar. This works only because holdPane is
		// a sibling of this container and carries R.id.holdPane.
		callerInfoContainerLPs.addRule(RelativeLayout.BELOW, R.id.holdPane);
		callerInfoContainer.setLayoutParams(callerInfoContainerLPs);
		callerInfoContainer.setId(R.id.caller_info_container);
		callerInfoContainer.setPadding(
			callerInfoContainer.getPaddingLeft(),
			callerInfoContainer.getPaddingTop(),
			callerInfoContainer.getPaddingRight(),
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, metrics) );
		// Sizes its height to its content. The photo frame, name and number below are laid out
		// inside it, not in the root.
		addView(callerInfoContainer);

		// *************
		// PERSON FRAME
		// *************
		FrameLayout personFrame = new FrameLayout(context);
		RelativeLayout.LayoutParams personFrameLPs = new RelativeLayout.LayoutParams(
			LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT
		);
		// Anchors the photo frame to the top of the caller block and centres it horizontally. Its
		// bottom margin becomes the gap above callerName, which is placed BELOW this frame.
		personFrameLPs.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		personFrameLPs.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// getDimension returns a float in pixels, and the cast truncates it, so 12.75px becomes
		// 12px.
		personFrameLPs.bottomMargin = (int) r.getDimension(R.dimen.style2_frame_margin_bottom);
		personFrameLPs.topMargin = (int) r.getDimension(R.dimen.style2_frame_margin_top);
		personFrame.setLayoutParams(personFrameLPs);
		personFrame.setId(R.id.image_person_frame);
		personFrame.setPadding(
			(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,	metrics),
			(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,	metrics),
			(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,	metrics),
			(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,	metrics) );
		// The FrameLayout stacks its children in the order they are added: grid background,
		// person, person2, then the border on top.
		callerInfoContainer.addView(personFrame);

		ImageView personBG = new ImageView(context);
		// Leaves the value unchanged because the unit is PX, so the size is the dimen's pixel
		// value truncated to an int. The same size is used for personBG, person and person2, so
		// all three overlap exactly.
		FrameLayout.LayoutParams personBGLPs = new FrameLayout.LayoutParams(
			(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,	r.getDimension(R.dimen.style2_image_size),	metrics),
			(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,	r.getDimension(R.dimen.style2_image_size),	metrics)
		);
		
		// Centres the square inside the frame, which wraps its largest child. That child may be
		// the border, which uses a different dimen.
		personBGLPs.gravity = Gravity.CENTER;
		
		personBG.setLayoutParams(personBGLPs);
		personBG.setId(R.id.image_grid);
		personBG.setBackgroundResource(R.drawable.fc_style2_bg_repeat);
		personBG.setPadding(
			personBG.getPaddingLeft(),
			personBG.getPaddingTop(),
			personBG.getPaddingRight(),
			personBG.getPaddingBottom() );
		personFrame.addView(personBG);
 
		ImageView person = new ImageView(context);
		FrameLayout.LayoutParams personLPs = new FrameLayout.LayoutParams(
			(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,	r.getDimension(R.dimen.style2_image_size),	metrics),
			(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,	r.getDimension(R.dimen.style2_image_size),	metrics)
		);
		personLPs.gravity = Gravity.CENTER;
		person.setLayoutParams(personLPs);
		person.setId(R.id.image_incoming);
		
		person.setAdjustViewBounds(true);
		// Stretches the picture to fill the fixed square on both axes, even when the drawable's
		// aspect ratio differs.
		person.setScaleType(ScaleType.FIT_XY);
		person.setImageResource(R.drawable.style2_person);
		person.setVisibility(VISIBLE);
		person.setPadding(
			person.getPaddingLeft(),
			person.getPaddingTop(),
			person.getPaddingRight(),
			person.getPaddingBottom() );
		personFrame.addView(person);
 
		// Occupies the same centred square as person and draws above it because it is added later.
		// It starts INVISIBLE, so person is what shows.
		ImageView person2 = new ImageView(context);
		FrameLayout.LayoutParams person2LPs = new FrameLayout.LayoutParams(
			(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,	r.getDimension(R.dimen.style2_image_size),	metrics),
			(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,	r.getDimension(R.dimen.style2_image_size),	metrics)
		);
		person2LPs.gravity = Gravity.CENTER;
		person2.setLayoutParams(person2LPs);
		person2.setId(R.id.image_person);
		
		person2.setAdjustViewBounds(true);
		person2.setScaleType(ScaleType.FIT_XY);
		person2.setImageResource(R.drawable.style2_person);
		person2.setVisibility(View.INVISIBLE);
		person2.setPadding(
			person2.getPaddingLeft(),
			person2.getPaddingTop(),
			person2.getPaddingRight(),
			person2.getPaddingBottom() );
		personFrame.addView(person2);
 
		//Border
		ImageView personBorder = new ImageView(context);
		// Takes its size from its own dimen, style2_image_border_size, so the frame drawable can
		// be larger than the photo and surround it. Being added last, it draws over all three
		// images.
		FrameLayout.LayoutParams    personBorderLPs = new FrameLayout.LayoutParams(
			(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,	r.getDimension(R.dimen.style2_image_border_size),	metrics),
			(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,	r.getDimension(R.dimen.style2_image_border_size),	metrics)
		);
		personBorderLPs.gravity = Gravity.CENTER;
		personBorder.setLayoutParams(personBorderLPs);
		personBorder.setId(R.id.image_border);
		personBorder.setBackgroundResource(R.drawable.style2_person_frame);
		personBorder.setPadding(
			personBorder.getPaddingLeft(),
			personBorder.getPaddingTop(),
			personBorder.getPaddingRight(),
			personBorder.getPaddingBottom() );
		personFrame.addView(personBorder);
 
		TextView callerName = new TextView(context);
		RelativeLayout.LayoutParams callerNameLPs = new RelativeLayout.LayoutParams(
			LayoutParams.MATCH_PARENT,
			LayoutParams.WRAP_CONTENT
		);
		// Places the name under the photo frame by id, so the frame's bottom margin sets the gap.
		callerNameLPs.addRule(RelativeLayout.BELOW, R.id.image_person_frame);
		callerNameLPs.addRule(RelativeLayout.CENTER_HORIZONTAL);
		callerName.setLayoutParams(callerNameLPs);
		callerName.setId(R.id.text_caller_name);
		// The view spans the full width, so the text is centred by this gravity within the view.
		callerName.setGravity(Gravity.CENTER_HORIZONTAL);
		callerName.setText(context.getString(R.string.john_rambo));
		callerName.setTextColor(Color.WHITE);
		// getDimension has already converted the dimen to pixels, so the size is passed as PX to
		// avoid scaling it a second time.
		callerName.setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimension(R.dimen.style2_text_caller_size));
		callerName.setPadding(
			callerName.getPaddingLeft(),
			callerName.getPaddingTop(),
			callerName.getPaddingRight(),
			callerName.getPaddingBottom() );
		callerInfoContainer.addView(callerName);

		TextView callerNumber = new TextView(context);
		RelativeLayout.LayoutParams callerNumberLPs = new RelativeLayout.LayoutParams(
			LayoutParams.MATCH_PARENT,
			LayoutParams.WRAP_CONTENT
		);
		callerNumberLPs.addRule(RelativeLayout.BELOW, R.id.text_caller_name);
		// The BELOW rule fixes the vertical position, while the centring rule centres the number
		// horizontally in the container.
		callerNumberLPs.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Converts 1dp, which gives 2px at density 2.0. This is the only spacing between the name
		// and the number.
		callerNumberLPs.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics);
		callerNumber.setLayoutParams(callerNumberLPs);
		callerNumber.setId(R.id.text_caller_number);
		callerNumber.setGravity(Gravity.CENTER_HORIZONTAL);
		callerNumber.setText(context.getString(R.string._0_800_123_456) );
		callerNumber.setTextColor(r.getColorStateList(R.color.white));
		callerNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimension(R.dimen.style2_text_caller_number_size) );
		callerNumber.setPadding(
			callerNumber.getPaddingLeft(),
			callerNumber.getPaddingTop(),
			callerNumber.getPaddingRight(),
			callerNumber.getPaddingBottom() );
		callerInfoContainer.addView(callerNumber);
		//END CallerInfo
		
		
		// **********************************************************************
		// ****************************** IncomingPane ****************************
		// **********************************************************************
		RelativeLayout incomingPane = new RelativeLayout(context);
		// Takes its height from a dimen in pixels. incallPane below reuses the same dimen, so both
		// bars have equal height.
		RelativeLayout.LayoutParams incomingPanelLPs = new RelativeLayout.LayoutParams(
			LayoutParams.MATCH_PARENT,
			(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,	r.getDimension(R.dimen.style2_pane_incoming_height),	metrics)
		);
		// Pins the bar to the bottom of the screen. optionsPane is then placed ABOVE it by id.
		incomingPanelLPs.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		incomingPanelLPs.addRule(RelativeLayout.CENTER_HORIZONTAL);
		incomingPane.setLayoutParams(incomingPanelLPs);
		incomingPane.setId(R.id.incomingPane);
		incomingPane.setPadding(
			incomingPane.getPaddingLeft(),
			incomingPane.getPaddingTop(),
			incomingPane.getPaddingRight(),
			incomingPane.getPaddingBottom() );
		addView(incomingPane);

		LinearLayout incomingPaneInner = new LinearLayout(context);
		// Uses RelativeLayout.LayoutParams because the parent is a RelativeLayout. With no rules
		// set, it sits at the top-left of incomingPane.
		incomingPaneInner.setLayoutParams(new RelativeLayout.LayoutParams(
			LayoutParams.MATCH_PARENT,
			LayoutParams.WRAP_CONTENT
		));
		incomingPaneInner.setBackgroundResource(R.drawable.style2_callbar);
		incomingPaneInner.setGravity(Gravity.CENTER_VERTICAL);
		// Applies 10dp of horizontal padding, converted from density. The vertical padding comes
		// from a dimen used for both top and bottom.
		incomingPaneInner.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics), (int) r.getDimension(R.dimen.style2_pane_incoming_padding_topbottom), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics), (int) r.getDimension(R.dimen.style2_pane_incoming_padding_topbottom));
		incomingPane.addView(incomingPaneInner);

		// Sits in a LinearLayout left at its default horizontal orientation, so accept and reject
		// share one row.
		Button accept = new Button(context);
		LinearLayout.LayoutParams acceptLPs = new LinearLayout.LayoutParams(
			LayoutParams.MATCH_PARENT,
			LayoutParams.WRAP_CONTENT
		);
		acceptLPs.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
		// Gives both buttons MATCH_PARENT width and weight 1, so the negative excess space is
		// split evenly. For example, on a 720px row at density 2.0, the padding is 20px per side
		// and each margin is 10px, leaving each button 330px wide.
		acceptLPs.weight = 1;
		accept.setLayoutParams(acceptLPs);
		accept.setId(R.id.acceptCall);
		accept.setBackgroundResource(R.drawable.fc_style2_incall_button_accept);
		accept.setText(context.getString(R.string.label_answer) );
		accept.setTextColor(r.getColorStateList(R.color.white));
		accept.setTextSize(20);
		accept.setPadding(
			accept.getPaddingLeft(),
			accept.getPaddingTop(),
			accept.getPaddingRight(),
			accept.getPaddingBottom() );
		incomingPaneInner.addView(accept);
 
		Button reject = new Button(context);
		LinearLayout.LayoutParams rejectLPs = new LinearLayout.LayoutParams(
			LayoutParams.MATCH_PARENT,
			LayoutParams.WRAP_CONTENT
		);
		// Mirrors accept's 5dp right margin, so the two buttons are separated by a 10dp gap.
		rejectLPs.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
		rejectLPs.weight = 1;
		reject.setLayoutParams(rejectLPs);
		reject.setId(R.id.rejectCall);
		reject.setBackgroundResource(R.drawable.fc_style2_incall_button_reject);
		reject.setText(context.getString(R.string.label_decline) );
		reject.setTextColor(r.getColorStateList(R.color.white));
		reject.setTextSize(20);
		reject.setPadding(
			reject.getPaddingLeft(),
			reject.getPaddingTop(),
			reject.getPaddingRight(),
			reject.getPaddingBottom() );
		incomingPaneInner.addView(reject);
  
		LinearLayout optionsPane = new LinearLayout(context);
		RelativeLayout.LayoutParams optionsPanelLPs = new RelativeLayout.LayoutParams(
			LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT
		);
		// Sets optionsPane's bottom edge on incomingPane's top edge. The rule names only
		// incomingPane, so incallPane plays no part in this placement.
		optionsPanelLPs.addRule(RelativeLayout.ABOVE, R.id.incomingPane);
		optionsPanelLPs.addRule(RelativeLayout.CENTER_HORIZONTAL);
		optionsPane.setLayoutParams(optionsPanelLPs);
		// Reads top and bottom padding from dimens in pixels and keeps the horizontal padding as
		// it is.
		optionsPane.setPadding(
			optionsPane.getPaddingLeft(),
			(int) r.getDimension(R.dimen.style2_pane_options_padding_top),
			optionsPane.getPaddingRight(),
			(int) r.getDimension(R.dimen.style2_pane_options_padding_bottom) );
		addView(optionsPane);

		ImageView mute = new ImageView(context);
		mute.setLayoutParams(new LinearLayout.LayoutParams(
			LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT
		));
		mute.setId(R.id.muteCall);
		// Draws the icon at its natural size, centred. speaker sets no scale type and so uses
		// ImageView's default, FIT_CENTER.
		mute.setScaleType(ScaleType.CENTER);
		mute.setImageResource(R.drawable.style2_call_mute);
		mute.setPadding(
			mute.getPaddingLeft(),
			mute.getPaddingTop(),
			mute.getPaddingRight(),
			mute.getPaddingBottom() );
		optionsPane.addView(mute);

		View blank = new View(context);
		// Converts 20dp to pixels and passes the result through unchanged as PX. At density 2.0
		// this spacer is 40px wide and 1px tall, separating mute from speaker.
		blank.setLayoutParams(new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics), metrics), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 1, metrics)));
		blank.setPadding(
			blank.getPaddingLeft(),
			blank.getPaddingTop(),
			blank.getPaddingRight(),
			blank.getPaddingBottom() );
		optionsPane.addView(blank);

		ImageView speaker = new ImageView(context);
		speaker.setLayoutParams(new LinearLayout.LayoutParams(
			LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT
		));
		speaker.setId(R.id.speakerCall);
		speaker.setImageResource(R.drawable.style2_call_speaker);
		speaker.setPadding(
			speaker.getPaddingLeft(),
			speaker.getPaddingTop(),
			speaker.getPaddingRight(),
			speaker.getPaddingBottom() );
		optionsPane.addView(speaker);
  
		// *******
		// IncallPane
		// *******
		LinearLayout incallPane = new LinearLayout(context);
		// Uses the same height dimen and the same bottom alignment as incomingPane, so it fills
		// the same bottom slot.
		RelativeLayout.LayoutParams incallPaneLPs = new RelativeLayout.LayoutParams(
			LayoutParams.MATCH_PARENT,
			(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,	r.getDimension(R.dimen.style2_pane_incoming_height),	metrics)
		);
		incallPaneLPs.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		incallPane.setLayoutParams(incallPaneLPs);
		incallPane.setId(R.id.incallPane);
		incallPane.setBackgroundResource(R.drawable.style2_callbar);
		// Set to GONE, so it takes no space and is not drawn until its visibility changes.
		incallPane.setVisibility(View.GONE);
		// Replaces only the top padding, adding 5dp above the row's items.
		incallPane.setPadding(
			incallPane.getPaddingLeft(),
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, metrics),
			incallPane.getPaddingRight(),
			incallPane.getPaddingBottom() );
		addView(incallPane);
 
		ImageView dial = new ImageView(context);
		LinearLayout.LayoutParams dialLPs = new LinearLayout.LayoutParams(
			LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT
		);
		// Splits the leftover width among dial, endCall and addCall in a 1:3:1 ratio after each
		// has taken its wrapped width. For example, 500px of spare width gives 100px, 300px and
		// 100px.
		dialLPs.weight = 1;
		dial.setLayoutParams(dialLPs);
		dial.setId(R.id.dialpad);
		dial.setImageResource(R.drawable.style2_dialpad);
		dial.setPadding(
			dial.getPaddingLeft(),
			dial.getPaddingTop(),
			dial.getPaddingRight(),
			dial.getPaddingBottom() );
		incallPane.addView(dial);
  
		Button endCall = new Button(context);
		LinearLayout.LayoutParams endCallLPs = new LinearLayout.LayoutParams(
			LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT
		);
		// Centres the button vertically within the row as well as inside its weighted share.
		endCallLPs.gravity = Gravity.CENTER;
		endCallLPs.weight = 3;
		endCall.setLayoutParams(endCallLPs);
		endCall.setId(R.id.endCallButton);
		// Reuses the reject button's drawable, so ending a call looks the same as declining one.
		endCall.setBackgroundResource(R.drawable.fc_style2_incall_button_reject);
		endCall.setText(context.getString(R.string.label_end_call));
		endCall.setTextColor(r.getColorStateList(R.color.white));
		endCall.setTextSize(20);
		endCall.setPadding(
			endCall.getPaddingLeft(),
			endCall.getPaddingTop(),
			endCall.getPaddingRight(),
			endCall.getPaddingBottom() );
		incallPane.addView(endCall);
  
		ImageView addCall = new ImageView(context);
		LinearLayout.LayoutParams addCallLPs = new LinearLayout.LayoutParams(
			LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT
		);
		addCallLPs.gravity = Gravity.CENTER;
		// Mirrors dial's weight, so the end-call button stays centred between the two icons.
		addCallLPs.weight = 1;
		addCall.setLayoutParams(addCallLPs);
		addCall.setId(R.id.addCall);
		addCall.setImageResource(R.drawable.style2_add_call);
		addCall.setPadding(
			addCall.getPaddingLeft(),
			addCall.getPaddingTop(),
			addCall.getPaddingRight(),
			addCall.getPaddingBottom() );
		incallPane.addView(addCall);
 
		View blackScreen = new View(context);
		// Covers the whole root in both directions.
		blackScreen.setLayoutParams(new RelativeLayout.LayoutParams(
			LayoutParams.MATCH_PARENT,
			LayoutParams.MATCH_PARENT
		));
		blackScreen.setId(R.id.blackScr);
		blackScreen.setBackgroundColor(Color.BLACK);
		// Starts INVISIBLE, so it neither draws nor takes touches. Once made visible, it blanks
		// every other layer.
		blackScreen.setVisibility(View.INVISIBLE);
		blackScreen.setPadding(
			blackScreen.getPaddingLeft(),
			blackScreen.getPaddingTop(),
			blackScreen.getPaddingRight(),
			blackScreen.getPaddingBottom() );
		// Added last, so it draws above all siblings, including both bottom bars.
		addView(blackScreen);
	}

}
