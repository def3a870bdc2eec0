package sellatix.cms.ui.circuits;

import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CircuitType;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLink;
import sellatix.util.HoLoFactory;
import sellatix.util.HoLoRange;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.LoListCellRenderer;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;

/**  This is a HoLoPane with STS and VT selection.  VT selection
  *   is used if the CircuitType is an LO circuit type.
  */
public class SonetHoLoPane extends HoLoPane
{
    private SDebug dbg;

    private JLabel stsLB;
    private JLabel vtLB;
    private JComboBox stsCB;
    private JComboBox vtCB;

    private INetLinkSpan alreadyAddedSpan = null;

    /**
     *    This is a panel for selection of HOs and LOs.
     */
    public SonetHoLoPane(SDebug dbg)
    {
        super(dbg);
        this.dbg = dbg;
    }

    protected void addMoreRows()
    {
        stsCB = new JComboBox();
        // Only the STS box listens; a VT change needs no recomputation.
        stsCB.addActionListener(this);
        gridPanel.addRow("Source STS", stsCB);

        vtCB = new JComboBox();
        vtCB.setRenderer(new LoListCellRenderer());
        gridPanel.addRow("VT", vtCB);
    }

    /**  Populate the VT combo box with available timeslots. */
    protected void initCB()
    {
        vtCB.removeAllItems();
        vtCB.setEnabled(false);
        // HO circuits need no VT, so adding is allowed at once with an empty, disabled VT box.
        if (!circuitType.isLoCircuitType() && !circuitType.isLoVcatCircuitType())
        {
            addButton.setEnabled(true);
            return;
        }

        // Use the selected HO only if the STS box is enabled;
        // otherwise the LO list is computed without an HO.
        IHoNum ho = null;
        // For LO tunnels and LAPs the STS box is disabled, so ho stays null even when an item is
        // shown.
        if (stsCB.isEnabled() && (stsCB.getSelectedIndex() >= 0))
            ho = (IHoNum) stsCB.getSelectedItem();

        // v may be changed in place by the VCAT filter before it is shown.
        List v = getNetLink().getAvailableLoNumbers(ho, circuitSize.getEnum());
        
        if (circuitType.isLoVcatCircuitType()) {
            filterLoNumbersForVcat(v, ho);
        }
       
        if (dbg.on()) dbg.println("SonetHoLoPane: got VT list size="+ v.size() +
                                    " for sts#"+(ho == null ? "null" : ho.prettyString()));

        if (!v.isEmpty())
        {
            vtCB.setModel(new DefaultComboBoxModel(v.toArray()));
            vtCB.setEnabled(true);
            vtCB.setSelectedIndex(0);
        }

        // Set whether the add button is enabled or not
        // only enable if vtCB is enabled and has a selection.
        addButton.setEnabled(vtCB.isEnabled() && vtCB.getSelectedIndex() >= 0);
    }

    protected JComboBox getHoCB() { return stsCB; }

    protected void selectHoCB(IHoNum hoNum)
    { stsCB.setSelectedItem(hoNum); }

    protected IHoNum getSelectedHoCB()
    { return (IHoNum) stsCB.getSelectedItem(); }

    /**   Remove a given HO Num from the combo box, and any others within
      *   that HO num's range.
      */
    private void removeHoCB(IHoNum num)
    {
        if (dbg.on()) dbg.println("Removing HOs, centered on "+num.prettyString());
        // Range from the given number minus the circuit size
        // to the given number plus the circuit size.
        HoLoRange range = new HoLoRange(
              HoLoFactory.subtractOffset(num,circuitSize),
              HoLoFactory.addOffset(num,circuitSize));

        if (dbg.on()) dbg.println("\tRange: "+range.prettyString());
        // The first possible HO is removed directly
        IHoNum ho = HoLoFactory.createFirstHoNum(0);
        // The loop below starts one past the range's first HO, so the first possible HO is removed
        // here when it equals num.
        if (ho.isSameTimeslot(num))
        {
            if (dbg.on()) dbg.println("Manually removing the given HO num: it's the first possible one.");
            stsCB.removeItem(ho);}

        IHoNum newNum = HoLoFactory.addOffset(range.getFirst().getHoNum(),1);

        while ( range.doesContain(newNum))
        {
            stsCB.removeItem(newNum);
            newNum = HoLoFactory.addOffset(newNum,1);
        }
    }

    private boolean isHoCBEmpty()
    {
        return stsCB.getItemCount() <= 0;
    }

    protected void selectLoCB(ILoNum loNum)
    {
        vtCB.setSelectedItem(loNum);
    }

    private void removeLoCB(ILoNum loNum)
    {
        vtCB.removeItem(loNum);
    }

    private boolean isLoCBEmpty()
    {
        return vtCB.getItemCount() <= 0;
    }

    protected void setEnabledControls(boolean b)
    {
        stsCB.setEnabled(b);
        vtCB.setEnabled(b);
    }

    protected void clearControls()
    {
        stsCB.removeAllItems();
        vtCB.removeAllItems();
    }

    public void actionPerformed(ActionEvent e)
    {
        // An STS change recomputes VTs only for LO circuit types, then reapplies the exclusions
        // from the already added span.
        if (e.getSource() == getHoCB() &&
            (circuitType != null) &&
            (circuitType.isLoCircuitType() || circuitType.isLoVcatCircuitType()))
        {
            initCB();

            // Remove any HO LOS that we're already added, if any
            if (!removeHoLoValuesOfAlreadyAddedSpan())
                addButton.setEnabled(false);
        }
    }

    /**
     *    Enable the panel for a new track.
     */
    public void enable(INetLink link, int size, int type)
    {
        enable(link, size, type, null);
    }

    /**
     * Enable this panel for this link, size, and type and remove the value
     * found in the given already added span from the available nodes and
     * timeslots. NOTE: the given alreadyAddedSpan may also be null indicating
     * the actual values should not be removed.
     */
    public void enable(INetLink link, int size, int type, INetLinkSpan alreadyAddedSpan)
    {
        this.alreadyAddedSpan = alreadyAddedSpan;

        if(dbg.on())
          dbg.println("sonetPane:enable netLink size="+size+" type ="+type);
        super.setNetLink(link);
        circuitSize = CircuitSize.getCircuitSize(size);
        circuitType = CircuitType.getCircuitType(type);
        clearControls();

        // If this is an LO tunnel or LAP, the HO box only gets the link's source HO (in a BLSR)
        if (getNetLink().isLOTunnel() || getNetLink().isLAP())
        {
            // For tunnels and LAPs the only HO offered is the link's source HO, and only inside a
            // BLSR. Otherwise the box stays empty.
            if(((NetLink)link).inBLSR())
                getHoCB().addItem(link.getSrcHo());

            stsCB.setEnabled(false);
        }
        else
        {
            // We use the HO list right from NetLink.

            ArrayList a = (ArrayList) getNetLink().getAvailableHoNumbers(size,type);
            if (circuitType.isHoVcatCircuitType()) {
                filterHoNumbersForVcat(a);	
            }

            if(dbg.on()) dbg.println("SonetPane: got HO list size="+a.size());

            stsCB.setEnabled(true);
            stsCB.setModel(new DefaultComboBoxModel(a.toArray()));
            if (getHoCB().getItemCount() > 0)
                getHoCB().setSelectedIndex(0);
        }

        // Runs after the HO list is built, because the VT list depends on the selected STS.
        initCB();

        // Remove any HO LOS that we're already added, if any
        if (alreadyAddedSpan != null && !removeHoLoValuesOfAlreadyAddedSpan())
            addButton.setEnabled(false);
    }

    /**
     *    Enable the panel with an existing span,
     *    preset the values.
     */
    public void enable(INetLinkSpan span)
    {
        setEnabledControls(false);
        from.setEnabled(false);
        addButton.setEnabled(false);

        setNetLink(span.getLink());

        // Shows the span's fixed values read-only; the controls were disabled above.
        setUniqueItem(getHoCB(), span.getSrcHoNum(), true);

        // set lo cb item
        if (span.getLoNum() != null)
          setUniqueItem(vtCB, span.getLoNum(), false);
    }

    /**
     *    Return a span with the values of this pane.
     */
    public INetLinkSpan getNetLinkSpan()
    {
        NetLinkSpan span = null;
        if (getNetLink() != null)
        {

            IHoNum ho1 = null;
            IHoNum ho2 = null;
            ILoNum loNum = null;

            // If this is an LOTunnel, there is no HO selection
            if (getNetLink().isLOTunnel() ||
                    getNetLink().isLAP())
            {
                // Tunnels and LAPs take the HOs from the link, because no STS is chosen.
                ho1 = getNetLink().getSrcHo();
                ho2 = getNetLink().getDstHo();
            }
            else
            {
                // Get the selection
                if (getHoCB().getSelectedIndex() >= 0)
                {
                    ho1 = (IHoNum) stsCB.getSelectedItem();
                    ho2 = ho1;
                }
            }

            // Only return the lonum if the circuit size
            // is lo.
            if (circuitSize != null && circuitSize.isSonetTerminationSize() && circuitSize.isLo(0))
            {
                // Return the first available span if nothing selected
                if (vtCB.getSelectedIndex() == -1)
                {
                    INetLinkSpan spans[] = getNetLink().getAllAvailSpans(circuitSize.getEnum(), circuitType.getEnum());
                    return spans != null && spans.length > 0 ? spans[0] : null;
                }
                else
                    loNum = (ILoNum) vtCB.getSelectedItem();
            }

            // Create a span with the selected values
            span = new NetLinkSpan(getNetLink(), cktMap.findReverseLink(getNetLink()), ho1, ho2, loNum);
        }

        return span;
    }


    public void reset()
    {
        super.reset();

        alreadyAddedSpan = null;
    }

    public void disablePane()
    {
        super.disablePane();
        alreadyAddedSpan = null;
    }

    /**
     * Remove any ho/lo number selections that are present in the ho/lo list
     * because they conflict with an already added circuit segment.
     * @return false if no HOs are left after removing them
     *
     */
    private boolean removeHoLoValuesOfAlreadyAddedSpan()
    {
        if (alreadyAddedSpan == null)
            return true;

        // Get the HO and LO values from the already added endpoint
        IHoNum srcHoNum = alreadyAddedSpan.getSrcHoNum();
        IHoNum dstHoNum = alreadyAddedSpan.getDstHoNum();
        ILoNum loNum = alreadyAddedSpan.getLoNum();

        // If this is an LO endpoint and its ho number is selected in the ho CB
        // remove the lo number from the lo CB.
        if (circuitType.isLoCircuitType() && !isLoCBEmpty() && loNum != null &&
                (getSelectedHoCB() == dstHoNum || getSelectedHoCB() == srcHoNum ||
                 (getSelectedHoCB() != null &&
                  ((dstHoNum != null && getSelectedHoCB().isSameTimeslot(dstHoNum)) ||
                   (srcHoNum != null && getSelectedHoCB().isSameTimeslot(srcHoNum))))))
        {
            removeLoCB(loNum);

            // if all the lo numbers are removed from the lo cb then remove this
            // ho number so that it may not be reused.
            if (isLoCBEmpty())
            {
                if (srcHoNum == getSelectedHoCB() ||
                        (srcHoNum != null && getSelectedHoCB() != null && srcHoNum.isSameTimeslot(getSelectedHoCB())))
                    removeHoCB(srcHoNum);
                else
                    removeHoCB(dstHoNum);

                // Display a no available ho nums available warning
                // if there are no ho nums left in the ho combo box
                if (isHoCBEmpty())
                {
                    SellatixDialog.errorDialog(this, "Sorry, no VTs are available on this link, for UPSR Over One Plus One Circuit\nPlease make another selection.");
                    return false;
                }
                else
                    initCB();
            }
        }
        // else just remove the ho values from the ho cb if the circuit
        // type is not an LO circuit type
        else if (!isHoCBEmpty() && !circuitType.isLoCircuitType() && (srcHoNum != null || dstHoNum != null))
        {
            if (srcHoNum != null)
                removeHoCB(srcHoNum);

            // Compares references; when src and dst are the same object, the range is removed only
            // once.
            if (dstHoNum != null && srcHoNum != dstHoNum)
                removeHoCB(dstHoNum);

            if (isHoCBEmpty())
            {
                SellatixDialog.errorDialog(this, "Sorry, no STSes are available on this link, for UPSR Over One Plus One Circuit\nPlease make another selection.");
                return false;
            }
        }

        return true;
    }

}
