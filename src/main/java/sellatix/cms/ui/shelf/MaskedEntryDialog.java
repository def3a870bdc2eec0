/*
 * Modal dialog that lets the user edit an NSAP hex string as separate fixed-width fields and then
 * writes the joined result back into the owning NsapPanel. populateFullAddr splits an incoming
 * string into the fields using the *_LEN widths. OK runs constructNsap, which joins the fields and
 * calls parent.setText before closing, while Cancel closes with no change. When parent.type is 3,
 * the System field is left out of the layout, the split and the join, so the address is 26
 * characters instead of 38. The text fields exist only after getMaskPanel has run in the
 * constructor.
 */
package sellatix.cms.ui.shelf;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/*****************************************************************************
 * This dialog class provides a mask for entering the contents of an
 * NS address.
 *****************************************************************************/
public class MaskedEntryDialog extends JDialog implements ActionListener
{
    public static final String TITLE = "Masked NSAP Entry";

    // These fields get rendered in the mask
    private HexTextField afiTF;
    private HexTextField idiTF;
    private HexTextField dfiTF;
    private HexTextField orgTF;
    private HexTextField reservedTF;
    private HexTextField rdTF;
    private HexTextField areaTF;
    private HexTextField systemTF;
    
    /**
     * Widths are in hex characters. The first seven add up to 2+4+2+6+4+4+4 = 26, and adding the
     * 12-character System field gives 38. These sums must match the lengths checked in
     * populateFullAddr.
     */
    private int AFI_LEN = 2;
    private int IDI_LEN = 4;
    private int DFI_LEN = 2;
    private int ORG_LEN = 6;
    private int RESERVE_LEN = 4;
    private int RD_LEN = 4;
    private int AREA_LEN = 4;
    private int SYS_LEN = 12;

    JButton okButton;
    JButton cancelButton;
    
    NsapPanel parent;
    
    /*************************************************************************
     * <code>MaskedEntryDialog</code> constructor
     *************************************************************************/
    public MaskedEntryDialog(NsapPanel parent)
    {
        super(JOptionPane.getFrameForComponent(parent), TITLE, true);
        this.parent = parent;
        getContentPane().add(getMaskPanel(), BorderLayout.CENTER);
        getContentPane().add(getButtonPanel(), BorderLayout.SOUTH);
        // The size is fixed rather than packed, so the 450x140 area has to fit the full row with
        // the System field.
        setSize(new Dimension(450, 140));

        setLocationRelativeTo(JOptionPane.getFrameForComponent(parent));
    }
    
    /*************************************************************************
     * METHOD: getMaskPanel
     *************************************************************************/
    private JPanel getMaskPanel()
    {
	JPanel p = new JPanel(new GridBagLayout());
	
	GridBagConstraints c = new GridBagConstraints();
	// Each field's gridwidth equals its byte count (its character width divided by 2), e.g. ORG is
	// 6 characters and spans 3 columns. That way the columns scale to address width, and each
	// label sits over its field because both rows use the same gridx and gridwidth.
	c.gridwidth  = 1;	
	c.gridheight = 1;
	c.fill = GridBagConstraints.HORIZONTAL;
	c.gridx = 0;
	c.gridy = 0;

	// Labels
	p.add(new JLabel("AFI"), c);
	c.gridx = 1;
	c.gridwidth  = 2;
	p.add(new JLabel("IDI"), c);
	c.gridx = 3;
	c.gridwidth  = 1;
	p.add(new JLabel("DFI"), c);
	c.gridx = 4;
	c.gridwidth  = 3;
	p.add(new JLabel("ORG"), c);
	c.gridx = 7;
	c.gridwidth  = 2;
	// gridwidth is not reset after Rsvd, so RD and Area also span 2 columns.
	p.add(new JLabel("Rsvd"), c);
	c.gridx = 9;
	p.add(new JLabel("RD"), c);
	c.gridx = 11;
	p.add(new JLabel("Area"), c);
	
	// Attach this one only if we're NOT a 7-field UI
	if(parent.type != 3) {
	c.gridx = 13;
	c.gridwidth  = 6;
	p.add(new JLabel("System"), c);
	}
	    
	// Now create the field boxes...
	this.afiTF = new HexTextField(AFI_LEN);
	this.idiTF = new HexTextField(IDI_LEN);
	this.dfiTF = new HexTextField(DFI_LEN);
	this.orgTF = new HexTextField(ORG_LEN);
	this.reservedTF = new HexTextField(RESERVE_LEN);
	this.rdTF = new HexTextField(RD_LEN);
	this.areaTF = new HexTextField(AREA_LEN);
	this.systemTF = new HexTextField(SYS_LEN);
	    
	// Attach the text fields...
	c.gridx = 0;
	// Row 1 repeats row 0's gridx/gridwidth sequence exactly so the fields line up under their
	// labels.
	c.gridy = 1;
	c.gridwidth  = 1;	
	p.add(this.afiTF, c);
	c.gridx = 1;
	c.gridwidth  = 2;
	p.add(this.idiTF, c);
	c.gridx = 3;
	c.gridwidth  = 1;
	p.add(this.dfiTF, c);
	c.gridx = 4;
	c.gridwidth  = 3;
	p.add(this.orgTF, c);
	c.gridx = 7;
	c.gridwidth  = 2;
	p.add(this.reservedTF, c);
	c.gridx = 9;
	p.add(this.rdTF, c);
	c.gridx = 11;
	p.add(this.areaTF, c);
	
	// Attach this one only if we're NOT a 7-field UI
	if(parent.type != 3) {
	    c.gridx = 13;
	    c.gridwidth  = 6;
	    p.add(this.systemTF, c);
	}
	    
	return(p);
    }
    
    /*************************************************************************
     * METHOD: dispose()
     *************************************************************************/
    public void dispose()
    {
        super.dispose();
    }

    /*************************************************************************
     * METHOD: actionPerformed()
     *************************************************************************/
    public void actionPerformed(ActionEvent evt)
    {
        Object source = evt.getSource();

        // The address is written to the parent before the dialog goes away; OK has no validation
        // step, so whatever is typed is passed on.
        if(source == okButton) {
            constructNsap();
	    dispose();
        } else if(source == cancelButton) {
            dispose();
        }
    }
    
    /*************************************************************************
     * METHOD: populateFullAddr()
     *************************************************************************/
    protected void populateFullAddr(String nsapStr)
    {
	String sourceNsap = null;
	int idx, count;
	// Only fill the mask when the string has exactly the expected width
	if(!((this.parent.type==3 &&
	      nsapStr.length()==26) ||
	     (this.parent.type!=3 &&
	      nsapStr.length()==38))) {
	    return;
	}
        sourceNsap = nsapStr;	
	// Java evaluates substring's arguments left to right, so the start uses the old idx and the
	// end moves it forward. The resulting slices are AFI [0,2), IDI [2,6), DFI [6,8), ORG [8,14),
	// Rsvd [14,18), RD [18,22), Area [22,26), and then System [26,38).
	idx = 0; count = AFI_LEN;
	afiTF.setText(sourceNsap.substring(idx, idx+=count));
	count = IDI_LEN;
	idiTF.setText(sourceNsap.substring(idx, idx+=count));
	count = DFI_LEN;
	dfiTF.setText(sourceNsap.substring(idx, idx+=count));
	count = ORG_LEN;
	orgTF.setText(sourceNsap.substring(idx, idx+=count));
	count = RESERVE_LEN;
	reservedTF.setText(sourceNsap.substring(idx, idx+=count));
	count = RD_LEN;
	rdTF.setText(sourceNsap.substring(idx, idx+=count));
	count = AREA_LEN;
	areaTF.setText(sourceNsap.substring(idx, idx+=count));
	count = SYS_LEN;
	// The system field only exists if we're NOT a 7-field UI
	if(this.parent.type!=3) {
	    systemTF.setText(sourceNsap.substring(idx, idx+=count));
	}
    }
    
    /*************************************************************************
     * METHOD: constructNsap()
     *************************************************************************/
    private void constructNsap() {
	// Construct the full NSAP string 
	String nsapStr = this.afiTF.getText();
	nsapStr += this.idiTF.getText();
	nsapStr += this.dfiTF.getText();
	nsapStr += this.orgTF.getText();
	nsapStr += this.reservedTF.getText();
	nsapStr += this.rdTF.getText();
	nsapStr += this.areaTF.getText();

	// Append the system field unless we're a 7-field UI
	if(this.parent.type != 3) {
	    nsapStr += this.systemTF.getText();
	}
	
	// This is the only place the dialog changes the parent panel; Cancel never reaches it.
	this.parent.setText(nsapStr); 
    }

    /*************************************************************************
     * METHOD: getButtonPanel
     *************************************************************************/
    private JPanel getButtonPanel()
    {
	JPanel panel = new JPanel();
	panel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
	panel.add(this.okButton = makeActionButton("OK"));
	panel.add(this.cancelButton = makeActionButton("Cancel"));

	return panel;
    }
    
    /*************************************************************************
     * METHOD: makeActionButton
     *************************************************************************/
    private JButton makeActionButton(String label)
    {
	JButton b = new JButton(label);
	// Both buttons share this dialog as their listener, and actionPerformed tells them apart by
	// comparing the event source with the stored references.
	b.addActionListener(this);
	
	return b;
    }
}
