/*
 * Maintenance (loopback) pane for E1 lines. It reuses the E13 pane and differs only in its
 * attribute lookup key and help ID.
 */
package sellatix.cms.ui.e1;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.e13.E13LineMaintenancePane;

public class E1LineMaintenancePane extends E13LineMaintenancePane {
    
    public E1LineMaintenancePane(final String tabText,final TabbedView tabbedView,final Ds123LineModel aLineModel[]) {
        super(tabText,tabbedView,aLineModel);
    }

    protected Attribute[] getAttributeArray(Class clazz) {
    	// The key is the prefix plus the fully qualified class name, so for String the key is
    	// "DS1_LINE_CARD.java.lang.String".
    	return getAttributeMap().getAttributeArray("DS1_LINE_CARD."+clazz.getName());
    }
    
    public CSHelpID getHelpID() {
        return CSHelpConst.E1LineMaintenancePane;
    }

}
