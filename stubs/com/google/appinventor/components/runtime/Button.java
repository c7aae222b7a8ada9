/* Stand-in for the app builder's component runtime, written from this app's calls alone: not its own code. */
package com.google.appinventor.components.runtime;

import android.widget.TextView;

/** A push button; a click is the event "Click". */
public class Button extends AndroidViewComponent {
  public Button(ComponentContainer container) {
    super(container, new android.widget.Button(container.getForm()));
    view.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  public void Text(String text) { ((TextView) view).setText(text); }
}
