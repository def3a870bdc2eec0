/*
 * Table model for DS1/E1 lines that resolves attribute values under the DS1_E1_56_LINE_CARD prefix
 * and locks columns 17 and 18 on rows whose line type is unframed E1.
 */
package sellatix.cms.ui.ds1e1;

import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.ds1.Ds1LineTableModel;

/**
 * Subclass Ds1LineTableModel to add attributes related to the card
 *
 */
public class Ds1E1LineTableModel extends Ds1LineTableModel {

    public Ds1E1LineTableModel(INodeModel node, Ds123LineModel[] models) {
        super(node, models);
    }
    
    /**
     * Keyed by the runtime class name of the value, so each value type maps to its own attribute
     * set.
     */
    protected Attribute getAttributeFor(Object attribValue, int attribIndex) {
        // Use our prefix here
        return getAttributeMap().getAttributeForVal("DS1_E1_56_LINE_CARD." + attribValue.getClass().getName(), attribIndex);
    }
    
    protected Attribute getFdlModeAttributeFor(int attribIndex) {
        return getAttributeMap().getAttributeForVal("DS1_E1_56_LINE_CARD.FdlModeMask", attribIndex);
    }

    protected Attribute getSaBitAttributeFor(int attribIndex) {
        return getAttributeMap().getAttributeForVal("DS1_E1_56_LINE_CARD.SABIT", attribIndex);
    }
    
    public boolean isCellEditable(int row, int col) {
        // Columns 17 and 18 are editable unless the line type (column 7) is unframed E1
        switch (col) {
        case 17:
            // Column 7 must hold an Attribute whose int value eLineType.from_int accepts; every
            // column other than 17 and 18 follows the inherited rules.
            if (eLineType.from_int(((Attribute)getValueAt(row, 7)).getIntValue()) == eLineType.E1_UNFRAME) {
                return false;
            }
            return true;
        case 18: 
            if (eLineType.from_int(((Attribute)getValueAt(row, 7)).getIntValue()) == eLineType.E1_UNFRAME) {
                return false;
            }
            return true;

        default:
            return super.isCellEditable(row, col);
        }
     }}
