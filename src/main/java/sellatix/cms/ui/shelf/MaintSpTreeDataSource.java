/*
 * Supplies the rows of the spanning-tree table by wrapping each spanning-tree model of an Ethernet
 * bridge model in a MaintSpTreeRowObject. An observable manager watches the bridge model and the
 * current spanning-tree models. On any update the data source rereads the spanning-tree list,
 * swaps which models are watched, rebuilds the rows and fires a change event. While events are
 * blocked, processBlockedEvent records whether a full reset or only a refresh is pending.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.EtherBridgeModel;
import sellatix.cms.model.IEtherBridgeModel;
import sellatix.cms.model.SpanningTreeModel;
import sellatix.cms.ui.RoDataSourceControl;
import sellatix.util.BlockingModeController;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Observable;
import java.util.Observer;

public class MaintSpTreeDataSource
	extends AbstractRowDataSource
	implements Observer, RoDataSourceControl, BlockingModeController
{
    private static SDebug db = new SDebug("MaintSpTreeDS");

    /**
     * Rebuilt from scratch on each refresh; getAllObjects hands out this same list, so callers see
     * later rebuilds.
     */
    private ArrayList stmList;
    
    /**
     * Stays null until resetFromEtherBridgeModel runs, so refreshFromModel() needs a reset first.
     */
    private SpanningTreeModel models[];
    private EtherBridgeModel etherBridgeModel;

    private ObservableManager observableManager;

    private final static int NEEDS_REFRESH = 1;
    private final static int NEEDS_RESET = 2;

    public MaintSpTreeDataSource(IEtherBridgeModel etherBridgeModel)
    {
	super();
	stmList = new ArrayList();
	this.etherBridgeModel = (EtherBridgeModel)etherBridgeModel;
	observableManager = new ObservableManager(this, true);
	observableManager.addObservable(this.etherBridgeModel);
	observableManager.setBlockingModeController(this);
    }

    private void resetFromEtherBridgeModel()
    {
	println("SpTreeDataSource resetting");

	// The old spanning-tree models stop being observed before the new list is fetched and
	// registered, so only the current models trigger updates.
	observableManager.removeObservable(models);
	this.models = etherBridgeModel.getSpanningTreeList();
	observableManager.addObservable(models);
    }

    // override super

    public Object getObjectAtRow(int row)
    {
	return stmList.get(row);
    }

    public int getRowCount()
    {
	return stmList.size();
    }

    public Collection getAllObjects()
    {
	return stmList;
    }

    public void refreshFromModel()
    {
	println("MaintSpTree refreshing");
	stmList.clear();
	for(int i=0; i<models.length; i++) {
	    stmList.add(new MaintSpTreeRowObject(models[i]));
	}
	fireDataSourceChanged();

	for(int i=0; i<stmList.size(); i++) {
	    println(((MaintSpTreeRowObject)(stmList.get(i))).toString());
	}
    }

    /**
     * The argument is ignored; this variant always resets from the bridge model and then rebuilds
     * the rows.
     */
    public void refreshFromModel(int dummy) throws Exception
    {
	resetFromEtherBridgeModel();
	refreshFromModel();
    }

    public IObservableManager getObservableManager()
    {
	println("observable manager fetched, st="+observableManager.getBlockingModeControllerState());
	return observableManager;
    }

    public void disposeDataSource()
    {
	if(stmList != null) {
	    stmList.clear();
	}
	models = null;
    }




    //  Observer Interface

    public void update(Observable o, Object arg)
    {
	resetFromEtherBridgeModel();
	refreshFromModel();
    }

    public int processBlockedEvent(Observable o, Object arg, int currentState)
    {
	// A bridge-model event always demands a reset. Other events raise state 0 to a refresh but
	// keep any pending state, so a pending reset (2) followed by a spanning-tree event stays 2.
	if(o.equals(etherBridgeModel)) {
	    return NEEDS_RESET;
	} else {
	    // any other observable only needs a refresh
	    if(currentState == 0) {
		return NEEDS_REFRESH;
	    } else {
		return currentState;
	    }
	}
    }

    private void println(String s) {
	if(db.on) db.println(s);
    }

}
