package app.taldanex;

import app.main.BitGrid;

public final class HeroPanel
        extends AbstractPanel
        implements Renderable {

    /**
     * Layers paint back to front: scene, painter, cells, overlays, then the base class on top.
     * Both loops skip indices below layout[3].
     */
    @Override
    public final void draw(GameCanvas canvas) {
        // ── 1. fundo da cena ─────────────────────────────────────────────────
        SceneRenderer.getInstance()
                .draw(canvas);
        // ── 2. painter ───────────────────────────────────────────────────────
        HeroPainter.draw(canvas,
                baseX,
                offsetX,
                basePosY,
                depth,
                layout[12],
                layout[1]
                != 0);
        // ── 3. sprites das células ───────────────────────────────────────────
        for (int i = layout[3]; i
                < cells.length; i++) {
            // Cell i's x is offsetX + layout[13] + i*layout[4], e.g. 10 + 5 + 2*20 = 55. A
            // layout[6] of zero makes the integer division throw ArithmeticException.
            HeroSprites.DEFAULT.drawCell(canvas,
                    cells[i],
                    BitGrid.cellSize
                    / layout[6],
                    offsetX
                    + layout[13]
                    + i
                    * layout[4],
                    layout[6]);
        }
        // ── 4. overlays ──────────────────────────────────────────────────────
        for (int i = layout[3]; i
                < overlays.length; i++) {
            overlays[i]
                    .draw(canvas);
        }
        // ── 5. desenho da classe base ────────────────────────────────────────
        super.draw(canvas);
    }
}
