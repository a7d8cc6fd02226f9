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
    assertEquals("Парк культуры", DravoDex.j_3.a());
    assertEquals(Midlet.rows("Сокольническая линия", "в центр:", "Кропоткинская", "в область:", "Фрунзенская",
        "переходы на:", "Парк культуры (Кольцевая)", "На карте"), Midlet.rows(DravoDex.i_4));

    down(3);
    assertEquals("Парк культуры (Кольцевая)", focused());
    Midlet.press('5');
    assertEquals(3, DravoDex.b_9);
    assertEquals(5, DravoDex.U);
    assertEquals(Midlet.rows("Кольцевая линия", "по часовой:", "Белорусская", "против часовой:", "Октябрьская",
        "переходы на:", "Парк культуры (Сокольническая)", "На карте"), Midlet.rows(DravoDex.i_4));

    assertEquals("Кольцевая линия", focused());
    Midlet.press('5');
    assertEquals(3, DravoDex.x);
    assertEquals(3, DravoDex.b_9);
    down(1);
    Midlet.press('5'); // the ring's Проспект Мира, not the line list's line
    assertEquals(4, DravoDex.x);
    assertEquals("Проспект Мира", DravoDex.j_3.a());
    assertEquals(3, DravoDex.b_9);

    down(4);
    assertEquals("На карте", focused());
    Midlet.press('5');
    assertEquals(13, DravoDex.x);
    assertEquals(3, DravoDex.J_2);
    assertEquals(3, DravoDex.B_2);
    assertEquals(1, DravoDex.R);
  }

  private static void down(int times) throws Exception {
    for (int i = 0; i < times; i++)
      Midlet.press('8');
  }

  private static String focused() {
    return DravoDex.i_4.a_6(DravoDex.i_4.a_4[2]).a();
  }
}
