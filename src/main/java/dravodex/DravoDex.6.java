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
    // application instance
    public static DravoDex a;
    // main canvas, also the command listener of the input screens
    public static _3 a_2;
    public static Display a_3;
    public static boolean b = false;
    public static int[] c;
    public static long[] a_4;
    // font used by the widget currently painting
    public static DravoDex$2 a_5;
    public static Image a_6;
    public static Graphics a_7;
    public static boolean c_2 = false;
    public static boolean d = false;
    public static Vector b_2 = new Vector();
    // fonts, indexed by the font slots of the widgets
    public static DravoDex$2[] a_9;
    // widget colors
    public static int i = 5395029;
    public static int Q = 13225929;
    public static int l = 0;
    public static int w = 3394815;
    public static int G = 13758457;
    public static int a_10 = 6597314;
    public static int D = 39423;
    // set when an animation step needs a repaint
    public static boolean e = false;
    // text input screen
    public static TextBox a_11;
    // widget being edited and its parent
    public static DravoDex$1 b_3;
    public static DravoDex$1 K;
    // OK and cancel commands
    public static Command a_12;
    public static Command b_4;
    // date input screen
    public static Form a_13;
    // choice list screen
    public static List a_14;
    public static DravoDex$1 s;
    public static DravoDex$1 z;
    public static int b_9;

    /* creates a gauge widget */
    public final DravoDex$1 b(int x, int y, int width, int height, int flags) {
        DravoDex$1 gauge = new DravoDex$1();
        gauge.a(x, y, width, height, flags);
        return gauge;
    }

    public final void a(DravoDex$1 gauge, DravoDex$1 content) {
        gauge.b(content);
    }

    /*
     * Generic widget. Type: 1 text, 2 image, 3 container, 4 edit box, 5 choice
     * (radio, check or combo box), 6 button, 7 gauge, 8 list, 9 screen label,
     * 10 popup menu, 11 menu container.
     */
    public class DravoDex$1 {
        // widget type
        public byte a;
        // flags
        public int e;
        // x
        public int d;
        // y
        public int c;
        // width
        public int a_2;
        // height
        public int b;
        // text entries or child widgets
        public Vector a_3;
        // images or extra entries
        public Vector b_2;
        // type specific values
        public int[] a_4;

        /**
         * Returns "" when there is no text, while a(int) returns null for a missing line.
         */
        public final String a() {
            if (a_3.size() > 0) {
                return (String) a_3.elementAt(0);
            }
            return "";
        }

        public final String a(int index) {
            if (a_3.size() > index) {
                return (String) a_3.elementAt(index);
            }
            return null;
        }

        public final void a(String text) {
            if (a_3.size() > 0) {
                a_3.setElementAt(text, 0);
            } else {
                a_3.addElement(text);
            }
            // Relayout after replacing the first line. The width only changes while it is still 0.
            c();
        }

        public final void b(String text) {
            a_3.addElement(text);
        }

        /* can the widget take the focus */
        public final boolean a_2() {
            // Bit 1 of the flags allows focus for text, image, edit and container widgets. Choice,
            // button and list widgets always take focus, and the others never do.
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

        /* colors for the normal and the focused state */
        public final void a(int color, int background) {
            switch (a) {
                case 1:
                case 4:
                    a_4[0] = color;
                    a_4[1] = background;
                    a_4[3] = color;
                    a_4[4] = background;
                    return;
                case 3:
                case 11:
                    a_4[0] = color;
                    a_4[1] = background;
                    return;
                case 8:
                    a_4[0] = color;
                    a_4[1] = background;
                    a_4[2] = color;
                    a_4[3] = background;
                    return;
                case 9:
                    a_4[0] = color;
                    a_4[1] = background;
                    break;
                default:
                    break;
            }
        }

        public final void b(int color, int background, int focusedColor, int focusedBackground) {
            switch (a) {
                case 1:
                case 4:
                    a_4[0] = color;
                    a_4[1] = background;
                    a_4[3] = focusedColor;
                    a_4[4] = focusedBackground;
                    return;
                case 8:
                    a_4[0] = color;
                    a_4[1] = background;
                    a_4[2] = focusedColor;
                    a_4[3] = focusedBackground;
                    break;
                default:
                    break;
            }
        }

        /* font for the normal and the focused state */
        public final void b(int font) {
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

        public final boolean a_3(int item) {
            if (a == 5) {
                // a_4[7] holds the check box bits here. For radio and combo boxes it holds the
                // selected index.
                return (a_4[7] >> item & 1) != 0;
            }
            return false;
        }

        public final void a(int item, boolean checked) {
            if (a == 5) {
                boolean selected = (a_4[7] >> item & 1) != 0;
                if (checked && !selected) {
                    // The bit is only added when it is clear and only removed when it is set, so
                    // repeated calls never carry into other items. One int holds items 0 to 31.
                    a_4[7] += 1 << item;
                    return;
                }
                if (!checked && selected) {
                    a_4[7] -= 1 << item;
                }
            }
        }

        /* layout */
        public final void c() {
            switch (a) {
                // text
                case 1:
                case 4: {
                    // The width is only measured while a_2 is 0. Once set, new text does not
                    // change it. An edit box gets 8 extra pixels for its border.
                    if (a_2 == 0) {
                        int maxWidth = 0;
                        for (int n = 0; n < a_3.size(); n++) {
                            int lineWidth;
                            if ((lineWidth = DravoDex.a_9[a_4[2]].a((String) a_3.elementAt(n))) > maxWidth) {
                                maxWidth = lineWidth;
                            }
                            a_2 = maxWidth;
                            // edit box border
                            if (a == 4) {
                                a_2 += 8;
                            }
                        }
                    }
                    // Wrapping replaces a_3 with the wrapped lines, so it must run before the
                    // height is counted.
                    a_5();
                    if (b == 0) {
                        int lines;
                        if ((lines = a_3.size()) == 0) {
                            lines = 1;
                        }
                        // The height is the font height plus the spacing a_4[7], times the line
                        // count, with at least one line. With a height of 14, spacing 2 and 2
                        // lines it is 32.
                        b = (DravoDex.a(DravoDex.a_9[a_4[2]]) + a_4[7]) * lines;
                        if (a == 4) {
                            b += 4;
                        }
                        // single line
                        if ((e & 8) != 0) {
                            b /= 2;
                            return;
                        }
                    }
                    break;
                }
                // container
                case 3:
                case 11: {
                    // Children are laid out before their extents are read. a_4[8] and a_4[9]
                    // become the content width and height.
                    a_4[8] = 0;
                    a_4[9] = 0;
                    for (int n = 0; n < a_3.size(); n++) {
                        DravoDex$1 entry = a_6(n);
                        entry.c();
                        if (entry.d + entry.a_2 >= a_4[8]) {
                            a_4[8] = entry.d + entry.a_2;
                        }
                        if (entry.c + entry.b >= a_4[9]) {
                            a_4[9] = entry.c + entry.b;
                        }
                    }
                    // sort by row, then by column
                    for (int n = 0; n < a_3.size(); n++) {
                        int found = -1;
                        DravoDex$1 first = (DravoDex$1) a_3.elementAt(n);
                        for (int m = n + 1; m < a_3.size(); m++) {
                            DravoDex$1 other;
                            if ((other = (DravoDex$1) a_3.elementAt(m)).c < first.c
                                    || other.c == first.c && other.d < first.d) {
                                found = m;
                                first = other;
                            }
                        }
                        // The only match possible is an index of n + 1 or more, so this test just
                        // checks whether any was found.
                        if (found > 0) {
                            a_3.removeElementAt(found);
                            a_3.insertElementAt(first, n);
                        }
                    }
                    // Bit 2 scrolls vertically: 15 pixels are added to the content height and the
                    // step is a twelfth of DravoDex.a_26(). Bit 4 scrolls horizontally with a tenth
                    // of DravoDex.b_9(). Without either bit every entry counts as visible.
                    if ((e & 2) != 0) {
                        // vertical scroll
                        a_4[9] += 15;
                        a_4[11] = DravoDex.a_26() / 12;
                        b_3();
                    } else if ((e & 4) == 0) {
                        a_4[5] = 0;
                        a_4[6] = a_3.size() - 1;
                        // Clearing the focus first makes a_7 report the loss before the first
                        // focusable entry gains it.
                        a_7(-1);
                        for (int n = 0; n < a_3.size(); n++) {
                            if (a_6(n).a_2()) {
                                a_7(n);
                                break;
                            }
                        }
                    } else {
                        // horizontal scroll
                        a_4[8] += 10;
                        a_4[10] = DravoDex.b_9() / 10;
                        b_3();
                    }
                    // first focusable visible entry
                    if (a_4[5] >= 0) {
                        for (int n = a_4[5]; n <= a_4[6]; n++) {
                            if (a_6(n).a_2()) {
                                a_7(n);
                                break;
                            }
                        }
                    }
                    // menu anchor
                    if (a == 11) {
                        int anchor;
                        if (((anchor = a_4[12]) & 8) != 0) {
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
                // choice
                case 5: {
                    boolean autoWidth = false;
                    if (a_2 == 0) {
                        autoWidth = true;
                        for (int n = 0; n < a_3.size(); n++) {
                            int lineWidth;
                            if ((lineWidth = DravoDex.a_9[a_4[2]].a((String) a_3.elementAt(n))) > a_2) {
                                a_2 = lineWidth;
                            }
                        }
                    }
                    // radio or check boxes
                    if ((e & 3) != 0) {
                        if (b == 0) {
                            // Each item takes the font height plus 2. An automatic width adds 15
                            // pixels for the mark.
                            b = (DravoDex.a(DravoDex.a_9[a_4[2]]) + 2) * a_3.size();
                        }
                        if (autoWidth) {
                            a_2 += 15;
                            return;
                        }
                        break;
                    }
                    // combo box
                    if ((e & 4) != 0) {
                        if (b == 0) {
                            // A combo box is one line high, the font height plus 6. An automatic
                            // width adds a square button of that height plus 5.
                            b = DravoDex.a(DravoDex.a_9[a_4[2]]) + 2 + 4;
                        }
                        if (autoWidth) {
                            a_2 += b + 5;
                            return;
                        }
                    }
                    break;
                }
                // button
                case 6: {
                    if (a_2 == 0) {
                        a_2 = DravoDex.a_9[a_4[1]].a((String) a_3.elementAt(0)) + 10;
                    }
                    if (b == 0) {
                        b = DravoDex.a(DravoDex.a_9[a_4[1]]) + 6;
                        return;
                    }
                    break;
                }
                // gauge
                case 7: {
                    // The gauge reads the size of its target, so the target must be set through
                    // b(DravoDex$1) and laid out before the gauge.
                    DravoDex$1 target = (DravoDex$1) a_3.elementAt(0);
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
                    // light and dark thumb colors
                    int blue = a_4[0] & 0xff;
                    int green = a_4[0] >> 8 & 0xff;
                    int red = a_4[0] >> 16 & 0xff;
                    // The light edge is each channel times 1.6, capped at 255, and the dark edge
                    // is half of that. A channel of 100 gives 160 and 80. A channel of 200 gives
                    // 255 and 127.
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
                    // shades of the track
                    int shadeBlue = a_4[1] & 0xff;
                    int shadeGreen = a_4[1] >> 8 & 0xff;
                    int shadeRed = a_4[1] >> 16 & 0xff;
                    // The four track shades start at the track colour and grow by 1.6 per step,
                    // capped at 255. A channel of 64 gives 64, 102, 163 and 255.
                    for (int step = 0; step < 4; step++) {
                        if (step > 0) {
                            shadeBlue = 16 * shadeBlue / 10;
                            shadeGreen = 16 * shadeGreen / 10;
                            shadeRed = 16 * shadeRed / 10;
                        }
                        if (shadeBlue > 255) {
                            shadeBlue = 255;
                        }
                        if (shadeGreen > 255) {
                            shadeGreen = 255;
                        }
                        if (shadeRed > 255) {
                            shadeRed = 255;
                        }
                        a_4[4 + step] = shadeBlue + (shadeGreen << 8) + (shadeRed << 16);
                    }
                    // thumb size
                    if (target.a == 3 || target.a == 11) {
                        if (target.b >= target.a_4[9]) {
                            a_4[8] = 0;
                            return;
                        }
                        // The thumb length is the track length minus 2, times the visible part
                        // over the whole. A view of 50 in a content of 200 on a 100 pixel track
                        // gives 24. It is 0 when everything fits.
                        a_4[8] = ((e & 1) != 0 ? b - 2 : a_2 - 2) * target.b / target.a_4[9];
                        return;
                    }
                    if (target.a == 8) {
                        int rowHeight = DravoDex.a(DravoDex.a_9[target.a_4[6]]) + 1;
                        // The row height is the larger of the font height plus 1 and the tallest
                        // icon plus 2.
                        if (target.a_4[12] + 2 > rowHeight) {
                            rowHeight = target.a_4[12] + 2;
                        }
                        int count = target.a_3.size() > target.b_2.size() ? target.a_3.size() : target.b_2.size();
                        if (target.b >= count * rowHeight) {
                            a_4[8] = 0;
                            return;
                        }
                        a_4[8] = ((e & 1) != 0 ? b - 2 : a_2 - 2) * target.b / (count * rowHeight);
                        return;
                    }
                    break;
                }
                // list
                case 8: {
                    // Layout resets the focused row and the first shown row to 0. a_4[11] and
                    // a_4[12] become the widest and tallest icon.
                    a_4[11] = 0;
                    a_4[12] = 0;
                    a_4[9] = 0;
                    a_4[5] = 0;
                    // largest icon
                    for (int n = 0; n < b_2.size(); n++) {
                        Image icon;
                        if ((icon = (Image) b_2.elementAt(n)) != null) {
                            if (icon.getWidth() > a_4[11]) {
                                a_4[11] = icon.getWidth();
                            }
                            if (icon.getHeight() > a_4[12]) {
                                a_4[12] = icon.getHeight();
                            }
                        }
                    }
                    int rowHeight = DravoDex.a(DravoDex.a_9[a_4[6]]) + 1;
                    if (a_4[12] + 2 > rowHeight) {
                        rowHeight = a_4[12] + 2;
                    }
                    a_4[10] = rowHeight;
                    // visible rows
                    a_4[8] = b / rowHeight;
                    d();
                    break;
                }
                // screen label
                case 9: {
                    a_2 = DravoDex.a_9[a_4[2]].a((String) a_3.elementAt(0));
                    b = DravoDex.a(DravoDex.a_9[a_4[2]]);
                    // Bit 1 puts the label 2 pixels from the left, bit 2 2 pixels from the right,
                    // bit 4 in the centre. It always sits at the bottom of DravoDex.a_26().
                    if ((e & 1) != 0) {
                        d = 2;
                    } else if ((e & 2) != 0) {
                        d = DravoDex.b_9() - a_2 - 2;
                    } else if ((e & 4) != 0) {
                        d = (DravoDex.b_9() - a_2) / 2;
                    }
                    // bottom of the screen
                    c = DravoDex.a_26() - b;
                    return;
                }
                // popup menu
                case 10: {
                    b = 0;
                    a_2 = 0;
                    boolean hasCheckItem = false;
                    boolean hasSubmenu = false;
                    for (int n = 0; n < a_3.size(); n++) {
                        int lineWidth;
                        if ((lineWidth = DravoDex.a_9[a_4[3]].a((String) a_3.elementAt(n))) > a_2) {
                            a_2 = lineWidth;
                        }
                        // separator
                        if (!((String) a_3.elementAt(n)).equals("-")) {
                            b += DravoDex.a(DravoDex.a_9[a_4[3]]);
                        } else {
                            b += 6;
                        }
                        if (b_2.elementAt(n * 2) != null) {
                            hasSubmenu = true;
                        }
                        if (b_2.elementAt(n * 2 + 1) != null) {
                            hasCheckItem = true;
                        }
                    }
                    a_2 += 10;
                    b += 6;
                    // Option menus and menus with check items get 16 extra pixels for the mark.
                    // Otherwise a submenu arrow adds 12.
                    if ((e & 1) == 0 && !hasCheckItem) {
                        if (hasSubmenu) {
                            a_2 += 12;
                        }
                    } else {
                        a_2 += 16;
                    }
                    int anchor;
                    if (((anchor = a_4[1]) & 8) != 0) {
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

        /* paint */
        public final void a(Graphics g, boolean focused, int areaX, int areaY, int areaWidth, int areaHeight) {
            // The paint clip is the widget rectangle cut to the area given by the parent. A widget
            // at x 5 with width 50, in an area at x 10 with width 40, gets a clip at x 10 with
            // width 40.
            int clipX = d;
            int clipY = c;
            int clipWidth = a_2;
            int clipHeight = b;
            if (clipX < areaX) {
                clipX += areaX - d;
                clipWidth -= areaX - d;
            }
            if (clipX + clipWidth > areaX + areaWidth) {
                clipWidth = areaX + areaWidth - clipX;
            }
            if (clipY < areaY) {
                clipY += areaY - c;
                clipHeight -= areaY - c;
            }
            if (clipY + clipHeight > areaY + areaHeight) {
                clipHeight = areaY + areaHeight - clipY;
            }
            g.setClip(clipX, clipY, clipWidth, clipHeight);
            switch (a) {
                // text
                case 1:
                case 4: {
                    int textColor;
                    int background;
                    DravoDex$2 font;
                    if (focused) {
                        textColor = a_4[3];
                        background = a_4[4];
                        font = DravoDex.a_9[a_4[5]];
                        font.a((e & 0x20) != 0);
                    } else {
                        textColor = a_4[0];
                        background = a_4[1];
                        font = DravoDex.a_9[a_4[2]];
                        font.a((e & 0x10) != 0);
                    }
                    // A background of -1 means no fill.
                    if (background != -1) {
                        g.setColor(background);
                        // text with an indented first line
                        if (a == 1 && (e & 0x80) != 0) {
                            int fontHeight = DravoDex.a(font);
                            if (a_3.size() == 1) {
                                g.fillRect(d + a_4[8], c, a_2 - a_4[8] - a_4[9], fontHeight);
                            } else if (a_3.size() == 2) {
                                g.fillRect(d + a_4[8], c, a_2 - a_4[8], fontHeight);
                                g.fillRect(d, c + b - fontHeight, a_2 - a_4[9], fontHeight);
                            } else {
                                g.fillRect(d + a_4[8], c, a_2 - a_4[8], fontHeight);
                                g.fillRect(d, c + fontHeight, a_2, b - 2 * fontHeight);
                                g.fillRect(d, c + b - fontHeight, a_2 - a_4[9], fontHeight);
                            }
                        } else {
                            g.fillRect(d, c, a_2, b);
                        }
                    }
                    DravoDex.a_5 = font;
                    // edit box border
                    if (a == 4) {
                        d += 4;
                        a_2 -= 3;
                        c += 2;
                        b--;
                    }
                    DravoDex.a_5.a(g, textColor);
                    int lineHeight = DravoDex.a(font) + a_4[7];
                    int align;
                    int anchor;
                    int textX;
                    // Alignment bits match the Graphics constants: 8 RIGHT, 1 HCENTER, 0x20
                    // BOTTOM, 2 VCENTER. With b = 40, a line height of 16 and 2 lines, centred
                    // text starts at c + 4.
                    if (((align = a_4[6]) & 8) != 0) {
                        anchor = Graphics.TOP | Graphics.RIGHT;
                        textX = d + a_2;
                    } else if ((align & 1) != 0) {
                        anchor = Graphics.TOP | Graphics.HCENTER;
                        textX = d + a_2 / 2;
                    } else {
                        textX = d;
                        anchor = Graphics.TOP | Graphics.LEFT;
                    }
                    // In single-line mode (bit 8), entry 0 is drawn normally and entry 1 when
                    // focused, so such a widget needs both entries.
                    int lines = (e & 8) == 0 ? a_3.size() : 1;
                    int textY;
                    if ((align & 0x20) != 0) {
                        textY = c + b - lineHeight * lines;
                    } else if ((align & 2) != 0) {
                        textY = c + (b - lineHeight * lines) / 2;
                    } else {
                        textY = c;
                    }
                    boolean indented = a == 1 && (e & 0x80) != 0;
                    if ((e & 8) == 0) {
                        // password
                        if (a == 4 && (a_4[8] & 0x10000) != 0) {
                            String stars = "";
                            int length = ((String) a_3.elementAt(0)).length();
                            for (int n = 0; n < length; n++) {
                                stars = stars + '*';
                            }
                            DravoDex.a_5.a(g, stars, textX, textY, anchor);
                        } else {
                            for (int n = 0; n < a_3.size(); n++) {
                                DravoDex.a_5.a(g, (String) a_3.elementAt(n),
                                        indented && n == 0 ? textX + a_4[8] : textX, textY + n * lineHeight, anchor);
                            }
                        }
                    } else {
                        DravoDex.a_5.a(g, (String) a_3.elementAt(focused ? 1 : 0), indented ? textX + a_4[8] : textX,
                                textY, anchor);
                    }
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
                    if ((e & 2) != 0 && focused) {
                        DravoDex.a(g, d, c, a_2, b, areaX, areaY, areaWidth, areaHeight);
                        return;
                    }
                    break;
                }
                // image
                case 2: {
                    Image image = (Image) b_2.elementAt(0);
                    if ((e & 2) != 0) {
                        // first frame normally, last frame when focused
                        if (!focused) {
                            g.drawRegion(image, 0, 0, a_2, b, 0, d, c, Graphics.TOP | Graphics.LEFT);
                        } else {
                            // When focused, the image shows the frame in the last column of the
                            // last row.
                            g.drawRegion(image, (a_4[3] - 1) * a_2, (a_4[4] - 1) * b, a_2, b,
                                    0, d, c, Graphics.TOP | Graphics.LEFT);
                        }
                    } else if ((e & 8) != 0) {
                        // tiles
                        g.drawRegion(image, a_4[2] % a_4[3] * a_2, a_4[2] / a_4[3] * b, a_2, b,
                                0, d, c, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.drawImage(image, d, c, Graphics.TOP | Graphics.LEFT);
                    }
                    if ((e & 4) != 0 && focused) {
                        DravoDex.a(g, d, c, a_2, b, areaX, areaY, areaWidth, areaHeight);
                        return;
                    }
                    break;
                }
                // container
                case 3:
                case 11: {
                    g.setClip(d, c, a_2, b);
                    if (focused) {
                        if (a_4[1] != -1) {
                            g.setColor(a_4[1]);
                            g.fillRect(d, c, a_2, b);
                        }
                    } else if (a_4[0] != -1) {
                        g.setColor(a_4[0]);
                        g.fillRect(d, c, a_2, b);
                    }
                    // Children are drawn in content coordinates shifted by the scroll offset in
                    // a_4[3] and a_4[4]. Graphics.translate is relative, so the opposite translate
                    // at 746 must always follow.
                    g.translate(d - a_4[3], c - a_4[4]);
                    if (a_4[5] >= 0) {
                        for (int n = a_4[5]; n <= a_4[6]; n++) {
                            if (n < a_3.size()) {
                                // Each child receives the scroll offset and this widget's size as
                                // its area, and only the entry at a_4[2] is painted as focused.
                                a_6(n).a(g, focused && n == a_4[2], a_4[3], a_4[4], a_2, b);
                            }
                        }
                    }
                    g.translate(a_4[3] - d, a_4[4] - c);
                    // menu shadow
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
                }
                // choice
                case 5: {
                    int markColor;
                    int background;
                    DravoDex$2 font;
                    if (focused) {
                        markColor = a_4[3];
                        background = a_4[4];
                        font = DravoDex.a_9[a_4[5]];
                    } else {
                        markColor = a_4[0];
                        background = a_4[1];
                        font = DravoDex.a_9[a_4[2]];
                    }
                    font.a(false);
                    g.setStrokeStyle(Graphics.SOLID);
                    if (background != -1) {
                        g.setColor(background);
                        g.fillRect(d, c, a_2, b);
                    }
                    DravoDex.a_5 = font;
                    // Each item gets an equal share of the height, so b must already hold the
                    // total from layout.
                    int rowHeight = b / a_3.size();
                    // radio buttons
                    if ((e & 1) != 0) {
                        int radius = DravoDex.a(font) / 2 - 1;
                        for (int n = 0; n < a_3.size(); n++) {
                            g.setColor(DravoDex.i);
                            g.drawArc(d + radius - radius, c + radius + rowHeight * n - radius, radius * 2, radius * 2,
                                    0, 360);
                            DravoDex.a_5.a(g, a_4[0]);
                            DravoDex.a_5.a(g, (String) a_3.elementAt(n), d + 2 * radius + 4, c + rowHeight * n);
                        }
                        g.setColor(markColor);
                        g.fillArc(d + radius - 3, c + radius + rowHeight * a_4[7] - 3, 6, 6, 0, 360);
                        if (focused) {
                            DravoDex.a(g, d, c + rowHeight * a_4[8], 2 * radius, 2 * radius, areaX, areaY, areaWidth,
                                    areaHeight);
                        }
                        // is the focused row out of the area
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
                    // check boxes
                    if ((e & 2) != 0) {
                        int boxSize;
                        // The mark is two thirds of the box and is made one smaller when the
                        // margin would be even. A font height of 14 gives a box of 12 and a mark
                        // of 8, reduced to 7, drawn 3 pixels in.
                        int markSize = (boxSize = DravoDex.a(font) - 2) * 2 / 3;
                        if ((boxSize - markSize) % 2 == 0) {
                            markSize--;
                        }
                        for (int n = 0; n < a_3.size(); n++) {
                            g.setColor(DravoDex.i);
                            g.drawRect(d, c + rowHeight * n, boxSize, boxSize);
                            DravoDex.a_5.a(g, a_4[0]);
                            DravoDex.a_5.a(g, (String) a_3.elementAt(n), d + boxSize + 4, c + rowHeight * n);
                            g.setColor(DravoDex.i);
                            if ((a_4[7] >> n & 1) != 0) {
                                g.setColor(markColor);
                                g.fillRect(d + (boxSize - markSize) / 2 + 1,
                                        1 + c + rowHeight * n + (boxSize - markSize) / 2, markSize, markSize);
                            }
                        }
                        if (focused) {
                            DravoDex.a(g, d, c + rowHeight * a_4[8], boxSize + 1, boxSize + 1, areaX, areaY, areaWidth,
                                    areaHeight);
                        }
                        if (a_4[8] >= 0) {
                            if (c + rowHeight * a_4[8] >= areaY
                                    && c + boxSize + rowHeight * a_4[8] + rowHeight <= areaY + areaHeight) {
                                a_4[9] = 0;
                                return;
                            }
                            a_4[9] = 1;
                            return;
                        }
                        break;
                    }
                    // combo box
                    if ((e & 4) != 0) {
                        g.setColor(DravoDex.Q);
                        g.drawLine(d + 1, c + 1, d + a_2 - b - 1, c + 1);
                        g.drawLine(d + 1, c + 1, d + 1, c + b - 2);
                        g.setColor(DravoDex.i);
                        g.drawRect(d, c, a_2 - 1, b - 1);
                        g.drawLine(d + a_2 - b, c, d + a_2 - b, c + b);
                        // button
                        int buttonX = d + a_2 - b + 1;
                        DravoDex.b(g, buttonX, c + 1, b - 2, b - 2);
                        // arrow
                        int arrowSize = (b - 4) / 3 + 1;
                        int arrowX = buttonX + (b - 2 - (2 * arrowSize - 1)) / 2;
                        g.setColor(0);
                        for (int k = 0; k < arrowSize; k++) {
                            g.drawLine(arrowX + k, c + arrowSize + k, arrowX + 2 * arrowSize - 1 - k, c + arrowSize + k);
                        }
                        if (focused) {
                            DravoDex.a(g, d, c, a_2, b, areaX, areaY, areaWidth, areaHeight);
                        }
                        DravoDex.a_5.a(g, a_4[0]);
                        // The selected text is clipped to end 5 pixels before the arrow.
                        g.setClip(d, c, arrowX - d - 5, b - 2);
                        DravoDex.a_5.a(g, (String) a_3.elementAt(a_4[7]), d + 4, c + 2);
                        return;
                    }
                    break;
                }
                // button
                case 6: {
                    DravoDex.b(g, d + 1, c + 1, a_2 - 2, b - 2);
                    g.setColor(DravoDex.i);
                    g.setStrokeStyle(Graphics.SOLID);
                    g.drawRect(d, c, a_2 - 1, b - 1);
                    int textColor;
                    DravoDex$2 font;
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
                    DravoDex.a_5.a(g, textColor);
                    DravoDex.a_5.a(g, (String) a_3.elementAt(0), d + a_2 / 2 + 2, c + b / 2 + 1,
                            Graphics.VCENTER | Graphics.HCENTER);
                    if ((e & 1) != 0 && focused) {
                        DravoDex.a(g, d, c, a_2, b, areaX, areaY, areaWidth, areaHeight);
                        return;
                    }
                    break;
                }
                // gauge
                case 7: {
                    DravoDex$1 target = (DravoDex$1) a_3.elementAt(0);
                    // nothing to scroll
                    if (a_4[8] <= 0) {
                        if ((e & 8) != 0) {
                            if (target.a != 3 && target.a != 11) {
                                if (target.a == 8) {
                                    g.setColor(target.a_4[1]);
                                }
                            } else {
                                g.setColor(target.a_4[0]);
                            }
                            g.fillRect(d, c, a_2, b);
                            return;
                        }
                        break;
                    }
                    g.setColor(DravoDex.l);
                    g.setStrokeStyle(Graphics.SOLID);
                    g.drawRect(d, c, a_2 - 1, b - 1);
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
                    // vertical thumb
                    if ((e & 1) != 0) {
                        int thumbY;
                        if (target.a != 3 && target.a != 11) {
                            int count = target.a_3.size() > target.b_2.size() ? target.a_3.size() : target.b_2.size();
                            // For a list target the thumb position is the focused row a_4[5] times
                            // the row height, over the content height minus the view height.
                            thumbY = c + target.a_4[10] * target.a_4[5] * (b - 2 - a_4[8])
                                    / (count * target.a_4[10] - target.b);
                            // The thumb is moved 1 pixel in from the border, then pulled back so
                            // that it ends no lower than c + b - 2.
                            if (++thumbY + a_4[8] > c + b - 2) {
                                thumbY -= thumbY + a_4[8] - (c + b - 2);
                            }
                        } else {
                            // The thumb travels the track minus its own length in proportion to
                            // the scroll offset. With offset 75, content 200, view 50, track 98
                            // and thumb 24, it sits 37 pixels down plus 1. a_4[8] is positive only
                            // if the last layout found the content larger than the view, which
                            // keeps the divisor above 0 while the sizes stay unchanged.
                            thumbY = c + target.a_4[4] * (b - 2 - a_4[8]) / (target.a_4[9] - target.b);
                            thumbY++;
                            if (thumbY + a_4[8] > c + b - 2) {
                                thumbY -= thumbY + a_4[8] - (c + b - 2);
                            }
                        }
                        g.setColor(a_4[2]);
                        g.drawLine(d + 1, thumbY, d + a_2 - 2, thumbY);
                        g.drawLine(d + 1, thumbY, d + 1, thumbY + a_4[8]);
                        g.setColor(a_4[3]);
                        g.drawLine(d + 1, thumbY + a_4[8], d + a_2 - 2, thumbY + a_4[8]);
                        g.drawLine(d + a_2 - 2, thumbY + 1, d + a_2 - 2, thumbY + a_4[8]);
                        g.setColor(a_4[0]);
                        g.fillRect(d + 2, thumbY + 1, a_2 - 4, a_4[8] - 1);
                        return;
                    }
                    // horizontal thumb
                    int thumbX;
                    if (target.a != 3 && target.a != 11) {
                        int count = target.a_3.size() > target.b_2.size() ? target.a_3.size() : target.b_2.size();
                        thumbX = d + target.a_4[10] * target.a_4[5] * (a_2 - 2 - a_4[8])
                                / (count * target.a_4[10] - target.b);
                        if (++thumbX + a_4[8] > d + a_2 - 2) {
                            thumbX -= thumbX + a_4[8] - (d + a_2 - 2);
                        }
                    } else {
                        // Same as the vertical case, using the width and the horizontal offset.
                        thumbX = d + target.a_4[4] * (a_2 - 2 - a_4[8]) / (target.a_4[9] - target.b);
                        thumbX++;
                        if (thumbX + a_4[8] > d + a_2 - 2) {
                            thumbX -= thumbX + a_4[8] - (d + a_2 - 2);
                        }
                    }
                    g.setColor(a_4[2]);
                    g.drawLine(thumbX, c + 1, thumbX, c + b - 2);
                    g.drawLine(thumbX, c + 1, thumbX + a_4[8], c + 1);
                    g.setColor(a_4[3]);
                    g.drawLine(thumbX + a_4[8], c + 2, thumbX + a_4[8], c + b - 2);
                    g.drawLine(thumbX + 1, c + b - 2, thumbX + a_4[8], c + b - 2);
                    g.setColor(a_4[0]);
                    g.fillRect(thumbX + 1, c + 2, a_4[8] - 1, b - 4);
                    return;
                }
                // list
                case 8: {
                    g.setColor(a_4[1]);
                    g.fillRect(d, c, a_2, b);
                    int count = a_3.size() > b_2.size() ? a_3.size() : b_2.size();
                    int textX = d + 2;
                    if ((e & 4) != 0) {
                        textX += a_4[11] + 4;
                    }
                    // Losing focus sets a_4[14] to -1 so the text timer stops. When focus returns,
                    // d() measures the overflow again.
                    if (!focused) {
                        a_4[14] = -1;
                    } else if (a_4[14] < 0) {
                        d();
                    }
                    int rowHeight = DravoDex.a(DravoDex.a_9[a_4[6]]) + 1;
                    // a_4[8] starts as the full row count and is cut to the number of rows painted
                    // when a row would pass the bottom. Key handling reads it as the count of
                    // shown rows.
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
                    // Rows start at the first shown row a_4[9]. Text and icon vectors are both
                    // read at each index up to the larger of their sizes.
                    for (int row = a_4[9]; row < count; row++) {
                        int rowY;
                        if ((rowY = c + rowHeight * (row - a_4[9])) > c + b - rowHeight + 2) {
                            a_4[8] = row - a_4[9];
                            break;
                        }
                        int textColor;
                        DravoDex$2 font;
                        if (row != a_4[5]) {
                            textColor = a_4[0];
                            font = DravoDex.a_9[a_4[6]];
                            font.a((e & 0x10) != 0);
                        } else {
                            textColor = a_4[2];
                            font = DravoDex.a_9[a_4[7]];
                            font.a((e & 0x20) != 0);
                            g.setColor(a_4[3]);
                            if (focused) {
                                g.fillRoundRect(d, rowY, a_2, rowHeight, 5, 5);
                            } else {
                                g.setStrokeStyle(Graphics.DOTTED);
                                g.drawRoundRect(d + 1, rowY + 1, a_2 - 2, rowHeight - 3, 5, 5);
                            }
                            // is the focused row out of the area
                            a_4[13] = rowY >= areaY && rowY + rowHeight <= areaY + areaHeight ? 0 : 1;
                        }
                        if (row >= 0) {
                            DravoDex.a_5 = font;
                            String text;
                            if ((text = (String) a_3.elementAt(row)) != null) {
                                DravoDex.a_5.a(g, textColor);
                                // scrolling text of the focused row
                                if (row == a_4[5] && a_4[14] > 0) {
                                    if (iconLeft) {
                                        g.setClip(textX, rowY, a_2 + d - textX, b);
                                    } else if (iconRight) {
                                        g.setClip(textX, rowY, a_2 - a_4[11], b);
                                    }
                                    DravoDex.a_5.a(g, text, textX - a_4[15], rowY);
                                    // Restores the clip computed on entry, after the narrower clip
                                    // used for the scrolling text.
                                    g.setClip(clipX, clipY, clipWidth, clipHeight);
                                } else {
                                    DravoDex.a_5.a(g, text, textX, rowY);
                                }
                            }
                            Image icon;
                            if ((icon = (Image) b_2.elementAt(row)) != null) {
                                if (iconLeft) {
                                    g.drawImage(icon, d + 2, rowY, Graphics.TOP | Graphics.LEFT);
                                } else if (iconRight) {
                                    g.drawImage(icon, d + a_2 - 2, rowY, Graphics.TOP | Graphics.RIGHT);
                                }
                            }
                        }
                    }
                    if (focused) {
                        DravoDex.a(g, d, c, a_2, b, areaX, areaY, areaWidth, areaHeight);
                    }
                    break;
                }
                // screen label, painted in screen coordinates
                case 9: {
                    int textColor = a_4[0];
                    int background = a_4[1];
                    DravoDex$2 font = DravoDex.a_9[a_4[2]];
                    // The label is drawn in screen coordinates by subtracting the current
                    // translation, so any container offset does not move it.
                    int translateX = g.getTranslateX();
                    int translateY = g.getTranslateY();
                    if (background != -1) {
                        g.setColor(background);
                        // Bit 8 fills a bar across the whole width of DravoDex.b_9().
                        if ((e & 8) != 0) {
                            g.setClip(-translateX, c - translateY, DravoDex.b_9(), b);
                            g.fillRect(-translateX, c - translateY, DravoDex.b_9(), b);
                        } else {
                            g.fillRect(d - translateX, c - translateY, a_2, b);
                        }
                    }
                    DravoDex.a_5 = font;
                    DravoDex.a_5.a(g, textColor);
                    DravoDex.a_5.a(g, (String) a_3.elementAt(0), d - translateX, c - translateY);
                    return;
                }
                // popup menu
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
                    int itemX = d + 6;
                    int itemY = c + 3;
                    for (int n = 0; n < a_3.size(); n++) {
                        DravoDex$2 font;
                        // The highlighted item uses the font in slot a_4[4] and a rounded bar one
                        // font height tall.
                        if (n == a_4[2]) {
                            font = DravoDex.a_9[a_4[4]];
                            g.setColor(DravoDex.D);
                            DravoDex.a(font);
                            g.fillRoundRect(itemX - 3, itemY, a_2 - 6, DravoDex.a(font), 5, 5);
                        } else {
                            font = DravoDex.a_9[a_4[3]];
                        }
                        font.a(false);
                        DravoDex.a_5 = font;
                        DravoDex.a_5.a(g, a_4[0]);
                        String text;
                        if (!(text = (String) a_3.elementAt(n)).equals("-")) {
                            DravoDex.a_5.a(g, text, itemX, itemY);
                            if (b_2.elementAt(2 * n) != null) {
                                // sub menu arrow
                                g.setColor(a_4[0]);
                                int arrowX = d + a_2 - 5;
                                // The submenu arrow has a height of half the font height minus 2.
                                int arrowY = itemY + (DravoDex.a(font) + 1) / 2;
                                for (int k = 0; k < DravoDex.a(font) / 2 - 2; k++) {
                                    g.drawLine(arrowX - k, arrowY - k, arrowX - k, arrowY + k);
                                }
                            } else if (b_2.elementAt(2 * n + 1) != null) {
                                // check box
                                g.setColor(a_4[0]);
                                int boxSize = DravoDex.a(font) - 4;
                                g.drawRect(d + a_2 - boxSize - 5, itemY + 1, boxSize, boxSize);
                                if (((Boolean) b_2.elementAt(2 * n + 1)).booleanValue()) {
                                    g.fillRect(d + a_2 - boxSize - 5 + 3, itemY + 1 + 3, boxSize - 5, boxSize - 5);
                                }
                            } else if ((e & 1) != 0) {
                                // option mark
                                if (a_4[5] == n) {
                                    g.setColor(a_4[0]);
                                } else {
                                    g.setColor(12380407);
                                }
                                int markSize = DravoDex.a(font) - 1;
                                g.drawLine(d + a_2 - markSize - 2, itemY + markSize / 2,
                                        d + a_2 - markSize - 2 + markSize / 3, itemY + markSize);
                                g.drawLine(d + a_2 - markSize - 2 + markSize / 3, itemY + markSize,
                                        d + a_2 - 3, itemY);
                            }
                            itemY += DravoDex.a(font);
                        } else {
                            // separator
                            g.setColor(DravoDex.G);
                            g.drawLine(itemX, itemY + 2, d + a_2 - 5, itemY + 2);
                            g.setColor(DravoDex.a_10);
                            g.drawLine(itemX, itemY + 3, d + a_2 - 5, itemY + 3);
                            // A separator takes 6 pixels, matching the height counted during
                            // layout.
                            itemY += 6;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        /* milliseconds until the next animation step, -1 if none */
        public final int a_4() {
            switch (a) {
                // animated image
                case 2:
                    if ((e & 8) != 0) {
                        // last update time, split over two ints
                        long lastUpdate;
                        // The stamp is kept as quotient and remainder by 2147483647 across a_4[5]
                        // and a_4[6]. A stamp of 5,000,000,000 is stored as 2 and 705,032,706. A
                        // combined value of 0 means no stamp yet, so the first call only records
                        // one and waits a full delay.
                        if ((lastUpdate = a_4[5] * 2147483647L + a_4[6]) == 0L) {
                            long now = DravoDex.b();
                            a_4[5] = (int) (now / 2147483647L);
                            a_4[6] = (int) (now % 2147483647L);
                            return a_4[1];
                        }
                        long elapsed;
                        // The frame only advances while the delay in a_4[1] is zero or more. With
                        // a negative delay the value returned below is negative, and the container
                        // at 1214 ignores negative values, so the image never asks for a step.
                        if ((elapsed = DravoDex.a_2(lastUpdate)) >= a_4[1] && a_4[1] >= 0) {
                            a_4[2]++;
                            // Frames run from 0 to columns times rows minus 1, then wrap. With 4
                            // columns and 2 rows, frame 7 is followed by frame 0.
                            if (a_4[2] >= a_4[3] * a_4[4]) {
                                a_4[2] = 0;
                            }
                            // Setting DravoDex.e here, not only returning a delay, is what marks
                            // that this step changed the picture.
                            DravoDex.e = true;
                            long now = DravoDex.b();
                            a_4[5] = (int) (now / 2147483647L);
                            a_4[6] = (int) (now % 2147483647L);
                            return a_4[1];
                        }
                        // This is the time left until the next frame, in the same unit as a_4[1].
                        return (int) (a_4[1] - elapsed);
                    }
                    break;
                case 3:
                case 11: {
                    int result = -1;
                    // Only entries in the visible range are asked. The n >= 0 guard ends the loop
                    // at once when a_4[5] is -1, so an empty or fully scrolled-out container
                    // returns -1.
                    for (int n = a_4[5]; n <= a_4[6] && n >= 0; n++) {
                        int delay;
                        // Keeps the smallest non-negative delay, so the container wakes for
                        // whichever visible child is due first.
                        if ((delay = a_6(n).a_4()) >= 0 && (result < 0 || delay < result)) {
                            result = delay;
                        }
                    }
                    return result;
                }
                // list with scrolling text
                case 8:
                    // a_4[14] is positive only when d() found the focused row wider than the row.
                    // Painting without focus sets it to -1, which stops this timer.
                    if (a_4[14] > 0) {
                        long lastUpdate;
                        if ((lastUpdate = a_4[16] * 2147483647L + a_4[17]) == 0L) {
                            long now = DravoDex.b();
                            a_4[16] = (int) (now / 2147483647L);
                            a_4[17] = (int) (now % 2147483647L);
                            return 200;
                        }
                        long elapsed;
                        if ((elapsed = DravoDex.a_2(lastUpdate)) >= 200L) {
                            a_4[15] += 5;
                            // The text moves 5 pixels every 200 ms and jumps back to -10 once the
                            // offset reaches the overflow minus half the width. With an overflow
                            // of 120 and a width of 100 it restarts at 70.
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

        /* key handling */
        public final boolean a(int key, long time, DravoDex$1 parent, boolean forwarded) {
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
                    // forward to the focused entry first
                    if (a_4[2] >= 0 && a_6(a_4[2]).a(key, time, this, true)) {
                        return true;
                    }
                    // Key values 1, 2, 5, 6 and 8 are the values of the MIDP Canvas constants UP,
                    // LEFT, RIGHT, DOWN and FIRE.
                    switch (key) {
                        case 1:
                            // Focus moves up inside the view first. Only when no entry qualifies
                            // does the view itself scroll by one step of a_4[11].
                            if (b(true)) {
                                DravoDex.a_2.repaint();
                                DravoDex.a_2.serviceRepaints();
                                return true;
                            }
                            if (a_4[4] > 0) {
                                a_4[4] -= a_4[11];
                                // The scroll offset never goes below 0. After it changes, b_3 must
                                // rerun so the visible range and focus match the new offset.
                                if (a_4[4] < 0) {
                                    a_4[4] = 0;
                                }
                                b_3();
                                DravoDex.this.a(this, null, 256, DravoDex.b());
                                DravoDex.a_2.repaint();
                                DravoDex.a_2.serviceRepaints();
                                return true;
                            }
                            // At the top with nothing to focus, false lets an enclosing widget
                            // handle the key.
                            return false;
                        case 2:
                            if (b()) {
                                DravoDex.a_2.repaint();
                                DravoDex.a_2.serviceRepaints();
                            }
                            // Left and right always report the key as handled, even when the focus
                            // did not move.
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
                            // Scrolling down stops once the bottom of the view, a_4[4] plus b,
                            // reaches the content height in a_4[9]. The clamp below keeps that as
                            // an exact limit.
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
                // edit box
                case 4:
                    if (key == 8) {
                        DravoDex.b_3 = this;
                        DravoDex.K = parent;
                        String text = "";
                        // The displayed lines are joined with '\n' so that the editor shows the
                        // whole text.
                        for (int n = 0; n < a_3.size(); n++) {
                            text = text + (String) a_3.elementAt(n);
                            if (n != a_3.size() - 1) {
                                text = text + '\n';
                            }
                        }
                        int mode = a_4[8];
                        String title = (String) b_2.elementAt(0);
                        DravoDex.b_3 = this;
                        DravoDex.K = parent;
                        // Event 32 is reported before the input screen is shown. b_3 and K are set
                        // first because the command handler at 1618 reads K to report the result.
                        DravoDex.this.a(parent, this, 32, DravoDex.b());
                        // a_4[8] is passed to TextBox as its constraints, and its bit 0x10000 is
                        // tested at 667 as TextField.PASSWORD. The values 10, 11 and 12 open a
                        // DateField form instead.
                        if (mode != 10 && mode != 11 && mode != 12) {
                            // TextBox throws IllegalArgumentException when the initial text is
                            // longer than the maximum size in a_4[9], or does not match the
                            // constraints.
                            DravoDex.a_11 = new TextBox(title, text, a_4[9], mode);
                            DravoDex.a_11.addCommand(DravoDex.a_12);
                            DravoDex.a_11.addCommand(DravoDex.b_4);
                            DravoDex.a_11.setCommandListener(DravoDex.a_2);
                            DravoDex.a_3.setCurrent(DravoDex.a_11);
                            break;
                        }
                        // date and time input
                        DravoDex.a_13 = new Form(title);
                        if (mode == 10) {
                            mode = DateField.DATE;
                        } else if (mode == 11) {
                            mode = DateField.TIME;
                        } else if (mode == 12) {
                            mode = DateField.DATE_TIME;
                        }
                        DateField field = new DateField(title, mode);
                        String current = a_3.size() > 0 ? (String) a_3.elementAt(0) : "";
                        Date date = new Date();
                        if (current != null && current != "") {
                            if (mode == DateField.DATE) {
                                long parsed;
                                // A result of 0 from DravoDex.a or DravoDex.b is treated as unparsed,
                                // and the field then keeps the current date.
                                if ((parsed = DravoDex.a(current)) != 0L) {
                                    date.setTime(parsed);
                                }
                                field.setDate(date);
                            } else if (mode == DateField.TIME) {
                                long parsed;
                                if ((parsed = DravoDex.b(current)) != 0L) {
                                    date.setTime(parsed);
                                }
                                field.setDate(date);
                            } else {
                                int space;
                                // Date-time text is split at its first space into a date and a
                                // time part. If either part gives 0, the field is set to time 0.
                                // Without a space, or with empty text, no date is set on the
                                // field.
                                if (mode == DateField.DATE_TIME && (space = current.indexOf(' ')) >= 0) {
                                    long millis;
                                    try {
                                        String datePart = current.substring(0, space).trim();
                                        String timePart = current.substring(space).trim();
                                        long day = DravoDex.a(datePart);
                                        long dayTime = DravoDex.b(timePart);
                                        if (day != 0L && dayTime != 0L) {
                                            millis = day + dayTime;
                                        } else {
                                            millis = 0L;
                                        }
                                    } catch (Exception ex) {
                                        millis = 0L;
                                    }
                                    date.setTime(millis);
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
                // choice
                case 5:
                    if ((e & 3) != 0) {
                        if (key == 1) {
                            // The focus row in a_4[8] stops at the first and last item, with no
                            // wrap. At an edge false is returned so the parent can move the focus.
                            if (a_4[8] == 0) {
                                return false;
                            }
                            a_4[8]--;
                            DravoDex.this.a(parent, this, 128, DravoDex.b());
                            DravoDex.a_2.repaint();
                            DravoDex.a_2.serviceRepaints();
                            // a_4[9] is set by the paint that serviceRepaints just forced. A focus
                            // row that left the area is stepped back, and false lets the parent
                            // scroll.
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
                        // Radio boxes copy the focus row into the selection a_4[7]. Check boxes
                        // flip the bit of the focus row.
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
                        // Left and right jump to the first or last item but still return false.
                        if (key == 2) {
                            a_4[8] = 0;
                            break;
                        }
                        if (key == 5) {
                            a_4[8] = a_3.size() - 1;
                        }
                        break;
                    }
                    // combo box opens a choice list
                    if ((e & 4) != 0 && key == 8) {
                        DravoDex.this.a(parent, this, 32, DravoDex.b());
                        // An implicit List with a_12 as its select command makes choosing an item
                        // act like OK. The icon vector b_2 is only used when it holds at least one
                        // entry per item.
                        DravoDex.a_14 = new List("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435", List.IMPLICIT);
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
                // list
                case 8: {
                    int last = (a_3.size() > b_2.size() ? a_3.size() : b_2.size()) - 1;
                    // Fire on a list reports event 4, the same event that text, image, button and
                    // leaf menu items send when activated.
                    if (key == 8) {
                        DravoDex.this.a(parent, this, 4, time);
                        break;
                    }
                    if (key == 1) {
                        if (a_4[5] == 0) {
                            // wrap around
                            if ((e & 0x40) == 0) {
                                return false;
                            }
                            DravoDex.this.a(this, last);
                        } else {
                            a_4[5]--;
                        }
                        // Keeps the first shown row a_4[9] at or above the focused row.
                        if (a_4[9] > a_4[5]) {
                            a_4[9]--;
                        }
                        DravoDex.this.a(parent, this, 128, DravoDex.b());
                        d();
                        DravoDex.a_2.repaint();
                        DravoDex.a_2.serviceRepaints();
                        // a_4[13] is only computed while painting. The repaint and serviceRepaints
                        // above must therefore run before this test. If the new row lands outside
                        // the area, the move is undone and false is returned so the parent can
                        // scroll.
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
                        // Scrolls one row when the focused row passes the last shown row. a_4[8]
                        // holds the row count from the last paint.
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
                // screen label
                case 9:
                    if (key == 21 && (e & 1) != 0 || key == 22 && (e & 2) != 0 || key == 23 && (e & 4) != 0) {
                        DravoDex.this.a(parent, this, 4, time);
                        return true;
                    }
                    break;
                // popup menu
                case 10:
                    if (key == 1) {
                        if (a_4[2] == 0) {
                            a_4[2] = a_3.size() - 1;
                        } else {
                            a_4[2]--;
                        }
                        // skip separators
                        if (a(a_4[2]).equals("-")) {
                            return a(key, time, parent, forwarded);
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
                            return a(key, time, parent, forwarded);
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
                        // open the sub menu beside this one
                        DravoDex$1 submenu;
                        // b_2 holds two slots per item: slot 2n is a submenu widget or null, and
                        // slot 2n+1 is a Boolean check state or null.
                        if ((submenu = (DravoDex$1) b_2.elementAt(2 * a_4[2])) != null) {
                            // The submenu is laid out first so that its width and height are known
                            // before it is placed.
                            submenu.c();
                            // The submenu opens 2 pixels to the right of this menu if it fits
                            // within DravoDex.b_9(), and otherwise sits 2 pixels from that edge.
                            if (d + a_2 + 2 + submenu.a_2 < DravoDex.b_9()) {
                                submenu.d = d + a_2 + 2;
                            } else {
                                submenu.d = DravoDex.b_9() - 2 - submenu.a_2;
                            }
                            // The submenu is centred on the highlighted item's share of the
                            // height. With c = 40, b = 100, 5 items and item 2 highlighted, its
                            // centre is at 80. The checks below keep it from going above 0 or
                            // below DravoDex.a_26().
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
                        // Fire on an item with a submenu acts like the right key. A check item
                        // flips its Boolean. In an option menu (bit 1) the item becomes the chosen
                        // one in a_4[5]. Any other item reports event 4 with the menu as both
                        // arguments.
                        if (b_2.elementAt(a_4[2] * 2) != null) {
                            return a(5, time, parent, forwarded);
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

        /* commands of the input screens */
        public final void a(Command command, Displayable displayable) {
            switch (a) {
                case 4:
                    if (displayable.equals(DravoDex.a_11)) {
                        // Any command other than the cancel command b_4 takes the edited text. The
                        // wrapped lines are replaced by the single string and wrapped again by
                        // a_5.
                        if (command != DravoDex.b_4) {
                            a_3.removeAllElements();
                            a_3.addElement(DravoDex.a_11.getString());
                            a_5();
                            // The event goes to K, the parent captured when the editor opened, not
                            // to a parent given now.
                            DravoDex.this.a(DravoDex.K, this, 64, DravoDex.b());
                        }
                        DravoDex.a_3.setCurrent(DravoDex.a_2);
                        DravoDex.a_2.repaint();
                        DravoDex.a_2.serviceRepaints();
                        return;
                    }
                    if (displayable.equals(DravoDex.a_13)) {
                        if (command != DravoDex.b_4) {
                            // Here event 64 is reported before the text is replaced, unlike the
                            // text box path above.
                            DravoDex.this.a(DravoDex.K, this, 64, DravoDex.b());
                            a_3.removeAllElements();
                            DateField field = (DateField) DravoDex.a_13.get(0);
                            long millis = field.getDate().getTime();
                            if (field.getInputMode() == DateField.DATE) {
                                a_3.addElement(DravoDex.b(millis));
                            } else if (field.getInputMode() == DateField.TIME) {
                                a_3.addElement(DravoDex.a_3(millis));
                            } else {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(new Date(millis));
                                // The day string is built from Calendar fields, and Calendar.MONTH
                                // counts from 0. The fifth day of the first month gives "5.0."
                                // followed by the year. The time of day is whatever remains after
                                // subtracting the value of that string.
                                long timeOfDay = millis - DravoDex.a("" + calendar.get(Calendar.DAY_OF_MONTH)
                                        + "." + calendar.get(Calendar.MONTH) + "." + calendar.get(Calendar.YEAR));
                                a_3.addElement(DravoDex.b(millis - timeOfDay) + " " + DravoDex.a_3(timeOfDay));
                            }
                        }
                        DravoDex.a_3.setCurrent(DravoDex.a_2);
                        DravoDex.a_2.repaint();
                        DravoDex.a_2.serviceRepaints();
                        return;
                    }
                    break;
                case 5:
                    if ((e & 4) != 0) {
                        // OK stores the list's selected index as the combo selection a_4[7]. Both
                        // OK and cancel return to the canvas.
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

        /* text */
        public final void a(int x, int y, int width, int height, String text, int flags) {
            // Text slots: 0 and 1 colour and background, 2 font, 3 to 5 the same for focus, 6
            // alignment, 7 line spacing, 8 indent, 9 free space after the last line. Both
            // backgrounds start as -1, no fill.
            a = 1;
            a_4 = new int[10];
            e = flags;
            a_3 = new Vector();
            a_3.addElement(text);
            d = x;
            c = y;
            a_2 = width;
            b = height;
            a_4[1] = -1;
            a_4[4] = -1;
        }

        /* wraps the text to the widget width */
        public final void a_5() {
            // Bit 0x40 turns wrapping off. The edit box wraps 7 pixels narrower for its border,
            // and the width is restored at 1719.
            if ((e & 0x40) != 0) {
                return;
            }
            // edit box border
            if (a == 4) {
                a_2 -= 7;
            }
            Vector lines = new Vector();
            String prefix = "| ";
            String suffix = "|";
            DravoDex$2 font = DravoDex.a_9[a_4[2]];
            boolean indented = a == 1 && (e & 0x80) != 0;
            for (int n = 0; n < a_3.size(); n++) {
                String text = (String) a_3.elementAt(n);
                if ((e & 4) != 0) {
                    text = DravoDex.a(text, '|');
                }
                // An indented first line wraps to the width minus the indent a_4[8].
                if (indented && n == 0) {
                    DravoDex.a(text, lines, a_2, a_2 - a_4[8], prefix, font);
                } else {
                    DravoDex.a(text, lines, a_2, 0, prefix, font);
                }
            }
            if (a == 4) {
                a_2 += 7;
            }
            a_3 = lines;
            for (int n = 0; n < a_3.size(); n++) {
                a_3.setElementAt(DravoDex.a((String) a_3.elementAt(n), suffix), n);
            }
            // free space after the last line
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

        /* image */
        public final void a(int x, int y, int width, int height, Image image, int flags) {
            a = 2;
            a_4 = new int[7];
            e = flags;
            b_2 = new Vector();
            b_2.addElement(image);
            d = x;
            c = y;
            a_2 = width;
            b = height;
            // frame columns and rows
            a_4[3] = image.getWidth() / a_2;
            a_4[4] = image.getHeight() / b;
        }

        /* frame delay of an animated image */
        public final void d(int delay) {
            switch (a) {
                case 2:
                    a_4[1] = delay;
                    break;
                default:
                    break;
            }
        }

        public final void c(int frame) {
            switch (a) {
                case 2:
                    a_4[2] = frame;
                    break;
                default:
                    break;
            }
        }

        /* container */
        public final void c(int x, int y, int width, int height, int flags) {
            a = 3;
            d = x;
            c = y;
            a_2 = width;
            b = height;
            e = flags;
            a_3 = new Vector();
            // Container slots: 0 and 1 background and focused background, 2 focus index, 3 and 4
            // scroll offset, 5 and 6 visible range, 8 and 9 content size, 10 and 11 scroll steps.
            a_4 = new int[12];
            a_4[0] = -1;
            a_4[1] = -1;
        }

        public final void a(DravoDex$1 entry) {
            a_3.addElement(entry);
        }

        /* focus the next focusable visible entry */
        public final boolean c_2() {
            if (a_4[5] < 0) {
                return false;
            }
            int next = a_4[2];
            // Scans forward for a focusable entry in the visible range. If none is left, the focus
            // is put one before the range start and the scan repeats once from the start.
            do {
                next++;
            } while (next <= a_4[6] && !a_6(next).a_2());
            if (next <= a_4[6] && a_6(next).a_2()) {
                a_7(next);
            } else if (a_4[2] > a_4[5]) {
                a_7(a_4[5] - 1);
                return c_2();
            }
            // No focusable entry at all ends with no focus and false.
            if (a_4[2] < a_4[5]) {
                a_7(-1);
                return false;
            }
            return true;
        }

        /* focus the previous focusable visible entry */
        public final boolean b() {
            if (a_4[5] < 0) {
                return false;
            }
            int next = a_4[2];
            do {
                next--;
            } while (next >= a_4[5] && !a_6(next).a_2());
            if (next >= a_4[5] && a_6(next).a_2()) {
                a_7(next);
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

        /* move the focus down */
        public final boolean a(boolean force) {
            if (a_4[5] < 0) {
                return false;
            }
            int current;
            // With no focus, the first focusable entry that is really on screen is taken, going
            // top-down here.
            if ((current = a_4[2]) < 0) {
                for (int n = a_4[5]; n <= a_4[6]; n++) {
                    if (a_6(n).a_2() && b_2(n)) {
                        a_7(n);
                        return true;
                    }
                }
                return false;
            }
            int previous = a_4[2];
            // The search starts at the content height. A candidate must start below the current
            // entry and must show more than half its height (capped at half the view) above the
            // bottom of the view.
            int bestDistance = a_4[9];
            DravoDex$1 item = a_6(current);
            // nearest row below
            for (int n = current + 1; n <= a_4[6]; n++) {
                DravoDex$1 other;
                int distance = (other = a_6(n)).c - item.c;
                int margin = other.b < b / 2 ? other.b / 2 : b / 2;
                if (other.a_2() && distance < bestDistance && other.c >= item.c + item.b
                        && a_4[4] + b - other.c > margin) {
                    bestDistance = distance;
                }
            }
            // A gap larger than the view plus the entry returns false, and the caller then scrolls
            // instead.
            if (bestDistance > b + item.b) {
                return false;
            }
            // nearest entry of that row
            int bestOffset = a_4[8];
            // In that row the entry whose horizontal centre is nearest wins. With a centre of 40
            // and candidates at 20 and 70, the one at 20 is taken. Without force the focus never
            // changes, so the result is then false.
            for (int n = current + 1; n <= a_4[6]; n++) {
                DravoDex$1 other;
                int offset = Math.abs((other = a_6(n)).d + other.a_2 / 2 - (item.d + item.a_2 / 2));
                int margin = other.b < b / 2 ? other.b / 2 : b / 2;
                if (other.a_2() && other.c - item.c == bestDistance && offset < bestOffset
                        && a_4[4] + b - other.c > margin) {
                    bestOffset = offset;
                    if (force) {
                        a_7(n);
                    }
                }
            }
            if (a_4[2] != previous) {
                return true;
            }
            return false;
        }

        /* move the focus up */
        public final boolean b(boolean force) {
            if (a_4[5] < 0) {
                return false;
            }
            int current;
            if ((current = a_4[2]) < 0) {
                for (int n = a_4[6]; n >= a_4[5]; n--) {
                    if (a_6(n).a_2() && b_2(n)) {
                        a_7(n);
                        return true;
                    }
                }
                return false;
            }
            int previous = a_4[2];
            // Same search upwards. A candidate must end above the current entry, and the part of
            // it above the view top must be less than the margin.
            int bestDistance = a_4[9] + 5;
            DravoDex$1 item = a_6(current);
            // nearest row above
            for (int n = current - 1; n >= a_4[5]; n--) {
                DravoDex$1 other = a_6(n);
                int distance = item.c - other.c;
                int margin = other.b < b / 2 ? other.b / 2 : b / 2;
                if (other.a_2() && distance < bestDistance && item.c >= other.c + other.b
                        && a_4[4] - margin < other.c) {
                    bestDistance = distance;
                }
            }
            if (bestDistance > b + item.b) {
                return false;
            }
            // nearest entry of that row
            int bestOffset = a_4[8];
            for (int n = current - 1; n >= a_4[5]; n--) {
                DravoDex$1 other;
                int offset = Math.abs((other = a_6(n)).d + other.a_2 / 2 - (item.d + item.a_2 / 2));
                int margin = other.b < b / 2 ? other.b / 2 : b / 2;
                if (other.a_2() && item.c - other.c == bestDistance && offset < bestOffset
                        && a_4[4] - margin < other.c) {
                    bestOffset = offset;
                    if (force) {
                        a_7(n);
                    }
                }
            }
            if (a_4[2] != previous) {
                return true;
            }
            return false;
        }

        /* is the entry inside the visible part */
        public final boolean b_2(int index) {
            DravoDex$1 item;
            // Overlap test against the view in content coordinates. Edges that only touch do not
            // count: a view from y 0 to 50 does not contain an entry at y 50.
            if ((item = a_6(index)).d + item.a_2 > a_4[3] && item.d < a_4[3] + a_2 && item.c + item.b > a_4[4]
                    && item.c < a_4[4] + b) {
                return true;
            }
            return false;
        }

        /* first and last visible entry */
        public final void b_3() {
            a_4[5] = -1;
            a_4[6] = -1;
            if (a_3.size() == 0) {
                a_4[2] = -1;
                return;
            }
            // A focused entry that scrolled out of view loses the focus directly, with no event
            // from a_7.
            if (a_4[2] >= 0 && !b_2(a_4[2])) {
                a_4[2] = -1;
            }
            // The range spans from the first to the last overlapping entry and can include entries
            // between them that are out of view.
            for (int n = 0; n < a_3.size(); n++) {
                if (b_2(n)) {
                    if (a_4[5] < 0) {
                        a_4[5] = n;
                    }
                    a_4[6] = n;
                }
            }
        }

        public final DravoDex$1 a_6(int index) {
            return (DravoDex$1) a_3.elementAt(index);
        }

        /* set the focused entry and report the change */
        public final void a_7(int index) {
            // Setting the same index reports nothing. Otherwise event 2 goes to the old entry and
            // then event 1 to the new one. An index outside the entries, such as -1, is stored
            // without an event.
            if (a_4[2] == index) {
                return;
            }
            if (a_4[2] >= 0 && a_4[2] < a_3.size()) {
                DravoDex.this.a(this, (DravoDex$1) a_3.elementAt(a_4[2]), 2, DravoDex.b());
            }
            a_4[2] = index;
            if (a_4[2] >= 0 && a_4[2] < a_3.size()) {
                DravoDex.this.a(this, (DravoDex$1) a_3.elementAt(a_4[2]), 1, DravoDex.b());
            }
        }

        /* edit box */
        public final void a(int x, int y, int width, int height, String text, int flags, int mode, int maxLength,
                String title) {
            // Edit box slots follow the text layout. Slot 8 is the input mode and slot 9 the
            // maximum length, and b_2 holds the editor title.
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
            a_4[8] = mode;
            a_4[9] = maxLength;
        }

        /* gauge */
        public final void a(int x, int y, int width, int height, int flags) {
            a = 7;
            // Gauge slots: 0 thumb colour, 1 track colour, 2 and 3 light and dark edges, 4 to 7
            // track shades, 8 thumb length. Bit 1 makes it vertical.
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

        /**
         * A gauge has exactly one target, and setting a new one replaces the old.
         */
        public final void b(DravoDex$1 content) {
            a_3.removeAllElements();
            a_3.addElement(content);
        }

        /* screen label */
        public final void a(String text, int flags) {
            a = 9;
            a_4 = new int[3];
            e = flags;
            a_3 = new Vector();
            a_3.addElement(text);
            b_2 = new Vector();
            b_2.addElement(null);
            a_4[1] = -1;
        }

        /* popup menu */
        public final void a(int x, int y, int flags, int anchor) {
            a = 10;
            // Popup slots: 0 text colour, 1 anchor until the first layout, 2 highlighted item, 3
            // and 4 fonts, 5 chosen option.
            a_4 = new int[8];
            a_4[1] = anchor;
            d = x;
            c = y;
            e = flags;
            a_3 = new Vector();
            b_2 = new Vector();
        }

        /* list */
        public final void b(int x, int y, int width, int height, int flags) {
            a = 8;
            // List slots: 5 focused row, 6 and 7 fonts, 8 shown rows, 9 first shown row, 10 row
            // height, 11 and 12 icon size, 13 out-of-area flag, 14 overflow, 15 text offset, 16
            // and 17 timer stamp.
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

        /* scroll range of the focused list text */
        public final void d() {
            a_4[15] = 0;
            if (a_4[5] < a_3.size() && a_4[5] >= 0) {
                String text = (String) a_3.elementAt(a_4[5]);
                // The overflow is measured with the focused font. With width 100, icons 16 wide
                // and text 130 wide, the space is 80 and a_4[14] becomes 110. Text that fits
                // leaves it at 0.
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
}
