package sellatix.cms.ui.ds3i;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InService;
import sellatix.cms.model.InvalidLoopbackProvision;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.e13.E13LineMaintTableModel;
import sellatix.cms.ui.e13.E13LineMaintenancePane;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

/**
 * This class is the pane used to view maintenance settings such as loopbacks
 *		and enabled for DS3i cards
 */
public class Ds3iLineMaintenancePane extends E13LineMaintenancePane {

	/** Construct a new maintenance pane given a parent view name and a
	 *	list of all the line models.
	 */
	public Ds3iLineMaintenancePane(
		String parentViewName,
		TabbedView parentView,
		Ds123LineModel[] lineModels
	) 
	{
		super(parentViewName, parentView, lineModels);
	}

	/**
	 * Get the table data model for this pane. Returns our subclass of the data model.
	**/
	protected E13LineMaintTableModel getDataModel() {
		// Returns the DS3i model so the inhibit loopback column and cache exist;
		// applyDerivativeChangesToModel casts dataModel to this type.
		return new Ds3iMaintenanceTableModel (node, lineModels);
	}

  	protected Attribute[] getAttributeArray(Class cls) 
	{
		// Attribute keys are the DS3i line card prefix followed by the fully qualified class name.
		return getAttributeMap().getAttributeArray(
			"DS3I_LINE_CARD."+cls.getName());
	}

        /**
         * Always true, so edited rows are kept dirty whenever the base pane asks.
         */
        protected boolean queryRemainDirty() { return true; }

	protected void applyDerivativeChangesToModel(int row) throws
                InvalidLoopbackProvision, WrongInterfaceType, NoSuchInterface, UnsupportedOperation,
                InService, UserException
        {
                // Pushes the cached inhibit loopback value for the row to the line; a cache miss
                // first reads it from the line.
                lineModels[row].setInhibitLoopback(((Ds3iMaintenanceTableModel)dataModel).getInhibitLoopback(row));
        }

	private static final SDebug db = new SDebug("Ds3iLineMaintenance");

	/** Return help information for this pane
	 *  Implements abstract method defined in Pane
	 */
	public CSHelpID getHelpID() {
		return CSHelpConst.Ds3iLineMaintenancePane;
	}
}
