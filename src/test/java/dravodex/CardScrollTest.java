/*
 * Checks that the card's scroll bar is recomputed whenever a card is shown: a card taller than its
 * panel gets a thumb scaled to the visible share, and the short card shown next sets the thumb
 * back to 0.
 */
package dravodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class CardScrollTest {
  @Test
  public void scrollBarFollowsTheCardJustOpened() throws Exception {
    Midlet.start();
    // Every card of the shipped network fits the screen; a long name makes Университет's card long.
    Midlet.onEventThread(() -> DravoDex.stationNames[12] = String.join(" ", Collections.nCopies(20, "Воробьёвы горы")));
    Midlet.onEventThread(() -> DravoDex.instance.showStationCard(0, 13));
    assertTrue("long card", DravoDex.cardPanel.params[9] > DravoDex.cardPanel.height);
    // The thumb is the bar's height less 2, times the panel height, over params[9], rounded down
    // by integer division.
    assertEquals((DravoDex.cardScrollBar.height - 2) * DravoDex.cardPanel.height / DravoDex.cardPanel.params[9], DravoDex.cardScrollBar.params[8]);
    Midlet.onEventThread(() -> DravoDex.instance.showStationCard(0, 0)); // Сокольники: short
    assertTrue("short card", DravoDex.cardPanel.params[9] <= DravoDex.cardPanel.height);
    assertEquals("no thumb", 0, DravoDex.cardScrollBar.params[8]);
  }
}
