package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class MainThreadHandler() {
    companion object {

        @Volatile
        private lateinit var choreographer: Choreographer

        init {
            // the wrapper is created once for the main looper and not kept; a failure leaves it null
            runCatching {
                createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
            }.getOrNull()
        }

        // Creates an async Handler, falling back to reflection below API 28
        @JvmStatic
        fun createMainHandler(looper: Looper): Handler {
            // On API 28+ createAsync is looked up by reflection; any failure here propagates.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(
                        null,
                        looper
                    ) as Handler
            } else {
                // Only NoSuchMethodException falls back; the fallback Handler is not async, and
                // other reflection errors propagate.
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    ).newInstance(
                        looper, null, true
                    )
                } catch (ignored: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    Handler(looper)
                }
            }
        }
    }
}
