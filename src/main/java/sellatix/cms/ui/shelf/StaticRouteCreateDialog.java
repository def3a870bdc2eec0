/*
 * Builds the modal dialog that creates a static route. instance resolves the owning frame and
 * stores the owner's UI model in a static field, and the constructor hands that model to UDialog.
 * The content pane puts a StaticRouteCreatePane, built from the model's node model, above OK and
 * Cancel buttons that both report to actionPerformed. OK validates, applies and closes the dialog.
 * dispose releases the pane and clears the shared model.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IModel;
import sellatix.cms.model.MaxStaticRoutes;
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

public class StaticRouteCreateDialog extends UDialog implements ActionListener {

   public static final String TITLE = "Create Static Route";

   public static StaticRouteCreateDialog instance(Pane owner) {
      Frame owningFrame = JOptionPane.getFrameForComponent(owner);
      // The model goes into the static field rather than a local because createAttributesPanel
      // reads that field and not a parameter, so it must be set before the attributes panel is
      // built.
      model = owner.getUiModel();
      return new StaticRouteCreateDialog(owningFrame, model);
   }

   private StaticRouteCreateDialog(Frame owningFrame, Object model) {

      super(owningFrame, TITLE, true, model);
   }

   /**
    * attributesPane is null until createAttributesPanel runs, so the panel has to be added before
    * setNodeModel is called on it.
    */
   protected void initContentPane(JPanel contentPane, Object model) {

      contentPane.add(createAttributesPanel(), BorderLayout.CENTER);
      contentPane.add(getButtonPanel(), BorderLayout.SOUTH);

      attributesPane.setNodeModel(((IModel) model).getNodeModel());
   }

   /**
    * The null guard lets a second dispose skip the destroy. Clearing the static model afterwards
    * means the next dialog relies on instance to set it again.
    */
   public void dispose() {
      if (attributesPane != null) {
         attributesPane.destroy();
         attributesPane = null;
      }

      super.dispose();
      model = null;
   }

   public void actionPerformed(ActionEvent ev) {

      Object source = ev.getSource();

      // The dialog closes only when validation passes and the pane's apply succeeds, which
      // leaves the pane clean; otherwise it stays open for correction.
      if (source == okButton) {

         try {
            if (attributesPane.onValidate()) {
               apply();
               if (!attributesPane.isProvPaneDirty())
                  dispose();
            }

         } catch (MaxStaticRoutes ex) {
            ErrorMsg.displayError(this, EMC.EID_STATIC_ROUTE_MAX);

         } catch (Exception ex) {
            SDebug.printStackTrace(ex);
            ErrorMsg.displayError(this, EMC.EID_STATIC_ROUTE_FAIL);
         }
      }

      else if (source == cancelButton) {
         dispose();
      }

      else
         throw new IllegalArgumentException("actionPerformed: unexpected source " + source);
   }

   /**
    * The pane is marked dirty before apply, so the isProvPaneDirty check in actionPerformed judges
    * closing by the pane's state after apply.
    */
   protected void apply() throws Exception {
      attributesPane.setDirty();
      attributesPane.apply();
   }

   /**
    * This reads the static model field, not the model argument given to initContentPane.
    */
   private JPanel createAttributesPanel() {

      attributesPane = new StaticRouteCreatePane(((IModel) model).getNodeModel());
      return attributesPane;
   }

   public JPanel getAttributesPanel() {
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

   StaticRouteCreatePane attributesPane;

   /**
    * This field is shared by every instance of the dialog: instance sets it and dispose clears it.
    */
   static Object model;
};
