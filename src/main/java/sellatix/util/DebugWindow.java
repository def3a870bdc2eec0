/*
 * Builds one Swing frame that registers as an output listener of DebugManager, so every line the
 * manager writes also lands in its text area. The key list is rebuilt from the manager's
 * registered keys on display or Refresh, with "  [on]" appended to keys that are on; selectedKey
 * strips that suffix to look the object up again. The command field and buttons pass
 * console-language lines to DebugManager.execute, whose results return through output. Output can
 * come from any thread, so appends are queued onto the event dispatch thread.
 */
package sellatix.util;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Window for the debug objects: the list of keys (double click turns one on or off), the debug
 * output, and a command line that takes the same commands as the debug console.
 */
public class DebugWindow extends JFrame implements DebugManager.OutputListener {
    private static DebugWindow instance;
    /**
     * Cap on characters kept in the output area; an append that brings the length to 200030 cuts
     * the first 30.
     */
    private static final int MAX_TEXT = 200000;

    private final DefaultListModel keyModel = new DefaultListModel();
    private final JList keyList = new JList(keyModel);
    private final JTextArea outputArea = new JTextArea(25, 80);
    private final JTextField commandField = new JTextField();

    private DebugWindow() {
        super("Debug");
        outputArea.setEditable(false);
        keyList.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    // A double click flips the selected key between on and off and updates only
                    // that row.
                    toggleSelected();
                }
            }
        });
        commandField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String line = commandField.getText().trim();
                commandField.setText("");
                if (line.length() > 0) {
                    // Echoed before execute so the command's own output lines appear after it.
                    output("> " + line, true);
                    DebugManager.instance().execute(line);
                }
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        // Keys registered after the list was built show up only after a refresh.
        buttons.add(button("Refresh", new Runnable() { public void run() { refreshKeys(); } }));
        buttons.add(button("Commands", new Runnable() { public void run() { runOnSelected("cmds"); } }));
        buttons.add(button("Diagnostics", new Runnable() { public void run() { DebugManager.instance().dumpDiags(); } }));
        // The exc command prints each trace without an added newline, since a printed stack trace
        // already ends with one.
        buttons.add(button("Exceptions", new Runnable() { public void run() { DebugManager.instance().execute("exc"); } }));
        buttons.add(button("Clear", new Runnable() { public void run() { outputArea.setText(""); } }));

        JPanel right = new JPanel(new BorderLayout());
        right.add(new JScrollPane(outputArea), BorderLayout.CENTER);
        right.add(commandField, BorderLayout.SOUTH);
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(keyList), right);
        split.setDividerLocation(250);
        getContentPane().add(buttons, BorderLayout.NORTH);
        getContentPane().add(split, BorderLayout.CENTER);
        // Hiding instead of disposing keeps the single instance alive and listening, so display
        // can show it again with the output gathered meanwhile.
        setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
        pack();
        // Registered last; the window then gets every line of output, even while hidden.
        DebugManager.instance().addOutputListener(this);
    }

    public static synchronized DebugWindow instance() {
        if (instance == null) {
            instance = new DebugWindow();
        }
        return instance;
    }

    /**
     * Shows the window with a fresh list of keys.
     */
    public void display() {
        refreshKeys();
        setVisible(true);
        toFront();
    }

    private JButton button(String label, final Runnable action) {
        JButton b = new JButton(label);
        b.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                action.run();
            }
        });
        return b;
    }

    private void refreshKeys() {
        keyModel.clear();
        String[] keys = DebugManager.instance().getKeys();
        for (int i = 0; i < keys.length; i++) {
            Debug db = DebugManager.instance().getDebug(keys[i]);
            if (db != null) {
                keyModel.addElement(keys[i] + (db.on() ? "  [on]" : ""));
            }
        }
    }

    private String selectedKey() {
        Object v = keyList.getSelectedValue();
        if (v == null) return null;
        String s = v.toString();
        // The suffix must match the one refreshKeys and toggleSelected append, or the stripped key
        // fails to match a registered key.
        int i = s.indexOf("  [on]");
        return (i >= 0) ? s.substring(0, i) : s;
    }

    private void toggleSelected() {
        String key = selectedKey();
        Debug db = (key == null) ? null : DebugManager.instance().getDebug(key);
        if (db != null) {
            db.set(!db.on());
            int idx = keyList.getSelectedIndex();
            // Rewrites the row in place rather than refreshing, which keeps the order and
            // selection of the list.
            keyModel.set(idx, key + (db.on() ? "  [on]" : ""));
        }
    }

    private void runOnSelected(String command) {
        String key = selectedKey();
        if (key != null) {
            // Builds a console line such as "cmds KEY", so the buttons share the console's
            // handling and messages.
            DebugManager.instance().execute(command + " " + key);
        }
    }

    /**
     * Appends debug output; the oldest text is dropped beyond MAX_TEXT characters.
     */
    public void output(final String text, final boolean newline) {
        // Listeners are called on the thread that wrote the output, so the text area is changed
        // only on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                outputArea.append(newline ? text + "\n" : text);
                int len = outputArea.getDocument().getLength();
                if (len > MAX_TEXT) {
                    outputArea.replaceRange("", 0, len - MAX_TEXT);
                }
            }
        });
    }
}
