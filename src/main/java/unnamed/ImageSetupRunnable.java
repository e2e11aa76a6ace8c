// SKELETON: placeholder until the real class is written
package unnamed;
public class ImageSetupRunnable implements Runnable {
public ImageSetupRunnable(elbeto.refaceapp.TikTokReface_Activity.TikTokReface_EraseActivity a) {}
public void run() {}
}
