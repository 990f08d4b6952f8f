package unnamed;

public class RectangleSprite extends BaseSprite {

    public RectangleSprite(float orthoWidth, float orthoHeight, float width,
                           float height, SpriteTexture spriteTexture, SpriteListener listener) {
        super(orthoWidth, orthoHeight, width, height, spriteTexture, listener);
    }

}
