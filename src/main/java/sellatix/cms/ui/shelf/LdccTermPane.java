/*
 * Termination table pane for LDCC terminations, built on AbstractTermPane. It removes one column
 * from the inherited table and opens a fresh LdccTermCreationDialog for creation. It takes the
 * termination type label from the node's TDM terminology. Its data source control rebuilds the
 * table on each model refresh and hands out one shared observable manager.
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

/**
* The main table
*/
public class LdccTermPane extends AbstractTermPane 
{

//----------------------------------------------------------------------------------------
	/**
	* This is the constructor of this class
	* @param title The name of this component
	* @param connTableModel The termination table model
	* @param tabbedView The parent tabbed view
	*/
//----------------------------------------------------------------------------------------
	public LdccTermPane(String title,
			AbstractTermConnectionModel connTableModel,
			TabbedView tabbedView)
	{
		// dbg is static, so it is already set when passed to the base constructor.
		super(title, connTableModel, tabbedView, dbg);
	}


	//----------------------------------------------------------------------------------------
	/*
	* @see sellatix.cms.ui.shelf.AbstractTermPane#localInit
	*/
	//----------------------------------------------------------------------------------------
	protected void localInit()
	{
		super.localInit();
		// The base setup runs first; then the column named by entry 7 of
		// TermColumnRenderer.columnNames is removed from the table's column model, while the table
		// model keeps that column's data.
		table.removeColumn(table.getColumn(TermColumnRenderer.columnNames[7]));
	}


	//----------------------------------------------------------------------------------------
	/*
	 * @see sellatix.cms.ui.shelf.AbstractTermPane#getOhTermCreationDialog
	 */
	//----------------------------------------------------------------------------------------
	protected AbstractTermCreationDialog getOhTermCreationDialog()
	{
		// A new dialog is built on each call.
		return LdccTermCreationDialog.instance(this);

	}


	//----------------------------------------------------------------------------------------
	/*
	 * @see sellatix.cms.ui.shelf.AbstractTermPane#getOhTermType
	 */
	//----------------------------------------------------------------------------------------
	protected String getOhTermType()
    {
		// The label is entry 10 of the node's TDM terminology general terms, so the dialog title
		// and page names follow the node's terminology.
		return connTableModel.getNodeModelDelegate().getTDMTerminology().getGeneralTerms(10);

    }

	public CSHelpID getHelpID()
	{		
		return CSHelpConst.LdccTermPane;
	}

	protected AbstractRoDataSourceControl createDataSourceControl()
    {
        return new InnerDsc();    
    }

	//----------------------------------------------------------------------------------------
	public class InnerDsc extends AbstractRoDataSourceControl
	{


	    //----------------------------------------------------------------------------------------
	    /*
	    * @see sellatix.cms.ui.DataSourceControl#refreshFromModel
	    */
	    //----------------------------------------------------------------------------------------
	    public void refreshFromModel() throws Exception
	    {
			if (LdccTermPane.this.db.on())
				LdccTermPane.this.db.println("InnerDsc::refreshFromModel()");
	
			// A model refresh rebuilds all table rows.
			repopulateTable();
	    }
	    
	    //----------------------------------------------------------------------------------------
		public IObservableManager getObservableManager()
		{
			// Created on first call and kept in dscObservableManager, so later calls return the
			// same manager.
			if (dscObservableManager == null)
				dscObservableManager = new ObservableManager(LdccTermPane.this, true);

			return dscObservableManager;
		}
	}

	//--------------------------------------------------------------------------------------------------------------
	protected static final SDebug dbg = new SDebug(SppDccPane.db, "LdccTermPane");

}
