/*
 * Shows one reusable dialog that lists the nodes where the user's password will soon expire, and
 * keeps that list current as nodes appear or change connection state. The constructor builds the
 * window, registers with every existing node's connection notifier and queues one Refresher for
 * all of them, then observes the network for new elements. update reacts to both kinds of
 * notification by queuing a Refresher, so every change to the list and the window happens on the
 * Swing event thread. refresh adds a line only the first time a node qualifies, and the OK button
 * clears the visible list but keeps nodesList, so a node already warned about is not listed again
 * until it stops qualifying.
 */
package sellatix.cms.ui;

import sellatix.cms.model.Feature;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.SecurityUnknownUser;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.NetElement;
import sellatix.cms.topo.Network;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class PasswordExprWarningDialog extends JDialog
      implements ActionListener, Observer {
   private static final int MARGIN = 5;

   private static final String TITLE = "Password Expiration Warning";

   private JButton okButton; 
   private JTextArea jta;

   private String userName;

   /**
    * Holds every node whose last check gave a non-negative day count; a node leaves it only when a
    * later check returns -1.
    */
   private HashSet nodesList;     // list of node models for which password will expire.
   /**
    * Holds the nodes whose line is currently in the text area; OK empties it while nodesList keeps
    * its entries.
    */
   private HashSet displayList;  // displayedList is very similar to nodesList but in some
                                       // cases this list will be empty while nodesList is not.

   private static PasswordExprWarningDialog _instance; // singleton.

   /**
    * Only the first call creates the dialog, so the frame and userName of later calls are ignored.
    */
   public static PasswordExprWarningDialog instance(Frame f, String userName) {
      if (_instance == null) 
         _instance = new PasswordExprWarningDialog(f, userName);
      return _instance;
   } 
   
   private JTextArea createTextArea(String text, Font f) {
      JTextArea jta = new JTextArea(text);
      jta.setEditable(false);
      jta.setLineWrap(true);
      jta.setWrapStyleWord(true);
      jta.setBackground(this.getBackground());
      jta.setFont(f);
      return jta;
   }

   /**
    * Create the object.
    */
   private PasswordExprWarningDialog(Frame frame, String userName) {
      super(frame, TITLE);

      this.userName = userName;

      nodesList = new HashSet(); // node models for which password will expire.
      displayList = new HashSet();

      JLabel icon = new JLabel(SellatixDialog.WARNING_ICON);
      Font f = icon.getFont();
     
      JPanel p1 = new JPanel(new BorderLayout());
      p1.add(icon, BorderLayout.WEST);
      p1.add(createTextArea("Please change password on the following node(s) before " +
                            "expiration to avoid disabling " + userName + ":\n", f));
     
      Container c = getContentPane();
      c.setLayout(new BorderLayout());
      c.add(p1, BorderLayout.NORTH);
      // jta is the scrolling list of node lines; the warning text above it is a separate text
      // area.
      UScrollPane sp = new UScrollPane(jta = createTextArea("", f));
      sp.setPreferredSize(new Dimension(350,100)); 
      c.add(sp);
      c.add(getButtonPanel(), BorderLayout.SOUTH);
      pack();
      setLocationRelativeTo(frame); 

      init();

      // Registered after init, so existing elements are picked up by init and later ones arrive
      // through update.
      Network.instance().getNetElementCreationNotifier().addObserver(this);
   }
   
   public void update(Observable o, Object arg) {
      if (o instanceof Network.NetElementCreationNotifier) {
         if (arg instanceof NetElement) {
            INodeModel nm = ((NetElement) arg).getNodeModel();
            // A node without a connection notifier is still checked once but gets no later
            // connection updates.
            Observable c = nm.getConnectionNotifier();
            if (c != null)
               c.addObserver(PasswordExprWarningDialog.this);
            SwingUtilities.invokeLater(new Refresher(nm));
         }
      } else if (o instanceof NodeModel.ConnectionNotifier) {
         NodeModel.ConnectionNotifier nm = (NodeModel.ConnectionNotifier) o;
         // A deleted node is unregistered but still refreshed, so its entry is re-evaluated one
         // last time.
         if (arg == ModelUpdateType.DELETED)  // server has been deleted, stop tracking it.
            nm.deleteObserver(PasswordExprWarningDialog.this);
         SwingUtilities.invokeLater(new Refresher(nm.getNodeModel()));
      }
   }

   /**
    * Hiding clears displayList and the text but not nodesList, so nodes already shown stay
    * suppressed until their count drops below zero.
    */
   public void actionPerformed(ActionEvent ae) {
      Object source = ae.getSource();
      if (source == okButton) {
         displayList.clear();
         jta.setText("");
         hide();
      }
   }

   private void init() {
      Iterator it = Network.instance().getElements().iterator();
      java.util.List ls = new LinkedList();
      INodeModel nm;

      while (it.hasNext()) {
         INetElement ne = (INetElement) it.next();
         if (ne instanceof NetElement) {
            nm = ((NetElement) ne).getNodeModel();
            Observable c = nm.getConnectionNotifier();
            if (c != null)
               c.addObserver(this);
            ls.add(nm);
         }
      }
 
      SwingUtilities.invokeLater(new Refresher(ls));
   }

   /******************************************* to refresh overall information. ************************************ */
   public void refreshAll() {
      // Works from a copy of the displayed nodes because both sets are cleared before each node is
      // re-checked and possibly re-added.
      HashSet tmp = new HashSet(displayList);
      nodesList.clear();
      displayList.clear();
      jta.setText("");
      Iterator it = tmp.iterator();
      while (it.hasNext()) 
         refresh((INodeModel) it.next());
      hideDialogIfEmpty();
   }

   /**
    * A node with days >= 0 is appended only if it is new to nodesList and then new to displayList;
    * the short-circuit means a node already in nodesList, such as one warned about before OK was
    * pressed, adds no line. A result of -1 drops it from nodesList so it can be warned about again
    * later.
    */
   private void refresh(INodeModel nm) {
      int exprDays = getRemainingPasswordDays(nm);
      if (exprDays < 0)
         nodesList.remove(nm);
      else if (nodesList.add(nm) && displayList.add(nm)) {
         try {
            jta.append(" - " + nm.getName() + ": expired in " + exprDays + " days.\n");
            // Repacks so the dialog grows to fit the new line, and shows it if it is hidden.
            pack();
            if (!isShowing())
               show();
         } catch (Exception e) {}
      }
   }

   private void hideDialogIfEmpty() {
      // The dialog is hidden only when no node line is left in the text area.
      if (isShowing() && jta.getText().length() <= 0) hide();
   }

   /**
    * Returns -1 for any node that should not be listed: not initialised in full or lite form,
    * without the password aging feature, not knowing this user, or failing the lookup.
    */
   private int getRemainingPasswordDays(INodeModel nm) {
      if (!(nm.isInited() || nm.isLiteInited()))
         return -1;
      if (!Feature.provides(nm, Feature.SEC_PASSWD_AGING))
         return -1;
      try {
         return nm.getSecurityModel().getRemainingPasswordDays(userName);
      } catch (SecurityUnknownUser suu) {
         return -1;
      } catch(Exception e) {
         return -1;
      }
   }

   private JPanel getButtonPanel() {
      JPanel tempPanel = new JPanel();
      tempPanel.setLayout(new FlowLayout(FlowLayout.CENTER, MARGIN, MARGIN));
      
      okButton = makeActionButton("OK");
      tempPanel.add(okButton);
      
      return tempPanel;
   }

   private JButton makeActionButton(String buttonLabel) {
      JButton tempButton = new JButton(buttonLabel);
      tempButton.addActionListener(this);
      return tempButton;
   }

   /**
    * Carries either one node or a collection; a single node takes precedence, and after refreshing
    * it hides the dialog if nothing is listed.
    */
   private class Refresher implements Runnable {
      private Collection ls;
      private INodeModel nm;

      Refresher(INodeModel nm) {
         this.nm = nm;
      }
      Refresher(Collection ls) {
         this.ls = ls;
      }
      public void run() {
         if (nm != null)
            refresh(nm);
         else {
            Iterator it = ls.iterator();
            while (it.hasNext()) {
               refresh((INodeModel) it.next());
            }
         }
         hideDialogIfEmpty();
      }
   }

}
