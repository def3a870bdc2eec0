package sellatix.cms.ui.ether;

import sellatix.cms.model.PortModel;
import sellatix.cms.ui.EntityCellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * List renderer: Strings are shown as is, PortModels through EntityCellRenderer's port string,
 * null as empty text; any other value keeps the previous text.
 */
class EtherCardPortRenderer extends JLabel implements ListCellRenderer {

    //constructor to set opaque for this label
    public EtherCardPortRenderer() {
        // Opaque so the background colours set below are actually painted.
        setOpaque(true);
    } //end constructor

    //if the object selected is a string, use that as the text
    //if the object selected is a PortModel, use the port string
    //from EntityCellRenderer as its text.
    //see javax.swing.ListCellRenderer for more details
    public Component getListCellRendererComponent(JList list,
            Object value,
            int index,
            boolean isSelected,
            boolean cellHasFocus) {

        // Rendering errors are swallowed so one bad cell cannot break the list; the label then
        // keeps its last text.
        try {
            if (value instanceof String) {
                setText((String) value);
            } else if (value instanceof PortModel) {
                PortModel epm = (PortModel) value;
                setText(new EntityCellRenderer().getPortString(epm, false));
            } else if (value == null) {
                setText("");
            }
        } catch (Exception e) {
        }
        setBackground(isSelected ? list.getSelectionBackground() : Color.white);
        setForeground(isSelected ? Color.white : Color.black);
        return this;
    }
}
