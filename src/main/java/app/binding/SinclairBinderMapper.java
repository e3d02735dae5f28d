/*
 * Maps layout resource ids and root view tags to the two fragment binding classes for the androidx
 * data binding library. A static table turns each layout id into a small local constant.
 * getDataBinder switches on that constant and checks the root view's tag before it builds the
 * binding. getLayoutId maps the same tag strings back to layout ids. The base adapters mapper is
 * returned as a dependency so the library can consult it too.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.fragment.RobiFragmentBindingImpl;
import app.binding.fragment.SinclairFragmentBindingImpl;

import com.ralbeza.sinclaircalculator.R;

import java.util.ArrayList;
import java.util.List;

public class SinclairBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTROBI = 1;

  private static final int LAYOUT_FRAGMENTSINCLAIR = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and
   * getDataBinder tests for a value above 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_robi, LAYOUT_FRAGMENTROBI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sinclair, LAYOUT_FRAGMENTSINCLAIR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any layout id not in the table maps to 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTROBI: {
          // The tag must match exactly. A known layout with any other tag throws instead of
          // returning null, so a layout id can never be paired with the wrong binding class.
          if ("layout/fragment_robi_0".equals(tag)) {
            return new RobiFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_robi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINCLAIR: {
          if ("layout/fragment_sinclair_0".equals(tag)) {
            return new SinclairFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sinclair is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout id still needs a non-null tag on the first view, or this throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverses the tag checks in getDataBinder. Any other tag, including null, gives 0.
    if ("layout/fragment_robi_0".equals(tag)) {
      return R.layout.fragment_robi;
    }
    if ("layout/fragment_sinclair_0".equals(tag)) {
      return R.layout.fragment_sinclair;
    }
    return 0;
  }

  /**
   * 1 is the id of the viewModel variable, as in the bindings' setVariable.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 1 ? "viewModel" : null;
  }
}
