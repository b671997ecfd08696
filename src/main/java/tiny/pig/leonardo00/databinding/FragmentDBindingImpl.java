/*
 * Keeps the fragment_d views in step with three variables: an Item, a Button whose title labels
 * the button view, and a DF.ButtonHandler whose click methods are wired to the icon, like and
 * button views. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views that depend on
 * the changed variables. The 0x8 bit, set by invalidateAll, stands for all of them. Click
 * listeners are cached stub objects that forward to the current handler, so a new handler reuses
 * the same stubs.
 */
package tiny.pig.leonardo00.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tiny.pig.leonardo00.BR;
import tiny.pig.leonardo00.R;

public class FragmentDBindingImpl extends FragmentDBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 7 of the bindings array is found by view id rather than by a binding tag, and it
        // becomes cardView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The button in slot 6 shows the title from buttonText and forwards clicks to
     * onDownloadClicked.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    // variables
    @Nullable
    private OnClickListenerImpl2 mButtonHandlerOnLikeClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mButtonHandlerOnBackClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl mButtonHandlerOnDownloadClickedAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 is item, 0x2 buttonText, 0x4 buttonHandler and 0x8 a full refresh. Starting at -1L
     * marks everything dirty until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentDBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array, indices 0 to 7, with the views under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentDBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the tags used to locate the views so they are free for app use. setRootTag then
        // records this binding on the root so bind can return it.
        this.dtv.setTag(null);
        this.icon.setTag(null);
        this.image.setTag(null);
        this.like.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.ttv.setTag(null);
        setRootTag(root);
        // Schedules the first full refresh. Variables still null at that point give null texts and
        // no click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the 0x8 bit alone already matches every mask tested
            // in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter call until executeBindings has taken the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and change nothing. A value of the wrong type throws
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((tiny.pig.leonardo00.Item) variable);
        } else if (BR.buttonText == variableId) {
            setButtonText((tiny.pig.leonardo00.Button) variable);
        } else if (BR.buttonHandler == variableId) {
            setButtonHandler((tiny.pig.leonardo00.DF.ButtonHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable tiny.pig.leonardo00.Item item) {
        this.mItem = item;
        synchronized (this) {
            // The lock guards the flags against executeBindings swapping them on another thread,
            // so a change made during a pass lands in the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's own properties. Refreshing the views is a separate
        // step, done by the rebind request.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setButtonText(@Nullable tiny.pig.leonardo00.Button buttonText) {
        this.mButtonText = buttonText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }

    @Override
    public void setButtonHandler(@Nullable tiny.pig.leonardo00.DF.ButtonHandler buttonHandler) {
        this.mButtonHandler = buttonHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never triggers a refresh.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so setters that run meanwhile mark a
            // fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImgName = null;
        java.lang.String itemDescription = null;
        tiny.pig.leonardo00.Item item = mItem;
        java.lang.String buttonTextTitle = null;
        java.lang.String itemName = null;
        tiny.pig.leonardo00.Button buttonText = mButtonText;
        tiny.pig.leonardo00.DF.ButtonHandler buttonHandler = mButtonHandler;
        OnClickListenerImpl2 buttonHandlerOnLikeClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 buttonHandlerOnBackClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl buttonHandlerOnDownloadClickedAndroidViewViewOnClickListener = null;

        // 0x9 means item or full refresh. Example: a setItem call after the first pass leaves the
        // flags at 0x1. 0x1 & 0x9 is 1, so the texts and image update. 0x1 & 0xc and 0x1 & 0xa are
        // both 0, so the listeners and the button label stay as they are.
        if ((dirtyFlags & 0x9L) != 0) {


            // A null item leaves all three strings null, and the refresh below writes those nulls
            // to the views.
            if (item != null) {
                // read item.itemImgName
                itemImgName = item.getItemImgName();
                // read item.itemDescription
                itemDescription = item.getItemDescription();
                // read item.itemName
                itemName = item.getItemName();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {


            if (buttonText != null) {
                // read buttonText.title
                buttonTextTitle = buttonText.getTitle();
            }
        }
        // 0xc means handler or full refresh. Each stub is created once and then pointed at the
        // current handler.
        if ((dirtyFlags & 0xcL) != 0) {

            if (buttonHandler != null) {
                // read (buttonHandler::onDownloadClicked)
                buttonHandlerOnDownloadClickedAndroidViewViewOnClickListener = (mButtonHandlerOnDownloadClickedAndroidViewViewOnClickListener == null) ? (mButtonHandlerOnDownloadClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mButtonHandlerOnDownloadClickedAndroidViewViewOnClickListener;
                // setValue returns null only for a null handler, which cannot happen inside this
                // branch, so the stub itself is kept.
                buttonHandlerOnDownloadClickedAndroidViewViewOnClickListener = buttonHandlerOnDownloadClickedAndroidViewViewOnClickListener.setValue(buttonHandler);


                // read (buttonHandler::onBackClicked)
                buttonHandlerOnBackClickedAndroidViewViewOnClickListener = (mButtonHandlerOnBackClickedAndroidViewViewOnClickListener == null) ? (mButtonHandlerOnBackClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mButtonHandlerOnBackClickedAndroidViewViewOnClickListener;
                buttonHandlerOnBackClickedAndroidViewViewOnClickListener = buttonHandlerOnBackClickedAndroidViewViewOnClickListener.setValue(buttonHandler);


                // read (buttonHandler::onLikeClicked)
                buttonHandlerOnLikeClickedAndroidViewViewOnClickListener = (mButtonHandlerOnLikeClickedAndroidViewViewOnClickListener == null) ? (mButtonHandlerOnLikeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mButtonHandlerOnLikeClickedAndroidViewViewOnClickListener;
                buttonHandlerOnLikeClickedAndroidViewViewOnClickListener = buttonHandlerOnLikeClickedAndroidViewViewOnClickListener.setValue(buttonHandler);
            }
        }
        // Uses the values read above. With neither 0x1 nor 0x8 set, these views are not touched.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dtv, itemDescription);
            tiny.pig.leonardo00.BA.loadImage(this.image, itemImgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ttv, itemName);
        }
        // A null handler leaves the locals null, which removes the listeners from all three views.
        if ((dirtyFlags & 0xcL) != 0) {

            this.icon.setOnClickListener(buttonHandlerOnBackClickedAndroidViewViewOnClickListener);
            this.like.setOnClickListener(buttonHandlerOnLikeClickedAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(buttonHandlerOnDownloadClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The button label follows buttonText.title, and a null buttonText clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, buttonTextTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private tiny.pig.leonardo00.DF.ButtonHandler value;
        /**
         * Stores the handler and returns this stub, or returns null when the handler is null so
         * that no listener is installed.
         */
        public OnClickListenerImpl setValue(tiny.pig.leonardo00.DF.ButtonHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Within this class, the stub is installed only after setValue has been given a
            // non-null handler.
            this.value.onDownloadClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private tiny.pig.leonardo00.DF.ButtonHandler value;
        public OnClickListenerImpl1 setValue(tiny.pig.leonardo00.DF.ButtonHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private tiny.pig.leonardo00.DF.ButtonHandler value;
        public OnClickListenerImpl2 setValue(tiny.pig.leonardo00.DF.ButtonHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLikeClicked(arg0); 
        }
    }
}
