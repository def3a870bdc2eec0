/*
 * Renders list cells as opaque labels showing the groupString of ILoNum values and empty text for
 * anything else. Selected cells take the list's selection background with white text.
 */
package sellatix.util.gui;

import sellatix.util.ILoNum;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class LoListCellRenderer extends JLabel implements ListCellRenderer
{
public LoListCellRenderer()
{
    // A JLabel paints no background unless it is opaque, so without this the setBackground calls
    // below would have no effect.
    setOpaque(true);
}

public Component getListCellRendererComponent(JList list,
					      Object value,
					      int index,
					      boolean isSelected,
					      boolean cellHasFocus)
{
    StringBuffer display = new StringBuffer();
    if (value != null && value instanceof ILoNum)
        display.append(((ILoNum)value).groupString());
    setText(display.toString());
    setBackground(isSelected ? list.getSelectionBackground() : Color.white);
    setForeground(isSelected ? Color.white : Color.black);
    return this;
}

}
