/*
 * Handles a tap on a winner's reward entry: it shows the matching winner in the fragment and moves
 * the single checked flag in the adapter to the tapped row.
 */
package com.valtador.game.ui

import com.obnetra.gochat.lib.api.arouter.bean.Rewards
import com.obnetra.gochat.lib.api.arouter.bean.Winners
import com.valtador.game.ui.adapter.BoxGameAwardAdapter
import java.util.ArrayList

class AwardRewardClickListener(
    private val winners: ArrayList<Winners>,
    private val adapter: BoxGameAwardAdapter,
    private val fragment: BoxGameFragment
) : BoxGameAwardAdapter.OnRewardClickListener {
    override fun onClick(index: Int, item: Rewards) {
        winners.forEach { winner ->
            if (winner.user.id == item.userId) {
                fragment.renderWinner(winner.user)
            }
            // Flags are cleared inside the winners loop, so an empty winners list leaves earlier
            // checks in place. The bounds check then marks only an index the adapter actually
            // holds.
            adapter.data.forEach {
                it.checked = false
            }
        }
        if (adapter.data.size > index) {
            adapter.data[index].checked = true
        }
        adapter.notifyDataSetChanged()
    }
}
