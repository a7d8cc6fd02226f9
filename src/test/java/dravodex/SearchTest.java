package dravodex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SearchTest {
  @Test
  public void shortQueryIsRefusedAndAHitOpensItsCard() throws Exception {
    Midlet.start();
    Midlet.press('8');
    Midlet.press('5'); // "Поиск станции"
    assertEquals(14, DravoDex.x);
    Midlet.press('5'); // the field opens the TextBox
    Midlet.type("Па");
    assertEquals(Midlet.rows("Название станции", "Па", "Слишком короткий запрос для поиска"), Midlet.rows(DravoDex.searchPanel));
    // FIRE on the field opens the TextBox again for the next query.
    Midlet.press('5');
    Midlet.type("Парк");
    assertEquals(Midlet.rows("Название станции", "Парк", "Парк культуры", "Парк культуры"), Midlet.rows(DravoDex.searchPanel));
    Midlet.press('8');
    Midlet.press('8'); // the second hit, the ring's
    Midlet.press('5');
    assertEquals(4, DravoDex.x);
    assertEquals("Парк культуры", DravoDex.cardTitle.getText());
    assertEquals(3, DravoDex.currentLine);
    assertEquals(5, DravoDex.currentStation);
  }
}
