/*
 * Holds the state that the node setup wizard's pages and provisioning tasks share, and owns the
 * log output they all write to. The file-taking constructors open a FileOutputStream on the given
 * file and wrap it in the PrintStream `ps`. Both logger inner classes write every message to `ps`,
 * and ColorPane also shows it on screen. The two-argument constructor builds only a CtmLog and the
 * one-argument constructor builds only a ColorPane, so callers must pick the logger with isCtm().
 * The wizard fills the ANP and parameter Vectors and the node list, which tasks later read.
 */
package sellatix.cms.ui.nodesetup;

import sellatix.cms.model.NodeModelDelegate;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

/**
 * Shared state for the Node Setup Wizard.
 * 
 * All information that it can be useful to store among (multiple runs of) the 
 * different wizard's pages.
 */
public class NsdWizardInfo {
    
    private String selNode = null;
    private String nodeName = null;
    private boolean ansSelected = false;
    private boolean anpSelected = false;
    private boolean paramSelected = false;
    private boolean quickProv = false;
    private boolean ansPresent = false;
    private boolean anpPresent = false;
    private boolean paramPresent = false;
    private String ansParams = null;
    /**
     * Created only by the single-argument constructor, otherwise null.
     */
    private ColorPane logArea = null;  
    /**
     * Created only by the constructor that takes the CTM flag, otherwise null.
     */
    private CtmLog logCtm = null;
    private NodeModelDelegate nmd = null;
    private Vector anp = new Vector();
    private Vector params = new Vector();
    /**
     * The log file, its stream and the PrintStream are opened together in the file-taking
     * constructors and stay null under the no-argument constructor.
     */
    private File f = null;
    private FileOutputStream fOut = null;
    private PrintStream ps = null;
    /**
     * Fixed capacity of 100 node names, so setNodesArray accepts indexes 0 to 99 only.
     */
    private String nodesArray[] = new String[100];
    /**
     * Kept apart from nodesArray: incNodeCnt is the only way to change it, and setNodesArray does
     * not move it.
     */
    private int nodeCnt = 0;
    private boolean isCtm = false;
    private String firstPane;
    private String lastPane;
    
    // simple container of one anp record from Vector of ANPs
    public class NodeStructure{        
        public String shelf;
        public String rackNum;
        public String rackPos;
        public Vector slot = new Vector();
        public Vector eqType = new Vector();
    }
    
    // simple container of one param record from Vector of params
    public class ParamStructure{        
        public String shelf;
        public String slot;
        public String port;
        public String ppm;
        public String paramName;
        public String paramValue;
    }
    
    // JTextPane that supports multicolor attributes
    public class ColorPane extends JTextPane {
        /**
         * Appends s at the end of the document in colour c, then mirrors the same text to the log
         * file.
         */
        public void append(Color c, String s) {
            AttributeSet aset = StyleContext.getDefaultStyleContext().addAttribute(SimpleAttributeSet.EMPTY,
            StyleConstants.Foreground, c);
            // The caret is moved to the end first so that replaceSelection inserts the text there
            // instead of at the user's cursor or selection.
            int len = ColorPane.this.getDocument().getLength();
            setCaretPosition(len);
            // With replace=false the foreground colour is merged into the input attributes, and
            // replaceSelection applies those attributes to the inserted text.
            setCharacterAttributes(aset, false);
            replaceSelection(s);
            ps.println(s);
        }
    }
    
    // CTM implementation of the logging
    public class CtmLog {   
        /**
         * Writes only to the log file, with no on-screen output.
         */
        public void append(String s) {
            ps.println(s);
        }    
    }
    
    // returns the current time stamp
    public String getCurrentTimeStamp() {
        // A new formatter is built on each call and uses the default time zone, giving a 24-hour
        // "year/month/day hour:minute:second" string.
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date now = new Date();
        String strDate = sdfDate.format(now);
        return strDate;
    }
    
    // returns the pane that was loaded as first one
    public String getFirstPane() {
        return firstPane;
    }
    
    // set the wizard's pane as first pane
    public void setFirstPane(String firstPane) {
        this.firstPane = firstPane;        
    }
    
    // returns the name of the last pane
    public String getLastPane() {
        return lastPane;
    }
    
    // set the wizard's last pane
    public void setLastPane(String lastPane) {
        this.lastPane = lastPane;        
    }
    
    // defines if CTM is running or not
    public boolean isCtm() {
        return isCtm;
    }
    
    // returns the output stream
    public PrintStream getLogPs()
    {
        return ps;
    }
    
    // Creates a new instance of NsdWizardInfo
    // that logs through CtmLog
    public NsdWizardInfo(File f, boolean isCtm) {
        // firstPane, lastPane and logArea are left null in this mode, so getLogArea() returns
        // null.
        this.isCtm = isCtm;        
        logCtm = new CtmLog();
        this.f = f;
        try {
            // If opening fails, the stack trace is printed and fOut stays null, and the
            // PrintStream is still built from it below.
            fOut = new FileOutputStream(this.f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ps = new PrintStream(fOut);  
    }
    
    // Creates a new instance of NsdWizardInfo
    // that logs through ColorPane
    public NsdWizardInfo(File f) {
        // Panes start as empty strings here, while the CTM constructor leaves them null.
        firstPane = "";
        lastPane = "";
        logArea = new ColorPane();
        this.f = f;
        try {
            fOut = new FileOutputStream(this.f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ps = new PrintStream(fOut);
    }
    
    /**
     * Leaves every logger and stream null, so this instance cannot back ParamsManager or
     * WzTasksController.
     */
    public NsdWizardInfo() {            
    }
    
    public String getAnsParams() {
        return ansParams;
    }
    
    public void setAnsParams(String ansParams) {
        this.ansParams = ansParams;
    }
    
    public ColorPane getLogArea() {
        return logArea;
    }
    
    public CtmLog getCtmLog() {
        return logCtm;
    }
    
    public String getNodeName() {
        return nodeName;
    }
    
    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }
    
    public NodeModelDelegate getNmd() {
        return nmd;
    }
    
    public void setNmd(NodeModelDelegate nmd) {
        this.nmd = nmd;
    }
    
    public boolean isAnpPresent() {
        return anpPresent;
    }
    
    public boolean isAnsPresent() {
        return ansPresent;
    }
    
    public boolean isParamPresent() {
        return paramPresent;
    }
    
    public boolean isQuickProv() {
        return quickProv;
    }
    
    public void setQuickProv(boolean quickProv) {
        this.quickProv = quickProv;
    }
    
    public boolean isAnpSelected() {
        return anpSelected;
    }
    
    public boolean isAnsSelected() {
        return ansSelected;
    }
    
    public boolean isParamSelected() {
        return paramSelected;
    }
    
    public Vector getAnp() {
        return anp;
    }
    
    public Vector getParams() {
        return params;
    }
    
    public void setAnpSelected(boolean anpSelected) {
        this.anpSelected = anpSelected;
    }
    
    public void setAnsSelected(boolean ansSelected) {
        this.ansSelected = ansSelected;
    }
    
    public void setParamSelected(boolean paramSelected) {
        this.paramSelected = paramSelected;
    }
    
    public String getSelNode() {
        return selNode;
    }
    
    public void setSelNode(String selNode) {
        this.selNode = selNode;
    }
    
    public void setAnpPresent(boolean anpPresent) {
        this.anpPresent = anpPresent;
    }
    
    public void setAnsPresent(boolean ansPresent) {
        this.ansPresent = ansPresent;
    }
    
    public void setParamPresent(boolean paramPresent) {
        this.paramPresent = paramPresent;
    }
    
    public void incNodeCnt() {
        this.nodeCnt++;
    }
    
    public int getNodeCnt() {
        return nodeCnt;
    }
    
    /**
     * Throws ArrayIndexOutOfBoundsException for an index outside 0..99.
     */
    public void setNodesArray(int index, String s) {
        this.nodesArray[index] = s;
    }
    
    public String[] getNodesArray() {
        return nodesArray;
    }
    
    /**
     * Returns slot 0, which is null until setNodesArray(0, ...) is called.
     */
    public String getSingleNodeArray() {
        return nodesArray[0];
    }
}
