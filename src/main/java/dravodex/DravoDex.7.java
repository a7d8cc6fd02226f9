package dravodex;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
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
    public static DravoDex$1 z;
    public static int b_9;

    /**
     * Builds a title item (type 9) from the text and flags.
     */
    public final DravoDex$1 a(String s, int i) {
        final DravoDex$1 item = new DravoDex$1();
        item.a(s, i);
        return item;
    }

    /*
     * UI item. The type (a) selects the kind: 1 text, 2 image, 3 panel,
     * 4 editable text, 5 selector, 6 button, 7 scroll bar, 8 scroll list,
     * 9 title, 10 menu list, 11 page.
     */
    public final class DravoDex$1 {
        /**
         * a is the type, e the flag bits, d and c the x and y, and a_2 and b the width and height.
         * a_3 holds lines or children, b_2 images or extras, and a_4 per-type state.
         */
        public byte a;
        public int e;
        public int d;
        public int c;
        public int a_2;
        public int b;
        public Vector a_3;
        public Vector b_2;
        public int[] a_4;

        public final String a() {
            if (a_3.size() > 0) {
                return (String) a_3.elementAt(0);
            }
            return "";
        }

        /**
         * Returns null past the end instead of throwing.
         */
        public final String a(int iIdx) {
            if (a_3.size() > iIdx) {
                return (String) a_3.elementAt(iIdx);
            }
            return null;
        }

        /**
         * Replaces only the first line and lays out again. Width and height are remeasured only
         * where they are 0.
         */
        public final void a(String str) {
            if (a_3.size() > 0) {
                a_3.setElementAt(str, 0);
            } else {
                a_3.addElement(str);
            }
            c();
        }

        public final void b(String str) {
            a_3.addElement(str);
        }

        /**
         * Selectors, buttons and lists can always take focus. Text, images and panels can only
         * with flag 1, and other types never.
         */
        public final boolean a_2() {
            switch (a) {
                case 1:
                case 4:
                    if ((e & 1) != 0) {
                        return true;
                    }
                    return false;
                case 2:
                    if ((e & 1) != 0) {
                        return true;
                    }
                    return false;
                case 3:
                case 11:
                    if ((e & 1) != 0) {
                        return true;
                    }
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
         * Despite the names, this sets colors in a_4. Text uses the two values for both states as
         * text and back color, and panels as normal and selected fill. Lists and titles use them
         * as text and back color.
         */
        public final void a(int iX, int iY) {
            switch (a) {
                case 1:
                case 4:
                    a_4[0] = iX;
                    a_4[1] = iY;
                    a_4[3] = iX;
                    a_4[4] = iY;
                    return;
                case 3:
                case 11:
                    a_4[0] = iX;
                    a_4[1] = iY;
                    return;
                case 8:
                    a_4[0] = iX;
                    a_4[1] = iY;
                    a_4[2] = iX;
                    a_4[3] = iY;
                    return;
                case 9:
                    a_4[0] = iX;
                    a_4[1] = iY;
                    break;
                default:
                    break;
            }
        }

        /**
         * Sets the normal text and back color, then the selected text and back color.
         */
        public final void b(int iX, int iY, int iWidth, int iHeight) {
            switch (a) {
                case 1:
                case 4:
                    a_4[0] = iX;
                    a_4[1] = iY;
                    a_4[3] = iWidth;
                    a_4[4] = iHeight;
                    return;
                case 8:
                    a_4[0] = iX;
                    a_4[1] = iY;
                    a_4[2] = iWidth;
                    a_4[3] = iHeight;
                    break;
                default:
                    break;
            }
        }

        /**
         * Sets the font index into DravoDex.a_9 for both states.
         */
        public final void b(int iIdx) {
            switch (a) {
                case 1:
                case 4:
                    a_4[2] = iIdx;
                    a_4[5] = iIdx;
                    return;
                case 8:
                    a_4[6] = iIdx;
                    a_4[7] = iIdx;
                    return;
                case 9:
                    a_4[2] = iIdx;
                    break;
                default:
                    break;
            }
        }

        // state[7] is a bit field of checked lines
        public final boolean a_3(int iIdx) {
            if (a == 5) {
                if ((a_4[7] >> iIdx & 1) != 0) {
                    return true;
                }
                return false;
            }
            return false;
        }

        public final void a(int iIdx, boolean fChecked) {
            if (a == 5) {
                // Bit i of a_4[7] is line i. A bit is only added or subtracted when it differs
                // from the wanted state, because adding a bit that is already set would carry into
                // the next line's bit.
                final boolean fStat = (a_4[7] >> iIdx & 1) != 0;
                if (fChecked && !fStat) {
                    a_4[7] += 1 << iIdx;
                    return;
                }
                if (!fChecked && fStat) {
                    a_4[7] -= 1 << iIdx;
                }
            }
        }

        public final void c() {
            switch (a) {
                case 1:
                case 4:
                    // Width is measured only when it was given as 0. It becomes the widest line,
                    // plus 8 for the editable frame, and stays 0 when there are no lines.
                    if (a_2 == 0) {
                        int iMaxWidth = 0;
                        for (int i = 0; i < a_3.size(); i++) {
                            final int w;
                            if ((w = DravoDex.a_9[a_4[2]].a((String) a_3.elementAt(i))) > iMaxWidth) {
                                iMaxWidth = w;
                            }
                            a_2 = iMaxWidth;
                            if (a == 4) {
                                a_2 += 8;
                            }
                        }
                    }
                    // Wrapping runs after the width is known, because lines are broken to a_2.
                    a_5();
                    if (b == 0) {
                        int iLinesSize;
                        if ((iLinesSize = a_3.size()) == 0) {
                            iLinesSize = 1;
                        }
                        // When given as 0, height is lines times (DravoDex.a(font) plus the line gap
                        // a_4[7]), with an empty item counted as one line; an editable item adds
                        // 4. For example, 12 + 2 over 3 lines gives 42, or 46 when editable. Flag
                        // 8 halves the height, since only one of two strings is drawn then.
                        b = (DravoDex.a(DravoDex.a_9[a_4[2]]) + a_4[7]) * iLinesSize;
                        if (a == 4) {
                            b += 4;
                        }
                        if ((e & 8) != 0) {
                            b /= 2;
                            return;
                        }
                    }
                    break;
                case 3:
                case 11:
                    // a_4[8] and a_4[9] become the content width and height: the furthest right
                    // and bottom edges of any child, measured after each child lays itself out.
                    a_4[8] = 0;
                    a_4[9] = 0;
                    for (int i = 0; i < a_3.size(); i++) {
                        final DravoDex$1 item = a_6(i);
                        item.c();
                        if (item.d + item.a_2 >= a_4[8]) {
                            a_4[8] = item.d + item.a_2;
                        }
                        if (item.c + item.b >= a_4[9]) {
                            a_4[9] = item.c + item.b;
                        }
                    }
                    // Children are ordered by y, then by x, so index order follows reading order.
                    // The visible range a_4[5]..a_4[6] and focus navigation rely on this order.
                    // Removing the minimum and reinserting it at i keeps the other children in
                    // their relative order.
                    for (int i = 0; i < a_3.size(); i++) {
                        // find min position of item
                        int iMinIdx = -1;
                        DravoDex$1 minItem = (DravoDex$1) a_3.elementAt(i);
                        for (int j = i + 1; j < a_3.size(); j++) {
                            final DravoDex$1 item = (DravoDex$1) a_3.elementAt(j);
                            if (item.c < minItem.c || item.c == minItem.c && item.d < minItem.d) {
                                iMinIdx = j;
                                minItem = item;
                            }
                        }
                        // swap minimal position with i position
                        if (iMinIdx > 0) {
                            a_3.removeElementAt(iMinIdx);
                            a_3.insertElementAt(minItem, i);
                        }
                    }
                    // set visible elements
                    if ((e & 2) != 0) {
                        // Flag 2 scrolls vertically. It adds 15 pixels of slack below the content,
                        // and a_4[11], the scroll step, is a twelfth of DravoDex.a_26().
                        a_4[9] += 15;
                        a_4[11] = DravoDex.a_26() / 12;
                        b_3();
                    } else if ((e & 4) == 0) {
                        // Without flag 2 or 4, every child counts as visible and the first
                        // focusable child takes focus.
                        a_4[5] = 0;
                        a_4[6] = a_3.size() - 1;
                        a_7(-1);
                        for (int i = 0; i < a_3.size(); i++) {
                            if (a_6(i).a_2()) {
                                a_7(i);
                                break;
                            }
                        }
                    } else {
                        // Flag 4 scrolls horizontally with 10 pixels of slack, and a_4[10] is a
                        // tenth of DravoDex.b_9().
                        a_4[8] += 10;
                        a_4[10] = DravoDex.b_9() / 10;
                        b_3();
                    }
                    // select the first focusable visible item
                    if (a_4[5] >= 0) {
                        for (int i = a_4[5]; i <= a_4[6]; i++) {
                            if (a_6(i).a_2()) {
                                a_7(i);
                                break;
                            }
                        }
                    }
                    // layout item as page
                    if (a == 11) {
                        // a_4[12] holds Graphics anchor bits. RIGHT (8) or HCENTER (1) moves x
                        // left by the full or half width, and BOTTOM (0x20) or VCENTER (2) moves y
                        // up by the full or half height. The bits are cleared afterwards so a
                        // second layout pass does not shift the page again.
                        final int iFlg;
                        if (((iFlg = a_4[12]) & 8) != 0) {
                            d -= a_2;
                        } else if ((iFlg & 1) != 0) {
                            d -= a_2 / 2;
                        }
                        if ((iFlg & 0x20) != 0) {
                            c -= b;
                        } else if ((iFlg & 2) != 0) {
                            c -= b / 2;
                        }
                        a_4[12] = 0;
                        return;
                    }
                    break;
                case 5: {
                    boolean fAutoWidth = false;
                    if (a_2 == 0) {
                        fAutoWidth = true;
                        for (int i = 0; i < a_3.size(); i++) {
                            final int w;
                            if ((w = DravoDex.a_9[a_4[2]].a((String) a_3.elementAt(i))) > a_2) {
                                a_2 = w;
                            }
                        }
                    }
                    // Flags 1 and 2 stack all lines at DravoDex.a(font) + 2 each. An automatic width
                    // gets 15 more for the mark drawn before the text.
                    if ((e & 3) != 0) {
                        if (b == 0) {
                            b = (DravoDex.a(DravoDex.a_9[a_4[2]]) + 2) * a_3.size();
                        }
                        if (fAutoWidth) {
                            a_2 += 15;
                            return;
                        }
                        break;
                    }
                    // Flag 4 is a one-line drop list. The button is a square b wide, so an
                    // automatic width adds b + 5. For example, a value of 12 gives b = 18 and 23
                    // extra pixels.
                    if ((e & 4) != 0) {
                        if (b == 0) {
                            b = DravoDex.a(DravoDex.a_9[a_4[2]]) + 2 + 4;
                        }
                        if (fAutoWidth) {
                            a_2 += b + 5;
                            return;
                        }
                    }
                    break;
                }
                case 6:
                    // The button pads its label by 10 pixels in width and 6 in height. Its font
                    // index is a_4[1], not a_4[2].
                    if (a_2 == 0) {
                        a_2 = DravoDex.a_9[a_4[1]].a((String) a_3.elementAt(0)) + 10;
                    }
                    if (b == 0) {
                        b = DravoDex.a(DravoDex.a_9[a_4[1]]) + 6;
                        return;
                    }
                    break;
                case 7: {
                    final DravoDex$1 item = (DravoDex$1) a_3.elementAt(0);
                    // Flag 1 makes the bar vertical, 6 wide and as high as the scrolled item.
                    // Otherwise it is horizontal, 6 high and as wide as the item.
                    if (a_2 == 0) {
                        if ((e & 1) != 0) {
                            a_2 = 6;
                        } else {
                            a_2 = item.a_2;
                        }
                    }
                    if (b == 0) {
                        if ((e & 1) != 0) {
                            b = item.b;
                        } else {
                            b = 6;
                        }
                    }
                    // light and dark shades of the block color
                    final int blue = a_4[0] & 0xff;
                    final int green = a_4[0] >> 8 & 0xff;
                    final int red = a_4[0] >> 16 & 0xff;
                    // Each channel is scaled by 1.6 and capped at 255. a_4[2] is that light shade
                    // and a_4[3] is half of it. For example, channel 100 gives 160 and 80, while
                    // 200 caps at 255 and gives 127.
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
                    // four lightening steps of the background color
                    int bkgBlue = a_4[1] & 0xff;
                    int bkgGreen = a_4[1] >> 8 & 0xff;
                    int bkgRed = a_4[1] >> 16 & 0xff;
                    // a_4[4] is the background itself, and a_4[5] to a_4[7] each scale the
                    // previous step by 1.6, capped at 255 and rounded down. For example, a channel
                    // of 50 gives 50, 80, 128 and 204.
                    for (int step = 0; step < 4; step++) {
                        if (step > 0) {
                            bkgBlue = 16 * bkgBlue / 10;
                            bkgGreen = 16 * bkgGreen / 10;
                            bkgRed = 16 * bkgRed / 10;
                        }
                        if (bkgBlue > 255) {
                            bkgBlue = 255;
                        }
                        if (bkgGreen > 255) {
                            bkgGreen = 255;
                        }
                        if (bkgRed > 255) {
                            bkgRed = 255;
                        }
                        a_4[4 + step] = bkgBlue + (bkgGreen << 8) + (bkgRed << 16);
                    }
                    // For a list the content height is lines times line height. That line height
                    // must follow the list's own rule: DravoDex.a(font) + 1, or the tallest icon +
                    // 2.
                    if (item.a != 3 && item.a != 11) {
                        if (item.a == 8) {
                            int iLineHeight = DravoDex.a(DravoDex.a_9[item.a_4[6]]) + 1;
                            if (item.a_4[12] + 2 > iLineHeight) {
                                iLineHeight = item.a_4[12] + 2;
                            }
                            final int itemCnt = item.a_3.size() > item.b_2.size() ? item.a_3.size() : item.b_2.size();
                            if (item.b >= itemCnt * iLineHeight) {
                                a_4[8] = 0;
                                return;
                            }
                            // Block length is the track (the bar length less the 2-pixel border)
                            // times the visible share of the content. For example, track 98, view
                            // 100 and content 400 give 24. The length is 0 when everything fits,
                            // and draw reads that as nothing to scroll.
                            a_4[8] = ((e & 1) != 0 ? b - 2 : a_2 - 2) * item.b / (itemCnt * iLineHeight);
                            return;
                        }
                        break;
                    }
                    if (item.b >= item.a_4[9]) {
                        a_4[8] = 0;
                        return;
                    }
                    a_4[8] = ((e & 1) != 0 ? b - 2 : a_2 - 2) * item.b / item.a_4[9];
                    return;
                }
                // a_4[11] and a_4[12] become the widest and tallest icon, skipping nulls. a_4[10]
                // is the line height, and a_4[8] is how many whole lines fit in b.
                case 8: {
                    a_4[11] = 0;
                    a_4[12] = 0;
                    a_4[9] = 0;
                    a_4[5] = 0;
                    for (int i = 0; i < b_2.size(); i++) {
                        final Image img;
                        if ((img = (Image) b_2.elementAt(i)) != null) {
                            if (img.getWidth() > a_4[11]) {
                                a_4[11] = img.getWidth();
                            }
                            if (img.getHeight() > a_4[12]) {
                                a_4[12] = img.getHeight();
                            }
                        }
                    }
                    int hlines = DravoDex.a(DravoDex.a_9[a_4[6]]) + 1;
                    if (a_4[12] + 2 > hlines) {
                        hlines = a_4[12] + 2;
                    }
                    a_4[10] = hlines;
                    a_4[8] = b / hlines;
                    // The overflow of the selected line depends on the icon width, so it is
                    // recomputed after a_4[11] changes.
                    d();
                    break;
                }
                case 9:
                    // Flag 1 places the title 2 pixels from the left and flag 2 places it 2 pixels
                    // from the right of DravoDex.b_9(); flag 4 centres it. With none of these, d is
                    // kept. c is always DravoDex.a_26() minus the title height.
                    a_2 = DravoDex.a_9[a_4[2]].a((String) a_3.elementAt(0));
                    b = DravoDex.a(DravoDex.a_9[a_4[2]]);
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
                    boolean fSelector = false;
                    boolean fExtras = false;
                    // b_2 holds two slots per line: index 2i is a submenu item and 2i + 1 a
                    // Boolean check state, and either may be null. b_2 therefore needs two entries
                    // per line. A line "-" is a separator 6 pixels high.
                    for (int i = 0; i < a_3.size(); i++) {
                        final int tw;
                        if ((tw = DravoDex.a_9[a_4[3]].a((String) a_3.elementAt(i))) > a_2) {
                            a_2 = tw;
                        }
                        if (!((String) a_3.elementAt(i)).equals("-")) {
                            b += DravoDex.a(DravoDex.a_9[a_4[3]]);
                        } else {
                            b += 6;
                        }
                        if (b_2.elementAt(i * 2) != null) {
                            fExtras = true;
                        }
                        if (b_2.elementAt(i * 2 + 1) != null) {
                            fSelector = true;
                        }
                    }
                    // This adds 10 pixels of padding to the width and 6 to the height. A check or
                    // tick column adds 16, and a submenu arrow alone adds 12. For example, widest
                    // text 80 with a submenu gives 102.
                    a_2 += 10;
                    b += 6;
                    if ((e & 1) == 0 && !fSelector) {
                        if (fExtras) {
                            a_2 += 12;
                        }
                    } else {
                        a_2 += 16;
                    }
                    final int iAnchor;
                    // These are the same anchor bits as for pages, taken from a_4[1]. They are
                    // cleared after use, so they apply only to the first layout.
                    if (((iAnchor = a_4[1]) & 8) != 0) {
                        d -= a_2;
                    } else if ((iAnchor & 1) != 0) {
                        d -= a_2 / 2;
                    }
                    if ((iAnchor & 0x20) != 0) {
                        c -= b;
                    } else if ((iAnchor & 2) != 0) {
                        c -= b / 2;
                    }
                    a_4[1] = 0;
                    return;
                }
                default:
                    break;
            }
        }

        /*
         * draw item
         */
        public final void a(Graphics g, boolean fSelected, int iVOfsX, int iVOfsY, int iVWidth, int iVHeight) {
            // Draws within the part of the item that lies inside the visible area given by the
            // last four arguments.
            int tx = d;
            int ty = c;
            int twidth = a_2;
            int theight = b;

            // set clipping to intersection between this item and visible area
            if (tx < iVOfsX) {
                // An edge is clipped only when it passes the visible area. Moving the left edge
                // right by the hidden part also shortens the width by the same amount, so the
                // right edge stays put.
                tx += iVOfsX - d;
                twidth -= iVOfsX - d;
            }
            if (tx + twidth > iVOfsX + iVWidth) {
                twidth = iVOfsX + iVWidth - tx;
            }
            if (ty < iVOfsY) {
                ty += iVOfsY - c;
                theight -= iVOfsY - c;
            }
            if (ty + theight > iVOfsY + iVHeight) {
                theight = iVOfsY + iVHeight - ty;
            }
            g.setClip(tx, ty, twidth, theight);

            switch (a) {
                case 1:
                case 4: {
                    // Layout of a_4 for text: [0] and [1] are text and back color, [2] the font
                    // index, and [3] to [5] the same three for the selected state. [6] holds
                    // anchor bits, [7] the line gap, [8] the first-line indent (TextBox
                    // constraints when editable), and [9] the free space after the last line. A
                    // back color of -1 draws no background.
                    final int textColor;
                    final int backColor;
                    final DravoDex$2 font;
                    if (fSelected) {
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

                    // draw background
                    if (backColor != -1) {
                        g.setColor(backColor);
                        // With flag 0x80 the background follows the text like a run inside a
                        // paragraph. The first line starts a_4[8] in, the last line stops a_4[9]
                        // short, and middle lines fill the full width.
                        if (a == 1 && (e & 0x80) != 0) {
                            final int iFontHeight = DravoDex.a(font);
                            if (a_3.size() == 1) {
                                g.fillRect(d + a_4[8], c, a_2 - a_4[8] - a_4[9], iFontHeight);
                            } else if (a_3.size() == 2) {
                                g.fillRect(d + a_4[8], c, a_2 - a_4[8], iFontHeight);
                                g.fillRect(d, c + b - iFontHeight, a_2 - a_4[9], iFontHeight);
                            } else {
                                g.fillRect(d + a_4[8], c, a_2 - a_4[8], iFontHeight);
                                g.fillRect(d, c + iFontHeight, a_2, b - 2 * iFontHeight);
                                g.fillRect(d, c + b - iFontHeight, a_2 - a_4[9], iFontHeight);
                            }
                        } else {
                            g.fillRect(d, c, a_2, b);
                        }
                    }

                    DravoDex.a_5 = font;

                    // The editable text is drawn inset by 4 and 2 and shrunk by 3 and 1. The same
                    // amounts are added back below before the frame is drawn, and no path returns
                    // in between.
                    if (a == 4) {
                        d += 4;
                        a_2 -= 3;
                        c += 2;
                        b--;
                    }

                    DravoDex.a_5.a(g, textColor);

                    final int iLineHeight = DravoDex.a(font) + a_4[7];

                    final int valign;
                    final int anchor;
                    final int tx2;
                    // Anchors are Graphics constants: 24 is RIGHT|TOP, 17 is HCENTER|TOP and 20 is
                    // LEFT|TOP. a_4[6] also carries the vertical bits, 0x20 for bottom and 2 for
                    // centre.
                    if (((valign = a_4[6]) & 8) != 0) {
                        anchor = 24;
                        tx2 = d + a_2;
                    } else if ((valign & 1) != 0) {
                        anchor = 17;
                        tx2 = d + a_2 / 2;
                    } else {
                        tx2 = d;
                        anchor = 20;
                    }

                    // Flag 8 shows a single string: the second one when selected, the first
                    // otherwise.
                    final int iLines = (e & 8) == 0 ? a_3.size() : 1;

                    // vertical aligning
                    final int ty2;
                    if ((valign & 0x20) != 0) {
                        ty2 = c + b - iLineHeight * iLines;
                    } else if ((valign & 2) != 0) {
                        ty2 = c + (b - iLineHeight * iLines) / 2;
                    } else {
                        ty2 = c;
                    }

                    final boolean fDrawScroll = a == 1 && (e & 0x80) != 0;

                    // draw text
                    if ((e & 8) == 0) {
                        // a_4[8] holds TextField constraints, and 0x10000 is TextField.PASSWORD.
                        // The first line is then shown as one '*' per character.
                        if (a == 4 && (a_4[8] & 0x10000) != 0) {
                            // password text is masked
                            String tstr = "";
                            final int strLen = ((String) a_3.elementAt(0)).length();
                            for (int j = 0; j < strLen; j++) {
                                tstr += '*';
                            }
                            DravoDex.a_5.a(g, tstr, tx2, ty2, anchor);
                        } else {
                            for (int i = 0; i < a_3.size(); i++) {
                                DravoDex.a_5.a(g, (String) a_3.elementAt(i),
                                        fDrawScroll && i == 0 ? tx2 + a_4[8] : tx2, ty2 + i * iLineHeight, anchor);
                            }
                        }
                    } else {
                        DravoDex.a_5.a(g, (String) a_3.elementAt(fSelected ? 1 : 0),
                                fDrawScroll ? tx2 + a_4[8] : tx2, ty2, anchor);
                    }

                    // restore x, y, width, height
                    if (a == 4) {
                        d -= 4;
                        a_2 += 3;
                        c -= 2;
                        b++;
                        g.setColor(DravoDex.i);
                        g.drawRect(d, c, a_2 - 1, b - 1);
                        g.setColor(DravoDex.Q);
                        g.drawLine(d + 1, c + 1, d + a_2 - 2, c + 1);
                        g.drawLine(d + 1, c + 1, d + 1, c + b - 2);
                    }

                    if ((e & 2) != 0 && fSelected) {
                        DravoDex.a(g, d, c, a_2, b, iVOfsX, iVOfsY, iVWidth, iVHeight);
                        return;
                    }
                    break;
                }
                case 2: {
                    final Image img = (Image) b_2.elementAt(0);
                    // Flag 2 treats the image as a two-state grid. It shows the top-left cell when
                    // not selected, and the cell at column a_4[3] - 1 and row a_4[4] - 1 when
                    // selected.
                    if ((e & 2) != 0) {
                        if (!fSelected) {
                            g.drawRegion(img, 0, 0, a_2, b, 0, d, c, 20);
                        } else {
                            g.drawRegion(img, (a_4[3] - 1) * a_2, (a_4[4] - 1) * b, a_2, b, 0, d, c, 20);
                        }
                    } else if ((e & 8) != 0) {
                        // animation frame taken from the image grid
                        g.drawRegion(img, a_4[2] % a_4[3] * a_2, a_4[2] / a_4[3] * b, a_2, b, 0, d, c, 20);
                    } else {
                        g.drawImage(img, d, c, 20);
                    }

                    if ((e & 4) != 0 && fSelected) {
                        DravoDex.a(g, d, c, a_2, b, iVOfsX, iVOfsY, iVWidth, iVHeight);
                        return;
                    }
                    break;
                }
                case 3:
                case 11:
                    // The clip is widened back to the whole panel box, because children draw their
                    // own clipped parts.
                    g.setClip(d, c, a_2, b);

                    // a_4[0] is the normal fill and a_4[1] the selected fill; -1 means no fill.
                    if (fSelected) {
                        if (a_4[1] != -1) {
                            g.setColor(a_4[1]);
                            g.fillRect(d, c, a_2, b);
                        }
                    } else if (a_4[0] != -1) {
                        g.setColor(a_4[0]);
                        g.fillRect(d, c, a_2, b);
                    }

                    // The origin moves so that content point (a_4[3], a_4[4]), the scroll offset,
                    // lands on the panel's top-left corner, and children receive that scrolled
                    // view as their visible area. The translate below must undo this exactly, and
                    // no path returns in between.
                    g.translate(d - a_4[3], c - a_4[4]);

                    if (a_4[5] >= 0) {
                        for (int i = a_4[5]; i <= a_4[6]; i++) {
                            if (i < a_3.size()) {
                                a_6(i).a(g, fSelected && i == a_4[2], a_4[3], a_4[4], a_2, b);
                            }
                        }
                    }

                    g.translate(a_4[3] - d, a_4[4] - c);

                    // page frame with shadow
                    if (a == 11 && (e & 8) == 0) {
                        g.setColor(14540253);
                        g.setClip(d - 1, c - 1, a_2 + 3, b + 3);
                        g.drawLine(d, c, d + a_2 - 1, c);
                        g.drawLine(d, c, d, c + b - 1);
                        g.setColor(3355443);
                        g.drawLine(d, c + b, d + a_2 - 1, c + b);
                        g.drawLine(d + a_2, c + 1, d + a_2, c + b);
                        g.setColor(4473924);
                        g.drawLine(d + 2, c + b + 1, d + a_2, c + b + 1);
                        g.drawLine(d + a_2 + 1, c + 2, d + a_2 + 1, c + b + 1);
                        return;
                    }
                    break;
                case 5: {
                    final int textColor;
                    final int backColor;
                    final DravoDex$2 font;

                    if (fSelected) {
                        textColor = a_4[3];
                        backColor = a_4[4];
                        font = DravoDex.a_9[a_4[5]];
                    } else {
                        textColor = a_4[0];
                        backColor = a_4[1];
                        font = DravoDex.a_9[a_4[2]];
                    }

                    font.a(false);
                    g.setStrokeStyle(Graphics.SOLID);

                    // draw background
                    if (backColor != -1) {
                        g.setColor(backColor);
                        g.fillRect(d, c, a_2, b);
                    }

                    DravoDex.a_5 = font;

                    // Lines share the height evenly, so the selector needs at least one line here.
                    final int iLineHeight = b / a_3.size();

                    // For radio lines, a_4[7] is the chosen line, which gets the dot, and a_4[8]
                    // is the focused line, which gets the frame.
                    if ((e & 1) != 0) {
                        final int radius = DravoDex.a(font) / 2 - 1;
                        for (int i = 0; i < a_3.size(); i++) {
                            g.setColor(DravoDex.i);
                            g.drawArc(d + radius - radius, c + radius + iLineHeight * i - radius, radius * 2,
                                    radius * 2, 0, 360);
                            DravoDex.a_5.a(g, a_4[0]);
                            DravoDex.a_5.a(g, (String) a_3.elementAt(i), d + 2 * radius + 4, c + iLineHeight * i);
                        }

                        g.setColor(textColor);
                        g.fillArc(d + radius - 3, c + radius + iLineHeight * a_4[7] - 3, 6, 6, 0, 360);

                        if (fSelected) {
                            DravoDex.a(g, d, c + iLineHeight * a_4[8], 2 * radius, 2 * radius, iVOfsX, iVOfsY,
                                    iVWidth, iVHeight);
                        }
                        // state[9] tells whether the focused line is outside the visible area
                        if (a_4[8] >= 0) {
                            if (c - radius + iLineHeight * a_4[8] >= iVOfsY
                                    && c + radius + iLineHeight * a_4[8] + iLineHeight <= iVOfsY + iVHeight) {
                                a_4[9] = 0;
                                return;
                            }
                            a_4[9] = 1;
                            return;
                        }
                        break;
                    }
                    if ((e & 2) != 0) {
                        final int boxheight = DravoDex.a(font) - 2;
                        int iInnerRadius = boxheight * 2 / 3;
                        // The inner square is about two thirds of the box and is reduced by one
                        // when that leaves an even margin, so the margin is always odd. For
                        // example, a box of 10 gives 6 with margin 4, so 5 with margin 5, drawn 3
                        // pixels in.
                        if ((boxheight - iInnerRadius) % 2 == 0) {
                            iInnerRadius--;
                        }

                        for (int i = 0; i < a_3.size(); i++) {
                            g.setColor(DravoDex.i);
                            g.drawRect(d, c + iLineHeight * i, boxheight, boxheight);

                            DravoDex.a_5.a(g, a_4[0]);
                            DravoDex.a_5.a(g, (String) a_3.elementAt(i), d + boxheight + 4, c + iLineHeight * i);

                            g.setColor(DravoDex.i);
                            if ((a_4[7] >> i & 1) != 0) {
                                g.setColor(textColor);
                                g.fillRect(d + (boxheight - iInnerRadius) / 2 + 1,
                                        1 + c + iLineHeight * i + (boxheight - iInnerRadius) / 2, iInnerRadius,
                                        iInnerRadius);
                            }
                        }

                        if (fSelected) {
                            DravoDex.a(g, d, c + iLineHeight * a_4[8], boxheight + 1, boxheight + 1, iVOfsX, iVOfsY,
                                    iVWidth, iVHeight);
                        }
                        if (a_4[8] >= 0) {
                            if (c + iLineHeight * a_4[8] >= iVOfsY
                                    && c + boxheight + iLineHeight * a_4[8] + iLineHeight <= iVOfsY + iVHeight) {
                                a_4[9] = 0;
                                return;
                            }
                            a_4[9] = 1;
                            return;
                        }
                        break;
                    }
                    // A drop list shows the current choice a_4[7] left of a square button b wide
                    // at the right end.
                    if ((e & 4) != 0) {
                        g.setColor(DravoDex.Q);
                        g.drawLine(d + 1, c + 1, d + a_2 - b - 1, c + 1);
                        g.drawLine(d + 1, c + 1, d + 1, c + b - 2);

                        g.setColor(DravoDex.i);
                        g.drawRect(d, c, a_2 - 1, b - 1);
                        g.drawLine(d + a_2 - b, c, d + a_2 - b, c + b);

                        final int iButtonX = d + a_2 - b + 1;
                        DravoDex.b(g, iButtonX, c + 1, b - 2, b - 2);

                        // The arrow has iOfs rows, each one pixel narrower on each side, centred
                        // in the button. For example, b = 18 gives 5 rows, the top one 9 pixels
                        // wide.
                        final int iOfs = (b - 4) / 3 + 1;
                        final int off = iButtonX + (b - 2 - (2 * iOfs - 1)) / 2;

                        // drop down arrow
                        g.setColor(0);
                        for (int i = 0; i < iOfs; i++) {
                            g.drawLine(off + i, c + iOfs + i, off + 2 * iOfs - 1 - i, c + iOfs + i);
                        }

                        if (fSelected) {
                            DravoDex.a(g, d, c, a_2, b, iVOfsX, iVOfsY, iVWidth, iVHeight);
                        }

                        DravoDex.a_5.a(g, a_4[0]);

                        // The clip stops the text before it reaches the arrow.
                        g.setClip(d, c, off - d - 5, b - 2);
                        DravoDex.a_5.a(g, (String) a_3.elementAt(a_4[7]), d + 4, c + 2);
                        return;
                    }
                    break;
                }
                case 6: {
                    // Layout of a_4 for buttons: [0] and [1] are text color and font index, and
                    // [2] and [3] the same for the selected state.
                    DravoDex.b(g, d + 1, c + 1, a_2 - 2, b - 2);

                    g.setColor(DravoDex.i);
                    g.setStrokeStyle(Graphics.SOLID);
                    g.drawRect(d, c, a_2 - 1, b - 1);

                    final int textColor;
                    final DravoDex$2 font;

                    if (fSelected) {
                        textColor = a_4[2];
                        font = DravoDex.a_9[a_4[3]];
                        font.a((e & 0x20) != 0);
                    } else {
                        textColor = a_4[0];
                        font = DravoDex.a_9[a_4[1]];
                        font.a((e & 0x10) != 0);
                    }

                    DravoDex.a_5 = font;

                    DravoDex.a_5.a(g, textColor);
                    // Anchor 3 is HCENTER|VCENTER, so the label is centred, 2 pixels right of and
                    // 1 below the middle.
                    DravoDex.a_5.a(g, (String) a_3.elementAt(0), d + a_2 / 2 + 2, c + b / 2 + 1, 3);

                    if ((e & 1) != 0 && fSelected) {
                        DravoDex.a(g, d, c, a_2, b, iVOfsX, iVOfsY, iVWidth, iVHeight);
                        return;
                    }
                    break;
                }
                case 7: {
                    final DravoDex$1 item = (DravoDex$1) a_3.elementAt(0);
                    // When nothing scrolls, flag 8 still fills the bar with the scrolled item's
                    // background, a_4[0] for a panel and a_4[1] for a list.
                    if (a_4[8] <= 0) {
                        if ((e & 8) != 0) {
                            if (item.a != 3 && item.a != 11) {
                                if (item.a == 8) {
                                    g.setColor(item.a_4[1]);
                                }
                            } else {
                                g.setColor(item.a_4[0]);
                            }
                            g.fillRect(d, c, a_2, b);
                            return;
                        }
                        break;
                    }

                    g.setColor(DravoDex.l);
                    g.setStrokeStyle(Graphics.SOLID);
                    g.drawRect(d, c, a_2 - 1, b - 1);

                    // draw bar contents
                    if ((e & 4) != 0) {
                        g.setColor(a_4[1]);
                        g.fillRect(d + 1, c + 1, a_2 - 2, b - 3);
                    } else if ((e & 1) != 0) {
                        g.setColor(a_4[4]);
                        g.drawLine(d + 1, c + 1, d + 1, c + b - 2);
                        g.setColor(a_4[5]);
                        g.drawLine(d + 2, c + 1, d + 2, c + b - 2);
                        g.setColor(a_4[6]);
                        g.drawLine(d + 3, c + 1, d + 3, c + b - 2);
                        g.setColor(a_4[7]);
                        g.fillRect(d + 4, c + 1, a_2 - 5, b - 2);
                    } else {
                        g.setColor(a_4[4]);
                        g.drawLine(d + 1, c + 1, d + a_2 - 2, c + 1);
                        g.setColor(a_4[5]);
                        g.drawLine(d + 1, c + 2, d + a_2 - 2, c + 2);
                        g.setColor(a_4[6]);
                        g.drawLine(d + 1, c + 3, d + a_2 - 2, c + 3);
                        g.setColor(a_4[7]);
                        g.fillRect(d + 1, c + 4, a_2 - 2, b - 5);
                    }

                    // draw scroll bar block
                    if ((e & 1) != 0) {
                        int t;
                        if (item.a != 3 && item.a != 11) {
                            // The block offset is the scrolled share of the free track, and for a
                            // list that share uses the selected index a_4[5] times the line
                            // height. This point is reached only with a_4[8] > 0, so the content
                            // exceeds the view and the divisor is positive.
                            final int itemCnt = item.a_3.size() > item.b_2.size() ? item.a_3.size() : item.b_2.size();
                            t = c + item.a_4[10] * item.a_4[5] * (b - 2 - a_4[8]) / (itemCnt * item.a_4[10] - item.b);
                            // align block to border
                            if (++t + a_4[8] > c + b - 2) {
                                t -= t + a_4[8] - (c + b - 2);
                            }
                        } else {
                            // For example, a panel offset of 150 with content 400, view 100, track
                            // 98 and block 24 gives 150 * 74 / 300 = 37, then 1 more to clear the
                            // border. The block is then pulled back so it ends at the inner
                            // border.
                            t = c + item.a_4[4] * (b - 2 - a_4[8]) / (item.a_4[9] - item.b);
                            t++;
                            // align block to border
                            if (t + a_4[8] > c + b - 2) {
                                t -= t + a_4[8] - (c + b - 2);
                            }
                        }

                        g.setColor(a_4[2]);
                        g.drawLine(d + 1, t, d + a_2 - 2, t);
                        g.drawLine(d + 1, t, d + 1, t + a_4[8]);

                        g.setColor(a_4[3]);
                        g.drawLine(d + 1, t + a_4[8], d + a_2 - 2, t + a_4[8]);
                        g.drawLine(d + a_2 - 2, t + 1, d + a_2 - 2, t + a_4[8]);

                        g.setColor(a_4[0]);
                        g.fillRect(d + 2, t + 1, a_2 - 4, a_4[8] - 1);
                        return;
                    }

                    int t;
                    if (item.a != 3 && item.a != 11) {
                        final int itemCnt = item.a_3.size() > item.b_2.size() ? item.a_3.size() : item.b_2.size();
                        t = d + item.a_4[10] * item.a_4[5] * (a_2 - 2 - a_4[8]) / (itemCnt * item.a_4[10] - item.b);
                        // align block to border
                        if (++t + a_4[8] > d + a_2 - 2) {
                            t -= t + a_4[8] - (d + a_2 - 2);
                        }
                    } else {
                        t = d + item.a_4[4] * (a_2 - 2 - a_4[8]) / (item.a_4[9] - item.b);
                        t++;
                        // align block to border
                        if (t + a_4[8] > d + a_2 - 2) {
                            t -= t + a_4[8] - (d + a_2 - 2);
                        }
                    }

                    g.setColor(a_4[2]);
                    g.drawLine(t, c + 1, t, c + b - 2);
                    g.drawLine(t, c + 1, t + a_4[8], c + 1);

                    g.setColor(a_4[3]);
                    g.drawLine(t + a_4[8], c + 2, t + a_4[8], c + b - 2);
                    g.drawLine(t + 1, c + b - 2, t + a_4[8], c + b - 2);

                    g.setColor(a_4[0]);
                    g.fillRect(t + 1, c + 2, a_4[8] - 1, b - 4);
                    return;
                }
                case 8: {
                    // Layout of a_4 for lists: [0] to [3] are text, back, selected text and
                    // selected back colors; [5] is the selected index; [6] and [7] are the normal
                    // and selected font indexes; [8] is the number of lines shown and [9] the
                    // first line shown. [10] is the line height; [11] and [12] are the icon size;
                    // [13] is 1 when the selected line is out of view; [14] is the overflow of the
                    // selected line (-1 when unknown); [15] is its scroll offset.
                    g.setColor(a_4[1]);
                    g.fillRect(d, c, a_2, b);

                    final int itemCnt = a_3.size() > b_2.size() ? a_3.size() : b_2.size();

                    int iOutTextStart = d + 2;
                    if ((e & 4) != 0) {
                        iOutTextStart += a_4[11] + 4;
                    }

                    // Losing focus marks the overflow unknown, which also stops the marquee timer.
                    // Regaining focus recomputes it.
                    if (!fSelected) {
                        a_4[14] = -1;
                    } else if (a_4[14] < 0) {
                        d();
                    }

                    int iLineHeight = DravoDex.a(DravoDex.a_9[a_4[6]]) + 1;

                    a_4[8] = itemCnt;

                    if (a_4[12] + 2 > iLineHeight) {
                        iLineHeight = a_4[12] + 2;
                    }

                    a_4[10] = iLineHeight;

                    boolean leftExtras = false;
                    boolean rightExtras = false;
                    // Flag 2 or 4 puts icons at the left, and flag 8 puts them at the right.
                    if ((e & 6) != 0) {
                        leftExtras = true;
                    } else if ((e & 8) != 0) {
                        rightExtras = true;
                    }

                    // A line may overhang the bottom by at most 2 pixels. The first line past that
                    // ends the loop and stores how many lines fit.
                    for (int i = a_4[9]; i < itemCnt; i++) {
                        final int ffgg;
                        if ((ffgg = c + iLineHeight * (i - a_4[9])) > c + b - iLineHeight + 2) {
                            a_4[8] = i - a_4[9];
                            break;
                        }

                        final int textColor;
                        final DravoDex$2 font;

                        if (i != a_4[5]) {
                            textColor = a_4[0];
                            font = DravoDex.a_9[a_4[6]];
                            font.a((e & 0x10) != 0);
                        } else {
                            textColor = a_4[2];
                            font = DravoDex.a_9[a_4[7]];
                            font.a((e & 0x20) != 0);

                            g.setColor(a_4[3]);
                            if (fSelected) {
                                g.fillRoundRect(d, ffgg, a_2, iLineHeight, 5, 5);
                            } else {
                                g.setStrokeStyle(Graphics.DOTTED);
                                g.drawRoundRect(d + 1, ffgg + 1, a_2 - 2, iLineHeight - 3, 5, 5);
                            }
                            // This is set only while the selected line is drawn, and the key
                            // handler reads it right after a synchronous repaint.
                            a_4[13] = ffgg >= iVOfsY && ffgg + iLineHeight <= iVOfsY + iVHeight ? 0 : 1;
                        }

                        if (i >= 0) {
                            DravoDex.a_5 = font;

                            final String istr;
                            // Both vectors are read at every index up to the longer one's size, so
                            // a_3 and b_2 must be the same length. Null entries are allowed and
                            // skipped.
                            if ((istr = (String) a_3.elementAt(i)) != null) {
                                DravoDex.a_5.a(g, textColor);

                                if (i == a_4[5] && a_4[14] > 0) {
                                    // selected line too long: draw it shifted by the scroll offset
                                    if (leftExtras) {
                                        g.setClip(iOutTextStart, ffgg, a_2 + d - iOutTextStart, b);
                                    } else if (rightExtras) {
                                        g.setClip(iOutTextStart, ffgg, a_2 - a_4[11], b);
                                    }

                                    DravoDex.a_5.a(g, istr, iOutTextStart - a_4[15], ffgg);

                                    // The clip returns to the item's visible box computed at the
                                    // top.
                                    g.setClip(tx, ty, twidth, theight);
                                } else {
                                    DravoDex.a_5.a(g, istr, iOutTextStart, ffgg);
                                }
                            }

                            final Image img;
                            if ((img = (Image) b_2.elementAt(i)) != null) {
                                if (leftExtras) {
                                    g.drawImage(img, d + 2, ffgg, 20);
                                } else if (rightExtras) {
                                    g.drawImage(img, d + a_2 - 2, ffgg, 24);
                                }
                            }
                        }
                    }

                    if (fSelected) {
                        DravoDex.a(g, d, c, a_2, b, iVOfsX, iVOfsY, iVWidth, iVHeight);
                    }
                    break;
                }
                case 9: {
                    final int textColor = a_4[0];
                    final int backColor = a_4[1];

                    final DravoDex$2 font = DravoDex.a_9[a_4[2]];

                    // The current translation is subtracted, so a title inside a scrolled panel is
                    // drawn at fixed screen coordinates. Flag 8 fills the full DravoDex.b_9() width.
                    final int iTransX = g.getTranslateX();
                    final int iTransY = g.getTranslateY();

                    // fill title background
                    if (backColor != -1) {
                        g.setColor(backColor);

                        if ((e & 8) != 0) {
                            g.setClip(-iTransX, c - iTransY, DravoDex.b_9(), b);
                            g.fillRect(-iTransX, c - iTransY, DravoDex.b_9(), b);
                        } else {
                            g.fillRect(d - iTransX, c - iTransY, a_2, b);
                        }
                    }

                    DravoDex.a_5 = font;
                    DravoDex.a_5.a(g, textColor);
                    DravoDex.a_5.a(g, (String) a_3.elementAt(0), d - iTransX, c - iTransY);
                    return;
                }
                case 10: {
                    g.setStrokeStyle(Graphics.SOLID);

                    g.setColor(DravoDex.w);
                    g.fillRect(d, c, a_2, b);

                    g.setColor(DravoDex.a_10);
                    g.drawLine(d, c + b - 1, d + a_2, c + b - 1);
                    g.drawLine(d + a_2 - 1, c, d + a_2 - 1, c + b);

                    g.setColor(DravoDex.G);
                    g.drawLine(d, c, d + a_2, c);
                    g.drawLine(d, c, d, c + b);

                    // Lines start 6 pixels in and 3 down. Each text line advances by
                    // DravoDex.a(font) and each separator by 6, matching the height from c().
                    final int lOff = d + 6;
                    int t = c + 3;

                    for (int i = 0; i < a_3.size(); i++) {
                        final DravoDex$2 font;
                        if (i == a_4[2]) {
                            font = DravoDex.a_9[a_4[4]];
                            g.setColor(DravoDex.D);
                            DravoDex.a(font);
                            g.fillRoundRect(lOff - 3, t, a_2 - 6, DravoDex.a(font), 5, 5);
                        } else {
                            font = DravoDex.a_9[a_4[3]];
                        }

                        font.a(false);
                        DravoDex.a_5 = font;
                        DravoDex.a_5.a(g, a_4[0]);

                        final String istr;
                        if (!(istr = (String) a_3.elementAt(i)).equals("-")) {
                            DravoDex.a_5.a(g, istr, lOff, t);

                            // A submenu arrow takes precedence over a check box, and a check box
                            // over the tick of flag 1.
                            if (b_2.elementAt(2 * i) != null) {
                                // submenu arrow
                                g.setColor(a_4[0]);
                                final int arrowX = d + a_2 - 5;
                                final int arrowY = t + (DravoDex.a(font) + 1) / 2;
                                // The arrow is a right-pointing triangle, one column per step,
                                // growing by one pixel up and down.
                                for (int j = 0; j < DravoDex.a(font) / 2 - 2; j++) {
                                    g.drawLine(arrowX - j, arrowY - j, arrowX - j, arrowY + j);
                                }
                            } else if (b_2.elementAt(2 * i + 1) != null) {
                                // check box
                                g.setColor(a_4[0]);
                                final int boxSize = DravoDex.a(font) - 4;
                                g.drawRect(d + a_2 - boxSize - 5, t + 1, boxSize, boxSize);
                                if (((Boolean) b_2.elementAt(2 * i + 1)).booleanValue()) {
                                    g.fillRect(d + a_2 - boxSize - 5 + 3, t + 1 + 3, boxSize - 5, boxSize - 5);
                                }
                            } else if ((e & 1) != 0) {
                                // tick mark, drawn bright for the chosen line
                                if (a_4[5] == i) {
                                    g.setColor(a_4[0]);
                                } else {
                                    g.setColor(12380407);
                                }
                                final int markSize = DravoDex.a(font) - 1;
                                g.drawLine(d + a_2 - markSize - 2, t + markSize / 2,
                                        d + a_2 - markSize - 2 + markSize / 3, t + markSize);
                                g.drawLine(d + a_2 - markSize - 2 + markSize / 3, t + markSize, d + a_2 - 3, t);
                            }
                            t += DravoDex.a(font);
                        } else {
                            // separator line
                            g.setColor(DravoDex.G);
                            g.drawLine(lOff, t + 2, d + a_2 - 5, t + 2);
                            g.setColor(DravoDex.a_10);
                            g.drawLine(lOff, t + 3, d + a_2 - 5, t + 3);
                            t += 6;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        /*
         * Returns the milliseconds until the next animation step, or -1 if none.
         */
        public final int a_4() {
            switch (a) {
                case 2:
                    if ((e & 8) != 0) {
                        final long t;
                        // A long value is kept in a_4[5] and a_4[6] as quotient and remainder by
                        // 2147483647, because the state array holds only ints. For example,
                        // 5000000000 is stored as 2 and 705032706. A pair of zeros means no start
                        // time has been stored yet, so the first call stores one and waits a full
                        // delay.
                        if ((t = a_4[5] * 2147483647L + a_4[6]) == 0L) {
                            final long now = DravoDex.b();
                            a_4[5] = (int) (now / 2147483647L);
                            a_4[6] = (int) (now % 2147483647L);
                            return a_4[1];
                        }
                        final long elapsed;
                        // The frame only advances once a_4[1] milliseconds have passed. A negative
                        // delay never advances and makes the returned wait negative, which a panel
                        // treats as no animation.
                        if ((elapsed = DravoDex.a_2(t)) >= a_4[1] && a_4[1] >= 0) {
                            a_4[2]++;
                            // Frames run row by row through the grid and wrap after columns times
                            // rows. With 4 by 2 cells the index goes 0 to 7 and then back to 0.
                            if (a_4[2] >= a_4[3] * a_4[4]) {
                                a_4[2] = 0;
                            }
                            DravoDex.e = true;

                            final long now = DravoDex.b();
                            a_4[5] = (int) (now / 2147483647L);
                            a_4[6] = (int) (now % 2147483647L);
                            return a_4[1];
                        }
                        return (int) (a_4[1] - elapsed);
                    }
                    break;
                case 3:
                case 11: {
                    // Returns the shortest non-negative wait among the visible children, or -1
                    // when none animates. A visible range of -1 skips the loop.
                    int t = -1;
                    for (int i = a_4[5]; i <= a_4[6] && i >= 0; i++) {
                        final int t2;
                        if ((t2 = a_6(i).a_4()) >= 0 && (t < 0 || t2 < t)) {
                            t = t2;
                        }
                    }
                    return t;
                }
                case 8:
                    if (a_4[14] > 0) {
                        final long t;
                        // The marquee timer uses the same two-int split, here in a_4[16] and
                        // a_4[17]. It only runs while a_4[14], the overflow set by d(), is
                        // positive.
                        if ((t = a_4[16] * 2147483647L + a_4[17]) == 0L) {
                            final long now = DravoDex.b();
                            a_4[16] = (int) (now / 2147483647L);
                            a_4[17] = (int) (now % 2147483647L);
                            return 200;
                        }
                        final long elapsed;
                        if ((elapsed = DravoDex.a_2(t)) >= 200L) {
                            // Every 200 ms the selected line moves 5 pixels further left. Once the
                            // offset reaches the overflow minus half the list width, it restarts
                            // at -10, which draws the line 10 pixels right of its rest position.
                            // For example, with overflow 130 and width 120 the offset runs 0, 5
                            // and so on up to 70, then restarts.
                            a_4[15] += 5;
                            if (a_4[15] >= a_4[14] - a_2 / 2) {
                                a_4[15] = -10;
                            }
                            DravoDex.e = true;

                            final long now = DravoDex.b();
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

        /**
         * Returns true when the key was consumed. A false result lets the enclosing panel move
         * focus or scroll. Keys 1, 2, 5, 6 and 8 are the Canvas game actions UP, LEFT, RIGHT, DOWN
         * and FIRE.
         */
        public final boolean a(int iKey, long iTime, DravoDex$1 parent, boolean fSelected) {
            switch (a) {
                case 1:
                case 2:
                case 6:
                    if (iKey == 8) {
                        // FIRE on text, images and buttons passes code 4 with the parent and this
                        // item.
                        DravoDex.this.a(parent, this, 4, iTime);
                    }
                    break;
                case 3:
                case 11:
                    // The focused child sees the key first, and the panel acts only when the child
                    // returns false.
                    if (a_4[2] >= 0 && a_6(a_4[2]).a(iKey, iTime, this, true)) {
                        return true;
                    }
                    switch (iKey) {
                        case 1:
                            // Up first tries to move focus to an item above. Only if none
                            // qualifies does it scroll up by a_4[11], not below 0, recompute the
                            // visible range and pass code 256.
                            if (b(true)) {
                                ((Canvas) DravoDex.a_2).repaint();
                                ((Canvas) DravoDex.a_2).serviceRepaints();
                                return true;
                            }
                            if (a_4[4] > 0) {
                                a_4[4] -= a_4[11];
                                if (a_4[4] < 0) {
                                    a_4[4] = 0;
                                }
                                b_3();
                                DravoDex.this.a(this, null, 256, DravoDex.b());
                                ((Canvas) DravoDex.a_2).repaint();
                                ((Canvas) DravoDex.a_2).serviceRepaints();
                                return true;
                            }
                            return false;
                        case 2:
                            // Left and right move focus backward and forward through the visible
                            // items and always consume the key, even when focus does not change.
                            if (b()) {
                                ((Canvas) DravoDex.a_2).repaint();
                                ((Canvas) DravoDex.a_2).serviceRepaints();
                            }
                            return true;
                        case 5:
                            if (c_2()) {
                                ((Canvas) DravoDex.a_2).repaint();
                                ((Canvas) DravoDex.a_2).serviceRepaints();
                            }
                            return true;
                        case 6:
                            if (a(true)) {
                                ((Canvas) DravoDex.a_2).repaint();
                                ((Canvas) DravoDex.a_2).serviceRepaints();
                                return true;
                            }
                            // Scrolling down stops when the view's bottom reaches the content
                            // height a_4[9], and the last step is shortened to land there. For
                            // example, content 400, height 100, offset 290 and step 30 give offset
                            // 300.
                            if (a_4[4] + b < a_4[9]) {
                                a_4[4] += a_4[11];
                                if (a_4[4] + b > a_4[9]) {
                                    a_4[4] = a_4[9] - b;
                                }
                                b_3();
                                DravoDex.this.a(this, null, 512, DravoDex.b());
                                ((Canvas) DravoDex.a_2).repaint();
                                ((Canvas) DravoDex.a_2).serviceRepaints();
                                return true;
                            }
                            return false;
                        default:
                            return false;
                    }
                case 4:
                    if (iKey == 8) {
                        // The item and its parent are kept in DravoDex.b_3 and DravoDex.K so the
                        // command callback can find them after the screen changes.
                        DravoDex.b_3 = this;
                        DravoDex.K = parent;

                        // create textbox for editable item
                        String strValue = "";
                        // Lines are joined with '\n', so wrapped lines come back to the editor as
                        // separate lines.
                        for (int i = 0; i < a_3.size(); i++) {
                            strValue += (String) a_3.elementAt(i);
                            if (i != a_3.size() - 1) {
                                strValue += '\n';
                            }
                        }

                        int iTypeAndFG = a_4[8];
                        final String strTitle = (String) b_2.elementAt(0);

                        DravoDex.b_3 = this;
                        DravoDex.K = parent;
                        DravoDex.this.a(parent, this, 32, DravoDex.b());

                        // a_4[8] values 10, 11 and 12 open a DateField form for date, time or
                        // both. Any other value goes to TextBox as constraints, with a_4[9] as the
                        // maximum size.
                        if (iTypeAndFG != 10 && iTypeAndFG != 11 && iTypeAndFG != 12) {
                            DravoDex.a_11 = new TextBox(strTitle, strValue, a_4[9], iTypeAndFG);
                            DravoDex.a_11.addCommand(DravoDex.a_12);
                            DravoDex.a_11.addCommand(DravoDex.b_4);
                            DravoDex.a_11.setCommandListener(DravoDex.a_2);
                            DravoDex.a_3.setCurrent(DravoDex.a_11);
                            break;
                        }

                        // date, time and date-time values are edited in a form
                        DravoDex.a_13 = new Form(strTitle);
                        if (iTypeAndFG == 10) {
                            iTypeAndFG = DateField.DATE;
                        } else if (iTypeAndFG == 11) {
                            iTypeAndFG = DateField.TIME;
                        } else if (iTypeAndFG == 12) {
                            iTypeAndFG = DateField.DATE_TIME;
                        }
                        final DateField item2 = new DateField(strTitle, iTypeAndFG);

                        final String value = a_3.size() > 0 ? (String) a_3.elementAt(0) : "";
                        final Date date = new Date();

                        // A helper result of 0 leaves the field at the current time. In the
                        // combined form, a failure of either part, or an exception, sets the time
                        // to 0, and a value without a space leaves the field unset.
                        if (value != null && value != "") {
                            // parse date from string
                            if (iTypeAndFG == DateField.DATE) {
                                final long l;
                                if ((l = DravoDex.a(value)) != 0L) {
                                    date.setTime(l);
                                }
                                item2.setDate(date);
                            } else if (iTypeAndFG == DateField.TIME) {
                                final long l;
                                if ((l = DravoDex.b(value)) != 0L) {
                                    date.setTime(l);
                                }
                                item2.setDate(date);
                            } else {
                                final int iSpc;
                                if (iTypeAndFG == DateField.DATE_TIME && (iSpc = value.indexOf(' ')) >= 0) {
                                    long l;
                                    try {
                                        final String strDate = value.substring(0, iSpc).trim();
                                        final String strTime = value.substring(iSpc).trim();
                                        final long lDate = DravoDex.a(strDate);
                                        final long lTime = DravoDex.b(strTime);
                                        if (lDate != 0L && lTime != 0L) {
                                            l = lDate + lTime;
                                        } else {
                                            l = 0L;
                                        }
                                    } catch (Exception ex) {
                                        l = 0L;
                                    }
                                    date.setTime(l);
                                    item2.setDate(date);
                                }
                            }
                        }
                        DravoDex.a_13.append(item2);

                        DravoDex.a_13.addCommand(DravoDex.a_12);
                        DravoDex.a_13.addCommand(DravoDex.b_4);
                        DravoDex.a_13.setCommandListener(DravoDex.a_2);
                        DravoDex.a_3.setCurrent(DravoDex.a_13);
                    }
                    break;
                case 5:
                    if ((e & 3) != 0) {
                        if (iKey == 1) {
                            // At the first line, up is refused so the parent can move on.
                            if (a_4[8] == 0) {
                                return false;
                            }
                            a_4[8]--;
                            DravoDex.this.a(parent, this, 128, DravoDex.b());
                            ((Canvas) DravoDex.a_2).repaint();
                            ((Canvas) DravoDex.a_2).serviceRepaints();
                            // The repaint is synchronous, so draw has already set a_4[9] for the
                            // new focus line. If that line lies outside the visible area, the move
                            // is undone and false is returned, so the parent panel gets the key
                            // and can scroll.
                            if (a_4[9] != 0) {
                                a_4[8]++;
                                return false;
                            }
                            return true;
                        }
                        if (iKey == 6) {
                            // At the last line, down is refused and the index is clamped to the
                            // last line.
                            if (a_4[8] >= a_3.size() - 1) {
                                a_4[8] = a_3.size() - 1;
                                return false;
                            }
                            a_4[8]++;
                            DravoDex.this.a(parent, this, 128, DravoDex.b());
                            ((Canvas) DravoDex.a_2).repaint();
                            ((Canvas) DravoDex.a_2).serviceRepaints();
                            if (a_4[9] != 0) {
                                a_4[8]--;
                                return false;
                            }
                            return true;
                        }
                        if (iKey == 8) {
                            // FIRE makes the focused line the chosen one with flag 1, and flips
                            // its bit for check boxes.
                            if ((e & 1) != 0) {
                                a_4[7] = a_4[8];
                            } else {
                                a(a_4[8], !a_3(a_4[8]));
                            }
                            ((Canvas) DravoDex.a_2).repaint();
                            ((Canvas) DravoDex.a_2).serviceRepaints();
                            return true;
                        }
                        if (iKey == 2) {
                            a_4[8] = 0;
                            break;
                        }
                        if (iKey == 5) {
                            a_4[8] = a_3.size() - 1;
                        }
                        break;
                    }
                    if ((e & 4) != 0 && iKey == 8) {
                        // The choices open in an IMPLICIT List whose select command is
                        // DravoDex.a_12. Icons are used only when b_2 has at least one entry per
                        // choice.
                        DravoDex.this.a(parent, this, 32, DravoDex.b());

                        // create list box for droplist
                        DravoDex.a_14 = new List("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435", List.IMPLICIT);
                        DravoDex.b_3 = this;
                        DravoDex.K = parent;
                        for (int i = 0; i < a_3.size(); i++) {
                            DravoDex.a_14.append((String) a_3.elementAt(i),
                                    b_2.size() >= a_3.size() ? (Image) b_2.elementAt(i) : null);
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
                    final int iLastIdx = (a_3.size() > b_2.size() ? a_3.size() : b_2.size()) - 1;
                    if (iKey == 8) {
                        DravoDex.this.a(parent, this, 4, iTime);
                        break;
                    }
                    if (iKey == 1) {
                        // At the top, up is refused unless flag 0x40 is set, which passes the last
                        // index to DravoDex.this.a.
                        if (a_4[5] == 0) {
                            if ((e & 0x40) == 0) {
                                return false;
                            }
                            DravoDex.this.a(this, iLastIdx);
                        } else {
                            a_4[5]--;
                        }
                        // The first shown line follows the selection upward.
                        if (a_4[9] > a_4[5]) {
                            a_4[9]--;
                        }
                        DravoDex.this.a(parent, this, 128, DravoDex.b());

                        d();
                        ((Canvas) DravoDex.a_2).repaint();
                        ((Canvas) DravoDex.a_2).serviceRepaints();

                        // As with selectors, the synchronous repaint has just set a_4[13]. A
                        // selected line outside the view undoes the move and returns false so the
                        // parent can scroll first.
                        if (a_4[13] != 0) {
                            a_4[5]++;
                            d();
                            return false;
                        }
                        return true;
                    }
                    if (iKey == 6) {
                        if (a_4[5] >= iLastIdx) {
                            if ((e & 0x40) == 0) {
                                return false;
                            }
                            DravoDex.this.a(this, 0);
                        } else {
                            a_4[5]++;
                        }
                        // Down moves the first shown line by one when the selection passes the
                        // last shown line. If no lines remain below, false is returned.
                        if (a_4[9] + a_4[8] - 1 < a_4[5]) {
                            if (a_4[8] + a_4[9] > iLastIdx) {
                                return false;
                            }
                            a_4[9]++;
                        }
                        DravoDex.this.a(parent, this, 128, DravoDex.b());

                        d();
                        ((Canvas) DravoDex.a_2).repaint();
                        ((Canvas) DravoDex.a_2).serviceRepaints();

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
                    // The title reacts to key 21, 22 or 23 only when flag 1, 2 or 4 respectively
                    // is set.
                    if (iKey == 21 && (e & 1) != 0 || iKey == 22 && (e & 2) != 0 || iKey == 23 && (e & 4) != 0) {
                        DravoDex.this.a(parent, this, 4, iTime);
                        return true;
                    }
                    break;
                case 10:
                    if (iKey == 1) {
                        // Up and down wrap around and skip separators by repeating the same key.
                        // At least one line must not be "-", or the recursion never ends.
                        if (a_4[2] == 0) {
                            a_4[2] = a_3.size() - 1;
                        } else {
                            a_4[2]--;
                        }

                        // skip separators
                        if (a(a_4[2]).equals("-")) {
                            return a(iKey, iTime, parent, fSelected);
                        }

                        ((Canvas) DravoDex.a_2).repaint();
                        ((Canvas) DravoDex.a_2).serviceRepaints();
                        return true;
                    }
                    if (iKey == 6) {
                        if (a_4[2] == a_3.size() - 1) {
                            a_4[2] = 0;
                        } else {
                            a_4[2]++;
                        }

                        // skip separators
                        if (a(a_4[2]).equals("-")) {
                            return a(iKey, iTime, parent, fSelected);
                        }

                        ((Canvas) DravoDex.a_2).repaint();
                        ((Canvas) DravoDex.a_2).serviceRepaints();
                        return true;
                    }
                    if (iKey == 2) {
                        DravoDex.this.a_9();
                        ((Canvas) DravoDex.a_2).repaint();
                        ((Canvas) DravoDex.a_2).serviceRepaints();
                        return true;
                    }
                    if (iKey == 5) {
                        // open the submenu beside this list
                        final DravoDex$1 item_;
                        if ((item_ = (DravoDex$1) b_2.elementAt(2 * a_4[2])) != null) {
                            item_.c();

                            // The submenu goes 2 pixels right of this list, or 2 pixels from the
                            // right edge of DravoDex.b_9() when it does not fit there.
                            if (d + a_2 + 2 + item_.a_2 < DravoDex.b_9()) {
                                item_.d = d + a_2 + 2;
                            } else {
                                item_.d = DravoDex.b_9() - 2 - item_.a_2;
                            }

                            // The submenu is centred on the chosen line and kept within 0 and
                            // DravoDex.a_26(). For example, a list at y 40, 120 high with 6 lines,
                            // line 3 and a submenu 60 high gives 40 + 60 - 30 = 70.
                            item_.c = c + b * a_4[2] / a_3.size() - item_.b / 2;

                            if (item_.c < 0) {
                                item_.c = 0;
                            }

                            if (item_.c + item_.b > DravoDex.a_26()) {
                                item_.c = DravoDex.a_26() - item_.b - 2;
                            }

                            DravoDex.this.d(item_);
                            return true;
                        }
                        break;
                    }
                    if (iKey == 8) {
                        // FIRE on a submenu line acts like RIGHT, and on a check line flips its
                        // Boolean. With flag 1 it marks the line chosen; otherwise it passes code
                        // 4 with this list as both arguments.
                        if (b_2.elementAt(a_4[2] * 2) != null) {
                            return a(5, iTime, parent, fSelected);
                        }
                        if (b_2.elementAt(a_4[2] * 2 + 1) != null) {
                            // toggle the check box
                            final Boolean boolValue = (Boolean) b_2.elementAt(a_4[2] * 2 + 1);
                            b_2.setElementAt(new Boolean(!boolValue.booleanValue()), a_4[2] * 2 + 1);
                            ((Canvas) DravoDex.a_2).repaint();
                            ((Canvas) DravoDex.a_2).serviceRepaints();
                            return true;
                        }
                        if ((e & 1) != 0) {
                            a_4[5] = a_4[2];
                            ((Canvas) DravoDex.a_2).repaint();
                            ((Canvas) DravoDex.a_2).serviceRepaints();
                            return true;
                        }
                        DravoDex.this.a(this, this, 4, iTime);
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }

        /**
         * Handles commands from the TextBox, Form or List that this item opened, then returns the
         * display to DravoDex.a_2.
         */
        public final void a(Command cmd, Displayable disp) {
            switch (a) {
                case 4:
                    if (disp.equals(DravoDex.a_11)) {
                        // Any command other than DravoDex.b_4 accepts the edit. The text replaces
                        // all lines and is wrapped again.
                        if (cmd != DravoDex.b_4) {
                            a_3.removeAllElements();
                            a_3.addElement(DravoDex.a_11.getString());
                            a_5();
                            DravoDex.this.a(DravoDex.K, this, 64, DravoDex.b());
                        }
                        DravoDex.a_3.setCurrent(DravoDex.a_2);
                        ((Canvas) DravoDex.a_2).repaint();
                        ((Canvas) DravoDex.a_2).serviceRepaints();
                        return;
                    }
                    if (disp.equals(DravoDex.a_13)) {
                        if (cmd != DravoDex.b_4) {
                            DravoDex.this.a(DravoDex.K, this, 64, DravoDex.b());
                            a_3.removeAllElements();

                            final DateField item2 = (DateField) DravoDex.a_13.get(0);
                            final long time = item2.getDate().getTime();
                            if (item2.getInputMode() == DateField.DATE) {
                                a_3.addElement(DravoDex.b(time));
                            } else if (item2.getInputMode() == DateField.TIME) {
                                a_3.addElement(DravoDex.a_3(time));
                            } else {
                                // DATE_TIME
                                final Calendar cal = Calendar.getInstance();
                                cal.setTime(new Date(time));
                                final long diffTime = time - DravoDex.a("" + cal.get(Calendar.DAY_OF_MONTH) + "."
                                        + cal.get(Calendar.MONTH) + "." + cal.get(Calendar.YEAR));
                                a_3.addElement(DravoDex.b(time - diffTime) + " " + DravoDex.a_3(diffTime));
                            }
                        }
                        DravoDex.a_3.setCurrent(DravoDex.a_2);
                        ((Canvas) DravoDex.a_2).repaint();
                        ((Canvas) DravoDex.a_2).serviceRepaints();
                        return;
                    }
                    break;
                case 5:
                    if ((e & 4) != 0) {
                        // DravoDex.a_12 stores the chosen index in a_4[7], and DravoDex.b_4 leaves it
                        // unchanged.
                        if (cmd.equals(DravoDex.a_12)) {
                            a_4[7] = DravoDex.a_14.getSelectedIndex();
                            DravoDex.this.a(DravoDex.K, this, 64, DravoDex.b());
                            DravoDex.a_3.setCurrent(DravoDex.a_2);
                            ((Canvas) DravoDex.a_2).repaint();
                            ((Canvas) DravoDex.a_2).serviceRepaints();
                        }
                        if (cmd.equals(DravoDex.b_4)) {
                            DravoDex.a_3.setCurrent(DravoDex.a_2);
                            ((Canvas) DravoDex.a_2).repaint();
                            ((Canvas) DravoDex.a_2).serviceRepaints();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        public final void a(int iX, int iY, int iWidth, int iHeight, String str, int iFlags) {
            // Text item: a_4[1] and a_4[4] at -1 mean no background in either state.
            a = 1;
            a_4 = new int[10];
            e = iFlags;
            a_3 = new Vector();
            a_3.addElement(str);
            d = iX;
            c = iY;
            a_2 = iWidth;
            b = iHeight;
            a_4[1] = -1;
            a_4[4] = -1;
        }

        // wraps the lines to the item width
        public final void a_5() {
            // Flag 0x40 keeps the lines exactly as given.
            if ((e & 0x40) != 0) {
                return;
            }

            // The editable frame takes 7 pixels of width, so lines are wrapped 7 narrower and the
            // width is restored afterwards.
            if (a == 4) {
                a_2 -= 7;
            }

            final Vector newlines = new Vector();
            final String space = "| ";
            final String noSpace = "|";
            final DravoDex$2 font = DravoDex.a_9[a_4[2]];

            final boolean fScroll = a == 1 && (e & 0x80) != 0;

            for (int j = 0; j < a_3.size(); j++) {
                String src = (String) a_3.elementAt(j);

                if ((e & 4) != 0) {
                    src = DravoDex.a(src, '|');
                }

                // With flag 0x80 the first line has a_4[8] pixels less room, matching its indent
                // when drawn.
                if (fScroll && j == 0) {
                    DravoDex.a(src, newlines, a_2, a_2 - a_4[8], space, font);
                } else {
                    DravoDex.a(src, newlines, a_2, 0, space, font);
                }
            }

            if (a == 4) {
                a_2 += 7;
            }

            // set new processed lines
            a_3 = newlines;

            for (int i = 0; i < a_3.size(); i++) {
                a_3.setElementAt(DravoDex.a((String) a_3.elementAt(i), noSpace), i);
            }

            // a_4[9] is the space left after the last line, and on a single line the indent counts
            // against it too. For example, width 100, indent 20 and a line 50 wide give 30. The
            // value is never below 0, and at least one line must remain after wrapping.
            if (fScroll) {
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

        public final void a(int iX, int iY, int iWidth, int iHeight, Image img, int iFlags) {
            // The cell size sets the frame counts across and down, so width and height must not be
            // 0.
            a = 2;
            a_4 = new int[7];
            e = iFlags;
            b_2 = new Vector();
            b_2.addElement(img);
            d = iX;
            c = iY;
            a_2 = iWidth;
            b = iHeight;
            // number of frames across and down the image
            a_4[3] = img.getWidth() / a_2;
            a_4[4] = img.getHeight() / b;
        }

        public final void d(int iDelay) {
            switch (a) {
                case 2:
                    a_4[1] = iDelay;
                    break;
                default:
                    break;
            }
        }

        /**
         * Frames are numbered row by row. With 4 columns, frame 6 is column 2, row 1.
         */
        public final void c(int iFrame) {
            switch (a) {
                case 2:
                    a_4[2] = iFrame;
                    break;
                default:
                    break;
            }
        }

        /**
         * Panel: -1 fills mean no fill in either state.
         */
        public final void c(int iX, int iY, int iWidth, int iHeight, int iFlags) {
            a = 3;
            d = iX;
            c = iY;
            a_2 = iWidth;
            b = iHeight;
            e = iFlags;
            a_3 = new Vector();
            a_4 = new int[12];
            a_4[0] = -1;
            a_4[1] = -1;
        }

        public final void a(DravoDex$1 item) {
            a_3.addElement(item);
        }

        /**
         * Moves focus to the next focusable visible item, wrapping once to the start of the range.
         * The wrap sets focus to a_4[5] - 1, so the recursive call cannot wrap again. If it finds
         * nothing, focus is cleared and false is returned.
         */
        public final boolean c_2() {
            if (a_4[5] < 0) {
                return false;
            }

            int i = a_4[2];
            do {
                i++;
            } while (i <= a_4[6] && !a_6(i).a_2());

            if (i <= a_4[6] && a_6(i).a_2()) {
                a_7(i);
            } else if (a_4[2] > a_4[5]) {
                // wrap around to the first visible item
                a_7(a_4[5] - 1);
                return c_2();
            }

            if (a_4[2] < a_4[5]) {
                a_7(-1);
                return false;
            }

            return true;
        }

        /**
         * This is the mirror of c_2(): it moves to the previous focusable item, wraps once to the
         * end, and clears focus when nothing qualifies.
         */
        public final boolean b() {
            if (a_4[5] < 0) {
                return false;
            }

            int i = a_4[2];
            do {
                i--;
            } while (i >= a_4[5] && !a_6(i).a_2());

            if (i >= a_4[5] && a_6(i).a_2()) {
                a_7(i);
            } else if (a_4[2] < a_4[6]) {
                // wrap around to the last visible item
                a_7(a_4[6] + 1);
                return b();
            }

            if (a_4[2] > a_4[6]) {
                a_7(-1);
                return false;
            }

            return true;
        }

        /**
         * Moves focus down. It first takes the smallest y step to a focusable item that starts
         * below the current one's bottom and shows enough inside the view. Among items at exactly
         * that step, it picks the one whose centre is closest horizontally. With no focus, it
         * takes the first focusable item inside the view.
         */
        public final boolean a(boolean fSelect) {
            if (a_4[5] < 0) {
                return false;
            }

            final int current;
            if ((current = a_4[2]) < 0) {
                for (int i = a_4[5]; i <= a_4[6]; i++) {
                    if (a_6(i).a_2() && b_2(i)) {
                        a_7(i);
                        return true;
                    }
                }
                return false;
            }

            final int startIndex = a_4[2];

            // find smallest step (dy) which all items support
            int mindy = a_4[9];
            // The step starts at the content height and dx at the content width, so any real
            // candidate is smaller. A step larger than the view plus the current item is refused
            // so the panel scrolls instead.
            final DravoDex$1 tItem = a_6(current);

            for (int i = current + 1; i <= a_4[6]; i++) {
                final DravoDex$1 item = a_6(i);
                final int dy = item.c - tItem.c;
                // minheight is half the item's height, or half the panel's if that is smaller. An
                // item counts only when more than that lies above the view's bottom.
                final int minheight = item.b < b / 2 ? item.b / 2 : b / 2;
                if (item.a_2() && dy < mindy && item.c >= tItem.c + tItem.b && a_4[4] + b - item.c > minheight) {
                    mindy = dy;
                }
            }

            // no selectable items or no item under current
            if (mindy > b + tItem.b) {
                return false;
            }

            // pick the nearest item horizontally on that line
            int dx = a_4[8];

            // Without fSelect, focus stays put and false is returned.
            for (int i = current + 1; i <= a_4[6]; i++) {
                final DravoDex$1 item = a_6(i);
                final int dx_ = Math.abs(item.d + item.a_2 / 2 - (tItem.d + tItem.a_2 / 2));
                final int minheight = item.b < b / 2 ? item.b / 2 : b / 2;
                if (item.a_2() && item.c - tItem.c == mindy && dx_ < dx && a_4[4] + b - item.c > minheight) {
                    dx = dx_;
                    if (fSelect) {
                        a_7(i);
                    }
                }
            }

            if (a_4[2] != startIndex) {
                return true;
            }
            return false;
        }

        public final boolean b(boolean fSelect) {
            if (a_4[5] < 0) {
                return false;
            }

            final int current;
            if ((current = a_4[2]) < 0) {
                for (int i = a_4[6]; i >= a_4[5]; i--) {
                    if (a_6(i).a_2() && b_2(i)) {
                        a_7(i);
                        return true;
                    }
                }
                return false;
            }

            final int startIndex = a_4[2];

            // find smallest step (dy) which all items support
            int mindy = a_4[9] + 5;
            // Moving up mirrors the downward search. A candidate's top must lie less than
            // minheight above the view's top.
            final DravoDex$1 item = a_6(current);

            for (int i = current - 1; i >= a_4[5]; i--) {
                final DravoDex$1 item_ = a_6(i);
                final int dy = item.c - item_.c;
                final int minheight = item_.b < b / 2 ? item_.b / 2 : b / 2;
                if (item_.a_2() && dy < mindy && item.c >= item_.c + item_.b && a_4[4] - minheight < item_.c) {
                    mindy = dy;
                }
            }

            // no selectable items or no item above current
            if (mindy > b + item.b) {
                return false;
            }

            // pick the nearest item horizontally on that line
            int dx = a_4[8];
            for (int i = current - 1; i >= a_4[5]; i--) {
                final DravoDex$1 item_ = a_6(i);
                final int dx_ = Math.abs(item_.d + item_.a_2 / 2 - (item.d + item.a_2 / 2));
                final int minheight = item_.b < b / 2 ? item_.b / 2 : b / 2;
                if (item_.a_2() && item.c - item_.c == mindy && dx_ < dx && a_4[4] - minheight < item_.c) {
                    dx = dx_;
                    if (fSelect) {
                        a_7(i);
                    }
                }
            }

            if (a_4[2] != startIndex) {
                return true;
            }
            return false;
        }

        public final boolean b_2(int iIdx) {
            final DravoDex$1 item = a_6(iIdx);
            // True when the child's box overlaps the view (a_4[3], a_4[4], a_2, b). Boxes that
            // only touch at an edge do not count.
            if (item.d + item.a_2 > a_4[3] && item.d < a_4[3] + a_2 && item.c + item.b > a_4[4]
                    && item.c < a_4[4] + b) {
                return true;
            }
            return false;
        }

        public final void b_3() {
            // Recomputes the first and last visible child, both -1 when none is visible, and
            // clears focus if the focused child has left the view.
            a_4[5] = -1;
            a_4[6] = -1;

            if (a_3.size() == 0) {
                a_4[2] = -1;
                return;
            }

            if (a_4[2] >= 0 && !b_2(a_4[2])) {
                a_4[2] = -1;
            }

            for (int i = 0; i < a_3.size(); i++) {
                if (b_2(i)) {
                    if (a_4[5] < 0) {
                        a_4[5] = i;
                    }
                    a_4[6] = i;
                }
            }
        }

        public final DravoDex$1 a_6(int index) {
            return (DravoDex$1) a_3.elementAt(index);
        }

        public final void a_7(int index) {
            // if index is not changed
            if (a_4[2] == index) {
                return;
            }

            // Code 2 is passed for the child losing focus and 1 for the one gaining it. Indexes
            // outside the list, such as -1, change the focus without any call.
            if (a_4[2] >= 0 && a_4[2] < a_3.size()) {
                DravoDex.this.a(this, (DravoDex$1) a_3.elementAt(a_4[2]), 2, DravoDex.b());
            }

            a_4[2] = index;

            if (a_4[2] >= 0 && a_4[2] < a_3.size()) {
                DravoDex.this.a(this, (DravoDex$1) a_3.elementAt(a_4[2]), 1, DravoDex.b());
            }
        }

        /**
         * Editable text: a_4[8] is the TextBox constraints, or 10 to 12 for date forms, and a_4[9]
         * is the maximum size. b_2 holds the edit screen title.
         */
        public final void a(int iX, int iY, int iWidth, int iHeight, String str, int iFlags, int iType, int iMaxSize,
                String strTitle) {
            a = 4;
            a_4 = new int[10];
            e = iFlags;
            a_3 = new Vector();
            b_2 = new Vector();
            a_3.addElement(str);
            b_2.addElement(strTitle);
            d = iX;
            c = iY;
            a_2 = iWidth;
            b = iHeight;
            a_4[1] = -1;
            a_4[4] = -286331154;
            a_4[8] = iType;
            a_4[9] = iMaxSize;
        }

        /**
         * Scroll bar: the scrolled item goes in through b(DravoDex$1), and it must be set before c()
         * or draw, which read element 0.
         */
        public final void a(int iX, int iY, int iWidth, int iHeight, int iFlags) {
            a = 7;
            a_4 = new int[9];
            a_3 = new Vector();
            d = iX;
            c = iY;
            a_2 = iWidth;
            b = iHeight;
            e = iFlags;
            a_4[0] = 3355596;
            a_4[1] = 4210757;
        }

        public final void b(DravoDex$1 item) {
            a_3.removeAllElements();
            a_3.addElement(item);
        }

        public final void a(String title, int iFlags) {
            a = 9;
            a_4 = new int[3];
            e = iFlags;
            a_3 = new Vector();
            a_3.addElement(title);
            b_2 = new Vector();
            b_2.addElement(null);
            a_4[1] = -1;
        }

        /**
         * Menu: a_4[1] holds anchor bits that c() uses once and clears.
         */
        public final void a(int iX, int iY, int iFlags, int iAnchor) {
            a = 10;
            a_4 = new int[8];
            a_4[1] = iAnchor;
            d = iX;
            c = iY;
            e = iFlags;
            a_3 = new Vector();
            b_2 = new Vector();
        }

        /**
         * a_4[14] = -1 marks the overflow of the selected line as unknown until d() runs.
         */
        public final void b(int iX, int iY, int iWidth, int iHeight, int iFlags) {
            a = 8;
            a_4 = new int[18];
            d = iX;
            c = iY;
            a_2 = iWidth;
            b = iHeight;
            a_4[1] = 14347252;
            a_4[0] = 0;
            a_4[3] = 11448571;
            a_4[0] = 0;
            a_4[14] = -1;
            e = iFlags;
            a_3 = new Vector();
            b_2 = new Vector();
        }

        // computes how far the selected line overflows the visible width
        public final void d() {
            a_4[15] = 0;

            if (a_4[5] < a_3.size() && a_4[5] >= 0) {
                final String str = (String) a_3.elementAt(a_4[5]);
                // Room for text is the width less the icon column and 4 pixels. A wider line
                // stores its width less that column. For example, text 150, width 120 and icon 16
                // give room 100 and 130 stored.
                final int iAvailWidth = a_2 - a_4[11] - 4;
                if (str != null) {
                    a_4[14] = DravoDex.a_9[a_4[7]].a(str);
                    if (a_4[14] > iAvailWidth) {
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
}
