/*
 * Parses an XML document, takes its nodes apart into holder elements, then rebuilds a flat tree
 * from them, printing memory use and timings around each step. setup parses the file given with
 * -f, or else the built-in sample. makeNodePool appends an OutOfBand holder with Elements and
 * TextNodes children under the root, and traverseTree moves every element and text node of one
 * subtree into those two holders. makeNewTree then pulls nodes back out as element/text pairs
 * under the outermost node. Static fields hold the options set by parseArgs and the holders shared
 * by these methods, so makeNodePool must run before makeNewTree or retrieveNodeByType.
 */
package sellatix.cms.xml;

import sellatix.cms.model.NodeAdapter;
import sellatix.util.xml.DOMSizer;
import sellatix.util.xml.DOMUtil;
import sellatix.util.xml.XercesDOMParser;

import java.util.Iterator;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TestXerces {
	/**
	 * An empty value makes setup parse the string from buildXmlResponse instead of a file.
	 */
	private static String inputFile = "";
	private static boolean details = false;
	private static boolean some_details = false;
	private static boolean size = false; // if true, also prints size w/DOMSizer
	/**
	 * Number of element/text pairs makeNewTree moves; -i sets it to half its argument, so the
	 * default of 25 moves up to 50 nodes.
	 */
	private static int LOOP_SIZE = 25; // l/2 to make half the amount of nodes.

	/**
	 * These stay null until makeNodePool runs; traverseTree and retrieveNodeByType read them.
	 */
	private static Element pool;
	private static Element els, tns;

	private static Document setup() {
		System.out.println("setup commencing");
		Document doc = null;
		try {
			XercesDOMParser xp = XercesDOMParser.instance(XmlAdapter.getSchemaUrl());
			if (inputFile.length() > 0) {
				doc = xp.parse(inputFile);
			} else {
				doc = xp.parseString(buildXmlResponse());
			}

			// The count is printed whenever -n or -v was given; the whole tree is printed only
			// with -v.
			if (some_details) {
				if (details) {
					System.out.println(NodeAdapter.prettyXmlString(DOMUtil.nodeToString(doc)));
				}
				System.out.println("Number of Nodes = " + getNumNodes(doc));
			}
		} catch (Exception e) {
			// On failure doc keeps whatever was assigned, which is null if parsing threw, and main
			// then skips all further work.
			e.printStackTrace();
		}
		return doc;
	}

	private static String buildXmlResponse() {
		StringBuffer sb = new StringBuffer();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");

		sb.append("<TdmLineModel index=\"65538\">");
		sb.append("<getTdmLineModelResponse index=\"65538\">");
		sb.append("<getPort>");
		sb.append("<TdmPortModel index=\"65538\"/>");
		sb.append("</getPort>");
		sb.append("<getAdminStateEnum>ADMIN_OOS</getAdminStateEnum>");
		sb.append("<getHigherLayerModels/>");
		sb.append("<getLowerLayerModels/>");
		sb.append("<isALSSupported>false</isALSSupported>");
		sb.append("<getSoakTime>32</getSoakTime>");
		sb.append("<SonetConfig>");
		sb.append("<providesSyncFromCard>false</providesSyncFromCard>");
		sb.append("<syncMessagesEnabled>true</syncMessagesEnabled>");
		sb.append("<sendDoNotUse>true</sendDoNotUse>");
		sb.append("</SonetConfig>");
		sb.append("<Info>");
		sb.append("<ifType>SONET_LINE</ifType>");
		sb.append("<name>FAC-16-1                                                        </name>");
		sb.append("<descr>sonet_16/1</descr>");
		sb.append("<ifSpeed>51840000</ifSpeed>");
		sb.append("<connectorPresent>true</connectorPresent>");
		sb.append("<operStatus>OPER_NOT_PRESENT</operStatus>");
		sb.append("<adminState>ADMIN_OOS</adminState>");
		sb.append("<lastChange>0</lastChange>");
		sb.append("<physAddr>67-68-61-73-64-61-6a-68-73</physAddr>");
		sb.append("<ifMtu>0</ifMtu>");
		sb.append("<slotNumber>16</slotNumber>");
		sb.append("<portNumber>1</portNumber>");
		sb.append("<muxIndex>0</muxIndex>");
		sb.append("<ainsSoakTime>32</ainsSoakTime>");
		sb.append("</Info>");
		sb.append("<Alias>ghasdajhs</Alias>");
		sb.append("<SdBerLevel>7</SdBerLevel>");
		sb.append("<LineBuildout>0</LineBuildout>");
		sb.append("<SfBerLevel>4</SfBerLevel>");
		sb.append("<LineLoopback>NO_LOOPBACK</LineLoopback>");
		sb.append("<UsedForSynchronization>false</UsedForSynchronization>");
		sb.append("<PointerMonitorStsNumber>0</PointerMonitorStsNumber>");
		sb.append("<CurrentlyActive>true</CurrentlyActive>");
		sb.append("<LineInfo>");
		sb.append("<mediumType>SONET</mediumType>");
		sb.append("<lineCoding>B3ZS</lineCoding>");
		sb.append("<lineType>COAX</lineType>");
		sb.append("<waveLength>0</waveLength>");
		sb.append("<usableAsTimingSource>false</usableAsTimingSource>");
		sb.append("</LineInfo>");
		sb.append("</getTdmLineModelResponse>");
		sb.append("</TdmLineModel>");

		return sb.toString();
	}

	/**
	 * Counts the node itself plus all its descendants of every type, recursively; a document whose
	 * root holds one text node gives 3.
	 */
	private static int getNumNodes(Node node) {
		int count = 0;
		count++;
		if (node.hasChildNodes()) {
			NodeList nodes = node.getChildNodes();
			for (int i = 0; i < nodes.getLength(); i++) {
				count += getNumNodes(nodes.item(i));
			}
		}
		return count;
	}

	private static void testRenameNode(Document doc) {
		System.out.println("\ntestRenameNode commencing");
		renameNode(doc);
	}

	/**
	 * Renames the document's first child to MyModel with a null namespace; the cast needs a Xerces
	 * CoreDocumentImpl, otherwise it throws ClassCastException.
	 */
	private static void renameNode(Document doc) {
		Node outermost = doc.getFirstChild();
		((CoreDocumentImpl) doc).renameNode(outermost, null, "MyModel");
	}

	private static void testRearrangeNodes(Document doc) {
		System.out.println("\ntestRearrangeNodes commencing");
		mem();
		makeNodePool(doc);

		mem();
		System.out.println("New Response commencing");
		mem();
		makeNewTree(doc);

		mem();
		if (some_details) {
			try {
				if (details) {
					System.out.println(NodeAdapter.prettyXmlString(DOMUtil.nodeToString(doc)));
				}
				System.out.println("Number of Nodes = " + getNumNodes(doc));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static void makeNodePool(Document doc) {
		// separate all the nodes and subnodes into 2 different sets:
		// one set of elements, and one set of text
                Document d = doc.getOwnerDocument();
                // The holder goes in as the last child of the root element, so it stays in the
                // document but outside the subtree traverseTree walks.
                Element elm = doc.getDocumentElement();
		pool = doc.createElement("OutOfBand");
                elm.appendChild(pool);
		els = doc.createElement("Elements");
		tns = doc.createElement("TextNodes");
		pool.appendChild(els);
		pool.appendChild(tns);

		// For the built-in sample this is getTdmLineModelResponse, so that element and everything
		// under it is moved into the holders.
		Node root = doc.getFirstChild().getFirstChild();
		long t1 = time();
		traverseTree(root);
		long t2 = time();
		diffTime(t1, t2);

		if (some_details) {
			try {
				if (details) {
					System.out.println(NodeAdapter.prettyXmlString(DOMUtil.nodeToString(doc)));
				}
				System.out.println("Number of Nodes = " + getNumNodes(doc));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static void traverseTree(Node node) {
		// use recursion to get down to the bottom of the tree, then pull nodes
		// off the
		// branches and pile them into our elements holder or our text holder
		// respectively.
		NodeList nl = node.getChildNodes();
		int len = nl.getLength();
		// getChildNodes is live, and moving a child out shifts the later indexes; walking
		// backwards keeps the children not yet visited in place.
		for (int i = len - 1; i >= 0; i--) {
			traverseTree(nl.item(i));
		}
		// Children are handled before the node itself, so each element is already empty when it
		// reaches els, and tns ends up holding the text nodes.
		short type = node.getNodeType();
		if (type == Node.TEXT_NODE) {
			Node par = node.getParentNode();
			if (par != null) {
				par.removeChild(node);
			}
			tns.appendChild(node);
		} else if (type == Node.ELEMENT_NODE) {
			Node par = node.getParentNode();
			if (par != null) {
				par.removeChild(node);
			}
			els.appendChild(node);
		} else {
			// Nodes of other types, such as comments, are reported and left where they are.
			System.out.println("Another kind of node: " + node.getNodeName());
		}
	}

	private static void makeNewTree(Document doc) {
		Node outermost = doc.getFirstChild();
		long t1 = time();
		// Each pass moves one element under the outermost node and then one text node into that
		// element. The loop stops at the first empty holder, so when tns runs out first, the last
		// element is appended without any text.
		for (int i = 0; i < LOOP_SIZE; i++) {
			Node s = retrieveNodeByType(Node.ELEMENT_NODE);
			if (s == null) {
				break;
			}
			outermost.appendChild(s);
			Node t = retrieveNodeByType(Node.TEXT_NODE);
			if (t == null) {
				break;
			}
			s.appendChild(t);
		}
		long t2 = time();
		diffTime(t1, t2);
	}

	/**
	 * Takes the last child of the matching holder, so nodes come back in the reverse order of
	 * their insertion; it returns null when the holder is empty or the type is neither text nor
	 * element.
	 */
	private static Node retrieveNodeByType(short type) {
		Node n = null;
		if (type == Node.TEXT_NODE) {
			n = tns.getLastChild();
			if (n != null) {
				tns.removeChild(n);
			}
		} else if (type == Node.ELEMENT_NODE) {
			n = els.getLastChild();
			if (n != null) {
				els.removeChild(n);
			}
		} else {
			System.out.println("Unknown type");
		}
		return n;
	}

	public static final void mem() {
		Runtime rt = Runtime.getRuntime();
		long totalMemory = rt.totalMemory();
		long freeMemory = rt.freeMemory();
		// Used is derived from the JVM totals; with a total of 64 MB and 40 MB free, it prints 24
		// MB used, in bytes.
		long used = totalMemory - freeMemory;
		System.out.println("Used= " + used + ". Free= " + freeMemory + ". Total= " + totalMemory);
	}

	// returns long with current system time in milliseconds
	public static final long time() {
		return System.currentTimeMillis();
	}

	public static final void diffTime(long t1, long t2) {
		System.out.println("Time in milliseconds = " + (t2 - t1));
		// This is integer division, so 1999 ms prints as 1 second.
		System.out.println("Time in seconds = " + (t2 - t1) / 1000);
	}

	public static void main(String[] argv) {
		// With no arguments the defaults apply: the built-in sample, LOOP_SIZE 25, and no detail
		// or size output.
		if (argv.length > 0) {
			if (!parseArgs(argv)) {
				return;
			}
		}

		mem();
		Document doc = setup();

		mem();
		if (doc != null) {
			if (size) {
				new DOMSizer(4, false, false, false, null);

				System.out.println("'Sum nodes' cnt: " + getNumNodes(doc));

				DOMSizer sizer = new DOMSizer(4, false, false, true, null);
				// This local shadows the static size flag for the rest of the block.
				int size = sizer.sizeOf(doc);
				System.out.println("Doc total in bytes:  " + size);
			}
			// Rearranging changes doc in place, so the second size report measures the rebuilt
			// tree.
			testRearrangeNodes(doc);

			mem();
			if (size) {
				new DOMSizer(4, false, false, false, null);

				System.out.println("'Sum nodes' cnt: " + getNumNodes(doc));

				DOMSizer sizer = new DOMSizer(4, false, false, true, null);
				int size = sizer.sizeOf(doc);
				System.out.println("Doc total in bytes:  " + size);
			}
		}
	}

	private static boolean parseArgs(String args[]) {
		boolean go = true;
		int i = 0;
		// -f and -i consume the following argument, and a missing value throws
		// ArrayIndexOutOfBoundsException. Integer.decode also accepts hex or octal forms; for
		// example, -i 7 gives 3 passes, and a value that isn't a number throws
		// NumberFormatException.
		while (i < args.length) {
			String arg = args[i];
			if (arg.equals("-f")) {
				inputFile = args[++i];
				i++;
			} else if (arg.equals("-v")) {
				some_details = true;
				details = true;
				i++;
			} else if (arg.equals("-n")) {
				some_details = true;
				i++;
			} else if (arg.equals("-s")) {
				size = true;
				i++;
			} else if (arg.equals("-i")) {
				LOOP_SIZE = Integer.decode(args[++i]).intValue() / 2;
				i++;
			} else {
				System.out.println("usage:  TextXerces [-f input-file] [-i node-count] [-n | -v | -s]");
				System.out.println("  -i how many nodes to rename; default is 50");
				System.out.println("  -n is some details; prints number of nodes");
				System.out.println("  -v is verbose; prints details of the tree");
				System.out.println("  -s uses the DOMSizer; prints size of the tree");
				go = false;
				break;
			}
		}
		return go;
	}

	/**
	 * Adds sizer.sizeOf for the node to the recursive sizes of every node the DOMUtil
	 * child-element iterator yields.
	 */
	private static int getSize(Node node, sellatix.util.xml.DOMSizer sizer) {
		int ans = 0;
		for (Iterator it = sellatix.util.xml.DOMUtil.getChildElementsIterator(node); it.hasNext();) {
			ans += getSize((Node) it.next(), sizer);
		}
		ans += sizer.sizeOf(node);
		return ans;
	}
}
