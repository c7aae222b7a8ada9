/* Stand-in for Kawa (kawa.lib), written from this app's calls alone: not Kawa's own code. */
package kawa.lib;

/** The output port is standard output. */
public class ports {
  public static void display(Object value) { System.out.print(value); }

  public static void forceOutput() { System.out.flush(); }
}
