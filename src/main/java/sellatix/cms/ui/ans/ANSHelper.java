/*
 * Moves node defaults parameters between the node's ANSManager and property text, and passes the
 * manager's change notices on to this model's own observers. Both imports load properties and run
 * them through parseProperties, which checks the dwdm.version entry and turns each remaining key
 * into an ANSElement through the manager. They then send each accepted value back with
 * importParameter, and unresolved keys become warnings the user can accept or cancel. Export
 * writes the manager's defaults properties with a version entry and a build comment.
 * getDefaultsRoot caches the defaults tree in droot, and applyToNode sends that tree to the node,
 * so applyToNode does nothing until the tree has been loaded.
 */
package sellatix.cms.ui.ans;

import sellatix.cms.idl.OpticsTopology.sParameterKey;
import sellatix.cms.model.ANS.ANSElement;
import sellatix.cms.model.ANS.ANSManager;
import sellatix.cms.model.ANS.IANSElement;
import sellatix.cms.model.ANS.IANSNode;
import sellatix.cms.model.InvalidParams;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.ui.nodesetup.NsdWizardInfo;
import sellatix.launcher.CmsClassLoader;
import sellatix.util.BuildInfo;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.PersistentFileChooserDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringBufferInputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Observable;
import java.util.Properties;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Constructed with a null Model argument; the constructor registers this object with the
 * ANSManager, so every manager notification reaches update.
 */
public class ANSHelper extends Model {
  private NodeModelDelegate nodeModel;
  private Component parent;
  /**
   * Cached defaults tree. It stays null until getDefaultsRoot runs, and applyToNode checks it
   * before doing anything.
   */
  private IANSNode droot;
  
  public ANSHelper(Component parent_, NodeModelDelegate nodeModel_) {
    super(null); 
    nodeModel = nodeModel_;
    parent = parent_;
    nodeModel.getANSManager().addObserver(this);

  }
  
  
  /**
   * Returns without effect when no tree is cached or the user declines the caution dialog.
   * Otherwise the cached tree, with any edits made to its elements, goes to the manager, and
   * exceptions from the manager reach the caller.
   */
  public void applyToNode() throws Exception {
    if (droot != null) {
      boolean ok = SellatixDialog.yesNoDialog(parent, "CAUTION: Changing parameters manually is not recommended.\nIncorrect changes will cause traffic loss.\nUse your DWDM network design application to recalculate\nthe node parameters, then import the new parameters into the node.\nDo you wish to continue?", "Apply NE Update to Node");
      if (!ok)
        return;
      
      ANSManager ans = nodeModel.getANSManager();
      ans.applyToNode(droot);
      SellatixDialog.infoDialog(parent, "Note: After applying the changes,\nyou must run automatic node setup (ANS).", "Apply NE Update to Node");
    }
  }


  /**
   * Always returns null, whether the import succeeds, is cancelled or fails; failures are reported
   * through error dialogs. The file is opened twice, once read line by line for the preview and
   * once loaded as properties.
   */
  public String importDefaults() {
    File theFile = getFile(false);
    if (theFile == null)
      return null;

    InputStream f = null;
    
    try {
      Properties p = new Properties();
      f = new FileInputStream(theFile);     
      // The preview reads its own stream, so f is still at the start when p.load runs. Choosing
      // Cancel here returns before anything is parsed.
      int value = showProperty(new BufferedReader(new InputStreamReader(new FileInputStream( theFile ))), theFile.getName());
      if (value == JOptionPane.CANCEL_OPTION) return null;
      p.load(f);
      
      LinkedList warnings = new LinkedList();
      HashMap acceptedValues = new HashMap(); 
      // Throws InvalidParams when the version entry is missing or wrong; that is caught below and
      // shown as a file version error.
      parseProperties(p, acceptedValues, warnings);
      // The warning prompt appears only when there is a parent component. With a null parent, the
      // accepted values are imported without asking.
      if (!warnings.isEmpty() && parent != null) {
        JTextArea jta = new JTextArea();
        jta.setOpaque(false);
        jta.setEditable(false);
        jta.setText("Accepted "+acceptedValues.size()+" properties\n");
        jta.append("Found "+warnings.size()+" error(s)/warning(s)\n");
        jta.append("Continue importing this file anyway (invalid entries will be ignored)?");

        JList jl = new JList(warnings.toArray());
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(jta, BorderLayout.NORTH);
        panel.add(new JScrollPane(jl));
        jl.setVisibleRowCount(10);

        if (JOptionPane.showOptionDialog(parent, panel, "Import Defaults", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null) == JOptionPane.CANCEL_OPTION)
          return null;
      }

      
      // Each accepted element is sent as its integer value in decimal, e.g. an element whose int
      // value is 12 is imported as "12".
      for (Iterator i=acceptedValues.keySet().iterator(); i.hasNext();) {
        sParameterKey key = (sParameterKey)i.next();
        ANSElement ans = (ANSElement)acceptedValues.get(key);
        nodeModel.getANSManager().importParameter(key, Integer.toString(ans.getIntValue()));
      }

    }catch(IOException e) {
      // IOException covers file reading, and InvalidParams comes from the version check. Anything
      // else, including failures inside importParameter, falls to the generic load error, so
      // values imported before the failure stay imported.
      SDebug.printStackTrace(e);
      ErrorMsg.displayError(parent, EMC.EID_CANNOT_LOAD_FILE_PARAM_1, "Ans Wizard Section");
    } catch (InvalidParams e) {
      SDebug.printStackTrace(e);
      ErrorMsg.displayError(parent, EMC.EID_INVALID_FILE_VERSION_PARAM_1, "Ans Wizard Section");
    } catch (Exception e) {
      SDebug.printStackTrace(e);
      ErrorMsg.displayError(parent, EMC.EID_CANNOT_LOAD_PROPERTIES);
    }
    return null;
  }
 
  /**
   * Same import as importDefaults, but it reads a properties string from the wizard info and shows
   * no preview. When info.isCtm() is true, all output goes to the CTM log and no dialogs appear;
   * otherwise messages go to the coloured log area and errors also raise dialogs. Always returns
   * null.
   */
  public String importAnsParams(NsdWizardInfo info) {
    String the_ansparams = info.getAnsParams();
    boolean ctm = info.isCtm();
    // Only the log target chosen by isCtm is fetched. Every later write checks ctm again, so the
    // other target, which stays null, is never used.
    NsdWizardInfo.ColorPane logArea = null;
    NsdWizardInfo.CtmLog ctmLog = null;
    if (ctm)
      ctmLog = info.getCtmLog();
    else
      logArea = info.getLogArea();

    ANSManager ansManager = nodeModel.getANSManager();
        
    try {
      Properties p = new Properties();      
      p.load(new StringBufferInputStream(the_ansparams)); // deprecated constructor
      LinkedList warnings = new LinkedList();
      HashMap acceptedValues = new HashMap(); 
      parseProperties(p, acceptedValues, warnings);

      // In ctm mode the warnings are only logged, and the import continues without asking.
      if (!warnings.isEmpty()) {
        if (!ctm) {
          JTextArea jta = new JTextArea();
          jta.setOpaque(false);
          jta.setEditable(false);
          jta.setText("Accepted "+acceptedValues.size()+" properties\n");
          jta.append("Found "+warnings.size()+" error(s)/warning(s)\n");
          jta.append("Continue importing this file anyway (invalid entries will be ignored)?");

          JList jl = new JList(warnings.toArray());
          JPanel panel = new JPanel(new BorderLayout());
          panel.add(jta, BorderLayout.NORTH);
          panel.add(new JScrollPane(jl));
          jl.setVisibleRowCount(10);

          if (JOptionPane.showOptionDialog(parent, panel, "Import Defaults", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null) == JOptionPane.CANCEL_OPTION)
            return null;
        } else {
          String label = ">> "+"This file will be imported even if it contains invalid entries (that will be ignored):"+"\n";
          String className = null;
          String methodName = null;
          Object[] args = warnings.toArray();
          ctmLog.append(label);
          for (int i=0; i<args.length; i++)
            ctmLog.append(">> "+args[i]+"\n");
        }
      }     


      for (Iterator i=acceptedValues.keySet().iterator(); i.hasNext();) {
        sParameterKey key = (sParameterKey)i.next();
        ANSElement ans = (ANSElement)acceptedValues.get(key);
        nodeModel.getANSManager().importParameter(key, Integer.toString(ans.getIntValue()));

        // Rebuilds the parameter's display path from its full name and key, only for the log line.
        String fullName = ansManager.makeFullPath(ansManager.parseParam(ans.getFullName(), key), key).toString();
        if (ctm)
          ctmLog.append(">> "+"Importing "+fullName+" with value = "+ans.getValue().toString()+"\n");
        else
          logArea.append(Color.BLUE, ">> "+"Importing "+fullName+" with value = "+ans.getValue().toString()+"\n");
      }

    }catch(IOException e) {
      SDebug.printStackTrace(e);
      if (ctm)
        ctmLog.append(">> "+"Exception: cannot load ans parameters section"+"\n");
      else {
        ErrorMsg.displayError(parent, EMC.EID_CANNOT_LOAD_FILE_PARAM_1, "Ans Wizard Section");
        logArea.append(Color.RED, ">> "+"Exception: cannot load ans parameters section"+"\n");
      }
    } catch (InvalidParams e) {
      SDebug.printStackTrace(e);
      if (ctm)
        ctmLog.append(">> "+"Exception: invalid ans parameters version"+"\n");
      else {
        ErrorMsg.displayError(parent, EMC.EID_INVALID_FILE_VERSION_PARAM_1, "Ans Wizard Section");
        logArea.append(Color.RED, ">> "+"Exception: invalid ans parameters version"+"\n");
      }
    } catch (Exception e) {
      SDebug.printStackTrace(e);
      if (ctm)
        ctmLog.append(">> "+"Exception: cannot load ans parameters section"+"\n");
      else {
        ErrorMsg.displayError(parent, EMC.EID_CANNOT_LOAD_PROPERTIES);
        logArea.append(Color.RED, ">> "+"Exception: cannot load ans parameters section"+"\n");
      }
    }
    return null;
  }
  
  
  /**
   * Asks the manager for the tree on the first call or when reload is true; every other call
   * returns the same cached node.
   */
  public IANSNode getDefaultsRoot(boolean reload) throws Exception {
    if (droot == null || reload)
      droot = nodeModel.getANSManager().getDefaultsTree();
    
    return droot;
  }

  /**
   * Reads the whole reader into memory, one list row per line, and returns the JOptionPane option
   * the user picked.
   */
  public int showProperty(BufferedReader is, String fileName) throws IOException {
    String line;
    ArrayList warnings = new ArrayList();

    while ((line = is.readLine()) != null) {
      warnings.add(line); 
    }
   
    JTextArea jta = new JTextArea();
    jta.setOpaque(false);
    jta.setEditable(false);
    jta.setText("Importing File "+fileName+"\n");
    jta.append("Would you Continue?");
    JList jl = new JList(warnings.toArray());
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(jta, BorderLayout.NORTH);
    panel.add(new JScrollPane(jl));
    jl.setVisibleRowCount(10);

    return JOptionPane.showOptionDialog(parent, panel, "Import Defaults", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null);     
  }
  

  /**
   * Returns the absolute path of the written file, or null when no file is chosen or anything
   * fails. The inner catch reports save errors for the file, and the outer one reports failures to
   * get the properties.
   */
  public String exportDefaults() {
    File theFile = getFile(true);
    if (theFile == null) return null;    
    
    OutputStream f = null;

    try {
      Properties p = nodeModel.getANSManager().getDefaultsProperties();
      // Adds the version marker that parseProperties requires on import.
      p.put("dwdm.version", "2.0");

      
      ClassLoader cl = getClass().getClassLoader();
      String buildInfo = "unknown";
      // The build string comes from the class loader only when it is a CmsClassLoader; otherwise
      // the header comment reads build=unknown.
      if (cl instanceof CmsClassLoader)
        buildInfo = BuildInfo.sanitize(((CmsClassLoader)cl).getSwVersion());
      String msg = "NE Defaults from build="+buildInfo;

      try {
        f = new FileOutputStream(theFile);
        p.store(f, msg);
        return theFile.getAbsolutePath();
      } catch(Exception e) {
        SDebug.printStackTrace(e);
        ErrorMsg.displayError(parent, EMC.EID_CANNOT_SAVE, theFile.getAbsolutePath());
        return null;
      }
    } catch(Exception e) {
      SDebug.printStackTrace(e);
      ErrorMsg.displayError(parent, EMC.EID_CANNOT_UPDATE);
      return null;
    } finally {
      // Runs after either return above. Close errors are ignored because the result is already
      // decided.
      try {
        if(f != null)
          f.close();
      } catch(Exception e) {      
      }
    }
  }

  
  /**
   * One chooser serves import and export; only the title, message and mode byte differ by
   * direction. Callers treat a null result as no file chosen.
   */
  private File getFile(boolean forExport) {
    String title, mesg;
    int mode;
    if (forExport) {
      title = "Export NE Update to file";
      mesg  = "Select the file where values should be exported to";
      mode  = 3;      
    } else {
      title = "Import NE Update from file";
      mesg  = "Select the file from where values should be imported";
      mode  = 1;
    }
    
    return PersistentFileChooserDialog.getFile(parent, title, mesg, (byte) mode, "ctc", "defaults.history", 20);
  }

  
  /**
   * Fills acceptedValues keyed by each element's sParameterKey, and adds one warning for each
   * property name the manager rejects with ProvisionError; other exceptions from getAnsElem
   * propagate. Throws InvalidParams when dwdm.version is missing or its integer part is not 2, so
   * "2.0" and "2.9" pass while "1.5" and "3" fail. Names that resolve to the same key overwrite
   * each other, and the last one enumerated wins.
   */
  private void parseProperties(Properties p, HashMap acceptedValues, LinkedList warnings) 
    throws Exception {
    String num = (String)p.get("dwdm.version");
    if (num != null) {
      float f = Float.parseFloat(num);
      Float ff = new Float(f);
      int versionNum = ff.intValue();
      
      if (versionNum != 2)
        throw new InvalidParams("Wrong file version");

      // Removing the version entry keeps the loop from treating it as a parameter. This changes
      // the caller's Properties object.
      p.remove("dwdm.version");
      for (Enumeration e = p.keys(); e.hasMoreElements();) {
        String fullName = (String)e.nextElement();
        String value = p.getProperty(fullName);
        try {
          ANSElement ansElement = nodeModel.getANSManager().getAnsElem(fullName, value);
          acceptedValues.put(ansElement.getKey(), ansElement);
        } catch(ProvisionError ex) {
          warnings.add("unknown value: "+fullName);
        }
      }
    
    } else
      throw new InvalidParams("Wrong file version"); 
  }

  
  /**
   * Walks the subtree depth first. Each IANSElement is added under its full name, and every other
   * child is recursed into without being added itself. An element with the same full name as an
   * earlier one replaces it.
   */
  public void fillMap(Map childrenMap, IANSNode root) {
    IANSNode[] children = root.getChildren();
    ANSManager ansManager = nodeModel.getANSManager();
    for (int i = 0; i < children.length; i++) {
      if (children[i] instanceof IANSElement)
        childrenMap.put(((IANSElement)children[i]).getFullName(), children[i]); 
      else 
        fillMap(childrenMap, children[i]);
    }
  }

  
  /**
   * setChanged must come first, or notifyObservers sends nothing. Every manager notification is
   * passed on as ModelUpdateType.CHANGED.
   */
  public void update(java.util.Observable a, Object o) {
    setChanged();
    notifyObservers(ModelUpdateType.CHANGED);
  }
}
