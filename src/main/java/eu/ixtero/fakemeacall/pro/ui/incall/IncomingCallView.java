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
 * Builds the whole in-call screen in code rather than from a layout file. Children of a
 * RelativeLayout draw in the order they are added, so later blocks sit on top of earlier ones. The
 * full-screen background image comes first and the black cover view comes last. Sibling placement
 * rules refer to view ids, so each id set here must stay unique within its parent.
 */
public final class IncomingCallView extends RelativeLayout {

	public IncomingCallView(Context context) {
		super(context);
		Resources res = context.getResources();
		DisplayMetrics metrics = res.getDisplayMetrics();

		this.setId(R.id.calling_container);
		this.setBackgroundResource(R.color.black);
		// This re-applies the current padding values to this view.
		this.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
				getPaddingBottom());

		{
			ImageView renamed = new ImageView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT);
			renamed.setLayoutParams(params);
			renamed.setId(R.id.image_in_call);
			renamed.setScaleType(ImageView.ScaleType.FIT_XY);
			renamed.setImageResource(R.drawable.style3_incall_bg);
			// This starts hidden, so at first only the black background from setBackgroundResource
			// shows behind the content.
			renamed.setVisibility(View.INVISIBLE);
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			this.addView(renamed);
		}
		{
			TextView renamed = new TextView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.bottomMargin = (int) res
					.getDimension(R.dimen.standard_text_incoming_margin_bottom);
			params.topMargin = (int) res
					.getDimension(R.dimen.standard_text_incoming_margin_top);
			renamed.setLayoutParams(params);
			renamed.setId(R.id.text_incoming_call);
			renamed.setGravity(Gravity.CENTER_HORIZONTAL);
			renamed.setText(context.getString(R.string.label_voice_call));
			renamed.setTextColor(res.getColorStateList(R.color.white));
			// The size is given in PX because getDimension has already applied density scaling.
			// Passing the same float as SP or DIP would scale it twice.
			renamed.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					res.getDimension(R.dimen.standard_text_incoming_size));
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			this.addView(renamed);
		}
		RelativeLayout caller_info_container;
		{
			RelativeLayout renamed = new RelativeLayout(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The BELOW rule only resolves against a sibling in this same RelativeLayout.
			// text_incoming_call must therefore stay a direct child of this view, or the container
			// falls back to the top.
			params.addRule(RelativeLayout.BELOW, R.id.text_incoming_call);
			renamed.setLayoutParams(params);
			renamed.setId(R.id.caller_info_container);
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			this.addView(renamed);
			caller_info_container = renamed;
		}
		FrameLayout container;
		{
			FrameLayout renamed = new FrameLayout(context);
			// Both sides are 120dp converted to pixels and truncated to an int. The outer
			// COMPLEX_UNIT_PX conversion returns its input unchanged, so at density 2.0 the frame
			// is 240 x 240 px, and at density 1.5 it is 180 x 180 px.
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
			// The frame sits at the top of caller_info_container, and the name and number text
			// views hang below it through BELOW rules on image_person_frame.
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			renamed.setLayoutParams(params);
			renamed.setId(R.id.image_person_frame);
			renamed.setBackgroundResource(R.drawable.style3_incall_contact_frame);
			renamed.setPadding((int)TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 0f, metrics),
					(int)TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 0f, metrics),
					(int)TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 0f, metrics),
					(int)TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 0f, metrics));
			caller_info_container.addView(renamed);
			container = renamed;
		}
		{
			ImageView renamed = new ImageView(context);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.FILL_PARENT);
			params.gravity = Gravity.CENTER;
			renamed.setLayoutParams(params);
			renamed.setId(R.id.image_incoming);
			renamed.setScaleType(ImageView.ScaleType.FIT_XY);
			renamed.setImageResource(R.drawable.fc_headpone_anim);
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			container.addView(renamed);
		}
		{
			ImageView renamed = new ImageView(context);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.FILL_PARENT);
			renamed.setLayoutParams(params);
			renamed.setId(R.id.image_person);
			renamed.setScaleType(ImageView.ScaleType.FIT_XY);
			renamed.setImageResource(R.drawable.style3_incall_contact);
			// Both images fill the same frame. This one is added second, so it draws over
			// image_incoming whenever it is made visible.
			renamed.setVisibility(View.INVISIBLE);
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			container.addView(renamed);
		}
		{
			TextView renamed = new TextView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The BELOW rule refers to image_person_frame, which is a sibling inside
			// caller_info_container and not a child of this view.
			params.addRule(RelativeLayout.BELOW, R.id.image_person_frame);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.topMargin = (int) res
					.getDimension(R.dimen.standard_text_caller_margin_top);
			renamed.setLayoutParams(params);
			renamed.setId(R.id.text_caller_name);
			renamed.setGravity(Gravity.CENTER_HORIZONTAL);
			renamed.setSingleLine(true);
			renamed.setText(context.getString(R.string.john_rambo));
			renamed.setTextColor(res.getColorStateList(R.color.white));
			renamed.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					res.getDimension(R.dimen.standard_text_caller_size));
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			caller_info_container.addView(renamed);
		}
		{
			TextView renamed = new TextView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.BELOW, R.id.text_caller_name);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			// A 1dp top margin becomes 1px at density 1.0 and 3px at density 3.0 after truncation.
			params.topMargin = (int)TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 1f, metrics);
			renamed.setLayoutParams(params);
			renamed.setId(R.id.text_caller_number);
			renamed.setGravity(Gravity.CENTER_HORIZONTAL);
			renamed.setSingleLine(true);
			renamed.setText(context.getString(R.string._0_800_123_456));
			// The value is ARGB. The leading ff makes the color fully opaque, and a value without
			// an alpha byte would be fully transparent.
			renamed.setTextColor(0xff81bee1);
			renamed.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					res.getDimension(R.dimen.standard_text_callernumber_size));
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			caller_info_container.addView(renamed);
		}
		{
			TextView renamed = new TextView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// This anchors to text_caller_name, the same anchor text_caller_number uses, so the
			// two would overlap. It starts GONE, which leaves the number alone in that slot.
			params.addRule(RelativeLayout.BELOW, R.id.text_caller_name);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.topMargin = (int)TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 1f, metrics);
			renamed.setLayoutParams(params);
			renamed.setId(R.id.text_slider_info);
			renamed.setGravity(Gravity.CENTER_HORIZONTAL);
			renamed.setText(context.getString(R.string.label_unknown));
			renamed.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					res.getDimension(R.dimen.standard_text_callernumber_size));
			// GONE takes no space, so the height of caller_info_container does not count this view
			// until it is shown.
			renamed.setVisibility(View.GONE);
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			caller_info_container.addView(renamed);
		}
		RelativeLayout incomingPane;
		{
			RelativeLayout renamed = new RelativeLayout(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// incomingPane is placed under the caller details. It is a sibling of
			// caller_info_container in this view, which the BELOW rule requires.
			params.addRule(RelativeLayout.BELOW, R.id.caller_info_container);
			renamed.setLayoutParams(params);
			renamed.setId(R.id.incomingPane);
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			this.addView(renamed);
			incomingPane = renamed;
		}
		RelativeLayout callbarPane;
		{
			RelativeLayout renamed = new RelativeLayout(context);
			// The height comes from a dimen that is already in pixels. The PX pass does not scale
			// it a second time, so the callbar height follows the dimen resource exactly, minus
			// any fraction.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					(int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_PX,
							res.getDimension(R.dimen.standard_pane_callbar_height),
							metrics));
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			renamed.setLayoutParams(params);
			renamed.setId(R.id.callbarPane);
			renamed.setBackgroundResource(R.drawable.style3_incoming_callbar);
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			incomingPane.addView(renamed);
			callbarPane = renamed;
		}
		{
			TextView renamed = new TextView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Combined with CENTER_IN_PARENT, this centers the label horizontally while pinning it
			// to the bottom of the callbar. The 6dp bottom margin lifts it off the edge, which is
			// 12px at density 2.0.
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			params.bottomMargin = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 6f, metrics);
			renamed.setLayoutParams(params);
			renamed.setId(R.id.reject_call_with_message);
			renamed.setText(context.getString(R.string.label_reject_with_message));
			renamed.setTextColor(res.getColorStateList(R.color.white));
			renamed.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					res.getDimension(R.dimen.standard_text_messagereject_size));
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			callbarPane.addView(renamed);
		}
		LinearLayout sliderPane;
		{
			LinearLayout renamed = new LinearLayout(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// ABOVE refers to callbarPane, a sibling inside incomingPane. This keeps the slider
			// just above the callbar.
			params.addRule(RelativeLayout.ABOVE, R.id.callbarPane);
			renamed.setLayoutParams(params);
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			incomingPane.addView(renamed);
			sliderPane = renamed;
		}
		{
			SlidingTab renamed = new SlidingTab(context);
			
      // The padding is read before layout params and visibility are applied, then written back
      // afterwards. This keeps whatever padding SlidingTab set for itself.
      int paddingLeft = renamed.getPaddingLeft();
      int paddingTop = renamed.getPaddingTop();
      int paddingRight = renamed.getPaddingRight();
      int paddingBottom = renamed.getPaddingBottom();
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// The bottom margin comes from a pixel dimen and is truncated to an int. It separates
			// the slider from the callbar below.
			params.bottomMargin = (int) res
					.getDimension(R.dimen.standard_pane_incoming_padding_bottom);
			renamed.setLayoutParams(params);
			renamed.setId(R.id.incomingCallWidget);
			renamed.setVisibility(View.VISIBLE);
			renamed.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
			sliderPane.addView(renamed);
		}
		LinearLayout incallPane;
		{
			LinearLayout renamed = new LinearLayout(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			renamed.setLayoutParams(params);
			renamed.setId(R.id.incallPane);
			renamed.setOrientation(LinearLayout.VERTICAL);
			// This pane is aligned to the parent bottom, which is the same area that
			// incomingPane's callbar occupies. Only one of the two is meant to be seen at a time.
			// INVISIBLE keeps its size measured while hidden.
			renamed.setVisibility(View.INVISIBLE);
			// Left, right and bottom padding are 4dp each, which is 8px at density 2.0. Top
			// padding keeps its current value.
			renamed.setPadding((int)TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 4f, metrics),
					renamed.getPaddingTop(), (int)TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 4f, metrics),
							(int)TypedValue.applyDimension(
									TypedValue.COMPLEX_UNIT_DIP, 4f, metrics));
			this.addView(renamed);
			incallPane = renamed;
		}
		RelativeLayout holdPane;
		{
			RelativeLayout renamed = new RelativeLayout(context);
			// These are LinearLayout params because the parent is the vertical incallPane. They
			// set the margins around the hold row above the button rows.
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
			renamed.setLayoutParams(params);
			renamed.setId(R.id.holdPane);
			renamed.setVisibility(View.VISIBLE);
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			incallPane.addView(renamed);
			holdPane = renamed;
		}
		{
			Button renamed = new Button(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The button sits at the left edge. text_hold is placed RIGHT_OF it, and
			// text_call_duration sits at the right edge of the same pane.
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			renamed.setLayoutParams(params);
			renamed.setId(R.id.holdButton);
			renamed.setGravity(Gravity.CENTER);
			renamed.setBackgroundResource(R.drawable.style3_incall_hold);
			// The compound drawable padding is set to zero pixels.
			renamed.setCompoundDrawablePadding((int) (float) 0);
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			holdPane.addView(renamed);
		}
		{
			TextView renamed = new TextView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.addRule(RelativeLayout.RIGHT_OF, R.id.holdButton);
			renamed.setLayoutParams(params);
			renamed.setId(R.id.text_hold);
			renamed.setText(context.getString(R.string.label_hold));
			renamed.setTextColor(Color.WHITE);
			renamed.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					res.getDimension(R.dimen.standard_text_hold_size));
			// Only the left padding is changed, to 8dp, which is 8px at density 1.0. It spaces the
			// label from the hold button.
			renamed.setPadding((int)TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 8f, metrics),
					renamed.getPaddingTop(), renamed.getPaddingRight(),
					renamed.getPaddingBottom());
			holdPane.addView(renamed);
		}
		{
			TextView renamed = new TextView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			renamed.setLayoutParams(params);
			renamed.setId(R.id.text_call_duration);
			renamed.setText(context.getString(R.string._10_21));
			renamed.setTextColor(Color.WHITE);
			renamed.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					res.getDimension(R.dimen.standard_text_hold_size));
			renamed.setVisibility(View.VISIBLE);
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			holdPane.addView(renamed);
		}
		LinearLayout incallButtonRow1;
		{
			LinearLayout renamed = new LinearLayout(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
			renamed.setLayoutParams(params);
			renamed.setOrientation(LinearLayout.HORIZONTAL);
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			incallPane.addView(renamed);
			incallButtonRow1 = renamed;
		}
		{
			Button renamed = new Button(context);
			// The 1dp width is only a placeholder. With weight 1 on each of the three buttons, the
			// row splits its width into equal shares after margins. For example, a 720px row with
			// four 8px margins per button leaves 720 - 3*16 = 672px, or 224px of added width each.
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
			// Equal weights give the three buttons equal widths. Changing one weight changes that
			// button's share relative to the others.
			params.weight = 1f;
			renamed.setLayoutParams(params);
			renamed.setId(R.id.addButton);
			renamed.setGravity(Gravity.CENTER);
			renamed.setBackgroundResource(R.drawable.style3_incall_button);
			// The small appearance also sets a text color, so the white is set on the next line
			// after it.
			renamed.setTextAppearance(context, android.R.style.TextAppearance_Small);
			renamed.setTextColor(res.getColorStateList(R.color.white));
			renamed.setSingleLine(true);
			// MARQUEE only scrolls on a single line, which the setSingleLine call above provides.
			// Otherwise the text is cut at the button edge.
			renamed.setEllipsize(TruncateAt.MARQUEE);
			renamed.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.style3_ic_add_call, 0, 0);
			// This is the only button in the row that starts disabled. The dialpad and end-call
			// buttons are enabled from the start.
			renamed.setEnabled(false);
			renamed.setText(context.getString(R.string.label_add_call));
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			incallButtonRow1.addView(renamed);
		}
		{
			Button renamed = new Button(context);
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
			renamed.setLayoutParams(params);
			renamed.setId(R.id.dialpadButton);
			renamed.setGravity(Gravity.CENTER);
			renamed.setBackgroundResource(R.drawable.style3_incall_button);
			renamed.setTextAppearance(context, android.R.style.TextAppearance_Small);
			renamed.setTextColor(res.getColorStateList(R.color.white));
			renamed.setSingleLine(true);
			renamed.setEllipsize(TruncateAt.MARQUEE);
			renamed.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.style3_ic_dialpad, 0, 0);
			renamed.setText(context.getString(R.string.label_dialpad));
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			incallButtonRow1.addView(renamed);
		}
		{
			Button renamed = new Button(context);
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
			renamed.setLayoutParams(params);
			renamed.setId(R.id.endCallButton);
			renamed.setGravity(Gravity.CENTER);
			renamed.setBackgroundResource(R.drawable.fc_style3_incall_button_end);
			renamed.setTextAppearance(context, android.R.style.TextAppearance_Small);
			renamed.setTextColor(res.getColorStateList(R.color.white));
			renamed.setSingleLine(true);
			renamed.setEllipsize(TruncateAt.MARQUEE);
			renamed.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.style3_ic_end_call, 0, 0);
			renamed.setText(context.getString(R.string.label_end_call));
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			incallButtonRow1.addView(renamed);
		}
		LinearLayout incallButtonRow2;
		{
			LinearLayout renamed = new LinearLayout(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
			renamed.setLayoutParams(params);
			renamed.setOrientation(LinearLayout.HORIZONTAL);
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			incallPane.addView(renamed);
			incallButtonRow2 = renamed;
		}
		{
			ToggleButton renamed = new ToggleButton(context);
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
			renamed.setLayoutParams(params);
			renamed.setId(R.id.bluetoothButton);
			renamed.setGravity(Gravity.CENTER);
			renamed.setBackgroundResource(R.drawable.style3_incall_toggle_button);
			renamed.setTextAppearance(context, android.R.style.TextAppearance_Small);
			renamed.setTextColor(res.getColorStateList(R.color.white));
			renamed.setSingleLine(true);
			renamed.setEllipsize(TruncateAt.MARQUEE);
			// On and off text are the same string, so the label never changes with the checked
			// state. Only the toggle background can show the state.
			renamed.setTextOff(context.getString(R.string.label_speaker));
			renamed.setTextOn(context.getString(R.string.label_speaker));
			// All three toggles start unchecked.
			renamed.setChecked(false);
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			incallButtonRow2.addView(renamed);
		}
		{
			ToggleButton renamed = new ToggleButton(context);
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
			renamed.setLayoutParams(params);
			renamed.setId(R.id.muteButton);
			renamed.setGravity(Gravity.CENTER);
			renamed.setBackgroundResource(R.drawable.style3_incall_toggle_button);
			renamed.setTextAppearance(context, android.R.style.TextAppearance_Small);
			renamed.setTextColor(res.getColorStateList(R.color.white));
			renamed.setSingleLine(true);
			renamed.setEllipsize(TruncateAt.MARQUEE);
			renamed.setTextOff(context.getString(R.string.label_mute));
			renamed.setTextOn(context.getString(R.string.label_mute));
			renamed.setChecked(false);
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			incallButtonRow2.addView(renamed);
		}
		{
			ToggleButton renamed = new ToggleButton(context);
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
			renamed.setLayoutParams(params);
			renamed.setId(R.id.speakerButton);
			renamed.setGravity(Gravity.CENTER);
			renamed.setBackgroundResource(R.drawable.style3_incall_toggle_button);
			renamed.setTextAppearance(context, android.R.style.TextAppearance_Small);
			renamed.setTextColor(res.getColorStateList(R.color.white));
			renamed.setSingleLine(true);
			renamed.setEllipsize(TruncateAt.MARQUEE);
			renamed.setTextOff(context.getString(R.string.label_headset));
			renamed.setTextOn(context.getString(R.string.label_headset));
			renamed.setChecked(false);
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(), renamed.getPaddingRight(), renamed.getPaddingBottom());
			incallButtonRow2.addView(renamed);
		}
		{
			// This is added last so that, when made visible, it covers every other child of this
			// view. INVISIBLE rather than GONE keeps it measured at full size, so showing it needs
			// no new layout pass.
			View renamed = new View(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT);
			renamed.setLayoutParams(params);
			renamed.setId(R.id.blackScr);
			renamed.setBackgroundColor(0xff000000);
			renamed.setVisibility(View.INVISIBLE);
			renamed.setPadding(renamed.getPaddingLeft(), renamed.getPaddingTop(),
					renamed.getPaddingRight(), renamed.getPaddingBottom());
			this.addView(renamed);
		}
	}
}
