/*
 * Draws one port on a card view and keeps its colour, state and tooltip in step with the port
 * model. Construction renders the current state and then registers as an observer of the port
 * model and its interface model; dispose removes those registrations. showState reads the admin
 * and service states, maps the service state to a term from the node's terminology, rebuilds the
 * tooltip and repaints. The tooltip combines the interface alias and port type, the service state,
 * line protection and the alarm profile.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.EtherLineModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.Dimension;

public class GenericPortGraphic extends AbstractPortGraphic {
	
	protected String alarmProfileString;
	private String Tl1PortDescription = "";
	
	private static final SDebug db;
	
	protected EntityCellRenderer myPortRenderer = new EntityCellRenderer();

	public GenericPortGraphic(CardView parent, EntityModel delegate, int position) {
		this(parent, delegate, position, false);
	}

	public GenericPortGraphic(CardView parent, EntityModel delegate, int position, boolean versionLargerThan61) {
		super(parent, delegate, position, versionLargerThan61);
		
		if (db.on()) {
			db.println("<init>");
		}
		
		if (model instanceof PortModel) {
			if (db.on())
				db.println("model is instanceof PortModel");
		}
		
		// showState runs before registerWithModel, so the graphic shows the current state before
		// any notification arrives.
		showState();
		
		registerWithModel();
	}

	public GenericPortGraphic(CardView parent, EntityModel delegate, int position, boolean versionLargerThan61, Dimension mySize) {
		this(parent, delegate, position, versionLargerThan61);
		setPreferredSize(mySize);
	}

	protected void registerWithModel()
	{
		if (db.on())
			db.println("registerWithModel");
		// Registers only when the model is a PortModel; the interface model is observed only
		// alongside it.
		if (model instanceof PortModel)
		{
			model.addObserver(this);
			if (ifModel != null)
				ifModel.addObserver(this);
		}
	}
	
	public void dispose() {
		if (db.on()) {
			db.println("dispose");
		}
		
	    if (ifModel != null) 
	    	ifModel.deleteObserver(this);
	    if (model instanceof PortModel)
	    {
	    	model.deleteObserver(this);
	    	if (ifModel != null)
	    		ifModel.deleteObserver(this);
	    }
	}
	
	protected String getPortDescription()
	{
		if(ifModel == null)
		    return ""; //empty string

	    String text = "";
	    try
	    {
			text = this.ifModel.getPortModel().getInterfaceModel().getAlias();
			String portEqType = "";
			
			
			IPortModel pm = this.ifModel.getPortModel();
			// Ethernet lines and mutable ports get their type from PortHelper; optics lines then
			// replace it with their own type string.
			if (ifModel instanceof EtherLineModel || pm.isMutable()) {
				portEqType = PortHelper.getPortTypeString(ifModel.getNodeModel(),pm.getEqType());
				portEqType = '(' + portEqType + ") ";
			}
			if (ifModel instanceof AbstractOpticsLineModel)
			{ 
			  	 portEqType = '(' + ((AbstractOpticsLineModel) this.ifModel).getPortTypeString() + ") ";
			} 
			
		    // With type string X and alias uplink the result is (X) "uplink", and with an empty
		    // alias it is just "(X) ".
		    if(text.equals(""))
		    	text = portEqType + text; // just add empty string
		    else
		    	text = portEqType + '\"' + text + "\",";
	    }
	    catch(Exception e)
	    {
	        db.println( "Caught exception in getPortDescription");
	        db.printStackTrace(e);
	        // Any failure gives an empty description rather than a partial one.
	        return "";
	    }
	    return text;
	}
	
	protected String getStatusLabel() {
		return "Service State: ";
	}
	
	public void updateToolTip()
	{
		if (db.on())
			db.println("getToolTipText triggered");
			
		StringBuffer sb = new StringBuffer();
		try{
			sb.append(getPortDescription());
			// Any exception, such as a model that is not a PortModel or a missing interface model,
			// drops into the catch and clears the tooltip.
			alarmProfileString = ((PortModel) model).getAlarmProfileName();
			String sfpInformation = "";
			sb.append(getStatusLabel());
			sb.append(statusString);
			// DWDM modules are checked before TDM lines when choosing the protection text.
			if (ifModel.getModuleModel() instanceof DwdmModuleModel) {
				sb.append(myPortRenderer.getDwdmLineProtectionDescription(ifModel,true));
			} else if (ifModel instanceof TdmLineModel) {	// add protection status for TDM lines
				sb.append(myPortRenderer.getSonetLineProtectionDescription((TdmLineModel) ifModel,true));
			}
			sb.append(", Alarm Profile: ");
			sb.append(alarmProfileString);
			if (sfpInformation.length() != 0) {
				sb.append(", SFP: ").append(sfpInformation);
			}
			
			setToolTipText(sb.toString());
		}catch(Exception e) {
			if (db.on()) {
				db.println("Error formulating port graphic tooltip text: " + e);
			}
			setToolTipText(null);
		}
	}
	
	protected synchronized void showState()
	{
		if (db.on())
			db.println("showState for " + model);
		
	    // Admin state 1 and service state -1 are kept when the model is not a PortModel or reading
	    // it fails.
	    int adminState = 1;
		int serviceStateType = -1;
		TDMTerminology terminology = model.getNodeModel().getTDMTerminology();
	    try{
		    if (model instanceof PortModel) {
			    adminState = ((PortModel) model).getAdminState();		    
			    serviceStateType = ((PortModel) model).getServiceStateType();
		    }
	    }
	    catch(Exception e) {
	    	if (db.on())
	    		db.println("Caught exception in showState: " + e);
	    }
	    // Must be set before updateToolTip, which appends statusString.
	    statusString = terminology.getTermForServiceState(serviceStateType);
		updateToolTip();
		
	    setCurrentState(adminState);
	    
	    // The colour depends on both the admin state and the current severity held by the base
	    // class.
	    setCurrentColor(getPortColorByAdminStateAndSeverity(adminState, currentSeverity));
	    
	    this.repaint();
	}
	
	protected String getPhysicalMediumDescription() {
		StringBuffer sb = new StringBuffer();
		if (this.ifModel instanceof TdmLineModel) {
			TdmLineModel tdmModel = (TdmLineModel) this.ifModel;
			String descr = myPortRenderer.getMediumTypeStr(tdmModel);
			// Adds the medium type in parentheses, for example " (X)", and only for TDM lines
			// whose description is non-empty.
			if (!descr.equals("")) {
				sb.append(" (");
				sb.append(descr);
				sb.append(")");
			}
		}
		return sb.toString();
	}
	
    static
    {
        db = new SDebug("GenericPortGraphic");
    }
}
