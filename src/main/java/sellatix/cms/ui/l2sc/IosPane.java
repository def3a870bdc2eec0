package sellatix.cms.ui.l2sc;

import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.model.IModel;
import sellatix.cms.model.IOSConsoleDisabledException;
import sellatix.cms.model.IosAccessModel;
import sellatix.cms.model.IosModuleModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.IOSConfigDialog;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.IOSTelnetFrame;
import sellatix.util.gui.UScrollPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Tab for a module with IOS access: opens a CLI window or the startup config dialog, and edits
 * console port access and RADIUS relay flags.
 */
public class IosPane extends NodeProvPane implements ActionListener {
   private final static SDebug db = new SDebug("IosPane");

   // Members
   private IosAccessModel iosAccessModel = null;
   private JButton openButton;
   private JButton configButton;
   private JCheckBox consoleAccessCB;
   private JCheckBox radiusRelayCB;
   private IosModuleModel moduleModel;

   /**
    * Creates a new <code>IosPane</code> instance.
    *@param name The text to display in the tab.
    *@param parent The parent <code>TabbedView</code>
    */
   public IosPane(String name, TabbedView parent) {
      super(name, parent);
      IModel uiModel = getParentView().getUiModel();

      // Validate uiModel type
      if (uiModel instanceof IosModuleModel) {
         moduleModel = (IosModuleModel) uiModel;
         iosAccessModel = moduleModel.getIosAccess();
      }
      // Only IosModuleModel views with IOS access are accepted; any other model makes construction
      // fail here, before any observer is added.
      if (iosAccessModel == null) {
         throw new IllegalArgumentException("IosAccessModel not supported");
      }

      // Listen for updates of the IOS access model
      iosAccessModel.addObserver(this);

      // GUI layout
      setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
      JPanel vertPanel = createVerticalPanel(null);
      add(new UScrollPane(vertPanel));

      // CLI Console Access panel
      {
         vertPanel.add(Box.createVerticalStrut(5));
         JPanel panel = createVerticalPanel("Open IOS Command Line Interface (CLI) Window");

         openButton = new JButton("Open IOS Connection...");
         openButton.addActionListener(this);
         panel.add(openButton);
         panel.add(Box.createHorizontalGlue());
         vertPanel.add(panel);
      }

      // IOS Config Panel
      {
         vertPanel.add(Box.createVerticalStrut(5));
         JPanel panel = createVerticalPanel("Manage IOS Config File");

         configButton = new JButton("IOS Startup Config...");
         configButton.addActionListener(this);
         panel.add(configButton);
         panel.add(Box.createHorizontalGlue());
         vertPanel.add(panel);
      }

      // Console and RADIUS checkbox config
      {
         vertPanel.add(Box.createVerticalStrut(5));

         consoleAccessCB = new JCheckBox("Enable Console Port Access");
         radiusRelayCB = new JCheckBox("Enable RADIUS Relay");

         // If user is at superuser level, changing the checkboxes sets the
         // dirty flag only.
         if (isUserAuthorized(SecurityLevel.SUPERUSER)) {
            consoleAccessCB.addActionListener(this);
            radiusRelayCB.addActionListener(this);
         } else {
            // User not at superuser; make checkboxes unmodifiable
            consoleAccessCB.setEnabled(false);
            radiusRelayCB.setEnabled(false);
         }
         vertPanel.add(consoleAccessCB);
         vertPanel.add(radiusRelayCB);
      }

      vertPanel.add(Box.createVerticalGlue());
      // Registration and the first button state come last, after every component exists, because
      // toggleButton reads openButton and configButton.
      registerWithModel();
      // The button states are set from the current module state and
      // updated again on every update of the observed model
      toggleButton();
   }

   /** Observable update change, reenable button as needed.*/
   public void update(Observable o, Object arg) {
      toggleButton();
   }

   /** The telnet connection can only be opened when the module
    *  is in one of the states that allow it.*/
   private synchronized void toggleButton() {
      SwingUtilities.invokeLater(new Runnable() {
         public void run() {
            if (openButton != null) {
               int moduleState = 0;
               eEqState state = moduleModel.getState();

               // Only these two state values enable the CLI button; every other state leaves it
               // disabled even for authorized users.
               if (state.value() == 5
                  || state.value() == 4) {
                  moduleState = 1;
               }
               boolean authorized = AbstractPane.isUserAuthorized(
                  moduleModel,
                  SecurityLevel.PROVISIONING);

               openButton.setEnabled(moduleState != 0 && authorized);
               // The config button depends only on authorization, not on module state.
               configButton.setEnabled(authorized);
            }
         }
      });
   }

   /*
    *  (non-Javadoc)
    * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
    */
   public void actionPerformed(ActionEvent event) {
      Object src = event.getSource();

      if (src == openButton) {
         try {
            IOSTelnetFrame telFrame = IOSTelnetFrame.instance(moduleModel);

            telFrame.pack();
            telFrame.setVisible(true);
         } catch (IOSConsoleDisabledException e) {
            ErrorMsg.displayError(
               this,
               EMC.EID_IOS_CONSOLE_DISABLED,
               new Integer(moduleModel.getSlot()));
         }
      } else if (src == configButton) {
         IOSConfigDialog cd = IOSConfigDialog.instance(this, moduleModel);

         cd.pack();
         cd.setVisible(true);
      } else if (src == consoleAccessCB || src == radiusRelayCB) {
         setDirty();
      } else if (src == null) {
         db.severe("Null actionPerformed source");
      }
   }

   /**
    * Writes the check status of the checkboxes to the corresponding
    * fields in the model. A field is only set when the current state
    * differs from what is stored in the model.
    *
    *@exception Exception If an error occurs.
    */
   public void applyChangesToModel() throws Exception {
      // Set the console access
      if (iosAccessModel.getConsolePortAccess() != consoleAccessCB.isSelected()) {
         iosAccessModel.setConsolePortAccess(consoleAccessCB.isSelected());
      }
      // Set the RADIUS access
      if (iosAccessModel.getRadiusRelayAccess() != radiusRelayCB.isSelected()) {
         iosAccessModel.setRadiusRelayAccess(radiusRelayCB.isSelected());
      }
   }

   /**
    * Refresh the data in the GUI components from the data in the
    * <code>IosAccessModel</code>.
    *
    * @exception Exception If an error occurs.
    */
   public void refreshFromModel() throws Exception {
      // Update console access checkbox from the model.
      consoleAccessCB.setSelected(iosAccessModel.getConsolePortAccess());
      // Update RADIUS access checkbox from the model.
      radiusRelayCB.setSelected(iosAccessModel.getRadiusRelayAccess());
      // After reloading from the model the pane holds no pending edits.
      setDirty(false);
   }

   /* (non-Javadoc)
    * @see sellatix.cms.ui.Pane#getHelpID()
    */
   public CSHelpID getHelpID() {
      return CSHelpConst.IosPane;
   }

   /* (non-Javadoc)
    * @see sellatix.cms.ui.AbstractPane#destroy()
    */
   public void destroy() {
      // Guarded because destroy may run more than once or on a pane whose model is absent.
      if (iosAccessModel != null) {
         iosAccessModel.deleteObserver(this);
      }
      super.destroy();
   }
}
