/*
 * Shows the ANS parameter lines held in the wizard info as a read-only two-column table beside the
 * shared wizard log, and imports them when Apply is pressed. enteringPane builds the layout
 * through initPane: the text from wizInfo is split into the data vector, then into the table
 * arrays, and the log area is taken from wizInfo. handleApply runs executeAns, which hands the
 * import to a new ANSHelper and writes progress lines to the log. It then leaves Finish as the
 * enabled button. getNextPaneName returns null, so no pane follows this one.
 */
package sellatix.cms.ui.nodesetup;

import sellatix.cms.idl.OpticsTopology.sParameterKey;
import sellatix.cms.model.ANS.ANSManager;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.cms.ui.ans.ANSHelper;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;

public class NsdAnsPane extends WzNsdPane {
    private JSplitPane js = new JSplitPane();    
    private NsdWizardInfo.ColorPane logArea;
    private NsdWizardInfo wizInfo;  	
    private JPanel rowTextArea;
    private JPanel colTextArea;
    private ANSHelper dfh;
    private ANSManager dfm;
    private NodeModelDelegate nodeModel;
    private NodeSetupDialog parent;    
    private String[] columnNames;
    private String[][] dataValues;
    private Vector data;
    private static final SDebug db = new SDebug("NsdAnsPane");
    
    /**
     * The node model and its ANS manager are fetched once here. The table and log layout are not
     * built until enteringPane calls initPane.
     */
    public NsdAnsPane(NodeSetupDialog nsd, WzDiagDebug dag, NsdWizardInfo ni,String pn) {
        super(nsd, dag,pn);
        wizInfo = ni;
        parent = nsd;
        nodeModel = wizInfo.getNmd();
        dfm = nodeModel.getANSManager();
    }
    
    /**
     * Relies on logArea, which createRightPanel sets, so initPane must have run first. The time
     * banners are written only when wizInfo names this pane as the first or last pane, so a run
     * across several panes gets one start and one end banner in the shared log.
     */
    public void executeAns() 
    {        
        if (wizInfo.getFirstPane().equalsIgnoreCase("ans"))
        {
            logArea.append(Color.BLUE, ">>>> Start Time "+ wizInfo.getCurrentTimeStamp() + " <<<<\n");    	        
            logArea.append(Color.BLUE,"------------------------------------------------\n");
        }      
        logArea.append(Color.BLUE,">> Starting ANS Parameters import...\n");    	
        // A new helper is created for each import and is given this pane and the node model.
        dfh = new ANSHelper(this,nodeModel);			
        dfh.importAnsParams(wizInfo);      	
        logArea.append(Color.BLUE,">> Done...\n"); 	
        if (wizInfo.getLastPane().equalsIgnoreCase("ans"))
        {
            logArea.append(Color.BLUE,"------------------------------------------------\n");	
            logArea.append(Color.BLUE,">>>> End Time "+ wizInfo.getCurrentTimeStamp() + " <<<<");
        }               
    } 
    
    public void initPane() 
    {  	    
        setLayout(new BorderLayout(5, 5));        
        // The split pane puts the parameter table on the left and the log on the right, with the
        // divider 375 pixels from the left.
        js.setDividerLocation(375);
        js.setOneTouchExpandable(true);
        js.setContinuousLayout(true);
        js.setLeftComponent(createLeftPanel());
        js.setRightComponent(createRightPanel());
        add(js, BorderLayout.CENTER);  
        // Apply is the action turned on while this pane is shown, and setButtonsEnabled is called
        // with false, false.
        parent.setApplyEnabled(true);
        parent.setButtonsEnabled(false, false);
    } 
    
    public void enteringPane() 
    {
        // The layout is rebuilt before the superclass entry logic, so the table reflects the ANS
        // text wizInfo holds at that moment.
        initPane();
        if (db.on()) db.println("enteringPage: start"); 
        super.enteringPane();
    } 
    
    public boolean handleBack() {    
        return super.handleBack();
    }
    
    protected String getNextPaneName() 
    {    	    	    
        // A null name marks this as the last pane, which is why handleApply turns on Finish rather
        // than Next.
        return null;
    }
    
    //title: Log
    private JPanel createRightPanel()
    {    	
        rowTextArea = createHorizontalPanel(null);
        colTextArea = createVerticalPanel("Log");  
        // The log area object is owned by wizInfo and shared with other panes; this pane only
        // wraps it in a new scroll pane.
        logArea = wizInfo.getLogArea();       
        colTextArea.add(new UScrollPane(logArea));
        rowTextArea.add(colTextArea);	 
        return rowTextArea;
    } 
    
    private JPanel createLeftPanel() 
    {    
        StringReader in=null;
        try	
        {
            in = new StringReader(wizInfo.getAnsParams());			
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        BufferedReader br = new BufferedReader(in);	
        String s = null;
        // The vector is rebuilt on each call, keeping the kept lines in their original order.
        data = new Vector();	        
        try 
        {
            while ((s = br.readLine()) != null) {
                // Lines starting with "#" are comments and blank lines are empty; neither gets a
                // table row.
                if(!s.startsWith("#") && s.trim().length() > 0){
                    data.add(s);
                }//end if	
            }//end while                  
        } catch (IOException e) {
            e.printStackTrace();
        }//end try                      	        	
        createColumns();
        createData();
        
        // The table reads the arrays filled by createData, and isCellEditable returning false
        // keeps every cell read-only.
        JTable table = new JTable(dataValues, columnNames){
            public boolean isCellEditable(int rowIndex, int colIndex) 
            {
                return false;  
            }
        };        
        table.setShowHorizontalLines(true);				
        table.setRowSelectionAllowed(true);
        table.setColumnSelectionAllowed(true);    		
        UScrollPane scrollPane = new UScrollPane(table);
        JPanel outerPanel = createHorizontalPanel(null);			
        JPanel tablePanel = createVerticalPanel("");
        tablePanel.add(scrollPane);
        outerPanel.add(tablePanel);
        return outerPanel;
    }  				
    
    public void createColumns() 
    {             	    	
        columnNames = new String[2];        
        columnNames[0] = "Parameter";
        columnNames[1] = "Value";                   	
    }
    
    public void createData() 
    {
        Object obj = null;
        int eqt = 0;    	  	    	
        // There is one row per kept line, so row n always matches data element n.
        dataValues = new String[data.size()][2];        
        for (int n = 0; n < data.size(); n++) {         
            // A line with no "=" still gives one token and then gets an empty value.
            StringTokenizer st = new StringTokenizer((String)data.elementAt(n), "=");
            sParameterKey key = new sParameterKey();
            String param = st.nextToken().trim();		                
            // A dwdm.version line still occupies its row, but it gets no lookup and its two cells
            // are never assigned.
            if(!param.equalsIgnoreCase("dwdm.version")){		         		         			         
                try 
                {
                    // parseParam receives the fresh key and its int result goes into eqt. If it
                    // throws, only the stack trace is printed and eqt keeps the value from the
                    // previous line, or 0 on the first.
                    eqt = dfm.parseParam(param, key);
                } catch (Exception e) {
                    e.printStackTrace();
                }		           
                // Only the text between the first and second "=" becomes the value, and it is not
                // trimmed. For example, "a = b=c" gives parameter "a" and value " b".
                String value = st.hasMoreTokens() ? st.nextToken() : "";		        					
                dataValues[n][0] = dfm.makeFullPath(eqt,key).toString();
                dataValues[n][1] = value;        			
            }//end if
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
    
    /**
     * The import runs first. Then Apply and Next are turned off and Finish on, so the import
     * cannot be applied twice from this pane.
     */
    public void handleApply() 
    {   
        executeAns(); 
        parent.setApplyEnabled(false);     	
        parent.setNextEnabled(false); 
        parent.setFinishEnabled(true);
    }
    
    public void validatePage() 
    	throws Exception   
    {    	
    }
    
    protected void handlePostValidate()
    {    	    	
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
}// end NsdAnsPane
