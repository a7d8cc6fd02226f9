package dravodex;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class DravoDex extends MIDlet {
	public static DravoDex a;
	public static boolean g = false;
	public static boolean b = false;
	public static DravoDex$2 a_5;
	public static boolean d = false;
	public static int[] n;
	public static int f = 2381247;
	public static int i = 5395029;
	public static boolean e = false;
	public static Command b_4;
	public static String[] b_5;
	public static String[] c_3;
	public static int[] g_2;
	public static int[][] a_15;
	public static int[][] c_4;
	public static int[][] b_6;
	public static int[][] d_2;
	public static int[][] i_3;
	public static int[] o;
	public static int[] u;
	public static int[][] h;
	public static int[][] e_2;
	public static int[] d_3;
	public static int[] m;
	public static int[] p_2;
	public static Image b_7;
	public static Image c_5;
	public static DravoDex$2 c_6;
	public static DravoDex$2 b_8;
	public static DravoDex$1 r;
	public static DravoDex$1 q;
	public static DravoDex$1 H;
	public static DravoDex$1 p_3;
	public static int b_9;
	public static int[][] f_4;
	public static int t_2;
	public static int L_2;
	public static int K_2;
	public static int h_3;
	public static int e_5;
	public static int T;
	public static int F_2;
	public static int z_2;
	public static int v_2;
	public static int O_2;
	public static int P_2;
	public static int r_2;
	public static int k_3;
	public static int s_2;
	/**
	 * s_3[k]/r_3[k] is the scale for zoom level k_3: 1/1, 3/4, 2/3, 1/2, 1/3, 1/4. These match the
	 * p_3 menu labels in order. a_19 is the station diameter for each level.
	 */
	public static int[] s_3 = {1, 3, 2, 1, 1, 1};
	public static int[] r_3 = {1, 4, 3, 2, 3, 4};
	public static int[] a_19 = {12, 8, 7, 6, 5, 4};
	public static int J_2 = 1;
	public static int B_2 = 0;
	public static int R = 0;
	public static int c_8;
	// карта должна быть перерисована целиком
	public static boolean a_20 = true;
	public static boolean f_5;
	public static String a_21;
	public static int q_2;
	public static int A_2;
	public static int[] t_3;
	public static int[] h_4;
	// контур маршрута: записи 0 (отрезок) и 1 (дуга кольца)
	public static int[] e_6;
	public static int[] q_3 = new int[8];
	public static int H_2;

	public final void q() {
		t_2 = 0;
		L_2 = 0;
		for (int line = 0; line < d_2.length; line++) {
			for (int st = 0; st < d_2[line].length; st++) {
				if (t_2 < d_2[line][st])
					t_2 = d_2[line][st];
				if (L_2 < i_3[line][st])
					L_2 = i_3[line][st];
			}
		}
		// t_2 and L_2 are the map extents: the largest station coordinates plus a 10-unit margin.
		// Panning in f() is clamped against them.
		t_2 += 10;
		L_2 += 10;

		s_2 = a(b_8) + 1;
		K_2 = b_9();
		h_3 = a_26() - s_2;
		e_5 = 0;
		T = 0;
		F_2 = 1;
		z_2 = 1;
		v_2 = 0;
		O_2 = 0;
		k_3 = 0;
		P_2 = 10;
		r_2 = 10;
		t_3 = new int[b_5.length];
		int k;
		// Holds at most 10 co-located stations with distinct line colours for one station.
		int transfers[] = new int[10];

		for (int st = 0; st < b_5.length; st++) {
			k = 0;
			for (int stC = 0; stC < b_5.length; stC++)
				if (st != stC) {
					int line1 = d(st);
					int line2 = d(stC);
					int s1 = st - a_15[line1][0];
					int s2 = stC - a_15[line2][0];
					if (d_2[line1][s1] == d_2[line2][s2]
							&& i_3[line1][s1] == i_3[line2][s2]
							&& !c_3[line1].equals(c_3[line2])) {
						boolean same = false;

						// Only one station per line colour is kept.
						for (int j = 0; j < k; j++)
							if (u[d(transfers[j])] == u[line2]) {
								same = true;
								break;
							}
						if (!same)
							transfers[k++] = stC;
					}
				}

			if (k == 0)
				t_3[st] = -1;
			else {
				// Links the station to the next higher-numbered co-located station, or else to the
				// first one found. All stations at one point therefore form a cycle that the
				// station drawing walks.
				t_3[st] = transfers[0];
				for (int j = 0; j < k; j++)
					if (transfers[j] > st) {
						t_3[st] = transfers[j];
						break;
					}
			}
		}

		int[] labelStations = new int[b_5.length];
		k = 0;
		for (int idx = 0; idx < m.length; idx++) {
			boolean p = true, s = true;
			for (int j = 0; j < k; j++) {
				if (m[idx] == labelStations[j])
					p = false;
				if (p_2[idx] == labelStations[j])
					s = false;
			}
			if (p)
				labelStations[k++] = m[idx];
			if (s)
				labelStations[k++] = p_2[idx];
		}
		h_4 = new int[k];
		for (int idx = 0; idx < k; idx++) {
			h_4[idx] = labelStations[idx];
		}

		p_3 = a(0, 0, 1, 36);
		a(p_3, "100%");
		a(p_3, "75%");
		a(p_3, "65%");
		a(p_3, "50%");
		a(p_3, "34%");
		a(p_3, "25%");

		H = a(0, a_26() - s_2, 0, 36);
		a(H, "Назад");
		a(H, "На главную");
		a(H, "Масштаб", p_3);

		a(H, "Справка");
		a(H, "-");
		a(H, "Отмена");

	}

	public static final void r() {
		// Drops the route contour and forces a full redraw.
		e_6 = null;
		a_20 = true;
	}

	// Построение контура маршрута
	public static final void c_4(int path) {
		int lastX, lastY;
		int ovIdx = 0;
		// Records are 5 ints for a segment (0, x1, y1, x2, y2) or 7 for an arc, in map
		// coordinates. The whole route must fit in 100 ints.
		int out[] = new int[100];

		int k = 0;
		int line = d(f_4[path][k]);
		int st = f_4[path][k] - a_15[line][0];
		int count = f_4[path].length;
		lastX = -1;
		lastY = -1;
		while (k < count - 1) {
			int oldLine = line;
			int oldSegId = -1;
			while (line == oldLine && k < count) {
				if (g_2[line] == 1) {
					int px = d_2[line][st];
					int py = i_3[line][st];
					int segId = -1;
					for (int s = 0; s < h[line].length - 1; s++) {
						int x1 = h[line][s];
						int y1 = e_2[line][s];
						int x2 = h[line][s + 1];
						int y2 = e_2[line][s + 1];
						// квадрат расстояния от станции до прямой сегмента
						int dist = ((y2 - y1) * px - py * (x2 - x1) + y1 * x2
								- y2 * x1)
								* ((y2 - y1) * px - py * (x2 - x1) + y1 * x2
										- y2 * x1)
								/ ((y2 - y1) * (y2 - y1) + (x2 - x1) * (x2 - x1));
						if (dist < 5) {
							int minX, minY, maxX, maxY;
							if (x1 < x2) {
								minX = x1;
								maxX = x2;
							} else {
								minX = x2;
								maxX = x1;
							}
							if (y1 < y2) {
								minY = y1;
								maxY = y2;
							} else {
								minY = y2;
								maxY = y1;
							}
							// The line test ignores the segment ends, so the station must also lie
							// inside the segment's bounding box, widened by 1 unit.
							if (px >= minX - 1 && px <= maxX + 1
									&& py >= minY - 1 && py <= maxY + 1) {
								segId = s;
								break;
							}
						}
					}
					if (oldSegId == -1) {
						lastX = px;
						lastY = py;
						oldSegId = segId;
					}
					if (segId != oldSegId) {
						out[ovIdx++] = 0;
						out[ovIdx++] = lastX;
						out[ovIdx++] = lastY;
						int dd = 1;
						if (segId <= oldSegId)
							dd = -1;
						lastX = h[line][oldSegId + dd];
						lastY = e_2[line][oldSegId + dd];

					}

					if (segId > oldSegId) {
						out[ovIdx++] = h[line][oldSegId + 1];
						out[ovIdx++] = e_2[line][oldSegId + 1];
						lastX = h[line][oldSegId + 1];
						lastY = e_2[line][oldSegId + 1];
					} else if (segId < oldSegId) {
						out[ovIdx++] = h[line][oldSegId];
						out[ovIdx++] = e_2[line][oldSegId];
						lastX = h[line][oldSegId];
						lastY = e_2[line][oldSegId];
					}

					if (segId - oldSegId > 1) {
						for (int s = oldSegId + 1; s < segId; s++) {
							out[ovIdx++] = 0;
							out[ovIdx++] = h[line][s];
							out[ovIdx++] = e_2[line][s];
							out[ovIdx++] = h[line][s + 1];
							out[ovIdx++] = e_2[line][s + 1];
							lastX = h[line][s + 1];
							lastY = e_2[line][s + 1];
						}
					} else if (oldSegId - segId > 1) {
						for (int s = oldSegId - 1; s > segId; s--) {
							out[ovIdx++] = 0;
							out[ovIdx++] = h[line][s];
							out[ovIdx++] = e_2[line][s];
							out[ovIdx++] = h[line][s + 1];
							out[ovIdx++] = e_2[line][s + 1];
							lastX = h[line][s];
							lastY = e_2[line][s];
						}
					}

					oldSegId = segId;

					if (++k < count)
						line = d(f_4[path][k]);
					if (line != oldLine || k == count) {
						out[ovIdx++] = 0;
						out[ovIdx++] = lastX;
						out[ovIdx++] = lastY;
						out[ovIdx++] = px;
						out[ovIdx++] = py;

					}

					if (k >= count)
						break;
					st = f_4[path][k] - a_15[line][0];
				} else { // кольцевая линия: дуга по углам станций
					// Ring lines are traced as one arc. o[] holds each station's angle in degrees.
					// The second station's angle (mid) fixes the direction of travel.
					int endV = o[st];
					int startV = endV;
					int ln = line;
					int mid = startV;
					while (k < count && ln == line) {
						endV = o[st];
						k++;
						if (k >= count)
							break;
						line = d(f_4[path][k]);
						st = f_4[path][k] - a_15[line][0];
						if (mid == startV)
							mid = o[st];
					}

					int clockDir = 0;
					int delta = (mid - startV);
					// Direction 1 is taken when mid lies less than 180° ahead of start. With start
					// 350 and mid 10, delta is -340, which is ≤ -180, so direction 1 is chosen
					// across 0°.
					if (delta > 0) {
						if (delta < 180)
							clockDir = 1;
					} else {
						if (delta <= -180)
							clockDir = 1;
					}

					// при обратном направлении меняем начало и конец дуги
					if (clockDir == 0) {
						int tmp = startV;
						startV = endV;
						endV = tmp;
					}
					// Brings the sweep into 0..359. Start 350 and end 20 give -330 + 360 = 30.
					int angle = endV - startV;
					if (startV > endV)
						angle += 360;

					System.out.println("   start " + startV + "   stop = "
							+ endV + "  angle= " + angle);

					// Ring record of 7 ints: 1, the bounding box corner, its width and height in
					// map units, the start angle and the sweep.
					out[ovIdx++] = 1;
					out[ovIdx++] = h[ln][0];
					out[ovIdx++] = e_2[ln][0];
					out[ovIdx++] = h[ln][1] - h[ln][0];
					out[ovIdx++] = e_2[ln][1] - e_2[ln][0];
					out[ovIdx++] = startV;
					out[ovIdx++] = angle;

				}
			}
		}

		e_6 = new int[ovIdx];
		for (int idx = 0; idx < ovIdx; idx++)
			e_6[idx] = out[idx];
	}

	/**
	 * Map to screen: the x offset is scaled by F_2/z_2, multiplying before dividing to keep
	 * precision. At 3/4, map x 100 with v_2 20 and e_5 0 gives 60.
	 */
	public static final int a_23(int x) {
		return (x - v_2) * F_2 / z_2 + e_5;
	}

	public static final int b(int y) {
		return (y - O_2) * F_2 / z_2 + T;
	}

	// Станция; пересадочная рисуется секторами цветов всех линий узла
	public final void a(Graphics g, int line, int st) {
		int s = a_19[k_3];
		g.setColor(u[line]);
		int tl = a_15[line][st];
		if (t_3[tl] < 0) {
			g.fillArc(a_23(d_2[line][st]) - s / 2, b(i_3[line][st])
					- s / 2, s, s, 0, 360);
			return;
		}
		int xline;
		int k = tl;
		H_2 = 1;
		q_3[0] = u[line];

		// Follows the transfer cycle until it gets back to tl. q_3 holds at most 8 colours.
		while (t_3[k] != tl) {
			xline = d(t_3[k]);
			if (q_3[H_2] == u[xline])
				return;
			q_3[H_2++] = u[xline];
			k = t_3[k];
		}

		// Equal sectors per line colour, starting at 45°. With 3 colours each sector is 120°.
		int arc = 360 / H_2;
		for (int idx = 0; idx < H_2; idx++) {

			g.setColor(q_3[idx]);
			g.fillArc(a_23(d_2[line][st]) - s / 2,
					b(i_3[line][st]) - s / 2, s, s, arc * idx + 45,
					arc);
		}

	}

	/**
	 * A second line offset by one pixel gives a 2-pixel stroke.
	 */
	public final void a(Graphics g, int x1, int y1, int x2, int y2) {
		g.drawLine(a_23(x1) - 1, b(y1), a_23(x2) - 1,
				b(y2));
		g.drawLine(a_23(x1), b(y1), a_23(x2), b(y2));
	}

	public final void b(Graphics g) {
		// A full redraw happens only while a_20 is set. Otherwise the image from a() is drawn.
		if (a_20) {
			g.setColor(0xFFFFFF);
			g.setClip(e_5, T, K_2, h_3);
			g.fillRect(e_5, T, K_2, h_3);

			for (int line = 0; line < d_2.length; line++) {
				g.setColor(u[line]);
				if (g_2[line] == 1) {
					for (int s = 1; s < h[line].length; s++)
						a(g, h[line][s - 1], e_2[line][s - 1],
								h[line][s], e_2[line][s]);
				} else {
					int x = a_23(h[line][0]);
					int y = b(e_2[line][0]);
					int diam1 = (h[line][1] - h[line][0]) * F_2
							/ z_2;
					int diam2 = (e_2[line][1] - e_2[line][0]) * F_2
							/ z_2;
					// Five arcs offset by one pixel thicken the ring.
					g.drawArc(x, y, diam1 - 1, diam2 - 1, 0, 360);
					g.drawArc(x, y, diam1 + 1 - 1, diam2 + 1 - 1, 0, 360);
					g.drawArc(x + 1, y + 1, diam1 - 1, diam2 - 1, 0, 360);
					g.drawArc(x, y + 1, diam1 - 1, diam2 - 1, 0, 360);
					g.drawArc(x + 1, y, diam1 - 1, diam2 - 1, 0, 360);
				}
			}

			// Черный цвет для кольца пересадки.
			g.setColor(0);
			for (int labelId = 0; labelId < h_4.length; labelId++) {
				int id = h_4[labelId];
				int line = d(id);
				int st = id - a_15[line][0];
				int diam = a_19[k_3] + 4;
				g.drawArc(a_23(d_2[line][st]) - diam / 2, b(i_3[line][st])
						- diam / 2, diam - 1, diam - 1, 0, 360);
			}
			for (int line = 0; line < d_2.length; line++)
				for (int st = 0; st < d_2[line].length; st++)
					a(g, line, st);

			// меню
			g.setColor(0xEEEEEE);
			g.setClip(0, a_26() - s_2, b_9(), s_2);
			g.fillRect(0, a_26() - s_2, b_9(), s_2);
			a_5 = b_8;
			a_5.a(g, "Меню", 3, a_26(), 36);
			a_5.a(g, "Меньше", b_9() - 3, a_26(), 36 + 4);

			int iconW = c_5.getHeight();
			// c_5 is a strip of square icons, each as wide as the image is tall. Frame J_2-1 is
			// drawn.
			g.drawRegion(c_5, // source image
					(J_2 - 1) * iconW, // x_src
					0, // y_src
					iconW, // width
					iconW, // height
					0, // transform
					b_9() / 2, // x_dest
					a_26(), // y_dest
					Graphics.BOTTOM | Graphics.HCENTER);
		} else {
			g.drawImage(a(), 0, 0, Graphics.TOP | Graphics.LEFT);
			g.setClip(e_5, T, K_2, h_3);

		}

		// рисуем путь
		if (e_6 != null && f_5) {
			g.setColor(0);
			int k = 0;
			while (k < e_6.length) {
				switch (e_6[k++]) {
				case 0:
					int x1 = e_6[k++];
					int y1 = e_6[k++];
					int x2 = e_6[k++];
					int y2 = e_6[k++];
					a(g, x1, y1, x2, y2);
					a(g, x1 - 1, y1, x2 - 1, y2);
					a(g, x1 + 1, y1, x2 + 1, y2);
					a(g, x1, y1 - 1, x2, y2 - 1);
					a(g, x1, y1 + 1, x2, y2 + 1);
					break;
				case 1:

					int x = e_6[k++];
					int y = e_6[k++];
					int diam1 = e_6[k++] * F_2 / z_2;
					int diam2 = e_6[k++] * F_2 / z_2;
					x = a_23(x);
					y = b(y);

					int start = e_6[k++];

					int angle = e_6[k++];

					g.drawArc(x, y, diam1 - 1, diam2 - 1, start, angle);

					g.drawArc(x, y, diam1 + 1 - 1, diam2 + 1 - 1, start, angle);
					g.drawArc(x + 1, y + 1, diam1 - 1, diam2 - 1, start, angle);
					g.drawArc(x, y + 1, diam1 - 1, diam2 - 1, start, angle);
					g.drawArc(x + 1, y, diam1 - 1, diam2 - 1, start, angle);

					g.drawArc(x, y, diam1 - 1 - 1, diam2 - 1 - 1, start, angle);
					g.drawArc(x - 1, y - 1, diam1 - 1, diam2 - 1, start, angle);
					g.drawArc(x, y - 1, diam1 - 1, diam2 - 1, start, angle);
					g.drawArc(x - 1, y, diam1 - 1, diam2 - 1, start, angle);

					break;
				}
			}

		}

		// бегущая строка с названием станции
		if (a_21 != null) {
			g.setClip(e_5, T, b_9(), s_2);
			g.setColor(0xEEEEEE);
			g.fillRect(e_5, T, b_9(), s_2);
			a_5.a(g, 0);
			a_5 = c_6;
			// A_2 is the text width and q_2 the scroll offset. If the text fits, it is drawn once.
			// Otherwise it is drawn twice near the wrap point so the scrolling looks continuous.
			if (A_2 <= K_2)
				a_5.a(g, a_21, 0, T);
			else if (q_2 > K_2)
				a_5.a(g, a_21, q_2 - A_2, T);
			else {
				a_5.a(g, a_21, q_2 - A_2, T);
				a_5.a(g, a_21, q_2, T);
			}
		}

		if (J_2 != 1)
			a(g);
	}

	public final void g(int key) {

		// In modes 1 and 2 the arrows pan the map. Otherwise they move the selection to the
		// nearest station in that direction.
		if (key == 1) { // up
			if (J_2 != 1 && J_2 != 2)
				b_6();
			else
				f(0, -1);
		} else if (key == 6) { // down
			if (J_2 != 1 && J_2 != 2)
				c_5();
			else
				f(0, 1);
		} else if (key == 2) { // left
			if (J_2 != 1 && J_2 != 2)
				a_24();
			else
				f(-1, 0);
		} else if (key == 5) { // right
			if (J_2 != 1 && J_2 != 2)
				d_3();
			else
				f(1, 0);
		} else if (key == 8) { // fire
			// Fire steps one zoom level up, toward 100%. Outside mode 1 it then recentres on the
			// selection.
			b_4(-1);
			if (J_2 != 1)
				n();
		} else
			return;

		if (J_2 != 1) {
			b_8(b_5[a_15[B_2][R]]
					+ " (" + c_3[d(a_15[B_2][R])]
					+ ") ");
		} else
			b_8(null);

		b_7();

	}

	public final void f(int x, int y) {

		v_2 += x * P_2;
		O_2 += y * r_2;
		// Half a screen in map units. Panning may run half a screen past the map edges. At scale
		// 1/2 on a 240-pixel-wide screen, w = 2*240/2/1 = 240.
		int w = z_2 * b_9() / 2 / F_2;
		int hh = z_2 * a_26() / 2 / F_2;
		if (v_2 < -w)
			v_2 = -w;
		if (O_2 < -hh)
			O_2 = -hh;
		if (v_2 > t_2 - K_2 / 2)
			v_2 = t_2 - K_2 / 2;
		if (O_2 > L_2 - h_3 / 2)
			O_2 = L_2 - h_3 / 2;
		if (J_2 == 2)
			e();
		a_20 = true;

	}

	public final void b_4(int direction) {

		// 1 steps toward smaller scales and -1 toward larger ones, clamped to valid levels. Any
		// other value only re-applies the current level.
		if (direction == 1) {
			if (k_3 + 1 < s_3.length)
				k_3++;
		} else if (direction == -1) {
			if (k_3 != 0)
				k_3--;
		}

		F_2 = s_3[k_3];
		z_2 = r_3[k_3];

		a_20 = true;
	}

	public final void a(Graphics g) {
		if (f_5) {
			int s = a_19[k_3] + 4;

			g.setClip(0, 0, b_9(), a_26());
			g.setColor(c_8);
			int x = a_23(d_2[B_2][R]);
			int y = b(i_3[B_2][R]);

			g.fillArc(x - s / 2, y - s / 2, s, s, 0, 360);
			// The centre dot is red, or blue when the line colour is 0xFF0506, so that it stays
			// visible.
			g.setColor(c_8 != 0xFF0506 ? 0xFF0000 : 0x0000FF);
			int dot = s / 3;
			if (dot < 2)
				dot = 2;
			g.fillArc(x - dot / 2, y - dot / 2, dot, dot, 0, 360);

		}
	}

	/**
	 * Centres the view on the selected station. The view size in map units is the screen area
	 * scaled by z_2/F_2.
	 */
	public final void n() {
		int w = K_2 * z_2 / F_2;
		int hh = h_3 * z_2 / F_2;
		v_2 = d_2[B_2][R] - w / 2;
		O_2 = i_3[B_2][R] - hh / 2;

		a_20 = true;
	}

	public final void b_5(int line, int st) {
		B_2 = line;
		R = st;
		// Recentres only in mode 3, and only when a_25 is false for the new selection.
		if (!a_25(B_2, R) && J_2 == 3)
			n();
		c_8 = u[line];
	}

	/**
	 * Picks the nearest station strictly above the current one by squared distance. In mode 3 the
	 * search stays on the current line. If none is found, it returns false and the selection is
	 * unchanged.
	 */
	public final boolean b_6() {

		a_20 = true;

		int curX = d_2[B_2][R];
		int curY = i_3[B_2][R];
		int best = 999999999;
		int lin = -1;
		int s = -1;

		for (int line = 0; line < c_3.length; line++) {
			if (J_2 != 3 || line == B_2)
				for (int st = 0; st < a_15[line].length; st++) {
					int x = d_2[line][st];
					int y = i_3[line][st];
					if (y < curY) {
						int d1 = (x - curX) * (x - curX)
								+ (y - curY) * (y - curY);
						if (d1 < best) {
							best = d1;
							lin = line;
							s = st;
						}
					}
				}
		}

		if (lin >= 0 && s >= 0) {
			b_5(lin, s);
			return true;
		} else
			return false;
	}

	public final boolean c_5() {

		a_20 = true;

		int curX = d_2[B_2][R];
		int curY = i_3[B_2][R];
		int best = 999999999;
		int lin = -1;
		int s = -1;

		for (int line = 0; line < c_3.length; line++) {
			if (J_2 != 3 || line == B_2)
				for (int st = 0; st < a_15[line].length; st++) {
					int x = d_2[line][st];
					int y = i_3[line][st];
					if (y > curY) {
						int d1 = (x - curX) * (x - curX)
								+ (y - curY) * (y - curY);
						if (d1 < best) {
							best = d1;
							lin = line;
							s = st;
						}
					}
				}
		}

		if (lin >= 0 && s >= 0) {
			b_5(lin, s);
			return true;
		} else
			return false;

	}

}
