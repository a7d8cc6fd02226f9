/*
 * Opens each of the three phone cards from the list in turn, chooses its number, waits for the
 * host to report a tel: request for exactly that number, then goes back to the list and moves down
 * to the next card.
 */
package dravodex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PhonesTest {
  @Test
  public void eachCardOpensAndDialsItsNumber() throws Exception {
    Midlet.start();
    for (int i = 0; i < 4; i++)
      Midlet.press('8');
    Midlet.press('5'); // "Полезные телефоны"
    assertEquals(7, DravoDex.x);
    String[] numbers = {"84956880325", "84956222085", "84956227194"};
    for (int card = 0; card < 3; card++) {
      Midlet.press('5');
      // The cards give x the consecutive values 8, 9 and 10.
      assertEquals(8 + card, DravoDex.x);
      Midlet.press('5'); // the card's number
      String url = "tel:" + numbers[card];
      Midlet.waitFor("a request to dial " + url, () -> Midlet.messages.stream().anyMatch(m -> m.contains(url)));
      Midlet.press('#'); // "Назад"
      assertEquals(7, DravoDex.x);
      Midlet.press('8');
    }
  }
}
