/*
 * Shows SDCC terminations in a table built by AbstractTermPane. It supplies the termination type
 * name and the creation dialog, and hides one table column. The inner data-source control
 * refreshes the pane by repopulating the table, and creates its observable manager once on first
 * request.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.AbstractTermConnectionModel;
import sellatix.cms.ui.AbstractRoDataSourceControl;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;

public class SdccTermPane extends AbstractTermPane
{
    public SdccTermPane(String title, AbstractTermConnectionModel uiModel,TabbedView tabbedView)
    {
        super(title, uiModel, tabbedView, dbg);
    }

    protected void localInit()
    {
      super.localInit();
      // Runs after the base init, which builds the table, and removes the column titled by entry 7
      // of the renderer's names.
      table.removeColumn(table.getColumn(TermColumnRenderer.columnNames[7]));
    }

    protected AbstractTermCreationDialog getOhTermCreationDialog()
    {
        return SdccTermCreationDialog.instance(this);
    }
    protected String getOhTermType()
    {
      // General term 8 of the node's TDM terminology names the termination type, and is used in
      // the dialog title and page name.
      return connTableModel.getNodeModelDelegate().
      getTDMTerminology().getGeneralTerms(8);
    }

    public CSHelpID getHelpID()
    {
        return CSHelpConst.SdccTermPane;
    }

    protected AbstractRoDataSourceControl createDataSourceControl()
    {
        return new InnerDsc();
    }

    /**
     * Debug output is a child channel of SppDccPane's debug, so it follows that setting.
     */
    protected final static SDebug dbg = new SDebug(SppDccPane.db, "SdccTermPane");

    public class InnerDsc extends AbstractRoDataSourceControl
    {
        public void refreshFromModel() throws Exception
        {
            if(SdccTermPane.this.db.on())
                SdccTermPane.this.db.println("InnerDsc::refreshFromModel()");

            repopulateTable();
        }

        public IObservableManager getObservableManager()
        {
            // Created on first request and reused afterwards, so every caller shares one manager
            // tied to this pane.
            if(dscObservableManager == null)
            {
                dscObservableManager = new ObservableManager(SdccTermPane.this, true);
            }
            return dscObservableManager;
        }


    }
}
