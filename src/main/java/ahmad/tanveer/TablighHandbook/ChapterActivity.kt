/*
 * Shows one chapter's contents. The caller passes a string resource id as the int extra "id" and a
 * title as "head". onCreate puts the title in the header TextView and lists the loaded string
 * through ChapterAdapter in a vertical RecyclerView.
 */
package ahmad.tanveer.TablighHandbook

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChapterActivity : AppCompatActivity() {
    private val TAG = ""

    private var mNumbersList: RecyclerView? = null
    private var mAdapter: ChapterAdapter? = null
    internal var sourceArray: Array<Array<String>>? = null
    private var lr_sura: Int = 0

    private var context: Context? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chapter)

        // If the "id" extra is missing, the default -1 is not a valid resource id, so getString
        // throws Resources.NotFoundException.
        val sources = getString(this.getIntent().getIntExtra("id", -1))
        val head = this.getIntent().getStringExtra("head")
        val headLabel: TextView = findViewById(R.id.head)
        headLabel.text = head

        mNumbersList = findViewById<RecyclerView>(R.id.rv_ch)
        val layoutManager = LinearLayoutManager(this)

        mNumbersList!!.layoutManager = layoutManager

        mNumbersList!!.setHasFixedSize(true)
        mAdapter = ChapterAdapter(
            this.applicationContext, sources
        )
        mNumbersList!!.adapter = mAdapter
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only delegates to the base class; this screen handles no menu items itself.
        return super.onOptionsItemSelected(item)
    }
}
