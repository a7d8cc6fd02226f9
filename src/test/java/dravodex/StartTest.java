/*
 * Checks start-up and resume: the splash is seen before the menu, the menu cursor wraps at both
 * ends, and pausing then starting again leaves one thread running DravoDex$_3.run.
 */
package dravodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest {
  @Test
  public void splashThenMenuWithWrappingHighlight() throws Exception {
    Midlet.start();
    assertTrue("splash (x == 0) before the menu", Midlet.sawSplash);
    assertEquals(1, DravoDex.x);
    assertEquals("Карта", DravoDex.menuItems[DravoDex.menuIndex]);
    Midlet.press('2');
    assertEquals("Выход", DravoDex.menuItems[DravoDex.menuIndex]);
    // With six items, up from index 0 wraps to 5 and down from 5 wraps back to 0.
    assertEquals(5, DravoDex.menuIndex);
    Midlet.press('8');
    assertEquals(0, DravoDex.menuIndex);
  }

  @Test
  public void resumeKeepsOneLoopThread() throws Exception {
    Midlet.start();
    MIDletBridge.getMIDletAccess().pauseApp();
    MIDletBridge.getMIDletAccess().startApp(); // loads again, back to the menu
    assertEquals(1, DravoDex.x);
    // Counted over the stacks of all live threads, so two such loops would give 2.
    long loops = Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
        .anyMatch(frame -> frame.getClassName().equals("dravodex.DravoDex$_3") && frame.getMethodName().equals("run"))).count();
    assertEquals(1, loops);
  }
}
