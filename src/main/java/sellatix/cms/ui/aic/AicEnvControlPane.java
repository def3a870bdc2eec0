/*
 * Shows environmental control settings in a table pane that runs in one of two modes, provisioning
 * or maintenance, chosen by aid == 0 or the provisioning flag. The constructors pick the matching
 * table model, cast it into dm, and call init, which sets column widths, renderers and
 * attribute-keyed cell editors for that mode. init also adds a button panel for authorized
 * maintenance users. Column layout preferences are stored under the class name plus "_prov" or
 * "_maint": they are loaded in init and enteringPage and saved in leavingPage and destroy. A
 * static block registers the trigger labels in two attribute maps, one built with SONET
 * terminology and one with SDH, before any pane is built.
 */
package sellatix.cms.ui.aic;

import sellatix.cms.idl.Equipment.eEnvCtrlMode;
import sellatix.cms.idl.Equipment.eEnvCtrlType;
import sellatix.cms.idl.Equipment.uTriggerInfo;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.CtxClModuleModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.XtcModuleModel;
import sellatix.cms.ui.AbstractProvTableModel;
import sellatix.cms.ui.AbstractProvTablePane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.SDHTDMTerminology;
import sellatix.util.SONETTDMTerminology;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

// Displays a table of Environmental Control parameters for provisioning or maintenance.
public class AicEnvControlPane extends AbstractProvTablePane
{
    /**
     * Set in the constructor from the tabbed view's node model; getAttributes uses it to choose
     * the attribute map.
     */
    protected INodeModel node;
    /**
     * Filled by setDataModel with the inherited dataModel cast to the env-control base type.
     */
    protected AbstractAicEnvControlTableModel dm;
    /**
     * Set true only when init runs with aid 0 and never reset to false; it picks the "_prov" or
     * "_maint" preference key.
     */
    private boolean provPane;
    
    // Trigger constants
    public static final int LOCAL_MINOR_ALARM       = 0;
    public static final int LOCAL_MAJOR_ALARM       = 1;
    public static final int LOCAL_CRITICAL_ALARM    = 2;    
    
    public static final int REMOTE_MINOR_ALARM      = 3;
    public static final int REMOTE_MAJOR_ALARM      = 4;
    public static final int REMOTE_CRITICAL_ALARM   = 5; 
    
    public static final int VIRTUAL_WIRE_1          = 6;
    public static final int VIRTUAL_WIRE_2          = 7;
    public static final int VIRTUAL_WIRE_3          = 8;
    public static final int VIRTUAL_WIRE_4          = 9;
 
    /**
     * The order matches the trigger constants, so LOCAL_MINOR_ALARM (0) is "Local Minor Alrm" and
     * VIRTUAL_WIRE_4 (9) is "Virtual Wire 4"; there are ten labels in all.
     */
    protected static final String[] uTriggerInfoKeys = new String[]
    {
        "Local Minor Alrm",
        "Local Major Alrm",
        "Local Critical Alrm",        
        "Remote Minor Alrm",
        "Remote Major Alrm",
        "Remote Critical Alrm",
        "Virtual Wire 1",
        "Virtual Wire 2",
        "Virtual Wire 3",
        "Virtual Wire 4",
    };

    /**
     * Runs once when the class loads, so both terminology maps hold the trigger labels before any
     * pane sets up its trigger editor.
     */
    static
    {
        initElementDefaults(ElementDefaults.getAttributeMap(true, SONETTDMTerminology.instance()));
        initElementDefaults(ElementDefaults.getAttributeMap(false, SDHTDMTerminology.instance()));
    }
    
    /**
     * Checks run in a fixed order: CtxCl module or 310MA platform first, then Xtc module, then the
     * 600 platform, and AIC otherwise. Platforms are checked only when the UI model is a
     * NodeModelDelegate. For example, a delegate on a 600 platform in a maintenance pane gets
     * EnvControlMaintPane600.
     */
    public CSHelpID getHelpID()
    {
        CSHelpID helpId = null;
        // A 310MA, XTC or 600 uses a different help tag; otherwise use AIC.
        IModel model = this.getUiModel();
        boolean is600 = false;
        boolean is310ma = false;
        if (model instanceof NodeModelDelegate)
        {
            NodeModelDelegate nd = (NodeModelDelegate)model;
            if (nd.getPlatform().is600())
            {
                is600 = true;
            }
            else if (nd.getPlatform().is310ma())
            {
                is310ma = true;
            }
        }
        
        // Both branches test in the same order and differ only in choosing the provisioning or the
        // maintenance help constant.
        if (isProvisioningPane())
        {
            if ( model instanceof CtxClModuleModel ||
                 is310ma == true )
            {
                helpId = CSHelpConst.CtxEnvControlProvPane;
            }
            else if ( model instanceof XtcModuleModel )
            {
                helpId = CSHelpConst.XtcEnvControlProvPane;
            }
            else if (is600)
            {
                helpId = CSHelpConst.EnvControlProvPane600;                
            }
            else
            {
                helpId = CSHelpConst.AicEnvControlProvPane;
            }
        }
        else
        {
            if ( model instanceof CtxClModuleModel ||
                 is310ma == true )
            {
                helpId = CSHelpConst.CtxEnvControlMaintPane;
            }
            else if ( model instanceof XtcModuleModel )
            {
                helpId = CSHelpConst.XtcEnvControlMaintPane;
            }
            else if (is600)
            {
                helpId = CSHelpConst.EnvControlMaintPane600;                
            }
            else
            {
                helpId = CSHelpConst.AicEnvControlMaintPane;
            }
        }
        return helpId;
    }

    /**
     * Reuses a table model already built; an aid of 0 turns into the provisioning flag.
     */
    public AicEnvControlPane(String title, TabbedView tabbedView,
                             AbstractAicEnvControlTableModel model, int aid)
    {
        this(title, tabbedView, (AbstractProvTableModel) model, aid == 0);
    }
    
    /**
     * An aid of 0 builds the provisioning model and any other value builds the maintenance model,
     * both on the tabbed view's node model. For example, AicMaintPane passes 1 and so gets
     * AicEnvControlMaintTableModel.
     */
    public AicEnvControlPane(String title, TabbedView tabbedView,
                             EnvControlModel[] models, int aid)
    {
        this(title, tabbedView,
             aid == 0
                    ? (AbstractProvTableModel)
                            new AicEnvControlTableModel
                            (tabbedView.getUiModel().getNodeModel(), models)
                    : (AbstractProvTableModel)
                            new AicEnvControlMaintTableModel
                            (tabbedView.getUiModel().getNodeModel(), models), 
              aid == 0);
    }

    /**
     * dm and node must be set before init runs, because init sets up columns and preferences for
     * the mode turned back into aid 0 or 1.
     */
    public AicEnvControlPane(String title, TabbedView tabbedView,
                               AbstractProvTableModel model, boolean provisioning)
    {
        super(title, tabbedView, model, provisioning);
        setDataModel();
        node = tabbedView.getUiModel().getNodeModel();
        init(provisioning ? 0 : 1);
    }
    
    /**
     * The index constants differ between the two models (TYPE_INDEX is 2 in provisioning and 1 in
     * maintenance), so each branch must use the constants of its own model class.
     */
    public void init(int aid)
    {   
        if (aid == 0)
            provPane = true;
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        
        if (aid == 0)
        {
            setColumnAttributes(AicEnvControlTableModel.LINENUMBER_INDEX, 60, false, centerRenderer);
            setColumnAttributes(AicEnvControlTableModel.TYPE_INDEX, 150, false, centerRenderer);
            setColumnAttributes(AicEnvControlTableModel.TRIGGERINFO_INDEX, 150, false, centerRenderer);
            setColumnAttributes(AicEnvControlTableModel.ENABLED_INDEX, 50, false, null);
            setColumnAttributes(AicEnvControlTableModel.DESCRIPTION_INDEX, 120, true, null);
            
            // The editor keys use the same "AICControl." plus class name form that
            // initElementDefaults registers, so the trigger editor finds the labels in
            // uTriggerInfoKeys.
            setColumnCellEditor(AicEnvControlTableModel.TYPE_INDEX, "AICControl." + eEnvCtrlType.class.getName());
            setColumnCellEditor(AicEnvControlTableModel.TRIGGERINFO_INDEX, "AICControl." + uTriggerInfo.class.getName());
        }
        else
        {
            setColumnAttributes(AicEnvControlMaintTableModel.LINENUMBER_INDEX, 60, false, centerRenderer);
            setColumnAttributes(AicEnvControlMaintTableModel.TYPE_INDEX, 150, false, centerRenderer);
            setColumnAttributes(AicEnvControlMaintTableModel.TRIGGERINFO_INDEX, 150, false, centerRenderer);
            setColumnAttributes(AicEnvControlMaintTableModel.DESCRIPTION_INDEX, 180, true, null);
            setColumnAttributes(AicEnvControlMaintTableModel.MODE_INDEX, 120, false, null);            
            setColumnAttributes(AicEnvControlMaintTableModel.CURR_STATE, 60, true, centerRenderer);            
            setColumnAttributes(AicEnvControlMaintTableModel.AUTO_STATE, 60, true, centerRenderer);
            setColumnCellEditor(AicEnvControlMaintTableModel.MODE_INDEX, "AICControl." + eEnvCtrlMode.class.getName());

            // The button panel is added only in maintenance mode and only for an authorized user.
            if (isUserAuthorized())
            {
                addButtonPanel();
            }            
        }

        String tableName;
        if (provPane)
        {
            tableName = getClass().getName() + "_prov";
        }
        else
        {
            tableName = getClass().getName() + "_maint";
        }
        // Loads the saved column layout after the default attributes are set, so saved preferences
        // take precedence over the defaults.
        TablePropertyMgr.getColumnPrefs(table, tableName);
    }
    
    /**
     * The cast throws ClassCastException if the pane was built with a model that is not an
     * AbstractAicEnvControlTableModel.
     */
    protected void setDataModel()
    {
        dm = (AbstractAicEnvControlTableModel) super.dataModel;
    }

    /**
     * Saves the column layout before super.destroy() tears the pane down.
     */
    public void destroy()
    {
        String tableName;
        if (provPane)
        {
            tableName = getClass().getName() + "_prov";
        }
        else
        {
            tableName = getClass().getName() + "_maint";
        }
        TablePropertyMgr.setColumnPrefs(table, tableName);
        super.destroy();
    }

    /**
     * Reloads the column layout after the superclass has entered the page, so returning to the tab
     * brings back the saved widths and order.
     */
    public void enteringPage() throws Exception
    {
        super.enteringPage();
        String tableName;
        if (provPane)
        {
            tableName = getClass().getName() + "_prov";
        }
        else
        {
            tableName = getClass().getName() + "_maint";
        }
        TablePropertyMgr.getColumnPrefs(table, tableName);
    }
    
    /**
     * Saves the layout before the superclass leaves the page, so changes made on this visit are
     * kept.
     */
    public void leavingPage() throws Exception
    {
        String tableName = null;
        if (provPane)
        {
            tableName = getClass().getName() + "_prov";
        }
        else
        {
            tableName = getClass().getName() + "_maint";
        }
        TablePropertyMgr.setColumnPrefs(table, tableName);
        super.leavingPage();
    }

    /**
     * Adds the trigger labels under the key that the trigger column's cell editor uses.
     */
    public static void initElementDefaults(AttributeMaps map)
    {
        ElementDefaults.addMap(map, "AICControl." + uTriggerInfo.class.getName(), uTriggerInfoKeys);
    }
    
    /**
     * Looks the key up in the attribute map that belongs to this pane's node.
     */
    protected Attribute[] getAttributes(String key)
    {
        return ElementDefaults.getAttributeMap(node).getAttributeArray(key);
    }
}
