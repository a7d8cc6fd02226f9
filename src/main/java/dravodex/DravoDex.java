/*
 * Runs a metro guide on a MIDP canvas. It reads stations, lines, transfers and map geometry from
 * resources, then lets the user browse lines and stations, search stations by name, open phone
 * cards, find ranked routes between two stations and view them on a zoomable map. A small widget
 * toolkit, the inner Widget class, does layout, drawing, focus and key handling. Top-level widgets
 * are grouped into screens indexed by x, and a dialog stack is drawn over a dimmed copy of the
 * last frame. Nearly all state is static and shared by the screen builders, handleEvent and the
 * canvas thread. The constructor creates the canvas, buffer, screen groups and fonts, and startApp
 * then starts the canvas thread and calls j(), which loads the rest and switches to the menu.
 */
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
  public static DravoDex instance;
  /**
   * Canvas that owns the worker thread. Its run() loop polls held keys, animates widgets and calls
   * tick(), and its paint() draws either the dialog stack or the current screen group.
   */
  public static _3 canvas;
  public static Display display;
// index of the current screen group
  public static int x;
  /**
   * While true, keyPressed still records the key in heldKeys but hands it to no handler.
   */
  public static boolean keysBlocked = false;
  /**
   * Chooses which path handles held keys: true means run() polls heldKeys on every pass, false
   * means the platform's keyRepeated calls do it.
   */
  public static boolean pollHeldKeys = false;
  /**
   * Ten slots of currently pressed key codes, with 0 marking a free slot. heldKeyTimes holds the
   * matching press time or last handled time, and heldKeyCount is the number of used slots. The
   * constructor creates both arrays before any key event can arrive.
   */
  public static int[] heldKeys;
  public static long[] heldKeyTimes;
  public static int heldKeyCount;
  /**
   * Font most recently chosen by a drawing routine. Every draw path assigns it before drawing
   * text, so its value carries no meaning from one paint to the next.
   */
  public static BitmapFont currentFont;
// full screen buffer
  public static Image screenBuffer;
  /**
   * Graphics for screenBuffer. The constructor and j() each create a canvas-sized buffer, the
   * second replacing the first, and all later painting into the buffer goes through this object.
   */
  public static Graphics bufferGraphics;
// repaint and service request flags
  public static boolean paintToBuffer = false;
  public static boolean paintFromBuffer = false;
// opened dialogs
  public static Vector dialogs = new Vector();
// screen groups and the selected screen of each group
  public static Vector[] screenWidgets;
  /**
   * For each screen group, the index in screenWidgets of the widget holding screen focus, or -1
   * until the first widget is added. Only that widget is drawn with the focused flag.
   */
  public static int[] focusIndex;
// font pool (fonts and fontCount, filled by addFont)
  public static BitmapFont[] fonts;
  /**
   * Number of used slots in fonts. Widgets store these slot numbers in their params as font
   * indices.
   */
  public static int fontCount;
// interface colors
  public static int focusColor = 1187940;
  public static int focusInnerColor = 2381247;
  public static int outlineColor = 5395029;
  public static int insetColor = 13225929;
  public static int bevelLightColor = 16777215;
  public static int bevelDarkColor = 13225929;
  public static int bevelFaceColor = 14409691;
  public static int scrollBarFrameColor = 0;
  public static int menuBackColor = 3394815;
  public static int menuLightColor = 13758457;
  public static int menuDarkColor = 6597314;
  public static int menuSelectionColor = 39423;
// stroke style of the focus frame
  public static int focusStrokeStyle = 0;
  /**
   * Set by Widget.animate when an image frame or a marquee offset changes. run() repaints once per
   * pass when it is set and then clears it.
   */
  public static boolean repaintNeeded = false;
  /**
   * TextBox currently open for editing a type-4 widget. handleCommand compares the command's
   * displayable against it to tell a text edit from a date edit.
   */
  public static TextBox a_11;
  /**
   * Widget whose full-screen editor (TextBox, date Form or choice List) is open. The canvas
   * forwards every command to it, so it must be set before any of those displayables is shown.
   * editedParent is passed back as the event source with code 64.
   */
  public static Widget editedWidget;
  public static Widget editedParent;
// ok and cancel commands
  public static Command a_12;
  public static Command cancelCommand;
  /**
   * Form holding a single DateField, built when a date or time field is edited. handleCommand
   * reads field 0 back from it.
   */
  public static Form dateForm;
  /**
   * Implicit List shown for a drop-down choice widget. Its selected index is copied back on the OK
   * command.
   */
  public static List choiceList;
  /**
   * Station names indexed by station id, filled by loadMetro. lineOfStation is the per-id cache
   * used by lineOf, where -1 means not yet looked up.
   */
  public static String[] stationNames;
  public static int[] lineOfStation;
  /**
   * Line titles by line index. Consecutive lines may share a title, and each such run is shown as
   * a single row in the lines list.
   */
  public static String[] lineTitles;
  /**
   * Per-line kind byte. 1 is a line with two ends. 2 is a ring, which the code draws as an ellipse
   * and lets routes wrap around.
   */
  public static int[] lineKinds;
  /**
   * Per-line station position used as the centre. showStationCard picks the neighbour toward it as
   * the first neighbour.
   */
  public static int[] centreIndex;
  /**
   * lineStations[line][pos] is the station id at a position. lineOf users, hopCost, sameLineRoutes
   * and handleEvent turn an id into a position by subtracting lineStations[line][0], so ids along
   * a line must run consecutively from that first id.
   */
  public static int[][] lineStations;
  /**
   * Per-position travel times: upTimes toward the next position, downTimes toward the previous
   * one, and dwellTimes added to each hop. hopCost indexes all three by the lower position of the
   * pair.
   */
  public static int[][] upTimes;
  public static int[][] downTimes;
  public static int[][] dwellTimes;
  /**
   * Map coordinates of each station by line and position. They set the map extents in initMap and
   * are scaled by toScreenX and toScreenY.
   */
  public static int[][] stationX;
  public static int[][] stationY;
  /**
   * Angles in degrees of the stations of the last ring line read by loadMetro, indexed by
   * position. buildRouteOutline uses them to size route arcs.
   */
  public static int[] ringAngles;
  /**
   * Line colours as 0xRRGGBB, read as 24-bit values.
   */
  public static int[] lineColors;
  /**
   * Per-line path points. A line with ends is drawn as a polyline through them. For a ring, the
   * first point is the ellipse's top-left corner, and the second point minus the first gives its
   * width and height.
   */
  public static int[][] linePathX;
  public static int[][] linePathY;
  /**
   * Index of the first line of each run of equal consecutive titles. The lines list shows one row
   * per entry.
   */
  public static int[] titleFirstLines;
  /**
   * Parallel arrays with one entry per transfer: the two station ids and the transfer time.
   * hopCost accepts a pair in either order.
   */
  public static int[] transferFrom;
  public static int[] transferTo;
  public static int[] transferTimes;
  /**
   * Station ids for which precompiled routes exist. A station's position in this array is the
   * index that pairIndex and readCompiledRoutes use.
   */
  public static int[] mappedStations;
  /**
   * Highlighted row of the main menu. It wraps at both ends.
   */
  public static int menuIndex = 0;
  /**
   * Images loaded in j(). The menu screen draws them without null checks, while the splash screen
   * checks upImage and downImage first.
   */
  public static Image upImage;
  public static Image downImage;
  public static Image buttonImage;
  /**
   * Strip of square mode icons, one per map mode, each as wide as the image is tall.
   */
  public static Image modeIcons;
// main menu names
  public static final String[] menuItems = {"Карта", "Поиск станции", "Линии и станции", "Поиск пути",
    "Полезные телефоны", "Выход"};
  /**
   * The two loaded fonts. regularFont sits in pool slot 0, which is also the font of every widget
   * whose font param stays 0. boldFontIndex is the pool slot of boldFont.
   */
  public static BitmapFont regularFont;
  public static BitmapFont boldFont;
  public static int boldFontIndex;
  /**
   * Soft-key labels shared by many screen groups. handleEvent recognises them by reference to
   * decide between the back, menu and view actions.
   */
  public static Widget backSoftKey;
  public static Widget viewSoftKey;
  public static Widget menuSoftKey;
  public static Widget linesPanel;
  public static Widget linesTitle;
  public static Widget linesList;
  public static Widget linesScrollBar;
  public static Widget stationsPanel;
  public static Widget stationsTitle;
  public static Widget stationsList;
  public static Widget stationsScrollBar;
  public static Widget cardPanel;
  public static Widget cardTitle;
  public static Widget cardScrollBar;
  public static Widget phonesPanel;
  public static Widget phonesTitle;
  public static Widget phonesList;
  public static Widget enquiryPanel;
  public static Widget enquiryTitle;
  public static Widget enquiryScrollBar;
  public static Widget lostPropertyPanel;
  public static Widget lostPropertyTitle;
  public static Widget lostPropertyScrollBar;
  public static Widget policePanel;
  public static Widget policeTitle;
  public static Widget policeScrollBar;
  public static Widget variantsPanel;
  public static Widget variantsTitle;
  public static Widget variantsScrollBar;
  public static Widget routePanel;
  public static Widget routeTitle;
  public static Widget routeScrollBar;
  public static Widget mapMenu;
  public static Widget scaleMenu;
  public static Widget searchPanel;
  public static Widget searchField;
  public static Widget searchScrollBar;
  public static Widget searchCaption;
  public static Widget helpPanel;
  public static Widget helpTitle;
  public static Widget helpScrollBar;
  /**
   * Line index and station position of the current stations list or station card. pushHistory
   * packs them into history entries.
   */
  public static int currentLine;
  public static int currentStation;
  /**
   * What a station pick means: 0 opens the station card, 1 records the route start, and 2 records
   * the route end.
   */
  public static int pickMode;
  /**
   * Station ids chosen as the route start and end.
   */
  public static int startStation;
  public static int endStation;
  /**
   * Routes from the last findRoutes call, best first, each an array of station ids. variantsFrom
   * and variantsTo are the station ids they were computed for, and both are -1 before the first
   * search.
   */
  public static int[][] variants;
  public static int variantsFrom = -1;
  public static int variantsTo = -1;
  /**
   * Navigation stack of Integer step codes. The low byte is the screen id, and higher bytes carry
   * screen-specific values as packed by pushHistory.
   */
  public static Vector history = new Vector();
  /**
   * Transfers counted by hopCost during the last routeCost call. It is a single instance field, so
   * it is read right after each routeCost call.
   */
  public int transferCount;
  /**
   * Cost in seconds and transfer count of each entry of variants, in the same order, written by
   * rankRoutes.
   */
  public int[] variantTimes;
  public int[] variantTransfers;
  /**
   * Map extent in map units, set by initMap.
   */
  public static int mapWidth;
  public static int mapHeight;
  /**
   * Map viewport on screen: the full width and the screen height less the bottom bar, starting at
   * viewLeft, viewTop.
   */
  public static int viewWidth;
  public static int viewHeight;
  public static int viewLeft;
  public static int viewTop;
  /**
   * Current scale as a fraction: screen length = map length * scaleNum / scaleDen.
   */
  public static int scaleNum;
  public static int scaleDen;
  /**
   * Map coordinate shown at the viewport's top-left corner.
   */
  public static int scrollX;
  public static int scrollY;
  /**
   * Map units moved per pan step.
   */
  public static int panStepX;
  public static int panStepY;
  /**
   * Index into scaleNums, scaleDens and stationSizes. Level 0 is the largest scale.
   */
  public static int scaleLevel;
  /**
   * Height of the map's bottom bar and of the top info bar: the bold font height plus 1.
   */
  public static int barHeight;
  /**
   * Parallel zoom tables. Level 3, for example, draws at 1/2 scale with 6-pixel stations. All
   * three tables must stay the same length.
   */
  public static int[] scaleNums = {1, 3, 2, 1, 1, 1};
  public static int[] scaleDens = {1, 4, 3, 2, 3, 4};
  public static int[] stationSizes = {12, 8, 7, 6, 5, 4};
  /**
   * Map navigation mode, cycled 1, 2, 3 by key 0. Modes 1 and 2 pan the map, and mode 2 also keeps
   * the centre station selected. Mode 3 moves the selection between stations of one line. Outside
   * mode 1 the selection is drawn and named in the info bar.
   */
  public static int mapMode = 1;
  /**
   * Selected station on the map, as line index and position.
   */
  public static int mapLine = 0;
  public static int mapStation = 0;
  /**
   * Colour of the selected station's line, used for the selection marker.
   */
  public static int selectionColor;
  /**
   * When true, the next drawMap repaints the whole map. redrawMap renders that into screenBuffer
   * and clears the flag, so later paints only copy the buffer and add the blinking layers.
   */
  public static boolean fullRedraw = true;
  /**
   * Toggled every 500 ms by tick() while something blinks. The route outline and the selection
   * marker are drawn only while it is true.
   */
  public static boolean blinkOn;
  /**
   * Station name shown in the top info bar, its scroll offset, its pixel width and the time it was
   * set. null hides the bar.
   */
  public static String infoText;
  public static long infoTextTime;
  public static int infoScroll;
  public static int infoTextWidth;
  /**
   * For each station id, the next co-located station on another line, forming a cycle, or -1 if
   * there is none. Built in initMap.
   */
  public static int[] colocatedNext;
  /**
   * Distinct station ids that take part in any transfer. drawMap rings each of them in black.
   */
  public static int[] transferStations;
  /**
   * Route outline in map coordinates, as records. A record is 0 followed by a segment's two end
   * points, or 1 followed by an ellipse's corner, size, start angle and arc length. null hides the
   * outline.
   */
  public static int[] routeOutline;
  /**
   * Scratch colours for the pie sectors in drawStation. sectorCount is how many are in use.
   */
  public static int[] sectorColors = new int[8];
  public static int sectorCount;

// growth step of the item pool
  static final int fontPoolStep = 5;
  
  public static final void sleep(long milliSeconds) {
    
    // Non-positive delays return at once, which run() relies on when a pass took longer than the
    // tick.
    if (milliSeconds > 0)
      try {
        Thread.sleep(milliSeconds);
      }
      // if interrupted
      catch (Exception e) {}
    
  
  }

// get current system time 
  public static final long now() {
    
    return System.currentTimeMillis();
  
  }

// get elapsed time from given milliseconds till current time 
  public static final long elapsedSince(long startTimeMilliseconds) {
    
    return (System.currentTimeMillis() - startTimeMilliseconds);
  
  }

// finalize and shut down midlet 
  public static final void exit() {
    
    // instance is null afterwards, so nothing may call through it after shutdown.
    instance.destroyApp(true);
    // destroyApp stops the canvas loop before the platform is told the MIDlet is done.
    instance.notifyDestroyed();
    instance = null;
  
  }

// Request repaint 
  public static final void renderToBuffer() {
    
    // paint() reads the flag, and serviceRepaints blocks until that paint has run. When this
    // returns, screenBuffer holds the current screen and the flag is already cleared.
    paintToBuffer = true;
    canvas.repaint();
    canvas.serviceRepaints();
  
  }

// Request painting service 
  public static final void showBuffer() {
    
    // Copies screenBuffer to the display once. paint() clears the flag after the copy.
    paintFromBuffer = true;
    canvas.repaint();
    canvas.serviceRepaints();
  }

// Get screen buffer image 
  public static final Image getScreenBuffer() {
    
    return screenBuffer;
  
  }

// convert 'Win-1251' byte to Java unicode char 
  public static final char fromCp1251(int c) {
    
    // Bytes 0xC0..0xFF map onto two contiguous Unicode ranges: 0xC2 gives 0x412 and 0xE2 gives
    // 0x432. Three other bytes have fixed mappings, and every other value passes through as the
    // same code point.
    if (c >= 0xc0 && c <= 0xdf) return (char)(0x410 + (c - 0xc0));
    if (c >= 0xe0 && c <= 0xff) return (char)(0x430 + (c - 0xe0));
    if (c == 0xa8) return (char)(0x401);
    if (c == 0xb8) return (char)(0x451);
    if (c == 0xb9) return (char)(0x2116);
    return (char)c;
  
  }

// Parses date, returns time in ms 
  public static final long parseDate(String s) {
    
    // The format is day-month-year with dashes: the day is the text before the first dash and the
    // year the text after the last. For 5-3-2010 the calendar gets year 2010, month index 2 and
    // day 5. The result is 0 when a dash is missing or a part is not a number, so callers treat 0
    // as failure.
    int firstDash = s.indexOf('-');
    int lastDash = s.lastIndexOf('-');
    
    if (firstDash < 0 || lastDash < 0) return 0;
    try {
      String day = s.substring(0, firstDash);
      String month = s.substring(firstDash + 1, lastDash);
      String year = s.substring(lastDash + 1);
      // create date
      Calendar cal = Calendar.getInstance();
      // Starting from Date(0) fixes the fields that are not set below to their epoch values.
      cal.setTime(new Date(0));
      cal.set(Calendar.YEAR, Integer.parseInt(year));
      cal.set(Calendar.MONTH, Integer.parseInt(month) - 1);
      cal.set(Calendar.DATE, Integer.parseInt(day));
      return cal.getTime().getTime();
    
    } catch (Exception e) {}
   
    return 0;
    
  }

// Parses time, returns time in ms
  public static final long parseTime(String s) {
    
    // The format is hours:minutes:seconds. As with parseDate, a missing colon or a non-numeric
    // part gives 0.
    int firstColon = s.indexOf(':');
    int lastColon = s.lastIndexOf(':');
    
    if (firstColon < 0 || lastColon < 0) return 0;
    try {
      String hours = s.substring(0, firstColon);
      String minutes = s.substring(firstColon + 1, lastColon);
      String sec = s.substring(lastColon + 1);
      // create date
      Calendar cal = Calendar.getInstance();
      cal.setTime(new Date(0));
      cal.set(Calendar.HOUR, Integer.parseInt(hours));
      cal.set(Calendar.MINUTE, Integer.parseInt(minutes));
      cal.set(Calendar.SECOND, Integer.parseInt(sec));
      return cal.getTime().getTime();
    
    } catch (Exception e) {}
   
    return 0;
    
  }
  
// Formats date (ms) 
  public static final String formatDate(long ms) {
    
    // Produces day-month-year with the month padded to two digits and the day unpadded, so the 5th
    // of March 2010 becomes 5-03-2010, which parseDate reads back.
    Calendar cal = Calendar.getInstance();
    cal.setTime(new Date(ms));
    String s = "" + cal.get(Calendar.DAY_OF_MONTH) + '-';
    // MONTH is zero-based, so values 0..8 are months 1..9, which need the leading zero.
    if (cal.get(Calendar.MONTH) < 9) s += '0';
    s = s + (cal.get(Calendar.MONTH) + 1) + '-' + cal.get(Calendar.YEAR);
    return s;
  
  }

// Formats time (ms)
  public static final String formatTime(long ms) {
    
    // Minutes and seconds are padded to two digits and the hour is not, so 9 h 5 min 7 s gives
    // 9:05:07, the colon form that parseTime reads.
    Calendar cal = Calendar.getInstance();
    cal.setTime(new Date(ms));
    String s = "" + cal.get(Calendar.HOUR) + ':';
    if (cal.get(Calendar.MINUTE) < 10) s += '0';
    s += cal.get(Calendar.MINUTE) + ":";
    if (cal.get(Calendar.SECOND) < 10) s += '0';
    s += cal.get(Calendar.SECOND);
    return s;
    
  }

// Load image from resources 
  public static final Image loadImage(String url) {
    
    try {
      // Resource names are relative to the jar root. A missing or undecodable image gives null
      // instead of an exception.
      return Image.createImage('/' + url);
    
    } catch (Exception e) {}
    return null;
    
  }

// Create image 
  public static final Image createImage(byte[] data, int offset, int length) {
    
    try {
      // Gives null when the bytes do not decode to an image. The font loader passes a slice of its
      // resource here.
      return Image.createImage(data, offset, length);
    
    } catch (Exception e) {}
    return null;
    
  }
  
  public static final Image createRgbImage(int[] rgbData, int width, int height, boolean processAlpha) {
    
    try {
      // Wraps the MIDP call so that a failure yields null.
      return Image.createRGBImage(rgbData, width, height, processAlpha);
    
    } catch (Exception e) {}
    return null;
    
  }

// Make the screen dimmer 
  public static final void dimBuffer(int percent) {
    
    // Darkens the whole screenBuffer in place by scaling every channel by percent/100, so with 40
    // a channel of 200 becomes 80. The alpha byte is dropped, and the result is drawn back opaque
    // over the same area.
    Image img = screenBuffer;
    int width = img.getWidth();
    int height = img.getHeight();
    int[] rgb = new int[width * height];
    img.getRGB(rgb, 0, width, 0, 0, width, height);
    int c;
    for (int x = 0; x < width; x++) {
      for (int y = 0; y < height; y++) {
        c = rgb[x + width * y];
        rgb[x + width * y] = (percent * ((c >> 16) & 0xFF) / 100 << 16) + 
          (percent * ((c >> 8) & 0xFF) / 100 << 8) + percent * ((c) & 0xFF) / 100;
      }
    }
    // The clip is reset first because earlier painting may have left a smaller clip on
    // bufferGraphics.
    bufferGraphics.setClip(0, 0, width, height);
    bufferGraphics.drawRGB(rgb, 0, width, 0, 0, width, height, false);
}

// open resource stream 
  public static final InputStream openResource(String name) {
    
    // Looks the resource up through the MIDlet class, so instance must already be set. The
    // constructor assigns it first.
    return instance.getClass().getResourceAsStream('/' + name);
  
  }

// close resource stream 
  public static final boolean closeStream(InputStream is) {
    
    // Returns false instead of throwing. Callers ignore the result.
    try {
      is.close();
      return true;
    
    } catch (Exception ex) {}
    return false;
    
  }

// skip given number of bytes from stream 
  public static final boolean skipBytes(InputStream is, int bytes) {
    
    try {
      // The count actually skipped is not checked, so true means only that no exception occurred.
      is.skip(bytes);
      return true;
    
    } catch (Exception ex) {}
    return false;
    
  }

// read byte Integer from opened stream 
  public static final int readByte(InputStream is) {
    
    try {
      // Reads one unsigned byte, or returns -1 on an I/O error.
      return is.read() & 0xff;
    
    } catch (IOException ioe) {}
    return -1;
    
  }

// read 16-bit Integer in Intel format 
  public static final int readShort(InputStream is) {
    
    try {
      // Little-endian, low byte first, so bytes 0x34 0x12 give 0x1234. Java evaluates the two
      // reads left to right, which keeps the byte order.
      return (is.read() & 0xff) + ((is.read() & 0xff) << 8);
    
    } catch (IOException ioe) {}
    return -1;
    
  }

// read 24-bit Integer in Intel format 
  public static final int readInt24(InputStream is) {
    
    try {
      // Three bytes, low byte first, so 0x56 0x34 0x12 give 0x123456. loadMetro reads line colours
      // this way.
      return (is.read() & 0xff) + ((is.read() & 0xff) << 8) + ((is.read() & 0xff) << 16);
    
    } catch (IOException ioe) {}
    return -1;
    
  }

// read length-prefixed string; bytes is the size of the length field (1 or 2)
  public static final String readString(InputStream is, int bytes) {
    
    // The length prefix is one byte, or two little-endian bytes when bytes is 2. That many
    // single-byte characters follow, each converted by fromCp1251.
    int size = readByte(is);
    if (bytes == 2) size += (readByte(is) << 8);
    StringBuffer buf = new StringBuffer(size);
    for (int i = 0; i < size; i++) buf.append(fromCp1251(readByte(is)));
    return buf.toString();
  
  }

// read many bytes to given array 
  public static final int readBytes(InputStream is, byte[] data, int len) {
    
    try {
      // A single read call, which may return fewer than len bytes. The result is the count read,
      // or -1 on error.
      return is.read(data, 0, len);
    
    } catch (Exception ex) {}
    return -1;
    
  }
  
// create screen groups and commands
  public static final void initScreens(int count) {
    
    // Must run before any addToScreen or screen switch. It creates one widget vector per group,
    // marks every group unfocused with -1, and creates the OK and cancel commands that every
    // editor uses.
    screenWidgets = new Vector[count];
    focusIndex = new int[count];
    for (int i = 0; i < count; i++) {
      focusIndex[i] = -1;
      screenWidgets[i] = new Vector();
    }
    a_12 = new Command("Ok", Command.OK, 1);
    cancelCommand = new Command("Отмена", Command.CANCEL, 1);
  
  }
  
// add screen to group 
  public final void addToScreen(int id, Widget screen) {
    
    // Layout runs before the widget is stored, so its size is known when it is first drawn. The
    // first widget added to a group gets the group's focus, and the canvas repaints at once only
    // when that group is the one on screen.
    screen.layout();
    screenWidgets[id].addElement(screen);
    if (focusIndex[id] < 0) setScreenFocus(id, screen);
    if (id == x) {
      canvas.repaint();
      canvas.serviceRepaints();
    
    }
  
  }
  
// select screen within group and pop up 
  public final void setScreenFocus(int id, Widget screen) {
    
    // Finds the widget by equals(); a widget not in the group leaves focus unchanged. The old
    // holder gets event 2 and the new one event 1, each with the widget as source and a null item.
    for (int i = 0; i < screenWidgets[id].size(); i++) if (screen.equals(screenWidgets[id].elementAt(i))) {
      // close currently selected
      if (focusIndex[id] >= 0) handleEvent((Widget)screenWidgets[id].elementAt(focusIndex[id]), null, 2, now());
      focusIndex[id] = i;
      handleEvent(screen, null, 1, now());
      canvas.repaint();
      canvas.serviceRepaints();
      return;
    
    }
  
  }
  
// add font to the pool 
  public static final int addFont(BitmapFont font) {
    
    // Creates the pool lazily with room for five fonts. When the pool is full it grows by five, so
    // adding a sixth font makes room for ten. The returned value is the slot number that widget
    // font params refer to.
    if (fonts == null) {
      fonts = new BitmapFont[fontPoolStep];
      fontCount = 0;
    
    }
    if (fonts.length <= fontCount) {
      BitmapFont[] tmp = new BitmapFont[fonts.length];
      System.arraycopy(fonts, 0, tmp, 0, fonts.length);
      fonts = new BitmapFont[fonts.length + fontPoolStep];
      System.arraycopy(tmp, 0, fonts, 0, tmp.length);
    
    }
    fonts[fontCount++] = font;
    return fontCount - 1;
    
  }

// dispatch keypress 
  public static final boolean dispatchKey(int key, long ms, boolean held) {
    
    // if a dialog is opened, direct the message only to it
    if (dialogs.size() > 0) return ((Widget)dialogs.elementAt(dialogs.size() - 1)).
        handleKey(key, ms, null, held);
    // With no dialog open, widgets of the current group are offered the key in order, and the
    // first that consumes it ends the search. A false result lets the canvas pass the key on to
    // handleKey.
    for (int i = 0; i < screenWidgets[x].size(); i++) if (((Widget)screenWidgets[x].elementAt(i)).
        handleKey(key, ms, null, held)) return true;
    return false;
    
  }

// Draw frame to signal about selected item 
  public static final void drawFocusFrame(Graphics g, int x, int y, int w, int h, int cx, int cy, int cw, int ch) {
    
    // save clip and restore after painting finished
    int savedClipX = g.getClipX();
    int savedClipY = g.getClipY();
    int savedClipWidth = g.getClipWidth();
    int savedClipHeight = g.getClipHeight();
    // Moves the top-left corner out by one pixel and keeps the bottom-right edge one pixel outside
    // the original. drawRect covers w+1 pixels, so the frame surrounds the widget.
    x--;
    y--;
    w++;
    h++;
    g.setStrokeStyle(DravoDex.focusStrokeStyle);
    g.setColor(focusColor);
    // focusInnerColor equal to -1 means a single ring in focusColor. Otherwise focusColor forms an outer ring and focusInnerColor an inner one.
    if (focusInnerColor == -1) {
      g.setClip(x, y, w + 1, h + 1);
      // Intersecting with the caller's area keeps the frame inside the visible part of a scrolled
      // container.
      g.clipRect(cx, cy, cw, ch);
      // frame
      g.drawRect(x, y, w, h);
    
    } else {
      // make room for edges
      g.setClip(x - 1, y - 1, w + 3, h + 3);
      g.clipRect(cx, cy, cw, ch);
      g.drawRect(x - 1, y - 1, w + 2, h + 2);
      // frame
      g.setColor(focusInnerColor);
      g.drawRect(x, y, w, h);
    
    }
    // Restores the caller's clip so that drawing after the frame is not cut off.
    g.setClip(savedClipX, savedClipY, savedClipWidth, savedClipHeight);
    
  }

// Draw three-dimensional border around given rectangle
  public static final void draw3dBorder(Graphics g, int x0, int y0, int dX, int dY) {
    
    // Top and left edges are drawn in bevelLightColor, bottom and right in bevelDarkColor, and the one-pixel-inset interior
    // is filled in bevelFaceColor.
    g.setColor(bevelLightColor);
    g.drawLine(x0, y0, x0, y0 + dY - 2);
    g.drawLine(x0, y0, x0 + dX - 2, y0);
    g.setColor(bevelDarkColor);
    g.drawLine(x0 + dX - 1, y0, x0 + dX - 1, y0 + dY - 1);
    g.drawLine(x0, y0 + dY - 1, x0 + dX - 1, y0 + dY - 1);
    g.setColor(bevelFaceColor);
    g.fillRect(x0 + 1, y0 + 1, dX - 2, dY - 2);
  
  }

	/**
	 * Builds a container element (kind 3) at the given bounds; flags go into its flags.
	 */
	public final Widget createContainer(int x, int y, int width, int height, int flags) {
		Widget element = new Widget();
		element.initContainer(x, y, width, height, flags);
		return element;
	}

	public final Widget createLabel(int x, int y, int width, int height, String text, int flags) {
		Widget item = new Widget();
		item.initLabel(x, y, width, height, text, flags);
		return item;
	}
    // Creates an image widget.
    public final Widget createPicture(int x, int y, int width, int height, Image image, int flags) {
      Widget item;
      (item = new Widget()).initPicture(x, y, width, height, image, flags);

      return item;
    }

	public final Widget createTextField(int x, int y, int width, int height, String text, int flags, int constraints,
			int maxSize, String title) {
		Widget item = new Widget();
		item.initTextField(x, y, width, height, text, flags, constraints, maxSize, title);
		return item;
	}

	public final void addIcon(Widget item, Image image) {
		// Icons go into extras. A list draws extras[row] beside that row and sizes its rows from
		// the tallest icon, so callers add one entry, possibly null, per row.
		item.extras.addElement(image);
	}

    /* creates a scroll bar widget */
    public final Widget createScrollBar(int x, int y, int width, int height, int flags) {
        Widget scrollBar = new Widget();
        scrollBar.initScrollBar(x, y, width, height, flags);
        return scrollBar;
    }

    public final void setScrollTarget(Widget scrollBar, Widget content) {
        scrollBar.setScrollTarget(content);
    }

    /**
     * Builds a soft-key label (type 9) from the text and flags.
     */
    public final Widget createSoftKey(String s, int flags) {
        final Widget item = new Widget();
        item.initSoftKey(s, flags);
        return item;
    }

    // Создаёт компонент и инициализирует его как меню
    public final Widget createMenu(int x, int y, int flags, int anchor) {
        Widget item = new Widget();
        item.initMenu(x, y, flags, anchor);
        return item;
    }

    /**
     * Pushes a node onto the stack and repaints.
     *
     * @param node The node to show.
     */
    public final void openDialog(Widget node) {
        // The current screen is captured into screenBuffer first. Only the first dialog sends
        // event 8 to the focused screen widget and dims the capture to 40 percent, so stacked
        // dialogs share one dimmed background. The dialog is laid out before it is pushed, which
        // for menus turns the anchor into a position.
        renderToBuffer();
        if (dialogs.size() == 0) {
            if (focusIndex[x] >= 0 && focusIndex[x] < screenWidgets[x].size()) {
                handleEvent((Widget) screenWidgets[x].elementAt(focusIndex[x]), null, 8, now());
            }
            dimBuffer(40);
        }
        node.layout();
        dialogs.addElement(node);
        canvas.repaint();
        canvas.serviceRepaints();
    }

    public static final int dialogCount() {
        return dialogs.size();
    }

    public final void closeDialog() {
        // Needs at least one open dialog, because lastElement throws on an empty stack. Event 16
        // is sent only when the last dialog closes, with the closed dialog as item, so handleEvent
        // can react to that dialog being dismissed.
        Widget top = (Widget) dialogs.lastElement();
        dialogs.removeElement(top);
        if (dialogs.size() == 0) {
            if (focusIndex[x] >= 0) {
                handleEvent((Widget) screenWidgets[x].elementAt(focusIndex[x]), top, 16, now());
            } else {
                handleEvent(null, top, 16, now());
            }
        }
        canvas.repaint();
        canvas.serviceRepaints();
    }

    public final int addMenuItem(Widget node, String title) {
        // Adds a plain item whose submenu slot and check slot are both null.
        node.items.addElement(title);
        // Each item takes two slots in extras, so item i's submenu sits at 2*i.
        node.extras.addElement(null);
        node.extras.addElement(null);

        return node.items.size() - 1;
    }

    public final int addMenuItem(Widget node, String title, Widget submenu) {
        // The submenu goes in slot 2*i and the check slot stays null, so the item shows an arrow,
        // and RIGHT or FIRE opens the submenu.
        node.items.addElement(title);
        node.extras.addElement(submenu);
        node.extras.addElement(null);

        return node.items.size() - 1;
    }

    public final int getMenuChoice(Widget node) {
        // For menus created with flag 1, params[5] is the checked item, which FIRE on a plain item
        // sets.
        return node.params[5];
    }

    public final void setMenuChoice(Widget node, int index) {
        node.params[5] = index;
    }

    public final void clearRows(Widget node) {
        // A list counts its rows as the larger of items and extras, so clearRows and clearIcons
        // are called together when a list is rebuilt.
        node.items.removeAllElements();
    }

    public final void clearIcons(Widget node) {
        node.extras.removeAllElements();
    }

    public final int getSelection(Widget node) {
        // Reads each type's selection slot: list row params[5], menu highlight params[2], choice
        // value params[7]. Other types give -1.
        int type = node.type;

        switch (type) {
            default:
                return -1;

            case 8:
                return node.params[5];

            case 10:
                return node.params[2];

            case 5:
                return node.params[7];
        }
    }

    /**
     * Type 5 takes the value as given. A list clamps the value to its row range and moves its
     * first visible row so the selection stays in view. With 20 rows, 5 visible and the window at
     * row 0, value 7 sets params[9] to 3, showing rows 3 to 7. On an empty list the clamp ends at
     * -1.
     */
    public final void setSelection(Widget node, int value) {
        int type = node.type;

        switch (type) {
            case 5:
                node.params[7] = value;

                break;

            case 8:
                // list: params[5] is the selection, params[9] the first visible row, params[8] the visible row count

                if (value < 0) {
                    value = 0;
                } else if (value >= node.items.size()) {
                    value = node.items.size() - 1;
                }

                if (node.params[5] == value) {
                    return;
                }

                node.params[5] = value;

                if (value < node.params[9]) {
                    node.params[9] = value;

                    break;
                }

                if (value >= (node.params[9] + node.params[8]))
                    node.params[9] = value - node.params[8] + 1;
        }
    }

	// создаёт элемент-список
	public final Widget createList(int x, int y, int width, int height, int flags)
	{
		Widget item = new Widget();
		item.initList(x, y, width, height, flags);
		return item;
	}

	/*
		Элемент интерфейса. Тип (поле type):
		1 - надпись, 2 - картинка, 3 - контейнер, 4 - поле ввода, 5 - выбор,
		6 - кнопка, 7 - полоса прокрутки, 8 - список, 9 - подпись софт-клавиши,
		10 - меню, 11 - всплывающий контейнер
	 */
	public class Widget
	{
		/**
		 * Kind of widget, numbered as in the comment above. Every method switches on it, and the
		 * meaning of the params and extras slots depends on it.
		 */
		public byte type;
		// флаги
		public int flags;
		// x
		public int x;
		// y
		public int y;
		// ширина
		public int width;
		// высота
		public int height;
		// строки или дочерние элементы
		public Vector items;
		// картинки и дополнительные данные
		public Vector extras;
		// параметры, зависящие от типа
		public int[] params;

		/**
		 * Returns the first line of text, or an empty string when there is none.
		 */
		public final String getText()
		{
			if (items.size() > 0) {
				return (String) items.elementAt(0);
			}
			return "";
		}

		/**
		 * Returns null past the last line, while getText() returns "" when there are no lines.
		 */
		public final String getLine(int index)
		{
			if (items.size() > index) {
				return (String) items.elementAt(index);
			}
			return null;
		}

		/**
		 * Replaces only the first line and re-runs layout, which also re-wraps the text. Width and
		 * height are recomputed only when they are zero.
		 */
		public final void setText(String text)
		{
			if (items.size() > 0) {
				items.setElementAt(text, 0);
			} else {
				items.addElement(text);
			}
			layout();
		}

		public final void addLine(String text)
		{
			// Appends without running layout. Callers run layout once after adding all lines.
			items.addElement(text);
		}

		// может ли элемент получить фокус
		public final boolean isFocusable()
		{
			// Labels, images, input fields and containers are focusable only with flag bit 1.
			// Choices, buttons and lists always are.
			switch (type) {
				case 1:
				case 4:
					return (flags & 1) != 0;
				case 2:
					return (flags & 1) != 0;
				case 3:
				case 11:
					return (flags & 1) != 0;
				case 5:
				case 6:
				case 8:
					return true;
				default:
					return false;
			}
		}

		/**
		 * Stores the pair in each colour slot the type uses. Labels and input fields also copy it
		 * into their focused slots, so they look the same when focused. A backColor of -1 means no
		 * background is filled.
		 */
		public final void setColors(int color, int backColor)
		{
			switch (type) {
				case 1:
				case 4:
					params[0] = color;
					params[1] = backColor;
					params[3] = color;
					params[4] = backColor;
					return;
				case 3:
				case 11:
					params[0] = color;
					params[1] = backColor;
					return;
				case 8:
					params[0] = color;
					params[1] = backColor;
					params[2] = color;
					params[3] = backColor;
					return;
				case 9:
					params[0] = color;
					params[1] = backColor;
					break;
				default:
					break;
			}
		}

		/**
		 * Separate focused colours apply only to labels, input fields and lists. Other types
		 * ignore the call.
		 */
		public final void setColors(int color, int backColor, int focusColor, int focusBackColor)
		{
			switch (type) {
				case 1:
				case 4:
					params[0] = color;
					params[1] = backColor;
					params[3] = focusColor;
					params[4] = focusBackColor;
					return;
				case 8:
					params[0] = color;
					params[1] = backColor;
					params[2] = focusColor;
					params[3] = focusBackColor;
					break;
				default:
					break;
			}
		}

		/**
		 * font is a slot number in DravoDex.fonts. Labels and fields use it for both the normal
		 * and focused state, and lists use it for both normal and selected rows.
		 */
		public final void setFont(int font)
		{
			switch (type) {
				case 1:
				case 4:
					params[2] = font;
					params[5] = font;
					return;
				case 8:
					params[6] = font;
					params[7] = font;
					return;
				case 9:
					params[2] = font;
					break;
				default:
					break;
			}
		}

		public final boolean isChecked(int index)
		{
			if (type == 5) {
				// For check boxes, params[7] is a bit mask with bit n meaning option n is checked, so
				// at most 32 options fit. Radio and drop-down modes keep the selected index there
				// instead.
				return (params[7] >> index & 1) != 0;
			}
			return false;
		}

		public final void setChecked(int index, boolean checked)
		{
			if (type == 5) {
				// Adds or subtracts the bit only when the state changes, so repeated calls with
				// the same value leave the mask unchanged.
				boolean wasChecked = (params[7] >> index & 1) != 0;
				if (checked && !wasChecked) {
					params[7] += 1 << index;
					return;
				}
				if (!checked && wasChecked) {
					params[7] -= 1 << index;
				}
			}
		}

		// расчёт размеров и раскладки
		public final void layout()
		{
			// Computes size and internal arrangement per type. Callers run it after changing
			// content and before drawing. Sizes that were non-zero at creation are kept.
			switch (type) {
				case 1:
				case 4: {
					// Width defaults to the widest line, plus 8 px of padding for an input field.
					// Wrapping (wrapText()) runs before the height is derived, so the line count used
					// below is the wrapped one.
					if (width == 0) {
						int maxWidth = 0;
						for (int n = 0; n < items.size(); n++) {
							int textWidth = DravoDex.fonts[params[2]].stringWidth((String) items.elementAt(n));
							if (textWidth > maxWidth) {
								maxWidth = textWidth;
							}
							width = maxWidth;
							if (type == 4) {
								width += 8;
							}
						}
					}
					wrapText();
					// Height allows at least one line even for empty text, and an input field adds
					// 4 px. Flag 8 halves the height because items then holds two alternative texts,
					// one for the normal state and one for focus, and only one is shown at a time.
					if (height == 0) {
						int lines = items.size();
						if (lines == 0) {
							lines = 1;
						}
						// For example, a 12-pixel font with params[7] line spacing of 2 and three
						// wrapped lines gives 42, or 46 for an input field.
						height = (DravoDex.fontHeight(DravoDex.fonts[params[2]]) + params[7]) * lines;
						if (type == 4) {
							height += 4;
						}
						if ((flags & 8) != 0) {
							height /= 2;
							return;
						}
					}
					break;
				}
				case 3:
				case 11: {
					// params[8] and params[9] become the content width and height: the furthest
					// right edge and bottom edge of any child after that child's own layout.
					// Children at (0, 0, 50, 20) and (10, 30, 40, 15) give 50 by 45.
					params[8] = 0;
					params[9] = 0;
					for (int n = 0; n < items.size(); n++) {
						Widget child = getChild(n);
						child.layout();
						if (child.x + child.width >= params[8]) {
							params[8] = child.x + child.width;
						}
						if (child.y + child.height >= params[9]) {
							params[9] = child.y + child.height;
						}
					}
					// сортировка дочерних элементов сверху вниз, слева направо
					for (int n = 0; n < items.size(); n++) {
						// Selection sort by top, then left. minIndex stays -1 unless a later child
						// sorts earlier, and in that case the child moves to position n. The focus
						// and scroll code relies on this order.
						int minIndex = -1;
						Widget first = (Widget) items.elementAt(n);
						for (int m = n + 1; m < items.size(); m++) {
							Widget other = (Widget) items.elementAt(m);
							if (other.y < first.y || other.y == first.y && other.x < first.x) {
								minIndex = m;
								first = other;
							}
						}
						if (minIndex > 0) {
							items.removeElementAt(minIndex);
							items.insertElementAt(first, n);
						}
					}
					// Flag 2 scrolls vertically. Content height gets a 15-pixel bottom margin, and
					// each UP or DOWN scroll step is a twelfth of the screen, 26 pixels on a
					// 320-pixel screen. The visible child range then follows the scroll offset.
					if ((flags & 2) != 0) {
						params[9] += 15;
						params[11] = DravoDex.screenHeight() / 12;
						updateVisibleRange();
					} else if ((flags & 4) == 0) {
						params[5] = 0;
						params[6] = items.size() - 1;
						setFocus(-1);
						for (int n = 0; n < items.size(); n++) {
							if (getChild(n).isFocusable()) {
								setFocus(n);
								break;
							}
						}
					} else {
						// Flag 4 scrolls horizontally, with a 10-pixel right margin and a step of
						// a tenth of the screen width.
						params[8] += 10;
						params[10] = DravoDex.screenWidth() / 10;
						updateVisibleRange();
					}
					// Focus moves to the first focusable child in the visible range. setFocus
					// ignores a call for the index that is already focused.
					if (params[5] >= 0) {
						for (int n = params[5]; n <= params[6]; n++) {
							if (getChild(n).isFocusable()) {
								setFocus(n);
								break;
							}
						}
					}
					if (type == 11) {
						// The anchor uses Graphics constants (8 right, 1 horizontal centre, 0x20
						// bottom, 2 vertical centre) to turn the given point into the top-left
						// corner. It is cleared so that a second layout does not shift the popup
						// again.
						int anchor = params[12];
						if ((anchor & 8) != 0) {
							x -= width;
						} else if ((anchor & 1) != 0) {
							x -= width / 2;
						}
						if ((anchor & 0x20) != 0) {
							y -= height;
						} else if ((anchor & 2) != 0) {
							y -= height / 2;
						}
						params[12] = 0;
						return;
					}
					break;
				}
				case 5: {
					// measured records whether the width came from the option texts, so padding is
					// added only to a computed width.
					boolean measured = false;
					if (width == 0) {
						measured = true;
						for (int n = 0; n < items.size(); n++) {
							int textWidth = DravoDex.fonts[params[2]].stringWidth((String) items.elementAt(n));
							if (textWidth > width) {
								width = textWidth;
							}
						}
					}
					// Radio buttons (flag 1) and check boxes (flag 2) stack one row per option,
					// each row the font height plus 2. A computed width gains 15 pixels for the
					// marks.
					if ((flags & 3) != 0) {
						if (height == 0) {
							height = (DravoDex.fontHeight(DravoDex.fonts[params[2]]) + 2) * items.size();
						}
						if (measured) {
							width += 15;
							return;
						}
						break;
					}
					// A drop-down (flag 4) is one row high plus a 4-pixel frame. A computed width
					// gains the square button, height plus 5.
					if ((flags & 4) != 0) {
						if (height == 0) {
							height = DravoDex.fontHeight(DravoDex.fonts[params[2]]) + 2 + 4;
						}
						if (measured) {
							width += height + 5;
							return;
						}
					}
					break;
				}
				case 6:
					// Buttons are the text width plus 10 pixels wide and the font height plus 6
					// tall. params[1] is their font slot.
					if (width == 0) {
						width = DravoDex.fonts[params[1]].stringWidth((String) items.elementAt(0)) + 10;
					}
					if (height == 0) {
						height = DravoDex.fontHeight(DravoDex.fonts[params[1]]) + 6;
						return;
					}
					break;
				case 7: {
					// The scrolled widget is items[0], set by setScrollTarget. Flag 1 makes a
					// vertical bar 6 pixels wide and as tall as the target; otherwise the bar is
					// horizontal and 6 pixels high.
					Widget target = (Widget) items.elementAt(0);
					if (width == 0) {
						if ((flags & 1) != 0) {
							width = 6;
						} else {
							width = target.width;
						}
					}
					if (height == 0) {
						if ((flags & 1) != 0) {
							height = target.height;
						} else {
							height = 6;
						}
					}
					// светлый и тёмный оттенки цвета ползунка
					int blue = params[0] & 0xff;
					int green = params[0] >> 8 & 0xff;
					int red = params[0] >> 16 & 0xff;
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
					// The light thumb edge is each thumb channel times 1.6, capped at 255, and the
					// dark edge is half the light one. For 0x3333CC the light edge is 0x5151FF and
					// the dark edge 0x28287F.
					params[2] = lightBlue + (lightGreen << 8) + (lightRed << 16);
					params[3] = (lightBlue >> 1) + (lightGreen >> 1 << 8) + (lightRed >> 1 << 16);
					// градиент фона полосы
					int backBlue = params[1] & 0xff;
					int backGreen = params[1] >> 8 & 0xff;
					int backRed = params[1] >> 16 & 0xff;
					// params[4..7] hold four shades of the bar background, each 1.6 times the
					// previous one and capped, used for the three gradient lines and the fill
					// drawn in draw().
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
						params[4 + step] = backBlue + (backGreen << 8) + (backRed << 16);
					}
					// For a list target, the thumb length is the bar length less 2, scaled by
					// visible height over total row height. 30 rows of 13 pixels (390) shown in
					// 130 pixels on a 130-pixel bar give 128*130/390 = 42. Targets that are
					// neither lists nor containers leave params[8] unchanged.
					if (target.type != 3 && target.type != 11) {
						if (target.type == 8) {
							int rowHeight = DravoDex.fontHeight(DravoDex.fonts[target.params[6]]) + 1;
							if (target.params[12] + 2 > rowHeight) {
								rowHeight = target.params[12] + 2;
							}
							int rows = target.items.size() > target.extras.size() ? target.items.size() : target.extras.size();
							if (target.height >= rows * rowHeight) {
								params[8] = 0;
								return;
							}
							params[8] = ((flags & 1) != 0 ? height - 2 : width - 2) * target.height / (rows * rowHeight);
							return;
						}
						break;
					}
					// params[8] stays positive only when the content exceeds the visible size. The
					// draw code depends on this to keep its divisor (content minus visible) above
					// zero.
					if (target.height >= target.params[9]) {
						params[8] = 0;
						return;
					}
					params[8] = ((flags & 1) != 0 ? height - 2 : width - 2) * target.height / target.params[9];
					return;
				}
				case 8: {
					// Measures icons: params[11] and params[12] become the widest and tallest
					// image. Layout also resets the selection params[5] and the first visible row
					// params[9] to 0, so callers set the selection after layout.
					params[11] = 0;
					params[12] = 0;
					params[9] = 0;
					params[5] = 0;
					for (int n = 0; n < extras.size(); n++) {
						Image image = (Image) extras.elementAt(n);
						if (image != null) {
							if (image.getWidth() > params[11]) {
								params[11] = image.getWidth();
							}
							if (image.getHeight() > params[12]) {
								params[12] = image.getHeight();
							}
						}
					}
					int rowHeight = DravoDex.fontHeight(DravoDex.fonts[params[6]]) + 1;
					if (params[12] + 2 > rowHeight) {
						rowHeight = params[12] + 2;
					}
					params[10] = rowHeight;
					// params[8] is the number of whole rows that fit. draw() later updates it.
					params[8] = height / rowHeight;
					updateMarquee();
					break;
				}
				case 9:
					// Soft-key labels size to their text and sit on the bottom screen edge: flag 1
					// puts them 2 pixels in from the left, flag 2 2 pixels in from the right, and
					// flag 4 centres them. The x and y given at creation are ignored.
					width = DravoDex.fonts[params[2]].stringWidth((String) items.elementAt(0));
					height = DravoDex.fontHeight(DravoDex.fonts[params[2]]);
					if ((flags & 1) != 0) {
						x = 2;
					} else if ((flags & 2) != 0) {
						x = DravoDex.screenWidth() - width - 2;
					} else if ((flags & 4) != 0) {
						x = (DravoDex.screenWidth() - width) / 2;
					}
					y = DravoDex.screenHeight() - height;
					return;
				case 10: {
					// Menus always size themselves. Each item adds one font height and each "-"
					// separator 6 pixels, and 10 pixels of width and 6 of height are added for
					// padding.
					height = 0;
					width = 0;
					boolean hasCheck = false;
					boolean hasSubmenu = false;
					for (int n = 0; n < items.size(); n++) {
						int textWidth = DravoDex.fonts[params[3]].stringWidth((String) items.elementAt(n));
						if (textWidth > width) {
							width = textWidth;
						}
						if (!((String) items.elementAt(n)).equals("-")) {
							height += DravoDex.fontHeight(DravoDex.fonts[params[3]]);
						} else {
							height += 6;
						}
						// extras holds two entries per item: a submenu at 2n and a Boolean check
						// state at 2n+1. Either may be null, but both must exist for every item.
						if (extras.elementAt(n * 2) != null) {
							hasSubmenu = true;
						}
						if (extras.elementAt(n * 2 + 1) != null) {
							hasCheck = true;
						}
					}
					width += 10;
					height += 6;
					// A 16-pixel column is reserved for check-mark menus (flag 1) or for any item
					// with a check state. Otherwise 12 pixels are added only if some item has a
					// submenu arrow.
					if ((flags & 1) == 0 && !hasCheck) {
						if (hasSubmenu) {
							width += 12;
						}
					} else {
						width += 16;
					}
					// Same anchor rule as a popup container. params[1] holds the anchor given to
					// initMenu and is cleared after use.
					int anchor = params[1];
					if ((anchor & 8) != 0) {
						x -= width;
					} else if ((anchor & 1) != 0) {
						x -= width / 2;
					}
					if ((anchor & 0x20) != 0) {
						y -= height;
					} else if ((anchor & 2) != 0) {
						y -= height / 2;
					}
					params[1] = 0;
					return;
				}
				default:
					break;
			}
		}

		// отрисовка в пределах видимой области
		public final void draw(Graphics graphics, boolean focused, int areaX, int areaY, int areaWidth, int areaHeight)
		{
			// The clip is the widget's bounds cut to the area the parent can show. For a widget at
			// x 10, width 100, in an area from 30 to 80, the clip starts at 30 with width 50.
			int clipLeft = x;
			int clipTop = y;
			int clipWidth = width;
			int clipHeight = height;
			if (clipLeft < areaX) {
				clipLeft += areaX - x;
				clipWidth -= areaX - x;
			}
			if (clipLeft + clipWidth > areaX + areaWidth) {
				clipWidth = areaX + areaWidth - clipLeft;
			}
			if (clipTop < areaY) {
				clipTop += areaY - y;
				clipHeight -= areaY - y;
			}
			if (clipTop + clipHeight > areaY + areaHeight) {
				clipHeight = areaY + areaHeight - clipTop;
			}
			graphics.setClip(clipLeft, clipTop, clipWidth, clipHeight);
			switch (type) {
				case 1:
				case 4: {
					int textColor;
					int backColor;
					BitmapFont font;
					// Focused drawing uses params[3..5] (colour, background, font) and underline
					// flag 0x20. Unfocused drawing uses params[0..2] and flag 0x10.
					if (focused) {
						textColor = params[3];
						backColor = params[4];
						font = DravoDex.fonts[params[5]];
						font.setUnderlined((flags & 0x20) != 0);
					} else {
						textColor = params[0];
						backColor = params[1];
						font = DravoDex.fonts[params[2]];
						font.setUnderlined((flags & 0x10) != 0);
					}
					// A background of -1 leaves the area transparent.
					if (backColor != -1) {
						graphics.setColor(backColor);
						// For an indented label, the background follows the text flow: the first
						// line starts after the indent, the last line stops at params[9], and any
						// middle lines span the full width.
						if (type == 1 && (flags & 0x80) != 0) {
							// фон текста с отступом первой строки
							int lineHeight = DravoDex.fontHeight(font);
							if (items.size() == 1) {
								graphics.fillRect(x + params[8], y, width - params[8] - params[9], lineHeight);
							} else if (items.size() == 2) {
								graphics.fillRect(x + params[8], y, width - params[8], lineHeight);
								graphics.fillRect(x, y + height - lineHeight, width - params[9], lineHeight);
							} else {
								graphics.fillRect(x + params[8], y, width - params[8], lineHeight);
								graphics.fillRect(x, y + lineHeight, width, height - 2 * lineHeight);
								graphics.fillRect(x, y + height - lineHeight, width - params[9], lineHeight);
							}
						} else {
							graphics.fillRect(x, y, width, height);
						}
					}
					DravoDex.currentFont = font;
					// The inner text area is shifted here and restored after drawing. The two
					// blocks change x, width, y and height by matching amounts and must stay paired.
					if (type == 4) {
						x += 4;
						width -= 3;
						y += 2;
						height--;
					}
					DravoDex.currentFont.setColor(graphics, textColor);
					int lineStep = DravoDex.fontHeight(font) + params[7];
					// params[6] holds alignment bits. The text anchor becomes right-top (24),
					// centre-top (17) or left-top (20) to match.
					int align = params[6];
					int anchor;
					int textX;
					if ((align & 8) != 0) {
						anchor = 24;
						textX = x + width;
					} else if ((align & 1) != 0) {
						anchor = 17;
						textX = x + width / 2;
					} else {
						textX = x;
						anchor = 20;
					}
					// Flag 8 shows only one of two alternative lines, so vertical alignment counts
					// a single line.
					int lines = (flags & 8) == 0 ? items.size() : 1;
					int textY;
					if ((align & 0x20) != 0) {
						textY = y + height - lineStep * lines;
					} else if ((align & 2) != 0) {
						textY = y + (height - lineStep * lines) / 2;
					} else {
						textY = y;
					}
					boolean indented = type == 1 && (flags & 0x80) != 0;
					if ((flags & 8) == 0) {
						// params[8] holds the TextField constraints, and 0x10000 is
						// TextField.PASSWORD, so the first line is drawn as one asterisk per
						// character.
						if (type == 4 && (params[8] & 0x10000) != 0) {
							// поле пароля
							String masked = "";
							int length = ((String) items.elementAt(0)).length();
							for (int n = 0; n < length; n++) {
								masked = new StringBuffer().append(masked).append('*').toString();
							}
							DravoDex.currentFont.drawString(graphics, masked, textX, textY, anchor);
						} else {
							for (int n = 0; n < items.size(); n++) {
								DravoDex.currentFont.drawString(graphics, (String) items.elementAt(n),
										indented && n == 0 ? textX + params[8] : textX, textY + n * lineStep, anchor);
							}
						}
					} else {
						// items[1] is the focused variant and items[0] the normal one.
						DravoDex.currentFont.drawString(graphics, (String) items.elementAt(focused ? 1 : 0), indented ? textX + params[8] : textX,
								textY, anchor);
					}
					if (type == 4) {
						x -= 4;
						width += 3;
						y -= 2;
						height++;
						// Once the shift is undone, the field gets a one-pixel outline and an
						// inset line along its top and left edges.
						graphics.setColor(DravoDex.outlineColor);
						graphics.drawRect(x, y, width - 1, height - 1);
						graphics.setColor(DravoDex.insetColor);
						graphics.drawLine(x + 1, y + 1, x + width - 2, y + 1);
						graphics.drawLine(x + 1, y + 1, x + 1, y + height - 2);
					}
					if ((flags & 2) != 0 && focused) {
						DravoDex.drawFocusFrame(graphics, x, y, width, height, areaX, areaY, areaWidth, areaHeight);
						return;
					}
					break;
				}
				case 2: {
					Image image = (Image) extras.elementAt(0);
					// Flag 2 treats the image as a grid of frames: unfocused shows the top-left
					// frame, focused the bottom-right one (params[3] columns by params[4] rows,
					// from initPicture). With flag 8, frame params[2] is taken in row-major order,
					// so frame 5 of a 4-column sheet is column 1, row 1.
					if ((flags & 2) != 0) {
						if (!focused) {
							graphics.drawRegion(image, 0, 0, width, height, 0, x, y, 20);
						} else {
							graphics.drawRegion(image, (params[3] - 1) * width, (params[4] - 1) * height, width, height, 0, x, y, 20);
						}
					} else if ((flags & 8) != 0) {
						// кадр анимации
						graphics.drawRegion(image, params[2] % params[3] * width, params[2] / params[3] * height, width, height, 0, x, y, 20);
					} else {
						graphics.drawImage(image, x, y, 20);
					}
					if ((flags & 4) != 0 && focused) {
						DravoDex.drawFocusFrame(graphics, x, y, width, height, areaX, areaY, areaWidth, areaHeight);
						return;
					}
					break;
				}
				case 3:
				case 11: {
					// Containers clip to their full bounds, not to the area passed in. Children
					// are drawn translated by the scroll offset (params[3], params[4]) and get the
					// scroll window as their area, so their focus frames and visibility checks use
					// content coordinates. Only child params[2] gets the focused flag, and only
					// while the container itself is focused.
					graphics.setClip(x, y, width, height);
					if (focused) {
						if (params[1] != -1) {
							graphics.setColor(params[1]);
							graphics.fillRect(x, y, width, height);
						}
					} else if (params[0] != -1) {
						graphics.setColor(params[0]);
						graphics.fillRect(x, y, width, height);
					}
					graphics.translate(x - params[3], y - params[4]);
					if (params[5] >= 0) {
						for (int n = params[5]; n <= params[6]; n++) {
							if (n < items.size()) {
								getChild(n).draw(graphics, focused && n == params[2], params[3], params[4], width, height);
							}
						}
					}
					// Undoes the translation so the parent's coordinates are back in place for its
					// next child.
					graphics.translate(params[3] - x, params[4] - y);
					if (type == 11 && (flags & 8) == 0) {
						// объёмная рамка с тенью
						graphics.setColor(14540253);
						// The popup frame and shadow extend 1 px above and left of the bounds and
						// 2 px below and right, so the clip is widened to x-1, y-1, w+3, h+3.
						graphics.setClip(x - 1, y - 1, width + 3, height + 3);
						graphics.drawLine(x, y, x + width - 1, y);
						graphics.drawLine(x, y, x, y + height - 1);
						graphics.setColor(3355443);
						graphics.drawLine(x, y + height, x + width - 1, y + height);
						graphics.drawLine(x + width, y + 1, x + width, y + height);
						graphics.setColor(4473924);
						graphics.drawLine(x + 2, y + height + 1, x + width, y + height + 1);
						graphics.drawLine(x + width + 1, y + 2, x + width + 1, y + height + 1);
						return;
					}
					break;
				}
				case 5: {
					int markColor;
					int backColor;
					BitmapFont font;
					if (focused) {
						markColor = params[3];
						backColor = params[4];
						font = DravoDex.fonts[params[5]];
					} else {
						markColor = params[0];
						backColor = params[1];
						font = DravoDex.fonts[params[2]];
					}
					// Choices never draw underlined text and always use solid strokes.
					font.setUnderlined(false);
					graphics.setStrokeStyle(Graphics.SOLID);
					if (backColor != -1) {
						graphics.setColor(backColor);
						graphics.fillRect(x, y, width, height);
					}
					DravoDex.currentFont = font;
					// Every option row has the same height: the widget height divided by the
					// option count.
					int rowHeight = height / items.size();
					if ((flags & 1) != 0) {
						// радиокнопки
						int radius = DravoDex.fontHeight(font) / 2 - 1;
						for (int n = 0; n < items.size(); n++) {
							graphics.setColor(DravoDex.outlineColor);
							graphics.drawArc(x + radius - radius, y + radius + rowHeight * n - radius, radius * 2, radius * 2, 0, 360);
							DravoDex.currentFont.setColor(graphics, params[0]);
							DravoDex.currentFont.drawString(graphics, (String) items.elementAt(n), x + 2 * radius + 4, y + rowHeight * n);
						}
						graphics.setColor(markColor);
						// The filled dot marks the chosen option params[7]. The focus frame marks
						// the cursor option params[8].
						graphics.fillArc(x + radius - 3, y + radius + rowHeight * params[7] - 3, 6, 6, 0, 360);
						if (focused) {
							DravoDex.drawFocusFrame(graphics, x, y + rowHeight * params[8], 2 * radius, 2 * radius, areaX, areaY, areaWidth, areaHeight);
						}
						// params[9] becomes 0 when the cursor row fits inside the area and 1 when
						// it does not. handleKey reads it after a repaint to undo a move that
						// would leave the view.
						if (params[8] >= 0) {
							if (y - radius + rowHeight * params[8] >= areaY
									&& y + radius + rowHeight * params[8] + rowHeight <= areaY + areaHeight) {
								params[9] = 0;
								return;
							}
							params[9] = 1;
							return;
						}
						break;
					}
					if ((flags & 2) != 0) {
						// флажки
						int boxSize = DravoDex.fontHeight(font) - 2;
						// The mark is two thirds of the box, made one smaller when the margin
						// would be even: a 10-pixel box gives 6, then 5, drawn 3 pixels in.
						int markSize = boxSize * 2 / 3;
						if ((boxSize - markSize) % 2 == 0) {
							markSize--;
						}
						for (int n = 0; n < items.size(); n++) {
							graphics.setColor(DravoDex.outlineColor);
							graphics.drawRect(x, y + rowHeight * n, boxSize, boxSize);
							DravoDex.currentFont.setColor(graphics, params[0]);
							DravoDex.currentFont.drawString(graphics, (String) items.elementAt(n), x + boxSize + 4, y + rowHeight * n);
							graphics.setColor(DravoDex.outlineColor);
							if ((params[7] >> n & 1) != 0) {
								graphics.setColor(markColor);
								graphics.fillRect(x + (boxSize - markSize) / 2 + 1, 1 + y + rowHeight * n + (boxSize - markSize) / 2,
										markSize, markSize);
							}
						}
						if (focused) {
							DravoDex.drawFocusFrame(graphics, x, y + rowHeight * params[8], boxSize + 1, boxSize + 1, areaX, areaY, areaWidth, areaHeight);
						}
						if (params[8] >= 0) {
							if (y + rowHeight * params[8] >= areaY && y + boxSize + rowHeight * params[8] + rowHeight <= areaY + areaHeight) {
								params[9] = 0;
								return;
							}
							params[9] = 1;
							return;
						}
						break;
					}
					if ((flags & 4) != 0) {
						// выпадающий список
						graphics.setColor(DravoDex.insetColor);
						graphics.drawLine(x + 1, y + 1, x + width - height - 1, y + 1);
						graphics.drawLine(x + 1, y + 1, x + 1, y + height - 2);
						graphics.setColor(DravoDex.outlineColor);
						graphics.drawRect(x, y, width - 1, height - 1);
						graphics.drawLine(x + width - height, y, x + width - height, y + height);
						// The button is a bevelled square height-2 wide at the right end. Its
						// arrow is a downward triangle of arrowSize rows, each row two pixels
						// shorter than the one above.
						int buttonX = x + width - height + 1;
						DravoDex.draw3dBorder(graphics, buttonX, y + 1, height - 2, height - 2);
						int arrowSize = (height - 4) / 3 + 1;
						int arrowX = buttonX + (height - 2 - (2 * arrowSize - 1)) / 2;
						graphics.setColor(0);
						for (int n = 0; n < arrowSize; n++) {
							graphics.drawLine(arrowX + n, y + arrowSize + n, arrowX + 2 * arrowSize - 1 - n, y + arrowSize + n);
						}
						if (focused) {
							DravoDex.drawFocusFrame(graphics, x, y, width, height, areaX, areaY, areaWidth, areaHeight);
						}
						DravoDex.currentFont.setColor(graphics, params[0]);
						// Text is clipped to stop 5 pixels before the arrow.
						graphics.setClip(x, y, arrowX - x - 5, height - 2);
						DravoDex.currentFont.drawString(graphics, (String) items.elementAt(params[7]), x + 4, y + 2);
						return;
					}
					break;
				}
				case 6: {
					// A bevelled face inside a one-pixel outline. The label is centred with anchor
					// 3, which the bitmap font turns into a top-left position.
					DravoDex.draw3dBorder(graphics, x + 1, y + 1, width - 2, height - 2);
					graphics.setColor(DravoDex.outlineColor);
					graphics.setStrokeStyle(Graphics.SOLID);
					graphics.drawRect(x, y, width - 1, height - 1);
					int textColor;
					BitmapFont font;
					if (focused) {
						textColor = params[2];
						font = DravoDex.fonts[params[3]];
						font.setUnderlined((flags & 0x20) != 0);
					} else {
						textColor = params[0];
						font = DravoDex.fonts[params[1]];
						font.setUnderlined((flags & 0x10) != 0);
					}
					DravoDex.currentFont = font;
					DravoDex.currentFont.setColor(graphics, textColor);
					DravoDex.currentFont.drawString(graphics, (String) items.elementAt(0), x + width / 2 + 2, y + height / 2 + 1, 3);
					if ((flags & 1) != 0 && focused) {
						DravoDex.drawFocusFrame(graphics, x, y, width, height, areaX, areaY, areaWidth, areaHeight);
						return;
					}
					break;
				}
				case 7: {
					Widget target = (Widget) items.elementAt(0);
					// No thumb is drawn while layout() found nothing to scroll. With flag 8 the bar is
					// instead filled with the target's own background so it blends in.
					if (params[8] <= 0) {
						if ((flags & 8) != 0) {
							if (target.type != 3 && target.type != 11) {
								if (target.type == 8) {
									graphics.setColor(target.params[1]);
								}
							} else {
								graphics.setColor(target.params[0]);
							}
							graphics.fillRect(x, y, width, height);
							return;
						}
						break;
					}
					// Frame first, then background. Flag 4 fills it flat; otherwise three gradient
					// lines from params[4..6] run along the left or top edge and params[7] fills
					// the rest.
					graphics.setColor(DravoDex.scrollBarFrameColor);
					graphics.setStrokeStyle(Graphics.SOLID);
					graphics.drawRect(x, y, width - 1, height - 1);
					if ((flags & 4) != 0) {
						graphics.setColor(params[1]);
						graphics.fillRect(x + 1, y + 1, width - 2, height - 3);
					} else if ((flags & 1) != 0) {
						graphics.setColor(params[4]);
						graphics.drawLine(x + 1, y + 1, x + 1, y + height - 2);
						graphics.setColor(params[5]);
						graphics.drawLine(x + 2, y + 1, x + 2, y + height - 2);
						graphics.setColor(params[6]);
						graphics.drawLine(x + 3, y + 1, x + 3, y + height - 2);
						graphics.setColor(params[7]);
						graphics.fillRect(x + 4, y + 1, width - 5, height - 2);
					} else {
						graphics.setColor(params[4]);
						graphics.drawLine(x + 1, y + 1, x + width - 2, y + 1);
						graphics.setColor(params[5]);
						graphics.drawLine(x + 1, y + 2, x + width - 2, y + 2);
						graphics.setColor(params[6]);
						graphics.drawLine(x + 1, y + 3, x + width - 2, y + 3);
						graphics.setColor(params[7]);
						graphics.fillRect(x + 1, y + 4, width - 2, height - 5);
					}
					if ((flags & 1) != 0) {
						// вертикальная полоса
						int thumbY;
						// For a list, the thumb follows the selected row: its offset is row height
						// times selection, over total row height less visible height. With 30 rows
						// of 13 pixels, a 130-pixel list, selection 10 and a 42-pixel thumb on a
						// 130-pixel bar, it sits 130*86/260 = 43 pixels down, plus 1. The clamp
						// keeps the thumb inside the frame.
						if (target.type != 3 && target.type != 11) {
							int rows = target.items.size() > target.extras.size() ? target.items.size() : target.extras.size();
							thumbY = y + target.params[10] * target.params[5] * (height - 2 - params[8]) / (rows * target.params[10] - target.height);
							thumbY++;
							if (thumbY + params[8] > y + height - 2) {
								thumbY -= thumbY + params[8] - (y + height - 2);
							}
						} else {
							// For a container, the offset is its scroll offset params[4] over the
							// scrollable range, content height less visible height.
							thumbY = y + target.params[4] * (height - 2 - params[8]) / (target.params[9] - target.height);
							thumbY++;
							if (thumbY + params[8] > y + height - 2) {
								thumbY -= thumbY + params[8] - (y + height - 2);
							}
						}
						// The thumb has light top and left edges, dark bottom and right edges, and
						// a body in params[0].
						graphics.setColor(params[2]);
						graphics.drawLine(x + 1, thumbY, x + width - 2, thumbY);
						graphics.drawLine(x + 1, thumbY, x + 1, thumbY + params[8]);
						graphics.setColor(params[3]);
						graphics.drawLine(x + 1, thumbY + params[8], x + width - 2, thumbY + params[8]);
						graphics.drawLine(x + width - 2, thumbY + 1, x + width - 2, thumbY + params[8]);
						graphics.setColor(params[0]);
						graphics.fillRect(x + 2, thumbY + 1, width - 4, params[8] - 1);
						return;
					}
					// горизонтальная полоса
					int thumbX;
					// Horizontal bars use the same formulas along x.
					if (target.type != 3 && target.type != 11) {
						int rows = target.items.size() > target.extras.size() ? target.items.size() : target.extras.size();
						thumbX = x + target.params[10] * target.params[5] * (width - 2 - params[8]) / (rows * target.params[10] - target.height);
						thumbX++;
						if (thumbX + params[8] > x + width - 2) {
							thumbX -= thumbX + params[8] - (x + width - 2);
						}
					} else {
						thumbX = x + target.params[4] * (width - 2 - params[8]) / (target.params[9] - target.height);
						thumbX++;
						if (thumbX + params[8] > x + width - 2) {
							thumbX -= thumbX + params[8] - (x + width - 2);
						}
					}
					graphics.setColor(params[2]);
					graphics.drawLine(thumbX, y + 1, thumbX, y + height - 2);
					graphics.drawLine(thumbX, y + 1, thumbX + params[8], y + 1);
					graphics.setColor(params[3]);
					graphics.drawLine(thumbX + params[8], y + 2, thumbX + params[8], y + height - 2);
					graphics.drawLine(thumbX + 1, y + height - 2, thumbX + params[8], y + height - 2);
					graphics.setColor(params[0]);
					graphics.fillRect(thumbX + 1, y + 2, params[8] - 1, height - 4);
					return;
				}
				case 8: {
					graphics.setColor(params[1]);
					graphics.fillRect(x, y, width, height);
					int count = items.size() > extras.size() ? items.size() : extras.size();
					int textX = x + 2;
					// Flag 4 reserves the widest icon plus 4 pixels to the left of the text.
					if ((flags & 4) != 0) {
						textX += params[11] + 4;
					}
					// Losing focus sets params[14] to -1, so that regaining focus reruns updateMarquee() and the
					// marquee starts again from offset 0.
					if (!focused) {
						params[14] = -1;
					} else if (params[14] < 0) {
						updateMarquee();
					}
					// Row height is the font height + 1 or the tallest icon + 2, whichever is
					// larger. This matches layout() so row counts agree.
					int rowHeight = DravoDex.fontHeight(DravoDex.fonts[params[6]]) + 1;
					params[8] = count;
					if (params[12] + 2 > rowHeight) {
						rowHeight = params[12] + 2;
					}
					params[10] = rowHeight;
					boolean iconLeft = false;
					boolean iconRight = false;
					// Icons go on the left when flag 2 or 4 is set, or on the right with flag 8.
					// With none of these flags, icons are not drawn.
					if ((flags & 6) != 0) {
						iconLeft = true;
					} else if ((flags & 8) != 0) {
						iconRight = true;
					}
					// Rows are drawn from the first visible row params[9]; drawing stops once a row
					// would overhang the bottom by more than 2 px, and params[8] then holds how many
					// rows fit.
					for (int row = params[9]; row < count; row++) {
						int rowY = y + rowHeight * (row - params[9]);
						if (rowY > y + height - rowHeight + 2) {
							params[8] = row - params[9];
							break;
						}
						int textColor;
						BitmapFont font;
						// Unselected rows use colour params[0] and font params[6]. The selected
						// row uses params[2], font params[7] and a rounded highlight in params[3],
						// filled when the list is focused and dotted when it is not.
						if (row != params[5]) {
							textColor = params[0];
							font = DravoDex.fonts[params[6]];
							font.setUnderlined((flags & 0x10) != 0);
						} else {
							textColor = params[2];
							font = DravoDex.fonts[params[7]];
							font.setUnderlined((flags & 0x20) != 0);
							graphics.setColor(params[3]);
							if (focused) {
								graphics.fillRoundRect(x, rowY, width, rowHeight, 5, 5);
							} else {
								graphics.setStrokeStyle(Graphics.DOTTED);
								graphics.drawRoundRect(x + 1, rowY + 1, width - 2, rowHeight - 3, 5, 5);
							}
							// params[13] becomes 1 when the selected row is not fully inside the
							// area; the key handler reads it.
							params[13] = rowY >= areaY && rowY + rowHeight <= areaY + areaHeight ? 0 : 1;
						}
						if (row >= 0) {
							DravoDex.currentFont = font;
							String text = (String) items.elementAt(row);
							if (text != null) {
								DravoDex.currentFont.setColor(graphics, textColor);
								// Only the selected row scrolls, and only while updateMarquee
								// found its text too wide. It is clipped to the text area and
								// shifted left by params[15].
								if (row == params[5] && params[14] > 0) {
									// бегущая строка выбранного пункта
									if (iconLeft) {
										graphics.setClip(textX, rowY, width + x - textX, height);
									} else if (iconRight) {
										graphics.setClip(textX, rowY, width - params[11], height);
									}
									DravoDex.currentFont.drawString(graphics, text, textX - params[15], rowY);
									graphics.setClip(clipLeft, clipTop, clipWidth, clipHeight);
								} else {
									DravoDex.currentFont.drawString(graphics, text, textX, rowY);
								}
							}
							// extras must hold an entry for each row drawn, with null for no icon.
							Image image = (Image) extras.elementAt(row);
							if (image != null) {
								if (iconLeft) {
									graphics.drawImage(image, x + 2, rowY, 20);
								} else if (iconRight) {
									graphics.drawImage(image, x + width - 2, rowY, 24);
								}
							}
						}
					}
					if (focused) {
						DravoDex.drawFocusFrame(graphics, x, y, width, height, areaX, areaY, areaWidth, areaHeight);
					}
					break;
				}
				case 9: {
					int textColor = params[0];
					int backColor = params[1];
					BitmapFont font = DravoDex.fonts[params[2]];
					// Soft keys are positioned in screen coordinates, so the current translation
					// is subtracted and they land on the bottom edge even when drawn inside a
					// translated container. Flag 8 fills the full width of the bottom bar.
					int translateX = graphics.getTranslateX();
					int translateY = graphics.getTranslateY();
					if (backColor != -1) {
						graphics.setColor(backColor);
						if ((flags & 8) != 0) {
							graphics.setClip(-translateX, y - translateY, DravoDex.screenWidth(), height);
							graphics.fillRect(-translateX, y - translateY, DravoDex.screenWidth(), height);
						} else {
							graphics.fillRect(x - translateX, y - translateY, width, height);
						}
					}
					DravoDex.currentFont = font;
					DravoDex.currentFont.setColor(graphics, textColor);
					DravoDex.currentFont.drawString(graphics, (String) items.elementAt(0), x - translateX, y - translateY);
					return;
				}
				case 10: {
					// Menus draw a flat panel with dark bottom and right edges and light top and
					// left edges, then each item from 3 pixels below the top. The highlighted item
					// params[2] gets a rounded bar and font params[4].
					graphics.setStrokeStyle(Graphics.SOLID);
					graphics.setColor(DravoDex.menuBackColor);
					graphics.fillRect(x, y, width, height);
					graphics.setColor(DravoDex.menuDarkColor);
					graphics.drawLine(x, y + height - 1, x + width, y + height - 1);
					graphics.drawLine(x + width - 1, y, x + width - 1, y + height);
					graphics.setColor(DravoDex.menuLightColor);
					graphics.drawLine(x, y, x + width, y);
					graphics.drawLine(x, y, x, y + height);
					int textX = x + 6;
					int textY = y + 3;
					for (int n = 0; n < items.size(); n++) {
						BitmapFont font;
						if (n == params[2]) {
							font = DravoDex.fonts[params[4]];
							graphics.setColor(DravoDex.menuSelectionColor);
							graphics.fillRoundRect(textX - 3, textY, width - 6, DravoDex.fontHeight(font), 5, 5);
						} else {
							font = DravoDex.fonts[params[3]];
						}
						font.setUnderlined(false);
						DravoDex.currentFont = font;
						DravoDex.currentFont.setColor(graphics, params[0]);
						String text = (String) items.elementAt(n);
						if (!text.equals("-")) {
							DravoDex.currentFont.drawString(graphics, text, textX, textY);
							// In priority order, the right column shows a submenu arrow, a check
							// box driven by a Boolean in extras, or, for flag 1 menus, a tick
							// drawn in params[0] for the chosen item params[5] and in a fixed
							// colour for the others.
							if (extras.elementAt(2 * n) != null) {
								// стрелка подменю
								graphics.setColor(params[0]);
								int arrowX = x + width - 5;
								int arrowY = textY + (DravoDex.fontHeight(font) + 1) / 2;
								for (int k = 0; k < DravoDex.fontHeight(font) / 2 - 2; k++) {
									graphics.drawLine(arrowX - k, arrowY - k, arrowX - k, arrowY + k);
								}
							} else if (extras.elementAt(2 * n + 1) != null) {
								// флажок
								graphics.setColor(params[0]);
								int boxSize = DravoDex.fontHeight(font) - 4;
								graphics.drawRect(x + width - boxSize - 5, textY + 1, boxSize, boxSize);
								if (((Boolean) extras.elementAt(2 * n + 1)).booleanValue()) {
									graphics.fillRect(x + width - boxSize - 5 + 3, textY + 1 + 3, boxSize - 5, boxSize - 5);
								}
							} else if ((flags & 1) != 0) {
								// галочка выбранного пункта
								if (params[5] == n) {
									graphics.setColor(params[0]);
								} else {
									graphics.setColor(12380407);
								}
								int markSize = DravoDex.fontHeight(font) - 1;
								graphics.drawLine(x + width - markSize - 2, textY + markSize / 2,
										x + width - markSize - 2 + markSize / 3, textY + markSize);
								graphics.drawLine(x + width - markSize - 2 + markSize / 3, textY + markSize,
										x + width - 3, textY);
							}
							textY += DravoDex.fontHeight(font);
						} else {
							// разделитель
							graphics.setColor(DravoDex.menuLightColor);
							graphics.drawLine(textX, textY + 2, x + width - 5, textY + 2);
							graphics.setColor(DravoDex.menuDarkColor);
							graphics.drawLine(textX, textY + 3, x + width - 5, textY + 3);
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
		public final int animate()
		{
			// Returns milliseconds until this widget next needs a frame, or -1 when it has nothing
			// to animate. run() sleeps no longer than the smallest value.
			switch (type) {
				case 2:
					if ((flags & 8) != 0) {
						// The start time is split over two ints, as quotient and remainder by
						// 2147483647, because params is an int array. At now = 5000000000,
						// params[5] = 2 and params[6] = 705032706. A value of 0 means the timer
						// has not started, so the first call starts it and returns the delay.
						long start = params[5] * 2147483647L + params[6];
						if (start == 0L) {
							long now = DravoDex.now();
							params[5] = (int) (now / 2147483647L);
							params[6] = (int) (now % 2147483647L);
							return params[1];
						}
						long elapsed = DravoDex.elapsedSince(start);
						// A negative frame delay in params[1] never advances the frame. DravoDex.repaintNeeded is
						// set only when a frame actually changes, so the screen repaints only
						// then.
						if (elapsed >= params[1] && params[1] >= 0) {
							params[2]++;
							// Frames wrap after the last cell of the columns-by-rows sheet.
							if (params[2] >= params[3] * params[4]) {
								params[2] = 0;
							}
							DravoDex.repaintNeeded = true;
							long now = DravoDex.now();
							params[5] = (int) (now / 2147483647L);
							params[6] = (int) (now % 2147483647L);
							return params[1];
						}
						// Time left before the next frame.
						return (int) (params[1] - elapsed);
					}
					break;
				case 3:
				case 11: {
					int minDelay = -1;
					// The minimum delay among visible children, ignoring -1 results. An empty
					// range, where params[5] is -1, yields -1.
					for (int n = params[5]; n <= params[6] && n >= 0; n++) {
						int delay = getChild(n).animate();
						if (delay >= 0 && (minDelay < 0 || delay < minDelay)) {
							minDelay = delay;
						}
					}
					return minDelay;
				}
				case 8:
					// The marquee runs only while params[14] > 0, which updateMarquee() sets when the selected
					// text is too wide. The same split-timestamp scheme is used here in params[16]
					// and params[17].
					if (params[14] > 0) {
						long start = params[16] * 2147483647L + params[17];
						if (start == 0L) {
							long now = DravoDex.now();
							params[16] = (int) (now / 2147483647L);
							params[17] = (int) (now % 2147483647L);
							return 200;
						}
						long elapsed = DravoDex.elapsedSince(start);
						if (elapsed >= 200L) {
							params[15] += 5;
							// The offset grows 5 px every 200 ms and wraps to -10, so the text
							// restarts 10 px to the right. For example, text 300 px wide with 16
							// px icons gives params[14] = 280; on a 120 px list it wraps once the
							// offset reaches 220.
							if (params[15] >= params[14] - width / 2) {
								params[15] = -10;
							}
							DravoDex.repaintNeeded = true;
							long now = DravoDex.now();
							params[16] = (int) (now / 2147483647L);
							params[17] = (int) (now % 2147483647L);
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
		public final boolean handleKey(int key, long time, Widget parent, boolean held)
		{
			// Returns true when the key is consumed. Labels, images and buttons report FIRE as
			// event 4 but still return false, so dispatchKey goes on to the other widgets and then
			// to the midlet's handleKey.
			switch (type) {
				case 1:
				case 2:
				case 6:
					if (key == Canvas.FIRE) {
						DravoDex.this.handleEvent(parent, this, 4, time);
					}
					break;
				case 3:
				case 11:
					// The focused child gets the key first, always with held set to true.
					if (params[2] >= 0 && getChild(params[2]).handleKey(key, time, this, true)) {
						return true;
					}
					switch (key) {
						case 1:
							// UP first tries to move focus to a child above. Failing that, it
							// scrolls up one step, clamped at 0, refreshes the visible range and
							// reports event 256. At the top it returns false so the key can go
							// elsewhere.
							if (focusUp(true)) {
								DravoDex.canvas.repaint();
								DravoDex.canvas.serviceRepaints();
								return true;
							}
							if (params[4] > 0) {
								params[4] -= params[11];
								if (params[4] < 0) {
									params[4] = 0;
								}
								updateVisibleRange();
								DravoDex.this.handleEvent(this, null, 256, DravoDex.now());
								DravoDex.canvas.repaint();
								DravoDex.canvas.serviceRepaints();
								return true;
							}
							return false;
						case 2:
							// LEFT and RIGHT cycle focus through the visible range and are always
							// consumed, even when focus does not move.
							if (focusPrevious()) {
								DravoDex.canvas.repaint();
								DravoDex.canvas.serviceRepaints();
							}
							return true;
						case 5:
							if (focusNext()) {
								DravoDex.canvas.repaint();
								DravoDex.canvas.serviceRepaints();
							}
							return true;
						case 6:
							// DOWN mirrors UP: scrolling stops where the content bottom params[9]
							// meets the visible bottom, and event 512 is reported.
							if (focusDown(true)) {
								DravoDex.canvas.repaint();
								DravoDex.canvas.serviceRepaints();
								return true;
							}
							if (params[4] + height < params[9]) {
								params[4] += params[11];
								if (params[4] + height > params[9]) {
									params[4] = params[9] - height;
								}
								updateVisibleRange();
								DravoDex.this.handleEvent(this, null, 512, DravoDex.now());
								DravoDex.canvas.repaint();
								DravoDex.canvas.serviceRepaints();
								return true;
							}
							return false;
						default:
							return false;
					}
				case 4:
					if (key == Canvas.FIRE) {
						// The current lines are joined with newlines for the editor, and event 32
						// goes out before the editor opens.
						DravoDex.editedWidget = this;
						DravoDex.editedParent = parent;
						String text = "";
						for (int n = 0; n < items.size(); n++) {
							text = new StringBuffer().append(text).append((String) items.elementAt(n)).toString();
							if (n != items.size() - 1) {
								text = new StringBuffer().append(text).append('\n').toString();
							}
						}
						int inputType = params[8];
						String title = (String) extras.elementAt(0);
						DravoDex.editedWidget = this;
						DravoDex.editedParent = parent;
						DravoDex.this.handleEvent(parent, this, 32, DravoDex.now());
						// Constraints 10, 11 and 12 are private codes for date, time and
						// date-and-time editing. Any other value goes to TextBox as MIDP
						// constraints, with params[9] as the maximum size.
						if (inputType != 10 && inputType != 11 && inputType != 12) {
							DravoDex.a_11 = new TextBox(title, text, params[9], inputType);
							DravoDex.a_11.addCommand(DravoDex.a_12);
							DravoDex.a_11.addCommand(DravoDex.cancelCommand);
							DravoDex.a_11.setCommandListener(DravoDex.canvas);
							DravoDex.display.setCurrent(DravoDex.a_11);
							break;
						}
						// ввод даты и/или времени
						DravoDex.dateForm = new Form(title);
						// Maps the private codes to DateField.DATE (1), TIME (2) and DATE_TIME
						// (3).
						if (inputType == 10) {
							inputType = 1;
						} else if (inputType == 11) {
							inputType = 2;
						} else if (inputType == 12) {
							inputType = 3;
						}
						DateField field = new DateField(title, inputType);
						String value = items.size() > 0 ? (String) items.elementAt(0) : "";
						// A non-empty date or time text is parsed into the field, and when parsing
						// gives 0 the field shows the current time instead.
						Date date = new Date();
						if (value != null && value != "") {
							if (inputType == 1) {
								long parsed = DravoDex.parseDate(value);
								if (parsed != 0L) {
									date.setTime(parsed);
								}
								field.setDate(date);
							} else if (inputType == 2) {
								long parsed = DravoDex.parseTime(value);
								if (parsed != 0L) {
									date.setTime(parsed);
								}
								field.setDate(date);
							} else {
								int space;
								// Date and time are split at the first space. If either part fails
								// to parse, the field gets time 0.
								if (inputType == 3 && (space = value.indexOf(' ')) >= 0) {
									long dateTime;
									try {
										String datePart = value.substring(0, space).trim();
										String timePart = value.substring(space).trim();
										long dateValue = DravoDex.parseDate(datePart);
										long timeValue = DravoDex.parseTime(timePart);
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
						// OK and cancel are routed through the canvas to
						// editedWidget.handleCommand.
						DravoDex.dateForm.append(field);
						DravoDex.dateForm.addCommand(DravoDex.a_12);
						DravoDex.dateForm.addCommand(DravoDex.cancelCommand);
						DravoDex.dateForm.setCommandListener(DravoDex.canvas);
						DravoDex.display.setCurrent(DravoDex.dateForm);
					}
					break;
				case 5:
					// For radio buttons and check boxes, UP and DOWN move the cursor params[8]
					// within the options. At either end they return false so a container can move
					// focus or scroll.
					if ((flags & 3) != 0) {
						if (key == Canvas.UP) {
							if (params[8] == 0) {
								return false;
							}
							params[8]--;
							// The repaint must finish before params[9] is tested, because painting is
							// what records whether the cursor row is fully inside the visible
							// area. If it is not, the move is undone and false lets the container
							// scroll instead.
							DravoDex.this.handleEvent(parent, this, 128, DravoDex.now());
							DravoDex.canvas.repaint();
							DravoDex.canvas.serviceRepaints();
							if (params[9] != 0) {
								params[8]++;
								return false;
							}
							return true;
						}
						if (key == Canvas.DOWN) {
							if (params[8] >= items.size() - 1) {
								params[8] = items.size() - 1;
								return false;
							}
							params[8]++;
							DravoDex.this.handleEvent(parent, this, 128, DravoDex.now());
							DravoDex.canvas.repaint();
							DravoDex.canvas.serviceRepaints();
							if (params[9] != 0) {
								params[8]--;
								return false;
							}
							return true;
						}
						// FIRE sets the radio value to the cursor option, or toggles the check box
						// under the cursor.
						if (key == Canvas.FIRE) {
							if ((flags & 1) != 0) {
								params[7] = params[8];
							} else {
								setChecked(params[8], !isChecked(params[8]));
							}
							DravoDex.canvas.repaint();
							DravoDex.canvas.serviceRepaints();
							return true;
						}
						// LEFT and RIGHT jump the cursor to the first or last option without
						// repainting and without consuming the key.
						if (key == Canvas.LEFT) {
							params[8] = 0;
							break;
						}
						if (key == Canvas.RIGHT) {
							params[8] = items.size() - 1;
						}
						break;
					}
					// Selecting a drop-down opens a full-screen implicit List; its OK result is
					// stored in params[7] by the command handler.
					if ((flags & 4) != 0 && key == Canvas.FIRE) {
						DravoDex.this.handleEvent(parent, this, 32, DravoDex.now());
						DravoDex.choiceList = new List("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435", List.IMPLICIT);
						DravoDex.editedWidget = this;
						DravoDex.editedParent = parent;
						// Each option appears with its icon when extras has at least one entry per
						// option; otherwise no icons are shown.
						for (int n = 0; n < items.size(); n++) {
							DravoDex.choiceList.append((String) items.elementAt(n),
									extras.size() >= items.size() ? (Image) extras.elementAt(n) : null);
						}
						DravoDex.choiceList.addCommand(DravoDex.a_12);
						DravoDex.choiceList.setSelectCommand(DravoDex.a_12);
						DravoDex.choiceList.addCommand(DravoDex.cancelCommand);
						DravoDex.choiceList.setCommandListener(DravoDex.canvas);
						DravoDex.display.setCurrent(DravoDex.choiceList);
						return true;
					}
					break;
				case 8: {
					// last is the final row index, counting rows as the larger of items and
					// extras.
					int last = (items.size() > extras.size() ? items.size() : extras.size()) - 1;
					// FIRE reports event 4 but does not consume the key.
					if (key == Canvas.FIRE) {
						DravoDex.this.handleEvent(parent, this, 4, time);
						break;
					}
					if (key == Canvas.UP) {
						// At the top, UP returns false unless flag 0x40 makes the list wrap to the
						// last row.
						if (params[5] == 0) {
							if ((flags & 0x40) == 0) {
								return false;
							}
							DravoDex.this.setSelection(this, last);
						} else {
							params[5]--;
						}
						if (params[9] > params[5]) {
							params[9]--;
						}
						// As with the choice element, painting sets params[13] for the selected row.
						// When that row ends up partly outside the area, the selection step is
						// reverted and the key is left to the parent.
						DravoDex.this.handleEvent(parent, this, 128, DravoDex.now());
						updateMarquee();
						DravoDex.canvas.repaint();
						DravoDex.canvas.serviceRepaints();
						if (params[13] != 0) {
							params[5]++;
							updateMarquee();
							return false;
						}
						return true;
					}
					if (key == Canvas.DOWN) {
						if (params[5] >= last) {
							if ((flags & 0x40) == 0) {
								return false;
							}
							DravoDex.this.setSelection(this, 0);
						} else {
							params[5]++;
						}
						// When the selection passes the bottom of the window, the window moves
						// down one row. If the window already shows the last row, false is
						// returned.
						if (params[9] + params[8] - 1 < params[5]) {
							if (params[8] + params[9] > last) {
								return false;
							}
							params[9]++;
						}
						DravoDex.this.handleEvent(parent, this, 128, DravoDex.now());
						updateMarquee();
						DravoDex.canvas.repaint();
						DravoDex.canvas.serviceRepaints();
						if (params[13] != 0) {
							params[5]--;
							updateMarquee();
							return false;
						}
						return true;
					}
					break;
				}
				case 9:
					// Key codes 21, 22 and 23 come from keyToAction, and flag bits 1, 2 and 4
					// choose which one this label answers. The labels made in createSoftKeys use
					// flag 1, for key 21, or flags 10, for key 22.
					if (key == 21 && (flags & 1) != 0 || key == 22 && (flags & 2) != 0 || key == 23 && (flags & 4) != 0) {
						DravoDex.this.handleEvent(parent, this, 4, time);
						return true;
					}
					break;
				case 10:
					// UP and DOWN wrap around, and a separator is skipped by handling the same key
					// again.
					if (key == Canvas.UP) {
						if (params[2] == 0) {
							params[2] = items.size() - 1;
						} else {
							params[2]--;
						}
						// разделитель пропускается
						if (getLine(params[2]).equals("-")) {
							return handleKey(key, time, parent, held);
						}
						DravoDex.canvas.repaint();
						DravoDex.canvas.serviceRepaints();
						return true;
					}
					if (key == Canvas.DOWN) {
						if (params[2] == items.size() - 1) {
							params[2] = 0;
						} else {
							params[2]++;
						}
						if (getLine(params[2]).equals("-")) {
							return handleKey(key, time, parent, held);
						}
						DravoDex.canvas.repaint();
						DravoDex.canvas.serviceRepaints();
						return true;
					}
					// LEFT closes the topmost dialog, which is this menu or the submenu above it.
					if (key == Canvas.LEFT) {
						DravoDex.this.closeDialog();
						DravoDex.canvas.repaint();
						DravoDex.canvas.serviceRepaints();
						return true;
					}
					if (key == Canvas.RIGHT) {
						// открытие подменю рядом с пунктом
						Widget submenu = (Widget) extras.elementAt(2 * params[2]);
						if (submenu != null) {
							submenu.layout();
							if (x + width + 2 + submenu.width < DravoDex.screenWidth()) {
								submenu.x = x + width + 2;
							} else {
								submenu.x = DravoDex.screenWidth() - 2 - submenu.width;
							}
							submenu.y = y + height * params[2] / items.size() - submenu.height / 2;
							if (submenu.y < 0) {
								submenu.y = 0;
							}
							if (submenu.y + submenu.height > DravoDex.screenHeight()) {
								submenu.y = DravoDex.screenHeight() - submenu.height - 2;
							}
							DravoDex.this.openDialog(submenu);
							return true;
						}
						break;
					}
					if (key == Canvas.FIRE) {
						// FIRE opens a submenu, toggles a check item, or marks the item in a flag
						// 1 menu. Any other item is reported as event 4, with the menu as both
						// source and item.
						if (extras.elementAt(params[2] * 2) != null) {
							return handleKey(Canvas.RIGHT, time, parent, held);
						}
						if (extras.elementAt(params[2] * 2 + 1) != null) {
							Boolean checked = (Boolean) extras.elementAt(params[2] * 2 + 1);
							extras.setElementAt(new Boolean(!checked.booleanValue()), params[2] * 2 + 1);
							DravoDex.canvas.repaint();
							DravoDex.canvas.serviceRepaints();
							return true;
						}
						if ((flags & 1) != 0) {
							params[5] = params[2];
							DravoDex.canvas.repaint();
							DravoDex.canvas.serviceRepaints();
							return true;
						}
						DravoDex.this.handleEvent(this, this, 4, time);
						return true;
					}
					break;
				default:
					break;
			}
			return false;
		}

		// команды полноэкранных редакторов
		public final void handleCommand(Command command, Displayable displayable)
		{
			// Receives commands from full-screen editors through the canvas; the displayable tells
			// which editor sent them.
			switch (type) {
				case 4:
					if (displayable.equals(DravoDex.a_11)) {
						// Any command except the cancel command cancelCommand stores the edited text,
						// re-wraps it and reports the change with code 64. Either way, the display
						// returns to the main canvas.
						if (command != DravoDex.cancelCommand) {
							items.removeAllElements();
							items.addElement(DravoDex.a_11.getString());
							wrapText();
							DravoDex.this.handleEvent(DravoDex.editedParent, this, 64, DravoDex.now());
						}
						DravoDex.display.setCurrent(DravoDex.canvas);
						DravoDex.canvas.repaint();
						DravoDex.canvas.serviceRepaints();
						return;
					}
					if (displayable.equals(DravoDex.dateForm)) {
						if (command != DravoDex.cancelCommand) {
							items.removeAllElements();
							// Stores the picked value in the text forms that parseDate and
							// parseTime read: date only, time only, or both joined by a space.
							DateField field = (DateField) DravoDex.dateForm.get(0);
							long time = field.getDate().getTime();
							if (field.getInputMode() == 1) {
								items.addElement(DravoDex.formatDate(time));
							} else if (field.getInputMode() == 2) {
								items.addElement(DravoDex.formatTime(time));
							} else {
								Calendar calendar = Calendar.getInstance();
								calendar.setTime(new Date(time));
								long dayTime = time - DravoDex.parseDate(new StringBuffer().append("").append(calendar.get(Calendar.DAY_OF_MONTH))
										.append(".").append(calendar.get(Calendar.MONTH)).append(".").append(calendar.get(Calendar.YEAR))
										.toString());
								items.addElement(new StringBuffer().append(DravoDex.formatDate(time - dayTime)).append(" ")
										.append(DravoDex.formatTime(dayTime)).toString());
							}
							DravoDex.this.handleEvent(DravoDex.editedParent, this, 64, DravoDex.now());
						}
						DravoDex.display.setCurrent(DravoDex.canvas);
						DravoDex.canvas.repaint();
						DravoDex.canvas.serviceRepaints();
						return;
					}
					break;
				case 5:
					if ((flags & 4) != 0) {
						if (command.equals(DravoDex.a_12)) {
							// OK copies the list index into params[7]. Both OK and cancel return
							// to the canvas.
							params[7] = DravoDex.choiceList.getSelectedIndex();
							DravoDex.this.handleEvent(DravoDex.editedParent, this, 64, DravoDex.now());
							DravoDex.display.setCurrent(DravoDex.canvas);
							DravoDex.canvas.repaint();
							DravoDex.canvas.serviceRepaints();
						}
						if (command.equals(DravoDex.cancelCommand)) {
							DravoDex.display.setCurrent(DravoDex.canvas);
							DravoDex.canvas.repaint();
							DravoDex.canvas.serviceRepaints();
						}
					}
					break;
				default:
					break;
			}
		}

		// надпись
		public final void initLabel(int x, int y, int width, int height, String text, int flags)
		{
			// Label params: [0] and [1] colours, [2] font, [3] and [4] focused colours, [5]
			// focused font, [6] alignment, [7] extra line spacing, [8] first-line indent, [9] free
			// space after the last line. Both backgrounds start at -1, so nothing is filled, and
			// the font slots start at 0.
			type = 1;
			params = new int[10];
			this.flags = flags;
			items = new Vector();
			items.addElement(text);
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			params[1] = -1;
			params[4] = -1;
		}

		// перенос текста по ширине элемента
		public final void wrapText()
		{
			// Flag 0x40 keeps the lines as given. An input field wraps 7 pixels narrower than its
			// outer width, and the width is restored afterwards.
			if ((flags & 0x40) != 0) {
				return;
			}
			if (type == 4) {
				width -= 7;
			}
			Vector lines = new Vector();
			// "| " lets the wrapper break at both hyphenation marks and spaces. The mark itself is
			// left out of width measurement and removed from the final lines.
			String breakMark = "| ";
			String breakChar = "|";
			BitmapFont font = DravoDex.fonts[params[2]];
			boolean indented = type == 1 && (flags & 0x80) != 0;
			for (int n = 0; n < items.size(); n++) {
				String text = (String) items.elementAt(n);
				if ((flags & 4) != 0) {
					// Flag 4 inserts '|' at syllable boundaries so that long words can break
					// there.
					text = DravoDex.hyphenate(text, '|');
				}
				if (indented && n == 0) {
					// The first line of an indented label has only the width less the indent.
					DravoDex.wrapText(text, lines, width, width - params[8], breakMark, font);
				} else {
					DravoDex.wrapText(text, lines, width, 0, breakMark, font);
				}
			}
			if (type == 4) {
				width += 7;
			}
			items = lines;
			for (int n = 0; n < items.size(); n++) {
				items.setElementAt(DravoDex.removeChars((String) items.elementAt(n), breakChar), n);
			}
			// params[9] records the free space to the right of the last line, never negative. When
			// there is only one line, the first-line indent params[8] is subtracted as well. The
			// background fill uses it so that an indented label paints only behind its text.
			if (indented) {
				if (items.size() > 1) {
					params[9] = width - font.stringWidth((String) items.elementAt(items.size() - 1));
				} else {
					params[9] = width - font.stringWidth((String) items.elementAt(items.size() - 1)) - params[8];
				}
				if (params[9] < 0) {
					params[9] = 0;
				}
			}
		}

		// картинка
		public final void initPicture(int x, int y, int width, int height, Image image, int flags)
		{
			type = 2;
			params = new int[7];
			this.flags = flags;
			extras = new Vector();
			extras.addElement(image);
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			// Number of frame columns and rows in the image. width and height must be non-zero, or
			// the division throws.
			params[3] = image.getWidth() / this.width;
			params[4] = image.getHeight() / this.height;
		}

		public final void setFrameDelay(int delay)
		{
			switch (type) {
				case 2:
					// params[1] is the frame delay in milliseconds. A negative value keeps the
					// frame fixed.
					params[1] = delay;
					break;
				default:
					break;
			}
		}

		public final void setFrame(int frame)
		{
			switch (type) {
				case 2:
					// Sets the frame index params[2] directly. animate wraps it at the frame
					// count.
					params[2] = frame;
					break;
				default:
					break;
			}
		}

		// контейнер
		public final void initContainer(int x, int y, int width, int height, int flags)
		{
			type = 3;
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			this.flags = flags;
			items = new Vector();
			// Container params: [0] and [1] normal and focused background (-1 for none), [2]
			// focused child, [3] and [4] scroll offset, [5] and [6] visible child range, [8] and
			// [9] content size, [10] and [11] horizontal and vertical scroll steps.
			params = new int[12];
			params[0] = -1;
			params[1] = -1;
		}

		public final void addChild(Widget child)
		{
			// Appends without layout or sorting. layout() sorts the children and recomputes
			// visibility.
			items.addElement(child);
		}

		// фокус на следующий элемент
		public final boolean focusNext()
		{
			// Nothing is visible when params[5] is negative. The search runs forward within the
			// visible range. If it runs out while focus is past the first visible child, focus is
			// moved to the index just before the range and the search repeats, so it wraps to the
			// first focusable child.
			if (params[5] < 0) {
				return false;
			}
			int n = params[2];
			do {
				n++;
			} while (n <= params[6] && !getChild(n).isFocusable());
			if (n <= params[6] && getChild(n).isFocusable()) {
				setFocus(n);
			} else if (params[2] > params[5]) {
				setFocus(params[5] - 1);
				return focusNext();
			}
			// When no focusable child is found even after wrapping, focus is cleared and false is
			// returned.
			if (params[2] < params[5]) {
				setFocus(-1);
				return false;
			}
			return true;
		}

		// фокус на предыдущий элемент
		public final boolean focusPrevious()
		{
			// Mirror of focusNext: it searches backward and wraps to the last visible child.
			if (params[5] < 0) {
				return false;
			}
			int n = params[2];
			do {
				n--;
			} while (n >= params[5] && !getChild(n).isFocusable());
			if (n >= params[5] && getChild(n).isFocusable()) {
				setFocus(n);
			} else if (params[2] < params[6]) {
				setFocus(params[6] + 1);
				return focusPrevious();
			}
			if (params[2] > params[6]) {
				setFocus(-1);
				return false;
			}
			return true;
		}

		// фокус на ближайший элемент ниже
		public final boolean focusDown(boolean moveFocus)
		{
			// With nothing focused, focuses the first focusable child that is at least partly
			// visible.
			if (params[5] < 0) {
				return false;
			}
			int current = params[2];
			if (current < 0) {
				for (int n = params[5]; n <= params[6]; n++) {
					if (getChild(n).isFocusable() && isChildVisible(n)) {
						setFocus(n);
						return true;
					}
				}
				return false;
			}
			int previous = params[2];
			// First pass: the smallest vertical distance to a focusable child that starts below
			// the focused child's bottom and whose top lies far enough above the view's bottom.
			// That margin is half the child's height when the child is under half the view's
			// height, otherwise half the view's height. The content height is the starting bound.
			int minDistance = params[9];
			Widget focused = getChild(current);
			for (int n = current + 1; n <= params[6]; n++) {
				Widget other = getChild(n);
				int distance = other.y - focused.y;
				int minVisible = other.height < height / 2 ? other.height / 2 : height / 2;
				if (other.isFocusable() && distance < minDistance && other.y >= focused.y + focused.height && params[4] + height - other.y > minVisible) {
					minDistance = distance;
				}
			}
			// A target further away than a view height plus the focused child's height is not
			// taken, so the container scrolls instead.
			if (minDistance > height + focused.height) {
				return false;
			}
			// Second pass: among the children at that distance, the one whose horizontal centre is
			// nearest the focused child's wins, starting from the content width as bound. For
			// candidates centred at 40 and 100 below a child centred at 50, the one at 40 is
			// chosen.
			int minOffset = params[8];
			for (int n = current + 1; n <= params[6]; n++) {
				Widget other = getChild(n);
				int offset = Math.abs(other.x + other.width / 2 - (focused.x + focused.width / 2));
				int minVisible = other.height < height / 2 ? other.height / 2 : height / 2;
				if (other.isFocusable() && other.y - focused.y == minDistance && offset < minOffset && params[4] + height - other.y > minVisible) {
					minOffset = offset;
					if (moveFocus) {
						setFocus(n);
					}
				}
			}
			return params[2] != previous;
		}

		// фокус на ближайший элемент выше
		public final boolean focusUp(boolean moveFocus)
		{
			if (params[5] < 0) {
				return false;
			}
			int current = params[2];
			if (current < 0) {
				for (int n = params[6]; n >= params[5]; n--) {
					if (getChild(n).isFocusable() && isChildVisible(n)) {
						setFocus(n);
						return true;
					}
				}
				return false;
			}
			int previous = params[2];
			// Mirror of focusDown. The starting bound is 5 pixels larger, and the visibility test
			// is measured against the view's top.
			int minDistance = params[9] + 5;
			Widget focused = getChild(current);
			for (int n = current - 1; n >= params[5]; n--) {
				Widget other = getChild(n);
				int distance = focused.y - other.y;
				int minVisible = other.height < height / 2 ? other.height / 2 : height / 2;
				if (other.isFocusable() && distance < minDistance && focused.y >= other.y + other.height && params[4] - minVisible < other.y) {
					minDistance = distance;
				}
			}
			if (minDistance > height + focused.height) {
				return false;
			}
			int minOffset = params[8];
			for (int n = current - 1; n >= params[5]; n--) {
				Widget other = getChild(n);
				int offset = Math.abs(other.x + other.width / 2 - (focused.x + focused.width / 2));
				int minVisible = other.height < height / 2 ? other.height / 2 : height / 2;
				if (other.isFocusable() && focused.y - other.y == minDistance && offset < minOffset && params[4] - minVisible < other.y) {
					minOffset = offset;
					if (moveFocus) {
						setFocus(n);
					}
				}
			}
			return params[2] != previous;
		}

		// виден ли дочерний элемент в прокручиваемой области
		public final boolean isChildVisible(int index)
		{
			Widget child = getChild(index);
			// Overlap test against the scroll window in content coordinates. With a 150-pixel
			// view, a child at y 100 and height 20 stays visible for scroll offsets from -49 to
			// 119.
			return child.x + child.width > params[3] && child.x < params[3] + width && child.y + child.height > params[4] && child.y < params[4] + height;
		}

		// диапазон видимых дочерних элементов
		public final void updateVisibleRange()
		{
			// Recomputes params[5] and params[6] as the first and last visible child, and drops
			// focus if its child scrolled out. Both stay -1 when nothing is visible.
			params[5] = -1;
			params[6] = -1;
			if (items.size() == 0) {
				params[2] = -1;
				return;
			}
			if (params[2] >= 0 && !isChildVisible(params[2])) {
				params[2] = -1;
			}
			for (int n = 0; n < items.size(); n++) {
				if (isChildVisible(n)) {
					if (params[5] < 0) {
						params[5] = n;
					}
					params[6] = n;
				}
			}
		}

		public final Widget getChild(int index)
		{
			return (Widget) items.elementAt(index);
		}

		// перевод фокуса с уведомлением о потере и получении
		public final void setFocus(int index)
		{
			// Sends event 2 for the child losing focus and event 1 for the child gaining it, with
			// the container as source. An out-of-range index such as -1 only clears focus.
			if (params[2] == index) {
				return;
			}
			if (params[2] >= 0 && params[2] < items.size()) {
				DravoDex.this.handleEvent(this, (Widget) items.elementAt(params[2]), 2, DravoDex.now());
			}
			params[2] = index;
			if (params[2] >= 0 && params[2] < items.size()) {
				DravoDex.this.handleEvent(this, (Widget) items.elementAt(params[2]), 1, DravoDex.now());
			}
		}

		// поле ввода
		public final void initTextField(int x, int y, int width, int height, String text, int flags, int constraints, int maxSize, String title)
		{
			type = 4;
			params = new int[10];
			this.flags = flags;
			items = new Vector();
			extras = new Vector();
			items.addElement(text);
			extras.addElement(title);
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			params[1] = -1;
			params[4] = -286331154;
			// params[8] and params[9] are the editor constraints and maximum length. The title for
			// the full-screen editor is kept in extras.
			params[8] = constraints;
			params[9] = maxSize;
		}

		// полоса прокрутки
		public final void initScrollBar(int x, int y, int width, int height, int flags)
		{
			type = 7;
			params = new int[9];
			items = new Vector();
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			this.flags = flags;
			// Default thumb and background colours; layout derives the shades from them.
			params[0] = 3355596;
			params[1] = 4210757;
		}

		public final void setScrollTarget(Widget target)
		{
			// A bar tracks exactly one widget, kept as items[0].
			items.removeAllElements();
			items.addElement(target);
		}

		// подпись софт-клавиши
		public final void initSoftKey(String text, int flags)
		{
			type = 9;
			params = new int[3];
			this.flags = flags;
			items = new Vector();
			items.addElement(text);
			extras = new Vector();
			extras.addElement(null);
			// No background is filled unless setColors gives one, and the font is slot 0 until
			// setFont.
			params[1] = -1;
		}

		// меню
		public final void initMenu(int x, int y, int flags, int anchor)
		{
			type = 10;
			params = new int[8];
			// The anchor waits in params[1] until layout uses and clears it. The highlight
			// params[2] and the chosen item params[5] start at 0.
			params[1] = anchor;
			this.x = x;
			this.y = y;
			this.flags = flags;
			items = new Vector();
			extras = new Vector();
		}

		// список
		public final void initList(int x, int y, int width, int height, int flags)
		{
			type = 8;
			params = new int[18];
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			// Default colours. params[14] = -1 marks the marquee as not measured, so the first
			// focused draw runs updateMarquee.
			params[1] = 14347252;
			params[0] = 0;
			params[3] = 11448571;
			params[0] = 0;
			params[14] = -1;
			this.flags = flags;
			items = new Vector();
			extras = new Vector();
		}

		// длина прокрутки бегущей строки выбранного пункта
		public final void updateMarquee()
		{
			// Sets params[14] to how far the selected text overflows: the text width less the icon
			// column and 4 pixels when the text is wider than the space beside the icon column,
			// otherwise 0. The scroll offset params[15] restarts at 0.
			params[15] = 0;
			if (params[5] < items.size() && params[5] >= 0) {
				String text = (String) items.elementAt(params[5]);
				int available = width - params[11] - 4;
				if (text != null) {
					params[14] = DravoDex.fonts[params[7]].stringWidth(text);
					if (params[14] > available) {
						params[14] -= params[11] + 4;
						return;
					}
					params[14] = 0;
					return;
				}
				params[14] = 0;
				return;
			}
			params[14] = 0;
		}
	}

	// font: measures and draws text, tinted by setColor(Graphics, int)
	public interface BitmapFont
	{
		int charWidth(char c);
		int getHeight();
		int stringWidth(String text);
		void drawString(Graphics graphics, String text, int x, int y);
		void drawString(Graphics graphics, String text, int x, int y, int anchor);
		void setColor(Graphics graphics, int color);
		void setUnderlined(boolean flag);
	}

    public final void clearChildren(Widget parent) {
        // The scroll offset is not reset here. Callers that reuse a panel call scrollTo first.
        parent.items.removeAllElements();

        // Type-3 views also reset params[2], params[5] and params[6] when their children are cleared.
        if (parent.type == 3) {
            parent.params[2] = 0;
            parent.params[5] = 0;
            parent.params[6] = 0;
        }
    }

    public final void setLink(Widget view, String text) {
        // Only types 1 and 6 hold a link, kept as the single element of extras; other types ignore the
        // call.
        switch (view.type) {
        case 1:
        case 6:
            if (view.extras == null) {
                view.extras = new Vector();
            }
            view.extras.removeAllElements();
            view.extras.addElement(text);
            break;
        }
    }

    /**
     * Returns "" for a null view, other types or no link.
     */
    public final String getLink(Widget view) {
        if (view == null) {
            return "";
        }

        switch (view.type) {
        case 1:
        case 6:
            return view.extras == null || view.extras.size() == 0 ? "" : (String) view.extras.elementAt(0);
        }

        return "";
    }

    public final void placeChild(Widget parent, Widget view, int offsetX, int offsetY,
            int direction, int pos) {
        // Flow layout helper. It lays out the view, places it relative to the pos-th child from
        // the end (1 is the last) by direction bits, shifts it by the offsets and appends it. Bit
        // 1 aligns x with the sibling, bit 4 starts at the sibling's centre, and otherwise the
        // view starts at its right edge. Bit 8 keeps the sibling's top, otherwise the view goes
        // below it. Bit 64 moves it to the left margin below the lowest child.
        view.layout();

        if (view.type == 1 && view.width == 0) {
            view.width = parent.width - view.x - 3;
        }

        // The first child goes to the offset. With bits 1 and 64, as in direction 81, x gets the
        // offset twice, matching where bit 64 puts later children, so a column built with offsets
        // 5, 5 starts at (10, 5).
        if (parent.items.size() == 0) { /* Stick to parent. */
            view.x = offsetX;
            view.y = offsetY;

            if ((direction & 1) != 0) {
                if ((direction & 64) != 0) {
                    view.x += offsetX;
                }
            }

            parent.addChild(view);
            return;
        }

        Widget sibling = (Widget) parent.items.elementAt(parent.items.size() - pos);
        sibling.layout();

        if ((direction & 1) != 0) {
            view.x = sibling.x;
        } else {
            if ((direction & 4) != 0) {
                view.x = sibling.x + sibling.width / 2;
            } else {
                view.x = sibling.x + sibling.width;
            }
        }

        if ((direction & 8) != 0) {
            view.y = sibling.y;
        } else {
            if ((direction & 32) != 0) {
                view.y = sibling.y + sibling.height;
            } else {
                view.y = sibling.y + sibling.height;
            }
        }

        // With bit 64, x is set to the offset here and gets it again at the end, and y becomes the
        // lowest bottom of any child plus the y offset. For direction 81 with offsets 5, 5 under a
        // child ending at y 40, the view lands at (10, 45).
        if ((direction & 64) != 0) {
            view.x = offsetX;

            /* Place below the lowest child. */
            int bottom = 0;

            for (int i = 0; i < parent.items.size(); i++) {
                Widget row = (Widget) parent.items.elementAt(i);

                if ((row.y + row.height) > bottom) {
                    bottom = row.y + row.height;
                }

                view.y = bottom;
            }
        }

        // Flag 2 after a wrapping text sibling continues on the sibling's last text line: the view
        // moves up by fontHeight(font) and starts at the sibling's x.
        if (sibling.type == 1 && (sibling.flags & 0x80) != 0) {
            if ((direction & 2) != 0) {
                BitmapFont font = fonts[sibling.params[2]];

                view.y -= fontHeight(font);
                view.x = sibling.x;

                boolean wraps = view.type == 1 && (view.flags & 0x80) != 0;
                int limit = sibling.params[9];
                int width = view.width;

                if (wraps) {
                    // First-line indent equals the sibling's width less the free space params[9] left
                    // after its last line.
                    view.params[8] = sibling.width - sibling.params[9];
                    width = fonts[view.params[2]].stringWidth((String) view.items.elementAt(0));
                }

                // If the first line does not fit that free space, the indent is dropped and the
                // view moves back down by fontHeight(font).
                if (width > limit) {
                    if (wraps) {
                        font = fonts[view.params[2]];
                        view.params[8] = 0;

                        if (view.items.size() > 1) {
                            view.params[9] = view.width - font.stringWidth((String) view.items.elementAt(view
                                    .items.size() - 1));
                        } else {
                            view.params[9] = view.width
                                    - font.stringWidth((String) view.items.elementAt(view.items.size() - 1))
                                    - view.params[8];
                        }

                        if (view.params[9] < 0) {
                            view.params[9] = 0;
                        }
                    }

                    font = fonts[sibling.params[2]];
                    view.y += fontHeight(font);
                }
            }
        }

        // The offsets are applied last, after all relative placement.
        view.x += offsetX;
        view.y += offsetY;
        parent.addChild(view);
    }

    public final void placeChild(Widget parent, Widget view, int offsetX, int offsetY,
            int direction) {
        // Places the view relative to the last child.
        placeChild(parent, view, offsetX, offsetY, direction, 1);
    }

    public final void scrollTo(Widget view, int offsetX, int offsetY) {
        // Sets the scroll offset only. The visible range is recomputed by the next layout of a
        // scrolling container, which the screen builders run right after.
        view.params[3] = offsetX;
        view.params[4] = offsetY;
    }

    /** Inserts hyphenChar at the syllable boundaries of source. */
    public static final String hyphenate(String source, char hyphenChar) {
        // Classifies each char as a consonant (1), vowel (2), soft or hard sign (3) or other (0)
        // using the sets below. It then walks the text, appending hyphenChar after positions that
        // match one of four syllable patterns.
        StringBuffer result = new StringBuffer();
        int len;

        if ((len = source.length()) == 0) {
            return result.toString();
        }

        byte[] marks = new byte[len];
        String consonants = "\u0442\u043d\u0441\u043b\u0432\u0440\u043c\u043a\u0434\u043f\u0433\u0431\u0437\u0447\u0436\u0448\u0445\u0446\u0449\u041d\u0412\u041f\u0444\u0421\u041a\u041c\u0424\u0414T\u0411\u041b\u0413\u0420\u0427\u0417\u0425\u0428\u0416\u0426\u0429trsnlcdTmhSRNbpyfCFPgDMwvLXkBWKGHxVzqYZQ";
        String vowels = "\u043e\u0435\u0430\u0438\u0443\u044f\u0439\u044e\u044d\u041e\u0410\u0418\u042f\u042d\u0415\u0423\u042e\u0419eoaiuAOIEUJj";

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

            // No mark goes after the last two characters, nor right after a word's first letter.
            if (i >= len - 2) {
                continue;
            }

            if (marks[i] == 0) { /* Not a letter. */
                letterRun = 0;
                continue;
            }

            letterRun++;

            // After a mark, the next letter is skipped, so two marks never stand side by side.
            if (skipNext) {
                skipNext = false;
                continue;
            }

            if (letterRun <= 1) {
                continue;
            }

            boolean hasVowel = false;

            // A mark needs a vowel still ahead in the same word. A vowel right after the position
            // counts only when the word continues beyond it.
            for (int j = i + 1; j < len - 1 && marks[j] != 0; j++) {
                if (marks[j] == 2 && (marks[j + 1] != 0 || j != i + 1)) {
                    hasVowel = true;
                    break;
                }
            }

            if (hasVowel) {
                // The patterns are: vowel-consonant | consonant not followed by a sign;
                // consonant-vowel | consonant-vowel; consonant-vowel | vowel-consonant; and always
                // after a soft or hard sign.
                if ((marks[i] == 1 && marks[i - 1] == 2 && marks[i + 1] == 1 && marks[i + 2] != 3)
                        || (marks[i] == 2 && marks[i - 1] == 1 && marks[i + 1] == 1 && marks[i + 2] == 2)
                        || (marks[i] == 2 && marks[i - 1] == 1 && marks[i + 1] == 2 && marks[i + 2] == 1)
                        || marks[i] == 3) {
                    result.append(hyphenChar);
                    skipNext = true;
                }
            }
        }

        return result.toString();
    }

    /**
     * Splits text into lines that fit into width (firstLineWidth, when not 0, for the first line) and
     * adds them to list. The first char of hyphenChars is left out when measuring.
     */
    public static final void wrapText(String text, Vector list, int width, int firstLineWidth,
            String hyphenChars, BitmapFont font) {
        // noHyphens means every character is a break point. pos walks the text, adding char widths
        // until the line width passes the limit. The line then ends at the last break point
        // curBreak, or at the one before if that line is still too wide, or one character back
        // when there is no break point since the line start.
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

        // Texts of zero or one character are stored as a single line.
        if (text.length() <= 1) {
            list.addElement(text);
            return;
        }

        while (pos < last) {
            if (lineWidth <= (firstLineWidth == 0 ? width : firstLineWidth) && pos != last - 1) {
                pos++;

                char ch = text.charAt(pos);

                if (noHyphens || hyphenChars.indexOf(ch) >= 0) {
                    prevBreak = curBreak;
                    curBreak = pos;
                }

                if (noHyphens || hyphenChars.indexOf(ch) != 0) {
                    lineWidth += font.charWidth(ch);
                }

                continue;
            }

            // At the end of the text the rest becomes the last line. If it is too wide, it is cut
            // at curBreak and the loop continues from there.
            if (pos == last - 1 && lineStart <= last) { /* Rest of the text. */
                pos = last + 1;

                String appendLine = text.substring(lineStart, pos);

                if (!noHyphens) {
                    appendLine = removeChars(appendLine, "" + hyphenChars.charAt(0));
                }

                boolean tooLong = false;

                if (font.stringWidth(appendLine) > (firstLineWidth == 0 ? width : firstLineWidth)) {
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

                if (!tooLong) {
                    return;
                }

                if (noHyphens) {
                    pos--;
                }

                lineStart = pos;
                continue;
            }

            if (curBreak > lineStart) {
                pos = curBreak;

                String appendLine = text.substring(lineStart, pos);

                if (!noHyphens) {
                    appendLine = removeChars(appendLine, "" + hyphenChars.charAt(0));
                }

                if (font.stringWidth(appendLine) > (firstLineWidth == 0 ? width : firstLineWidth) && prevBreak >= 0) {
                    pos = prevBreak;
                }

                lineWidth = 0;
                list.addElement(text.substring(lineStart, pos));

                if (noHyphens) {
                    pos--;
                }
            } else {
                // A first line that cannot be broken within the narrower first-line width restarts
                // the whole text with the normal width.
                if (firstLineWidth != 0) { /* Start over with the normal width. */
                    firstLineWidth = 0;
                    lineStart = 0;
                    pos = 0;
                    lineWidth = 0;
                    curBreak = 0;
                    continue;
                }

                pos--;
                lineWidth = 0;
                list.addElement(text.substring(lineStart, pos));
            }

            // Only the first line uses firstLineWidth. The next line starts after the break point.
            firstLineWidth = 0;
            lineStart = pos + 1;
        }
    }

    /** Removes every char of charsToRemove from text. */
    public static final String removeChars(String text, String charsToRemove) {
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
    public final void loadMetro() {
        // Reads metro.bin in order. First come a station count byte and one length-prefixed name
        // per station. Then a line count byte and, per line, its title, kind, 24-bit colour,
        // centre position and station count; then, per station, its id, up, down and dwell times,
        // 16-bit x and y, and for rings a 16-bit angle; then the path point pairs. Last come the
        // transfer triples and the mapped station ids. All counts are single bytes, so each table
        // holds at most 255 entries.
        InputStream in = openResource("metro.bin");

        int count;

        stationNames = new String[count = readByte(in)];
        lineOfStation = new int[count];

        for (int i = 0; i < count; i++) {
            stationNames[i] = readString(in, 1);
            // -1 marks the station's line as not yet found; lineOf fills it in lazily.
            lineOfStation[i] = -1;
        }

        int lineNum;

        lineTitles = new String[lineNum = readByte(in)];
        lineKinds = new int[lineNum];
        lineStations = new int[lineNum][];
        upTimes = new int[lineNum][];
        downTimes = new int[lineNum][];
        dwellTimes = new int[lineNum][];
        centreIndex = new int[lineNum];
        stationX = new int[lineNum][];
        stationY = new int[lineNum][];
        lineColors = new int[lineNum];
        linePathX = new int[lineNum][];
        linePathY = new int[lineNum][];

        int titleNum = 0;

        for (int i = 0; i < lineNum; i++) {
            lineTitles[i] = readString(in, 1);

            // Counts runs of equal consecutive titles; the pass that fills titleFirstLines must use the same
            // rule, or titleFirstLines is sized wrongly.
            if (i == 0 || !lineTitles[i].equals(lineTitles[i - 1])) {
                titleNum++;
            }

            lineKinds[i] = readByte(in);
            lineColors[i] = readInt24(in);
            centreIndex[i] = readByte(in);

            int stationNum = readByte(in);

            lineStations[i] = new int[stationNum];
            upTimes[i] = new int[stationNum];
            downTimes[i] = new int[stationNum];
            dwellTimes[i] = new int[stationNum];
            stationX[i] = new int[stationNum];
            stationY[i] = new int[stationNum];

            // ringAngles is indexed by the station position alone and is allocated anew for each line of
            // kind 2.
            if (lineKinds[i] == 2) {
                ringAngles = new int[stationNum];
            }

            for (int j = 0; j < stationNum; j++) {
                lineStations[i][j] = readByte(in);
                upTimes[i][j] = readByte(in);
                downTimes[i][j] = readByte(in);
                dwellTimes[i][j] = readByte(in);
                stationX[i][j] = readShort(in);
                stationY[i][j] = readShort(in);

                if (lineKinds[i] == 2) {
                    ringAngles[j] = readShort(in);
                }
            }

            int pairNum = readByte(in);
            linePathX[i] = new int[pairNum];
            linePathY[i] = new int[pairNum];

            for (int j = 0; j < pairNum; j++) {
                linePathX[i][j] = readShort(in);
                linePathY[i][j] = readShort(in);
            }
        }

        titleFirstLines = new int[titleNum];

        // The second pass fills in the start line of each title run, in an array sized by the
        // count from the first pass.
        for (int i = 0, j = 0; i < lineNum; i++) {
            if (i == 0 || !lineTitles[i].equals(lineTitles[i - 1])) {
                titleFirstLines[j++] = i;
            }
        }

        transferFrom = new int[count = readByte(in)];
        transferTo = new int[count];
        transferTimes = new int[count];

        for (int i = 0; i < count; i++) {
            transferFrom[i] = readByte(in);
            transferTo[i] = readByte(in);
            transferTimes[i] = readByte(in);
        }

        mappedStations = new int[count = readByte(in)];

        for (int i = 0; i < count; i++) {
            mappedStations[i] = readByte(in);
        }

        closeStream(in);
    }

    public final void createSoftKeys() {
        // The three soft-key buttons share one color and the font boldFontIndex.
        backSoftKey = createSoftKey("Назад", 10);
        backSoftKey.setColors(0, 10066363);
        backSoftKey.setFont(boldFontIndex);
        menuSoftKey = createSoftKey("Меню", 10);
        menuSoftKey.setColors(0, 10066363);
        menuSoftKey.setFont(boldFontIndex);
        viewSoftKey = createSoftKey("Просмотр", 1);
        viewSoftKey.setColors(0, 10066363);
        viewSoftKey.setFont(boldFontIndex);
    }

    /**
     * Screen 2 (select line here).
     *
     * @param pos
     *            position passed to the list.
     * @param mode
     *            0 = plain, 1 = route start, 2 = route end.
     */
    public final void showLines(int pos, int mode) {

        DravoDex.pickMode = mode;

        // Header height is fontHeight(boldFont) plus 3 px of padding.
        int offsetY = fontHeight(boldFont) + 3;

        if (linesPanel == null) {
            // Built once: a focusable container holding the title label, the list and a vertical
            // scroll bar. Later calls only update the title and the selection.
            linesPanel = createContainer(0, 0, screenWidth(), screenHeight(), 1);

            /* Title. */
            linesTitle = createLabel(0, 0, screenWidth(), offsetY, "Линии", 64);
            linesTitle.setFont(boldFontIndex);
            linesTitle.setColors(0xffffff, 187);

            // List flag 65 includes 0x40, so the selection wraps at both ends. The list height
            // leaves the bottom row free for the soft keys.
            linesList = createList(0, offsetY, screenWidth(), screenHeight() - offsetY * 2 + 4, 65);

            /* One entry per distinct line title. */
            for (int i = 0; i < titleFirstLines.length; i++) {
                // The list position is an index into titleFirstLines, not into lineTitles.
                linesList.addLine(lineTitles[titleFirstLines[i]]);
                addIcon(linesList, (Image) null);
            }

            /* Scroll bar. */
            linesScrollBar = createScrollBar(screenWidth() - 5, offsetY, 5, screenHeight() - offsetY * 2 + 4, 9);
            // Scroll bar flag 9 is vertical, and the bar is filled with the list background while
            // the whole list fits.
            setScrollTarget(linesScrollBar, linesList);

            linesPanel.addChild(linesTitle);
            linesPanel.addChild(linesList);
            linesPanel.addChild(linesScrollBar);

            // Group 2 also shows the shared back and view soft keys.
            addToScreen(2, linesPanel);
            addToScreen(2, backSoftKey);
            addToScreen(2, viewSoftKey);
        }

        switch (mode) {
        case 0:
            linesTitle.setText("Линии");
            break;
        case 1:
            linesTitle.setText("Линии [начало]");
            break;
        case 2:
            linesTitle.setText("Линии [конец]");
            break;
        }

        // pos is a title index, as restored from history.
        setSelection(linesList, pos);

        x = 2;
        canvas.repaint();
        canvas.serviceRepaints();

        // Pushes screen 2 with selection 0. saveSelection writes the real selection into this
        // entry before the screen is left.
        pushHistory(0);
    }

    /**
     * Screen 3 (select station here).
     *
     * @param lineIndex
     *            index of the line in <b>lineTitles</b>.
     * @param pos
     *            position passed to the list.
     */
    public final void showLineStations(int lineIndex, int pos) {

        DravoDex.currentLine = lineIndex;

        int offsetY = fontHeight(boldFont) + 3;

        if (stationsPanel == null) {
            stationsPanel = createContainer(0, 0, screenWidth(), screenHeight(), 1);

            stationsTitle = createLabel(0, 0, screenWidth(), offsetY, "", 64);
            stationsTitle.setFont(boldFontIndex);
            stationsTitle.setColors(0xffffff, 187);

            stationsList = createList(0, offsetY, screenWidth(), screenHeight() - offsetY * 2 + 4, 65);
            stationsScrollBar = createScrollBar(screenWidth() - 5, offsetY, 5, screenHeight() - offsetY * 2 + 4, 9);
            setScrollTarget(stationsScrollBar, stationsList);

            stationsPanel.addChild(stationsTitle);
            stationsPanel.addChild(stationsList);
            stationsPanel.addChild(stationsScrollBar);

            stationsList.layout();

            addToScreen(3, stationsPanel);
            addToScreen(3, backSoftKey);
            addToScreen(3, viewSoftKey);
        } else { /* Clear the list's items. */
            // For a reused panel, rows and icons are cleared together, and layout later resets the
            // selection.
            clearRows(stationsList);
            clearIcons(stationsList);
        }

        stationsTitle.setText(lineTitles[lineIndex]);

        for (int i = 0; i < lineStations[lineIndex].length; i++) {
            stationsList.addLine(stationNames[lineStations[lineIndex][i]]);
            addIcon(stationsList, (Image) null);
        }

        /* The next line may carry the same title. */
        if (lineIndex + 1 < lineTitles.length && lineTitles[lineIndex].equals(lineTitles[lineIndex + 1])) {
            // Only the one following line is appended, so list positions past this line's length
            // belong to line lineIndex + 1.
            for (int i = 0; i < lineStations[lineIndex + 1].length; i++) {
                stationsList.addLine(stationNames[lineStations[lineIndex + 1][i]]);
                addIcon(stationsList, (Image) null);
            }
        }

        // Layout runs before setSelection, because list layout resets the selection to 0.
        stationsList.layout();
        stationsScrollBar.layout();

        setSelection(stationsList, pos);

        x = 3;
        canvas.repaint();
        canvas.serviceRepaints();

        // The history entry keeps the line and pos.
        pushHistory(pos);
    }

    public static final String zeroPad(int number) {
        // Pads to three digits, 7 becoming 007, so link strings have fixed fields that handleEvent
        // reads with substring(1, 4) and substring(5, 8). Numbers with three or more digits are
        // unchanged.
        String result = "" + number;

        while (result.length() < 3) {
            result = "0" + result;
        }

        return result;
    }

	public final void showStationCard(int lineIdx, int stationIdx) {
		currentLine = lineIdx;
		currentStation = stationIdx;

		// вывод описания станции
		int cellHeight = fontHeight(boldFont) + 3;
		if( cardPanel == null ) {
			// Container flag 3: focusable and vertically scrolled.
			cardPanel = createContainer( 0, cellHeight, screenWidth(),
				screenHeight() - 2*cellHeight + 4, 3 );
			cardPanel.setColors( 0xEEEEFF, 0xEEEEFF );

			cardTitle = createLabel(0, 0, screenWidth(), cellHeight, "", 64);
			cardTitle.setFont( boldFontIndex );
			cardTitle.setColors( 0xFFFFFF, 187 );

			// Scrollbar along the right edge. Items are screenWidth() - 14 wide so they stay clear of it.
			final int sbWidth = 5;
			cardScrollBar = createScrollBar( screenWidth() - sbWidth, cellHeight, sbWidth, screenHeight() - 2*cellHeight + 4, 9 );
			setScrollTarget( cardScrollBar, cardPanel );

			addToScreen( 4, cardPanel );		// Добавить панель в базовое поле
			addToScreen( 4, cardTitle );
			addToScreen( 4, cardScrollBar );
			addToScreen( 4, backSoftKey );
		}
		else {
			// For a reused panel, scroll back to the top before removing the old items.
			scrollTo( cardPanel, 0, 0 );
			clearChildren( cardPanel );
		}

		cardTitle.setText( stationNames[ lineStations[ lineIdx ][ stationIdx ] ] );

		// Соседние станции
		int inner = centreIndex[ lineIdx ];
		int prevStationIdx;
		int nextStationIdx;
		// prev is always the neighbour toward index centreIndex[lineIdx]. For example, with inner = 5,
		// station 3 gives prev 4 and next 2, while station 7 gives prev 6 and next 8.
		if( stationIdx < inner ) {	// На линии существует станция, более близкая к центру
			prevStationIdx = stationIdx + 1;
			nextStationIdx = stationIdx - 1;
		}
		else {
			prevStationIdx = stationIdx - 1;
			nextStationIdx = stationIdx + 1;
		}
		if( prevStationIdx < 0 || prevStationIdx >= lineStations[ lineIdx ].length )
			prevStationIdx = -1;
		if( nextStationIdx < 0 || nextStationIdx >= lineStations[ lineIdx ].length )
			nextStationIdx = -1;

		// On a ring line the ends wrap: a missing neighbour becomes position 0 or the last
		// position.
		if( lineKinds[ lineIdx ] == 2 ) {
			if( prevStationIdx < 0 )
				prevStationIdx = 0;
			if( nextStationIdx < 0 )
				nextStationIdx = lineStations[ lineIdx ].length - 1;
		}

		// Номер и название линии
		{
			String s = new StringBuffer().append( lineTitles[ lineIdx ] ).append( " \u043B\u0438\u043D\u0438\u044F" ).toString();
			Widget item = createLabel( 0, 0, screenWidth() - 14, 0,
				s, 133 );
			item.setColors( 0, -1, 0xFFFFFF, 170 );
			String sNumber = new StringBuffer().append( "L" ).append( zeroPad(lineIdx) ).toString();
			setLink( item, sNumber );
			placeChild( cardPanel, item, 5, 5, 81 );
		}

		// Название ближайшей станции
		{
			String s = ( stationIdx == inner || lineStations[ lineIdx ].length < 4 ?
				"\u0441\u043E\u0441\u0435\u0434\u043D\u0438\u0435 \u0441\u0442\u0430\u043D\u0446\u0438\u0438:":
				"\u0432 \u0446\u0435\u043D\u0442\u0440:" );
			if( lineKinds[ lineIdx ] == 2 ) {
				s = "\u043F\u043E \u0447\u0430\u0441\u043E\u0432\u043E\u0439:";
			}
			Widget item = createLabel( 0, 0, screenWidth() - 14, 0,
				s, 132 );
			item.setColors( 0, -1 );
			placeChild( cardPanel, item, 5, 5, 81 );

			if( prevStationIdx >= 0 ) {
				item = createLabel( 0, 0, screenWidth() - 14, 0, stationNames[ lineStations[ lineIdx ][ prevStationIdx ] ], 133 );
				item.setColors( 0, -1, 0xFFFFFF, 170 );
				setLink( item,
					new StringBuffer().append( "S" ).append( zeroPad(lineIdx) ).
						append( "-" ).append( zeroPad(prevStationIdx) ).
						toString() );
				placeChild( cardPanel, item, 5, 5, 81 );
			}
		}

		// Название дальней станции
		{
			if( stationIdx != inner && lineStations[ lineIdx ].length > 3 ) {
				if( nextStationIdx >= 0 && lineKinds[ lineIdx ] == 1 ) {
					Widget item = createLabel( 0, 0, screenWidth() - 14, 0,
						"\u0432 \u043E\u0431\u043B\u0430\u0441\u0442\u044C:", 132 );
					item.setColors( 0, -1 );
					placeChild( cardPanel, item, 5, 5, 81 );
				}
			}
			if( lineKinds[ lineIdx ] == 2 ) {
					Widget item = createLabel( 0, 0, screenWidth() - 14, 0,
						"\u043F\u0440\u043E\u0442\u0438\u0432 \u0447\u0430\u0441\u043E\u0432\u043E\u0439:", 132 );
					item.setColors( 0, -1 );
					placeChild( cardPanel, item, 5, 5, 81 );
			}

			if( nextStationIdx >= 0 ) {
				Widget item = createLabel( 0, 0, screenWidth() - 14, 0,
					stationNames[ lineStations[ lineIdx ][ nextStationIdx ] ], 133 );
				item.setColors( 0, -1, 0xFFFFFF, 170 );
				setLink( item,
					new StringBuffer().append( "S" ).append( zeroPad(lineIdx) ).
						append( "-" ).append( zeroPad(nextStationIdx) ).
						toString() );
				placeChild( cardPanel, item, 5, 5, 81 );
			}
		}
		{
		// Проверяем переходы на станции
			boolean haveTransfer = false;
			// transferFrom and transferTo are parallel arrays of station-id pairs. A station has a transfer if it
			// sits on either side of a pair.
			int sId = lineStations[ lineIdx ][ stationIdx ];
			for( int i = 0; i < transferFrom.length; i++ ) {
				if( transferFrom[ i ] == sId || transferTo[ i ] == sId ) {
					haveTransfer = true;
					break;
				}
			}
			if( haveTransfer ) {
				{
					Widget item = createLabel( 0, 0, screenWidth() - 14, 0,
						"\u043F\u0435\u0440\u0435\u0445\u043E\u0434\u044B \u043D\u0430:", 132 );
					item.setColors( 0, -1 );
					placeChild( cardPanel, item, 5, 5, 81 );
				}
			// Находим станции перехода
				int numTransfers = 0;
				String[] transferNames = new String[5];
				int[] transferIds = new int[5];
				int[] transferPositions = new int[5];
				for( int i = 0; i < transferFrom.length; i++ ) {
					int destId = -1;
					if( transferFrom[ i ] == sId )
						destId = transferTo[ i ];
					else if( transferTo[ i ] == sId )
						destId = transferFrom[ i ];

					if( destId >= 0 ) {
						// Ищем линию с этой станцией
						int nLine = lineOf(destId);
						String name = stationNames[ destId ];
						if( name.equals( stationNames[ lineStations[ lineIdx ][ stationIdx ] ] ) ) {
							name = new StringBuffer().append( name ).append( " (" ).
								append( lineTitles[ nLine ] ).append( ')' ).toString();
						}
						// The line of a transfer is looked up again through lineOf() wherever it is needed.
						transferIds[ numTransfers ] = destId;
						// Индекс станции
						int nStation = destId;
						for( int j = 0; j < lineStations[ nLine ].length; j++ ) {
							if( lineStations[ nLine ][ j ] == destId ) {
								nStation = j;
								break;
							}
						}
						transferPositions[ numTransfers ] = nStation;
						transferNames[ numTransfers ] = name;
						numTransfers++;
					}
				} // for числу стыков станции
			// Одинаковые соседние названия уточняем названием линии

				for( int i = 1; i < numTransfers; i++ ) {
					if( transferNames[ i ].equals( transferNames[ i - 1] ) ) {
						transferNames[ i ] =
							new StringBuffer().append( transferNames[ i ] ).append( " (" ).
							append( lineTitles[ lineOf(transferIds[i]) ] ).append( ')' ).toString();
						transferNames[ i - 1] =
							new StringBuffer().append( transferNames[ i - 1] ).append( " (" ).
							append( lineTitles[ lineOf(transferIds[i-1]) ] ).append( ')' ).toString();
					}
				}

				for( int i = 0; i < numTransfers; i++ ) {
					int transferLine = lineOf(transferIds[i]);

					Widget item = createLabel( 0, 0, screenWidth() - 14, 0, transferNames[ i ], 133 );
					item.setColors( 0, -1, 0xFFFFFF, 170 );
					setLink( item,
						new StringBuffer().append( "S" ).append( zeroPad(transferLine) ).
							append( "-" ).append( zeroPad(transferPositions[i]) ).
							toString() );
					placeChild( cardPanel, item, 5, 5, 81 );
				}
			}
		}

		{
			Widget item = createLabel( 0, 0, screenWidth() - 14, 0,
				"На карте", 133 );
			item.setColors( 0, -1, 0xFFFFFF, 170 );
			item.setFont( boldFontIndex );
			setLink( item,
				new StringBuffer().append( "M" ).append( zeroPad (lineIdx) ).
					append( "-" ).append( zeroPad(stationIdx) ).
					toString() );
			placeChild( cardPanel, item, 10, 10, 81 );
		}

		cardPanel.layout();
		cardScrollBar.layout();

		// x selects the active screen. serviceRepaints blocks until the paint is done, so pushHistory(0)
		// runs after the new screen is drawn.
		x = 4;
		canvas.repaint(); canvas.serviceRepaints();
		pushHistory(0);
	}

	public final void showMenu() {
		x = 1;
		pushHistory(0);

		canvas.repaint(); canvas.serviceRepaints();
	}

	public final void showPhones() {
		int cell = fontHeight(boldFont)+3;

		if( phonesPanel == null ) {
			phonesPanel = createContainer(0, 0, screenWidth(), screenHeight(), 1);
			phonesTitle = createLabel(0, 0, screenWidth(), cell, "Телефоны", 64);
			phonesTitle.setFont( boldFontIndex );
			phonesTitle.setColors( 0xFFFFFF, 187 );
			phonesList = createList( 0, cell, screenWidth(),
				screenHeight() - 2*cell + 4, 65 );
			phonesList.addLine( "Справочная" );
			phonesList.addLine( "Забытые вещи" );
			phonesList.addLine( "Милиция" );

			addIcon( phonesList, (Image) null );
			addIcon( phonesList, (Image) null );
			addIcon( phonesList, (Image) null );

			phonesPanel.addChild( phonesTitle );	
			phonesPanel.addChild( phonesList );
			addToScreen( 7, phonesPanel );
			addToScreen( 7, backSoftKey );
			addToScreen( 7, viewSoftKey );
		}

		x = 7;
		canvas.repaint(); canvas.serviceRepaints();
		pushHistory(0);
	}

	/**
	 * Static enquiry card (Справочная), screen 8. It is built once, and later calls only refresh the scrollbar and panel
	 * and switch to it.
	 */
	public final void showEnquiry() {
		if( enquiryPanel == null ) {
			final int cell = fontHeight(boldFont)+3;

			enquiryPanel = createContainer( 0, cell, screenWidth(),
				screenHeight() - 2*cell + 4, 3 );
			enquiryPanel.setColors( 0xEEEEFF, 0xEEEEFF );

			enquiryTitle = createLabel(0, 0, screenWidth(), cell, "Справочная", 64);
			enquiryTitle.setFont( boldFontIndex );
			enquiryTitle.setColors( 0xFFFFFF, 187 );

			final int sbWidth = 5;
			enquiryScrollBar = createScrollBar( screenWidth() - sbWidth, cell, sbWidth,
				screenHeight() - 2*cell + 4, 9 );
			setScrollTarget( enquiryScrollBar, enquiryPanel );

			Widget item;


			item = createLabel( 0, 0, screenWidth() - 14, 0,
				"Справочная метрополитена (круглосуточно):", 132 );
			item.setColors( 0, -1 );
			placeChild( enquiryPanel, item, 5, 5, 81 );

			item = createLabel( 0, 0, screenWidth() - 14, 0, "688-03-25", 133 );
			item.setColors( 0, -1, 0xFFFFFF, 170 );
			item.setFont( boldFontIndex );
			setLink( item, "84956880325" );
			placeChild( enquiryPanel, item, 5, 5, 81 );

			item = createLabel( 0, 0, screenWidth() - 14, 0, "622-15-68", 133 );
			item.setColors( 0, -1, 0xFFFFFF, 170 );
			item.setFont( boldFontIndex );
			setLink( item, "84956221568" );
			placeChild( enquiryPanel, item, 5, 5, 81 );

			addToScreen( 8, enquiryPanel );
			addToScreen( 8, enquiryTitle );
			addToScreen( 8, enquiryScrollBar );
			addToScreen( 8, backSoftKey );
		}

		enquiryScrollBar.layout();
		enquiryPanel.layout();

		x = 8;
		canvas.repaint(); canvas.serviceRepaints();
	}


	public final void showLostProperty() {
		if( lostPropertyPanel == null ) {
			final int cell = fontHeight(boldFont)+3;

			lostPropertyPanel = createContainer( 0, cell, screenWidth(),
				screenHeight() - 2*cell + 4, 3 );
			lostPropertyPanel.setColors( 0xEEEEFF, 0xEEEEFF );

			lostPropertyTitle = createLabel(0, 0, screenWidth(), cell, "Забытые вещи", 64);
			lostPropertyTitle.setFont( boldFontIndex );
			lostPropertyTitle.setColors( 0xFFFFFF, 187 );

			final int sbWidth = 5;
			lostPropertyScrollBar = createScrollBar( screenWidth() - sbWidth, cell, sbWidth,
				screenHeight() - 2*cell + 4, 9 );
			setScrollTarget( lostPropertyScrollBar, lostPropertyPanel );

			Widget item;

			item = createLabel( 0, 0, screenWidth() - 14, 0,
				"Справочная о забытых вещах в метрополитене:", 132 );
			item.setColors( 0, -1 );
			placeChild( lostPropertyPanel, item, 5, 5, 81 );

			item = createLabel( 0, 0, screenWidth() - 14, 0, "622-20-85", 133 );
			item.setColors( 0, -1, 0xFFFFFF, 170 );
			item.setFont( boldFontIndex );
			setLink( item, "84956222085" );
			placeChild( lostPropertyPanel, item, 5, 5, 81 );

			item = createLabel( 0, 0, screenWidth() - 14, 0,
				"Склад забытых вещей находится в вестибюле станции \"Университет\" (выход из центра зала)",
				132 );
			item.setColors( 0, -1 );
			placeChild( lostPropertyPanel, item, 2, 5, 81 );

			addToScreen( 9, lostPropertyPanel );
			addToScreen( 9, lostPropertyTitle );
			addToScreen( 9, lostPropertyScrollBar );
			addToScreen( 9, backSoftKey );
		}


		lostPropertyScrollBar.layout();
		lostPropertyPanel.layout();

		x = 9;
		canvas.repaint(); canvas.serviceRepaints();
	}

	public final void showPolice() {
		if( policePanel == null ) {
			final int cell = fontHeight(boldFont)+3;

			policePanel = createContainer( 0, cell, screenWidth(),
				screenHeight() - 2*cell + 4, 3 );
			policePanel.setColors( 0xEEEEFF, 0xEEEEFF );
			
			policeTitle = createLabel(0, 0, screenWidth(), cell, "Милиция", 64);
			policeTitle.setFont( boldFontIndex );
			policeTitle.setColors( 0xFFFFFF, 187 );

			final int sbWidth = 5;
			policeScrollBar = createScrollBar( screenWidth() - sbWidth, cell, sbWidth,
				screenHeight() - 2*cell + 4, 9 );
			setScrollTarget( policeScrollBar, policePanel );
			
			Widget item;

			item = createLabel( 0, 0, screenWidth() - 14, 0,
				"Дежурная часть УВД на Московском метрополитене:", 132 );
			item.setColors( 0, -1 );
			placeChild( policePanel, item, 5, 5, 81 );

			item = createLabel( 0, 0, screenWidth() - 14, 0, "622-71-94", 133 );
			item.setColors( 0, -1, 0xFFFFFF, 170 );
			item.setFont( boldFontIndex );
			setLink( item, "84956227194" );
			placeChild( policePanel, item, 5, 5, 81 );
			
			addToScreen( 10, policePanel );
			addToScreen( 10, policeTitle );
			addToScreen( 10, policeScrollBar );
			addToScreen( 10, backSoftKey );
		}
		policeScrollBar.layout();
		policePanel.layout();

		x = 10;
		canvas.repaint(); canvas.serviceRepaints();
	}

	public static final boolean dial(String number) {
		try {
			return instance.platformRequest( new StringBuffer().
				append( "tel:" ).append( number ).toString() );
		} catch( Exception e ) {
			return false;
		}
	}

	public final void showVariants( int src, int dest ) {
		// The same pair as last time reuses variants and the existing panel without recomputing.
		if( variantsFrom == src && variantsTo == dest ) {
			x = 11;
			canvas.repaint(); canvas.serviceRepaints();
			pushHistory(0);
			return;
		}

		variants = findRoutes( src, dest );

		// The cache key is stored only after findRoutes has returned. If findRoutes throws, the next call
		// recomputes.
		variantsFrom = src;
		variantsTo = dest;

		if( variantsPanel == null ) {
			final int cell = fontHeight(boldFont)+3;

			variantsPanel = createContainer( 0, cell, screenWidth(),
				screenHeight() - 2*cell + 4, 3 );
			variantsPanel.setColors( 0xEEEEFF, 0xEEEEFF );
			variantsTitle = createLabel(0, 0, screenWidth(), cell, "Варианты", 64);
			variantsTitle.setFont( boldFontIndex );
			variantsTitle.setColors( 0xFFFFFF, 187 );

			final int sbWidth = 5;
			variantsScrollBar = createScrollBar( screenWidth() - sbWidth, cell, sbWidth, 
				screenHeight() - 2*cell + 4, 9 );
			setScrollTarget( variantsScrollBar, variantsPanel );

			addToScreen( 11, variantsPanel );
			addToScreen( 11, variantsTitle );
			addToScreen( 11, variantsScrollBar );
			addToScreen( 11, menuSoftKey );
		}
		else {
			scrollTo( variantsPanel, 0, 0 );
			clearChildren( variantsPanel );
		}

		if( src == dest ) {
			Widget item = createLabel( 0, 0, screenWidth() - 14, 0,
				"Начальная и конечная станция одинаковы", 132 );
			item.setColors( 0, -1 );
			placeChild( variantsPanel, item, 5, 5, 81 );
		}
		else {
			Widget item = createLabel( 0, 0, screenWidth() - 14, 0,
				new StringBuffer().append( "из " ).
					append( stationNames[src] ).append( " в " ).
					append( stationNames[dest] ).append( ": " ).toString(), 132 );
			item.setColors( 0, -1 );
			placeChild( variantsPanel, item, 5, 5, 81 );

			String s;

			// variantTransfers (transfer counts) and variantTimes (times in seconds) must hold at least variants.length
			// entries, one per variant.
			for( int i = 0; i < variants.length; i++ ) {
				switch( variantTransfers[i] ) {
				case 0:
					s = "без пересадок";
					break;
				case 1:
					s = "с 1 пересадкой";
					break;
				default:
					s = new StringBuffer().	append( "с " ).
						append( variantTransfers[i] ).append( " пересадками" ).toString();
					break;
				}
				// секунды округляются до минут
				int timeMin = variantTimes[i] / 60;
				if( variantTimes[i] % 60 > 30 )
					timeMin++;
				s = new StringBuffer().
					append( s ).append( ", " ).append( timeMin ).append( " мин" ).
					toString();
				item = createLabel( 0, 0, screenWidth() - 14, 0, s, 133 );
				item.setColors( 0, -1, 0xFFFFFF, 170 );
				item.setFont( boldFontIndex );
				setLink( item, new StringBuffer().
					append( "" ).append( i ).toString() );
				placeChild( variantsPanel, item, 5, 5, 81 );
			}
		}

		variantsPanel.layout();

		variantsScrollBar.layout();

		x = 11;
		canvas.repaint(); canvas.serviceRepaints();
		pushHistory(0);
	}

	public final void showRoute( int index, boolean previous ) {
		if( previous ) {
			x = 12;
			canvas.repaint(); canvas.serviceRepaints();
			pushHistory(0);
			return;
		}

		if( routePanel == null ) {
			final int cell = fontHeight(boldFont)+3;

			routePanel = createContainer( 0, cell, screenWidth(),
				screenHeight() - 2*cell + 4, 3 );
			routePanel.setColors( 0xEEEEFF, 0xEEEEFF );

			routeTitle = createLabel(0, 0, screenWidth(), cell, "", 64);
			routeTitle.setFont( boldFontIndex );
			routeTitle.setColors( 0xFFFFFF, 187 );

			final int sbWidth = 5;
			routeScrollBar = createScrollBar( screenWidth() - sbWidth, cell, sbWidth,
				screenHeight() - 2*cell + 4, 9 );
			setScrollTarget( routeScrollBar, routePanel );

			addToScreen( 12, routePanel );
			addToScreen( 12, routeTitle );
			addToScreen( 12, routeScrollBar );
			addToScreen( 12, backSoftKey );
		}
		else {
			scrollTo( routePanel, 0, 0 );
			clearChildren( routePanel );
		}

		String s;
		switch( variantTransfers[index] ) {
		case 0:
			s = "без пер.";
			break;
		case 1:
			s = "1 пер.";
			break;
		default:
			s = new StringBuffer().append( "" ).append( variantTransfers[index] ).
				append( " пер." ).toString();
			break;
		}
		// секунды округляются до минут
		int timeMin = variantTimes[index] / 60;
		if( variantTimes[index] % 60 > 30 )
			timeMin++;
		s = new StringBuffer().
			append( "" ).append( timeMin ).append( " мин., " ).append( s ).toString();

		routeTitle.setText( s );

		// Station names along the variant, in the order stored in variants[index].
		String[] stops = new String[variants[index].length];
		for( int i = 0; i < variants[index].length; i++ ) {
			stops[i] = stationNames[variants[index][i]];
		}

		Widget item = createLabel(5, 5, screenWidth() - 14, 0, "На карте", 133);
		item.setColors(0, -1, 0xFFFFFF, 170);
		item.setFont(boldFontIndex);
		setLink(item, new StringBuffer().append("M").append(index).toString());
		routePanel.addChild(item);

		// Остановки
		for( int i = 0; i < variants[index].length; i++ ) {
			boolean transfer = false;
			if( i > 0 && lineOf(variants[index][i]) != lineOf(variants[index][i-1]) ) {
				Widget item2 = createLabel( 0, 0, screenWidth() - 14, 0, "переход на", 132 );
				item2.setColors( 0, -1 );
				placeChild( routePanel, item2, 5, 5, 81 );
				transfer = true;
			}

			item = createLabel( 0, 0, screenWidth() - 14, 0, stops[i], 133 );
			item.setColors( 0, -1, 0xFFFFFF, 170 );
			item.setFont( boldFontIndex );
			setLink( item,
				new StringBuffer().append( "S" ).append( variants[index][i] ).toString() );
			placeChild( routePanel, item, 5, 5, 81 );

			if( transfer ) {
				int lineIdx = lineOf(variants[index][i]);
				Widget item2 = createLabel( 0, 0, screenWidth() - 14, 0,
					new StringBuffer().append( "[" ).append( lineTitles[lineIdx] ).append( "]" ).toString(), 
					133 );
				item2.setColors( 0, -1, 0xFFFFFF, 170 );
				item2.setFont( boldFontIndex );
				setLink( item2, new StringBuffer().append( "L" ).append( lineIdx ).toString() );
				placeChild( routePanel, item2, 5, 5, 81 );
			}
		}

		routePanel.layout();
		routeScrollBar.layout();

		x = 12;
		canvas.repaint(); canvas.serviceRepaints();
		pushHistory(0);
	}

  // Shows the station search screen
  public final void showStationSearch() {
    if (searchPanel == null) {
      final int header = fontHeight(boldFont) + 3;

      // Height leaves room for the header and the bottom bar. With a header of 20 it is screenHeight() -
      // 36.
      searchPanel = createContainer(0, header, screenWidth(), (screenHeight() - 2 * header) + 4, 3);
      searchPanel.setColors(0xEEEEFF, 0xEEEEFF);

      final Widget header0 = createLabel(0, 0, screenWidth(), header, "Поиск станции", 64);
      header0.setFont(boldFontIndex);
      header0.setColors(0xFFFFFF, 187);

      searchScrollBar = createScrollBar(screenWidth() - 5, header, 5, (screenHeight() - 2 * header) + 4, 9);
      setScrollTarget(searchScrollBar, searchPanel);

      searchField = createTextField(5, 5, screenWidth() - 20, header, "", 3, 0, 30, "Станиця");

      addToScreen(14, searchPanel);
      addToScreen(14, header0);
      addToScreen(14, searchScrollBar);
      addToScreen(14, backSoftKey);
    } else {
      scrollTo(searchPanel, 0, 0);
      clearChildren(searchPanel);
      searchField.setText("");
    }

    searchCaption = createLabel(0, 0, screenWidth() - 14, 0, "Название станции", 132);
    searchPanel.addChild(searchCaption);

    placeChild(searchPanel, searchField, 5, 5, 81);
    searchPanel.layout();
    searchScrollBar.layout();

    x = 14;

    canvas.repaint();
    canvas.serviceRepaints();

    pushHistory(0);
  }

  // Lists the stations whose names contain the query
  public final void searchStations(String query) {
    scrollTo(searchPanel, 0, 0);
    clearChildren(searchPanel);
    searchPanel.addChild(searchCaption);

    placeChild(searchPanel, searchField, 5, 5, 81);

    if(query.length() < 3) {
      Widget msg = createLabel(0, 0, screenWidth() - 20, 0, "Слишком короткий запрос для поиска", 132);
      placeChild(searchPanel, msg, 5, 5, 81);
    } else {
      for(int n = 0; n < stationNames.length; n++) {
        int pos = stationNames[n].indexOf(query);
        if(pos >= 0) {
          Widget item = createLabel(0, 0, screenWidth() - 20, 0, stationNames[n], 133);
          item.setColors(0, -1, 0xFFFFFF, 170);
          setLink(item, "S" + n);
          placeChild(searchPanel, item, 5, 5, 81);
        }
      }
    }

    searchPanel.layout();
    searchScrollBar.layout();

    x = 14;

    canvas.repaint();
    canvas.serviceRepaints();
  }

  // Shows the help screen
  public final void showHelp() {
    if (helpPanel == null) {
      final int header = fontHeight(boldFont) + 3;

      helpPanel = createContainer(0, header, screenWidth(), (screenHeight() - 2 * header) + 4, 3);
      helpPanel.setColors(0xEEEEFF, 0xEEEEFF);

      helpTitle = createLabel(0, 0, screenWidth(), header, "Справка", 64);
      helpTitle.setFont(boldFontIndex);
      helpTitle.setColors(0xFFFFFF, 187);

      helpScrollBar = createScrollBar(screenWidth() - 5, header, 5, (screenHeight() - 2 * header) + 4, 9);
      setScrollTarget(helpScrollBar, helpPanel);

      Widget text0 = createLabel(0, 0, screenWidth() - 14, 0, "Для перемещения по карте используйте джойстик или цифровую клавиатуру. Для увеличения масштаба нажмите на джойстик, для уменьшения - правую кнопку меню.", 4);
      text0.setColors(0, -1);
      placeChild(helpPanel, text0, 0, 5, 81);

      Widget text1 = createLabel(0, 0, screenWidth() - 14, 0, "Доступны следующие режимы:", 4);
      text1.setColors(0, -1);
      placeChild(helpPanel, text1, 0, 5, 81);

      Widget text2 = createLabel(0, 0, screenWidth() - 14, 0, "прокрутка карты - ", 4);
      text2.setColors(0, -1);
      placeChild(helpPanel, text2, 3, 5, 81);

      // Icons are square, sized by the height of modeIcons. setFrame(0..2) picks one per mode.
      int size = modeIcons.getHeight();
      Widget image0 = createPicture(0, 0, size, size, modeIcons, 8);
      image0.setFrameDelay(-1);
      image0.setFrame(0);
      placeChild(helpPanel, image0, 3, 5, 17);

      Widget text3 = createLabel(0, 0, screenWidth() - 14, 0, "переход между станциями - ", 4);
      text3.setColors(0, -1);
      placeChild(helpPanel, text3, 3, 5, 81);

      Widget image1 = createPicture(0, 0, size, size, modeIcons, 8);
      image1.setFrameDelay(-1);
      image1.setFrame(1);
      placeChild(helpPanel, image1, 3, 5, 17);

      Widget text4 = createLabel(0, 0, screenWidth() - 14, 0, "переход между станциями одной линии - ", 4);
      text4.setColors(0, -1);
      placeChild(helpPanel, text4, 3, 5, 81);

      Widget image2 = createPicture(0, 0, size, size, modeIcons, 8);
      image2.setFrameDelay(-1);
      image2.setFrame(2);
      placeChild(helpPanel, image2, 3, 5, 17);

      Widget text5 = createLabel(0, 0, screenWidth() - 14, 0, "Переключение режимов производится кнопкой 0.", 4);
      text5.setColors(0, -1);
      placeChild(helpPanel, text5, 0, 5, 81);

      Widget text6 = createLabel(0, 0, screenWidth() - 14, 0, "На перекрестках в режиме перехода между станциями одной линии вы можете сменить линию, нажав кнопку 1.", 4);
      text6.setColors(0, -1);
      placeChild(helpPanel, text6, 0, 5, 81);

      addToScreen(15, helpPanel);
      addToScreen(15, helpTitle);
      addToScreen(15, helpScrollBar);
      addToScreen(15, backSoftKey);
    } else {
      scrollTo(helpPanel, 0, 0);
    }

    helpPanel.layout();
    helpScrollBar.layout();

    x = 15;

    canvas.repaint();
    canvas.serviceRepaints();

    pushHistory(0);
  }

  // Loads font data
  public final void init() {
    initScreens(16);

    regularFont = loadFont("f176.bin");
    boldFont = loadFont("fb176.bin");

    addFont(regularFont);
    boldFontIndex = addFont(boldFont);
  }

  // Loads resources
  public final void j() {
    x = 0;

    // Load images
    upImage = loadImage("up.png");
    downImage = loadImage("down.png");
    buttonImage = loadImage("button.png");
    modeIcons = loadImage("mode.png");

    canvas.repaint();
    canvas.serviceRepaints();
    
    loadMetro();
    createSoftKeys();

    screenBuffer = Image.createImage(canvas.getWidth(), canvas.getHeight());
    bufferGraphics = screenBuffer.getGraphics();

    initMap();

    sleep(2000L);

    x = 1;
        
    canvas.repaint();
    canvas.serviceRepaints();

    pushHistory(0);
  }

  // Handles keys 0 (display mode) and 1 (change line) on the map
  public final boolean handleRawKey(int keyCode, long time) {


    switch (x) {

      case 13:
          {

          if (keyCode == Canvas.KEY_NUM0) {
            mapMode++;
            if (mapMode > 3) {
                mapMode = 1;
            }
            fullRedraw = true;

            if(mapMode != 1) {
                if(mapMode == 4) {
                    selectCentreStation();
                    centreOnSelection();
                }
                setInfoText(stationNames[lineStations[mapLine][mapStation]] + " (" + lineTitles[lineOf(lineStations[mapLine][mapStation])] + ") ");
            } else {
              setInfoText(null);
            }
            redrawMap();
          } else if (keyCode == Canvas.KEY_NUM1) {
              int id = nextColocatedStation();
              int line = lineOf(id);
              if(line == mapLine) return false;
              selectStation(line, id - lineStations[line][0]);

              setInfoText(stationNames[lineStations[mapLine][mapStation]] + " (" + lineTitles[lineOf(lineStations[mapLine][mapStation])] + ") ");
              fullRedraw = true;
          }

          break;
        }
    }

    return false;
  }

  public final boolean handleRawKeyHeld(int keyCode, long duration) {

    return false;
  }

  // Handles short key press
  public final void handleKey(int action, long time) {

      // While dialogCount() is nonzero, key 21 goes to closeDialog() in every state, before any state handling.
      if(dialogCount() != 0) {
          if(action == 21) {
              closeDialog();
              return;
          }
      }

    switch (x) {
        case 1: {

            if(action == Canvas.UP) {
                if(menuIndex > 0) menuIndex--;
                else menuIndex = menuItems.length - 1;

                canvas.repaint();
                canvas.serviceRepaints();
            } else if(action == Canvas.DOWN) {
                if(menuIndex < menuItems.length - 1) menuIndex++;
                else menuIndex = 0;

                canvas.repaint();
                canvas.serviceRepaints();
            } else if(action == Canvas.FIRE) {
                switch(menuIndex) {
                    case 0: {
                        clearRouteOutline();
                        scrollX = mapWidth / 2;
                        scrollY = mapHeight / 2;

                        selectCentreStation();

                        // Starts at the middle entry of the zoom tables. With six entries that is
                        // index 3, giving scaleNum = 1 and scaleDen = 2. scaleNums and scaleDens must stay the same
                        // length.
                        scaleLevel = scaleNums.length / 2;
                        scaleNum = scaleNums[scaleLevel];
                        scaleDen = scaleDens[scaleLevel];

                        showMap(1);
                    } break;
                    case 1: {
                        showStationSearch();
                    } break;
                    case 2: {
                        showLines(0, 0);
                    } break;
                    case 3: {
                        showLines(0, 1);
                    } break;
                    case 4: {
                        showPhones();
                    } break;
                    case 5: {
                        exit();
                    } break;
                }
            }
        } break;
          case 13: {

          if(action == 22) {
              zoom(1);
              if(mapMode != 1) centreOnSelection();
              redrawMap();
          } else if(action == 21) {
              showMapMenu();
          } else {
              handleMapKey(action);
          }
          break;
        }
    }

  }

  // Handles held key
  public final boolean handleKeyHeld(int action, long duration) {

    if (x == 13 && duration >= 100) {
      if(action == Canvas.UP || action == Canvas.DOWN || action == Canvas.LEFT || action == Canvas.RIGHT) {
          handleMapKey(action);
      }
    }

    if(duration >= 300) {
        if(action == Canvas.UP || action == Canvas.DOWN) {
            return dispatchKey(action, duration, true);
        }
    }
    return false;
  }

  // Handles widget action
  public final void handleEvent(Widget source, Widget item, int event, long time) {

    if(item == menuSoftKey) {
        showMenu();
        return;
    } else if(item == backSoftKey) {
        if(x == 8 || x == 9 || x == 10) {
            showPhones();
        } else if(x == 7) {
            showMenu();
        } else if(x == 15) {
            // Closing help drops its history entry and returns to the map (state 13) with a full
            // redraw, repainted before and after the 100 ms pause.
            history.removeElementAt(history.size()-1);
            x = 13;

            fullRedraw = true;

            canvas.repaint();
            canvas.serviceRepaints();
            sleep(100L);

            canvas.repaint();
            canvas.serviceRepaints();
        } else {
            goBack();
        }

        return;
    } else if(item == mapMenu) {
        if(event == 4) {
            int idx = getSelection(mapMenu);

            switch(idx) {
                case 0: {
                    goBack();
                    closeDialog();
                } return;
                case 1: {
                    showMenu();
                    closeDialog();
                } return;
                case 3: {
                    showHelp();
                    closeDialog();
                } return;
                case 5: {
                    // Menu item 5 does not return. It rewrites event to 16 so the block below
                    // handles it as well.
                    event = 16;
                    closeDialog();
                } break;
            }
        }
    }

    if(event == 16 && item == mapMenu) {
        scaleLevel = getMenuChoice(scaleMenu);

        zoom(0);
        redrawMap();

        canvas.repaint();
        canvas.serviceRepaints();
    }

    switch(x) {
        case 2: {

            if(event == 4) {
                if(item == linesList || item == viewSoftKey) {
                    saveSelection();
                    showLineStations(getSelection(linesList), 0);
                } else {
                    return;
                }

            }

        } break;
        case 3: {

            if(event == 4) {
                if(item == stationsList || item == viewSoftKey) {
                    saveSelection();
                    if(pickMode == 0) showStationCard(currentLine, getSelection(stationsList));
                    else if(pickMode == 1) {
                        int line = currentLine;
                        int station = getSelection(stationsList);

                        // Convert a flat list index into line and station
                        while(station >= lineStations[line].length) {
                            // Worked example of the flat index: if line 0 has 10 stations and the
                            // flat index is 12, the loop leaves line 1, station 2. The index must
                            // be below the station count from the starting line onward, or
                            // lineStations[line] runs past the last line.
                            station -= lineStations[line].length;
                            line++;
                        }

                        startStation = lineStations[line][station];

                        showLines(0, 2);
                    } else if(pickMode == 2) {
                        int line = currentLine;
                        int station = getSelection(stationsList);

                        while(station >= lineStations[line].length) {
                            station -= lineStations[line].length;
                            line++;
                        }

                        endStation = lineStations[line][station];

                        showVariants(startStation, endStation);
                    }
                } else {
                    return;
                }
            }

        } break;
        case 4: {
            String str = getLink(item);
            if(str == null || str.length() < 4) return;

            switch(str.charAt(0)) {
                case 'L': {
                    if(event == 4) {
                        int idx = Integer.parseInt(str.substring(1, 4));
                        pickMode = 0;
                        showLineStations(idx, 0);
                    }
                } break;
                case 'S': {
                    if(event == 4) {
                        int lineIdx = Integer.parseInt(str.substring(1, 4));
                        int stationIdx = Integer.parseInt(str.substring(5, 8));
                        showStationCard(lineIdx, stationIdx);
                    }
                } break;
                case 'M': {
                    if(event == 4) {
                        int line = Integer.parseInt(str.substring(1, 4));
                        int station = Integer.parseInt(str.substring(5, 8));
                        selectStation(line, station);

                        clearRouteOutline();
                        showMap(3);
                    }
                } break;
            }
        } break;
        case 7: {
            if(event == 4) {
                if(item == phonesList || item == viewSoftKey) {
                    int idx = getSelection(phonesList);

                    switch(idx) {
                        case 0: {
                            showEnquiry();
                        } break;
                        case 1: {
                            showLostProperty();
                        } break;
                        case 2: {
                            showPolice();
                        } break;
                    }
                }
            }
        } break;
        case 11: {
            String str = getLink(item);

            if(str != null && event == 4) {
                if(str == "") return;

                showRoute(Integer.parseInt(str), false);
            }
        } break;
        case 8: {
            String str = getLink(item);

            if(str != null && event == 4) {
                if(str == "") return;

                dial(str);
            }
        } break;
        case 9: {
            String str = getLink(item);

            if(str != null && event == 4) {
                if(str == "") return;

                dial(str);
            }
        } break;
        case 10: {
            String str = getLink(item);

            if(str != null && event == 4) {
                if(str == "") return;

                dial(str);
            }
        } break;
        case 12: {
            String str = getLink(item);

            if(str != null && event == 4) {
              if(str == "") {
                   return;
             }

             if(str.charAt(0) == 'S') {
                 int id = Integer.parseInt(str.substring(1, str.length()));
                 int line = lineOf(id);
                 // Station ids on a line are taken to be consecutive from lineStations[line][0]. If a line
                 // starts at id 40, id 43 is its station 3.
                 int station = id - lineStations[line][0];

                 showStationCard(line, station);
             } else if(str.charAt(0) == 'M') {
                 int id = Integer.parseInt(str.substring(1, str.length()));

                 buildRouteOutline(id);
                 // mapLine and mapStation are read from variantsFrom, so buildRouteOutline has to run first.
                 mapLine = lineOf(variantsFrom);
                 mapStation = variantsFrom - lineStations[mapLine][0];

                 showMap(3);
             } else {
                 int id = Integer.parseInt(str.substring(1, str.length()));
                 pickMode = 0;
                 showLineStations(id, 0);
             }

            }
        } break;
        case 14: {
            if(event == 64) {
                searchStations(searchField.getText());
                return;
            }

            String str;

            if(event == 4 && item != null && (str = getLink(item)) != null) {
                if(str.length() > 1 && str.charAt(0) == 'S') {
                pushHistory(0);

                int id = Integer.parseInt(str.substring(1, str.length()));
                int line = lineOf(id);
                int station = id - lineStations[line][0];

                showStationCard(line, station);
                }
            }
        } break;
        case 13: {
            
        } return;
    }
  }

  // Handles timer tick, returns the delay until the next one
  public final long tick() {

    switch (x) {

      case 0: {
        canvas.repaint();
        canvas.serviceRepaints();
        return 100;
      }
      case 13: {
          // While dialogCount() is positive the tick stays at 100 ms and nothing else updates.
          if(dialogCount() > 0) return 100;

          // With nothing to animate (mode 1, no scrolling text, no routeOutline), the tick stays at 100 ms.
          // Otherwise it runs every 500 ms and toggles the blink.
          if(mapMode == 1 && !(infoText != null && infoTextWidth > viewWidth) && routeOutline == null) {
              return 100;
          }

          blinkOn = !blinkOn;

          // When the info text is wider than viewWidth, after 1500 ms it scrolls 5 pixels per tick. Once
          // the offset goes below 0 it starts again from infoTextWidth.
          if(infoText != null && infoTextWidth > viewWidth) {
              long timeout = 1500;
              if(elapsedSince(infoTextTime) > timeout) {
                infoScroll -= 5;
                if(infoScroll < 0) infoScroll = infoTextWidth;
              }
          }

          if (fullRedraw) {
            redrawMap();
          } else {
            canvas.repaint();
            canvas.serviceRepaints();
          }

          return 500;
        }
      default: {
          return 100;
      }
    }
  }

    public final void paintScreen(Graphics graphics) {
        switch (x) {
        case 0:
            currentFont = boldFont;
            graphics.setColor(0xFFFFFF);
            graphics.fillRect(0, 0, screenWidth(), screenHeight());
            currentFont.drawString(graphics, "http://dravodex.example",
                    screenWidth()/2, screenHeight()/2-3*11, 3);

            if (downImage != null)
                graphics.drawImage(downImage, screenWidth()/2, screenHeight()/2, 3);
            if (upImage != null)
                graphics.drawImage(upImage, screenWidth()/2, screenHeight()/2+3*15, 3);
            break;
        case 1: {
            graphics.setColor(0xFFFFFF);
            int w = buttonImage.getWidth();
            int h = buttonImage.getHeight();
            int textHeight = fontHeight(regularFont);
            int screenW = screenWidth();
            int menuTop = upImage.getHeight()-1;
            graphics.fillRect(0, 0, screenW, screenHeight());
            int highlightOffset = (h-fontHeight(regularFont))/2+4;
            // When the highlight image is narrower than the screen, it is tiled leftwards from the
            // right edge with 3 pixels of overlap; the row at menuIndex sets its height.
            if (w < screenW-5) {
                int n = screenW/w;
                for (int j=1; j<=n; j++)
                    graphics.drawImage(buttonImage,screenW-2-(w-3)*j,menuTop+menuIndex*h+highlightOffset,20);
            }
            graphics.drawImage(buttonImage,1,menuTop+menuIndex*h+highlightOffset,20);
            graphics.drawImage(upImage,screenW/2,2,1<<4|1);
            currentFont = regularFont;
            int textY = menuTop+(textHeight/2+2);
            for (int row=0; row<menuItems.length; row++) {
                if (row == menuIndex)
                    currentFont.setColor(graphics, 0xFFFFFF);
                else
                    currentFont.setColor(graphics, 0x595959);
                currentFont.drawString(graphics, menuItems[row], 3+2, textY);
                textY += h;
            }
            int spaceBelow = screenHeight()-textY, fy = screenHeight();
            if (spaceBelow >= textHeight+downImage.getHeight()+1)
                graphics.drawImage(downImage, screenW/2, fy-textHeight, 1<<5|1);
            if (spaceBelow >= textHeight+1) {
                currentFont = boldFont;
                currentFont.drawString(graphics, "http://dravodex.example",
                        screenWidth()/2, fy, 1<<5|1);
            }
            break;
        }
        case 13:
            drawMap(graphics);
            break;
        default:
            break;
        }
    }

    /**
     * Pushes the current screen onto the history. Each packed argument must fit in 8 bits because
     * goBack() decodes them with &0xFF. A visit to screen 1 restarts the history with a single entry.
     * Other screens push 0, which goBack() replays as nothing.
     */
    public static final void pushHistory(int arg) {
        int screen = DravoDex.x;
        int stepCode = 0;
        switch (screen) {
        case 1:
            history.removeAllElements();
            stepCode = screen;
            break;
        case 2:
            stepCode = screen+(arg<<8)+(pickMode<<16);
            break;
        case 3:
            stepCode = screen+(currentLine<<8)+(arg<<16);
            break;
        case 4:
            stepCode = screen+(currentLine<<8)+(currentStation<<16);
            break;
        case 11:
            stepCode = screen+(startStation<<8)+(endStation<<16);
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
        history.addElement(new Integer(stepCode));
    }

    public final void goBack() {
        if (history.size() < 2)
            return;
        history.removeElementAt(history.size()-1);
        int stepCode = ((Integer)history.lastElement()).intValue();
        history.removeElementAt(history.size()-1);
        if (x == 2 && pickMode == 2)
            pickMode = 1;
        int screen = stepCode&0xFF;
        switch (screen) {
        case 1:
            showMenu();
            break;
        case 2:
            showLines((stepCode>>8)&0xFF, ((stepCode>>16)&0xFF));
            break;
        case 3:
            showLineStations((stepCode>>8)&0xFF, ((stepCode>>16)&0xFF));
            break;
        case 4:
            showStationCard((stepCode>>8)&0xFF, ((stepCode>>16)&0xFF));
            break;
        case 11:
            showVariants((stepCode>>8)&0xFF, (stepCode>>16)&0xFF);
            break;
        case 12:
            showRoute((stepCode>>8)&0xFF, true);
            break;
        case 13:
            x = 13;
            canvas.repaint();
            canvas.serviceRepaints();
            break;
        case 14:
            x = 14;
            canvas.repaint();
            canvas.serviceRepaints();
            break;
        case 15:
            x = 15;
            canvas.repaint();
            canvas.serviceRepaints();
            break;
        default:
            break;
        }
        canvas.repaint();
        canvas.serviceRepaints();
    }

    public final void saveSelection() {
        int stepCode = ((Integer)history.lastElement()).intValue(), changed = 0;
        if ((stepCode&0xFF) != x)
            return;
        switch (stepCode&0xFF) {
        case 2:
            stepCode = (stepCode&0xFF00FF)+(getSelection(linesList)<<8);
            changed = 1;
            break;
        case 3:
            stepCode = (stepCode&0xFFFF)+(getSelection(stationsList)<<16);
            changed = 1;
            break;
        default:
            break;
        }
        if (changed != 0) {
            history.setElementAt(new Integer(stepCode), history.size()-1);
        }
    }

    /**
     * Index of the ordered pair (fi, ti) of mapped stations with fi != ti, with mappedStations.length-1 slots
     * per source. With 5 stations, (2,1) gives 9 and (2,3) gives 3+8-1=10.
     */
    public final int pairIndex(int fi, int ti) {
        int index = ti+(mappedStations.length-1)*fi;
        if (ti > fi)
            index--;
        return index;
    }

    public final int indexOf(int[] a, int target) {
        int i;
        for (i=0; i<a.length; i++) {
            if (a[i] == target)
                return i;
        }
        return -1;
    }

    public final void copyInts(int[] dst, int dsti, int[] src, int srci, int n) {
        int i;
        for (i=0; i<n; i++) {
            if (dsti >= dst.length)
                return;
            dst[dsti++] = src[srci++];
        }
    }

    /**
     * Line index of a station, cached in lineOfStation, where a negative value means not yet looked up. A station
     * found on no line returns that cached negative value.
     */
    public static final int lineOf(int stationId) {
        if (lineOfStation[stationId] >= 0)
            return lineOfStation[stationId];
        for (int line=0; line<lineStations.length; line++) {
            int zi;
            for (zi=0; zi<lineStations[line].length; zi++)
                if (lineStations[line][zi] == stationId) {
                    lineOfStation[stationId] = line;
                    // This leaves only the inner loop, so a later line holding the same station
                    // overwrites the cache.
                    break;
                }
        }
        return lineOfStation[stationId];
    }

    /**
     * Expands a compiled route into station ids. compiledPath[0] counts the bytes that follow. Those
     * bytes alternate a step count along the current line and the station where the route changes
     * line. The result must fit in 40 stations.
     */
    public final int[] expandRoute(int[] compiledPath, int startStationId) {
        int[] stationIds = new int[40];
        int endI=0, pos = 0;
        int i;

        i = compiledPath[pos++];
        int stationId = startStationId;
        int step;
        int line = lineOf(startStationId);
        int n, first;

        stationIds[endI++] = stationId;
        while (pos <= i) {
            // 0x81..0xFF become -1..-127, so 0x82 moves two stations back.
            step = compiledPath[pos++]&0xFF;
            // values above 0x80 encode a move backwards along the line
            if (step > 0x80)
                step = -(step&0x7F);

            n = lineStations[line].length;
            first = lineStations[line][0];
            // Steps wrap within the line's ids first..first+n-1. For example, first=10, n=5, stationId=13,
            // step=3 gives 14, 10, 11.
            if (step > 0) {
                for (int di=1; di<=step; di++)
                    if (stationId+di < first+n)
                        stationIds[endI++] = stationId+di;
                    else
                        stationIds[endI++] = stationId+di-n;
            } else if (step < 0) {
                for (int di=1; di<=-step; di++)
                    if (stationId-di >= first)
                        stationIds[endI++] = stationId-di;
                    else
                        stationIds[endI++] = stationId-di+n;
            }
    
            if (pos <= i) {
                stationId = compiledPath[pos++]&0xFF;
                line = lineOf(stationId);
                stationIds[endI++] = stationId;
            }
        }
        
        int[] result = new int[endI];
        for (i=0; i<endI; i++)
            result[i] = stationIds[i];
        return result;
    }

    // reads the compiled routes between two mapped stations from the w.bin resource
    public final int[][] readCompiledRoutes(int ft, int tt) {
        int[][] routes;
        int offs = pairIndex(ft, tt);
        InputStream stream = openResource("w.bin");
        skipBytes(stream, offs*3);
        int dataOfs = readInt24(stream);
        int n = (readInt24(stream)-dataOfs);
        skipBytes(stream, dataOfs-offs*3-6);
        byte[] buf = new byte[n];

        int ri = 0, bufPos;
        if (readBytes(stream, buf, n) != n) {
            closeStream(stream);
            return null;
        }

        closeStream(stream);
        
        for (bufPos=0; bufPos<n;) {
            byte routeLen = buf[bufPos++];
            bufPos += routeLen;
            ri++;
        }
        routes = new int[ri][];
        bufPos = 0;
        for (ri=0; ri<routes.length; ri++) {
            // The length byte is kept as element 0, as expandRoute expects.
            int routeLen = buf[bufPos]+1;
            routes[ri] = new int[routeLen];
            for (int j=0; j<routeLen; j++)
                routes[ri][j] = buf[bufPos++]&0xFF;
        }
        return routes;
    }

    /**
     * Expands every compiled route between mapped stations ft and tt, starting from ft's station.
     * Returns null if the data could not be read.
     */
    public final int[][] expandCompiledRoutes(int ft, int tt) {
        int[][] cpaths = readCompiledRoutes(ft, tt), routes;
        if (cpaths == null)
            return null;
        routes = new int[cpaths.length][];

        int startStationId = mappedStations[ft];

        int s;
        for (s=0; s<cpaths.length; s++)
            routes[s] = expandRoute(cpaths[s], startStationId);
        return routes;
    }

    public final boolean isMapped(int stationId) {
        return mappedIndex(stationId) >= 0;
    }

    public final int mappedIndex(int stationId) {
        int i;
        for (i=0; i<mappedStations.length; i++) {
            if (mappedStations[i] == stationId)
                return i;
        }
        return -1;
    }

    /**
     * Returns the station itself if it is a mapped station. Otherwise returns its nearest mapped
     * stations along a non-ring line (one or two), or its two adjacent stations on a ring line.
     */
    public final int[] nearestMapped(int stationId) {
        if (isMapped(stationId)) {
            int[] result = new int[1];
            result[0] = stationId;
            return result;
        }
        int line = lineOf(stationId);
        int i;
        int pos= stationId-lineStations[line][0];
        int prevIdx, nextIdx;
        prevIdx = nextIdx = -1;

        if (lineKinds[line] == 1) {
            for (i=pos-1; i>=0; i--) {
                if (isMapped(lineStations[line][i])) {
                    prevIdx = i;
                    break;
                }
            }
            for (i=pos+1; i<lineStations[line].length; i++) {
                if (isMapped(lineStations[line][i])) {
                    nextIdx = i;
                    break;
                }
            }
        } else if (pos == 0) {
            prevIdx = 1;
            nextIdx = lineStations[line].length-1;
        } else if (pos == lineStations[line].length-1) {
            prevIdx = pos-1;
            nextIdx = 0;
        } else {
            prevIdx = pos-1;
            nextIdx = pos+1;
        }
        int[] result;
        if (prevIdx >= 0 && nextIdx >= 0) {
            result = new int[2];
            result[0] = lineStations[line][prevIdx];
            result[1] = lineStations[line][nextIdx];
        } else {
            result = new int[1];
            result[0] = prevIdx >= 0? lineStations[line][prevIdx]: lineStations[line][nextIdx];
        }
        return result;
    }

    /**
     * Routes between two stations of the same line, or null if the lines differ. A non-ring line
     * gives one route. A ring line gives two, forward then backward, both starting at f.
     */
    public final int[][] sameLineRoutes(final int f, final int t) {
        if (f == t) {
            int[][] routes = new int[1][1];
            routes[0][0] = f;
            return routes;
        }
        
        final int line = lineOf(f);
        if (line != lineOf(t))
            return null;

        int[][] routes;
        int i=0;
        if (lineKinds[line] == 1) {
            if (f < t) {
                routes = new int[1][t-f+1];
                int fi;
                for (fi=f; fi<=t; fi++)
                    routes[0][i++] = fi;
                
            } else {
                routes = new int[1][f-t+1];
                int fi;
                for (fi=f; fi>=t; fi--)
                    routes[0][i++] = fi;
            }
        } else {
            int forwardLen, backwardLen;
            int highId=f>t?f:t, lowId=f<t?f:t;
            int firstId = lineStations[line][0], lastId = lineStations[line][lineStations[line].length-1];
            routes = new int[2][];
            if (f < t) {
                // For a ring 10..17 with f=11 and t=14: forwardLen=4 (11..14) and backwardLen=8-4+2=6 (11, 10, 17,
                // 16, 15, 14).
                forwardLen = highId-lowId+1;
                backwardLen = lineStations[line].length-forwardLen+2;
            } else {
                backwardLen = highId-lowId+1;
                forwardLen = lineStations[line].length-backwardLen+2;
            }
            // the line is a ring: one route goes forward, the other backward
            routes[0] = new int[forwardLen];
            int fi = f;
            for (int dstI=0; dstI<forwardLen; dstI++) {
                routes[0][dstI] = fi;
                if (++fi > lastId)
                    fi = firstId;
            }
            fi = f;
            routes[1] = new int[backwardLen];
            for (int dstI=0; dstI<backwardLen; dstI++) {
                routes[1][dstI] = fi;
                if (--fi < firstId)
                    fi = lastId;
            }
        }
        return routes;
    }

    /**
     * Cost of one hop. On the same line it is dwellTimes plus upTimes going up or downTimes going down, indexed by
     * the lower station's position, including the ring's closing edge. Between lines the transfer
     * table is matched in either direction and transferCount is counted. Non-adjacent stations give -1.
     */
    public final int hopCost(int f, int t) {
        int line = lineOf(f);
        if (line == lineOf(t)) {
            int first = lineStations[line][0];

            if (t == f+1)
                return dwellTimes[line][f-first]+upTimes[line][f-first];
            if (f == t+1)
                return dwellTimes[line][t-first]+downTimes[line][t-first];
            if (lineKinds[line] == 2) {
                int last = lineStations[line][lineStations[line].length-1];
                if (last == f && first == t)
                    return dwellTimes[line][lineStations[line].length-1]+upTimes[line][lineStations[line].length-1];
                if (last == t && first == f)
                    return dwellTimes[line][lineStations[line].length-1]+downTimes[line][lineStations[line].length-1];
            }
        } else {
            for (int ri=0; ri<transferFrom.length; ri++) {
                if (transferFrom[ri] == f && transferTo[ri] == t ||
                    transferFrom[ri] == t && transferTo[ri] == f) {
                    transferCount++;
                    return transferTimes[ri];
                }
            }
        }
        return -1;
    }

    /**
     * Total route cost. Afterwards transferCount holds the route's number of transfers.
     */
    public final int routeCost(int[] route) {
        int i, total=0;
        transferCount = 0;
        for (i=0; i<route.length-1; i++) {
            total += hopCost(route[i], route[i+1]);
        }
        return total;
    }
    
    /**
     * Drops duplicate routes and ranks the rest. Their costs go to variantTimes and their transfer counts
     * to variantTransfers, in rank order.
     */
    public final int[][] rankRoutes(int[][] routes) {
        int[] ranks = new int[routes.length];
        int i, j;
        for (i=0; i<routes.length; i++) {
            for (j=0; j<routes.length; j++) {
                if (i == j)
                    continue;
                if (routes[i] == null || routes[j] == null)
                    continue;
                if (routes[i].length == routes[j].length) {
                    boolean sameRoute = true;
                    int idx;
                    for (idx=0; idx<routes[i].length; idx++) {
                        if (routes[i][idx] != routes[j][idx]) {
                            sameRoute = false;
                            break;
                        }
                    }
                    if (sameRoute) {
                        routes[j] = null;
                    }
                }
            }
        }

        // cost is kept below 100000, the number of transfers above it
        int[] packed = new int[routes.length];
        int sp=0, bestCost;
        for (i=0; i<routes.length; i++) {
            if (routes[i] != null) {
                int cost = routeCost(routes[i]);
                packed[i] = cost;
                packed[i] += transferCount*100000;
                if (cost < packed[sp]%100000)
                    sp = i;
                else if (cost == packed[sp]%100000 && packed[i] < packed[sp])
                    sp = i;
            } else
                packed[i] = -1;
        }

        bestCost = packed[sp]%100000;

        for (i=0; i<packed.length; i++) {
            if (packed[i]%100000 >= 130*bestCost/100)
                packed[i] = -1;
        }

        // A route's rank is the number of kept routes with a smaller packed value, or an equal one
        // before it.
        for (i=0, sp=0; i<packed.length; i++) {
            int rank = 0;
            for (j=0; j<packed.length; j++)
                if (i != j && packed[j] >= 0 && (packed[j] < packed[i] || packed[j] == packed[i] && j < i))
                    rank++;
            if (packed[i] < 0)
                ranks[i] = -1;
            else {
                sp++;
                ranks[i] = rank;
            }
        }
        
        int[][] ranked = new int[sp][];
        variantTimes = new int[sp];
        variantTransfers = new int[sp];
        for (i=0; i<ranks.length; i++) {
            if (ranks[i] >= 0) {
                ranked[ranks[i]] = routes[i];
                variantTimes[ranks[i]] = packed[i]%100000;
                variantTransfers[ranks[i]] = packed[i]/100000;
            }
        }
        
        return ranked;
    }
    
    /**
     * All routes from station f to station t. These are the direct routes when both share a line, plus
     * routes spliced from compiled data via the nearest mapped stations. At most 26 candidates
     * fit.
     */
    public final int[][] findRoutes(int f, int t) {
        int[][] candidates = new int[26][];
        int i, j, count=0;

        if (lineOf(f) == lineOf(t)) {
            int[][] p = sameLineRoutes(f, t);
            for (i=0; i<p.length; i++) {
                candidates[count] = new int[p[i].length];
                for (j=0; j<p[i].length; j++)
                    candidates[count][j] = p[i][j];
                count++;
            }
        }

        int[] fromMapped = nearestMapped(f), toMapped = nearestMapped(t);
        int[][] fromLegs = new int[fromMapped.length][],
                toLegs = new int[toMapped.length][];
        int fi, ti, pi;

        for (i=0; i<fromLegs.length; i++) {
            int[][] p = sameLineRoutes(f, fromMapped[i]);
            int[] cost = new int[p.length];
            for (j=0; j<p.length; j++) {
                cost[j] = routeCost(p[j]);
            }
            if (cost.length == 1 || cost[0] < cost[1])
                fromLegs[i] = p[0];
            else
                fromLegs[i] = p[1];
        }
        for (i=0; i<toLegs.length; i++) {
            int[][] p = sameLineRoutes(toMapped[i], t);
            int[] cost = new int[p.length];
            for (j=0; j<p.length; j++) {
                cost[j] = routeCost(p[j]);
            }
            if (cost.length == 1 || cost[0] < cost[1])
                toLegs[i] = p[0];
            else
                toLegs[i] = p[1];
        }

        for (fi=0; fi<fromMapped.length; fi++) {
            for (ti=0; ti<toMapped.length; ti++) {
                if (fromMapped[fi] == toMapped[ti])
                    continue;

                int[][] p = expandCompiledRoutes(mappedIndex(fromMapped[fi]), mappedIndex(toMapped[ti]));

                for (pi=0; pi<p.length; pi++) {
                    // If the compiled route already passes through f, the part before f is cut.
                    // Otherwise the leg from f is prepended without its last station, which is the
                    // route's first station.
                    int fromPos = indexOf(p[pi], f), toPos = indexOf(p[pi], t);

                    int n = p[pi].length;
                    if (fromPos >= 0)
                        n -= fromPos;
                    else
                        n += fromLegs[fi].length-1;
                    // The end is handled the same way. A route passing through t is cut after t;
                    // otherwise the leg to t is appended without its first station.
                    if (toPos > 0)
                        n -= p[pi].length-toPos-1;
                    else
                        n += toLegs[ti].length-1;
                    candidates[count] = new int[n];
                    int filled;
                    if (fromPos < 0) {
                        copyInts(candidates[count], 0, fromLegs[fi], 0, fromLegs[fi].length-1);
                        copyInts(candidates[count], fromLegs[fi].length-1, p[pi], 0, p[pi].length);
                        filled = fromLegs[fi].length-1+p[pi].length;
                    } else {
                        copyInts(candidates[count], 0, p[pi], fromPos, p[pi].length-fromPos);
                        filled = p[pi].length-fromPos;
                    }
                    if (toPos < 0)
                        copyInts(candidates[count], filled, toLegs[ti], 1, toLegs[ti].length-1);
                    count++;
                }
            }
        }
        return rankRoutes(candidates);
    }

	public final void initMap() {
		mapWidth = 0;
		mapHeight = 0;
		for (int line = 0; line < stationX.length; line++) {
			for (int st = 0; st < stationX[line].length; st++) {
				if (mapWidth < stationX[line][st])
					mapWidth = stationX[line][st];
				if (mapHeight < stationY[line][st])
					mapHeight = stationY[line][st];
			}
		}
		// mapWidth and mapHeight are the map extents: the largest station coordinates plus a 10-unit margin.
		// Panning in pan() is clamped against them.
		mapWidth += 10;
		mapHeight += 10;

		barHeight = fontHeight(boldFont) + 1;
		viewWidth = screenWidth();
		viewHeight = screenHeight() - barHeight;
		viewLeft = 0;
		viewTop = 0;
		scaleNum = 1;
		scaleDen = 1;
		scrollX = 0;
		scrollY = 0;
		scaleLevel = 0;
		panStepX = 10;
		panStepY = 10;
		colocatedNext = new int[stationNames.length];
		int k;
		int colocated[] = new int[10];

		for (int st = 0; st < stationNames.length; st++) {
			k = 0;
			for (int stC = 0; stC < stationNames.length; stC++)
				if (st != stC) {
					int line1 = lineOf(st);
					int line2 = lineOf(stC);
					int s1 = st - lineStations[line1][0];
					int s2 = stC - lineStations[line2][0];
					if (stationX[line1][s1] == stationX[line2][s2]
							&& stationY[line1][s1] == stationY[line2][s2]
							&& !lineTitles[line1].equals(lineTitles[line2])) {
						boolean same = false;

						for (int j = 0; j < k; j++)
							if (lineColors[lineOf(colocated[j])] == lineColors[line2]) {
								same = true;
								break;
							}
						if (!same)
							colocated[k++] = stC;
					}
				}

			if (k == 0)
				colocatedNext[st] = -1;
			else {
				colocatedNext[st] = colocated[0];
				for (int j = 0; j < k; j++)
					if (colocated[j] > st) {
						colocatedNext[st] = colocated[j];
						break;
					}
			}
		}

		int[] labelStations = new int[stationNames.length];
		k = 0;
		for (int idx = 0; idx < transferFrom.length; idx++) {
			boolean addFrom = true, addTo = true;
			for (int j = 0; j < k; j++) {
				if (transferFrom[idx] == labelStations[j])
					addFrom = false;
				if (transferTo[idx] == labelStations[j])
					addTo = false;
			}
			if (addFrom)
				labelStations[k++] = transferFrom[idx];
			if (addTo)
				labelStations[k++] = transferTo[idx];
		}
		transferStations = new int[k];
		for (int idx = 0; idx < k; idx++) {
			transferStations[idx] = labelStations[idx];
		}

		scaleMenu = createMenu(0, 0, 1, 36);
		addMenuItem(scaleMenu, "100%");
		addMenuItem(scaleMenu, "75%");
		addMenuItem(scaleMenu, "65%");
		addMenuItem(scaleMenu, "50%");
		addMenuItem(scaleMenu, "34%");
		addMenuItem(scaleMenu, "25%");

		mapMenu = createMenu(0, screenHeight() - barHeight, 0, 36);
		addMenuItem(mapMenu, "Назад");
		addMenuItem(mapMenu, "На главную");
		addMenuItem(mapMenu, "Масштаб", scaleMenu);

		addMenuItem(mapMenu, "Справка");
		addMenuItem(mapMenu, "-");
		addMenuItem(mapMenu, "Отмена");

	}

	public static final void clearRouteOutline() {
		routeOutline = null;
		fullRedraw = true;
	}

	// Построение контура маршрута
	public static final void buildRouteOutline(int variant) {
		int lastX, lastY;
		int ovIdx = 0;
		// Records are 5 ints for a segment (0, x1, y1, x2, y2) or 7 for an arc, in map
		// coordinates. A station adds at most 5 ints for each polyline point of its line.
		int points = 2;
		for (int ln = 0; ln < linePathX.length; ln++)
			if (linePathX[ln].length > points)
				points = linePathX[ln].length;
		int out[] = new int[variants[variant].length * 5 * points];

		int k = 0;
		int line = lineOf(variants[variant][k]);
		int st = variants[variant][k] - lineStations[line][0];
		int count = variants[variant].length;
		lastX = -1;
		lastY = -1;
		while (k < count - 1) {
			int oldLine = line;
			int oldSegId = -1;
			while (line == oldLine && k < count) {
				if (lineKinds[line] == 1) {
					int px = stationX[line][st];
					int py = stationY[line][st];
					int segId = -1;
					for (int s = 0; s < linePathX[line].length - 1; s++) {
						int x1 = linePathX[line][s];
						int y1 = linePathY[line][s];
						int x2 = linePathX[line][s + 1];
						int y2 = linePathY[line][s + 1];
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
						int dir = 1;
						if (segId <= oldSegId)
							dir = -1;
						lastX = linePathX[line][oldSegId + dir];
						lastY = linePathY[line][oldSegId + dir];

					}

					if (segId > oldSegId) {
						out[ovIdx++] = linePathX[line][oldSegId + 1];
						out[ovIdx++] = linePathY[line][oldSegId + 1];
						lastX = linePathX[line][oldSegId + 1];
						lastY = linePathY[line][oldSegId + 1];
					} else if (segId < oldSegId) {
						out[ovIdx++] = linePathX[line][oldSegId];
						out[ovIdx++] = linePathY[line][oldSegId];
						lastX = linePathX[line][oldSegId];
						lastY = linePathY[line][oldSegId];
					}

					if (segId - oldSegId > 1) {
						for (int s = oldSegId + 1; s < segId; s++) {
							out[ovIdx++] = 0;
							out[ovIdx++] = linePathX[line][s];
							out[ovIdx++] = linePathY[line][s];
							out[ovIdx++] = linePathX[line][s + 1];
							out[ovIdx++] = linePathY[line][s + 1];
							lastX = linePathX[line][s + 1];
							lastY = linePathY[line][s + 1];
						}
					} else if (oldSegId - segId > 1) {
						for (int s = oldSegId - 1; s > segId; s--) {
							out[ovIdx++] = 0;
							out[ovIdx++] = linePathX[line][s];
							out[ovIdx++] = linePathY[line][s];
							out[ovIdx++] = linePathX[line][s + 1];
							out[ovIdx++] = linePathY[line][s + 1];
							lastX = linePathX[line][s];
							lastY = linePathY[line][s];
						}
					}

					oldSegId = segId;

					if (++k < count)
						line = lineOf(variants[variant][k]);
					if (line != oldLine || k == count) {
						out[ovIdx++] = 0;
						out[ovIdx++] = lastX;
						out[ovIdx++] = lastY;
						out[ovIdx++] = px;
						out[ovIdx++] = py;

					}

					if (k >= count)
						break;
					st = variants[variant][k] - lineStations[line][0];
				} else { // кольцевая линия: дуга по углам станций
					// Ring lines are traced as one arc. ringAngles[] holds each station's angle in degrees.
					// The second station's angle (mid) fixes the direction of travel.
					int endAngle = ringAngles[st];
					int startAngle = endAngle;
					int ln = line;
					int mid = startAngle;
					while (k < count && ln == line) {
						endAngle = ringAngles[st];
						k++;
						if (k >= count)
							break;
						line = lineOf(variants[variant][k]);
						st = variants[variant][k] - lineStations[line][0];
						if (mid == startAngle && line == ln)
							mid = ringAngles[st];
					}

					int clockDir = 0;
					int delta = (mid - startAngle);
					if (delta > 0) {
						if (delta < 180)
							clockDir = 1;
					} else {
						if (delta <= -180)
							clockDir = 1;
					}

					// при обратном направлении меняем начало и конец дуги
					if (clockDir == 0) {
						int tmp = startAngle;
						startAngle = endAngle;
						endAngle = tmp;
					}
					int angle = endAngle - startAngle;
					if (startAngle > endAngle)
						angle += 360;

					System.out.println("   start " + startAngle + "   stop = "
							+ endAngle + "  angle= " + angle);

					out[ovIdx++] = 1;
					out[ovIdx++] = linePathX[ln][0];
					out[ovIdx++] = linePathY[ln][0];
					out[ovIdx++] = linePathX[ln][1] - linePathX[ln][0];
					out[ovIdx++] = linePathY[ln][1] - linePathY[ln][0];
					out[ovIdx++] = startAngle;
					out[ovIdx++] = angle;

				}
			}
		}

		routeOutline = new int[ovIdx];
		for (int idx = 0; idx < ovIdx; idx++)
			routeOutline[idx] = out[idx];
	}

	/**
	 * Map to screen: the x offset is scaled by scaleNum/scaleDen, multiplying before dividing to keep
	 * precision. At 3/4, map x 100 with scrollX 20 and viewLeft 0 gives 60.
	 */
	public static final int toScreenX(int x) {
		return (x - scrollX) * scaleNum / scaleDen + viewLeft;
	}

	public static final int toScreenY(int y) {
		return (y - scrollY) * scaleNum / scaleDen + viewTop;
	}

	// Станция; пересадочная рисуется секторами цветов всех линий узла
	public final void drawStation(Graphics g, int line, int st) {
		int size = stationSizes[scaleLevel];
		g.setColor(lineColors[line]);
		int stationId = lineStations[line][st];
		if (colocatedNext[stationId] < 0) {
			g.fillArc(toScreenX(stationX[line][st]) - size / 2, toScreenY(stationY[line][st])
					- size / 2, size, size, 0, 360);
			return;
		}
		int otherLine;
		int k = stationId;
		sectorCount = 1;
		sectorColors[0] = lineColors[line];

		// Follows the colocatedNext cycle of co-located stations until it gets back to stationId. sectorColors holds at most 8 colours.
		while (colocatedNext[k] != stationId) {
			otherLine = lineOf(colocatedNext[k]);
			if (sectorColors[sectorCount - 1] == lineColors[otherLine])
				return;
			sectorColors[sectorCount++] = lineColors[otherLine];
			k = colocatedNext[k];
		}

		int arc = 360 / sectorCount;
		for (int idx = 0; idx < sectorCount; idx++) {

			g.setColor(sectorColors[idx]);
			g.fillArc(toScreenX(stationX[line][st]) - size / 2,
					toScreenY(stationY[line][st]) - size / 2, size, size, arc * idx + 45,
					arc);
		}

	}

	public final void drawMapLine(Graphics g, int x1, int y1, int x2, int y2) {
		g.drawLine(toScreenX(x1) - 1, toScreenY(y1), toScreenX(x2) - 1,
				toScreenY(y2));
		g.drawLine(toScreenX(x1), toScreenY(y1), toScreenX(x2), toScreenY(y2));
	}

	public final void drawMap(Graphics g) {
		// A full redraw happens only while fullRedraw is set. Otherwise the image from getScreenBuffer() is drawn.
		if (fullRedraw) {
			g.setColor(0xFFFFFF);
			g.setClip(viewLeft, viewTop, viewWidth, viewHeight);
			g.fillRect(viewLeft, viewTop, viewWidth, viewHeight);

			for (int line = 0; line < stationX.length; line++) {
				g.setColor(lineColors[line]);
				if (lineKinds[line] == 1) {
					for (int s = 1; s < linePathX[line].length; s++)
						drawMapLine(g, linePathX[line][s - 1], linePathY[line][s - 1],
								linePathX[line][s], linePathY[line][s]);
				} else {
					int x = toScreenX(linePathX[line][0]);
					int y = toScreenY(linePathY[line][0]);
					int diam1 = (linePathX[line][1] - linePathX[line][0]) * scaleNum
							/ scaleDen;
					int diam2 = (linePathY[line][1] - linePathY[line][0]) * scaleNum
							/ scaleDen;
					g.drawArc(x, y, diam1 - 1, diam2 - 1, 0, 360);
					g.drawArc(x, y, diam1, diam2, 0, 360);
					g.drawArc(x + 1, y + 1, diam1 - 1, diam2 - 1, 0, 360);
					g.drawArc(x, y + 1, diam1 - 1, diam2 - 1, 0, 360);
					g.drawArc(x + 1, y, diam1 - 1, diam2 - 1, 0, 360);
				}
			}

			// Черный цвет для кольца пересадки.
			g.setColor(0);
			for (int labelId = 0; labelId < transferStations.length; labelId++) {
				int id = transferStations[labelId];
				int line = lineOf(id);
				int st = id - lineStations[line][0];
				int diam = stationSizes[scaleLevel] + 4;
				g.drawArc(toScreenX(stationX[line][st]) - diam / 2, toScreenY(stationY[line][st])
						- diam / 2, diam - 1, diam - 1, 0, 360);
			}
			for (int line = 0; line < stationX.length; line++)
				for (int st = 0; st < stationX[line].length; st++)
					drawStation(g, line, st);

			// меню
			g.setColor(0xEEEEEE);
			g.setClip(0, screenHeight() - barHeight, screenWidth(), barHeight);
			g.fillRect(0, screenHeight() - barHeight, screenWidth(), barHeight);
			currentFont = boldFont;
			currentFont.drawString(g, "Меню", 3, screenHeight(), 36);
			currentFont.drawString(g, "Меньше", screenWidth() - 3, screenHeight(), 36 + 4);

			int iconW = modeIcons.getHeight();
			// modeIcons is a strip of square icons, each as wide as the image is tall. Frame mapMode-1 is
			// drawn.
			g.drawRegion(modeIcons, // source image
					(mapMode - 1) * iconW, // x_src
					0, // y_src
					iconW, // width
					iconW, // height
					0, // transform
					screenWidth() / 2, // x_dest
					screenHeight(), // y_dest
					Graphics.BOTTOM | Graphics.HCENTER);
		} else {
			g.drawImage(getScreenBuffer(), 0, 0, Graphics.TOP | Graphics.LEFT);
			g.setClip(viewLeft, viewTop, viewWidth, viewHeight);

		}

		// рисуем путь
		if (routeOutline != null && blinkOn) {
			g.setColor(0);
			int k = 0;
			while (k < routeOutline.length) {
				switch (routeOutline[k++]) {
				case 0:
					int x1 = routeOutline[k++];
					int y1 = routeOutline[k++];
					int x2 = routeOutline[k++];
					int y2 = routeOutline[k++];
					drawMapLine(g, x1, y1, x2, y2);
					drawMapLine(g, x1 - 1, y1, x2 - 1, y2);
					drawMapLine(g, x1 + 1, y1, x2 + 1, y2);
					drawMapLine(g, x1, y1 - 1, x2, y2 - 1);
					drawMapLine(g, x1, y1 + 1, x2, y2 + 1);
					break;
				case 1:

					int x = routeOutline[k++];
					int y = routeOutline[k++];
					int diam1 = routeOutline[k++] * scaleNum / scaleDen;
					int diam2 = routeOutline[k++] * scaleNum / scaleDen;
					x = toScreenX(x);
					y = toScreenY(y);

					int start = routeOutline[k++];

					int angle = routeOutline[k++];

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
		if (infoText != null) {
			g.setClip(viewLeft, viewTop, screenWidth(), barHeight);
			g.setColor(0xEEEEEE);
			g.fillRect(viewLeft, viewTop, screenWidth(), barHeight);
			currentFont = regularFont;
			currentFont.setColor(g, 0);
			// infoTextWidth is the text width and infoScroll the scroll offset. If the text fits, it is drawn once.
			// Otherwise it is drawn twice near the wrap point so the scrolling looks continuous.
			if (infoTextWidth <= viewWidth)
				currentFont.drawString(g, infoText, 0, viewTop);
			else if (infoScroll > viewWidth)
				currentFont.drawString(g, infoText, infoScroll - infoTextWidth, viewTop);
			else {
				currentFont.drawString(g, infoText, infoScroll - infoTextWidth, viewTop);
				currentFont.drawString(g, infoText, infoScroll, viewTop);
			}
		}

		if (mapMode != 1)
			drawSelection(g);
	}

	public final void handleMapKey(int key) {

		if (key == Canvas.UP) { // up
			if (mapMode != 1 && mapMode != 2)
				selectStationUp();
			else
				pan(0, -1);
		} else if (key == Canvas.DOWN) { // down
			if (mapMode != 1 && mapMode != 2)
				selectStationDown();
			else
				pan(0, 1);
		} else if (key == Canvas.LEFT) { // left
			if (mapMode != 1 && mapMode != 2)
				selectStationLeft();
			else
				pan(-1, 0);
		} else if (key == Canvas.RIGHT) { // right
			if (mapMode != 1 && mapMode != 2)
				selectStationRight();
			else
				pan(1, 0);
		} else if (key == Canvas.FIRE) { // fire
			zoom(-1);
			if (mapMode != 1)
				centreOnSelection();
		} else
			return;

		if (mapMode != 1) {
			setInfoText(stationNames[lineStations[mapLine][mapStation]]
					+ " (" + lineTitles[lineOf(lineStations[mapLine][mapStation])]
					+ ") ");
		} else
			setInfoText(null);

		redrawMap();

	}

	public final void pan(int x, int y) {

		scrollX += x * panStepX;
		scrollY += y * panStepY;
		int w = scaleDen * screenWidth() / 2 / scaleNum;
		int hh = scaleDen * screenHeight() / 2 / scaleNum;
		if (scrollX < -w)
			scrollX = -w;
		if (scrollY < -hh)
			scrollY = -hh;
		if (scrollX > mapWidth - scaleDen * viewWidth / 2 / scaleNum)
			scrollX = mapWidth - scaleDen * viewWidth / 2 / scaleNum;
		if (scrollY > mapHeight - scaleDen * viewHeight / 2 / scaleNum)
			scrollY = mapHeight - scaleDen * viewHeight / 2 / scaleNum;
		if (mapMode == 2)
			selectCentreStation();
		fullRedraw = true;

	}

	public final void zoom(int direction) {

		if (direction == 1) {
			if (scaleLevel + 1 < scaleNums.length)
				scaleLevel++;
		} else if (direction == -1) {
			if (scaleLevel != 0)
				scaleLevel--;
		}

		scaleNum = scaleNums[scaleLevel];
		scaleDen = scaleDens[scaleLevel];

		fullRedraw = true;
	}

	public final void drawSelection(Graphics g) {
		if (blinkOn) {
			int size = stationSizes[scaleLevel] + 4;

			g.setClip(0, 0, screenWidth(), screenHeight());
			g.setColor(selectionColor);
			int x = toScreenX(stationX[mapLine][mapStation]);
			int y = toScreenY(stationY[mapLine][mapStation]);

			g.fillArc(x - size / 2, y - size / 2, size, size, 0, 360);
			g.setColor(selectionColor != 0xFF0506 ? 0xFF0000 : 0x0000FF);
			int dot = size / 3;
			if (dot < 2)
				dot = 2;
			g.fillArc(x - dot / 2, y - dot / 2, dot, dot, 0, 360);

		}
	}

	/**
	 * Centres the view on the selected station. The view size in map units is the screen area
	 * scaled by scaleDen/scaleNum.
	 */
	public final void centreOnSelection() {
		int w = viewWidth * scaleDen / scaleNum;
		int hh = viewHeight * scaleDen / scaleNum;
		scrollX = stationX[mapLine][mapStation] - w / 2;
		scrollY = stationY[mapLine][mapStation] - hh / 2;

		fullRedraw = true;
	}

	public final void selectStation(int line, int st) {
		mapLine = line;
		mapStation = st;
		// Recentres only in mode 3, and only when isStationVisible is false for the new selection.
		if (!isStationVisible(mapLine, mapStation) && mapMode == 3)
			centreOnSelection();
		selectionColor = lineColors[line];
	}

	public final boolean selectStationUp() {

		fullRedraw = true;

		int curX = stationX[mapLine][mapStation];
		int curY = stationY[mapLine][mapStation];
		int best = 999999999;
		int bestLine = -1;
		int bestStation = -1;

		for (int line = 0; line < lineTitles.length; line++) {
			if (mapMode != 3 || line == mapLine)
				for (int st = 0; st < lineStations[line].length; st++) {
					int x = stationX[line][st];
					int y = stationY[line][st];
					if (y < curY) {
						int d1 = (x - curX) * (x - curX)
								+ (y - curY) * (y - curY);
						if (d1 < best) {
							best = d1;
							bestLine = line;
							bestStation = st;
						}
					}
				}
		}

		if (bestLine >= 0 && bestStation >= 0) {
			selectStation(bestLine, bestStation);
			return true;
		} else
			return false;
	}

	public final boolean selectStationDown() {

		fullRedraw = true;

		int curX = stationX[mapLine][mapStation];
		int curY = stationY[mapLine][mapStation];
		int best = 999999999;
		int bestLine = -1;
		int bestStation = -1;

		for (int line = 0; line < lineTitles.length; line++) {
			if (mapMode != 3 || line == mapLine)
				for (int st = 0; st < lineStations[line].length; st++) {
					int x = stationX[line][st];
					int y = stationY[line][st];
					if (y > curY) {
						int d1 = (x - curX) * (x - curX)
								+ (y - curY) * (y - curY);
						if (d1 < best) {
							best = d1;
							bestLine = line;
							bestStation = st;
						}
					}
				}
		}

		if (bestLine >= 0 && bestStation >= 0) {
			selectStation(bestLine, bestStation);
			return true;
		} else
			return false;

	}

  public DravoDex()
  {
    DravoDex.instance = this;
    DravoDex.display = Display.getDisplay(this);
    DravoDex.canvas = new _3();
    DravoDex.canvas.setFullScreenMode(true);
    // Without native repeat events, enableRepeatPolling() sets pollHeldKeys. That makes run() poll held keys and keyRepeated
    // ignore its calls, so each key is handled by one path only.
    if (!DravoDex.canvas.hasRepeatEvents()) 
      DravoDex.enableRepeatPolling();    
    DravoDex.heldKeys = new int[10];
    DravoDex.heldKeyTimes = new long[10];
    // This off-screen buffer is the size of the canvas. paint copies it under the overlays in dialogs,
    // and draws into it through bufferGraphics when paintToBuffer is set.
    DravoDex.screenBuffer = Image.createImage(DravoDex.canvas.getWidth(), DravoDex.canvas.getHeight());
    DravoDex.bufferGraphics = DravoDex.screenBuffer.getGraphics();    
    init();
  }

  public final void startApp()
  {
    DravoDex.canvas.setFullScreenMode(true);
    DravoDex.canvas.start();
    DravoDex.display.setCurrent(DravoDex.canvas);    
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
    DravoDex.canvas.running = false;
  }

  public static final int screenWidth()
  {
    return DravoDex.canvas.getWidth();
  }

  public static final int screenHeight()
  {
    return DravoDex.canvas.getHeight();
  }

  // selects the nearest station lying to the left of the current one
  public final boolean selectStationLeft()
  {
    DravoDex.fullRedraw = true;
    int x1 = DravoDex.stationX[DravoDex.mapLine][DravoDex.mapStation];
    int y1 = DravoDex.stationY[DravoDex.mapLine][DravoDex.mapStation];
    int minDist = 999999999;
    int minLine = -1;
    int minStation = -1;
    for (int line = 0; line < DravoDex.lineTitles.length; line++)
      {
        if (DravoDex.mapMode == 3 && line != DravoDex.mapLine)
          continue;
        
        for (int station = 0; station < DravoDex.lineStations[line].length; station++) 
          {
            int x2 = DravoDex.stationX[line][station];
            int y2 = DravoDex.stationY[line][station];

            if (x2 < x1) 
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
        selectStation(minLine, minStation);
        return true;
      }
    return false;
  }
  
  // selects the nearest station lying to the right of the current one
  public final boolean selectStationRight()
  {
    DravoDex.fullRedraw = true;
    int x1 = DravoDex.stationX[DravoDex.mapLine][DravoDex.mapStation];
    int y1 = DravoDex.stationY[DravoDex.mapLine][DravoDex.mapStation];
    int minDist = 999999999;
    int minLine = -1;
    int minStation = -1;
    for (int line = 0; line < DravoDex.lineTitles.length; line++)
      {
        if (DravoDex.mapMode == 3 && line != DravoDex.mapLine)
          continue;
        
        for (int station = 0; station < DravoDex.lineStations[line].length; station++) 
          {
            int x2 = DravoDex.stationX[line][station];
            int y2 = DravoDex.stationY[line][station];

            // Mirror of selectStationLeft: only stations strictly to the right count.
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
        selectStation(minLine, minStation);
        return true;
      }
    return false;
  }

  public final void showMap(int mode)
  {
    DravoDex.fullRedraw = true;
    DravoDex.mapMode = mode;
    centreOnSelection();
    if (DravoDex.mapMode == 1)
        centreOnSelection();
    // Screen 13 of screenWidgets becomes the current screen.
    DravoDex.x = 13;    
    redrawMap();
    pushHistory(0);
  }

  public final void redrawMap()
  {
    DravoDex.fullRedraw = true;
    DravoDex.blinkOn = false;
    renderToBuffer();
    showBuffer();
    DravoDex.fullRedraw = false;
  }

  public final void setInfoText(String text)
  {
    DravoDex.infoText = text;
    DravoDex.infoScroll = 0;
    DravoDex.infoTextWidth = text == null ? 0 : DravoDex.regularFont.stringWidth(text);
    // Text wider than viewWidth gets three trailing spaces, and its width is remeasured including them;
    // infoScroll restarts at 0 and infoTextTime records now().
    if (DravoDex.infoTextWidth > DravoDex.viewWidth) 
      {
        DravoDex.infoText = text + "   ";
        DravoDex.infoTextWidth = DravoDex.regularFont.stringWidth(DravoDex.infoText);
      }
    DravoDex.infoTextTime = now();
  }  
  
  public final void showMapMenu()
  {
    if (dialogCount() != 0)
      return;
    setMenuChoice(DravoDex.scaleMenu, DravoDex.scaleLevel);
    openDialog(DravoDex.mapMenu);
    DravoDex.fullRedraw = true;
  }

  // selects the station closest to the centre of the visible map area
  public final void selectCentreStation()
  {
    // Visible area in map units; a 240 px wide view with scaleDen 1 and scaleNum 2 spans 120 units.
    // Multiplying before dividing keeps the fraction.
    int w = DravoDex.viewWidth * DravoDex.scaleDen / DravoDex.scaleNum;
    int h = DravoDex.viewHeight * DravoDex.scaleDen / DravoDex.scaleNum;
    int minDist = 9999999;
    int bestLine = 0;
    int bestStation = 0;
    int x1 = DravoDex.scrollX + w / 2;
    int y1 = DravoDex.scrollY + h / 2;
    for (int i = 0; i < DravoDex.lineTitles.length; i++) {
      for (int j = 0; j < DravoDex.lineStations[i].length; j++) {
        int dist = (DravoDex.stationX[i][j] - x1) * (DravoDex.stationX[i][j] - x1) + (DravoDex.stationY[i][j] - y1) * (DravoDex.stationY[i][j] - y1);
        if (dist < minDist) {
          minDist = dist;
          bestLine = i;
          bestStation = j;
        }
      }
    }
    selectStation(bestLine, bestStation);
  }

  // whether the station lies inside the visible map area, keeping a margin
  public final boolean isStationVisible(int line, int station)
  {
    int w = DravoDex.viewWidth * DravoDex.scaleDen / DravoDex.scaleNum;
    int h = DravoDex.viewHeight * DravoDex.scaleDen / DravoDex.scaleNum;
    if ((DravoDex.stationX[line][station] <= DravoDex.scrollX + 10) || (DravoDex.stationX[line][station] >= DravoDex.scrollX + w - 10) || (DravoDex.stationY[line][station] <= DravoDex.scrollY + 25) || (DravoDex.stationY[line][station] >= DravoDex.scrollY + h - 10)) {
      return false;
    }
    return true;
  }
  
  public static final int nextColocatedStation()
  {
    final int stationId = DravoDex.lineStations[DravoDex.mapLine][DravoDex.mapStation];
    // A non-negative entry of colocatedNext other than stationId itself replaces it.
    if (colocatedNext[stationId] >= 0 && colocatedNext[stationId] != stationId)
      return colocatedNext[stationId];
    for (int i = 0; i < transferStations.length; i++)
      if (stationId == transferStations[i])
        return transferStations[i];
    return stationId;
  }

  public static final void enableRepeatPolling()
  {
    if (DravoDex.pollHeldKeys)
      return;
    DravoDex.pollHeldKeys = true;
  }

  // bitmap font loaded from a resource; falls back to a system font when one is set
  public final BitmapFont loadFont(final String s)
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
          InputStream stream = DravoDex.openResource(s);
          int size = DravoDex.readShort(stream);
          byte[] data = new byte[size];
          DravoDex.readBytes(stream, data, size);
          DravoDex.closeStream(stream);
          parse(data);
        }

        private final void parse(byte[] bs)
        {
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
          int imageSize = (bs[pos++] & 0xff) + ((bs[pos++] & 0xff) << 8);
          image = DravoDex.createImage(bs, pos, imageSize);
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

        public final int charWidth(char ch)
        {
          if (font != null)
            return font.charWidth(ch);
          int index;
          if ((index = glyphIndex(ch)) >= 0)
            return widths[index] + spacing;
          return spacing;
        }

        public final int getHeight()
        {
          if (font != null)
            return font.getHeight();
          return height;
        }

        public final int stringWidth(String s)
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

        public final void drawString(Graphics graphics, String s, int x, int y)
        {
          int startX = x;
          if (font != null)
            {
              graphics.setFont(font);
              graphics.drawString(s, x, y, 20);
              return;
            }
          for (int k = 0; k < s.length(); k++)
            x += drawChar(graphics, x, y, s.charAt(k));
          if (underlined)
            {
              graphics.setColor(currentColor);
              graphics.setStrokeStyle(Graphics.SOLID);
              graphics.drawLine(startX, y + underlineOffset, x, y + underlineOffset);
            }
        }

        public final void drawString(Graphics graphics, String s, int x, int y, int anchor)
        {
          if ((anchor & 2) != 0)
            {
              y -= getHeight() / 2;
              anchor += 14;
            }
          if ((anchor & 1) != 0)
            {
              x -= stringWidth(s) / 2;
              anchor += 3;
            }
          if (font != null)
            {
              graphics.setFont(font);
              graphics.drawString(s, x, y, anchor);
              return;
            }
          if ((anchor & 8) != 0)
            x -= stringWidth(s);
          if ((anchor & 0x20) != 0)
            y -= height;
          int startX = x;
          for (int k = 0; k < s.length(); k++)
            x += drawChar(graphics, x, y, s.charAt(k));
          if (underlined)
            {
              graphics.setColor(currentColor);
              graphics.setStrokeStyle(Graphics.SOLID);
              graphics.drawLine(startX, y + underlineOffset, x, y + underlineOffset);
            }
        }

        // picks or builds a copy of the glyph image recoloured to the given colour
        public final void setColor(Graphics graphics, int color)
        {
          currentColor = color;
          if (font != null)
            {
              graphics.setColor(color);
              return;
            }
          if (tintCount == 0)
            return;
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
          currentTint = nextTint;
          nextTint = (nextTint + 1) % tintCount;
          tintColors[currentTint] = color;
          int size = image.getWidth() * image.getHeight();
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
          int tinted = color | 0xff000000;
          for (int k = 0; k < size; k++)
            {
              if (pixels[k] != glyphColor)
                pixels[k] = pixels[k] & 0xffffff;
              else
                pixels[k] = tinted;
            }
          tintedImages[currentTint] = DravoDex.createRgbImage(pixels, image.getWidth(), image.getHeight(), true);
        }

        public final void setUnderlined(boolean underline)
        {
          if (font != null && font.isUnderlined() != underline)
            {
              font = underline ? Font.getFont(font.getFace(), font.getStyle() + Font.STYLE_UNDERLINED, font.getSize())
                               : Font.getFont(font.getFace(), font.getStyle() - Font.STYLE_UNDERLINED, font.getSize());
              return;
            }
          underlined = underline;
        }
      };
  }

  public static final int fontHeight(BitmapFont font)
  {
    return font.getHeight();
  }
  
  public final class _3 extends Canvas 
    implements Runnable, CommandListener {

	public boolean running;
	
	private final DravoDex midlet;
	
	public _3() {
		this.midlet = DravoDex.this;
		
		this.running = false;
	}
	
	public final void start() {
		// A resumed MIDlet keeps the loop that is still running.
		if (this.running)
			return;
		this.running = true;
		Thread thread = new Thread(this);
		thread.start();
	}
	
	// maps a key code to an action code; 21, 22 and 23 are the program's own codes
	public final int keyToAction(int keyCode)
	  {
	    switch (keyCode)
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
	            int action = getGameAction(keyCode);
	            if (action != 0 && (action < GAME_A || action > GAME_D))
	              {
	                return action;
	              }
	            switch (keyCode)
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
	    long time = System.currentTimeMillis();
	    // Held keys live in the 10 slots of heldKeys, with press or last-repeat times in heldKeyTimes. A 0 marks a
	    // free slot, and an eleventh simultaneous key is not recorded.
	    for (int i = 0; i < 10; i++)
	      {
	        if (DravoDex.heldKeys[i] == 0)
	          {
	            DravoDex.heldKeys[i] = key;
	            DravoDex.heldKeyTimes[i] = time;
	            DravoDex.heldKeyCount++;
	            break;
	          }
	      }
	    // The key is recorded before this check, so release and repeat tracking stay consistent
	    // while keysBlocked blocks handling.
	    if (DravoDex.keysBlocked)
	      return;
	    if (midlet.handleRawKey(key, time))
	      return;
	    int action = keyToAction(key);
	    if (action != 0)
	      if (!DravoDex.dispatchKey(action, time, false))
	        midlet.handleKey(action, time);
	  }
	
	public final void keyReleased(int key)
	  {
	    for (int i = 0; i < 10; i++)
	      {
	        if (DravoDex.heldKeys[i] == key)
	          {
	            DravoDex.heldKeys[i] = 0;
	            DravoDex.heldKeyCount--;
	            break;
	          }
	      }
	    if (DravoDex.keysBlocked)
	      return;
	  }
	
	public final void keyRepeated(int key)
	  {
	    if (DravoDex.pollHeldKeys)
	      return;
	    long time = System.currentTimeMillis();
	    for (int i = 0; i < 10; i++)
	      {
	        if (DravoDex.heldKeys[i] == key)
	          {
	            if (midlet.handleRawKeyHeld(DravoDex.heldKeys[i], time - DravoDex.heldKeyTimes[i]))
	              DravoDex.heldKeyTimes[i] = time;
	            else
	              {
	                int action = keyToAction(DravoDex.heldKeys[i]);
	                if (action != 0 && midlet.handleKeyHeld(action, time - DravoDex.heldKeyTimes[i]))
	                  DravoDex.heldKeyTimes[i] = time;
	              }
	          }
	      }
	  }	
	
	public final void showNotify() {
	}
	
	public final void hideNotify() {
	}

	public final void commandAction(Command command, Displayable displayable) {
		DravoDex.editedWidget.handleCommand(command, displayable);
	}
	
	public final void paint(Graphics graphics) {
		// Overlays in dialogs are drawn over the saved frame in stack order; only the last one gets
		// the focus flag.
		if (DravoDex.dialogs.size() > 0) {
			graphics.drawImage(screenBuffer, 0, 0, 20);
			for (int i = 0; i < DravoDex.dialogs.size(); i++) {
				((Widget) DravoDex.dialogs.elementAt(i)).draw(graphics, i == DravoDex.dialogs.size() - 1, 0, 0, screenWidth(), screenHeight());
			}
			return;
		}
		// paintFromBuffer requests a one-time redraw straight from the buffer.
		if (DravoDex.paintFromBuffer) {
			graphics.drawImage(screenBuffer, 0, 0, 20);
			DravoDex.paintFromBuffer = false;
			return;
		}
		// With paintToBuffer set, the screen is rendered into the buffer rather than the display, refreshing
		// the saved frame; the flag is then cleared.
		if (DravoDex.paintToBuffer) {
			this.midlet.paintScreen(DravoDex.bufferGraphics);
		} else {
			this.midlet.paintScreen(graphics);
		}
		if (DravoDex.paintToBuffer) {
			for (int i = 0; i < screenWidgets[x].size(); i++) {
				((Widget) screenWidgets[x].elementAt(i)).draw(bufferGraphics, focusIndex[x] == i, 0, 0, screenWidth(), screenHeight());
			}
		} else {
			for (int i = 0; i < screenWidgets[x].size(); i++) {
				((Widget) screenWidgets[x].elementAt(i)).draw(graphics, focusIndex[x] == i, 0, 0, screenWidth(), screenHeight());
			}
		}
		if (DravoDex.paintToBuffer)
			DravoDex.paintToBuffer = false;
	}
	
	public final void run() {		
		while(running) {
			long start = System.currentTimeMillis();
			// without native key repeat, held keys are polled here
			if(DravoDex.pollHeldKeys) {
				for(int slot = 0; slot < 10; slot++) {
					int key = DravoDex.heldKeys[slot];
					if(key != 0) {
						if(midlet.handleRawKeyHeld(key, start - DravoDex.heldKeyTimes[slot]))
							DravoDex.heldKeyTimes[slot] = start;
						else {
							int action = keyToAction(key);
							if(action != 0 && midlet.handleKeyHeld(action, start - DravoDex.heldKeyTimes[slot]))
								DravoDex.heldKeyTimes[slot] = start;
						}
					}
				}
			}
			long keysTime = System.currentTimeMillis() - start;
			long paintStart = System.currentTimeMillis();
			
			int next = -1;
			if(DravoDex.dialogs.size() > 0) {
				for (int i = 0; i < DravoDex.dialogs.size(); i++) {
					int delay = ((Widget)DravoDex.dialogs.elementAt(i)).animate();
					if((delay >= 0) && ((next < 0) || (delay < next))) {
						next = delay;
					}
				}
			} else {
				for(int i = 0; i < screenWidgets[DravoDex.x].size(); i++) {
					int delay = ((Widget) screenWidgets[DravoDex.x].elementAt(i)).animate();
					if(delay >= 0 && (next < 0 || delay < next))
						next = delay;
				}
			}
			// Repainting happens only when repaintNeeded is set; serviceRepaints blocks until paint has
			// finished.
			if(DravoDex.repaintNeeded) {
				DravoDex.canvas.repaint(); DravoDex.canvas.serviceRepaints();
				DravoDex.repaintNeeded = false;
			}
			long paintTime = System.currentTimeMillis() - paintStart;
			if(next < 0)
				DravoDex.sleep(midlet.tick() - keysTime - paintTime);
			else {
				long frame = midlet.tick();
				if(frame < next)
					DravoDex.sleep(frame - keysTime - paintTime);
				else
					DravoDex.sleep(next - keysTime - paintTime);
			}
		}
	}	
}
}
