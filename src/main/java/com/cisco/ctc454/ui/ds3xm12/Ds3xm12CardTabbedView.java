package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3xmLineUpdate;
import sellatix.cms.model.Ds3xmModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.ModuleModelUpdate;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.ds3xm.Ds3xmCardTabbedView;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.util.SDebug;
import sellatix.util.UObservable;

import java.util.Observable;
import java.util.Observer;

/**
 * The main tabbed frame for display objects associated with a DS3Xm module.
 */
public class Ds3xm12CardTabbedView
    extends Ds3xmCardTabbedView implements Observer
{
    /**
     * Combined DS3 and DS1 line models, unfiltered. Its length is compared in changeModel to
     * detect a change in line count.
     */
    protected Ds123LineModel[] ds3All;
    /**
     * Created lazily by getObservable; update() sends nothing until that has happened.
     */
    private ModuleObservable myObs;

    // Local class to allow protected call of setChanged()
    private class ModuleObservable extends UObservable
    {
        /**
         * Exposes setChanged so update() can mark the observable before notifyObservers; without
         * that mark, notifyObservers delivers nothing.
         */
        public void changed()
        {
            setChanged();
        }
    }

    /**
     * Need to override to return our kind of Observable
     */
    public Observable getObservable()
    {
        // Created on first request so every caller shares one instance.
        if (myObs == null)
        {
            myObs = new ModuleObservable();
        }
        return myObs;
    }

    /**
     * Create an instance of the Ds3xm12CardTabbedView class.
     * @param model The ModuleModel associated with this view.
     * @param nodePanel The event panel controller.
     * @param toolkit The UI toolkit.
     */
    public Ds3xm12CardTabbedView(ModuleModel model,
                                 IEventPanelController nodePanel, IUiToolkit toolkit)
    {
        // The superclass constructor runs first, so the model returned by getUiModel is available
        // for registration.
        super(model, nodePanel, toolkit);
        // ... and register to listen to updates
        registerForLocalUpdates();
    }

    /**
     * Method forces initialization of local DS1 and DS3 lines.
     * @param model The parent ModuleModel.
     */
    protected void initLines(ModuleModel model)
    {
        // The cast assumes this view is only built for a Ds3xmModuleModel; any other model throws
        // ClassCastException.
        Ds3xmModuleModel gModule = (Ds3xmModuleModel)model;
        ds3Lines = gModule.getFilteredDs3Lines();
        ds1Lines = gModule.getDs1Lines();
        ds3All = (Ds123LineModel[])gModule.getLineModels();
    }

    /**
     * Method gets a new instance of the maintenance tab
     * @return The maintenance tab.
     */
    public Pane getMaintenanceTab()
    {
        return new Ds3xm12MaintenancePane("Maintenance", this, ds3Lines, ds1Lines);
    }

    /**
     * Method gets a new instance of the performance tab
     * @return The performance tab.
     */
    public Pane getPerformanceTab()
    {
        return new ProtCardDualPane(this, (ModuleModel)getUiModel(),
                  new Ds3xm12PmPane("Performance",this,ds3All,ds1Lines));
    }

    /**
     * Method gets a new instance of the provisioning tab
     * @return The provisioning tab.
     */
    public Pane getProvTab()
    {
      return new Ds3xm12ProvPane("Provisioning",this, ds3Lines, ds1Lines);
    }

    /**
     * Method gets the array of unfiltered DS3 lines (all).
     * @return The unfiltered array of DS3 line models.
     */
    public Ds123LineModel[] getUnfilteredLines()
    {
        return ds3All;
    }

    /**
     * Builds a Ds3xmLineUpdate only when the total line count differs from the cached one.
     * Otherwise it returns null and observers are not notified.
     */
    private ModuleModelUpdate changeModel(Observable ob)
    {
        ModuleModelUpdate update = null;
        Ds3xmModuleModel gModule = (Ds3xmModuleModel) (getUiModel());
        if ((ob instanceof ModuleModel) && (gModule != null))
        {
            Ds3xmLineUpdate gmup = null;

            // Get new aggregate
            Ds123LineModel[] allLines // DS3 combined with DS1
                = (Ds123LineModel[])gModule.getLineModels();
            Ds123LineModel[] new_DS1s = gModule.getDs1Lines();
            Ds123LineModel[] filt_DS3s // filtered DS3
                = gModule.getFilteredDs3Lines();

            // Only the length is compared, so a same-size change in line contents leaves the
            // cached arrays in place. ds3All must be non-null here, which initLines is expected to
            // guarantee.
            if (allLines.length != ds3All.length)
            {
                // line count changed: assign the local lines first, then build the update
                ds3Lines = filt_DS3s;
                ds1Lines = new_DS1s;
                ds3All = allLines;

                // The update carries the same arrays just cached, so the panes refresh to what
                // this view now holds.
                gmup = new Ds3xmLineUpdate(allLines, new_DS1s, filt_DS3s);
                update = gmup;
            }
        }
        return update;
    }

    /**
     * The update method implements the observer interface.  On a change
     * update the line models are rebuilt and, if the number of lines changed,
     * the observers of this view are notified.
     */
    public void update(Observable ob, Object arg)
    {
        int type = -1;
        ModuleModelUpdate update = null;

        // arg is either a message object or an Integer. Any other non-null type fails the Integer
        // cast, and a null arg throws NullPointerException.
        if (arg instanceof IObjectMessageInfo)
        {
            IObjectMessageInfo msg = (IObjectMessageInfo)arg;
            type = msg.getUpdateType();
        }
        else
        {
            type = ((Integer)arg).intValue();
        }

        if (db.on())
        {
            db.println("update(): ob=" + ob + ", arg=" + arg);
        }

        switch(type)
        {
            // Update type 2 is logged only and sends no notification.
            case 2:
            {
                if (db.on())
                {
                    db.println("Adding a model...");
                }
                break;
            }

            // Only type 1 can produce an update for observers.
            case 1:
            {
                if (db.on())
                {
                    db.println("Changing a model...");
                }
                update = changeModel(ob);
                break;
            }

            case 0:
            {
                if (db.on())
                {
                    db.println("Removing a model...");
                }
                break;
            }

            default:
                break;
        } // switch

        // If no one has called getObservable yet, changes are applied locally but not broadcast.
        if (myObs != null)
        {
            if (update != null)
            {
                if (db.on())
                {
                    db.println("Models changed.  Sending update.");
                }
                // setChanged must come first; Observable.notifyObservers does nothing when the
                // changed flag is clear.
                myObs.changed();
                myObs.notifyObservers(update);
            }
        }

        if (db.on())
        {
            db.println("update(): exit");
        }
    }


    /**
     * Adds this view as an observer of its module model so changes reach update(). A null model is
     * skipped silently.
     */
    protected void registerForLocalUpdates()
    {
        // Register as observer with the ModuleModel
        Object md = getUiModel();

        ModuleModel model = (ModuleModel) md;
        if (model != null)
        {
            model.addObserver(this);
            if (db.on())
            {
                db.println("Registered model: " + this.model);
            }
        }
    }

    protected void deregisterFromLocalUpdates()
    {
        // Deregister as observer from the ModuleModel
        ModuleModel model = (ModuleModel) getUiModel();
        if (model != null)
        {
            model.deleteObserver(this);
            if (db.on())
            {
                db.println("Deregistered parent: " + this.model);
            }
        }
    }

    public void destroy()
    {
        super.destroy();
        // Removing the observer stops the model from calling update() on a destroyed view.
        deregisterFromLocalUpdates();
    }

    private static final SDebug db = new SDebug("Ds3xm12CardTabbedView");
}
