/*
 * Lets the adapter's AsyncListDiffer decide which rows are the same item, which changed, and which
 * change can be drawn as a partial update. For slaves, identity and content are checked apart, so
 * a slave whose fields changed counts as a changed row, not a removal plus an insert.
 */
package app.adapter;

import by.garrador.homeid.model.adapter.SlaveDto;

import camera.CameraItem;

import kotlin.jvm.internal.Intrinsics;

import doors.DoorEntry;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Compares list items according to the adapter's view type: 0 holds SlaveDto, 1 CameraItem, and
 * any other value DoorEntry. The type must match the adapter's, or these casts throw
 * ClassCastException.
 */
public final class DiffCallback extends DiffUtil.ItemCallback {
    /**
     * Fixed per adapter; MultiTypeAdapter builds it with the same number it stores in adapterType.
     */
    public final int viewType;

    public DiffCallback(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final boolean areItemsTheSame(Object first, Object second) {
        switch (this.viewType) {
            case 0:
                SlaveDto oldItem = (SlaveDto) first;
                SlaveDto newItem = (SlaveDto) second;
                // Identity is the pair of panel id and internal id; changes to other fields count
                // as content changes.
                return oldItem.getPanelId() == newItem.getPanelId() && Intrinsics.areEqual(oldItem.getInternalId(), newItem.getInternalId());
            case 1:
                CameraItem oldCameraItem = (CameraItem) first;
                CameraItem newCameraItem = (CameraItem) second;
                // Cameras are matched by equality of the wrapped Camera, not of the CameraItem.
                return Intrinsics.areEqual(oldCameraItem.camera, newCameraItem.camera);
            default:
                // For door entries identity and content both use equals, so any field change looks
                // like a remove plus insert.
                return ((DoorEntry) first).equals((DoorEntry) second);
        }
    }

    @Override
    public final boolean areContentsTheSame(Object first, Object second) {
        switch (this.viewType) {
            case 0:
                SlaveDto oldItem = (SlaveDto) first;
                SlaveDto newItem = (SlaveDto) second;
                // Full equality is used, so a change to any field, border colour included, marks
                // the row as changed.
                return oldItem.equals(newItem);
            case 1:
                CameraItem oldCameraItem = (CameraItem) first;
                CameraItem newCameraItem = (CameraItem) second;
                return oldCameraItem.equals(newCameraItem);
            default:
                return ((DoorEntry) first).equals((DoorEntry) second);
        }
    }

    @Override
    public Object getChangePayload(Object first, Object second) {
        switch (this.viewType) {
            case 0:
                SlaveDto oldItem = (SlaveDto) first;
                SlaveDto newItem = (SlaveDto) second;
                // Returns the new border colour resource only when it differs. Example: old res 5,
                // new res 7 gives Integer 7, and the adapter redraws just the stroke. If only the
                // title changed, the result is null and the row is fully rebound.
                return (oldItem.getBorderColorRes() != newItem.getBorderColorRes()) ? Integer.valueOf(newItem.getBorderColorRes()) : null;
            default:
                // Non-slave types use the default payload, which is null, so their changed rows
                // are fully rebound.
                return super.getChangePayload(first, second);
        }
    }
}
