/*
 * Home-screen widget whose tap opens the door of the main panel. onUpdate gives every widget
 * instance a click that broadcasts the WIDGET_ACTION_OPEN_DOOR action back to this provider,
 * together with the full id array. onReceive needs a saved token and a main panel from AppState
 * before it hands the panel, token, a fresh RemoteViews, the context and the ids to
 * OpenDoorCoroutine on GlobalScope. Other actions fall through to the base class, which dispatches
 * the standard widget callbacks.
 */
package by.garrador.homeid;

import widget.OpenDoorCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

import storage.AppState;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import by.garrador.homeid.model.response.Panel;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

public final class OpenDoorWidget extends AppWidgetProvider {
    /**
     * FLAG_IMMUTABLE exists only from API 23 (M), so older devices get just FLAG_UPDATE_CURRENT,
     * which replaces the extras of an already existing matching PendingIntent.
     */
    public final int pendingIntentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(newOptions, "newOptions");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // Bundle.getInt yields 0 for any size key the launcher did not supply; the four values are
        // only printed to standard output.
        int maxHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
        int minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        int maxWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        int minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        String message = new StringBuilder("HEIGHT=").append(maxHeight).append(" -- ").append(minHeight).append("\nWIDTH=").append(maxWidth).append(" -- ").append(minWidth).append("\n").toString();
        System.out.println(message);
    }

    @Override
    public final void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Log.e("OpenDoorWidget", "received action=" + intent.getAction());
        // Only the widget's own click action is handled here; any other broadcast goes to super,
        // which routes update, options and enable/disable broadcasts to the overrides in this
        // class.
        if (Intrinsics.areEqual(intent.getAction(), "WIDGET_ACTION_OPEN_DOOR")) {
            int[] widgetIds = intent.getIntArrayExtra("appWidgetIds");
            Intrinsics.checkNotNull(widgetIds);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_open_door_widget);
            // Without a saved token or without a main panel the tap is dropped silently, with
            // nothing shown on the widget.
            String token = AppState.prefs.getString("TOKEN", null);
            if (token != null) {
                Panel panel = AppState.getMainPanel();
                if (panel != null) {
                    // A BroadcastReceiver has no lifecycle scope of its own, so the request runs
                    // on GlobalScope and is not tied to this onReceive call.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OpenDoorCoroutine(panel, token, views, context, widgetIds, this, null));
                    return;
                }
                return;
            }
            return;
        }
        super.onReceive(context, intent);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        Log.e("OpenDoorWidget", "onUpdate");
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_open_door_widget);
            Intent intent = new Intent(context, OpenDoorWidget.class);
            intent.setAction("WIDGET_ACTION_OPEN_DOOR");
            intent.putExtra("appWidgetIds", appWidgetIds);
            // Request code 0 and the same intent are used for every instance, so all widgets
            // resolve to one PendingIntent whose extras hold the id array from the most recent
            // update.
            views.setOnClickPendingIntent(R.id.imageWidgetOpenDoor, PendingIntent.getBroadcast(context, 0, intent, this.pendingIntentFlags));
            // Each pass pushes the views to the whole id array, not only to the current
            // appWidgetId.
            appWidgetManager.updateAppWidget(appWidgetIds, views);
        }
    }
}
