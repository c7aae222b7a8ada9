/* Stand-in for the app builder's component runtime, written from this app's calls alone: not its own code. */
package com.google.appinventor.components.runtime;

/** Anything a screen declares: the form itself, its visible controls and its non-visible helpers. */
public interface Component {
}
