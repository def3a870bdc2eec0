/*
 * Wizard dialog for creating LDCC terminations, with a single creation page. instance builds it
 * from a termination pane, using that pane's frame as owner and its UI model as the connection
 * model. For each entity, createTermination reads the page's OSPF and far-end options plus any
 * subnet and LAPD settings, then calls one of three connTable.createTermination overloads.
 * isOspfEnabled and isFarEndForeign read those options back from an entity's existing SDCC
 * termination so the page can mirror them.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Dwdm.eGccRate;
import sellatix.cms.idl.OSI.sLapdTerm;
import sellatix.cms.idl.OSI.sSubnet;
import sellatix.cms.model.AbstractTermConnectionModel;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OhTermModel;
import sellatix.cms.model.SdccTermConnectionModel;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;

import java.awt.Frame;

import javax.swing.JOptionPane;

public class LdccTermCreationDialog extends AbstractTermCreationDialog
{
	LdccTermCreationPane ldccTermCreationPane;
	
	static public LdccTermCreationDialog instance(LdccTermPane ldccTabPane)
	{
		Frame mainFrame = JOptionPane.getFrameForComponent(ldccTabPane);
		AbstractTermConnectionModel connModel =
				(AbstractTermConnectionModel)ldccTabPane.getUiModel();
		// The pane's UI model must be an AbstractTermConnectionModel, or the cast throws
		// ClassCastException.
		return new LdccTermCreationDialog(mainFrame, ldccTabPane, connModel);
	}
	
	private LdccTermCreationDialog(Frame frame, 
			LdccTermPane ldccTabPane, Object con)
	{
		// The pane's termination type string is used both inside the title and as the type passed
		// to the base dialog.
		super(frame, "Create " + ldccTabPane.getOhTermType() + " Terminations", //$NON-NLS-1$ //$NON-NLS-2$
				ldccTabPane.getOhTermType(), con);
		createPane();
	}
	
	//----------------------------------------------------------------------------------------
	/**
	* Creates the right pane.
	*/
	//----------------------------------------------------------------------------------------
	private void createPane()
	{
		// Get data and create the pages
		addPage(ldccTermCreationPane =
				new LdccTermCreationPane(terminationType + " Creation", this)); //$NON-NLS-1$		
	}
	
	//----------------------------------------------------------------------------------------
	/*
	* @see sellatix.cms.ui.shelf.AbstractTermCreationDialog#apply
	*/
	//----------------------------------------------------------------------------------------
	protected void apply()
	{
		// Creation settings live on the single page, so applying is delegated to it.
		ldccTermCreationPane.apply();
	}


	//----------------------------------------------------------------------------------------
	/*
	* @see java.awt.Window#dispose
	*/
	//----------------------------------------------------------------------------------------
	public void dispose()
	{
		// The page is disposed before the window itself.
		ldccTermCreationPane.dispose();
		super.dispose();
	}

	//----------------------------------------------------------------------------------------
	/*
	* @see sellatix.cms.ui.shelf.AbstractTermCreationDialog#createTermination
	*/
	//----------------------------------------------------------------------------------------
	protected void createTermination(IEntityModel entityModel) throws Exception
	{
	    //Warning popup if LDCC terminations are created when SDCC exists
        if (ldccTermCreationPane.hasSdcc((EntityModel) entityModel))
        {
			// Only a warning: creation still goes ahead when the entity already carries an SDCC
			// termination.
			ErrorMsg.displayWarning(this,
					EMC.WID_CREATING_LDCC_TERM_PARAM_2,
					getSdccTerm(),
					getLdccTerm());
        }
	
		// Subnet and LAPD settings are looked up by the entity index, and either may be null.
		sSubnet subnet = getSubnetFromPane(entityModel.getEntityIndex());
		sLapdTerm lapdTerm = getLapdTermFromPane(entityModel.getEntityIndex());
		
		// The overload follows what is present: neither gives the basic call, a subnet alone adds
		// the fixed 192K GCC rate and the subnet, and a LAPD term adds both, passing subnet even
		// when it is null; the advertise flag is the inverse of the do-not-advertise checkbox.
		if (subnet == null && lapdTerm == null)
			connTable.createTermination(entityModel, !ldccTermCreationPane.donotAdvertiseOspfButton.isSelected(), ldccTermCreationPane.farEndForeign.isSelected());
		else if (lapdTerm == null)
			connTable.createTermination(entityModel,
										!ldccTermCreationPane.donotAdvertiseOspfButton.isSelected(),
										ldccTermCreationPane.farEndForeign.isSelected(), 
										eGccRate.GCC_RATE_192K,
										subnet);
		else
			connTable.createTermination(entityModel,
										!ldccTermCreationPane.donotAdvertiseOspfButton.isSelected(),
										ldccTermCreationPane.farEndForeign.isSelected(), 
										eGccRate.GCC_RATE_192K,
										subnet,
										lapdTerm);
	}

	//----------------------------------------------------------------------------------------
	/*
	* @see sellatix.cms.ui.shelf.AbstractTermCreationDialog#isOspfEnabled
	*/
	//----------------------------------------------------------------------------------------
	protected boolean isOspfEnabled(EntityModel entityModel)
	{
		// Looks up the termination at this entity's index in the node's DCC termination model,
		// which must be an SdccTermConnectionModel holding OhTermModel entries.
		NodeModelDelegate nodeModel = entityModel.getNodeModelDelegate();
		SdccTermConnectionModel sdccTermConnModel =
				(SdccTermConnectionModel)nodeModel.getDccTermConnectionModel();
		OhTermModel ohTerm = (OhTermModel)sdccTermConnModel.getTermModel(entityModel.getIndex());
		return ohTerm.isOspfEnable();
	}

	//----------------------------------------------------------------------------------------
	/*
	* @see sellatix.cms.ui.shelf.AbstractTermCreationDialog#isFarEndForeign
	*/
	//----------------------------------------------------------------------------------------
	protected boolean isFarEndForeign(EntityModel entityModel)
	{
		// Same lookup as isOspfEnabled, returning the far-end-foreign flag instead.
		NodeModelDelegate nodeModel = entityModel.getNodeModelDelegate();
		SdccTermConnectionModel sdccTermConnModel =
				(SdccTermConnectionModel)nodeModel.getDccTermConnectionModel();
		OhTermModel ohTerm = (OhTermModel)sdccTermConnModel.getTermModel(entityModel.getIndex());
		return ohTerm.isFarEndForeign();
	}
}
