package runtime;

import async.ItemClickHandler;

import by.garrador.homeid.activity.CameraActivity;
import by.garrador.homeid.fragment.CameraListFragment;
import by.garrador.homeid.model.response.Camera;

import doors.DoorEntry;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound method reference handed to a row adapter as its click handler. selector names the
 * method: 1 = CameraActivity.onDoorClick (door rows), 2 = CameraListFragment.navigateToCameraActivity
 * (camera rows).
 */
public final class MethodReference extends FunctionReferenceImpl implements ItemClickHandler {
    public final int selector;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int selector) {
        super(arity, receiver, owner, name, signature, flags);
        this.selector = selector;
    }

    @Override
    public void onItemClick(Object item) {
        switch (selector) {
            case 1:
                ((CameraActivity) getBoundReceiver()).onDoorClick((DoorEntry) item);
                return;
            default:
                ((CameraListFragment) getBoundReceiver()).navigateToCameraActivity((Camera) item);
        }
    }
}
