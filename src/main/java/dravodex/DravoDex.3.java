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
	public static DravoDex$2 a_9[];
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
	 * Screen widget. Kinds: 1 label, 2 image, 3 container, 4 text field,
	 * 5 choice, 6 button, 7 scroll bar, 8 list, 9 status line, 10 menu,
	 * 11 popup container.
	 */
	public class DravoDex$1 {

		// widget kind
		public byte a;
		// style flags
		public int e;
		// left
		public int d;
		// top
		public int c;
		// width
		public int a_2;
		// height
		public int b;
		// text lines or child widgets
		public Vector a_3;
		// images, titles or menu extras
		public Vector b_2;
		// kind-specific state
		public int a_4[];

		public final String a() {
			if (a_3.size() > 0) {
				return (String) a_3.elementAt(0);
			} else {
				return "";
			}
		}

		public final String a(int index) {
			if (a_3.size() > index) {
				return (String) a_3.elementAt(index);
			} else {
				return null;
			}
		}

		public final void a(String text) {
			if (a_3.size() > 0) {
				a_3.setElementAt(text, 0);
			} else {
				a_3.addElement(text);
			}
			c();
		}

		public final void b(String text) {
			a_3.addElement(text);
		}

		/**
		 * Labels, text fields, images and containers take focus only with flag 1; choices, buttons
		 * and lists always take focus; other kinds never do.
		 */
		public final boolean a_2() {
			switch (a) {
			case 1:
			case 4:
				if ((e & 1) != 0) {
					return true;
				} else {
					return false;
				}

			case 2:
				if ((e & 1) != 0) {
					return true;
				} else {
					return false;
				}

			case 3:
			case 11:
				if ((e & 1) != 0) {
					return true;
				} else {
					return false;
				}

			case 5:
			case 6:
			case 8:
				return true;

			default:
				return false;
			}
		}

		/**
		 * Sets the same colours for the normal and focused states.
		 */
		public final void a(int color, int backColor) {
			switch (a) {
			case 1:
			case 4:
				a_4[0] = color;
				a_4[1] = backColor;
				a_4[3] = color;
				a_4[4] = backColor;
				return;

			case 3:
			case 11:
				a_4[0] = color;
				a_4[1] = backColor;
				return;

			case 8:
				a_4[0] = color;
				a_4[1] = backColor;
				a_4[2] = color;
				a_4[3] = backColor;
				return;

			case 9:
				a_4[0] = color;
				a_4[1] = backColor;
				break;

			default:
				break;
			}
		}

		public final void b(int color, int backColor, int focusColor, int focusBackColor) {
			switch (a) {
			case 1:
			case 4:
				a_4[0] = color;
				a_4[1] = backColor;
				a_4[3] = focusColor;
				a_4[4] = focusBackColor;
				return;

			case 8:
				a_4[0] = color;
				a_4[1] = backColor;
				a_4[2] = focusColor;
				a_4[3] = focusBackColor;
				break;

			default:
				break;
			}
		}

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

		/**
		 * The check box state is a bit mask in a_4[7], with bit i for item i, so at most 32 items
		 * can be tracked.
		 */
		public final boolean a_3(int bit) {
			if (a == 5) {
				if ((a_4[7] >> bit & 1) != 0) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}

		public final void a(int bit, boolean checked) {
			if (a == 5) {
				boolean set = (a_4[7] >> bit & 1) != 0;
				if (checked && !set) {
					// The guards make += and -= act as set and clear without carrying into other
					// bits.
					a_4[7] += 1 << bit;
					return;
				}
				if (!checked && set) {
					a_4[7] -= 1 << bit;
				}
			}
		}

		public final void c() {
			switch (a) {
			case 1:
			case 4:
				// A width of zero means measure: the widest line, plus 8 px for a text field's
				// border and inset.
				if (a_2 == 0) {
					int widest = 0;
					for (int i = 0; i < a_3.size(); i++) {
						int textWidth;
						if ((textWidth = DravoDex.a_9[a_4[2]].a((String) a_3.elementAt(i))) > widest) {
							widest = textWidth;
						}
						a_2 = widest;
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
					// Each line is the font height plus the spacing a_4[7]. An empty widget still
					// reserves one line.
					b = (DravoDex.a(DravoDex.a_9[a_4[2]]) + a_4[7]) * lines;
					if (a == 4) {
						b += 4;
					}
					// Flag 8 holds two alternative lines, line 0 shown unfocused and line 1
					// focused, so the height covers only one of them.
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
				// Content size a_4[8] × a_4[9] is the farthest right and bottom edge of any child,
				// taken after each child lays itself out.
				for (int i = 0; i < a_3.size(); i++) {
					DravoDex$1 child = a_6(i);
					child.c();
					if (child.d + child.a_2 >= a_4[8]) {
						a_4[8] = child.d + child.a_2;
					}
					if (child.c + child.b >= a_4[9]) {
						a_4[9] = child.c + child.b;
					}
				}

				// order children by row, then by column
				for (int i = 0; i < a_3.size(); i++) {
					int found = -1;
					DravoDex$1 first = (DravoDex$1) a_3.elementAt(i);
					for (int j = i + 1; j < a_3.size(); j++) {
						DravoDex$1 other = (DravoDex$1) a_3.elementAt(j);
						if (other.c < first.c
								|| other.c == first.c
								&& other.d < first.d) {
							found = j;
							first = other;
						}
					}

					// The focus searches assume later indices lie further down, so this ordering
					// must run before focus is placed.
					if (found > 0) {
						a_3.removeElementAt(found);
						a_3.insertElementAt(first, i);
					}
				}

				// Flag 2 scrolls vertically, with 15 px of slack below the content and a step of a
				// twelfth of DravoDex.a_26(). Flag 4 scrolls horizontally, with 10 px of slack and a
				// step of a tenth of DravoDex.b_9(). Without either flag every child is in range and
				// the first focusable one gets focus.
				if ((e & 2) != 0) {
					a_4[9] += 15;
					a_4[11] = DravoDex.a_26() / 12;
					b_3();
				} else
					if ((e & 4) == 0) {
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
						a_4[8] += 10;
						a_4[10] = DravoDex.b_9() / 10;
						b_3();
					}
				if (a_4[5] >= 0) {
					for (int i = a_4[5]; i <= a_4[6]; i++) {
						if (a_6(i).a_2()) {
							a_7(i);
							break;
						}
					}

				}
				// A popup applies its anchor once; the bits match Graphics.RIGHT 8, HCENTER 1,
				// BOTTOM 32 and VCENTER 2. Clearing it keeps a later layout from shifting the
				// popup again.
				if (a == 11) {
					int anchor = a_4[12];
					if ((anchor & 8) != 0) {
						d -= a_2;
					} else if ((anchor & 1) != 0) {
						d -= a_2 / 2;
					}
					if ((anchor & 0x20) != 0) {
						c -= b;
					} else
						if ((anchor & 2) != 0) {
							c -= b / 2;
						}
					a_4[12] = 0;
					return;
				}
				break;

			case 5: {
				// Width and height are measured only when zero. The extra width for the mark is
				// added only if the width was measured here, so a width that was given is kept
				// exact.
				boolean measured = false;
				if (a_2 == 0) {
					measured = true;
					for (int i = 0; i < a_3.size(); i++) {
						int textWidth;
						if ((textWidth = DravoDex.a_9[a_4[2]].a((String) a_3.elementAt(i))) > a_2) {
							a_2 = textWidth;
						}
					}

				}
				// Radio and check lists get font height + 2 per item and 15 px for the mark. A
				// drop-down is one row of font height + 6 and gains a square button as wide as its
				// height, plus 5 px.
				if ((e & 3) != 0) {
					if (b == 0) {
						b = (DravoDex.a(DravoDex.a_9[a_4[2]]) + 2)
								* a_3.size();
					}
					if (measured) {
						a_2 += 15;
					}
				} else if ((e & 4) != 0) {
					if (b == 0) {
						b = DravoDex.a(DravoDex.a_9[a_4[2]]) + 2 + 4;
					}
					if (measured) {
						a_2 += b + 5;
					}
				}
				return;
			}

			case 6:
				if (a_2 == 0) {
					a_2 = DravoDex.a_9[a_4[1]].a((String) a_3
							.elementAt(0)) + 10;
				}
				if (b == 0) {
					b = DravoDex.a(DravoDex.a_9[a_4[1]]) + 6;
				}
				return;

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
				// lighter and darker shades of the thumb colour
				int blue = a_4[0] & 0xff;
				int green = a_4[0] >> 8 & 0xff;
				int red = a_4[0] >> 16 & 0xff;
				// Each channel is scaled by 1.6 and clamped to 255; the dark edge is half the
				// light one. For the default thumb 0x3333cc this gives 0x5151ff and 0x28287f.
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
				a_4[3] = (lightBlue >> 1) + ((lightGreen >> 1) << 8) + ((lightRed >> 1) << 16);
				// gradient shades of the track colour
				blue = a_4[1] & 0xff;
				green = a_4[1] >> 8 & 0xff;
				red = a_4[1] >> 16 & 0xff;
				// a_4[4..7] run from the track colour itself through three 1.6× brightenings. For
				// the default 0x404045 these are 0x404045, 0x66666e, 0xa3a3b0 and 0xffffff.
				for (int step = 0; step < 4; step++) {
					if (step > 0) {
						blue = 16 * blue / 10;
						green = 16 * green / 10;
						red = 16 * red / 10;
					}
					if (blue > 255) {
						blue = 255;
					}
					if (green > 255) {
						green = 255;
					}
					if (red > 255) {
						red = 255;
					}
					a_4[4 + step] = blue + (green << 8) + (red << 16);
				}

				// The thumb length a_4[8] is the track length minus 2 border px, times the visible
				// share of the content; it is 0 when all content fits. Example: track 100, target
				// height 50, content 200 gives 98 × 50 / 200 = 24.
				if (target.a == 3 || target.a == 11) {
					if (target.b >= target.a_4[9]) {
						a_4[8] = 0;
					} else
						a_4[8] = ((e & 1) != 0 ? b - 2
								: a_2 - 2) * target.b
								/ target.a_4[9];
				} else if (target.a == 8) {
					// The row height mirrors the list's own: font height + 1, or the tallest icon
					// + 2 if larger. The row count is the longer of the text and image vectors.
					int rowHeight = DravoDex.a(DravoDex.a_9[target.a_4[6]]) + 1;
					if (target.a_4[12] + 2 > rowHeight) {
						rowHeight = target.a_4[12] + 2;
					}
					int rows = target.a_3.size() > target.b_2.size() ? target.a_3
							.size() : target.b_2.size();
					if (target.b >= rows * rowHeight) {
						a_4[8] = 0;
					} else
						a_4[8] = ((e & 1) != 0 ? b - 2
								: a_2 - 2) * target.b / (rows * rowHeight);
				}
				return;
			}

			case 8: {
				a_4[11] = 0;
				a_4[12] = 0;
				a_4[9] = 0;
				a_4[5] = 0;
				for (int i = 0; i < b_2.size(); i++) {
					Image image;
					if ((image = (Image) b_2.elementAt(i)) == null) {
						continue;
					}
					if (image.getWidth() > a_4[11]) {
						a_4[11] = image.getWidth();
					}
					if (image.getHeight() > a_4[12]) {
						a_4[12] = image.getHeight();
					}
				}

				int rowHeight = DravoDex.a(DravoDex.a_9[a_4[6]]) + 1;
				if (a_4[12] + 2 > rowHeight) {
					rowHeight = a_4[12] + 2;
				}
				a_4[10] = rowHeight;
				a_4[8] = b / rowHeight;
				d();
				return;
			}

			case 9:
				a_2 = DravoDex.a_9[a_4[2]].a((String) a_3
						.elementAt(0));
				b = DravoDex.a(DravoDex.a_9[a_4[2]]);
				// Flags 1, 2 and 4 place the line left, right or centred within DravoDex.b_9(); its
				// bottom sits at DravoDex.a_26().
				if ((e & 1) != 0)
					d = 2;
				else
					if ((e & 2) != 0)
						d = DravoDex.b_9() - a_2 - 2;
					else
						if ((e & 4) != 0)
							d = (DravoDex.b_9() - a_2) / 2;
				c = DravoDex.a_26() - b;
				return;

			case 10: {
				b = 0;
				a_2 = 0;
				boolean hasCheckbox = false;
				boolean hasSubmenu = false;
				for (int i = 0; i < a_3.size(); i++) {
					int textWidth;
					if ((textWidth = DravoDex.a_9[a_4[3]]
							.a((String) a_3.elementAt(i))) > a_2) {
						a_2 = textWidth;
					}
					// A "-" entry is a 6 px separator. b_2 holds two slots per item: the submenu
					// at 2i and a Boolean check state at 2i+1; either may be null.
					if (!((String) a_3.elementAt(i))
							.equals("-"))
						b += DravoDex.a(DravoDex.a_9[a_4[3]]);
					else
						b += 6;
					if (b_2.elementAt(i * 2) != null) {
						hasSubmenu = true;
					}
					if (b_2.elementAt(i * 2 + 1) != null) {
						hasCheckbox = true;
					}
				}

				a_2 += 10;
				b += 6;
				// A tick or check box needs 16 px; otherwise a submenu arrow needs 12 px.
				if ((e & 1) != 0 || hasCheckbox) {
					a_2 += 16;
				} else
					if (hasSubmenu) {
						a_2 += 12;
					}
				// Same one-shot anchoring as for popups, read from a_4[1].
				int anchor = a_4[1];
				if ((anchor & 8) != 0)
					d -= a_2;
				else
					if ((anchor & 1) != 0)
						d -= a_2 / 2;
				if ((anchor & 0x20) != 0)
					c -= b;
				else
					if ((anchor & 2) != 0) {
						c -= b / 2;
					}
				a_4[1] = 0;
				return;
			}

			default:
				break;
			}
		}

		public final void a(Graphics graphics, boolean focused, int viewX, int viewY,
				int viewWidth, int viewHeight) {
			// The clip is the widget box cut to the view rectangle, which is given in the same
			// coordinates as d and c.
			int clipX = d;
			int clipY = c;
			int clipWidth = a_2;
			int clipHeight = b;
			if (clipX < viewX) {
				clipX += viewX - d;
				clipWidth -= viewX - d;
			}
			if (clipX + clipWidth > viewX + viewWidth)
				clipWidth = (viewX + viewWidth) - clipX;
			if (clipY < viewY) {
				clipY += viewY - c;
				clipHeight -= viewY - c;
			}
			if (clipY + clipHeight > viewY + viewHeight)
				clipHeight = (viewY + viewHeight) - clipY;

			graphics.setClip(clipX, clipY, clipWidth, clipHeight);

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
					// Inline text (flag 0x80 on a label) starts a_4[8] px into the first line and
					// ends a_4[9] px before the right edge on the last. The background is
					// therefore filled as one, two or three strips following that shape.
					if (a == 1 && (e & 0x80) != 0) {
						int fontHeight = DravoDex.a(font);
						if (a_3.size() == 1)
							graphics.fillRect(d + a_4[8], c, a_2
									- a_4[8] - a_4[9], fontHeight);
						else
							if (a_3.size() == 2) {
								graphics.fillRect(d + a_4[8], c, a_2
										- a_4[8], fontHeight);
								graphics.fillRect(d, (c + b) - fontHeight,
										a_2 - a_4[9], fontHeight);
							} else {
								graphics.fillRect(d + a_4[8], c, a_2
										- a_4[8], fontHeight);
								graphics.fillRect(d, c + fontHeight, a_2, b
										- 2 * fontHeight);
								graphics.fillRect(d, (c + b) - fontHeight,
										a_2 - a_4[9], fontHeight);
							}
					} else {
						graphics.fillRect(d, c, a_2, b);
					}
				}
				DravoDex.a_5 = font;
				// The text inset is applied to the bounds fields themselves and must be reverted
				// before the border is drawn. These two blocks must stay paired or the box drifts
				// on every paint.
				if (a == 4) {
					d += 4;
					a_2 -= 3;
					c += 2;
					b--;
				}
				DravoDex.a_5.a(graphics, textColor);
				int lineHeight = DravoDex.a(font) + a_4[7];
				int anchor;
				int textX;
				int align = a_4[6];
				if ((align & 8) != 0) {
					// Anchors 24, 17 and 20 equal Graphics TOP|RIGHT, TOP|HCENTER and TOP|LEFT.
					anchor = 24;
					textX = d + a_2;
				} else
					if ((align & 1) != 0) {
						anchor = 17;
						textX = d + a_2 / 2;
					} else {
						textX = d;
						anchor = 20;
					}
				int lines = (e & 8) == 0 ? a_3.size() : 1;
				int textY;
				if ((align & 0x20) != 0) {
					textY = (c + b) - lineHeight * lines;
				} else if ((align & 2) != 0) {
					textY = c + (b - lineHeight * lines) / 2;
				} else {
					textY = c;
				}
				boolean indentFirst = a == 1 && (e & 0x80) != 0;
				if ((e & 8) == 0) {
					// 0x10000 equals TextField.PASSWORD; the text is masked with one star per
					// character of the first line only.
					if (a == 4 && (a_4[8] & 0x10000) != 0) {
						// password field: show one star per character
						String s = "";
						int length = ((String) a_3.elementAt(0)).length();
						for (int i = 0; i < length; i++) {
							s = s + '*';
						}
						DravoDex.a_5.a(graphics, s, textX, textY, anchor);
					} else {
						for (int i = 0; i < a_3.size(); i++) {
							DravoDex.a_5
							.a(
							graphics,
							(String) a_3
							.elementAt(i),
							indentFirst && i == 0 ? textX + a_4[8]
							: textX, textY + i * lineHeight, anchor);
						}

					}
				} else {
					DravoDex.a_5.a(graphics, (String) a_3
							.elementAt(focused ? 1 : 0), indentFirst ? textX
							+ a_4[8] : textX, textY, anchor);
				}
				if (a == 4) {
					d -= 4;
					a_2 += 3;
					c -= 2;
					b++;
					graphics.setColor(DravoDex.i);
					graphics.drawRect(d, c, a_2 - 1, b - 1);
					graphics.setColor(DravoDex.Q);
					graphics.drawLine(d + 1, c + 1, (d + a_2) - 2,
							c + 1);
					graphics.drawLine(d + 1, c + 1, d + 1, (c + b)
							- 2);
				}
				if ((e & 2) != 0 && focused) {
					DravoDex.a(graphics, d, c, a_2, b, viewX, viewY, viewWidth, viewHeight);
					return;
				}
				break;
			}

			case 2: {
				Image image = (Image) b_2.elementAt(0);
				// Flag 2 shows frame (0,0) unfocused and the last cell of the grid when focused.
				// Flag 8 shows animation frame a_4[2] row-major; for example, frame 6 of a
				// 4-column strip is column 2, row 1.
				if ((e & 2) != 0) {
					if (!focused) {
						graphics.drawRegion(image, 0, 0, a_2, b, 0,
								d, c, 20);
					} else {
						graphics.drawRegion(image, (a_4[3] - 1) * a_2,
								(a_4[4] - 1) * b, a_2, b, 0,
								d, c, 20);
					}
				} else if ((e & 8) != 0) {
					graphics.drawRegion(image, (a_4[2] % a_4[3])
							* a_2, (a_4[2] / a_4[3])
							* b, a_2, b, 0, d, c, 20);
				} else {
					graphics.drawImage(image, d, c, 20);
				}
				if ((e & 4) != 0 && focused) {
					DravoDex.a(graphics, d, c, a_2, b, viewX, viewY, viewWidth, viewHeight);
					return;
				}
				break;
			}

			case 3:
			case 11:
				graphics.setClip(d, c, a_2, b);
				if (focused) {
					if (a_4[1] != -1) {
						graphics.setColor(a_4[1]);
						graphics.fillRect(d, c, a_2, b);
					}
				} else
					if (a_4[0] != -1) {
						graphics.setColor(a_4[0]);
						graphics.fillRect(d, c, a_2, b);
					}
				// Children are drawn in content coordinates shifted by the scroll offset and
				// receive the view as a_4[3], a_4[4], a_2, b. The translation is undone right
				// after so siblings are not offset.
				graphics.translate(d - a_4[3], c - a_4[4]);
				if (a_4[5] >= 0) {
					for (int i = a_4[5]; i <= a_4[6]; i++) {
						if (i >= a_3.size())
							continue;
						a_6(i).a(graphics,
								focused && i == a_4[2], a_4[3],
								a_4[4], a_2, b);
					}
				}
				graphics.translate(a_4[3] - d, a_4[4] - c);
				if (a == 11 && (e & 8) == 0) {
					graphics.setColor(0xdddddd);
					graphics.setClip(d - 1, c - 1, a_2 + 3,
							b + 3);
					graphics
					.drawLine(d, c, (d + a_2) - 1, c);
					graphics.drawLine(d, c, d, (c + b) - 1);
					graphics.setColor(0x333333);
					graphics.drawLine(d, c + b, (d + a_2) - 1, c
							+ b);
					graphics.drawLine(d + a_2, c + 1, d + a_2, c
							+ b);
					graphics.setColor(0x444444);
					graphics.drawLine(d + 2, (c + b) + 1, d + a_2,
							(c + b) + 1);
					graphics.drawLine(d + a_2 + 1, c + 2, d + a_2 + 1,
							(c + b) + 1);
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
					// radio buttons
					int radius = DravoDex.a(font) / 2 - 1;
					for (int i = 0; i < a_3.size(); i++) {
						graphics.setColor(DravoDex.i);
						graphics.drawArc((d + radius) - radius, (c + radius + rowHeight * i)
								- radius, radius * 2, radius * 2, 0, 360);
						DravoDex.a_5.a(graphics, a_4[0]);
						DravoDex.a_5.a(graphics, (String) a_3
								.elementAt(i), d + 2 * radius + 4, c
								+ rowHeight * i);
					}

					graphics.setColor(markColor);
					graphics.fillArc((d + radius) - 3, (c + radius + rowHeight
							* a_4[7]) - 3, 6, 6, 0, 360);
					if (focused) {
						DravoDex.a(graphics, d, c + rowHeight * a_4[8],
								2 * radius, 2 * radius, viewX, viewY, viewWidth, viewHeight);
					}
					if (a_4[8] >= 0) {
						if ((c - radius) + rowHeight * a_4[8] >= viewY
								&& (c + radius) + rowHeight * a_4[8] + rowHeight <= viewY
								+ viewHeight) {
							a_4[9] = 0;
						} else {
							a_4[9] = 1;
						}
					}
				} else
					if ((e & 2) != 0) {
						// check boxes
						int box = DravoDex.a(font) - 2;
						int mark = box * 2 / 3;
						// The mark is sized so that box minus mark is odd, then centred with 1 px
						// for the border. For box 12, a mark of 8 becomes 7, with offset 3.
						if ((box - mark) % 2 == 0) {
							mark--;
						}
						for (int i = 0; i < a_3.size(); i++) {
							graphics.setColor(DravoDex.i);
							graphics.drawRect(d, c + rowHeight * i, box, box);
							DravoDex.a_5.a(graphics, a_4[0]);
							DravoDex.a_5.a(graphics, (String) a_3
									.elementAt(i), d + box + 4,
									c + rowHeight * i);
							graphics.setColor(DravoDex.i);
							if ((a_4[7] >> i & 1) != 0) {
								graphics.setColor(markColor);
								graphics.fillRect(d + (box - mark)
										/ 2 + 1, 1 + c + rowHeight * i
										+ (box - mark) / 2, mark, mark);
							}
						}

						if (focused) {
							DravoDex.a(graphics, d, c + rowHeight * a_4[8],
									box + 1, box + 1, viewX, viewY, viewWidth, viewHeight);
						}
						if (a_4[8] >= 0) {
							if (c + rowHeight * a_4[8] >= viewY
									&& (c + box) + rowHeight * a_4[8] + rowHeight <= viewY
									+ viewHeight) {
								a_4[9] = 0;
							} else {
								a_4[9] = 1;
							}
						}
					} else
						if ((e & 4) != 0) {
							// drop-down box
							graphics.setColor(DravoDex.Q);
							graphics.drawLine(d + 1, c + 1,
									(d + a_2) - b - 1,
									c + 1);
							graphics.drawLine(d + 1, c + 1, d + 1,
									(c + b) - 2);
							graphics.setColor(DravoDex.i);
							graphics.drawRect(d, c, a_2 - 1, b - 1);
							graphics.drawLine(d + a_2 - b, c, (d + a_2)
									- b, c + b);
							int buttonX = d + a_2 - b + 1;
							DravoDex.b(graphics, buttonX, c + 1, b - 2, b - 2);
							// The arrow's row count scales with height: b = 16 gives 5 rows, the
							// first 9 px wide.
							int arrow = (b - 4) / 3 + 1;
							int arrowX = buttonX + (b - 2 - (2 * arrow - 1)) / 2;
							graphics.setColor(0);
							for (int i = 0; i < arrow; i++) {
								graphics.drawLine(arrowX + i, c + arrow + i, (arrowX + 2
										* arrow)
										- 1 - i, c + arrow + i);

							}

							if (focused) {
								DravoDex.a(graphics, d, c, a_2, b, viewX, viewY, viewWidth,
										viewHeight);
							}
							DravoDex.a_5.a(graphics, a_4[0]);
							// This clip keeps the item text from running under the button.
							graphics.setClip(d, c, arrowX - d - 5,
									b - 2);
							DravoDex.a_5.a(graphics, (String) a_3
									.elementAt(a_4[7]), d + 4, c + 2);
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
				DravoDex.a_5.a(graphics, (String) a_3
						.elementAt(0), d + a_2 / 2 + 2, c + b /
						2 + 1, 3);
				if ((e & 1) != 0 && focused) {
					DravoDex.a(graphics, d, c, a_2, b, viewX, viewY, viewWidth,
							viewHeight);
				}
				break;
			}

			case 7: {
				DravoDex$1 target = (DravoDex$1) a_3.elementAt(0);
				// A zero thumb means nothing to scroll, so only an optional background in the
				// target's colour (flag 8) is drawn. This guard also keeps the divisors below
				// positive, since a non-zero thumb means the content was taller than the target at
				// the last layout.
				if (a_4[8] <= 0) {
					if ((e & 8) != 0) {
						if (target.a == 3 || target.a == 11)
							graphics.setColor(target.a_4[0]);
						else
							if (target.a == 8) {
								graphics.setColor(target.a_4[1]);
							}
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
				} else
					if ((e & 1) != 0) {
						graphics.setColor(a_4[4]);
						graphics.drawLine(d + 1, c + 1, d + 1,
								(c + b) - 2);
						graphics.setColor(a_4[5]);
						graphics.drawLine(d + 2, c + 1, d + 2,
								(c + b) - 2);
						graphics.setColor(a_4[6]);
						graphics.drawLine(d + 3, c + 1, d + 3,
								(c + b) - 2);
						graphics.setColor(a_4[7]);
						graphics.fillRect(d + 4, c + 1, a_2 - 5, b - 2);
					} else {
						graphics.setColor(a_4[4]);
						graphics.drawLine(d + 1, c + 1, (d + a_2) - 2,
								c + 1);
						graphics.setColor(a_4[5]);
						graphics.drawLine(d + 1, c + 2, (d + a_2) - 2,
								c + 2);
						graphics.setColor(a_4[6]);
						graphics.drawLine(d + 1, c + 3, (d + a_2) - 2,
								c + 3);
						graphics.setColor(a_4[7]);
						graphics.fillRect(d + 1, c + 4, a_2 - 2, b - 5);
					}
				if ((e & 1) != 0) {
					int thumbY;
					if (target.a != 3 && target.a != 11) {
						int rows = target.a_3.size() > target.b_2
								.size() ? target.a_3.size() : target.b_2
								.size();
						// The thumb offset is scrolled px × free track / scrollable px, plus 1 for
						// the border, then pulled back so the thumb ends inside the track. For a
						// list, the scrolled amount is the row height times the selected index
						// a_4[5].
						thumbY = c
								+ target.a_4[10] * target.a_4[5] * (b
										- 2 - a_4[8]) / (rows
										* target.a_4[10] - target.b);
						thumbY++;
						if (thumbY + a_4[8] > (c + b) - 2) {
							thumbY -= (thumbY + a_4[8]) - ((c + b) - 2);
						}
					} else {
						// For a container, the scrolled amount is a_4[4] and the scrollable amount
						// is a_4[9] - b.
						thumbY = c
								+ target.a_4[4]
										* (b - 2 - a_4[8])
										/ (target.a_4[9] - target.b);
						thumbY++;
						if (thumbY + a_4[8] > (c + b) - 2) {
							thumbY -= (thumbY + a_4[8]) - ((c + b) - 2);
						}
					}
					graphics.setColor(a_4[2]);
					graphics.drawLine(d + 1, thumbY, (d + a_2) - 2, thumbY);
					graphics.drawLine(d + 1, thumbY, d + 1, thumbY + a_4[8]);
					graphics.setColor(a_4[3]);
					graphics.drawLine(d + 1, thumbY + a_4[8], (d + a_2) - 2,
							thumbY + a_4[8]);
					graphics.drawLine((d + a_2) - 2, thumbY + 1, (d + a_2) - 2,
							thumbY + a_4[8]);
					graphics.setColor(a_4[0]);
					graphics.fillRect(d + 2, thumbY + 1, a_2 - 4, a_4[8] - 1);
				} else {
					int thumbX;
					if (target.a != 3 && target.a != 11) {
						int rows = target.a_3.size() > target.b_2
								.size() ? target.a_3.size() : target.b_2
								.size();
						thumbX = d
								+ target.a_4[10] * target.a_4[5] * (a_2
										- 2 - a_4[8]) / (rows
										* target.a_4[10] - target.b);
						thumbX++;
						if (thumbX + a_4[8] > (d + a_2) - 2) {
							thumbX -= (thumbX + a_4[8]) - ((d + a_2) - 2);
						}
					} else {
						thumbX = d
								+ target.a_4[4]
										* (a_2 - 2 - a_4[8])
										/ (target.a_4[9] - target.b);
						thumbX++;
						if (thumbX + a_4[8] > (d + a_2) - 2) {
							thumbX -= (thumbX + a_4[8]) - ((d + a_2) - 2);
						}
					}
					graphics.setColor(a_4[2]);
					graphics.drawLine(thumbX, c + 1, thumbX, (c + b) - 2);
					graphics.drawLine(thumbX, c + 1, thumbX + a_4[8], c + 1);
					graphics.setColor(a_4[3]);
					graphics.drawLine(thumbX + a_4[8], c + 2, thumbX + a_4[8],
							(c + b) - 2);
					graphics.drawLine(thumbX + 1, (c + b) - 2, thumbX
							+ a_4[8], (c + b) - 2);
					graphics.setColor(a_4[0]);
					graphics.fillRect(thumbX + 1, c + 2, a_4[8] - 1, b - 4);
				}
				break;
			}

			case 8: {
				graphics.setColor(a_4[1]);
				graphics.fillRect(d, c, a_2, b);
				int rows = a_3.size() > b_2.size() ? a_3.size()
						: b_2.size();
				int textX = d + 2;
				if ((e & 4) != 0) {
					textX += a_4[11] + 4;
				}
				// Losing focus sets the marquee width to -1, which stops the timer in a_4(). The
				// first focused paint remeasures it through d().
				if (!focused) {
					a_4[14] = -1;
				} else
					if (a_4[14] < 0) {
						d();
					}
				int rowHeight = DravoDex.a(DravoDex.a_9[a_4[6]]) + 1;
				a_4[8] = rows;
				if (a_4[12] + 2 > rowHeight) {
					rowHeight = a_4[12] + 2;
				}
				a_4[10] = rowHeight;
				boolean iconLeft = false;
				boolean iconRight = false;
				if ((e & 6) != 0) {
					iconLeft = true;
				} else
					if ((e & 8) != 0) {
						iconRight = true;
					}
				// Rows are drawn from the first visible row a_4[9]. The first row that would not
				// fit ends the loop, and its offset becomes a_4[8], the visible row count the key
				// handler scrolls by.
				for (int i = a_4[9]; i < rows; i++) {
					int rowY;
					if ((rowY = c + rowHeight * (i - a_4[9])) > (c + b)
							- rowHeight + 2) {
						a_4[8] = i - a_4[9];
						break;
					}
					int textColor;
					DravoDex$2 font;
					if (i != a_4[5]) {
						textColor = a_4[0];
						font = DravoDex.a_9[a_4[6]];
						font.a((e & 0x10) != 0);
					} else {
						textColor = a_4[2];
						font = DravoDex.a_9[a_4[7]];
						font.a((e & 0x20) != 0);
						graphics.setColor(a_4[3]);
						if (focused) {
							graphics.fillRoundRect(d, rowY, a_2,
									rowHeight, 5, 5);
						} else {
							graphics.setStrokeStyle(1);
							graphics.drawRoundRect(d + 1,
									rowY + 1, a_2 - 2, rowHeight - 3, 5, 5);
						}
						// a_4[13] becomes 1 when the selected row falls outside the view. The key
						// handler reads it right after a synchronous repaint.
						a_4[13] = rowY >= viewY && rowY + rowHeight <= viewY + viewHeight ? 0 : 1;
					}
					if (i >= 0) {
						DravoDex.a_5 = font;
						String text;
						if ((text = (String) a_3.elementAt(i)) != null) {
							DravoDex.a_5.a(graphics, textColor);
							// Only the selected row scrolls, drawn shifted left by a_4[15] inside
							// a clip that keeps it off the icon column. The widget clip must be
							// restored afterwards or later rows would be cut.
							if (i == a_4[5] && a_4[14] > 0) {
								if (iconLeft) {
									graphics.setClip(textX, rowY, a_2 + d - textX,
											b);
								} else
									if (iconRight) {
										graphics.setClip(textX, rowY, a_2 - a_4[11],
												b);
									}
								DravoDex.a_5.a(graphics, text, textX - a_4[15],
										rowY);
								graphics.setClip(clipX, clipY, clipWidth, clipHeight);
							} else {
								DravoDex.a_5.a(graphics, text, textX, rowY);
							}
						}
						Image image;
						if ((image = (Image) b_2.elementAt(i)) != null) {
							if (iconLeft) {
								graphics.drawImage(image, d + 2, rowY, 20);
							} else
								if (iconRight) {
									graphics.drawImage(image, (d + a_2) - 2,
											rowY, 24);
								}
						}
					}
				}

				if (focused) {
					DravoDex.a(graphics, d, c, a_2, b, viewX, viewY, viewWidth,
							viewHeight);
				}
				break;
			}

			case 9: {
				int textColor = a_4[0];
				int backColor = a_4[1];
				DravoDex$2 font = DravoDex.a_9[a_4[2]];
				int translateX = graphics.getTranslateX();
				int translateY = graphics.getTranslateY();
				if (backColor != -1) {
					graphics.setColor(backColor);
					// The graphics translation is subtracted so the status line stays put however
					// the enclosing container is scrolled; flag 8 fills the full DravoDex.b_9()
					// width.
					if ((e & 8) != 0) {
						graphics.setClip(-translateX,
								c - translateY, DravoDex.b_9(),
								b);
						graphics.fillRect(-translateX,
								c - translateY, DravoDex.b_9(),
								b);
					} else {
						graphics.fillRect(d - translateX,
								c - translateY, a_2, b);
					}
				}
				DravoDex.a_5 = font;
				DravoDex.a_5.a(graphics, textColor);
				DravoDex.a_5.a(graphics, (String) a_3
						.elementAt(0), d - translateX, c -
						translateY);
				return;
			}

			case 10: {
				graphics.setStrokeStyle(0);
				graphics.setColor(DravoDex.w);
				graphics.fillRect(d, c, a_2, b);
				graphics.setColor(DravoDex.a_10);
				graphics.drawLine(d, (c + b) - 1, d + a_2,
						(c + b) - 1);
				graphics.drawLine((d + a_2) - 1, c, (d + a_2) - 1,
						c + b);
				graphics.setColor(DravoDex.G);
				graphics.drawLine(d, c, d + a_2, c);
				graphics.drawLine(d, c, d, c + b);
				int textX = d + 6;
				int textY = c + 3;
				for (int i = 0; i < a_3.size(); i++) {
					DravoDex$2 font;
					if (i == a_4[2]) {
						font = DravoDex.a_9[a_4[4]];
						graphics.setColor(DravoDex.D);
						DravoDex.a(font);
						graphics.fillRoundRect(textX - 3, textY, a_2 - 6, DravoDex
								.a(font), 5, 5);
					} else {
						font = DravoDex.a_9[a_4[3]];
					}
					font.a(false);
					DravoDex.a_5 = font;
					DravoDex.a_5.a(graphics, a_4[0]);
					String text;
					if (!(text = (String) a_3.elementAt(i))
							.equals("-")) {
						DravoDex.a_5.a(graphics, text, textX, textY);
						if (b_2.elementAt(i * 2) != null) {
							// submenu arrow
							graphics.setColor(a_4[0]);
							int arrowX = (d + a_2) - 5;
							int arrowY = textY
							+ (DravoDex.a(font) + 1) / 2;
							for (int j = 0; j < DravoDex.a(font) / 2 - 2; j++) {
								graphics.drawLine(arrowX - j, arrowY - j, arrowX - j, arrowY
										+ j);
							}
						} else
							if (b_2.elementAt(i * 2 + 1) != null) {
								// check box
								graphics.setColor(a_4[0]);
								int box = DravoDex.a(font) - 4;
								graphics.drawRect((d + a_2) - box
										- 5, textY + 1, box, box);
								if (((Boolean) b_2
										.elementAt(i * 2 + 1)).booleanValue())
									graphics.fillRect((d + a_2) - box
											- 5 + 3, textY + 1 + 3, box - 5, box - 5);
							} else
								if ((e & 1) != 0) {
									// tick mark
									if (a_4[5] == i)
										graphics.setColor(a_4[0]);
									else
										graphics.setColor(0xbce8f7);
									int mark = DravoDex.a(font) - 1;
									graphics.drawLine(
											(d + a_2) - mark - 2, textY
											+ mark / 2, (d + a_2)
											- mark - 2 + mark / 3, textY
											+ mark);

									graphics.drawLine((d + a_2) - mark - 2
											+ mark / 3, textY + mark, (d + a_2)
											- 3, textY);
								}
						textY += DravoDex.a(font);
					} else {
						graphics.setColor(DravoDex.G);
						graphics.drawLine(textX, textY + 2, (d + a_2) - 5, textY + 2);
						graphics.setColor(DravoDex.a_10);
						graphics.drawLine(textX, textY + 3, (d + a_2) - 5, textY + 3);
						textY += 6;
					}
				}

				break;
			}

			default:
				break;
			}
		}

		/**
		 * Returns how long until this widget next needs a tick, in the units of a_4[1] (or the
		 * fixed 200 used by lists). Returns -1 when the widget has no timer. When a tick is due it
		 * advances the state, sets DravoDex.e and restarts the period.
		 */
		public final int a_4() {
			switch (a) {
			case 2:
				if ((e & 8) != 0) {
					// The start time is kept as two ints so a long fits the int array: a_4[5]
					// counts whole multiples of 0x7fffffff and a_4[6] holds the remainder. For
					// example, 5,000,000,000 is stored as 2 and 705,032,706. A sum of zero means
					// the timer has not started, so the first call only records the start.
					long start = a_4[5] * 0x7fffffffL + a_4[6];
					if (start == 0L) {
						long now = DravoDex.b();
						a_4[5] = (int) (now / 0x7fffffffL);
						a_4[6] = (int) (now % 0x7fffffffL);
						return a_4[1];
					}
					long elapsed = DravoDex.a_2(start);
					if (elapsed >= a_4[1] && a_4[1] >= 0) {
						a_4[2]++;
						// Frames wrap to 0 after the last cell of the a_4[3] × a_4[4] grid.
						if (a_4[2] >= a_4[3] * a_4[4]) {
							a_4[2] = 0;
						}
						DravoDex.e = true;
						long now = DravoDex.b();
						a_4[5] = (int) (now / 0x7fffffffL);
						a_4[6] = (int) (now % 0x7fffffffL);
						return a_4[1];
					} else {
						return (int) (a_4[1] - elapsed);
					}
				}
				break;

			case 3:
			case 11: {
				// A container reports the smallest non-negative delay among its visible children,
				// or -1 if none is animating.
				int soonest = -1;
				for (int i = a_4[5]; i <= a_4[6] && i >= 0; i++) {
					int delay;
					if ((delay = a_6(i).a_4()) >= 0
							&& (soonest < 0 || delay < soonest)) {
						soonest = delay;
					}
				}

				return soonest;
			}

			case 8:
				if (a_4[14] > 0) {
					long start = a_4[16] * 0x7fffffffL + a_4[17];
					if (start == 0L) {
						long now = DravoDex.b();
						a_4[16] = (int) (now / 0x7fffffffL);
						a_4[17] = (int) (now % 0x7fffffffL);
						return 200;
					}
					long elapsed = DravoDex.a_2(start);
					// Marquee: every 200 units the selected row's text shifts 5 px. Once the shift
					// passes the overflow minus half the widget width, it restarts at -10, drawing
					// the text 10 px right of its normal start.
					if (elapsed >= 200L) {
						a_4[15] += 5;
						if (a_4[15] >= a_4[14] - a_2 / 2) {
							a_4[15] = -10;
						}
						DravoDex.e = true;
						long now = DravoDex.b();
						a_4[16] = (int) (now / 0x7fffffffL);
						a_4[17] = (int) (now % 0x7fffffffL);
						return 200;
					} else {
						return (int) (200L - elapsed);
					}
				}
				break;

			default:
				break;
			}
			return -1;
		}

		public final boolean a(int key, long time, DravoDex$1 parent,
				boolean fromParent) {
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
				// The focused child sees the key first; the container navigates or scrolls only
				// for keys the child leaves unhandled. Key values 1, 6, 2, 5 and 8 equal
				// Canvas.UP, DOWN, LEFT, RIGHT and FIRE.
				if (a_4[2] >= 0
						&& a_6(a_4[2]).a(key, time,
						this, true)) {
					return true;
				}

				switch (key) {
				case 1:
					// Up first tries to move focus to a child above. Only if none qualifies does
					// the view scroll by the step a_4[11], clamped at 0, and the visible range is
					// recomputed before event 256 is sent.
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
					// Down scrolls by a_4[11], but never past the point where the view bottom
					// meets the content height a_4[9]. For b = 80, a_4[9] = 200, offset 110 and
					// step 20, the offset stops at 120.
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
				if (key == 8) {
					DravoDex.b_3 = this;
					DravoDex.K = parent;
					// Wrapped lines are rejoined with '\n' for editing.
					String s = "";
					for (int i = 0; i < a_3.size(); i++) {
						s = s + (String) a_3.elementAt(i);
						if (i != a_3.size() - 1)
							s += '\n';
					}

					// Constraint values 10, 11 and 12 open a DateField instead of a TextBox,
					// mapped to DateField.DATE 1, TIME 2 and DATE_TIME 3. Any other value goes to
					// the TextBox as its constraints, with a_4[9] as the maximum size.
					int mode = a_4[8];
					String title = (String) b_2.elementAt(0);
					DravoDex.b_3 = this;
					DravoDex.K = parent;
					DravoDex.this.a(parent, this, 32, DravoDex.b());
					if (mode != 10 && mode != 11 && mode != 12) {
						DravoDex.a_11 = new TextBox(title, s, a_4[9], mode);
						((Displayable) DravoDex.a_11).addCommand(DravoDex.a_12);
						((Displayable) DravoDex.a_11).addCommand(DravoDex.b_4);
						((Displayable) DravoDex.a_11).setCommandListener(DravoDex.a_2);
						DravoDex.a_3.setCurrent(DravoDex.a_11);
						break;
					}
					DravoDex.a_13 = new Form(title);
					if (mode == 10) {
						mode = 1;
					} else
						if (mode == 11) {
							mode = 2;
						} else
							if (mode == 12) {
								mode = 3;
							}
					DateField datefield = new DateField(title, mode);
					String value = a_3.size() > 0 ? (String) a_3
							.elementAt(0)
							: "";
					Date date = new Date();
					if (value != null && value != "")
						if (mode == 1) {
							// A parse result of 0 keeps the current date in the field.
							long parsed = DravoDex.a(value);
							if (parsed != 0L) {
								date.setTime(parsed);
							}

							datefield.setDate(date);
						} else if (mode == 2) {
							long parsed = DravoDex.b(value);
							if (parsed != 0L) {
								date.setTime(parsed);
							}

							datefield.setDate(date);
						} else {
							int space;
							// Date and time are combined only when the value has a space and both
							// halves parse to non-zero. Otherwise, including when an exception is
							// thrown, the field gets time 0.
							if (mode == 3 && (space = value.indexOf(' ')) >= 0) {
								long dateTime;
								try {
									String datePart = value.substring(
											0, space).trim();
									String timePart = value.substring(
											space).trim();

									long day = DravoDex.a(datePart);
									long dayTime = DravoDex.b(timePart);
									if (day != 0L
											&& dayTime != 0L)
										dateTime = day + dayTime;
									else
										dateTime = 0L;
								} catch (Exception exception) {
									dateTime = 0L;
								}
								date.setTime(dateTime);
								datefield.setDate(date);
							}
						}
					DravoDex.a_13.append(datefield);
					((Displayable) (DravoDex.a_13)).addCommand(DravoDex.a_12);
					((Displayable) (DravoDex.a_13)).addCommand(DravoDex.b_4);
					((Displayable) (DravoDex.a_13))
					.setCommandListener(DravoDex.a_2);
					DravoDex.a_3.setCurrent(DravoDex.a_13);
				}
				break;

			case 5:
				if ((e & 3) != 0) {
					if (key == 1) {
						if (a_4[8] == 0) {
							return false;
						}
						a_4[8]--;
						DravoDex.this.a(parent, this, 128, DravoDex
								.b());
						((Canvas) DravoDex.a_2).repaint();
						((Canvas) DravoDex.a_2).serviceRepaints();
						// Same pattern as the list: the synchronous repaint refreshes a_4[9]. If
						// the cursor item is outside the view, the move is undone and the key is
						// left to the parent.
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
						DravoDex.this.a(parent, this, 128, DravoDex
								.b());
						((Canvas) DravoDex.a_2).repaint();
						((Canvas) DravoDex.a_2).serviceRepaints();
						if (a_4[9] != 0) {
							a_4[8]--;
							return false;
						}
						return true;
					}
					if (key == 8) {
						if ((e & 1) != 0) {
							// Fire selects the cursor item for radios, where a_4[7] is the chosen
							// index, and toggles its bit for check boxes.
							a_4[7] = a_4[8];
						} else {
							a(a_4[8],
									!a_3(a_4[8]));
						}
						((Canvas) DravoDex.a_2).repaint();
						((Canvas) DravoDex.a_2).serviceRepaints();
						return true;
					}
					if (key == 2) {
						a_4[8] = 0;
					} else
						if (key == 5) {
							a_4[8] = a_3.size() - 1;
						}
				} else
					if ((e & 4) != 0 && key == 8) {
						DravoDex.this.a(parent, this, 32, DravoDex.b());
						// List type 3 is Choice.IMPLICIT. Making a_12 the select command means
						// picking an item reports through the same command as OK. Icons are passed
						// only when b_2 holds one per item.
						DravoDex.a_14 = new List(
								"Выберите", 3);
						DravoDex.b_3 = this;
						DravoDex.K = parent;
						for (int i = 0; i < a_3.size(); i++) {
							DravoDex.a_14.append((String) a_3.elementAt(i),
									b_2.size() >= a_3
									.size() ? (Image) 
											b_2
											.elementAt(i)
											: null);
						}

						((Displayable) (DravoDex.a_14)).addCommand(DravoDex.a_12);
						DravoDex.a_14.setSelectCommand(DravoDex.a_12);
						((Displayable) (DravoDex.a_14)).addCommand(DravoDex.b_4);
						((Displayable) (DravoDex.a_14))
						.setCommandListener(DravoDex.a_2);
						DravoDex.a_3.setCurrent(DravoDex.a_14);
						return true;
					}
				break;

			case 8: {
				int last = (a_3.size() > b_2.size() ? a_3
						.size()
						: b_2.size()) - 1;
				if (key == 8)
					DravoDex.this.a(parent, this, 4, time);
				else
					if (key == 1) {
						// At the first row the selection wraps to the last row only with flag
						// 0x40; otherwise the key passes up.
						if (a_4[5] == 0) {
							if ((e & 0x40) == 0)
								return false;
							DravoDex.this.a(this, last);
						} else {
							a_4[5]--;
						}
						if (a_4[9] > a_4[5]) {
							a_4[9]--;
						}
						DravoDex.this.a(parent, this, 128, DravoDex
								.b());
						d();
						((Canvas) DravoDex.a_2).repaint();
						((Canvas) DravoDex.a_2).serviceRepaints();
						// serviceRepaints has already painted the new selection, so a_4[13]
						// describes it. If the row is off-screen, the move is undone and false
						// lets the enclosing container scroll instead. Repainting must come before
						// this check.
						if (a_4[13] != 0) {
							a_4[5]++;
							d();
							return false;
						} else
							return true;
					} else
						if (key == 6) {
							if (a_4[5] >= last) {
								if ((e & 0x40) == 0)
									return false;
								DravoDex.this.a(this, 0);
							} else {
								a_4[5]++;
							}
							// Keeps the selection inside the window of a_4[8] rows starting at
							// a_4[9]. When that window already reaches the last row, the key is
							// passed up.
							if (a_4[9] + a_4[8] - 1 < a_4[5]) {
								if (a_4[8] + a_4[9] > last)
									return false;
								a_4[9]++;
							}
							DravoDex.this.a(parent, this, 128, DravoDex
									.b());
							d();
							((Canvas) DravoDex.a_2).repaint();
							((Canvas) DravoDex.a_2).serviceRepaints();
							if (a_4[13] != 0) {
								a_4[5]--;
								d();
								return false;
							} else
								return true;
						}
				break;
			}

			case 9:
				// Key 21 fires only with flag 1, 22 only with flag 2 and 23 only with flag 4.
				if (key == 21 && (e & 1) != 0 || key == 22
						&& (e & 2) != 0 || key == 23 && (e & 4) != 0) {
					DravoDex.this.a(parent, this, 4, time);
					return true;
				}
				break;

			case 10:
				// Up and down wrap around and recurse past "-" separators.
				if (key == 1) {
					if (a_4[2] == 0) {
						a_4[2] = a_3.size() - 1;
					} else {
						a_4[2]--;
					}
					if (a(a_4[2]).equals("-")) {
						return a(key, time, parent, fromParent);
					} else {
						((Canvas) DravoDex.a_2).repaint();
						((Canvas) DravoDex.a_2).serviceRepaints();
						return true;
					}
				}
				if (key == 6) {
					if (a_4[2] == a_3.size() - 1) {
						a_4[2] = 0;
					} else {
						a_4[2]++;
					}
					if (a(a_4[2]).equals("-")) {
						return a(key, time, parent, fromParent);
					} else {
						((Canvas) DravoDex.a_2).repaint();
						((Canvas) DravoDex.a_2).serviceRepaints();
						return true;
					}
				}
				if (key == 2) {
					DravoDex.this.a_9();
					((Canvas) DravoDex.a_2).repaint();
					((Canvas) DravoDex.a_2).serviceRepaints();
					return true;
				}
				if (key == 5) {
					// A submenu opens to the right of the menu when it fits inside DravoDex.b_9(),
					// otherwise right-aligned 2 px short of it. Vertically it centres on the
					// selected item and is kept between 0 and DravoDex.a_26().
					DravoDex$1 submenu;
					if ((submenu = (DravoDex$1) 
							b_2
							.elementAt(a_4[2] * 2)) != null) {
						submenu.c();
						if (d + a_2 + 2 + submenu.a_2 < DravoDex.b_9())
							submenu.d = d + a_2 + 2;
						else
							submenu.d = (DravoDex.b_9() - 2)
							- submenu.a_2;
						submenu.c = c + (b * a_4[2])
								/ a_3.size() - submenu.b / 2;
						if (submenu.c < 0)
							submenu.c = 0;
						if (submenu.c + submenu.b > DravoDex.a_26())
							submenu.c = (DravoDex.a_26() - submenu.b) - 2;
						DravoDex.this.d(submenu);
						return true;
					}
				} else
					if (key == 8) {
						// Fire on an item with a submenu behaves as right; on a check item it
						// flips the Boolean; with flag 1 it moves the tick a_4[5]; otherwise it
						// sends event 4.
						if (b_2.elementAt(a_4[2] * 2) != null)
							return a(5, time, parent, fromParent);
						if (b_2.elementAt(a_4[2] * 2 + 1) != null) {
							Boolean checked = (Boolean) 
									b_2
									.elementAt(a_4[2] * 2 + 1);
							b_2.setElementAt(new Boolean(!checked.booleanValue()), a_4[2] * 2 + 1);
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
						DravoDex.this.a(this, this, 4,
								time);
						return true;
					}
				break;

			default:
				break;
			}
			return false;
		}

		public final void a(Command command,
				Displayable displayable) {
			switch (a) {
			case 4:
				// Any command other than b_4 stores the edited text, rewraps it and sends event 64
				// to the parent saved in DravoDex.K. b_4 only returns to the canvas.
				if (displayable.equals(DravoDex.a_11)) {
					if (command != DravoDex.b_4) {
						a_3.removeAllElements();
						a_3.addElement(DravoDex.a_11.getString());
						a_5();
						DravoDex.this.a(DravoDex.K, this,
								64, DravoDex.b());
					}
					DravoDex.a_3.setCurrent(DravoDex.a_2);
					((Canvas) DravoDex.a_2).repaint();
					((Canvas) DravoDex.a_2).serviceRepaints();
				} else
					if (displayable.equals(DravoDex.a_13)) {
						if (command != DravoDex.b_4) {
							DravoDex.this.a(DravoDex.K, this,
									64, DravoDex.b());
							a_3.removeAllElements();
							DateField datefield = (DateField) DravoDex.a_13
							.get(0);
							long time = datefield.getDate().getTime();
							if (datefield.getInputMode() == 1)
								a_3.addElement(DravoDex.b(time));
							else
								if (datefield.getInputMode() == 2)
									a_3.addElement(DravoDex.a_3(time));
								else {
									// The time of day is the value minus the result of DravoDex.a
									// for a date string built from Calendar fields 5, 2 and 1
									// (DATE, MONTH, YEAR). The date and time parts are then
									// formatted separately.
									Calendar calendar;
									(calendar = Calendar.getInstance())
									.setTime(new Date(time));
									long timeOfDay = time
											- DravoDex.a(
													""
															+ calendar
															.get(5)
															+ "."
															+ calendar
															.get(2)
															+ "."
															+ calendar
															.get(1));
									a_3.addElement(DravoDex.b(time - timeOfDay)
											+ " " + DravoDex.a_3(timeOfDay));
								}
						}
						DravoDex.a_3.setCurrent(DravoDex.a_2);
						((Canvas) DravoDex.a_2).repaint();
						((Canvas) DravoDex.a_2).serviceRepaints();
					}
				break;

			case 5:
				if ((e & 4) != 0) {
					if (command.equals(DravoDex.a_12)) {
						a_4[7] = DravoDex.a_14
						.getSelectedIndex();
						DravoDex.this.a(DravoDex.K, this,
								64, DravoDex.b());
						DravoDex.a_3.setCurrent(DravoDex.a_2);
						((Canvas) DravoDex.a_2).repaint();
						((Canvas) DravoDex.a_2).serviceRepaints();
					}
					if (command.equals(DravoDex.b_4)) {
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

		public final void a(int x, int y, int w, int h, String text, int flags) {
			a = 1;
			a_4 = new int[10];
			e = flags;
			a_3 = new Vector();
			a_3.addElement(text);
			d = x;
			c = y;
			a_2 = w;
			b = h;
			// -1 as a background colour means no fill when painting.
			a_4[1] = -1;
			a_4[4] = -1;
		}

		/**
		 * Rewraps a_3 into lines that fit a_2 using font a_4[2], and replaces a_3 with the result;
		 * flag 0x40 keeps the lines as given. A text field wraps 7 px narrower to allow for its
		 * inset and gets its width back afterwards.
		 */
		public final void a_5() {
			if ((e & 0x40) != 0) {
				return;
			}
			if (a == 4) {
				a_2 -= 7;
			}
			Vector lines = new Vector();
			String markWithSpace = "| ";
			String mark = "|";
			DravoDex$2 font = DravoDex.a_9[a_4[2]];
			boolean indentFirst = a == 1 && (e & 0x80) != 0;
			for (int i = 0; i < a_3.size(); i++) {
				String text = (String) a_3.elementAt(i);
				if ((e & 4) != 0) {
					text = DravoDex.a(text, '|');
				}
				if (indentFirst && i == 0)
					DravoDex.a(text, lines, a_2, a_2 - a_4[8], markWithSpace, font);
				else
					DravoDex.a(text, lines, a_2, 0, markWithSpace, font);
			}

			if (a == 4) {
				a_2 += 7;
			}
			a_3 = lines;
			for (int i = 0; i < a_3.size(); i++) {
				a_3.setElementAt(DravoDex.a((String) a_3.elementAt(i), mark), i);
			}

			// a_4[9] is the space left after the last line, used when painting to end the
			// background early. Example with width 100 and indent 30: a last line of 50 px leaves
			// 50, or 20 if it is also the first line. Negative values are clamped to 0.
			if (indentFirst) {
				if (a_3.size() > 1) {
					a_4[9] = a_2 - font.a((String) a_3.elementAt(a_3.size() - 1));
				} else {
					a_4[9] = (a_2 - font.a((String) a_3.elementAt(a_3.size() - 1))) - a_4[8];
				}
				if (a_4[9] < 0) {
					a_4[9] = 0;
				}
			}
		}

		public final void a(int x, int y, int w, int h,
				Image image, int flags) {
			a = 2;
			a_4 = new int[7];
			e = flags;
			b_2 = new Vector();
			b_2.addElement(image);
			d = x;
			c = y;
			a_2 = w;
			b = h;
			// The image is a grid of frames the size of the widget, with a_4[3] columns and a_4[4]
			// rows.
			a_4[3] = image.getWidth() / a_2;
			a_4[4] = image.getHeight() / b;
		}

		public final void d(int interval) {
			switch (a) {
			case 2:
				a_4[1] = interval;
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

		public final void c(int x, int y, int w, int h, int flags) {
			a = 3;
			d = x;
			c = y;
			a_2 = w;
			b = h;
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
		 * Moves focus to the next focusable child within the visible range a_4[5]..a_4[6]. When
		 * none follows, focus restarts just before a_4[5] and searches once more; if that also
		 * fails, focus is cleared and false is returned. The recursion stops because the second
		 * call starts below a_4[5].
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
			} else
				if (a_4[2] > a_4[5]) {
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
		 * Mirror of c_2 for moving back, wrapping from just after a_4[6].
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
			} else
				if (a_4[2] < a_4[6]) {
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

		/**
		 * Moves focus to the nearest focusable child on the next row down. The first pass finds
		 * the smallest vertical gap to a child that starts below the current one and shows more
		 * than margin px inside the view. The second pass picks, at that gap, the child whose
		 * horizontal centre is closest. With no focus, the first focusable visible child is taken.
		 */
		public final boolean a(boolean select) {
			if (a_4[5] < 0) {
				return false;
			}
			int current;
			if ((current = a_4[2]) < 0) {
				for (int i = a_4[5]; i <= a_4[6]; i++) {
					if (a_6(i).a_2()
							&& b_2(i)) {
						a_7(i);
						return true;
					}
				}

				return false;
			}
			int previous = a_4[2];
			int bestDistance = a_4[9];
			DravoDex$1 from = a_6(current);
			for (int i = current + 1; i <= a_4[6]; i++) {
				DravoDex$1 child = a_6(i);
				int distance = child.c - from.c;
				int margin = child.b < b / 2 ? child.b / 2
						: b / 2;
				if (child.a_2()
						&& distance < bestDistance
						&& child.c >= from.c
						+ from.b
						&& a_4[4] + b
						- child.c > margin) {
					bestDistance = distance;
				}
			}

			// A gap larger than the view height plus the current child's height counts as no
			// neighbour, so the caller scrolls instead of jumping off-screen.
			if (bestDistance > b + from.b) {
				return false;
			}
			int bestOffset = a_4[8];
			for (int i = current + 1; i <= a_4[6]; i++) {
				DravoDex$1 child = a_6(i);
				int offset = Math.abs((child.d
						+ child.a_2 / 2)
						- (from.d + from.a_2 / 2));
				int margin = child.b < b / 2 ? child.b / 2
						: b / 2;
				if (child.a_2()
						&& child.c
						- from.c == bestDistance
						&& offset < bestOffset
						&& a_4[4] + b
						- child.c > margin) {
					bestOffset = offset;
					if (select) {
						a_7(i);
					}
				}
			}

			if (a_4[2] != previous) {
				return true;
			} else {
				return false;
			}
		}

		/**
		 * Mirror of a(boolean) for moving up. The start distance is a_4[9] + 5, and a child counts
		 * as visible when its top lies below the view top minus margin.
		 */
		public final boolean b(boolean select) {
			if (a_4[5] < 0) {
				return false;
			}
			int current;
			if ((current = a_4[2]) < 0) {
				for (int i = a_4[6]; i >= a_4[5]; i--) {
					if (a_6(i).a_2()
							&& b_2(i)) {
						a_7(i);
						return true;
					}
				}

				return false;
			}
			int previous = a_4[2];
			int bestDistance = a_4[9] + 5;
			DravoDex$1 from = a_6(current);
			for (int i = current - 1; i >= a_4[5]; i--) {
				DravoDex$1 child = a_6(i);
				int distance = from.c - child.c;
				int margin = child.b < b / 2 ? child.b / 2
						: b / 2;
				if (child.a_2()
						&& distance < bestDistance
						&& from.c >= child.c + child.b
						&& a_4[4] - margin < child.c) {
					bestDistance = distance;
				}
			}

			if (bestDistance > b + from.b) {
				return false;
			}
			int bestOffset = a_4[8];
			for (int i = current - 1; i >= a_4[5]; i--) {
				DravoDex$1 child = a_6(i);
				int offset = Math.abs((child.d
						+ child.a_2 / 2)
								- (from.d + from.a_2 / 2));
				int margin = child.b < b / 2 ? child.b / 2
						: b / 2;
				if (child.a_2()
						&& from.c - child.c
						== bestDistance
						&& offset < bestOffset
						&& a_4[4] - margin
						< child.c) {
					bestOffset = offset;
					if (select) {
						a_7(i);
					}
				}
			}

			if (a_4[2] != previous) {
				return true;
			} else {
				return false;
			}
		}

		/**
		 * True when the child's box overlaps the viewport at a_4[3], a_4[4] of size a_2 × b, both
		 * in content coordinates.
		 */
		public final boolean b_2(int index) {
			DravoDex$1 child = a_6(index);
			if (child.d
					+ child.a_2 > a_4[3]
							&& child.d < a_4[3] + a_2
							&& child.c + child.b > a_4[4]
									&& child.c < a_4[4] + b) {
				return true;
			} else {
				return false;
			}
		}

		/**
		 * Recomputes the visible child range a_4[5]..a_4[6] for the current scroll offset; -1 in
		 * both means no child is visible. A focused child that has scrolled out loses focus
		 * without event 2.
		 */
		public final void b_3() {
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

		/**
		 * A focus change sends event 2 for the child losing focus before event 1 for the child
		 * gaining it. Setting the same index again sends nothing.
		 */
		public final void a_7(int index) {
			if (a_4[2] == index) {
				return;
			}
			if (a_4[2] >= 0 && a_4[2] < a_3.size()) {
				DravoDex.this.a(this, (DravoDex$1) a_3
						.elementAt(a_4[2]), 2, DravoDex.b());
			}
			a_4[2] = index;
			if (a_4[2] >= 0 && a_4[2] < a_3.size()) {
				DravoDex.this.a(this, (DravoDex$1) a_3
						.elementAt(a_4[2]), 1, DravoDex.b());
			}
		}

		public final void a(int x, int y, int w, int h, String text, int flags,
				int constraints, int maxSize, String title) {
			a = 4;
			a_4 = new int[10];
			e = flags;
			a_3 = new Vector();
			b_2 = new Vector();
			a_3.addElement(text);
			b_2.addElement(title);
			d = x;
			c = y;
			a_2 = w;
			b = h;
			a_4[1] = -1;
			a_4[4] = 0xeeeeeeee;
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
			a_4[0] = 0x3333cc;
			a_4[1] = 0x404045;
		}

		public final void b(DravoDex$1 target) {
			a_3.removeAllElements();
			a_3.addElement(target);
		}

		public final void a(String text, int flags) {
			a = 9;
			a_4 = new int[3];
			e = flags;
			a_3 = new Vector();
			a_3.addElement(text);
			b_2 = new Vector();
			b_2.addElement(((Image) (null)));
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
			a_4[1] = 0xdaebf4;
			a_4[0] = 0;
			a_4[3] = 0xaeb0fb;
			a_4[0] = 0;
			// -1 marks the marquee as unmeasured until the first focused paint.
			a_4[14] = -1;
			e = flags;
			a_3 = new Vector();
			b_2 = new Vector();
		}

		// measures how far the selected row's text must scroll to be seen whole
		public final void d() {
			a_4[15] = 0;
			if (a_4[5] < a_3.size() && a_4[5] >= 0) {
				String text = (String) a_3.elementAt(a_4[5]);
				int room = a_2 - a_4[11] - 4;
				if (text != null) {
					a_4[14] = DravoDex.a_9[a_4[7]].a(text);
					if (a_4[14] > room) {
						// Example: width 120, icon column 16, text 150 px. Room is 100, so a_4[14]
						// becomes 150 - 20 = 130. A result of 0 turns the marquee off.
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

	public final DravoDex$1 a(int x, int y, int width, int height, String text, int flags) {
		DravoDex$1 item = new DravoDex$1();
		item.a(x, y, width, height, text, flags);
		return item;
	}
}
