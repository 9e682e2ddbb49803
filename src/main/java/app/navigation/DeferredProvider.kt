/*
 * Builds, on each invoke, a value chosen by caseIndex from source: intent extras, fragment
 * arguments, view model store owners, a libphonenumber instance, lists, navigation helpers or a
 * fully wired NavHostController. Most cases only cast or unwrap source, and cases 4, 6, 8 and 10
 * chain through a nested DeferredProvider. The default branch wires a NavHostController to a
 * NavHostFragment. It attaches the lifecycle and view model store, adds the dialog and fragment
 * navigators, restores and registers saved state, and then sets a graph.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.savedStateHandlesVM
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry
import by.garrador.homeid.R
import by.garrador.homeid.activity.CameraActivity
import by.garrador.homeid.fragment.CameraListFragment
import by.garrador.homeid.fragment.PhoneNumberFragment
import by.garrador.homeid.fragment.QrCameraFragment
import by.garrador.homeid.fragment.QrHintFragment
import by.garrador.homeid.fragment.main.MainFragment
import com.google.i18n.phonenumbers.PhoneNumberUtil
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda

/**
 * The type source must have depends on caseIndex, and a mismatch throws ClassCastException. Any
 * index outside 0 to 17 falls to the default branch, which casts source to NavHostFragment.
 */
class DeferredProvider(val caseIndex: Int, val source: Any?) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * A bare Function0 is wrapped as case 13, so its List result is produced with the SSL
     * fallback.
     */
    constructor(source: Function0<*>) : this(13, source)
    override fun invoke(): Any? {
        when (caseIndex) {
            // A null intent reaches the outer elvis and throws the "null Intent" message. A
            // non-null intent without extras throws inside let with the intent in the message.
            0 -> return (source as CameraActivity).run {
                val extras = intent?.let {
                    it.extras ?: throw IllegalStateException("Activity $this has null extras in $it")
                }
                extras ?: throw IllegalStateException("Activity $this has a null Intent")
            }
            1 -> return (source as CameraListFragment).run {
                arguments ?: throw IllegalStateException("Fragment $this has null arguments")
            }
            2 -> return (source as Function0<*>).invoke() as ViewModelStoreOwner

            3 -> return source as PhoneNumberFragment

            // Cases 4, 6, 8 and 10 defer to another provider and cast its result to ViewModelStoreOwner.
            4 -> return (source as DeferredProvider).invoke() as ViewModelStoreOwner

            5 -> return source as QrCameraFragment

            6 -> return (source as DeferredProvider).invoke() as ViewModelStoreOwner

            7 -> return source as QrHintFragment

            8 -> return (source as DeferredProvider).invoke() as ViewModelStoreOwner

            9 -> return source as MainFragment

            10 -> return (source as DeferredProvider).invoke() as ViewModelStoreOwner


            // the phone kit's libphonenumber instance
            11 -> return (source as phone.PhoneField).let { PhoneNumberUtil.getInstance() }



            12 -> return source as List<*>


            // Only SSLPeerUnverifiedException is turned into an empty list; any other failure,
            // including a non-List result, propagates.
            13 -> return try{ (source as Function0<*>).invoke() as List<*> }catch (ex: SSLPeerUnverifiedException){ emptyList<Any?>() }
            14 -> return (source as ViewModelStoreOwner).savedStateHandlesVM
            15 -> return (source as NavBackStackEntry).defaultViewModelProviderFactory
            16 -> return (source as NavController).let { NavInflater(it.context, it.navigatorProvider) }
            17 -> return NavDeepLink(source as String, null, null)
            else ->   {

                source as NavHostFragment

                // Invoking before attach fails here, before any controller state is touched.
                val context = source.context ?: error("NavController cannot be created before the fragment is attached")
                val navController = NavHostController(context)

                navController.setLifecycleOwner(source)

                val viewModelStore = source.viewModelStore


                // The store may only change before a graph is set; once the back stack has entries this throws.
                navController.setViewModelStore(viewModelStore)

                // The dialog navigator uses the fragment's child manager, so dialogs are hosted by
                // this fragment.
                navController.navigatorProvider.addNavigator(DialogFragmentNavigator(source.requireContext(), source.childFragmentManager))


                var containerId = source.id
                // 0 and -1 both mean the fragment has no usable view id. For example, a fragment
                // added without a container gets id 0 and falls back to R.id.nav_host_fragment.
                if (containerId == 0 || containerId == -1 ) containerId = R.id.nav_host_fragment
                navController.navigatorProvider.addNavigator(FragmentNavigator(source.requireContext(), source.childFragmentManager, containerId))


                // The registry hands a restored bundle out once; on a first creation this is null
                // and nothing is restored.
                val navState = source.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")

                if (navState != null) {
                    // The class loader is set before any parcelable is read, so app classes can be
                    // unmarshalled; the navigator states, back stacks and deep-link flag come back.
                    navController.restoreState(navState)
                }


                // The provider is called at each save; a null from saveState is replaced by
                // Bundle.EMPTY so a bundle is always stored.
                source.savedStateRegistry
                    .registerSavedStateProvider("android-support-nav:fragment:navControllerState",
                        SavedStateRegistry.SavedStateProvider { navController.saveState() ?: Bundle.EMPTY })


                // The fragment keeps its own graph id private; the one restored here is held in hostGraphId.
                var hostGraphId = 0
                val savedGraphId = source.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (savedGraphId != null) {
                    hostGraphId = savedGraphId.getInt("android-support-nav:fragment:graphId")
                }
               // With hostGraphId 0 an empty Bundle is saved, so a later restore reads 0 again.
               source.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId",
                    SavedStateRegistry.SavedStateProvider { if (hostGraphId != 0) bundleOf("android-support-nav:fragment:graphId" to hostGraphId) else Bundle() }
                )


                // A restored graph id wins over the arguments and is set with null start
                // arguments. For example, restored 0 with argument graphId set inflates that graph
                // with startDestinationArgs; with both 0 no graph is set.
                if (hostGraphId != 0 ) {
                    navController.setGraph(navController.navInflater.inflate(hostGraphId), null)
                } else {
                    val args = source.arguments
                    val graphId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (graphId != 0) {
                        navController.setGraph(navController.navInflater.inflate(graphId) , startDestinationArgs)
                    }
                }




                return navController
            }
        }
    }

}
