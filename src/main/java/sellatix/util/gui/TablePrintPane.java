package sellatix.util.gui;

import sellatix.cms.ui.helper.ViewHelper;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.print.Book;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 Provides a scrollable pane, containing a JTable GUI component and
 also which allows printing of the table. The table may be created
 before the pane to print is displayed (or before the table is
 set using setTable.)
 <P>
 */

public class TablePrintPane extends UFrame implements ActionListener {
  protected JTable aTable;
  protected boolean useAdapter;
  protected TableModelAdapter theAdapter;
  private static final String APPLICATION_ICON = "/images/icons/CTC_icon.gif";
  private static final String PRINT_ICON = "/images/icons/print16.gif";
  private static final String EXPORT_ICON = "/images/icons/export16.gif";
  private static final String CLEAN_ICON = "/images/icons/Clean16.gif";

  protected static final String ACTION_PRINT = "Print...";
  protected static final String ACTION_EXPORT = "Export...";
  protected static final String ACTION_CLOSE = "Close";

  private static final SDebug db = new SDebug("TablePrintPane");

  JMenuItem printMenuItem;
  JMenuItem exportMenuItem;
  JMenuItem closeMenuItem;
  JMenuBar menuBar;

  /**
   Create a basic pane used to hold a table GUI element
   as its only view. The contents of the pane can be printed
   through the 'Print...' item of the File menu.

   @param   displayTable   The table to display and print.
   @param   paneTitle      Title displayed in the internal pane frame window.
   */
  public TablePrintPane(JTable displayTable, String paneTitle) {
    // The frame is given no owner and the application icon; the menu bar is built right after.
    super(null, paneTitle, false, APPLICATION_ICON);

    aTable = displayTable;
    useAdapter = false;
    theAdapter = null;
    menuBar = createMenuBar();
    if (menuBar != null)
      setJMenuBar(menuBar);
  }


  /**
   Create a basic pane used to hold a table GUI element
   as its only view. The contents of the pane can be printed
   through the 'Print...' item of the File menu.

   @param   paneTitle      Title displayed in the internal pane frame window.
   */
  public TablePrintPane(String paneTitle) {
    this(null, paneTitle);
  }


  /**
   Set the adapter used for printing and exporting; a null
   adapter disables its use.
   */
  public void setAdapter(TableModelAdapter adapter) {
    useAdapter = adapter != null;
    theAdapter = adapter;
  }

  /**
   Return the adapter used for printing and exporting.
   */
  public TableModelAdapter getAdapter() {
    return theAdapter;
  }

  /**
   Utility method for setting the table. Useful when the table
   object is created after the print pane is opened.
   */
  public void setTable(JTable displayTable) {
    aTable = displayTable;
    // exportMenuItem exists only if createMenuBar was not overridden to skip it; otherwise this
    // call fails.
    exportMenuItem.setEnabled(aTable != null);
  }

  /**
   Return the table displayed in this pane.
   */
  public JTable getTable() {
    return aTable;
  }


  // ------------------------------------------------------------------------
  // Protected
  // ------------------------------------------------------------------------

  /**
   Get an printable object for the print. This is over-ridable
   by implementing classes. The default implementation for this
   class is to return an object of class <code>TableContentPrinter</code>.

   @return  An object which implements <code>Printable</code>
   */
  protected Printable getPrintableObject() {
    return getTableContentPrinter();
  }

  /**
   Get a TableContentPrinter instance with the settings defined
   for this instance and JTable object.
   Note that the table must have been set before calling this method.
   */
  protected Printable getTableContentPrinter() {
    TableContentPrinter result = null;
    if (aTable != null) {
      // The header carries the window title and the time printing starts.
      String pageHeader = getTitle() + ": " + new Date();
      result = new TableContentPrinter(aTable, useAdapter, pageHeader, theAdapter);
    } else {
      if (db.on()) db.println("No table to print!");
    }
    return result;
  }

  /**
   Process any incoming action messages from the menu items
   acting on the table in the view.
   This method will take care of invoking <code>getPrintableObject</code> and thereby
   providing the dynamic behavior based on the action string.

   @param   evt   Current action event.
   */
  public void actionPerformed(ActionEvent evt) {
    String actionStr = evt.getActionCommand();
    if (actionStr.equals(ACTION_CLOSE)) {
      dispose();
    } else if (actionStr.equals(ACTION_PRINT)) {
      Printable printObj = getPrintableObject();
      if (printObj != null) {
        PrinterJob pJob = PrinterJob.getPrinterJob();
        Book book = new Book();
        // A TableContentPrinter reports its own page count so the Book holds every page; other
        // printables get a single page.
        if (printObj instanceof TableContentPrinter) {
          book.append(printObj, pJob.defaultPage(), ((TableContentPrinter) printObj).calcPages());
        } else { // otherwise, use this
          book.append(printObj, pJob.defaultPage());
        }
        ViewHelper.instance().printBook(pJob, book);
      } else {
        if (db.on()) db.println("print object is null!");
      }
    } else if (actionStr.equals(ACTION_EXPORT)) {
      ExportTableDialog exDlg = new ExportTableDialog(null, "Export Table", true);
      exDlg.pack();
      int result = exDlg.showDialog();
      if (result == JOptionPane.OK_OPTION) {
        int exportType = exDlg.getExportTypeSelection();
        String exportLabel = "Exported Data - " + getTitle() + " - " + new java.util.Date();

        try
        {
          // Export failures are logged when debugging is on and are shown to the user.
          ViewHelper.instance().exportTable(exportType, useAdapter, theAdapter, exportLabel, aTable);
        } catch (Exception ex)
        {
          if (db.on()) db.println("Error in export " + ex.toString());
          JOptionPane.showMessageDialog(this, "Error in export: " + ex.toString(),
                                        "Export Table", JOptionPane.ERROR_MESSAGE);
        }
      }
    }
  }


  /**
   Handy overrideable method for adding buttons to this dialog.
   Do nothing unless extended by implementing classes.

   @param    monitorPanel    A valid reference to the panel we should add our button to
   */
  protected void addBottomButtons(JPanel monitorPanel) {
  }


  /**
   Override our superclass method to add the table as a view.
   */
  protected void initFrameContents() {
    // Without a table no content is added, so a table set later with setTable is not shown by this
    // call.
    if (aTable == null) return;

    JPanel monitorPanel = new JPanel();
    addBottomButtons(monitorPanel);

    UScrollPane tableScrollPane = new UScrollPane(aTable);
    // Sets the viewport again after the constructor already received the table.
    tableScrollPane.setViewportView(aTable);
    getContentPane().add(tableScrollPane, BorderLayout.CENTER);
    getContentPane().add(monitorPanel, BorderLayout.SOUTH);
  }

  //--------------------------------------------------------------------------
  //  Constructs the menubar for this window.
  //--------------------------------------------------------------------------
  protected JMenuBar createMenuBar() {
    JMenuBar menubar = new JMenuBar();
    JMenu fileMenu = new JMenu("File");
    fileMenu.setMnemonic(KeyEvent.VK_F);

    printMenuItem = addMenu(fileMenu, PRINT_ICON, ACTION_PRINT, KeyEvent.VK_P);
    exportMenuItem = addMenu(fileMenu, EXPORT_ICON, ACTION_EXPORT, KeyEvent.VK_0);
    closeMenuItem = addMenu(fileMenu, CLEAN_ICON, ACTION_CLOSE, KeyEvent.VK_C);

    menubar.add(fileMenu);
    return menubar;
  }

  public JMenuBar getPaneMenuBar() {
    return menuBar;
  }

  protected JMenuItem addMenu(JMenu menu,
                              String iconPath,
                              String menuName,
                              int keyEvent) {

    JMenuItem mi = new JMenuItem(menuName, keyEvent);
    if (iconPath != null) {
      // getResource returns null for a missing icon path, which ImageIcon does not accept.
      mi.setIcon(new ImageIcon(this.getClass().getResource(iconPath)));
    }

    mi.addActionListener(this);
    // The menu text doubles as the action command that actionPerformed compares against the ACTION
    // constants.
    mi.setActionCommand(menuName);
    menu.add(mi);
    return mi;
  }
}
