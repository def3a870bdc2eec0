/*
 * Line provisioning table model for E1 cards, built on E13LineTableModel. It fixes the range at 0,
 * looks up line-length attributes in the E1 card map, and decides which cells can be edited.
 */
package sellatix.cms.ui.e1;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.e13.E13LineTableModel;
import sellatix.util.SDebug;

/**
 * The line table model for E1 cards.
 */
public class E1LineTableModel extends E13LineTableModel {
    private static final SDebug db = new SDebug("E1LineTableModel");

    public E1LineTableModel(final INodeModel nodeModel,
            final Ds123LineModel aLineModel[]) {
        super(nodeModel, aLineModel);
    }

    /**
     * E1 lines always use range 0.
     * 
     * @see sellatix.cms.ui.e13.E13LineTableModel#getRangeFor(int)
    */
    public int getRangeFor(int rowIndex) {
        return 0;
    }

    /** 
     * Line length attributes come from the E1 card attribute map.
    */ 
    protected Attribute getLineLengthAttributeFor(int attrVal) {
    	// Maps a stored line-length value to its Attribute under the "E1N_LINE_CARD.Line Length"
    	// key.
    	return getAttributeMap().getAttributeForVal(
    			"E1N_LINE_CARD.Line Length", attrVal);    		
    }
    
    public boolean isCellEditable(int rowIndex,int columnIndex) {

        // Nothing is editable when there are no lines.
        if(model == null || numLines == 0) {
            return false;
        }
        try {
        	// Only the first line's module is checked, so authorization and the protect-module
        	// state decide editability for every row at once.
        	if (! AbstractPane.isUserAuthorized(model[0],SecurityLevel.PROVISIONING)
                || model[0].getModuleModel().isProtectModule()) {
        		return false;
        	}
        	// columns 0, 8 and 9 are read-only
        	if (columnIndex == 0
                || columnIndex == 8
                || columnIndex == 9) {
                return false;
            }
            return true;
        }
        catch(AbstractCmsNoSuchEntityException e) {
        	db.println("isCellEditable");
        	SDebug.printStackTrace(e);
        	return false;
        }
    }

}
