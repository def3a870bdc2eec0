package sellatix.cms.ui.circuits;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.circuits.NetCircuitModel;
import sellatix.cms.ui.AbstractPmPane;
import sellatix.cms.ui.AbstractPmTableModel;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;

import java.util.Iterator;
import java.util.Map;

/**
  * @see CedUpsrPane
  * @see CedUpsrPmTableModel
*/
public class CedUpsrPmPane extends AbstractPmPane {
    boolean firstTime = true;

    /**
     * init() runs after super, so getDataModel can already use getUiModel().
     */
    public CedUpsrPmPane(String type, CircuitEditTabbedView parent) {
        super(type, parent);
        init();
    }

    protected AbstractPmTableModel getDataModel() {
        return new CedUpsrPmTableModel((NetCircuitModel) getUiModel());
    }

    /**
     * The reset trigger is set before super.enteringPage() and refreshNow(), so this refresh
     * clears earlier counts.
     */
    public void enteringPage() throws Exception {
        // indicate that when refreshing, perform a clear
        if (model != null) {
            ((CedUpsrPmTableModel)model).setResetTrigger();
        }
        super.enteringPage();
        refreshNow();

        // if there are some nodes with partial support, then show the warning message
        if (firstTime && model!=null) {
            // maps each node model to its partial support count
            Map nodeMap = ((CedUpsrPmTableModel)model).getPartialPmSupportNodes();
            // Keys are INodeModel and values are Integer. A count above 1 adds the node to the
            // second list as well.
            if (nodeMap.size() > 0) {
                String niMsg = "";
                String psCountMsg = "";
                INodeModel nodeModel;
                String msg = "Switch count support is limited on the following nodes.\n"+
                             "On these nodes, Baseline and Clear will not properly function:\n";
                for (Iterator itr = nodeMap.keySet().iterator(); itr.hasNext(); ) {
                    nodeModel = (INodeModel) itr.next();
                    String nodeName = nodeModel.getName();
                    niMsg = niMsg + "- " + nodeName + "\n";
                    // if first + second selector nodes
                    if ( ((Integer)nodeMap.get(nodeModel)).intValue() > 1 ) {
                        psCountMsg = psCountMsg + "- " + nodeName + "\n";
                    }
                }

                msg = msg + niMsg;
                if (psCountMsg.length() > 0) {
                    msg = msg + "\nAlso, the first selector/second selector switch "+
                                "counts on these nodes indicate\nswitches on "+
                                "the first selector only:\n"+psCountMsg;
                }

                ErrorMsg.displayWarning(this, NEMC.WID_ONLY_PARTIAL_SWITCH_COUNT_PARAM_1, msg);
            }

            firstTime = false; // only show it once
        }
    }

    /**
      * the index of the column used when saving
      */
    protected int getSaveColumnsIndex() {
        // Index of the column used when saving.
        return 3;
    }
}
