package unnamed;

/**
 * How a label lays out its text.
 */
public class TextStyle {
	final Alignment alignment;

	public TextStyle(Alignment alignment) {
		this.alignment = alignment;
	}
}
