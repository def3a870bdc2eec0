/*
 * Base wizard pane for circuit dialogs: it turns route failures into error dialogs and gives
 * subclasses access to the parent dialog. Its inner check box decides whether routing is
 * automatic. init reads host-wide defaults and saved preferences, and the two setEnabled overloads
 * keep the box disabled whenever the defaults make it unchangeable or an override reason applies.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.route.NoRoute;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.cms.ui.WzDialog;
import sellatix.cms.ui.WzPane;
import sellatix.util.AnnotatedException;
import sellatix.util.DetailedLog;
import sellatix.util.EID;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.gui.SellatixDialog;

import javax.swing.JCheckBox;

public abstract class WzCcdPane extends WzPane
{
    public WzCcdPane (WzDialog parent, WzDiagDebug db, String title)
    {
	super (parent, db, title);
    }


    void handleFinish ()
    {
    }


    protected void handleNextException (Exception e)
    {
	// Only one level of AnnotatedException wrapping is removed. When the cause is not a NoRoute,
	// super receives this unwrapped child, not the wrapper.
	if (e instanceof AnnotatedException)
	    e = ((AnnotatedException)e).getChild();
	if (e instanceof NoRoute)
	{
	    DetailedLog route_log = ((NoRoute)e).getDetailedLog();
	    // Without a detailed log only the message for the error id is shown; with one, the log
	    // appears in a dialog titled "Route Error".
	    if (route_log == null)
		ErrorMsg.displayError (this, getNoRouteEmcErrorId());
	    else
		SellatixDialog.errorDialog (this, ErrorMsg.getString
		  (getNoRouteEmcErrorId()), "Route Error", route_log, false);
	}
	else
	    super.handleNextException (e);
    }

	
    protected EID getNoRouteEmcErrorId ()
    {
	return NEMC.EID_CKT_CREATE_ROUTE_ERROR;
    }


    protected AutorangeInfo getAutorangeInfo ()
    {
	// Only a CircuitCreationDialog parent supplies ranging info; any other parent gives null, so
	// callers must handle null.
	if (parent instanceof CircuitCreationDialog)
	    return ((CircuitCreationDialog)parent).getAutorangeInfo();
	else
	    return null;
    }


    public AbstractCircuitDialog getAbstractCktDlg ()
    {
	// Throws ClassCastException if the parent is not an AbstractCircuitDialog.
	return (AbstractCircuitDialog)parent;
    }


    /**
     * The "Route Automatically" check box
     */
    protected class AutoRouteCheckBox extends JCheckBox
    {
	// reasons for AutoRoute to be overridden (and, therefore,
	// the check box to be unselectable)
	public final static int
	  NoOverride = 0,
	  SameNodeRequiresAutoRouting = 1,
	  AutoRangingRequiresAutoRouting = 2,
	  PortGroupingRequiresAutoRouting = 3,
  	  ConversionCircuitRequiresAutoRouting = 4;


	public AutoRouteCheckBox (AbstractCircuitDialog parent,
	  String prefPath, String prefUrn,
	  String prefRrbc)
	{
	    super ("Route Automatically:");
	    // The parent's type is recorded here because init skips the URN preference for this kind
	    // of dialog.
	    amChildOfUnprotectedToUpsrDialog = parent instanceof
	      UnprotectedToUpsrDialog;
	    this.prefPath = prefPath;
	    this.prefUrn = prefUrn;
	    this.prefRrbc = prefRrbc;
	    // defaults:
	    defaultAutoRoute = true;
	    autoRouteUserChangeable = true;
	    overrideReason = NoOverride;
	    defaultUrn = false;
	    defaultRrbc = false;
	    defaultTscc = false;
	}


        /**
         * Must call for the first time either on or before the check box
	 * is first used.
         */
	public void init ()
	{
	    final String[] defaultNames = new String[] { 
		"CTC.circuits.AutoRoute",
		"CTC.circuits.RouteAutomatically",
                "CTC.circuits.RouteAutomaticallyDefaultOverridable" };
	    String[] defaultVals = new String[defaultNames.length];
	    INodeModel cmsHostModel = NetworkModel.instance().getCmsHostModel();
	    for(int i = 0; i < defaultNames.length; i ++)
	    {
		try
		{
		    defaultVals[i] = cmsHostModel.getDefaultValue (
		      defaultNames[i]);
		}
		catch (NoSuchDefault nsd)
		{
		    // A name with no default on the host model reads as "". That counts as unset for the
		    // first two names and as changeable for the third.
		    defaultVals[i] = "";
		}
	    }
	    // The second name wins whenever it has a value; only when it is empty does the first
	    // decide. So "true","","" gives true and "true","false","" gives false.
	    defaultAutoRoute = defaultVals[1].equalsIgnoreCase ("") ? 
	      defaultVals[0].equalsIgnoreCase ("true") :
	      defaultVals[1].equalsIgnoreCase ("true");
	    // Only an explicit "false", in any letter case, makes the box unchangeable; a missing
	    // default leaves it changeable.
	    autoRouteUserChangeable = !defaultVals[2].equalsIgnoreCase (
	      "false");
	    db.fine ("AutoRoute: Default "+defaultAutoRoute+" Changeable "+
	      autoRouteUserChangeable);

	    overrideReason = NoOverride;

	    // init these variables to their values if "Auto Route" is
	    // false:
	    defaultTscc = false;
	    defaultRrbc = false;
	    defaultUrn = false;
	    // however, if autoroute is selected then set them to values as
	    // saved in preferences; defaultTscc stays false:
	    if(defaultAutoRoute)
	    {
		// When auto-routing is off by default, URN and RRBC stay false and preferences are not
		// read.
		if(!amChildOfUnprotectedToUpsrDialog)
		    defaultUrn = prefs.getBoolean (prefPath, prefUrn,
		      defaultUrn);
		defaultRrbc = prefs.getBoolean (prefPath, prefRrbc,
		  defaultRrbc);
	    }
	    db.fine ("Preferences: URN "+defaultUrn+" RRBC "+defaultRrbc+
	      " TSCC "+defaultTscc);

	    // Calling the JCheckBox version directly applies the default without the changeability
	    // checks in this class's overloads.
	    super.setEnabled (defaultAutoRoute);
	}


	public void setEnabled (boolean enabled)
	{
	    db.fine ("setEnabled() : "+enabled+" changeable: "+
	      autoRouteUserChangeable);
	    // An unchangeable box ends up disabled through the int overload. With no override reason,
	    // that overload sets enabled to the changeability flag, which is false here.
	    if (autoRouteUserChangeable)
		super.setEnabled (enabled);
	    else
		setEnabled (NoOverride);
	}

	
	public void setEnabled (int overrideReason)
	{
	    db.fine ("setEnabled() : "+overrideReason+" changeable: "+
	      autoRouteUserChangeable);
	    // Any positive reason disables the box; otherwise the box is enabled exactly when the user
	    // may change it.
	    if (overrideReason > NoOverride)
		super.setEnabled (false);
	    else
		super.setEnabled (autoRouteUserChangeable);
	}


        public String toString()
        {
            StringBuffer retval = new StringBuffer (64);
            retval.append ("Routing: ");
            retval.append (isSelected() ? "automatic" : "manual");
            String override = "";
            // For example, a deselected, unchangeable box with no override prints "Routing: manual
            // (unchangeable)"; the other reasons add their explanation on a new line.
            switch(overrideReason)
            {
                case NoOverride :
                    override = (autoRouteUserChangeable) ? "" : " (unchangeable)";
                    break;
                case SameNodeRequiresAutoRouting:
                    override = "\n(Intra-node cross-connect requires Auto-Routing)";
                    break;
                case AutoRangingRequiresAutoRouting:
                    override = "\n(Auto-Ranging requires Auto-Routing)";
                    break;
                case PortGroupingRequiresAutoRouting:
                    override = "\n(Port Grouping requires Auto-Routing)";
                    break;
                case ConversionCircuitRequiresAutoRouting:
                    override = "\n(Conversion Circuits Require Auto-Routing)";
                    break;
            }
            retval.append (override);
            return retval.toString();
        }


	public boolean isUserChangeable ()
	{
	    return autoRouteUserChangeable;
	}


	public boolean getDefaultAutoRoute ()
	{
	    return defaultAutoRoute;
	}


	public boolean getDefaultUrn ()
	{
	    return defaultUrn;
	}


	public boolean getDefaultRrbc ()
	{
	    return defaultRrbc;
	}


	public boolean getDefaultTscc ()
	{
	    return defaultTscc;
	}


	// private members

	private boolean amChildOfUnprotectedToUpsrDialog,
	  defaultAutoRoute, autoRouteUserChangeable, defaultUrn, defaultRrbc,
	  defaultTscc;
	private int overrideReason;
	private Preferences prefs = Preferences.instance();
	private String prefPath, prefUrn, prefRrbc;
    }
}
