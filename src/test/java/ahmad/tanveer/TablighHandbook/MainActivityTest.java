/*
 * Tests the entry list that a chapter title opens. Each row shows a title whose text size shrinks
 * as the title gets longer, a description, and either an image count label or nothing. The image
 * button or its label opens a dialog whose ViewPager pages through that entry's drawables, and two
 * such dialogs can be open at once without sharing pages.
 */
package ahmad.tanveer.TablighHandbook;

import static ahmad.tanveer.TablighHandbook.Screens.entries;
import static ahmad.tanveer.TablighHandbook.Screens.row;
import static ahmad.tanveer.TablighHandbook.Screens.shown;
import static ahmad.tanveer.TablighHandbook.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The entry at {@code position}, paged into view. */
    private static View entry(MainActivity entries, int position) {
        RecyclerView list = entries.findViewById(R.id.rv_evd);
        // Scrolling and then idling the main looper lets layout run, so findViewByPosition finds
        // the row instead of returning null.
        list.scrollToPosition(position);
        Screens.idle();
        return row(entries, R.id.rv_evd, position);
    }

    private static void assertEntry(View entry, String title, float size, String description, String attached) {
        TextView name = entry.findViewById(R.id.evd_tit);
        assertEquals(title, text(name));
        // Dividing the pixel size by scaledDensity turns it back into sp. The expected sizes trace
        // the title lengths: 9 characters give 24, 30 give 20, 54 give 16, and the longest title
        // gives 14.
        assertEquals(size, name.getTextSize() / entry.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertEquals(description, text(entry.findViewById(R.id.evd_des)));
        // A null attached label means both the image button and its label must be gone.
        int shown = attached == null ? View.GONE : View.VISIBLE;
        assertEquals(shown, entry.findViewById(R.id.img_butt).getVisibility());
        assertEquals(shown, entry.findViewById(R.id.attach).getVisibility());
        if (attached != null) {
            assertEquals(attached, text(entry.findViewById(R.id.attach)));
        }
    }

    @Test
    public void anEntryShowsItsTitleSizedByLengthItsTextAndItsImageCount() {
        MainActivity one = entries(0);
        assertEntry(entry(one, 0), "Entry One", 24, "Placeholder text of entry one.", "2 Images Attached");
        assertEntry(entry(one, 1), "Entry Two, a placeholder title", 20,
                "Placeholder text of entry two.", "1 Images Attached");
        assertEntry(entry(one, 2), "Entry Three, a longer placeholder title for a real one", 16,
                "Placeholder text of entry three.", null);
        // This is the first entry of the second book's first chapter.
        assertEntry(entry(entries(1), 0),
                "Entry Five, a placeholder title that is long enough to need the smallest of the four text sizes", 14,
                "Placeholder text of entry five.", null);
    }

    /** The drawables of the pages of the image dialog that {@code control} opens. */
    private static void assertImages(View control, int... images) {
        control.performClick();
        // Idling lets the dialog that the click opened get shown and laid out before it is read.
        Screens.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewPager pager = dialog.findViewById(R.id.photo_view);
        assertEquals(images.length, pager.getAdapter().getCount());
        // The child count matching the page count means every page was built; with two pages,
        // ViewPager's default offscreen limit keeps both.
        assertEquals(images.length, pager.getChildCount());
        for (int i = 0; i < images.length; i++) {
            assertEquals(images[i], shown((PhotoView) pager.getChildAt(i)));
        }
        // Each call closes its own dialog before returning.
        dialog.dismiss();
    }

    @Test
    public void theImageButtonOrItsLabelOpensTheEntrysImages() {
        MainActivity one = entries(0);
        assertImages(entry(one, 0).findViewById(R.id.img_butt), R.drawable.picture_one, R.drawable.picture_two);
        // The attached label opens the same dialog as the image button.
        assertImages(entry(one, 1).findViewById(R.id.attach), R.drawable.picture_one);
    }

    @Test
    public void aSecondImageDialogLeavesTheFirstItsOwnImages() {
        MainActivity one = entries(0);
        entry(one, 0).findViewById(R.id.img_butt).performClick();
        // The first dialog is kept open here so that its pager can be checked after the second
        // dialog opens.
        ViewPager first = ShadowDialog.getLatestDialog().findViewById(R.id.photo_view);
        // A second tap that lands before the first dialog covers the list opens another one.
        assertImages(entry(one, 1).findViewById(R.id.img_butt), R.drawable.picture_one);
        // The first pager still has its two pages after the one-page dialog, so the dialogs do not
        // share one image list.
        assertEquals(2, first.getAdapter().getCount());
    }
}
