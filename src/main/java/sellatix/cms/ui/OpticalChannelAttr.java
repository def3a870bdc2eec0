/*
 * Builds a small panel for choosing an optical channel wavelength, with choices that depend on a
 * mode. The constructor lays out a channel combo plus band and oddity combos, then calls setMode.
 * setMode shows or hides the band and oddity combos and reloads the channel list through
 * getAttributes. Later changes to band or oddity reach actionPerformed, which reloads the list
 * only in modes where that combo is read. The chosen channel's int value is read through
 * getChannel.
 */
package sellatix.cms.ui;

import sellatix.cms.model.Attribute;
import sellatix.util.gui.UComboBox;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OpticalChannelAttr implements ActionListener {
    /**
     * These are the only three modes setMode accepts. Any other value is ignored.
     */
    public static final int OLD_OCHNC_MODE = 0;
    public static final int ENHANCED_OCHNC_MODE = 1;
    public static final int OCH_TRAIL_MODE = 2;

    /**
     * Values 0 and 1 are what getAttributes tests: band 0 selects the C-band lists and oddity 0
     * selects the odd lists.
     */
    public Attribute[] bandsAttributes = { new Attribute("C Band",
                0), new Attribute("L Band", 1) };
    public Attribute[] oddsAttributes = { new Attribute("Odd",
                0), new Attribute("Even", 1) };


    /**
     * Holds the list last installed by updateChannels. It is null until the first install, so the
     * first call always sets a new model.
     */
    public Attribute[] channelAttrs = null;
    /**
     * Starts at -1, so the constructor's setMode call never takes the same-mode early return. It
     * also means that during commonInit, getAttributes falls to its default C-band list.
     */
    protected int mode = -1;

    protected JPanel p;

    protected UComboBox channelsCB;
    protected UComboBox bandsCB;
    protected UComboBox oddityCB;

    public OpticalChannelAttr( int mode ) {
        commonInit();
        setMode(mode);
    }

    public JPanel getUI() {
        return p;
    }

    public void setMode( int val ) {
        if( val == mode ) return;
        if( val != OLD_OCHNC_MODE && val != ENHANCED_OCHNC_MODE && val != OCH_TRAIL_MODE ) return;
        mode = val;
        switch( mode ) {
            // Hidden combos are reset to their first entry, so getBand and getOddity read 0 from
            // them.
            case OLD_OCHNC_MODE:    initOldOchnc();
                break;
            case ENHANCED_OCHNC_MODE: initOchnc();
                break;
            case OCH_TRAIL_MODE:    initOchTrail();
                break;
        }
        updateChannels();
    }

    public int getChannel() {
        Attribute a = (Attribute) channelsCB.getSelectedItem();
        // Returns -1 when nothing is selected.
        if( a != null ) { return a.getIntValue(); }
        return -1;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("OCHNC Wavelength: ");
        sb.append(Wavelength.getWavelengthStringFromWavelength(getChannel()));
        return sb.toString();
    }

    protected void commonInit() {
        p = new JPanel();
        p.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 0, 0);
        c.anchor = GridBagConstraints.NORTHWEST;
        p.add(new JLabel("OCHNC Wavelength: "), c);
        c.gridx += 1;
        c.gridwidth = 2;
        // Row 0 holds the label and the channel combo spanning two columns. Row 1 places band and
        // oddity below it, and a filler panel with weightx 1 takes the spare width so the combos
        // stay at the left.
        channelsCB = new UComboBox(getAttributes(0, 0), 110);
        p.add(channelsCB, c);
        c.gridy += 1;
        c.gridx = 1;
        c.gridwidth = 1;
        bandsCB = new UComboBox(bandsAttributes, 50);
        p.add(bandsCB, c);
        c.gridx += 1;
        oddityCB = new UComboBox(oddsAttributes, 50);
        p.add(oddityCB, c);
        c.gridx += 1;
        c.weightx = 1;
        p.add(new JPanel(), c);
        bandsCB.addActionListener(this);
        oddityCB.addActionListener(this);
    }

    protected void initOldOchnc() {
        bandsCB.setSelectedIndex(0);
        bandsCB.setVisible(false);
        oddityCB.setSelectedIndex(0);
        oddityCB.setVisible(false);
    }

    protected void initOchnc() {
        bandsCB.setVisible(true);
        oddityCB.setSelectedIndex(0);
        oddityCB.setVisible(false);
    }

    protected void initOchTrail() {
        bandsCB.setVisible(true);
        oddityCB.setVisible(true);
    }

    public void actionPerformed( ActionEvent e ) {
        // A band change matters in enhanced and trail modes, but an oddity change only in trail
        // mode, because only there does getAttributes read oddity.
        if( e.getSource() == bandsCB ) {
            switch( mode ) {
                case ENHANCED_OCHNC_MODE:
                case OCH_TRAIL_MODE:
                    updateChannels();
            }
        } else if( e.getSource() == oddityCB ) {
            switch( mode ) {
                case OCH_TRAIL_MODE:
                    updateChannels();
                    break;
            }
        }
    }

    int getBand() {
        return ((Attribute) bandsCB.getSelectedItem()).getIntValue();
    }

    int getOddity() {
        return ( (Attribute) oddityCB.getSelectedItem()).getIntValue();
    }

    /**
     * Example: in trail mode, band 1 with oddity 0 gives the L-band odd list. Enhanced mode reads
     * only band, and old mode always gives the C-band list.
     */
    protected Attribute[] getAttributes( int band, int oddity ) {
        Attribute[] atts = null;
        switch( mode ) {
            case OLD_OCHNC_MODE: atts = Wavelength.getOchncCWavelengthAttrs(); break;
            case ENHANCED_OCHNC_MODE:
                if( band == 0 ) {
                                    atts = Wavelength.getOchncCWavelengthAttrs();
                                } else {
                                    atts = Wavelength.getOchncLWavelengthAttrs();
                }
                break;
            case OCH_TRAIL_MODE:
                if( band == 0 ) {
                    if( oddity == 0 ) {
                        atts = Wavelength.getCOddWavelengthAttrs();
                    } else {
                        atts = Wavelength.getCEvenWavelengthAttrs();
                    }
                } else {
                    if( oddity == 0 ) {
                        atts = Wavelength.getLOddWavelengthAttrs();
                    } else {
                        atts = Wavelength.getLEvenWavelengthAttrs();
                    }
                }
                break;
            default: atts = Wavelength.getOchncCWavelengthAttrs(); break;
        }
        return atts;
    }

    private void updateChannels() {
        Attribute atts[] = getAttributes(getBand(), getOddity());
        // When the list is identical, the current model and its selection stay untouched.
        if( channelAttrs != null ) {
            if( areEquals(channelAttrs, atts) ) return;
        }
        channelAttrs = atts;
        // The previous selection is kept when the new list contains an equal entry. Otherwise the
        // new model's own selection stands.
        Attribute a = (Attribute) channelsCB.getSelectedItem();
        DefaultComboBoxModel model = new DefaultComboBoxModel(atts);
        channelsCB.setModel(model);
        if( model.getIndexOf(a) != -1 ) {
            model.setSelectedItem(a);
        }
    }

    /**
     * Compares element by element with equals and stops at the first mismatch. Arrays of different
     * lengths are unequal at once.
     */
    private boolean areEquals(Attribute[] atts1, Attribute[] atts2) {
        boolean res = true;
        if( atts1.length == atts2.length) {
            for( int i = 0; res && i < atts1.length; i += 1 ) {
                res = atts1[i].equals(atts2[i]);
            }
        } else { res = false; }
        return res;
    }

    /**
     * Demo that prints every wavelength attribute, then shows the panel in a frame. The frame's
     * selector maps indexes 0, 1 and 2 to enhanced, old and trail modes, in that order.
     */
    public static void main(String args[]) {
        Attribute atts[] = Wavelength.getAllWavelengthAttrs();
        for( int i = 0; i < atts.length; i += 1 ) {
            System.out.println(atts[i]);
        }
        JFrame f = new JFrame();
        final OpticalChannelAttr attr = new OpticalChannelAttr(ENHANCED_OCHNC_MODE);
        f.setSize(400, 300);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        final JComboBox selector = new JComboBox(new String[] { "enhanced OCHNC", "old OCNHC", "OCH Trail" } );
        f.getContentPane().add(selector, BorderLayout.NORTH);
        f.getContentPane().add(attr.getUI(), BorderLayout.CENTER);
        selector.addActionListener(new ActionListener() {
                public void actionPerformed( ActionEvent e  ) {
                    switch(selector.getSelectedIndex()) {
                        case 0: attr.setMode(ENHANCED_OCHNC_MODE); break;
                        case 1: attr.setMode(OLD_OCHNC_MODE); break;
                        case 2: attr.setMode(OCH_TRAIL_MODE); break;
                    }
                }
            });
        f.setVisible(true);
    }

}
