package com.cisco.sot;

import java.awt.GridBagConstraints;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Layout and choice helpers shared by the TL1 tunnel dialogs: the TL1 encodings a gateway NE
 * offers, in the order of the encoding combo box, with their default TL1 ports.
 */
public final class Tl1TunnelDialog {
    /** Encoding values of the node interface (eTL1ProtocolEncoding). */
    static final int ENC_RAW = 0;
    static final int ENC_STANDARD = 1;
    static final int ENC_LV = 2;

    /** Combo box labels; index i is encoding ENCODINGS[i] on port PORTS[i]. */
    public static final String[] TL1_ENCODINGS = { "Raw", "Standard", "LV" };
    private static final int[] ENCODINGS = { ENC_RAW, ENC_STANDARD, ENC_LV };
    /**
     * Must stay aligned with ENCODINGS and TL1_ENCODINGS; index 1 is Standard on port 3083.
     */
    private static final int[] PORTS = { 3082, 3083, 2361 };

    private Tl1TunnelDialog() {
    }

    /** The encoding value chosen at the given combo box index. */
    public static int getTl1Encoding(int comboIndex) {
        // No range check: an index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return ENCODINGS[comboIndex];
    }

    /** The combo box index of an encoding value; unknown values select the first entry. */
    public static int getCbTl1Encoding(int encoding) {
        for (int i = 0; i < ENCODINGS.length; i++) {
            if (ENCODINGS[i] == encoding) return i;
        }
        // Because of this fallback, an unknown encoding gets the name Raw and port 3082.
        return 0;
    }

    /** The default TL1 port of the encoding at the given combo box index. */
    public static int getTl1Port(int comboIndex) {
        return PORTS[comboIndex];
    }

    static int getDefaultPort(int encoding) {
        return PORTS[getCbTl1Encoding(encoding)];
    }

    static String getEncodingName(int encoding) {
        return TL1_ENCODINGS[getCbTl1Encoding(encoding)];
    }

    /**
     * Adds one row to a GridBagLayout panel: a right-aligned label (or the given left component)
     * in column 0, then the left component or nothing in column 1 and the right component in
     * column 2. Moves the constraints to the next row.
     */
    public static void addRow(JPanel panel, String label, JComponent left, JComponent right,
                              GridBagConstraints c) {
        c.gridx = 0;
        // Reset on every row, so only the right component takes extra width.
        c.weightx = 0d;
        if (label != null) {
            JLabel l = new JLabel(label);
            l.setHorizontalAlignment(SwingConstants.RIGHT);
            panel.add(l, c);
            c.gridx++;
        }
        if (left != null) {
            panel.add(left, c);
            c.gridx++;
        }
        if (right != null) {
            c.weightx = 1d;
            // REMAINDER makes the right component fill to the end of the row; the width is reset
            // so the next row starts with single cells.
            c.gridwidth = GridBagConstraints.REMAINDER;
            panel.add(right, c);
            c.gridwidth = 1;
        }
        // gridx is not advanced past the right component, since the next row resets it to 0.
        c.gridy++;
    }
}
