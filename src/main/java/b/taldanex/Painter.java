/*
 * Draws overlays from an eleven-integer table filled once at class load: a hero's name and bar,
 * and marks on visible map tiles. Every offset, size and flag is read from that table, so both
 * drawing methods rely on it being filled first.
 */
package b.taldanex;

import unnamed.Static;
import taldanex.Fonts;
import taldanex.GameSettings;
import taldanex.Hero;
import taldanex.ScreenGraphics;

public final class Painter {
	private static int[] table;

	static {
		Static.regClass(77);
		// The table is filled here, before any drawing method can read it.
		initStatics();
	}

	// Draws the hero's name and a coloured bar above it; does nothing while disabled.
	public static boolean checkFlag(Hero hero, ScreenGraphics g) {
		if (!GameSettings.lowGraphicsOn) {
			// Returns false without drawing; after drawing, it returns true.
			return table[0] != 0;
		}
		Fonts.primary.drawString(g, hero.getData().name, hero.x,
				hero.y - hero.height - table[1], table[2]);
		if (hero.state > 0) {
			g.setColor(table[3]);
		} else {
			g.setColor(table[4]);
		}
		// Subtracting half the width centres the bar on hero.x: width 20 at x 100 starts at 90.
		g.fillRect(hero.x - hero.width / table[5], hero.y - hero.height - table[6],
				hero.width, hero.height);
		return table[7] != 0;
	}

	public static void initStatics() {
		fillTable();
	}

	private static void fillTable() {
		(table = new int[11])[0] = 0;
		table[1] = 18;
		table[2] = 3;
		table[3] = 16711680;
		table[4] = 16769280;
		table[5] = 2;
		table[6] = 5;
		table[7] = 1;
		table[8] = 102;
		table[9] = 24;
		table[10] = 8;
	}

	// Marks the visible map tiles that pass the hit tests; the first column is filled, the rest outlined.
	public static void paint(ScreenGraphics g) {
		g.graphics.setColor(table[0], table[0], table[8]);
		for (int col = Camera.firstColumn; col < Camera.lastColumn; col++) {
			for (int row = Camera.firstRow; row < Camera.lastRow; row++) {
				// A tile at row 2 is tested at y 72, 96 and 48; it is marked if no test hits, or
				// if the test at its own row hits.
				if (TileMap.tiles[row * TileMap.columns + col] != 0
						&& (!TileMap.hitTest(col * table[9], (row + table[7]) * table[9], table[5])
								&& !TileMap.hitTest(col * table[9], (row + table[5]) * table[9], table[5])
								&& !TileMap.hitTest(col * table[9], row * table[9], table[5])
								|| TileMap.hitTest(col * table[9], row * table[9], table[5]))) {
					// Column 0 is filled and later columns are outlined, each 24 tiles scaled and
					// shifted down 8.
					if (col > 0) {
						g.graphics.drawRect(col * TileMap.tileSize * g.scale,
								g.scale * row * TileMap.tileSize + table[10],
								table[9] * g.scale,
								table[9] * g.scale);
					} else {
						g.graphics.fillRect(col * TileMap.tileSize * g.scale,
								g.scale * row * TileMap.tileSize + table[10],
								table[9] * g.scale,
								table[9] * g.scale);
					}
				}
			}
		}
	}

	public static void clearStatics() {
	}
}
