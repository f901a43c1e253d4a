/*
 * An abstract component tied to a DefaultMutableTreeNode and a label. Subclasses implement update,
 * getModel and bindData for a DocumentItem. A static initializer builds a MigLayout constraint
 * string by XOR-ing each character with 16 and a mask that repeats every seven characters. The
 * constructor applies that string to every instance and names the component after its runtime
 * class.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.tree.DefaultMutableTreeNode;

import org.integrity.ChainedCheckedException;
import net.miginfocom.swing.MigLayout;

public abstract class TreeNodePanel extends JComponent
{	
	private static final long serialVersionUID = -2863603166443369469L;
	private static ChainedCheckedException[] checks;
	private static final String layoutSpec;
	String label;

	DefaultMutableTreeNode node;
	
	public abstract void update(DocumentItem item);

	public abstract ItemModel getModel();

	public abstract void bindData(DocumentItem item);

	static {
		
		// A four-slot array is set only when no array has been set yet.
		if (getChecks() == null)
		{
			setChecks(new ChainedCheckedException[4]);	
		}
		
		char[] chars = "".toCharArray();
		int key=16;
		int length=chars.length;
		int cursor=0;
		// XOR-decode the string in place
		while (length>cursor) {
			chars[cursor]=(char)((chars[cursor])^key^switch(cursor % 7) {
			case 0 -> 0x19;
			case 1 -> 0x7C;
			case 2 -> 0x23;
			case 3 -> 0x79;
			case 4 -> 0x50;
			case 5 -> 0x43;
			default -> 0x65;
			});
			cursor++;
		}
		// Interned, so all instances share one constraint string.
		layoutSpec=new String(chars).intern();
	}

	public TreeNodePanel() {		
		setLayout(new MigLayout(layoutSpec));
		// getClass() returns the runtime class, so each concrete subclass is named after itself
		// rather than TreeNodePanel.
		setName(this.getClass().getName());
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public static ChainedCheckedException[] getChecks() {
		return checks;
	}

	public static void setChecks(ChainedCheckedException[] checks) {
		TreeNodePanel.checks = checks;
	}

	public DefaultMutableTreeNode getNode() {
		return node;
	}

	public void setNode(DefaultMutableTreeNode node) {
		this.node = node;
	}

}
