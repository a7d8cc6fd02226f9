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
    assertEquals("Тверская", DravoDex.j_3.a());
    Midlet.press('#');
    assertEquals(3, DravoDex.x);
    assertEquals(1, DravoDex.b_9);
    assertEquals(3, DravoDex.a.b(DravoDex.e_4));
    Midlet.press('#');
    assertEquals(2, DravoDex.x);
    assertEquals(1, DravoDex.a.b(DravoDex.E_2));
  }
}
