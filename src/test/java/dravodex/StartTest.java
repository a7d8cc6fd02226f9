package dravodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
  @Test
  public void splashThenMenuWithWrappingHighlight() throws Exception {
    Midlet.start();
    assertTrue("splash (x == 0) before the menu", Midlet.sawSplash);
    assertEquals(1, DravoDex.x);
    assertEquals("Карта", DravoDex.a_16[DravoDex.E]);
    Midlet.press('2');
    assertEquals("Выход", DravoDex.a_16[DravoDex.E]);
    assertEquals(5, DravoDex.E);
    Midlet.press('8');
    assertEquals(0, DravoDex.E);
  }
}
