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
    Midlet.onEventThread(() -> DravoDex.b_5[12] = String.join(" ", Collections.nCopies(20, "Воробьёвы горы")));
    Midlet.onEventThread(() -> DravoDex.a.e(0, 13));
    assertTrue("long card", DravoDex.i_4.a_4[9] > DravoDex.i_4.b);
    assertEquals((DravoDex.B.b - 2) * DravoDex.i_4.b / DravoDex.i_4.a_4[9], DravoDex.B.a_4[8]);
    Midlet.onEventThread(() -> DravoDex.a.e(0, 0)); // Сокольники: short
    assertTrue("short card", DravoDex.i_4.a_4[9] <= DravoDex.i_4.b);
    assertEquals("no thumb", 0, DravoDex.B.a_4[8]);
  }
}
