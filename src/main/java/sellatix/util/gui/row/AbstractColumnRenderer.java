/*
 * Stores the column settings given at construction and returns them unchanged; compareColumn
 * returns 0 for any pair, treating all values as equal unless a subclass overrides it.
 */
package sellatix.util.gui.row;

public abstract class AbstractColumnRenderer implements ColumnRenderer{

	protected String name;
	protected int width;
	protected boolean resizable;
	protected int alignment;
	
	public AbstractColumnRenderer(String name, int width,
			boolean resizable, int alignment) {
		super();
		this.name = name;
		this.width = width;
		this.resizable = resizable;
		this.alignment = alignment;
	}

	public String getName() {
		return name;
	}

	public int getWidth() {
		return width;
	}

	public int getAlignment() {
		return alignment;
	}

	public boolean isResizable() {
		return resizable;
	}

	public int compareColumn(Object obj1, Object obj2, int columnNumber) {
		return 0;
	}

	
}
