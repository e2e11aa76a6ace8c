// Small stand-in for the colour-picker library com.flask.colorpicker, written from the app's
// callers, not from the library's code.
package unnamed;

/**
 * Gives the renderer that draws a wheel of the given type.
 */
public enum RendererFactory {
    INSTANCE;

    public WheelRenderer getRenderer(PickerView.WheelType type) {
        return new WheelRenderer();
    }
}
