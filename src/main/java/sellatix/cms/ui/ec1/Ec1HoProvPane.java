/*
 * Provisions EC1 high-order paths, supplying an Ec1HoProvTableModel and reloading lines when an
 * Ec1LineUpdate arrives.
 */
package sellatix.cms.ui.ec1;

import sellatix.cms.model.Ec1LineUpdate;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.ui.AbstractHoProvTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.TdmHoProvPane;

//***************************************************************************
// Ec1HoProvPane
//***************************************************************************
public class Ec1HoProvPane extends TdmHoProvPane
{

    public Ec1HoProvPane(String nameArg, TabbedView parentArg, InterfaceModel[] lineModelsArg, int showFlagsArg)
    {
		super(nameArg, parentArg, lineModelsArg, showFlagsArg);
    }

   protected AbstractHoProvTableModel getHoProvTableModel()
   {
       // Built from the inherited hoModels field and the node model of this pane's UI model.
       return new Ec1HoProvTableModel(getUiModel().getNodeModel(), hoModels);
   }

   protected void refreshMyLines(Object lineUpdate)
   {
       if (lineUpdate instanceof Ec1LineUpdate)
       {
           if (db.on()) db.info("Received Ec1LineUpdate");
           // Deregister, swap, initialize, register: deregistration must see the old lineModels,
           // and registration the new ones after initializeLines() has rebuilt from them.
           deregisterForUpdates();
           lineModels = (InterfaceModel[]) ((Ec1LineUpdate)lineUpdate).getModels();
           initializeLines();
           registerForUpdates();
       }
   }
}
