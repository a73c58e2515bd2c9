/*
 * Builds in code a call screen as a tree of Android views, with nothing held in fields, so each
 * view is reached later only through the id set on it. Two panes share the bottom edge: an
 * incoming pane, shown at first, holds a bar with a reject-with-message label and a sliding tab
 * row above it; an in-call pane, hidden at first, holds four weighted toggle buttons and an
 * end-call bar. A central frame stacks two person images and a column of status, caller name,
 * number and slider text. Children are added in drawing order, and sibling placement rests on id
 * rules inside each RelativeLayout.
 */
package eu.ixtero.fakemeacall.pro.ui.incall;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import eu.ixtero.fakemeacall.pro.R;
import eu.ixtero.fakemeacall.pro.ui.SlidingTab;

/**
 * After construction a child can be found only by its id; containers built without one, such as
 * the caller info column and the button bar, have no such handle.
 */
public final class InCallLayout extends RelativeLayout {
    /**
     * Builds the whole tree once, when the instance is made; views are added to each parent in
     * drawing order, so later siblings draw over earlier ones.
     */
    public InCallLayout(final Context context) {
        super(context);
        final Resources res = context.getResources();
        // These metrics drive every dip-to-pixel conversion below, while getDimension already
        // returns resource sizes in pixels.
        final DisplayMetrics dm = res.getDisplayMetrics();

        // Builds the call screen view hierarchy in code.
        this.setId(R.id.calling_container);
        this.setBackgroundResource(R.color.black);
        this.setPadding(this.getPaddingLeft(), this.getPaddingTop(), this.getPaddingRight(), this.getPaddingBottom());

        // As the root's first child it draws beneath everything else; it fills the screen and gets
        // no image here.
        final ImageView ivImageInCall = new ImageView(context);
        ivImageInCall.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ivImageInCall.setId(R.id.image_in_call);
        ivImageInCall.setPadding(ivImageInCall.getPaddingLeft(), ivImageInCall.getPaddingTop(), ivImageInCall.getPaddingRight(), ivImageInCall.getPaddingBottom());
        this.addView(ivImageInCall);

        // Anchored to the bottom and shown from the start; its height wraps its call bar plus the
        // tab row stacked above that bar.
        final RelativeLayout rlIncomingPane = new RelativeLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        rlIncomingPane.setLayoutParams(params);
        rlIncomingPane.setId(R.id.incomingPane);
        rlIncomingPane.setVisibility(View.VISIBLE);
        rlIncomingPane.setPadding(rlIncomingPane.getPaddingLeft(), rlIncomingPane.getPaddingTop(), rlIncomingPane.getPaddingRight(), rlIncomingPane.getPaddingBottom());
        this.addView(rlIncomingPane);

        final RelativeLayout rlCallbarPane = new RelativeLayout(context);
        // A COMPLEX_UNIT_PX conversion returns its input unchanged, so the height is the pixel
        // dimension truncated to int; for example, 72.6 px becomes 72.
        params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.standard_pane_callbar_height), dm));
        params.addRule(ALIGN_PARENT_BOTTOM);
        rlCallbarPane.setLayoutParams(params);
        rlCallbarPane.setId(R.id.callbarPane);
        rlCallbarPane.setBackgroundResource(R.drawable.style6_incoming_callbar);
        rlCallbarPane.setPadding(rlCallbarPane.getPaddingLeft(), rlCallbarPane.getPaddingTop(), rlCallbarPane.getPaddingRight(), rlCallbarPane.getPaddingBottom());
        rlIncomingPane.addView(rlCallbarPane);

        final TextView tvRejectCallInMessage = new TextView(context);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        // The label fills the bar's height and is centered across it, and Gravity.CENTER then
        // centers the text inside that height.
        params.addRule(CENTER_IN_PARENT);
        tvRejectCallInMessage.setLayoutParams(params);
        tvRejectCallInMessage.setId(R.id.reject_call_with_message);
        tvRejectCallInMessage.setGravity(Gravity.CENTER);
        tvRejectCallInMessage.setText(context.getString(R.string.label_reject_with_message));
        tvRejectCallInMessage.setTextColor(res.getColorStateList(R.color.white));
        // COMPLEX_UNIT_PX is used because getDimension has already scaled the resource; a dip or
        // sp unit here would scale it a second time.
        tvRejectCallInMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.standard_text_messagereject_size));
        tvRejectCallInMessage.setPadding(tvRejectCallInMessage.getPaddingLeft(), tvRejectCallInMessage.getPaddingTop(), tvRejectCallInMessage.getPaddingRight(), tvRejectCallInMessage.getPaddingBottom());
        rlCallbarPane.addView(tvRejectCallInMessage);

        final LinearLayout llIncomingCallWidget = new LinearLayout(context);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // ABOVE resolves against a sibling id in the same RelativeLayout, so this row works only
        // while it sits in the incoming pane beside the call bar.
        params.addRule(ABOVE, R.id.callbarPane);
        llIncomingCallWidget.setLayoutParams(params);
        llIncomingCallWidget.setPadding(llIncomingCallWidget.getPaddingLeft(), llIncomingCallWidget.getPaddingTop(), llIncomingCallWidget.getPaddingRight(), llIncomingCallWidget.getPaddingBottom());
        rlIncomingPane.addView(llIncomingCallWidget);

        final SlidingTab vIncomingCallWidget = new SlidingTab(context);
        // The tab's own padding is kept, since setting the background may change it.
        final int tabPaddingLeft = vIncomingCallWidget.getPaddingLeft();
        final int tabPaddingTop = vIncomingCallWidget.getPaddingTop();
        final int tabPaddingRight = vIncomingCallWidget.getPaddingRight();
        final int tabPaddingBottom = vIncomingCallWidget.getPaddingBottom();
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The pixel dimension is truncated to int, and the margin lifts the tab clear of the bar
        // below.
        linearParams.bottomMargin = (int) res.getDimension(R.dimen.standard_pane_incoming_padding_bottom);
        vIncomingCallWidget.setLayoutParams(linearParams);
        vIncomingCallWidget.setId(R.id.incomingCallWidget);
        vIncomingCallWidget.setBackgroundResource(R.drawable.style6_bg_tab_bar);
        vIncomingCallWidget.setVisibility(View.VISIBLE);
        vIncomingCallWidget.setPadding(tabPaddingLeft, tabPaddingTop, tabPaddingRight, tabPaddingBottom);
        llIncomingCallWidget.addView(vIncomingCallWidget);

        final FrameLayout contentView = new FrameLayout(context);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The rule names the in-call pane added later; RelativeLayout resolves id rules among all
        // siblings at layout time, so add order does not matter. Since that pane starts INVISIBLE
        // rather than GONE, it keeps its size, and this frame's bottom stays at the pane's top.
        params.addRule(ABOVE, R.id.incallPane);
        params.addRule(CENTER_HORIZONTAL);
        contentView.setLayoutParams(params);
        contentView.setId(R.id.image_person_frame);
        contentView.setBackgroundResource(R.drawable.style3_incall_contact_frame);
        // Zero dip is zero pixels at any density, so this replaces any padding taken from the
        // frame drawable with none.
        contentView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, dm), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, dm), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, dm), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, dm));
        this.addView(contentView);

        final ImageView incomingBackgroundImage = new ImageView(this.getContext());
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameParams.gravity = Gravity.CENTER;
        incomingBackgroundImage.setLayoutParams(frameParams);
        incomingBackgroundImage.setId(R.id.image_incoming);
        // FIT_END scales the picture to fit while keeping its aspect ratio and aligns it to the
        // bottom-right of the frame.
        incomingBackgroundImage.setScaleType(ImageView.ScaleType.FIT_END);
        incomingBackgroundImage.setImageResource(R.drawable.style6_incoming_person);
        incomingBackgroundImage.setPadding(incomingBackgroundImage.getPaddingLeft(), incomingBackgroundImage.getPaddingTop(), incomingBackgroundImage.getPaddingRight(), incomingBackgroundImage.getPaddingBottom());
        contentView.addView(incomingBackgroundImage);

        final ImageView ivImagePerson = new ImageView(this.getContext());
        ivImagePerson.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ivImagePerson.setId(R.id.image_person);
        ivImagePerson.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivImagePerson.setImageResource(R.drawable.style6_incoming_person);
        // It shows the same picture centered, but starts INVISIBLE; added later in the same frame,
        // it draws over the image above once shown.
        ivImagePerson.setVisibility(View.INVISIBLE);
        ivImagePerson.setPadding(ivImagePerson.getPaddingLeft(), ivImagePerson.getPaddingTop(), ivImagePerson.getPaddingRight(), ivImagePerson.getPaddingBottom());
        contentView.addView(ivImagePerson);

        // Centered in the frame, this column stacks the status line, caller name, number and
        // slider info from top to bottom.
        final LinearLayout callerInfoLayout = new LinearLayout(context);
        frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        frameParams.gravity = Gravity.CENTER;
        callerInfoLayout.setLayoutParams(frameParams);
        callerInfoLayout.setOrientation(LinearLayout.VERTICAL);
        callerInfoLayout.setPadding(callerInfoLayout.getPaddingLeft(), callerInfoLayout.getPaddingTop(), callerInfoLayout.getPaddingRight(), callerInfoLayout.getPaddingBottom());
        contentView.addView(callerInfoLayout);

        // The duration and the incoming-call label sit at the same spot in this one frame, so
        // swapping their visibility changes the status line without moving the name below.
        final FrameLayout durationContainer = new FrameLayout(context);
        linearParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        durationContainer.setLayoutParams(linearParams);
        durationContainer.setPadding(durationContainer.getPaddingLeft(), durationContainer.getPaddingTop(), durationContainer.getPaddingRight(), durationContainer.getPaddingBottom());
        callerInfoLayout.addView(durationContainer);

        final TextView tvCallDuration = new TextView(context);
        frameParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tvCallDuration.setLayoutParams(frameParams);
        tvCallDuration.setId(R.id.text_call_duration);
        tvCallDuration.setGravity(Gravity.CENTER);
        tvCallDuration.setText("10:21");
        // Opaque white as an ARGB int.
        tvCallDuration.setTextColor(0xFFFFFFFF);
        tvCallDuration.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.standard_text_hold_size));
        // INVISIBLE rather than GONE keeps its height counted in the shared frame.
        tvCallDuration.setVisibility(View.INVISIBLE);
        tvCallDuration.setPadding(tvCallDuration.getPaddingLeft(), tvCallDuration.getPaddingTop(), tvCallDuration.getPaddingRight(), tvCallDuration.getPaddingBottom());
        durationContainer.addView(tvCallDuration);

        final TextView tvIncomingCall = new TextView(context);
        frameParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tvIncomingCall.setLayoutParams(frameParams);
        tvIncomingCall.setId(R.id.text_incoming_call);
        tvIncomingCall.setGravity(Gravity.CENTER_HORIZONTAL);
        tvIncomingCall.setText(context.getString(R.string.label_incoming_call));
        tvIncomingCall.setTextColor(res.getColorStateList(R.color.white));
        tvIncomingCall.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.standard_text_callernumber_size));
        // A null typeface with Typeface.BOLD gives the default family in bold.
        tvIncomingCall.setTypeface(null, Typeface.BOLD);
        tvIncomingCall.setPadding(tvIncomingCall.getPaddingLeft(), tvIncomingCall.getPaddingTop(), tvIncomingCall.getPaddingRight(), tvIncomingCall.getPaddingBottom());
        durationContainer.addView(tvIncomingCall);

        final TextView tvCallerName = new TextView(context);
        linearParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Dip becomes pixels by density and is cast down; at density 1.5, 10 dip is 15.0 and then
        // 15.
        linearParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, dm);
        tvCallerName.setLayoutParams(linearParams);
        tvCallerName.setId(R.id.text_caller_name);
        tvCallerName.setGravity(Gravity.CENTER_HORIZONTAL);
        // A single line keeps a long name from growing the column's height.
        tvCallerName.setSingleLine(true);
        tvCallerName.setText("Unknown");
        tvCallerName.setTextColor(res.getColorStateList(R.color.white));
        tvCallerName.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.standard_text_caller_size));
        tvCallerName.setPadding(tvCallerName.getPaddingLeft(), tvCallerName.getPaddingTop(), tvCallerName.getPaddingRight(), tvCallerName.getPaddingBottom());
        callerInfoLayout.addView(tvCallerName);

        final TextView tvCallerNumber = new TextView(context);
        linearParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The cast truncates toward zero, so at density 0.75 this 0.75 px margin becomes 0.
        linearParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, dm);
        tvCallerNumber.setLayoutParams(linearParams);
        tvCallerNumber.setId(R.id.text_caller_number);
        tvCallerNumber.setGravity(Gravity.CENTER_HORIZONTAL);
        tvCallerNumber.setSingleLine(true);
        tvCallerNumber.setText("0-800-123-456");
        tvCallerNumber.setTextColor(res.getColorStateList(R.color.white));
        tvCallerNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.standard_text_callernumber_size));
        tvCallerNumber.setPadding(tvCallerNumber.getPaddingLeft(), tvCallerNumber.getPaddingTop(), tvCallerNumber.getPaddingRight(), tvCallerNumber.getPaddingBottom());
        callerInfoLayout.addView(tvCallerNumber);

        final TextView tvSliderInfo = new TextView(context);
        linearParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, dm);
        tvSliderInfo.setLayoutParams(linearParams);
        tvSliderInfo.setId(R.id.text_slider_info);
        tvSliderInfo.setGravity(Gravity.CENTER_HORIZONTAL);
        // No text color is set, so this view uses the theme's default text color.
        tvSliderInfo.setText(context.getString(R.string.label_unknown));
        tvSliderInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.standard_text_callernumber_size));
        // GONE adds no height to the column until the view is shown.
        tvSliderInfo.setVisibility(View.GONE);
        tvSliderInfo.setPadding(tvSliderInfo.getPaddingLeft(), tvSliderInfo.getPaddingTop(), tvSliderInfo.getPaddingRight(), tvSliderInfo.getPaddingBottom());
        callerInfoLayout.addView(tvSliderInfo);

        final LinearLayout incallPane = new LinearLayout(context);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        incallPane.setLayoutParams(params);
        incallPane.setId(R.id.incallPane);
        incallPane.setOrientation(LinearLayout.VERTICAL);
        // Both bottom panes overlap. This one starts INVISIBLE while the incoming pane is VISIBLE,
        // so only the incoming controls show at first.
        incallPane.setVisibility(View.INVISIBLE);
        incallPane.setPadding(incallPane.getPaddingLeft(), incallPane.getPaddingTop(), incallPane.getPaddingRight(), incallPane.getPaddingBottom());
        this.addView(incallPane);

        final LinearLayout buttonBar = new LinearLayout(context);
        linearParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buttonBar.setLayoutParams(linearParams);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setPadding(buttonBar.getPaddingLeft(), buttonBar.getPaddingTop(), buttonBar.getPaddingRight(), buttonBar.getPaddingBottom());
        incallPane.addView(buttonBar);

        final ToggleButton dialpadButton = new ToggleButton(context);
        // Base width is 1 dip in pixels, since the outer PX conversion returns its input. Weight 1
        // on all four buttons splits the leftover row width equally: on a 720 px row at density 2,
        // each gets 2 + (720 - 8) / 4 = 180 px.
        linearParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, dm), dm), LayoutParams.WRAP_CONTENT);
        linearParams.weight = 1.0f;
        dialpadButton.setLayoutParams(linearParams);
        dialpadButton.setId(R.id.bluetoothButton);
        dialpadButton.setGravity(Gravity.CENTER);
        dialpadButton.setBackgroundResource(R.drawable.style6_button_in_call);
        dialpadButton.setTextAppearance(context, android.R.style.TextAppearance_Small);
        // The color comes after setTextAppearance, which sets its own color; swapping the two
        // calls would let the appearance's color win.
        dialpadButton.setTextColor(res.getColorStateList(R.color.white));
        dialpadButton.setSingleLine(true);
        dialpadButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Passing the icon in the top slot draws it above the label.
        dialpadButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.style6_ic_dialpad, 0, 0);
        dialpadButton.setTextOff(context.getString(R.string.label_dialpad));
        dialpadButton.setTextOn(context.getString(R.string.label_dialpad));
        // The on and off labels match, so toggling leaves the text unchanged; ToggleButton
        // refreshes its shown label in setChecked, which is why that call follows the label
        // setters.
        dialpadButton.setChecked(false);
        dialpadButton.setPadding(dialpadButton.getPaddingLeft(), dialpadButton.getPaddingTop(), dialpadButton.getPaddingRight(), dialpadButton.getPaddingBottom());
        buttonBar.addView(dialpadButton);

        final ToggleButton muteButton = new ToggleButton(context);
        // This button is set up the same way as the dialpad button; only its id, icon and labels
        // differ.
        linearParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, dm), dm), LayoutParams.WRAP_CONTENT);
        linearParams.weight = 1.0f;
        muteButton.setLayoutParams(linearParams);
        muteButton.setId(R.id.muteButton);
        muteButton.setGravity(Gravity.CENTER);
        muteButton.setBackgroundResource(R.drawable.style6_button_in_call);
        muteButton.setTextAppearance(context, android.R.style.TextAppearance_Small);
        muteButton.setTextColor(res.getColorStateList(R.color.white));
        muteButton.setSingleLine(true);
        muteButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        muteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.style6_ic_microphone, 0, 0);
        muteButton.setTextOff(context.getString(R.string.label_mute));
        muteButton.setTextOn(context.getString(R.string.label_mute));
        muteButton.setChecked(false);
        muteButton.setPadding(muteButton.getPaddingLeft(), muteButton.getPaddingTop(), muteButton.getPaddingRight(), muteButton.getPaddingBottom());
        buttonBar.addView(muteButton);

        final ToggleButton speakerButton = new ToggleButton(context);
        // The third equally weighted button, with the same width rule as the others.
        linearParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, dm), dm), LayoutParams.WRAP_CONTENT);
        linearParams.weight = 1.0f;
        speakerButton.setLayoutParams(linearParams);
        speakerButton.setId(R.id.speakerButton);
        speakerButton.setGravity(Gravity.CENTER);
        speakerButton.setBackgroundResource(R.drawable.style6_button_in_call);
        speakerButton.setTextAppearance(context, android.R.style.TextAppearance_Small);
        speakerButton.setTextColor(res.getColorStateList(R.color.white));
        speakerButton.setSingleLine(true);
        speakerButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        speakerButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.style6_ic_speaker, 0, 0);
        speakerButton.setTextOff(context.getString(R.string.label_speaker));
        speakerButton.setTextOn(context.getString(R.string.label_speaker));
        speakerButton.setChecked(false);
        speakerButton.setPadding(speakerButton.getPaddingLeft(), speakerButton.getPaddingTop(), speakerButton.getPaddingRight(), speakerButton.getPaddingBottom());
        buttonBar.addView(speakerButton);

        final ToggleButton contactsButton = new ToggleButton(context);
        // The last of four weighted buttons; adding another with weight 1 would cut each share of
        // the leftover width to a fifth.
        linearParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, dm), dm), LayoutParams.WRAP_CONTENT);
        linearParams.weight = 1.0f;
        contactsButton.setLayoutParams(linearParams);
        contactsButton.setId(R.id.contactsButton);
        contactsButton.setGravity(Gravity.CENTER);
        contactsButton.setBackgroundResource(R.drawable.style6_button_in_call);
        contactsButton.setTextAppearance(context, android.R.style.TextAppearance_Small);
        contactsButton.setTextColor(res.getColorStateList(R.color.white));
        contactsButton.setSingleLine(true);
        contactsButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        contactsButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.style6_ic_contacts, 0, 0);
        contactsButton.setTextOff(context.getString(R.string.label_contacts));
        contactsButton.setTextOn(context.getString(R.string.label_contacts));
        contactsButton.setChecked(false);
        contactsButton.setPadding(contactsButton.getPaddingLeft(), contactsButton.getPaddingTop(), contactsButton.getPaddingRight(), contactsButton.getPaddingBottom());
        buttonBar.addView(contactsButton);

        final RelativeLayout endCallButton = new RelativeLayout(context);
        // Fixed height of 50 dip; at density 3 that is 150 px, with 20 dip margins of 60 px above
        // and below.
        linearParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, dm), dm));
        linearParams.gravity = Gravity.CENTER;
        linearParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, dm);
        linearParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, dm);
        endCallButton.setLayoutParams(linearParams);
        endCallButton.setId(R.id.endCallButton);
        // As a RelativeLayout, this bar lets its label below be centered with CENTER_IN_PARENT.
        endCallButton.setBackgroundResource(R.drawable.fc_style6_incall_button_end);
        endCallButton.setPadding(endCallButton.getPaddingLeft(), endCallButton.getPaddingTop(), endCallButton.getPaddingRight(), endCallButton.getPaddingBottom());
        incallPane.addView(endCallButton);

        final TextView tvEndCall = new TextView(context);
        // These params are for a RelativeLayout because the end-call bar is the parent. Wrap width
        // plus CENTER_IN_PARENT centers the icon and the text together as one unit.
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        tvEndCall.setLayoutParams(params);
        tvEndCall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.style6_end_call_phone, 0, 0, 0);
        tvEndCall.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, dm));
        // The phone icon sits left of the text with a 10 dip gap, and the gravity centers both
        // vertically in the full bar height.
        tvEndCall.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tvEndCall.setText(context.getString(R.string.label_end_call));
        tvEndCall.setTextColor(res.getColorStateList(R.color.white));
        tvEndCall.setPadding(tvEndCall.getPaddingLeft(), tvEndCall.getPaddingTop(), tvEndCall.getPaddingRight(), tvEndCall.getPaddingBottom());
        endCallButton.addView(tvEndCall);

        final View blackScr = new View(context);
        blackScr.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        blackScr.setId(R.id.blackScr);
        // Opaque black. Added after the panes and frame, it draws over them and covers the whole
        // screen when shown.
        blackScr.setBackgroundColor(0xFF000000);
        blackScr.setVisibility(View.GONE);
        blackScr.setPadding(blackScr.getPaddingLeft(), blackScr.getPaddingTop(), blackScr.getPaddingRight(), blackScr.getPaddingBottom());
        this.addView(blackScr);

        final View holdPane = new View(context);
        // Zero dip gives a 0 by 0 pixel size, so the view covers no area even if made visible.
        params = new LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, dm), dm), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, dm), dm));
        holdPane.setLayoutParams(params);
        holdPane.setId(R.id.holdPane);
        // Alpha 0 makes the background fully transparent.
        holdPane.setBackgroundColor(0x00000000);
        holdPane.setVisibility(View.GONE);
        holdPane.setPadding(holdPane.getPaddingLeft(), holdPane.getPaddingTop(), holdPane.getPaddingRight(), holdPane.getPaddingBottom());
        this.addView(holdPane);
    }
}
