package dravodex;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

public class DravoDex extends MIDlet {

  public static DravoDex a;

  // Main canvas
  public static _3 a_2;

  // Current screen state
  public static int x;

  public static boolean g = false;
  public static boolean b = false;
  public static int[] c;
  public static long[] a_4;

  // Off-screen buffer
  public static Image a_6;
  public static Graphics a_7;

  public static boolean c_2 = false;
  public static boolean d = false;
  public static Vector b_2 = new Vector();
  public static int[] n;
  public static DravoDex$2[] a_9;

    // Colors
    public static int f = 2381247;
    public static int i = 5395029;
    public static int p = 16777215;
    public static int j = 13225929;
    public static int w = 3394815;

    public static boolean e = false;

    // Controls
    public static TextBox a_11;

    public static Command a_12;
    public static Command b_4;

    public static List a_14;

    // Station names
    public static String[] b_5;

    // Line names
    public static String[] c_3;

    // Station ids per line
    public static int[][] a_15;

    public static int[][] c_4;
    public static int[] o;
    public static int[][] h;
    public static int[] k;

    // Selected menu index
    public static int E = 0;

  // Images
  public static Image e_3;
  public static Image b_7;
  public static Image d_4;
  public static Image c_5;

  public static DravoDex$2 c_6;
  public static DravoDex$2 b_8;

  public static int u_2;

  // Controls
  public static DravoDex$1 a_17;
  public static DravoDex$1 v;
  public static DravoDex$1 t;
  public static DravoDex$1 E_2;
  public static DravoDex$1 e_4;
  public static DravoDex$1 f_3;
  public static DravoDex$1 r;
  public static DravoDex$1 s;
  public static DravoDex$1 q;
  public static DravoDex$1 H;
  public static DravoDex$1 p_3;
  public static DravoDex$1 k_2;
  public static DravoDex$1 w_2;
  public static DravoDex$1 d_5;
  public static DravoDex$1 F;
  public static DravoDex$1 z;
  public static DravoDex$1 L;
  public static DravoDex$1 D_2;

  public static int b_9;
  public static int g_5;
  public static int m_3;
  public static int n_3;
  public static int d_6 = -1;
  public static int t_2;
  public static int L_2;
  public static int K_2;
  public static int F_2;
  public static int z_2;
  public static int v_2;
  public static int O_2;
  public static int k_3;
  public static int[] s_3 = new int[] { 1, 3, 2, 1, 1, 1 };
  public static int[] r_3 = new int[] { 1, 4, 3, 2, 3, 4 };

  // Display mode
  public static int J_2 = 1;

  // Selected line
  public static int B_2 = 0;

    // Selected station
    public static int R = 0;

  // Full redraw flag
  public static boolean a_20 = true;

    // Selection blink
    public static boolean f_5;

  // Info panel text
  public static String a_21;
  public static long a_22;

  public static int q_2;
  public static int A_2;

  public static int[] e_6;

  // Shows the station search screen
  public final void v() {
    // The screen is built once and reused. Later calls only reset the scroll position, clear the
    // children and empty the text field.
    if (k_2 == null) {
      final int header = a(b_8) + 3;

      // Height leaves room for the header and the bottom bar. With a header of 20 it is a_26() -
      // 36.
      k_2 = a(0, header, b_9(), (a_26() - 2 * header) + 4, 3);
      k_2.a(0xEEEEFF, 0xEEEEFF);

      final DravoDex$1 header0 = a(0, 0, b_9(), header, "Поиск станции", 64);
      header0.b(u_2);
      header0.a(0xFFFFFF, 187);

      d_5 = b(b_9() - 5, header, 5, (a_26() - 2 * header) + 4, 9);
      a(d_5, k_2);

      w_2 = a(5, 5, b_9() - 20, header, "", 3, 0, 30, "Станиця");

      // Uses the same value 14 that x is set to below.
      a(14, k_2);
      a(14, header0);
      a(14, d_5);
      a(14, a_17);
    } else {
      a(k_2, 0, 0);
      b_2(k_2);
      w_2.a("");
    }

    // The caption is created again on every call, because clearing the list removes it.
    F = a(0, 0, b_9() - 14, 0, "Название станции", 132);
    k_2.a(F);

    a(k_2, w_2, 5, 5, 81);
    k_2.c();
    d_5.c();

    x = 14;

    ((Canvas)a_2).repaint();
    ((Canvas)a_2).serviceRepaints();

    f(0);
  }

  // Lists the stations whose names contain the query
  public final void a_15(String query) {
    a(k_2, 0, 0);
    b_2(k_2);
    k_2.a(F);

    a(k_2, w_2, 5, 5, 81);

    // Queries shorter than 3 characters only show a message. Matching is a case-sensitive
    // substring test.
    if(query.length() < 3) {
      DravoDex$1 msg = a(0, 0, b_9() - 20, 0, "Слишком короткий запрос для поиска", 132);
      a(k_2, msg, 5, 5, 81);
    } else {
      for(int n = 0; n < b_5.length; n++) {
        int pos = b_5[n].indexOf(query);
        if(pos >= 0) {
          DravoDex$1 item = a(0, 0, b_9() - 20, 0, b_5[n], 133);
          item.b(0, -1, 0xFFFFFF, 170);
          // Tags each hit as "S" plus its station index. The state 14 branch parses this tag back.
          a_11(item, "S" + n);
          a(k_2, item, 5, 5, 81);
        }
      }
    }

    k_2.c();
    d_5.c();

    x = 14;

    ((Canvas)a_2).repaint();
    ((Canvas)a_2).serviceRepaints();
  }

  // Shows the help screen
  public final void d() {
    if (z == null) {
      final int header = a(b_8) + 3;

      z = a(0, header, b_9(), (a_26() - 2 * header) + 4, 3);
      z.a(0xEEEEFF, 0xEEEEFF);

      L = a(0, 0, b_9(), header, "Справка", 64);
      L.b(u_2);
      L.a(0xFFFFFF, 187);

      D_2 = b(b_9() - 5, header, 5, (a_26() - 2 * header) + 4, 9);
      a(D_2, z);

      DravoDex$1 text0 = a(0, 0, b_9() - 14, 0, "Для перемещения по карте используйте джойстик или цифровую клавиатуру. Для увеличения масштаба нажмите на джойстик, для уменьшения - правую кнопку меню.", 4);
      text0.a(0, -1);
      a(z, text0, 0, 5, 81);

      DravoDex$1 text1 = a(0, 0, b_9() - 14, 0, "Доступны следующие режимы:", 4);
      text1.a(0, -1);
      a(z, text1, 0, 5, 81);

      DravoDex$1 text2 = a(0, 0, b_9() - 14, 0, "прокрутка карты - ", 4);
      text2.a(0, -1);
      a(z, text2, 3, 5, 81);

      // Icons are square, sized by the height of c_5. c(0..2) picks one per mode.
      int size = c_5.getHeight();
      DravoDex$1 image0 = a(0, 0, size, size, c_5, 8);
      image0.d(-1);
      image0.c(0);
      a(z, image0, 3, 5, 17);

      DravoDex$1 text3 = a(0, 0, b_9() - 14, 0, "переход между станциями - ", 4);
      text3.a(0, -1);
      a(z, text3, 3, 5, 81);

      DravoDex$1 image1 = a(0, 0, size, size, c_5, 8);
      image1.d(-1);
      image1.c(1);
      a(z, image1, 3, 5, 17);

      DravoDex$1 text4 = a(0, 0, b_9() - 14, 0, "переход между станциями одной линии - ", 4);
      text4.a(0, -1);
      a(z, text4, 3, 5, 81);

      DravoDex$1 image2 = a(0, 0, size, size, c_5, 8);
      image2.d(-1);
      image2.c(2);
      a(z, image2, 3, 5, 17);

      DravoDex$1 text5 = a(0, 0, b_9() - 14, 0, "Переключение режимов производится кнопкой 0.", 4);
      text5.a(0, -1);
      a(z, text5, 0, 5, 81);

      DravoDex$1 text6 = a(0, 0, b_9() - 14, 0, "На перекрестках в режиме перехода между станциями одной линии вы можете сменить линию, нажав кнопку 1.", 4);
      text6.a(0, -1);
      a(z, text6, 0, 5, 81);

      // Uses the same value 15 that x is set to below.
      a(15, z);
      a(15, L);
      a(15, D_2);
      a(15, a_17);
    } else {
      a(z, 0, 0);
    }

    z.c();
    D_2.c();

    x = 15;

    ((Canvas)a_2).repaint();
    ((Canvas)a_2).serviceRepaints();

    f(0);
  }

  // Loads font data
  public final void g() {
    e(16);

    c_6 = a_27("f176.bin");
    b_8 = a_27("fb176.bin");

    b(c_6);
    // Only the bold font's result is kept. It is used for header captions.
    u_2 = b(b_8);
  }

  // Loads resources
  public final void j() {
    // State 0 makes the timer repaint every 100 ms while loading runs.
    x = 0;

    // Load images
    e_3 = a_4("up.png");
    b_7 = a_4("down.png");
    d_4 = a_4("button.png");
    c_5 = a_4("mode.png");

    ((Canvas)a_2).repaint();
    ((Canvas)a_2).serviceRepaints();
    
    s();
    o();

    // The off-screen buffer takes the canvas size at the moment of loading.
    a_6 = Image.createImage(((Displayable)a_2).getWidth(), ((Displayable)a_2).getHeight());
    a_7 = a_6.getGraphics();

    q();

    a(2000L);

    x = 1;
        
    ((Canvas)a_2).repaint();
    ((Canvas)a_2).serviceRepaints();

    f(0);
  }

  // Handles keys 0 (display mode) and 1 (change line) on the map
  public final boolean b(int keyCode, long duration) {


    switch (x) {

      case 13:
          {

          // 48 and 49 are the key codes of keys 0 and 1.
          if (keyCode == 48) {
            // Display mode cycles through 1, 2, 3.
            J_2++;
            if (J_2 > 3) {
                J_2 = 1;
            }
            a_20 = true;

            if(J_2 != 1) {
                if(J_2 == 4) {
                    e();
                    n();
                }
                // Info text has the form "station (line) ".
                b_8(b_5[a_15[B_2][R]] + " (" + c_3[d(a_15[B_2][R])] + ") ");
            } else {
              b_8(null);
            }
            b_7();
          } else if (keyCode == 49) {
              int id = d_5();
              int line = d(id);
              // If the station already belongs to the current line there is nothing to switch.
              if(line == B_2) return false;
              // Converts the global id into an index on the new line, using the same offset rule
              // as elsewhere.
              b_5(line, id - a_15[line][0]);

              b_8(b_5[a_15[B_2][R]] + " (" + c_3[d(a_15[B_2][R])] + ") ");
              a_20 = true;
          }

          break;
        }
    }

    return false;
  }

  public final boolean a(int keyCode, long duration) {

    return false;
  }

  // Handles short key press
  public final void a_16(int keyCode, long duration) {

      // While c() is nonzero, key 21 goes to a_9() in every state, before any state handling.
      if(c() != 0) {
          if(keyCode == 21) {
              a_9();
              return;
          }
      }

    switch (x) {
        case 1: {

            if(keyCode == Canvas.UP) {
                // The menu selection wraps around at both ends.
                if(E > 0) E--;
                else E = a_16.length - 1;

                ((Canvas)a_2).repaint();
                ((Canvas)a_2).serviceRepaints();
            } else if(keyCode == Canvas.DOWN) {
                if(E < a_16.length - 1) E++;
                else E = 0;

                ((Canvas)a_2).repaint();
                ((Canvas)a_2).serviceRepaints();
            } else if(keyCode == Canvas.FIRE) {
                switch(E) {
                    case 0: {
                        r();
                        v_2 = t_2 / 2;
                        O_2 = L_2 / 2;

                        e();

                        // Starts at the middle entry of the zoom tables. With six entries that is
                        // index 3, giving F_2 = 1 and z_2 = 2. s_3 and r_3 must stay the same
                        // length.
                        k_3 = s_3.length / 2;
                        F_2 = s_3[k_3];
                        z_2 = r_3[k_3];

                        d_4(1);
                    } break;
                    case 1: {
                        v();
                    } break;
                    case 2: {
                        c(0, 0);
                    } break;
                    case 3: {
                        c(0, 1);
                    } break;
                    case 4: {
                        k();
                    } break;
                    case 5: {
                        t();
                    } break;
                }
            }
        } break;
          case 13: {

          if(keyCode == 22) {
              b_4(1);
              if(J_2 != 1) n();
              b_7();
          } else if(keyCode == 21) {
              w();
          } else {
              g(keyCode);
          }
          break;
        }
    }

  }

  // Handles held key
  public final boolean c(int keyCode, long duration) {

    // Arrow keys held at least 100 ms keep moving the map. From 300 ms on, up and down are also
    // passed on in every state.
    if (x == 13 && duration >= 100) {
      if(keyCode == Canvas.UP || keyCode == Canvas.DOWN || keyCode == Canvas.LEFT || keyCode == Canvas.RIGHT) {
          g(keyCode);
      }
    }

    if(duration >= 300) {
        if(keyCode == Canvas.UP || keyCode == Canvas.DOWN) {
            return a(keyCode, duration, true);
        }
    }
    return false;
  }

  // Handles widget action
  public final void a(DravoDex$1 source, DravoDex$1 item, int keyCode, long duration) {

    if(item == t) {
        p();
        return;
    } else if(item == a_17) {
        if(x == 8 || x == 9 || x == 10) {
            k();
        } else if(x == 7) {
            p();
        } else if(x == 15) {
            // Closing help returns to the map (state 13) with a full redraw, repainted before and
            // after the 100 ms pause.
            x = 13;

            a_20 = true;

            ((Canvas)a_2).repaint();
            ((Canvas)a_2).serviceRepaints();
            a(100L);

            ((Canvas)a_2).repaint();
            ((Canvas)a_2).serviceRepaints();
        } else {
            h();
        }

        return;
    } else if(item == H) {
        if(keyCode == 4) {
            int idx = b(H);

            switch(idx) {
                case 0: {
                    h();
                    a_9();
                } return;
                case 1: {
                    p();
                    a_9();
                } return;
                case 3: {
                    d();
                    a_9();
                } return;
                case 5: {
                    // Menu item 5 does not return. It rewrites keyCode to 16 so the block below
                    // handles it as well.
                    keyCode = 16;
                    a_9();
                } break;
            }
        }
    }

    if(keyCode == 16 && item == H) {
        k_3 = a(p_3);

        b_4(0);
        b_7();

        ((Canvas)a_2).repaint();
        ((Canvas)a_2).serviceRepaints();
    }

    switch(x) {
        case 2: {

            if(keyCode == 4) {
                if(item == E_2 || item == v) {
                    i();
                    a(b(E_2), 0);
                } else {
                    return;
                }

            }

        } break;
        case 3: {

            if(keyCode == 4) {
                if(item == e_4 || item == v) {
                    i();
                    if(g_5 == 0) e(b(E_2), b(e_4));
                    else if(g_5 == 1) {
                        int line = b(E_2);
                        int station = b(e_4);

                        // Convert a flat list index into line and station
                        while(station >= a_15[line].length) {
                            // Worked example of the flat index: if line 0 has 10 stations and the
                            // flat index is 12, the loop leaves line 1, station 2. The index must
                            // be below the station count from the starting line onward, or
                            // a_15[line] runs past the last line.
                            station -= a_15[line].length;
                            line++;
                        }

                        m_3 = a_15[line][station];

                        c(0, 2);
                    } else if(g_5 == 2) {
                        int line = b(E_2);
                        int station = b(e_4);

                        while(station >= a_15[line].length) {
                            station -= a_15[line].length;
                            line++;
                        }

                        n_3 = a_15[line][station];

                        d(m_3, n_3);
                    }
                } else {
                    return;
                }
            }

        } break;
        case 4: {
            String str = a_12(item);
            if(str == null || str.length() < 4) return;

            switch(str.charAt(0)) {
                case 'L': {
                    if(keyCode == 4) {
                        // Entries use fixed columns: one tag character, a three-digit number at
                        // positions 1 to 3, and for S and M a second three-digit number at
                        // positions 5 to 7. For example "M002-015" gives line 2, station 15.
                        int idx = Integer.parseInt(str.substring(1, 4));
                        a(idx, 0);
                    }
                } break;
                case 'S': {
                    if(keyCode == 4) {
                        int id1 = Integer.parseInt(str.substring(1, 4));
                        int id2 = Integer.parseInt(str.substring(5, 8));
                        e(id1, id2);
                    }
                } break;
                case 'M': {
                    if(keyCode == 4) {
                        int line = Integer.parseInt(str.substring(1, 4));
                        int station = Integer.parseInt(str.substring(5, 8));
                        b_5(line, station);

                        r();
                        d_4(3);
                    }
                } break;
            }
        } break;
        case 7: {
            if(keyCode == 4) {
                if(item == f_3 || item == v) {
                    int idx = b(f_3);

                    switch(idx) {
                        case 0: {
                            c_2();
                        } break;
                        case 1: {
                            f();
                        } break;
                        case 2: {
                            l();
                        } break;
                    }
                }
            }
        } break;
        case 11: {
            String str = a_12(item);

            if(str != null && keyCode == 4) {
                if(str == "") return;

                a(Integer.parseInt(str), false);
            }
        } break;
        case 8: {
            String str = a_12(item);

            if(str != null && keyCode == 4) {
                if(str == "") return;

                a_14(str);
            }
        } break;
        case 9: {
            String str = a_12(item);

            if(str != null && keyCode == 4) {
                if(str == "") return;

                a_14(str);
            }
        } break;
        case 10: {
            String str = a_12(item);

            if(str != null && keyCode == 4) {
                if(str == "") return;

                a_14(str);
            }
        } break;
        case 12: {
            String str = a_12(item);

            if(str != null && keyCode == 4) {
              if(str == "") {
                   return;
             }

             if(str.charAt(0) == 'S') {
                 int id = Integer.parseInt(str.substring(1, str.length()));
                 int line = d(id);
                 // Station ids on a line are taken to be consecutive from a_15[line][0]. If a line
                 // starts at id 40, id 43 is its station 3.
                 int station = id - a_15[line][0];

                 e(line, station);
             } else if(str.charAt(0) == 'M') {
                 int id = Integer.parseInt(str.substring(1, str.length()));

                 c_4(id);
                 // B_2 and R are read from d_6, so c_4 has to run first.
                 B_2 = d(d_6);
                 R = d_6 - a_15[B_2][0];

                 d_4(3);
             } else {
                 int id = Integer.parseInt(str.substring(1, str.length()));
                 a(id, 0);
             }

            }
        } break;
        case 14: {
            if(keyCode == 64) {
                a_15(w_2.a());
                return;
            }

            String str;

            if(keyCode == 4 && item != null && (str = a_12(item)) != null) {
                // Only entries tagged 'S' with at least one digit open a station.
                if(str.length() > 1 && str.charAt(0) == 'S') {
                f(0);

                int id = Integer.parseInt(str.substring(1, str.length()));
                int line = d(id);
                int station = id - a_15[line][0];

                e(line, station);
                }
            }
        } break;
        case 13: {
            
        } return;
    }
  }

  // Handles timer tick, returns the delay until the next one
  public final long a_17() {

    switch (x) {

      case 0: {
        ((Canvas)a_2).repaint();
        ((Canvas)a_2).serviceRepaints();
        return 100;
      }
      case 13: {
          // While c() is positive the tick stays at 100 ms and nothing else updates.
          if(c() > 0) return 100;

          // With nothing to animate (mode 1, no scrolling text, no e_6), the tick stays at 100 ms.
          // Otherwise it runs every 500 ms and toggles the blink.
          if(J_2 == 1 && !(a_21 != null && A_2 > K_2) && e_6 == null) {
              return 100;
          }

          f_5 = !f_5;

          // When the info text is wider than K_2, after 1500 ms it scrolls 5 pixels per tick. Once
          // the offset goes below 0 it starts again from A_2.
          if(a_21 != null && A_2 > K_2) {
              long timeout = 1500;
              if(a_2(a_22) > timeout) {
                q_2 -= 5;
                if(q_2 < 0) q_2 = A_2;
              }
          }

          if (a_20) {
            b_7();
          } else {
            ((Canvas)a_2).repaint();
            ((Canvas)a_2).serviceRepaints();
          }

          return 500;
        }
      default: {
          return 100;
      }
    }
  }

}
