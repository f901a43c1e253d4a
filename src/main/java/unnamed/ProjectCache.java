/*
 * Keeps an in-memory index of project documents and folders stored as files under the projects
 * directory, and keeps that index in step with the disk. The shared state is three maps: projects
 * keyed by name and by absolute path, and folders keyed by name. indexFiles and loadProject fill
 * the maps, repairFiles rebuilds them from disk, and the save, rename, import, touch and archive
 * methods update them and then publish a NamedRecord through AppContext so listeners can react.
 * collectSnapshot gathers the project and folder files it can parse as JSON; importState merges
 * such a snapshot with the current disk, empties the directory, writes everything back at paths
 * rebuilt from parent names, and reindexes. purgeOldBackups first copies the directory aside and
 * then deletes items not accessed for thirty days, and fixed strings such as suffixes, keys and
 * log prefixes come from decodeString.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;

public class ProjectCache {

	/**
	 * Projects keyed by name; the three list methods read only this map, so a project registered
	 * by path alone never appears in a list, and a later item with the same name replaces an
	 * earlier one.
	 */
	HashMap<String, DocumentItem> projectsByName;
	/**
	 * Projects keyed by absolute file path, as read by touchProject, archiveProject, reimportFile
	 * and setProjectPath; callers must pass the exact path string the project was registered
	 * under.
	 */
	HashMap<String, DocumentItem> projectsByPath;
	/**
	 * Folders keyed by folder name, filled by indexFiles and createFolder; closeFolder and
	 * restoreFolder look entries up by the last segment of a path, so two folders with the same
	 * name share one slot.
	 */
	HashMap<String, Folder> foldersByName;

	/**
	 * Packed entries, one per table slot, filled by the static initializer and read by
	 * decodeString by index.
	 */
	private static final String[] encodedStrings;
	/**
	 * Lazy cache of decoded entries; a null slot means that entry has not been decoded yet.
	 */
	private static final String[] decodedStrings;

	// Распаковка таблицы строк
	static {
		// Room for 34 entries, and count tracks how many chunks have been unpacked so far.
		String[] table = new String[34];
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		int chunkLength = 14;
		// pos starts at -1 because each pass first increments it to step over the length character
		// that precedes every chunk after the first.
		int pos = -1;
		int key = 115;
		boolean secondPart = false;
		// The loop body runs only while the current packed string has characters. Each pass takes
		// the next chunk, decodes it and stores the interned result. When the first string runs
		// out, the loop switches once to a second string with key 82 and a first chunk length of
		// 2, and it stops when that string runs out too.
		while (packedLength > 0) {
			pos++;
			char[] chunk = packed.substring(pos, pos + chunkLength).toCharArray();
			int k = 0;
			do {
				int mask;
				// The mask cycles every seven characters: positions 0, 7 and 14 use 35, position 1
				// uses 65, and so on.
				switch (k % 7) {
				case 0:
					mask = 35;
					break;
				case 1:
					mask = 65;
					break;
				case 2:
					mask = 6;
					break;
				case 3:
					mask = 2;
					break;
				case 4:
					mask = 43;
					break;
				case 5:
					mask = 125;
					break;
				default:
					mask = 18;
					break;
				}
				// Each character is XORed with key ^ mask; for example, key 115 and mask 35 give
				// 80, so the bits of 80 are flipped in that character.
				chunk[k] = (char) (chunk[k] ^ (key ^ mask));
				k++;
			} while (k < chunk.length);
			table[count++] = new String(chunk).intern();
			pos += chunkLength;
			if (pos < packedLength) {
				// The character right after a chunk is read as a number, which is the length of
				// the next chunk.
				chunkLength = packed.charAt(pos);
				continue;
			}
			// The second string has already been consumed, so unpacking ends here.
			if (secondPart) {
				break;
			}
			packed = "";
			packedLength = packed.length();
			chunkLength = 2;
			pos = -1;
			key = 82;
			secondPart = true;
		}
		encodedStrings = table;
		// This array has the same size as the packed table, so any index valid there is also valid
		// here.
		decodedStrings = new String[34];
		if (count == 0) {
			java.util.Arrays.fill(decodedStrings, ""); // an empty table: every string is empty
		}
	}

	public ProjectCache() {
		projectsByName = new HashMap<>();
		projectsByPath = new HashMap<>();
		foldersByName = new HashMap<>();
	}

	public void init() {

	}

	/**
	 * Returns a new JSON object with two arrays, folder documents and project documents, read
	 * straight from disk under the projects directory. The in-memory maps are neither read nor
	 * changed.
	 */
	public JsonObject collectSnapshot() {
		JsonArray folders = new JsonArray();
		JsonArray projects = new JsonArray();
		// A single recursive walk appends to both arrays.
		scanDirectoryMaps(new File(Limits.projectsDir), folders, projects);

		JsonObject json = new JsonObject();
		json.put(ProjectCache.decodeString(-10260, 21733), folders);
		json.put(ProjectCache.decodeString(-10257, 20173), projects);
		return json;
	}

	/**
	 * Copies every value of projectsByName into a new list and sorts it with NameComparator2.
	 * Callers may change the returned list without touching the cache.
	 */
	public ArrayList<DocumentItem> listProjects() {
		ArrayList<DocumentItem> items = new ArrayList<>();
		for (String s : projectsByName.keySet()) {
			DocumentItem v = projectsByName.get(s);
			items.add(v);
		}

		Collections.sort(items, new NameComparator2(this));
		return items;
	}

	/**
	 * Works the same way as listProjects, but the order comes from DateComparator.
	 */
	public ArrayList<DocumentItem> listProjectsByDate() {
		ArrayList<DocumentItem> items = new ArrayList<>();
		for (String s : projectsByName.keySet()) {
			DocumentItem v = projectsByName.get(s);
			items.add(v);
		}

		Collections.sort(items, new DateComparator(this));
		return items;
	}

	/**
	 * Keeps the projects whose later timestamp, creation or update, is after the recent threshold
	 * taken from settings, then sorts them with ModifiedComparator.
	 */
	public ArrayList<DocumentItem> listRecentProjects() {
		ArrayList<DocumentItem> l = new ArrayList<>();
		long threshold = AppContext.get().getSettings().getRecentThreshold();
		for (String s : projectsByName.keySet()) {
			DocumentItem v = projectsByName.get(s);
			long time = v.getCreatedAt();
			// The larger of the two timestamps is used. A project created at 1000 and updated at
			// 1500 gets 1500, so it passes a threshold of 1200, which its creation time alone
			// would not.
			if (v.getUpdatedAt() > v.getCreatedAt()) {
				time = v.getUpdatedAt();
			}

			// The comparison is strict, so a time equal to the threshold is left out.
			if (time > threshold) {
				l.add(v);
			}
		}

		Collections.sort(l, new ModifiedComparator(this));
		return l;
	}

	/**
	 * Recursively walks a directory and builds typed objects, projects from files with the project
	 * suffix and folders from files with the exact property file name. purgeOldBackups uses this
	 * walk.
	 */
	private void scanDirectory(File startFile, ArrayList<Folder> list, ArrayList<DocumentItem> projects) {
		// listFiles returns null for a non-directory or on an I/O error, so that branch of the
		// walk yields nothing.
		File[] files = startFile.listFiles();
		if (files != null) {

			for (File file : files) {

				if (file.isFile()) {
					if (file.getName().endsWith(ProjectCache.decodeString(-10261, -27710))) {
						DocumentItem v = new DocumentItem();
						v.setFilePath(file.getAbsolutePath());
						try {
							// A failed load is printed, but the item is still added to the list,
							// possibly only partly filled.
							v.load();
						} catch (Exception e) {
							e.printStackTrace();
						}
						projects.add(v);
					} else if (file.getName().equals(ProjectCache.decodeString(-10254, -7070))) {
						Folder folder = new Folder();
						folder.setPath(file.getAbsolutePath());
						try {
							folder.load();
						} catch (Exception e) {
							e.printStackTrace();
						}
						list.add(folder);
					}
				}

				// Directories are entered depth-first, and since an entry is either a file or a
				// directory, only one branch applies to it.
				if (file.isDirectory()) {
					scanDirectory(file, list, projects);
				}
			}
		}
	}

	/**
	 * Does the same walk as scanDirectory, but each matching file is parsed as raw JSON and
	 * appended to an array without building any objects.
	 */
	private void scanDirectoryMaps(File startFile, JsonArray folders, JsonArray projects) {
		File[] files = startFile.listFiles();
		if (files != null) {

			for (File file : files) {

				if (file.isFile()) {
					if (file.getName().endsWith(ProjectCache.decodeString(-10242, -16437))) {
						try {
							// A file that cannot be read or parsed is printed and left out of the
							// array.
							projects.add(JsonObject.parse(Utils.readText(file.getAbsolutePath())));
						} catch (Exception exc) {
							exc.printStackTrace();
						}
					} else if (file.getName().equals(ProjectCache.decodeString(-10247, -15656))) {
						try {
							folders.add(JsonObject.parse(Utils.readText(file.getAbsolutePath())));
						} catch (Exception exc) {
							exc.printStackTrace();
						}
					}
				}

				if (file.isDirectory()) {
					scanDirectoryMaps(file, folders, projects);
				}
			}
		}
	}

	/**
	 * Replaces the contents of the projects directory with the merge of a snapshot and the current
	 * disk state, then rebuilds the maps. The steps run in a fixed order: decode the snapshot,
	 * scan the disk, merge, prepare, clean the directory, write folders, write projects, reindex,
	 * schedule a UI refresh, and finally rethrow the last write failure if there was one.
	 */
	public void importState(JsonObject data) throws Exception {

		// Десериализация старых данных
		JsonArray arr = data.getArray(ProjectCache.decodeString(-10243, -28020));
		// Each snapshot entry becomes a Folder through fromJson. Any exception while decoding the
		// snapshot leaves importState before the disk is touched.
		ArrayList<Folder> oldDirs = new ArrayList<Folder>();

		for (int k = 0; k < arr.size(); k++) {
			JsonObject obj1 = arr.get(k);
			Folder folder = new Folder();
			folder.fromJson(obj1);
			oldDirs.add(folder);
		}

		JsonArray arr2 = data.getArray(ProjectCache.decodeString(-10252, -12646));
		ArrayList<DocumentItem> oldProjects = new ArrayList<DocumentItem>();

		for (int k = 0; k < arr2.size(); k++) {
			JsonObject obj1 = arr2.get(k);
			DocumentItem v = new DocumentItem();
			v.fromJson(obj1);
			oldProjects.add(v);
		}

		// Собираем актуальные данные
		ArrayList<Folder> newDirs = new ArrayList<Folder>();
		ArrayList<DocumentItem> newProjects = new ArrayList<DocumentItem>();
		JsonArray folderData = new JsonArray();
		JsonArray projectData = new JsonArray();
		// The current disk is read as JSON with the same walk that collectSnapshot uses, so both
		// sides of the merge are built through fromJson.
		scanDirectoryMaps(new File(Limits.projectsDir), folderData, projectData);
		for (Object o : folderData.toArray()) {
			JsonObject obj2 = (JsonObject) o;
			Folder folder = new Folder();
			folder.fromJson(obj2);
			newDirs.add(folder);
		}
		for (Object o : projectData.toArray()) {
			// Null entries in the scanned project array are skipped.
			if (o != null) {
				JsonObject obj2 = (JsonObject) o;
				DocumentItem v = new DocumentItem();
				v.fromJson(obj2);
				newProjects.add(v);
			}
		}

		// Соединяем старые и новые
		ArrayList<Folder> mergedDirs = ProjectUtils.merge(oldDirs, newDirs, new Folder());
		// ProjectUtils.merge combines the old and new lists, and its third argument is a blank
		// instance of the element type.
		ArrayList<DocumentItem> mergedProjects = ProjectUtils.merge(oldProjects, newProjects, new DocumentItem());

		// Корректируем проекты
		ArrayList<DocumentItem> mergedProjects2 = new ArrayList<DocumentItem>();

		// Each merged project is passed through ProjectUtils.prepare and then collected for
		// writing.
		for (DocumentItem item : mergedProjects) {
			ProjectUtils.prepare(item);
			boolean rejected = false;
			if (!rejected) {
				mergedProjects2.add(item);
			} else {
				DebugLog.log(ProjectCache.decodeString(-10263, -397) + item.getCode());
			}
		}

		// Готовим папки
		ArrayList<Folder> mergedDirs2 = new ArrayList<Folder>();
		HashMap<String, Folder> folders = new HashMap<String, Folder>();
		HashMap<String, DocumentItem> projects = new HashMap<String, DocumentItem>();

		for (Folder folder : mergedDirs) {
			ProjectUtils.prepare(folder);
			boolean rejected = false;
			if (!rejected) {
				mergedDirs2.add(folder);
			} else {
				DebugLog.log(ProjectCache.decodeString(-10246, 6032) + folder.getCode());
			}
		}

		// The name-keyed folder and project maps are what resolveFolderPath and resolveProjectPath
		// walk to rebuild directory paths. An entry with a duplicate name replaces the earlier
		// one.
		for (Folder folder : mergedDirs2) {
			folders.put(folder.getName(), folder);
		}

		for (DocumentItem item : mergedProjects2) {
			projects.put(item.getName(), item);
		}

		try {
			// cleanDirectory deletes everything inside the projects directory but keeps the
			// directory itself. A failure is only printed, and the rewrite goes on over whatever
			// remains.
			FileUtils.cleanDirectory(new File(Limits.projectsDir));
		} catch (IOException exc) {
			exc.printStackTrace();
		}

		// Восстановление файлов каталога
		String root = Limits.projectsDir;
		Exception failure = null;
		// Folders are written before projects so that their property files exist first. Each path
		// is rebuilt from the chain of parent names, and parent directories are created before
		// saving.
		for (Folder folder : mergedDirs2) {
			String pname = resolveFolderPath(root, folder, folders);
			// A null path means some ancestor could not be found in the folder map. The folder is
			// logged and not written, so it is not on disk after this call.
			if (pname != null) {
				folder.setPath(pname);
				new File(folder.getPath()).getParentFile().mkdirs();
				try {
					folder.save(false);
				} catch (Exception exc) {
					exc.printStackTrace();
					// Only the most recent failure is kept, and writing continues with the next
					// item.
					failure = exc;
				}
			} else {
				DebugLog.log(ProjectCache.decodeString(-10265, -31638) + folder + ProjectCache.decodeString(-10253, 21789)
						+ folder.getParentName());
			}
		}

		// Возвращение файлов проектов
		for (DocumentItem item : mergedProjects2) {
			// A project is placed under its parent folder's rebuilt directory, or directly under
			// the root when its parent is the root marker.
			String pname = resolveProjectPath(root, item, projects, folders);
			if (pname != null) {
				item.setFilePath(pname); // установить имя
				new File(item.getFilePath()).getParentFile().mkdirs();
				try {
					item.save(false);
				} catch (Exception exc) {
					exc.printStackTrace();
					failure = exc;
				}
			} else {
				DebugLog.log(ProjectCache.decodeString(-10262, 31227) + item.getCode() + ProjectCache.decodeString(-10244, -27644) + item
						+ ProjectCache.decodeString(-10251, -7083) + item.getParentName());
			}
		}

		// Говорим системе, что все изменилось
		DebugLog.log(ProjectCache.decodeString(-10271, -8579) + projectsByPath.size());
		// The maps are cleared only after the disk has been rewritten, and repairFiles then
		// rebuilds them from the new files. The log lines on either side report the size of the
		// path map before and after.
		projectsByName.clear();
		projectsByPath.clear();
		foldersByName.clear();
		repairFiles();
		DebugLog.log(ProjectCache.decodeString(-10249, 15918) + projectsByPath.size());
		// The refresh runs later on the Swing event thread, after this method has returned or
		// thrown.
		SwingUtilities.invokeLater(new RefreshTask(this));
		// The saved failure is thrown only after the maps are rebuilt, so callers see the error
		// while the cache still matches the disk.
		if (failure != null) {
			throw failure;
		}
	}

	/**
	 * Appends a separator, the project name and the project suffix to the directory found by
	 * resolveNodePath, and returns null when that directory cannot be resolved.
	 */
	private String resolveProjectPath(String start, DocumentItem project, HashMap<String, DocumentItem> projects,
			HashMap<String, Folder> folders) {
		String spath = resolveNodePath(start, project, projects, folders);
		if (spath != null) {
			return spath + File.separator + project.getName() + ProjectCache.decodeString(-10242, -16437);
		}
		return null;
	}

	/**
	 * Returns the directory that holds item by following parent names through the folders map
	 * until the root marker, which maps to start. For example, a project whose parent is folder A,
	 * where A's parent is the root marker, gives start + separator + A. Returns null when a parent
	 * name is missing from the map, and the parent chain must end at the root marker for the
	 * recursion to stop.
	 */
	private String resolveNodePath(String start, LibraryNode item, HashMap<String, DocumentItem> projects,
			HashMap<String, Folder> folders) {
		String result = null;
		if (item.getParentName().equals(ProjectCache.decodeString(-10266, 16744))) {
			return start;
		} else {
			Folder folder = folders.get(item.getParentName());
			if (folder != null) {
				String spath = resolveNodePath(start, folder, projects, folders);
				if (spath == null) {
					return null;
				}
				// A separator is added only when it is missing, so a start path that already ends
				// in one is not doubled at this step.
				if (!spath.endsWith(File.separator)) {
					spath = spath + File.separator;
				}
				result = spath + item.getParentName();
			}
		}
		return result;
	}

	/**
	 * Builds the path of a folder's property file, parent path + name + property file name, or
	 * returns null when the parent chain cannot be resolved.
	 */
	private String resolveFolderPath(String start, Folder folder, HashMap<String, Folder> folders) {
		String spath = resolveFolderParentPath(start, folder, folders);
		if (spath != null) {
			return spath + File.separator + folder.getName() + File.separator + ProjectCache.decodeString(-10247, -15656);
		}
		return null;
	}

	/**
	 * Looks up the folder itself by name, then its parent, and recurses on the parent. The result
	 * is the parent directory path ending in a separator, or start for a top-level folder. The
	 * folder itself must be in the map, and when its parent is not, null is returned.
	 */
	private String resolveFolderParentPath(String start, Folder folder, HashMap<String, Folder> folders) {
		String result = null;
		if (folder.getParentName().equals(ProjectCache.decodeString(-10266, 16744))) {
			return start;
		} else {
			Folder f1 = folders.get(folder.getName());
			Folder f2 = folders.get(f1.getParentName());
			if (f1 != null && f2 != null) {
				String spath = resolveFolderParentPath(start, f2, folders);
				if (spath == null) {
					return null;
				}
				if (!spath.endsWith(File.separator)) {
					spath = spath + File.separator;
				}
				// Example: for folder B under A, with A under the root, the recursion on A returns
				// start, and this step gives start + separator + A + separator.
				result = spath + folder.getParentName() + File.separator;
			}
		}
		return result;
	}

	/**
	 * Rebuilds the project maps from disk. indexFiles runs first: it renames stray files and
	 * directories and registers folders. The second listing is taken afterwards so it sees the new
	 * names, and each file with the project suffix is then loaded into both maps. The list passed
	 * to indexFiles is discarded.
	 */
	public void repairFiles() {
		indexFiles(new File(Limits.projectsDir), new ArrayList<File>());
		ArrayList<File> all = new ArrayList<File>();
		listFilesRecursive(new File(Limits.projectsDir), all);
		for (File file : all) {
			if (file.getAbsolutePath().endsWith(ProjectCache.decodeString(-10242, -16437))) {
				try {
					loadProject(file.getAbsolutePath());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Walks the projects directory and returns the set of identifiers that scanIds builds, one for
	 * each project or folder file.
	 */
	public HashSet<String> collectKnownNames() {
		HashSet<String> result = new HashSet<String>();
		scanIds(new File(Limits.projectsDir), result);
		return result;
	}

	/**
	 * For each project file and folder property file, records a prefix plus an identifier. The
	 * identifier is the first 16 characters of a project file name, or the name of a folder's
	 * directory. The prefix depends on the type and on whether ProjectFiles reports the file as
	 * encrypted. Files that are not encrypted are also read through ProjectFiles and written back
	 * as JSON text.
	 */
	private void scanIds(File parent, HashSet<String> ids) {
		File[] files = parent.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isFile()) {
					String n = null;
					if (file.getName().endsWith(ProjectCache.decodeString(-10242, -16437))) {
						if (!ProjectFiles.isEncrypted(file.getAbsolutePath())) {
							JsonObject data = ProjectFiles.readProject(file.getAbsolutePath());
							if (data != null) {
								try {
									// The file is rewritten with data.toString() before its
									// identifier is recorded. When reading returns null or writing
									// fails, no identifier is added.
									Utils.writeText(data.toString(), file);
									// substring(0, 16) needs a name of at least 16 characters. A
									// shorter name throws here, inside the try, so its identifier
									// is skipped.
									n = ProjectCache.decodeString(-10272, -4709) + file.getName().substring(0, 16);
								} catch (Exception exc) {
									exc.printStackTrace();
								}
							}
						} else {
							// This substring is outside any try, so a name shorter than 16
							// characters throws out of scanIds.
							n = ProjectCache.decodeString(-10250, -10886) + file.getName().substring(0, 16);
						}
					} else if (file.getName().equals(ProjectCache.decodeString(-10247, -15656))) {
						if (!ProjectFiles.isEncrypted(file.getAbsolutePath())) {
							JsonObject data = ProjectFiles.readFolder(file.getAbsolutePath());
							if (data != null) {
								try {
									Utils.writeText(data.toString(), file);
									n = ProjectCache.decodeString(-10268, -18329) + file.getParentFile().getName();
								} catch (Exception exc) {
									exc.printStackTrace();
								}
							}
						} else {
							n = ProjectCache.decodeString(-10264, 29330) + file.getParentFile().getName();
						}
					}
					if (n != null) {
						ids.add(n);
					}
				}
				if (file.isDirectory()) {
					scanIds(file, ids);
				}
			}
		}
	}

	/**
	 * Finds projects and folders whose last access, as recorded by the tracker, is more than
	 * thirty days ago. If there are any, the whole projects directory is first copied to a dated
	 * backup, and only then are those project files and folder directories deleted. A failed copy
	 * stops the method before anything is deleted.
	 */
	public void purgeOldBackups() throws IOException {
		ArrayList<Folder> folders = new ArrayList<>();
		ArrayList<DocumentItem> projects = new ArrayList<>();
		scanDirectory(new File(Limits.projectsDir), folders, projects);
		// 1000 × 60 × 60 × 24 × 30 = 2,592,000,000 ms, which is above the int range, so the
		// factors are long.
		long month = 1000L * 60L * 60L * 24L * 30L; // месяц
		boolean need = false;
		for (DocumentItem item : projects) {
			// Only items for which ProjectUtils.prepare returns true are considered, here and in
			// both deletion loops.
			if (ProjectUtils.prepare(item)) {
				long timestamp = AppContext.get().getTracker().getLastAccess(item.getName());
				// A timestamp of zero or less means no recorded access, so that item never counts
				// as stale.
				if (timestamp > 0 && System.currentTimeMillis() - timestamp > month) {
					need = true;
				}
			}
		}

		for (Folder folder : folders) {
			if (ProjectUtils.prepare(folder)) {
				long timestamp = AppContext.get().getTracker().getLastAccess(folder.getName());
				if (timestamp > 0 && System.currentTimeMillis() - timestamp > month) {
					need = true;
				}
			}
		}

		if (need) {
			// The backup directory is the backup root string with the current date, formatted by
			// this pattern, appended directly to it.
			SimpleDateFormat df = new SimpleDateFormat(ProjectCache.decodeString(-10241, 15273));
			String date = df.format(new Date());

			// Резервное копирование
			File dest = new File(Limits.backupDir + date);
			try {
				FileUtils.copyDirectory(new File(Limits.projectsDir), dest);
			} catch (IOException exc) {
				exc.printStackTrace();
				// The copy failure is rethrown so that no deletion happens without a backup.
				throw exc;
			}

			// Staleness is checked again against the current clock rather than reusing the result
			// of the first pass.
			for (DocumentItem item : projects) {
				if (ProjectUtils.prepare(item)) {
					long timestamp = AppContext.get().getTracker().getLastAccess(item.getName());
					if (timestamp > 0 && System.currentTimeMillis() - timestamp > month) {
						File file = new File(item.getFilePath());
						DebugLog.log(ProjectCache.decodeString(-10299, -5121) + file.getAbsolutePath() + " " + item.getCode());
						// The result of delete is ignored, so a file that cannot be removed stays
						// in place without being reported.
						file.delete();
					}
				}
			}

			for (Folder folder : folders) {
				if (ProjectUtils.prepare(folder)) {
					// forceDelete removes the folder's whole directory, including any projects
					// inside it, not just the property file.
					File file = new File(folder.getPath()).getParentFile();
					long timestamp = AppContext.get().getTracker().getLastAccess(folder.getName());
					if (timestamp > 0 && System.currentTimeMillis() - timestamp > month) {
						DebugLog.log(ProjectCache.decodeString(-10258, -21252) + file.getAbsolutePath() + " " + folder.getCode());
						try {
							FileUtils.forceDelete(file);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	/**
	 * Walks the tree and normalizes what it finds. A regular file that is neither a project file
	 * nor a property file is renamed to a newly generated code plus the project suffix. If its
	 * JSON lacks a certain key, it also gets a name from its old base name, the code, a timestamp
	 * and a parent name. A directory without a property file is renamed to a new code and given a
	 * property file that keeps its old name.
	 */
	void indexFiles(File parent, ArrayList<File> list) {

		File[] files = parent.listFiles();
		if (files != null) {
			// The entries are read before any renames, so a renamed entry is not visited a second
			// time in this loop.
			for (File file : files) {
				if (file.isFile()) {
					// Files that already have the project suffix or end with the property file
					// name are left as they are and only added to list.
					if (!file.getName().endsWith(ProjectCache.decodeString(-10242, -16437))
							&& !file.getName().endsWith(ProjectCache.decodeString(-10247, -15656))) {

						String baseName = Utils.getBaseName(file.getName());
						String code = ProjectUtils.generateCode();
						// rename object to code
						String filename2 = code + ProjectCache.decodeString(-10242, -16437);
						File file2 = new File(file.getParentFile().getAbsolutePath() + File.separator + filename2);
						// The result of renameTo is ignored, and file is moved to the new name
						// either way, so the read below uses the new path.
						file.renameTo(file2);
						file = file2;

						try {
							JsonObject data = JsonObject.parse(Utils.readText(file.getAbsolutePath()));
							// The key check keeps existing metadata: only files without the key
							// get the new fields, but every parsed file is written back.
							if (!data.containsKey(ProjectCache.decodeString(-10269, -8458))) {
								data.put(ProjectCache.decodeString(-10245, -14949), baseName);
								data.put(ProjectCache.decodeString(-10300, 30220), code);
								long timestamp = System.currentTimeMillis();
								data.put(ProjectCache.decodeString(-10255, 5489), timestamp);
								String directory = file.getParentFile().getName();
								// The parent directory's name becomes the parent name, except that
								// one special directory name maps to the root marker.
								if (!directory.equals(ProjectCache.decodeString(-10248, -13749))) {
									data.put(ProjectCache.decodeString(-10267, -22890), directory);
								} else {
									data.put(ProjectCache.decodeString(-10259, -6632), ProjectCache.decodeString(-10266, 16744));
								}
							}
							try {
								Utils.writeText(data.toString(), file.getAbsolutePath());
							} catch (Exception exc) {
								exc.printStackTrace();
							}
						} catch (Exception exc) {
							exc.printStackTrace();
						}
					}

					list.add(file);
				}

				// If a directory was renamed below, file is reassigned, so the recursion enters
				// the renamed directory.
				if (file.isDirectory()) {
					File propFile = new File(file.getAbsolutePath() + File.separator + ProjectCache.decodeString(-10247, -15656));
					Folder folder = null;
					// A directory with no property file is treated as new: its directory name
					// becomes a generated code, and its old name is kept in the Folder.
					if (!propFile.exists()) {
						String newName = file.getName();
						String code = ProjectUtils.generateCode();
						// rename object to code
						File file2 = new File(file.getParentFile().getAbsolutePath() + File.separator + code);
						file.renameTo(file2);
						file = file2;

						propFile = new File(file.getAbsolutePath() + File.separator + ProjectCache.decodeString(-10247, -15656));
						folder = new Folder();
						folder.setName(newName);
						folder.setCode(code);
						folder.setTimestamp(System.currentTimeMillis());
						String directory = file.getParentFile().getName();
						if (!directory.equals(ProjectCache.decodeString(-10248, -13749))) {
							folder.setParentName(directory);
						} else {
							folder.setParentName(ProjectCache.decodeString(-10266, 16744));
						}
						folder.setPath(propFile.getAbsolutePath());
						JsonObject data = folder.toJson();
						try {
							Utils.writeText(data.toString(), propFile.getAbsolutePath());
						} catch (Exception exc) {
							exc.printStackTrace();
						}
					} else {
						// An existing property file is loaded. A failed load is printed, and the
						// Folder is still registered under whatever name it holds.
						folder = new Folder();
						folder.setPath(propFile.getAbsolutePath());
						try {
							folder.load();
						} catch (Exception exc) {
							exc.printStackTrace();
						}
					}

					// Each folder is registered before its contents are walked, so parents enter
					// the map before their children.
					foldersByName.put(folder.getName(), folder);
					indexFiles(file, list);
				}
			}
		}
	}

	/**
	 * Loads one project file and registers it under its name and its path. A load failure is
	 * printed, nothing is registered, and the unloaded item is still returned, so the declared
	 * exception is not thrown from here.
	 */
	public DocumentItem loadProject(String filepath) throws Exception {
		DocumentItem v = new DocumentItem();
		v.setFilePath(filepath);
		try {
			v.load();
			projectsByName.put(v.getName(), v);
			projectsByPath.put(filepath, v);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return v;
	}

	/**
	 * Moves the project registered at filepath to newName. The old name key is removed first, then
	 * the path and folder are updated and saved, and finally both maps are updated. filepath must
	 * be registered, or v is null.
	 */
	public void renameProject(String filepath, String newName) {
		DocumentItem v = getProjectByPath(filepath);
		projectsByName.remove(v.getName());
		v.setFilePath(newName);

		// The folder name is the name of the new parent directory, with the special directory name
		// mapped to the root marker as in indexFiles.
		String folder = new File(newName).getParentFile().getName();
		if (folder.equals(ProjectCache.decodeString(-10248, -13749))) {
			folder = ProjectCache.decodeString(-10266, 16744);
		}
		v.setFolderName(folder);
		v.setModifiedAt(System.currentTimeMillis());

		try {
			v.save();
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		try {
			projectsByName.put(v.getName(), v);
			projectsByPath.remove(filepath);
			projectsByPath.put(newName, v);
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		// The published record has no path and flags -1, so listeners learn only that a rename
		// happened.
		AppContext.get().publish(new NamedRecord("", NamedRecord.RENAMED, -1));
	}

	/**
	 * Re-registers a folder directory that is already known by name. It sets the parent from the
	 * directory above, points the folder at its property file, saves it, and loads each project
	 * file below it into the maps. The folder name must already be in foldersByName.
	 */
	public void addFolder(String dirPath) {

		String newName = new File(dirPath).getName();
		String folder = new File(dirPath).getParentFile().getName();
		if (folder.equals(ProjectCache.decodeString(-10248, -13749))) {
			folder = ProjectCache.decodeString(-10266, 16744);
		}

		Folder df = getFolder(newName);
		df.setParentName(folder);

		df.setModifiedAt(System.currentTimeMillis());
		df.setPath(dirPath + File.separator + ProjectCache.decodeString(-10247, -15656));

		try {
			df.save();
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		// Восстановить проекты
		ArrayList<File> all = new ArrayList<File>();
		listFilesRecursive(new File(dirPath), all);
		for (File file : all) {
			if (file.getName().endsWith(ProjectCache.decodeString(-10242, -16437))) {
				try {
					loadProject(file.getAbsolutePath());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		AppContext.get().publish(new NamedRecord("", NamedRecord.FOLDER_RESTORED, -1));
	}

	/**
	 * Creates a folder record called name inside parName. The parent name is the last segment of
	 * parName, or the root marker for the special directory. The folder is saved, registered by
	 * name, and the index is refreshed.
	 */
	public Folder createFolder(String parName, String name) {
		Folder dirEntry = new Folder();
		dirEntry.setName(name);

		String folder = new File(parName).getName();

		if (folder.equals(ProjectCache.decodeString(-10248, -13749))) {
			dirEntry.setParentName(ProjectCache.decodeString(-10266, 16744));
		} else {
			dirEntry.setParentName(folder);
		}

		dirEntry.setPath(parName + File.separator + dirEntry.getName() + File.separator + ProjectCache.decodeString(-10247, -15656));
		dirEntry.setTimestamp(System.currentTimeMillis());

		try {
			dirEntry.save();
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		foldersByName.put(dirEntry.getName(), dirEntry);
		AppContext.get().getIndex().refresh();
		return dirEntry;
	}

	/**
	 * Publishes a list-changed record with an empty path so listeners reload; no state changes
	 * here.
	 */
	public void fireRefresh() {
		AppContext.get().publish(new NamedRecord("", NamedRecord.LIST_CHANGED, -1));
	}

	/**
	 * Shorthand for an update save with flags -1.
	 */
	public void saveProject(DocumentItem project) {
		saveProjectWithFlags(project, -1, true);
	}

	/**
	 * Saves a project and keeps both maps in step. With update false the project is treated as
	 * new: it gets a fresh code and timestamp, a folder name from its directory, and a path built
	 * from the directory, name and project suffix. The record type is ADDED for a new project,
	 * SAVED for an update whose path is unchanged, and MOVED whenever save changed the path.
	 * Errors are printed, not thrown.
	 */
	public void saveProjectWithFlags(DocumentItem project, int flags, boolean update) {

		if (!update) {
			project.setCode(ProjectUtils.generateCode());
			project.setTimestamp(System.currentTimeMillis());
			String folder = new File(project.getDirectory()).getName();
			if (folder.equals(ProjectCache.decodeString(-10270, -18662))) {
				folder = ProjectCache.decodeString(-10256, 16505);
			}

			project.setFolderName(folder);
			project.setFilePath(project.getDirectory() + File.separator + project.getName() + ProjectCache.decodeString(-10242, -16437));
		}

		try {
			boolean moved = false;
			// The path is read before save, because save may change it.
			String oldPath = project.getFilePath();

			// Изменение имени файла
			project.save();

			String newPath = project.getFilePath();

			// Если проект переименован
			if (oldPath != null && !newPath.equals(oldPath)) {
				// A changed path means save wrote the project somewhere else, so the old path
				// entry is dropped and the old file deleted. With update false, the old path is
				// the one built just above.
				projectsByPath.remove(oldPath);
				projectsByPath.put(newPath, project);
				new File(oldPath).delete();
				moved = true;
			}

			// The project is registered under its name and current path in every case; after a
			// move, this path put repeats the one above.
			projectsByName.put(project.getName(), project);
			projectsByPath.put(project.getFilePath(), project);

			int changeType = NamedRecord.ADDED;
			if (moved) {
				changeType = NamedRecord.MOVED;
			}
			if (update && !moved) {
				changeType = NamedRecord.SAVED;
			}
			// The record's name is the new path, and after a move its alias carries the old path.
			NamedRecord ch = new NamedRecord(project.getFilePath(), changeType, flags);
			ch.setName(project.getFilePath());
			if (moved) {
				ch.setAlias(oldPath);
			}
			AppContext.get().publish(ch);

			// The callback is queued only after the record is published.
			AppContext.get().getTasks().getQueue().submit(new SaveCallback(this, project));
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	/**
	 * Loads an outside project file and registers it. If its name is already in use, the project
	 * gets a new generated code and is saved. A load or save error is rethrown before anything is
	 * registered. On success an ADDED record with flags 0 is published and an ImportCallback is
	 * queued.
	 */
	public void importFile(File file) throws Exception {
		DocumentItem v = new DocumentItem();
		try {
			v.setFilePath(file.getAbsolutePath());
			v.load();

			if (projectsByName.containsKey(v.getName())) {
				v.setCode(ProjectUtils.generateCode());
				v.save();
			}
		} catch (Exception exc) {
			throw exc;
		}

		projectsByPath.put(v.getFilePath(), v);

		// Добавить к текущим проектам
		projectsByName.put(v.getName(), v);
		projectsByPath.put(v.getFilePath(), v);

		int changeType = NamedRecord.ADDED;
		NamedRecord ch = new NamedRecord(v.getFilePath(), changeType, 0);
		ch.setName(v.getFilePath());

		AppContext.get().publish(ch);

		AppContext.get().getTasks().getQueue().submit(new ImportCallback(this, v));
	}

	/**
	 * Reloads a project file that is already registered at the same absolute path, keeps the code
	 * of the registered entry, saves, and replaces both map entries. The path must be registered,
	 * or old is null. Publishes SAVED and queues a ReimportCallback.
	 */
	public void reimportFile(File file) throws Exception {
		DocumentItem v = new DocumentItem();
		v.setFilePath(file.getAbsolutePath());
		v.load();

		DocumentItem old = projectsByPath.get(file.getAbsolutePath());
		v.setCode(old.getCode()); // старый код сохранить
		v.save();

		projectsByPath.put(v.getFilePath(), v);

		// Добавить к текущим проектам
		projectsByName.put(v.getName(), v);
		projectsByPath.put(v.getFilePath(), v);

		int changeType = NamedRecord.SAVED;
		NamedRecord ch = new NamedRecord(v.getFilePath(), changeType, 0);
		ch.setName(v.getFilePath());

		AppContext.get().publish(ch);

		AppContext.get().getTasks().getQueue().submit(new ReimportCallback(this, v));
	}

	/**
	 * Marks a project as opened. It publishes TOUCHED, stamps the last-opened time and saves,
	 * clears the project's tracker status, refreshes the index and publishes TOUCHED again with
	 * the project's stored path. filepath must be registered in projectsByPath.
	 */
	public void touchProject(String filepath) {
		int changeType = NamedRecord.TOUCHED;
		NamedRecord ch = new NamedRecord(filepath, changeType, -1);
		ch.setName(filepath);
		AppContext.get().publish(ch);

		DocumentItem project = projectsByPath.get(filepath);
		project.setLastOpened(System.currentTimeMillis());

		// Сохранение метки времени
		try {
			project.save();
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		AppContext.get().getTracker().clearStatus(project.getName(), project.getCode(), Status.PROJECT);
		AppContext.get().getIndex().refresh();

		AppContext.get().publish(new NamedRecord(project.getFilePath(), NamedRecord.TOUCHED, -1));
	}

	/**
	 * Publishes FOLDER_CLOSED, then finds the folder by the last segment of filepath, stamps and
	 * saves it, clears its tracker status and refreshes the index. The folder name must be in
	 * foldersByName.
	 */
	public void closeFolder(String filepath) {
		int changeType = NamedRecord.FOLDER_CLOSED;
		NamedRecord ch = new NamedRecord(filepath, changeType, -1);
		ch.setName(filepath);
		AppContext.get().publish(ch);

		String folder = new File(filepath).getName();
		Folder dir = foldersByName.get(folder);

		dir.setModifiedAt(System.currentTimeMillis());

		// Сохранение метки времени
		try {
			dir.save();
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		AppContext.get().getTracker().clearStatus(dir.getName(), dir.getCode(), Status.FOLDER);
		AppContext.get().getIndex().refresh();
	}

	/**
	 * Publishes ARCHIVED, sets the project's tracker status, refreshes the index and publishes
	 * ARCHIVED again with the project's stored path; nothing on disk changes.
	 */
	public void archiveProject(String filepath) {
		int changeType = NamedRecord.ARCHIVED;
		NamedRecord ch = new NamedRecord(filepath, changeType, -1);
		ch.setName(filepath);
		AppContext.get().publish(ch);

		DocumentItem project = projectsByPath.get(filepath);
		AppContext.get().getTracker().setStatus(project.getName(), project.getCode(), Status.PROJECT);
		AppContext.get().getIndex().refresh();

		AppContext.get().publish(new NamedRecord(project.getFilePath(), NamedRecord.ARCHIVED, -1));
	}

	/**
	 * Publishes FOLDER_RESTORED and sets the folder's tracker status by name, without saving the
	 * folder.
	 */
	public void restoreFolder(String filepath) {
		int changeType = NamedRecord.FOLDER_RESTORED;
		NamedRecord ch = new NamedRecord(filepath, changeType, -1);
		ch.setName(filepath);
		AppContext.get().publish(ch);

		String folder = new File(filepath).getName();
		Folder dir = foldersByName.get(folder);
		AppContext.get().getTracker().setStatus(dir.getName(), dir.getCode(), Status.FOLDER);
		AppContext.get().getIndex().refresh();
	}

	public Folder getFolder(String name) {
		return foldersByName.get(name);
	}

	public DocumentItem getProjectByPath(String filepath) {
		return projectsByPath.get(filepath);
	}

	/**
	 * Builds a new item from the file without registering it. A load failure is printed, and the
	 * possibly unloaded item is returned.
	 */
	public DocumentItem loadProjectQuietly(String filepath) {
		DocumentItem p = new DocumentItem();
		p.setFilePath(filepath);
		try {
			p.load();
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		return p;
	}

	/**
	 * Drops the tab's current project object and attaches a new copy loaded from the path the
	 * cache holds for that project's name. The link is cleared first, so attachProject always
	 * loads from disk here.
	 */
	public DocumentItem detachProject(TabObject link) {

		DocumentItem project = link.getProject();
		link.setProject(null);
		DocumentItem project2 = getProjectByName(project.getName());
		String filePath = project2.getFilePath();

		return attachProject(link, filePath);
	}

	/**
	 * Keeps the tab's project when it already points at filePath; otherwise it loads a new,
	 * unregistered copy and sets that on the link.
	 */
	public DocumentItem attachProject(TabObject link, String filePath) {

		// Проект может быть уже прикреплен ранее
		DocumentItem project = link.getProject();
		if (project == null) {
			project = loadProjectQuietly(filePath);
			link.setProject(project);
			return project;
		}

		// Путь изменился
		if (!project.getFilePath().equals(filePath)) {
			project = loadProjectQuietly(filePath);
			link.setProject(project);
		}

		return project;
	}

	public DocumentItem getProjectByName(String name) {
		return projectsByName.get(name);
	}

	/**
	 * Changes the stored path of the item registered under key without re-keying projectsByPath,
	 * so the entry stays under key.
	 */
	public void setProjectPath(String key, String absolutePath, boolean update) {
		DocumentItem aItem = projectsByPath.get(key);
		aItem.setFilePath(absolutePath);
	}

	/**
	 * Collects each regular file below parent into list, depth first.
	 */
	void listFilesRecursive(File parent, ArrayList<File> list) {
		File[] files = parent.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isFile()) {
					list.add(file);
				}
				if (file.isDirectory()) {
					listFilesRecursive(file, list);
				}
			}
		}
	}

	// Расшифровка строки из таблицы по индексу и ключу
	private static String decodeString(int id, int seed) {
		// The slot is chosen from id alone: id is XORed with a fixed constant and the low 16 bits
		// are kept. seed only affects how a slot is decoded the first time.
		int index = (id ^ 0xffffd7e4) & 0xffff;
		// Only a slot that is still null is decoded. Later calls return the cached string whatever
		// seed they pass.
		if (decodedStrings[index] == null) {
			char[] str = encodedStrings[index].toCharArray();
			int master;
			// The low byte of the entry's first character picks a base value from this 256-way
			// table.
			switch (str[0] & 0xff) {
			case 0: master = 234; break;
			case 1: master = 30; break;
			case 2: master = 126; break;
			case 3: master = 89; break;
			case 4: master = 99; break;
			case 5: master = 229; break;
			case 6: master = 148; break;
			case 7: master = 216; break;
			case 8: master = 224; break;
			case 9: master = 182; break;
			case 10: master = 192; break;
			case 11: master = 118; break;
			case 12: master = 106; break;
			case 13: master = 209; break;
			case 14: master = 113; break;
			case 15: master = 60; break;
			case 16: master = 54; break;
			case 17: master = 135; break;
			case 18: master = 238; break;
			case 19: master = 2; break;
			case 20: master = 163; break;
			case 21: master = 28; break;
			case 22: master = 177; break;
			case 23: master = 19; break;
			case 24: master = 6; break;
			case 25: master = 221; break;
			case 26: master = 237; break;
			case 27: master = 116; break;
			case 28: master = 240; break;
			case 29: master = 247; break;
			case 30: master = 72; break;
			case 31: master = 139; break;
			case 32: master = 33; break;
			case 33: master = 213; break;
			case 34: master = 86; break;
			case 35: master = 97; break;
			case 36: master = 37; break;
			case 37: master = 230; break;
			case 38: master = 197; break;
			case 39: master = 92; break;
			case 40: master = 245; break;
			case 41: master = 206; break;
			case 42: master = 65; break;
			case 43: master = 79; break;
			case 44: master = 23; break;
			case 45: master = 131; break;
			case 46: master = 200; break;
			case 47: master = 191; break;
			case 48: master = 91; break;
			case 49: master = 12; break;
			case 50: master = 35; break;
			case 51: master = 180; break;
			case 52: master = 3; break;
			case 53: master = 51; break;
			case 54: master = 232; break;
			case 55: master = 223; break;
			case 56: master = 162; break;
			case 57: master = 236; break;
			case 58: master = 146; break;
			case 59: master = 190; break;
			case 60: master = 71; break;
			case 61: master = 253; break;
			case 62: master = 68; break;
			case 63: master = 84; break;
			case 64: master = 102; break;
			case 65: master = 231; break;
			case 66: master = 67; break;
			case 67: master = 164; break;
			case 68: master = 160; break;
			case 69: master = 195; break;
			case 70: master = 249; break;
			case 71: master = 87; break;
			case 72: master = 43; break;
			case 73: master = 153; break;
			case 74: master = 167; break;
			case 75: master = 101; break;
			case 76: master = 107; break;
			case 77: master = 152; break;
			case 78: master = 95; break;
			case 79: master = 57; break;
			case 80: master = 62; break;
			case 81: master = 210; break;
			case 82: master = 246; break;
			case 83: master = 235; break;
			case 84: master = 117; break;
			case 85: master = 183; break;
			case 86: master = 47; break;
			case 87: master = 158; break;
			case 88: master = 11; break;
			case 89: master = 122; break;
			case 90: master = 49; break;
			case 91: master = 80; break;
			case 92: master = 233; break;
			case 93: master = 0; break;
			case 94: master = 64; break;
			case 95: master = 104; break;
			case 96: master = 100; break;
			case 97: master = 22; break;
			case 98: master = 109; break;
			case 99: master = 166; break;
			case 100: master = 244; break;
			case 101: master = 125; break;
			case 102: master = 248; break;
			case 103: master = 124; break;
			case 104: master = 203; break;
			case 105: master = 215; break;
			case 106: master = 176; break;
			case 107: master = 36; break;
			case 108: master = 93; break;
			case 109: master = 137; break;
			case 110: master = 138; break;
			case 111: master = 147; break;
			case 112: master = 255; break;
			case 113: master = 26; break;
			case 114: master = 123; break;
			case 115: master = 134; break;
			case 116: master = 178; break;
			case 117: master = 103; break;
			case 118: master = 173; break;
			case 119: master = 172; break;
			case 120: master = 141; break;
			case 121: master = 45; break;
			case 122: master = 114; break;
			case 123: master = 220; break;
			case 124: master = 241; break;
			case 125: master = 214; break;
			case 126: master = 77; break;
			case 127: master = 155; break;
			case 128: master = 179; break;
			case 129: master = 75; break;
			case 130: master = 120; break;
			case 131: master = 151; break;
			case 132: master = 58; break;
			case 133: master = 70; break;
			case 134: master = 18; break;
			case 135: master = 21; break;
			case 136: master = 42; break;
			case 137: master = 63; break;
			case 138: master = 82; break;
			case 139: master = 171; break;
			case 140: master = 39; break;
			case 141: master = 38; break;
			case 142: master = 187; break;
			case 143: master = 5; break;
			case 144: master = 175; break;
			case 145: master = 174; break;
			case 146: master = 1; break;
			case 147: master = 196; break;
			case 148: master = 169; break;
			case 149: master = 212; break;
			case 150: master = 218; break;
			case 151: master = 74; break;
			case 152: master = 13; break;
			case 153: master = 105; break;
			case 154: master = 50; break;
			case 155: master = 66; break;
			case 156: master = 83; break;
			case 157: master = 128; break;
			case 158: master = 228; break;
			case 159: master = 188; break;
			case 160: master = 112; break;
			case 161: master = 133; break;
			case 162: master = 73; break;
			case 163: master = 186; break;
			case 164: master = 85; break;
			case 165: master = 53; break;
			case 166: master = 34; break;
			case 167: master = 161; break;
			case 168: master = 143; break;
			case 169: master = 9; break;
			case 170: master = 110; break;
			case 171: master = 16; break;
			case 172: master = 198; break;
			case 173: master = 170; break;
			case 174: master = 127; break;
			case 175: master = 201; break;
			case 176: master = 41; break;
			case 177: master = 94; break;
			case 178: master = 46; break;
			case 179: master = 14; break;
			case 180: master = 199; break;
			case 181: master = 184; break;
			case 182: master = 140; break;
			case 183: master = 144; break;
			case 184: master = 239; break;
			case 185: master = 252; break;
			case 186: master = 88; break;
			case 187: master = 129; break;
			case 188: master = 157; break;
			case 189: master = 59; break;
			case 190: master = 52; break;
			case 191: master = 165; break;
			case 192: master = 56; break;
			case 193: master = 7; break;
			case 194: master = 98; break;
			case 195: master = 211; break;
			case 196: master = 194; break;
			case 197: master = 20; break;
			case 198: master = 181; break;
			case 199: master = 205; break;
			case 200: master = 8; break;
			case 201: master = 96; break;
			case 202: master = 90; break;
			case 203: master = 225; break;
			case 204: master = 111; break;
			case 205: master = 4; break;
			case 206: master = 222; break;
			case 207: master = 193; break;
			case 208: master = 32; break;
			case 209: master = 55; break;
			case 210: master = 69; break;
			case 211: master = 132; break;
			case 212: master = 226; break;
			case 213: master = 10; break;
			case 214: master = 24; break;
			case 215: master = 76; break;
			case 216: master = 31; break;
			case 217: master = 156; break;
			case 218: master = 207; break;
			case 219: master = 150; break;
			case 220: master = 242; break;
			case 221: master = 136; break;
			case 222: master = 108; break;
			case 223: master = 115; break;
			case 224: master = 219; break;
			case 225: master = 25; break;
			case 226: master = 185; break;
			case 227: master = 251; break;
			case 228: master = 243; break;
			case 229: master = 159; break;
			case 230: master = 130; break;
			case 231: master = 204; break;
			case 232: master = 142; break;
			case 233: master = 81; break;
			case 234: master = 254; break;
			case 235: master = 217; break;
			case 236: master = 78; break;
			case 237: master = 119; break;
			case 238: master = 202; break;
			case 239: master = 168; break;
			case 240: master = 250; break;
			case 241: master = 61; break;
			case 242: master = 44; break;
			case 243: master = 189; break;
			case 244: master = 15; break;
			case 245: master = 27; break;
			case 246: master = 227; break;
			case 247: master = 208; break;
			case 248: master = 149; break;
			case 249: master = 154; break;
			case 250: master = 17; break;
			case 251: master = 40; break;
			case 252: master = 121; break;
			case 253: master = 29; break;
			case 254: master = 48; break;
			default: master = 145; break;
			}
			// Two starting keys come from the low and high bytes of seed minus the base value,
			// wrapped into 0..255. For example, a low byte of 16 with a base of 40 gives 16 − 40 +
			// 256 = 232.
			int prevByte2 = (seed & 0xff) - master;
			if (prevByte2 < 0) {
				prevByte2 += 256;
			}
			int prevByte4 = ((seed & 0xffff) >>> 8) - master;
			if (prevByte4 < 0) {
				prevByte4 += 256;
			}
			// Even positions use one key and odd positions the other. After each character, its
			// key is rotated right by three bits within a byte and XORed with the decoded
			// character, so each output depends on all earlier characters of the same parity.
			for (int i = 0; i < str.length; i++) {
				if ((i % 2) == 0) {
					str[i] = (char) (str[i] ^ prevByte2);
					prevByte2 = (((prevByte2 >>> 3) | (prevByte2 << 5)) ^ str[i]) & 0xff;
				} else {
					str[i] = (char) (str[i] ^ prevByte4);
					prevByte4 = (((prevByte4 >>> 3) | (prevByte4 << 5)) ^ str[i]) & 0xff;
				}
			}
			// The result is interned and cached, so repeated calls with the same id return the
			// same String instance.
			decodedStrings[index] = new String(str).intern();
		}
		return decodedStrings[index];
	}
}
