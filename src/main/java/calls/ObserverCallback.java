package calls;

import api.ResultCode;

import app.call.CallState;

import by.garrador.homeid.R;
import by.garrador.homeid.activity.CallActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the call screen observes, by kind: 0 the call's state (the answer button shows the door once talking),
 * 1 the door opened (a green snackbar), 2 a request's error (a red one).
 */
public final class ObserverCallback implements Function1<Object, Unit> {
    public final CallActivity activity;
    public final int kind;

    public ObserverCallback(CallActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 0:
                activity.binding.buttonAnswer.setActivated(value == CallState.UNMUTED);
                break;
            case 1:
                activity.showSnackbar(R.color.success, R.string.door_opened);
                break;
            default:
                activity.showSnackbar(R.color.error, ((ResultCode) value).code == -2 ? R.string.error_no_connection : R.string.error_request);
        }
        return Unit.INSTANCE;
    }
}
