/*
 * Tests route search through the keys: picking start and end stations in the lines and stations
 * lists, the variants with their times, a chosen route's rows and its map outline, the
 * same-station and neighbour cases, the ring's closing hop, and back while picking. Because one
 * MIDlet serves every test in the JVM and keeps its state between them, each test begins by
 * showing the menu directly on the event thread.
 */
package dravodex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** Job 6, route search, and the slips on its path. Line indexes: 0 red, 1 green, 2 orange, 3 the ring. */
public class RouteTest {
  /**
   * The order of JUnit tests is not fixed, so each one resets to the menu instead of relying on
   * the test before it.
   */
  @Before
  public void atMenu() throws Exception {
    Midlet.start();
    Midlet.onEventThread(() -> DravoDex.instance.showMenu());
  }

  // menu "Поиск пути", then the start and (unless endLine < 0) end stations as (line, index) by keys
  private static void route(int startLine, int start, int endLine, int end) throws Exception {
    // Moving down until menuIndex is 3 works from any cursor position, since the menu wraps at its
    // ends.
    while (DravoDex.menuIndex != 3)
      Midlet.press('8');
    Midlet.press('5');
    pick(startLine, start);
    if (endLine >= 0)
      pick(endLine, end);
  }

  private static void pick(int line, int station) throws Exception {
    // Every pick begins with x at 2 and must reach 3 once the line is chosen.
    assertEquals(2, DravoDex.x);
    down(line);
    assertEquals(3, DravoDex.x);
    down(station);
  }

  /**
   * Presses down n times and then FIRE, so down(0) chooses the row already under the cursor.
   */
  private static void down(int n) throws Exception {
    for (int i = 0; i < n; i++)
      Midlet.press('8');
    Midlet.press('5');
  }

  // moves the focus of a panel down to the row that starts with the text, and chooses it
  private static void choose(DravoDex.Widget panel, String text) throws Exception {
    // Capped at 40 presses, so a row that never comes into focus fails the assertion instead of
    // looping forever.
    for (int i = 0; i < 40 && !panel.getChild(panel.params[2]).getText().startsWith(text); i++)
      Midlet.press('8');
    assertTrue(text, panel.getChild(panel.params[2]).getText().startsWith(text));
    Midlet.press('5');
  }


  @Test
  public void variantsStopsAndMap() throws Exception {
    route(0, 2, 1, 5);
    assertEquals(11, DravoDex.x);
    // Комсомольская → Новокузнецкая: red to Охотный ряд, then Театральная: 460 + 200 + 150 s;
    // by the ring and Павелецкая: 150 + 240 + 180 + 215 s; by Тургеневская and Третьяковская.
    assertEquals(Midlet.rows("из Комсомольская в Новокузнецкая:", "с 1 пересадкой, 13 мин",
        "с 2 пересадками, 13 мин", "с 2 пересадками, 14 мин"), Midlet.rows(DravoDex.variantsPanel));
    // Seconds, in the panel's order: 810 = 460+200+150 and 785 = 150+240+180+215 both show as 13
    // min and 840 as 14, so the one-transfer variant comes first even though it is slower.
    assertArrayEquals(new int[] {810, 785, 840}, DravoDex.instance.variantTimes);

    choose(DravoDex.variantsPanel, "с 1 пересадкой");
    assertEquals(12, DravoDex.x);
    assertEquals("13 мин., 1 пер.", DravoDex.routeTitle.getText());
    assertEquals(Midlet.rows("На карте", "Комсомольская", "Красные ворота", "Чистые пруды", "Лубянка",
        "Охотный ряд", "переход на", "Театральная", "[Замоскворецкая]", "Новокузнецкая"), Midlet.rows(DravoDex.routePanel));

    choose(DravoDex.routePanel, "На карте");
    assertEquals(13, DravoDex.x);
    assertNotNull(DravoDex.routeOutline);
    assertEquals(3, DravoDex.mapMode);
  }

  @Test
  public void sameStationsAndNeighbours() throws Exception {
    route(0, 2, 0, 2);
    assertEquals(Midlet.rows("Начальная и конечная станция одинаковы"), Midlet.rows(DravoDex.variantsPanel));
    Midlet.onEventThread(() -> DravoDex.instance.showMenu());
    route(0, 3, 0, 4);
    assertEquals(Midlet.rows("из Красные ворота в Чистые пруды:", "без пересадок, 2 мин"), Midlet.rows(DravoDex.variantsPanel));
  }

  @Test
  public void ringBothWaysAndItsClosingHop() throws Exception {
    // Белорусская → Павелецкая on the ring: 760 s either way; the way back crosses the closing hop
    route(3, 0, 3, 3);
    assertEquals(Midlet.rows("из Белорусская в Павелецкая:", "без пересадок, 13 мин", "без пересадок, 13 мин"),
        Midlet.rows(DravoDex.variantsPanel));
    // Checks the closing hop's cost on its own: ids 33 and 38 must cost 255 s.
    assertEquals(255, DravoDex.instance.hopCost(33, 38));
    choose(DravoDex.variantsPanel, "без пересадок");
    assertEquals(12, DravoDex.x);
  }

  @Test
  public void mapOfARouteThatLeavesTheRingAtOnce() throws Exception {
    // Павелецкая (ring) → Автозаводская: changes to the green line at the first station
    route(3, 3, 1, 7);
    choose(DravoDex.variantsPanel, "с 1 пересадкой");
    choose(DravoDex.routePanel, "На карте");
    assertEquals(13, DravoDex.x);
    assertNotNull(DravoDex.routeOutline);
  }

  @Test
  public void startStationAfterBackFromTheEndLines() throws Exception {
    route(0, 2, -1, -1);
    Midlet.press('8'); // "Линии [конец]": the cursor leaves the red line
    Midlet.press('#'); // back to the start stations of the red line
    assertEquals(3, DravoDex.x);
    down(1);
    // Back restores the red line's stations with the cursor on Комсомольская, index 2, so one step
    // down chooses 3 even though the lines list had moved past red.
    assertEquals(3, DravoDex.startStation); // Красные ворота, not a station of the line under the cursor
  }

  @Test
  public void linesOpenedFromLinksArePlainLists() throws Exception {
    route(0, 2, 1, 5);
    choose(DravoDex.variantsPanel, "с 1 пересадкой");
    choose(DravoDex.routePanel, "[Замоскворецкая]");
    assertEquals(3, DravoDex.x);
    down(0);
    assertEquals(4, DravoDex.x); // a station card, not a route end

    Midlet.onEventThread(() -> DravoDex.instance.showMenu());
    route(0, 2, 1, 5);
    choose(DravoDex.variantsPanel, "с 1 пересадкой");
    choose(DravoDex.routePanel, "Театральная");
    assertEquals(4, DravoDex.x);
    choose(DravoDex.cardPanel, "Замоскворецкая");
    assertEquals(3, DravoDex.x);
    down(0);
    assertEquals(4, DravoDex.x);
  }

  @Test
  public void contourOfALongRouteWithManyBends() throws Exception {
    // Университет → Комсомольская (red, 11 hops), the ring to Белорусская, green to Коломенская
    int[] path = {13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 35, 34, 33, 15, 16, 17, 18, 19, 20, 21, 22};
    // Setting variants directly builds the outline from a known path of station ids, without
    // running a search.
    Midlet.onEventThread(() -> {
      DravoDex.variants = new int[][] {path};
      DravoDex.buildRouteOutline(0);
    });
    assertEquals(107, DravoDex.routeOutline.length); // 12 + 8 segments, one arc
  }
}
