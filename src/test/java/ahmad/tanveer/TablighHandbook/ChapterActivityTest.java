/*
 * Exercises the chapter screen of the first book. The arrow on a chapter row opens and closes its
 * sub-chapter container and swaps its drawable. Tapping the chapter title opens MainActivity on
 * all of the chapter's entries from the top. Tapping one sub-chapter label opens the same list
 * scrolled to that entry, passed through the scrollTo extra.
 */
package ahmad.tanveer.TablighHandbook;

import static ahmad.tanveer.TablighHandbook.Screens.book;
import static ahmad.tanveer.TablighHandbook.Screens.next;
import static ahmad.tanveer.TablighHandbook.Screens.row;
import static ahmad.tanveer.TablighHandbook.Screens.shown;
import static ahmad.tanveer.TablighHandbook.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChapterActivityTest {

    /**
     * These are the expected titles of the first chapter, in order. They are compared both to the
     * sub-chapter labels and to the entry titles in MainActivity, and the list's size is the
     * expected entry count.
     */
    private static final List<String> CHAPTER_ONE = Arrays.asList(
            "Entry One", "Entry Two, a placeholder title", "Entry Three, a longer placeholder title for a real one");

    @Test
    public void theArrowShowsAndHidesTheSubChapters() {
        View chapter = row(book(0), R.id.rv_ch, 0);
        ImageView arrow = chapter.findViewById(R.id.arrow);
        LinearLayout container = chapter.findViewById(R.id.container);
        // The sub-chapters start collapsed, before any tap.
        assertEquals(View.GONE, container.getVisibility());

        arrow.performClick();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(R.drawable.ic_arrow_drop_up_black_24dp, shown(arrow));
        List<String> titles = new ArrayList<>();
        // Only TextView children are collected, so any other views in the container are skipped
        // and only the labels are compared.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof TextView) {
                titles.add(text(container.getChildAt(i)));
            }
        }
        assertEquals(CHAPTER_ONE, titles);

        arrow.performClick();
        assertEquals(View.GONE, container.getVisibility());
        // Collapsing also hides the divider line, not just the container.
        assertEquals(View.GONE, chapter.findViewById(R.id.line).getVisibility());
        assertEquals(R.drawable.ic_arrow_drop_down_black_24dp, shown(arrow));
    }

    @Test
    public void aChapterTitleOpensAllItsEntriesFromTheFirst() {
        MainActivity entries = Screens.entries(0);
        // The extra is a comma-separated pair of names whose entries together make up the three
        // titles of CHAPTER_ONE.
        assertEquals("one_a,one_b", entries.getIntent().getStringExtra("id"));
        // With no scrollTo extra, the list must start at position 0, as checked below.
        assertFalse(entries.getIntent().hasExtra("scrollTo"));
        assertEquals("Chapter One", text(entries.findViewById(R.id.head)));

        RecyclerView list = entries.findViewById(R.id.rv_evd);
        assertEquals(CHAPTER_ONE.size(), list.getAdapter().getItemCount());
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(CHAPTER_ONE.get(0), text(row(entries, R.id.rv_evd, 0).findViewById(R.id.evd_tit)));
    }

    @Test
    public void aSubChapterTitleOpensItsEntry() {
        ChapterActivity chapters = book(0);
        View chapter = row(chapters, R.id.rv_ch, 0);
        chapter.findViewById(R.id.arrow).performClick();
        LinearLayout container = chapter.findViewById(R.id.container);
        // The first entry of the second string follows on from the two of the first.
        container.findViewById(2).performClick();
        MainActivity entries = next(chapters, MainActivity.class);
        assertEquals(2, entries.getIntent().getIntExtra("scrollTo", -1));

        RecyclerView list = entries.findViewById(R.id.rv_evd);
        // A first visible position of 2 shows the list really scrolled to the tapped entry rather
        // than starting at the top.
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(CHAPTER_ONE.get(2), text(row(entries, R.id.rv_evd, 2).findViewById(R.id.evd_tit)));
    }
}
