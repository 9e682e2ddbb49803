package app.navigation

import android.app.Application
import android.content.Context
import android.support.v4.media.session.b_2
import androidx.lifecycle.Z_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.f0_2
import androidx.lifecycle.l0_2
import androidx.navigation.fragment.NavHostFragment
import by.garrador.homeid.R
import by.garrador.homeid.activity.CameraActivity
import by.garrador.homeid.fragment.CameraListFragment
import by.garrador.homeid.fragment.PhoneNumberFragment
import by.garrador.homeid.fragment.QrCameraFragment
import by.garrador.homeid.fragment.QrHintFragment
import by.garrador.homeid.fragment.main.MainFragment
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda
import p.x1_2
import r0.D_2
import r0.E_2
import r0.u_2

/**
 * Each case reads source as a different type, so a caseIndex paired with the wrong source fails
 * with ClassCastException when invoked.
 */
class DeferredProvider(val caseIndex: Int, val source: Any?) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * A bare function source always selects case 13.
     */
    constructor(source: Function0<*>) : this(13, source)
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> return (source as CameraActivity).run {
                // A non-null Intent without extras throws here; a null Intent falls through to the
                // check below.
                val extras = intent?.let {
                    it.extras ?: throw IllegalStateException("Activity $this has null extras in $it")
                }
                extras ?: throw IllegalStateException("Activity $this has a null Intent")
            }
            1 -> return (source as CameraListFragment).run {
                arguments ?: throw IllegalStateException("Fragment $this has null arguments")
            }
            2 -> return (source as Function0<*>).invoke() as l0_2

            3 -> return source as PhoneNumberFragment

            // Cases 4, 6, 8 and 10 defer to another provider and cast its result to l0_2.
            4 -> return (source as DeferredProvider).invoke() as l0_2

            5 -> return source as QrCameraFragment

            6 -> return (source as DeferredProvider).invoke() as l0_2

            7 -> return source as QrHintFragment

            8 -> return (source as DeferredProvider).invoke() as l0_2

            9 -> return source as MainFragment

            10 -> return (source as DeferredProvider).invoke() as l0_2


            11 ->   {
                val context = (source as x1_2).j as Context
                val holder = S5.a_2()

                // reading the static field initializes the class before it is constructed below
                e5.d_2.h

                val assetReader = e5.a_2(context.assets)
                val assetSource = m4.q_2(assetReader)
                val codeMap = b_2.f()
                holder.a = e5.d_2(assetSource, codeMap)

                return holder
            }



            12 -> return source as List<*>


            // Only SSLPeerUnverifiedException becomes an empty list; any other exception
            // propagates.
            13 -> return try{ (source as Function0<*>).invoke() as List<*> }catch (ex: SSLPeerUnverifiedException){ emptyList<Any?>() }
            14 -> return c0_2.h(source as l0_2)
            15 -> return (source as r0.i_2).run {
                // Stays null when j is null or its application context is not an Application.
                var application: Application? = null
                if (j != null) // подключаем контекст приложения для вью-модели
                    application = j.applicationContext as? Application

                return@run f0_2(application, this, a())
            }
            16 -> return (source as D_2).let { E_2(it.a, it.u) }
            17 -> return u_2(source as String, null, null)
            else ->   {

                // Every caseIndex not listed above, negatives included, lands here.
                source as NavHostFragment

                val context = source.context ?: error("NavController cannot be created before the fragment is attached")
                val room = D_2(context)

                // The observer is removed from the previous owner before being added to the new
                // one, so it is never registered on two lifecycles.
                if(source != room.n){
                    val lifecycleObserver = room.r

                    room.n?.lifecycle?.b(lifecycleObserver)

                    room.n = source
                    source.getLifecycle().a(lifecycleObserver)
                }

                val viewModelStore = source.getViewModelStore()


                // The store may only change before a graph is set; once g has entries this throws.
                if (room.o != b_2.h(viewModelStore)) {
                    if (!room.g.isEmpty()) {
                        error("ViewModelStore should be set before setGraph call")
                    }
                    room.o = b_2.h(viewModelStore)
                }

                room.u.a(t0.d_2(source.requireContext(), source.childFragmentManager))


                var containerId = source.id
                // A fragment without a usable id (0 or View.NO_ID) uses R.id.nav_host_fragment as
                // the container.
                if (containerId == 0 || containerId == -1 ) containerId = R.id.nav_host_fragment
                room.u.a(t0.j(source.requireContext(), source.childFragmentManager, containerId))


                val navState = source.savedStateRegistry.a("android-support-nav:fragment:navControllerState")

                if (navState != null) {
                    // The class loader must be set before any parcelable below is read, or app
                    // classes cannot be unmarshalled.
                    navState.classLoader = context.classLoader
                    room.d = navState.getBundle("android-support-nav:controller:navigatorState")
                    room.e = navState.getParcelableArray("android-support-nav:controller:backStack")
                    // Cleared first so only restored back stacks remain.
                    room.m.clear()
                    val backStackDestIds = navState
                        .getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = navState
                        .getStringArrayList("android-support-nav:controller:backStackIds")
                    // Both lists are needed; ids are paired with names by position.
                    if (backStackDestIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in backStackDestIds) {
                            room.l[destId] = backStackIds[index++]
                        }
                    }
                    val backStackStates = navState
                        .getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackStates != null) {
                        for (id in backStackStates) {
                            val state = navState.getParcelableArray(
                                "android-support-nav:controller:backStackStates:$id"
                            )
                            // An id listed without a matching array is skipped.
                            if (state != null) {
                                val backStack = ArrayDeque<r0.j>(state.size)
                                for (parcelable in state) {
                                    backStack.addLast(parcelable as r0.j)
                                }
                                room.m[id] = backStack
                            }
                        }
                    }
                    room.f = navState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }


                // This key must match the one read above, or the saved state is never restored.
                source.savedStateRegistry
                    .c("android-support-nav:fragment:navControllerState",
                        Z_2(2, room))


                val savedGraphId = source.savedStateRegistry.a("android-support-nav:fragment:graphId")
                // A saved graph id takes priority over the one in the arguments.
                if (savedGraphId != null) {
                    source.l = savedGraphId.getInt("android-support-nav:fragment:graphId")
                }
               source.savedStateRegistry.c("android-support-nav:fragment:graphId",
                    Z_2(3, source)
                )


                // With no saved or argument graph id (both 0) no graph is set here.
                if (source.l != 0 ) {
                    room.t((room.B.value as E_2).b(source.l), null)
                } else {
                    val args = source.arguments
                    val graphId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (graphId != 0) {
                        room.t((room.B.value as E_2).b(graphId) , startDestinationArgs)
                    }
                }




                return room
            }
        }
    }

}
