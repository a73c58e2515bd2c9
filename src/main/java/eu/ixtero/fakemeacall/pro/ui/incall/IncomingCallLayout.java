/*
 * Builds the whole incoming-call screen in code: a black root RelativeLayout holding two
 * full-screen backgrounds, an incoming-call label, a hold indicator, a caller-info block, a bottom
 * slider pane, a two-row button pane and a full-screen black overlay. Most views get an id from
 * R.id, which lets sibling rules such as BELOW and RIGHT_OF resolve and lets other code find them
 * with findViewById. The starting state is set by visibility alone: the ringing background, label,
 * caller info and slider are shown, while the connected background, hold pane, call duration, hint
 * text, button pane and overlay are hidden. Children are added back to front, since a
 * RelativeLayout draws later children above earlier ones.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import eu.ixtero.fakemeacall.pro.R;
import eu.ixtero.fakemeacall.pro.ui.SlidingTab;

/**
 * A RelativeLayout subclass that creates and arranges all its children once, in the constructor.
 * It keeps no fields and adds no behavior, and being final it cannot be extended to alter that
 * tree.
 */
public final class IncomingCallLayout extends RelativeLayout {

	/**
	 * Takes only a Context, so it can be built straight from code. Every dp size is turned into
	 * pixels with the display density: at density 2.0, 30dp becomes 60px. The int cast truncates,
	 * so 1dp at density 1.5 (1.5px) becomes 1px.
	 */
	public IncomingCallLayout(Context context) {
		super(context);

		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// One params variable is reused, but each view below gets a fresh LayoutParams object.
		// Rules and margins are stored on that object, so sharing one instance would give every
		// view the same rules.
		RelativeLayout.LayoutParams params = null;

		this.setId(R.id.calling_container);
		this.setBackgroundResource(R.color.black);
		this.setPadding(this.getPaddingLeft(), this.getPaddingTop(),
				this.getPaddingRight(), this.getPaddingBottom());

		// Background shown while the call is ringing
		final ImageView image_incomming = new ImageView(context);
		// MATCH_PARENT in both directions with FIT_XY stretches the gradient over the whole
		// screen, whatever its aspect ratio; added first, it lies beneath every other child.
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		image_incomming.setLayoutParams(params);
		image_incomming.setId(R.id.image_incomming);
		image_incomming.setScaleType(ScaleType.FIT_XY);
		image_incomming.setImageResource(R.drawable.bg_in_call_gradient_unidentified);
		image_incomming.setPadding(image_incomming.getPaddingLeft(),
				image_incomming.getPaddingTop(),
				image_incomming.getPaddingRight(),
				image_incomming.getPaddingBottom());
		this.addView(image_incomming);

		// Background shown once the call is connected
		final ImageView image_in_call = new ImageView(context);
		params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		image_in_call.setLayoutParams(params);
		image_in_call.setId(R.id.image_in_call);
		image_in_call.setScaleType(ScaleType.FIT_XY);
		image_in_call.setImageResource(R.drawable.bg_in_call_gradient_connected);
		// Starts GONE so only the ringing gradient shows; both backgrounds have the same
		// full-screen bounds, so swapping their visibilities changes the background without moving
		// anything else.
		image_in_call.setVisibility(View.GONE);
		image_in_call.setPadding(image_in_call.getPaddingLeft(),
				image_in_call.getPaddingTop(), image_in_call.getPaddingRight(),
				image_in_call.getPaddingBottom());
		this.addView(image_in_call);

		final TextView text_incoming_call = new TextView(context);

		params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// No vertical rule is set, so the label sits at the parent's top, offset by the 20dp top
		// margin; the view spans the full width, so the text is centred by setGravity below.
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);

		// The 30dp bottom margin is the gap above caller_info_container, which is placed BELOW
		// this view; at density 1.5 it becomes 45px.
		params.bottomMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 30, metrics);
		params.topMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 20, metrics);

		text_incoming_call.setLayoutParams(params);
		text_incoming_call.setId(R.id.text_incoming_call);
		text_incoming_call.setGravity(Gravity.CENTER_HORIZONTAL);
		text_incoming_call.setText(context
				.getString(R.string.label_incoming_call));
		text_incoming_call.setTextColor(resources
				.getColorStateList(R.color.white));
		// The float overload of setTextSize is in scaled pixels, so 26 follows the user's
		// font-size setting, unlike the sizes later passed with COMPLEX_UNIT_PX.
		text_incoming_call.setTextSize(26f);

		text_incoming_call.setPadding(text_incoming_call.getPaddingLeft(),
				text_incoming_call.getPaddingTop(),
				text_incoming_call.getPaddingRight(),
				text_incoming_call.getPaddingBottom());
		this.addView(text_incoming_call);

		// Hold indicator: round button with a label next to it
		final RelativeLayout holdPane = new RelativeLayout(context);

		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// Also anchored to the top with 10dp margins, so the hold pane overlaps the label's area.
		// It starts INVISIBLE, which keeps its size in layout but draws nothing and takes no
		// touches.
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		params.leftMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
		params.rightMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
		params.topMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
		params.bottomMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 10, metrics);

		holdPane.setLayoutParams(params);

		holdPane.setId(R.id.holdPane);
		holdPane.setVisibility(View.INVISIBLE);

		holdPane.setPadding(holdPane.getPaddingLeft(), holdPane.getPaddingTop(),
				holdPane.getPaddingRight(), holdPane.getPaddingBottom());
		this.addView(holdPane);
		{
			final ImageButton holdButton = new ImageButton(context);

			// The button has no rules, so it sits at the top-left of holdPane. Its id
			// R.id.holdButton is what the label's RIGHT_OF rule points at; without it the rule
			// would match no sibling.
			params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			holdButton.setLayoutParams(params);

			holdButton.setId(R.id.holdButton);
			holdButton.setBackgroundResource(R.drawable.fc_style1_incall_hold);
			holdButton.setImageResource(R.drawable.ic_in_call_touch_round_hold);

			holdButton.setPadding(holdButton.getPaddingLeft(),
					holdButton.getPaddingTop(), holdButton.getPaddingRight(),
					holdButton.getPaddingBottom());
			holdPane.addView(holdButton);

			final TextView label_hold = new TextView(context);

			params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.addRule(RelativeLayout.RIGHT_OF, R.id.holdButton);

			label_hold.setLayoutParams(params);
			label_hold.setText(context.getString(R.string.label_hold));
			label_hold.setTextColor(Color.WHITE);
			label_hold.setTextSize(22f);

			// Only the left padding changes, to 8dp, leaving a gap between the round button and
			// the label text; at density 2.0 that is 16px.
			label_hold.setPadding(
					(int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 8, metrics),
					label_hold.getPaddingTop(), label_hold.getPaddingRight(),
					label_hold.getPaddingBottom());
			holdPane.addView(label_hold);

		}

		// Caller info area: photo, call duration, name, number and hint text
		final RelativeLayout caller_info_container = new RelativeLayout(context);

		params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		// BELOW text_incoming_call stacks the caller block under the label, so the label's 30dp
		// bottom margin sets the gap. The 0dp bottom margin and bottom padding both come to 0px at
		// any density.
		params.addRule(RelativeLayout.BELOW, R.id.text_incoming_call);

		params.bottomMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 0, metrics);

		caller_info_container.setLayoutParams(params);
		caller_info_container.setId(R.id.caller_info_container);
		caller_info_container.setPadding(caller_info_container.getPaddingLeft(),
				caller_info_container.getPaddingTop(),
				caller_info_container.getPaddingRight(),
				(int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 0, metrics));
		this.addView(caller_info_container);
		{

			final FrameLayout image_person_frame = new FrameLayout(context);
			// getDimension already returns pixels for the current density, and applyDimension with
			// COMPLEX_UNIT_PX returns its input unchanged, so the frame is a square whose side is
			// that dimension truncated to int.
			params = new RelativeLayout.LayoutParams(
					(int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_PX, resources
									.getDimension(R.dimen.standard_image_size), metrics),
					(int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_PX, resources
									.getDimension(R.dimen.standard_image_size), metrics));

			params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			// Unlike the size, this margin skips applyDimension; the resource's pixel value is
			// cast straight to int.
			params.bottomMargin = (int) resources
					.getDimension(R.dimen.standard_image_frame_margin_bottom);

			image_person_frame.setLayoutParams(params);
			image_person_frame.setId(R.id.image_person_frame);
			image_person_frame
					.setBackgroundResource(R.drawable.image_person_frame);
			// One dp of padding on every side insets the children, so a 1dp band of the frame's
			// background shows around the photo.
			image_person_frame.setPadding(
					(int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 1, metrics),
					(int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 1, metrics),
					(int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 1, metrics),
					(int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 1, metrics));
			caller_info_container.addView(image_person_frame);
			{

				// Added first inside the FrameLayout, so image_person, added after it and filling
				// the frame, is drawn on top. It starts INVISIBLE: it still measures its drawable
				// but is not drawn.
				final ImageView image_incoming = new ImageView(context);

				FrameLayout.LayoutParams flparams = new FrameLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				flparams.gravity = Gravity.CENTER_HORIZONTAL;

				image_incoming.setLayoutParams(flparams);

				image_incoming.setId(R.id.image_incoming);
				image_incoming.setImageResource(R.drawable.picture_unknown);
				image_incoming.setVisibility(View.INVISIBLE);
				image_incoming.setPadding(image_incoming.getPaddingLeft(),
						image_incoming.getPaddingTop(),
						image_incoming.getPaddingRight(),
						image_incoming.getPaddingBottom());
				image_person_frame.addView(image_incoming);

				final ImageView image_person = new ImageView(context);

				flparams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT);
				flparams.gravity = Gravity.CENTER_HORIZONTAL;

				image_person.setLayoutParams(flparams);

				image_person.setId(R.id.image_person);
				// MATCH_PARENT with FIT_XY stretches the picture over the frame's inner area,
				// inside the 1dp padding, so the photo fills the square whatever the source
				// image's proportions.
				image_person.setAdjustViewBounds(true);
				image_person.setScaleType(ScaleType.FIT_XY);
				image_person.setImageResource(R.drawable.picture_unknown);

				image_person.setPadding(image_person.getPaddingLeft(),
						image_person.getPaddingTop(),
						image_person.getPaddingRight(),
						image_person.getPaddingBottom());

				image_person_frame.addView(image_person);

			}

			final TextView text_call_duration = new TextView(context);

			// RIGHT_OF the photo frame, with no vertical rule, puts the duration at the
			// container's top to the right of the photo, 5dp clear of it.
			params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

			params.leftMargin = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 5, metrics);

			params.addRule(RelativeLayout.RIGHT_OF, R.id.image_person_frame);

			text_call_duration.setLayoutParams(params);
			text_call_duration.setId(R.id.text_call_duration);
			text_call_duration.setGravity(Gravity.BOTTOM);
			text_call_duration.setText(context.getString(R.string._10_21));
			text_call_duration.setTextColor(0xFF99CE3F);
			// The size is 18dp turned into pixels and truncated before being passed as PX, so
			// unlike an sp size it ignores the user's font scale; at density 3.0 it is 54px.
			text_call_duration.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue
					.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, metrics));
			text_call_duration.setTypeface(null, Typeface.BOLD);
			// INVISIBLE rather than GONE, so the view keeps its place and showing it later does
			// not shift the layout.
			text_call_duration.setVisibility(View.INVISIBLE);

			// The 104dp top padding combined with Gravity.BOTTOM pushes the text down, so it sits
			// low beside the photo frame rather than at its top edge; the other three paddings
			// stay as they are.
			text_call_duration.setPadding(text_call_duration.getPaddingLeft(),
					(int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 104, metrics),
					text_call_duration.getPaddingRight(),
					text_call_duration.getPaddingBottom());
			caller_info_container.addView(text_call_duration);

			final TextView text_caller_name = new TextView(context);

			params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// BELOW the frame stacks the name under the photo; with full width, the centre gravity
			// is what centres the text itself.
			params.addRule(RelativeLayout.BELOW, R.id.image_person_frame);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);

			text_caller_name.setLayoutParams(params);
			text_caller_name.setId(R.id.text_caller_name);
			text_caller_name.setGravity(Gravity.CENTER_HORIZONTAL);

			text_caller_name.setText(context.getString(R.string.john_rambo));
			text_caller_name.setTextColor(resources
					.getColorStateList(R.color.white));
			// getDimension returns pixels, so the size is passed as COMPLEX_UNIT_PX to avoid
			// scaling it a second time.
			text_caller_name
					.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources
							.getDimension(R.dimen.standard_text_caller_size));

			text_caller_name
					.setPadding(text_caller_name.getPaddingLeft(),
							text_caller_name.getPaddingTop(),
							text_caller_name.getPaddingRight(),
							text_caller_name.getPaddingBottom());
			caller_info_container.addView(text_caller_name);

			final TextView text_caller_number = new TextView(context);

			params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Anchored BELOW the name, so a name that wraps onto two lines pushes the number down
			// with it.
			params.addRule(RelativeLayout.BELOW, R.id.text_caller_name);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);

			text_caller_number.setLayoutParams(params);
			text_caller_number.setId(R.id.text_caller_number);
			text_caller_number.setGravity(Gravity.CENTER_HORIZONTAL);

			text_caller_number.setText(context
					.getString(R.string._0_800_123_456));
			text_caller_number.setTextColor(0xFFBEBEBE);
			text_caller_number
					.setTextSize(
							TypedValue.COMPLEX_UNIT_PX,
							resources
									.getDimension(R.dimen.standard_text_callernumber_size));

			text_caller_number
					.setPadding(text_caller_number.getPaddingLeft(),
							text_caller_number.getPaddingTop(),
							text_caller_number.getPaddingRight(),
							text_caller_number.getPaddingBottom());
			caller_info_container.addView(text_caller_number);

			// Sliding/transient hint text
			final TextView text_slider_info = new TextView(context);

			params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// This hint uses the same BELOW text_caller_name anchor as the number, so when shown
			// it lands on the number's place, 1dp lower. It starts GONE and takes no space at all.
			// No text colour is set, so it keeps the TextView default.
			params.addRule(RelativeLayout.BELOW, R.id.text_caller_name);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.topMargin = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 1, metrics);

			text_slider_info.setLayoutParams(params);
			text_slider_info.setId(R.id.text_slider_info);
			text_slider_info.setGravity(Gravity.CENTER_HORIZONTAL);

			text_slider_info.setText(context.getString(R.string.label_unknown));
			text_slider_info
					.setTextSize(
							TypedValue.COMPLEX_UNIT_PX,
							resources
									.getDimension(R.dimen.standard_text_callernumber_size));

			text_slider_info.setVisibility(View.GONE);

			text_slider_info.setPadding(text_slider_info.getPaddingLeft(),
					text_slider_info.getPaddingTop(),
					text_slider_info.getPaddingRight(),
					text_slider_info.getPaddingBottom());
			caller_info_container.addView(text_slider_info);
		}

		// Bottom pane holding the answer/decline slider
		final RelativeLayout incomingPane = new RelativeLayout(context);

		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// The slider pane sits against the bottom edge; its bottom padding is a dimension resource
		// cast to int pixels.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		incomingPane.setLayoutParams(params);
		incomingPane.setId(R.id.incomingPane);

		incomingPane.setPadding(incomingPane.getPaddingLeft(),
				incomingPane.getPaddingTop(), incomingPane.getPaddingRight(),
				(int) resources.getDimension(R.dimen.style1_pane_incoming_padding_bottom));
		this.addView(incomingPane);

		{
			final SlidingTab incomingCallWidget = new SlidingTab(context);

			// Padding is read before the layout params and id are set and written back afterwards,
			// so the SlidingTab ends with the padding it had when constructed.
			int pl = incomingCallWidget.getPaddingLeft();
			int pt = incomingCallWidget.getPaddingTop();
			int pr = incomingCallWidget.getPaddingRight();
			int pb = incomingCallWidget.getPaddingBottom();

			params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			// The 80dp bottom margin lifts the slider above the pane's bottom, on top of the
			// pane's own bottom padding; at density 2.0 that is 160px.
			params.bottomMargin = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 80, metrics);

			incomingCallWidget.setLayoutParams(params);
			incomingCallWidget.setId(R.id.incomingCallWidget);
			incomingCallWidget.setVisibility(View.VISIBLE);

			incomingCallWidget.setPadding(pl, pt, pr, pb);
			{
				incomingPane.addView(incomingCallWidget);
			}
		}

		// Bottom pane with the in-call buttons, shown once the call is answered
		final LinearLayout incallPane = new LinearLayout(context);

		// Also ALIGN_PARENT_BOTTOM, so the button pane covers the same bottom area as
		// incomingPane. While INVISIBLE it keeps its size but draws nothing and takes no touches.
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		incallPane.setLayoutParams(params);
		incallPane.setId(R.id.incallPane);
		incallPane.setOrientation(LinearLayout.VERTICAL);
		incallPane.setVisibility(View.INVISIBLE);

		// 4dp of padding on the left, right and bottom, with the existing top padding kept; at
		// density 1.5 each is 6px.
		incallPane.setPadding(
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
						metrics), incallPane.getPaddingTop(),
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
						metrics),
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
						metrics));

		addView(incallPane);

		// Top button row
		{

			final LinearLayout topButtonRow = new LinearLayout(context);

			// MATCH_PARENT width gives the weighted buttons below the whole row to divide.
			LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			topButtonRow.setLayoutParams(llparams);
			topButtonRow.setOrientation(LinearLayout.HORIZONTAL);

			topButtonRow.setPadding(topButtonRow.getPaddingLeft(),
					topButtonRow.getPaddingTop(),
					topButtonRow.getPaddingRight(),
					topButtonRow.getPaddingBottom());
			incallPane.addView(topButtonRow);
			{

				final Button addButton = new Button(context);

				// The base width is 1dp in pixels, passed through the PX branch of applyDimension,
				// which leaves it unchanged; at density 2.0 it is 2px. All three buttons have
				// equal base widths and weight 1, so LinearLayout splits the leftover space
				// equally and each gets about a third of the row. The height is the button-height
				// dimension truncated to int.
				llparams = new LinearLayout.LayoutParams(

						(int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_PX,
								(int) TypedValue.applyDimension(
										TypedValue.COMPLEX_UNIT_DIP, 1,
										metrics), metrics),
						(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
								resources.getDimension(R.dimen.standard_incall_button_height),

								metrics));

				// The same margin dimension is used on all four sides, cast to int, giving equal
				// gaps between the buttons and around the row.
				llparams.topMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.bottomMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.leftMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.rightMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.weight = 1;

				addButton.setLayoutParams(llparams);
				addButton.setId(R.id.addButton);

				addButton.setGravity(Gravity.CENTER);
				addButton
						.setBackgroundResource(R.drawable.fc_style1_incall_button);

				// setTextAppearance also applies a text colour, so it must come before
				// setTextColor; in the reverse order the appearance's colour would replace the
				// white.
				addButton.setTextAppearance(context,
						android.R.style.TextAppearance_Small);

				addButton.setTextColor(resources
						.getColorStateList(R.color.white));

				addButton.setSingleLine(true);
				// Combined with setSingleLine, MARQUEE keeps the label on one line; it scrolls
				// only while the button is selected or focused.
				addButton.setEllipsize(TruncateAt.MARQUEE);

				// A top compound drawable puts the icon above the label; the Intrinsic variant
				// sizes it from the drawable's own bounds.
				addButton.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.ic_in_call_touch_add_call, 0, 0);

				addButton.setText(context.getString(R.string.label_add_call));

				addButton.setPadding(addButton.getPaddingLeft(),
						addButton.getPaddingTop(), addButton.getPaddingRight(),
						addButton.getPaddingBottom());
				topButtonRow.addView(addButton);
			}

			{

				final Button endButton = new Button(context);

				llparams = new LinearLayout.LayoutParams(

						(int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_PX,
								(int) TypedValue.applyDimension(
										TypedValue.COMPLEX_UNIT_DIP, 1,
										metrics), metrics),
						(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
								resources.getDimension(R.dimen.standard_incall_button_height),

								metrics));

				llparams.topMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.bottomMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.leftMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.rightMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.weight = 1;

				endButton.setLayoutParams(llparams);
				endButton.setId(R.id.endCallButton);

				endButton.setGravity(Gravity.CENTER);
				endButton
						.setBackgroundResource(R.drawable.fc_style1_incall_button_end);

				endButton.setTextAppearance(context,
						android.R.style.TextAppearance_Small);

				endButton.setTextColor(resources
						.getColorStateList(R.color.white));

				endButton.setSingleLine(true);
				endButton.setEllipsize(TruncateAt.MARQUEE);

				endButton.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.ic_in_call_touch_end, 0, 0);

				endButton.setText(context.getString(R.string.label_end));
				// This second setTextColor replaces the white set a few lines above, so the End
				// label takes the red colour-state resource.
				endButton.setTextColor(resources
						.getColorStateList(R.color.standard_end_color_red));

				endButton.setPadding(endButton.getPaddingLeft(),
						endButton.getPaddingTop(),
						endButton.getPaddingRight(),
						endButton.getPaddingBottom());
				topButtonRow.addView(endButton);
			}

			{

				final Button dialpadButton = new Button(context);

				llparams = new LinearLayout.LayoutParams(

						(int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_PX,
								(int) TypedValue.applyDimension(
										TypedValue.COMPLEX_UNIT_DIP, 1,
										metrics), metrics),
						(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
								resources.getDimension(R.dimen.standard_incall_button_height),

								metrics));

				llparams.topMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.bottomMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.leftMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.rightMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.weight = 1;

				dialpadButton.setLayoutParams(llparams);
				dialpadButton.setId(R.id.dialpadButton);

				dialpadButton.setGravity(Gravity.CENTER);
				dialpadButton
						.setBackgroundResource(R.drawable.fc_style1_incall_button);

				dialpadButton.setTextAppearance(context,
						android.R.style.TextAppearance_Small);

				dialpadButton.setTextColor(resources
						.getColorStateList(R.color.white));

				dialpadButton.setSingleLine(true);
				dialpadButton.setEllipsize(TruncateAt.MARQUEE);

				dialpadButton.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.ic_in_call_touch_dialpad, 0, 0);

				dialpadButton.setText(context.getString(R.string.label_dialpad));

				dialpadButton.setPadding(dialpadButton.getPaddingLeft(),
						dialpadButton.getPaddingTop(),
						dialpadButton.getPaddingRight(),
						dialpadButton.getPaddingBottom());
				topButtonRow.addView(dialpadButton);
			}
		}

		// Bottom button row
		{

			final LinearLayout bottomButtonRow = new LinearLayout(context);

			LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			bottomButtonRow.setLayoutParams(llparams);
			bottomButtonRow.setOrientation(LinearLayout.HORIZONTAL);

			bottomButtonRow.setPadding(bottomButtonRow.getPaddingLeft(),
					bottomButtonRow.getPaddingTop(),
					bottomButtonRow.getPaddingRight(),
					bottomButtonRow.getPaddingBottom());
			incallPane.addView(bottomButtonRow);
			{

				final ToggleButton speakerButton = new ToggleButton(context);
				// Same equal-share width as the top row, but the height comes from the
				// toggle-height dimension.
				llparams = new LinearLayout.LayoutParams(

						(int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_PX,
								(int) TypedValue.applyDimension(
										TypedValue.COMPLEX_UNIT_DIP, 1,
										metrics), metrics), (int) TypedValue
								.applyDimension(TypedValue.COMPLEX_UNIT_PX,
										resources
												.getDimension(R.dimen.style1_incall_toggle_height),
										metrics));

				llparams.topMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.bottomMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.leftMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.rightMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.weight = 1;

				speakerButton.setLayoutParams(llparams);
				speakerButton.setId(R.id.speakerButton);

				speakerButton.setGravity(Gravity.CENTER);
				speakerButton
						.setBackgroundResource(R.drawable.fc_style1_incall_toggle);

				speakerButton.setTextAppearance(context,
						android.R.style.TextAppearance_Small);

				speakerButton.setTextColor(resources
						.getColorStateList(R.color.white));
				speakerButton.setSingleLine(true);
				speakerButton.setEllipsize(TruncateAt.MARQUEE);

				// Identical on and off texts keep the label the same whichever state the toggle is
				// in.
				speakerButton.setTextOff(context.getString(R.string.label_speaker));
				speakerButton.setTextOn(context.getString(R.string.label_speaker));
				// setChecked comes after the texts because ToggleButton refreshes its displayed
				// text from the on/off texts when its checked state is set; the toggle starts
				// unchecked showing the off text.
				speakerButton.setChecked(false);

				speakerButton.setPadding(speakerButton.getPaddingLeft(),
						speakerButton.getPaddingTop(),
						speakerButton.getPaddingRight(),
						speakerButton.getPaddingBottom());
				bottomButtonRow.addView(speakerButton);

				final ToggleButton muteButton = new ToggleButton(context);
				llparams = new LinearLayout.LayoutParams(

						(int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_PX,
								(int) TypedValue.applyDimension(
										TypedValue.COMPLEX_UNIT_DIP, 1,
										metrics), metrics), (int) TypedValue
								.applyDimension(TypedValue.COMPLEX_UNIT_PX,
										resources
												.getDimension(R.dimen.style1_incall_toggle_height),
										metrics));

				llparams.topMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.bottomMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.leftMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.rightMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.weight = 1;

				muteButton.setLayoutParams(llparams);
				muteButton.setId(R.id.muteButton);

				muteButton.setGravity(Gravity.CENTER);
				muteButton
						.setBackgroundResource(R.drawable.fc_style1_incall_toggle);

				muteButton.setTextAppearance(context,
						android.R.style.TextAppearance_Small);

				muteButton.setTextColor(resources
						.getColorStateList(R.color.white));
				muteButton.setSingleLine(true);
				muteButton.setEllipsize(TruncateAt.MARQUEE);

				muteButton.setTextOff(context.getString(R.string.label_mute));
				muteButton.setTextOn(context.getString(R.string.label_mute));
				muteButton.setChecked(false);

				muteButton.setPadding(muteButton.getPaddingLeft(),
						muteButton.getPaddingTop(),
						muteButton.getPaddingRight(),
						muteButton.getPaddingBottom());
				// Added after speaker, so the row reads speaker, mute, bluetooth from left to
				// right, each about a third wide through the equal weights.
				bottomButtonRow.addView(muteButton);

				final ToggleButton bluetoothButton = new ToggleButton(context);
				llparams = new LinearLayout.LayoutParams(

						(int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_PX,
								(int) TypedValue.applyDimension(
										TypedValue.COMPLEX_UNIT_DIP, 1,
										metrics), metrics), (int) TypedValue
								.applyDimension(TypedValue.COMPLEX_UNIT_PX,
										resources
												.getDimension(R.dimen.style1_incall_toggle_height),
										metrics));

				llparams.topMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.bottomMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.leftMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.rightMargin = (int) resources
						.getDimension(R.dimen.style1_incall_button_margin);
				llparams.weight = 1;

				bluetoothButton.setLayoutParams(llparams);
				bluetoothButton.setId(R.id.bluetoothButton);

				bluetoothButton.setGravity(Gravity.CENTER);
				bluetoothButton
						.setBackgroundResource(R.drawable.fc_style1_incall_toggle);

				bluetoothButton.setTextAppearance(context,
						android.R.style.TextAppearance_Small);

				bluetoothButton.setTextColor(resources
						.getColorStateList(R.color.white));
				bluetoothButton.setSingleLine(true);
				bluetoothButton.setEllipsize(TruncateAt.MARQUEE);

				bluetoothButton.setTextOff(context.getString(R.string.label_bluetooth));
				bluetoothButton.setTextOn(context.getString(R.string.label_bluetooth));
				// Like the other two toggles, it starts unchecked, and its label is the same in
				// both states.
				bluetoothButton.setChecked(false);

				bluetoothButton.setPadding(bluetoothButton.getPaddingLeft(),
						bluetoothButton.getPaddingTop(),
						bluetoothButton.getPaddingRight(),
						bluetoothButton.getPaddingBottom());
				bottomButtonRow.addView(bluetoothButton);

			}
		}

		// Full-screen black overlay, hidden by default
				final View  blackScr = new View(context);
				// Full-screen and added last, so once made VISIBLE it is drawn over every other
				// child and blanks the whole screen; it starts INVISIBLE and draws nothing until
				// then.
				params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
				blackScr.setLayoutParams(params);
				blackScr.setId(R.id.blackScr);
				blackScr.setBackgroundColor(0xff000000);
				blackScr.setVisibility(View.INVISIBLE);
				blackScr.setPadding(blackScr.getPaddingLeft(),
						blackScr.getPaddingTop(), blackScr.getPaddingRight(),
						blackScr.getPaddingBottom());

				this.addView(blackScr);

	}

}
