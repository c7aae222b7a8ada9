/* Stand-in for the app builder's component runtime, written from this app's calls alone: not its own code. */
package com.google.appinventor.components.runtime;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/** A picture from the app's assets. */
public class Image extends AndroidViewComponent {
  public Image(ComponentContainer container) { super(container, new ImageView(container.getForm())); }

  public void Picture(String path) throws IOException {
    try (InputStream picture = container.getForm().getAssets().open(path)) {
      ((ImageView) view).setImageBitmap(BitmapFactory.decodeStream(picture));
    }
  }
}
