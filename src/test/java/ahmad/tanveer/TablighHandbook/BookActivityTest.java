/*
 * Drives the book list that the launch intent starts. It checks the grid's column count in each
 * orientation, the title and cover of each of the three rows, and that tapping a row opens
 * ChapterActivity for that book. A book with no chapters yet must show a toast and an empty list.
 */
package ahmad.tanveer.TablighHandbook;

import static ahmad.tanveer.TablighHandbook.Screens.book;
import static ahmad.tanveer.TablighHandbook.Screens.launch;
import static ahmad.tanveer.TablighHandbook.Screens.row;
import static ahmad.tanveer.TablighHandbook.Screens.shown;
import static ahmad.tanveer.TablighHandbook.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookActivityTest {

    @Test
    public void listsEveryBookWithItsTitleAndImageInOneColumn() {
        Activity books = launch();
        RecyclerView list = books.findViewById(R.id.rv_ch);
        // The test runs in the default portrait configuration, which gives one column, while
        // landscape gives three.
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(3, list.getAdapter().getItemCount());
        String[] titles = {"Book One", "Book Two", "Book Three"};
        int[] covers = {R.drawable.cover_one, R.drawable.cover_two, R.drawable.cover_three};
        // Titles and covers are paired by index, so the rows must come in exactly this order.
        for (int i = 0; i < titles.length; i++) {
            View book = row(books, R.id.rv_ch, i);
            assertEquals(titles[i], text(book.findViewById(R.id.text)));
            assertEquals(covers[i], shown(book.findViewById(R.id.img)));
        }
    }

    /**
     * The land qualifier starts this test in a landscape configuration.
     */
    @Test
    @Config(qualifiers = "land")
    public void listsThreeColumnsInLandscape() {
        RecyclerView list = launch().findViewById(R.id.rv_ch);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
    }

    @Test
    public void aBookOpensItsChapters() {
        ChapterActivity chapters = book(0);
        // The extra holds the book's title string resource id, not its row position.
        assertEquals(R.string.book_one, chapters.getIntent().getIntExtra("id", -1));
        assertEquals("Book One", text(chapters.findViewById(R.id.head)));
        RecyclerView list = chapters.findViewById(R.id.rv_ch);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Chapter One", text(row(chapters, R.id.rv_ch, 0).findViewById(R.id.ch_tit)));
        assertEquals("Chapter Two", text(row(chapters, R.id.rv_ch, 1).findViewById(R.id.ch_tit)));
    }

    @Test
    public void aBookNotYetWrittenSaysSoAndListsNoChapters() {
        ChapterActivity chapters = book(2);
        assertEquals("InshAllah, Will be updated soon!", ShadowToast.getTextOfLatestToast());
        RecyclerView list = chapters.findViewById(R.id.rv_ch);
        // The child count is the number of rows actually laid out, so zero means nothing was
        // drawn, whatever the adapter holds.
        assertEquals(0, list.getChildCount());
    }
}
