package dravodex;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

public class DravoDex extends MIDlet
{
  public static DravoDex a;
  public static _3 a_2;
  public static Display a_3;

  public DravoDex()
  {
    DravoDex.a = this;
    DravoDex.a_3 = Display.getDisplay(this);
    DravoDex.a_2 = new _3();
    DravoDex.a_2.setFullScreenMode(true);
    // Without native repeat events, u() sets b. That makes run() poll held keys and keyRepeated
    // ignore its calls, so each key is handled by one path only.
    if (!DravoDex.a_2.hasRepeatEvents()) 
      DravoDex.u();    
    DravoDex.c = new int[10];
    DravoDex.a_4 = new long[10];
    // This off-screen buffer is the size of the canvas. paint copies it under the overlays in b_2,
    // and draws into it through a_7 when c_2 is set.
    DravoDex.a_6 = Image.createImage(DravoDex.a_2.getWidth(), DravoDex.a_2.getHeight());
    DravoDex.a_7 = DravoDex.a_6.getGraphics();    
    g();
  }

  public final void startApp()
  {
    DravoDex.a_2.setFullScreenMode(true);
    DravoDex.a_2.a();
    DravoDex.a_3.setCurrent(DravoDex.a_2);    
    try {
    Thread.sleep(50);
    } catch (Exception e) {}
    j();
  }

  public final void pauseApp()
  {
    
  }

  public final void destroyApp(boolean flag)
  {
    // Clearing the flag ends run() after its current pass.
    DravoDex.a_2.a = false;
  }

  public static final int b_9()
  {
    return DravoDex.a_2.getWidth();
  }

  public static final int a_26()
  {
    return DravoDex.a_2.getHeight();
  }
  
  public static int x;
  public static boolean g = false;
  public static boolean b = false;
  public static int[] c;
  public static long[] a_4;
  public static int C;
  public static DravoDex$2 a_5;
  public static Image a_6;
  public static Graphics a_7;
  public static boolean c_2 = false;
  public static boolean d = false;
  public static Vector b_2 = new Vector();
  public static Vector[] a_8;
  public static int[] n;
  public static DravoDex$2[] a_9;
  public static int f = 2381247;
  public static int i = 5395029;
  public static int j = 13225929;
  public static int l = 0;
  public static int w = 3394815;
  public static int a_10 = 6597314;
  public static boolean e = false;
  
  public static TextBox a_11;
  public static DravoDex$1 b_3;
  public static Command b_4;
  public static String[] b_5;
  public static String[] c_3;
  public static int[][] a_15;
  public static int[][] d_2;
  public static int[][] i_3;

  public static int[] u;
  public static int[] d_3;
  public static int[] m;

  public static Image b_7;
  public static Image d_4;
  
  public static DravoDex$2 c_6;
  public static DravoDex$2 b_8;
  
  public static DravoDex$1 a_17;
  public static DravoDex$1 H;
  public static DravoDex$1 p_3;
  public static DravoDex$1 d_5;
  
  public static int b_9;
  public static int K_2;
  public static int h_3;
  public static int F_2;
  public static int z_2;
  public static int v_2;
  public static int O_2;
  
  public static int k_3;

  public static int J_2 = 1;  
  
  public static int B_2 = 0;
  public static int R = 0;

  public static boolean a_20 = true;
  public static boolean f_5;

  public static String a_21;
  public static long a_22;
  public static int q_2;
  public static int A_2;

  public static int[] t_3;
  public static int[] h_4;

  // selects the nearest station lying to the left of the current one
  public final boolean a_24()
  {
    DravoDex.a_20 = true;
    int x1 = DravoDex.d_2[DravoDex.B_2][DravoDex.R];
    int y1 = DravoDex.i_3[DravoDex.B_2][DravoDex.R];
    int minDist = 999999999;
    int minLine = -1;
    int minStation = -1;
    for (int line = 0; line < DravoDex.c_3.length; line++)
      {
        // In mode 3 only stations on the current line are candidates.
        if (DravoDex.J_2 == 3 && line != DravoDex.B_2)
          continue;
        
        for (int station = 0; station < DravoDex.a_15[line].length; station++) 
          {
            int x2 = DravoDex.d_2[line][station];
            int y2 = DravoDex.i_3[line][station];

            // Only stations strictly to the left count, so the current station and any in the same
            // column are skipped. If none qualify, the selection is kept and false is returned.
            if (x2 < x1) 
              {
                // Squared distance; from (100,50) to (80,60) it is 400 + 100 = 500.
                int dist = (x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1);
                if (dist < minDist)
                  {
                    minDist = dist;
                    minLine = line;
                    minStation = station;
                  }
              }
          }
      }
    if (minLine >= 0 && minStation >= 0)
      {
        b_5(minLine, minStation);
        return true;
      }
    return false;
  }
  
  // selects the nearest station lying to the right of the current one
  public final boolean d_3()
  {
    DravoDex.a_20 = true;
    int x1 = DravoDex.d_2[DravoDex.B_2][DravoDex.R];
    int y1 = DravoDex.i_3[DravoDex.B_2][DravoDex.R];
    int minDist = 999999999;
    int minLine = -1;
    int minStation = -1;
    for (int line = 0; line < DravoDex.c_3.length; line++)
      {
        if (DravoDex.J_2 == 3 && line != DravoDex.B_2)
          continue;
        
        for (int station = 0; station < DravoDex.a_15[line].length; station++) 
          {
            int x2 = DravoDex.d_2[line][station];
            int y2 = DravoDex.i_3[line][station];

            // Mirror of a_24: only stations strictly to the right count.
            if (x2 > x1) 
              {
                int dist = (x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1);
                if (dist < minDist)
                  {
                    minDist = dist;
                    minLine = line;
                    minStation = station;
                  }
              }
          }
      }
    if (minLine >= 0 && minStation >= 0)
      {
        b_5(minLine, minStation);
        return true;
      }
    return false;
  }

  public final void d_4(int mm)
  {
    DravoDex.a_20 = true;
    DravoDex.J_2 = mm;
    n();
    if (DravoDex.J_2 == 1)
        n();
    // Screen 13 of a_8 becomes the current screen.
    DravoDex.x = 13;    
    b_7();
    f(0);
  }

  public final void b_7()
  {
    DravoDex.a_20 = true;
    DravoDex.f_5 = false;
    m();
    x();
    DravoDex.a_20 = false;
  }

  public final void b_8(String m)
  {
    DravoDex.a_21 = m;
    DravoDex.q_2 = 0;
    DravoDex.A_2 = m == null ? 0 : DravoDex.c_6.a(m);
    // Text wider than K_2 gets three trailing spaces, and its width is remeasured including them;
    // q_2 restarts at 0 and a_22 records b().
    if (DravoDex.A_2 > DravoDex.K_2) 
      {
        DravoDex.a_21 = m + "   ";
        DravoDex.A_2 = DravoDex.c_6.a(DravoDex.a_21);
      }
    DravoDex.a_22 = b();
  }  
  
  public final void w()
  {
    if (c() != 0)
      return;
    b(DravoDex.p_3, DravoDex.k_3);
    d(DravoDex.H);
    DravoDex.a_20 = true;
  }

  // selects the station closest to the centre of the visible map area
  public final void e()
  {
    // Visible area in map units; a 240 px wide view with z_2 1 and F_2 2 spans 120 units.
    // Multiplying before dividing keeps the fraction.
    int w = DravoDex.K_2 * DravoDex.z_2 / DravoDex.F_2;
    int v = DravoDex.h_3 * DravoDex.z_2 / DravoDex.F_2;
    int min_dist = 9999999;
    int i_m = 0;
    int j_m = 0;
    int x1 = DravoDex.v_2 + w / 2;
    int y1 = DravoDex.O_2 + v / 2;
    for (int i = 0; i < DravoDex.c_3.length; i++) {
      for (int j = 0; j < DravoDex.a_15[i].length; j++) {
        int dist = (DravoDex.d_2[i][j] - x1) * (DravoDex.d_2[i][j] - x1) + (DravoDex.i_3[i][j] - y1) * (DravoDex.i_3[i][j] - y1);
        if (dist < min_dist) {
          min_dist = dist;
          i_m = i;
          j_m = j;
        }
      }
    }
    // If no station is nearer than the initial bound, station 0 of line 0 is selected.
    b_5(i_m, j_m);
  }

  // whether the station lies inside the visible map area, keeping a margin
  public final boolean a_25(int j, int k)
  {
    int w = DravoDex.K_2 * DravoDex.z_2 / DravoDex.F_2;
    int v = DravoDex.h_3 * DravoDex.z_2 / DravoDex.F_2;
    // The station must lie strictly inside the area, with 10 units spare on the left, right and
    // bottom and 25 at the top.
    if ((DravoDex.d_2[j][k] <= DravoDex.v_2 + 10) || (DravoDex.d_2[j][k] >= DravoDex.v_2 + w - 10) || (DravoDex.i_3[j][k] <= DravoDex.O_2 + 25) || (DravoDex.i_3[j][k] >= DravoDex.O_2 + v - 10)) {
      return false;
    }
    return true;
  }
  
  public static final int d_5()
  {
    final int b = DravoDex.a_15[DravoDex.B_2][DravoDex.R];
    // A non-negative entry of t_3 other than b itself replaces b.
    if (t_3[b] >= 0 && t_3[b] != b)
      return t_3[b];
    for (int i = 0; i < h_4.length; i++)
      if (b == h_4[i])
        return h_4[i];
    return b;
  }

  public static final void u()
  {
    if (DravoDex.b)
      return;
    DravoDex.b = true;
  }

  // bitmap font loaded from a resource; falls back to a system font when one is set
  public final DravoDex$2 a_27(final String s)
  {
    return new DravoDex$2()
      {
        private Font font;
        private byte underlineOffset;
        private byte height;
        private byte spacing;
        private boolean underlined;
        private Image image;
        private Image[] tintedImages;
        private int currentTint;
        private int nextTint;
        private int[] tintColors;
        private int[] pixels;
        private int currentColor;
        private char[] ranges;
        private byte[] widths;
        private short[] glyphX;
        private short[] glyphY;
        private byte tintCount;
        private short glyphCount;

        {
          InputStream stream = DravoDex.a_6(s);
          int size = DravoDex.b(stream);
          byte[] data = new byte[size];
          DravoDex.a(stream, data, size);
          DravoDex.a(stream);
          parse(data);
        }

        private final void parse(byte[] bs)
        {
          // The header is little-endian: glyph count in bytes 0-1, then height, underline offset,
          // spacing and tint slot count one byte each, then the table length in chars. For
          // example, bytes 0x2C,0x01 give 300 glyphs.
          glyphCount = (short) ((bs[0] & 0xff) + ((bs[1] & 0xff) << 8));
          widths = new byte[glyphCount];
          glyphX = new short[glyphCount];
          glyphY = new short[glyphCount];
          height = (byte) (bs[2] & 0xff);
          underlineOffset = (byte) (bs[3] & 0xff);
          spacing = (byte) (bs[4] & 0xff);
          tintCount = (byte) (bs[5] & 0xff);
          tintedImages = new Image[tintCount];
          tintColors = new int[tintCount];
          for (int k = 0; k < tintCount; k++)
            tintColors[k] = -1;
          ranges = new char[(bs[6] & 0xff) + ((bs[7] & 0xff) << 8)];
          int pos = 8;
          for (int k = 0; k < ranges.length; k++)
            ranges[k] = (char) ((bs[pos++] & 0xff) + ((bs[pos++] & 0xff) << 8));
          // After the table come a two-byte image length, the image bytes and one width byte per
          // glyph, in that order.
          int imageSize = (bs[pos++] & 0xff) + ((bs[pos++] & 0xff) << 8);
          image = DravoDex.a(bs, pos, imageSize);
          pos += imageSize;
          int width = image.getWidth();
          int imageHeight = image.getHeight();
          pixels = new int[width * imageHeight];
          image.getRGB(pixels, 0, width, 0, 0, width, imageHeight);
          // glyphs are packed left to right, wrapping to the next row at the image edge
          short x = 0;
          short y = 0;
          for (int k = 0; k < glyphCount; k++)
            {
              widths[k] = (byte) (bs[pos++] & 0xff);
              // A glyph that would cross the right edge starts a new row height pixels lower, so
              // this layout must match how the image was packed.
              if (x + widths[k] > width)
                {
                  x = 0;
                  y += height;
                }
              glyphX[k] = x;
              glyphY[k] = y;
              x += widths[k];
            }
          currentTint = -1;
          nextTint = 0;
          currentColor = 0;
        }

        // index of the glyph for a character: first in the (count, first char) ranges, then in the list of single characters
        private final int glyphIndex(char ch)
        {
          int pos = 0;
          int base = 0;
          char count;
          // The table holds (count, first) pairs ended by a zero count, then single characters
          // ended by a zero. For 26,'A',10,'0',0,'.',',',0 the index of 'C' is 2, of '5' is 31 and
          // of ',' is 37. Both terminators must be present or the scan runs off the array.
          while ((count = ranges[pos++]) != '\0')
            {
              char first = ranges[pos++];
              if (ch >= first && ch < first + count)
                return base + ch - first;
              base += count;
            }
          int start = pos;
          for (int k = pos; ranges[k] != '\0'; k++)
            if (ranges[k] == ch)
              return base + k - start;
          return -1;
        }

        public final int a(char ch)
        {
          if (font != null)
            return font.charWidth(ch);
          int index;
          if ((index = glyphIndex(ch)) >= 0)
            return widths[index] + spacing;
          return spacing;
        }

        public final int a()
        {
          if (font != null)
            return font.getHeight();
          return height;
        }

        public final int a(String s)
        {
          if (font != null)
            return font.stringWidth(s);
          int width = spacing * s.length();
          for (int k = 0; k < s.length(); k++)
            {
              int index;
              if ((index = glyphIndex(s.charAt(k))) >= 0)
                width += widths[index];
            }
          return width;
        }

        private final int drawChar(Graphics graphics, int x, int y, char ch)
        {
          int index;
          if ((index = glyphIndex(ch)) < 0)
            return spacing;
          if (currentTint < 0)
            graphics.drawRegion(image, glyphX[index], glyphY[index], widths[index], height, 0, x, y, 0);
          else
            graphics.drawRegion(tintedImages[currentTint], glyphX[index], glyphY[index], widths[index], height, 0, x, y, 0);
          return widths[index] + spacing;
        }

        public final void a(Graphics graphics, String s, int x, int y)
        {
          int startX = x;
          if (font != null)
            {
              graphics.setFont(font);
              // 20 is TOP|LEFT.
              graphics.drawString(s, x, y, 20);
              return;
            }
          for (int k = 0; k < s.length(); k++)
            x += drawChar(graphics, x, y, s.charAt(k));
          if (underlined)
            {
              graphics.setColor(currentColor);
              graphics.setStrokeStyle(0);
              graphics.drawLine(startX, y + underlineOffset, x, y + underlineOffset);
            }
        }

        public final void a(Graphics graphics, String s, int x, int y, int anchor)
        {
          // Centring is done by shifting the point, after which the anchor is rewritten as TOP or
          // LEFT. VCENTER 2 plus 14 gives TOP 16, and HCENTER 1 plus 3 gives LEFT 4, so 3 becomes
          // TOP|LEFT 20.
          if ((anchor & 2) != 0)
            {
              y -= a() / 2;
              anchor += 14;
            }
          if ((anchor & 1) != 0)
            {
              x -= a(s) / 2;
              anchor += 3;
            }
          if (font != null)
            {
              graphics.setFont(font);
              graphics.drawString(s, x, y, anchor);
              return;
            }
          // Only RIGHT (8) and BOTTOM (0x20) are honoured for the bitmap font; other anchor bits
          // draw from the top-left.
          if ((anchor & 8) != 0)
            x -= a(s);
          if ((anchor & 0x20) != 0)
            y -= height;
          int startX = x;
          for (int k = 0; k < s.length(); k++)
            x += drawChar(graphics, x, y, s.charAt(k));
          if (underlined)
            {
              graphics.setColor(currentColor);
              graphics.setStrokeStyle(0);
              graphics.drawLine(startX, y + underlineOffset, x, y + underlineOffset);
            }
        }

        // picks or builds a copy of the glyph image recoloured to the given colour
        public final void a(Graphics graphics, int color)
        {
          currentColor = color;
          if (font != null)
            {
              graphics.setColor(color);
              return;
            }
          if (tintCount == 0)
            return;
          // Colour 0 selects the untinted glyph image. With tintCount 0, any colour is ignored for
          // the bitmap font.
          if (color == 0)
            {
              currentTint = -1;
              return;
            }
          for (int k = 0; k < tintCount; k++)
            {
              if (tintColors[k] == color)
                {
                  currentTint = k;
                  return;
                }
            }
          // Tinted copies form a round-robin cache of tintCount slots. A colour not yet cached
          // overwrites the oldest slot, so with 2 slots a third colour replaces the first.
          currentTint = nextTint;
          nextTint = (nextTint + 1) % tintCount;
          tintColors[currentTint] = color;
          int size = image.getWidth() * image.getHeight();
          // The last pixel is taken as background and the first pixel that differs as the glyph
          // colour. Because earlier tints already rewrote pixels, after the first tint this finds
          // the previous tint colour.
          int background = pixels[size - 1];
          int glyphColor = 0;
          for (int k = 0; k < size; k++)
            {
              if (pixels[k] != background)
                {
                  glyphColor = pixels[k];
                  break;
                }
            }
          // Each new tint rewrites pixels in place. Pixels equal to the glyph colour become the
          // requested colour at full opacity, and every other pixel keeps its RGB with alpha
          // cleared, so only exact glyph-colour pixels stay visible.
          int tinted = color | 0xff000000;
          for (int k = 0; k < size; k++)
            {
              if (pixels[k] != glyphColor)
                pixels[k] = pixels[k] & 0xffffff;
              else
                pixels[k] = tinted;
            }
          tintedImages[currentTint] = DravoDex.a(pixels, image.getWidth(), image.getHeight(), true);
        }

        public final void a(boolean underline)
        {
          if (font != null && font.isUnderlined() != underline)
            {
              // 4 is Font.STYLE_UNDERLINED; the state check above keeps it from being added or
              // removed twice.
              font = underline ? Font.getFont(font.getFace(), font.getStyle() + 4, font.getSize())
                               : Font.getFont(font.getFace(), font.getStyle() - 4, font.getSize());
              return;
            }
          underlined = underline;
        }
      };
  }

  public static final int a(DravoDex$2 o)
  {
    return o.a();
  }
  
  public final class _3 extends Canvas 
    implements Runnable, CommandListener {

	public boolean a;
	
	private final DravoDex midlet;
	
	public _3() {
		this.midlet = DravoDex.this;
		
		this.a = false;
	}
	
	public final void a() {
		this.a = true;
		Thread thread = new Thread(this);
		thread.start();
	}
	
	// maps a key code to an action code; 21, 22 and 23 are the program's own codes
	public final int a(int i)
	  {
	    switch (i)
	      {
	        case KEY_POUND:
	          return 22;
	        case KEY_STAR:
	          return 21;
	        case KEY_NUM2:
	          return UP;
	        case KEY_NUM4:
	          return LEFT;
	        case KEY_NUM5:
	          return FIRE;
	        case KEY_NUM6:
	          return RIGHT;
	        case KEY_NUM8:
	          return DOWN;
	        default:
	          {
	            int action = getGameAction(i);
	            // Game actions 9 to 12 (GAME_A to GAME_D) are not returned as actions; those keys
	            // fall through to the raw key codes below.
	            if (action != 0 && (action < 9 || action > 12))
	              {
	                return action;
	              }
	            switch (i)
	              {
	                case -22:
	                  return 23;
	                case -21:
	                  return 22;
	                case -20:
	                  return 21;
	                case -12:
	                  return 23;
	                case -7:
	                  return 22;
	                case -6:
	                  return 21;
	                case -4:
	                  return 22;
	                case -1:
	                  return 21;
	                case 21:
	                  return 21;
	                case 22:
	                  return 22;
	                case 23:
	                  return 23;
	                default:
	                  return 0;
	              }
	          }
	      }
	  }
	
	public final void keyPressed(int key)
	  {
	    long l = System.currentTimeMillis();
	    // Held keys live in the 10 slots of c, with press or last-repeat times in a_4. A 0 marks a
	    // free slot, and an eleventh simultaneous key is not recorded.
	    for (int i = 0; i < 10; i++)
	      {
	        if (DravoDex.c[i] == 0)
	          {
	            DravoDex.c[i] = key;
	            DravoDex.a_4[i] = l;
	            DravoDex.C++;
	            break;
	          }
	      }
	    // The key is recorded before this check, so release and repeat tracking stay consistent
	    // while g blocks handling.
	    if (DravoDex.g)
	      return;
	    // The raw key code is offered first; only when it is unhandled is it mapped to an action.
	    if (midlet.b(key, l))
	      return;
	    int k = a(key);
	    if (k != 0)
	      if (!DravoDex.a(k, l, false))
	        midlet.a_16(k, l);
	  }
	
	public final void keyReleased(int key)
	  {
	    System.currentTimeMillis();
	    for (int i = 0; i < 10; i++)
	      {
	        if (DravoDex.c[i] == key)
	          {
	            DravoDex.c[i] = 0;
	            DravoDex.C--;
	            break;
	          }
	      }
	    if (DravoDex.g)
	      return;
	  }
	
	public final void keyRepeated(int key)
	  {
	    if (DravoDex.b)
	      return;
	    long l = System.currentTimeMillis();
	    for (int i = 0; i < 10; i++)
	      {
	        if (DravoDex.c[i] == key)
	          {
	            // A handler returning true restarts that key's timer, so the next call gets the
	            // time since the last accepted repeat rather than since the press.
	            if (midlet.a(DravoDex.c[i], l - DravoDex.a_4[i]))
	              DravoDex.a_4[i] = l;
	            else
	              {
	                int k = a(DravoDex.c[i]);
	                if (k != 0 && midlet.c(k, l - DravoDex.a_4[i]))
	                  DravoDex.a_4[i] = l;
	              }
	          }
	      }
	  }	
	
	public final void showNotify() {
	}
	
	public final void hideNotify() {
	}

	public final void commandAction(Command command, Displayable displayable) {
		DravoDex.b_3.a(command, displayable);
	}
	
	public final void paint(Graphics graphics) {
		// Overlays in b_2 are drawn over the saved frame in stack order; only the last one gets
		// the focus flag.
		if (DravoDex.b_2.size() > 0) {
			graphics.drawImage(a_6, 0, 0, 20);
			for (int i = 0; i < DravoDex.b_2.size(); i++) {
				((DravoDex$1) DravoDex.b_2.elementAt(i)).a(graphics, i == DravoDex.b_2.size() - 1, 0, 0, b_9(), a_26());
			}
			return;
		}
		// d requests a one-time redraw straight from the buffer.
		if (DravoDex.d) {
			graphics.drawImage(a_6, 0, 0, 20);
			DravoDex.d = false;
			return;
		}
		// With c_2 set, the screen is rendered into the buffer rather than the display, refreshing
		// the saved frame; the flag is then cleared.
		if (DravoDex.c_2) {
			this.midlet.c(DravoDex.a_7);
		} else {
			this.midlet.c(graphics);
		}
		if (DravoDex.c_2) {
			for (int i = 0; i < a_8[x].size(); i++) {
				((DravoDex$1) a_8[x].elementAt(i)).a(a_7, n[x] == i, 0, 0, b_9(), a_26());
			}
		} else {
			for (int i = 0; i < a_8[x].size(); i++) {
				((DravoDex$1) a_8[x].elementAt(i)).a(graphics, n[x] == i, 0, 0, b_9(), a_26());
			}
		}
		if (DravoDex.c_2)
			DravoDex.c_2 = false;
	}
	
	public final void run() {		
		while(a) {
			long start = System.currentTimeMillis();
			// without native key repeat, held keys are polled here
			if(DravoDex.b) {
				for(int slot = 0; slot < 10; slot++) {
					int key = DravoDex.c[slot];
					if(key != 0) {
						if(midlet.a(key, start - DravoDex.a_4[slot]))
							DravoDex.a_4[slot] = start;
						else {
							int action = a(key);
							if(action != 0 && midlet.c(action, start - DravoDex.a_4[slot]))
								DravoDex.a_4[slot] = start;
						}
					}
				}
			}
			long keysTime = System.currentTimeMillis() - start;
			long paintStart = System.currentTimeMillis();
			
			int next = -1;
			if(DravoDex.b_2.size() > 0) {
				for (int i = 0; i < DravoDex.b_2.size(); i++) {
					int delay = ((DravoDex$1)DravoDex.b_2.elementAt(i)).a_4();
					if((delay >= 0) && ((next < 0) || (delay < next))) {
						next = delay;
					}
				}
			} else {
				for(int i = 0; i < a_8[DravoDex.x].size(); i++) {
					int delay = ((DravoDex$1) a_8[DravoDex.x].elementAt(i)).a_4();
					if(delay >= 0 && (next < 0 || delay < next))
						next = delay;
				}
			}
			// Repainting happens only when e is set; serviceRepaints blocks until paint has
			// finished.
			if(DravoDex.e) {
				DravoDex.a_2.repaint(); DravoDex.a_2.serviceRepaints();
				DravoDex.e = false;
			}
			long paintTime = System.currentTimeMillis() - paintStart;
			if(next < 0)
				DravoDex.a(midlet.a_17() - keysTime - paintTime);
			else {
				long frame = midlet.a_17();
				if(frame < next)
					DravoDex.a(frame - keysTime - paintTime);
				else
					DravoDex.a(frame - keysTime - paintTime);
			}
		}
	}	
}
}
