/*
 * Exposes a zero default flags value; the static block that sets it also makes five calls into
 * another class when this class is first initialized.
 */
package app.binding;

public final class Constants {
  /**
   * As a blank final set in the static block, this is not a compile-time constant, so reading it
   * initializes the class and runs those calls.
   */
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 101);
    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 150);
    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 45);
    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 209);
    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 252);
  }
}
