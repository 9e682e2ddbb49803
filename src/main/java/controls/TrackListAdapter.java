package controls;

import java.util.List;

/** A track list of the player controls: the renderers whose tracks it lists. */
public final class TrackListAdapter {
    public final PlayerControls controls;
    public final List<Integer> rendererIndices;

    public TrackListAdapter(PlayerControls controls, List<Integer> rendererIndices) {
        this.controls = controls;
        this.rendererIndices = rendererIndices;
    }
}
