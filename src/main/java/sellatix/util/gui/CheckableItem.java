/*
 * Pairs an arbitrary object with a checked flag and an enabled flag as the element type of a
 * checkable list; toString returns the wrapped object's text, which the list renderer shows as the
 * checkbox label.
 */
package sellatix.util.gui;

public class CheckableItem {
    private Object obj;
    private boolean isSelected;
    private boolean isEnabled;

    public CheckableItem(Object obj) {
        this(obj, false, true);
    }

    public CheckableItem(Object obj, boolean isSelected) {
        this(obj, isSelected, true);
    }

    public CheckableItem(Object obj, boolean isSelected, boolean isEnabled) {
        this.obj = obj;
        this.isSelected = isSelected;
        this.isEnabled  = isEnabled;
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * While the item is disabled, calls are ignored and the current checked state is kept.
     */
    public void setSelected(boolean isSelected) {
        if(isEnabled)
    		this.isSelected = isSelected;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String toString() {
        return obj.toString();
    }

    public Object getObject() {
        return obj;
    }
}
