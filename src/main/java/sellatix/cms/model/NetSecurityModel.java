/*
 * Carries out security administration across many network nodes and turns the per-node results
 * into status text. Each bulk operation walks a list of NodeModels, gets each node's
 * ISecurityModel, checks optional Feature flags, calls the node and records the outcome in a map
 * whose value is null on success or the caught exception. exceptionToStatusString and
 * formatFailedMap then render such maps as text. A lazily created singleton registers with the
 * network's element-creation notifier and attaches itself to each node's connection notifier. Once
 * a node is initialised and connected, it also attaches to that node's security model, and it
 * forwards every notification it receives to its own observers. It also holds a synchronized user
 * name and password pair, and changePassword refreshes the password when the CMS host's own login
 * user changes it.
 */
package sellatix.cms.model;

import sellatix.cms.model.vf.AbstractVersionedFeature;
import sellatix.cms.model.vf.SecurityVersionedFeature;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.NetElement;
import sellatix.cms.topo.Network;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.KEMC;
import sellatix.util.KErrorMsg;
import sellatix.util.SDebug;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Works both as an observable for the rest of the application and as an observer of network,
 * connection and security models. The constructor is private, so callers reach the single instance
 * through instance().
 */
public class NetSecurityModel extends CmsObservable implements IObserver {

    /**
     * Status text shown for SecurityBadPasswordToggling failures in exceptionToStatusString.
     */
    private static final String MSG_INVALID_PASSWORD =
        "New password must be different than the old password";

    /**
     * Fallback value for getAllowedUnlockAttempts when the CMS host has no security policy or
     * reading the policy throws.
     */
    private static final int DEFAULT_ALLOWED_UNLOCK_ATTEMPTS = 5;
    
    /**
     * Creates the singleton on the first call. Because the static method is synchronized, two
     * threads calling at once still get one instance, and the constructor's observer registration
     * and node scan run once.
     */
    public static final synchronized NetSecurityModel instance() {
        if (instance == null) {
            instance = new NetSecurityModel();
        }
        return instance;
    }

    /**
     * Builds a fallback message from the exception's simple class name, with its message on a
     * second line. For example, a java.io.IOException with message "timeout" gives "IOException",
     * a newline, then "timeout". A name with no dot (idx -1), or with its only dot at index 0, is
     * kept whole, and a null message is appended as the text "null".
     */
    private static String defaultFailureMessage(Exception e) {
        String m = e.getClass().getName();
        int idx = m.lastIndexOf('.');
        if (idx > 0) {
            m = m.substring(idx+1);
        }
        m += "\n" + e.getMessage();
        return m;
    }
    
    /**
     * Maps one per-node result value to user-facing text: null means success, otherwise the first
     * matching instanceof branch picks the wording. Branches are tested in order, so if a listed
     * exception type extends one listed earlier, the earlier wording wins; reordering the branches
     * can change messages.
     */
    public static String exceptionToStatusString(Exception e) {
        if (e == null) {
            return "Succeeded";
        }
        
        String statusMessagePrefix = "Operation failed: ";
        // InvalidParams and SecurityMaximumUsers carry their own message text, which is shown as
        // is. Most other security exceptions get fixed wording.
        if (e instanceof InvalidParams) {
            return statusMessagePrefix + e.getMessage();
        } else if (e instanceof SecurityExistingUser) {
            return statusMessagePrefix + "User already exists";
        } else if (e instanceof SecurityNotAuthorized) {
            return statusMessagePrefix + "Not authorized";
        } else if (e instanceof SecurityNotAuthenticated) {
            return statusMessagePrefix + "Password authentication fails";
        } else if (e instanceof SecurityMaximumUsers) {
            return statusMessagePrefix + e.getMessage();
        } else if (e instanceof SecurityUnknownUser) {
            return statusMessagePrefix + "Unknown user";
        } else if (e instanceof SecurityKeepOneSuperUser) {
            return statusMessagePrefix + "System requires at least one Super user";
        } else if (e instanceof SecurityBadPassword) {
            return statusMessagePrefix +
                  KErrorMsg.getString(KEMC.EID_PASSWORD_TOO_SIMPLE);
        } else if (e instanceof SecurityBadMinPwdDiff) {
            return statusMessagePrefix + "New password fails to meet the minimum required number of different characters policy";
        } else if (e instanceof SecurityActiveUserSession) {
            return statusMessagePrefix + "Currently in use";
        } else if (e instanceof SecurityBadPasswordFlipping) {
            return statusMessagePrefix + "Current password fails to meet the required waiting period";
        } else if (e instanceof SecurityBadPasswordToggling) {
            return statusMessagePrefix + MSG_INVALID_PASSWORD;
        } else if (e instanceof UnsupportedOperationException) {
            return statusMessagePrefix + "Node does not support this operation";
        } else if (e instanceof AbstractCmsCommFailException) {
            // Communication failures are told apart only by case-sensitive substrings of their
            // message. For example, a message containing "No Permission" becomes "Operation
            // failed: Not authorized".
            if (e.getMessage().indexOf("No Permission") != -1) {
                return statusMessagePrefix + "Not authorized";
            } else if (e.getMessage().indexOf("not initialized") != -1) {
                return statusMessagePrefix + "Not ready";
            } else {
                return statusMessagePrefix + defaultFailureMessage(e);
            }
        }
        // Any exception not matched above, including types not listed at all, falls through to the
        // class-name-plus-message form.
        return statusMessagePrefix + defaultFailureMessage(e);
    }

    /**
     * Reports whether a result map holds at least one failure, meaning any non-null value. A null
     * map, an empty map, or one whose values are all null gives false. Each value is cast, so
     * values must be Exceptions or null.
     */
    public static boolean hasFailures(Map m) {
        if (m == null) {
            return false;
        }
        // Stops at the first non-null value, so the rest of the entries are not examined.
        Set set = m.entrySet();
        Iterator allIterator = set.iterator();
        while (allIterator.hasNext()) {
            Map.Entry e = (Map.Entry)allIterator.next();
            if ((Exception)e.getValue() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends one line per entry, "<name> - <status>." followed by a newline. All failures are
     * listed first and then all successes, so failures head the text whatever the map order.
     * NodeModel keys print their getName(), String keys such as those built by logout print as
     * they are, and any other key type is skipped. The map must not be null.
     */
    public static void formatFailedMap(StringBuffer text, Map m) {
        // Both passes walk the same entry set, so order within each group follows the map's
        // iteration order, which for a HashMap is unspecified.
        Set set = m.entrySet();
        Iterator allIterator = set.iterator();
        while (allIterator.hasNext()) {
            Map.Entry e = (Map.Entry)allIterator.next();
            Exception exception = (Exception)e.getValue();
            if (exception != null) {
                if (e.getKey() instanceof NodeModel) {
                    NodeModel node = (NodeModel) e.getKey();
                    text.append(node.getName() + " - " +
                              exceptionToStatusString(exception) + ".\n");
                } else if (e.getKey() instanceof String) {
                    String user = (String) e.getKey();                    
                    text.append(user + " - " +
                              exceptionToStatusString(exception) + ".\n");
                }
            }
        }

        // Second pass covers only successful entries, which exceptionToStatusString renders as
        // "Succeeded". For example, a node named nodeA yields "nodeA - Succeeded.".
        allIterator = set.iterator();
        while (allIterator.hasNext()) {
            Map.Entry e = (Map.Entry)allIterator.next();
            Exception exception = (Exception)e.getValue();
            if (exception == null) {
                if (e.getKey() instanceof NodeModel) {
                    NodeModel node = (NodeModel) e.getKey();
                    text.append(node.getName() + " - " +
                              exceptionToStatusString(exception) + ".\n");
                } else if (e.getKey() instanceof String) {
                    String user = (String) e.getKey();                    
                    text.append(user + " - " +
                              exceptionToStatusString(exception) + ".\n");
                }
            }
        }
    }

    /**
     * @param userId user for this node
     * @param password user's password for this node
     * @param securityLevel security level to assign to this user
     * @param list  list of NodeModels
     * @return Map of NodeModels to the exception thrown for each node,
     * or null where the creation succeeded.
     */

    public Map createUser(String userId, String password,
                          int securityLevel, List list) {
        // Each node gets one entry. If its security model cannot be obtained, the outer catch
        // records that communication failure instead. A node listed twice keeps only its last
        // result, since the map is keyed by node. A runtime exception from the node call is not
        // caught here and ends the loop.
        Map m = new HashMap();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            NodeModel n = (NodeModel) it.next();
            try {
                ISecurityModel sm = n.getSecurityModel();
                try {
                    sm.createUser(userId, password, securityLevel);
                    m.put(n, null);
                    continue;
                } catch (SecurityExistingUser se) {
                    // User already exists
                    if (db.on()) {
                        db.printStackTrace(se);
                    }
                    m.put(n, se);
                    continue;
                } catch (AbstractCmsIOException ce) {
                    if (db.on()) {
                        db.printStackTrace(ce);
                    }
                    m.put(n, ce);
                    continue;
                } catch (SecurityNotAuthorized sa) {
                    if (db.on()) {
                        db.printStackTrace(sa);
                    }
                    m.put(n, sa);
                    continue;
                } catch (SecurityMaximumUsers ms) {
                    if (db.on()) {
                        db.printStackTrace(ms);
                    }
                    m.put(n, ms);
                    continue;
                } catch (SecurityBadPassword sb) {
                    if (db.on()) {
                        db.printStackTrace(sb);
                    }
                    m.put(n, sb);
                    continue;
                }
            } catch (AbstractCmsCommFailException ce) {
                // can't even get management interface for this node
                db.printStackTrace(ce);
                // This method records a failure to reach the node's management interface rather
                // than only logging it, so each node whose iteration completes appears in the
                // result.
                m.put(n, ce);
            }
        }
        return m;
    }

    /**
     * Called by deleteUser before deleting, to log out every active session of userId on one node.
     * Each session is logged out non-forcibly: by session ticket when the node supports security
     * versioning, otherwise by user id and client address when it supports user status, and not at
     * all when it has neither. Every failure is only written to the debug log, so the caller's
     * delete still runs.
     */
    private void logoutBeforeDelete(NodeModel n, ISecurityModel sm,
                                          String userId) {
        try {
            IActiveUserInfoModel[] users = null;
            // If the active-user list cannot be fetched, the outer catch logs it and no session is
            // logged out.
            users = sm.getActiveUsers();
            for (int i = 0; i < users.length; ++i) {
                // Matching is an exact, case-sensitive comparison of user ids, so a user with
                // several sessions has each of them logged out in turn.
                if (userId.equals(users[i].getUserId())) {
                    try {
                        // Versioning is checked first, so a node with both features is logged out
                        // by session ticket rather than by user id.
                        if (n.provides(Feature.SECURITY_VERSIONING)) {
                            sm.logoutSession(users[i].getSessionTicket(),
                                             false);
                        } else if
                           (n.provides(Feature.SECURITY_USER_STATUS)) {
                            sm.logoutUser(users[i].getUserId(),
                                          users[i].getClientIpAddress(),
                                          false);
                        }
                    } catch (SecurityUnknownUser ce) {
                        db.println("lbd:logoutUser(" + n.getHostName() +
                                   ") failed: " + ce);
                    } catch (SecurityKeepOneSuperUser ce) {
                        db.println("lbd:logoutUser(" + n.getHostName() +
                                   ") failed: " + ce);
                    } catch (SecurityUserNotLoggedIn ce) {
                        db.println("lbd:logoutUser(" + n.getHostName() +
                                   ") failed: " + ce);
                    } catch (SessionNotFound ce) {
                        db.println("lbd:logoutSession(" + n.getHostName() +
                                   ") failed: " + ce);
                    } catch (AbstractCmsCommFailException ce) {
                        db.println("lbd:logoutUser(" + n.getHostName() +
                                   ") failed: " + ce);
                    }
                }
            }
        } catch (AbstractCmsCommFailException e) {
            db.println("lbd:getActiveUsers(" + n.getHostName() +
                       ") failed: " + e);
        }
    }

    /**
     * @param userId user to delete
     * @param logoutFirstBeforeDelete log out the user's active sessions
     * first before deleting the user
     * @param list  list of NodeModels
     * @return Map of NodeModels to the exception thrown for each node,
     * or null where the delete succeeded
     */

    public Map deleteUser(String userId, boolean logoutFirstBeforeDelete, List list) {
        // Follows the same per-node pattern as createUser. When a node's security model cannot be
        // obtained, the failure is only logged and that node gets no entry, so the map can hold
        // fewer entries than the list.
        Map m = new HashMap();

        NodeModel n;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            try {
                n = (NodeModel) it.next();
                ISecurityModel sm = n.getSecurityModel();
                try {
                    if (logoutFirstBeforeDelete) {
                        // Runs on the same node before the delete. Its errors are swallowed, so
                        // SecurityActiveUserSession can still come back from deleteUser if a
                        // session was not logged out.
                        logoutBeforeDelete(n, sm, userId);
                    }
                    // Success is recorded only after deleteUser returns. Each caught security or
                    // IO exception is stored instead as the node's value.
                    sm.deleteUser(userId);
                    m.put(n, null);
                    continue;
                } catch (SecurityNotAuthorized sa) {
                    if (db.on()) {
                        db.printStackTrace(sa);
                    }
                    m.put(n, sa);
                    continue;
                } catch (SecurityUnknownUser se) {
                    // User doesn't exist
                    if (db.on()) {
                        db.printStackTrace(se);
                    }
                    m.put(n, se);
                    continue;
                } catch (SecurityActiveUserSession su) {
                    if (db.on()) {
                        db.printStackTrace(su);
                    }
                    m.put(n, su);
                    continue;
                } catch (SecurityKeepOneSuperUser ke) {
                    if (db.on()) {
                        db.printStackTrace(ke);
                    }
                    m.put(n, ke);
                    continue;
                } catch (AbstractCmsIOException ce) {
                    if (db.on()) {
                        db.printStackTrace(ce);
                    }
                    m.put(n, ce);
                    continue;
                }
            } catch (AbstractCmsCommFailException ce) {
                // can't even get management interface for this node
                db.printStackTrace(ce);
            }
        }
        return m;
    }

    /**
     * Clears the security violation alarm on each node that provides SEC_CLR_VIOLATION_ALM. Nodes
     * without the feature, and nodes whose security model cannot be obtained, get no entry.
     * hasFailures on the result therefore reflects only nodes that actually attempted the clear.
     */
    public Map clearSecurityIntrusionAlarm(List list) {
        Map m = new HashMap();
        NodeModel n;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            try {
                n = (NodeModel) it.next();
                // The security model is fetched before the feature check, so a node whose model
                // cannot be obtained is dropped even if it lacks the feature.
                ISecurityModel sm = n.getSecurityModel();
                if (n.provides(Feature.SEC_CLR_VIOLATION_ALM)) {
                    try {
                        sm.clearSecurityViolationAlarm();
                        m.put(n, null);
                        continue;
                    } catch (AbstractCmsIOException ce) {
                        if (db.on()) {
                            db.printStackTrace(ce);
                        }
                        m.put(n, ce);
                        continue;
                    }
                }

            } catch (AbstractCmsCommFailException ce) {
                // can't even get management interface for this node
                db.printStackTrace(ce);
            }
        }
        return m;
    }

    /**
     * @param userId user to change password
     * @param cleartextPassword new password
     * @param list  list of NodeModels
     * @return Map of NodeModels to the exception thrown for each node,
     * or null where the setPassword succeeded
     */

    public Map setUserPassword(String userId, String cleartextPassword, List list) {
        // Sets a user's password on every listed node without needing the old one. Per-node
        // outcomes use the same null-or-exception convention, and nodes whose security model
        // cannot be obtained are only logged and left out of the map.
        Map m = new HashMap();

        NodeModel n;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            try {
                n = (NodeModel) it.next();
                ISecurityModel sm = n.getSecurityModel();
                try {
                    // Password rule failures come back per node as SecurityBadPassword,
                    // SecurityBadPasswordFlipping or SecurityBadPasswordToggling.
                    // exceptionToStatusString turns these into the too-simple, waiting-period and
                    // must-differ messages respectively.
                    sm.setUserPassword(userId, cleartextPassword);
                    m.put(n, null);
                    continue;
                } catch (SecurityNotAuthorized sa) {
                    if (db.on()) {
                        db.printStackTrace(sa);
                    }
                    m.put(n, sa);
                    continue;
                } catch (SecurityUnknownUser se) {
                    // User doesn't exist
                    if (db.on()) {
                        db.printStackTrace(se);
                    }
                    m.put(n, se);
                    continue;
                } catch (SecurityBadPassword se) {
                    if (db.on()) {
                        db.printStackTrace(se);
                    }
                    m.put(n, se);
                    continue;
                } catch (SecurityBadPasswordFlipping se) {
                    if (db.on()) {
                        db.printStackTrace(se);
                    }
                    m.put(n, se);
                    continue;
                } catch (SecurityBadPasswordToggling sb) {
                    if (db.on()) {
                        db.printStackTrace(sb);
                    }
                    m.put(n, sb);
                    continue;
                } catch (SecurityActiveUserSession su) {
                    if (db.on()) {
                        db.printStackTrace(su);
                    }
                    m.put(n, su);
                    continue;
                } catch (AbstractCmsIOException ce) {
                    if (db.on()) {
                        db.printStackTrace(ce);
                    }
                    m.put(n, ce);
                    continue;
                }
            } catch (AbstractCmsCommFailException ce) {
                // can't even get management interface for this node
                db.printStackTrace(ce);
            }
        }
        return m;
    }

    /**
     * @param userId user whose security level is set
     * @param securityLevel security level to assign to this user
     * @param list  list of NodeModels
     * @return Map of NodeModels to the exception thrown for each node,
     * or null where the setUserSecurityLevel succeeded
     */

    public Map setUserSecurityLevel(String userId, int securityLevel, List list) {
        // Assigns one security level to a user on every listed node. SecurityKeepOneSuperUser is
        // reported per node, so the change can succeed on some nodes and be refused on others.
        // Nodes whose security model cannot be obtained are left out of the map.
        Map m = new HashMap();

        NodeModel n;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            try {
                n = (NodeModel) it.next();
                ISecurityModel sm = n.getSecurityModel();
                try {
                    sm.setUserSecurityLevel(userId, securityLevel);
                    m.put(n, null);
                    continue;
                } catch (SecurityNotAuthorized sa) {
                    if (db.on()) {
                        db.printStackTrace(sa);
                    }
                    m.put(n, sa);
                    continue;
                } catch (SecurityUnknownUser se) {
                    // User doesn't exist
                    if (db.on()) {
                        db.printStackTrace(se);
                    }
                    m.put(n, se);
                    continue;
                } catch (SecurityKeepOneSuperUser ke) {
                    if (db.on()) {
                        db.printStackTrace(ke);
                    }
                    m.put(n, ke);
                    continue;
                } catch (SecurityActiveUserSession su) {
                    if (db.on()) {
                        db.printStackTrace(su);
                    }
                    m.put(n, su);
                    continue;
                } catch (AbstractCmsIOException ce) {
                    if (db.on()) {
                        db.printStackTrace(ce);
                    }
                    m.put(n, ce);
                    continue;
                }
            } catch (AbstractCmsCommFailException ce) {
                // can't even get management interface for this node
                db.printStackTrace(ce);
            }
        }
        return m;
    }

    /**
     * @param userId subject user
     * @param oldPassword user's old password for this node
     * @param newPassword user's new password for this node
     * @param list  list of NodeModels
     * @return Map of NodeModels to the exception thrown for each node,
     * or null where the changePassword succeeded
     */

    public Map changePassword(String userId, String oldPassword,
                              String newPassword, List list) {
        // Changes a user's password on each listed node, checking the old password on each node; a
        // mismatch comes back as SecurityNotAuthenticated. cmsPasswordChanged records whether the
        // CMS host accepted a change for its own login user, so that the password held by this
        // singleton is updated once, after the loop.
        Map m = new HashMap();
        boolean cmsPasswordChanged = false;
        NodeModel n;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            try {
                n = (NodeModel) it.next();
                ISecurityModel sm = n.getSecurityModel();
                try {
                    sm.changePassword(userId, oldPassword, newPassword);
                    // Only when the changed user is the user this node model logs in as is the
                    // node's stored password replaced. Changing any other user leaves the node
                    // model unchanged.
                    if (userId.equals(n.getUserName())) {
                        n.setUserPassword(newPassword);
                        // Only setPassword if the CMS host is included in this changePassword action
                        INodeModel cms = NetworkModel.instance().getCmsHostModel();
                        // The CMS host is recognised by equal host name strings. The lookup sits
                        // inside the login-user branch, so it runs only for nodes where that
                        // user's password changed.
                        if (n.getHostName().equals(cms.getHostName())) {
                            cmsPasswordChanged = true;
                        }
                    }
                    m.put(n, null);
                    continue;
                } catch (SecurityNotAuthorized sa) {
                    if (db.on()) {
                        db.printStackTrace(sa);
                    }
                    m.put(n, sa);
                    continue;
                } catch (SecurityNotAuthenticated sa) {
                    if (db.on()) {
                        db.printStackTrace(sa);
                    }
                    m.put(n, sa);
                    continue;
                } catch (SecurityUnknownUser se) {
                    // User doesn't exist
                    if (db.on()) {
                        db.printStackTrace(se);
                    }
                    m.put(n, se);
                    continue;
                } catch (SecurityBadMinPwdDiff se) {
                    if (db.on()) {
                        db.printStackTrace(se);
                    }
                    m.put(n, se);
                    continue;
                } catch (SecurityBadPassword se) {
                    if (db.on()) {
                        db.printStackTrace(se);
                    }
                    m.put(n, se);
                    continue;
                } catch (SecurityBadPasswordFlipping se) {
                    if (db.on()) {
                        db.printStackTrace(se);
                    }
                    m.put(n, se);
                    continue;
                } catch (SecurityBadPasswordToggling sb) {
                    if (db.on()) {
                        db.printStackTrace(sb);
                    }
                    m.put(n, sb);
                    continue;
                } catch (AbstractCmsIOException ce) {
                    if (db.on()) {
                        db.printStackTrace(ce);
                    }
                    m.put(n, ce);
                    continue;
                } catch (SecurityActiveUserSession su) {
                    // This catch follows the AbstractCmsIOException catch and the class compiles,
                    // so SecurityActiveUserSession cannot be a subclass of AbstractCmsIOException.
                    if (db.on()) {
                        db.printStackTrace(su);
                    }
                    m.put(n, su);
                    continue;
                }
            } catch (AbstractCmsCommFailException ce) {
                // can't even get management interface for this node
                db.printStackTrace(ce);
            }
        }

        // Runs after the loop, so the stored password changes only if the CMS host accepted the
        // new password. If that host failed or was not in the list, the old value stays.
        if (cmsPasswordChanged) {
            setPassword(newPassword);
        }
        return m;
    }

    /**
     * Collects the users of all given nodes that support getting users,
     * sorted and without duplicates.
     */
    public IUserInfoModel[] getUsers(List list) {
        // Nodes that lack SEC_GET_USERS, or whose calls fail, are only logged and skipped. Such
        // failures are not reported to the caller, and the result can be empty.
        if (db.on()) {
            db.println( "getUsers( " + list + " )" );
        }

        IUserInfoModel[] users;
        // TreeSet both sorts and removes duplicates by natural ordering, so IUserInfoModel objects
        // must be mutually comparable. Whether the same user read from two nodes is kept once
        // depends on how IUserInfoModel compares.
        TreeSet s = new TreeSet();
        NodeModel n;
        Iterator it = list.iterator();
        while (it.hasNext()) {
           try {
             n = (NodeModel) it.next();
             ISecurityModel sm = n.getSecurityModel();
             if (n.provides(Feature.SEC_GET_USERS)) {
                 try {
                    // If this call fails, users already added from earlier nodes stay in the set.
                    users = sm.getUsers();
                    for (int i = 0; i < users.length; ++i) {
                        IUserInfoModel u = users[i];
                        if (db.on()) {
                            db.println( "\tAdding user " + u);
                        }
                        s.add(u);
                    }
                } catch (AbstractCmsIOException ce) {
                    // Skip this node; the remaining nodes are still queried.
                    if (db.on()) {
                        db.println( "exception occurred during getUsers");
                    }
                    db.printStackTrace(ce);
                }
            }
            else {
                // this node doesn't support getUsers
                if (db.on()) {
                    db.println( "\tNode " + n.getName() + " doesn't support getUsers.");
                }
            }
          } catch (AbstractCmsCommFailException ce) {
              db.printStackTrace(ce);
          }
        }
        // The empty typed array only gives toArray the element type. An empty list yields a
        // zero-length array, not null.
        return (IUserInfoModel[]) s.toArray(new IUserInfoModel[0]);
    }

    /**
     * Administratively locks a user on each node that supports SECURITY_USER_STATUS, and every
     * node gets an entry. Unsupported nodes get an UnsupportedOperationException, shown as "Node
     * does not support this operation", and nodes that cannot be reached get their communication
     * failure.
     */
    public Map adminLockUsername(String userId, List nodes) {
        Map results = new HashMap();
        
        Iterator it = nodes.iterator();
        while (it.hasNext()) {
            NodeModel node = (NodeModel) it.next();
            try {
                // The feature check and the model lookup share the outer try, so a communication
                // failure in either is recorded for this node.
                if (node.provides(Feature.SECURITY_USER_STATUS)) {
                    ISecurityModel sm = node.getSecurityModel();
                    try {
                        sm.adminLockUsername(userId);
                        results.put(node, null);
                    }  catch (SecurityKeepOneSuperUser sk) {
                    if (db.on()) {
                       db.printStackTrace(sk);
                    }
                    results.put(node, sk);
                    }  catch (SecurityUnknownUser se) {
                        if (db.on()) {
                            db.printStackTrace(se);
                        }
                        results.put(node, se);
                    }  catch (SecurityActiveUserSession sa) {
                        if (db.on()) {
                            db.printStackTrace(sa);
                        }
                        results.put(node, sa);
                    }  catch (AbstractCmsIOException ce) {
                        if (db.on()) {
                            db.printStackTrace(ce);
                        }
                        results.put(node, ce);
                    } 
                }
                else {
                    results.put(node, new UnsupportedOperationException());
                }
            } catch (AbstractCmsCommFailException ce) {
                results.put(node, ce);
            }
        }
        return results;
    }

    
    /**
     * Same structure as adminLockUsername, but for unlocking: every node gets an entry, and
     * unsupported or unreachable nodes are recorded the same way.
     */
    public Map adminUnlockUsername(String userId, List nodes) {
        Map results = new HashMap();
        
        Iterator it = nodes.iterator();
        while (it.hasNext()) {
            NodeModel node = (NodeModel) it.next();
            try {
                if (node.provides(Feature.SECURITY_USER_STATUS)) {
                    ISecurityModel sm = node.getSecurityModel();
                    try {
                        sm.adminUnlockUsername(userId);
                        results.put(node, null);
                    }  catch (SecurityUnknownUser se) {
                        if (db.on()) {
                            db.printStackTrace(se);
                        }
                        results.put(node, se);
                    }  catch (SecurityActiveUserSession sa) {
                        if (db.on()) {
                            db.printStackTrace(sa);
                        }
                        results.put(node, sa);
                    }  catch (AbstractCmsIOException ce) {
                        if (db.on()) {
                            db.printStackTrace(ce);
                        }
                        results.put(node, ce);
                    } 
                }
                else {
                    results.put(node, new UnsupportedOperationException());
                }
            } catch (AbstractCmsCommFailException ce) {
                results.put(node, ce);
            }
        }
        return results;
    }

    /**
     * @param userInfo user to logout
     * @param force whether to force the logout
     * @param nodesInput list of NodeModels
     * @return Map keyed by "node:user" strings (with ":sessionType"
     * appended on nodes supporting security versioning). The
     * Object value is the Exception that was thrown while
     * sending the logout request to that node, or null on success.
     */

    public Map logout(IActiveUserInfoModel userInfo, boolean force,  List nodesInput) {
        // Logs one user session out of each listed node. Keys start from the node's string form
        // and the user id, for example "nodeA:bob". Nodes whose security model cannot be obtained
        // are only logged and get no entry.
        Map m = new HashMap();

        NodeModel n;
        Iterator it = nodesInput.iterator();
        while (it.hasNext()) {
            try {
                n = (NodeModel) it.next();
                String nodePlusUser = n + ":" + userInfo.getUserId();
                ISecurityModel sm = n.getSecurityModel();
                try {
                    // Session-ticket logout is used when versioning is supported; otherwise user
                    // status allows logout by user id and client address. Nodes with neither
                    // feature get an UnsupportedOperationException entry.
                    if (n.provides( Feature.SECURITY_VERSIONING )) {
                        sm.logoutSession(userInfo.getSessionTicket(), force);
                        // The session type is appended only after logoutSession returns. A
                        // SessionNotFound or other failure from that call is therefore keyed as
                        // "nodeA:bob", while a success becomes "nodeA:bob:" plus the type.
                        nodePlusUser += ":" + userInfo.getSessionType();
                        m.put(nodePlusUser, null);
                    } else if(n.provides(Feature.SECURITY_USER_STATUS)) {
                        // don't send session ticket if not supported
                        sm.logoutUser(userInfo.getUserId(),
                                      userInfo.getClientIpAddress(), force);
                        m.put(nodePlusUser, null);
                    }
                    else {
                        m.put(nodePlusUser, new UnsupportedOperationException());
                    }
                } catch (SecurityUserNotLoggedIn sk) {
                    if (db.on()) {
                       db.printStackTrace(sk);
                    }
                    m.put(nodePlusUser, sk);
                } catch (SecurityUnknownUser se) {
                    if (db.on()) {
                        db.printStackTrace(se);
                    }
                    m.put(nodePlusUser, se);
                } catch (SecurityKeepOneSuperUser sk) {
                    if (db.on()) {
                        db.printStackTrace(sk);
                    }
                    m.put(nodePlusUser, sk);
                } catch (SessionNotFound sf) {
                    if (db.on()) {
                        db.printStackTrace(sf);
                    }
                    m.put(nodePlusUser, sf);
                }  catch (AbstractCmsIOException ce) {
                    if (db.on()) {
                        db.printStackTrace(ce);
                    }
                    m.put(nodePlusUser, ce);
                }
            } catch (AbstractCmsCommFailException ce) {
                // can't even get management interface for this node
                db.printStackTrace(ce);
            }
        }
        return m;
    }
    
    /**
     * @param policy security policy info
     * @param list  list of NodeModels
     * @return Map of NodeModels to the exception thrown for each node,
     * or null where the setSecurityPolicy succeeded
     */
    public Map setSecurityPolicy(ISecurityPolicy policy, List list) {
        // Pushes one policy to each node that supports SECURITY_POLICY, adjusting its inactivity
        // limit per node. The policy is cast to SecurityPolicy and changed in place, so callers
        // must pass that concrete class. The caller's value is written back after the loop ends.
        Map m = new HashMap();
        Iterator it = list.iterator();
        // The caller's original inactivity limit, saved before any node's adjustment and written
        // back once all nodes are done.
        int actualMaxInactiveDays = policy.getMaxInactiveDaysBeforeDisable();

        while (it.hasNext()) {
            NodeModel n = (NodeModel) it.next();
            try {
                if (!n.provides(Feature.SECURITY_POLICY)) {
                    // node does not suport this feature
                    m.put(n, new UnsupportedOperationException());
                    continue;
                }
                // Versioned nodes receive the original value. Nodes with password aging but no
                // versioning have it clamped into 45..90 days: for example, 30 becomes 45, 120
                // becomes 90 and 60 is left as is. Nodes with neither feature receive whatever
                // value the policy holds at that moment.
                if (n.provides(Feature.SECURITY_VERSIONING)) {
                    ((SecurityPolicy)policy).setMaxInactiveDaysBeforeDisable(actualMaxInactiveDays);
                } else if (n.provides(Feature.SEC_PASSWD_AGING)) {
                    if (actualMaxInactiveDays < 45) {
                        ((SecurityPolicy )policy).setMaxInactiveDaysBeforeDisable(45);
                    } else if (actualMaxInactiveDays > 90) {
                        ((SecurityPolicy )policy).setMaxInactiveDaysBeforeDisable(90);
                    }
                }
                // A failure to get the model here is recorded for this node, so every node in the
                // list gets an entry.
                ISecurityModel sm = n.getSecurityModel();

                try {
                    sm.setSecurityPolicy(policy);
                    m.put(n, null);
                    continue;
                } catch (InvalidParams sa) {
                    if (db.on()) {
                        db.printStackTrace(sa);
                    }
                    m.put(n, sa);
                    continue;
                } catch (InvalidRange sa) {
                    if (db.on()) {
                        db.printStackTrace(sa);
                    }
                    m.put(n, sa);
                    continue;
                } catch (AbstractCmsIOException ce) {
                    if (db.on()) {
                        db.printStackTrace(ce);
                    }
                    m.put(n, ce);
                    continue;
                }
            } catch (AbstractCmsCommFailException ce) {
                // can't even get management interface for this node
                m.put(n, ce);
            }
        }
        ((SecurityPolicy )policy).setMaxInactiveDaysBeforeDisable(actualMaxInactiveDays);
        return m;
    }

    /**
     * @param userId the userId to disable
     * @param disabled true to disable, false to enable
     * @param list  list of NodeModels
     * @return Map of NodeModels to the exception thrown for each node,
     * or null where the setUserDisabled succeeded
     */
    public Map setUserDisabled(String userId, boolean disabled, List list) {
        // Enables or disables a user id on each listed node, and each node gets an entry. Nodes
        // lacking SEC_DISABLE_USERID get an UnsupportedOperationException, and unreachable nodes
        // get their communication failure.
        Map m = new HashMap();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            NodeModel n = (NodeModel) it.next();
            try {
                if (!n.provides(Feature.SEC_DISABLE_USERID)) {
                    // node does not suport this feature
                    m.put(n, new UnsupportedOperationException());
                    continue;
                }
                ISecurityModel sm = n.getSecurityModel();

                try {
                    sm.setUserDisabled(userId, disabled);
                    m.put(n, null);
                    continue;
                } catch (SecurityUnknownUser se) {
                    if (db.on()) {
                        db.printStackTrace(se);
                    }
                    m.put(n, se);
                    continue;
                } catch (SecurityActiveUserSession su) {
                    if (db.on()) {
                        db.printStackTrace(su);
                    }
                    m.put(n, su);
                    continue;
                } catch (AbstractCmsIOException ce) {
                    if (db.on()) {
                        db.printStackTrace(ce);
                    }
                    m.put(n, ce);
                    continue;
                }
            } catch (AbstractCmsCommFailException ce) {
                // can't even get management interface for this node
                m.put(n, ce);
            }
        }
        return m;
    }

    /**
     * @param userId the userId to change password on login
     * @param forceChange true to change password, false otherwise
     * @param list  list of NodeModels
     * @return Map of NodeModels to the exception thrown for each node,
     * or null where the setUserForcePasswordChange succeeded
     */
    public Map setUserForcePasswordChange(String userId,
                                          boolean forceChange, List list) {
        // Sets or clears the force-password-change flag for a user on each node. It follows the
        // same entry-per-node rules as setUserDisabled, gated on SEC_FORCE_PASSWD_CHANGE.
        Map m = new HashMap();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            NodeModel n = (NodeModel) it.next();
            try {
                if (!n.provides(Feature.SEC_FORCE_PASSWD_CHANGE)) {
                    // node does not suport this feature
                    m.put(n, new UnsupportedOperationException());
                    continue;
                }
                ISecurityModel sm = n.getSecurityModel();

                try {
                    sm.setUserForcePasswordChange(userId, forceChange);
                    m.put(n, null);
                    continue;
                } catch (SecurityUnknownUser se) {
                    if (db.on()) {
                        db.printStackTrace(se);
                    }
                    m.put(n, se);
                    continue;
                } catch (SecurityActiveUserSession su) {
                    if (db.on()) {
                        db.printStackTrace(su);
                    }
                    m.put(n, su);
                    continue;
                } catch (AbstractCmsIOException ce) {
                    if (db.on()) {
                        db.printStackTrace(ce);
                    }
                    m.put(n, ce);
                    continue;
                }
            } catch (AbstractCmsCommFailException ce) {
                // can't even get management interface for this node
                m.put(n, ce);
            }
        }
        return m;
    }

    /**
     * Returns the versioned-feature object created once in the constructor; nothing in this class
     * replaces it afterwards.
     */
    public AbstractVersionedFeature getSecurityVersion() {
        return securityVersion;
    }

    /**
     * Attaches this model to a node in two stages. The connection notifier is joined whenever one
     * is present, even if the node is not ready, so a later CHANGED notification can call observe
     * again. Any exception, including a failed cast or a null node, is caught and only logged, so
     * one bad node cannot stop init or update.
     */
    private void observe(NodeModel n) {
        try {
            NodeModel.ConnectionNotifier cn =
              (NodeModel.ConnectionNotifier)
                    n.getConnectionNotifier();
            if ( cn != null ) {
                if (db.on()) {
                    db.println("observe: cn: " + n.getHostName());
                }
                cn.addObserver(this);
            }
            else {
                if (db.on()) {
                    db.println("observe: no cn: " + n.getHostName());
                }
            }
            // Returning here leaves only the connection observer in place. The security model is
            // attached on a later CHANGED event, once the node is initialised and connected.
            if (!n.isInited() || !n.getConnectionState() ) {
                if (db.on()) {
                    db.println("observe not ready: " + n.getHostName());
                }
                return;
            }
            // Set up to observe ISecurityModel...
            ISecurityModel secModel = n.getSecurityModel();
            // A node with no security model keeps only the connection observer.
            if ( secModel != null ) {
                if (db.on()) {
                    db.println("observe NetSecurityModel: " + n.getHostName());
                }
                secModel.addObserver(this);
            }
            else {
                if (db.on()) {
                    db.println("observe no NetSecurityModel: " + n.getHostName());
                }
            }
        } catch (Exception e) {
            if (db.on()) {
                db.println("observe: " + n.getHostName() + ": failed: " + e);
            }
        }
    }

    /**
     * Routes notifications by their source. A new NetElement triggers observe on its node; a
     * connection CHANGED re-runs observe, while DELETED detaches from that notifier; a
     * security-model DELETED detaches from that model.
     */
    public void update(IObservable o, Object arg) {
        if (o instanceof Network.NetElementCreationNotifier) {
            if (arg instanceof NetElement ) {
                if (db.on()) {
                    db.println("upd: net: NetElement: " + arg );
                }
                INetElement ne = (INetElement) arg;
                observe( (NodeModel) ne.getNodeModel() );
            }
            else {
                if (db.on()) {
                    db.println("upd: net: not a NetElement: " + arg );
                }
            }
        }
        else if (o instanceof NodeModel.ConnectionNotifier) {
            // The notifier is taken from the source object, so one instance can observe many nodes
            // and tells them apart through cn.getNodeModel().
            NodeModel.ConnectionNotifier cn = 
                      (NodeModel.ConnectionNotifier)o;
            // DELETED and CHANGED are compared by identity, so ModelUpdateType values must be
            // shared constants.
            if (arg == ModelUpdateType.DELETED) {
                cn.deleteObserver(this);
                if (db.on()) {
                    db.println("upd: cn: DELETED: " + cn.getNodeModel().getHostName());
                }
            }
            else if (arg == ModelUpdateType.CHANGED) {
                if (db.on()) {
                    db.println("upd: cn: CHANGED: " + cn.getNodeModel().getHostName());
                }
                observe(cn.getNodeModel());
            }
            else {
                if (db.on()) {
                    db.println("upd: cn: ?" + arg + "?: " + cn.getNodeModel().getHostName());
                }
            }
        }
        else if (o instanceof ISecurityModel) {
            // Only DELETED is acted on for security models; other updates are just logged before
            // being passed on.
            ISecurityModel secModel = (ISecurityModel)o;
            if (arg == ModelUpdateType.DELETED) {
                if (db.on()) {
                    db.println("upd: sec: DELETED: " + secModel.getNodeModel().getHostName());
                }
                secModel.deleteObserver(this);
            }
            else {
                if (db.on()) {
                    db.println("upd: sec: ?" + arg + "?: " + secModel.getNodeModel().getHostName());
                }
            }
        }
        else {
            if (db.on()) {
                db.println("upd: not Network, CN, or NetSecurityModel: " + o);
            }
        }
        // Runs for every source and argument, including unrecognised ones, so observers of this
        // model see each notification it receives, with the same arg.
        setChanged();
        notifyObservers(arg);
    }

    /**
     * Returns true as soon as one node provides SEC_GET_USERS; an empty list gives false. A node
     * whose security model cannot be obtained is logged and treated as not supporting the feature.
     */
    public boolean networkSupportsGetUsers(List list) {
        boolean supportsGetUsers = false;
        Iterator it = list.iterator();
        while (it.hasNext() && !supportsGetUsers ) {
            try {
                NodeModel n = (NodeModel) it.next();
                // The result is discarded; if this lookup throws, the feature check for this node
                // is skipped.
                n.getSecurityModel();
                if (n.provides(Feature.SEC_GET_USERS)) {
                    supportsGetUsers = true;
                }
            } catch (AbstractCmsCommFailException ce) {
                db.printStackTrace(ce);
            }
        }
        return supportsGetUsers;
    }

    /**
     * The opposite test to networkSupportsGetUsers: true as soon as one node lacks SEC_GET_USERS,
     * so both can be true for a mixed list. An empty list gives false, and unreachable nodes are
     * skipped rather than counted as lacking the feature.
     */
    public boolean nodeDoesNotSupportGetUsers(List list) {
        boolean doesNotSupportGetUsers = false;
        Iterator it = list.iterator();
        while (it.hasNext() && !doesNotSupportGetUsers ) {
            try {
                NodeModel n = (NodeModel) it.next();
                n.getSecurityModel();
                if (!n.provides(Feature.SEC_GET_USERS)) {
                    doesNotSupportGetUsers = true;
                }
            } catch (AbstractCmsCommFailException ce) {
                db.printStackTrace(ce);
            }
        }
        return doesNotSupportGetUsers;
    }

    /**
     * The setters return the value just stored. The getters and setters are synchronized on this
     * instance, so each read sees the latest completed write.
     */
    public synchronized String setUserName(String newUserName) {
        userName = newUserName;
        return newUserName;
    }

    public synchronized String getUserName() {
        return userName;
    }
    /**
     * changePassword calls this after the CMS host accepts a new password for its own login user.
     */
    public synchronized String setPassword(String newPassword) {
        password = newPassword;
        return newPassword;
    }

    public synchronized String getPassword() {
        return password;
    }
    
    /**
     * Reads the lockout threshold from the CMS host's security policy when that host provides
     * SECURITY_POLICY, otherwise uses 5. Any exception, including a missing CMS host, falls back
     * to 5. A value read from the policy is returned as given, with no range check.
     */
    public int getAllowedUnlockAttempts() {
        int numberOfAttempts = DEFAULT_ALLOWED_UNLOCK_ATTEMPTS;
        try {
            INodeModel cms = NetworkModel.instance().getCmsHostModel();
            if (Feature.provides(cms, Feature.SECURITY_POLICY)) {
                numberOfAttempts = cms.getSecurityModel().getSecurityPolicy().getLockoutThreshold();
            }
        } catch (Exception e) {
            // fall back to the default on any model failure
            numberOfAttempts = DEFAULT_ALLOWED_UNLOCK_ATTEMPTS;
        }
        return numberOfAttempts;
    }


    /**
     * Registers with the network's creation notifier before scanning the existing elements, so
     * elements created after construction are also picked up.
     */
    private NetSecurityModel() {
        Network.instance().getNetElementCreationNotifier().addObserver(this);
        if (db.on()) {
            db.println("Observing Network...");
        }
        securityVersion = new SecurityVersionedFeature();
        init();
    }

    /**
     * Observes every element already in the network. Each observe call swallows its own errors, so
     * one failing node does not stop the scan.
     */
    private void init() {
        // get security for all nodes
        Iterator neIt = Network.instance().getElements().iterator();
        INetElement ne;
        while (neIt.hasNext()) {
            ne = (INetElement) neIt.next();
            observe((NodeModel) ne.getNodeModel());
        }
    }

    // Data members
    private static NetSecurityModel instance = null;

    /**
     * Created in the constructor and handed out by getSecurityVersion.
     */
    private SecurityVersionedFeature securityVersion;

    /**
     * Set through setUserName; nothing else in this class assigns it.
     */
    private String userName;

    /**
     * Paired with userName. Besides direct calls to setPassword, changePassword updates it when
     * the CMS host's own login user changes password.
     */
    private String password;
    
    /**
     * Debug channel for this class. Most logging is guarded by db.on(), but some printStackTrace
     * calls in catch blocks are not.
     */
    private static final SDebug db = new SDebug("NetSecurityModel");
}
