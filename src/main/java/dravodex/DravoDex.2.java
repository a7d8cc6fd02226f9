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
	public static DravoDex$1 s;
	public static DravoDex$1 z;
	public static int b_9;

	/**
	 * Builds a container element (kind 3) at the given bounds; flags go into e.
	 */
	public final DravoDex$1 a(int x, int y, int width, int height, int flags) {
		DravoDex$1 element = new DravoDex$1();
		element.c(x, y, width, height, flags);
		return element;
	}

	// UI element. Field a selects the kind: 1 text, 2 image, 3 container, 4 text field,
	// 5 choice, 6 button, 7 scroll bar, 8 list, 9 status label, 10 menu, 11 popup container.
	// a_4 holds the kind-specific state (colours, fonts, selection, scroll offsets).
	public class DravoDex$1 {
		public byte a;
		public int e;
		public int d;
		public int c;
		public int a_2;
		public int b;
		public Vector a_3;
		public Vector b_2;
		public int[] a_4;

		/**
		 * Returns the first line, or "" when the element holds no lines.
		 */
		public final String a() {
			if (a_3.size() > 0)
				return (String) a_3.elementAt(0);
			return "";
		}

		/**
		 * Returns null rather than "" when index is past the last line.
		 */
		public final String a(int index) {
			if (a_3.size() > index)
				return (String) a_3.elementAt(index);
			return null;
		}

		/**
		 * Replaces only the first line, or adds it to an empty vector, then re-runs c(). Width and
		 * height are re-measured only while they are 0.
		 */
		public final void a(String s) {
			if (a_3.size() > 0)
				a_3.setElementAt(s, 0);
			else
				a_3.addElement(s);
			c();
		}

		public final void b(String s) {
			a_3.addElement(s);
		}

		/**
		 * Whether the element can take the selection. Kinds 1, 2, 3, 4 and 11 can only with bit 1
		 * of e set, kinds 5, 6 and 8 always can, and all other kinds never can.
		 */
		public final boolean a_2() {
			switch (a) {
			default:
				return false;
			case 1:
			case 4:
				if ((e & 1) != 0)
					return true;
				return false;
			case 2:
				if ((e & 1) != 0)
					return true;
				return false;
			case 3:
			case 11:
				if ((e & 1) != 0)
					return true;
				return false;
			case 5:
			case 6:
			case 8:
				return true;
			}
		}

		/**
		 * For kinds 1, 4 and 8 the focused pair is set to the same values as the normal pair. Call
		 * the four-argument form after this one to make them differ.
		 */
		public final void a(int first, int second) {
			switch (a) {
			case 1:
			case 4:
				a_4[0] = first;
				a_4[1] = second;
				a_4[3] = first;
				a_4[4] = second;
				break;
			case 3:
			case 11:
				a_4[0] = first;
				a_4[1] = second;
				break;
			case 8:
				a_4[0] = first;
				a_4[1] = second;
				a_4[2] = first;
				a_4[3] = second;
				break;
			case 9:
				a_4[0] = first;
				a_4[1] = second;
				break;
			}
		}

		public final void b(int first, int second, int third, int fourth) {
			switch (a) {
			case 1:
			case 4:
				a_4[0] = first;
				a_4[1] = second;
				a_4[3] = third;
				a_4[4] = fourth;
				break;
			case 8:
				a_4[0] = first;
				a_4[1] = second;
				a_4[2] = third;
				a_4[3] = fourth;
				break;
			}
		}

		/**
		 * For text, the focused font slot a_4[5] follows the normal one. For lists, both the
		 * normal-row slot a_4[6] and the selected-row slot a_4[7] are set.
		 */
		public final void b(int fontIndex) {
			switch (a) {
			case 1:
			case 4:
				a_4[2] = fontIndex;
				a_4[5] = fontIndex;
				break;
			case 8:
				a_4[6] = fontIndex;
				a_4[7] = fontIndex;
				break;
			case 9:
				a_4[2] = fontIndex;
				break;
			}
		}

		/**
		 * Choice state is one bit per option in a_4[7], so at most 32 options fit. Index 3 tests
		 * bit value 8.
		 */
		public final boolean a_3(int index) {
			if (a == 5)
				return (a_4[7] >> index & 1) != 0;
			return false;
		}

		public final void a(int index, boolean checked) {
			if (a == 5) {
				boolean wasChecked = (a_4[7] >> index & 1) != 0;
				// The bit is added or subtracted only when the state changes. Adding 1 << index to
				// a bit already set would carry into the next option.
				if (checked && !wasChecked)
					a_4[7] += 1 << index;
				else if (!checked && wasChecked)
					a_4[7] -= 1 << index;
			}
		}

		/**
		 * Lays out the element. Width and height are measured only while they are 0, so a size
		 * given at construction is kept.
		 */
		public final void c() {
			switch (a) {
			default:
				break;

			case 1:
			case 4:
				if (a_2 == 0) {
					int widest = 0;
					for (int k = 0; k < a_3.size(); k++) {
						int lineWidth;
						if ((lineWidth = DravoDex.a_9[a_4[2]].a((String) a_3.elementAt(k))) > widest)
							widest = lineWidth;
						// Kind 4 reserves 8 px beyond the widest line for its frame and inset.
						a_2 = widest;
						if (a == 4)
							a_2 += 8;
					}
				}
				a_5();
				if (b == 0) {
					int lines = a_3.size();
					if (lines == 0)
						lines = 1;
					// Height is one row per line, with at least one row; each row is
					// DravoDex.a(font) plus the spacing in a_4[7]. With flag 8 the vector holds two
					// alternative strings and only one is drawn, so the height is halved. Example:
					// 2 lines of 14 with spacing 2 give 32, or 16 with flag 8.
					b = (DravoDex.a(DravoDex.a_9[a_4[2]]) + a_4[7]) * lines;
					if (a == 4)
						b += 4;
					if ((e & 8) != 0)
						b /= 2;
				}
				break;

			case 3:
			case 11:
				// a_4[8] and a_4[9] become the content width and height: the furthest right and
				// bottom edges of any child, measured after each child is laid out.
				a_4[8] = 0;
				a_4[9] = 0;
				for (int k = 0; k < a_3.size(); k++) {
					DravoDex$1 child = a_6(k);
					child.c();
					if (child.d + child.a_2 >= a_4[8])
						a_4[8] = child.d + child.a_2;
					if (child.c + child.b >= a_4[9])
						a_4[9] = child.c + child.b;
				}

				// order children by row, then by column
				for (int k = 0; k < a_3.size(); k++) {
					int found = -1;
					DravoDex$1 first = (DravoDex$1) a_3.elementAt(k);
					for (int m = k + 1; m < a_3.size(); m++) {
						DravoDex$1 other = (DravoDex$1) a_3.elementAt(m);
						if (other.c < first.c || other.c == first.c && other.d < first.d) {
							first = other;
							found = m;
						}
					}

					// found is never 0, because the inner loop starts at k + 1, so only -1 means k
					// already holds the top-left child. The navigation methods rely on this order,
					// scanning forward for children below and backward for children above.
					if (found <= 0)
						continue;
					a_3.removeElementAt(found);
					a_3.insertElementAt(first, k);
				}

				// Flag 2 scrolls vertically: it adds 15 px to the content height, sets the step
				// a_4[11] to a twelfth of DravoDex.a_26(), and b_3() computes the visible range.
				// Flag 4 does the same horizontally with 10 px and a tenth of DravoDex.b_9() in
				// a_4[10]. With neither flag, every child counts as visible.
				if ((e & 2) != 0) {
					a_4[9] += 15;
					a_4[11] = DravoDex.a_26() / 12;
					b_3();
				} else if ((e & 4) == 0) {
					a_4[5] = 0;
					a_4[6] = a_3.size() - 1;
					a_7(-1);
					for (int k = 0; k < a_3.size(); k++) {
						DravoDex$1 child = a_6(k);
						if (child.a_2()) {
							a_7(k);
							break;
						}
					}

				} else {
					a_4[8] += 10;
					a_4[10] = DravoDex.b_9() / 10;
					b_3();
				}
				// Selects the first selectable visible child. a_7 returns early when that child is
				// already selected, so nothing is reported twice.
				if (a_4[5] >= 0) {
					for (int k = a_4[5]; k <= a_4[6]; k++) {
						DravoDex$1 child = a_6(k);
						if (child.a_2()) {
							a_7(k);
							break;
						}
					}

				}
				// Kind 11 alignment uses the Graphics anchor bits. RIGHT (8) or HCENTER (1) shifts
				// x left by the full or half width; BOTTOM (0x20) or VCENTER (2) shifts y the same
				// way. The bits are cleared so a later layout pass does not shift again.
				if (a == 11) {
					int align = a_4[12];
					if ((align & 8) != 0)
						d -= a_2;
					else if ((align & 1) != 0)
						d -= a_2 / 2;
					if ((align & 0x20) != 0)
						c -= b;
					else if ((align & 2) != 0)
						c -= b / 2;
					a_4[12] = 0;
				}
				break;

			case 5: {
				boolean measured = false;
				if (a_2 == 0) {
					measured = true;
					for (int k = 0; k < a_3.size(); k++) {
						int lineWidth;
						if ((lineWidth = DravoDex.a_9[a_4[2]].a((String) a_3.elementAt(k))) > a_2)
							a_2 = lineWidth;
					}
				}
				// Bits 1 and 2 lay the options out as rows 2 px taller than the font, plus a 15 px
				// marker column. Bit 4 uses one row 6 px taller, plus a square button as wide as
				// the height, plus 5. Example: with a 14 px font, bit 4 gives b = 20 and a_2 =
				// text width + 25.
				if ((e & 3) != 0) {
					if (b == 0)
						b = (DravoDex.a(DravoDex.a_9[a_4[2]]) + 2) * a_3.size();
					if (measured)
						a_2 += 15;
				} else if ((e & 4) != 0) {
					if (b == 0)
						b = DravoDex.a(DravoDex.a_9[a_4[2]]) + 2 + 4;
					if (measured)
						a_2 += b + 5;
				}
				break;
			}

			case 6:
				// A button reads its font index from a_4[1], not a_4[2]. It pads the label width
				// by 10 px and the height by 6.
				if (a_2 == 0)
					a_2 = DravoDex.a_9[a_4[1]].a((String) a_3.elementAt(0)) + 10;
				if (b == 0)
					b = DravoDex.a(DravoDex.a_9[a_4[1]]) + 6;
				break;

			case 7: {
				// The scroll bar follows the element held as its only entry in a_3. Flag 1 makes
				// it vertical (6 px wide, target height); otherwise it is horizontal (target
				// width, 6 px high).
				DravoDex$1 target = (DravoDex$1) a_3.elementAt(0);
				if (a_2 == 0)
					if ((e & 1) != 0)
						a_2 = 6;
					else
						a_2 = target.a_2;
				if (b == 0)
					if ((e & 1) != 0)
						b = target.b;
					else
						b = 6;
				// Edge colours: each byte of a_4[0] is scaled by 1.6 and clamped to 255 into
				// a_4[2], and half of that goes into a_4[3]. Example: byte 100 gives 160 and 80.
				int red = a_4[0] & 0xff;
				int green = a_4[0] >> 8 & 0xff;
				int blue = a_4[0] >> 16 & 0xff;
				int lightRed = 16 * red / 10;
				int lightGreen = 16 * green / 10;
				int lightBlue = 16 * blue / 10;
				if (lightRed > 255)
					lightRed = 255;
				if (lightGreen > 255)
					lightGreen = 255;
				if (lightBlue > 255)
					lightBlue = 255;
				a_4[2] = lightRed + (lightGreen << 8) + (lightBlue << 16);
				a_4[3] = (lightRed >> 1) + (lightGreen >> 1 << 8) + (lightBlue >> 1 << 16);
				int trackRed = a_4[1] & 0xff;
				int trackGreen = a_4[1] >> 8 & 0xff;
				int trackBlue = a_4[1] >> 16 & 0xff;
				// Four-step gradient from a_4[1], each step 1.6 times the previous one and
				// clamped. Example: byte 100 gives 100, 160, 255, 255.
				for (int step = 0; step < 4; step++) {
					if (step > 0) {
						trackRed = 16 * trackRed / 10;
						trackGreen = 16 * trackGreen / 10;
						trackBlue = 16 * trackBlue / 10;
					}
					if (trackRed > 255)
						trackRed = 255;
					if (trackGreen > 255)
						trackGreen = 255;
					if (trackBlue > 255)
						trackBlue = 255;
					a_4[4 + step] = trackRed + (trackGreen << 8) + (trackBlue << 16);
				}

				// Thumb length is the track length minus 2, scaled by visible size over content
				// size. It is 0 when everything fits, and then painting only fills the background.
				// Example: a 100 px track showing 100 of 400 gives 98 * 100 / 400 = 24.
				if (target.a == 3 || target.a == 11) {
					if (target.b >= target.a_4[9])
						a_4[8] = 0;
					else
						a_4[8] = ((e & 1) != 0 ? b - 2 : a_2 - 2) * target.b / target.a_4[9];
				} else if (target.a == 8) {
					// This row height must match case 8: font height plus 1, or the tallest icon
					// plus 2.
					int rowHeight = DravoDex.a(DravoDex.a_9[target.a_4[6]]) + 1;
					if (target.a_4[12] + 2 > rowHeight)
						rowHeight = target.a_4[12] + 2;
					int rows = target.a_3.size() > target.b_2.size() ? target.a_3.size() : target.b_2.size();
					if (target.b >= rows * rowHeight)
						a_4[8] = 0;
					else
						a_4[8] = ((e & 1) != 0 ? b - 2 : a_2 - 2) * target.b / (rows * rowHeight);
				}
				break;
			}

			case 8: {
				// Recomputes the widest icon (a_4[11]) and the tallest (a_4[12]); null images are
				// skipped. The first shown row a_4[9] and the selected row a_4[5] reset to 0.
				a_4[11] = 0;
				a_4[12] = 0;
				a_4[9] = 0;
				a_4[5] = 0;
				for (int k = 0; k < b_2.size(); k++) {
					Image image = (Image) b_2.elementAt(k);
					if (image == null)
						continue;
					if (image.getWidth() > a_4[11])
						a_4[11] = image.getWidth();
					if (image.getHeight() > a_4[12])
						a_4[12] = image.getHeight();
				}

				int rowHeight = DravoDex.a(DravoDex.a_9[a_4[6]]) + 1;
				if (a_4[12] + 2 > rowHeight)
					rowHeight = a_4[12] + 2;
				a_4[10] = rowHeight;
				// a_4[10] is the row height and a_4[8] the number of whole rows that fit in b. d()
				// then measures the selected row for text scrolling.
				a_4[8] = b / rowHeight;
				d();
				break;
			}

			case 9:
				// Sized to its text and placed at DravoDex.a_26() minus its height. Bit 1, 2 or 4 of
				// e puts it at x = 2, right-aligned 2 px inside DravoDex.b_9(), or centred.
				a_2 = DravoDex.a_9[a_4[2]].a((String) a_3.elementAt(0));
				b = DravoDex.a(DravoDex.a_9[a_4[2]]);
				if ((e & 1) != 0)
					d = 2;
				else if ((e & 2) != 0)
					d = DravoDex.b_9() - a_2 - 2;
				else if ((e & 4) != 0)
					d = (DravoDex.b_9() - a_2) / 2;
				c = DravoDex.a_26() - b;
				break;

			case 10: {
				// b_2 holds two entries per item: index 2k is a submenu element or null, and 2k+1
				// is a Boolean check state or null. A "-" separator takes 6 px instead of a text
				// row.
				b = 0;
				a_2 = 0;
				boolean hasCheck = false;
				boolean hasSubmenu = false;
				for (int k = 0; k < a_3.size(); k++) {
					int lineWidth = DravoDex.a_9[a_4[3]].a((String) a_3.elementAt(k));
					if (lineWidth > a_2)
						a_2 = lineWidth;
					if (!((String) a_3.elementAt(k)).equals("-"))
						b += DravoDex.a(DravoDex.a_9[a_4[3]]);
					else
						b += 6;
					if (b_2.elementAt(k * 2) != null)
						hasSubmenu = true;
					if (b_2.elementAt(k * 2 + 1) != null)
						hasCheck = true;
				}

				// Adds 10 px horizontal and 6 px vertical padding, plus 16 px for a check column
				// (flag 1 or any check item) or else 12 px for a submenu arrow. Alignment then
				// applies once, with the same bits as kind 11.
				a_2 += 10;
				b += 6;
				if ((e & 1) != 0 || hasCheck)
					a_2 += 16;
				else if (hasSubmenu)
					a_2 += 12;
				int align = a_4[1];
				if ((align & 8) != 0)
					d -= a_2;
				else if ((align & 1) != 0)
					d -= a_2 / 2;
				if ((align & 0x20) != 0)
					c -= b;
				else if ((align & 2) != 0)
					c -= b / 2;
				a_4[1] = 0;
				break;
			}
			}
		}

		public final void a(Graphics graphics, boolean focused, int areaX, int areaY, int areaW, int areaH) {
			// Clips to the intersection of the element and the given area. Example: element at x
			// 10 with width 50, area at x 20 with width 30, gives a clip at x 20 with width 30.
			int clipX = d;
			int clipY = c;
			int clipW = a_2;
			int clipH = b;
			if (clipX < areaX) {
				clipX += areaX - d;
				clipW -= areaX - d;
			}
			if (clipX + clipW > areaX + areaW)
				clipW = (areaX + areaW) - clipX;
			if (clipY < areaY) {
				clipY += areaY - c;
				clipH -= areaY - c;
			}
			if (clipY + clipH > areaY + areaH)
				clipH = (areaY + areaH) - clipY;
			graphics.setClip(clipX, clipY, clipW, clipH);

			switch (a) {
			default:
				break;

			case 1:
			case 4: {
				int textColor;
				int fillColor;
				DravoDex$2 font;
				if (focused) {
					textColor = a_4[3];
					fillColor = a_4[4];
					font = DravoDex.a_9[a_4[5]];
					font.a((e & 0x20) != 0);
				} else {
					textColor = a_4[0];
					fillColor = a_4[1];
					font = DravoDex.a_9[a_4[2]];
					font.a((e & 0x10) != 0);
				}
				// A fill colour of -1 means no background is drawn.
				if (fillColor != -1) {
					graphics.setColor(fillColor);
					// With flag 0x80 on kind 1, the first line starts a_4[8] px in and the last
					// ends a_4[9] px short. The fill follows the text in three parts: first line,
					// middle block, last line.
					if (a == 1 && (e & 0x80) != 0) {
						int lineHeight = DravoDex.a(font);
						if (a_3.size() == 1)
							graphics.fillRect(d + a_4[8], c, (a_2 - a_4[8]) - a_4[9], lineHeight);
						else if (a_3.size() == 2) {
							graphics.fillRect(d + a_4[8], c, a_2 - a_4[8], lineHeight);
							graphics.fillRect(d, (c + b) - lineHeight, a_2 - a_4[9], lineHeight);
						} else {
							graphics.fillRect(d + a_4[8], c, a_2 - a_4[8], lineHeight);
							graphics.fillRect(d, c + lineHeight, a_2, b - 2 * lineHeight);
							graphics.fillRect(d, (c + b) - lineHeight, a_2 - a_4[9], lineHeight);
						}
					} else
						graphics.fillRect(d, c, a_2, b);
				}
				DravoDex.a_5 = font;
				// The text field insets itself by 4 and 2 px for drawing and restores this below.
				// Both adjustments must stay symmetric or the bounds drift on every repaint.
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
				// Anchors are Graphics constants: 24 is RIGHT|TOP, 17 is HCENTER|TOP and 20 is
				// LEFT|TOP.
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
				int lines = (e & 8) != 0 ? 1 : a_3.size();
				int textY;
				if ((align & 0x20) != 0)
					textY = c + b - lineStep * lines;
				else if ((align & 2) != 0)
					textY = c + (b - lineStep * lines) / 2;
				else
					textY = c;
				boolean indentFirst = false;
				if (a == 1 && (e & 0x80) != 0)
					indentFirst = true;
				if ((e & 8) != 0)
					DravoDex.a_5.a(graphics, (String) a_3.elementAt(focused ? 1 : 0), indentFirst ? textX + a_4[8] : textX,
							textY, anchor);
				else if (a == 4 && (a_4[8] & 0x10000) != 0) {
					String masked = "";
					for (int k = 0, length = ((String) a_3.elementAt(0)).length(); k < length; k++)
						masked = masked + '*';

					DravoDex.a_5.a(graphics, masked, textX, textY, anchor);
				} else {
					for (int k = 0; k < a_3.size(); k++) {
						DravoDex.a_5.a(graphics, (String) a_3.elementAt(k), indentFirst && k == 0 ? textX + a_4[8] : textX,
								textY + k * lineStep, anchor);
					}
				}
				if (a == 4) {
					d -= 4;
					a_2 += 3;
					c -= 2;
					b++;
					graphics.setColor(DravoDex.i);
					graphics.drawRect(d, c, a_2 - 1, b - 1);
					graphics.setColor(DravoDex.Q);
					graphics.drawLine(d + 1, c + 1, (d + a_2) - 2, c + 1);
					graphics.drawLine(d + 1, c + 1, d + 1, (c + b) - 2);
				}
				if ((e & 2) != 0 && focused)
					DravoDex.a(graphics, d, c, a_2, b, areaX, areaY, areaW, areaH);
				break;
			}

			case 2: {
				Image image = (Image) b_2.elementAt(0);
				// With flag 2, the unfocused state draws the top-left cell and the focused state
				// the bottom-right cell of the a_4[3] by a_4[4] grid. With flag 8, cell a_4[2] is
				// drawn in row-major order. Example: with 3 columns, cell 4 is column 1, row 1.
				if ((e & 2) != 0) {
					if (!focused)
						graphics.drawRegion(image, 0, 0, a_2, b, 0, d, c, Graphics.TOP | Graphics.LEFT);
					else
						graphics.drawRegion(image, (a_4[3] - 1) * a_2, (a_4[4] - 1) * b, a_2, b, 0, d, c,
								Graphics.TOP | Graphics.LEFT);
				} else if ((e & 8) != 0)
					graphics.drawRegion(image, a_4[2] % a_4[3] * a_2, a_4[2] / a_4[3] * b, a_2, b, 0, d, c,
							Graphics.TOP | Graphics.LEFT);
				else
					graphics.drawImage(image, d, c, Graphics.TOP | Graphics.LEFT);
				if ((e & 4) != 0 && focused)
					DravoDex.a(graphics, d, c, a_2, b, areaX, areaY, areaW, areaH);
				break;
			}

			case 3:
			case 11:
				// Children are drawn in coordinates shifted by the scroll offset (a_4[3], a_4[4]).
				// The translation is undone afterwards, even when no child is visible.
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
					for (int k = a_4[5]; k <= a_4[6]; k++) {
						if (k >= a_3.size())
							continue;
						DravoDex$1 child = a_6(k);
						// Only the selected child is drawn focused, and only while the container
						// itself is focused.
						child.a(graphics, focused && k == a_4[2], a_4[3], a_4[4], a_2, b);
					}

				}
				graphics.translate(a_4[3] - d, a_4[4] - c);
				// Kind 11 without flag 8 gets a raised frame and a 2 px shadow, drawn after
				// widening the clip past the border.
				if (a == 11 && (e & 8) == 0) {
					graphics.setColor(14540253);
					graphics.setClip(d - 1, c - 1, a_2 + 3, b + 3);
					graphics.drawLine(d, c, (d + a_2) - 1, c);
					graphics.drawLine(d, c, d, (c + b) - 1);
					graphics.setColor(0x333333);
					graphics.drawLine(d, c + b, (d + a_2) - 1, c + b);
					graphics.drawLine(d + a_2, c + 1, d + a_2, c + b);
					graphics.setColor(0x444444);
					graphics.drawLine(d + 2, (c + b) + 1, d + a_2, (c + b) + 1);
					graphics.drawLine(d + a_2 + 1, c + 2, d + a_2 + 1, (c + b) + 1);
				}
				break;

			case 5: {
				int textColor;
				int fillColor;
				DravoDex$2 font;
				if (focused) {
					textColor = a_4[3];
					fillColor = a_4[4];
					font = DravoDex.a_9[a_4[5]];
				} else {
					textColor = a_4[0];
					fillColor = a_4[1];
					font = DravoDex.a_9[a_4[2]];
				}
				font.a(false);
				graphics.setStrokeStyle(0);
				if (fillColor != -1) {
					graphics.setColor(fillColor);
					graphics.fillRect(d, c, a_2, b);
				}
				DravoDex.a_5 = font;
				// Each option gets an equal share of b, so there must be at least one option.
				int rowHeight = b / a_3.size();
				if ((e & 1) != 0) {
					int radius = DravoDex.a(font) / 2 - 1;
					for (int k = 0; k < a_3.size(); k++) {
						graphics.setColor(DravoDex.i);
						graphics.drawArc(d + radius - radius, c + radius + rowHeight * k - radius, radius * 2, radius * 2, 0, 360);
						DravoDex.a_5.a(graphics, a_4[0]);
						DravoDex.a_5.a(graphics, (String) a_3.elementAt(k), d + 2 * radius + 4, c + rowHeight * k);
					}

					graphics.setColor(textColor);
					graphics.fillArc(d + radius - 3, c + radius + rowHeight * a_4[7] - 3, 6, 6, 0, 360);
					if (focused)
						DravoDex.a(graphics, d, c + rowHeight * a_4[8], 2 * radius, 2 * radius, areaX, areaY, areaW, areaH);
					// a_4[9] becomes 1 when the focus row is not fully inside the area. Key
					// handling reads it right after a synchronous repaint.
					if (a_4[8] >= 0) {
						if (c - radius + rowHeight * a_4[8] < areaY || c + radius + rowHeight * a_4[8] + rowHeight > areaY + areaH)
							a_4[9] = 1;
						else
							a_4[9] = 0;
					}
					break;
				}
				if ((e & 2) != 0) {
					int box = DravoDex.a(font) - 2;
					// The mark is about two thirds of the box, trimmed so the spare space is odd.
					// Example: box 12 gives mark 8 and spare 4, so the mark becomes 7 with offset
					// 3.
					int mark = box * 2 / 3;
					if ((box - mark) % 2 == 0)
						mark--;

					for (int k = 0; k < a_3.size(); k++) {
						graphics.setColor(DravoDex.i);
						graphics.drawRect(d, c + rowHeight * k, box, box);
						DravoDex.a_5.a(graphics, a_4[0]);
						DravoDex.a_5.a(graphics, (String) a_3.elementAt(k), d + box + 4, c + rowHeight * k);
						graphics.setColor(DravoDex.i);
						if ((a_4[7] >> k & 1) != 0) {
							graphics.setColor(textColor);
							graphics.fillRect(d + (box - mark) / 2 + 1, 1 + c + rowHeight * k + (box - mark) / 2, mark, mark);
						}
					}

					if (focused)
						DravoDex.a(graphics, d, c + rowHeight * a_4[8], box + 1, box + 1, areaX, areaY, areaW, areaH);
					if (a_4[8] >= 0) {
						if (c + rowHeight * a_4[8] < areaY || c + box + rowHeight * a_4[8] + rowHeight > areaY + areaH)
							a_4[9] = 1;
						else
							a_4[9] = 0;
					}
					break;
				}
				if ((e & 4) != 0) {
					graphics.setColor(DravoDex.Q);
					graphics.drawLine(d + 1, c + 1, (d + a_2) - b - 1, c + 1);
					graphics.drawLine(d + 1, c + 1, d + 1, (c + b) - 2);
					graphics.setColor(DravoDex.i);
					graphics.drawRect(d, c, a_2 - 1, b - 1);
					graphics.drawLine((d + a_2) - b, c, (d + a_2) - b, c + b);
					int buttonX = (d + a_2) - b + 1;
					DravoDex.b(graphics, buttonX, c + 1, b - 2, b - 2);
					// Arrow rows shrink by 2 px each. Example: b = 16 gives 5 rows, the top one 9
					// px wide.
					int arrowSize = (b - 4) / 3 + 1;
					int arrowX = buttonX + (b - 2 - (2 * arrowSize - 1)) / 2;
					graphics.setColor(0);
					for (int k = 0; k < arrowSize; k++) {
						graphics.drawLine(arrowX + k, c + arrowSize + k, (arrowX + 2 * arrowSize - 1) - k, c + arrowSize + k);
					}

					if (focused)
						DravoDex.a(graphics, d, c, a_2, b, areaX, areaY, areaW, areaH);
					DravoDex.a_5.a(graphics, a_4[0]);
					graphics.setClip(d, c, (arrowX - d) - 5, b - 2);
					DravoDex.a_5.a(graphics, (String) a_3.elementAt(a_4[7]), d + 4, c + 2);
				}
				break;
			}

			case 6: {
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
				DravoDex.a_5.a(graphics, (String) a_3.elementAt(0), d + a_2 / 2 + 2, c + b / 2 + 1,
						Graphics.HCENTER | Graphics.VCENTER);
				if ((e & 1) != 0 && focused)
					DravoDex.a(graphics, d, c, a_2, b, areaX, areaY, areaW, areaH);
				break;
			}

			case 7: {
				DravoDex$1 target = (DravoDex$1) a_3.elementAt(0);
				// When there is nothing to scroll and flag 8 is set, the bar is filled with the
				// target's background colour.
				if (a_4[8] <= 0) {
					if ((e & 8) != 0) {
						if (target.a == 3 || target.a == 11)
							graphics.setColor(target.a_4[0]);
						else if (target.a == 8)
							graphics.setColor(target.a_4[1]);
						graphics.fillRect(d, c, a_2, b);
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
					graphics.drawLine(d + 1, c + 1, d + 1, (c + b) - 2);
					graphics.setColor(a_4[5]);
					graphics.drawLine(d + 2, c + 1, d + 2, (c + b) - 2);
					graphics.setColor(a_4[6]);
					graphics.drawLine(d + 3, c + 1, d + 3, (c + b) - 2);
					graphics.setColor(a_4[7]);
					graphics.fillRect(d + 4, c + 1, a_2 - 5, b - 2);
				} else {
					graphics.setColor(a_4[4]);
					graphics.drawLine(d + 1, c + 1, (d + a_2) - 2, c + 1);
					graphics.setColor(a_4[5]);
					graphics.drawLine(d + 1, c + 2, (d + a_2) - 2, c + 2);
					graphics.setColor(a_4[6]);
					graphics.drawLine(d + 1, c + 3, (d + a_2) - 2, c + 3);
					graphics.setColor(a_4[7]);
					graphics.fillRect(d + 1, c + 4, a_2 - 2, b - 5);
				}
				int thumbY;
				int thumbX;
				if ((e & 1) != 0) {
					if (target.a != 3 && target.a != 11) {
						int rows = target.a_3.size() > target.b_2.size() ? target.a_3.size() : target.b_2.size();
						// Thumb offset is the scroll position over the scrollable range, times the
						// free track, clamped to the track end. For a list the position is the
						// first shown row times the row height. The divisor is positive whenever
						// the thumb length is, since both need the content to exceed the view.
						thumbY = c + (target.a_4[10] * target.a_4[5] * (b - 2 - a_4[8])) / (rows * target.a_4[10] - target.b);
						thumbY++;
						if (thumbY + a_4[8] > (c + b) - 2)
							thumbY -= (thumbY + a_4[8]) - (c + b - 2);
					} else {
						thumbY = c + (target.a_4[4] * (b - 2 - a_4[8])) / (target.a_4[9] - target.b);
						thumbY++;
						if (thumbY + a_4[8] > (c + b) - 2)
							thumbY -= (thumbY + a_4[8]) - (c + b - 2);
					}
					graphics.setColor(a_4[2]);
					graphics.drawLine(d + 1, thumbY, (d + a_2) - 2, thumbY);
					graphics.drawLine(d + 1, thumbY, d + 1, thumbY + a_4[8]);
					graphics.setColor(a_4[3]);
					graphics.drawLine(d + 1, thumbY + a_4[8], (d + a_2) - 2, thumbY + a_4[8]);
					graphics.drawLine((d + a_2) - 2, thumbY + 1, (d + a_2) - 2, thumbY + a_4[8]);
					graphics.setColor(a_4[0]);
					graphics.fillRect(d + 2, thumbY + 1, a_2 - 4, a_4[8] - 1);
					break;
				}
				if (target.a != 3 && target.a != 11) {
					int rows = target.a_3.size() > target.b_2.size() ? target.a_3.size() : target.b_2.size();
					thumbX = d + (target.a_4[10] * target.a_4[5] * (a_2 - 2 - a_4[8])) / (rows * target.a_4[10] - target.b);
					thumbX++;
					if (thumbX + a_4[8] > (d + a_2) - 2)
						thumbX -= (thumbX + a_4[8]) - (d + a_2 - 2);
				} else {
					thumbX = d + (target.a_4[4] * (a_2 - 2 - a_4[8])) / (target.a_4[9] - target.b);
					thumbX++;
					if (thumbX + a_4[8] > (d + a_2) - 2)
						thumbX -= (thumbX + a_4[8]) - (d + a_2 - 2);
				}
				graphics.setColor(a_4[2]);
				graphics.drawLine(thumbX, c + 1, thumbX, (c + b) - 2);
				graphics.drawLine(thumbX, c + 1, thumbX + a_4[8], c + 1);
				graphics.setColor(a_4[3]);
				graphics.drawLine(thumbX + a_4[8], c + 2, thumbX + a_4[8], (c + b) - 2);
				graphics.drawLine(thumbX + 1, (c + b) - 2, thumbX + a_4[8], (c + b) - 2);
				graphics.setColor(a_4[0]);
				graphics.fillRect(thumbX + 1, c + 2, a_4[8] - 1, b - 4);
				break;
			}

			case 8: {
				graphics.setColor(a_4[1]);
				graphics.fillRect(d, c, a_2, b);
				// The row count is the larger of the text and icon vectors.
				int count = a_3.size() > b_2.size() ? a_3.size() : b_2.size();
				int textX = d + 2;
				if ((e & 4) != 0) {
					textX += a_4[11] + 4;
				}
				// An unfocused list stores -1 as the scroll width, so the next focused paint
				// re-measures the selected row through d().
				if (!focused)
					a_4[14] = -1;
				else if (a_4[14] < 0)
					d();
				int rowHeight = DravoDex.a(DravoDex.a_9[a_4[6]]) + 1;
				a_4[8] = count;
				if (a_4[12] + 2 > rowHeight)
					rowHeight = a_4[12] + 2;
				a_4[10] = rowHeight;
				boolean iconLeft = false;
				boolean iconRight = false;
				if ((e & 6) != 0)
					iconLeft = true;
				else if ((e & 8) != 0)
					iconRight = true;
				for (int row = a_4[9]; row < count; row++) {
					int rowY;
					// Stops at the first row that would not fit and stores the drawn count in
					// a_4[8]. Key handling uses that count to decide when to advance a_4[9].
					if ((rowY = c + rowHeight * (row - a_4[9])) > (c + b) - rowHeight + 2) {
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
						if (focused)
							graphics.fillRoundRect(d, rowY, a_2, rowHeight, 5, 5);
						else {
							graphics.setStrokeStyle(1);
							graphics.drawRoundRect(d + 1, rowY + 1, a_2 - 2, rowHeight - 3, 5, 5);
						}
						// a_4[13] marks the selected row as not fully inside the area. Key
						// handling reads it after a repaint.
						a_4[13] = rowY >= areaY && rowY + rowHeight <= areaY + areaH ? 0 : 1;
					}
					if (row >= 0) {
						DravoDex.a_5 = font;
						String text;
						if ((text = (String) a_3.elementAt(row)) != null) {
							DravoDex.a_5.a(graphics, textColor);
							if (row == a_4[5] && a_4[14] > 0) {
								// the selected row scrolls text that is wider than the list
								if (iconLeft)
									graphics.setClip(textX, rowY, (a_2 + d) - textX, b);
								else if (iconRight) {
									graphics.setClip(textX, rowY, a_2 - a_4[11], b);
								}
								// Shifts the row text left by the marquee offset a_4[15], then
								// restores this element's clip.
								DravoDex.a_5.a(graphics, text, textX - a_4[15], rowY);
								graphics.setClip(clipX, clipY, clipW, clipH);
							} else {
								DravoDex.a_5.a(graphics, text, textX, rowY);
							}
						}
						Image icon;
						if ((icon = (Image) b_2.elementAt(row)) != null)
							if (iconLeft)
								graphics.drawImage(icon, d + 2, rowY, Graphics.TOP | Graphics.LEFT);
							else if (iconRight)
								graphics.drawImage(icon, (d + a_2) - 2, rowY, Graphics.TOP | Graphics.RIGHT);
					}
				}

				if (focused)
					DravoDex.a(graphics, d, c, a_2, b, areaX, areaY, areaW, areaH);
				break;
			}

			case 9: {
				int textColor = a_4[0];
				int fillColor = a_4[1];
				DravoDex$2 font = DravoDex.a_9[a_4[2]];
				int translateX = graphics.getTranslateX();
				int translateY = graphics.getTranslateY();
				if (fillColor != -1) {
					graphics.setColor(fillColor);
					if ((e & 8) != 0) {
						// Coordinates cancel the current translation, so the label keeps its
						// position inside scrolled containers. Flag 8 fills the full DravoDex.b_9()
						// width.
						graphics.setClip(-translateX, c - translateY, DravoDex.b_9(), b);
						graphics.fillRect(-translateX, c - translateY, DravoDex.b_9(), b);
					} else {
						graphics.fillRect(d - translateX, c - translateY, a_2, b);
					}
				}
				DravoDex.a_5 = font;
				DravoDex.a_5.a(graphics, textColor);
				DravoDex.a_5.a(graphics, (String) a_3.elementAt(0), d - translateX, c - translateY);
				break;
			}

			case 10: {
				graphics.setStrokeStyle(0);
				graphics.setColor(DravoDex.w);
				graphics.fillRect(d, c, a_2, b);
				graphics.setColor(DravoDex.a_10);
				graphics.drawLine(d, (c + b) - 1, d + a_2, (c + b) - 1);
				graphics.drawLine((d + a_2) - 1, c, (d + a_2) - 1, c + b);
				graphics.setColor(DravoDex.G);
				graphics.drawLine(d, c, d + a_2, c);
				graphics.drawLine(d, c, d, c + b);
				int textX = d + 6;
				int textY = c + 3;
				for (int k = 0; k < a_3.size(); k++) {
					DravoDex$2 font;
					if (k == a_4[2]) {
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
					String text = (String) a_3.elementAt(k);
					if (!text.equals("-")) {
						DravoDex.a_5.a(graphics, text, textX, textY);
						if (b_2.elementAt(2 * k) != null) {
							// submenu arrow
							graphics.setColor(a_4[0]);
							int arrowX = (d + a_2) - 5;
							int arrowY = textY + (DravoDex.a(font) + 1) / 2;
							for (int m = 0; m < DravoDex.a(font) / 2 - 2; m++) {
								graphics.drawLine(arrowX - m, arrowY - m, arrowX - m, arrowY + m);
							}

						} else if (b_2.elementAt(2 * k + 1) != null) {
							// check box
							graphics.setColor(a_4[0]);
							int box = DravoDex.a(font) - 4;
							graphics.drawRect(((d + a_2) - box) - 5, textY + 1, box, box);
							if ((Boolean) b_2.elementAt(2 * k + 1)) {
								graphics.fillRect((((d + a_2) - box) - 5) + 3, (textY + 1) + 3, box - 5, box - 5);
							}
						} else if ((e & 1) != 0) {
							// tick mark, highlighted on the chosen item
							if (a_4[5] == k)
								graphics.setColor(a_4[0]);
							else
								graphics.setColor(12380407);
							int mark = DravoDex.a(font) - 1;
							graphics.drawLine((d + a_2) - mark - 2, textY + mark / 2, ((d + a_2) - mark - 2) + mark / 3, textY + mark);
							graphics.drawLine(((d + a_2) - mark - 2) + mark / 3, textY + mark, (d + a_2) - 3, textY);
						}
						textY += DravoDex.a(font);
						continue;
					}
					graphics.setColor(DravoDex.G);
					graphics.drawLine(textX, textY + 2, d + a_2 - 5, textY + 2);
					graphics.setColor(DravoDex.a_10);
					graphics.drawLine(textX, textY + 3, d + a_2 - 5, textY + 3);
					textY += 6;
				}

				break;
			}
			}
		}

		// Advances animations; returns the delay in ms until the next tick, or -1 if none is needed.
		public final int a_4() {
			switch (a) {
			default:
				return -1;

			case 2:
				if (((e & 8) != 0)) {
					long start;
					// The start time is kept in two ints as high * 2147483647 + low, and a pair of
					// zeros means the timer has not started. Example: 5000000000 ms is stored as 2
					// and 705032706.
					if ((start = a_4[5] * 2147483647L + a_4[6]) == 0L) {
						long now = DravoDex.b();
						a_4[5] = (int) (now / 2147483647L);
						a_4[6] = (int) (now % 2147483647L);
						return a_4[1];
					}
					long elapsed;
					// A negative interval a_4[1] stops the animation; the value returned is then
					// negative, which containers ignore.
					if ((elapsed = DravoDex.a_2(start)) >= a_4[1] && a_4[1] >= 0) {
						a_4[2]++;
						// Frames wrap to 0 after a_4[3] * a_4[4] cells. DravoDex.e is set on every
						// frame change.
						if (a_4[2] >= a_4[3] * a_4[4])
							a_4[2] = 0;
						DravoDex.e = true;
						long now = DravoDex.b();
						a_4[5] = (int) (now / 2147483647L);
						a_4[6] = (int) (now % 2147483647L);
						return a_4[1];
					}
					return (int) (a_4[1] - elapsed);
				}
				return -1;

			case 3:
			case 11:
				// Returns the shortest non-negative delay among visible children, or -1.
				int next = -1;
				for (int k = a_4[5]; k <= a_4[6] && k >= 0; k++)
				{
					DravoDex$1 child = a_6(k);
					int delay;
					if ((delay = child.a_4()) >= 0 && (next < 0 || delay < next))
						next = delay;
				}

				return next;

			case 8:
				if (a_4[14] > 0) {
					long start;
					if ((start = a_4[16] * 2147483647L + a_4[17]) == 0L) {
						long now = DravoDex.b();
						a_4[16] = (int) (now / 2147483647L);
						a_4[17] = (int) (now % 2147483647L);
						return 200;
					}
					long elapsed;
					if ((elapsed = DravoDex.a_2(start)) >= 200L) {
						// The marquee moves 5 px every 200 ms. It restarts at -10 once the offset
						// reaches the overflow a_4[14] minus half the width.
						a_4[15] += 5;
						if (a_4[15] >= a_4[14] - a_2 / 2)
							a_4[15] = -10;
						DravoDex.e = true;
						long now = DravoDex.b();
						a_4[16] = (int) (now / 2147483647L);
						a_4[17] = (int) (now % 2147483647L);
						return 200;
					}
					return (int) (200L - elapsed);
				}
				return -1;
			}
		}

		public final boolean a(int key, long time, DravoDex$1 parent, boolean nested) {
			switch (a) {
			default:
				return false;
			case 1:
			case 2:
			case 6:
				if (key == 8)
					DravoDex.this.a(parent, this, 4, time);
				return false;

			case 3:
			case 11:
				// The selected child gets the key first. The container moves or scrolls only when
				// the child does not consume it.
				if (a_4[2] >= 0 && a_6(a_4[2]).a(key, time, this, true))
					return true;
				switch (key) {
				case 1:
					// Key 1 moves to the child above. Failing that, it scrolls up by a_4[11],
					// clamped at 0, recomputes the visible range and reports code 256.
					if (b(true)) {
						DravoDex.a_2.repaint();
						DravoDex.a_2.serviceRepaints();
						return true;
					}
					if (a_4[4] > 0) {
						a_4[4] -= a_4[11];
						if (a_4[4] < 0)
							a_4[4] = 0;
						b_3();
						DravoDex.this.a(this, null, 256, DravoDex.b());
						DravoDex.a_2.repaint();
						DravoDex.a_2.serviceRepaints();
						return true;
					}
					return false;
				case 2:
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
					// Key 6 mirrors key 1 downwards, clamped so the view ends at the content
					// height a_4[9], and reports code 512.
					if (a_4[4] + b < a_4[9]) {
						a_4[4] += a_4[11];
						if (a_4[4] + b > a_4[9])
							a_4[4] = a_4[9] - b;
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
				if (key == 8) {
					// b_3 and K keep the element and its parent for the command handler, which
					// runs once the external screen is left.
					DravoDex.b_3 = this;
					DravoDex.K = parent;
					String text = "";
					for (int k = 0; k < a_3.size(); k++) {
						text = text + (String) a_3.elementAt(k);
						if (k != a_3.size() - 1)
							text = text + '\n';
					}

					// Modes 10, 11 and 12 open a DateField form for date, time or both. Any other
					// value goes to a TextBox as TextField constraints, limited to a_4[9]
					// characters.
					int mode = a_4[8];
					String title = (String) b_2.elementAt(0);
					DravoDex.b_3 = this;
					DravoDex.K = parent;
					DravoDex.this.a(parent, this, 32, DravoDex.b());
					if (mode == 10 || mode == 11 || mode == 12) {
						DravoDex.a_13 = new Form(title);
						if (mode == 10)
							mode = DateField.DATE;
						else if (mode == 11)
							mode = DateField.TIME;
						else if (mode == 12)
							mode = DateField.DATE_TIME;
						DateField field = new DateField(title, mode);
						String value = a_3.size() <= 0 ? "" : (String) a_3.elementAt(0);
						Date date = new Date();
						if (value == null || value == "");
						else if (mode == DateField.DATE) {
							long parsed;
							if ((parsed = DravoDex.a(value)) != 0L)
								date.setTime(parsed);
							field.setDate(date);
						} else if (mode == DateField.TIME) {
							long parsed;
							if ((parsed = DravoDex.b(value)) != 0L)
								date.setTime(parsed);
							field.setDate(date);
						} else if (mode == DateField.DATE_TIME) {
							// Date and time split at the first space; without a space the field
							// gets no date. If either part parses to 0 or parsing throws, the
							// field is set to time 0.
							int space;
							if ((space = value.indexOf(' ')) >= 0) {
								long dateTime = 0L;
								try {
									String datePart = value.substring(0, space).trim();
									String timePart = value.substring(space).trim();
									long day = DravoDex.a(datePart);
									long clock = DravoDex.b(timePart);
									if (day != 0L && clock != 0L)
										dateTime = day + clock;
								} catch (Exception ex) {
									dateTime = 0L;
								}
								date.setTime(dateTime);
								field.setDate(date);
							}
						}
						DravoDex.a_13.append(field);
						DravoDex.a_13.addCommand(DravoDex.a_12);
						DravoDex.a_13.addCommand(DravoDex.b_4);
						DravoDex.a_13.setCommandListener(DravoDex.a_2);
						DravoDex.a_3.setCurrent(DravoDex.a_13);
					} else {
						DravoDex.a_11 = new TextBox(title, text, a_4[9], mode);
						DravoDex.a_11.addCommand(DravoDex.a_12);
						DravoDex.a_11.addCommand(DravoDex.b_4);
						DravoDex.a_11.setCommandListener(DravoDex.a_2);
						DravoDex.a_3.setCurrent(DravoDex.a_11);
					}
				}
				return false;

			case 5:
				if ((e & 3) != 0) {
					// Moves the focus row, reports code 128 and repaints synchronously so painting
					// recomputes a_4[9]. The move is undone when the new row is not fully visible,
					// and false lets the container scroll instead. The check is only valid after
					// serviceRepaints.
					if (key == 1) {
						if (a_4[8] == 0)
							return false;
						a_4[8]--;
						DravoDex.this.a(parent, this, 128, DravoDex.b());
						DravoDex.a_2.repaint();
						DravoDex.a_2.serviceRepaints();
						if (a_4[9] != 0) {
							a_4[8]++;
							return false;
						} else {
							return true;
						}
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
						} else {
							return true;
						}
					}
					if (key == 8) {
						// Radio lists store the chosen index; check lists toggle the bit of the
						// focus row.
						if ((e & 1) != 0)
							a_4[7] = a_4[8];
						else
							a(a_4[8], !a_3(a_4[8]));
						DravoDex.a_2.repaint();
						DravoDex.a_2.serviceRepaints();
						return true;
					}
					if (key == 2) {
						a_4[8] = 0;
					} else if (key == 5)
						a_4[8] = a_3.size() - 1;
				} else if ((e & 4) != 0 && key == 8) {
					DravoDex.this.a(parent, this, 32, DravoDex.b());
					DravoDex.a_14 = new List("Выберите", List.IMPLICIT);
					DravoDex.b_3 = this;
					DravoDex.K = parent;
					for (int k = 0; k < a_3.size(); k++)
						DravoDex.a_14.append((String) a_3.elementAt(k),
								b_2.size() < a_3.size() ? null : (Image) b_2.elementAt(k));

					DravoDex.a_14.addCommand(DravoDex.a_12);
					DravoDex.a_14.setSelectCommand(DravoDex.a_12);
					DravoDex.a_14.addCommand(DravoDex.b_4);
					DravoDex.a_14.setCommandListener(DravoDex.a_2);
					DravoDex.a_3.setCurrent(DravoDex.a_14);
					return true;
				}
				return false;

			case 8:
				// lastIndex is the last row across both texts and icons.
				int lastIndex = a_3.size() > b_2.size() ? a_3.size() : b_2.size();
				lastIndex--;
				if (key == 8) {
					DravoDex.this.a(parent, this, 4, time);
				} else if (key == 1) {
					// At the top, flag 0x40 wraps the selection; otherwise the key is left to the
					// parent.
					if (a_4[5] == 0) {
						if ((e & 0x40) == 0)
							return false;
						DravoDex.this.a(this, lastIndex);
					} else {
						a_4[5]--;
					}
					// Moves the first shown row along with the selection, then uses the same
					// repaint-and-undo step as kind 5, with a_4[13].
					if (a_4[9] > a_4[5])
						a_4[9]--;
					DravoDex.this.a(parent, this, 128, DravoDex.b());
					d();
					DravoDex.a_2.repaint();
					DravoDex.a_2.serviceRepaints();
					if (a_4[13] != 0) {
						a_4[5]++;
						d();
						return false;
					} else {
						return true;
					}
				} else if (key == 6) {
					if (a_4[5] >= lastIndex) {
						if ((e & 0x40) == 0)
							return false;
						DravoDex.this.a(this, 0);
					} else {
						a_4[5]++;
					}
					// When the selection passes the last drawn row, the window moves down one row,
					// unless it already reaches lastIndex.
					if (a_4[9] + a_4[8] - 1 < a_4[5]) {
						if (a_4[8] + a_4[9] > lastIndex)
							return false;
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
					} else {
						return true;
					}
				}
				return false;

			case 9:
				// Keys 21, 22 and 23 fire the label when bit 1, 2 or 4 of e is set.
				if (key == 21 && (e & 1) != 0 || key == 22 && (e & 2) != 0 || key == 23 && (e & 4) != 0) {
					DravoDex.this.a(parent, this, 4, time);
					return true;
				} else {
					return false;
				}

			case 10:
				if (key == 1) {
					// Up and down wrap around and skip "-" separators by recursing, so the menu
					// needs at least one other item.
					if (a_4[2] == 0)
						a_4[2] = a_3.size() - 1;
					else
						a_4[2]--;
					if (a(a_4[2]).equals("-"))
						return a(key, time, parent, nested);
					DravoDex.a_2.repaint();
					DravoDex.a_2.serviceRepaints();
					return true;
				}
				if (key == 6) {
					if (a_4[2] == a_3.size() - 1)
						a_4[2] = 0;
					else
						a_4[2]++;
					if (a(a_4[2]).equals("-"))
						return a(key, time, parent, nested);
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
				DravoDex$1 submenu;
				if (key == 5) {
					if ((submenu = (DravoDex$1) b_2.elementAt(2 * a_4[2])) != null) {
						submenu.c();
						// The submenu opens right of the menu if it fits within DravoDex.b_9(),
						// otherwise flush against that limit. It is vertically centred on the item
						// (assuming equal item heights) and kept between 0 and DravoDex.a_26().
						if (d + a_2 + 2 + submenu.a_2 < DravoDex.b_9())
							submenu.d = d + a_2 + 2;
						else
							submenu.d = DravoDex.b_9() - 2 - submenu.a_2;
						submenu.c = c + (b * a_4[2]) / a_3.size() - submenu.b / 2;
						if (submenu.c < 0)
							submenu.c = 0;
						if (submenu.c + submenu.b > DravoDex.a_26())
							submenu.c = DravoDex.a_26() - submenu.b - 2;
						DravoDex.this.d(submenu);
						return true;
					}
				} else if (key == 8) {
					// Select opens a submenu, toggles a check item, marks the item when flag 1 is
					// set, or otherwise reports code 4.
					if (b_2.elementAt(a_4[2] * 2) != null)
						return a(5, time, parent, nested);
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
					} else {
						DravoDex.this.a(this, this, 4, time);
						return true;
					}
				}
				return false;
			}
		}

		public final void a(Command command, Displayable displayable) {
			switch (a) {
			default:
				break;
			case 5:
				if ((e & 4) == 0)
					break;
				// Only popup choices (flag 4) handle commands. a_12 stores the picked index and
				// reports code 64; b_4 only returns.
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
				break;

			case 4:
				if (displayable.equals(DravoDex.a_11)) {
					// Any command but b_4 replaces the text with the entered string and rewraps it
					// before reporting code 64.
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
						DateField field;
						long time = (field = (DateField) DravoDex.a_13.get(0)).getDate().getTime();
						if (field.getInputMode() == DateField.DATE)
							a_3.addElement(DravoDex.b(time));
						else if (field.getInputMode() == DateField.TIME)
							a_3.addElement(DravoDex.a_3(time));
						else {
							Calendar calendar;
							(calendar = Calendar.getInstance()).setTime(new Date(time));
							long timeOfDay = time - DravoDex.a("" + calendar.get(Calendar.DAY_OF_MONTH) + "." + calendar.get(Calendar.MONTH) + "." + calendar.get(Calendar.YEAR));
							a_3.addElement(DravoDex.b(time - timeOfDay) + " " + DravoDex.a_3(timeOfDay));
						}
					}
					DravoDex.a_3.setCurrent(DravoDex.a_2);
					DravoDex.a_2.repaint();
					DravoDex.a_2.serviceRepaints();
				}
				break;
			}
		}

		public final void a(int x, int y, int width, int height, String s, int flags) {
			a = 1;
			// Text element: colour, fill and font for the unfocused state sit in a_4[0..2] and for
			// the focused state in a_4[3..5]. Fills of -1 mean none.
			a_4 = new int[10];
			e = flags;
			a_3 = new Vector();
			a_3.addElement(s);
			d = x;
			c = y;
			a_2 = width;
			b = height;
			a_4[1] = -1;
			a_4[4] = -1;
		}

		// Wraps the lines to the element width.
		public final void a_5() {
			// Flag 0x40 keeps the lines exactly as given.
			if ((e & 0x40) != 0)
				return;
			// Text fields wrap 7 px narrower to leave room for the frame, and the width is
			// restored afterwards.
			if (a == 4) {
				a_2 -= 7;
			}
			Vector vector = new Vector();
			String s = "| ";
			String s1 = "|";
			DravoDex$2 font = DravoDex.a_9[a_4[2]];
			boolean indentFirst = a == 1 && (e & 0x80) != 0;
			for (int k = 0; k < a_3.size(); k++) {
				String line = (String) a_3.elementAt(k);
				if ((e & 4) != 0)
					line = DravoDex.a(line, '|');
				// With flag 0x80 the first line has a_4[8] px less room.
				if (indentFirst && k == 0)
					DravoDex.a(line, vector, a_2, a_2 - a_4[8], s, font);
				else
					DravoDex.a(line, vector, a_2, 0, s, font);
			}

			if (a == 4)
				a_2 += 7;
			a_3 = vector;
			for (int k = 0; k < a_3.size(); k++) {
				a_3.setElementAt(DravoDex.a((String) a_3.elementAt(k), s1), k);
			}

			// a_4[9] is the free space after the last line, minus the indent when there is only
			// one line, and never negative. Example: width 120, line 70, indent 20 on a single
			// line gives 30.
			if (indentFirst) {
				if (a_3.size() > 1)
					a_4[9] = a_2 - font.a((String) a_3.elementAt(a_3.size() - 1));
				else
					a_4[9] = (a_2 - font.a((String) a_3.elementAt(a_3.size() - 1))) - a_4[8];
				if (a_4[9] < 0)
					a_4[9] = 0;
			}
		}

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
			// The cell grid is the image size divided by the element size. Example: a 96 by 32
			// image with 32 by 16 cells gives 3 by 2.
			a_4[3] = image.getWidth() / a_2;
			a_4[4] = image.getHeight() / b;
		}

		public final void d(int interval) {
			switch (a) {
			case 2:
				a_4[1] = interval;
				break;
			}
		}

		public final void c(int frame) {
			switch (a) {
			case 2:
				a_4[2] = frame;
				break;
			}
		}

		public final void c(int x, int y, int width, int height, int flags) {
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

		/**
		 * Selects the next selectable visible child, wrapping once to the first visible one. It
		 * ends at -1 and returns false when there is none.
		 */
		public final boolean c_2() {
			if (a_4[5] < 0)
				return false;
			int k = a_4[2];
			do {
				k++;
			} while (k <= a_4[6] && !a_6(k).a_2());
			if (k <= a_4[6] && a_6(k).a_2()) {
				a_7(k);
			} else if (a_4[2] > a_4[5]) {
				a_7(a_4[5] - 1);
				return c_2();
			}
			if (a_4[2] < a_4[5]) {
				a_7(-1);
				return false;
			} else {
				return true;
			}
		}

		/**
		 * Mirror of c_2(): the previous selectable child, wrapping once from the last visible one.
		 */
		public final boolean b() {
			if (a_4[5] < 0)
				return false;
			int k = a_4[2];
			do {
				k--;
			} while (k >= a_4[5] && !a_6(k).a_2());
			if (k >= a_4[5] && a_6(k).a_2()) {
				a_7(k);
			} else if (a_4[2] < a_4[6]) {
				a_7(a_4[6] + 1);
				return b();
			}
			if (a_4[2] > a_4[6]) {
				a_7(-1);
				return false;
			} else {
				return true;
			}
		}

		// Moves the selection to the nearest selectable child below; select=false only tests.
		public final boolean a(boolean select) {
			if (a_4[5] < 0)
				return false;
			int current;
			if ((current = a_4[2]) < 0) {
				for (int k = a_4[5]; k <= a_4[6]; k++) {
					DravoDex$1 child = a_6(k);
					if (child.a_2() && b_2(k)) {
						a_7(k);
						return true;
					}
				}

				return false;
			}
			int previous = a_4[2];
			// Content height and width are the starting bests, so any candidate beats them. A
			// child counts only if it lies wholly below and enough of it (half its height, capped
			// at half the view) sits inside the view. A nearest row further off than the view plus
			// the current height returns false, so the container scrolls instead.
			int bestDistance = a_4[9];
			DravoDex$1 element = a_6(current);
			for (int k = current + 1; k <= a_4[6]; k++)
			{
				DravoDex$1 child = a_6(k);
				int distance = child.c - element.c;
				int minVisible = child.b < b / 2 ? child.b / 2 : b / 2;
				if (child.a_2() && distance < bestDistance && child.c >= element.c + element.b && a_4[4] + b - child.c > minVisible)
					bestDistance = distance;
			}

			if (bestDistance > b + element.b)
				return false;
			int bestOffset = a_4[8];
			for (int k = current + 1; k <= a_4[6]; k++) {
				DravoDex$1 child;
				int offset = Math.abs((child = a_6(k)).d + child.a_2 / 2 - (element.d + element.a_2 / 2));
				int minVisible = child.b < b / 2 ? child.b / 2 : b / 2;
				if (child.a_2() && child.c - element.c == bestDistance && offset < bestOffset && a_4[4] + b - child.c > minVisible) {
					bestOffset = offset;
					if (select)
						a_7(k);
				}
			}

			if (a_4[2] != previous)
				return true;
			else
				return false;
		}

		// Moves the selection to the nearest selectable child above; select=false only tests.
		public final boolean b(boolean select) {
			if (a_4[5] < 0)
				return false;
			int current;
			if ((current = a_4[2]) < 0) {
				for (int k = a_4[6]; k >= a_4[5]; k--) {
					DravoDex$1 child = a_6(k);
					if (child.a_2() && b_2(k)) {
						a_7(k);
						return true;
					}
				}

				return false;
			}
			int previous = a_4[2];
			// Same search upwards, with 5 px of slack on the starting distance.
			int bestDistance = a_4[9] + 5;
			DravoDex$1 element = a_6(current);
			for (int k = current - 1; k >= a_4[5]; k--)
			{
				DravoDex$1 child = a_6(k);
				int distance = element.c - child.c;
				int minVisible = child.b < b / 2 ? child.b / 2 : b / 2;
				if (child.a_2() && distance < bestDistance && element.c >= child.c + child.b && a_4[4] - minVisible < child.c)
					bestDistance = distance;
			}

			if (bestDistance > b + element.b)
				return false;
			int bestOffset = a_4[8];
			for (int k = current - 1; k >= a_4[5]; k--) {
				DravoDex$1 child;
				int offset = Math.abs((child = a_6(k)).d + child.a_2 / 2 - (element.d + element.a_2 / 2));
				int minVisible = child.b < b / 2 ? child.b / 2 : b / 2;
				if (child.a_2() && element.c - child.c == bestDistance && offset < bestOffset && a_4[4] - minVisible < child.c) {
					bestOffset = offset;
					if (select)
						a_7(k);
				}
			}

			if (a_4[2] != previous)
				return true;
			else
				return false;
		}

		/**
		 * True when the child overlaps the scrolled view at all.
		 */
		public final boolean b_2(int index) {
			DravoDex$1 child;
			if ((child = a_6(index)).d + child.a_2 > a_4[3] && child.d < a_4[3] + a_2 && child.c + child.b > a_4[4] && child.c < a_4[4] + b)
				return true;
			else
				return false;
		}

		/**
		 * Recomputes the first and last visible child into a_4[5] and a_4[6], -1 when there is
		 * none. It drops the selection if the selected child scrolled out.
		 */
		public final void b_3() {
			a_4[5] = -1;
			a_4[6] = -1;
			if (a_3.size() == 0) {
				a_4[2] = -1;
				return;
			}
			if (a_4[2] >= 0 && !b_2(a_4[2]))
				a_4[2] = -1;
			for (int k = 0; k < a_3.size(); k++)
				if (b_2(k)) {
					if (a_4[5] < 0)
						a_4[5] = k;
					a_4[6] = k;
				}

		}

		public final DravoDex$1 a_6(int index) {
			return (DravoDex$1) a_3.elementAt(index);
		}

		/**
		 * Reports code 2 for the child losing the selection and code 1 for the one gaining it.
		 * Out-of-range indices such as -1 report nothing.
		 */
		public final void a_7(int index) {
			if (a_4[2] == index)
				return;
			if (a_4[2] >= 0 && a_4[2] < a_3.size())
				DravoDex.this.a(this, (DravoDex$1) a_3.elementAt(a_4[2]), 2, DravoDex.b());
			a_4[2] = index;
			if (a_4[2] >= 0 && a_4[2] < a_3.size())
				DravoDex.this.a(this, (DravoDex$1) a_3.elementAt(a_4[2]), 1, DravoDex.b());
		}

		public final void a(int x, int y, int width, int height, String s, int flags, int inputMode, int maxSize, String title) {
			a = 4;
			a_4 = new int[10];
			e = flags;
			a_3 = new Vector();
			b_2 = new Vector();
			a_3.addElement(s);
			b_2.addElement(title);
			d = x;
			c = y;
			a_2 = width;
			b = height;
			a_4[1] = -1;
			a_4[4] = -286331154;
			a_4[8] = inputMode;
			a_4[9] = maxSize;
		}

		public final void a(int x, int y, int width, int height, int flags) {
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

		public final void b(DravoDex$1 target) {
			a_3.removeAllElements();
			a_3.addElement(target);
		}

		public final void a(String s, int flags) {
			a = 9;
			a_4 = new int[3];
			e = flags;
			a_3 = new Vector();
			a_3.addElement(s);
			b_2 = new Vector();
			b_2.addElement(null);
			a_4[1] = -1;
		}

		/**
		 * The menu gets only a position here; c() computes its size and consumes align.
		 */
		public final void a(int x, int y, int flags, int align) {
			a = 10;
			a_4 = new int[8];
			a_4[1] = align;
			d = x;
			c = y;
			e = flags;
			a_3 = new Vector();
			b_2 = new Vector();
		}

		/**
		 * a_4[14] = -1 means the selected row has not yet been measured for scrolling.
		 */
		public final void b(int x, int y, int width, int height, int flags) {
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

		// Resets the text scroll of the selected list row and measures how far it may scroll.
		public final void d() {
			a_4[15] = 0;
			if (a_4[5] < a_3.size() && a_4[5] >= 0) {
				String s = (String) a_3.elementAt(a_4[5]);
				// Example: width 100, icon 16 and text 150 give an available width of 80, so
				// a_4[14] becomes 130. Text of 70 gives 0, meaning no scrolling.
				int available = a_2 - a_4[11] - 4;
				if (s != null) {
					a_4[14] = DravoDex.a_9[a_4[7]].a(s);
					if (a_4[14] > available)
						a_4[14] = a_4[14] - (a_4[11] + 4);
					else
						a_4[14] = 0;
				} else {
					a_4[14] = 0;
				}
			} else {
				a_4[14] = 0;
			}
		}
	}

}
