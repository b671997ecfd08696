/*
 * Maps the app's two data-bound layouts to their generated binding classes, and converts binding
 * variable ids and layout tags for the data binding runtime. Layout ids are first turned into
 * small local constants, and a view's tag must match the expected layout tag or creation fails.
 * Unknown layouts give null or 0 so other mappers, such as the base adapters one returned as a
 * dependency, can handle them.
 */
package tiny.pig.leonardo00;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tiny.pig.leonardo00.databinding.FragmentDBindingImpl;
import tiny.pig.leonardo00.databinding.ItemCardviewLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTD = 1;

  private static final int LAYOUT_ITEMCARDVIEWLAYOUT = 2;

  /**
   * Unknown layout ids read back as 0 from SparseIntArray, which getDataBinder treats as not
   * belonging to this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(tiny.pig.leonardo00.R.layout.fragment_d, LAYOUT_FRAGMENTD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tiny.pig.leonardo00.R.layout.item_cardview_layout, LAYOUT_ITEMCARDVIEWLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout without the data binding tag cannot be mapped, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTD: {
          if("layout/fragment_d_0".equals(tag)) {
            return new FragmentDBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_d is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDVIEWLAYOUT: {
          if("layout/item_cardview_layout_0".equals(tag)) {
            return new ItemCardviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cardview_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Variant for layouts built from several roots: null or empty input yields null, and since no
    // layout here takes that form the switch has no cases, so a known layout still returns null
    // after the tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check: returns the layout resource for a known tag and 0 otherwise.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id with no entry.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets lookups this mapper does not handle fall through to the library's own mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.buttonHandler, "buttonHandler");
      sKeys.put(BR.buttonText, "buttonText");
      sKeys.put(BR.item, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_d_0", tiny.pig.leonardo00.R.layout.fragment_d);
      sKeys.put("layout/item_cardview_layout_0", tiny.pig.leonardo00.R.layout.item_cardview_layout);
    }
  }
}
