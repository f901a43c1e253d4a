/*
 * Lists the operations a remote file channel offers: browsing, stat lookups, changes to files and
 * folders, and transfers with jsch progress monitors. SessionChannel implements them over jsch
 * SFTP, reporting failures as RemoteFileException.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import com.jcraft.jsch.SftpProgressMonitor;

public interface SftpChannel
{
	void notifyChanged();

	void notifyText(String data);

	void disconnect();

	String currentDirectory() throws RemoteFileException;

	Vector<RemoteEntry> list(String path) throws RemoteFileException;

	FileAttributes stat(String path) throws RemoteFileException;

	/**
	 * Throws nothing: in SessionChannel a path whose lookup fails is just missing from the map.
	 */
	HashMap<String, FileAttributes> statAll(ArrayList<String> paths);

	void mkdir(String path) throws RemoteFileException;

	void rename(String from, String to) throws RemoteFileException;

	void chmod(int permissions, String path) throws RemoteFileException;

	void removeDirectory(String path) throws RemoteFileException;

	void removeFile(String path) throws RemoteFileException;

	void upload(String localPath, String remotePath, SftpProgressMonitor monitor, int mode) throws RemoteFileException;

	void download(String remotePath, OutputStream target, SftpProgressMonitor monitor) throws RemoteFileException;
}
