package sellatix.cms.ui.shelf;

import sellatix.cms.model.IOsiConstants;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/** Provides a panel for editing user-provisioned DCC addresses */
public class NsapPanel extends JPanel implements ActionListener, IOsiConstants {
  /**
   * The NSEL field is kept separate so getText can append it after the address.
   */
  HexTextField nsapTF, nselTF;
  JButton useMaskJB;
  int type;
  
  private static final String NULL_NSEL = "00";
  static final String        CC = "CC";
  private static final String FF = "2F";
  private static final String TARP_NSEL = "AF";

  static final int FULL_MAA_LEN = 26;
  static final int FULL_NSAP_LEN = 38;
  
  /**
   * Type 3 drops the selector field and uses the shorter 26-digit length, type 0 uses the AF
   * selector and type 2 leaves it empty. Every other type uses 00.
   */
  public NsapPanel(int type) {
    super();
    this.type = type;
    setLayout(new BorderLayout(4, 1));
    
    int tfLength;
    // Prepare the text field for the address. If this panel is to hold AD Manual Area Addresses (type 3) then
    // don't include the Selector field entry in the NSAP border length of 38.
    if (type == 3) {
      tfLength = FULL_MAA_LEN;
    } else {
      tfLength = FULL_NSAP_LEN;
    }
    // "." is passed to the field; actionPerformed strips dots before measuring length.
    nsapTF = new HexTextField(tfLength, ".");
    nselTF = new HexTextField(2);
    nselTF.setEnabled(false);  //We're not supposed to allow them to edit it
    if (type == 0) {
      nselTF.setText(TARP_NSEL);
    } else if (type != 2) {  // Type 2 leaves the selector empty
      nselTF.setText(NULL_NSEL);
    }
    useMaskJB = new JButton("Use Mask...");
    useMaskJB.addActionListener(this);
    
    add(nsapTF, BorderLayout.WEST);
    // Don't include the Selector field if this panel is to hold AD Manual Area Addresses
    if (type != 3) {
      add(nselTF, BorderLayout.CENTER);
    }
    add(useMaskJB, BorderLayout.EAST);
  } // constructor
  
  public void actionPerformed(ActionEvent evt) {
    if (evt.getSource() == useMaskJB) {
      MaskedEntryDialog maskUserJD = new MaskedEntryDialog(this);
      // Example: a 38-hex-digit NSAP typed with dots still counts as 38 once the dots are removed.
      final String addr = nsapTF.getText().replaceAll("\\.", ""); //Mask algo expects an address w/o seperators
      int fullAddrLen = addr.length();
      // Only a full-length address is used to populate the "Mask From" field.
      if ( (type == 3 && fullAddrLen != NsapPanel.FULL_MAA_LEN) || (type != 3 && fullAddrLen != NsapPanel.FULL_NSAP_LEN)) {
        // Invalid length address: leave the "Mask From" field unpopulated.
      } else {
        // We have a valid address for use in the "Mask From" field.
        maskUserJD.populateFullAddr(addr); 
      }
      // The dialog is shown even when the address was not used to prefill it.
      maskUserJD.show();
    }
  }

  /** Sets the NSEL to CC when the flag is set, otherwise to 2F */
  protected void setNsel2CSCO(boolean mrsEnabled) {
    if (mrsEnabled)
      nselTF.setText(CC);
    else
      nselTF.setText(FF);
  }

  protected void setText(String s) {
    nsapTF.setText(s);
  }

  /**
   * For types other than 3 the two-digit selector is appended, so the result is 38 plus 2
   * characters.
   */
  public String getText() { 
    String result = nsapTF.getText(); 
    // AD Manual Area Addresses don't have the "+NSEL", so only append the NSEL for other (non-AD MAA) instances.
    if (type != 3) {
      result += nselTF.getText();
    }
    return result;
  }
} // class NsapPanel
