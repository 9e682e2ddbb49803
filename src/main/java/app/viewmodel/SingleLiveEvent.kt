package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.auth.ui.FragmentResultHandler
import app.navigation.ObserverWrapper
import java.util.concurrent.atomic.AtomicBoolean

/** A one-shot LiveData: each value set is handed to an observer once, not again when the view comes back. */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    @JvmField
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, ObserverWrapper(2, FragmentResultHandler(this, 2, observer)))
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
