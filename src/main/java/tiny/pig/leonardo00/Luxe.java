/*
 * Main activity: inflates luxe_act and gives its ViewPager2 an FA adapter built on this activity,
 * so the pager's page fragments belong to this activity's fragment manager.
 */
package tiny.pig.leonardo00;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Main screen: the pages of FA (all items, liked items) inside the content container, where a
 * card click adds the detail screen on top.
 */
public class Luxe extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.luxe_act);

        ViewPager2 pager = findViewById(R.id.pager);
        pager.setAdapter(new FA(this));
    }
}
