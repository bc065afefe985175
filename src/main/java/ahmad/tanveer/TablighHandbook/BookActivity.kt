/*
 * Shows the book list. onCreate loads the single R.string.books string, hands it to BookAdapter
 * and attaches that adapter to the rv_ch RecyclerView. The RecyclerView uses a grid whose column
 * count getGridLayoutManager picks from the current orientation. The R.menu.main options menu has
 * an info item that opens InfoActivity with a fade.
 */
package ahmad.tanveer.TablighHandbook

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects

class BookActivity : AppCompatActivity() {
    private val TAG = ""

    private var mNumbersList: RecyclerView? = null
    private var mAdapter: BookAdapter? = null
    internal var sourceArray: Array<Array<String>>? = null
    private var lr_sura: Int = 0

    private var context: Context? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chapter)

        val sources = getString(R.string.books)
        mNumbersList = findViewById<RecyclerView>(R.id.rv_ch)
        val layoutManager = getGridLayoutManager()

        mNumbersList!!.layoutManager = layoutManager

        // Fixed size tells RecyclerView that adapter changes never alter its own dimensions, so it
        // can skip a full relayout.
        mNumbersList!!.setHasFixedSize(true)
        mAdapter = BookAdapter(
            this.applicationContext, sources
        )
        mNumbersList!!.adapter = mAdapter
    }

    // One column in portrait, three in landscape, two otherwise
    private fun getGridLayoutManager(): GridLayoutManager {
        val layoutManager: GridLayoutManager
        // requireNonNull throws NullPointerException if baseContext is null. Any orientation other
        // than portrait or landscape, such as undefined, falls through to the two-column branch.
        if (Objects.requireNonNull(baseContext).resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutManager = GridLayoutManager(baseContext, 1)
        } else if (baseContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutManager = GridLayoutManager(baseContext, 3)
        } else {
            layoutManager = GridLayoutManager(baseContext, 2)
        }
        return layoutManager
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemThatWasClickedId = item.itemId


        if (itemThatWasClickedId == R.id.info) {
            val startInfoActivity = Intent(this.applicationContext, InfoActivity::class.java)
            startActivity(startInfoActivity)
            // Called right after startActivity, so the fade animations replace the default
            // transition into InfoActivity.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        // Every item, info included, still reaches the base implementation, and its result is
        // returned instead of true.
        return super.onOptionsItemSelected(item)
    }
}
