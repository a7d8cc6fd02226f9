/*
 * Opens help from the map's menu and checks that back returns to the map, x 13, and that the map's
 * own Назад then gives x 1, its value at the menu, so help left nothing on the way back.
 */
package dravodex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HelpTest {
  @Test
  public void helpReturnsToTheMapWhoseBackLeavesIt() throws Exception {
    Midlet.start();
    Midlet.press('5'); // "Карта"
    Midlet.press('*'); // "Меню"
    Midlet.press('8');
    Midlet.press('8');
    Midlet.press('8'); // "Справка"
    Midlet.press('5');
    assertEquals(15, DravoDex.x);
    assertEquals(0, DravoDex.dialogs.size());
    Midlet.press('#'); // "Назад"
    assertEquals(13, DravoDex.x);
    Midlet.press('*');
    Midlet.press('2');
    Midlet.press('2');
    Midlet.press('2'); // "Назад"
    Midlet.press('5');
    assertEquals("help left no entry behind", 1, DravoDex.x);
  }
}
