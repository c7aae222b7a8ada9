/* Stand-in for the app builder's component runtime, written from this app's calls alone: not its own code. */
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

/** A component that holds others: the form, or an arrangement. */
public interface ComponentContainer {
  Form getForm();

  /** The layout that the contained components' views are added to. */
  LinearLayout getLayout();
}
