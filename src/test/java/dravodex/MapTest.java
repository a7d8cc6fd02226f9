/*
 * Drives the map by keys: panning, zoom by FIRE and the Меньше soft key, the 0 key cycling modes
 * 1, 2, 3 and back to 1, the 1 key following a transfer, and the scale submenu, whose choice takes
 * effect only when the menu closes.
 */
package dravodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MapTest {
  @Test
  public void panZoomModesAndScaleMenu() throws Exception {
    Midlet.start();
    Midlet.press('5'); // "Карта"
    assertEquals(13, DravoDex.x);
    assertEquals(1, DravoDex.mapMode);
    int left = DravoDex.scrollX, top = DravoDex.scrollY, zoom = DravoDex.scaleLevel;
    Midlet.press('6');
    Midlet.press('2');
    assertTrue("right pans the view", DravoDex.scrollX > left);
    assertTrue("up pans the view", DravoDex.scrollY < top);
    // A larger picture means a lower scaleLevel, so FIRE takes one off and Меньше adds it back.
    Midlet.press('5'); // FIRE: one level larger
    assertEquals(zoom - 1, DravoDex.scaleLevel);
    Midlet.press('#'); // "Меньше"
    assertEquals(zoom, DravoDex.scaleLevel);

    Midlet.press('0');
    assertEquals(2, DravoDex.mapMode);
    assertEquals("Павелецкая (Замоскворецкая)", DravoDex.infoText.trim());
    Midlet.press('0');
    assertEquals(3, DravoDex.mapMode);
    assertEquals("Павелецкая (Замоскворецкая)", DravoDex.infoText.trim());
    Midlet.press('1'); // the transfer: the same point on the ring
    assertEquals("Павелецкая (Кольцевая)", DravoDex.infoText.trim());
    Midlet.press('0');
    assertEquals(1, DravoDex.mapMode);
    // Mode 1 shows no station name, so infoText goes back to null.
    assertNull(DravoDex.infoText);

    Midlet.press('*'); // "Меню"
    Midlet.press('8');
    Midlet.press('8'); // "Масштаб"
    Midlet.press('5'); // its submenu, cursor on "100%"
    Midlet.press('2'); // wraps to "25%"
    Midlet.press('5');
    Midlet.press('4'); // closes the submenu
    Midlet.press('4'); // closes the menu, which applies the scale
    assertEquals(0, DravoDex.dialogs.size());
    // From 100% the cursor wrapped up to 25%, which must come out as level 5 with no dialog left
    // open.
    assertEquals(5, DravoDex.scaleLevel);
  }
}
