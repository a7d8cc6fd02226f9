/*
 * Renders into off-screen images on the event thread to check two cases: a station drawn over
 * another line's station at the same point still shows, and map mode 2 draws dark text in its name
 * bar even when the font was last left white.
 */
package dravodex;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class MapDrawTest {
  @Test
  public void colocatedStationAndRunningNameAreDrawn() throws Exception {
    Midlet.start();
    int[] centre = new int[1];
    Midlet.onEventThread(() -> {
      Image image = Image.createImage(40, 40); // white
      Graphics g = image.getGraphics();
      // The translation puts the point stationX[1][1], stationY[1][1] at pixel (20, 20), the only
      // pixel read back.
      g.translate(20 - DravoDex.toScreenX(DravoDex.stationX[1][1]), 20 - DravoDex.toScreenY(DravoDex.stationY[1][1]));
      DravoDex.instance.drawStation(g, 0, 9); // Парк культуры: its colours stay in sectorColors
      DravoDex.instance.drawStation(g, 1, 1); // Белорусская, at the ring's Белорусская
      image.getRGB(centre, 0, 1, 20, 20, 1, 1);
    });
    assertNotEquals("Белорусская is drawn", 0xFFFFFF, centre[0] & 0xFFFFFF);

    Midlet.press('5'); // "Карта"
    Midlet.press('0'); // mode 2: the station's name runs at the top
    assertNotNull(DravoDex.infoText);
    int width = DravoDex.screenWidth();
    int[] bar = new int[width * DravoDex.barHeight];
    Midlet.onEventThread(() -> {
      Image image = Image.createImage(width, DravoDex.screenHeight());
      Graphics g = image.getGraphics();
      // Starting from white means the bar can only pass if drawMap sets its own text colour.
      DravoDex.regularFont.setColor(g, 0xFFFFFF); // as a focused row leaves the font: white
      DravoDex.fullRedraw = true;
      DravoDex.instance.drawMap(g);
      image.getRGB(bar, 0, width, 0, DravoDex.viewTop, width, DravoDex.barHeight);
    });
    // A pixel counts as dark when each of its colour channels is below 0x80.
    assertTrue("dark text in the name bar", Arrays.stream(bar).anyMatch(p -> (p & 0x808080) == 0));
  }
}
