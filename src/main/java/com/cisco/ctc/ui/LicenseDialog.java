/*
 * Shows a modal, single-instance browser of license pages: a tree on the left and an HTML pane on
 * the right. Each tree node carries a BookInfo holding a display name and a classpath URL.
 * Selecting a node calls valueChanged, which loads that URL through displayURL. The constructor
 * builds and expands the tree, then selects the root last so the listener loads the default page.
 */
package com.cisco.ctc.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class LicenseDialog extends JDialog implements ActionListener,
	TreeSelectionListener {
    private static final int GAP = 10;
    private JTree tree;
    private JEditorPane htmlPane;

    private static LicenseDialog _instance;

    /**
     * Only the first call's owner and title are kept; later calls return the existing dialog.
     */
    public static LicenseDialog instance(AboutDialog ad, String title) {
        if (_instance == null) {
            _instance = new LicenseDialog(ad, title);
        }
        return _instance;
    }

    private LicenseDialog(AboutDialog ad, String title) {
        super(ad, title, true);

        // Create the nodes.
        DefaultMutableTreeNode top =
            new DefaultMutableTreeNode(new BookInfo
                ("Software Licenses", 
                "/resources/licenses/default.html"));
        createNodes(top);

        // Create a tree that allows one selection at a time.
        tree = new JTree(top);
        // Single selection lets valueChanged read one node from getLastSelectedPathComponent.
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        // Listen for when selection changes.
        tree.addTreeSelectionListener(this);

        // Expand all the nodes.
        expandAll(top);

        // Create the scroll pane and add the tree to it. 
        JScrollPane treeView = new JScrollPane(tree);

        // Create the HTML viewing pane.
        htmlPane = new JEditorPane();
        htmlPane.setEditable(false);
        JScrollPane htmlView = new JScrollPane(htmlPane);

        // Add the scroll panes to a split pane.
        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        splitPane.setForeground(Color.white);
        // In a horizontal split the top component sits on the left and the bottom component on the
        // right.
        splitPane.setTopComponent(treeView);
        splitPane.setBottomComponent(htmlView);
        
        splitPane.setPreferredSize(new Dimension(600,300));
        Dimension minimumSize = new Dimension(250, 300);
        htmlView.setMinimumSize(minimumSize);
        treeView.setMinimumSize(minimumSize);
        // A 250-pixel divider matches the tree view's minimum width.
        splitPane.setDividerLocation(250); 

        //The panel that contains the closeButton ("close")
        JPanel buttonPanel = new JPanel();
		buttonPanel.setBackground(Color.white);
		JButton closeButton = new JButton("Close");
        closeButton.addActionListener(this);
        closeButton.setActionCommand("Close");
        buttonPanel.add(closeButton);        
        
        // Add the split pane and the button panel to this dialog.
        JPanel c = (JPanel)this.getContentPane(); 
        c.setOpaque(true);
        c.setBorder(BorderFactory.createEmptyBorder(GAP,GAP,GAP,GAP));
        c.setLayout(new BorderLayout(GAP, GAP));
        c.setBackground(Color.white);
        c.add(splitPane, BorderLayout.CENTER);
        c.add(buttonPanel, BorderLayout.SOUTH);
        
        // The dialog is not packed here; AboutDialog packs it before each showing.
        setLocationRelativeTo(ad);

        // This must follow addTreeSelectionListener: the selection fires valueChanged, which loads
        // the root's page into htmlPane.
        tree.setSelectionPath(new TreePath(top.getPath()));        
    }

    /**
     * Walks the tree breadth first using the list as a queue. A parent is expanded before its
     * children, and only non-leaf children are queued, since a leaf has nothing to expand.
     */
    private void expandAll(DefaultMutableTreeNode top) {
        //Traverse children
        List nodes = new ArrayList();
        nodes.add(top);
        while(!nodes.isEmpty()) {
            DefaultMutableTreeNode tn = (DefaultMutableTreeNode)nodes.remove(0);
            TreePath tp = new TreePath(tn.getPath());
            tree.expandPath(tp);
            int tc = tn.getChildCount();
            for(int i=0; i<tc; i++) {
                DefaultMutableTreeNode c = (DefaultMutableTreeNode)tn.getChildAt(i);
                if(!c.isLeaf())
                    nodes.add(c);
            }            
        }            
    }

    public void valueChanged(TreeSelectionEvent e) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)
			tree.getLastSelectedPathComponent();
        // Selection can be empty, e.g. when it is cleared, and then there is nothing to load.
        if (node == null) return;
        BookInfo bookInfo = (BookInfo) node.getUserObject();
        displayURL(bookInfo.bookURL);
    }

    /**
     * The URL is null when getResource did not find the file; the not-found page is shown in its
     * place.
     */
    private void displayURL(URL url) {
        try {
            if (url != null) {
                htmlPane.setPage(url);
            } else { //null url
                url = new BookInfo
					("Text Not Found", 
					"/resources/licenses/notfound.html").bookURL;
                htmlPane.setPage(url);
            }
        } catch (IOException e) {
        }
    }

    // Tree node data: a display name and the URL of its license page.
    private class BookInfo {
        public String bookName;
        public URL bookURL;

        public BookInfo(String book, String filename) {
            bookName = book;
            // A leading slash makes the path resolve from the classpath root. A missing file
            // yields null, which displayURL handles.
            bookURL = BookInfo.class.getResource(filename);
        }
        /**
         * JTree uses this string as the node's label.
         */
        public String toString() {
            return bookName;
        }
    }

    /**
     * Builds the tree as root, then one category holding the entries, with one entry that has two
     * children of its own. Grouping nodes reuse the default page.
     */
    private void createNodes(DefaultMutableTreeNode top) {

        DefaultMutableTreeNode category = null;
        DefaultMutableTreeNode book = null;
        DefaultMutableTreeNode tech = null;

        category = new DefaultMutableTreeNode(new BookInfo("Third Party Software Licenses",
                "/resources/licenses/default.html"));
        top.add(category);
        
        //apache
        book = new DefaultMutableTreeNode(new BookInfo("Apache",
                "/resources/licenses/apache.html"));
        category.add(book);
        
        //JacORB
        book = new DefaultMutableTreeNode(new BookInfo("JacORB",
                "/resources/licenses/jacorb.html"));
        category.add(book);

        //JRE
        tech = new DefaultMutableTreeNode(new BookInfo("Java JRE",
                "/resources/licenses/default.html"));
        category.add(tech);

        //JRE License
        book = new DefaultMutableTreeNode(new BookInfo("Java JRE",
                "/resources/licenses/jre.html"));
        tech.add(book);

        //JRE Third Party
        book = new DefaultMutableTreeNode(new BookInfo("Java JRE 3rd Party",
                "/resources/licenses/jre3rdparty.html"));
        tech.add(book);
        
        //OpenSSL
        book = new DefaultMutableTreeNode(new BookInfo("Open SSL",
                "/resources/licenses/openssl.html"));
        category.add(book);
    }
    
    public void actionPerformed(ActionEvent e)
    {
        // Hides rather than disposes, so the singleton keeps its tree and selection for the next
        // time it opens.
        if (e.getActionCommand().equals("Close"))            
            setVisible(false);
    }
}
