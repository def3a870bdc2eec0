/*
 * Provisioning table for ASAP Ethernet ports, where each table row stands for one line model and
 * each column gets its own editor. The pane observes each line model through a lazily created
 * ObservableManager. A change message schedules refreshLine for that line's row, while an
 * EtherLineUpdate replaces the whole line set together with its optics models. Dirty state follows
 * the rows of the table model, and applyChangesToModel writes the edits back, first asking for
 * confirmation when an admin state moves to a form of out-of-service. The manager passes changes
 * on only between enteringPage and leavingPage.
 */
package com.cisco.ctc600.ui.asap;

import sellatix.cms.model.AdminState;
import sellatix.cms.model.AsapEtherLineModel;
import sellatix.cms.model.AsapModuleModel;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.EtherLineUpdate;
import sellatix.cms.model.IOpticsProvExtModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OpticsProvExtModel;
import sellatix.cms.model.PluggableCarrierModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.OpticsProvExtHelper;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.VariComboBoxCellEditor;
import sellatix.util.AnnotatedException;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.SoakTimeCellEditor;
import sellatix.util.gui.SpinCellEditor;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class AsapEtherPortProvPane extends NodeProvPane
    implements TableModelListener, PropertyChangeListener
{

    public AsapEtherPortProvPane(String paneName, TabbedView uiModel, AsapEtherLineModel etherLineModels[])
    {
        super(paneName, uiModel);
        dataModel = null;
        this.etherLineModels = null;
        obsMgr = null;
        this.etherLineModels = etherLineModels;
        // Optics models are derived from the same line array so that the reach and wavelength
        // editors match the lines in the table.
        opticModels = OpticsProvExtModel.getModels(etherLineModels);
        dataModel = new AsapEtherPortTableModel((AsapModuleModel)getUiModel(), etherLineModels);
        // The pane listens to its own table model so that every cell edit reruns the dirty check
        // in tableChanged.
        dataModel.addTableModelListener(this);
        table = new UTable(dataModel);
        add(new UScrollPane(table));
        customizedProvPane();
        table.sizeColumnsToFit(-1);
        // This call runs the override below, which also makes the line models observable and so
        // creates obsMgr.
        registerWithModel();
    }

    private void customizedProvPane()
    {
        // Zero is single selection in Swing's ListSelectionModel, so only one port row can be
        // selected at a time.
        table.getSelectionModel().setSelectionMode(0);
        TableColumn col = table.getColumn(dataModel.columnNames[1]);
        col.setCellEditor(new DefaultCellEditor(new FixedLengthField()));
        col.setPreferredWidth(200);
        col = table.getColumn(dataModel.columnNames[6]);
        col.setPreferredWidth(100);
        setCellEditorAdminState();
        setCellEditorFrameSize();
        col = table.getColumn(dataModel.columnNames[9]);
        col.setCellEditor(new SpinCellEditor(this, 1, 10, 74));
        col.sizeWidthToFit();
        col = table.getColumn(dataModel.columnNames[10]);
        col.setCellEditor(new SpinCellEditor(this, 1, 11, 75));
        col.sizeWidthToFit();
        // Reach and wavelength columns only apply to pluggable carriers
        if(getUiModel() instanceof PluggableCarrierModel)
        {
            setOpticsExtCellEditor(11, (ModuleModel)getUiModel(), opticModels, db);
            setOpticsExtCellEditor(12, (ModuleModel)getUiModel(), opticModels, db);
        } else
        {
            // Removing a column hides it from the view only, so the table model keeps its column
            // numbering.
            removeColumn(11);
            removeColumn(12);
        }
        SoakTimeCellEditor soakTimeCellEditor = new SoakTimeCellEditor(this);
        col = table.getColumn(dataModel.columnNames[13]);
        col.setCellEditor(soakTimeCellEditor);
        // The extra 10 pixels keep the soak-time editor from being clipped by a column narrower
        // than its preferred width.
        col.setMinWidth(soakTimeCellEditor.getPreferredWidth() + 10);
    }

    protected void setOpticsExtCellEditor(int columnNum, ModuleModel moduleModel, IOpticsProvExtModel opticModels[], SDebug db)
    {
        // This guard also keeps refreshLine and refreshMyLines from looking up columns 11 and 12,
        // which are removed from the view on modules that are not pluggable carriers.
        // JTable.getColumn throws IllegalArgumentException for a column it cannot find.
        if(!(moduleModel instanceof PluggableCarrierModel))
            return;
        TableColumn col = table.getColumn(dataModel.columnNames[columnNum]);
        // For any column other than 11 or 12 the array stays null, and the editor is built with
        // null.
        Attribute combinedAttributes[][] = (Attribute[][])null;
        switch(columnNum)
        {
        case 11:
            combinedAttributes = OpticsProvExtHelper.getCombinedReaches(moduleModel, opticModels, db);
            break;

        case 12:
            combinedAttributes = OpticsProvExtHelper.getCombinedWavelengths(moduleModel, opticModels, db);
            break;

        default:
            break;
        }
        col.setCellEditor(new VariComboBoxCellEditor(combinedAttributes));
        col.sizeWidthToFit();
        // After sizeWidthToFit the preferred width is pinned to the fitted width.
        col.setPreferredWidth(col.getWidth());
    }

    protected void removeColumn(int columnNum)
    {
        TableColumn col = table.getColumn(dataModel.getColumnName(columnNum));
        table.removeColumn(col);
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        // The spin and soak-time editors are built with this pane, and any property event from
        // them marks the pane dirty, whatever its content.
        setDirty();
    }

    protected void setCellEditorFrameSize()
    {
        TableColumn col = table.getColumn(dataModel.columnNames[8]);
        // Frame sizes come from the table model, and the combo box is not editable, so only those
        // values can be chosen.
        String frameSizes[] = dataModel.getFrameSizes();
        JComboBox comboBox = new JComboBox(frameSizes);
        comboBox.setEditable(false);
        col.setCellEditor(new DefaultCellEditor(comboBox));
        col.sizeWidthToFit();
        col.setPreferredWidth(col.getWidth());
    }

    protected void setCellEditorAdminState()
    {
        TableColumn col = table.getColumn(dataModel.columnNames[2]);
        // The flag starts as true, so if the framing lookup fails the pane falls back to the SONET
        // admin-state choices.
        boolean atsiIsSonet = true;
        try
        {
            atsiIsSonet = Model.getFramingType(uiModel.getNodeModel()).isSonet();
        }
        catch(AnnotatedException ae)
        {
            db.fine("Could not get framing type. Assuming SONET");
        }
        AdminState defaultAtsiAdminStates[] = AdminState.getDefaultAdminStates(atsiIsSonet);
        JComboBox comboBox = new JComboBox(defaultAtsiAdminStates);
        comboBox.setEditable(false);
        col.setCellEditor(new DefaultCellEditor(comboBox));
        col.sizeWidthToFit();
        col.setPreferredWidth(col.getWidth());
    }

    public void enteringPage()
        throws Exception
    {
        super.enteringPage();
        db.fine("enteringPage");
        // Changes are passed on only while the page is showing, and leavingPage turns this off
        // again.
        getObsMgr().setPassing(true);
        // Column layout is saved and restored under the class name, so every instance of this pane
        // shares one set of column preferences.
        TablePropertyMgr.getColumnPrefs(table, ((Object) (this)).getClass().getName());
    }

    public void leavingPage()
        throws Exception
    {
        db.fine("leavingPage");
        getObsMgr().setPassing(false);
        TablePropertyMgr.setColumnPrefs(table, ((Object) (this)).getClass().getName());
        super.leavingPage();
    }

    protected void registerWithModel()
    {
        super.registerWithModel();
        getObsMgr().setObservable(etherLineModels);
    }

    protected ObservableManager getObsMgr()
    {
        // Lazy creation lets registerWithModel, which runs from the constructor, and the page
        // hooks share one manager. If no manager was ever created, dispose skips the removal.
        if(obsMgr == null)
            obsMgr = new ObservableManager(this, true);
        return obsMgr;
    }

    protected void changeMessage(Observable observable, Object object)
    {
        db.fine((new StringBuffer()).append("Got a ObjChangeMessage for ").append(observable).toString());
        // The refresh is handed over as a Runnable bound to the observable, so that line is
        // refreshed when requestRefresh runs it.
        requestRefresh(observable, getRefreshThread(observable));
    }

    private Runnable getRefreshThread(final Observable ob)
    {
        return new Runnable() {

            public void run()
            {
                refreshLine(ob);
            }
        }
;
    }

    protected void refreshLine(Observable observable)
    {
        // Row i of the table model matches etherLineModels[i]. A model that is not in the current
        // array gives -1, as a message from a line set already replaced would, and is only logged.
        int indexOfModel = Arrays.asList(etherLineModels).indexOf(observable);
        if(indexOfModel != -1)
        {
            db.fine((new StringBuffer()).append("Refreshing Line ").append(indexOfModel).toString());
            dataModel.refreshLineFromModel(indexOfModel);
            setOpticsExtCellEditor(11, (ModuleModel)getUiModel(), opticModels, db);
            setOpticsExtCellEditor(12, (ModuleModel)getUiModel(), opticModels, db);
        } else
        {
            db.fine((new StringBuffer()).append("In AsapEtherPortProvPane change Message cannot find Model ").append(observable).toString());
        }
    }

    protected void refreshMyLines(Object objectOfRefresh)
    {
        if(objectOfRefresh instanceof EtherLineUpdate)
        {
            // The order matters: the array is replaced first, then the optics models are rebuilt
            // from it and the observable is moved to it. Only after that are the rows and the
            // reach and wavelength editors reloaded, so the editors use the new optics models.
            etherLineModels = (AsapEtherLineModel[])((EtherLineUpdate)objectOfRefresh).getEtherLineModels();
            opticModels = OpticsProvExtModel.getModels(etherLineModels);
            getObsMgr().setObservable(etherLineModels);
            db.fine((new StringBuffer()).append("Refreshing lines, ether lines= ").append(etherLineModels.length).toString());
            dataModel.refreshMyLines(etherLineModels);
            setOpticsExtCellEditor(11, (ModuleModel)getUiModel(), opticModels, db);
            setOpticsExtCellEditor(12, (ModuleModel)getUiModel(), opticModels, db);
        } else
        if(db.on())
        {
            db.println((new StringBuffer()).append("refreshMyLines received ").append(objectOfRefresh).toString());
        }
    }

    public void dispose()
    {
        if(obsMgr != null)
            obsMgr.removeObservable(etherLineModels);
        TablePropertyMgr.setColumnPrefs(table, ((Object) (this)).getClass().getName());
        super.dispose();
    }

    /**
     * The pane stays dirty while any row in the table is dirty, and is reset otherwise.
     */
    public void tableChanged(TableModelEvent e)
    {
        // With no lines the method returns early and leaves the dirty flag as it was, instead of
        // resetting it.
        if(etherLineModels.length == 0)
            return;
        // For example, with three rows where only row 1 is dirty, the loop marks the pane dirty at
        // i = 1 and stops. With no dirty rows it falls through to resetDirty.
        for(int i = 0; i < etherLineModels.length; i++)
            if(dataModel.isRowDirty(i))
            {
                setDirty();
                return;
            }

        resetDirty();
    }

    protected boolean queryRemainDirty()
    {
        return true;
    }

    public void applyChangesToModel()
        throws AnnotatedException
    {
        try
        {
            // If the user answers no, the method returns before applying, and the dirty flag is
            // left set.
            if(AdminState.adminStateChangedToFormOfOOS(dataModel, etherLineModels))
            {
                StringBuffer message = new StringBuffer();
                message.append(AdminState.getBaseOosWarning(terms)).append('\n');
                message.append(AdminState.getSevWarningMsg(dataModel, etherLineModels, false, true)).append("\n\n").append(getApplyString(false));
                if(!SellatixDialog.yesNoDialog(this, message.toString(), "Confirmation Dialog"))
                    return;
            }
            // Any exception from the confirmation step or from applying is wrapped in an
            // AnnotatedException, so setDirty(false) is reached only after a successful apply.
            dataModel.applyToModels();
        }
        catch(Exception e)
        {
            if(db.on())
                SDebug.printStackTrace(e);
            throw new AnnotatedException("Error Applying changes", e);
        }
        setDirty(false);
    }

    public void refreshFromModel()
    {
        dataModel.refreshFromModel();
        // Row dirty flags are cleared after reloading, so the values just loaded from the models
        // do not count as edits.
        dataModel.resetDirty();
    }

    public CSHelpID getHelpID()
    {
        return CSHelpConst.AsapEtherPortProvPane;
    }

    private AsapEtherPortTableModel dataModel;
    private AsapEtherLineModel etherLineModels[];
    private ObservableManager obsMgr;
    private IOpticsProvExtModel opticModels[];
    private static final SDebug db = new SDebug("AsapEtherPortProvPane");

}
