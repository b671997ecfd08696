/*
 * Shows one Item's detail screen through data binding and handles its download, like and back
 * buttons. The item comes either from the constructor or, after the system recreates the fragment,
 * from the arguments bundle, and onCreateView hands it to the layout binding together with a
 * ButtonHandler and a button caption. A download click first shows a downloading caption for two
 * seconds, and only a later click that finds the install caption copies the item's asset file out
 * and opens it, or sends the user to a store page. Likes are toggled on the shared Item and saved
 * through Rep.
 */
package tiny.pig.leonardo00;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import tiny.pig.leonardo00.databinding.FragmentDBinding;

public class DF extends Fragment {
    private FragmentDBinding binding;
    private View detailsView;
    private Item detailsItem;

    /**
     * Caption object shared by onCreateView and ButtonHandler; its title is the state that decides
     * what a download click does.
     */
    private Button button;

    //REQ PER
    private static final int REQUEST_WRITE_PERMISSION = 123;
    /**
     * Host activity captured in onAttach; onBackClicked pops this activity's fragment back stack,
     * so it must be set before any click.
     */
    private FragmentActivity activityContext;


    /**
     * Stores the item both in the field and as a Serializable argument, so an instance the system
     * rebuilds with the empty constructor can still find it.
     */
    public DF(Item detailsItem) {
        this.detailsItem = detailsItem;
        Bundle arguments = new Bundle();
        arguments.putSerializable("item", detailsItem);
        setArguments(arguments);
    }

    /**
     * The system recreates the fragment with this constructor; onCreateView then takes the item
     * back from the arguments that the item constructor set.
     */
    public DF() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Null only when the fragment was rebuilt through the empty constructor; requireArguments
        // throws if no arguments were ever set.
        if (detailsItem == null) {
            detailsItem = (Item) requireArguments().getSerializable("item");
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_d, container, false);
        detailsView = binding.getRoot();

        ButtonHandler buttonHandler = new ButtonHandler(binding, detailsItem); // Создание экземпляра ButtonHandler
        // The caption starts as the down string; onDownloadClicked compares it with the install
        // string to choose the next step.
        button = new Button(getResources().getString(R.string.down));

        binding.setItem(detailsItem);
        binding.setButtonHandler(buttonHandler);
        binding.setButtonText(button);

        // Sets the like icon once at creation; later changes go through onLikeClicked.
        setLike(binding, detailsItem);

        //Permission
        if (!hasStoragePermissions()) {
            // The request runs asynchronously, so the view is returned without waiting for the
            // user's answer.
            requestStoragePermissions();
        }

        return detailsView;
    }

    /**
     * Click target bound into fragment_d; it reads and replaces the outer fragment's button
     * caption, so each handler is tied to one DF instance.
     */
    public class ButtonHandler {
        private Item detailsItem;
        private FragmentDBinding binding;
        /**
         * Each handler creates its own Rep from the application context to save like changes.
         */
        private Rep rep = new Rep(MyApp.getAppContext());

        public ButtonHandler(FragmentDBinding binding, Item detailsItem) {
            this.detailsItem = detailsItem;
            this.binding = binding;
        }

        /**
         * Two-step flow driven by the caption. Worked: a first click with the down caption sets
         * downloading and starts a 2000 ms timer, and the second check then fails because the
         * caption is no longer install; a click after the timer finds install, skips the first
         * block and runs the open step. Clicking again while downloading starts another timer.
         */
        public void onDownloadClicked(View view) {

            if(!button.getTitle().equals(getString(R.string.install))) {
                button.setTitle(getResources().getString(R.string.downloading));
                binding.setButtonText(button);
                // The interval equals the total length, so onTick has no work and only onFinish
                // matters.
                CountDownTimer countDownTimer = new CountDownTimer(2000,2000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // The user may have left the screen before the timer ends.
                        if (!isAdded()) {
                            return;
                        }
                        button.setTitle(getResources().getString(R.string.install));
                        binding.setButtonText(button);
                    }
                };
                countDownTimer.start();
            }


            // Checked after the first block, so only a caption that was already install before
            // this click reaches the open step.
            if(button.getTitle().equals(getResources().getString(R.string.install))) {
                //DOWNLOAD/START APP
                PackageManager packageManager = getActivity().getPackageManager();
                // Without the target package installed, the click opens its store listing instead
                // of exporting the file.
                if (!isPackageInstalled("com.mojang.minecraftpe", packageManager)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe&hl=ru&gl=US"));
                    startActivity(intent);
                } else {
                    // The copy goes to the app's external files directory under the item's file
                    // name; the FileOutputStream below creates or truncates that file.
                    File file = new File(getContext().getExternalFilesDir(null), detailsItem.getItemFileName());
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        InputStream in = getContext().getAssets().open("dinner/" + detailsItem.getItemFileName());
                        OutputStream out = new FileOutputStream(file);

                        // Copies in chunks sized from available() until read reports no more
                        // bytes.
                        byte[] buffer = new byte[in.available()];
                        int byteRead;
                        while ((byteRead = in.read(buffer)) > 0) {
                            out.write(buffer, 0, byteRead);
                        }

                        in.close();
                        out.flush();
                        out.close();
                        // FileProvider turns the file into a content URI under the authority
                        // package name plus .minecampf, which must match a provider declared by
                        // the app, so the viewing app can read it with the granted permission.
                        Uri fileUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".minecampf", file);

                        Intent intent = new Intent(Intent.ACTION_VIEW, fileUri);
                        // NO_HISTORY keeps the opened viewer out of the back stack once the user
                        // leaves it.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                        startActivity(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        /**
         * Toggles the like on the same Item object the binding shows, swaps the icon, and saves
         * the change through Rep in both branches.
         */
        public void onLikeClicked(View view) {
            if (detailsItem.isLike()) {
                Picasso.get().load(R.drawable.unlike).into(binding.like);
                detailsItem.setLike(false);
                rep.updateItemInDatabase(detailsItem);
            } else {
                Picasso.get().load(R.drawable.likk).into(binding.like);
                detailsItem.setLike(true);
                rep.updateItemInDatabase(detailsItem);
            }
        }

        /**
         * Pops the host's back stack, which removes this fragment when it was added with
         * addToBackStack as IAWithDiffUtil does.
         */
        public void onBackClicked(View view) {
            activityContext.getSupportFragmentManager().popBackStack();
            // Выполнение действий по нажатию на кнопку "назад"
        }

    }
    /**
     * Picks likk for a liked item and unlike otherwise.
     */
    private void setLike(FragmentDBinding binding, Item item) {
        if (item.isLike()) {
            Picasso.get().load(R.drawable.likk).into(binding.like);
        } else {
            Picasso.get().load(R.drawable.unlike).into(binding.like);
        }
    }

    /**
     * The cast throws ClassCastException for any host that is not a FragmentActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        activityContext = (FragmentActivity) activity;
        super.onAttach(activity);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false.
     */
    private boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //PERMISSIONS
    private void requestStoragePermissions() {
        // Requested on the activity with code 1337, so the result goes to the activity's
        // permission callback rather than this fragment's.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1337);
    }

    private boolean hasStoragePermissions() {
        // True only when both write and read storage are granted.
        return ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


}
