package app.index.first.listeners

import android.os.Bundle

/** The arguments of fine-goods page i: its date. */
class FineGoodsTabPageSetup(val dates: List<String>) : (Int) -> Bundle {
    override fun invoke(position: Int) = Bundle().apply { putString("date", dates[position]) }
}
