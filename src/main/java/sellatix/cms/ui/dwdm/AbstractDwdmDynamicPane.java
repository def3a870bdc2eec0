package sellatix.cms.ui.dwdm;

import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.DwdmLineUpdate;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;

/**
 * <p>
 * AbstractDwdmDynamicPane is a base class for DWDM dynamic panes. Logic for
 * creating panes is based on the current framing type and data rate of the
 * lines.
 * </p>
 */
public abstract class AbstractDwdmDynamicPane extends AbstractPane {

    protected AbstractDwdmLineModel[] dwdmLines;
    protected DwdmModuleModel moduleModel;
    protected AbstractPane currentPane;
    protected InterfaceModel[] upperModels;
    protected List allModels;
    /**
     * Tracks enteringPage and leavingPage so that refreshMyLines only shows a rebuilt pane while
     * this page is visible.
     */
    private boolean isVisible = false;
    
    public AbstractDwdmDynamicPane(String name, TabbedView parent, AbstractDwdmLineModel[] models) {
        super(name, parent);
        setLineModels(models);
        setLayout(new BorderLayout());
    }

    public AbstractDwdmDynamicPane(String name, TabbedView parent, DwdmModuleModel model) {
        // this() runs setLineModels while moduleModel is still null. The model must be non-null
        // here.
        this(name, parent, model.getDwdmLineModels());
        moduleModel = model;
    }

    /**
     * This must be overridden to create pane for RMON statistics.
     * @param model A DWDM module model.
     * @return A pane showing RMON data.
     */
    abstract protected AbstractPane createDwdmRmonPane(DwdmModuleModel model);

    /**
     * This must be overridden to create pane for OTU/FEC statistics or dataRate information.
     * @return the pane for 8B10B
     */
    abstract protected AbstractPane createDwdm8B10BPane(int dataRate, DwdmModuleModel model);

    /**
     * This must be overridden to create pane for TDM statistics.
     * @return the pane for TDM
     */
    abstract protected AbstractPane createDwdmTdmPane();

    /**
    * This must be overridden to create the pane used when the first and the
    * last line have different framing types.
    * 
    * @return a combo pane
    */
    abstract protected AbstractPane createDwdmComboPane();

    
    /**
     * Picks the pane from the framing type of the first and last lines only; lines in between are
     * not checked. Returns null when there are no lines, for an unknown framing type, or when an
     * exception occurs.
     */
    protected AbstractPane createDynamicPane() {
        AbstractPane answer = null;
        try {
            if (moduleModel != null) {
            	// Line models are reloaded on every build so the pane follows current
            	// provisioning. This is skipped when the pane was built from a bare line array.
            	setLineModels(moduleModel.getDwdmLineModels());
            	
            }
            if (dwdmLines != null && dwdmLines.length > 0) {
                int framingType = dwdmLines[0].getFramingType();
                int refType = dwdmLines[dwdmLines.length - 1].getFramingType();
                if (framingType != refType) {
                    return createDwdmComboPane();
                }
                
                switch (framingType) {
                case 0:
                case 1:
                    return createDwdmTdmPane();
                case 2:
                	 // moduleModel is null when the array constructor was used, and it is passed
                	 // on as is.
                	 return createDwdmRmonPane(moduleModel);
                case 3: 
                	// Only the first line's data rate decides the pane.
                	return createDwdm8B10BPane(dwdmLines[0].getDataRate(), moduleModel);
                case 4:
                    return createDwdmUnframedPane(false);
                default:
                    db.println("createDynamicPane: Unknown payload type " + framingType);
                    return answer;
                }
                
            }
        } catch (Exception e) {
            // Exceptions are logged and the method returns null. Callers then add no pane.
            db.println("Exception " + e + " at getPayloadType()");
            if (db.on()) {
                db.printStackTrace(e);
            }
        }

        return answer;
    }
    
    /**
     * Create default pane for unframed data.
     * @param escon
     * @return new <code>NotApplicablePane</code>
     */
    protected AbstractPane createDwdmUnframedPane( boolean escon)
    {
    	return NotApplicablePane.createPane(this.getParentView(), escon);
    }

    /**
     * Return a Jtable that may be in the current pane.
     * 
     * @return Jtable
     */
    public JTable getTable() {
        return currentPane != null ? currentPane.getTable() : null;
    }

    /**
     * When a DWDM line update arrives, the current pane is destroyed and
     * created again.
     */
    protected void refreshMyLines(Object update) {
        // Only DwdmLineUpdate rebuilds the pane; every other update is ignored.
        if (update instanceof DwdmLineUpdate) {
        } 
        else
            return;

        // The old pane is removed and destroyed before a new one is built, so CENTER never holds
        // two panes.
        if (currentPane != null) {
            remove(currentPane);
            currentPane.destroy();
            currentPane = null;
        }

        currentPane = createDynamicPane();
        if (currentPane != null) {
            add(currentPane, BorderLayout.CENTER);

            // While hidden, the new pane stays unshown. enteringPage shows it and loads its column
            // prefs later.
            if (isVisible) {
                try {
                    currentPane.setShowing(true);
                    repaint();
                } catch (Exception ignore) {
                    db.printStackTrace(ignore);
                }
                if (currentPane.getTable() != null) {
                    // Prefs are keyed by this class name, '_' and the pane name, e.g.
                    // "<class>_Stats" for a pane named Stats. This must match the key saved in
                    // leavingPage.
                    TablePropertyMgr.getColumnPrefs(currentPane.getTable(), (this.getClass().getName() + '_' + currentPane
                            .getName()));
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see sellatix.cms.ui.AbstractPane#leavingPage()
     */
    public void leavingPage() throws Exception {
        if (currentPane != null) {
            if (currentPane.getTable() != null) {
                // Column prefs are saved before hiding so the next enteringPage restores them
                // under the same key.
                TablePropertyMgr.setColumnPrefs(currentPane.getTable(), (this.getClass().getName() + '_' + currentPane
                        .getName()));
            }
            currentPane.setShowing(false);
        }
        isVisible = false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see sellatix.cms.ui.AbstractPane#enteringPage()
     */
    public void enteringPage() throws Exception {
        // The pane is rebuilt when the first upper-layer model has lost its port model.
        if (currentPane != null && !isUpperLayerModelValid()) {
            remove(currentPane);
            currentPane.destroy();
            currentPane = null;
        }
        if (currentPane == null) {
            currentPane = createDynamicPane();
            if (currentPane != null) {
                add(currentPane, BorderLayout.CENTER);
            }
        }
        if (currentPane != null) {
            currentPane.setShowing(true);
            if (currentPane.getTable() != null) {
                TablePropertyMgr.getColumnPrefs(currentPane.getTable(), (this.getClass().getName() + '_' + currentPane
                        .getName()));
            }
        }
        isVisible = true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see sellatix.cms.ui.AbstractPane#refresh()
     */
    public void refresh() throws Exception {
        if (currentPane != null) {
            currentPane.refresh();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see sellatix.cms.ui.AbstractPane#destroy()
     */
    public void destroy() {
        // After destroy, upperModels is null, so isUpperLayerModelValid returns false.
        upperModels = null;
        if (currentPane != null) {
            currentPane.destroy();
            currentPane = null;
        }
        super.destroy();
    }

    /**
     * Return true if the first higher layer model still has a port model.
     * 
     * @return boolean
     */
    private boolean isUpperLayerModelValid() {
        try {
            // Any exception counts as invalid, which forces a rebuild.
            return upperModels != null && upperModels.length > 0 && upperModels[0].getPortModel() != null;
        } catch (Exception exc) {
            return false;
        }
    }

    private void setLineModels(AbstractDwdmLineModel[] lineModels)
    {
        this.dwdmLines = lineModels;

        // A null line array throws at dwdmLines.length. toArray returns a larger array if more
        // upper models are found than lines.
        this.upperModels = (InterfaceModel[]) InterfaceModel.getHigherLayerModels(dwdmLines, 1).toArray(
                new InterfaceModel[dwdmLines.length]);
        // Lines come first, then upper-layer models. The capacity is sized for both.
        allModels = new ArrayList(dwdmLines.length + upperModels.length);
        allModels.addAll(Arrays.asList(dwdmLines));
        allModels.addAll(Arrays.asList(upperModels));
    }
    
    protected static final SDebug db = new SDebug("AbstractDwdmDynamicPane");
}
