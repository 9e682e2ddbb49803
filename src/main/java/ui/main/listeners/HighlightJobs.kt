package ui.main.listeners

import androidx.core.content.ContextCompat
import by.garrador.homeid.R
import by.garrador.homeid.fragment.main.MainFragment
import com.google.android.material.card.MaterialCardView
import databinding.DoorCodeBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** How long a result colour stays on a card. */
const val HIGHLIGHT_MS = 1500L

/** The guest-code card was outlined red (the new code did not come): the outline goes after a while. */
class GuestCodeHighlightTask(private val guestCodes: DoorCodeBinding, private val fragment: MainFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(HIGHLIGHT_MS)
        (guestCodes.refreshCard as MaterialCardView).setStrokeColor(
            ContextCompat.getColor(fragment.requireContext(), android.R.color.transparent)
        )
    }
}

/** Outlines the main-door card in the result's colour for a while. */
class CardColorJob(private val card: MaterialCardView, private val colorRes: Int, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        card.setStrokeColor(ContextCompat.getColor(card.context, colorRes))
        delay(HIGHLIGHT_MS)
        card.setStrokeColor(ContextCompat.getColor(card.context, android.R.color.transparent))
    }
}

/** A door of the list answered: its row is outlined in the result's colour for a while. */
class SlaveRowColorJob(
    private val result: Triple<Any, Long, String>,
    private val fragment: MainFragment,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val color = if (result.first is api.ApiSuccess) R.color.success else R.color.error
        paint(color)
        delay(HIGHLIGHT_MS)
        paint(android.R.color.transparent)
    }

    private fun paint(colorRes: Int) {
        // a new list of new items, so that the differ sees the colour change of the row
        fragment.slaves = ArrayList(fragment.slaves.map {
            if (it.panelId == result.second && it.internalId == result.third) it.copy(borderColorRes = colorRes) else it
        })
        fragment.panelsAdapter.submitList(fragment.slaves)
    }
}
