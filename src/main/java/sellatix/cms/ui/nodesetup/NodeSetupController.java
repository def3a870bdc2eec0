/*
 * Drives node setup from a description file, entirely within the constructor. The file is parsed
 * into a DOM, node descriptions are extracted into NsdWizardInfo, and the user picks one when
 * several are described. That node's details are then extracted and the NodeSetupWizard is shown.
 * SAX parse errors are reported with the file name, line number, that line's text and a shortened
 * parser message. Any other exception is reported as-is.
 */
package sellatix.cms.ui.nodesetup;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.shelf.SppNodeSetupPane;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JOptionPane;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class NodeSetupController {

    private SppNodeSetupPane pane = null;
    private NodeModelDelegate nmd = null;
    private File mpFile;
    private SDebug dbg;
    private NsdWizardInfo wizInfo = null;
    private NodeSetupParser nsp;

    public NodeSetupController(SppNodeSetupPane pane, NodeModelDelegate nmd, File mpFile, File anpFile, SDebug dbg) {
        this.pane = pane;
        this.nmd = nmd;
        this.mpFile = mpFile;
        this.dbg = dbg;
        // The initial wizard info, built from anpFile, is passed into the parser, and setup
        // replaces it with the parser's returned instance.
        wizInfo = new NsdWizardInfo(anpFile);
        wizInfo.setNodeName(nmd.getName());

        // All parsing and dialogs run before the constructor returns; the "start" debug line is
        // printed only afterwards.
        setup();
        if(dbg.on())
        	dbg.println("NodeSetupController: start");
    }

    private void setup() {
        Node n;
        String fileName = mpFile.getAbsolutePath();

        nsp = new NodeSetupParser(nmd, dbg);
        try {
            // parse the XML document into a DOM tree
            n = nsp.parse(mpFile);
            // check network nodes to set
            wizInfo = nsp.extractNodeDescriptions(n, wizInfo);

            // if multiple nodes in file, show selection dialog
            if (wizInfo.getNodeCnt() > 1) {
                // The selection dialog records the chosen node in wizInfo; node details are
                // extracted only when a selection was made.
                NodeSetupSelection nodeChoice = new NodeSetupSelection(
                        JOptionPane.getFrameForComponent(pane),
                        true, wizInfo, wizInfo.getNodesArray());
                nodeChoice.show();

                if (wizInfo.getSelNode() != null) {
                    wizInfo = nsp.extractNodeInfo(wizInfo.getSelNode(), n, wizInfo);
                }
            } else {
                wizInfo = nsp.extractNodeInfo(wizInfo.getSingleNodeArray(), n, wizInfo);
            }

            // The wizard opens only if a node was selected or the file describes exactly one node.
            if (wizInfo.getSelNode() != null
                    || wizInfo.getNodeCnt() == 1) {
                NodeSetupWizard wizard = new NodeSetupWizard(nmd,
                        JOptionPane.getFrameForComponent(pane),
                        wizInfo, true);
                wizard.show();
            }

        } catch (Exception ex) {
            String details;
            if(ex instanceof SAXParseException) {
           		// Parse errors get a composed message naming the file and offending line, instead
           		// of the raw exception.
           		details = composeExceptionMsg((SAXParseException)ex, fileName);
            	ErrorMsg.displayDetailed(pane,
                                     EMC.EID_CANNOT_PERFORM, details);
            } else {
	            dbg.println(ex.toString());
	            if(dbg.on()) {
	            	SDebug.printStackTrace(ex);
	            }
	            ErrorMsg.displayDetailed(pane,
	                                     EMC.EID_CANNOT_PERFORM, ex);
            }
        }
    }

    private String composeExceptionMsg(SAXException se, String fileName) {
		String txt = null;
		String msg = null;
		int    errorLine;
		int    lineCounter = 1;
    	BufferedReader br;

    	errorLine = ((SAXParseException)se).getLineNumber();
    	msg = se.getMessage();
    	try {
    		br = new BufferedReader(new FileReader(fileName));
    		while(((txt = br.readLine()) != null) && (lineCounter != errorLine)) {
    			lineCounter++;
    		}
    		br.close();
    	} catch(IOException ioe) {
    		dbg.println("IO Exception in composeExceptionMsg: " + ioe);
    		if(dbg.on()) {
    			SDebug.printStackTrace(ioe);
    		}
    	}
    	
    	// shorten original exception jargon when necessary
		if(msg.endsWith("for type 'null'.")) {
			// Drops the first character and the 16-character suffix "for type 'null'.".
			msg = msg.substring(1, msg.length()-16);
		}
		int j = 0;
		// Keeps only the text after the first colon, skipping the colon and the one character
		// after it: "abc: def" becomes "def".
		if((j = msg.indexOf(":")) != -1) {
			msg = msg.substring(j+2, msg.length());
		}
		// create details message
		if(txt != null)
			txt = txt.trim();
		else
			txt = "<empty file>";
		
    	return("File: " + fileName + "\n" + "Line#: " +
    	       errorLine + "\n" + "Line: " + txt + "\n" + "Message: " + msg);
    }
}
