/*
 * BaseSprite subclass that adds no behaviour; its constructor passes every argument straight to
 * BaseSprite.
 */
package unnamed;

public class RectangleSprite extends BaseSprite {

    public RectangleSprite(float x, float y, float width,
                           float height, SpriteTexture spriteTexture, SpriteListener listener) {
        super(x, y, width, height, spriteTexture, listener);
    }

}
