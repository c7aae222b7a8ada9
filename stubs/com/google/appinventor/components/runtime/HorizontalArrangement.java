/* Stand-in for the app builder's component runtime, written from this app's calls alone: not its own code. */
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

/** A row that holds other components side by side. */
public class HorizontalArrangement extends AndroidViewComponent implements ComponentContainer {
  public HorizontalArrangement(ComponentContainer container) {
    super(container, new LinearLayout(container.getForm()));
    getLayout().setOrientation(LinearLayout.HORIZONTAL);
  }

  @Override
  public Form getForm() { return container.getForm(); }

  @Override
  public LinearLayout getLayout() { return (LinearLayout) view; }
}
