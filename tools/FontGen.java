// Makes the MIDlet's bitmap fonts src/main/resources/f176.bin (DejaVu Sans) and fb176.bin
// (DejaVu Sans Bold, Debian package fonts-dejavu-core), rendered without anti-aliasing.
// Rerun from the project root with:  java tools/FontGen.java
// Layout (as the MIDlet's font parser reads it), all numbers little-endian:
//   u16 payload size, then the payload: u16 glyph count, u8 height, u8 underline offset,
//   u8 spacing, u8 tint slots, u16 table length in chars, the char table (u16 each),
//   u16 PNG length, the PNG, one width byte per glyph.
import java.awt.*;
import java.awt.image.*;
import java.io.*;
import javax.imageio.ImageIO;

public class FontGen {
    static final String DIR = "/usr/share/fonts/truetype/dejavu/";
    static final float SIZE = 10f;     // pixel size of the font
    static final int SPACING = 1, TINTS = 4, IMAGE_WIDTH = 128;
    // (count, first) ranges ended by 0, then single chars ended by 0
    static final char[] TABLE = {0x5F, 0x20, 0x40, 0x410, 0, 0x401, 0x451, 0x2116, 0};

    public static void main(String[] args) throws Exception {
        make(DIR + "DejaVuSans.ttf", "src/main/resources/f176.bin");
        make(DIR + "DejaVuSans-Bold.ttf", "src/main/resources/fb176.bin");
    }

    /**
     * Each (count, first) pair adds count consecutive chars starting at first, then the single
     * chars follow; for example {2, 0x41, 0, 0x2116, 0} gives "AB№". k++ steps over the 0 that
     * ends the ranges.
     */
    static String chars() {
        StringBuilder sb = new StringBuilder();
        int k = 0;
        for (; TABLE[k] != 0; k += 2)
            for (int c = 0; c < TABLE[k]; c++) sb.append((char) (TABLE[k + 1] + c));
        for (k++; TABLE[k] != 0; k++) sb.append(TABLE[k]);
        return sb.toString();
    }

    static void make(String ttf, String out) throws Exception {
        Font font = Font.createFont(Font.TRUETYPE_FONT, new File(ttf)).deriveFont(SIZE);
        String cs = chars();
        // Each glyph is drawn alone in a 64 px cell with its pen at x 16 and its baseline at y 40,
        // which leaves room for ink to the left of the pen or below the baseline.
        int n = cs.length(), cell = 64, base = 40;
        int[] left = new int[n], width = new int[n];
        BufferedImage[] ink = new BufferedImage[n];
        // top and bottom are gathered over all glyphs, so every glyph is cut to the same rows and
        // shares one height.
        int top = cell, bottom = -1;
        // render each glyph alone, find its ink box
        for (int i = 0; i < n; i++) {
            BufferedImage im = new BufferedImage(cell, cell, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = im.createGraphics();
            // With anti-aliasing off every pixel is either full ink or empty, which is all the
            // 1-bit image below can hold.
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
            g.setFont(font);
            g.setColor(Color.BLACK);
            g.drawString(String.valueOf(cs.charAt(i)), 16, base);
            int adv = g.getFontMetrics().charWidth(cs.charAt(i));
            g.dispose();
            int l = cell, r = -1;
            for (int y = 0; y < cell; y++)
                for (int x = 0; x < cell; x++)
                    if (im.getRGB(x, y) != 0) {
                        l = Math.min(l, x); r = Math.max(r, x);
                        top = Math.min(top, y); bottom = Math.max(bottom, y);
                    }
            // A glyph with no ink, such as a space, is cut from the pen's x and given its advance
            // less the spacing, at least 1 px; for example an advance of 4 gives 3.
            if (r < 0) { left[i] = 16; width[i] = Math.max(1, adv - SPACING); }  // blank (space)
            else { left[i] = l; width[i] = r - l + 1; }
            ink[i] = im;
        }
        int height = bottom - top + 1;
        // pack exactly as the parser lays glyphs out
        int[] gx = new int[n], gy = new int[n];
        int x = 0, y = 0;
        for (int i = 0; i < n; i++) {
            // Wraps when the glyph would pass IMAGE_WIDTH; for example at x 125 a glyph 4 wide
            // moves to x 0, one height lower.
            if (x + width[i] > IMAGE_WIDTH) { x = 0; y += height; }
            gx[i] = x; gy[i] = y; x += width[i];
        }
        int rows = y / height + 1;
        if (x >= IMAGE_WIDTH) rows++;  // keep the last pixel (bottom right) transparent
        byte[] a = new byte[IMAGE_WIDTH * rows * height];  // 0 = transparent, 1 = glyph
        for (int i = 0; i < n; i++)
            for (int yy = 0; yy < height; yy++)
                for (int xx = 0; xx < width[i]; xx++)
                    if (ink[i].getRGB(left[i] + xx, top + yy) != 0)
                        a[(gy[i] + yy) * IMAGE_WIDTH + gx[i] + xx] = 1;
        // 1-bit palette: entry 0 = 0x00000000, entry 1 = 0xFF000000
        IndexColorModel cm = new IndexColorModel(1, 2, new byte[2], new byte[2], new byte[2], new byte[] {0, -1});
        BufferedImage img = new BufferedImage(IMAGE_WIDTH, rows * height, BufferedImage.TYPE_BYTE_BINARY, cm);
        // The raster takes one byte per pixel holding 0 or 1 and packs these into the binary
        // image's bits.
        img.getRaster().setDataElements(0, 0, IMAGE_WIDTH, rows * height, a);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);

        ByteArrayOutputStream p = new ByteArrayOutputStream();
        u16(p, n);
        p.write(height);
        p.write(height - 1);  // underline on the cell's bottom row, just under the baseline
        p.write(SPACING);
        p.write(TINTS);
        // The length counts chars, including both 0 terminators.
        u16(p, TABLE.length);
        for (char c : TABLE) u16(p, c);
        u16(p, png.size());
        png.writeTo(p);
        for (int w : width) p.write(w);
        // Both lengths are stored as u16, so each must be at most 65535; this check runs before
        // anything is written to disk.
        if (p.size() > 0xFFFF || png.size() > 0xFFFF) throw new IllegalStateException("too big");
        // The path is relative, so the tool must run from the project root.
        new File(out).getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(out)) {
            // The prefix counts only the payload, so the file holds p.size() + 2 bytes.
            u16(o, p.size());
            p.writeTo(o);
        }
        System.out.println(out + ": " + n + " glyphs, height " + height + ", image "
            + IMAGE_WIDTH + "x" + rows * height + ", png " + png.size() + " bytes, file " + (p.size() + 2) + " bytes");
    }

    static void u16(OutputStream o, int v) throws IOException {
        // Low byte first: 0x1234 is written as 0x34 then 0x12, and bits above 16 are dropped.
        o.write(v & 0xFF);
        o.write(v >> 8 & 0xFF);
    }
}
