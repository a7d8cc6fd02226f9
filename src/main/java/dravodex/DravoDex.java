package dravodex;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

public class DravoDex extends MIDlet {

// running midlet and its canvas
  public static DravoDex a;
  public static _3 a_2;
  public static Display a_3;
// index of the current screen group
  public static int x;
  public static boolean g = false;
  public static boolean b = false;
  public static int[] c;
  public static long[] a_4;
  public static int C;
  public static BitmapFont a_5;
// full screen buffer
  public static Image a_6;
  public static Graphics a_7;
// repaint and service request flags
  public static boolean c_2 = false;
  public static boolean d = false;
// opened dialogs
  public static Vector b_2 = new Vector();
// screen groups and the selected screen of each group
  public static Vector[] a_8;
  public static int[] n;
// item pool
  public static BitmapFont[] a_9;
  public static int S;
// interface colors
  public static int M = 1187940;
  public static int f = 2381247;
  public static int i = 5395029;
  public static int Q = 13225929;
  public static int p = 16777215;
  public static int j = 13225929;
  public static int N = 14409691;
  public static int l = 0;
  public static int w = 3394815;
  public static int G = 13758457;
  public static int a_10 = 6597314;
  public static int D = 39423;
// stroke style of the focus frame
  public static int y = 0;
  public static boolean e = false;
  public static TextBox a_11;
  public static Widget b_3;
  public static Widget K;
// ok and cancel commands
  public static Command a_12;
  public static Command b_4;
  public static Form a_13;
  public static List a_14;
  public static String[] b_5;
  public static int[] i_2;
  public static String[] c_3;
  public static int[] g_2;
  public static int[] j_2;
  public static int[][] a_15;
  public static int[][] c_4;
  public static int[][] b_6;
  public static int[][] g_3;
  public static int[][] d_2;
  public static int[][] i_3;
  public static int[] o;
  public static int[] u;
  public static int[][] h;
  public static int[][] e_2;
  public static int[] d_3;
  public static int[] m;
  public static int[] p_2;
  public static int[] f_2;
  public static int[] k;
  public static int E = 0;
  public static Image e_3;
  public static Image b_7;
  public static Image d_4;
  public static Image c_5;
// main menu names
  public static final String[] a_16 = {"Карта", "Поиск станции", "Линии и станции", "Поиск пути",
    "Полезные телефоны", "Выход"};
  public static BitmapFont c_6;
  public static BitmapFont b_8;
  public static int u_2;
  public static Widget a_17;
  public static Widget v;
  public static Widget t;
  public static Widget P;
  public static Widget l_2;
  public static Widget E_2;
  public static Widget M_2;
  public static Widget O;
  public static Widget y_2;
  public static Widget e_4;
  public static Widget N_2;
  public static Widget i_4;
  public static Widget j_3;
  public static Widget B;
  public static Widget n_2;
  public static Widget C_2;
  public static Widget f_3;
  public static Widget c_7;
  public static Widget u_3;
  public static Widget m_2;
  public static Widget r;
  public static Widget s;
  public static Widget I;
  public static Widget q;
  public static Widget J;
  public static Widget A;
  public static Widget G_2;
  public static Widget Q_2;
  public static Widget h_2;
  public static Widget g_4;
  public static Widget o_2;
  public static Widget x_2;
  public static Widget H;
  public static Widget p_3;
  public static Widget k_2;
  public static Widget w_2;
  public static Widget d_5;
  public static Widget F;
  public static Widget z;
  public static Widget L;
  public static Widget D_2;
  public static int b_9;
  public static int U;
  public static int g_5;
  public static int m_3;
  public static int n_3;
  public static int[][] f_4;
  public static int d_6 = -1;
  public static int o_3 = -1;
  public static Vector a_18 = new Vector();
  public int I_2;
  public int[] l_3;
  public int[] b_10;
  public static int t_2;
  public static int L_2;
  public static int K_2;
  public static int h_3;
  public static int e_5;
  public static int T;
  public static int F_2;
  public static int z_2;
  public static int v_2;
  public static int O_2;
  public static int P_2;
  public static int r_2;
  public static int k_3;
  public static int s_2;
  public static int[] s_3 = {1, 3, 2, 1, 1, 1};
  public static int[] r_3 = {1, 4, 3, 2, 3, 4};
  public static int[] a_19 = {12, 8, 7, 6, 5, 4};
  public static int J_2 = 1;
  public static int B_2 = 0;
  public static int R = 0;
  public static int c_8;
  public static boolean a_20 = true;
  public static boolean f_5;
  public static String a_21;
  public static long a_22;
  public static int q_2;
  public static int A_2;
  public static int[] t_3;
  public static int[] h_4;
  public static int[] e_6;
  public static int[] q_3 = new int[8];
  public static int H_2;

// growth step of the item pool
  static final int itemPoolAlign = 5;
  
  public static final void a(long milliSeconds) {
    
    // Non-positive values return at once, and an interruption ends the sleep early without notice.
    if (milliSeconds > 0)
      try {
        Thread.sleep(milliSeconds);
      }
      // if interrupted
      catch (Exception e) {}
    
  
  }

// get current system time 
  public static final long b() {
    
    return System.currentTimeMillis();
  
  }

// get elapsed time from given milliseconds till current time 
  public static final long a_2(long startTimeMilliseconds) {
    
    return (System.currentTimeMillis() - startTimeMilliseconds);
  
  }

// finalize and shut down midlet 
  public static final void t() {
    
    // a is null afterwards, so nothing may call through it after shutdown.
    a.destroyApp(true);
    a.notifyDestroyed();
    a = null;
  
  }

// Request repaint 
  public static final void m() {
    
    // The flag is set before repainting so the paint routine sees it. serviceRepaints blocks until
    // the pending paint is done.
    c_2 = true;
    a_2.repaint();
    a_2.serviceRepaints();
  
  }

// Request painting service 
  public static final void x() {
    
    // The flag is set before repainting so the paint routine sees it.
    d = true;
    a_2.repaint();
    a_2.serviceRepaints();
  }

// Get screen buffer image 
  public static final Image a() {
    
    return a_6;
  
  }

// convert 'Win-1251' byte to Java unicode char 
  public static final char a(int c) {
    
    // Win-1251 letters map onto two contiguous Unicode blocks, so an offset is enough: 0xC1 gives
    // 0x411 and 0xE1 gives 0x431. Only the cases listed here are converted, and every other byte
    // passes through as the same code point.
    if (c >= 0xc0 && c <= 0xdf) return (char)(0x410 + (c - 0xc0));
    if (c >= 0xe0 && c <= 0xff) return (char)(0x430 + (c - 0xe0));
    if (c == 0xa8) return (char)(0x401);
    if (c == 0xb8) return (char)(0x451);
    if (c == 0xb9) return (char)(0x2116);
    return (char)c;
  
  }

// Parses date, returns time in ms 
  public static final long a(String s) {
    
    int i1 = s.indexOf('-');
    int i2 = s.lastIndexOf('-');
    
    // With only one '-', both indexes are equal, so the month part is empty and parsing throws. 0
    // is returned both on failure and for the epoch itself.
    if (i1 < 0 || i2 < 0) return 0;
    try {
      String day = s.substring(0, i1);
      String m = s.substring(i1 + 1, i2);
      String y = s.substring(i2 + 1);
      // create date
      Calendar cal = Calendar.getInstance();
      // Starting from Date(0) makes fields not set below come from the epoch rather than from the
      // current moment.
      cal.setTime(new Date(0));
      cal.set(Calendar.YEAR, Integer.parseInt(y));
      // Calendar months are zero-based, so "3" is stored as 2.
      cal.set(Calendar.MONTH, Integer.parseInt(m) - 1);
      cal.set(Calendar.DATE, Integer.parseInt(day));
      return cal.getTime().getTime();
    
    } catch (Exception e) {}
   
    return 0;
    
  }

// Parses time, returns time in ms
  public static final long b(String s) {
    
    int i1 = s.indexOf(':');
    int i2 = s.lastIndexOf(':');
    
    if (i1 < 0 || i2 < 0) return 0;
    try {
      String h = s.substring(0, i1);
      String m = s.substring(i1 + 1, i2);
      String sec = s.substring(i2 + 1);
      // create date
      Calendar cal = Calendar.getInstance();
      cal.setTime(new Date(0));
      // HOUR is the 12-hour field.
      cal.set(Calendar.HOUR, Integer.parseInt(h));
      cal.set(Calendar.MINUTE, Integer.parseInt(m));
      cal.set(Calendar.SECOND, Integer.parseInt(sec));
      return cal.getTime().getTime();
    
    } catch (Exception e) {}
   
    return 0;
    
  }
  
// Formats date (ms) 
  public static final String b(long ms) {
    
    Calendar cal = Calendar.getInstance();
    cal.setTime(new Date(ms));
    String s = "" + cal.get(Calendar.DAY_OF_MONTH) + '-';
    // Only the month is padded. Month index 2 prints as "03", while the day prints without a
    // leading zero.
    if (cal.get(Calendar.MONTH) < 9) s += '0';
    s = s + (cal.get(Calendar.MONTH) + 1) + '-' + cal.get(Calendar.YEAR);
    return s;
  
  }

// Formats time (ms)
  public static final String a_3(long ms) {
    
    Calendar cal = Calendar.getInstance();
    cal.setTime(new Date(ms));
    // HOUR is the 12-hour field and no am/pm marker is added. Minutes and seconds are padded to
    // two digits, as in "9:05:07".
    String s = "" + cal.get(Calendar.HOUR) + ':';
    if (cal.get(Calendar.MINUTE) < 10) s += '0';
    s += cal.get(Calendar.MINUTE) + ":";
    if (cal.get(Calendar.SECOND) < 10) s += '0';
    s += cal.get(Calendar.SECOND);
    return s;
    
  }

// Load image from resources 
  public static final Image a_4(String url) {
    
    try {
      // Names are given relative to the jar root. null is returned when the image is missing or
      // cannot be decoded.
      return Image.createImage('/' + url);
    
    } catch (Exception e) {}
    return null;
    
  }

// Create image 
  public static final Image a(byte[] data, int offset, int length) {
    
    try {
      return Image.createImage(data, offset, length);
    
    } catch (Exception e) {}
    return null;
    
  }
  
  public static final Image a(int[] rgbData, int width, int height, boolean processAlpha) {
    
    try {
      return Image.createRGBImage(rgbData, width, height, processAlpha);
    
    } catch (Exception e) {}
    return null;
    
  }

// Make the screen dimmer 
  public static final void a_5(int percent) {
    
    Image img = a_6;
    int width = img.getWidth();
    int height = img.getHeight();
    int[] rgb = new int[width * height];
    img.getRGB(rgb, 0, width, 0, 0, width, height);
    int c;
    // Pixels are indexed row-major as x + width * y, although the loops walk column by column.
    for (int x = 0; x < width; x++) {
      for (int y = 0; y < height; y++) {
        c = rgb[x + width * y];
        // Each channel is scaled separately and the alpha byte is dropped. With percent 50,
        // 0xFF8040 becomes 0x7F4020. Integer division rounds down, and percent above 100 lets a
        // channel spill into its neighbour.
        rgb[x + width * y] = (percent * ((c >> 16) & 0xFF) / 100 << 16) + 
          (percent * ((c >> 8) & 0xFF) / 100 << 8) + percent * ((c) & 0xFF) / 100;
      }
    }
    a_7.setClip(0, 0, width, height);
    a_7.drawRGB(rgb, 0, width, 0, 0, width, height, false);
}

// open resource stream 
  public static final InputStream a_6(String name) {
    
    // getResourceAsStream returns null when the resource is absent.
    return a.getClass().getResourceAsStream('/' + name);
  
  }

// close resource stream 
  public static final boolean a(InputStream is) {
    
    try {
      is.close();
      return true;
    
    } catch (Exception ex) {}
    return false;
    
  }

// skip given number of bytes from stream 
  public static final boolean a(InputStream is, int bytes) {
    
    try {
      // true means only that no exception occurred, since skip may skip fewer bytes than asked.
      is.skip(bytes);
      return true;
    
    } catch (Exception ex) {}
    return false;
    
  }

// read byte Integer from opened stream 
  public static final int c(InputStream is) {
    
    try {
      // The mask keeps results in 0..255, so end of stream reads as 255.
      return is.read() & 0xff;
    
    } catch (IOException ioe) {}
    return -1;
    
  }

// read 16-bit Integer in Intel format 
  public static final int b(InputStream is) {
    
    try {
      // Little-endian: the bytes 0x34, 0x12 give 0x1234. read() gives -1 at end of stream, which
      // the mask turns into 0xFF, so -1 is returned only on an IOException.
      return (is.read() & 0xff) + ((is.read() & 0xff) << 8);
    
    } catch (IOException ioe) {}
    return -1;
    
  }

// read 24-bit Integer in Intel format 
  public static final int a_7(InputStream is) {
    
    try {
      return (is.read() & 0xff) + ((is.read() & 0xff) << 8) + ((is.read() & 0xff) << 16);
    
    } catch (IOException ioe) {}
    return -1;
    
  }

// read length-prefixed string; bytes is the size of the length field (1 or 2)
  public static final String a_8(InputStream is, int bytes) {
    
    int size = c(is);
    // A two-byte length is little-endian, and any other value of bytes reads a one-byte length.
    // The string is limited to 255 or 65535 characters.
    if (bytes == 2) size += (c(is) << 8);
    StringBuffer buf = new StringBuffer(size);
    for (int i = 0; i < size; i++) buf.append(a(c(is)));
    return buf.toString();
  
  }

// read many bytes to given array 
  public static final int a(InputStream is, byte[] data, int len) {
    
    try {
      // May read fewer than len bytes. Returns -1 at end of stream or on failure.
      return is.read(data, 0, len);
    
    } catch (Exception ex) {}
    return -1;
    
  }
  
// create screen groups and commands
  public static final void e(int count) {
    
    a_8 = new Vector[count];
    n = new int[count];
    for (int i = 0; i < count; i++) {
      // -1 marks a group with no selected screen yet.
      n[i] = -1;
      a_8[i] = new Vector();
    }
    a_12 = new Command("Ok", Command.OK, 1);
    b_4 = new Command("Отмена", Command.CANCEL, 1);
  
  }
  
// add screen to group 
  public final void a(int id, Widget screen) {
    
    screen.c();
    a_8[id].addElement(screen);
    // The first screen added to a group becomes its selected screen.
    if (n[id] < 0) b(id, screen);
    // Repainting is needed only when the group is on display.
    if (id == x) {
      a_2.repaint();
      a_2.serviceRepaints();
    
    }
  
  }
  
// select screen within group and pop up 
  public final void b(int id, Widget screen) {
    
    // Screens are matched by equals. A screen not in the group leaves the selection unchanged.
    for (int i = 0; i < a_8[id].size(); i++) if (screen.equals(a_8[id].elementAt(i))) {
      // close currently selected
      if (n[id] >= 0) a((Widget)a_8[id].elementAt(n[id]), null, 2, b());
      n[id] = i;
      a(screen, null, 1, b());
      a_2.repaint();
      a_2.serviceRepaints();
      return;
    
    }
  
  }
  
// add Item to pool 
  public static final int b(BitmapFont item) {
    
    if (a_9 == null) {
      a_9 = new BitmapFont[itemPoolAlign];
      S = 0;
    
    }
    // When the pool is full it grows by itemPoolAlign slots. Entries never move, so returned
    // indexes stay valid: the sixth item grows 5 slots to 10 and returns 5.
    if (a_9.length <= S) {
      BitmapFont[] tmp = new BitmapFont[a_9.length];
      System.arraycopy(a_9, 0, tmp, 0, a_9.length);
      a_9 = new BitmapFont[a_9.length + itemPoolAlign];
      System.arraycopy(tmp, 0, a_9, 0, tmp.length);
    
    }
    a_9[S++] = item;
    return S - 1;
    
  }

// dispatch keypress 
  public static final boolean a(int key, long ms, boolean first) {
    
    // if a dialog is opened, direct the message only to it
    if (b_2.size() > 0) return ((Widget)b_2.elementAt(b_2.size() - 1)).
        a(key, ms, null, first);
    // Screens are asked in order, and the first one that handles the key stops the search.
    for (int i = 0; i < a_8[x].size(); i++) if (((Widget)a_8[x].elementAt(i)).
        a(key, ms, null, first)) return true;
    return false;
    
  }

// Draw frame to signal about selected item 
  public static final void a(Graphics g, int x, int y, int w, int h, int cx, int cy, int cw, int ch) {
    
    // save clip and restore after painting finished
    int cx1 = g.getClipX();
    int cy1 = g.getClipY();
    int cw1 = g.getClipWidth();
    int ch1 = g.getClipHeight();
    // The frame lies just outside the item. An item covering 10..29 gets a frame drawn at 9..30.
    x--;
    y--;
    w++;
    h++;
    g.setStrokeStyle(DravoDex.y);
    g.setColor(M);
    // f equal to -1 means a single ring in M. Otherwise M forms an outer ring and f an inner one.
    if (f == -1) {
      g.setClip(x, y, w + 1, h + 1);
      // The frame is also clipped to the given area, so it never paints outside it.
      g.clipRect(cx, cy, cw, ch);
      // frame
      g.drawRect(x, y, w, h);
    
    } else {
      // make room for edges
      g.setClip(x - 1, y - 1, w + 3, h + 3);
      g.clipRect(cx, cy, cw, ch);
      g.drawRect(x - 1, y - 1, w + 2, h + 2);
      // frame
      g.setColor(f);
      g.drawRect(x, y, w, h);
    
    }
    // The caller's clip is restored, so later drawing is unaffected.
    g.setClip(cx1, cy1, cw1, ch1);
    
  }

// Draw three-dimensional border around given rectangle
  public static final void b(Graphics g, int x0, int y0, int dX, int dY) {
    
    // Top and left edges are drawn in p, bottom and right in j, and the one-pixel-inset interior
    // is filled in N.
    g.setColor(p);
    g.drawLine(x0, y0, x0, y0 + dY - 2);
    g.drawLine(x0, y0, x0 + dX - 2, y0);
    g.setColor(j);
    g.drawLine(x0 + dX - 1, y0, x0 + dX - 1, y0 + dY - 1);
    g.drawLine(x0, y0 + dY - 1, x0 + dX - 1, y0 + dY - 1);
    g.setColor(N);
    g.fillRect(x0 + 1, y0 + 1, dX - 2, dY - 2);
  
  }

	/**
	 * Builds a container element (kind 3) at the given bounds; flags go into e.
	 */
	public final Widget a(int x, int y, int width, int height, int flags) {
		Widget element = new Widget();
		element.c(x, y, width, height, flags);
		return element;
	}

	public final Widget a(int x, int y, int width, int height, String text, int flags) {
		Widget item = new Widget();
		item.a(x, y, width, height, text, flags);
		return item;
	}
    // Creates an image widget.
    public final Widget a(int x, int y, int width, int height, Image image, int flags) {
      Widget item;
      (item = new Widget()).a(x, y, width, height, image, flags);

      return item;
    }

	public final Widget a(int x, int y, int width, int height, String text, int flags, int constraints,
			int maxSize, String title) {
		Widget item = new Widget();
		item.a(x, y, width, height, text, flags, constraints, maxSize, title);
		return item;
	}

	public final void a(Widget item, Image image) {
		item.b_2.addElement(image);
	}

    /* creates a gauge widget */
    public final Widget b(int x, int y, int width, int height, int flags) {
        Widget gauge = new Widget();
        gauge.a(x, y, width, height, flags);
        return gauge;
    }

    public final void a(Widget gauge, Widget content) {
        gauge.b(content);
    }

    /**
     * Builds a title item (type 9) from the text and flags.
     */
    public final Widget a(String s, int i) {
        final Widget item = new Widget();
        item.a(s, i);
        return item;
    }

    // Создаёт компонент и инициализирует его как меню
    public final Widget a(int x, int y, int flags, int anchor) {
        Widget item = new Widget();
        item.a(x, y, flags, anchor);
        return item;
    }

    /**
     * Pushes a node onto the stack and repaints.
     *
     * @param node The node to show.
     */
    public final void d(Widget node) {
        m();
        // Runs only when the stack was empty before this push.
        if (b_2.size() == 0) {
            if (n[x] >= 0 && n[x] < a_8[x].size()) {
                a((Widget) a_8[x].elementAt(n[x]), null, 8, b());
            }
            a_5(40);
        }
        node.c();
        b_2.addElement(node);
        a_2.repaint();
        a_2.serviceRepaints();
    }

    public static final int c() {
        return b_2.size();
    }

    public final void a_9() {
        // The stack must not be empty; lastElement throws NoSuchElementException otherwise.
        Widget top = (Widget) b_2.lastElement();
        b_2.removeElement(top);
        if (b_2.size() == 0) {
            if (n[x] >= 0) {
                a((Widget) a_8[x].elementAt(n[x]), top, 16, b());
            } else {
                a(null, top, 16, b());
            }
        }
        a_2.repaint();
        a_2.serviceRepaints();
    }

    public final int a(Widget node, String title) {
        node.a_3.addElement(title);
        // Each item takes two slots in b_2, so item i's link sits at 2*i.
        node.b_2.addElement(null);
        node.b_2.addElement(null);

        return node.a_3.size() - 1;
    }

    public final int a(Widget node, String title, Widget link) {
        node.a_3.addElement(title);
        node.b_2.addElement(link);
        node.b_2.addElement(null);

        return node.a_3.size() - 1;
    }

    public final int a(Widget node) {
        return node.a_4[5];
    }

    public final void b(Widget node, int index) {
        node.a_4[5] = index;
    }

    public final void c(Widget node) {
        node.a_3.removeAllElements();
    }

    public final void a_10(Widget node) {
        node.b_2.removeAllElements();
    }

    public final int b(Widget node) {
        int type = node.a;

        switch (type) {
            // Types other than 5, 8 and 10 have no selection and give -1.
            default:
                return -1;

            case 8:
                return node.a_4[5];

            case 10:
                return node.a_4[2];

            case 5:
                return node.a_4[7];
        }
    }

    public final void a(Widget node, int value) {
        int type = node.a;

        switch (type) {
            case 5:
                node.a_4[7] = value;

                break;

            case 8:
                // list: a_4[5] is the selection, a_4[9] the first visible row, a_4[8] the visible row count

                if (value < 0) {
                    value = 0;
                } else if (value >= node.a_3.size()) {
                    value = node.a_3.size() - 1;
                }

                // An unchanged selection returns here, so the first visible row is not adjusted.
                if (node.a_4[5] == value) {
                    return;
                }

                node.a_4[5] = value;

                if (value < node.a_4[9]) {
                    node.a_4[9] = value;

                    break;
                }

                if (value >= (node.a_4[9] + node.a_4[8]))
                    node.a_4[9] = value - node.a_4[8] + 1;
        }
    }

	// создаёт элемент-список
	public final Widget c(int x, int y, int width, int height, int flags)
	{
		Widget item = new Widget();
		item.b(x, y, width, height, flags);
		return item;
	}

	/*
		Элемент интерфейса. Тип (поле a):
		1 - надпись, 2 - картинка, 3 - контейнер, 4 - поле ввода, 5 - выбор,
		6 - кнопка, 7 - полоса прокрутки, 8 - список, 9 - подпись софт-клавиши,
		10 - меню, 11 - всплывающий контейнер
	 */
	public class Widget
	{
		public byte a;
		// флаги
		public int e;
		// x
		public int d;
		// y
		public int c;
		// ширина
		public int a_2;
		// высота
		public int b;
		// строки или дочерние элементы
		public Vector a_3;
		// картинки и дополнительные данные
		public Vector b_2;
		// параметры, зависящие от типа
		public int[] a_4;

		public final String a()
		{
			if (a_3.size() > 0) {
				return (String) a_3.elementAt(0);
			}
			return "";
		}

		/**
		 * Returns null past the last line, while a() returns "" when there are no lines.
		 */
		public final String a(int index)
		{
			if (a_3.size() > index) {
				return (String) a_3.elementAt(index);
			}
			return null;
		}

		public final void a(String text)
		{
			if (a_3.size() > 0) {
				a_3.setElementAt(text, 0);
			} else {
				a_3.addElement(text);
			}
			c();
		}

		public final void b(String text)
		{
			a_3.addElement(text);
		}

		// может ли элемент получить фокус
		public final boolean a_2()
		{
			// Labels, fields, pictures and containers take focus only with flag 1; choices,
			// buttons and lists always take it.
			switch (a) {
				case 1:
				case 4:
					return (e & 1) != 0;
				case 2:
					return (e & 1) != 0;
				case 3:
				case 11:
					return (e & 1) != 0;
				case 5:
				case 6:
				case 8:
					return true;
				default:
					return false;
			}
		}

		public final void a(int color, int backColor)
		{
			switch (a) {
				case 1:
				case 4:
					a_4[0] = color;
					a_4[1] = backColor;
					a_4[3] = color;
					a_4[4] = backColor;
					return;
				case 3:
				case 11:
					a_4[0] = color;
					a_4[1] = backColor;
					return;
				case 8:
					a_4[0] = color;
					a_4[1] = backColor;
					a_4[2] = color;
					a_4[3] = backColor;
					return;
				case 9:
					a_4[0] = color;
					a_4[1] = backColor;
					break;
				default:
					break;
			}
		}

		public final void b(int color, int backColor, int focusColor, int focusBackColor)
		{
			switch (a) {
				case 1:
				case 4:
					a_4[0] = color;
					a_4[1] = backColor;
					a_4[3] = focusColor;
					a_4[4] = focusBackColor;
					return;
				case 8:
					a_4[0] = color;
					a_4[1] = backColor;
					a_4[2] = focusColor;
					a_4[3] = focusBackColor;
					break;
				default:
					break;
			}
		}

		public final void b(int font)
		{
			switch (a) {
				case 1:
				case 4:
					a_4[2] = font;
					a_4[5] = font;
					return;
				case 8:
					a_4[6] = font;
					a_4[7] = font;
					return;
				case 9:
					a_4[2] = font;
					break;
				default:
					break;
			}
		}

		public final boolean a_3(int index)
		{
			if (a == 5) {
				// For check boxes, a_4[7] is a bit mask with bit n meaning option n is checked, so
				// at most 32 options fit. Radio and drop-down modes keep the selected index there
				// instead.
				return (a_4[7] >> index & 1) != 0;
			}
			return false;
		}

		public final void a(int index, boolean checked)
		{
			if (a == 5) {
				// The bit is added or removed only when the state really changes, so the other
				// bits are never carried into or borrowed from.
				boolean wasChecked = (a_4[7] >> index & 1) != 0;
				if (checked && !wasChecked) {
					a_4[7] += 1 << index;
					return;
				}
				if (!checked && wasChecked) {
					a_4[7] -= 1 << index;
				}
			}
		}

		// расчёт размеров и раскладки
		public final void c()
		{
			switch (a) {
				case 1:
				case 4: {
					// Width defaults to the widest line, plus 8 px of padding for an input field.
					// Wrapping (a_5) runs before the height is derived, so the line count used
					// below is the wrapped one.
					if (a_2 == 0) {
						int maxWidth = 0;
						for (int n = 0; n < a_3.size(); n++) {
							int textWidth = DravoDex.a_9[a_4[2]].a((String) a_3.elementAt(n));
							if (textWidth > maxWidth) {
								maxWidth = textWidth;
							}
							a_2 = maxWidth;
							if (a == 4) {
								a_2 += 8;
							}
						}
					}
					a_5();
					// Height allows at least one line even for empty text, and an input field adds
					// 4 px. Flag 8 halves the height because a_3 then holds two alternative texts,
					// one for the normal state and one for focus, and only one is shown at a time.
					if (b == 0) {
						int lines = a_3.size();
						if (lines == 0) {
							lines = 1;
						}
						b = (DravoDex.a(DravoDex.a_9[a_4[2]]) + a_4[7]) * lines;
						if (a == 4) {
							b += 4;
						}
						if ((e & 8) != 0) {
							b /= 2;
							return;
						}
					}
					break;
				}
				case 3:
				case 11: {
					a_4[8] = 0;
					a_4[9] = 0;
					for (int n = 0; n < a_3.size(); n++) {
						Widget child = a_6(n);
						child.c();
						if (child.d + child.a_2 >= a_4[8]) {
							a_4[8] = child.d + child.a_2;
						}
						if (child.c + child.b >= a_4[9]) {
							a_4[9] = child.c + child.b;
						}
					}
					// сортировка дочерних элементов сверху вниз, слева направо
					for (int n = 0; n < a_3.size(); n++) {
						int minIndex = -1;
						Widget first = (Widget) a_3.elementAt(n);
						for (int m = n + 1; m < a_3.size(); m++) {
							Widget other = (Widget) a_3.elementAt(m);
							if (other.c < first.c || other.c == first.c && other.d < first.d) {
								minIndex = m;
								first = other;
							}
						}
						// m always starts at n + 1, so any match gives minIndex >= 1; -1 means
						// child n is already the smallest of the rest.
						if (minIndex > 0) {
							a_3.removeElementAt(minIndex);
							a_3.insertElementAt(first, n);
						}
					}
					// Flag 2 scrolls vertically: the content height gets 15 px of slack and one
					// scroll step is a twelfth of the screen height. Flag 4 scrolls horizontally
					// in steps of a tenth of the screen width. With neither flag, every child
					// counts as visible.
					if ((e & 2) != 0) {
						a_4[9] += 15;
						a_4[11] = DravoDex.a_26() / 12;
						b_3();
					} else if ((e & 4) == 0) {
						a_4[5] = 0;
						a_4[6] = a_3.size() - 1;
						a_7(-1);
						for (int n = 0; n < a_3.size(); n++) {
							if (a_6(n).a_2()) {
								a_7(n);
								break;
							}
						}
					} else {
						a_4[8] += 10;
						a_4[10] = DravoDex.b_9() / 10;
						b_3();
					}
					if (a_4[5] >= 0) {
						for (int n = a_4[5]; n <= a_4[6]; n++) {
							if (a_6(n).a_2()) {
								a_7(n);
								break;
							}
						}
					}
					if (a == 11) {
						// Anchor bits follow the Graphics constants (8 RIGHT, 1 HCENTER, 32
						// BOTTOM, 2 VCENTER). The anchor is cleared after use so that a second
						// layout pass does not shift the element again.
						int anchor = a_4[12];
						if ((anchor & 8) != 0) {
							d -= a_2;
						} else if ((anchor & 1) != 0) {
							d -= a_2 / 2;
						}
						if ((anchor & 0x20) != 0) {
							c -= b;
						} else if ((anchor & 2) != 0) {
							c -= b / 2;
						}
						a_4[12] = 0;
						return;
					}
					break;
				}
				case 5: {
					boolean measured = false;
					if (a_2 == 0) {
						measured = true;
						for (int n = 0; n < a_3.size(); n++) {
							int textWidth = DravoDex.a_9[a_4[2]].a((String) a_3.elementAt(n));
							if (textWidth > a_2) {
								a_2 = textWidth;
							}
						}
					}
					if ((e & 3) != 0) {
						if (b == 0) {
							b = (DravoDex.a(DravoDex.a_9[a_4[2]]) + 2) * a_3.size();
						}
						if (measured) {
							a_2 += 15;
							return;
						}
						break;
					}
					// A drop-down is one text row high plus 6 px. Its width adds a square button
					// as wide as it is tall, plus 5 px.
					if ((e & 4) != 0) {
						if (b == 0) {
							b = DravoDex.a(DravoDex.a_9[a_4[2]]) + 2 + 4;
						}
						if (measured) {
							a_2 += b + 5;
							return;
						}
					}
					break;
				}
				case 6:
					if (a_2 == 0) {
						a_2 = DravoDex.a_9[a_4[1]].a((String) a_3.elementAt(0)) + 10;
					}
					if (b == 0) {
						b = DravoDex.a(DravoDex.a_9[a_4[1]]) + 6;
						return;
					}
					break;
				case 7: {
					Widget target = (Widget) a_3.elementAt(0);
					if (a_2 == 0) {
						if ((e & 1) != 0) {
							a_2 = 6;
						} else {
							a_2 = target.a_2;
						}
					}
					if (b == 0) {
						if ((e & 1) != 0) {
							b = target.b;
						} else {
							b = 6;
						}
					}
					// светлый и тёмный оттенки цвета ползунка
					int blue = a_4[0] & 0xff;
					int green = a_4[0] >> 8 & 0xff;
					int red = a_4[0] >> 16 & 0xff;
					// The highlight is each channel times 1.6, capped at 255, and the shadow is
					// half the highlight. For example, a channel of 100 gives 160 and 80; a
					// channel of 200 gives 255 and 127.
					int lightBlue = 16 * blue / 10;
					int lightGreen = 16 * green / 10;
					int lightRed = 16 * red / 10;
					if (lightBlue > 255) {
						lightBlue = 255;
					}
					if (lightGreen > 255) {
						lightGreen = 255;
					}
					if (lightRed > 255) {
						lightRed = 255;
					}
					a_4[2] = lightBlue + (lightGreen << 8) + (lightRed << 16);
					a_4[3] = (lightBlue >> 1) + (lightGreen >> 1 << 8) + (lightRed >> 1 << 16);
					// градиент фона полосы
					int backBlue = a_4[1] & 0xff;
					int backGreen = a_4[1] >> 8 & 0xff;
					int backRed = a_4[1] >> 16 & 0xff;
					// The four background bands start at the base colour and brighten by 1.6 per
					// band, each capped at 255. For example, a channel of 50 gives 50, 80, 128,
					// 204.
					for (int step = 0; step < 4; step++) {
						if (step > 0) {
							backBlue = 16 * backBlue / 10;
							backGreen = 16 * backGreen / 10;
							backRed = 16 * backRed / 10;
						}
						if (backBlue > 255) {
							backBlue = 255;
						}
						if (backGreen > 255) {
							backGreen = 255;
						}
						if (backRed > 255) {
							backRed = 255;
						}
						a_4[4 + step] = backBlue + (backGreen << 8) + (backRed << 16);
					}
					if (target.a != 3 && target.a != 11) {
						if (target.a == 8) {
							int rowHeight = DravoDex.a(DravoDex.a_9[target.a_4[6]]) + 1;
							if (target.a_4[12] + 2 > rowHeight) {
								rowHeight = target.a_4[12] + 2;
							}
							int rows = target.a_3.size() > target.b_2.size() ? target.a_3.size() : target.b_2.size();
							if (target.b >= rows * rowHeight) {
								a_4[8] = 0;
								return;
							}
							// Thumb length equals the track length minus its 2 px border, scaled
							// by visible size over content size. For example, a 100 px track over
							// a 100 px view of 400 px content gives 98 * 100 / 400 = 24.
							a_4[8] = ((e & 1) != 0 ? b - 2 : a_2 - 2) * target.b / (rows * rowHeight);
							return;
						}
						break;
					}
					// a_4[8] stays positive only when the content exceeds the visible size. The
					// draw code depends on this to keep its divisor (content minus visible) above
					// zero.
					if (target.b >= target.a_4[9]) {
						a_4[8] = 0;
						return;
					}
					a_4[8] = ((e & 1) != 0 ? b - 2 : a_2 - 2) * target.b / target.a_4[9];
					return;
				}
				case 8: {
					a_4[11] = 0;
					a_4[12] = 0;
					a_4[9] = 0;
					a_4[5] = 0;
					for (int n = 0; n < b_2.size(); n++) {
						Image image = (Image) b_2.elementAt(n);
						if (image != null) {
							if (image.getWidth() > a_4[11]) {
								a_4[11] = image.getWidth();
							}
							if (image.getHeight() > a_4[12]) {
								a_4[12] = image.getHeight();
							}
						}
					}
					int rowHeight = DravoDex.a(DravoDex.a_9[a_4[6]]) + 1;
					if (a_4[12] + 2 > rowHeight) {
						rowHeight = a_4[12] + 2;
					}
					a_4[10] = rowHeight;
					a_4[8] = b / rowHeight;
					d();
					break;
				}
				case 9:
					a_2 = DravoDex.a_9[a_4[2]].a((String) a_3.elementAt(0));
					b = DravoDex.a(DravoDex.a_9[a_4[2]]);
					// Flags 1, 2 and 4 place the label at the left, right or centre of the bottom
					// edge; keys 21, 22 and 23 fire it under the same flags.
					if ((e & 1) != 0) {
						d = 2;
					} else if ((e & 2) != 0) {
						d = DravoDex.b_9() - a_2 - 2;
					} else if ((e & 4) != 0) {
						d = (DravoDex.b_9() - a_2) / 2;
					}
					c = DravoDex.a_26() - b;
					return;
				case 10: {
					b = 0;
					a_2 = 0;
					boolean hasCheck = false;
					boolean hasSubmenu = false;
					for (int n = 0; n < a_3.size(); n++) {
						int textWidth = DravoDex.a_9[a_4[3]].a((String) a_3.elementAt(n));
						if (textWidth > a_2) {
							a_2 = textWidth;
						}
						if (!((String) a_3.elementAt(n)).equals("-")) {
							b += DravoDex.a(DravoDex.a_9[a_4[3]]);
						} else {
							b += 6;
						}
						// b_2 holds two entries per item: a submenu at 2n and a Boolean check
						// state at 2n+1. Either may be null, but both must exist for every item.
						if (b_2.elementAt(n * 2) != null) {
							hasSubmenu = true;
						}
						if (b_2.elementAt(n * 2 + 1) != null) {
							hasCheck = true;
						}
					}
					// Width is the widest text plus 10 px, plus 16 px when there are check marks
					// or flag 1, otherwise plus 12 px for a submenu arrow. Separators count 6 px
					// of height, and 6 px of border is added.
					a_2 += 10;
					b += 6;
					if ((e & 1) == 0 && !hasCheck) {
						if (hasSubmenu) {
							a_2 += 12;
						}
					} else {
						a_2 += 16;
					}
					int anchor = a_4[1];
					if ((anchor & 8) != 0) {
						d -= a_2;
					} else if ((anchor & 1) != 0) {
						d -= a_2 / 2;
					}
					if ((anchor & 0x20) != 0) {
						c -= b;
					} else if ((anchor & 2) != 0) {
						c -= b / 2;
					}
					a_4[1] = 0;
					return;
				}
				default:
					break;
			}
		}

		// отрисовка в пределах видимой области
		public final void a(Graphics graphics, boolean focused, int areaX, int areaY, int areaWidth, int areaHeight)
		{
			// The element's bounds are intersected with the area it is drawn into; when it starts
			// before the area, the left or top edge moves in and the size shrinks by the same
			// amount.
			int clipLeft = d;
			int clipTop = c;
			int clipWidth = a_2;
			int clipHeight = b;
			if (clipLeft < areaX) {
				clipLeft += areaX - d;
				clipWidth -= areaX - d;
			}
			if (clipLeft + clipWidth > areaX + areaWidth) {
				clipWidth = areaX + areaWidth - clipLeft;
			}
			if (clipTop < areaY) {
				clipTop += areaY - c;
				clipHeight -= areaY - c;
			}
			if (clipTop + clipHeight > areaY + areaHeight) {
				clipHeight = areaY + areaHeight - clipTop;
			}
			graphics.setClip(clipLeft, clipTop, clipWidth, clipHeight);
			switch (a) {
				case 1:
				case 4: {
					int textColor;
					int backColor;
					BitmapFont font;
					if (focused) {
						textColor = a_4[3];
						backColor = a_4[4];
						font = DravoDex.a_9[a_4[5]];
						font.a((e & 0x20) != 0);
					} else {
						textColor = a_4[0];
						backColor = a_4[1];
						font = DravoDex.a_9[a_4[2]];
						font.a((e & 0x10) != 0);
					}
					if (backColor != -1) {
						graphics.setColor(backColor);
						// For an indented label, the background follows the text flow: the first
						// line starts after the indent, the last line stops at a_4[9], and any
						// middle lines span the full width.
						if (a == 1 && (e & 0x80) != 0) {
							// фон текста с отступом первой строки
							int lineHeight = DravoDex.a(font);
							if (a_3.size() == 1) {
								graphics.fillRect(d + a_4[8], c, a_2 - a_4[8] - a_4[9], lineHeight);
							} else if (a_3.size() == 2) {
								graphics.fillRect(d + a_4[8], c, a_2 - a_4[8], lineHeight);
								graphics.fillRect(d, c + b - lineHeight, a_2 - a_4[9], lineHeight);
							} else {
								graphics.fillRect(d + a_4[8], c, a_2 - a_4[8], lineHeight);
								graphics.fillRect(d, c + lineHeight, a_2, b - 2 * lineHeight);
								graphics.fillRect(d, c + b - lineHeight, a_2 - a_4[9], lineHeight);
							}
						} else {
							graphics.fillRect(d, c, a_2, b);
						}
					}
					DravoDex.a_5 = font;
					// The inner text area is shifted here and restored after drawing. The two
					// blocks change d, a_2, c and b by matching amounts and must stay paired.
					if (a == 4) {
						d += 4;
						a_2 -= 3;
						c += 2;
						b--;
					}
					DravoDex.a_5.a(graphics, textColor);
					int lineStep = DravoDex.a(font) + a_4[7];
					int align = a_4[6];
					int anchor;
					int textX;
					if ((align & 8) != 0) {
						// Anchors 24, 17 and 20 are RIGHT|TOP, HCENTER|TOP and LEFT|TOP.
						anchor = 24;
						textX = d + a_2;
					} else if ((align & 1) != 0) {
						anchor = 17;
						textX = d + a_2 / 2;
					} else {
						textX = d;
						anchor = 20;
					}
					int lines = (e & 8) == 0 ? a_3.size() : 1;
					int textY;
					if ((align & 0x20) != 0) {
						textY = c + b - lineStep * lines;
					} else if ((align & 2) != 0) {
						textY = c + (b - lineStep * lines) / 2;
					} else {
						textY = c;
					}
					boolean indented = a == 1 && (e & 0x80) != 0;
					if ((e & 8) == 0) {
						// Constraint bit 0x10000 is TextField.PASSWORD; the field shows one '*'
						// per character of its first line.
						if (a == 4 && (a_4[8] & 0x10000) != 0) {
							// поле пароля
							String masked = "";
							int length = ((String) a_3.elementAt(0)).length();
							for (int n = 0; n < length; n++) {
								masked = new StringBuffer().append(masked).append('*').toString();
							}
							DravoDex.a_5.a(graphics, masked, textX, textY, anchor);
						} else {
							for (int n = 0; n < a_3.size(); n++) {
								DravoDex.a_5.a(graphics, (String) a_3.elementAt(n),
										indented && n == 0 ? textX + a_4[8] : textX, textY + n * lineStep, anchor);
							}
						}
					} else {
						DravoDex.a_5.a(graphics, (String) a_3.elementAt(focused ? 1 : 0), indented ? textX + a_4[8] : textX,
								textY, anchor);
					}
					if (a == 4) {
						d -= 4;
						a_2 += 3;
						c -= 2;
						b++;
						graphics.setColor(DravoDex.i);
						graphics.drawRect(d, c, a_2 - 1, b - 1);
						graphics.setColor(DravoDex.Q);
						graphics.drawLine(d + 1, c + 1, d + a_2 - 2, c + 1);
						graphics.drawLine(d + 1, c + 1, d + 1, c + b - 2);
					}
					if ((e & 2) != 0 && focused) {
						DravoDex.a(graphics, d, c, a_2, b, areaX, areaY, areaWidth, areaHeight);
						return;
					}
					break;
				}
				case 2: {
					Image image = (Image) b_2.elementAt(0);
					if ((e & 2) != 0) {
						if (!focused) {
							graphics.drawRegion(image, 0, 0, a_2, b, 0, d, c, 20);
						} else {
							// With flag 2, the unfocused picture is the top-left frame and the
							// focused one is the frame in the last column and row.
							graphics.drawRegion(image, (a_4[3] - 1) * a_2, (a_4[4] - 1) * b, a_2, b, 0, d, c, 20);
						}
					} else if ((e & 8) != 0) {
						// кадр анимации
						graphics.drawRegion(image, a_4[2] % a_4[3] * a_2, a_4[2] / a_4[3] * b, a_2, b, 0, d, c, 20);
					} else {
						graphics.drawImage(image, d, c, 20);
					}
					if ((e & 4) != 0 && focused) {
						DravoDex.a(graphics, d, c, a_2, b, areaX, areaY, areaWidth, areaHeight);
						return;
					}
					break;
				}
				case 3:
				case 11: {
					graphics.setClip(d, c, a_2, b);
					if (focused) {
						if (a_4[1] != -1) {
							graphics.setColor(a_4[1]);
							graphics.fillRect(d, c, a_2, b);
						}
					} else if (a_4[0] != -1) {
						graphics.setColor(a_4[0]);
						graphics.fillRect(d, c, a_2, b);
					}
					// Children are positioned in content coordinates. Translating by the position
					// minus the scroll offset, and passing the scroll window as the area, lets
					// them clip themselves; the translation is undone right after.
					graphics.translate(d - a_4[3], c - a_4[4]);
					if (a_4[5] >= 0) {
						for (int n = a_4[5]; n <= a_4[6]; n++) {
							if (n < a_3.size()) {
								a_6(n).a(graphics, focused && n == a_4[2], a_4[3], a_4[4], a_2, b);
							}
						}
					}
					graphics.translate(a_4[3] - d, a_4[4] - c);
					if (a == 11 && (e & 8) == 0) {
						// объёмная рамка с тенью
						graphics.setColor(14540253);
						// The popup frame and shadow extend 1 px above and left of the bounds and
						// 2 px below and right, so the clip is widened to d-1, c-1, w+3, h+3.
						graphics.setClip(d - 1, c - 1, a_2 + 3, b + 3);
						graphics.drawLine(d, c, d + a_2 - 1, c);
						graphics.drawLine(d, c, d, c + b - 1);
						graphics.setColor(3355443);
						graphics.drawLine(d, c + b, d + a_2 - 1, c + b);
						graphics.drawLine(d + a_2, c + 1, d + a_2, c + b);
						graphics.setColor(4473924);
						graphics.drawLine(d + 2, c + b + 1, d + a_2, c + b + 1);
						graphics.drawLine(d + a_2 + 1, c + 2, d + a_2 + 1, c + b + 1);
						return;
					}
					break;
				}
				case 5: {
					int markColor;
					int backColor;
					BitmapFont font;
					if (focused) {
						markColor = a_4[3];
						backColor = a_4[4];
						font = DravoDex.a_9[a_4[5]];
					} else {
						markColor = a_4[0];
						backColor = a_4[1];
						font = DravoDex.a_9[a_4[2]];
					}
					font.a(false);
					graphics.setStrokeStyle(0);
					if (backColor != -1) {
						graphics.setColor(backColor);
						graphics.fillRect(d, c, a_2, b);
					}
					DravoDex.a_5 = font;
					// There must be at least one option; the row height is the total height
					// divided evenly among them.
					int rowHeight = b / a_3.size();
					if ((e & 1) != 0) {
						// радиокнопки
						int radius = DravoDex.a(font) / 2 - 1;
						for (int n = 0; n < a_3.size(); n++) {
							graphics.setColor(DravoDex.i);
							graphics.drawArc(d + radius - radius, c + radius + rowHeight * n - radius, radius * 2, radius * 2, 0, 360);
							DravoDex.a_5.a(graphics, a_4[0]);
							DravoDex.a_5.a(graphics, (String) a_3.elementAt(n), d + 2 * radius + 4, c + rowHeight * n);
						}
						graphics.setColor(markColor);
						graphics.fillArc(d + radius - 3, c + radius + rowHeight * a_4[7] - 3, 6, 6, 0, 360);
						if (focused) {
							DravoDex.a(graphics, d, c + rowHeight * a_4[8], 2 * radius, 2 * radius, areaX, areaY, areaWidth, areaHeight);
						}
						if (a_4[8] >= 0) {
							if (c - radius + rowHeight * a_4[8] >= areaY
									&& c + radius + rowHeight * a_4[8] + rowHeight <= areaY + areaHeight) {
								a_4[9] = 0;
								return;
							}
							a_4[9] = 1;
							return;
						}
						break;
					}
					if ((e & 2) != 0) {
						// флажки
						int boxSize = DravoDex.a(font) - 2;
						// The mark is about two thirds of the box, made one pixel smaller when
						// needed so the gap on each side is equal. For example, a 14 px font gives
						// a 12 px box and a 7 px mark inset 3 px, leaving 2 px clear on each side.
						int markSize = boxSize * 2 / 3;
						if ((boxSize - markSize) % 2 == 0) {
							markSize--;
						}
						for (int n = 0; n < a_3.size(); n++) {
							graphics.setColor(DravoDex.i);
							graphics.drawRect(d, c + rowHeight * n, boxSize, boxSize);
							DravoDex.a_5.a(graphics, a_4[0]);
							DravoDex.a_5.a(graphics, (String) a_3.elementAt(n), d + boxSize + 4, c + rowHeight * n);
							graphics.setColor(DravoDex.i);
							if ((a_4[7] >> n & 1) != 0) {
								graphics.setColor(markColor);
								graphics.fillRect(d + (boxSize - markSize) / 2 + 1, 1 + c + rowHeight * n + (boxSize - markSize) / 2,
										markSize, markSize);
							}
						}
						if (focused) {
							DravoDex.a(graphics, d, c + rowHeight * a_4[8], boxSize + 1, boxSize + 1, areaX, areaY, areaWidth, areaHeight);
						}
						if (a_4[8] >= 0) {
							if (c + rowHeight * a_4[8] >= areaY && c + boxSize + rowHeight * a_4[8] + rowHeight <= areaY + areaHeight) {
								a_4[9] = 0;
								return;
							}
							a_4[9] = 1;
							return;
						}
						break;
					}
					if ((e & 4) != 0) {
						// выпадающий список
						graphics.setColor(DravoDex.Q);
						graphics.drawLine(d + 1, c + 1, d + a_2 - b - 1, c + 1);
						graphics.drawLine(d + 1, c + 1, d + 1, c + b - 2);
						graphics.setColor(DravoDex.i);
						graphics.drawRect(d, c, a_2 - 1, b - 1);
						graphics.drawLine(d + a_2 - b, c, d + a_2 - b, c + b);
						int buttonX = d + a_2 - b + 1;
						DravoDex.b(graphics, buttonX, c + 1, b - 2, b - 2);
						// The arrow is a triangle of shrinking lines centred on the button. For
						// example, a 20 px high box gives an arrow 6 rows tall and 11 px wide at
						// the top.
						int arrowSize = (b - 4) / 3 + 1;
						int arrowX = buttonX + (b - 2 - (2 * arrowSize - 1)) / 2;
						graphics.setColor(0);
						for (int n = 0; n < arrowSize; n++) {
							graphics.drawLine(arrowX + n, c + arrowSize + n, arrowX + 2 * arrowSize - 1 - n, c + arrowSize + n);
						}
						if (focused) {
							DravoDex.a(graphics, d, c, a_2, b, areaX, areaY, areaWidth, areaHeight);
						}
						DravoDex.a_5.a(graphics, a_4[0]);
						graphics.setClip(d, c, arrowX - d - 5, b - 2);
						DravoDex.a_5.a(graphics, (String) a_3.elementAt(a_4[7]), d + 4, c + 2);
						return;
					}
					break;
				}
				case 6: {
					DravoDex.b(graphics, d + 1, c + 1, a_2 - 2, b - 2);
					graphics.setColor(DravoDex.i);
					graphics.setStrokeStyle(0);
					graphics.drawRect(d, c, a_2 - 1, b - 1);
					int textColor;
					BitmapFont font;
					if (focused) {
						textColor = a_4[2];
						font = DravoDex.a_9[a_4[3]];
						font.a((e & 0x20) != 0);
					} else {
						textColor = a_4[0];
						font = DravoDex.a_9[a_4[1]];
						font.a((e & 0x10) != 0);
					}
					DravoDex.a_5 = font;
					DravoDex.a_5.a(graphics, textColor);
					DravoDex.a_5.a(graphics, (String) a_3.elementAt(0), d + a_2 / 2 + 2, c + b / 2 + 1, 3);
					if ((e & 1) != 0 && focused) {
						DravoDex.a(graphics, d, c, a_2, b, areaX, areaY, areaWidth, areaHeight);
						return;
					}
					break;
				}
				case 7: {
					Widget target = (Widget) a_3.elementAt(0);
					// No thumb is drawn while c() found nothing to scroll. With flag 8 the bar is
					// instead filled with the target's own background so it blends in.
					if (a_4[8] <= 0) {
						if ((e & 8) != 0) {
							if (target.a != 3 && target.a != 11) {
								if (target.a == 8) {
									graphics.setColor(target.a_4[1]);
								}
							} else {
								graphics.setColor(target.a_4[0]);
							}
							graphics.fillRect(d, c, a_2, b);
							return;
						}
						break;
					}
					graphics.setColor(DravoDex.l);
					graphics.setStrokeStyle(0);
					graphics.drawRect(d, c, a_2 - 1, b - 1);
					if ((e & 4) != 0) {
						graphics.setColor(a_4[1]);
						graphics.fillRect(d + 1, c + 1, a_2 - 2, b - 3);
					} else if ((e & 1) != 0) {
						graphics.setColor(a_4[4]);
						graphics.drawLine(d + 1, c + 1, d + 1, c + b - 2);
						graphics.setColor(a_4[5]);
						graphics.drawLine(d + 2, c + 1, d + 2, c + b - 2);
						graphics.setColor(a_4[6]);
						graphics.drawLine(d + 3, c + 1, d + 3, c + b - 2);
						graphics.setColor(a_4[7]);
						graphics.fillRect(d + 4, c + 1, a_2 - 5, b - 2);
					} else {
						graphics.setColor(a_4[4]);
						graphics.drawLine(d + 1, c + 1, d + a_2 - 2, c + 1);
						graphics.setColor(a_4[5]);
						graphics.drawLine(d + 1, c + 2, d + a_2 - 2, c + 2);
						graphics.setColor(a_4[6]);
						graphics.drawLine(d + 1, c + 3, d + a_2 - 2, c + 3);
						graphics.setColor(a_4[7]);
						graphics.fillRect(d + 1, c + 4, a_2 - 2, b - 5);
					}
					if ((e & 1) != 0) {
						// вертикальная полоса
						int thumbY;
						if (target.a != 3 && target.a != 11) {
							int rows = target.a_3.size() > target.b_2.size() ? target.a_3.size() : target.b_2.size();
							// Thumb offset equals the scroll position scaled into the free track
							// length. The +1 skips the border, and the clamp keeps the thumb from
							// running past the far end after integer rounding.
							thumbY = c + target.a_4[10] * target.a_4[5] * (b - 2 - a_4[8]) / (rows * target.a_4[10] - target.b);
							thumbY++;
							if (thumbY + a_4[8] > c + b - 2) {
								thumbY -= thumbY + a_4[8] - (c + b - 2);
							}
						} else {
							thumbY = c + target.a_4[4] * (b - 2 - a_4[8]) / (target.a_4[9] - target.b);
							thumbY++;
							if (thumbY + a_4[8] > c + b - 2) {
								thumbY -= thumbY + a_4[8] - (c + b - 2);
							}
						}
						graphics.setColor(a_4[2]);
						graphics.drawLine(d + 1, thumbY, d + a_2 - 2, thumbY);
						graphics.drawLine(d + 1, thumbY, d + 1, thumbY + a_4[8]);
						graphics.setColor(a_4[3]);
						graphics.drawLine(d + 1, thumbY + a_4[8], d + a_2 - 2, thumbY + a_4[8]);
						graphics.drawLine(d + a_2 - 2, thumbY + 1, d + a_2 - 2, thumbY + a_4[8]);
						graphics.setColor(a_4[0]);
						graphics.fillRect(d + 2, thumbY + 1, a_2 - 4, a_4[8] - 1);
						return;
					}
					// горизонтальная полоса
					int thumbX;
					if (target.a != 3 && target.a != 11) {
						int rows = target.a_3.size() > target.b_2.size() ? target.a_3.size() : target.b_2.size();
						thumbX = d + target.a_4[10] * target.a_4[5] * (a_2 - 2 - a_4[8]) / (rows * target.a_4[10] - target.b);
						thumbX++;
						if (thumbX + a_4[8] > d + a_2 - 2) {
							thumbX -= thumbX + a_4[8] - (d + a_2 - 2);
						}
					} else {
						thumbX = d + target.a_4[4] * (a_2 - 2 - a_4[8]) / (target.a_4[9] - target.b);
						thumbX++;
						if (thumbX + a_4[8] > d + a_2 - 2) {
							thumbX -= thumbX + a_4[8] - (d + a_2 - 2);
						}
					}
					graphics.setColor(a_4[2]);
					graphics.drawLine(thumbX, c + 1, thumbX, c + b - 2);
					graphics.drawLine(thumbX, c + 1, thumbX + a_4[8], c + 1);
					graphics.setColor(a_4[3]);
					graphics.drawLine(thumbX + a_4[8], c + 2, thumbX + a_4[8], c + b - 2);
					graphics.drawLine(thumbX + 1, c + b - 2, thumbX + a_4[8], c + b - 2);
					graphics.setColor(a_4[0]);
					graphics.fillRect(thumbX + 1, c + 2, a_4[8] - 1, b - 4);
					return;
				}
				case 8: {
					graphics.setColor(a_4[1]);
					graphics.fillRect(d, c, a_2, b);
					int count = a_3.size() > b_2.size() ? a_3.size() : b_2.size();
					int textX = d + 2;
					if ((e & 4) != 0) {
						textX += a_4[11] + 4;
					}
					// Losing focus sets a_4[14] to -1, so that regaining focus reruns d() and the
					// marquee starts again from offset 0.
					if (!focused) {
						a_4[14] = -1;
					} else if (a_4[14] < 0) {
						d();
					}
					// Row height is the font height + 1 or the tallest icon + 2, whichever is
					// larger. This matches c() so row counts agree.
					int rowHeight = DravoDex.a(DravoDex.a_9[a_4[6]]) + 1;
					a_4[8] = count;
					if (a_4[12] + 2 > rowHeight) {
						rowHeight = a_4[12] + 2;
					}
					a_4[10] = rowHeight;
					boolean iconLeft = false;
					boolean iconRight = false;
					if ((e & 6) != 0) {
						iconLeft = true;
					} else if ((e & 8) != 0) {
						iconRight = true;
					}
					// Rows are drawn from the first visible row a_4[9]; drawing stops once a row
					// would overhang the bottom by more than 2 px, and a_4[8] then holds how many
					// rows fit.
					for (int row = a_4[9]; row < count; row++) {
						int rowY = c + rowHeight * (row - a_4[9]);
						if (rowY > c + b - rowHeight + 2) {
							a_4[8] = row - a_4[9];
							break;
						}
						int textColor;
						BitmapFont font;
						if (row != a_4[5]) {
							textColor = a_4[0];
							font = DravoDex.a_9[a_4[6]];
							font.a((e & 0x10) != 0);
						} else {
							textColor = a_4[2];
							font = DravoDex.a_9[a_4[7]];
							font.a((e & 0x20) != 0);
							graphics.setColor(a_4[3]);
							if (focused) {
								graphics.fillRoundRect(d, rowY, a_2, rowHeight, 5, 5);
							} else {
								graphics.setStrokeStyle(1);
								graphics.drawRoundRect(d + 1, rowY + 1, a_2 - 2, rowHeight - 3, 5, 5);
							}
							// a_4[13] becomes 1 when the selected row is not fully inside the
							// area; the key handler reads it.
							a_4[13] = rowY >= areaY && rowY + rowHeight <= areaY + areaHeight ? 0 : 1;
						}
						if (row >= 0) {
							DravoDex.a_5 = font;
							String text = (String) a_3.elementAt(row);
							if (text != null) {
								DravoDex.a_5.a(graphics, textColor);
								if (row == a_4[5] && a_4[14] > 0) {
									// бегущая строка выбранного пункта
									if (iconLeft) {
										graphics.setClip(textX, rowY, a_2 + d - textX, b);
									} else if (iconRight) {
										graphics.setClip(textX, rowY, a_2 - a_4[11], b);
									}
									DravoDex.a_5.a(graphics, text, textX - a_4[15], rowY);
									// The clip is restored to the element's intersected rectangle,
									// which was narrowed here for the marquee.
									graphics.setClip(clipLeft, clipTop, clipWidth, clipHeight);
								} else {
									DravoDex.a_5.a(graphics, text, textX, rowY);
								}
							}
							Image image = (Image) b_2.elementAt(row);
							if (image != null) {
								if (iconLeft) {
									graphics.drawImage(image, d + 2, rowY, 20);
								} else if (iconRight) {
									graphics.drawImage(image, d + a_2 - 2, rowY, 24);
								}
							}
						}
					}
					if (focused) {
						DravoDex.a(graphics, d, c, a_2, b, areaX, areaY, areaWidth, areaHeight);
					}
					break;
				}
				case 9: {
					int textColor = a_4[0];
					int backColor = a_4[1];
					BitmapFont font = DravoDex.a_9[a_4[2]];
					int translateX = graphics.getTranslateX();
					int translateY = graphics.getTranslateY();
					if (backColor != -1) {
						graphics.setColor(backColor);
						if ((e & 8) != 0) {
							// Soft-key labels undo the current translation and draw in screen
							// coordinates; flag 8 fills a strip across the full screen width.
							graphics.setClip(-translateX, c - translateY, DravoDex.b_9(), b);
							graphics.fillRect(-translateX, c - translateY, DravoDex.b_9(), b);
						} else {
							graphics.fillRect(d - translateX, c - translateY, a_2, b);
						}
					}
					DravoDex.a_5 = font;
					DravoDex.a_5.a(graphics, textColor);
					DravoDex.a_5.a(graphics, (String) a_3.elementAt(0), d - translateX, c - translateY);
					return;
				}
				case 10: {
					graphics.setStrokeStyle(0);
					graphics.setColor(DravoDex.w);
					graphics.fillRect(d, c, a_2, b);
					graphics.setColor(DravoDex.a_10);
					graphics.drawLine(d, c + b - 1, d + a_2, c + b - 1);
					graphics.drawLine(d + a_2 - 1, c, d + a_2 - 1, c + b);
					graphics.setColor(DravoDex.G);
					graphics.drawLine(d, c, d + a_2, c);
					graphics.drawLine(d, c, d, c + b);
					int textX = d + 6;
					int textY = c + 3;
					for (int n = 0; n < a_3.size(); n++) {
						BitmapFont font;
						if (n == a_4[2]) {
							font = DravoDex.a_9[a_4[4]];
							graphics.setColor(DravoDex.D);
							graphics.fillRoundRect(textX - 3, textY, a_2 - 6, DravoDex.a(font), 5, 5);
						} else {
							font = DravoDex.a_9[a_4[3]];
						}
						font.a(false);
						DravoDex.a_5 = font;
						DravoDex.a_5.a(graphics, a_4[0]);
						String text = (String) a_3.elementAt(n);
						if (!text.equals("-")) {
							DravoDex.a_5.a(graphics, text, textX, textY);
							if (b_2.elementAt(2 * n) != null) {
								// стрелка подменю
								graphics.setColor(a_4[0]);
								int arrowX = d + a_2 - 5;
								int arrowY = textY + (DravoDex.a(font) + 1) / 2;
								for (int k = 0; k < DravoDex.a(font) / 2 - 2; k++) {
									graphics.drawLine(arrowX - k, arrowY - k, arrowX - k, arrowY + k);
								}
							} else if (b_2.elementAt(2 * n + 1) != null) {
								// флажок
								graphics.setColor(a_4[0]);
								int boxSize = DravoDex.a(font) - 4;
								graphics.drawRect(d + a_2 - boxSize - 5, textY + 1, boxSize, boxSize);
								if (((Boolean) b_2.elementAt(2 * n + 1)).booleanValue()) {
									graphics.fillRect(d + a_2 - boxSize - 5 + 3, textY + 1 + 3, boxSize - 5, boxSize - 5);
								}
							} else if ((e & 1) != 0) {
								// галочка выбранного пункта
								if (a_4[5] == n) {
									graphics.setColor(a_4[0]);
								} else {
									graphics.setColor(12380407);
								}
								int markSize = DravoDex.a(font) - 1;
								graphics.drawLine(d + a_2 - markSize - 2, textY + markSize / 2,
										d + a_2 - markSize - 2 + markSize / 3, textY + markSize);
								graphics.drawLine(d + a_2 - markSize - 2 + markSize / 3, textY + markSize,
										d + a_2 - 3, textY);
							}
							textY += DravoDex.a(font);
						} else {
							// разделитель
							graphics.setColor(DravoDex.G);
							graphics.drawLine(textX, textY + 2, d + a_2 - 5, textY + 2);
							graphics.setColor(DravoDex.a_10);
							graphics.drawLine(textX, textY + 3, d + a_2 - 5, textY + 3);
							textY += 6;
						}
					}
					break;
				}
				default:
					break;
			}
		}

		// время до следующего шага анимации, -1 если анимации нет
		public final int a_4()
		{
			switch (a) {
				case 2:
					if ((e & 8) != 0) {
						// Stamps are stored split across two ints as now / 2147483647 and now %
						// 2147483647 and rebuilt as hi * 2147483647L + lo, so no int overflows.
						// For example, 5000000000 is stored as 2 and 705032706. A rebuilt value of
						// 0 means the clock has not started, so the first call only records the
						// time.
						long start = a_4[5] * 2147483647L + a_4[6];
						if (start == 0L) {
							long now = DravoDex.b();
							a_4[5] = (int) (now / 2147483647L);
							a_4[6] = (int) (now % 2147483647L);
							return a_4[1];
						}
						long elapsed = DravoDex.a_2(start);
						// A negative frame delay in a_4[1] never advances the frame. DravoDex.e is
						// set only when a frame actually changes, so the screen repaints only
						// then.
						if (elapsed >= a_4[1] && a_4[1] >= 0) {
							a_4[2]++;
							if (a_4[2] >= a_4[3] * a_4[4]) {
								a_4[2] = 0;
							}
							DravoDex.e = true;
							long now = DravoDex.b();
							a_4[5] = (int) (now / 2147483647L);
							a_4[6] = (int) (now % 2147483647L);
							return a_4[1];
						}
						return (int) (a_4[1] - elapsed);
					}
					break;
				case 3:
				case 11: {
					// A container reports the shortest wait among its visible children, or -1 when
					// none of them animate.
					int minDelay = -1;
					for (int n = a_4[5]; n <= a_4[6] && n >= 0; n++) {
						int delay = a_6(n).a_4();
						if (delay >= 0 && (minDelay < 0 || delay < minDelay)) {
							minDelay = delay;
						}
					}
					return minDelay;
				}
				case 8:
					// The marquee runs only while a_4[14] > 0, which d() sets when the selected
					// text is too wide. The same split-timestamp scheme is used here in a_4[16]
					// and a_4[17].
					if (a_4[14] > 0) {
						long start = a_4[16] * 2147483647L + a_4[17];
						if (start == 0L) {
							long now = DravoDex.b();
							a_4[16] = (int) (now / 2147483647L);
							a_4[17] = (int) (now % 2147483647L);
							return 200;
						}
						long elapsed = DravoDex.a_2(start);
						if (elapsed >= 200L) {
							a_4[15] += 5;
							// The offset grows 5 px every 200 ms and wraps to -10, so the text
							// restarts 10 px to the right. For example, text 300 px wide with 16
							// px icons gives a_4[14] = 280; on a 120 px list it wraps once the
							// offset reaches 220.
							if (a_4[15] >= a_4[14] - a_2 / 2) {
								a_4[15] = -10;
							}
							DravoDex.e = true;
							long now = DravoDex.b();
							a_4[16] = (int) (now / 2147483647L);
							a_4[17] = (int) (now % 2147483647L);
							return 200;
						}
						return (int) (200L - elapsed);
					}
					break;
				default:
					break;
			}
			return -1;
		}

		// обработка клавиши (1 - вверх, 2 - влево, 5 - вправо, 6 - вниз, 8 - выбор)
		public final boolean a(int key, long time, Widget parent, boolean flag)
		{
			switch (a) {
				case 1:
				case 2:
				case 6:
					if (key == 8) {
						DravoDex.this.a(parent, this, 4, time);
					}
					break;
				case 3:
				case 11:
					// The focused child is offered the key first; the container acts only when the
					// child does not consume it.
					if (a_4[2] >= 0 && a_6(a_4[2]).a(key, time, this, true)) {
						return true;
					}
					switch (key) {
						case 1:
							if (b(true)) {
								DravoDex.a_2.repaint();
								DravoDex.a_2.serviceRepaints();
								return true;
							}
							// When focus cannot move up, the view scrolls by one step, clamped at
							// 0, and code 256 is sent. Scrolling down is clamped so the view never
							// passes the content height and sends code 512.
							if (a_4[4] > 0) {
								a_4[4] -= a_4[11];
								if (a_4[4] < 0) {
									a_4[4] = 0;
								}
								b_3();
								DravoDex.this.a(this, null, 256, DravoDex.b());
								DravoDex.a_2.repaint();
								DravoDex.a_2.serviceRepaints();
								return true;
							}
							return false;
						case 2:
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
							if (a_4[4] + b < a_4[9]) {
								a_4[4] += a_4[11];
								if (a_4[4] + b > a_4[9]) {
									a_4[4] = a_4[9] - b;
								}
								b_3();
								DravoDex.this.a(this, null, 512, DravoDex.b());
								DravoDex.a_2.repaint();
								DravoDex.a_2.serviceRepaints();
								return true;
							}
							return false;
						default:
							return false;
					}
				case 4:
					if (key == 8) {
						DravoDex.b_3 = this;
						DravoDex.K = parent;
						String text = "";
						for (int n = 0; n < a_3.size(); n++) {
							text = new StringBuffer().append(text).append((String) a_3.elementAt(n)).toString();
							if (n != a_3.size() - 1) {
								text = new StringBuffer().append(text).append('\n').toString();
							}
						}
						int inputType = a_4[8];
						String title = (String) b_2.elementAt(0);
						DravoDex.b_3 = this;
						DravoDex.K = parent;
						DravoDex.this.a(parent, this, 32, DravoDex.b());
						// Input types 10, 11 and 12 are not TextField constraints. They select a
						// DateField in DATE, TIME or DATE_TIME mode; every other value is passed
						// to the TextBox as constraints.
						if (inputType != 10 && inputType != 11 && inputType != 12) {
							DravoDex.a_11 = new TextBox(title, text, a_4[9], inputType);
							DravoDex.a_11.addCommand(DravoDex.a_12);
							DravoDex.a_11.addCommand(DravoDex.b_4);
							DravoDex.a_11.setCommandListener(DravoDex.a_2);
							DravoDex.a_3.setCurrent(DravoDex.a_11);
							break;
						}
						// ввод даты и/или времени
						DravoDex.a_13 = new Form(title);
						if (inputType == 10) {
							inputType = 1;
						} else if (inputType == 11) {
							inputType = 2;
						} else if (inputType == 12) {
							inputType = 3;
						}
						DateField field = new DateField(title, inputType);
						String value = a_3.size() > 0 ? (String) a_3.elementAt(0) : "";
						Date date = new Date();
						if (value != null && value != "") {
							if (inputType == 1) {
								long parsed = DravoDex.a(value);
								if (parsed != 0L) {
									date.setTime(parsed);
								}
								field.setDate(date);
							} else if (inputType == 2) {
								long parsed = DravoDex.b(value);
								if (parsed != 0L) {
									date.setTime(parsed);
								}
								field.setDate(date);
							} else {
								int space;
								// A date-time value is a date and a time separated by the first
								// space. If either part parses to 0, the field gets 0 instead of a
								// partial value.
								if (inputType == 3 && (space = value.indexOf(' ')) >= 0) {
									long dateTime;
									try {
										String datePart = value.substring(0, space).trim();
										String timePart = value.substring(space).trim();
										long dateValue = DravoDex.a(datePart);
										long timeValue = DravoDex.b(timePart);
										if (dateValue != 0L && timeValue != 0L) {
											dateTime = dateValue + timeValue;
										} else {
											dateTime = 0L;
										}
									} catch (Exception ex) {
										dateTime = 0L;
									}
									date.setTime(dateTime);
									field.setDate(date);
								}
							}
						}
						DravoDex.a_13.append(field);
						DravoDex.a_13.addCommand(DravoDex.a_12);
						DravoDex.a_13.addCommand(DravoDex.b_4);
						DravoDex.a_13.setCommandListener(DravoDex.a_2);
						DravoDex.a_3.setCurrent(DravoDex.a_13);
					}
					break;
				case 5:
					if ((e & 3) != 0) {
						if (key == 1) {
							if (a_4[8] == 0) {
								return false;
							}
							a_4[8]--;
							// The repaint must finish before a_4[9] is tested, because painting is
							// what records whether the cursor row is fully inside the visible
							// area. If it is not, the move is undone and false lets the container
							// scroll instead.
							DravoDex.this.a(parent, this, 128, DravoDex.b());
							DravoDex.a_2.repaint();
							DravoDex.a_2.serviceRepaints();
							if (a_4[9] != 0) {
								a_4[8]++;
								return false;
							}
							return true;
						}
						if (key == 6) {
							if (a_4[8] >= a_3.size() - 1) {
								a_4[8] = a_3.size() - 1;
								return false;
							}
							a_4[8]++;
							DravoDex.this.a(parent, this, 128, DravoDex.b());
							DravoDex.a_2.repaint();
							DravoDex.a_2.serviceRepaints();
							if (a_4[9] != 0) {
								a_4[8]--;
								return false;
							}
							return true;
						}
						if (key == 8) {
							if ((e & 1) != 0) {
								a_4[7] = a_4[8];
							} else {
								a(a_4[8], !a_3(a_4[8]));
							}
							DravoDex.a_2.repaint();
							DravoDex.a_2.serviceRepaints();
							return true;
						}
						if (key == 2) {
							a_4[8] = 0;
							break;
						}
						if (key == 5) {
							a_4[8] = a_3.size() - 1;
						}
						break;
					}
					// Selecting a drop-down opens a full-screen implicit List; its OK result is
					// stored in a_4[7] by the command handler.
					if ((e & 4) != 0 && key == 8) {
						DravoDex.this.a(parent, this, 32, DravoDex.b());
						DravoDex.a_14 = new List("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435", 3);
						DravoDex.b_3 = this;
						DravoDex.K = parent;
						for (int n = 0; n < a_3.size(); n++) {
							DravoDex.a_14.append((String) a_3.elementAt(n),
									b_2.size() >= a_3.size() ? (Image) b_2.elementAt(n) : null);
						}
						DravoDex.a_14.addCommand(DravoDex.a_12);
						DravoDex.a_14.setSelectCommand(DravoDex.a_12);
						DravoDex.a_14.addCommand(DravoDex.b_4);
						DravoDex.a_14.setCommandListener(DravoDex.a_2);
						DravoDex.a_3.setCurrent(DravoDex.a_14);
						return true;
					}
					break;
				case 8: {
					int last = (a_3.size() > b_2.size() ? a_3.size() : b_2.size()) - 1;
					if (key == 8) {
						DravoDex.this.a(parent, this, 4, time);
						break;
					}
					if (key == 1) {
						if (a_4[5] == 0) {
							if ((e & 0x40) == 0) {
								return false;
							}
							DravoDex.this.a(this, last);
						} else {
							a_4[5]--;
						}
						if (a_4[9] > a_4[5]) {
							a_4[9]--;
						}
						// As with the choice element, painting sets a_4[13] for the selected row.
						// When that row ends up partly outside the area, the selection step is
						// reverted and the key is left to the parent.
						DravoDex.this.a(parent, this, 128, DravoDex.b());
						d();
						DravoDex.a_2.repaint();
						DravoDex.a_2.serviceRepaints();
						if (a_4[13] != 0) {
							a_4[5]++;
							d();
							return false;
						}
						return true;
					}
					if (key == 6) {
						if (a_4[5] >= last) {
							if ((e & 0x40) == 0) {
								return false;
							}
							DravoDex.this.a(this, 0);
						} else {
							a_4[5]++;
						}
						if (a_4[9] + a_4[8] - 1 < a_4[5]) {
							if (a_4[8] + a_4[9] > last) {
								return false;
							}
							a_4[9]++;
						}
						DravoDex.this.a(parent, this, 128, DravoDex.b());
						d();
						DravoDex.a_2.repaint();
						DravoDex.a_2.serviceRepaints();
						if (a_4[13] != 0) {
							a_4[5]--;
							d();
							return false;
						}
						return true;
					}
					break;
				}
				case 9:
					if (key == 21 && (e & 1) != 0 || key == 22 && (e & 2) != 0 || key == 23 && (e & 4) != 0) {
						DravoDex.this.a(parent, this, 4, time);
						return true;
					}
					break;
				case 10:
					if (key == 1) {
						// Up and down wrap around the ends, and "-" entries are separators that
						// are skipped by repeating the same key.
						if (a_4[2] == 0) {
							a_4[2] = a_3.size() - 1;
						} else {
							a_4[2]--;
						}
						// разделитель пропускается
						if (a(a_4[2]).equals("-")) {
							return a(key, time, parent, flag);
						}
						DravoDex.a_2.repaint();
						DravoDex.a_2.serviceRepaints();
						return true;
					}
					if (key == 6) {
						if (a_4[2] == a_3.size() - 1) {
							a_4[2] = 0;
						} else {
							a_4[2]++;
						}
						if (a(a_4[2]).equals("-")) {
							return a(key, time, parent, flag);
						}
						DravoDex.a_2.repaint();
						DravoDex.a_2.serviceRepaints();
						return true;
					}
					if (key == 2) {
						DravoDex.this.a_9();
						DravoDex.a_2.repaint();
						DravoDex.a_2.serviceRepaints();
						return true;
					}
					if (key == 5) {
						// открытие подменю рядом с пунктом
						Widget submenu = (Widget) b_2.elementAt(2 * a_4[2]);
						if (submenu != null) {
							submenu.c();
							// The submenu opens 2 px right of the menu or, when that would leave
							// the screen, flush with the right edge minus 2 px. It is centred on
							// the item row and kept on screen. For example, a menu at y 40 and 120
							// px high with 6 items, opening item 3 with a 50 px submenu, places it
							// at 75.
							if (d + a_2 + 2 + submenu.a_2 < DravoDex.b_9()) {
								submenu.d = d + a_2 + 2;
							} else {
								submenu.d = DravoDex.b_9() - 2 - submenu.a_2;
							}
							submenu.c = c + b * a_4[2] / a_3.size() - submenu.b / 2;
							if (submenu.c < 0) {
								submenu.c = 0;
							}
							if (submenu.c + submenu.b > DravoDex.a_26()) {
								submenu.c = DravoDex.a_26() - submenu.b - 2;
							}
							DravoDex.this.d(submenu);
							return true;
						}
						break;
					}
					if (key == 8) {
						// Selecting an item with a submenu acts like the right key, a check item
						// flips its Boolean, and flag 1 marks the item as chosen; any other item
						// sends code 4.
						if (b_2.elementAt(a_4[2] * 2) != null) {
							return a(5, time, parent, flag);
						}
						if (b_2.elementAt(a_4[2] * 2 + 1) != null) {
							Boolean checked = (Boolean) b_2.elementAt(a_4[2] * 2 + 1);
							b_2.setElementAt(new Boolean(!checked.booleanValue()), a_4[2] * 2 + 1);
							DravoDex.a_2.repaint();
							DravoDex.a_2.serviceRepaints();
							return true;
						}
						if ((e & 1) != 0) {
							a_4[5] = a_4[2];
							DravoDex.a_2.repaint();
							DravoDex.a_2.serviceRepaints();
							return true;
						}
						DravoDex.this.a(this, this, 4, time);
						return true;
					}
					break;
				default:
					break;
			}
			return false;
		}

		// команды полноэкранных редакторов
		public final void a(Command command, Displayable displayable)
		{
			switch (a) {
				case 4:
					if (displayable.equals(DravoDex.a_11)) {
						// Any command except the cancel command b_4 stores the edited text,
						// re-wraps it and reports the change with code 64. Either way, the display
						// returns to the main canvas.
						if (command != DravoDex.b_4) {
							a_3.removeAllElements();
							a_3.addElement(DravoDex.a_11.getString());
							a_5();
							DravoDex.this.a(DravoDex.K, this, 64, DravoDex.b());
						}
						DravoDex.a_3.setCurrent(DravoDex.a_2);
						DravoDex.a_2.repaint();
						DravoDex.a_2.serviceRepaints();
						return;
					}
					if (displayable.equals(DravoDex.a_13)) {
						if (command != DravoDex.b_4) {
							a_3.removeAllElements();
							DateField field = (DateField) DravoDex.a_13.get(0);
							long time = field.getDate().getTime();
							if (field.getInputMode() == 1) {
								a_3.addElement(DravoDex.b(time));
							} else if (field.getInputMode() == 2) {
								a_3.addElement(DravoDex.a_3(time));
							} else {
								// Date-time results are written as the date text, a space, then
								// the time text, which is the same layout the key handler splits
								// on.
								Calendar calendar = Calendar.getInstance();
								calendar.setTime(new Date(time));
								long dayTime = time - DravoDex.a(new StringBuffer().append("").append(calendar.get(Calendar.DAY_OF_MONTH))
										.append(".").append(calendar.get(Calendar.MONTH)).append(".").append(calendar.get(Calendar.YEAR))
										.toString());
								a_3.addElement(new StringBuffer().append(DravoDex.b(time - dayTime)).append(" ")
										.append(DravoDex.a_3(dayTime)).toString());
							}
							DravoDex.this.a(DravoDex.K, this, 64, DravoDex.b());
						}
						DravoDex.a_3.setCurrent(DravoDex.a_2);
						DravoDex.a_2.repaint();
						DravoDex.a_2.serviceRepaints();
						return;
					}
					break;
				case 5:
					if ((e & 4) != 0) {
						if (command.equals(DravoDex.a_12)) {
							a_4[7] = DravoDex.a_14.getSelectedIndex();
							DravoDex.this.a(DravoDex.K, this, 64, DravoDex.b());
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
					break;
				default:
					break;
			}
		}

		// надпись
		public final void a(int x, int y, int width, int height, String text, int flags)
		{
			a = 1;
			a_4 = new int[10];
			e = flags;
			a_3 = new Vector();
			a_3.addElement(text);
			d = x;
			c = y;
			a_2 = width;
			b = height;
			// -1 in a colour slot means no background fill.
			a_4[1] = -1;
			a_4[4] = -1;
		}

		// перенос текста по ширине элемента
		public final void a_5()
		{
			// Flag 0x40 keeps the lines exactly as given. An input field wraps 7 px narrower to
			// match its inner text area, and that width is restored after wrapping.
			if ((e & 0x40) != 0) {
				return;
			}
			if (a == 4) {
				a_2 -= 7;
			}
			Vector lines = new Vector();
			String breakMark = "| ";
			String breakChar = "|";
			BitmapFont font = DravoDex.a_9[a_4[2]];
			boolean indented = a == 1 && (e & 0x80) != 0;
			for (int n = 0; n < a_3.size(); n++) {
				String text = (String) a_3.elementAt(n);
				if ((e & 4) != 0) {
					text = DravoDex.a(text, '|');
				}
				if (indented && n == 0) {
					DravoDex.a(text, lines, a_2, a_2 - a_4[8], breakMark, font);
				} else {
					DravoDex.a(text, lines, a_2, 0, breakMark, font);
				}
			}
			if (a == 4) {
				a_2 += 7;
			}
			a_3 = lines;
			for (int n = 0; n < a_3.size(); n++) {
				a_3.setElementAt(DravoDex.a((String) a_3.elementAt(n), breakChar), n);
			}
			// a_4[9] records the free space to the right of the last line, never negative. When
			// there is only one line, the first-line indent a_4[8] is subtracted as well. The
			// background fill uses it so that an indented label paints only behind its text.
			if (indented) {
				if (a_3.size() > 1) {
					a_4[9] = a_2 - font.a((String) a_3.elementAt(a_3.size() - 1));
				} else {
					a_4[9] = a_2 - font.a((String) a_3.elementAt(a_3.size() - 1)) - a_4[8];
				}
				if (a_4[9] < 0) {
					a_4[9] = 0;
				}
			}
		}

		// картинка
		public final void a(int x, int y, int width, int height, Image image, int flags)
		{
			a = 2;
			a_4 = new int[7];
			e = flags;
			b_2 = new Vector();
			b_2.addElement(image);
			d = x;
			c = y;
			a_2 = width;
			b = height;
			// Frame columns and rows come from the image size divided by the frame size, so width
			// and height must be non-zero. For example, a 96x32 strip of 32x32 frames gives 3
			// columns, 1 row and frames 0..2.
			a_4[3] = image.getWidth() / a_2;
			a_4[4] = image.getHeight() / b;
		}

		public final void d(int delay)
		{
			switch (a) {
				case 2:
					a_4[1] = delay;
					break;
				default:
					break;
			}
		}

		public final void c(int frame)
		{
			switch (a) {
				case 2:
					a_4[2] = frame;
					break;
				default:
					break;
			}
		}

		// контейнер
		public final void c(int x, int y, int width, int height, int flags)
		{
			a = 3;
			d = x;
			c = y;
			a_2 = width;
			b = height;
			e = flags;
			a_3 = new Vector();
			a_4 = new int[12];
			a_4[0] = -1;
			a_4[1] = -1;
		}

		public final void a(Widget child)
		{
			a_3.addElement(child);
		}

		// фокус на следующий элемент
		public final boolean c_2()
		{
			if (a_4[5] < 0) {
				return false;
			}
			int n = a_4[2];
			do {
				n++;
			} while (n <= a_4[6] && !a_6(n).a_2());
			if (n <= a_4[6] && a_6(n).a_2()) {
				a_7(n);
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

		// фокус на предыдущий элемент
		public final boolean b()
		{
			if (a_4[5] < 0) {
				return false;
			}
			int n = a_4[2];
			do {
				n--;
			} while (n >= a_4[5] && !a_6(n).a_2());
			if (n >= a_4[5] && a_6(n).a_2()) {
				a_7(n);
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

		// фокус на ближайший элемент ниже
		public final boolean a(boolean moveFocus)
		{
			if (a_4[5] < 0) {
				return false;
			}
			int current = a_4[2];
			if (current < 0) {
				for (int n = a_4[5]; n <= a_4[6]; n++) {
					if (a_6(n).a_2() && b_2(n)) {
						a_7(n);
						return true;
					}
				}
				return false;
			}
			int previous = a_4[2];
			// First pass: find the smallest vertical gap to a focusable child that starts below
			// the focused one and shows more than half its height (or half the viewport, if
			// smaller) in view. Gaps larger than the viewport plus the focused height are refused.
			int minDistance = a_4[9];
			Widget focused = a_6(current);
			for (int n = current + 1; n <= a_4[6]; n++) {
				Widget other = a_6(n);
				int distance = other.c - focused.c;
				int minVisible = other.b < b / 2 ? other.b / 2 : b / 2;
				if (other.a_2() && distance < minDistance && other.c >= focused.c + focused.b && a_4[4] + b - other.c > minVisible) {
					minDistance = distance;
				}
			}
			if (minDistance > b + focused.b) {
				return false;
			}
			// Second pass: among children at exactly that gap, the one whose horizontal centre is
			// closest to the focused centre wins.
			int minOffset = a_4[8];
			for (int n = current + 1; n <= a_4[6]; n++) {
				Widget other = a_6(n);
				int offset = Math.abs(other.d + other.a_2 / 2 - (focused.d + focused.a_2 / 2));
				int minVisible = other.b < b / 2 ? other.b / 2 : b / 2;
				if (other.a_2() && other.c - focused.c == minDistance && offset < minOffset && a_4[4] + b - other.c > minVisible) {
					minOffset = offset;
					if (moveFocus) {
						a_7(n);
					}
				}
			}
			return a_4[2] != previous;
		}

		// фокус на ближайший элемент выше
		public final boolean b(boolean moveFocus)
		{
			if (a_4[5] < 0) {
				return false;
			}
			int current = a_4[2];
			if (current < 0) {
				for (int n = a_4[6]; n >= a_4[5]; n--) {
					if (a_6(n).a_2() && b_2(n)) {
						a_7(n);
						return true;
					}
				}
				return false;
			}
			int previous = a_4[2];
			// Upward search mirrors the downward one; its starting limit is the content height
			// plus 5.
			int minDistance = a_4[9] + 5;
			Widget focused = a_6(current);
			for (int n = current - 1; n >= a_4[5]; n--) {
				Widget other = a_6(n);
				int distance = focused.c - other.c;
				int minVisible = other.b < b / 2 ? other.b / 2 : b / 2;
				if (other.a_2() && distance < minDistance && focused.c >= other.c + other.b && a_4[4] - minVisible < other.c) {
					minDistance = distance;
				}
			}
			if (minDistance > b + focused.b) {
				return false;
			}
			int minOffset = a_4[8];
			for (int n = current - 1; n >= a_4[5]; n--) {
				Widget other = a_6(n);
				int offset = Math.abs(other.d + other.a_2 / 2 - (focused.d + focused.a_2 / 2));
				int minVisible = other.b < b / 2 ? other.b / 2 : b / 2;
				if (other.a_2() && focused.c - other.c == minDistance && offset < minOffset && a_4[4] - minVisible < other.c) {
					minOffset = offset;
					if (moveFocus) {
						a_7(n);
					}
				}
			}
			return a_4[2] != previous;
		}

		// виден ли дочерний элемент в прокручиваемой области
		public final boolean b_2(int index)
		{
			Widget child = a_6(index);
			return child.d + child.a_2 > a_4[3] && child.d < a_4[3] + a_2 && child.c + child.b > a_4[4] && child.c < a_4[4] + b;
		}

		// диапазон видимых дочерних элементов
		public final void b_3()
		{
			a_4[5] = -1;
			a_4[6] = -1;
			if (a_3.size() == 0) {
				a_4[2] = -1;
				return;
			}
			// Focus is dropped when the focused child has scrolled fully out of view. The range
			// spans the first to last intersecting index, so hidden children between them are
			// included.
			if (a_4[2] >= 0 && !b_2(a_4[2])) {
				a_4[2] = -1;
			}
			for (int n = 0; n < a_3.size(); n++) {
				if (b_2(n)) {
					if (a_4[5] < 0) {
						a_4[5] = n;
					}
					a_4[6] = n;
				}
			}
		}

		public final Widget a_6(int index)
		{
			return (Widget) a_3.elementAt(index);
		}

		// перевод фокуса с уведомлением о потере и получении
		public final void a_7(int index)
		{
			// Re-focusing the same index sends nothing. Otherwise the old child gets code 2 before
			// the new one gets code 1.
			if (a_4[2] == index) {
				return;
			}
			if (a_4[2] >= 0 && a_4[2] < a_3.size()) {
				DravoDex.this.a(this, (Widget) a_3.elementAt(a_4[2]), 2, DravoDex.b());
			}
			a_4[2] = index;
			if (a_4[2] >= 0 && a_4[2] < a_3.size()) {
				DravoDex.this.a(this, (Widget) a_3.elementAt(a_4[2]), 1, DravoDex.b());
			}
		}

		// поле ввода
		public final void a(int x, int y, int width, int height, String text, int flags, int constraints, int maxSize, String title)
		{
			a = 4;
			a_4 = new int[10];
			e = flags;
			a_3 = new Vector();
			b_2 = new Vector();
			a_3.addElement(text);
			b_2.addElement(title);
			d = x;
			c = y;
			a_2 = width;
			b = height;
			a_4[1] = -1;
			a_4[4] = -286331154;
			a_4[8] = constraints;
			a_4[9] = maxSize;
		}

		// полоса прокрутки
		public final void a(int x, int y, int width, int height, int flags)
		{
			a = 7;
			a_4 = new int[9];
			a_3 = new Vector();
			d = x;
			c = y;
			a_2 = width;
			b = height;
			e = flags;
			a_4[0] = 3355596;
			a_4[1] = 4210757;
		}

		public final void b(Widget target)
		{
			a_3.removeAllElements();
			a_3.addElement(target);
		}

		// подпись софт-клавиши
		public final void a(String text, int flags)
		{
			a = 9;
			a_4 = new int[3];
			e = flags;
			a_3 = new Vector();
			a_3.addElement(text);
			b_2 = new Vector();
			b_2.addElement(null);
			a_4[1] = -1;
		}

		// меню
		public final void a(int x, int y, int flags, int anchor)
		{
			a = 10;
			a_4 = new int[8];
			a_4[1] = anchor;
			d = x;
			c = y;
			e = flags;
			a_3 = new Vector();
			b_2 = new Vector();
		}

		// список
		public final void b(int x, int y, int width, int height, int flags)
		{
			a = 8;
			a_4 = new int[18];
			d = x;
			c = y;
			a_2 = width;
			b = height;
			a_4[1] = 14347252;
			a_4[0] = 0;
			a_4[3] = 11448571;
			a_4[0] = 0;
			a_4[14] = -1;
			e = flags;
			a_3 = new Vector();
			b_2 = new Vector();
		}

		// длина прокрутки бегущей строки выбранного пункта
		public final void d()
		{
			a_4[15] = 0;
			if (a_4[5] < a_3.size() && a_4[5] >= 0) {
				String text = (String) a_3.elementAt(a_4[5]);
				// The marquee length is the text width minus the icon column and 4 px, and it is 0
				// when the text fits. For example, 300 px of text with 16 px icons in a 120 px
				// list gives 280.
				int available = a_2 - a_4[11] - 4;
				if (text != null) {
					a_4[14] = DravoDex.a_9[a_4[7]].a(text);
					if (a_4[14] > available) {
						a_4[14] -= a_4[11] + 4;
						return;
					}
					a_4[14] = 0;
					return;
				}
				a_4[14] = 0;
				return;
			}
			a_4[14] = 0;
		}
	}

	// font: measures and draws text, tinted by a(Graphics, int)
	public interface BitmapFont
	{
		int a(char c);
		int a();
		int a(String text);
		void a(Graphics graphics, String text, int x, int y);
		void a(Graphics graphics, String text, int x, int y, int anchor);
		void a(Graphics graphics, int color);
		void a(boolean flag);
	}

    public final void b_2(Widget parent) {
        parent.a_3.removeAllElements();

        // Type-3 views also reset a_4[2], a_4[5] and a_4[6] when their children are cleared.
        if (parent.a == 3) {
            parent.a_4[2] = 0;
            parent.a_4[5] = 0;
            parent.a_4[6] = 0;
        }
    }

    public final void a_11(Widget view, String text) {
        // Only types 1 and 6 hold text, kept as the single element of b_2; other types ignore the
        // call.
        switch (view.a) {
        case 1:
        case 6:
            if (view.b_2 == null) {
                view.b_2 = new Vector();
            }
            view.b_2.removeAllElements();
            view.b_2.addElement(text);
            break;
        }
    }

    /**
     * Returns "" for a null view, other types or no text.
     */
    public final String a_12(Widget view) {
        if (view == null) {
            return "";
        }

        switch (view.a) {
        case 1:
        case 6:
            return view.b_2 == null || view.b_2.size() == 0 ? "" : (String) view.b_2.elementAt(0);
        }

        return "";
    }

    public final void a(Widget parent, Widget view, int offsetX, int offsetY,
            int direction, int pos) {
        view.c();

        // A type-1 view with no width takes the parent width less its current x and 3.
        if (view.a == 1 && view.a_2 == 0) {
            view.a_2 = parent.a_2 - view.d - 3;
        }

        if (parent.a_3.size() == 0) { /* Stick to parent. */
            view.d = offsetX;
            view.c = offsetY;

            // With flags 1 and 64, x is doubled here and set to offsetX twice, e.g. offsetX 4
            // gives x 8.
            if ((direction & 1) != 0) {
                if ((direction & 64) != 0) {
                    view.d += offsetX;
                }
            }

            parent.a(view);
            return;
        }

        // pos counts back from the newest child: 1 places relative to the last one added.
        Widget sibling = (Widget) parent.a_3.elementAt(parent.a_3.size() - pos);
        sibling.c();

        if ((direction & 1) != 0) {
            view.d = sibling.d;
        } else {
            if ((direction & 4) != 0) {
                view.d = sibling.d + sibling.a_2 / 2;
            } else {
                view.d = sibling.d + sibling.a_2;
            }
        }

        if ((direction & 8) != 0) {
            view.c = sibling.c;
        } else {
            if ((direction & 32) != 0) {
                view.c = sibling.c + sibling.b;
            } else {
                view.c = sibling.c + sibling.b;
            }
        }

        // The view goes below the lowest child. offsetX is added again at the end, so x ends up as
        // 2 * offsetX.
        if ((direction & 64) != 0) {
            view.d = offsetX;

            /* Place below the lowest child. */
            int bottom = 0;

            for (int i = 0; i < parent.a_3.size(); i++) {
                Widget row = (Widget) parent.a_3.elementAt(i);

                if ((row.c + row.b) > bottom) {
                    bottom = row.c + row.b;
                }

                view.c = bottom;
            }
        }

        // Flag 2 after a wrapping text sibling continues on the sibling's last text line: the view
        // moves up by a(font) and starts at the sibling's x.
        if (sibling.a == 1 && (sibling.e & 0x80) != 0) {
            if ((direction & 2) != 0) {
                BitmapFont font = a_9[sibling.a_4[2]];

                view.c -= a(font);
                view.d = sibling.d;

                boolean wraps = view.a == 1 && (view.e & 0x80) != 0;
                int limit = sibling.a_4[9];
                int width = view.a_2;

                if (wraps) {
                    // First-line indent equals the sibling's width less the free space a_4[9] left
                    // after its last line.
                    view.a_4[8] = sibling.a_2 - sibling.a_4[9];
                    width = a_9[view.a_4[2]].a((String) view.a_3.elementAt(0));
                }

                // If the first line does not fit that free space, the indent is dropped and the
                // view moves back down by a(font).
                if (width > limit) {
                    if (wraps) {
                        font = a_9[view.a_4[2]];
                        view.a_4[8] = 0;

                        if (view.a_3.size() > 1) {
                            view.a_4[9] = view.a_2 - font.a((String) view.a_3.elementAt(view
                                    .a_3.size() - 1));
                        } else {
                            view.a_4[9] = view.a_2
                                    - font.a((String) view.a_3.elementAt(view.a_3.size() - 1))
                                    - view.a_4[8];
                        }

                        // Free space after the last line is never negative.
                        if (view.a_4[9] < 0) {
                            view.a_4[9] = 0;
                        }
                    }

                    font = a_9[sibling.a_4[2]];
                    view.c += a(font);
                }
            }
        }

        view.d += offsetX;
        view.c += offsetY;
        parent.a(view);
    }

    public final void a(Widget parent, Widget view, int offsetX, int offsetY,
            int direction) {
        a(parent, view, offsetX, offsetY, direction, 1);
    }

    public final void a(Widget view, int offsetX, int offsetY) {
        view.a_4[3] = offsetX;
        view.a_4[4] = offsetY;
    }

    /** Inserts hyphenChar at the syllable boundaries of source. */
    public static final String a(String source, char hyphenChar) {
        StringBuffer result = new StringBuffer();
        int len;

        // Empty input gives an empty string.
        if ((len = source.length()) == 0) {
            return result.toString();
        }

        byte[] marks = new byte[len];
        String consonants = "\u0442\u043d\u0441\u043b\u0432\u0440\u043c\u043a\u0434\u043f\u0433\u0431\u0437\u0447\u0436\u0448\u0445\u0446\u0449\u041d\u0412\u041f\u0444\u0421\u041a\u041c\u0424\u0414T\u0411\u041b\u0413\u0420\u0427\u0417\u0425\u0428\u0416\u0426\u0429trsnlcdTmhSRNbpyfCFPgDMwvLXkBWKGHxVzqYZQ";
        String vowels = "\u043e\u0435\u0430\u0438\u0443\u044f\u0439\u044e\u044d\u041e\u0410\u0418\u042f\u042d\u0415\u0423\u042e\u0419eoaiuAOIEUJj";

        // marks: 0 = not a letter, 1 = consonant, 2 = vowel, 3 = soft or hard sign.
        for (int i = 0; i < len; i++) {
            char c = source.charAt(i);

            if (consonants.indexOf(c) >= 0) { /* Consonant. */
                marks[i] = 1;
            } else {
                if (vowels.indexOf(c) >= 0) { /* Vowel. */
                    marks[i] = 2;
                } else {
                    if ("ьыъЫЬЪ".indexOf(c) >= 0) { /* Soft or hard sign. */
                        marks[i] = 3;
                    }
                }
            }
        }

        int letterRun = 0;
        boolean skipNext = false;

        for (int i = 0; i < len; i++) {
            result.append(source.charAt(i));

            // The last two chars never get a break, which also keeps marks[i + 2] inside the
            // array.
            if (i >= len - 2) {
                continue;
            }

            if (marks[i] == 0) { /* Not a letter. */
                letterRun = 0;
                continue;
            }

            letterRun++;

            if (skipNext) {
                skipNext = false;
                continue;
            }

            // The first letter of a word never gets a break; since letterRun is then at least 2,
            // marks[i - 1] is always a letter of the same word.
            if (letterRun <= 1) {
                continue;
            }

            boolean hasVowel = false;

            // Breaks only where a later vowel remains in the same word, so no syllable is left
            // without one; a vowel that is the single last letter of the word does not count.
            for (int j = i + 1; j < len - 1 && marks[j] != 0; j++) {
                if (marks[j] == 2 && (marks[j + 1] != 0 || j != i + 1)) {
                    hasVowel = true;
                    break;
                }
            }

            if (hasVowel) {
                // Break rules, in order: vowel-consonant before a consonant that is not followed
                // by a sign; consonant-vowel before consonant-vowel; consonant-vowel before
                // vowel-consonant; and directly after a soft or hard sign.
                if ((marks[i] == 1 && marks[i - 1] == 2 && marks[i + 1] == 1 && marks[i + 2] != 3)
                        || (marks[i] == 2 && marks[i - 1] == 1 && marks[i + 1] == 1 && marks[i + 2] == 2)
                        || (marks[i] == 2 && marks[i - 1] == 1 && marks[i + 1] == 2 && marks[i + 2] == 1)
                        || marks[i] == 3) {
                    result.append(hyphenChar);
                    // The position right after a break never takes another, so two hyphens never
                    // stand side by side.
                    skipNext = true;
                }
            }
        }

        return result.toString();
    }

    /**
     * Splits text into lines that fit into width (width2, when not 0, for the first line) and
     * adds them to list. The first char of hyphenChars is left out when measuring.
     */
    public static final void a(String text, Vector list, int width, int width2,
            String hyphenChars, BitmapFont font) {
        boolean noHyphens = hyphenChars == null || hyphenChars == "";
        int last = text.length() - 1;
        int curBreak = 0;
        int lineStart = 0;
        int pos = 0;
        int lineWidth = 0;
        int prevBreak = -1;

        if (hyphenChars == null) {
            hyphenChars = "";
        }

        // Texts of zero or one char are added unsplit.
        if (text.length() <= 1) {
            list.addElement(text);
            return;
        }

        while (pos < last) {
            if (lineWidth <= (width2 == 0 ? width : width2) && pos != last - 1) {
                pos++;

                char ch = text.charAt(pos);

                if (noHyphens || hyphenChars.indexOf(ch) >= 0) {
                    prevBreak = curBreak;
                    curBreak = pos;
                }

                // The first hyphen char is not measured; every other char, including plain
                // letters, adds its width.
                if (noHyphens || hyphenChars.indexOf(ch) != 0) {
                    lineWidth += font.a(ch);
                }

                continue;
            }

            if (pos == last - 1 && lineStart <= last) { /* Rest of the text. */
                pos = last + 1;

                String appendLine = text.substring(lineStart, pos);

                if (!noHyphens) {
                    // Removes the hyphen marks before measuring, so only visible chars count
                    // toward the width.
                    appendLine = a(appendLine, "" + hyphenChars.charAt(0));
                }

                boolean tooLong = false;

                if (font.a(appendLine) > (width2 == 0 ? width : width2)) {
                    if (curBreak >= 0) {
                        pos = curBreak;
                    }

                    tooLong = true;
                }

                lineWidth = 0;

                if (lineStart == pos && pos == 0) {
                    list.addElement(text.substring(lineStart));
                    return;
                }

                if (pos < lineStart) {
                    if (list.size() == 0) {
                        list.addElement(text);
                        return;
                    }

                    list.addElement(text.substring(lineStart));
                    return;
                }

                list.addElement(text.substring(lineStart, pos));

                // The rest fit on one line, so wrapping is done.
                if (!tooLong) {
                    return;
                }

                if (noHyphens) {
                    pos--;
                }

                lineStart = pos;
                continue;
            }

            // Breaks at the last break point; if that piece is still too wide, it falls back to
            // the one before it.
            if (curBreak > lineStart) {
                pos = curBreak;

                String appendLine = text.substring(lineStart, pos);

                if (!noHyphens) {
                    appendLine = a(appendLine, "" + hyphenChars.charAt(0));
                }

                if (font.a(appendLine) > (width2 == 0 ? width : width2) && prevBreak >= 0) {
                    pos = prevBreak;
                }

                lineWidth = 0;
                list.addElement(text.substring(lineStart, pos));

                if (noHyphens) {
                    pos--;
                }
            } else {
                // No break point fit within the narrower first-line width, so wrapping restarts
                // from the start with the normal width for every line.
                if (width2 != 0) { /* Start over with the normal width. */
                    width2 = 0;
                    lineStart = 0;
                    pos = 0;
                    lineWidth = 0;
                    curBreak = 0;
                    continue;
                }

                // No break point at all on this line, so it is cut hard one char before the
                // overflow.
                pos--;
                lineWidth = 0;
                list.addElement(text.substring(lineStart, pos));
            }

            width2 = 0;
            lineStart = pos + 1;
        }
    }

    /** Removes every char of charsToRemove from text. */
    public static final String a(String text, String charsToRemove) {
        int len = text.length();
        StringBuffer result = new StringBuffer();

        for (int i = 0; i < len; i++) {
            char c = text.charAt(i);
            if (charsToRemove.indexOf(c) < 0) {
                result.append(c);
            }
        }

        return result.toString();
    }

    /** Loads stations and lines from metro.bin. */
    public final void s() {
        // Fields are read in the exact order they are stored in metro.bin; any change to the reads
        // must match the file layout.
        InputStream in = a_6("metro.bin");

        int count;

        b_5 = new String[count = c(in)];
        i_2 = new int[count];

        for (int i = 0; i < count; i++) {
            b_5[i] = a_8(in, 1);
            // -1 marks a station with no value set yet.
            i_2[i] = -1;
        }

        int lineNum;

        c_3 = new String[lineNum = c(in)];
        g_2 = new int[lineNum];
        a_15 = new int[lineNum][];
        c_4 = new int[lineNum][];
        b_6 = new int[lineNum][];
        g_3 = new int[lineNum][];
        j_2 = new int[lineNum];
        d_2 = new int[lineNum][];
        i_3 = new int[lineNum][];
        u = new int[lineNum];
        h = new int[lineNum][];
        e_2 = new int[lineNum][];

        int titleNum = 0;

        for (int i = 0; i < lineNum; i++) {
            c_3[i] = a_8(in, 1);

            // Counts runs of equal consecutive titles; the pass that fills d_3 must use the same
            // rule, or d_3 is sized wrongly.
            if (i == 0 || !c_3[i].equals(c_3[i - 1])) {
                titleNum++;
            }

            g_2[i] = c(in);
            u[i] = a_7(in);
            j_2[i] = c(in);

            int stationNum = c(in);

            a_15[i] = new int[stationNum];
            c_4[i] = new int[stationNum];
            b_6[i] = new int[stationNum];
            g_3[i] = new int[stationNum];
            d_2[i] = new int[stationNum];
            i_3[i] = new int[stationNum];

            // o is indexed by the station position alone and is allocated anew for each line of
            // kind 2.
            if (g_2[i] == 2) {
                o = new int[stationNum];
            }

            for (int j = 0; j < stationNum; j++) {
                a_15[i][j] = c(in);
                c_4[i][j] = c(in);
                b_6[i][j] = c(in);
                g_3[i][j] = c(in);
                d_2[i][j] = b(in);
                i_3[i][j] = b(in);

                if (g_2[i] == 2) {
                    o[j] = b(in);
                }
            }

            int pairNum = c(in);
            h[i] = new int[pairNum];
            e_2[i] = new int[pairNum];

            for (int j = 0; j < pairNum; j++) {
                h[i][j] = b(in);
                e_2[i][j] = b(in);
            }
        }

        d_3 = new int[titleNum];

        for (int i = 0, j = 0; i < lineNum; i++) {
            if (i == 0 || !c_3[i].equals(c_3[i - 1])) {
                d_3[j++] = i;
            }
        }

        m = new int[count = c(in)];
        p_2 = new int[count];
        f_2 = new int[count];

        for (int i = 0; i < count; i++) {
            m[i] = c(in);
            p_2[i] = c(in);
            f_2[i] = c(in);
        }

        k = new int[count = c(in)];

        for (int i = 0; i < count; i++) {
            k[i] = c(in);
        }

        a(in);
    }

    public final void o() {
        // The three soft-key buttons share one color and the font u_2.
        a_17 = a("Назад", 10);
        a_17.a(0, 10066363);
        a_17.b(u_2);
        t = a("Меню", 10);
        t.a(0, 10066363);
        t.b(u_2);
        v = a("Просмотр", 1);
        v.a(0, 10066363);
        v.b(u_2);
    }

    /**
     * Screen 2 (select line here).
     *
     * @param pos
     *            position passed to the list.
     * @param mode
     *            0 = plain, 1 = route start, 2 = route end.
     */
    public final void c(int pos, int mode) {

        DravoDex.g_5 = mode;

        // Header height is a(b_8) plus 3 px of padding.
        int offsetY = a(b_8) + 3;

        // Widgets are built only on the first call; later calls change only the title and the list
        // position.
        if (P == null) {
            P = a(0, 0, b_9(), a_26(), 1);

            /* Title. */
            l_2 = a(0, 0, b_9(), offsetY, "Линии", 64);
            l_2.b(u_2);
            l_2.a(0xffffff, 187);

            // The list leaves about one header height free at the bottom for the soft keys.
            E_2 = c(0, offsetY, b_9(), a_26() - offsetY * 2 + 4, 65);

            /* One entry per distinct line title. */
            for (int i = 0; i < d_3.length; i++) {
                // The list position is an index into d_3, not into c_3.
                E_2.b(c_3[d_3[i]]);
                a(E_2, (Image) null);
            }

            /* Scroll bar. */
            M_2 = b(b_9() - 5, offsetY, 5, a_26() - offsetY * 2 + 4, 9);
            a(M_2, E_2);

            P.a(l_2);
            P.a(E_2);
            P.a(M_2);

            a(2, P);
            a(2, a_17);
            a(2, v);
        }

        switch (mode) {
        case 0:
            l_2.a("Линии");
            break;
        case 1:
            l_2.a("Линии [начало]");
            break;
        case 2:
            l_2.a("Линии [конец]");
            break;
        }

        a(E_2, pos);

        x = 2;
        a_2.repaint();
        a_2.serviceRepaints();

        f(0);
    }

    /**
     * Screen 3 (select station here).
     *
     * @param lineIndex
     *            index of the line in <b>c_3</b>.
     * @param pos
     *            position passed to the list.
     */
    public final void a(int lineIndex, int pos) {

        DravoDex.b_9 = lineIndex;

        int offsetY = a(b_8) + 3;

        if (O == null) {
            O = a(0, 0, b_9(), a_26(), 1);

            y_2 = a(0, 0, b_9(), offsetY, "", 64);
            y_2.b(u_2);
            y_2.a(0xffffff, 187);

            e_4 = c(0, offsetY, b_9(), a_26() - offsetY * 2 + 4, 65);
            N_2 = b(b_9() - 5, offsetY, 5, a_26() - offsetY * 2 + 4, 9);
            a(N_2, e_4);

            O.a(y_2);
            O.a(e_4);
            O.a(N_2);

            e_4.c();

            a(3, O);
            a(3, a_17);
            a(3, v);
        } else { /* Clear the list's items. */
            // The widgets are reused, so old stations must be cleared before refilling.
            c(e_4);
            a_10(e_4);
        }

        y_2.a(c_3[lineIndex]);

        for (int i = 0; i < a_15[lineIndex].length; i++) {
            e_4.b(b_5[a_15[lineIndex][i]]);
            a(e_4, (Image) null);
        }

        /* The next line may carry the same title. */
        if (lineIndex + 1 < c_3.length && c_3[lineIndex].equals(c_3[lineIndex + 1])) {
            for (int i = 0; i < a_15[lineIndex + 1].length; i++) {
                e_4.b(b_5[a_15[lineIndex + 1][i]]);
                a(e_4, (Image) null);
            }
        }

        e_4.c();
        N_2.c();

        a(e_4, pos);

        x = 3;
        a_2.repaint();
        a_2.serviceRepaints();

        f(pos);
    }

    /**
     * Pads with leading zeros to at least 3 digits: 7 gives "007", 1234 stays "1234".
     */
    public static final String a_13(int number) {
        String result = "" + number;

        while (result.length() < 3) {
            result = "0" + result;
        }

        return result;
    }

	/**
	 * Shows the station screen (screen 4) for a station given as a line index and an index along
	 * that line. The panel widgets are created on the first call and registered for screen 4;
	 * later calls reuse them and refill the panel.
	 */
	public final void e(int lineIdx, int stationIdx) {
		b_9 = lineIdx;
		U = stationIdx;

		// вывод описания станции
		int cellHeight = a(b_8) + 3;
		if( i_4 == null ) {
			i_4 = a( 0, cellHeight, b_9(),
				a_26() - 2*cellHeight + 4, 3 );
			i_4.a( 0xEEEEFF, 0xEEEEFF );

			j_3 = a(0, 0, b_9(), cellHeight, "", 64);
			j_3.b( u_2 );
			j_3.a( 0xFFFFFF, 187 );

			// Scrollbar along the right edge. Items are b_9() - 14 wide so they stay clear of it.
			final int sbWidth = 5;
			B = b( b_9() - sbWidth, cellHeight, sbWidth, a_26() - 2*cellHeight + 4, 9 );
			a( B, i_4 );

			a( 4, i_4 );		// Добавить панель в базовое поле
			a( 4, j_3 );
			a( 4, B );
			a( 4, a_17 );
		}
		else {
			a( i_4, 0, 0 );
			b_2( i_4 );
		}

		j_3.a( b_5[ a_15[ lineIdx ][ stationIdx ] ] );

		// Соседние станции
		int inner = j_2[ lineIdx ];
		int prevStationIdx;
		int nextStationIdx;
		// prev is always the neighbour toward index j_2[lineIdx]. For example, with inner = 5,
		// station 3 gives prev 4 and next 2, while station 7 gives prev 6 and next 8.
		if( stationIdx < inner ) {	// На линии существует станция, более близкая к центру
			prevStationIdx = stationIdx + 1;
			nextStationIdx = stationIdx - 1;
		}
		else {
			prevStationIdx = stationIdx - 1;
			nextStationIdx = stationIdx + 1;
		}
		// A neighbour off either end becomes -1, so its row is skipped below.
		if( prevStationIdx < 0 || prevStationIdx >= a_15[ lineIdx ].length )
			prevStationIdx = -1;
		if( nextStationIdx < 0 || nextStationIdx >= a_15[ lineIdx ].length )
			nextStationIdx = -1;

		// On lines of type 2, a missing prev becomes index 0 and a missing next becomes the last
		// index, so both rows are always shown.
		if( g_2[ lineIdx ] == 2 ) {
			if( prevStationIdx < 0 )
				prevStationIdx = 0;
			if( nextStationIdx < 0 )
				nextStationIdx = a_15[ lineIdx ].length - 1;
		}

		// Номер и название линии
		{
			String s = new StringBuffer().append( c_3[ lineIdx ] ).append( " \u043B\u0438\u043D\u0438\u044F" ).toString();
			Widget item = a( 0, 0, b_9() - 14, 0,
				s, 133 );
			item.b( 0, -1, 0xFFFFFF, 170 );
			String sNumber = new StringBuffer().append( "L" ).append( a_13(lineIdx) ).toString();
			a_11( item, sNumber );
			a( i_4, item, 5, 5, 81 );
		}

		// Название ближайшей станции
		{
			// The station at index inner, or any line shorter than 4 stations, gets the plain
			// neighbours heading. The type 2 heading below overrides both cases.
			String s = ( stationIdx == inner || a_15[ lineIdx ].length < 4 ?
				"\u0441\u043E\u0441\u0435\u0434\u043D\u0438\u0435 \u0441\u0442\u0430\u043D\u0446\u0438\u0438:":
				"\u0432 \u0446\u0435\u043D\u0442\u0440:" );
			if( g_2[ lineIdx ] == 2 ) {
				s = "\u043F\u043E \u0447\u0430\u0441\u043E\u0432\u043E\u0439:";
			}
			Widget item = a( 0, 0, b_9() - 14, 0,
				s, 132 );
			item.a( 0, -1 );
			a( i_4, item, 5, 5, 81 );

			if( prevStationIdx >= 0 ) {
				item = a( 0, 0, b_9() - 14, 0, b_5[ a_15[ lineIdx ][ prevStationIdx ] ], 133 );
				item.b( 0, -1, 0xFFFFFF, 170 );
				a_11( item,
					new StringBuffer().append( "S" ).append( a_13(lineIdx) ).
						append( "-" ).append( a_13(prevStationIdx) ).
						toString() );
				a( i_4, item, 5, 5, 81 );
			}
		}

		// Название дальней станции
		{
			// The far-direction heading appears only for type 1 lines, away from index inner, on
			// lines longer than 3 stations.
			if( stationIdx != inner && a_15[ lineIdx ].length > 3 ) {
				if( nextStationIdx >= 0 && g_2[ lineIdx ] == 1 ) {
					Widget item = a( 0, 0, b_9() - 14, 0,
						"\u0432 \u043E\u0431\u043B\u0430\u0441\u0442\u044C:", 132 );
					item.a( 0, -1 );
					a( i_4, item, 5, 5, 81 );
				}
			}
			if( g_2[ lineIdx ] == 2 ) {
					Widget item = a( 0, 0, b_9() - 14, 0,
						"\u043F\u0440\u043E\u0442\u0438\u0432 \u0447\u0430\u0441\u043E\u0432\u043E\u0439:", 132 );
					item.a( 0, -1 );
					a( i_4, item, 5, 5, 81 );
			}

			if( nextStationIdx >= 0 ) {
				Widget item = a( 0, 0, b_9() - 14, 0,
					b_5[ a_15[ lineIdx ][ nextStationIdx ] ], 133 );
				item.b( 0, -1, 0xFFFFFF, 170 );
				a_11( item,
					new StringBuffer().append( "S" ).append( a_13(lineIdx) ).
						append( "-" ).append( a_13(nextStationIdx) ).
						toString() );
				a( i_4, item, 5, 5, 81 );
			}
		}
		{
		// Проверяем переходы на станции
			boolean haveTransfer = false;
			// m and p_2 are parallel arrays of station-id pairs. A station has a transfer if it
			// sits on either side of a pair.
			int sId = a_15[ lineIdx ][ stationIdx ];
			for( int i = 0; i < m.length; i++ ) {
				if( m[ i ] == sId || p_2[ i ] == sId ) {
					haveTransfer = true;
					break;
				}
			}
			if( haveTransfer ) {
				{
					Widget item = a( 0, 0, b_9() - 14, 0,
						"\u043F\u0435\u0440\u0435\u0445\u043E\u0434\u044B \u043D\u0430:", 132 );
					item.a( 0, -1 );
					a( i_4, item, 5, 5, 81 );
				}
			// Находим станции перехода
				int numTransfers = 0;
				// This holds at most 5 transfers; a sixth match throws
				// ArrayIndexOutOfBoundsException.
				String[] numText = new String[5];
				int[] numLine = new int[5];
				int[] numStation = new int[5];
				for( int i = 0; i < m.length; i++ ) {
					int destId = -1;
					if( m[ i ] == sId )
						destId = p_2[ i ];
					else if( p_2[ i ] == sId )
						destId = m[ i ];

					if( destId >= 0 ) {
						// Ищем линию с этой станцией
						int nLine = d(destId);
						String name = b_5[ destId ];
						// If the transfer station has the same name as this station, the target
						// line's name is added to tell them apart.
						if( name.equals( b_5[ a_15[ lineIdx ][ stationIdx ] ] ) ) {
							name = new StringBuffer().append( name ).append( " (" ).
								append( c_3[ nLine ] ).append( ')' ).toString();
						}
						// This stores the station id, not the line. The line is looked up again
						// through d() wherever it is needed.
						numLine[ numTransfers ] = destId;
						// Индекс станции
						int nStation = destId;
						for( int j = 0; j < a_15[ nLine ].length; j++ ) {
							if( a_15[ nLine ][ j ] == destId ) {
								nStation = j;
								break;
							}
						}
						numStation[ numTransfers ] = nStation;
						numText[ numTransfers ] = name;
						numTransfers++;
					}
				} // for числу стыков станции
			// Одинаковые соседние названия уточняем названием линии

				for( int i = 1; i < numTransfers; i++ ) {
					if( numText[ i ].equals( numText[ i - 1] ) ) {
						numText[ i ] =
							new StringBuffer().append( numText[ i ] ).append( " (" ).
							append( c_3[ d(numLine[i]) ] ).append( ')' ).toString();
						numText[ i - 1] =
							new StringBuffer().append( numText[ i - 1] ).append( " (" ).
							append( c_3[ d(numLine[i-1]) ] ).append( ')' ).toString();
					}
				}

				for( int i = 0; i < numTransfers; i++ ) {
					int d = d(numLine[i]);

					Widget item = a( 0, 0, b_9() - 14, 0, numText[ i ], 133 );
					item.b( 0, -1, 0xFFFFFF, 170 );
					// Link key is "S<line>-<index on line>", the same form the neighbour rows use.
					a_11( item,
						new StringBuffer().append( "S" ).append( a_13(d) ).
							append( "-" ).append( a_13(numStation[i]) ).
							toString() );
					a( i_4, item, 5, 5, 81 );
				}
			}
		}

		{
			Widget item = a( 0, 0, b_9() - 14, 0,
				"На карте", 133 );
			item.b( 0, -1, 0xFFFFFF, 170 );
			item.b( u_2 );
			a_11( item,
				new StringBuffer().append( "M" ).append( a_13 (lineIdx) ).
					append( "-" ).append( a_13(stationIdx) ).
					toString() );
			a( i_4, item, 10, 10, 81 );
		}

		i_4.c();
		B.c();

		// x selects the active screen. serviceRepaints blocks until the paint is done, so f(0)
		// runs after the new screen is drawn.
		x = 4;
		a_2.repaint(); a_2.serviceRepaints();
		f(0);
	}

	public final void p() {
		x = 1;
		f(0);

		a_2.repaint(); a_2.serviceRepaints();
	}

	/**
	 * Phones menu (screen 7). The entry order set here fixes the order of the menu items.
	 */
	public final void k() {
		int cell = a(b_8)+3;

		if( n_2 == null ) {
			n_2 = a(0, 0, b_9(), a_26(), 1);
			C_2 = a(0, 0, b_9(), cell, "Телефоны", 64);
			C_2.b( u_2 );
			C_2.a( 0xFFFFFF, 187 );
			f_3 = c( 0, cell, b_9(),
				a_26() - 2*cell + 4, 65 );
			f_3.b( "Справочная" );
			f_3.b( "Забытые вещи" );
			f_3.b( "Милиция" );

			a( f_3, (Image) null );
			a( f_3, (Image) null );
			a( f_3, (Image) null );

			n_2.a( C_2 );	
			n_2.a( f_3 );
			a( 7, n_2 );
			a( 7, a_17 );
			a( 7, v );
		}

		x = 7;
		a_2.repaint(); a_2.serviceRepaints();
		f(0);
	}

	/**
	 * Static help screen 8. It is built once, and later calls only refresh the scrollbar and panel
	 * and switch to it.
	 */
	public final void c_2() {
		if( c_7 == null ) {
			final int cell = a(b_8)+3;

			c_7 = a( 0, cell, b_9(),
				a_26() - 2*cell + 4, 3 );
			c_7.a( 0xEEEEFF, 0xEEEEFF );

			u_3 = a(0, 0, b_9(), cell, "Справочная", 64);
			u_3.b( u_2 );
			u_3.a( 0xFFFFFF, 187 );

			final int sbWidth = 5;
			m_2 = b( b_9() - sbWidth, cell, sbWidth,
				a_26() - 2*cell + 4, 9 );
			a( m_2, c_7 );

			Widget item;


			item = a( 0, 0, b_9() - 14, 0,
				"Справочная метрополитена (круглосуточно):", 132 );
			item.a( 0, -1 );
			a( c_7, item, 5, 5, 81 );

			item = a( 0, 0, b_9() - 14, 0, "688-03-25", 133 );
			item.b( 0, -1, 0xFFFFFF, 170 );
			item.b( u_2 );
			a_11( item, "84956880325" );
			a( c_7, item, 5, 5, 81 );

			item = a( 0, 0, b_9() - 14, 0, "622-15-68", 133 );
			item.b( 0, -1, 0xFFFFFF, 170 );
			item.b( u_2 );
			a_11( item, "84956221568" );
			a( c_7, item, 5, 5, 81 );

			a( 8, c_7 );
			a( 8, u_3 );
			a( 8, m_2 );
			a( 8, a_17 );
		}

		m_2.c();
		c_7.c();

		x = 8;
		a_2.repaint(); a_2.serviceRepaints();
	}


	/**
	 * Static screen 9, built once like screen 8.
	 */
	public final void f() {
		if( r == null ) {
			final int cell = a(b_8)+3;

			r = a( 0, cell, b_9(),
				a_26() - 2*cell + 4, 3 );
			r.a( 0xEEEEFF, 0xEEEEFF );

			s = a(0, 0, b_9(), cell, "Забытые вещи", 64);
			s.b( u_2 );
			s.a( 0xFFFFFF, 187 );

			final int sbWidth = 5;
			I = b( b_9() - sbWidth, cell, sbWidth,
				a_26() - 2*cell + 4, 9 );
			a( I, r );

			Widget item;

			item = a( 0, 0, b_9() - 14, 0,
				"Справочная о забытых вещах в метрополитене:", 132 );
			item.a( 0, -1 );
			a( r, item, 5, 5, 81 );

			item = a( 0, 0, b_9() - 14, 0, "622-20-85", 133 );
			item.b( 0, -1, 0xFFFFFF, 170 );
			item.b( u_2 );
			a_11( item, "84956222085" );
			a( r, item, 5, 5, 81 );

			item = a( 0, 0, b_9() - 14, 0,
				"Склад забытых вещей находится в вестибюле станции \"Университет\" (выход из центра зала)",
				132 );
			item.a( 0, -1 );
			a( r, item, 2, 5, 81 );

			a( 9, r );
			a( 9, s );
			a( 9, I );
			a( 9, a_17 );
		}


		I.c();
		r.c();

		x = 9;
		a_2.repaint(); a_2.serviceRepaints();
	}

	/**
	 * Static screen 10, built once like screen 8.
	 */
	public final void l() {
		if( q == null ) {
			final int cell = a(b_8)+3;

			q = a( 0, cell, b_9(),
				a_26() - 2*cell + 4, 3 );
			q.a( 0xEEEEFF, 0xEEEEFF );
			
			J = a(0, 0, b_9(), cell, "Милиция", 64);
			J.b( u_2 );
			J.a( 0xFFFFFF, 187 );

			final int sbWidth = 5;
			A = b( b_9() - sbWidth, cell, sbWidth,
				a_26() - 2*cell + 4, 9 );
			a( A, q );
			
			Widget item;

			item = a( 0, 0, b_9() - 14, 0,
				"Дежурная часть УВД на Московском метрополитене:", 132 );
			item.a( 0, -1 );
			a( q, item, 5, 5, 81 );

			item = a( 0, 0, b_9() - 14, 0, "622-71-94", 133 );
			item.b( 0, -1, 0xFFFFFF, 170 );
			item.b( u_2 );
			a_11( item, "84956227194" );
			a( q, item, 5, 5, 81 );
			
			a( 10, q );
			a( 10, J );
			a( 10, A );
			a( 10, a_17 );
		}
		A.c();
		q.c();

		x = 10;
		a_2.repaint(); a_2.serviceRepaints();
	}

	/**
	 * Dials through a tel: URL. Any exception is reported as false. A true return comes from
	 * platformRequest, which under MIDP means the MIDlet must exit before the request is carried
	 * out.
	 */
	public static final boolean a_14(String number) {
		try {
			return a.platformRequest( new StringBuffer().
				append( "tel:" ).append( number ).toString() );
		} catch( Exception e ) {
			return false;
		}
	}

	/**
	 * Shows the route variants screen (11) from station id src to station id dest.
	 */
	public final void d( int src, int dest ) {
		// The same pair as last time reuses f_4 and the existing panel without recomputing.
		if( d_6 == src && o_3 == dest ) {
			x = 11;
			a_2.repaint(); a_2.serviceRepaints();
			f(0);
			return;
		}

		f_4 = d_2( src, dest );

		// The cache key is stored only after d_2 has returned. If d_2 throws, the next call
		// recomputes.
		d_6 = src;
		o_3 = dest;

		if( G_2 == null ) {
			final int cell = a(b_8)+3;

			G_2 = a( 0, cell, b_9(),
				a_26() - 2*cell + 4, 3 );
			G_2.a( 0xEEEEFF, 0xEEEEFF );
			Q_2 = a(0, 0, b_9(), cell, "Варианты", 64);
			Q_2.b( u_2 );
			Q_2.a( 0xFFFFFF, 187 );

			final int sbWidth = 5;
			h_2 = b( b_9() - sbWidth, cell, sbWidth, 
				a_26() - 2*cell + 4, 9 );
			a( h_2, G_2 );

			a( 11, G_2 );
			a( 11, Q_2 );
			a( 11, h_2 );
			a( 11, t );
		}
		else {
			a( G_2, 0, 0 );
			b_2( G_2 );
		}

		if( src == dest ) {
			Widget item = a( 0, 0, b_9() - 14, 0,
				"Начальная и конечная станция одинаковы", 132 );
			item.a( 0, -1 );
			a( G_2, item, 5, 5, 81 );
		}
		else {
			Widget item = a( 0, 0, b_9() - 14, 0,
				new StringBuffer().append( "из " ).
					append( b_5[src] ).append( " в " ).
					append( b_5[dest] ).append( ": " ).toString(), 132 );
			item.a( 0, -1 );
			a( G_2, item, 5, 5, 81 );

			String s;

			// b_10 (transfer counts) and l_3 (times in seconds) must hold at least f_4.length
			// entries, one per variant.
			for( int i = 0; i < f_4.length; i++ ) {
				switch( b_10[i] ) {
				case 0:
					s = "без пересадок";
					break;
				case 1:
					s = "с 1 пересадкой";
					break;
				default:
					s = new StringBuffer().	append( "с " ).
						append( b_10[i] ).append( " пересадками" ).toString();
					break;
				}
				// секунды округляются до минут
				int timeMin = l_3[i] / 60;
				if( l_3[i] % 60 > 30 )
					timeMin++;
				s = new StringBuffer().
					append( s ).append( ", " ).append( timeMin ).append( " мин" ).
					toString();
				item = a( 0, 0, b_9() - 14, 0, s, 133 );
				item.b( 0, -1, 0xFFFFFF, 170 );
				item.b( u_2 );
				// Link key is just the variant index as a decimal string.
				a_11( item, new StringBuffer().
					append( "" ).append( i ).toString() );
				a( G_2, item, 5, 5, 81 );
			}
		}

		G_2.c();

		h_2.c();

		x = 11;
		a_2.repaint(); a_2.serviceRepaints();
		f(0);
	}

	/**
	 * Shows route variant index on screen 12. With previous set, it reshows screen 12 as last
	 * built and ignores index.
	 */
	public final void a( int index, boolean previous ) {
		if( previous ) {
			x = 12;
			a_2.repaint(); a_2.serviceRepaints();
			f(0);
			return;
		}

		if( g_4 == null ) {
			final int cell = a(b_8)+3;

			g_4 = a( 0, cell, b_9(),
				a_26() - 2*cell + 4, 3 );
			g_4.a( 0xEEEEFF, 0xEEEEFF );

			o_2 = a(0, 0, b_9(), cell, "", 64);
			o_2.b( u_2 );
			o_2.a( 0xFFFFFF, 187 );

			final int sbWidth = 5;
			x_2 = b( b_9() - sbWidth, cell, sbWidth,
				a_26() - 2*cell + 4, 9 );
			a( x_2, g_4 );

			a( 12, g_4 );
			a( 12, o_2 );
			a( 12, x_2 );
			a( 12, a_17 );
		}
		else {
			a( g_4, 0, 0 );
			b_2( g_4 );
		}

		String s;
		switch( b_10[index] ) {
		case 0:
			s = "без пер.";
			break;
		case 1:
			s = "1 пер.";
			break;
		default:
			s = new StringBuffer().append( "" ).append( b_10[index] ).
				append( " пер." ).toString();
			break;
		}
		// секунды округляются до минут
		int timeMin = l_3[index] / 60;
		if( l_3[index] % 60 > 30 )
			timeMin++;
		s = new StringBuffer().
			append( "" ).append( timeMin ).append( " мин., " ).append( s ).toString();

		o_2.a( s );

		// Station names along the variant, in the order stored in f_4[index].
		String[] stops = new String[f_4[index].length];
		for( int i = 0; i < f_4[index].length; i++ ) {
			stops[i] = b_5[f_4[index][i]];
		}

		Widget item = a(5, 5, b_9() - 14, 0, "На карте", 133);
		item.b(0, -1, 0xFFFFFF, 170);
		item.b(u_2);
		// Map link for the whole variant is "M<index>". The station screen uses "M<line>-<index>".
		a_11(item, new StringBuffer().append("M").append(index).toString());
		g_4.a(item);

		// Остановки
		for( int i = 0; i < f_4[index].length; i++ ) {
			boolean transfer = false;
			// A change of line between consecutive stops counts as a transfer. The heading goes
			// before the stop and the line link goes after it.
			if( i > 0 && d(f_4[index][i]) != d(f_4[index][i-1]) ) {
				Widget item2 = a( 0, 0, b_9() - 14, 0, "переход на", 132 );
				item2.a( 0, -1 );
				a( g_4, item2, 5, 5, 81 );
				transfer = true;
			}

			item = a( 0, 0, b_9() - 14, 0, stops[i], 133 );
			item.b( 0, -1, 0xFFFFFF, 170 );
			item.b( u_2 );
			a_11( item,
				new StringBuffer().append( "S" ).append( f_4[index][i] ).toString() );
			a( g_4, item, 5, 5, 81 );

			if( transfer ) {
				int d = d(f_4[index][i]);
				Widget item2 = a( 0, 0, b_9() - 14, 0,
					new StringBuffer().append( "[" ).append( c_3[d] ).append( "]" ).toString(), 
					133 );
				item2.b( 0, -1, 0xFFFFFF, 170 );
				item2.b( u_2 );
				a_11( item2, new StringBuffer().append( "L" ).append( d ).toString() );
				a( g_4, item2, 5, 5, 81 );
			}
		}

		g_4.c();
		x_2.c();

		x = 12;
		a_2.repaint(); a_2.serviceRepaints();
		f(0);
	}

  // Shows the station search screen
  public final void v() {
    // The screen is built once and reused. Later calls only reset the scroll position, clear the
    // children and empty the text field.
    if (k_2 == null) {
      final int header = a(b_8) + 3;

      // Height leaves room for the header and the bottom bar. With a header of 20 it is a_26() -
      // 36.
      k_2 = a(0, header, b_9(), (a_26() - 2 * header) + 4, 3);
      k_2.a(0xEEEEFF, 0xEEEEFF);

      final Widget header0 = a(0, 0, b_9(), header, "Поиск станции", 64);
      header0.b(u_2);
      header0.a(0xFFFFFF, 187);

      d_5 = b(b_9() - 5, header, 5, (a_26() - 2 * header) + 4, 9);
      a(d_5, k_2);

      w_2 = a(5, 5, b_9() - 20, header, "", 3, 0, 30, "Станиця");

      // Uses the same value 14 that x is set to below.
      a(14, k_2);
      a(14, header0);
      a(14, d_5);
      a(14, a_17);
    } else {
      a(k_2, 0, 0);
      b_2(k_2);
      w_2.a("");
    }

    // The caption is created again on every call, because clearing the list removes it.
    F = a(0, 0, b_9() - 14, 0, "Название станции", 132);
    k_2.a(F);

    a(k_2, w_2, 5, 5, 81);
    k_2.c();
    d_5.c();

    x = 14;

    a_2.repaint();
    a_2.serviceRepaints();

    f(0);
  }

  // Lists the stations whose names contain the query
  public final void a_15(String query) {
    a(k_2, 0, 0);
    b_2(k_2);
    k_2.a(F);

    a(k_2, w_2, 5, 5, 81);

    // Queries shorter than 3 characters only show a message. Matching is a case-sensitive
    // substring test.
    if(query.length() < 3) {
      Widget msg = a(0, 0, b_9() - 20, 0, "Слишком короткий запрос для поиска", 132);
      a(k_2, msg, 5, 5, 81);
    } else {
      for(int n = 0; n < b_5.length; n++) {
        int pos = b_5[n].indexOf(query);
        if(pos >= 0) {
          Widget item = a(0, 0, b_9() - 20, 0, b_5[n], 133);
          item.b(0, -1, 0xFFFFFF, 170);
          // Tags each hit as "S" plus its station index. The state 14 branch parses this tag back.
          a_11(item, "S" + n);
          a(k_2, item, 5, 5, 81);
        }
      }
    }

    k_2.c();
    d_5.c();

    x = 14;

    a_2.repaint();
    a_2.serviceRepaints();
  }

  // Shows the help screen
  public final void d() {
    if (z == null) {
      final int header = a(b_8) + 3;

      z = a(0, header, b_9(), (a_26() - 2 * header) + 4, 3);
      z.a(0xEEEEFF, 0xEEEEFF);

      L = a(0, 0, b_9(), header, "Справка", 64);
      L.b(u_2);
      L.a(0xFFFFFF, 187);

      D_2 = b(b_9() - 5, header, 5, (a_26() - 2 * header) + 4, 9);
      a(D_2, z);

      Widget text0 = a(0, 0, b_9() - 14, 0, "Для перемещения по карте используйте джойстик или цифровую клавиатуру. Для увеличения масштаба нажмите на джойстик, для уменьшения - правую кнопку меню.", 4);
      text0.a(0, -1);
      a(z, text0, 0, 5, 81);

      Widget text1 = a(0, 0, b_9() - 14, 0, "Доступны следующие режимы:", 4);
      text1.a(0, -1);
      a(z, text1, 0, 5, 81);

      Widget text2 = a(0, 0, b_9() - 14, 0, "прокрутка карты - ", 4);
      text2.a(0, -1);
      a(z, text2, 3, 5, 81);

      // Icons are square, sized by the height of c_5. c(0..2) picks one per mode.
      int size = c_5.getHeight();
      Widget image0 = a(0, 0, size, size, c_5, 8);
      image0.d(-1);
      image0.c(0);
      a(z, image0, 3, 5, 17);

      Widget text3 = a(0, 0, b_9() - 14, 0, "переход между станциями - ", 4);
      text3.a(0, -1);
      a(z, text3, 3, 5, 81);

      Widget image1 = a(0, 0, size, size, c_5, 8);
      image1.d(-1);
      image1.c(1);
      a(z, image1, 3, 5, 17);

      Widget text4 = a(0, 0, b_9() - 14, 0, "переход между станциями одной линии - ", 4);
      text4.a(0, -1);
      a(z, text4, 3, 5, 81);

      Widget image2 = a(0, 0, size, size, c_5, 8);
      image2.d(-1);
      image2.c(2);
      a(z, image2, 3, 5, 17);

      Widget text5 = a(0, 0, b_9() - 14, 0, "Переключение режимов производится кнопкой 0.", 4);
      text5.a(0, -1);
      a(z, text5, 0, 5, 81);

      Widget text6 = a(0, 0, b_9() - 14, 0, "На перекрестках в режиме перехода между станциями одной линии вы можете сменить линию, нажав кнопку 1.", 4);
      text6.a(0, -1);
      a(z, text6, 0, 5, 81);

      // Uses the same value 15 that x is set to below.
      a(15, z);
      a(15, L);
      a(15, D_2);
      a(15, a_17);
    } else {
      a(z, 0, 0);
    }

    z.c();
    D_2.c();

    x = 15;

    a_2.repaint();
    a_2.serviceRepaints();

    f(0);
  }

  // Loads font data
  public final void g() {
    e(16);

    c_6 = a_27("f176.bin");
    b_8 = a_27("fb176.bin");

    b(c_6);
    // Only the bold font's result is kept. It is used for header captions.
    u_2 = b(b_8);
  }

  // Loads resources
  public final void j() {
    // State 0 makes the timer repaint every 100 ms while loading runs.
    x = 0;

    // Load images
    e_3 = a_4("up.png");
    b_7 = a_4("down.png");
    d_4 = a_4("button.png");
    c_5 = a_4("mode.png");

    a_2.repaint();
    a_2.serviceRepaints();
    
    s();
    o();

    // The off-screen buffer takes the canvas size at the moment of loading.
    a_6 = Image.createImage(a_2.getWidth(), a_2.getHeight());
    a_7 = a_6.getGraphics();

    q();

    a(2000L);

    x = 1;
        
    a_2.repaint();
    a_2.serviceRepaints();

    f(0);
  }

  // Handles keys 0 (display mode) and 1 (change line) on the map
  public final boolean b(int keyCode, long duration) {


    switch (x) {

      case 13:
          {

          // 48 and 49 are the key codes of keys 0 and 1.
          if (keyCode == 48) {
            // Display mode cycles through 1, 2, 3.
            J_2++;
            if (J_2 > 3) {
                J_2 = 1;
            }
            a_20 = true;

            if(J_2 != 1) {
                if(J_2 == 4) {
                    e();
                    n();
                }
                // Info text has the form "station (line) ".
                b_8(b_5[a_15[B_2][R]] + " (" + c_3[d(a_15[B_2][R])] + ") ");
            } else {
              b_8(null);
            }
            b_7();
          } else if (keyCode == 49) {
              int id = d_5();
              int line = d(id);
              // If the station already belongs to the current line there is nothing to switch.
              if(line == B_2) return false;
              // Converts the global id into an index on the new line, using the same offset rule
              // as elsewhere.
              b_5(line, id - a_15[line][0]);

              b_8(b_5[a_15[B_2][R]] + " (" + c_3[d(a_15[B_2][R])] + ") ");
              a_20 = true;
          }

          break;
        }
    }

    return false;
  }

  public final boolean a(int keyCode, long duration) {

    return false;
  }

  // Handles short key press
  public final void a_16(int keyCode, long duration) {

      // While c() is nonzero, key 21 goes to a_9() in every state, before any state handling.
      if(c() != 0) {
          if(keyCode == 21) {
              a_9();
              return;
          }
      }

    switch (x) {
        case 1: {

            if(keyCode == Canvas.UP) {
                // The menu selection wraps around at both ends.
                if(E > 0) E--;
                else E = a_16.length - 1;

                a_2.repaint();
                a_2.serviceRepaints();
            } else if(keyCode == Canvas.DOWN) {
                if(E < a_16.length - 1) E++;
                else E = 0;

                a_2.repaint();
                a_2.serviceRepaints();
            } else if(keyCode == Canvas.FIRE) {
                switch(E) {
                    case 0: {
                        r();
                        v_2 = t_2 / 2;
                        O_2 = L_2 / 2;

                        e();

                        // Starts at the middle entry of the zoom tables. With six entries that is
                        // index 3, giving F_2 = 1 and z_2 = 2. s_3 and r_3 must stay the same
                        // length.
                        k_3 = s_3.length / 2;
                        F_2 = s_3[k_3];
                        z_2 = r_3[k_3];

                        d_4(1);
                    } break;
                    case 1: {
                        v();
                    } break;
                    case 2: {
                        c(0, 0);
                    } break;
                    case 3: {
                        c(0, 1);
                    } break;
                    case 4: {
                        k();
                    } break;
                    case 5: {
                        t();
                    } break;
                }
            }
        } break;
          case 13: {

          if(keyCode == 22) {
              b_4(1);
              if(J_2 != 1) n();
              b_7();
          } else if(keyCode == 21) {
              w();
          } else {
              g(keyCode);
          }
          break;
        }
    }

  }

  // Handles held key
  public final boolean c(int keyCode, long duration) {

    // Arrow keys held at least 100 ms keep moving the map. From 300 ms on, up and down are also
    // passed on in every state.
    if (x == 13 && duration >= 100) {
      if(keyCode == Canvas.UP || keyCode == Canvas.DOWN || keyCode == Canvas.LEFT || keyCode == Canvas.RIGHT) {
          g(keyCode);
      }
    }

    if(duration >= 300) {
        if(keyCode == Canvas.UP || keyCode == Canvas.DOWN) {
            return a(keyCode, duration, true);
        }
    }
    return false;
  }

  // Handles widget action
  public final void a(Widget source, Widget item, int keyCode, long duration) {

    if(item == t) {
        p();
        return;
    } else if(item == a_17) {
        if(x == 8 || x == 9 || x == 10) {
            k();
        } else if(x == 7) {
            p();
        } else if(x == 15) {
            // Closing help drops its history entry and returns to the map (state 13) with a full
            // redraw, repainted before and after the 100 ms pause.
            a_18.removeElementAt(a_18.size()-1);
            x = 13;

            a_20 = true;

            a_2.repaint();
            a_2.serviceRepaints();
            a(100L);

            a_2.repaint();
            a_2.serviceRepaints();
        } else {
            h();
        }

        return;
    } else if(item == H) {
        if(keyCode == 4) {
            int idx = b(H);

            switch(idx) {
                case 0: {
                    h();
                    a_9();
                } return;
                case 1: {
                    p();
                    a_9();
                } return;
                case 3: {
                    d();
                    a_9();
                } return;
                case 5: {
                    // Menu item 5 does not return. It rewrites keyCode to 16 so the block below
                    // handles it as well.
                    keyCode = 16;
                    a_9();
                } break;
            }
        }
    }

    if(keyCode == 16 && item == H) {
        k_3 = a(p_3);

        b_4(0);
        b_7();

        a_2.repaint();
        a_2.serviceRepaints();
    }

    switch(x) {
        case 2: {

            if(keyCode == 4) {
                if(item == E_2 || item == v) {
                    i();
                    a(b(E_2), 0);
                } else {
                    return;
                }

            }

        } break;
        case 3: {

            if(keyCode == 4) {
                if(item == e_4 || item == v) {
                    i();
                    if(g_5 == 0) e(b_9, b(e_4));
                    else if(g_5 == 1) {
                        int line = b_9;
                        int station = b(e_4);

                        // Convert a flat list index into line and station
                        while(station >= a_15[line].length) {
                            // Worked example of the flat index: if line 0 has 10 stations and the
                            // flat index is 12, the loop leaves line 1, station 2. The index must
                            // be below the station count from the starting line onward, or
                            // a_15[line] runs past the last line.
                            station -= a_15[line].length;
                            line++;
                        }

                        m_3 = a_15[line][station];

                        c(0, 2);
                    } else if(g_5 == 2) {
                        int line = b_9;
                        int station = b(e_4);

                        while(station >= a_15[line].length) {
                            station -= a_15[line].length;
                            line++;
                        }

                        n_3 = a_15[line][station];

                        d(m_3, n_3);
                    }
                } else {
                    return;
                }
            }

        } break;
        case 4: {
            String str = a_12(item);
            if(str == null || str.length() < 4) return;

            switch(str.charAt(0)) {
                case 'L': {
                    if(keyCode == 4) {
                        // Entries use fixed columns: one tag character, a three-digit number at
                        // positions 1 to 3, and for S and M a second three-digit number at
                        // positions 5 to 7. For example "M002-015" gives line 2, station 15.
                        int idx = Integer.parseInt(str.substring(1, 4));
                        g_5 = 0;
                        a(idx, 0);
                    }
                } break;
                case 'S': {
                    if(keyCode == 4) {
                        int id1 = Integer.parseInt(str.substring(1, 4));
                        int id2 = Integer.parseInt(str.substring(5, 8));
                        e(id1, id2);
                    }
                } break;
                case 'M': {
                    if(keyCode == 4) {
                        int line = Integer.parseInt(str.substring(1, 4));
                        int station = Integer.parseInt(str.substring(5, 8));
                        b_5(line, station);

                        r();
                        d_4(3);
                    }
                } break;
            }
        } break;
        case 7: {
            if(keyCode == 4) {
                if(item == f_3 || item == v) {
                    int idx = b(f_3);

                    switch(idx) {
                        case 0: {
                            c_2();
                        } break;
                        case 1: {
                            f();
                        } break;
                        case 2: {
                            l();
                        } break;
                    }
                }
            }
        } break;
        case 11: {
            String str = a_12(item);

            if(str != null && keyCode == 4) {
                if(str == "") return;

                a(Integer.parseInt(str), false);
            }
        } break;
        case 8: {
            String str = a_12(item);

            if(str != null && keyCode == 4) {
                if(str == "") return;

                a_14(str);
            }
        } break;
        case 9: {
            String str = a_12(item);

            if(str != null && keyCode == 4) {
                if(str == "") return;

                a_14(str);
            }
        } break;
        case 10: {
            String str = a_12(item);

            if(str != null && keyCode == 4) {
                if(str == "") return;

                a_14(str);
            }
        } break;
        case 12: {
            String str = a_12(item);

            if(str != null && keyCode == 4) {
              if(str == "") {
                   return;
             }

             if(str.charAt(0) == 'S') {
                 int id = Integer.parseInt(str.substring(1, str.length()));
                 int line = d(id);
                 // Station ids on a line are taken to be consecutive from a_15[line][0]. If a line
                 // starts at id 40, id 43 is its station 3.
                 int station = id - a_15[line][0];

                 e(line, station);
             } else if(str.charAt(0) == 'M') {
                 int id = Integer.parseInt(str.substring(1, str.length()));

                 c_4(id);
                 // B_2 and R are read from d_6, so c_4 has to run first.
                 B_2 = d(d_6);
                 R = d_6 - a_15[B_2][0];

                 d_4(3);
             } else {
                 int id = Integer.parseInt(str.substring(1, str.length()));
                 g_5 = 0;
                 a(id, 0);
             }

            }
        } break;
        case 14: {
            if(keyCode == 64) {
                a_15(w_2.a());
                return;
            }

            String str;

            if(keyCode == 4 && item != null && (str = a_12(item)) != null) {
                // Only entries tagged 'S' with at least one digit open a station.
                if(str.length() > 1 && str.charAt(0) == 'S') {
                f(0);

                int id = Integer.parseInt(str.substring(1, str.length()));
                int line = d(id);
                int station = id - a_15[line][0];

                e(line, station);
                }
            }
        } break;
        case 13: {
            
        } return;
    }
  }

  // Handles timer tick, returns the delay until the next one
  public final long a_17() {

    switch (x) {

      case 0: {
        a_2.repaint();
        a_2.serviceRepaints();
        return 100;
      }
      case 13: {
          // While c() is positive the tick stays at 100 ms and nothing else updates.
          if(c() > 0) return 100;

          // With nothing to animate (mode 1, no scrolling text, no e_6), the tick stays at 100 ms.
          // Otherwise it runs every 500 ms and toggles the blink.
          if(J_2 == 1 && !(a_21 != null && A_2 > K_2) && e_6 == null) {
              return 100;
          }

          f_5 = !f_5;

          // When the info text is wider than K_2, after 1500 ms it scrolls 5 pixels per tick. Once
          // the offset goes below 0 it starts again from A_2.
          if(a_21 != null && A_2 > K_2) {
              long timeout = 1500;
              if(a_2(a_22) > timeout) {
                q_2 -= 5;
                if(q_2 < 0) q_2 = A_2;
              }
          }

          if (a_20) {
            b_7();
          } else {
            a_2.repaint();
            a_2.serviceRepaints();
          }

          return 500;
        }
      default: {
          return 100;
      }
    }
  }

    /**
     * Draws the splash (0) and menu (1) screens. Anchor 3 centres on both axes, 20 is TOP|LEFT,
     * 1<<4|1 is TOP|HCENTER and 1<<5|1 is BOTTOM|HCENTER.
     */
    public final void c(Graphics graphics) {
        switch (x) {
        case 0:
            a_5 = b_8;
            graphics.setColor(0xFFFFFF);
            graphics.fillRect(0, 0, b_9(), a_26());
            a_5.a(graphics, "http://dravodex.example",
                    b_9()/2, a_26()/2-3*11, 3);

            if (b_7 != null)
                graphics.drawImage(b_7, b_9()/2, a_26()/2, 3);
            if (e_3 != null)
                graphics.drawImage(e_3, b_9()/2, a_26()/2+3*15, 3);
            break;
        case 1: {
            graphics.setColor(0xFFFFFF);
            int w = d_4.getWidth();
            int h = d_4.getHeight();
            int FH = a(c_6);
            int sxd = b_9();
            int syd = e_3.getHeight()-1;
            graphics.fillRect(0, 0, sxd, a_26());
            int tokHeight = (h-a(c_6))/2+4;
            // When the highlight image is narrower than the screen, it is tiled leftwards from the
            // right edge with 3 pixels of overlap; row E sets its height.
            if (w < sxd-5) {
                int n = sxd/w;
                for (int j=1; j<=n; j++)
                    graphics.drawImage(d_4,sxd-2-(w-3)*j,syd+E*h+tokHeight,20);
            }
            graphics.drawImage(d_4,1,syd+E*h+tokHeight,20);
            graphics.drawImage(e_3,sxd/2,2,1<<4|1);
            a_5 = c_6;
            int t = syd+(FH/2+2);
            for (int row=0; row<a_16.length; row++) {
                if (row == E)
                    a_5.a(graphics, 0xFFFFFF);
                else
                    a_5.a(graphics, 0x595959);
                a_5.a(graphics, a_16[row], 3+2, t);
                t += h;
            }
            // The footer image and text are drawn only if the space below the last row can hold
            // them.
            int fy_ = a_26()-t, fy = a_26();
            if (fy_ >= FH+b_7.getHeight()+1)
                graphics.drawImage(b_7, sxd/2, fy-FH, 1<<5|1);
            if (fy_ >= FH+1) {
                a_5 = b_8;
                a_5.a(graphics, "http://dravodex.example",
                        b_9()/2, fy, 1<<5|1);
            }
            break;
        }
        case 13:
            b(graphics);
            break;
        default:
            break;
        }
    }

    /**
     * Pushes the current screen onto the history. Each packed argument must fit in 8 bits because
     * h() decodes them with &0xFF. A visit to screen 1 restarts the history with a single entry.
     * Other screens push 0, which h() replays as nothing.
     */
    public static final void f(int arg) {
        int screen = DravoDex.x;
        int stepCode = 0;
        switch (screen) {
        case 1:
            a_18.removeAllElements();
            stepCode = screen;
            break;
        case 2:
            stepCode = screen+(arg<<8)+(g_5<<16);
            break;
        case 3:
            stepCode = screen+(b_9<<8)+(arg<<16);
            break;
        case 4:
            stepCode = screen+(b_9<<8)+(U<<16);
            break;
        case 11:
            stepCode = screen+(m_3<<8)+(n_3<<16);
            break;
        case 12:
            stepCode = screen+(arg<<8);
            break;
        case 13:
        case 14:
        case 15:
            stepCode = screen;
            break;
        default:
            break;
        }
        a_18.addElement(new Integer(stepCode));
    }

    /**
     * Goes back. The current entry and the one below it are both removed, then the one below is
     * re-entered with its saved arguments. With fewer than two entries nothing happens.
     */
    public final void h() {
        if (a_18.size() < 2)
            return;
        a_18.removeElementAt(a_18.size()-1);
        int stepCode = ((Integer)a_18.lastElement()).intValue();
        a_18.removeElementAt(a_18.size()-1);
        if (x == 2 && g_5 == 2)
            g_5 = 1;
        int actionCode = stepCode&0xFF;
        switch (actionCode) {
        case 1:
            p();
            break;
        case 2:
            c((stepCode>>8)&0xFF, ((stepCode>>16)&0xFF));
            break;
        case 3:
            a((stepCode>>8)&0xFF, ((stepCode>>16)&0xFF));
            break;
        case 4:
            e((stepCode>>8)&0xFF, ((stepCode>>16)&0xFF));
            break;
        case 11:
            d((stepCode>>8)&0xFF, (stepCode>>16)&0xFF);
            break;
        case 12:
            a((stepCode>>8)&0xFF, true);
            break;
        case 13:
            x = 13;
            a_2.repaint();
            a_2.serviceRepaints();
            break;
        case 14:
            x = 14;
            a_2.repaint();
            a_2.serviceRepaints();
            break;
        case 15:
            x = 15;
            a_2.repaint();
            a_2.serviceRepaints();
            break;
        default:
            break;
        }
        a_2.repaint();
        a_2.serviceRepaints();
    }

    public final void i() {
        // Writes the current selection into the top history entry, but only when that entry
        // belongs to the current screen.
        int stepCode = ((Integer)a_18.lastElement()).intValue(), r = 0;
        if ((stepCode&0xFF) != x)
            return;
        switch (stepCode&0xFF) {
        case 2:
            // Keeps the screen byte and bits 16..23, replacing the selection in bits 8..15.
            stepCode = (stepCode&0xFF00FF)+(b(E_2)<<8);
            r = 1;
            break;
        case 3:
            // Keeps the low two bytes, replacing bits 16..23.
            stepCode = (stepCode&0xFFFF)+(b(e_4)<<16);
            r = 1;
            break;
        default:
            break;
        }
        if (r != 0) {
            a_18.setElementAt(new Integer(stepCode), a_18.size()-1);
        }
    }

    /**
     * Index of the ordered pair (fi, ti) of mapped stations with fi != ti, with k.length-1 slots
     * per source. With 5 stations, (2,1) gives 9 and (2,3) gives 3+8-1=10.
     */
    public final int b(int fi, int ti) {
        int index = ti+(k.length-1)*fi;
        if (ti > fi)
            index--;
        return index;
    }

    public final int a(int[] a, int target) {
        int i;
        for (i=0; i<a.length; i++) {
            if (a[i] == target)
                return i;
        }
        return -1;
    }

    public final void a(int[] dst, int dsti, int[] src, int srci, int n) {
        int i;
        for (i=0; i<n; i++) {
            if (dsti >= dst.length)
                return;
            dst[dsti++] = src[srci++];
        }
    }

    /**
     * Line index of a zone, cached in i_2, where a negative value means not yet looked up. A zone
     * found on no line returns that cached negative value.
     */
    public static final int d(int zoneId) {
        if (i_2[zoneId] >= 0)
            return i_2[zoneId];
        for (int h=0; h<a_15.length; h++) {
            int zi;
            for (zi=0; zi<a_15[h].length; zi++)
                if (a_15[h][zi] == zoneId) {
                    i_2[zoneId] = h;
                    // This leaves only the inner loop, so a later line holding the same zone
                    // overwrites the cache.
                    break;
                }
        }
        return i_2[zoneId];
    }

    /**
     * Expands a compiled route into zone ids. compiledPath[0] counts the bytes that follow. Those
     * bytes alternate a step count along the current line and the zone where the route changes
     * line. The result must fit in 40 zones.
     */
    public final int[] a_18(int[] compiledPath, int startZoneId) {
        int[] zb = new int[40];
        int endI=0, pos = 0;
        int i;

        i = compiledPath[pos++];
        int s = startZoneId;
        int d;
        int ring = d(startZoneId);
        int n, first;

        zb[endI++] = s;
        while (pos <= i) {
            // 0x81..0xFF become -1..-127, so 0x82 moves two zones back.
            d = compiledPath[pos++]&0xFF;
            // values above 0x80 encode a move backwards along the line
            if (d > 0x80)
                d = -(d&0x7F);

            n = a_15[ring].length;
            first = a_15[ring][0];
            // Steps wrap within the line's ids first..first+n-1. For example, first=10, n=5, s=13,
            // d=3 gives 14, 10, 11.
            if (d > 0) {
                for (int di=1; di<=d; di++)
                    if (s+di < first+n)
                        zb[endI++] = s+di;
                    else
                        zb[endI++] = s+di-n;
            } else if (d < 0) {
                for (int di=1; di<=-d; di++)
                    if (s-di >= first)
                        zb[endI++] = s-di;
                    else
                        zb[endI++] = s-di+n;
            }
    
            if (pos <= i) {
                s = compiledPath[pos++]&0xFF;
                ring = d(s);
                zb[endI++] = s;
            }
        }
        
        int[] r = new int[endI];
        for (i=0; i<endI; i++)
            r[i] = zb[i];
        return r;
    }

    // reads the compiled routes between two mapped stations from the w.bin resource
    public final int[][] a_19(int ft, int tt) {
        int[][] zb;
        // w.bin starts with a table of 3-byte offsets, one per station pair. Entries offs and
        // offs+1 give this pair's start and, by difference, its length.
        int offs = b(ft, tt);
        InputStream stream = a_6("w.bin");
        a(stream, offs*3);
        int dataOfs = a_7(stream);
        int n = (a_7(stream)-dataOfs);
        // After the skip and two 3-byte reads the stream sits at offs*3+6, so this skip lands on
        // dataOfs.
        a(stream, dataOfs-offs*3-6);
        byte[] buf = new byte[n];

        int ri = 0, ai;
        if (a(stream, buf, n) != n) {
            a(stream);
            return null;
        }

        a(stream);
        
        // Each route is a length byte followed by that many bytes. This first pass only counts the
        // routes.
        for (ai=0; ai<n;) {
            byte rl = buf[ai++];
            ai += rl;
            ri++;
        }
        zb = new int[ri][];
        ai = 0;
        for (ri=0; ri<zb.length; ri++) {
            // The length byte is kept as element 0, as a_18 expects.
            int rl = buf[ai]+1;
            zb[ri] = new int[rl];
            for (int j=0; j<rl; j++)
                zb[ri][j] = buf[ai++]&0xFF;
        }
        return zb;
    }

    /**
     * Expands every compiled route between mapped stations ft and tt, starting from ft's zone.
     * Returns null if the data could not be read.
     */
    public final int[][] b_3(int ft, int tt) {
        int[][] cpaths = a_19(ft, tt), zb;
        if (cpaths == null)
            return null;
        zb = new int[cpaths.length][];

        int startZoneId = k[ft];

        int s;
        for (s=0; s<cpaths.length; s++)
            zb[s] = a_18(cpaths[s], startZoneId);
        return zb;
    }

    public final boolean a_20(int zoneId) {
        return c(zoneId) >= 0;
    }

    public final int c(int zoneId) {
        int i;
        for (i=0; i<k.length; i++) {
            if (k[i] == zoneId)
                return i;
        }
        return -1;
    }

    /**
     * Returns the zone itself if it is a mapped station. Otherwise returns its nearest mapped
     * stations along a non-ring line (one or two), or its two adjacent zones on a ring line.
     */
    public final int[] a_21(int zoneId) {
        if (a_20(zoneId)) {
            int[] n = new int[1];
            n[0] = zoneId;
            return n;
        }
        int ringIndex = d(zoneId);
        int i;
        int i_= zoneId-a_15[ringIndex][0];
        int nd, ni;
        nd = ni = -1;

        if (g_2[ringIndex] == 1) {
            for (i=i_-1; i>=0; i--) {
                if (a_20(a_15[ringIndex][i])) {
                    nd = i;
                    break;
                }
            }
            for (i=i_+1; i<a_15[ringIndex].length; i++) {
                if (a_20(a_15[ringIndex][i])) {
                    ni = i;
                    break;
                }
            }
        } else if (i_ == 0) {
            // At either end of a ring line the neighbours wrap to the other end.
            nd = 1;
            ni = a_15[ringIndex].length-1;
        } else if (i_ == a_15[ringIndex].length-1) {
            nd = i_-1;
            ni = 0;
        } else {
            nd = i_-1;
            ni = i_+1;
        }
        int[] n;
        if (nd >= 0 && ni >= 0) {
            n = new int[2];
            n[0] = a_15[ringIndex][nd];
            n[1] = a_15[ringIndex][ni];
        } else {
            n = new int[1];
            n[0] = nd >= 0? a_15[ringIndex][nd]: a_15[ringIndex][ni];
        }
        return n;
    }

    /**
     * Routes between two zones of the same line, or null if the lines differ. A non-ring line
     * gives one route. A ring line gives two, forward then backward, both starting at f.
     */
    public final int[][] c_3(final int f, final int t) {
        if (f == t) {
            int[][] n = new int[1][1];
            n[0][0] = f;
            return n;
        }
        
        final int r = d(f);
        if (r != d(t))
            return null;

        int[][] n;
        int i=0;
        if (g_2[r] == 1) {
            if (f < t) {
                n = new int[1][t-f+1];
                int fi;
                for (fi=f; fi<=t; fi++)
                    n[0][i++] = fi;
                
            } else {
                n = new int[1][f-t+1];
                int fi;
                for (fi=f; fi>=t; fi--)
                    n[0][i++] = fi;
            }
        } else {
            int aL, aI;
            int startIndex=f>t?f:t, endIndex=f<t?f:t;
            int _f = a_15[r][0], _t = a_15[r][a_15[r].length-1];
            n = new int[2][];
            if (f < t) {
                // For a ring 10..17 with f=11 and t=14: aL=4 (11..14) and aI=8-4+2=6 (11, 10, 17,
                // 16, 15, 14).
                aL = startIndex-endIndex+1;
                aI = a_15[r].length-aL+2;
            } else {
                aI = startIndex-endIndex+1;
                aL = a_15[r].length-aI+2;
            }
            // the line is a ring: one route goes forward, the other backward
            n[0] = new int[aL];
            int fi = f;
            for (int dstI=0; dstI<aL; dstI++) {
                n[0][dstI] = fi;
                if (++fi > _t)
                    fi = _f;
            }
            fi = f;
            n[1] = new int[aI];
            for (int dstI=0; dstI<aI; dstI++) {
                n[1][dstI] = fi;
                if (--fi < _f)
                    fi = _t;
            }
        }
        return n;
    }

    /**
     * Cost of one hop. On the same line it is g_3 plus c_4 going up or b_6 going down, indexed by
     * the lower zone's position, including the ring's closing edge. Between lines the transfer
     * table is matched in either direction and I_2 is counted. Non-adjacent zones give -1.
     */
    public final int a_22(int f, int t) {
        int R = d(f);
        if (R == d(t)) {
            int F = a_15[R][0];

            if (t == f+1)
                return g_3[R][f-F]+c_4[R][f-F];
            if (f == t+1)
                return g_3[R][t-F]+b_6[R][t-F];
            if (g_2[R] == 2) {
                int Z = a_15[R][a_15[R].length-1];
                if (Z == f && F == t)
                    return g_3[R][a_15[R].length-1]+c_4[R][a_15[R].length-1];
                if (Z == t && F == f)
                    return g_3[R][a_15[R].length-1]+b_6[R][a_15[R].length-1];
            }
        } else {
            for (int ri=0; ri<m.length; ri++) {
                if (m[ri] == f && p_2[ri] == t ||
                    m[ri] == t && p_2[ri] == f) {
                    I_2++;
                    return f_2[ri];
                }
            }
        }
        return -1;
    }

    /**
     * Total route cost. Afterwards I_2 holds the route's number of transfers.
     */
    public final int a(int[] p) {
        int i, c=0;
        I_2 = 0;
        for (i=0; i<p.length-1; i++) {
            c += a_22(p[i], p[i+1]);
        }
        return c;
    }
    
    /**
     * Drops duplicate routes and ranks the rest. Their costs go to l_3 and their transfer counts
     * to b_10, in rank order.
     */
    public final int[][] a(int[][] p) {
        int[] cindex = new int[p.length];
        int i, j;
        for (i=0; i<p.length; i++) {
            for (j=0; j<p.length; j++) {
                if (i == j)
                    continue;
                if (p[i] == null || p[j] == null)
                    continue;
                if (p[i].length == p[j].length) {
                    boolean sameRoute = true;
                    int idx;
                    for (idx=0; idx<p[i].length; idx++) {
                        if (p[i][idx] != p[j][idx]) {
                            sameRoute = false;
                            break;
                        }
                    }
                    if (sameRoute) {
                        p[j] = null;
                    }
                }
            }
        }

        // cost is kept below 100000, the number of transfers above it
        int[] cr = new int[p.length];
        // Packing needs every cost below 100000. The best route has the lowest cost, with ties
        // going to fewer transfers.
        int sp=0, mc;
        for (i=0; i<p.length; i++) {
            if (p[i] != null) {
                int cost = a(p[i]);
                cr[i] = cost;
                cr[i] += I_2*100000;
                if (cost < cr[sp]%100000)
                    sp = i;
                else if (cost == cr[sp]%100000 && cr[i] < cr[sp])
                    sp = i;
            } else
                cr[i] = -1;
        }

        mc = cr[sp]%100000;

        // Routes costing at least 130% of the best are dropped. A best of 200 drops costs of 260
        // and above.
        for (i=0; i<cr.length; i++) {
            if (cr[i]%100000 >= 130*mc/100)
                cr[i] = -1;
        }

        // A route's rank is the number of kept routes with a smaller packed value, or an equal one
        // before it.
        for (i=0, sp=0; i<cr.length; i++) {
            int mi = 0;
            for (j=0; j<cr.length; j++)
                if (i != j && cr[j] >= 0 && (cr[j] < cr[i] || cr[j] == cr[i] && j < i))
                    mi++;
            if (cr[i] < 0)
                cindex[i] = -1;
            else {
                sp++;
                cindex[i] = mi;
            }
        }
        
        int[][] np = new int[sp][];
        l_3 = new int[sp];
        b_10 = new int[sp];
        for (i=0; i<cindex.length; i++) {
            if (cindex[i] >= 0) {
                np[cindex[i]] = p[i];
                l_3[cindex[i]] = cr[i]%100000;
                b_10[cindex[i]] = cr[i]/100000;
            }
        }
        
        return np;
    }
    
    /**
     * All routes from zone f to zone t. These are the direct routes when both share a line, plus
     * routes spliced from compiled data via the nearest mapped stations. At most 26 candidates
     * fit.
     */
    public final int[][] d_2(int f, int t) {
        int[][] np = new int[26][];
        int i, j, count=0;

        if (d(f) == d(t)) {
            int[][] p = c_3(f, t);
            for (i=0; i<p.length; i++) {
                np[count] = new int[p[i].length];
                for (j=0; j<p[i].length; j++)
                    np[count][j] = p[i][j];
                count++;
            }
        }

        int[] f_ = a_21(f), t_ = a_21(t);
        int[][] fbp = new int[f_.length][],
                tbp = new int[t_.length][];
        int fi, ti, pi;

        // For each neighbour, keeps the cheaper of the one or two same-line routes.
        for (i=0; i<fbp.length; i++) {
            int[][] p = c_3(f, f_[i]);
            int[] cost = new int[p.length];
            for (j=0; j<p.length; j++) {
                cost[j] = a(p[j]);
            }
            if (cost.length == 1 || cost[0] < cost[1])
                fbp[i] = p[0];
            else
                fbp[i] = p[1];
        }
        for (i=0; i<tbp.length; i++) {
            int[][] p = c_3(t_[i], t);
            int[] cost = new int[p.length];
            for (j=0; j<p.length; j++) {
                cost[j] = a(p[j]);
            }
            if (cost.length == 1 || cost[0] < cost[1])
                tbp[i] = p[0];
            else
                tbp[i] = p[1];
        }

        for (fi=0; fi<f_.length; fi++) {
            for (ti=0; ti<t_.length; ti++) {
                if (f_[fi] == t_[ti])
                    continue;

                int[][] p = b_3(c(f_[fi]), c(t_[ti]));

                for (pi=0; pi<p.length; pi++) {
                    // If the compiled route already passes through f, the part before f is cut.
                    // Otherwise the leg from f is prepended without its last zone, which is the
                    // route's first zone.
                    int fbi = a(p[pi], f), tbi = a(p[pi], t);

                    int n = p[pi].length;
                    if (fbi >= 0)
                        n -= fbi;
                    else
                        n += fbp[fi].length-1;
                    // The end is handled the same way. A route passing through t is cut after t;
                    // otherwise the leg to t is appended without its first zone.
                    if (tbi > 0)
                        n -= p[pi].length-tbi-1;
                    else
                        n += tbp[ti].length-1;
                    np[count] = new int[n];
                    int poss;
                    if (fbi < 0) {
                        a(np[count], 0, fbp[fi], 0, fbp[fi].length-1);
                        a(np[count], fbp[fi].length-1, p[pi], 0, p[pi].length);
                        poss = fbp[fi].length-1+p[pi].length;
                    } else {
                        a(np[count], 0, p[pi], fbi, p[pi].length-fbi);
                        poss = p[pi].length-fbi;
                    }
                    if (tbi < 0)
                        a(np[count], poss, tbp[ti], 1, tbp[ti].length-1);
                    count++;
                }
            }
        }
        return a(np);
    }

	public final void q() {
		t_2 = 0;
		L_2 = 0;
		for (int line = 0; line < d_2.length; line++) {
			for (int st = 0; st < d_2[line].length; st++) {
				if (t_2 < d_2[line][st])
					t_2 = d_2[line][st];
				if (L_2 < i_3[line][st])
					L_2 = i_3[line][st];
			}
		}
		// t_2 and L_2 are the map extents: the largest station coordinates plus a 10-unit margin.
		// Panning in f() is clamped against them.
		t_2 += 10;
		L_2 += 10;

		s_2 = a(b_8) + 1;
		K_2 = b_9();
		h_3 = a_26() - s_2;
		e_5 = 0;
		T = 0;
		F_2 = 1;
		z_2 = 1;
		v_2 = 0;
		O_2 = 0;
		k_3 = 0;
		P_2 = 10;
		r_2 = 10;
		t_3 = new int[b_5.length];
		int k;
		// Holds at most 10 co-located stations with distinct line colours for one station.
		int transfers[] = new int[10];

		for (int st = 0; st < b_5.length; st++) {
			k = 0;
			for (int stC = 0; stC < b_5.length; stC++)
				if (st != stC) {
					int line1 = d(st);
					int line2 = d(stC);
					int s1 = st - a_15[line1][0];
					int s2 = stC - a_15[line2][0];
					if (d_2[line1][s1] == d_2[line2][s2]
							&& i_3[line1][s1] == i_3[line2][s2]
							&& !c_3[line1].equals(c_3[line2])) {
						boolean same = false;

						// Only one station per line colour is kept.
						for (int j = 0; j < k; j++)
							if (u[d(transfers[j])] == u[line2]) {
								same = true;
								break;
							}
						if (!same)
							transfers[k++] = stC;
					}
				}

			if (k == 0)
				t_3[st] = -1;
			else {
				// Links the station to the next higher-numbered co-located station, or else to the
				// first one found. All stations at one point therefore form a cycle that the
				// station drawing walks.
				t_3[st] = transfers[0];
				for (int j = 0; j < k; j++)
					if (transfers[j] > st) {
						t_3[st] = transfers[j];
						break;
					}
			}
		}

		int[] labelStations = new int[b_5.length];
		k = 0;
		for (int idx = 0; idx < m.length; idx++) {
			boolean p = true, s = true;
			for (int j = 0; j < k; j++) {
				if (m[idx] == labelStations[j])
					p = false;
				if (p_2[idx] == labelStations[j])
					s = false;
			}
			if (p)
				labelStations[k++] = m[idx];
			if (s)
				labelStations[k++] = p_2[idx];
		}
		h_4 = new int[k];
		for (int idx = 0; idx < k; idx++) {
			h_4[idx] = labelStations[idx];
		}

		p_3 = a(0, 0, 1, 36);
		a(p_3, "100%");
		a(p_3, "75%");
		a(p_3, "65%");
		a(p_3, "50%");
		a(p_3, "34%");
		a(p_3, "25%");

		H = a(0, a_26() - s_2, 0, 36);
		a(H, "Назад");
		a(H, "На главную");
		a(H, "Масштаб", p_3);

		a(H, "Справка");
		a(H, "-");
		a(H, "Отмена");

	}

	public static final void r() {
		// Drops the route contour and forces a full redraw.
		e_6 = null;
		a_20 = true;
	}

	// Построение контура маршрута
	public static final void c_4(int path) {
		int lastX, lastY;
		int ovIdx = 0;
		// Records are 5 ints for a segment (0, x1, y1, x2, y2) or 7 for an arc, in map
		// coordinates. A station adds at most 5 ints for each polyline point of its line.
		int points = 2;
		for (int ln = 0; ln < h.length; ln++)
			if (h[ln].length > points)
				points = h[ln].length;
		int out[] = new int[f_4[path].length * 5 * points];

		int k = 0;
		int line = d(f_4[path][k]);
		int st = f_4[path][k] - a_15[line][0];
		int count = f_4[path].length;
		lastX = -1;
		lastY = -1;
		while (k < count - 1) {
			int oldLine = line;
			int oldSegId = -1;
			while (line == oldLine && k < count) {
				if (g_2[line] == 1) {
					int px = d_2[line][st];
					int py = i_3[line][st];
					int segId = -1;
					for (int s = 0; s < h[line].length - 1; s++) {
						int x1 = h[line][s];
						int y1 = e_2[line][s];
						int x2 = h[line][s + 1];
						int y2 = e_2[line][s + 1];
						// квадрат расстояния от станции до прямой сегмента
						int dist = ((y2 - y1) * px - py * (x2 - x1) + y1 * x2
								- y2 * x1)
								* ((y2 - y1) * px - py * (x2 - x1) + y1 * x2
										- y2 * x1)
								/ ((y2 - y1) * (y2 - y1) + (x2 - x1) * (x2 - x1));
						if (dist < 5) {
							int minX, minY, maxX, maxY;
							if (x1 < x2) {
								minX = x1;
								maxX = x2;
							} else {
								minX = x2;
								maxX = x1;
							}
							if (y1 < y2) {
								minY = y1;
								maxY = y2;
							} else {
								minY = y2;
								maxY = y1;
							}
							// The line test ignores the segment ends, so the station must also lie
							// inside the segment's bounding box, widened by 1 unit.
							if (px >= minX - 1 && px <= maxX + 1
									&& py >= minY - 1 && py <= maxY + 1) {
								segId = s;
								break;
							}
						}
					}
					if (oldSegId == -1) {
						lastX = px;
						lastY = py;
						oldSegId = segId;
					}
					if (segId != oldSegId) {
						out[ovIdx++] = 0;
						out[ovIdx++] = lastX;
						out[ovIdx++] = lastY;
						int dd = 1;
						if (segId <= oldSegId)
							dd = -1;
						lastX = h[line][oldSegId + dd];
						lastY = e_2[line][oldSegId + dd];

					}

					if (segId > oldSegId) {
						out[ovIdx++] = h[line][oldSegId + 1];
						out[ovIdx++] = e_2[line][oldSegId + 1];
						lastX = h[line][oldSegId + 1];
						lastY = e_2[line][oldSegId + 1];
					} else if (segId < oldSegId) {
						out[ovIdx++] = h[line][oldSegId];
						out[ovIdx++] = e_2[line][oldSegId];
						lastX = h[line][oldSegId];
						lastY = e_2[line][oldSegId];
					}

					if (segId - oldSegId > 1) {
						for (int s = oldSegId + 1; s < segId; s++) {
							out[ovIdx++] = 0;
							out[ovIdx++] = h[line][s];
							out[ovIdx++] = e_2[line][s];
							out[ovIdx++] = h[line][s + 1];
							out[ovIdx++] = e_2[line][s + 1];
							lastX = h[line][s + 1];
							lastY = e_2[line][s + 1];
						}
					} else if (oldSegId - segId > 1) {
						for (int s = oldSegId - 1; s > segId; s--) {
							out[ovIdx++] = 0;
							out[ovIdx++] = h[line][s];
							out[ovIdx++] = e_2[line][s];
							out[ovIdx++] = h[line][s + 1];
							out[ovIdx++] = e_2[line][s + 1];
							lastX = h[line][s];
							lastY = e_2[line][s];
						}
					}

					oldSegId = segId;

					if (++k < count)
						line = d(f_4[path][k]);
					if (line != oldLine || k == count) {
						out[ovIdx++] = 0;
						out[ovIdx++] = lastX;
						out[ovIdx++] = lastY;
						out[ovIdx++] = px;
						out[ovIdx++] = py;

					}

					if (k >= count)
						break;
					st = f_4[path][k] - a_15[line][0];
				} else { // кольцевая линия: дуга по углам станций
					// Ring lines are traced as one arc. o[] holds each station's angle in degrees.
					// The second station's angle (mid) fixes the direction of travel.
					int endV = o[st];
					int startV = endV;
					int ln = line;
					int mid = startV;
					while (k < count && ln == line) {
						endV = o[st];
						k++;
						if (k >= count)
							break;
						line = d(f_4[path][k]);
						st = f_4[path][k] - a_15[line][0];
						if (mid == startV && line == ln)
							mid = o[st];
					}

					int clockDir = 0;
					int delta = (mid - startV);
					// Direction 1 is taken when mid lies less than 180° ahead of start. With start
					// 350 and mid 10, delta is -340, which is ≤ -180, so direction 1 is chosen
					// across 0°.
					if (delta > 0) {
						if (delta < 180)
							clockDir = 1;
					} else {
						if (delta <= -180)
							clockDir = 1;
					}

					// при обратном направлении меняем начало и конец дуги
					if (clockDir == 0) {
						int tmp = startV;
						startV = endV;
						endV = tmp;
					}
					// Brings the sweep into 0..359. Start 350 and end 20 give -330 + 360 = 30.
					int angle = endV - startV;
					if (startV > endV)
						angle += 360;

					System.out.println("   start " + startV + "   stop = "
							+ endV + "  angle= " + angle);

					// Ring record of 7 ints: 1, the bounding box corner, its width and height in
					// map units, the start angle and the sweep.
					out[ovIdx++] = 1;
					out[ovIdx++] = h[ln][0];
					out[ovIdx++] = e_2[ln][0];
					out[ovIdx++] = h[ln][1] - h[ln][0];
					out[ovIdx++] = e_2[ln][1] - e_2[ln][0];
					out[ovIdx++] = startV;
					out[ovIdx++] = angle;

				}
			}
		}

		e_6 = new int[ovIdx];
		for (int idx = 0; idx < ovIdx; idx++)
			e_6[idx] = out[idx];
	}

	/**
	 * Map to screen: the x offset is scaled by F_2/z_2, multiplying before dividing to keep
	 * precision. At 3/4, map x 100 with v_2 20 and e_5 0 gives 60.
	 */
	public static final int a_23(int x) {
		return (x - v_2) * F_2 / z_2 + e_5;
	}

	public static final int b(int y) {
		return (y - O_2) * F_2 / z_2 + T;
	}

	// Станция; пересадочная рисуется секторами цветов всех линий узла
	public final void a(Graphics g, int line, int st) {
		int s = a_19[k_3];
		g.setColor(u[line]);
		int tl = a_15[line][st];
		if (t_3[tl] < 0) {
			g.fillArc(a_23(d_2[line][st]) - s / 2, b(i_3[line][st])
					- s / 2, s, s, 0, 360);
			return;
		}
		int xline;
		int k = tl;
		H_2 = 1;
		q_3[0] = u[line];

		// Follows the transfer cycle until it gets back to tl. q_3 holds at most 8 colours.
		while (t_3[k] != tl) {
			xline = d(t_3[k]);
			if (q_3[H_2 - 1] == u[xline])
				return;
			q_3[H_2++] = u[xline];
			k = t_3[k];
		}

		// Equal sectors per line colour, starting at 45°. With 3 colours each sector is 120°.
		int arc = 360 / H_2;
		for (int idx = 0; idx < H_2; idx++) {

			g.setColor(q_3[idx]);
			g.fillArc(a_23(d_2[line][st]) - s / 2,
					b(i_3[line][st]) - s / 2, s, s, arc * idx + 45,
					arc);
		}

	}

	/**
	 * A second line offset by one pixel gives a 2-pixel stroke.
	 */
	public final void a(Graphics g, int x1, int y1, int x2, int y2) {
		g.drawLine(a_23(x1) - 1, b(y1), a_23(x2) - 1,
				b(y2));
		g.drawLine(a_23(x1), b(y1), a_23(x2), b(y2));
	}

	public final void b(Graphics g) {
		// A full redraw happens only while a_20 is set. Otherwise the image from a() is drawn.
		if (a_20) {
			g.setColor(0xFFFFFF);
			g.setClip(e_5, T, K_2, h_3);
			g.fillRect(e_5, T, K_2, h_3);

			for (int line = 0; line < d_2.length; line++) {
				g.setColor(u[line]);
				if (g_2[line] == 1) {
					for (int s = 1; s < h[line].length; s++)
						a(g, h[line][s - 1], e_2[line][s - 1],
								h[line][s], e_2[line][s]);
				} else {
					int x = a_23(h[line][0]);
					int y = b(e_2[line][0]);
					int diam1 = (h[line][1] - h[line][0]) * F_2
							/ z_2;
					int diam2 = (e_2[line][1] - e_2[line][0]) * F_2
							/ z_2;
					// Five arcs offset by one pixel thicken the ring.
					g.drawArc(x, y, diam1 - 1, diam2 - 1, 0, 360);
					g.drawArc(x, y, diam1, diam2, 0, 360);
					g.drawArc(x + 1, y + 1, diam1 - 1, diam2 - 1, 0, 360);
					g.drawArc(x, y + 1, diam1 - 1, diam2 - 1, 0, 360);
					g.drawArc(x + 1, y, diam1 - 1, diam2 - 1, 0, 360);
				}
			}

			// Черный цвет для кольца пересадки.
			g.setColor(0);
			for (int labelId = 0; labelId < h_4.length; labelId++) {
				int id = h_4[labelId];
				int line = d(id);
				int st = id - a_15[line][0];
				int diam = a_19[k_3] + 4;
				g.drawArc(a_23(d_2[line][st]) - diam / 2, b(i_3[line][st])
						- diam / 2, diam - 1, diam - 1, 0, 360);
			}
			for (int line = 0; line < d_2.length; line++)
				for (int st = 0; st < d_2[line].length; st++)
					a(g, line, st);

			// меню
			g.setColor(0xEEEEEE);
			g.setClip(0, a_26() - s_2, b_9(), s_2);
			g.fillRect(0, a_26() - s_2, b_9(), s_2);
			a_5 = b_8;
			a_5.a(g, "Меню", 3, a_26(), 36);
			a_5.a(g, "Меньше", b_9() - 3, a_26(), 36 + 4);

			int iconW = c_5.getHeight();
			// c_5 is a strip of square icons, each as wide as the image is tall. Frame J_2-1 is
			// drawn.
			g.drawRegion(c_5, // source image
					(J_2 - 1) * iconW, // x_src
					0, // y_src
					iconW, // width
					iconW, // height
					0, // transform
					b_9() / 2, // x_dest
					a_26(), // y_dest
					Graphics.BOTTOM | Graphics.HCENTER);
		} else {
			g.drawImage(a(), 0, 0, Graphics.TOP | Graphics.LEFT);
			g.setClip(e_5, T, K_2, h_3);

		}

		// рисуем путь
		if (e_6 != null && f_5) {
			g.setColor(0);
			int k = 0;
			while (k < e_6.length) {
				switch (e_6[k++]) {
				case 0:
					int x1 = e_6[k++];
					int y1 = e_6[k++];
					int x2 = e_6[k++];
					int y2 = e_6[k++];
					a(g, x1, y1, x2, y2);
					a(g, x1 - 1, y1, x2 - 1, y2);
					a(g, x1 + 1, y1, x2 + 1, y2);
					a(g, x1, y1 - 1, x2, y2 - 1);
					a(g, x1, y1 + 1, x2, y2 + 1);
					break;
				case 1:

					int x = e_6[k++];
					int y = e_6[k++];
					int diam1 = e_6[k++] * F_2 / z_2;
					int diam2 = e_6[k++] * F_2 / z_2;
					x = a_23(x);
					y = b(y);

					int start = e_6[k++];

					int angle = e_6[k++];

					g.drawArc(x, y, diam1 - 1, diam2 - 1, start, angle);

					g.drawArc(x, y, diam1, diam2, start, angle);
					g.drawArc(x + 1, y + 1, diam1 - 1, diam2 - 1, start, angle);
					g.drawArc(x, y + 1, diam1 - 1, diam2 - 1, start, angle);
					g.drawArc(x + 1, y, diam1 - 1, diam2 - 1, start, angle);

					g.drawArc(x, y, diam1 - 2, diam2 - 2, start, angle);
					g.drawArc(x - 1, y - 1, diam1 - 1, diam2 - 1, start, angle);
					g.drawArc(x, y - 1, diam1 - 1, diam2 - 1, start, angle);
					g.drawArc(x - 1, y, diam1 - 1, diam2 - 1, start, angle);

					break;
				}
			}

		}

		// бегущая строка с названием станции
		if (a_21 != null) {
			g.setClip(e_5, T, b_9(), s_2);
			g.setColor(0xEEEEEE);
			g.fillRect(e_5, T, b_9(), s_2);
			a_5 = c_6;
			a_5.a(g, 0);
			// A_2 is the text width and q_2 the scroll offset. If the text fits, it is drawn once.
			// Otherwise it is drawn twice near the wrap point so the scrolling looks continuous.
			if (A_2 <= K_2)
				a_5.a(g, a_21, 0, T);
			else if (q_2 > K_2)
				a_5.a(g, a_21, q_2 - A_2, T);
			else {
				a_5.a(g, a_21, q_2 - A_2, T);
				a_5.a(g, a_21, q_2, T);
			}
		}

		if (J_2 != 1)
			a(g);
	}

	public final void g(int key) {

		// In modes 1 and 2 the arrows pan the map. Otherwise they move the selection to the
		// nearest station in that direction.
		if (key == 1) { // up
			if (J_2 != 1 && J_2 != 2)
				b_6();
			else
				f(0, -1);
		} else if (key == 6) { // down
			if (J_2 != 1 && J_2 != 2)
				c_5();
			else
				f(0, 1);
		} else if (key == 2) { // left
			if (J_2 != 1 && J_2 != 2)
				a_24();
			else
				f(-1, 0);
		} else if (key == 5) { // right
			if (J_2 != 1 && J_2 != 2)
				d_3();
			else
				f(1, 0);
		} else if (key == 8) { // fire
			// Fire steps one zoom level up, toward 100%. Outside mode 1 it then recentres on the
			// selection.
			b_4(-1);
			if (J_2 != 1)
				n();
		} else
			return;

		if (J_2 != 1) {
			b_8(b_5[a_15[B_2][R]]
					+ " (" + c_3[d(a_15[B_2][R])]
					+ ") ");
		} else
			b_8(null);

		b_7();

	}

	public final void f(int x, int y) {

		v_2 += x * P_2;
		O_2 += y * r_2;
		// Half a screen in map units. Panning may run half a screen past the map edges. At scale
		// 1/2 on a 240-pixel-wide screen, w = 2*240/2/1 = 240.
		int w = z_2 * b_9() / 2 / F_2;
		int hh = z_2 * a_26() / 2 / F_2;
		if (v_2 < -w)
			v_2 = -w;
		if (O_2 < -hh)
			O_2 = -hh;
		if (v_2 > t_2 - z_2 * K_2 / 2 / F_2)
			v_2 = t_2 - z_2 * K_2 / 2 / F_2;
		if (O_2 > L_2 - z_2 * h_3 / 2 / F_2)
			O_2 = L_2 - z_2 * h_3 / 2 / F_2;
		if (J_2 == 2)
			e();
		a_20 = true;

	}

	public final void b_4(int direction) {

		// 1 steps toward smaller scales and -1 toward larger ones, clamped to valid levels. Any
		// other value only re-applies the current level.
		if (direction == 1) {
			if (k_3 + 1 < s_3.length)
				k_3++;
		} else if (direction == -1) {
			if (k_3 != 0)
				k_3--;
		}

		F_2 = s_3[k_3];
		z_2 = r_3[k_3];

		a_20 = true;
	}

	public final void a(Graphics g) {
		if (f_5) {
			int s = a_19[k_3] + 4;

			g.setClip(0, 0, b_9(), a_26());
			g.setColor(c_8);
			int x = a_23(d_2[B_2][R]);
			int y = b(i_3[B_2][R]);

			g.fillArc(x - s / 2, y - s / 2, s, s, 0, 360);
			// The centre dot is red, or blue when the line colour is 0xFF0506, so that it stays
			// visible.
			g.setColor(c_8 != 0xFF0506 ? 0xFF0000 : 0x0000FF);
			int dot = s / 3;
			if (dot < 2)
				dot = 2;
			g.fillArc(x - dot / 2, y - dot / 2, dot, dot, 0, 360);

		}
	}

	/**
	 * Centres the view on the selected station. The view size in map units is the screen area
	 * scaled by z_2/F_2.
	 */
	public final void n() {
		int w = K_2 * z_2 / F_2;
		int hh = h_3 * z_2 / F_2;
		v_2 = d_2[B_2][R] - w / 2;
		O_2 = i_3[B_2][R] - hh / 2;

		a_20 = true;
	}

	public final void b_5(int line, int st) {
		B_2 = line;
		R = st;
		// Recentres only in mode 3, and only when a_25 is false for the new selection.
		if (!a_25(B_2, R) && J_2 == 3)
			n();
		c_8 = u[line];
	}

	/**
	 * Picks the nearest station strictly above the current one by squared distance. In mode 3 the
	 * search stays on the current line. If none is found, it returns false and the selection is
	 * unchanged.
	 */
	public final boolean b_6() {

		a_20 = true;

		int curX = d_2[B_2][R];
		int curY = i_3[B_2][R];
		int best = 999999999;
		int lin = -1;
		int s = -1;

		for (int line = 0; line < c_3.length; line++) {
			if (J_2 != 3 || line == B_2)
				for (int st = 0; st < a_15[line].length; st++) {
					int x = d_2[line][st];
					int y = i_3[line][st];
					if (y < curY) {
						int d1 = (x - curX) * (x - curX)
								+ (y - curY) * (y - curY);
						if (d1 < best) {
							best = d1;
							lin = line;
							s = st;
						}
					}
				}
		}

		if (lin >= 0 && s >= 0) {
			b_5(lin, s);
			return true;
		} else
			return false;
	}

	public final boolean c_5() {

		a_20 = true;

		int curX = d_2[B_2][R];
		int curY = i_3[B_2][R];
		int best = 999999999;
		int lin = -1;
		int s = -1;

		for (int line = 0; line < c_3.length; line++) {
			if (J_2 != 3 || line == B_2)
				for (int st = 0; st < a_15[line].length; st++) {
					int x = d_2[line][st];
					int y = i_3[line][st];
					if (y > curY) {
						int d1 = (x - curX) * (x - curX)
								+ (y - curY) * (y - curY);
						if (d1 < best) {
							best = d1;
							lin = line;
							s = st;
						}
					}
				}
		}

		if (lin >= 0 && s >= 0) {
			b_5(lin, s);
			return true;
		} else
			return false;

	}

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
  public final BitmapFont a_27(final String s)
  {
    return new BitmapFont()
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

  public static final int a(BitmapFont o)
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
		// A resumed MIDlet keeps the loop that is still running.
		if (this.a)
			return;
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
				((Widget) DravoDex.b_2.elementAt(i)).a(graphics, i == DravoDex.b_2.size() - 1, 0, 0, b_9(), a_26());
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
				((Widget) a_8[x].elementAt(i)).a(a_7, n[x] == i, 0, 0, b_9(), a_26());
			}
		} else {
			for (int i = 0; i < a_8[x].size(); i++) {
				((Widget) a_8[x].elementAt(i)).a(graphics, n[x] == i, 0, 0, b_9(), a_26());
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
					int delay = ((Widget)DravoDex.b_2.elementAt(i)).a_4();
					if((delay >= 0) && ((next < 0) || (delay < next))) {
						next = delay;
					}
				}
			} else {
				for(int i = 0; i < a_8[DravoDex.x].size(); i++) {
					int delay = ((Widget) a_8[DravoDex.x].elementAt(i)).a_4();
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
					DravoDex.a(next - keysTime - paintTime);
			}
		}
	}	
}
}
