/*
 * Draws one circuit end as a port on a circuit map node, coloring it by the end's admin and alarm
 * state and marking it with a path-trace letter and a loopback design. init must run first: it
 * reads the circuit end and cookie, subscribes to the interface, line and loopback models and to
 * the card alarm store, and then computes label, design and color. Later model and alarm
 * notifications reach update, which repeats the same computations. The popup menu and
 * actionPerformed open the port view or the J1, J2, TTI and SF/SD dialogs, each gated by support
 * checks. dispose undoes the subscriptions made in init.
 */
package sellatix.cms.ui.network;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IDs123LineModel;
import sellatix.cms.model.IDwdmLineModel;
import sellatix.cms.model.IDwdmModuleModel;
import sellatix.cms.model.IDwdmPortModel;
import sellatix.cms.model.IDwdmTrkLineModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IFcmrLineModel;
import sellatix.cms.model.IHdGeLineModel;
import sellatix.cms.model.IHoPathTraceSupport;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.IL2scLineModel;
import sellatix.cms.model.ILoPathTraceSupport;
import sellatix.cms.model.ILoopback;
import sellatix.cms.model.IML2PosLineModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOpticsModel;
import sellatix.cms.model.IPathTraceModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ISonetStsModel;
import sellatix.cms.model.ITdmHoModel;
import sellatix.cms.model.ITdmLineModel;
import sellatix.cms.model.ITdmLoModel;
import sellatix.cms.model.ModelIndirectObservable;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.circuits.NetCircuitModel;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.model.event.ICardAlarmStore;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ViewName;
import sellatix.cms.ui.circuits.AbstractPathTrace;
import sellatix.cms.ui.circuits.CircuitEndCellRenderer;
import sellatix.cms.ui.circuits.CircuitMap;
import sellatix.cms.ui.circuits.CircuitMapUtil;
import sellatix.cms.ui.circuits.JnDialog;
import sellatix.cms.ui.circuits.SfSdDialog;
import sellatix.util.PathTraceUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.UPopupMenu;

import com.cisco.ctc.util.map.DetailedMapLink;
import com.cisco.ctc.util.map.DetailedMapNode;
import com.cisco.ctc.util.map.MapGraphicsUtil;
import com.cisco.ctc.util.map.MapLinkConnector;
import com.cisco.ctc.util.map.MapNode;
import com.cisco.ctc.util.map.MapPort;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JOptionPane;

/**
 * Serves as an Observer for two kinds of notification: IAlarmStatus objects from the card alarm
 * store and ModelUpdateType.CHANGED from interface models.
 */
public class CircuitMapPort extends MapPort implements Observer
{
    /**
     * These flags are set to true by setPathTraceLabel or oldSetPathTraceLabel and never reset to
     * false; callers read them through the supportsHoModel, supportsLoModel and supportsOptModel
     * accessors.
     */
    protected boolean supportsHoModel = false;
    protected boolean supportsLoModel = false;
    protected boolean supportsOptModel = false; 
    /**
     * Only oldSetPathTraceLabel assigns these five models, through a single if/else chain, so at
     * most one of them is non-null after init.
     */
    protected ITdmHoModel hoModel;
    protected ITdmLoModel loModel;
    protected IOpticsModel optModel;
    protected IHdGeLineModel hdgeModel;
    protected IFcmrLineModel fcmrModel;
    protected IL2scLineModel l2scModel;
    protected IInterfaceModel loopbackModel;
    /**
     * Taken from CircuitMapUtil.getLineModel in init and observed for changes; it becomes the
     * loopback source only when the VT path in init found none.
     */
    protected IInterfaceModel lineModel;
    
    private static final SDebug db=new SDebug("CircuitMapPort");
    /**
     * The circuit end this port shows, cast from init's user object; most lookups in this class
     * start from its entity or node model.
     */
    protected INetCircuitEnd nce;
    /**
     * Appended after the info string in the link text and the tooltip.
     */
    protected String suffixString="";
    /**
     * Decides, in both init and update, whether the newer setPathTraceLabel runs or the old label
     * methods do; it stays false when the support check throws.
     */
    private boolean supportPathTraceCleanup = false;  
    private IInterfaceModel ifModel = null;
    /**
     * Set by addAlarmStatusObserver and cleared by dispose; getEntityModelState reads alarm states
     * from it.
     */
    private ICardAlarmStore observedAlarmStore = null;
    /**
     * Source of the loopback design; a loopback-capable line interface reached from a VT model
     * takes precedence over lineModel.
     */
    private ILoopback lpbkModel = null;
    /**
     * Keeps the most recent TTI dialog so that a later request can dispose it before opening a new
     * one.
     */
    private JnDialog editTTIDlg = null;
    protected INetCircuit netCircuit = null;
    
    /**
     * actionPerformed matches the event's action command against these strings, so a menu item and
     * its handler must use the same constant.
     */
    public static final String CMD_PORT_OPEN = "Open Port";
    public static final String CMD_PORT_TTI = "Edit TTI";
    public static final String CMD_PORT_J1PATHTRACE = "Edit J1 Path Trace";
    public static final String CMD_PORT_J2PATHTRACE = "Edit J2 Path Trace";
    public static final String CMD_PORT_SFSD = "Edit SF/SD BER Level"; 
    /**
     * Prefixes that getServiceStateString puts before the detailed state when the node provides
     * EXTENDED_ESM.
     */
    private static final String LINK_STATE = "Link State: ";
    private static final String SRVC_STATE = "Service State: ";
    
    /**
     * Only builds the port; it has no circuit end, models or observers until init is called.
     */
    public CircuitMapPort(DetailedMapNode parent,MapLinkConnector conn)
    {
        super(parent,conn);
    }
    
    /**
     * usrObj must be an INetCircuitEnd and cObj a CircuitMapPortCookie, or the casts throw. Steps
     * run in a fixed order: models are resolved and observed, the info string is defaulted, the
     * alarm store is attached, path-trace support is checked, and then the label, loopback design
     * and color are set.
     */
    public void init(Object usrObj,Object cObj)
    {
        super.init(usrObj,cObj);
        nce = (INetCircuitEnd)usrObj;
        CircuitMapPortCookie cookie =(CircuitMapPortCookie)cObj;
        netCircuit = cookie.getCircuit();
        
        infoString =cookie.getInfoString();
        ifModel = CircuitMapUtil.getInterfaceModel(netCircuit,nce);
        lineModel = CircuitMapUtil.getLineModel(netCircuit,nce);
        
        // Observers go through ModelIndirectObservable; dispose removes them with the same models.
        if (ifModel != null)
            ModelIndirectObservable.instance().addObserver(ifModel,this);
        
        try
        {
            // a VT model on equipment type 33 may expose a loopback-capable line model
            if (ifModel instanceof ITdmLoModel && 
                   nce.getEntityModel().getEqType() == eEqType._DS3_TRANS_MUX &&
                   ifModel.getNodeModel().provides(Feature.GET_LINE_INTERFACE_MODEL))
            {   
                IInterfaceModel lIfM;
                lIfM = ((ITdmLoModel)ifModel).getLineInterfaceModel();

                // Only a line interface that implements ILoopback is observed and kept; any other
                // kind is dropped.
                if (lIfM instanceof ILoopback)
                {
                   ModelIndirectObservable.instance().addObserver(lIfM,this);
                   lpbkModel = (ILoopback)lIfM;
                }
            }    
        }
        catch(Exception e)
        {
            // Any failure in the VT lookup is swallowed, so the port still works and can fall back
            // to lineModel for loopback.
            if (db.on())
                SDebug.printStackTrace(e);
        }
        
        if (lineModel != null)
        {
            ModelIndirectObservable.instance().addObserver(lineModel,this);
            
            // A loopback model already found through the VT path is not replaced by lineModel.
            if (lpbkModel == null && lineModel instanceof ILoopback)
                lpbkModel = (ILoopback)lineModel;
        }
        
        if (nce != null && (infoString == null || infoString.length() == 0))
            setInfoString(CircuitMapUtil.getSpanLabel(nce));
        
        // Must run before the color is computed at 186, because getEntityModelState reads its
        // alarm states from observedAlarmStore.
        addAlarmStatusObserver();
                
        try
        {
            // If this check throws, the flag stays false and the old label methods are used.
            supportPathTraceCleanup = AbstractPathTrace.isPathTraceCleanupSupported(nce.getNodeModel());
        }
        catch(Exception e)
        {
            if (db.on())
                SDebug.printStackTrace(e);
        }
        finally
        {
            if (db.on())
                db.println("This port supports Path Trace cleanup = " 
                + supportPathTraceCleanup);
        }
         
        // If circuit doesn't support Path Trace, skip this additional layer of
        // checks
        if (doesCircuitSupportPathTrace())
        {
            // The newer path reads the mode from the interface model's path trace model; the old
            // one resolves and subscribes to a concrete model type.
            if(supportPathTraceCleanup) 
                setPathTraceLabel();
            else
                oldSetPathTraceLabel();
        }
        
        // The loopback design is set before the color; both can change later through update.
        setLoopbackGraphic(); 
        try 
        {
            // A failure leaves the color the base MapPort had before this call.
            setColor(stateToColor(getEntityModelState(nce)));
        }
        catch(Exception e)
        {
            if (db.on()) { db.println("setTrace() hits exception");
            SDebug.printStackTrace(e); }
        }         
    }
    
    /**
     * Returns the circuit end given to init; null before init.
     */
    public INetCircuitEnd getCircuitEnd(){return nce;}
    
    public IInterfaceModel getIfModel(){return ifModel;}
    
    public INetCircuit getCircuit(){ return netCircuit; }
    
    /**
     * Maps map states to colors: 0 to 3 give OK, minor, major and critical, 6 and 7 give the
     * OOS_MT and IS_AINS colors, and every other value, including the 4 that getEntityModelState
     * returns on failure, gives the disconnected color.
     */
    protected Color stateToColor(int state)
    {
        switch(state)
        {
            case 0: return CircuitMapNode.OK_COLOR;
            
            case 1: return CircuitMapNode.MINOR_COLOR;
            
            case 2: return CircuitMapNode.MAJOR_COLOR;
            
            case 3: return CircuitMapNode.CRITICAL_COLOR;
            
            case 6: return CircuitMapNode.OOS_MT_COLOR;
            
            case 7: return CircuitMapNode.IS_AINS_COLOR;
            
            default:
            return CircuitMapNode.DISCONNECTED_COLOR;
        }
    } 
    
    /**
     * After the base handling, a double click opens the card view for this port.
     */
    public void doubleClicked() 
    { 
        super.doubleClicked(); 
        jumpToPortView(); 
    }
    
    /**
     * Builds a view name of node id, shelf and slot and asks the map to jump to it. The shelf
     * stays 0 unless the node is multishelf; for example node 5, single shelf, slot 12 gives {5,
     * 0, 12}. Any failure, including a map that is not an AbstractNetworkMap, is caught and
     * logged.
     */
    private void jumpToPortView()
    {
        Object o = parentNode.getUserObject();
        
        // The instanceof test also rejects a null user object, so the parent must be holding a
        // node model.
        if (nce == null || o == null || !(o instanceof INodeModel))return;
        
        INodeModel n = (INodeModel)o;
                
        try
        {
            IEntityModel e = nce.getEntityModel();
            int shelf = 0;
            
            if (n.provides(Feature.MULTISHELF) && n.isMultishelf())
                shelf = e.getShelfId();

            ViewName v = new ViewName(new int[]{n.getNodeId(),shelf,e.getSlot()});   
            ((AbstractNetworkMap)mtk).tryJumpView(v);
        }
        catch(Exception e)
        {
            db.printStackTrace(e);
        }
    }  

    /**
     * True only when the user is authorized at the given level, the entity is a port, and its
     * parent card has one of the six listed equipment types. A null circuit end, a non-port entity
     * or any exception gives false.
     */
    public boolean supportsSfSdBerLevel(SecurityLevel sec)
    {
        boolean brc = false;

        if (nce == null) return brc;
    	
	try
	{
            IEntityModel ie = nce.getEntityModel();
            
            if (!AbstractPane.isUserAuthorized(ie,sec)) return brc;
            
            if (ie instanceof IPortModel)
            {
                // The test uses the parent card's equipment type, not the port's own type.
                int eqType = ie.getParent().getEqType();
                if (eqType == 102 ||
                    eqType == 221 ||
                    eqType == 103 ||
                    eqType == 163 ||
                    eqType == 164 ||
                    eqType == 187) 
                {
                    brc = true;
                }
            }
            else
            {
                if (db.on())
                    db.println("entity="+ie+" does not support SF/SD BER");
            }
	}
	catch(Exception e)
	{
            if (db.on())
                SDebug.printStackTrace(e);
	}
    	
    	return brc;
    	
    }
    
    /**
     * True only when all five conditions hold: the module supports OTN, the entity is a port, that
     * port is a DWDM trunk port, OTN is enabled on its trunk line, and, for one card type, the
     * line is the working line. AbstractCmsIOException is rethrown to the caller; any other
     * exception gives false.
     */
    public boolean supportsTTI(SecurityLevel sec)
    {
        boolean brc = false;
        if (nce == null || netCircuit == null) 
            return brc;
        try
        {
            IEntityModel ie = nce.getEntityModel();
            
            if (!AbstractPane.isUserAuthorized(ie,sec))
                return brc;            
            IEntityModel pe = ie.getParent();

            IModuleModel mod = pe.getModuleModel();
            boolean isMC = false;
            // isMC stays false unless the module is a DWDM module that reports OTN support.
            if (mod instanceof IDwdmModuleModel)
                isMC = ((IDwdmModuleModel)mod).supportsOTN();
            
            // is a port?
            boolean isPort = false;
            boolean isTrkLn = false;
            boolean isTrkEnabled = false;
            // Starts true so that the working-line test blocks TTI only on the card type checked
            // at 330.
            boolean workLnCheck = true;
            if (ie instanceof IPortModel)
            {   
                isPort = true;
                
                // is a trunk port?
                IPortModel p = (IPortModel)ie;
                
                isTrkLn = (ie.getEqType() == eEqType._DWDM_TRUNK_PORT);
                if (isTrkLn)
                {
                    // The cast assumes a trunk port's interface model is a DWDM trunk line model;
                    // a ClassCastException falls into the generic catch and gives false.
                    IDwdmTrkLineModel tl = (IDwdmTrkLineModel)p.getInterfaceModel();
                    isTrkEnabled = tl.getOTNStatus();
                    
                    if (pe.getEqType() == eEqType._TXPP_MR_2_5G_LINE_CARD)
                        workLnCheck = tl.isWorkingLine();
                }
            }
            
            // Every operand is already computed, so the non-short-circuit & behaves like && here.
            brc = isMC & isPort & isTrkLn & isTrkEnabled & workLnCheck;
        }
        catch(AbstractCmsIOException e)
        {
            // Rethrown, so this exception leaves initPopupMenu too, and no menu items after Open
            // are added.
            throw e;
        }
        catch(Exception e)
        {
            if (db.on())
                SDebug.printStackTrace(e);
        }
        return brc;
    }
    
    /**
     * After the authorization check, the answer comes from PathTraceUtil using the entity with the
     * circuit's type and size objects; any exception gives false.
     */
    public boolean supportsJ1PathTrace(SecurityLevel sec)
    {
	boolean brc = false;
	
	if (nce == null || netCircuit == null) return brc;

	try
	{
		IEntityModel me = nce.getEntityModel();
                
                if (!AbstractPane.isUserAuthorized(me,sec)) return brc;
                
		brc = PathTraceUtil.supportsJ1PathTrace(me,netCircuit.getCircuitTypeObj(),netCircuit.getCircuitSizeObj());
	}
	catch(Exception e)
	{
		if (db.on())
			SDebug.printStackTrace(e);
	}
	
	return brc;
	
    }
    
     /**
      * True only when the node provides J2_COMMON, the user is authorized, the circuit type is a
      * low-order type, and PathTraceUtil accepts the entity at the circuit's size.
      */
     public boolean supportsJ2PathTrace(SecurityLevel sec)
     {
 	boolean brc = false;
 	
 	if (nce == null || netCircuit == null) return brc;
         
	try
	{
	    IEntityModel me = nce.getEntityModel();
            
            INodeModel n = me.getNodeModel();
            if (n.provides(Feature.J2_COMMON) && AbstractPane.isUserAuthorized(me,sec))
            {                            
                if (netCircuit.getCircuitTypeObj().isLoCircuitType())
                    brc = PathTraceUtil.supportsJ2PathTrace(me,netCircuit.getCircuitSizeObj());
            }
	}
	catch(Exception e)
	{
		if (db.on())
			SDebug.printStackTrace(e);
	}
	
	return brc;
	
     }
    
    /**
     * Open Port is always added; each edit item is added only when its support check passes at
     * PROVISIONING level. The keys are the item mnemonics: O, E, 1, 2 and S.
     */
    protected void initPopupMenu(UPopupMenu menu)
    {
    	actOrg.addMenuItem(menu,null,CMD_PORT_OPEN,KeyEvent.VK_O);
	
	if (supportsTTI(SecurityLevel.PROVISIONING))
	{
	    actOrg.addMenuItem(menu,null,CMD_PORT_TTI,KeyEvent.VK_E);
	}
	
    	if (supportsJ1PathTrace(SecurityLevel.PROVISIONING))
    	{
	    actOrg.addMenuItem(menu,null,CMD_PORT_J1PATHTRACE,KeyEvent.VK_1);
    	}
	
    	if (supportsJ2PathTrace(SecurityLevel.PROVISIONING))
    	{
	    actOrg.addMenuItem(menu,null,CMD_PORT_J2PATHTRACE,KeyEvent.VK_2);
    	}
    	
    	if (supportsSfSdBerLevel(SecurityLevel.PROVISIONING))
    	{
	    actOrg.addMenuItem(menu,null,CMD_PORT_SFSD,KeyEvent.VK_S);
    	}
        
    }
    
    /**
     * True when any link on this port is a CircuitExternalMapLink whose source or target is a
     * CircuitExternalMapNode marked as an external destination. The loop stops at the first match,
     * and a port with no links gives false.
     */
    public boolean isDrop()
    {
    	boolean brc = false;
    	
        DetailedMapLink [] links = parentNode.getLinks(this);

        for(int i=0;!brc && i<links.length;i++)
        {
            DetailedMapLink l = links[i];

            if (l instanceof CircuitExternalMapLink)
            {
                MapNode mn = l.getSourceNode();
                brc = (mn instanceof CircuitExternalMapNode && ((CircuitExternalMapNode)mn).isExternalDest());

                if (!brc)
                {
                    mn = l.getTargetNode();
                    brc = (mn instanceof CircuitExternalMapNode && ((CircuitExternalMapNode)mn).isExternalDest());
                }    
            }
        }
    
    	return brc;
    }
    
    /**
     * The J1, J2 and TTI branches pass JnDialog the same five-element list: FALSE, the circuit, a
     * list holding this port, the trace kind (1 for J1, 2 for J2, 3 for TTI) and the CircuitMap,
     * or null when the map is some other type. Unknown commands go to the base class.
     */
    public void actionPerformed(ActionEvent e)
    {
        ArrayList lst = null;        
    	String cmd = e.getActionCommand();
        if (cmd.equals(CMD_PORT_OPEN))
            jumpToPortView();
        else if (cmd.equals(CMD_PORT_J1PATHTRACE))
        {
                lst = new ArrayList();
                lst.add(Boolean.FALSE);
                lst.add(netCircuit);
                ArrayList lst1 = new ArrayList();
                lst1.add(this);
                lst.add(lst1);
                lst.add(new Integer(1));
                CircuitMap cm = null;
                if (mtk instanceof CircuitMap){cm=(CircuitMap)mtk;}
                lst.add(cm);
                JnDialog jd = JnDialog.instance(false, lst);
                jd.show();
        }
        else if (cmd.equals(CMD_PORT_J2PATHTRACE))
        {
                lst = new ArrayList();
                lst.add(Boolean.FALSE);
                lst.add(netCircuit);
                ArrayList lst1 = new ArrayList();
                lst1.add(this);
                lst.add(lst1);
                lst.add(new Integer(2));
                CircuitMap cm = null;
                if (mtk instanceof CircuitMap){cm=(CircuitMap)mtk;}
                lst.add(cm);
                JnDialog dialog = JnDialog.instance(false, lst);
                dialog.show();
        }
        else if (cmd.equals(CMD_PORT_SFSD))
        {
            // The dialog is parented to the frame that contains the map component and is given
            // this port.
            new SfSdDialog(JOptionPane.getFrameForComponent(mtk),this);
        }
        else if (cmd.equals(CMD_PORT_TTI))
        {
            lst = new ArrayList();
            lst.add(Boolean.FALSE);
            lst.add(netCircuit);
            ArrayList lst1 = new ArrayList();
            lst1.add(this);
            lst.add(lst1);
            lst.add(new Integer(3));
            CircuitMap cm = null;
            if (mtk instanceof CircuitMap){cm=(CircuitMap)mtk;}
            lst.add(cm);
            // Only the TTI dialog is tracked, so reopening TTI first disposes the previous one; J1
            // and J2 dialogs are not kept.
            if (editTTIDlg != null) 
            {
                editTTIDlg.dispose();
                editTTIDlg = null;
            }
            editTTIDlg = JnDialog.instance(false, lst);
            editTTIDlg.show();
        }
        else super.actionPerformed(e);        
    }
    
    /**
     * False for Och, Och trail tunnel and OCHCC circuit types, and also when the end's card has a
     * DWDM module. The two lookup exceptions caught below keep the result based on the circuit
     * type; any other exception goes to the caller.
     */
    private boolean doesCircuitSupportPathTrace()
    {
        boolean pathTrace = true;
        ICircuitType ct = netCircuit.getCircuitTypeObj();
        
        // Path Trace not supported by Och, OchTrailTunnel and OCHCC
        if (ct.isOchncType() || ct.isOchTrailTunnelCircuitType() 
            || ct.isOchccCircuitType()) 
            pathTrace = false;

        // Support check for DWDM nodes
        try
        {
            IModuleModel mod = nce.getEntityModel().getParent().getModuleModel();
            if (mod instanceof IDwdmModuleModel) pathTrace = false;
        }
        catch(ObjNotFound e)
        {
            if (db.on()) 
                db.println("doesCircuitSupportPathTrace: exception getting em: " 
                + e);
        }
        catch(AbstractCmsObjectNotExistException e)
        {
            if (db.on()) 
                db.println("doesCircuitSupportPathTrace: exception getting em: " 
                + e);
        }
        return pathTrace;
    }
    
    /**
     * Finds the card alarm store for the end's shelf and slot, subscribes this port, and enables
     * port alarm status for the module that owns the port, or for the entity itself when it is a
     * module. On any failure only a message is printed, and observedAlarmStore stays as it was.
     */
    private void addAlarmStatusObserver()
    {
        // Attach to alarm status event observers
        try
        {
            IEntityModel ie = nce.getEntityModel();

            ICardAlarmStore ipas = getCardAlarmStore(ie);

            if (db.on())
                db.println("addAlarmStatusObs(): CardAlarmStore for " + ie 
                    + " is: " + ipas);

            ipas.addAlarmStatusObserver(this);
            // Assigned only after the subscription succeeds, so dispose removes an observer only
            // from a store it was actually added to.
            observedAlarmStore = ipas;
            
            IModuleModel imm = null;
            
            if (ie instanceof IPortModel || ie instanceof IModuleModel)
            {
                if (ie instanceof IModuleModel)
                    imm = (IModuleModel)ie;
                else if (ie instanceof IPortModel)
                    imm = ((IPortModel)ie).getModuleModel();

                // A port's module is passed in, so port alarm statuses are enabled for the whole
                // card; dispose disables them.
                if (observedAlarmStore != null)
                    observedAlarmStore.enablePortAlarmsStatus(imm);
            }

            if (db.on())
                db.println("adding observedAlarmStore= " + observedAlarmStore);
        }
        catch (Exception ex)
        {
            db.println("Caught exception in addAlarmStatusObserver!");
	    if (db.on()) SDebug.printStackTrace(ex);
        }    
    }
    
    /**
     * Clears the letter first. An entity that supports neither J1 (checked with 3) nor J2 keeps
     * the blank letter and returns at once, which also skips the optics flag and the repaint.
     * Otherwise the high-order or low-order path trace model is chosen to match the circuit type,
     * and its mode sets the letter.
     */
    private void setPathTraceLabel()
    {
        setLetter(' ');
        
        IEntityModel ie = null;
        try { ie = nce.getEntityModel(); }
        catch(Exception e) {
            if (db.on()) db.println("getInterfaceModel encountered exception:");
        }
        // If the entity lookup failed, ie is null and the method goes on to the interface model
        // branch.
        if((ie != null) && 
            !(PathTraceUtil.supportsJ1PathTrace(ie,3) || PathTraceUtil.supportsJ2PathTrace(ie)))
        {
            setLetter(' ');
            return;
        }
        else if (ifModel != null)
        {
            boolean isHo = netCircuit.getCircuitTypeObj().isHoCircuitType();
            IPathTraceModel ipptm = null;
            
            // A circuit type and interface model that do not match leave ipptm null, so the letter
            // stays blank while no support flag is set.
            if (isHo && ifModel instanceof IHoPathTraceSupport)
            {
                ipptm = ((IHoPathTraceSupport)ifModel).getHoPathTraceModel();
                
                supportsHoModel = true;
            }
            else if (!isHo && ifModel instanceof ILoPathTraceSupport)
            {
                ipptm = ((ILoPathTraceSupport)ifModel).getLoPathTraceModel();
                
                supportsLoModel = true;
            }
            
            if (ipptm != null)
            {
                try 
                { 
                    setLetter(letterFromPathTraceMode(ipptm.getPathTraceMode()));
                } 
                catch(Exception e) 
                { 
                    if (db.on())
                        SDebug.printStackTrace(e); 
                }
            }
        }
        else
        {
            if (db.on()) db.println("setPathTraceLabel: ifModel = null");
        }
        
        // This flag is set whether or not a path trace model was found.
        if (ifModel instanceof IOpticsModel)
        {
            supportsOptModel = true;
        } 
        
        invalidateRelatedRegion();
    }

    public String getSuffixString(){return suffixString;}
    
    /**
     * Pushes the info string plus the new suffix into the link text straight away.
     */
    public void setSuffixString(String s)
    {
    	suffixString=s;
        updateLinkText(getInfoString()+suffixString);
    }
    
    public boolean supportsHoModel(){return supportsHoModel;}
    public boolean supportsLoModel(){return supportsLoModel;}
    public boolean supportsOptModel(){return supportsOptModel;}   
    
    /**
     * @return the map state of the circuit end; a missing or uninitialized
     * node model, or any failure, gives DISCONNECTED_STATE
     */
    private int getEntityModelState(INetCircuitEnd nce)
        throws sellatix.cms.model.ObjNotFound
    {
        int ret=0;    
            
       try
       {
            INodeModel n=nce.getNodeModel();
            if (n==null)
            {
                if (db.on())
                {
                    db.println("null node model for circuitEnd = " + nce + ".  Returning DISCONNECTED_STATE");
                }
                ret=4;
            }
            else if (!n.isInited())
            {
                if (db.on())
                {
                    db.println(n.getName()+" not inited for getEntityModelState.  Returning DISCONNECTED_STATE");
                }
                ret=4;
            }
            else
            {
                ret=0;

                switch (NetCircuitModel.getAdminState(nce,netCircuit.getCircuitSize()))
                {
                    case 1:
                    ret=4;
                    break;

                    case 2:
                    case 7:
                    ret=6;
                    break;

                    case 3:
                    case 8:
                    ret=7;
                    break;             

                    default:
                    ret=0;
                    break;
                }

                // Alarm state is read only when the admin state did not already pick a special
                // state.
                if(ret==0)
                {
                    IEntityModel ie=nce.getEntityModel();
                    IPortModel p=null;

                    if (ie instanceof IPortModel)
                        p=(IPortModel)ie;
                    else if (ie instanceof IModuleModel)
                        p=CircuitEndCellRenderer.getDs1(ie,nce.getLoNum(),nce.getHoNum());

                    if (p != null)
                    {
                        if (ie.getNodeModel().provides(Feature.ENTITY_ALARM_STATUS))
                        {
                            // a client port also reflects the alarm state of its PPM
                            int iPPMState = ret;
                            // For a DWDM client port with a PPM, the PPM's alarm state is computed
                            // first and then kept as the lower bound.
                            if (p instanceof IDwdmPortModel && ((IDwdmPortModel)p).isClientPort())
                            {
                                IEntityModel ppm = OchTrailHelper.getPPM(p);
                                if (ppm != null)
                                {
                                    ret = NetMapNode.getMapNodeState(observedAlarmStore.getEntityAlarmStatus(ppm));
                                    iPPMState = ret;
                                }
                            }
                            
                            // Math.max keeps the higher of the two states, for example PPM 2 and
                            // port 1 give 2 (major color). A null observedAlarmStore throws here,
                            // and the catch below forces 4.
                            ret = Math.max(iPPMState, NetMapNode.getMapNodeState(observedAlarmStore.getEntityAlarmStatus(p)));
                        }
                        else
                        {  
                            // Nodes without ENTITY_ALARM_STATUS are asked for the alarm status by
                            // the port's equipment type and port number.
                            ret=NetMapNode.getMapNodeState(observedAlarmStore.getPortAlarmStatus(p.getEqType(),p.getPort()));
                        }    

                    }
                }
            }
        }
        catch(Exception e)
        {
            dbDumpException(e,"Exception in getEntityModelState(); forcing to DISCONNECTED_STATE");
            
            ret=4;
        }   
        
        return ret;
    }

    /**
     * Multishelf nodes need both shelf id and slot to find the card's alarm store; other nodes
     * need only the slot.
     */
    private ICardAlarmStore getCardAlarmStore(IEntityModel em) throws Exception
    {
        ICardAlarmStore cc = null;
        INodeModel n = em.getNodeModel();
        if (n.provides(Feature.MULTISHELF) && n.isMultishelf())
            cc = n.getElementAlarmStore().
                    getCardAlarmStore(em.getShelfId(),em.getSlot());
        else
            cc =  n.getElementAlarmStore().getCardAlarmStore(em.getSlot());  
        
        return cc;
    }
    
    /**
     * Modes 1 and 3 give 'A', modes 2 and 4 give 'M', and any other value, including the -1 that
     * oldUpdatePathTraceLabel starts from, gives a blank. getToolTipText turns 'A' into
     * Auto/Locked and 'M' into Manual.
     */
    protected char letterFromPathTraceMode(int pt_mode)
    {
        switch (pt_mode)
        {
            case 1:
            case 3:
            return 'A';

            case 2:
            case 4:
            return 'M';
        
            default:
            return ' ';

        }
    }
    
    /**
     * Loopback values map to designs: 0 to 0, 1 to 1, and both 2 and 3 to 2, with any other value
     * giving 0. getToolTipText shows design 1 as Terminal, 2 as Facility and 3 as XC loopback. If
     * reading the loopback throws, the design is left unchanged.
     */
    private void setLoopbackGraphic()
    {
        if (db.on())
            db.println("setLoopbackGraphic: ifModel= " + ifModel + ", lpbkModel=" + lpbkModel);
            
        if(lpbkModel != null)
        {
            try
            {
                int m = lpbkModel.getLoopbackAsInt();
           
                switch(m)
                {
                    case 0:
                        setDesign(0);
                    break;

                    case 1:
                        setDesign(1);
                    break;

                    case 2:
                    case 3: 
                        setDesign(2);
                    break;

                    default:
                        setDesign(0);
                    break;
                }
                
            }
            catch (Exception e)
            {
                if (db.on())
                    SDebug.printStackTrace(e);
            }
        }

        // an XC loopback on the interface overrides the line loopback design
        if (hasXcLoopback() == true)
            setDesign(3);
          
        invalidateRelatedRegion();
    }

    /**
     * Only a high-order TDM interface model can report an XC loopback; any other model, or an
     * exception, gives false.
     */
    private boolean hasXcLoopback()
    {
        boolean result = false;
    
        if (db.on())
            db.println("Performing an XC Loopback check on " + ifModel);

        try
        {
            if (ifModel instanceof ITdmHoModel)
                result = ((ITdmHoModel)ifModel).hasXcLoopback();
        }
        catch(Exception ex)
        {
            if (db.on())
                SDebug.printStackTrace(ex);
        }
        
        return result;
    }
    
    /**
     * The color is replaced, and the change logged with both color names, only when the new state
     * maps to a different color. Any exception, such as a node that cannot be reached, is printed
     * and the old color stays.
     */
    public void updateColor()
    {
        Color oldColor = getColor();
        try 
        {
            Color newColor = stateToColor(getEntityModelState(nce));
            if (!oldColor.equals(newColor))
            {  
                setColor(newColor);
                db.info("Update on port "+getInfoString()+
                        "/st="+MapGraphicsUtil.getColorString(oldColor)+
                        " -> "+MapGraphicsUtil.getColorString(newColor));
            }
        }
        catch(Exception e)
        {
            SDebug.printStackTrace(e);
        }
    }
    
    /**
     * The two notification kinds are checked independently. An alarm status refreshes only the
     * color. A CHANGED notice from an interface model refreshes the color, the path-trace letter,
     * the label, the loopback design and the parent node.
     */
    public void update(Observable ob,Object o)
    {
        if (db.on())
           db.println("ob="+ob+"("+ob.getClass().getName()+") o="+o+"("+o.getClass().getName()+")");
        if(o instanceof IAlarmStatus)
        {
            updateColor();
        }
        // CHANGED is compared by reference, so only that exact constant triggers the full refresh.
        if(o == ModelUpdateType.CHANGED && ob instanceof IInterfaceModel)
        {        
            updateColor();  
            // If circuit doesn't support Path Trace, skip this additional layer of
            // checks
            if (doesCircuitSupportPathTrace())
            {
                if(supportPathTraceCleanup)
                    setPathTraceLabel();
                else
                    oldUpdatePathTraceLabel(ob,o);
            }
            // Only TDM line models change the label; other interface models pass through
            // unchanged.
            checkMediumChange((IInterfaceModel)ob);
            setLoopbackGraphic();
            parentNode.invalidate();
        }  
    }   
    
    /**
     * Refreshes the port label from the span label when a line model changes,
     * keeping an (RTo) or (RFrom) suffix.
     */
    private void checkMediumChange(IInterfaceModel iInterfaceM)
    {
        if(iInterfaceM instanceof ITdmLineModel)
        {
            ITdmLineModel lineTdm = (ITdmLineModel)iInterfaceM;
            if (db.on())
                db.println("medium is: " + lineTdm.getMediumType());
            
            String infoS = getInfoString();
            
            // The marker that was present is put back after the new span label, with (RTo) checked
            // first; for example, an info string ending in (RTo) becomes the current span label
            // followed by (RTo).
            if (infoS.indexOf("(RTo)") != -1)
                setInfoString(CircuitMapUtil.getSpanLabel(nce) + "(RTo)");
            else if( infoS.indexOf("(RFrom)") != -1)
                setInfoString(CircuitMapUtil.getSpanLabel(nce) + "(RFrom)");
            else
                setInfoString(CircuitMapUtil.getSpanLabel(nce));

            invalidateRelatedRegion();
        }
    }
    
    /**
     * Returns an empty string when there is no circuit end, and the tooltip then adds no
     * parentheses. If the ObjNotFound at 945 occurs, the prefix is dropped but the detailed
     * service state is still appended.
     */
    private String getServiceStateString()
    {
        if (nce != null)
        {
            StringBuffer sb = new StringBuffer();
            
            if (nce.getNodeModel().provides(Feature.EXTENDED_ESM))
            {
                try
                {
                    int eqTyp = nce.getEntityModel().getEqType();
                    
                    // Equipment types 165 and 105 display link state, all
                    // others display service state
                    if (eqTyp == 165 ||
                        eqTyp == 105) 
                        sb.append(LINK_STATE);
                    else
                        sb.append(SRVC_STATE);
                }
                catch(ObjNotFound e){} // give up if no maintenance object
            }

            sb.append(NetCircuitModel.getDetailedServiceStateString(nce,netCircuit.getCircuitSize()));
            
            return sb.toString();
        }
        else
            return "";
    }
    
    /**
     * Repaints the whole parent node, since this port is drawn as part of that node; nothing
     * happens when there is no parent.
     */
    public void invalidateRelatedRegion()
    {
        NetMapNode nm=(NetMapNode)parentNode;
        if (nm!=null)
        {
            nm.invalidate();
        }
    }
    
    /**
     * Each observer added in init and oldSetPathTraceLabel should be removed here; the ho model
     * observer goes through ModelIndirectObservable, while the lo, L2SC, HDGE and FCMR models were
     * observed directly and are removed directly here.
     */
    public void dispose() 
    {
        if (ifModel != null)
            ModelIndirectObservable.instance().deleteObserver(ifModel,this);
        if (lineModel != null)
            ModelIndirectObservable.instance().deleteObserver(lineModel,this);
        if (lpbkModel != null)
            ModelIndirectObservable.instance().deleteObserver((IInterfaceModel)lpbkModel,this);
        if (loModel != null)
            ((Observable)loModel).deleteObserver(this);
        if (l2scModel != null)
            ((Observable)l2scModel).deleteObserver(this);
        if (hdgeModel != null)
            ((Observable)hdgeModel).deleteObserver(this);
        if (fcmrModel != null)
            ((Observable)fcmrModel).deleteObserver(this);
        
        // disable port alarm
        try
        {
            // Undoes the enablePortAlarmsStatus call from addAlarmStatusObserver; any exception is
            // only logged, so the observer removal below still runs.
            if (nce != null && nce.getEntityModel() != null)
                observedAlarmStore.disablePortAlarmsStatus();
        }
        catch (Exception ex)
        {
            dbDumpException(ex, "Exception in disabling port alarm status");
        }
        
        // delete observer of alarm
        try
        {
            if (observedAlarmStore != null)
            {
                observedAlarmStore.deleteAlarmStatusObserver(this);

                if (db.on())
                    db.println("disposing observedAlarmStore= " + observedAlarmStore);

                // Clearing the field makes a second dispose skip the removal.
                observedAlarmStore = null;
            }
        }
        catch(Exception ex)
        {
            dbDumpException(ex, "Exception in deleting alarm status observer");
        }
    }
    
    /**
     * Returns the raw admin state, not the map state that getEntityModelState derives from it.
     */
    public int getAdminState() 
    { 
        return NetCircuitModel.getAdminState(nce,netCircuit.getCircuitSize()); 
    }
    
    /**
     * Builds the info string, the service state in parentheses, the path trace mode and the
     * loopback kind, then the suffix. For example, info S5/P1, state IS, letter 'A' and design 2
     * give "S5/P1(IS), Path Trace Mode: Auto/Locked, Facility Loopback" followed by the suffix. A
     * letter such as 'X' adds no mode text.
     */
    public String getToolTipText()
    {
        StringBuffer sb = new StringBuffer(64);
        char patt = getLetter();
        
        String sss = getServiceStateString();
        
        sb.append(getInfoString());
        if (sss.length() > 0) 
            sb.append('(').append(sss).append(')'); 
        
        if (patt == 'A') 
            sb.append(", Path Trace Mode: Auto/Locked");
        else if (patt == 'M') 
            sb.append(", Path Trace Mode: Manual");
        
        int d = getDesign();
        if (d == 2)
            sb.append(", Facility Loopback");
        else if (d == 1)
            sb.append(", Terminal Loopback");
        else if (d == 3)
            sb.append(", XC Loopback");
        
        return sb.toString()+suffixString;
    }
    
    /**
     * The message, info string and parent node are always passed to the logger. The stack trace is
     * printed only with debug on; otherwise a hint naming the debug setting is printed instead.
     */
    protected void dbDumpException(Exception e,String msg)
    {
        db.println(msg);
        db.println("\tinfoString="+infoString);
        db.println("\tparent node="+parentNode);
        if (db.on())
        {
            db.println("\texception =");
            SDebug.printStackTrace(e);
        }
        else
        {
            db.println("\tFor exception dump, set debug: "+db);
        }
    }
    
    /**
     * Reads the mode from the notifying model according to its type. An L2SC model gives its
     * high-order or low-order mode by circuit type, and any unlisted type is cast to
     * ISonetStsModel. A failed read or cast leaves the current letter and skips the repaint.
     */
    private void oldUpdatePathTraceLabel(Observable ob, Object o)
    {
        try
        {
            int pathTraceMode = -1;
            if (ob instanceof ITdmHoModel)
                pathTraceMode = ((ITdmHoModel)ob).getHoPathTraceMode();
            else if (ob instanceof ITdmLoModel)
                pathTraceMode = ((ITdmLoModel)ob).getLoPathTraceMode();
            else if (ob instanceof IHdGeLineModel)
                pathTraceMode = ((IHdGeLineModel)ob).getPathTraceMode();
            else if (ob instanceof IFcmrLineModel)
                pathTraceMode = ((IFcmrLineModel)ob).getPathTraceMode();
            else if  (ob instanceof IL2scLineModel)
            {                    
                if (netCircuit.getCircuitTypeObj().isHoCircuitType())
                    pathTraceMode = ((IL2scLineModel)ob).getPathTraceMode();
                else
                    pathTraceMode = ((IL2scLineModel)ob).getLoPathTraceMode();
            }
            else // (ob instanceof ISonetStsModel)
                pathTraceMode = ((ISonetStsModel)ob).getStsPathTraceMode();
        
            setLetter(letterFromPathTraceMode(pathTraceMode)); 
            invalidateRelatedRegion();
        }
        catch(IllegalArgumentException e)
        {
            db.finer("IllegalArgumentException in update() of "+this+", ob="+ob+", o="+o+" "+e);
        }
        catch(AbstractCmsIOException e)
        {
            db.finer("AbstractCmsIOException in update() of "+this+", ob="+ob+", o="+o+" "+e); 
        }
        catch(Exception e)
        {
            SDebug.printStackTrace(e);
        }  
    }
    
    /**
     * Runs only from init, and only when the node provides STS_IFACE. It resolves the interface
     * model again, keeps it by its first matching type, subscribes to it, and sets the letter from
     * its mode. IML2PosLineModel sets only a support flag and stores no model, so it gets no
     * letter.
     */
    private void oldSetPathTraceLabel()
    {
       try
       {
           IEntityModel ie = null;
           if (nce != null && Feature.provides(nce.getNodeModel(),Feature.STS_IFACE))
           {
               ie = nce.getEntityModel();
               // The blank letter is set, but the method still goes on to classify and observe the
               // model.
               if((ie != null) && 
                  !(PathTraceUtil.supportsJ1PathTrace(ie,3) || 
                    PathTraceUtil.supportsJ2PathTrace(ie)))
                    setLetter(' ');

               IInterfaceModel tmpModel =
                  CircuitMapUtil.getInterfaceModel(netCircuit,nce);           

            if (db.on())
                db.println("tmpModel= " +tmpModel);

               if (tmpModel instanceof ITdmHoModel)
               {
                  supportsHoModel = true;
                  hoModel = (ITdmHoModel)tmpModel;
               }
               else if (tmpModel instanceof IL2scLineModel) 
               {
                  l2scModel = (IL2scLineModel)tmpModel;
                  if (netCircuit.getCircuitTypeObj().isHoCircuitType())
                     supportsHoModel = true;
                  else
                     supportsLoModel = true;
               }
               else if (tmpModel instanceof IML2PosLineModel)
               {
                  if (netCircuit.getCircuitTypeObj().isHoCircuitType())
                     supportsHoModel = true;
                  else
                     supportsLoModel = true;
               }
               else if (tmpModel instanceof ITdmLoModel)
               {
                   supportsLoModel = true;
                   loModel = (ITdmLoModel)tmpModel;
               }
               else if (tmpModel instanceof IHdGeLineModel)
               {
                   supportsHoModel = true;
                   hdgeModel = (IHdGeLineModel)tmpModel;
               }
               else if (tmpModel instanceof IFcmrLineModel)
               {
                   supportsHoModel  = true;
                   fcmrModel = (IFcmrLineModel)tmpModel;
               }
               else if(tmpModel instanceof IDwdmLineModel || 
                       tmpModel instanceof IDs123LineModel)
                    setLetter(' ');
               else if (tmpModel instanceof IOpticsModel)
                   supportsOptModel = true;

       // The else-if chain follows the same order as the classification above; since only one
       // model was assigned, only that one is observed.
       if (hoModel != null)
       {
          if (db.on())
          {
              db.println("hoModel= " + hoModel);
          }

          ModelIndirectObservable.instance().addObserver(hoModel,this);

          setLetter(letterFromPathTraceMode(hoModel.getHoPathTraceMode()));
       }
       else if (loModel != null)
       {
          // These models are observed directly, unlike the ho model, and are removed directly in
          // dispose.
          loModel.addObserver(this);

          setLetter(letterFromPathTraceMode(loModel.getLoPathTraceMode()));
       }
       else if (l2scModel != null)
       {
          l2scModel.addObserver(this);
          if (netCircuit.getCircuitTypeObj().isHoCircuitType())
              setLetter(letterFromPathTraceMode(l2scModel.getPathTraceMode()));
          else
              setLetter(letterFromPathTraceMode(l2scModel.getLoPathTraceMode()));
       }
       else if (hdgeModel != null)
       {
          hdgeModel.addObserver(this);          
          setLetter(letterFromPathTraceMode(hdgeModel.getPathTraceMode()));
       }
       else if(fcmrModel != null )
       {         
          fcmrModel.addObserver(this);
          try 
          { 
              setLetter(letterFromPathTraceMode(fcmrModel.getPathTraceMode()));
          } 
          catch(Exception e) 
          { 
              // 'X' is not a value letterFromPathTraceMode can return, so it marks a mode that
              // could not be read, and the tooltip shows no mode text for it.
              setLetter('X'); 
          }
       } 
           }
       }
       catch(ObjNotFound e)
       {
           db.finer("ObjNotFound in "+this+" "+e);  
       }
       catch(IllegalArgumentException e)
       {
           db.finer("IllegalArgumentException in "+this+" "+e);
       }
       catch(AbstractCmsIOException e)
       {
           db.finer("AbstractCmsIOException in "+this+" "+e);
       }
       catch(Exception e)
       {
           dbDumpException(e,"Exception in CircuitPort Constructor");
       }
       // Runs after every path, including the caught exceptions, so the node is always repainted.
       invalidateRelatedRegion();
    }
}
