// SKELETON: placeholder until the real class is written
package unnamed;
public class WheelRenderer { }
