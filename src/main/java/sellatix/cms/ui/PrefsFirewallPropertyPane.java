/*
 * A preference pane for the CORBA IIOP and SSLIOP listener ports. Each protocol gets a three-way
 * choice editor, and its third choice holds an integer field limited to 0 to 65535. Listeners
 * enable that field only while the third choice is selected and copy typed numbers into the choice
 * editor. load records each loaded value as a baseline. onValidate checks only dirty editors: it
 * skips values equal to the baseline, rejects ports that cannot be parsed or are not available,
 * and warns that an accepted port takes effect after a reboot. store saves both values and moves
 * the baselines to them.
 */
package sellatix.cms.ui;

import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.AbstractPropertySheet;
import sellatix.util.gui.ChoicePropertyEditor;
import sellatix.util.gui.IntegerPropertyEditor;
import sellatix.util.orb.ICtcORB;
import sellatix.util.orb.OngORB;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Preferences for Firewall related configurations
 */

public class PrefsFirewallPropertyPane
   extends AbstractPrefsPropertyPane {

   private static final SDebug db = new SDebug("PrefsFirewallPropertyPane");

   /**
    * Baselines recorded by load and store; validatePortNum treats a value equal to its baseline as
    * unchanged.
    */
   private Object iiopLoadedValue_ = null;
   private Object ssliopLoadedValue_ = null;

   private ChoicePropertyEditor   iiopListenerPortChoiceEdit_;
   private IntegerPropertyEditor  iiopListenerPortIntegerEdit_;
   private ChoicePropertyEditor   ssliopListenerPortChoiceEdit_;
   private IntegerPropertyEditor  ssliopListenerPortIntegerEdit_;  

   /**
    * Index of the "Other Constant:" choice, used for its radio button and for the sub-panel
    * holding the integer field.
    */
   static final int INTEGER_FIELD_POSITION = 2;

   /**
    * The port accepted by the most recent validation, shown in the reboot warning.
    */
   private int portNum = -1;

   private static final String IIOP = "IIOP";
   private static final String SSLIOP = "SSLIOP";

   public PrefsFirewallPropertyPane(String title, AbstractPropertySheet sheet,
                               Preferences prefs) {
      super(title, sheet, prefs);
      setLayout(new BorderLayout());
      setBorder(BorderFactory.createEmptyBorder(5,5,5,5));

      JPanel panel = new JPanel(new GridLayout(1, 2));

      createIiopPane();
      // The editor stays null, and is left off the panel, if its constructor threw inside
      // createIiopPane.
      if (iiopListenerPortChoiceEdit_  != null)
         panel.add(iiopListenerPortChoiceEdit_);

      createSsliopPane();
      if (ssliopListenerPortChoiceEdit_ != null)
         panel.add(ssliopListenerPortChoiceEdit_);

      add(panel, BorderLayout.NORTH);
      notifyAllPropertyEditors(this);
      load();
   }

   private void createIiopPane() {
      try {

         String label = "CTC CORBA (" + IIOP + ") Listener Port";
         String[] choices = {"Default - Variable","Standard Constant (683)", "Other Constant:"};
         // Stored values that match the choices in order: 0 is the variable port, which
         // validatePortNum reports as 'dynamic', then the standard constant, then -1 for the
         // user-entered choice.
         String[] values = {String.valueOf(0),String.valueOf(683), String.valueOf(-1)};

         iiopListenerPortChoiceEdit_ = new ChoicePropertyEditor(label, choices, values, 0, INTEGER_FIELD_POSITION);
         iiopListenerPortIntegerEdit_ = new IntegerPropertyEditor(null);
         iiopListenerPortChoiceEdit_.subPanels()[INTEGER_FIELD_POSITION].add(iiopListenerPortIntegerEdit_);
         final JTextField FIELD = iiopListenerPortIntegerEdit_.getTxtInput();

         // Keeps the port field editable only while the "Other Constant:" radio button is
         // selected.
         iiopListenerPortChoiceEdit_.getButtons()[INTEGER_FIELD_POSITION].addChangeListener(new ChangeListener() 
         {
            public void stateChanged(ChangeEvent ce) {
               if ( ((JRadioButton)ce.getSource()).isSelected() )
                  FIELD.setEnabled(true);
               else
                  FIELD.setEnabled(false);
            }
         }); 

         // Each typed number becomes the choice editor's value for the third option, and the
         // editor is marked dirty so onValidate checks it.
         iiopListenerPortIntegerEdit_.addPropertyChangeListener(new PropertyChangeListener() 
         {
            public void propertyChange(PropertyChangeEvent pce) {
               String value = (String)((IntegerPropertyEditor)pce.getSource()).getValue();
               iiopListenerPortChoiceEdit_.setVariableValue(value);
               iiopListenerPortChoiceEdit_.setDirty(true);
            }
         });

         // When the third option becomes selected, its current value is copied into the integer
         // field.
         iiopListenerPortChoiceEdit_.getButtons()[INTEGER_FIELD_POSITION].addPropertyChangeListener(new PropertyChangeListener() 
         {
            public void propertyChange(PropertyChangeEvent pce) {
               if ( ((JRadioButton)pce.getSource()).isSelected() ) {
                  String value = (String)iiopListenerPortChoiceEdit_.getValue();
                  iiopListenerPortIntegerEdit_.setValue(value);
               }
            }
         });

         // Limits the field to the full TCP port range.
         iiopListenerPortIntegerEdit_.setMinValue(0);
         iiopListenerPortIntegerEdit_.setMaxValue(65535);

      } catch (Exception ex) {
         // A construction failure is only logged at finer level, and the pane is still built with
         // whatever editors exist.
         db.finer("Exception in PrefsFirewallPropertyPane() " + ex);
      }
   }

   private void createSsliopPane() {
      try {

         String label = "CTC CORBA (" + SSLIOP + ") Listener Port";
         // Same layout as the IIOP pane, with 684 as the standard constant.
         String[] choices = {"Default - Variable","Standard Constant (684)", "Other Constant:"};
         String[] values = {String.valueOf(0),String.valueOf(684), String.valueOf(-1)};

         ssliopListenerPortChoiceEdit_ = new ChoicePropertyEditor(label, choices, values, 0, INTEGER_FIELD_POSITION);
         ssliopListenerPortIntegerEdit_ = new IntegerPropertyEditor(null);
         ssliopListenerPortChoiceEdit_.subPanels()[INTEGER_FIELD_POSITION].add(ssliopListenerPortIntegerEdit_);
         final JTextField FIELD = ssliopListenerPortIntegerEdit_.getTxtInput();

         ssliopListenerPortChoiceEdit_.getButtons()[INTEGER_FIELD_POSITION].addChangeListener(new ChangeListener() 
         {
            public void stateChanged(ChangeEvent ce) {
               if ( ((JRadioButton)ce.getSource()).isSelected() )
                  FIELD.setEnabled(true);
               else
                  FIELD.setEnabled(false);
            }
         }); 

         // Typed numbers become the SSLIOP choice value and mark it dirty, as for IIOP.
         ssliopListenerPortIntegerEdit_.addPropertyChangeListener(new PropertyChangeListener() 
         {
            public void propertyChange(PropertyChangeEvent pce) {
               String value = (String)((IntegerPropertyEditor)pce.getSource()).getValue();
               ssliopListenerPortChoiceEdit_.setVariableValue(value);
               ssliopListenerPortChoiceEdit_.setDirty(true);
            }
         });

         ssliopListenerPortChoiceEdit_.getButtons()[INTEGER_FIELD_POSITION].addPropertyChangeListener(new PropertyChangeListener() 
         {
            public void propertyChange(PropertyChangeEvent pce) {
               if ( ((JRadioButton)pce.getSource()).isSelected() ) {
                  String value = (String)ssliopListenerPortChoiceEdit_.getValue();
                  ssliopListenerPortIntegerEdit_.setValue(value);
               }
            }
         });

         ssliopListenerPortIntegerEdit_.setMinValue(0);
         ssliopListenerPortIntegerEdit_.setMaxValue(65535);

      } catch (Exception ex) {
         db.finer("Exception in PrefsFirewallPropertyPane() " + ex);
      }
   }

   /** this should output a warning window which tells the user that port setting 
    * will take place after CTC reboot. And will validate that ports are not in use
    */
   protected boolean onValidate(Container c) {

      // IIOP
      if ( iiopListenerPortChoiceEdit_.isDirty()
           || iiopListenerPortIntegerEdit_.isDirty() ) {
         // For example, with "0" loaded and the standard choice picked, "683" differs from the
         // baseline, decodes to 683 and is checked for availability, and then the reboot warning
         // names IIOP and 683.
         try {
            String iiopStringValue = (String)iiopListenerPortChoiceEdit_.getValue();
            portNum = validatePortNum(iiopStringValue, iiopLoadedValue_, IIOP); 
            ErrorMsg.displayWarning(null, NEMC.WID_PORT_SETTING_AFTER_REBOOT_PARAM_1,
                                    IIOP, String.valueOf(portNum));
         } catch (Exception e) {
            // An unchanged value is not an error; any other failure returns false right away, so
            // SSLIOP is not checked after an IIOP failure.
            if (e instanceof UnchangedException) 
               ; // no exception for this
            else
               return false; // so we go no further
         }
      }

      // SSLIOP
      if ( ssliopListenerPortChoiceEdit_.isDirty()
           || ssliopListenerPortIntegerEdit_.isDirty() ) {
         try {
            String ssliopStringValue = (String)ssliopListenerPortChoiceEdit_.getValue();
            portNum = validatePortNum(ssliopStringValue, ssliopLoadedValue_, SSLIOP); 
            ErrorMsg.displayWarning(null, NEMC.WID_PORT_SETTING_AFTER_REBOOT_PARAM_1,
                                    SSLIOP, String.valueOf(portNum));
         } catch (Exception e) {
            // As for IIOP, an unchanged SSLIOP value passes without a warning.
            if (e instanceof UnchangedException) 
               ; // no exception for this
            else
               return false; // so we go no further
         }
      }

      return true;
   }


   /** Checks if a given value could be a port number
    * Throws a NFE if the value could not be converted to Integer.
    */
   public int validatePortNum(String strPortVal, Object loadedValue, String orbName) 
      throws UnchangedException, UnavailableException, NumberFormatException {

      // value unchanged since it was last loaded or stored
      if (loadedValue != null && loadedValue.equals(strPortVal))
         throw new UnchangedException();
      
      int port = -1;
      String strPort = "unspecified";
      try {
         // Integer.decode also accepts hex and octal forms: "0x2AB" and "01253" both give 683, and
         // "010" gives 8.
         port = Integer.decode(strPortVal).intValue();

         // Check the availability of the port
         if ( !(((ICtcORB)OngORB.instance()).isPortAvailable(port)) ) {
            if (db.on())
               db.println("Port " + strPortVal + " is unavailable");
            ErrorMsg.displayError(this, NEMC.EID_LISTENER_PORT_IN_USE_PARAM_1, orbName, strPort);
            throw new UnavailableException();
         }

         // Port 0 is reported as 'dynamic', matching the stored value of the variable choice.
         if (port == 0)
             strPort = "'dynamic'";
         else
             strPort = String.valueOf(port);

         return port;         
      } catch (NumberFormatException nfe) {
         if (db.on())
            db.println("Port '" + strPortVal + "' is not a valid number");
         // The error is shown here and then rethrown, so onValidate returns false.
         ErrorMsg.displayError(this, NEMC.EID_INVALID_NUMBER);
         throw nfe;
      }
   }

   /** Saves the preferences 
    */
   public void store() {
      // The value is read before saving, and the baseline is moved to it afterwards, so a second
      // validation without further edits treats it as unchanged.
      String iiopStrValue = (String)iiopListenerPortChoiceEdit_.getValue();
      store("ong.orb", "iioplistenerport", iiopListenerPortChoiceEdit_);
      iiopLoadedValue_ = iiopStrValue;
      String ssliopStrValue = (String)ssliopListenerPortChoiceEdit_.getValue();
      store("ong.orb", "sslioplistenerport", ssliopListenerPortChoiceEdit_);
      ssliopLoadedValue_ = ssliopStrValue;
   }

   /** Loads the preferences
    */
   public void load() {

      load("ong.orb", "iioplistenerport", iiopListenerPortChoiceEdit_);
      // Baselines are set from what was actually loaded into the editors.
      iiopLoadedValue_ = iiopListenerPortChoiceEdit_.getValue();

      load("ong.orb", "sslioplistenerport", ssliopListenerPortChoiceEdit_);
      ssliopLoadedValue_ = ssliopListenerPortChoiceEdit_.getValue();
   }

   // used to determine if the listener port value was unchanged
   private class UnchangedException extends Exception
   {
      public UnchangedException()
      {
      }
   }

   // used to determine if the listener port given is taken by another process
   private class UnavailableException extends Exception
   {
      public UnavailableException()
      {
      }
   }
   public CSHelpID getHelpID() {
      return NetCSHelpConst.PrefsFirewallPropertyPane;
   }
}
