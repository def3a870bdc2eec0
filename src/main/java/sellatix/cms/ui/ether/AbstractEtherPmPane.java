package sellatix.cms.ui.ether;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EtherLineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

/**
 * Base for Ethernet PM panes: builds a left-placed sub tab view only for the equipment types
 * listed in the constructor and delegates page events to the current sub tab.
 */
public abstract class  AbstractEtherPmPane extends AbstractPane implements ITabName
{

        /** the interfaces to get PM data from **/
	public EtherLineModel[] lineModels;

    public AbstractEtherPmPane( String s, TabbedView parent, EtherLineModel[] lineModels )
    {
        super( s, parent );
        this.lineModels = lineModels;
	// If the parent model is not a ModuleModel, or its type is not listed, subTabs is never
	// created here, and getTable, refresh, enteringPage and leavingPage then do nothing.
	if ((getParentView().getUiModel()) instanceof ModuleModel){
	  // equipment types that carry Ethernet PM sub tabs
	  switch (((ModuleModel)(getParentView().getUiModel())).getEqType()) {
	   case eEqType._EPOS_100_LINE_CARD:
	   case eEqType._EPOS_1000_LINE_CARD:
	   case eEqType._G1000_LINE_CARD:
	   case eEqType._L2SC_100_LINE_CARD:
	   case eEqType._L2SC_GIG_LINE_CARD:
	   case eEqType._TXP_MR_10G_LINE_CARD:
	   case eEqType._TXP_MR_2_5G_LINE_CARD:
	   case eEqType._TXPP_MR_2_5G_LINE_CARD:
	   case eEqType._ML2_MAPPER_LINE_CARD:
	   case eEqType._ML2_L2L3_LINE_CARD:
	   case eEqType._TXP_MR_10E_LINE_CARD:
	   case eEqType._ML2_EXIGE_MAPPER_CARD:
	   case eEqType._ML_FX_100_LINE_CARD:
	   case eEqType._MS_ISC_100T_CARD:
	     // Subclasses fill the sub tabs through getSubTabs, which runs during this constructor,
	     // before any subclass field initializers.
	     subTabs = new SubTabbedView(parent.getUiModel(), parent);
	     subTabs.setTabPlacement(JTabbedPane.LEFT);
	     getSubTabs( (SubTabbedView) subTabs );
	     setLayout(new GridLayout(1,1));
	     this.add(subTabs);
	     break;
	   // Unlisted types get only a text label and no sub tabs.
	   default:
		this.add(new JLabel("The card is not an EtherModuleModel, HdGeModuleModel or DwdmModuleModel or L2scModuleModel or ML2ModuleModel."));
	  return;
	  }
	}
    }

    public abstract void getSubTabs(SubTabbedView subtabs);

    /**
     * When subTabs was built, assumes it has a current pane; otherwise returns null.
     */
    public JTable getTable() { return subTabs == null ? null : subTabs.getCurrentPane().getTable(); }
    /** redefined from AbstractPane to refresh the current subtab */
   public void refresh() throws Exception  { if (subTabs != null) subTabs.getCurrentPane().refresh(); }
    public void enteringPage() throws Exception { if (subTabs != null) subTabs.getCurrentPane().enteringPage(); }
    public void leavingPage() throws Exception  { if (subTabs != null) subTabs.getCurrentPane().leavingPage(); }

}
