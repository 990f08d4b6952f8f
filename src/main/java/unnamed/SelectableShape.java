package unnamed;

public class SelectableShape extends BaseShape{

    private boolean enabled;
    private int minIndex, maxIndex;
    private boolean selected = false;

    public SelectableShape(boolean enabled, int minIndex, int maxIndex, float orthoWidth,
                           float orthoHeight, float width, float height, ShapeTexture spriteTexture, SpriteListener listener) {
        super(orthoWidth, orthoHeight, width, height, spriteTexture, listener);
        this.enabled = enabled;
        this.maxIndex = maxIndex;
        this.minIndex = minIndex;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public int getMaxIndex() {
        return maxIndex;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getMinIndex() {
        return minIndex;
    }

    public boolean getSelected() {
        return selected;
    }
}
