/*
 * Table model for EC1 high-order path provisioning. It allows edits only for maintenance-level
 * users on a non-protect module, and it reports one high-order path per line.
 */
package sellatix.cms.ui.ec1;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.sonet.TdmHoProvTableModel;

//**************************************************************************
// Ec1HoProvTableModel
//**************************************************************************
public class Ec1HoProvTableModel extends TdmHoProvTableModel
{
	public Ec1HoProvTableModel(INodeModel nodeModelArg, TdmHoModel[] hoModels)
 	{
 		super(nodeModelArg, hoModels);
 	}
   public boolean isCellEditable(int row, int col)
   {
       boolean editable = false;
       // Edits are off when there are no models or no lines, and authorization and protect status
       // come from the first model only; e.g. a maintenance user on a working module may edit
       // column 2 but never column 0.
       if ( model != null && model.length > 0 && numLines > 0)
       {
           try
           {
               if (AbstractPane.isUserAuthorized(model[0], SecurityLevel.MAINTENANCE) &&
                       model[0].getModuleModel().isProtectModule() == false)
               {
                   switch(col)
                   {
                   default: editable = col > 0;
                   }
               }
           } catch (AbstractCmsNoSuchEntityException exc)
           {
               // The failure is always logged, the stack trace only with debug on, and the cell
               // stays read-only.
               db.println("Caught exception in isCellEditable");
               if (db.on()) db.printStackTrace(exc);
           }
       }
       return editable;
   }
	protected int getHoNum(int lineNumArg) 
	{ 
		// Every line maps to high-order path 1, whatever lineNumArg is.
		return 1;
	}
}
