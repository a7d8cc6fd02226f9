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

/**
 * Shared state lives in public static fields. These are the native dialog screens and the
 * component waiting on them, the font table a_9, the frame and menu colours, and the repaint flag
 * e, which the animation timers set.
 */
public class DravoDex extends MIDlet {
    public static DravoDex a;
    // канвас для отображения интерфейса
    public static _3 a_2;
    public static Display a_3;
    public static boolean b = false;
    public static int[] c;
    public static long[] a_4;
    // текущий шрифт
    public static DravoDex$2 a_5;
    public static Image a_6;
    public static Graphics a_7;
    public static boolean c_2 = false;
    public static boolean d = false;
    public static Vector b_2 = new Vector();
    // шрифты
    public static DravoDex$2[] a_9;
    // цвет рамки
    public static int i = 5395029;
    // светлый цвет рамки
    public static int Q = 13225929;
    // цвет рамки полосы прокрутки
    public static int l = 0;
    // цвета меню: фон, светлая и тёмная линии, выделение
    public static int w = 3394815;
    public static int G = 13758457;
    public static int a_10 = 6597314;
    public static int D = 39423;
    // true, если нужна перерисовка
    public static boolean e = false;
    public static TextBox a_11;
    // компонент, ожидающий результата диалога, и его владелец
    public static DravoDex$1 b_3;
    public static DravoDex$1 K;
    // команды ОК и отмены
    public static Command a_12;
    public static Command b_4;
    public static Form a_13;
    public static List a_14;
    public static DravoDex$1 s;
    public static DravoDex$1 z;
    public static int b_9;

    // Создаёт компонент и инициализирует его как меню
    public final DravoDex$1 a(int x, int y, int flags, int anchor) {
        DravoDex$1 item = new DravoDex$1();
        item.a(x, y, flags, anchor);
        return item;
    }

    // Компонент интерфейса; поведение зависит от типа
    public class DravoDex$1 {
        public byte a;       // тип компонента
        public int e;        // флаги
        public int d;        // x
        public int c;        // y
        public int a_2;      // ширина
        public int b;        // высота
        public Vector a_3;   // строки или дочерние компоненты
        public Vector b_2;   // изображения и дополнительные данные
        public int[] a_4;    // состояние, зависящее от типа

        /**
         * An empty component gives "", while a(int) gives null past the end.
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

        /**
         * This recomputes the layout; only sizes that are still 0 are derived again.
         */
        public final void a(String text) {
            //метод устанавливает текст
            if (a_3.size() > 0) {
                a_3.setElementAt(text, 0);
            } else {
                a_3.addElement(text);
            }
            c();
        }

        public final void b(String text) {
            //метод добавляет текст
            a_3.addElement(text);
        }

        /**
         * Types 1, 2, 3, 4 and 11 take focus only with flag 1. Types 5, 6 and 8 always take it,
         * and every other type never does.
         */
        public final boolean a_2() {
            //метод проверяет, может ли компонент получить фокус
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
         * This gives the normal and focused state the same pair. For text and input the pair is
         * text colour and background; for a list it also fills the selected-row slots; for a
         * container it is the background pair.
         */
        public final void a(int first, int second) {
            switch (a) {
                case 1:
                case 4:
                    a_4[0] = first;
                    a_4[1] = second;
                    a_4[3] = first;
                    a_4[4] = second;
                    return;
                case 3:
                case 11:
                    a_4[0] = first;
                    a_4[1] = second;
                    return;
                case 8:
                    a_4[0] = first;
                    a_4[1] = second;
                    a_4[2] = first;
                    a_4[3] = second;
                    return;
                case 9:
                    a_4[0] = first;
                    a_4[1] = second;
                    break;
                default:
                    break;
            }
        }

        /**
         * This sets separate pairs for the normal and focused state; other types ignore the call.
         */
        public final void b(int first, int second, int focusedFirst, int focusedSecond) {
            switch (a) {
                case 1:
                case 4:
                    a_4[0] = first;
                    a_4[1] = second;
                    a_4[3] = focusedFirst;
                    a_4[4] = focusedSecond;
                    return;
                case 8:
                    a_4[0] = first;
                    a_4[1] = second;
                    a_4[2] = focusedFirst;
                    a_4[3] = focusedSecond;
                    break;
                default:
                    break;
            }
        }

        /**
         * This sets a font index into DravoDex.a_9, for both states where a type has two.
         */
        public final void b(int fontIndex) {
            //метод устанавливает шрифт компонента
            switch (a) {
                case 1:
                case 4:
                    a_4[2] = fontIndex;
                    a_4[5] = fontIndex;
                    return;
                case 8:
                    a_4[6] = fontIndex;
                    a_4[7] = fontIndex;
                    return;
                case 9:
                    a_4[2] = fontIndex;
                    break;
                default:
                    break;
            }
        }

        public final boolean a_3(int bit) {
            //метод проверяет, отмечен ли пункт
            if (a == 5) {
                if ((a_4[7] >> bit & 1) != 0) {
                    return true;
                }
                return false;
            }
            return false;
        }

        /**
         * Item n is bit n of a_4[7]. The add and subtract only run when the bit actually changes,
         * so they act as setting and clearing it. Only items 0–31 fit, since Java takes int shift
         * counts modulo 32.
         */
        public final void a(int bit, boolean checked) {
            //метод отмечает пункт или снимает отметку
            if (a == 5) {
                boolean isSet = (a_4[7] >> bit & 1) != 0;
                if (checked && !isSet) {
                    a_4[7] += 1 << bit;
                    return;
                }
                if (!checked && isSet) {
                    a_4[7] -= 1 << bit;
                }
            }
        }

        public final void c() {
            //метод вычисляет размер компонента
            switch (a) {
                case 1:
                case 4: {
                    // Auto width applies only when the width is 0. It is the widest string in the
                    // component font, plus 8 for an input frame. It is measured before a_5() wraps
                    // the text.
                    if (a_2 == 0) {
                        int maxWidth = 0;
                        for (int n = 0; n < a_3.size(); n++) {
                            int lineWidth = DravoDex.a_9[a_4[2]].a((String) a_3.elementAt(n));
                            if (lineWidth > maxWidth) {
                                maxWidth = lineWidth;
                            }
                            a_2 = maxWidth;
                            if (a == 4) {
                                a_2 += 8;
                            }
                        }
                    }
                    a_5();
                    if (b == 0) {
                        int lines = a_3.size();
                        if (lines == 0) {
                            lines = 1;
                        }
                        // Auto height gives each string one line of font height plus the spacing
                        // a_4[7]. It is at least one line even when empty, and an input field adds
                        // 4 for its frame. With flag 8, a_3 holds two alternatives, index 0
                        // unfocused and 1 focused, and paint shows only one, so the sum is halved.
                        // Two strings at 12 + 2 give 28, halved to 14.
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
                        DravoDex$1 child = a_6(n);
                        child.c();
                        // a_4[8] and a_4[9] become the right and bottom extent of all children,
                        // that is, the content width and height in content coordinates.
                        if (child.d + child.a_2 >= a_4[8]) {
                            a_4[8] = child.d + child.a_2;
                        }
                        if (child.c + child.b >= a_4[9]) {
                            a_4[9] = child.c + child.b;
                        }
                    }
                    // сортировка дочерних компонентов сверху вниз и слева направо
                    for (int n = 0; n < a_3.size(); n++) {
                        // This is a selection sort by (y, x). Later code depends on this order.
                        // b_3 treats the first and last visible index as a contiguous range.
                        // a(boolean) looks for items below only after the current index, and
                        // b(boolean) looks for items above only before it.
                        int found = -1;
                        DravoDex$1 first = (DravoDex$1) a_3.elementAt(n);
                        for (int m = n + 1; m < a_3.size(); m++) {
                            DravoDex$1 other = (DravoDex$1) a_3.elementAt(m);
                            if (other.c < first.c || other.c == first.c && other.d < first.d) {
                                found = m;
                                first = other;
                            }
                        }
                        if (found > 0) {
                            a_3.removeElementAt(found);
                            a_3.insertElementAt(first, n);
                        }
                    }
                    // Flag 2 makes the container scroll vertically: 15 pixels are added below the
                    // last child, and one key press moves a twelfth of DravoDex.a_26(). Without flag
                    // 2 or flag 4, the whole range counts as visible and the first focusable child
                    // gets focus.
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
                        // Flag 4 makes the container scroll horizontally, with 10 extra pixels and
                        // a step of a tenth of DravoDex.b_9().
                        a_4[8] += 10;
                        a_4[10] = DravoDex.b_9() / 10;
                        b_3();
                    }
                    // Focus moves to the first focusable child in the visible range. If there is
                    // none, it stays as b_3 left it.
                    if (a_4[5] >= 0) {
                        for (int n = a_4[5]; n <= a_4[6]; n++) {
                            if (a_6(n).a_2()) {
                                a_7(n);
                                break;
                            }
                        }
                    }
                    // The anchor bits follow Graphics: 8 RIGHT, 1 HCENTER, 0x20 BOTTOM, 2 VCENTER.
                    // They shift the position only once, because a_4[12] is then cleared. A
                    // 100-wide container anchored RIGHT at x 176 moves to x 76.
                    if (a == 11) {
                        int align = a_4[12];
                        if ((align & 8) != 0) {
                            d -= a_2;
                        } else if ((align & 1) != 0) {
                            d -= a_2 / 2;
                        }
                        if ((align & 0x20) != 0) {
                            c -= b;
                        } else if ((align & 2) != 0) {
                            c -= b / 2;
                        }
                        a_4[12] = 0;
                        return;
                    }
                    break;
                }
                case 5: {
                    boolean autoWidth = false;
                    if (a_2 == 0) {
                        autoWidth = true;
                        for (int n = 0; n < a_3.size(); n++) {
                            int lineWidth = DravoDex.a_9[a_4[2]].a((String) a_3.elementAt(n));
                            if (lineWidth > a_2) {
                                a_2 = lineWidth;
                            }
                        }
                    }
                    // Flags 1 (radio) and 2 (checkbox) stack the items at font height + 2 each and
                    // add 15 to an auto width for the mark column. Flag 4 (drop-down) is one row
                    // of font height + 6, and an auto width adds that height plus 5 for the button
                    // square. A 12-pixel font gives a drop-down 18 pixels high and text width + 23
                    // wide.
                    if ((e & 3) != 0) {
                        if (b == 0) {
                            b = (DravoDex.a(DravoDex.a_9[a_4[2]]) + 2) * a_3.size();
                        }
                        if (autoWidth) {
                            a_2 += 15;
                            return;
                        }
                        break;
                    }
                    if ((e & 4) != 0) {
                        if (b == 0) {
                            b = DravoDex.a(DravoDex.a_9[a_4[2]]) + 2 + 4;
                        }
                        if (autoWidth) {
                            a_2 += b + 5;
                            return;
                        }
                    }
                    break;
                }
                case 6:
                    if (a_2 == 0) {
                        // Auto size is the text width + 10 by the font height + 6, measured in the
                        // unfocused font a_4[1].
                        a_2 = DravoDex.a_9[a_4[1]].a((String) a_3.elementAt(0)) + 10;
                    }
                    if (b == 0) {
                        b = DravoDex.a(DravoDex.a_9[a_4[1]]) + 6;
                        return;
                    }
                    break;
                case 7: {
                    // полоса прокрутки для компонента target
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
                    // a_4[2] is the thumb colour a_4[0] lightened by 1.6 per channel and capped at
                    // 255; a_4[3] is half of that. They draw the thumb's light and dark edges. A
                    // channel of 200 becomes 255 and 127; a channel of 100 becomes 160 and 80.
                    int blue = a_4[0] & 0xff;
                    int green = a_4[0] >> 8 & 0xff;
                    int red = a_4[0] >> 16 & 0xff;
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
                    int fillBlue = a_4[1] & 0xff;
                    int fillGreen = a_4[1] >> 8 & 0xff;
                    int fillRed = a_4[1] >> 16 & 0xff;
                    // a_4[4..7] form a four-step gradient of the track colour a_4[1]. Each step is
                    // 1.6 times the previous one, capped at 255, so a channel of 64 gives 64, 102,
                    // 163 and 255.
                    for (int step = 0; step < 4; step++) {
                        if (step > 0) {
                            fillBlue = 16 * fillBlue / 10;
                            fillGreen = 16 * fillGreen / 10;
                            fillRed = 16 * fillRed / 10;
                        }
                        if (fillBlue > 255) {
                            fillBlue = 255;
                        }
                        if (fillGreen > 255) {
                            fillGreen = 255;
                        }
                        if (fillRed > 255) {
                            fillRed = 255;
                        }
                        a_4[4 + step] = fillBlue + (fillGreen << 8) + (fillRed << 16);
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
                            // The thumb length is the inner track length scaled by the visible
                            // share of all rows. Height 100, a 50-pixel list and 10 rows of 20
                            // pixels give 98 × 50 / 200 = 24. When everything fits, a_4[8] stays 0
                            // and no thumb is drawn.
                            a_4[8] = ((e & 1) != 0 ? b - 2 : a_2 - 2) * target.b / (rows * rowHeight);
                            return;
                        }
                        break;
                    }
                    if (target.b >= target.a_4[9]) {
                        a_4[8] = 0;
                        return;
                    }
                    // This is the same ratio for a container, with the view height over the
                    // content height a_4[9]. For example, 98 × 50 / 200 = 24.
                    a_4[8] = ((e & 1) != 0 ? b - 2 : a_2 - 2) * target.b / target.a_4[9];
                    return;
                }
                case 8: {
                    a_4[11] = 0;
                    a_4[12] = 0;
                    a_4[9] = 0;
                    a_4[5] = 0;
                    // наибольшие размеры изображений списка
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
                    // This is a first estimate of the rows that fit; paint recounts them.
                    a_4[8] = b / rowHeight;
                    d();
                    break;
                }
                case 9:
                    a_2 = DravoDex.a_9[a_4[2]].a((String) a_3.elementAt(0));
                    b = DravoDex.a(DravoDex.a_9[a_4[2]]);
                    // Flag 1 places the label at the left, flag 2 at the right and flag 4 in the
                    // centre, with a 2-pixel margin at the edges. The label always sits on the
                    // bottom line of DravoDex.a_26(), and its size is recomputed on every call.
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
                    boolean hasCheckbox = false;
                    boolean hasSubmenu = false;
                    for (int n = 0; n < a_3.size(); n++) {
                        int lineWidth = DravoDex.a_9[a_4[3]].a((String) a_3.elementAt(n));
                        if (lineWidth > a_2) {
                            a_2 = lineWidth;
                        }
                        if (!((String) a_3.elementAt(n)).equals("-")) {
                            b += DravoDex.a(DravoDex.a_9[a_4[3]]);
                        } else {
                            b += 6;
                        }
                        // b_2 holds two slots per item: [2n] is the submenu and [2n+1] is a
                        // Boolean check state, with null meaning none. It must have 2 × items
                        // entries.
                        if (b_2.elementAt(n * 2) != null) {
                            hasSubmenu = true;
                        }
                        if (b_2.elementAt(n * 2 + 1) != null) {
                            hasCheckbox = true;
                        }
                    }
                    // The width gets 10 pixels of padding, plus a 16-pixel column when there is a
                    // check mark (flag 1 or any checkbox item), or 12 pixels for submenu arrows
                    // only. The height is one font line per item, 6 per "-" separator and 6 for
                    // the frame. Three 14-pixel items and one separator give 54.
                    a_2 += 10;
                    b += 6;
                    if ((e & 1) == 0 && !hasCheckbox) {
                        if (hasSubmenu) {
                            a_2 += 12;
                        }
                    } else {
                        a_2 += 16;
                    }
                    // The menu anchor uses the same Graphics bits and is also cleared after use,
                    // so a later c() does not shift the menu again.
                    int align = a_4[1];
                    if ((align & 8) != 0) {
                        d -= a_2;
                    } else if ((align & 1) != 0) {
                        d -= a_2 / 2;
                    }
                    if ((align & 0x20) != 0) {
                        c -= b;
                    } else if ((align & 2) != 0) {
                        c -= b / 2;
                    }
                    a_4[1] = 0;
                    return;
                }
                default:
                    break;
            }
        }

        public final void a(Graphics graphics, boolean focused, int ownerX, int ownerY, int ownerW, int ownerH) {
            //метод отрисовки компонента
            int clipX = d;
            int clipY = c;
            int clipW = a_2;
            int clipH = b;
            // The clip is the component's box intersected with the owner's visible area, in the
            // owner's coordinates. An item at x 10, width 50, in an owner area starting at x 20
            // gets clip x 20, width 40.
            if (clipX < ownerX) {
                clipX += ownerX - d;
                clipW -= ownerX - d;
            }
            if (clipX + clipW > ownerX + ownerW) {
                clipW = ownerX + ownerW - clipX;
            }
            if (clipY < ownerY) {
                clipY += ownerY - c;
                clipH -= ownerY - c;
            }
            if (clipY + clipH > ownerY + ownerH) {
                clipH = ownerY + ownerH - clipY;
            }
            graphics.setClip(clipX, clipY, clipW, clipH);
            switch (a) {
                case 1:
                case 4: {
                    int textColor;
                    int backColor;
                    DravoDex$2 font;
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
                        // With flag 0x80 the text starts after an indent a_4[8] and its last line
                        // ends a_4[9] short of the right edge. The background is therefore a step
                        // shape: the first line from the indent, any middle lines at full width,
                        // and the last line up to a_2 − a_4[9].
                        if (a == 1 && (e & 0x80) != 0) {
                            int lineHeight = DravoDex.a(font);
                            if (a_3.size() == 1) {
                                graphics.fillRect(d + a_4[8], c, a_2 - a_4[8] - a_4[9], lineHeight);
                            } else if (a_3.size() == 2) {
                                //первая строка
                                graphics.fillRect(d + a_4[8], c, a_2 - a_4[8], lineHeight);
                                //последняя строка
                                graphics.fillRect(d, c + b - lineHeight, a_2 - a_4[9], lineHeight);
                            } else {
                                //первая строка
                                graphics.fillRect(d + a_4[8], c, a_2 - a_4[8], lineHeight);
                                //все другие строки
                                graphics.fillRect(d, c + lineHeight, a_2, b - 2 * lineHeight);
                                //последняя строка
                                graphics.fillRect(d, c + b - lineHeight, a_2 - a_4[9], lineHeight);
                            }
                        } else {
                            graphics.fillRect(d, c, a_2, b);
                        }
                    }
                    DravoDex.a_5 = font;
                    // The input text area is inset by 4 pixels left, 2 top, 3 right and 1 bottom
                    // by changing the bounds in place. The block after the text must undo exactly
                    // these changes, or the field drifts on every repaint.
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
                    // The anchors are Graphics constants: 24 is RIGHT|TOP, 17 is HCENTER|TOP, 20
                    // is LEFT|TOP. a_4[6] uses the same bits as the container anchor.
                    if ((align & 8) != 0) {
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
                    // With flag 8 only one line is shown, so only one line step is counted. With b
                    // = 40, a step of 14 and 2 lines, VCENTER gives textY = c + 6.
                    if ((align & 0x20) != 0) {
                        textY = c + b - lineStep * lines;
                    } else if ((align & 2) != 0) {
                        textY = c + (b - lineStep * lines) / 2;
                    } else {
                        textY = c;
                    }
                    boolean indent = a == 1 && (e & 0x80) != 0;
                    if ((e & 8) == 0) {
                        // 0x10000 is TextField.PASSWORD in the stored constraints. The stars match
                        // the length of the first line only.
                        if (a == 4 && (a_4[8] & 0x10000) != 0) {
                            //звёздочки вместо текста (пароль)
                            String stars = "";
                            int length = ((String) a_3.elementAt(0)).length();
                            for (int n = 0; n < length; n++) {
                                stars = stars + '*';
                            }
                            DravoDex.a_5.a(graphics, stars, textX, textY, anchor);
                        } else {
                            for (int n = 0; n < a_3.size(); n++) {
                                DravoDex.a_5.a(graphics, (String) a_3.elementAt(n),
                                        indent && n == 0 ? textX + a_4[8] : textX, textY + n * lineStep, anchor);
                            }
                        }
                    } else {
                        //только одна строка текста
                        DravoDex.a_5.a(graphics, (String) a_3.elementAt(focused ? 1 : 0), indent ? textX + a_4[8] : textX,
                                textY, anchor);
                    }
                    if (a == 4) {
                        d -= 4;
                        a_2 += 3;
                        c -= 2;
                        b++;
                        //рамка поля ввода
                        graphics.setColor(DravoDex.i);
                        graphics.drawRect(d, c, a_2 - 1, b - 1);
                        graphics.setColor(DravoDex.Q);
                        graphics.drawLine(d + 1, c + 1, d + a_2 - 2, c + 1);
                        graphics.drawLine(d + 1, c + 1, d + 1, c + b - 2);
                    }
                    if ((e & 2) != 0 && focused) {
                        DravoDex.a(graphics, d, c, a_2, b, ownerX, ownerY, ownerW, ownerH);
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
                            // With flag 2, the unfocused look is the top-left cell and the focused
                            // look is the bottom-right cell.
                            graphics.drawRegion(image, (a_4[3] - 1) * a_2, (a_4[4] - 1) * b, a_2, b,
                                    0, d, c, 20);
                        }
                    } else if ((e & 8) != 0) {
                        //выводим текущий кадр
                        graphics.drawRegion(image, a_4[2] % a_4[3] * a_2, a_4[2] / a_4[3] * b, a_2, b,
                                0, d, c, 20);
                    } else {
                        graphics.drawImage(image, d, c, 20);
                    }
                    if ((e & 4) != 0 && focused) {
                        DravoDex.a(graphics, d, c, a_2, b, ownerX, ownerY, ownerW, ownerH);
                        return;
                    }
                    break;
                }
                case 3:
                case 11:
                    // A container replaces the clip with its own box. It then moves the origin by
                    // its position minus the scroll offset, so children draw in content
                    // coordinates. The opposite translate below must stay exactly symmetric.
                    // Children receive the scroll offset and the container size as their owner
                    // area.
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
                        // рисуем рамку вокруг компонента
                        graphics.setColor(14540253);
                        // The clip is widened so the frame and shadow, drawn up to 2 pixels
                        // outside the box, are not cut off.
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
                case 5: {
                    int markColor;
                    int backColor;
                    DravoDex$2 font;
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
                    int rowHeight = b / a_3.size();
                    if ((e & 1) != 0) {
                        //радио-кнопки
                        int radius = DravoDex.a(font) / 2 - 1;
                        for (int n = 0; n < a_3.size(); n++) {
                            graphics.setColor(DravoDex.i);
                            graphics.drawArc(d + radius - radius, c + radius + rowHeight * n - radius, radius * 2,
                                    radius * 2, 0, 360);
                            DravoDex.a_5.a(graphics, a_4[0]);
                            DravoDex.a_5.a(graphics, (String) a_3.elementAt(n), d + 2 * radius + 4, c + rowHeight * n);
                        }
                        graphics.setColor(markColor);
                        graphics.fillArc(d + radius - 3, c + radius + rowHeight * a_4[7] - 3, 6, 6, 0, 360);
                        if (focused) {
                            DravoDex.a(graphics, d, c + rowHeight * a_4[8], 2 * radius, 2 * radius, ownerX, ownerY,
                                    ownerW, ownerH);
                        }
                        //проверяем, виден ли пункт в фокусе
                        if (a_4[8] >= 0) {
                            if (c - radius + rowHeight * a_4[8] >= ownerY
                                    && c + radius + rowHeight * a_4[8] + rowHeight <= ownerY + ownerH) {
                                a_4[9] = 0;
                                return;
                            }
                            a_4[9] = 1;
                            return;
                        }
                        break;
                    }
                    if ((e & 2) != 0) {
                        //флажки
                        int boxSize = DravoDex.a(font) - 2;
                        int markSize = boxSize * 2 / 3;
                        // drawRect of size boxSize covers boxSize + 1 pixels and leaves boxSize −
                        // 1 inside. The difference boxSize − markSize is made odd so the mark has
                        // equal margins. A 14-pixel font gives a box of 12 and a mark of 8 reduced
                        // to 7, with 2 free pixels on each side inside the frame.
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
                                graphics.fillRect(d + (boxSize - markSize) / 2 + 1,
                                        1 + c + rowHeight * n + (boxSize - markSize) / 2, markSize, markSize);
                            }
                        }
                        if (focused) {
                            DravoDex.a(graphics, d, c + rowHeight * a_4[8], boxSize + 1, boxSize + 1, ownerX, ownerY,
                                    ownerW, ownerH);
                        }
                        //проверяем, виден ли пункт в фокусе
                        if (a_4[8] >= 0) {
                            if (c + rowHeight * a_4[8] >= ownerY
                                    && c + boxSize + rowHeight * a_4[8] + rowHeight <= ownerY + ownerH) {
                                a_4[9] = 0;
                                return;
                            }
                            a_4[9] = 1;
                            return;
                        }
                        break;
                    }
                    if ((e & 4) != 0) {
                        //кнопка со списком
                        graphics.setColor(DravoDex.Q);
                        graphics.drawLine(d + 1, c + 1, d + a_2 - b - 1, c + 1);
                        graphics.drawLine(d + 1, c + 1, d + 1, c + b - 2);
                        graphics.setColor(DravoDex.i);
                        graphics.drawRect(d, c, a_2 - 1, b - 1);
                        graphics.drawLine(d + a_2 - b, c, d + a_2 - b, c + b);
                        int buttonX = d + a_2 - b + 1;
                        DravoDex.b(graphics, buttonX, c + 1, b - 2, b - 2);
                        //стрелка
                        int arrowSize = (b - 4) / 3 + 1;
                        int arrowX = buttonX + (b - 2 - (2 * arrowSize - 1)) / 2;
                        graphics.setColor(0);
                        for (int n = 0; n < arrowSize; n++) {
                            graphics.drawLine(arrowX + n, c + arrowSize + n, arrowX + 2 * arrowSize - 1 - n,
                                    c + arrowSize + n);
                        }
                        if (focused) {
                            DravoDex.a(graphics, d, c, a_2, b, ownerX, ownerY, ownerW, ownerH);
                        }
                        //выбранный пункт
                        DravoDex.a_5.a(graphics, a_4[0]);
                        // The clip stops the chosen text 5 pixels before the arrow, so long text
                        // is cut off rather than drawn over the button.
                        graphics.setClip(d, c, arrowX - d - 5, b - 2);
                        DravoDex.a_5.a(graphics, (String) a_3.elementAt(a_4[7]), d + 4, c + 2);
                        return;
                    }
                    break;
                }
                case 6: {
                    //фон и рамка кнопки
                    DravoDex.b(graphics, d + 1, c + 1, a_2 - 2, b - 2);
                    graphics.setColor(DravoDex.i);
                    graphics.setStrokeStyle(0);
                    graphics.drawRect(d, c, a_2 - 1, b - 1);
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
                    DravoDex.a_5.a(graphics, textColor);
                    DravoDex.a_5.a(graphics, (String) a_3.elementAt(0), d + a_2 / 2 + 2, c + b / 2 + 1, 3);
                    if ((e & 1) != 0 && focused) {
                        DravoDex.a(graphics, d, c, a_2, b, ownerX, ownerY, ownerW, ownerH);
                        return;
                    }
                    break;
                }
                case 7: {
                    //полоса прокрутки
                    DravoDex$1 target = (DravoDex$1) a_3.elementAt(0);
                    if (a_4[8] <= 0) {
                        //ползунок не нужен: заполняем фоном владельца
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
                        //вертикальный ползунок
                        int thumbY;
                        if (target.a != 3 && target.a != 11) {
                            int rows = target.a_3.size() > target.b_2.size() ? target.a_3.size() : target.b_2.size();
                            // The thumb position follows the selected row a_4[5]. Its pixel
                            // offset, row height × row, is mapped from the scrollable range (total
                            // − view) onto the free track (track − thumb). With a row height of
                            // 20, selected row 3, b = 100, thumb 24, 10 rows and a view of 50,
                            // this gives 60 × 74 / 150 = 29, so the thumb is drawn at c + 30. The
                            // divisor is positive because c() sets a_4[8] above 0 only when the
                            // rows exceed the view.
                            thumbY = c + target.a_4[10] * target.a_4[5] * (b - 2 - a_4[8])
                                    / (rows * target.a_4[10] - target.b);
                            thumbY++;
                            // Rounding can push the thumb past the end of the track, so it is
                            // pulled back to end at c + b − 2.
                            if (thumbY + a_4[8] > c + b - 2) {
                                thumbY -= thumbY + a_4[8] - (c + b - 2);
                            }
                        } else {
                            // For a container, the scroll offset a_4[4] is mapped over the content
                            // height minus the view. With offset 75, content 200, view 50, b = 100
                            // and thumb 24, this gives 75 × 74 / 150 = 37, so the thumb is drawn
                            // at c + 38.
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
                    //горизонтальный ползунок
                    int thumbX;
                    if (target.a != 3 && target.a != 11) {
                        int rows = target.a_3.size() > target.b_2.size() ? target.a_3.size() : target.b_2.size();
                        thumbX = d + target.a_4[10] * target.a_4[5] * (a_2 - 2 - a_4[8])
                                / (rows * target.a_4[10] - target.b);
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
                    //список
                    graphics.setColor(a_4[1]);
                    graphics.fillRect(d, c, a_2, b);
                    int rows = a_3.size() > b_2.size() ? a_3.size() : b_2.size();
                    int textX = d + 2;
                    if ((e & 4) != 0) {
                        textX += a_4[11] + 4;
                    }
                    // a_4[14] = -1 marks the text as not measured. It is set while unfocused and
                    // measured on the first focused paint, so the marquee only runs in a focused
                    // list.
                    if (!focused) {
                        a_4[14] = -1;
                    } else if (a_4[14] < 0) {
                        d();
                    }
                    // The row height is the larger of the font height + 1 and the tallest image +
                    // 2. It is recomputed here as well as in c().
                    int rowHeight = DravoDex.a(DravoDex.a_9[a_4[6]]) + 1;
                    a_4[8] = rows;
                    if (a_4[12] + 2 > rowHeight) {
                        rowHeight = a_4[12] + 2;
                    }
                    a_4[10] = rowHeight;
                    boolean imageLeft = false;
                    boolean imageRight = false;
                    // Flags 2 or 4 put images on the left and flag 8 on the right. Flag 4 also
                    // shifts the text past the image column by a_4[11] + 4.
                    if ((e & 6) != 0) {
                        imageLeft = true;
                    } else if ((e & 8) != 0) {
                        imageRight = true;
                    }
                    // Rows are drawn from the first shown row a_4[9], and a row may hang up to 2
                    // pixels below the bottom. a_4[8] ends up as the number of rows that fit,
                    // which the key handling uses to scroll.
                    for (int row = a_4[9]; row < rows; row++) {
                        int rowY = c + rowHeight * (row - a_4[9]);
                        if (rowY > c + b - rowHeight + 2) {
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
                            graphics.setColor(a_4[3]);
                            if (focused) {
                                graphics.fillRoundRect(d, rowY, a_2, rowHeight, 5, 5);
                            } else {
                                graphics.setStrokeStyle(1);
                                graphics.drawRoundRect(d + 1, rowY + 1, a_2 - 2, rowHeight - 3, 5, 5);
                            }
                            //выходит ли выбранная строка за пределы владельца
                            a_4[13] = rowY >= ownerY && rowY + rowHeight <= ownerY + ownerH ? 0 : 1;
                        }
                        if (row >= 0) {
                            DravoDex.a_5 = font;
                            String text = (String) a_3.elementAt(row);
                            if (text != null) {
                                DravoDex.a_5.a(graphics, textColor);
                                if (row == a_4[5] && a_4[14] > 0) {
                                    //бегущая строка для длинного текста
                                    if (imageLeft) {
                                        graphics.setClip(textX, rowY, a_2 + d - textX, b);
                                    } else if (imageRight) {
                                        graphics.setClip(textX, rowY, a_2 - a_4[11], b);
                                    }
                                    DravoDex.a_5.a(graphics, text, textX - a_4[15], rowY);
                                    graphics.setClip(clipX, clipY, clipW, clipH);
                                } else {
                                    DravoDex.a_5.a(graphics, text, textX, rowY);
                                }
                            }
                            Image image = (Image) b_2.elementAt(row);
                            if (image != null) {
                                if (imageLeft) {
                                    graphics.drawImage(image, d + 2, rowY, 20);
                                } else if (imageRight) {
                                    graphics.drawImage(image, d + a_2 - 2, rowY, 24);
                                }
                            }
                        }
                    }
                    if (focused) {
                        DravoDex.a(graphics, d, c, a_2, b, ownerX, ownerY, ownerW, ownerH);
                    }
                    break;
                }
                case 9: {
                    //строка подписи
                    int textColor = a_4[0];
                    int backColor = a_4[1];
                    DravoDex$2 font = DravoDex.a_9[a_4[2]];
                    // A label draws in screen coordinates. The current translation is subtracted
                    // so that a container's offset does not move it.
                    int translateX = graphics.getTranslateX();
                    int translateY = graphics.getTranslateY();
                    if (backColor != -1) {
                        graphics.setColor(backColor);
                        if ((e & 8) != 0) {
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
                    //меню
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
                        DravoDex$2 font;
                        if (n == a_4[2]) {
                            font = DravoDex.a_9[a_4[4]];
                            graphics.setColor(DravoDex.D);
                            DravoDex.a(font);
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
                                //стрелка подменю
                                graphics.setColor(a_4[0]);
                                int arrowX = d + a_2 - 5;
                                // The submenu arrow points right. Column k is 2k + 1 pixels tall,
                                // and there are font height / 2 − 2 columns.
                                int arrowY = textY + (DravoDex.a(font) + 1) / 2;
                                for (int k = 0; k < DravoDex.a(font) / 2 - 2; k++) {
                                    graphics.drawLine(arrowX - k, arrowY - k, arrowX - k, arrowY + k);
                                }
                            } else if (b_2.elementAt(2 * n + 1) != null) {
                                //флажок
                                graphics.setColor(a_4[0]);
                                int boxSize = DravoDex.a(font) - 4;
                                graphics.drawRect(d + a_2 - boxSize - 5, textY + 1, boxSize, boxSize);
                                // The checked fill is inset by 3 pixels and is 5 pixels smaller
                                // than the box.
                                if (((Boolean) b_2.elementAt(2 * n + 1)).booleanValue()) {
                                    graphics.fillRect(d + a_2 - boxSize - 5 + 3, textY + 1 + 3, boxSize - 5,
                                            boxSize - 5);
                                }
                            } else if ((e & 1) != 0) {
                                //галочка у выбранного пункта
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
                            //разделитель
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

        public final int a_4() {
            //метод возвращает количество миллисекунд до следующего кадра
            // или -1, если кадр не нужен
            switch (a) {
                case 2:
                    if ((e & 8) != 0) {
                        // The start time is kept in two int slots, because a_4 is an int array.
                        // They hold the quotient and the remainder of DravoDex.b() divided by
                        // 2147483647. For 5,000,000,000 that gives a_4[5] = 2 and a_4[6] =
                        // 705,032,706. Zero in both slots means the timer has not started, so this
                        // first call only records the time and waits one full delay.
                        long start = a_4[5] * 2147483647L + a_4[6];
                        if (start == 0L) {
                            long now = DravoDex.b();
                            a_4[5] = (int) (now / 2147483647L);
                            a_4[6] = (int) (now % 2147483647L);
                            return a_4[1];
                        }
                        long elapsed = DravoDex.a_2(start);
                        // A negative delay in a_4[1] never advances the frame. The value returned
                        // below is then negative, and the container treats a negative result as
                        // "no frame needed".
                        if (elapsed >= a_4[1] && a_4[1] >= 0) {
                            // новый кадр
                            a_4[2]++;
                            // a_4[3] × a_4[4] is the number of cells in the sheet, so the frame
                            // index wraps after the last cell. A 96×64 sheet of 32×32 cells has 3
                            // × 2 = 6 frames.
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
                    // наименьшая задержка среди видимых компонентов
                    int delay = -1;
                    // This finds the shortest non-negative delay among the visible children, or -1
                    // when there is none. The n >= 0 test ends the loop at once when the range is
                    // -1.
                    for (int n = a_4[5]; n <= a_4[6] && n >= 0; n++) {
                        int childDelay = a_6(n).a_4();
                        if (childDelay >= 0 && (delay < 0 || childDelay < delay)) {
                            delay = childDelay;
                        }
                    }
                    return delay;
                }
                case 8:
                    if (a_4[14] > 0) {
                        // This uses the same two-slot time encoding as the animation, here in
                        // a_4[16] and a_4[17]. The marquee only runs while a_4[14] is positive,
                        // which happens when d() found the selected text wider than its row.
                        long start = a_4[16] * 2147483647L + a_4[17];
                        if (start == 0L) {
                            long now = DravoDex.b();
                            a_4[16] = (int) (now / 2147483647L);
                            a_4[17] = (int) (now % 2147483647L);
                            return 200;
                        }
                        long elapsed = DravoDex.a_2(start);
                        if (elapsed >= 200L) {
                            // сдвиг бегущей строки
                            a_4[15] += 5;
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

        public final boolean a(int action, long time, DravoDex$1 owner, boolean nested) {
            // метод обрабатывает нажатие клавиши
            // возвращает true, если событие обработано
            switch (a) {
                case 1:
                case 2:
                case 6:
                    if (action == 8) {
                        DravoDex.this.a(owner, this, 4, time);
                    }
                    break;
                case 3:
                case 11:
                    //клавиша передаётся компоненту в фокусе
                    if (a_4[2] >= 0 && a_6(a_4[2]).a(action, time, this, true)) {
                        return true;
                    }
                    switch (action) {
                        case 1:
                            if (b(true)) {
                                DravoDex.a_2.repaint();
                                DravoDex.a_2.serviceRepaints();
                                return true;
                            }
                            // When no item above can take focus, the view scrolls up by one step
                            // a_4[11], not below 0. The visible range is rebuilt before the
                            // code-256 notification.
                            if (a_4[4] > 0) {
                                //прокрутка вверх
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
                            // Left and right move focus to the previous or next focusable child,
                            // wrapping within the visible range. They always consume the key.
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
                            // Scrolling down stops at the content height minus the view height.
                            // With content 300, view 100, offset 180 and step 40, the new offset
                            // 220 is clamped to 200.
                            if (a_4[4] + b < a_4[9]) {
                                //прокрутка вниз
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
                    if (action == 8) {
                        //открываем экран ввода
                        DravoDex.b_3 = this;
                        DravoDex.K = owner;
                        String text = "";
                        // Lines are joined with '\n' for the editor. On OK the edited text
                        // replaces all lines and is wrapped again.
                        for (int n = 0; n < a_3.size(); n++) {
                            text = text + (String) a_3.elementAt(n);
                            if (n != a_3.size() - 1) {
                                text = text + '\n';
                            }
                        }
                        // a_4[8] holds TextField constraints and is passed to the TextBox. The
                        // local codes 10, 11 and 12 open a date, time or date-and-time form
                        // instead.
                        int mode = a_4[8];
                        String title = (String) b_2.elementAt(0);
                        DravoDex.b_3 = this;
                        DravoDex.K = owner;
                        // Code 32 is sent before the native screen replaces the canvas. DravoDex.b_3
                        // and DravoDex.K record where the result will return; only one such screen
                        // can be pending.
                        DravoDex.this.a(owner, this, 32, DravoDex.b());
                        if (mode != 10 && mode != 11 && mode != 12) {
                            DravoDex.a_11 = new TextBox(title, text, a_4[9], mode);
                            DravoDex.a_11.addCommand(DravoDex.a_12);
                            DravoDex.a_11.addCommand(DravoDex.b_4);
                            DravoDex.a_11.setCommandListener(DravoDex.a_2);
                            DravoDex.a_3.setCurrent(DravoDex.a_11);
                            break;
                        }
                        //ввод даты и времени
                        DravoDex.a_13 = new Form(title);
                        if (mode == 10) {
                            mode = DateField.DATE;
                        } else if (mode == 11) {
                            mode = DateField.TIME;
                        } else if (mode == 12) {
                            mode = DateField.DATE_TIME;
                        }
                        DateField field = new DateField(title, mode);
                        String value = a_3.size() > 0 ? (String) a_3.elementAt(0) : "";
                        Date date = new Date();
                        if (value != null && value != "") {
                            if (mode == DateField.DATE) {
                                // A parse result of 0 counts as "no date", and the field then
                                // keeps new Date().
                                long parsed = DravoDex.a(value);
                                if (parsed != 0L) {
                                    date.setTime(parsed);
                                }
                                field.setDate(date);
                            } else if (mode == DateField.TIME) {
                                long parsed = DravoDex.b(value);
                                if (parsed != 0L) {
                                    date.setTime(parsed);
                                }
                                field.setDate(date);
                            } else {
                                int space;
                                if (mode == DateField.DATE_TIME && (space = value.indexOf(' ')) >= 0) {
                                    long stamp;
                                    try {
                                        String datePart = value.substring(0, space).trim();
                                        String timePart = value.substring(space).trim();
                                        long dateValue = DravoDex.a(datePart);
                                        long timeValue = DravoDex.b(timePart);
                                        // The date and the time of day are parsed separately and
                                        // added. If either part gives 0, or parsing throws, the
                                        // field is set to time 0.
                                        if (dateValue != 0L && timeValue != 0L) {
                                            stamp = dateValue + timeValue;
                                        } else {
                                            stamp = 0L;
                                        }
                                    } catch (Exception ex) {
                                        stamp = 0L;
                                    }
                                    date.setTime(stamp);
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
                        // радио-кнопки и флажки
                        if (action == 1) {
                            if (a_4[8] == 0) {
                                return false;
                            }
                            // The cursor moves and the screen is repainted synchronously before
                            // a_4[9] is read, because only the paint pass sets that flag. If the
                            // new item is outside the owner's view, the move is undone and false
                            // is returned so the owner can scroll instead.
                            a_4[8]--;
                            DravoDex.this.a(owner, this, 128, DravoDex.b());
                            DravoDex.a_2.repaint();
                            DravoDex.a_2.serviceRepaints();
                            if (a_4[9] != 0) {
                                //пункт не виден: возвращаем курсор
                                a_4[8]++;
                                return false;
                            }
                            return true;
                        }
                        if (action == 6) {
                            if (a_4[8] >= a_3.size() - 1) {
                                a_4[8] = a_3.size() - 1;
                                return false;
                            }
                            // This is the same repaint-then-check order as the up key. Moving down
                            // past the last item clamps the cursor and leaves the key to the
                            // owner.
                            a_4[8]++;
                            DravoDex.this.a(owner, this, 128, DravoDex.b());
                            DravoDex.a_2.repaint();
                            DravoDex.a_2.serviceRepaints();
                            if (a_4[9] != 0) {
                                //пункт не виден: возвращаем курсор
                                a_4[8]--;
                                return false;
                            }
                            return true;
                        }
                        // Select sets the radio choice to the cursor item, or toggles the checkbox
                        // bit at the cursor.
                        if (action == 8) {
                            if ((e & 1) != 0) {
                                a_4[7] = a_4[8];
                            } else {
                                // установка/сброс флажка
                                a(a_4[8], !a_3(a_4[8]));
                            }
                            DravoDex.a_2.repaint();
                            DravoDex.a_2.serviceRepaints();
                            return true;
                        }
                        // Left and right move the cursor to the first or last item but leave the
                        // key unhandled, so the owner can also act on it.
                        if (action == 2) {
                            a_4[8] = 0;
                            break;
                        }
                        if (action == 5) {
                            a_4[8] = a_3.size() - 1;
                        }
                        break;
                    }
                    if ((e & 4) != 0 && action == 8) {
                        // кнопка со списком: открываем экран выбора
                        DravoDex.this.a(owner, this, 32, DravoDex.b());
                        DravoDex.a_14 = new List("Выберите", List.IMPLICIT);
                        DravoDex.b_3 = this;
                        DravoDex.K = owner;
                        for (int n = 0; n < a_3.size(); n++) {
                            DravoDex.a_14.append((String) a_3.elementAt(n),
                                    b_2.size() >= a_3.size() ? (Image) b_2.elementAt(n) : null);
                        }
                        DravoDex.a_14.addCommand(DravoDex.a_12);
                        // The select command makes choosing an item act like OK.
                        DravoDex.a_14.setSelectCommand(DravoDex.a_12);
                        DravoDex.a_14.addCommand(DravoDex.b_4);
                        DravoDex.a_14.setCommandListener(DravoDex.a_2);
                        DravoDex.a_3.setCurrent(DravoDex.a_14);
                        return true;
                    }
                    break;
                case 8: {
                    // The row count is the larger of the text and image vectors.
                    int last = (a_3.size() > b_2.size() ? a_3.size() : b_2.size()) - 1;
                    if (action == 8) {
                        DravoDex.this.a(owner, this, 4, time);
                        break;
                    }
                    // At the top, flag 0x40 allows wrapping through DravoDex.this.a(this, last).
                    // Without it, the key is left to the owner. The first shown row follows the
                    // selection upward.
                    if (action == 1) {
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
                        // The repaint must run before a_4[13] is tested, because paint decides
                        // whether the selected row lies inside the owner's area. If it does not,
                        // the selection steps back and the owner gets the key.
                        DravoDex.this.a(owner, this, 128, DravoDex.b());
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
                    if (action == 6) {
                        if (a_4[5] >= last) {
                            if ((e & 0x40) == 0) {
                                return false;
                            }
                            DravoDex.this.a(this, 0);
                        } else {
                            a_4[5]++;
                        }
                        // The view scrolls down one row when the selection passes the last shown
                        // row, a_4[9] + a_4[8] − 1.
                        if (a_4[9] + a_4[8] - 1 < a_4[5]) {
                            if (a_4[8] + a_4[9] > last) {
                                return false;
                            }
                            a_4[9]++;
                        }
                        DravoDex.this.a(owner, this, 128, DravoDex.b());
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
                    if (action == 21 && (e & 1) != 0 || action == 22 && (e & 2) != 0
                            || action == 23 && (e & 4) != 0) {
                        DravoDex.this.a(owner, this, 4, time);
                        return true;
                    }
                    break;
                case 10:
                    if (action == 1) {
                        //вверх
                        if (a_4[2] == 0) {
                            a_4[2] = a_3.size() - 1;
                        } else {
                            a_4[2]--;
                        }
                        //пропускаем разделитель
                        if (a(a_4[2]).equals("-")) {
                            return a(action, time, owner, nested);
                        }
                        DravoDex.a_2.repaint();
                        DravoDex.a_2.serviceRepaints();
                        return true;
                    }
                    if (action == 6) {
                        //вниз
                        if (a_4[2] == a_3.size() - 1) {
                            a_4[2] = 0;
                        } else {
                            a_4[2]++;
                        }
                        //пропускаем разделитель
                        if (a(a_4[2]).equals("-")) {
                            return a(action, time, owner, nested);
                        }
                        DravoDex.a_2.repaint();
                        DravoDex.a_2.serviceRepaints();
                        return true;
                    }
                    if (action == 2) {
                        DravoDex.this.a_9();
                        DravoDex.a_2.repaint();
                        DravoDex.a_2.serviceRepaints();
                        return true;
                    }
                    if (action == 5) {
                        //вправо: открываем подменю
                        DravoDex$1 submenu = (DravoDex$1) b_2.elementAt(2 * a_4[2]);
                        if (submenu != null) {
                            submenu.c();
                            // The submenu opens to the right of the menu when it fits within
                            // DravoDex.b_9(). Otherwise it is moved left so it ends 2 pixels before
                            // that limit.
                            if (d + a_2 + 2 + submenu.a_2 < DravoDex.b_9()) {
                                submenu.d = d + a_2 + 2;
                            } else {
                                submenu.d = DravoDex.b_9() - 2 - submenu.a_2;
                            }
                            // The submenu is centred on the highlighted item's row and kept on
                            // screen. With menu y 40, height 120, item 2 of 6 and a 60-pixel
                            // submenu, y = 40 + 40 − 30 = 50.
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
                    if (action == 8) {
                        // Select on an item with a submenu acts like the right key, then checkbox
                        // items toggle. Flag 1 menus record a single choice in a_4[5], and any
                        // other item sends code 4.
                        if (b_2.elementAt(a_4[2] * 2) != null) {
                            //есть подменю: открываем его
                            return a(5, time, owner, nested);
                        }
                        if (b_2.elementAt(a_4[2] * 2 + 1) != null) {
                            //есть флажок: переключаем его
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

        public final void a(Command command, Displayable displayable) {
            // обработка команд экранов ввода и выбора
            switch (a) {
                case 4:
                    // Any command other than DravoDex.b_4 accepts. The text replaces all lines, is
                    // wrapped again, and code 64 is sent to the owner saved in DravoDex.K. The
                    // canvas comes back in both cases.
                    if (displayable.equals(DravoDex.a_11)) {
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
                            DravoDex.this.a(DravoDex.K, this, 64, DravoDex.b());
                            a_3.removeAllElements();
                            DateField field = (DateField) DravoDex.a_13.get(0);
                            long time = field.getDate().getTime();
                            if (field.getInputMode() == DateField.DATE) {
                                a_3.addElement(DravoDex.b(time));
                            } else if (field.getInputMode() == DateField.TIME) {
                                a_3.addElement(DravoDex.a_3(time));
                            } else {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(new Date(time));
                                // For date-and-time, the time of day is the moment minus its day
                                // start, parsed back from the calendar fields. The two parts are
                                // formatted separately and joined with a space, the separator the
                                // opening code splits on.
                                long timeOfDay = time - DravoDex.a("" + calendar.get(Calendar.DATE) + "."
                                        + calendar.get(Calendar.MONTH) + "." + calendar.get(Calendar.YEAR));
                                a_3.addElement(DravoDex.b(time - timeOfDay) + " " + DravoDex.a_3(timeOfDay));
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
                        if (command.equals(DravoDex.a_12)) {
                            // Only the OK command copies the list selection into a_4[7] and sends
                            // code 64.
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

        // конструктор текста
        public final void a(int x, int y, int width, int height, String text, int flags) {
            // The text a_4 slots are: text colour, background, font, focused text colour, focused
            // background, focused font, alignment, line spacing, first-line indent, and free space
            // after the last line. A background of -1 is not filled.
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

        public final void a_5() {
            // перенос строк по ширине компонента
            if ((e & 0x40) != 0) {
                return;
            }
            // The wrapping width for an input field is 7 pixels narrower, matching the 4 + 3
            // horizontal inset used in paint. It is restored right after wrapping.
            if (a == 4) {
                a_2 -= 7;
            }
            Vector lines = new Vector();
            String separator = "| ";
            String marker = "|";
            DravoDex$2 font = DravoDex.a_9[a_4[2]];
            boolean indent = a == 1 && (e & 0x80) != 0;
            for (int n = 0; n < a_3.size(); n++) {
                String text = (String) a_3.elementAt(n);
                if ((e & 4) != 0) {
                    text = DravoDex.a(text, '|');
                }
                if (indent && n == 0) {
                    DravoDex.a(text, lines, a_2, a_2 - a_4[8], separator, font);
                } else {
                    DravoDex.a(text, lines, a_2, 0, separator, font);
                }
            }
            if (a == 4) {
                a_2 += 7;
            }
            a_3 = lines;
            for (int n = 0; n < a_3.size(); n++) {
                a_3.setElementAt(DravoDex.a((String) a_3.elementAt(n), marker), n);
            }
            // a_4[9] is the free space to the right of the last line, and paint ends the
            // background there. A single line also starts after the indent a_4[8]. Width 120,
            // indent 30 and one 50-pixel line give 40. A negative result becomes 0.
            if (indent) {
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

        // конструктор изображения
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
            // The sheet is split into whole cells by integer division, so the width and height
            // must not be 0. A 100×64 image with 32×32 cells gives 3 columns and 2 rows.
            a_4[3] = image.getWidth() / a_2;
            a_4[4] = image.getHeight() / b;
        }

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

        // конструктор контейнера компонентов
        public final void c(int x, int y, int width, int height, int flags) {
            // The container a_4 slots are: background, focused background, focused child, scroll
            // x, scroll y, first visible, last visible, then [8] content width, [9] content
            // height, [10] horizontal step and [11] vertical step. Backgrounds of -1 are not
            // filled.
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

        public final void a(DravoDex$1 child) {
            a_3.addElement(child);
        }

        //метод переводит фокус на следующий компонент
        public final boolean c_2() {
            if (a_4[5] < 0) {
                return false;
            }
            // The search runs forward within the visible range [a_4[5], a_4[6]]. If nothing
            // focusable follows, focus is set just before the first visible child and the search
            // runs once more. The second pass cannot recurse again, because focus is then below
            // a_4[5]. The temporary index also sends focus notifications through a_7.
            int index = a_4[2];
            do {
                index++;
            } while (index <= a_4[6] && !a_6(index).a_2());
            if (index <= a_4[6] && a_6(index).a_2()) {
                a_7(index);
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

        //метод переводит фокус на предыдущий компонент
        public final boolean b() {
            if (a_4[5] < 0) {
                return false;
            }
            // This mirrors c_2 backwards. When nothing precedes the current child, focus is put
            // just after the last visible child and the search repeats once.
            int index = a_4[2];
            do {
                index--;
            } while (index >= a_4[5] && !a_6(index).a_2());
            if (index >= a_4[5] && a_6(index).a_2()) {
                a_7(index);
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

        // Фокус на ближайший компонент ниже текущего
        public final boolean a(boolean move) {
            if (a_4[5] < 0) {
                return false;
            }
            int current = a_4[2];
            // Without focus, the first focusable child that is at least partly visible takes it.
            // b(boolean) takes the last one instead.
            if (current < 0) {
                for (int n = a_4[5]; n <= a_4[6]; n++) {
                    if (a_6(n).a_2() && b_2(n)) {
                        a_7(n);
                        return true;
                    }
                }
                return false;
            }
            // Two passes cover the children after the current one; thanks to the sort, every lower
            // item is there. The first pass finds the smallest vertical gap to a focusable child
            // that starts below the current one's bottom and shows more than minVisible pixels in
            // the view. The second pass picks, from that row, the child whose centre is
            // horizontally closest. Nothing is chosen when the gap exceeds the view height plus
            // the current height, which lets the caller scroll instead.
            int previous = a_4[2];
            int minDistY = a_4[9];
            DravoDex$1 focusedItem = a_6(current);
            for (int n = current + 1; n <= a_4[6]; n++) {
                DravoDex$1 other = a_6(n);
                int distY = other.c - focusedItem.c;
                // minVisible is half the child's height, capped at half the view height. A
                // 30-pixel child in an 80-pixel view must show more than 15 pixels; a 200-pixel
                // child must show more than 40.
                int minVisible = other.b < b / 2 ? other.b / 2 : b / 2;
                if (other.a_2() && distY < minDistY && other.c >= focusedItem.c + focusedItem.b
                        && a_4[4] + b - other.c > minVisible) {
                    minDistY = distY;
                }
            }
            if (minDistY > b + focusedItem.b) {
                return false;
            }
            int minDistX = a_4[8];
            for (int n = current + 1; n <= a_4[6]; n++) {
                DravoDex$1 other = a_6(n);
                int distX = Math.abs(other.d + other.a_2 / 2 - (focusedItem.d + focusedItem.a_2 / 2));
                int minVisible = other.b < b / 2 ? other.b / 2 : b / 2;
                if (other.a_2() && other.c - focusedItem.c == minDistY && distX < minDistX
                        && a_4[4] + b - other.c > minVisible) {
                    minDistX = distX;
                    if (move) {
                        a_7(n);
                    }
                }
            }
            if (a_4[2] != previous) {
                return true;
            }
            return false;
        }

        // Фокус на ближайший компонент выше текущего
        public final boolean b(boolean move) {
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
            // This is the mirror of a(boolean) for items above. Candidates must end at or above
            // the current child's top and reach below the scroll offset by more than minVisible.
            int previous = a_4[2];
            int minDistY = a_4[9] + 5;
            DravoDex$1 focusedItem = a_6(current);
            for (int n = current - 1; n >= a_4[5]; n--) {
                DravoDex$1 other = a_6(n);
                int distY = focusedItem.c - other.c;
                int minVisible = other.b < b / 2 ? other.b / 2 : b / 2;
                if (other.a_2() && distY < minDistY && focusedItem.c >= other.c + other.b
                        && a_4[4] - minVisible < other.c) {
                    minDistY = distY;
                }
            }
            if (minDistY > b + focusedItem.b) {
                return false;
            }
            int minDistX = a_4[8];
            for (int n = current - 1; n >= a_4[5]; n--) {
                DravoDex$1 other = a_6(n);
                int distX = Math.abs(other.d + other.a_2 / 2 - (focusedItem.d + focusedItem.a_2 / 2));
                int minVisible = other.b < b / 2 ? other.b / 2 : b / 2;
                if (other.a_2() && focusedItem.c - other.c == minDistY && distX < minDistX
                        && a_4[4] - minVisible < other.c) {
                    minDistX = distX;
                    if (move) {
                        a_7(n);
                    }
                }
            }
            if (a_4[2] != previous) {
                return true;
            }
            return false;
        }

        //проверка, виден ли дочерний компонент в области контейнера
        public final boolean b_2(int index) {
            DravoDex$1 child = a_6(index);
            // This is an overlap test between the child's box and the view (scroll offset a_4[3],
            // a_4[4] and the container size). Partly visible children count as visible.
            if (child.d + child.a_2 > a_4[3] && child.d < a_4[3] + a_2 && child.c + child.b > a_4[4]
                    && child.c < a_4[4] + b) {
                return true;
            }
            return false;
        }

        // обновляет первый и последний видимый компонент
        public final void b_3() {
            // This rebuilds the visible range. Both ends become -1 when nothing is visible, and
            // callers test that as a_4[5] < 0. Focus on a child that has scrolled out is dropped
            // without a notification.
            a_4[5] = -1;
            a_4[6] = -1;
            if (a_3.size() == 0) {
                a_4[2] = -1;
                return;
            }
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

        //возвращает дочерний компонент по индексу
        public final DravoDex$1 a_6(int index) {
            return (DravoDex$1) a_3.elementAt(index);
        }

        // смена компонента в фокусе с рассылкой событий
        public final void a_7(int index) {
            // Setting the same index does nothing. Otherwise code 2 goes to the old child and code
            // 1 to the new one, each only when its index lies inside a_3. An index of -1 clears
            // focus.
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

        // конструктор поля ввода
        public final void a(int x, int y, int width, int height, String text, int flags, int constraints,
                int maxSize, String title) {
            // An input field uses the text slots 0–7, then TextField constraints (or 10–12 for the
            // date forms) and the maximum size. The editor title is kept in b_2.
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

        // конструктор полосы прокрутки
        public final void a(int x, int y, int width, int height, int flags) {
            // In a scroll bar, a_4[0] is the thumb colour and a_4[1] the track colour; c() derives
            // slots 2–7 and the thumb length in slot 8. Flag 1 makes it vertical, flag 4 gives a
            // flat track, and flag 8 fills the bar when there is no thumb. The target is set with
            // b(DravoDex$1).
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

        // установка единственного дочернего компонента
        public final void b(DravoDex$1 child) {
            a_3.removeAllElements();
            a_3.addElement(child);
        }

        // конструктор строки подписи
        public final void a(String text, int flags) {
            // The label a_4 slots are text colour, background and font. Its position comes from
            // c().
            a = 9;
            a_4 = new int[3];
            e = flags;
            a_3 = new Vector();
            a_3.addElement(text);
            b_2 = new Vector();
            b_2.addElement(null);
            a_4[1] = -1;
        }

        // конструктор меню
        public final void a(int x, int y, int flags, int anchor) {
            // The anchor waits in a_4[1] until the first c(). Items go in a_3, with two slots per
            // item in b_2.
            a = 10;
            a_4 = new int[8];
            a_4[1] = anchor;
            d = x;
            c = y;
            e = flags;
            a_3 = new Vector();
            b_2 = new Vector();
        }

        // конструктор списка
        public final void b(int x, int y, int width, int height, int flags) {
            // The list a_4 slots are: [0] text colour, [1] background, [2]/[3] selected text and
            // background, [5] selected row, [6]/[7] fonts, [8] rows shown, [9] first shown row,
            // [10] row height, [11]/[12] largest image size, [13] selected row outside the owner,
            // [14]/[15] marquee overflow and offset, and [16]/[17] marquee time.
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

        // вычисляет, на сколько нужно прокручивать текст выбранной строки списка
        public final void d() {
            a_4[15] = 0;
            if (a_4[5] < a_3.size() && a_4[5] >= 0) {
                String text = (String) a_3.elementAt(a_4[5]);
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
