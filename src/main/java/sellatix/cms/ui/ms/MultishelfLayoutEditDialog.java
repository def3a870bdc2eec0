/*
 * Lets the user edit the rack number and position in rack of each shelf of a node, then sends the
 * new positions to the node's chassis models. The static instance method builds the modal dialog
 * around a multishelf layout pane, and initContentPane reads that pane's current shelf layout into
 * sis and builds one row of spinners per entry. On OK, sanityCheck rejects any two rows with the
 * same rack and position, apply sends the values, and the dialog closes. Any failure is shown as
 * an error, and the dialog stays open for correction.
 */
package sellatix.cms.ui.ms;

import sellatix.cms.idl.Equipment.sShelfInfoSubset;
import sellatix.cms.idl.Equipment.sShelfPosition;
import sellatix.cms.model.ChassisModels;
import sellatix.cms.model.InvalidData;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.ProvisionError;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * This is a dialog box for multishelf layout editing.
 */
public class MultishelfLayoutEditDialog
  extends UDialog
  implements ActionListener
{
  private static String TITLE = "Edit Shelf Locations";

  private JButton okButton;
  private JButton cancelButton;
  /**
   * Parallel to sis: row i of the grid holds rackSP[i] and baySP[i], and apply and sanityCheck
   * rely on that shared index.
   */
  private JSpinner[] rackSP;
  private JSpinner[] baySP;

  /**
   * Layout read from the pane when the content is built; it supplies each row's starting values
   * and chassis index.
   */
  private sShelfInfoSubset[] sis;

  private NppMultishelfLayoutPane pane;

  /**
   * Instantiate with its parent pane
   *
   * @param        NppMultishelfLayoutPane
   */
  public static MultishelfLayoutEditDialog instance( NppMultishelfLayoutPane pane)
  {
    // Uses the frame that holds the pane, so the dialog is owned by the same window.
    Frame parent = JOptionPane.getFrameForComponent(pane);
    return new MultishelfLayoutEditDialog(parent, pane);
  }

  private MultishelfLayoutEditDialog( Frame parent, Object msg )
  {
    // The true argument makes the dialog modal; the pane is passed as the content that
    // initContentPane casts back.
    super(parent, TITLE, true, msg);
  }

  /**
   * Initialize the content pane
   *
   * @param        javax.swing.JPanel
   */
  protected void initContentPane( JPanel pan, Object content )
  {
    //get the pane and its current shelf layout
    pane = (NppMultishelfLayoutPane) content;
    sis = pane.getShelfLayoutInfo();

    pan.add( createAttributesPanel(), BorderLayout.CENTER );
    pan.add( getButtonPanel(), BorderLayout.SOUTH );
  }

  /**
   * Get the results of this dialog
   *
   * @return sShelfInfoSubset[]
   */
  public sShelfInfoSubset[] getShelfLayoutInfo()
  {
    // Hands out the array once; later calls, and any call after dispose, get null.
    sShelfInfoSubset[] ret = sis;
    if( sis != null )
    {
      sis = null;
    }
    return ret;
  }

  /**
   * Clean up
   */
  public void dispose()
  {
    sis = null;
    pane = null;
    super.dispose();
  }

  /**
   * Action handler
   *
   * @param        java.awt.event.ActionEvent
   */
  public void actionPerformed( java.awt.event.ActionEvent e )
  {
    Object o = e.getSource();
    if( o == okButton )
    {
      // sanityCheck runs before apply, so nothing is sent while two shelves share a position;
      // dispose is reached only when both succeed.
      try
      {
        //sanity check
        sanityCheck();
        //  fill in the data structure and let the model do the work
        apply();
        dispose();
      }
      catch( InvalidData id )
      {
        ErrorMsg.displayError(pane, EMC.EID_FAIL_MULTISHELF_LAYOUT_PARAM_1,
                                    id.getMessage());
      }
      catch( ProvisionError pe )
      {
        ErrorMsg.displayError(pane, EMC.EID_FAIL_MULTISHELF_LAYOUT_PARAM_1,
                                    pe.getMessage());
      }
      catch(Exception ex)
      {
        ErrorMsg.displayError(pane, EMC.EID_FAIL_MULTISHELF_LAYOUT_PARAM_1,
                                    ex.getMessage());
      }
    }
    else
      if( o == cancelButton )
      {
        dispose();
      }
      else
      {
        // Only the OK and Cancel buttons register this listener, so any other source is treated as
        // a programming error.
        throw new IllegalArgumentException( "actionPerformed: " + "unexpected source " + o );
      }
  } // actionPerformed


  //send the new shelf positions to the chassis models
  private void apply()
    throws InvalidData, ProvisionError
  {
    //get the data structure to send in
    sShelfInfoSubset[] dataSubset = new sShelfInfoSubset[sis.length];
    for(int i=0; i<sis.length; i++)
    {
      // Keeps each shelf's chassis index and takes rack and position from the spinners, narrowing
      // both to short.
      dataSubset[i] = new sShelfInfoSubset(sis[i].chassisIndex, new sShelfPosition(((Number)rackSP[i].getValue()).shortValue(), ((Number)baySP[i].getValue()).shortValue()));
    }

    NodeModelDelegate nmd = (NodeModelDelegate) pane.getUiModel().getNodeModel();
    ChassisModels cms = nmd.getChassisModelsInstance();
    // The chassis models receive every shelf's position in one call, changed or not.
    cms.setShelfInfoList(dataSubset);
    return;
  }

  /**
    sanity checks the data
  */
  private void sanityCheck() throws Exception
  {
    NodeModelDelegate nmd = (NodeModelDelegate) pane.getUiModel().getNodeModel();
    ChassisModels cms = nmd.getChassisModelsInstance();

    //check for duplicates in the spinners
    for(int i=0; i<sis.length; i++)
    {
      // Compares every ordered pair, so each clash is met twice, but the first pair found, with
      // the lower i, is reported. Example: rows 0 and 2 both at rack 1, position 2 yield a message
      // naming the shelves of rows 0 and 2.
      for(int x=0; x<sis.length; x++)
      {
        if(i == x) continue;

        if(((Number)rackSP[i].getValue()).shortValue() == ((Number)rackSP[x].getValue()).shortValue() &&
           ((Number)baySP[i].getValue()).shortValue() == ((Number)baySP[x].getValue()).shortValue())
        {
          throw new Exception("Duplicate positions for Shelf " + cms.getShelfIdByChassisIndex(sis[i].chassisIndex) +
                              " and Shelf " + cms.getShelfIdByChassisIndex(sis[x].chassisIndex) + "!");
        }
      }
    }
  }

  /**
   * Create the attributes panel
   *
   * @return javax.swing.JPanel
   */
  private JPanel createAttributesPanel()
  {
    // Three cells per row: shelf label, rack spinner, position spinner.
    JPanel _pan = new JPanel(new GridLayout(sis.length,3));
    NodeModelDelegate nmd = (NodeModelDelegate) pane.getUiModel().getNodeModel();
    ChassisModels cms = nmd.getChassisModelsInstance();

    rackSP = new JSpinner[sis.length];
    baySP = new JSpinner[sis.length];

    //one row per shelf
    for(int i=0; i<sis.length; i++)
    {
      sShelfInfoSubset sisi = sis[i];

      // Racks run from 1 to 8. SpinnerNumberModel throws IllegalArgumentException if the current
      // rack lies outside that range.
      rackSP[i] = new JSpinner(new SpinnerNumberModel(sis[i].position.rackNumber, 1, 8, 1));

      SpinnerNumberModel pmodel = null;
      // SDH nodes allow positions 1 to 3 in a rack and others 1 to 4; a current position outside
      // the chosen range makes the model throw.
      if(nmd.isSdh())
        pmodel = new SpinnerNumberModel(sis[i].position.positionInRack, 1, 3, 1);
      else
        pmodel = new SpinnerNumberModel(sis[i].position.positionInRack, 1, 4, 1);

      baySP[i] = new JSpinner(pmodel);

      JPanel nPan = new JPanel(new FlowLayout(FlowLayout.LEFT,5,5));
      String name = "Shelf "+cms.getShelfIdByChassisIndex(sisi.chassisIndex);
      nPan.add( new JLabel( name ) );

      _pan.add( nPan );

      //rack
      JPanel pPan = new JPanel(new FlowLayout(FlowLayout.LEFT,5,5));
      pPan.add( new JLabel( "Rack " ) );
      pPan.add( rackSP[i] );

      _pan.add( pPan );

      //position in rack
      JPanel fPan = new JPanel(new FlowLayout(FlowLayout.LEFT,5,5));
      fPan.add( new JLabel( "Position ") );
      fPan.add( baySP[i] );

      _pan.add( fPan );
    }

    return _pan;
  } // createAttributesPanel

  /**
    creat a panel to store buttons (OK, Cancel)
  */
  private JPanel getButtonPanel()
  {
    JPanel p = new JPanel();
    p.setLayout( new FlowLayout( FlowLayout.CENTER, 5,5 ) );
    // The fields are set here, and actionPerformed matches event sources against them.
    p.add(okButton = makeActionButton("OK"));
    p.add(cancelButton = makeActionButton("Cancel"));
    return p;
  } // getButtonPanel

  /**
    creates and returns a new action button with supplied text
  */
  private JButton makeActionButton( String text )
  {
    JButton button = new JButton( text );
    button.addActionListener( this );
    return button;
  }
} // class MultishelfLayoutEditDialog
