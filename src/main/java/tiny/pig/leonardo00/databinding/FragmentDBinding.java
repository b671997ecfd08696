/*
 * Declares the bound views and variables of the fragment_d layout, and the static factories that
 * create or attach a binding for it. The six view fields are fixed at construction. The three
 * variables live in protected fields that the concrete subclass writes through its setters, and
 * the getters here read them back. Every inflate and bind overload ends in a ViewDataBinding
 * helper called with R.layout.fragment_d.
 */
package tiny.pig.leonardo00.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import tiny.pig.leonardo00.R;

public abstract class FragmentDBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dtv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView ttv;

  /**
   * Set through setItem and may be null. A null item gives null texts to dtv and ttv on the next
   * refresh.
   */
  @Bindable
  protected tiny.pig.leonardo00.Item mItem;

  @Bindable
  protected tiny.pig.leonardo00.Button mButtonText;

  @Bindable
  protected tiny.pig.leonardo00.DF.ButtonHandler mButtonHandler;

  /**
   * Receives views already located in the inflated hierarchy. _localFieldCount is the number of
   * observable fields the subclass tracks, which FragmentDBindingImpl passes as zero.
   */
  protected FragmentDBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             CardView cardView, TextView dtv, ImageView icon,
                             ShapeableImageView image, ImageView like, TextView ttv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.dtv = dtv;
    this.icon = icon;
    this.image = image;
    this.like = like;
    this.ttv = ttv;
  }

  public abstract void setItem(@Nullable tiny.pig.leonardo00.Item item);

  @Nullable
  public tiny.pig.leonardo00.Item getItem() {
    return mItem;
  }

  public abstract void setButtonText(@Nullable tiny.pig.leonardo00.Button buttonText);

  @Nullable
  public tiny.pig.leonardo00.Button getButtonText() {
    return mButtonText;
  }

  public abstract void setButtonHandler(
      @Nullable tiny.pig.leonardo00.DF.ButtonHandler buttonHandler);

  @Nullable
  public tiny.pig.leonardo00.DF.ButtonHandler getButtonHandler() {
    return mButtonHandler;
  }

  /**
   * Inflates fragment_d with the default binding component. With attachToRoot false, root only
   * supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDBinding>inflateInternal(inflater, R.layout.fragment_d, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * it is added to one.
   */
  @NonNull
  public static FragmentDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDBinding>inflateInternal(inflater, R.layout.fragment_d, null, false, component);
  }

  /**
   * The view must be the root of a fragment_d hierarchy. The default binding component is used.
   */
  @NonNull
  public static FragmentDBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding created for R.layout.fragment_d extends this class.
    return (FragmentDBinding)bind(component, view, R.layout.fragment_d);
  }
}
