/*
 * ListAdapter for card rows of Items that works out row changes with ItemDiffUtil when a new list
 * is submitted. Each view holder owns one ButtonHandler, set on its binding once, which toggles
 * and saves likes and opens the DF detail screen for the row's current item. Binding a row sets
 * the item and loads the like icon that matches it.
 */
package tiny.pig.leonardo00;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import tiny.pig.leonardo00.databinding.ItemCardviewLayoutBinding;

public class IAWithDiffUtil extends ListAdapter<Item, IAWithDiffUtil.VH> {
    /**
     * Must be a FragmentActivity, since itemClick casts it to reach the fragment manager.
     */
    private Context activityContext;

    public IAWithDiffUtil(ItemDiffUtil itemDiffUtil, Context currentContext) {
        super(itemDiffUtil);
        activityContext = currentContext;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCardviewLayoutBinding binding = ItemCardviewLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bind(getItem(position));
    }

    public class VH extends RecyclerView.ViewHolder {
        private ItemCardviewLayoutBinding binding;
        private ButtonHandler handler;

        /**
         * The handler is created once per holder and keeps this binding, so it acts on whatever
         * item the row shows at click time.
         */
        public VH(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            handler = new ButtonHandler(binding);
            binding.setButtonHandler(handler);
        }

        public void bind(Item item) {
            binding.setItem(item);
            binding.executePendingBindings();
            if(item.isLike()) {
                Picasso.get()
                        .load(R.drawable.likk)
                        .into(binding.modLikeIv);
            } else {
                Picasso.get()
                        .load(R.drawable.unlike)
                        .into(binding.modLikeIv);
            }
        }
    }

    public class ButtonHandler {
        private Item item;
        private int position;
        private ItemCardviewLayoutBinding binding;
        private Rep rep = new Rep(MyApp.getAppContext());

        public ButtonHandler(ItemCardviewLayoutBinding binding) {
            this.binding = binding;
        }

        /**
         * Flips like on the given item object, updates this row's icon and saves it through Rep,
         * then redraws all rows because the item was changed in place and the held list already
         * contains the edited object.
         */
        public void likeButtonClick(Item item) {
            if (item.isLike()) {
                Picasso.get()
                        .load(R.drawable.unlike)
                        .into(binding.modLikeIv);
                item.setLike(false);
                rep.updateItemInDatabase(item);
                notifyDataSetChanged();
            } else {
                Picasso.get()
                        .load(R.drawable.likk)
                        .into(binding.modLikeIv);
                item.setLike(true);
                rep.updateItemInDatabase(item);
                notifyDataSetChanged();
            }

        }

        /**
         * Adds DF on top of the content container instead of replacing it, and records the
         * transaction so Back or DF's back button pops it.
         */
        public void itemClick(View v) {
            ((FragmentActivity) activityContext).getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, new DF(binding.getItem()))
                    .addToBackStack(null)
                    .commit();
        }
    }


    static class ItemDiffUtil extends DiffUtil.ItemCallback<Item> {

        @Override
        public boolean areItemsTheSame(@NonNull Item oldItem, @NonNull Item newItem) {
            // Rows are matched by database id.
            return oldItem.getId()==newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Item oldItem, @NonNull Item newItem) {
            // Compares every field through Item.equals. Worked: the same id with like changed from
            // false to true is the same item with new contents, so that row rebinds in place.
            return oldItem.equals(newItem);
        }
    }
}
