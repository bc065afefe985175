/*
 * Feeds a RecyclerView of expandable chapter rows from a JSON array string of entries with "chap"
 * and "id". Each row shows the chapter title over a collapsed container. bind fills that container
 * with one TextView per sub chapter, read from the string resources named in the row's
 * comma-separated id, and the arrow toggles the container open and shut. Tapping the chapter title
 * opens MainActivity with the id list and title, and tapping a sub chapter also passes its running
 * index as "scrollTo". Both click paths cast the context to ChapterActivity, so the list must be
 * hosted there.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.NumberViewHolder> {

    private static final String TAG = ChapterAdapter.class.getSimpleName();
    private int mNumberItems;
    String[][] chapterArray;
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


    public ChapterAdapter(int numberOfItems) {
        pos = 0;
        mNumberItems = numberOfItems;
    }


    /**
     * Parses the chapter list once. When parsing yields no entries, or fails before the array
     * exists, the count is zero and a toast tells the user the chapters are still to come.
     */
    public ChapterAdapter(Context c, String sources) {
        context = c;
        JSONArray array = null;
        try {
            Log.d("TAG", "Sorce is " + sources);
            array = new JSONArray(sources);
            // Each row is [chapter title, comma-separated names of the string resources that hold
            // its sub chapter lists].
            chapterArray = new String[array.length()][2];

            for (int i = 0; i < array.length(); i++) {
                JSONObject jo = array.getJSONObject(i);
                chapterArray[i][0] = jo.optString("chap");
                chapterArray[i][1] = jo.optString("id");
            }
        } catch (JSONException e) {
            Log.d(TAG, "GreenAdapter: ERROR in parsing JSON");
            e.printStackTrace();
        }
        mNumberItems = array != null ? array.length() : 0;
        if (mNumberItems == 0) {
            Toast.makeText(c, "InshAllah, Will be updated soon!", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        int layoutIdForListItem = R.layout.chapter;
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

        TextView chapName;
        ImageView chapDropDown;
        LinearLayout container;
        View bottomLine;

        public NumberViewHolder(View itemView) {
            super(itemView);

            chapName = itemView.findViewById(R.id.ch_tit);
            container = itemView.findViewById(R.id.container);
            bottomLine = itemView.findViewById(R.id.line);
            // Only the title text opens the chapter; the arrow gets its own listener below, so
            // tapping it expands the row instead of navigating.
            chapName.setOnClickListener(this);
            chapDropDown = itemView.findViewById(R.id.arrow);
            chapDropDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both GONE and INVISIBLE count as collapsed. bottomLine shows and hides
                    // with the sub chapters.
                    if (container.getVisibility() == View.GONE || container.getVisibility() == View.INVISIBLE) {
                        container.setVisibility(View.VISIBLE);
                        bottomLine.setVisibility(View.VISIBLE);
                        // The arrow icon points up while expanded and down while collapsed,
                        // matching the collapsed state that bind resets to.
                        chapDropDown.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_drop_up_black_24dp));
                    } else {
                        container.setVisibility(View.GONE);
                        bottomLine.setVisibility(View.GONE);
                        chapDropDown.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_drop_down_black_24dp));
                    }
                }
            });
        }

        /**
         * Rebuilds a row's sub chapter views from scratch on every bind. A first pass counts the
         * entries over all named lists to size subTit. A second pass creates a title and a divider
         * for each entry, so for "a,b" with three and two entries the titles get ids 0 to 4.
         */
        public void bind(int listIndex, NumberViewHolder viewHolder) {

            String[] subName;   // To store sub chapter titles stored in list
            String[] subTit;    // Create array to show sub chapters
            LinearLayout.LayoutParams params;    // To add view params
            int count = 0;  // To count all sub chapters in chapter

            // A recycled row starts collapsed, whatever the row that it showed before.
            container.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
            chapDropDown.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_drop_down_black_24dp));

            try {
                // Clearing first keeps a recycled row from showing the previous chapter's sub
                // chapters alongside the new ones.
                container.removeAllViews();

                // The id field holds resource names separated by commas with no trimming, so a
                // space after a comma becomes part of the next name.
                subName = chapterArray[listIndex][1].split(","); // Split all different chapter titles in different positions

                // Check the the total length of all sub chapters
                Log.d("TAG", "Check id to--" + subName.length);
                for (int i = 0; i < subName.length; i++) {
                    Log.d("TAG", "Check id to--" + subName[i]);
                    // Each name is looked up as a string resource whose text is itself a JSON
                    // array of sub chapter objects.
                    int resId1 = context.getResources().getIdentifier(subName[i], "string", context.getPackageName());
                    JSONArray array = new JSONArray(context.getResources().getString(resId1));
                    count = count + (array.length());
                }

                // Running number of sub chapters, used as the view id
                int number = 0;
                // Get sub chapter Strings from strings file
                for (int z = 0; z < subName.length; z++) {
                    // subTit is sized to the total over all lists, but it is reallocated for each
                    // list and indexed from zero within it, so it only holds the current list's
                    // titles.
                    subTit = new String[count]; // Initialize the array length to the count total sub chapters
                    int resId = context.getResources().getIdentifier(subName[z], "string", context.getPackageName());
                    JSONArray array = new JSONArray(context.getResources().getString(resId));
                    //Divide JSON array in to String Array
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jo = array.getJSONObject(i); // Read string json object from chapter

                        subTit[i] = jo.optString("tit");

                        // Adding sub chapter title dynamically
                        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        TextView t = new TextView(context);

                        t.setText(subTit[i]);
                        // number is not reset between lists, so the ids run across all lists of
                        // the chapter, and the clicked view's id becomes the scroll target sent to
                        // MainActivity.
                        t.setId(number);
                        t.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        t.setLayoutParams(params);
                        t.setPadding(8, 16, 8, 16);
                        container.addView(t);

                        // Adding line below chapter name
                        View v = new View(context);
                        // Converts one density-independent pixel to whole pixels, rounding to the
                        // nearest: at density 2.75 this is (int)(2.75 + 0.5) = 3 pixels.
                        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (1 * context.getResources().getDisplayMetrics().density + 0.5f)));
                        v.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                        v.setPadding(16, 4, 16, 4);
                        container.addView(v);
                        number = number + 1;
                        // The listener reads the adapter position at click time, not listIndex, so
                        // it follows the row even if items shift after binding.
                        t.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                int adapterPosition = getAdapterPosition();


                                Intent go = new Intent(context, MainActivity.class);
                                go.putExtra("id", chapterArray[adapterPosition][1]);
                                go.putExtra("head", chapterArray[adapterPosition][0]);
                                // scrollTo carries the running sub chapter index that was set as
                                // the view id above.
                                go.putExtra("scrollTo", view.getId());
                                context.startActivity(go);
                                ((ChapterActivity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                            }

                        });

                    }


                }


            } catch (JSONException e) {
                // A JSON error stops building the remaining sub chapters but still lets the
                // chapter title below be set.
                e.printStackTrace();
            }


            if (chapterArray != null) {
                chapName.setText(chapterArray[listIndex][0]);
            }

        }

        @Override
        public void onClick(View v) {

            // A plain title tap sends no scrollTo extra, unlike a sub chapter tap.
            int adapterPosition = getAdapterPosition();


            Intent go = new Intent(context, MainActivity.class);
            go.putExtra("id", chapterArray[adapterPosition][1]);
            go.putExtra("head", chapterArray[adapterPosition][0]);

            context.startActivity(go);
            ((ChapterActivity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        }
    }

}
