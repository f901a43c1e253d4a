/*
 * Manages a connection to a remote file system: it opens or reuses a session, keeps one main
 * channel in current for synchronized file operations, and can fill a blocking queue of extra
 * channels that callers borrow with take and give back with returnHandle. Every file operation
 * goes through getCurrent, which calls ensureSession first, so a dropped or replaced session is
 * rebuilt before the call proceeds. In pool mode reconnect builds a fresh session, main channel
 * and root path; in single mode the session's connector is polled by waitForSession until it is
 * ready. Listings turn remote entries into TreeFolderEntry and TreeFileEntry objects and classify
 * links by their targets. Text constants come from procureBytes, which decodes a static table once
 * per slot and caches the result.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import org.flow.FlowException;

public class SessionManager  implements SessionListener{

	/**
	 * Root directory path of the main channel, filled by fetchRootPath after each connect and
	 * returned by getHandle; null until the first connection.
	 */
	String handle;
	/**
	 * Connection settings; openSession reads host, user and password from here, and getName builds
	 * user@host from it.
	 */
	DocumentItem settings;
	Session2 session;
	static int retries=0;
	static int  attempts;

	/**
	 * The main channel that getCurrent hands out; every synchronized file operation runs on it,
	 * and close disconnects it.
	 */
	SftpChannel current;
	/**
	 * Spare channels for callers that work in parallel; created without a capacity, so put in
	 * returnHandle never waits, while take waits until a channel is queued.
	 */
	LinkedBlockingQueue<SftpChannel> pool = new LinkedBlockingQueue<SftpChannel>();
	/**
	 * Set by close and cleared by openSession and waitForSession; it makes close run once and lets
	 * addPooledChannel and waitForSession notice a close that happens while they connect.
	 */
	boolean closed = false;
	boolean keepAlive;
	FileBrowserPanel listener;
	boolean open = true;

	/**
	 * Mode codes passed to the constructor: MODE_SINGLE is 100 and MODE_POOL is 101.
	 */
	public static int MODE_SINGLE =100;
	public static int MODE_POOL = MODE_SINGLE +1;

	int mode ;
	/**
	 * Field initialisers run before the constructor body, so this is already true when the
	 * constructor checks it.
	 */
	boolean pooled = true;


	/**
	 * In pool mode the given session is not kept while pooled is true, leaving session null so the
	 * first ensureSession builds a new one through reconnect; in single mode the given session is
	 * stored and later followed through its connector.
	 */
	public SessionManager(DocumentItem settings,Session2 session,int mode){
		this.settings = settings;

		if(mode == MODE_POOL){
			if(!pooled)
				this.session=session;
		}
		if(mode == MODE_SINGLE)
			this.session=session;
		this.mode = mode;
	}

	/**
	 * Closes the connections before unregistering through Utils.
	 */
	public void dispose(){
		close();
		Utils.unregister(this);
	}

	/**
	 * Disconnects the main channel, the session and the queued channels; the closed flag makes a
	 * second call a no-op. The pool is not emptied here; openSession clears it on the next
	 * connect.
	 */
	public void close(){
		boolean verbose = isVerbose();
		if(closed)
			return;

		closed=true;
		if(current!=null)
			current.disconnect();

		if(session!=null)
			session.disconnect();

		for(SftpChannel x:pool){
			x.disconnect();
			if(!verbose) break;
		}
	}


	/**
	 * Builds a fresh session from the stored settings. keepAlive, the listener's handler and the
	 * SessionHook are applied before connect so they are in place for the whole connection.
	 * Clearing the pool first removes channels that were opened on the previous session.
	 */
	private void openSession() throws Exception{
		pool.clear();
		closed = false;
		KeyProvider clientKeys = new KeyProvider();

		session = clientKeys.createSession(settings.getHost(), settings.getUser(), settings.getPassword(), this, settings, SessionOptions.DEFAULT);
		session.setKeepAlive(keepAlive);
		if(listener!=null)
			session.setHandler(listener.getHandler());
		SessionHook ssh = new SessionHook();
		ssh.setOwner(this);
		session.setHook(ssh);
    	session.connect();

	}

	/**
	 * Adopts new_session, starts its connector and waits for a ready session, then opens and
	 * connects the command channel that becomes current and reads the root path from it. It throws
	 * RemoteFileException with code 0 when no open session is there after waiting, or when close
	 * ran meanwhile.
	 */
	private void waitForSession(Session2 new_session) throws Exception{
		boolean verbose = isVerbose();
		session=new_session;
		closed =false;
		SessionConnector x = new_session.getConnector();
		x.start();
		// Sixty rounds of 500 ms cap the wait at 30 seconds; the loop also ends as soon as close
		// sets closed.
		int count = 0;

		// polls for up to 60 rounds of 500 ms until the session reports ready
		while (count < 60 && !closed) {
			// The connector may hand out a different session object on each round, so the one
			// checked last is the one used below.
			new_session = x.currentSession();
			int xyz;
			if (new_session == null && verbose) {
				xyz = 1;
			} else {
				xyz = new_session.isReady() ? 0 : 1;
			}
			if (xyz == 0 && verbose) break;
			try {
            	Thread.sleep(500);
            } catch (InterruptedException e) {
            	e.printStackTrace();
            	if (verbose) break;
            }
			count++;

            if (!verbose) break;
		}

		new_session.isOpen();
		if (new_session == null||!new_session.isOpen() || closed)
			throw new RemoteFileException(0, procureBytes(-31587, -8106));

		// The channel type comes from slot 0 of the constant table: id -31604 XOR 0xffff848c
		// leaves 0 in the low 16 bits.
		SessionChannel cmd = new_session.openChannel(procureBytes(-31604, -24438));
		cmd.connect();
		current=cmd;
		// Reads through current directly; getRootPath would go back through getCurrent and
		// ensureSession, which is the caller of this method.
		handle = fetchRootPath();
		// A close during the connect leaves closed true; the new session is then disconnected so
		// it does not outlive the manager.
		if(closed)
			new_session.disconnect();


	}

    /**
     * Makes sure session and current are usable before an operation. In pool mode an unclosed
     * manager whose session is open or stale is reused, and otherwise reconnect builds a new one.
     * Elsewhere the connector's current session is fetched, and waitForSession runs when the
     * manager is closed, has no channel, the session is missing or down, or it differs from
     * lastSession. Synchronized so only one thread rebuilds at a time.
     */
    public synchronized void ensureSession() throws Exception {
    	boolean quiet = isQuiet();
    	if(mode ==MODE_POOL && pooled){
    		// A stale session counts as reusable here, unlike in isConnected.
    		if(!closed && session!=null && (session.isOpen() || session.isStale())){
    			lastSession = session;
    			return;
    		}
    		reconnect();
    		if(!quiet){
    			lastSession = session;
    			return;
    		}
    	}
    	// Needs session to be non-null, as set by the single-mode constructor or an earlier
    	// connect.
    	SessionConnector x= session.getConnector();
    	session = x.currentSession();
    	if(closed || current  == null || session==null || (!session.isOpen() && !session.isStale())||
			lastSession == null || !lastSession.equals(session)){
    		waitForSession(session);
    	}
    	// Queued channels were opened on the previous session, so a session change in pool mode
    	// empties the pool and posts a PollTask on the worker.
    	if(mode !=MODE_SINGLE && mode ==MODE_POOL && (lastSession==null || !lastSession.equals(session)))
    	{
    		pool.clear();
    		AppContext.worker.post(new PollTask(this));
    	}
        // Remembered so the next call can tell whether the connector has switched sessions.
        lastSession = session;
    }

	/**
	 * Full rebuild used by ensureSession in pool mode: new session, new main channel, new root
	 * path, then a LogPollTask on the worker. Unlike waitForSession it does not poll a connector,
	 * because openSession connects the session itself.
	 */
	public void reconnect() throws Exception {
		DebugLog.log(procureBytes(-31612, 19688));
		openSession();
		DebugLog.log(procureBytes(-31614, -11301));
		current = openSftpChannel();
		handle = fetchRootPath();
		AppContext.worker.post(new LogPollTask(this));
	}



	Object lock = new Object();
    /**
     * The session seen by the last ensureSession; a mismatch with the connector's session forces
     * waitForSession.
     */
    Session2 lastSession;
	/**
	 * Opens a channel on the session without calling ensureSession, so the session must already be
	 * up. The null input stream and the command are set before the channel is returned; starting
	 * it is left to the caller.
	 */
	public StreamChannel createStream(String string) throws Exception {
		StreamChannel channel = (StreamChannel)session.openChannel(procureBytes(-31616, -20969));
		channel.setInputStream(null);
		channel.setCommand(string);
		return channel;
	}

	/**
	 * Entry point for every single-channel file operation: the session check runs first so current
	 * is not used across a dropped session.
	 */
	synchronized SftpChannel getCurrent() throws Exception{
		ensureSession();
		return current;

	}

	/**
	 * Creates an empty remote file by making an empty local file in RenderConfig.tempDir under the
	 * same name and uploading it to the path. The result comes from statRemoteFile, so it is null
	 * when the path is not a regular file after the upload.
	 */
	public TreeFileEntry createFile(String string) throws Exception {

		String name = Utils.fileName(string);
		File file = new File(RenderConfig.tempDir + File.separator + name);
		// A leftover local file of the same name is removed so the upload starts from zero bytes.
		if (file.exists()) {
			file.delete();
		}
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			// Rethrown so the caller sees the failure instead of an upload of a file that was
			// never created.
			throw e;
		}
		String parent = file.getPath();
		getCurrent().upload(parent, string, null, 0);
		return statRemoteFile(string);
	}



	/**
	 * Opens one more channel for the pool. If the manager was closed while it connected, the
	 * channel goes to a CloseChannelTask on the worker and an exception is thrown instead of
	 * adding it.
	 */
	void addPooledChannel() throws Exception {
		SftpChannel parentDirectory2 = openSftpChannel();
		if(closed){
			AppContext.worker.post(new CloseChannelTask(this, parentDirectory2));
			throw new Exception(procureBytes(-31603, -30447));
		}
		pool.add(parentDirectory2);
		DebugLog.log(procureBytes(-31606, 29005)+pool.size());
	}

	/**
	 * Refuses with RemoteFileException code -1 when string2 already exists, so an existing target
	 * is not replaced; the check and the rename both run on current under this lock.
	 */
	public synchronized void rename(String string, String string2) throws Exception {
		boolean verbose = isVerbose();
		if(!exists(string2)){
			getCurrent().rename(string, string2);
			if(verbose) return;
		}
		throw new RemoteFileException(-1,procureBytes(-31610, -24164));
	}

	/**
	 * Creates the folder only if nothing exists at the path, then returns its stat as a
	 * TreeFolderEntry; an existing path gives RemoteFileException code -1.
	 */
	public synchronized TreeFolderEntry makeFolder(String string) throws Exception {
		boolean quiet = isQuiet();
		if(!exists(string)){
			getCurrent().mkdir(string);
			if(!quiet) return statRemoteFolder(string);
		}
		throw new RemoteFileException(-1,procureBytes(-31585, -15490));
	}


	public synchronized void changePermissions(int permissions, String string) throws Exception {
		getCurrent().chmod(permissions, string);
	}

	/**
	 * Goes to removeDirectory; files go through deleteFile instead.
	 */
	public synchronized void deleteEntry(String string) throws Exception {
		getCurrent().removeDirectory(string);
	}

	public synchronized void deleteFile(String string) throws Exception {
		getCurrent().removeFile(string);
	}

	/**
	 * Asks the main channel for its current directory after ensureSession; fetchRootPath does the
	 * same without the session check.
	 */
	public synchronized String getRootPath() throws Exception {
		return getCurrent().currentDirectory();
	}

    private String fetchRootPath() throws Exception {
		return current.currentDirectory();
	}

	/**
	 * Deletes the selected entries in list order, directories through deleteEntry and files
	 * through deleteFile. A list built by listRecursive with compute true places each directory
	 * after its contents, which suits this order.
	 */
	public synchronized void deleteAll(ArrayList<ListItem> selected, ProgressDialog pd) throws Exception {
		boolean verbose = isVerbose();
		for (int i = 0; i < selected.size(); i++) {
			ListItem item = selected.get(i);
			if(item.isDirectory()){
				DebugLog.log(procureBytes(-31607, -4940)+item.getPath());
                deleteEntry(item.getPath());
                // While verbose is true, directories continue here so deleteFile is not also
                // called on them.
                if(verbose) continue;
			}
			pd.setMessage(procureBytes(-31611, 22521)+item.getPath());
            deleteFile(item.getPath());
            if(!verbose) break;
		}
	}

	/**
	 * Walks parent depth first, adding each file with its size and permissions to targetList and,
	 * when compute is true, each directory after everything beneath it. The progress dialog shows
	 * the path being visited.
	 */
	public synchronized void listRecursive(String parent,ArrayList<ListItem> targetList,ProgressDialog pd,boolean compute) throws Exception {
		Vector<RemoteEntry> vector = getCurrent().list(parent);

		pd.setMessage(procureBytes(-31609, 9561)+parent);
		boolean verbose = isVerbose();
		for(RemoteEntry entry :vector){
			String name;
			handled: {
				if(entry.getAttributes().isDirectory()){
					// Entries whose name is empty or equals the constant from procureBytes(-31601,
					// 5275) are not visited.
					if(entry.getName().equals("") || entry.getName().equals(procureBytes(-31601, 5275)))
						break handled;
					name = parent;
					if(!name.endsWith("")){
						name+="";
					}
					// The child path is parent with the entry name appended.
					name+=entry.getName();
					DebugLog.log(procureBytes(-31588, -6500)+name);
					pd.setMessage(procureBytes(-31605, 19112)+name);
					// Recursion comes before the add, so children precede their directory in
					// targetList.
					listRecursive(name, targetList,pd,compute);
					if(compute)
						targetList.add(new ListItem(name,0,entry.getAttributes().getPermissions(),true));
					// While verbose is true this ends the directory case, so the entry is not also
					// added as a file below.
					if(verbose) break handled;
				}
				name = parent;
				if(!name.endsWith("")){
					name+="";
				}
				name+=entry.getName();
				DebugLog.log(procureBytes(-31608, -13189)+name);
				pd.setMessage(procureBytes(-31592, -2201)+name);
				// Directories are added with size 0 and true; files carry their real size and
				// false.
				targetList.add(new ListItem(name,entry.getAttributes().getSize(),entry.getAttributes().getPermissions(),false));
			}
			if(!verbose) break;
		}
	}

	/**
	 * True when stat succeeds; a RemoteFileException from stat means absent, and other exceptions
	 * propagate to the caller.
	 */
	public synchronized boolean exists(String string2) throws Exception {
		try{
			getCurrent().stat(string2);
			return true;
		}
		catch(RemoteFileException e){
		}
		return false;

	}

    /**
     * Returns null when v is not a directory, otherwise a TreeFolderEntry filled from stat.
     */
    public synchronized TreeFolderEntry statRemoteFolder(String v) throws Exception
    {
        TreeFolderEntry folderEntry = null;
        FileAttributes localVa = getCurrent().stat(v);
        if (localVa.isDirectory())
        {
            folderEntry = new TreeFolderEntry();
            folderEntry.setSelected(false);
            folderEntry.setName(Utils.fileName(v));
            folderEntry.setPath(v);
            // The stat time is scaled by 1000 in long arithmetic because of 1000L, so 90 becomes
            // 90000 without int overflow on large values.
            folderEntry.setModified(localVa.getModifiedTime() * 1000L);
            folderEntry.setPermissions(localVa.getPermissions());
            folderEntry.setOwner(localVa.getOwner());
            folderEntry.setGroup(localVa.getGroup());
            folderEntry.setFlags(localVa.getFlags());
        }
        return folderEntry;
    }

	/**
	 * Like statRemoteFolder but for regular files, adding size and leaving out flags; null when
	 * path is not a regular file.
	 */
	public synchronized TreeFileEntry statRemoteFile(String path) throws Exception {
		TreeFileEntry fileEntry = null;
		FileAttributes localVa = getCurrent().stat(path);
		if (localVa.isFile())
		{
			fileEntry = new TreeFileEntry();
			fileEntry.setSelected(false);
			fileEntry.setName(Utils.fileName(path));
			fileEntry.setPath(path);
			fileEntry.setSize(localVa.getSize());
			fileEntry.setModified(localVa.getModifiedTime() * 1000L);
			fileEntry.setPermissions(localVa.getPermissions());
			fileEntry.setOwner(localVa.getOwner());
			fileEntry.setGroup(localVa.getGroup());
		}
		return fileEntry;
	}

	/**
	 * Lists one folder into a TreeFolderEntry holding sorted folder and file lists, classifying
	 * each link by the kind of its target.
	 */
	public synchronized TreeFolderEntry listFolder(String string) throws Exception {
		boolean quiet = isQuiet();
		String folder = string;
		if(!folder.equals("")){
		}else{
			folder = "";
		}

		Vector<RemoteEntry> dir = getCurrent().list(folder);

		List<TreeFolderEntry> folderItems = new Vector<TreeFolderEntry>();
		List<TreeFileEntry> fileItems = new Vector<TreeFileEntry>();
		// The returned entry has only selected and path set, plus the two lists at the end; it
		// carries no name or times.
		TreeFolderEntry entry = new TreeFolderEntry();
		entry.setSelected(false);
		entry.setPath(string);

		// collect the paths of all links so their targets can be resolved in one call
		ArrayList<String> paths = new ArrayList<String>();
		// The first pass builds link paths the same way the second pass does, so links.get finds
		// them by equal strings.
		for(RemoteEntry entry_mvc :dir){
			if(!entry_mvc.getName().equals("") && !entry_mvc.getName().equals(procureBytes(-31613, -29832))
					&& entry_mvc.getAttributes().isLink()){
				String string3 = string;
				if(!string3.endsWith("")){
					string3 += "";
				}
				paths.add(string3 + entry_mvc.getName());
			}
			if(quiet){
				FlowException.check(new String[3]);
				break;
			}
		}
		// Maps each link path to its target's attributes; links without a map entry are dropped
		// below.
		HashMap<String, FileAttributes> links = getCurrent().statAll(paths);
        FileAttributes localVa;
		for(RemoteEntry entry_mvc :dir){
			localVa = entry_mvc.getAttributes();
			handled: {
				// Directories other than the skipped names become folder entries; each case ends
				// with break handled while isQuiet() is false, so an entry lands in one list only.
				if(localVa.isDirectory()){
					if(entry_mvc.getName().equals("")|| entry_mvc.getName().equals(procureBytes(-31601, 5275)))
						break handled;
					TreeFolderEntry entry3 = new TreeFolderEntry();
					entry3.setSelected(false);
					entry3.setName(entry_mvc.getName());
					String string2 = string;
					if(!string2.endsWith("")){
						string2 += "";
					}
					string2 += entry_mvc.getName();
					entry3.setPath(string2);
					entry3.setModified(entry_mvc.getAttributes().getModifiedTime() * 1000L);
					entry3.setPermissions(entry_mvc.getAttributes().getPermissions());
					entry3.setOwner(entry_mvc.getAttributes().getOwner());
					entry3.setGroup(entry_mvc.getAttributes().getGroup());
					entry3.setFlags(localVa.getFlags());
					folderItems.add(entry3);
					if(!quiet) break handled;
	               }
				if(entry_mvc.getAttributes().isFile()){
					TreeFileEntry entry4 = new TreeFileEntry();
					entry4.setSelected(false);
					entry4.setName(entry_mvc.getName());
					String string2 = string;
					if(!string2.endsWith("")){
						string2 += "";
					}
					string2 += entry_mvc.getName();
					entry4.setPath(string2);
					entry4.setSize(entry_mvc.getAttributes().getSize());
					entry4.setModified(entry_mvc.getAttributes().getModifiedTime() * 1000L);
					entry4.setPermissions(entry_mvc.getAttributes().getPermissions());
					entry4.setOwner(entry_mvc.getAttributes().getOwner());
					entry4.setGroup(entry_mvc.getAttributes().getGroup());
					entry4.setFlags(localVa.getFlags());
					fileItems.add(entry4);
					if(!quiet) break handled;
				}
				// A link takes its kind, times, permissions, owner and size from its target, but
				// group and flags from the link itself, and is marked with setLink(true).
				if(entry_mvc.getAttributes().isLink()){
					String string2 = string;
					if(!string2.endsWith("")){
						string2 += "";
					}
					string2 += entry_mvc.getName();
					FileAttributes t = links.get(string2);
					// A missing target, or one that is neither file nor directory, leaves the link
					// out of both lists.
					linked: if(t != null){
						if(t.isDirectory()){
							TreeFolderEntry localizedEntry = new TreeFolderEntry();
							localizedEntry.setLink(true);
							localizedEntry.setSelected(false);
							localizedEntry.setName(entry_mvc.getName());
							localizedEntry.setPath(string2);
							localizedEntry.setModified(t.getModifiedTime() * 1000L);
							localizedEntry.setPermissions(t.getPermissions());
							localizedEntry.setOwner(t.getOwner());
							localizedEntry.setGroup(entry_mvc.getAttributes().getGroup());
							localizedEntry.setFlags(localVa.getFlags());
							folderItems.add(localizedEntry);
							if(!quiet) break linked;
						}
						if(t.isFile()){
							TreeFileEntry entry5 = new TreeFileEntry();
							entry5.setLink(true);
							entry5.setSelected(false);
							entry5.setName(entry_mvc.getName());
							entry5.setPath(string2);
							entry5.setSize(t.getSize());
							entry5.setModified(t.getModifiedTime() * 1000L);
							entry5.setPermissions(t.getPermissions());
							entry5.setOwner(t.getOwner());
							entry5.setGroup(entry_mvc.getAttributes().getGroup());
							entry5.setFlags(localVa.getFlags());
							fileItems.add(entry5);
						}
					}
					if(!quiet) break handled;
				}
				// Any other entry type becomes a folder entry with only name, path and modified
				// time.
				TreeFolderEntry entry2 = new TreeFolderEntry();
				entry2.setSelected(false);
				entry2.setName(entry_mvc.getName());
				String string2 = string;
				if(!string2.endsWith("")){
					string2 += "";
				}
				string2 += entry_mvc.getName();
				entry2.setPath(string2);
				entry2.setModified(entry_mvc.getAttributes().getModifiedTime() * 1000L);
				folderItems.add(entry2);
			}
			if(quiet) break;
		}
		// Names are compared with a Collator for Locale.CHINA, handed to both comparators along
		// with this manager.
		Collator c = Collator.getInstance(Locale.CHINA);

		Collections.sort(folderItems, new OwnedNameComparator(this, c));

        Collections.sort(fileItems, new DirectoryNameComparator(this, c));
		entry.setFiles(fileItems);
		entry.setFolders(folderItems);
		return entry;
	}


	/**
	 * Opens and connects a new channel on session directly without ensureSession; used both for
	 * current in reconnect and for pooled channels.
	 */
	SftpChannel openSftpChannel() throws AuthException {
		SessionChannel ccmd=session.openChannel(procureBytes(-31615, 8634));
		ccmd.connect();
		return ccmd;
	}

	/**
	 * Binding events are ignored.
	 */
	@Override
	public void onEvent(Binding binding) {
	}

	/** Opens the session if it isn't open. */
	public void connect() throws Exception {
		ensureSession();
	}

	/** Runs a shell command on the session; start it, read its output, wait for it. */
	public Session2 execute(String command) throws Exception {
		return new Session2(createStream(command));
	}

	/** The account this manager works on, user@host. */
	public String getName() {
		return settings.getUser() + "@" + settings.getHost();
	}

	/**
	 * Root path captured at the last connect, returned without a session check; null before any
	 * connection.
	 */
	public String getHandle() {
		return handle;
	}

	/**
	 * Blocks until a channel is queued. take itself is not synchronized, so the wait holds no lock
	 * and returnHandle can put a channel back meanwhile.
	 */
	public SftpChannel take() throws Exception {
		ensureSession();
		SftpChannel ccmd = pool.take();
		DebugLog.log(procureBytes(-31602, 18462)+pool.size());
		return ccmd;
	}

	/**
	 * Gives a borrowed channel back to the pool; put does not block on this queue because it has
	 * no capacity limit.
	 */
	public void returnHandle(SftpChannel ccmd) throws Exception {
		ensureSession();
		pool.put(ccmd);
		DebugLog.log(procureBytes(-31586, 20556)+pool.size());
	}

	/**
	 * Stricter than ensureSession: a stale session counts as disconnected here.
	 */
	public boolean isConnected() {
		if(session==null) return false;
		if(!session.isOpen())return false;
		if(session.isStale())return false;
		return true;

	}

	public Session2 getSession() {
		return session;
	}
	/**
	 * Replaces the session without touching current or lastSession; in single mode the next
	 * ensureSession reads this session's connector.
	 */
	public void setSession(Session2 session) {
		this.session = session;
	}

	public boolean isKeepAlive() {
		return keepAlive;
	}
	/**
	 * Read only in openSession, so a change applies from the next connect.
	 */
	public void setKeepAlive(boolean keepAlive) {
		this.keepAlive = keepAlive;
	}


	public FileBrowserPanel getListener() {
		return listener;
	}

	/**
	 * Its handler is attached to the session in openSession, so it has to be set before
	 * connecting.
	 */
	public void setListener(FileBrowserPanel listener) {
		this.listener = listener;
	}
	public DocumentItem getSettings() {
		return settings;
	}
	public void setSettings(DocumentItem settings) {
		this.settings = settings;
	}



	/**
	 * Shared by all instances, and the static initialiser sets it to true; many loops and early
	 * returns in this class branch on it.
	 */
	private static boolean verbose = false;
	public static void setVerbose(boolean verbose) {
		SessionManager.verbose = verbose;
	}
	public static boolean isVerbose() {
		return verbose;
	}
	public static boolean isQuiet() {
		return !isVerbose();
	}

	/**
	 * strings holds the 21 raw table slots, and cache holds the decoded text per slot, which
	 * procureBytes fills lazily.
	 */
	private static final String[] strings;
	private static final String[] cache;

	// unpacks the obfuscated string table; each chunk is prefixed by its length
 static{
	// Slots that are not filled stay null, which procureBytes checks before decoding.
	String[] decoded = new String[21];
	int count = 0;
	String packed = "";
	int packedLength = packed.length();
	int chunk = 4;
	// verbose is true as soon as the class loads.
	setVerbose(true);
	// Two passes: key 31 for the first packed string with a first chunk length of 4, then key 33
	// for the second with 5; the loop breaks after the second.
	int key = 31;
	int index = -1;
	while (packedLength > 0) {
		// ++index skips the length character, so the chunk starts one past it and spans chunk
		// characters.
		char[] chars = packed.substring(++index, index + chunk).toCharArray();
		int j = 0;
		do {
			int mask;
			// Each character is XORed with key XOR a mask chosen by its position modulo 7.
			switch (j % 7) {
				case 0: mask = 35; break;
				case 1: mask = 121; break;
				case 2: mask = 110; break;
				case 3: mask = 41; break;
				case 4: mask = 4; break;
				case 5: mask = 59; break;
				default: mask = 42; break;
			}
			chars[j] = (char) (chars[j] ^ (key ^ mask));
			j++;
		} while (j < chars.length);
		decoded[count++] = new String(chars).intern();
		// After the chunk, index points at the next length character; past the end, the second
		// string is loaded or the loop stops.
		if ((index += chunk) < packedLength) {
			chunk = packed.charAt(index);
		} else if (key == 31) {
			packed = "";
			packedLength = packed.length();
			chunk = 5;
			index = -1;
			key = 33;
		} else {
			break;
		}
	}
	strings = decoded;
	cache = new String[21];
 }

	// decodes the string constant selected by id and caches the result
    private static String procureBytes(int id, int seed) {
		int index = (id ^ 0xffff848c) & 0xffff;
		if (strings[index] == null)
			return "";
		if (cache[index] == null) {
			char[] chars = strings[index].toCharArray();
			int shift;
			// The first character of the raw slot picks shift from a fixed table of 256 entries.
			switch (chars[0] & 0xff) {
				case 0: shift = 168; break;
				case 1: shift = 35; break;
				case 2: shift = 54; break;
				case 3: shift = 7; break;
				case 4: shift = 186; break;
				case 5: shift = 70; break;
				case 6: shift = 239; break;
				case 7: shift = 127; break;
				case 8: shift = 40; break;
				case 9: shift = 30; break;
				case 10: shift = 71; break;
				case 11: shift = 80; break;
				case 12: shift = 21; break;
				case 13: shift = 143; break;
				case 14: shift = 119; break;
				case 15: shift = 14; break;
				case 16: shift = 129; break;
				case 17: shift = 64; break;
				case 18: shift = 209; break;
				case 19: shift = 28; break;
				case 20: shift = 92; break;
				case 21: shift = 202; break;
				case 22: shift = 106; break;
				case 23: shift = 238; break;
				case 24: shift = 150; break;
				case 25: shift = 185; break;
				case 26: shift = 112; break;
				case 27: shift = 233; break;
				case 28: shift = 214; break;
				case 29: shift = 221; break;
				case 30: shift = 178; break;
				case 31: shift = 206; break;
				case 32: shift = 189; break;
				case 33: shift = 33; break;
				case 34: shift = 228; break;
				case 35: shift = 160; break;
				case 36: shift = 161; break;
				case 37: shift = 246; break;
				case 38: shift = 20; break;
				case 39: shift = 121; break;
				case 40: shift = 37; break;
				case 41: shift = 169; break;
				case 42: shift = 91; break;
				case 43: shift = 120; break;
				case 44: shift = 116; break;
				case 45: shift = 2; break;
				case 46: shift = 192; break;
				case 47: shift = 16; break;
				case 48: shift = 63; break;
				case 49: shift = 197; break;
				case 50: shift = 105; break;
				case 51: shift = 248; break;
				case 52: shift = 140; break;
				case 53: shift = 15; break;
				case 54: shift = 244; break;
				case 55: shift = 181; break;
				case 56: shift = 104; break;
				case 57: shift = 51; break;
				case 58: shift = 39; break;
				case 59: shift = 145; break;
				case 60: shift = 52; break;
				case 61: shift = 22; break;
				case 62: shift = 201; break;
				case 63: shift = 200; break;
				case 64: shift = 222; break;
				case 65: shift = 175; break;
				case 66: shift = 77; break;
				case 67: shift = 142; break;
				case 68: shift = 117; break;
				case 69: shift = 247; break;
				case 70: shift = 114; break;
				case 71: shift = 199; break;
				case 72: shift = 36; break;
				case 73: shift = 38; break;
				case 74: shift = 173; break;
				case 75: shift = 176; break;
				case 76: shift = 82; break;
				case 77: shift = 11; break;
				case 78: shift = 66; break;
				case 79: shift = 217; break;
				case 80: shift = 219; break;
				case 81: shift = 208; break;
				case 82: shift = 252; break;
				case 83: shift = 138; break;
				case 84: shift = 204; break;
				case 85: shift = 230; break;
				case 86: shift = 25; break;
				case 87: shift = 107; break;
				case 88: shift = 147; break;
				case 89: shift = 174; break;
				case 90: shift = 166; break;
				case 91: shift = 164; break;
				case 92: shift = 75; break;
				case 93: shift = 227; break;
				case 94: shift = 44; break;
				case 95: shift = 126; break;
				case 96: shift = 255; break;
				case 97: shift = 79; break;
				case 98: shift = 162; break;
				case 99: shift = 180; break;
				case 100: shift = 102; break;
				case 101: shift = 67; break;
				case 102: shift = 124; break;
				case 103: shift = 194; break;
				case 104: shift = 103; break;
				case 105: shift = 177; break;
				case 106: shift = 156; break;
				case 107: shift = 6; break;
				case 108: shift = 4; break;
				case 109: shift = 19; break;
				case 110: shift = 74; break;
				case 111: shift = 69; break;
				case 112: shift = 187; break;
				case 113: shift = 5; break;
				case 114: shift = 226; break;
				case 115: shift = 131; break;
				case 116: shift = 46; break;
				case 117: shift = 95; break;
				case 118: shift = 78; break;
				case 119: shift = 48; break;
				case 120: shift = 8; break;
				case 121: shift = 133; break;
				case 122: shift = 136; break;
				case 123: shift = 249; break;
				case 124: shift = 96; break;
				case 125: shift = 68; break;
				case 126: shift = 62; break;
				case 127: shift = 26; break;
				case 128: shift = 135; break;
				case 129: shift = 113; break;
				case 130: shift = 45; break;
				case 131: shift = 18; break;
				case 132: shift = 241; break;
				case 133: shift = 251; break;
				case 134: shift = 183; break;
				case 135: shift = 243; break;
				case 136: shift = 24; break;
				case 137: shift = 122; break;
				case 138: shift = 191; break;
				case 139: shift = 210; break;
				case 140: shift = 60; break;
				case 141: shift = 3; break;
				case 142: shift = 218; break;
				case 143: shift = 130; break;
				case 144: shift = 205; break;
				case 145: shift = 56; break;
				case 146: shift = 159; break;
				case 147: shift = 158; break;
				case 148: shift = 84; break;
				case 149: shift = 146; break;
				case 150: shift = 148; break;
				case 151: shift = 17; break;
				case 152: shift = 211; break;
				case 153: shift = 188; break;
				case 154: shift = 167; break;
				case 155: shift = 190; break;
				case 156: shift = 203; break;
				case 157: shift = 118; break;
				case 158: shift = 59; break;
				case 159: shift = 88; break;
				case 160: shift = 87; break;
				case 161: shift = 215; break;
				case 162: shift = 149; break;
				case 163: shift = 58; break;
				case 164: shift = 55; break;
				case 165: shift = 193; break;
				case 166: shift = 32; break;
				case 167: shift = 125; break;
				case 168: shift = 165; break;
				case 169: shift = 98; break;
				case 170: shift = 109; break;
				case 171: shift = 242; break;
				case 172: shift = 1; break;
				case 173: shift = 213; break;
				case 174: shift = 115; break;
				case 175: shift = 108; break;
				case 176: shift = 128; break;
				case 177: shift = 93; break;
				case 178: shift = 73; break;
				case 179: shift = 240; break;
				case 180: shift = 236; break;
				case 181: shift = 41; break;
				case 182: shift = 254; break;
				case 183: shift = 47; break;
				case 184: shift = 139; break;
				case 185: shift = 152; break;
				case 186: shift = 86; break;
				case 187: shift = 0; break;
				case 188: shift = 42; break;
				case 189: shift = 65; break;
				case 190: shift = 171; break;
				case 191: shift = 216; break;
				case 192: shift = 50; break;
				case 193: shift = 198; break;
				case 194: shift = 9; break;
				case 195: shift = 225; break;
				case 196: shift = 153; break;
				case 197: shift = 253; break;
				case 198: shift = 137; break;
				case 199: shift = 31; break;
				case 200: shift = 245; break;
				case 201: shift = 53; break;
				case 202: shift = 57; break;
				case 203: shift = 43; break;
				case 204: shift = 132; break;
				case 205: shift = 123; break;
				case 206: shift = 72; break;
				case 207: shift = 99; break;
				case 208: shift = 237; break;
				case 209: shift = 179; break;
				case 210: shift = 229; break;
				case 211: shift = 61; break;
				case 212: shift = 196; break;
				case 213: shift = 195; break;
				case 214: shift = 223; break;
				case 215: shift = 90; break;
				case 216: shift = 157; break;
				case 217: shift = 224; break;
				case 218: shift = 154; break;
				case 219: shift = 163; break;
				case 220: shift = 234; break;
				case 221: shift = 85; break;
				case 222: shift = 100; break;
				case 223: shift = 212; break;
				case 224: shift = 231; break;
				case 225: shift = 182; break;
				case 226: shift = 250; break;
				case 227: shift = 76; break;
				case 228: shift = 97; break;
				case 229: shift = 151; break;
				case 230: shift = 207; break;
				case 231: shift = 110; break;
				case 232: shift = 12; break;
				case 233: shift = 81; break;
				case 234: shift = 111; break;
				case 235: shift = 144; break;
				case 236: shift = 235; break;
				case 237: shift = 155; break;
				case 238: shift = 184; break;
				case 239: shift = 101; break;
				case 240: shift = 27; break;
				case 241: shift = 83; break;
				case 242: shift = 23; break;
				case 243: shift = 141; break;
				case 244: shift = 49; break;
				case 245: shift = 89; break;
				case 246: shift = 170; break;
				case 247: shift = 172; break;
				case 248: shift = 134; break;
				case 249: shift = 94; break;
				case 250: shift = 34; break;
				case 251: shift = 232; break;
				case 252: shift = 10; break;
				case 253: shift = 13; break;
				case 254: shift = 220; break;
				default: shift = 29; break;
			}
			// The seed's low byte and second byte, each reduced by shift modulo 256, start the
			// keys for even and odd positions; seed 19688 (0x4CE8) starts from 232 and 76 before
			// shift is subtracted.
			int even = (seed & 0xff) - shift;
			if (even < 0) {
				even += 256;
			}
			int odd = ((seed & 0xffff) >>> 8) - shift;
			if (odd < 0) {
				odd += 256;
			}
			for (int j = 0; j < chars.length; j++) {
				if (j % 2 == 0) {
					chars[j] = (char) (chars[j] ^ even);
					// The key is rotated right by 3 within 8 bits and mixed with the decoded
					// character, so each position depends on those before it.
					even = ((even >>> 3 | even << 5) ^ chars[j]) & 0xff;
				} else {
					chars[j] = (char) (chars[j] ^ odd);
					odd = ((odd >>> 3 | odd << 5) ^ chars[j]) & 0xff;
				}
			}
			// Interned and stored, so the slot is never decoded again.
			cache[index] = new String(chars).intern();
		}

		return cache[index];
	}
}
