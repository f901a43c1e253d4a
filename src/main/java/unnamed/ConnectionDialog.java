/*
 * Builds and runs a modal AWT dialog where the user enters a proxy host, port, protocol version,
 * authentication choice, credentials and a list of extra host entries, and returns a Socks4Proxy
 * or Socks5Proxy built from them, or null on cancel. showDialog or editConnection shows the dialog
 * and blocks until something calls dispose, then returns the connection field. Pressing Connect
 * runs connect, which validates the fields, copies them into plain fields and starts a worker
 * thread that runs openConnection while a second modal dialog shows status. The state field, read
 * and written by both the event thread and the worker, decides whether the main dialog closes once
 * the status dialog goes away. Every caption comes from lookupString, which decodes entries of a
 * table that the static initializer fills.
 */
package unnamed;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.UnknownHostException;
import org.flags.FlagStore;

public class ConnectionDialog extends Dialog
  implements WindowListener,ItemListener,ActionListener,Runnable
{
  /**
   * Set to true at the end of the static initializer; connect checks it to decide whether to build
   * the connection on a worker thread.
   */
  public static boolean ready;
  /**
   * Holds 35 encoded entries; lookupString turns entry n into the text it caches in
   * stringCache[n].
   */
  private static final String[] stringTable;
  private static final String[] stringCache;
  /**
   * Thread running run() for the current connect attempt; run compares itself with this field so a
   * superseded thread leaves the status label alone.
   */
  Thread worker = null;
  CheckboxGroup modeGroup = new CheckboxGroup();
  SocksProxy connection;
  Checkbox unusedCheckbox;
  TextField hostField;
  TextField portField;
  Checkbox socks4Option;
  Checkbox socks5Option;
  TextField userField;
  TextField passwordField;
  Checkbox noAuthCheckbox;
  Checkbox authCheckbox;
  List itemList;
  /**
   * Kept in step with itemList by addItem and removeItem, and attached to the connection that
   * openConnection builds.
   */
  ItemList directHosts;
  TextField itemField;
  Button addButton;
  Button removeButton;
  Button cancelButton;
  Button connectButton;
  /**
   * Second modal dialog for progress and error text; showing it blocks the caller until stopWorker
   * or the worker disposes it.
   */
  Dialog statusDialog;
  Label statusLabel;
  Button closeButton;
  /**
   * host, user, password and port are copied from the widgets by connect so that openConnection on
   * the worker thread does not read the text fields.
   */
  String host;
  String user;
  String password;
  int port;
  static final int STATE_IDLE = 0;
  static final int STATE_CONNECTING = 1;
  /**
   * STATE_CONNECTING from the moment connect passes validation until a failure or the Close button
   * resets it; connect closes the main dialog only if it is still set.
   */
  int state;

  // Decodes the encoded string table used by lookupString.
  static
  {
    // Every slot starts as a non-null string so that lookupString can call toCharArray on any
    // index.
    String[] table = new String[35];
    java.util.Arrays.fill(table, "");
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char segmentLength = '\005';
    int position = -1;
    // key and phase describe the first of two data blocks; phase -1 means the second block is
    // still to come.
    int key = 42;
    int phase = -1;
    // Each segment is a run of characters whose length comes from the character just before it;
    // the first length, 5, is given directly.
    while (dataLength > 0)
    {
      position++;
      // position has just stepped past the length character, so the substring is exactly the next
      // segment.
      char[] chars = data.substring(position, position + segmentLength).toCharArray();
      int n = 0;
      do
      {
        int mask;
        // The mask repeats every 7 characters, so a character's mask depends only on its offset in
        // the segment; for example offset 9 uses the mask of offset 2, which is 2.
        switch (n % 7)
        {
        case 0:
          mask = 29;
          break;
        case 1:
          mask = 115;
          break;
        case 2:
          mask = 2;
          break;
        case 3:
          mask = 117;
          break;
        case 4:
          mask = 121;
          break;
        case 5:
          mask = 47;
          break;
        default:
          mask = 80;
        }
        // Each character is XORed with key ^ mask, so the same byte decodes differently in the two
        // blocks because their keys differ (42, then 92).
        chars[n] = (char)(chars[n] ^ (key ^ mask));
        n++;
      }
      while (n < chars.length);
      table[(count++)] = new String(chars).intern();
      // Skips to the next length character; if that lies inside the data, its value becomes the
      // next segment length and the loop goes on.
      position += segmentLength;
      if (position < dataLength)
      {
        segmentLength = data.charAt(position);
        continue;
      }
      // Once the second block (phase 0) is used up the loop stops; after the first block the
      // variables are reset for the second one, with key 92 and a first segment length of 3.
      if (phase == 0)
        break;
      data = "";
      dataLength = "".length();
      segmentLength = '\003';
      position = -1;
      key = 92;
      phase = 0;
    }
    // The decoding cache is allocated only after the table is final, and ready is set last.
    stringTable = table;
    stringCache = new String[35];
    ready = true;
  }

  public ConnectionDialog(Frame owner)
  {
    this(owner, null);
  }

  public ConnectionDialog(Frame owner, SocksProxy connection)
  {
    // Both dialogs are modal and share the owner frame, so while the status dialog is up the main
    // dialog gets no input.
    super(owner, lookupString(-12171, -27215), true);
    this.statusDialog = new Dialog(owner, lookupString(-12182, 19925), true);
    this.statusDialog.setLayout(new java.awt.GridLayout(0, 1)); // its BorderLayout names are hidden
    String[] flags = SocksMessage.getFlags();
    buildLayout();
    setResizable(false);
    addWindowListener(this);
    // Only direct children of this dialog are scanned; closeButton lives inside a panel in
    // statusDialog and is wired separately below.
    Component[] components = getComponents();
    for (int i = 0; i < components.length; i++)
    {
      if ((components[i] instanceof Button))
      {
        ((Button)components[i]).addActionListener(this);
        // A component matches only one of the three types, so it gets one listener whether this
        // check continues the loop or lets it fall through to the next type test.
        if (flags != null)
          continue;
      }
      if ((components[i] instanceof TextField))
      {
        ((TextField)components[i]).addActionListener(this);
        if (flags != null)
          continue;
      }
      if ((components[i] instanceof Checkbox))
        ((Checkbox)components[i]).addItemListener(this);
    }

    this.connection = connection;
    // populateFields sets the widgets and directHosts from the given connection; the connection
    // itself stays the return value until a new one is built or Cancel clears it.
    if (this.connection != null)
      populateFields(this.connection);
    // Without a connection there is no list to copy, so an empty one is made; a null getFlags
    // result also replaces the copied list with an empty one.
    if ((this.connection == null) || (flags == null))
      this.directHosts = new ItemList();
    this.closeButton.addActionListener(this);
    // windowClosing on the status dialog is handled like its Close button.
    this.statusDialog.addWindowListener(this);
  }

  public SocksProxy showDialog()
  {
    // state is reset so that a previous attempt cannot make connect close the dialog at once.
    this.state = STATE_IDLE;
    pack();
    // show on a modal dialog returns only after dispose, so the return value reflects what
    // connect, cancel or the worker left in the field.
    show();
    return this.connection;
  }

  /**
   * The fields are prefilled from the argument, but the connection field is not changed, so
   * closing without connecting returns whatever it already held.
   */
  public SocksProxy editConnection(SocksProxy connection)
  {
    if (connection != null)
      populateFields(connection);
    this.state = STATE_IDLE;
    pack();
    show();
    return this.connection;
  }

  public void windowActivated(WindowEvent event)
  {
  }

  public void windowDeactivated(WindowEvent event)
  {
  }

  public void windowOpened(WindowEvent event)
  {
  }

  public void windowClosing(WindowEvent event)
  {
    String[] flags = SocksMessage.getFlags();
    Window window = event.getWindow();
    if (window == this)
    {
      // Closing the main window counts as Cancel and makes showDialog return null.
      cancel();
      if (flags != null)
        return;
    }
    // Closing the status window stops a pending attempt and keeps the main dialog open.
    if (window == this.statusDialog)
      stopWorker();
  }

  public void windowClosed(WindowEvent event)
  {
  }

  public void windowIconified(WindowEvent event)
  {
  }

  public void windowDeiconified(WindowEvent event)
  {
  }

  public void actionPerformed(ActionEvent event)
  {
    String[] flags = SocksMessage.getFlags();
    Object source = event.getSource();
    if (source == this.cancelButton)
    {
      cancel();
      if (flags != null)
        return;
    }
    // Pressing Enter in itemField has the same effect as the Add button.
    if ((source == this.addButton) || (source == this.itemField))
    {
      addItem();
      if (flags != null)
        return;
    }
    if (source == this.removeButton)
    {
      removeItem();
      if (flags != null)
        return;
    }
    if (source == this.closeButton)
    {
      stopWorker();
      if (flags != null)
        return;
    }
    // Enter in host, port, user or password runs connect just like the Connect button; any other
    // source is ignored here.
    if ((source != this.connectButton) && (!(source instanceof TextField)))
      return;
    connect();
  }

  public void itemStateChanged(ItemEvent event)
  {
    String[] flags = SocksMessage.getFlags();
    Object source = event.getSource();
    // Switching between the two version radio buttons re-evaluates which credential widgets are
    // enabled; changes to noAuthCheckbox cause no update.
    if ((source == this.socks5Option) || (source == this.socks4Option))
    {
      updateModeFields();
      if (flags != null)
        return;
    }
    if (source != this.authCheckbox)
      return;
    updateAuthFields();
  }

  public void run()
  {
    // On success the worker waits for the status dialog, which connect shows right after starting
    // this thread, to be on screen, and then disposes it; that ends the blocked show in connect so
    // it can go on to close the main dialog.
    if (openConnection())
    {
      // wait until the status dialog is on screen before closing it, unless Close interrupted
      while (!this.statusDialog.isShowing() && !Thread.currentThread().isInterrupted())
        Thread.yield();
      this.statusDialog.dispose();
      return;
    }
    // On failure the message is shown only if the attempt is still live: stopWorker may have reset
    // state, or a later connect may have replaced worker.
    if (this.state != STATE_CONNECTING)
      return;
    if (this.worker != Thread.currentThread())
      return;
    // Resetting state before the status dialog closes keeps connect from disposing the main
    // dialog, so the user can correct the host.
    this.state = STATE_IDLE;
    this.statusLabel.setText(lookupString(-12178, 16377));
    this.statusLabel.invalidate();
  }

  private void connect()
  {
    String[] flags = SocksMessage.getFlags();
    // Only the host is trimmed; user and password are used exactly as typed.
    this.host = this.hostField.getText().trim();
    this.user = this.userField.getText();
    this.password = this.passwordField.getText();
    if (this.host.length() == 0)
    {
      showError(lookupString(-12166, 5262));
      return;
    }
    // The version 4 option needs a user name; version 5 needs either both user and password with
    // the auth box checked, or the no-auth box checked.
    if (this.modeGroup.getSelectedCheckbox() == this.socks4Option)
    {
      if (this.user.length() == 0)
      {
        showError(lookupString(-12188, -12613));
        return;
      }
    }
    else if (this.authCheckbox.getState())
    {
      if (this.user.length() == 0)
      {
        showError(lookupString(-12175, -2726));
        return;
      }
      if (this.password.length() == 0)
      {
        showError(lookupString(-12172, 28661));
        return;
      }
    }
    else if (!this.noAuthCheckbox.getState())
    {
      showError(lookupString(-12170, 19530));
      return;
    }
    try
    {
      // Text that is not a plain decimal integer, including text with surrounding spaces since
      // this field is not trimmed, shows an error and leaves the dialog open.
      this.port = Integer.parseInt(this.portField.getText());
    } catch (NumberFormatException e) {
      showError(lookupString(-12167, -12410));
      return;
    }
    this.state = STATE_CONNECTING;
    if (ready)
    {
      // The worker has to start before showMessage, because showMessage shows a modal dialog and
      // blocks until it is disposed.
      this.worker = new Thread(this);
      this.worker.start();
      showMessage(lookupString(-12168, 4265) + this.host);
    }
    if ((!ready) || (flags == null))
    {
      // When the worker is skipped the connection is built on this thread, and a failure shows an
      // error and clears the connecting state.
      if (!openConnection())
      {
        showError(lookupString(-12197, -25931));
        this.state = STATE_IDLE;
      }
    }
    // Still connecting means neither a failure nor the Close button intervened, so the main dialog
    // closes and showDialog returns the new connection.
    if (this.state == STATE_CONNECTING)
      dispose();
  }

  private void cancel()
  {
    // Clearing the field is what makes showDialog or editConnection return null.
    this.connection = null;
    dispose();
  }

  private void addItem()
  {
    String text = this.itemField.getText();
    String[] flags = SocksMessage.getFlags();
    text = text.trim();
    if (text.length() == 0)
      return;
    // Duplicates are checked against the visible list only, trusting that it matches directHosts;
    // blank or repeated entries are dropped without a message.
    String[] items = this.itemList.getItems();
    for (int i = 0; i < items.length; i++)
      if (items[i].equals(text))
        return;
    this.itemList.add(text);
    this.directHosts.add(text);
  }

  private void removeItem()
  {
    int index = this.itemList.getSelectedIndex();
    if (index < 0)
      return;
    // The text is read before the row is deleted, and directHosts is updated by value so both
    // lists lose the same entry.
    this.directHosts.remove(this.itemList.getItem(index));
    this.itemList.remove(index);
    // Selecting the same index highlights the entry that moved up into the removed slot.
    this.itemList.select(index);
  }

  private void updateModeFields()
  {
    String[] flags = SocksMessage.getFlags();
    Checkbox selected = this.modeGroup.getSelectedCheckbox();
    // The version 4 option allows only a user name, so the password field and both authentication
    // boxes are turned off.
    if (selected == this.socks4Option)
    {
      this.userField.setEnabled(true);
      this.passwordField.setEnabled(false);
      this.noAuthCheckbox.setEnabled(false);
      this.authCheckbox.setEnabled(false);
      if (flags != null)
        return;
    }
    // For version 5 the user and password fields follow authCheckbox, and both authentication
    // boxes become usable again.
    boolean auth = this.authCheckbox.getState();
    if (auth)
    {
      this.userField.setEnabled(true);
      this.passwordField.setEnabled(true);
    }
    // When auth is off the credential fields are disabled; a null getFlags result also leads here.
    if ((!auth) || (flags == null))
    {
      this.userField.setEnabled(false);
      this.passwordField.setEnabled(false);
    }
    this.noAuthCheckbox.setEnabled(true);
    this.authCheckbox.setEnabled(true);
  }

  private void updateAuthFields()
  {
    String[] flags = SocksMessage.getFlags();
    // Checking the auth box enables both credential fields; unchecking disables them without
    // clearing their text.
    if (this.authCheckbox.getState())
    {
      this.userField.setEnabled(true);
      this.passwordField.setEnabled(true);
      if (flags != null)
        return;
    }
    this.userField.setEnabled(false);
    this.passwordField.setEnabled(false);
  }

  private void stopWorker()
  {
    // Disposing the status dialog releases the modal show that connect is blocked in.
    this.statusDialog.dispose();
    if (this.state != STATE_CONNECTING)
      return;
    // Resetting state makes connect keep the main dialog open and makes run skip its failure
    // message.
    this.state = STATE_IDLE;
    if (this.worker == null)
      return;
    // The interrupt ends the worker's wait loop in run if it has not seen the status dialog yet.
    this.worker.interrupt();
  }

  private void populateFields(SocksProxy connection)
  {
    String[] flags = SocksMessage.getFlags();
    fields:
    {
      // A version 5 connection selects the version 5 option and reads two options: a non-null
      // option 0 checks the no-auth box, and a Credentials2 in option 2 fills user and password
      // and checks the auth box.
      if (connection.version == 5)
      {
        this.modeGroup.setSelectedCheckbox(this.socks5Option);
        updateModeFields();
        if (((Socks5Proxy)connection).getOption(0) != null)
          this.noAuthCheckbox.setState(true);
        Credentials2 credentials = (Credentials2)((Socks5Proxy)connection).getOption(2);
        // Breaking out of the labeled block skips the version 4 branch and goes straight to the
        // shared host, port and list setup.
        if (credentials == null)
          break fields;
        this.userField.setText(credentials.getUser());
        this.passwordField.setText(credentials.getPassword());
        this.authCheckbox.setState(true);
        updateAuthFields();
        if (flags != null)
          break fields;
      }
      // Any version other than 5 is treated as a Socks4Proxy, whose userId fills the user field.
      this.modeGroup.setSelectedCheckbox(this.socks4Option);
      updateModeFields();
      this.userField.setText(((Socks4Proxy)connection).userId);
    }
    this.directHosts = (ItemList)connection.items.clone();
    String[] entries = this.directHosts.getItems();
    // The list widget is rebuilt from directHosts so both start out with the same entries in the
    // same order.
    this.itemList.removeAll();
    for (int i = 0; i < entries.length; i++)
      this.itemList.add(entries[i]);
    this.hostField.setText(connection.host.getHostName());
    // Concatenation with an empty string turns the int port into its decimal text.
    this.portField.setText("" + connection.port);
  }

  private boolean openConnection()
  {
    String[] flags = SocksMessage.getFlags();
    try
    {
      if (this.modeGroup.getSelectedCheckbox() == this.socks5Option)
      {
        // The constructors can throw UnknownHostException, which this method turns into a false
        // result for its callers.
        this.connection = new Socks5Proxy(this.host, this.port);
        if (this.authCheckbox.getState())
          ((Socks5Proxy)this.connection).setOption(2, new Credentials2(this.user, this.password));
        // With no-auth unchecked, option 0 is set to null, the value populateFields reads as
        // no-auth being off.
        if (!this.noAuthCheckbox.getState())
        {
          ((Socks5Proxy)this.connection).setOption(0, null);
          if (flags == null)
            this.connection = new Socks4Proxy(this.host, this.port, this.user);
        }
      }
      else
      {
        this.connection = new Socks4Proxy(this.host, this.port, this.user);
      }
    } catch (UnknownHostException e) {
      return false;
    }
    // The returned connection holds the same list object as directHosts, so later add or remove
    // calls on this dialog change it too.
    this.connection.items = this.directHosts;
    return true;
  }

  private void showMessage(String message)
  {
    // showMessage and showError differ only in the caption they pass as the status dialog title.
    setStatus(lookupString(-12191, 29428), message);
  }

  private void showError(String message)
  {
    setStatus(lookupString(-12161, 15414), message);
  }

  private void setStatus(String title, String message)
  {
    this.statusLabel.setText(message);
    // Invalidating the label lets pack size the dialog to the new text.
    this.statusLabel.invalidate();
    this.statusDialog.setTitle(title);
    this.statusDialog.pack();
    // Because the dialog is modal, this call blocks the caller until stopWorker or the worker
    // disposes it.
    this.statusDialog.show();
  }

  void buildLayout()
  {
    // One constraints object is reused for every cell; each add keeps its own copy, so only the
    // fields set before each add matter for that component.
    GridBagConstraints constraints = new GridBagConstraints();
    Font font = new Font(lookupString(-12199, -20844), Font.PLAIN, 12);
    setLayout(new GridBagLayout());
    setFont(font);
    setBackground(SystemColor.menu);
    constraints.insets = new Insets(3, 3, 3, 3);
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.NORTHEAST;
    add(new Label(lookupString(-12163, -7654)), constraints);
    constraints.gridx = 1;
    constraints.gridy = 0;
    constraints.gridwidth = 2;
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.NORTHWEST;
    this.hostField = new TextField(lookupString(-12190, 1185), 15);
    add(this.hostField, constraints);
    constraints.gridx = 3;
    constraints.gridy = 0;
    constraints.gridwidth = 1;
    String[] flags = SocksMessage.getFlags();
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.NORTHEAST;
    add(new Label(lookupString(-12165, 1284)), constraints);
    constraints.gridx = 4;
    constraints.gridy = 0;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.NORTHWEST;
    this.portField = new TextField(lookupString(-12185, -1430), 5);
    add(this.portField, constraints);
    constraints.gridx = 0;
    constraints.gridy = 1;
    constraints.gridwidth = 3;
    constraints.gridheight = 1;
    // Row 1 holds the two version radio buttons; because both share modeGroup, selecting one
    // clears the other, and version 5 starts selected.
    constraints.anchor = GridBagConstraints.NORTH;
    this.socks4Option = new Checkbox(lookupString(-12164, -1548), this.modeGroup, false);
    this.socks4Option.setFont(new Font(font.getName(), Font.BOLD, 14));
    add(this.socks4Option, constraints);
    constraints.gridx = 3;
    constraints.gridy = 1;
    constraints.gridwidth = 2;
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.NORTH;
    this.socks5Option = new Checkbox(lookupString(-12187, 4616), this.modeGroup, true);
    this.socks5Option.setFont(new Font(font.getName(), Font.BOLD, 14));
    add(this.socks5Option, constraints);
    constraints.gridx = 0;
    constraints.gridy = 2;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.EAST;
    add(new Label(lookupString(-12177, 30816)), constraints);
    constraints.gridx = 1;
    constraints.gridy = 2;
    constraints.gridwidth = 2;
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.NORTHWEST;
    this.userField = new TextField("", 15);
    this.userField.setEnabled(false);
    add(this.userField, constraints);
    constraints.gridx = 3;
    constraints.gridy = 2;
    constraints.gridwidth = 2;
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.NORTH;
    Label headingLabel = new Label(lookupString(-12192, -8470));
    headingLabel.setFont(new Font(font.getName(), Font.BOLD, 14));
    add(headingLabel, constraints);
    constraints.gridx = 0;
    constraints.gridy = 3;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.EAST;
    add(new Label(lookupString(-12176, -31091)), constraints);
    constraints.gridx = 1;
    constraints.gridy = 3;
    constraints.gridwidth = 2;
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.NORTHWEST;
    this.passwordField = new TextField("", 15);
    this.passwordField.setEchoChar('*');
    this.passwordField.setEnabled(false);
    add(this.passwordField, constraints);
    constraints.gridx = 3;
    constraints.gridy = 3;
    constraints.gridwidth = 2;
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.NORTHWEST;
    this.noAuthCheckbox = new Checkbox(lookupString(-12162, -29056), true);
    add(this.noAuthCheckbox, constraints);
    constraints.gridx = 0;
    constraints.gridy = 4;
    constraints.gridwidth = 3;
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.NORTH;
    Label listHeadingLabel = new Label(lookupString(-12181, 2665));
    listHeadingLabel.setFont(new Font(font.getName(), Font.BOLD, 14));
    add(listHeadingLabel, constraints);
    constraints.gridx = 3;
    constraints.gridy = 4;
    constraints.gridwidth = 2;
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.NORTHWEST;
    this.authCheckbox = new Checkbox(lookupString(-12183, -23591), false);
    add(this.authCheckbox, constraints);
    constraints.gridx = 0;
    constraints.gridy = 5;
    constraints.gridwidth = 3;
    constraints.gridheight = 2;
    constraints.anchor = GridBagConstraints.NORTHWEST;
    // fill is never reset after this, so every component added later also stretches to fill its
    // cell.
    constraints.fill = GridBagConstraints.BOTH;
    // The list spans rows 5 and 6 while the column beside it holds a checkbox in row 5 and the
    // Remove button in row 6.
    this.itemList = new List(3);
    add(this.itemList, constraints);
    constraints.gridx = 3;
    constraints.gridy = 5;
    constraints.gridwidth = 2;
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.NORTHWEST;
    this.unusedCheckbox = new Checkbox(lookupString(-12184, -12121), false);
    this.unusedCheckbox.setEnabled(false);
    add(this.unusedCheckbox, constraints);
    constraints.gridx = 0;
    constraints.gridy = 7;
    constraints.gridwidth = 3;
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.NORTHWEST;
    this.itemField = new TextField("", 25);
    add(this.itemField, constraints);
    constraints.gridx = 3;
    constraints.gridy = 7;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.NORTH;
    this.addButton = new Button(lookupString(-12198, -19448));
    add(this.addButton, constraints);
    constraints.gridx = 3;
    constraints.gridy = 6;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.NORTH;
    this.removeButton = new Button(lookupString(-12169, -12855));
    add(this.removeButton, constraints);
    constraints.gridx = 1;
    constraints.gridy = 8;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.NORTH;
    this.cancelButton = new Button(lookupString(-12189, 13062));
    add(this.cancelButton, constraints);
    constraints.gridx = 0;
    constraints.gridy = 8;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.NORTHWEST;
    this.connectButton = new Button(lookupString(-12179, -15165));
    add(this.connectButton, constraints);
    // The close button and status label belong to statusDialog, not to this dialog's grid.
    this.closeButton = new Button(lookupString(-12174, 24876));
    this.statusLabel = new Label("", Label.CENTER);
    this.statusLabel.setFont(new Font(lookupString(-12173, -11615), Font.BOLD, 15));
    Panel buttonPanel = new Panel();
    buttonPanel.add(this.closeButton);
    // The button panel is added before the label, so in the one-column grid it sits above the
    // status text.
    this.statusDialog.add(buttonPanel, lookupString(-12180, -3744));
    this.statusDialog.add(this.statusLabel, lookupString(-12186, -11404));
    this.statusDialog.setResizable(false);
    if (flags == null)
      FlagStore.store(new String[5]);
  }

  // Decodes an entry of the string table once and caches the result.
  private static String lookupString(int id, int seed)
  {
    // The id is XORed with a fixed value and cut to 16 bits to get a table slot; for example
    // -12171 is 0xFFFFD075, and XOR 0xFFFFD07B gives 0xE, slot 14.
    int index = (id ^ 0xffffd07b) & 0xffff;
    // Each slot is decoded at most once; later calls return the cached string.
    if (stringCache[index] == null)
    {
      char[] chars = stringTable[index].toCharArray();
      int i;
      // The low byte of the still-encoded first character picks an offset from a fixed 256-entry
      // table, and an empty entry uses case 0.
      switch (chars.length == 0 ? 0 : chars[0] & 0xFF)
      {
      case 0:
        i = 124;
        break;
      case 1:
        i = 2;
        break;
      case 2:
        i = 58;
        break;
      case 3:
        i = 170;
        break;
      case 4:
        i = 155;
        break;
      case 5:
        i = 162;
        break;
      case 6:
        i = 47;
        break;
      case 7:
        i = 226;
        break;
      case 8:
        i = 184;
        break;
      case 9:
        i = 54;
        break;
      case 10:
        i = 10;
        break;
      case 11:
        i = 142;
        break;
      case 12:
        i = 116;
        break;
      case 13:
        i = 43;
        break;
      case 14:
        i = 84;
        break;
      case 15:
        i = 152;
        break;
      case 16:
        i = 179;
        break;
      case 17:
        i = 220;
        break;
      case 18:
        i = 151;
        break;
      case 19:
        i = 153;
        break;
      case 20:
        i = 77;
        break;
      case 21:
        i = 199;
        break;
      case 22:
        i = 146;
        break;
      case 23:
        i = 87;
        break;
      case 24:
        i = 1;
        break;
      case 25:
        i = 173;
        break;
      case 26:
        i = 67;
        break;
      case 27:
        i = 175;
        break;
      case 28:
        i = 190;
        break;
      case 29:
        i = 57;
        break;
      case 30:
        i = 78;
        break;
      case 31:
        i = 40;
        break;
      case 32:
        i = 118;
        break;
      case 33:
        i = 201;
        break;
      case 34:
        i = 172;
        break;
      case 35:
        i = 39;
        break;
      case 36:
        i = 253;
        break;
      case 37:
        i = 127;
        break;
      case 38:
        i = 195;
        break;
      case 39:
        i = 229;
        break;
      case 40:
        i = 60;
        break;
      case 41:
        i = 115;
        break;
      case 42:
        i = 160;
        break;
      case 43:
        i = 56;
        break;
      case 44:
        i = 129;
        break;
      case 45:
        i = 197;
        break;
      case 46:
        i = 6;
        break;
      case 47:
        i = 95;
        break;
      case 48:
        i = 185;
        break;
      case 49:
        i = 246;
        break;
      case 50:
        i = 210;
        break;
      case 51:
        i = 51;
        break;
      case 52:
        i = 249;
        break;
      case 53:
        i = 235;
        break;
      case 54:
        i = 59;
        break;
      case 55:
        i = 91;
        break;
      case 56:
        i = 206;
        break;
      case 57:
        i = 187;
        break;
      case 58:
        i = 219;
        break;
      case 59:
        i = 99;
        break;
      case 60:
        i = 62;
        break;
      case 61:
        i = 154;
        break;
      case 62:
        i = 71;
        break;
      case 63:
        i = 83;
        break;
      case 64:
        i = 22;
        break;
      case 65:
        i = 32;
        break;
      case 66:
        i = 202;
        break;
      case 67:
        i = 122;
        break;
      case 68:
        i = 35;
        break;
      case 69:
        i = 20;
        break;
      case 70:
        i = 3;
        break;
      case 71:
        i = 144;
        break;
      case 72:
        i = 117;
        break;
      case 73:
        i = 45;
        break;
      case 74:
        i = 177;
        break;
      case 75:
        i = 100;
        break;
      case 76:
        i = 133;
        break;
      case 77:
        i = 255;
        break;
      case 78:
        i = 104;
        break;
      case 79:
        i = 221;
        break;
      case 80:
        i = 156;
        break;
      case 81:
        i = 26;
        break;
      case 82:
        i = 200;
        break;
      case 83:
        i = 21;
        break;
      case 84:
        i = 34;
        break;
      case 85:
        i = 113;
        break;
      case 86:
        i = 192;
        break;
      case 87:
        i = 96;
        break;
      case 88:
        i = 169;
        break;
      case 89:
        i = 186;
        break;
      case 90:
        i = 250;
        break;
      case 91:
        i = 166;
        break;
      case 92:
        i = 188;
        break;
      case 93:
        i = 232;
        break;
      case 94:
        i = 132;
        break;
      case 95:
        i = 222;
        break;
      case 96:
        i = 125;
        break;
      case 97:
        i = 37;
        break;
      case 98:
        i = 17;
        break;
      case 99:
        i = 168;
        break;
      case 100:
        i = 123;
        break;
      case 101:
        i = 64;
        break;
      case 102:
        i = 69;
        break;
      case 103:
        i = 209;
        break;
      case 104:
        i = 79;
        break;
      case 105:
        i = 216;
        break;
      case 106:
        i = 80;
        break;
      case 107:
        i = 252;
        break;
      case 108:
        i = 11;
        break;
      case 109:
        i = 72;
        break;
      case 110:
        i = 150;
        break;
      case 111:
        i = 97;
        break;
      case 112:
        i = 139;
        break;
      case 113:
        i = 48;
        break;
      case 114:
        i = 66;
        break;
      case 115:
        i = 137;
        break;
      case 116:
        i = 231;
        break;
      case 117:
        i = 101;
        break;
      case 118:
        i = 161;
        break;
      case 119:
        i = 247;
        break;
      case 120:
        i = 126;
        break;
      case 121:
        i = 191;
        break;
      case 122:
        i = 31;
        break;
      case 123:
        i = 4;
        break;
      case 124:
        i = 227;
        break;
      case 125:
        i = 230;
        break;
      case 126:
        i = 148;
        break;
      case 127:
        i = 65;
        break;
      case 128:
        i = 81;
        break;
      case 129:
        i = 167;
        break;
      case 130:
        i = 240;
        break;
      case 131:
        i = 109;
        break;
      case 132:
        i = 251;
        break;
      case 133:
        i = 102;
        break;
      case 134:
        i = 15;
        break;
      case 135:
        i = 171;
        break;
      case 136:
        i = 194;
        break;
      case 137:
        i = 243;
        break;
      case 138:
        i = 233;
        break;
      case 139:
        i = 193;
        break;
      case 140:
        i = 211;
        break;
      case 141:
        i = 241;
        break;
      case 142:
        i = 244;
        break;
      case 143:
        i = 121;
        break;
      case 144:
        i = 147;
        break;
      case 145:
        i = 205;
        break;
      case 146:
        i = 141;
        break;
      case 147:
        i = 114;
        break;
      case 148:
        i = 94;
        break;
      case 149:
        i = 85;
        break;
      case 150:
        i = 157;
        break;
      case 151:
        i = 158;
        break;
      case 152:
        i = 24;
        break;
      case 153:
        i = 203;
        break;
      case 154:
        i = 105;
        break;
      case 155:
        i = 9;
        break;
      case 156:
        i = 41;
        break;
      case 157:
        i = 53;
        break;
      case 158:
        i = 208;
        break;
      case 159:
        i = 128;
        break;
      case 160:
        i = 74;
        break;
      case 161:
        i = 13;
        break;
      case 162:
        i = 55;
        break;
      case 163:
        i = 107;
        break;
      case 164:
        i = 14;
        break;
      case 165:
        i = 120;
        break;
      case 166:
        i = 90;
        break;
      case 167:
        i = 7;
        break;
      case 168:
        i = 19;
        break;
      case 169:
        i = 93;
        break;
      case 170:
        i = 218;
        break;
      case 171:
        i = 164;
        break;
      case 172:
        i = 46;
        break;
      case 173:
        i = 49;
        break;
      case 174:
        i = 204;
        break;
      case 175:
        i = 224;
        break;
      case 176:
        i = 163;
        break;
      case 177:
        i = 215;
        break;
      case 178:
        i = 25;
        break;
      case 179:
        i = 110;
        break;
      case 180:
        i = 134;
        break;
      case 181:
        i = 140;
        break;
      case 182:
        i = 61;
        break;
      case 183:
        i = 89;
        break;
      case 184:
        i = 42;
        break;
      case 185:
        i = 228;
        break;
      case 186:
        i = 18;
        break;
      case 187:
        i = 119;
        break;
      case 188:
        i = 36;
        break;
      case 189:
        i = 52;
        break;
      case 190:
        i = 33;
        break;
      case 191:
        i = 181;
        break;
      case 192:
        i = 196;
        break;
      case 193:
        i = 238;
        break;
      case 194:
        i = 159;
        break;
      case 195:
        i = 16;
        break;
      case 196:
        i = 189;
        break;
      case 197:
        i = 29;
        break;
      case 198:
        i = 44;
        break;
      case 199:
        i = 130;
        break;
      case 200:
        i = 217;
        break;
      case 201:
        i = 82;
        break;
      case 202:
        i = 176;
        break;
      case 203:
        i = 223;
        break;
      case 204:
        i = 254;
        break;
      case 205:
        i = 73;
        break;
      case 206:
        i = 92;
        break;
      case 207:
        i = 198;
        break;
      case 208:
        i = 213;
        break;
      case 209:
        i = 237;
        break;
      case 210:
        i = 212;
        break;
      case 211:
        i = 112;
        break;
      case 212:
        i = 50;
        break;
      case 213:
        i = 207;
        break;
      case 214:
        i = 103;
        break;
      case 215:
        i = 236;
        break;
      case 216:
        i = 183;
        break;
      case 217:
        i = 28;
        break;
      case 218:
        i = 135;
        break;
      case 219:
        i = 12;
        break;
      case 220:
        i = 242;
        break;
      case 221:
        i = 38;
        break;
      case 222:
        i = 143;
        break;
      case 223:
        i = 180;
        break;
      case 224:
        i = 178;
        break;
      case 225:
        i = 239;
        break;
      case 226:
        i = 225;
        break;
      case 227:
        i = 76;
        break;
      case 228:
        i = 248;
        break;
      case 229:
        i = 5;
        break;
      case 230:
        i = 98;
        break;
      case 231:
        i = 27;
        break;
      case 232:
        i = 23;
        break;
      case 233:
        i = 108;
        break;
      case 234:
        i = 68;
        break;
      case 235:
        i = 8;
        break;
      case 236:
        i = 214;
        break;
      case 237:
        i = 131;
        break;
      case 238:
        i = 138;
        break;
      case 239:
        i = 75;
        break;
      case 240:
        i = 174;
        break;
      case 241:
        i = 88;
        break;
      case 242:
        i = 30;
        break;
      case 243:
        i = 63;
        break;
      case 244:
        i = 111;
        break;
      case 245:
        i = 165;
        break;
      case 246:
        i = 234;
        break;
      case 247:
        i = 145;
        break;
      case 248:
        i = 106;
        break;
      case 249:
        i = 245;
        break;
      case 250:
        i = 0;
        break;
      case 251:
        i = 136;
        break;
      case 252:
        i = 86;
        break;
      case 253:
        i = 149;
        break;
      case 254:
        i = 70;
        break;
      default:
        i = 182;
      }
      // The seed's low byte gives the key j for even positions and its second byte the key k for
      // odd ones, both minus the offset and wrapped into 0 to 255; with seed 29428 (0x72F4) and
      // offset 200, j is 244 - 200 = 44 and k is 114 - 200 + 256 = 170.
      int j = (seed & 0xFF) - i;
      if (j < 0)
        j += 256;
      int k = ((seed & 0xFFFF) >>> 8) - i;
      if (k < 0)
        k += 256;
      // After each character is decoded, its key is rotated right by 3 within 8 bits and XORed
      // with the decoded character, so every character depends on the ones decoded before it at
      // the same parity.
      for (int m = 0; m < chars.length; m++)
        if (m % 2 == 0)
        {
          chars[m] = (char)(chars[m] ^ j);
          j = (j >>> 3 | j << 5) ^ chars[m];
          j &= 255;
        }
        else
        {
          chars[m] = (char)(chars[m] ^ k);
          k = (k >>> 3 | k << 5) ^ chars[m];
          k &= 255;
        }
      // Interning the result gives equal captions a single shared String instance.
      stringCache[index] = new String(chars).intern();
    }
    return stringCache[index];
  }
}
