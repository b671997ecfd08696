package tiny.pig.leonardo00;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class BA {

    /**
     * fileName is a path relative to the elephant folder of the app assets.
     */
    public static void loadImage(ImageView imageView, String fileName) {
        Picasso.get()
                .load(Uri.parse("file:///android_asset/elephant/" + fileName))
                .into(imageView);
    }
}
