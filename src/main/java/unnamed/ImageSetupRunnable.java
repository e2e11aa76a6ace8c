package unnamed;

import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_EraseActivity;
import elbeto.refaceapp.TikTokReface_Activity.TikTokReface_SuitActivity;

/**
 * Posted by the eraser so it runs after layout: builds the editor views for the suit screen's
 * photo and lets drawView's history switch the undo and redo buttons on and off.
 */
public class ImageSetupRunnable implements Runnable {

    public TikTokReface_EraseActivity activity;

    public ImageSetupRunnable(TikTokReface_EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TikTokReface_EraseActivity.setupEditorImage(activity, TikTokReface_SuitActivity.bitmap);
        // The listener is attached only after setupEditorImage returns, so history changes before
        // this reach neither button.
        activity.drawView.undoRedoListener = new EraseView.UndoRedoListener() {
            @Override
            public void setUndoEnabled(boolean enabled) {
                activity.undoButton.setEnabled(enabled);
            }

            @Override
            public void setRedoEnabled(boolean enabled) {
                activity.redoButton.setEnabled(enabled);
            }
        };
    }
}
