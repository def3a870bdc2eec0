/*
 * Builds the advanced tab of the circuit filter, which has a ring chooser, a checkable node list,
 * a link chooser and a source/drop chooser, each filled from the ring manager and network
 * singletons. load copies the shared filterCriteria into these widgets, and store copies the
 * widget state back. The "Any" entries are Attribute objects with value -1, and store turns them
 * into null criteria. The constructor creates the widgets before calling load, so load and store
 * rely on them existing; once dispose has nulled them, neither may be called.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.blsr.BlsrRingManager;
import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.model.circuits.CircuitFilterCriteria;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.topo.OscNetLink;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.network.MapLinkRenderer;
import sellatix.util.SDebug;
import sellatix.util.gui.AbstractPropertyDialogSheet;
import sellatix.util.gui.CheckableList;
import sellatix.util.gui.StringChoicePropertyEditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class CircuitFilterAdvancedPane extends AbstractCircuitFilterPane {
    private StringChoicePropertyEditor ringBox;
    private CheckableList netElemList;
    private StringChoicePropertyEditor linkBox;
    private StringChoicePropertyEditor endBox;

    protected static final int LABEL_PREFERRED_WIDTH = 85;
    protected static final int EDITOR_PREFERRED_WIDTH = 450;

    private static final SDebug db = new SDebug("CircuitFilterAdvancedPane");

    public CircuitFilterAdvancedPane(String text, CircuitsPane circuitsPane, AbstractPropertyDialogSheet propertySheet, CircuitFilterCriteria filterCriteria) {
        super(text, propertySheet, filterCriteria, LABEL_PREFERRED_WIDTH, EDITOR_PREFERRED_WIDTH);
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        setLayout(new GridLayout(0, 1, 5, 5));
        add(createLeftPane());
        // Loading runs after createLeftPane because load writes into the widgets that
        // createLeftPane assigns.
        load();
        circuitsPane.getCurrentCircuitScope();
        notifyAllPropertyEditors(this);
    }

    private JPanel createLeftPane() {
        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        p.setPreferredSize(new Dimension(500, 320));
        p.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED), null, TitledBorder.LEADING, TitledBorder.TOP));
        // create ringBox
        ringBox = new StringChoicePropertyEditor("Ring:", getAllRings());
        ringBox.setEditorRenderer(new RingListCellRenderer());
        regularizePropertyEditor(ringBox);
        p.add(ringBox);
        // create netElemBox
        JPanel netElemBox = new JPanel(new BorderLayout());
        JPanel netElemLabelBox = new JPanel(new BorderLayout());
        JLabel netElemLabel = new JLabel("Node:");
        regularizePropertyEditor(netElemBox, netElemLabel, 151);
        netElemLabelBox.add(netElemLabel, BorderLayout.NORTH);
        netElemBox.add(netElemLabelBox, BorderLayout.WEST);
        netElemList = new CheckableList();
        netElemList.setData(getAllNetElems());
        // Every node starts checked; load then narrows the checks if the criteria hold an explicit
        // node list.
        netElemList.selectAll();
        regularizeCheckableList(netElemList, 4);
        netElemBox.add(new JScrollPane(netElemList), BorderLayout.CENTER);
        p.add(netElemBox);
        // create linkBox
        linkBox = new StringChoicePropertyEditor("Link:", getAllLinks());
        linkBox.setEditorRenderer(new LinkListCellRenderer());
        regularizePropertyEditor(linkBox);
        p.add(linkBox);
        // create endBox
        endBox = new StringChoicePropertyEditor("Source/Drop:", getSrcDropTypes());
        regularizePropertyEditor(endBox);
        p.add(endBox);
        return p;
    }

    public void restoreDefaults() {
        // -1 is the value given to each "Any" Attribute built by getAllRings, getAllLinks and
        // getSrcDropTypes.
        ringBox.setValue(new Integer(-1));
        netElemList.selectAll();
        linkBox.setValue(new Integer(-1));
        endBox.setValue(new Integer(-1));
        super.restoreDefaults();
    }

    public void load() {
        // A ring that is null or no longer in the choice list falls back to "Any" rather than
        // leaving a stale selection.
        if (ringBox.containsChoice(filterCriteria.getRing()))
            ringBox.setValue(filterCriteria.getRing());
        else
            ringBox.setValue(new Integer(-1));
        // A null node array in the criteria means no node restriction, matching the convention
        // store writes.
        if (filterCriteria.getNetElements() == null)
            netElemList.selectAll();
        else {
            INetElement[] nes = filterCriteria.getNetElements();
            List l = new ArrayList();
            // The wrappers are new, but NetElementDisplayer.equals compares the wrapped elements,
            // so each one stands for the matching entry in the list.
            for (int i = 0; i < nes.length; i++) l.add(new NetElementDisplayer(nes[i]));
            netElemList.setSelectedObjects(l);
        }
        // A link missing from the filtered choices, for example a deleted or phantom one, falls
        // back to "Any".
        if (linkBox.containsChoice(filterCriteria.getLink()))
            linkBox.setValue(filterCriteria.getLink());
        else
            linkBox.setValue(new Integer(-1));
        endBox.setValue(new Integer(filterCriteria.getSrcDropType()));
    }

    public void store() {
        // An Attribute value can only be the "Any" entry, and it is stored as null, meaning no
        // ring restriction.
        if (ringBox.getValue() instanceof Attribute)
            filterCriteria.setRing(null);
        else
            filterCriteria.setRing((BlsrRingModel) ringBox.getValue());
        List l = netElemList.getSelectedObjects();
        INetElement[] nes = null;
        // a null element array means all nodes are selected
        if (l.size() < netElemList.getModel().getSize()) {
            nes = new INetElement[l.size()];
            for (int i = 0; i < nes.length; i++) nes[i] = ((NetElementDisplayer) l.get(i)).ne;
        }
        filterCriteria.setNetElements(nes);
        if (linkBox.getValue() instanceof Attribute)
            filterCriteria.setLink(null);
        else
            filterCriteria.setLink((INetLink) linkBox.getValue());
        // The end chooser holds only Attribute choices, so this stores -1, 1 or 2.
        filterCriteria.setSrcDropType(((Attribute) endBox.getValue()).getIntValue());
    }

    public void dispose() {
        ringBox = null;
        netElemList = null;
        linkBox = null;
        endBox = null;
        removeAll();
    }

    private List getAllRings() {
        // The ring collection is copied into a new list, so sorting it does not reorder the
        // manager's own collection; "Any" is inserted after the sort so it stays first.
        List l = new ArrayList(BlsrRingManager.instance().getBlsrRingModels());
        sortCollection(l, new RingComparator());
        l.add(0, new Attribute("Any", -1));
        return l;
    }

    private Collection getAllNetElems() {
        List l = new ArrayList();
        Collection coll = Network.instance().getAllElements();
        for (Iterator it = coll.iterator(); it.hasNext();) {
            INetElement netElem = (INetElement) it.next();
            // Only elements whose node model reports isInited are offered as choices.
            if (netElem.getNodeModel().isInited())
                l.add(new NetElementDisplayer(netElem));
        }
        sortCollection(l, new NetElementDisplayerComparator());
        return l;
    }

    private List getAllLinks() {
        // The TreeSet orders links by their map label, and a link whose label compares equal to
        // one already added is dropped, so each label appears once.
        TreeSet s = new TreeSet(new LinkComparator());
        Collection coll = Network.instance().getNetLinks();
        for (Iterator it = coll.iterator(); it.hasNext();) {
            INetLink link = (INetLink) it.next();
            // Deleted, phantom and OSC links are skipped; of the rest, only virtual or routable
            // links are kept.
            if (link.isDeleted() || link.isPhantom() || link instanceof OscNetLink)
                continue;
            if (link.isVirtual() || link.isRoutable())
                s.add(link);
        }
        List l = new ArrayList(s);
        l.add(0, new Attribute("Any", -1));
        return l;
    }

    private Attribute[] getSrcDropTypes() {
        return new Attribute[]{
            new Attribute("Any", -1),
            new Attribute("1 Source and 1 Drop Only", 1),
            new Attribute("Multiple Sources or Multiple Drops", 2)
        };
    }

    /**
     * The choice list, the comparator and the renderer all use this label, so the sort order
     * matches the displayed text.
     */
    private String getLinkPrettyString(INetLink link) {
        return MapLinkRenderer.getLinkLabel(link);
    }

    private class RingComparator implements Comparator {

        /**
         * Rings are ordered by name using case-sensitive String comparison.
         */
        public int compare(Object o1, Object o2) {
            BlsrRingModel r1 = (BlsrRingModel) o1;
            BlsrRingModel r2 = (BlsrRingModel) o2;
            return r1.getRingName().compareTo(r2.getRingName());
        }

        public boolean equals(Object o) {
            return this == o;
        }
    }

    /**
     * This wraps an element so the CheckableList shows its name through toString while store can
     * still recover the element from ne.
     */
    private class NetElementDisplayer {
        INetElement ne;

        NetElementDisplayer(INetElement ne) {
            this.ne = ne;
        }

        public String toString() {
            return ne.getName();
        }

        /**
         * Equality follows the wrapped element, which lets load match new wrappers against the
         * ones already in the list.
         */
        public boolean equals(Object o) {
            return ne.equals(((NetElementDisplayer) o).ne);
        }
    }

    private class NetElementDisplayerComparator implements Comparator {

        /**
         * Nodes are sorted by displayed name, using the same case-sensitive String ordering as the
         * rings.
         */
        public int compare(Object o1, Object o2) {
            NetElementDisplayer d1 = (NetElementDisplayer) o1;
            NetElementDisplayer d2 = (NetElementDisplayer) o2;
            return d1.toString().compareTo(d2.toString());
        }

        public boolean equals(Object o) {
            return this == o;
        }
    }

    private class LinkComparator implements Comparator {

        public int compare(Object o1, Object o2) {
            INetLink link1 = (INetLink) o1;
            INetLink link2 = (INetLink) o2;
            String s1 = getLinkPrettyString(link1);
            String s2 = getLinkPrettyString(link2);
            return s1.compareTo(s2);
        }

        public boolean equals(Object o) {
            return this == o;
        }
    }

    private class RingListCellRenderer extends DefaultListCellRenderer {

        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // The super call sets the selection and focus colours; only the text is replaced
            // afterwards.
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            String s;
            if (value instanceof Attribute)
                s = value.toString();
            else
                s = ((BlsrRingModel) value).getRingName();
            setText(s);
            return this;
        }
    }

    private class LinkListCellRenderer extends DefaultListCellRenderer {

        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            String s;
            if (value instanceof Attribute)
                s = value.toString();
            else {
                INetLink link = (INetLink) value;
                s = getLinkPrettyString(link);
            }
            setText(s);
            // The label is repeated as a tooltip so the full text can be read when the cell is
            // narrower than the label.
            setToolTipText(s);
            return this;
        }
    }

    public boolean onValidate() {
        // Every combination of choices is accepted, so validation never blocks the sheet.
        return true;
    }

    public CSHelpID getHelpID() {
        return NetCSHelpConst.CircuitFilterAdvancedPane;
    }
}
