/*
 * Opens TextViewListActivity once for each of five page ids, passed as the "id" extra. For each,
 * it checks the toolbar title and that every shown description has its HTML rendered, with no tag
 * names left in the text. Each description must also use LinkMovementMethod so its links respond
 * to taps. For the privacy policy, it also checks the item count and that two expected link
 * targets are among the URLSpans.
 */
package com.lanvitro.world.team_24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The text pages of TextViewListActivity. */
@RunWith(RobolectricTestRunner.class)
public class TextViewListActivityTest {

    @Before
    public void setUp() {
        // Only resets shared state; each page builds its own activity in the loop.
        TestApp.reset();
    }

    @Test
    public void eachPageHasItsTitleAndRendersItsHtmlWithTappableLinks() {
        String[][] pages = {
                {"about_us", "About Developer"},
                {"contact_us", "Contact Us"},
                {"disclaimer", "App's Disclaimer"},
                {"unlock_tips", "Unlock Tips!"},
                {"privacy_policy", "Privacy Policy"},
        };
        for (String[] page : pages) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextViewListActivity.class)
                    .putExtra("id", page[0]);
            TextViewListActivity activity =
                    Robolectric.buildActivity(TextViewListActivity.class, intent).setup().get();
            // The id is the failure message, so a failure names the page.
            assertEquals(page[0], page[1], activity.toolbar.getTitle().toString());

            RecyclerView rv = activity.findViewById(R.id.recyclerView);
            // A 40000 px tall layout lets the list bind many rows. getChildCount counts only rows
            // that were laid out.
            TestApp.layOut(rv, 40000);
            assertTrue(page[0], rv.getChildCount() > 0);

            List<String> links = new ArrayList<>();
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView desc = rv.getChildAt(i).findViewById(R.id.tvDesc);
                String shown = desc.getText().toString();
                // (?s) lets the dot match line breaks. The \b after the tag name matches "<br>" or
                // "</a>" but not a word such as "<bold".
                assertFalse(page[0] + ": " + shown, shown.matches("(?s).*</?(b|i|u|a|br)\\b.*"));
                assertTrue(desc.getMovementMethod() instanceof LinkMovementMethod);
                // Collects link targets over the whole shown text.
                for (URLSpan link : ((Spanned) desc.getText()).getSpans(0, shown.length(), URLSpan.class)) {
                    links.add(link.getURL());
                }
            }
            if (page[0].equals("privacy_policy")) {
                // The adapter's count covers every item, laid out or not.
                assertEquals(17, rv.getAdapter().getItemCount());
                assertTrue(links.toString(), links.contains("https://support.google.com/admob/answer/6128543"));
                assertTrue(links.toString(), links.contains("https://www.inmobi.com/privacy-policy"));
            }
        }
    }
}
