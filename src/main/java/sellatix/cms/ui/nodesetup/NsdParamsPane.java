/*
 * Lists the card parameters collected in the wizard info as a read-only six-column table next to
 * the shared log, and provisions them on the node when Apply is pressed. createData turns each
 * ParamStructure into a row. handleApply walks the same list and resolves each entry's shelf and
 * slot to an entity, then to that entity's first child module and, for a wavelength, to a trunk
 * line chosen by port. Only two parameter names are applied: OPT_AMP_L sets an amplifier role and
 * WL sets a wavelength looked up by name on eWavelength. Each failure writes a red log line and
 * moves on to the next parameter, and Next is enabled afterwards only when ANS is selected.
 */
package sellatix.cms.ui.nodesetup;

import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Optics.eOpticalAmplifierRole;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.EntityTableModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class NsdParamsPane extends WzNsdPane {
    private JSplitPane js = new JSplitPane();    
    private NsdWizardInfo.ColorPane logArea;
    private NsdWizardInfo wizInfo;  	
    private JPanel rowTextArea;
    private JPanel colTextArea;            
    /**
     * Holds the children of the entity resolved for the current parameter in handleApply, and is
     * overwritten on each iteration.
     */
    private List lst = null;
    private EntityTableModel entm = null;   
    /**
     * Holds the entity found for the current parameter's shelf and slot in handleApply.
     */
    private IEntityModel ient = null;
    private NodeModelDelegate nodeModel;
    private NodeSetupDialog parent;    
    private static final SDebug db = new SDebug("NsdParamsPane");
    // parameters structure
    private Vector paramStr;  
    private String[] columnNames;
    private String[][] dataValues;
    /**
     * Preferred pixel widths: FIRST_WIDTH for the Name and Value columns, SECOND_WIDTH for Shelf,
     * Slot, PPM and Port.
     */
    private final int FIRST_WIDTH = 82;
    private final int SECOND_WIDTH = 50;
    
    public NsdParamsPane(NodeSetupDialog nsd, WzDiagDebug dag, NsdWizardInfo ni, String pn) 
    {
        super(nsd, dag,pn);  
        parent = nsd;
        wizInfo = ni;        
        nodeModel = wizInfo.getNmd();
        // The entity table model is fetched once and is used by handleApply to resolve shelf and
        // slot numbers to entities.
        entm= nodeModel.getEntityTableModel();
    }
    
    public void initPane() 
    {  	    
        setLayout(new BorderLayout(5, 5));        
        js.setDividerLocation(375);
        js.setOneTouchExpandable(true);
        js.setContinuousLayout(true);
        js.setLeftComponent(createLeftPanel());
        js.setRightComponent(createRightPanel());  
        parent.setApplyEnabled(true);
        parent.setButtonsEnabled(false, false);
        add(js, BorderLayout.CENTER);
    } 
    
    public void enteringPane() 
    {
        initPane();
        if (db.on()) db.println("enteringPage: start"); 
        super.enteringPane();
    } 
    
    public boolean handleBack() {    
        // Detaches the log panel before returning, because the same log area from wizInfo is
        // wrapped again when another pane's createRightPanel runs.
        rowTextArea.remove(colTextArea);
        colTextArea.remove(wizInfo.getLogArea());
        return super.handleBack();
    }
    
    protected String getNextPaneName() 
    {    	    	    
        // The returned name selects the ANS pane. handleApply also checks it to decide whether
        // Next is enabled after provisioning.
        if (wizInfo.isAnsSelected()) { return "ANS Parameters"; }
        else { return null; }
    }
    
    private JPanel createRightPanel()
    {    	
        rowTextArea = createHorizontalPanel(null);
        colTextArea = createVerticalPanel("Log");  
        logArea = wizInfo.getLogArea();       
        colTextArea.add(new UScrollPane(logArea));
        rowTextArea.add(colTextArea);	 
        return rowTextArea;
    }           
    
    private JPanel createLeftPanel() 
    {        
        createColumns();
        createData();	                 	 
        JTable table = new JTable(dataValues, columnNames){
            public boolean isCellEditable(int rowIndex, int colIndex) 
            {
                return false;  
            }
        };        
        table.setShowHorizontalLines(true);				
        table.setRowSelectionAllowed(true);
        table.setColumnSelectionAllowed(true);             
        // With auto-resize off, the preferred widths set below are kept instead of being stretched
        // to fill the table width.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);         
        // change table columns width        
        CenterRenderer dcr = new CenterRenderer();
        // The bound of 6 matches the six names from createColumns. Columns 0 and 1 get FIRST_WIDTH
        // (82) and columns 2 to 5 get SECOND_WIDTH (50).
        for(int i=0;i<6;i++){
            TableColumn column = table.getColumnModel().getColumn(i);         
            if(i <2) {
                column.setPreferredWidth(FIRST_WIDTH);
            }
            else{      	
                column.setPreferredWidth(SECOND_WIDTH);        
            }            
            // One CenterRenderer instance is shared by all six columns.
            column.setCellRenderer(dcr);            
        }                       
        UScrollPane scrollPane = new UScrollPane(table);
        JPanel outerPanel = createHorizontalPanel(null);			
        JPanel tablePanel = createVerticalPanel("");
        tablePanel.add(scrollPane);
        outerPanel.add(tablePanel);
        return outerPanel;
    }               
    
    public void createColumns() 
    {        
        columnNames = new String[6];    	
        columnNames[0] = "Name";
        columnNames[1] = "Value";
        columnNames[2] = "Shelf";    
        columnNames[3] = "Slot";
        columnNames[4] = "PPM";
        columnNames[5] = "Port";
    }
    
    public void createData() 
    {
        Object obj = null; 
        NsdWizardInfo.ParamStructure param;
        String shelf,slot,ppm,port,paramName,value;
        // paramStr refers to the list returned by wizInfo.getParams, and handleApply later
        // provisions from that same call.
        paramStr = wizInfo.getParams();    		       
        dataValues = new String[paramStr.size()][6];        
        for (int n = 0; n < paramStr.size(); n++) {                            
            param = (NsdWizardInfo.ParamStructure)paramStr.elementAt(n);
            // A missing shelf, slot, PPM or port is shown as "x", and a missing name or value as
            // an empty string.
            shelf = (param.shelf != null) ? param.shelf : "x";
            slot = (param.slot != null) ? param.slot : "x";
            ppm = (param.ppm != null) ? param.ppm : "x";
            port = (param.port != null) ? param.port : "x";
            paramName = (param.paramName != null) ? param.paramName : "";            
            value = (param.paramValue != null) ? param.paramValue :"";            
            String report_value = null;
            // Changes only the displayed value. For OPT_AMP_L, PRE_AMPLI shows as OPT-PRE, and any
            // other value, including BST_AMPLI or an empty one, shows as OPT-LINE. handleApply
            // still uses the raw value.
            if(paramName.equalsIgnoreCase("OPT_AMP_L")){
                if(value.equalsIgnoreCase("PRE_AMPLI")){
                    report_value = "OPT-PRE";
                }
                else{
                    report_value = "OPT-LINE";
                }
            }else{
                report_value = value;
            }
            dataValues[n][0] = paramName;
            dataValues[n][1] = report_value;
            dataValues[n][2] = shelf;  			
            dataValues[n][3] = slot;
            dataValues[n][4] = ppm;  			
            dataValues[n][5] = port; 
        }                               
    }
    
    public void setEnabled(boolean b) 
    {    	
        super.setEnabled(b);
    }
    
    void reset() 
    {
        if(db.on) db.println("reset");
    } 
    
    public void actionPerformed(ActionEvent e)
    {
    }  
    
    public void handleApply() 
    {            	
        //	now apply the parameters
        NsdWizardInfo.ParamStructure ps = null;
        String paramName= null;
        String paramValue= null;
        String port= null;
        // slot and shelf carry over between iterations, but the try below assigns both before any
        // later use, or skips the entry.
        int slot = 0, shelf = 0;
        if (wizInfo.getFirstPane().equalsIgnoreCase("param"))
        {
            logArea.append(Color.BLUE, ">>>> Start Time "+ wizInfo.getCurrentTimeStamp() + " <<<<\n");    	        
            logArea.append(Color.BLUE, "------------------------------------------------");	        	          
        }        
        logArea.append(Color.BLUE, "\n>> Starting Card Parameters Provisioning...\n");        
        // Each parameter is handled on its own. Every continue below abandons only the current
        // entry and goes on with the next one.
        for (int k = 0; k < wizInfo.getParams().size(); k++){
            ps =(NsdWizardInfo.ParamStructure)wizInfo.getParams().elementAt(k);            
            // A null or non-numeric slot or shelf is logged and that parameter is skipped.
            try {
                slot = Integer.parseInt(ps.slot);
                paramValue=ps.paramValue;
                paramName=ps.paramName;
                port=ps.port;
                // On a single-shelf node, ps.shelf is ignored and shelf 1 is used, so a shelf
                // shown as "x" is still accepted there.
                if (nodeModel.isMultishelf()) { shelf = Integer.parseInt(ps.shelf); }
                else{ shelf = 1; }
            } catch (NumberFormatException nfe) {
                logArea.append(Color.RED, ">> "+ps.paramName+" could not be provisioned: wrong slot or shelf\n");
                continue;
            }
            try 
            {                    
                ient = entm.getEntityModelBySlot(shelf,slot);
            } 
            catch (AbstractCmsNoSuchEntityException cse) 
            {
                if (db.on)  {
                    db.println("No slot found");
                    SDebug.printStackTrace(cse);                            
                }
                logArea.append(Color.RED, ">> "+paramName+" could not be provisioned: no slot found\n");
                continue;                          				         	           
            }            
            // Only the first child of the entity is considered as the card module.
            lst = ient.getChildren(); 
            ModuleModel mm = null;
            if(null != lst && lst.size()>0){
                try{
                    // The cast chooses the expected module class from the parameter name. If the
                    // first child is of another class, a ClassCastException is caught below, and
                    // names other than OPT_AMP_L and WL are rejected here.
                    if(paramName.equalsIgnoreCase("OPT_AMP_L")){          	     
                        mm = (OpticsModuleModel) lst.get(0);		    		    
                    } 
                    else if(paramName.equalsIgnoreCase("WL")){
                        mm = (DwdmModuleModel) lst.get(0);
                    }
                    else{
                        logArea.append(Color.RED, ">> "+paramName+ " could not be provisioned: wrong parameter name\n");
                        continue;
                    }
                }catch(ClassCastException cce){
                    if (db.on)  {
                        db.println("Wrong card found");
                        SDebug.printStackTrace(cce);                        
                    }
                    logArea.append(Color.RED, ">> "+paramName+ " could not be provisioned: wrong card found\n");
                    continue;
                }
                // apply if the card is present
                if(mm.getEqType() == eEqType._OPT_AMP_L && paramName.equalsIgnoreCase("OPT_AMP_L")){ 	   
                    logArea.append(Color.BLUE, ">> Provisioning parameter OPT_AMP_L with value "+paramValue+"\n");
                    try{              	  
                        // The value is compared case-insensitively. Any value other than PRE_AMPLI
                        // or BST_AMPLI is logged in red and no role is set.
                        if(paramValue.equalsIgnoreCase("PRE_AMPLI")){ 
                            ((OpticsModuleModel)mm).setAmpliRole(eOpticalAmplifierRole.PRE_AMPLI);
                        }else if(paramValue.equalsIgnoreCase("BST_AMPLI")){
                            ((OpticsModuleModel)mm).setAmpliRole(eOpticalAmplifierRole.BST_AMPLI);
                        }else{
                            logArea.append(Color.RED, ">> "+paramName+ " could not be provisioned: wrong parameter value\n");
                            continue;
                        }
                        logArea.append(Color.BLUE, ">> Applied...\n");
                    }catch(Exception e){
                        if (db.on)  {
                            db.println("Exception in provisioning parameter OPT_AMP_L");
                            SDebug.printStackTrace(e);                           
                        }
                        logArea.append(Color.RED, ">> Exception in provisioning parameter OPT_AMP_L\n");
                    }   	   
                }
                else if ((mm.getEqType() == eEqType._MXPP_MR_2_5G_LINE_CARD ||
                        mm.getEqType() == eEqType._MXP_2_5G_10E_LINE_CARD ||
                        mm.getEqType() == eEqType._MXP_2_5G_10G_LINE_CARD ||
                        mm.getEqType() == eEqType._MXP_MR_10DME_LINE_CARD ||
                        mm.getEqType() == eEqType._MXP_MR_2_5G_LINE_CARD ||
                        mm.getEqType() == eEqType._TXPP_MR_2_5G_LINE_CARD ||
                        mm.getEqType() == eEqType._TXP_MR_10E_LINE_CARD ||
                        mm.getEqType() == eEqType._TXP_MR_10G_LINE_CARD ||
                        mm.getEqType() == eEqType._TXP_MR_2_5G_LINE_CARD)  && paramName.equalsIgnoreCase("WL")){       
                    logArea.append(Color.BLUE, ">> Provisioning parameter WL with value "+paramValue+"nm\n");        
                    DwdmTrkLineModel dl = null;
                    InterfaceModel im = null;
                    int counter = 0;
                    boolean foundPort = false;
                    // Finds the first line model that is a DwdmTrkLineModel whose port number,
                    // parsed from PortHelper's string, equals the parsed port of the parameter,
                    // and keeps its index in counter.
                    InterfaceModel [] interfaceModels = mm.getLineModels();                    
                    for (int c = 0; c < interfaceModels.length; c++){                        
                        try{
                            if((interfaceModels[c] instanceof DwdmTrkLineModel) &&
                                (Integer.parseInt(PortHelper.getPortNumString(((DwdmTrkLineModel)interfaceModels[c]).getPortModel())) == Integer.parseInt(port))){
                                counter = c;
                                foundPort = true;
                                break;
                            }
                        }
                        catch(Exception e)
                        {
                            if (db.on)  {
                                db.println("No port model found");
                                SDebug.printStackTrace(e);                        
                            }
                            logArea.append(Color.RED, ">> "+paramName+ " could not be provisioned: no port model found\n");        
                        }                                               
                    } 
                    if(!foundPort){
                        logArea.append(Color.RED, ">> "+paramName+ " could not be provisioned: wrong port\n");
                        continue;
                    }                                    
                    // counter is used only after a match, so it always points at the matching
                    // trunk line here.
                    dl=(DwdmTrkLineModel)interfaceModels[counter];     		       
                    String wlStr = paramValue;
                    eWavelength wl = null;     		     
                    double t = 0;
                    long q = 0;
                    if (wlStr != null) {                            
                        try {
                            t = Double.parseDouble(wlStr);
                        } catch (NumberFormatException nfe) {
                            logArea.append(Color.RED, ">> "+paramName+ " could not be provisioned: wrong wavelength data\n");
                            continue;
                        }
                        // q first holds the whole-number part. The next statement then reuses q
                        // for the scaled fraction plus 5.
                        q = (long) t;              		
                        // The value is rounded to two decimals by scaling the fraction to
                        // thousandths, adding 5 and dividing by 10. Example: 1530.334 gives q=1530
                        // and fraction 334, then (334+5)/10=33, so t=1530.33.
                        t = q + ( ( (q = (long) ((t - q) * 1000) + 5) / 10) / (double) 100f);	
                        // Locale.ROOT makes the decimal separator a period whatever the default
                        // locale is.
                        String wlEnumNameSuffix = String.format(Locale.ROOT, "%.2f", t);
                        wlEnumNameSuffix = wlEnumNameSuffix.replaceAll("\\.", "_");	    // 42.11  ==>  42_11
                        wlEnumNameSuffix = wlEnumNameSuffix.replaceAll(",", "_");		        				
                        // The constant name is built from the rounded value; for example 1530.33
                        // gives WV_1530_33. The suffix always keeps two decimals, for example
                        // 1530.3 gives WV_1530_30.
                        String wlEnumName = "WV_" + wlEnumNameSuffix;	    	
                        // A name with no matching public field makes getField throw. Catching
                        // Throwable also covers a field whose value is not an eWavelength, and
                        // either case skips the parameter.
                        try {
                            // load class and look in eWavelength class field for the desired wavelength
                            wl = (eWavelength) eWavelength.class.getField(wlEnumName).get(null);
                            if (db.on()) db.println("Found WL from mfg data: " + wlStr + " == " + wl.value());
                        } catch (Throwable e2) {
                            if(db.on()) {
                                db.println("Cannot translate WL found in mfg data: "+
                                    wlStr + ": " + e2.getMessage());
                                SDebug.printStackTrace(e2);                               
                            }  
                            logArea.append(Color.RED, ">> "+paramName+ " could not be provisioned: wrong wavelength data\n");
                            continue;
                        }
                    }                                                                				
                    try{
                        // The wavelength is set on the trunk line picked by the port search above.
                        dl.setWavelengthEnum(wl);
                    }catch(Exception e)
                    {
                        if (db.on)  {
                            SDebug.printStackTrace(e);
                            db.println("Setting WL failed");
                        }
                        logArea.append(Color.RED, ">> Exception in provisioning parameter WL\n");
                        continue;
                    }
                    logArea.append(Color.BLUE, ">> Applied...\n");
                }
                // the rest of the cards
                else{	    	
                    // The module's class matched the parameter name, but its equipment type is not
                    // one accepted for that parameter.
                    logArea.append(Color.RED, ">> "+paramName+ " could not be provisioned: card not present\n");
                }	    
            }
            else{     		    	    		    
                // The entity exists but has no children, so there is no module to provision.
                logArea.append(Color.RED, ">> "+paramName+ " could not be provisioned: no card found\n");
            }
        } // end of for 	
        // The closing separator is always written. The end banner is written only when wizInfo
        // names this pane as the last one.
        logArea.append(Color.BLUE, "------------------------------------------------\n");
        if (wizInfo.getLastPane().equalsIgnoreCase("param"))
        {	        
            logArea.append(Color.BLUE, ">>>> End Time "+ wizInfo.getCurrentTimeStamp() + " <<<<");	      	        	
        }        
        // Apply is turned off in both cases, so each visit provisions once. Next is turned on only
        // when an ANS pane follows.
        if (getNextPaneName() != null){
            parent.setApplyEnabled(false);
            parent.setNextEnabled(true);            
        }else{       	
            parent.setApplyEnabled(false); 
            parent.setNextEnabled(false); 
        }        
    }
    
    public void validatePage() 
    	throws Exception   
    {    	
        // Detaches the log panel before moving forward, as handleBack does, since the next pane
        // wraps the same shared log area again.
        rowTextArea.remove(colTextArea);
        colTextArea.remove(wizInfo.getLogArea());
        
    }
    
    protected void handlePostValidate()
    {    	    	
    }
    
    public void revalidateData()
    {
        // Only writes a debug line; no data is reloaded here.
        if(db.on) db.println("revalidateData: entry");        
    }
    
    public CSHelpID getHelpID() 
    {
        return CSHelpConst.NodeSetupWizard;
    } 
    
    public void removeListeners() 
    {    	        
        super.removeListeners();    	
    }    
    
    public void dispose() 
    { 
        super.dispose(); 
    }    
    
}// end of class
