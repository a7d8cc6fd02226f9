package dravodex;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

public class DravoDex extends MIDlet {
    public static DravoDex a;
    public static _3 a_2;
    public static int x;
    public static boolean b = false;
    public static int[] c;
    public static DravoDex$2 a_5;
    public static boolean d = false;
    public static Vector b_2 = new Vector();
    public static Vector[] a_8;
    public static int[] n;
    public static DravoDex$2[] a_9;
    public static int a_10 = 0x64aac2;
    public static int[] m;

    /**
     * Pushes a node onto the stack and repaints.
     *
     * @param node The node to show.
     */
    public final void d(DravoDex$1 node) {
        m();
        // Runs only when the stack was empty before this push.
        if (b_2.size() == 0) {
            if (n[x] >= 0 && n[x] < a_8[x].size()) {
                a((DravoDex$1) a_8[x].elementAt(n[x]), null, 8, b());
            }
            a_5(40);
        }
        node.c();
        b_2.addElement(node);
        ((Canvas) a_2).repaint();
        ((Canvas) a_2).serviceRepaints();
    }

    public static final int c() {
        return b_2.size();
    }

    public final void a_9() {
        // The stack must not be empty; lastElement throws NoSuchElementException otherwise.
        DravoDex$1 top = (DravoDex$1) b_2.lastElement();
        b_2.removeElement(top);
        if (b_2.size() == 0) {
            if (n[x] >= 0) {
                a((DravoDex$1) a_8[x].elementAt(n[x]), top, 16, b());
            } else {
                a(null, top, 16, b());
            }
        }
        ((Canvas) a_2).repaint();
        ((Canvas) a_2).serviceRepaints();
    }

    public final int a(DravoDex$1 node, String title) {
        node.a_3.addElement(title);
        // Each item takes two slots in b_2, so item i's link sits at 2*i.
        node.b_2.addElement(null);
        node.b_2.addElement(null);

        return node.a_3.size() - 1;
    }

    public final int a(DravoDex$1 node, String title, DravoDex$1 link) {
        node.a_3.addElement(title);
        node.b_2.addElement(link);
        node.b_2.addElement(null);

        return node.a_3.size() - 1;
    }

    public final int a(DravoDex$1 node) {
        return node.a_4[5];
    }

    public final void b(DravoDex$1 node, int index) {
        node.a_4[5] = index;
    }

    public final void c(DravoDex$1 node) {
        node.a_3.removeAllElements();
    }

    public final void a_10(DravoDex$1 node) {
        node.b_2.removeAllElements();
    }

    public final int b(DravoDex$1 node) {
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

    public final void a(DravoDex$1 node, int value) {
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
}
