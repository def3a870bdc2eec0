package com.cisco.ctc600.ui.shelf;

import sellatix.cms.idl.Equipment.eXconDiagResult;
import sellatix.cms.idl.Equipment.sXconDiagInfo;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.util.SDebug;
import sellatix.util.gui.MultiLineLabelUI;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * CrossConnectDiagnosticsDialog is a modal Dialog that displays all cross
 * connect diagnostic errors for a node.
 */
public class CrossConnectDiagnosticsDialog extends JDialog {

   private JButton closeButton = new JButton("Close");
   private JTextArea textArea;
   private NodeModelDelegate nodeModel;
   private sXconDiagInfo[] xconnList;

   /**
    * Creates a dialog to show node diagnostics information.
    * 
    * @param frame The parent frame
    * @param newNodeModel The node model delegate
    * @param xconns The cross conection diagnostics
    */
   public CrossConnectDiagnosticsDialog(Frame frame,
                                        NodeModelDelegate newNodeModel,
                                        sXconDiagInfo[] xconns) {
      // Modal, so setVisible(true) at the end of the constructor blocks until the dialog is
      // disposed; callers resume only after Close or the window is closed.
      super(frame, "Cross Connect Diagnostics Errors", true);
      this.addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent ev) {
            dispose();
         }
      });

      nodeModel = newNodeModel;
      xconnList = xconns;

      Container dContent = getContentPane();
      dContent.setLayout(new BorderLayout());
      dContent.add(getDescPanel(), BorderLayout.NORTH);
      // This result is thrown away and line 63 builds the panel again, so textArea ends up
      // pointing at the second, displayed text area.
      getXconnPanel();
      dContent.add(getXconnPanel(), BorderLayout.CENTER);
      dContent.add(getButtonPanel(), BorderLayout.SOUTH);

      pack();
      setLocationRelativeTo(frame);
      // Must stay last: with a modal dialog, anything after this line runs only after the dialog
      // closes.
      setVisible(true);
   }

   /**
    * Returns the descriptive text that appears at the top of the dialg box
    */
   private JPanel getDescPanel() {
      JPanel descPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JLabel descLabel =
              new JLabel(
                      "The following cross connects failed the diagnostics test.");
      descLabel.setUI(new MultiLineLabelUI());
      descPanel.add(descLabel);
      return descPanel;
   }

   /**
    * Returns a scrolled, non-editing text area containing the cross connect
    * diagnostics.
    */
   private JScrollPane getXconnPanel() {
      textArea = new JTextArea();
      textArea.setEditable(false);
      JScrollPane scrollPane = new JScrollPane(textArea);
      scrollPane
              .setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      scrollPane.setPreferredSize(new Dimension(150, 250));
      scrollPane.setBorder(BorderFactory
              .createTitledBorder("Slot/STS - PathA - PathB"));

      // add each xconnitem info to the text area
      if (xconnList != null) {
         // One buffer is reused and emptied after each row, so each append adds exactly one line,
         // e.g. "s3/S12 - PASS - FAIL".
         StringBuffer buf = new StringBuffer();
         for (int i = 0; i < xconnList.length; i++) {
            eXconDiagResult pathARes = xconnList[i].pathAResult;
            eXconDiagResult pathBRes = xconnList[i].pathBResult;
            buf.append("s" + xconnList[i].slot);
            buf.append("/S" + xconnList[i].sts);
            buf.append(" - " + pathResultStr(pathARes));
            buf.append(" - " + pathResultStr(pathBRes) + "\n");
            textArea.append(buf.toString());
            buf.delete(0, buf.length());
         }
      }
      return scrollPane;
   }

   /**
    * Returns a JPanel containing a centered close button that read "Close"
    */
   private JPanel getButtonPanel() {
      JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
      closeButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent ev) {
            dispose();
         }
      });
      buttonPanel.add(closeButton);
      return buttonPanel;
   }

   /** Converts the path result to an easy to disply string */
   private String pathResultStr(eXconDiagResult pathRes) {
      String resStr = "UNKNOWN";
      // Codes 0, 1 and 2 map to PASS, FAIL and NO PATH; any other value shows as UNKNOWN.
      switch (pathRes.value()) {
         case 0:
            resStr = "PASS";
            break;
         case 1:
            resStr = "FAIL";
            break;
         case 2:
            resStr = "NO PATH";
            break;
         default:
            break;
      }
      return resStr;
   }

   private static SDebug db =
           new SDebug("CrossConnectDiagnosticsDialog");
}
