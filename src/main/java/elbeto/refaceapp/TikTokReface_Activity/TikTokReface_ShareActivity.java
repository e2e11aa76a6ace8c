// SKELETON: placeholder until the real class is written
package elbeto.refaceapp.TikTokReface_Activity;
import unnamed.BaseActivity;
public class TikTokReface_ShareActivity extends BaseActivity {
}
