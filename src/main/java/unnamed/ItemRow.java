/*
 * Builds one styled row for a TabItem: the constructor picks colors and borders for either a
 * framed style (non-compact) or a flat style (compact), lays out title, count and status labels
 * with MigLayout constraints fetched through decodeString, attaches mouse listeners, and finishes
 * with bindItem and applyTheme. Hover is tracked by updateHoverState, which compares the pointer
 * position with wasHovered and switches between applyHoverStyle and applyActiveStyle only when
 * that state changes. updateCursor writes a cursor category and hover window into the drag state
 * shared through TabPanel. Layout strings come from a static 16-entry table that is filled once in
 * the static block and decoded lazily into a cache.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

import org.integrity.ChainedCheckedException;
import net.miginfocom.swing.MigLayout;

/**
 * The row is itself a label, so its background, border and opacity carry the visual state, while
 * titleLabel holds the item text and follows the chosen foreground.
 */
public class ItemRow extends BaseLabel {
    /**
     * Item currently shown; replaced by bindItem and setItem, and its isHighlighted flag decides
     * between highlight and idle styling.
     */
    TabItem item;

    /**
     * Set to the same panel as view in the constructor.
     */
    TabPanel owner;

    /**
     * Set to this in the constructor; onMouseExit compares the panel's dragged handle against it.
     */
    ItemRow self;

    int slot;

    /**
     * Base fill used by applyActiveStyle; the flat style replaces the initial near-white with a
     * darker grey.
     */
    Color background;

    /**
     * Fill for highlighted items; applyTheme overwrites it for non-compact rows and the flat style
     * picks a lighter value for minimal rows.
     */
    Color highlightBackground;

    /**
     * Text color for idle rows and for hovered rows whose item is not highlighted.
     */
    Color normalForeground;

    /**
     * Text color used by applyActiveStyle when the item is highlighted; darker than
     * normalForeground in both styles.
     */
    Color activeForeground;

    /**
     * Holds the background chosen before either style branch runs.
     */
    Color defaultBackground;

    Color foreground;

    /**
     * Initial text color for hover styling, kept when a highlighted item is hovered and the guard
     * array is non-null.
     */
    Color mutedForeground;

    /**
     * Hover fill for rows whose item is not highlighted.
     */
    Color idleBackground;

    /**
     * Border used whenever the row shows no highlight.
     */
    Border idleBorder;

    /**
     * Border for a highlighted row that is not near the bottom of its parent.
     */
    Border activeBorder;

    /**
     * Border for a highlighted non-minimal row whose bottom edge lies less than 5 px above the
     * parent's bottom.
     */
    Border inactiveBorder;

    /**
     * Built only by the flat style branch.
     */
    Border focusBorder;

    boolean pending;

    /**
     * Written by setHovered on every updateHoverState call; minimal rows show their highlight only
     * while this is true.
     */
    boolean hovered;

    boolean selected;

    int state;

    /**
     * True after applyHoverStyle, false after applyActiveStyle.
     */
    boolean highlighted;

    /**
     * Created near the end of the constructor; bindItem and both style methods dereference it, so
     * they can run only after it exists.
     */
    BaseLabel titleLabel;

    long lastUpdate;

    /**
     * Selects the flat style and the compact layout path.
     */
    boolean compact;

    boolean minimal;

    /**
     * Exists only for non-compact rows; holds the status and count labels.
     */
    JPanel contentPanel;

    long startTime;

    /**
     * When true for a non-compact row, the constructor creates statusLabel; changing it later
     * rebuilds nothing.
     */
    boolean active;

    /**
     * Null unless the row was built non-compact and active; bindItem skips all status work while
     * it is null.
     */
    AntialiasedLabel statusLabel;

    /**
     * Wall-clock milliseconds of the latest onMouseExit call.
     */
    long lastExitTime;

    /**
     * Created for every row but added to the layout only for non-compact rows whose view is
     * animated and that show counts.
     */
    ResizeGrip dragHandle;

    TabPanel view;

    /**
     * Drop window obtained from the view; while it is visible, onMouseExit does not queue the exit
     * task.
     */
    DropWindow popup;

    /**
     * Created for every row before bindItem, so bindItem can set its text without a null check; it
     * is added to the layout only when counts are shown and the view is frozen.
     */
    JLabel countLabel;

    /**
     * Window compared by updateCursor with the last window in the application's window list.
     */
    Window ownerWindow;

    java.awt.Point lastMousePoint;

    java.awt.Point startPoint;

    java.awt.Point dropPoint;

    java.awt.Point endPoint;

    /**
     * Exists only for minimal rows; updateHoverState shows it while the pointer is over the row or
     * over the button itself.
     */
    ActionLink overlayButton;

    /**
     * Exists only for minimal rows and carries its own motion, action and mouse listeners.
     */
    ActionLink actionLink;

    boolean interactive;

    /**
     * Read once in the constructor to decide whether countLabel and dragHandle are added; setting
     * it later does not add or remove them.
     */
    boolean showCount;

    /**
     * Hover state seen by the previous updateHoverState call, so restyling happens only on a
     * change.
     */
    boolean wasHovered;

    /**
     * Sixteen entries filled by the static block, indexed by the slot that decodeString derives
     * from its id.
     */
    private static final String[] encodedStrings;

    /**
     * Lazy cache of decoded entries, parallel to encodedStrings.
     */
    private static final String[] decodedStrings;

    /**
     * The view must be non-null because its drop window is read at once; rowHeight sets the
     * minimum height only for the framed style, and the trailing bindItem and applyTheme calls
     * need every label created earlier in this body.
     */
    ItemRow(TabItem item, TabPanel view, boolean compact, boolean minimal, boolean active, int rowHeight, boolean showCount) {
        // Read once; when the array is null several branches below also run their alternative
        // block after the first one.
        ChainedCheckedException[] guard = TabPanel.getGuard();
        this.background = new Color(250, 250, 250);
        this.highlightBackground = new Color(0x104E8B);
        this.defaultBackground = background;
        this.foreground = new Color(70, 70, 70);
        this.mutedForeground = foreground;
        this.idleBackground = new Color(240, 240, 240);
        // These defaults are written first and the parameters are copied afterwards, so compact,
        // minimal, active and showCount end with the caller's values.
        this.pending = false;
        this.hovered = false;
        this.selected = false;
        this.highlighted = false;
        this.lastUpdate = 0;
        this.compact = false;
        this.minimal = false;
        this.interactive = true;
        this.showCount = true;
        this.wasHovered = false;
        this.showCount = showCount;
        this.active = active;
        this.view = view;
        this.compact = compact;
        this.minimal = minimal;
        this.owner = view;
        this.item = item;
        // Throws NullPointerException when view is null.
        this.popup = view.getDropWindow();
        this.self = this;
        this.setOpaque(true);
        this.setFocusable(false);
        this.setFont(FontSet.regular);
        this.setForeground(foreground);
        this.setBackground(background);
        // Shared grey for the outer frame lines of the framed style.
        Color borderColor = new Color(180, 180, 180);
        // A 2 px blue top line plus inner padding of 0, 1, 4, 4; it sits inside both the active
        // and the inactive framed borders.
        CompoundBorder dropZoneBorder = BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(2, 0, 0, 0, new Color(10, 132, 255)), BorderFactory.createEmptyBorder(0, 0, 0, 0)), BorderFactory.createEmptyBorder(0, 1, 4, 4));
        // Starts equal to compact, so compact rows always take the flat branch below; non-compact
        // rows take it too when the guard array is null.
        boolean $flat_style = compact;
        if (!compact) {
            this.normalForeground = new Color(90, 90, 90);
            this.activeForeground = new Color(50, 50, 50);
            // Total insets per side (top, left, bottom, right): idle 1, 2, 3, 5; active 2, 2, 5, 5
            // with no top frame line; inactive 2, 2, 4, 5 with neither top nor bottom frame line.
            this.idleBorder = BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, borderColor), BorderFactory.createEmptyBorder(0, 1, 2, 4));
            this.activeBorder = BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, borderColor), dropZoneBorder);
            this.inactiveBorder = BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 1, 0, 1, borderColor), dropZoneBorder);
            this.setBorder(this.idleBorder);
            // The framed style reserves at least rowHeight pixels of height and 50 pixels of
            // width.
            this.setMinimumHeight(rowHeight);
            this.setMinimumWidth(50);
            if (guard == null) {
                ChainedCheckedException.setFlags(new String[2]);
                $flat_style = true;
            }
        }
        if ($flat_style) {
            // The flat style uses darker text and grey fills; minimal rows get an even lighter
            // highlight so a hovered highlight stays subtle.
            this.normalForeground = new Color(30, 30, 30);
            this.activeForeground = new Color(0, 0, 0);
            this.background = new Color(235, 235, 235);
            this.highlightBackground = new Color(220, 225, 230);
            this.idleBackground = new Color(225, 225, 225);
            if (minimal) this.highlightBackground = new Color(232, 232, 232);
            // A fully transparent 1 px line top and bottom plus 1 px extra bottom padding gives
            // insets of 1 top and 2 bottom, the same as activeBorder, so switching between them
            // does not change the row height.
            this.idleBorder = BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, new Color(220, 220, 220, 0)), BorderFactory.createEmptyBorder(0, 0, 1, 0));
            this.activeBorder = BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, this.highlightBackground), BorderFactory.createEmptyBorder(1, 0, 2, 0));
            // Shares the active border, so the near-bottom test in the style methods has no
            // visible effect in the flat style.
            this.inactiveBorder = this.activeBorder;
            // Insets work out to 2 top, 1 bottom, 0 left and right.
            this.focusBorder = BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, this.highlightBackground), BorderFactory.createEmptyBorder(1, 0, 1, 0)), BorderFactory.createEmptyBorder(1, 0, 0, 0));
            this.setBorder(this.idleBorder);
            // Flat rows drop the minimum size and size to their content.
            this.setMinimumHeight(0);
            this.setMinimumWidth(0);
        }
        // Hover listener gets the compact flag, and the motion listener gets the view so it can
        // act on the panel during pointer moves.
        this.addMouseListener(new HoverMouseListener(this, view, item, compact));
        this.addMouseMotionListener(new RowMotionListener(this, view));
        this.countLabel = new JLabel();
        this.countLabel.setOpaque(false);
        this.countLabel.setForeground(Color.black);
        this.countLabel.setFont(FontSet.regular.deriveFont(Font.BOLD));
        // Overrides the black set two lines above, so the count starts in normalForeground and
        // later mirrors the title color in both style methods.
        this.countLabel.setForeground(normalForeground);
        boolean $compact_layout = compact;
        if (!compact) {
            // Row layout gets layout and column constraints from the string table and no row
            // constraints; the content panel becomes the row's first child.
            this.setLayout(new MigLayout(decodeString(13363, 4230), decodeString(13366, 8807), ""));
            this.contentPanel = new JPanel();
            this.contentPanel.setOpaque(false);
            // Initial content layout; one of the two replacements below always follows.
            this.contentPanel.setLayout(new MigLayout(decodeString(13367, -25957)));
            this.add(this.contentPanel);
            // Active rows get a layout with a status column; inactive rows, or any row when the
            // guard array is null, get the default column layout instead.
            boolean $default_columns = !active;
            if (active) {
                this.contentPanel.setLayout(new MigLayout(decodeString(13375, 14827), decodeString(13362, 496), decodeString(13370, -6968)));
                this.statusLabel = Utils.createLabel("");
                // Small 8 pt green status text drawn with antialiasing; bindItem later recolors
                // and enables it from the session state.
                this.statusLabel.setFontSize(8);
                this.statusLabel.setForeground(new Color(0, 200, 0));
                RenderingHints rh = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                this.statusLabel.setRenderingHints(rh);
                this.contentPanel.add(this.statusLabel);
                if (guard == null) $default_columns = true;
            }
            if ($default_columns) {
                this.contentPanel.setLayout(new MigLayout(decodeString(13368, 16339), decodeString(13374, 12328), decodeString(13374, 12328)));
            }
            // The count joins the content panel only when counts are enabled and the view reports
            // frozen.
            if (showCount && view.isFrozen()) {
                this.contentPanel.add(this.countLabel);
                if (guard == null) $compact_layout = true;
            }
        }
        // Compact rows, or framed rows that added the count while the guard array is null, set a
        // row layout here, chosen by the minimal flag.
        if ($compact_layout) {
            boolean $default_layout = !minimal;
            if (minimal) {
                this.setLayout(new MigLayout(decodeString(13360, 12452), decodeString(13364, -29874), ""));
                if (guard == null) $default_layout = true;
            }
            if ($default_layout) {
                this.setLayout(new MigLayout(decodeString(13369, 31477), decodeString(13373, -11696), ""));
            }
        }
        if (compact) {
            // Both arms of the ternary give an empty label, so the text is the same for minimal
            // and normal rows.
            AntialiasedLabel countField = Utils.createLabel(minimal ? "" : "");
            boolean $plain_style = !minimal;
            if (minimal) {
                // Minimal rows draw this label in a faint translucent grey with the hint font;
                // others use dark grey with the label font.
                countField.setForeground(new Color(120, 120, 120, 150));
                countField.setFont(FontSet.hint);
                if (guard == null) $plain_style = true;
            }
            if ($plain_style) {
                countField.setForeground(new Color(50, 50, 50));
                countField.setFont(FontSet.label);
            }
            boolean $right_aligned = !minimal;
            // Minimal rows re-apply the faint style and add the label with one constraint;
            // non-minimal rows add it with another.
            if (minimal) {
                countField.setForeground(new Color(120, 120, 120, 150));
                countField.setFont(FontSet.hint);
                this.add(countField, decodeString(13372, -23076));
                if (guard == null) $right_aligned = true;
            }
            if ($right_aligned) {
                this.add(countField, decodeString(13365, 31360));
            }
        }
        // Added after the layout is fixed so it receives its constraint from the table.
        this.titleLabel = new BaseLabel();
        this.add(this.titleLabel, decodeString(13361, 25556));
        if (minimal) {
            this.actionLink = Utils.createLink("");
            // The same color for normal and selected states keeps the link from changing color on
            // selection.
            Color linkColor = new Color(120, 160, 200, 255);
            this.actionLink.setForeground(linkColor);
            this.actionLink.setSelectedForeground(linkColor);
            this.actionLink.addMouseMotionListener(new LinkMotionListener(this));
            this.actionLink.addActionListener(new LinkActionListener(this, view, item));
            this.add(this.actionLink);
            this.actionLink.addMouseListener(new LinkMouseListener(this, item, view));
            // Made with a 150-alpha black; updateHoverState controls its visibility.
            this.overlayButton = Utils.createLink("");
            this.overlayButton.setForeground(new Color(0, 0, 0, 150));
            this.overlayButton.addMouseMotionListener(new OverlayMotionListener(this));
        }
        // Only framed rows switch the title to the title font; compact rows keep the regular font
        // set earlier.
        if (!compact) this.titleLabel.setFont(FontSet.title);
        this.dragHandle = new ResizeGrip();
        // Listeners are attached below whether or not the grip was added.
        if (!compact && view.isAnimated() && isShowCount()) this.add(this.dragHandle, decodeString(13371, 22642));
        this.dragHandle.addMouseListener(new HandleMouseListener(this, view, item));
        this.dragHandle.addMouseMotionListener(new HandleMotionListener(this));
        // Fills the title, status and count, then applyTheme sets the highlight color and applies
        // the idle or highlight style.
        bindItem(item);
        applyTheme();
    }

    /**
     * Refreshes hover state at once, then queues a DelayedUpdateTask on the shared scheduler with
     * a delay argument of 200.
     */
    void scheduleUpdate() {
        updateHoverState();
        AppContext.scheduler.schedule(new DelayedUpdateTask(this), 200);
    }

    /**
     * The pointer counts as over the row if either the row or its overlay button reports a mouse
     * position; Swing returns null from getMousePosition when the pointer is not over the
     * component. Example: pointer enters the row, so the result is true while wasHovered is false,
     * and applyHoverStyle runs and the overlay appears; further moves inside keep both true and
     * skip restyling.
     */
    private void updateHoverState() {
        ChainedCheckedException[] guard = TabPanel.getGuard();
        boolean $is_hovered = this.getMousePosition() != null;
        if (overlayButton != null && overlayButton.getMousePosition() != null) {
            $is_hovered = true;
        }
        if ($is_hovered != this.wasHovered) {
            if ($is_hovered) {
                this.applyHoverStyle();
                // With a null guard array the active style is applied right after the hover style
                // and replaces it.
                if (guard == null) this.applyActiveStyle();
            } else {
                this.applyActiveStyle();
            }
            if (this.overlayButton != null) this.overlayButton.setVisible($is_hovered);
        }
        // Written on every call, not only on a change, so hovered always matches the latest
        // pointer check.
        this.setHovered($is_hovered);
        this.wasHovered = $is_hovered;
    }

    void setHovered(boolean newState) {
        this.hovered = newState;
    }

    /**
     * Chooses one of six cursor categories for the shared drag state from two tests: whether the
     * pointer is over this row's view or the drag's active panel, and which window, if any, lies
     * under the pointer.
     */
    void updateCursor() {
        ChainedCheckedException[] guard = TabPanel.getGuard();
        boolean $hoveredOverRow = false;
        // Pointer outside the view still counts when it is over the panel currently active in the
        // shared drag state.
        if (this.view.getMousePosition() == null) {
            TabPanel $drag_panel = TabPanel.getDragState().getActivePanel();
            if ($drag_panel != null && $drag_panel.getMousePosition() != null) {
                $hoveredOverRow = true;
            }
            if (guard == null) {
                $hoveredOverRow = true;
            }
        } else {
            $hoveredOverRow = true;
        }
        int $new_cursor_type = -1;
        boolean $resolved = false;
        // Recorded before evaluation so the drag state knows this row's window even when no window
        // is under the pointer.
        TabPanel.getDragState().setOwnerWindow(this.ownerWindow);
        // When the last listed window is this row's own window and the pointer is over it, the
        // own-window categories apply. Example: pointer over this view inside that window gives
        // ownWindowOverPanel.
        if (AppContext.getInstance().getWindows().getLast().equals(this.ownerWindow) && this.ownerWindow.getMousePosition() != null) {
            TabPanel.getDragState().setHoverWindow(AppContext.getInstance().getWindows().getLast());
            if ($hoveredOverRow) {
                $new_cursor_type = CursorType.ownWindowOverPanel;
                // When the guard array is non-null, the first category chosen stands and later
                // branches are skipped.
                $resolved = guard != null;
            }
            if (!$resolved) {
                $new_cursor_type = CursorType.ownWindow;
                $resolved = guard != null;
            }
        }
        // Otherwise, if the pointer is over the last listed window, the main-window categories
        // apply.
        if (!$resolved && AppContext.getInstance().getWindows().getLast().getMousePosition() != null) {
            TabPanel.getDragState().setHoverWindow(AppContext.getInstance().getWindows().getLast());
            if ($hoveredOverRow) {
                $new_cursor_type = CursorType.mainWindowOverPanel;
                $resolved = guard != null;
            }
            if (!$resolved) {
                $new_cursor_type = CursorType.mainWindow;
                $resolved = guard != null;
            }
        }
        // No window under the pointer clears the hover window and selects noWindow.
        if (!$resolved) {
            TabPanel.getDragState().setHoverWindow(null);
            $new_cursor_type = CursorType.noWindow;
        }
        TabPanel.getDragState().setCursorType($new_cursor_type);
    }

    /**
     * When a different row is the dragged handle, that row returns to its idle or highlight style
     * and this row takes the hover style; the handle is then cleared in every case.
     */
    void onMouseExit() {
        ItemRow $prev_handle = this.view.getDraggedHandle();
        if ($prev_handle != null && !this.self.equals($prev_handle)) {
            $prev_handle.applyActiveStyle();
            this.self.applyHoverStyle();
        }
        this.view.setDraggedHandle(null);
        // The exit task is queued only while no drop window is visible and no drag is running, so
        // the row keeps its state during those.
        if (!popup.isVisible() && !view.isDragging()) {
            AppContext.scheduler.execute(new ExitTask(this));
        }
        // Recorded on every exit, including those that queued no task.
        this.lastExitTime = System.currentTimeMillis();
    }

    public void onUpdate() {
    }

    /**
     * Non-compact rows take their highlight fill from shared colors; compact rows keep the
     * flat-style value chosen in the constructor.
     */
    public void applyTheme() {
        if (!compact) {
            highlightBackground = AppContext.getInstance().getThemeManager().getTheme().getHighlightColor();
            highlightBackground = ChartColors.highlight;
        }
        // Re-applies the idle or highlight style so the new highlight color shows immediately.
        this.applyActiveStyle();
    }

    /**
     * Highlight style is used when the item is highlighted and, for minimal rows, the pointer is
     * over the row; otherwise the idle border and normal text apply and the fill stays at
     * background.
     */
    public void applyActiveStyle() {
        ChainedCheckedException[] guard = TabPanel.getGuard();
        Border $styled_bdr = this.activeBorder;
        if (!minimal) {
            // The parent must be a JComponent or null, otherwise this cast throws
            // ClassCastException.
            JComponent $parent = (JComponent) this.getParent();
            boolean $should_use_inactive = false;
            if ($parent != null) {
                // Gap between the row's bottom edge and the parent's bottom. Example: parent
                // height 200, row at y 170 with height 28 gives 200 - 198 = 2, below 5, so the
                // inactive border is used.
                int $gesture_dist = $parent.getHeight() - (this.getY() + this.getHeight());
                if ($gesture_dist < 5) $should_use_inactive = true;
            }
            if ($should_use_inactive) $styled_bdr = this.inactiveBorder;
        }
        this.highlighted = false;
        Color $new_bg = this.background;
        Color $new_fg = this.foreground;
        boolean $is_highlighted = this.item.isHighlighted();
        boolean $show_highlight = true;
        if (minimal && !hovered) {
            $show_highlight = false;
        }
        // Non-short-circuit AND of two booleans; the result is the same as with &&.
        boolean $apply_full_style = $is_highlighted & $show_highlight;
        boolean $use_idle_style = !$apply_full_style;
        if ($apply_full_style) {
            $new_bg = highlightBackground;
            $new_fg = this.activeForeground;
            this.setBorder($styled_bdr);
            this.setOpaque(true);
            // With a null guard array the idle branch runs as well and overrides border, text
            // color and opacity.
            if (guard == null) $use_idle_style = true;
        }
        if ($use_idle_style) {
            $new_fg = this.normalForeground;
            this.setBorder(this.idleBorder);
            // Compact rows become transparent when idle so the parent shows through; framed rows
            // stay opaque.
            this.setOpaque(!compact);
        }
        this.setBackground($new_bg);
        this.titleLabel.setForeground($new_fg);
        if (this.countLabel != null) this.countLabel.setForeground(this.titleLabel.getForeground());
    }

    /**
     * Shows the hover state: the fill is the highlight color for highlighted items and
     * idleBackground otherwise, with the same near-bottom border choice as applyActiveStyle.
     */
    public void applyHoverStyle() {
        boolean $adjust = false;
        ChainedCheckedException[] guard = TabPanel.getGuard();
        Border $hover_bdr = activeBorder;
        if (!minimal) {
            JComponent $c_parent = (JComponent) this.getParent();
            if ($c_parent != null) {
                int $abs_elm_bottom = this.getY() + this.getHeight();
                int $y_dist_from_bottom = ($c_parent.getHeight() - $abs_elm_bottom);
                if ($y_dist_from_bottom < 5) $adjust = true;
            }
            if ($adjust) $hover_bdr = inactiveBorder;
        }
        // Hovered rows are always painted opaque, unlike idle compact rows.
        this.setOpaque(true);
        this.highlighted = true;
        Color $hover_bg = this.idleBackground;
        Color $hover_fg = this.mutedForeground;
        boolean $is_highlighted = this.item.isHighlighted();
        if ($is_highlighted) {
            $hover_bg = highlightBackground;
            this.setBorder($hover_bdr);
            // With a null guard array a highlighted hovered row falls back to normal text and the
            // idle border, keeping the highlight fill.
            if (guard == null) {
                $hover_fg = this.normalForeground;
                this.setBorder(this.idleBorder);
            }
        } else {
            // Non-highlighted items get normal text and the idle border over the hover fill.
            $hover_fg = this.normalForeground;
            this.setBorder(this.idleBorder);
        }
        this.setBackground($hover_bg);
        this.titleLabel.setForeground($hover_fg);
        // The count always mirrors the title color.
        if (this.countLabel != null) this.countLabel.setForeground(this.titleLabel.getForeground());
    }

    /**
     * Points the row at an item and refreshes title, status and count; it needs titleLabel and
     * countLabel to exist.
     */
    public void bindItem(TabItem item) {
        this.item = item;
        item.getTitle();
        item.hashCode();
        ChainedCheckedException[] guard = TabPanel.getGuard();
        this.titleLabel.setText(item.getTitle());
        // Lays out and validates right after the title changes so the new text width is applied.
        this.doLayout();
        this.validate();
        TabObject $act = item.getAction();
        // Status work runs only for items with an action and for rows that have a status label.
        if ($act != null && statusLabel != null) {
            TrackSource $track = null;
            Session2 $session = null;
            $track = $act.getTrackSource();
            // A track's session is read first, then the track is refreshed.
            if ($track != null) {
                $session = $track.getSession();
                $track.refresh();
            }
            boolean $done = false;
            // No track disables the status label; with a non-null guard array nothing else is
            // checked.
            if ($track == null) {
                this.statusLabel.setEnabled(false);
                $done = guard != null;
            }
            if (!$done) {
                if ($session != null) {
                    boolean $check_pending = true;
                    // With a non-null guard array the checks are exclusive: running gives enabled
                    // bright green, else pending gives disabled yellow-green, else enabled red.
                    if ($session.isRunning()) {
                        this.statusLabel.setEnabled(true);
                        this.statusLabel.setForeground(new Color(0, 200, 0, 230));
                        $check_pending = guard == null;
                    }
                    boolean $mark_failed = $check_pending;
                    if ($check_pending && $session.isPending()) {
                        this.statusLabel.setEnabled(false);
                        this.statusLabel.setForeground(new Color(100, 220, 20, 230));
                        $mark_failed = guard == null;
                    }
                    if ($mark_failed) {
                        this.statusLabel.setEnabled(true);
                        this.statusLabel.setForeground(new Color(255, 50, 50, 230));
                        if (guard == null) this.statusLabel.setEnabled(true);
                    }
                } else {
                    // A track with no session leaves the color unchanged and only enables the
                    // label.
                    this.statusLabel.setEnabled(true);
                }
            }
        }
        // String concatenation turns the count into text.
        this.countLabel.setText(item.getCount() + "");
    }

    public TabItem getItem() {
        return item;
    }

    /**
     * Unlike bindItem, swaps the item without touching any label; the next style call uses the new
     * item's highlight flag.
     */
    public void setItem(TabItem item) {
        this.item = item;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Changes the flag only; whether a status label exists was fixed at construction.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public boolean isShowCount() {
        return showCount;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    /**
     * Static access point to the private hover check for code holding a row reference.
     */
    static void triggerHoverUpdate(ItemRow row) {
        row.updateHoverState();
    }

    static {
        // Fills a 16-entry table by walking packed strings in chunks: each chunk is followed by
        // one character giving the next chunk's length, and the first chunk's length comes from
        // _key.
        String[] _table = new String[16];
        int _buf_idx = 0;
        String _raw = "";
        int _raw_len = "".length();
        char _key = 0x5;
        // Starts at -1 because the loop increments before reading, so the first chunk begins at
        // index 0 and each later one starts just past its length character.
        int _arr_pos = -1;
        int _seed = 108;
        boolean _last_part = false;
        while (_raw_len > 0) {
            _arr_pos++;
            // Chunk lengths must be at least 1, since the do-while below reads index 0 before
            // checking the length; more than 16 chunks in total would overflow the table.
            String _chunk = _raw.substring(_arr_pos, _arr_pos + _key);
            char[] _cs = _chunk.toCharArray();
            int i = 0;
            // the first character is always decoded, the rest while the chunk lasts
            do {
                int _det_key;
                // The mask for position i is the current seed XOR one of seven constants chosen by
                // i % 7, so the pattern repeats every seven characters.
                switch (i % 7) {
                    case 0:
                        _det_key = 0x4a;
                        break;

                    case 1:
                        _det_key = 0x59;
                        break;

                    case 2:
                        _det_key = 0x5d;
                        break;

                    case 3:
                        _det_key = 0x14;
                        break;

                    case 4:
                        _det_key = 0x46;
                        break;

                    case 5:
                        _det_key = 0x44;
                        break;

                    default:
                        _det_key = 0x08;
                        break;
                }
                _cs[i] = (char) (_cs[i] ^ (_seed ^ _det_key));
                i++;
            } while (i < _cs.length);
            String _decoded = new String(_cs).intern();
            _table[_buf_idx++] = _decoded;
            _arr_pos += _key;
            // A length character after the chunk means another chunk follows; otherwise the next
            // packed string starts with a new seed, first length and _last_part set so the loop
            // ends after it.
            if (_arr_pos < _raw_len) {
                _key = _raw.charAt(_arr_pos);
                continue;
            }
            if (_last_part) break;
            _raw = "";
            _raw_len = "".length();
            _key = '(';
            _arr_pos = -1;
            _seed = 82;
            _last_part = true;
        }
        encodedStrings = _table;
        // Empty cache of the same size; decodeString fills one slot at a time.
        decodedStrings = new String[16];
    }

    // Decodes the table entry picked by id with the given key, caching the result.
    private static String decodeString(int id, int key) {
        // Maps the id to a table slot. Example: 13363 is 0x3433, and 0x3433 ^ 0x343d is 0x000e,
        // slot 14; ids 13360 to 13375 map onto slots 0 to 15, and any id giving a slot of 16 or
        // more throws ArrayIndexOutOfBoundsException.
        int _slot = (id ^ 0x343d) & 0xffff;
        // A slot the static block left empty yields an empty string and is never cached.
        if (encodedStrings[_slot] == null)
            return "";
        // Decoding happens once per slot; later calls return the cached string whatever key they
        // pass.
        if (decodedStrings[_slot] == null) {
            char[] _chars = encodedStrings[_slot].toCharArray();
            int _seed;
            // The low byte of the first stored character picks a seed from a 256-way table; 255
            // falls to the default.
            switch (_chars[0] & 0xff) {
                case 0:
                    _seed = 8;
                    break;

                case 1:
                    _seed = 104;
                    break;

                case 2:
                    _seed = 56;
                    break;

                case 3:
                    _seed = 66;
                    break;

                case 4:
                    _seed = 201;
                    break;

                case 5:
                    _seed = 249;
                    break;

                case 6:
                    _seed = 111;
                    break;

                case 7:
                    _seed = 165;
                    break;

                case 8:
                    _seed = 186;
                    break;

                case 9:
                    _seed = 226;
                    break;

                case 10:
                    _seed = 50;
                    break;

                case 11:
                    _seed = 128;
                    break;

                case 12:
                    _seed = 113;
                    break;

                case 13:
                    _seed = 44;
                    break;

                case 14:
                    _seed = 124;
                    break;

                case 15:
                    _seed = 202;
                    break;

                case 16:
                    _seed = 227;
                    break;

                case 17:
                    _seed = 152;
                    break;

                case 18:
                    _seed = 164;
                    break;

                case 19:
                    _seed = 84;
                    break;

                case 20:
                    _seed = 71;
                    break;

                case 21:
                    _seed = 65;
                    break;

                case 22:
                    _seed = 77;
                    break;

                case 23:
                    _seed = 172;
                    break;

                case 24:
                    _seed = 168;
                    break;

                case 25:
                    _seed = 93;
                    break;

                case 26:
                    _seed = 215;
                    break;

                case 27:
                    _seed = 41;
                    break;

                case 28:
                    _seed = 87;
                    break;

                case 29:
                    _seed = 75;
                    break;

                case 30:
                    _seed = 100;
                    break;

                case 31:
                    _seed = 126;
                    break;

                case 32:
                    _seed = 31;
                    break;

                case 33:
                    _seed = 131;
                    break;

                case 34:
                    _seed = 149;
                    break;

                case 35:
                    _seed = 43;
                    break;

                case 36:
                    _seed = 102;
                    break;

                case 37:
                    _seed = 80;
                    break;

                case 38:
                    _seed = 61;
                    break;

                case 39:
                    _seed = 90;
                    break;

                case 40:
                    _seed = 96;
                    break;

                case 41:
                    _seed = 151;
                    break;

                case 42:
                    _seed = 196;
                    break;

                case 43:
                    _seed = 92;
                    break;

                case 44:
                    _seed = 188;
                    break;

                case 45:
                    _seed = 167;
                    break;

                case 46:
                    _seed = 20;
                    break;

                case 47:
                    _seed = 83;
                    break;

                case 48:
                    _seed = 27;
                    break;

                case 49:
                    _seed = 234;
                    break;

                case 50:
                    _seed = 21;
                    break;

                case 51:
                    _seed = 174;
                    break;

                case 52:
                    _seed = 39;
                    break;

                case 53:
                    _seed = 98;
                    break;

                case 54:
                    _seed = 145;
                    break;

                case 55:
                    _seed = 117;
                    break;

                case 56:
                    _seed = 219;
                    break;

                case 57:
                    _seed = 18;
                    break;

                case 58:
                    _seed = 42;
                    break;

                case 59:
                    _seed = 74;
                    break;

                case 60:
                    _seed = 127;
                    break;

                case 61:
                    _seed = 153;
                    break;

                case 62:
                    _seed = 171;
                    break;

                case 63:
                    _seed = 180;
                    break;

                case 64:
                    _seed = 103;
                    break;

                case 65:
                    _seed = 251;
                    break;

                case 66:
                    _seed = 105;
                    break;

                case 67:
                    _seed = 157;
                    break;

                case 68:
                    _seed = 11;
                    break;

                case 69:
                    _seed = 199;
                    break;

                case 70:
                    _seed = 29;
                    break;

                case 71:
                    _seed = 130;
                    break;

                case 72:
                    _seed = 106;
                    break;

                case 73:
                    _seed = 16;
                    break;

                case 74:
                    _seed = 19;
                    break;

                case 75:
                    _seed = 169;
                    break;

                case 76:
                    _seed = 9;
                    break;

                case 77:
                    _seed = 237;
                    break;

                case 78:
                    _seed = 97;
                    break;

                case 79:
                    _seed = 55;
                    break;

                case 80:
                    _seed = 2;
                    break;

                case 81:
                    _seed = 178;
                    break;

                case 82:
                    _seed = 136;
                    break;

                case 83:
                    _seed = 37;
                    break;

                case 84:
                    _seed = 6;
                    break;

                case 85:
                    _seed = 122;
                    break;

                case 86:
                    _seed = 214;
                    break;

                case 87:
                    _seed = 143;
                    break;

                case 88:
                    _seed = 184;
                    break;

                case 89:
                    _seed = 135;
                    break;

                case 90:
                    _seed = 35;
                    break;

                case 91:
                    _seed = 7;
                    break;

                case 92:
                    _seed = 213;
                    break;

                case 93:
                    _seed = 250;
                    break;

                case 94:
                    _seed = 159;
                    break;

                case 95:
                    _seed = 53;
                    break;

                case 96:
                    _seed = 231;
                    break;

                case 97:
                    _seed = 232;
                    break;

                case 98:
                    _seed = 218;
                    break;

                case 99:
                    _seed = 70;
                    break;

                case 100:
                    _seed = 3;
                    break;

                case 101:
                    _seed = 116;
                    break;

                case 102:
                    _seed = 123;
                    break;

                case 103:
                    _seed = 91;
                    break;

                case 104:
                    _seed = 1;
                    break;

                case 105:
                    _seed = 14;
                    break;

                case 106:
                    _seed = 160;
                    break;

                case 107:
                    _seed = 212;
                    break;

                case 108:
                    _seed = 52;
                    break;

                case 109:
                    _seed = 134;
                    break;

                case 110:
                    _seed = 54;
                    break;

                case 111:
                    _seed = 64;
                    break;

                case 112:
                    _seed = 195;
                    break;

                case 113:
                    _seed = 173;
                    break;

                case 114:
                    _seed = 206;
                    break;

                case 115:
                    _seed = 190;
                    break;

                case 116:
                    _seed = 217;
                    break;

                case 117:
                    _seed = 120;
                    break;

                case 118:
                    _seed = 115;
                    break;

                case 119:
                    _seed = 221;
                    break;

                case 120:
                    _seed = 253;
                    break;

                case 121:
                    _seed = 255;
                    break;

                case 122:
                    _seed = 216;
                    break;

                case 123:
                    _seed = 62;
                    break;

                case 124:
                    _seed = 81;
                    break;

                case 125:
                    _seed = 229;
                    break;

                case 126:
                    _seed = 36;
                    break;

                case 127:
                    _seed = 57;
                    break;

                case 128:
                    _seed = 179;
                    break;

                case 129:
                    _seed = 78;
                    break;

                case 130:
                    _seed = 239;
                    break;

                case 131:
                    _seed = 252;
                    break;

                case 132:
                    _seed = 12;
                    break;

                case 133:
                    _seed = 112;
                    break;

                case 134:
                    _seed = 147;
                    break;

                case 135:
                    _seed = 150;
                    break;

                case 136:
                    _seed = 133;
                    break;

                case 137:
                    _seed = 224;
                    break;

                case 138:
                    _seed = 118;
                    break;

                case 139:
                    _seed = 236;
                    break;

                case 140:
                    _seed = 197;
                    break;

                case 141:
                    _seed = 137;
                    break;

                case 142:
                    _seed = 110;
                    break;

                case 143:
                    _seed = 144;
                    break;

                case 144:
                    _seed = 45;
                    break;

                case 145:
                    _seed = 208;
                    break;

                case 146:
                    _seed = 85;
                    break;

                case 147:
                    _seed = 248;
                    break;

                case 148:
                    _seed = 158;
                    break;

                case 149:
                    _seed = 207;
                    break;

                case 150:
                    _seed = 23;
                    break;

                case 151:
                    _seed = 211;
                    break;

                case 152:
                    _seed = 223;
                    break;

                case 153:
                    _seed = 161;
                    break;

                case 154:
                    _seed = 139;
                    break;

                case 155:
                    _seed = 225;
                    break;

                case 156:
                    _seed = 121;
                    break;

                case 157:
                    _seed = 15;
                    break;

                case 158:
                    _seed = 162;
                    break;

                case 159:
                    _seed = 26;
                    break;

                case 160:
                    _seed = 60;
                    break;

                case 161:
                    _seed = 119;
                    break;

                case 162:
                    _seed = 101;
                    break;

                case 163:
                    _seed = 107;
                    break;

                case 164:
                    _seed = 244;
                    break;

                case 165:
                    _seed = 25;
                    break;

                case 166:
                    _seed = 204;
                    break;

                case 167:
                    _seed = 176;
                    break;

                case 168:
                    _seed = 245;
                    break;

                case 169:
                    _seed = 177;
                    break;

                case 170:
                    _seed = 13;
                    break;

                case 171:
                    _seed = 183;
                    break;

                case 172:
                    _seed = 4;
                    break;

                case 173:
                    _seed = 185;
                    break;

                case 174:
                    _seed = 138;
                    break;

                case 175:
                    _seed = 194;
                    break;

                case 176:
                    _seed = 192;
                    break;

                case 177:
                    _seed = 182;
                    break;

                case 178:
                    _seed = 51;
                    break;

                case 179:
                    _seed = 5;
                    break;

                case 180:
                    _seed = 99;
                    break;

                case 181:
                    _seed = 125;
                    break;

                case 182:
                    _seed = 82;
                    break;

                case 183:
                    _seed = 222;
                    break;

                case 184:
                    _seed = 34;
                    break;

                case 185:
                    _seed = 230;
                    break;

                case 186:
                    _seed = 48;
                    break;

                case 187:
                    _seed = 141;
                    break;

                case 188:
                    _seed = 189;
                    break;

                case 189:
                    _seed = 10;
                    break;

                case 190:
                    _seed = 228;
                    break;

                case 191:
                    _seed = 140;
                    break;

                case 192:
                    _seed = 209;
                    break;

                case 193:
                    _seed = 30;
                    break;

                case 194:
                    _seed = 28;
                    break;

                case 195:
                    _seed = 95;
                    break;

                case 196:
                    _seed = 89;
                    break;

                case 197:
                    _seed = 88;
                    break;

                case 198:
                    _seed = 200;
                    break;

                case 199:
                    _seed = 63;
                    break;

                case 200:
                    _seed = 32;
                    break;

                case 201:
                    _seed = 22;
                    break;

                case 202:
                    _seed = 238;
                    break;

                case 203:
                    _seed = 205;
                    break;

                case 204:
                    _seed = 79;
                    break;

                case 205:
                    _seed = 38;
                    break;

                case 206:
                    _seed = 72;
                    break;

                case 207:
                    _seed = 198;
                    break;

                case 208:
                    _seed = 163;
                    break;

                case 209:
                    _seed = 46;
                    break;

                case 210:
                    _seed = 191;
                    break;

                case 211:
                    _seed = 94;
                    break;

                case 212:
                    _seed = 0;
                    break;

                case 213:
                    _seed = 86;
                    break;

                case 214:
                    _seed = 241;
                    break;

                case 215:
                    _seed = 155;
                    break;

                case 216:
                    _seed = 154;
                    break;

                case 217:
                    _seed = 246;
                    break;

                case 218:
                    _seed = 58;
                    break;

                case 219:
                    _seed = 210;
                    break;

                case 220:
                    _seed = 108;
                    break;

                case 221:
                    _seed = 24;
                    break;

                case 222:
                    _seed = 129;
                    break;

                case 223:
                    _seed = 187;
                    break;

                case 224:
                    _seed = 181;
                    break;

                case 225:
                    _seed = 76;
                    break;

                case 226:
                    _seed = 243;
                    break;

                case 227:
                    _seed = 49;
                    break;

                case 228:
                    _seed = 33;
                    break;

                case 229:
                    _seed = 132;
                    break;

                case 230:
                    _seed = 109;
                    break;

                case 231:
                    _seed = 146;
                    break;

                case 232:
                    _seed = 142;
                    break;

                case 233:
                    _seed = 47;
                    break;

                case 234:
                    _seed = 170;
                    break;

                case 235:
                    _seed = 17;
                    break;

                case 236:
                    _seed = 233;
                    break;

                case 237:
                    _seed = 247;
                    break;

                case 238:
                    _seed = 166;
                    break;

                case 239:
                    _seed = 156;
                    break;

                case 240:
                    _seed = 235;
                    break;

                case 241:
                    _seed = 69;
                    break;

                case 242:
                    _seed = 175;
                    break;

                case 243:
                    _seed = 193;
                    break;

                case 244:
                    _seed = 220;
                    break;

                case 245:
                    _seed = 254;
                    break;

                case 246:
                    _seed = 73;
                    break;

                case 247:
                    _seed = 59;
                    break;

                case 248:
                    _seed = 148;
                    break;

                case 249:
                    _seed = 68;
                    break;

                case 250:
                    _seed = 242;
                    break;

                case 251:
                    _seed = 114;
                    break;

                case 252:
                    _seed = 67;
                    break;

                case 253:
                    _seed = 203;
                    break;

                case 254:
                    _seed = 240;
                    break;

                default:
                    _seed = 40;
                    break;
            }
            // The key's low byte and the next byte each minus the seed, wrapped into 0 to 255,
            // give the starting keys for even and odd positions. Example: key -25957 masked with
            // 0xffff is 39579 (0x9A9B), so the bytes are 155 and 154 before subtracting the seed.
            int _even_key = (key & 0xff) - _seed;
            if (_even_key < 0) {
                _even_key += 256;
            }
            int _odd_key = ((key & 0xffff) >>> 8) - _seed;
            if (_odd_key < 0) {
                _odd_key += 256;
            }
            // Even and odd positions use separate keys; after each character its key is rotated
            // right by 3 within 8 bits and XOR-ed with the decoded character, so each output
            // depends on earlier decoded characters at the same parity.
            for (int i = 0; i < _chars.length; i++) {
                char _ch = _chars[i];
                if (i % 2 == 0) {
                    _chars[i] = (char) (_ch ^ _even_key);
                    _even_key = ((_even_key >>> 3 | _even_key << 5) ^ _chars[i]) & 0xff;
                } else {
                    _chars[i] = (char) (_ch ^ _odd_key);
                    _odd_key = ((_odd_key >>> 3 | _odd_key << 5) ^ _chars[i]) & 0xff;
                }
            }
            // The decoded string is interned and cached so repeated lookups return the same
            // instance.
            decodedStrings[_slot] = new String(_chars).intern();
        }
        return decodedStrings[_slot];
    }
}
