package widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import api.ApiSuccess
import api.RestUtil
import by.garrador.homeid.OpenDoorWidget
import by.garrador.homeid.R
import by.garrador.homeid.model.response.Panel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The widget's tap: opens the main door of the panel and shows the outcome behind the widget's
 * button (green: opened, red: not).
 */
class OpenDoorCoroutine(
    private val panel: Panel,
    private val token: String,
    private val views: RemoteViews,
    private val context: Context,
    private val ids: IntArray,
    private val widget: OpenDoorWidget,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The first lock flagged as the main door; with none, the panel's own door is asked for.
        val internalId = panel.locks?.firstOrNull { it.isMainDoor }?.internalId
        val result = RestUtil.openDoor(panel.panelId, internalId, token)
        withContext(Dispatchers.Main) {
            val manager = AppWidgetManager.getInstance(context)
            val color = if (result is ApiSuccess) R.color.success else R.color.error
            views.setInt(R.id.imageWidgetOpenDoor, "setBackgroundColor", context.getColor(color))
            manager.updateAppWidget(ids, views)
            // The widget's own update sets the button's tap again; the colour stays until the next outcome.
            widget.onUpdate(context, manager, ids)
        }
    }
}
