/*
 * Builds a calls-screen panel entirely in code instead of from XML: a bold title bar, a scrolling
 * list, a placeholder panel that starts hidden, a second header bar, and a row of three
 * equal-width buttons. Each child is added to this vertical layout in order, so the order of the
 * addView calls sets the order from top to bottom. The constructor attaches no adapter, listener
 * or data. It gives the child views resource IDs so they can be looked up later, and the class
 * keeps no fields of its own.
 */
package eu.ixtero.fakemeacall.pro.ui.incall;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.ixtero.fakemeacall.pro.R;

/**
 * A vertical LinearLayout whose setup is all done once, in the constructor.
 */
public final class CallersView extends LinearLayout {
    public CallersView(Context context) {
        super(context);
        Resources resources = context.getResources();
        // The display metrics drive every dp-to-pixel conversion below. For example, 10dp at
        // density 2.0 gives 20.0, and the int cast truncates that to 20px.
        DisplayMetrics metrics = resources.getDisplayMetrics();
        setId(R.id.callers);
        setBackgroundResource(R.drawable.bg);
        setOrientation(LinearLayout.VERTICAL);
        // COMPLEX_UNIT_PX returns its value without scaling, so each of these calls yields 0 and
        // the layout has zero padding on every side.
        setPadding(
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 0.0f, metrics),
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 0.0f, metrics),
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 0.0f, metrics),
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 0.0f, metrics));
        TextView titleView = new TextView(context);
        titleView.setLayoutParams(
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        titleView.setId(R.id.title);
        // A second setBackgroundResource call follows with header_main, and that later drawable
        // replaces this one.
        titleView.setBackgroundResource(R.drawable.header);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setTextColor(resources.getColorStateList(R.color.white));
        // With no unit given, setTextSize treats the value as scaled pixels (sp), so the text
        // follows the user's font-size setting.
        titleView.setTextSize(14.0f);
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setBackgroundResource(R.drawable.header_main);
        titleView.setText(context.getString(R.string.label_callers));
        // Only the left padding changes, to 10dp. The other three sides are read back from the
        // view, so they keep the padding the background drawable supplied. That is why this call
        // must come after the background is set.
        titleView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, metrics), titleView.getPaddingTop(), titleView.getPaddingRight(), titleView.getPaddingBottom());
        addView(titleView);
        ListView listView = new ListView(context);
        LinearLayout.LayoutParams listViewLayoutParams =
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        // With weight 1, the list takes the leftover height of the column. The placeholder panel
        // also has weight 1, but while it is GONE it claims no space.
        listViewLayoutParams.weight = 1.0f;
        listView.setLayoutParams(listViewLayoutParams);
        listView.setId(R.id.callersList);
        // A transparent cache colour hint lets the bg drawable show through while the list
        // scrolls, instead of a solid fill colour.
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setSelector(R.drawable.fc_sel_listitem);
        listView.setPadding(
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 0.0f, metrics),
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 0.0f, metrics),
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 0.0f, metrics),
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 0.0f, metrics));
        addView(listView);
        RelativeLayout emptyView = new RelativeLayout(context);
        LinearLayout.LayoutParams emptyViewLayoutParams =
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The placeholder panel gets a 10dp margin on all four sides, converted to whole pixels.
        emptyViewLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, metrics);
        emptyViewLayoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, metrics);
        emptyViewLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, metrics);
        emptyViewLayoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, metrics);
        emptyViewLayoutParams.weight = 1.0f;
        emptyView.setLayoutParams(emptyViewLayoutParams);
        emptyView.setId(R.id.emptyView);
        // The panel starts GONE, so it takes no room and does not share the weighted height with
        // the list until its visibility changes.
        emptyView.setVisibility(View.GONE);
        // This reads the panel's own padding and writes it back unchanged. The same pattern recurs
        // on later views.
        emptyView.setPadding(emptyView.getPaddingLeft(), emptyView.getPaddingTop(), emptyView.getPaddingRight(), emptyView.getPaddingBottom());
        addView(emptyView);
        TextView emptyViewTextView1 = new TextView(context);
        RelativeLayout.LayoutParams emptyViewTextView1LayoutParams =
            new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first placeholder line is pinned to the top of the panel and centred. Its 10dp
        // bottom margin spaces it from the picture below.
        emptyViewTextView1LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        emptyViewTextView1LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        emptyViewTextView1LayoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, metrics);
        emptyViewTextView1.setLayoutParams(emptyViewTextView1LayoutParams);
        // The picture's BELOW rule refers to this ID, so changing it without updating that rule
        // would break the vertical chain.
        emptyViewTextView1.setId(R.id.emptyCallersShortText);
        emptyViewTextView1.setGravity(Gravity.CENTER);
        emptyViewTextView1.setText(context.getString(R.string.label_callers_empty));
        emptyViewTextView1.setTextColor(resources.getColorStateList(R.color.black));
        emptyViewTextView1.setTextSize(18.0f);
        emptyViewTextView1.setPadding(emptyViewTextView1.getPaddingLeft(), emptyViewTextView1.getPaddingTop(), emptyViewTextView1.getPaddingRight(), emptyViewTextView1.getPaddingBottom());
        emptyView.addView(emptyViewTextView1);
        ImageView emptyViewImageView = new ImageView(context);
        RelativeLayout.LayoutParams emptyViewImageViewLayoutParams =
            new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The chain runs short text, then picture, then long text. Each item is placed BELOW the
        // ID of the one before it, and each is centred horizontally.
        emptyViewImageViewLayoutParams.addRule(RelativeLayout.BELOW, R.id.emptyCallersShortText);
        emptyViewImageViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        emptyViewImageView.setLayoutParams(emptyViewImageViewLayoutParams);
        emptyViewImageView.setId(R.id.imageNoCallers);
        // The picture is set as a background rather than as image content. With WRAP_CONTENT, the
        // view's size comes from that drawable's intrinsic size.
        emptyViewImageView.setBackgroundResource(R.drawable.fc_callers_empty);
        emptyViewImageView.setPadding(emptyViewImageView.getPaddingLeft(), emptyViewImageView.getPaddingTop(), emptyViewImageView.getPaddingRight(), emptyViewImageView.getPaddingBottom());
        emptyView.addView(emptyViewImageView);
        TextView emptyViewTextView2 = new TextView(context);
        RelativeLayout.LayoutParams emptyViewTextView2LayoutParams =
            new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This anchors to the picture's ID. The 10dp top margin separates the text from the
        // picture.
        emptyViewTextView2LayoutParams.addRule(RelativeLayout.BELOW, R.id.imageNoCallers);
        emptyViewTextView2LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        emptyViewTextView2LayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, metrics);
        emptyViewTextView2.setLayoutParams(emptyViewTextView2LayoutParams);
        emptyViewTextView2.setId(R.id.emptyCallersShortText2);
        emptyViewTextView2.setGravity(Gravity.CENTER);
        // Multi-line display is allowed, so the longer placeholder text wraps inside the full
        // panel width instead of being cut to one line.
        emptyViewTextView2.setSingleLine(false);
        emptyViewTextView2.setText(context.getString(R.string.text_callers_empty));
        emptyViewTextView2.setTextColor(resources.getColorStateList(R.color.black));
        emptyViewTextView2.setTextSize(18.0f);
        emptyViewTextView2.setPadding(
            emptyViewTextView2.getPaddingLeft(),
            emptyViewTextView2.getPaddingTop(),
            emptyViewTextView2.getPaddingRight(),
            emptyViewTextView2.getPaddingBottom());
        emptyView.addView(emptyViewTextView2);
        TextView editCallersHeader = new TextView(context);
        // The height is 25dp converted to pixels and truncated, then passed through PX, which
        // leaves it unchanged, and truncated again. At density 1.5, 37.5 becomes 37, and the bar
        // is 37px high.
        editCallersHeader.setLayoutParams(
            new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0f, metrics),
                    metrics)));
        editCallersHeader.setBackgroundResource(R.drawable.header);
        editCallersHeader.setGravity(Gravity.CENTER_VERTICAL);
        editCallersHeader.setText(context.getString(R.string.label_edit_callers));
        editCallersHeader.setTextColor(resources.getColorStateList(R.color.white));
        editCallersHeader.setTextSize(14.0f);
        editCallersHeader.setTypeface(null, Typeface.BOLD);
        // This sets 10dp of left padding, matching the title bar, and 2dp of bottom padding. Top
        // and right keep the values the header background supplied.
        editCallersHeader.setPadding(
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, metrics),
            editCallersHeader.getPaddingTop(),
            editCallersHeader.getPaddingRight(),
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, metrics));
        addView(editCallersHeader);
        LinearLayout buttonsLayout = new LinearLayout(context);
        LinearLayout.LayoutParams buttonsLayoutLayoutParams =
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The button row is inset by 10dp on every side from the surrounding column.
        buttonsLayoutLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, metrics);
        buttonsLayoutLayoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, metrics);
        buttonsLayoutLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, metrics);
        buttonsLayoutLayoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, metrics);
        buttonsLayout.setLayoutParams(buttonsLayoutLayoutParams);
        buttonsLayout.setPadding(buttonsLayout.getPaddingLeft(), buttonsLayout.getPaddingTop(), buttonsLayout.getPaddingRight(), buttonsLayout.getPaddingBottom());
        addView(buttonsLayout);
        Button newButton = new Button(context);
        LinearLayout.LayoutParams newButtonLayoutParams =
            new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, metrics), metrics), LinearLayout.LayoutParams.WRAP_CONTENT);
        newButtonLayoutParams.weight = 1.0f;
        newButton.setLayoutParams(newButtonLayoutParams);
        newButton.setId(R.id.buttonNew);
        newButton.setBackgroundResource(R.drawable.fc_toggle_button);
        newButton.setGravity(Gravity.CENTER);
        newButton.setText(context.getString(R.string.label_new));
        // A colour state list lets the text colour change with the button's state, alongside the
        // fc_toggle_button background.
        newButton.setTextColor(resources.getColorStateList(R.color.fc_toggle_text_color));
        newButton.setPadding(newButton.getPaddingLeft(), newButton.getPaddingTop(), newButton.getPaddingRight(), newButton.getPaddingBottom());
        buttonsLayout.addView(newButton);
        Button contactsButton = new Button(context);
        LinearLayout.LayoutParams contactsButtonLayoutParams =
            new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, metrics), metrics), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the middle button has 10dp side margins, which form the gaps between it and its
        // neighbours. Margins are taken out before the weights share the rest. For example, in a
        // 300px row at density 1.0, 20px goes to margins and each button gets about 93px.
        contactsButtonLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, metrics);
        contactsButtonLayoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, metrics);
        contactsButtonLayoutParams.weight = 1.0f;
        contactsButton.setLayoutParams(contactsButtonLayoutParams);
        contactsButton.setId(R.id.buttonContacts);
        contactsButton.setBackgroundResource(R.drawable.fc_toggle_button);
        contactsButton.setText(context.getString(R.string.label_contacts));
        contactsButton.setTextColor(resources.getColorStateList(R.color.fc_toggle_text_color));
        contactsButton.setPadding(contactsButton.getPaddingLeft(), contactsButton.getPaddingTop(), contactsButton.getPaddingRight(), contactsButton.getPaddingBottom());
        buttonsLayout.addView(contactsButton);
        Button deleteAllButton = new Button(context);
        LinearLayout.LayoutParams deleteAllButtonLayoutParams =
            new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, metrics), metrics), LinearLayout.LayoutParams.WRAP_CONTENT);
        deleteAllButtonLayoutParams.weight = 1.0f;
        deleteAllButton.setLayoutParams(deleteAllButtonLayoutParams);
        // The three buttons have distinct IDs, so code that handles clicks can tell them apart by
        // ID.
        deleteAllButton.setId(R.id.buttonDeleteAll);
        deleteAllButton.setBackgroundResource(R.drawable.fc_toggle_button);
        deleteAllButton.setText(context.getString(R.string.label_delete_all));
        deleteAllButton.setTextColor(resources.getColorStateList(R.color.fc_toggle_text_color));
        deleteAllButton.setPadding(deleteAllButton.getPaddingLeft(), deleteAllButton.getPaddingTop(), deleteAllButton.getPaddingRight(), deleteAllButton.getPaddingBottom());
        // The delete-all button is added last, so it sits at the right end of the row.
        buttonsLayout.addView(deleteAllButton);
    }
}
