package dravodex;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class DravoDex extends MIDlet {
    public static DravoDex a;
    public static _3 a_2;
    public static int x;
    public static boolean b = false;
    public static int[] c;
    public static DravoDex$2 a_5;
    public static Image a_6;
    public static boolean d = false;
    public static int f = 2381247;
    public static int i = 5395029;
    public static int p = 16777215;
    public static boolean e = false;
    public static DravoDex$1 b_3;
    public static int[] i_2;
    public static String[] c_3;
    public static int[] g_2;
    public static int[][] a_15;
    public static int[][] c_4;
    public static int[][] b_6;
    public static int[][] g_3;
    public static int[][] d_2;
    public static int[][] h;
    public static int[] m;
    public static int[] p_2;
    public static int[] f_2;
    public static int[] k;
    public static int E = 0;
    public static Image e_3;
    public static Image b_7;
    public static Image d_4;
    public static DravoDex$2 c_6;
    public static DravoDex$2 b_8;
    public static DravoDex$1 E_2;
    public static DravoDex$1 e_4;
    public static int b_9;
    public static int U;
    public static int g_5;
    public static int m_3;
    public static int n_3;
    // history of visited screens, each entry packed as screen | arg1<<8 | arg2<<16
    public static Vector a_18 = new Vector();
    public int I_2;
    public int[] l_3;
    public int[] b_10;
    public static int[] a_19 = {12, 8, 7, 6, 5, 4};
    public static boolean a_20 = true;
    public static String a_21;
    public static long a_22;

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
            int syd = e_3.getHeight()+2;
            syd -= 3;
            graphics.fillRect(0, 0, sxd, a_26());
            int tokHeight = (h-a(c_6))/2;
            tokHeight += 4;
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
        if (c(zoneId) >= 0)
            return true;
        else
            return false;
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
                    return g_3[R][0]+b_6[R][0];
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

        // A route's rank is the number of kept routes with a smaller packed value.
        for (i=0, sp=0; i<cr.length; i++) {
            int mi = 0;
            for (j=0; j<cr.length; j++)
                if (i != j && cr[j] >= 0 && cr[j] < cr[i])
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
}
