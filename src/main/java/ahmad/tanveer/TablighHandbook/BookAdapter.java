/*
 * Feeds a RecyclerView of book cards from a JSON array string. The Context-and-JSON constructor
 * parses every entry into a row of book title, drawable name and string-resource name. bind shows
 * the title and image for a row, and a tap on the card opens ChapterActivity with the chosen
 * book's string resource id and title. onCreateViewHolder replaces the adapter's context with the
 * RecyclerView's context, and the click handler casts that context to BookActivity, so the list
 * must be hosted there.
 */
package ahmad.tanveer.TablighHandbook;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.NumberViewHolder> {

    private static final String TAG = BookAdapter.class.getSimpleName();
    private int mNumberItems;
    String[][] bookArray;
    private String searchWord;
    private Context context;
    NumberViewHolder viewHolder;
    View view;
    private int pos;
    private String imgPos;
    private int whichActivity;
    private int id;
    Cursor cursor, search;
    boolean search_clicked = false;
    int[] pk;

    public int[] mv = new int[25];
    public View[] vv = new View[25];
    Cursor cursor1;


    /**
     * Sets only the item count and leaves bookArray null, so bind leaves every card's text and
     * image as inflated.
     */
    public BookAdapter(int numberOfItems) {
        pos = 0;
        mNumberItems = numberOfItems;
    }


    public BookAdapter(Context c, String sources) {
        context = c;
        JSONArray array = null;
        try {
            Log.d("TAG", "Source is " + sources);
            // A malformed string throws here and leaves array null, so the count below becomes
            // zero. If a later entry fails to parse instead, the count is still the full array
            // length and the unparsed rows hold nulls.
            array = new JSONArray(sources);
            bookArray = new String[array.length()][3];

            for (int i = 0; i < array.length(); i++) {
                JSONObject jo = array.getJSONObject(i);
                // optString returns an empty string when a key is absent, so a parsed entry never
                // stores null.
                bookArray[i][0] = jo.optString("book");
                bookArray[i][1] = jo.optString("img");
                bookArray[i][2] = jo.optString("id");

            }
        } catch (JSONException e) {
            Log.d(TAG, "GreenAdapter: ERROR in parsing JSON");
            e.printStackTrace();
        }
        mNumberItems = array != null ? array.length() : 0;
    }


    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        int layoutIdForListItem = R.layout.card_book_view;
        LayoutInflater inflater = LayoutInflater.from(context);
        boolean shouldAttachToParentImmediately = false;
        View view = inflater.inflate(layoutIdForListItem, viewGroup, shouldAttachToParentImmediately);
        viewHolder = new NumberViewHolder(view);
        return viewHolder;
    }


    public NumberViewHolder returnViewHolder(View v) {
        return new NumberViewHolder(v);
    }


    @Override
    public void onBindViewHolder(NumberViewHolder holder, int position) {
        Log.d(TAG, "#" + position);
        // pos records only the most recently bound position, which with view recycling need not be
        // the row on screen.
        pos = position;
        holder.bind(position, holder);
    }


    @Override
    public int getItemCount() {
        return mNumberItems;
    }

    public int getpos() {
        return pos;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    class NumberViewHolder extends RecyclerView.ViewHolder
            implements
            View.OnClickListener {

        TextView bookName;
        ImageView bookImg;

        public NumberViewHolder(View itemView) {
            super(itemView);

            bookName = itemView.findViewById(R.id.text);
            bookImg = itemView.findViewById(R.id.img);

            itemView.setOnClickListener(this);
        }

        public void bind(int listIndex, NumberViewHolder viewHolder) {

            if (bookArray != null) {
                bookName.setText(bookArray[listIndex][0]);
                // The img field is a drawable resource name, resolved at run time against this
                // package.
                int resId = context.getResources().getIdentifier(bookArray[listIndex][1], "drawable", context.getPackageName());

                bookImg.setImageDrawable(context.getResources().getDrawable(resId));

            }

        }

        @Override
        public void onClick(View v) {

            int adapterPosition = getAdapterPosition();

            Intent go = new Intent(context, ChapterActivity.class);
            // The id field names a string resource; its int id, not its text, goes in the "id"
            // extra for ChapterActivity.
            int resId = context.getResources().getIdentifier(bookArray[adapterPosition][2], "string", context.getPackageName());
            go.putExtra("id", resId);
            Log.d(TAG, "CHECK ChapName----" + resId + context.getResources().getString(resId));
            go.putExtra("head", bookArray[adapterPosition][0]);


            context.startActivity(go);
            ((BookActivity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        }
    }

}
