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

public class DravoDex extends MIDlet
{
	public static DravoDex a;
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
	// шрифты элементов
	public static DravoDex$2[] a_9;
	// цвет рамок
	public static int i = 5395029;
	// цвет светлой кромки
	public static int Q = 13225929;
	// цвет рамки полосы прокрутки
	public static int l = 0;
	// фон меню
	public static int w = 3394815;
	// светлая кромка меню
	public static int G = 13758457;
	// тёмная кромка меню
	public static int a_10 = 6597314;
	// выделенный пункт меню
	public static int D = 39423;
	// анимация требует перерисовки
	public static boolean e = false;
	public static TextBox a_11;
	// редактируемый элемент и его родитель
	public static DravoDex$1 b_3;
	public static DravoDex$1 K;
	// команды "OK" и "Отмена"
	public static Command a_12;
	public static Command b_4;
	public static Form a_13;
	public static List a_14;
	public static DravoDex$1 s;
	public static DravoDex$1 z;
	public static int b_9;

	// создаёт элемент-список
	public final DravoDex$1 c(int x, int y, int width, int height, int flags)
	{
		DravoDex$1 item = new DravoDex$1();
		item.b(x, y, width, height, flags);
		return item;
	}

	/*
		Элемент интерфейса. Тип (поле a):
		1 - надпись, 2 - картинка, 3 - контейнер, 4 - поле ввода, 5 - выбор,
		6 - кнопка, 7 - полоса прокрутки, 8 - список, 9 - подпись софт-клавиши,
		10 - меню, 11 - всплывающий контейнер
	 */
	public class DravoDex$1
	{
		public byte a;
		// флаги
		public int e;
		// x
		public int d;
		// y
		public int c;
		// ширина
		public int a_2;
		// высота
		public int b;
		// строки или дочерние элементы
		public Vector a_3;
		// картинки и дополнительные данные
		public Vector b_2;
		// параметры, зависящие от типа
		public int[] a_4;

		public final String a()
		{
			if (a_3.size() > 0) {
				return (String) a_3.elementAt(0);
			}
			return "";
		}

		/**
		 * Returns null past the last line, while a() returns "" when there are no lines.
		 */
		public final String a(int index)
		{
			if (a_3.size() > index) {
				return (String) a_3.elementAt(index);
			}
			return null;
		}

		public final void a(String text)
		{
			if (a_3.size() > 0) {
				a_3.setElementAt(text, 0);
			} else {
				a_3.addElement(text);
			}
			c();
		}

		public final void b(String text)
		{
			a_3.addElement(text);
		}

		// может ли элемент получить фокус
		public final boolean a_2()
		{
			// Labels, fields, pictures and containers take focus only with flag 1; choices,
			// buttons and lists always take it.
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

		public final void a(int color, int backColor)
		{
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

		public final void b(int color, int backColor, int focusColor, int focusBackColor)
		{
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

		public final void b(int font)
		{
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

		public final boolean a_3(int index)
		{
			if (a == 5) {
				// For check boxes, a_4[7] is a bit mask with bit n meaning option n is checked, so
				// at most 32 options fit. Radio and drop-down modes keep the selected index there
				// instead.
				return (a_4[7] >> index & 1) != 0;
			}
			return false;
		}

		public final void a(int index, boolean checked)
		{
			if (a == 5) {
				// The bit is added or removed only when the state really changes, so the other
				// bits are never carried into or borrowed from.
				boolean wasChecked = (a_4[7] >> index & 1) != 0;
				if (checked && !wasChecked) {
					a_4[7] += 1 << index;
					return;
				}
				if (!checked && wasChecked) {
					a_4[7] -= 1 << index;
				}
			}
		}

		// расчёт размеров и раскладки
		public final void c()
		{
			switch (a) {
				case 1:
				case 4: {
					// Width defaults to the widest line, plus 8 px of padding for an input field.
					// Wrapping (a_5) runs before the height is derived, so the line count used
					// below is the wrapped one.
					if (a_2 == 0) {
						int maxWidth = 0;
						for (int n = 0; n < a_3.size(); n++) {
							int textWidth = DravoDex.a_9[a_4[2]].a((String) a_3.elementAt(n));
							if (textWidth > maxWidth) {
								maxWidth = textWidth;
							}
							a_2 = maxWidth;
							if (a == 4) {
								a_2 += 8;
							}
						}
					}
					a_5();
					// Height allows at least one line even for empty text, and an input field adds
					// 4 px. Flag 8 halves the height because a_3 then holds two alternative texts,
					// one for the normal state and one for focus, and only one is shown at a time.
					if (b == 0) {
						int lines = a_3.size();
						if (lines == 0) {
							lines = 1;
						}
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
						if (child.d + child.a_2 >= a_4[8]) {
							a_4[8] = child.d + child.a_2;
						}
						if (child.c + child.b >= a_4[9]) {
							a_4[9] = child.c + child.b;
						}
					}
					// сортировка дочерних элементов сверху вниз, слева направо
					for (int n = 0; n < a_3.size(); n++) {
						int minIndex = -1;
						DravoDex$1 first = (DravoDex$1) a_3.elementAt(n);
						for (int m = n + 1; m < a_3.size(); m++) {
							DravoDex$1 other = (DravoDex$1) a_3.elementAt(m);
							if (other.c < first.c || other.c == first.c && other.d < first.d) {
								minIndex = m;
								first = other;
							}
						}
						// m always starts at n + 1, so any match gives minIndex >= 1; -1 means
						// child n is already the smallest of the rest.
						if (minIndex > 0) {
							a_3.removeElementAt(minIndex);
							a_3.insertElementAt(first, n);
						}
					}
					// Flag 2 scrolls vertically: the content height gets 15 px of slack and one
					// scroll step is a twelfth of the screen height. Flag 4 scrolls horizontally
					// in steps of a tenth of the screen width. With neither flag, every child
					// counts as visible.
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
					if (a_4[5] >= 0) {
						for (int n = a_4[5]; n <= a_4[6]; n++) {
							if (a_6(n).a_2()) {
								a_7(n);
								break;
							}
						}
					}
					if (a == 11) {
						// Anchor bits follow the Graphics constants (8 RIGHT, 1 HCENTER, 32
						// BOTTOM, 2 VCENTER). The anchor is cleared after use so that a second
						// layout pass does not shift the element again.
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
				}
				case 5: {
					boolean measured = false;
					if (a_2 == 0) {
						measured = true;
						for (int n = 0; n < a_3.size(); n++) {
							int textWidth = DravoDex.a_9[a_4[2]].a((String) a_3.elementAt(n));
							if (textWidth > a_2) {
								a_2 = textWidth;
							}
						}
					}
					if ((e & 3) != 0) {
						if (b == 0) {
							b = (DravoDex.a(DravoDex.a_9[a_4[2]]) + 2) * a_3.size();
						}
						if (measured) {
							a_2 += 15;
							return;
						}
						break;
					}
					// A drop-down is one text row high plus 6 px. Its width adds a square button
					// as wide as it is tall, plus 5 px.
					if ((e & 4) != 0) {
						if (b == 0) {
							b = DravoDex.a(DravoDex.a_9[a_4[2]]) + 2 + 4;
						}
						if (measured) {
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
					// светлый и тёмный оттенки цвета ползунка
					int blue = a_4[0] & 0xff;
					int green = a_4[0] >> 8 & 0xff;
					int red = a_4[0] >> 16 & 0xff;
					// The highlight is each channel times 1.6, capped at 255, and the shadow is
					// half the highlight. For example, a channel of 100 gives 160 and 80; a
					// channel of 200 gives 255 and 127.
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
					// градиент фона полосы
					int backBlue = a_4[1] & 0xff;
					int backGreen = a_4[1] >> 8 & 0xff;
					int backRed = a_4[1] >> 16 & 0xff;
					// The four background bands start at the base colour and brighten by 1.6 per
					// band, each capped at 255. For example, a channel of 50 gives 50, 80, 128,
					// 204.
					for (int step = 0; step < 4; step++) {
						if (step > 0) {
							backBlue = 16 * backBlue / 10;
							backGreen = 16 * backGreen / 10;
							backRed = 16 * backRed / 10;
						}
						if (backBlue > 255) {
							backBlue = 255;
						}
						if (backGreen > 255) {
							backGreen = 255;
						}
						if (backRed > 255) {
							backRed = 255;
						}
						a_4[4 + step] = backBlue + (backGreen << 8) + (backRed << 16);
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
							// Thumb length equals the track length minus its 2 px border, scaled
							// by visible size over content size. For example, a 100 px track over
							// a 100 px view of 400 px content gives 98 * 100 / 400 = 24.
							a_4[8] = ((e & 1) != 0 ? b - 2 : a_2 - 2) * target.b / (rows * rowHeight);
							return;
						}
						break;
					}
					// a_4[8] stays positive only when the content exceeds the visible size. The
					// draw code depends on this to keep its divisor (content minus visible) above
					// zero.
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
					a_4[8] = b / rowHeight;
					d();
					break;
				}
				case 9:
					a_2 = DravoDex.a_9[a_4[2]].a((String) a_3.elementAt(0));
					b = DravoDex.a(DravoDex.a_9[a_4[2]]);
					// Flags 1, 2 and 4 place the label at the left, right or centre of the bottom
					// edge; keys 21, 22 and 23 fire it under the same flags.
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
					boolean hasCheck = false;
					boolean hasSubmenu = false;
					for (int n = 0; n < a_3.size(); n++) {
						int textWidth = DravoDex.a_9[a_4[3]].a((String) a_3.elementAt(n));
						if (textWidth > a_2) {
							a_2 = textWidth;
						}
						if (!((String) a_3.elementAt(n)).equals("-")) {
							b += DravoDex.a(DravoDex.a_9[a_4[3]]);
						} else {
							b += 6;
						}
						// b_2 holds two entries per item: a submenu at 2n and a Boolean check
						// state at 2n+1. Either may be null, but both must exist for every item.
						if (b_2.elementAt(n * 2) != null) {
							hasSubmenu = true;
						}
						if (b_2.elementAt(n * 2 + 1) != null) {
							hasCheck = true;
						}
					}
					// Width is the widest text plus 10 px, plus 16 px when there are check marks
					// or flag 1, otherwise plus 12 px for a submenu arrow. Separators count 6 px
					// of height, and 6 px of border is added.
					a_2 += 10;
					b += 6;
					if ((e & 1) == 0 && !hasCheck) {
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
					a_4[1] = 0;
					return;
				}
				default:
					break;
			}
		}

		// отрисовка в пределах видимой области
		public final void a(Graphics graphics, boolean focused, int areaX, int areaY, int areaWidth, int areaHeight)
		{
			// The element's bounds are intersected with the area it is drawn into; when it starts
			// before the area, the left or top edge moves in and the size shrinks by the same
			// amount.
			int clipLeft = d;
			int clipTop = c;
			int clipWidth = a_2;
			int clipHeight = b;
			if (clipLeft < areaX) {
				clipLeft += areaX - d;
				clipWidth -= areaX - d;
			}
			if (clipLeft + clipWidth > areaX + areaWidth) {
				clipWidth = areaX + areaWidth - clipLeft;
			}
			if (clipTop < areaY) {
				clipTop += areaY - c;
				clipHeight -= areaY - c;
			}
			if (clipTop + clipHeight > areaY + areaHeight) {
				clipHeight = areaY + areaHeight - clipTop;
			}
			graphics.setClip(clipLeft, clipTop, clipWidth, clipHeight);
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
						// For an indented label, the background follows the text flow: the first
						// line starts after the indent, the last line stops at a_4[9], and any
						// middle lines span the full width.
						if (a == 1 && (e & 0x80) != 0) {
							// фон текста с отступом первой строки
							int lineHeight = DravoDex.a(font);
							if (a_3.size() == 1) {
								graphics.fillRect(d + a_4[8], c, a_2 - a_4[8] - a_4[9], lineHeight);
							} else if (a_3.size() == 2) {
								graphics.fillRect(d + a_4[8], c, a_2 - a_4[8], lineHeight);
								graphics.fillRect(d, c + b - lineHeight, a_2 - a_4[9], lineHeight);
							} else {
								graphics.fillRect(d + a_4[8], c, a_2 - a_4[8], lineHeight);
								graphics.fillRect(d, c + lineHeight, a_2, b - 2 * lineHeight);
								graphics.fillRect(d, c + b - lineHeight, a_2 - a_4[9], lineHeight);
							}
						} else {
							graphics.fillRect(d, c, a_2, b);
						}
					}
					DravoDex.a_5 = font;
					// The inner text area is shifted here and restored after drawing. The two
					// blocks change d, a_2, c and b by matching amounts and must stay paired.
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
					if ((align & 8) != 0) {
						// Anchors 24, 17 and 20 are RIGHT|TOP, HCENTER|TOP and LEFT|TOP.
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
						textY = c + b - lineStep * lines;
					} else if ((align & 2) != 0) {
						textY = c + (b - lineStep * lines) / 2;
					} else {
						textY = c;
					}
					boolean indented = a == 1 && (e & 0x80) != 0;
					if ((e & 8) == 0) {
						// Constraint bit 0x10000 is TextField.PASSWORD; the field shows one '*'
						// per character of its first line.
						if (a == 4 && (a_4[8] & 0x10000) != 0) {
							// поле пароля
							String masked = "";
							int length = ((String) a_3.elementAt(0)).length();
							for (int n = 0; n < length; n++) {
								masked = new StringBuffer().append(masked).append('*').toString();
							}
							DravoDex.a_5.a(graphics, masked, textX, textY, anchor);
						} else {
							for (int n = 0; n < a_3.size(); n++) {
								DravoDex.a_5.a(graphics, (String) a_3.elementAt(n),
										indented && n == 0 ? textX + a_4[8] : textX, textY + n * lineStep, anchor);
							}
						}
					} else {
						DravoDex.a_5.a(graphics, (String) a_3.elementAt(focused ? 1 : 0), indented ? textX + a_4[8] : textX,
								textY, anchor);
					}
					if (a == 4) {
						d -= 4;
						a_2 += 3;
						c -= 2;
						b++;
						graphics.setColor(DravoDex.i);
						graphics.drawRect(d, c, a_2 - 1, b - 1);
						graphics.setColor(DravoDex.Q);
						graphics.drawLine(d + 1, c + 1, d + a_2 - 2, c + 1);
						graphics.drawLine(d + 1, c + 1, d + 1, c + b - 2);
					}
					if ((e & 2) != 0 && focused) {
						DravoDex.a(graphics, d, c, a_2, b, areaX, areaY, areaWidth, areaHeight);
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
							// With flag 2, the unfocused picture is the top-left frame and the
							// focused one is the frame in the last column and row.
							graphics.drawRegion(image, (a_4[3] - 1) * a_2, (a_4[4] - 1) * b, a_2, b, 0, d, c, 20);
						}
					} else if ((e & 8) != 0) {
						// кадр анимации
						graphics.drawRegion(image, a_4[2] % a_4[3] * a_2, a_4[2] / a_4[3] * b, a_2, b, 0, d, c, 20);
					} else {
						graphics.drawImage(image, d, c, 20);
					}
					if ((e & 4) != 0 && focused) {
						DravoDex.a(graphics, d, c, a_2, b, areaX, areaY, areaWidth, areaHeight);
						return;
					}
					break;
				}
				case 3:
				case 11: {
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
					// Children are positioned in content coordinates. Translating by the position
					// minus the scroll offset, and passing the scroll window as the area, lets
					// them clip themselves; the translation is undone right after.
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
						// объёмная рамка с тенью
						graphics.setColor(14540253);
						// The popup frame and shadow extend 1 px above and left of the bounds and
						// 2 px below and right, so the clip is widened to d-1, c-1, w+3, h+3.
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
				}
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
					// There must be at least one option; the row height is the total height
					// divided evenly among them.
					int rowHeight = b / a_3.size();
					if ((e & 1) != 0) {
						// радиокнопки
						int radius = DravoDex.a(font) / 2 - 1;
						for (int n = 0; n < a_3.size(); n++) {
							graphics.setColor(DravoDex.i);
							graphics.drawArc(d + radius - radius, c + radius + rowHeight * n - radius, radius * 2, radius * 2, 0, 360);
							DravoDex.a_5.a(graphics, a_4[0]);
							DravoDex.a_5.a(graphics, (String) a_3.elementAt(n), d + 2 * radius + 4, c + rowHeight * n);
						}
						graphics.setColor(markColor);
						graphics.fillArc(d + radius - 3, c + radius + rowHeight * a_4[7] - 3, 6, 6, 0, 360);
						if (focused) {
							DravoDex.a(graphics, d, c + rowHeight * a_4[8], 2 * radius, 2 * radius, areaX, areaY, areaWidth, areaHeight);
						}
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
					if ((e & 2) != 0) {
						// флажки
						int boxSize = DravoDex.a(font) - 2;
						// The mark is about two thirds of the box, made one pixel smaller when
						// needed so the gap on each side is equal. For example, a 14 px font gives
						// a 12 px box and a 7 px mark inset 3 px, leaving 2 px clear on each side.
						int markSize = boxSize * 2 / 3;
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
								graphics.fillRect(d + (boxSize - markSize) / 2 + 1, 1 + c + rowHeight * n + (boxSize - markSize) / 2,
										markSize, markSize);
							}
						}
						if (focused) {
							DravoDex.a(graphics, d, c + rowHeight * a_4[8], boxSize + 1, boxSize + 1, areaX, areaY, areaWidth, areaHeight);
						}
						if (a_4[8] >= 0) {
							if (c + rowHeight * a_4[8] >= areaY && c + boxSize + rowHeight * a_4[8] + rowHeight <= areaY + areaHeight) {
								a_4[9] = 0;
								return;
							}
							a_4[9] = 1;
							return;
						}
						break;
					}
					if ((e & 4) != 0) {
						// выпадающий список
						graphics.setColor(DravoDex.Q);
						graphics.drawLine(d + 1, c + 1, d + a_2 - b - 1, c + 1);
						graphics.drawLine(d + 1, c + 1, d + 1, c + b - 2);
						graphics.setColor(DravoDex.i);
						graphics.drawRect(d, c, a_2 - 1, b - 1);
						graphics.drawLine(d + a_2 - b, c, d + a_2 - b, c + b);
						int buttonX = d + a_2 - b + 1;
						DravoDex.b(graphics, buttonX, c + 1, b - 2, b - 2);
						// The arrow is a triangle of shrinking lines centred on the button. For
						// example, a 20 px high box gives an arrow 6 rows tall and 11 px wide at
						// the top.
						int arrowSize = (b - 4) / 3 + 1;
						int arrowX = buttonX + (b - 2 - (2 * arrowSize - 1)) / 2;
						graphics.setColor(0);
						for (int n = 0; n < arrowSize; n++) {
							graphics.drawLine(arrowX + n, c + arrowSize + n, arrowX + 2 * arrowSize - 1 - n, c + arrowSize + n);
						}
						if (focused) {
							DravoDex.a(graphics, d, c, a_2, b, areaX, areaY, areaWidth, areaHeight);
						}
						DravoDex.a_5.a(graphics, a_4[0]);
						graphics.setClip(d, c, arrowX - d - 5, b - 2);
						DravoDex.a_5.a(graphics, (String) a_3.elementAt(a_4[7]), d + 4, c + 2);
						return;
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
					DravoDex.a_5.a(graphics, (String) a_3.elementAt(0), d + a_2 / 2 + 2, c + b / 2 + 1, 3);
					if ((e & 1) != 0 && focused) {
						DravoDex.a(graphics, d, c, a_2, b, areaX, areaY, areaWidth, areaHeight);
						return;
					}
					break;
				}
				case 7: {
					DravoDex$1 target = (DravoDex$1) a_3.elementAt(0);
					// No thumb is drawn while c() found nothing to scroll. With flag 8 the bar is
					// instead filled with the target's own background so it blends in.
					if (a_4[8] <= 0) {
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
						// вертикальная полоса
						int thumbY;
						if (target.a != 3 && target.a != 11) {
							int rows = target.a_3.size() > target.b_2.size() ? target.a_3.size() : target.b_2.size();
							// Thumb offset equals the scroll position scaled into the free track
							// length. The +1 skips the border, and the clamp keeps the thumb from
							// running past the far end after integer rounding.
							thumbY = c + target.a_4[10] * target.a_4[5] * (b - 2 - a_4[8]) / (rows * target.a_4[10] - target.b);
							thumbY++;
							if (thumbY + a_4[8] > c + b - 2) {
								thumbY -= thumbY + a_4[8] - (c + b - 2);
							}
						} else {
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
					// горизонтальная полоса
					int thumbX;
					if (target.a != 3 && target.a != 11) {
						int rows = target.a_3.size() > target.b_2.size() ? target.a_3.size() : target.b_2.size();
						thumbX = d + target.a_4[10] * target.a_4[5] * (a_2 - 2 - a_4[8]) / (rows * target.a_4[10] - target.b);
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
					graphics.setColor(a_4[1]);
					graphics.fillRect(d, c, a_2, b);
					int count = a_3.size() > b_2.size() ? a_3.size() : b_2.size();
					int textX = d + 2;
					if ((e & 4) != 0) {
						textX += a_4[11] + 4;
					}
					// Losing focus sets a_4[14] to -1, so that regaining focus reruns d() and the
					// marquee starts again from offset 0.
					if (!focused) {
						a_4[14] = -1;
					} else if (a_4[14] < 0) {
						d();
					}
					// Row height is the font height + 1 or the tallest icon + 2, whichever is
					// larger. This matches c() so row counts agree.
					int rowHeight = DravoDex.a(DravoDex.a_9[a_4[6]]) + 1;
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
					// Rows are drawn from the first visible row a_4[9]; drawing stops once a row
					// would overhang the bottom by more than 2 px, and a_4[8] then holds how many
					// rows fit.
					for (int row = a_4[9]; row < count; row++) {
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
							// a_4[13] becomes 1 when the selected row is not fully inside the
							// area; the key handler reads it.
							a_4[13] = rowY >= areaY && rowY + rowHeight <= areaY + areaHeight ? 0 : 1;
						}
						if (row >= 0) {
							DravoDex.a_5 = font;
							String text = (String) a_3.elementAt(row);
							if (text != null) {
								DravoDex.a_5.a(graphics, textColor);
								if (row == a_4[5] && a_4[14] > 0) {
									// бегущая строка выбранного пункта
									if (iconLeft) {
										graphics.setClip(textX, rowY, a_2 + d - textX, b);
									} else if (iconRight) {
										graphics.setClip(textX, rowY, a_2 - a_4[11], b);
									}
									DravoDex.a_5.a(graphics, text, textX - a_4[15], rowY);
									// The clip is restored to the element's intersected rectangle,
									// which was narrowed here for the marquee.
									graphics.setClip(clipLeft, clipTop, clipWidth, clipHeight);
								} else {
									DravoDex.a_5.a(graphics, text, textX, rowY);
								}
							}
							Image image = (Image) b_2.elementAt(row);
							if (image != null) {
								if (iconLeft) {
									graphics.drawImage(image, d + 2, rowY, 20);
								} else if (iconRight) {
									graphics.drawImage(image, d + a_2 - 2, rowY, 24);
								}
							}
						}
					}
					if (focused) {
						DravoDex.a(graphics, d, c, a_2, b, areaX, areaY, areaWidth, areaHeight);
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
						if ((e & 8) != 0) {
							// Soft-key labels undo the current translation and draw in screen
							// coordinates; flag 8 fills a strip across the full screen width.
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
								// стрелка подменю
								graphics.setColor(a_4[0]);
								int arrowX = d + a_2 - 5;
								int arrowY = textY + (DravoDex.a(font) + 1) / 2;
								for (int k = 0; k < DravoDex.a(font) / 2 - 2; k++) {
									graphics.drawLine(arrowX - k, arrowY - k, arrowX - k, arrowY + k);
								}
							} else if (b_2.elementAt(2 * n + 1) != null) {
								// флажок
								graphics.setColor(a_4[0]);
								int boxSize = DravoDex.a(font) - 4;
								graphics.drawRect(d + a_2 - boxSize - 5, textY + 1, boxSize, boxSize);
								if (((Boolean) b_2.elementAt(2 * n + 1)).booleanValue()) {
									graphics.fillRect(d + a_2 - boxSize - 5 + 3, textY + 1 + 3, boxSize - 5, boxSize - 5);
								}
							} else if ((e & 1) != 0) {
								// галочка выбранного пункта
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
							// разделитель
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

		// время до следующего шага анимации, -1 если анимации нет
		public final int a_4()
		{
			switch (a) {
				case 2:
					if ((e & 8) != 0) {
						// Stamps are stored split across two ints as now / 2147483647 and now %
						// 2147483647 and rebuilt as hi * 2147483647L + lo, so no int overflows.
						// For example, 5000000000 is stored as 2 and 705032706. A rebuilt value of
						// 0 means the clock has not started, so the first call only records the
						// time.
						long start = a_4[5] * 2147483647L + a_4[6];
						if (start == 0L) {
							long now = DravoDex.b();
							a_4[5] = (int) (now / 2147483647L);
							a_4[6] = (int) (now % 2147483647L);
							return a_4[1];
						}
						long elapsed = DravoDex.a_2(start);
						// A negative frame delay in a_4[1] never advances the frame. DravoDex.e is
						// set only when a frame actually changes, so the screen repaints only
						// then.
						if (elapsed >= a_4[1] && a_4[1] >= 0) {
							a_4[2]++;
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
					// A container reports the shortest wait among its visible children, or -1 when
					// none of them animate.
					int minDelay = -1;
					for (int n = a_4[5]; n <= a_4[6] && n >= 0; n++) {
						int delay = a_6(n).a_4();
						if (delay >= 0 && (minDelay < 0 || delay < minDelay)) {
							minDelay = delay;
						}
					}
					return minDelay;
				}
				case 8:
					// The marquee runs only while a_4[14] > 0, which d() sets when the selected
					// text is too wide. The same split-timestamp scheme is used here in a_4[16]
					// and a_4[17].
					if (a_4[14] > 0) {
						long start = a_4[16] * 2147483647L + a_4[17];
						if (start == 0L) {
							long now = DravoDex.b();
							a_4[16] = (int) (now / 2147483647L);
							a_4[17] = (int) (now % 2147483647L);
							return 200;
						}
						long elapsed = DravoDex.a_2(start);
						if (elapsed >= 200L) {
							a_4[15] += 5;
							// The offset grows 5 px every 200 ms and wraps to -10, so the text
							// restarts 10 px to the right. For example, text 300 px wide with 16
							// px icons gives a_4[14] = 280; on a 120 px list it wraps once the
							// offset reaches 220.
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

		// обработка клавиши (1 - вверх, 2 - влево, 5 - вправо, 6 - вниз, 8 - выбор)
		public final boolean a(int key, long time, DravoDex$1 parent, boolean flag)
		{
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
					// The focused child is offered the key first; the container acts only when the
					// child does not consume it.
					if (a_4[2] >= 0 && a_6(a_4[2]).a(key, time, this, true)) {
						return true;
					}
					switch (key) {
						case 1:
							if (b(true)) {
								DravoDex.a_2.repaint();
								DravoDex.a_2.serviceRepaints();
								return true;
							}
							// When focus cannot move up, the view scrolls by one step, clamped at
							// 0, and code 256 is sent. Scrolling down is clamped so the view never
							// passes the content height and sends code 512.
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
					if (key == 8) {
						DravoDex.b_3 = this;
						DravoDex.K = parent;
						String text = "";
						for (int n = 0; n < a_3.size(); n++) {
							text = new StringBuffer().append(text).append((String) a_3.elementAt(n)).toString();
							if (n != a_3.size() - 1) {
								text = new StringBuffer().append(text).append('\n').toString();
							}
						}
						int inputType = a_4[8];
						String title = (String) b_2.elementAt(0);
						DravoDex.b_3 = this;
						DravoDex.K = parent;
						DravoDex.this.a(parent, this, 32, DravoDex.b());
						// Input types 10, 11 and 12 are not TextField constraints. They select a
						// DateField in DATE, TIME or DATE_TIME mode; every other value is passed
						// to the TextBox as constraints.
						if (inputType != 10 && inputType != 11 && inputType != 12) {
							DravoDex.a_11 = new TextBox(title, text, a_4[9], inputType);
							DravoDex.a_11.addCommand(DravoDex.a_12);
							DravoDex.a_11.addCommand(DravoDex.b_4);
							DravoDex.a_11.setCommandListener(DravoDex.a_2);
							DravoDex.a_3.setCurrent(DravoDex.a_11);
							break;
						}
						// ввод даты и/или времени
						DravoDex.a_13 = new Form(title);
						if (inputType == 10) {
							inputType = 1;
						} else if (inputType == 11) {
							inputType = 2;
						} else if (inputType == 12) {
							inputType = 3;
						}
						DateField field = new DateField(title, inputType);
						String value = a_3.size() > 0 ? (String) a_3.elementAt(0) : "";
						Date date = new Date();
						if (value != null && value != "") {
							if (inputType == 1) {
								long parsed = DravoDex.a(value);
								if (parsed != 0L) {
									date.setTime(parsed);
								}
								field.setDate(date);
							} else if (inputType == 2) {
								long parsed = DravoDex.b(value);
								if (parsed != 0L) {
									date.setTime(parsed);
								}
								field.setDate(date);
							} else {
								int space;
								// A date-time value is a date and a time separated by the first
								// space. If either part parses to 0, the field gets 0 instead of a
								// partial value.
								if (inputType == 3 && (space = value.indexOf(' ')) >= 0) {
									long dateTime;
									try {
										String datePart = value.substring(0, space).trim();
										String timePart = value.substring(space).trim();
										long dateValue = DravoDex.a(datePart);
										long timeValue = DravoDex.b(timePart);
										if (dateValue != 0L && timeValue != 0L) {
											dateTime = dateValue + timeValue;
										} else {
											dateTime = 0L;
										}
									} catch (Exception ex) {
										dateTime = 0L;
									}
									date.setTime(dateTime);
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
						if (key == 1) {
							if (a_4[8] == 0) {
								return false;
							}
							a_4[8]--;
							// The repaint must finish before a_4[9] is tested, because painting is
							// what records whether the cursor row is fully inside the visible
							// area. If it is not, the move is undone and false lets the container
							// scroll instead.
							DravoDex.this.a(parent, this, 128, DravoDex.b());
							DravoDex.a_2.repaint();
							DravoDex.a_2.serviceRepaints();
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
						if (key == 2) {
							a_4[8] = 0;
							break;
						}
						if (key == 5) {
							a_4[8] = a_3.size() - 1;
						}
						break;
					}
					// Selecting a drop-down opens a full-screen implicit List; its OK result is
					// stored in a_4[7] by the command handler.
					if ((e & 4) != 0 && key == 8) {
						DravoDex.this.a(parent, this, 32, DravoDex.b());
						DravoDex.a_14 = new List("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435", 3);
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
				case 8: {
					int last = (a_3.size() > b_2.size() ? a_3.size() : b_2.size()) - 1;
					if (key == 8) {
						DravoDex.this.a(parent, this, 4, time);
						break;
					}
					if (key == 1) {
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
						// As with the choice element, painting sets a_4[13] for the selected row.
						// When that row ends up partly outside the area, the selection step is
						// reverted and the key is left to the parent.
						DravoDex.this.a(parent, this, 128, DravoDex.b());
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
					if (key == 6) {
						if (a_4[5] >= last) {
							if ((e & 0x40) == 0) {
								return false;
							}
							DravoDex.this.a(this, 0);
						} else {
							a_4[5]++;
						}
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
				case 9:
					if (key == 21 && (e & 1) != 0 || key == 22 && (e & 2) != 0 || key == 23 && (e & 4) != 0) {
						DravoDex.this.a(parent, this, 4, time);
						return true;
					}
					break;
				case 10:
					if (key == 1) {
						// Up and down wrap around the ends, and "-" entries are separators that
						// are skipped by repeating the same key.
						if (a_4[2] == 0) {
							a_4[2] = a_3.size() - 1;
						} else {
							a_4[2]--;
						}
						// разделитель пропускается
						if (a(a_4[2]).equals("-")) {
							return a(key, time, parent, flag);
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
							return a(key, time, parent, flag);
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
						// открытие подменю рядом с пунктом
						DravoDex$1 submenu = (DravoDex$1) b_2.elementAt(2 * a_4[2]);
						if (submenu != null) {
							submenu.c();
							// The submenu opens 2 px right of the menu or, when that would leave
							// the screen, flush with the right edge minus 2 px. It is centred on
							// the item row and kept on screen. For example, a menu at y 40 and 120
							// px high with 6 items, opening item 3 with a 50 px submenu, places it
							// at 75.
							if (d + a_2 + 2 + submenu.a_2 < DravoDex.b_9()) {
								submenu.d = d + a_2 + 2;
							} else {
								submenu.d = DravoDex.b_9() - 2 - submenu.a_2;
							}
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
						// Selecting an item with a submenu acts like the right key, a check item
						// flips its Boolean, and flag 1 marks the item as chosen; any other item
						// sends code 4.
						if (b_2.elementAt(a_4[2] * 2) != null) {
							return a(5, time, parent, flag);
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

		// команды полноэкранных редакторов
		public final void a(Command command, Displayable displayable)
		{
			switch (a) {
				case 4:
					if (displayable.equals(DravoDex.a_11)) {
						// Any command except the cancel command b_4 stores the edited text,
						// re-wraps it and reports the change with code 64. Either way, the display
						// returns to the main canvas.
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
							if (field.getInputMode() == 1) {
								a_3.addElement(DravoDex.b(time));
							} else if (field.getInputMode() == 2) {
								a_3.addElement(DravoDex.a_3(time));
							} else {
								// Date-time results are written as the date text, a space, then
								// the time text, which is the same layout the key handler splits
								// on.
								Calendar calendar = Calendar.getInstance();
								calendar.setTime(new Date(time));
								long dayTime = time - DravoDex.a(new StringBuffer().append("").append(calendar.get(Calendar.DAY_OF_MONTH))
										.append(".").append(calendar.get(Calendar.MONTH)).append(".").append(calendar.get(Calendar.YEAR))
										.toString());
								a_3.addElement(new StringBuffer().append(DravoDex.b(time - dayTime)).append(" ")
										.append(DravoDex.a_3(dayTime)).toString());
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

		// надпись
		public final void a(int x, int y, int width, int height, String text, int flags)
		{
			a = 1;
			a_4 = new int[10];
			e = flags;
			a_3 = new Vector();
			a_3.addElement(text);
			d = x;
			c = y;
			a_2 = width;
			b = height;
			// -1 in a colour slot means no background fill.
			a_4[1] = -1;
			a_4[4] = -1;
		}

		// перенос текста по ширине элемента
		public final void a_5()
		{
			// Flag 0x40 keeps the lines exactly as given. An input field wraps 7 px narrower to
			// match its inner text area, and that width is restored after wrapping.
			if ((e & 0x40) != 0) {
				return;
			}
			if (a == 4) {
				a_2 -= 7;
			}
			Vector lines = new Vector();
			String breakMark = "| ";
			String breakChar = "|";
			DravoDex$2 font = DravoDex.a_9[a_4[2]];
			boolean indented = a == 1 && (e & 0x80) != 0;
			for (int n = 0; n < a_3.size(); n++) {
				String text = (String) a_3.elementAt(n);
				if ((e & 4) != 0) {
					text = DravoDex.a(text, '|');
				}
				if (indented && n == 0) {
					DravoDex.a(text, lines, a_2, a_2 - a_4[8], breakMark, font);
				} else {
					DravoDex.a(text, lines, a_2, 0, breakMark, font);
				}
			}
			if (a == 4) {
				a_2 += 7;
			}
			a_3 = lines;
			for (int n = 0; n < a_3.size(); n++) {
				a_3.setElementAt(DravoDex.a((String) a_3.elementAt(n), breakChar), n);
			}
			// a_4[9] records the free space to the right of the last line, never negative. When
			// there is only one line, the first-line indent a_4[8] is subtracted as well. The
			// background fill uses it so that an indented label paints only behind its text.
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

		// картинка
		public final void a(int x, int y, int width, int height, Image image, int flags)
		{
			a = 2;
			a_4 = new int[7];
			e = flags;
			b_2 = new Vector();
			b_2.addElement(image);
			d = x;
			c = y;
			a_2 = width;
			b = height;
			// Frame columns and rows come from the image size divided by the frame size, so width
			// and height must be non-zero. For example, a 96x32 strip of 32x32 frames gives 3
			// columns, 1 row and frames 0..2.
			a_4[3] = image.getWidth() / a_2;
			a_4[4] = image.getHeight() / b;
		}

		public final void d(int delay)
		{
			switch (a) {
				case 2:
					a_4[1] = delay;
					break;
				default:
					break;
			}
		}

		public final void c(int frame)
		{
			switch (a) {
				case 2:
					a_4[2] = frame;
					break;
				default:
					break;
			}
		}

		// контейнер
		public final void c(int x, int y, int width, int height, int flags)
		{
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

		public final void a(DravoDex$1 child)
		{
			a_3.addElement(child);
		}

		// фокус на следующий элемент
		public final boolean c_2()
		{
			if (a_4[5] < 0) {
				return false;
			}
			int n = a_4[2];
			do {
				n++;
			} while (n <= a_4[6] && !a_6(n).a_2());
			if (n <= a_4[6] && a_6(n).a_2()) {
				a_7(n);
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

		// фокус на предыдущий элемент
		public final boolean b()
		{
			if (a_4[5] < 0) {
				return false;
			}
			int n = a_4[2];
			do {
				n--;
			} while (n >= a_4[5] && !a_6(n).a_2());
			if (n >= a_4[5] && a_6(n).a_2()) {
				a_7(n);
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

		// фокус на ближайший элемент ниже
		public final boolean a(boolean moveFocus)
		{
			if (a_4[5] < 0) {
				return false;
			}
			int current = a_4[2];
			if (current < 0) {
				for (int n = a_4[5]; n <= a_4[6]; n++) {
					if (a_6(n).a_2() && b_2(n)) {
						a_7(n);
						return true;
					}
				}
				return false;
			}
			int previous = a_4[2];
			// First pass: find the smallest vertical gap to a focusable child that starts below
			// the focused one and shows more than half its height (or half the viewport, if
			// smaller) in view. Gaps larger than the viewport plus the focused height are refused.
			int minDistance = a_4[9];
			DravoDex$1 focused = a_6(current);
			for (int n = current + 1; n <= a_4[6]; n++) {
				DravoDex$1 other = a_6(n);
				int distance = other.c - focused.c;
				int minVisible = other.b < b / 2 ? other.b / 2 : b / 2;
				if (other.a_2() && distance < minDistance && other.c >= focused.c + focused.b && a_4[4] + b - other.c > minVisible) {
					minDistance = distance;
				}
			}
			if (minDistance > b + focused.b) {
				return false;
			}
			// Second pass: among children at exactly that gap, the one whose horizontal centre is
			// closest to the focused centre wins.
			int minOffset = a_4[8];
			for (int n = current + 1; n <= a_4[6]; n++) {
				DravoDex$1 other = a_6(n);
				int offset = Math.abs(other.d + other.a_2 / 2 - (focused.d + focused.a_2 / 2));
				int minVisible = other.b < b / 2 ? other.b / 2 : b / 2;
				if (other.a_2() && other.c - focused.c == minDistance && offset < minOffset && a_4[4] + b - other.c > minVisible) {
					minOffset = offset;
					if (moveFocus) {
						a_7(n);
					}
				}
			}
			return a_4[2] != previous;
		}

		// фокус на ближайший элемент выше
		public final boolean b(boolean moveFocus)
		{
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
			int previous = a_4[2];
			// Upward search mirrors the downward one; its starting limit is the content height
			// plus 5.
			int minDistance = a_4[9] + 5;
			DravoDex$1 focused = a_6(current);
			for (int n = current - 1; n >= a_4[5]; n--) {
				DravoDex$1 other = a_6(n);
				int distance = focused.c - other.c;
				int minVisible = other.b < b / 2 ? other.b / 2 : b / 2;
				if (other.a_2() && distance < minDistance && focused.c >= other.c + other.b && a_4[4] - minVisible < other.c) {
					minDistance = distance;
				}
			}
			if (minDistance > b + focused.b) {
				return false;
			}
			int minOffset = a_4[8];
			for (int n = current - 1; n >= a_4[5]; n--) {
				DravoDex$1 other = a_6(n);
				int offset = Math.abs(other.d + other.a_2 / 2 - (focused.d + focused.a_2 / 2));
				int minVisible = other.b < b / 2 ? other.b / 2 : b / 2;
				if (other.a_2() && focused.c - other.c == minDistance && offset < minOffset && a_4[4] - minVisible < other.c) {
					minOffset = offset;
					if (moveFocus) {
						a_7(n);
					}
				}
			}
			return a_4[2] != previous;
		}

		// виден ли дочерний элемент в прокручиваемой области
		public final boolean b_2(int index)
		{
			DravoDex$1 child = a_6(index);
			return child.d + child.a_2 > a_4[3] && child.d < a_4[3] + a_2 && child.c + child.b > a_4[4] && child.c < a_4[4] + b;
		}

		// диапазон видимых дочерних элементов
		public final void b_3()
		{
			a_4[5] = -1;
			a_4[6] = -1;
			if (a_3.size() == 0) {
				a_4[2] = -1;
				return;
			}
			// Focus is dropped when the focused child has scrolled fully out of view. The range
			// spans the first to last intersecting index, so hidden children between them are
			// included.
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

		public final DravoDex$1 a_6(int index)
		{
			return (DravoDex$1) a_3.elementAt(index);
		}

		// перевод фокуса с уведомлением о потере и получении
		public final void a_7(int index)
		{
			// Re-focusing the same index sends nothing. Otherwise the old child gets code 2 before
			// the new one gets code 1.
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

		// поле ввода
		public final void a(int x, int y, int width, int height, String text, int flags, int constraints, int maxSize, String title)
		{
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

		// полоса прокрутки
		public final void a(int x, int y, int width, int height, int flags)
		{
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

		public final void b(DravoDex$1 target)
		{
			a_3.removeAllElements();
			a_3.addElement(target);
		}

		// подпись софт-клавиши
		public final void a(String text, int flags)
		{
			a = 9;
			a_4 = new int[3];
			e = flags;
			a_3 = new Vector();
			a_3.addElement(text);
			b_2 = new Vector();
			b_2.addElement(null);
			a_4[1] = -1;
		}

		// меню
		public final void a(int x, int y, int flags, int anchor)
		{
			a = 10;
			a_4 = new int[8];
			a_4[1] = anchor;
			d = x;
			c = y;
			e = flags;
			a_3 = new Vector();
			b_2 = new Vector();
		}

		// список
		public final void b(int x, int y, int width, int height, int flags)
		{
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

		// длина прокрутки бегущей строки выбранного пункта
		public final void d()
		{
			a_4[15] = 0;
			if (a_4[5] < a_3.size() && a_4[5] >= 0) {
				String text = (String) a_3.elementAt(a_4[5]);
				// The marquee length is the text width minus the icon column and 4 px, and it is 0
				// when the text fits. For example, 300 px of text with 16 px icons in a 120 px
				// list gives 280.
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
