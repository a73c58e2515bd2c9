/*
 * Builds, in code, a vertical screen for editing one caller. From top to bottom it holds a title
 * bar, a photo area with Remove and Change buttons, name and phone fields each with an erase icon,
 * and an OK / Cancel row. All the work happens in the constructor, and children appear on screen
 * in the order addView is called. The class keeps no fields or listeners, so the buttons, fields,
 * icons and photo get resource ids and other code must look them up by id to read or react to
 * them. Sizes given in dp are turned into pixels with the screen's DisplayMetrics and truncated to
 * int.
 */
package eu.ixtero.fakemeacall.pro.ui.incall;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.ixtero.fakemeacall.pro.R;

/**
 * The root is a vertical LinearLayout, so moving a block of addView code below also moves that
 * section on screen.
 */
public final class CallerEditView extends LinearLayout {
    public CallerEditView(Context context) {
        super(context);
        // The metrics are read once and serve every dp-to-pixel conversion in this constructor, so
        // all sizes follow the density in effect when the view is built.
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        setId(R.id.historyView);
        setBackgroundResource(R.drawable.bg);
        setOrientation(VERTICAL);
        // Every side is 0 px.
        setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 0.0F, displayMetrics),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 0.0F, displayMetrics),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 0.0F, displayMetrics),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 0.0F, displayMetrics));

        TextView titleView = new TextView(context);
        // This title fills the width and is as tall as its text.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(titleParams);
        titleView.setId(R.id.title);
        titleView.setBackgroundResource(R.drawable.header);
        // The text is centred vertically and stays left-aligned.
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        // getColorStateList returns a colour list, so the text colour can vary with view state if
        // the resource defines states.
        titleView.setTextColor(resources.getColorStateList(R.color.white));
        // A bare number in setTextSize is taken as sp, so 14 scales with the user's font size
        // setting; the same holds for every 14.0F below.
        titleView.setTextSize(14.0F);
        // A null family keeps the default font.
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setBackgroundResource(R.drawable.header_main);
        // The text comes from a string resource, so it follows the device locale.
        titleView.setText(context.getString(R.string.label_edit_callers));
        // For example, 10 dp at density 2.0 gives 20 px, and the int cast truncates any fraction.
        titleView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics),
                titleView.getPaddingTop(),
                titleView.getPaddingRight(),
                titleView.getPaddingBottom());

        addView(titleView);

        // This RelativeLayout lets the photo frame be pinned left while the button column is
        // placed to its right by an id rule. Its wrapped height is at least 115 dp: the frame's 95
        // dp plus its 10 dp top and bottom margins.
        RelativeLayout photoSection = new RelativeLayout(context);
        LinearLayout.LayoutParams photoSectionParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        photoSection.setLayoutParams(photoSectionParams);
        photoSection.setPadding(photoSection.getPaddingLeft(),
                photoSection.getPaddingTop(),
                photoSection.getPaddingRight(),
                photoSection.getPaddingBottom());

        addView(photoSection);

        FrameLayout photoFrame = new FrameLayout(context);
        // The inner call turns 95 dp into pixels. The outer call uses px, which returns its value
        // unchanged, so the frame is a 95 dp square. At density 1.5 that is 142.5, truncated to
        // 142 px.
        RelativeLayout.LayoutParams photoFrameParams = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 95.0F, displayMetrics), displayMetrics), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 95.0F, displayMetrics), displayMetrics));
        // The frame sits at the left edge, centred against the button column's height.
        photoFrameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        photoFrameParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Each 10 dp margin is 20 px at density 2.0.
        photoFrameParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics);
        photoFrameParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics);
        photoFrameParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics);
        photoFrameParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics);
        photoFrameParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics);
        photoFrame.setLayoutParams(photoFrameParams);
        // The button column's RIGHT_OF rule refers to this id. Without it, that rule would find no
        // anchor and the column would start at the left edge, over the frame.
        photoFrame.setId(R.id.callerPhotoFrame);
        photoFrame.setBackgroundResource(R.drawable.photo_frame);
        // The 3 dp padding insets both children from the frame drawable's edges, so the frame
        // border stays visible around them.
        photoFrame.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, displayMetrics),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, displayMetrics),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, displayMetrics),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, displayMetrics));


        photoSection.addView(photoFrame);

        ImageView photoBackground = new ImageView(context);
        // MATCH_PARENT on both axes makes the grey fill the frame's padded interior, behind the
        // photo.
        FrameLayout.LayoutParams photoBackgroundParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        photoBackgroundParams.gravity = Gravity.CENTER;
        photoBackground.setLayoutParams(photoBackgroundParams);
        photoBackground.setId(R.id.callerPhotoBg);
        // An opaque light grey.
        photoBackground.setBackgroundColor(0xffececec);
        photoBackground.setPadding(photoBackground.getPaddingLeft(),
                photoBackground.getPaddingTop(),
                photoBackground.getPaddingRight(),
                photoBackground.getPaddingBottom());

        photoFrame.addView(photoBackground);

        ImageView photoView = new ImageView(context);
        // A fixed 90 dp square centred in the frame, 180 px at density 2.0.
        FrameLayout.LayoutParams photoParams = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90.0F, displayMetrics), displayMetrics), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90.0F, displayMetrics), displayMetrics));
        photoParams.gravity = Gravity.CENTER;
        photoView.setLayoutParams(photoParams);
        photoView.setId(R.id.callerPhoto);
        photoView.setAdjustViewBounds(true);
        photoView.setSaveEnabled(true);
        // FIT_XY stretches the image over the whole square on both axes, so a non-square picture
        // is distorted rather than cropped or letterboxed.
        photoView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The default contact drawable shows until another image is set on this view.
        photoView.setImageResource(R.drawable.default_contact);
        photoView.setPadding(photoView.getPaddingLeft(),
                photoView.getPaddingTop(),
                photoView.getPaddingRight(),
                photoView.getPaddingBottom());

        // FrameLayout draws children in the order they were added, so the photo is drawn over the
        // grey background.
        photoFrame.addView(photoView);

        LinearLayout photoButtons = new LinearLayout(context);
        // The button column takes the width that remains to the right of the photo frame.
        RelativeLayout.LayoutParams photoButtonsParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        photoButtonsParams.addRule(RelativeLayout.RIGHT_OF, R.id.callerPhotoFrame);
        photoButtons.setLayoutParams(photoButtonsParams);
        photoButtons.setOrientation(VERTICAL);
        // 10 dp of padding on every side keeps the buttons off the frame and the screen edge; at
        // density 1.5 each side is 15 px.
        photoButtons.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics));

        photoSection.addView(photoButtons);

        Button removePhotoButton = new Button(context);
        // Zero height with weight 1 lets the column share its height out by weight. Both buttons
        // use 1, so they get equal shares. The inner conversion of 0 dp is 0 at any density.
        LinearLayout.LayoutParams removePhotoParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, displayMetrics), displayMetrics));
        // Only the upper button has a bottom margin, and that margin is the 10 dp gap between the
        // two.
        removePhotoParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics);
        removePhotoParams.weight = 1.0F;
        removePhotoButton.setLayoutParams(removePhotoParams);
        removePhotoButton.setId(R.id.buttonRemovePhoto);
        // All four buttons in this view use the same toggle background and text colour list, so
        // changing either resource restyles them all together.
        removePhotoButton.setBackgroundResource(R.drawable.fc_toggle_button);
        removePhotoButton.setText(context.getString(R.string.label_remove));
        removePhotoButton.setTextColor(resources.getColorStateList(R.color.fc_toggle_text_color));
        removePhotoButton.setPadding(removePhotoButton.getPaddingLeft(),
                removePhotoButton.getPaddingTop(),
                removePhotoButton.getPaddingRight(),
                removePhotoButton.getPaddingBottom());

        photoButtons.addView(removePhotoButton);

        Button changePhotoButton = new Button(context);
        LinearLayout.LayoutParams changePhotoParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, displayMetrics), displayMetrics));
        changePhotoParams.weight = 1.0F;
        changePhotoButton.setLayoutParams(changePhotoParams);
        changePhotoButton.setId(R.id.buttonChangePhoto);
        changePhotoButton.setBackgroundResource(R.drawable.fc_toggle_button);
        changePhotoButton.setText(context.getString(R.string.label_change));
        changePhotoButton.setTextColor(resources.getColorStateList(R.color.fc_toggle_text_color));
        changePhotoButton.setPadding(changePhotoButton.getPaddingLeft(),
                changePhotoButton.getPaddingTop(),
                changePhotoButton.getPaddingRight(),
                changePhotoButton.getPaddingBottom());

        photoButtons.addView(changePhotoButton);

        // A section header over the caller's details, with a fixed height of 25 dp.
        TextView detailsHeader = new TextView(context);
        LinearLayout.LayoutParams detailsHeaderParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0F, displayMetrics), displayMetrics));
        detailsHeader.setLayoutParams(detailsHeaderParams);
        detailsHeader.setBackgroundResource(R.drawable.header);
        detailsHeader.setGravity(Gravity.CENTER_VERTICAL);
        detailsHeader.setText(context.getString(R.string.label_caller_details));
        detailsHeader.setTextColor(resources.getColorStateList(R.color.white));
        detailsHeader.setTextSize(14.0F);
        detailsHeader.setTypeface(null, Typeface.BOLD);
        // setPadding replaces all four sides, so top and right are read back to keep any padding
        // the header background gave them. Only the left (10 dp) and the bottom (2 dp) change, and
        // the bottom padding lifts the vertically centred text slightly.
        detailsHeader.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics),
                detailsHeader.getPaddingTop(),
                detailsHeader.getPaddingRight(),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, displayMetrics));

        addView(detailsHeader);

        LinearLayout detailsLayout = new LinearLayout(context);
        // Zero height with weight 1 gives this block the vertical space the root has left after
        // its fixed and wrapped siblings. When the root has more height than those siblings need,
        // this pushes the save header and button row to the bottom.
        LinearLayout.LayoutParams detailsParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, displayMetrics), displayMetrics));
        // The 10 dp margins on every side inset the fields; at density 2.0 that is 20 px per side.
        detailsParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics);
        detailsParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics);
        detailsParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics);
        detailsParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics);
        detailsParams.weight = 1.0F;
        detailsLayout.setLayoutParams(detailsParams);
        // The label and row pairs stack downward.
        detailsLayout.setOrientation(VERTICAL);
        detailsLayout.setPadding(detailsLayout.getPaddingLeft(),
                detailsLayout.getPaddingTop(),
                detailsLayout.getPaddingRight(),
                detailsLayout.getPaddingBottom());

        addView(detailsLayout);


        // Each detail is a fixed 25 dp label followed by a row that holds an edit box and an erase
        // icon.
        TextView nameLabel = new TextView(context);
        LinearLayout.LayoutParams nameLabelParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0F, displayMetrics), displayMetrics));
        nameLabel.setLayoutParams(nameLabelParams);
        nameLabel.setGravity(Gravity.CENTER_VERTICAL);
        nameLabel.setText(context.getString(R.string.label_name));
        nameLabel.setTextColor(resources.getColorStateList(R.color.black));
        nameLabel.setTextSize(14.0F);
        // Only the left padding changes, to 5 dp; the other sides are read back and kept because
        // setPadding sets all four.
        nameLabel.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, displayMetrics),
                nameLabel.getPaddingTop(),
                nameLabel.getPaddingRight(),
                nameLabel.getPaddingBottom());

        detailsLayout.addView(nameLabel);

        // A LinearLayout is horizontal by default, so the edit box and erase icon sit side by
        // side.
        LinearLayout nameRow = new LinearLayout(context);
        LinearLayout.LayoutParams nameRowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        nameRow.setLayoutParams(nameRowParams);
        nameRow.setPadding(nameRow.getPaddingLeft(),
                nameRow.getPaddingTop(),
                nameRow.getPaddingRight(),
                nameRow.getPaddingBottom());

        detailsLayout.addView(nameRow);

        EditText nameEdit = new EditText(context);
        // Zero width with weight 2 gives the edit box all the width the erase icon leaves. The
        // icon has no weight, so the value 2 has no other weighted child to be weighed against.
        // Example: a 300 px row with a 48 px icon leaves 252 px for the box.
        LinearLayout.LayoutParams nameEditParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, displayMetrics), displayMetrics), LayoutParams.WRAP_CONTENT);
        nameEditParams.weight = 2.0F;
        nameEdit.setLayoutParams(nameEditParams);
        nameEdit.setId(R.id.callerName);
        nameEdit.setGravity(Gravity.CENTER_VERTICAL);
        // No multi-line flag is set, so setInputType makes the field single-line; the person-name
        // variation lets the keyboard adapt its suggestions to names.
        nameEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        nameEdit.setText("");
        nameEdit.setTextSize(14.0F);
        // EditText's own background supplies top, right and bottom padding, which are read back
        // and kept while the left changes to 10 dp.
        nameEdit.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics),
                nameEdit.getPaddingTop(),
                nameEdit.getPaddingRight(),
                nameEdit.getPaddingBottom());

        nameRow.addView(nameEdit);

        ImageView nameErase = new ImageView(context);
        // With WRAP_CONTENT and no weight, the icon is sized to its drawable and measured before
        // the remaining width goes to the weighted edit box.
        LinearLayout.LayoutParams nameEraseParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameErase.setLayoutParams(nameEraseParams);
        // The icon gets an id but is neither made clickable nor given a listener in this view.
        nameErase.setId(R.id.callerNameErase);
        nameErase.setImageResource(R.drawable.btn_close_normal);
        nameErase.setPadding(nameErase.getPaddingLeft(),
                nameErase.getPaddingTop(),
                nameErase.getPaddingRight(),
                nameErase.getPaddingBottom());

        nameRow.addView(nameErase);

        // The phone pair repeats the name pair's sizes; only the label text, the ids and the input
        // type differ.
        TextView phoneLabel = new TextView(context);
        LinearLayout.LayoutParams phoneLabelParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0F, displayMetrics), displayMetrics));
        phoneLabel.setLayoutParams(phoneLabelParams);
        phoneLabel.setGravity(Gravity.CENTER_VERTICAL);
        phoneLabel.setText(context.getString(R.string.label_phone));
        phoneLabel.setTextColor(resources.getColorStateList(R.color.black));
        phoneLabel.setTextSize(14.0F);
        phoneLabel.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, displayMetrics),
                phoneLabel.getPaddingTop(),
                phoneLabel.getPaddingRight(),
                phoneLabel.getPaddingBottom());

        detailsLayout.addView(phoneLabel);

        LinearLayout phoneRow = new LinearLayout(context);
        LinearLayout.LayoutParams phoneRowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        phoneRow.setLayoutParams(phoneRowParams);
        phoneRow.setPadding(phoneRow.getPaddingLeft(),
                phoneRow.getPaddingTop(),
                phoneRow.getPaddingRight(),
                phoneRow.getPaddingBottom());

        detailsLayout.addView(phoneRow);

        EditText phoneEdit = new EditText(context);
        LinearLayout.LayoutParams phoneEditParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, displayMetrics), displayMetrics), LayoutParams.WRAP_CONTENT);
        phoneEditParams.weight = 2.0F;
        phoneEdit.setLayoutParams(phoneEditParams);
        phoneEdit.setId(R.id.callerPhone);
        phoneEdit.setGravity(Gravity.CENTER_VERTICAL);
        // The phone class brings up the phone dialpad keyboard.
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneEdit.setText("");
        phoneEdit.setTextSize(14.0F);
        phoneEdit.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics),
                phoneEdit.getPaddingTop(),
                phoneEdit.getPaddingRight(),
                phoneEdit.getPaddingBottom());

        phoneRow.addView(phoneEdit);

        ImageView phoneErase = new ImageView(context);
        LinearLayout.LayoutParams phoneEraseParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        phoneErase.setLayoutParams(phoneEraseParams);
        phoneErase.setId(R.id.callerPhoneErase);
        phoneErase.setImageResource(R.drawable.btn_close_normal);
        phoneErase.setPadding(phoneErase.getPaddingLeft(),
                phoneErase.getPaddingTop(),
                phoneErase.getPaddingRight(),
                phoneErase.getPaddingBottom());

        phoneRow.addView(phoneErase);

        // Header over the OK / Cancel row, styled like the details header: 25 dp tall, bold 14 sp
        // white text, 10 dp left and 2 dp bottom padding.
        TextView saveHeader = new TextView(context);
        LinearLayout.LayoutParams saveHeaderParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0F, displayMetrics), displayMetrics));
        saveHeader.setLayoutParams(saveHeaderParams);
        saveHeader.setBackgroundResource(R.drawable.header);
        saveHeader.setGravity(Gravity.CENTER_VERTICAL);
        saveHeader.setText(context.getString(R.string.label_save_caller));
        saveHeader.setTextColor(resources.getColorStateList(R.color.white));
        saveHeader.setTextSize(14.0F);
        saveHeader.setTypeface(null, Typeface.BOLD);
        saveHeader.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics),
                saveHeader.getPaddingTop(),
                saveHeader.getPaddingRight(),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, displayMetrics));

        addView(saveHeader);

        // Horizontal by default, so OK and Cancel sit side by side. Its height wraps the buttons,
        // leaving the spare vertical space to the weighted details block.
        LinearLayout buttonsLayout = new LinearLayout(context);
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The same 10 dp inset on every side as the details block, so the buttons line up with the
        // fields above.
        buttonsParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics);
        buttonsParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics);
        buttonsParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics);
        buttonsParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, displayMetrics);
        buttonsLayout.setLayoutParams(buttonsParams);
        buttonsLayout.setPadding(buttonsLayout.getPaddingLeft(),
                buttonsLayout.getPaddingTop(),
                buttonsLayout.getPaddingRight(),
                buttonsLayout.getPaddingBottom());

        addView(buttonsLayout);

        Button okButton = new Button(context);
        // Zero width with weight 1 on both buttons splits the row evenly after margins. OK's 5 dp
        // right margin and Cancel's 5 dp left margin make a 10 dp gap. Example at density 2.0: a
        // 600 px row minus 20 px of margins leaves 580 px, 290 px per button.
        LinearLayout.LayoutParams okParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, displayMetrics), displayMetrics), LayoutParams.WRAP_CONTENT);
        okParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, displayMetrics);
        okParams.weight = 1.0F;
        okButton.setLayoutParams(okParams);
        // OK is added first, so it sits on the left.
        okButton.setId(R.id.buttonOK);
        okButton.setBackgroundResource(R.drawable.fc_toggle_button);
        okButton.setText(context.getString(R.string.label_ok));
        okButton.setTextColor(resources.getColorStateList(R.color.fc_toggle_text_color));
        okButton.setPadding(okButton.getPaddingLeft(),
                okButton.getPaddingTop(),
                okButton.getPaddingRight(),
                okButton.getPaddingBottom());

        buttonsLayout.addView(okButton);

        Button cancelButton = new Button(context);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, displayMetrics), displayMetrics), LayoutParams.WRAP_CONTENT);
        // This mirrors OK's right margin so the gap is split evenly between the two buttons.
        cancelParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, displayMetrics);
        cancelParams.weight = 1.0F;
        cancelButton.setLayoutParams(cancelParams);
        cancelButton.setId(R.id.buttonCancel);
        cancelButton.setBackgroundResource(R.drawable.fc_toggle_button);
        cancelButton.setText(context.getString(R.string.label_cancel));
        cancelButton.setTextColor(resources.getColorStateList(R.color.fc_toggle_text_color));
        cancelButton.setPadding(cancelButton.getPaddingLeft(),
                cancelButton.getPaddingTop(),
                cancelButton.getPaddingRight(),
                cancelButton.getPaddingBottom());

        buttonsLayout.addView(cancelButton);
    }
}
