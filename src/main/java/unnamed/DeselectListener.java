package unnamed;

/**
 * Called when the editor's active sticker should leave edit mode.
 */
public interface DeselectListener {
    /**
     * Takes no argument, so the implementer must track which sticker is active.
     */
    void deselect();
}
