package sellatix.cms.model.nedefaults;
import sellatix.cms.idl.Node.eChassisVoltageType;
import sellatix.cms.idl.Node.sPwrMonVoltage;
import sellatix.cms.model.ISecureIpConfig;
import sellatix.cms.model.LcdIpSetting;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.ProxyXlator;
import sellatix.cms.model.RadiusServerModel;
import sellatix.cms.model.SecurityModel;
import sellatix.cms.model.SecurityPolicy;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.HashMap;

public class DefaultsTree {

  private NodeModelDelegate nmd;
  private NeDefaultsModel neDefaultsModel;
  private SDebug db;
  private HashMap pendingApplications;

 /** Names of the different security levels
  * These names are used to correlate between the model and the
  * generic defaults tree.
 **/
  private static final String[] SECURITY_LEVELS = {
      "Retrieve",
      "Maintenance",
      "Provisioning",
      "Superuser"
  };

  /**
   * Initializes the defaults "Security->dataComm" subtree from the node.
   *
   * @param children - the dataComm subtrees
   * @throws Exception an unanticipated error has occured
   */
  private void handleNodeSecureModeConfig(IDefaultsNode[] children)
      throws Exception {
    // The "ctc" subtree is not cast to DefaultsElement, so it must be handled before the cast.
    // Every other child must be a DefaultsElement or the cast fails.
    for (int i = 0; i < children.length; i++) {
      String n = children[i].getName();
      if (n.equals("ctc")) {
        handleTreelessDefaults(children[i], false);
        continue;
      }
      DefaultsElement element = (DefaultsElement) children[i];
      if (element.isDisplacedProperty()) {
        handleTreelessDefaults(element, false);
      }
      else {
        if (n.equals("isSecureModeSupportedOnControlCard")) {
          // This flag is reported as an enum value: 1 when secure mode is supported, 0 when it is
          // not. It is shown whether or not secure mode is supported.
          element.initEnumValue(nmd.supportsSecureMode() ? 1 : 0);
        }
        else {
          if (nmd.supportsSecureMode()) {
            helpHandleNodeSecureModeConfig(element);
          }
          else {
            db.severe(element.getFullName() + " is "
                      + "(NOT SUPPORTED)");
            // When secure mode is unsupported, every other non-displaced element is shown with the
            // text "(NOT SUPPORTED)" instead of a value.
            element.initValue("(NOT SUPPORTED)");
          }
        }
      }
    }
  }

  /**
   * Applies the dirty elements of the defaults "Security->dataComm" subtree
   * to the node. Changing the secure mode itself is queued as a pending
   * application.
   *
   * @param children - the dataComm subtrees
   * @throws Exception if the secure mode cannot be changed or locked
   */
  private void applyNodeSecureModeConfig(IDefaultsNode[] children)
      throws Exception {

    // When secure mode is not supported, nothing in this subtree is applied, including the "ctc"
    // subtree and displaced properties.
    if (nmd.supportsSecureMode()) {

      // process everything except turning on secure mode
      IDefaultsElement SecureModeOn     =null;
      // Both secure-mode elements are only remembered in the loop. They are applied after every
      // other dataComm setting has been handled.
      IDefaultsElement SecureModeLocked =null;
      for (int i = 0; i < children.length; i++) {
        String n = children[i].getName();
        db.fine ("applyNodeSecureModeConfig(): " + n);
        if (n.equals("ctc")) {
          handleTreelessDefaults(children[i], true);
          continue;
        }
        DefaultsElement element = (DefaultsElement) children[i];
        String v = element.getValue();
        if (element.isDisplacedProperty()) {
          handleTreelessDefaults(element, true);
        }
        else {
          if (n.equals("SecureModeOn")) {
            SecureModeOn = element;
          }
          else if (n.equals("SecureModeLocked")) {
            SecureModeLocked = element;
          }
          else if (n.equals("CtcBackplaneIpDisplaySuppression")) {
            if (element.isDirty()) {
              nmd.setCtcIpDisplaySuppression(false, stringToBool(v));
              element.makeClean();
            }
          }
          else if (n.equals("LcdBackplaneIpSetting")) {
            if (element.isDirty()) {
              nmd.setLcdIpSetting(element.getEnumValue(), false);
              element.makeClean();
            }
          }
          else {
            db.info("applyNodeSecureModeConfig: unknown or uneditable "
                    + element.getName());
          }
        }
      }

      // now try to turn on/off secure mode and then to lock it.
      ISecureIpConfig secureIpConfig=nmd.getSecureIpConfig();
      // Read after the loop so the state of the node is compared against the requested values of
      // SecureModeOn and SecureModeLocked.
      boolean secureOn         = secureIpConfig.isSecureMode();
      boolean secureLocked     = secureIpConfig.isPermanentSecureMode();

      // Turning secure mode on or off is not done here; the element is queued in
      // pendingApplications under its name. A queued lock element goes with it, so locking is
      // applied together with the mode change and not on its own.
      if ((SecureModeOn != null) &&
          SecureModeOn.isDirty() &&
          (stringToBool(SecureModeOn.getValue()) != secureOn)) {
        // secure mode was enabled or disabled
        if (secureLocked) {
          // By this point the other dataComm settings from the loop above have already been
          // applied and cleaned, so this exception does not undo them.
          throw new Exception(
              " The secure mode is locked and cannot be changed");
        }
        pendingApplications.put(SecureModeOn.getName(), SecureModeOn);
        if (SecureModeLocked != null) {
          pendingApplications.put(SecureModeLocked.getName(), SecureModeLocked);
        }
      }
      else if ( (SecureModeLocked != null) &&
          SecureModeLocked.isDirty() &&
          (stringToBool(SecureModeLocked.getValue()) != secureLocked) &&
          (stringToBool(SecureModeLocked.getValue()) != secureLocked) ) {
        if (secureLocked) {
          throw new Exception("Locked secure mode cannot be unlocked");
        }
        if (!secureOn) {
          throw new Exception(
              "Secure mode must be enabled before it can be locked");
        }
        // Locking is one-way: once it is permanent, both the branch above and the check for
        // secureLocked will reject any later change.
        nmd.makeSecurityPermanent();
        SecureModeLocked.makeClean();
      }
    }
    else {
      db.info(
          "applyNodeSecureModeConfig:  dataComm not supported on this TCC (" +
          nmd.supportsSecureMode() + ")");
    }
  }

  /**
   * Helper routine for Password aging
   *
   * @param secPolicy - the security policy working on
   * @param children - the array of childen being handled
   * @param update - apply the dirty children to the policy (true) or
   * initialize the children from the policy (false)
   * @return true if the policy was changed (only when applying)
   * @throws Exception in case of unexpected error
   */
  private boolean helpHandlePasswordAgingPolicy(SecurityPolicy secPolicy,
                                                IDefaultsNode[] children, boolean update)
      throws Exception {
    boolean isPolicyChanged = false;
    for (int i = 0; i < children.length; i++) {
      String n = children[i].getName();
      if (n.equals("EnforcePasswordAging")) {
        IDefaultsElement element = (IDefaultsElement) children[i];
        String v                 = element.getValue();
        if (update) {
          if (element.isDirty()) {
            secPolicy.setPasswordExprPolicyEnabled(stringToBool(v));
            isPolicyChanged = true;
          }
        }
        else {
          element.initValue(boolToString(secPolicy
                                         .isPasswordExprPolicyEnabled()));
        }
      }
      else {
        // this code assumes that all security levels support password aging
        for (int level = 0; level < SECURITY_LEVELS.length; level++) {
          // The level index is the position in SECURITY_LEVELS (0 = Retrieve, 3 = Superuser), and
          // the match ignores case.
          if (n.equalsIgnoreCase(SECURITY_LEVELS[level])) {
            IDefaultsNode[] grandChildren = children[i].getChildren();
            // The current periods are read first. If only one of AgingPeriod or WarningPeriod is
            // dirty, the other keeps its present value in the call to setPasswordExprPolicy.
            int agingPd    = secPolicy.getPasswordExprPeriod(level);
            int warningPd = secPolicy.getPasswordExprWarningPeriod(level);
            for (int k = 0; k < grandChildren.length; k++) {

              IDefaultsElement element = (IDefaultsElement) grandChildren[k];
              String gn                = element.getName();
              if (update) {
                if (element.isDirty()) {
                  if (gn.equals("AgingPeriod")) {
                    // Integer.parseInt throws NumberFormatException on a non-numeric or empty
                    // value, which stops the whole apply.
                    agingPd = Integer.parseInt(element.getValue());
                  }
                  else if (gn.equals("WarningPeriod")) {
                    warningPd = Integer.parseInt(element.getValue());
                  }
                  // Any dirty grandchild marks the policy changed, even one whose name is neither
                  // AgingPeriod nor WarningPeriod.
                  isPolicyChanged = true;
                }
              }
              else {
                if (gn.equals("AgingPeriod")) {
                  element.initValue(String.valueOf(agingPd));
                }
                else if (gn.equals("WarningPeriod")) {
                  element.initValue(String.valueOf(warningPd));
                }
              }
            }
            // isPolicyChanged is shared by all levels. Once it is set, each later level is
            // rewritten too, using the values read back from the policy for any period that was
            // not dirty.
            if (update && isPolicyChanged) {
              // this method will not diddle isPolicyChanged
              secPolicy.setPasswordExprPolicy(level, agingPd, warningPd);
            }
          }
        }
      }
    }

    return isPolicyChanged;
  }

  /**
   * Helper routine for Password Change.
   *
   * @param secPolicy - the security policy working on
   * @param children - the array of childen being handled
   * @param update - apply the dirty children to the policy (true) or
   * initialize the children from the policy (false)
   * @return true if the policy was changed (only when applying)
   * @throws Exception in case of unexpected error
   */
  private boolean helpHandlePasswordChangePolicy(SecurityPolicy secPolicy,
                                                 IDefaultsNode[] children, boolean update)
      throws Exception {
    boolean isPolicyChanged = false;
    for (int i = 0; i < children.length; i++) {
      IDefaultsElement element = (IDefaultsElement) children[i];
      String n                 = element.getName();
      String v                 = element.getValue();
      if (n.equals("CannotChangeNewPassword")) {
        if (update) {
          if (element.isDirty()) {
            secPolicy.setPasswordFlippingPolicyEnabled(stringToBool(v));
            isPolicyChanged = true;
          }     }
        else {
          element.initValue(boolToString(secPolicy
                                         .getPasswordFlippingPolicyEnabled()));
        }
      }
      else if (n.equals("CannotChangeNewPasswordForNDays")) {
        if (update) {
          if (element.isDirty()) {
            secPolicy.setPasswordFlippingPolicyThreshold(Integer.parseInt(v));
            isPolicyChanged = true;
          }     }
        else {
          element.initValue(String.valueOf(secPolicy
                                           .getPasswordFlippingPolicyThreshold()));
        }
      }
      else if (n.equals("PreventReusingLastNPasswords")) {
        if (update) {
          if (element.isDirty()) {
            secPolicy.setPasswordReuseThreshold(Integer.parseInt(v));
            isPolicyChanged = true;
          }     }
        else {
          element.initValue(String.valueOf(secPolicy
                                           .getPasswordReuseThreshold()));
        }
      }
      else if (n.equals("RequirePasswordChangeOnFirstLoginToNewAccount")) {
        if (update) {
          if (element.isDirty()) {
            secPolicy.setForcePasswordChange(stringToBool(v));
            isPolicyChanged = true;
          }     }
        else {
          element.initValue(boolToString(secPolicy
                                         .getForcePasswordChange()));
        }
      }
      else if (n.equals("NewPasswordMustDifferFromOldByNCharacters")) {
        if (update) {
          if (element.isDirty()) {
            // Short.parseShort also rejects values outside -32768..32767.
            secPolicy.setMinChangedCharsInPwd(Short.parseShort(v));
            isPolicyChanged = true;
          }     }
        else {
          element.initValue(String.valueOf(secPolicy
                                           .getMinChangedCharsInPwd()));
        }
      }

    }

    return isPolicyChanged;
  }

  /**
   * Helper routine for User Lockout.
   *
   * @param secPolicy - the security policy working on
   * @param children - the array of childen being handled
   * @param update - apply the dirty children to the policy (true) or
   * initialize the children from the policy (false)
   * @return true if the policy was changed (only when applying)
   * @throws Exception in case of unexpected error
   */
  private boolean helpHandleUserLockoutPolicy(SecurityPolicy secPolicy,
                                              IDefaultsNode[] children, boolean update)
      throws Exception {
    boolean isPolicyChanged = false;
    for (int i = 0; i < children.length; i++) {
      IDefaultsElement element = (IDefaultsElement) children[i];
      String n                 = element.getName();
      String v                 = element.getValue();
      if (n.equals("FailedLoginsAllowedBeforeLockout")) {
        if (update) {
          if (element.isDirty()) {
            secPolicy.setLockoutThreshold(Integer.parseInt(v));
            isPolicyChanged = true;
          }     }
        else {
          element.initValue(String.valueOf(secPolicy.getLockoutThreshold()));
        }
      }
      else if (n.equals("LockoutDuration")) {
        if (update) {
          if (element.isDirty()) {
            secPolicy.setLockoutDuration(stringToLockoutDuration(v));
            isPolicyChanged = true;
          }
        }
        else {
          element.initValue(lockoutDurationToString(secPolicy
              .getLockoutDuration()));
        }
      }
      else if (n.equals("ManualUnlockBySuperuser")) {
        if (update) {
          if (element.isDirty()) {
            secPolicy.setManualUnlock(stringToBool(v));
            isPolicyChanged = true;
          }
        }
        else {
          element.initValue(boolToString(secPolicy.isManualUnlock()));
        }
      }
    }

    return isPolicyChanged;
  }

  /** Handles the policy subtrees of the defaults security tree (idle user
   * timeout, password aging, password change, user lockout and other).
   *
   * @param children - the policy subtrees
   * @param update - apply the (dirty) nodes to the node (true) or initialize
   * the nodes with the current values (false)
   *
   * @throws Exception an unanticipated error has occured
   */
  private void helpHandleNodeSecurityPolicy(IDefaultsNode[] children,
                                            boolean update)
      throws Exception {
    SecurityModel securityModel  = (SecurityModel) nmd.getSecurityModel();
    SecurityPolicy secPolicy     = (SecurityPolicy) securityModel.getSecurityPolicy();

    // indicates whether should send policy off to model
    boolean isPolicyChanged = false;

    for (int i = 0; i < children.length; i++) {

      String n = children[i].getName();
      db.fine("helpHandleNodeSecurityPolicy():" + n);
      if (n.equals("idleUserTimeout")) {
        IDefaultsNode[] grandChildren = children[i].getChildren();
        for (int k=0; k < grandChildren.length; k++) {
          IDefaultsElement element = (IDefaultsElement)grandChildren[k];
          String gn = grandChildren[k].getName();
          String v = element.getValue();
          // Every level name is tried against each element, so an element that matches no level is
          // silently ignored.
          for (int level=0; level < SECURITY_LEVELS.length; level++) {
            if (gn.equalsIgnoreCase(SECURITY_LEVELS[level])) {
              if (update) {
                if (element.isDirty()) {
                  secPolicy.setIdleTimeout(level, stringToIdleUserTimeout(v));
                  isPolicyChanged = true;
                }
              }
              else {
                element.initValue(idleUserTimeoutToString(
                    secPolicy.getIdleTimeout(level)));
              }
            }
          }
        }
      }
      else if (n.equals("passwordAging")) {
        // The flag is combined with |= so that a subtree without changes cannot clear a change
        // found in an earlier one.
        isPolicyChanged |= helpHandlePasswordAgingPolicy(secPolicy,
                                                        children[i].getChildren(), update);
      }
      else if (n.equals("passwordChange")) {
        isPolicyChanged |= helpHandlePasswordChangePolicy(secPolicy,
                                                          children[i].getChildren(), update);
      }
      else if (n.equals("userLockout")) {
        isPolicyChanged |= helpHandleUserLockoutPolicy(secPolicy,
                                                       children[i].getChildren(), update);
      }
      else if (n.equals("other")) {
        IDefaultsNode[] grandChildren = children[i].getChildren();
        for (int k=0; k < grandChildren.length; k++) {
          IDefaultsElement element = (IDefaultsElement)grandChildren[k];
          String gn = element.getName();
          String v = element.getValue();
          if (gn.equals("DisableInactiveUser")) {
            if (update) {
              if (element.isDirty()) {
                // In this enum, 1 means enabled; any other value disables the policy.
                secPolicy.setDisableInactiveUserPolicyEnabled(element.getEnumValue()==1);
                isPolicyChanged = true;
              }
            }
            else {
              element.initEnumValue(secPolicy.getDisableInactiveUserPolicyEnabled() ? 1 : 0);
            }
          }
          else if (gn.equals("InactiveDuration")) {
            if (update) {
              if (element.isDirty()) {
                secPolicy.setMaxInactiveDaysBeforeDisable(
                    Integer.parseInt(element.getValue()));
                isPolicyChanged = true;
              }
            }
            else {
              element.initValue(
                  String.valueOf(secPolicy.getMaxInactiveDaysBeforeDisable()));
            }
          }
          else if (gn.equals("SingleSessionPerUser")) {
            if (update) {
              if (element.isDirty()) {
                secPolicy.setSingleSessionPerUser(stringToBool(v));
                isPolicyChanged = true;
              }
            }
            else {
              element.initValue(
                  boolToString(secPolicy.isSingleSessionPerUser()));
            }

          }
          // this is not the place to be handling "global" settings,
          // so hack in a handler helper.
          else {
            // Elements under "other" that are not policy settings are handled per element. They
            // are not part of the single policy commit.
            db.fine("Not a policy: passing off to node security");
            helpHandleNodeSecurity(element, update);
          }
        }
      }
    }
    // The policy is committed once, after all policy subtrees have been processed. Only then are
    // the elements cleaned. If nothing changed, nothing is committed and no element is cleaned
    // here.
    if (update && isPolicyChanged) {
      // commit the changed policy into the model
      securityModel.setSecurityPolicy(secPolicy);
      makeClean(children);
    }
  }

  /**
   * Handles the defaults "Network->Security" subtree
   * @param children - defaults subtrees
   * @param update - apply the (dirty) nodes to the node (true) or initialize
   * the nodes with the current values (false)
   * @throws Exception an unanticipated error has occured
   */
  private void handleNodeSecurity(IDefaultsNode[] children, boolean update) throws Exception {
    // The five policy subtrees are gathered so helpHandleNodeSecurityPolicy sees all of them in
    // one call and commits the policy at most once.
    ArrayList policySubTree = new ArrayList();
    for (int i = 0; i < children.length; i++) {
      String n = children[i].getName();
      db.fine("handleNodeSecurity(): " + n);
      // dataComm uses separate routines for applying and for initializing, because the secure-mode
      // change is queued instead of applied immediately.
      if (n.equals("dataComm")) {
        if (update) {
          applyNodeSecureModeConfig(children[i].getChildren());
        }
        else {
          handleNodeSecureModeConfig(children[i].getChildren());
        }
        continue;
      }
      else if (n.equals("idleUserTimeout") ||
               n.equals("passwordAging") ||
               n.equals("passwordChange") ||
               n.equals("userLockout") ||
               n.equals("other")) {
        // These names must match the branches in helpHandleNodeSecurityPolicy. A name listed here
        // but not handled there is dropped without notice.
        policySubTree.add(children[i]);
      }
      else {
        // any other generic handling
        helpHandleNodeSecurity(children[i], update);
      }
    }
    // When there is no policy subtree, the security model is not touched at all.
    if (policySubTree.size() >0) {
      helpHandleNodeSecurityPolicy( (IDefaultsNode[])
                               policySubTree.toArray(
        new IDefaultsNode[policySubTree.size()]), update);
    }
  }

  /**
   * Handles the defaults "General" subtree
   *
   * @param children - defaults subtrees
   */
  private void handleNodeGeneral(IDefaultsNode[] children) throws Exception {
    for (int i = 0; i < children.length; i++) {
      IDefaultsElement element = (IDefaultsElement) children[i];
      String n = element.getName();

      if (n.equals("RaiseConditionOnEmptySlot")) {
        element.initValue(boolToString(
            neDefaultsModel.getRaiseConditionOnEmptySlot()));
      }
      else if (n.equals("ReportLoopbackConditionsOnUnlocked,MaintenancePorts") ||
               n.equals("ReportLoopbackConditionsOnOOS-MTPorts")) {
        element.initEnumValue(neDefaultsModel.
                     getShowLoopbackAlarmsOnPortsUndergoingMaintenance() ? 1 : 0);
      }
      else if (n.equals("SDPBER")) {
        element.initEnumValue(neDefaultsModel.getAisvOnSdpBerLevel());
      }
      else {
        String v;
        if (n.equals("DefaultsDescription")) {
          v = neDefaultsModel.getDefDescription();
        }
        else if (n.equals("TimeZone")) {
          v = nmd.getCtcTimeZone().toString();
        }
        else if (n.equals("UseDST")) {
          // UseDST is the inverse of the time zone's DST-disabled flag.
          v = boolToString(!nmd.getCtcTimeZone().isDSTDisabled());
        }
        else if (n.equals("NtpSntpServer")) {
          v = InetUtil.makeDottedString(nmd.getSntpHost());
        }
        else if (n.equals("InsertAISVOnSDP")) {
          v = boolToString(neDefaultsModel.getAisvOnSdp());
        }
        else {
          // Unknown general elements are shown as "UNKNOWN" and logged instead of failing.
          v = "UNKNOWN";
          db.severe("handleNodeGeneral: unknown general element= " + n);
        }

        element.initValue(v);
      }
    }
  }

  /**
   * Handle a defaults subtree that has no corresponding node in the
   * node model.  Subtree may have arbitrarily many children.
   *
   * @param parent - defaults subtree treeless subtree
   * @param update - apply the (dirty) nodes to the node (true) or initialize
   * the nodes with the current values (false)
   * @throws Exception an unanticipated error has occured
   */
  private void handleTreelessDefaults(IDefaultsNode parent, boolean update) throws Exception {
    // A null subtree is ignored.
    if (parent!=null) {
      IDefaultsNode[] children =parent.getChildren();
      // A node with a null or empty child list is treated as a leaf and must then be a
      // DefaultsElement. Otherwise each child is handled recursively, to any depth.
      if ((children == null) ||
          (children.length == 0)) {
        // not a parent: leaf node
        DefaultsElement element = (DefaultsElement) parent;
        if (element.isDisplacedProperty()) {
          handleClientDefaults(element, update);
        }
        else {
          element.handleChange(update);
        }
      }
      else {
        for (int i = 0; i < children.length; i++) {
          handleTreelessDefaults(children[i], update);
        }
      }
    }
  }

  /**
   * Handles the defaults "Network->General->IP Settings" subtree
   * @param element - defaults element
   */
  private void handleNodeIPSettings(IDefaultsElement element)
      throws Exception {
    String v      = "";
    String n      = element.getName();
    if (n.equals("CtcIpDisplaySuppression")) {
      v = boolToString(nmd.getCtcIpDisplaySuppression(true));
    }
    else if (n.equals("LcdSetting")) {
      int lcdValue = nmd.getLcdIpSetting(true);
      // An LCD value outside the table falls back to entry 0. For example, with a 3-entry table,
      // -1 or 3 both show LCD_IP_SETTING[0].
      v = (0 > lcdValue ||
           lcdValue >= LcdIpSetting.LCD_IP_SETTING.length) ?
          LcdIpSetting.LCD_IP_SETTING[0] :
          LcdIpSetting.LCD_IP_SETTING[lcdValue];
    }
    else {
      // An unknown name still gets initialized, with "UNKNOWN", so the element never keeps a stale
      // value.
      v = "UNKNOWN";
      db.severe("handleNodeIPSettings: unknown general element= " + n);
    }
    element.initValue(v);
  }

/**
 * Handles the defaults "Network->General->Power Monitor Settings" subtree
 *
 * @param children the different defaults subtrees to be considered
 */
private void handleNodePowerMonitor(IDefaultsNode[] children, boolean init)
    throws Exception
{
  for (int i = 0; i < children.length; i++) {
    String v                        = "";
    String n                        = children[i].getName();
    // Both voltage defaults are fetched on every iteration, once per child.
    sPwrMonVoltage defPowerMonitor48 = neDefaultsModel
                                  .getDefPowerMonitor(eChassisVoltageType.V48);
    sPwrMonVoltage defPowerMonitor60 = neDefaultsModel
                                  .getDefPowerMonitor(eChassisVoltageType.V60);
    // The unsuffixed names and the _48V names read the same 48 V thresholds. Only the extreme
    // thresholds have 60 V variants.
    if (n.equals("ELWBATVG") ||
        n.equals("ELWBATVG_48V")) {
      v = convertVoltage(defPowerMonitor48.ex_low_voltage);
    }
    else if (n.equals("LWBATVG")) {
      v = convertVoltage(defPowerMonitor48.low_voltage);
    }
    else if (n.equals("HIBATVG")) {
      v = convertVoltage(defPowerMonitor48.high_voltage);
    }
    else if (n.equals("EHIBATVG") ||
             n.equals("EHIBATVG_48V")) {
      v = convertVoltage(defPowerMonitor48.ex_high_voltage);
    }
    else if (n.equals("ELWBATVG_60V")) {
      v = convertVoltage(defPowerMonitor60.ex_low_voltage);
    }
    else if (n.equals("EHIBATVG_60V")) {
      v = convertVoltage(defPowerMonitor60.ex_high_voltage);
    }
    else {
      v = "UNKNOWN";
      db.severe("unknown power monitor element");
    }
    ( (IDefaultsElement) children[i]).initValue(v);
  }
}

  /**
   * Handles the gateway (proxy) setting of the node.
   *
   * @param element - the gateway settings element
   * @param update - apply the (dirty) element to the node (true) or
   * initialize it with the current setting (false)
   *
   * @throws Exception an unexpected error has occured
   */
  private void helpHandleGatewaySettings(IDefaultsElement element,
                                         boolean update) throws Exception {
    if (update) {
      if (element.isDirty()) {
        String v = element.getValue();
        // "LeaveAsIs" changes nothing on the node, but the element is still cleaned below.
        if (!v.equals("LeaveAsIs")) {
          // if node is in secure mode, it must be a GNE or an ENE
          if (nmd.isSecureMode() && (v.equals("ProxyOnlyNode") ||
                                     v.equals("None"))) {
            element.makeClean();
            throw new Exception(
                " When in secure mode, the node must be configured as a GNE or an ENE.");
          }
          ProxyXlator.setProxy(nmd, v);
          String proxy = ProxyXlator.getProxyStringOrStatus(nmd);
          // The comment is refreshed from the node after setting, so it shows what the node
          // reports and not the requested value.
          element.setComment("As is: " + proxy);
        }
        element.makeClean();
      }
    }
    else {
      // extract state of the world and stick it as a comment.
      String proxy = ProxyXlator.getProxyStringOrStatus(nmd);
      element.setComment("As is: " + proxy);

      // When the node can only report a status, that status is not a value that can be set. The
      // element therefore shows "LeaveAsIs", so applying it unchanged leaves the node alone.
      // "None" is excluded and stays a real setting.
      if (!proxy.equals("None") &&
          proxy.equals(ProxyXlator.getProxyStatus(nmd))) {
        // only a status is known, so leave the setting as is
        proxy = "LeaveAsIs";
      }
      element.initValue(proxy);
    }
  }

  /**
   * Helper routine for handing Alarm/report ON/OFF
   * or disabling of Missing Backplane Access Network (BAN) LAN
   * condition.
   *
   * @param element - the alarm element
   * @param update - apply the (dirty) element to the security model (true)
   * or initialize it with the current setting (false)
   *
   * @throws Exception an unexpected error has occured
   */
  private void helpHandleAlarmMissingBackplaneLAN(IDefaultsElement element,
                                                  boolean update) throws Exception {
    SecurityModel securityModel = (SecurityModel) nmd.getSecurityModel();
    if (update) {
      if (element.isDirty()) {
        // The value is parsed with stringToBool, and the element is cleaned only after the model
        // accepts it.
        securityModel.setAlarmOnLostBackLanLink(stringToBool(
            element.getValue()));
        element.makeClean();
      }
    }
    else {
      element.initValue(boolToString(securityModel.getAlarmOnLostBackLanLink())
          );
    }
  }

  /** Handles the node's network "General" defaults
   *
   * @param children -  the defaults subtrees
   *
   * @param update - if true, apply the "dirty" elements in the table.
   * Otherwise initialize the elements in the table with the current
   * configuration parameters.
   */
  private void handleNodeNetworkGeneral(IDefaultsNode[] children, boolean update) throws Exception {
    db.fine("handleNodeNetworkGeneral: children size = " + children.length);

    for (int i = 0; i < children.length; i++) {
      String n = children[i].getName();

      // Every child that is neither GatewaySettings nor AlarmMissingBackplaneLAN is cast to
      // IDefaultsElement and handled as an IP setting.
      if (n.equals("GatewaySettings")) {
        helpHandleGatewaySettings( (IDefaultsElement) children[i], update);
      }
      else if (n.equals("AlarmMissingBackplaneLAN")) {
        helpHandleAlarmMissingBackplaneLAN( (IDefaultsElement) children[i],
                                           update);
      }
      else {
        // any other generic handling
        helpHandleNodeNetworkGeneralIPSettings( (IDefaultsElement) children[i],
                                               update);
      }
    }
  }

  /**
   * Helper routine for handling the Defaults => Node => Security ...
   *   where we try to enable/disable the AAA Radius server on the node
   *
   * @param element - a single leaf node that must be handled
   * @param update - apply the (dirty) element to the node (true) or
   * initialize it with the current value (false)
   *
   * @throws Exception an unanticipated error has occured
   */
  private void helpHandleAAAServerUseLocalDatabase(IDefaultsElement element, boolean update)
      throws Exception {

    RadiusServerModel radiusServerModel=nmd.getRadiusServerModel();
    if (update) {
      // Apply changes
      if (element.isDirty()) {
        // In this enum, 1 means the node uses its local database; any other value turns it off.
        radiusServerModel.setUseLocalDatabase(element.getEnumValue() == 1);
        element.makeClean();
      }
    }
    else {
      element.initEnumValue(
          radiusServerModel.getUseLocalDatabase() ? 1 : 0);
    }
  }

  /**
   * Handles the node's network "Security" subtree
   * @param children - defaults subtrees
   * @param update - apply the (dirty) nodes to the node (true) or initialize
   * the nodes with the current values (false)
   *
   */
  private void handleNodeNetworkSecurity(IDefaultsNode[] children, boolean update)
      throws Exception {
    db.fine("handleNodeNetworkSecurity: children size = " + children.length);
    for (int i = 0; i < children.length; i++) {
      String n = children[i].getName();
      // The "ctc" subtree and displaced properties are handled alike, through
      // handleTreelessDefaults. Other unknown names are only logged.
      if (n.equals("ctc")) {
        handleTreelessDefaults(children[i], update);
      }
      else {
        // Every child other than "ctc" must be a DefaultsElement, or the cast fails.
        DefaultsElement element = (DefaultsElement) children[i];
        if (element.isDisplacedProperty()) {
          handleTreelessDefaults(element, update);
        }
        else {
          if (n.equals("EnableNodeAsFinalAuthenticator")) {
            helpHandleAAAServerUseLocalDatabase(element, update);
          }
          else {
            db.severe("Unknown network security " + n);
          }
        }
      }
    }
  }

}
