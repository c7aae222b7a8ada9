/* Stand-in for the app builder's component runtime, written from this app's calls alone: not its own code. */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.lang.reflect.Method;

import gnu.mapping.Symbol;

/**
 * A screen: an activity whose components stand one under another. Each screen's $define()
 * declares and builds them, and the screen's environment holds them by name.
 */
public abstract class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
  /** The form in front, which the runtime acts for. */
  private static Form activeForm;

  private LinearLayout layout;
  private String icon;
  private int versionCode;
  private String versionName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    activeForm = this;
    try {
      $define();
    } catch (Throwable failure) {
      throw new IllegalStateException("screen " + getClass().getSimpleName() + " could not be built", failure);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    activeForm = this;
  }

  public static Form getActiveForm() { return activeForm; }

  /** Declares and builds the screen's properties, components and events. */
  public abstract void $define() throws Throwable;

  public abstract Object lookupInFormEnvironment(Symbol name);

  public abstract void addToFormEnvironment(Symbol name, Object value);

  /** A toast shows only for the form in front. */
  public boolean toastAllowed() { return activeForm == this; }

  /** Calls the component's public Initialize(), where it has one. */
  public void callInitialize(Object component) throws Throwable {
    Method initialize;
    try {
      initialize = component.getClass().getMethod("Initialize");
    } catch (NoSuchMethodException none) {
      return;
    }
    initialize.invoke(component);
  }

  @Override
  public Form getForm() { return this; }

  @Override
  public LinearLayout getLayout() { return layout; }

  public void Title(String title) { setTitle(title); }

  /** When true, the column of components scrolls in a ScrollView; when false, it fills the content view alone. */
  public void Scrollable(boolean scrollable) {
    ((ViewGroup) layout.getParent()).removeView(layout);
    if (!scrollable) {
      setContentView(layout);
      return;
    }
    ScrollView scroller = new ScrollView(this);
    scroller.addView(layout);
    setContentView(scroller);
  }

  public void Icon(String icon) { this.icon = icon; }

  public void VersionCode(int versionCode) { this.versionCode = versionCode; }

  public void VersionName(String versionName) { this.versionName = versionName; }
}
