package app.taldanex;

import app.main.BitMixer;

public final class GridShuffler {

    public final void shuffle(GraphicsContext g) {
        // When hidden, nothing is drawn and the color is left unchanged.
        if (!visible) {
            return;
        }
        // Frame and anchor share one level so they stay matched.
        int level = Levels.lookup(params[16]
                - baseLevel);
        byte frame = Levels.frameIndices[level];
        int anchor = Levels.offsets[level];
        // Pieces in the back part of the list are drawn before the body
        for (int index = pieces.size()
                / params[4]; index
                < pieces.size(); index++) {
            Piece piece = (Piece) pieces.elementAt(index);
            Painter.drawImage(g,
                    assets.pieceFrames[piece.type],
                    piece.x,
                    piece.y,
                    params[0],
                    params[17]);
        }
        // Both body and overlay use this index so they stay on the same frame; for a non-negative
        // tick, tick 7 with three frames gives index 1.
        int bodyIndex = BitMixer.tick
                % assets.bodyFrames.length;
        Painter.drawImage(g,
                assets.bodyFrames[bodyIndex][frame],
                posX,
                posY,
                anchor,
                params[17]);
        // Shadows are drawn after the body so they cover it, but before the overlay.
        for (int index = params[0]; index
                < pieces.size(); index++) {
            Piece piece = (Piece) pieces.elementAt(index);
            Painter.drawImage(g,
                    assets.shadowFrames[piece.type],
                    piece.x,
                    piece.y,
                    params[0],
                    params[17]);
        }
        Painter.drawImage(g,
                assets.overlayFrames[bodyIndex][frame],
                posX,
                posY,
                anchor,
                params[17]);
        for (int index = params[0]; index
                < pieces.size(); index++) {
            Piece piece = (Piece) pieces.elementAt(index);
            // Sparkles appear at random, alternating between two frame sets
            if (MathUtil.scale(Levels.random.nextInt(params[18]))
                    < assets.sparkleChance) {
                // Set A shows only on ticks divisible by params[4]; with 2, every even tick.
                Painter.drawImage(g,
                        BitMixer.tick
                        % params[4]
                        == 0
                        ? (int) assets.sparkleFramesA[piece.type]
                        : (int) assets.sparkleFramesB[piece.type],
                        piece.x,
                        piece.y,
                        params[0],
                        params[17]);
            }
        }
        g.setColor(params[19]);
    }
}
