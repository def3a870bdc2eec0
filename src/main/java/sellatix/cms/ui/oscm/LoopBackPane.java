/*
 * Concrete loopback pane that uses the inherited table as it is and supplies only its context-help
 * ID.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;

public class LoopBackPane  extends AbstractLoopBackPane
{
   
	public LoopBackPane(String lbl, TabbedView owner) 
	{	
		super(lbl, owner);
	}

	public CSHelpID getHelpID()    { return ( CSHelpConst.LoopBackPane );    }
	      
}
