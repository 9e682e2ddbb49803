package calls;

import android.view.View;

import by.garrador.homeid.activity.CallActivity;

/** The call screen's answer button: pick up, talk, then open the door (kind 0, the only one). */
public final class AnswerClickListener implements View.OnClickListener {
    public final CallActivity activity;
    public final int kind;

    public AnswerClickListener(CallActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.answerCall(0L);
    }
}
