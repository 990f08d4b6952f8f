/*
 * BaseShape that also records its grid row and column, fixed at construction, plus enabled and
 * selected flags that can change later.
 */
package unnamed;

public class SelectableShape extends BaseShape{

    private boolean enabled;
    private int row, column;
    /**
     * Starts unselected, because the constructor does not set this flag.
     */
    private boolean selected = false;

    public SelectableShape(boolean enabled, int row, int column, float x,
                           float y, float width, float height, ShapeTexture spriteTexture, SpriteListener listener) {
        super(x, y, width, height, spriteTexture, listener);
        this.enabled = enabled;
        this.column = column;
        this.row = row;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public int getColumn() {
        return column;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getRow() {
        return row;
    }

    public boolean getSelected() {
        return selected;
    }
}
