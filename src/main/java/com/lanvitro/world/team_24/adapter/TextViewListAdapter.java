/*
 * Binds TextViewModel entries into item_textview_list rows, each with a title and an HTML
 * description. onCreateViewHolder inflates the row and ViewHolder finds its two text views.
 * onBindViewHolder hides empty titles and renders the description with clickable links. The class
 * also offers makeSpannable for <b>-tag bolding, plus a stored listener and selectedPosition that
 * binding does not read.
 */
package com.lanvitro.world.team_24.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvitro.world.team_24.R;
import com.lanvitro.world.team_24.localData.CustomTypefaceSpan;
import com.lanvitro.world.team_24.model.MenuModel;
import com.lanvitro.world.team_24.model.TextViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewListAdapter extends BaseAdapter<TextViewModel, TextViewListAdapter.ViewHolder> {

    /**
     * Starts at 0. Storing null through the setter makes the int getter throw on unboxing.
     */
    private Integer selectedPosition = 0;
    private Activity context;

    private final OnItemClickListener mListener;

    public TextViewListAdapter(Activity context, OnItemClickListener listener){

        mListener = listener;
        this.context = context;

    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_textview_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TextViewModel item = getItem(holder.getAdapterPosition());


        // Only an empty title hides the view. getTitle() must not be null, or equals throws.
        if(item.getTitle().equals("")){
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setVisibility(View.VISIBLE);
        }

        // LinkMovementMethod lets taps on links in the rendered HTML be handled instead of being
        // ignored as plain text.
        holder.tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tvDesc.setLinksClickable(true);

        // Html.fromHtml parses the description's markup into styled text and link spans. getDesc()
        // is expected to be non-null.
        holder.tvDesc.setText(Html.fromHtml(item.getDesc()));
        // The title is set even when hidden, so the view always holds the current item's value.
        holder.tvTitle.setText(item.getTitle());

    }

    public class ViewHolder extends BaseAdapter.BaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDesc)
        TextView tvDesc;

        public ViewHolder(View view) {

             super(view);

            tvTitle = view.findViewById(R.id.tvTitle);
            tvDesc = view.findViewById(R.id.tvDesc);
        }

    }

    public interface OnItemClickListener {
        void onClick(View view, int position, MenuModel item);
    }

    public int getSelectedItem() {
        return selectedPosition;
    }

    public void setSelectedItem(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Turns each regex match into its inner text wrapped in a bold span and copies the text
     * between matches unchanged. It works the same way as the method of this name in
     * MenuTextDetailAdapter. The match must begin with openTag and end with closeTag, because the
     * tags are removed by length.
     */
    public SpannableStringBuilder makeSpannable(String text, String regex, String openTag, String closeTag) {
        StringBuffer sb = new StringBuffer();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(text);

        // Example with "<b>.+?</b>": "x <b>a</b> y <b>bc</b>" gives two matches. The result is "x
        // a y bc" with spans over [2,3) and [6,8).
        while (m.find()) {
            // Clearing sb ensures only the text since the previous match plus this replacement
            // gets appended to ssb.
            sb.setLength(0); // clear the StringBuffer
            String matchStr = m.group();
            String replaceStr = matchStr.substring(openTag.length(), matchStr.length()-closeTag.length());
            // quoteReplacement keeps $ and \ in the inner text literal.
            m.appendReplacement(sb, Matcher.quoteReplacement(replaceStr));
            ssb.append(sb.toString());
            int end = ssb.length();
            // The inner text sits at the end of ssb, so its start is the new length minus the
            // inner text's length.
            int start = end - replaceStr.length();
            CustomTypefaceSpan face =  new CustomTypefaceSpan("", Typeface.DEFAULT_BOLD);
            // The span ends exactly at the current end, and EXCLUSIVE_EXCLUSIVE keeps text
            // appended afterwards from turning bold.
            ssb.setSpan(face, start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sb.setLength(0); // clear StringBuffer one last time
        // appendTail adds whatever follows the last match, or the whole input when there were no
        // matches.
        m.appendTail(sb);
        ssb.append(sb.toString());
        return ssb;
    }

}
