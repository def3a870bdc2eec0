package sellatix.cms.ui;

import sellatix.cms.ui.helper.PortHelper;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
This provides a modal dialog for Clear Statistics functions.
It is a JDialog.
*/
public class ClearStatsDialog extends JDialog
implements ActionListener
{
    /**
     * Values returned by getChoice; they also match the activeRBs counts, where CLEAR_PORT+3 is 5.
     */
    public final static int CLEAR_NONE     = 0; // User hit Cancel
    public final static int CLEAR_CURRENT  = 1; // Clear displayed statistics
    public final static int CLEAR_PORT     = 2; // Clear port statistics
    public final static int CLEAR_ALL_PORTS= 3; // Clear all ports' statistics
    public final static int CLEAR_PARAM    = 4; // Clear specified monitored parameters 
    
    private static final String TITLE      = "Clear Statistics";
    private static final String DISPLAYED  = "Displayed statistics";
    private static final String ALL_PORT   = "All statistics for port ";
    private static final String ALL_CARD   = "All statistics for card";
    private static final String SELECTED=
                   "All statistics for selected parameters";

    /** Main buttons */
    private JRadioButton clearCurrentRB; // Clear displayed statistics
    private JRadioButton clearPortRB;    // Clear port statistics    
    private JRadioButton clearAllPortsRB;// Clear all ports' statistics
    private JRadioButton clearPerParamRB;// Clear per param group statistics
    
    private ButtonGroup radioButtonGroup; // For buttons
    /**
     * Defaults to the displayed-statistics button, which is created already selected.
     */
    private int choice = CLEAR_CURRENT;
    private JPanel radioButtonPanel;
    private ClearStatsDialogItemListener itemListener = null;
    private static final String ALL_BAROLO_CARD   = "All statistics for the current panel";
    
    /**
        Creates a ClearStatsDialog.
    */
    public ClearStatsDialog(Frame parent, int[] portArray, boolean can_clear_card)
    {
        this(parent, portArray, can_clear_card, TITLE);
    }

    /**
        Creates a ClearStatsDialog with the given number of radio button lines.
    */
    public ClearStatsDialog(Frame parent, int[] portArray, int activeRBs)
    {
        this(parent, portArray, activeRBs, TITLE); 
    }

    /**
        Super ClearStatsDialog constructor.
    */
    public ClearStatsDialog(Frame parent, int[] portArray, boolean can_clear_card, 
        String title)
    {
        // A dialog that can clear the card shows three button rows, otherwise two.
        this(parent, portArray, can_clear_card?CLEAR_ALL_PORTS:CLEAR_PORT, title);
    }

  /**
      Super ClearStatsDialog constructor. Our parameters are:
      \param[in] parent The parent frame object.
      \param[in] portArray Array of selected ports, shown in the port label.
      \param[in] activeRBs How many lines worth of Radio Buttons to enable.  
      What can appear:
          - Clear Displayed -- Clear currently displayed stats.
          - Clear Port      -- Clear stats for specified port(s).
          - Clear Card      -- Clear stats for all ports on card.
          - Specified Params -- User-specified monitored parameters.
          .
  */
  private ClearStatsDialog(Frame parent, int[] portArray,
                        int activeRBs,
                        String title)
  {
      super(parent, title, true);

      // portArray must have at least one element; the last element is read below.
      String p = PortHelper.getConcatenatedString(portArray);
     
      Container     cp  = getContentPane();

      cp.setLayout(new BorderLayout());

      JPanel panel = new JPanel(new BorderLayout());
      panel.setBorder(BorderFactory.createEmptyBorder(20,20,20,20));

      // Initialize item listener.
      itemListener = new ClearStatsDialogItemListener(); 

      // Main buttons
        
        // Clear Displayed Statistics
        clearCurrentRB  = new JRadioButton(DISPLAYED,true);
        clearCurrentRB.addItemListener(itemListener);
        String msg = ALL_PORT+p; // Clr All Port Stats
        
        clearPortRB  = new JRadioButton(msg,false);
        clearPortRB.addItemListener(itemListener);

        // Use the panel label if the 'current panel' radio button is enabled.
        msg = (activeRBs == CLEAR_PORT+3 ? ALL_BAROLO_CARD : ALL_CARD); 
        clearAllPortsRB  = new JRadioButton(msg,false); // Clr Card Stats
        clearAllPortsRB.addItemListener(itemListener);
        
        // Per Specified Params.
        clearPerParamRB  = new JRadioButton(SELECTED,false);
        clearPerParamRB.addItemListener(itemListener); 
        
        radioButtonGroup = new ButtonGroup();
        
        // Group the buttons according to the number of lines
        if (activeRBs>2) radioButtonGroup.add(clearCurrentRB); // Clear displayed only if > 2
        
        radioButtonGroup.add(clearPortRB);
        radioButtonGroup.add(clearAllPortsRB);
        if (activeRBs==CLEAR_PARAM) radioButtonGroup.add(clearPerParamRB);
        
        // A negative last port means all ports are selected
        if(portArray[portArray.length-1] < 0)
        {
            // Port/Card Radio Buttons...
            clearCurrentRB.setEnabled(false);
            clearPortRB.setEnabled(false);
            
            choice = CLEAR_ALL_PORTS;
            radioButtonGroup.setSelected(clearAllPortsRB.getModel(),true);
        } 
        // Only ports can be cleared
        else if(activeRBs==CLEAR_PORT)
        {
            clearCurrentRB.setSelected(false);
            clearPortRB.setSelected(true); // Clr Port Stats
        } 
        else if (activeRBs == CLEAR_PORT+3)
        {
            clearAllPortsRB.setEnabled(true);
            clearCurrentRB.setSelected(false);
            clearPortRB.setSelected(true); // Clr Port Stats
        }
        
        JButton okButton = new JButton("OK");
        okButton.setActionCommand("okButton");
        okButton.addActionListener(this);

        JButton cancelButton = new JButton("Cancel");
        cancelButton.setActionCommand("cancelButton");
        cancelButton.addActionListener(this);

        // Add Main Components to radioButtonPanel.
            radioButtonPanel = new JPanel(new GridLayout(activeRBs,1));
            if (activeRBs>2) radioButtonPanel.add(clearCurrentRB);
            radioButtonPanel.add(clearPortRB);
            radioButtonPanel.add(clearAllPortsRB);
            if (activeRBs==CLEAR_PARAM) radioButtonPanel.add(clearPerParamRB);

        JPanel buttonsPanel = new JPanel(new FlowLayout());
        buttonsPanel.setBorder(BorderFactory.createEmptyBorder(20,0,0,0));

        buttonsPanel.add(okButton);
        buttonsPanel.add(cancelButton);
        
        panel.add(radioButtonPanel, BorderLayout.CENTER);
        panel.add(buttonsPanel, BorderLayout.SOUTH);

        cp.add(panel, BorderLayout.CENTER);

            // Closing the window counts as Cancel.
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent ev)
            {
              // 0 is CLEAR_NONE.
              choice = 0;
              setVisible(false);
            }
        });

      pack();
      setLocationRelativeTo(parent);
  }

  public void setAllPortRadioButtonTitle(String s)
  {
      // A null title is ignored; otherwise the dialog is resized and centred again to fit the new
      // label.
      if(s != null)
      {
          clearAllPortsRB.setText(s); 
          pack();
          setLocationRelativeTo(getParent());
      }
  }

  public int getChoice() {
    return choice;
  }

  public void actionPerformed (ActionEvent ev)
  {
    String      strCmd = ev.getActionCommand();


    // OK keeps whichever choice the item listener last recorded.
    if (strCmd.equals("okButton"))
    {
      
      setVisible(false);
    }
    else if (strCmd.equals("cancelButton"))
    {
      choice = 0;
      setVisible(false);
    }
  }

  /**
   * Clean up for garbage collection.
   */
  public void dispose()
  {
    itemListener = null;
    super.dispose();
  }

  /** ItemListener for radio buttons(JRadioButton). */
  private class ClearStatsDialogItemListener
  implements ItemListener
  {
    public void itemStateChanged(ItemEvent ev)
    {
      Object     obj = ev.getSource();

      // Only selection events change the choice; deselection events are ignored, so the newly
      // selected button sets the final value.
      if(ItemEvent.SELECTED == ev.getStateChange())
      {
        if(obj.equals(clearCurrentRB))      choice = CLEAR_CURRENT;
        else if (obj.equals(clearPortRB))   choice = CLEAR_PORT; 
        else if (obj.equals(clearAllPortsRB))choice = CLEAR_ALL_PORTS;
        else if (obj.equals(clearPerParamRB))choice = CLEAR_PARAM;
        else choice = CLEAR_NONE;
      }
    }
  }
}
