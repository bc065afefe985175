package ahmad.tanveer.TablighHandbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

/** Starts the app's screens as the app joins them, and reads what they show. */
final class Screens {

    /** The launcher screen, started as the host starts it. */
    static Activity launch() {
        try {
            Activity books = Launch.launcher();
            idle();
            assertEquals(BookActivity.class, books.getClass());
            return books;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that {@code from} started last, started with the intent that it was given. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at {@code position} of the list {@code list}, as the screen shows it. */
    static View row(Activity screen, int list, int position) {
        RecyclerView recycler = screen.findViewById(list);
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The drawable resource that an image view shows. */
    static int shown(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Opens the chapters of the book at {@code position} in the book list. */
    static ChapterActivity book(int position) {
        Activity books = launch();
        row(books, R.id.rv_ch, position).performClick();
        return next(books, ChapterActivity.class);
    }

    /** Opens the first chapter of the book at {@code position} by its title. */
    static MainActivity entries(int position) {
        ChapterActivity chapters = book(position);
        row(chapters, R.id.rv_ch, 0).findViewById(R.id.ch_tit).performClick();
        return next(chapters, MainActivity.class);
    }
}
