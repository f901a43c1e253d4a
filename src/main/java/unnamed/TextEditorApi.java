/*
 * Contract for a text editor component: getting and setting its text, reaching its EditorCommands,
 * and registering document, key and change listeners.
 */
package unnamed;

import java.awt.event.KeyListener;

import javax.swing.event.DocumentListener;

public interface TextEditorApi {

    public String getText();

    public void setText(String text);

    public EditorCommands getCommands();

    public void addDocumentListener(DocumentListener dl);

    public void addKeyListener(KeyListener kl);

    public void setChangeHandler(ChangeHandler h);

}
