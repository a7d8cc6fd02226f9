/*
 * Follows links through the lines browser: a line, a station card, its transfer row to the same
 * station on the ring, the ring card's line row to the ring's stations, and a card's На карте row.
 * Each step checks x, the card rows and the current line and station, and the map link also checks
 * the map's mode, line and station.
 */
package dravodex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LinesTest {
  @Test
  public void lineStationCardTransferLineLinkAndMap() throws Exception {
    Midlet.start();
    Midlet.press('8');
    Midlet.press('8');
    Midlet.press('5'); // "Линии и станции"
    assertEquals(2, DravoDex.x);
    Midlet.press('5'); // Сокольническая
    assertEquals(3, DravoDex.x);
    down(9);
    Midlet.press('5'); // Парк культуры
    assertEquals(4, DravoDex.x);
    assertEquals("Парк культуры", DravoDex.cardTitle.getText());
    assertEquals(Midlet.rows("Сокольническая линия", "в центр:", "Кропоткинская", "в область:", "Фрунзенская",
        "переходы на:", "Парк культуры (Кольцевая)", "На карте"), Midlet.rows(DravoDex.cardPanel));

    // Label rows such as в центр: take no focus, so three downs pass Кропоткинская and Фрунзенская
    // and stop on the transfer row.
    down(3);
    assertEquals("Парк культуры (Кольцевая)", focused());
    Midlet.press('5');
    assertEquals(3, DravoDex.currentLine);
    assertEquals(5, DravoDex.currentStation);
    assertEquals(Midlet.rows("Кольцевая линия", "по часовой:", "Белорусская", "против часовой:", "Октябрьская",
        "переходы на:", "Парк культуры (Сокольническая)", "На карте"), Midlet.rows(DravoDex.cardPanel));

    // After the transfer, the focus is back on the new card's first row, its line link.
    assertEquals("Кольцевая линия", focused());
    Midlet.press('5');
    assertEquals(3, DravoDex.x);
    assertEquals(3, DravoDex.currentLine);
    down(1);
    Midlet.press('5'); // the ring's Проспект Мира, not the line list's line
    assertEquals(4, DravoDex.x);
    assertEquals("Проспект Мира", DravoDex.cardTitle.getText());
    assertEquals(3, DravoDex.currentLine);

    down(4);
    assertEquals("На карте", focused());
    Midlet.press('5');
    assertEquals(13, DravoDex.x);
    assertEquals(3, DravoDex.mapMode);
    assertEquals(3, DravoDex.mapLine);
    assertEquals(1, DravoDex.mapStation);
  }

  private static void down(int times) throws Exception {
    for (int i = 0; i < times; i++)
      Midlet.press('8');
  }

  /**
   * The text of the card row at index params[2], the focused row as these tests read it.
   */
  private static String focused() {
    return DravoDex.cardPanel.getChild(DravoDex.cardPanel.params[2]).getText();
  }
}
