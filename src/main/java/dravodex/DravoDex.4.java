package dravodex;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

public class DravoDex extends MIDlet {
    // Creates an image widget.
    public final DravoDex$1 a(int x, int y, int width, int height, Image image, int flags) {
      DravoDex$1 item;
      (item = new DravoDex$1()).a(x, y, width, height, image, flags);

      return item;
    }

  public static DravoDex a;
  public static _3 a_2;
  public static Display a_3;
  public static boolean b = false;
  public static int[] c;
  public static long[] a_4;

  public static DravoDex$2 a_5;
  public static Image a_6;
  public static Graphics a_7;

  public static boolean c_2 = false;
  public static boolean d = false;
  public static Vector b_2 = new Vector();
  public static DravoDex$2[] a_9;
  public static int i = 5395029;
  public static int Q = 13225929;

  public static int l = 0;

  public static int w = 3394815;
  public static int G = 13758457;
  public static int a_10 = 6597314;
  public static int D = 39423;

  public static boolean e = false;
  public static TextBox a_11;
  public static DravoDex$1 b_3;
  public static DravoDex$1 K;
  public static Command a_12;
  public static Command b_4;
  public static Form a_13;

  public static List a_14;
  public static DravoDex$1 s;
  public static DravoDex$1 z;
  public static int b_9;

  // A UI widget; "a" holds its kind, "a_4" holds kind-specific state.
  final class DravoDex$1 {
    private final DravoDex owner;
    public byte a;
    public int e;
    public int d;
    public int c;
    public int a_2;
    public int b;
    public Vector a_3;
    public Vector b_2;
    public int[] a_4;

    {
      owner = DravoDex.this;
    }

    public final String a() {
      // An empty widget reads as "" here, while a(int) returns null past the end.
      if (a_3.size() > 0) {
        return (String) a_3.elementAt(0);
      } else {
        return "";
      }
    }

    public final String a(int index) {
      if (a_3.size() > index) {
        return (String) a_3.elementAt(index);
      } else {
        return null;
      }
    }

    public final void a(String text) {
      if (a_3.size() > 0) {
        a_3.setElementAt(text, 0);
      } else {
        a_3.addElement(text);
      }
      c();
    }

    public final void b(String text) {
      a_3.addElement(text);
    }

    // Whether the widget can take focus.
    public final boolean a_2() {
      // Kinds 1, 2, 3, 4 and 11 take focus only with flag 1; kinds 5, 6 and 8 always; all others
      // never.
      switch (a) {
        case 1:
        case 4:
          if ((e & 1) != 0)
            return true;
          else
            return false;
        case 2:
          if ((e & 1) != 0)
            return true;
          else
            return false;
        case 3:
        case 11:
          if ((e & 1) != 0)
            return true;
          else
            return false;
        case 5:
        case 6:
        case 8:
          return true;
        default:
          return false;
      }
    }

    /**
     * Despite the parameter names, the two values are colors. Labels and text fields take text and
     * background, copied to the focused slots too. Containers take unfocused and focused
     * background; lists and status labels take text and background.
     */
    public final void a(int posX, int posY) {
      switch (a) {
        case 1:
        case 4:
          this.a_4[0] = posX;
          this.a_4[1] = posY;
          this.a_4[3] = posX;
          this.a_4[4] = posY;
          return;
        case 3:
        case 11:
          this.a_4[0] = posX;
          this.a_4[1] = posY;
          return;
        case 8:
          this.a_4[0] = posX;
          this.a_4[1] = posY;
          this.a_4[2] = posX;
          this.a_4[3] = posY;
          return;
        case 9:
          this.a_4[0] = posX;
          this.a_4[1] = posY;
      }
    }

    /**
     * Sets normal and focused colors separately. For labels and text fields: normal text, normal
     * background, focused text, focused background. For lists: text, background, selected text,
     * selection highlight.
     */
    public final void b(int x1, int y1, int x2, int y2) {
      switch (a) {
        case 1:
        case 4:
          this.a_4[0] = x1;
          this.a_4[1] = y1;
          this.a_4[3] = x2;
          this.a_4[4] = y2;
          return;
        case 8:
          this.a_4[0] = x1;
          this.a_4[1] = y1;
          this.a_4[2] = x2;
          this.a_4[3] = y2;
      }
    }

    /**
     * Sets the font index into DravoDex.a_9 for both states at once; the index must lie within that
     * array.
     */
    public final void b(int value) {
      switch (a) {
        case 1:
        case 4:
          this.a_4[2] = value;
          this.a_4[5] = value;
          return;
        case 8:
          this.a_4[6] = value;
          this.a_4[7] = value;
          return;
        case 9:
          this.a_4[2] = value;
      }
    }

    // Whether the given check box bit is set.
    public final boolean a_3(int bit) {
      switch (a) {
        case 5:
          return (a_4[7] >> bit & 1) != 0;
        default:
          return false;
      }
    }

    public final void a(int bit, boolean on) {
      switch (a) {
        case 5:
          boolean was = (a_4[7] >> bit & 1) != 0;
          if (on && !was) {
            // The bit is added or subtracted only after checking its current state, so it never
            // carries into a neighbouring bit. Java masks int shift distances to five bits, so bit
            // 32 aliases bit 0 and only options 0 to 31 are distinct.
            a_4[7] += 1 << bit;
          } else if (!on && was) {
            a_4[7] -= 1 << bit;
          }
      }
    }

    // Recomputes size and layout.
    public final void c() {
      switch (a) {
        case 1:
        case 4: {
          // The width is fitted to the widest line only while it is still 0; with no lines it
          // stays 0. Text fields add 8.
          if (this.a_2 == 0) {
            int max = 0;
            for (int i = 0; i < this.a_3.size(); i++) {
              int w;
              if ((w = DravoDex.a_9[a_4[2]].a(
                  (String) this.a_3.elementAt(i))) > max)
                max = w;
              this.a_2 = max;
              if (a == 4)
                this.a_2 += 8;
            }
          }
          // Wrapping runs between width and height because the height counts wrapped lines.
          a_5();

          if (this.b == 0) {
            int i;
            if ((i = this.a_3.size()) == 0)
              i = 1;
            // Each line takes the font height plus line spacing, with at least one line. Flag 8
            // halves the height because only one line is shown: index 1 when focused, 0 otherwise,
            // so such a widget needs two entries.
            this.b = (DravoDex.a(DravoDex.a_9[a_4[2]]) + a_4[7]) * i;
            if (a == 4)
              this.b += 4;
            if ((e & 8) != 0)
              this.b /= 2;
          }
          break;
        }
        case 3:
        case 11: {
          this.a_4[8] = 0;
          this.a_4[9] = 0;
          int i, j;
          for (i = 0; i < a_3.size(); i++) {
            DravoDex$1 item;
            (item = a_6(i)).c();
            if (item.d + item.a_2 >= a_4[8])
              a_4[8] = item.d + item.a_2;
            if (item.c + item.b >= a_4[9])
              this.a_4[9] = item.c + item.b;
          }
          // Sort children by row, then by column.
          for (i = 0; i < this.a_3.size(); i++) {
            // Selection sort on row c, then column d. Focus stepping and the visible window a_4[5]
            // to a_4[6] walk children by index, so index order has to match reading order.
            int best = -1;
            DravoDex$1 item = (DravoDex$1) this.a_3.elementAt(i);
            for (j = i + 1; j < a_3.size(); j++) {
              DravoDex$1 other;
              if ((other = (DravoDex$1) this.a_3.elementAt(j)).c < item.c
                  || other.c == item.c
                  && other.d < item.d) {
                best = j;
                item = other;
              }
            }
            // j starts at i + 1, so best is never 0 once set and this test equals best >= 0.
            // Removing and reinserting shifts the elements between i and best along by one instead
            // of swapping, which keeps their relative order.
            if (best > 0) {
              a_3.removeElementAt(best);
              a_3.insertElementAt(item, i);
            }
          }
          // Flag 2 makes the container scroll vertically and flag 4 horizontally; the extra 15 or
          // 10 px leaves room past the last child. Without either flag, every child counts as
          // visible and the first focusable one gets the focus.
          if ((e & 2) != 0) {
            this.a_4[9] += 15;
            this.a_4[11] = DravoDex.a_26() / 12;
            b_3();
          } else if ((e & 4) != 0) {
            this.a_4[8] += 10;
            this.a_4[10] = DravoDex.b_9() / 10;
            b_3();
          } else {
            a_4[5] = 0;
            a_4[6] = a_3.size() - 1;
            a_7(-1);
            for (i = 0; i < a_3.size(); i++) {
              DravoDex$1 item;
              if ((item = a_6(i)).a_2()) {
                a_7(i);
                break;
              }
            }
          }
          if (a_4[5] >= 0) {
            for (i = a_4[5]; i <= a_4[6]; i++) {
              DravoDex$1 item;
              if ((item = a_6(i)).a_2()) {
                a_7(i);
                break;
              }
            }
          }
          // Kind 11 applies its alignment bits in a_4[12] once, the same way menus do, and then
          // clears them.
          if (a == 11) {
            int align;
            if (((align = a_4[12]) & 8) != 0)
              d -= a_2;
            else if ((align & 1) != 0)
              d -= a_2 / 2;
            if ((align & 32) != 0)
              c -= b;
            else if ((align & 2) != 0)
              c -= b / 2;
            a_4[12] = 0;
          }
          break;
        }
        case 5: {
          // For kind 5, a_4[7] is the selected index for radio buttons and the drop-down, and a
          // bit mask for check boxes. a_4[8] is the focused row, and paint sets a_4[9] when that
          // row is clipped. Flags 1 and 2 stack the options one row each with 15 px for the mark.
          // Flag 4 is a single row whose width adds a button as wide as the row is high, plus 5.
          boolean fresh = false;
          int j;
          if (this.a_2 == 0) {
            fresh = true;
            for (j = 0; j < this.a_3.size(); j++) {
              int w;
              if ((w = DravoDex.a_9[a_4[2]].a(
                  (String) this.a_3.elementAt(j))) > this.a_2)
                this.a_2 = w;
            }
          }

          if ((this.e & 3) != 0) {
            if (this.b == 0)
              this.b = (2 + DravoDex.a(DravoDex.a_9[a_4[2]]))
                  * this.a_3.size();
            if (fresh)
              this.a_2 += 15;
          } else if ((this.e & 4) != 0) {
            if (this.b == 0)
              this.b = 2 + DravoDex.a(DravoDex.a_9[a_4[2]]) + 4;
            if (fresh)
              this.a_2 += this.b + 5;
          }
          break;
        }
        case 6:
          if (this.a_2 == 0)
            this.a_2 = 10 + DravoDex.a_9[a_4[1]].a(
              (String) this.a_3.elementAt(0));
          if (this.b == 0)
            this.b = 6 + DravoDex.a(DravoDex.a_9[a_4[1]]);
          break;
        case 7: {
          DravoDex$1 scrolled = (DravoDex$1) a_3.elementAt(0);
          if (a_2 == 0)
            if ((e & 1) != 0)
              a_2 = 6;
            else
              a_2 = scrolled.a_2;
          if (b == 0)
            if ((e & 1) != 0)
              b = scrolled.b;
            else
              b = 6;
          // Light and dark shades of the thumb color, then the track gradient.
          int r = a_4[0] & 255;
          int g = a_4[0] >> 8 & 255;
          int bl = a_4[0] >> 16 & 255;
          int hr = 16 * r / 10;
          int hg = 16 * g / 10;
          int hb = 16 * bl / 10;
          if (hr > 255)
            hr = 255;
          if (hg > 255)
            hg = 255;
          if (hb > 255)
            hb = 255;
          a_4[2] = hr + (hg << 8) + (hb << 16);
          a_4[3] = (hr >> 1) + (hg >> 1 << 8) + (hb >> 1 << 16);
          int dr = a_4[1] & 255;
          int dg = a_4[1] >> 8 & 255;
          int db = a_4[1] >> 16 & 255;
          // Four track shades in a_4[4] to a_4[7], each 1.6 times the previous and capped per
          // byte. Starting from a byte of 64: 64, 102, 163, 255.
          for (int k = 0; k < 4; k++) {
            if (k > 0) {
              dr = 16 * dr / 10;
              dg = 16 * dg / 10;
              db = 16 * db / 10;
            }
            if (dr > 255)
              dr = 255;
            if (dg > 255)
              dg = 255;
            if (db > 255)
              db = 255;
            a_4[(4 + k)] = dr + (dg << 8) + (db << 16);
          }
          if (scrolled.a == 3 || scrolled.a == 11) {
            if (scrolled.b >= scrolled.a_4[9]) {
              a_4[8] = 0;
              return;
            }
            // Thumb length is the track length minus 2, scaled by the visible share. A vertical
            // bar 100 high over a view 50 high with content 200 high gives 98 * 50 / 200 = 24. It
            // is 0 when the content fits, and painting then skips the thumb.
            a_4[8] = ((e & 1) != 0 ? b - 2 : a_2 - 2)
                * scrolled.b / scrolled.a_4[9];
            return;
          } else if (scrolled.a == 8) {
            int h = DravoDex.a(DravoDex.a_9[scrolled.a_4[6]]) + 1;
            if (scrolled.a_4[12] + 2 > h)
              h = scrolled.a_4[12] + 2;
            int k = scrolled.a_3.size() > scrolled.b_2.size()
                ? scrolled.a_3.size()
                : scrolled.b_2.size();
            if (scrolled.b >= k * h) {
              a_4[8] = 0;
              return;
            }
            a_4[8] = ((e & 1) != 0 ? b - 2 : a_2 - 2)
                * scrolled.b / (k * h);
            return;
          }
          break;
        }
        case 8: {
          a_4[11] = 0;
          a_4[12] = 0;
          a_4[9] = 0;
          a_4[5] = 0;
          for (int i = 0; i < b_2.size(); i++) {
            Image img;
            if ((img = (Image) b_2.elementAt(i)) != null) {
              if (img.getWidth() > a_4[11])
                a_4[11] = img.getWidth();
              if (img.getHeight() > a_4[12])
                a_4[12] = img.getHeight();
            }
          }
          // The row height is the font height plus 1, or the tallest icon plus 2 if larger. Font
          // height 14 with 20 px icons gives 22, and a 100 px list then fits 4 rows.
          int h = DravoDex.a(DravoDex.a_9[a_4[6]]) + 1;
          if (a_4[12] + 2 > h)
            h = a_4[12] + 2;
          a_4[10] = h;

          a_4[8] = b / h;
          d();
          break;
        }
        case 9:
          // Sized to its text. Flag 1 places it at x 2, flag 2 right-aligns it 2 px inside
          // DravoDex.b_9(), and flag 4 centres it. Its bottom edge sits at DravoDex.a_26().
          a_2 = DravoDex.a_9[a_4[2]].a((String) a_3.elementAt(0));
          b = DravoDex.a(DravoDex.a_9[a_4[2]]);
          if ((e & 1) != 0) {
            d = 2;
          } else if ((e & 2) != 0)
            d = DravoDex.b_9() - a_2 - 2;
          else if ((e & 4) != 0) {
            d = (DravoDex.b_9() - a_2) / 2;
          }
          c = DravoDex.a_26() - b;
          break;
        case 10: {
          b = 0;
          a_2 = 0;
          int hasMark = 0;

          int hasSub = 0;
          for (int k = 0; k < a_3.size(); k++) {
            int w;
            if ((w = DravoDex.a_9[a_4[3]].a(
                (String) a_3.elementAt(k))) > a_2)
              a_2 = w;
            // An item of "-" is a separator 6 px high; painting uses the same 6 px step.
            if (!((String) this.a_3.elementAt(k)).equals(
                "-"))
              b += DravoDex.a(DravoDex.a_9[a_4[3]]);
            else
              b += 6;

            if (this.b_2.elementAt(k * 2) != null)
              hasSub = 1;

            if (this.b_2.elementAt(k * 2 + 1) != null)
              hasMark = 1;
          }

          a_2 += 10;
          b += 6;

          // Extra width for the right-hand markers: 16 when a tick or check box can appear, 12 for
          // a submenu arrow only. A widest text of 80 with a submenu gives 80 + 10 + 12 = 102.
          if (((e & 1) != 0) || (hasMark != 0))
            a_2 += 16;
          else if (hasSub != 0) {
            a_2 += 12;
          }
          // Alignment bits follow the Graphics anchors. RIGHT (8) and HCENTER (1) shift d left by
          // the full or half width; BOTTOM (32) and VCENTER (2) shift c. The bits are cleared
          // afterwards so a second c() does not shift again.
          if (((this.a_4[1] & 0x8) != 0)) {
            this.d -= this.a_2;
          } else if ((this.a_4[1] & 0x1) != 0) {
            this.d -= this.a_2 / 2;
          }
          if (((this.a_4[1] & 0x20) != 0)) {
            this.c -= this.b;
          } else if ((this.a_4[1] & 0x2) != 0) {
            this.c -= this.b / 2;
          }
          this.a_4[1] = 0;
        }
      }
    }

    // Paints the widget clipped to the given area.
    public final void a(Graphics g, boolean paintFocused, int clipX,
        int clipY, int clipW, int clipH) {
      // The widget rectangle is intersected with the clip passed in. With d = -10, width 50 and
      // clipX 0, the result is visX 0 and visW 40.
      int visX = this.d;
      int visY = this.c;
      int visW = this.a_2;
      int visH = this.b;
      if (visX < clipX) {
        visX += clipX - this.d;
        visW -= clipX - this.d;
      }
      if (visX + visW > clipX + clipW)
        visW = clipX + clipW - visX;
      if (visY < clipY) {
        visY += clipY - this.c;
        visH -= clipY - this.c;
      }
      if (visY + visH > clipY + clipH)
        visH = clipY + clipH - visY;
      g.setClip(visX, visY, visW, visH);
      switch (a) {
        case 1:
        case 4: {
          int foreColor;
          int backColor;
          DravoDex$2 font;
          if (paintFocused) {
            foreColor = a_4[3];
            backColor = a_4[4];
            (font = DravoDex.a_9[a_4[5]]).a((this.e & 32) != 0);
          } else {
            foreColor = a_4[0];
            backColor = a_4[1];
            (font = DravoDex.a_9[a_4[2]]).a((this.e & 16) != 0);
          }
          if (backColor != -1) {
            g.setColor(backColor);
            // Flag 0x80 draws the background as flowing text. The first line starts after the
            // indent a_4[8], and the last line stops a_4[9] short of the right edge.
            if ((a == 1) && ((e & 0x80) != 0)) {
              int lineHeight = DravoDex.a(font);
              if (a_3.size() == 1)
                g.fillRect(this.d + a_4[8], this.c, this.a_2 - a_4[8] - a_4[9],
                    lineHeight);
              else if (a_3.size() == 2) {
                g.fillRect(this.d + a_4[8], this.c, this.a_2 - a_4[8], lineHeight);

                g.fillRect(this.d, this.c + this.b - lineHeight, this.a_2 - a_4[9],
                    lineHeight);

              } else {
                g.fillRect(this.d + a_4[8], this.c, this.a_2 - a_4[8], lineHeight);
                g.fillRect(this.d, this.c + lineHeight, this.a_2, this.b - 2 * lineHeight);
                g.fillRect(this.d, this.c + this.b - lineHeight, this.a_2 - a_4[9],
                    lineHeight);
              }
            } else
              g.fillRect(this.d, this.c, this.a_2, this.b);
          }
          DravoDex.a_5 = font;
          // Text fields inset the text by shifting d, a_2, c and b. The exact reverse below
          // restores them, so both blocks must change together.
          if (a == 4) {
            this.d += 4;
            this.a_2 -= 3;
            this.c += 2;
            this.b--;
          }
          DravoDex.a_5.a(g, foreColor);
          int lineStep = DravoDex.a(font) + a_4[7];

          int align = a_4[6];
          int textAnchor;
          int textAnchorX;
          // Anchors are Graphics constants: 24 is TOP | RIGHT, 17 is TOP | HCENTER, 20 is TOP |
          // LEFT.
          if ((align & 8) != 0) {
            textAnchor = 24;
            textAnchorX = this.d + this.a_2;
          } else if ((align & 1) != 0) {
            textAnchor = 17;
            textAnchorX = this.d + this.a_2 / 2;
          } else {
            textAnchorX = this.d;
            textAnchor = 20;
          }
          int lines = (e & 8) == 0 ? a_3.size() : 1;
          int textY;
          if ((align & 32) != 0) {
            textY = this.c + this.b - lineStep * lines;
          } else if ((align & 2) != 0) {
            textY = this.c + (this.b - lineStep * lines) / 2;
          } else {
            textY = this.c;
          }
          int indentFirst = (a == 1) && ((e & 0x80) != 0) ? 1
              : 0;
          if ((e & 8) == 0) {
            // 65536 is the TextField.PASSWORD bit of the constraints kept in a_4[8].
            if ((a == 4) && ((a_4[8] & 65536) != 0)) {
              // Password field: show one '*' per character.
              String masked = "";
              int length = ((String) a_3.elementAt(0)).length();
              for (int k = 0; k < length; k++)
                masked = "" + masked + '*';
              DravoDex.a_5.a(g, masked, textAnchorX, textY, textAnchor);
            } else {
              for (int k = 0; k < a_3.size(); k++)
                DravoDex.a_5.a(g, (String) a_3.elementAt(k), (indentFirst != 0) && (k == 0)
                    ? textAnchorX + a_4[8]
                    : textAnchorX, textY + k * lineStep, textAnchor);
            }
          } else {
            int k = paintFocused ? 1
                : 0;
            DravoDex.a_5.a(g, (String) a_3.elementAt(k), indentFirst != 0
                ? textAnchorX + a_4[8]
                : textAnchorX, textY, textAnchor);
          }
          if (a == 4) {
            this.d -= 4;
            this.a_2 += 3;
            this.c -= 2;
            this.b++;
            g.setColor(DravoDex.i);
            g.drawRect(this.d, this.c, this.a_2 - 1, this.b - 1);
            g.setColor(DravoDex.Q);
            g.drawLine(this.d + 1, this.c + 1, this.d + this.a_2 - 2,
                this.c + 1);
            g.drawLine(this.d + 1, this.c + 1, this.d + 1,
                this.c + this.b - 2);
          }
          if (((e & 2) != 0) && paintFocused)
            DravoDex.a(g, this.d, this.c, this.a_2,
                this.b, clipX,
                clipY, clipW, clipH);
          break;
        }
        case 2: {
          Image image = (Image) b_2.elementAt(0);
          if ((e & 2) != 0) {
            if (!paintFocused)
              g.drawRegion(image, 0, 0, this.a_2, this.b, 0, this.d,
                  this.c, 20);
            else {
              // With flag 2 a focused image shows the last cell, bottom right, and an unfocused
              // one shows the first.
              g.drawRegion(image, (a_4[3] - 1) * this.a_2,
                  (a_4[4] - 1) * this.b, this.a_2,
                  this.b, 0, this.d, this.c, 20);
            }

          } else if ((e & 8) != 0) {
            // Frame a_4[2] is read row by row. With 4 columns, frame 6 is column 2, row 1.
            g.drawRegion(image, this.a_4[2] % this.a_4[3] * this.a_2,
                this.a_4[2] / this.a_4[3] * this.b,
                this.a_2, this.b, 0, this.d, this.c, 20);
          } else
            g.drawImage(image, this.d, this.c, 20);
          if (((e & 4) != 0) && paintFocused)
            DravoDex.a(g, this.d, this.c, this.a_2, this.b,
                clipX, clipY,
                clipW, clipH);
          break;
        }
        case 3:
        case 11:
          g.setClip(this.d, this.c, this.a_2, this.b);
          if (paintFocused) {
            if (a_4[1] != -1) {
              g.setColor(a_4[1]);
              g.fillRect(this.d, this.c, this.a_2, this.b);
            }
          } else if (a_4[0] != -1) {
            g.setColor(a_4[0]);
            g.fillRect(this.d, this.c, this.a_2, this.b);
          }
          // Children paint in content coordinates. The translation subtracts the scroll position,
          // and the clip passed down is the scrolled view. The reverse translate must follow so
          // that later siblings paint in the right place.
          g.translate(this.d - a_4[3], this.c - a_4[4]);
          if (a_4[5] >= 0) {
            for (int k = this.a_4[5]; k <= this.a_4[6]; k++)
              if (k < this.a_3.size()) {
                // Only the child at a_4[2] is painted focused, and only when this container is.
                a_6(k).a(g, paintFocused && k == this.a_4[2],
                    a_4[3], a_4[4], this.a_2,
                    this.b);
              }
          }

          g.translate(a_4[3] - this.d, a_4[4] - this.c);
          if ((a == 11) && ((e & 8) == 0)) {
            // The border lies just outside the widget, so the clip is widened by 1 px left and top
            // and 3 px right and bottom.
            g.setColor(14540253);
            g.setClip(this.d - 1, this.c - 1, this.a_2 + 3,
                this.b + 3);
            g.drawLine(this.d, this.c, this.d + this.a_2 - 1, this.c);
            g.drawLine(this.d, this.c, this.d, this.c + this.b - 1);
            g.setColor(3355443);
            g.drawLine(this.d, this.c + this.b, this.d + this.a_2 - 1,
                this.c + this.b);
            g.drawLine(this.d + this.a_2, this.c + 1, this.d + this.a_2,
                this.c + this.b);
            g.setColor(4473924);
            g.drawLine(this.d + 2, this.c + this.b + 1, this.d + this.a_2,
                this.c + this.b + 1);
            g.drawLine(this.d + this.a_2 + 1, this.c + 2, this.d + this.a_2 + 1,
                this.c + this.b + 1);
          }
          break;
        case 5: {
          int foreColor;
          int backColor;
          DravoDex$2 font;
          if (paintFocused) {
            foreColor = this.a_4[3];
            backColor = this.a_4[4];
            font = DravoDex.a_9[a_4[5]];
          } else {
            foreColor = this.a_4[0];
            backColor = this.a_4[1];
            font = DravoDex.a_9[a_4[2]];
          }
          font.a(false);
          g.setStrokeStyle(0);
          if (backColor != -1) {
            g.setColor(backColor);
            g.fillRect(this.d, this.c, this.a_2, this.b);
          }
          DravoDex.a_5 = font;
          int rowStep = this.b / this.a_3.size();
          if ((e & 1) != 0) {
            // Radio buttons
            int radius = DravoDex.a(font) / 2 - 1;
            for (int k = 0; k < a_3.size(); k++) {
              g.setColor(DravoDex.i);
              g.drawArc(this.d + radius - radius, this.c + radius + rowStep
                  * k - radius, radius * 2, radius * 2,
                  0, 360);
              DravoDex.a_5.a(g, a_4[0]);
              DravoDex.a_5.a(g, (String) a_3.elementAt(k), this.d
                  + 2 * radius + 4, this.c + rowStep * k);
            }
            g.setColor(foreColor);
            g.fillArc(this.d + radius - 3, this.c + radius + rowStep * this.a_4[7]
                - 3, 6, 6, 0, 360);
            if (paintFocused)
              DravoDex.a(g, this.d, this.c + rowStep * this.a_4[8],
                  2 * radius, 2 * radius,
                  clipX, clipY, clipW, clipH);
            if (this.a_4[8] >= 0)
              if ((this.c - radius + rowStep * this.a_4[8] < clipY)
                  || (
                  this.c + radius + rowStep * this.a_4[8] + rowStep > clipY
                  + clipH))
                this.a_4[9] = 1;
              else
                this.a_4[9] = 0;
          } else if ((e & 2) != 0) {
            // Check boxes
            int box = DravoDex.a(font) - 2;
            // The box is the font height minus 2, and the filled mark about two thirds of it, made
            // one smaller when the margin would be even. Font height 14 gives box 12 and mark 8,
            // reduced to 7, leaving margin 5 and inset 3.
            int mark = 2 * box / 3;
            if ((box - mark) % 2 == 0)
              mark--;
            for (int k = 0; k < a_3.size(); k++) {
              g.setColor(DravoDex.i);
              g.drawRect(this.d, this.c + rowStep * k, box, box);
              DravoDex.a_5.a(g, a_4[0]);
              DravoDex.a_5.a(g, (String) a_3.elementAt(k), this.d + box + 4, this.c
                  + rowStep * k);
              g.setColor(DravoDex.i);
              if ((this.a_4[7] >> k & 1) != 0) {
                g.setColor(foreColor);
                g.fillRect(this.d + (box - mark) / 2 + 1,
                    1 + this.c + rowStep * k + (box - mark) / 2, mark,
                    mark);
              }
            }
            if (paintFocused)
              DravoDex.a(g, this.d, this.c + rowStep * this.a_4[8], box + 1,
                  box + 1, clipX,
                  clipY, clipW, clipH);
            if (this.a_4[8] >= 0)
              if ((this.c + rowStep * this.a_4[8] < clipY)
                  || (
                  this.c + box + rowStep * this.a_4[8] + rowStep > clipY
                  + clipH))
                this.a_4[9] = 1;
              else
                this.a_4[9] = 0;
          } else if ((e & 4) != 0) {
            // Drop-down box
            g.setColor(DravoDex.Q);
            g.drawLine(this.d + 1, this.c + 1,
                this.d + this.a_2 - this.b - 1, this.c + 1);
            g.drawLine(this.d + 1, this.c + 1, this.d + 1,
                this.c + this.b - 2);
            g.setColor(DravoDex.i);
            g.drawRect(this.d, this.c, this.a_2 - 1, this.b - 1);
            g.drawLine(this.d + this.a_2 - this.b, this.c,
                this.d + this.a_2 - this.b, this.c + this.b);
            int buttonX = this.d + this.a_2 - this.b + 1;
            DravoDex.b(g, buttonX, this.c + 1, this.b - 2,
                this.b - 2);
            // The arrow is a downward triangle of arrowSize rows, each 2 px narrower than the
            // last. Height 16 gives 5 rows, the top one 10 px wide.
            int arrowSize = (this.b - 4) / 3 + 1;
            int arrowX = buttonX + (this.b - 2 - (2 * arrowSize - 1)) / 2;
            g.setColor(0);
            for (int k = 0; k < arrowSize; k++)
              g.drawLine(arrowX + k, this.c + arrowSize + k, arrowX + 2 * arrowSize - 1 - k, this.c + arrowSize
                  + k);
            if (paintFocused) {
              DravoDex.a(g, this.d, this.c, this.a_2, this.b,
                  clipX,
                  clipY, clipW, clipH);
            }

            DravoDex.a_5.a(g, this.a_4[0]);
            // The text clip stops 5 px before the arrow so long option text does not run under the
            // button.
            g.setClip(this.d, this.c, arrowX - this.d - 5,
                this.b - 2);
            DravoDex.a_5.a(g, (String) this.a_3.elementAt(this.a_4[7]), this.d + 4, this.c + 2);
          }
          break;
        }
        case 6: {
          DravoDex.b(g, this.d + 1, this.c + 1, this.a_2 - 2,
              this.b - 2);
          g.setColor(DravoDex.i);
          g.setStrokeStyle(0);
          g.drawRect(this.d, this.c, this.a_2 - 1, this.b - 1);
          int foreColor;
          if (paintFocused) {
            foreColor = this.a_4[2];
            DravoDex.a_5 = DravoDex.a_9[this.a_4[3]];
            DravoDex.a_5.a((this.e & 32) != 0);
          } else {
            foreColor = this.a_4[0];
            DravoDex.a_5 = DravoDex.a_9[this.a_4[1]];
            DravoDex.a_5.a((this.e & 16) != 0);
          }
          DravoDex.a_5.a(g, foreColor);
          DravoDex.a_5.a(g, (String) this.a_3.elementAt(0), this.d + this.a_2 / 2
              + 2, this.c + this.b / 2 + 1, 3);
          if (((e & 1) != 0) && paintFocused)
            DravoDex.a(g, this.d, this.c, this.a_2,
                this.b, clipX, clipY,
                clipW, clipH);
          break;
        }
        case 7: {
          DravoDex$1 item = (DravoDex$1) this.a_3.elementAt(0);
          if (a_4[8] <= 0) {
            if ((this.e & 8) != 0) {
              if ((item.a == 3) || (item.a == 11))
                g.setColor(item.a_4[0]);
              else if (item.a == 8) {
                g.setColor(item.a_4[1]);
              }

              g.fillRect(this.d, this.c, this.a_2, this.b);
            }
          } else {
            g.setColor(DravoDex.l);
            g.setStrokeStyle(0);
            g.drawRect(this.d, this.c, this.a_2 - 1, this.b - 1);
            if ((this.e & 4) != 0) {
              g.setColor(this.a_4[1]);
              g.fillRect(this.d + 1, this.c + 1, this.a_2 - 2,
                  this.b - 3);
            } else if ((this.e & 1) != 0) {
              g.setColor(this.a_4[4]);
              g.drawLine(this.d + 1, this.c + 1, this.d + 1, this.c + this.b
                  - 2);
              g.setColor(this.a_4[5]);
              g.drawLine(this.d + 2, this.c + 1, this.d + 2, this.c + this.b
                  - 2);
              g.setColor(this.a_4[6]);
              g.drawLine(this.d + 3, this.c + 1, this.d + 3, this.c + this.b
                  - 2);
              g.setColor(this.a_4[7]);
              g.fillRect(this.d + 4, this.c + 1, this.a_2 - 5, this.b
                  - 2);
            } else {
              g.setColor(this.a_4[4]);
              g.drawLine(this.d + 1, this.c + 1, this.d + this.a_2 - 2,
                  this.c + 1);
              g.setColor(this.a_4[5]);
              g.drawLine(this.d + 1, this.c + 2, this.d + this.a_2 - 2,
                  this.c + 2);
              g.setColor(this.a_4[6]);
              g.drawLine(this.d + 1, this.c + 3, this.d + this.a_2 - 2,
                  this.c + 3);
              g.setColor(this.a_4[7]);
              g.fillRect(this.d + 1, this.c + 4, this.a_2 - 2,
                  this.b - 5);
            }
            if (((this.e & 1) != 0)) {
              int thumbY;
              if ((item.a == 3) || (item.a == 11)) {
                // This branch runs only when a_4[8] > 0, which c() sets only when the content is
                // larger than the view. The divisor is therefore positive as long as c() ran after
                // the sizes last changed. With track 100, thumb 24, offset 50, content 200 and
                // view 50: 50 * 74 / 150 = 24, then +1 for the border. The clamp keeps the thumb
                // end inside the track.
                thumbY = this.c + item.a_4[4] * (this.b - 2 - a_4[8])
                    / (item.a_4[9] - item.b);
                thumbY++;
                if (thumbY + a_4[8] > this.c + this.b - 2)
                  thumbY -= thumbY + a_4[8] - (this.c + this.b - 2);
              } else {
                int rows = item.a_3.size() > item.b_2.size()
                    ? item.a_3.size()
                    : item.b_2.size();
                // For lists the thumb follows the selected row a_4[5], not the first shown row.
                // a_4[10] is the row height, and rows is the larger of the text and icon counts.
                thumbY = this.c + item.a_4[10] * item.a_4[5] * (this.b - 2 - a_4[8])
                    / (rows * item.a_4[10] - item.b);
                thumbY++;

                if (thumbY + a_4[8] > this.c + this.b - 2)
                  thumbY -= thumbY + a_4[8] - (this.c + this.b - 2);
              }
              g.setColor(this.a_4[2]);
              g.drawLine(this.d + 1, thumbY, this.d + this.a_2 - 2, thumbY);
              g.drawLine(this.d + 1, thumbY, this.d + 1, thumbY + a_4[8]);
              g.setColor(this.a_4[3]);
              g.drawLine(this.d + 1, thumbY + a_4[8], this.d
                  + this.a_2 - 2, thumbY + a_4[8]);
              g.drawLine(this.d + this.a_2 - 2, thumbY + 1, this.d + this.a_2 - 2,
                  thumbY + a_4[8]);
              g.setColor(this.a_4[0]);
              g.fillRect(this.d + 2, thumbY + 1, this.a_2 - 4, a_4[8] - 1);
            } else {
              int thumbX;
              if ((item.a == 3) || (item.a == 11)) {
                thumbX = this.d + item.a_4[4] * (this.a_2 - 2 - a_4[8])
                    / (item.a_4[9] - item.b);
                thumbX++;

                if (thumbX + a_4[8] > this.d + this.a_2 - 2)
                  thumbX -= thumbX + a_4[8] - (this.d + this.a_2 - 2);
              } else {
                int rows = item.a_3.size() > item.b_2.size()
                    ? item.a_3.size()
                    : item.b_2.size();
                thumbX = this.d + item.a_4[10] * item.a_4[5] * (this.a_2 - 2 - a_4[8])
                    / (rows * item.a_4[10] - item.b);
                thumbX++;

                if (thumbX + a_4[8] > this.d + this.a_2 - 2)
                  thumbX -= thumbX + a_4[8] - (this.d + this.a_2 - 2);
              }
              g.setColor(this.a_4[2]);
              g.drawLine(thumbX, this.c + 1, thumbX, this.c + this.b - 2);
              g.drawLine(thumbX, this.c + 1, thumbX + a_4[8], this.c + 1);
              g.setColor(this.a_4[3]);
              g.drawLine(thumbX + a_4[8], this.c + 2, thumbX + a_4[8], this.c
                  + this.b - 2);
              g.drawLine(thumbX + 1, this.c + this.b - 2, thumbX
                  + a_4[8],
                  this.c + this.b - 2);
              g.setColor(this.a_4[0]);
              g.fillRect(thumbX + 1, this.c + 2, a_4[8] - 1, this.b - 4);
            }
          }
          break;
        }
        case 8: {
          g.setColor(this.a_4[1]);
          g.fillRect(this.d, this.c, this.a_2, this.b);
          int rows = this.a_3.size() > this.b_2.size()
              ? this.a_3.size()
              : this.b_2.size();
          int textX = this.d + 2;
          if ((e & 4) != 0) {
            textX += a_4[11] + 4;
          }

          // Losing focus sets a_4[14] to -1 so the first focused paint measures again. The marquee
          // runs only while the value is above 0.
          if (!paintFocused)
            this.a_4[14] = -1;
          else if (this.a_4[14] < 0) {
            d();
          }
          int rowHeight = DravoDex.a(DravoDex.a_9[this.a_4[6]]) + 1;
          this.a_4[8] = rows;
          if (this.a_4[12] + 2 > rowHeight)
            rowHeight = this.a_4[12] + 2;
          this.a_4[10] = rowHeight;
          boolean iconLeft = false;
          boolean iconRight = false;
          if ((e & 6) != 0)
            iconLeft = true;
          else if ((e & 8) != 0) {
            iconRight = true;
          }
          for (int k = this.a_4[9]; k < rows; k++) {
            int rowY;
            // Stops at the first row that would start lower than height minus row height plus 2,
            // and records in a_4[8] how many rows fitted.
            if ((rowY = this.c + rowHeight * (k - this.a_4[9])) > this.c
                + this.b - rowHeight + 2) {
              this.a_4[8] = (k - this.a_4[9]);
              break;
            }
            int foreColor;
            DravoDex$2 font;
            if (k != this.a_4[5]) {
              foreColor = this.a_4[0];
              (font = DravoDex.a_9[this.a_4[6]]).a((this.e & 16) != 0);
            } else {
              foreColor = this.a_4[2];
              (font = DravoDex.a_9[this.a_4[7]]).a((this.e & 32) != 0);
              g.setColor(this.a_4[3]);
              if (paintFocused) {
                g.fillRoundRect(this.d, rowY, this.a_2, rowHeight, 5, 5);
              } else {
                g.setStrokeStyle(1);
                g.drawRoundRect(this.d + 1, rowY + 1, this.a_2 - 2,
                    rowHeight - 3, 5, 5);
              }
              this.a_4[13] = ((rowY >= clipY) && (
                  rowY + rowHeight <= clipY
                  + clipH)) ? 0
                  : 1;
            }
            if (k >= 0) {
              DravoDex.a_5 = font;
              String text;
              if ((text = (String) this.a_3.elementAt(k)) != null) {
                DravoDex.a_5.a(g, foreColor);
                if ((k == this.a_4[5]) && (this.a_4[14] > 0)) {
                  // Scrolling text of the selected row.
                  if (iconLeft) {
                    g.setClip(textX, rowY, this.a_2 + this.d - textX, this.b);
                  } else if (iconRight) {
                    g.setClip(textX, rowY, this.a_2 - this.a_4[11],
                        this.b);
                  }

                  DravoDex.a_5.a(g, text, textX - this.a_4[15],
                      rowY);

                  // Restores the widget clip after the narrower marquee clip.
                  g.setClip(visX, visY, visW, visH);
                } else
                  DravoDex.a_5.a(g, text, textX, rowY);
              }
              Image icon;
              if ((icon = (Image) this.b_2.elementAt(k)) != null) {
                if (iconLeft)
                  g.drawImage(icon, this.d + 2, rowY, 20);
                else if (iconRight)
                  g.drawImage(icon, this.d + this.a_2 - 2, rowY, 24);
              }
            }
          }
          if (paintFocused)
            DravoDex.a(g, this.d, this.c, this.a_2, this.b,
                clipX,
                clipY, clipW, clipH);
          break;
        }
        case 9: {
          int foreColor = this.a_4[0];
          int backColor = this.a_4[1];
          DravoDex$2 font = DravoDex.a_9[this.a_4[2]];
          // Subtracting the current translation cancels any container offset, so the status label
          // draws at its own coordinates.
          int translateX = g.getTranslateX();

          int translateY = g.getTranslateY();
          if (backColor != -1) {
            g.setColor(backColor);
            if ((e & 8) != 0) {
              g.setClip(-translateX, this.c - translateY, DravoDex.b_9(),
                  this.b);

              g.fillRect(-translateX, this.c - translateY, DravoDex.b_9(), this.b);
            } else {
              g.fillRect(this.d - translateX, this.c - translateY, this.a_2,
                  this.b);
            }
          }
          DravoDex.a_5 = font;
          DravoDex.a_5.a(g, foreColor);
          DravoDex.a_5.a(g, (String) this.a_3.elementAt(0), this.d - translateX,
              this.c - translateY);
          break;
        }
        case 10: {
          g.setStrokeStyle(0);
          g.setColor(DravoDex.w);
          g.fillRect(this.d, this.c, this.a_2, this.b);
          g.setColor(DravoDex.a_10);
          g.drawLine(this.d, this.c + this.b - 1,
              this.d + this.a_2, this.c + this.b - 1);
          g.drawLine(this.d + this.a_2 - 1, this.c,
              this.d + this.a_2 - 1,
              this.c + this.b);
          g.setColor(DravoDex.G);
          g.drawLine(this.d, this.c, this.d + this.a_2, this.c);
          g.drawLine(this.d, this.c, this.d, this.c + this.b);
          int textX = this.d + 6;
          int textY = this.c + 3;
          for (int k = 0; k < this.a_3.size(); k++) {
            DravoDex$2 font;
            if (k == this.a_4[2]) {
              font = DravoDex.a_9[this.a_4[4]];
              g.setColor(DravoDex.D);
              DravoDex.a(font);
              g.fillRoundRect(textX - 3, textY, this.a_2 - 6, DravoDex.a(font), 5, 5);
            } else {
              font = DravoDex.a_9[this.a_4[3]];
            }
            font.a(false);
            DravoDex.a_5 = font;
            DravoDex.a_5.a(g, this.a_4[0]);
            String text;
            if (!(text = (String) this.a_3.elementAt(k)).equals("-")) {
              DravoDex.a_5.a(g, text, textX, textY);
              if (this.b_2.elementAt(2 * k) != null) {
                // Submenu arrow
                g.setColor(this.a_4[0]);
                int arrowX = this.d + this.a_2 - 5;
                int arrowY = textY + (DravoDex.a(font) + 1) / 2;
                for (int m = 0; m < DravoDex.a(font) / 2 - 2; m++)
                  g.drawLine(arrowX - m, arrowY - m, arrowX - m, arrowY + m);
              } else if (this.b_2.elementAt(2 * k + 1) != null) {
                // Check box
                g.setColor(this.a_4[0]);
                int box = DravoDex.a(font) - 4;
                g.drawRect(this.d + this.a_2 - box - 5, textY + 1, box, box);
                if (((Boolean) this.b_2.elementAt(2 * k + 1)).booleanValue())
                  g.fillRect(this.d + this.a_2 - box - 5 + 3, textY + 1 + 3,
                      box - 5, box - 5);
              } else if ((this.e & 1) != 0) {
                // Tick mark
                if (a_4[5] == k)
                  g.setColor(this.a_4[0]);
                else {
                  g.setColor(12380407);
                }
                int tick = DravoDex.a(font) - 1;
                g.drawLine(this.d + this.a_2 - tick - 2, textY + tick / 2,
                    this.d + this.a_2 - tick - 2 + tick / 3, textY + tick);
                g.drawLine(this.d + this.a_2 - tick - 2 + tick / 3, textY + tick,
                    this.d + this.a_2 - 3, textY);
              }
              textY += DravoDex.a(font);
            } else {
              g.setColor(DravoDex.G);
              g.drawLine(textX, textY + 2, this.d + this.a_2 - 5, textY
                  + 2);
              g.setColor(DravoDex.a_10);
              g.drawLine(textX, textY + 3, this.d + this.a_2 - 5, textY
                  + 3);
              textY += 6;
            }
          }
          break;
        }
        default:
      }
    }

    // Advances animations; returns milliseconds until the next tick, or -1.
    public final int a_4() {
      long n;
      switch (a) {
        case 2:
          if ((e & 8) != 0) {
            // The start time is kept in two ints because a_4 is an int array. a_4[5] counts whole
            // multiples of 2147483647 and a_4[6] holds the remainder, so 5000000000 ms is stored
            // as 2 and 705032706. A sum of zero means no start time yet, so the first call only
            // records the time.
            if ((n = a_4[5] * 2147483647L
                + a_4[6]) == 0L) {
              long now = DravoDex.b();
              a_4[5] = (int) (now / 2147483647L);
              a_4[6] = (int) (now % 2147483647L);
              return a_4[1];
            }
            long elapsed = DravoDex.a_2(n);
            if ((elapsed >= a_4[1]) && (a_4[1] >= 0)) {
              a_4[2]++;
              // Frames wrap to 0 after columns times rows. A negative delay a_4[1] never advances
              // the frame.
              if (a_4[2] >= a_4[3] * a_4[4])
                a_4[2] = 0;
              DravoDex.e = true;
              long now = DravoDex.b();
              a_4[5] = (int) (now / 2147483647L);
              a_4[6] = (int) (now % 2147483647L);
              return a_4[1];
            }
            return (int) (a_4[1] - elapsed);
          }
          return -1;
        case 3:
        case 11: {
          // Returns the soonest delay among visible children, or -1 when none of them animates.
          int next = -1;
          for (int k = a_4[5]; (k <= a_4[6]) && (k >= 0); k++) {
            int delay;
            if ((delay = a_6(k).a_4()) >= 0
                && (next < 0 || delay < next))
              next = delay;
          }
          return next;
        }
        case 8:
          if (a_4[14] > 0) {
            // Same two-int time split as the image animation, kept in a_4[16] and a_4[17]. Zero
            // means the marquee has not started.
            if ((n = a_4[16] * 2147483647L
                + a_4[17]) == 0L) {
              long now = DravoDex.b();
              a_4[16] = (int) (now / 2147483647L);
              a_4[17] = (int) (now % 2147483647L);
              return 200;
            }
            long elapsed = DravoDex.a_2(n);
            if (elapsed >= 200L) {
              // The marquee moves 5 px every 200 ms and wraps to -10, so the text restarts
              // slightly right of its home position. With an overflow a_4[14] of 60 and a width of
              // 100, it wraps once the offset reaches 10.
              this.a_4[15] += 5;
              if (this.a_4[15] >= this.a_4[14] - this.a_2 / 2)
                this.a_4[15] = -10;
              DravoDex.e = true;
              long now = DravoDex.b();

              this.a_4[16] = (int) (now / 2147483647L);
              this.a_4[17] = (int) (now % 2147483647L);
              return 200;
            }
            return (int) (200L - elapsed);
          }
          return -1;
        default:
          return -1;
      }
    }

    // Handles a key; returns true when the key was consumed.
    public final boolean a(int gameKey, long time, DravoDex$1 item, boolean fromParent) {
      // gameKey uses the Canvas game actions UP 1, LEFT 2, RIGHT 5, DOWN 6 and FIRE 8. Codes sent
      // to owner.a: 4 on fire, 32 before an external editor opens, 64 after it is accepted, 128
      // after the selection moves.
      switch (a) {
        case 1:
        case 2:
        case 6:
          if (gameKey == 8) {
            owner.a(item, this, 4, time);
          }
          break;
        case 3:
        case 11:
          // The focused child gets the key first. The container scrolls or moves focus only when
          // the child does not consume it.
          if ((a_4[2] >= 0)
              && (a_6(a_4[2]).a(
                  gameKey, time, this, true))) {
            return true;
          }
          switch (gameKey) {
            case 1:
              if (b(true)) {
                DravoDex.a_2.repaint();
                DravoDex.a_2.serviceRepaints();
                return true;
              }
              // With no child above, Up scrolls by the step a_4[11], clamped at 0, then b_3
              // recomputes the visible range and the owner gets code 256. Down does the same with
              // code 512, clamped so the view never passes the content bottom.
              if (a_4[4] > 0) {
                a_4[4] -= this.a_4[11];
                if (a_4[4] < 0) {
                  a_4[4] = 0;
                }
                b_3();

                owner.a(this, null, 256, DravoDex.b());
                DravoDex.a_2.repaint();
                DravoDex.a_2.serviceRepaints();
                return true;
              }
              return false;
            case 2:
              // Left and Right are always consumed, even when the focus could not move.
              if (b()) {
                DravoDex.a_2.repaint();
                DravoDex.a_2.serviceRepaints();
              }
              return true;
            case 5:
              if (c_2()) {
                DravoDex.a_2.repaint();
                DravoDex.a_2.serviceRepaints();
              }
              return true;
            case 6:
              if (a(true)) {
                DravoDex.a_2.repaint();
                DravoDex.a_2.serviceRepaints();
                return true;
              }
              if (a_4[4] + this.b < a_4[9]) {
                a_4[4] += this.a_4[11];
                if (a_4[4] + b > a_4[9]) {
                  a_4[4] = (a_4[9] - b);
                }
                b_3();

                owner.a(this, null, 512, DravoDex.b());
                DravoDex.a_2.repaint();
                DravoDex.a_2.serviceRepaints();
                return true;
              }
              return false;
            default:
              return false;
          }
        case 4:
          if (gameKey == 8) {
            // b_3 and K are static, so only one external editor can be open at a time. The command
            // handler reads them to find the field and its parent.
            DravoDex.b_3 = this;
            DravoDex.K = item;
            String s = "";
            // Stored lines are joined with '\n' so the editor receives the whole text.
            for (int i = 0; i < a_3.size(); i++) {
              s = s + (String) a_3.elementAt(i);
              if (i != a_3.size() - 1) {
                s = s + '\n';
              }
            }

            int mode = a_4[8];
            String title = (String) b_2.elementAt(0);
            DravoDex.b_3 = this;
            DravoDex.K = item;
            owner.a(item, this, 32, DravoDex.b());
            // a_4[8] is used as the TextBox constraints. Modes 10, 11 and 12 are not passed to a
            // TextBox; they open a Form with a DateField in DATE (1), TIME (2) or DATE_TIME (3)
            // mode.
            if ((mode != 10) && (mode != 11) && (mode != 12)) {
              DravoDex.a_11 = new TextBox(title, s, a_4[9], mode);

              DravoDex.a_11.addCommand(DravoDex.a_12);
              DravoDex.a_11.addCommand(DravoDex.b_4);
              DravoDex.a_11.setCommandListener(DravoDex.a_2);
              DravoDex.a_3.setCurrent(DravoDex.a_11);
            } else {
              DravoDex.a_13 = new Form(title);
              if (mode == 10) {
                mode = 1;
              } else if (mode == 11) {
                mode = 2;
              } else if (mode == 12) {
                mode = 3;
              }
              DateField dateField = new DateField(title, mode);

              String text = a_3.size() > 0
                  ? (String) a_3.elementAt(0) : "";
              Date date = new Date();
              if ((text != null) && (text != "")) {
                if (mode == 1) {
                  long dateMillis;
                  // A parse result of 0 leaves the field at the current time.
                  if ((dateMillis = DravoDex.a(text)) != 0L) {
                    date.setTime(dateMillis);
                  }
                  dateField.setDate(date);
                } else if (mode == 2) {
                  long timeMillis;
                  if ((timeMillis = DravoDex.b(text)) != 0L) {
                    date.setTime(timeMillis);
                  }
                  dateField.setDate(date);
                } else {
                  int space;
                  // In mode 3 the text must hold a date part and a time part separated by a space.
                  // If either part parses to 0, or parsing throws, the field gets time 0.
                  if ((mode == 3) && ((space = text.indexOf(' ')) >= 0)) {
                    long millis;
                    try {
                      String datePart = text.substring(0, space).trim();
                      String timePart = text.substring(space).trim();
                      long dateMillis = DravoDex.a(datePart);
                      long timeMillis = DravoDex.b(timePart);
                      if ((dateMillis != 0L) && (timeMillis != 0L)) {
                        millis = dateMillis + timeMillis;
                      } else {
                        millis = 0L;
                      }
                    } catch (Exception ex) {
                      millis = 0L;
                    }
                    date.setTime(millis);
                    dateField.setDate(date);
                  }
                }
              }

              DravoDex.a_13.append(dateField);
              DravoDex.a_13.addCommand(DravoDex.a_12);
              DravoDex.a_13.addCommand(DravoDex.b_4);
              DravoDex.a_13.setCommandListener(DravoDex.a_2);
              DravoDex.a_3.setCurrent(DravoDex.a_13);
            }
          }
          break;

        case 5:
          if ((this.e & 3) != 0) {
            if (gameKey == 1) {
              if (a_4[8] == 0)
                return false;
              a_4[8] -= 1;
              owner.a(item, this, 128, DravoDex.b());
              DravoDex.a_2.repaint();
              DravoDex.a_2.serviceRepaints();
              // The move is tested by repainting. serviceRepaints runs paint synchronously, and
              // paint sets a_4[9] to 1 when the focused row falls outside the clip. The move is
              // then undone and the key returned unconsumed, so the enclosing container can scroll
              // instead. This only works while the repaint happens before the test.
              if (a_4[9] != 0) {
                a_4[8] += 1;
                return false;
              }
              return true;
            }
            if (gameKey == 6) {
              if (a_4[8] >= a_3.size() - 1) {
                a_4[8] = (a_3.size() - 1);
                return false;
              }
              a_4[8] += 1;
              owner.a(item, this, 128, DravoDex.b());
              DravoDex.a_2.repaint();
              DravoDex.a_2.serviceRepaints();
              if (a_4[9] != 0) {
                a_4[8] -= 1;
                return false;
              }
              return true;
            }
            if (gameKey == 8) {
              if ((this.e & 1) != 0)
                this.a_4[7] = this.a_4[8];
              else {
                a(a_4[8], !a_3(a_4[8]));
              }

              DravoDex.a_2.repaint();
              DravoDex.a_2.serviceRepaints();
              return true;
            }
            // Left and Right jump the focus to the first or last option but are not consumed.
            if (gameKey == 2) {
              a_4[8] = 0;
            } else if (gameKey == 5) {
              a_4[8] = (a_3.size() - 1);
            }
          } else if ((this.e & 4) != 0) {
            if (gameKey == 8) {
              owner.a(item, this, 32, DravoDex.b());
              // List type 3 is List.IMPLICIT. a_12 is also the select command, so picking an item
              // follows the same path as the a_12 command.
              DravoDex.a_14 = new List("Выберите", 3);

              DravoDex.b_3 = this;
              DravoDex.K = item;
              for (int i = 0; i < a_3.size(); i++) {
                // Icons are passed only when b_2 has at least one entry per option.
                DravoDex.a_14.append((String) a_3.elementAt(i),
                    b_2.size() >= a_3.size()
                    ? (Image) b_2.elementAt(i) : null);
              }

              DravoDex.a_14.addCommand(DravoDex.a_12);
              DravoDex.a_14.setSelectCommand(DravoDex.a_12);
              DravoDex.a_14.addCommand(DravoDex.b_4);
              DravoDex.a_14.setCommandListener(DravoDex.a_2);
              DravoDex.a_3.setCurrent(DravoDex.a_14);
              return true;
            }
          }

          break;
        case 8: {
          // The row count is the larger of the text and icon counts; b_2 holds one icon or null
          // per row.
          int last = (a_3.size() > b_2
                   .size() ? a_3
                   .size() : b_2
                   .size()) -
                  1;
          if (gameKey == 8) {
            owner.a(item, this, 4, time);
          } else if (gameKey == 1) {
            // At the first row, Up wraps to the last only with flag 0x40; otherwise the key is
            // left to the parent. The first shown row follows the selection.
            if (a_4[5] == 0) {
              if ((e & 0x40) == 0)
                return false;
              owner.a(this, last);
            } else {
              a_4[5] -= 1;
            }
            if (a_4[9] > a_4[5])
              a_4[9] -= 1;
            owner.a(item, this, 128, DravoDex.b());
            d();
            DravoDex.a_2.repaint();
            DravoDex.a_2.serviceRepaints();
            // Same trial and undo as radio buttons and check boxes. Paint sets a_4[13] when the
            // selected row is not wholly inside the clip, and the step is reverted so the parent
            // can scroll.
            if (a_4[13] != 0) {
              a_4[5] += 1;
              d();
              return false;
            }
            return true;
          } else if (gameKey == 6) {
            if (a_4[5] >= last) {
              if ((e & 0x40) == 0)
                return false;
              owner.a(this, 0);
            } else {
              a_4[5] += 1;
            }
            // Down moves the window when the selection passes its last row, unless the window
            // already reaches the last row.
            if (a_4[9] + a_4[8] - 1 < a_4[5]) {
              if (a_4[8] + a_4[9] > last)
                return false;
              a_4[9] += 1;
            }
            owner.a(item, this, 128, DravoDex.b());
            d();
            DravoDex.a_2.repaint();
            DravoDex.a_2.serviceRepaints();

            if (a_4[13] != 0) {
              a_4[5] -= 1;
              d();
              return false;
            }
            return true;
          }
          break;
        }
        case 9:
          if (((gameKey == 21)
              && ((this.e & 1) != 0))
              || ((gameKey == 22)
              && ((this.e & 2) != 0))
              || ((gameKey == 23)
              && ((this.e & 4) != 0))) {
            owner.a(item, this, 4, time);
            return true;
          }
          break;
        case 10:
          if (gameKey == 1) {
            // Up wraps from the first item to the last. The separator check below recurses with
            // the same key until a non-separator is reached, so the menu needs at least one item
            // that is not "-".
            if (a_4[2] == 0)
              a_4[2] = (a_3.size() - 1);
            else {
              a_4[2] -= 1;
            }
            // Skip separators.
            if (a(a_4[2]).equals("-"))
              return a(gameKey, time, item, fromParent);

            DravoDex.a_2.repaint();
            DravoDex.a_2.serviceRepaints();
            return true;
          } else if (gameKey == 6) {
            if (a_4[2] == a_3.size() - 1)
              a_4[2] = 0;
            else {
              a_4[2] += 1;
            }
            if (a(a_4[2]).equals("-"))
              return a(gameKey, time, item, fromParent);

            DravoDex.a_2.repaint();
            DravoDex.a_2.serviceRepaints();
            return true;
          } else if (gameKey == 2) {
            owner.a_9();
            DravoDex.a_2.repaint();
            DravoDex.a_2.serviceRepaints();
            return true;
          } else if (gameKey == 5) {
            // Open the submenu beside this menu.
            DravoDex$1 submenu;
            if ((submenu = (DravoDex$1) b_2.elementAt(2 * a_4[2])) != null) {
              submenu.c();
              // The submenu opens 2 px right of this menu if it fits left of DravoDex.b_9();
              // otherwise its right edge is placed 2 px inside that limit. Vertically it is
              // centred on the highlighted item's share of the height: c 10, b 120, item 3 of 6
              // and submenu height 40 give 10 + 60 - 20 = 50. The result is then clamped between 0
              // and DravoDex.a_26().
              if (d + a_2 + 2 + submenu.a_2 < DravoDex.b_9())
                submenu.d = (d + a_2 + 2);
              else
                submenu.d = (DravoDex.b_9() - 2 - submenu.a_2);

              submenu.c = (c + b * a_4[2] / a_3.size() - submenu.b / 2);
              if (submenu.c < 0)
                submenu.c = 0;
              if (submenu.c + submenu.b > DravoDex.a_26())
                submenu.c = (DravoDex.a_26() - submenu.b - 2);
              owner.d(submenu);
              return true;
            }
          } else if (gameKey == 8) {
            // Fire on an item with a submenu acts like Right. A check item toggles its Boolean,
            // and with flag 1 the item becomes the ticked one. Otherwise the owner is notified
            // with code 4.
            if (b_2.elementAt(a_4[2] * 2) != null) {
              return a(5, time, item, fromParent);
            }

            if (b_2.elementAt(a_4[2] * 2 + 1) != null) {
              Boolean checked = (Boolean) b_2
                  .elementAt(a_4[2] * 2 + 1);
              b_2.setElementAt(new Boolean(!checked
                  .booleanValue()),
                  a_4[2] * 2 + 1);
              DravoDex.a_2.repaint();
              DravoDex.a_2.serviceRepaints();
              return true;
            } else if ((e & 1) != 0) {
              a_4[5] = a_4[2];
              DravoDex.a_2.repaint();
              DravoDex.a_2.serviceRepaints();
              return true;
            } else {
              owner.a(this, this, 4, time);
              return true;
            }
          }
          break;
        default:
          break;
      }
      return false;
    }

    public final void a(Command command, Displayable displayable) {
      switch (a) {
        case 4:
          if (displayable.equals(DravoDex.a_11)) {
            // Any command except b_4 accepts the edit. The text replaces all stored lines and is
            // wrapped again by a_5.
            if (command != DravoDex.b_4) {
              a_3.removeAllElements();
              a_3.addElement(DravoDex.a_11.getString());
              a_5();
              owner.a(DravoDex.K, this, 64, DravoDex.b());
            }
            DravoDex.a_3.setCurrent(DravoDex.a_2);
            DravoDex.a_2.repaint();
            DravoDex.a_2.serviceRepaints();
          } else if (displayable.equals(DravoDex.a_13)) {
            if (command != DravoDex.b_4) {
              owner.a(DravoDex.K, this, 64,
                  DravoDex.b());

              a_3.removeAllElements();
              DateField dateField;
              long millis = (dateField = (DateField) DravoDex.a_13
                  .get(0)).getDate().getTime();
              // Input mode 1 is DATE and 2 is TIME; any other mode is treated as date and time
              // together.
              if (dateField.getInputMode() == 1)
                a_3.addElement(DravoDex.b(millis));
              else if (dateField.getInputMode() == 2)
                a_3.addElement(DravoDex.a_3(millis));
              else {
                // Split into the date and the time of day.
                Calendar calendar;
                (calendar = Calendar.getInstance()).setTime(new Date(
                    millis));
                // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR.
                long timeOfDay = millis - DravoDex.a(""
                    + calendar.get(5) + "." + calendar
                    .get(2) + "." + calendar.get(1));
                String datePart = DravoDex.b(millis - timeOfDay);
                String timePart = DravoDex.a_3(timeOfDay);
                a_3.addElement(datePart + " " + timePart);
              }
            }
            DravoDex.a_3.setCurrent(DravoDex.a_2);
            DravoDex.a_2.repaint();
            DravoDex.a_2.serviceRepaints();
          }
          break;
        case 5:
          if ((e & 4) != 0) {
            if (command.equals(DravoDex.a_12)) {
              a_4[7] = DravoDex.a_14.getSelectedIndex();
              owner.a(DravoDex.K, this, 64, DravoDex.b());

              DravoDex.a_3.setCurrent(DravoDex.a_2);
              DravoDex.a_2.repaint();
              DravoDex.a_2.serviceRepaints();
            }
            if (command.equals(DravoDex.b_4)) {
              DravoDex.a_3.setCurrent(DravoDex.a_2);
              DravoDex.a_2.repaint();
              DravoDex.a_2.serviceRepaints();
            }
          }
      }
    }

    // Text label
    public final void a(int x, int y, int mWidth, int mHeight,
        String textToAppend, int type) {
      // a_4 layout for labels: [0] and [3] normal and focused text color, [1] and [4] normal and
      // focused background (-1 for none), [2] and [5] normal and focused font index into
      // DravoDex.a_9, [6] alignment bits, [7] extra line spacing, [8] first-line indent, [9]
      // trailing gap after the last line.
      a = 1;
      a_4 = new int[10];
      e = type;
      a_3 = new Vector();
      a_3.addElement(textToAppend);
      this.d = x;
      this.c = y;
      a_2 = mWidth;
      b = mHeight;
      a_4[1] = -1;
      a_4[4] = -1;
    }

    // Image
    public final void a(int x, int y, int w, int h, Image img, int type) {
      a = 2;
      a_4 = new int[7];
      e = type;
      b_2 = new Vector();
      b_2.addElement(img);
      this.d = x;
      this.c = y;
      a_2 = w;
      b = h;
      // a_4[3] and a_4[4] are the number of w by h cells across and down the image, so w and h
      // must not be 0. A 64 by 32 image with 16 by 16 cells has 4 columns and 2 rows.
      a_4[3] = img.getWidth() / this.a_2;
      a_4[4] = img.getHeight() / b;
    }

    public final void d(int delay) {
      switch (a) {
        case 2:
          a_4[1] = delay;
          break;
      }
    }

    public final void c(int frame) {
      switch (a) {
        case 2:
          a_4[2] = frame;
          break;
      }
    }

    // Container
    public final void c(int x, int y, int w, int h, int type) {
      // a_4 layout for containers: [0] and [1] unfocused and focused background (-1 for none), [2]
      // focused child (-1 for none), [3] and [4] horizontal and vertical scroll offset, [5] and
      // [6] first and last visible child (-1 when none), [8] and [9] content width and height,
      // [10] and [11] horizontal and vertical scroll step.
      a = 3;
      this.d = x;
      this.c = y;
      a_2 = w;
      b = h;
      e = type;
      a_3 = new Vector();
      a_4 = new int[12];
      a_4[0] = -1;
      a_4[1] = -1;
    }

    public final void a(DravoDex$1 item) {
      a_3.addElement(item);
    }

    // Moves the focus to the next focusable child.
    public final boolean c_2() {
      // Steps forward through the visible range a_4[5] to a_4[6]. At the end it parks the focus
      // just before the range and recurses, which wraps to the first focusable child. If there is
      // none, the focus is cleared and false returned.
      if (a_4[5] < 0)
        return false;
      int n2 = a_4[2];
      do
        n2++;
      while ((n2 <= a_4[6])
          && (
          !a_6(n2).a_2()));

      if ((n2 <= a_4[6]) && (a_6(n2).a_2())) {
        a_7(n2);
      } else if (a_4[2] > a_4[5]) {
        a_7(a_4[5] - 1);
        return c_2();
      }
      if (a_4[2] < a_4[5]) {
        a_7(-1);
        return false;
      }
      return true;
    }

    // Moves the focus to the previous focusable child.
    public final boolean b() {
      // Mirror of c_2: steps backward and wraps past the end of the visible range.
      if (a_4[5] < 0)
        return false;
      int n2 = a_4[2];
      do
        n2--;
      while ((n2 >= a_4[5])
          && (!a_6(n2).a_2()));

      if ((n2 >= a_4[5]) && (a_6(n2).a_2())) {
        a_7(n2);
      } else if (a_4[2] < a_4[6]) {
        a_7(a_4[6] + 1);
        return b();
      }
      if (a_4[2] > a_4[6]) {
        a_7(-1);
        return false;
      }
      return true;
    }

    // Moves the focus to the nearest child below.
    public final boolean a(boolean select) {
      if (a_4[5] < 0)
        return false;
      int n;
      int n4;
      // With no focused child, the first visible focusable child from the top is taken.
      if ((n = a_4[2]) < 0) {
        for (n4 = a_4[5]; n4 <= a_4[6]; n4++) {
          DravoDex$1 item;
          if ((item = a_6(n4)).a_2() && b_2(n4)) {
            a_7(n4);
            return true;
          }
        }
        return false;
      }
      int before = a_4[2];
      // First pass finds the smallest vertical gap to a focusable child that starts below the
      // current child's bottom. That child must also show more than the lesser of half its height
      // and half the view inside the view. The search starts from the content height and gives up
      // if the gap exceeds the view height plus the current child's height.
      int n5 = a_4[9];
      DravoDex$1 item2 = a_6(n);
      DravoDex$1 item3;
      for (n4 = n + 1; n4 <= a_4[6]; n4++) {
        int n6 = (item3 = a_6(n4)).c
            - item2.c;
        int n7 = item3.b < this.b / 2
            ? item3.b / 2
            : this.b / 2;

        if ((item3.a_2()) && (n6 < n5) && (item3.c >= item2.c + item2.b)
            && (a_4[4] + this.b - item3.c > n7))
          n5 = n6;
      }
      if (n5 > this.b + item2.b)
        return false;
      // Second pass picks, among children at exactly that gap, the one whose horizontal centre is
      // closest, starting from the content width. With select false the focus never changes, so
      // the method then returns false.
      int n8 = a_4[8];
      for (n4 = n + 1; n4 <= a_4[6]; n4++) {
        int abs = Math.abs(
            (item3 = a_6(n4)).d + item3.a_2
            / 2 - (item2.d + item2.a_2 / 2));

        int n7 = item3.b < this.b / 2 ? item3.b / 2
            : this.b / 2;

        if ((item3.a_2()) && (item3.c - item2.c == n5) && (abs < n8)
            && (a_4[4] + this.b - item3.c > n7)) {
          n8 = abs;
          if (select)
            a_7(n4);
        }
      }
      if (a_4[2] != before) {
        return true;
      }
      return false;
    }

    // Moves the focus to the nearest child above.
    public final boolean b(boolean select) {
      if (a_4[5] < 0)
        return false;
      int n;
      int n4;
      if ((n = a_4[2]) < 0) {
        for (n4 = a_4[6]; n4 >= a_4[5]; n4--) {
          DravoDex$1 item;
          if ((item = a_6(n4)).a_2() && b_2(n4)) {
            a_7(n4);
            return true;
          }
        }
        return false;
      }
      int before = a_4[2];
      // Mirror of a(boolean) going upward; the starting gap is the content height plus 5.
      int n5 = a_4[9] + 5;
      DravoDex$1 item2 = a_6(n);
      DravoDex$1 item3;
      for (n4 = n - 1; n4 >= a_4[5]; n4--) {
        int n6 = item2.c -
            (item3 = a_6(n4)).c;
        int n7 = item3.b < this.b / 2
            ? item3.b / 2
            : this.b / 2;

        if ((item3.a_2()) && (n6 < n5) && (item2.c >= item3.c + item3.b)
            && (a_4[4] - n7 < item3.c))
          n5 = n6;
      }
      if (n5 > this.b + item2.b)
        return false;
      int n8 = a_4[8];
      for (n4 = n - 1; n4 >= a_4[5]; n4--) {
        int abs = Math.abs(
            (item3 = a_6(n4)).d + item3.a_2
            / 2 - (item2.d + item2.a_2 / 2));

        int n7 = item3.b < this.b / 2 ? item3.b / 2
            : this.b / 2;

        if ((item3.a_2()) && (item2.c - item3.c == n5) && (abs < n8)
            && (a_4[4] - n7 < item3.c)) {
          n8 = abs;
          if (select)
            a_7(n4);
        }
      }
      if (a_4[2] != before) {
        return true;
      }
      return false;
    }

    // Whether the child overlaps the visible area.
    public final boolean b_2(int n) {
      DravoDex$1 item;
      // Strict overlap with the scrolled view: a child whose edge only touches the view does not
      // count.
      if (((item = a_6(n)).d + item.a_2 > a_4[3])
          && (item.d < a_4[3] + this.a_2)
          && (item.c + item.b > a_4[4])
          && (item.c < a_4[4] + this.b))
        return true;
      return false;
    }

    // Recomputes the range of visible children.
    public final void b_3() {
      a_4[5] = -1;
      a_4[6] = -1;
      if (a_3.size() == 0) {
        a_4[2] = -1;
        return;
      }
      // A focused child that has scrolled out loses the focus directly, without the code 2
      // notification.
      if ((a_4[2] >= 0) && (!b_2(a_4[2]))) {
        a_4[2] = -1;
      }
      for (int i = 0; i < a_3.size(); i++)
        if (b_2(i)) {
          if (a_4[5] < 0)
            a_4[5] = i;
          a_4[6] = i;
        }
    }

    public final DravoDex$1 a_6(int idx) {
      return (DravoDex$1) a_3.elementAt(idx);
    }

    // Moves the focus to the given child, notifying both old and new.
    public final void a_7(int i) {
      // Re-focusing the same child sends nothing. The old child gets code 2 before the index
      // changes and the new one code 1 after. Out-of-range indexes such as -1 or a_4[5] - 1 are
      // stored without notification.
      if (a_4[2] == i)
        return;
      if ((a_4[2] >= 0) && (a_4[2] < a_3.size())) {
        owner.a(this, (DravoDex$1) a_3.elementAt(a_4[2]), 2, DravoDex.b());

      }
      a_4[2] = i;
      if ((a_4[2] >= 0) && (a_4[2] < a_3.size())) {
        owner.a(this, (DravoDex$1) a_3.elementAt(a_4[2]), 1, DravoDex.b());
      }
    }

    // Text field
    public final void a(int x, int y, int w, int h, String text, int type,
        int mode, int maxSize, String title) {
      a = 4;
      a_4 = new int[10];
      e = type;
      a_3 = new Vector();
      b_2 = new Vector();
      a_3.addElement(text);
      b_2.addElement(title);
      this.d = x;
      this.c = y;
      a_2 = w;
      b = h;
      a_4[1] = -1;
      a_4[4] = -286331154;
      // Text fields keep the editor constraints in a_4[8] and the maximum size in a_4[9]; b_2
      // holds the editor title.
      a_4[8] = mode;
      a_4[9] = maxSize;
    }

    // Scroll bar
    public final void a(int x, int y, int w, int h, int type) {
      a = 7;
      a_4 = new int[9];
      a_3 = new Vector();
      this.d = x;
      this.c = y;
      a_2 = w;
      b = h;
      e = type;
      a_4[0] = 3355596;
      a_4[1] = 4210757;
    }

    public final void b(DravoDex$1 item) {
      a_3.removeAllElements();
      a_3.addElement(item);
    }

    // Status label
    public final void a(String text, int type) {
      a = 9;
      a_4 = new int[3];
      e = type;
      a_3 = new Vector();
      a_3.addElement(text);
      b_2 = new Vector();
      b_2.addElement(null);
      a_4[1] = -1;
    }

    // Menu
    public final void a(int x, int y, int type, int align) {
      // b_2 holds two entries per item: a submenu at 2k and a Boolean check state at 2k + 1,
      // either of which may be null. a_4[1] holds alignment bits, a_4[2] the highlighted item,
      // a_4[3] and a_4[4] the normal and highlighted font index, and a_4[5] the ticked item.
      a = 10;
      a_4 = new int[8];
      a_4[1] = align;
      this.d = x;
      this.c = y;
      e = type;
      a_3 = new Vector();
      b_2 = new Vector();
    }

    // List
    public final void b(int x, int y, int w, int h, int type) {
      // a_4 layout for lists: [0] text, [1] background, [2] selected text, [3] selection
      // highlight, [5] selected row, [6] and [7] normal and selected font index, [8] rows that
      // fit, [9] first shown row, [10] row height, [11] and [12] widest and tallest icon, [13] 1
      // when the selected row is clipped, [14] overflow of the selected text (-1 until measured
      // after gaining focus), [15] marquee offset, [16] and [17] marquee start time.
      a = 8;
      a_4 = new int[18];
      this.d = x;
      this.c = y;
      a_2 = w;
      b = h;
      a_4[1] = 14347252;
      a_4[0] = 0;
      a_4[3] = 11448571;
      a_4[0] = 0;
      a_4[14] = -1;
      e = type;
      a_3 = new Vector();
      b_2 = new Vector();
    }

    // Measures how far the selected row's text has to scroll.
    public final void d() {
      a_4[15] = 0;
      if ((a_4[5] < a_3.size()) && (a_4[5] >= 0)) {
        String s = (String) a_3.elementAt(a_4[5]);
        int n;
        if (s != null)
          if ((a_4[14] = DravoDex.a_9[a_4[7]].a(s)) > (n = a_2
              - a_4[11] - 4))
            a_4[14] -= a_4[11] + 4;
          else
            a_4[14] = 0;
        else
          a_4[14] = 0;
      } else {
        a_4[14] = 0;
      }
    }

    // Wraps the text into lines that fit the width.
    public final void a_5() {
      // Flag 0x40 keeps the stored lines as they are.
      if ((e & 0x40) != 0) {
        return;
      }
      int n = 0;
      // Text fields wrap 7 px narrower; the width is restored before the trailing gap is measured.
      if (a == 4)
        a_2 -= 7;
      Vector v = new Vector();
      String s = "| ";
      String s2 = "|";

      DravoDex$2 font = DravoDex.a_9[a_4[2]];
      n = a == 1 && (
          (e & 0x80) != 0)
          ? 1
          : 0;
      for (int i = 0; i < a_3.size(); ++i) {
        String s3 = (String) a_3.elementAt(i);
        if ((e & 0x4) != 0) {
          s3 = DravoDex.a(s3, '|');
        }
        if ((n != 0) && (i == 0)) {
          DravoDex.a(s3, v, a_2,
              a_2 - this.a_4[8],
              s, font);
        } else {
          DravoDex.a(s3, v, a_2, 0, s, font);
        }
      }
      if (a == 4)
        a_2 += 7;
      // From here on a_3 holds the wrapped lines instead of the original strings.
      a_3 = v;
      for (int i = 0; i < a_3.size(); ++i) {
        a_3.setElementAt(
            DravoDex.a((String) a_3.elementAt(i), s2), i);
      }

      // The trailing gap a_4[9] is the space right of the last line, floored at 0; a single line
      // also loses the indent. Width 100, one line 60 wide and indent 10 give 30.
      if (n != 0) {
        if (a_3.size() > 1) {
          a_4[9] = this.a_2 -

              font.a((String) a_3.elementAt(
              a_3.size() - 1));
        } else {
          a_4[9] = this.a_2

              -
              font.a((String) a_3.elementAt(
              a_3.size() - 1))

              - this.a_4[8];
        }
        if (a_4[9] < 0) {
          a_4[9] = 0;
        }
      }
    }


  }
}
