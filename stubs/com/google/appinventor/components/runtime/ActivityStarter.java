/* Stand-in for the app builder's component runtime, written from this app's calls alone: not its own code. */
package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.net.Uri;

/** Not visible: starts another activity by an Intent's action and data URI. */
public class ActivityStarter implements Component {
  private final Form form;
  private String action;
  private String dataUri;

  public ActivityStarter(ComponentContainer container) { form = container.getForm(); }

  public void Action(String action) { this.action = action; }

  public void DataUri(String dataUri) { this.dataUri = dataUri; }

  public void StartActivity() { form.startActivity(new Intent(action, Uri.parse(dataUri))); }
}
