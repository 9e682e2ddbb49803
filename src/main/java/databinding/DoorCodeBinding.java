/*
 * Unlike the constructor-filled bindings, this one finds its own views. bind passes a root view to
 * the private constructor, which looks up each id beneath that root.
 */
package databinding;

import android.view.View;

import by.garrador.homeid.R;

/** The views of the door-code area's expanding part (layout door_code_second). */
public final class DoorCodeBinding {
    public final View descriptionText;
    public final View refreshText;
    public final View actionIcon;
    public final View guestCodeText;
    public final View refreshIcon;
    public final View refreshCard;

    /**
     * findViewById returns null when the id is not found under root, so any field may be null if
     * root is not this layout.
     */
    private DoorCodeBinding(View root) {
        descriptionText = root.findViewById(R.id.description_text);
        refreshText = root.findViewById(R.id.refresh_text);
        actionIcon = root.findViewById(R.id.action_icon);
        guestCodeText = root.findViewById(R.id.guest_code_text);
        refreshIcon = root.findViewById(R.id.refresh_icon);
        refreshCard = root.findViewById(R.id.refresh_card);
    }

    public static DoorCodeBinding bind(View root) {
        return new DoorCodeBinding(root);
    }
}
