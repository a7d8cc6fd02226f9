/*
 * Walks from the menu into the Замоскворецкая line's Тверская card, then presses back twice and
 * checks that each press restores the previous list with its cursor on the row chosen earlier.
 */
package dravodex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BackTest {
  @Test
  public void backRestoresTheListsAndTheirSelection() throws Exception {
    Midlet.start();
    Midlet.press('8');
    Midlet.press('8');
    Midlet.press('5'); // "Линии и станции"
    Midlet.press('8');
    Midlet.press('5'); // Замоскворецкая
    Midlet.press('8');
    Midlet.press('8');
    Midlet.press('8');
    Midlet.press('5'); // Тверская
    assertEquals("Тверская", DravoDex.cardTitle.getText());
    // The first back must leave the stations list with index 3 selected, where the three downs
    // from row 0 put it.
    Midlet.press('#');
    assertEquals(3, DravoDex.x);
    assertEquals(1, DravoDex.currentLine);
    assertEquals(3, DravoDex.instance.getSelection(DravoDex.stationsList));
    Midlet.press('#');
    assertEquals(2, DravoDex.x);
    assertEquals(1, DravoDex.instance.getSelection(DravoDex.linesList));
  }
}
