@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.savedStateHandlesVM
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.fragment.NavHostFragment
import com.google.i18n.phonenumbers.PhoneNumberUtil
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda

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
            0 -> return (source as Activity).run {
                // A non-null Intent without extras throws here; a null Intent falls through to the
                // check below.
                val extras = intent?.let {
                    it.extras ?: throw IllegalStateException("Activity $this has null extras in $it")
                }
                extras ?: throw IllegalStateException("Activity $this has a null Intent")
            }
            1 -> return (source as Fragment).run {
                arguments ?: throw IllegalStateException("Fragment $this has null arguments")
            }
            2 -> return (source as Function0<*>).invoke() as ViewModelStoreOwner

            3 -> return source as Fragment

            // Cases 4, 6, 8 and 10 defer to another provider and cast its result to ViewModelStoreOwner.
            4 -> return (source as DeferredProvider).invoke() as ViewModelStoreOwner

            5 -> return source as Fragment

            6 -> return (source as DeferredProvider).invoke() as ViewModelStoreOwner

            7 -> return source as Fragment

            8 -> return (source as DeferredProvider).invoke() as ViewModelStoreOwner

            9 -> return source as Fragment

            10 -> return (source as DeferredProvider).invoke() as ViewModelStoreOwner


            // the phone kit's libphonenumber instance
            11 -> return (source as phone.Scope).let { PhoneNumberUtil.getInstance() }

            12 -> return source as List<*>


            // Only SSLPeerUnverifiedException becomes an empty list; any other exception
            // propagates.
            13 -> return try{ (source as Function0<*>).invoke() as List<*> }catch (ex: SSLPeerUnverifiedException){ emptyList<Any?>() }
            14 -> return (source as ViewModelStoreOwner).savedStateHandlesVM
            15 -> return (source as NavBackStackEntry).defaultViewModelProviderFactory
            16 -> return (source as NavController).navInflater
            17 -> return NavDeepLink(source as String)
            // Every caseIndex not listed above, negatives included, lands here.
            else -> return (source as NavHostFragment).navController
        }
    }

}
