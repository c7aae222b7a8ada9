/* Stand-in for the app builder's component runtime, written from this app's calls alone: not its own code. */
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** A visible component: an Android view, placed in its container when it is made. */
public abstract class AndroidViewComponent implements Component {
  protected final ComponentContainer container;
  protected final View view;

  protected AndroidViewComponent(ComponentContainer container, View view) {
    this.container = container;
    this.view = view;
    container.getLayout().addView(view);
  }

  /**
   * -2 fills the container's width, shared equally by the filling components of a row; -1 is the
   * natural width; any other value is pixels.
   */
  public void Width(int width) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
    boolean inRow = container.getLayout().getOrientation() == LinearLayout.HORIZONTAL;
    params.weight = width == -2 && inRow ? 1 : 0;
    if (width == -2)
      params.width = inRow ? 0 : ViewGroup.LayoutParams.MATCH_PARENT;
    else
      params.width = width == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : width;
    view.setLayoutParams(params);
  }
}
