/*
 * Shows and transfers the IOS startup config stored for one module's control card in a window with
 * a property panel, two transfer buttons and a File menu. A static map keyed by module model hands
 * out at most one window per module through instance(), and dispose() removes the entry again.
 * Uploads read a local file with a size cap, ask the user to confirm any long names, then pass the
 * text and origin details to the config model. Downloads fetch the text from the model and write
 * it to a chosen file. Observer callbacks from the model are moved onto the Swing event thread to
 * refresh the labels or close the window.
 */
package sellatix.cms.ui;

import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.IosConfigModel;
import sellatix.cms.model.IosConfigTooBig;
import sellatix.cms.model.IosModuleModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoIosConfig;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SoftwareError;
import sellatix.cms.model.UpdateInProgress;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.GridBagPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class IOSConfigDialog extends JFrame implements ActionListener, Observer {
  private String nodeName = null;
  private IModuleModel moduleModel = null;
  private Component parent = null;
  /**
   * Maps each module model to its open window; every access is synchronized on the map itself,
   * because instance() and dispose() can run on different threads.
   */
  private static HashMap allInstances = new HashMap();
  private static final SDebug db = new SDebug("IOSConfigDialog");
  /**
   * Marker returned by getContentsFromFile in place of file text when the size cap is exceeded;
   * copyFileToTCC compares against it with equals() to choose the size error.
   */
  private static final String CONFIG_FILE_TOO_BIG = "CONFIG FILE IS TOO BIG";

  private String host;
  /**
   * Overwritten in the constructor with 2000 plus the slot number; setVisible subtracts 2000 again
   * to show the slot in the title.
   */
  private int port = 23;

  private IosConfigModel iosConfigModel = null;
  private JLabel sourceLabel = new JLabel("source route value");
  private JLabel timestampLabel = new JLabel("timestamp value");
  private JLabel hostLabel = new JLabel("host value");
  private JLabel directoryLabel = new JLabel("directory value");
  private JLabel fileLabel = new JLabel("file name value");

  private JButton uploadButton;
  private JButton downloadButton;
  /**
   * Created and enabled by update(), but not placed in any panel by this class.
   */
  private JButton mergeButton = new JButton("Merge");

  private String ctrlCard;

  /**
   * Returns the open window for this module model if there is one, and otherwise builds and
   * registers a new one, so repeated requests for a module reuse a single frame until it is
   * disposed.
   */
  public static IOSConfigDialog instance(Component parent, IModuleModel aModuleModel) {
    IOSConfigDialog slotDialog = null;
    synchronized (allInstances) {
      slotDialog = (IOSConfigDialog) allInstances.get(aModuleModel);
      if (null == slotDialog) {
        if (db.on) db.println("Creating a new instance...");
        slotDialog = new IOSConfigDialog(parent, aModuleModel);
        allInstances.put(aModuleModel, slotDialog);
      } else {
        if (db.on) db.println("Using recycled instance...");
      }
    }
    return slotDialog;
  }

  /**
   * Climbs the component's parent chain until it reaches the first Frame and returns that frame's
   * icon; returns null when no Frame is found.
   */
  private Image getApplicationIcon(Component parent) {
    if (db.on) db.finest("parent is: " + parent + " Class:" + parent.getClass());

    Image returnValue = null;

    if (null != parent) {
      Component container = parent;

      while (null != container && !(container instanceof Frame)) {
        if (db.on) db.finest("container is: " + container + " Class:" + container.getClass());
        container = container.getParent();
      }

      if (null != container && container instanceof Frame) {
        if (db.on) db.finest("Frame is: " + (Frame) container);
        returnValue = ((Frame) container).getIconImage();
      }
    }

    if (db.on) db.finest("returnValue is: " + returnValue);
    return returnValue;
  }

  /**
   * Private so that windows are made only through instance(), which registers them in
   * allInstances.
   */
  private IOSConfigDialog(Component parent, IModuleModel aModuleModel) {
    host = aModuleModel.getNodeModel().getHostName();
    // Example: slot 3 gives port 2003, and setVisible later shows "slot 3" again by computing 2003
    // - 2000.
    port = aModuleModel.getSlot() + 2000; // port is 2000 + slot number
    this.moduleModel = aModuleModel;
    this.nodeName = aModuleModel.getNodeModel().getName();
    this.parent = parent;

    if (db.on) {
      db.finest("Node model is: " + aModuleModel.getNodeModel());
      db.finest("Node name is: " + aModuleModel.getNodeModel().getName());
    }

    // Set application icon
    setIconImage(getApplicationIcon(parent));

    // The module model must be an IosModuleModel, or this cast throws ClassCastException; the
    // control card name read from it labels both transfer buttons and appears in later messages.
    this.iosConfigModel = ((IosModuleModel) aModuleModel).getIosConfig();
    ctrlCard = iosConfigModel.getControlCardName();
    uploadButton = new JButton("Local -> " + ctrlCard + "...");
    downloadButton = new JButton(ctrlCard + " -> Local...");

    if (null != iosConfigModel) {
      // From here on this window gets the model's DELETED and CHANGED notices in update();
      // dispose() removes the registration so a closed window stops receiving them.
      iosConfigModel.addObserver(this);
      if (db.on) db.println("iosConfigModel observer added.");
    } else {
      db.println("iosConfigModel is null -- no observer added!");
    }

    addWindowListener(
        new WindowAdapter() {
          public void windowClosing(WindowEvent e) {
            if (db.on) db.finer("windowClosing");

            // The overridden dispose() below also deregisters the observer and removes the map
            // entry, so closing the window releases this module's slot in allInstances.
            setVisible(false);
            dispose();
          }
        });

    GridBagPanel infoPanel = new GridBagPanel();

    infoPanel.anchor(GridBagConstraints.WEST);
    infoPanel.inset(5, 5);

    infoPanel.add("Source:", 0, 0);
    infoPanel.add(sourceLabel, 1, 0);
    infoPanel.add("Host:", 0, 1);
    infoPanel.add(hostLabel, 1, 1);
    infoPanel.add("Directory:", 0, 2);
    infoPanel.add(directoryLabel, 1, 2);
    infoPanel.add("Filename:", 0, 3);
    infoPanel.add(fileLabel, 1, 3);
    infoPanel.add("Timestamp:", 0, 4);
    infoPanel.add(timestampLabel, 1, 4);

    // Fills the labels before the download button's state is computed, because isConfigPresent
    // reads the label texts.
    updateSourcePropertiesInfo();

    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 10, 10));

    uploadButton.setActionCommand("uploadButton");
    uploadButton.addActionListener(this);
    // Upload is allowed only for users at superuser or provisioning level; the download button
    // below also needs a config to be present.
    uploadButton.setEnabled(isUserLevelSufficient());
    southPanel.add(uploadButton);

    downloadButton.setActionCommand("downloadButton");
    downloadButton.addActionListener(this);
    // No need to even give them the option if there is no config to download
    updateDownloadButtonState();
    southPanel.add(downloadButton);

    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(infoPanel, BorderLayout.CENTER);
    getContentPane().add(southPanel, BorderLayout.SOUTH);

    JMenuBar menubar = new JMenuBar();
    JMenu fileMenu = new JMenu("File");

    fileMenu.setMnemonic(KeyEvent.VK_F);

    JMenuItem exitItem = new JMenuItem("Exit");
    exitItem.setActionCommand("exitMenuItem");
    exitItem.addActionListener(this);
    exitItem.setMnemonic(KeyEvent.VK_X);

    fileMenu.add(exitItem);
    menubar.add(fileMenu);

    setJMenuBar(menubar);

    // Center the dialog on the screen
    this.pack();
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frm = this.getSize();

    // Example: a 1920x1080 screen and a 400x300 frame give the position (760, 390).
    this.setLocation((screen.width - frm.width) / 2, (screen.height - frm.height) / 2);
  }

  /**
   * Copies the model's five origin properties into the labels, sets all five to "UNKNOWN" if any
   * getter throws, then re-evaluates the download button and repacks for the new text widths; it
   * does nothing when there is no config model.
   */
  private void updateSourcePropertiesInfo() {
    if (null != iosConfigModel) {
      try {
        sourceLabel.setText(iosConfigModel.getSourceOriginConfigRoute());
        hostLabel.setText(iosConfigModel.getSourceOriginHostName());
        directoryLabel.setText(iosConfigModel.getSourceOriginDirectory());
        fileLabel.setText(iosConfigModel.getSourceOriginFileName());
        timestampLabel.setText(iosConfigModel.getSourceOriginTimestamp());
      } catch (Exception e) {
        sourceLabel.setText("UNKNOWN");
        hostLabel.setText("UNKNOWN");
        directoryLabel.setText("UNKNOWN");
        fileLabel.setText("UNKNOWN");
        timestampLabel.setText("UNKNOWN");
        if (db.on) db.println("Exception caught in updateSourcePropertiesInfo(): " + e);
        SDebug.printStackTrace(e);
      }

      updateDownloadButtonState();

      pack();
      invalidate();
      repaint();
    }
  }

  /**
   * Sets the title each time the window is shown or hidden: node name plus slot when a node name
   * is known, otherwise host plus raw port.
   */
  public void setVisible(boolean isVisible) {
    if (null != nodeName) {
      setTitle(nodeName + ", slot " + Integer.toString(port - 2000));
    } else {
      setTitle(host + ", port " + Integer.toString(port));
    }

    super.setVisible(isVisible);
  }

  private void updateDownloadButtonState() {
    downloadButton.setEnabled(isUserLevelSufficient() && isConfigPresent());
  }

  /**
   * Treats "NONE" in a label as an absent origin value and returns true if at least one of file,
   * directory or host differs from it; "UNKNOWN" and the initial placeholder texts therefore count
   * as present.
   */
  private boolean isConfigPresent() {
    return !this.fileLabel.getText().equals("NONE") ||
            !this.directoryLabel.getText().equals("NONE") ||
            !this.hostLabel.getText().equals("NONE");
  }

  /**
   * Hides the window, stops observing the config model and drops this module's entry from
   * allInstances before the frame's own dispose, so the next instance() call for the module builds
   * a fresh window.
   */
  public void dispose() {
    if (db.on) db.println("dispose called.");

    this.setVisible(false);

    if (null != iosConfigModel) {
      iosConfigModel.deleteObserver(this);
      if (db.on) db.println("iosConfigModel observer deleted.");
    } else {
      db.println("iosConfigModel is null -- no observer deleted!");
    }

    synchronized (allInstances) {
      if (null != moduleModel) {
        allInstances.remove(moduleModel);
      }
    }

    super.dispose();
  }

  /**
   * Dispatches on the action command strings assigned in the constructor: upload, download, merge,
   * and the Exit menu item.
   */
  public void actionPerformed(ActionEvent e) {
    String command = e.getActionCommand();

    if (command.equals("uploadButton")) {
      JFileChooser chooser = new JFileChooser();
      int returnVal = chooser.showOpenDialog(this);

      if (returnVal == JFileChooser.APPROVE_OPTION) {
        File localFile = chooser.getSelectedFile();

        if (db.on) {
          try {
            db.println("\n");
            db.println("This file getPath() : " + localFile.getPath());
            db.println("This file getAbsolutePath() : " + localFile.getAbsolutePath());
            db.println("This file getAbsoluteFile() : " + localFile.getAbsoluteFile());
            db.println("This file getCanonicalFile() : " + localFile.getCanonicalFile());
            db.println("This file getCanonicalPath() : " + localFile.getCanonicalPath());
            db.println("This file getParent() : " + localFile.getParent());
            db.println("This file getParentFile().getPath() : " + localFile.getParentFile().getPath());
          } catch (Exception ex) {
            db.println(ex.toString());
          }
        }

        // The file is uploaded only if it is readable and the user confirms the overwrite;
        // copyFileToTCC shows its own error dialogs and the success dialog appears only when it
        // returns true.
        if (null != localFile && localFile.canRead()) {
          String confirmTitle = "Confirmation Dialog";
          String confirmMsg =
                  "Uploading an IOS Startup Config file to the " + ctrlCard + "\n";
          confirmMsg += "will replace the existing file and cannot be undone.\n";
          confirmMsg += "OK to continue?";

          if (SellatixDialog.yesNoDialog(this, confirmMsg, confirmTitle)) {
            if (db.on) db.println("proceeding to call copyFileToTCC...");

            if (copyFileToTCC(localFile)) {
              String infoTitle = "Transfer successful";
              String infoMsg =
                      "The startup config file has been transferred successfully from the file server to the "
                              + ctrlCard
                              + ".\n";
              infoMsg += "This file will become effective ";
              infoMsg += "when the card is inserted or rebooted, or\n";
              infoMsg += "the \"copy start run\" command is executed.";
              SellatixDialog.infoDialog(this, infoMsg, infoTitle);
            }
          }
        } else {
          if (db.on) db.println("localFile was null or unreadable!");
          ErrorMsg.displayError(
                  this, EMC.EID_FAIL_READ_FILE_PARAM_1, localFile.getAbsolutePath());
        }
      } else {
        if (db.on) db.println("APPROVE_OPTION not returned...");
      }
    } else if (command.equals("downloadButton")) {
      JFileChooser chooser = new JFileChooser();

      int returnVal = chooser.showSaveDialog(this);

      if (returnVal == JFileChooser.APPROVE_OPTION) {
        File localFile = chooser.getSelectedFile();

        if (null != localFile) {
          boolean doIt = true;

          // An existing file is overwritten only after the user agrees; an answer of No leaves the
          // file alone and skips the transfer.
          if (localFile.exists()) {
            doIt = SellatixDialog.yesNoDialog(this, "OK to overwrite this file?", "File Already Exists");
          }

          if (doIt == true) {
            try {
              // A failure inside writeContentsToFile comes back as a RuntimeException and is
              // handled by the final Exception catch as a file save error; the model's own
              // exceptions are caught by the earlier, more specific handlers.
              String configAsString = iosConfigModel.retrieveIosConfig();
              writeContentsToFile(configAsString, localFile);

              String infoTitle = "Transfer successful";
              String infoMsg =
                      "The file has been transferred successfully from the "
                              + ctrlCard
                              + " to your local file system.";
              SellatixDialog.infoDialog(this, infoMsg, infoTitle);
            } catch (NoIosConfig e2) {
              ErrorMsg.displayError(this, EMC.EID_NO_IOS_STARTUP_CONFIG);
            } catch (UpdateInProgress ie) {
              ErrorMsg.displayError(this, EMC.EID_UPDATE_IN_PROGRESS);
            } catch (SoftwareError se) {
              if (db.on)
                db.println("SofwareError caught in IOSConfigDialog in actionPerformed for 'downloadButton':" + se);
              SDebug.printStackTrace(se);
              ErrorMsg.displayError(this, EMC.EID_SOFTWWARE_ERROR);
            } catch (Exception ex) {
              if (db.on) db.println("Exception caught: " + ex);
              SDebug.printStackTrace(ex);
              ErrorMsg.displayError(this, EMC.EID_FILE_SAVE_EXCEPTION);
            }
          } else {
            if (db.on) db.println("user decided not to overwrite file...");
          }
        } else {
          if (db.on) db.println("localFile is null!");
        }
      } else {
        if (db.on) db.println("APPROVE_OPTION not returned...");
      }
    }
    else if (command.equals("mergeButton")) {
      iosConfigModel.mergeIosConfig();
    }
    else if (command.equals("exitMenuItem")) {
      this.setVisible(false);
      dispose();
    }
  }

  /**
   * Writes the text to the file, replacing any earlier content, only when the text is non-null and
   * non-empty; otherwise it just logs and creates no file. Any write failure is rethrown unchecked
   * after logging, and the writer is always closed in the finally block.
   */
  private void writeContentsToFile(String contents, File localFile) {
    FileWriter toFile = null;

    try {
      if (null != contents && contents.length() > 0) {
        toFile = new FileWriter(localFile);
        toFile.write(contents);
        toFile.flush();
      } else {
        if (db.on)
          db.println("ERROR - writeContentsToFile got null or zero length contents string!");
      }
    } catch (Exception e) {
      if (db.on) db.println("Exception caught : " + e);
      SDebug.printStackTrace(e);
      throw new RuntimeException(e);
    } finally {
      try {
        if (toFile != null) toFile.close();
      } catch (IOException e2) {
      }
    }// end: finally
  }// end: writeContentsToFile(String, File)

  /**
   * Returns the file's text, the CONFIG_FILE_TOO_BIG marker when the 98304 limit is exceeded, or
   * null when reading throws.
   */
  private String getContentsFromFile(File localFile) {
    if (db.on) db.println("File length (in bytes) is: " + localFile.length());

    // If the file is missing, not a regular file or unreadable, this placeholder is returned and
    // is uploaded as the config text; if a read throws, null is returned and the caller treats it
    // as a failure, as it does CONFIG_FILE_TOO_BIG.
    String returnContents = "<< empty file >>";

    // A quick check on the byte length, made before any read; a file of 100000 bytes is rejected
    // here without being opened.
    if (localFile.length() > 98304L) {
      returnContents = CONFIG_FILE_TOO_BIG;
    } else {
      FileReader inputFile = null;

      try // to read a file
      {
        // Create an array of chars onto which we will read in the input
        // file
        char charArray[] = new char[98304];
        int charCount = 0;// count of chars in the file

        // Does the file exist?.
        if (localFile.exists() && localFile.isFile() && localFile.canRead()) {
          inputFile = new FileReader(localFile);

          // Read in the input file.
          for (int c = inputFile.read(); c != -1 && charCount < 98304; c = inputFile.read()) {
            // Add the current character to the char array
            charArray[charCount++] = (char) c;
          }// end: for() - read in file

          // Make sure we are not attempting to read a file
          // that is too big
          if (-1 != inputFile.read()) {
            // Oops, while reading we exceeded our limit for the size
            // of a config file
            returnContents = CONFIG_FILE_TOO_BIG;
          } else {
            returnContents = new String(charArray, 0, charCount);
          }
        }// end: if() - it is a good file, proceed
      }// end: try

      catch (Exception e) {
        if (db.on) db.println("Exception caught : " + e);
        SDebug.printStackTrace(e);
        returnContents = null;
      } finally {
        try {
          if (inputFile != null) inputFile.close();
        } catch (IOException e2) {
        }
      }// end: finally
    }// end: else -- OK to parse the file

    return returnContents;
  }// end: getContentsFromFile(File)-String

  /**
   * Only valid for names longer than 61 chars (callers pass names over 64); for example, an
   * 80-char name becomes its first 61 chars plus "...", 64 chars in total.
   */
  private String truncateToMaxNameLength(String name) {
    return name.substring(0, 64 - 3) + "...";
  }// end: truncateToMaxNameLength(String)-String

  /**
   * Reads the file, checks the host, directory and file names against the 64-char limit, and hands
   * everything to saveIosConfig; returns true only if that save finishes without an exception, and
   * false after a read error, a size error, a declined truncation or a save failure.
   */
  private boolean copyFileToTCC(File localFile) {
    boolean returnVal = false;

    String contentsStr = getContentsFromFile(localFile);

    if (null == contentsStr) {
      ErrorMsg.displayError(
              this, EMC.EID_FAIL_READ_FILE_PARAM_1, localFile.getAbsolutePath());
    } else if (contentsStr.equals(CONFIG_FILE_TOO_BIG)) {
      ErrorMsg.displayError(
              this,
              EMC.EID_IOS_CONFIG_TOO_BIG_PARAM_1,
              new Integer(98304).toString());
    } else {
      String conGroupName = "";

      String hostName;
      try {
        // The host recorded as the origin is this machine, not the one named in the host field; if
        // the name cannot be resolved, "UNKNOWN_HOST" is stored instead.
        hostName = InetAddress.getLocalHost().getHostName();
      } catch (UnknownHostException e) {
        hostName = "UNKNOWN_HOST";
      }

      String directoryName = localFile.getParentFile().getPath();
      String localFileName = localFile.getName();
      // Milliseconds are turned into whole seconds by integer division, so 5500 ms becomes 5.
      int timeInSeconds = (int) (localFile.lastModified() / 1000L);

      // Each of the three over-long names is shortened first and the shortened form is shown to
      // the user; answering No to any prompt returns false before anything is sent to the model.
      if (hostName.length() > 64) {
        hostName = truncateToMaxNameLength(hostName);
        String errorMsg =
                "The host name is longer than the maximum allowable size ("
                        + 64
                        + "). \nIf you continue, the IOS startup config file will still be copied to the "
                        + ctrlCard
                        + "\n";
        errorMsg += "but the properties dialog will display the host name in it's trucated form: \n\n";
        errorMsg += hostName;

        if (!SellatixDialog.yesNoDialog(
                this,
                errorMsg + "\n\n Continue?",
                "Host Name Too Long"))
          return false;
      }

      if (directoryName.length() > 64) {
        directoryName = truncateToMaxNameLength(directoryName);
        String errorMsg =
                "The directory name is longer than the maximum allowable size ("
                        + 64
                        + "). \nIf you continue, the IOS startup config file will still be copied to the "
                        + ctrlCard
                        + "\n";
        errorMsg += "but the properties dialog will display the directory name in it's trucated form: \n\n";
        errorMsg += directoryName;

        if (!SellatixDialog.yesNoDialog(
                this,
                errorMsg + "\n\n Continue?",
                "Directory Name Too Long"))
          return false;
      }

      if (localFileName.length() > 64) {
        localFileName = truncateToMaxNameLength(localFileName);
        String errorMsg =
                "The file name is longer than the maximum allowable size ("
                        + 64
                        + "). \nIf you continue, the IOS startup config file will still be copied to the "
                        + ctrlCard
                        + " \n";
        errorMsg += "but the properties dialog will display the file name in it's trucated form: \n\n";
        errorMsg += localFileName;

        if (!SellatixDialog.yesNoDialog(
                this,
                errorMsg + "\n\n Continue?",
                "File Name Too Long"))
          return false;
      }

      if (null != iosConfigModel) {
        try {
          if (db.on)
            db.println(
                    " calling saveIosConfig(contents, hostName="
                            + hostName
                            + ", directoryName="
                            + directoryName
                            + ", localFileName="
                            + localFileName
                            + ", timeInSeconds="
                            + timeInSeconds);

          // The model receives the full file text; only the origin details may have been shortened
          // above.
          iosConfigModel.saveIosConfig(
                  contentsStr, hostName, directoryName, localFileName, timeInSeconds);

          returnVal = true;
        } catch (IosConfigTooBig e) {
          if (db.on) db.println("Exception caught in copyFileToTCC: " + e);
          SDebug.printStackTrace(e);

          ErrorMsg.displayDetailed(
                  this,
                  EMC.EID_IOS_CONFIG_TCC_FAIL_PARAM_1,
                  ctrlCard,
                  "This file is too big.");
        } catch (SoftwareError e) {
          if (db.on) db.println("Exception caught in copyFileToTCC: " + e);
          SDebug.printStackTrace(e);

          ErrorMsg.displayError(this, EMC.EID_IOS_CONFIG_TCC_FAIL_PARAM_1, ctrlCard);
        } catch (UpdateInProgress e) {
          if (db.on) db.println("Exception caught in copyFileToTCC: " + e);
          SDebug.printStackTrace(e);

          ErrorMsg.displayDetailed(
                  this,
                  EMC.EID_IOS_CONFIG_TCC_FAIL_PARAM_1,
                  ctrlCard,
                  "There is an update in progress.\nPlease try again later.");
        } catch (RuntimeException e) {
          if (db.on) db.println("Exception caught in copyFileToTCC: " + e);
          SDebug.printStackTrace(e);

          ErrorMsg.displayError(this, EMC.EID_IOS_CONFIG_TCC_FAIL_PARAM_1, ctrlCard);
        }
      }
    }// end: else -- contents string is not too big

    return returnVal;
  }// end: copyFileToTCC(File)-boolean

  /**
   * Observer callback from the config model. It may arrive on a thread other than the Swing event
   * thread, so the window work is queued with invokeLater. Only Integer arguments are acted on:
   * DELETED closes the window and CHANGED refreshes it.
   */
  public void update(Observable o, Object arg) {
    if (db.on)
      db.println("update recieved in IOSConfigDialog: o=" + o + ", arg=" + arg);
    // Calls arg.getClass() only while debug output is on; with a null argument this line throws a
    // NullPointerException.
    if (db.on) db.println("    class of arg is: " + arg.getClass());

    if (arg instanceof Integer) {
      if (arg == ModelUpdateType.DELETED) {
        SwingUtilities.invokeLater(
                new Runnable() {
                  public void run() {
                    setVisible(false);
                    dispose();
                  }
                });

      } else if (arg == ModelUpdateType.CHANGED) {
        if (null != iosConfigModel) {
          SwingUtilities.invokeLater(
                  new Runnable() {
                    public void run() {
                      updateSourcePropertiesInfo();
                      // The merge button is enabled only while the model reports an unmerged
                      // config and the user has superuser or provisioning rights.
                      mergeButton.setEnabled(
                              (!iosConfigModel.isIosConfigMerged() && isUserLevelSufficient()));
                    }
                  });

        }
      }
    }
  }

  /**
   * Returns true when the user is authorized for this module at either superuser or provisioning
   * level; it decides whether upload, download and merge are enabled.
   */
  private boolean isUserLevelSufficient() {
    boolean superUserAuth =
            AbstractPane.isUserAuthorized(moduleModel, SecurityLevel.SUPERUSER);
    boolean provUserAuth =
            AbstractPane.isUserAuthorized(moduleModel, SecurityLevel.PROVISIONING);
    return superUserAuth || provUserAuth;
  }
}
