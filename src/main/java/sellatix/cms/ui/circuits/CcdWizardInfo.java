package sellatix.cms.ui.circuits;

import sellatix.cms.model.INodeModel;

/**
 * The choices made on the first page of the circuit creation wizard, handed to the circuit
 * creation dialog: circuit type, number of circuits, autoranging, port grouping and, if chosen,
 * the source and destination nodes.
 */
public class CcdWizardInfo {

    int circuitType;
    /**
     * At least one circuit is assumed until the page sets a count.
     */
    int numCircuits = 1;
    boolean autoRange = false;
    boolean portGrouping = false;
    /**
     * Both nodes stay null unless the user picks them.
     */
    INodeModel srcNode;
    INodeModel dstNode;
}
