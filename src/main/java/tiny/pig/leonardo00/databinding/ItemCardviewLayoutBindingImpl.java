/*
 * Keeps one card's views in step with an Item and an IAWithDiffUtil.ButtonHandler. The setters
 * mark bits in mDirtyFlags and request a rebind. executeBindings then fills the image and texts
 * from the item, and sets the card's click listener to a cached stub that calls itemClick. The
 * like icon works another way: on a full refresh it gets a fixed listener that calls
 * _internalCallbackOnClick. That method reads the item and handler current at click time and
 * passes the item to likeButtonClick.
 */
package tiny.pig.leonardo00.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tiny.pig.leonardo00.BR;
import tiny.pig.leonardo00.Item;
import tiny.pig.leonardo00.R;
import tiny.pig.leonardo00.generated.callback.OnClickListener;

public class ItemCardviewLayoutBindingImpl extends ItemCardviewLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 is found by view id, not by a binding tag, and it becomes card.
        sViewsWithIds.put(R.id.card, 5);
    }
    // views
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mButtonHandlerItemClickAndroidViewViewOnClickListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 is item, 0x2 buttonHandler and 0x4 a full refresh. -1L marks everything dirty until
     * invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemCardviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemCardviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.modDescTv.setTag(null);
        this.modLikeIv.setTag(null);
        this.modTitleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, including BR.buttonText, which this layout does not use.
        if (BR.item == variableId) {
            setItem((Item) variable);
        } else if (BR.buttonHandler == variableId) {
            setButtonHandler((tiny.pig.leonardo00.IAWithDiffUtil.ButtonHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable Item item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setButtonHandler(@Nullable tiny.pig.leonardo00.IAWithDiffUtil.ButtonHandler buttonHandler) {
        this.mButtonHandler = buttonHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags together, so setter calls made during the pass start a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImgName = null;
        java.lang.String itemDescription = null;
        tiny.pig.leonardo00.Item item = mItem;
        java.lang.String itemName = null;
        tiny.pig.leonardo00.IAWithDiffUtil.ButtonHandler buttonHandler = mButtonHandler;
        OnClickListenerImpl buttonHandlerItemClickAndroidViewViewOnClickListener = null;

        // 0x5 means item or full refresh. Example: a setButtonHandler call alone leaves the flags
        // at 0x2. 0x2 & 0x5 is 0, so the image and texts are not rewritten. 0x2 & 0x6 is 2, so the
        // card listener is updated.
        if ((dirtyFlags & 0x5L) != 0) {


            if (item != null) {
                // read item.itemImgName
                itemImgName = item.getItemImgName();
                // read item.itemDescription
                itemDescription = item.getItemDescription();
                // read item.itemName
                itemName = item.getItemName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null handler keeps the local null, so the card loses its click listener below.
            if (buttonHandler != null) {
                // read (buttonHandler::itemClick)
                buttonHandlerItemClickAndroidViewViewOnClickListener = (mButtonHandlerItemClickAndroidViewViewOnClickListener == null) ? (mButtonHandlerItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mButtonHandlerItemClickAndroidViewViewOnClickListener;
                buttonHandlerItemClickAndroidViewViewOnClickListener = buttonHandlerItemClickAndroidViewViewOnClickListener.setValue(buttonHandler);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setOnClickListener(buttonHandlerItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            tiny.pig.leonardo00.BA.loadImage(this.mboundView1, itemImgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modDescTv, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modTitleTv, itemName);
        }
        // Runs only on a full refresh. mCallback1 never changes and reads the variables at click
        // time, so a new item or handler needs no re-install.
        if ((dirtyFlags & 0x4L) != 0) {

            this.modLikeIv.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        tiny.pig.leonardo00.Item item = mItem;
        // buttonHandler
        tiny.pig.leonardo00.IAWithDiffUtil.ButtonHandler buttonHandler = mButtonHandler;



        // sourceId is not checked because mCallback1 is the only callback created here. With no
        // handler, the click does nothing; a null item is passed on as null.
        if (buttonHandler != null) {


            buttonHandler.likeButtonClick(item);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private tiny.pig.leonardo00.IAWithDiffUtil.ButtonHandler value;
        /**
         * Returns null for a null handler so that no listener is installed. Otherwise the same
         * stub is reused with the new handler.
         */
        public OnClickListenerImpl setValue(tiny.pig.leonardo00.IAWithDiffUtil.ButtonHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked card view, not the item.
            this.value.itemClick(arg0); 
        }
    }
}
