/*
 * Tabbed view of an FCMR card. It builds eight fixed tabs and observes every line model, keeping a
 * remembered media type per line. When a line's media type changes to or from FCMR_UNDEFINED, it
 * rebuilds RMON models for the lines with defined media and forwards them as a RmonLineUpdate
 * through its own observable. init fills the port, line and media arrays before showTabs, because
 * several tab getters read them. destroy detaches the view from the line models.
 */
package sellatix.cms.ui.fcmr;

import sellatix.cms.idl.FCMedia.eFCMediaType;
import sellatix.cms.model.FcmrLineModel;
import sellatix.cms.model.FcmrModuleModel;
import sellatix.cms.model.FcmrPortModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.RmonLineUpdate;
import sellatix.cms.model.RmonModel;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.cms.ui.CardInventoryPane;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.util.UObservable;

import java.util.Observable;
import java.util.Observer;

public class FcmrCardTabbedView
extends CardTabbedView
implements Observer
{

    private LineObservable _myObs;
    private FcmrPortModel[] portModels;
    private FcmrLineModel[] lineModels;
    /**
     * Parallel to lineModels by index. An entry stays null if its media type could not be read in
     * init.
     */
    private eFCMediaType[] mediaTypes;	// remember original media types
    
    public FcmrCardTabbedView(final ModuleModel model,
                              final IEventPanelController controller,
                              final IUiToolkit toolkit) 
    {
        super(model, controller, toolkit);
        // Runs after the superclass constructor, so the model is available and the arrays are
        // filled before any tab is created.
        init();
    }

    public void init() {

        ModuleModel model = (ModuleModel) getUiModel();
        portModels = (FcmrPortModel[]) model.getPortModels(); 
        lineModels = (FcmrLineModel[]) model.getLineModels();
        mediaTypes = new eFCMediaType[lineModels.length];
        
        for (int i = 0; i < lineModels.length; i++) {
        	// Each line is registered exactly once here and removed again in destroy.
        	lineModels[i].addObserver(this);
			try {
				mediaTypes[i] = lineModels[i].getPortMediaTypeEnum();
			} catch (Exception e) {
				// leave the media type unset if it can't be read.
			}
        }
        
        showTabs();
    }

    public void showTabs() {

        this.addTab("Alarms",  getAlarmTab());    
        this.addTab("Conditions", getConditionsTab());
        this.addTab("History", getEventTab());
        this.addTab("Circuits", getCircuitTab());
        this.addTab("Provisioning", getProvTab());
        this.addTab("Inventory", getInventoryTab());
        this.addTab("Maintenance", getMaintenanceTab());
        this.addTab("Performance", getPerformanceTab());
    }
    

    public Pane getMaintenanceTab() {
        return new FcmrMaintenancePane("FcmrMaintPane", this,
                                       (FcmrModuleModel) getUiModel(),
                                       portModels, lineModels);
    }

    public Pane getPerformanceTab() {
        return new FcmrPmPane("Performance ", this,
                              FcmrLineModel.filterUndefinedMedia(lineModels));
    }

    public Pane getProvTab() {
        return new FcmrProvPane("FcmrProvPane", this,
                                (FcmrModuleModel) getUiModel(),
                                portModels, lineModels);
    }

    public Pane getInventoryTab() {
        return new CardInventoryPane("Inventory", this);
    }

    public void destroy() {
        // Remove observer from all line models.
        for (int i = 0; i < lineModels.length; i++) {
            lineModels[i].deleteObserver(this);
         }
        super.destroy();
    }

    /**
     * Observable.setChanged is protected. This subclass exposes it so update can mark a change;
     * without it, notifyObservers would do nothing.
     */
    private class LineObservable extends UObservable {
        public void changed() {
            setChanged();
        }     
    }

    public Observable getObservable() {
        // Created lazily. Until someone asks for the observable, _myObs stays null and update
        // forwards nothing.
        if (_myObs == null) _myObs = new LineObservable();
        return _myObs;
    }
    
    public void update(Observable o, Object arg) {
    	eFCMediaType mediaType;
		RmonLineUpdate lineUpdate = null;
		int updateType = -1;
		// arg must be either an IObjectMessageInfo or an Integer. Any other type fails the cast.
		if (arg instanceof IObjectMessageInfo) {
			updateType = ((IObjectMessageInfo)arg).getUpdateType();
		} else
			updateType = ((Integer) arg).intValue();
    	
        if (db.on()) {
            db.println("FcmrCardTabbedView received an update for " + o +
            		" type: " + arg);
        }
        // Update type 1 is a model attribute update.
        if (updateType == 1) {
        	if (o instanceof FcmrLineModel) {
        		// Determine if media type changed.
        		for (int i = 0; i < lineModels.length; i++) {
        			if (lineModels[i] == o) {
		        		try {
		        			mediaType = lineModels[i].getPortMediaTypeEnum();
		        			// An RMON update is built only on a change into or out of
		        			// FCMR_UNDEFINED. For example, undefined to FICON 1G triggers one,
		        			// while FICON 1G to FICON 2G is only recorded.
		        			if (mediaTypes[i] != mediaType && 
		        					(mediaTypes[i] == eFCMediaType.FCMR_UNDEFINED || 
		        							mediaType == eFCMediaType.FCMR_UNDEFINED))
		        				lineUpdate = new RmonLineUpdate(
		        						RmonModel.getRmonModels(FcmrLineModel.filterUndefinedMedia(lineModels)));
		        			// The remembered type is updated whether or not an update was built,
		        			// so the next comparison starts from the latest value.
		        			mediaTypes[i] = mediaType;
		        		} catch (Exception e) {
		        		}
		        		// Stops at the matching line. If reading the media type throws, the stored
		        		// type is unchanged and nothing is sent.
		        		break;
        			}
        		}
            }
        }
        // Listeners are notified only when the observable exists and a media transition produced
        // an update.
        if (_myObs != null && lineUpdate != null) {
            // Notify listeners that an update occurred. 
            _myObs.changed();
            _myObs.notifyObservers(lineUpdate);
        }
    }
}
