package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.TransferHandler;
import javax.swing.table.AbstractTableModel;

/** The folders and files of the folder a file browser shows, filtered by name. */
public class FileTable extends JTable {
  private static final long serialVersionUID = 1L;
  static final String[] COLUMNS = {"Name", "Size", "Modified", "Permissions"};

  final FileBrowserPanel owner;
  final PathNavigator navigator;
  final ArrayList<Object> rows = new ArrayList<Object>();
  final SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd HH:mm");
  SelectionModel selection;
  String filter = "";

  final AbstractTableModel model = new AbstractTableModel() {
    private static final long serialVersionUID = 1L;

    public int getRowCount() {
      return rows.size();
    }

    public int getColumnCount() {
      return COLUMNS.length;
    }

    @Override
    public String getColumnName(int column) {
      return COLUMNS[column];
    }

    public Object getValueAt(int row, int column) {
      Object item = rows.get(row);
      if (item instanceof TreeFolderEntry) {
        TreeFolderEntry folder = (TreeFolderEntry) item;
        return cell(column, folder.getName(), "", folder.getModified(), folder.getMode());
      }
      TreeFileEntry file = (TreeFileEntry) item;
      return cell(column, file.getName(), "" + file.getSize(), file.getModified(), file.getMode());
    }
  };

  public FileTable(FileBrowserPanel owner, PathNavigator navigator, boolean compact) {
    this.owner = owner;
    this.navigator = navigator;
    setModel(model);
    setFillsViewportHeight(true);
    getColumnModel().getColumn(0).setPreferredWidth(260);
    getColumnModel().getColumn(2).setPreferredWidth(130);
  }

  Object cell(int column, String name, String size, long modified, int mode) {
    switch (column) {
    case 0:
      return name;
    case 1:
      return size;
    case 2:
      return dates.format(new Date(modified));
    default:
      return Integer.toOctalString(mode);
    }
  }

  public void setSelection(SelectionModel selection) {
    this.selection = selection;
    selection.listeners.add(this::refresh);
  }

  public SelectionModel getSelection() {
    return selection;
  }

  /** Shows the current folder again: its folders, then its files, those whose name holds the filter. */
  public void refresh() {
    rows.clear();
    TreeFolderEntry folder = selection.getCurrentFolder();
    if (folder != null) {
      String wanted = filter.toLowerCase();
      for (TreeFolderEntry child : folder.getFolders())
        if (child.getName().toLowerCase().contains(wanted))
          rows.add(child);
      for (TreeFileEntry file : folder.getFiles())
        if (file.getName().toLowerCase().contains(wanted))
          rows.add(file);
    }
    model.fireTableDataChanged();
  }

  public void setFilter(String filter) {
    this.filter = filter;
    refresh();
  }

  public void clear() {
    rows.clear();
    model.fireTableDataChanged();
  }

  public Object getRowItem(int row) {
    return rows.get(convertRowIndexToModel(row));
  }

  public void selectPath(String path) {
    for (int row = 0; row < getRowCount(); row++) {
      Object item = getRowItem(row);
      String itemPath = item instanceof TreeFolderEntry ? ((TreeFolderEntry) item).getPath() : ((TreeFileEntry) item).getPath();
      if (PathNavigator.key(itemPath).equals(PathNavigator.key(path)))
        setRowSelectionInterval(row, row);
    }
  }

  public void scrollToRow(int row) {
    scrollRectToVisible(getCellRect(row, 0, true));
  }

  public TransferHandler transferHandler() {
    return getTransferHandler();
  }
}
