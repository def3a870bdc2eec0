package sellatix.cms.ui.e1;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.e13.E13LineProvPane;
import sellatix.cms.ui.e13.E13LineTableModel;
import sellatix.util.SDebug;

import javax.swing.table.TableColumn;

/**
 * The E1 line provisioning pane.
 */
public class E1LineProvPane extends E13LineProvPane {
    public E1LineProvPane(final String tabText,final TabbedView tabbedView,
            final Ds123LineModel aLineModel[]) {
        super(tabText, tabbedView, aLineModel);
        // column 11 is not shown for E1 lines
        TableColumn sfColumn = table
                .getColumn(E13LineTableModel.columnNames[11]);
        table.removeColumn(sfColumn);
    }

    /**
     * The high-density E1 cards use their own table model; the other E1
     * cards use the plain E1 one.
     */
    protected E13LineTableModel getDataModel(Ds123LineModel line[]) {
        // Reads the equipment type of the first line's module. This assumes every line in the
        // array sits on the same card.
        if (isHdE1(line)) {
            return new E142LineTableModel(node, line);
        } else {
            return new E1LineTableModel(node, line);
        }
    }
    
    /**
     * Returns false when the module cannot be found, which falls back to the plain E1 model. An
     * empty array throws ArrayIndexOutOfBoundsException, which is not caught here.
     */
    protected boolean isHdE1(Ds123LineModel line[]) {
        try {
            int eqtype = line[0].getModuleModel().getEqType();
            if (eqtype != 108 &&
                    eqtype != 109) {
                return false;
            }
            return true;
        } catch (AbstractCmsNoSuchEntityException e) {
            SDebug.printStackTrace(e);
            return false;
        }
    }

    /**
     * Looks up the attributes for the given class in the E1 card attribute map
     */
    protected Attribute[] getAttributeArray(Class clazz) {
        return ElementDefaults.getAttributeMap(node).getAttributeArray(
                "E1N_LINE_CARD." + clazz.getName());
    }
    
    /** Same as above, but in this case we get by name */
    protected Attribute[] getAttributeArray(String name) {
        return ElementDefaults.getAttributeMap(node).getAttributeArray(
                "E1N_LINE_CARD." + name);
    }

    public CSHelpID getHelpID() {
        return CSHelpConst.E1LineProvPane;
    }
}
