/*
 * Endpoint page of the roll creation wizard that picks the roll-to endpoint on a node fixed in
 * advance. It narrows the inherited list of available ports to optical ports and modules of cards
 * that RollValidator accepts. It offers as endpoint the first source or first drop of the
 * roll-from circuit, depending on which side bNr1 sits. On validation it stores the chosen
 * endpoint in the dialog's rollTo1. It is the final page, with no next pane and Finish enabled.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ncp.RollValidator;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.AnnotatedException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;

/**
 * GUI Panel for Roll circuit creation wizard.
 * Allows selection of roll TO endpoints.
 * 
 *
 */
public class RollEndpointsPane extends CcdEndpointsPane {

    public RollEndpointsPane(RollCreationDialog parent, WzDiagDebug debug, String fullName, String shortName) {
        super(parent, debug, fullName, shortName);
    }

    /**
     * Runs after the inherited refresh so these settings win: the node combo and alternate
     * checkbox are locked, Next is off and Finish is on.
     */
    public void revalidateData() {
        super.revalidateData();
        // node and alternate choice cannot be changed
        useAltCB.setEnabled(false);
        useAltCB.setVisible(false);
        nodeCB.setEnabled(false);
        getAbstractCktDlg().setNextEnabled(false);
        getAbstractCktDlg().setFinishEnabled(true); 
    }
    
    /**
     * Keeps only optical ports and modules of valid BNR cards.
     * This method is redefined for this specific filtering.
     */
    protected void updateAvailPorts(INodeModel node, boolean devCktBySel) throws AnnotatedException {
        super.updateAvailPorts(node, devCktBySel);

        // Removes entries through the iterator, because removing from availPorts directly while
        // looping over it would break the iteration; anything that is not an IPortModel is treated
        // as a module and judged by its equipment type.
        for (Iterator iter = availPorts.iterator(); iter.hasNext(); ) {
            IEntityModel port = (IEntityModel)iter.next();
            if (port instanceof IPortModel) {
                IPortModel p = (IPortModel)port;
                // only optical ports are allowed
                if (!p.isOptical()) iter.remove();
            } else {
                // modules
                // allow only supported cards
                if (!RollValidator.isValidBNRCard(port.getModuleModel().getEqType())) iter.remove();
            }
        }
        if (db.on()) db.info("available ports after filtering is " + availPorts.toString());        
    }

    public void validatePage() throws Exception {
        // The inherited validation runs first, so rollTo1 is only set when it passes.
        super.validatePage();
        ((RollCreationDialog)parent).rollTo1 = mainPanel.endpoint;
    }

    protected void updateNodeList() {
        // Offers only lastNodeModel, so the node list holds that single entry.
        List l = new LinkedList();
        l.add(lastNodeModel);
        setNodeList(l);
    }

    protected List getEndpoints() {
        // If bNr1 is among the ingress points of its node in the roll-from circuit, the first
        // source is returned; if it is among the egress points, the first drop is returned;
        // otherwise the list stays empty.
        List eps = new ArrayList();
        INetCircuitEnd bNr1 = ((RollCreationDialog)parent).bNr1;
        INetCircuit rollFromCkt = ((RollCreationDialog)parent).rollFromCkt;
        INetCircuitNode ndFrom = rollFromCkt.getCircuitNodeFromNE(bNr1.getNetElement());
        List ingressPorts = ndFrom.getIngressPoints();
        List egressPorts = ndFrom.getEgressPoints();

        if (ingressPorts.contains(bNr1)) {
            eps.add(rollFromCkt.getSources().get(0));
        } else if (egressPorts.contains(bNr1)) {
            eps.add(rollFromCkt.getDrops().get(0));
        }
        return eps;
    }

    protected JComponent getStatusComponent() {
        final ArrayList list = new ArrayList();
        list.add(new String[] { "End Point:", this.nodeModel.getName() + '/' + this.mainPanel.getStatusText() });

        return getGridPanel(list);
    }

    protected String getStatusText() {
        StringBuffer text = new StringBuffer();
        text.append("\nEnd Point: ");
        text.append(this.nodeModel.getName());
        text.append('/');
        text.append(this.mainPanel.getStatusText());
        text.append('\n');
        return text.toString();
    }

    public void enteringPane() {
        super.enteringPane();

        // When the page is entered other than going forward, the dialog steps back again, and any
        // failure from forceBack is ignored.
        if (!goingForward) {
            try {
                parent.forceBack();
            } catch(Exception ex) { }
        }
    }

    protected String getNextPaneName() {
        return null;
    }
    
    public CSHelpID getHelpID() {
        return NetCSHelpConst.RollEndpointsPane;
    }
}
