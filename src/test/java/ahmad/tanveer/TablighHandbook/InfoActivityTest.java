/*
 * Opens InfoActivity through the book list's action bar info item and checks its three collapsible
 * sections. All sections start closed, and each arrow opens only its own section under an up
 * arrow, then closes it again.
 */
package ahmad.tanveer.TablighHandbook;

import static ahmad.tanveer.TablighHandbook.Screens.launch;
import static ahmad.tanveer.TablighHandbook.Screens.next;
import static ahmad.tanveer.TablighHandbook.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    /**
     * ARROWS and SECTIONS are paired by index: arrow i toggles section i, so a new section must be
     * added to both in the same place.
     */
    private static final int[] ARROWS = {R.id.arrow, R.id.arrow2, R.id.arrow3};
    private static final int[] SECTIONS = {R.id.container, R.id.container2, R.id.container3};

    /** Taps the action bar's info item on the book list. */
    private static InfoActivity info() {
        Activity books = launch();
        // The item is looked up from the decor view because action bar items sit outside the
        // content view. performClick returns true only if a click listener handled the tap.
        assertTrue(books.getWindow().getDecorView().findViewById(R.id.info).performClick());
        return next(books, InfoActivity.class);
    }

    /** Only the section {@code open}, if any, is shown, under an up arrow. */
    private static void assertOpen(InfoActivity info, int open) {
        for (int i = 0; i < SECTIONS.length; i++) {
            // An open value of -1 matches no index, so every section is expected hidden under a
            // down arrow.
            assertEquals(i == open ? View.VISIBLE : View.GONE, info.findViewById(SECTIONS[i]).getVisibility());
            assertEquals(i == open ? R.drawable.ic_arrow_drop_up_black_24dp : R.drawable.ic_arrow_drop_down_black_24dp,
                    shown((ImageView) info.findViewById(ARROWS[i])));
        }
    }

    @Test
    public void theInfoItemOpensInfoWithItsSectionsClosed() {
        assertOpen(info(), -1);
    }

    @Test
    public void eachArrowShowsAndHidesItsOwnSection() {
        InfoActivity info = info();
        for (int i = 0; i < ARROWS.length; i++) {
            info.findViewById(ARROWS[i]).performClick();
            assertOpen(info, i);
            // Each section is closed again before the next arrow is tapped, which keeps the
            // one-open-section rule of assertOpen.
            info.findViewById(ARROWS[i]).performClick();
            assertOpen(info, -1);
        }
    }
}
