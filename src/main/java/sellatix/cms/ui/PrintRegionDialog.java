/*
 * A modal dialog that asks which region to print: the whole frame, the tabbed view or the table
 * contents. The choices are three grouped radio buttons beside a preview picture. Each radio click
 * records a region code of 0, 1 or 2 and swaps the picture to the matching image. OK and Cancel
 * hide the dialog and record 0 or 2 as the button code. showDialog resets the button code, shows
 * the dialog modally and returns the code once the dialog is hidden, so closing the window without
 * a button yields -1; callers read getPrintRegionSelection after a 0.
 */
package sellatix.cms.ui;

import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

/**
 * Dialog that lets the user select the area to print. showDialog() returns
 * the button that closed the dialog.
 */
public class PrintRegionDialog extends JDialog implements IPrintRegion {
   
    /**
     * Radio button labels; RadioListener compares the action commands below, not these labels.
     */
    private static final String screenString = "Entire Frame";
    private static final String tableComponentString = "Tabbed View";
    private static final String tableContentString = "Table Contents";

    // action commands of the radio buttons
    private static final String screenCommandString = "PRINT_WINDOW_FRAME";
    private static final String tableComponentCommandString =
        "PRINT_TABLE_COMPONENT";
    private static final String tableContentCommandString =
        "PRINT_TABLE_CONTENTS";    

    private Image printScreenImage;
    private Image printTableComponentImage;
    private Image printTableContentImage;
    JLabel picture = null;
    
    /**
     * Button code returned by showDialog: -1 until a button is pressed, 0 for OK, 2 for any other
     * button.
     */
    int _buttonHit = -1;
    /**
     * Region code: 0 frame, 1 tabbed view, 2 table contents; it starts at 0 to match the screen
     * button, which is selected at first.
     */
    int _printRegionSelection = 0;
    
    //buttons on the dialog 
    protected JRadioButton screenButton = null;
    protected JRadioButton tableComponentButton = null;
    protected JRadioButton tableContentButton = null;
    
    /**
     * Builds a non-modal, untitled dialog with no owner and no controller, so the table contents
     * choice starts disabled.
     */
    public PrintRegionDialog(){
        this(null, "", false, null);
    }
    
    public int getPrintRegionSelection(){
      return _printRegionSelection;
    }

    public PrintRegionDialog(JFrame frame, String title,
                             boolean modal, AbstractViewController controller){
        super(frame,title,modal);
        // Preview images are loaded from classpath resources; only the frame image is shown at
        // first, and the others appear as radio buttons are chosen.
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        printScreenImage = toolkit.getImage(this.getClass().getResource(
            "/images/screen.gif"));
        printTableComponentImage =
            toolkit.getImage(this.getClass().getResource(
                "/images/component.gif"));
        printTableContentImage =
            toolkit.getImage(this.getClass().getResource(
                "/images/content.gif"));

        _buttonHit = -1;
        _printRegionSelection = 0;

        screenButton = new JRadioButton(
            screenString);
        screenButton.setMnemonic(KeyEvent.VK_F);
        screenButton.setActionCommand(
            screenCommandString);
        // Selected by default, in step with _printRegionSelection being 0 and the frame preview;
        // changing one without the others would make the picture and the returned region disagree
        // until the user clicks.
        screenButton.setSelected(true);
        screenButton.setToolTipText(
                "Print App Window.");


        tableComponentButton = new JRadioButton(
            tableComponentString);
        tableComponentButton.setMnemonic(KeyEvent.VK_V);
        tableComponentButton.setActionCommand(
            tableComponentCommandString);
        tableComponentButton.setToolTipText(
            "Print Tabbed View");


        tableContentButton = new JRadioButton(
            tableContentString);
        tableContentButton.setMnemonic(KeyEvent.VK_T);
        tableContentButton.setActionCommand(tableContentCommandString);
        tableContentButton.setToolTipText(
            "Print Table Contents");

        
        // Table contents can be chosen only when the controller shows a table or an HTML report;
        // with a null controller, short-circuit evaluation skips the HandlerUtils calls.
        if(controller == null // no controller means we don't have a table
           || (HandlerUtils.getDisplayedTable(controller) == null &&
               HandlerUtils.getDisplayedHtmlReport(controller) == null)){
            tableContentButton.setEnabled(false);
            db.fine("Disabling tableContentButton");
        }

        //Group the radio buttons.
        ButtonGroup group = new ButtonGroup();
        // Grouping makes the three choices mutually exclusive, so only one region code is current
        // at a time.
        group.add(screenButton);
        group.add(tableComponentButton);
        group.add(tableContentButton);

        //Register a listener for the radio buttons.
        RadioListener myListener = new RadioListener();

        // One listener serves all three buttons and tells them apart by action command.
        screenButton.addActionListener(myListener);
        tableComponentButton.addActionListener(myListener);
        tableContentButton.addActionListener(myListener);

        picture = new JLabel(new ImageIcon(printScreenImage));
        JPanel radioPanel = new JPanel();
        radioPanel.setLayout(new GridLayout(0, 1));
        radioPanel.add(screenButton);
        radioPanel.add(tableComponentButton);
        radioPanel.add(tableContentButton);
        
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new GridLayout(1,4));

        // ok button
        JButton button = new JButton("OK");
        // Keep this as OK, it's used in ButtonListener
        button.setActionCommand("OK");
        // Both buttons share the ButtonListener logic, in which only the exact command "OK" counts
        // as OK.
        button.addActionListener (new ButtonListener() );
        
        // cancel button
        JButton button2 = new JButton ("Cancel");
        button2.setActionCommand("Cancel");
        button2.addActionListener (new ButtonListener() );
        
        JLabel offsetA = new JLabel("    ");
        buttonPanel.add(offsetA);
        buttonPanel.add(offsetA);
        buttonPanel.add(button);
        buttonPanel.add(button2);
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        JPanel pressorPanel = new JPanel();
        pressorPanel.setLayout(new BorderLayout());
        pressorPanel.setBorder(new TitledBorder("Print Regions"));
        pressorPanel.add(radioPanel, BorderLayout.EAST);
        pressorPanel.add(picture, BorderLayout.CENTER);

        JPanel contentArea = new JPanel();
        contentArea.setLayout(new BorderLayout());
        contentArea.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        contentArea.add(pressorPanel, BorderLayout.CENTER);
        contentArea.add(buttonPanel, BorderLayout.SOUTH);

        Container content = getContentPane();
        content.setLayout(new BorderLayout());
        content.add(contentArea);
    }

    /**
     * Forces modality even if the dialog was built non-modal, so show blocks until a button hides
     * the dialog or the window is closed; the region selection is not reset and carries over from
     * the previous showing.
     */
    public int showDialog(){
      _buttonHit = -1;
      setModal(true);
      pack();
      super.show();
      return(_buttonHit);
    }

    /**
     * Hides the dialog, which ends the modal wait in showDialog, and records 0 for the OK command
     * and 2 for anything else.
     */
    class ButtonListener implements ActionListener{
      public void actionPerformed(ActionEvent e){
        setVisible(false);
        if(e.getActionCommand().equals("OK")){
           _buttonHit = 0;
        } else {
           _buttonHit = 2;
        }
      }
    }

    /**
     * Maps the clicked button to its region code and preview image, e.g. clicking Tabbed View sets
     * 1 and shows component.gif; any command other than the first two falls to the table contents
     * case.
     */
    class RadioListener implements ActionListener{
      public void actionPerformed(ActionEvent e){
        if(e.getActionCommand().equals(
            screenCommandString)){
          _printRegionSelection = 0;
          picture.setIcon(new ImageIcon(printScreenImage));
        } else if(e.getActionCommand().equals(
            tableComponentCommandString)){
          _printRegionSelection = 1;
          picture.setIcon(new ImageIcon(printTableComponentImage));
        } else {
          _printRegionSelection = 2;
          picture.setIcon(new ImageIcon(printTableContentImage));
        }
      }
    }

    /**
     * Demo driver: reopens the dialog after each OK or Cancel, printing the region code after OK,
     * and stops only when the dialog is closed without a button (code -1).
     */
    public static void main(String[] args){
        JFrame frame = new JFrame("PRINT");
        frame.addWindowListener(
            new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0);
                }
            });
        frame.setVisible(true);
        PrintRegionDialog printRegionDialog =
            new PrintRegionDialog(frame, "Print", true, null);
        boolean done = false;
        while(!done){
            int value = printRegionDialog.showDialog();
            switch(value){
                case 0: System.out.println("OK"); break;
                case -1: System.out.println("Closed");
                    done = true; break;
                case 2: System.out.println("Cancel"); break;
            }
            if(value == 0){
                System.out.println(
                    printRegionDialog.getPrintRegionSelection());
            }
        }
    }
    
    /**
     * Static, so it is ready when the constructor logs the disabled table contents button, even
     * though it is declared last.
     */
    private static final SDebug db = new SDebug("PrintRegionDialog");           
}
