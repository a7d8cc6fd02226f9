package dravodex;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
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
  public static DravoDex$2 a_5;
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
  public static DravoDex$2[] a_9;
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
  public static DravoDex$1 b_3;
  public static DravoDex$1 K;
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
  public static DravoDex$2 c_6;
  public static DravoDex$2 b_8;
  public static int u_2;
  public static DravoDex$1 a_17;
  public static DravoDex$1 v;
  public static DravoDex$1 t;
  public static DravoDex$1 P;
  public static DravoDex$1 l_2;
  public static DravoDex$1 E_2;
  public static DravoDex$1 M_2;
  public static DravoDex$1 O;
  public static DravoDex$1 y_2;
  public static DravoDex$1 e_4;
  public static DravoDex$1 N_2;
  public static DravoDex$1 i_4;
  public static DravoDex$1 j_3;
  public static DravoDex$1 B;
  public static DravoDex$1 n_2;
  public static DravoDex$1 C_2;
  public static DravoDex$1 f_3;
  public static DravoDex$1 c_7;
  public static DravoDex$1 u_3;
  public static DravoDex$1 m_2;
  public static DravoDex$1 r;
  public static DravoDex$1 s;
  public static DravoDex$1 I;
  public static DravoDex$1 q;
  public static DravoDex$1 J;
  public static DravoDex$1 A;
  public static DravoDex$1 G_2;
  public static DravoDex$1 Q_2;
  public static DravoDex$1 h_2;
  public static DravoDex$1 g_4;
  public static DravoDex$1 o_2;
  public static DravoDex$1 x_2;
  public static DravoDex$1 H;
  public static DravoDex$1 p_3;
  public static DravoDex$1 k_2;
  public static DravoDex$1 w_2;
  public static DravoDex$1 d_5;
  public static DravoDex$1 F;
  public static DravoDex$1 z;
  public static DravoDex$1 L;
  public static DravoDex$1 D_2;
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
      Calendar cal = null;
      cal = Calendar.getInstance();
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
      Calendar cal = null;
      cal = Calendar.getInstance();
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
    
    Calendar cal = null;
    cal = Calendar.getInstance();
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
  public final void a(int id, DravoDex$1 screen) {
    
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
  public final void b(int id, DravoDex$1 screen) {
    
    // Screens are matched by equals. A screen not in the group leaves the selection unchanged.
    for (int i = 0; i < a_8[id].size(); i++) if (screen.equals(a_8[id].elementAt(i))) {
      // close currently selected
      if (n[id] >= 0) a((DravoDex$1)a_8[id].elementAt(n[id]), null, 2, b());
      n[id] = i;
      a(screen, null, 1, b());
      a_2.repaint();
      a_2.serviceRepaints();
      return;
    
    }
  
  }
  
// add Item to pool 
  public static final int b(DravoDex$2 item) {
    
    if (a_9 == null) {
      a_9 = new DravoDex$2[itemPoolAlign];
      S = 0;
    
    }
    // When the pool is full it grows by itemPoolAlign slots. Entries never move, so returned
    // indexes stay valid: the sixth item grows 5 slots to 10 and returns 5.
    if (a_9.length <= S) {
      DravoDex$2[] tmp = new DravoDex$2[a_9.length];
      System.arraycopy(a_9, 0, tmp, 0, a_9.length);
      a_9 = new DravoDex$2[a_9.length + itemPoolAlign];
      System.arraycopy(tmp, 0, a_9, 0, tmp.length);
    
    }
    a_9[S++] = item;
    return S - 1;
    
  }

// dispatch keypress 
  public static final boolean a(int key, long ms, boolean first) {
    
    // if a dialog is opened, direct the message only to it
    if (b_2.size() > 0) return ((DravoDex$1)b_2.elementAt(b_2.size() - 1)).
        a(key, ms, null, first);
    // Screens are asked in order, and the first one that handles the key stops the search.
    for (int i = 0; i < a_8[x].size(); i++) if (((DravoDex$1)a_8[x].elementAt(i)).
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
      g.drawRect(x - 1, y - 1, w + 1, h + 1);
      // frame
      g.setColor(f);
      g.drawRect(x, y, w + 1, h + 1);
    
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
}
