package ui.main.listeners

import androidx.lifecycle.viewModelScope
import app.viewmodel.OpenSlaveDoorSender
import by.garrador.homeid.fragment.main.MainFragment
import kotlinx.coroutines.launch
import listeners.SlaveClickListener

/** A door of the main screen's list was tapped: open it (the row flashes with the result). */
class SlaveItemHandler(private val fragment: MainFragment) : SlaveClickListener {
    override fun onSlaveClick(panelId: Long, internalId: String) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { OpenSlaveDoorSender(viewModel, panelId, internalId, fragment.token) }
    }
}
