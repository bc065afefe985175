package ahmad.tanveer.TablighHandbook

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MainActivity : AppCompatActivity() {
    private val TAG = ""

    private var mNumbersList: RecyclerView? = null
    private var mAdapter: GreenAdapter? = null
    internal var sourceArray: Array<Array<String>>? = null
    private var lr_sura: Int = 0

    private var context: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val i = this.getIntent()
        // The "id" extra is required, and !! throws if it is absent. An empty string makes
        // ids.get(0) throw in the log call.
        val ids: String = i.getStringExtra("id")!!
        Log.d("TAG", " id Check==" + ids + "==" + ids.get(0))
        val scrollPos = this.getIntent().getIntExtra("scrollTo", 0)
        val head = this.getIntent().getStringExtra("head")


        // The id extra is a comma-separated list of string resource names
        val names = ids.split(",").toTypedArray()

        // For example, "a,b" yields two pages. Names are not trimmed, so "a, b" looks up " b". An
        // unknown name gives id 0, and getString(0) throws.
        val sources = Array<String>(names.size) { "" }
        for (k in names.indices) {
            val resID = resources.getIdentifier(names[k], "string", packageName)
            sources[k] = getString(resID)
        }

        val headLabel: TextView = findViewById(R.id.head)
        headLabel.text = head

        mNumbersList = findViewById<RecyclerView>(R.id.rv_evd)
        // Horizontal list with one page per resource name, in extra order.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        mNumbersList!!.layoutManager = layoutManager

        mNumbersList!!.setHasFixedSize(true)
        mAdapter = GreenAdapter(
            this.applicationContext, sources
        )
        mNumbersList!!.adapter = mAdapter
        // scrollTo indexes into sources. The default 0 shows the first page.
        mNumbersList!!.scrollToPosition(scrollPos)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }
}
