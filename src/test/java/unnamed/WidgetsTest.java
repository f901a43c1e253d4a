/*
 * Tests for the program's Swing tables, renderers and labels, its print-stream capture, its screen
 * buffer and its Base64 and property-text helpers. Work that touches Swing components runs through
 * CoreTest.onEdt, which takes a lambda and hands back its return value. Plain models and encoders
 * are driven straight from the test thread. The helpers model and firstShown build a fixed
 * three-row table and read its top row in view order. Each test makes its own objects, so the
 * tests share no state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

import javax.swing.JList;
import javax.swing.JTable;

import org.junit.Test;

/** The program's tables, renderers, labels, output capture, screen buffer and text helpers. */
public class WidgetsTest {
  /**
   * Column ids are c0, c1 and so on; every row keeps its label in column 0 and repeats its number
   * in every other column. Sorting any column past 0 therefore orders the rows 9, 10, 100 and
   * shows A, b, c. With zero columns the write to values[0] throws.
   */
  static SortableModel model(int columns) {
    String[] ids = new String[columns];
    for (int i = 0; i < columns; i++)
      ids[i] = "c" + i;
    SortableModel model = new SortableModel(ids);
    for (Object[] row : new Object[][] { { "b", 10 }, { "A", 9 }, { "c", 100 } }) {
      Object[] values = new Object[columns];
      // The number is filled in first and then overwritten in column 0, so the label survives in
      // exactly one column.
      Arrays.fill(values, row[1]);
      values[0] = row[0];
      model.addRow(values);
    }
    return model;
  }

  static String firstShown(JTable table) {
    // convertRowIndexToModel maps view row 0 through the sorter, so this returns the label shown
    // on top after sorting rather than model row 0, which is always "b".
    return (String) table.getModel().getValueAt(table.convertRowIndexToModel(0), 0);
  }

  @Test
  public void sortableTablesSortByColumnWithTheirComparators() throws Exception {
    CoreTest.onEdt(() -> {
      SortableTable sortable = new SortableTable(true);
      sortable.initModel(model(8));
      // initModel sorts by column 2: numbers by value, so 9 comes before 10 and 100
      assertEquals("A", firstShown(sortable));
      assertEquals(2, sortable.getSortColumn());
      // Sorting by the label column must still show "A" first, ahead of "b" and "c".
      sortable.getRowSorter().toggleSortOrder(0);
      assertEquals("A", firstShown(sortable));
      // Re-initialising the same table with a narrower three-column model must not throw.
      sortable.initModel(model(3));

      ColumnSortTable columns = new ColumnSortTable();
      columns.initModel(model(5));
      assertEquals("A", firstShown(columns));
      // tables with fewer columns than their widths name keep their default widths; with three
      // columns a ColumnSortTable has no fourth to sort by
      columns.initModel(model(4));
      columns.initModel(model(3));
      new SummaryTable().setModel(model(3));

      SortedTable sorted = new SortedTable(false);
      ItemModel items = new ItemModel("c0", "c1", "c2", "c3", "c4", "c5");
      // Only column 3 differs between the two rows, so it decides the order: "y" with 1 must come
      // ahead of "x" with 2.
      items.addRow("x", "", "", 2, "", "");
      items.addRow("y", "", "", 1, "", "");
      sorted.configureModel(items);
      assertEquals("y", firstShown(sorted));
      return null;
    });
  }

  @Test
  public void filteredAndSelectableModelsKeepTheirRows() throws Exception {
    DataModel data = new DataModel();
    data.add(new Credentials("alice"));
    data.add(new Credentials("Bob"));
    FilteredTable filtered = CoreTest.onEdt(() -> new FilteredTable(new FilteredTablePane(), data));
    // The filter is set after the table exists; "bo" has to match "Bob" despite its capital and
    // drop "alice", leaving a single row.
    data.setFilter("bo");
    assertEquals(1, filtered.getRowCount());
    assertEquals("Bob", ((Credentials) filtered.getValueAt(0, 0)).getName());

    SelectableTableModel selectable = new SelectableTableModel();
    selectable.setRows(new ArrayList<>(Arrays.asList(new Options("one"), new Options("two"))));
    // Writing FALSE into row 1's first column is still expected to leave row 1 as the one
    // selected, with row 0 cleared.
    selectable.setValueAt(Boolean.FALSE, 1, 0);
    assertEquals("two", selectable.getSelectedKey());
    assertEquals(true, selectable.getValueAt(1, 0));
    assertEquals(false, selectable.getValueAt(0, 0));
    assertEquals(1, selectable.indexOfKey("two"));
    assertEquals(-1, selectable.indexOfKey("three"));

    StringSearchTableModel search = new StringSearchTableModel();
    search.setValues(new ArrayList<>(Arrays.asList("a", "b")));
    assertEquals(1, search.indexOfValue("b"));
    // A null lookup gives -1 instead of throwing.
    assertEquals(-1, search.indexOfValue(null));
    StringListTableModel list = new StringListTableModel();
    list.setValues(new ArrayList<>(Arrays.asList("a", "b")));
    assertEquals(1, list.indexOfValue("b"));

    MessageTableModel messages = new MessageTableModel();
    messages.appendItem(new Message2("t", "hello"));
    assertEquals(0, (int) CoreTest.onEdt(() -> {
      JTable shown = new JTable(messages);
      shown.setAutoCreateRowSorter(true);
      // The model is cleared while a row sorter is attached, and the table must report zero rows
      // afterwards.
      messages.clearItems();
      return shown.getRowCount();
    }));
  }

  @Test
  public void renderersAndLabelsShowTheirValues() throws Exception {
    CoreTest.onEdt(() -> {
      RowSelectionModel state = new RowSelectionModel();
      // In first-column mode an unselected, unfocused row gets the highlight background only in
      // column 0; column 1 keeps the default.
      state.setSelectionMode(RowSelectionModel.firstColumnMode);
      TableStyles palette = new TableStyles();
      StripedTableCellRenderer striped = new StripedTableCellRenderer(palette, state);
      JTable table = new JTable(model(2));
      assertEquals(palette.highlightBackground,
          striped.getTableCellRendererComponent(table, "x", false, false, 0, 0).getBackground());
      assertEquals(palette.defaultBackground,
          striped.getTableCellRendererComponent(table, "x", false, false, 0, 1).getBackground());

      BaseListCellRenderer renderer = new BaseListCellRenderer();
      JList<String> list = new JList<>(new String[] { "entry" });
      renderer.getListCellRendererComponent(list, "entry", 0, true, false);
      assertEquals("entry", renderer.getText());
      // Because isSelected was true, the renderer takes the list's selection foreground.
      assertEquals(list.getSelectionForeground(), renderer.getForeground());

      HotkeyLabel hotkey = new HotkeyLabel();
      assertTrue(hotkey.getFont().isBold());
      assertEquals(new AntialiasedLabel("a").getFont(), FontSet.labelFont);
      return null;
    });
  }

  @Test
  public void printedOutputIsCapturedAndShownScrolledToTheEnd() throws Exception {
    ByteArrayOutputStream console = new ByteArrayOutputStream();
    // The stream writes through to the console buffer and also keeps its own captured copy.
    CapturingPrintStream stream = new CapturingPrintStream(console);
    OutputPanel panel = CoreTest.onEdt(() -> {
      OutputPanel p = new OutputPanel(stream);
      p.setSize(300, 100);
      p.doLayout();
      // Sizing and laying out the panel and its scroll pane gives the scroll bar real extents to
      // measure later.
      p.scrollPane.doLayout();
      return p;
    });
    for (int i = 0; i < 50; i++)
      stream.println("line " + i);
    stream.flush();
    // Two empty tasks on the event thread let any work the prints queued there finish, so the
    // panel text is complete before it is read.
    CoreTest.onEdt(() -> null);
    CoreTest.onEdt(() -> null);
    assertTrue(console.toString().contains("line 49"));
    assertTrue(stream.getCaptured().toString().contains("line 49"));
    assertTrue(panel.text.getText().endsWith("line 49\n"));
    int[] end = CoreTest.onEdt(() -> {
      panel.scrollPane.getViewport().doLayout();
      new ScrollToEndTask(panel).run();
      javax.swing.JScrollBar bar = panel.scrollPane.getVerticalScrollBar();
      return new int[] { bar.getValue() + bar.getVisibleAmount(), bar.getMaximum() };
    });
    // Value plus visible amount equal to the maximum means the view sits at the very end.
    assertEquals(end[1], end[0]);

    StringBuilder heard = new StringBuilder();
    ObservablePrintStream observable = new ObservablePrintStream(new ByteArrayOutputStream());
    observable.addListener(heard::append);
    observable.print("hi");
    observable.flush();
    assertEquals("hi", heard.toString());
    // Once the capture is set to null, the listener still hears later output.
    observable.setCaptured(null);
    observable.print("!");
    assertEquals("hi!", heard.toString());
  }

  @Test
  public void screenBufferSplitsALineIntoRunsAtGaps() throws Exception {
    MessengerPanel context = CoreTest.onEdt(() -> {
      // The context is started only when no instance exists yet.
      if (AppContext.getInstance() == null)
        AppContext.start();
      return new MessengerPanel(new PathField());
    });
    context.extent.setSize(80, 24);
    ScreenBuffer screen = new ScreenBuffer(context);
    String text = "ab  cd";
    for (int i = 0; i < text.length(); i++)
      screen.writeChar(text.charAt(i), i, 3, false);
    ScreenLine line = screen.getLines().get(3);
    assertEquals(2, line.getRuns().size());
    assertEquals("ab", line.getRuns().get(0).getText());
    assertEquals(4, line.getRuns().get(1).getStartColumn());
    assertEquals(0, line.getFirstColumn());
    assertEquals(5, line.getEndColumn());
    // Column 2 lies in the gap but maps to run 0, the run before it.
    assertEquals(0, line.findRunIndex(2));
    // Row 0 was never written, so it holds no line.
    assertNull(screen.getLines().get(0));
    assertEquals(80, screen.getWidth());
  }

  @Test
  public void base64EncodesDecodesAndRejectsAStrayCharacter() throws Exception {
    byte[] encoded = Base64Coder.encodeBase64("hello".getBytes(StandardCharsets.UTF_8));
    assertEquals("aGVsbG8=", new String(encoded, StandardCharsets.US_ASCII));
    assertEquals("hello", Base64Coder.decodeToString(encoded, "UTF-8"));
    assertEquals("aGk=", Base64Coder.encodeToString("hi".getBytes(StandardCharsets.UTF_8), "US-ASCII"));
    try {
      // Five characters leave one over after a group of four, which cannot make up a byte, so
      // decoding is rejected.
      Base64Coder.decodeBase64("aGVsb".getBytes(StandardCharsets.US_ASCII));
      fail("one character left over");
    } catch (IllegalArgumentException expected) {
    }
    try {
      // A null input is rejected with IllegalArgumentException rather than a NullPointerException.
      Base64Coder.encodeBase64(null);
      fail("null");
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void propertiesAreFormattedOneALine() {
    Hashtable<String, String> properties = new Hashtable<>();
    // An empty table formats to an empty string, with no trailing newline.
    assertEquals("", PropertyFormatter.format(properties));
    properties.put("key", "value");
    // the separator between value and key is one of the program's hidden strings, empty here
    assertEquals("valuekey\n", PropertyFormatter.format(properties));
  }
}
