/*
 * Reads the header at the start of a software package file and decides whether that package may be
 * loaded onto a given node. The constructor parses the package type and version from the first 100
 * bytes at most, and it rejects unknown package types. isCompatible then checks the node's NE type
 * against the package type. Unless the version is a DEV build, it also checks the node's TCC cards
 * against the version. Any failure while parsing is reported as a generic invalid-package
 * exception.
 */
package sellatix.cms.model;

import sellatix.util.BuildInfo;
import sellatix.util.SDebug;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

public class DownloadChecker {
    private static final SDebug db = new SDebug("DownloadChecker");
    private static final String SELLATIX_454 = "Sellatix 454";
    private static final String CISCO_15454 = "Cisco 15454";
    private static final String CISCO_15327 = "Cisco 15327";
    private static final String CISCO_15454SDH = "Cisco 15454SDH";
    private static final String CISCO_15600 = "Cisco 15600";
    private static final String CISCO_15310 = "Cisco 15310";
    private static final String CISCO_15600SDH = "Cisco 15600SDH";
    private static final String CISCO_15310MA = "Cisco 15310MA";

	/**
	 * All four start empty, so the getters never return null even when nothing is parsed.
	 */
	private String packageType = "";
	private String fullVersion = "";
	private String version = "";
	private String filename = "";

	public DownloadChecker(String filename) throws Exception {
		this.filename = filename;
		String buffer;
		FilterInputStream dis = null;
		byte[] input = new byte[100];

		try {
			dis = new BufferedInputStream(new FileInputStream(filename));
			// If read returns no bytes, for example -1 for an empty file, nothing is parsed and
			// the constructor succeeds with an empty package type, which later fails the NE type
			// check.
			if (dis.read(input, 0, input.length) > 0) {
				buffer = new String(input);
				StringTokenizer tokenChecker = new StringTokenizer(buffer);
				// The header must fit in the 100 bytes read. packageType is the text before the
				// first '!', two ':'-delimited tokens are skipped, and fullVersion is the text up
				// to the next ';'.
				packageType = tokenChecker.nextToken("!");
				tokenChecker.nextToken(":"); //skip @
				tokenChecker.nextToken(":"); //skip version:
				fullVersion = tokenChecker.nextToken(";");
				// Example: a fullVersion of 'X02.30abc' gives version '02.30', the five characters
				// after the leading one. A DEV build keeps the whole string, and a shorter
				// fullVersion throws and is reported as invalid.
				if (fullVersion.indexOf("DEV") != -1)
					version = fullVersion;
				else
					version = fullVersion.substring(1, 6);
					
				// Drop the leading character and sanitize the rest
				String sanitizedVersion;
				sanitizedVersion  = fullVersion.substring(1,fullVersion.length());
				fullVersion = BuildInfo.sanitize(sanitizedVersion);	
				
				if (db.on())
					db.println("NE type: " + packageType);
				if (db.on())
					db.println("Full version: " + fullVersion);
				if (db.on())
					db.println("Version: " + version);

				if ((!packageType.equals(SELLATIX_454))
						&& (!packageType.equals(CISCO_15454))
						&& (!packageType.equals(CISCO_15454SDH))
						&& (!packageType.equals(CISCO_15327))
						&& (!packageType.equals(CISCO_15600))
						&& (!packageType.equals(CISCO_15600SDH))
						&& (!packageType.equals(CISCO_15310))
						&& (!packageType.equals(CISCO_15310MA)))
					throw new Exception(filename + " is not a valid package!");

			}
		} catch (Exception e) {
			if (db.on())
				db.printStackTrace(e);
			// The underlying cause is printed only in debug mode; callers see just this message.
			throw new Exception(filename + " is not a valid package");
		} finally {
			if (dis != null) {
				try {
					dis.close();
				} catch (IOException ie) {
				}
			}
		}
	}

	public boolean isCompatible(INodeModel node) {

		boolean compatibleType = isCompatibleNeType(node);

		if (!compatibleType) {
			try {
				if (db.on())
					db.println(node.getName() + " is not a " + packageType);
			} catch (Exception e) {
				if (db.on())
					db.printStackTrace(e);
			}
			return compatibleType;
		}

		// Once the NE type matches, a DEV build skips the TCC card check.
		try {
			if (version.indexOf("DEV") != -1)
				return true;
		} catch (Exception e) {
			if (db.on())
				db.printStackTrace(e);
			return false;
		}

		boolean compatibleTCC = isCompatibleWithNodeTCC(node);

		if (!compatibleTCC) {
			return compatibleTCC;
		}

		return true;
	}

	private boolean isCompatibleWithNodeTCC(INodeModel node) {
		boolean TCC = false;
		boolean TCC_PLUS = false;
		boolean TCCI = false;
		boolean TCC2 = false;
		boolean TSC = false;
		
		// On multishelf nodes only the cards of shelf 1 are examined.
		int shelfId = 1;
		ArrayList nodeCards;

		try {
	
			if(Feature.provides(node, Feature.MULTISHELF))
				nodeCards = node.getMfgData(shelfId);
			else
				nodeCards = node.getMfgData();

			for (Iterator it = nodeCards.iterator(); it.hasNext(); ) {

				String card = (String) it.next();

				if (card == null)
					continue;

				if (card.equals("TCC"))
					TCC = true;
				else if (card.equals("TCC+"))
					TCC_PLUS = true;
				else if (card.equals("TCCI"))
					TCCI = true;
				else if (card.equals("TCC2"))
					TCC2 = true;
				else if (card.equals("TSC") || card.equals("15600-TSC"))
					TSC = true;

			}

		} catch (Exception e) {
			if (db.on())
				db.printStackTrace(e);
			// If the card list cannot be read, the node is treated as compatible rather than
			// rejected.
			return true;
		}

		if(!hasCompatibleTCCs(TCC, TCC_PLUS, TCCI, TCC2))
			return false;
			

		// SDH nodes need at least one of TCCI, TCC+, TCC2 or TSC, whatever the version.
		if (node.getFramingTypeObj().isSdh()) {
			if(db.on()) db.println("SDH : "+TCCI+" "+TCC_PLUS+" "+TCC2);
			return (TCCI || TCC_PLUS || TCC2 || TSC);
		} else {

			// Versions compare as strings, which orders correctly for the fixed NN.NN form.
			// Example: with version '03.10' and a TCC2 card, the first two tests fail and the
			// third, where '03.10' < '04.00', rejects the node.
			if (version.compareTo("02.30") >= 0 && TCC == true) {
				try {
					if (db.on())
						db.println(node.getName() + " requires TCC+");
				} catch (Exception e) {
					if (db.on())
						db.printStackTrace(e);
				}

				return false;

			} else if (version.compareTo("02.20") < 0
					&& (TCC_PLUS == true || TCC2 == true)) {
				try {
					if (db.on())
						db.println(node.getName() + " requires TCC");
				} catch (Exception e) {
					if (db.on())
						db.printStackTrace(e);
				}

				return false;
			} else if (version.compareTo("04.00") < 0 && (TCC2 == true)) {
				try {
					if (db.on())
						db.println(node.getName() + "requires TCCPlus");
				} catch (Exception e) {
					if (db.on())
						db.printStackTrace(e);
				}

				return false;
			}

		}

		return true;
	}

	private boolean isCompatibleNeType(INodeModel node) {
		
		String netype;
		
		try {
			netype = node.getNeType();
		} catch (Exception e) {
			// 'unknown' matches no branch below, so an unreadable NE type returns false.
			netype = "unknown";
			if (db.on())
				db.printStackTrace(e);
		}

		// Each node type accepts only its own package type; 15454 also accepts the older Sellatix
		// 454 package.
		if (netype.equals("15454")) {
			if (packageType.equals(SELLATIX_454))
				return true;
			else if (packageType.equals(CISCO_15454))
				return true;
		} else if (netype.equals("15327")) {

			if (packageType.equals(CISCO_15327))
				return true;

		} else if (netype.equals("15454SDH")) {

			if (packageType.equals(CISCO_15454SDH))
				return true;

		} else if (netype.equals("15600")) {

			if (packageType.equals(CISCO_15600))
				return true;

		} else if (netype.equals("15600SDH")) {

			if (packageType.equals(CISCO_15600SDH))
				return true;

		}else if (netype.equals("15310CL")) {

			// The 15310CL NE type pairs with the plain 15310 package.
			if (packageType.equals(CISCO_15310))
				return true;

		} else if (netype.equals("15310MA")) {

			if (packageType.equals(CISCO_15310MA))
				return true;

		}

		return false;
	}
	
	/**
	 * TSC cards play no part here. Example: TCC+ alone or TCCI alone returns true, while TCC+ with
	 * TCC2 returns false.
	 */
	public boolean hasCompatibleTCCs (boolean TCC, boolean TCC_PLUS, boolean TCCI, boolean TCC2){
		
		if(TCC){ // if TCC then no other TCCs allowed
			if(TCC_PLUS || TCCI || TCC2)
				return false;
		}
		else if(TCC_PLUS){ // if TCCPlus then no TCC2 or TCCI allowed
			if(TCCI || TCC2)
				return false;
		}
		else { // TCCI and TCC2 may not be mixed
			if(TCCI && TCC2)
				return false;
		}
		
		return true;
	}
	
	public String getFullVersion() {
		return fullVersion;
	}

	public String getVersion() {
		return version;
	}

}
