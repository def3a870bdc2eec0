package sellatix.cms.ui.oscm;

import sellatix.cms.model.OpticsLineModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;

/**
 * OTS provisioning pane; overrides prepareColumns to hide
 * the columns that don't apply to the module
 */
public class OscmOTSProvPane extends AbstractOscmProvPane
{
    private OpticsLineModel[] clientModels;
	/**
	 * Constructor for OscmOTSProvPane.
	 * @param name String
	 * @param view TabbedView
	 * @param models OpticsLineModel[]
	 */
	public OscmOTSProvPane(String name, TabbedView view, OpticsLineModel[] models)
	{
		// The same array is kept here as clientModels.
		super(name, view, models);
        clientModels = models;
	}
    
    /**
     * removes columns depending on whether optics line
     * power is supported by the module
     */
    protected void prepareColumns()
    {
    	
    	super.prepareColumns();
        OpticsModuleModel model=(OpticsModuleModel)getUiModel();
        // Decides which group of columns is removed; exactly one group is always removed.
        boolean isOadmOpticsLine=model.isOpticsLinePowerSupported();
    
        // remove from the highest index down so the lower indexes stay valid
    	if (isOadmOpticsLine)
        {
        	// Descending order matters: removing 9 first would shift 10 to 12 down and remove the
        	// wrong columns.
        	removeColumn(12);
        	removeColumn(11);
        	removeColumn(10);
        	removeColumn(9);
        	
        }
        else
        {
             
            // Removes 8 before 7 for the same reason; this path drops two columns, the other drops
            // four.
            removeColumn(8);
            removeColumn(7);
            
	     }
      
    }
    
    /**
     * @return the HelpID of this object
     */
    
    public CSHelpID getHelpID() {
        return CSHelpConst.OscmOTSProvPane;
        
    }
}
