/*
 * RecyclerView adapter that shows either a full item list or a favorites list, chosen once by the
 * constructor flag. Callers replace a list with setAllItems or setFavoriteItems, each of which
 * redraws every row; getItemCount and onBindViewHolder read the same chosen list, so the other
 * list has no effect on what is shown. Each row binds its Item into the card layout and sets the
 * like icon.
 */
package tiny.pig.leonardo00;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import tiny.pig.leonardo00.databinding.ItemCardviewLayoutBinding;

public class IA extends RecyclerView.Adapter<IA.VH> {
    /**
     * Lists start empty so getItemCount returns 0 before any list is set.
     */
    private List<Item> allItems = new ArrayList<>();
    private List<Item> favoriteItems = new ArrayList<>();
    private boolean favoritePicked;
    private Context activityContext;

    public IA(boolean picked, Context currentContext) {
        favoritePicked = picked;
        activityContext = currentContext;
    }

    /**
     * Keeps the caller's list reference; later edits to that list show only after another notify.
     */
    public void setAllItems(List<Item> items) {
        allItems = items;
        notifyDataSetChanged();
    }

    public void setFavoriteItems(List<Item> items) {
        favoriteItems = items;
        notifyDataSetChanged();
    }

    @Override
    public IA.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCardviewLayoutBinding binding = ItemCardviewLayoutBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // VH binds the root again, and DataBindingUtil.bind returns the binding already attached
        // to that view.
        return new VH(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(IA.VH holder, final int position) {
            Item item;
            if(!favoritePicked) {
                item = allItems.get(position);
            } else {
                item = favoriteItems.get(position);
            }
            holder.binding.setItem(item);
            setLike(holder.binding.modLikeIv, item);
            Log.d("logs", "pos - " + position);
    }

    /**
     * Static so any caller can set the icon on an ImageView: likk for liked items, unlike
     * otherwise.
     */
    public static void setLike(ImageView like, Item item) {
        if(item.isLike()) {
            Picasso.get()
                    .load(R.drawable.likk)
                    .into(like);
        } else {
            Picasso.get()
                    .load(R.drawable.unlike)
                    .into(like);
        }
    }

    @Override
    public int getItemCount() {
        if(!favoritePicked) {
            return allItems.size();
        } else {
            return favoriteItems.size();
        }
    }



    public static class VH extends RecyclerView.ViewHolder {
        private ItemCardviewLayoutBinding binding;

        public VH(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * executePendingBindings applies the new item at once instead of on the next frame, so a
         * recycled row does not briefly show the old item.
         */
        public void bind(Item item) {
            binding.setItem(item);

            // Сообщаем биндингу, что нужно выполнить передачу данных
            binding.executePendingBindings();
        }
    }

}
