/*
 * Orderwire provisioning pane with four sliders and a buzzer check box. Each slider position maps
 * in order onto an entry of one raw-value table. init fills the inherited rawValues and
 * minSliderValues arrays, and createSlider derives each slider's range from what init stored.
 * Clicking the buzzer calls setDirty.
 */
package sellatix.cms.ui.aici;

import sellatix.cms.model.OrderwireModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.aic.AicProvOrderwirePane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

public class AiciProvOrderwirePane extends AicProvOrderwirePane implements ActionListener {
    private static final int NUM_SLIDERS = 4;

    /**
     * Each table's length fixes how many positions its slider has.
     */
    private static final int[] rawValuesL4RX_aici = {190, 170, 151, 135, 120, 107, 95, 85, 76, 68, 60, 54, 48, 42, 38, 34, 30};

    private static final int[] rawValuesL4TX_aici = {85, 96, 107, 120, 135, 152, 170, 192};

    private static final int[] rawValuesL2RX_aici = {117, 111, 104, 99, 92, 88, 83, 78, 74, 70, 66};

    private static final int[] rawValuesL2TX_aici = {95, 100, 106, 113, 119, 126, 134, 141, 150, 159, 169, 179, 189, 200, 212, 223};

    protected JCheckBox buzzerCheckBox;

    public AiciProvOrderwirePane(String title, TabbedView parent, OrderwireModel owmodel, String pcName) {
        super(title, parent, owmodel, pcName);
    }

    protected void init() {
        // Slider indexes 0 and 1 use the L2 receive and transmit tables, and 2 and 3 the L4 ones.
        rawValues[0] = rawValuesL2RX_aici;
        rawValues[1] = rawValuesL2TX_aici;
        rawValues[2] = rawValuesL4RX_aici;
        rawValues[3] = rawValuesL4TX_aici;

        // Each minimum shifts its slider's range to min through min + length - 1. Slider 1 runs
        // -15..0 over 16 entries, and slider 2 runs -16..0 over 17.
        minSliderValues[0] = 0;
        minSliderValues[1] = -15;
        minSliderValues[2] = -16;
        minSliderValues[3] = 0;
    }

    /** implement abstract method */
    protected JPanel getOrderwireBuzzerPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createTitledBorder("Buzzer"));
        buzzerCheckBox = new JCheckBox("Buzzer On");
        // Only authorized users get a listener; for everyone else the box is disabled, so its
        // state changes only through setBuzzerValue.
        if (isUserAuthorized())
            buzzerCheckBox.addActionListener(this);
        else
            buzzerCheckBox.setEnabled(false);
        panel.add(buzzerCheckBox, BorderLayout.WEST);
        return panel;
    }

    /** implement abstract method */
    protected boolean getBuzzerValue() {
        return buzzerCheckBox.isSelected();
    }

    /** implement abstract method */
    protected void setBuzzerValue(boolean value) {
        buzzerCheckBox.setSelected(value);
    }

    /** implement abstract method */
    protected int getNumSliders() {
        return NUM_SLIDERS;
    }

    /** override */
    protected JSlider createSlider(int orientation, int sliderIndex) {
        int min = minSliderValues[sliderIndex];
        // Example: slider 0 has min 0 and 11 raw values, so its range is 0..10, and every slider
        // starts at its minimum.
        int max = min + rawValues[sliderIndex].length - 1;
        JSlider slider = new JSlider(orientation, min, max, min);
        Hashtable labelTable = new Hashtable();
        // Only the first two sliders get custom labels, and these show half the position (10 shows
        // 5.0). Sliders 2 and 3 keep the default labels.
        if (sliderIndex == 0) {
            labelTable.put(new Integer(0), new JLabel("0.0"));
            labelTable.put(new Integer(5), new JLabel("2.5"));
            labelTable.put(new Integer(10), new JLabel("5.0"));
            slider.setLabelTable(labelTable);
        } else if (sliderIndex == 1) {
            labelTable.put(new Integer(-15), new JLabel("-7.5"));
            labelTable.put(new Integer(-10), new JLabel("-5.0"));
            labelTable.put(new Integer(-5), new JLabel("-2.5"));
            labelTable.put(new Integer(0), new JLabel("0.0"));
            slider.setLabelTable(labelTable);
        }
        return slider;
    }

    /** Set slider value label */
    protected void setSliderValueLabel(int sliderIndex, int value) {
        JLabel label = sliderValueLabels[sliderIndex];
        // Sliders 0 and 1 show half their position, so -15 shows -7.5 and 5 shows +2.5. The others
        // show the position itself. Zero and positive values get a leading +, so 0 shows +0 or
        // +0.0.
        if (value >= 0) {
            if (sliderIndex == 0 || sliderIndex == 1)
                label.setText("+" + Double.toString(value / 2.0)); // AIC values
                                                                   // are 2x
                                                                   // expected
            else
                label.setText("+" + Integer.toString(value));
        } else {
            if (sliderIndex == 0 || sliderIndex == 1)
                label.setText(Double.toString(value / 2.0));
            else
                label.setText(Integer.toString(value));
        }
        label.repaint();
    }

    /** Implement ActionListener */
    public void actionPerformed(ActionEvent event) {
        // The buzzer check box is the only source this class registers, so any click marks the
        // pane dirty.
        setDirty();
    }
}
