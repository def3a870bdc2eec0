/*
 * Supplies the rows for the card inventory table. It reads the manufactured-port entities of one
 * card model, wraps each in a CardInventoryRowObject and tells listeners through
 * fireDataSourceChanged. An ObservableManager watches the card and every port. update rebuilds the
 * rows at once, while processBlockedEvent, the blocking-mode callback, records whether a later
 * refreshFromModel(int) must reload the entity list or only rebuild the rows. resetFromNodeModel
 * has to run before the no-argument refreshFromModel, which reads entities.
 */
package sellatix.cms.ui;

import sellatix.cms.model.MfgPortModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.util.BlockingModeController;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/** Provides data for the CardInventoryPane table. */
public class CardInventoryDataSource
    extends AbstractRowDataSource
    implements Observer, RoDataSourceControl, BlockingModeController
{
    /**
     * Card whose ports are listed; when it is null, resetFromNodeModel leaves entities as it was.
     */
    private ModuleModel                 card;
    /**
     * Port models taken from the card; position i here becomes rowObjects[i].
     */
    private List                        entities;
    /**
     * A new array is built on every refresh; it is null before the first refresh and after
     * disposeDataSource.
     */
    private CardInventoryRowObject[]    rowObjects;
    private ObservableManager           observableManager;

    /**
     * States returned by processBlockedEvent and later passed to refreshFromModel(int); 0 is
     * treated as no earlier event.
     */
    private final static int NEEDS_REFRESH  = 1;
    private final static int NEEDS_RESET    = 2;
 
    private static final SDebug         db = new SDebug("CardInventoryDataSource");

    /**
     * Data source for the card inventory table model
     */
    public CardInventoryDataSource(ModuleModel card) {

	super();
	this.card                   = card;
	// The manager is given this object as its blocking-mode controller so that processBlockedEvent
	// sees events while blocked.
	this.observableManager      = new ObservableManager(this, true);
	this.observableManager.setBlockingModeController(this);
    }

    public Object getObjectAtRow(int row) {
	try {
	    // An index past the end of the array is caught and logged, and null is returned.
	    return (rowObjects != null) ? rowObjects[row] : null;
	} catch (ArrayIndexOutOfBoundsException exc) {
	    if(db.on()) db.println("getObjectAtRow " + row  + " out of bounds");
	    return null;
	}
    }
    public int getRowCount()
    {
	return (rowObjects != null) ? rowObjects.length : 0;
    }

    public Collection getAllObjects() {
	return (rowObjects != null) ? Arrays.asList(rowObjects) : (Collection) new ArrayList();
    }

    // RoDataSource implementation
    public void refreshFromModel(int mode) throws Exception {
	// Mode -1 and NEEDS_RESET reload the entity list and the observers first; any other mode, such
	// as NEEDS_REFRESH, only rebuilds the rows from the current list.
	if (mode == -1
	    || mode == NEEDS_RESET)  {
	    resetFromNodeModel();
	}
	refreshFromModel();
    }
	
    /** 
     * Copy data from model to ro data source.
     */
    private void resetFromNodeModel() {
	if(db.on) db.println("resetFromNodeModel");
	// Observation is rebuilt from scratch: the card is added first, then each current port.
	observableManager.setObservable(null);
	if (card != null) {
	    entities = card.getMfgPorts();
	    observableManager.addObservable(card);
	}
	
	if (entities != null && (entities.size() != 0)) {
	    if(db.on) db.println("resetFromNodeModel: " + entities.size() + " rows");
	    // Each port is observed as well, so a change on one port reaches update.
	    observableManager.addObservable((Model[]) entities.toArray(new Model[entities.size()]));
	} else {
	    if (db.on) {
		db.println("Can't get mfgd Port entities!");
	    }
	}
    }

    public void refreshFromModel() {
	if(db.on) db.println("refreshFromModel()");
	// Depends on entities having been set by resetFromNodeModel; a fresh array replaces all rows
	// at once.
	rowObjects	= new CardInventoryRowObject[entities.size()];

	for (int i = 0; i < entities.size(); i++) {
	    if (db.on) {
		db.println(entities.get(i).toString());
	    }
	    rowObjects[i]   = new CardInventoryRowObject((MfgPortModel)entities.get(i));
	}

	if(db.on) db.println("refreshFromModel(): fireDataSourceChanged");
	fireDataSourceChanged();

    }

    public IObservableManager getObservableManager() {
	if(db.on) db.println("getObservableManager: state = " + observableManager.getBlockingModeControllerState());
	return observableManager;
    }

    /**
     * After this call getRowCount returns 0 until the next refresh.
     */
    public void disposeDataSource() {
	if (entities != null) {
	    entities.clear();
	}
	rowObjects = null;
    }

    public void update(Observable src, Object evt) {
	if (db.on) {
	    try {
		db.println( "update: src = " + src + ", evt = " + evt);
	    } catch (Exception exc) {
		db.warning( "Attempted to access an EntityModel which no longer exists");
	    }
	}
	// If we came from one of our entities and it still exists .. no need to do a full reset
	if (entities.indexOf(src) == -1 || evt == ModelUpdateType.DELETED) {
	    resetFromNodeModel();
	}
	refreshFromModel();
    }

    /** Callback from observableManager for setting blocked mode.  Events from an
     * unknown or deleted entity need a full reset (NEEDS_RESET); otherwise the
     * previous state is kept, and an initial state becomes NEEDS_REFRESH.
     */
    public int processBlockedEvent(Observable observable,
                                   Object     event,
                                   int        previousState)
    {
	if (db.on) {
	    db.println( "processBlockedEvent: src " + observable +
			", event = " + event + ", previousState = " +
			previousState);
	}
	// Example: with previousState 0, a change on a known port gives NEEDS_REFRESH (1) and later
	// such events keep 1; an event from the card gives NEEDS_RESET (2), and because a non-zero
	// previous state is kept, a pending reset is never lowered to a refresh.
	return (entities.indexOf(observable) == -1 || event == ModelUpdateType.DELETED) ? 
	    NEEDS_RESET : (previousState == 0)
	    ? NEEDS_REFRESH
	    : previousState;
    }
}
