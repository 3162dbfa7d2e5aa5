/*
 * Routes binding lookups through a list of mappers. The constructor seeds the list with the app
 * package's mapper, and addMapper walks each mapper's dependencies depth-first. getDataBinder then
 * asks the mappers in that order.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-level mapper that DataBindingUtil asks: it merges com.wellano.ssl.DataBinderMapperImpl with
 * the mappers its collectDependencies names (and theirs), and the first that knows a layout binds it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private final List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>();

  DataBinderMapperImpl() {
    addMapper(new com.wellano.ssl.DataBinderMapperImpl());
  }

  private void addMapper(DataBinderMapper mapper) {
    // Classes are compared exactly, so each mapper class is added once. This also ends recursion
    // when dependencies point back at each other, and it fixes the order that decides which mapper
    // wins when two know a layout.
    for (DataBinderMapper known : mappers) {
      if (known.getClass() == mapper.getClass()) {
        return;
      }
    }
    mappers.add(mapper);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      addMapper(dependency);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    for (DataBinderMapper mapper : mappers) {
      ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }
}
