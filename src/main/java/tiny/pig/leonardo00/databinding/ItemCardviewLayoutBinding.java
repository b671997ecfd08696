/*
 * Declares the bound views and variables of the item_cardview_layout layout: one card that shows
 * an Item and routes clicks to an IAWithDiffUtil.ButtonHandler. The four view fields are fixed at
 * construction. The item and handler live in protected fields written by the concrete subclass
 * setters and read back by the getters here. Every inflate and bind overload reaches a
 * ViewDataBinding helper with R.layout.item_cardview_layout, and the overloads without a component
 * supply the default one.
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

import tiny.pig.leonardo00.IAWithDiffUtil;
import tiny.pig.leonardo00.Item;
import tiny.pig.leonardo00.R;

public abstract class ItemCardviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView modDescTv;

  @NonNull
  public final ImageView modLikeIv;

  @NonNull
  public final TextView modTitleTv;

  /**
   * May be null. The subclass then writes null strings to the card's title and description.
   */
  @Bindable
  protected Item mItem;

  @Bindable
  protected IAWithDiffUtil.ButtonHandler mButtonHandler;

  /**
   * Views arrive already located by the subclass. _localFieldCount is zero there because no
   * observable fields are tracked.
   */
  protected ItemCardviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CardView card, TextView modDescTv, ImageView modLikeIv,
                                      TextView modTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.modDescTv = modDescTv;
    this.modLikeIv = modLikeIv;
    this.modTitleTv = modTitleTv;
  }

  public abstract void setItem(@Nullable Item item);

  @Nullable
  public Item getItem() {
    return mItem;
  }

  public abstract void setButtonHandler(
      @Nullable IAWithDiffUtil.ButtonHandler buttonHandler);

  @Nullable
  public IAWithDiffUtil.ButtonHandler getButtonHandler() {
    return mButtonHandler;
  }

  /**
   * Pass a parent with attachToRoot false to give the card the parent's layout parameters without
   * adding it to that parent.
   */
  @NonNull
  public static ItemCardviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardviewLayoutBinding>inflateInternal(inflater, R.layout.item_cardview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCardviewLayoutBinding>inflateInternal(inflater, R.layout.item_cardview_layout, null, false, component);
  }

  /**
   * The view must be the root of an item_cardview_layout hierarchy.
   */
  @NonNull
  public static ItemCardviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding created for R.layout.item_cardview_layout extends this
    // class.
    return (ItemCardviewLayoutBinding)bind(component, view, R.layout.item_cardview_layout);
  }
}
