/*
 * Builds the security tab of a shelf view as a set of sub-tabs, and swaps the privileged ones when
 * the user's superuser authorization changes. The constructor adds tabs in a fixed order: users,
 * active logins, policy, Data Comm when the node supports secure mode, access, RADIUS server and
 * legal disclaimer. A user without superuser rights gets NoPrivilegePane placeholders in the same
 * positions, so the indices stay the same either way. The pane observes the security and node
 * models. On a security model CHANGED event, update compares the authorization with the
 * isSuperUser flag and replaces the panes at fixed indices when they differ. Both dispose and
 * destroy detach those observers.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SecurityModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.NoPrivilegePane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.awt.GridLayout;
import java.util.Observable;

import javax.swing.SwingConstants;

public class SecurityPane extends AbstractPane
{
   private static final SDebug db = new SDebug(ShelfTabbedView.db, "SecurityPane");

   /**
    * These indices match the order in which the constructor adds tabs, and update uses them to
    * replace panes in place.
    */
   private final int USER_TAB           = 0;
   private final int ACTIVE_TAB         = 1;
   private final int POLICY_TAB         = 2;
   /**
    * Index 3 is the data comm tab only when the node supports secure mode. Otherwise it is the
    * Access tab.
    */
   private final int MODE_TAB           = 3;

   private TabbedView parentView        = null;
   private NodeModelDelegate nodeModel  = null;
   private SecurityModel secModel       = null;
   /**
    * A field initializer, so it runs right after the super constructor. It holds the authorization
    * from construction time, which update compares against to detect a change.
    */
   boolean isSuperUser                  = isUserAuthorized(SecurityLevel.SUPERUSER);

   public SecurityPane(String title, TabbedView parentView)
   {
      super(title, parentView);
      this.parentView   = parentView;
      this.nodeModel    = (NodeModelDelegate) this.getUiModel().getNodeModel();

      // Without a node model there is no security model, and secure mode is treated as unsupported.
      if (nodeModel != null)
      {
         this.secModel = SecurityModel.getInstance(nodeModel);
         this.secModel.addObserver(this);
         this.nodeModel.addObserver(this);
      }
      // Both branches below add exactly one pane per position, real or placeholder, so the index
      // constants point at the same tabs whatever the user's rights.
      subTabs = new SubTabbedView(parentView.getUiModel(), parentView);
      subTabs.setTabPlacement(SwingConstants.TOP);
      // guest pane 6: users tab
      subTabs.add((Pane)uiToolkit.getGuestPane(6, subTabs));

      // Superusers get the working panes. Everyone else gets placeholders with the same titles at
      // the same indices.
      if (isUserAuthorized(SecurityLevel.SUPERUSER))
      {
         // guest pane 7: active logins tab
         subTabs.add((Pane) uiToolkit.getGuestPane(7, subTabs));
         subTabs.add(new SppSecurityPolicyPane("Policy", subTabs));
         if (nodeModel != null && nodeModel.supportsSecureMode())
            subTabs.add(new SppSecurityConfigPane("Data Comm", subTabs));
      }
      else
      {
         subTabs.add(new NoPrivilegePane("Active Logins", parentView));
         subTabs.add(new NoPrivilegePane("Policy", parentView));
         if (nodeModel != null && nodeModel.supportsSecureMode())
            subTabs.add(new NoPrivilegePane("Data Comm", parentView));
      }

      // Access comes after the optional Data Comm tab, so its index is 3 or 4; update computes
      // this as accessTab.
      if (isUserAuthorized(SecurityLevel.SUPERUSER))
         subTabs.add(new SppSecurityAccessPane("Access", subTabs));
      else
         subTabs.add(new NoPrivilegePane("Access", parentView));

      if (isUserAuthorized(SecurityLevel.SUPERUSER))
         subTabs.add(new SppRadiusServerPane("RADIUS Server", subTabs));
      else
         subTabs.add(new NoPrivilegePane("RADIUS Server", parentView));

      // The disclaimer is added for every user, always last, and update never replaces it.
      subTabs.add(new SppDisclaimerPane("Legal Disclaimer", subTabs, this.secModel));

      // A 1x1 grid makes the sub-tab view fill the whole pane.
      this.setLayout(new GridLayout(1,1));
      this.add(subTabs);
   }
   public void refresh()
   {
   }
   public void enteringPage()
   {
   }

   public void leavingPage()
   {
   }

	/**
	 * Called on changes of the SecurityModel. Compares the current superuser
	 * status with the local isSuperUser flag and, if they differ, swaps the
	 * tabs that require superuser privileges between their real panes and
	 * no-privilege panes.
	 */
   public void update(Observable observable, Object event)
   {
      if (db.on)
         db.println("enter: update: from: " + observable.toString());

      // Only security model events do anything here. Node model notifications just pass through to
      // the exit log.
      if (observable instanceof SecurityModel)
      {
         if (event == ModelUpdateType.CHANGED)
         {
            // This holds the current superuser authorization; the UI is rebuilt only when it
            // differs from the stored flag.
            boolean systemRunningSecureMode = isUserAuthorized(SecurityLevel.SUPERUSER);
            if (this.isSuperUser != systemRunningSecureMode)
            {
               if (db.on)
                  db.println("refreshing UI");

               this.isSuperUser = systemRunningSecureMode;

               boolean secureMode = nodeModel != null && nodeModel.supportsSecureMode();
               // Example: with secure mode, Data Comm is 3, Access 4 and RADIUS Server 5. Without
               // it, Access is 3 and RADIUS Server 4.
               int accessTab = secureMode ? MODE_TAB + 1 : MODE_TAB;

               if (this.isSuperUser)
               {
                  subTabs.setComponentAt(ACTIVE_TAB,(Pane) uiToolkit.getGuestPane(7, subTabs));
                  // Failures are only logged, so the remaining tabs are still replaced.
                  try
                  {
                     // Selecting another tab and then this one again makes a visible tab show its
                     // new pane.
                     if (subTabs.getComponentAt(ACTIVE_TAB).isShowing())
                     {
                        subTabs.setSelectedIndex(USER_TAB);     // switch away and back
                        subTabs.setSelectedIndex(ACTIVE_TAB);   // to force re-rendering
                     }
                  }
                  catch (Exception err)
                  {
                     if (db.on)
                        db.println("exception in update ACTIVE_TAB");
                  }
                  SppSecurityPolicyPane policyPane = new SppSecurityPolicyPane("Policy", subTabs);
                  try
                  {
                     subTabs.setComponentAt(POLICY_TAB,policyPane);
                     if (subTabs.getComponentAt(POLICY_TAB).isShowing())
                     {
                        // A tab that is already showing gets no selection change, so the new
                        // policy pane is told directly that it is being entered, then laid out.
                        policyPane.enteringPage();
                        policyPane.validate();
                     }
                  }
                  catch (Exception err)
                  {
                     if (db.on)
                        db.println("exception in update POLICY_TAB");
                  }
                  if (secureMode)
                     subTabs.setComponentAt(MODE_TAB, new SppSecurityConfigPane("Data Comm", subTabs));
                  subTabs.setComponentAt(accessTab, new SppSecurityAccessPane("Access", subTabs));
                  subTabs.setComponentAt(accessTab + 1, new SppRadiusServerPane("RADIUS Server", subTabs));
               }
               else
               {
                  // Index 3 holds Data Comm only in secure mode; Access and RADIUS Server follow it.
                  subTabs.setComponentAt(ACTIVE_TAB, new NoPrivilegePane("Active Logins", parentView));
                  subTabs.setComponentAt(POLICY_TAB, new NoPrivilegePane("Policy", parentView));
                  if (secureMode)
                     subTabs.setComponentAt(MODE_TAB, new NoPrivilegePane("Data Comm", parentView));
                  subTabs.setComponentAt(accessTab, new NoPrivilegePane("Access", parentView));
                  subTabs.setComponentAt(accessTab + 1, new NoPrivilegePane("RADIUS Server", parentView));
               }
            }
         }
      }

      if (db.on)
         db.println("update: exit");
   }

   /**
    * Detaches from both models and clears the references, so a second call skips the detach steps.
    */
   public void dispose()
   {
      if (secModel != null)
      {
         secModel.deleteObserver(this);
         secModel = null;
      }

      if (nodeModel != null)
      {
         nodeModel.deleteObserver(this);
         nodeModel = null;
      }

      super.dispose();
   }

   /**
    * Same detach as dispose, and it also drops the parent view before the superclass teardown.
    */
   public void destroy()
   {
      if (secModel != null)
      {
         secModel.deleteObserver(this);
         secModel = null;
      }

      if (nodeModel != null)
      {
         nodeModel.deleteObserver(this);
         nodeModel = null;
      }

      parentView = null;

      super.destroy();
   }
}
