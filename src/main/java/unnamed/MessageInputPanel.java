/*
 * An autocomplete popup, with translucent styling, over the workspace message list held by
 * AppContext. Activating an item calls sendAndClear, which appends the item to that list, saves,
 * has the MessengerPanel select the item's text, clears the input and moves focus to the
 * messenger. handleText ignores typed text. Removing an item also saves at once.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.KeyEvent;

public class MessageInputPanel extends AutocompletePopup
{
	private static final long serialVersionUID = 8240103043552506040L;

	MessengerPanel messenger;

	public MessageInputPanel(MessengerPanel messengerPanel, PathField field)
	{
		super(field, true, true);
		
		// The toggle and extra buttons are given the same look.
		styleComponent(toggleButton);
		styleComponent(extraButton);
		
		setDimensions(350,400);
		
		messenger = messengerPanel;
		
		setAddVisible(false);
		
		buildLayout();
		
		// White text and a light grey prompt, with no underline, match the translucent
		// white-on-grey buttons.
		inputField.setForeground(Color.white);
		inputField.getWebUI().setDrawUnderLine(false);
		inputField.getWebUI().setInputPromptForeground(new Color(200,200,200));
	}
	
	protected void styleComponent(ActionButton button)
	{
		// With the component not opaque, whatever is behind it shows through the rounded,
		// semi-transparent backgrounds.
		button.setOpaque(false);
		button.setRound(5);
		// An alpha of 120 out of 255 is about 47% opacity. The selected and unselected colors are
		// the same, so selecting a button does not change its background.
		button.setTopBgColor(new Color(120,120,120,120));
		button.setBottomBgColor(new Color(120, 120, 120, 120));
		button.setBottomSelectedBgColor(new Color(120, 120, 120, 120));
		button.setTopSelectedBgColor(new Color(120, 120, 120, 120));
		button.setForeground(new Color(250, 250, 250,200));
		button.setSelectedForeground(new Color(250, 250, 250,200));
		button.setBorderPainted(false);
		button.setFocusPainted(false);
		button.setBorder(null);
	}
	
	@Override
	protected void removeMessage(Message2 item, int idx)
	{
		// The removal is saved, but unlike EntryEditPanel the main window is not refreshed.
		getStore().remove(item);
		AppContext.getInstance().save();
	}

	@Override
	protected void handleText(String text)
	{

	}

	@Override
	protected void showMessage(Message2 item)
	{
		inputField.setText(item.getText());
		inputField.requestFocus();
	}

	@Override
	protected MessageList getStore(){
		return AppContext.getInstance().getWorkspace().getMessages();
	}

	void sendAndClear(final Message2 item)
	{
		// The item is appended and saved before the messenger selects its text. The input is then
		// cleared and focus moves away from the field.
		getStore().add(item);
		AppContext.getInstance().save();
		messenger.select(item.getText(),true);
		inputField.setText("");
		messenger.requestFocus();
	}
	
	@Override
	public boolean accepts(Message2 item) {
		return true;
	}

	@Override
	protected void handleKey(KeyEvent e) {
		
	}

	@Override
	protected String getInputText() {
		return inputField.getText().trim();
	}

	@Override
	public void onAction(Message2 item, int modifiers) {
		sendAndClear(item);
	}
}
