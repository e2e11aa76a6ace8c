// SKELETON: placeholder until the real class is written
package unnamed;
public enum RendererFactory { INSTANCE; public WheelRenderer getRenderer(PickerView.WheelType t) { return new WheelRenderer(); } }
