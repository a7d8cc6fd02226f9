/*
 * Moves the menu cursor up from Карта, wrapping to Выход, chooses it and waits until the host has
 * destroyed the MIDlet.
 */
package dravodex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExitTest {
  @Test
  public void exitDestroysTheMidlet() throws Exception {
    Midlet.start();
    Midlet.press('2');
    assertEquals("Выход", DravoDex.menuItems[DravoDex.menuIndex]);
    Midlet.press('5');
    Midlet.waitFor("notifyDestroyed to reach the host", Midlet::destroyed);
  }
}
