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
	// main canvas, also the command listener of the editor screens
	public static _3 a_2;
	public static Display a_3;
	public static boolean b = false;
	public static int[] c;
	public static long[] a_4;
	// font used for the current drawing
	public static DravoDex$2 a_5;
	public static Image a_6;
	public static Graphics a_7;
	public static boolean c_2 = false;
	public static boolean d = false;
	public static Vector b_2 = new Vector();
	// loaded fonts, items refer to them by index
	public static DravoDex$2[] a_9;
	// frame color
	public static int i = 5395029;
	// light edge color
	public static int Q = 13225929;
	// scroll bar frame color
	public static int l = 0;
	// menu background
	public static int w = 3394815;
	// menu light edge
	public static int G = 13758457;
	// menu dark edge
	public static int a_10 = 6597314;
	// menu selection
	public static int D = 39423;
	// set when an animation needs a repaint
	public static boolean e = false;
	// text editor screen
	public static TextBox a_11;
	// item being edited on a separate screen and its container
	public static DravoDex$1 b_3;
	public static DravoDex$1 K;
	// OK and cancel commands of the editor screens
	public static Command a_12;
	public static Command b_4;
	// date editor screen
	public static Form a_13;
	// choice screen
	public static List a_14;
	public static DravoDex$1 z;
	public static int b_9;

	public final DravoDex$1 a(int x, int y, int width, int height, String text, int flags, int constraints,
			int maxSize, String title) {
		DravoDex$1 item = new DravoDex$1();
		item.a(x, y, width, height, text, flags, constraints, maxSize, title);
		return item;
	}

	public final void a(DravoDex$1 item, Image image) {
		item.b_2.addElement(image);
	}

	/**
	 * Screen element. Kinds: 1 label, 2 image, 3 container, 4 text input,
	 * 5 choice (radio, check boxes or drop-down), 6 button, 7 scroll bar,
	 * 8 list, 9 soft key label, 10 menu, 11 popup container.
	 */
	public final class DravoDex$1 {
		/**
		 * a is the kind and e the flag bits. d and c are the left and top, and a_2 and b the width
		 * and height. a_3 holds the text lines or child items, b_2 images or per-entry extras, and
		 * a_4 the per-kind settings.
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

		/**
		 * An empty list gives "", while a(int) past the end gives null.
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
		 * Replaces only the first line, keeping any others, then lays out again.
		 */
		public final void a(String label) {
			if (a_3.size() > 0) {
				a_3.setElementAt(label, 0);
			} else {
				a_3.addElement(label);
			}
			c();
		}

		public final void b(String label) {
			a_3.addElement(label);
		}

		// whether the item can take the focus
		public final boolean a_2() {
			// Kinds 5, 6 and 8 are always focusable, 1 to 4 and 11 only with flag 1, and the
			// others never.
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

		/**
		 * Labels and inputs get the same pair for normal and selected, so selection does not
		 * change their colors. Other kinds ignore the call.
		 */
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

		public final void b(int color, int background, int selectedColor, int selectedBackground) {
			switch (a) {
			case 1:
			case 4:
				a_4[0] = color;
				a_4[1] = background;
				a_4[3] = selectedColor;
				a_4[4] = selectedBackground;
				return;
			case 8:
				a_4[0] = color;
				a_4[1] = background;
				a_4[2] = selectedColor;
				a_4[3] = selectedBackground;
				break;
			default:
				break;
			}
		}

		/**
		 * The value indexes DravoDex.a_9.
		 */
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

		public final boolean a_3(int index) {
			if (a == 5) {
				return (a_4[7] >> index & 1) != 0;
			}
			return false;
		}

		public final void a(int index, boolean checked) {
			if (a == 5) {
				boolean wasChecked = (a_4[7] >> index & 1) != 0;
				if (checked && !wasChecked) {
					// Adding or subtracting only when the bit differs acts as set or clear. The
					// index must be 0 to 31.
					a_4[7] += 1 << index;
					return;
				}
				if (!checked && wasChecked) {
					a_4[7] -= 1 << index;
				}
			}
		}

		// computes size and layout
		public final void c() {
			switch (a) {
			case 1:
			case 4:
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
					// At least one line is counted. For example, font height 12, spacing a_4[7] 2
					// and two lines give 28. Flag 8 keeps two strings but shows one, so the height
					// is halved to 14.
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
			case 3:
			case 11:
				a_4[8] = 0;
				a_4[9] = 0;
				for (int n = 0; n < a_3.size(); n++) {
					DravoDex$1 child = a_6(n);
					child.c();
					// Content size is the furthest right and bottom edge among the children, after
					// each lays itself out.
					if (child.d + child.a_2 >= a_4[8]) {
						a_4[8] = child.d + child.a_2;
					}
					if (child.c + child.b >= a_4[9]) {
						a_4[9] = child.c + child.b;
					}
				}
				// order the children by row, then by column
				for (int n = 0; n < a_3.size(); n++) {
					int minIndex = -1;
					DravoDex$1 min = (DravoDex$1) a_3.elementAt(n);
					for (int m = n + 1; m < a_3.size(); m++) {
						DravoDex$1 other = (DravoDex$1) a_3.elementAt(m);
						if (other.c < min.c || other.c == min.c && other.d < min.d) {
							minIndex = m;
							min = other;
						}
					}
					// minIndex is -1 or a later index m >= n+1 >= 1, so the > 0 test catches every
					// swap.
					if (minIndex > 0) {
						a_3.removeElementAt(minIndex);
						a_3.insertElementAt(min, n);
					}
				}
				// Flag 2 adds 15 px below the content and scrolls vertically by a sixth of
				// DravoDex.a_26() divided by two. Without flag 2 or 4 every child counts as visible.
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
					a_4[8] += 10;
					a_4[10] = DravoDex.b_9() / 10;
					b_3();
				}
				// Focuses the first focusable visible child. a_7 sends no events when it is
				// already focused.
				if (a_4[5] >= 0) {
					for (int n = a_4[5]; n <= a_4[6]; n++) {
						if (a_6(n).a_2()) {
							a_7(n);
							break;
						}
					}
				}
				if (a == 11) {
					// anchor: 8 right, 1 horizontal center, 0x20 bottom, 2 vertical center
					int anchor = a_4[12];
					if ((anchor & 8) != 0) {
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
					a_2 = DravoDex.a_9[a_4[1]].a((String) a_3.elementAt(0)) + 10;
				}
				if (b == 0) {
					b = DravoDex.a(DravoDex.a_9[a_4[1]]) + 6;
					return;
				}
				break;
			case 7: {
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
				// light and dark shades of the thumb color
				int blue = a_4[0] & 0xff;
				int green = a_4[0] >> 8 & 0xff;
				int red = a_4[0] >> 16 & 0xff;
				// Light shade is 1.6 times each channel, capped at 255, and the dark shade is half
				// of that. For example, 0x3333CC gives 0x5151FF and 0x28287F.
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
				// gradient of the track color
				int trackBlue = a_4[1] & 0xff;
				int trackGreen = a_4[1] >> 8 & 0xff;
				int trackRed = a_4[1] >> 16 & 0xff;
				// a_4[4..7] hold the track color and three steps brighter by 1.6 each. A channel
				// of 64 goes 64, 102, 163, 255.
				for (int step = 0; step < 4; step++) {
					if (step > 0) {
						trackBlue = 16 * trackBlue / 10;
						trackGreen = 16 * trackGreen / 10;
						trackRed = 16 * trackRed / 10;
					}
					if (trackBlue > 255) {
						trackBlue = 255;
					}
					if (trackGreen > 255) {
						trackGreen = 255;
					}
					if (trackRed > 255) {
						trackRed = 255;
					}
					a_4[4 + step] = trackBlue + (trackGreen << 8) + (trackRed << 16);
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
						// Thumb length is the track length minus 2, times viewport over content.
						// For example, a 100 px track, 50 px viewport and 200 px content give
						// 98*50/200 = 24. When the content fits, it is 0, and painting then only
						// fills or draws nothing.
						a_4[8] = ((e & 1) != 0 ? b - 2 : a_2 - 2) * target.b / (rows * rowHeight);
						return;
					}
					break;
				}
				if (target.b >= target.a_4[9]) {
					a_4[8] = 0;
					return;
				}
				a_4[8] = ((e & 1) != 0 ? b - 2 : a_2 - 2) * target.b / target.a_4[9];
				return;
			}
			case 8: {
				a_4[11] = 0;
				a_4[12] = 0;
				a_4[9] = 0;
				a_4[5] = 0;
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
				// Rows that fit fully. Paint overwrites this with the rows actually drawn.
				a_4[8] = b / rowHeight;
				d();
				break;
			}
			case 9:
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
					// b_2 holds two slots per entry: 2n a submenu or null, 2n+1 a Boolean check
					// state or null.
					if (b_2.elementAt(n * 2) != null) {
						hasSubmenu = true;
					}
					if (b_2.elementAt(n * 2 + 1) != null) {
						hasCheckbox = true;
					}
				}
				a_2 += 10;
				b += 6;
				// Room for the check or tick column (flag 1 or any check box), or else for the
				// submenu arrow only.
				if ((e & 1) == 0 && !hasCheckbox) {
					if (hasSubmenu) {
						a_2 += 12;
					}
				} else {
					a_2 += 16;
				}
				int anchor = a_4[1];
				if ((anchor & 8) != 0) {
					d -= a_2;
				} else if ((anchor & 1) != 0) {
					d -= a_2 / 2;
				}
				if ((anchor & 0x20) != 0) {
					c -= b;
				} else if ((anchor & 2) != 0) {
					c -= b / 2;
				}
				// Cleared so that calling c() again does not shift the position a second time. 332
				// does the same for containers.
				a_4[1] = 0;
				return;
			}
			default:
				break;
			}
		}

		public final void a(Graphics g, boolean selected, int cx, int cy, int cw, int ch) {
			// Intersects the item with the rectangle given by its parent. For example, an item at
			// d = -10, 50 wide, in a parent starting at 0 gets clip x 0, width 40.
			int clipX = d;
			int clipY = c;
			int clipW = a_2;
			int clipH = b;
			if (clipX < cx) {
				clipX += cx - d;
				clipW -= cx - d;
			}
			if (clipX + clipW > cx + cw) {
				clipW = cx + cw - clipX;
			}
			if (clipY < cy) {
				clipY += cy - c;
				clipH -= cy - c;
			}
			if (clipY + clipH > cy + ch) {
				clipH = cy + ch - clipY;
			}
			g.setClip(clipX, clipY, clipW, clipH);
			switch (a) {
			case 1:
			case 4: {
				int color;
				int background;
				DravoDex$2 font;
				if (selected) {
					color = a_4[3];
					background = a_4[4];
					font = DravoDex.a_9[a_4[5]];
					font.a((e & 0x20) != 0);
				} else {
					color = a_4[0];
					background = a_4[1];
					font = DravoDex.a_9[a_4[2]];
					font.a((e & 0x10) != 0);
				}
				if (background != -1) {
					g.setColor(background);
					if (a == 1 && (e & 0x80) != 0) {
						// the first line starts after an offset, the last one ends early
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
				// Text drawing goes through DravoDex.a_5, so the font must be set here first.
				DravoDex.a_5 = font;
				if (a == 4) {
					// Text inset of inputs. It is undone at 650 before the frame is drawn, because
					// these fields are the item's stored geometry.
					d += 4;
					a_2 -= 3;
					c += 2;
					b--;
				}
				DravoDex.a_5.a(g, color);
				int lineHeight = DravoDex.a(font) + a_4[7];
				int align = a_4[6];
				int anchor;
				int textX;
				if ((align & 8) != 0) {
					// Graphics anchors: 24 is TOP|RIGHT, 17 TOP|HCENTER, 20 TOP|LEFT.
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
				if ((align & 0x20) != 0) {
					textY = c + b - lineHeight * lines;
				} else if ((align & 2) != 0) {
					textY = c + (b - lineHeight * lines) / 2;
				} else {
					textY = c;
				}
				boolean slide = a == 1 && (e & 0x80) != 0;
				if ((e & 8) == 0) {
					// 0x10000 is TextField.PASSWORD. Only the first line's length is used.
					if (a == 4 && (a_4[8] & 0x10000) != 0) {
						// password input shows asterisks
						String masked = "";
						int length = ((String) a_3.elementAt(0)).length();
						for (int n = 0; n < length; n++) {
							masked = new StringBuffer().append(masked).append('*').toString();
						}
						DravoDex.a_5.a(g, masked, textX, textY, anchor);
					} else {
						for (int n = 0; n < a_3.size(); n++) {
							DravoDex.a_5.a(g, (String) a_3.elementAt(n),
									slide && n == 0 ? textX + a_4[8] : textX, textY + n * lineHeight, anchor);
						}
					}
				} else {
					// With flag 8, line 1 is the selected text and line 0 the normal one.
					DravoDex.a_5.a(g, (String) a_3.elementAt(selected ? 1 : 0), slide ? textX + a_4[8] : textX,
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
				if ((e & 2) != 0 && selected) {
					DravoDex.a(g, d, c, a_2, b, cx, cy, cw, ch);
					return;
				}
				break;
			}
			case 2: {
				Image img = (Image) b_2.elementAt(0);
				if ((e & 2) != 0) {
					if (!selected) {
						g.drawRegion(img, 0, 0, a_2, b, 0, d, c, 20);
					} else {
						g.drawRegion(img, (a_4[3] - 1) * a_2, (a_4[4] - 1) * b, a_2, b, 0, d, c, 20);
					}
				} else if ((e & 8) != 0) {
					g.drawRegion(img, a_4[2] % a_4[3] * a_2, a_4[2] / a_4[3] * b, a_2, b, 0, d, c, 20);
				} else {
					g.drawImage(img, d, c, 20);
				}
				if ((e & 4) != 0 && selected) {
					DravoDex.a(g, d, c, a_2, b, cx, cy, cw, ch);
					return;
				}
				break;
			}
			case 3:
			case 11:
				g.setClip(d, c, a_2, b);
				if (selected) {
					if (a_4[1] != -1) {
						g.setColor(a_4[1]);
						g.fillRect(d, c, a_2, b);
					}
				} else if (a_4[0] != -1) {
					g.setColor(a_4[0]);
					g.fillRect(d, c, a_2, b);
				}
				// Children paint in content coordinates shifted by the scroll offsets. The reverse
				// translate at 705 must follow, as the Graphics is shared with siblings.
				g.translate(d - a_4[3], c - a_4[4]);
				if (a_4[5] >= 0) {
					for (int n = a_4[5]; n <= a_4[6]; n++) {
						if (n < a_3.size()) {
							a_6(n).a(g, selected && n == a_4[2], a_4[3], a_4[4], a_2, b);
						}
					}
				}
				g.translate(a_4[3] - d, a_4[4] - c);
				if (a == 11 && (e & 8) == 0) {
					// raised border with a shadow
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
				int color;
				int background;
				DravoDex$2 font;
				if (selected) {
					color = a_4[3];
					background = a_4[4];
					font = DravoDex.a_9[a_4[5]];
				} else {
					color = a_4[0];
					background = a_4[1];
					font = DravoDex.a_9[a_4[2]];
				}
				font.a(false);
				g.setStrokeStyle(0);
				if (background != -1) {
					g.setColor(background);
					g.fillRect(d, c, a_2, b);
				}
				DravoDex.a_5 = font;
				int rowHeight = b / a_3.size();
				if ((e & 1) != 0) {
					// radio buttons
					int radius = DravoDex.a(font) / 2 - 1;
					for (int n = 0; n < a_3.size(); n++) {
						g.setColor(DravoDex.i);
						g.drawArc(d + radius - radius, c + radius + rowHeight * n - radius, radius * 2, radius * 2, 0,
								360);
						DravoDex.a_5.a(g, a_4[0]);
						DravoDex.a_5.a(g, (String) a_3.elementAt(n), d + 2 * radius + 4, c + rowHeight * n);
					}
					g.setColor(color);
					// The 6 px dot is centered on the circle of the chosen row a_4[7].
					g.fillArc(d + radius - 3, c + radius + rowHeight * a_4[7] - 3, 6, 6, 0, 360);
					if (selected) {
						DravoDex.a(g, d, c + rowHeight * a_4[8], 2 * radius, 2 * radius, cx, cy, cw, ch);
					}
					if (a_4[8] >= 0) {
						if (c - radius + rowHeight * a_4[8] >= cy
								&& c + radius + rowHeight * a_4[8] + rowHeight <= cy + ch) {
							a_4[9] = 0;
							return;
						}
						a_4[9] = 1;
						return;
					}
					break;
				}
				if ((e & 2) != 0) {
					// check boxes
					int boxSize = DravoDex.a(font) - 2;
					int markSize = boxSize * 2 / 3;
					// drawRect of size s covers s+1 pixels, so an odd difference centers the mark.
					// For example, font height 14 gives box 12 and mark 8, then 7. It is drawn at
					// offset 3, leaving 2 px inside on each side.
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
							g.setColor(color);
							g.fillRect(d + (boxSize - markSize) / 2 + 1, 1 + c + rowHeight * n + (boxSize - markSize) / 2,
									markSize, markSize);
						}
					}
					if (selected) {
						DravoDex.a(g, d, c + rowHeight * a_4[8], boxSize + 1, boxSize + 1, cx, cy, cw, ch);
					}
					if (a_4[8] >= 0) {
						if (c + rowHeight * a_4[8] >= cy && c + boxSize + rowHeight * a_4[8] + rowHeight <= cy + ch) {
							a_4[9] = 0;
							return;
						}
						a_4[9] = 1;
						return;
					}
					break;
				}
				if ((e & 4) != 0) {
					// drop-down with an arrow button
					g.setColor(DravoDex.Q);
					g.drawLine(d + 1, c + 1, d + a_2 - b - 1, c + 1);
					g.drawLine(d + 1, c + 1, d + 1, c + b - 2);
					g.setColor(DravoDex.i);
					g.drawRect(d, c, a_2 - 1, b - 1);
					g.drawLine(d + a_2 - b, c, d + a_2 - b, c + b);
					int buttonX = d + a_2 - b + 1;
					DravoDex.b(g, buttonX, c + 1, b - 2, b - 2);
					// For example, height 18 gives arrowSize 5: a 9 px wide top row centered in
					// the 16 px button at offset 3, each row 2 px narrower.
					int arrowSize = (b - 4) / 3 + 1;
					int arrowX = buttonX + (b - 2 - (2 * arrowSize - 1)) / 2;
					g.setColor(0);
					for (int n = 0; n < arrowSize; n++) {
						g.drawLine(arrowX + n, c + arrowSize + n, arrowX + 2 * arrowSize - 1 - n, c + arrowSize + n);
					}
					if (selected) {
						DravoDex.a(g, d, c, a_2, b, cx, cy, cw, ch);
					}
					DravoDex.a_5.a(g, a_4[0]);
					g.setClip(d, c, arrowX - d - 5, b - 2);
					DravoDex.a_5.a(g, (String) a_3.elementAt(a_4[7]), d + 4, c + 2);
					return;
				}
				break;
			}
			case 6: {
				DravoDex.b(g, d + 1, c + 1, a_2 - 2, b - 2);
				g.setColor(DravoDex.i);
				g.setStrokeStyle(0);
				g.drawRect(d, c, a_2 - 1, b - 1);
				int color;
				DravoDex$2 font;
				if (selected) {
					color = a_4[2];
					font = DravoDex.a_9[a_4[3]];
					font.a((e & 0x20) != 0);
				} else {
					color = a_4[0];
					font = DravoDex.a_9[a_4[1]];
					font.a((e & 0x10) != 0);
				}
				DravoDex.a_5 = font;
				DravoDex.a_5.a(g, color);
				DravoDex.a_5.a(g, (String) a_3.elementAt(0), d + a_2 / 2 + 2, c + b / 2 + 1, 3);
				if ((e & 1) != 0 && selected) {
					DravoDex.a(g, d, c, a_2, b, cx, cy, cw, ch);
					return;
				}
				break;
			}
			case 7: {
				DravoDex$1 target = (DravoDex$1) a_3.elementAt(0);
				if (a_4[8] <= 0) {
					// nothing to scroll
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
				g.setStrokeStyle(0);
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
				if ((e & 1) != 0) {
					// vertical thumb
					int thumbY;
					if (target.a != 3 && target.a != 11) {
						int rows = target.a_3.size() > target.b_2.size() ? target.a_3.size() : target.b_2.size();
						// Lists position the thumb by the selected row (a_4[5] times row height
						// a_4[10]), not by the first shown row.
						thumbY = c + target.a_4[10] * target.a_4[5] * (b - 2 - a_4[8])
								/ (rows * target.a_4[10] - target.b);
						thumbY++;
						if (thumbY + a_4[8] > c + b - 2) {
							thumbY -= thumbY + a_4[8] - (c + b - 2);
						}
					} else {
						// Thumb start is the offset share of the free track, plus one for the
						// frame. For example, offset 75 of 150 with a 24 px thumb on a 100 px
						// track gives c+75*74/150+1 = c+38. At offset 150 it would end at c+99, so
						// it is pulled back to end at c+98.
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
			case 8: {
				g.setColor(a_4[1]);
				g.fillRect(d, c, a_2, b);
				int rows = a_3.size() > b_2.size() ? a_3.size() : b_2.size();
				int x1 = d + 2;
				if ((e & 4) != 0) {
					x1 += a_4[11] + 4;
				}
				if (!selected) {
					a_4[14] = -1;
				} else if (a_4[14] < 0) {
					d();
				}
				int h = DravoDex.a(DravoDex.a_9[a_4[6]]) + 1;
				a_4[8] = rows;
				if (a_4[12] + 2 > h) {
					h = a_4[12] + 2;
				}
				a_4[10] = h;
				boolean dWidth = false;
				boolean dWidth2 = false;
				if ((e & 6) != 0) {
					dWidth = true;
				} else if ((e & 8) != 0) {
					dWidth2 = true;
				}
				for (int n = a_4[9]; n < rows; n++) {
					int y2 = c + h * (n - a_4[9]);
					// Stops once a row would pass the bottom by more than 2 px and records how
					// many rows were shown.
					if (y2 > c + b - h + 2) {
						a_4[8] = n - a_4[9];
						break;
					}
					int color;
					DravoDex$2 f2;
					if (n != a_4[5]) {
						color = a_4[0];
						f2 = DravoDex.a_9[a_4[6]];
						f2.a((e & 0x10) != 0);
					} else {
						color = a_4[2];
						f2 = DravoDex.a_9[a_4[7]];
						f2.a((e & 0x20) != 0);
						g.setColor(a_4[3]);
						if (selected) {
							g.fillRoundRect(d, y2, a_2, h, 5, 5);
						} else {
							g.setStrokeStyle(1);
							g.drawRoundRect(d + 1, y2 + 1, a_2 - 2, h - 3, 5, 5);
						}
						// 1 when this row is cut off by the parent's clip. Key handling reads it
						// right after repainting.
						a_4[13] = y2 >= cy && y2 + h <= cy + ch ? 0 : 1;
					}
					if (n >= 0) {
						DravoDex.a_5 = f2;
						String s = (String) a_3.elementAt(n);
						if (s != null) {
							DravoDex.a_5.a(g, color);
							if (n == a_4[5] && a_4[14] > 0) {
								// the selected row scrolls when its text does not fit
								if (dWidth) {
									// Clips the scrolling text to the text column. The clip
									// computed on entry is restored right after.
									g.setClip(x1, y2, a_2 + d - x1, b);
								} else if (dWidth2) {
									g.setClip(x1, y2, a_2 - a_4[11], b);
								}
								DravoDex.a_5.a(g, s, x1 - a_4[15], y2);
								g.setClip(clipX, clipY, clipW, clipH);
							} else {
								DravoDex.a_5.a(g, s, x1, y2);
							}
						}
						Image img = (Image) b_2.elementAt(n);
						if (img != null) {
							if (dWidth) {
								g.drawImage(img, d + 2, y2, 20);
							} else if (dWidth2) {
								g.drawImage(img, d + a_2 - 2, y2, 24);
							}
						}
					}
				}
				if (selected) {
					DravoDex.a(g, d, c, a_2, b, cx, cy, cw, ch);
				}
				break;
			}
			case 9: {
				int color = a_4[0];
				int background = a_4[1];
				DravoDex$2 font = DravoDex.a_9[a_4[2]];
				int trX = g.getTranslateX();
				int trY = g.getTranslateY();
				if (background != -1) {
					g.setColor(background);
					if ((e & 8) != 0) {
						// Subtracting the translation draws soft keys in screen coordinates
						// whatever the parent's offset. Flag 8 fills the full width from
						// DravoDex.b_9().
						g.setClip(-trX, c - trY, DravoDex.b_9(), b);
						g.fillRect(-trX, c - trY, DravoDex.b_9(), b);
					} else {
						g.fillRect(d - trX, c - trY, a_2, b);
					}
				}
				DravoDex.a_5 = font;
				DravoDex.a_5.a(g, color);
				DravoDex.a_5.a(g, (String) a_3.elementAt(0), d - trX, c - trY);
				return;
			}
			case 10: {
				g.setStrokeStyle(0);
				g.setColor(DravoDex.w);
				g.fillRect(d, c, a_2, b);
				g.setColor(DravoDex.a_10);
				g.drawLine(d, c + b - 1, d + a_2, c + b - 1);
				g.drawLine(d + a_2 - 1, c, d + a_2 - 1, c + b);
				g.setColor(DravoDex.G);
				g.drawLine(d, c, d + a_2, c);
				g.drawLine(d, c, d, c + b);
				int x2 = d + 6;
				int y2_ = c + 3;
				for (int n = 0; n < a_3.size(); n++) {
					DravoDex$2 f2;
					if (n == a_4[2]) {
						f2 = DravoDex.a_9[a_4[4]];
						g.setColor(DravoDex.D);
						DravoDex.a(f2);
						g.fillRoundRect(x2 - 3, y2_, a_2 - 6, DravoDex.a(f2), 5, 5);
					} else {
						f2 = DravoDex.a_9[a_4[3]];
					}
					f2.a(false);
					DravoDex.a_5 = f2;
					DravoDex.a_5.a(g, a_4[0]);
					String s = (String) a_3.elementAt(n);
					if (!s.equals("-")) {
						DravoDex.a_5.a(g, s, x2, y2_);
						if (b_2.elementAt(2 * n) != null) {
							// submenu arrow
							g.setColor(a_4[0]);
							int arrowX = d + a_2 - 5;
							int arrowY = y2_ + (DravoDex.a(f2) + 1) / 2;
							for (int k = 0; k < DravoDex.a(f2) / 2 - 2; k++) {
								g.drawLine(arrowX - k, arrowY - k, arrowX - k, arrowY + k);
							}
						} else if (b_2.elementAt(2 * n + 1) != null) {
							// check box
							g.setColor(a_4[0]);
							int boxSize = DravoDex.a(f2) - 4;
							g.drawRect(d + a_2 - boxSize - 5, y2_ + 1, boxSize, boxSize);
							if (((Boolean) b_2.elementAt(2 * n + 1)).booleanValue()) {
								g.fillRect(d + a_2 - boxSize - 5 + 3, y2_ + 1 + 3, boxSize - 5, boxSize - 5);
							}
						} else if ((e & 1) != 0) {
							// tick mark, dark for the chosen entry
							if (a_4[5] == n) {
								g.setColor(a_4[0]);
							} else {
								g.setColor(12380407);
							}
							int markSize = DravoDex.a(f2) - 1;
							g.drawLine(d + a_2 - markSize - 2, y2_ + markSize / 2,
									d + a_2 - markSize - 2 + markSize / 3, y2_ + markSize);
							g.drawLine(d + a_2 - markSize - 2 + markSize / 3, y2_ + markSize, d + a_2 - 3, y2_);
						}
						y2_ += DravoDex.a(f2);
					} else {
						// separator
						g.setColor(DravoDex.G);
						g.drawLine(x2, y2_ + 2, d + a_2 - 5, y2_ + 2);
						g.setColor(DravoDex.a_10);
						g.drawLine(x2, y2_ + 3, d + a_2 - 5, y2_ + 3);
						y2_ += 6;
					}
				}
				break;
			}
			default:
				break;
			}
		}

		// advances animations; returns the delay until the next step or -1
		public final int a_4() {
			switch (a) {
			case 2:
				if ((e & 8) != 0) {
					// The long from DravoDex.b() is kept in two ints as quotient and remainder by
					// 2147483647. For example, 5000000000 is stored as 2 and 705032706, and
					// 2*2147483647+705032706 gives it back. A sum of 0 means no timestamp has been
					// taken yet.
					long mt = a_4[5] * 2147483647L + a_4[6];
					if (mt == 0L) {
						long now = DravoDex.b();
						a_4[5] = (int) (now / 2147483647L);
						a_4[6] = (int) (now % 2147483647L);
						return a_4[1];
					}
					// t counts toward the frame delay a_4[1]. A negative a_4[1] never advances the
					// frame.
					long t = DravoDex.a_2(mt);
					if (t >= a_4[1] && a_4[1] >= 0) {
						a_4[2]++;
						// Frames wrap at columns*rows, both set in the image constructor. For
						// example, a 64x32 image with 16x16 cells has 4*2 = 8 frames, and frame 5
						// is drawn from x 5%4*16 = 16, y 5/4*16 = 16.
						if (a_4[2] >= a_4[3] * a_4[4]) {
							a_4[2] = 0;
						}
						DravoDex.e = true;
						long now = DravoDex.b();
						a_4[5] = (int) (now / 2147483647L);
						a_4[6] = (int) (now % 2147483647L);
						return a_4[1];
					}
					return (int) (a_4[1] - t);
				}
				break;
			case 3:
			case 11: {
				int timer = -1;
				// The n >= 0 bound makes a container with no visible child (a_4[5] = -1) return -1
				// without touching a child.
				for (int n = a_4[5]; n <= a_4[6] && n >= 0; n++) {
					int np = a_6(n).a_4();
					// Keeps the smallest non-negative delay among the visible children. A child
					// that returns -1 does not count.
					if (np >= 0 && (timer < 0 || np < timer)) {
						timer = np;
					}
				}
				return timer;
			}
			case 8:
				if (a_4[14] > 0) {
					long mt = a_4[16] * 2147483647L + a_4[17];
					if (mt == 0L) {
						long now = DravoDex.b();
						a_4[16] = (int) (now / 2147483647L);
						a_4[17] = (int) (now % 2147483647L);
						return 200;
					}
					long t = DravoDex.a_2(mt);
					// Each 200 ms step moves the text 5 px left. Once the offset reaches the
					// overflow minus half the width, it restarts at -10. For example, an overflow
					// a_4[14] of 100 with width 100 restarts after 50 px, which is 10 steps.
					if (t >= 200L) {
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
					return (int) (200L - t);
				}
				break;
			default:
				break;
			}
			return -1;
		}

		public final boolean a(int keyCode, long keytime, DravoDex$1 sender, boolean propagated) {
			switch (a) {
			case 1:
			case 2:
			case 6:
				if (keyCode == 8) {
					// Code 8 on labels, images and buttons is passed on with event code 4.
					DravoDex.this.a(sender, this, 4, keytime);
				}
				break;
			case 3:
			case 11:
				// The focused child gets the key first, with propagated true. Only keys it
				// declines move focus or scroll here.
				if (a_4[2] >= 0 && a_6(a_4[2]).a(keyCode, keytime, this, true)) {
					return true;
				}
				switch (keyCode) {
				case 1:
					if (b(true)) {
						DravoDex.a_2.repaint();
						DravoDex.a_2.serviceRepaints();
						return true;
					}
					// Scrolls by the step a_4[11], clamps at 0, recomputes the visible range and
					// notifies with code 256 (512 when scrolling down).
					if (a_4[4] > 0) {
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
					// Codes 2 and 5 are always consumed, even when focus did not move.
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
			case 4:
				if (keyCode == 8) {
					DravoDex.b_3 = this;
					DravoDex.K = sender;
					// The wrapped lines are joined with '\n' for editing. On OK at 1556 the edited
					// text becomes one line and is wrapped again.
					String si = "";
					for (int n = 0; n < a_3.size(); n++) {
						si = new StringBuffer().append(si).append((String) a_3.elementAt(n)).toString();
						if (n != a_3.size() - 1) {
							si = new StringBuffer().append(si).append('\n').toString();
						}
					}
					int constraints = a_4[8];
					String tt = (String) b_2.elementAt(0);
					DravoDex.b_3 = this;
					DravoDex.K = sender;
					DravoDex.this.a(sender, this, 32, DravoDex.b());
					// 10, 11 and 12 are this class's own codes. Any other value goes to TextBox as
					// input constraints.
					if (constraints != 10 && constraints != 11 && constraints != 12) {
						// TextBox rejects text longer than the maximum size a_4[9] or text that
						// breaks the constraints, so the joined text must satisfy both.
						DravoDex.a_11 = new TextBox(tt, si, a_4[9], constraints);
						DravoDex.a_11.addCommand(DravoDex.a_12);
						DravoDex.a_11.addCommand(DravoDex.b_4);
						DravoDex.a_11.setCommandListener(DravoDex.a_2);
						DravoDex.a_3.setCurrent(DravoDex.a_11);
						break;
					}
					// 10, 11 and 12 are edited as date, time and date with time
					DravoDex.a_13 = new Form(tt);
					if (constraints == 10) {
						constraints = DateField.DATE;
					} else if (constraints == 11) {
						constraints = DateField.TIME;
					} else if (constraints == 12) {
						constraints = DateField.DATE_TIME;
					}
					DateField field = new DateField(tt, constraints);
					String s = a_3.size() > 0 ? (String) a_3.elementAt(0) : "";
					Date date = new Date();
					if (s != null && s != "") {
						if (constraints == DateField.DATE) {
							long parsed = DravoDex.a(s);
							// A parse result of 0 keeps the date from new Date().
							if (parsed != 0L) {
								date.setTime(parsed);
							}
							field.setDate(date);
						} else if (constraints == DateField.TIME) {
							long parsed = DravoDex.b(s);
							if (parsed != 0L) {
								date.setTime(parsed);
							}
							field.setDate(date);
						} else {
							int space = s.indexOf(' ');
							// Date with time needs a space between the parts. If either part
							// parses to 0, the field gets time 0.
							if (constraints == DateField.DATE_TIME && space >= 0) {
								long total;
								try {
									String date1 = s.substring(0, space).trim();
									String time1 = s.substring(space).trim();
									long datePart = DravoDex.a(date1);
									long timePart = DravoDex.b(time1);
									if (datePart != 0L && timePart != 0L) {
										total = datePart + timePart;
									} else {
										total = 0L;
									}
								} catch (Exception ex) {
									total = 0L;
								}
								date.setTime(total);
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
					if (keyCode == 1) {
						if (a_4[8] == 0) {
							return false;
						}
						a_4[8]--;
						DravoDex.this.a(sender, this, 128, DravoDex.b());
						DravoDex.a_2.repaint();
						DravoDex.a_2.serviceRepaints();
						// The repaint has to run before this check: painting sets a_4[9] when the
						// cursor row falls outside the parent's clip. In that case the step is
						// undone and false lets the container scroll instead.
						if (a_4[9] != 0) {
							a_4[8]++;
							return false;
						}
						return true;
					}
					if (keyCode == 6) {
						if (a_4[8] >= a_3.size() - 1) {
							a_4[8] = a_3.size() - 1;
							return false;
						}
						a_4[8]++;
						DravoDex.this.a(sender, this, 128, DravoDex.b());
						DravoDex.a_2.repaint();
						DravoDex.a_2.serviceRepaints();
						if (a_4[9] != 0) {
							a_4[8]--;
							return false;
						}
						return true;
					}
					if (keyCode == 8) {
						if ((e & 1) != 0) {
							a_4[7] = a_4[8];
						} else {
							a(a_4[8], !a_3(a_4[8]));
						}
						DravoDex.a_2.repaint();
						DravoDex.a_2.serviceRepaints();
						return true;
					}
					if (keyCode == 2) {
						a_4[8] = 0;
						break;
					}
					if (keyCode == 5) {
						a_4[8] = a_3.size() - 1;
					}
					break;
				}
				if ((e & 4) != 0 && keyCode == 8) {
					DravoDex.this.a(sender, this, 32, DravoDex.b());
					DravoDex.a_14 = new List("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435", List.IMPLICIT);
					DravoDex.b_3 = this;
					DravoDex.K = sender;
					for (int n = 0; n < a_3.size(); n++) {
						// Images are passed only when b_2 has at least one per choice.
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
			case 8: {
				// Row count is the longer of texts and images. Text entries may be null, and 1001
				// skips them.
				int size = (a_3.size() > b_2.size() ? a_3.size() : b_2.size()) - 1;
				if (keyCode == 8) {
					DravoDex.this.a(sender, this, 4, keytime);
					break;
				}
				if (keyCode == 1) {
					if (a_4[5] == 0) {
						// Without flag 0x40 the ends do not pass on. With it, the end goes to
						// DravoDex.this.a with the other end's index.
						if ((e & 0x40) == 0) {
							return false;
						}
						DravoDex.this.a(this, size);
					} else {
						a_4[5]--;
					}
					// Keeps the first shown row a_4[9] at or above the selection.
					if (a_4[9] > a_4[5]) {
						a_4[9]--;
					}
					DravoDex.this.a(sender, this, 128, DravoDex.b());
					d();
					DravoDex.a_2.repaint();
					DravoDex.a_2.serviceRepaints();
					// a_4[13] is set during the repaint above when the selected row is not fully
					// inside the parent's clip. The move is undone so the container scrolls first.
					if (a_4[13] != 0) {
						a_4[5]++;
						d();
						return false;
					}
					return true;
				}
				if (keyCode == 6) {
					if (a_4[5] >= size) {
						if ((e & 0x40) == 0) {
							return false;
						}
						DravoDex.this.a(this, 0);
					} else {
						a_4[5]++;
					}
					// Scrolls one row once the selection passes the last shown row. a_4[8] is the
					// shown row count recorded by the last paint.
					if (a_4[9] + a_4[8] - 1 < a_4[5]) {
						if (a_4[8] + a_4[9] > size) {
							return false;
						}
						a_4[9]++;
					}
					DravoDex.this.a(sender, this, 128, DravoDex.b());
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
				// Codes 21, 22 and 23 fire only the key whose flag 1, 2 or 4 also set its
				// placement at 484-488.
				if (keyCode == 21 && (e & 1) != 0 || keyCode == 22 && (e & 2) != 0 || keyCode == 23 && (e & 4) != 0) {
					DravoDex.this.a(sender, this, 4, keytime);
					return true;
				}
				break;
			case 10:
				if (keyCode == 1) {
					if (a_4[2] == 0) {
						a_4[2] = a_3.size() - 1;
					} else {
						a_4[2]--;
					}
					// skip separators
					if (a(a_4[2]).equals("-")) {
						// Skips "-" separators by repeating the step. This needs at least one
						// entry other than "-".
						return a(keyCode, keytime, sender, propagated);
					}
					DravoDex.a_2.repaint();
					DravoDex.a_2.serviceRepaints();
					return true;
				}
				if (keyCode == 6) {
					if (a_4[2] == a_3.size() - 1) {
						a_4[2] = 0;
					} else {
						a_4[2]++;
					}
					if (a(a_4[2]).equals("-")) {
						return a(keyCode, keytime, sender, propagated);
					}
					DravoDex.a_2.repaint();
					DravoDex.a_2.serviceRepaints();
					return true;
				}
				if (keyCode == 2) {
					DravoDex.this.a_9();
					DravoDex.a_2.repaint();
					DravoDex.a_2.serviceRepaints();
					return true;
				}
				if (keyCode == 5) {
					// open the submenu beside the selected entry
					DravoDex$1 o_ = (DravoDex$1) b_2.elementAt(2 * a_4[2]);
					if (o_ != null) {
						o_.c();
						// Opens to the right when it fits under the DravoDex.b_9() limit, otherwise
						// it is placed flush 2 px from that limit.
						if (d + a_2 + 2 + o_.a_2 < DravoDex.b_9()) {
							o_.d = d + a_2 + 2;
						} else {
							o_.d = DravoDex.b_9() - 2 - o_.a_2;
						}
						// Centers the submenu on the selected entry's share of the height, then
						// clamps to 0 and to the DravoDex.a_26() limit.
						o_.c = c + b * a_4[2] / a_3.size() - o_.b / 2;
						if (o_.c < 0) {
							o_.c = 0;
						}
						if (o_.c + o_.b > DravoDex.a_26()) {
							o_.c = DravoDex.a_26() - o_.b - 2;
						}
						DravoDex.this.d(o_);
						return true;
					}
					break;
				}
				if (keyCode == 8) {
					if (b_2.elementAt(a_4[2] * 2) != null) {
						// An entry with a submenu handles the same way as code 5.
						return a(5, keytime, sender, propagated);
					}
					if (b_2.elementAt(a_4[2] * 2 + 1) != null) {
						Boolean bV = (Boolean) b_2.elementAt(a_4[2] * 2 + 1);
						b_2.setElementAt(new Boolean(!bV.booleanValue()), a_4[2] * 2 + 1);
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
					DravoDex.this.a(this, this, 4, keytime);
					return true;
				}
				break;
			default:
				break;
			}
			return false;
		}

		public final void a(Command cmd, Displayable dispcont) {
			switch (a) {
			case 4:
				if (dispcont.equals(DravoDex.a_11)) {
					if (cmd != DravoDex.b_4) {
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
				if (dispcont.equals(DravoDex.a_13)) {
					if (cmd != DravoDex.b_4) {
						DravoDex.this.a(DravoDex.K, this, 64, DravoDex.b());
						a_3.removeAllElements();
						DateField idate = (DateField) DravoDex.a_13.get(0);
						long xx = idate.getDate().getTime();
						if (idate.getInputMode() == DateField.DATE) {
							a_3.addElement(DravoDex.b(xx));
						} else if (idate.getInputMode() == DateField.TIME) {
							a_3.addElement(DravoDex.a_3(xx));
						} else {
							Calendar cal = Calendar.getInstance();
							cal.setTime(new Date(xx));
							long xx2 = xx - DravoDex.a(new StringBuffer().append("").append(cal.get(Calendar.DATE))
									.append(".").append(cal.get(Calendar.MONTH)).append(".")
									.append(cal.get(Calendar.YEAR)).toString());
							// The date part is formatted from xx - xx2 and the rest, xx2, as the
							// time.
							a_3.addElement(new StringBuffer().append(DravoDex.b(xx - xx2)).append(" ")
									.append(DravoDex.a_3(xx2)).toString());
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
					if (cmd.equals(DravoDex.a_12)) {
						// The chosen list index becomes the drop-down's current choice a_4[7].
						a_4[7] = DravoDex.a_14.getSelectedIndex();
						DravoDex.this.a(DravoDex.K, this, 64, DravoDex.b());
						DravoDex.a_3.setCurrent(DravoDex.a_2);
						DravoDex.a_2.repaint();
						DravoDex.a_2.serviceRepaints();
					}
					if (cmd.equals(DravoDex.b_4)) {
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

		public final void a(int x, int y, int w, int h, String s, int flags) {
			a = 1;
			a_4 = new int[10];
			e = flags;
			a_3 = new Vector();
			a_3.addElement(s);
			d = x;
			c = y;
			a_2 = w;
			b = h;
			// -1 means no background. The paint code tests for it before filling.
			a_4[1] = -1;
			a_4[4] = -1;
		}

		// wraps the labels to the item width
		public final void a_5() {
			// Flag 0x40 keeps the lines exactly as given.
			if ((e & 0x40) != 0) {
				return;
			}
			// Inputs wrap 7 px narrower than their frame. The width is restored below and must
			// stay balanced.
			if (a == 4) {
				a_2 -= 7;
			}
			Vector v = new Vector();
			String left = "| ";
			String right = "|";
			DravoDex$2 f = DravoDex.a_9[a_4[2]];
			boolean slide = a == 1 && (e & 0x80) != 0;
			for (int n = 0; n < a_3.size(); n++) {
				String s = (String) a_3.elementAt(n);
				if ((e & 4) != 0) {
					s = DravoDex.a(s, '|');
				}
				if (slide && n == 0) {
					DravoDex.a(s, v, a_2, a_2 - a_4[8], left, f);
				} else {
					DravoDex.a(s, v, a_2, 0, left, f);
				}
			}
			if (a == 4) {
				a_2 += 7;
			}
			a_3 = v;
			for (int n = 0; n < a_3.size(); n++) {
				a_3.setElementAt(DravoDex.a((String) a_3.elementAt(n), right), n);
			}
			if (slide) {
				if (a_3.size() > 1) {
					// a_4[9] is the empty space after the last line. For example, width 100, a
					// first-line offset a_4[8] of 30 and a single 50 px line give 20, so the
					// background at 585 covers 30 to 80.
					a_4[9] = a_2 - f.a((String) a_3.elementAt(a_3.size() - 1));
				} else {
					a_4[9] = a_2 - f.a((String) a_3.elementAt(a_3.size() - 1)) - a_4[8];
				}
				if (a_4[9] < 0) {
					a_4[9] = 0;
				}
			}
		}

		public final void a(int x, int y, int w, int h, Image img, int flags) {
			a = 2;
			a_4 = new int[7];
			e = flags;
			b_2 = new Vector();
			b_2.addElement(img);
			d = x;
			c = y;
			a_2 = w;
			b = h;
			// Frame columns and rows of the strip. Width and height must be nonzero.
			a_4[3] = img.getWidth() / a_2;
			a_4[4] = img.getHeight() / b;
		}

		public final void d(int value) {
			switch (a) {
			case 2:
				a_4[1] = value;
				break;
			default:
				break;
			}
		}

		public final void c(int value) {
			switch (a) {
			case 2:
				a_4[2] = value;
				break;
			default:
				break;
			}
		}

		public final void c(int x, int y, int w, int h, int flags) {
			a = 3;
			d = x;
			c = y;
			a_2 = w;
			b = h;
			e = flags;
			a_3 = new Vector();
			a_4 = new int[12];
			// -1 leaves the container unfilled in both states.
			a_4[0] = -1;
			a_4[1] = -1;
		}

		public final void a(DravoDex$1 item) {
			a_3.addElement(item);
		}

		// selects the next focusable child
		public final boolean c_2() {
			if (a_4[5] < 0) {
				return false;
			}
			int next = a_4[2];
			do {
				next++;
			} while (next <= a_4[6] && !a_6(next).a_2());
			if (next <= a_4[6] && a_6(next).a_2()) {
				a_7(next);
			} else if (a_4[2] > a_4[5]) {
				// No focusable child after the current one: restart just before the first visible
				// child and search again. If none is focusable at all, the recursion ends with
				// a_7(-1) and false.
				a_7(a_4[5] - 1);
				return c_2();
			}
			if (a_4[2] < a_4[5]) {
				a_7(-1);
				return false;
			}
			return true;
		}

		// selects the previous focusable child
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
				// Wraps to the last visible focusable child the same way, moving backwards.
				a_7(a_4[6] + 1);
				return b();
			}
			if (a_4[2] > a_4[6]) {
				a_7(-1);
				return false;
			}
			return true;
		}

		// moves the selection to the nearest child below
		public final boolean a(boolean select) {
			if (a_4[5] < 0) {
				return false;
			}
			int cur = a_4[2];
			if (cur < 0) {
				for (int n = a_4[5]; n <= a_4[6]; n++) {
					if (a_6(n).a_2() && b_2(n)) {
						a_7(n);
						return true;
					}
				}
				return false;
			}
			int ix = a_4[2];
			int minDist = a_4[9];
			DravoDex$1 item = a_6(cur);
			for (int n = cur + 1; n <= a_4[6]; n++) {
				DravoDex$1 other = a_6(n);
				int hd = other.c - item.c;
				int margin = other.b < b / 2 ? other.b / 2 : b / 2;
				// First pass: the smallest vertical gap to a focusable child wholly below the
				// current one. The child's top must lie at least margin above the viewport bottom,
				// where margin is half its height, capped at half the viewport.
				if (other.a_2() && hd < minDist && other.c >= item.c + item.b && a_4[4] + b - other.c > margin) {
					minDist = hd;
				}
			}
			// A gap larger than viewport plus item height returns false, so the caller scrolls by
			// a_4[11] instead.
			if (minDist > b + item.b) {
				return false;
			}
			int minHeight = a_4[8];
			for (int n = cur + 1; n <= a_4[6]; n++) {
				DravoDex$1 other = a_6(n);
				int hd = Math.abs(other.d + other.a_2 / 2 - (item.d + item.a_2 / 2));
				int margin = other.b < b / 2 ? other.b / 2 : b / 2;
				// Second pass: in that row, the child whose horizontal center is closest. It
				// starts from the content width a_4[8].
				if (other.a_2() && other.c - item.c == minDist && hd < minHeight && a_4[4] + b - other.c > margin) {
					minHeight = hd;
					if (select) {
						a_7(n);
					}
				}
			}
			return a_4[2] != ix;
		}

		// moves the selection to the nearest child above
		public final boolean b(boolean select) {
			if (a_4[5] < 0) {
				return false;
			}
			int cur = a_4[2];
			if (cur < 0) {
				for (int n = a_4[6]; n >= a_4[5]; n--) {
					if (a_6(n).a_2() && b_2(n)) {
						a_7(n);
						return true;
					}
				}
				return false;
			}
			int ix = a_4[2];
			// The extra 5 lets a child exactly one content height above still qualify.
			int minDist = a_4[9] + 5;
			DravoDex$1 item = a_6(cur);
			for (int n = cur - 1; n >= a_4[5]; n--) {
				DravoDex$1 other = a_6(n);
				int hd = item.c - other.c;
				int margin = other.b < b / 2 ? other.b / 2 : b / 2;
				if (other.a_2() && hd < minDist && item.c >= other.c + other.b && a_4[4] - margin < other.c) {
					minDist = hd;
				}
			}
			if (minDist > b + item.b) {
				return false;
			}
			int minHeight = a_4[8];
			for (int n = cur - 1; n >= a_4[5]; n--) {
				DravoDex$1 other = a_6(n);
				int hd = Math.abs(other.d + other.a_2 / 2 - (item.d + item.a_2 / 2));
				int margin = other.b < b / 2 ? other.b / 2 : b / 2;
				if (other.a_2() && item.c - other.c == minDist && hd < minHeight && a_4[4] - margin < other.c) {
					minHeight = hd;
					if (select) {
						a_7(n);
					}
				}
			}
			return a_4[2] != ix;
		}

		// whether the child is inside the visible area
		public final boolean b_2(int index) {
			DravoDex$1 item = a_6(index);
			// Strict comparisons: a child that only touches the view edge does not count as
			// visible.
			return item.d + item.a_2 > a_4[3] && item.d < a_4[3] + a_2 && item.c + item.b > a_4[4]
					&& item.c < a_4[4] + b;
		}

		// recomputes the range of visible children
		public final void b_3() {
			a_4[5] = -1;
			a_4[6] = -1;
			if (a_3.size() == 0) {
				a_4[2] = -1;
				return;
			}
			// Focus is dropped when the focused child has scrolled out of view.
			if (a_4[2] >= 0 && !b_2(a_4[2])) {
				a_4[2] = -1;
			}
			// a_4[5] and a_4[6] are the first and last overlapping children. Children between them
			// may still be outside the view, and both stay -1 when nothing overlaps.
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

		public final void a_7(int index) {
			// An unchanged index sends no events. Otherwise code 2 goes for the child losing
			// focus, then code 1 for the one gaining it, through DravoDex.this.a.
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

		public final void a(int x, int y, int w, int h, String s, int flags, int constraints, int maxSize,
				String title) {
			a = 4;
			a_4 = new int[10];
			e = flags;
			a_3 = new Vector();
			b_2 = new Vector();
			a_3.addElement(s);
			b_2.addElement(title);
			d = x;
			c = y;
			a_2 = w;
			b = h;
			a_4[1] = -1;
			a_4[4] = -286331154;
			a_4[8] = constraints;
			a_4[9] = maxSize;
		}

		public final void a(int x, int y, int w, int h, int flags) {
			a = 7;
			a_4 = new int[9];
			a_3 = new Vector();
			d = x;
			c = y;
			a_2 = w;
			b = h;
			e = flags;
			a_4[0] = 3355596;
			a_4[1] = 4210757;
		}

		public final void b(DravoDex$1 target) {
			a_3.removeAllElements();
			a_3.addElement(target);
		}

		public final void a(String title, int flags) {
			a = 9;
			a_4 = new int[3];
			e = flags;
			a_3 = new Vector();
			a_3.addElement(title);
			b_2 = new Vector();
			// The title takes the place of a text line, and b_2 starts with a null slot.
			b_2.addElement(null);
			a_4[1] = -1;
		}

		public final void a(int x, int y, int flags, int anchor) {
			a = 10;
			a_4 = new int[8];
			a_4[1] = anchor;
			d = x;
			c = y;
			e = flags;
			a_3 = new Vector();
			b_2 = new Vector();
		}

		public final void b(int x, int y, int w, int h, int flags) {
			a = 8;
			a_4 = new int[18];
			d = x;
			c = y;
			a_2 = w;
			b = h;
			a_4[1] = 14347252;
			a_4[0] = 0;
			a_4[3] = 11448571;
			a_4[0] = 0;
			// -1 makes the first selected paint compute the text overflow.
			a_4[14] = -1;
			e = flags;
			a_3 = new Vector();
			b_2 = new Vector();
		}

		// computes how far the selected row's text has to scroll
		public final void d() {
			a_4[15] = 0;
			if (a_4[5] < a_3.size() && a_4[5] >= 0) {
				String s = (String) a_3.elementAt(a_4[5]);
				int len = a_2 - a_4[11] - 4;
				if (s != null) {
					a_4[14] = DravoDex.a_9[a_4[7]].a(s);
					if (a_4[14] > len) {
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
