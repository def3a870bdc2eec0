/*
 * Provides the Swing pane that shows either the provisioning table or the maintenance table for
 * environmental alarm inputs. contextID 0 or isProv true selects provisioning; the static
 * tableModel helper builds the matching table model before the superclass constructor runs, and
 * init then sets column widths, renderers and editors. Column layout preferences are stored under
 * the class name plus "_prov" or "_maint"; they are loaded in init and enteringPage and saved in
 * leavingPage and destroy. A help button with a platform-specific ID is added only to the
 * maintenance pane, while getHelpID returns an ID only for the provisioning pane.
 */
package sellatix.cms.ui.aic;

import sellatix.cms.idl.Alarm.eSeverity;
import sellatix.cms.idl.Equipment.eEnvAlrmType;
import sellatix.cms.idl.Equipment.eVirtWire;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.CtxClModuleModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.XtcModuleModel;
import sellatix.cms.ui.AbstractProvTableModel;
import sellatix.cms.ui.AbstractProvTablePane;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;

import java.awt.BorderLayout;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class AicEnvAlarmPane extends AbstractProvTablePane
{
    /**
     * Assigned only for the provisioning pane, so getAttributeMap is passed null on a maintenance
     * pane.
     */
    protected INodeModel node;
    protected AbstractAicEnvAlarmTableModel dm;
    /**
     * Decides which column set init configures and which preference key is read and written.
     */
    private boolean provPane = false;

    /**
     *  contextID 0 selects the provisioning table, 1 the maintenance table
     */
    public AicEnvAlarmPane(String title, TabbedView tabView, AbstractAicEnvAlarmTableModel dataModel, int contextID)
    {
        super(title, tabView, dataModel, contextID == 0);
        init(contextID);

        // Only contextID 1 adds the help button, although init treats any nonzero contextID as
        // maintenance.
        if( contextID == 1 )
            appendHelpButtonPane();
    }

    public AicEnvAlarmPane(String title, TabbedView tabView, EnvAlarmModel[] models, int contextID)
    {
        this(title,tabView,models,models,contextID);
    }

    public CSHelpID getHelpID()
    {
        // The two platform flags are mutually exclusive because the 600 test is checked first and
        // the 310ma test sits in its else branch.
        boolean is600 = false;
        boolean is310ma = false;
        IModel model = getUiModel();
        if (model instanceof NodeModelDelegate)
        {
            NodeModelDelegate modelDelegate = (NodeModelDelegate) model;
            if (modelDelegate.getPlatform().is600())
            {
                is600 = true;
            }
            else
            if (modelDelegate.getPlatform().is310ma())
            {
                is310ma = true;
            }
        }
        // The checks run in a fixed order: Ctx module or 310ma first, then Xtc module, then 600,
        // and the Aic ID is the fallback.
        if (isProvisioningPane())
        {
            if (model instanceof CtxClModuleModel || is310ma)
            {
                return CSHelpConst.CtxEnvAlarmProvPane;
            }

            if(model instanceof XtcModuleModel)
            {
                return CSHelpConst.XtcEnvAlarmProvPane;
            }

            if(is600)
            {
                return CSHelpConst.EnvAlarmProvPane600;
            }
            else
            {
                return CSHelpConst.AicEnvAlarmProvPane;
            }
        }
        else
        {
            // The maintenance pane reports no help ID here and instead carries its own help
            // button.
            return null;
        }
    }

    public AicEnvAlarmPane(String title, TabbedView tabView, EnvAlarmModel[] provModels, EnvAlarmModel[] alarmStoreModels, int contextID)
    {
        // tableModel is static so it can build the model inside the this(...) call, before any
        // instance state exists.
        this(title, tabView, tableModel(tabView, provModels, alarmStoreModels,contextID), contextID == 0);
    }

    private static AbstractAicEnvAlarmTableModel tableModel(TabbedView tabView,
                                                    EnvAlarmModel[] provModels, EnvAlarmModel[] alarmStoreModels, int contextID)
    {
        INodeModel node = tabView.getUiModel().getNodeModel();

        // 0 yields the editable provisioning model; any other value yields the read-only
        // maintenance model.
        if( contextID == 0 )
        {
            return new AicEnvAlarmTableModel(node, provModels, alarmStoreModels);
        }
        else
        {
            return new AicEnvAlarmMaintTableModel(node, provModels, alarmStoreModels);
        }

    }

    public AicEnvAlarmPane(String title, TabbedView tabView, AbstractProvTableModel dataModel, boolean isProv)
    {
        super(title,tabView,dataModel,isProv);
        // Maps the flag back onto the contextID values that init expects.
        init(isProv?0:1);

        if( !isProv )
            appendHelpButtonPane();
    }

    private void appendHelpButtonPane()
    {
        boolean is600 = false;
        boolean is310ma = false;
        CSHelpID helpID;
        IModel model = getUiModel();
        if (model instanceof NodeModelDelegate)
        {
            NodeModelDelegate modelDelegate = (NodeModelDelegate) model;
            if (modelDelegate.getPlatform().is600())
            {
                is600 = true;
            }
            else
            if (modelDelegate.getPlatform().is310ma())
            {
                is310ma = true;
            }
        }
        // Uses the same platform and module order as getHelpID, but picks the maintenance help
        // IDs.
        if( model instanceof CtxClModuleModel || is310ma )
        {
            helpID = CSHelpConst.CtxEnvAlarmMaintPane;
        } 
        else if(model instanceof XtcModuleModel)
        {
            helpID = CSHelpConst.XtcEnvAlarmMaintPane;
        }
        else
        {
            if(is600)
            {
                helpID = CSHelpConst.EnvAlarmMaintPane600;
            }
            else
            {
                helpID = CSHelpConst.AicEnvAlarmMaintPane;
            }
            
        }

        add(new CSHelpButtonPane(helpID),BorderLayout.SOUTH);

    }

    public void init(int contextID)
    {
        // Must come first, because the column setup below relies on dm having been cast from the
        // inherited dataModel.
        setDataModel();

        // These labels are the values the provisioning model's setValueAt receives for the Raised
        // When column, where only "Closed" sets raisedWhenClosed.
        String [] raisedWhenOptions = { "Open", "Closed" };

        if(contextID == 0)
        {
            node = getUiModel().getNodeModel();
            provPane = true;
        }

        DefaultTableCellRenderer simpleCellRend = new DefaultTableCellRenderer();
        simpleCellRend.setHorizontalAlignment( SwingConstants.CENTER );

        if( provPane )
        {
            AicEnvAlarmTableModel provDm = (AicEnvAlarmTableModel) dm;
            setColumnAttributes( AicEnvAlarmTableModel.LINENUMBER_INDEX,    50, false, simpleCellRend );
            setColumnAttributes( AicEnvAlarmTableModel.ALARM_TYPE_INDEX,    80, true, simpleCellRend );
            setColumnAttributes( AicEnvAlarmTableModel.SEVERITY_INDEX,      60, true, simpleCellRend );
            setColumnAttributes( AicEnvAlarmTableModel.VIRTUAL_WIRE_INDEX,  70, true, simpleCellRend );
            setColumnAttributes( AicEnvAlarmTableModel.DESCRIPTION_INDEX,  120, true, null );

            setColumnAttributes( AicEnvAlarmTableModel.ENABLED_INDEX,       50, false, null );
            setColumnAttributes( AicEnvAlarmTableModel.RAISED_WHEN_INDEX,   80, false, simpleCellRend);

            // Enum-backed columns get editors keyed by "AICEnvAlarm." plus the enum class name.
            setColumnCellEditor( AicEnvAlarmTableModel.ALARM_TYPE_INDEX,  "AICEnvAlarm."+eEnvAlrmType.class.getName());
            setColumnCellEditor( AicEnvAlarmTableModel.SEVERITY_INDEX,  "AICEnvAlarm."+eSeverity.class.getName());
            setColumnCellEditor( AicEnvAlarmTableModel.VIRTUAL_WIRE_INDEX,  "AICEnvAlarm."+eVirtWire.class.getName());
            setColumnCellEditor( AicEnvAlarmTableModel.RAISED_WHEN_INDEX, raisedWhenOptions );

        }
        else
        {
            AicEnvAlarmMaintTableModel maintDm = (AicEnvAlarmMaintTableModel) dm;
            setColumnAttributes( AicEnvAlarmMaintTableModel.LINENUMBER_INDEX,   50, false, simpleCellRend );
            setColumnAttributes( AicEnvAlarmMaintTableModel.ALARM_TYPE_INDEX,   80, true, simpleCellRend );
            setColumnAttributes( AicEnvAlarmMaintTableModel.SEVERITY_INDEX,     60, true, simpleCellRend );
            setColumnAttributes( AicEnvAlarmMaintTableModel.VIRTUAL_WIRE_INDEX, 70, true, simpleCellRend );
            setColumnAttributes( AicEnvAlarmMaintTableModel.DESCRIPTION_INDEX,120, true, null );

            setColumnAttributes( AicEnvAlarmMaintTableModel.RAISED_INDEX,       50, false, null );
            setColumnAttributes( AicEnvAlarmMaintTableModel.CONTACT_STATE_INDEX,80, true, simpleCellRend);
        }

        // Saved column preferences are loaded after the default attributes have been set, and
        // provisioning and maintenance layouts are kept under separate keys.
        if( provPane )
        {
            TablePropertyMgr.getColumnPrefs( table, this.getClass().getName() + "_prov");
        }
        else
        {
            TablePropertyMgr.getColumnPrefs( table, this.getClass().getName() + "_maint");
        }
    }

    protected void setDataModel()
    {
        // Narrows the generic table model to the environmental-alarm base type that both concrete
        // models extend.
        dm = (AbstractAicEnvAlarmTableModel)dataModel;
    }

    public void destroy()
    {
        // Column layout is saved before the superclass tears the pane down.
        if( provPane )
        {
            TablePropertyMgr.setColumnPrefs( table, this.getClass().getName() + "_prov");
        }
        else
        {
            TablePropertyMgr.setColumnPrefs( table, this.getClass().getName() + "_maint");
        }

        super.destroy();
    }

    protected AttributeMaps getAttributeMap()
    {
        // Attribute defaults are looked up for the pane's node, which is set only on the
        // provisioning pane.
        return ElementDefaults.getAttributeMap( node );
    }

    protected Attribute[] getAttributes(  String name )
    {
        return getAttributeMap().getAttributeArray( name );
    }

    public void enteringPage() throws Exception
    {
        // Preferences are reloaded after the superclass has handled page entry.
        super.enteringPage();

        if( provPane )
        {
            TablePropertyMgr.getColumnPrefs( table, this.getClass().getName() + "_prov");
        }
        else
        {
            TablePropertyMgr.getColumnPrefs( table, this.getClass().getName() + "_maint");
        }
    }

    public void leavingPage() throws Exception
    {
        // Saves layout on every page exit, so enteringPage can restore it on return.
        if( provPane )
        {
            TablePropertyMgr.setColumnPrefs( table, this.getClass().getName() + "_prov");
        }
        else
        {
            TablePropertyMgr.setColumnPrefs( table, this.getClass().getName() + "_maint");
        }

        super.leavingPage();
    }
}
