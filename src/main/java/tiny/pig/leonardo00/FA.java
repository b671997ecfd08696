/*
 * Supplies a two-page ViewPager2 with fragments: MF at position 0 and FF at position 1.
 */
package tiny.pig.leonardo00;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class FA extends FragmentStateAdapter {
    public FA(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Positions outside 0 and 1 are not requested, since getItemCount reports 2.
        switch (position) {
            case 0:
                return new MF();
            case 1:
                return new FF();
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
