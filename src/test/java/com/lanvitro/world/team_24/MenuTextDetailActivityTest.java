/*
 * Robolectric tests for MenuTextDetailActivity opened at index 4 and for the bold markup its
 * adapter applies. setUp opens the activity with an "index" extra of 4 and lays out the list, so
 * both tests start with view holders already bound. assertBold checks the plain text that is left
 * once the tags are stripped, and checks that each CustomTypefaceSpan covers one given range and
 * sets the bold default typeface. The first test also taps the row's picture to open the gallery
 * preview, then rebinds the row with a drawable picture to show that such a tap opens nothing. The
 * second test calls makeSpannable directly.
 */
package com.lanvitro.world.team_24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvitro.world.team_24.adapter.MenuTextDetailAdapter;
import com.lanvitro.world.team_24.localData.CustomTypefaceSpan;
import com.lanvitro.world.team_24.model.HomeModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The text detail, MenuTextDetailActivity, and its bold markup. */
@RunWith(RobolectricTestRunner.class)
public class MenuTextDetailActivityTest {

    /**
     * Set up afresh for each test by setUp, with a laid-out list at index 4.
     */
    private MenuTextDetailActivity activity;
    private RecyclerView rv;

    @Before
    public void setUp() {
        TestApp.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuTextDetailActivity.class)
                .putExtra("index", 4);
        activity = Robolectric.buildActivity(MenuTextDetailActivity.class, intent).setup().get();
        rv = activity.findViewById(R.id.recyclerView);
        TestApp.layOut(rv, 4000);
    }

    /** Asserts the text and that exactly the given [start, end) runs are bold. */
    private static void assertBold(CharSequence text, String plain, int... runs) {
        assertEquals(plain, text.toString());
        CustomTypefaceSpan[] spans = ((Spanned) text).getSpans(0, text.length(), CustomTypefaceSpan.class);
        // The runs come in start and end pairs, so four numbers mean two spans. They are matched
        // in the order getSpans returns.
        assertEquals(runs.length / 2, spans.length);
        for (int i = 0; i < spans.length; i++) {
            assertEquals(runs[2 * i], ((Spanned) text).getSpanStart(spans[i]));
            assertEquals(runs[2 * i + 1], ((Spanned) text).getSpanEnd(spans[i]));
            TextPaint paint = new TextPaint();
            // updateDrawState writes the span's typeface into the paint, which is how the bold
            // face is read back.
            spans[i].updateDrawState(paint);
            assertEquals(Typeface.DEFAULT_BOLD, paint.getTypeface());
        }
    }

    @Test
    public void showsTheBlocksOfItsIndexWithBoldTextAndATappedPictureOpensThePreview() {
        // Index 4 has two blocks.
        assertEquals(2, rv.getAdapter().getItemCount());
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        TextView text = row.findViewById(R.id.tvText);
        // The tags are stripped and the bold run is "Colours and shapes.", 19 characters, so it
        // spans from 0 to 19.
        assertBold(text.getText(),
                "Colours and shapes. Pick a few colours and use them again and again.", 0, 19);
        ImageView picture = row.findViewById(R.id.ivImage);
        assertNotNull(picture.getDrawable());

        picture.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuGambarDetailActivity.class.getName(), next.getComponent().getClassName());
        // The picture is passed on as its asset file name in the "image" extra, which opens
        // MenuGambarDetailActivity in preview mode.
        assertEquals("screenshot07.webp", next.getStringExtra("image"));

        // The row bound again with a drawable picture takes no tap: only asset pictures open.
        ((MenuTextDetailAdapter) rv.getAdapter()).setItems(Arrays.asList(new HomeModel(R.drawable.home)));
        // Laid out again so the new item is bound to row 0 before its picture is tapped.
        TestApp.layOut(rv, 4000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivImage).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void makeSpannableBoldsEachRunAndLeavesUntaggedTextAsItIs() {
        MenuTextDetailAdapter adapter = (MenuTextDetailAdapter) rv.getAdapter();
        // The lazy (.+?) makes each tag pair its own match, and not one match from the first <b>
        // to the last </b>.
        String regex = "<b>(.+?)</b>";

        // With no match, the text comes back unchanged and has no spans.
        assertBold(adapter.makeSpannable("no tags here", regex, "<b>", "</b>"), "no tags here");
        // In "a bb c dd!", bb covers 2 to 4 and dd covers 7 to 9, because each removed tag shifts
        // the later offsets.
        assertBold(adapter.makeSpannable("a <b>bb</b> c <b>dd</b>!", regex, "<b>", "</b>"),
                "a bb c dd!", 2, 4, 7, 9);
        // The "$" and the backslash, which have special meaning in regex replacement strings, come
        // out as plain text. The bold run is the six characters "$1 \o/".
        assertBold(adapter.makeSpannable("<b>$1 \\o/</b> off", regex, "<b>", "</b>"), "$1 \\o/ off", 0, 6);
    }
}
