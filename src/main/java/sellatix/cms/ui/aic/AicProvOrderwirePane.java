/*
 * A Swing provisioning pane showing four orderwire gain sliders: receive and transmit for the
 * 4-wire and 2-wire levels. Each slider position is a level in dBm that maps to a hardware raw
 * value through a per-slider lookup table. refreshFromNe reads the settings struct from the model
 * and places each slider in the table interval that holds its raw value. updateSettings writes the
 * slider values back into the same struct, which InnerDsc.applyToModel then hands to the model.
 * Moving a slider away from its last loaded value marks the pane dirty, and double-clicking a gain
 * label flips every slider between horizontal and vertical.
 */
package sellatix.cms.ui.aic;

import sellatix.cms.idl.Equipment.sOrderwireConfig;
import sellatix.cms.model.ElementModelsDelegate;
import sellatix.cms.model.OrderwireModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractDataSourceControl;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.EntityComparator;
import sellatix.cms.ui.ObserverProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListDataEvent;

public class AicProvOrderwirePane extends ObserverProvPane implements MouseListener {

    protected static final String OW_4W_TITLE = "4-Wire Level";
    protected static final String OW_2W_TITLE = "2-Wire Level";
    protected static final String OW_GAIN_TX = "TX :";
    protected static final String OW_GAIN_RX = "RX :";
    protected static final String OW_GAIN_UNIT = "dBm";
    protected static final String SLIDER_TOOLTIP = "Slide cursor or use arrow keys to modify gain value, "
            + "double-click value to change slider orientation";
    // 0 is horizontal (default), 1 is vertical
    protected int sliderOrientation = JSlider.HORIZONTAL;

    protected OrderwireModel model;

    private JPanel panel;
    private static final int MAX_SELECTION_COUNT = 4;

    /**
     * Filled at the end of the constructor and registered with the pane's observable manager.
     */
    private ElementModelsDelegate eltModels;

    /**
     * Stays null until refreshFromNe runs, so updateSettings and applyToModel depend on a refresh
     * having happened first.
     */
    protected sOrderwireConfig settings;
    private static final EntityCellRenderer modelRenderer = new EntityCellRenderer("slot ");
    // Sliders, etc.
    protected static final int L2RX = 0;
    protected static final int L2TX = 1;
    protected static final int L4RX = 2;
    protected static final int L4TX = 3;
    /**
     * getNumSliders returns this, and initSliders uses it to size the per-slider arrays indexed by
     * L2RX through L4TX.
     */
    protected static final int NUM_SLIDERS = 4;

    protected JSlider[] sliders;
    /**
     * The position each slider was last set to from the model; sliderChanged compares against it
     * to decide whether a change makes the pane dirty.
     */
    private int[] sliderInitValues;
    protected JLabel[] sliderValueLabels;

    /**
     * The level at table index zero for each slider, so a slider spans min to min + table length -
     * 1. For example, L4RX has 24 entries and runs from -16 to +7, L2RX has 11 and runs from 0 to
     * +10, and L2TX runs from -10 to 0.
     */
    protected int[] minSliderValues = { 0, -10, -16, -16 };

    // raw values (what is sent to the hardware) for the various orderwire levels;
    // the table index offset by minSliderValues gives the level
    private final static int rawValuesL4RX[] = { 189, 168, 150, 134, 119, 106, 95, 84, 75, 67, 60, 53, 47, 42, 38, 34,
            30, 27, 24, 21, 19, 17, 15, 13 };

    /**
     * The transmit tables rise as the level rises while the receive tables fall, so
     * setSliderFromRawValue has to test for both directions.
     */
    private final static int rawValuesL4TX[] = { 14, 16, 17, 20, 22, 25, 28, 31, 35, 39, 44, 49, 55, 62, 69, 78, 87, 98,
            110, 123, 139, 155, 174, 196 };

    /**
     * 11 entries, matching the 0 to +10 range set by minSliderValues.
     */
    private final static int rawValuesL2RX[] = { 233, 208, 185, 165, 147, 131, 117, 104, 93, 83, 74 };

    /**
     * 11 entries, covering levels -10 through 0.
     */
    private final static int rawValuesL2TX[] = { 72, 81, 91, 102, 115, 129, 145, 162, 182, 204, 229};

    /**
     * Ordered to match the L2RX, L2TX, L4RX, L4TX index values, so rawValues[i] and
     * minSliderValues[i] both belong to slider i.
     */
    protected int rawValues[][] = { rawValuesL2RX, rawValuesL2TX, rawValuesL4RX, rawValuesL4TX };

    /**
     * Kept as fields so setOrientation can swap their grid layouts after the panel is built.
     */
    protected JPanel lev4Panel;
    protected JPanel lev2Panel;

    /**
     * Order matters: initSliders must size the arrays before getOrderwireGainPanel fills them, and
     * init runs before model is assigned, so an override of init cannot use the model.
     */
    public AicProvOrderwirePane(String title, TabbedView tView, OrderwireModel model, String notes) {
        super(title, tView);
        setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);   // default access level
        initSliders();
        init();
        setDataSourceControl(new InnerDsc());
        this.model = model;
        this.setDataSourceControl(new InnerDsc());
        JPanel p = new JPanel(new BorderLayout());
        // Any exception from building or adding the buzzer panel is ignored, leaving the gain
        // panel as the only content; the base getOrderwireBuzzerPanel returns null.
        try {
            p.add(getOrderwireBuzzerPanel(), BorderLayout.NORTH);
        } catch (Exception e) {
        }
        p.add(getOrderwireGainPanel(), BorderLayout.CENTER);
        add(p);
        if (isUserAuthorized()) {
            addButtonPanel();
        }
        eltModels = model.getNodeModelDelegate().getElementModelsDelegate();
        getObservableManager().addObservable(eltModels);
    } // end ctor

    public boolean hasSubTabs() {
        return true;
    }

    /**
     * Subclass hook for a buzzer control; with the base null result, getBuzzerValue and
     * setBuzzerValue are the matching hooks that decide the buzzer setting.
     */
    protected JPanel getOrderwireBuzzerPanel() {
        return null;
    }

    protected static final Dimension owgDimension = new Dimension(290, 290);

    /**
     * getNumSliders may be overridden, and these arrays must be sized before any
     * getGainSliderPanel call stores into them.
     */
    protected void initSliders() {
        int num_sliders = getNumSliders();
        sliders = new JSlider[num_sliders];
        sliderInitValues = new int[num_sliders];
        sliderValueLabels = new JLabel[num_sliders];
    } // initSliders

    /**
     * Places the 4-wire and 2-wire panels side by side, each holding an RX cell and then a TX
     * cell. setOrientation runs last because it needs every slider to exist.
     */
    protected JPanel getOrderwireGainPanel() {
        JPanel p = new JPanel(new GridLayout(1, 2, 2, 4)); // 1X2 grid: L4 and L2
        p.setPreferredSize(owgDimension);

        lev4Panel = new JPanel();
        lev2Panel = new JPanel(); 
        lev4Panel.setBorder(BorderFactory.createTitledBorder(OW_4W_TITLE));
        lev2Panel.setBorder(BorderFactory.createTitledBorder(OW_2W_TITLE));
        lev4Panel.add(getGainSliderPanel(L4RX, OW_GAIN_RX));
        lev4Panel.add(getGainSliderPanel(L4TX, OW_GAIN_TX));
        lev2Panel.add(getGainSliderPanel(L2RX, OW_GAIN_RX));
        lev2Panel.add(getGainSliderPanel(L2TX, OW_GAIN_TX));

        p.add(lev4Panel);
        p.add(lev2Panel);
        setOrientation();
        return p;
    } // getOrderwireGainPanel

    /**
     * Vertical sliders sit side by side in a 1x2 grid and horizontal ones stack in a 2x1 grid.
     * invalidate and repaint make a later toggle visible without rebuilding the panels.
     */
    protected void setOrientation() {
        int gridY, gridX;
        if (sliderOrientation == JSlider.VERTICAL) {
            gridY = 1;
            gridX = 2;
        } else {
            gridY = 2;
            gridX = 1;
        }
        lev4Panel.setLayout(new GridLayout(gridY, gridX, 4, 4));
        lev2Panel.setLayout(new GridLayout(gridY, gridX, 4, 4));
        // Every entry of sliders must be filled by this point, or this loop throws a
        // NullPointerException.
        for (int i = 0; i < sliders.length; i++)
            sliders[i].setOrientation(sliderOrientation);
        lev4Panel.invalidate();
        lev2Panel.invalidate();
        this.repaint();
    }

    /**
     * Stores the value label and the slider at sliderIndex, then stacks the label row over the
     * slider, giving the slider three times the vertical weight.
     */
    protected JPanel getGainSliderPanel(int sliderIndex, String label) {
        int labelIdx = minSliderValues[sliderIndex] + rawValues[sliderIndex].length - 1;

        // Create a panel

        JPanel p = new JPanel(new GridBagLayout());

        // Create gain label panel and add to top-left corner

        JPanel labelPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        // get the value label for use in slider component
        JLabel vl = new JLabel();
        vl.setFont(vl.getFont().deriveFont(Font.BOLD));
        sliderValueLabels[sliderIndex] = vl;

        // Add a label for the slider panel

        labelPanel.add(new JLabel(label));
        labelPanel.add(vl);
        labelPanel.add(new JLabel(OW_GAIN_UNIT));
        labelPanel.setToolTipText(SLIDER_TOOLTIP);
        // Listening on the label row lets a double-click there reach mouseClicked and flip the
        // orientation.
        labelPanel.addMouseListener(this);

        JSlider slider = this.createSlider(sliderOrientation, sliderIndex);
        enableComponent(slider);
        sliders[sliderIndex] = slider;
        slider.setPaintLabels(true);
        slider.setPaintTicks(true);
        slider.setPaintTrack(true);
        // Snapping to the minor spacing of 1 keeps every value a whole level, and each level maps
        // to one table index in getSliderRawValue.
        slider.setSnapToTicks(true);

        slider.setMajorTickSpacing(5);
        slider.setMinorTickSpacing(1);

        slider.setToolTipText(SLIDER_TOOLTIP);
        slider.addChangeListener(new SliderListener(this, sliderIndex));

        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 1;
        c.weighty = 1;
        c.gridheight = 1;
        c.gridwidth = 1;
        c.anchor = GridBagConstraints.CENTER;
        c.fill = GridBagConstraints.BOTH;
        p.add(labelPanel, c);

        c.gridy = 1;
        c.weighty = 3;

        p.add(slider, c);

        // Add a border
        p.setBorder(BorderFactory.createLoweredBevelBorder());

        return p;
    } // getGainSliderPanel 

    protected boolean getBuzzerValue() {
        return true;
    }

    protected void setBuzzerValue(boolean b) {
    }

    /**
     * Subtracts the slider minimum to get a table index. For example, L2TX at -3 gives index -3 -
     * (-10) = 7, whose raw value is 162. Every table value fits in a short.
     */
    protected short getSliderRawValue(int sliderIndex) {
        int rawIndex = sliders[sliderIndex].getValue() - minSliderValues[sliderIndex];

        return (short) rawValues[sliderIndex][rawIndex];

    } // end getSliderRawValue

    /**
     * Scans for the first position p where entries p and p+1 bracket rawValue in either direction,
     * with an exact match landing on that entry. For example, L4TX raw 21 matches 20 <= 21 < 22 at
     * p = 3, giving level -16 + 3 = -13. If nothing matches, the read past the table end throws,
     * the exception is logged, and p stays at the last index, which is the slider's top level.
     */
    protected void setSliderFromRawValue(int sliderIndex, int rawValue) {

        // Find the sliderIndex of the specified raw value
        // take care to adjust by whether index is going up to down
        // i.e. whether rawValues[index] are increasing or decreasing 

        int position = 0;

        try {
            for (position = 0; !(rawValues[sliderIndex][position] <= rawValue && rawValue < rawValues[sliderIndex][position+1] || rawValues[sliderIndex][position+1] < rawValue && rawValue <= rawValues[sliderIndex][position]); position++)  
                ;
        } catch (Exception ex) {
            db.finest("exception in setSliderFromRawValue() " + ex);
        }

        int idx = minSliderValues[sliderIndex] + position;
        setSliderValueLabel(sliderIndex, idx);
        sliders[sliderIndex].setValue(idx);
        // This becomes the baseline for later user moves. The setValue call above has already
        // fired sliderChanged against the old baseline, and refreshFromModel clears any dirty flag
        // that call set.
        sliderInitValues[sliderIndex] = idx;
        sliderValueLabels[sliderIndex].repaint();
        sliders[sliderIndex].repaint();
    } // end setSliderFromRawValue

    /**
     * Empty hook called from the constructor after initSliders and before the model is assigned or
     * any panel is built.
     */
    protected void init() {
    } // init

    protected int getNumSliders() {
        return NUM_SLIDERS;
    }

    /**
     * One slider step per table entry, starting and initially sitting at
     * minSliderValues[sliderIdx].
     */
    protected JSlider createSlider(int sliderOrientation, int sliderIdx) {
        int min = minSliderValues[sliderIdx]; // lowest level for this slider
        int max = min + rawValues[sliderIdx].length - 1; // highest level for this slider
        return new JSlider(sliderOrientation, min, max, min);
    }

    /**
     * Runs on every change, including programmatic setValue calls. Only a value that differs from
     * the stored baseline marks the pane dirty, and moving back to the baseline does not clear the
     * flag.
     */
    void sliderChanged(int sliderIdx) {
        int sliderValue = sliders[sliderIdx].getValue();
        setSliderValueLabel(sliderIdx, sliderValue);

        if (sliderValue != sliderInitValues[sliderIdx]) {
            setDirty();
        }
    }

    /**
     * Zero and positive levels get an explicit plus sign, so 0 shows as +0 and 3 as +3, while -4
     * shows as -4.
     */
    protected void setSliderValueLabel(int sliderIdx, int sliderValue) {
        JLabel vl = sliderValueLabels[sliderIdx];
        if (sliderValue >= 0) {
            vl.setText("+" + Integer.toString(sliderValue));
        } else {
            vl.setText(Integer.toString(sliderValue));
        }
        vl.repaint();
    }

    /**
     * Binds one slider index to the pane so each slider reports its own index to sliderChanged.
     */
    class SliderListener implements ChangeListener {
        private int sliderIdx;
        private AicProvOrderwirePane pane;

        SliderListener(AicProvOrderwirePane pane, int sliderIdx) {
            this.pane = pane;
            this.sliderIdx = sliderIdx;
        }

        public void stateChanged(ChangeEvent e) {
            pane.sliderChanged(sliderIdx);

            return;
        }
    } // end inner class

    /** Reads the orderwire settings from the model and sets the sliders and buzzer from them. */
    protected void refreshFromNe() {
        // The struct is kept in settings so that updateSettings later writes into the same object
        // that applyToModel passes back.
        settings = model.settings();
        setSliderFromRawValue(L4RX, settings.level4wRcv);
        setSliderFromRawValue(L4TX, settings.level4wXmt);
        setSliderFromRawValue(L2RX, settings.level2wRcv);
        setSliderFromRawValue(L2TX, settings.level2wXmt);
        setBuzzerValue(settings.buzzer);
        return;
    } // refreshFromNe

    /**
     * Expects settings to have been loaded by refreshFromNe; each slider level goes back through
     * its table to a raw value.
     */
    public void updateSettings() { // Put the slider and buzzer values into the orderwire's data struct
        settings.level4wRcv = getSliderRawValue(L4RX);
        settings.level4wXmt = getSliderRawValue(L4TX);
        settings.level2wRcv = getSliderRawValue(L2RX);
        settings.level2wXmt = getSliderRawValue(L2TX);
        settings.buzzer = getBuzzerValue();

        return;
    } // updateSettings

    private void printSettings(String prefix) {
        if (db.on())
            db.println(prefix + ":L4RX=" + settings.level4wRcv + " L4TX=" + settings.level4wXmt + " L2RX="
                    + settings.level2wRcv + " L2TX=" + settings.level2wXmt);
    }

    /**
     * The sorted set is never filled, so the result is always an empty list and the logged count
     * is 0.
     */
    protected ArrayList getEligiblePortModels() {
        TreeSet an = new TreeSet(new EntityComparator());
        if (db.on())
            db.println("Retrieved " + an.size() + " ports");
        return new ArrayList(an);
    }

    /**
     * Any change reported through these three list callbacks marks the pane dirty and nothing
     * else.
     */
    public void contentsChanged(ListDataEvent e) {
        setDirty();
        return;
    } // contentsChanged

    public void intervalAdded(ListDataEvent e) {
        setDirty();

        return;
    } // intervalAdded

    public void intervalRemoved(ListDataEvent e) {
        setDirty();

        return;
    } // intervalRemoved

    /**
     * Only a double-click toggles; because the orientation field is shared, every slider switches
     * together.
     */
    public void mouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) // dbl click
        {
            if (sliderOrientation == JSlider.VERTICAL) { // vertical, switch to horizontal
                sliderOrientation = JSlider.HORIZONTAL;
            } else { // horizontal, switch to vertical
                sliderOrientation = JSlider.VERTICAL;
            }
            setOrientation();
        }
    } // end mouseclicked

    public void mouseEntered(MouseEvent evt) {
    }

    public void mouseExited(MouseEvent evt) {
    }

    public void mousePressed(MouseEvent evt) {
    }

    public void mouseReleased(MouseEvent evt) {
    }

    /**
     * Links the pane to its model: refreshFromModel loads the sliders and clears the dirty flag,
     * and applyToModel writes the slider values to the model.
     */
    public class InnerDsc extends AbstractDataSourceControl {

        public void applyToModel() throws Exception {
            try {
                // The slider positions are copied into settings before it is handed to the model.
                updateSettings();
                model.settings(settings);
                if (db.on())
                    printSettings("to NE");
            } catch (ProvisionError pe) {
                String errWhat;
                try { // ring terminology for the error message
                    errWhat = model.getNodeModelDelegate().getTDMTerminology().getRingTerms(1);
                } catch (Exception e) {
                    errWhat = "BLSR";
                }
                ErrorMsg.displayError(null, EMC.EID_E2_IN_USE_PARAM_1, errWhat);
            } catch (Exception e) {
                if (db.on())
                    db.println("Error in applying changes to model in ProvPane " + e.toString());
                // Any other failure is logged when debugging is on and then passed back to the
                // caller.
                throw e;
            }
        } // end applyToModel 

        public void refreshFromModel() throws Exception {
            if (db.on()) {
                db.println("Refreshing from model...");
            }
            refreshFromNe();
            // Called after refreshFromNe because each setValue there fires sliderChanged, which
            // can mark the pane dirty before the new baseline is stored.
            resetDirty();
        }

        public IObservableManager getObservableManager() {
            // Created lazily on first use, bound to the outer pane, and reused on later calls.
            if (dscObservableManager == null) {
                dscObservableManager = new ObservableManager(AicProvOrderwirePane.this, true);
            }
            return dscObservableManager;
        }
    } // InnerDsc

    private static final SDebug db = new SDebug("Orderwire");

    public CSHelpID getHelpID() {
        return CSHelpConst.AicProvOrderwirePane;
    }

} // AicProvOrderwirePane
