/*
 * Feeds a RecyclerView of title-and-description cards built from several JSON array strings joined
 * into one list. The constructor flattens every source, in source order, into rows of title,
 * description and comma-separated drawable names. bind sizes the title by its length and shows an
 * attachment button and label only when the row has images. Tapping the button or its label opens
 * a dialog whose ViewPager pages through those images with SimplePagerAdapter.
 */
package ahmad.tanveer.TablighHandbook;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GreenAdapter extends RecyclerView.Adapter<GreenAdapter.NumberViewHolder> {

    private static final String TAG = GreenAdapter.class.getSimpleName();
    private int mNumberItems;
    String[][] sourceArray;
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


    public GreenAdapter(int numberOfItems) {
        pos = 0;
        mNumberItems = numberOfItems;
    }


    /**
     * Reads each source twice: first to total the entries so the row array can be sized, then to
     * copy them in. Sources of two and three entries give five rows, numbered 0 to 4 across both.
     */
    public GreenAdapter(Context c, String[] sources) {
        context = c;
        int length = 0;
        try {

            for (int i = 0; i < sources.length; i++) {
                JSONArray ja = new JSONArray(sources[i]);
                length = length + (ja.length());
            }
            // If a source fails to parse in the first pass, this allocation is skipped and
            // sourceArray stays null. The count set below is then whatever total was reached
            // before the failure.
            sourceArray = new String[length][3];
            int number = 0;

            for (int i = 0; i < sources.length; i++) {
                JSONArray array = new JSONArray(sources[i]);
                for (int j = 0; j < array.length(); j++) {
                    JSONObject jo = array.getJSONObject(j);
                    Log.d("TAG", "Check Green jo is" + jo.toString());
                    sourceArray[number][0] = jo.optString("tit");
                    sourceArray[number][1] = jo.optString("des");
                    sourceArray[number][2] = jo.optString("img");
                    // number runs across sources, so a row's index is its position in the joined
                    // list.
                    number++;
                }
            }
        } catch (JSONException e) {
            Log.d(TAG, "GreenAdapter: ERROR in parsing JSON");
            e.printStackTrace();
        }
        mNumberItems = length;
    }


    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        int layoutIdForListItem = R.layout.evd;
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

        TextView listItemName;
        TextView listItemDes;
        TextView listItemImgText;
        ImageButton listItemImg;
        int[] mviews = new int[25];
        int i = 1;

        public NumberViewHolder(View itemView) {
            super(itemView);

            listItemName = itemView.findViewById(R.id.evd_tit);
            listItemDes = itemView.findViewById(R.id.evd_des);
            listItemImg = itemView.findViewById(R.id.img_butt);
            listItemImgText = itemView.findViewById(R.id.attach);

            listItemImg.setOnClickListener(this);
            listItemImgText.setOnClickListener(this);
        }

        /**
         * Does nothing when sourceArray is null, which is how the count-only constructor leaves
         * it.
         */
        public void bind(int listIndex, NumberViewHolder vh) {

            if (sourceArray != null) {
                Log.d(TAG, "CHECK Img URL" + sourceArray[listIndex][2] + "==" + sourceArray[listIndex][0] + "==" + listIndex);
                listItemName.setText(sourceArray[listIndex][0]);

                // Smaller text for longer titles
                if (sourceArray[listIndex][0].length() < 17) {
                    // A 20-character title fails the first test and passes the second, so it is
                    // shown at 20 sp; a title of 80 or more characters falls through to 14.
                    listItemName.setTextSize(24);
                } else if (sourceArray[listIndex][0].length() < 36) {
                    listItemName.setTextSize(20);
                } else if (sourceArray[listIndex][0].length() < 80) {
                    listItemName.setTextSize(16);
                } else {
                    listItemName.setTextSize(14);
                }

                listItemDes.setText(sourceArray[listIndex][1]);
                // An empty img field means no attachments, so both the button and its label are
                // hidden. Setting them VISIBLE otherwise matters because a recycled row may have
                // hidden them.
                if (sourceArray[listIndex][2].equals("")) {
                    listItemImg.setVisibility(View.GONE);
                    listItemImgText.setVisibility(View.GONE);
                } else {
                    listItemImg.setVisibility(View.VISIBLE);
                    listItemImgText.setVisibility(View.VISIBLE);

                    // The label counts the comma-separated names, so "a,b,c" shows "3 Images
                    // Attached".
                    listItemImgText.setText(sourceArray[listIndex][2].split(",").length + " Images Attached");
                }

            }

        }

        @Override
        public void onClick(View v) {

            // The adapter position is read at click time so the dialog shows the tapped row's
            // images.
            int adapterPosition = getAdapterPosition();

            Dialog dia = new Dialog(context, R.style.ThemeOverlay_AppCompat_Dark);
            dia.setContentView(R.layout.open_image);
            dia.setTitle("Image Display");
            ViewPager pager = dia.findViewById(R.id.photo_view);

            // The pager adapter resolves each name in the row's img field to a drawable, one page
            // per name.
            SimplePagerAdapter mAdapter = new SimplePagerAdapter(context, sourceArray[adapterPosition][2]);

            pager.setAdapter(mAdapter);

            dia.show();


        }
    }

}
