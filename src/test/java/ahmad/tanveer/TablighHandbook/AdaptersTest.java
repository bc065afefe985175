/*
 * Checks that BookAdapter, ChapterAdapter and GreenAdapter each report no items when given a
 * source that is not a JSON array. The toast check comes before GreenAdapter is built, so it
 * covers only the first two adapters.
 */
package ahmad.tanveer.TablighHandbook;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    @Test
    public void aSourceThatIsNotAJsonArrayGivesAnEmptyList() {
        // The application context is enough because the adapters are built without any activity or
        // list view.
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(0, new BookAdapter(app, "not a list").getItemCount());
        assertEquals(0, new ChapterAdapter(app, "not a list").getItemCount());
        assertEquals("InshAllah, Will be updated soon!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new GreenAdapter(app, new String[] {"not a list"}).getItemCount());
    }
}
