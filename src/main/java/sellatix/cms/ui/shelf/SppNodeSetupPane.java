/*
 * Builds a node-setup page with two file choosers, one for an XML file and one for a log file,
 * stacked vertically inside a scroll pane. When changes are applied, checkCombosContent checks
 * that both names are filled in. If they are, the names become File objects and a
 * NodeSetupController is constructed from this pane, the node model, both files and the debug
 * logger; otherwise an error dialog shows the check's message. The pane marks itself dirty in init
 * and in customBehaviour, and queryRemainDirty always answers true.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.AbstractLeavePageException;
import sellatix.cms.ui.AbstractProvPane;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.nodesetup.NodeSetupController;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.PersistentFileChooserPanel;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class SppNodeSetupPane extends AbstractProvPane {

      
        private PersistentFileChooserPanel setupFile;
        private PersistentFileChooserPanel logFile;
        /**
         * This initializer runs after the superclass constructor returns and before the
         * constructor calls init(), so getUiModel() must already return a model whose node model
         * is a NodeModelDelegate.
         */
        private NodeModelDelegate  nodeModel = (NodeModelDelegate) getUiModel().getNodeModel();
        /**
         * Holds the controller built by the most recent successful applyChangesToModel; each
         * successful apply replaces it.
         */
        private NodeSetupController    nsc;

        // db
        private static final SDebug db = new SDebug("SppNodeSetupPane");

        
        public SppNodeSetupPane(String label, TabbedView parentTV)  {
            super(label, parentTV);
            init();
        }

        protected void init() {
            if (db.on()) db.println("init: start");
            
           // The two create methods assign the setupFile and logFile fields, so they must run
           // before clearCombo is called on those fields further down.
           JPanel tempPanel = new JPanel();
           tempPanel.setLayout(new BoxLayout(tempPanel, BoxLayout.Y_AXIS));
           tempPanel.add(createXmlFilePanel());
           tempPanel.add(createLogFilePanel());

           add(tempPanel, BorderLayout.CENTER);
            
            if (db.on()) db.println("init: finish");
            // must wrap in scroll pane
            UScrollPane scrollPane = new UScrollPane(tempPanel);
            // The scroll pane is added at the same BorderLayout position as tempPanel, and
            // tempPanel is shown through the scroll pane's viewport.
            add(scrollPane,BorderLayout.CENTER);
            // The page starts with both selections empty, whereas customBehaviour re-initialises
            // the combos instead of clearing them.
            setupFile.clearCombo();
            logFile.clearCombo();
            setDirty(true);
        }
        
       
       public CSHelpID getHelpID() {
           return new CSHelpID("NodeSetup");
       }    

       
       /**
        * Create the file location panel.
        */
       private JPanel createXmlFilePanel() {
            
           JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5,5));
            panel.setBorder(BorderFactory.createTitledBorder("Xml"));
            
            setupFile = new PersistentFileChooserPanel(
               "Select xml file: ", 
                false,  // for directory
                "",     // file filter
                "",     // file filter name(s)
                10);    // width of textfield
            panel.add(setupFile);
            return panel;
        }
       
       private JPanel createLogFilePanel() {
           JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5,5));
           panel.setBorder(BorderFactory.createTitledBorder("Log"));
           
           logFile = new PersistentFileChooserPanel(
              "Select log file: ", 
               false,  // for directory
               "",     // file filter
               "",     // file filter name(s)
               10);    // width of textfield
           panel.add(logFile);
           return panel;
       }

       /** 
        * @see IAbstractPane#enteringPage
        */
       public void enteringPage() {
           // refreshFromModel has an empty body here, and any exception is only printed, so
           // entering the page never throws.
           try {
               refreshFromModel();
           } catch(Exception e) {
               e.printStackTrace();
           }
       }
       
       /** 
        * @see IAbstractPane#leavingPage
        */
       public void leavingPage() throws Exception {
           
       }
       
       /**
        * @see AbstractPane#createLeavePageException*/
       protected AbstractLeavePageException createLeavePageException(String error) {
           // always null
           return (null); // no error message
       }
      
       private String getFileName() {
           return setupFile.getSelectedFileName();
       }

       private String getLogFileName() {
           return logFile.getSelectedFileName();
       }
       
       /** 
        * @see AbstractPane#queryRemainDirty
        */
       protected boolean queryRemainDirty() {
           // Returns true whatever the state of the choosers.
           return true;
       }
       
       /**
        * @see AbstractProvPane#refreshFromModel
        */
       public void refreshFromModel() throws Exception {
       }

       /**
        * @see AbstractProvPane#customBehaviour
        */
       public void customBehaviour() {
           // Re-initialises both combos rather than clearing them as init does, then marks the
           // pane dirty again.
           setupFile.initCombo();
           logFile.initCombo();
           setDirty(true);
       }
       
       /**
        * @see AbstractProvPane#applyChangesToModel()
        */
       public void applyChangesToModel() throws Exception {
           File set = null;
           File log = null;
           // For example, if both choosers are empty, result is "Please specify a log and xml
           // file.", the else branch runs, and that text is passed to the error dialog.
           String result = checkCombosContent();
           if(result.equalsIgnoreCase("ok")) {
              String fn = getFileName();
              set = new File(fn);
              String lf = getLogFileName();
              log = new File(lf);
              // A new controller is built on every successful apply and receives this pane as its
              // owner along with the debug logger.
              nsc = new NodeSetupController(this,nodeModel, set, log, db);
           } else
              ErrorMsg.displayError(this, EMC.EID_FAIL_NODESETUP_MISSING_INFO, 
                     result);
       }
       
       
       
       /**
        * Checks that both the xml file and the log file have been
        * specified.
        * @return  an error message, or "ok" when both are given.
        */
       public String checkCombosContent() {
           
           // ret stays null unless exactly one or both names are empty, so null here stands for
           // "no problem found".
           String ret = null;
               
           // getSelectedFileName must not return null, because equals is called on its result.
           // Trace: xml "a.xml" with log "" gives "Please specify a log file."; xml "" with log
           // "b.log" gives "Please specify an xml file."; both filled leaves ret null, so "ok" is
           // returned.
           if (getFileName().equals("") && getLogFileName().equals("")) {
              ret = "Please specify a log and xml file.";
           } else 
               if(!getFileName().equals("")) {
                   if(getLogFileName().equals("")) {
               ret = "Please specify a log file.";
           }
       }else if(getFileName().equals("")) {
           if(!getLogFileName().equals("")) {
               ret = "Please specify an xml file.";
           }
       }
           
           
           if (ret == null) 
               ret = "ok";
           return ret;
       }
}
