/*
 * Runs an info screen of three collapsible sections, each a LinearLayout container paired with an
 * arrow ImageView from info_activity. onCreate attaches one click listener per pair. Each listener
 * reads its own container's current visibility, so the sections open and close independently,
 * starting from whatever visibility the layout gives them.
 */
package ahmad.tanveer.TablighHandbook

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

class InfoActivity : AppCompatActivity() {
    private val TAG = ""

    private var mNumbersList: RecyclerView? = null
    private var mAdapter: GreenAdapter? = null
    internal var sourceArray: Array<Array<String>>? = null
    private var lr_sura: Int = 0

    private var context: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.info_activity)
        // Each arrow toggles its section and flips its icon
        val chapDropDown = findViewById<ImageView>(R.id.arrow)
        val container: LinearLayout = findViewById<LinearLayout>(R.id.container)
        chapDropDown.setOnClickListener {
            // INVISIBLE counts as closed too, so a section hidden either way in the layout opens
            // on its first tap.
            if (container.getVisibility() == View.GONE || container.getVisibility() == View.INVISIBLE) {
                container.setVisibility(View.VISIBLE)
                // The up arrow marks an open section and the down arrow marks a closed one.
                chapDropDown.setImageDrawable(getDrawable(R.drawable.ic_arrow_drop_up_black_24dp))
            } else {
                // GONE rather than INVISIBLE, so the closed section gives up its space and the
                // content below moves up.
                container.setVisibility(View.GONE)
                chapDropDown.setImageDrawable(getDrawable(R.drawable.ic_arrow_drop_down_black_24dp))
            }
        }


        val chapDropDown2 = findViewById<ImageView>(R.id.arrow2)
        val container2: LinearLayout = findViewById<LinearLayout>(R.id.container2)
        chapDropDown2.setOnClickListener {
            // Same toggle as the first section, acting only on container2 and arrow2.
            if (container2.getVisibility() == View.GONE || container2.getVisibility() == View.INVISIBLE) {
                container2.setVisibility(View.VISIBLE)
                chapDropDown2.setImageDrawable(getDrawable(R.drawable.ic_arrow_drop_up_black_24dp))
            } else {
                container2.setVisibility(View.GONE)
                chapDropDown2.setImageDrawable(getDrawable(R.drawable.ic_arrow_drop_down_black_24dp))
            }
        }
        val chapDropDown3 = findViewById<ImageView>(R.id.arrow3)
        val container3: LinearLayout = findViewById<LinearLayout>(R.id.container3)
        // The third pair, arrow3 and container3, is toggled the same way.
        chapDropDown3.setOnClickListener {
            if (container3.getVisibility() == View.GONE || container3.getVisibility() == View.INVISIBLE) {
                container3.setVisibility(View.VISIBLE)
                chapDropDown3.setImageDrawable(getDrawable(R.drawable.ic_arrow_drop_up_black_24dp))
            } else {
                container3.setVisibility(View.GONE)
                chapDropDown3.setImageDrawable(getDrawable(R.drawable.ic_arrow_drop_down_black_24dp))
            }
        }
    }
}
