package sellatix.cms.ui.tl1;

import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.text.BadLocationException;

class HistoryItem {

    private static final SDebug db = new SDebug("Tl1PasswordHiding");

    private final StringBuffer _value;

    private String _hidden;

    /**
     * The stored value has every password removed, not starred. A history entry therefore holds no
     * secret text, even though the input may have contained one.
     */
    HistoryItem (String value) {
	// Each hide pass gets a fresh lowercase copy of the current value. An earlier pass may already
	// have removed text, so positions taken from the original string would no longer match.
	value = hideActUser(value.toLowerCase(), value, true);
	value = hideEdPid(value.toLowerCase(), value, true);
	value = hideEdUserSecu(value.toLowerCase(), value, true);
	value = hideEntUserSecu(value.toLowerCase(), value, true);
	value = hideUrlPasswords(value.toLowerCase(), value, true);
	_value = new StringBuffer(value);
	_hidden = null;
    }

    void insertString(int offset, String str)
	throws BadLocationException {

	try {
	    _value.insert(offset, str);
	} catch(StringIndexOutOfBoundsException e) {
	    throw new BadLocationException(e.getMessage(), offset);
	}
	_hidden = null;
    }

    void remove(int offset, int length)
	throws BadLocationException {

	try {
	    _value.delete(offset, offset + length);
	} catch(StringIndexOutOfBoundsException e) {
	    throw new BadLocationException(e.getMessage(), offset);
	}
	_hidden = null;
    }

    String
    value() {
	return _value.toString();
    }

    /**
     * An entry is savable only when masking changes nothing. For example, after an edit adds
     * "act-user:t:u:c::pw;", toString gives "act-user:t:u:c::**;", which differs from the value,
     * so the entry is not savable.
     */
    boolean
    savable() {
	return _value.toString().equals(toString());
    }

    /**
     * The masked form is cached in _hidden. Every edit must reset it to null so that it is
     * rebuilt.
     */
    public String toString() {
	if (_hidden == null) {
	    _hidden = hidePasswords(_value.toString());
	}
	return _hidden;
    }

    /* the text and start args are used to search through. */
    private static int indexOf(String text, int start, char charToFind, int numFound) {
	int len = text.length();
	int found = 0;

	for (int i = start; i < len; i += 1) {
	    if (text.charAt(i) == charToFind) {
		found += 1;
		if (found == numFound) {
		    return i;
		}
	    }
	}

	return -1;
    }

    /* text is defined as zero based start and end inclusive.
       to replace tl1 string, use startIdx = pos after 5th ':', endIdx = pos before end of text or ';'
       text starts at 0 so substring will start out before the start index and after the end index.
    */
    private static String
    replacePassword(String text, int startIdx, int endIdx) {

	StringBuffer sb = new StringBuffer();

	sb.append(text.substring(0, startIdx));
	// endIdx is inclusive so use <= to subst that index too
	for (int i = startIdx; i <= endIdx; i += 1) {
	    sb.append("*");
	}
	sb.append(text.substring(endIdx + 1));

	return sb.toString();
    }

    private static String replacePassword(String text, int startIdx) {
	StringBuffer sb = new StringBuffer();
	int len = text.length();

	sb.append(text.substring(0, startIdx));
	// len is exclusive and not valid so use < to subst to end of string
	for (int i = startIdx; i < len; i += 1) {
	    sb.append("*");
	}

	return sb.toString();
    }

    /**
     * Removes startIdx to endIdx inclusive, which shortens the text. Any index found before this
     * call is stale afterwards.
     */
    private static String removePassword(String text, int startIdx, int endIdx) {

	StringBuffer sb = new StringBuffer();

	sb.append(text.substring(0, startIdx));
	sb.append(text.substring(endIdx + 1));

	return sb.toString();
    }

    private static String removePassword(String text, int startIdx) {
	return text.substring(0, startIdx);
    }

    private static void addCmdEnd(ArrayList al, String text, char ch, int startIdx) {
	int tmp = text.indexOf(ch, startIdx);

	if (tmp != -1) {
	    al.add(new Integer(tmp));
	}
    }

    private static void addCmdEnd(ArrayList al, String text, String str, int startIdx) {
	int tmp = text.indexOf(str, startIdx);

	if (tmp != -1) {
	    al.add(new Integer(tmp));
	}
    }

    /**
     * The command ends at the earliest of ';', '?', a newline followed by a prompt '>', or a
     * "syntax:" or "messages:" line. It returns -1 when none of these is found.
     */
    private static int findCmdEnd(String text, int startIdx) {
	ArrayList al = new ArrayList();

	addCmdEnd(al, text, ';', startIdx);
	addCmdEnd(al, text, '?', startIdx);
	addCmdEnd(al, text, "\n>", startIdx);
	addCmdEnd(al, text, "\nsyntax:", startIdx);
	addCmdEnd(al, text, "\nmessages:", startIdx);

	if (al.size() > 0) {
	    Collections.sort(al);
	    return ((Integer)al.get(0)).intValue();
	} else {
	    return -1;
	}
    }

    /**
     * Returns the earliest of the command end and any single character from delim. For example,
     * with "@/\"," the user:password part of a URL ends at '@', '/', a quote or a comma.
     */
    private static int findDelimiter(String text, int startIdx, String delim) {
	// note: already have the possible cmdend

	int retval = findCmdEnd(text, startIdx);

	// this for loop will not hit if delim.length() == 0
	for (int i = 0; i < delim.length(); i++) {
	    int tmp = text.indexOf(delim.charAt(i), startIdx);
	    
	    // tmp is delimiter, retval is possible cmd end
	    if (retval != -1) {
		if (tmp != -1) {
		    retval = Math.min(retval, tmp);
		}
	    } else {
		retval = tmp;
	    }
	}

	return retval;
    }

    private static final String actUserCmd = "act-user";
    private static final String actUserHelp =
	"act-user:[tid]:[string]:ctag::[string]";

    private static String
    hideActUser(String fixed, String retval, boolean removeText) {

	String cmd = actUserCmd;
	String help = actUserHelp;
	// Only the first occurrence of the command in the text is masked.
	int idx = fixed.indexOf(cmd, 0);

	if (idx != -1) {
	    String sub = fixed.substring(idx);
	    if (db.on()) {
		db.println("found " + cmd.toUpperCase());
	    }
	    // Text that starts with the help template is echoed syntax, not a real password, so it is
	    // left alone.
	    if (!sub.startsWith(help)) {
		// start at beginning of found cmd to insure only 5 ':' are
		// used in total for this command.  otherwise passwords w/o
		// ":end" qualifiers could not be found properly.
		int password = indexOf(fixed, idx, ':', 5);
		if (db.on()) {
		    db.println(" not " + cmd.toUpperCase() + " help string");
		}
		if (password != -1) {
		    // find (and ignore) passwords after the cmd was done
		    int endCmdIdx = findCmdEnd(fixed, idx);
		    if (db.on()) {
			db.println(" found 5th ':' at " + password);
		    }
		    if (endCmdIdx != -1) {
			if (db.on()) {
			    db.println(" found cmdend at " + endCmdIdx);
			}
			// A 5th ':' that falls after the command end belongs to later text, so it is not
			// treated as this command's password.
			if (password < endCmdIdx) {
			    // password up to the cmd end
			    if (db.on()) {
				db.println(" replacing " + (password + 1) + " to " + (endCmdIdx - 1));
			    }
			    if (removeText) {
				retval = removePassword(retval, password + 1, endCmdIdx - 1);
			    } else {
				retval = replacePassword(retval, password + 1, endCmdIdx - 1);
			    }
			} else {
			    if (db.on()) {
				db.println(" start after cmdend, ignoring");
			    }
			}
		    } else {
			if (db.on()) {
			    db.println(" no cmdend, replacing to end");
			}
			if (removeText) {
			    retval = removePassword(retval, password + 1);
			} else {
			    retval = replacePassword(retval, password + 1);
			}
		    }
		} else {
		    if (db.on()) {
			db.println(" no 5th ':'");
		    }
		}
	    } else {
		if (db.on()) {
		    db.println(" found " + cmd.toUpperCase() + " help string");
		}
	    }
	}

	return retval;
    }

    private static final String edPidCmd = "ed-pid";
    private static final String edPidHelp =
	"ed-pid:[tid]:<uid>:[ctag]::<oldpid>,<newpid>";

    private static String
    hideEdPid(String fixed, String retval, boolean removeText) {

	String cmd = edPidCmd;
	String help = edPidHelp;
	int idx = fixed.indexOf(cmd, 0);

	if (idx != -1) {
	    String sub = fixed.substring(idx);
	    if (db.on()) {
		db.println("found " + cmd.toUpperCase());
	    }
	    if (!sub.startsWith(help)) {
		// start at beginning of found cmd to insure only 5 ':' are
		// used in total for this command.  otherwise passwords w/o
		// ":end" qualifiers could not be found properly.
		int firstColon = indexOf(fixed, idx, ':', 5);
		if (db.on()) {
		    db.println(" not " + cmd.toUpperCase() + " help string");
		}
		if (firstColon != -1) {
		    int endCmdIdx = findCmdEnd(fixed, idx);
		    // pick first comma only
		    int secondColon = fixed.indexOf(',', idx);
		    if (db.on()) {
			db.println(" found 5th ':' at " + firstColon);
		    }
		    if (secondColon != -1) {
			if (db.on()) {
			    // Every index here came from the unchanged lowercase copy, so the oldpid cut and
			    // the newpid cut both use positions in the original text. In replace mode the
			    // stars keep the length, so those positions stay valid after the first cut.
			    db.println(" found ',' for oldpid at " + secondColon);
			}
			if ((endCmdIdx != -1) &&
			    ((firstColon >= endCmdIdx) || (secondColon >= endCmdIdx))) {
			    // don't do oldpid
			    if (db.on()) {
				db.println(" couldn't find oldpid's ','");
			    }
			} else {
			    if (db.on()) {
				db.println(" replacing oldpid " + (firstColon + 1) + " to " + (secondColon - 1));
			    }
			    if (removeText) {
				retval = removePassword(retval, firstColon + 1, secondColon - 1);
			    } else {
				retval = replacePassword(retval, firstColon + 1, secondColon - 1);
			    }
			}
			// rest can be newpid, endCmdIdx is after it
			int thirdColon = secondColon;
			if (endCmdIdx != -1) {
			    if (db.on()) {
				db.println(" found cmdend at " + endCmdIdx);
			    }
			    if (thirdColon < endCmdIdx) {
				// password up to the cmd end
				if (db.on()) {
				    db.println(" replacing newpid " + (thirdColon + 1) + " to " + (endCmdIdx - 1));
				}
				// when removing, retval was probably shortened
				// above, so the indexes are searched again on it.
				// endCmdIdx is from before modification.
				if (removeText) {
				    // In remove mode, the comma and the command end are searched again in retval.
				    // The cut above may have moved them.
				    retval = removePassword(retval, retval.indexOf(',', idx) + 1, findCmdEnd(retval, idx) - 1);
				} else {
				    retval = replacePassword(retval, thirdColon + 1, endCmdIdx - 1);
				}
			    } else {
				if (db.on()) {
				    db.println(" start after cmdend, ignoring");
				}
			    }
			} else {
			    if (db.on()) {
				db.println(" no cmdend, replacing to end");
			    }
			    if (removeText) {
				// In remove mode, the comma is searched again in retval, because the cut above
				// shortened the text.
				retval = removePassword(retval, retval.indexOf(',', idx) + 1);
			    } else {
				retval = replacePassword(retval, thirdColon + 1);
			    }
			}
		    } else {
			if (endCmdIdx != -1) {
			    if (db.on()) {
				db.println(" no ',', replacing " + (firstColon + 1) + " to " + (endCmdIdx - 1));
			    }
			    if (removeText) {
				retval = removePassword(retval, firstColon + 1, endCmdIdx - 1);
			    } else {
				retval = replacePassword(retval, firstColon + 1, endCmdIdx - 1);
			    }
			} else {
			    if (db.on()) {
				db.println(" no ',', replacing to end");
			    }
			    if (removeText) {
				retval = removePassword(retval, firstColon + 1);
			    } else {
				retval = replacePassword(retval, firstColon + 1);
			    }
			}
		    }
		} else {
		    if (db.on()) {
			db.println(" no 5th ':'");
		    }
		}
	    } else {
		if (db.on()) {
		    db.println(" found " + cmd.toUpperCase() + " help string");
		}
	    }
	}

	return retval;
    }

    private static final String edUserSecuCmd = "ed-user-secu";
    private static final String edUserSecuHelp =
	"ed-user-secu:[tid]:<uid>:[ctag]::[<newuid>],[<newpid>],,[<uap>]:";

    private static String
    hideEdUserSecu(String fixed, String retval, boolean removeText) {

	String cmd = edUserSecuCmd;
	String help = edUserSecuHelp;
	int idx = fixed.indexOf(cmd, 0);

	if (idx != -1) {
	    String sub = fixed.substring(idx);
	    if (db.on()) {
		db.println("found " + cmd.toUpperCase());
	    }
	    if (!sub.startsWith(help)) {
		// start at beginning of found cmd to insure only 5 ':' are
		// used in total for this command.  otherwise passwords w/o
		// ":end" qualifiers could not be found properly.
		int lastColon = indexOf(fixed, idx, ':', 5);
		if (db.on()) {
		    db.println(" not " + cmd.toUpperCase() + " help string");
		}
		if (lastColon != -1) {
		    int endCmdIdx = findCmdEnd(fixed, idx);
		    /* some cards (mmx) do not have "password" embedded in the
		       command for the password field but others (lnc) do.

		       test for tag.  if not there, assume mmx format and
		       stuff password right after the first comma.
		    */
		    int startIdx = fixed.indexOf("password", lastColon);
		    int endIdx = -1;

		    if (db.on()) {
			db.println(" found 5th ':' at " + lastColon);
		    }
		    if (startIdx != -1) {
			startIdx = fixed.indexOf('=', startIdx);
			if (db.on()) {
			    db.println(" lnc syntax");
			}
			if (startIdx != -1) {
			    // A tagged password runs from just after '=' up to the next comma. When there is
			    // no comma, it runs to the command end, or to the end of the text.
			    endIdx = fixed.indexOf(',', startIdx);
			}
		    } else {
			startIdx = fixed.indexOf(',', idx);
			if (db.on()) {
			    db.println(" mmx syntax");
			}
			// second comma is password "end" for mmx
			if (startIdx != -1) {
			    // The comma count starts at the command name, so the second comma closes the
			    // untagged password.
			    endIdx = indexOf(fixed, idx, ',', 2);
			}
		    }
		    if ((startIdx != -1) &&
			((endCmdIdx == -1) || (startIdx < endCmdIdx))) {
			// startIdx is the character just before the password
			if ((endIdx != -1) &&
			    ((endCmdIdx == -1) || (endIdx < endCmdIdx))) {
			    if (db.on()) {
				db.println(" start&end replacing " + (startIdx + 1) + " to " + (endIdx - 1));
			    }
			    if (removeText) {
				retval = removePassword(retval, startIdx + 1, endIdx - 1);
			    } else {
				retval = replacePassword(retval, startIdx + 1, endIdx - 1);
			    }
			} else {
			    if (endCmdIdx != -1) {
				if (db.on()) {
				    db.println(" cmdend replacing " + (startIdx + 1) + " to " + (endIdx - 1));
				}
				if (removeText) {
				    retval = removePassword(retval, startIdx + 1, endCmdIdx - 1);
				} else {
				    retval = replacePassword(retval, startIdx + 1, endCmdIdx - 1);
				}
			    } else {
				if (db.on()) {
				    db.println(" keyend replacing " + (startIdx + 1) + " to " + (endIdx - 1));
				}
				if (removeText) {
				    retval = removePassword(retval, startIdx + 1);
				} else {
				    retval = replacePassword(retval, startIdx + 1);
				}
			    }
			}
		    } else {
			if (db.on()) {
			    db.println(" no keystart, skipping");
			}
		    }
		} else {
		    if (db.on()) {
			db.println(" no 5th ':'");
		    }
		}
	    } else {
		if (db.on()) {
		    db.println(" found " + cmd.toUpperCase() + " help string");
		}
	    }
	}

	return retval;
    }

    private static final String entUserSecuCmd = "ent-user-secu";
    private static final String entUserSecuHelp =
	"ent-user-secu:[tid]:<uid>:[ctag]::<pid>,,<uap>:";

    private static String
    hideEntUserSecu(String fixed, String retval, boolean removeText) {

	String cmd = entUserSecuCmd;
	String help = entUserSecuHelp;
	int idx = fixed.indexOf(cmd, 0);

	if (idx != -1) {
	    String sub = fixed.substring(idx);
	    if (db.on()) {
		db.println("found " + cmd.toUpperCase());
	    }
	    if (!sub.startsWith(help)) {
		// start at beginning of found cmd to insure only 5 ':' are
		// used in total for this command.  otherwise passwords w/o
		// ":end" qualifiers could not be found properly.
		int lastColon = indexOf(fixed, idx, ':', 5);
		if (db.on()) {
		    db.println(" not " + cmd.toUpperCase() + " help string");
		}
		if (lastColon != -1) {
		    int endCmdIdx = findCmdEnd(fixed, idx);
		    int anyComma = fixed.indexOf(',', idx);
		    if (db.on()) {
			db.println(" found 5th ':' at " + lastColon);
		    }
		    if (anyComma != -1) {
			if (db.on()) {
			    db.println(" found ','");
			}
			// password up to the first comma
			if ((endCmdIdx != -1) && (lastColon >= endCmdIdx)) {
			    if (db.on()) {
				db.println(" start after cmdend, ignoring");
			    }
			} else {
			    if (db.on()) {
				db.println(" replacing " + (lastColon + 1) + " to " + (anyComma - 1));
			    }
			    if (removeText) {
				retval = removePassword(retval, lastColon + 1, anyComma - 1);
			    } else {
				retval = replacePassword(retval, lastColon + 1, anyComma - 1);
			    }
			}
		    } else {
			// really isn't valid tl1, but it may have been let through
			if (endCmdIdx != -1) {
			    if (db.on()) {
				db.println(" no ',', replacing " + (lastColon + 1) + " to " + (endCmdIdx - 1));
			    }
			    if (removeText) {
				retval = removePassword(retval, lastColon + 1, endCmdIdx - 1);
			    } else {
				retval = replacePassword(retval, lastColon + 1, endCmdIdx - 1);
			    }
			} else {
			    if (db.on()) {
				db.println(" no ',', replacing " + (lastColon + 1) + " to end");
			    }
			    if (removeText) {
				retval = removePassword(retval, lastColon + 1);
			    } else {
				retval = replacePassword(retval, lastColon + 1);
			    }
			}
		    }
		} else {
		    if (db.on()) {
			db.println(" no 5th ':'");
		    }
		}
	    } else {
		if (db.on()) {
		    db.println(" found " + cmd.toUpperCase() + " help string");
		}
	    }
	}

	return retval;
    }

    private static final String urlParam = "://";

    private static String
    hideUrlPasswords(String fixed, String retval, boolean removeText) {
	int urlIdx;
	int lastIdx = 0;

	while ((urlIdx = fixed.indexOf(urlParam, lastIdx)) != -1) {
	    if (db.on()) {
		db.println("found URL");
	    }
	    int userpassIdx = fixed.indexOf(':', urlIdx + urlParam.length());
	    if (userpassIdx != -1) {
		// The search starts just past the ':' that follows "://", so the user part is kept and
		// only the text up to a delimiter is masked.
		int endIdx = findDelimiter(fixed, userpassIdx + 1, "@/\",");
		if (db.on()) {
		    db.println(" found ':' at " + userpassIdx);
		}
		if (userpassIdx < endIdx) {
		    if (db.on()) {
			db.println(" replacing " + (userpassIdx + 1) + " to " + (endIdx - 1));
		    }
		    if (removeText) {
			retval = removePassword(retval, userpassIdx + 1, endIdx - 1);
			// In remove mode the lowercase copy is cut in step with retval. This keeps the next
			// "://" search and its indexes aligned with the shortened text.
			fixed = removePassword(fixed, userpassIdx + 1, endIdx - 1);
		    } else {
			retval = replacePassword(retval, userpassIdx + 1, endIdx - 1);
		    }
		}
		// This tests endIdx again after the cut above has already been made. When endIdx is -1,
		// the password was not cut above, because -1 is never greater than userpassIdx, so the cut
		// runs to the end of the text.
		if (endIdx != -1) {
		    if (db.on()) {
			db.println(" start after cmdend, ignoring");
		    }
		} else {
		    if (db.on()) {
			db.println(" no cmdend, replacing to end");
		    }
		    if (removeText) {
			retval = removePassword(retval, userpassIdx + 1);
			fixed = removePassword(fixed, userpassIdx + 1);
		    } else {
			retval = replacePassword(retval, userpassIdx + 1);
		    }
		}
	    } else {
		if (db.on()) {
		    db.println(" no ':'");
		}
	    }
	    // The next search starts just past this "://", not past the password. A later URL inside
	    // the same command is still found, and the loop always moves forward.
	    lastIdx = urlIdx + urlParam.length();
	}	

	return retval;
    }

    static String
    hidePasswords(String text) {

        String fixed = text.toLowerCase();
	String retval = text;

	if (db.on()) {
	    db.println("-=-=-=-=-=-=-=-=-=-=-\n" + 
		       text + "\n" +
		       "-=-=-=-=-=-=-=-=-=-=-\n");
        }

	// The display passes star out passwords instead of removing them, so the masked text keeps its
	// length and every index from the single lowercase copy stays valid across all five passes.
	retval = hideActUser(fixed, retval, false);
	retval = hideEdPid(fixed, retval, false);
	retval = hideEdUserSecu(fixed, retval, false);
	retval = hideEntUserSecu(fixed, retval, false);

	retval = hideUrlPasswords(fixed, retval, false);

	return retval;
    }
}
