package dravodex;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

public class DravoDex extends MIDlet {

	public static DravoDex a;
	public static _3 a_2;
	public static int x;
	public static boolean b = false;

	public static int[] c;

	public static boolean c_2 = false;
	public static boolean d = false;
	public static Vector b_2 = new Vector();
	public static int f = 2381247;
	public static int i = 5395029;
	public static int p = 16777215;
	public static int l = 0;
	public static boolean e = false;

	public static TextBox a_11;

	public static Form a_13;
	public static List a_14;
	
	public static String[] b_5;
	public static String[] c_3;
	public static int[] g_2;
	public static int[] j_2;
	public static int[][] a_15;
	public static int[][] d_2;
	public static int[] o;
	public static int[] m;
	public static int[] p_2;
	public static int[] k;

	public static DravoDex$2 b_8;
	public static int u_2;

// интерфейс
	public static DravoDex$1 a_17;
	public static DravoDex$1 v;
	public static DravoDex$1 t;

	public static DravoDex$1 i_4;
	public static DravoDex$1 j_3;
	public static DravoDex$1 B;

	public static DravoDex$1 n_2;
	public static DravoDex$1 C_2;
	public static DravoDex$1 f_3;

	public static DravoDex$1 c_7;
	public static DravoDex$1 u_3;
	public static DravoDex$1 m_2;

	public static DravoDex$1 r;
	public static DravoDex$1 s;
	public static DravoDex$1 I;
	
	public static DravoDex$1 q;
	public static DravoDex$1 J;
	public static DravoDex$1 A;

	public static DravoDex$1 G_2;
	public static DravoDex$1 Q_2;
	public static DravoDex$1 h_2;

	public static DravoDex$1 g_4;
	public static DravoDex$1 o_2;
	public static DravoDex$1 x_2;

	public static int b_9;
	public static int U;

// Последний построенный маршрут
	public static int[][] f_4;
	public static int d_6 = -1;
	public static int o_3 = -1;
	public int[] l_3;
	public int[] b_10;

	/**
	 * Shows the station screen (screen 4) for a station given as a line index and an index along
	 * that line. The panel widgets are created on the first call and registered for screen 4;
	 * later calls reuse them and refill the panel.
	 */
	public final void e(int lineIdx, int stationIdx) {
		b_9 = lineIdx;
		U = stationIdx;

		// вывод описания станции
		int cellHeight = a(b_8) + 3;
		if( i_4 == null ) {
			i_4 = a( 0, cellHeight, b_9(),
				a_26() - 2*cellHeight + 4, 3 );
			i_4.a( 0xEEEEFF, 0xEEEEFF );

			j_3 = a(0, 0, b_9(), cellHeight, "", 64);
			j_3.b( u_2 );
			j_3.a( 0xFFFFFF, 187 );

			// Scrollbar along the right edge. Items are b_9() - 14 wide so they stay clear of it.
			final int sbWidth = 5;
			B = b( b_9() - sbWidth, cellHeight, sbWidth, a_26() - 2*cellHeight + 4, 9 );
			a( B, i_4 );

			a( 4, i_4 );		// Добавить панель в базовое поле
			a( 4, j_3 );
			a( 4, B );
			a( 4, a_17 );
		}
		else {
			a( i_4, 0, 0 );
			b_2( i_4 );
		}

		j_3.a( b_5[ a_15[ lineIdx ][ stationIdx ] ] );

		// Соседние станции
		int inner = j_2[ lineIdx ];
		int prevStationIdx;
		int nextStationIdx;
		// prev is always the neighbour toward index j_2[lineIdx]. For example, with inner = 5,
		// station 3 gives prev 4 and next 2, while station 7 gives prev 6 and next 8.
		if( stationIdx < inner ) {	// На линии существует станция, более близкая к центру
			prevStationIdx = stationIdx + 1;
			nextStationIdx = stationIdx - 1;
		}
		else {
			prevStationIdx = stationIdx - 1;
			nextStationIdx = stationIdx + 1;
		}
		// A neighbour off either end becomes -1, so its row is skipped below.
		if( prevStationIdx < 0 || prevStationIdx >= a_15[ lineIdx ].length )
			prevStationIdx = -1;
		if( nextStationIdx < 0 || nextStationIdx >= a_15[ lineIdx ].length )
			nextStationIdx = -1;

		// On lines of type 2, a missing prev becomes index 0 and a missing next becomes the last
		// index, so both rows are always shown.
		if( g_2[ lineIdx ] == 2 ) {
			if( prevStationIdx < 0 )
				prevStationIdx = 0;
			if( nextStationIdx < 0 )
				nextStationIdx = a_15[ lineIdx ].length - 1;
		}

		// Номер и название линии
		{
			String s = new StringBuffer().append( c_3[ lineIdx ] ).append( " \u043B\u0438\u043D\u0438\u044F" ).toString();
			DravoDex$1 item = a( 0, 0, b_9() - 14, 0,
				s, 133 );
			item.b( 0, -1, 0xFFFFFF, 170 );
			String sNumber = new StringBuffer().append( "L" ).append( a_13(lineIdx) ).toString();
			a_11( item, sNumber );
			a( i_4, item, 5, 5, 81 );
		}

		// Название ближайшей станции
		{
			// The station at index inner, or any line shorter than 4 stations, gets the plain
			// neighbours heading. The type 2 heading below overrides both cases.
			String s = ( stationIdx == inner || a_15[ lineIdx ].length < 4 ?
				"\u0441\u043E\u0441\u0435\u0434\u043D\u0438\u0435 \u0441\u0442\u0430\u043D\u0446\u0438\u0438:":
				"\u0432 \u0446\u0435\u043D\u0442\u0440:" );
			if( g_2[ lineIdx ] == 2 ) {
				s = "\u043F\u043E \u0447\u0430\u0441\u043E\u0432\u043E\u0439:";
			}
			DravoDex$1 item = a( 0, 0, b_9() - 14, 0,
				s, 132 );
			item.a( 0, -1 );
			a( i_4, item, 5, 5, 81 );

			if( prevStationIdx >= 0 ) {
				item = a( 0, 0, b_9() - 14, 0, b_5[ a_15[ lineIdx ][ prevStationIdx ] ], 133 );
				item.b( 0, -1, 0xFFFFFF, 170 );
				a_11( item,
					new StringBuffer().append( "S" ).append( a_13(lineIdx) ).
						append( "-" ).append( a_13(prevStationIdx) ).
						toString() );
				a( i_4, item, 5, 5, 81 );
			}
		}

		// Название дальней станции
		{
			// The far-direction heading appears only for type 1 lines, away from index inner, on
			// lines longer than 3 stations.
			if( stationIdx != inner && a_15[ lineIdx ].length > 3 ) {
				if( nextStationIdx >= 0 && g_2[ lineIdx ] == 1 ) {
					DravoDex$1 item = a( 0, 0, b_9() - 14, 0,
						"\u0432 \u043E\u0431\u043B\u0430\u0441\u0442\u044C:", 132 );
					item.a( 0, -1 );
					a( i_4, item, 5, 5, 81 );
				}
			}
			if( g_2[ lineIdx ] == 2 ) {
					DravoDex$1 item = a( 0, 0, b_9() - 14, 0,
						"\u043F\u0440\u043E\u0442\u0438\u0432 \u0447\u0430\u0441\u043E\u0432\u043E\u0439:", 132 );
					item.a( 0, -1 );
					a( i_4, item, 5, 5, 81 );
			}

			if( nextStationIdx >= 0 ) {
				DravoDex$1 item = a( 0, 0, b_9() - 14, 0,
					b_5[ a_15[ lineIdx ][ nextStationIdx ] ], 133 );
				item.b( 0, -1, 0xFFFFFF, 170 );
				a_11( item,
					new StringBuffer().append( "S" ).append( a_13(lineIdx) ).
						append( "-" ).append( a_13(nextStationIdx) ).
						toString() );
				a( i_4, item, 5, 5, 81 );
			}
		}
		{
		// Проверяем переходы на станции
			boolean haveTransfer = false;
			// m and p_2 are parallel arrays of station-id pairs. A station has a transfer if it
			// sits on either side of a pair.
			int sId = a_15[ lineIdx ][ stationIdx ];
			for( int i = 0; i < m.length; i++ ) {
				if( m[ i ] == sId || p_2[ i ] == sId ) {
					haveTransfer = true;
					break;
				}
			}
			if( haveTransfer ) {
				{
					DravoDex$1 item = a( 0, 0, b_9() - 14, 0,
						"\u043F\u0435\u0440\u0435\u0445\u043E\u0434\u044B \u043D\u0430:", 132 );
					item.a( 0, -1 );
					a( i_4, item, 5, 5, 81 );
				}
			// Находим станции перехода
				int numTransfers = 0;
				// This holds at most 5 transfers; a sixth match throws
				// ArrayIndexOutOfBoundsException.
				String[] numText = new String[5];
				int[] numLine = new int[5];
				int[] numStation = new int[5];
				for( int i = 0; i < m.length; i++ ) {
					int destId = -1;
					if( m[ i ] == sId )
						destId = p_2[ i ];
					else if( p_2[ i ] == sId )
						destId = m[ i ];

					if( destId >= 0 ) {
						// Ищем линию с этой станцией
						int nLine = d(destId);
						String name = b_5[ destId ];
						// If the transfer station has the same name as this station, the target
						// line's name is added to tell them apart.
						if( name.equals( b_5[ a_15[ lineIdx ][ stationIdx ] ] ) ) {
							name = new StringBuffer().append( name ).append( " (" ).
								append( c_3[ nLine ] ).append( ')' ).toString();
						}
						// This stores the station id, not the line. The line is looked up again
						// through d() wherever it is needed.
						numLine[ numTransfers ] = destId;
						// Индекс станции
						int nStation = destId;
						for( int j = 0; j < a_15[ nLine ].length; j++ ) {
							if( a_15[ nLine ][ j ] == destId ) {
								nStation = j;
								break;
							}
						}
						numStation[ numTransfers ] = nStation;
						numText[ numTransfers ] = name;
						numTransfers++;
					}
				} // for числу стыков станции
			// Одинаковые соседние названия уточняем названием линии

				for( int i = 1; i < numTransfers; i++ ) {
					if( numText[ i ].equals( numText[ i - 1] ) ) {
						numText[ i ] =
							new StringBuffer().append( numText[ i ] ).append( " (" ).
							append( c_3[ d(numLine[i]) ] ).append( ')' ).toString();
						numText[ i - 1] =
							new StringBuffer().append( numText[ i - 1] ).append( " (" ).
							append( c_3[ d(numLine[i-1]) ] ).append( ')' ).toString();
					}
				}

				for( int i = 0; i < numTransfers; i++ ) {
					int d = d(numLine[i]);

					DravoDex$1 item = a( 0, 0, b_9() - 14, 0, numText[ i ], 133 );
					item.b( 0, -1, 0xFFFFFF, 170 );
					// Link key is "S<line>-<index on line>", the same form the neighbour rows use.
					a_11( item,
						new StringBuffer().append( "S" ).append( a_13(d) ).
							append( "-" ).append( a_13(numStation[i]) ).
							toString() );
					a( i_4, item, 5, 5, 81 );
				}
			}
		}

		{
			DravoDex$1 item = a( 0, 0, b_9() - 14, 0,
				"На карте", 133 );
			item.b( 0, -1, 0xFFFFFF, 170 );
			item.b( u_2 );
			a_11( item,
				new StringBuffer().append( "M" ).append( a_13 (lineIdx) ).
					append( "-" ).append( a_13(stationIdx) ).
					toString() );
			a( i_4, item, 10, 10, 81 );
		}

		B.c();
		i_4.c();

		// x selects the active screen. serviceRepaints blocks until the paint is done, so f(0)
		// runs after the new screen is drawn.
		x = 4;
		((Canvas)a_2).repaint(); ((Canvas)a_2).serviceRepaints();
		f(0);
	}

	public final void p() {
		x = 1;
		f(0);

		((Canvas)a_2).repaint(); ((Canvas)a_2).serviceRepaints();
	}

	/**
	 * Phones menu (screen 7). The entry order set here fixes the order of the menu items.
	 */
	public final void k() {
		int cell = a(b_8)+3;

		if( n_2 == null ) {
			n_2 = a(0, 0, b_9(), a_26(), 1);
			C_2 = a(0, 0, b_9(), cell, "Телефоны", 64);
			C_2.b( u_2 );
			C_2.a( 0xFFFFFF, 187 );
			f_3 = c( 0, cell, b_9(),
				a_26() - 2*cell + 4, 65 );
			f_3.b( "Справочная" );
			f_3.b( "Забытые вещи" );
			f_3.b( "Милиция" );

			a( f_3, (Image) null );
			a( f_3, (Image) null );
			a( f_3, (Image) null );

			n_2.a( C_2 );	
			n_2.a( f_3 );
			a( 7, n_2 );
			a( 7, a_17 );
			a( 7, v );
		}

		x = 7;
		((Canvas)a_2).repaint(); ((Canvas)a_2).serviceRepaints();
		f(0);
	}

	/**
	 * Static help screen 8. It is built once, and later calls only refresh the scrollbar and panel
	 * and switch to it.
	 */
	public final void c_2() {
		if( c_7 == null ) {
			final int cell = a(b_8)+3;

			c_7 = a( 0, cell, b_9(),
				a_26() - 2*cell + 4, 3 );
			c_7.a( 0xEEEEFF, 0xEEEEFF );

			u_3 = a(0, 0, b_9(), cell, "Справочная", 64);
			u_3.b( u_2 );
			u_3.a( 0xFFFFFF, 187 );

			final int sbWidth = 5;
			m_2 = b( b_9() - sbWidth, cell, sbWidth,
				a_26() - 2*cell + 4, 9 );
			a( m_2, c_7 );

			DravoDex$1 item;


			item = a( 0, 0, b_9() - 14, 0,
				"Справочная метрополитена (круглосуточно):", 132 );
			item.a( 0, -1 );
			a( c_7, item, 5, 5, 81 );

			item = a( 0, 0, b_9() - 14, 0, "688-03-25", 133 );
			item.b( 0, -1, 0xFFFFFF, 170 );
			item.b( u_2 );
			a_11( item, "84956880325" );
			a( c_7, item, 5, 5, 81 );

			item = a( 0, 0, b_9() - 14, 0, "622-15-68", 133 );
			item.b( 0, -1, 0xFFFFFF, 170 );
			item.b( u_2 );
			a_11( item, "84956221568" );
			a( c_7, item, 5, 5, 81 );

			a( 8, c_7 );
			a( 8, u_3 );
			a( 8, m_2 );
			a( 8, a_17 );
		}

		m_2.c();
		c_7.c();

		x = 8;
		((Canvas)a_2).repaint(); ((Canvas)a_2).serviceRepaints();
	}


	/**
	 * Static screen 9, built once like screen 8.
	 */
	public final void f() {
		if( r == null ) {
			final int cell = a(b_8)+3;

			r = a( 0, cell, b_9(),
				a_26() - 2*cell + 4, 3 );
			r.a( 0xEEEEFF, 0xEEEEFF );

			s = a(0, 0, b_9(), cell, "Забытые вещи", 64);
			s.b( u_2 );
			s.a( 0xFFFFFF, 187 );

			final int sbWidth = 5;
			I = b( b_9() - sbWidth, cell, sbWidth,
				a_26() - 2*cell + 4, 9 );
			a( I, r );

			DravoDex$1 item;

			item = a( 0, 0, b_9() - 14, 0,
				"Справочная о забытых вещах в метрополитене:", 132 );
			item.a( 0, -1 );
			a( r, item, 5, 5, 81 );

			item = a( 0, 0, b_9() - 14, 0, "622-20-85", 133 );
			item.b( 0, -1, 0xFFFFFF, 170 );
			item.b( u_2 );
			a_11( item, "84956222085" );
			a( r, item, 5, 5, 81 );

			item = a( 0, 0, b_9() - 14, 0,
				"Склад забытых вещей находится в вестибюле станции \"Университет\" (выход из центра зала)",
				132 );
			item.a( 0, -1 );
			a( r, item, 2, 5, 81 );

			a( 9, r );
			a( 9, s );
			a( 9, I );
			a( 9, a_17 );
		}


		I.c();
		r.c();

		x = 9;
		((Canvas)a_2).repaint(); ((Canvas)a_2).serviceRepaints();
	}

	/**
	 * Static screen 10, built once like screen 8.
	 */
	public final void l() {
		if( q == null ) {
			final int cell = a(b_8)+3;

			q = a( 0, cell, b_9(),
				a_26() - 2*cell + 4, 3 );
			q.a( 0xEEEEFF, 0xEEEEFF );
			
			J = a(0, 0, b_9(), cell, "Милиция", 64);
			J.b( u_2 );
			J.a( 0xFFFFFF, 187 );

			final int sbWidth = 5;
			A = b( b_9() - sbWidth, cell, sbWidth,
				a_26() - 2*cell + 4, 9 );
			a( A, q );
			
			DravoDex$1 item;

			item = a( 0, 0, b_9() - 14, 0,
				"Дежурная часть УВД на Московском метрополитене:", 132 );
			item.a( 0, -1 );
			a( q, item, 5, 5, 81 );

			item = a( 0, 0, b_9() - 14, 0, "622-71-94", 133 );
			item.b( 0, -1, 0xFFFFFF, 170 );
			item.b( u_2 );
			a_11( item, "84956227194" );
			a( q, item, 5, 5, 81 );
			
			a( 10, q );
			a( 10, J );
			a( 10, A );
			a( 10, a_17 );
		}
		A.c();
		q.c();

		x = 10;
		((Canvas)a_2).repaint(); ((Canvas)a_2).serviceRepaints();
	}

	/**
	 * Dials through a tel: URL. Any exception is reported as false. A true return comes from
	 * platformRequest, which under MIDP means the MIDlet must exit before the request is carried
	 * out.
	 */
	public static final boolean a_14(String number) {
		try {
			return a.platformRequest( new StringBuffer().
				append( "tel:" ).append( number ).toString() );
		} catch( Exception e ) {
			return false;
		}
	}

	/**
	 * Shows the route variants screen (11) from station id src to station id dest.
	 */
	public final void d( int src, int dest ) {
		// The same pair as last time reuses f_4 and the existing panel without recomputing.
		if( d_6 == src && o_3 == dest ) {
			x = 11;
			((Canvas)a_2).repaint(); ((Canvas)a_2).serviceRepaints();
			f(0);
			return;
		}

		f_4 = d_2( src, dest );

		// The cache key is stored only after d_2 has returned. If d_2 throws, the next call
		// recomputes.
		d_6 = src;
		o_3 = dest;

		if( G_2 == null ) {
			final int cell = a(b_8)+3;

			G_2 = a( 0, cell, b_9(),
				a_26() - 2*cell + 4, 3 );
			G_2.a( 0xEEEEFF, 0xEEEEFF );
			Q_2 = a(0, 0, b_9(), cell, "Варианты", 64);
			Q_2.b( u_2 );
			Q_2.a( 0xFFFFFF, 187 );

			final int sbWidth = 5;
			h_2 = b( b_9() - sbWidth, cell, sbWidth, 
				a_26() - 2*cell + 4, 9 );
			a( h_2, G_2 );

			a( 11, G_2 );
			a( 11, Q_2 );
			a( 11, h_2 );
			a( 11, t );
		}
		else {
			a( G_2, 0, 0 );
			b_2( G_2 );
		}

		if( src == dest ) {
			DravoDex$1 item = a( 0, 0, b_9() - 14, 0,
				"Начальная и конечная станция одинаковы", 132 );
			item.a( 0, -1 );
			a( G_2, item, 5, 5, 81 );
		}
		else {
			DravoDex$1 item = a( 0, 0, b_9() - 14, 0,
				new StringBuffer().append( "из " ).
					append( b_5[src] ).append( " в " ).
					append( b_5[dest] ).append( ": " ).toString(), 132 );
			item.a( 0, -1 );
			a( G_2, item, 5, 5, 81 );

			String s;

			// b_10 (transfer counts) and l_3 (times in seconds) must hold at least f_4.length
			// entries, one per variant.
			for( int i = 0; i < f_4.length; i++ ) {
				switch( b_10[i] ) {
				case 0:
					s = "без пересадок";
					break;
				case 1:
					s = "с 1 пересадкой";
					break;
				default:
					s = new StringBuffer().	append( "с " ).
						append( b_10[i] ).append( " пересадками" ).toString();
					break;
				}
				// секунды округляются до минут
				int timeMin = l_3[i] / 60;
				if( l_3[i] % 60 > 30 )
					timeMin++;
				s = new StringBuffer().
					append( s ).append( ", " ).append( timeMin ).append( " мин" ).
					toString();
				item = a( 0, 0, b_9() - 14, 0, s, 133 );
				item.b( 0, -1, 0xFFFFFF, 170 );
				item.b( u_2 );
				// Link key is just the variant index as a decimal string.
				a_11( item, new StringBuffer().
					append( "" ).append( i ).toString() );
				a( G_2, item, 5, 5, 81 );
			}
		}

		G_2.c();

		h_2.c();

		x = 11;
		((Canvas)a_2).repaint(); ((Canvas)a_2).serviceRepaints();
		f(0);
	}

	/**
	 * Shows route variant index on screen 12. With previous set, it reshows screen 12 as last
	 * built and ignores index.
	 */
	public final void a( int index, boolean previous ) {
		if( previous ) {
			x = 12;
			((Canvas)a_2).repaint(); ((Canvas)a_2).serviceRepaints();
			f(0);
			return;
		}

		if( g_4 == null ) {
			final int cell = a(b_8)+3;

			g_4 = a( 0, cell, b_9(),
				a_26() - 2*cell + 4, 3 );
			g_4.a( 0xEEEEFF, 0xEEEEFF );

			o_2 = a(0, 0, b_9(), cell, "", 64);
			o_2.b( u_2 );
			o_2.a( 0xFFFFFF, 187 );

			final int sbWidth = 5;
			x_2 = b( b_9() - sbWidth, cell, sbWidth,
				a_26() - 2*cell + 4, 9 );
			a( x_2, g_4 );

			a( 12, g_4 );
			a( 12, o_2 );
			a( 12, x_2 );
			a( 12, a_17 );
		}
		else {
			a( g_4, 0, 0 );
			b_2( g_4 );
		}

		String s;
		switch( b_10[index] ) {
		case 0:
			s = "без пер.";
			break;
		case 1:
			s = "1 пер.";
			break;
		default:
			s = new StringBuffer().append( "" ).append( b_10[index] ).
				append( " пер." ).toString();
			break;
		}
		// секунды округляются до минут
		int timeMin = l_3[index] / 60;
		if( l_3[index] % 60 > 30 )
			timeMin++;
		s = new StringBuffer().
			append( "" ).append( timeMin ).append( " мин., " ).append( s ).toString();

		o_2.a( s );

		// Station names along the variant, in the order stored in f_4[index].
		String[] stops = new String[f_4[index].length];
		for( int i = 0; i < f_4[index].length; i++ ) {
			stops[i] = b_5[f_4[index][i]];
		}

		DravoDex$1 item = a(5, 5, b_9() - 14, 0, "На карте", 133);
		item.b(0, -1, 0xFFFFFF, 170);
		item.b(u_2);
		// Map link for the whole variant is "M<index>". The station screen uses "M<line>-<index>".
		a_11(item, new StringBuffer().append("M").append(index).toString());
		g_4.a(item);

		// Остановки
		for( int i = 0; i < f_4[index].length; i++ ) {
			boolean transfer = false;
			// A change of line between consecutive stops counts as a transfer. The heading goes
			// before the stop and the line link goes after it.
			if( i > 0 && d(f_4[index][i]) != d(f_4[index][i-1]) ) {
				DravoDex$1 item2 = a( 0, 0, b_9() - 14, 0, "переход на", 132 );
				item2.a( 0, -1 );
				a( g_4, item2, 5, 5, 81 );
				transfer = true;
			}

			item = a( 0, 0, b_9() - 14, 0, stops[i], 133 );
			item.b( 0, -1, 0xFFFFFF, 170 );
			item.b( u_2 );
			a_11( item,
				new StringBuffer().append( "S" ).append( f_4[index][i] ).toString() );
			a( g_4, item, 5, 5, 81 );

			if( transfer ) {
				int d = d(f_4[index][i]);
				DravoDex$1 item2 = a( 0, 0, b_9() - 14, 0,
					new StringBuffer().append( "[" ).append( c_3[d] ).append( "]" ).toString(), 
					133 );
				item2.b( 0, -1, 0xFFFFFF, 170 );
				item2.b( u_2 );
				a_11( item2, new StringBuffer().append( "L" ).append( d ).toString() );
				a( g_4, item2, 5, 5, 81 );
			}
		}

		g_4.c();
		x_2.c();

		x = 12;
		((Canvas)a_2).repaint(); ((Canvas)a_2).serviceRepaints();
		f(0);
	}

}
