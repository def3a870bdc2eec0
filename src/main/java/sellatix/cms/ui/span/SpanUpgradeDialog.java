/*
 * Runs a Swing wizard that upgrades both ends of one network-map link. The constructor gets the
 * link's LinkModel and builds endpoint info for each end, ordered by node name. It then adds a
 * fixed run of 1+1, UPSR or BLSR pages, chosen by the link's protection type, and shows itself.
 * Each pane gets this dialog when it is built; the public methods expose the endpoints, the common
 * port rates, candidate equipment and shared state such as the forced-circuit count, the UPSR
 * circuit list, status text and the observer pane. Next asks the observer pane for a step number
 * and rebuilds that page's title to find it, while finishing or cancelling ends the upgrade on the
 * owning NetworkMap.
 */
package sellatix.cms.ui.span;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.LinkModel;
import sellatix.cms.topo.INetLink;
import sellatix.cms.ui.WizardDialog;
import sellatix.cms.ui.helper.EqTypeHelper;
import sellatix.cms.ui.network.NetMapLink;
import sellatix.cms.ui.network.NetworkMap;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.Dimension;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.JLabel;

/**
 * SpanUpgradeDialog
 * Wizard for 1+1, UPSR, BLSR*2 and BLSR*4
 */
public class SpanUpgradeDialog extends WizardDialog{

    /**
     * constants for source/destination type
     */
    public static int IOCARD_2_IOCARD_UPGRADE   = 0;
    public static int PPM_2_PPM_UPGRADE         = 1;
    public static int IOCARD_2_PPM_UPGRADE      = 2;
    
    /**
     * Used as the message of the exception getPortModel throws when a node's entity lookup fails,
     * so callers can show it to the user as is.
     */
    public static final String MSG_UNABLE_TO_PROCEED =
    "A system or network condition is preventing Span Upgrade from continuing.\n"+
    "If one or both node icons are gray, they are not reachable.  Wait a few minutes\n"+
    "to see if they become reachable, then continue.  If the problem persists,\n"+
    "click Cancel and then follow the manual span upgrade procedures to complete\n"+
    "the upgrade or reverse the upgrade steps completed so far.\n";
    
    private static final SDebug db = new SDebug("SpanUpgradeDialog");

    /**
     * Link object taken from the map link's user object; getCommonPortRates reads its physical
     * type.
     */
    private INetLink    netLink;
    /**
     * Only a LinkModel is accepted; the constructor throws for any other ILinkModel, so every
     * later use can rely on the concrete type.
     */
    private LinkModel       linkModel;
    /**
     * Terminology of the source node, used to turn equipment types into port-rate strings in every
     * description this dialog builds.
     */
    protected TDMTerminology    terms;
    
    /**
     * Endpoint whose node name sorts first, which is not always the link's src; see
     * getEndPointsInfo.
     */
    protected SdEndpointInfo    srcInfo;
    protected SdEndpointInfo    dstInfo;
    
    private NetworkMap      parent;
    private String          paneTitle;
    
    private String      statusText = "";
    public JLabel       spanDescLabel;
    /**
     * Shared counter that the panes set and read; it is kept here only so it outlives a single
     * page.
     */
    private int     circuitsForced = 0;
    
    /**
     * The currently active pane; handleNext and handleCancel do nothing on it while it is null.
     */
    private ISpanUpgrade pane;
    
    private String  linkLabel;
    
    private ArrayList upsrCircuitList = new ArrayList();
    
    /**
     * Set once from the endpoint kind in getEndPointsInfo and passed to setNewEqType, so it always
     * matches that endpoint's isIOCardUpgrade.
     */
    private int     srcUpgradeType;
    private int     dstUpgradeType;
    
    public SpanUpgradeDialog(Frame parentfrm, NetworkMap parentobj, NetMapLink mapLink){
        this(parentfrm, parentobj, mapLink, "Span Upgrade", false);
    }
    
    public SpanUpgradeDialog(Frame parentfrm, NetworkMap parentobj, 
        NetMapLink mapLink, String title, boolean modal)
    {
        // Any failure below is caught, so the dialog is still built and shown, only with an error
        // message and Next disabled.
        super(parentfrm, title, modal);

        try
        {
            parent = parentobj;
            linkLabel = mapLink.getLinkDesc();

            // Throws ClassCastException if the user object is not an INetLink, which the catch
            // below turns into the generic span upgrade error.
            netLink = (INetLink) mapLink.getUserObject();
            if(netLink.getLinkModel() instanceof LinkModel)
                linkModel = (LinkModel)netLink.getLinkModel();
            else
                throw new Exception("Invalid Link Type");
            // Must be set before getEndPointsInfo and the page setup, because the rate strings
            // used later depend on it.
            terms = linkModel.src().getTDMTerminology();

            // Runs before the page setup because it sets paneTitle, which every page name built by
            // getPageName includes.
            getEndPointsInfo();
            
            //set up the wizard according to the link's protection type
            switch(linkModel.protectionType())
            {
                // Protection type 0 gets the 2-fiber BLSR pages, 1 gets 1+1, 3 gets UPSR and 4
                // gets 4-fiber BLSR; any other value, 2 included, ends in the error path.
                case 0:
                    initBlsr2();
                    break;
                    
                case 1:
                    initOnePlusOne();
                    break;
                            
                case 3:
                    initUpsr();
                    break;
                    
                case 4:
                    initBlsr4();
                    break;
                
                default:
                    throw new Exception("Invalid Span Type: "+linkModel.protectionType());
            }
            
        }catch(Exception e)
        {
            db.printStackTrace(e);
            ErrorMsg.displayError(this, NEMC.EID_SPAN_UPGRADE_ERROR);
            setNextEnabled(false);
        }
        
        //common initialization
        addStatusPanel(new StatusPanel("/images/CTC_dialogVignette.gif", new Dimension(250, 200)));
        // Back starts disabled because the first page has nothing before it.
        setBackEnabled(false);
        
        pack();

        setLocationRelativeTo(parentfrm);
        // Swing blocks in setVisible for a modal dialog, so with modal true the constructor does
        // not return until the dialog closes.
        setVisible(true);
    }

    /***************************************************
     * initialize all the panes for 1+1 upgrade
     ***************************************************/
    private void initOnePlusOne() throws Exception
    {
        SdOnePlusOnePane    p;
        int stepNum;
        // This count must equal the 11 used by getPageName(int, ISpanUpgrade) for other panes, or
        // Next builds titles that match no page.
        int lastStepNum = 11;
        
        for(int i = 1; i <= lastStepNum; i++)
        {
            stepNum = i;
            // Each page is registered under its title, and showPage later finds it by rebuilding
            // the same string.
            p = new SdOnePlusOnePane(getPageName(stepNum, lastStepNum), this, stepNum);
            addPage(p);
        }
    }
    
    /***************************************************
     * initialize all the panes for UPSR upgrade
     ***************************************************/
    private void initUpsr()
    {
        SdUpsrPane    p;
        int stepNum;
        // Must stay equal to the 6 that getPageName(int, ISpanUpgrade) uses for SdUpsrPane.
        int lastStepNum = 6;

        for(int i = 1; i <= lastStepNum; i++)
        {
            stepNum = i;
            p = new SdUpsrPane(getPageName(stepNum, lastStepNum), this, stepNum);
            addPage(p);
        }
    }
    
    /***************************************************
     * initialize all the panes for BLSR upgrade
     ***************************************************/
    private void initBlsr2()
    {
        SdBlsrPane  p;
        int         stepNum;
        int         lastStepNum = 6;

        for(int i = 1; i <= lastStepNum; i++)
        {
            stepNum = i;
            // The last argument, false here and true in initBlsr4, is the only difference between
            // the 2-fiber and 4-fiber page sets.
            p = new SdBlsrPane(getPageName(stepNum, lastStepNum), this, stepNum, false);
            addPage(p);
        }
    }
    
    /*********************
     * initialize all the panes for BLSR upgrade
     **********************/
    private void initBlsr4() throws Exception{
        SdBlsrPane  p;
        int         stepNum;
        int         lastStepNum = 6;

        for(int i = 1; i <= lastStepNum; i++)
        {
            stepNum = i;
            p = new SdBlsrPane(getPageName(stepNum, lastStepNum), this, stepNum, true);
            addPage(p);
        }
    }
    
    /******************************
     * get source and destination termination point information for upgrade
     ******************************/
    private void getEndPointsInfo() throws Exception
    {
        paneTitle = "Upgrading "+getLinkLabel();
        
        // Puts the endpoint with the smaller node name into srcInfo. For example, if the link's
        // src node is "B" and its dst is "A", srcInfo is built from the dst port (isOC1 false), so
        // the two sides always show in the same order whatever the link's direction.
        if(linkModel.src().getNodeModel().getName().compareTo(
                linkModel.dst().getNodeModel().getName())<0){
        	
        	
            srcInfo = createSdEndpointInfo(linkModel, true);

            dstInfo = createSdEndpointInfo(linkModel, false);
        }else{
            srcInfo = createSdEndpointInfo(linkModel, false);
            dstInfo = createSdEndpointInfo(linkModel, true);
        }
              
        // Only the IOCard and PPM-to-PPM kinds are chosen here, one for each endpoint.
        if(srcInfo.isIOCardUpgrade()){ // old equipment is IOCard 
            srcUpgradeType = IOCARD_2_IOCARD_UPGRADE;
        }
        else{ // old equipment is PPM
            srcUpgradeType = PPM_2_PPM_UPGRADE;
        }
 
        if(dstInfo.isIOCardUpgrade()){
            dstUpgradeType = IOCARD_2_IOCARD_UPGRADE;
        }
        else{
            dstUpgradeType = PPM_2_PPM_UPGRADE;
        }
    }

    /*******************************
     * Get the label of current link
     *******************************/
    public String getLinkLabel() 
    {
        return linkLabel;
    }
    
    /**********************************
     * Get current network link
     ***********************************/
    public INetLink getNetLink()
    {
        return netLink;
    }

    /*****************************
     * Get current link model
     *****************************/
    public LinkModel getLinkModel() 
    {
        return linkModel;
    }
    
    
    /******************************
     * Set common equipment information for both side of the link
     ******************************/
    public void setEquipmentInfo(Object eq1, Object eq2, Object transPro) throws Exception
    {
        // The arguments must be Attribute objects; anything else throws ClassCastException before
        // either endpoint is changed.
        Attribute   srcEq = (Attribute)eq1;
        Attribute   dstEq = (Attribute)eq2;
        Attribute   newType = (Attribute)transPro;
               
        int     srcEqType =  srcEq.getIntValue();
        int     dstEqType =  dstEq.getIntValue();
        int     commonEqType = newType.getIntValue();   
 
        // The source side is updated before the destination, so if the destination call throws,
        // the source keeps its new type.
        setNewEqType(srcInfo, srcEqType, commonEqType, srcUpgradeType);
        setNewEqType(dstInfo, dstEqType, commonEqType, dstUpgradeType);       
    }

    /**************************
     * set the new equipment type when upgrade runs
     **************************/
    private void setNewEqType(SdEndpointInfo info, int oldType, int newType, int uType) throws Exception{
  
        int cardType = 0;
        int portType = 0;
        
        // For a PPM-to-PPM upgrade the card type stays 0 and only the port type changes. Otherwise
        // the old card type is kept with the new port type; for example, old 5 with new 30 gives
        // setNewCardType(5, 30).
        if(uType == PPM_2_PPM_UPGRADE){
           portType = newType;           
        }else{
           cardType = oldType;
           portType = newType;
        }
       
        // The endpoint's own kind picks the setter, so an IOCard endpoint always gets both a card
        // and a port type.
        if(info.isIOCardUpgrade()){
            info.setNewCardType(cardType, portType);
        }else{
            info.setNewPortType(portType);
        }
    }
    
    /********************************
     * translate the equipment types into port properties
     *******************************/
    private Vector getAttributesFromEqTypes(Collection cardAndPortEqTypes)
    {
        Vector          portRateAttrs = new Vector();
        String          portRateDesc;
        
        // Elements that are not Integer are skipped without error.
        for (Object o : cardAndPortEqTypes) {
            if(o instanceof Integer)
            {
                int     portEqType = ((Integer)o).intValue();
                
                portRateDesc = EqTypeHelper.getPortRateString(terms, portEqType);
                // Types with no rate string are dropped, so the Vector can hold fewer entries than
                // the input.
                if(portRateDesc!=null)
                    portRateAttrs.add(new Attribute(portRateDesc, portEqType));
            }
        }
        
        return portRateAttrs;
    }

    /**************************************
     * Get common port rates between source and destination port
     **************************************/
    public Vector getCommonPortRates()
    {
        List    commonEquipmentTypes = new ArrayList();
    
        try
        {
            // Gets the port types that both endpoints can take after an upgrade; if either list is
            // null the result is empty.
            commonEquipmentTypes.addAll(getCommonPortElements(
                srcInfo.getListOfValidUpgradeType(), 
                dstInfo.getListOfValidUpgradeType()));
            
            // drop the port rates excluded by the link's physical type
            int pt = netLink.getPhysicalType();
            // List.remove with an Integer argument removes that value, not the element at that
            // index. Physical type 2 drops 29, type 3 drops 29 and 30, and type 4 drops all three
            // candidates, which leaves nothing.
            if(pt==2){
            	commonEquipmentTypes.remove(new Integer(29));
            }else if(pt==3){
            	commonEquipmentTypes.remove(new Integer(29));
            	commonEquipmentTypes.remove(new Integer(30));
            }else if(pt==4){
            	commonEquipmentTypes.remove(new Integer(29));
            	commonEquipmentTypes.remove(new Integer(30));
            	commonEquipmentTypes.remove(new Integer(61));
            }
            
        }catch(Exception e)
        {
            // On any exception the method goes on with whatever was collected, often an empty
            // list, so the caller gets an empty Vector and not an exception.
            if(db.on()) db.printStackTrace(e);
        }
        
        return getAttributesFromEqTypes(commonEquipmentTypes);
    }
    
    /**********************************
     * Get common equipment elements between source and destination port
     **********************************/
    public static List getCommonPortElements(List portEqTypesA, List portEqTypesB)
    {
        // Only port types 29, 30 and 61 are candidates. A candidate is kept only if it appears in
        // both expanded lists, and the result stays in that order; for example, A giving {30, 61}
        // and B giving {29, 30} leaves [30].
        List    commonEquipmentTypes = new ArrayList();
        List    allPortEqTypesA = new ArrayList();
        List    allPortEqTypesB = new ArrayList();
    
        if(portEqTypesA==null || portEqTypesB==null)    return commonEquipmentTypes;
        //convert all card equipments to port equipments
        allPortEqTypesA.addAll(cardEqTypes2PortEqTypes(portEqTypesA));
        allPortEqTypesB.addAll(cardEqTypes2PortEqTypes(portEqTypesB));
        
        commonEquipmentTypes.add(new Integer(29));
        commonEquipmentTypes.add(new Integer(30));
        commonEquipmentTypes.add(new Integer(61));
        
        commonEquipmentTypes.retainAll(allPortEqTypesA);
        commonEquipmentTypes.retainAll(allPortEqTypesB);
        
        return commonEquipmentTypes;
    }
    
    /***********************************
     * translate the card type to portType
     * @param cardEqTypes
     * @return
     ***********************************/
    private static List cardEqTypes2PortEqTypes(List cardEqTypes)
    {
        // Each element must be an Integer or a ClassCastException is thrown. Port types that
        // several cards share are added more than once, which does not affect the retainAll checks
        // that use this list.
        List portEqTypes = new ArrayList();
        
        for (Object o : cardEqTypes) {
            Integer cardEqType = (Integer)o;
            portEqTypes.addAll(EqTypeHelper.cardEqType2PortEqTypes(cardEqType.intValue()));
        }
       
        return portEqTypes;
    }
    
    /***************************************
     * Get all available old equipment for the link
     ****************************************/
    public Vector getAvailEquipmentsA(int newEqType){
        // Candidates for the srcInfo endpoint, the one whose node name sorts first, not for the
        // link's src.
        return getAvailEquipments(srcInfo, newEqType);       
    }
    
    /***************************************
     * Get all available new equipment for the link
     ****************************************/
    public Vector getAvailEquipmentsB(int newEqType){   
        return getAvailEquipments(dstInfo, newEqType);  
    }
    
   /***********************************
    * Get all available equipments according to new equipment type for this side
    * @param endpointInfo
    * @param newEqType
    * @return
    ************************************/
    private Vector getAvailEquipments(SdEndpointInfo endpointInfo, int newEqType){
        Vector vector = new Vector();
        // For an IOCard endpoint, each valid upgrade card type that supports the chosen port type
        // is kept, then labelled through getAttributesFromEqTypes. A failed lookup gives an empty
        // list and not an error.
        if(endpointInfo instanceof SdIOCardEndpointInfo){
            List<Integer> l;
			try {
				l = endpointInfo.getListOfValidUpgradeType();
			} catch (Exception e) {
				l = new ArrayList<Integer>();
			}
            
            for (Integer newCardType : l) {               
            	
            	if( eqTypeSupportsPortRate(newCardType, newEqType)){ 			
            		vector.add(newCardType);
        		}
            }
            vector = getAttributesFromEqTypes(vector);
        }
        else if(endpointInfo instanceof SdPpmEndpointInfo){
        	// A PPM endpoint always gets exactly one choice, labelled with the chosen port rate;
        	// an endpoint of any other kind gets an empty Vector.
        	String portRateString = EqTypeHelper.getPortRateString(terms, newEqType);
        	vector.add(new Attribute("PPM Upgrade to "+portRateString,newEqType));       	
        } 
        return vector;  
    }
    
    /***
     * Checks if the card type supports the port type
     * @param newCardType card equipment type
     * @param newEqType port equipment type
     * @returns true if card type supports port type
     **/
    private boolean eqTypeSupportsPortRate(int newCardType, int newEqType){
    	int cardType = newCardType;
    	
    	Collection portTypes = EqTypeHelper.cardEqType2PortEqTypes(cardType);
    	// Uses equals on boxed values, so true only if the helper's collection for that card holds
    	// an Integer equal to newEqType.
    	if(portTypes.contains(new Integer(newEqType))){
    			return true;
    	}else{
    		return  false;
    	}
    }
    
    
 
      
    /**********************************
     * Check if the link is span upgradable
     **********************************/
    public static boolean isSpanUpgradable(ILinkModel l)
    {
        // Works without a dialog instance, so it can decide whether to offer the upgrade before
        // one is built.
        if(!(l instanceof LinkModel))
            return false;
        try
        {
        	
        	
        
            // Unlike getEndPointsInfo this does not sort by node name; that is fine because the
            // common-type check gives the same result in either order.
            SdEndpointInfo srcInfo = createSdEndpointInfo((LinkModel)l, true);
            SdEndpointInfo dstInfo = createSdEndpointInfo((LinkModel)l, false);

            
            // True only if at least one of the candidate port types is valid on both ends. Any
            // exception, such as MSG_UNABLE_TO_PROCEED from getPortModel, counts as not
            // upgradable.
            if(!getCommonPortElements(srcInfo.getListOfValidUpgradeType(), 
                dstInfo.getListOfValidUpgradeType()).isEmpty())
                return true;
            
        }catch(Exception e){
            if(db.on()) db.printStackTrace(e);
        }       
        return false;
    }
    
    /**************************
     * Clean up
     **************************/
    public void dispose()
    {
        if(db.on())    db.println("disposing...");
        // Removes the page components before the base dispose, so the pages this dialog added are
        // no longer held by its content pane.
        getContentPane().removeAll();

        super.dispose();
    }
    
    /*****************************
     * Apply
     *****************************/
    protected void apply() throws Exception
    {
        // Finishing and cancelling both end with this call; cancelling first lets the active pane
        // react.
        parent.endSpanUpgrade();
    }
    
    public String getStatusText()
    {
        return statusText;
    }
    
    public void setStatusText(String s)
    {
        statusText = s;
    }
    
    /***********************
     * set panes to this dialog
     ***********************/
    public void setObserverPane(ISpanUpgrade p)
    {
        pane = p;
    }
    
    /********************
     * set forced circuits
     ********************/
    public void setCircuitsForced(int count)
    {
        circuitsForced = count;
    }
    
    /**********************
     * get the number of forced circuits
     **********************/
    public int getCircuitsForced()
    {
        return circuitsForced;
    }
    
    
    /***************************
     * Set upsr circuits
     ***************************/
    public void setUpsrCircuitList(ArrayList circuitList){
    	upsrCircuitList = circuitList;
    }
    
    /********************
     * Get upsr circuits
     ********************/
    public ArrayList getUpsrCircuitList(){
    	return upsrCircuitList;
    }
    
    
    /*********************
     * Cancel
     ********************/
    protected void handleCancel()
    {
        if(pane!=null)
            pane.handleCancel();
        
        parent.endSpanUpgrade();
    }
    
    /******************
     * The message displayed to user when cancel button is clicked
     *******************/
    protected String getCancelMessage()
    {
        return
        "Canceling span upgrade may require that you complete the upgrade manually.\n"+
        super.getCancelMessage();
    }

    /****************
     * Create endpoInfo
     ****************/
    private static SdEndpointInfo createSdEndpointInfo(LinkModel l, boolean isOC1) throws Exception
    {
        // A port whose parent is a module gets IOCard endpoint info, and any other parent gets PPM
        // info; if the port lookup throws, nothing is created.
        if(getPortModel(l, isOC1).getParent() instanceof IModuleModel)
            return new SdIOCardEndpointInfo(l, isOC1);
        else // port is in ppm otherwise
            return new SdPpmEndpointInfo(l, isOC1);
    }
    
    /******************************
     * Get source/destination port model for the link model
     ******************************/
    public static IPortModel getPortModel(LinkModel l, boolean isOC1) throws Exception{
              
        // true selects the link's src node and src entity index, false the dst pair.
        if (isOC1)
            return getPortModel(l.src(), l.srcEntityIndex());
        else
            return getPortModel(l.dst(), l.dstEntityIndex());
    }
        
    /*****************
     * Get portModel for node model
     *****************/
    public static IPortModel getPortModel(INodeModel node, int index) throws Exception
    {
        try
        {
            // Any failure, including a ClassCastException when the entity is not a port, is logged
            // and rethrown as a plain Exception carrying MSG_UNABLE_TO_PROCEED.
            return (IPortModel)node.getEntityTable().getEntityModelByIndex(index);
            
        }catch(Exception e)
        {
            SpanUpgradeDialog.getDebug().printStackTrace(e);

            throw new Exception(MSG_UNABLE_TO_PROCEED);
        }  
    }
    
   
         
    /*************
     * Get source upgrade type
     *************/
    public int getSrcUpgradeType(){
    	return srcUpgradeType;
    }
    
    /*************
     * Get destination upgrade type
     *************/
    public int getDstUpgradeType(){
    	return dstUpgradeType;
    }
    
    /**************
     * Get debug
     ***************/
    public static SDebug getDebug(){
    	return db;
    }
    
    public List getAllEndpointSidesNeedEqUpgrade(){
    	List l;
    	// Lists side 1 of both endpoints first, then side 2.
    	l = getAllEndpointSidesNeedEqUpgrade(1);
    	l.addAll(getAllEndpointSidesNeedEqUpgrade(2));
    	return l;
    }
    /**********************
     * Get all end point sides for the side index
     ***********************/
    public List getAllEndpointSides(int sideIndex){
    	// Gets side sideIndex from the src endpoint and then the dst endpoint and skips nulls, so
    	// the list holds 0 to 2 entries.
    	SdEndpointSide side[] = new SdEndpointSide[] { srcInfo.getEndpointSide(sideIndex), dstInfo.getEndpointSide(sideIndex) };
        List ret = new ArrayList();
   
        for (int i = 0; i < side.length; i++)
            if (side[i] != null)
                ret.add(side[i]);
        
        return ret;
    }
    
    public List getAllEndpointSides(){
    	List l;
    	l = getAllEndpointSides(1);
    	l.addAll(getAllEndpointSides(2));
    	return l;
    }
    
    /*************************
     * get all end points need equipment upgrade
     * @return List
     **************************/
    public List getAllEndpointSidesNeedEqUpgrade(int sideIndex){
        List ret = new ArrayList();
        
        for (Object o : getAllEndpointSides(sideIndex)) {
            SdEndpointSide s = (SdEndpointSide) o;
            // Keeps only the sides that report an equipment change, in the same order.
            if (s.needEquipmentChangeInUpgrade())
                ret.add(s);
        }
        return ret;
    }
    
    /*
     * get boolean result needChangeCardInUpgrade
     */
    public boolean needChangeCardInUpgrade(){
  
    	// Checks sides 1 and 2 of both endpoints and stops at the first side that needs a card
    	// change.
    	for (Object o : getAllEndpointSides()) {
            SdEndpointSide s = (SdEndpointSide) o;
            if (s.needToChangeCardInUpgrade())
            	return true;
        }
    	return false;
    	
    }
   
    /***************
     * Get all old equipment descriptions
     * @return old equipment description string
     ***************/
    public String getOldEquipmentsString(){
        return getEquipmentsString(false, getAllEndpointSidesNeedEqUpgrade());
    }
    
    /*****************
     * Get all new equipment descriptions
     * @return New equipment description string
     *****************/
    public String getNewEquipmentsString(){
    	return  getEquipmentsString(true, getAllEndpointSidesNeedEqUpgrade());
    }
    
    /**********************
     * Get old equipment description
     * @param sideIndex
     * @return
     **********************/
    public String getOldEquipmentsString(int sideIndex){
        return getEquipmentsString(false, getAllEndpointSidesNeedEqUpgrade(sideIndex));
    }
    
    /**************************
     * Get new equipment description
     * @param sideIndex
     * @return
     **************************/
    public String getNewEquipmentsString(int sideIndex){
    	return  getEquipmentsString(true, getAllEndpointSidesNeedEqUpgrade(sideIndex));
    }
    
    /**************************
     *  Get equipment description for all endpoint sides
     * @param isNew
     * @param sides
     * @return
     *************************/
    private String getEquipmentsString(boolean isNew, List sides){
    	// Joins the distinct rate strings with "/" in first-seen order; for example, sides giving
    	// R1, R1, R2 produce "R1/R2", and an empty list produces "".
    	StringBuffer sb = new StringBuffer();
        Set portEqs = new HashSet();
        String eq;
        
        for (Object o : sides) {
            SdEndpointSide s = (SdEndpointSide) o;
            if(db.on()) db.info("side = "+s);
            // isNew picks the side's new or old equipment type, so the same sides can describe
            // either end of the change.
            int eqType = isNew?s.getNewEquipmentType():s.getOldEquipmentType();
            eq = EqTypeHelper.getPortRateString(terms, eqType);
            if(!portEqs.contains(eq))
            {
                portEqs.add(eq);
                sb.append((sb.length() == 0 ? "" : "/") + eq);
            }
        }
        return sb.toString();
    }
        
    /******************
     * Get the wizard page title
     *******************/
    private String  getPageName(int stepNum, int maxSteps)
    {
        // Every step but the last gets a "Step n: " prefix. For example, with paneTitle "Upgrading
        // L", step 3 of 6 gives "Step 3: Upgrading L", while step 6 of 6 gives just "Upgrading L".
        return (stepNum==maxSteps?"":("Step "+stepNum+": "))+paneTitle;   
    }
    
    /******************
     * Get the wizard page title by panes
     *******************/
    private String  getPageName(int stepNum, ISpanUpgrade p)
    {
        // The step counts here must match lastStepNum in the init methods, or the rebuilt title
        // misses the page it should find.
        if(p instanceof SdUpsrPane){
            return getPageName(stepNum, 6);
        }
        if(p instanceof SdBlsrPane){
            return getPageName(stepNum, 6);
        }   
        return getPageName(stepNum, 11);
    }
    
    /******************
     * Handle the next button
     *******************/
    @Override
	protected void handleNext(String label) throws Exception
    {
        if(pane!=null)  
        {
            // The observer pane picks the next step, so pages can be skipped. With no pane set,
            // Next does nothing.
            int pageNum = pane.getNextStepNum();
            if(db.on()) db.info("pageTitle="+getPageName(pageNum, pane));
            showPage(getPageName(pageNum, pane), true);
        }
    }
    
    @Override
	protected void handleBack(String label)
    {
        super.handleBack(label);
        try
        {
            // The page shown after going back is refreshed so it reflects changes made on later
            // pages; a failed refresh is only logged.
            getCurrent().refresh();
            
        }catch(Exception e){db.printStackTrace(e);}
    }
    
}
