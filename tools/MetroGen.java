// Generator of the network files of DravoDex: reads tools/metro.txt and writes
// src/main/resources/metro.bin (the stations and lines that DravoDex.loadMetro() reads) and
// src/main/resources/w.bin (the compiled routes between mapped stations that DravoDex.readCompiledRoutes reads).
// Rerun from the project's root: java tools/MetroGen.java
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class MetroGen {
    /**
     * One line as read from metro.txt. Each per-station list is indexed by position on the line,
     * and first is the id of position 0, because ids run through the lines in file order.
     */
    static class Line {
        String title;
        /**
         * A kind 2 line places its stations by angle on the ellipse in box and wraps in the
         * search; centre becomes a real index only for kind 1.
         */
        int kind, colour, centre;
        int[] box;
        List<String> names = new ArrayList<>();
        List<int[]> xy = new ArrayList<>();
        List<Integer> angle = new ArrayList<>(), dwell = new ArrayList<>(), up = new ArrayList<>(), down = new ArrayList<>();
        int first;
    }

    static List<Line> lines = new ArrayList<>();
    static List<int[]> transfers = new ArrayList<>(); // id, id, seconds
    /**
     * lineOf maps a station id to its line's index; mapped holds the ids named in any transfer,
     * distinct and sorted, so the w.bin block order depends only on the ids.
     */
    static int[] lineOf;
    static int[] mapped;

    public static void main(String[] args) throws Exception {
        Line cur = null;
        List<String[]> tr = new ArrayList<>();
        // Fields are split on '|' and trimmed; an st row belongs to the last line row, so a line
        // row must come first.
        for (String raw : Files.readAllLines(Path.of("tools/metro.txt"))) {
            if (raw.isBlank() || raw.startsWith("#"))
                continue;
            String[] f = raw.split("\\|");
            for (int i = 0; i < f.length; i++)
                f[i] = f[i].trim();
            switch (f[0]) {
            case "line":
                cur = new Line();
                cur.title = f[1];
                cur.kind = Integer.parseInt(f[2]);
                cur.colour = Integer.parseInt(f[3], 16);
                if (cur.kind == 2)
                    cur.box = nums(f[4]);
                lines.add(cur);
                break;
            case "st":
                cur.names.add(f[1]);
                // For kind 2, f[2] holds an angle in degrees, which is replaced by the point on
                // the ellipse; the angle is kept both as the point's third value and in angle.
                int[] p = nums(f[2]);
                if (cur.kind == 2) {
                    // the point of the ellipse at the angle, y growing downwards as on the screen
                    double a = Math.toRadians(p[0]);
                    int[] b = cur.box;
                    // Worked example: box 0 0 200 100 with angle 90 gives (100, 0), the top,
                    // because the sine is subtracted from the centre's y.
                    p = new int[] { (int) Math.round((b[0] + b[2]) / 2.0 + (b[2] - b[0]) / 2.0 * Math.cos(a)),
                            (int) Math.round((b[1] + b[3]) / 2.0 - (b[3] - b[1]) / 2.0 * Math.sin(a)), p[0] };
                    cur.angle.add(p[2]);
                }
                cur.xy.add(p);
                cur.dwell.add(Integer.parseInt(f[3]));
                cur.up.add(Integer.parseInt(f[4]));
                cur.down.add(Integer.parseInt(f[5]));
                break;
            case "tr":
                tr.add(f);
                break;
            default:
                throw new IllegalArgumentException(raw);
            }
        }
        int count = 0;
        for (Line l : lines) {
            l.first = count;
            count += l.names.size();
        }
        lineOf = new int[count];
        for (int li = 0; li < lines.size(); li++)
            for (int j = 0; j < lines.get(li).names.size(); j++)
                lineOf[lines.get(li).first + j] = li;
        for (String[] f : tr)
            transfers.add(new int[] { id(f[1]), id(f[2]), Integer.parseInt(f[3]) });
        mapped = transfers.stream().flatMapToInt(t -> java.util.stream.IntStream.of(t[0], t[1])).distinct().sorted().toArray();

        // the index nearest the ring's centre; past the last index on the ring itself
        Line ring = lines.stream().filter(l -> l.kind == 2).findFirst().get();
        int cx = (ring.box[0] + ring.box[2]) / 2, cy = (ring.box[1] + ring.box[3]) / 2;
        for (Line l : lines) {
            // The default, names.size(), is one past the last index. Only kind 1 lines take the
            // station nearest the ring box's centre by squared distance, and the strict < keeps
            // the earlier index on a tie.
            l.centre = l.names.size();
            if (l.kind == 1) {
                long best = Long.MAX_VALUE;
                for (int j = 0; j < l.xy.size(); j++) {
                    long dx = l.xy.get(j)[0] - cx, dy = l.xy.get(j)[1] - cy;
                    if (dx * dx + dy * dy < best) {
                        best = dx * dx + dy * dy;
                        l.centre = j;
                    }
                }
            }
        }

        Charset cp1251 = Charset.forName("windows-1251");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Counts, ids, times and indexes are written as single bytes, so each must stay below 256;
        // write keeps only the low 8 bits.
        out.write(count);
        for (Line l : lines)
            for (String n : l.names)
                text(out, n, cp1251);
        out.write(lines.size());
        for (Line l : lines) {
            text(out, l.title, cp1251);
            out.write(l.kind);
            le(out, l.colour, 3);
            out.write(l.centre);
            out.write(l.names.size());
            // Per station: its id, then the up, down and dwell times as one byte each, then x and
            // y as 2 bytes, and for the ring its angle as 2 more bytes.
            for (int j = 0; j < l.names.size(); j++) {
                out.write(l.first + j);
                out.write(l.up.get(j));
                out.write(l.down.get(j));
                out.write(l.dwell.get(j));
                le(out, l.xy.get(j)[0], 2);
                le(out, l.xy.get(j)[1], 2);
                if (l.kind == 2)
                    le(out, l.angle.get(j), 2);
            }
            List<int[]> points = l.kind == 2
                    ? List.of(new int[] { l.box[0], l.box[1] }, new int[] { l.box[2], l.box[3] })
                    : l.xy;
            out.write(points.size());
            for (int[] p : points) {
                le(out, p[0], 2);
                le(out, p[1], 2);
            }
        }
        out.write(transfers.size());
        for (int[] t : transfers) {
            out.write(t[0]);
            out.write(t[1]);
            out.write(t[2]);
        }
        out.write(mapped.length);
        for (int id : mapped)
            out.write(id);
        Files.write(Path.of("src/main/resources/metro.bin"), out.toByteArray());

        // w.bin: the offset table, then a block for each ordered pair of mapped stations
        int K = mapped.length;
        ByteArrayOutputStream blocks = new ByteArrayOutputStream();
        int tableSize = (K * (K - 1) + 1) * 3;
        ByteArrayOutputStream table = new ByteArrayOutputStream();
        for (int fi = 0; fi < K; fi++)
            for (int ti = 0; ti < K; ti++) {
                if (fi == ti)
                    continue;
                // Offsets count from the start of w.bin, so they include the table's own size. A
                // pair's block runs up to the next entry's offset, which is why a closing entry
                // follows the loop.
                le(table, tableSize + blocks.size(), 3);
                for (byte[] r : routes(mapped[fi], mapped[ti])) {
                    // Each route is written as a one-byte length followed by its record; a pair
                    // with no routes gets an empty block.
                    blocks.write(r.length);
                    blocks.write(r);
                }
            }
        le(table, tableSize + blocks.size(), 3);
        table.write(blocks.toByteArray());
        Files.write(Path.of("src/main/resources/w.bin"), table.toByteArray());
    }

    static int[] nums(String s) {
        return java.util.Arrays.stream(s.split("\\s+")).mapToInt(Integer::parseInt).toArray();
    }

    // "name (line title)" to the station's id
    static int id(String ref) {
        int open = ref.lastIndexOf(" (");
        String name = ref.substring(0, open), title = ref.substring(open + 2, ref.length() - 1);
        for (Line l : lines)
            if (l.title.equals(title) && l.names.contains(name))
                return l.first + l.names.indexOf(name);
        throw new IllegalArgumentException(ref);
    }

    static void text(ByteArrayOutputStream out, String s, Charset cs) {
        byte[] b = s.getBytes(cs);
        out.write(b.length);
        out.write(b, 0, b.length);
    }

    static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++)
            out.write(v >> (8 * i));
    }

    // A route found by the search: its record bytes, cost and transfers.
    record Route(byte[] record, int cost, int transfers) {
    }

    // The fastest routes from a to b that change line at least once and ride each line at most once,
    // as DravoDex.hopCost counts their time: at most 6, none of 130% of the best or slower.
    static List<byte[]> routes(int a, int b) {
        List<Route> found = new ArrayList<>();
        // A pair on the same line gets no routes, since every route must change line; the start's
        // line begins as used.
        if (lineOf[a] != lineOf[b])
            search(a, b, 1 << lineOf[a], new ArrayList<>(), 0, 0, 1, true, found);
        // Sorted by cost, with fewer changes first on a tie; for example a best of 600 s keeps at
        // most six routes, each below 780 s.
        found.sort((x, y) -> x.cost != y.cost ? Integer.compare(x.cost, y.cost) : Integer.compare(x.transfers, y.transfers));
        List<byte[]> kept = new ArrayList<>();
        for (Route r : found)
            if (kept.size() < 6 && r.cost < 130 * found.get(0).cost / 100)
                kept.add(r.record);
        return kept;
    }

    // Rides the line of s to each of its stations e, then either ends at b or changes line at e.
    static void search(int s, int b, int used, List<Integer> bytes, int cost, int changes, int stations,
            boolean first, List<Route> found) {
        Line l = lines.get(lineOf[s]);
        int n = l.names.size(), i = s - l.first;
        // Going up starts at 0 steps, so a change at s itself is tried once; going down starts at
        // 1 so that the same zero-step ride is not tried twice.
        for (int dir = 1; dir >= -1; dir -= 2)
            for (int steps = dir == 1 ? 0 : 1; steps < n; steps++) {
                int j = i + dir * steps;
                // A kind 1 line stops at its ends; otherwise j wraps by (j + n) % n, and steps < n
                // stops a ride before it comes back round to i.
                if (l.kind == 1 && (j < 0 || j >= n))
                    break;
                j = (j + n) % n;
                int e = l.first + j, c = cost;
                // Sums one hop at a time from i; for example two steps down from index 5 add the
                // dwell and down times stored at 4 and at 3.
                for (int k = 0; k < steps; k++)
                    c += hop(l, (i + dir * k + n) % n, dir);
                List<Integer> rec = new ArrayList<>(bytes);
                // A ride is one byte, its step count with 0x80 set for going down, so 3 steps down
                // is 0x83; a change then appends the id it moves to.
                rec.add(dir == 1 ? steps : 0x80 | steps);
                int st = stations + steps;
                if (st > 40 || rec.size() > 127)
                    continue;
                if (e == b) {
                    if (changes > 0)
                        found.add(new Route(toBytes(rec), c, changes));
                    continue;
                }
                // a line is not entered only to leave it again at the same station
                if (steps == 0 && !first)
                    continue;
                for (int[] t : transfers) {
                    int x = t[0] == e ? t[1] : t[1] == e ? t[0] : -1;
                    if (x < 0 || (used & (1 << lineOf[x])) != 0)
                        continue;
                    List<Integer> next = new ArrayList<>(rec);
                    next.add(x);
                    search(x, b, used | 1 << lineOf[x], next, c + t[2], changes + 1, st + 1, false, found);
                }
            }
    }

    // the time of one hop from index j: up to j+1, or down to j-1 (the ring wraps at its ends)
    static int hop(Line l, int j, int dir) {
        int n = l.names.size();
        int lower = dir == 1 ? j : (j - 1 + n) % n;
        return l.dwell.get(lower) + (dir == 1 ? l.up.get(lower) : l.down.get(lower));
    }

    static byte[] toBytes(List<Integer> rec) {
        byte[] r = new byte[rec.size()];
        for (int i = 0; i < r.length; i++)
            r[i] = (byte) (int) rec.get(i);
        return r;
    }
}
