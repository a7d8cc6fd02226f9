package dravodex;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

public class DravoDex extends MIDlet {
    public static DravoDex a;

    public static _3 a_2;

    /** Current screen: 2 = line list, 3 = station list. */
    public static int x;

    public static boolean b = false;

    public static int[] c;

    public static Image a_6;

    public static Graphics a_7;

    public static Vector b_2 = new Vector();

    public static Vector[] a_8;

    public static DravoDex$2[] a_9;

    /** Interface RGB-color. */
    public static int f = 2381247;

    /** Interface RGB-color. */
    public static int i = 5395029;

    /** Interface RGB-color. */
    public static int a_10 = 6597314;

    public static TextBox a_11;

    public static Command a_12;

    public static Form a_13;

    /** Station names. */
    public static String[] b_5;

    public static int[] i_2;

    /** Line titles; consecutive entries may share a title. */
    public static String[] c_3;

    /** Line kinds. */
    public static int[] g_2;

    public static int[] j_2;

    /** Indexes into b_5 for the stations of each line. */
    public static int[][] a_15;

    public static int[][] c_4;

    public static int[][] b_6;

    public static int[][] g_3;

    public static int[][] d_2;

    public static int[][] i_3;

    /** Extra per-station value, read only for lines of kind 2. */
    public static int[] o;

    public static int[] u;

    public static int[][] h;

    public static int[][] e_2;

    /** First line index of every distinct title in c_3. */
    public static int[] d_3;

    public static int[] m;

    public static int[] p_2;

    public static int[] f_2;

    public static int[] k;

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

    public static DravoDex$1 s;

    /** Line shown on the station screen. */
    public static int b_9;

    /** Mode of the line screen: 0 = plain, 1 = start, 2 = end. */
    public static int g_5;

    public final void b_2(DravoDex$1 parent) {
        parent.a_3.removeAllElements();

        // Type-3 views also reset a_4[2], a_4[5] and a_4[6] when their children are cleared.
        if (parent.a == 3) {
            parent.a_4[2] = 0;
            parent.a_4[5] = 0;
            parent.a_4[6] = 0;
        }
    }

    public final void a_11(DravoDex$1 view, String text) {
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
    public final String a_12(DravoDex$1 view) {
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

    public final void a(DravoDex$1 parent, DravoDex$1 view, int offsetX, int offsetY,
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
        DravoDex$1 sibling = (DravoDex$1) parent.a_3.elementAt(parent.a_3.size() - pos);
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
                DravoDex$1 row = (DravoDex$1) parent.a_3.elementAt(i);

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
                DravoDex$2 font = a_9[sibling.a_4[2]];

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

    public final void a(DravoDex$1 parent, DravoDex$1 view, int offsetX, int offsetY,
            int direction) {
        a(parent, view, offsetX, offsetY, direction, 1);
    }

    public final void a(DravoDex$1 view, int offsetX, int offsetY) {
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
            String hyphenChars, DravoDex$2 font) {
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
                if (!noHyphens && hyphenChars.indexOf(ch) != 0) {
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
}
