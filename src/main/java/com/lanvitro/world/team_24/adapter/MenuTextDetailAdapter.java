/*
 * Binds HomeModel entries into item_menu_text_list rows, each made of a text block and an image.
 * The text goes through makeSpannable, which strips <b>…</b> tags and bolds what they enclosed.
 * The image comes from a resource id, or from an asset file when a url is set. Asset images open
 * MenuGambarDetailActivity on tap, started directly from the stored Activity. The listener and
 * selectedPosition are kept in fields; binding reads neither.
 */
package com.lanvitro.world.team_24.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lanvitro.world.team_24.MenuGambarDetailActivity;
import com.lanvitro.world.team_24.R;
import com.lanvitro.world.team_24.localData.CustomTypefaceSpan;
import com.lanvitro.world.team_24.model.HomeModel;
import com.lanvitro.world.team_24.model.MenuModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MenuTextDetailAdapter extends BaseAdapter<HomeModel, MenuTextDetailAdapter.ViewHolder> {

    /**
     * Starts at 0 and is read only through getSelectedItem, which throws on unboxing if null was
     * set.
     */
    private Integer selectedPosition = 0;
    private Activity context;

    private final OnItemClickListener mListener;

    public MenuTextDetailAdapter(Activity context, OnItemClickListener listener){

        mListener = listener;
        this.context = context;

    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_menu_text_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final HomeModel item = getItem(holder.getAdapterPosition());

        // Null text hides the view. Any non-null text is shown, even an empty one.
        if(item.getText() != null){
            holder.tvText.setVisibility(View.VISIBLE);
            // Tagged segments become bold. For example, "Step <b>one</b> now" is shown as "Step
            // one now" with "one" in bold.
            holder.tvText.setText(makeSpannable(item.getText(), "<b>(.+?)</b>", "<b>", "</b>"));
        } else {
            holder.tvText.setVisibility(View.GONE);
        }

            // getUrl() must not be null. The resource branch removes the tap handler so a recycled
            // holder cannot open the asset of an earlier row.
            if(item.getUrl().equals("")){
                holder.ivImage.setImageDrawable(ContextCompat.getDrawable(context, item.getImage()));
                holder.ivImage.setOnClickListener(null);
            } else {
                try {
                    // initialize Asset Manager
                    AssetManager assetManager = context.getAssets();
                    InputStream inputStream = assetManager.open(item.getUrl());

                    // The drawable is decoded before the stream closes. An undecodable file gives
                    // a null drawable and an empty image.
                    Drawable drawable = Drawable.createFromStream(inputStream, null);
                    holder.ivImage.setImageDrawable(drawable);
                    // at last close the input stream
                    inputStream.close();

                    // Only asset images take a tap (a drawable row drops the handler), and the
                    // asset path is passed on as the "image" extra.
                    holder.ivImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(context, MenuGambarDetailActivity.class);
                            intent.putExtra("image", item.getUrl());
                            context.startActivity(intent);

                        }
                    });

                } catch (IOException e) {
                    // A failed asset open leaves the text bound but skips setting the image and
                    // its tap handler.
                    e.printStackTrace();
                }
            }
    }

    public class ViewHolder extends BaseAdapter.BaseViewHolder {

        @BindView(R.id.tvText)
        TextView tvText;
        @BindView(R.id.ivImage)
        ImageView ivImage;

        public ViewHolder(View view) {

             super(view);

            tvText = view.findViewById(R.id.tvText);
            ivImage = view.findViewById(R.id.ivImage);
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
     * Turns each regex match into its inner text with a bold span over it, keeping all text
     * outside the matches as it is. The regex must match strings that start with openTag and end
     * with closeTag, since the inner text is cut out by their lengths.
     */
    public SpannableStringBuilder makeSpannable(String text, String regex, String openTag, String closeTag) {
        StringBuffer sb = new StringBuffer();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The pattern is compiled on every call, so every bind of a text row compiles it again.
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(text);

        // The reluctant .+? in the caller's regex makes each <b>…</b> pair its own match.
        // "<b></b>" never matches because at least one character is required, and '.' does not
        // cross newlines.
        while (m.find()) {
            // appendReplacement adds the text since the previous match plus the replacement.
            // Clearing sb first means each piece reaches ssb exactly once.
            sb.setLength(0); // clear the StringBuffer
            String matchStr = m.group();
            // Example: for "<b>hi</b>" the tag lengths are 3 and 4, so substring(3, 9-4) gives
            // "hi".
            String replaceStr = matchStr.substring(openTag.length(), matchStr.length()-closeTag.length());
            // quoteReplacement keeps any $ or \ in the bolded text literal instead of being read
            // as group references.
            m.appendReplacement(sb, Matcher.quoteReplacement(replaceStr));
            ssb.append(sb.toString());
            int end = ssb.length();
            // Example: for "a <b>hi</b> c" ssb becomes "a hi" with length 4, so start = 4-2 = 2
            // and the bold span covers "hi".
            int start = end - replaceStr.length();
            CustomTypefaceSpan face =  new CustomTypefaceSpan("", Typeface.DEFAULT_BOLD);
            // EXCLUSIVE_EXCLUSIVE keeps text appended later at the span's end out of the bold
            // span.
            ssb.setSpan(face, start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sb.setLength(0); // clear StringBuffer one last time
        // The text after the last match, or the whole text when nothing matched, is added
        // unstyled.
        m.appendTail(sb);
        ssb.append(sb.toString());
        return ssb;
    }

}
