/*
 * Shows a dialog for editing one IP-over-CLNS (GRE) tunnel. instance() builds it from a tunnel
 * table pane and hands the pane's OSI model to a GreTunnelEditPane, which forms the dialog body
 * above OK, Default and Cancel buttons. Every button reports to actionPerformed. OK validates the
 * fields and applies them through the edit pane, which removes the old tunnel and creates the
 * edited one in the OSI model. Each kind of rejection maps to its own error message and leaves the
 * dialog open, while success closes it. Default refills the fields and Cancel closes without
 * applying.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Node.xInvalidMask;
import sellatix.cms.idl.OSI.sGreTunnel;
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
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.IOsiConstants;
import sellatix.cms.model.MaxGRETunnels;
import sellatix.cms.model.NoSuchGRETunnel;
import sellatix.cms.model.OsiModel;
import sellatix.cms.ui.Pane;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.UDialog;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Edit GRE Tunnels
 */

public class GreTunnelEditDialog extends UDialog implements ActionListener,IOsiConstants
{

    //------------------------------------------------------------------------------------------
    // Static variables
    //------------------------------------------------------------------------------------------

    public static final String TITLE = "Edit IP Over CLNS Tunnel";
    /**
     * Label of the middle button; pressing it calls putDefaultGreTunnel on the edit pane instead
     * of applying anything.
     */
    private static final String DEFAULT = "Default"; // restore tunnel fields to default values

    //------------------------------------------------------------------------------------------
    // Constructors
    //------------------------------------------------------------------------------------------

    /**
     * Public static instantiator.
     * @param pane entry table pane
     * @return attributes dialog instance
     */
    public static GreTunnelEditDialog instance(Pane pane)
    {
        // getFrameForComponent returns the pane's owning Frame, or the shared root frame when the
        // pane has none, so the dialog always gets a parent.
        Frame frame = JOptionPane.getFrameForComponent(pane);
        IModel chassisModel = pane.getUiModel();
        // The pane must be a SppOsiGreTunnelPane or the cast throws ClassCastException; its
        // osiModel is where the edit is applied, and its UI model must be an IChassisModel for the
        // cast in initContentPane.
        return new GreTunnelEditDialog(frame, chassisModel,
                                    ((SppOsiGreTunnelPane)pane).osiModel);
    }

    private GreTunnelEditDialog(Frame frame,Object model,OsiModel osiModel)
    {
        super(frame, TITLE, true, model);
        // This line needs attributesPane to exist already, which holds only if initContentPane ran
        // during super construction; the field has no initializer, so a value assigned there is
        // not overwritten afterwards.
        attributesPane.setOsiModel(osiModel);
    }

    //------------------------------------------------------------------------------------------
    // Methods called by callers
    //------------------------------------------------------------------------------------------

    public void setSelectedTunnel(sGreTunnel tunnel)
    {
        // Passes the tunnel being edited to the edit pane, whose selected entry is the old tunnel
        // applyChangesToModel compares against and removes.
        attributesPane.setSelectedEntry(tunnel);
    }

    //------------------------------------------------------------------------------------------
    // Methods which override UDialog
    //------------------------------------------------------------------------------------------

    protected void initContentPane(JPanel content,Object model)
    {
        // getAttributesPanel also assigns attributesPane, so the field stays null until this line
        // has run.
        content.add(getAttributesPanel(), "Center");
        content.add(getButtonPanel(), "South");

        // The dialog model must be an IChassisModel, otherwise the cast throws ClassCastException;
        // this must follow the add above, which creates attributesPane.
        attributesPane.setNodeModel (((IChassisModel) model).getNodeModel());
    }

    /**
      * Clean up when exiting properties dialog.
      */
    public void dispose()
    {
        // The null check lets dispose run more than once: the first call destroys the pane and
        // clears the field, and later calls go straight to super.dispose.
        if (attributesPane != null) {
            attributesPane.destroy();
            attributesPane = null;
        }
        super.dispose();
    }

    /*------------------------------------------------------------------------------------------*
     * Callback methods
     *------------------------------------------------------------------------------------------*/

     /**
      * Method to manage action events.
      */
    public void actionPerformed(ActionEvent ae)
    {
        Object source = ae.getSource();
        // The three steps stop at the first exception, so invalid fields never reach apply and
        // dispose runs only after apply returns normally; any failure leaves the dialog open with
        // the user's input.
        if (source==okButton)
        {
            try {
                attributesPane.validateFields();
                apply();
                dispose();
            }
            catch (MaxGRETunnels  mgt) {
                // Catch clauses are matched top to bottom, so each specific rejection gets its own
                // message and only the remaining exceptions reach the generic handler at the end.
                ErrorMsg.displayError(this,EMC.EID_GRE_TUNNEL_MAX);
            }
            catch (NoSuchGRETunnel  nsgt) {
                ErrorMsg.displayError(this,EMC.EID_GRE_TUNNEL_NO_EXIST);
            }
            catch (xInvalidGreTunnelRouteToSelf  x) {
                ErrorMsg.displayError(this,EMC.EID_ROUTE_TO_SELF_PARAM_1,"GRE tunnel");
            }
            catch (xInvalidGreTunnelRouteToSelfSubnet  x) {
                ErrorMsg.displayError(this,EMC.EID_ROUTE_TO_SELF_SUBNET_PARAM_1,"GRE tunnel");
            }
            catch (xInvalidGreTunnelRouteToAllOnes  x) {
                ErrorMsg.displayError(this,EMC.EID_ROUTE_TO_ALL_ONES_PARAM_1,"GRE tunnel");
            }
            catch (xInvalidGreTunnelRouteToLocalNet  x) {
                ErrorMsg.displayError(this,EMC.EID_ROUTE_TO_LOCAL_NET_PARAM_1,"GRE tunnel");
            }
            catch (xInvalidMask  x) {
                ErrorMsg.displayError(this,EMC.EID_ROUTE_INVALID_MASK);
            }
            catch (xInvalidGreTunnelDefaultRouteMask  x) {
                ErrorMsg.displayError(this,EMC.EID_DEFAULT_ROUTE_MASK);
            }
            catch (xInvalidGreTunnelRouteToInternalNet  x) {
                // This message takes a second argument, the pane's formatted list of internal
                // subnets, so it can name those subnets.
                ErrorMsg.displayError(this,EMC.EID_ROUTE_TO_INTERNAL_NET_2,"GRE tunnel",
                                attributesPane.formatInternalSubnets());
            }
            catch (xInvalidGreTunnelRouteToClassDE  x) {
                ErrorMsg.displayError(this,EMC.EID_ROUTE_TO_CLASS_DE_PARAM_1,"GRE tunnel");
            }
            catch (xInvalidGreTunnelRouteToClassA  x) {
                ErrorMsg.displayError(this,EMC.EID_ROUTE_TO_CLASS_A_PARAM_1,"GRE tunnel");
            }
            catch (xInvalidGreTunnelRouteToClassB  x) {
                ErrorMsg.displayError(this,EMC.EID_ROUTE_TO_CLASS_B_PARAM_1,"GRE tunnel");
            }
            catch (xInvalidGreTunnelRouteToClassC  x) {
                ErrorMsg.displayError(this,EMC.EID_ROUTE_TO_CLASS_C_PARAM_1,"GRE tunnel");
            }
            catch (xInvalidGreTunnelRouteToBroadcast  x) {
                ErrorMsg.displayError(this,EMC.EID_ROUTE_TO_BROADCAST_PARAM_1,"GRE tunnel");
            }
            catch (xInvalidStaticRouteOrGateway  x) {
                ErrorMsg.displayError(this,EMC.EID_INVALID_DEFAULT_ROUTE_GATEWAY);
            }
            catch (Exception e) {
                // Any other exception is logged with its stack trace and shown with the word
                // "edit" and its message text; this includes the plain Exception
                // applyChangesToModel throws when the edited tunnel already exists.
                SDebug.printStackTrace(e);
                ErrorMsg.displayError(this,
                                EMC.EID_GRE_TUNNEL_ACTION_FAIL_PARAM_2,"edit",e.getMessage());
            }
        }
        else if (source==defaultButton) attributesPane.putDefaultGreTunnel();
        else if (source==cancelButton) dispose();
        else
            throw new IllegalArgumentException("actionPerformed: unexpected source "+source);
    }

    //------------------------------------------------------------------------------------------
    // Apply
    //------------------------------------------------------------------------------------------

    protected void apply() throws Exception
    {   attributesPane.applyChangesToModel();
    }

    //------------------------------------------------------------------------------------------
    // Private methods
    //------------------------------------------------------------------------------------------

    private JPanel getAttributesPanel()
    {
        // Creating the pane here also sets the attributesPane field, which the constructor,
        // setSelectedTunnel, apply and dispose all use.
        attributesPane = new GreTunnelEditPane("GreTunnelEditPane");
        return attributesPane;
    }

    private JPanel getButtonPanel()
    {   JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
        // Each assignment stores the button in its field as it is added; actionPerformed
        // identifies the pressed button by comparing the event source with these fields, and any
        // other source throws IllegalArgumentException.
        panel.add(okButton=makeActionButton("OK"));
        panel.add(defaultButton=makeActionButton(DEFAULT));
        panel.add(cancelButton=makeActionButton("Cancel"));
        return panel;
    }

    /**
     * Every button gets this dialog as its listener, so all presses go to actionPerformed.
     */
    private JButton makeActionButton(String buttonName)
    {
        JButton button = new JButton(buttonName);
        button.addActionListener(this);
        return button;
    }

    //------------------------------------------------------------------------------------------
    // Private variables
    //------------------------------------------------------------------------------------------

    /** Buttons */
    private JButton okButton,defaultButton,cancelButton;

    /** Attributes panel */
    GreTunnelEditPane attributesPane;
}
