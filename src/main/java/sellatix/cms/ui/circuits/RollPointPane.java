/*
 * Lets the user pick a pivot/fixed point for a circuit roll by clicking a port on a map of the
 * roll-from circuit, then checks that choice when the wizard page is validated. A click stores the
 * matching circuit end in selectedPort and writes its location into a read-only text field, which
 * also feeds both status views. validatePage passes the selection to RollValidator, uses
 * getRollFromCktEnd to narrow the candidate roll-from ends to one, and stores the point and its
 * roll-from and roll-to ends on the parent RollCreationDialog. Both panes and the dialog share
 * state only through those parent fields. initPane must run before revalidateData or the click
 * handlers, since they use the map, panel and text field it builds.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.NetCcatCircuit;
import sellatix.cms.ncp.RollValidator;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.UiToolkit;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.cms.ui.WzPane;
import sellatix.cms.ui.network.CircuitMapPort;
import sellatix.util.gui.SellatixDialog;

import com.cisco.ctc.util.map.MapNode;
import com.cisco.ctc.util.map.MapPort;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** The extra WzPane that comes in with a circuit roll.
 * There are two of these used to determine the roll to
 * and from spans.  The first one comes after the user
 * selects the circuit to be rolled.  The second one
 * comes after the user selects a roll from point. */
public class RollPointPane extends WzPane 
{
    /**
     * A single validator instance from getInstance does every path lookup and roll check on this
     * page, and each check reports problems by appending to the buffer it is given.
     */
    private RollValidator rollValidator = RollValidator.getInstance();
    JPanel topPanel;
    JPanel bottomPanel;
    /**
     * Holds the location text of the chosen point; getRollFromCktEnd may append the chosen
     * roll-from end in parentheses, and both status methods read it back.
     */
    JTextField bNrTF;

    /**
     * Holds the roll state both panes share: type, circuits, chosen points, roll-from and roll-to
     * ends, and the changed node and span lists.
     */
    RollCreationDialog parent;
    /**
     * Built on the first initPane call and reused by later ones; released and set to null in
     * dispose.
     */
    RollDesignMap circuitMap;

    /** The circuit end the user last clicked in the circuit map.
      * It is null until a port has been clicked. */
    INetCircuitEnd selectedPort; 

    /**
     * Shown in the bottom panel's border by revalidateData.
     */
    String title;

    /** The title is either "Pivot/Fixed Point 1" or "Pivot/Fixed Point 2". */
    public RollPointPane(RollCreationDialog parent, WzDiagDebug db, String title)
    {
        // The title also goes to the WzPane superclass; inRollPoint1 compares the pane name
        // against the point 1 title.
        super(parent, db, title);
        this.parent = parent;
        this.title = title;
    }

    /** Overridden method from WzPane. */
    protected void initPane()
    {
        setLayout(new BorderLayout());

        // The map is created and bound to this pane with init(this) only once, so re-initializing
        // the page keeps the same map and its trace.
        if (circuitMap == null)
        {
            circuitMap = new RollDesignMap();
            circuitMap.getGraphWindow().setBorder(BorderFactory.createLoweredBevelBorder());
            circuitMap.init(this);
        }

        JComponent graphWindow = circuitMap.getGraphWindow();
        graphWindow.setBorder(BorderFactory.createLoweredBevelBorder());

        topPanel = createHorizontalPanel(null);
        add(topPanel, BorderLayout.CENTER);

        topPanel.add(graphWindow);
            
        bottomPanel = createHorizontalPanel(null);
        add(bottomPanel, BorderLayout.SOUTH);
        
        // Each initPane call builds a new field, so text shown by an earlier field is not carried
        // over.
        bNrTF = new JTextField();
        bNrTF.setEditable(false);
        bottomPanel.add(bNrTF);
    } 

    /** 
     * Validate this page of the wizard. Primarily concerned with selection
     * of the "from" side of the circuit roll.
     *
     * If the user is switching back to change the bNr1 then the bNr2 is cleared
     * out and its pane is reset.
     *
     * @exception Exception Exception thrown if unable to resolve BNR point.
     */
    public void validatePage() throws Exception 
    {
        // Validation cannot continue without a clicked port, and the message becomes the page
        // error.
        if (selectedPort == null) 
        {
            throw new Exception("Pivot/Fixed Point is not selected.");
        }

        // Clear out stuff before trying to set it 
        if (this == parent.bNr1Pane && parent.bNr1 != selectedPort) 
        {
            // The first point changed, so everything derived from it is cleared: the second pane
            // resolves its path against rollFrom1, and both the second pane and the endpoint pane
            // are reset.
            parent.bNr1 = null;
            parent.bNr2 = null;
            parent.rollFrom1 = null;
            parent.rollFrom2 = null;
            parent.rollTo1 = null;
            parent.rollTo2 = null;
            parent.bNr2Pane.reset();
            parent.endpointPane.reset();
        } 
        else if (this == parent.bNr2Pane && parent.bNr2 != selectedPort) 
        {
            // A new second point only invalidates the second point's own results and leaves point
            // 1 alone.
            parent.bNr2 = null;
            parent.rollFrom2 = null;
            parent.rollTo2 = null;
        } 
        else 
        {
            // This is an identity check: if the stored point is the same object as selectedPort,
            // the page was already validated and nothing is rerun.
            return;
        }

        // Every validator call appends to this one buffer, and the first time it is non-empty
        // after a step, validation stops with an exception carrying its text.
        StringBuffer errorMsg = new StringBuffer();
        List rollFrom = null;
        INetCircuitEnd rollTo = null;
        // rollType is compared with "Single" and "Dual"; any other value leaves the parent fields
        // that were just cleared as null and returns without an error.
        if (parent.rollType.equals("Single")) 
        {
            // Lists the candidate roll-from ends at the clicked point for a single roll.
            rollFrom =
                rollValidator.getRollFromPathList(
                    rollValidator.SINGLE_ROLL,
                    selectedPort,
                    parent.rollFromCkt,
                    errorMsg);

            if (errorMsg.length() > 0)
            {
                throw new Exception(errorMsg.toString());
            }
            // Narrows the candidate list to one end; on failure it returns null and adds a message
            // to errorMsg.
            INetCircuitEnd rollFromEnd = getRollFromCktEnd(rollFrom, errorMsg);

            if (errorMsg.length() > 0)
            {
                throw new Exception (errorMsg.toString());
            }

            // Works out the roll-to end from the roll mode, both circuits, the clicked point and
            // the chosen roll-from end.
            rollTo =
                rollValidator.validateSingleRollBNR(
                    parent.guiRollMode,
                    parent.rollFromCkt, 
                    parent.rollToCkt,
                    selectedPort,
                    rollFromEnd,
                    errorMsg);

            if (errorMsg.length()!= 0)
            {
                throw new Exception(errorMsg.toString());
            }

            // The parent fields are written only after every check has passed.
            parent.bNr1   = selectedPort;
            parent.rollFrom1 = rollFromEnd;
            parent.rollTo1 = rollTo;
        } 
        else if (parent.rollType.equals("Dual")) 
        {
            if (this == parent.bNr1Pane) 
            { // Bridge endpoint 1 select
                // A dual roll's first point uses the DUAL_ROLL_1 path rule.
                rollFrom =
                    rollValidator.getRollFromPathList(
                        rollValidator.DUAL_ROLL_1,
                        selectedPort,
                        parent.rollFromCkt,
                        errorMsg);

                if (errorMsg.toString().length() > 0)
                {
                    throw new Exception(errorMsg.toString());
                }
                INetCircuitEnd rollFromEnd = getRollFromCktEnd(rollFrom, errorMsg);

                if (errorMsg.toString().length() > 0)
                {
                    throw new Exception (errorMsg.toString());
                }

                // The first point of a dual roll is checked on its own; nothing from point 2 is
                // passed in.
                rollTo =
                    rollValidator.validateDualRollBNR1(
                        parent.rollFromCkt,
                        parent.rollToCkt,
                        selectedPort,
                        rollFromEnd,
                        errorMsg);

                if (errorMsg.length() > 0)
                {
                    throw new Exception (errorMsg.toString());
                }

                parent.bNr1   = selectedPort;
                parent.rollFrom1 = rollFromEnd;
                parent.rollTo1 = rollTo;
            } 
            else if (this == parent.bNr2Pane) 
            { // Bridge endpoint 2 select

                // The second point uses the DUAL_ROLL_2 path rule.
                rollFrom =
                    rollValidator.getRollFromPathList(
                        rollValidator.DUAL_ROLL_2,
                        selectedPort,
                        parent.rollFromCkt,
                        errorMsg);

                if (errorMsg.length() > 0)
                {
                    throw new Exception(errorMsg.toString());
                }
                // For this pane getRollFromCktEnd also sets parent.changedNodeList and
                // changedSpanList, which validateDualRollBNR2 reads next, so this call must come
                // first.
                INetCircuitEnd rollFromEnd = getRollFromCktEnd(rollFrom, errorMsg);

                if (errorMsg.length() > 0)
                {
                    throw new Exception (errorMsg.toString());
                }

                // A message in this second buffer does not fail the page; it becomes a question
                // the user can accept.
                StringBuffer detailedErrorMsg = new StringBuffer();
                rollTo =
                    rollValidator.validateDualRollBNR2(
                        parent.rollFromCkt,
                        parent.rollToCkt,
                        parent.bNr1,
                        parent.rollFrom1, 
                        parent.rollTo1, 
                        parent.changedNodeList,
                        parent.changedSpanList,
                        selectedPort,
                        rollFromEnd,
                        errorMsg,
                        detailedErrorMsg);

                if (errorMsg.length()!= 0)
                {
                    throw new Exception(errorMsg.toString());
                }

                if (detailedErrorMsg.length() > 0)
                {
                    // If the user answers No, the method returns without storing bNr2, so bNr2
                    // stays null and the next validation runs again because bNr2 no longer matches
                    // selectedPort.
                    isOkToPostValidate = SellatixDialog.yesNoDialog(
                    this, 
                    detailedErrorMsg.toString(),
                    "Change protection?");

                    if (!isOkToPostValidate())
                    {
                        return;
                    }
                }

                parent.bNr2   = selectedPort;
                parent.rollFrom2 = rollFromEnd;
                parent.rollTo2 = rollTo;
     
                // Get old route information;
                parent.oldRoute = parent.changedSpanList;
                // The old route's protection type is computed over the spans that
                // getRollFromCktEnd captured, with a new empty list as the second argument.
                parent.oldRouteProtType =
                    ((NetCcatCircuit) parent.rollFromCkt).getProtType(
                        parent.oldRoute,
                        new LinkedList());

                // The review pane reads this flag to mark some of the new route's spans as UPSR
                // links.
                parent.isOldRouteUPSR = 
                    ((NetCcatCircuit) parent.rollFromCkt).isOldRouteUPSR(parent.oldRoute);
            }
        }
    }

    /** When two different nodes are selected for a finish, these popups
     * appear to help the user choose. */
    private INetCircuitEnd getRollFromCktEnd(List spanList, StringBuffer errorMsg) 
    {
        // Stays null when no candidate qualifies or when an exception is caught below; the null is
        // turned into an error message at the end.
        INetCircuitEnd rollFromEnd = null;
        try
        {
            // With a single candidate, point 1 takes it directly, while point 2 takes it only if a
            // node and span path links it to rollFrom1.
            if (spanList.size() == 1) 
            {
                // If rolling from bnr1, then must be both rollFrom circuit ends are in one span.
                if (this == parent.bNr1Pane)
                {
                    rollFromEnd = (INetCircuitEnd) spanList.get(0);
                }
                else
                {
                    rollFromEnd = (INetCircuitEnd) spanList.get(0);

                    // These two lists are filled by getNodeAndSpanListWithCktEnd with the circuit
                    // nodes and spans between rollFrom1 and the candidate end.
                    List incomingCircuitNodes = new LinkedList();
                    List incomingSpans = new LinkedList();
                    ((NetCcatCircuit) parent.rollFromCkt).getNodeAndSpanListWithCktEnd(
                        parent.rollFrom1,
                        rollFromEnd,
                        incomingCircuitNodes,
                        incomingSpans);

                    if (!incomingCircuitNodes.isEmpty() && !incomingSpans.isEmpty())
                    {
                        // Fresh lists replace the parent's only when both results are non-empty,
                        // so otherwise the lists from an earlier call stay in place.
                        parent.changedNodeList = new LinkedList();
                        parent.changedSpanList = new LinkedList();
                        parent.changedNodeList.addAll(incomingCircuitNodes);
                        parent.changedSpanList.addAll(incomingSpans);
                    }
                    else
                    {
                        // A candidate with no path to rollFrom1 is rejected.
                        rollFromEnd = null;
                    }
                }
            }
            else 
            {
                if (this == parent.bNr1Pane)
                {
                    // With several candidates for point 1, the user picks one in
                    // RollFromSelectionDialog, and its getChoice value becomes the result.
                    RollFromSelectionDialog dlg =
                        new RollFromSelectionDialog(UiToolkit.instance().getApplicationFrame(), spanList);
            
                    dlg.show();
                    rollFromEnd = dlg.getChoice();
                }
                else
                {
                    // For point 2 the first candidate in list order that has a non-empty path
                    // wins; for candidates [A, B] where only B has nodes and spans, B is chosen
                    // and the parent lists come from B.
                    for (int i = 0; i < spanList.size(); i++)
                    {
                        INetCircuitEnd circuitEnd = (INetCircuitEnd) spanList.get(i);

                        List incomingCircuitNodes = new LinkedList();
                        List incomingSpans = new LinkedList();
                        ((NetCcatCircuit) parent.rollFromCkt).getNodeAndSpanListWithCktEnd(
                            parent.rollFrom1,
                            circuitEnd,
                            incomingCircuitNodes,
                            incomingSpans);

                        if (!incomingCircuitNodes.isEmpty() && !incomingSpans.isEmpty())
                        {
                            parent.changedNodeList = new LinkedList();
                            parent.changedSpanList = new LinkedList();
                            parent.changedNodeList.addAll(incomingCircuitNodes);
                            parent.changedSpanList.addAll(incomingSpans);

                            rollFromEnd = circuitEnd;
                            break;
                        }
                    }
                }

                // Only when there were several candidates is the chosen end appended, so the field
                // shows the clicked location followed by the end's slash form in parentheses.
                if (rollFromEnd !=  null)
                {
                    StringBuffer buff = new StringBuffer(bNrTF.getText());

                    buff.append("(");
                    buff.append(CircuitEndCellRenderer.asSlashSeparatedString(rollFromEnd));
                    buff.append(")");

                    bNrTF.setText(buff.toString());
                }
            }
        }
        catch (Exception ex) 
        {
            // Exceptions are logged and not rethrown; they show up to the caller as a null result
            // with a message in errorMsg.
            db.printStackTrace(ex);
        }

        if (rollFromEnd ==  null)
        {
            // The drops message is used only for the second pane on a UPSR circuit that is not
            // bidirectional and has more than one drop; every other failure gets the general
            // message.
            if (this == parent.bNr2Pane && 
                !((NetCcatCircuit) parent.rollFromCkt).isBidirectional() && 
                ((NetCcatCircuit) parent.rollFromCkt).getDrops().size() > 1 &&
                ((NetCcatCircuit) parent.rollFromCkt).isUpsrCircuit())
            {
                errorMsg.append("Drops are found between two Pivot/Fixed points. \nPlease delete drops before rolling."); 
            }
            else
            {
                errorMsg.append("Cannot determine Roll From path base on the selected Pivot/Fixed point."); 
            }
            // The caller detects failure through the non-empty errorMsg, not only through the null
            // result.
            return null;
        }

        return rollFromEnd;
    }

    /** Make the circuit map appear as desired. */
    public void revalidateData()
    {
        // Redraws the roll-from circuit on the map and puts the pane title and circuit name in the
        // bottom border.
        INetCircuit ckt = parent.rollFromCkt;
        circuitMap.traceDetailedCircuit(ckt, true, false);
        bottomPanel.setBorder(BorderFactory.createTitledBorder("Select "+ title + " from Circuit "
                + ckt.getCircuitName()));

        // With a roll-to circuit this is the last pane: disable Next and enable Finish
        if( (parent.rollType.equals("Single")
                && this == parent.bNr1Pane
                && parent.rollToCkt != null) 
            ||
            (parent.rollType.equals("Dual")
                && this == parent.bNr2Pane 
                && parent.rollToCkt != null))
        {
            parent.setNextEnabled(false);
            parent.setFinishEnabled(true);
       }
    } 

    /**
     * Clears the text and the selection so that validatePage fails until a new port is clicked;
     * the first pane calls this on the second pane and on the endpoint pane.
     */
    public void reset() 
    {
        //if component is not inited then returns
        if (!isInited())
        {
            return;
        }

        bNrTF.setText("");
        selectedPort = null;
    }

    /** Builds the status panel showing the selected pivot/fixed point. */
    protected JComponent getStatusComponent() 
    {
        // Builds one label and value row; the label stays " " when this pane is neither
        // parent.bNr1Pane nor parent.bNr2Pane.
        ArrayList rollData = new ArrayList();
        String labelText = " ";
        if (this == parent.bNr1Pane) 
        {
            labelText = "Pivot/Fixed 1:";
        } 
        else if (this == parent.bNr2Pane) 
        {
            labelText = "Pivot/Fixed 2:";
        }

        rollData.add(new String[] { labelText, bNrTF.getText()}
            );

        return getGridPanel(rollData);
    }

    /** Create text representation of the selected pivot/fixed point. */
    protected String getStatusText() 
    {
        // Uses the same label choice as getStatusComponent, adds the field text, and ends with a
        // newline.
        StringBuffer buff = new StringBuffer();

        if (this == parent.bNr1Pane) 
        {
            buff.append("\nPivot/Fixed 1: ");
        } 
        else if (this == parent.bNr2Pane) 
        {
            buff.append("\nPivot/Fixed 2: ");
        }

        buff.append(bNrTF.getText());
        buff.append("\n");

        return buff.toString();
    }

    /** Domain nodes cannot be selected. */
    public void nodeSelected(MapNode mapNode, boolean z) 
    {
        // A null node is ignored; a domain node is deselected at once, and any other node keeps
        // its selection.
        if( mapNode == null )
        {
            return;
        }

        if( mapNode.isDomain() )
        {
            mapNode.setSelected( false );
            return;
        }
    }

    /** Called when a MapPort is clicked on by the user.  This function stores
      * the matching circuit end as the selected port and shows its location. */
    public void clicked(MapPort mPort)
    {
        // Assumes every clicked port is a CircuitMapPort; the circuit end is then looked up again
        // by node model, entity index and the two path numbers.
        INetCircuitEnd tempPort = ((CircuitMapPort) mPort).getCircuitEnd();

        selectedPort =
            CircuitMapUtil.getCircuitEnd(
                tempPort.getNodeModel(),
                tempPort.getEntityIndex(),
                tempPort.getHoNum(),
                tempPort.getLoNum());

        //Set path identifier into selectedPort
        selectedPort.setPathIdentifier(tempPort.getPathIdentifier());

        // The path identifier is copied from the clicked end, and the text is the node name, "/",
        // the end's slash form and a trailing space, which comes before any parenthetical that
        // getRollFromCktEnd adds.
        StringBuffer location = new StringBuffer();
        location.append(selectedPort.getNodeModel().getName());
        location.append("/");
        location.append(CircuitEndCellRenderer.asSlashSeparatedString(selectedPort));
        location.append(" ");
        bNrTF.setText(location.toString());
            
    }

    /**
     * Tells the two panes apart by pane name, where other methods compare this pane with
     * parent.bNr1Pane and parent.bNr2Pane instead.
     */
    protected boolean inRollPoint1()
    {
        return getName().equals("Pivot/Fixed Point 1");
    }

    /** The next pane name is more complicated for the multiple choice rolls. */
    protected String getNextPaneName() 
    {
        // Point 1 clears the parent's circuit; a single roll with no roll-to circuit goes to the
        // endpoint pane after it is set up, and anything else goes to point 2.
        if (inRollPoint1()) 
        {
            parent.setCircuit(null);

            if (parent.rollToCkt == null && parent.rollType.equals("Single")) 
            {
                parent.maybeInitEndpointPane();
                return "Select New End Point";
            } 
            else 
            {
                return "Pivot/Fixed Point 2";
            }
        } 
        else 
        {
            // After point 2 the parent's circuit is set back to the roll-from circuit only when
            // there is no roll-to circuit, and routing preferences come next.
            if (parent.rollToCkt == null) 
            {
                parent.setCircuit(parent.rollFromCkt);
            }

            return "Circuit Routing Preferences";
        }
    }

    /** The help topic depends on which pivot/fixed point this pane selects. */
    public CSHelpID getHelpID()
    {
        // Point 1 and point 2 have separate help topics.
        if (inRollPoint1())
        {
            return NetCSHelpConst.RollPointPane1;
        }
        else
        {
            return NetCSHelpConst.RollPointPane2;
        }
    }

    public void dispose()
    {
        // The map is released and the references dropped before the superclass disposes of the
        // pane.
        if (circuitMap != null)
        {
            circuitMap.dispose();
            circuitMap = null;
        }

        parent = null;
        selectedPort = null;

        super.dispose();
    }
}
