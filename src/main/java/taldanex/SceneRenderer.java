package taldanex;

import main.FrameProcessor;

// Draws the scene root, the base geometry batch, a row of sprites and the child elements,
// then lets the superclass draw its own part.
public final class SceneRenderer
        extends BaseRenderer
        implements Renderable {
	
	@Override
	public final void draw(RenderContext ctx) {
		Scene.getRoot().draw(ctx);
		
		batch.draw(
				ctx,
				vertexIndexData,
				offsetY,
				textureCoordData,
				indices,
				params[12],
				params[1] != 0);
		
		// Entries before params[3] are skipped, and each sprite moves params[4] along y: offsetY
		// 5, params[13] 3, i 2, params[4] 10 gives 28.
		for (int i = params[3]; i < pointsA.length; i++)
			Assets.sprites.drawSprite(
					ctx,
					pointsA[i],
					FrameProcessor.scale / params[6],
					offsetY + params[13] + i * params[4],
					params[6]);
		
		for (int i = params[3]; i < pointsB.length; i++)
			pointsB[i].draw(ctx);
		
		// Superclass drawing runs last, after every child.
		super.draw(ctx);
	}
	
}
