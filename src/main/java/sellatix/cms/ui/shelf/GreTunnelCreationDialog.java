/*
 * Modal dialog that creates a GRE tunnel through a GreTunnelCreatePane, with OK, Default and
 * Cancel buttons. OK validates the form, creates the tunnel through the form's osiModel and
 * closes; any failure is shown as an error message and the dialog stays open. Default restores the
 * form's default mask and cost, and Cancel closes. The UI model passes through the static model
 * field, which instance sets before construction and dispose clears, so construction reads the
 * model of the latest instance call.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Node.xInvalidMask;
import sellatix.cms.idl.OSI.xInvalidGreTunnelDefaultRouteMask;
import sellatix.cms.idl.OSI.xInvalidGreTunnelRouteToAllOnes;
import sellatix.cms.idl.OSI.xInvalidGreTunnelRouteToBroadcast;
import sellatix.cms.idl.OSI.xInvalidGreTunnelRouteToClassA;
import sellatix.cms.idl.OSI.xInvalidGreTunnelRouteToClassB;
import sellatix.cms.idl.OSI.xInvalidGreTunnelRouteToClassC;
import sellatix.cms.idl.OSI.xInvalidGreTunnelRouteToClassDE;
import sellatix.cms.idl.OSI.xInvalidGreTunnelRouteToInternalNet;
import sellatix.cms.idl.OSI.xInvalidGreTunnelRouteToLocalNet;
import sellatix.cms.idl.OSI.xInvalidGreTunnelRouteToSelf;
import sellatix.cms.idl.OSI.xInvalidGreTunnelRouteToSelfSubnet;
import sellatix.cms.idl.OSI.xInvalidStaticRouteOrGateway;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.DupGRETunnel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IOsiConstants;
import sellatix.cms.model.MaxGRETunnels;
import sellatix.cms.model.OsiModel;
import sellatix.cms.ui.Pane;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * This dialog handles creation of a new IP Over CLNS tunnel.
 *
 */
public class GreTunnelCreationDialog extends UDialog implements ActionListener, IOsiConstants {

  public static final String  TITLE         = "Create IP Over CLNS Tunnel";

  private static final String DEFAULT       = "Default";

  private JButton             okButton;
  private JButton             defaultButton;
  private JButton             cancelButton;

  /**
   * Assigned only by createAttributesPanel and nulled by dispose.
   */
  GreTunnelCreatePane         attributesPane;

  /**
   * Static so that createAttributesPanel can read the chassis model during construction; all
   * instances of this dialog share it.
   */
  static Object model;

  /**
   * The pane must be an SppOsiGreTunnelPane, whose osiModel the dialog hands to its form; model is
   * set before the constructor runs because construction builds the form from it.
   */
  public static GreTunnelCreationDialog instance( Pane pane )
  {
    Frame f = JOptionPane.getFrameForComponent( pane );
    model = pane.getUiModel();
    return new GreTunnelCreationDialog(f, model, ((SppOsiGreTunnelPane)pane).osiModel );
  }

  private GreTunnelCreationDialog(Frame owner, Object uiModel, OsiModel osiModel )
  {
    super(owner, TITLE , true, uiModel);
    // attributesPane is assigned only through initContentPane, so that must already have run for
    // this call not to throw NullPointerException.
    attributesPane.setOsiModel( osiModel );
  }

  protected void initContentPane(JPanel content, Object uiModel)
  {
    content.add( createAttributesPanel(), BorderLayout.CENTER );
    content.add( getButtonPanel(), BorderLayout.SOUTH );
    // Sets the form's node model again from the uiModel argument, after createAttributesPanel gave
    // it the one from the static model.
    attributesPane.setNodeModel(((IChassisModel)uiModel).getNodeModel());
  }

  /**
   * destroy clears the form's node model, and the static model is cleared only after
   * super.dispose.
   */
  public void dispose()
  {
    if( attributesPane != null )
    {
      attributesPane.destroy();
      attributesPane = null;
    }

    super.dispose();
    model = null;
  }

  public void actionPerformed( ActionEvent e )
  {
    Object src = e.getSource();
    if ( src == okButton ) {
      // validateFields fills newGRE and apply creates the tunnel from it, and dispose runs only if
      // both succeed. Each known failure below maps to its own message code, most with "GRE
      // tunnel" as a parameter, and the internal-net message also lists the internal subnets.
      // These specific catches must stay above the final catch of Exception.
      try {
        attributesPane.validateFields();
        apply();
        dispose();
        }
      catch ( MaxGRETunnels ex )                      { ErrorMsg.displayError( this , EMC.EID_GRE_TUNNEL_MAX ); }
      catch ( DupGRETunnel ex )                       { ErrorMsg.displayError( this , EMC.EID_GRE_TUNNEL_DUP ); }
      catch (xInvalidGreTunnelRouteToSelf ex)         { ErrorMsg.displayError( this , EMC.EID_ROUTE_TO_SELF_PARAM_1 , "GRE tunnel" ); }
      catch (xInvalidGreTunnelRouteToSelfSubnet ex)   { ErrorMsg.displayError( this , EMC.EID_ROUTE_TO_SELF_SUBNET_PARAM_1 , "GRE tunnel" ); }
      catch (xInvalidGreTunnelRouteToAllOnes ex)      { ErrorMsg.displayError( this , EMC.EID_ROUTE_TO_ALL_ONES_PARAM_1 , "GRE tunnel" ); }
      catch (xInvalidGreTunnelRouteToLocalNet ex)     { ErrorMsg.displayError( this , EMC.EID_ROUTE_TO_LOCAL_NET_PARAM_1 , "GRE tunnel" ); }
      catch (xInvalidMask ex)                         { ErrorMsg.displayError( this , EMC.EID_ROUTE_INVALID_MASK ); }
      catch (xInvalidGreTunnelDefaultRouteMask ex)    { ErrorMsg.displayError( this , EMC.EID_DEFAULT_ROUTE_MASK ); }
      catch (xInvalidGreTunnelRouteToInternalNet ex)  { ErrorMsg.displayError( this , EMC.EID_ROUTE_TO_INTERNAL_NET_2 , "GRE tunnel" , attributesPane.formatInternalSubnets() ); }
      catch (xInvalidGreTunnelRouteToClassDE ex)      { ErrorMsg.displayError( this , EMC.EID_ROUTE_TO_CLASS_DE_PARAM_1 , "GRE tunnel" ); }
      catch (xInvalidGreTunnelRouteToClassA ex)       { ErrorMsg.displayError( this , EMC.EID_ROUTE_TO_CLASS_A_PARAM_1 , "GRE tunnel" ); }
      catch (xInvalidGreTunnelRouteToClassB ex)       { ErrorMsg.displayError( this , EMC.EID_ROUTE_TO_CLASS_B_PARAM_1 , "GRE tunnel" ); }
      catch (xInvalidGreTunnelRouteToClassC ex)       { ErrorMsg.displayError( this , EMC.EID_ROUTE_TO_CLASS_C_PARAM_1 , "GRE tunnel" ); }
      catch (xInvalidGreTunnelRouteToBroadcast ex)    { ErrorMsg.displayError( this , EMC.EID_ROUTE_TO_BROADCAST_PARAM_1 , "GRE tunnel" ); }
      catch (xInvalidStaticRouteOrGateway ex)         { ErrorMsg.displayError( this , EMC.EID_INVALID_DEFAULT_ROUTE_GATEWAY ); }
      catch (ConfigError e2)                          { ErrorMsg.displayError( this , EMC.EID_GRE_TUNNEL_ACTION_FAIL_PARAM_2 , "create" , "Configuration Error" ); }
      catch (Exception e3) {
        SDebug.printStackTrace(e3);
        // Other failures are shown with their message text, including the messages thrown by
        // validateFields such as "Improper mask entry".
        ErrorMsg.displayError( this , EMC.EID_GRE_TUNNEL_ACTION_FAIL_PARAM_2 , "create" , e3.getMessage() );
        }
      }
    else if ( src == defaultButton ) {
        // Only enabled editors are reset, so the mask stays as it is while the destination is
        // 0.0.0.0.
        attributesPane.putDefaultGreTunnel();
      }
    else if( src == cancelButton )
    {
      dispose();
    }
    else
    {
      // Only the three buttons register this listener, so any other source is rejected.
      throw new IllegalArgumentException( "actionPerformed: unexpected source " + src );
    }
  }

  /**
   * Modify the model, applying the changes made by the user.
   */
  protected void apply() throws Exception
  {
    attributesPane.applyChangesToModel();
  }

  private JPanel createAttributesPanel()
  {
    // Runs during construction and reads the node model from the static model, which instance set
    // beforehand.
    attributesPane = new GreTunnelCreatePane(((IChassisModel)model).getNodeModel());
    return attributesPane;
  }

  public JPanel getAttributesPanel()
  {
    return attributesPane;
  }

  private JPanel getButtonPanel()
  {
    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout( new FlowLayout( FlowLayout.CENTER, 5, 5 ) );

    okButton      = makeActionButton( "OK" );
    defaultButton = makeActionButton( DEFAULT );
    cancelButton  = makeActionButton( "Cancel" );

    buttonPanel.add( okButton );
    buttonPanel.add( defaultButton );
    buttonPanel.add( cancelButton );

    return buttonPanel;
  }

  private JButton makeActionButton( String name )
  {
    JButton b = new JButton( name );
    // Every button notifies actionPerformed, which tells them apart by source.
    b.addActionListener( this );
    return b;
  }
}
