/*
 * Builds the modal dialog that edits an existing static route. instance resolves the owning frame
 * and passes the owner's UI model to UDialog. initContentPane creates a StaticRouteEditPane, adds
 * OK and Cancel buttons, and then gives the pane the node model. setStaticRoute loads the route
 * into the pane, and OK validates, applies, and closes only when the pane no longer reports dirty.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IModel;
import sellatix.cms.model.IStaticRoute;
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

public class StaticRouteEditDialog extends UDialog implements ActionListener {

   public static final String TITLE = "Edit Selected Static Route";

   public static StaticRouteEditDialog instance(Pane owner) {
      Frame owningFrame = JOptionPane.getFrameForComponent(owner);
      // The model is held in a local here, unlike the static field in the create dialog.
      IModel model = owner.getUiModel();
      return new StaticRouteEditDialog(owningFrame, model);
   }

   private StaticRouteEditDialog(Frame owningFrame, Object model) {

      super(owningFrame, TITLE, true, model);
   }

   /**
    * This forwards to the pane, which exists only from initContentPane until dispose. Outside that
    * window attributesPane is null.
    */
   public void setStaticRoute(IStaticRoute sr) {
      attributesPane.setStaticRoute(sr);
   }

   protected void initContentPane(JPanel contentPane, Object model) {

      // The pane is built without a node model, so it is created here first and given one by
      // setNodeModel below.
      contentPane.add(getAttributesPanel(), BorderLayout.CENTER);
      contentPane.add(getButtonPanel(), BorderLayout.SOUTH);

      attributesPane.setNodeModel(((IModel) model).getNodeModel());
   }

   /**
    * The null guard lets repeated dispose calls skip the destroy.
    */
   public void dispose() {
      if (attributesPane != null) {
         attributesPane.destroy();
         attributesPane = null;
      }
      super.dispose();
   }

   public void actionPerformed(ActionEvent ev) {
      Object source = ev.getSource();
      if (source == okButton) {
         try {
            if (attributesPane.onValidate()) {
               apply();
               if (!attributesPane.isProvPaneDirty())
                  dispose();
            }
         } catch (Exception ex) {
            SDebug.printStackTrace(ex);
            ErrorMsg.displayError(this, EMC.EID_STATIC_ROUTE_FAIL);
         }
      } else if (source == cancelButton) {
         dispose();
      } else
         throw new IllegalArgumentException("actionPerformed: unexpected source " + source);
   }

   /**
    * The pane is marked dirty before apply, the same way the create dialog does it, so the dirty
    * check afterwards decides whether the dialog closes.
    */
   protected void apply() throws Exception {
      attributesPane.setDirty();
      attributesPane.apply();
   }

   private JPanel getAttributesPanel() {
      attributesPane = new StaticRouteEditPane("StaticRouteEditPane");
      return attributesPane;
   }

   private JPanel getButtonPanel() {
      JPanel buttonPanel = new JPanel();
      buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

      okButton = makeActionButton("OK");
      buttonPanel.add(okButton);

      cancelButton = makeActionButton("Cancel");
      buttonPanel.add(cancelButton);

      return buttonPanel;
   }

   private JButton makeActionButton(String text) {
      JButton button = new JButton(text);
      button.addActionListener(this);
      return button;
   }

   private JButton okButton;
   private JButton cancelButton;
   StaticRouteEditPane attributesPane;
};
