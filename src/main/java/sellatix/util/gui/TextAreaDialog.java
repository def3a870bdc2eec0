package sellatix.util.gui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A simple dialog used to display scrolling text messages.
 */

public class TextAreaDialog extends JDialog {
  private JButton okButton = new JButton("OK");
  private JTextArea tA;
  private String msg;
  private int width, height;

  /**
   * Constructor. The text area uses a default size of 250 by 200 pixels.
   */
  public TextAreaDialog(Frame aFrame, String title, String msg) {
    super(aFrame, title, true);
    init(aFrame, msg, 250, 200);
  }

  /**
   * Constructor
   * @param aFrame is the parent Frame.
   * @param title is the dialog tittle.
   * @param msg is the message to be displayed in the dialog.
   * @param width is the width (integer) of the dialog
   * @param height is the height (integer) of the dialog
   */
  public TextAreaDialog(Frame aFrame, String title, String msg, int width, int height) {
    super(aFrame, title, true);
    init(aFrame, msg, width, height);
  }

  /**
   * Builds, sizes and shows the dialog; as it is modal, setVisible blocks the constructor until
   * the dialog is closed.
   */
  private void init(Frame aFrame, String msg, int width, int height) {
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });

    this.msg = msg;
    this.width = width;
    this.height = height;
    Container cp = getContentPane();
    cp.setLayout(new BorderLayout());
    cp.add(getTextPanel(), BorderLayout.CENTER);
    cp.add(getButtonPanel(), BorderLayout.SOUTH);
    // pack must follow adding both panels so the scroll pane's preferred size sets the dialog
    // size.
    pack();
    setLocationRelativeTo(aFrame);
    setVisible(true);
  }

  // Create JTextArea based scrolling panel.
  private JScrollPane getTextPanel() {
    tA = new JTextArea();
    tA.setEditable(false);
    tA.setText(msg);
    tA.setLineWrap(true);
    tA.setWrapStyleWord(true);

    JScrollPane scrollPane = new JScrollPane(tA);
    // The vertical bar is always shown so the width stays fixed whether or not the text overflows.
    scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    scrollPane.setPreferredSize(new Dimension(width, height));
    return scrollPane;
  }

  private JPanel getButtonPanel() {
    JPanel bPanel = new JPanel();
    bPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

    //The OK button
    okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dispose();
      }
    });

    bPanel.add(okButton);
    return bPanel;
  }
}
