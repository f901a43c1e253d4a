/*
 * A single-selection autocomplete popup that lists the messages of one ConfigDocument page, chosen
 * by the panel's title. Its add, remove, edit and filter controls are hidden. getStore looks up
 * the page again on every call. Typed non-blank text is added to that page as a new Message2.
 * Removing an entry saves through AppContext and refreshes the main window. Activating an entry
 * loads its text into the input field and then refreshes the owning ConfigPanel.
 */
package unnamed;

import java.awt.event.KeyEvent;

public class EntryEditPanel extends AutocompletePopup
{
	private static final long serialVersionUID = 8240103043552506040L;
	
	ConfigPanel callback;
	String title;
	ConfigDocument document;
	
	public EntryEditPanel(String title, ConfigPanel parent, PathField field)
	{
		super(field, true);
		
		setDimensions(270, 400);
		
		this.title = title;
		callback = parent;
		
		setAddVisible(false);
		setRemoveVisible(false);
		setEditVisible(false);
		setFilterVisible(false);
		setSingleSelection(true);
	}
	
	public ConfigDocument getDocument(){
		return document;
	}
	
	public void setDocument(ConfigDocument document){
		this.document=document;
	}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public boolean accepts(Message2 item) {
		return true;
	}

	@Override
	protected MessageList getStore(){
		MessageList lst;
		
		// When no document is set, each call returns a new, empty MessageList, so nothing added to
		// it is kept in a document.
		if (document==null)
		{
			lst=new MessageList();
		}
		else{
			lst = document.getPage(title);
		}
		
		return lst;
	}
	
	@Override
	protected void handleText(String text)
	{
		// Blank input adds nothing. The text reaching here comes from getInputText, which trims
		// it.
		if (!Utils.isBlank(text))
		{
			final Message2 entry = new Message2("",text);
			getStore().add(entry);
		}
	}

	@Override
	protected void removeMessage(Message2 item, int idx)
	{
		getStore().remove(item);
		// The removal is saved before the main window redraws, so the refreshed view matches the
		// stored state.
		AppContext.getInstance().save();

		AppContext.getInstance().getMainWindow().refresh();
	}

	@Override
	protected void showMessage(Message2 item)
	{
		// The list is hidden so that the chosen entry's text can be edited in the input field.
		setListVisible(false);
		inputField.setText(item.getText());
		inputField.requestFocus();
	}
	
	@Override
	protected void handleKey(KeyEvent e)
	{
	}
	
	@Override
	protected String getInputText()
	{
		return inputField.getText().trim();
	}

	@Override
	public void onAction(Message2 item, int modifiers) {
			showMessage(item);
			// The parent ConfigPanel is refreshed after the text is loaded.
			callback.refresh();
	}
}
